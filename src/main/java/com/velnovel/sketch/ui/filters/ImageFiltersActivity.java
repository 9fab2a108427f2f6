/*
 * Turns the picture named in the launching intent into a filtered preview and passes the result
 * on. onCreate builds the preset list and wires each preset's filter to the on-screen target. It
 * then feeds the decoded picture to an invisible FastImageProcessingView and requests the first
 * render. A tap on a preset calls onViewAction, which posts a switch. The switch swaps the filter
 * on the image source and pipeline and renders again, and each render's bitmap replaces
 * outputBitmap on the UI thread. The done button either writes outputBitmap to the cache and opens
 * DoneActivity, or captures a fresh render for StyleActivity. Back shows an interstitial and then
 * recycles both bitmaps before finishing.
 */
package com.velnovel.sketch.ui.filters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketch.common.ViewActionListener;
import com.velnovel.sketch.effects.BlackboardPreset;
import com.velnovel.sketch.effects.BoldPreset;
import com.velnovel.sketch.effects.BwPlusStyle;
import com.velnovel.sketch.effects.Canvas1Preset;
import com.velnovel.sketch.effects.Canvas2Preset;
import com.velnovel.sketch.effects.CartoonPlusPreset;
import com.velnovel.sketch.effects.CoalPreset;
import com.velnovel.sketch.effects.ColorPencilPreset;
import com.velnovel.sketch.effects.ComicsPreset;
import com.velnovel.sketch.effects.CrazyStyle;
import com.velnovel.sketch.effects.Grunge1Preset;
import com.velnovel.sketch.effects.Grunge2Preset;
import com.velnovel.sketch.effects.InkPreset;
import com.velnovel.sketch.effects.LivelyPreset;
import com.velnovel.sketch.effects.NoneStyle;
import com.velnovel.sketch.effects.NoirStyle;
import com.velnovel.sketch.effects.OilStyle;
import com.velnovel.sketch.effects.PaintStyle;
import com.velnovel.sketch.effects.PopStyle;
import com.velnovel.sketch.effects.Preset;
import com.velnovel.sketch.effects.Sketch2Preset;
import com.velnovel.sketch.effects.Sketch3Preset;
import com.velnovel.sketch.effects.Sketch4Preset;
import com.velnovel.sketch.effects.SketchPreset;
import com.velnovel.sketch.effects.StampStyle;
import com.velnovel.sketch.effects.SubtlePreset;
import com.velnovel.sketch.effects.ToonPreset;
import com.velnovel.sketch.effects.UsaPreset;
import com.velnovel.sketch.effects.WatercolorPreset;
import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.helper.InterstitialAdManager;
import com.velnovel.sketch.helper.ShareHelper;
import com.velnovel.sketch.ui.DoneActivity;
import com.velnovel.sketch.ui.crop.CropActivity;
import com.velnovel.sketch.ui.deep.StyleActivity;
import com.velnovel.sketchmaker.R;
import com.facebook.ads.AdSize;
import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import lib.styled.toast.StyledToast;
import project.android.imageprocessing.FastImageProcessingView;

/**
 * Screen that previews the picture through a chain of preset filters and hands the rendered result
 * on to saving, styling, sharing or framing. outputBitmap holds the latest render and is recycled
 * on the UI thread, under the activity's lock that a save also holds, once a newer one is shown.
 */
public class ImageFiltersActivity extends BaseActivity implements ViewActionListener {

	/**
	 * One entry per preset, in createFilterItems order. An index here is both the recycler
	 * position and the pos that onViewAction receives.
	 */
	private List<FilterItem> filterItems	 		= new ArrayList<>();
	private RecyclerView toolsRecycler;
	private Bitmap	outputBitmap;
	/**
	 * Decoded from the intent's path in loadImage. It stays shown until the first render arrives
	 * and is recycled only in releaseAndFinish.
	 */
	Bitmap originalBitmap;
	/**
	 * Path of the source picture, reused when StyleActivity or CropActivity is opened.
	 */
	String imagePath;
	private FastImageProcessingView pipelineView;
	private project.android.imageprocessing.c.b_2 imageSource;
	private project.android.imageprocessing.a_2 pipeline;
	/**
	 * Stays null until loadImage sets it to the first preset; applyCurrentFilter and toggleTools
	 * need it set.
	 */
	private Preset currentFilter 		= null;
	private ProgressBar progressBar;
	private ImageViewTarget imageTarget;

	private ImageView doneIcon;
	private LinearLayout toolsLayout;
	private LinearLayoutManager layoutManager;
	private FloatingActionButton settingsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_filters);
		initToolbar();
		initViews();
		createFilterItems();
		// Index 0 is the starting filter, so the settings button first reflects that preset's
		// level.
		updateSettingsButton(0);
		// loadImage must run after createFilterItems, because it takes filter 0 as the starting
		// filter and wires every preset's filter to the target. applyCurrentFilter depends on
		// imageSource, which loadImage creates; without a picture loadImage closes the screen.
		loadImage();
		// loadImage finishes the activity when the intent carries no picture; returning here keeps
		// applyCurrentFilter from using the unset imageSource.
		if (isFinishing()) {
			return;
		}
		applyCurrentFilter();
		setupToolsRecycler();
		setupSettingsButton();

		loadDefaultBannerAd(AdSize.BANNER_HEIGHT_50);

		findViewById(R.id.ibtDone).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A cartoon type of 1 sends a fresh render to StyleActivity; any other value saves
				// outputBitmap and opens the done screen.
				if (AppSettings.getCartoonType() == 1) {
					captureForStyle();
				} else {
					saveInBackground();
				}
			}
		});
	}

	private void initToolbar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	private void initViews() {
		pipelineView = findViewById(R.id.fastImage);
		progressBar = findViewById(R.id.progress);
		toolsRecycler = findViewById(R.id.recycler);
		imageTarget = findViewById(R.id.image);
		toolsLayout = findViewById(R.id.lnTools);
		settingsButton = findViewById(R.id.menu_item_setting);
		settingsButton.setImageDrawable(ContextCompat.getDrawable(ImageFiltersActivity.this, R.drawable.ic_custom));
		doneIcon = findViewById(R.id.ibtDone);
		// The icon follows the same cartoon-type test as the done button's click handler, so it
		// matches the action a tap will take.
		if (AppSettings.getCartoonType() == 1) {
			doneIcon.setImageResource(R.drawable.ic_3d);
		} else {
			doneIcon.setImageResource(R.drawable.ic_done);
		}
	}

	private void loadImage() {
		// The first preset in the list is the starting filter, matching the selected flag that
		// createFilterItems sets on item 0.
		currentFilter = filterItems.get(0).getFilter();
		pipeline = new project.android.imageprocessing.a_2();
		pipelineView.setPipeline(pipeline);
		project.android.imageprocessing.d.d imageViewTarget = new project.android.imageprocessing.d.d(pipeline);

		Uri imageUri = getIntent().getData();
		// A launch without data shows a short apology toast and closes the screen before any
		// bitmap or source is created.
		if (imageUri == null) {
			Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		imagePath = imageUri.getPath();
		// Decoded at full size from the URI's path, with no sampling options.
		originalBitmap = BitmapFactory.decodeFile(imageUri.getPath());
		// The blank bitmap has the original's size and config. It stands in as outputBitmap until
		// the first render replaces it.
		outputBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

		imageSource = new project.android.imageprocessing.c.c_2(pipelineView, originalBitmap);
		imageSource.a(imageViewTarget);

		imageTarget.setImageBitmap(originalBitmap);
		imageTarget.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

		// Every preset's filter is wired to the same target up front, so whichever filter is
		// attached later renders into the on-screen view.
		for (FilterItem filterItem : filterItems) {
			filterItem.getFilter().getFilter().a(imageViewTarget);
		}
		pipeline.b(imageSource);

		// Runs after imageSource exists, because the view is sized from it.
		fitViewToImage();
	}

	private void fitViewToImage() {
		// Match the render surface to the image size and keep it invisible.
		ViewGroup.LayoutParams viewParams = pipelineView.getLayoutParams();
		viewParams.height = imageSource.i();
		viewParams.width = imageSource.h();
		pipelineView.setLayoutParams(viewParams);
		// Alpha 0 keeps the render surface invisible while it still renders; results are shown
		// through imageTarget instead.
		pipelineView.setAlpha(0.f);
	}

	private void applyCurrentFilter() {
		imageSource.a(currentFilter.getFilter());
		pipeline.d();
		// The first render delivers outputBitmap, as a filter switch does.
		pipeline.a(bitmap -> replaceOutputBitmap(bitmap));
		pipelineView.requestRender();
	}

	private void setupToolsRecycler() {
		// The activity is passed as the listener, so taps on presets arrive at onViewAction.
		FilterAdapter adapter = new FilterAdapter(this, filterItems, this);
		layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
		toolsRecycler.setLayoutManager(layoutManager);
		toolsRecycler.setItemAnimator(new DefaultItemAnimator());
		toolsRecycler.setAdapter(adapter);
	}

	private void setupSettingsButton() {
		settingsButton.setOnClickListener(view -> toggleTools(view));
	}

	private void toggleTools(View view) {
		// Flips between shown and hidden. addControls runs on every toggle, including when the
		// panel is being hidden.
		toolsLayout.setVisibility(toolsLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
		currentFilter.addControls(this, toolsLayout);
	}

	private void saveInBackground() {
		progressBar.setVisibility(View.VISIBLE);
		// The file write runs off the UI thread; the render request right after it goes out from
		// the UI thread.
		new Thread(() -> saveResultToFile()).start();
		pipelineView.requestRender();
	}

	private void saveResultToFile() {
		// The cache path has a fixed name, so each save overwrites the previous one.
		String outputFile = OutputFiles.cachePhotoPath(this);
		// outputBitmap is the last render delivered by the first render, a filter switch or a
		// refresh; the lock keeps it from being recycled while it is written.
		synchronized (this) {
			ShareHelper.saveBitmap(outputFile, outputBitmap);
		}

		// The progress bar and the following screens are view work, so they go back to the UI
		// thread.
		runOnUiThread(() -> onSaveFinished(outputFile));
	}

	private void onSaveFinished(String photoPath) {
		progressBar.setVisibility(View.GONE);

		// The done screen opens only after the interstitial step calls back.
		InterstitialAdManager.getInstance().showLoadingThen(this, () -> openDoneScreen(photoPath));
	}

	private void openDoneScreen(String photoPath) {
		Intent openDoneScreenIntent = new Intent(this, DoneActivity.class);

		Uri uri = Uri.fromFile(new File(photoPath));
		openDoneScreenIntent.setData(uri);

		startActivity(openDoneScreenIntent);
	}

	private void captureForStyle() {
		// Unlike saveResultToFile, this writes a new render rather than outputBitmap, to the same
		// fixed cache file.
		String filePath = OutputFiles.cachePhotoPath(this);
		pipeline.a(bitmap -> saveAndOpenStyle(filePath, bitmap));
		pipelineView.requestRender();
	}

	private void saveAndOpenStyle(String filePath, Bitmap bitmap) {
		ShareHelper.saveBitmap(filePath, bitmap);
		Intent intent = new Intent(this, StyleActivity.class);
		// StyleActivity gets the rendered file under "sketch" and the source picture's path under
		// "origin".
		intent.putExtra("sketch", filePath);
		intent.putExtra("origin", imagePath);
		startActivity(intent);
	}

	private void captureForGallery() {
		pipeline.a(bitmap -> saveToGallery(bitmap));
		pipelineView.requestRender();
	}

	private void saveToGallery(Bitmap bitmap) {
		String filePath = OutputFiles.newJpgPath();
		if (filePath == null) {
			return;
		}

		ShareHelper.saveBitmap(filePath, bitmap);
		// The dialog touches views, so it is posted to the UI thread while the scan broadcast goes
		// out from the current thread.
		runOnUiThread(() -> showSavedDialog(bitmap, filePath));

		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.parse("file://" + filePath);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	private void showSavedDialog(Bitmap bitmap, String path) {
		// A rate setting of 0 means no rating answer yet, which leads to the preview dialog with
		// its rating prompt; any other value only shows the saved path.
		if (AppSettings.getRateApp() == 0) {
			showSavedPreview(bitmap);
		} else {
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.saved_to_file))
					.setMessage(path)
					.setPositiveButton(getString(R.string.permission_ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// OK shows an interstitial and does nothing after it closes.
							InterstitialAdManager.getInstance().showLoadingThen(ImageFiltersActivity.this, new InterstitialAdManager.CloseListener() {
								@Override
								public void onAdClosed() {
								}
							});
						}
					}).show();
		}
	}

	/**
	 * List order is significant: position 0 becomes the starting filter, and each index is the
	 * recycler position and the pos used by onViewAction.
	 */
	void createFilterItems() {

		ArrayList<Preset> filters = new ArrayList<>();

		filters.add(new NoneStyle());
		filters.add(new SubtlePreset(this));
		filters.add(new StampStyle(this));
		filters.add(new Sketch4Preset(this));
		filters.add(new CoalPreset(this));
		filters.add(new Sketch3Preset(this));
		filters.add(new ComicsPreset(this));
		filters.add(new NoirStyle(this));
		filters.add(new BwPlusStyle());

		filters.add(new LivelyPreset(this));
		filters.add(new InkPreset(this));
		filters.add(new Grunge1Preset(this));
		filters.add(new Grunge2Preset(this));
		filters.add(new PaintStyle(this));
		filters.add(new ColorPencilPreset(this));
		filters.add(new Sketch2Preset(this));
		filters.add(new WatercolorPreset(this));
		filters.add(new ToonPreset(this));
		filters.add(new UsaPreset(this));

		filters.add(new CrazyStyle(this));
		filters.add(new PopStyle());
		filters.add(new CartoonPlusPreset(this));

		filters.add(new Canvas1Preset(this));
		filters.add(new Canvas2Preset(this));
		filters.add(new BlackboardPreset(this));
		filters.add(new OilStyle(this));
		filters.add(new BoldPreset(this));
		filters.add(new SketchPreset(this));

		for (int i = 0; i < filters.size(); i++) {
			// Only the first item starts flagged as selected.
			filterItems.add(new FilterItem(filters.get(i), i == 0));
		}
	}

	private void onStyleRequested() {
		// A square picture, such as 1080×1080, goes straight to StyleActivity; a picture of
		// 1080×1920 first asks to be cropped.
		if(originalBitmap.getWidth() == originalBitmap.getHeight()) {
			Intent intent = new Intent(this, StyleActivity.class);
			intent.setData(Uri.fromFile(new File(imagePath)));
			startActivity(intent);
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.pro_cartoon_effects);
		builder.setMessage(R.string.crop_message);
		// The dialog cannot be dismissed by touching outside it, so the user must pick crop or
		// cancel.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.crop, (dialog, which) -> onCropConfirmed(dialog, which));
		builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCropCancelled(dialog, which));
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void onCropConfirmed(DialogInterface dialog, int which) {
		Intent cropIntent = new Intent(this, CropActivity.class);
		// CropActivity is told the request comes from the style flow and gets the source path.
		cropIntent.putExtra("from_key", "from_deep");
		cropIntent.putExtra("path_key", imagePath);
		startActivity(cropIntent);
		dialog.dismiss();
	}

	private static void onCropCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void onViewAction(View v, int pos, boolean val) {
		// Filters are compared by identity, so tapping the current preset again leaves everything
		// unchanged.
		FilterItem selectedItem = filterItems.get(pos);
		if (selectedItem.getFilter() != currentFilter) {
			// The controls panel belongs to the old filter, so it is hidden before switching.
			toolsLayout.setVisibility(View.GONE);
			selectFilter(pos);
			scrollToFilter(v, pos);
			updateSettingsButton(pos);
		}
	}

	public void selectFilter(int pos) {
		progressBar.setVisibility(View.VISIBLE);
		// The switch runs as a later message on this thread's looper, after the tap handling has
		// returned and the progress bar has been made visible.
		new Handler().post(() -> switchFilter(pos));
	}

	private void switchFilter(int newFilterIndex) {
		pipeline.c();

		// imageSource.b receives the old filter before currentFilter is reassigned. After that,
		// the new filter goes to both the pipeline and the source in the same order
		// applyCurrentFilter uses.
		imageSource.b(currentFilter.getFilter());
		currentFilter = filterItems.get(newFilterIndex).getFilter();
		pipeline.a(currentFilter.getFilter());
		imageSource.a(currentFilter.getFilter());
		pipeline.d();
		// The bitmap from this render replaces outputBitmap and hides the progress bar that
		// selectFilter showed.
		pipeline.a(bitmap -> replaceOutputBitmap(bitmap));

		pipelineView.requestRender();
	}

	private void replaceOutputBitmap(Bitmap newBitmap) {
		// The view switches to the new bitmap before the old one is recycled, so the view never
		// holds a recycled bitmap.
		runOnUiThread(() -> {
			showFilteredPreview(newBitmap);
			keepOutputBitmap(newBitmap);
		});
	}

	/**
	 * Runs on the UI thread once the view shows newBitmap. Holds the activity's lock, as a save
	 * does, so the bitmap being written is never recycled.
	 */
	private synchronized void keepOutputBitmap(Bitmap newBitmap) {
		// Each new render recycles the previous one, so only one rendered bitmap is kept at a
		// time.
		if (outputBitmap != null) {
			outputBitmap.recycle();
		}
		this.outputBitmap = newBitmap;
	}

	private void showFilteredPreview(Bitmap bitmap) {
		progressBar.setVisibility(View.GONE);
		imageTarget.setImageBitmap(bitmap);
	}

	private void scrollToFilter(View view, int pos) {
		// Centres the tapped item: with a 1080 px wide recycler and a 200 px item, the offset is
		// 540 − 100 = 440.
		int recyclerCenter = toolsRecycler.getWidth() / 2;
		int itemCenter = view.getWidth() / 2;
		int offset = recyclerCenter - itemCenter;
		layoutManager.scrollToPositionWithOffset(pos, offset);
	}

	private void updateSettingsButton(int pos) {
		Preset currentItem = filterItems.get(pos).getFilter();

		// Only presets with a level above 0 offer the settings button.
		if (currentItem.getLevel() > 0) {
			settingsButton.setVisibility(View.VISIBLE);
		} else {
			settingsButton.setVisibility(View.GONE);
		}

	}

	private void exportTempPhoto() {
		StyledToast.makeText(this, getString(R.string.open_tools), Toast.LENGTH_SHORT).show();
		// A PNG in the cache, separate from the photo.jpg path that OutputFiles.cachePhotoPath
		// returns.
		String photoPath = getCacheDir() + File.separator + "photo.png";
		pipeline.a(bitmap -> writeCachePhoto(photoPath, bitmap));
		pipelineView.requestRender();
	}

	private void writeCachePhoto(String photoPath, Bitmap bitmap) {
		ShareHelper.saveBitmap(photoPath, bitmap);
		// The share starts only after the file has been written with the new render.
		ShareHelper.shareFile(new File(photoPath), this);
	}

	private void passToFrameFilters() {
		String photoPath = getCacheDir() + File.separator + "photo.png";
		pipeline.a(bitmap -> openFrameFilters(photoPath, bitmap));
		pipelineView.requestRender();
	}

	private void openFrameFilters(String photoPath, Bitmap bitmap) {
		ShareHelper.saveBitmap(photoPath, bitmap);
		File file = new File(photoPath);
		Intent openFrameFilters = new Intent(this, FrameFiltersActivity.class);
		openFrameFilters.setData(Uri.fromFile(file));
		startActivity(openFrameFilters);
	}

	/**
	 * Renders again with the current filter, without the progress bar, and keeps the result as
	 * outputBitmap the same way a filter switch does.
	 */
	public void refreshPreview() {
		pipeline.a(bitmap -> updateOutputBitmap(bitmap));
		pipelineView.requestRender();
	}

	private void updateOutputBitmap(Bitmap newBitmap) {
		runOnUiThread(() -> {
			setPreviewImage(newBitmap);
			keepOutputBitmap(newBitmap);
		});
	}

	private void setPreviewImage(Bitmap bitmap) {
		imageTarget.setImageBitmap(bitmap);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow takes the same ad-then-close path as the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// The activity is released only after the interstitial step calls back.
		InterstitialAdManager.getInstance().showLoadingThen(this, () -> releaseAndFinish());
	}

	private void releaseAndFinish() {
		// The view lets go of the picture first, so no redraw meets a recycled bitmap.
		imageTarget.setImageDrawable(null);
		if (outputBitmap != null) {
			outputBitmap.recycle();
		}
		if (originalBitmap != null) {
			originalBitmap.recycle();
		}
		finish();
	}

	/**
	 * -------------------------------------------------------------------------------------
	 * popup
	 **/

	private void showSavedPreview(Bitmap bitmap) {
		// The dialog cannot be cancelled, so the user must answer yes or no.
		View dialogView = new MaterialDialog.Builder(this).cancelable(false)
				.customView(R.layout.dialog_saved, true)
				.positiveText(R.string.yes_funny)
				.onPositive((dialog, which) -> showRatePrompt(dialog, which))
				.negativeText(getString(R.string.no))
				.onNegative((dialog, which) -> onRateDeclined(dialog, which))
				.show().getCustomView();

		// The saved bitmap is shown only when the dialog's custom view came back.
		if (dialogView != null) {
			ImageView imgSaved = dialogView.findViewById(R.id.imgSaved);
			imgSaved.setImageBitmap(bitmap);
		}
	}

	private void showRatePrompt(MaterialDialog dialog, DialogAction which) {
		new MaterialDialog.Builder(this)
				.customView(R.layout.dialog_rate, true)
				.positiveText(R.string.rate_it_now)
				.onPositive((dialog1, which1) -> onRateNow(dialog1, which1))
				.negativeText(R.string.remind_me_later)
				.onNegative((dialog1, which1) -> onRemindLater(dialog1, which1))
				.neutralText(R.string.no_thanks)
				.onNeutral((dialog1, which1) -> onRateNoThanks(dialog1, which1))
				.cancelable(false)
				.show();
	}

	private void onRateNow(MaterialDialog dialog, DialogAction which) {
		// The rate setting stores 1 for rated, 2 for later, 3 for no thanks and -1 for declined;
		// showSavedDialog offers this flow only while the value is 0.
		AppSettings.setRateApp(1);
		openPlayStore(this);
		StyledToast.makeText(this, getResources().getString(R.string.thank_support), Toast.LENGTH_LONG).show();
	}

	private static void onRemindLater(MaterialDialog dialog, DialogAction which) {
		AppSettings.setRateApp(2);
	}

	private static void onRateNoThanks(MaterialDialog dialog, DialogAction which) {
		AppSettings.setRateApp(3);
	}

	private static void onRateDeclined(MaterialDialog dialog, DialogAction which) {
		AppSettings.setRateApp(-1);
	}

	public void openPlayStore(Context context) {
		final String MY_PLAY_STORE_ID = "com.example.app";
		Uri uri = Uri.parse("market://details?id=" + MY_PLAY_STORE_ID);
		Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
		int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
		// From Lollipop on the store opens as a new document; older versions get
		// CLEAR_WHEN_TASK_RESET instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
			goToMarketIntent.addFlags(flags);
		} else {
			flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
			goToMarketIntent.addFlags(flags);
		}

		// When no app handles the market: URI, the same listing is opened over http.
		try {
			context.startActivity(goToMarketIntent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + MY_PLAY_STORE_ID)));
		}
	}

}

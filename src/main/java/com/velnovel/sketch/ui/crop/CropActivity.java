/*
 * Lets the user crop the image passed as the intent data and hands the cropped result to
 * ImageFiltersActivity. onCreate binds the views, and binding reads the URI, starts a background
 * Glide load and sets the starting aspect ratio from the cartoon type in AppSettings. The loaded
 * bitmap is handed back to the UI thread for display. CropRatioView callbacks change the ratio,
 * and the crop menu item saves the crop asynchronously to a private file. The completion listener
 * then opens the filters screen with the result and closes this activity.
 */
package com.velnovel.sketch.ui.crop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.ui.filters.ImageFiltersActivity;
import com.velnovel.sketch.views.CropRatioView;
import com.velnovel.sketchmaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class CropActivity extends BaseActivity
        implements CropRatioView.OnRatioClickListener {

    // region Views

    private CropImageView cropImageView;
    private CropRatioView cropRatioView;

    // endregion Views

    // region Vars

    private Uri imageUri;

    // endregion Vars

    // region Override Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content view
        setContentView(R.layout.activity_crop);

        // Toolbar
        setupToolbar();

        // Views
        bindViews();

        // This is registered after bindViews. If loadIntentData has already called finish(),
        // onCreate still runs to the end, so this line always executes.
        cropImageView.setOnCropImageCompleteListener((view, result) -> onCropComplete(view, result));
        cropImageView.a(500, 500);
    }

    /**
     * Runs when saveCroppedImageAsync completes. Either cartoon-type branch starts
     * ImageFiltersActivity with result.e() as the intent data and then finishes this activity, so
     * going back from the filters screen does not return here.
     */
    private void onCropComplete(CropImageView view, CropImageView.CropResult result) {
        if (AppSettings.getCartoonType() == 1) {
            Intent filtersIntent = new Intent(CropActivity.this, ImageFiltersActivity.class);
            filtersIntent.setData(result.e());
            startActivity(filtersIntent);
            this.finish();
        } else {
            Intent filtersIntent = new Intent(CropActivity.this, ImageFiltersActivity.class);
            filtersIntent.setData(result.e());
            startActivity(filtersIntent);
            this.finish();
        }
    }

    /**
     * The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home, which maps it
     * to onBackPressed. The title is hidden so only the toolbar actions show.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Both views must be bound before loadIntentData runs, because it configures cropImageView and
     * may hide cropRatioView.
     */
    private void bindViews() {
        cropImageView = findViewById(R.id.img);
        cropRatioView = findViewById(R.id.cropRatioView);
        cropRatioView.setOnRatioClickListener(this);

        loadIntentData();
    }

    /**
     * Stores the URI in imageUri and in AppSettings and starts loading the picture in the
     * background. Meanwhile it sets the crop ratio on the UI thread. If there is no URI, it shows
     * a toast and finishes before any of this happens.
     */
    private void loadIntentData() {
        imageUri = getIntent().getData();
        if (imageUri == null) {
            Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        // Show progress
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog is not cancelable, so the user waits until showBitmap or showUriImage
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.import_image));
        progressDialog.show();

        // The load runs on a worker thread because Glide's blocking get() must not be called on
        // the main thread.
        new Thread(() -> loadBitmap(progressDialog)
        ).start();

        AppSettings.setPathInput(imageUri.getPath());

        // Cartoon type 0 matches the crop ratio to the image and keeps the ratio picker visible.
        // Any other type turns on a fixed ratio, passes 1, 1 to c and hides the picker.
        if (AppSettings.getCartoonType() == 0) {
            applyImageRatio();
        } else {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.c(1, 1);
            cropRatioView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the worker thread. A decoded bitmap is shrunk with scaleDown and then shown. A null
     * result or a failed load falls back to letting cropImageView load the URI itself. Views are
     * touched only through runOnUiThread.
     */
    private void loadBitmap(final ProgressDialog progressDialog) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(CropActivity.this).asBitmap().load(imageUri).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).submit().get();

            if (bitmap != null) {
                Bitmap scaledBitmap = scaleDown(bitmap);
                runOnUiThread(() -> showBitmap(scaledBitmap, progressDialog));
            } else {
                runOnUiThread(() -> showUriImage(progressDialog));
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            // As with a null result, the crop view tries the URI itself and the dialog closes.
            runOnUiThread(() -> showUriImage(progressDialog));
        } catch (InterruptedException e) {
            e.printStackTrace();
            runOnUiThread(() -> showUriImage(progressDialog));
        }
    }

    private void showBitmap(final Bitmap bitmap, final ProgressDialog progressDialog) {

        cropImageView.setImageBitmap(bitmap);
        // Both display paths end by closing the progress dialog that loadIntentData opened.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showUriImage(final ProgressDialog progressDialog) {
        cropImageView.setImageUriAsync(imageUri);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Caps the longer side at 3000 px and keeps the aspect ratio using integer division. A
     * 4000x3000 image becomes 3000x2250, and a 2000x6000 image becomes 1000x3000. Images with both
     * sides at 3000 or less are returned unchanged, and square images take the width branch.
     */
    private Bitmap scaleDown(Bitmap realImage) {
        int desWidthOrHeight = 3000;
        if (Math.max(realImage.getWidth(), realImage.getHeight()) > desWidthOrHeight) {
            if (realImage.getWidth() >= realImage.getHeight()) {
                realImage = Bitmap.createScaledBitmap(realImage,
                        desWidthOrHeight,
                        (desWidthOrHeight * realImage.getHeight() / realImage.getWidth()),
                        false);
            } else {
                realImage = Bitmap.createScaledBitmap(realImage,
                        (desWidthOrHeight * realImage.getWidth() / realImage.getHeight()),
                        desWidthOrHeight,
                        false);
            }
        }
        return realImage;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.crop:
                // get metrics of screen
                if (AppSettings.getCartoonType() == 1) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // save the cropped image at screen size
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    cropImageView.saveCroppedImageAsync(Uri.fromFile(new File(getFilesDir(), "crop_photo")),
                            Bitmap.CompressFormat.JPEG, 100, width, height);
                } else {
                    cropImageView.saveCroppedImageAsync(Uri.fromFile(new File(getFilesDir(), "crop_photo")),
                            Bitmap.CompressFormat.JPEG, 100);
                }
                break;

        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    // endregion Override Methods

    // region Listeners

    @Override
    public void setAspectRatio(int numerator, int denominator) {
        // Called by CropRatioView when a preset ratio is picked. It turns on a fixed ratio and
        // passes the pair to c.
        cropImageView.setFixedAspectRatio(true);
        cropImageView.c(numerator, denominator);
    }

    /**
     * Also called from loadIntentData for cartoon type 0. It uses the image's displayed width and
     * height as the ratio. If either is not positive, which is how BitmapFactory reports a failed
     * header read, it falls back to 1, 1.
     */
    @Override
    public void applyImageRatio() {
        cropImageView.e();
        cropImageView.setFixedAspectRatio(true);
        if (imageUri != null) {
            Pair<Integer, Integer> dimensions = getImageDimensions();
            if (dimensions.first > 0 && dimensions.second > 0) {
                cropImageView.c(dimensions.first, dimensions.second);
            } else {
                cropImageView.c(1, 1);
            }
        }
    }

    /**
     * Unlocks the ratio so the crop window can take any shape.
     */
    @Override
    public void setFreeRatio() {
        cropImageView.setFixedAspectRatio(false);
    }

    // endregion Listeners

    // region Helpers

    private Pair<Integer, Integer> getImageDimensions() {
        // Decodes only the file header (inJustDecodeBounds), so no pixel memory is allocated. It
        // then swaps width and height when the EXIF orientation is a 90 or 270 degree rotation.
        // For example, a 4000x3000 photo tagged ROTATE_90 yields (3000, 4000). If reading the EXIF
        // data throws, the raw header size is used.
        Pair<Integer, Integer> result;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // imageUri.getPath() is used directly as a filesystem path, both here and for
        // ExifInterface.
        BitmapFactory.decodeFile(new File(imageUri.getPath()).getAbsolutePath(), options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        try {
            ExifInterface ei = new ExifInterface(imageUri.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = new Pair<>(imageHeight, imageWidth);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = new Pair<>(imageWidth, imageHeight);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = new Pair<>(imageHeight, imageWidth);
                    break;
                default:
                    result = new Pair<>(imageWidth, imageHeight);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = new Pair<>(imageWidth, imageHeight);
        }

        return result;
    }
    // endregion Helpers

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}

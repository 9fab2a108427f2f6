/*
 * Pages through the app's saved drawings full screen and acts on the one shown: delete after
 * confirmation, share, set as wallpaper, or show file details. The from_key extra chooses the
 * start page: a passed position when coming from the list screen, or the newest image for
 * from_camera. loadImages hides the controls and runs queryImages on a background thread to refill
 * the images list that PreviewPagerAdapter shares. It then restores the views on the UI thread.
 * Every action reads the current ViewPager index into that list, a successful delete reloads it,
 * and back always finishes with RESULT_OK.
 */
package com.velnovel.sketch.ui.camera;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import b.a.c_2;
import b.a.j;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketch.helper.InterstitialAdManager;
import com.velnovel.sketch.helper.ShareHelper;
import com.velnovel.sketch.ui.ImageDetailDialog;
import com.velnovel.sketchmaker.R;
import com.darsh.multipleimageselect.c.b_2;
import com.facebook.ads.AdSize;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@j
public class PreviewImageActivity extends BaseActivity
        implements View.OnClickListener {

    private ViewPager viewPager;
    private PreviewPagerAdapter adapter;
    /**
     * The same list object as the adapter's, filled newest first, so an index from
     * ListImageActivity names the same image here.
     */
    private List<b_2> images;

    // Nơi mà activity gọi đến từ
    private String fromKey;

    // Hiển thị khi không có image để preview
    private TextView emptyView;

    private ProgressBar progressBar;
    private ImageView deleteButton, shareButton, moreButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        setupToolbar();

        findViews();

        setClickListeners();

        images = new ArrayList<>();
        adapter = new PreviewPagerAdapter(this, images);
        viewPager.setAdapter(adapter);

        fromKey = getIntent().getStringExtra("from_key");
        // The intent must carry from_key, since a missing extra makes this call throw. Any value
        // other than the two handled loads nothing and leaves the views as the layout sets them.
        if (fromKey.equals("from_list"))
            loadImages(false, getIntent().getIntExtra("position_key", 0));
        else if (fromKey.equals("from_camera"))
            loadImages(true, 0);

        loadDefaultBannerAd(AdSize.BANNER_HEIGHT_50);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void findViews() {
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        deleteButton = findViewById(R.id.imgDelete);
        shareButton = findViewById(R.id.imgShare);
        moreButton = findViewById(R.id.imgMore);
        emptyView = findViewById(R.id.tv);
    }

    private void setClickListeners() {
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     * Load những image trên màn hình preview là những image đã save trước đó
     */
    private void loadImages(boolean isFromCamera, int position) {
        // Hiding every control during the load keeps delete, share and more from being pressed
        // while the background thread clears and refills the list.
        viewPager.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Truy vấn ảnh trên thread khác để main thread không bị treo
        new Thread() {
            @Override
            public void run() {
                queryImages();
                runOnUiThread(() -> showLoadedImages(isFromCamera, position));
            }

            private void showLoadedImages(boolean isFromCamera, int position) {
                // With no images, the pager and all three buttons stay hidden, which keeps the
                // actions that call images.get from running against an empty list.
                if (images.size() == 0)
                    emptyView.setVisibility(View.VISIBLE);
                else {
                    adapter.notifyDataSetChanged();
                    if (isFromCamera)
                        viewPager.setCurrentItem(0);
                    else
                        viewPager.setCurrentItem(position > images.size() - 1 ? images.size() - 1 : position);
                    viewPager.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Truy vấn danh sách ảnh của ứng dụng từ MediaStore
     */
    private void queryImages() {
        // Runs on the background thread started by loadImages and changes the shared list
        // directly; the adapter hears of the change only afterwards, on the UI thread.
        images.clear();
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{"SketchArtMaker"},
                MediaStore.Images.Media.DATE_ADDED);
        if (cursor == null)
            return;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
            String name = cursor.getString(cursor.getColumnIndex(projection[1]));
            String path = cursor.getString(cursor.getColumnIndex(projection[2]));
            // Files missing on disk are skipped, so a just-deleted image is dropped even while
            // MediaStore still has its row.
            if (new File(path).exists())
                images.add(new b_2(id, name, path, false));
            cursor.moveToNext();
        }
        cursor.close();
        // Sắp xếp danh sách đường dẫn theo thời gian
        Collections.sort(images, (image1, image2) -> compareByDateModified(image1, image2));
    }

    private static int compareByDateModified(b_2 image1, b_2 image2) {
        File f1 = new File(image1.c);
        File f2 = new File(image2.c);
        // Sorts by modification time, newest first, matching ListImageActivity. For files at 1000
        // ms and 2000 ms, the pair (older, newer) returns compare(2000, 1000) = 1, so the newer
        // file sorts first and index 0 is the newest.
        return Long.compare(f2.lastModified(), f1.lastModified());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDelete:
                showRemoveConfirmDialog();
                break;
            case R.id.imgShare:
                shareCurrentImage();
                break;
            case R.id.imgMore:
                showMoreMenu();
                break;
        }
    }

    private void showRemoveConfirmDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.delete_message)
                .onNegative((dialog, which) -> onDeleteConfirmed(dialog, which))
                .cancelable(false)
                .negativeText(R.string.yes)
                .positiveText(R.string.no)
                .build()
                .show();
    }

    private void onDeleteConfirmed(MaterialDialog dialog, DialogAction which) {
        // Both dialog arguments are ignored; whichever page is current when the user confirms is
        // the one deleted.
        deleteCurrentImage();
    }

    /**
     * Xóa current image khỏi gallery và list preview
     */
    private void deleteCurrentImage() {
        int currentItem = viewPager.getCurrentItem();
        // The bounds check keeps a stale index from throwing. A missing file or a failed delete
        // leaves the list and page unchanged.
        if (currentItem < images.size()) {
            File f = new File(images.get(currentItem).c);
            boolean deleted = false;
            if (f.exists()) {
                deleted = f.delete();
                // Asks the media scanner to rescan the path, and this is sent whenever the file
                // existed, even if delete returned false; queryImages skips the file by its
                // existence check either way.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + images.get(currentItem).c)));
            }
            if (deleted)
                loadImages(false, currentItem);
        }
    }

    /**
     * Share current image
     */
    private void shareCurrentImage() {
        ShareHelper.shareFile(new File(images.get(viewPager.getCurrentItem()).c), this);
    }

    private void showMoreMenu() {
        PopupMenu popup = new PopupMenu(getApplicationContext(), moreButton);
        popup.getMenuInflater().inflate(R.menu.menu_more, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> onMenuItemClick(menuItem));
        popup.show();
    }

    private boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.setAs:
                // Goes through PreviewPermissions, which calls setWallpaper either at once or
                // after the permission callback.
                PreviewPermissions.requestSetWallpaper(this);
                break;
            case R.id.detail:
                showDetail();
                break;
        }
        return true;
    }

    /**
     * Dùng để đặt image làm wallpaper
     */
    @c_2(a = Manifest.permission.SET_WALLPAPER)
    public void setWallpaper() {
        // Public so that PreviewPermissions can call it. The current image is decoded at full size
        // in ARGB_8888 and handed to WallpaperManager; an IOException from setBitmap shows the
        // error string followed by the exception message.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap wallpaper = BitmapFactory.decodeFile(images.get(viewPager.getCurrentItem()).c, options);
        // A file that no longer decodes gives no picture to set.
        if (wallpaper == null) {
            Toast.makeText(PreviewImageActivity.this, R.string.sorry, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            wallpaperManager.setBitmap(wallpaper);
            Toast.makeText(PreviewImageActivity.this, R.string.successful, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(PreviewImageActivity.this, getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hiển thị thông tin của file ảnh
     */
    private void showDetail() {
        ImageDetailDialog dialog = new ImageDetailDialog(this);
        // The path must be set before show(), because the dialog reads it once while it is
        // created.
        dialog.setPath(images.get(viewPager.getCurrentItem()).c);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finishWithResult is the callback handed to InterstitialAdManager, so the activity
        // finishes only when that manager invokes it.
        InterstitialAdManager.getInstance().showLoadingThen(this, () -> finishWithResult());
    }

    private void finishWithResult() {
        // Both sources get RESULT_OK, which is what makes ListImageActivity reload after any
        // visit. fromKey must be non-null here, as in onCreate.
        if (fromKey.equals("from_camera")) {
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets a granted SET_WALLPAPER request continue into setWallpaper.
        PreviewPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}

/*
 * Lists the app's saved drawings in a three-column grid and opens the tapped one in
 * PreviewImageActivity. loadImages queries MediaStore on a background thread for images in the
 * SketchArtMaker bucket and keeps only those whose file still exists. It sorts them newest first
 * by file modification time, then refreshes the adapter on the UI thread. The adapter holds the
 * same images list, so the list is cleared and refilled in place rather than replaced. When the
 * preview returns RESULT_OK, the grid is reloaded.
 */
package com.velnovel.sketch.ui.camera;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketchmaker.R;
import com.darsh.multipleimageselect.c.b_2;
import com.facebook.ads.AdSize;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListImageActivity extends BaseActivity implements ImageAdapter.OnItemClickListener {

    public static final int REQUEST_PREVIEW = 1000;

    // Số cột hiển thị trong lưới
    private static final int SPAN_COUNT = 3;

    // TextView hiển thị khi danh sách rỗng
    private TextView emptyView;

    // ProgressBar, RecyclerView
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    private ImageAdapter adapter;

    // Danh sách những path của những image vẽ trong ứng dụng
    private List<b_2> images;

    public ListImageActivity() {
        images = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_image);

        setupToolbar();

        emptyView = findViewById(R.id.tvNotifyEmpty);

        progressBar = findViewById(R.id.progressBar);

        recyclerView = findViewById(R.id.recyclerImage);
        adapter = new ImageAdapter(this, images);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));

        loadImages();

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

    private void loadImages() {
        // Clearing before the spinner appears empties the shared list; showProgress hides the
        // RecyclerView until onImagesLoaded notifies the adapter.
        images.clear();
        showProgress();
        new Thread() {
            @Override
            public void run() {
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
                if (cursor == null) {// Truy vấn thất bại
                    runOnUiThread(() -> showEmptyState());
                    return;
                }
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                    // Rows whose file is gone from disk are skipped, so a deleted drawing
                    // disappears here even if MediaStore still lists it.
                    if (new File(path).exists())
                        images.add(new b_2(id, name, path, false));
                    cursor.moveToNext();
                }
                // Sắp xếp danh sách đường dẫn theo thời gian
                Collections.sort(images, (image1, image2) -> compareByDateModified(image1, image2));
                cursor.close();
                runOnUiThread(() -> onImagesLoaded());
            }

            private void showEmptyState() {
                showList();
                emptyView.setVisibility(View.VISIBLE);
            }

            private int compareByDateModified(b_2 image1, b_2 image2) {
                File f1 = new File(image1.c);
                File f2 = new File(image2.c);
                // With image1 at 1000 ms and image2 at 2000 ms, this returns compare(2000, 1000) =
                // 1 and places image2 first, so the newest file leads the list.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }

            private void onImagesLoaded() {
                showList();
                // An empty result from a successful query shows the same empty message as a failed
                // query.
                if (images.size() > 0)
                    adapter.notifyDataSetChanged();
                else
                    emptyView.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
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
    public void onItemClick(int position) {
        Intent intent = new Intent(ListImageActivity.this, PreviewImageActivity.class);
        intent.putExtra("from_key", "from_list");
        // Only the index travels; the preview rebuilds the list with its own query and the same
        // sort, then clamps the index to its last item.
        intent.putExtra("position_key", position);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // PreviewImageActivity sets RESULT_OK on every back press, so returning from it always
        // triggers a fresh load that picks up deletions made there.
        if (requestCode == REQUEST_PREVIEW &&
                resultCode == RESULT_OK) {
            loadImages();
        }
    }
}

/*
 * Supplies one full-screen page per saved image to a ViewPager, inflating item_preview and loading
 * the image path into it. The list belongs to the caller and is refilled in place by
 * PreviewImageActivity.
 */
package com.velnovel.sketch.ui.camera;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.sketchmaker.R;
import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.c.b_2;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {

    private Context context;

    private List<b_2> images;

    public PreviewPagerAdapter(Context context, List<b_2> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_preview, container, false);
        ImageView imageView = v.findViewById(R.id.img);
        b_2 image = images.get(position);
        if (image != null) {
            Glide
                    .with(context)
                    .load(image.c)
                    .into(imageView);
        }
        container.addView(v);
        // The inflated view itself is the page key, which is why isViewFromObject compares by
        // identity and destroyItem casts the key back to a View.
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged,
        // so no page keeps showing an image that moved or was deleted when the list was refilled.
        return POSITION_NONE;
    }
}

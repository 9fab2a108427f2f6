/*
 * Binds the saved-image list to grid cells and reports taps, by adapter position, to an
 * OnItemClickListener. It keeps the caller's list reference rather than a copy, so the owner
 * refills that list and calls notifyDataSetChanged to refresh the grid.
 */
package com.velnovel.sketch.ui.camera;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.sketchmaker.R;
import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.c.b_2;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    // listener tham chiếu đến ListImageActivity
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;

    private List<b_2> images;

    /**
     * Null until setOnItemClickListener is called; taps made before then are ignored.
     */
    private OnItemClickListener listener;

    public ImageAdapter(Context context, List<b_2> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The position argument is not used; loadImage looks up the item through
        // getAdapterPosition instead.
        imageViewHolder.loadImage();
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        private ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            if (listener != null)
                listener.onItemClick(getAdapterPosition());
        }

        private void loadImage() {
            b_2 image = images.get(getAdapterPosition());
            // A null entry leaves the cell's ImageView showing whatever it last showed, since
            // nothing is loaded into it.
            if (image != null) {
                Glide
                        .with(context)
                        .load(image.c)
                        .into(imageView);
            }
        }
    }
}

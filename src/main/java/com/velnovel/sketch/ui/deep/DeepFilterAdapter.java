/*
 * Binds a list of DeepFilter items to RecyclerView rows. Each row shows the item's image, with a
 * black background for the selected item and white for the rest. The adapter keeps the list it was
 * given and a selectedPosition index. Tapping an image moves the selection flag from the old index
 * to the tapped one, redraws both rows and reports the tap to the ViewActionListener. Taps are
 * ignored until a listener is set.
 */
package com.velnovel.sketch.ui.deep;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.sketch.common.ViewActionListener;
import com.velnovel.sketchmaker.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class DeepFilterAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list by reference, so selection flags changed here are visible in that
     * list.
     */
    List<DeepFilter> items;
    Context context;

    ViewActionListener listener;

    public DeepFilterAdapter(Context context, List<DeepFilter> items){
        this.items = items;
        this.context = context;
    }

    public ViewActionListener getListener() {
        return listener;
    }

    public void setListener(ViewActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @NonNull
    public FilterViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_filter_deep, viewGroup, false);

        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((FilterViewHolder) viewHolder, i);
    }

    /**
     * Both background colors are set explicitly so that a recycled holder never keeps the previous
     * row's highlight.
     */
    public void bindItem(@NonNull FilterViewHolder holder, int position) {
        Glide.with(holder.rootView.getContext())
                .load(items.get(position).getImageRes())
                .into(holder.imageView);
        if (items.get(position).isSelected()) {
            holder.rootView.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        } else {
            holder.rootView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is a non-static inner class so the click handler can reach items, selectedPosition,
     * listener and notifyItemChanged.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView imageView;

        public FilterViewHolder(View view) {
            super(view);
            this.rootView = view;
            imageView = view.findViewById(R.id.imgFilter);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // The old row is cleared and redrawn before the tapped row is marked. The
                        // listener then receives the tapped position together with false.
                        items.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);

                        selectedPosition = getAdapterPosition();
                        items.get(selectedPosition).setSelected(true);
                        notifyItemChanged(selectedPosition);
                        listener.onViewAction(rootView, getAdapterPosition(), false);
                    }
                }
            });
        }

    }

    /**
     * Index of the row treated as selected. It starts at 0 and changes only when a row is tapped.
     */
    int selectedPosition = 0;
}

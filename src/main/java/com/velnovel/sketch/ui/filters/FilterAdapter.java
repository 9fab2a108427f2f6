/*
 * Binds a list of FilterItem presets to item_filter rows, showing each icon and preset name and
 * marking the current one with the row's selected state. A click clears every item's flag and sets
 * the clicked one. It then redraws all rows and calls the listener with the position and true. The
 * list is held by reference, so the caller sees the flag changes.
 */
package com.velnovel.sketch.ui.filters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovel.sketch.common.ViewActionListener;
import com.velnovel.sketchmaker.R;

import java.util.List;

/**
 * The preset strip: each preset's icon and name, the selected one marked. A tap on another preset
 * moves the mark and reports the tap to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private final Context context;
    private final List<FilterItem> items;
    private final ViewActionListener listener;

    public FilterAdapter(Context context, List<FilterItem> items, ViewActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.icon.setImageResource(item.getFilter().getIconRes());
        holder.name.setText(item.getFilter().getPresetName());
        // The mark is only the view's selected state; how it looks is decided by the row's
        // drawables.
        holder.itemView.setSelected(item.isSelected());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;

        FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgFilter);
            name = itemView.findViewById(R.id.tvFilter);
            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View view) {
            // The position is read at click time rather than captured at bind time, so a recycled
            // holder reports the row it currently shows.
            int pos = getAdapterPosition();
            for (FilterItem item : items) {
                item.setSelected(false);
            }
            items.get(pos).setSelected(true);
            // Rebinds every row, because the previously selected position is not tracked.
            notifyDataSetChanged();
            // Runs after the flags change, so a listener that reads the items sees the new
            // selection.
            listener.onViewAction(view, pos, true);
        }
    }
}

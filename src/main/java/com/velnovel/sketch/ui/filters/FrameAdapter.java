/*
 * Shows a list of FilterItem2 frames as RecyclerView rows and tracks which row is selected. Each
 * row shows the frame's bitmap on a black background when its flag is set and on a white one
 * otherwise. A tap on a row other than the selected one goes to the listener first. The old item's
 * flag is then cleared and its row rebound, and the tapped item is flagged and its row painted
 * black at once. The selection lives both in selectedPosition and in the items' flags, and a tap
 * updates both together.
 */
package com.velnovel.sketch.ui.filters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.sketch.common.ViewActionListener;
import com.velnovel.sketchmaker.R;

import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Selected row index, kept apart from the items' flags; starting at 0 means a tap on row 0
     * changes nothing until another row has been chosen.
     */
    private int selectedPosition = 0;
    private List<FilterItem2> items;
    private ViewActionListener listener;

    public FrameAdapter(Context context, List<FilterItem2> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemSelectedListener(ViewActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FrameViewHolder rows.
        bindFrameHolder((FrameViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFrameHolder(parent, viewType);
    }

    @NonNull
    public FrameViewHolder createFrameHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(v);
    }

    /**
     * The position argument is not passed on; bindFrame looks up its item through the holder's own
     * adapter position.
     */
    public void bindFrameHolder(@NonNull FrameViewHolder holder, int position) {
        holder.bindFrame();
    }

    @Override
    public int getItemCount() {
        // With no list the adapter reports zero rows, so no holder is ever bound.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    class FrameViewHolder extends RecyclerView.ViewHolder {
        private ImageView frameImage;
        private View rootView;

        private FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            frameImage = itemView.findViewById(R.id.imgFrame);
            // The click handler is attached once per created view, so a recycled row keeps it and
            // reads its current adapter position on each tap.
            itemView.setOnClickListener(view -> onItemClicked(itemView, view));
        }

        private void onItemClicked(@NonNull View itemView, View view) {
            // Without a listener, taps are ignored and the selection never moves.
            if (listener == null) {
                return;
            }

            int pos = getAdapterPosition();

            // A tap on the row that is already selected does nothing; the listener always receives
            // false as its third argument.
            if (pos != selectedPosition) {
                listener.onViewAction(itemView, getAdapterPosition(), false);

                if (selectedPosition >= 0) {
                    items.get(selectedPosition).setSelected(false);
                }
                // Rebinding the old row makes bindFrame read its now cleared flag, which turns
                // that row white.
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                items.get(selectedPosition).setSelected(true);
                // The tapped row is painted directly instead of being rebound; its item's flag was
                // just set, so a later bind keeps it black.
                view.setBackgroundColor(context.getResources().getColor(android.R.color.black));
            }
        }

        private void bindFrame() {
            FilterItem2 frame = items.get(getAdapterPosition());
            // For a null entry the row keeps whatever image and colour it showed before.
            if (frame == null){
                return;
            }

            frameImage.setImageBitmap(frame.getBitmap());

            if (frame.isSelected()) {
                rootView.setBackgroundColor(context.getResources().getColor(android.R.color.black));
            } else {
                rootView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }
}

/*
 * Holds a preset together with a changeable selection flag; the filter screen builds one per
 * preset and flags only the first one as selected when the list is created.
 */
package com.velnovel.sketch.ui.filters;

import com.velnovel.sketch.effects.Preset;

public class FilterItem {
    private Preset filter;
    private boolean selected;

    public FilterItem(Preset filter, boolean selected){
        this.filter = filter;
        this.selected = selected;
    }

    public Preset getFilter() {
        return filter;
    }

    public void setFilter(Preset filter) {
        this.filter = filter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Mutable model for one filter entry, holding a title, an int type, a name resource id, an image
 * resource id, an intensity value and a selection flag. DeepFilterAdapter reads the image resource
 * and the selection flag when binding rows and flips the flag on taps. The other fields are plain
 * storage behind getters and setters.
 */
package com.velnovel.sketch.ui.deep;

public class DeepFilter {
    int type;


    int nameRes;
    int imageRes;
    String title;
    boolean selected;

    private int intensity;

    /**
     * Every field comes straight from the constructor with no validation, so type and intensity
     * take whatever values callers pass.
     */
    public DeepFilter(String title, int type, int nameRes, int imageRes, boolean selected, int intensity) {
        this.title = title;
        this.type = type;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.selected = selected;
        this.intensity = intensity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }
}

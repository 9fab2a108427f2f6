package com.velnovel.sketch;

import android.graphics.PointF;

/**
 * Circular brush with a center point, a radius and an outer ring radius.
 */
public class Brush {
    PointF center;            //Center location of brush
    float radius;        //Radius of brush
    float outerRadius;  //Outer ring of brush

    public Brush(float x, float y, float radius) {
        this.center = new PointF(x, y);
        // The incoming radius is divided by three and nudged by 0.1, so 30 becomes 10.1 and 0
        // becomes 0.1.
        this.radius = (radius / 3) + 0.1f;
        // The outer ring is 1.2 times the radius just set.
        this.outerRadius = this.radius * 1.2f;
    }

    /**
     * Returns center of brush
     */
    public PointF getCenter() {
        return center;
    }

    /**
     * Sets center of brush
     */
    public void setCenter(PointF center) {
        this.center = center;
    }

    /**
     * Return center of brush with a small shift
     */
    public PointF getShiftedCenter() {
        // Returns a new point offset by 0.01 on both axes. The stored center is not changed.
        return new PointF(center.x + 0.01f, center.y + 0.01f);
    }

    /**
     * Returns outer radius
     */
    public float getOuterRadius() {
        return outerRadius;
    }

    /**
     * Set outer radius
     */
    public void setOuterRadius(float outerRadius) {
        this.outerRadius = outerRadius;
    }

    /**
     * Get radius (middle of brush)
     */
    public float getRadius() {
        return radius;
    }

    /**
     * Set radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }


}

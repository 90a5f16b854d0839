// Stand-in for the Spotlight walkthrough library (com.takusemba.spotlight), which no registry
// here serves: a rounded-rectangle highlight of the given height, width and corner radius in
// pixels (held, not drawn).
package com.takusemba.spotlight.shape;

public class RoundedRectangle implements Shape {

    private final float height;
    private final float width;
    private final float radius;

    public RoundedRectangle(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }
}

// Stand-in for the Spotlight walkthrough library (com.takusemba.spotlight), which no registry
// here serves: a circular highlight of the given radius in pixels (held, not drawn).
package com.takusemba.spotlight.shape;

public class Circle implements Shape {

    private final float radius;

    public Circle(float radius) {
        this.radius = radius;
    }
}

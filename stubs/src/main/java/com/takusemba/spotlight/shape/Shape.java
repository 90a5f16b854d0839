// Stand-in for the Spotlight walkthrough library (com.takusemba.spotlight), which no registry
// here serves: the shape of a target's highlight. The stand-in overlay draws no cut-out, so a
// shape is only held by its target.
package com.takusemba.spotlight.shape;

public interface Shape {
}

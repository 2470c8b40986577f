package org.andengine.util.color;

/** Stand-in for AndEngine's Color: nothing is drawn, so it holds nothing. */
public class Color {
    public static final Color RED = new Color();
}

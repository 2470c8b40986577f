/*
 * Converts radians to degrees using Java's Math.toDegrees.
 */
package org.andengine.util.math;

/** Stand-in for AndEngine's MathUtils. */
public final class MathUtils {
    private MathUtils() {
    }

    public static float radToDeg(float pRad) {
        return (float) Math.toDegrees(pRad);
    }
}

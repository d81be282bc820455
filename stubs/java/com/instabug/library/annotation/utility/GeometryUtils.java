// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): geometry helpers.
package com.instabug.library.annotation.utility;

import android.graphics.PointF;

public class GeometryUtils {
    /** Sets point to the point at radius and angle (degrees, clockwise on screen) from center. */
    public static void getPointOnCircle(float radius, float angleInDegrees, PointF center, PointF point) {
        double angle = Math.toRadians(angleInDegrees);
        point.x = (float) (center.x + radius * Math.cos(angle));
        point.y = (float) (center.y + radius * Math.sin(angle));
    }
}

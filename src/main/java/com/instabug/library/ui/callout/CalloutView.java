/*
 * Draws a text view as a dark-gray rounded bubble with white text and a triangular arrow on its
 * right edge. init sizes the arrow at 7dp and pads the text so it clears the arrow. onMeasure
 * places the bubble rectangle and the arrow triangle from the measured size, and onDraw paints
 * both.
 */
package com.instabug.library.ui.callout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.instabug.library.annotation.utility.GeometryUtils;

public class CalloutView extends TextView {

    private float arrowSize;
    private float radius;

    private RectF bounds;
    private PointF tipPoint;
    private PointF topPoint;
    private PointF bottomPoint;
    private Path path;
    private Paint paint;

    public CalloutView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setTextColor(Color.WHITE);

        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);

        arrowSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 7, getContext().getResources().getDisplayMetrics());
        radius = arrowSize / 2;

        int verticalPadding = (int) arrowSize;
        int leftPadding = (int) (1.5 * arrowSize);
        // Adds one more arrow length to the right padding so the text stays inside the rounded
        // rectangle, which stops arrowSize short of the right edge.
        int rightPadding = (int) (1.5 * arrowSize + arrowSize);
        setPadding(leftPadding, verticalPadding, rightPadding, verticalPadding);

        tipPoint = new PointF();
        topPoint = new PointF();
        bottomPoint = new PointF();
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
        canvas.drawPath(path, paint);

        // Drawn after the shapes so the text sits on top of the bubble.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int callOutHeight = getMeasuredHeight();
        int callOutWidth = getMeasuredWidth();
        setMeasuredDimension(callOutWidth, callOutHeight);

        // Leaves a strip of width arrowSize on the right for the arrow; left and top stay 0 from
        // the empty RectF.
        bounds.right = callOutWidth - arrowSize;
        bounds.bottom = callOutHeight;

        tipPoint.x = callOutWidth;
        tipPoint.y = bounds.centerY();

        // Computes the length of each arrow side; with an arrowSize of 14px it is about 19.8px,
        // and the two base corners are taken at 225 and 135 degrees around the tip.
        float adjacentSide = (float) (arrowSize / Math.cos(Math.toRadians(45)));
        GeometryUtils.getPointOnCircle(adjacentSide, 225, tipPoint, topPoint);
        GeometryUtils.getPointOnCircle(adjacentSide, 135, tipPoint, bottomPoint);

        // Rebuilds the triangle on every measure so the arrow follows size changes.
        path.reset();
        path.moveTo(topPoint.x, topPoint.y);
        path.lineTo(tipPoint.x, tipPoint.y);
        path.lineTo(bottomPoint.x, bottomPoint.y);
        path.close();
    }
}

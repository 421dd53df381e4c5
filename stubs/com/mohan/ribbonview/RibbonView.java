/*
 * Stand-in for the RibbonView library (com.mohan.ribbonview), which no registry serves: a text
 * view drawn on a ribbon, a band of one colour whose right end has a notch cut into it.
 */
package com.mohan.ribbonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class RibbonView extends TextView {

    private final Paint ribbonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path ribbonPath = new Path();

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ribbonPaint.setStyle(Paint.Style.FILL);
    }

    public void setRibbonFillColor(int color) {
        ribbonPaint.setColor(color);
        invalidate();
    }

    /**
     * The notch reaches a quarter of the height into the band, at mid-height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ribbonPath.reset();
        ribbonPath.moveTo(0, 0);
        ribbonPath.lineTo(w, 0);
        ribbonPath.lineTo(w - h / 4f, h / 2f);
        ribbonPath.lineTo(w, h);
        ribbonPath.lineTo(0, h);
        ribbonPath.close();
    }

    /**
     * The ribbon goes under the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(ribbonPath, ribbonPaint);
        super.onDraw(canvas);
    }
}

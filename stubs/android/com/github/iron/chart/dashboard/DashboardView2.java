// Stand-in for the chart library's DashboardView2 (not served by any registry): a gauge dial with the value the app sets written in its middle.
package com.github.iron.chart.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DashboardView2 extends View {
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;
    private static final int COLOR = 0xFFFF9800;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mValue;

    public DashboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(6 * density);
        mArcPaint.setColor(COLOR);
        mArcPaint.setAlpha(0x80);
        mTextPaint.setColor(COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setValue(int value) {
        mValue = value;
        setContentDescription(String.valueOf(value));
        invalidate();
    }

    public int getValue() {
        return mValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mArcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        mTextPaint.setTextSize(size / 4);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(String.valueOf(mValue), cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }
}

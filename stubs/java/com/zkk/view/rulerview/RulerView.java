// Stand-in for ZkkRulerView (com.zkk.view.rulerview), not served: a horizontal scale under a fixed centre
// mark; dragging moves the value by steps of per within [min, max] and reports it to OnValueChangeListener.
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float value, min, max = 100, per = 1;
    private float downX, downValue;
    private final float gap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;

    /**
     * This stub reads none of the XML attributes, so spacing, line widths, text size and colours
     * are fixed here, whereas the library's RulerView takes them from its attributes.
     */
    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 8 * density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        mark.setColor(0xFF0CB6CA);
        mark.setStrokeWidth(3 * density);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(float selector, float min, float max, float per) {
        this.min = min;
        this.max = max;
        this.per = per;
        value = Math.max(min, Math.min(max, selector));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, h = getHeight();
        int n = Math.round((max - min) / per);
        for (int i = 0; i <= n; i++) {
            float v = min + i * per;
            float x = cx + (v - value) / per * gap;
            if (x < 0 || x > getWidth()) continue;
            boolean big = i % 10 == 0;
            canvas.drawLine(x, 0, x, big ? h / 2 : h / 4, paint);
            if (big) canvas.drawText(String.valueOf(Math.round(v)), x, h * 0.85f, paint);
        }
        canvas.drawLine(cx, 0, cx, h * 0.6f, mark);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downValue = value;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float v = downValue - Math.round((event.getX() - downX) / gap) * per;
            v = Math.max(min, Math.min(max, v));
            if (v != value) {
                value = v;
                invalidate();
                if (listener != null) listener.onValueChange(v);
            }
        }
        return true;
    }
}

/*
 * Draws a radar chart from a RadarMapData. It paints a web of four concentric polygons and one
 * spoke per axis in the main colour, a title beyond each spoke's end, and then, for each row of
 * values, a translucent filled polygon with an opaque outline. setData stores the data and
 * invalidates. All geometry is worked out again in each onDraw from the current view size and the
 * data's text size, so nothing is cached between draws.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evratro.garlarel.ui.ballgame.gamedata.bean.RadarMapData;

import java.util.List;

/**
 * RadarMapView -> 雷达图
 * Draws data.count axes from the centre with their titles at the ends, a web in mainPaintColor,
 * and one filled polygon for each value row (value / maxValue of the radius) in
 * valuePaintColor[row].
 */
public class RadarMapView extends View {

    /**
     * Read only in onDraw; while null, nothing is drawn.
     */
    private RadarMapData data;
    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarMapView(Context context) {
        this(context, null);
    }

    public RadarMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(RadarMapData data) {
        this.data = data;
        invalidate();
    }

    public RadarMapData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than three axes cannot form a polygon, so nothing is drawn.
        if (data == null || data.getCount() < 3) {
            return;
        }
        int count = data.getCount();
        mainPaint.setColor(data.getMainPaintColor());
        textPaint.setColor(data.getTextPaintColor());
        textPaint.setTextSize(data.getTextSize());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two text sizes are kept free around the web so the titles, drawn one text size beyond
        // the spoke ends, stay inside the view. A 600×400 view with text size 30 gets radius 200 −
        // 60 = 140; a non-positive result draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - data.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        double angle = 2 * Math.PI / count;
        // web: 4 rings and the axes
        for (int ring = 1; ring <= 4; ring++) {
            // Rings at 1/4, 2/4, 3/4 and the full radius.
            float r = radius * ring / 4;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                // Using sin for x and minus cos for y puts axis 0 straight up and steps clockwise,
                // since screen y grows downwards. With 4 axes, axis 1 lands at (cx + r, cy).
                float x = (float) (cx + r * Math.sin(angle * i));
                float y = (float) (cy - r * Math.cos(angle * i));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, mainPaint);
        }
        String[] titles = data.getTitles();
        for (int i = 0; i < count; i++) {
            float x = (float) (cx + radius * Math.sin(angle * i));
            float y = (float) (cy - radius * Math.cos(angle * i));
            canvas.drawLine(cx, cy, x, y, mainPaint);
            if (titles != null && i < titles.length) {
                float tx = (float) (cx + (radius + data.getTextSize()) * Math.sin(angle * i));
                // Adding half the text size lowers the baseline so the horizontally centred title
                // sits roughly centred on the point vertically.
                float ty = (float) (cy - (radius + data.getTextSize()) * Math.cos(angle * i)) + data.getTextSize() / 2;
                canvas.drawText(titles[i], tx, ty, textPaint);
            }
        }
        List<Double[]> datas = data.getDatas();
        Float max = data.getMaxValue();
        // Without value rows or a positive maximum there is nothing to scale against, so only the
        // web and the titles are drawn.
        if (datas == null || max == null || max <= 0) {
            return;
        }
        Integer[] valueColors = data.getValuePaintColor();
        for (int row = 0; row < datas.size(); row++) {
            Double[] values = datas.get(row);
            if (values == null) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                // A row shorter than count, or a null entry, is drawn as 0 on that axis, which
                // puts its vertex at the centre.
                double v = i < values.length && values[i] != null ? values[i] : 0;
                // Values are capped at max, then scaled to the radius. With max 10 and radius 140,
                // a value of 5 gives r = 70, and a value of 12 gives the full 140.
                float r = (float) (radius * Math.min(v, max) / max);
                float x = (float) (cx + r * Math.sin(angle * i));
                float y = (float) (cy - r * Math.cos(angle * i));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            // A row with no matching colour entry falls back to a fixed blue.
            int color = valueColors != null && row < valueColors.length ? valueColors[row] : 0xFF2877FF;
            valuePaint.setStyle(Paint.Style.FILL);
            // The fill keeps the colour's RGB but replaces its alpha with 0x55, so the web and
            // earlier rows show through: 0xFF2877FF fills as 0x552877FF. The outline drawn next
            // uses the full colour.
            valuePaint.setColor((color & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(path, valuePaint);
            valuePaint.setStyle(Paint.Style.STROKE);
            valuePaint.setColor(color);
            canvas.drawPath(path, valuePaint);
        }
    }
}

/*
 * Draws a 90-minute match timeline as a custom view: minute labels and tick lines over a
 * background band, a horizontal centre line, a gradient fill up to the current minute, and markers
 * for events. onMeasure stores the available size. onDraw lays out the band from that size and the
 * label widths, and saves the band's left edge, width, top and centre line in fields. setData then
 * turns beans into pixel-positioned ProcessPoint entries using those saved values, so markers
 * built before the first draw use zero geometry. setData posts its work to the view's thread and
 * invalidates afterwards.
 */
package com.evratro.garlarel.ui.ballgame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.BitmapUtil;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.summary.bean.ProcessBean;
import com.evratro.mvpbase.mvputils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SummaryProcessBar extends View {

	final private static String TAG = SummaryProcessBar.class.getSimpleName();

	/**
	 * Skin colours are resolved once at construction and stay fixed for this instance.
	 */
	private int bg = SkinCompatResources.getColor(BaseManager.getInstance().getApplication(), R.color.item_notice_bg);
	private int color_line = SkinCompatResources.getColor(BaseManager.getInstance().getApplication(), R.color.process_line);
	private int color_title = SkinCompatResources.getColor(BaseManager.getInstance().getApplication(), R.color.chatball_review);

	private int color_mid = Color.parseColor("#2877FF");

	private final float textSize = DisplayUtil.sptopx(BaseManager.getInstance().getApplication(),10);
	private int roundWidth;
	private int roundHeight;

	private float dp8 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(),8);
	private float dp3 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(),3);
	private float px1 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(),0.5f);

	/**
	 * Heights of type-3 bars, shortest to tallest; setData picks one from the bean's coordinateX
	 * band.
	 */
	private final float DANGER_H1 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(),6);
	private final float DANGER_H2 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(),11);
	private final float DANGER_H3 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(),16);
	private final float DANGER_H4 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(),22);

	private int COLOR_TEAM_A = Color.parseColor("#159F48");
	private int COLOR_TEAM_B = Color.parseColor("#F84444");

	private int gradient_start = SkinCompatResources.getColor(BaseManager.getInstance().getApplication(), R.color.progress_jianbian);
	private int gradient_end = SkinCompatResources.getColor(BaseManager.getInstance().getApplication(), R.color.progress_jianbian2);

	/**
	 * Top edge of the background band in pixels, written by onDraw and read by setData to centre
	 * team-1 icons on that edge.
	 */
	private float top;
	
	private float Y_MID;

	/**
	 * One label per third tick: 18 intervals over 90 minutes make each tick 5 minutes, so labels
	 * fall at 0, 15, 30, 45 (HT), 60, 75 and 90.
	 */
	private final String[] TITLES = { "0'", "15'", "30'", "HT", "60'","75'","90'"};

	private final int LINE_NUM = 18;

	/**
	 * Pixel width of the filled part of the band, measured from its left edge.
	 */
	private float curProcess;
	
	private List<ProcessPoint> points = new ArrayList<ProcessPoint>();
	
	/**
	 * Band width and left edge as ints, saved by onDraw so setData can map minutes to pixels.
	 */
	private int rectBgW;
	private int rectBgX;
	
	/**
	 * A single Paint is shared by every drawing step and reset between them, so no colour, shader
	 * or stroke carries over unintended.
	 */
	private Paint paint = new Paint();

	public SummaryProcessBar(Context context) {
		this(context, null);
	}

	public SummaryProcessBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private Drawable cornerKickDrawable = SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), R.mipmap.icon_process_corner);
	private Drawable goalDrawable = SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), R.mipmap.icon_process_goal);

	/**
	 * Intrinsic icon size as [width, height]; the corner height also sets the band's bottom margin
	 * and the y of team-2 icons.
	 */
	private int[] xy_corner = BitmapUtil.readDrawableWH(BaseManager.getInstance().getContext(), R.mipmap.icon_process_corner);
	private int[] xy_goal = BitmapUtil.readDrawableWH(BaseManager.getInstance().getContext(), R.mipmap.icon_process_goal);


	public SummaryProcessBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The attribute array is obtained and recycled without reading any value.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionBar);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		reset();
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setColor(bg);
		paint.setTextAlign(Paint.Align.LEFT);

		Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
		int bottom = fontMetricsInt.bottom;
		// This local holds the font's top offset, which is negative (above the baseline), and
		// shadows the top field assigned further down.
		int top = fontMetricsInt.top;

		try {
			float textTop1Width = paint.measureText(TITLES[0]);
			float textBottomWidth = paint.measureText(TITLES[TITLES.length - 1]);

			// Full text height, used as the label baseline so labels sit flush with the view's
			// top; the band starts below it after an 8dp plus 3dp gap.
			float textHight = bottom - top;
			float textTop = textHight + dp8 + dp3;

			float rectTop = textTop;
			this.top = rectTop;

			// Leaves half a corner-icon height under the band so bottom icons centred on its lower
			// edge stay inside the view.
			float rectBottom = roundHeight - xy_corner[1]/2;
			
			// The band is inset by half a label width on each side so the first and last labels
			// centre on its ends.
			float rectX = textTop1Width / 2;
			rectBgX = (int) rectX; 
			rectBgW = roundWidth - (int) (textBottomWidth / 2 + textTop1Width / 2);
			RectF rectF = new RectF(textTop1Width / 2, rectTop, roundWidth - textBottomWidth / 2, rectBottom);
			
			canvas.drawRoundRect(rectF, 0, 0, paint);

			// Tick spacing is the band width split into 18; a 720px band gives 40px per 5-minute
			// tick.
			float xi = (roundWidth - (textTop1Width + textBottomWidth) / 2) / LINE_NUM;

			for (int i = 0; i <= LINE_NUM; i++) {
				reset();
				paint.setTextSize(textSize);
				float lineTop;
				// Every third tick is major: it gets a label and its line starts just under the
				// label row instead of at the band top.
				if (i % 3 == 0) {
					lineTop = textHight + dp3;
					float textWidth = paint.measureText(TITLES[i / 3]);
					// Tick 9 is 45 minutes, so the HT label and line use the middle colour.
					if (i == 9) {
						paint.setColor(color_mid);
					} else {
						paint.setColor(color_title);
					}
					float textX = textTop1Width / 2 + i * xi - textWidth / 2;
					canvas.drawText(TITLES[i / 3], textX, textHight, paint);
				} else {
					lineTop = rectTop;
				}

				paint.setStrokeWidth(px1);
				if (i == 9) {
					paint.setColor(color_mid);
				} else {
					paint.setColor(color_line);
				}
				float lineX = textTop1Width / 2 + i * xi;
				// The 18th position is the band's right edge, so no line is drawn there.
				if (i != LINE_NUM) {
					canvas.drawLine(lineX, lineTop, lineX, rectBottom, paint);
				}

			}

			float yMid = rectTop + (rectBottom - rectTop) / 2;
			Y_MID = yMid;
			// The centre line reuses the paint left by the loop's last pass (i = 18), drawing in
			// the line colour at the thin stroke width.
			canvas.drawLine(textTop1Width / 2, yMid, roundWidth - textBottomWidth / 2, yMid, paint);

			// 渐变色
			reset();
			// The gradient runs from the band's left edge to the progress edge, so the whole
			// colour range spans only the filled part.
			LinearGradient mLinearGradient = new LinearGradient( textTop1Width / 2, rectTop, curProcess + textTop1Width/2, rectTop, 
					gradient_start, gradient_end,
					Shader.TileMode.MIRROR);
			paint.setAlpha(155);
			paint.setShader(mLinearGradient);
			paint.setStyle(Paint.Style.FILL);

			Path path = new Path();
			path.setFillType(Path.FillType.EVEN_ODD);
			path.moveTo((textTop1Width / 2), rectTop);
			path.lineTo((textTop1Width / 2) + curProcess, rectTop);
			path.lineTo((textTop1Width / 2) + curProcess, rectBottom);
			path.lineTo((textTop1Width / 2), rectBottom);
			path.lineTo((textTop1Width / 2), rectTop);
			canvas.drawPath(path, paint);

			// A red edge marks the current minute only once some progress exists.
			if (curProcess > 0) {
				reset();
				paint.setStrokeWidth(px1);
				paint.setColor(COLOR_TEAM_B);
				canvas.drawLine(textTop1Width / 2 + curProcess, rectTop, textTop1Width / 2 + curProcess, rectBottom, paint);
			}

			reset();

			float x = 0;
			float y = 0;
			float w = 0;
			float h = 0;

			// Type-3 points are filled rectangles in their own colour; other points draw their
			// drawable with bounds truncated to ints, and points without a drawable are skipped.
			for (ProcessPoint processPoint : points) {
				if (processPoint.progress_type == 3) {
					x = processPoint.x;
					y = processPoint.y;
					w = processPoint.w;
					h = processPoint.h;
					paint.setColor(processPoint.color);
					canvas.drawRoundRect(new RectF(x, y, x + w, y + h), 0, 0, paint);
				} else if (processPoint.drawable != null) {
					processPoint.drawable.setBounds((int)processPoint.x,(int) processPoint.y,(int) ( processPoint.x + processPoint.w),(int) ( processPoint.y + processPoint.h));
					processPoint.drawable.draw(canvas);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Antialiasing is switched back on because reset() clears it.
	 */
	private void reset() {
		if(paint!=null){
			paint.reset();
			paint.setAntiAlias(true);
		}
	}

	/**
	 * Rounds half away from zero: 3 dip at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8.
	 */
	private int dipToPx(int dip) {
		float density = getContext().getResources().getDisplayMetrics().density;
		return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// In UNSPECIFIED mode the size becomes 0, so nothing is visible.
		if (widthMode == MeasureSpec.EXACTLY||widthMode == MeasureSpec.AT_MOST) {
			roundWidth = widthSize;
		} else {
			roundWidth = 0;
		}
		if (heightMode == MeasureSpec.EXACTLY||heightMode == MeasureSpec.AT_MOST) {
			roundHeight = heightSize;
		} else {
			roundHeight = 0;
		}
		setMeasuredDimension(roundWidth, roundHeight);
	}
	
	

	public void setData(final List<ProcessBean> datas, final int minute) {
		// Running via post keeps the rebuild on the view's thread, so points is not replaced
		// partway through onDraw.
		post(new Runnable() {
			
			@Override
			public void run() {
				points.clear();
				float allMinute = 90;
				// Pixels per minute over a fixed 90 minutes: a 900px band gives 10px, placing a
				// minute-30 event at rectBgX + 300.
				float x_p_m = rectBgW / allMinute;
				LogUtil.i(TAG, "rectBgW = " + rectBgW);
				for (ProcessBean bean : datas) {
					ProcessPoint processPoint = new ProcessPoint();
					processPoint.progress_type = bean.getProgress_type();
					processPoint.x = rectBgX + bean.getMinute() * x_p_m; 
					
					// Type 1 is a goal icon, 2 a corner icon and 3 a bar; any other type keeps
					// zero size and no drawable, so it draws nothing.
					switch (bean.getProgress_type()) {
					case 1:
						processPoint.w = xy_goal[0];
						processPoint.h = xy_goal[1];
						processPoint.drawable = goalDrawable;
						break;
                    case 2:
                        processPoint.w = xy_corner[0];
                        processPoint.h = xy_corner[1];
                        processPoint.drawable = cornerKickDrawable;
                        break;
					case 3:
						processPoint.w = (int) dp3;
						if(bean.getTeam_type() == 1 ){
							processPoint.color = COLOR_TEAM_A;
							// For team 1, coordinateX above 75 and up to 100 picks a taller bar
							// the higher it is; any other value leaves height 0.
							if(bean.getCoordinateX()>75&&bean.getCoordinateX()<=80){
								processPoint.h = (int) DANGER_H1;
							}else if(bean.getCoordinateX() > 80 && bean.getCoordinateX() <=85 ){
								processPoint.h = (int) DANGER_H2;
							}else if(bean.getCoordinateX() > 85 && bean.getCoordinateX() <=90 ){
								processPoint.h = (int) DANGER_H3;
							}else if(bean.getCoordinateX() > 90 && bean.getCoordinateX() <=100){
								processPoint.h = (int) DANGER_H4;
							}
						}else{
							processPoint.color = COLOR_TEAM_B;
							// For the other team the bands mirror: lower coordinateX from 0 to
							// under 25 gives a taller bar, and values outside keep height 0.
							if(bean.getCoordinateX() >= 20 && bean.getCoordinateX() < 25){
								processPoint.h = (int) DANGER_H1;
							}else if(bean.getCoordinateX() >= 15 && bean.getCoordinateX() < 20 ){
								processPoint.h = (int) DANGER_H2;
							}else if(bean.getCoordinateX() >= 10 && bean.getCoordinateX() < 15 ){
								processPoint.h = (int) DANGER_H3;
							}else if(bean.getCoordinateX() >= 0  && bean.getCoordinateX() < 10){
								processPoint.h = (int) DANGER_H4;
							}
						}
						
						break;
					default:
						break;
					}
					
					// Shifting by half the width centres the marker on its minute.
					processPoint.x -= processPoint.w/2;
					
					// Team-1 bars grow up from the centre line and its icons centre on the band
					// top; other teams' bars hang below the centre line and their icons sit at the
					// view bottom.
					if(bean.getTeam_type() == 1){
						
						if(bean.getProgress_type() == 3){
							processPoint.y = Y_MID - processPoint.h;
						}else{
							processPoint.y = top - processPoint.h/2;
						}
						
					}else{
						if(bean.getProgress_type() == 3){
							processPoint.y = Y_MID;
						}else{
							processPoint.y = roundHeight - xy_corner[1];
						}
						
					}
					
					points.add(processPoint);
				}
				
				// The fill width uses the same scale as the markers, so minute 90 reaches the
				// band's full width.
				curProcess = x_p_m * minute;
				postInvalidate();
			}
		});
	}

	/**
	 * Holds each marker's precomputed pixel rectangle, type, bar colour and icon for onDraw.
	 */
	static class ProcessPoint{
		public int progress_type;
		public float x;
		public float y;
		public float w;
		public float h;
		public int color;
		public Drawable drawable;
	}
	
}

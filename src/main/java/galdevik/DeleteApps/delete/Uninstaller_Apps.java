/*
 * Draws a gauge: a grey 270° track, a blue arc whose sweep follows progress, and the percentage
 * centred inside. The constructor sets up all three paints. onMeasure asks for defaultSize on each
 * axis. onDraw fits a square oval inside the padding. setProgress clamps the value and calls
 * invalidate, so the next onDraw shows it. getProgress returns the clamped value.
 */
package galdevik.DeleteApps.delete;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Arc progress: a 270° track open at the bottom, the progress arc over it and "N%" in the middle.
 * Progress runs from 0 to 100.
 */
public class Uninstaller_Apps extends View {
    private static final int MAX = 100;
    /**
     * Android measures angles in degrees clockwise from 3 o'clock. Starting at 135 (lower left)
     * and sweeping 270 ends at 405 = 45 (lower right), which leaves the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float ARC_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float strokeWidth;
    private int defaultSize;
    private int progress;

    public Uninstaller_Apps(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        strokeWidth = Uninstaller_App_junk.dp2px(res, 6);
        // This is the size onMeasure requests when the parent's measure spec leaves the size free.
        defaultSize = (int) Uninstaller_App_junk.dp2px(res, 100);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0xFFDDDDDD);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(0xFF2196F3);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Uninstaller_App_junk.sp2px(res, 18));
        textPaint.setColor(0xFF333333);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the spec's size for EXACTLY, the smaller of defaultSize and the spec
        // for AT_MOST, and defaultSize for UNSPECIFIED, so the view is only square when the parent
        // allows it.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the oval's edge, so subtracting one stroke width keeps half a
        // stroke inside on each side. Example: 200x150 content with a 16 px stroke gives size 134,
        // and the stroke reaches 67 + 8 = 75 px from the centre, exactly half of 150.
        float size = Math.min(w, h) - strokeWidth;
        // When padding or the stroke leave no room, nothing is drawn, not even the text.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);

        canvas.drawArc(oval, START_ANGLE, ARC_ANGLE, false, trackPaint);
        if (progress > 0) {
            // The sweep is float math: progress 63 gives 270 * 63 / 100 = 170.1 degrees, and 100
            // closes the full track.
            canvas.drawArc(oval, START_ANGLE, ARC_ANGLE * progress / MAX, false, progressPaint);
        }
        // Centres the text vertically on cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", cx, textY, textPaint);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets the progress, kept within 0 to 100, and redraws.
     */
    public void setProgress(int progress) {
        // Values outside the range clamp: 150 becomes 100 and -5 becomes 0, so onDraw never sweeps
        // past the track.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }
}

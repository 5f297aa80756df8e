package io.unico.liveness.sdk.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import io.unico.liveness.sdk.core.OzLivenessSDK;
import io.unico.liveness.sdk.customization.FaceFrameCustomization;
import io.unico.liveness.sdk.customization.Orientation;

/**
 * The oval face frame over the camera preview: its stroke shows whether the face fits, the area
 * outside it is dimmed, and in debug mode the detected face box is drawn.
 */
public class FaceFrameView extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outsidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context colorContext;
    private float relativeWidth = 0.6f;
    private RectF frameRect;
    private RectF faceRect;
    private boolean faceFitted;
    private boolean debugVisualization;
    private Orientation gradientOrientation;

    public FaceFrameView(Context context) {
        this(context, null);
    }

    public FaceFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorContext = context;
        strokePaint.setStyle(Paint.Style.STROKE);
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setStrokeWidth(2f);
        debugPaint.setColor(0xFFFFFF00);
    }

    public boolean getFaceFitted() {
        return faceFitted;
    }

    public void setFaceFitted(boolean faceFitted) {
        this.faceFitted = faceFitted;
        invalidate();
    }

    public boolean getDebugVisualization() {
        return debugVisualization;
    }

    public void setDebugVisualization(boolean debugVisualization) {
        this.debugVisualization = debugVisualization;
        invalidate();
    }

    /** The frame in view coordinates, or null before the first layout. */
    public RectF getFrameRect() {
        return frameRect;
    }

    /** The frame width as a part of the view width. */
    public void setRelativeWidth(float relativeWidth) {
        this.relativeWidth = relativeWidth;
        updateFrame(getWidth(), getHeight());
        invalidate();
    }

    public void setFaceRect(RectF faceRect) {
        this.faceRect = faceRect;
        if (debugVisualization) invalidate();
    }

    /** The side that the current hint animation points to, or null for none. */
    public void setGradientOrientation(Orientation orientation) {
        gradientOrientation = orientation;
        invalidate();
    }

    public Orientation getGradientOrientation() {
        return gradientOrientation;
    }

    /** A short white flash of the frame, as a scan passes. */
    public void flash() {
        animate().alpha(0.3f).setDuration(100).withEndAction(() -> animate().alpha(1f).setDuration(100).start()).start();
    }

    /** Takes the colours from the given (day mode) context from now on. */
    public void forceLightMode(Context context) {
        colorContext = context;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame(w, h);
    }

    private void updateFrame(int w, int h) {
        if (w == 0 || h == 0) return;
        float width = w * relativeWidth;
        float height = width * 4 / 3;
        frameRect = new RectF((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frameRect == null) return;
        FaceFrameCustomization customization = OzLivenessSDK.getConfig().getCustomization().getFaceFrameCustomization();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addOval(frameRect, Path.Direction.CW);
        outsidePaint.setColor(customization.getOutsideBackgroundColor().getColor(colorContext, 60));
        canvas.drawPath(outside, outsidePaint);
        strokePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        strokePaint.setColor((faceFitted ? customization.getStrokeFaceAlignedColor()
                : customization.getStrokeFaceNotAlignedColor()).getColor(colorContext, null));
        canvas.drawOval(frameRect, strokePaint);
        if (debugVisualization && faceRect != null) canvas.drawRect(faceRect, debugPaint);
    }
}

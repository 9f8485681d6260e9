package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * The horizontal bar SwipeRefreshLayout draws along its top edge. During a pull it is a centred
 * bar whose width is the pull's fraction ({@code top}) of the trigger distance; while refreshing
 * a segment sweeps across it, timed from {@code startTime}.
 */
public class RefreshDrawable {
    private static final int COLOR = 0xFFC8102E;
    private static final int TRACK = 0x40C8102E;
    private static final int SWEEP_MS = 1000;

    public float top;
    public long startTime;
    public boolean running;
    public final View hostView;
    private final Rect bounds = new Rect();
    private final Paint paint = new Paint();

    public RefreshDrawable(View hostView) {
        this.hostView = hostView;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    public void start() {
        if (!running) {
            top = 0;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            running = true;
            ViewHelper.IMPL.postInvalidate(hostView);
        }
    }

    public void stop() {
        running = false;
        top = 0;
        startTime = 0L;
        ViewHelper.IMPL.postInvalidate(hostView);
    }

    public void draw(Canvas canvas) {
        int width = bounds.width();
        if (running) {
            float f = (AnimationUtils.currentAnimationTimeMillis() - startTime) % SWEEP_MS / (float) SWEEP_MS;
            paint.setColor(TRACK);
            canvas.drawRect(bounds, paint);
            paint.setColor(COLOR);
            canvas.drawRect(bounds.left + width * (f - 0.3f), bounds.top, bounds.left + width * f, bounds.bottom, paint);
            ViewHelper.IMPL.postInvalidate(hostView);
        } else if (top > 0) {
            float half = width * Math.min(top, 1f) / 2;
            paint.setColor(COLOR);
            canvas.drawRect(bounds.centerX() - half, bounds.top, bounds.centerX() + half, bounds.bottom, paint);
        }
    }
}

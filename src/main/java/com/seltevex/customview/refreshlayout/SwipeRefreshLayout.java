package com.seltevex.customview.refreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import unnamed.RefreshDrawable;
import unnamed.SwipeRefreshAnimation;
import unnamed.SwipeRefreshAnimationListener;
import unnamed.SwipeRefreshEndListener;
import unnamed.SwipeRefreshStartRunnable;
import unnamed.ViewHelper;

/**
 * Pull-to-refresh container around one scrolling child (a list). Pulling the child down while it
 * is at its top moves it with the finger and grows a horizontal bar along the top edge; past the
 * trigger distance the child springs back, the bar turns into a running progress bar and the
 * listener's onRefresh is called. setRefreshing(false) stops the bar. A shorter pull springs back
 * by itself shortly after the finger stops.
 */
public class SwipeRefreshLayout extends ViewGroup {

    /** Told when a pull asks for a refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Animation listener with empty callbacks; the layout's end-of-animation listeners extend it. */
    public class BaseAnimationListener implements Animation.AnimationListener {
        protected BaseAnimationListener(Object unused) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    private static final int DURATION = 300;
    private final RefreshDrawable progress = new RefreshDrawable(this);
    private final int touchSlop;
    private final float triggerDistance;
    private final int barHeight;
    private final DecelerateInterpolator decelerate = new DecelerateInterpolator(2f);
    private final AccelerateInterpolator accelerate = new AccelerateInterpolator(1.5f);
    private final Animation shrinkTrigger = new SwipeRefreshAnimation(this);
    private final Animation.AnimationListener shrinkListener = new SwipeRefreshEndListener(this);
    private final Animation.AnimationListener returnListener = new SwipeRefreshAnimationListener(this);
    private final Runnable returnToStart = new SwipeRefreshStartRunnable(this);
    private final Animation toStart = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int top = from + (int) ((getPaddingTop() - from) * interpolatedTime);
            moveTarget(top - getChildAt(0).getTop());
        }
    };
    // A pull that stopped short: shrink the bar and send the list back.
    private final Runnable cancel = new Runnable() {
        public void run() {
            returningToStart = true;
            shrinkTrigger.reset();
            shrinkTrigger.setDuration(DURATION);
            shrinkTrigger.setAnimationListener(shrinkListener);
            shrinkTrigger.setInterpolator(decelerate);
            startAnimation(shrinkTrigger);
            animateOffsetTo(SwipeRefreshLayout.this, currentOffset + getPaddingTop(), returnListener);
        }
    };
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean returningToStart;
    private float startTop;
    private int currentOffset;
    private int from;
    private float downY = -1;
    private float prevY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 120 * density;
        barHeight = (int) (4 * density);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts or stops the progress bar; a pull past the trigger distance starts it by itself. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            startTop = 0;
            this.refreshing = refreshing;
            if (refreshing) {
                progress.start();
            } else {
                progress.stop();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        progress.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(cancel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        progress.setBounds(0, 0, getMeasuredWidth(), barHeight);
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int childTop = getPaddingTop() + currentOffset;
            child.layout(getPaddingLeft(), childTop, getPaddingLeft() + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (returningToStart && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            returningToStart = false;
        }
        boolean handled = false;
        if (isEnabled() && !returningToStart && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1)) {
            // The down is never taken from the children; onTouchEvent keeps it only when none of them does.
            handled = onTouchEvent(ev) && ev.getActionMasked() != MotionEvent.ACTION_DOWN;
        }
        return handled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTop = 0;
                downY = prevY = event.getY();
                // Kept, so a pull that starts on a view that takes no touches reaches this layout.
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float pull = y - downY;
                if (downY < 0 || returningToStart || pull <= touchSlop) {
                    return false;
                }
                if (pull > triggerDistance) {
                    removeCallbacks(cancel);
                    returnToStart.run();
                    setRefreshing(true);
                    listener.onRefresh();
                    return true;
                }
                setTrigger(accelerate.getInterpolation(pull / triggerDistance));
                int top = (int) (prevY > y ? pull - touchSlop : pull);
                moveTarget(Math.max(0, top) + getPaddingTop() - getChildAt(0).getTop());
                removeCallbacks(cancel);
                // Springs back unless the finger went back up to the top itself.
                if (prevY <= y || getChildAt(0).getTop() >= touchSlop) {
                    postDelayed(cancel, DURATION);
                }
                prevY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return false;
    }

    private void setTrigger(float fraction) {
        startTop = fraction;
        progress.top = fraction;
        progress.startTime = 0L;
        ViewHelper.IMPL.postInvalidate(this);
    }

    private void moveTarget(int offset) {
        View child = getChildAt(0);
        child.offsetTopAndBottom(offset);
        currentOffset = child.getTop() - getPaddingTop();
    }

    public static float getStartTop(SwipeRefreshLayout layout) {
        return layout.startTop;
    }

    public static void setStartTop(SwipeRefreshLayout layout, float startTop) {
        layout.startTop = startTop;
    }

    public static RefreshDrawable getProgressDrawable(SwipeRefreshLayout layout) {
        return layout.progress;
    }

    public static void setCurrentOffset(SwipeRefreshLayout layout, int offset) {
        layout.currentOffset = offset;
    }

    public static int getCurrentOffset(SwipeRefreshLayout layout) {
        return layout.currentOffset;
    }

    public static void setReturningToStart(SwipeRefreshLayout layout, boolean returningToStart) {
        layout.returningToStart = returningToStart;
    }

    public static Animation.AnimationListener getReturnListener(SwipeRefreshLayout layout) {
        return layout.returnListener;
    }

    /** Animates the list from the given top back to its place, telling the listener at the end. */
    public static void animateOffsetTo(SwipeRefreshLayout layout, int from, Animation.AnimationListener listener) {
        layout.from = from;
        layout.toStart.reset();
        layout.toStart.setDuration(DURATION);
        layout.toStart.setAnimationListener(listener);
        layout.toStart.setInterpolator(layout.decelerate);
        layout.getChildAt(0).startAnimation(layout.toStart);
    }
}

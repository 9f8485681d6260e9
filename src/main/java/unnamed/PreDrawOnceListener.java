/*
 * Runs an action once, just before the anchor view's next draw pass, then removes itself from the
 * view tree observer and from the anchor's attach listeners. If the anchor detaches before that
 * draw, the listener is removed too and the action never runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View anchor;
    public final Runnable action;
    /**
     * Replaced on attach, because a view's ViewTreeObserver can change when it joins a window;
     * unregister falls back to the anchor's current observer once this one is dead.
     */
    public ViewTreeObserver observer;

    public PreDrawOnceListener(View anchor, Runnable action) {
        super();
        this.anchor = anchor;
        this.observer = anchor.getViewTreeObserver();
        this.action = action;
    }

    public static PreDrawOnceListener register(View anchor, Runnable action) {
        PreDrawOnceListener listener = new PreDrawOnceListener(anchor, action);
        anchor.getViewTreeObserver().addOnPreDrawListener(listener);
        anchor.addOnAttachStateChangeListener(listener);
        return listener;
    }

    public void unregister() {
        if(this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        }
        else {
            this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        this.anchor.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Removal comes before run, so the action fires at most once.
        this.unregister();
        this.action.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        this.unregister();
    }
}

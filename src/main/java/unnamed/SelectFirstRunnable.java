package unnamed;

/** Runnable that sets the pager's state back to 0. */
public class SelectFirstRunnable implements Runnable {

    /**
     * Held strongly, so the pager stays reachable until this runnable is released.
     */
    public final ImagePager target;

    public SelectFirstRunnable(final ImagePager target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setState(0);
    }

}

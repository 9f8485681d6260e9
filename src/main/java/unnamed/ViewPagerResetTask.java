/*
 * Puts a ViewPager back into its idle scroll state and then makes it lay out its pages again,
 * calling both non-public methods through reflection. As a Runnable it can be posted to run later.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Method;

public class ViewPagerResetTask implements Runnable {
    public final ViewPager pager;

    public ViewPagerResetTask(ViewPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void run() {
        // 0 is ViewPager's idle scroll state. Both members are package-private in ViewPager.
        try {
            Method method = ViewPager.class.getDeclaredMethod("setScrollState", int.class);
            method.setAccessible(true);
            method.invoke(this.pager, 0);
            method = ViewPager.class.getDeclaredMethod("populate");
            method.setAccessible(true);
            method.invoke(this.pager);
        } catch (ReflectiveOperationException e) {
            // Lookup and invocation failures are rethrown unchecked, so run() needs no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}

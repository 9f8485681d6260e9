/*
 * Minimal abstract pager adapter. Subclasses must supply isViewFromObject and getCount, while the
 * other hooks default to doing nothing, returning null, returning -1 for item position, or
 * returning a page width of 1.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /**
     * Must report whether the given page view belongs to the key object returned for that page.
     */
    public abstract boolean isViewFromObject(View view, Object object) ;

    public abstract int getCount();

    public void startUpdate(ViewGroup container) {
    }

    public void destroyItem(ViewGroup container, int position,
                            Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        synchronized(this) {
        }
    }

    public float getPageWidth(int position) {
        return 1.f;
    }

    public PagerAdapter() {
    }
}

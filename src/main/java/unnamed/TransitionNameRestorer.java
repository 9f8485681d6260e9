/*
 * Renames each view's transition name through nameMap, keyed by its current name. A name with no
 * entry yields null from get and clears that view's name. Views are handled once each, in list
 * order.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public final class TransitionNameRestorer implements Runnable {
    public final ArrayList views;
    public final Map nameMap;

    @Override
    public void run() {
        int i = 0;
        int count = this.views.size();
        while (i < count) {
            View view = (View) this.views.get(i);
            String name = view.getTransitionName();
            view.setTransitionName((String) this.nameMap.get(name));
            i++;
        }
    }

    public TransitionNameRestorer(ArrayList views, Map nameMap) {
        this.views = views;
        this.nameMap = nameMap;
    }
}

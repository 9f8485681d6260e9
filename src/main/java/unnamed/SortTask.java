/*
 * Runnable that calls ListHelper.apply with the stored list and the value 4 each time it runs.
 */
package unnamed;

import java.util.ArrayList;

public final class SortTask implements Runnable {
    public final ArrayList list;

    public SortTask(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final void run() {
        ListHelper.apply(this.list, 4);
    }
}

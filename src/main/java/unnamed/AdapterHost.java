package unnamed;

import android.view.View;

/**
 * Holder of views animated on a hardware layer.
 */
public final class AdapterHost {
    /** The view whose layer type is reset when its animation ends. */
    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }
}

/*
 * Runnable that sets the held view's layer type back to LAYER_TYPE_NONE, dropping any hardware or
 * software layer.
 */
package unnamed;

import android.view.View;

public class LayerTypeResetTask implements Runnable {

	public final AdapterHost.ViewHolder holder;

	public LayerTypeResetTask(AdapterHost.ViewHolder holder) {
		this.holder=holder;
	}

	@Override
	public void run() {
		holder.view.setLayerType(View.LAYER_TYPE_NONE, null);
	}
}

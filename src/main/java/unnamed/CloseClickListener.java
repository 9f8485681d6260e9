/*
 * Click listener that closes the given press detail screen by finishing it, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDPressDetailView;

public class CloseClickListener implements View.OnClickListener {
    public final ISDPressDetailView view;

    public CloseClickListener(ISDPressDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        this.view.finish();
    }
}

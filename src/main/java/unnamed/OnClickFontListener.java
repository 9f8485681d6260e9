/*
 * Drawer click handler that shows the font size dialog over the main activity through its fragment
 * manager.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

/**
 * The drawer's font entry: shows the font size dialog.
 */
public class OnClickFontListener implements View.OnClickListener {
    public final ISDHomeMasterView activity;

    public OnClickFontListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is made on each tap and shown under the tag "dialog".
        new FontSizeDialog().show(activity.getFragmentManager(), "dialog");
    }
}

/*
 * On each click, creates a new FragmentDialog and shows it through the activity's FragmentManager
 * under the tag "dialog".
 */
package unnamed;

import android.app.FragmentManager;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

public class OnClickShowDialog implements View.OnClickListener
{
    public final ISDHomeMasterView activity;

    public OnClickShowDialog(ISDHomeMasterView activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        FragmentManager fm = this.activity.getFragmentManager();
        FragmentDialog dialog = new FragmentDialog();
        dialog.show(fm, "dialog");
    }
}

/*
 * Saves whether the tab at the given index is checked under "select_tab" plus the first two
 * characters of the tab, and commits at once. A tab shorter than two characters makes subSequence
 * throw.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

public class TabCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final int index;
  public final TabOrderAdapter owner;

  public TabCheckedChangeListener(TabOrderAdapter adapter, int position)
  {
    this.owner = adapter;
    this.index = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    Activity activity = TabOrderAdapter.getActivity(this.owner);
    SharedPreferences.Editor editor = activity.getSharedPreferences("preferences_key", 0).edit();
    editor.putBoolean(StringUtils.newBuilder("select_tab").append(((String)TabOrderAdapter.getTabs(this.owner).get(this.index)).subSequence(0, 2)).toString(), isChecked);
    editor.commit();
  }
}

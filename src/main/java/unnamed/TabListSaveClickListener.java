package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDSettingCategoryDetailView;

/**
 * Saves the tab order under "tab_list" and then restarts the home view.
 */
public class TabListSaveClickListener
  implements View.OnClickListener
{
  public final ISDSettingCategoryDetailView settingView;

  public TabListSaveClickListener(ISDSettingCategoryDetailView settingView)
  {
    this.settingView = settingView;
  }

  @Override
  public void onClick(View clicked)
  {
    // The tab list is stored as the first two characters of every tab, followed by a suffix
    String tabCodes = "";
    // Every tab string needs at least two characters, or substring throws. With no tabs, only the
    // suffix is stored.
    for (int j = 0; j < ISDSettingCategoryDetailView.getTabs(this.settingView).size(); j++)
      tabCodes = StringUtils.newBuilder(tabCodes).append(((String)ISDSettingCategoryDetailView.getTabs(this.settingView).get(j)).substring(0, 2)).toString();
    String tabList = StringUtils.newBuilder(tabCodes).append(this.settingView.buildNumberSuffix(ISDSettingCategoryDetailView.getTabs(this.settingView).size())).toString();
    SharedPreferences.Editor editor = this.settingView.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).edit();
    editor.putString("tab_list", tabList);
    // commit writes synchronously, so the list is already stored when the home view is started.
    editor.commit();
    Intent intent = new Intent();
    // Start the home view in a new task, clearing the current one
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.setClass(this.settingView, ISDHomeMasterView.class);
    this.settingView.startActivity(intent);
  }
}

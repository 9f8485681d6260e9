/*
 * Handles a dialog button by building the cache directory path, starting a DataLoaderThread that
 * loads "dlfeature.xml" into the owner's feature view, and then marking that view's parent home
 * view as ready without waiting for the load.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.ISDHomeMasterView;

public class DownloadFeatureListener
  implements DialogInterface.OnClickListener
{
  public final FeatureNoNetworkListener owner;

  public DownloadFeatureListener(FeatureNoNetworkListener holder)
  {
    this.owner = holder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    StringBuilder builder = StringUtils.newBuilder("");
    String directory = StringUtils.appendCacheDir(this.owner.task.view, builder);
    ISDFeatureMasterView featureView = this.owner.task.view;
    new DataLoaderThread(directory, "dlfeature.xml", featureView, featureView, 21, 0).start();
    ((ISDHomeMasterView)this.owner.task.view.getParent()).setReady(true);
  }
}

/*
 * Handles a click on a photo in a top-story page, working through the parent ISDHomeMasterSubView
 * of the owning TopStoryPageChangeListener. With tablet mode off, it starts ISDPhotoPlayerView
 * with the position as "pos" and the detail data in ApiHelper.secondaryConfig. With tablet mode
 * on, it opens the photo viewer inside the same screen at that position.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.ISDPhotoPlayerView;

public class PhotoClickListener
  implements View.OnClickListener
{
  public final TopStoryPageChangeListener owner;
  public final int position;

  @Override
  public void onClick(View view)
  {
    if (!ISDHomeMasterSubView.getTabletMode(this.owner.parent.view))
    {
      Bundle bundle = new Bundle();
      bundle.putInt("pos", this.position);
      // Only the position goes in the intent; the detail data is handed over through this static
      // field, which a later click overwrites.
      ApiHelper.secondaryConfig = ISDHomeMasterSubView.getDetailData(this.owner.parent.view);
      Intent intent = new Intent();
      intent.setClass(this.owner.parent.view, ISDPhotoPlayerView.class);
      intent.putExtras(bundle);
      this.owner.parent.view.startActivity(intent);
      return;
    }
    // Tablet mode starts no new activity; the same detail data and position go straight to
    // showPhotoViewer.
    ISDHomeMasterSubView subView = this.owner.parent.view;
    ISDHomeMasterSubView.showPhotoViewer(subView, ISDHomeMasterSubView.getDetailData(subView), this.position, false);
  }

  public PhotoClickListener(TopStoryPageChangeListener owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }
}

/*
 * Opens ISDPhotoPlayerSubView from a bookmark detail screen on click. It passes the current
 * position as the "pos" extra and the detail data through ApiHelper.secondaryConfig.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDBookmarkDetailView;
import com.jaltanex.govnews_2_1.ISDPhotoPlayerSubView;

public class BookmarkDetailClickListener
  implements View.OnClickListener
{
  public final ISDBookmarkDetailView bookmarkDetailView;

  @Override
  public void onClick(View view)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("pos", ISDBookmarkDetailView.getPosition(this.bookmarkDetailView));
    // Only the position travels in the intent. The detail data goes through this static field,
    // which the next such click overwrites.
    ApiHelper.secondaryConfig = ISDBookmarkDetailView.getDetailData(this.bookmarkDetailView);
    Intent intent = new Intent();
    intent.setClass(this.bookmarkDetailView, ISDPhotoPlayerSubView.class);
    intent.putExtras(bundle);
    this.bookmarkDetailView.startActivity(intent);
  }

  public BookmarkDetailClickListener(ISDBookmarkDetailView bookmarkDetailView)
  {
    this.bookmarkDetailView = bookmarkDetailView;
  }
}

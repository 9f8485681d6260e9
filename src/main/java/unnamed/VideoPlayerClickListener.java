/*
 * Opens ISDVideoPlayerView from a bookmark detail screen on click. It passes the current position
 * as the "pos" extra and the detail data through ApiHelper.primaryConfig.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDBookmarkDetailView;
import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

public class VideoPlayerClickListener
  implements View.OnClickListener
{
  public final ISDBookmarkDetailView bookmarkDetailView;

  @Override
  public void onClick(View view)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("pos", ISDBookmarkDetailView.getPosition(this.bookmarkDetailView));
    // Uses primaryConfig, whereas the photo path uses secondaryConfig. This static field is
    // overwritten on every click.
    ApiHelper.primaryConfig = ISDBookmarkDetailView.getDetailData(this.bookmarkDetailView);
    Intent intent = new Intent();
    intent.setClass(this.bookmarkDetailView, ISDVideoPlayerView.class);
    intent.putExtras(bundle);
    this.bookmarkDetailView.startActivity(intent);
  }

  public VideoPlayerClickListener(ISDBookmarkDetailView bookmarkDetailView)
  {
    this.bookmarkDetailView = bookmarkDetailView;
  }
}

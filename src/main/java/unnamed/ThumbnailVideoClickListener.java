/*
 * Opens the video player for the clicked item. Only the position is sent in the intent extras; the
 * adapter's news list is put in a shared static field before the activity starts.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

public class ThumbnailVideoClickListener
  implements View.OnClickListener
{
  public final int position;
  public final NewsListAdapter owner;

  public ThumbnailVideoClickListener(NewsListAdapter adapter, int pos)
  {
    this.owner = adapter;
    this.position = pos;
  }

  @Override
  public void onClick(View clicked)
  {
    Bundle extras = new Bundle();
    extras.putInt("pos", this.position);
    ApiHelper.primaryConfig = NewsListAdapter.getNews(this.owner);
    Intent intent = new Intent();
    intent.setClass(NewsListAdapter.getActivity(this.owner), ISDVideoPlayerView.class);
    intent.putExtras(extras);
    NewsListAdapter.getActivity(this.owner).startActivity(intent);
  }
}

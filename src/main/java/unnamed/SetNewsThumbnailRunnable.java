/*
 * Sets the owner thread's bitmap into its image view, reading the index when run is called rather
 * than at construction.
 */
package unnamed;

public class SetNewsThumbnailRunnable
  implements Runnable
{
  public final NewsThumbnailDownloadThread owner;

  public SetNewsThumbnailRunnable(NewsThumbnailDownloadThread thread)
  {
    this.owner = thread;
  }

  @Override
  public void run()
  {
    NewsThumbnailDownloadThread thread = this.owner;
    thread.imageView.setImageBitmap(thread.bitmaps[thread.index]);
  }
}

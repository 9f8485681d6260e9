package unnamed;

/**
 * Shows the bitmap at the thread's index, read when run executes rather than when the runnable is
 * built.
 */
public class ImageFrameRunnable
  implements Runnable
{
  public final ImageDownloadThread2 owner;

  public ImageFrameRunnable(ImageDownloadThread2 thread)
  {
    this.owner = thread;
  }

  @Override
  public void run()
  {
    ImageDownloadThread2 thread = this.owner;
    thread.imageView.setImageBitmap(thread.bitmaps[thread.index]);
  }
}

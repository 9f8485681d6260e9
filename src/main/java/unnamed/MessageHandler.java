/*
 * Turns messages into BannerController calls. Message 2 resumes fragments and then runs pending
 * fragment actions, message 1 completes a stop, and any other message goes to the default Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class MessageHandler extends Handler
{
  public final BannerController controller;

  public MessageHandler(BannerController controller)
  {
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      super.handleMessage(message);
      return;
    case 2:
      this.controller.onResumeFragments();
      this.controller.fragments.execPendingActions();
      return;
    case 1:
    }
    // Case 1 falls out of the switch to here. When stopped is false, the message has no effect.
    if (this.controller.stopped)
    {
      this.controller.doReallyStop(false);
      return;
    }
  }
}

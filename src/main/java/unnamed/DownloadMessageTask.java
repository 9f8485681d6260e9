/*
 * Runnable that updates the text of an ISDHomeMasterView's progress dialog.
 */
package unnamed;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

public class DownloadMessageTask implements Runnable
{
    public DownloadMessageTask(ISDHomeMasterView view, String message)
    {
        this.view = view;
        this.message = message;
    }

    @Override
    public void run()
    {
        // The text is the downloading string, a space and the message; e.g. message "news.xml"
        // appends " news.xml" to that string.
        ISDHomeMasterView.getProgressDialog(view).setMessage(view.getString(R.string.downloading) + " " + message);
    }

    public final ISDHomeMasterView view;
    public final String message;
}

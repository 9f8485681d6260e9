package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Activity that hosts support fragments: its message handler, fragment manager and stopped state.
 */
public class BannerController extends Activity {
    public final Handler handler = new MessageHandler(this);
    public final FragmentManagerImpl fragments = new FragmentManagerImpl();
    public boolean stopped;
    public boolean reallyStopped;
    public boolean retaining;

    /** Resumes the hosted fragments; nothing to do unless a subclass hosts some. */
    public void onResumeFragments() {
    }

    /** Finishes a stop once, remembering whether the fragments are retained. */
    public void doReallyStop(boolean retaining) {
        if (!reallyStopped) {
            reallyStopped = true;
            this.retaining = retaining;
            handler.removeMessages(1);
        }
    }
}

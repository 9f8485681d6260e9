/*
 * Holds the host-side state for fragments and loaders, built from a BannerController that supplies
 * the activity, the context and the handler. It owns a FragmentManagerImpl and a map from a string
 * key to loader managers. setLoaders points every manager in an adopted map back at this host.
 * getOrCreateLoader looks up a manager, creates one when asked, or starts an existing stopped one.
 * dump prints loader state for debugging.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.util.SimpleArrayMap;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentHostCallback<E>
        extends FragmentHost
{
    public final Activity activity;
    public final Context context;
    public final FragmentManagerImpl fragmentManager = new FragmentManagerImpl();
    public final Handler handler;
    public SimpleArrayMap<String, LoaderInfo> loaders;
    public LoaderManagerImpl loaderManager;
    public boolean checkedForLoaderManager;
    public boolean loadersStarted;
    public boolean retainLoaders;

    /**
     * The same object serves as both the Activity and the Context, so it must be an Activity
     * subclass.
     */
    public FragmentHostCallback(BannerController activity) {
        Handler handler = activity.handler;
        this.activity = activity;
        this.context = activity;
        this.handler = handler;
    }

    public void setLoaders(SimpleArrayMap<String, LoaderInfo> map)
    {
        if (map != null)
        {
            int size = map.size();
            for (int i = 0; i < size; i++)
            {
                // Values must really be LoaderManagerImpl instances despite the LoaderInfo type
                // parameter, or this cast throws ClassCastException.
                LoaderManagerImpl loaderManager = (LoaderManagerImpl)map.valueAt(i);
                loaderManager.host = this;
            }
        }
        // A null map is adopted as it is; getOrCreateLoader replaces it with an empty map later.
        loaders = map;
    }

    public LoaderManagerImpl getOrCreateLoader(String who, boolean started, boolean create)
    {
        if (loaders == null)
        {
            loaders = new SimpleArrayMap();
        }
        LoaderManagerImpl loaderManager = (LoaderManagerImpl)loaders.get(who);
        // A new manager is returned at once, with started passed to its constructor. Only an
        // existing manager that is not yet started gets doStart. When create is false and no entry
        // exists, null is returned.
        if ((loaderManager == null) && (create))
        {
            loaderManager = new LoaderManagerImpl(who, this, started);
            loaders.put(who, loaderManager);
            return loaderManager;
        }
        if ((started) && (loaderManager != null)
                && (!loaderManager.started))
        {
            loaderManager.doStart();
            return loaderManager;
        }
        return loaderManager;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args)
    {
        writer.print(prefix);
        writer.print("mLoadersStarted=");
        writer.println(loadersStarted);
        if (loaderManager != null)
        {
            writer.print(prefix);
            writer.print("Loader Manager ");
            // The identity hash in hex tells manager instances apart in the dump output.
            writer.print(Integer.toHexString(System.identityHashCode(loaderManager)));
            writer.println(":");
            loaderManager.dump(prefix + "  ", fd, writer, args);
        }
    }

    public boolean isRetainLoaders()
    {
        return retainLoaders;
    }
}

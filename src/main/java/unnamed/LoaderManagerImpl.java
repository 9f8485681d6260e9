/*
 * Tracks whether one owner's loaders are started or retained, as flags the host flips through
 * start, stop and retain, and writes them out in dump.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Loader state of one fragment or host: started with it, stopped with it, or retained across a
 * configuration change.
 */
public class LoaderManagerImpl extends LoaderInfo {
    public final String who;
    public FragmentHostCallback<?> host;
    public boolean started;
    public boolean retaining;

    public LoaderManagerImpl(String who, FragmentHostCallback<?> host, boolean started) {
        this.who = who;
        this.host = host;
        this.started = started;
    }

    public void doStart() {
        started = true;
        retaining = false;
    }

    public void start() {
        doStart();
    }

    public void stop() {
        started = false;
    }

    /**
     * Retaining marks the loaders as kept over a configuration change and stops them; the next
     * start clears the mark.
     */
    public void retain() {
        retaining = true;
        started = false;
    }

    /**
     * Writes one line: the prefix, then mWho, mStarted and mRetaining.
     */
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("mWho=");
        writer.print(who);
        writer.print(" mStarted=");
        writer.print(started);
        writer.print(" mRetaining=");
        writer.println(retaining);
    }
}

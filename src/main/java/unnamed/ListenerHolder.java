/*
 * Holds one listener for a GmsClient. trigger reads the listener under the lock and calls
 * notifyListener outside it. It then marks the holder removed and unregisters it, which clears the
 * listener and takes the holder out of the client's listener collection. After a trigger that
 * completes, the listener is null, so a later trigger delivers nothing.
 */
package unnamed;

public abstract class ListenerHolder<TListener>
{
    public GmsClient manager;
    public TListener listener;
    public boolean removed;

    public ListenerHolder(GmsClient manager, TListener listener)
    {
        this.manager = manager;
        this.listener = listener;
        this.removed = false;
    }

    public final void clearListener()
    {
        synchronized (this)
        {
            this.listener = null;
            return;
        }
    }

    public abstract void notifyListener(TListener listener);

    public final void trigger()
    {
        Object listener;
        synchronized (this)
        {
            listener = this.listener;
            if (this.removed)
            {
                // The warning text is built but never logged
                String self = String.valueOf(this);
                StringBuilder message = new StringBuilder(self.length() + 47);
                message.append("Callback proxy ");
                message.append(self);
                message.append(" being reused. This is not safe.");
                message.toString();
            }
        }

        if (listener != null)
            try
            {
                // The callback runs outside the lock, so a slow notifyListener does not block
                // clearListener.
                this.notifyListener((TListener) listener);
            }
            catch (RuntimeException e)
            {
                // The exception propagates, and the holder is then neither marked removed nor
                // unregistered.
                throw e;
            }
        synchronized (this)
        {
            this.removed = true;
        }
        this.unregister();
    }

    public final void unregister()
    {
        this.clearListener();
        // Locks the client's shared collection, because every holder removes itself from that same
        // collection.
        synchronized (GmsClient.getListeners(this.manager))
        {
            GmsClient.getListeners(this.manager).remove(this);
            return;
        }
    }
}

/*
 * A base class for receiving media session changes, with empty handlers for subclasses to
 * override. The constructor picks one bridge by API level: from 21 up it wraps a StubHolder in a
 * SessionBinderWrapper, and below 21 it creates a StubCallback binder stub. Both bridges hold this
 * object only through a WeakReference, so they do not keep it alive. StubCallback turns each
 * incoming binder call into postToHandler with a numeric code and a payload. binderDied reports a
 * remote death as onSessionDestroyed.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient{
    public boolean connected;
    /** What a session is given to report to: the framework callback on API 21 and above, else the binder stub. */
    public SessionBinderWrapper<StubHolder> callbackObj;
    /**
     * Set only below API 21 and null otherwise, the opposite of callbackObj.
     */
    public StubCallback stubCallback;
    public MediaControllerCallback() {
        if (Build.VERSION.SDK_INT >= 21) {
            StubHolder stubHolder = new StubHolder(this);
            callbackObj = new SessionBinderWrapper<>(stubHolder);
        }
        else {
            stubCallback = new StubCallback(this);
        }
    }

    /**
     * Receives the code, the payload and the extras from StubCallback. It is empty here, so a
     * subclass must override it to act on stub events.
     */
    public void postToHandler(int n, Object o, Bundle bundle) {

    }

    @Override
    public void binderDied() {
        this.onSessionDestroyed();
    }

    public void onSessionDestroyed() {

    }

    public void onSessionEvent(String sessionEvent, Bundle extras) {
    }

    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {

    }

    public void onQueueTitleChanged(CharSequence title) {

    }

    public void onExtrasChanged(Bundle extras) {

    }

    public void onAudioInfoChanged(AudioInfoParcel info) {
    }

    public static class StubCallback extends ControllerCallback.Stub {
        public final WeakReference<MediaControllerCallback> callbackRef;

        public StubCallback(MediaControllerCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            // A cleared reference means the callback object has been garbage collected, so the
            // event is dropped.
            MediaControllerCallback mediaController = this.callbackRef.get();
            if (mediaController != null) {
                // Codes used in this stub: 3 metadata, 4 volume info, 5 queue, 6 queue title, 7
                // extras and 8 session destroyed.
                mediaController.postToHandler(5, queue, null);
            }
        }
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaControllerCallback mediaController = this.callbackRef.get();
            if (mediaController != null) {
                mediaController.postToHandler(3, metadata, null);
            }

        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo info) {
            MediaControllerCallback mediaController = this.callbackRef.get();
            AudioInfoParcel audio = null;
            if (mediaController != null) {
                if (info != null) {
                    // The parcelable's fields are copied into an AudioInfoParcel. A null info is
                    // still posted, with a null payload.
                    audio = new AudioInfoParcel(info.volumeType, info.audioStream, info.controlType, info.maxVolume, info.currentVolume);
                }

                mediaController.postToHandler(4, audio , null);
            }

        }

        @Override
        public void onExtrasChanged(Bundle bundle) {
            MediaControllerCallback mediaController = this.callbackRef.get();
            if (mediaController != null) {
                mediaController.postToHandler(7, bundle, null);
            }
        }

        @Override
        public void onQueueTitleChanged(CharSequence charSequence) {
            MediaControllerCallback mediaController = this.callbackRef.get();
            if (mediaController != null) {
                mediaController.postToHandler(6, charSequence, null);
            }
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback mediaController = this.callbackRef.get();
            if (mediaController != null) {
                // Posted as code 8 with no payload, unlike binderDied, which calls
                // onSessionDestroyed directly.
                mediaController.postToHandler(8, null, null);
            }
        }
    }

    /**
     * Keeps only the weak reference and declares no methods of its own.
     */
    static class StubHolder implements BinderCallbackAdapter{
        public final WeakReference<MediaControllerCallback> callbackRef;

        public StubHolder(MediaControllerCallback callback) {
            this.callbackRef = new WeakReference<MediaControllerCallback>(callback);
        }
    }




}

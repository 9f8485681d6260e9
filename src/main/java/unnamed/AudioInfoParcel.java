/*
 * An immutable holder of five ints that are set once by the constructor. The class has no logic of
 * its own.
 */
package unnamed;

/**
 * Volume of a media session's playback, as a controller sees it.
 */
public class AudioInfoParcel {
    public final int volumeType;
    public final int audioStream;
    public final int volumeControl;
    public final int maxVolume;
    public final int currentVolume;

    public AudioInfoParcel(int volumeType, int audioStream, int volumeControl, int maxVolume, int currentVolume) {
        this.volumeType = volumeType;
        this.audioStream = audioStream;
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        // No check ties currentVolume to maxVolume; the constructor stores both values exactly as
        // given.
        this.currentVolume = currentVolume;
    }
}

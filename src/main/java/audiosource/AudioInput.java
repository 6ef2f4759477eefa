package audiosource;

import buffers.BufferProvider;

/**
 * An audio source. state is its ordinal plus one: 1 configured, 2 started, 3 released.
 */
public class AudioInput {
    /**
     * The fields are volatile so the reading thread sees changes without locks.
     */
    public volatile int state = 1;
    public volatile BufferProvider bufferProvider;
    public final AudioReader reader = new AudioReader();
    public final AudioStream stream;
    public volatile double amplitude;
    public volatile boolean reading;

    public AudioInput(AudioStream stream) {
        this.stream = stream;
    }

    public void setBufferProvider(BufferProvider provider) {
        bufferProvider = provider;
    }

    /**
     * This only clears the flag; nothing is closed or released here.
     */
    public void stopReading() {
        reading = false;
    }

    public void setState(int state) {
        this.state = state;
    }
}

package com.yamaha.android.ookdecoder;

/**
 * Stand-in for the sound check-in vendor's OOK decoder (a native library that records the
 * microphone and decodes the triggers carried in sound), which can't be had here. It keeps the
 * settings it is given and records nothing: while "recording", a trigger reaches the listener only
 * through {@link #hear}, as if the microphone had picked it up.
 */
public class OOKDecoder {
    /** What the decoder reports. */
    public interface d_2 {
        void onDecodeResult(b_2 decodeData);

        /** 1: decoding failed, 2: recording failed. */
        void onError(int errorCode);
    }

    /** One decoded trigger. */
    public static final class b_2 {
        public final int speakerId;
        public final int categoryId;
        public final int segment;
        public final String payload;

        public b_2(int speakerId, int categoryId, int segment, String payload) {
            this.speakerId = speakerId;
            this.categoryId = categoryId;
            this.segment = segment;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return "b_2(speakerId=" + speakerId + ", categoryId=" + categoryId + ", segment=" + segment
                    + ", payload=" + payload + ")";
        }
    }

    private static OOKDecoder recording;

    private d_2 listener;
    private boolean useSignalLevel;
    private boolean isRecording;
    private float signalLevel;

    /** A trigger heard by the decoder that is recording now; false when none is. */
    public static synchronized boolean hear(int speakerId, int categoryId, int segment, String payload) {
        OOKDecoder decoder = recording;
        if (decoder == null || decoder.listener == null) {
            return false;
        }
        decoder.signalLevel = 1f;
        decoder.listener.onDecodeResult(new b_2(speakerId, categoryId, segment, payload));
        return true;
    }

    public void useSignalLevel(boolean on) {
        useSignalLevel = on;
    }

    public void setDecoderListener(d_2 listener) {
        this.listener = listener;
    }

    public float getSignalLevel() {
        return useSignalLevel ? signalLevel : 0f;
    }

    public boolean startRecording() {
        synchronized (OOKDecoder.class) {
            recording = this;
        }
        isRecording = true;
        return true;
    }

    public void stopRecording() {
        synchronized (OOKDecoder.class) {
            if (recording == this) {
                recording = null;
            }
        }
        isRecording = false;
        signalLevel = 0f;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setNoiseFreqbins(int index, int[] bins, int size) {
    }

    public void setSignalFreqbins(int index, int[] bins, int size) {
    }

    public void setSignalTrackRange(int index, int trackRange, int trackRange2) {
    }

    public void setFftsize(int fftSize) {
    }

    public void use2ndMic(boolean on) {
    }

    public void setCarrierFreqbins(int f0, int f1, int f2, int f3, int f4, int f5) {
    }

    public void setSegmentsize(int segmentSize) {
    }
}

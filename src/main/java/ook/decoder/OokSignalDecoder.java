/*
 * Adapts an `OOKDecoder` to the `SignalDecoder` contract. The constructor creates the decoder,
 * turns on signal-level use and registers an internal listener. That listener forwards decode
 * results to the detect callback and maps the decoder's numeric error codes onto `ErrorCode`
 * values for the error callback. Recording control and every configuration setter forward directly
 * to the wrapped decoder. Both callbacks can be set at any time, and while either one is null, its
 * events are dropped.
 */
package ook.decoder;

import com.yamaha.android.ookdecoder.OOKDecoder;

import log.Logger;

/**
 * OOKDecoderクラスをラップするデコーダー
 */
public class OokSignalDecoder extends SignalDecoder {
    private OOKDecoder mOokDecoder;
    /**
     * The listener reads the callback fields on each event, so callbacks set after construction
     * still take effect.
     */
    private OOKDecoder.d_2 mDecoderListener = new OOKDecoder.d_2() {

        @Override
        public final void onDecodeResult(OOKDecoder.b_2 decodeData) {
            Logger.d("OnDecoderListener", "onDecodeResult: decodeData" + decodeData);
            if (mDetectCallback != null) {
                // A result is always logged, but it is passed on only while a detect callback is
                // set.
                mDetectCallback.onReceivedTrigger(decodeData.speakerId, decodeData.categoryId, decodeData.segment, decodeData.payload);
            }
        }

        @Override
        public final void onError(int errorCode) {
            // Code 1 maps to a decoding error and code 2 to a recording error. All other codes are
            // ignored.
            switch (errorCode) {
                case 1: {
                    notifyError(ErrorCode.ERROR_DECODING);
                    break;
                }
                case 2: {
                    notifyError(ErrorCode.ERROR_RECORDING);
                }
                default:
                    break;
            }
        }
    };
    private ErrorCallback mErrorCallback;
    private DetectCallback mDetectCallback;


    public OokSignalDecoder() {
        mOokDecoder = new OOKDecoder();
        mOokDecoder.useSignalLevel(true);
        // The listener is registered in the constructor, so results from the first recording
        // onward reach `mDecoderListener`.
        mOokDecoder.setDecoderListener(mDecoderListener);
    }


    /**
     * エラーをコールバックに通知する
     *
     * @param errorCode エラーコード
     */
    private void notifyError(final ErrorCode errorCode) {
        // With no error callback set, errors are silently dropped.
        if (mErrorCallback != null) {
            mErrorCallback.onReceivedError(errorCode);
        }
    }

    @Override
    public float getSignalLevel() {
        return mOokDecoder.getSignalLevel();
    }

    /**
     * デコーダーを開始する
     * 録音開始に失敗したら失敗の旨を通知する
     *
     * @return デコーダーエラーコード
     */
    @Override
    public ErrorCode start() {
        ErrorCode errorCode;
        // A failure is reported twice: once as the return value and once through the error
        // callback. `ERROR_NONE` is only returned, never sent to the callback.
        if (mOokDecoder.startRecording()) {
            errorCode = ErrorCode.ERROR_NONE;
        } else {
            errorCode = ErrorCode.ERROR_RECORD_INIT;
            notifyError(errorCode);
        }
        return errorCode;
    }

    /**
     * デコーダを停止する
     */
    @Override
    public void stop() {
        mOokDecoder.stopRecording();
    }

    /**
     * デコーダーが録音中かどうかを返す
     *
     * @return 録音中ならtrue
     */
    @Override
    public boolean isRecording() {
        return mOokDecoder.isRecording();
    }

    /**
     * This setter and the ones below pass their arguments through unchanged, with no check on
     * index, size or range.
     */
    @Override
    public void setNoiseFreqbins(int index, int[] bins, int size) {
        mOokDecoder.setNoiseFreqbins(index, bins, size);
    }

    @Override
    public void setSignalFreqbins(int index, int[] bins, int size) {
        mOokDecoder.setSignalFreqbins(index, bins, size);
    }

    @Override
    public void setSignalTrackRange(int index, int trackRange, int trackRang2) {
        mOokDecoder.setSignalTrackRange(index, trackRange, trackRang2);
    }

    @Override
    public void setFftSize(int fftSize) {
        mOokDecoder.setFftsize(fftSize);
    }

    @Override
    public void use2ndMic(boolean on) {
        mOokDecoder.use2ndMic(on);
    }

    @Override
    public void setCarrierFreqbins(int freqbins0, int freqbins1, int freqbins2, int freqbins3, int freqbins4, int freqbins5) {
        mOokDecoder.setCarrierFreqbins(freqbins0, freqbins1, freqbins2, freqbins3, freqbins4, freqbins5);
    }

    @Override
    public void setDetectCallback(DetectCallback callback) {
        mDetectCallback = callback;
    }

    @Override
    public void setErrorCallback(ErrorCallback callback) {
        mErrorCallback = callback;
    }

    @Override
    public void setSegmentsize(int segmentsize) {
        mOokDecoder.setSegmentsize(segmentsize);
    }


}

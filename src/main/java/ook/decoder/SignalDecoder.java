package ook.decoder;

/**
 * 信号をデコードする抽象クラス
 */
public abstract class SignalDecoder {

    /**
     * One instance is shared by every caller of getInstance.
     */
    private static SignalDecoder sPfdcDecoder;

    /**
     * Codes that start() returns and ErrorCallback receives.
     */
    public enum ErrorCode {
        ERROR_NONE,             // エラー無し
        ERROR_RECORD_INIT,      // 録音の準備失敗
        ERROR_RECORDING,        // 録音エラー
        ERROR_DECODING          // デコードエラー
    }

    /**
     * Synchronized so concurrent first calls still create only one instance. The instance is
     * always an OokSignalDecoder.
     */
    public static synchronized SignalDecoder getInstance() {
        if (sPfdcDecoder == null) {
            sPfdcDecoder = new OokSignalDecoder();
        }

        return sPfdcDecoder;
    }

    /**
     * 署名電波を認識した時に通知するインターフェース
     */
    public interface DetectCallback {
        /**
         * 署名電波を認識した時のコールバック
         *
         * @param speakerNum スピーカー識別番号
         * @param category   署名のカテゴリ
         * @param segment    分割番号
         * @param payload    ペイロード
         */
        void onReceivedTrigger(int speakerNum, int category, int segment, String payload);
    }

    /**
     * デコーダーが録音エラーなど発生した時に通知するインターフェース
     */
    public interface ErrorCallback {
        /**
         * 録音エラーなどが発生した時のコールバック
         *
         * @param errorCode エラーコード
         */
        void onReceivedError(ErrorCode errorCode);
    }

    /**
     * デコーダー開始メソッド
     *
     * @return エラーコード
     */
    public abstract ErrorCode start();

    /**
     * デコーダー停止メソッド
     */
    public abstract void stop();

    /**
     * 録音中かどうか
     *
     * @return true 録音中
     */
    public abstract boolean isRecording();

    /**
     * ノイズを測定する周波数ビンを設定します
     *
     * @param index インデックス
     * @param bins  周波数ビン
     * @param size  bins の要素数
     */
    public abstract void setNoiseFreqbins(int index, int[] bins, int size);

    /**
     * 信号を判定する周波数ビンを設定します
     *
     * @param index インデックス
     * @param bins  周波数ビン
     * @param size  bins の要素数
     */
    public abstract void setSignalFreqbins(int index, int[] bins, int size);

    /**
     * Sets the tracking range for the signal at index; both range values are passed through
     * unchanged.
     */
    public abstract void setSignalTrackRange(int index, int trackRange, int trackRang2);

    /**
     * FFT サイズを設定する
     *
     * @param fftSize FFT サイズ
     */
    public abstract void setFftSize(int fftSize);

    /**
     * セカンドマイクを使用するかを設定する
     *
     * @param on セカンドマイクを使用するか
     */
    public abstract void use2ndMic(boolean on);

    /**
     * Sets six carrier frequency bins, kept in argument order.
     */
    public abstract void setCarrierFreqbins(int freqbins0, int freqbins1, int freqbins2, int freqbins3, int freqbins4, int freqbins5);

    /**
     * 署名電波を認識した時に通知するインターフェースを設定します
     *
     * @param callback DetectCallback
     */
    public abstract void setDetectCallback(DetectCallback callback);

    /**
     * デコーダーが録音エラーなど発生した時に通知するインターフェースを設定します
     *
     * @param callback ErrorCallback
     */
    public abstract void setErrorCallback(ErrorCallback callback);

    /**
     * セグメントサイズを設定する
     *
     * @param segmentsize セグメントサイズ
     */
    public abstract void setSegmentsize(int segmentsize);


    /**
     *
     * @return signal level
     */
    public abstract float getSignalLevel();


}

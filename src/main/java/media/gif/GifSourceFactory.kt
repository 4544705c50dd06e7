/*
 * Supplies the decoder component, returning a new GifImageDecoder.Decoder on each create call.
 */
package media.gif

import components.DecoderFactory
import imagedecoding.GifImageDecoder

class GifSourceFactory : DecoderFactory {
    override fun create(): GifImageDecoder.Decoder {
        return GifImageDecoder.Decoder()
    }
}

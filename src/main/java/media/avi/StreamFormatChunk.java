/*
 * Wraps one MediaMetadata built by ListChunk.parse and reports chunk id 1718776947, the id parse
 * matches for this chunk.
 */
package media.avi;

import androidx.media3.common.MediaMetadata;

public final class StreamFormatChunk implements Chunk {
  public final MediaMetadata format;

  public StreamFormatChunk(MediaMetadata format) {
    this.format = format;
  }

  @Override
  public final int getChunkId() {
    return 1718776947;
  }
}

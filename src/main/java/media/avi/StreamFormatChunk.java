package media.avi;

import v2.o_2;

/**
 * Wraps the format built by ListChunk.parse for one stream.
 */
public final class StreamFormatChunk implements Chunk {
  public final o_2 format;

  public StreamFormatChunk(o_2 format) {
    this.format = format;
  }

  @Override
  public final int getChunkId() {
    // This must equal the id that ListChunk.parse matches.
    return 1718776947;
  }
}

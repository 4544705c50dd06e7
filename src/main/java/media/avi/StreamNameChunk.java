/*
 * Holds the UTF-8 text that ListChunk.parse reads for chunk id 1852994675.
 */
package media.avi;

public final class StreamNameChunk implements Chunk {
  public final String name;

  public StreamNameChunk(String name) {
    this.name = name;
  }

  @Override
  public final int getChunkId() {
    return 1852994675;
  }
}

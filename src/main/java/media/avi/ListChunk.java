/*
 * Parses the children of a list chunk from a ParsableByteArray into a ListChunk that holds the
 * chunk id and the typed children in read order. Five child ids are recognized, giving
 * MainHeaderChunk, VideoPropertiesChunk, StreamFormatChunk, StreamNameChunk or a nested ListChunk
 * parsed by recursion; other ids are skipped. Stream-format children depend on order: they are
 * decoded as video or audio only after an earlier VideoPropertiesChunk in the same list has set
 * the track type.
 */
package media.avi;

import B6.N_2;
import B6.w_2;
import Bb.l_2;
import java.nio.charset.StandardCharsets;
import androidx.media3.common.MediaMetadata;
import v2.z_2;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;

public final class ListChunk implements Chunk {
  public final int chunkId;
  public final N_2 children;

  public ListChunk(int chunkId, N_2 children) {
    this.chunkId = chunkId;
    this.children = children;
  }

  @Override
  public final int getChunkId() {
    return chunkId;
  }

  public static ListChunk parse(int chunkId, ParsableByteArray data) {
    w_2.a_2 builder = new w_2.a_2<>();
    // Saved so it can be passed back to data.F after each child, restoring the bound that childEnd
    // replaced.
    int limit = data.c;
    // -2 matches neither 1 nor 2, so a stream-format child that comes before any
    // VideoPropertiesChunk in this list is logged and dropped; a nested list starts again at -2.
    int currentTrackType = -2;
    // Each pass reads a child id and a child size with data.i(), and the loop stops once data.a()
    // is 8 or less.
    while (data.a() > 8) {
      int childId = data.i();
      int childSize = data.i();
      // For example, data.b at 100 and a size of 56 give childEnd 156, which data.F receives
      // before the child is parsed.
      int childEnd = data.b + childSize;
      data.F(childEnd);
      Chunk child = null;
      switch (childId) {
        case 1718776947:
          if (currentTrackType == 2) {
            data.H(4);
            int width = data.i();
            int height = data.i();
            data.H(4);
            int compression = data.i();
            String videoMimeType;
            switch (compression) {
              case 808802372:
              case 877677894:
              case 1145656883:
              case 1145656920:
              case 1482049860:
              case 1684633208:
              case 2021026148:
                videoMimeType = "video/mp4v-es";
                break;
              case 826496577:
              case 828601953:
              case 875967048:
                videoMimeType = "video/avc";
                break;
              case 842289229:
                videoMimeType = "video/mp42";
                break;
              case 859066445:
                videoMimeType = "video/mp43";
                break;
              case 1196444237:
              case 1735420525:
                videoMimeType = "video/mjpeg";
                break;
              default:
                videoMimeType = null;
                break;
            }
            // An unmapped compression code is logged and leaves child null, so that track adds no
            // StreamFormatChunk.
            if (videoMimeType == null) {
              l_2.m("Ignoring track with unsupported compression ", compression, "StreamFormatChunk");
              break;
            }
            MediaMetadata.a_2 videoFormat = new MediaMetadata.a_2();
            videoFormat.t = width;
            videoFormat.u = height;
            videoFormat.m = z_2.p(videoMimeType);
            child = new StreamFormatChunk(new MediaMetadata(videoFormat));
            break;
          }
          if (currentTrackType == 1) {
            int formatTag = data.n();
            String audioMimeType;
            switch (formatTag) {
              case 1:
                audioMimeType = "audio/raw";
                break;
              case 85:
                audioMimeType = "audio/mpeg";
                break;
              case 255:
                audioMimeType = "audio/mp4a-latm";
                break;
              case 8192:
                audioMimeType = "audio/ac3";
                break;
              case 8193:
                audioMimeType = "audio/vnd.dts";
                break;
              default:
                audioMimeType = null;
                break;
            }
            if (audioMimeType == null) {
              l_2.m("Ignoring track with unsupported format tag ", formatTag, "StreamFormatChunk");
              break;
            }
            int channelCount = data.n();
            int sampleRate = data.i();
            data.H(6);
            int pcmEncoding = Util.B(data.n());
            int extraDataSize;
            if (data.a() > 0) {
              extraDataSize = data.n();
            } else {
              extraDataSize = 0;
            }
            MediaMetadata.a_2 audioFormat = new MediaMetadata.a_2();
            audioFormat.m = z_2.p(audioMimeType);
            audioFormat.C = channelCount;
            audioFormat.D = sampleRate;
            // The value from Util.B is applied only to audio/raw and only when it is nonzero;
            // extra data is copied only for audio/mp4a-latm with a positive size.
            if (audioMimeType.equals("audio/raw") && pcmEncoding != 0) {
              audioFormat.E = pcmEncoding;
            }
            if (audioMimeType.equals("audio/mp4a-latm") && extraDataSize > 0) {
              byte[] extraData = new byte[extraDataSize];
              data.e(extraData, 0, extraDataSize);
              audioFormat.p = w_2.A(extraData);
            }
            child = new StreamFormatChunk(new MediaMetadata(audioFormat));
            break;
          }
          Log.h("StreamFormatChunk", "Ignoring strf box for unsupported track type: " + Util.F(currentTrackType));
          break;
        case 1751742049:
          {
            int frameDuration = data.i();
            data.H(8);
            int flags = data.i();
            int totalFrames = data.i();
            data.H(4);
            // Read and discarded, like the other data.i() calls whose results are not assigned.
            data.i();
            data.H(12);
            child = new MainHeaderChunk(frameDuration, flags, totalFrames);
            break;
          }
        case 1752331379:
          {
            int streamType = data.i();
            data.H(12);
            data.i();
            int scale = data.i();
            int rate = data.i();
            data.H(4);
            int length = data.i();
            int suggestedBufferSize = data.i();
            data.H(4);
            int sampleSize = data.i();
            child = new VideoPropertiesChunk(streamType, scale, rate, length, suggestedBufferSize, sampleSize);
            break;
          }
        case 1852994675:
          child = new StreamNameChunk(data.s(data.a(), StandardCharsets.UTF_8));
          break;
        case 1414744396:
          // The nested list's own id is read first, then parse recurses over the same data with a
          // fresh track type.
          child = parse(data.i(), data);
          break;
        default:
          break;
      }
      if (child != null) {
        // A child reporting this id is cast to VideoPropertiesChunk, and its track type governs
        // the stream-format children that follow it.
        if (child.getChunkId() == 1752331379) {
          currentTrackType = ((VideoPropertiesChunk) child).getTrackType();
        }
        builder.c(child);
      }
      // data.G receives childEnd and data.F the saved limit for every child, recognized or not,
      // however much the branch consumed.
      data.G(childEnd);
      data.F(limit);
    }
    return new ListChunk(chunkId, builder.f());
  }

  /**
   * Matches by exact runtime class, so a subclass of type is not returned; the first match wins,
   * and null means there is none.
   */
  public final <T extends Chunk> T findChild(Class<T> type) {
    B6.a_2 iterator = children.listIterator(0);
    while (iterator.hasNext()) {
      Chunk child = (Chunk) iterator.next();
      if (child.getClass() == type) {
        return (T) child;
      }
    }
    return null;
  }
}

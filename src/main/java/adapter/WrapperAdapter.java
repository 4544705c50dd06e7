/*
 * Bundles several unrelated helpers behind two untyped fields, and the constructor used decides
 * what those fields hold: a gzip wrapper around another StreamWritable, two parallel lists,
 * lock-guarded lookups into a MonthBuilder, a bit-matrix line scanner, two-way enum map lookups,
 * and emoji handling for an EditText. Each instance method casts filterList and filterListener to
 * the types its matching constructor stored. Calling a method on an instance built by a different
 * constructor therefore fails with ClassCastException. The four MonthBuilder methods all
 * synchronize on the same monitor object, so on one instance their reads never overlap. The two
 * static FloatPoint helpers use no instance state.
 */
package adapter;

import kotlin.jvm.internal.Intrinsics;

import theme.AppTheme;

import app.level.MonthBuilder;

import mapping.KClassMapping;

import emoji.EditTextHelper;
import emoji.EmojiWatcher;
import emoji.KeyListenerWrapper;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.GZIPOutputStream;

import androidx.work.WorkInfo;

import stream.NonClosingOutputStream;

import scan.AuthSession;
import scan.FloatPoint;

import v4.WorkId;

import serialization.StreamWritable;

import matrix.BitMatrix;

import reader.BitMatrixReader;

public final class WrapperAdapter implements StreamWritable {
    /**
     * Primary payload. Depending on the constructor it is a StreamWritable, an ArrayList, a
     * MonthBuilder, a BitMatrix, an EditText, or, for the enum lookups, a Map from enum constants
     * to proto values.
     */
    public final Object filterList;
    /**
     * Companion to filterList. It holds the AppTheme, the parallel ArrayList, the lock monitor,
     * the BitMatrixReader, the EditTextHelper, or the reverse Map used by toEnum.
     */
    public final Object filterListener;

    /**
     * Generic constructor. For toProtoEnum and toEnum, first must be the forward Map and second
     * the reverse Map.
     */
    public WrapperAdapter(Object first, Object second) {
        this.filterList = first;
        this.filterListener = second;
    }

    // Moves the point one unit further away from the given center on both axes.
    public static FloatPoint shiftAwayFromCenter(FloatPoint point, float centerX, float centerY) {
        float x = point.x;
        // A coordinate equal to the center counts as not less, so it moves +1. Example: point
        // (3,5) with center (4,4) becomes (2,6), and (4,4) itself becomes (5,5).
        float shiftedX = x < centerX ? x - 1.0f : x + 1.0f;
        float y = point.y;
        float shiftedY = y < centerY ? y - 1.0f : y + 1.0f;
        return new FloatPoint(shiftedX, shiftedY);
    }

  public WrapperAdapter(StreamWritable delegate, AppTheme appTheme) {
    this.filterList = delegate;
    // Forces an early NullPointerException for a null theme, so construction fails instead of the
    // later write.
    appTheme.getClass();
    this.filterListener = appTheme;
  }

  @Override
  public void writeCompressed(OutputStream stream) throws IOException {
    StreamWritable delegate = (StreamWritable) filterList;
    ((AppTheme) filterListener).getClass();
    // GZIPOutputStream.close() closes the stream it wraps, so it sits on a NonClosingOutputStream
    // wrapper instead of directly on the caller's stream.
    NonClosingOutputStream nonClosingOut = new NonClosingOutputStream(stream);
    OutputStream gzipOut = new GZIPOutputStream(nonClosingOut);
    // The delegate writes into the gzip stream, so everything it emits is compressed on the way
    // through.
    delegate.writeCompressed(gzipOut);
    // To close the final blocks of compressed data need to call close() after, not just flush().
    gzipOut.close();
  }

  /**
   * Two parallel lists: index i of filterList holds an int array and index i of filterListener
   * holds its prefix string.
   */
  public WrapperAdapter() {
    filterList = new ArrayList<>();
    filterListener = new ArrayList<>();
  }

  /**
   * Both lists grow together, one element each, so their lengths and indices stay matched; nulls
   * are stored as given.
   */
  public void addEntry(int[] next, String prefix) {
    ((ArrayList) filterList).add(next);
    ((ArrayList) filterListener).add(prefix);
  }

  public WrapperAdapter(MonthBuilder monthBuilder) {
    this.filterList = monthBuilder;
    // A fresh private object used only as the monitor that the MonthBuilder lookups below
    // synchronize on.
    this.filterListener = new Object();
  }

  public boolean contains(WorkId id) {
    synchronized (filterListener) {
      // entries is read as a LinkedHashMap keyed by WorkId; only key presence is checked, so a key
      // mapped to null still counts as contained.
      return ((LinkedHashMap) ((MonthBuilder) filterList).entries).containsKey(id);
    }
  }

    /**
     * AuthSession is thrown out of the BitMatrixReader construction; the matrix itself is stored
     * first and is what isInside and countLineTransitions read.
     */
    public WrapperAdapter(BitMatrix bitMatrix) throws AuthSession {
        this.filterList = bitMatrix;
        this.filterListener = new BitMatrixReader(bitMatrix);
    }

  public Object toProtoEnum(Enum<?> enumValue) throws GeneralSecurityException {
    // A missing enum and one mapped to null are treated alike and both raise the exception below.
    Object protoEnum = ((Map) filterList).get(enumValue);
    if (protoEnum == null) {
      throw new GeneralSecurityException("Unable to convert proto enum: " + enumValue);
    }
    return protoEnum;
  }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number key listeners are returned unchanged, before the helper is even looked up.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        Object helper = ((EditTextHelper) this.filterListener).helper;
        // Null-checks the helper, so an EditTextHelper without one throws NullPointerException
        // here.
        helper.getClass();
        // Listeners that are already KeyListenerWrapper instances are returned as they are, so
        // repeated calls never stack wrappers.
        if (keyListener instanceof KeyListenerWrapper) {
            return keyListener;
        }
        // A null listener stays null; anything else not handled above gets one KeyListenerWrapper.
        return keyListener == null ? null : keyListener instanceof NumberKeyListener ? keyListener : new KeyListenerWrapper(keyListener);
    }

    /**
     * Accepts x in [0, width) but y only in (0, height). For a 10×10 matrix, (0, 5) is inside
     * while (5, 0) is not.
     */
    public boolean isInside(FloatPoint point) {
        float x = point.x;
        if (x >= 0.0f) {
            BitMatrix bitMatrix = (BitMatrix) this.filterList;
            if (x < bitMatrix.width) {
                float y = point.y;
                if (y > 0.0f && y < bitMatrix.height) {
                    return true;
                }
            }
        }
        return false;
    }

  public Enum<?> toEnum(Object protoEnum) throws GeneralSecurityException {
    // Reverse of toProtoEnum, using the second map; a missing key or a null value raises
    // GeneralSecurityException.
    Enum<?> enumValue = (Enum<?>) ((Map) filterListener).get(protoEnum);
    if (enumValue == null) {
      throw new GeneralSecurityException("Unable to convert object enum: " + protoEnum);
    }
    return enumValue;
  }

    public List getWorkSpecsById(String workSpecId) {
        List findByWorkSpecId;
        // Rejects a null id by throwing before the lock is taken.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (this.filterListener) {
            findByWorkSpecId = ((MonthBuilder) this.filterList).findByWorkSpecId(workSpecId);
        }
        return findByWorkSpecId;
    }

    public WorkInfo getWorkInfoById(WorkId workId) {
        WorkInfo workInfo;
        // Same early null rejection as getWorkSpecsById, before locking.
        Intrinsics.checkNotNullParameter(workId, "id");
        synchronized (this.filterListener) {
            workInfo = ((MonthBuilder) this.filterList).getWorkInfo(workId);
        }
        return workInfo;
    }

    public WrapperAdapter(EditText editText) {
        this.filterList = editText;
        // The helper built here is what wrapKeyListener and setEmojiCompatEnabled later reach
        // through filterListener.
        this.filterListener = new EditTextHelper(editText);
    }

    /**
     * Unlike getWorkInfoById, the id is not null-checked here; it is passed straight to
     * MonthBuilder under the lock.
     */
    public WorkInfo findWorkInfo(WorkId workId) {
        WorkInfo workInfo;
        synchronized (this.filterListener) {
            workInfo = ((MonthBuilder) this.filterList).findWorkInfo(workId);
        }
        return workInfo;
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        EmojiWatcher watcher = ((EditTextHelper) this.filterListener).helper.watcher;
        // Calling with the current state does nothing, so repeated calls are cheap and do not
        // touch EmojiCompat.
        if (watcher.enabled != enabled) {
            // A pending init listener is unregistered from EmojiCompat whenever the state changes,
            // so it no longer fires for this watcher.
            if (watcher.initListener != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                EmojiWatcher.InitListener initListener = watcher.initListener;
                emojiCompat.getClass();
                KClassMapping.requireNonNull(initListener, "initCallback cannot be null");
                ReentrantReadWriteLock initLock = emojiCompat.mInitLock;
                // The removal runs under EmojiCompat's write lock, and the finally block releases
                // that lock even if remove throws.
                initLock.writeLock().lock();
                try {
                    emojiCompat.mInitCallbacks.remove(initListener);
                } finally {
                    initLock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                // When emoji support is turned on, the EditText's existing text is reprocessed
                // with the current load state right away, not only on the next edit.
                EmojiWatcher.processText(watcher.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

  /**
   * Moves from startPoint toward midPoint by 1/(divisor+1) of the gap. Example: start (0,0), mid
   * (6,3), divisor 2 gives (2,1). A divisor of -1 divides by zero in float arithmetic and yields
   * infinite or NaN coordinates rather than an exception.
   */
  public static FloatPoint interpolatePoint(
      FloatPoint startPoint, FloatPoint midPoint, int divisor) {
    return new FloatPoint(
            startPoint.x + (midPoint.x - startPoint.x) / (float) (divisor + 1),
            startPoint.y + (midPoint.y - startPoint.y) / (float) (divisor + 1));
  }

    // Walks the line between the two points (Bresenham) and counts how often the bit value changes.
    public int countLineTransitions(FloatPoint from, FloatPoint to) {
        // Float coordinates are truncated toward zero, so 2.9 and -0.9 become 2 and 0.
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // For steep lines the axes are swapped, so the loop always steps along the longer axis and
        // visits one cell per step.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int transitions = 0;
        int xStep = 1;
        if (steep) {
            int swapX = fromX;
            fromX = fromY;
            fromY = swapX;
            int swapTo = toX;
            toX = toY;
            toY = swapTo;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // The error term starts at -dx/2, so the minor coordinate first steps halfway along each
        // run.
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        // Undo the swap when reading, because the matrix is always indexed as (column, row).
        int startColumn = steep ? fromY : fromX;
        int startRow = steep ? fromX : fromY;
        BitMatrix bitMatrix = (BitMatrix) this.filterList;
        // The first loop pass samples this same start cell, so it never adds a transition.
        boolean lastBit = bitMatrix.get(startColumn, startRow);
        // The loop stops before toX, so the end cell is never sampled. Example: from (0,0) to
        // (4,2), dx is 4, dy is 2 and error starts at -2. The cells read are (0,0), (1,0), (2,1)
        // and (3,1).
        for (; fromX != toX; fromX += xStep) {
            boolean bit = bitMatrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
            if (bit != lastBit) {
                transitions++;
                lastBit = bit;
            }
            error += dy;
            if (error > 0) {
                // Reaching the target row while the error still asks for another minor step ends
                // the walk early with the count so far.
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= dx;
            }
        }
        return transitions;
    }
}

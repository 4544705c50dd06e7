/*
 * Keeps a t7.g_2 source, a buffer starting as the shared empty array and 32 counts, and offers a
 * static search that splits a histogram between its tallest bin and a second distant peak.
 */
package app.scan;

public final class PeakLocator {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public final t7.g_2 source;
    public byte[] buffer;
    public z7.b_2 sink;
    public final int[] counts;

    public PeakLocator(t7.g_2 source) {
        this.source = source;
        this.buffer = EMPTY_BYTES;
        this.counts = new int[32];
    }

    // Returns the valley between the two highest histogram peaks, multiplied by 8.
    public static int findPeakShift(int[] values) {
        int maxValue = 0;
        int maxIndex = 0;
        int maxSeen = 0;
        for (int i = 0; i < values.length; i++) {
            int value = values[i];
            if (value > maxValue) {
                maxValue = value;
                maxIndex = i;
            }
            if (value > maxSeen) {
                maxSeen = value;
            }
        }

        // The second peak maximizes value times squared distance from the tallest bin, so a lower
        // bin far away can beat a taller neighbour.
        int bestWeightedIndex = 0;
        int bestWeightedValue = 0;
        for (int i = 0; i < values.length; i++) {
            int distance = i - maxIndex;
            int weighted = values[i] * distance * distance;
            if (weighted > bestWeightedValue) {
                bestWeightedValue = weighted;
                bestWeightedIndex = i;
            }
        }

        int start = Math.min(maxIndex, bestWeightedIndex);
        int end = Math.max(maxIndex, bestWeightedIndex);
        // With 32 bins the two peaks must be more than 2 bins apart; otherwise t7.i_2.i is thrown.
        if (end - start <= values.length / 16) {
            throw rethrow(t7.i_2.i);
        }

        int split = end - 1;
        maxValue = -1;
        for (int i = end - 1; i > start; i--) {
            int leftDistance = i - start;
            int rightDistance = end - i;
            int leftWeight = maxSeen - values[i];
            // Deep bins about two thirds of the way from start to end score highest; with 10 at
            // bin 1, 8 at bin 6 and zeros elsewhere, bin 4 scores 10*9*2=180, beating 160 and 120,
            // so 4<<3=32 is returned.
            int score = leftWeight * leftDistance * leftDistance * rightDistance;
            if (score > maxValue) {
                maxValue = score;
                split = i;
            }
        }
        return split << 3;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged; declaring a
        // RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * A media3 extractor that recognises HEIF images by peeking at their header. It hands all reading,
 * seeking and output setup to a SingleSampleExtractor configured for image/heif. sniff only peeks,
 * so it does not consume input, and it reuses the 4-byte scratch buffer for both checks.
 */
package app.media.heif;

import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.common.util.ParsableByteArray;

public final class HeifExtractor implements Extractor {
    public final SingleSampleExtractor delegate;
    public final ParsableByteArray scratch;

    public HeifExtractor() {
        this.scratch = new ParsableByteArray(4);
        this.delegate = new SingleSampleExtractor("image/heif", -1, -1);
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(final ExtractorInput extractorInput, final PositionHolder positionHolder) {
        return this.delegate.read(extractorInput, positionHolder);
    }

    @Override
    public final boolean sniff(final ExtractorInput extractorInput) {
        final DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput)extractorInput;
        // Skips the 4-byte box size so that the next peek lands on the box type.
        defaultExtractorInput.advancePeekPosition(4, false);
        final ParsableByteArray scratch = this.scratch;
        // reset rewinds the read position to 0 before each peek fills data; without it, readInt
        // would read past the 4 bytes.
        scratch.reset(4);
        defaultExtractorInput.peekFully(scratch.data, 0, 4, false);
        boolean isHeif = false;
        // 'ftyp' box followed by the 'heic' brand
        if (scratch.readInt() != 1718909296) {
            return false;
        }
        scratch.reset(4);
        defaultExtractorInput.peekFully(scratch.data, 0, 4, false);
        // Peeks continue from where the previous one ended, so this one reads bytes 8 to 11 of the
        // input.
        if (scratch.readInt() == 1751476579) {
            isHeif = true;
        }
        return isHeif;
    }

    @Override
    public final void seek(final long n, final long n2) {
        this.delegate.seek(n, n2);
    }

    @Override
    public final void init(final ExtractorOutput extractorOutput) {
        this.delegate.init(extractorOutput);
    }
}

/*
 * Reads MP3 frames one at a time with JLayer's Bitstream and Decoder and reduces each group of
 * sample frames to its largest absolute sample across channels. Once the stream ends, it divides
 * every collected peak by the largest one.
 */
package app.audio;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.DecoderException;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * The waveform the timeline draws: one peak for every 1024 samples of the audio, from 0 to 1
 * (the loudest peak of the file is 1).
 */
public final class WaveformData {
    public static final Companion Companion = new Companion();
    private static final int SAMPLES_PER_PEAK = 1024;

    private final float[] peaks;

    private WaveformData(float[] peaks) {
        this.peaks = peaks;
    }

    public final float[] getPeaks() {
        return peaks;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Decodes the MP3 file at path (the audio that FFmpeg extracted) into peaks. */
        public final WaveformData extract(String path) throws IOException {
            List<Float> values = new ArrayList<>();
            float loudest = 0;
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                Bitstream bitstream = new Bitstream(in);
                Decoder decoder = new Decoder();
                int count = 0;
                int peak = 0;
                Header header;
                // readFrame returns null at the end of the stream, and closeFrame has to follow
                // each decoded frame before the next read.
                while ((header = bitstream.readFrame()) != null) {
                    SampleBuffer buffer = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                    short[] samples = buffer.getBuffer();
                    int channels = buffer.getChannelCount();
                    // i advances one sample frame, covering all channels, at a time, and a
                    // trailing partial frame is skipped. count and peak carry over between MP3
                    // frames, so one group can span two of them.
                    for (int i = 0; i + channels <= buffer.getBufferLength(); i += channels) {
                        for (int c = 0; c < channels; c++) {
                            // Math.abs on a short works in int, so -32768 becomes 32768 and does
                            // not overflow.
                            peak = Math.max(peak, Math.abs(samples[i + c]));
                        }
                        // An unfinished last group is dropped, so 2500 sample frames yield 2
                        // peaks.
                        if (++count == SAMPLES_PER_PEAK) {
                            values.add((float) peak);
                            loudest = Math.max(loudest, peak);
                            count = 0;
                            peak = 0;
                        }
                    }
                    bitstream.closeFrame();
                }
            } catch (BitstreamException | DecoderException e) {
                // Decoder failures reach callers as the same IOException as file errors.
                throw new IOException(e);
            }
            float[] peaks = new float[values.size()];
            for (int i = 0; i < peaks.length; i++) {
                // For example, raw peaks 8000 and 16000 become 0.5 and 1; silent audio, where
                // loudest is 0, gives zeros instead of a division by zero.
                peaks[i] = loudest > 0 ? values.get(i) / loudest : 0;
            }
            return new WaveformData(peaks);
        }
    }
}

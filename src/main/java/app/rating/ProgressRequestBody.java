/*
 * Upload body that counts bytes as they are written and reports the running total to a listener.
 * writeTo wraps the destination in CountingOutputStream and passes it on, so every write made
 * through that stream triggers a progress callback.
 */
package app.rating;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import o.a.a.b.b.j_2;

/**
 * Request body that reports the number of bytes written
 * while it is being uploaded.
 */
public class ProgressRequestBody extends j_2 {

    public interface ProgressListener {
        void onProgress(long progress);
    }

    /**
     * Passes each write through to the wrapped stream, then adds its size to byteCount and reports
     * the new total.
     */
    public static class CountingOutputStream extends FilterOutputStream {
        public final ProgressListener listener;

        public long byteCount;

        public CountingOutputStream(OutputStream out, ProgressListener listener) {
            super(out);
            this.listener = listener;
            byteCount = 0;
        }

        @Override
        public void write(final int intByte) throws IOException {
            out.write(intByte);
            byteCount += 1;
            // The listener is called on every write, so it must be non-null. Each call receives
            // the cumulative count, not the size of this write.
            listener.onProgress(byteCount);
        }

        @Override
        public void write(final byte[] buffer, final int offset, final int length) throws IOException {
            out.write(buffer, offset, length);
            // Bulk writes count the whole length at once. For example, writes of 4096 and then
            // 1000 bytes report 4096 and then 5096.
            byteCount += length;
            listener.onProgress(byteCount);
        }
    }

    public final ProgressListener listener;

    public ProgressRequestBody(ProgressListener listener) {
        this.listener = listener;
    }

    public void writeTo(OutputStream out) {
        CountingOutputStream countingOutputStream = new CountingOutputStream(out, listener);
        // The counting wrapper is the stream handed on here, so bytes written through it update
        // the listener.
        this.a().b.a(countingOutputStream, true);
    }
}

package app.config;

import ci.i_2;

import okio.Source;
import okio.Buffer;
import okio.BufferedSource;
import jm.k_2;

public final class ProgressSource extends k_2 {
    public long bytesRead;
    public final Source listener;
    public final ProgressResponseBody owner;

    @Override
    public final long k(Buffer sink, long byteCount) {
        i_2.g(sink, "sink");
        long delta = super.k(sink, byteCount);
        this.bytesRead += delta != -1 ? delta : 0;
        // Progress is bytesRead divided by the content length, times 100, truncated; 512 of 2048
        // bytes reports 25. End of stream (-1) reports 100 and then calls onComplete.
        // An unknown or zero content length reports 0 until end of stream.
        long total = this.owner.delegate.contentLength();
        this.owner.listener.onProgress((int) (delta == -1 ? 100 : total <= 0 ? 0 : (((float) this.bytesRead) / ((float) total)) * 100));
        if (delta == -1) {
            this.owner.listener.onComplete();
        }
        return delta;
    }

    public ProgressSource(ProgressResponseBody owner, BufferedSource source) {
        super(source);
        this.owner = owner;
        this.listener = source;
    }
}

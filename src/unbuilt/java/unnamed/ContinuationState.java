/*
 * Holds the suspended state of a SafeFileWriter write call, the two streams and the result, so the
 * write can pick up where it stopped when resumed.
 */
package unnamed;

import java.io.FileOutputStream;

public final class ContinuationState extends ContinuationBase {
    public FileOutputStream backupStream;
    public FileOutputStream primaryStream;
    public Object result;
    public int label;
    public final SafeFileWriter writer;

    public ContinuationState(SafeFileWriter writer, ContinuationBase continuation) {
        super(continuation);
        this.writer = writer;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering write with this state object; write
        // receives null as its first argument here.
        this.label |= 0x80000000;
        return this.writer.write(null, this);
    }
}

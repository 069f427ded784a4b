/*
 * Records microphone audio into a shared capture buffer until stopped or full, publishes progress,
 * then hands the audio to a transcriber. invoke builds a fresh copy through create, which carries
 * the constructor values and stores the scope, and runs invokeSuspend on that copy. The read loop
 * appends PCM bytes under recorder.lock, publishes a CaptureState with elapsed time and level
 * after each read, and ends when recorder.active turns false or the buffer reaches its cap. The
 * AudioRecord is stopped and released on every path; failures reset the published state and go to
 * the callback.
 */
package unnamed;

import android.media.AudioRecord;

public final class AudioRecordingCoroutine extends SuspendLambda implements SuspendFunction2 {

    public Object scope;

    public final int bufferSize;
    public final CaptureBuffer recorder;
    public final RecordingCallback callback;
    public final Transcriber transcriber;

    public AudioRecordingCoroutine(int bufferSize, CaptureBuffer recorder, RecordingCallback callback, Transcriber transcriber, Continuation continuation) {
        super(2, continuation);
        this.bufferSize = bufferSize;
        this.recorder = recorder;
        this.callback = callback;
        this.transcriber = transcriber;
    }

    @Override
    public final Object invoke(Object o, Object c) {
        final CoroutineScope scope = (CoroutineScope) o;

        return ((AudioRecordingCoroutine) this.create((Continuation) c, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        RecordingCallback callback = this.callback;
        Transcriber transcriber = this.transcriber;

        final AudioRecordingCoroutine audioRecordingCoroutine = new AudioRecordingCoroutine(this.bufferSize, this.recorder, callback, transcriber, completion);
        audioRecordingCoroutine.scope = value;

        return audioRecordingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        CoroutineScope coroutinecope = (CoroutineScope) this.scope;

        ResultChecks.throwOnFailure(value);

        AudioRecord recordInstance = null;
        boolean isRecording = false;

        try {

            int sampleRate = 16000;
            // The internal buffer is bufferSize doubled with a floor of 4096 bytes; bufferSize
            // 1280 gives 2560, so 4096 is used.
            recordInstance = new AudioRecord(
                    1,
                    sampleRate,
                    16,
                    2,
                    Math.max(this.bufferSize << 1, 4096)
            );

            // State 1 is the initialized state; any other state clears recorder.active, resets the
            // published state and reports an error without reading.
            if (recordInstance.getState() == 1) {
                recordInstance.startRecording();

                // Reads come in 1600-byte chunks, which is 800 samples or 50 ms at the 32000 bytes
                // per second used for the duration below.
                final byte[] buffer = new byte[1600];

                while (this.recorder.active.get()) {
                    final int len = recordInstance.read(buffer, 0, buffer.length);
                    // Reads of zero bytes or a negative error code are skipped, and the loop
                    // checks active again.
                    if (len <= 0) {
                        continue;
                    }

                    int totalBytes;
                    synchronized (this.recorder.lock) {
                        totalBytes = this.recorder.buffer.size();

                        // Writes stop at a cap of 992000 bytes, 31 seconds at 32000 bytes per
                        // second; with 991000 bytes stored, a 1600-byte read keeps only 1000.
                        int spaceLeft = 992000 - totalBytes;
                        int writeLen = len <= spaceLeft ? len : spaceLeft;
                        if (writeLen > 0) {
                            this.recorder.buffer.write(buffer, 0, writeLen);
                        }

                        totalBytes = this.recorder.buffer.size();
                    }

                    // RMS level of the 16-bit little-endian PCM samples just read
                    float normalizedAmplitude = 0.0F;
                    int sampleCount = len / 2;
                    if (sampleCount > 0) {
                        double sumSquares = 0.0;

                        // Each sample joins the sign-extended high byte with the low byte, so
                        // bytes 0x00, 0xFF give -256; squares fit in an int because the magnitude
                        // is at most 32768.
                        for (int i = 0; i + 1 < len; i += 2) {
                            int low = buffer[i] & 0xFF;
                            int high = buffer[i + 1] << 8;
                            int sample = high | low;
                            sumSquares += (double) (sample * sample);
                        }

                        float rms = (float) Math.sqrt(sumSquares / (double) sampleCount);
                        // An RMS of 8000 maps to 1.0 and 4000 to 0.5; louder input is clamped to
                        // 1.0 below.
                        normalizedAmplitude = rms / 8000.0F;
                    }

                    float amp = MathUtil.clamp(normalizedAmplitude, 0.0F, 1.0F);
                    // Duration in milliseconds assumes 32000 bytes per second: 64000 stored bytes
                    // report 2000 ms.
                    long duration = (long) totalBytes * 1000L / 32000L;

                    this.recorder.state.updateState(
                            null,
                            new CaptureState(true, duration, amp)
                    );

                    // isRecording is set only here, when the cap ends the loop, so this is the one
                    // path that leads to transcription below.
                    if (totalBytes >= 992000) {
                        this.recorder.active.set(false);
                        isRecording = true;
                        break;
                    }
                }
            } else {
                this.recorder.active.set(false);
                this.recorder.state.updateState(
                        null,
                        new CaptureState()
                );
                this.callback.onError("无法初始化麦克风");
            }
        } catch (Exception e) {
            this.recorder.active.set(false);
            this.recorder.state.updateState(
                    null,
                    new CaptureState()
            );
            RecordingCallback cb = this.callback;
            String msg = e.getMessage();
            if (msg == null) {
                msg = "录音失败";
            }
            cb.onError(msg);
        } finally {
            // stop and release are guarded separately, so a failure in stop still lets release run
            // and neither replaces the outcome of the try block.
            if (recordInstance != null) {
                try {
                    recordInstance.stop();
                } catch (Throwable ignored) {
                }
            }
            if (recordInstance != null) {
                try {
                    recordInstance.release();
                } catch (Throwable ignored) {
                }
            }
        }

        //-------- 读取完成后转写 --------//
        if (isRecording) {
            byte[] audioData;
            // The bytes are copied under the same lock the writer holds, before the published
            // state is reset.
            synchronized (this.recorder.lock) {
                audioData = this.recorder.buffer.toByteArray();
            }
            this.recorder.state.updateState(
                    null,
                    new CaptureState()
            );
            if (audioData.length >= 3200) { // 至少 0.1s
                this.transcriber.transcribe(audioData);
            }
        }

        return Unit.INSTANCE;
    }
}

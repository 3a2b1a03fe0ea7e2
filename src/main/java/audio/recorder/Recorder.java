/*
 * The lifecycle both recorders implement: start, pause, stop, then release.
 */
package audio.recorder;

public interface Recorder {
    void release();

    void pause();

    boolean start();

    void stop();
}

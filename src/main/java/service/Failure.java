/*
 * Event that reports an error together with an integer code.
 */
package service;

public final class Failure extends UiEvent {
    public final Throwable error;
    public final int code;

    public Failure(int code, Throwable error) {
        this.error = error;
        this.code = code;
    }
}

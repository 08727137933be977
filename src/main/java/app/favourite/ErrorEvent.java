/*
 * A favourites event that carries a Throwable in its single public field.
 */
package app.favourite;

public final class ErrorEvent extends FavouritesEvent {

    public final Throwable error;

    public ErrorEvent(Throwable error) {
        super();
        this.error = error;
    }
}

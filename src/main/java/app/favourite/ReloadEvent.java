/*
 * A single shared, data-free favourites event, exposed as INSTANCE.
 */
package app.favourite;

public final class ReloadEvent extends FavouritesEvent {

    public static final ReloadEvent INSTANCE = new ReloadEvent();

}

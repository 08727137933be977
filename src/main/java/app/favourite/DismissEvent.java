/*
 * A single shared, data-free favourites event that FavouritesMenuAction sends through the view
 * model from its default case.
 */
package app.favourite;

public final class DismissEvent extends FavouritesEvent {

    public static final DismissEvent INSTANCE = new DismissEvent();

}

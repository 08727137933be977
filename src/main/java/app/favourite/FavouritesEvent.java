/*
 * The abstract base of the favourites events, letting them travel through the app's Event channel.
 */
package app.favourite;

import app.events.Event;

public abstract class FavouritesEvent implements Event {
}

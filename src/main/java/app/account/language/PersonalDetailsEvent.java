/*
 * Common base for the personal-details events Empty, Failure, Flag and Pair.
 */
package app.account.language;

import app.events.Event;

public abstract class PersonalDetailsEvent implements Event {}

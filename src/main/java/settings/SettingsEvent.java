package settings;

import app.events.Event;

/**
 * What the settings screen's view model and rows ask the screen to do; TaggedObserver case 15
 * acts on each.
 */
public abstract class SettingsEvent implements Event {}

package companies;

import app.events.Event;

/**
 * What the companies screen acts on (SettingsCompanyFragment.postNext).
 */
public abstract class CompaniesEvent implements Event {}

package companydetails;

import app.events.Event;

/**
 * What the company details screen acts on (TaggedObserver case 16).
 */
public abstract class CompanyDetailsEvent implements Event {}

package app.companies;

import companies.CompaniesEvent;

/**
 * The header image of the companies screen (slot 2, the place of the back image on every settings
 * screen) was tapped.
 */
public final class AddCompanyAction extends CompaniesEvent {

    public static final AddCompanyAction INSTANCE = new AddCompanyAction();
}

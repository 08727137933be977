package companies;

import nz.co.jalrabex.coffeeandco.data.models.api.Company;

/**
 * A company row was tapped: open that company's details.
 */
public final class CompanySelectedEvent extends CompaniesEvent {

    public final Company company;

    public CompanySelectedEvent(Company company) {
        this.company = company;
    }
}

package companydetails;

/**
 * Leave the company details: the back image was tapped, or the company was removed.
 */
public final class CompanyDetailsBackEvent extends CompanyDetailsEvent {

    public static final CompanyDetailsBackEvent INSTANCE = new CompanyDetailsBackEvent();
}

package companydetails;

/**
 * Removing the company failed: show settings_companydetails_delete_error.
 */
public final class CompanyDetailsErrorEvent extends CompanyDetailsEvent {}

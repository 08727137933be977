/*
 * Lists three update status values: an error, an informational notice, and OK.
 */
package app.model;

public enum AppUpdateStatus {
  ERROR_APP_UPDATE, INFO_APP_UPDATE, OK
}

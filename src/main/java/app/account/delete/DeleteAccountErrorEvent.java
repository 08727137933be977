package app.account.delete;

/**
 * The deletion request failed: show settings_personal_delete_error.
 */
public final class DeleteAccountErrorEvent extends DeleteAccountEvent {}

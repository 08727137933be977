/*
 * Lists six wallet problem kinds, carried by WalletProblemException.
 */
package app.model;

public enum WalletProblem {

  INVALID_QUERY,
  WALLET_RETRIEVAL_ERROR,
  NAYAX_CARD_RETRIEVAL_ERROR,
  NON_MATCHING_TENANT_CONSUMER,
  WALLET_BALANCE_LESS_THAN_MINIMUM,
  NEGATIVE_TARGET_AVAILABLE_FUNDS
}

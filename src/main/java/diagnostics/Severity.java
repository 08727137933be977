/*
 * Three severity levels, ordered WARNING, ERROR, HIDDEN by ordinal.
 */
package diagnostics;

public enum Severity { WARNING, ERROR, HIDDEN }

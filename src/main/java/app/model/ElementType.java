/*
 * Lists three element kinds: BUTTON, TITLE, and NONE.
 */
package app.model;

public enum ElementType { BUTTON, TITLE, NONE }

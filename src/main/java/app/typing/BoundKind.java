/*
 * Three kinds of type bound, returned by TypeContext.getBoundKind for an event.
 */
package app.typing;

public enum BoundKind {
   FOR_SUBTYPING,
   FOR_INCORPORATION,
   FROM_EXPRESSION;
}

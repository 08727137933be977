/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package app.model;

public abstract class EnumOrdinalMaps {
}

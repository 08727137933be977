/*
 * Shared reusable values: an empty Element array and one NullMarker instance.
 */
package constants;

import elements.Element;

import markers.NullMarker;

public abstract class Constants {

    public static final Element[] EMPTY_ARRAY = new Element[0];

    public static final NullMarker NULL_VALUE = new NullMarker("NULL", 2);
}

package app.model;

import android.os.Parcelable;

/**
 * Base class for Parcelable model classes.
 */
public abstract class ParcelableModel implements Parcelable {
}

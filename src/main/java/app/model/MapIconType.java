/*
 * Links each map icon type to an Android drawable resource id from the generated R class, returned
 * by getIconRes.
 */
package app.model;

import com.cafeplusco.hu.R;

public enum MapIconType {

  Hospitality (R.drawable.icon_map_hospitality),
  Company (R.drawable.icon_map_company);

  private final int iconRes;

  public final int getIconRes() {
    return iconRes;
  }

  MapIconType(int iconRes) {
    this.iconRes = iconRes;
  }
}

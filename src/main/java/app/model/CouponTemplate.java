/*
 * Ties each coupon template constant to a fixed raw string set in its constructor and read back
 * through getRawString.
 */
package app.model;

public enum CouponTemplate {

  VoucherMain2x ("$coupon_title_mobile_r$"),
  VoucherGallery2x ("$coupon_gallery_mobile_r$"),
  Slideshow2x ("$slideshow_mobile_r$");

  CouponTemplate(String rawString) {
    this.rawString = rawString;
  }

  /**
   * Assigned once per constant and never changed afterwards.
   */
  private final String rawString;
  public final String getRawString() { return rawString; }
}

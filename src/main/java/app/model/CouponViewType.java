/*
 * Lists four coupon view types; names are mixed case, so valueOf needs exact spellings.
 */
package app.model;

public enum CouponViewType { VoucherMain, VoucherGallery, SlideshowGallery, Other }

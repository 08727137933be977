package app.zenmero;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Follows the nearby-machines bottom sheet: its toggle arrow turns with the sheet, pointing up when
 * collapsed and down when expanded.
 */
public final class FragmentHolder extends BottomSheetBehavior.BottomSheetCallback {

    public final ZenmeRoFragment fragment;

    /**
     * Holds a strong reference, so whatever keeps this holder also keeps the fragment.
     */
    public FragmentHolder(ZenmeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        fragment.binding.iconImage.setRotation(180.0f * Math.max(0.0f, slideOffset));
    }
}

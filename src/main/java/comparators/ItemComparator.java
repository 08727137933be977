package comparators;

import java.util.Comparator;

import nz.co.jalrabex.coffeeandco.data.models.api.Media;

/**
 * Orders slideshow media (kind 20, the ZenmeRo tab's header) by the number at the end of their
 * layout name, "slideshow_gallery_1" before "slideshow_gallery_2".
 */
public final class ItemComparator implements Comparator<Object> {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((Media) a).getGalleryIndex(), ((Media) b).getGalleryIndex());
    }
}

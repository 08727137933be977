package app.sorting

import nz.co.jalrabex.coffeeandco.data.models.api.Media

/** Orders gallery media by the number their layout ends with ("voucher_gallery_2" before "_3"). */
class MediaComparator(private val kind: Int) : Comparator<Media> {

    override fun compare(first: Media, second: Media): Int = first.galleryIndex.compareTo(second.galleryIndex)
}

package app.header

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.media.MediaRepository
import nz.co.jalrabex.coffeeandco.data.models.api.Media

/**
 * The ZenmeRo tab's header slideshow: one HeaderPageFragment per media. A tap on a page goes to
 * onMediaClick (through MediaRepository.listener, which the pages reach).
 */
class HeaderPagerAdapter(
    fragmentManager: FragmentManager,
    private val media: List<Media>,
    onMediaClick: (Media) -> Unit
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    init {
        MediaRepository.listener = onMediaClick
    }

    override fun getCount(): Int = media.size

    override fun getItem(position: Int): Fragment = HeaderPageFragment.newInstance(media[position])
}

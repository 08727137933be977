package app.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.CardBaseBinding
import app.model.CouponTemplate
import app.ui.ClickDispatcher
import com.cafeplusco.hu.R
import messages.ImageLoader
import nz.co.jalrabex.coffeeandco.data.models.api.Media
import settings.AppSettings

/**
 * One page of the ZenmeRo tab's header slideshow (fragment_page_zenmero_slideshow): the media's
 * picture and its text in the app's language; a tap on the page or its button goes to
 * ClickDispatcher case 16.
 */
class HeaderPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CardBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_page_zenmero_slideshow, container, false)
        val media = requireArguments().getParcelable<Media>(KEY_MEDIA)!!
        ImageLoader.load(binding.imageView, media.imageUrl(CouponTemplate.Slideshow2x))
        binding.titleView.text = textFor(media, AppSettings.getInstance().locale.language)
        val click = ClickDispatcher(media, 16)
        binding.root.setOnClickListener(click)
        binding.buttonLayout.setOnClickListener(click)
        return binding.root
    }

    companion object {
        const val KEY_MEDIA = "_KEY_MEDIA"

        fun newInstance(media: Media) = HeaderPageFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_MEDIA, media) }
        }

        /** The text for langKey, else the first one there is. */
        fun textFor(media: Media, langKey: String): String? {
            val texts = media.text ?: return null
            return texts.entries.firstOrNull { it.key.equals(langKey, ignoreCase = true) }?.value
                ?: texts.values.firstOrNull()
        }
    }
}

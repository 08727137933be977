/*
 * Pages through the voucher gallery's images. Each position gets a new ImagePageFragment whose
 * arguments carry that position's Uri under KEY_IMAGE. The page reads it back in onCreateView and
 * hands it to ImageLoader along with its image view. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the page on screen is resumed.
 */
package app.gallery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.databinding.ImageBindingBase
import com.cafeplusco.hu.R
import messages.ImageLoader

/** The voucher gallery's pages: one image each, in the order given. */
class ImagePagerAdapter(fragmentManager: FragmentManager, private val images: List<Uri>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = images.size

    /**
     * The Uri goes in the arguments rather than a constructor because the fragment manager
     * restores arguments when it recreates the page.
     */
    override fun getItem(position: Int): Fragment = ImagePageFragment().apply {
        arguments = Bundle().apply { putParcelable(ImagePageFragment.KEY_IMAGE, images[position]) }
    }
}

/** One gallery page (layout fragment_voucher_slideshow): the image at the page's address. */
class ImagePageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ImageBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_slideshow, container, false)
        ImageLoader.load(binding.mIcon, arguments?.getParcelable(KEY_IMAGE))
        return binding.root
    }

    companion object {
        const val KEY_IMAGE = "_KEY_IMAGE"
    }
}

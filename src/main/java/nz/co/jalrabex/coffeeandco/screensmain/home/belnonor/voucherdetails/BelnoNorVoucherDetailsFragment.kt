/*
 * Shows a voucher's details. The view model is built with the voucher and booked voucher read from
 * the arguments, and the layout is bound to it. Its event channel, voucher and sparkle event are
 * observed for the view's lifetime through handler objects. The companion renderQrCode turns a
 * string into a QR bitmap, taking the light colour from the fragment's resources.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.belnonor.details.BelnoNorEvent
import app.belnonor.details.BelnoNorVoucherDetailsFunction
import app.belnonor.details.VoucherDetailsViewModel
import barcode.QrWriter
import app.events.LoaderFragment
import app.events.TaggedObserver
import com.cafeplusco.hu.R
import com.google.zxing.EncodeHintType
import app.databinding.FragmentVoucherDetailsBinding
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BelnoNorVoucherDetailsFragment : LoaderFragment<BelnoNorEvent, VoucherDetailsViewModel>() {

    lateinit var binding: FragmentVoucherDetailsBinding

    /**
     * The view model is built lazily on first access. Either parcelable is passed as null when the
     * arguments or its key are absent.
     */
    override val viewModel: VoucherDetailsViewModel by viewModel {
        parametersOf(
            arguments?.getParcelable<VoucherModel.Voucher>("_KEY_VOUCHER"),
            arguments?.getParcelable<VoucherModel.BookedVoucher>("_KEY_BOOKED_VOUCHER")
        )
    }

    companion object {
        // Renders the encoded value as black modules on the search bar grey background
        @JvmStatic
        fun renderQrCode(
            frag: BelnoNorVoucherDetailsFragment,
            qrCodeValue: String,
            format: Int,
            width: Int,
            height: Int
        ): Bitmap {
            var codeWriter = QrWriter()
            // The character-set hint asks the encoder to encode the string's text as UTF-8.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            val bitMatrix =
                codeWriter.encode(qrCodeValue, format, width, height, hints)
            // Each pixel reads bitMatrix at the same x and y, so the matrix must cover width by
            // height. A 300 by 300 code means 90,000 setPixel calls.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            // frag must be attached, since its resources are read here.
            val color = frag.resources.getColor(R.color.searchbar_grey)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else color)
                }
            }
            return bitmap
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This changes the host activity's window background, not only this fragment's view.
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_darktolight)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_details, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.eventChannel.observe(viewLifecycleOwner, TaggedObserver(this, 5))

        val voucherHandler = BelnoNorVoucherDetailsFunction(this, 0)
        viewModel.voucher.observe(
            viewLifecycleOwner,
            Observer(voucherHandler)
        )
        val sparkleHandler = BelnoNorVoucherDetailsFunction(this, 1)
        viewModel.sparkleEvent.observe(
            viewLifecycleOwner,
            Observer(sparkleHandler)
        )
        return binding.root

    }
}

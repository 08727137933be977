/*
 * Runs the QR scanning screen for the wallet given as an argument. onCreateView binds the view
 * model and observes its events. It starts scanning at once if camera permission is held;
 * otherwise it asks for permission, and onRequestPermissionsResult starts scanning once permission
 * is granted. startScanning hands CameraAction to the UI thread. The surface callback and barcode
 * processor are built with the fragment and exposed as fields. onStart loads the wallet when none
 * is present, and the balance header observes from onViewCreated until onDestroyView.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.remote.api.NavArgsFactory
import com.cafeplusco.hu.R
import app.events.LoaderFragment
import app.events.TaggedObserver
import com.google.android.gms.vision.CameraSource as CameraPermission
import app.databinding.BalanceHeaderBinding
import kotlinx.coroutines.launch
import logging.Analytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.zenmero.qr.BarcodeProcessor
import app.zenmero.qr.CameraAction
import app.zenmero.qr.CameraSurfaceCallback
import app.zenmero.qr.QrScanViewModel
import app.zenmero.qr.UiEvent
import app.zenmero.qr.WalletFetchCoroutine
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import com.google.android.gms.vision.barcode.BarcodeDetector as QrDetector

class QrScannerFragment : LoaderFragment<UiEvent, QrScanViewModel>() {

    // Koin definition 6 reads the wallet the ZenmeRo tab hands on as its parameter 0.
    override val viewModel: QrScanViewModel by viewModel { parametersOf(arguments?.getParcelable<Wallet>("_KEY_WALLET")) }

    lateinit var binding: BalanceHeaderBinding
    /**
     * QrDetector and CameraPermission are import aliases for the Play Services vision
     * BarcodeDetector and CameraSource; neither is assigned in this class.
     */
    lateinit var qrScanner: QrDetector
    lateinit var cameraPermission: CameraPermission

    @JvmField
    val scanCallback = CameraSurfaceCallback(this)

    @JvmField
    val scanListener = BarcodeProcessor(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
        return DataBindingUtil.inflate<BalanceHeaderBinding>(
            inflater, R.layout.fragment_qr_scanner, container, false
        ).apply {
            binding = this
            eventHandler = viewModel
            lifecycleOwner = viewLifecycleOwner
            viewModel.liveData.observe(viewLifecycleOwner, TaggedObserver(this@QrScannerFragment, 9))
            // With no context nothing starts.
            context?.also { ctx ->
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    startScanning()
                } else {
                    // The fragment's requestPermissions delivers the answer to this fragment's
                    // onRequestPermissionsResult under the same request code.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA)
                }
            }
        }.root
    }

    override fun onDestroyView() {
        binding.balanceHeader.disposeAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.balanceHeader.observeData()
    }

    override fun onStart() {
        super.onStart()
        with (viewModel) {
            if (walletLiveData.value == null) {
                // WalletFetchCoroutine receives the view model itself; it runs only while no
                // wallet is loaded.
                viewModelScope.launch { WalletFetchCoroutine(this@with).run() }
            }
        }
        // Logs the serial of the first cached vending machine, or "null" when the list is empty or
        // not loaded.
        Analytics.log("First machine onyx: ${viewModel.dataRepository.vendingMachines.value?.firstOrNull()?.onyxSerialNumber}")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A denial does nothing and asks again only on the next view creation. An empty result,
        // such as an interrupted request, or another request code goes to super.
        if (requestCode == PERMISSION_CAMERA && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Analytics.log("Camera permission granted")
                startScanning()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun startScanning() {
        // runOnUiThread runs CameraAction at once when already on the UI thread and posts it
        // otherwise. Without an activity nothing happens.
        activity?.runOnUiThread(CameraAction(this, 0))
    }

    companion object {

        /** What the Java side reaches through this fragment's companion: the nav argument builders. */
        @JvmField
        val COMPANION = NavArgsFactory

        /**
         * Request code matched in onRequestPermissionsResult to recognise the camera answer.
         */
        private const val PERMISSION_CAMERA = 0x125
    }
}

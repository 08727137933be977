package barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/**
 * Encodes a voucher code with zxing's MultiFormatWriter. The format comes as the number the
 * voucher screen passes: the zxing BarcodeFormat's ordinal + 1 (7 = EAN_8, 8 = EAN_13,
 * 12 = QR_CODE).
 */
class QrWriter {

    private val writer = MultiFormatWriter()

    fun encode(contents: String, format: Int, width: Int, height: Int, hints: Map<EncodeHintType, *>): BitMatrix =
        writer.encode(contents, BarcodeFormat.values()[format - 1], width, height, hints)
}

package nz.co.jalrabex.coffeeandco.data.models.api

import b8.b0_2
import b8.m_2
import b8.p_2
import b8.s_2

@Suppress("ClassName")
class BookingJsonAdapter(moshi: b0_2) : m_2<Booking>() {
    /**
     * 29 = 20 for "GeneratedJsonAdapter" + 2 parentheses + 7 for "Booking".
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("Booking").append(')')
    }

    /**
     * Indices follow this order and must match the when branches below.
     */
    private val options: e4.a_2 = e4.a_2.k("codeType", "createdDateMillis", "expirationDate", "isPastExpirationDate", "voucherCode", "voucherId")

    /**
     * Shared by codeType, expirationDate and voucherCode, all of which accept null.
     */
    private val stringAdapter: m_2<String?> = moshi.c(String::class.java, emptySet(), "codeType")

    private val longAdapter: m_2<Long> = moshi.c(Long::class.java, emptySet(), "createdDateMillis")

    /**
     * Boxed type, declared nullable so it can hold a null isPastExpirationDate.
     */
    private val booleanAdapter: m_2<Boolean?> = moshi.c(Boolean::class.javaObjectType, emptySet(), "isPastExpirationDate")

    /**
     * Non-null counterpart of stringAdapter, kept for the required voucherId.
     */
    private val voucherIdAdapter: m_2<String> = moshi.c(String::class.java, emptySet(), "voucherId")

    /**
     * createdDateMillis and voucherId are required: a null value throws inside the loop and an
     * absent key throws after it. The other four may be missing.
     */
    public override fun a(reader: p_2): Booking {
        var codeType: String? = null
        var createdDateMillis: Long? = null
        var expirationDate: String? = null
        var isPastExpirationDate: Boolean? = null
        var voucherCode: String? = null
        var voucherId: String? = null

        reader.i()
        while (reader.C()) {
            when (reader.O(options)) {
                0 -> codeType = stringAdapter.a(reader)
                1 -> createdDateMillis = longAdapter.a(reader) ?: throw c8.e_2.j("createdDateMillis", "createdDateMillis", reader)
                2 -> expirationDate = stringAdapter.a(reader)
                3 -> isPastExpirationDate = booleanAdapter.a(reader)
                4 -> voucherCode = stringAdapter.a(reader)
                5 -> voucherId = voucherIdAdapter.a(reader) ?: throw c8.e_2.j("voucherId", "voucherId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.r()
        return Booking(
            codeType = codeType,
            createdDateMillis = createdDateMillis ?: throw c8.e_2.e("createdDateMillis", "createdDateMillis", reader),
            expirationDate = expirationDate,
            isPastExpirationDate = isPastExpirationDate,
            voucherCode = voucherCode,
            voucherId = voucherId ?: throw c8.e_2.e("voucherId", "voucherId", reader)
        )
    }

    public override fun f(writer: s_2, value: Booking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written, nulls included.
        writer.i()
        writer.y("codeType")
        stringAdapter.f(writer, value.codeType)
        writer.y("createdDateMillis")
        longAdapter.f(writer, value.createdDateMillis)
        writer.y("expirationDate")
        stringAdapter.f(writer, value.expirationDate)
        writer.y("isPastExpirationDate")
        booleanAdapter.f(writer, value.isPastExpirationDate)
        writer.y("voucherCode")
        stringAdapter.f(writer, value.voucherCode)
        writer.y("voucherId")
        voucherIdAdapter.f(writer, value.voucherId)
        writer.k()
    }
}

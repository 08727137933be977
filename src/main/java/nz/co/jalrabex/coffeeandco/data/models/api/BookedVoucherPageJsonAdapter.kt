package nz.co.jalrabex.coffeeandco.data.models.api

import b8.b0_2
import b8.m_2
import b8.p_2
import b8.s_2

@Suppress("ClassName")
class BookedVoucherPageJsonAdapter(moshi: b0_2) : m_2<BookedVoucherPage>() {
    /**
     * 39 = 20 for "GeneratedJsonAdapter" + 2 parentheses + 17 for "BookedVoucherPage".
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("BookedVoucherPage").append(')')
    }

    private val options: e4.a_2 = e4.a_2.k("content", "hasNextPage")

    /**
     * Built for the parameterised type, so each element is read as a BookedVoucher.
     */
    private val listAdapter: m_2<List<VoucherModel.BookedVoucher>> = moshi.c(m6.m_2.y(List::class.java, VoucherModel.BookedVoucher::class.java), emptySet(), "content")

    private val booleanAdapter: m_2<Boolean> = moshi.c(Boolean::class.java, emptySet(), "hasNextPage")

    public override fun a(reader: p_2): BookedVoucherPage {
        var content: List<VoucherModel.BookedVoucher>? = null
        var hasNextPage: Boolean? = null

        reader.i()
        while (reader.C()) {
            when (reader.O(options)) {
                // An explicit null throws here, while the reader is still inside the object.
                0 -> content = listAdapter.a(reader) ?: throw c8.e_2.j("content", "content", reader)
                1 -> hasNextPage = booleanAdapter.a(reader) ?: throw c8.e_2.j("hasNextPage", "hasNextPage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.r()
        // A key absent from the object throws here, with a different error from the explicit null
        // above.
        return BookedVoucherPage(
            content = content ?: throw c8.e_2.e("content", "content", reader),
            hasNextPage = hasNextPage ?: throw c8.e_2.e("hasNextPage", "hasNextPage", reader)
        )
    }

    public override fun f(writer: s_2, value: BookedVoucherPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.i()
        writer.y("content")
        listAdapter.f(writer, value.content)
        writer.y("hasNextPage")
        booleanAdapter.f(writer, value.hasNextPage)
        writer.k()
    }
}

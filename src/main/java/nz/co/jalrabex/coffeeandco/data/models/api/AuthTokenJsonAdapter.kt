package nz.co.jalrabex.coffeeandco.data.models.api

import b8.b0_2
import b8.m_2
import b8.p_2
import b8.s_2

@Suppress("ClassName")
class AuthTokenJsonAdapter(moshi: b0_2) : m_2<AuthToken>() {
    /**
     * A capacity of 31 is the exact length: 20 for "GeneratedJsonAdapter", 2 parentheses and 9 for
     * "AuthToken".
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("AuthToken").append(')')
    }

    /**
     * This order defines the indices matched in the when below; keep the two in step.
     */
    private val options: e4.a_2 = e4.a_2.k("xsrfToken", "accessToken", "refreshToken", "refreshTokenExpiry")

    private val stringAdapter: m_2<String> = moshi.c(String::class.java, emptySet(), "xsrfToken")

    private val longAdapter: m_2<Long?> = moshi.c(Long::class.javaObjectType, emptySet(), "refreshTokenExpiry")

    /**
     * Every field is optional. A missing key or a null value yields null, and no field is
     * rejected.
     */
    public override fun a(reader: p_2): AuthToken {
        var xsrfToken: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var refreshTokenExpiry: Long? = null

        reader.i()
        while (reader.C()) {
            when (reader.O(options)) {
                0 -> xsrfToken = stringAdapter.a(reader)
                1 -> accessToken = stringAdapter.a(reader)
                2 -> refreshToken = stringAdapter.a(reader)
                3 -> refreshTokenExpiry = longAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.r()
        return AuthToken(
            xsrfToken = xsrfToken,
            accessToken = accessToken,
            refreshToken = refreshToken,
            refreshTokenExpiry = refreshTokenExpiry,
        )
    }

    public override fun f(writer: s_2, value: AuthToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written, including those whose value is null.
        writer.i()
        writer.y("xsrfToken")
        stringAdapter.f(writer, value.xsrfToken)
        writer.y("accessToken")
        stringAdapter.f(writer, value.accessToken)
        writer.y("refreshToken")
        stringAdapter.f(writer, value.refreshToken)
        writer.y("refreshTokenExpiry")
        longAdapter.f(writer, value.refreshTokenExpiry)
        writer.k()
    }
}

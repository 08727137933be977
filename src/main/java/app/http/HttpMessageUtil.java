/*
 * Holds static HTTP helpers: one decides whether a response carries a body, the other takes a
 * cookie jar, URL and headers and returns at once when the jar is od.l_2.b.
 */
package app.http;

import java.util.regex.Pattern;

public abstract class HttpMessageUtil {

    static {
        ae.i_2 byteString = ae.i_2.l;
        zd.c_2.e("\"\\");
        zd.c_2.e("\t ,=");
    }

    public static final boolean hasBody(od.k0_2 response) {
        // A response to a HEAD request never has a body, whatever its status.
        if (v5.f_2.a((String) response.i.d, "HEAD")) {
            return false;
        }
        int code = response.l;
        // Any status outside 100–199 other than 204 and 304 has a body; otherwise a pd.c_2.k value
        // other than -1 or a chunked Transfer-Encoding still counts, so a 304 with neither gives
        // false.
        if (((code < 100 || code >= 200) && code != 204 && code != 304) || pd.c_2.k(response) != -1L || ob.m_2.k1("chunked", od.k0_2.b(response, "Transfer-Encoding"))) {
            return true;
        }
        return false;
    }

    public static final void receiveHeaders(od.l_2 cookieJar, od.v_2 url, od.t_2 headers) {
        v5.f_2.i(cookieJar, "$this$receiveHeaders");
        v5.f_2.i(url, "url");
        v5.f_2.i(headers, "headers");
        if (cookieJar == od.l_2.b) {
            return;
        }
        Pattern pattern = od.k_2.j;
        d3.i_2.c(url, headers).isEmpty();
    }
}

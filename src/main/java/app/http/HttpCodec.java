/*
 * Defines the codec steps for one request and response on a connection, which
 * RequestExchangeInterceptor calls in order: headers, optional body, finish, then response length
 * and body.
 */
package app.http;

public interface HttpCodec {
    void finishRequest();

    void flushRequest();

    ae.u_2 createRequestBody(l.x_2 request, long contentLength);

    void cancel();

    ae.w_2 openResponseBody(od.k0_2 response);

    od.j0_2 readResponseHeaders(boolean expectContinue);

    sd.l_2 connection();

    void writeRequestHeaders(l.x_2 request);

    long reportedContentLength(od.k0_2 response);
}

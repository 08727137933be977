/*
 * Performs one HTTP request and response over the exchange already set on the chain, and returns
 * the response without calling further along the chain. It writes the headers through the
 * exchange's codec, sends the body only when the method allows one and the request has one,
 * honouring Expect: 100-continue, then finishes the request and builds the response from the
 * exchange, skipping one interim 100. The response body is a stream read through the codec, except
 * for a 101 upgrade when forWebSocket is set. Every throwable leaves through rethrow.
 */
package app.http;

import java.io.IOException;
import java.net.ProtocolException;

public final class RequestExchangeInterceptor implements od.w_2 {
    /**
     * When true, a 101 response is returned without a body opened from the codec.
     */
    public final boolean forWebSocket;

    public RequestExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    // Writes the request to the exchange and reads the response from it.
    @Override
    public final od.k0_2 a(RealInterceptorChain chain) {
        try {
            sd.e_2 exchange = chain.exchange;
            v5.f_2.f(exchange);
            HttpCodec codec = exchange.f;
            sd.j_2 call = exchange.c;
            l.x_2 request = chain.request;
            od.i0_2 requestBody = (od.i0_2) request.f;
            // Taken before the headers are written and stored as field k of the response builder,
            // while field l gets the time the builder is used.
            long sentRequestMillis = System.currentTimeMillis();
            // The unreachable throws let the IOException handlers compile
            try {
                if (false) {
                    throw (IOException) null;
                }
                // A failure here, as in the flush, finish and body-opening blocks below, goes to
                // exchange.c before it is rethrown; failures while the body is written at
                // requestBody.c are not caught this way.
                codec.writeRequestHeaders(request);
            } catch (IOException e) {
                exchange.c(e);
                throw e;
            }
            // The body is sent only when g3.l_2.f accepts the method and the request carries a
            // body; otherwise no body is written even if one is set.
            boolean permitsRequestBody = g3.l_2.f((String) request.d);
            sd.l_2 connection = exchange.b;
            od.j0_2 responseBuilder;
            if (permitsRequestBody && requestBody != null) {
                // With Expect: 100-continue the headers are flushed and exchange.b(true) is asked
                // for a builder before any body is sent; a non-null builder skips the body and
                // becomes the response.
                if (ob.m_2.k1("100-continue", ((od.t_2) request.e).b("Expect"))) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        codec.flushRequest();
                    } catch (IOException e) {
                        exchange.c(e);
                        throw e;
                    }
                    responseBuilder = exchange.b(true);
                } else {
                    responseBuilder = null;
                }
                // Example: a POST with a 12-byte body and no Expect header arrives here with a
                // null builder, so a sink is created for length 12 and the body is written and
                // closed before finishRequest.
                if (responseBuilder == null) {
                    exchange.a = false;
                    od.i0_2 body = (od.i0_2) request.f;
                    v5.f_2.f(body);
                    long contentLength = body.a();
                    ae.u_2 sink = codec.createRequestBody(request, contentLength);
                    sd.c_2 requestBodySink = new sd.c_2(exchange, sink, contentLength);
                    ae.p_2 bufferedSink = new ae.p_2(requestBodySink);
                    requestBody.c(bufferedSink);
                    // Closing here completes the body before finishRequest runs.
                    bufferedSink.close();
                } else {
                    // Reached when exchange.b(true) returned a builder, so no body bytes are
                    // written.
                    call.h(exchange, true, false, null);
                    if (connection.f == null) {
                        codec.connection().k();
                    }
                }
            } else {
                call.h(exchange, true, false, null);
                responseBuilder = null;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Runs on every path, after any body and before the response headers are read with
                // exchange.b(false).
                codec.finishRequest();
            } catch (IOException e) {
                exchange.c(e);
                throw e;
            }
            if (responseBuilder == null) {
                responseBuilder = exchange.b(false);
                v5.f_2.f(responseBuilder);
            }
            // The response records the request, connection.d, the time taken before the headers
            // were written and the time the headers were obtained.
            responseBuilder.a = request;
            responseBuilder.e = connection.d;
            responseBuilder.k = sentRequestMillis;
            responseBuilder.l = System.currentTimeMillis();
            od.k0_2 response = responseBuilder.a();
            int code = response.l;
            // Only one interim 100 is skipped; if the second read is also 100, it is returned as
            // the response.
            if (code == 100) {
                // Read the real response after the interim 100 response
                od.j0_2 continueBuilder = exchange.b(false);
                v5.f_2.f(continueBuilder);
                continueBuilder.a = request;
                continueBuilder.e = connection.d;
                continueBuilder.k = sentRequestMillis;
                continueBuilder.l = System.currentTimeMillis();
                response = continueBuilder.a();
                code = response.l;
            }
            od.k0_2 result;
            // A 101 upgrade gets body pd.c_2.c instead of a stream from the codec.
            if (this.forWebSocket && code == 101) {
                od.j0_2 builder = response.k();
                builder.g = pd.c_2.c;
                result = builder.a();
            } else {
                od.j0_2 builder = response.k();
                od.l0_2 responseBody;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    String contentType = od.k0_2.b(response, "Content-Type");
                    // The body source is wrapped in sd.d_2 with the codec's reported length, and
                    // the Content-Type header travels with it in od.l0_2.
                    long contentLength = codec.reportedContentLength(response);
                    ae.w_2 source = codec.openResponseBody(response);
                    sd.d_2 responseBodySource = new sd.d_2(exchange, source, contentLength);
                    responseBody = new od.l0_2(contentType, contentLength, new ae.q_2(responseBodySource));
                } catch (IOException e) {
                    exchange.c(e);
                    throw e;
                }
                builder.g = responseBody;
                result = builder.a();
            }
            // Connection: close in either the request or the response headers makes
            // codec.connection().k() run, after the response is built.
            if (ob.m_2.k1("close", ((od.t_2) result.i.e).b("Connection")) || ob.m_2.k1("close", od.k0_2.b(result, "Connection"))) {
                codec.connection().k();
            }
            // 204 and 205 must carry no content; example: a 204 whose body reports length 5 throws
            // ProtocolException with the message "HTTP 204 had non-zero Content-Length: 5". A
            // missing body counts as -1 and passes.
            if (code == 204 || code == 205) {
                od.m0_2 body = result.o;
                if ((body != null ? body.b() : -1L) > 0L) {
                    throw new ProtocolException(ga.a_2.n("HTTP ", code, " had non-zero Content-Length: ")
                            .append(body != null ? Long.valueOf(body.b()) : null).toString());
                }
            }
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates.
        throw (T) thrown;
    }
}

/*
 * Supplies a socket adapter only for BCSSLSocket instances, and only when wd.d_2.g() returns true.
 * b creates a new xd.h_2 for each call without inspecting the socket.
 */
package net.ralmero.adapters;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import net.ralmero.adapters.k_2;
import net.ralmero.adapters.m_2;

public final class BouncyCastleSocketAdapterFactory implements k_2 {
    @Override
    public final m_2 b(SSLSocket sslSocket) {
        return new xd.h_2();
    }

    @Override
    public final boolean a(SSLSocket sslSocket) {
        boolean supported = wd.e_2.d;
        return wd.d_2.g() && (sslSocket instanceof BCSSLSocket);
    }
}

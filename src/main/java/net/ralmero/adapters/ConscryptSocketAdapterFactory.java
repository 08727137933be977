/*
 * Supplies a socket adapter only when wd.f_2.b() returns true and Conscrypt recognises the socket.
 * b creates a new xd.j_2 for each call without inspecting the socket.
 */
package net.ralmero.adapters;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import net.ralmero.adapters.k_2;
import net.ralmero.adapters.m_2;

public final class ConscryptSocketAdapterFactory implements k_2 {
    @Override
    public final m_2 b(SSLSocket sslSocket) {
        return new xd.j_2();
    }

    @Override
    public final boolean a(SSLSocket sslSocket) {
        boolean supported = wd.h_2.d;
        return wd.f_2.b() && Conscrypt.isConscrypt(sslSocket);
    }
}

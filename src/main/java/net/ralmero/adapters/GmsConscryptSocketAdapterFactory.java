/*
 * Accepts sockets by the socket's class name and this package prefix with a trailing dot, which it
 * passes to ob.m_2.I1. b then walks up from the socket's class to the superclass whose simple name
 * is OpenSSLSocketImpl and builds an xd.f_2 from that class.
 */
package net.ralmero.adapters;

import javax.net.ssl.SSLSocket;

import net.ralmero.adapters.k_2;
import net.ralmero.adapters.m_2;

public final class GmsConscryptSocketAdapterFactory implements k_2 {

    public final String packageName = "com.google.android.gms.org.conscrypt";

    @Override
    public final m_2 b(SSLSocket sslSocket) {
        Class<?> superclass = sslSocket.getClass();
        Class<?> cls = superclass;
        // Matches on the simple name only. For example, a socket class two levels below
        // OpenSSLSocketImpl takes two steps up the chain.
        while (!v5.f_2.a(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            // A null class means the walk passed Object without finding a match, so the socket
            // cannot be adapted.
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + superclass);
            }
        }
        return new xd.f_2(cls);
    }

    @Override
    public final boolean a(SSLSocket sslSocket) {
        return ob.m_2.I1(sslSocket.getClass().getName(), this.packageName + ".", false);
    }
}

/*
 * Wraps a k_2 factory and creates its m_2 delegate lazily, on the first socket the factory
 * accepts. That one delegate then serves every later socket. b and d forward to the delegate and
 * return null or do nothing while there is none, and c always reports true.
 */
package net.ralmero.adapters;

import java.util.List;

import javax.net.ssl.SSLSocket;

import net.ralmero.adapters.k_2;
import net.ralmero.adapters.m_2;

public final class DeferredSocketAdapter implements m_2 {

    /**
     * Null until a socket is accepted; once it is set it is never replaced or cleared.
     */
    public m_2 delegate;

    public final k_2 factory;

    public DeferredSocketAdapter(k_2 socketAdapterFactory) {
        this.factory = socketAdapterFactory;
    }

    // Creates the delegate on first use, once the factory accepts the socket.
    public final synchronized m_2 getDelegate(SSLSocket sslSocket) {
        if (this.delegate == null && this.factory.a(sslSocket)) {
            this.delegate = this.factory.b(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public final String b(SSLSocket sslSocket) {
        m_2 delegate = getDelegate(sslSocket);
        if (delegate != null) {
            return delegate.b(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final boolean a(SSLSocket sslSocket) {
        // Asks the factory directly instead of the delegate, so checking whether a socket is
        // supported never creates a delegate.
        return this.factory.a(sslSocket);
    }

    @Override
    public final void d(SSLSocket sslSocket, String str, List list) {
        v5.f_2.i(list, "protocols");
        m_2 delegate = getDelegate(sslSocket);
        if (delegate != null) {
            delegate.d(sslSocket, str, list);
        }
    }
}

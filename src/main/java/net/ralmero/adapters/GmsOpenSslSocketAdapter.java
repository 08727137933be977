/*
 * Exposes xd.f_2 under its own type and passes the socket class straight to the parent
 * constructor.
 */
package net.ralmero.adapters;

public final class GmsOpenSslSocketAdapter extends xd.f_2 {
    public GmsOpenSslSocketAdapter(Class sslSocketClass) {
        super(sslSocketClass);
    }
}

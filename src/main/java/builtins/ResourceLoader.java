/*
 * Opens a classpath resource as a stream. It looks the resource up through this class's loader, or
 * through the system loader when that loader is null, and rethrows any failure unchecked.
 */
package builtins;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import v5.f_2;

public final class ResourceLoader {
    public static final InputStream openResource(final String path) {
        try {
            f_2.i(path, "path");
            ClassLoader classLoader = ResourceLoader.class.getClassLoader();
            if (classLoader != null) {
                URL resource = classLoader.getResource(path);
                if (resource == null) {
                    return null;
                }
                URLConnection urlConnection = resource.openConnection();
                // Turning caching off gives each call a fresh connection instead of a shared
                // cached one.
                urlConnection.setUseCaches(false);
                return urlConnection.getInputStream();
            }
            return ClassLoader.getSystemResourceAsStream(path);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable escapes unchanged; the return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

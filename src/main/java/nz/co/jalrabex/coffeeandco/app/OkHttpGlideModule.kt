/*
 * Registers a Glide component so that every GlideUrl load is fetched through one OkHttpClient
 * instead of Glide's default URL loader.
 */
package nz.co.jalrabex.coffeeandco.app

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class OkHttpGlideModule: AppGlideModule() {

    /**
     * The client is built on first use, without synchronization, and then reused.
     */
    private val okHttpClient = lazy(LazyThreadSafetyMode.NONE) { OkHttpClient() }

    override fun  registerComponents( context: Context, glide: Glide, registry: Registry) {
        // replace drops the loaders already registered for this model and data pair.
        registry.replace( GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory( okHttpClient.value ))
    }

}

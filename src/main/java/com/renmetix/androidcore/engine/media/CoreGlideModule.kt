package com.renmetix.androidcore.engine.media

import app.util.AnalyticsUtils
import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory as f_2
import com.bumptech.glide.load.model.GlideUrl
import j3.x
import com.bumptech.glide.load.resource.bitmap.Downsampler
import app.media.MediaUrlLoaderFactory
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

/**
 * Custom Glide configuration for the app.
 *
 * - Sets a 220 MB disk cache.
 * - Sets ARGB_8888 as the default decode format for bitmaps and GIFs.
 * - Registers loaders for `Uri` and `GlideUrl` models.
 */
@GlideModule
class CoreGlideModule : AppGlideModule() {


    /**
     * The disk cache is 220 * 1024 * 1024 = 230,686,720 bytes, which still fits in an Int. Both
     * bitmap and GIF decoding prefer ARGB_8888.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 220 MB disk cache
        builder.setDiskCache(
            f_2(
                context,
                220 * 1024 * 1024
            )
        )

        // default request options
        val options = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)

        // These options become the defaults for every request that does not set its own.
        builder.setDefaultRequestOptions(options)
    }


    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The same service factory is reused by the GlideUrl loader below.
        val retrofit = AnalyticsUtils.get(context).retrofitServiceFactory
        // Uri models are read as InputStream through the factory returned by x.a_2().
        registry.i(
            Uri::class.java,
            InputStream::class.java,
            x.a_2()
        )

        // GlideUrl requests are served by the app's own loader factory.
        registry.i(
            GlideUrl::class.java,
            InputStream::class.java,
            MediaUrlLoaderFactory(AnalyticsUtils.get(context).appPreferencesRepository, retrofit)
        )
    }
}

/*
 * Supplies the singleton image loader for Coil. The loader is built on the application object and
 * registers an OkHttp network fetcher for Uri data.
 */
package app.di;

import android.content.Context;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import com.jaldavan.aquavast.AquavastApplication;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppComponentFactory implements SingletonImageLoader.Factory {
    public final AquavastApplication app;

    public AppComponentFactory(AquavastApplication app) {
        this.app = app;
    }

    @Override
    public ImageLoader newImageLoader(Context context) {
        int stable = AquavastApplication.$stable;
        // The context argument is only null-checked; the loader is built on the stored
        // application, so every caller gets the same setup.
        Intrinsics.checkNotNullParameter(context, "it");
        ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(app);
        ComponentRegistry.Builder componentsBuilder = new ComponentRegistry.Builder();
        // The fetcher factory decides when to call this supplier; each call yields an OkHttpClient
        // with default settings.
        Function0<OkHttpClient> clientSupplier = () -> new OkHttpClient();
        componentsBuilder.add(OkHttpNetworkFetcher.factory(clientSupplier), Reflection.getOrCreateKotlinClass(Uri.class));
        loaderBuilder.components(componentsBuilder.build());
        return loaderBuilder.build();
    }
}

package app.di;

import android.content.Context;

import app.account.LazyFactory;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageComponents;
import app.imageloader.ImageLoader;
import app.imageloader.ImageLoaderHolder;
import app.imageloader.ImageUri;
import com.jaldavan.aquavast.AquavastApplication;
import jsbridge.HttpClientSupplier;
import network.HttpFetcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the app-wide image loader. It registers one HTTP fetcher for ImageUri values, so those
 * images are fetched through the supplied client.
 */
public final class AppComponentFactory implements ImageLoaderHolder.ImageLoaderFactory {
    public final AquavastApplication app;

    public AppComponentFactory(AquavastApplication app) {
        this.app = app;
    }

    @Override
    public ImageLoader create(Context context) {
        int stable = AquavastApplication.$stable;
        Intrinsics.checkNotNullParameter(context, "it");
        DefaultImageLoader.Builder loaderBuilder = new DefaultImageLoader.Builder(app);
        ImageComponents.Builder componentsBuilder = new ImageComponents.Builder();
        HttpClientSupplier clientSupplier = new HttpClientSupplier(2);
        componentsBuilder.add(new HttpFetcher.Factory(new LazyFactory(4, clientSupplier)), Reflection.kotlinClass(ImageUri.class));
        // This replaces any components set earlier on this builder. It has to be done before
        // build() is called below.
        loaderBuilder.components = componentsBuilder.build();
        return loaderBuilder.build();
    }
}

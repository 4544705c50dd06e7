/*
 * Gives a value for each case index without taking an argument: a Crashlytics instance, initial
 * states, an HTTP client provider, a base URL read from system properties, and serializers for
 * several model types. Cases 7, 8 and 10 only return Unit.
 */
package app.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import client.HttpClientProvider;

import com.jaldavan.npf.sdk.core.d0_2;

import content.ContentMode;

import http.OkHttpBuilders;

import java.lang.annotation.Annotation;

import kotlin.Unit;

import announcement.ui2.MethodMessage;

import app.nintendo.model.Item;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.SealedClassSerializer;

import spot.SpotNavigationType;

import state.AppTheme;

// Argument-free Function0 lambdas, selected by case index.
public final class ProviderFunction0 implements Function0 {
    public final int caseIndex;

    public ProviderFunction0(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                ProvidableCompositionLocal localCrashlytics = CrashlyticsLocals.localCrashlytics;
                // Returns the CrashlyticsInstance singleton, the same object on every call.
                return CrashlyticsInstance.INSTANCE;
            }
            case 1: {
                Object state = AppTheme.stateOf(Boolean.FALSE);
                return state;
            }
            case 2:
                return d0_2.c();
            case 3: {
                OkHttpBuilders builders = new OkHttpBuilders();
                // A fresh provider over fresh OkHttpBuilders is made on every call.
                return new HttpClientProvider(builders);
            }
            case 4:
                // Uses the JVM system property when it is set; otherwise it falls back to a local
                // port 8080 address, so nothing fails when the property is absent.
                return System.getProperties().getProperty("com.jaldavan.aquavast.data.net.baseUrl", "http://localhost:8080");
            case 5: {
                Object state = AppTheme.stateOf(ContentMode.DISABLE);
                return state;
            }
            case 6: {
                KClass messageClass = Reflection.classOf(MethodMessage.class);
                Annotation[] annotations = new Annotation[] {new MethodMessage.MethodDiscriminator.Impl()};
                // Object serializer for MethodMessage carrying one discriminator annotation
                // instance, unlike the annotation-free serializer in the default case.
                return new ObjectSerializer<>(messageClass, annotations);
            }
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Enum serializer keyed by that serial name, whose entries are the Item.Status
                // values in declared order.
                return EnumsKt.create("com.jaldavan.aquavast.core.model.UserRight.Status", Item.Status.values());
            case 10:
                return Unit.INSTANCE;
            default: {
                // Default case, also reached by any index outside 0 to 10: serializer for the
                // SpotDetail navigation singleton.
                SpotNavigationType.NavigationSpotDetail spotDetail = SpotNavigationType.NavigationSpotDetail.INSTANCE;
                Annotation[] annotations = new Annotation[0];
                return new ObjectSerializer<>("com.jaldavan.aquavast.core.model.spot.SpotNavigationType.SpotDetail", spotDetail, annotations);
            }
        }
    }
}

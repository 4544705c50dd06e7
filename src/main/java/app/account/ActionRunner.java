/*
 * Runs one of several zero-argument actions chosen by kind, and each branch casts target to the
 * type that kind needs. Kinds 2, 4, 5, 6 and 7 trigger player or view-model work, and kind 3
 * prepares a Retrofit builder from a RetrofitClient's base URL. Kinds 0, 1 and 8 return data from
 * a facade, a Callable or a list, and any other kind builds an image request. Any Throwable from a
 * branch, checked or not, leaves run unchanged through sneakyThrow.
 */
package app.account;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.S_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import app.calendar7.CalendarViewModel;
import app.calendar7.ClearErrorContinuation;
import app.help.HelpViewModel;
import app.codec.AdapterRegistry;
import app.codec.RetrofitClient;
import app.player.PlayerControls;
import app.schedule.ScheduleReloadContinuation;
import app.schedule.ScheduleViewModel;
import schedule.ScheduleType;
import app.calendar6.CalendarSettingsViewModel;
import app.support.ComposeUtils;

import converters.ResponseConverterFactory;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import image.ImageRequest;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import retrofit2.Retrofit;
import app.retrofit.ContentConverterFactory;
import app.retrofit.ConverterSource;
import kotlinx.serialization.json.Json;
import kotlin.Unit;

public final class ActionRunner implements Function0
{
    public final int kind;
    public final Object target;

    /**
     * target must match the cast for kind; a mismatch only shows up when run is called.
     */
    public ActionRunner(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        try {
            final Object target = this.target;
            switch (this.kind) {
                case 8: {
                    // Returns the size boxed as an Integer.
                    return ((List)target).size();
                }
                case 7: {
                    final ScheduleViewModel scheduleViewModel = (ScheduleViewModel)target;
                    // Only user calendars reload; for any other schedule type this kind does
                    // nothing and returns Unit.
                    if (scheduleViewModel.type instanceof ScheduleType.UserCalendar) {
                        BuildersKt.launch(S_2.a(scheduleViewModel), null, null, new ScheduleReloadContinuation(scheduleViewModel, null), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    final CalendarViewModel calendarViewModel = (CalendarViewModel)target;
                    BuildersKt.launch(S_2.a(calendarViewModel), null, null, new ClearErrorContinuation(calendarViewModel, null), 3);
                    return Unit.INSTANCE;
                }
                case 5: {
                    final MutableStateFlow state = ((HelpViewModel)target).state;
                    // Compare-and-set loop: if another writer changes the state between the read
                    // and the write, the copy is rebuilt from the fresh value, so no concurrent
                    // update is lost.
                    while (true) {
                        final Object value = state.getValue();
                        final HelpViewModel.HelpState helpState = HelpViewModel.HelpState.copy((HelpViewModel.HelpState)value, null, 3);
                        if (state.compareAndSet(value, helpState)) {
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ((CalendarSettingsViewModel)target).reload();
                    return Unit.INSTANCE;
                }
                case 3: {
                    final Retrofit.Builder builder = new Retrofit.Builder();
                    final String baseUrl = ((RetrofitClient)target).baseUrl;
                    // A null baseUrl fails here with a NullPointerException carrying this message,
                    // before any parsing.
                    Objects.requireNonNull(baseUrl, "baseUrl == null");
                    final HttpUrl.Builder builder2 = new HttpUrl.Builder();
                    builder2.parse(null, baseUrl);
                    final HttpUrl httpUrl = builder2.build();
                    final ArrayList pathSegments = httpUrl.pathSegments;
                    // A trailing slash leaves an empty last path segment. A base path of /api/
                    // gives the segments api and an empty one and passes, while /api gives only
                    // api and is rejected.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                    }
                    builder.baseUrl = httpUrl;
                    // Retrofit asks converter factories in the order they were added, so
                    // ResponseConverterFactory gets the first chance before the JSON converter.
                    final ArrayList converterFactories = builder.converterFactories;
                    converterFactories.add(new ResponseConverterFactory());
                    final Json json = (Json)AdapterRegistry.lazyAdapterModule.getValue();
                    final Pattern mediaTypePattern = MediaType.TYPE_PATTERN;
                    final MediaType mediaType = MediaType.Companion.get("application/json");
                    // The JSON converter uses the Json instance held by AdapterRegistry, with
                    // media type application/json.
                    converterFactories.add(new ContentConverterFactory(mediaType, new ConverterSource.ProviderSource(json)));
                    // Returns the builder, not a built Retrofit, so the caller can still change it
                    // before building.
                    return builder;
                }
                case 2: {
                    ((PlayerControls)target).goBack();
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Whatever call throws, checked exceptions included, passes out through the
                    // catch below.
                    return ((Callable)target).call();
                }
                case 0: {
                    // Reaches the facade through the task's this$0 reference and returns whatever
                    // load returns.
                    return ((HostInformationService.HostInformationTask)target).this$0.getHostInformationDataFacade().load();
                }
                default: {
                    // Any kind not listed above, including negative ones, lands here.
                    return ComposeUtils.buildRequest((ImageRequest.Builder)target);
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns. Its return type only lets this line read as a throw, so
            // run needs no return after the switch.
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked exceptions of the wrapped calls through unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original Throwable is
        // thrown as is.
        throw (T)thrown;
    }
}

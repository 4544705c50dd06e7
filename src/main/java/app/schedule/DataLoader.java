/*
 * Wraps fifteen deferred computations behind one no-argument function, where kind chooses how
 * target is cast and what is returned. Several branches start a coroutine job in a view model's
 * scope, or rewrite a view model's state flow with compare-and-set, and then return Unit.INSTANCE.
 * Others build and return a value, such as an AppTheme, a service, a deep link, a polymorphic
 * serial descriptor, a count or a memory cache. Kind 3 turns the query part of a deep-link URI
 * pattern into one regex per parameter, and the default branch sizes an image memory cache by
 * whether the device reports low RAM.
 */
package app.schedule;

import android.app.ActivityManager;
import android.net.Uri;
import androidx.lifecycle.ViewModelKt;
import app.account.AccountManager;
import app.calendar4.CalendarGameTitleViewModel;
import app.calendar4.CalendarSettingViewModel;
import app.calendar4.GroupCalendarsContinuation;
import app.calendar4.RefreshGameTitlesJob;
import app.calendar6.CalendarSettingsViewModel;
import app.calendar9.MainNavActions;
import app.contentdetail.ContentDetailPageUiState;
import app.contentdetail.ContentDetailViewModel;
import app.feed.HomeViewModel;
import app.feed.ObserveSuspendLambda;
import app.imageloader.ImageLoader;
import app.navigation.FavoriteIpSelectRoute;
import app.notification.settings2.NotificationSettingViewModel;
import app.notification.settings2.SyncSettingsJob;
import app.npf2.AlarmViewModel;
import app.ui.components.MultiActionLambda;
import kotlin.jvm.internal.Intrinsics;
import contentdetail.ContentDetailUiModel;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.ui.util.ListUtilsKt;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.ContextDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;
import coil3.memory.EmptyStrongMemoryCache;
import coil3.memory.MemoryCache;
import memory.PercentSizeCalculator;
import coil3.memory.RealMemoryCache;
import coil3.memory.RealStrongMemoryCache;
import coil3.memory.StrongMemoryCache;
import coil3.memory.WeakMemoryCache;
import navigation.NavDeepLink;
import kotlin.jvm.functions.Function0;
import schedule.ScheduleNotificationSetting;
import serializers.PolymorphicSerializer;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import text.RegexUtils;
import theme.AppTheme;

public final class DataLoader implements Function0 {
    /**
     * Chooses the branch of invoke; target must be the type that branch casts it to.
     */
    public final int kind;

    public final Object target;

    public DataLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns a theme derived from the notification setting passed as target.
                return AppTheme.from((ScheduleNotificationSetting) this.target);
            case 1: {
                HomeViewModel viewModel = (HomeViewModel) this.target;
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ObserveSuspendLambda(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 2:
                // Returns the service from the factory's outer object; nothing is cached here, so
                // each call asks for it again.
                return ((AccountManager.ServiceFactory) this.target).outer.getNintendoAccountService();
            case 3: {
                // builds a matching pattern for every query parameter of the URI pattern
                NavDeepLink deepLink = (NavDeepLink) this.target;
                deepLink.getClass();
                // A LinkedHashMap keeps parameters in the order the parsed URI lists them; when
                // the link has no query parameters the map is returned empty.
                LinkedHashMap arguments = new LinkedHashMap();
                if ((Boolean) deepLink.hasQueryParams.getValue()) {
                    String uriPattern = deepLink.uriPattern;
                    // The pattern must be non-null once query parameters are reported; a null
                    // pattern throws here.
                    Intrinsics.checkNotNull(uriPattern);
                    Uri uri = Uri.parse(uriPattern);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                    for (String paramName : uri.getQueryParameterNames()) {
                        StringBuilder tokenizedQueryBuilder = new StringBuilder();
                        List queryParameters = uri.getQueryParameters(paramName);
                        
                        // Each name may appear only once in the pattern; a repeated name is
                        // rejected rather than silently keeping one of its values.
                        if (queryParameters.size() > 1) {
                            throw new IllegalArgumentException(("Query parameter " + paramName + " must only be present once in " + uriPattern + ". To support repeated query parameters, use an array type for your argument and the pattern provided in your URI will be used to parse each query parameter instance.").toString());
                        } else {
                            String queryValue = (String) ListUtilsKt.firstOrNull(queryParameters);
                            // When the name yields no value, the deep link is flagged and the name
                            // itself is tokenized in place of a value.
                            if (queryValue == null) {
                                deepLink.queryParamValueMissing = true;
                                queryValue = paramName;
                            }

                            // Walks each placeholder match from left to right, with i marking the
                            // end of the text already copied. For a value p{id}x whose single
                            // match covers {id} at positions 1 to 4 with group id, the loop quotes
                            // p, appends the optional lazy group and sets i to 5. The suffix x is
                            // then quoted after the loop, giving a quoted p, the group, a quoted x
                            // and then $.
                            MatchResult matchResult = RegexUtils.find(NavDeepLink.ARGUMENT_PATTERN, queryValue);
                            NavDeepLink.QueryParam argRegex = new NavDeepLink.QueryParam();
                            int i = 0;
                            while (matchResult != null) {
                                MatchGroup group = matchResult.groups.get(1);
                                Intrinsics.checkNotNull(group);

                                argRegex.argumentNames.add(group.value);
                                // Literal text is quoted so that regex characters in it match
                                // themselves; two adjacent placeholders get no empty prefix
                                // between them.
                                if (matchResult.range().first > i) {
                                    String prefix = queryValue.substring(i, matchResult.range().first);
                                    Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");

                                    String quote = Pattern.quote(prefix);
                                    Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");

                                    tokenizedQueryBuilder.append(quote);
                                }
                                // Each placeholder captures the shortest run of any characters,
                                // newlines included, and the trailing ? lets the argument be
                                // absent.
                                tokenizedQueryBuilder.append("([\\s\\S]+?)?");
                                i = matchResult.range().last + 1;
                                matchResult = matchResult.next();
                            }

                            if (i < queryValue.length()) {
                                String suffix = queryValue.substring(i);
                                Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");

                                String quote2 = Pattern.quote(suffix);
                                Intrinsics.checkNotNullExpressionValue(quote2, "quote(...)");

                                tokenizedQueryBuilder.append(quote2);

                            }

                            // The $ anchors the end, so a value with extra trailing characters
                            // does not match.
                            String pattern = tokenizedQueryBuilder.append("$").toString();
                            Intrinsics.checkNotNullExpressionValue(pattern, "toString(...)");
                            argRegex.pattern = NavDeepLink.compilePattern(pattern);
                            // Each parameter name maps to its argument names and its compiled
                            // pattern.
                            arguments.put(paramName, argRegex);
                        }
                    }
                }

                return arguments;
            }

            case 4: {
                // Builds a deep link from the URI pattern string given as target.
                return new NavDeepLink((String) this.target);
            }

            case 5: {
                FavoriteIpSelectRoute route = FavoriteIpSelectRoute.INSTANCE;
                ((MainNavActions) this.target).invoke(route);
                return Unit.INSTANCE;
            }

            case 6: {
                AlarmViewModel viewModel = (AlarmViewModel) this.target;
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                Object value;
                // Builds the copy with mode AFTER_PLAY from the value just read, and retries if
                // another writer changed the flow first.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, AlarmViewModel.State.copy((AlarmViewModel.State) value, AlarmViewModel.Mode.AFTER_PLAY, false, null, 62)));
                return Unit.INSTANCE;
            }

            case 7: {
                PolymorphicSerializer serializersModule = (PolymorphicSerializer) this.target;
                // The descriptor uses the serial name kotlinx.serialization.Polymorphic with open
                // polymorphic kind and no type parameters; its elements are filled in by
                // MultiActionLambda, which receives the serializer.
                SerialDescriptorImpl descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.Open.INSTANCE, new SerialDescriptor[0], new MultiActionLambda(7, serializersModule));
                var context = serializersModule.baseClass;
                Intrinsics.checkNotNullParameter(context, "context");
                // Wrapping with the base class as context ties the returned descriptor to that
                // class.
                return new ContextDescriptor(descriptor, context);
            }

            case 8: {
                CalendarSettingViewModel viewModel = (CalendarSettingViewModel) this.target;
                viewModel.getClass();
                // Launching in the view model scope means GroupCalendarsContinuation runs
                // asynchronously and ends when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new GroupCalendarsContinuation(viewModel, null), 3);
                return Unit.INSTANCE;
            }

            case 9: {
                CalendarGameTitleViewModel viewModel = (CalendarGameTitleViewModel) this.target;
                viewModel.getClass();
                // Same pattern as kind 8, using RefreshGameTitlesJob.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshGameTitlesJob(viewModel, null), 3);
                return Unit.INSTANCE;
            }

            case 10:
                CalendarSettingsViewModel.requireClose((CalendarSettingsViewModel) this.target);
                return Unit.INSTANCE;


            case 11: {
                NotificationSettingViewModel viewModel = (NotificationSettingViewModel) this.target;
                viewModel.getClass();
                // Same pattern again, with SyncSettingsJob on the notification settings view
                // model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SyncSettingsJob(viewModel, null), 3);
                return Unit.INSTANCE;
            }

            case 12: {
                MutableStateFlow state = ((ContentDetailViewModel) this.target).uiState;
                Object value;
                ContentDetailPageUiState current;

                // Each retry rebuilds the copy from the newly read value, so a concurrent change
                // is kept rather than overwritten.
                do {
                    value = state.getValue();
                    current = (ContentDetailPageUiState) value;
                    Intrinsics.checkNotNullParameter(current, "current");
                } while (!state.compareAndSet(value, ContentDetailPageUiState.copy(current, false, false, true, false, null,  null, false, null, null, 507)));

                return Unit.INSTANCE;
            }

            case 13:
                // The count is boxed as an Integer, because invoke returns Object.
                return ((ContentDetailUiModel) this.target).contentIdList.size();

            default: {
                MemoryCache.Builder builder = new MemoryCache.Builder();
                var imageLoaderBuilder = (ImageLoader.Builder) this.target;
                var context = imageLoaderBuilder.context;

                // The default fraction handed to PercentSizeCalculator for the strong cache;
                // low-RAM devices get 0.15 instead.
                double d = 0.2;
                try {
                    var activityManager = (ActivityManager) context.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(activityManager);
                    d = activityManager.isLowRamDevice() ? 0.15 : d;
                }
                // 取得失敗時は規定値を使用
                catch (Exception e) {
                }

                // Both possible fractions, 0.2 and 0.15, lie in [0.0, 1.0], so this check passes
                // for every value set above.
                if (0.0 <= d && d <= 1.0) {
                    PercentSizeCalculator sizeCalculator = new PercentSizeCalculator(d, context);
                    builder.maxSizeBytesFactory = sizeCalculator;

                    WeakMemoryCache weakCache = new WeakMemoryCache();
                    PercentSizeCalculator factory = builder.maxSizeBytesFactory;

                    if (factory != null) {
                        long longValue = ((Number) factory.calculate()).longValue();
                        // A computed size of zero or less yields an empty strong cache; in either
                        // case the same weak cache is shared with the returned RealMemoryCache.
                        StrongMemoryCache strongCache = longValue > 0 ? new RealStrongMemoryCache(longValue, weakCache) : new EmptyStrongMemoryCache(weakCache);

                        return new RealMemoryCache(strongCache, weakCache);
                    }

                    throw new IllegalStateException("maxSizeBytesFactory == null");
                }

                throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
            }
        }
    }
}

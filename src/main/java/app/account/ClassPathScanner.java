/*
 * Runs one of several zero-argument actions chosen by kind, and each branch casts target to the
 * type that kind needs. The largest branch, kind 9, lists the roots a ResourceFileSystem can read
 * resources from and pairs each root with the file system that serves it. Other kinds navigate,
 * adjust player or panel state, wrap values with AppTheme.success, pick a bottom bar item for a
 * navigation graph, choose an OkHttp client builder or reload host information. Any Throwable
 * leaves run unchanged through sneakyThrow.
 */
package app.account;

import app.codec.OkHttpBuilders;
import app.navigation2.SpotNavRoutes;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Objects;

import app.content.playback.LifecycleRelatedMoviePlayerState;
import app.content.playback.MoviePlayerState;
import app.model.Selection;
import app.nav.BottomBarItem;
import app.codec.RetrofitClient;
import app.notification.NotificationSoundCheckInViewModel;
import app.panel.PanelViewModel;
import androidx.navigation.NavGraph;
import app.player.PlayerControls;
import androidx.navigation.NavHostController;
import app.calendar6.CalendarSettingsViewModel;
import app.theme.AppTheme;

import kotlin.collections.CollectionsKt;
import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import fsinternal.ResourceFileSystem;
import fsinternal.ZipFiles;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import kotlin.Pair;
import kotlin.Unit;
import app.content.Strings;
import kotlin.text.StringsKt;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class ClassPathScanner implements Function0
{
    public final int kind;
    public final Object target;

    /**
     * target must match the cast for kind; a mismatch only shows up when run is called.
     */
    public ClassPathScanner(final int kind, final Object target) {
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
            final int kind = this.kind;
            switch (kind) {
                default: {
                    // Any kind not listed, including negative ones, navigates the
                    // NavHostController to the spot list route.
                    final String route = SpotNavRoutes.SpotListRoute.route;
                    PlayerControls.navigate((NavHostController)target, route);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Classpath roots: plain directories, then the jars that carry a manifest.
                    final ResourceFileSystem resourceFileSystem = (ResourceFileSystem)target;
                    final ClassLoader classLoader = resourceFileSystem.classLoader;
                    final Enumeration<URL> resources = classLoader.getResources("");
                    final ArrayList<URL> list = Collections.list(resources);
                    final ArrayList list2 = new ArrayList<>();
                    final Iterator<URL> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final URL url = iterator.next();
                        Pair<FileSystem, Path> element;
                        // Only file URLs become directory roots. A URL with any other protocol
                        // yields null and is skipped below, so jar roots come only from the
                        // manifest pass.
                        if (Objects.equals(url.getProtocol(), "file")) {
                            final String separator = Path.DIRECTORY_SEPARATOR;
                            // toURI can throw URISyntaxException, which leaves run through
                            // sneakyThrow.
                            final URI uri = url.toURI();
                            // Going through File turns the URI into a platform path string before
                            // it becomes an okio Path.
                            final Path path = Path.Companion.get(new File(uri).toString());
                            element = new Pair<>(resourceFileSystem.systemFileSystem, path);
                        }
                        else {
                            element = null;
                        }
                        if (element != null) {
                            list2.add(element);
                        }
                    }
                    final Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    final ArrayList<URL> list3 = Collections.list(resources2);
                    final ArrayList list4 = new ArrayList<>();
                    final Iterator<URL> iterator2 = list3.iterator();
                    while (iterator2.hasNext()) {
                        final URL url2 = iterator2.next();
                        final String string = url2.toString();
                        int separatorIndex;
                        Pair<ZipFileSystem, Path> element2;
                        // Both checks must hold: the URL starts with jar:file: and contains a !.
                        // lastIndexOf takes the last !, so for
                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF the index points just before
                        // /META-INF and the kept URI is file:/libs/a.jar.
                        if (Strings.startsWith(string, "jar:file:", false) && (separatorIndex = StringsKt.lastIndexOf(string, "!", 0, 6)) != -1) {
                            final String separator = Path.DIRECTORY_SEPARATOR;
                            // Drops the "jar:" prefix and keeps the file URI up to the entry separator.
                            final URI create = URI.create(string.substring(4, separatorIndex));
                            final Path zipPath = Path.Companion.get(new File(create).toString());
                            // Each qualifying jar is opened as a ZipFileSystem over the system
                            // file system, and its ROOT is used as the search path.
                            final ZipFileSystem zipFileSystem = ZipFiles.openZip(zipPath, resourceFileSystem.systemFileSystem, new OkHttpBuilders(14));
                            element2 = new Pair<>(zipFileSystem, ResourceFileSystem.ROOT);
                        }
                        else {
                            element2 = null;
                        }
                        if (element2 != null) {
                            list4.add(element2);
                        }
                    }
                    // Directory roots are passed first and jar roots second.
                    return CollectionsKt.plus(list2, list4);
                }
                case 8: {
                    final MoviePlayerState moviePlayerState = (MoviePlayerState)target;
                    // A null player state is allowed and nothing is changed; the branch still
                    // returns Unit.
                    if (moviePlayerState != null) {
                        final int marker = Duration.MARKER;
                        // The delay is ten seconds, built by AppTheme.timeout.
                        moviePlayerState.setDelay(AppTheme.timeout(10, DurationUnit.SECONDS));
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Wraps a new LifecycleRelatedMoviePlayerState for the target string, with all
                    // three flags false, in AppTheme.success.
                    return AppTheme.success(new LifecycleRelatedMoviePlayerState((String)target, false, false, false));
                }
                case 6: {
                    return AppTheme.success((Selection)target);
                }
                case 5: {
                    Object found = null;
                    // Walks BottomBarItem.ITEMS in order, so the first item that matches wins.
                    final Iterator iterator3 = BottomBarItem.ITEMS.iterator();
                    items:
                    while (iterator3.hasNext()) {
                        final Object next = iterator3.next();
                        final BottomBarItem bottomBarItem = (BottomBarItem)next;
                        final NavGraph playbackQueue = (NavGraph)target;
                        // With a null graph every item is skipped, and the result falls back to
                        // HOME.
                        if (playbackQueue == null) {
                            continue;
                        }
                        final int initialId = NavGraph.INITIAL_ID;
                        // Checks each graph in the hierarchy of the target graph. The labeled
                        // continue moves on to the next item once the hierarchy runs out without a
                        // match.
                        final Iterator hierarchy = NavGraph.Companion.hierarchy(playbackQueue).iterator();
                        do {
                            if (!hierarchy.hasNext()) {
                                continue items;
                            }
                        } while (!Objects.equals(((NavGraph)hierarchy.next()).key.route, bottomBarItem.route.pattern()));
                        // Reached only when some graph's route equals the item's route pattern
                        // string.
                        found = next;
                        break;
                    }
                    final BottomBarItem item = (BottomBarItem)found;
                    // No match, or a null graph, gives BottomBarItem.HOME.
                    return AppTheme.success(item == null ? BottomBarItem.HOME : item);
                }
                case 4: {
                    ((NotificationSoundCheckInViewModel)target).checkIn();
                    return Unit.INSTANCE;
                }
                case 3: {
                    final MutableStateFlow uiState = ((PanelViewModel)target).uiState;
                    // Compare-and-set loop: the copy is rebuilt from the latest state until no
                    // other writer intervened, so concurrent updates are not lost.
                    while (true) {
                        final Object value = uiState.getValue();
                        final PanelViewModel.PanelState panelState = PanelViewModel.PanelState.copy((PanelViewModel.PanelState)value, true, false, false, null, 14);
                        if (uiState.compareAndSet(value, panelState)) {
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    CalendarSettingsViewModel.dismiss((CalendarSettingsViewModel)target);
                    return Unit.INSTANCE;
                }
                case 1: {
                    final RetrofitClient retrofitClient = (RetrofitClient)target;
                    final OkHttpClient.Builder clientBuilder = retrofitClient.clientBuilder;
                    // An explicitly set clientBuilder wins; otherwise the value held in
                    // defaultClientBuilder is returned.
                    return clientBuilder == null ? (OkHttpClient.Builder)retrofitClient.defaultClientBuilder.getValue() : clientBuilder;
                }
                case 0: {
                    // Reaches the facade through the refresh task's this$0 reference and returns
                    // whatever reload returns.
                    return ((HostInformationService.HostInformationRefreshTask)target).this$0.getHostInformationDataFacade().reload();
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns; writing it as a throw means no return is needed after the
            // switch.
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked exceptions of the wrapped calls through unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The erased, unchecked cast never fails, so checked exceptions pass out without being
        // declared.
        throw (T)thrown;
    }
}

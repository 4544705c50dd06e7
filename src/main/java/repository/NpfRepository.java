package repository;

import android.app.Activity;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.nintendo.model.AuthError;
import app.nintendo.model.AuthResult;
import app.nintendo.model.BaasUserData;
import app.nintendo.model.NintendoAccount2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The app's side of the sign-in SDK: starts it, signs the device's user in again, and publishes
 * the signed-in user, its Nintendo Account and auth errors. Registered on the process lifecycle,
 * it signs in again each time the app comes to the foreground.
 */
public interface NpfRepository extends DefaultLifecycleObserver {

    /** Opens the account's Mii editor from [activity]. */
    void initialize(@NonNull Activity activity);

    /** Auth errors raised while the app runs, e.g. an account that became invalid. */
    @NonNull
    Flow<AuthError> getCurrentUserState();

    @NonNull
    Flow<BaasUserData> getCurrentBaasUser();

    @NonNull
    Flow<NintendoAccount2> getCurrentNintendoAccount();

    /** Signs the user in again in [lifecycleOwner]'s scope, once the SDK has been started. */
    void bindLifecycle(@NonNull LifecycleOwner lifecycleOwner);

    /** Starts the SDK on first call, signs in again on later ones (suspending). */
    Object initSdk(@NonNull Application application, @NonNull Continuation<? super AuthResult> continuation);

    /** Suspending. */
    Object fetchFeed(@NonNull Continuation<? super Unit> continuation);

    /** The account help page's URL. */
    @NonNull
    String getLanguage();

    /** Suspending. */
    Object sync(@NonNull Continuation<? super Unit> continuation);

    /** The app came to the foreground. */
    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
        bindLifecycle(owner);
    }
}

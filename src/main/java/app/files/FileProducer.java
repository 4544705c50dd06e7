package app.files;

import android.content.Context;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import java.io.File;
import kotlin.jvm.functions.Function0;

/**
 * Produces the file of one of the application graph's Preferences DataStores; the kind picks
 * which. Kind 3 is the app's settings store (AppComponent2 case 2), kind 4 the store of the
 * backups kept across sign-outs (case 3).
 */
public final class FileProducer implements Function0<File> {
    public final int kind;
    public final Context context;

    public FileProducer(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public File invoke() {
        switch (kind) {
            case 3:
                return PreferenceDataStoreFile.preferencesDataStoreFile(context, "preferences_datastore");
            case 4:
                return PreferenceDataStoreFile.preferencesDataStoreFile(context, "preferences_backup_datastore");
            default:
                throw new AssertionError(kind);
        }
    }
}

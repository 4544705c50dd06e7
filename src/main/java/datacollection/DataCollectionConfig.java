package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import events.DataCollectionOptions;

/**
 * Reads whether data collection is enabled by default. The value stored in the shared preferences
 * wins; otherwise the application's manifest meta-data is used, and if neither has it, it is enabled.
 */
public final class DataCollectionConfig {
    public final DataCollectionOptions settings;
    public final boolean dataCollectionEnabled;

    /**
     * @param context  a generic Android context
     * @param appId    suffix of the shared preferences file name
     * @param settings the options kept by this config
     */
    public DataCollectionConfig(Context context, String appId, DataCollectionOptions settings) {
        // Device-protected storage is readable before the user unlocks the device, so the setting
        // can be read that early.
        Context safeContext = context.createDeviceProtectedStorageContext();

        SharedPreferences sharedPreferences =
                safeContext.getSharedPreferences("com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);
        this.settings = settings;
        boolean optionDataCollectionUsageEnabled = true;
        // A stored preference wins over the manifest. Because contains() was checked first, the
        // default of true passed to getBoolean is never used.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            optionDataCollectionUsageEnabled =
                    sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = safeContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(safeContext.getPackageName(),
                            PackageManager.GET_META_DATA);
                    // A missing meta-data bundle or key leaves the value enabled.
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        optionDataCollectionUsageEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // When we can't find ourselves, assume it's enabled.
            }
        }
        this.dataCollectionEnabled = optionDataCollectionUsageEnabled;
    }
}

package app.config

import android.content.Context
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * AES-GCM through Tink. The keyset lives in the app's own shared preferences, wrapped by a key in
 * the Android Keystore; the sealed value is Base64 text so it fits a string preference.
 */
class ConfigSourceImpl(private val context: Context) : ConfigSource {

    private val aead: Aead by lazy {
        AeadConfig.register()
        AndroidKeysetManager.Builder()
            .withSharedPref(context, KEYSET_NAME, PREFERENCE_FILE)
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri(MASTER_KEY_URI)
            .build()
            .keysetHandle
            .getPrimitive(RegistryConfiguration.get(), Aead::class.java)
    }

    override fun encrypt(plainText: String): String =
        Base64.encodeToString(aead.encrypt(plainText.toByteArray(Charsets.UTF_8), ASSOCIATED_DATA), Base64.NO_WRAP)

    override fun decrypt(cipherText: String): String =
        String(aead.decrypt(Base64.decode(cipherText, Base64.NO_WRAP), ASSOCIATED_DATA), Charsets.UTF_8)

    private companion object {
        const val KEYSET_NAME = "token_keyset"
        const val PREFERENCE_FILE = "token_keyset_prefs"
        const val MASTER_KEY_URI = "android-keystore://token_master_key"
        val ASSOCIATED_DATA = "token".toByteArray(Charsets.UTF_8)
    }
}

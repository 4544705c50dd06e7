/*
 * Wraps a Json instance so converters can fetch it as a StringFormat through format().
 */
package app.retrofit

import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json

abstract class ConverterSource {

    class ProviderSource(
        val source: Json,
    ) : ConverterSource() {

        fun format(): StringFormat = source
    }
}

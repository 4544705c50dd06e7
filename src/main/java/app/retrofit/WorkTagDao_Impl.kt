/*
 * Serves two unrelated roles, chosen by the constructor. In one it is a Retrofit converter that
 * encodes a value to a JSON request body; in the other it reads and writes worktag rows through a
 * WorkDatabase_Impl. The three fields hold different types in each role, and each method casts
 * them to its own role's types, so calling a method of the other role throws ClassCastException.
 */
package app.retrofit

import A4.p_2
import R3.t_2
import androidx.work.impl.WorkDatabase_Impl
import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import v4.L_2
import v4.M_2
import v4.N_2
import v4.l_2
import java.util.ArrayList

class WorkTagDao_Impl : Converter<Any, RequestBody>, M_2 {

    val primary: Any // WorkDatabase_Impl / MediaType

    val secondary: Any // N_2 / KSerializer

    val tertiary: Any // l_2 / ProviderSource

    constructor(contentType: MediaType, serializationStrategy: KSerializer<*>, serializer: ConverterSource.ProviderSource) {
        this.primary = contentType
        this.secondary = serializationStrategy
        this.tertiary = serializer
    }

    constructor(database: WorkDatabase_Impl) {
        primary = database
        secondary = N_2(database)
        tertiary = l_2(database, 2)
    }

    override fun convert(value: Any): RequestBody {
        @Suppress("UNCHECKED_CAST")
        val strategy = secondary as KSerializer<Any>
        val providerSource = tertiary as ConverterSource.ProviderSource
        val mediaType = primary as MediaType
        return RequestBody.create(mediaType, providerSource.source.encodeToString(strategy, value))
    }

    override fun b(entity: L_2) {
        val database = primary as WorkDatabase_Impl
        database.b()
        database.c()
        // u() runs only if f returns normally, while q() in the finally block runs on every path.
        try {
            (secondary as N_2).f(entity)
            database.u()
        } finally {
            database.q()
        }
    }

    override fun c(workSpecId: String): ArrayList<String> {
        // DISTINCT returns each tag once even when the spec has duplicate rows; parameter 1 is
        // bound to workSpecId next.
        val query = t_2.h(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.q(1, workSpecId)

        val database = primary as WorkDatabase_Impl
        database.b()

        val cursor = p_2.A(database, query, false)
        try {
            val arrayList = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0))
            }
            return arrayList
        } finally {
            // Runs even if reading fails, so the cursor and the query are always released.
            cursor.close()
            query.k()
        }
    }

    override fun e(id: String) {
        val database = primary as WorkDatabase_Impl
        database.b()

        val sharedStatement = tertiary as l_2

        val statement = sharedStatement.a()
        statement.q(1, id)

        try {
            database.c()
            try {
                statement.v()
                database.u()
            } finally {
                database.q()
            }
        } finally {
            // Hands the statement back to the shared l_2 even when c() or v() throws.
            sharedStatement.d(statement)
        }
    }
}

package stubs.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands in for Google's push service: the registration of this app instance with Firebase Cloud
 * Messaging through Google Play services, which hands out the push token (this machine has no Play
 * services). Firebase Messaging takes its token from an instance-id service when one is registered
 * (its optional FirebaseInstanceIdInternal dependency) rather than asking Play services; this
 * registrar, declared in the manifest's ComponentDiscoveryService, registers that service. The rest
 * (FirebaseApp, FirebaseMessaging.getToken/deleteToken) is the real library.
 *
 * The token is made when first asked for and kept for the process; delete forgets it, so the next
 * ask makes a new one. A new token is told to the listeners (Firebase Messaging, which hands it to
 * the app's messaging service as onNewToken).
 */
class PushServiceStandIn : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.of(InstanceId, FirebaseInstanceIdInternal::class.java))

    private object InstanceId : FirebaseInstanceIdInternal {
        private val id = UUID.randomUUID().toString()
        private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

        @Volatile
        private var token: String? = null

        override fun getId(): String = id

        override fun getToken(): String? = token

        override fun getTokenTask(): Task<String> {
            var made: String? = null
            val current = synchronized(this) { token ?: "$id:${UUID.randomUUID()}".also { token = it; made = it } }
            made?.let { new -> listeners.forEach { it.onNewToken(new) } }
            return Tasks.forResult(current)
        }

        override fun deleteToken(senderId: String, scope: String) {
            token = null
        }

        override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
            listeners += listener
        }
    }
}

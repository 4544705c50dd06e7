package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every transition lambda the main graph (app/calendar9/AppNavGraph.java) hands to a destination
 * answers with its slot's type: an enter slot an EnterTransition, an exit slot an ExitTransition
 * (NavHost casts them; a wrong one fails at the first navigation). The slots are read from the
 * graph's own source, so the check follows its wiring.
 */
class GraphTransitionRolesTest {
    private val scope = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AnimatedContentTransitionScope::class.java),
    ) { _, _, _ -> null }

    @Test
    fun eachEnterAndExitSlotGetsItsOwnKindOfTransition() {
        val source = File("src/main/java/app/calendar9/AppNavGraph.java").readText()
        val imports = Regex("""import ([\w.]+)\.(\w+);""").findAll(source)
            .associate { it.groupValues[2] to "${it.groupValues[1]}.${it.groupValues[2]}" }
        val slots = Regex("""(\w+(Enter|Exit))\s*=\s*new\s+([\w.]+)\((\d+)\)""").findAll(source).toList()
        var checked = 0
        val wrong = mutableListOf<String>()
        for (slot in slots) {
            val (name, role, type, kind) = slot.destructured
            val lambdaClass = runCatching { Class.forName(imports[type] ?: type) }.getOrNull() ?: continue
            val lambda = lambdaClass.getConstructor(Int::class.javaPrimitiveType).newInstance(kind.toInt())
            @Suppress("UNCHECKED_CAST")
            val transition = (lambda as (Any?) -> Any?).invoke(scope)
            val expected = if (role == "Enter") EnterTransition::class.java else ExitTransition::class.java
            if (!expected.isInstance(transition)) wrong += "$name = $type($kind): $transition"
            checked++
        }
        assertEquals(emptyList<String>(), wrong)
        assertTrue("only $checked of ${slots.size} slots checked", checked >= 100)
    }
}

package app.feed

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import stubs.backend.BackendStandIn

/**
 * Test rule of a screen test against the backend stand-in: [backend] (the stand-in, with the test's scope) and inside
 * it [compose], the compose rule, whose activity is registered before it starts.
 */
class StandInScreen(standIn: BackendStandIn = BackendStandIn()) : TestRule {
    val backend = StandInBackend(standIn)
    val compose = createAndroidComposeRule<ComponentActivity>()

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backend).around(registeringActivity(compose)).apply(base, description)
}

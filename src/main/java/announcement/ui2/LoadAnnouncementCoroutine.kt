/*
 * Emits a command with the token and deep link into the flow view model's events.
 */
package announcement.ui2

internal class LoadAnnouncementCoroutine(
    private val viewModel: AnnouncementFlowViewModel, private val token: String, private val checkDeepLink: String
) {
    suspend operator fun invoke() {
        viewModel._state.emit(AnnouncementCommand(token, AnnouncementCommand.DeepLink(checkDeepLink)))
    }
}

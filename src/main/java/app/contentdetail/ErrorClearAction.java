/*
 * Replaces the view model's UI state with a copy whose page selection is SpecificPage of the
 * stored int; the other copy arguments and the mask are fixed in the call.
 */
package app.contentdetail;

import app.content.playback.PageSelection;

public final class ErrorClearAction implements Ab.a_2 {
    public final ContentDetailViewModel viewModel;
    public final int errorCode;

    public ErrorClearAction(ContentDetailViewModel viewModel, int errorCode) {
        this.viewModel = viewModel;
        this.errorCode = errorCode;
    }

    @Override
    public final Object a() {
        Pb.j0_2 uiState = this.viewModel.uiState;
        Object value;
        ContentDetailPageUiState current;
        // Retry until the state update wins the compare-and-set
        do {
            value = uiState.getValue();
            current = (ContentDetailPageUiState) value;
        } while (!uiState.d(value, ContentDetailPageUiState.copy(current, false, false, false, false, new PageSelection.SpecificPage(errorCode), null, false, null, null, 495)));
        return lb.B_2.a;
    }
}

/*
 * Supplies a default value chosen by kind: new state holders, singleton instances, serializer
 * descriptors, or lb.B_2.a. Each call builds a new object in the mutableStateOf and constructor
 * cases. Callers that need one shared instance must keep the result themselves.
 */
package app.ui.components;

import java.lang.annotation.Annotation;

import app.context.EnumSerializers;
import app.contentdetail.DirectionGuidanceUiState;
import app.net.model.SpotTicketNavigationType;
import app.theme.AppTheme;
import app.empty.EmptyValue;
import app.webview.EmptySuccess;
import contentdetail.DiscriminatorAnnotation;
import contentdetail.ShowPreviousContentInGroup;

public final class DefaultValueProvider implements Ab.a_2 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // Kinds 3, 7 and 8 all return lb.B_2.a. Any kind above 11 or below 0 falls to the default,
        // a holder of DirectionGuidanceUiState(0).
        switch (kind) {
            case 0:
                return new ExpandableAnimatable();
            case 1:
                {
                    EmptySuccess instance = EmptySuccess.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new cc.b0_2<>("com.jaldavan.aquavast.core.ui.webview.EmptySuccess", instance, annotations);
                }
            case 2:
                // The four serial names are matched by position to
                // SpotTicketNavigationType.values(), with one null annotation entry for each
                // constant.
                return EnumSerializers.createEnumSerializer("com.jaldavan.aquavast.data.net.model.SpotTicketNavigationType", SpotTicketNavigationType.values(),
                        new String[]{"content", "url", "none", "url_fullscreen"},
                        new Annotation[][]{null, null, null, null});
            case 3:
                return lb.B_2.a;
            case 4:
                return AppTheme.mutableStateOf(Boolean.FALSE);
            case 5:
                return EmptyValue.INSTANCE;
            case 6:
                return AppTheme.mutableStateOf(null);
            case 7:
                return lb.B_2.a;
            case 8:
                return lb.B_2.a;
            case 9:
                return AppTheme.mutableStateOf(Boolean.FALSE);
            case 10:
                {
                    ShowPreviousContentInGroup instance = ShowPreviousContentInGroup.INSTANCE;
                    // The discriminator annotation carries the name "method" next to the singleton
                    // instance.
                    Annotation[] annotations = {new DiscriminatorAnnotation("method")};
                    return new cc.b0_2<>("showPreviousContentInGroup", instance, annotations);
                }
            case 11:
                return AppTheme.mutableStateOf(Boolean.FALSE);
            default:
                return AppTheme.mutableStateOf(new DirectionGuidanceUiState(0));
        }
    }
}

/*
 * Supplies one of fourteen fixed values through a(), chosen by the variant number given to the
 * constructor. The values include MonthBuilder.DEFAULT, a new ThrottledClick, a serializer for
 * AppDetailDto.WebviewMode, a serializer for the ShowNextContent singleton, a reflectively opened
 * SQLiteDatabase method, and several D1.b_2.I or lb.B_2.a results. Any variant outside 0 to 13
 * throws.
 */
package app.calendar2;

import app.context.AppSupport;
import app.net.model.AppDetailDto;
import app.ui2.IconToggle;
import app.ui2.ThrottledClick;
import app.contentdetail.ContentDetailTarget;
import contentdetail.DiscriminatorAnnotation;
import kotlinx.serialization.internal.ObjectSerializer;
import d0.J_2;

import android.database.sqlite.SQLiteDatabase;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class SwitchSupplier implements Ab.a_2 {
    /**
     * Selects the branch taken by a(). It is fixed at construction and only 0 to 13 have cases.
     */
    public final int variant;

    @Override // Ab.a_2
    public final Object a() {
        Method method = null;
        switch (this.variant) {
            case 0:
                return MonthBuilder.DEFAULT;
            case 1:
                J_2 cache = IconToggle.cache;
                return Boolean.FALSE;
            case 2:
                return new ThrottledClick();
            case 3:
                return D1.b_2.I(Boolean.FALSE);
            case 4:
                // The enum constants are matched, in values() order, to the serial names "none",
                // "normal" and "fullscreen". The null rows give no annotations for any entry.
                return AppSupport.enumSerializer("com.jaldavan.aquavast.data.net.model.Spot.WebviewMode", AppDetailDto.WebviewMode.values(), new String[]{"none", "normal", "fullscreen"}, new Annotation[][]{null, null, null});
            case 5:
                return lb.B_2.a;
            case 6:
                return D1.b_2.I(Boolean.FALSE);
            case 7:
                return lb.B_2.a;
            case 8:
                try {
                    // Any failure in the lookup or in setAccessible is caught, so this variant
                    // returns null instead of throwing. For example, getDeclaredMethod throws
                    // NoSuchMethodException when the platform has no such method.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return method;
                }
            case 9:
                return D1.b_2.I(Boolean.FALSE);
            case 10:
                return lb.B_2.a;
            case 11:
                ContentDetailTarget.ShowNextContent showNextContent = ContentDetailTarget.ShowNextContent.INSTANCE;
                // The serializer is registered under "showNextContent", wraps the ShowNextContent
                // instance, and carries a DiscriminatorAnnotation holding "method".
                Annotation[] annotationArr = {new DiscriminatorAnnotation("method")};
                return new ObjectSerializer("showNextContent", showNextContent, annotationArr);
            case 12:
                return D1.b_2.I(null);
            case 13:
                return lb.B_2.a;
            // Every variant outside 0 to 13 ends here with an IllegalStateException.
            default:
                throw new IllegalStateException("No local font scale");
        }
    }

    public SwitchSupplier(int variant) {
        this.variant = variant;
    }
}

/*
 * Maps a JSON response through parser.b and passes the result as the callback's first argument
 * with a null error. An incoming error is instead forwarded with a null result, and a
 * JSONException becomes parser.c's invalid-JSON 422 error.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.core.y1_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultHandler implements j2_2 {
    public final Ab.p_2 callback;
    public final y1_2 parser;

    public JsonResultHandler(Ab.p_2 cb, y1_2 p) {
        this.callback = cb;
        this.parser = p;
    }

    @Override
    public final void a(JSONObject response, NPFError error) {
        Ab.p_2 cb = callback;
        y1_2 self = parser;
        if (error != null) {
            cb.invoke(null, error);
            return;
        }
        try {
            cb.invoke(self.b.fromJSON(response), null);
        } catch (JSONException e) {
            cb.invoke(null, self.c.create_Mapper_InvalidJson_422(e));
        }
    }
}

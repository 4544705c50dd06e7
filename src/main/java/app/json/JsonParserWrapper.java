/*
 * Wraps an r5.b_2 reader. h() converts the result of reader.h() through
 * JsonFactoryAdapter.toJsonToken, g() converts the reader's h field the same way, and close
 * forwards to the reader.
 */
package app.json;

import r5.b_2;

import w6.d_2;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonParserWrapper extends d_2 {
    public final JsonFactoryAdapter factory;
    public final b_2 reader;

    public JsonParserWrapper(JsonFactoryAdapter factory, b_2 reader) {
        this.factory = factory;
        this.reader = reader;
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public JsonToken h() {
        return JsonFactoryAdapter.toJsonToken(reader.h());
    }

    @Override
    public JsonToken g() {
        return JsonFactoryAdapter.toJsonToken(reader.h);
    }
}

/*
 * Builds JSON generators and parsers from one shared core object and converts its tokens to
 * Jackson's JsonToken. Generators get a context with b set to 1, the core's feature flags and,
 * when they differ from a_2.q, its character escapes. Parsers copy short strings into a buffer and
 * read longer ones through a StringReader, each with a child symbol table of the core's root
 * table.
 */
package app.json;

import java.io.OutputStream;
import java.io.StringReader;

import R3.d_2;

import q5.a_2;
import q5.i_2;

import t5.b_2;
import t5.h_2;

import u5.e_2;
import u5.f_2;

import com.fasterxml.jackson.core.JsonToken;

public final class JsonFactoryAdapter extends d_2 {
    public final a_2 core = new a_2();

    public JsonFactoryAdapter() {
        // Clear the AUTO_CLOSE_JSON_CONTENT feature bit.
        q5.c_2.a_2 feature = q5.c_2.a_2.AUTO_CLOSE_JSON_CONTENT;
        // Every bit set in feature.h is cleared in core.k and the rest are kept: k 1011 with h
        // 0010 becomes 1001.
        this.core.k = ~feature.h & this.core.k;
    }

    @Override
    public JsonGeneratorWrapper a(OutputStream outputStream) {
        a_2 factoryCore = this.core;
        h_2 characterEscapes = factoryCore.l;
        b_2 createContext = factoryCore.a(outputStream, false);
        createContext.b = 1;

        f_2 jsonGeneratorImpl = new f_2(
                createContext,
                factoryCore.k,
                outputStream,
                factoryCore.m
        );

        // This is a reference comparison, so the escapes are copied only when core.l is a
        // different object from a_2.q.
        if (characterEscapes != a_2.q) {
            jsonGeneratorImpl.n = characterEscapes;
        }

        return new JsonGeneratorWrapper(jsonGeneratorImpl);
    }

    public JsonParserWrapper createParser(String json) {
        a_2 factoryCore = this.core;
        factoryCore.getClass();
        int length = json.length();
        int symbolFlags = factoryCore.i;
        v5.b_2 rootSymbols = factoryCore.g;
        // Up to 32768 characters take the buffer path and anything longer takes the reader path:
        // 32768 uses the buffer, 32769 does not. An empty string takes the buffer path with length
        // 0.
        if (length <= 32768) {
            b_2 createContext = factoryCore.a(json, true);
            // The context's g must still be empty; a second allocation on the same context throws
            // IllegalStateException.
            if (createContext.g != null) {
                throw new IllegalStateException("Trying to call same allocXxx() method second time");
            }

            char[] allocCharBuffer = createContext.d.a(0, length);
            createContext.g = allocCharBuffer;
            json.getChars(0, length, allocCharBuffer, 0);

            v5.b_2.b_3 tableInfo = rootSymbols.b.get();
            v5.b_2 childSymbols = new v5.b_2(rootSymbols, symbolFlags, rootSymbols.c, tableInfo);
            return new JsonParserWrapper(this, new e_2(
                    createContext,
                    factoryCore.j,
                    childSymbols,
                    allocCharBuffer,
                    length
            ));
        }

        StringReader reader = new StringReader(json);
        b_2 createContext = factoryCore.a(reader, false);

        v5.b_2.b_3 tableInfo = rootSymbols.b.get();
        v5.b_2 childSymbols = new v5.b_2(rootSymbols, symbolFlags, rootSymbols.c, tableInfo);
        return new JsonParserWrapper(this, new e_2(
                createContext,
                factoryCore.j,
                reader,
                childSymbols
        ));
    }

    /**
     * The adapter is created once, when InstanceHolder is first initialised, not when
     * JsonFactoryAdapter itself loads.
     */
    public static final class InstanceHolder {
        public static final JsonFactoryAdapter INSTANCE = new JsonFactoryAdapter();
    }

    /**
     * Maps by i_2 ordinal, so reordering i_2's constants changes the result. Null gives null, and
     * ordinals 0, 6 and any above 12 give NOT_AVAILABLE.
     */
    public static JsonToken toJsonToken(i_2 token) {
        if (token == null)
            return null;
        switch (token.ordinal()) {
            case 1:
                return JsonToken.START_OBJECT;
            case 2:
                return JsonToken.END_OBJECT;
            case 3:
                return JsonToken.START_ARRAY;
            case 4:
                return JsonToken.END_ARRAY;
            case 5:
                return JsonToken.FIELD_NAME;
            case 7:
                return JsonToken.VALUE_STRING;
            case 8:
                return JsonToken.VALUE_NUMBER_INT;
            case 9:
                return JsonToken.VALUE_NUMBER_FLOAT;
            case 10:
                return JsonToken.VALUE_TRUE;
            case 11:
                return JsonToken.VALUE_FALSE;
            case 12:
                return JsonToken.VALUE_NULL;
            default:
                return JsonToken.NOT_AVAILABLE;
        }
    }
}

/*
 * Wraps an f_2 generator and forwards close and flush to it; close may throw IOException.
 */
package app.json;

import java.io.IOException;

import u5.f_2;

public final class JsonGeneratorWrapper extends w6.b_2 {
    public final f_2 generator;

    public JsonGeneratorWrapper(f_2 generator) {
        this.generator = generator;
    }

    @Override
    public void close() throws IOException {
        generator.close();
    }

    @Override
    public void flush() {
        generator.flush();
    }
}

package app.module;

/**
 * The application-context module of the application graph: it holds the application the graph
 * was built for. AppComponent2 reads it as appContext.value wherever a binding needs the
 * application.
 */
public final class Module {
    public final Object value;

    public Module(Object value) {
        this.value = value;
    }
}

/*
 * Exposes one shared Adapter with kind 0, which takes every default branch.
 */
package app.cache;

public interface AdapterHolder {

    public static final Adapter ADAPTER = new Adapter(0);
}

/*
 * Final subclass of EmptyWorkerBase that declares no members of its own.
 */
package compat.support;

public final class EmptyWorkerN extends EmptyWorkerBase {
}

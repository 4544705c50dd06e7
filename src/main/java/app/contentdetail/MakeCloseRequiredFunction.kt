/*
 * Bound function reference whose invoke calls ContentDetailViewModel.makeCloseRequiredOnError with
 * the bound receiver cast to ContentDetailViewModel.
 */
package app.contentdetail

import kotlin.jvm.internal.FunctionReference

class MakeCloseRequiredFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : FunctionReference(arity, flags, owner, boundReceiver, name, signature), Function0<Unit> {
    override fun invoke() {
        ContentDetailViewModel.makeCloseRequiredOnError(receiver as ContentDetailViewModel)
    }
}

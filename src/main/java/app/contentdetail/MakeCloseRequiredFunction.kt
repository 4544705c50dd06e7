package app.contentdetail

import app.util.FunctionReferenceBase

class MakeCloseRequiredFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceBase(arity, flags, owner, boundReceiver, name, signature), Function0<Unit> {
    /**
     * The receiver must be a ContentDetailViewModel; any other object throws ClassCastException
     * here.
     */
    override fun invoke() {
        ContentDetailViewModel.makeCloseRequiredOnError(receiver as ContentDetailViewModel)
    }
}

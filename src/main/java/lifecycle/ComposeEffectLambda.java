/*
 * DisposableEffect body in two variants, chosen by $$type. Type 0 builds a ResourceObserver around
 * a fresh job holder, hands it to the owner's lifecycle, and returns a LifecycleEffectHandleBase
 * holding the owner, observer and holder. Any other type launches a ViewModelPrefetchCoroutine for
 * the view model in the captured CoroutineScope and returns a DisposableAction for that view
 * model.
 */
package lifecycle;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.contentdetail.ContentDetailViewModel;
import app.contentdetail.ViewModelPrefetchCoroutine;
import app.feed.DisposableAction;

import kotlinx.coroutines.CoroutineScope;

import effects.RememberSaveableHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.compose.runtime.DisposableEffectScope;

public final class ComposeEffectLambda implements Function1 {
   public final Object $$requester;
   public final int $$type;
   /**
    * Holds a Function1 for type 0 and a Context otherwise. The scope and $$requester fields
    * likewise change type with $$type.
    */
   public final Object context;
   public final Object scope;

   public ComposeEffectLambda(Object requester, Object scope, Object context, int type) {
      this.$$type = type;
      this.$$requester = requester;
      this.scope = scope;
      this.context = context;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      int type = this.$$type;
      DisposableEffectScope effectScope = (DisposableEffectScope)scopeArg;
      switch (type) {
         case 0:
            // The observer and the returned handle share this holder, so both see the same stored
            // result.
            ObjectRef jobHolder = new ObjectRef<>();
            ResourceObserver observer = new ResourceObserver((SubmitDialogState)this.scope, jobHolder, (Function1)this.context);
            LifecycleOwner owner = (LifecycleOwner)this.$$requester;
            owner.getLifecycle().a(observer);
            return new LifecycleEffectHandleBase(owner, observer, jobHolder);
         default:
            Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
            ContentDetailViewModel viewModel = (ContentDetailViewModel)this.scope;
            ViewModelPrefetchCoroutine prefetch = new ViewModelPrefetchCoroutine(viewModel, (Context)this.context, null);
            RememberSaveableHelper.launch((CoroutineScope)this.$$requester, null, null, prefetch, 3);
            return new DisposableAction(2, viewModel);
      }
   }
}

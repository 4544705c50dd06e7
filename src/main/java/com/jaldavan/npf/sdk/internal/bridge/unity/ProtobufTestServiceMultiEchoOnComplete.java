/*
 * Wraps ProtobufTestServiceMultiEcho.onComplete as a Kotlin two-argument function, so the
 * retriever can call it as a plain callback.
 */
package com.jaldavan.npf.sdk.internal.bridge.unity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.audit.ProfanityWord;

import java.util.List;

import kotlin.Unit;

/**
 * ProtobufTestServiceMultiEchoOnCompleteです.
 */
public final class ProtobufTestServiceMultiEchoOnComplete extends FunctionReference
    implements Function2 {

  /**
   * Casts its arguments to a word list and an NPFError, calls the bound receiver's onComplete, and
   * returns Unit; an argument of any other type throws ClassCastException.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((ProtobufTestServiceMultiEcho) receiver).onComplete((List<ProfanityWord>) obj, (NPFError) obj2);
    return Unit.INSTANCE;
  }

  public ProtobufTestServiceMultiEchoOnComplete(int i,int i2,Class<ProtobufTestServiceMultiEcho> owner, Object receiver, String name, String signature) {
    super(i, i2, owner,receiver,name,signature);
  }
}

/*
 * Turns an optional protobuf payload into a list of profanity words, passes it to
 * ProfanityWordRetriever.INSTANCE.multiEcho, and sends the result back over the bridge under the
 * caller's callback id. Call execute to start; when the retriever calls the completion callback,
 * it reaches onComplete, which turns the words and error back into protobuf and sends them through
 * bridgeCore.executeCommand.
 */
package com.jaldavan.npf.sdk.internal.bridge.unity;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.S_2;
import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.audit.ProfanityWord;
import com.jaldavan.npf.sdk.core.ProfanityWordRetriever;
import com.jaldavan.npf.sdk.internal.bridge.model.TransformKt;
import com.jaldavan.npf.sdk.internal.bridge.protobuf.ProfanityWordList;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * ProtobufTestService#multiEchoのラッパークラスです.
 */
public final class ProtobufTestServiceMultiEcho {
  public final String callbackId;
  public final byte[] payload;
  public final BridgeCore bridgeCore;

  public ProtobufTestServiceMultiEcho(String callbackId, byte[] payload) {
    this(callbackId, payload, BridgeCore.INSTANCE);
    Intrinsics.checkNotNullParameter(callbackId, "callbackId");
  }

  /**
   * コンストラクタです.
   */
  public ProtobufTestServiceMultiEcho(String callbackId, byte[] payload, BridgeCore bridgeCore) {
    Intrinsics.checkNotNullParameter(callbackId, "callbackId");
    Intrinsics.checkNotNullParameter(bridgeCore, "bridgeCore");
    this.callbackId = callbackId;
    this.payload = payload;
    this.bridgeCore = bridgeCore;
  }

  /**
   * execute のロジックです.
   */
  public void execute() throws InvalidProtocolBufferException {

    List<ProfanityWord> words;

    byte[] bytes = payload;
    // A null payload gives a null word list to multiEcho, not an empty one; a payload that does
    // not parse throws InvalidProtocolBufferException before multiEcho is called.
    if (bytes != null) {
      ProfanityWordList protoList = ProfanityWordList.parseFrom(bytes);
      Intrinsics.checkNotNullExpressionValue(protoList, "parseFrom(it)");
      words = TransformKt.toNpfObject(protoList);
    } else {
      words = null;
    }
    // The callback is bound to this instance's onComplete, so the reply uses the same callbackId
    // and bridgeCore.
    ProfanityWordRetriever.INSTANCE.multiEcho(words,new ProtobufTestServiceMultiEchoOnComplete(2, 0, ProtobufTestServiceMultiEcho.class, this, "onComplete", "onComplete(Ljava/util/List;Lcom/jaldavan/npf/sdk/NPFError;)V"));
  }

  /**
   * onComplete のロジックです.
   */
  public void onComplete(List<ProfanityWord> words, NPFError error) {
    //引数変換
    S_2[] protoObjects = new S_2[] {
        words != null ? TransformKt.toProtoWordList(CollectionsKt.toList(words)) : null,
        error != null ? TransformKt.toProtoObject(error) : null,
    };
    // The array order is fixed: the word list comes first and the error second, and each is null
    // when absent.
    bridgeCore.executeCommand(callbackId, protoObjects);

  }
}

/*
 * Collects many unrelated single-method implementations in one class: Tink key and parameter
 * conversion for AES-EAX, legacy KMS envelope and HMAC, an AES-CMAC primitive factory, media and
 * Compose callbacks, and a few static helpers. Each interface method works alone, and none needs a
 * particular call order. The variant field, chosen by the constructor used, is read only by
 * invoke(Object).
 */
package app.crypto;

import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;

import app.asserts.Checks;

import com.google.crypto.tink.Key;

import app.bundles.BundleItem;

import app.bytes.ByteArrayHolder;

import app.callbacks.Registry;
import app.callbacks.ResultCallback;

import app.checks.Validator;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import com.google.crypto.tink.aead.AesEaxProtoSerialization;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import app.format.ItemIterator;

import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

import app.mac.CmacPrimitive;
import com.google.crypto.tink.mac.HmacProtoSerialization;

import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.HmacParameters;

import app.math.DoubleMapper;

import app.media.DataSource;
import app.media.ErrorSupportAction;
import app.media.MediaItemSink;
import app.media.MediaTask;
import app.media.RefreshStateHolder;
import app.media.SessionArgs;
import app.media.SessionHost;
import app.media.WebSurfaceUpdater;

import com.google.crypto.tink.Parameters;

import app.parsers.StreamExtractor;

import app.pipeline.Pipeline;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeKey;

import app.runtime.Hook;

import app.sections.SectionList;
import app.sections.SectionScreen;

import androidx.compose.ui.SessionMutex.Session;

import app.startup.InitializationException;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class TinkLegacyAdapter implements Registry.Callback, ExtractorsFactory, MediaTask.Step, WebSurfaceUpdater.Operation, RefreshStateHolder.Operation, KeySerializer.Function, KeyParser.Function, ParametersParser.Function, PrimitiveConstructor.Function, ResultCallback, Hook, ComponentFactory, Pipeline.Stage, DoubleMapper {
    /**
     * The session and argument constructors ignore their arguments and set this to 2, 1 or 4; the
     * int constructor accepts any value.
     */
    public final int variant;

    public TinkLegacyAdapter(int variant) {
        this.variant = variant;
    }

    /**
     * Adds the long's hash to the seed, then multiplies by prime. With seed 0, prime 31 and value
     * 5, Long.hashCode gives 5 and the result is 155. Overflow wraps as int arithmetic.
     */
    public static int combineHash(int seed, int prime, long value) {
        return (Long.hashCode(value) + seed) * prime;
    }

    public TinkLegacyAdapter(Session.Listener listener, Exception exception) {
        this(2);
    }

    public TinkLegacyAdapter(Session.Listener listener) {
        this(1);
    }

    public TinkLegacyAdapter(int flags, SessionArgs args) {
        this(4);
    }

    public static int combineListHash(int seed, int prime, List value) {
        // Uses the list's content-based hashCode, so equal lists give the same result; a null list
        // throws NullPointerException.
        return (value.hashCode() + seed) * prime;
    }

    public static InitializationException createKey(String validIndex) {
        // Validation runs first, so any exception it throws escapes; otherwise a fresh
        // InitializationException is returned to the caller, not thrown.
        Validator.validate(validIndex);
        return new InitializationException();
    }

    public static StringBuilder concatAll(String shortDuration, String htmlEscapedText, String aboveAutoFix, String defaultDuration, String mediumDuration) {
        // Appends the five strings in argument order. A null first argument makes the
        // StringBuilder constructor throw, while a null later argument is appended as the text
        // null.
        return new StringBuilder(shortDuration).append(htmlEscapedText).append(aboveAutoFix).append(defaultDuration).append(mediumDuration);
    }

    public static void putPair(int final_span_end_buffer_index, HashMap pointsMap, String currentDate, int finalIndex, String sign) {
        // The two puts run in order, so when currentDate equals sign, the map keeps only
        // finalIndex under that key.
        pointsMap.put(currentDate, final_span_end_buffer_index);
        pointsMap.put(sign, finalIndex);
    }

    @Override
    public void applyList(MediaItemSink requestId, ErrorSupportAction.Details s, List arrayList) {
        requestId.setItems(arrayList);
    }

    @Override
    public void accept(Object obj) {
        ((SectionScreen.Entry) obj).callback.run();
    }

    @Override
    public Object apply(Object obj) {
        SectionList sectionList = (SectionList) obj;
        sectionList.getClass();
        Bundle bundle = new Bundle();
        // Presized to the item count, so the list does not grow while each item is converted to a
        // Bundle in iteration order and stored under SectionList.FIELD_ITEMS.
        ArrayList arrayList = new ArrayList(sectionList.items.size);
        ItemIterator listIterator = sectionList.items.listIterator(0);
        while (listIterator.hasNext()) {
            arrayList.add(((BundleItem) listIterator.next()).toBundle());
        }
        bundle.putParcelableArrayList(SectionList.FIELD_ITEMS, arrayList);
        return bundle;
    }

    @Override
    public ProtoKeySerialization serializeKey(Key keyMaterial) throws GeneralSecurityException {
        KeyData.KeyMaterialType value;
        Object outputPrefix;
        // Converts an AES-EAX key object into Tink's proto form. Its parameters and raw key bytes
        // go into an AesEaxKey message, which is serialised with the symmetric material type, the
        // prefix type derived from the key's variant, and its ID requirement.
        com.google.crypto.tink.aead.AesEaxKey keyData = (com.google.crypto.tink.aead.AesEaxKey) keyMaterial;
        GeneratedMessageLite.Builder builder = AesEaxKey.newBuilder();
        AesEaxParams params = AesEaxProtoSerialization.toProtoParams(keyData.parameters);
        // copyOnWrite gives the builder a private, writable instance; each direct setter on
        // builder.instance follows such a call.
        builder.copyOnWrite();
        AesEaxKey.setParams((AesEaxKey) builder.instance, params);
        byte[] key = ((ByteArrayHolder) keyData.keyBytes.bytes).toByteArray();
        ByteString.LiteralByteString keyValue = ByteString.copyFrom(key, 0, key.length);
        builder.copyOnWrite();
        AesEaxKey.setKeyValue((AesEaxKey) builder.instance, keyValue);
        AesEaxKey m = (AesEaxKey) builder.build();
        value = KeyData.KeyMaterialType.SYMMETRIC;
        outputPrefix = AesEaxProtoSerialization.toOutputPrefixType(keyData.parameters.variant);
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesEaxKey", m.toByteString(), value, outputPrefix, keyData.idRequirement);
    }

    @Override
    public Object provideExecutor(ComponentContainer jobInfo) {
        // The container is not consulted; the executor comes from ExecutorsRegistrar.c.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    @Override
    public Extractor[] getComponents() {
        return new Extractor[]{new StreamExtractor()};
    }

    @Override
    public Key parseKey(ProtoKeySerialization keysetInfo) throws GeneralSecurityException {
        // A wrong type URL raises IllegalArgumentException, not GeneralSecurityException, so
        // callers that catch only the latter will not see it.
        if (!keysetInfo.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        }
        try {
            KmsEnvelopeKey proto = KmsEnvelopeKey.parseFrom(keysetInfo.value, ExtensionRegistryLite.getEmptyRegistry());
            int maxArgs = proto.getVersion();
            // Only version 0 is accepted. The key's parameters pair the proto's params with the
            // serialization's output prefix type, and its ID requirement is carried over.
            if (maxArgs == 0) {
                return LegacyKmsEnvelopeAeadKey.create(LegacyKmsEnvelopeAeadParameters.create(proto.getParams(), keysetInfo.outputPrefixType), keysetInfo.idRequirement);
            }
            throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + proto);
        } catch (InvalidProtocolBufferException e2) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e2);
        }
    }

    @Override
    public void checkLooper(SessionHost callable) {
        // Nothing is checked while disconnected; when connected, checkState fails unless the
        // current thread's looper is the data source handler's looper.
        if (callable.isConnected()) {
            DataSource dataSource = callable.getDataSource();
            dataSource.getClass();
            Checks.checkState(Looper.myLooper() == dataSource.handler.getLooper());
            dataSource.listener.getClass();
        }
    }

    @Override
    public boolean isCmOrLl(int version, int c0, int c1, int c2, int c3) {
        // True when c0 to c2 equal one of two fixed triples and either c3 equals that triple's
        // fourth value or version is 2. For example, version 2 with 67, 79, 77 is true for any c3,
        // while version 1 also needs c3 to be 77.
        return (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || version == 2)) || (c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || version == 2));
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.variant;
        Session session = (Session) obj;
        switch (kind) {
            case 1:
                session.getClass();
                return;
            default:
                session.getClass();
                return;
        }
    }

    @Override
    public void dispatchInt(ErrorSupportAction.Receiver receiver, int code) throws RemoteException {
        // Forwards the code unchanged; a RemoteException from the receiver propagates to the
        // caller.
        receiver.receive(code);
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization outputPrefixType) throws GeneralSecurityException {
        KeyTemplate template = outputPrefixType.keyTemplate;
        // The template must name HmacKey; otherwise IllegalArgumentException is thrown before any
        // parsing.
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        try {
            HmacKeyFormat r = HmacKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // A key format with a version other than 0 is rejected with GeneralSecurityException.
            if (r.getVersion() != 0) {
                throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + r.getVersion());
            }
            HmacParameters.Builder builder = HmacParameters.builder();
            builder.keySize = r.getKeySize();
            builder.tagSize = r.getParams().getTagSize();
            // Hash type and variant are mapped from their proto enums through
            // HmacProtoSerialization's tables, key and tag sizes are copied as integers, and
            // build() receives all four.
            HmacParameters.HashType value = (HmacParameters.HashType) HmacProtoSerialization.HASH_TYPES.fromProto(r.getParams().getHash());
            builder.hashType = value;
            HmacParameters.Variant value2 = (HmacParameters.Variant) HmacProtoSerialization.VARIANTS.fromProto(template.getOutputPrefixType());
            builder.variant = value2;
            return builder.build();
        } catch (InvalidProtocolBufferException e2) {
            throw new GeneralSecurityException("Parsing HmacParameters failed: ", e2);
        }
    }

    @Override
    public double identity(double one) {
        // Returns its input unchanged; for example, 2.5 maps to 2.5.
        return one;
    }

    @Override
    public Object createCmacKey(Key key) throws GeneralSecurityException {
        // The size check runs before the FIPS check, so a 16-byte key fails with the size message
        // even in FIPS-only mode.
        if (((AesCmacKey) key).parameters.keySize != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
        CmacPrimitive primitive = new CmacPrimitive();
        // The primitive is already built here, but it is returned only when the FIPS state allows
        // non-FIPS algorithms.
        if (!TinkFipsUtil.Compatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return primitive;
    }
}

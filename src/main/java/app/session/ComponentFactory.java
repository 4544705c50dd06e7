/*
 * Implements many unrelated callbacks in one class, with the kind field choosing the branch in
 * create and serializeKey. The key-handling methods work with Tink: parseKey turns a serialized
 * AES-GCM proto key into a key object, serializeParameters writes XChaCha20-Poly1305 parameters as
 * a key template, and serializeKey rebuilds key data from a legacy serialization, asks the
 * registry for an AEAD or Authenticator primitive and wraps it with its output prefix. The other
 * methods are small self-contained callbacks: a bounce easing curve, a colour curve, an extractor
 * list, a failing completer and a few static string and arithmetic helpers.
 */
package app.session;

import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;

import aeadutil.GcmVariants;
import aeadutil.PrefixedAead;
import aeadutil.XChaChaVariants;

import bytes.ByteArrays;

import captions.CaptionParser;

import collect.FrozenGroup;

import colorspace.ColorCurves;
import colorspace.DoubleOperator;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.datatransport.TransportRegistrar;

import common.ListenerRegistry.Action;
import com.google.android.gms.tasks.Task;

import compat.support.EmptyWorkerBase;

import components.ComponentKey;
import components.Container;
import components.Factory;

import composition.Recorder;

import config.ValueHolder;

import containers.ContainerExtractor;

import easing.EasingCurve;

import events.EventDispatcher;

import extractors.ExtractorFactory;
import extractors.StreamExtractor;

import functional.Mapper;

import futures.FutureAdapter;

import java.security.GeneralSecurityException;
import java.util.Set;

import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.MutablePrimitiveRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

import loading.LoadDetails;
import loading.LoadRecord;

import mac.PrefixedAuthenticator;

import mediasession.SessionSink;

import primitives.AeadCipher;
import okhttp3.Authenticator;
import primitives.KeyParameters;

import proto.AesGcmKeyProto;
import proto.KeyDataProto;
import proto.KeyTemplateProto;
import proto.PrefixType;
import proto.XChaChaKeyFormatProto;

import secrets.KeyMaterial;

import useragent.AgentPublisher;
import useragent.LibraryVersion;
import useragent.VersionRegistry;

public final class ComponentFactory implements Action, Mapper, Task, KeyParser.Parser, EventDispatcher.Listener,
        PrimitiveConstructor.Creator, ParametersSerializer.Serializer, Factory, FutureAdapter.Resolver, ExtractorFactory,
        EasingCurve, DoubleOperator {
    /**
     * Picks the branch in create (12 versus anything else) and in serializeKey (5 versus anything
     * else); no other method reads it.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    public ComponentFactory(int count, long value, SessionTarget.Callback callback) {
        this.kind = 0;
    }

    public ComponentFactory(SessionTarget.Callback callback, LoadRecord record, LoadDetails details, int index) {
        this.kind = 1;
    }

    @Override
    public void accept(Object sink) {
        ((SessionSink) sink).refresh();
    }

    @Override
    public EmptyWorkerBase parseKey(ProtoKeySerialization serialized) throws GeneralSecurityException {
        // A mismatched type URL is reported as IllegalArgumentException, not
        // GeneralSecurityException, so callers that catch only the checked exception will not see
        // it.
        if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
        } else {
            try {
                AesGcmKeyProto keyProto = AesGcmKeyProto.parseFrom(serialized.value, ExtensionRegistryLite.a());
                // Only key version 0 is accepted; any other version fails before any parameters
                // are built.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } else {
                    AesGcmParameters.Builder parametersBuilder = AesGcmParameters.builder();
                    // The key size comes from the stored key bytes, so a 32-byte key value gives
                    // parameters with a 32-byte key size, while IV and tag sizes stay at their
                    // defaults.
                    parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
                    parametersBuilder.useDefaultIvSize();
                    parametersBuilder.useDefaultTagSize();
                    // The variant is derived from the serialization's prefix type, which must
                    // agree with the id requirement set on the key below.
                    parametersBuilder.variant = GcmVariants.fromPrefixType(serialized.prefixType);
                    AesGcmParameters parameters = parametersBuilder.build();
                    AesGcmKey.Builder keyBuilder = new AesGcmKey.Builder();
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    byte[] keyValue = keyProto.getKeyValue().x();
                    keyBuilder.keyBytes = new KeyMaterial(ByteArrays.copyOf(keyValue));
                    // The id requirement is taken straight from the serialization and is set last,
                    // after parameters and key bytes.
                    keyBuilder.idRequirement = serialized.idRequirement;
                    return keyBuilder.build();
                }
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesGcmKey failed");
            }
        }
    }

    @Override
    public ProtoParametersSerialization serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        // Any parameters other than XChaCha20Poly1305Parameters fail here with ClassCastException.
        XChaCha20Poly1305Parameters xChaChaParameters = (XChaCha20Poly1305Parameters) parameters;
        KeyTemplateProto.Builder template = KeyTemplateProto.newBuilder();
        template.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        // The template value is always the default key format; only the output prefix type varies,
        // taken from the parameters' variant.
        template.setValue(XChaChaKeyFormatProto.getDefaultInstance().toByteString());
        template.setOutputPrefixType(XChaChaVariants.toPrefixType(xChaChaParameters.variant));
        return ProtoParametersSerialization.create(template.b());
    }

    @Override
    public Object create(Container container) {
        switch (this.kind) {
            case 12:
                // Kind 12 hands the whole container to TransportRegistrar.
                return TransportRegistrar.c(container);
            default:
                // Every LibraryVersion component registered in the container ends up in the set
                // given to the publisher.
                Set versions = container.allOf(ComponentKey.of(LibraryVersion.class));
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    // The unlocked read lets later calls skip the lock; the second read under the
                    // class lock stops two threads that both saw null from each installing their
                    // own registry.
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry();
                            VersionRegistry.instance = registry;
                        }
                    }
                }

                return new AgentPublisher(versions, registry);
        }
    }

    @Override
    public Object serializeKey(EmptyWorkerBase key) throws GeneralSecurityException {
        LegacyProtoKey legacyKey;
        ProtoKeySerialization serialized;
        GeneratedMessageLite.Builder builder;
        KeyDataProto.MaterialType materialType;
        KeyDataProto keyData;
        PrefixType prefixType;
        byte[] prefix;
        switch (this.kind) {
            // Kind 5 yields an AEAD wrapped with its prefix; every other kind yields an
            // Authenticator wrapped with both prefix type and prefix.
            case 5:
                legacyKey = (LegacyProtoKey) key;
                serialized = legacyKey.serialization;
                // The serialization is validated before its type URL, value and material type are
                // copied into a KeyDataProto, which the registry then turns into a primitive.
                LegacyProtoKey.validate(serialized);
                builder = KeyDataProto.newBuilder();
                builder.e();
                KeyDataProto.setTypeUrl((KeyDataProto) builder.h, serialized.typeUrl);
                builder.e();
                KeyDataProto.setValue((KeyDataProto) builder.h, serialized.value);
                materialType = serialized.materialType;
                builder.e();
                KeyDataProto.setKeyMaterialType((KeyDataProto) builder.h, materialType);
                keyData = (KeyDataProto) builder.b();
                AeadCipher aead = (AeadCipher) MutablePrimitiveRegistry.getPrimitive(keyData, AeadCipher.class);
                prefixType = serialized.prefixType;
                // The prefix is chosen by enum ordinal: 1 uses tinkPrefixFor, 2 and 4 both use
                // prefixFor, 3 gives an empty prefix, and any other ordinal, including 0, throws.
                switch (prefixType.ordinal()) {
                    case 1:
                        prefix = OutputPrefixUtil.tinkPrefixFor(serialized.idRequirement).toByteArray();
                        break;
                    case 2:
                        prefix = OutputPrefixUtil.prefixFor(serialized.idRequirement).toByteArray();
                        break;
                    case 3:
                        prefix = OutputPrefixUtil.EMPTY.toByteArray();
                        break;
                    case 4:
                        prefix = OutputPrefixUtil.prefixFor(serialized.idRequirement).toByteArray();
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type " + prefixType);
                }

                return new PrefixedAead(aead, prefix);
            default:
                legacyKey = (LegacyProtoKey) key;
                serialized = legacyKey.serialization;
                LegacyProtoKey.validate(serialized);
                builder = KeyDataProto.newBuilder();
                builder.e();
                KeyDataProto.setTypeUrl((KeyDataProto) builder.h, serialized.typeUrl);
                builder.e();
                KeyDataProto.setValue((KeyDataProto) builder.h, serialized.value);
                materialType = serialized.materialType;
                builder.e();
                KeyDataProto.setKeyMaterialType((KeyDataProto) builder.h, materialType);
                keyData = (KeyDataProto) builder.b();
                // Same steps as the kind 5 branch, except that the registry is asked for an
                // Authenticator and the error message below leaves out the prefix type.
                Authenticator authenticator = (Authenticator) MutablePrimitiveRegistry.getPrimitive(keyData, Authenticator.class);
                prefixType = serialized.prefixType;
                switch (prefixType.ordinal()) {
                    case 1:
                        prefix = OutputPrefixUtil.tinkPrefixFor(serialized.idRequirement).toByteArray();
                        break;
                    case 2:
                        prefix = OutputPrefixUtil.prefixFor(serialized.idRequirement).toByteArray();
                        break;
                    case 3:
                        prefix = OutputPrefixUtil.EMPTY.toByteArray();
                        break;
                    case 4:
                        prefix = OutputPrefixUtil.prefixFor(serialized.idRequirement).toByteArray();
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type");
                }

                // Unlike PrefixedAead, this wrapper also receives the prefix type along with the
                // prefix bytes.
                return new PrefixedAuthenticator(authenticator, prefixType, prefix);
        }
    }

    // Bounce curve made of four parabolic segments.
    @Override
    public float transform(float fraction) {
        float scale;
        float offset;
        float center;
        // Each segment is scale times the squared distance from its center plus offset, so it
        // bottoms out at offset and the segments meet at 1.0 on their boundaries. For example 0.2
        // gives 7.5625 × 0.04 = 0.3025; at 0.36363637 the first and second segments both give
        // about 1.0; and 1.0 gives 7.5625 × 0.0454546² + 0.984375 ≈ 1.0. Inputs below 0 use the
        // first segment and inputs above 1 the last, so nothing is clamped.
        if (fraction < 0.36363637F) {
            scale = 7.5625F;
            offset = 0.0F;
            center = 0.0F;
        } else if (fraction < 0.72727275F) {
            center = 0.54545456F;
            scale = 7.5625F;
            offset = 0.75F;
        } else if (fraction < 0.90909094F) {
            center = 0.8181818F;
            scale = 7.5625F;
            offset = 0.9375F;
        } else {
            center = 0.95454544F;
            scale = 7.5625F;
            offset = 0.984375F;
        }

        fraction -= center;
        return scale * fraction * fraction + offset;
    }

    @Override
    public double evaluate(double value) {
        float[] coefficients = ColorCurves.coefficients;
        // The result depends only on the shared ColorCurves.parameters and the input value.
        return ColorCurves.apply(ColorCurves.parameters, value);
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // A new one-element array and a new extractor are built on every call, so separate callers
        // never share extractor state.
        return new StreamExtractor[]{new ContainerExtractor(CaptionParser.Factory.NONE, 16)};
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // The completer is always failed at once and no work is done; the returned string is a
        // fixed label.
        completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    @Override
    public Object map(Object holder) {
        // Wraps the holder's value in a FrozenGroup; an argument that is not a ValueHolder fails
        // the cast.
        return FrozenGroup.of(((ValueHolder) holder).value);
    }

    @Override
    public void invoke(Object target) {
        // Neither event kind needs any handling here.
    }

    public static int computeScaled(int value, int multiplier, int divisor, int offset) {
        // Multiplying before dividing means truncation happens once: (7, 3, 2, 1) gives 21 / 2 =
        // 10, plus 1 = 11. The product can overflow int for large inputs, and a divisor of 0
        // throws ArithmeticException.
        return value * multiplier / divisor + offset;
    }

    public static Object configureAndGet(int value, Recorder recorder) {
        // The recorder is driven in a fixed order: begin, then mark with the value, then current
        // reads the result.
        recorder.begin();
        recorder.mark(value);
        return recorder.current();
    }

    public static StringBuilder concatStrings(String first, String second) {
        // Returns the builder rather than a String so the caller can keep appending.
        return new StringBuilder().append(first).append(second);
    }

    public static String concatWithLong(long value, String prefix) {
        // The prefix comes first, so (42, "id=") gives "id=42"; a null prefix makes the
        // StringBuilder constructor throw NullPointerException.
        return (new StringBuilder(prefix)).append(value).toString();
    }

    @Override
    public void onEvent() {
    }
}

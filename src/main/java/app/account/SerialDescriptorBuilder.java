/*
 * Fills in kotlinx.serialization class descriptors, or does a few related one-argument jobs,
 * chosen by kind. The default kind declares the three elements of a TripleSerializer, and kind 1
 * declares a type and value pair for a SealedClassSerializer. Kind 3 copies an ObjectSerializer's
 * annotations, kind 2 formats a string and kind 0 sends an NPF error as JSON through UnityBridge.
 * The descriptor kinds expect a ClassSerialDescriptorBuilder as their argument and return Unit.
 */
package app.account;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TripleSerializer;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;

import java.util.List;

import org.json.JSONException;

import descriptorhelpers.DescriptorLambdas;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.Unit;

public final class SerialDescriptorBuilder implements Function1
{
    public final int kind;
    public final Object target;

    public SerialDescriptorBuilder(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)o;
                final TripleSerializer tripleSerializer = (TripleSerializer)this.target;
                // Elements are indexed in the order they are declared, so first, second and third
                // map to indices 0, 1 and 2.
                ClassSerialDescriptorBuilder.element(builder, "first", tripleSerializer.firstSerializer.getDescriptor());
                ClassSerialDescriptorBuilder.element(builder, "second", tripleSerializer.secondSerializer.getDescriptor());
                ClassSerialDescriptorBuilder.element(builder, "third", tripleSerializer.thirdSerializer.getDescriptor());
                return Unit.INSTANCE;
            }
            case 3: {
                final ClassSerialDescriptorBuilder builder2 = (ClassSerialDescriptorBuilder)o;
                final List list = ((ObjectSerializer)this.target).annotations;
                // Replaces the builder's annotations with the serializer's own list.
                builder2.annotations = list;
                return Unit.INSTANCE;
            }
            case 2: {
                // Ignores the argument and wraps target in quotes and brackets: for target abc it
                // returns ('abc').
                return "('" + (String)this.target + "')";
            }
            case 1: {
                final ClassSerialDescriptorBuilder builder3 = (ClassSerialDescriptorBuilder)o;
                // type is declared before value, so type gets index 0 and value gets index 1.
                ClassSerialDescriptorBuilder.element(builder3, "type", StringSerializer.descriptor);
                final SealedClassSerializer sealed = (SealedClassSerializer)this.target;
                // For a base class whose simple name is Shape, the name becomes
                // kotlinx.serialization.Sealed<Shape>.
                final String string = "kotlinx.serialization.Sealed<" + sealed.baseClass.getSimpleName() + ">";
                // The value descriptor is contextual with no type parameters, and its contents
                // come from DescriptorLambdas kind 3 over the same serializer.
                final SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor(string, SerialKind.Contextual.INSTANCE, new SerialDescriptor[0], new DescriptorLambdas(3, sealed));
                ClassSerialDescriptorBuilder.element(builder3, "value", descriptor);
                final List list2 = sealed.annotations;
                builder3.annotations = list2;
                return Unit.INSTANCE;
            }
            case 0: {
                final Object[] array = new Object[1];
                final NPFError npfError = (NPFError)o;
                final UnityBridge.M_2 callback = (UnityBridge.M_2)this.target;
                try {
                    final UnityBridge instance = UnityBridge.getInstance();
                    final String a2 = callback.a;
                    // Only the error is sent, as a one-element array.
                    array[0] = JsonConverter.errorToJson(npfError);
                    instance.b(a2, array);
                    return Unit.INSTANCE;
                }
                catch (JSONException e) {
                    // A JSONException from the conversion is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

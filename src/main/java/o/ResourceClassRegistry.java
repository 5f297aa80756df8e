/*
 * Declares twelve protobuf extensions on Kotlin metadata messages and adds them to an
 * ExtensionRegistryLite. Eleven of them carry annotation data: lists of ProtoBuf.Annotation on
 * classes, constructors, functions, properties, enum entries, value parameters, types and type
 * parameters, plus one Annotation.Argument.Value on properties. The twelfth adds an int32 to
 * ProtoBuf.Package. The static block builds every key while the class initializes, so registerAll
 * never sees a null field. Callers should call registerAll on a registry and then pass that
 * registry to the parser, because a protobuf parse only decodes the extensions its registry holds.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class ResourceClassRegistry
{
    /**
     * int32 extension on Package with field number 151; it reads 0 when the field is absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> keyInt;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> keyListA;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> keyListB;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> keyListC;
    /**
     * keyListD, keyListE and keyListF all extend Property with annotation lists but use field
     * numbers 150, 152 and 153, so each keeps a distinct number on the wire.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> keyListD;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> keyListE;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> keyListF;
    /**
     * Also on Property, with field number 151, but holds a single message rather than a list;
     * numbers 150 to 153 on Property are each used exactly once.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> keyNested;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> keyListG;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> keyListH;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> keyListI;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> keyListJ;
    
    /**
     * Adds each of the twelve keys once, in declaration order; a parser fills in these extensions
     * only when it is given a registry after this call.
     */
    public static void registerAll(final ExtensionRegistryLite requestManager1) {
        requestManager1.add(ResourceClassRegistry.keyInt);
        requestManager1.add(ResourceClassRegistry.keyListA);
        requestManager1.add(ResourceClassRegistry.keyListB);
        requestManager1.add(ResourceClassRegistry.keyListC);
        requestManager1.add(ResourceClassRegistry.keyListD);
        requestManager1.add(ResourceClassRegistry.keyListE);
        requestManager1.add(ResourceClassRegistry.keyListF);
        requestManager1.add(ResourceClassRegistry.keyNested);
        requestManager1.add(ResourceClassRegistry.keyListG);
        requestManager1.add(ResourceClassRegistry.keyListH);
        requestManager1.add(ResourceClassRegistry.keyListI);
        requestManager1.add(ResourceClassRegistry.keyListJ);
    }
    
    static {
        // The message prototype and enum map are null because the type is INT32, and
        // Integer.valueOf(0) is the default returned when the field is missing.
        keyInt = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), Integer.valueOf(0), null, null, 151, WireFormat.FieldType.INT32, Integer.class);
        // Field 150 recurs on Class, Constructor, Function and other messages without clashing,
        // since protobuf scopes extension numbers to the message they extend. The enum map is null
        // for a MESSAGE type, and false turns off packed encoding, which applies only to scalar
        // repeated fields.
        keyListA = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Class.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListB = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListC = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListD = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListE = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 152, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListF = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 153, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        // For this singular message extension, the Value default instance serves both as the value
        // read when the field is absent and as the prototype used to parse it.
        keyNested = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), null, 151, WireFormat.FieldType.MESSAGE, ProtoBuf.Annotation.Argument.Value.class);
        keyListG = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListH = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListI = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
        keyListJ = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    }
}

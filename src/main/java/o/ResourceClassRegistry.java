package o;

import java.util.List;

public final class ResourceClassRegistry
{
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Package, Integer> keyInt;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Class, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListA;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Constructor, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListB;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Function, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListC;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Property, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListD;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Property, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListE;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Property, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListF;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Property, ListPreloaderPreloadSizeProvider.Annotation.Argument.Value> keyNested;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.EnumEntry, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListG;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.ValueParameter, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListH;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.Type, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListI;
    public static final RequestManagerClearTarget.Extension<ListPreloaderPreloadSizeProvider.TypeParameter, List<ListPreloaderPreloadSizeProvider.Annotation>> keyListJ;
    
    /**
     * The static initializer has run before this method executes, so no key is null. A key left
     * off this list is never added to the given registry.
     */
    public static void registerAll(final RequestManager1 requestManager1) {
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
        // Field numbers only need to differ within one containing type. keyInt on Package and
        // keyNested on Property both use 151 without clashing.
        keyInt = RequestManagerClearTarget.newSingularExtension(ListPreloaderPreloadSizeProvider.Package.getDefaultInstance(), Integer.valueOf(0), null, null, 151, extensions.FieldType.INT32, Integer.class);
        keyListA = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.Class.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        keyListB = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.Constructor.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        keyListC = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.Function.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        // Property carries four keys: keyListD, keyNested, keyListE and keyListF use 150, 151, 152
        // and 153. A new key on Property needs a number outside these four.
        keyListD = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.Property.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        keyListE = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.Property.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 152, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        keyListF = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.Property.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 153, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        // The only singular message key. Value's default instance is passed twice here, where the
        // repeated keys pass it once.
        keyNested = RequestManagerClearTarget.newSingularExtension(ListPreloaderPreloadSizeProvider.Property.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.Argument.Value.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.Argument.Value.getDefaultInstance(), null, 151, extensions.FieldType.MESSAGE, ListPreloaderPreloadSizeProvider.Annotation.Argument.Value.class);
        // Every other containing type has a single key at 150, so that number is free to reuse on
        // each of them.
        keyListG = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.EnumEntry.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        keyListH = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.ValueParameter.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        keyListI = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.Type.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
        keyListJ = RequestManagerClearTarget.newRepeatedExtension(ListPreloaderPreloadSizeProvider.TypeParameter.getDefaultInstance(), ListPreloaderPreloadSizeProvider.Annotation.getDefaultInstance(), null, 150, extensions.FieldType.MESSAGE, false, ListPreloaderPreloadSizeProvider.Annotation.class);
    }
}

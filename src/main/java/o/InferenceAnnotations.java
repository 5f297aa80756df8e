/*
 * Shares one instance holding a fixed set of two Kotlin annotation names, kotlin.internal.NoInfer
 * and kotlin.internal.Exact. The set is built once when the class loads and is returned as is by
 * the getter.
 */
package o;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class InferenceAnnotations {
    public static final InferenceAnnotations INSTANCE = new InferenceAnnotations();
    private static final Set<FqName> annotationNames = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});

    private InferenceAnnotations() {
    }

    public final Set<FqName> getAnnotationNames() {
        return annotationNames;
    }
}

package o;

import java.util.Set;

public final class InferenceAnnotations {
    public static final InferenceAnnotations INSTANCE = new InferenceAnnotations();
    /**
     * Built once at class load; every getAnnotationNames call returns this same set instance.
     */
    private static final Set<QualifiedName> annotationNames = SetUtils.setOf(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});

    private InferenceAnnotations() {
    }

    public final Set<QualifiedName> getAnnotationNames() {
        return annotationNames;
    }
}

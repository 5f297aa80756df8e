// Stand-in for Kotlin's AnnotationTarget under the obfuscated name that the bundled annotation types use.
package o;

public enum getIntroductoryPriceCycles {
    CLASS, ANNOTATION_CLASS, TYPE_PARAMETER, PROPERTY, FIELD, LOCAL_VARIABLE, VALUE_PARAMETER, CONSTRUCTOR, FUNCTION,
    PROPERTY_GETTER, PROPERTY_SETTER, TYPE, EXPRESSION, FILE, TYPEALIAS
}

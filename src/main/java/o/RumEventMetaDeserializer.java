package o;

/** The annotation that {@link RumEventMetaTypes} names for reading it; nothing reads it. */
public @interface RumEventMetaDeserializer {
}

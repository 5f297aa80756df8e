package o;

/** A value that {@link ConfigSource} hands on; nothing here reads into it. */
public interface UniformConfig {
}

package o;

/** The hash generator that {@link getMethod} is made with; only handed on. */
public interface Sha256HashGeneratorgenerate2 {
}

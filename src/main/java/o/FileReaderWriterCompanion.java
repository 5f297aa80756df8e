package o;

/**
 * Marks a type that {@link CertPathValidationException} implements; it has no members.
 */
public interface FileReaderWriterCompanion {
}

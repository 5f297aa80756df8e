package crypto;

/** The context a {@link SessionFactory} makes a cipher session in. */
public interface SessionContext {
}

package o;

/** The location where a qualifier applies by default ({@link StartAction}); nothing reads it. */
public @interface AppliesByDefault {
    UseLocation location();
}

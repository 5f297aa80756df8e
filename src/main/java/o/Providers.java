package o;

/**
 * Keys under which a provider of a type is found: the key names the provided type's class, as
 * Server's SERVER_PROVIDER names "io.grpc.Server".
 */
final class Providers {
    private Providers() {
    }

    static final class Key<T> {
        final String className;

        Key(String className) {
            this.className = className;
        }
    }

    static <T> Key<T> find(String className) {
        return new Key<>(className);
    }
}

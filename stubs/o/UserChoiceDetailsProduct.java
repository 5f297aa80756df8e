// Stand-in for o.UserChoiceDetailsProduct, a renamed copy of the Kotlin standard library's NotImplementedError:
// what a provider throws when the store holds no dependency of the type it needs.
package o;

public final class UserChoiceDetailsProduct extends Error {
    public UserChoiceDetailsProduct(String message) {
        super(message);
    }
}

package app;

import java.util.HashSet;

/**
 * The base of the layout keys: a key names the attributes it sets.
 */
abstract class KeyBase {
    static final int UNSET = -1;

    abstract void collectAttributeNames(HashSet<String> set);
}

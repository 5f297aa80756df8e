/*
 * Translates motion-scene attribute names into integer ids and those ids into small codes; unknown
 * input at either step yields -1.
 */
package o;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class AttributeMapper {
    static {
        // Reads the shared name constant, which initializes its holder class.
        String name = TypedValues.MotionScene.NAME;
    }

    public static int parseAttribute(String attribute) {
        switch (attribute) {
            case "defaultDuration":
                return 600;
            case "layoutDuringTransition":
                return 601;
            default:
                return -1;
        }
    }

    /**
     * Example: "defaultDuration" parses to 600, which maps to 2, while an unknown name gives -1
     * and stays -1 here.
     */
    public static int attributeToCode(int attributeId) {
        switch (attributeId) {
            case 600:
                return 2;
            case 601:
                return 1;
            default:
                return -1;
        }
    }
}

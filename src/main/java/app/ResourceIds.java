/*
 * Holds int resource ids in static nested tables, one per resource type, each with a private
 * constructor so none is instantiated. The fields are public, static and not final, so readers get
 * whatever value the field holds when it is read.
 */
package app;

/** Resource ids grouped by resource type. */
public final class ResourceIds {

    public static final class AttrIds {
        public static int attr1 = 2130969267;
        public static int attr2 = 2130969266;
        public static int attr3 = 2130969328;
        public static int attr4 = 2130968941;
        public static int attr5 = 2130969268;
        public static int attr6 = 2130969735;
        public static int attr7 = 2130969254;
        public static int attr8 = 2130969317;
        public static int attr9 = 2130969327;

        private AttrIds() {
        }
    }

    /** Attribute arrays and the indices into them. */
    public static final class StyleableIds {
        /**
         * Indices here run from 0 to 6. All of them are valid for the seven-entry array2, but only
         * 0 and 1 fit the two-entry array1.
         */
        public static int value1 = 1;
        public static int value2 = 2;
        public static int value3 = 5;
        public static int value4 = 3;
        public static int value5 = 1;
        public static int value6 = 0;
        public static int value7 = 0;
        public static int value8 = 4;
        public static int value9 = 6;
        /**
         * Both arrays list ids in ascending order. array1 holds the values of AttrIds.attr7 and
         * attr6. array2 holds one id not found in AttrIds, then the values of attr2, attr1, attr5,
         * attr8, attr9 and attr3.
         */
        public static int[] array1 = {2130969254, 2130969735};
        public static int[] array2 = {16842931, 2130969266, 2130969267, 2130969268, 2130969317, 2130969327, 2130969328};

        private StyleableIds() {
        }
    }

    public static final class ViewIds {
        public static int view1 = 2131362457;
        public static int view2 = 2131362250;
        public static int view3 = 2131362372;
        public static int view4 = 2131361937;
        public static int view5 = 2131362092;
        public static int view6 = 2131362627;
        public static int view7 = 2131362561;

        private ViewIds() {
        }
    }

    private ResourceIds() {
    }

    public static final class StringIds {
        public static int string1 = 2131952825;

        private StringIds() {
        }
    }
}

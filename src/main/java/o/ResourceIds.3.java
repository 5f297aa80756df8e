package o;

/**
 * All fields are static but not final, so their values can be reassigned at run time.
 */
public final class ResourceIds {
	private ResourceIds() { }
	public static final class AttrIds {
		private AttrIds() { }
		public static int attr0 = 0x7f01002d;
	}
	public static final class DrawableIds {
		private DrawableIds() { }
		public static int drawable0 = 0x7f020006;
		public static int drawable1 = 0x7f020009;
		public static int drawable2 = 0x7f020007;
		public static int drawable3 = 0x7f020008;
		public static int drawable4 = 0x7f02000b;
		public static int drawable5 = 0x7f02000a;
	}
	public static final class IdIds {
		private IdIds() { }
		public static int id0 = 0x7f0a02f5;
		public static int id1 = 0x7f0a0157;
		public static int id2 = 0x7f0a036c;
	}
	public static final class StyleableIds {
		private StyleableIds() { }
		/**
		 * Fields without an initialiser default to 0. Values 0 to 2 fit styleableAll, but
		 * styleableNameTag has only indexes 0 and 1.
		 */
		public static int flagA = 1;
		public static int flagB;
		public static int flagC = 1;
		public static int flagD;
		public static int flagE = 2;
		public static int [] styleableAll = {
			android.R.attr.name, android.R.attr.id, android.R.attr.tag
		};
		public static int [] styleableNameTag = {
			android.R.attr.name, android.R.attr.tag
		};
	}
}

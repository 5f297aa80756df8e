/*
 * Holds drawable resource identifiers as static int fields in a nested holder class; neither class
 * can be instantiated.
 */
package o;

public final class ResourceIds {
	private ResourceIds() { }
	public static final class DrawableIds {
		private DrawableIds() { }
		public static int drawable1 = 0x7f020009;
		public static int drawable2 = 0x7f020007;
		public static int drawable3 = 0x7f020008;
		public static int drawable4 = 0x7f02000b;
		public static int drawable5 = 0x7f02000a;
	}
}

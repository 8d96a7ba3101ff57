/*
 * Groups fixed layout and drawable resource ids by type as public static ints, which are not final
 * and can be reassigned at run time.
 */
package com.brivono.ocrlib;

public final class ResourceIds
{
	public static final class LayoutIds
	{
		public static int LAYOUT_DIALOG = 0x7f030000;
		public static int LAYOUT_PROGRESS = 0x7f030001;
	}

	public static final class DrawableIds
	{
		public static int ICON_RES = 0x7f020000;
	}

	public static final class AttrIds
	{
	}
}

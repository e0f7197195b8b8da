/*
 * Groups attribute id arrays with index constants into each array, in the Android styleable
 * pattern. An index names a position in its own array, so for example thirdIndex3 selects the
 * fourth entry of attrsThird.
 */
package theme;

public final class StyleableIds {
	public final static int[] attrsFirst={
		2130968857,
		2130968859,
		2130968866
	};
	/**
	 * These indexes run 0 to 2 and must follow the order of attrsFirst.
	 */
	public final static int firstIndex0=0;
	public final static int firstIndex1=1;
	public final static int firstIndex2=2;
	public final static int[] attrsSecond={
		2130968855,
		2130968856,
		2130968857,
		2130968867
	};
	public final static int secondIndex0=0;
	public final static int secondIndex1=1;
	public final static int secondIndex2=2;
	public final static int secondIndex3=3;
	public final static int[] attrsThird={
		2130968853,
		2130968854,
		2130968858,
		2130968859,
		2130968860,
		2130968861,
		2130968862,
		2130968863,
		2130968864,
		2130968865
	};
	/**
	 * Ten indexes, one per attrsThird entry, so reordering the array breaks them.
	 */
	public final static int thirdIndex0=0;
	public final static int thirdIndex1=1;
	public final static int thirdIndex2=2;
	public final static int thirdIndex3=3;
	public final static int thirdIndex4=4;
	public final static int thirdIndex5=5;
	public final static int thirdIndex6=6;
	public final static int thirdIndex7=7;
	public final static int thirdIndex8=8;
	public final static int thirdIndex9=9;
}

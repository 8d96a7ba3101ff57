package com.iflytek.crashcollect.util.collection;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

	/**
	 * Null counts as empty in every overload, so callers need no null check first.
	 */
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmpty(int[] array) {
		return array == null || array.length == 0;
	}

	/**
	 * The same test as isEmpty for arrays.
	 */
	public static boolean isEmptyArray(Object[] array) {
		return isEmpty(array);
	}

	public static boolean isEmptyArray(int[] array) {
		return isEmpty(array);
	}
}

/*
 * Accepts entries whose names contain the prefix anywhere, not only at the start, and rejects null
 * names.
 */
package com.iflytek.crashcollect.crashdata.cache;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFilenameFilter implements FilenameFilter {

	final String prefix;
	CacheFilenameFilter(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public boolean accept(File dir, String filename) {
		return filename != null
				&& filename.contains(prefix);
	}
}

package Utils;

import java.io.File;
import java.util.Comparator;

/**
 * 按修改时间排序文件, 最新的在前
 */
public class FileComparator implements Comparator<File> {

	@Override
	public int compare(File f1, File f2) {
		long a = f1.lastModified();
		long b = f2.lastModified();
		// Comparing instead of subtracting avoids the long-to-int overflow; the newer file sorts
		// first.
		return a < b ? 1 : (a == b ? 0 : -1);
	}
}

/*
 * Reads a thread-dump trace file line by line and turns each process section into a ProcessInfo.
 * parseFile looks for a process header, then that process's command line, then alternates between
 * thread entries and the section's end marker. The static read helpers all advance one shared
 * BufferedReader, so each call starts where the previous one stopped. Parsed values go to a
 * ProcessTraceCollector, which builds the open process and adds it to the returned list when an
 * end marker with the same pid arrives.
 */
package com.iflytek.crashcollect.anr;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.file.FileUtil;
import com.iflytek.crashcollect.text.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用来解析traces文件。 现阶段表现为dalvik虚拟机的堆栈信息
 */
public class AnrTraceParser {
	/**
	 * Replaced on every parse call, so it holds the collector for the most recent file only.
	 */
	private ProcessTraceCollector collector;
	private final String tag = AnrTraceParser.class.getSimpleName();

	/**
	 * 解析文件
	 * 
	 * @param filename
	 *            文件名
	 * @return 解析出的进程信息，文件名为空时返回null
	 */
	public List<ProcessInfo> parse(String filename) {
		Logger.debug(tag, "start | filename = " + filename);
		List<ProcessInfo> list = null;
		if (!StringUtils.isEmpty(filename)) {
			list = new ArrayList<ProcessInfo>();
			collector = new ProcessTraceCollector(list);
			parseFile(filename, collector);
		}
		return list;
	}

	private void parseFile(String filename, ProcessTraceCollector collector) {
		Logger.debug(tag, "parser | filename = " + filename);
		if (StringUtils.isEmpty(filename)) {
			return;
		}
		File file = new File(filename);
		if (!file.exists()) {
			return;
		}

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			// A header split on whitespace gives items[0] "-----", [1] "pid", [2] the pid, [3]
			// "at", [4] the date and [5] the time, which the pid and time extraction below relies
			// on.
			Pattern procPattern = Pattern.compile("-{5}\\spid\\s\\d+\\sat\\s\\d+-\\d+-\\d+\\s\\d{2}:\\d{2}:\\d{2}\\s-{5}");
			Pattern procEndPattern = Pattern.compile("-{5}\\send\\s\\d+\\s-{5}");
			Pattern cmdLinePattern = Pattern.compile("Cmd\\sline:\\s(\\S+)");
			Pattern threadPattern = Pattern.compile("\".+\"\\s(daemon\\s){0,1}prio=\\d+\\stid=\\d+\\s.*");
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

			Object[] parts;
			while ((parts = readUntilMatch(reader, new Pattern[]{procPattern})) != null) {

				String[] items = parts[1].toString().split("\\s");
				long pid = Long.parseLong(items[2]);
				long time = df.parse(items[4] + " " + items[5]).getTime();

				parts = readUntilMatch(reader, new Pattern[]{cmdLinePattern});
				if (parts == null) {
					break;
				}

				Matcher cmdLineMatcher = cmdLinePattern.matcher(parts[1].toString());
				cmdLineMatcher.find();
				if (!collector.startProcess(pid, time, cmdLineMatcher.group(1))) {
					break;
				}

				while (true) {
					// Each line is tried against both patterns, and parts[0] tells by reference
					// which one matched.
					parts = readUntilMatch(reader, new Pattern[]{threadPattern, procEndPattern});
					if (parts == null) {
						break;
					}
					if (parts[0] == threadPattern) {
						String line = parts[1].toString();
						// Greedy match from the first to the last quote: for "main" prio=5 tid=1
						// NATIVE this yields main, tid 1 and isNative true.
						Pattern p = Pattern.compile("\".+\"");
						Matcher m = p.matcher(line);
						m.find();
						String threadName = m.group();
						threadName = threadName.substring(1, threadName.length() - 1);
						boolean isNative = line.contains("NATIVE");
						p = Pattern.compile("tid=\\d+");
						m = p.matcher(line);
						m.find();
						String str = m.group();
						int tid = Integer.parseInt(str.substring(str.indexOf("=") + 1));
						// Header and stack must be read in this order because both consume lines
						// from the same reader.
						String state = readThreadHeader(reader);
						String stack = readStackLines(reader);
						if (!collector.addThread(threadName, tid, state, stack, isNative)) {
							return;
						}

					} else { // procEndPattern
						String[] endItems = parts[1].toString().split("\\s");
						long pid2 = Long.parseLong(endItems[2]);
						// An end marker whose pid differs from the open process stops the whole
						// parse, not just this section.
						if (!collector.endProcess(pid2)) {
							return;
						}
						// 进程结束，继续查找下一个进程
						break;
					}
				}
			}
		} catch (Exception e) {
			Logger.error(tag, "parser error", e);
		} finally {
			FileUtil.closeQuietly(reader);
		}
	}

	/**
	 * Returns {pattern, line} for the first line that fully matches any pattern, trying patterns
	 * in array order. Lines that match none are consumed and lost. Returns null at end of file or
	 * when the reader or the patterns are null.
	 */
	protected static Object[] readUntilMatch(BufferedReader trac, Pattern[] patterns) throws IOException {
		Object[] result = null;
		if (trac != null && patterns != null) {
			String line = null;
			while ((line = trac.readLine()) != null) {
				Pattern matchPattern = null;
				for (Pattern pattern : patterns) {
					if (pattern.matcher(line).matches()) {
						matchPattern = pattern;
						break;
					}
				}
				if (matchPattern != null) {
					result = new Object[2];
					result[0] = matchPattern;
					result[1] = line;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Joins exactly the three lines after a thread line, each followed by "!@#", and returns null
	 * if the file ends before three are read.
	 */
	protected static String readThreadHeader(BufferedReader trace) throws IOException {
		String result = null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 3; i++) {
			String str;
			if ((str = trace.readLine()) == null) {
				return result;
			}
			sb.append(str).append("!@#");
		}
		result = sb.toString();
		return result;
	}

	/**
	 * Stops at the first blank line. With 150 stack lines, the first 100 are kept and the other 50
	 * are read and dropped, so the reader always ends just past the blank line.
	 */
	protected static String readStackLines(BufferedReader trace) throws IOException {
		StringBuilder sb = new StringBuilder();
		String str;
		int lineCount = 0;
		// 读到空行为止，只保留前100行且不超过10K
		while ((str = trace.readLine()) != null) {
			if (str.trim().length() <= 0) {
				break;
			}
			if (lineCount < 100 && sb.length() + str.length() < 1024 * 10) {
				sb.append(str).append("!@#");
				lineCount++;
			}
		}
		return sb.toString();
	}
}

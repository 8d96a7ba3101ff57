/*
 * Maps one row of table t_crash_entity through the xorm annotations: a crash report stored as
 * JSON, with its upload state, stack hash, repeat count and creation time.
 */
package com.iflytek.crashcollect.crashdata;

import com.iflytek.xorm.annotation.Column;
import com.iflytek.xorm.annotation.Id;
import com.iflytek.xorm.annotation.Table;

@Table(name = "t_crash_entity")
public class CrashEntity {

	/**
	 * Values for state; new records from saveOrUpdate start at STATE_CREATE.
	 */
	public static final int STATE_CREATE = 0;
	public static final int STATE_UPLOADING = 1;
	public static final int STATE_UPLOADED = 2;

	@Column(name = "id")
	@Id
	private int id;

	@Column(name = "crashinfo")
	private String crashinfo;
	
	@Column(name = "state")
	private int state;
	
	/**
	 * String hash of the crash stack, the key saveOrUpdate uses to find repeats.
	 */
	@Column(name = "hashcode")
	private int hashcode;
	
	/**
	 * Starts at 1 and grows by one for each repeated stack.
	 */
	@Column(name = "count")
	private int count;
	
	/**
	 * Milliseconds from the report's crash time, or the current time when parsing throws.
	 */
	@Column(name = "createtime")
	private long createtime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCrashinfo() {
		return crashinfo;
	}

	public void setCrashinfo(String crashinfo) {
		this.crashinfo = crashinfo;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getHashcode() {
		return hashcode;
	}

	public void setHashcode(int hashcode) {
		this.hashcode = hashcode;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
}

package com.iflytek.crashcollect.crashdata.database;

import com.iflytek.crashcollect.crashdata.CrashEntity;
import com.iflytek.xorm.dao.BaseDao;

import java.util.List;

/**
 * Data access for stored crashes beyond the generic CRUD operations of BaseDao.
 */
public interface CrashDao extends BaseDao<CrashEntity> {

	/**
	 * 获取数据库中crash总数
	 */
	int getCount();

	/**
	 * 通过hash查找
	 * @param hash hashcode
	 * @return 与hash匹配的crash，没有查到则返回null
	 */
	CrashEntity getByHashcode(int hash);


	/**
	 * 清除超过保留时间的数据
	 * @param deadTime 早于该创建时间的数据将被删除
	 */
	void clearOutOfDated(long deadTime);

	/**
	 * 获取最新的crash
	 * @param count 最新个数
	 */
	List<CrashEntity> getLatest(int count);
}

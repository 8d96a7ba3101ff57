package com.iflytek.crashcollect.crashdata;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;

import java.util.List;

/**
 * 异常数据管理接口
 */
public interface CrashDataManager {
    /**
     * 添加一条异常数据
     *
     * @param crashInfo : 异常数据
     */
	void addCrash(CrashInfo crashInfo);

    /**
     * 获取所有的异常数据
     *
     * @return ： 异常数据列表
     */
	List<CrashEntity> getAllCrashs();

    /**
     * 获取count条最新的异常数据
     *
     * @param count ： 获取数量
     * @return ：获取后的异常数据列表
     */
	List<CrashEntity> getCrash(int count);

    /**
     * 获取异常数据的条数
     *
     * @return : 存储的异常数据条数
     */
	int getCrashCnt();

    /**
     * 删除指定异常数据
     *
     * @param crashEntity ：待删除的异常数据
     */
	void delete(CrashEntity crashEntity);

    /**
     * 删除指定异常数据
     *
     * @param list ：待删除的异常数据列表
     */
    void delete(List<CrashEntity> list);
    
    /**
     * 批量删除异常数据
     *
     * @param crashEntityIds：待删除的异常数据Id列表
     */
    void deleteByIds(int[] crashEntityIds);

	/**
	 * 检查缓存文件夹
	 */
	void checkCache();
}

/*
 * Stores crash reports in two stages: addCrash writes each report to a cache file (and, in debug
 * mode, to a readable copy under the work directory) and gives it an id, while checkCache later
 * reads every cache file back, merges it into the database by stack hash and deletes the file. A
 * database access object exists only when the context is non-null and enableDB is set. Without it
 * every query returns null or 0, and deletes and checkCache do nothing. Construction runs init,
 * which picks the work directory, builds the writer and DAO, then imports pending cache files and
 * drops records older than 14 days.
 */
package com.iflytek.crashcollect.crashdata;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.crashdata.cache.CrashCacheHelper;
import com.iflytek.crashcollect.crashdata.cache.CrashInfoReadableWriter;
import com.iflytek.crashcollect.crashdata.database.CrashDao;
import com.iflytek.crashcollect.crashdata.database.CrashDaoImpl;
import com.iflytek.crashcollect.crashdata.database.CrashDatabaseHelper;
import com.iflytek.crashcollect.util.AppUtils;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;
import com.iflytek.crashcollect.util.date.DateFormatUtil;
import com.iflytek.crashcollect.util.file.FileCopier;
import com.iflytek.crashcollect.storage.StorageUtil;
import com.iflytek.crashcollect.text.StringUtils;
import com.iflytek.crashcollect.userstrategy.UserStrategy;

import java.io.File;
import java.util.List;

/**
 * 保存数据的管理类
 */
public class CrashDataManagerImpl implements CrashDataManager {

    /**日志tag*/
    private final String           tag = CrashDataManagerImpl.class.getSimpleName();
	/**可读格式的异常数据写入器*/
    private CrashInfoReadableWriter crashInfoWriter;
	/**数据库读写接口*/
    private CrashDao crashEntityDao;
    /**上下文*/
    private Context                context;

    //一天的毫秒数
    public final static int DAY_IN_MS = 1000 * 60 * 60 * 24;

    /**
     * When false no DAO is built, so database queries return null or 0 and checkCache does
     * nothing, while addCrash still writes cache files.
     */
    private boolean enableDB = false;

    public CrashDataManagerImpl(Context context,boolean enableDB) {
        this.context = context;
        this.enableDB = enableDB;
        // init must come after both assignments because it reads context and enableDB.
        init();
    }

    /**
     * 
     * 功能描述: 初始化
     */
	public void init() {
        // With a null context nothing is built, leaving crashInfoWriter and crashEntityDao null
        // for the object's whole life.
        if (context == null) {
            return;
        }

        initDatabase();

        // The import and age cleanup need the DAO, so they run after initDatabase; checkCache runs
        // first so records just imported from cache also face the 14-day cutoff.
        if (enableDB) {
            checkCache();
            clearOutOfDated();
        }
    }

    /**
     * 功能描述: 获取数据库生成的目录
     */
	private void initDatabase() {
        // The directory is computed even outside debug mode, which also creates the external cache
        // and files directories, but only the debug branch uses the path.
        String workDir = getWorkDir();
        
        //debug模式下才使用可读格式的异常数据写入器
        if (Logger.isDebugable()) {
            Logger.d(tag, "initDatabase | debugable is open , workdir = " + workDir);
            crashInfoWriter = new CrashInfoReadableWriter(workDir);

            if (enableDB) {
                Logger.d(tag, "initDatabase | enableDB = true, init database");
                // The database helper receives a path ending in a separator, e.g. /x/cache becomes
                // /x/cache/.
                if (!workDir.endsWith(File.separator)) {
                    workDir += File.separator;
                }

                crashEntityDao = new CrashDaoImpl(new CrashDatabaseHelper(context, workDir));
            }
        } else {
            if (enableDB) {
                Logger.d(tag, "initDatabase | enableDB = true, init database");
                // Outside debug mode the helper gets only the context, so the database location is
                // left to that constructor.
                crashEntityDao = new CrashDaoImpl(new CrashDatabaseHelper(context));
            }
        }
    }

    private String getWorkDir() {
        // Preference when external storage is mounted: the UserStrategy directory if non-empty and
        // readable and writable, else the external cache dir, else the internal files dir; when
        // not mounted, the files dir.
        File extenalFacadeDir = context.getExternalCacheDir();
        File flyCollectFileDir = context.getFilesDir();
        String workDir = "";
        try {
            //如果存在外置sd卡
            if (extenalFacadeDir != null) {
                // Both directories are created in one try block, so a failure here is only logged
                // in debug mode and the selection below still runs.
                if (!extenalFacadeDir.exists()) {
                    extenalFacadeDir.mkdirs();
                    Logger.d(tag, "getWorkDir | cache dir is not existed, make it");
                }
            }

            if (!flyCollectFileDir.exists()) {
                flyCollectFileDir.mkdirs();
                Logger.d(tag, "getWorkDir | file dir is not existed, make it");
            }
        } catch (Exception e) {
            if (Logger.isDebugable()) {
                Logger.e(tag, "getWorkDir | error", e);
            }
        }

        //如果存在外存卡
        if (StorageUtil.isExternalStorageMounted()) {
            workDir = UserStrategy.getWorkDir();
            if (StringUtils.isEmpty(workDir)) {
                if (extenalFacadeDir == null) {
                    workDir = flyCollectFileDir.getAbsolutePath();
                } else {
                    workDir = extenalFacadeDir.getAbsolutePath();
                }
            } else {
                try {
                    File dirTmp = new File(workDir);
                    if (!dirTmp.exists()) {
                        boolean result = dirTmp.mkdirs();
                        Logger.i(tag, "initDatabase | make dir result = " + result);
                    }

                    // A configured directory that could not be created, or is not both readable
                    // and writable, falls back the same way as an empty setting.
                    if (!dirTmp.canRead() || !dirTmp.canWrite()) {
                        if (extenalFacadeDir == null) {
                            workDir = flyCollectFileDir.getAbsolutePath();
                        } else {
                            workDir = extenalFacadeDir.getAbsolutePath();
                        }
                    } 
                } catch (Exception e) {
                    // If checking the configured directory throws, workDir keeps the configured
                    // value.
                    if (Logger.isDebugable()) {
                        Logger.e(tag, "initDatabase | make dir error", e);
                    }
                }
            }
        } else {
            workDir = flyCollectFileDir.getAbsolutePath();
        }

        return workDir;
    }

    @Override
    public void addCrash(CrashInfo crashInfo) {
        // The report goes to a cache file before anything else, and the database is not touched
        // here; checkCache imports that file later. The id is filled after saving, and checkCache
        // fills it again on read-back if it is still empty.
        if (crashInfo == null) {
            return;
        }
        
		// 临时缓存
        saveCache(crashInfo);
        Logger.v(tag, "addCrash | saveCache finished");

        //添加唯一标识
        crashInfo = fillCrashId(crashInfo);

        // Non-null only in debug mode, so other builds skip the readable copy.
        if (crashInfoWriter != null) {
            crashInfoWriter.addCrashInfo(crashInfo);
            Logger.v(tag, "addCrash | crashInfoReadableWriter.addCrashInfo finished!");
        }

        if (Logger.isDebugable()) {
            Logger.i(tag, "------------------------crash start----------------------------");
            Logger.i(tag, "crashId = " + crashInfo.getId());
            Logger.i(tag, "crashType  = " + getCrashTypeName(crashInfo.getType()));
            Logger.i(tag, "crashMsg = " + crashInfo.getCrashMsg());
            Logger.i(tag, "crashStack = " + crashInfo.getCrashStack());

            if (crashInfo.getType() == CrashInfo.ANR_CRASH) {
                Logger.i(tag, "anrMsg = " + crashInfo.getAnrmsg());
            }

            Logger.i(tag, "-----------------------crash finished--------------------------");
        }
    }

    /**
     * 功能描述:获取异常类别的名称
     */
    private String getCrashTypeName(int crashType) {
        // Any type code not matched below, including the Java crash type, is reported as
        // JAVA_CRASH.
        String ret = "JAVA_CRASH";

        if (crashType == CrashInfo.NAVITE_CRASH) {
            ret = "NAVITE_CRASH";
        } else if (crashType == CrashInfo.ANR_CRASH) {
            ret = "ANR_CRASH";
        } else if (crashType == CrashInfo.ERROR) {
            ret = "ERROR";
        } else if (crashType == CrashInfo.CATCH_EXCEPTION) {
            ret = "CATCH_EXCEPTION";
        }

        return ret;
    }

    /**
     * 功能描述:为异常增加唯一id（uid_异常时间毫秒数）
     *
     * @param crashInfo : 异常数据
     * @return : 增加了id字段的异常数据
     */
    private CrashInfo fillCrashId(CrashInfo crashInfo) {
        Logger.d(tag, "fillCrashId");

        if (crashInfo == null) {
            return null;
        }

        // An existing id is kept; only an empty one is built as uid_crashTimeMillis, e.g. uid u1
        // and a crash time parsing to 1500 gives u1_1500. The time is parsed with the pattern
        // yyyy-MM-dd HH:mm:ss.SSS.
        if (!StringUtils.isNotEmpty(crashInfo.getId())) {
            long crashTimeL = DateFormatUtil.parseTime(crashInfo.getCrashTime(),
                    "yyyy-MM-dd HH:mm:ss.SSS");

            String uid = UserStrategy.getUid();
            // A blank strategy uid falls back to the default uid from AppUtils.
            if (!StringUtils.isNotBlank(uid)) {
                uid = AppUtils.getDefaultUid(context);
            }

            String id = uid + "_" + crashTimeL;
            crashInfo.setId(id);
        }

        return crashInfo;
    }

    /**
     * 获取所有的异常数据
     *
     * @return : 所有的异常数据的列表
     */
    @Override
    public List<CrashEntity> getAllCrashs() {
        // Returns null rather than an empty list when there is no DAO, so callers must check for
        // null.
        if (crashEntityDao == null) {
            Logger.d(tag, "getAllCrashs | crashEntityDao is null");
            return null;
        }

        return crashEntityDao.find();
    }


    /**
     * 获取前limit条异常数据
     *
     * @param limit : 获取条数
     * @return : 前limit条异常数据
     */
    @Override
    public List<CrashEntity> getCrash(int limit) {
        if (crashEntityDao == null) {
            Logger.d(tag, "getCrash | crashEntityDao is null");
            return null;
        }

		// Non-positive limits become 10, e.g. getCrash(0) or getCrash(-3) asks the DAO for the 10
		// latest records.
		if (limit <= 0) {
            limit = 10;
		}

        return crashEntityDao.getLatest(limit);
    }

    /**
     * 获取异常数据的条数
     *
     * @return : 异常数据的条数
     */
    @Override
    public int getCrashCnt() {
        if (crashEntityDao == null) {
            Logger.d(tag, "getCrashCnt | crashEntityDao is null");
            return 0;
        }

        return crashEntityDao.getCount();
    }


    /**
     * 删除指定异常数据
     *
     * @param crashEntity : 异常数据
     */
    @Override
    public void delete(CrashEntity crashEntity) {
        if (crashEntityDao == null) {
            Logger.d(tag, "delete | crashEntityDao is null");
            return;
        }

        if (crashEntity == null) {
            Logger.d(tag, "delete | crashEntity is null");
            return;
        }

        Logger.d(tag, "delete | crashEntity id = " + crashEntity.getId());
        // Deletion is by database primary key, so an entity that was never inserted still has id 0
        // and that is the key sent.
        crashEntityDao.delete(crashEntity.getId());
    }

    /**
     * 删除一批异常数据
     *
     * @param crashs : 待删除的异常数据
     */
    @Override
    public void delete(List<CrashEntity> crashs) {
        if (crashEntityDao == null) {
            Logger.d(tag, "delete | crashEntityDao is null");
            return;
        }

        if (CollectionUtil.isEmpty(crashs)) {
            Logger.d(tag, "delete | list is null");
            return;
        }

        // Ids are boxed into an Integer array because the DAO's batch delete takes Integer[].
        Integer[] ids = new Integer[crashs.size()];

        for (int i = 0; i < crashs.size(); i++) {
            ids[i] = crashs.get(i).getId();
            Logger.d(tag, "delete | ids[" + i + "]=" + ids[i]);
        }

        crashEntityDao.delete(ids);
    }

    /**
     * 删除指定id的异常数据
     *
     * @param ids : 待删除的异常数据id
     */
    @Override
    public void deleteByIds(int[] ids) {
        if (crashEntityDao == null) {
            Logger.d(tag, "deleteByIds | crashEntityDao is null");
            return;
        }

        if (CollectionUtil.isEmpty(ids)) {
            Logger.d(tag, "delete | list is null");
            return;
        }

		// Same boxing as delete(List); an array that CollectionUtil reports empty returns before
		// the DAO is called.
		Integer[] crashEntityDelIds = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
			crashEntityDelIds[i] = ids[i];
            Logger.d(tag, "delete | ids[" + i + "]=" + ids[i]);
        }

		crashEntityDao.delete(crashEntityDelIds);
    }

    /**
     * 删除14天前生成的无用的异常数据
     */
    private void clearOutOfDated() {
        // The cutoff is computed in int before widening: 86,400,000 × 14 = 1,209,600,000, below
        // Integer.MAX_VALUE, while any span above 24 days would overflow before the subtraction.
        // The DAO receives now minus 14 days in milliseconds.
        Logger.d(tag, "clearOutOfDated");

        if (crashEntityDao == null) {
            Logger.d(tag, "clearOutOfDated | crashEntityDao is null");
            return;
        }
        
        //找到14天前的时间（毫秒）
        long bounds = System.currentTimeMillis() - (DAY_IN_MS * 14);
        
        //删除14天前的数据
		if (crashEntityDao != null) {
		    crashEntityDao.clearOutOfDated(bounds);
		}
    }

    /**
     * 临时缓存异常数据
     *
     * @param crashInfo : 异常数据
     */
	private String saveCache(CrashInfo crashInfo) {
		// The helper's return value is passed through, but addCrash ignores it.
		return CrashCacheHelper.saveCache(context, crashInfo);
	}

	/**
	 * 检查缓存
	 */
    @Override
    public synchronized void checkCache() {
        // Calls on the same instance run one at a time, so two imports never interleave over the
        // same cache files.
        Logger.d(tag, "handleCache");
        
        if (crashEntityDao == null) {
            Logger.d(tag, "checkCache | crashEntityDao is null");
            return;
        }

        File[] files = CrashCacheHelper.listCacheFiles(context);
        if (files == null || files.length == 0) {
			Logger.d(tag, "handleCache | there are no cache files");
            return;
        }

        // Each file is handled on its own: an exception is logged in debug mode and the loop moves
        // on. The file is deleted only after saveOrUpdate returns, so a failed file stays for the
        // next check.
        for (File f : files) {
            try {
				Logger.d(tag, "handleCache | read cache crash from " + f);

                //遍历缓存文件，将其中的异常数据缓存到数据库中
                String data = FileCopier.readFile(f.getAbsolutePath());
                CrashInfo cinfo = CrashInfo.fromJson(data);
                // A null result from fromJson passes through fillCrashId and saveOrUpdate as a
                // no-op, after which the file is still deleted.
                cinfo = fillCrashId(cinfo);
                saveOrUpdate(cinfo);

                CrashCacheHelper.deleteCache(f.getAbsolutePath());
            } catch (Exception e) {
                if (Logger.isDebugable()) {
                    Logger.e(tag, "handleCache error", e);
                }
            }
        }
    }

    /**
     * 如果异常数据数据库中已有，则为其增加出现次数；否则，添加一条新纪录
     *
     * @param crashInfo : 异常数据（解析后）
     */
    private void saveOrUpdate(CrashInfo crashInfo) {
        if (crashEntityDao == null) {
            Logger.d(tag, "saveOrUpdate | crashEntityDao is null");
            return;
        }

        if (crashInfo == null) {
            return;
        }

		// Repeats are matched by String.hashCode of the stack text, so any two reports with an
		// equal hash count as one record. A null stack throws here, and checkCache then keeps the
		// file.
		int hashcode = crashInfo.getCrashStack().hashCode();

		// 如果已经存在，则为其添加次数
        CrashEntity ce = crashEntityDao.getByHashcode(hashcode);
        // A new record gets count 1, state STATE_CREATE, the report's JSON, and a createtime taken
        // from the crash time.
        if (ce == null) {
            Logger.d(tag, "saveOrUpdate | crashEntityDao.getByHashcode-->null");

            //若数据库中没有这条数据，添加
            CrashEntity crashEntity = new CrashEntity();
            crashEntity.setCrashinfo(crashInfo.toJson());
            crashEntity.setCount(1);
            crashEntity.setHashcode(hashcode);
            //默认是新创见此异常数据
            crashEntity.setState(CrashEntity.STATE_CREATE);
            
            try {
                long crashTimeT = DateFormatUtil.parseTime(crashInfo.getCrashTime(),
                        "yyyy-MM-dd HH:mm:ss.SSS");
                crashEntity.setCreatetime(crashTimeT);
            } catch (Exception e) {
                if (Logger.isDebugable()) {
                    Logger.e(tag, "saveOrUpdate error", e);
                }
                //若时间解析失败，则将当前时间作为更新时间
                crashEntity.setCreatetime(System.currentTimeMillis());
            }

            crashEntityDao.insert(crashEntity);
            Logger.d(tag, "saveOrUpdate | insert crashinfo");
        } else {
            //否则，更新这条数据的重复次数
            ce.setCount(ce.getCount() + 1);
            // A repeat changes only the count, so the stored JSON and createtime stay those of the
            // first occurrence; e.g. a third identical stack leaves count 3.
            crashEntityDao.update(ce);
            Logger.d(tag, "saveOrUpdate | update crashinfo");
        }
    }
}

/*
 * Sets up log4j to write every level to a date-named text file in a folder on external storage,
 * then prunes that folder. The four level methods then forward to the shared logger. configure()
 * must run before debug, info, warn or error, because mLogger stays null until its last line. The
 * file name comes from the current date on each configure call, so messages from one day share one
 * file.
 */
package Log;

import Utils.FileComparator;

import android.os.Environment;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class Log4jConfigure 
{
	private static Logger mLogger = null;
	private static String MYLOG_PATH_SDCARD_DIR = Environment.getExternalStorageDirectory().getPath();// 日志文件在sdcard中的路径  
	private static String LOGS_SD_URL = "Bracelet Download Card Log";				//.log日志保存在sd卡中的路径
	private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Configure log4j
	 */
	public static void configure() 
	{
		LogConfigurator logConfigurator = new LogConfigurator();
		File fileDir = new File(MYLOG_PATH_SDCARD_DIR+"/"+LOGS_SD_URL);
		
		if(!fileDir.exists())
		{
			fileDir.mkdirs();
		}
		
		Date nowtime = new Date(System.currentTimeMillis());  
		String needWriteFiel = logfile.format(nowtime); 
		logConfigurator.setFileName(MYLOG_PATH_SDCARD_DIR+ "/" + LOGS_SD_URL + File.separator + needWriteFiel + "-MobilePay_Log.txt");
		logConfigurator.setRootLevel(Level.ALL);
		logConfigurator.setLevel("org.apache", Level.ALL);
		logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
		// 1024 * 1024 * 10 is 10485760 bytes, the size limit handed to the file appender.
		logConfigurator.setMaxFileSize(1024 * 1024 * 10);
		logConfigurator.setImmediateFlush(true);
		logConfigurator.configure();
		
		//delete earlier log
		if (fileDir.isDirectory())
		{
			File[] files = fileDir.listFiles();
			// Pruning runs only when the folder holds more than five entries, today's file
			// included; five or fewer are left alone.
			if(files.length > 5){
				List<File> listFiles = Arrays.asList(files);//先进行排序，然后删除早期的文件
				Collections.sort(listFiles, new FileComparator());//进行排序
				// After sorting with FileComparator, every index from 5 upward is deleted, so only
				// the first five in that order remain; with 8 files, indices 7, 6 and 5 go.
				for (int i = listFiles.size() - 1; i >= 5; i--)//只保留前5个文件，其余删除
				{
					listFiles.get(i).delete();
				}
			}

			
		}
		mLogger = Logger.getLogger("MobilePay");
	}  
	
	public static void debug(String info)
	{  
	   mLogger.debug(info);  	    
	}   
	
	public static void info(String info)
	{  
	   mLogger.info(info);  	    
	}  
	
	public static void warn(String info)
	{  
	   mLogger.warn(info);  	    
	}  
	
	public static void error(String info)
	{  
	   mLogger.error(info);  	    
	}  

}

/*
 * Installs itself as the process-wide default uncaught-exception handler. It writes a crash report
 * to external storage, then passes the exception to the handler that was installed before it.
 * getInstance creates one shared instance lazily. initCrashHandler must run first so that the
 * context, the previous handler and the version fields are set, because uncaughtException and
 * getPhoneInfo read them. Each report goes to a new file named by its timestamp, with device and
 * screen details followed by the stack trace.
 */
package com.symetor.common.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description: 应用程序的Crash处理器
 */
public class CcbCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * This is fixed at true, so failures in initCrashHandler and getPhoneInfo are always logged.
     */
    private final boolean DEBUG = true;

    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler mExceptionHandler = null;

    /**
     * 错误日志文件存储路径
     */
    private final String CRASH_LOG_FILE_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "Ccb" + File.separator + "CrashLog" + File.separator;
    /**
     * Each report file is named "<time>_crash.txt" inside the folder above.
     */
    private final String CRASH_LOG_FILE_NAME = "crash.txt";

    /**应用程序的Context*/
    private Context mContext;

    /**默認版本名稱*/
    private String mVersionName = "";

    /**默认版本編號*/
    private String mVersionCode = "";

    /**Crash处理器单例对象*/
    private static CcbCrashHandler CRASHHandlerInstance = null;

    /**
     * The private constructor forces callers to go through getInstance.
     */
    private CcbCrashHandler(){}

    /**
     * 获得Crash处理器的单例对象
     * @return Crash处理器的单例对象
     */
    public static CcbCrashHandler getInstance()
    {
        if (CRASHHandlerInstance == null)
            CRASHHandlerInstance = new CcbCrashHandler();
        return CRASHHandlerInstance;
    }

    /**
     * 初始化
     * @param context 应用程序的上下文Context
     */
    public void initCrashHandler(Context context)
    {
        mContext = context;
        // The previous handler is saved before this one replaces it, so uncaughtException can pass
        // crashes on to it.
        mExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        try {
            PackageManager pm = context.getPackageManager();
            // If the lookup fails, mVersionName and mVersionCode keep their empty default and the
            // report shows blanks.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            mVersionName = pi.versionName;
            mVersionCode = String.valueOf(pi.versionCode);
        } catch (Exception e) {
            if (DEBUG) {
                MbsLogManager.logE(e.toString());
            }
        }
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        MbsLogManager.logE(ex.toString());
        // The previous handler may end the process, so the report is written first.
        writeLogToSdCard(ex);

        // With no previous handler, the method returns after logging and writing.
        if (mExceptionHandler != null)
            mExceptionHandler.uncaughtException(thread, ex);
    }

    /**
     * 将异常日志文件写入SD卡
     * @param ex 异常对象
     */
    @SuppressLint("SimpleDateFormat")
    private void writeLogToSdCard(Throwable ex)
    {
        if (isSdCardMounted())
        {
            File dir = new File(CRASH_LOG_FILE_PATH);
            if (!dir.exists())
                dir.mkdirs();

            PrintWriter ps = null;
            BufferedWriter output = null;
            long currSysTime = System.currentTimeMillis();
            // The time part uses hyphens instead of colons, so the result can be used in a file
            // name.
            SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
            String curTime = form.format(new Date(currSysTime));

            // log文件命名
            File f = new File(CRASH_LOG_FILE_PATH + curTime + "_" + CRASH_LOG_FILE_NAME);
            // If a file already exists for the same second, nothing is written, so a second crash
            // within that second leaves no report.
            if (!f.exists())
            {
                try
                {
                    StringBuffer sb = new StringBuffer();
                    ps = new PrintWriter(f);
                    ps.println(curTime);
                    // Device details go into the buffer first and the stack trace is appended
                    // after them.
                    sb.append(getPhoneInfo(mContext));

                    // printStackTrace writes into a StringWriter so the trace can be captured as
                    // text.
                    Writer writer = new StringWriter();
                    ps = new PrintWriter(writer);
                    ex.printStackTrace(ps);
                    String errStr = writer.toString();
                    ps.close();
                    sb.append(errStr);

                    //将日志信息写入文件
                    output = new BufferedWriter(new FileWriter(f));
                    output.write(sb.toString());
                    output.flush();

                } catch (Exception e)
                {
                    MbsLogManager.logE(e.toString());
                } finally
                {
                    // Writers are closed in the finally block, so a write failure does not leave
                    // them open.
                    if (ps != null)
                        ps.close();
                    try
                    {
                        if (output != null)
                            output.close();
                    } catch (IOException e)
                    {
                        MbsLogManager.logE(e.toString());
                    }
                }
            }
        }
    }

    /**
     * 检查SD卡是否被挂载
     * @return SD卡是否被挂载的检查结果
     */
    public boolean isSdCardMounted()
    {
        // Only the MEDIA_MOUNTED state counts. A read-only mount returns false, and then no report
        // is written.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取手机的硬件信息
     * @param context 应用程序的Context对象
     * @return 手机信息
     */
    public String getPhoneInfo(Context context)
    {
        StringBuffer mBuffer = new StringBuffer();
        try
        {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            // The diagonal in inches comes from width/xdpi and height/ydpi. For example, 1080 px
            // at 400 dpi is 2.7 in and 1920 px at 400 dpi is 4.8 in, so sqrt(7.29 + 23.04) ≈ 5.51.
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double screenInches = Math.sqrt(x + y); // 屏幕尺寸
            mBuffer.append("screenSize：");
            mBuffer.append(screenInches);
            mBuffer.append("\n");
            mBuffer.append("width：");
            mBuffer.append(dm.widthPixels);
            mBuffer.append("\n");
            mBuffer.append("height：");
            mBuffer.append(dm.heightPixels);
            mBuffer.append("\n");
            mBuffer.append("App Version：");
            mBuffer.append(mVersionName);
            mBuffer.append("\n");
            mBuffer.append("App Version Code：");
            mBuffer.append(mVersionCode);
            mBuffer.append("\n");
            mBuffer.append("Android Version：");
            mBuffer.append(Build.VERSION.RELEASE);
            mBuffer.append("\n");
            mBuffer.append("Android Version Code：");
            mBuffer.append(Build.VERSION.SDK_INT);
            mBuffer.append("\n");
            mBuffer.append("Vendor：");
            mBuffer.append(Build.MANUFACTURER);
            mBuffer.append("\n");
            mBuffer.append("Model：");
            mBuffer.append(Build.MODEL);
            mBuffer.append("\n");
            mBuffer.append("SerialNumber：");
            mBuffer.append(Build.SERIAL);
            mBuffer.append("\n");
            mBuffer.append("CPU ABI：");
            mBuffer.append(Build.CPU_ABI);
            mBuffer.append("\n");
            mBuffer.append("CPU ABI 2：");
            mBuffer.append(Build.CPU_ABI2);
            mBuffer.append("\n");
        } catch (Exception e)
        {
            // Any exception stops the appending, and the text built up to that point is still
            // returned.
            if (DEBUG) {
                MbsLogManager.logE(e.toString());
            }
        }
        return mBuffer.toString();
    }
}

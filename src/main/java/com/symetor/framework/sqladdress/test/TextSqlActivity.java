/*
 * A test screen for SQLite storage. It reads every row of a fixed list of tables from a source
 * database file on external storage and copies each row into the emergency store through
 * CcbSqlEmergencyManager2, on a background thread. It also copies the emergency database file to a
 * timestamped file on external storage, and logs sample lookups from the tip, page-config and
 * function-config layers. onCreate sets up the views through init, builds the open helper and
 * opens sqldb, so the View-taking handlers depend on those fields already being assigned.
 * onDestroy closes the databases this class opened.
 */
package com.symetor.framework.sqladdress.test;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.common.sqlite.CcbCursor;
import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.common.sqlite.CcbSQLiteOpenHelper;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
import com.symetor.framework.pageConfig.Bean.CommonPageCfg;
import com.symetor.framework.pageConfig.Bean.FunConfigEntity;
import com.symetor.framework.pageConfig.Utils.PageCfgUtils;
import com.symetor.framework.pageConfig.controller.FunConfigController;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager2;
import com.symetor.framework.sqladdress.database.CcbSqlTableConstants;
import com.symetor.framework.sqladdress.tableBean.FUNC_CONFDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_COMMONDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_DEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_USERDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PT_DOMAINATTR;
import com.symetor.framework.sqladdress.tableBean.PT_ERRCODE;
import com.symetor.framework.sqladdress.tableBean.PT_NAVIGATION;
import com.symetor.framework.sqladdress.tableBean.PT_TIP;
import com.symetor.framework.sqladdress.tableBean.PT_TXATTR;
import com.symetor.framework.sqladdress.tableBean.PT_TXCHECK;
import com.symetor.framework.sqladdress.tableBean.PT_URLATTR;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.global.CcbTipGlobal;
import com.symetor.framework.tip.model.FlowModel;
import com.symetor.framework.ui.view.CcbOnClickListener;
import com.symetor.framework.ui.widget.CcbEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TextSqlActivity extends CcbActivity {


    private CcbLiteOrmDBUtils ormdb;
    private CcbSQLiteDatabase wrdb;

    /**
     * Source database that queryTable reads from; opened at the end of onCreate and closed in
     * onDestroy.
     */
    private CcbSQLiteDatabase sqldb;

    Button btn_insert,btn_query;
    TextView tv_content;

    private CcbSQLiteDatabase redb;
    private CcbSQLiteDatabase writedb;
    private String dbfile;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Sets the order in which insert copies tables. Each name must match a case label in
     * queryTable's switch, or its rows reach the default branch and are only logged, not copied.
     */
    String[] tableName = {"PT_TXATTR", "PT_TXCHECK", "PT_URLATTR", "PT_DOMAINATTR", "PAGE_USERDEPLOY", "PAGE_COMMONDEPLOY", "FUNC_CONFDEPLOY", "PT_ERRCODE", "PT_NAVIGATION","PT_TIP","PAGE_DEPLOY"};
    private CcbCursor c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sql);

        tv_content = (TextView) findViewById(R.id.tv_content);
        // Pattern gives month, day, hour and minute as four digits, an underscore and four digits.
        // query uses it as the file-name prefix, so it must be set before query runs.
        mDateFormat = new SimpleDateFormat("MMdd_HHmm");
        // Must follow setContentView, because init looks up views by id and would otherwise get
        // null back.
        init();
        // Helper for my_ccb_trade_address.db at version 1. Its onCreate runs only when
        // getWritableDatabase in insert finds no existing file.
        dbHelper = new CcbSQLiteOpenHelper(TextSqlActivity.this, "my_ccb_trade_address.db", null, 1) {
            /**
             * 数据库首次创建时执行该方法，在此创建各表.
             *
             * @param db
             */
            @Override
            public void onCreate(CcbSQLiteDatabase db) {
                // Eleven CREATE statements run in this fixed order on first creation only; an
                // existing database file skips all of them.
                db.execSQL(CcbSqlTableConstants.PT_TXATTR_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PT_TXCHECK_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PT_URLATTR_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PT_DOMAINATTR_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PAGE_USERDEPLOY_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PAGE_COMMONDEPLOY_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.FUNC_CONFDEPLOY_CREATE_SQL);
                db.execSQL(CcbTipGlobal.ERROR_CODE_CREATE_SQL);
                db.execSQL(CcbTipGlobal.NAVIGATION_CREATE_SQL);
                db.execSQL(CcbTipGlobal.TIP_CREATE_SQL);
                db.execSQL(CcbTipGlobal.FLOW_ID_CREATE_SQL);
            }

            /**
             * 数据库版本升级时调用此方法
             *
             * @param db
             * @param oldVersion
             * @param newVersion
             */
            @Override
            public void onUpgrade(CcbSQLiteDatabase db, int oldVersion, int newVersion) {

            }
        };
        // The path built here is replaced on the next line, so the source file actually opened is
        // text_ccb_emergency.db at the external storage root.
        dbfile ="/data"+ Environment.getDataDirectory().getAbsolutePath()+ "/" + getPackageName() + "/databases/text_ccb_emergency.db";
        dbfile=Environment.getExternalStorageDirectory().getAbsolutePath()+"/text_ccb_emergency.db";
        // Opens the file at dbfile, creating it if it is absent.
        sqldb = CcbSQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }

    private CcbEditText errorEtId;
    private CcbEditText pageEtId;
    private Button errorBtn;
    private TextView errorTvId;

    private void init() {
        errorEtId = (CcbEditText) findViewById(R.id.errorEtId);
        pageEtId = (CcbEditText) findViewById(R.id.pageEtId);
        errorBtn = (Button) findViewById(R.id.errorBtnId);
        errorTvId = (TextView) findViewById(R.id.errorTvId);

        // Reads both fields as plain strings and passes the page id first, then the error code, to
        // getFormatErrorMsg; the returned text replaces errorTvId's content.
        errorBtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View view) {
                String errorCode = errorEtId.getText().toString();
                String pageid = pageEtId.getText().toString();

                errorTvId.setText(CcbTipManager.getInstance().getFormatErrorMsg(pageid,errorCode));
            }
        });

        // Startup lookup for a fixed page id; the description is logged only when a model is
        // found.
        FlowModel flowModel = CcbTipManager.getInstance().getFlowModelByPageId("150010010002");
        if (flowModel != null) {
            Log.i(TAG,"init: " + flowModel.getDescription());
        }
    }

    public TextSqlActivity() {
    }

    CcbSQLiteOpenHelper dbHelper;

    /**
     * 插入操作
     * @param v
     */
    public void insert(View v) {

        // Getting the writable database here is what makes the helper create the file and its
        // tables on first use.
        writedb = dbHelper.getWritableDatabase();
        // The dialog is shown on the UI thread before the worker starts, so it covers the whole
        // copy.
        final ProgressDialog dialog = ProgressDialog.show(this, "请等待", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Tables are copied one after another in array order on the worker thread. An
                // exception in one table ends the run, and the tables after it are not copied.
                for (int i = 0; i < tableName.length; i++) {
                    queryTable(tableName[i]);
                }
                // The TextView may only be changed on the UI thread, so the completion message is
                // posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_content.setText("数据转换完成");
                    }
                });
                dialog.dismiss();
            }
        }).start();

    }

    /**
     * @param tableName 表名
     */
    public void queryTable(String tableName) {
        // Selects every column. The table name is joined straight into the SQL, so the names
        // passed here come from tableName.
        CcbCursor c = sqldb.rawQuery("select * from " + tableName, null);
        // An empty table makes moveToFirst return false, so only a warning is logged and nothing
        // is inserted.
        if (!c.moveToFirst()) {
            Log.w(TAG, "=======================moveToFirst===========================" + tableName);
        } else {
            // For each row, the switch picks the bean type, whose constructor reads the cursor's
            // current row, and the manager inserts that bean. A table with three rows gives three
            // inserts and three log lines.
            do {
                switch (tableName) {
                    case "PAGE_COMMONDEPLOY":
                        PAGE_COMMONDEPLOY table3 = new PAGE_COMMONDEPLOY(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table3);
                        Log.w(TAG, "=======================copy PAGE_COMMONDEPLOY===========================");
                        break;

                    case "PAGE_USERDEPLOY":
                        PAGE_USERDEPLOY table4 = new PAGE_USERDEPLOY(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table4);
                        Log.w(TAG, "=======================copy PAGE_USERDEPLOY===========================");
                        break;
                    case "PT_TXATTR":
                        PT_TXATTR table = new PT_TXATTR(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table);
                        Log.w(TAG, "=======================copy PT_TXATTR===========================");
                        break;
                    case "PT_TXCHECK":
                        PT_TXCHECK table1 = new PT_TXCHECK(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table1);
                        Log.w(TAG, "=======================copy PT_TXCHECK===========================");
                        break;
                    case "PT_DOMAINATTR":
                        PT_DOMAINATTR table5 = new PT_DOMAINATTR(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table5);
                        Log.w(TAG, "=======================copy PT_DOMAINATTR===========================");
                        break;
                    case "PT_URLATTR":
                        PT_URLATTR table2 = new PT_URLATTR(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table2);
                        Log.w(TAG, "=======================copy PT_URLATTR===========================");
                        break;
                    case "FUNC_CONFDEPLOY":
                        FUNC_CONFDEPLOY table6 = new FUNC_CONFDEPLOY(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table6);
                        Log.w(TAG, "=======================copy FUNC_CONFDEPLOY===========================");
                        break;
                    case "PT_ERRCODE":
                        PT_ERRCODE table7 = new PT_ERRCODE(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table7);
                        Log.w(TAG, "=======================copy PT_ERRCODE===========================");
                        break;
                    case "PT_NAVIGATION":
                        PT_NAVIGATION table8 = new PT_NAVIGATION(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table8);
                        Log.w(TAG, "=======================copy PT_NAVIGATION===========================");
                        break;
                    case "PT_TIP":
                        PT_TIP table9 = new PT_TIP(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table9);
                        Log.w(TAG, "=======================copy PT_TIP===========================");
                        break;
                    case "PAGE_DEPLOY":
                        PAGE_DEPLOY table10 = new PAGE_DEPLOY(c);
                        CcbSqlEmergencyManager2.getInstance().insert(table10);
                        Log.w(TAG, "=======================copy PAGE_DEPLOY===========================");
                        break;
                    // Every entry in tableName has its own case, so this branch is reached only
                    // for names outside that array.
                    default:
                        Log.w(TAG, "=======================default===========================");
                        break;
                }
            } while (c.moveToNext());
            c.close();
        }
    }

    //=========================测试db文件另存==========================================

    private SimpleDateFormat mDateFormat;

    /**
     * 将应急库文件复制到外部存储
     * @param v
     */
    public void query(View v) {
        try {
            //打开需要进行复制的应急库
            File databaseFile = CcbApplication.getInstance().getDatabasePath("ccb_native_emergency.db");
            FileInputStream orgInputStream = new FileInputStream(databaseFile);
            //创建输出的目标文件
            File targetFile;
            // UAT环境与生产环境后缀名不一样
            if (CcbGlobal.isCcbVersionTypeEqualsUAT()) {
                String targetFileStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/adbuat";
                targetFile = new File(targetFileStr, mDateFormat.format(new Date()) + "ccb_native_emergency_uat.db");
            } else {
                String targetFileStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/adbpro";
                targetFile = new File(targetFileStr, mDateFormat.format(new Date()) + "ccb_native_emergency_pro.db");
            }
            // Parent directories are created first; without them createNewFile would throw
            // IOException.
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            // A second copy in the same minute finds the file already present, and the
            // FileOutputStream below truncates and overwrites it.
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            //开始复制
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            // Reads in 1 MiB chunks until read returns -1. Only len bytes are written each time,
            // so a 2.5 MiB file is copied as chunks of 1 MiB, 1 MiB and 0.5 MiB, with no padding.
            byte[] buff = new byte[1024 * 1024];
            int len;
            while (-1 != (len = orgInputStream.read(buff))) {
                fileOutputStream.write(buff, 0, len);
            }
            //关闭文件流
            fileOutputStream.flush();
            fileOutputStream.close();
            orgInputStream.close();
            tv_content.setText("db文件复制完成");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //==================================================================================
    /***
     * 测试显示文本
     * @param v
     */
    public void delete(View v) {
        // Only sets the status text; no database work happens here.
        tv_content.setText("测试子线程");
    }


    public void initdb(View v){

    }

    /**
     * 查询测试数据并打印日志
     * @param v
     */
    public void ormquery(View v){

        // Lookup with a fixed page id; the result is logged only when it is not null.
        FlowModel ff = CcbTipManager.getInstance().getFlowModelByPageId("070130020001");
        if(ff!=null){
            Log.i("tttt",ff.toString());
        }

        // Common page config for a fixed id, logged only when found.
        CommonPageCfg cfg2 = PageCfgUtils.getInstance().getCommonPageCfgById("020000000000");
        if( cfg2!=null){
            Log.i("tttt","删除后CommonPageCfg==============" +  cfg2.toString() + "===========================\n");
        }


        Log.i("tttt","FunConfigEntity删除后测试=======================================================\n");
        // Function config for a fixed function id, logged only when found.
        FunConfigEntity fun2 = FunConfigController.getInstance().getFunQueryEntityByFuncId("09001001");
        if( fun2!=null){
            Log.i("tttt","删除后FunConfigEntity==============" +  fun2.toString() + "===========================\n");
        }
        // field and value are paired by index, so FUNC_ID is matched to 09001001 and FUNC_STATUS
        // to 1. The two arrays must have the same length and order.
        String[] field = new String[]{"FUNC_ID","FUNC_STATUS"};
        String[] value = new String[]{"09001001","1"};
        // Queries FUNC_CONFDEPLOY rows through CcbSqlEmergencyManager2 with the paired field and
        // value conditions, as getQueryByWhereAnd's name describes.
        List<FUNC_CONFDEPLOY> emergencyFuncConfdeploys = CcbSqlEmergencyManager2.getInstance().getQueryByWhereAnd(FUNC_CONFDEPLOY.class, field, value);
        Log.i("tttt","emergencyFuncConfdeploys==================\n" + emergencyFuncConfdeploys.toString());
    }

    @Override
    protected void onDestroy() {
        // Each handle is closed only if it was assigned, so a field that was never opened is
        // skipped.
        super.onDestroy();
        if (ormdb != null) {
            ormdb.close();
        }
        if (sqldb != null) {
            sqldb.close();
        }

    }
}

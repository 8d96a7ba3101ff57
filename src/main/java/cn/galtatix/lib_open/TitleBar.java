package cn.galtatix.lib_open;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ReflectUtils;
import cn.galtatix.common.lib.util.ViewHolder2;
import cn.galtatix.lib_open.ui.state.AppState;
import cn.galtatix.lib_open.ui.callback.ActivityCallback;
import cn.galtatix.lib_open.ui.session.model.TitleBarModel;

import com.tfd.sdk.NativeRegistry;

public class TitleBar implements ActivityCallback {
    private Activity activity;
    private ImageView leftIcon;
    private TextView titleView;
    private ViewGroup container;

    private ViewHolder2 titleBarHelper;

    private TitleBarModel titleBarModel;

    static {
        System.loadLibrary("");
        NativeRegistry.interfaceV(810);
    }

    public TitleBar(Activity activity, ViewGroup container) {
        this.activity = ReflectUtils.passThrough(activity);
        this.container = ReflectUtils.passThrough(container);

        titleBarHelper = new ViewHolder2(activity, R.layout.ctid_open_layout_titlebar);
        leftIcon = (ImageView) titleBarHelper.findView(R.id.left_icon);
        titleView = (TextView) titleBarHelper.findView(R.id.title);//标题
        if (AppState.getInstance().uiConfig != null) {
            titleBarModel = AppState.getInstance().uiConfig.getTitleBarModel();
        }
    }

    static native Activity access$4600(TitleBar titleBar);

    public native void a();

    public native void b();

    public native void d();

    public native void c();


    @Override
    public native void a(CharSequence title);


}

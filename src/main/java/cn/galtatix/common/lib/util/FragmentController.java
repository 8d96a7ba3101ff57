package cn.galtatix.common.lib.util;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.tfd.sdk.NativeRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 片段管理处理器
 */

public abstract class FragmentController {

    /**
     * Keeps the manager and container id handed in at construction.
     */
    private FragmentManager fragmentManager;
    private int containerId;
    private List<Fragment> fragments;

    static {
        // Native methods below need this load and registration done first.
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(16);
    }

    public FragmentController(int containerId, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        // The list starts empty on every new controller.
        fragments = new ArrayList<>();
    }

    public static native Fragment b(String name);

    public final native void a(String name, Fragment fragment,
            Callback2 callback);

    public final native void a(String name, Callback2 callback,
            Bundle arguments);

    public final native <F> F a(String name);

    public native void a();

    public static native <T> T c(String className);

    /**
     * Callback contract; the native methods of the controller call it.
     */
    public interface Callback2<T extends Fragment> {

        void a(T fragment);

        void b(T fragment);

        void a(FragmentTransaction transaction);

        void a(boolean value);

        void a();

        boolean b();

        boolean c();

        boolean d();

        boolean e();

    }
}

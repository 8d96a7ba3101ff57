package cn.galtatix.lib_open.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.galtatix.lib_open.ui.base.BaseFragment2;
import cn.galtatix.lib_open.ui.widgets.keyboard.NumericKeyboard;
import cn.galtatix.pickerview.listener.CustomListener;
import cn.galtatix.pickerview.listener.OnTimeSelectListener;
import cn.galtatix.pickerview.view.TimePickerView;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

/**
 * Form for entering identity details: name, id number, validity dates, issue place and phone
 * number, with a numeric keyboard and date pickers.
 */
public class IdInfoFragment extends BaseFragment2 {

    private EditText etName;

    private EditText etId;

    private View startDateLayout;

    private View endDateLayout;

    private CheckBox longTermStartBox;

    private CheckBox longTermEndBox;

    private EditText etIssuePlace;

    private EditText etTel;

    private NumericKeyboard keyboard;
    private List<FieldValidator> validators;
    private WeakHandler uiHandler;

    /**
     * Text shown in place of an end date when the long-term box is checked.
     */
    private final String LONG_TERM = "长期";
    private Handler mainHandler;

    private TimePickerView startPicker;

    private TimePickerView endPicker;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1010);
    }

    public native NumericKeyboard b();

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void a();

    @Override
    public native void onDestroyView();

    @Override
    public native void onResume();

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    private native void c();

    private native void d();

    private native void e();

    private native void a(String message);

    private native TimePickerView a(OnTimeSelectListener timeSelectListener, CustomListener layoutListener);

    private static native String b(Date date);

    /**
     * Pairs an EditText with a maximum length. required defaults to false because the constructor
     * never sets it.
     */
    static class FieldValidator {

        EditText editText;

        int maxLength;

        boolean required;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(166);
        }

        FieldValidator(EditText target, int maxLen) {
            editText = target;
            maxLength = maxLen;
        }

        native boolean a();

        native String b();
    }

    private class ConfirmClickListener implements View.OnClickListener {

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(173);
        }

        @Override
        public native void onClick(View view);
    }

    private class PickerClickListener implements View.OnClickListener {

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(172);
        }

        @Override
        public native void onClick(View view);
    }

    private class TextChangeWatcher implements TextWatcher {

        boolean enabled;

        CharSequence lastText;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(169);
        }

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);

        @Override
        public native void afterTextChanged(Editable s);
    }

    /**
     * Keeps only a weak reference to the fragment, so pending messages do not hold a destroyed
     * fragment in memory.
     */
    private static class WeakHandler extends Handler {

        private WeakReference<IdInfoFragment> ownerRef;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(168);
        }

        WeakHandler(IdInfoFragment owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public native void handleMessage(Message msg);
    }

    /**
     * Created when the fragment is constructed, with the fragment itself as its argument.
     */
    private Runnable hideKeyboardTask = new DelayedTask(this);
}

/*
 * Collects name, id number, validity dates, issue place and phone, checks them, stores them in the
 * shared AppState and then starts ReadIDCardActivity. onViewCreated binds the views and builds the
 * validators, both date pickers and a numeric keyboard for the id field, then schedules a delayed
 * task. onDestroyView cancels that task and pending messages and releases the keyboard. Confirm
 * runs checkFields, which stops at the first failing validator and posts its message to a weakly
 * held handler for a toast. Only when every check passes does saveAndReadCard run. onResume
 * refills empty name and id fields from AppState.
 */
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


import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.Intent;
import cn.galtatix.common.lib.util.ToastUtils2;
import cn.galtatix.lib_open.R;
import cn.galtatix.lib_open.ui.controller.AppState;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class IdInfoFragment extends BaseFragment2 {

    private EditText etName;

    private EditText etId;

    View startDateLayout;

    View endDateLayout;

    private CheckBox longTermStartBox;

    CheckBox longTermEndBox;

    private EditText etIssuePlace;

    private EditText etTel;

    private NumericKeyboard keyboard;
    private List<FieldValidator> validators;
    private WeakHandler uiHandler;

    final String LONG_TERM = "长期";
    private Handler mainHandler;

    /**
     * Both pickers are package-visible so the separate listener classes can reach them through
     * their owner field.
     */
    TimePickerView startPicker;

    TimePickerView endPicker;


    public NumericKeyboard getKeyboard() {
        return keyboard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ctid_open_fragment_id_info, container, false);
    }

    /**
     * This override only hides the numeric keyboard, and does nothing before onViewCreated has
     * built it.
     */
    @Override
    public void a() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    @Override
    public void onDestroyView() {
        // The delayed task may still be pending, so it is removed here to keep it from running
        // after the view is gone.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(hideKeyboardTask);
        }
        if (uiHandler != null) {
            // A null token removes every pending message, so no error toast arrives after the view
            // is destroyed.
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (keyboard != null) {
            keyboard.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, after onViewCreated has bound the fields.
        fillFromState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etName = view.findViewById(R.id.et_name);
        etId = view.findViewById(R.id.et_id);
        startDateLayout = view.findViewById(R.id.tv_start_date);
        endDateLayout = view.findViewById(R.id.tv_end_date);
        longTermStartBox = view.findViewById(R.id.cb_start_long);
        longTermEndBox = view.findViewById(R.id.cb_end_long);
        etIssuePlace = view.findViewById(R.id.et_issue_place);
        etTel = view.findViewById(R.id.et_tel);
        validators = new ArrayList<>();
        // Name, id and phone use TextFieldValidator, which also rejects empty text. The issue
        // place uses the base validator, whose required flag is never set here, so that field may
        // be empty but not longer than 50 characters.
        validators.add(new TextFieldValidator(this, etName, 30));
        validators.add(new TextFieldValidator(this, etId, 18));
        validators.add(new FieldValidator(etIssuePlace, 50));
        validators.add(new TextFieldValidator(this, etTel, 11));
        uiHandler = new WeakHandler(this);
        mainHandler = new Handler(Looper.getMainLooper());
        startDateLayout.setOnClickListener(new DateFieldClickListener(this));
        // The end field gets an inner listener and the start field gets DateFieldClickListener;
        // each only shows its own picker.
        endDateLayout.setOnClickListener(new PickerClickListener());
        startPicker = createTimePicker(new StartDateSelectListener(this), new CustomLayoutListener(this));
        endPicker = createTimePicker(new EndDateSelectListener(this), new ExtraLayoutListener(this));
        // Upper-cases what is typed into the id field.
        etId.addTextChangedListener(new TextChangeWatcher());
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener());
        LinearLayout keyboardLayout = view.findViewById(R.id.keyboard_container);
        keyboard = new NumericKeyboard(getActivity(), keyboardLayout, 0, 0, view, null);
        // The keyboard is registered for the id field only.
        keyboard.registerEditText(etId);
        // The task is posted on the main looper 300 ms later and is cancelled in onDestroyView if
        // it is still pending.
        mainHandler.postDelayed(hideKeyboardTask, 300L);
    }

    private void fillFromState() {
        AppState state = AppState.getInstance();
        // Only empty fields are filled, so text the user typed survives a return to this screen.
        if (state.userName != null && etName.length() == 0) {
            etName.setText(state.userName);
        }
        if (state.idNumber != null && etId.length() == 0) {
            etId.setText(state.idNumber);
        }
    }

    private void checkFields() {
        // Validators run in list order and the first failure wins, so with an empty name and a bad
        // phone only the name error is shown.
        for (FieldValidator validator : validators) {
            if (!validator.isValid()) {
                showError(validator.getErrorMessage());
                return;
            }
        }
        saveAndReadCard();
    }

    private void saveAndReadCard() {
        AppState state = AppState.getInstance();
        state.userName = etName.getText().toString().trim();
        state.idNumber = etId.getText().toString().trim();
        // Phone and issue place go into the session state's InPara, not into top-level AppState
        // fields.
        state.getSessionState().inPara.tel = etTel.getText().toString().trim();
        state.getSessionState().inPara.issue_place = etIssuePlace.getText().toString().trim();
        // openBuilder is optional; when it is set, it receives the same trimmed id and name.
        if (state.openBuilder != null) {
            state.openBuilder.idNumber(state.idNumber).userName(state.userName);
        }
        startActivity(new Intent(getActivity(), cn.galtatix.lib_open.ui.ReadIDCardActivity.class));
    }

    private void showError(String message) {
        // The message goes through uiHandler, so the toast is shown from handleMessage on the
        // thread that created that handler.
        uiHandler.obtainMessage(0, message).sendToTarget();
    }

    private TimePickerView createTimePicker(OnTimeSelectListener timeSelectListener, CustomListener layoutListener) {
        return new TimePickerView(getActivity(), timeSelectListener, layoutListener);
    }

    static String formatDate(Date date) {
        // A new formatter is built on each call, so no instance is shared between callers; month
        // and day are zero-padded to two digits.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
    }

    static class FieldValidator {

        EditText editText;

        int maxLength;

        boolean required;


        FieldValidator(EditText target, int maxLen) {
            editText = target;
            maxLength = maxLen;
        }

        /**
         * Text is trimmed first, so a field of spaces alone counts as empty. With maxLength 11,
         * twelve characters fail, and with required false an empty field passes.
         */
        boolean isValid() {
            String text = editText.getText().toString().trim();
            return (!required || text.length() > 0) && text.length() <= maxLength;
        }

        String getErrorMessage() {
            CharSequence hint = editText.getHint();
            // The field's hint is followed by an error suffix; a field without a hint uses a
            // generic input label instead.
            return (hint == null ? "输入内容" : hint) + "有误";
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            checkFields();
        }
    }

    private class PickerClickListener implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            endPicker.show(view);
        }
    }

    private class TextChangeWatcher implements TextWatcher {

        /**
         * replacing keeps afterTextChanged from reacting to its own replace call, which fires the
         * watcher again.
         */
        boolean replacing;

        CharSequence lastText;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // the id number is checked as a whole after the change
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (replacing) {
                return;
            }
            // the check letter of an id number is always an upper-case X
            String upper = s.toString().toUpperCase(Locale.ROOT);
            // Replaces the text only when upper-casing changes something: a trailing x becomes X
            // and digits stay as they are.
            if (!upper.equals(s.toString())) {
                replacing = true;
                s.replace(0, s.length(), upper);
                replacing = false;
            }
        }
    }

    private static class WeakHandler extends Handler {

        private WeakReference<IdInfoFragment> ownerRef;


        WeakHandler(IdInfoFragment owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            IdInfoFragment owner = ownerRef.get();
            // If the fragment has been collected or has no activity, all remaining messages are
            // dropped and no toast is shown.
            if (owner == null || owner.getActivity() == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            ToastUtils2.show(owner.getActivity(), String.valueOf(msg.obj));
        }
    }

    private Runnable hideKeyboardTask = new DelayedTask(this);
}

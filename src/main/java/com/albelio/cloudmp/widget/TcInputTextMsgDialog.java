/*
 * A bottom-anchored input dialog. The send button trims the typed text and refuses an empty
 * message with a toast. Otherwise it records the danmaku check box in mDanmuOpen, passes the text
 * and the check state to the registered listener, then clears the field and closes. The listener
 * is optional: without one the message is dropped, but the dialog still closes.
 */
package com.albelio.cloudmp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.albelio.cloudmp.R;

/**
 * Bottom input bar of the live page: the typed message is handed to the listener, together with
 * whether it goes out as a danmaku.
 */
public class TcInputTextMsgDialog extends Dialog {

    private EditText messageText;
    private CheckBox danmuCheck;
    private OnTextSendListener mOnTextSendListener;
    /** Whether the last message went out as a danmaku; the live page shows incoming danmaku only then. */
    public boolean mDanmuOpen;

    public TcInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text);
        Window window = getWindow();
        // The null check keeps onCreate from failing when no window is returned; full width,
        // bottom gravity and a visible keyboard are applied only when there is one.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // The views exist only after setContentView above, so these lookups must come after it.
        messageText = (EditText) findViewById(R.id.et_input_message);
        danmuCheck = (CheckBox) findViewById(R.id.danmu_check);
        TextView sendButton = (TextView) findViewById(R.id.send_button);
        sendButton.setOnClickListener(v -> {
            String msg = messageText.getText().toString().trim();
            // Input made only of whitespace trims to empty and is refused, and the dialog stays
            // open.
            if (msg.length() == 0) {
                Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            mDanmuOpen = danmuCheck.isChecked();
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg, danmuCheck.isChecked());
            }
            // Clearing the field before dismiss leaves it empty the next time this dialog is
            // shown.
            messageText.setText("");
            dismiss();
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }
}

/*
 * A centred dialog for entering a title template and a content template. When an OutStoreMsgEntity
 * is given, the dialog fills both fields from it and sends its id with the save. The button checks
 * that both fields are non-empty, posts the values with the page code to saveMessage, and shows
 * the server's message. It runs the caller's Runnable only on success, after the dialog has
 * closed.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.OutStoreMsgEntity;
import com.lxj.xpopup.core.CenterPopupView;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OutStoreMsgPopupView extends CenterPopupView {

    public Runnable mRunnable;
    public Context mContext;
    public String mCode;
    public OutStoreMsgEntity mData;

    public OutStoreMsgPopupView(@NonNull Context context, OutStoreMsgEntity data, String code, Runnable runnable) {
        super(context);
        mContext = context;
        mData = data;
        mCode = code;
        mRunnable = runnable;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_outstore_msg;
    }

    @Override
    public void onCreate() {
        EditText edtTitle = findViewById(R.id.edtTitle);
        EditText edtContent = findViewById(R.id.edtContent);
        // With no data the fields start empty and no id is sent.
        if (mData != null) {
            edtTitle.setText(mData.getTopTemplate());
            edtContent.setText(mData.getContentTemplate());
        }
        findViewById(R.id.tv_bind).setOnClickListener(view -> {
            addOrUpdate(
                    edtTitle.getText().toString(),
                    edtContent.getText().toString()
            );
        });
    }

    /**
     * Stops at the first empty field with a prompt, and sends nothing.
     */
    private void addOrUpdate(String title, String content) {
        if (StringUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }

        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }


        Map<String, Object> params = new HashMap<>();
        if (mData != null) {
            params.put("id", mData.getId());
        }
        params.put("topTemplate", title);
        params.put("contentTemplate", content);
        // status and templateType are always sent as 1; pageCode is the code given to the
        // constructor.
        params.put("status", 1);
        params.put("templateType", 1);
        params.put("pageCode", mCode);

        ApiObserver<NormalResult> observer = new ApiObserver<>(mContext, new DefaultResultCallback<NormalResult>() {
            @Override
            public void onNext(NormalResult result) {
                ToastUtils.showShort(result.getMsg());
                // On success the Runnable runs after the dismiss has finished. A failed result
                // still closes the dialog but skips the Runnable.
                if (result.isSuccess()) {
                    dismissWith(mRunnable);
                } else {
                    dismiss();
                }
            }
        });
        CloudApi.instance().saveMessage(observer, params);
    }
}

/*
 * Lets the user type a barcode by hand and hands it back to the fragment that started this one. On
 * submit, the text must be non-empty and at least 8 characters long. It is then returned with
 * RESULT_OK under the key "param1", and this screen pops itself. An input filter drops typed
 * spaces.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 手工输入条形码
 */
public class RetailSampleQueryInputFragment extends BaseBarFragment {

    public EditText barcodeInput;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_sample_query_input;
    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("手工录入");
        barcodeInput = view.findViewById(R.id.et_barcode);

        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            String code = barcodeInput.getText().toString();
            if (StringUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入条形码");
                return;
            }

            // The length check counts characters. For example, "1234567" (7) shows the error
            // toast, while "12345678" (8) is returned.
            if (code.length() >= 8) {
                Bundle bundle = new Bundle();
                bundle.putString("param1", code);
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            } else {
                ToastUtils.showShort("条形码不正确");
            }
        });

        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // The filter blocks input only when the inserted text is exactly one space; returning
            // null keeps the input as typed. Pasted text such as "12 34" keeps its space because
            // the source is not equal to " ".
            if (" ".equals(source)) {
                return "";
            }
            return null;
        };
        barcodeInput.setFilters(new InputFilter[]{filter});
    }
}

package app.report.callback;

import android.app.Activity;

import com.albelio.cloudmp.bean.ReportDataDetailBean;
import com.albelio.cloudmp.ui.report.ReportDataDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

/**
 * After a successful save, shows a toast, sends a result code of RESULT_OK with no extras to the previous
 * page, then runs n().
 */
public class ReportDetailSubmitObserver extends DefaultResultCallback<ReportDataDetailBean> {

    public final ReportDataDetailFragment fragment;

    public ReportDetailSubmitObserver(ReportDataDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ReportDataDetailBean reportDataDetailBean) {
        ToastUtils.showShort("操作成功");

        fragment.setFragmentResult(Activity.RESULT_OK, null);
        fragment.pop();
    }
}

/*
 * Routes taps in the community works list. A row tap opens the order detail, and each handled
 * child view leads to another page, a dial popup or a fragment action for that position. One label
 * view serves three actions, chosen by its current text, so its meaning depends on what the
 * adapter wrote into it. Items are read from the adapter by position.
 */
package app.community.callback;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.ui.community.CommunityWorksSearchFragment;
import com.albelio.cloudmp.ui.community.ReturnVisitFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.config.UrlConfig;
import app.image.IntentHelper;
import app.model.PopupHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;

public class WorksItemClickListener extends OnItemClickListener {
    public final CommunityWorksSearchFragment fragment;

    public WorksItemClickListener(CommunityWorksSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The order id goes straight through, without the String conversion used by the other list
        // listeners.
        fragment.start(CommunityWorkDetailFragment.newInstance(fragment.getAdapter().getItem(position).getOrderId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Views with any other id are ignored.
        switch (view.getId()) {
            case R.id.change_time_layout:
                fragment.requestLinkPhone(position);
                break;
            case R.id.order_action_two:
                XPopup.Builder builder = new XPopup.Builder(fragment.getAdapterContext());
                // The dial action re-reads the phone when it runs, so it uses whatever item sits
                // at this position at that moment.
                BasePopupView popupview = new CenterHintPopupView(
                        fragment.getQueryContext(),
                        fragment.getAdapter().getItem(position).getLinkPhone(),
                        "拨打",
                        () -> PopupHelper.callPhoneWithPermission(fragment.getRecyclerContext(),
                                fragment.getAdapter().getItem(position).getLinkPhone()),
                        null,
                        null);
                builder.asCustom(popupview);
                popupview.show();
                break;
            case R.id.order_cancel_button:
                fragment.showChangeStatus(position);
                break;
            case R.id.visit_record_text:
                ReturnVisitFragment visitFragment = ReturnVisitFragment.newInstance(
                        fragment.getAdapter().getItem(position)
                                .getCemOrderCode());
                fragment.start(visitFragment);
                break;
            case R.id.tv_name:
                CommunityWorksBean bean = fragment.getAdapter().getItem(position);
                // The bean is read first. A view that is not a TextView, or a label matching none
                // of the three texts, does nothing.
                if (view instanceof TextView) {
                    String value = ((TextView) view).getText().toString();
                    if ("联系技师".equals(value)) {
                        // Dials the staff phone, which the lambda reads from the bean captured at
                        // tap time.
                        XPopup.Builder builder_other = new XPopup.Builder(fragment.getKeywordContext());
                        BasePopupView popupview_other = new CenterHintPopupView(
                                fragment.getViewContext(),
                                bean.getStaffPhone(),
                                "拨打",
                                () -> PopupHelper.callPhoneWithPermission(fragment.getSearchContext(),
                                        bean.getStaffPhone()),
                                null,
                                null);
                        builder_other.asCustom(popupview_other);
                        popupview_other.show();
                    } else if ("厨房体检".equals(value)) {
                        // Sub-service type "1" opens the kitchen check form. Any other value, null
                        // included, opens the hood clean form, and both forms receive the whole
                        // bean as JSON.
                        if ("1".equals(bean.getSubServiceType())) {
                            fragment.start(AddOrEditKitchenCheckFragment.newInstance(
                                    bean.getOrderId(),
                                    GsonUtils.toJson(bean)));
                        } else {
                            fragment.start(AddOrEditHoodCleanFragment.newInstanceFromCommunity(
                                    bean.getOrderId(),
                                    GsonUtils.toJson(bean)));
                        }
                    } else if ("查看报告".equals(value)) {
                        // Each key is filled by String.replace, which acts on every occurrence.
                        // Worked example: a template ending in id=&name=&type= with examination id
                        // 42, link name "A B" and type 2 becomes id=42&name=A%20B&type=2.
                        String url = UrlConfig.HD_ACTIVITY_URL.replace("id=", "id=" + bean.getExaminationId())
                                .replace("name=", "name=" + Uri.encode(bean.getLinkName()))
                                .replace("type=", "type=" + bean.getSubServiceType());
                        IntentHelper.openUrlInBrowser(fragment.getPageContext(), url);
                    }
                }
                break;
        }
    }
}

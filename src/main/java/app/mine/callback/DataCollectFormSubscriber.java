/*
 * Builds the data-collect form screen from a wrapper result. The form's flags decide which of the
 * company, distributor, store and region pickers are shown and made clickable. In edit mode, each
 * visible picker is prefilled from the saved user info: ids go into view tags, and region ids and
 * names go into the fragment's form params. The controls list then replaces the adapter data.
 */
package app.mine.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.DataCollectDetailWrapperBean;
import com.albelio.cloudmp.ui.mine.DataCollectDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;
import app.image.TextViewUtils;

public class DataCollectFormSubscriber extends DefaultResultCallback<DataCollectDetailWrapperBean> {

    public final DataCollectDetailFragment fragment;
    public final boolean isEdit;

    public DataCollectFormSubscriber(DataCollectDetailFragment fragment, boolean isEdit) {
        this.fragment = fragment;
        this.isEdit = isEdit;
    }

    @Override
    public void onNext(DataCollectDetailWrapperBean bean) {
        // A null form skips all picker setup and leaves the picker rows as they were, but the
        // controls below are still loaded.
        if (bean.getForm() != null) {
            // Only the exact string 1 enables a picker. Any other value, including null, hides its
            // row.
            if ("1".equals(bean.getForm().getEnableChooseCompany())) {
                // Each click goes through VdsAgent.lambdaOnClick first and then opens the matching
                // picker on the fragment.
                DataCollectDetailFragment.getCompanyText(fragment).setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    DataCollectDetailFragment.toggleCompanyPopupFor(fragment);
                });
                DataCollectDetailFragment.getCompanyLayout(fragment).setVisibility(View.VISIBLE);
                if (isEdit) {
                    DataCollectDetailFragment.getCompanyText(fragment).setText(SpHelper.getUserInfo().getCompanyName());
                    // The company id is stored in the tag as a String; for example, id 12 becomes
                    // the text 12.
                    DataCollectDetailFragment.getCompanyText(fragment).setTag(SpHelper.getUserInfo().getCompanyId() + "");
                }
            } else {
                DataCollectDetailFragment.getCompanyLayout(fragment).setVisibility(View.GONE);
            }
            if ("1".equals(bean.getForm().getEnableChooseDistributor())) {
                DataCollectDetailFragment.getDistributorText(fragment).setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    DataCollectDetailFragment.toggleDistributorPopupFor(fragment);
                });
                DataCollectDetailFragment.getDistributorLayout(fragment).setVisibility(View.VISIBLE);
                if (isEdit) {
                    DataCollectDetailFragment.getDistributorText(fragment).setText(SpHelper.getUserInfo().getDistributorName());
                    // The distributor id goes into the plain tag as returned. Its code goes into a
                    // second tag keyed by the view's own id, so both values sit on one view.
                    DataCollectDetailFragment.getDistributorText(fragment).setTag(SpHelper.getUserInfo().getDistributorId());
                    DataCollectDetailFragment.getDistributorText(fragment).setTag(DataCollectDetailFragment.getDistributorText(fragment).getId(), SpHelper.getUserInfo().getDistributorCode());
                }
            } else {
                DataCollectDetailFragment.getDistributorLayout(fragment).setVisibility(View.GONE);
            }
            if ("1".equals(bean.getForm().getEnableChooseStore())) {
                DataCollectDetailFragment.getStoreText(fragment).setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    DataCollectDetailFragment.toggleStorePopupFor(fragment);
                });
                DataCollectDetailFragment.getStoreLayout(fragment).setVisibility(View.VISIBLE);
                if (isEdit) {
                    DataCollectDetailFragment.getStoreText(fragment).setText(SpHelper.getUserInfo().getStoreName());
                    // As with the distributor, the store id goes into the plain tag, here
                    // converted to a String. The store code goes into a tag keyed by the view id.
                    DataCollectDetailFragment.getStoreText(fragment).setTag(SpHelper.getUserInfo().getStoreId() + "");
                    DataCollectDetailFragment.getStoreText(fragment).setTag(DataCollectDetailFragment.getStoreText(fragment).getId(), SpHelper.getUserInfo().getStoreCode());
                }
            } else {
                DataCollectDetailFragment.getStoreLayout(fragment).setVisibility(View.GONE);
            }
            // A non-empty area level turns on the region picker, and the level itself is kept in
            // the region view's tag.
            if (!StringUtils.isEmpty(bean.getForm().getAreaLevel())) {
                DataCollectDetailFragment.getRegionText(fragment).setTag(bean.getForm().getAreaLevel());
                DataCollectDetailFragment.getRegionText(fragment).setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    DataCollectDetailFragment.showRegionPickerFor(fragment);
                });
                // In edit mode, the province id and name go into the params at every level. Level
                // 1 shows only the province. Level 2 adds the city, and level 3 adds the city and
                // county. Any other non-empty level sets no text and adds no more params.
                if (isEdit) {
                    //加载预设区域信息
                    DataCollectDetailFragment.getFormParams(fragment).put("provinceId", SpHelper.getUserInfo().getCompanyProvicenId());
                    DataCollectDetailFragment.getFormParams(fragment).put("provinceName", SpHelper.getUserInfo().getCompanyProvicenName());
                    if ("1".equals(bean.getForm().getAreaLevel())) {
                        DataCollectDetailFragment.getRegionText(fragment).setText(SpHelper.getUserInfo().getCompanyProvicenName());
                    } else if ("2".equals(bean.getForm().getAreaLevel())) {
                        DataCollectDetailFragment.getRegionText(fragment).setText(SpHelper.getUserInfo().getCompanyProvicenName() + SpHelper.getUserInfo().getCompanyCityName());
                        DataCollectDetailFragment.getFormParams(fragment).put("cityId", SpHelper.getUserInfo().getCompanyCityId());
                        DataCollectDetailFragment.getFormParams(fragment).put("cityName", SpHelper.getUserInfo().getCompanyCityName());
                    } else if ("3".equals(bean.getForm().getAreaLevel())) {
                        // Names are joined with no separator; for example, province A, city B and
                        // county C show as ABC.
                        DataCollectDetailFragment.getRegionText(fragment).setText(SpHelper.getUserInfo().getCompanyProvicenName() + SpHelper.getUserInfo().getCompanyCityName() + SpHelper.getUserInfo().getCompanyCountyName());
                        DataCollectDetailFragment.getFormParams(fragment).put("cityId", SpHelper.getUserInfo().getCompanyCityId());
                        DataCollectDetailFragment.getFormParams(fragment).put("cityName", SpHelper.getUserInfo().getCompanyCityName());
                        DataCollectDetailFragment.getFormParams(fragment).put("countyId", SpHelper.getUserInfo().getCompanyCountyId());
                        DataCollectDetailFragment.getFormParams(fragment).put("countyName", SpHelper.getUserInfo().getCompanyCountyName());
                    }
                }
                DataCollectDetailFragment.getRegionLayout(fragment).setVisibility(View.VISIBLE);
            } else {
                // The tag is cleared and the text's drawables removed before the row is hidden, so
                // no area level is left on the view.
                DataCollectDetailFragment.getRegionText(fragment).setTag(null);
                TextViewUtils.clearDrawables(DataCollectDetailFragment.getRegionText(fragment));
                DataCollectDetailFragment.getRegionLayout(fragment).setVisibility(View.GONE);
            }
        }
        // This runs outside the null check on the form, so the controls list replaces the adapter
        // data on every result.
        DataCollectDetailFragment.getAdapter(fragment).setNewData(bean.getControls());
    }

}

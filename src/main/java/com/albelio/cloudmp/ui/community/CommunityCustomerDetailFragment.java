/*
 * Shows one customer's profile for a clue, with a header and two tabbed child pages. The header
 * holds a masked phone, a sex icon, tag chips, the clue id and the entry time. initArguments reads
 * the clue id and an optional extra value. initData then sets up the tag layout, creates or
 * recovers the two child fragments and builds the tabs. onLazyInitView creates requestParams and
 * fetches the customer, and the fetch callback reaches showCustomer through showCustomerOf.
 * showCustomer fills the views and stores identifiers in requestParams, which getCustomerId later
 * reads, so the map must exist before the fetch returns.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerLabelAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.CommunityCustomerDetailCallback;
import app.community.callback.CustomerDetailTabInfo;
import app.community.callback.CustomerDetailTabSwitchListener;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class CommunityCustomerDetailFragment extends BaseBarFragment {

    /**
     * Bundle keys for the clue id and the optional second value. newInstanceById never sets the
     * second key, so extraParam comes back null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String clueId;
    public String extraParam;

    public TextView phoneText;
    public ImageView sexImage;
    public TextView nameText;
    public TextView clueIdText;
    public TextView createTimeText;
    public RecyclerView tagList;

    public CommonTabLayout tabLayout;
    /**
     * Index 0 holds the strategy page and index 1 the trace page, in the same order as the tab
     * titles passed to initTabs.
     */
    public SupportFragment[] childFragments = new SupportFragment[2];

    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public FrameLayout contentFrame;

    public Map<String, Object> requestParams;

    public static CommunityCustomerDetailFragment newInstance(String clueId, String param2) {
        CommunityCustomerDetailFragment fragment = new CommunityCustomerDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, clueId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommunityCustomerDetailFragment newInstanceById(String clueId) {
        CommunityCustomerDetailFragment fragment = new CommunityCustomerDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, clueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "社区服务-顾客画像";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fragment_customer_detail_new;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        clueId = args.getString(ARG_PARAM1);
        extraParam = args.getString(ARG_PARAM2);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("顾客画像");

        sexImage = rootView.findViewById(R.id.customerDetailSexImage);
        nameText = rootView.findViewById(R.id.customerDetailName);
        phoneText = rootView.findViewById(R.id.customerPhone);
        tagList = rootView.findViewById(R.id.customerDetailTagList);
        tabLayout = rootView.findViewById(R.id.customerDetailTabs);
        clueIdText = rootView.findViewById(R.id.customerDetailCluesId);
        createTimeText = rootView.findViewById(R.id.customerDetailCreateTime);

        coordinatorLayout = rootView.findViewById(R.id.customerDetailCoordinator);
        appBarLayout = rootView.findViewById(R.id.customerDetailContentBar);
        contentFrame = rootView.findViewById(R.id.customerDetailContent);

        // The tag holds the unmasked number for dialing while the text shows a masked one. An
        // empty tag before showCustomer runs means the call popup gets "" rather than null.
        phoneText.setTag("");

        rootView.findViewById(R.id.customerPhoneCallBtn).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            // The number is read from the tag again when the user confirms, so it uses whatever
            // showCustomer stored last.
            BasePopupView view = new CenterHintPopupView(_mActivity, (String) phoneText.getTag(), "拨打", () -> PopupHelper.callPhoneWithPermission(_mActivity, (String) phoneText.getTag()), null, null);
            builder.asCustom(view);

            view.show();
        });

        rootView.findViewById(R.id.clueDetailLink).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // If the page below is already the clue detail, going back to it avoids stacking a
            // second clue detail on top of this page.
            if (getPreFragment() instanceof ClueDetailNewFragment) {
                pop();
            } else {
                start(ClueDetailNewFragment.newInstance(clueId, 0));
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The map is created just before the fetch, so showCustomer always has a map to write
        // into. Each lazy init starts with a fresh, empty map.
        requestParams = new HashMap<>();
        loadCustomerDetail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        FlexboxLayoutManager manager = new FlexboxLayoutManager(_mActivity);
        tagList.setLayoutManager(manager);
        // A child found here means the fragments were restored, for example after recreation. In
        // that case both children are reused instead of loading new roots, which would duplicate
        // them in the container.
        SupportFragment fragment = findChildFragment(CommunityCustomerDetailDryFragment.class);
        if (fragment == null) {
            // StringUtils.isEmpty treats both null and "" as empty, so a fragment built with
            // newInstanceById takes this branch.
            if (StringUtils.isEmpty(extraParam)) {
                childFragments[0] = CommunityCustomerDetailDryFragment.newInstanceById(clueId);
            } else {
                childFragments[0] = CommunityCustomerDetailDryFragment.newInstance(clueId, extraParam);
            }

            childFragments[1] = CommunityCustomerDetailTraceFragment.newInstance(clueId);

            ISupportFragment[] rootFragments = new ISupportFragment[2];
            rootFragments[0] = childFragments[0];
            rootFragments[1] = childFragments[1];
            // Adds both children to the content frame and shows the one at index 0 first.
            loadMultipleRootFragment(R.id.customerDetailContent, 0, rootFragments);

        } else {
            childFragments[0] = fragment;
            childFragments[1] = findChildFragment(CommunityCustomerDetailTraceFragment.class);
        }
        initTabs(new String[]{"干法策略", "行为轨迹"});
    }

    public final void showCustomer(CommunityCustomerBean customer) {
        phoneText.setText(ClueSelectAdapter.maskPhone(customer.getCustomerPhone()));
        phoneText.setTag(customer.getCustomerPhone());

        nameText.setText(customer.getCustomerName());

        // A null tag list leaves the sex icon and the chip list unchanged and sets no adapter.
        if (null != customer.getCustomerTags()) {
            List<CommunityCustomerBean.CustomerTags> tagBeans = customer.getCustomerTags();
            List<String> tags = new ArrayList<>();

            for (CommunityCustomerBean.CustomerTags tag : tagBeans) {
                // The sex tag is never shown as a chip. "男" selects the star icon and "女" the moon
                // icon, and any other value keeps the current image.
                if ("sex".equals(tag.getName())) {
                    if ("男".equals(tag.getValue())) {
                        sexImage.setImageResource(R.mipmap.ic_custom_star);
                    } else if ("女".equals(tag.getValue())) {
                        sexImage.setImageResource(R.mipmap.ic_custom_moon);
                    }
                } else {
                    // Names that formatTag does not know still add an entry, holding an empty
                    // string.
                    tags.add(formatTag(tag));
                }
            }

            CommunityCustomerLabelAdapter adapter = new CommunityCustomerLabelAdapter(tags);
            tagList.setAdapter(adapter);
        }

        // Collects the identifiers and paging values (page 1, 5 per page) for later requests.
        // getCustomerId reads customerId back from here.
        requestParams.put("salesmanId", SpHelper.getUserInfo().getId());
        requestParams.put("unionId", customer.getUnionId());
        requestParams.put("customerId", customer.getCustomerId());
        requestParams.put("phoneEnc", customer.getPhoneEnc());
        requestParams.put("pageNum", 1);
        requestParams.put("pageSize", 5);
        requestParams.put("cluesId", clueId);
        requestParams.put("inPlatform", 1);

        clueIdText.setText("线索ID：" + customer.getCluesId());
        createTimeText.setText("录入时间：" + customer.getCreateTime());
    }

    /**
     * Maps a tag to its chip text. Four names return the bare value, and four get a Chinese label
     * prefix, so intent_product_v1 with value X gives "意向产品:X". Any other name gives "".
     */
    public final String formatTag(CommunityCustomerBean.CustomerTags tag) {
        if ("client_type".equals(tag.getName())) {
            return tag.getValue();
        }
        if ("is_joined_basic_group".equals(tag.getName())) {
            return tag.getValue();
        }
        if ("is_member".equals(tag.getName())) {
            return tag.getValue();
        }
        if ("age".equals(tag.getName())) {
            return tag.getValue();
        }
        if ("intent_product_v1".equals(tag.getName())) {
            return "意向产品:" + tag.getValue();
        }
        if ("purchased".equals(tag.getName())) {
            return "已购买:" + tag.getValue();
        }
        if ("hood_clean_freq_v1".equals(tag.getName())) {
            return "烟机清洗频次:" + tag.getValue();
        }
        if ("latest_secure_check_time".equals(tag.getName())) {
            return "最新安全检测时间:" + tag.getValue();
        }
        return "";
    }

    /**
     * Builds one tab entity per title, each holding this fragment. The titles' order must match
     * childFragments.
     */
    public final void initTabs(String[] titles) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        for (String title : titles) {
            tabEntities.add(new CustomerDetailTabInfo(this, title));
        }

        tabLayout.setTabData(tabEntities);
        // Font-size setting 2 enlarges every tab title to 18.
        if (2 == SpHelper.getFontSize()) {
            for (int i = 0; i < titles.length; i++) {
                tabLayout.getTitleView(i).setTextSize(18);
            }
        }
        tabLayout.setOnTabSelectListener(new CustomerDetailTabSwitchListener(this));
    }

    /**
     * Fetches the customer by clueId. The callback holds this fragment, and the observer is passed
     * to addDisposable.
     */
    public final void loadCustomerDetail() {
        ApiObserver<CommunityCustomerBean> observer = new ApiObserver<>(_mActivity, new CommunityCustomerDetailCallback(this));
        CloudApi.instance().fetchCommunityCustomer(observer, clueId);

        addDisposable(observer);
    }

    /**
     * Returns "" before onLazyInitView has created the map. After that it returns null until
     * showCustomer has stored a customerId.
     */
    public String getCustomerId() {
        if (null != requestParams) {
            return (String) requestParams.get("customerId");
        }
        return "";
    }

    // 供回调类访问
    public static void showCustomerOf(CommunityCustomerDetailFragment fragment, CommunityCustomerBean customer) {
        fragment.showCustomer(customer);
    }

    /**
     * Returns the fragment's own array, not a copy, so writes through it change childFragments.
     */
    public static SupportFragment[] getChildFragments(CommunityCustomerDetailFragment fragment) {
        return fragment.childFragments;
    }
}

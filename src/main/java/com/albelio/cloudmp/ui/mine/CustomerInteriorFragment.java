/*
 * Lists the activities for a chosen store and the sign-ins recorded under each activity. A
 * pull-to-refresh loads the stores. showStoreOptions then picks a store, builds the store picker
 * and calls selectStore, which saves the store id as the tag of storeNameView and requests that
 * store's activities. showActivityDetail fills the activity header and asks for either this
 * activity's sign-ins or the cumulative summary, depending on the segment tab. showSignInList and
 * showSummaryList turn a response into typed rows for CustomerInteriorAdapter. Each request's
 * response goes to a callback object built with this fragment. The storeNameView tag is the shared
 * state: later requests send it as the store id, and a new store list keeps it as the selection.
 */
package com.albelio.cloudmp.ui.mine;

import me.yokeyword.fragmentation.SupportActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.CustomerInteriorListBean;
import com.albelio.cloudmp.bean.InteriorActivityBean;
import com.albelio.cloudmp.bean.SignInBean;
import com.albelio.cloudmp.bean.StoreBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.adapter.CustomerInteriorAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.contract.DataListener;
import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.mine.callback.CustomerInteriorLayoutManager;
import app.mine.callback.CustomerInteriorSubscriber;
import app.mine.callback.InteriorActivitySubscriber;
import app.mine.callback.InteriorPageChangeListener;
import app.mine.callback.InteriorStoreCallback;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.LoadingObserver;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerInteriorFragment extends BaseFragment implements DataListener, BottomSelectPopupView.onConfirmClickedListener {
    /**
     * Holds the mixed row list; it is created empty in initData and replaced as a whole through
     * setNewData.
     */
    public CustomerInteriorAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public MagicIndicator indicator;
    public TextView storeNameView;
    public TextView salesmanView;

    public TextView titleView;
    public TextView timeView;
    public LinearLayout storeSelectLayout;
    public LinearLayout activityLayout;
    public LinearLayout summaryLayout;
    public SegmentTabLayout tabLayout;
    public TextView summaryView;
    /**
     * Built on the first store list that reaches showStoreOptions; while it is null, a tap on the
     * store selector loads the stores instead of opening a picker.
     */
    public BottomSelectPopupView storePopup;


    @Override
    public int getLayoutId() {
        return R.layout.view_customer_interior;
    }

    @Override
    public void afterViewCreated(View view) {
        // Applies text size 16 to the store label, the activity label and the time views.
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.store_label, R.id.activity_label, R.id.time});
    }

    @Override
    public void initBar(View view, @Nullable Bundle savedInstanceState) {
        super.initBar(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.circleIndicator);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        tabLayout = view.findViewById(R.id.tab_layout);
        storeNameView = view.findViewById(R.id.store_name);
        salesmanView = view.findViewById(R.id.salesman);

        titleView = view.findViewById(R.id.title);
        timeView = view.findViewById(R.id.time);
        storeSelectLayout = view.findViewById(R.id.store_select_layout);
        activityLayout = view.findViewById(R.id.activity_information_layout);
        summaryLayout = view.findViewById(R.id.summary_tab_layout);
        summaryView = view.findViewById(R.id.summary_sign_in);

        // Refresh only, with no paging, so every pull requests the store list again.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadStoreList());
        // The picker exists only after showStoreOptions has run, so a tap before that fetches the
        // stores, and the picker is built from the result.
        storeSelectLayout.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            if (storePopup == null) {
                loadStoreList();
            } else {
                storePopup.toggle();
            }
        });
    }

    /**
     * Requests page 1 with size 1000, so the whole store list is expected in one response. The
     * observer is registered through addDisposable, like the observers of the other requests.
     */
    public final void loadStoreList() {
        Map<String, Object> params = new HashMap<>(2);
        params.put("page", 1);
        params.put("size", 1000);

        LoadingObserver observer = new LoadingObserver<>(_mActivity, new InteriorStoreCallback(CustomerInteriorFragment.this));
        CloudApi.instance().fetchStoreBeans(observer, params);
        addDisposable(observer);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refreshLayout.autoRefresh();    //先触发门店列表加载
        tabLayout.setTabData(new String[]{"本次活动签到", "累计签到"});
        // Tab changes go to InteriorPageChangeListener; showActivityDetail later maps tab index 0
        // and 1 to request types 1 and 2.
        tabLayout.setOnTabSelectListener(new InteriorPageChangeListener(this));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // CustomerInteriorLayoutManager receives this fragment as well as the host activity.
        recyclerView.setLayoutManager(new CustomerInteriorLayoutManager(this, _mActivity));
        adapter = new CustomerInteriorAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Asks for the store's activities with page 1, size 1000 and a QR code width of 240;
     * InteriorActivitySubscriber receives the response.
     */
    public final void loadQrCodes(String storeId) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", 1);
        params.put("size", 1000);
        params.put("storeId", storeId);
        params.put("qrCodeWidth", 240);

        LoadingObserver observer = new LoadingObserver<>(_mActivity, new InteriorActivitySubscriber(CustomerInteriorFragment.this));
        CloudApi.instance().fetchInteriorActivities(observer, params);
        addDisposable(observer);

    }


    @Override
    public void onConfirmClicked(String id, String name, int position) {
        if (StringUtils.isEmpty(id)) {
            ToastUtils.showShort("门店不能为空");
        } else {
            selectStore(id, name);
        }
    }

    /**
     * Adds the "门店：" label prefix unless the name already has it, because showStoreOptions can
     * pass back the text already on screen. For name "A" the view shows "门店：A", and "门店：A" stays
     * unchanged. The tag set here is the store id that loadActivitySignList sends.
     */
    public final void selectStore(String id, String name) {
        if(name.startsWith("门店：")){
            storeNameView.setText(name);
        }else{
            storeNameView.setText("门店：" + name);
        }
        storeNameView.setTag(id);

        loadQrCodes(id);
    }

    /**
     * Picks the store to show: the first one flagged as default, or the first in the list when
     * that gives no id. A store chosen earlier overrides both. For stores A (default) and B after
     * the user picked B, the tag yields id B and the name on screen, so B stays selected. The
     * method then builds the bottom picker with that id preselected and this fragment as its
     * listener, and loads the store's activities through selectStore.
     */
    public final void showStoreOptions(List<StoreBean> stores) {
        String id = null;
        String name = null;

        for (StoreBean item : stores) {
            if (item.isIsDefault()) {//默认门店
                id = item.getStoreId();
                name = item.getAbbreviation();
                break;
            }
        }
        if (StringUtils.isEmpty(id)) {//无默认门店  选择第一个
            id = stores.get(0).getStoreId();
            name = stores.get(0).getAbbreviation();
        }
        List<FieldNameEntity> reasons = new ArrayList<>();
        for (StoreBean storeBean : stores) {
            reasons.add(new FieldNameEntity(storeBean.getStoreId(), storeBean.getAbbreviation()));
        }
        // Only selectStore sets the tag, so a non-null tag means a store was chosen before. Its
        // name comes from the view text, which already carries the prefix.
        if (null != storeNameView.getTag()) {//之前选过下次依然选择
            id = (String) storeNameView.getTag();
            name = storeNameView.getText().toString();
        }
        // Each call builds a new picker and replaces any earlier one in storePopup.
        BasePopupView basePopupView = new com.lxj.xpopup.XPopup.Builder(_mActivity).asCustom(new BottomSelectPopupView(_mActivity, reasons, id, 1));
        storePopup = (BottomSelectPopupView) basePopupView;
        storePopup.setListener(this);
        selectStore(id, name);

    }

    /**
     * Start and end times are parsed with TimeUtils.string2Millis and printed again as yyyy-MM-dd.
     * The list is cleared before the request, so rows from the previous activity do not remain
     * while the new ones load. The current tab index plus one gives the request type: 1 for this
     * activity, 2 for the cumulative count.
     */
    public final void showActivityDetail(InteriorActivityBean activity) {
        titleView.setText(activity.getTitle());
        String start=TimeUtils.millis2String(TimeUtils.string2Millis(activity.getStartTime()),"yyyy-MM-dd");
        String end=TimeUtils.millis2String(TimeUtils.string2Millis(activity.getEndTime()),"yyyy-MM-dd");
        timeView.setText("活动时间："+start+"至"+end);
        adapter.setNewData(new ArrayList<>());
        loadActivitySignList(1 + tabLayout.getCurrentTab(), activity.getId());
    }

    /**
     * Builds rows by type for CustomerInteriorAdapter: a type-0 row with the count by me and the
     * count for the activity, a type-1 row, then each sign-in retyped to 2. A null response shows
     * both counts as "0" and adds no sign-in rows; a total of 0 also adds none.
     */
    public final void showSignInList(CustomerInteriorListBean list) {
        List<SignInBean> data = new ArrayList<>();

        if (list != null) {
            data.add(new SignInBean(0, list.getCountByMe(), list.getCountByActivity()));
        } else {
            data.add(new SignInBean(0, "0", "0"));
        }
        data.add(new SignInBean(1));
        if (list != null) {
            if (list.getSignList() != null && list.getSignList().getTotal() > 0) {
                List<SignInBean> items = list.getSignList().getList();
                for (SignInBean item : items) {
                    item.setType(2);
                    data.add(item);
                }
            }
        }
        adapter.setNewData(data);
    }

    /**
     * Builds the cumulative view as one type-3 row, followed by each summary entry retyped to 4
     * when the summary list has a positive total.
     */
    public final void showSummaryList(CustomerInteriorListBean list) {
        List<SignInBean> data = new ArrayList<>();
        data.add(new SignInBean(3));
        if (list != null) {
            if (list.getSummaryList() != null && list.getSummaryList().getTotal() > 0) {
                List<SignInBean> items = list.getSummaryList().getList();
                for (SignInBean item : items) {
                    item.setType(4);
                    data.add(item);
                }
            }
        }
        adapter.setNewData(data);
    }

    /**
     * The store id comes from storeNameView's tag and the salesman id from the stored user info,
     * and page 1 with size 1000 asks for the whole list. CustomerInteriorSubscriber is given the
     * same type.
     */
    public final void loadActivitySignList(int type, String activityId) {
        Map<String, Object> params = new HashMap<>(6);
        params.put("type", type);//“1: 本次活动 2:累计”
        params.put("activityId", activityId);
        params.put("storeId", storeNameView.getTag());
        params.put("salesmanId", SpHelper.getUserInfo().getId());
        params.put("page", 1);
        params.put("size", 1000);
        LoadingObserver observer = new LoadingObserver<>(_mActivity, new CustomerInteriorSubscriber(this, type));
        CloudApi.instance().fetchCustomerInteriorList(observer, params);
        addDisposable(observer);
    }


    /**
     * Assigned in initBar and read through getViewPager.
     */
    public ViewPager viewPager;


    // Static accessors used by the callbacks bound to this fragment
    public static ViewPager getViewPager(CustomerInteriorFragment fragment) {
        return fragment.viewPager;
    }

    public static TextView getSummaryView(CustomerInteriorFragment fragment) {
        return fragment.summaryView;
    }

    public static LinearLayout getStoreSelectLayout(CustomerInteriorFragment fragment) {
        return fragment.storeSelectLayout;
    }

    public static SupportActivity getHostContext(CustomerInteriorFragment fragment) {
        return fragment._mActivity;
    }

    public static MagicIndicator getMagicIndicator(CustomerInteriorFragment fragment) {
        return fragment.indicator;
    }

    public static RecyclerView getRecyclerView(CustomerInteriorFragment fragment) {
        return fragment.recyclerView;
    }

    public static SmartRefreshLayout getRefreshLayout(CustomerInteriorFragment fragment) {
        return fragment.refreshLayout;
    }

    public static TextView getSalesmanView(CustomerInteriorFragment fragment) {
        return fragment.salesmanView;
    }

    public static LinearLayout getActivityLayout(CustomerInteriorFragment fragment) {
        return fragment.activityLayout;
    }

    public static LinearLayout getSummaryLayout(CustomerInteriorFragment fragment) {
        return fragment.summaryLayout;
    }

    /**
     * This helper and the others below forward to the matching instance method on the given
     * fragment.
     */
    public static void loadSignInList(CustomerInteriorFragment fragment, int type, String activityId) {
        fragment.loadActivitySignList(type, activityId);
    }

    public static void showSignInList(CustomerInteriorFragment fragment, CustomerInteriorListBean list) {
        fragment.showSignInList(list);
    }

    public static void showActivityInfo(CustomerInteriorFragment fragment, InteriorActivityBean activity) {
        fragment.showActivityDetail(activity);
    }

    /**
     * The raw List goes to showStoreOptions, which iterates it as StoreBean items.
     */
    public static void showStores(CustomerInteriorFragment fragment, List stores) {
        fragment.showStoreOptions(stores);
    }

    public static void showSummaryList(CustomerInteriorFragment fragment, CustomerInteriorListBean list) {
        fragment.showSummaryList(list);
    }

    /**
     * One page per activity, showing the activity's industry type name followed by "二维码" and its
     * first QR code image.
     */
    public class ActivityPagerAdapter extends PagerAdapter {

        public List<InteriorActivityBean> activities;

        public ActivityPagerAdapter(List<InteriorActivityBean> activities) {
            this.activities = activities;
        }

        public List<InteriorActivityBean> getActivities() {
            return activities;
        }

        @Override
        public int getCount() {
            return activities.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_interior_activity_page, null);

            InteriorActivityBean activity = activities.get(position);
            if (activity == null) {
                return view;
            }
            TextView titleView = view.findViewById(R.id.qr_title);
            String title = activity.getDiffIndustryTypeName() + "二维码";
            titleView.setText(title);

            // An activity with no QR codes gets a page with only the title and no tap action.
            if (activity.getQrCodeList() != null && activity.getQrCodeList().size() > 0) {
                ImageView imageView = view.findViewById(R.id.activity_qr_image);
                String code = activity.getQrCodeList().get(0);
                ImageLoader.loadImage(imageView.getContext(), code, imageView);
                imageView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // The code screen starts only when the parent fragment is a SupportFragment.
                    // It receives the image URL as content, type 2 and the activity title, which
                    // CustomerInteriorCodeFragment shows as its prompt.
                    if (getParentFragment() instanceof SupportFragment) {
                        ((SupportFragment) getParentFragment()).start(CustomerInteriorCodeFragment.newInstance(code, 2, activity.getTitle()));
                    }
                });
            }
            // addView rejects a view that already has a parent, so any existing parent is detached
            // first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }
    }


}

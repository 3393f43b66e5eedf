/*
 * Shows a six-tab community service screen for one selected shop, with the shop name, tab strip
 * and action buttons in the bar and the tab pages in a container below. initData requests the shop
 * list, and the shop picker result calls applyShop. applyShop stores the shop, builds or reuses
 * the child pages in loadTabs and requests the pending order count. The public fields and getters
 * let the callback classes in app.community.callback read and change shared state such as pages,
 * currentTab, selectedShop and the flags. initBar must have found the views before applyShop runs,
 * because applyShop writes to shopNameView and reads tabLayout.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.bean.ServiceInfoBean;
import com.albelio.cloudmp.widget.popup.SelectServicePopupView;
import com.albelio.cloudmp.widget.popup.WorkTimeOutPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.FragmentUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.CommunityHomeTabListener;
import app.community.callback.HomeAppBarListener;
import app.community.callback.ShopListObserver;
import app.community.callback.CountObserver;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Implements the service popup's confirm listener, so picking a service in that popup opens the
 * integral order creation page.
 */
public class CommunityHomeFragment extends BaseFragment implements SelectServicePopupView.onConfirmClickedListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_home;
    }

    public SelectServicePopupView servicePopup;
    /**
     * Creates the popup lazily on the first call, using the ids of the shop selected at that
     * moment; later calls reuse the same instance, and applyShop pushes new ids into it through
     * refresh.
     */
    public final void toggleServicePopup() {
        if (servicePopup==null) {
            XPopup.Builder builder=new XPopup.Builder(_mActivity);
            servicePopup=new SelectServicePopupView(_mActivity, selectedShop.getCompanyId()+"",selectedShop.getOrgId()+"",0);
            builder.asCustom(servicePopup);
            servicePopup.setListener(this);
        }
        servicePopup.toggle();
    }

    public void reload() {
        loadOrderCounts();
    }
    @Override
    public String getPageName() {
        return "社区服务首页";
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    SelectShopBean shop= data.getParcelable("param1");
                    if(shop!=null){
                        // Passing true makes loadTabs throw away the current pages and rebuild
                        // them for the picked shop.
                        applyShop(shop,true);
                    }
                    break;
                case 2:
                    CommunityMembersFragment fragment = findChildFragment(CommunityMembersFragment.class);
                    if(fragment!=null){
                        // Refreshes the members page so the member just added shows up in its
                        // list.
                        fragment.refresh();
                    }
                    break;
            }
        }else{
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    /**
     * selectedShop must be set before loadTabs and loadOrderCounts, because both read its org and
     * company ids. newShop is true when the shop comes from the picker, which makes loadTabs
     * rebuild the pages.
     */
    public final void applyShop(SelectShopBean shop, boolean newShop) {
        // The flag is set on every call, even when the same shop is applied again.
        shopSelected=true;
        selectedShop= shop;
        shopNameView.setText(shop.getName());
        loadTabs(newShop);
        loadOrderCounts();
        // Before the popup has been opened once it is null, and it will be built later with the
        // new ids anyway.
        if(servicePopup!=null){
            servicePopup.refresh(selectedShop.getCompanyId(),selectedShop.getOrgId());
        }
        int index=tabLayout.getSelectedTabPosition();
        // The filter bar shows only on tab index 1 (members) and only when the shop's org id
        // equals the logged-in user's store id; for example, tab 1 with org 12 and store 12 shows
        // it, while tab 0 always hides it.
        filterLayout.setVisibility(index==1&&this.selectedShop.getOrgId()== SpHelper.getUserInfo().getStoreId() ?View.VISIBLE:View.GONE);
    }

    /**
     * 初始化顶部bar
     */
    @Override
    public void initBar(View barView, @Nullable Bundle savedInstanceState) {
        backIcon=barView.findViewById(R.id.back_icon);
        shopNameView=barView.findViewById(R.id.shop_name);
        tabLayout=barView.findViewById(R.id.tabLayout);
        tipView=barView.findViewById(R.id.tip);
        filterIcon=barView.findViewById(R.id.filter_icon);
        filterLayout=barView.findViewById(R.id.filter_layout);
        serviceButton=barView.findViewById(R.id.btn_add_service);
        backIcon.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            handleBack();
        });
        shopNameView.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            // Request code 1 here is handled in onFragmentResult case 1.
            startForResult(new SelectShopFragment(),1);
        });
        filterIcon.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            // The filter icon hides itself together with the tip, and the works button shows both
            // again.
            toggleTabButtons(false);
        });
        barView.findViewById(R.id.btn_add_member).setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            AbstractGrowingIO.getInstance().track("add_customer_Android");
            // Request code 2 lets onFragmentResult refresh the members page after a member is
            // added.
            startForResult(AddMemberFragment.newInstance(selectedShop),2);
        });
        barView.findViewById(R.id.btn_invite_member).setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            AbstractGrowingIO.getInstance().track("invite_customer_Android");
            // Passes the shop name as shown in the bar, not as read from selectedShop.
            start(InviteMemberFragment.newInstance(selectedShop.getOrgId(), selectedShop.getCompanyId(), shopNameView.getText().toString()));
        });
        barView.findViewById(R.id.btn_add_works).setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            toggleTabButtons(true);
        });
        serviceButton.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            toggleServicePopup();
        });
        AppBarLayout appBar=barView.findViewById(R.id.appBar);
        appBar.addOnOffsetChangedListener(new HomeAppBarListener(this));
        // Tabs are added only after tabLayout has been found above.
        initTabs();
    }
    public final void showTimeoutTip(int count) {
        // Waits 1500 ms on the shop name view's handler; the popup cannot be closed by touching
        // outside or pressing back, and its text gives the count of service orders left unassigned
        // for over 24 hours.
        shopNameView.postDelayed(() -> {
            XPopup.Builder builder=new XPopup.Builder(_mActivity);
            builder.dismissOnTouchOutside(false);
            builder.dismissOnBackPressed(false);
            BasePopupView popupView=new WorkTimeOutPopupView(_mActivity,"您有"+count+"个服务订单超过24小时未分配\n请尽快处理");
            builder.asCustom(popupView);
            popupView.show();
        },1500);
    }
    public final void loadTabs(boolean newShop) {
        // The customer page serves as a marker: if it is missing, no pages have been loaded into
        // the container yet.
        SupportFragment fragment=findChildFragment(CommunityCustomerFragment.class);
        if(fragment==null){
            pages[0]=CommunityCustomerFragment.newInstance(selectedShop.getOrgId()+"");
            pages[1]=CommunityMembersFragment.newInstance(selectedShop.getOrgId(),selectedShop.getCompanyId());
            pages[2]=CommunityWorksFragment.newInstance(selectedShop.getOrgId());
            pages[3]=CommunityIntegralOrderFragment.newInstanceWithStore(selectedShop.getOrgId()+"",selectedShop.getCompanyId()+"");
            pages[4]=CommunityIntegralAuditFragment.newInstance(selectedShop.getOrgId(),selectedShop.getCompanyId());
            pages[5]=CommunityLotteryFragment.newInstance(selectedShop.getOrgId(),selectedShop.getStoreMainId(),selectedShop.getCompanyId());
            // First load opens tab 0; the array order matches the tab titles in initTabs.
            loadMultipleRootFragment(R.id.fl_container,0, pages[0],pages[1],pages[2],pages[3],pages[4],pages[5]);
        }else if(newShop){
            // A new shop removes every child fragment and recreates all six with the new ids,
            // reopening the tab stored in currentTab so the user stays on the same tab.
            FragmentUtils.removeAll(getChildFragmentManager());
            pages[0]=CommunityCustomerFragment.newInstance(selectedShop.getOrgId()+"");
            pages[1]=CommunityMembersFragment.newInstance(this.selectedShop.getOrgId(),this.selectedShop.getCompanyId());
            pages[2]=CommunityWorksFragment.newInstance(this.selectedShop.getOrgId());
            pages[3]=CommunityIntegralOrderFragment.newInstanceWithStore(selectedShop.getOrgId()+"",selectedShop.getCompanyId()+"");
            pages[4]=CommunityIntegralAuditFragment.newInstance(this.selectedShop.getOrgId(),this.selectedShop.getCompanyId());
            pages[5]=CommunityLotteryFragment.newInstance(selectedShop.getOrgId(),selectedShop.getStoreMainId(),selectedShop.getCompanyId());
            loadMultipleRootFragment(R.id.fl_container,this.currentTab, pages[0],pages[1],pages[2],pages[3],pages[4],pages[5]);
        }else{
            // Pages already exist and the shop is unchanged, so the array is only refilled with
            // the live child instances so that later lookups hit them.
            pages[0]=fragment;
            pages[1]=findChildFragment(CommunityMembersFragment.class);
            pages[2]=findChildFragment(CommunityWorksFragment.class);
            pages[3]=findChildFragment(CommunityIntegralOrderFragment.class);
            pages[4]=findChildFragment(CommunityIntegralAuditFragment.class);
            pages[5]=findChildFragment(CommunityLotteryFragment.class);
        }
    }
    /**
     * 显示或隐藏提示和筛选图标
     * @param isWorks true:显示，false:隐藏
     */
    public final void toggleTabButtons(boolean isWorks) {
        tipView.setVisibility(isWorks?View.VISIBLE:View.GONE);
        filterIcon.setVisibility(isWorks?View.VISIBLE:View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the shop list is requested here; tabs and counts wait until a shop is applied.
        loadShopList();
    }
    public boolean multipleShops=false;
    public boolean shopSelected=false;
    /**
     * Asks for the count of orders with status "10" for the selected shop's org id; CountObserver
     * handles the reply.
     */
    public final void loadOrderCounts() {
        Map<String,String> params=new HashMap<>(2);
        params.put("communityStoreId",selectedShop.getOrgId()+"");
        params.put("status","10");
        ApiObserver callback = new ApiObserver<>(_mActivity, new CountObserver(this), false);
        CloudApi.instance().fetchCount(callback,params);
        addDisposable(callback);
    }
    /**
     * Starts as an empty bean so getters never return null, but it carries real ids only after
     * applyShop.
     */
    public SelectShopBean selectedShop=new SelectShopBean();
    public SelectShopBean getSelectedShopBean(){
        return selectedShop;
    }

    @Override
    public void onConfirmClicked(ServiceInfoBean bean, int position) {
        start(CreateIntegralOrderFragment.newInstance(bean, getSelectedShopBean(), null));
    }

    /**
     * Requests the first page of up to 100 shops; ShopListObserver handles the result.
     */
    public final void loadShopList() {
        Map<String,String> params=new HashMap<>(2);
        params.put("page","1");
        params.put("size","100");
        ApiObserver callback = new ApiObserver<>(_mActivity, new ShopListObserver(this));
        CloudApi.instance().fetchSelectShops(callback,params);
        addDisposable(callback);
    }
    public boolean expandedLook=false;
    public ImageView backIcon;
    public TextView shopNameView;
    public TextView tipView;
    public TabLayout tabLayout;
    public ImageView filterIcon;
    public LinearLayout filterLayout;
    public Button serviceButton;
    /**
     * Six slots, one per tab title in initTabs, filled by loadTabs.
     */
    public SupportFragment[] pages=new SupportFragment[6];
    public final void initTabs() {
        String[] tabs=new String[]{"顾客","会员","服务订单","积分订单","积分审核","抽奖明细"};
        for(int i=0;i<tabs.length;i++){
            TabLayout.Tab tab=tabLayout.newTab();
            // The tag stores the tab index, which matches the page's slot in pages.
            tab.setTag(i);
            tab.setText(tabs[i]);
            tabLayout.addTab(tab);
        }
        // Added after all tabs exist, so building the tabs does not go through this listener.
        tabLayout.addOnTabSelectedListener(new CommunityHomeTabListener(this));
    }
    /**
     * Updated through setCurrentTab and used by loadTabs when it rebuilds pages for a new shop.
     */
    public int currentTab=0;

    // 供回调类访问
    public SupportFragment[] getPages() {
        return pages;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public LinearLayout getFilterLayout() {
        return filterLayout;
    }

    public SelectShopBean getSelectedShop() {
        return selectedShop;
    }

    public Button getServiceButton() {
        return serviceButton;
    }

    public boolean isShopSelected() {
        return shopSelected;
    }

    public void setShopSelected(boolean shopSelected) {
        this.shopSelected = shopSelected;
    }

    public void showTimeoutTipStatic(int count) {
        // Keeps the same 1500 ms delay as showTimeoutTip.
        showTimeoutTip(count);
    }

    public TextView getTipView() {
        return tipView;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public TextView getShopNameView() {
        return shopNameView;
    }

    public boolean isMultipleShops() {
        return multipleShops;
    }

    public void setMultipleShops(boolean multipleShops) {
        this.multipleShops = multipleShops;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public boolean isExpandedLook() {
        return expandedLook;
    }

    public void setExpandedLook(boolean expandedLook) {
        this.expandedLook = expandedLook;
    }

    public void reloadTabs() {
        // Rebuilds pages only if none are loaded; otherwise it just refills the array from the
        // existing children.
        loadTabs(false);
    }

    public void applyShopStatic(SelectShopBean shop, boolean newShop) {
        applyShop(shop, newShop);
    }
}

/*
 * Hosts two child account-request pages in one container, with a two-tab switch between them.
 * Index 0 is AccountApplyOffFragment, index 1 is AccountApplyOnFragment, and currentIndex records
 * which one is visible. The shared apply button forwards to the visible page's submit method. Each
 * switch also turns the event-bus subscription on for one page and off for the other. An account
 * JSON passed through newInstance goes to the index-0 page and makes it the starting page.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;

import com.blankj.utilcode.util.StringUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 帐号禁用/启用
 */
public class AccountApplyFragment extends BaseBarFragment {
    /**
     * Filled in initData, either freshly created or recovered from the child fragment manager
     * after recreation. switchTab and the apply button cast these entries, so both must be set
     * before either runs.
     */
    public SupportFragment[] fragments = new SupportFragment[2];
    public TextView enableTab, disableTab;
    /**
     * Starts at 1, so the first load shows AccountApplyOnFragment.
     */
    public int currentIndex = 1;
    public String accountJson;

    public static AccountApplyFragment newInstance(String param1) {
        AccountApplyFragment fragment = new AccountApplyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle savedInstanceState) {
        accountJson = savedInstanceState.getString("param1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_apply;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle("账号申请");
        enableTab = root.findViewById(R.id.enable);
        disableTab = root.findViewById(R.id.disable);
        // Each tab reacts only while the other page is showing, so tapping the visible tab does
        // nothing.
        enableTab.setOnClickListener(v -> {
            if (currentIndex == 1) {
                switchTab(true);
            }
        });
        disableTab.setOnClickListener(v -> {
            if (currentIndex == 0) {
                switchTab(false);
            }
        });
        root.findViewById(R.id.account_apply).setOnClickListener(v -> {
            if (currentIndex == 0) {
                ((AccountApplyOffFragment) fragments[0]).submitAccountApply();
            } else if (currentIndex == 1) {
                ((AccountApplyOnFragment) fragments[1]).submit();
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (!StringUtils.isEmpty(accountJson)) {
            switchTab(true);
            // Repeats the index-1 page's event-bus disable 200 ms later, after switchTab has
            // already done it once.
            new Handler().postDelayed(() -> ((AccountApplyOnFragment) fragments[1]).setEventBusEnabled(false), 200L);
        }
    }

    public void switchTab(boolean enable) {
        // Trace for enable true: fragments[0] is shown and fragments[1] hidden, and currentIndex
        // becomes 0. The enable tab gets the primary text colour on tab_left. The index-0 page
        // registers on the event bus while the index-1 page is disabled. Passing false does the
        // mirror image.
        showHideFragment(fragments[!enable ? 1 : 0], fragments[enable ? 1 : 0]);
        currentIndex = !enable ? 1 : 0;
        enableTab.setTextColor(enable ? ContextCompat.getColor(_mActivity, R.color.colorPrimary) : ContextCompat.getColor(_mActivity, R.color.white));
        disableTab.setTextColor(enable ? ContextCompat.getColor(_mActivity, R.color.white) : ContextCompat.getColor(_mActivity, R.color.colorPrimary));
        enableTab.setBackgroundResource(enable ? R.drawable.tab_left : R.drawable.tab_left_white);
        disableTab.setBackgroundResource(enable ? R.drawable.tab_left_white : R.drawable.tab_left);

        ((AccountApplyOffFragment) fragments[0]).toggleEventBus(enable);
        ((AccountApplyOnFragment) fragments[1]).setEventBusEnabled(!enable);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A found child means the fragments survived recreation, so they are reused rather than
        // added a second time. Otherwise both are created and loaded, with currentIndex selecting
        // the visible one.
        SupportFragment fragOff = findChildFragment(AccountApplyOffFragment.class);
        if (fragOff == null) {
            fragments[0] = AccountApplyOffFragment.newInstance(accountJson);
            fragments[1] = new AccountApplyOnFragment();
            loadMultipleRootFragment(R.id.container, currentIndex, new ISupportFragment[]{fragments[0], fragments[1]});
        } else {
            fragments[0] = fragOff;
            fragments[1] = findChildFragment(AccountApplyOnFragment.class);
        }
    }

    public String getAccountJson() {
        return accountJson;
    }

    public void refreshAccountState() {
        handleBack();
    }
}

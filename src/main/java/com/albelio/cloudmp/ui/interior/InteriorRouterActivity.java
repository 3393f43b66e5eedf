/*
 * Hosts one interior-business screen, chosen by an integer page type. Callers launch it through
 * one of the static start methods, which pack the page type and up to two string ids into extras
 * under the keys param1 to param3. parseIntentExtras reads them back into the public fields, and
 * initView maps the page type to a fragment and loads it as the root. Photo-picker results that
 * come back to the activity are passed to whichever known add-style fragment is on top.
 */
package com.albelio.cloudmp.ui.interior;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.base.BaseBarFragment;

import com.albelio.cloudmp.base.BaseActivity;

import java.util.ArrayList;

/**
 * 家装业务路由页面
 */
public class InteriorRouterActivity extends BaseActivity {

    /**
     * Read from extra param1; it is -1 when the extra is absent, which initView treats as an
     * unknown type.
     */
    public int pageType;
    /**
     * Both ids stay null when the start method used did not supply them, and the detail fragments
     * receive them as they are.
     */
    public String detailId;
    public String secondaryId;

    /**
     * Launches with only a page type, so detailId and secondaryId end up null; this fits the page
     * types that take no id.
     */
    public static void start(Context context, int pageType) {
        Intent intent = new Intent();
        intent.setClass(context, InteriorRouterActivity.class);
        intent.putExtra("param1", pageType);
        context.startActivity(intent);
    }

    /**
     * 具体某个页面跳转
     */
    public static void startWithDetailId(Context context, int pageType, String detailId) {
        Intent intent = new Intent();
        intent.setClass(context, InteriorRouterActivity.class);
        intent.putExtra("param1", pageType);
        intent.putExtra("param2", detailId);
        context.startActivity(intent);
    }


    /**
     * 具体某个页面跳转
     */

    public static void startWithDetailIds(Context context, int pageType, String detailId, String secondaryId) {
        // Only page type 30 reads secondaryId in initView; for every other type the third extra is
        // ignored.
        Intent intent = new Intent();
        intent.setClass(context, InteriorRouterActivity.class);
        intent.putExtra("param1", pageType);
        intent.putExtra("param2", detailId);
        intent.putExtra("param3", secondaryId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return 2131492908;
    }

    @Override
    public void parseIntentExtras(Intent intent) {
        // These keys must match the ones written by the start methods; a missing int defaults to
        // -1 and missing strings to null.
        pageType = intent.getIntExtra("param1", -1);
        detailId = intent.getStringExtra("param2");
        secondaryId = intent.getStringExtra("param3");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BaseBarFragment fragment;
        // Each supported page type maps to one fragment, and detail pages get detailId; for
        // example, type 50 with id "7" loads InteriorDiffStoreDetailFragment for "7".
        switch (pageType) {
            case 10:
                fragment = InteriorCompanyDetailFragment.newInstance(detailId);
                break;
            case 25:
                fragment = new InteriorAddCompanyFragment();
                break;
            case 30:
                fragment = InteriorDesignDetailFragment.newInstance(detailId, secondaryId);
                break;
            case 31:
                fragment = new InteriorSearchDesignFragment();
                break;
            case 26:
            case 60://家装公司和异业三工搜索页
                // Both types share one fragment, which receives the page type itself so it can
                // choose its own title, hint, row layout and type query value.
                fragment = InteriorSearchCompanyFragment.newInstance(pageType);
                break;
            case 50:
                fragment = InteriorDiffStoreDetailFragment.newInstance(detailId);
                break;
            case 51:
                fragment = InteriorDiffThreeMasterDetailFragment.newInstance(detailId);
                break;
            case 52:
                fragment = InteriorDiffOldUserDetailFragment.newInstance(detailId);
                break;
            case 53:
                fragment = InteriorDiffSalesmanDetailFragment.newInstance(detailId);
                break;
            case 54:
                fragment = InteriorDiffFriendDetailFragment.newInstance(detailId);
                break;
            case 55:
                fragment = InteriorDiffDesignDetailFragment.newInstance(detailId);
                break;
            case 101:
                fragment = new InteriorAddDiffStoreFragment();
                break;
            case 102:
                fragment = new InteriorAddDiffThreeMasterFragment();
                break;
            case 103:
                fragment = new InteriorAddDiffOldUserFragment();
                break;
            case 104:
                fragment = new InteriorAddDiffSalesmanFragment();
                break;
            case 105:
                fragment = new InteriorAddDiffFriendFragment();
                break;
            case 106:
                fragment = new InteriorAddDiffDesignFragment();
                break;
            // Unknown types, including -1 from a missing extra, return before loading, so the
            // activity shows no fragment.
            default:
                return;
        }
        // Every handled case reaches this single call, which installs the chosen fragment as the
        // root in the given container.
        loadRootFragment(2131296769, fragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result returns without reaching super.
        if (resultCode == Activity.RESULT_OK) {
            // 16678: photo picker result
            if (requestCode == 16678) {
                // The picked paths go to the first top fragment whose type matches, and each
                // branch returns so super is skipped once a fragment takes them; two of the types
                // receive uploadPictures instead of a setter.
                ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                if (getTopFragment() instanceof InteriorAddDiffStoreFragment) {
                    ((InteriorAddDiffStoreFragment) getTopFragment()).setPhotos(selectedPhotos);
                    return;
                }
                if (getTopFragment() instanceof InteriorAddDiffThreeMasterFragment) {
                    ((InteriorAddDiffThreeMasterFragment) getTopFragment()).setPhotos(selectedPhotos);
                    return;
                }
                if (getTopFragment() instanceof InteriorAddCompanyFragment) {
                    ((InteriorAddCompanyFragment) getTopFragment()).setPhotoPaths(selectedPhotos);
                    return;
                }
                if (getTopFragment() instanceof InteriorAddDesignFragment) {
                    ((InteriorAddDesignFragment) getTopFragment()).uploadPictures(selectedPhotos);
                    return;
                }
                if (getTopFragment() instanceof InteriorAddDiffFriendFragment) {
                    ((InteriorAddDiffFriendFragment) getTopFragment()).setPhotos(selectedPhotos);
                    return;
                }
                if (getTopFragment() instanceof InteriorAddDiffSalesmanFragment) {
                    ((InteriorAddDiffSalesmanFragment) getTopFragment()).setPhotos(selectedPhotos);
                    return;
                }
                if (getTopFragment() instanceof InteriorAddDiffDesignFragment) {
                    ((InteriorAddDiffDesignFragment) getTopFragment()).uploadPictures(selectedPhotos);
                    return;
                }
                if (getTopFragment() instanceof InteriorAddDiffOldUserFragment) {
                    ((InteriorAddDiffOldUserFragment) getTopFragment()).setPhotos(selectedPhotos);
                    return;
                }
            }
            // Reached for other request codes, or when the top fragment is none of the listed
            // types.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

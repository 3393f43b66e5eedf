/*
 * Fills the design detail screen from a DiffDetailEntity. It can add an edit popup tag, can build
 * the tab pages, and updates the audit state. It also writes the entity's fields into the
 * fragment's text views and loads the comma-separated picture URLs into the photo adapter.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffDesignFragment;
import com.albelio.cloudmp.ui.interior.InteriorDiffDesignDetailFragment;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 探店 - 详情
 */
public class DiffDesignDetailObserver extends DefaultResultCallback<DiffDetailEntity> {
    public final InteriorDiffDesignDetailFragment fragment;
    /**
     * When true, each result also rebuilds the tab fragments from the audit status and code.
     */
    public final boolean withCode;

    public DiffDesignDetailObserver(InteriorDiffDesignDetailFragment fragment, boolean withCode) {
        this.fragment = fragment;
        this.withCode = withCode;
    }

    @Override
    public void onNext(DiffDetailEntity result) {
        // The edit popup is added only when the menu flag isDiff_industries_detail_edit is set;
        // its click starts InteriorAddDiffDesignFragment with this same result.
        if (SpHelper.getMenu().isDiff_industries_detail_edit()) {
            InteriorDiffDesignDetailFragment.showTagPopup(
                    fragment, "编辑", v -> fragment.start(InteriorAddDiffDesignFragment.newInstance(result))
            );
        }

        if (withCode) {
            InteriorDiffDesignDetailFragment.initTabFragments(fragment, result.getAuditStatus(), result.getCode(), result.getCode());
        }

        InteriorDiffDesignDetailFragment.updateAuditStatus(
                fragment, result.getAuditStatus(), String.valueOf(result.getIsApprovalUser()), result.getChargeUserId()
        );

        // Views below are paired with fields by this code alone, not by their names; for example
        // getTvFollowCount shows the entity's name.
        InteriorDiffDesignDetailFragment.getTvFollowCount(fragment).setText(result.getName());
        InteriorDiffDesignDetailFragment.getTvSubmitter(fragment).setText(result.getCategoryName());
        // The submitter view is hidden when the category name is null or empty, and shown
        // otherwise.
        InteriorDiffDesignDetailFragment.getTvSubmitter(fragment).setVisibility(
                StringUtils.isEmpty(result.getCategoryName()) ? View.GONE : View.VISIBLE
        );

        InteriorDiffDesignDetailFragment.getTvSubmitTime(fragment).setText(result.getChargeUserName());
        InteriorDiffDesignDetailFragment.getTvCreator(fragment).setText(result.getPhone());
        // Joined with a slash: store code "A01" and abbreviation "North" give "A01/North"; a null
        // part appears as "null" through string concatenation.
        InteriorDiffDesignDetailFragment.getTvReviewer(fragment).setText(result.getStoreCode() + "/" + result.getAbbreviation());
        InteriorDiffDesignDetailFragment.getTvCompanyName(fragment).setText(result.getWorkStoreName());
        InteriorDiffDesignDetailFragment.getTvCompany(fragment).setText(result.getEmployYear());
        InteriorDiffDesignDetailFragment.getTvCity(fragment).setText(result.getMainAttackName());
        // A null or empty sex gives an empty string; "0" gives "男" (male) and any other value
        // gives "女" (female).
        InteriorDiffDesignDetailFragment.getTvYears(fragment).setText(
                StringUtils.isEmpty(result.getSex())
                        ? ""
                        : "0".equals(result.getSex()) ? "男" : "女"
        );
        InteriorDiffDesignDetailFragment.getTvPhone(fragment).setText(result.getDesignerCategoryName());
        InteriorDiffDesignDetailFragment.getTvStyle(fragment).setText(result.getBirthday());
        InteriorDiffDesignDetailFragment.getTvPrice(fragment).setText(result.getPersonalTagsName());
        InteriorDiffDesignDetailFragment.getTvArea(fragment).setText(result.getCreatedDate());
        InteriorDiffDesignDetailFragment.getTvLevel(fragment).setText(result.getRemark());
        InteriorDiffDesignDetailFragment.getTvStatus(fragment).setText(result.getAuditMsg());
        InteriorDiffDesignDetailFragment.getTvRemark(fragment).setText(result.getBankAccountNumber());
        InteriorDiffDesignDetailFragment.getTvAddress(fragment).setText(result.getWechat());

        final String imageUrls = result.getDecOrderPics();
        // With no picture string, the gallery is cleared.
        if (!StringUtils.isEmpty(imageUrls)) {
            // For example "a.jpg,b.jpg" yields two URLs; String.split drops trailing empty strings
            // but keeps empty ones between commas.
            String[] urls = imageUrls.split(",");
            // Arrays.asList is fixed-size, so it is copied into an ArrayList and the adapter gets
            // a resizable list.
            final ArrayList<String> list = new ArrayList<>(Arrays.asList(urls));
            InteriorDiffDesignDetailFragment.getAdapter(fragment).setNewData(list);
        } else {
            InteriorDiffDesignDetailFragment.getAdapter(fragment).setNewData(new ArrayList<>());
        }
    }
}

/*
 * Copies a fetched community member's details into the edit form's views. The grade, village and
 * area views also receive tags that carry ids alongside the names shown, so the form can read the
 * ids back from the views.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CommunityMemberDetailBean;
import com.albelio.cloudmp.ui.community.EditMemberFragment;

import app.network.DefaultResultCallback;

/**
 * 会员详情
 */
public class EditMemberDetailObserver extends DefaultResultCallback<CommunityMemberDetailBean> {

    private final EditMemberFragment fragment;

    public EditMemberDetailObserver(EditMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CommunityMemberDetailBean data) {
        fragment.getNameView().setText(data.getNickname());
        fragment.getPhoneView().setText(data.getPhone());
        fragment.getGenderView().setText(data.getCompanyName());
        fragment.getBirthdayView().setText(data.getCommunityStoreName());
        fragment.getNoteNameInput().setText(data.getNoteName());
        fragment.getGradeView().setText(data.getGradeName());
        // String concatenation turns the grade id into a String tag; for example, 3 becomes "3".
        fragment.getGradeView().setTag(data.getGradeId()+"");
        fragment.getVillageView().setText(data.getVillageName());
        fragment.getVillageView().setTag(data.getVillageId());
        // The area text joins the province, city and area names with no separator. The tag just
        // below holds code,name pairs for all three joined by commas, with no trailing comma.
        fragment.getAreaView().setText(String.format("%s%s%s",data.getProvinceName(),data.getCityName(),data.getAreaName()));
        String tag = data.getProvinceCode() + "," + data.getProvinceName() + "," + data.getCityCode() + "," + data.getCityName() + "," + data.getAreaCode() + "," + data.getAreaName();
        fragment.getAreaView().setTag(tag);
        fragment.getAddressInput().setText(data.getAddress());
    }
}

/*
 * Fills the member detail screen from one detail response. It wires the points-query button to
 * open the points screen for this member and records the member's store. It enables changing the
 * person in charge when the user has that permission and the member belongs to the user's own
 * store. It then writes the name, grade, masked phone, address, bind time and person in charge
 * into the header views, and builds the child fragments only when showCustomerId is set.
 */
package app.community.callback;

import android.graphics.Color;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommunityMemberDetailBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.albelio.cloudmp.ui.community.IntegralQueryFragment;
import com.albelio.cloudmp.ui.community.MemberDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.TextViewUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class MemberDetailSubscriber
        extends DefaultResultCallback<CommunityMemberDetailBean> {

    public final MemberDetailFragment fragment;

    /**
     * Decides whether the child fragments are built once the detail arrives.
     */
    public final boolean showCustomerId;

    public MemberDetailSubscriber(MemberDetailFragment fragment, boolean showCustomerId) {
        this.fragment = fragment;
        this.showCustomerId = showCustomerId;
    }

    @Override
    public void onNext(CommunityMemberDetailBean result) {
        // The click lambda captures this response, so the points screen opens for the member
        // loaded here; VdsAgent.lambdaOnClick is called with the view before the screen starts.
        MemberDetailFragment.bindClickListener(this.fragment, "积分查询",
                view -> {
                    VdsAgent.lambdaOnClick(view);
                    this.fragment.start(IntegralQueryFragment.newInstance(result));
                }, new int[0]);
        // The stored store id is what getMemberType returns in the permission check below, so it
        // must be set first.
        MemberDetailFragment.setMemberType(this.fragment, result.getCommunityStoreId());
        // 有修改权限且为本店会员时，允许修改负责人
        if (SpHelper.getMenu().isMember_edit_charge_user_name()
                && MemberDetailFragment.getMemberType(this.fragment) == SpHelper.getUserInfo().getStoreId()) {
            // This method only enables the dispatch view and adds its arrow; it never disables the
            // view.
            TextViewUtils.setRightDrawable(MemberDetailFragment.getDispatchView(this.fragment),
                    R.drawable.vector_arrow_right_gray_666666_24dp);
            MemberDetailFragment.getDispatchView(this.fragment).setEnabled(true);
        }
        // 设置称呼与昵称
        SpanUtils spanUtils = SpanUtils.with(MemberDetailFragment.getNameView(this.fragment));
        // A null note name becomes an empty string so the bold segment never shows "null".
        spanUtils.append(result.getNoteName() == null ? "" : result.getNoteName());
        // Each style call applies to the segment appended just before it: the name is white, 18 sp
        // and bold, and the nickname line below is white at 12 sp.
        spanUtils.setForegroundColor(Color.WHITE);
        spanUtils.setFontSize(18, true);
        spanUtils.setBold();
        spanUtils.append("\r\r昵称：" + result.getNickname());
        spanUtils.setForegroundColor(Color.WHITE);
        spanUtils.setFontSize(12, true);
        // create applies the built spans to the name view passed to SpanUtils.with.
        spanUtils.create();
        MemberDetailFragment.getNameView(this.fragment).setTag("" + result.getCommunityStoreId());
        // The phone view receives the grade name, and the member-id view receives the phone number
        // after maskPhone.
        MemberDetailFragment.getPhoneView(this.fragment).setText(result.getGradeName());
        MemberDetailFragment.getMemberIdView(this.fragment).setText(ClueSelectAdapter.maskPhone(result.getPhone()));
        // Address parts are joined with no separator, so province A, city B, area C and address D
        // give "ABCD".
        MemberDetailFragment.getSourceView(this.fragment).setText(result.getProvinceName() + result.getCityName()
                + result.getAreaName() + result.getAddress());
        MemberDetailFragment.getTagView(this.fragment).setText("绑店时间\r" + result.getCreatedDate());
        MemberDetailFragment.getDispatchView(this.fragment).setText(result.getChargeUserName());
        // The person in charge's id is kept on the dispatch view's tag beside the displayed name.
        MemberDetailFragment.getDispatchView(this.fragment).setTag(result.getChargeUserId());
        MemberDetailFragment.setUserId(this.fragment, String.valueOf(result.getCompanyId()));
        // Without showCustomerId, no child fragments are created here.
        if (showCustomerId) {
            MemberDetailFragment.initChildFragments(this.fragment, result.getCustomerId());
        }
    }
}

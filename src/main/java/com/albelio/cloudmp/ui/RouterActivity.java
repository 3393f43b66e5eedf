/*
 * Hosts one root fragment, picked by a string key carried in the launching Intent. The static
 * start methods pack the key, an id argument, two flags, a text or JSON extra and an area id into
 * extras "param1" to "param6". parseIntentExtras copies them into the public fields, and initData
 * switches on the key to build the matching fragment and load it into the content frame. While the
 * activity is alive it is registered on EventBus, so a "tag_log_out" event closes it.
 * onActivityResult passes crop results to the top fragment and photo-picker results to EventBus
 * subscribers.
 */
package com.albelio.cloudmp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.ImageAddEvent;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.ClueDispatchListFragment;
import com.albelio.cloudmp.ui.clue.ClueSearchFragment;
import com.albelio.cloudmp.ui.community.CEMWorksListFragment;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;
import com.albelio.cloudmp.ui.happiness.AddWorkOrderFragment;
import com.albelio.cloudmp.ui.happiness.WorkOrderDetailFragment;
import com.albelio.cloudmp.ui.home.SubDepartmentsFragment;
import com.albelio.cloudmp.ui.interior.InteriorDiffOldUserDetailFragment;
import com.albelio.cloudmp.ui.interior.InteriorHomeFragment;
import com.albelio.cloudmp.ui.marketing.AllMarketingFragment;
import com.albelio.cloudmp.ui.marketing.ApplyListFragment;
import com.albelio.cloudmp.ui.marketing.MaterielActionFragment;
import com.albelio.cloudmp.ui.marketing.MaterielFeedFragment;
import com.albelio.cloudmp.ui.marketing.OneShopOneCodeFragment;
import com.albelio.cloudmp.ui.message.MessageDetailFragment;
import com.albelio.cloudmp.ui.message.MessageListFragment;
import com.albelio.cloudmp.ui.mine.AboutFragment;
import com.albelio.cloudmp.ui.mine.AccountApplyFragment;
import com.albelio.cloudmp.ui.mine.AddReportFragment;
import com.albelio.cloudmp.ui.mine.AddressBookListFragment;
import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;
import com.albelio.cloudmp.ui.mine.AttendanceDetailFragment;
import com.albelio.cloudmp.ui.mine.AttendanceListFragment;
import com.albelio.cloudmp.ui.mine.CopTrainBaseHomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerHomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainHomeFragment;
import com.albelio.cloudmp.ui.mine.CustomerInteriorCodeFragment;
import com.albelio.cloudmp.ui.mine.CustomerScanFragment;
import com.albelio.cloudmp.ui.mine.DataCollectListFragment;
import com.albelio.cloudmp.ui.mine.FeedBackAddFragment;
import com.albelio.cloudmp.ui.mine.FeedBackListFragment;
import com.albelio.cloudmp.ui.mine.FontSizeSettingFragment;
import com.albelio.cloudmp.ui.mine.HomeLayoutFragment;
import com.albelio.cloudmp.ui.mine.KASampleQueryFragment;
import com.albelio.cloudmp.ui.mine.LocationPunchFragment;
import com.albelio.cloudmp.ui.mine.ManagerScheduleFragment;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;
import com.albelio.cloudmp.ui.mine.PersonalDetailFragment;
import com.albelio.cloudmp.ui.mine.PrintSettingsFragment;
import com.albelio.cloudmp.ui.mine.RedEnvelopeListFragment;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryFragment;
import com.albelio.cloudmp.ui.mine.SaleTestToolFragment;
import com.albelio.cloudmp.ui.mine.ScheduleDetailFragment;
import com.albelio.cloudmp.ui.mine.SelectKitchenCheckTypeFragment;
import com.albelio.cloudmp.ui.mine.StoreTreeFragment;
import com.albelio.cloudmp.ui.mine.ToolsFragment;
import com.albelio.cloudmp.ui.mine.VillageInfoListFragment;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;
import com.albelio.cloudmp.ui.order.OrderDraftFragment;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;
import com.albelio.cloudmp.ui.report.ReportSummaryFragment;
import com.albelio.cloudmp.ui.report.SalesRankFragment;
import com.albelio.cloudmp.ui.report.StoreRankFragment;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;
import com.yalantis.ucrop.UCrop;

import com.albelio.cloudmp.base.BaseActivity;
import app.model.SpHelper;
import app.image.MediaPathUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 路由界面：作为一个fragment的容器使用
 */
public class RouterActivity extends BaseActivity {

    /**
     * Key read from "param1" and switched on in initData; it must be non-null by then, because a
     * switch on a null String throws NullPointerException.
     */
    public String fragmentName;
    /**
     * Read from "param2"; it is the id or text argument handed to most fragment factories, and it
     * is "" rather than null when launched through startFragment.
     */
    public String targetId;
    /**
     * Read from "param4"; it holds the serialized MineResp for PersonalDetailFragment, and for the
     * clue and community detail keys its emptiness alone decides which factory is used.
     */
    public String extraJson;
    /**
     * Read from "param6", which only startOneShopOneCode writes, so it is null for every other
     * launch.
     */
    public String extraId;
    /**
     * Read from "param3"; it defaults to false when the extra is absent.
     */
    public boolean isFlag;
    /**
     * Read from "param5"; only ClueDispatchListFragment uses it.
     */
    public boolean isFlagSecond;

    /**
     * Fills the unused slots with "" and false, so targetId and extraJson arrive as empty strings
     * rather than null.
     */
    public static void startFragment(Context context, String type) {
        startFragmentWithExtra(context, type, "", false, "");
    }

    public static void startFragmentWithArg(Context context, String type, String arg) {
        startFragmentWithExtra(context, type, arg, false, "");
    }

    /**
     * 打开一店一码
     *
     * @param context
     * @param arg
     * @param extra
     * @param areaId
     */
    public static void startOneShopOneCode(Context context, String arg, String extra, String areaId) {
        // Builds its own Intent instead of going through startFragmentWithParams, because it also
        // needs "param6". "param3" and "param5" are never set here, so both read back as false.
        Intent intent = new Intent();
        intent.setClass(context, RouterActivity.class);
        intent.putExtra("param1", "OneShopOneCodeFragment");
        intent.putExtra("param2", arg);
        intent.putExtra("param4", extra);
        intent.putExtra("param6", areaId);
        context.startActivity(intent);
    }

    public static void startFragmentWithFlag(Context context, String type, String arg, boolean isFlag) {
        startFragmentWithExtra(context, type, arg, isFlag, "");
    }

    /**
     * Always passes false for isFlagSecond.
     */
    public static void startFragmentWithExtra(Context context, String type, String arg, boolean isFlag, String extra) {
        startFragmentWithParams(context, type, arg, isFlag, extra, false);
    }


    /**
     * The convenience starters end here; startOneShopOneCode is the one exception. The extra keys
     * must stay in step with parseIntentExtras. For example, ("ClueDetailNewFragment", "42", true,
     * "", false) is read back as targetId "42" and isFlag true, which leads initData to call
     * newInstance("42", 1).
     */
    public static void startFragmentWithParams(Context context, String type, String arg, boolean isFlag, String extra, boolean isFlagSecond) {
        Intent intent = new Intent();
        intent.setClass(context, RouterActivity.class);
        intent.putExtra("param1", type);
        intent.putExtra("param2", arg);
        intent.putExtra("param3", isFlag);
        intent.putExtra("param4", extra);
        intent.putExtra("param5", isFlagSecond);
        context.startActivity(intent);
    }

    /**
     * Only sets the target class, so the caller must already have put the "paramN" extras into
     * intent. Because the request is started from the fragment, the result comes back to that
     * fragment, and setResultAndFinish is the way to return one.
     */
    public static void startForResult(SupportFragment fragment, Context context, Intent intent, int requestCode) {
        intent.setClass(context, RouterActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Absent string extras come back as null and absent boolean extras as false; initData relies
     * on these fields being filled before it runs.
     */
    @Override
    public void parseIntentExtras(Intent bundle) {
        fragmentName = bundle.getStringExtra("param1");
        targetId = bundle.getStringExtra("param2");
        isFlag = bundle.getBooleanExtra("param3", false);
        extraJson = bundle.getStringExtra("param4");
        isFlagSecond = bundle.getBooleanExtra("param5", false);
        extraId = bundle.getStringExtra("param6");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the root only when no fragment is loaded yet, so a second call to initData
        // does not stack another root over it.
        if (getTopFragment() == null) {
            BaseFragment fragment;
            // Several keys differ from the class they build: "InteriorCompanyHomeFragment" builds
            // InteriorHomeFragment, "OrderListFragment" builds RetailOrderListFragment, and
            // "FeedBackAddFragment2" builds FeedBackAddFragment. A new screen needs a case here,
            // and its key must match what callers pass.
            switch (fragmentName) {
                case "PersonalDetailFragment":    //个人信息
                    // extraJson must carry a MineResp serialized as JSON; this is the only case
                    // that deserializes the extra.
                    MineResp mineResp = GsonUtils.fromJson(extraJson, MineResp.class);
                    fragment = PersonalDetailFragment.newInstance(mineResp);
                    break;
                case "ClueDetailNewFragment":
                    // With no extra, isFlag picks the mode: true gives 1 and false gives 0. With a
                    // non-empty extra, the extra is passed as the charge id and the mode is fixed
                    // at 4, whatever isFlag holds.
                    if (StringUtils.isEmpty(extraJson)) {
                        fragment = ClueDetailNewFragment.newInstance(targetId, isFlag ? 1 : 0);
                    } else {
                        fragment = ClueDetailNewFragment.newInstanceWithChargeId(targetId, 4, extraJson);
                    }
                    break;
                case "CommunityCustomerDetailFragment":
                    // An empty extra means the fragment is built from the id alone; otherwise the
                    // extra is passed along with it.
                    if (StringUtils.isEmpty(extraJson)) {
                        fragment = CommunityCustomerDetailFragment.newInstanceById(targetId);
                    } else {
                        fragment = CommunityCustomerDetailFragment.newInstance(targetId, extraJson);
                    }
                    break;
                case "OrderDraftFragment":
                    fragment = new OrderDraftFragment(); //订单草稿
                    break;
                case "OrderDraftCreateFragment":
                    fragment = new OrderDraftCreateFragment(); //创建订单
                    break;
                case "MaterielFeedFragment"://物料反馈列表
                    fragment = MaterielFeedFragment.newInstance(targetId);
                    break;
                case "CustomerInteriorCodeFragment":
                    fragment = CustomerInteriorCodeFragment.newInstanceWithContent(targetId);
                    break;
                case "MaterielActionFragment":
                    fragment = MaterielActionFragment.newInstance(targetId, extraJson);
                    break;
                case "AllMarketingFragment":
                    fragment = AllMarketingFragment.newInstance();      //营销主页
                    break;
                case "WorkOrderDetailFragment"://工单详情
                    fragment = WorkOrderDetailFragment.newInstance(targetId);
                    break;
                case "InteriorDiffOldUserDetailFragment":
                    fragment = InteriorDiffOldUserDetailFragment.newInstance(targetId);
                    break;
                case "SaleTestToolFragment":
                    fragment = new SaleTestToolFragment(); //体感销测工具
                    break;
                case "ApprovalTrailFragment":
                    fragment = new ApprovalTrailFragment(); //审批进度跟踪
                    break;
                case "OneShopOneCodeFragment":
                    // Only this case reads extraId, and it matches the three values that
                    // startOneShopOneCode stores.
                    fragment = OneShopOneCodeFragment.newInstance(targetId, extraJson, extraId);
                    break;
                case "AddressBookListFragment":             //通讯录
                    // Ignores every launch argument and always uses fixed values.
                    fragment = AddressBookListFragment.newInstance("", "", 1);
                    break;
                case "ClueSearchFragment":
                    fragment = ClueSearchFragment.newInstance(targetId);
                    break;
                case "StoreTreeFragment":              //选择门店
                    fragment = StoreTreeFragment.newInstanceByLevel(targetId);
                    break;
                case "CopTrainHomeFragment":
                    fragment = new CopTrainHomeFragment();
                    break;
                case "HomeLayoutFragment":
                    fragment = new HomeLayoutFragment();
                    break;
                case "CopTrainBaseHomeFragment":
                    fragment = new CopTrainBaseHomeFragment();
                    break;
                case "CopTrainCustomerHomeFragment":
                    fragment = new CopTrainCustomerHomeFragment();
                    break;
                case "RetailSampleQueryFragment":
                    fragment = new RetailSampleQueryFragment();
                    break;
                case "PrintSettingsFragment":
                    fragment = new PrintSettingsFragment();
                    break;
                case "MessageListFragment"://消息提醒
                    fragment = new MessageListFragment();
                    break;
                case "ManagerScheduleFragment":
                    fragment = new ManagerScheduleFragment();
                    break;
                case "ToolsFragment"://更多工具
                    fragment = new ToolsFragment();
                    break;
                case "CommunityHomeFragment":
                    fragment = new CommunityHomeFragment();
                    break;
                case "StoreRankFragment":
                    fragment = new StoreRankFragment();
                    break;
                case "AddReportFragment":
                    fragment = new AddReportFragment();
                    break;
                case "SalesRankFragment":
                    fragment = new SalesRankFragment();
                    break;
                case "ReportSummaryFragment":
                    fragment = new ReportSummaryFragment();
                    break;
                case "LocationPunchFragment":
                    fragment = new LocationPunchFragment();
                    break;
                case "AttendanceDetailFragment":
                    // The same key opens either the attendance list or the attendance detail,
                    // depending on the menu permission stored in SpHelper at the moment this runs.
                    if (SpHelper.getMenu().isTools_attendance_store()) {
                        fragment = new AttendanceListFragment();
                    } else {
                        fragment = new AttendanceDetailFragment();
                    }
                    break;
                case "VillageInfoListFragment":
                    fragment = new VillageInfoListFragment();
                    break;
                case "CustomerScanFragment":
                    fragment = new CustomerScanFragment();
                    break;
                case "InteriorCompanyHomeFragment":
                    fragment = new InteriorHomeFragment();
                    break;
                case "FeedBackListFragment":
                    fragment = new FeedBackListFragment();
                    break;
                case "OrderListFragment":
                    fragment = new RetailOrderListFragment();  //订单列表
                    break;
                case "AddWorkOrderFragment":
                    fragment = new AddWorkOrderFragment();
                    break;
                case "ClueOrderEntryFragment":
                    fragment = new ClueOrderEntryFragment();
                    break;
                case "FontSizeSettingFragment":
                    fragment = new FontSizeSettingFragment();
                    break;
                case "ClueAddFragment":
                    // Builds the fragment from fixed arguments, so any targetId or extra passed in
                    // is ignored.
                    fragment = ClueAddFragment.newInstance("", 1, null);
                    break;
                case "SubDepartmentsFragment":
                    fragment = SubDepartmentsFragment.newInstance("");
                    break;
                case "ApplyListFragment"://物料申请
                    fragment = ApplyListFragment.newInstance(targetId);
                    break;
                case "OrderDetailFragment":
                    fragment = OrderDetailFragment.newInstanceWithId(targetId);
                    break;
                case "ScheduleDetailFragment"://日程详情
                    fragment = ScheduleDetailFragment.newInstance(targetId);
                    break;
                case "MessageDetailFragment":
                    fragment = MessageDetailFragment.newInstance(targetId);
                    break;
                case "FeedBackAddFragment"://意见反馈，添加
                    // This key treats targetId as a snapshot path, while "FeedBackAddFragment2"
                    // below treats the same field as a feedback id.
                    fragment = FeedBackAddFragment.newInstanceWithSnapShotPath(targetId);
                    break;
                case "FeedBackAddFragment2"://意见反馈，添加
                    fragment = FeedBackAddFragment.newInstanceWithFeedbackId(targetId);
                    break;
                case "ClueDispatchListFragment":           //线索分发
                    // This is the only case that passes both flags through.
                    fragment = ClueDispatchListFragment.newInstance(isFlag, isFlagSecond, targetId, "", true);
                    break;
                case "AboutFragment"://关于我们
                    fragment = new AboutFragment();
                    break;
                case "ReportDataListFragment":
                    fragment = new ReportDataListFragment();
                    break;
                case "SelectKitchenCheckTypeFragment":
                    fragment = new SelectKitchenCheckTypeFragment();
                    break;
                case "StoreTargetCompleteRateFragment"://目标完成率
                    // targetId goes in as the second argument, and the other two are fixed empty
                    // strings.
                    fragment = StoreTargetCompleteRateFragment.newInstance("", targetId, "");
                    break;
                case "CEMWorksListFragment":
                    fragment = new CEMWorksListFragment();
                    break;
                //KA样品查询
                case "KASampleQueryFragment":
                    fragment = new KASampleQueryFragment();
                    break;
                case "AccountApplyFragment":
                    fragment = AccountApplyFragment.newInstance(targetId);
                    break;
                case "DataCollectListFragment":
                    fragment = new DataCollectListFragment();
                    break;
                case "RedEnvelopeListFragment":
                    fragment = new RedEnvelopeListFragment();
                    break;
                case "OutStoreMsgFragment":
                    fragment = OutStoreMsgFragment.newInstance("1", null);
                    break;
                // An unknown key returns before loading anything, so the activity shows its layout
                // with an empty content frame.
                default:
                    return;
            }
            // Installed as the root of the Fragmentation stack, so getTopFragment will not return
            // null afterwards and the guard above skips any later rebuild.
            loadRootFragment(R.id.contentFrame, fragment);
        }
    }

    /**
     * -1 is the value of Activity.RESULT_OK, so the fragment that called startForResult sees a
     * success along with intent.
     */
    public void setResultAndFinish(Intent intent) {
        setResult(-1, intent);
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Called for events posted with this tag and a ClueEntity payload; the payload is ignored and
     * the activity simply finishes.
     */
    @Subscriber(tag = "tag_log_out")
    private void logout(ClueEntity entity) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_router;
    }

    //Activity回调：相册或者裁剪
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The branches are checked in order. A successful crop is handled first; a crop error is
        // matched by result code alone, whatever the request code; the picker case needs both
        // RESULT_OK and request code 16678.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) { //裁剪完成
            if (data != null) {
                Uri resultUri = UCrop.getOutput(data);
                ISupportFragment fragment = getTopFragment();
                // Only PersonalDetailFragment consumes a cropped image; if another fragment is on
                // top, the result is dropped.
                if (fragment instanceof PersonalDetailFragment) {
                    // The UCrop output Uri is turned into a file path because the upload takes a
                    // path.
                    final String path = MediaPathUtil.getPathFromUri(this, resultUri);
                    ((PersonalDetailFragment) fragment).uploadPortraitFile(path);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {  //裁剪错误
            if (data != null) {
                Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    cropError.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 16678) { //图片选择完成
            if (data != null) {
                ArrayList<String> images = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // Broadcast rather than delivered to the top fragment, so any subscriber to
                // "tag_add_pic" receives the selected paths.
                EventBus.getDefault().post(new ImageAddEvent(images), "tag_add_pic");
            }
        } else {
            // Results that match none of the cases above go to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no logout event reaches an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

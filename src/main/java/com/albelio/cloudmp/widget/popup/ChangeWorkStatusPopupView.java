/*
 * Shows a full-height bottom sheet for choosing a new status from the given list. Choosing a
 * status whose value contains "取消" reveals a two-level cancel reason picker, loaded once from
 * CloudApi, and a photo grid. Photos picked elsewhere arrive as EventBus events and go to
 * ChooserHelper for upload. Confirm checks the choice, closes the sheet and then hands the status,
 * reasons, photo paths and stored position to the listener. The sheet registers with EventBus in
 * onCreate, and release() unregisters it on every close path.
 */
package com.albelio.cloudmp.widget.popup;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ImageAddEvent;
import com.albelio.cloudmp.model.resp.CancelReasonEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.LeftReasonAdapter;
import com.albelio.cloudmp.widget.adapter.RightReasonAdapter;
import com.albelio.cloudmp.widget.adapter.SingleSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import app.model.ChooserHelper;
import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/****更改工单状态******/
public class ChangeWorkStatusPopupView extends BottomPopupView {

    public Activity context;
    public BGASortableNinePhotoLayout mBgaNinePhoto;
    public ChooserHelper mHelper;
    public RecyclerView mRvLeft;
    public RecyclerView mRvRight;
    public LeftReasonAdapter mLeftReasonAdapter;
    public LinearLayout mLlReason;
    public RelativeLayout mRlImage;
    public RightReasonAdapter mRightReasonAdapter;

    public List<FieldNameEntity> item;
    /**
     * Not read here except to be passed back unchanged as the last argument of onConfirmClicked.
     */
    public int position;
    public int preSelect = -1;//初始状态 无选项 已选
    public int leftReasonSelect = 0;//初始状态 第一个默认选
    public SingleSelectAdapter mAdapter;

    public ChangeWorkStatusPopupView(@NonNull Activity context, List<FieldNameEntity> item,
                                     int position) {
        super(context);
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_workorder_change_status;
    }

    @Override
    public int getMaxHeight() {
        // A factor of 1.0 lets the sheet take the whole window height.
        return (int) (XPopupUtils.getWindowHeight(context) * 1.0f);
    }

    @Override
    public void onCreate() {

        // Registered here and unregistered in release(), which runs whenever the sheet is
        // dismissed.
        EventBus.getDefault().register(this);

        mLlReason = findViewById(R.id.ll_reason);
        mRlImage = findViewById(R.id.rl_image_);

        //批量上传图片
        mBgaNinePhoto = findViewById(R.id.bga_npl_photos);
        // The helper is bound to the photo grid so that uploads from dispatchWork fill it;
        // release() drops it.
        mHelper = new ChooserHelper(context);
        mHelper.setPhotoLayout(mBgaNinePhoto);

        RecyclerView recycler = findViewById(2131297357);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SingleSelectAdapter(item);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(mAdapter);
        // Single selection: the old row is cleared before the new one is set. With preSelect 2,
        // tapping row 0 unselects 2, selects 0 and stores 0. Tapping the selected row again leaves
        // it selected.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(preSelect >= 0){
                   Objects.requireNonNull(mAdapter.getItem(preSelect)).setSelected(false);
                   mAdapter.notifyItemChanged(preSelect);
                }
                Objects.requireNonNull(mAdapter.getItem(position)).setSelected(true);
                mAdapter.notifyItemChanged(position);
                preSelect = position;

                // This is a substring match, so any status value containing "取消" opens the reason
                // picker and every other status hides it.
                if(mAdapter.getItem(position).getAttributeValue().contains("取消")) {
                   showHideReason(true);
                }else {
                    showHideReason(false);
                }
            }
        });

        // This view closes the sheet without reporting anything to the listener.
        findViewById(2131296401).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            release();
            dismiss();
        });
        findViewById(2131296412).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);

            // With nothing chosen, preSelect is -1 and the adapter's getItem returns null for it.
            // The toast then shows and the sheet stays open.
            FieldNameEntity workStatusEntity = mAdapter.getItem(preSelect);
            if(workStatusEntity == null){
                ToastUtils.showShort("选择不能为空");
                return;
            }

            //所选value拼接
            StringBuilder reasonCode = new StringBuilder();
            StringBuilder reasonName = new StringBuilder();

            // A cancel status needs at least one sub-reason. Codes and names are joined with a
            // trailing comma, so codes A and B give "A,B,". If the picker never loaded, the right
            // adapter is null, the builder stays empty and the toast shows.
            if (workStatusEntity.getAttributeValue().contains("取消")){
                if (mRightReasonAdapter != null){
                    for (CancelReasonEntity.SubReasonBean item: mRightReasonAdapter.getData()){
                        if (item.isSelect()){
                            reasonCode.append(item.getCode()).append(",");
                            reasonName.append(item.getName()).append(",");
                        }
                    }
                }
                if (StringUtils.isEmpty(reasonCode.toString())){
                    ToastUtils.showShort("请选择取消原因");
                    return;
                }
            }

            // All work runs after dismissal; with no listener set, onDismiss() still runs
            // release().
            dismissWith(()->{
                // With no listener set, nothing is reported.
                if(listener != null){
                    release();
                    if (workStatusEntity.getAttributeValue().contains("取消")) {
                        ArrayList<String> data = mBgaNinePhoto.getData();
                        //拼接图片url
                        StringBuilder files = new StringBuilder();
                        String filePath = "";
                        if (data != null && data.size() > 0) {
                            for (String item : data) {
                                files.append(item).append(",");
                            }
                            // Drops the last comma: paths a.jpg and b.jpg give "a.jpg,b.jpg". With
                            // no photos an empty string is sent.
                            filePath = files.toString().substring(0, files.length() - 1);
                        }
                        // Arguments in order are the status id, the photo paths in the reason
                        // slot, the selected category code, the sub-reason codes, the sub-reason
                        // names and the position. Both substrings cut the trailing comma and
                        // cannot be empty because of the check above. The left adapter exists
                        // because both adapters are created together.
                        listener.onConfirmClicked(workStatusEntity.getAttributeId(), filePath,
                            mLeftReasonAdapter.getItem(leftReasonSelect).getFirstReason().getCode(),
                            reasonCode.substring(0, reasonCode.length() - 1),
                            reasonName.substring(0, reasonName.length() - 1), position);
                    }else{
                        // Other statuses send the status value in the reason slot and null for the
                        // three reason fields.
                        listener.onConfirmClicked(workStatusEntity.getAttributeId(),
                            workStatusEntity.getAttributeValue(), null, null, null, position);
                    }
                }
            });
        });

    }

    /**
     * Only delivered between the register call in onCreate and release(). After release mHelper is
     * null and the event is ignored.
     */
    @Subscriber(tag = "tag_add_pic")
    public void dispatchWork(ImageAddEvent event){
        if(mHelper != null){
            mHelper.uploadImages(event.getSelectedPhotos());
        }
    }

    /**
     * Runs release() however the sheet closes, so the EventBus registration from onCreate ends
     * with it.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        release();
    }

    /**
     * Drops the image helper and stops receiving photo events; runs when the sheet is closed.
     */
    private void release(){
        if(mHelper != null){
            mHelper = null;
        }
        EventBus.getDefault().unregister(this);
    }

    public onConfirmClickedListener listener;

    /**
     * The confirm handler fills these parameters. The second carries photo paths for cancel
     * statuses and the status value otherwise.
     */
    public interface onConfirmClickedListener {
        void onConfirmClicked(String status, String reason, String reasonCode, String theReasonCode,
                              String categories, int position);
    }

    public void setListener(onConfirmClickedListener listener) {
        this.listener = listener;
    }

    /**
     * The first show only starts the fetch, and the response makes the panes visible; later shows
     * just toggle visibility. Hiding uses GONE so the panes take no space.
     */
    private void showHideReason(boolean show) {
        if (show){
            if (mRvLeft == null){
                getCancelReasonList();
            }else {
                mLlReason.setVisibility(View.VISIBLE);
                mRlImage.setVisibility(View.VISIBLE);
            }
        }else {
            mLlReason.setVisibility(View.GONE);
            mRlImage.setVisibility(View.GONE);
        }
    }

    private void getCancelReasonList() {
        DefaultResultCallback<List<CancelReasonEntity>> callback = new DefaultResultCallback<List<CancelReasonEntity>>() {
            @Override
            public void onNext(List<CancelReasonEntity> list) {
                // Repeated cancel taps before the first response each start a request, because
                // mRvLeft is only set here. Every later response returns at this guard, so the
                // lists and listeners are set up once.
                if (mRvLeft != null){
                    return;
                }
                mLlReason.setVisibility(View.VISIBLE);
                mRlImage.setVisibility(View.VISIBLE);
                mRvLeft = findViewById(R.id.rv_left);
                mRvRight = findViewById(R.id.rv_right);
                mRvLeft.setLayoutManager(new LinearLayoutManager(context));
                mRvRight.setLayoutManager(new LinearLayoutManager(context));
                mRvLeft.addItemDecoration(new DividerItemDecoration(context, R.drawable.divider_drawable, 1));
                mRvRight.addItemDecoration(new DividerItemDecoration(context, R.drawable.divider_drawable, 1));
                // Expects at least one category. The first is marked selected to match
                // leftReasonSelect's starting value of 0, and its sub-reasons fill the right list.
                list.get(0).setSelect(true);
                mLeftReasonAdapter = new LeftReasonAdapter(list);
                mRightReasonAdapter = new RightReasonAdapter(list.get(0).getSubReason());
                mRvLeft.setAdapter(mLeftReasonAdapter);
                mRvRight.setAdapter(mRightReasonAdapter);

                //左边条目点击
                mRvLeft.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping the current category does nothing. With leftReasonSelect 0 and a
                        // tap on 1, row 0 is unselected and row 1 selected. All of category 1's
                        // sub-reasons are cleared and shown on the right. Category 0's sub-reasons
                        // keep their flags but leave the right list, so confirm no longer collects
                        // them.
                        if (leftReasonSelect != position){
                            mLeftReasonAdapter.getItem(leftReasonSelect).setSelect(false);
                            mLeftReasonAdapter.notifyItemChanged(leftReasonSelect);
                            mLeftReasonAdapter.getItem(position).setSelect(true);
                            mLeftReasonAdapter.notifyItemChanged(position);
                            leftReasonSelect = position;
                            for (CancelReasonEntity.SubReasonBean item: mLeftReasonAdapter.getItem(leftReasonSelect).getSubReason()){
                                item.setSelect(false);
                            }
                            mRightReasonAdapter.setNewData(mLeftReasonAdapter.getItem(leftReasonSelect).getSubReason());
                        }
                    }
                });

                //右边条目点击
                mRvRight.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Multi-select: each tap flips one sub-reason's flag.
                        mRightReasonAdapter.getItem(position).setSelect(!mRightReasonAdapter.getItem(position).isSelect());
                        mRightReasonAdapter.notifyItemChanged(position);
                    }
                });
            }
        };
        ApiObserver<List<CancelReasonEntity>> observer = new ApiObserver<>(context, callback, false);
        CloudApi.instance().fetchCancelReasons(observer);
    }
}

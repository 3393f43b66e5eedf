/*
 * Shows an order's service cards in a RecyclerView and can save the card list as an image. The
 * first lazy display calls requestCardList, whose response goes to OrderServiceHeaderCallback. The
 * static helpers at the end give callback classes built with this fragment access to its header
 * view, adapter, host activity, loadOrderDetail and fillCardList. The download button checks
 * storage permission before saveScreenshot removes the header, captures the list, saves the image
 * and puts the header back.
 */
package com.albelio.cloudmp.ui.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.OrderServiceCardEntity;
import com.albelio.cloudmp.bean.OrderServiceEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderServiceCardAdapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import app.model.Permissions;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.OrderServiceHeaderCallback;
import app.order.callback.OrderServiceListCallback;
import app.order.callback.OrderServiceCardLayoutManager;
import app.image.MediaPathUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderServiceCardFragment extends BaseBarFragment {
    /**
     * Read from the "param1" argument in initArguments, then sent as "id" in requestCardList and
     * passed to fetchOrderServices in loadOrderDetail.
     */
    public String orderId;
    /**
     * Assigned only through setHeaderView; saveScreenshot keeps this reference so it can re-add
     * the same header after taking it out for the capture.
     */
    public View headerView;

    public RecyclerView recyclerView;
    /**
     * Assigned only through setCardAdapter, so saveScreenshot does nothing until something has
     * supplied the adapter.
     */
    public OrderServiceCardAdapter adapter;

    /**
     * The id goes under "param1", the key initArguments reads back.
     */
    public static OrderServiceCardFragment newInstance(String orderId) {
        OrderServiceCardFragment fragment = new OrderServiceCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With permission already granted the capture starts at once; otherwise saveScreenshot runs as
     * the callback of the storage request.
     */
    public void onDownloadClick() {
        if (PermissionUtils.isGranted(new String[]{"STORAGE"})) {
            saveScreenshot();
        } else {
            Permissions.requestStorage(this::saveScreenshot);
        }
    }

    /**
     * The loading popup stays up across two one-second delays on success: one before the capture,
     * one after saving, so it shows for about two seconds in all.
     */
    public final void saveScreenshot() {
        if (null == adapter) return;
        final PopupHelper popupHelper = new PopupHelper();
        popupHelper.showLoading(_mActivity);
        // The header view is taken out so the captured image holds only the cards; it is put back
        // once the capture has been tried.
        adapter.removeAllHeaderView();
        // The capture is posted one second later rather than run inline, leaving time after the
        // header removal before view2Bitmap draws the list.
        new Handler().postDelayed(() -> {
            final Bitmap bitmap = ImageUtils.view2Bitmap(recyclerView);
            // On a null bitmap the header is re-added and the loading popup is dismissed at
            // once.
            if (null == bitmap) {
                ToastUtils.showShort("图片异常");
                adapter.addHeaderView(headerView);
                popupHelper.dismissLoading();
            } else {
                // An empty return is treated as a failed save, which picks the failure toast on
                // the next line.
                String url = MediaPathUtil.saveImageToCache(getContext(), bitmap);
                ToastUtils.showShort(!StringUtils.isEmpty(url) ? "图片已保存至" + url : "图片下载失败");
                // The bitmap is recycled straight after saving, because nothing reads it after
                // that point.
                bitmap.recycle();
                adapter.addHeaderView(headerView);
                new Handler().postDelayed(popupHelper::dismissLoading, 1000);
            }
        }, 1000);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("成交顾客服务卡");
        recyclerView = view.findViewById(R.id.recyclerView);

        view.findViewById(R.id.btnOpen).setOnClickListener(v -> {
            onDownloadClick();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The card list is requested on the first lazy display, not in initContent.
        requestCardList();
    }

    @Override
    public void initArguments(@NonNull Bundle value) {
        orderId = value.getString("param1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderservicecard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the layout manager is set here; the adapter is assigned later through
        // setCardAdapter.
        recyclerView.setLayoutManager(new OrderServiceCardLayoutManager(this, _mActivity));
    }

    /**
     * Asks only for the first page of up to ten entries for this order; the response is handled by
     * OrderServiceHeaderCallback.
     */
    public final void requestCardList() {
        Map<String, String> params = new HashMap<>(3);
        params.put("page", "1");
        params.put("size", "10");
        params.put("id", orderId);
        ApiObserver disposable = new ApiObserver<>(_mActivity, new OrderServiceHeaderCallback(this));
        CloudApi.instance().fetchOrderServiceList(disposable, params);
        addDisposable(disposable);
    }

    /**
     * Fetches the order's services by orderId for OrderServiceListCallback; callbacks reach it
     * through requestServiceList.
     */
    public final void loadOrderDetail() {
        ApiObserver disposable = new ApiObserver<>(_mActivity, new OrderServiceListCallback(this));
        CloudApi.instance().fetchOrderServices(disposable, orderId);
        addDisposable(disposable);
    }

    /**
     * Type 3 marks an image card whose image field holds the given path.
     */
    public final OrderServiceCardEntity createImageCard(String url) {
        OrderServiceCardEntity entity = new OrderServiceCardEntity();
        entity.setType(3);
        entity.setImage(url);
        return entity;
    }

    /**
     * Type 2 marks a title card; key "2" or "3" chooses the type name, and any other key leaves it
     * unset.
     */
    public final OrderServiceCardEntity createTitleCard(String key, String productName) {
        OrderServiceCardEntity entity = new OrderServiceCardEntity();
        entity.setType(2);
        if ("2".equals(key)) {
            entity.setTypeName("商品尺寸图");
        } else if ("3".equals(key)) {
            entity.setTypeName("安装示意图");
        }
        entity.setProductName(productName);
        return entity;
    }


    /**
     * Appends one goods item's cards to cardList. Example: pictures of types "2","3","3" give one
     * title card and two image cards, and the type "2" picture is skipped. A null or empty picture
     * list gives the title card plus one image card with an empty path.
     */
    public final void fillCardList(List<OrderServiceCardEntity> cardList, OrderServiceEntity item) {
        if (item.getGeneralPics() != null && item.getGeneralPics().size() > 0) {
            List<OrderServiceEntity.GeneralPicsBean> productImages = item.getGeneralPics();
            cardList.add(createTitleCard("3", item.getGoodsName()));
            for (OrderServiceEntity.GeneralPicsBean productImage : productImages) {
                if ("3".equals(productImage.getType())) {
                    cardList.add(createImageCard(productImage.getPath()));
                }
            }
        } else {
            cardList.add(createTitleCard("3", item.getGoodsName()));
            cardList.add(createImageCard(""));
        }
    }


    /**
     * Same as newInstance.
     */
    public static OrderServiceCardFragment newInstanceWithId(String orderId) {
        return newInstance(orderId);
    }

    public static Context getHostContext(OrderServiceCardFragment fragment) {
        return fragment._mActivity;
    }

    public static void setHeaderView(OrderServiceCardFragment fragment, View headerView) {
        fragment.headerView = headerView;
    }

    public static View getHeaderView(OrderServiceCardFragment fragment) {
        return fragment.headerView;
    }

    public static void requestServiceList(OrderServiceCardFragment fragment) {
        fragment.loadOrderDetail();
    }

    public static void appendServiceDetails(OrderServiceCardFragment fragment, List<OrderServiceCardEntity> cardList, OrderServiceEntity item) {
        fragment.fillCardList(cardList, item);
    }

    public static void setCardAdapter(OrderServiceCardFragment fragment, OrderServiceCardAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static OrderServiceCardAdapter getCardAdapter(OrderServiceCardFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(OrderServiceCardFragment fragment) {
        return fragment.recyclerView;
    }
}

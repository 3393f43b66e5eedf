/*
 * Builds the screen where a user picks a customer clue and chooses products with quantities, then
 * hands a list of order rows to ClueOrderCreateFragment. Product pages load through refresh and
 * loadMore, and refreshGoodsList swaps in the already selected entities so that counts survive
 * reloads. Selection state lives in selectedGoods, goodsNumbers and totalCount. These are seeded
 * by fillSelectedGoods from an existing order, changed by onNumChanged and wiped by resetOrder.
 * The order type is kept as the tag of orderTypeText and read by loadSelectedType when the create
 * button is pressed.
 */
package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ClueOrderCreateBean;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.GoodsEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.clue.ClueSelectFragment;
import com.albelio.cloudmp.ui.order.adapter.ProductListAdapter;
import com.albelio.cloudmp.ui.order.adapter.ProductTypeAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.OrderTypes;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.ClueOrderEntryPopupListener;
import app.order.callback.ClueOrderEntrySearchWatcher;
import app.order.callback.ClueOrderEntryItemClickListener;
import app.order.callback.ClueOrderEntryMarqueeSubscriber;
import app.order.callback.ClueOrderEntrySampleCheckSubscriber;
import app.order.callback.ClueGoodsRefreshCallback;
import app.order.callback.ClueGoodsLoadMoreCallback;
import app.order.callback.GoodsCategoryLoadCallback;
import app.order.callback.ClueOrderTypeCallback;
import app.order.callback.ClueOrderCompanyCallback;
import app.image.MarqueeController;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the quantity listener for the product adapter and as the item listener for the
 * order-type sort popup.
 */
public class ClueOrderEntryFragment extends AbstractLoadMoreFragment implements
        ProductListAdapter.OnNumChangedListener, SortPopupView.OnSortItemClickedListener {
    /**
     * The same five key strings name the creation arguments and are reused as keys when reading
     * results in onFragmentResult.
     */
    private static final String ARG_1 = "param1";
    private static final String ARG_2 = "param2";
    private static final String ARG_3 = "param3";
    private static final String ARG_4 = "param4";
    private static final String ARG_5 = "param5";

    public RecyclerView typeRecyclerView;
    public RecyclerView productRecyclerView;
    public TextView totalCountText;
    public TextView customerNameText;
    public TextView customerPhoneText;
    public TextView selectClueText;
    public TextView switchText;
    public TextView orderTypeText;
    public ImageView clueIcon;
    public ImageView clearIcon;
    public EditText searchEdit;
    public LinearLayout headerLayout;
    public SortPopupView sortPopup;
    public AppBarLayout appBarLayout;

    public ProductTypeAdapter typeAdapter;
    public ProductListAdapter productAdapter;

    /**
     * Empty or null until a clue is chosen, and openCreateOrder refuses to continue without it.
     */
    public String clueId;
    public String customerName;
    public String customerPhone;
    /**
     * When true, the order type is fixed to the string tag "101" and no sort popup is offered.
     */
    public boolean isDepositTransfer;
    /**
     * Running count shown in totalCountText. It is changed by fillSelectedGoods and onNumChanged
     * and zeroed by resetOrder.
     */
    public int totalCount = 0;
    public int categoryId = 0;
    /**
     * Index into typeAdapter that refresh reads to choose the category filter.
     */
    public int selectedTypePosition = 0;
    public DecOrderDetailEntity orderDetail;
    public String orderId;
    /**
     * Set only from the order-link result (request code 2) and passed on to the create screen.
     */
    public String sourceOrderId;
    /**
     * Maps goods id to the entity the user has picked. Insertion order is kept, so rows in
     * openCreateOrder follow the order of selection.
     */
    public LinkedHashMap<Integer, GoodsEntity> selectedGoods = new LinkedHashMap<>();
    /**
     * SparseIntArray.get returns 0 for absent keys, and the code treats 0 as "not yet counted".
     */
    public SparseIntArray goodsNumbers = new SparseIntArray();
    public String companyId;
    /**
     * Next page to request. refresh resets it to 1, and refreshGoodsList increments it after each
     * delivered page.
     */
    public int pageIndex = 1;

    /**
     * Stopped in onDestroyView when set. It is assigned through setMarqueeController.
     */
    public MarqueeController requestHandle;

    /**
     * Packs the clue, customer, optional existing order and deposit-transfer flag under ARG_1 to
     * ARG_5. initArguments reads them back in the same slots.
     */
    public static ClueOrderEntryFragment newInstance(String clueId, String customerName,
            String customerPhone, DecOrderDetailEntity orderDetail, boolean depositTransfer) {
        ClueOrderEntryFragment fragment = new ClueOrderEntryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_1, clueId);
        args.putString(ARG_2, customerName);
        args.putString(ARG_3, customerPhone);
        args.putParcelable(ARG_4, orderDetail);
        args.putBoolean(ARG_5, depositTransfer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return productAdapter;
    }

    @Override
    public void setEmptyViewContent(ImageView emptyIcon, TextView emptyMsg, Button retryBtn) {

    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        clueId = args.getString(ARG_1);
        customerName = args.getString(ARG_2);
        customerPhone = args.getString(ARG_3);
        orderDetail = args.getParcelable(ARG_4);
        isDepositTransfer = args.getBoolean(ARG_5);
    }

    @Override
    public int getLayoutId() {
        return 2131492996;
    }

    /**
     * Registers with EventBus here, which is paired with the unregister in onDestroyView, and
     * wires the views and click handlers.
     */
    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        EventBus.getDefault().register(this);
        typeRecyclerView = contentView.findViewById(R.id.rv_type);
        productRecyclerView = contentView.findViewById(R.id.rv_list);
        totalCountText = contentView.findViewById(R.id.tv_all);
        customerNameText = contentView.findViewById(R.id.tv_name);
        customerPhoneText = contentView.findViewById(R.id.tv_phone);
        selectClueText = contentView.findViewById(R.id.tv_select_clue);
        switchText = contentView.findViewById(R.id.tv_switch);
        clueIcon = contentView.findViewById(R.id.iv_clue);
        searchEdit = contentView.findViewById(R.id.content);
        clearIcon = contentView.findViewById(R.id.iv_clear);
        orderTypeText = contentView.findViewById(R.id.tv_order_sort);
        appBarLayout = contentView.findViewById(R.id.app_bar);
        headerLayout = contentView.findViewById(R.id.layout);

        selectClueText.setOnClickListener(v -> openClueSelect());
        switchText.setOnClickListener(v -> openClueSelect());
        // The create button first asks the server for the order type held in the tag. Building the
        // rows happens later through openCreateOrder.
        contentView.findViewById(R.id.btn_create_order).setOnClickListener(v -> {
            loadSelectedType();
        });

        // Only the search IME action triggers a reload, but returning true consumes every editor
        // action.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh();
            }
            return true;
        });
        searchEdit.setHint("请输入产品的型号/名称");
        searchEdit.addTextChangedListener(new ClueOrderEntrySearchWatcher(this));
        // Clearing the text also reloads, so the list goes back to being unfiltered by keyword.
        clearIcon.setOnClickListener(v -> {
            searchEdit.setText("");
            refresh();
        });
        // Keeps the existing order's id so it can still be passed to the create screen after
        // resetOrder nulls orderDetail.
        if (orderDetail != null) {
            orderId = orderDetail.getId();
        }
        // Three cases set the order-type tag. Deposit transfer uses "101". A new order takes the
        // first permitted type and can be changed through the popup. An existing order keeps its
        // own type, with no popup listener attached.
        if (isDepositTransfer) {
            setTitle("定金订单转单");
            orderTypeText.setTag("101");
        } else if (orderDetail == null) {
            TextViewUtils.setTextAndRightIcon(orderTypeText, getDefaultSortName(), 2131231026);
            orderTypeText.setOnClickListener(v -> showSortPopup());
        } else {
            setTitle(OptionLists.getOrderTypeName(orderDetail.getOrderType()));
            orderTypeText.setTag(orderDetail.getOrderType());
        }
        // With no clue the screen shows the "select clue" prompt and hides the switch link.
        // applyClue reverses this once a clue arrives.
        if (StringUtils.isEmpty(clueId)) {
            clueIcon.setImageResource(2131230885);
            selectClueText.setVisibility(View.VISIBLE);
            switchText.setVisibility(View.GONE);
        } else {
            customerNameText.setText(customerName);
            customerPhoneText.setText(customerPhone);
        }
    }

    @Override
    public void afterViewCreated(View contentView) {
        switchText.setText("切换");
        TextViewUtils.setTextSizeByIds(contentView, 16, new int[]{R.id.tv_name, R.id.tv_phone,
                R.id.tv_switch, R.id.content, R.id.tv_select_clue, R.id.tv_all});
    }

    /**
     * companyId is only set when user info exists. Until then refresh returns early without
     * loading goods.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (SpHelper.getUserInfo() != null) {
            companyId = String.valueOf(SpHelper.getUserInfo().getCompanyId());
            loadOrderTypes();
        }
    }

    /**
     * Adapters start empty. fillSelectedGoods runs before any page loads, so the first
     * refreshGoodsList can already swap in preselected entities.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        productRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        productRecyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        typeAdapter = new ProductTypeAdapter(new ArrayList<>());
        typeRecyclerView.setAdapter(typeAdapter);
        typeRecyclerView.addOnItemTouchListener(new ClueOrderEntryItemClickListener(this));
        productAdapter = new ProductListAdapter(new ArrayList<>());
        productAdapter.setListener(this);
        productRecyclerView.setAdapter(productAdapter);
        fillSelectedGoods();
        loadCategories();
        loadStoreClues();
    }

    /**
     * Request code 1 is matched in onFragmentResult, which applies the returned clue and clears
     * any preset order.
     */
    public final void openClueSelect() {
        startForResult(ClueSelectFragment.newInstance(4), 1);
    }

    /**
     * A null clue is ignored. Otherwise the header switches to the "clue chosen" state and the
     * clue id, name and phone are replaced.
     */
    public final void applyClue(ClueEntity clue) {
        if (clue != null) {
            clueIcon.setImageResource(2131230886);
            selectClueText.setVisibility(View.GONE);
            switchText.setVisibility(View.VISIBLE);
            customerName = clue.getCustomerName();
            customerPhone = clue.getCustomerPhone();
            this.clueId = clue.getId();
            customerNameText.setText(customerName);
            customerPhoneText.setText(customerPhone);
        }
    }

    /**
     * Converts each line of the existing order into a GoodsEntity keyed by goods id.
     * Integer.parseInt throws if a goods id is not numeric. Nothing happens when there is no order
     * or its list is empty.
     */
    public final void fillSelectedGoods() {
        if (orderDetail != null && orderDetail.getGoodsList() != null && orderDetail.getGoodsList()
                .size() > 0) {
            for (OrderGoodsEntity order : orderDetail.getGoodsList()) {
                GoodsEntity product = new GoodsEntity();
                product.setId(Integer.parseInt(order.getGoodsId()));
                // A null category id becomes -1.
                product.setGoodsCategoryId(order.getGoodsCategoryId() == null ? -1 : Integer.parseInt(order.getGoodsCategoryId()));
                product.setCode(order.getCode());
                product.setNum(order.getGoodsNum());
                product.setName(order.getGoodsName());
                product.setType(order.getGoodsType());
                product.setIsGfit(order.getIsGift());
                product.setNote(order.getGoodsNote());
                product.setGoodsPrice(order.getGoodsPrice());
                product.setGoodsTotalPrice(order.getGoodsTotalPrice());
                product.setModelNum(order.getGoodsCode());
                product.setIsShow(order.getIsShow());

                // Image paths are stored as one ";"-separated string. For example, "a.jpg;b.jpg"
                // gives two file entries, and an empty string gives none.
                String[] files = StringUtils.isEmpty(order.getGoodsImage()) ? new String[]{} : order.getGoodsImage()
                        .split(";");
                List<GoodsEntity.GoodsFilesEntity> base64Files = new ArrayList<>();
                for (String file : files) {
                    GoodsEntity.GoodsFilesEntity base64File = new GoodsEntity.GoodsFilesEntity();
                    base64File.setPath(file);
                    base64Files.add(base64File);
                }
                product.setGoodsFiles(base64Files);
                // A repeated goods id adds one to its count. For example, two lines for id 7 when
                // quantities cannot be entered give count 1, then 2.
                int count = goodsNumbers.get(product.getId());
                if (count > 0) {
                    goodsNumbers.put(product.getId(), count + 1);
                } else {
                    // When the order allows entered quantities ("1"), the first line's own
                    // quantity is used instead of 1.
                    if ("1".equals(orderDetail.getGoodsNumCanEnter())) {
                        goodsNumbers.put(product.getId(), order.getGoodsNum());
                    } else {
                        goodsNumbers.put(product.getId(), 1);
                    }
                }
                product.setNum(goodsNumbers.get(product.getId()));
                selectedGoods.put(product.getId(), product);
                // The total follows the same rule: the line quantity when entry is allowed,
                // otherwise one per line.
                if ("1".equals(orderDetail.getGoodsNumCanEnter())) {
                    totalCount += order.getGoodsNum();
                } else {
                    ++totalCount;
                }
            }
            totalCountText.setText(String.format(Locale.CHINA, "共计%d件产品", totalCount));
        }
    }

    /**
     * Replaces any fetched item whose id is in selectedGoods with the selected instance, so its
     * chosen count and note appear in the list. The nested loop compares every selected entry with
     * every fetched item.
     */
    public final void refreshGoodsList(List<GoodsEntity> goodsList, boolean isFirst) {
        for (Map.Entry<Integer, GoodsEntity> entry : selectedGoods.entrySet()) {
            GoodsEntity selectedEntity = entry.getValue();
            for (int i = 0; i < goodsList.size(); i++) {
                if (selectedEntity.getId() == goodsList.get(i).getId()) {
                    goodsList.remove(i);
                    goodsList.add(i, selectedEntity);
                }
            }
        }
        // The first page replaces the adapter data, and later pages append to it.
        if (isFirst) {
            productAdapter.setNewData(goodsList);
        } else {
            productAdapter.addData(goodsList);
        }
        pageIndex++;
    }

    /**
     * Does nothing unless orderDetail is set. It then drops all selections and the link source id
     * and nulls orderDetail, so later calls see a fresh order.
     */
    public final void resetOrder() {
        if (orderDetail != null) {
            sourceOrderId = null;
            goodsNumbers.clear();
            totalCount = 0;
            selectedGoods.clear();
            orderDetail = null;
            totalCountText.setText(String.format(Locale.CHINA, "共计%d件产品", totalCount));
        }
    }

    /**
     * Requests marquee data with the fixed argument "1". ClueOrderEntryMarqueeSubscriber handles
     * the response, and the observer is tracked with addDisposable.
     */
    public final void loadCategories() {
        ApiObserver markets = new ApiObserver<>(_mActivity,
                new ClueOrderEntryMarqueeSubscriber(this), false);
        CloudApi.instance()
                .fetchMarquee(markets, "1");
        addDisposable(markets);
    }

    /**
     * Sends the current user's store id. The response goes to ClueOrderEntrySampleCheckSubscriber.
     */
    public final void loadStoreClues() {
        ApiObserver markets = new ApiObserver<>(_mActivity,
                new ClueOrderEntrySampleCheckSubscriber(this), false);
        CloudApi.instance()
                .fetchRetailSampleCheckPop(markets, String.valueOf(SpHelper.getUserInfo()
                        .getStoreId()));
        addDisposable(markets);
    }

    /**
     * Requests page 1 with up to 100 goods categories for the company. GoodsCategoryLoadCallback
     * receives the result.
     */
    public final void loadOrderTypes() {
        NormalReq req = new NormalReq();
        req.setPage(String.valueOf(1));
        req.setSize(String.valueOf(100));
        if (SpHelper.getUserInfo() != null) {
            req.setCompanyId(companyId);
        }
        ApiObserver types = new ApiObserver<>(_mActivity,
                new GoodsCategoryLoadCallback(this), false);
        CloudApi.instance().fetchGoodsCategories(types, req);
        addDisposable(types);
    }

    /**
     * Sets the tag to the id of the first order type the permission lookup returns and returns its
     * display name. If the list is empty, both the tag and the name are empty strings.
     */
    public final String getDefaultSortName() {
        List<SortBean> sourceList = OptionLists.getOrderTypeOptionsByPermission("");
        if (sourceList.size() > 0) {
            SortBean bean = sourceList.get(0);
            orderTypeText.setTag(bean.getId());
            return OptionLists.getOrderTypeName(bean.getId());
        } else {
            orderTypeText.setTag("");
        }
        return "";
    }

    /**
     * Only a String tag triggers the request, so any other tag type makes the create button do
     * nothing. ClueOrderTypeCallback receives the order type.
     */
    public final void loadSelectedType() {
        if (orderTypeText.getTag() instanceof String) {
            ApiObserver orderType = new ApiObserver<>(_mActivity,
                    new ClueOrderTypeCallback(this));
            CloudApi.instance()
                    .fetchOrderType(orderType, String.valueOf(orderTypeText.getTag()));
            addDisposable(orderType);
        }
    }

    /**
     * Fetches the company record for the current user's company id. The chosen order type is
     * handed to ClueOrderCompanyCallback.
     */
    public final void loadCompanyConfig(OrderTypeEntity curOrderType) {
        ApiObserver config = new ApiObserver<>(_mActivity,
                new ClueOrderCompanyCallback(this, curOrderType));
        CloudApi.instance()
                .fetchCompany(config, String.valueOf(SpHelper.getUserInfo().getCompanyId()));
        addDisposable(config);
    }

    /**
     * The popup is built once, anchored under the app bar and seeded with the tag at that moment.
     * Later calls only toggle it.
     */
    public final void showSortPopup() {
        if (sortPopup == null) {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            builder.atView(appBarLayout);
            builder.offsetY(1);
            builder.setPopupCallback(new ClueOrderEntryPopupListener(this));
            SortPopupView popup = new SortPopupView(_mActivity, 41, String.valueOf(orderTypeText.getTag()));
            builder.asCustom(popup);
            sortPopup = (SortPopupView) popup;
            sortPopup.setListener(this);
        }
        sortPopup.toggle();
    }

    /**
     * Builds header, product and gift rows for the create screen, then checks the row limits and
     * that a clue is set before navigating.
     */
    public final void openCreateOrder(OrderTypeEntity curOrderType) {
        // Groups the existing order's lines by goods id. The n-th unit of a goods then reuses the
        // n-th original line, keeping its gift flag and details.
        SparseArray<List<OrderGoodsEntity>> originEntities = new SparseArray<>();
        if (orderDetail != null && orderDetail.getGoodsList() != null) {
            for (OrderGoodsEntity entity : orderDetail.getGoodsList()) {
                List<OrderGoodsEntity> entityList = originEntities.get(Integer.parseInt(entity.getGoodsId()));
                if (entityList == null) {
                    entityList = new ArrayList<>();
                }
                entityList.add(entity);
                originEntities.put(Integer.parseInt(entity.getGoodsId()), entityList);
            }
        }
        ArrayList<ClueOrderCreateBean> dataList = new ArrayList<>();
        dataList.add(new ClueOrderCreateBean("产品列表"));
        List<ClueOrderCreateBean> giftList = new ArrayList<>();
        giftList.add(new ClueOrderCreateBean("赠品列表"));
        // When quantities can be entered, each selected goods gives one row. Otherwise it gives
        // one row per unit.
        boolean isCanEnterOrderNum = OrderTypes.isCanEnterByGoodsNum(curOrderType);
        for (Map.Entry<Integer, GoodsEntity> entry : selectedGoods.entrySet()) {
            GoodsEntity entity = entry.getValue();
            List<OrderGoodsEntity> orderGoodsList = originEntities.get(entity.getId());
            // Example: a goods with num 3 and no original lines gives three rows numbered 1 to 3,
            // or just row 1 if quantities can be entered.
            for (int i = 0; i < entity.getNum(); i++) {
                if (orderGoodsList != null && !(i >= orderGoodsList.size()) && orderGoodsList.get(
                        i) != null) {
                    if (1 != orderGoodsList.get(i).getIsGift()) {
                        dataList.add(new ClueOrderCreateBean(orderGoodsList.get(i), i + 1,
                                isCanEnterOrderNum));
                    } else {
                        giftList.add(new ClueOrderCreateBean(orderGoodsList.get(i), i + 1,
                                isCanEnterOrderNum));
                    }
                } else {
                    if (1L != entity.getIsGfit()) {
                        dataList.add(new ClueOrderCreateBean(entity, i + 1, isCanEnterOrderNum));
                    } else {
                        giftList.add(new ClueOrderCreateBean(entity, i + 1, isCanEnterOrderNum));
                    }
                }
                if (isCanEnterOrderNum) {
                    break;
                }
            }
        }
        // A list holding only its header is emptied. Otherwise its last row is marked, so each
        // section knows where it ends.
        if (dataList.size() > 1) {
            dataList.get(dataList.size() - 1).setLastItem(true);
        } else {
            dataList.clear();
        }
        if (giftList.size() > 1) {
            giftList.get(giftList.size() - 1).setLastItem(true);
        } else {
            giftList.clear();
        }
        // The "select products" toast is shown only when neither products nor gifts remain.
        if (dataList.size() == 0 && giftList.size() == 0) {
            ToastUtils.showShort("请选择产品");
            return;
        }
        int goodsMax = 100;
        // the first entry of the list is its header
        if (dataList.size() > goodsMax + 1) {
            ToastUtils.showShort("产品" + (OrderTypes.isCanEnterByGoodsNum(curOrderType) ? "种类" : "数量") + "不能超过" + goodsMax);
            return;
        }
        // The clue check comes after the product checks, so a missing product is reported first.
        if (StringUtils.isEmpty(clueId)) {
            ToastUtils.showShort("请选择线索");
            return;
        }
        // Gift limits also count the header row: 21 means 20 gifts when quantities can be entered,
        // and 501 means 500 otherwise.
        if (OrderTypes.isCanEnterByGoodsNum(curOrderType)) {
            if (giftList.size() > 21) {
                ToastUtils.showShort("赠品数量不能超过20");
                return;
            }
        } else {
            if (giftList.size() > 501) {
                ToastUtils.showShort("赠品数量不能超过500");
                return;
            }
        }

        // Gift rows, with their own header, are appended after the product rows in a single list.
        dataList.addAll(giftList);
        start(ClueOrderCreateFragment.newInstance(clueId, dataList, orderDetail, curOrderType,
                isDepositTransfer, orderId, sourceOrderId, false));
    }

    /**
     * The chosen type updates the label and the tag that loadSelectedType sends.
     */
    @Override
    public void onSortItemClicked(String orderType, int pos) {
        orderTypeText.setText(OptionLists.getOrderTypeName(orderType));
        orderTypeText.setTag(orderType);
        // Type "801" adds a title action that opens OrderLinkFragment with request code 2. Any
        // other type replaces it with an empty, no-op action.
        if ("801".equals(orderType)) {
            setTitleAction("关联顾客订单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startForResult(new OrderLinkFragment(), 2);
                }
            }, new int[0]);
        } else {
            setTitleAction("", v -> {

            }, new int[0]);
        }

    }

    /**
     * Stores the new count under the position argument and adjusts the total by the difference.
     * For example, a stored 2 changed to 5 adds 3, while no stored value adds all 5.
     */
    @Override
    public void onNumChanged(int position, int curNum, int oldNum) {
        int count = goodsNumbers.get(position);
        if (count > 0) {
            totalCount = totalCount + curNum - count;
        } else {
            totalCount += curNum;
        }
        goodsNumbers.put(position, curNum);
        totalCountText.setText(String.format(Locale.CHINA, "共计%d件产品", totalCount));
        // The entity is added to selectedGoods when it is new and non-zero. It is removed when its
        // own num is already 0.
        GoodsEntity entity = productAdapter.getItem(oldNum);
        if (!selectedGoods.containsValue(entity) && curNum != 0) {
            selectedGoods.put(entity.getId(), entity);
        } else {
            if (entity != null && entity.getNum() == 0) {
                selectedGoods.remove(entity.getId());
            }
        }
    }

    /**
     * Uses the same filters as refresh but takes pageIndex as it stands, 30 items per page.
     */
    @Override
    public void loadMore() {
        NormalReq req = new NormalReq();
        req.setPage(String.valueOf(pageIndex));
        req.setSize(String.valueOf(30));
        if (categoryId > 0) {
            req.setGoodsCategoryId(String.valueOf(categoryId));
        }
        req.setKey(searchEdit.getText().toString());
        req.setCompanyId(companyId);
        ClueGoodsLoadMoreCallback callback = new ClueGoodsLoadMoreCallback(this);
        CloudApi.instance()
                .fetchGoodsByReq(callback, req);
        addDisposable(callback);
    }

    /**
     * Rebuilds the first page from the current category and keyword. Without a companyId nothing
     * is requested.
     */
    @Override
    public void refresh() {
        if (companyId == null) {
            return;
        }
        // A missing adapter item gives 0, and 0 or below sends no category filter.
        categoryId = typeAdapter.getItem(selectedTypePosition) == null ? 0 : typeAdapter.getItem(
                selectedTypePosition)
                .getId();
        pageIndex = 1;
        NormalReq req = new NormalReq();
        req.setPage(String.valueOf(pageIndex));
        req.setSize(String.valueOf(30));
        if (categoryId > 0) {
            req.setGoodsCategoryId(String.valueOf(categoryId));
        }
        req.setKey(searchEdit.getText().toString());
        req.setCompanyId(companyId);
        ClueGoodsRefreshCallback callback = new ClueGoodsRefreshCallback(this);
        CloudApi.instance()
                .fetchGoodsByReq(callback, req);
        addDisposable(callback);
    }

    /**
     * Results from the clue picker (1) and order link (2) both end in refresh. Other results go to
     * the superclass instead.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ClueEntity clue = new ClueEntity();
            clue.setCustomerName(data.getString(ARG_1));
            clue.setCustomerPhone(data.getString(ARG_2));
            clue.setId(data.getString(ARG_3));
            applyClue(clue);
            resetOrder();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Linked goods have their flag set to "0" and their prices blanked before they are
            // turned into selections.
            ArrayList<OrderGoodsEntity> goods = data.getParcelableArrayList(ARG_1);
            for (OrderGoodsEntity good : goods) {
                good.setFlag("0");
                good.setGoodsPrice("");
                good.setGoodsTotalPrice("");
            }
            orderDetail = new DecOrderDetailEntity();// resetOrder only clears while an order is set
            resetOrder();
            // A throwaway order carries the linked goods so fillSelectedGoods can add them. It is
            // nulled afterwards, so openCreateOrder builds rows from the selections alone.
            orderDetail = new DecOrderDetailEntity();
            orderDetail.setGoodsList(goods);
            fillSelectedGoods();
            orderDetail = null;
            sourceOrderId = data.getString(ARG_2);
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
            return;
        }
        refresh();
    }

    /**
     * EventBus delivers CheckPhoneEntity objects under this tag. A non-null result becomes the
     * current clue, clears any preset order and reloads the list.
     */
    @Subscriber(tag = "tag_check_phone")
    private void addClue(CheckPhoneEntity check) {
        if (check != null) {
            ClueEntity clue = new ClueEntity();
            clue.setCustomerName(check.getCustomerName());
            clue.setCustomerPhone(check.getCluesCheckPhone());
            clue.setId(check.getId());
            applyClue(clue);
            resetOrder();
            refresh();
        }
    }

    /**
     * A clue posted under this tag is applied without a null check here, but applyClue itself
     * ignores null. A reset and reload follow either way.
     */
    @Subscriber(tag = "mine_clue_list")
    private void addClue(ClueEntity clue) {
        applyClue(clue);
        resetOrder();
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the registration made in initContent so events no longer reach a destroyed
        // view.
        EventBus.getDefault().unregister(this);
        // Stops the marquee controller, if one was set, before the view goes away.
        if (requestHandle != null) {
            requestHandle.stop();
        }
        super.onDestroyView();
    }

    /**
     * Static accessors take the fragment as an argument and forward calls to it or read and write
     * its fields.
     */
    public static void applyOrderType(ClueOrderEntryFragment fragment, OrderTypeEntity orderType) {
        fragment.openCreateOrder(orderType);
    }

    public static void checkCompany(ClueOrderEntryFragment fragment, OrderTypeEntity orderType) {
        fragment.loadCompanyConfig(orderType);
    }

    public static DecOrderDetailEntity getPresetOrderType(ClueOrderEntryFragment fragment) {
        return fragment.orderDetail;
    }

    public static boolean isDefaultCategory(ClueOrderEntryFragment fragment) {
        return fragment.isDepositTransfer;
    }

    public static ProductTypeAdapter getCategoryAdapter(ClueOrderEntryFragment fragment) {
        return fragment.typeAdapter;
    }

    public static ProductTypeAdapter getTabAdapter(ClueOrderEntryFragment fragment) {
        return fragment.typeAdapter;
    }

    /**
     * Returns the loadingDialog field inherited from the base class.
     */
    public static PopupHelper getCategoryPopup(ClueOrderEntryFragment fragment) {
        return fragment.loadingDialog;
    }

    public static ProductListAdapter getGoodsAdapter(ClueOrderEntryFragment fragment) {
        return fragment.productAdapter;
    }

    public static void showGoods(ClueOrderEntryFragment fragment, List<GoodsEntity> goodsList, boolean isFirst) {
        fragment.refreshGoodsList(goodsList, isFirst);
    }

    public static int getSelectedPosition(ClueOrderEntryFragment fragment) {
        return fragment.selectedTypePosition;
    }

    public static void setSelectedPosition(ClueOrderEntryFragment fragment, int position) {
        fragment.selectedTypePosition = position;
    }

    public static ImageView getClearView(ClueOrderEntryFragment fragment) {
        return fragment.clearIcon;
    }

    public static TextView getFilterArrowView(ClueOrderEntryFragment fragment) {
        return fragment.orderTypeText;
    }

    public static MarqueeController getMarqueeController(ClueOrderEntryFragment fragment) {
        return fragment.requestHandle;
    }

    public static void setMarqueeController(ClueOrderEntryFragment fragment, MarqueeController controller) {
        fragment.requestHandle = controller;
    }

    /**
     * Looks up the view under rootView on each call, and getMarqueeLayout returns its parent view.
     */
    public static TextView getMarqueeView(ClueOrderEntryFragment fragment) {
        return fragment.rootView.findViewById(R.id.tv_marquee);
    }

    public static View getMarqueeLayout(ClueOrderEntryFragment fragment) {
        return (View) getMarqueeView(fragment).getParent();
    }

    /**
     * Each of these context accessors returns the same host activity.
     */
    public static Context getHintBuilderContext(ClueOrderEntryFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getHintPopupContext(ClueOrderEntryFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getHintRouterContext(ClueOrderEntryFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoticeBuilderContext(ClueOrderEntryFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoticePopupContext(ClueOrderEntryFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoticeRouterContext(ClueOrderEntryFragment fragment) {
        return fragment._mActivity;
    }
}

/*
 * Builds the fixed choice lists that the app's filter, sort and picker dialogs show, plus a few
 * lookups: order type names, home layout entries and the grouped tool page. Each method that
 * returns a List builds a new ArrayList on every call, so callers may change or reorder the result
 * without affecting later calls. Each entry pairs a code, which the caller sends or stores, with a
 * label. Some methods mark one entry selected up front; others compare a passed-in value against
 * each entry. Several methods read permission flags from SpHelper.getMenu() on every call, so
 * their results follow the current flags. getHomeLayoutsFromJson depends on getLayoutByKey, and
 * getToolsByPermissions shares item objects between its groups.
 */
package app.config;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.HomeLayoutBean;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.bean.TimeSelectBean;
import com.albelio.cloudmp.bean.ToolsBean;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.PageLayoutEntity;

import app.model.SpHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表工具类
 * 负责创建各种选择项的预设数据
 */
public class OptionLists {

    /**
     * 创建时间和设计师人数排序选项列表
     *
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeAndDesignerSortOptions() {
        // Codes "1" to "4" are what the caller gets back for a pick, and only the newest-first
        // entry starts selected. Each label has a carriage return between the field name and the
        // direction, as in the other sort lists here, so any code that splits or displays the
        // label must handle that character.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("1", "创建时间\r从新到旧", true));
        list.add(new SortBean("2", "创建时间\r从旧到新"));
        list.add(new SortBean("3", "设计师人数\r从高到低"));
        list.add(new SortBean("4", "设计师人数\r从低到高"));
        return list;
    }

    /**
     * 创建"是"/"否"选项列表
     *
     * @param check 当前选中的值
     * @return 选项列表
     */
    public static List<FieldNameEntity> getYesNoOptions(String check) {
        // Selection is matched against the label, not the code. getYesNoOptions("是") marks the "1"
        // entry, while getYesNoOptions("1") marks neither. Null also marks neither, because
        // "是".equals(null) is false. Callers must therefore pass the text they showed before.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "是", "是".equals(check)));
        list.add(new FieldNameEntity("0", "否", "否".equals(check)));
        return list;
    }

    /**
     * 创建审核状态选项列表
     *
     * @return 审核状态选择选项列表
     */
    public static List<SortBean> getAuditStatusOptions() {
        // The empty code is the no-filter choice and is selected by default; codes "1" to "3" are
        // the three states. getApprovalStatusOptions and getVerifyStatusOptions build the same
        // four entries, so a change here may need repeating there.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("1", "待审核"));
        list.add(new SortBean("2", "已通过"));
        list.add(new SortBean("3", "已拒绝"));
        return list;
    }

    /**
     * 创建装修类型选项列表
     *
     * @return 装修类型选项列表
     */
    public static List<FieldNameEntity> getDecorateTypeOptions() {
        // Neither entry is marked, so the picker opens with nothing chosen; codes "1" and "2" are
        // the values that get stored.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "标准化整装"));
        list.add(new FieldNameEntity("2", "个性化整装"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧 / 旧到新）
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortOptions() {
        // Newest first ("1") starts selected. getCreateTimeSortOptionsFirst, Second and Third
        // build the same two entries, and each call still returns its own list.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("1", "创建时间\r从新到旧", true));
        list.add(new SortBean("2", "创建时间\r从旧到新"));
        return list;
    }

    /**
     * 创建审核状态选项列表
     * 
     * @return 审核状态选项列表
     */
    public static List<SortBean> getApprovalStatusOptions() {
        // Same codes and labels as getAuditStatusOptions: the empty code is preselected as the
        // no-filter choice, followed by "1" to "3".
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("1", "待审核"));
        list.add(new SortBean("2", "已通过"));
        list.add(new SortBean("3", "已拒绝"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧 / 旧到新）
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortOptionsFirst() {
        // Same two entries as getCreateTimeSortOptions; "1" means newest first and starts
        // selected.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("1", "创建时间\r从新到旧", true));
        list.add(new SortBean("2", "创建时间\r从旧到新"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧 / 旧到新）
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortOptionsSecond() {
        // Same content again: "1" is newest first and preselected, "2" is oldest first.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("1", "创建时间\r从新到旧", true));
        list.add(new SortBean("2", "创建时间\r从旧到新"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧 / 旧到新）
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortOptionsThird() {
        // Same content again; a fresh list on each call, so callers can mark entries without
        // affecting the other variants.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("1", "创建时间\r从新到旧", true));
        list.add(new SortBean("2", "创建时间\r从旧到新"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧为"2" / 旧到新为"1"）
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortReversed() {
        // The codes run opposite to getCreateTimeSortOptions: here "2" means newest first and is
        // preselected, and "1" means oldest first. Using this list with a query that expects the
        // other coding would flip the sort order, so each caller must pair it with the matching
        // request.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("2", "创建时间\r从新到旧", true));
        list.add(new SortBean("1", "创建时间\r从旧到新"));
        return list;
    }

    /**
     * 创建等级单选项列表
     * 
     * @return 等级单选项列表
     */
    public static List<FieldNameEntity> getLevelOptions() {
        // Code and label are the same text, e.g. "2级", so the stored value is the visible label
        // itself.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1级", "1级"));
        list.add(new FieldNameEntity("2级", "2级"));
        list.add(new FieldNameEntity("3级", "3级"));
        return list;
    }

    /**
     * 创建性别单选项列表
     * 
     * @return 性别单选项列表
     */
    public static List<FieldNameEntity> getGenderOptions() {
        // Male is "0" and female "1" here, while getGenderOptionsWithSelection uses "1" and "2".
        // The two lists cannot be swapped for the same field.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("0", "男"));
        list.add(new FieldNameEntity("1", "女"));
        return list;
    }

    /**
     * 创建房屋排序选项列表
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getHouseSortOptions() {
        // Each code is a column name plus asc or desc and is passed on as the sort clause; house
        // number ascending is the default. Entries come in asc/desc pairs for each column, so new
        // columns should keep that pairing.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("house_no asc", "门牌号正序", true));
        list.add(new SortBean("house_no desc", "门牌号倒序"));
        list.add(new SortBean("modified_date asc", "更新时间正序"));
        list.add(new SortBean("modified_date desc", "更新时间倒序"));
        list.add(new SortBean("decorate_progress1 asc", "装修进度正序"));
        list.add(new SortBean("decorate_progress1 desc", "装修进度倒序"));
        return list;
    }

    /**
     * 创建楼栋排序选项列表
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getBuildingSortOptions() {
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("build_no asc", "楼栋号正序", true));
        list.add(new SortBean("build_no desc", "楼栋号倒序"));
        // The rate sorts add build_no asc as a second key, so buildings with equal rates stay
        // ordered by number. The update-time sorts have no second key.
        list.add(new SortBean("startRate asc,build_no asc", "开工率正序"));
        list.add(new SortBean("startRate desc,build_no asc", "开工率倒序"));
        list.add(new SortBean("buyRate asc,build_no asc", "本店购买率正序"));
        list.add(new SortBean("buyRate desc,build_no asc", "本店购买率倒序"));
        list.add(new SortBean("coverRate asc,build_no asc", "盘点覆盖率正序"));
        list.add(new SortBean("coverRate desc,build_no asc", "盘点覆盖率倒序"));
        list.add(new SortBean("maxModifiedDate asc", "更新时间正序"));
        list.add(new SortBean("maxModifiedDate desc", "更新时间倒序"));
        return list;
    }

    /**
     * 创建张数选项列表
     * 
     * @return 选项列表
     */
    public static List<FieldNameEntity> getSheetCountOptions() {
        // Codes "1" to "5" match the number in each label, e.g. "3" is "3张"; nothing is
        // preselected.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "1张"));
        list.add(new FieldNameEntity("2", "2张"));
        list.add(new FieldNameEntity("3", "3张"));
        list.add(new FieldNameEntity("4", "4张"));
        list.add(new FieldNameEntity("5", "5张"));
        return list;
    }

    /**
     * 创建订单状态选项列表
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getOrderStatusOptions() {
        // The empty code is the preselected no-filter entry, followed by codes "1" to "12" in
        // display order. getOrderStatusFilterOptions holds only the first seven of these entries.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("1", "待审核"));
        list.add(new SortBean("2", "审核通过"));
        list.add(new SortBean("3", "审核拒绝"));
        list.add(new SortBean("4", "未转单"));
        list.add(new SortBean("5", "已转单"));
        list.add(new SortBean("6", "已作废"));
        list.add(new SortBean("7", "不同步"));
        list.add(new SortBean("8", "同步成功"));
        list.add(new SortBean("9", "同步失败"));
        list.add(new SortBean("10", "打开"));
        list.add(new SortBean("11", "审核"));
        list.add(new SortBean("12", "作废"));
        return list;
    }

    /**
     * 创建产品类型选项列表
     * 
     * @return 选项列表
     */
    public static List<FieldNameEntity> getProductTypeOptions() {
        // The codes jump from "3" to "5", so they are fixed values and not list positions.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "成品"));
        list.add(new FieldNameEntity("2", "等级"));
        list.add(new FieldNameEntity("3", "返修"));
        list.add(new FieldNameEntity("5", "赠品"));
        return list;
    }

    /**
     * 创建门店排行榜布局选项列表
     * 
     * @return 默认布局选项列表
     */
    public static List<HomeLayoutBean> getStoreRankLayouts() {
        // The codes and the third constructor argument (8 to 11) match the store entries built in
        // getLayoutByKey; keep both in step when a store ranking is added or renumbered. Every
        // entry here is built unselected.
        List<HomeLayoutBean> list = new ArrayList<>();
        list.add(new HomeLayoutBean("stcluesinsert", "门店新增线索排行榜", 8, false));
        list.add(new HomeLayoutBean("stcluesamount", "门店成交金额排行榜", 9, false));
        list.add(new HomeLayoutBean("stcluesfollow", "门店线索跟进排行榜", 10, false));
        list.add(new HomeLayoutBean("stcluesproduct", "门店商品销售排行榜", 11, false));
        return list;
    }

    /**
     * 创建操作时间排序选项列表
     *
     * @return 排序选项列表
     */
    public static List<SortBean> getOperationTimeSortOptions() {
        // "1" means most recent first and is preselected; "0" means oldest first.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("1", "操作时间由近到远", true));
        list.add(new SortBean("0", "操作时间由远到近"));
        return list;
    }

    /**
     * 创建渠道选项列表
     * 
     * @return 排序选项列表
     */
    public static List<SortBean> getChannelOptions() {
        // The codes jump from "4" to "6", so they are fixed ids and not positions. The empty code
        // is the preselected no-filter entry.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("4", "社区店小程序"));
        list.add(new SortBean("6", "企业微信 "));
        list.add(new SortBean("7", "云管理平台"));
        list.add(new SortBean("8", "幸福家APP"));
        return list;
    }

    /**
     * 创建是/否单选项列表
     * 
     * @return 是/否选项列表
     */
    public static List<FieldNameEntity> getYesNoOptionsPlain() {
        // Same codes as getYesNoOptions ("1" yes, "0" no) but with no entry selected;
        // getYesNoOptionsReversed swaps the codes.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "是"));
        list.add(new FieldNameEntity("0", "否"));
        return list;
    }

    /**
     * 根据名称创建HomeLayoutBean对象
     *
     * @param name     布局配置名称
     * @param selected 是否选中标识
     * @return 对应的HomeLayoutBean对象，名称不匹配则返回null
     */
    public static HomeLayoutBean getLayoutByKey(String name, boolean selected) {
        // A switch on a String throws NullPointerException when the name is null, so callers must
        // pass a non-null key. Keys that match no case fall through to the final return null.
        switch (name) {
            case "schedule":
                // The salesman rankings and the schedule entry are returned for every caller; only
                // the store rankings below depend on a menu flag.
                return new HomeLayoutBean("schedule", "工作日程", 2, selected);
            case "slcluesinsert":
                return new HomeLayoutBean("slcluesinsert", "业务员新增线索排行榜", 3, selected);
            case "slcluesamount":
                return new HomeLayoutBean("slcluesamount", "业务员成交金额排行榜", 4, selected);
            case "slcluesfollow":
                return new HomeLayoutBean("slcluesfollow", "业务员线索跟进排行榜", 5, selected);
            case "slcluesproduct":
                return new HomeLayoutBean("slcluesproduct", "业务员商品销售排行榜", 7, selected);
            case "stcluesinsert":
                // Store rankings are offered only when isStore_rank() is on; otherwise null comes
                // back and getHomeLayoutsFromJson drops the entry. Example: a saved
                // "stcluesamount" key with the flag off gives null and disappears from the home
                // layout.
                if (SpHelper.getMenu().isStore_rank()) {
                    return new HomeLayoutBean("stcluesinsert", "门店新增线索排行榜", 8, selected);
                }
                return null;
            case "stcluesamount":
                if (SpHelper.getMenu().isStore_rank()) {
                    return new HomeLayoutBean("stcluesamount", "门店成交金额排行榜", 9, selected);
                }
                return null;
            case "stcluesfollow":
                if (SpHelper.getMenu().isStore_rank()) {
                    return new HomeLayoutBean("stcluesfollow", "门店线索跟进排行榜", 10, selected);
                }
                return null;
            case "stcluesproduct":
                if (SpHelper.getMenu().isStore_rank()) {
                    return new HomeLayoutBean("stcluesproduct", "门店商品销售排行榜", 11, selected);
                }
                return null;
        }
        // Reached for any key not listed above, e.g. "unknown", which gives null rather than an
        // exception.
        return null;
    }

    /**
     * 创建拜访状态选项
     *
     * @return 拜访状态列表
     */
    public static List<SortBean> getVisitStatusOptions() {
        // The no-filter entry uses "00" here, not the empty string used in other lists, so "00" is
        // the value sent back for 全部.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("00", "全部", true));
        list.add(new SortBean("01", "待接待"));
        list.add(new SortBean("02", "已进店"));
        list.add(new SortBean("03", "未进店"));
        return list;
    }

    /**
     * 创建装修风格选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 装修风格列表
     */
    public static List<FieldNameEntity> getDecorateStyleOptions(String selectedValue) {
        // As in getYesNoOptions, the selection test compares labels: passing "全屋重装" marks the
        // entry with code "3", while a code such as "3" or a null value marks nothing.
        // getDecorateStyleList builds the same codes with nothing selected.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "毛坯新装", "毛坯新装".equals(selectedValue)));
        list.add(new FieldNameEntity("2", "厨电更新", "厨电更新".equals(selectedValue)));
        list.add(new FieldNameEntity("3", "全屋重装", "全屋重装".equals(selectedValue)));
        list.add(new FieldNameEntity("4", "厨房重装", "厨房重装".equals(selectedValue)));
        list.add(new FieldNameEntity("5", "增加购买", "增加购买".equals(selectedValue)));
        return list;
    }

    /**
     * 根据订单类型和状态生成操作选项列表
     *
     * @param orderType 订单类型
     * @param state     订单状态
     * @return 操作选项列表
     */
    public static List<FieldNameEntity> getOrderActionOptions(String orderType, String state) {
        // The entries depend on both inputs. orderType "10" always starts with "15", state "2"
        // adds "32", and "40" is always last. Examples: ("10","2") gives 15, 32, 40; ("10","1")
        // gives 15, 40; ("5","2") gives 32, 40; ("5","1") gives only 40. Null inputs behave like
        // any other value that does not match.
        List<FieldNameEntity> list = new ArrayList<>();
        if ("10".equals(orderType)) {
            list.add(new FieldNameEntity("15", "已确认"));
            if ("2".equals(state)) {
                list.add(new FieldNameEntity("32", "检测完成"));
            }
            list.add(new FieldNameEntity("40", "取消（请选择取消原因）"));
        } else {
            if ("2".equals(state)) {
                list.add(new FieldNameEntity("32", "检测完成"));
            }
            list.add(new FieldNameEntity("40", "取消（请选择取消原因）"));
        }
        return list;
    }

    /**
     * 根据是否包含社区店服务生成客户来源选项
     *
     * @param isShoppingMall 是否包含"社区店服务引流"选项
     * @param selectedValue  当前选中的值
     * @return 客户来源列表
     */
    public static List<FieldNameEntity> getCustomerSourceOptions(boolean isShoppingMall, String selectedValue) {
        // Selection follows the labels, as in getDecorateStyleOptions. Example: (false, "社区店服务引流")
        // gives two entries with none selected, because the third entry is added only when
        // isShoppingMall is true.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "自然进店", "自然进店".equals(selectedValue)));
        list.add(new FieldNameEntity("2", "小区引流", "小区引流".equals(selectedValue)));
        if (isShoppingMall) {
            list.add(new FieldNameEntity("10", "社区店服务引流", "社区店服务引流".equals(selectedValue)));
        }
        return list;
    }

    /**
     * 创建时间范围筛选项列表
     *
     * @return 时间选项列表
     */
    public static List<TimeSelectBean> getTimeRangeOptions() {
        // The first preset range is selected through setSelected rather than the constructor. The
        // history entry is the only one built with 1 as its first argument; the presets use 0.
        // Code that branches on that field must keep this split.
        List<TimeSelectBean> list = new ArrayList<>();
        TimeSelectBean time1 = new TimeSelectBean(0, "1", "过去7天");
        time1.setSelected(true);
        list.add(time1);
        list.add(new TimeSelectBean(0, "2", "过去30天"));
        list.add(new TimeSelectBean(0, "3", "过去12个月"));
        list.add(new TimeSelectBean(1, "4", "历史时间"));
        return list;
    }

    /**
     * 创建时间排序选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortWithSelection(String selectedValue) {
        // Each code joins the field and the direction with an ampersand, e.g. "id&desc", so
        // passing back the code of a previous pick selects it again. An empty or null
        // selectedValue leaves both entries unselected.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("id&desc", "创建时间\r从新到旧", "id&desc".equals(selectedValue)));
        list.add(new SortBean("id&asc", "创建时间\r从旧到新", "id&asc".equals(selectedValue)));
        return list;
    }

    /**
     * 创建上下午单选项列表
     *
     * @return 上下午选项列表
     */
    public static List<FieldNameEntity> getPeriodOptions() {
        // Morning is "1" and afternoon "2"; nothing is preselected.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "上午"));
        list.add(new FieldNameEntity("2", "下午"));
        return list;
    }

    /**
     * 创建审核状态筛选选项列表
     *
     * @param selectedValue 当前选中的值
     * @return 筛选选项列表
     */
    public static List<SortBean> getReviewStatusOptions(String selectedValue) {
        // Pending starts at "0" here, unlike getAuditStatusWithSelection where pending is "1".
        // Passing "" selects 全部, and null selects nothing because no equals call matches null.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", "".equals(selectedValue)));
        list.add(new SortBean("0", "待审核", "0".equals(selectedValue)));
        list.add(new SortBean("1", "审核通过", "1".equals(selectedValue)));
        list.add(new SortBean("2", "审核拒绝", "2".equals(selectedValue)));
        return list;
    }

    /**
     * 创建角色人员单选列表
     *
     * @return 角色选项列表
     */
    public static List<FieldNameEntity> getRoleOptions() {
        // The codes are fixed role ids and are listed out of numeric order ("9" comes after "44");
        // the list order is the display order.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("3", "经销商"));
        list.add(new FieldNameEntity("5", "店长"));
        list.add(new FieldNameEntity("6", "客户经理"));
        list.add(new FieldNameEntity("7", "厨电顾问"));
        list.add(new FieldNameEntity("20", "客户经理组长"));
        list.add(new FieldNameEntity("21", "厨电顾问组长"));
        list.add(new FieldNameEntity("44", "经销商财务"));
        list.add(new FieldNameEntity("9", "家装业务员-门店"));
        list.add(new FieldNameEntity("51", "售后服务技师-非澄川编辑"));
        list.add(new FieldNameEntity("52", "KA加盟商"));
        return list;
    }

    /**
     * 创建时间排序选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getCreatedDateSortOptions(String selectedValue) {
        // Same pattern as getCreateTimeSortWithSelection, but each code uses created_date as its
        // field. A null or unknown value leaves both entries unselected.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("created_date&desc", "创建时间\r从新到旧", "created_date&desc".equals(selectedValue)));
        list.add(new SortBean("created_date&asc", "创建时间\r从旧到新", "created_date&asc".equals(selectedValue)));
        return list;
    }

    /**
     * 创建时间排序选项列表（默认选中版）
     *
     * @return 排序选项列表
     */
    public static List<SortBean> getCreatedDateSortDefault() {
        // Each code has a table prefix and a space before the direction, e.g. "asuo.created_date
        // desc", not the ampersand form used by getCreatedDateSortOptions.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("asuo.created_date desc", "创建时间\r从新到旧", true));
        list.add(new SortBean("asuo.created_date asc", "创建时间\r从旧到新"));
        return list;
    }

    /**
     * 创建物流状态筛选选项列表
     *
     * @param selectedValue 当前选中的值
     * @return 物流状态列表
     */
    public static List<SortBean> getDeliveryStatusOptions(String selectedValue) {
        // Codes "10" to "50" rise in steps of ten and are the same values getDeliveryStatusByCode
        // checks, where "10" is 待发货 and "20" is 已受理. Passing "" selects 全部.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", "".equals(selectedValue)));
        list.add(new SortBean("10", "待发货", "10".equals(selectedValue)));
        list.add(new SortBean("20", "已受理", "20".equals(selectedValue)));
        list.add(new SortBean("30", "已发货", "30".equals(selectedValue)));
        list.add(new SortBean("40", "已收货", "40".equals(selectedValue)));
        list.add(new SortBean("50", "已取消", "50".equals(selectedValue)));
        return list;
    }

    /**
     * 创建报名状态筛选选项列表
     *
     * @return 报名状态列表
     */
    public static List<SortBean> getSignupStatusOptions() {
        // The empty code is the preselected no-filter entry; the status codes are zero-padded
        // two-digit strings.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("01", "已报名"));
        list.add(new SortBean("02", "取消报名"));
        list.add(new SortBean("03", "确认报名"));
        list.add(new SortBean("04", "已到店"));
        return list;
    }

    /**
     * 创建创建时间排序选项列表
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortByNewest(String selectedValue) {
        // The codes hold only the direction, "desc" or "asc", and the caller supplies the sort
        // field. Passing "desc" marks the first entry.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("desc", "创建时间\r由新到旧", "desc".equals(selectedValue)));
        list.add(new SortBean("asc", "创建时间\r由旧到新", "asc".equals(selectedValue)));
        return list;
    }

    /**
     * 创建审核结果选项列表
     *
     * @return 审核结果列表
     */
    public static List<SortBean> getAuditResultOptions() {
        // Here 全部 uses "0" as its code and is preselected; the states are "1" to "3".
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("0", "全部", true));
        list.add(new SortBean("1", "待审核"));
        list.add(new SortBean("2", "审核通过"));
        list.add(new SortBean("3", "审核拒绝"));
        return list;
    }

    /**
     * 创建领取状态筛选选项列表
     *
     * @param selectedValue 当前选中的值
     * @return 领取状态列表
     */
    public static List<SortBean> getClaimStatusOptions(String selectedValue) {
        // Passing "" marks 全部, and "1" or "2" marks the matching state; null marks nothing.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", "".equals(selectedValue)));
        list.add(new SortBean("1", "待领取", "1".equals(selectedValue)));
        list.add(new SortBean("2", "已领取", "2".equals(selectedValue)));
        return list;
    }

    /**
     * 创建审核结果选项列表
     *
     * @return 审核结果列表
     */
    public static List<SortBean> getAuditOutcomeOptions() {
        // Unlike the other audit lists, the empty code here means pending review and is
        // preselected, "0" is approved and "1" rejected. There is no 全部 entry.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "待审核", true));
        list.add(new SortBean("0", "审核通过"));
        list.add(new SortBean("1", "审核拒绝"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧 / 旧到新 / 最后跟进时间高到低 / 低到高）
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getTrackingTimeSortOptions(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // Both the empty string and the matching code select the first entry, so a screen with no
        // saved sort shows created date newest first. Null selects nothing, since neither
        // "".equals(null) nor the code comparison is true.
        list.add(new SortBean(
                "tcmi.created_date desc",
                "创建时间\r从新到旧",
                "".equals(selectedValue) || "tcmi.created_date desc".equals(selectedValue)));
        list.add(new SortBean("tcmi.created_date asc", "创建时间\r从旧到新", "tcmi.created_date asc".equals(selectedValue)));
        // The revise_time entries use the same tcmi prefix as the created_date ones, so all four
        // codes fit one query alias.
        list.add(
                new SortBean(
                        "tcmi.revise_time desc",
                        "最后跟进时间\r从高到低",
                        "tcmi.revise_time desc".equals(selectedValue)));
        list.add(
                new SortBean(
                        "tcmi.revise_time asc",
                        "最后跟进时间\r从低到高",
                        "tcmi.revise_time asc".equals(selectedValue)));
        return list;
    }

    /**
     * Four review-type filters, with the empty code as the preselected no-filter entry; "1" to "3"
     * pick entry, follow-up and lost-order reviews.
     */
    public static List<SortBean> getEntryReviewOptions() {
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("1", "录入审核"));
        list.add(new SortBean("2", "跟进审核"));
        list.add(new SortBean("3", "丢单审核"));
        return list;
    }

    /**
     * 创建工单状态筛选选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 工单状态列表
     */
    public static List<SortBean> getCemStatusOptions(String selectedValue) {
        // The codes are listed in display order, not numeric order: "32" comes after "35". Passing
        // "" selects 全部, any listed code selects its entry, and null selects nothing. "15", "32"
        // and "40" are the same codes that getOrderActionOptions offers.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", "".equals(selectedValue)));
        list.add(new SortBean("10", "待确认", "10".equals(selectedValue)));
        list.add(new SortBean("15", "已确认", "15".equals(selectedValue)));
        list.add(new SortBean("18", "开启(CEM)", "18".equals(selectedValue)));
        list.add(new SortBean("19", "待配件(CEM)", "19".equals(selectedValue)));
        list.add(new SortBean("20", "已派工(CEM)", "20".equals(selectedValue)));
        list.add(new SortBean("25", "已到达(CEM)", "25".equals(selectedValue)));
        list.add(new SortBean("27", "已测量", "27".equals(selectedValue)));
        list.add(new SortBean("30", "已完工(CEM)", "30".equals(selectedValue)));
        list.add(new SortBean("35", "已回访(CEM)", "35".equals(selectedValue)));
        list.add(new SortBean("32", "检测完成", "32".equals(selectedValue)));
        list.add(new SortBean("40", "取消", "40".equals(selectedValue)));
        list.add(new SortBean("45", "异常(CEM)", "45".equals(selectedValue)));
        list.add(new SortBean("46", "已作废(CEM)", "46".equals(selectedValue)));
        list.add(new SortBean("50", "关闭", "50".equals(selectedValue)));
        return list;
    }

    /**
     * 创建时间范围筛选列表（今天 / 本周 / 本月 / 历史时间）
     *
     * @return 时间范围列表
     */
    public static List<TimeSelectBean> getTodayRangeOptions() {
        List<TimeSelectBean> list = new ArrayList<>();
        // As in getTimeRangeOptions, the first entry is selected through setSelected, and only the
        // history entry uses 1 as its first argument.
        TimeSelectBean today = new TimeSelectBean(0, "1", "今天");
        today.setSelected(true);
        list.add(today);
        list.add(new TimeSelectBean(0, "2", "本周"));
        list.add(new TimeSelectBean(0, "3", "本月"));
        list.add(new TimeSelectBean(1, "4", "历史时间"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧 / 旧到新 / 最后更新时间）
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getModifiedDateSortOptions(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // An empty selectedValue also selects the first entry, which makes created date newest
        // first the default; null selects nothing.
        list.add(new SortBean("t.created_date desc", "创建时间\r从新到旧", "t.created_date desc".equals(selectedValue) || "".equals(selectedValue)));
        list.add(new SortBean("t.created_date asc", "创建时间\r从旧到新", "t.created_date asc".equals(selectedValue)));
        list.add(new SortBean("t.modified_date desc", "最后更新时间\r从新到旧", "t.modified_date desc".equals(selectedValue)));
        list.add(new SortBean("t.modified_date asc", "最后更新时间\r从旧到新", "t.modified_date asc".equals(selectedValue)));
        return list;
    }

    /**
     * 创建装修风格选项列表（从"毛坯新装"开始）
     *
     * @return 装修风格列表
     */
    public static List<FieldNameEntity> getDecorateStyleList() {
        // Same codes and labels as getDecorateStyleOptions, with nothing selected.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "毛坯新装"));
        list.add(new FieldNameEntity("2", "厨电更新"));
        list.add(new FieldNameEntity("3", "全屋重装"));
        list.add(new FieldNameEntity("4", "厨房重装"));
        list.add(new FieldNameEntity("5", "增加购买"));
        return list;
    }

    /**
     * 创建订单类型筛选选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 订单类型列表
     */
    public static List<SortBean> getOrderTypeFilterOptions(String selectedValue) {
        // The codes are field names such as "overTimeFlag", not numbers, and the caller decides
        // how each is sent. Passing "" selects 全部.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", "".equals(selectedValue)));
        list.add(new SortBean("overTimeFlag", "超时订单", "overTimeFlag".equals(selectedValue)));
        list.add(new SortBean("serviceType", "检测订单", "serviceType".equals(selectedValue)));
        list.add(new SortBean("subType", "局改订单", "subType".equals(selectedValue)));
        return list;
    }

    /**
     * 创建订单状态筛选选项列表（含默认选中项）
     *
     * @return 订单状态列表
     */
    public static List<SortBean> getOrderStateOptions() {
        // The default pick is "5" (已预约), not 全部, so a fresh screen is filtered by that state. Code
        // "4" is not used.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部"));
        list.add(new SortBean("1", "新建"));
        list.add(new SortBean("2", "待派工"));
        list.add(new SortBean("3", "已派工"));
        list.add(new SortBean("5", "已预约", true));
        list.add(new SortBean("6", "已到达"));
        list.add(new SortBean("7", "已完工"));
        list.add(new SortBean("8", "已取消"));
        list.add(new SortBean("9", "已作废"));
        list.add(new SortBean("10", "暂停"));
        list.add(new SortBean("11", "部分解决"));
        list.add(new SortBean("12", "待配件"));
        list.add(new SortBean("13", "已指派工程师"));
        list.add(new SortBean("14", "已冲销"));
        return list;
    }

    /**
     * 创建装修状态选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 装修状态列表
     */
    public static List<FieldNameEntity> getPackageTypeOptions(String selectedValue) {
        // Selection compares labels: "毛坯" marks code "20", while "20" marks nothing.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("10", "精装", "精装".equals(selectedValue)));
        list.add(new FieldNameEntity("20", "毛坯", "毛坯".equals(selectedValue)));
        list.add(new FieldNameEntity("30", "换装", "换装".equals(selectedValue)));
        return list;
    }

    /**
     * 创建线索范围筛选列表（"全部"，以及按权限加入的"我自己"、"下属及下属部门"、"我协助"）
     *
     * @return 筛选条件列表
     */
    public static List<SortBean> getCuleChangeOptions() {
        // 全部 with code "0" is always present and preselected. The other three depend on menu flags
        // and are added in the order self ("1"), underlings ("3"), assist ("2"). Example: with
        // only the self and assist flags on, the list is 0, 1, 2.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("0", "全部", true));
        if (SpHelper.getMenu().isCule_change_self()) {
            list.add(new SortBean("1", "我自己"));
        }
        if (SpHelper.getMenu().isCule_change_underling()) {
            list.add(new SortBean("3", "下属及下属部门"));
        }
        if (SpHelper.getMenu().isCule_change_assist()) {
            list.add(new SortBean("2", "我协助"));
        }
        return list;
    }

    /**
     * 创建时间筛选选项列表（从新到旧 / 旧到新）
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getTimeCreatedSortOptions(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // An empty selectedValue selects the first entry as the default.
        list.add(new SortBean("tddcc.created_date desc", "创建时间\r从新到旧", "created_date desc".equals(selectedValue) || "".equals(selectedValue)));
        list.add(new SortBean("tddcc.created_date asc", "创建时间\r从旧到新", "created_date asc".equals(selectedValue)));
        return list;
    }

    /**
     * 创建时间及最后跟进时间排序选项
     *
     * @return 排序选项列表
     */
    public static List<SortBean> getMarketingSortOptions() {
        List<SortBean> list = new ArrayList<>();
        // Created date newest first is preselected, and all codes use the muc prefix, as in
        // getInfoCompletenessSortOptions.
        list.add(new SortBean("muc.created_date desc", "创建时间\r从新到旧", true));
        list.add(new SortBean("muc.created_date asc", "创建时间\r从旧到新"));
        list.add(new SortBean("muc.revise_time desc", "最后跟进时间\r从新到旧"));
        list.add(new SortBean("muc.revise_time asc", "最后跟进时间\r从旧到新"));
        return list;
    }

    /**
     * 创建信息完整度排序选项列表
     *
     * @return 排序选项列表
     */
    public static List<SortBean> getInfoCompletenessSortOptions() {
        List<SortBean> list = new ArrayList<>();
        // The two completeness entries come first but are not the default; the preselected entry
        // is the third, created date newest first.
        list.add(new SortBean("muc.total_score asc", "信息完整度\r从低到高"));
        list.add(new SortBean("muc.total_score desc", "信息完整度\r从高到低"));
        list.add(new SortBean("muc.created_date desc", "创建时间\r从新到旧", true));
        list.add(new SortBean("muc.created_date asc", "创建时间\r从旧到新"));
        list.add(new SortBean("muc.revise_time desc", "最后跟进时间\r从新到旧"));
        list.add(new SortBean("muc.revise_time asc", "最后跟进时间\r从旧到新"));
        return list;
    }

    /**
     * 将 JSON 字符串解析为首页布局列表
     *
     * @param jsonStr json字符串
     * @return 首页布局列表
     */
    public static List<HomeLayoutBean> getHomeLayoutsFromJson(String jsonStr) {
        // StringUtils.isEmpty is true for both null and "", so either one gives an empty list
        // without parsing.
        if (StringUtils.isEmpty(jsonStr)) {
            return new ArrayList<>();
        }

        // Starts as null so that a failed parse below leaves it null and leads to the empty-list
        // branch.
        List<PageLayoutEntity> pageLayouts = null;

        // Any exception from the parse is only printed, never rethrown, so malformed JSON also
        // ends in an empty list.
        try {
            // 将 JSON 字符串转换为 List<PageLayoutEntity>
            pageLayouts = GsonUtils.fromJson(jsonStr, new PageLayoutList().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty JSON array takes the same path as a failed parse and returns a fresh empty
        // list.
        if (pageLayouts == null || pageLayouts.size() == 0) {
            return new ArrayList<>();
        } else {
            List<HomeLayoutBean> layouts = new ArrayList<>();
            for (PageLayoutEntity pageLayout : pageLayouts) {
                // The saved flag counts as selected only when it equals the string "1"; any other
                // value, null included, makes the layout unselected. getLayoutByKey returns null
                // for unknown keys and for store rankings without permission.
                HomeLayoutBean layout =
                        getLayoutByKey(pageLayout.getId(), "1".equals(pageLayout.isFlag()));
                // Dropping the null entries keeps the JSON order for the rest. Example: ids
                // schedule, unknown, slcluesamount give two layouts, schedule then slcluesamount.
                if (layout != null) {
                    layouts.add(layout);
                }
            }

            return layouts;
        }
    }

    /**
     * 创建提交状态筛选选项列表
     *
     * @return 提交状态列表
     */
    public static List<SortBean> getSubmitStatusOptions() {
        // The empty code is the preselected no-filter entry; "0" means waiting to be submitted and
        // "1" submitted.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("0", "待提交"));
        list.add(new SortBean("1", "已提交"));
        return list;
    }

    /**
     * 创建房型单选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 房型选项列表
     */
    public static List<FieldNameEntity> getHouseTypeOptions(String selectedValue) {
        // Selection compares labels, so "自建房" marks code "2".
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "小区", "小区".equals(selectedValue)));
        list.add(new FieldNameEntity("2", "自建房", "自建房".equals(selectedValue)));
        return list;
    }

    /**
     * 创建订单状态筛选选项列表
     *
     * @return 订单状态列表
     */
    public static List<SortBean> getOrderStatusFilterOptions() {
        // The first seven entries of getOrderStatusOptions, with the same codes and labels.
        List<SortBean> list = new ArrayList<>();
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("1", "待审核"));
        list.add(new SortBean("2", "审核通过"));
        list.add(new SortBean("3", "审核拒绝"));
        list.add(new SortBean("4", "未转单"));
        list.add(new SortBean("5", "已转单"));
        list.add(new SortBean("6", "已作废"));
        return list;
    }

    /**
     * 创建配送状态选项列表（根据订单当前状态限制可选发货操作）
     *
     * @param currentOrderStatus 当前订单状态
     * @return 发货操作选项列表
     */
    public static List<FieldNameEntity> getDeliveryStatusByCode(String currentOrderStatus) {
        // Both candidate entries are built up front and reused by the branches below; which of
        // them reach the list depends only on the current status.
        List<FieldNameEntity> list = new ArrayList<>();
        FieldNameEntity status20 = new FieldNameEntity("20", "已受理");
        FieldNameEntity status30 = new FieldNameEntity("30", "已发货");

        // Example: "10" gives 20 then 30, and "20" gives only 30. Any other status, such as "30",
        // "40" or null, gives an empty list, so the caller has no action to offer.
        if ("10".equals(currentOrderStatus)) {
            // 待发货状态: 可以点击 已受理 和 已发货
            list.add(status20);
            list.add(status30);
        } else if ("20".equals(currentOrderStatus)) {
            // 已受理状态: 只能点击 已发货
            list.add(status30);
        }
        return list;
    }

    /**
     * 创建订单排序选项列表（新到旧 / 旧到新 / 金额从高到低 / 金额从低到高）
     *
     * @return 排序选项列表
     */
    public static List<SortBean> getOrderSortOptions() {
        List<SortBean> list = new ArrayList<>();
        // The codes are query-string fragments that begin with &, meant to be appended to a
        // request URL unchanged; newest first is preselected.
        list.add(new SortBean("&orderBy=createdate&orderType=desc", "创建时间\r从新到旧", true));
        list.add(new SortBean("&orderBy=createdate&orderType=asc", "创建时间\r从旧到新"));
        list.add(new SortBean("&orderBy=payamonut&orderType=desc", "订单金额\r从高到低"));
        list.add(new SortBean("&orderBy=payamonut&orderType=asc", "订单金额\r从低到高"));
        return list;
    }

    /**
     * 获取订单类型Name
     * 
     * @param drpCode 订单类型
     * @return 订单类型Name
     */
    public static String getOrderTypeName(String drpCode) {
        // StringUtils.isEmpty also catches null, which would otherwise throw in the String switch
        // below. Example: "303" gives 集采零售订单, while "", null or an unlisted code such as "999"
        // gives an empty string.
        if (StringUtils.isEmpty(drpCode)) return "";
        // These fifteen codes are the ones getViewOrderTypeOptions can list, with identical
        // labels, so a new order type must be added in both places.
        switch (drpCode) {
            case "101":
                return "经销零售订单";
            case "102":
                return "经销零售销退订单";
            case "201":
                return "经销上样订单";
            case "202":
                return "经销退样订单";
            case "301":
                return "经销样机销售订单";
            case "303":
                return "集采零售订单";
            case "401":
                return "换货销售订单";
            case "402":
                return "换货退货订单";
            case "501":
                return "定金订单";
            case "601":
                return "KA上样订单";
            case "602":
                return "KA退样订单";
            case "701":
                return "KA样机销售订单";
            case "702":
                return "KA样机销退订单";
            case "801":
                return "B2B销售订单";
            case "802":
                return "B2B退货订单";
            default:
                return "";
        }
    }

    /**
     * 创建经销商订单类型筛选选项列表
     *
     * @param selectedValue 当前选中的值
     * @return 订单类型选项列表
     */
    public static List<SortBean> getDistributorOrderTypeOptions(String selectedValue) {
        // Only order types whose menu flag is on are added, in a fixed order. There is no 全部
        // entry, so with every flag off the list is empty. Selection compares codes, e.g. "501"
        // marks 定金订单 when that entry is present.
        List<SortBean> list = new ArrayList<>();
        if (SpHelper.getMenu().isDistributor_sale_order()) {
            list.add(new SortBean("101", "经销零售订单", "101".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isDistributor_sample_order()) {
            // 经销上样订单
            list.add(new SortBean("201", "经销上样订单", "201".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isDistributor_prototype_order()) {
            // 经销样机销售订单
            list.add(new SortBean("301", "经销样机销售订单", "301".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isExchange_sale_order()) {
            // 换货销售订单
            list.add(new SortBean("401", "换货销售订单", "401".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isDeposit_order()) {
            // 定金订单
            list.add(new SortBean("501", "定金订单", "501".equals(selectedValue)));
        }
        // Here 601 is added before 701; getOrderTypeOptionsByPermission uses the opposite order
        // and also offers 303 and 801.
        if (SpHelper.getMenu().isKA_sample_order()) {
            // KA上样订单
            list.add(new SortBean("601", "KA上样订单", "601".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isKA_prototype_order()) {
            //  KA样机销售订单
            list.add(new SortBean("701", "KA样机销售订单", "701".equals(selectedValue)));
        }
        return list;
    }

    /**
     * 创建支付状态筛选选项列表
     *
     * @return 支付状态列表
     */
    public static List<SortBean> getPaymentStatusOptions() {
        List<SortBean> list = new ArrayList<>();
        // The no-filter entry uses "0". The codes are listed in display order, with "30" before
        // "18", so they are fixed ids and not positions.
        list.add(new SortBean("0", "全部", true));
        list.add(new SortBean("1", "待付款"));
        list.add(new SortBean("2", "已付款"));
        list.add(new SortBean("3", "已发货"));
        list.add(new SortBean("4", "换货中"));
        list.add(new SortBean("5", "退货中"));
        list.add(new SortBean("6", "已完成"));
        list.add(new SortBean("11", "待确认"));
        list.add(new SortBean("12", "待发货"));
        list.add(new SortBean("30", "已评论"));
        list.add(new SortBean("18", "受理中"));
        list.add(new SortBean("31", "已取消"));
        list.add(new SortBean("32", "已退款"));
        return list;
    }

    /**
     * 创建维度筛选选项列表（订单维度 / 商品维度）
     *
     * @param selectedValue 当前选中的值
     * @return 维度选项列表
     */
    public static List<SortBean> getDimensionOptions(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // Passing "0" marks the order dimension and "1" the product dimension; null or any other
        // value leaves both unmarked.
        list.add(new SortBean("0", "订单维度", "0".equals(selectedValue)));
        list.add(new SortBean("1", "商品维度", "1".equals(selectedValue)));
        return list;
    }

    /**
     * 创建范围筛选选项列表（全部 / 我自己 / 下属及下属部门）
     *
     * @return 范围选项列表
     */
    public static List<SortBean> getScopeOptions() {
        List<SortBean> list = new ArrayList<>();
        // A fixed three-entry form of getCuleChangeOptions, without the assist entry and without
        // any permission check; 全部 ("0") is preselected.
        list.add(new SortBean("0", "全部", true));
        list.add(new SortBean("1", "我自己"));
        list.add(new SortBean("3", "下属及下属部门"));
        return list;
    }

    /**
     * 创建性别单选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 性别选项列表
     */
    public static List<FieldNameEntity> getGenderOptionsWithSelection(String selectedValue) {
        List<FieldNameEntity> list = new ArrayList<>();
        // The codes here are "1" for male and "2" for female, and selection compares labels: "女"
        // marks code "2".
        list.add(new FieldNameEntity("1", "男", "男".equals(selectedValue)));
        list.add(new FieldNameEntity("2", "女", "女".equals(selectedValue)));
        return list;
    }

    /**
     * 创建经销商订单类型筛选选项列表（按权限控制可用类型）
     *
     * @param selectedValue 当前选中的值
     * @return 订单类型选项列表
     */
    public static List<SortBean> getOrderTypeOptionsByPermission(String selectedValue) {
        // Filtered by permission like getDistributorOrderTypeOptions, but it adds 303 and 801 and
        // puts 701 before 601. With no flags on the list is empty, so callers must handle a list
        // with no entries.
        List<SortBean> list = new ArrayList<>();
        if (SpHelper.getMenu().isDistributor_sale_order()) {
            list.add(new SortBean("101", "经销零售订单", "101".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isDistributor_sample_order()) {//经销上样订单
            list.add(new SortBean("201", "经销上样订单", "201".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isDistributor_prototype_order()) {//经销样机销售订单
            list.add(new SortBean("301", "经销样机销售订单", "301".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isGroup_buying_sale_order()) {//集采零售订单
            list.add(new SortBean("303", "集采零售订单", "303".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isExchange_sale_order()) {//换货销售订单
            list.add(new SortBean("401", "换货销售订单", "401".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isDeposit_order()) {//定金订单
            list.add(new SortBean("501", "定金订单", "501".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isKA_prototype_order()) {//KA样机销售订单
            list.add(new SortBean("701", "KA样机销售订单", "701".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isKA_sample_order()) {//KA上样订单
            list.add(new SortBean("601", "KA上样订单", "601".equals(selectedValue)));
        }
        if (SpHelper.getMenu().isB2B_sale_order()) {//B2B销售订单
            list.add(new SortBean("801", "B2B销售订单", "801".equals(selectedValue)));
        }
        return list;
    }

    /**
     * 创建提醒时间单选项列表
     *
     * @return 提醒时间选项列表
     */
    public static List<FieldNameEntity> getRemindOptions() {
        // Codes "1" to "7" run from no reminder to one day before; nothing is preselected.
        List<FieldNameEntity> list = new ArrayList<>();
        list.add(new FieldNameEntity("1", "无提醒"));
        list.add(new FieldNameEntity("2", "5分钟"));
        list.add(new FieldNameEntity("3", "15分钟"));
        list.add(new FieldNameEntity("4", "30分钟"));
        list.add(new FieldNameEntity("5", "1小时前"));
        list.add(new FieldNameEntity("6", "2小时前"));
        list.add(new FieldNameEntity("7", "1天前"));
        return list;
    }

    /**
     * 创建仅含"历史时间"的时间范围列表
     *
     * @return 时间范围列表
     */
    public static List<TimeSelectBean> getHistoryTimeRange() {
        List<TimeSelectBean> list = new ArrayList<>();
        // A single preselected history entry, built with 1 as its first argument like the history
        // entries in getTimeRangeOptions and getTodayRangeOptions.
        TimeSelectBean history = new TimeSelectBean(1, "4", "历史时间");
        history.setSelected(true);
        list.add(history);
        return list;
    }

    /**
     * 创建时间筛选选项列表（从新到旧 / 旧到新）
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getTimeCreatedSortOptionsSecond(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // Same two entries and same selection test as getTimeCreatedSortOptions; an empty
        // selectedValue selects the first entry.
        list.add(new SortBean("tddcc.created_date desc", "创建时间\r从新到旧", "created_date desc".equals(selectedValue) || "".equals(selectedValue)));
        list.add(new SortBean("tddcc.created_date asc", "创建时间\r从旧到新", "created_date asc".equals(selectedValue)));
        return list;
    }

    /**
     * 创建审核状态选项列表
     *
     * @return 审核状态选项列表
     */
    public static List<SortBean> getVerifyStatusOptions() {
        List<SortBean> list = new ArrayList<>();
        // Same four entries as getAuditStatusOptions, with 全部 preselected.
        list.add(new SortBean("", "全部", true));
        list.add(new SortBean("1", "待审核"));
        list.add(new SortBean("2", "已通过"));
        list.add(new SortBean("3", "已拒绝"));
        return list;
    }

    /**
     * 创建审核状态选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 审核状态选项列表
     */
    public static List<SortBean> getAuditStatusWithSelection(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // Selection goes by code: "" marks 全部, "1" to "3" mark their states, and null marks
        // nothing. getApprovalStatusWithSelection builds the same list.
        list.add(new SortBean("", "全部", "".equals(selectedValue)));
        list.add(new SortBean("1", "待审核", "1".equals(selectedValue)));
        list.add(new SortBean("2", "已通过", "2".equals(selectedValue)));
        list.add(new SortBean("3", "已拒绝", "3".equals(selectedValue)));
        return list;
    }

    /**
     * 创建是/否单选项列表（"是"为"0"，"否"为"1"）
     *
     * @return 是/否选项列表
     */
    public static List<FieldNameEntity> getYesNoOptionsReversed() {
        List<FieldNameEntity> list = new ArrayList<>();
        // The codes are reversed against getYesNoOptionsPlain: "0" is yes and "1" is no. Using the
        // wrong one of the two lists would store the opposite answer.
        list.add(new FieldNameEntity("0", "是"));
        list.add(new FieldNameEntity("1", "否"));
        return list;
    }

    /**
     * 创建时间排序选项列表（新到旧为"2" / 旧到新为"1"，带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 排序选项列表
     */
    public static List<SortBean> getCreateTimeSortReversedWithSelection(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // Uses the reversed codes of getCreateTimeSortReversed. An empty value also selects the
        // first entry (newest first), while null selects nothing.
        list.add(new SortBean("2", "创建时间\r从新到旧", "2".equals(selectedValue) || "".equals(selectedValue)));
        list.add(new SortBean("1", "创建时间\r从旧到新", "1".equals(selectedValue)));
        return list;
    }

    /**
     * 创建订单搜索字段选项列表
     *
     * @return 搜索字段选项列表
     */
    public static List<SortBean> getOrderSearchFieldOptions() {
        List<SortBean> list = new ArrayList<>();
        // The codes are request field names, and contactName is the preselected field, so searches
        // default to the receiver name.
        list.add(new SortBean("orderId", "订单号"));
        list.add(new SortBean("drpOrderId", "DRP订单号"));
        list.add(new SortBean("contactName", "收货人", true));
        list.add(new SortBean("contactMobile", "手机号"));
        list.add(new SortBean("contactMobileBak", "联系方式"));
        list.add(new SortBean("goodsName", "商品名称"));
        list.add(new SortBean("installId", "安装单号"));
        return list;
    }

    /**
     * 创建审核状态选项列表（带选中状态）
     *
     * @param selectedValue 当前选中的值
     * @return 审核状态选项列表
     */
    public static List<SortBean> getApprovalStatusWithSelection(String selectedValue) {
        List<SortBean> list = new ArrayList<>();
        // Same entries and selection rule as getAuditStatusWithSelection.
        list.add(new SortBean("", "全部", "".equals(selectedValue)));
        list.add(new SortBean("1", "待审核", "1".equals(selectedValue)));
        list.add(new SortBean("2", "已通过", "2".equals(selectedValue)));
        list.add(new SortBean("3", "已拒绝", "3".equals(selectedValue)));
        return list;
    }

    /**
     * 创建可查看的订单类型筛选选项列表（按查看权限加入）
     *
     * @return 订单类型选项列表
     */
    public static List<SortBean> getViewOrderTypeOptions() {
        List<SortBean> list = new ArrayList<>();
        // 全部 is always first and preselected. Each order type follows only when its own view flag
        // is on, in ascending code order, so with no flags the list holds only 全部.
        list.add(new SortBean("", "全部", true));
        if (SpHelper.getMenu().isView_ordertype_101()) {
            list.add(new SortBean("101", "经销零售订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_102()) {
            list.add(new SortBean("102", "经销零售销退订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_201()) {
            list.add(new SortBean("201", "经销上样订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_202()) {
            list.add(new SortBean("202", "经销退样订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_301()) {
            list.add(new SortBean("301", "经销样机销售订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_303()) {
            list.add(new SortBean("303", "集采零售订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_401()) {
            list.add(new SortBean("401", "换货销售订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_402()) {
            list.add(new SortBean("402", "换货退货订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_501()) {
            list.add(new SortBean("501", "定金订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_601()) {
            list.add(new SortBean("601", "KA上样订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_602()) {
            list.add(new SortBean("602", "KA退样订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_701()) {
            list.add(new SortBean("701", "KA样机销售订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_702()) {
            list.add(new SortBean("702", "KA样机销退订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_801()) {
            list.add(new SortBean("801", "B2B销售订单"));
        }
        if (SpHelper.getMenu().isView_ordertype_802()) {
            list.add(new SortBean("802", "B2B退货订单"));
        }
        return list;
    }

    /**
     * 初始化工具列表数据（根据权限过滤可用工具项）
     *
     * @param value 常用工具编号（逗号分隔）
     * @return 工具分组列表
     */
    public static List<ToolsBean> getToolsByPermissions(String value) {
        // A null or empty value becomes "" so the split below works. "".split(",") gives one empty
        // element that matches no branch, which leaves the common group empty.
        if (StringUtils.isEmpty(value)) {
            value = "";
        }
        // Groups are added in a fixed order (common, efficiency, marketing, internal) with group
        // types 3, 1, 2 and 4.
        List<ToolsBean> toolsList = new ArrayList<>();
        // 常用工具子项列表
        List<ToolsItemBean> commonTools = new ArrayList<>();
        // 效率工具子项列表
        List<ToolsItemBean> efficientTools = new ArrayList<>();
        // 营销传播子项列表
        List<ToolsItemBean> marketingTools = new ArrayList<>();

        // 各工具项中的两个数字为图标资源 id
        // 通讯录
        ToolsItemBean contactBook =
                new ToolsItemBean("1", "通讯录", 2131231177, 2131231178, 1, false);
        // 日程管理
        ToolsItemBean scheduleManage =
                new ToolsItemBean("2", "日程管理", 2131231301, 2131231302, 1, false);
        // 打卡记录（效率工具）
        ToolsItemBean punchCardRecord =
                new ToolsItemBean("3", "打卡记录", 2131231273, 2131231274, 1, false);
        // 定位打卡
        ToolsItemBean locationAttendance =
                new ToolsItemBean("4", "定位打卡", 2131231167, 2131231169, 1, false);
        // 扫码签到（营销传播）
        ToolsItemBean scanSignIn =
                new ToolsItemBean("5", "扫码签到", 2131231339, 2131231338, 2, false);
        // 审核线索（效率工具）
        ToolsItemBean reviewClue =
                new ToolsItemBean("6", "审核线索", 2131230866, 2131230867, 1, false);
        // 新增线索（效率工具）
        ToolsItemBean addClue =
                new ToolsItemBean("7", "新增线索", 2131230847, 2131230848, 1, false);
        // 订单录入（效率工具）
        ToolsItemBean orderEntry =
                new ToolsItemBean("8", "订单录入", 2131231122, 2131231123, 1, false);
        // 新增报备（效率工具）
        ToolsItemBean addReport =
                new ToolsItemBean("9", "新增报备", 2131231280, 2131231279, 1, false);
        // 订单列表（效率工具）
        ToolsItemBean orderList =
                new ToolsItemBean("10", "订单列表", 2131231236, 2131231235, 1, false);
        // 代报工单（效率工具）
        ToolsItemBean applyForWorkOrder =
                new ToolsItemBean("11", "代报工单", 2131230894, 2131230893, 1, false);
        // 总部活动（营销传播）
        ToolsItemBean headquartersActivity =
                new ToolsItemBean("12", "总部活动", 2131231334, 2131231333, 2, false);
        // 直播（营销传播）: the tool id that the tool pages open LiveActivity for
        ToolsItemBean liveTool =
                new ToolsItemBean("999999", "直播", R.drawable.online_normal, R.drawable.online_selected, 2, false);
        // 引流渠道（效率工具）
        ToolsItemBean introduceChannel =
                new ToolsItemBean("13", "引流渠道", 2131231101, 2131231100, 1, false);
        // 全员营销（营销传播）
        ToolsItemBean staffMarketing =
                new ToolsItemBean("14", "全员营销", 2131230863, 2131230862, 2, false);
        // 社区服务（效率工具）
        ToolsItemBean communityService =
                new ToolsItemBean("15", "社区服务", 2131231342, 2131231341, 1, false);
        // 数据提报（效率工具）
        ToolsItemBean dataReport =
                new ToolsItemBean("16", "数据提报", 2131230993, 2131230992, 1, false);
        // 厨房体检（营销传播）
        ToolsItemBean kitchenCheck =
                new ToolsItemBean("17", "厨房体检", 2131231137, 2131231136, 2, false);
        // 服务工单（效率工具）
        ToolsItemBean serviceWorkOrder =
                new ToolsItemBean("18", "服务工单", 2131231327, 2131231326, 1, false);
        // KA样机查询（效率工具）
        ToolsItemBean kaSampleQuery =
                new ToolsItemBean("19", "KA样机查询", 2131231299, 2131231298, 1, false);
        // 上门设计（营销传播）
        ToolsItemBean doorToDoorDesign =
                new ToolsItemBean("20", "上门设计", 2131231001, 2131230995, 2, false);
        // 门店样机盘点（效率工具）
        ToolsItemBean storeSampleInventory =
                new ToolsItemBean("21", "门店样机盘点", 2131231297, 2131231296, 1, false);
        // 账号申请（效率工具）
        ToolsItemBean accountApply =
                new ToolsItemBean("22", "账号申请", 2131230842, 2131230841, 1, false);
        // 数据搜集（效率工具）
        ToolsItemBean dataCollecting =
                new ToolsItemBean("23", "数据搜集", 2131230991, 2131230990, 1, false);
        // 积分红包（效率工具）
        ToolsItemBean pointsAndRedPackets =
                new ToolsItemBean("24", "积分红包", 2131231277, 2131231276, 1, false);
        // 离店短信（效率工具）
        ToolsItemBean departureSms =
                new ToolsItemBean("25", "离店短信", 2131231239, 2131231238, 1, false);
        // 券码核销（效率工具）
        ToolsItemBean couponVerification =
                new ToolsItemBean("26", "券码核销", 2131230967, 2131230966, 1, false);
        // 销售预测（效率工具）
        ToolsItemBean salesForecast =
                new ToolsItemBean("27", "销售预测", 2131231295, 2131231294, 1, false);
        // 快捷订单（效率工具）
        ToolsItemBean quickOrder =
                new ToolsItemBean("28", "快捷订单", 2131231267, 2131231266, 1, false);
        // 营销物料
        ToolsItemBean marketingMaterial =
                new ToolsItemBean("29", "营销物料", 2131231181, 2131231180, 2, false);
        // 楼盘地图
        ToolsItemBean buildingMap =
                new ToolsItemBean("30", "楼盘地图", 2131230958, 2131230957, 1, false);
        // 训练基地
        ToolsItemBean trainingBase =
                new ToolsItemBean("31", "训练基地", 2131230987, 2131230986, 1, false);

        //内部工具
        // 尺寸宝（内部工具）
        ToolsItemBean sizeTool =
                new ToolsItemBean("101", "尺寸宝", 2131231151, 2131231150, 4, false);
        // 厨房设计
        ToolsItemBean kitchenDesign =
                new ToolsItemBean("102", "厨房设计", 2131231153, 2131231152, 4, false);
        // 幸福家小程序
        ToolsItemBean xHappyToolTool =
                new ToolsItemBean("103", "幸福家小程序", 2131231121, 2131231120, 4, false);

        // 常用工具组
        ToolsBean commonToolsGroup = new ToolsBean();
        // Group type 3 is the same type each picked item is switched to in the loop below.
        commonToolsGroup.setTitleName("常用工具");
        commonToolsGroup.setType(3);

        // Each comma-separated id adds its item to the common group in the given order, but only
        // if the same permission test used for that item's own group passes. Unknown ids, ids with
        // spaces such as " 2", and ids without permission are skipped. Example: "2,7,101" with
        // isTools_cule_insert() on gives schedule, new clue and the size tool.
        for (String s : value.split(",")) {
            if ("1".equals(s)) {
                // The item is changed in place, not copied. The same object is later added to its
                // own group, where it also has selected set to true and type 3. A repeated id adds
                // the same object twice.
                contactBook.setSelected(true);
                contactBook.setType(3);
                commonTools.add(contactBook);
            } else if ("2".equals(s)) {
                scheduleManage.setSelected(true);
                scheduleManage.setType(3);
                commonTools.add(scheduleManage);
            } else if ("3".equals(s) && (SpHelper.getMenu().isTools_attendance() || SpHelper.getMenu().isTools_attendance_store())) {
                punchCardRecord.setSelected(true);
                punchCardRecord.setType(3);
                commonTools.add(punchCardRecord);
            } else if ("4".equals(s) && (SpHelper.getMenu().isTools_punch_location())) {
                locationAttendance.setSelected(true);
                locationAttendance.setType(3);
                commonTools.add(locationAttendance);
            } else if ("5".equals(s) && (SpHelper.getMenu().isTools_customer_sign_in())) {
                scanSignIn.setSelected(true);
                scanSignIn.setType(3);
                commonTools.add(scanSignIn);
            } else if ("6".equals(s) && (SpHelper.getMenu().isTools_audit_cule())) {
                reviewClue.setSelected(true);
                reviewClue.setType(3);
                commonTools.add(reviewClue);
            } else if ("7".equals(s) && (SpHelper.getMenu().isTools_cule_insert())) {
                addClue.setSelected(true);
                addClue.setType(3);
                commonTools.add(addClue);
            } else if ("8".equals(s) && (SpHelper.getMenu().isTools_order())) {
                orderEntry.setSelected(true);
                orderEntry.setType(3);
                commonTools.add(orderEntry);
            } else if ("9".equals(s) && SpHelper.getMenu().isTools_access_shop_insert()) {
                addReport.setSelected(true);
                addReport.setType(3);
                commonTools.add(addReport);
            } else if ("10".equals(s) && (SpHelper.getMenu().isOrder_list_self() || SpHelper.getMenu().isOrder_list_store())) {
                orderList.setSelected(true);
                orderList.setType(3);
                commonTools.add(orderList);
            } else if ("11".equals(s) && SpHelper.getMenu().isTools_order_report()) {
                applyForWorkOrder.setSelected(true);
                applyForWorkOrder.setType(3);
                commonTools.add(applyForWorkOrder);
            } else if ("12".equals(s)) {
                headquartersActivity.setSelected(true);
                headquartersActivity.setType(3);
                commonTools.add(headquartersActivity);
            } else if ("13".equals(s) && (SpHelper.getMenu().isTools_decorate() || SpHelper.getMenu().isTools_diff_industries())) {
                introduceChannel.setSelected(true);
                introduceChannel.setType(3);
                commonTools.add(introduceChannel);
            } else if ("14".equals(s) && (SpHelper.getMenu().isOverall_marketing_dis())) {
                staffMarketing.setSelected(true);
                staffMarketing.setType(3);
                commonTools.add(staffMarketing);
            } else if ("15".equals(s)) {
                communityService.setSelected(true);
                communityService.setType(3);
                commonTools.add(communityService);
            } else if ("16".equals(s) && (SpHelper.getMenu().isData_presentation() || SpHelper.getMenu().isData_presentation_audit())) {
                dataReport.setSelected(true);
                dataReport.setType(3);
                commonTools.add(dataReport);
            } else if ("17".equals(s)) {
                kitchenCheck.setSelected(true);
                kitchenCheck.setType(3);
                commonTools.add(kitchenCheck);
            } else if ("18".equals(s) && (SpHelper.getMenu().isService_order())) {
                serviceWorkOrder.setSelected(true);
                serviceWorkOrder.setType(3);
                commonTools.add(serviceWorkOrder);
            } else if ("19".equals(s) && SpHelper.getMenu().isTools_proto_query()) {
                kaSampleQuery.setSelected(true);
                kaSampleQuery.setType(3);
                commonTools.add(kaSampleQuery);
            } else if ("20".equals(s) && (SpHelper.getMenu().isTools_door_design())) {
                doorToDoorDesign.setSelected(true);
                doorToDoorDesign.setType(3);
                commonTools.add(doorToDoorDesign);
            } else if ("21".equals(s) && SpHelper.getMenu().isTools_sales_proto_query()) {
                storeSampleInventory.setSelected(true);
                storeSampleInventory.setType(3);
                commonTools.add(storeSampleInventory);
            } else if ("22".equals(s) && SpHelper.getMenu().isTools_account_manage()) {
                accountApply.setSelected(true);
                accountApply.setType(3);
                commonTools.add(accountApply);
            } else if ("23".equals(s)) {
                dataCollecting.setSelected(true);
                dataCollecting.setType(3);
                commonTools.add(dataCollecting);
            } else if ("24".equals(s) && SpHelper.getMenu().isPoint_red_envelope()) {
                pointsAndRedPackets.setSelected(true);
                pointsAndRedPackets.setType(3);
                commonTools.add(pointsAndRedPackets);
            } else if ("25".equals(s)) {
                departureSms.setSelected(true);
                departureSms.setType(3);
                commonTools.add(departureSms);
            } else if ("26".equals(s) && SpHelper.getMenu().isTiktok_dispaly_button()) {
                couponVerification.setSelected(true);
                couponVerification.setType(3);
                commonTools.add(couponVerification);
            } else if ("27".equals(s)) {
                salesForecast.setSelected(true);
                salesForecast.setType(3);
                commonTools.add(salesForecast);
            } else if ("28".equals(s) && SpHelper.getMenu().isInsert_quickly_order() && "1".equals(SpHelper.getUserInfo().getQuickOrderFlag())) {
                quickOrder.setSelected(true);
                quickOrder.setType(3);
                commonTools.add(quickOrder);
            } else if ("29".equals(s) && SpHelper.getMenu().isGtm_material_order()) {
                marketingMaterial.setSelected(true);
                marketingMaterial.setType(3);
                commonTools.add(marketingMaterial);
            } else if ("30".equals(s) && SpHelper.getMenu().isBuilding_map()) {
                buildingMap.setSelected(true);
                buildingMap.setType(3);
                commonTools.add(buildingMap);
            } else if ("31".equals(s) && SpHelper.getMenu().isCop_tools()) {
                trainingBase.setSelected(true);
                trainingBase.setType(3);
                commonTools.add(trainingBase);
            } else if ("101".equals(s)) {
                sizeTool.setSelected(true);
                sizeTool.setType(3);
                commonTools.add(sizeTool);
            } else if ("102".equals(s)) {
                kitchenDesign.setSelected(true);
                kitchenDesign.setType(3);
                commonTools.add(kitchenDesign);
            } else if ("103".equals(s)) {
                xHappyToolTool.setSelected(true);
                xHappyToolTool.setType(3);
                commonTools.add(xHappyToolTool);
            }
        }

        // The common group is always added, even when no id matched and its child list is empty.
        commonToolsGroup.setChildBeans(commonTools);
        toolsList.add(commonToolsGroup);

        // 效率工具组
        ToolsBean efficiencyToolsGroup = new ToolsBean();
        efficiencyToolsGroup.setTitleName("效率工具");
        // Efficiency items were built with type 1, the same as this group, unless the loop above
        // switched them to 3.
        efficiencyToolsGroup.setType(1);

        // 效率工具（固定顺序）
        efficientTools.add(contactBook);
        // Contacts, schedule, community service, data collecting, departure SMS and sales forecast
        // are added for every user. The rest use the same menu tests as the loop, and these must
        // stay aligned so that a tool cannot be picked as common yet hidden in its own group.
        if (SpHelper.getMenu().isTools_attendance() || SpHelper.getMenu().isTools_attendance_store()) {
            efficientTools.add(punchCardRecord);
        }
        if (SpHelper.getMenu().isTools_order()) {
            efficientTools.add(orderEntry);
        }
        if (SpHelper.getMenu().isTools_cule_insert()) {
            efficientTools.add(addClue);
        }
        if (SpHelper.getMenu().isTools_punch_location()) {
            efficientTools.add(locationAttendance);
        }
        efficientTools.add(scheduleManage);

        if (SpHelper.getMenu().isTools_audit_cule()) {
            efficientTools.add(reviewClue);
        }
        if (SpHelper.getMenu().isTools_access_shop_insert()) {
            efficientTools.add(addReport);
        }
        if (SpHelper.getMenu().isOrder_list_self() || SpHelper.getMenu().isOrder_list_store()) {
            efficientTools.add(orderList);
        }
        if (SpHelper.getMenu().isTools_order_report()) {
            efficientTools.add(applyForWorkOrder);
        }
        if (SpHelper.getMenu().isTools_decorate() || SpHelper.getMenu().isTools_diff_industries()) {
            efficientTools.add(introduceChannel);
        }

        // Community service is added without a flag, matching id 15 in the loop.
        efficientTools.add(communityService);
        if (SpHelper.getMenu().isData_presentation() || SpHelper.getMenu().isData_presentation_audit()) {
            efficientTools.add(dataReport);
        }
        if (SpHelper.getMenu().isService_order()) {
            efficientTools.add(serviceWorkOrder);
        }
        if (SpHelper.getMenu().isTools_proto_query()) {
            efficientTools.add(kaSampleQuery);
        }
        if (SpHelper.getMenu().isTools_sales_proto_query()) {
            efficientTools.add(storeSampleInventory);
        }
        if (SpHelper.getMenu().isTools_account_manage()) {
            efficientTools.add(accountApply);
        }
        efficientTools.add(dataCollecting);
        if (SpHelper.getMenu().isPoint_red_envelope()) {
            efficientTools.add(pointsAndRedPackets);
        }
        efficientTools.add(departureSms);
        // Coupon verification depends on a permission flag, here and in the common group.
        if (SpHelper.getMenu().isTiktok_dispaly_button()) {
            efficientTools.add(couponVerification);
        }
        efficientTools.add(salesForecast);
        // Same two-part test as the quick order branch in the loop.
        if (SpHelper.getMenu().isInsert_quickly_order() && "1".equals(SpHelper.getUserInfo().getQuickOrderFlag())) {
            efficientTools.add(quickOrder);
        }
        if (SpHelper.getMenu().isBuilding_map()) {
            efficientTools.add(buildingMap);
        }
        if (SpHelper.getMenu().isCop_tools()) {
            efficientTools.add(trainingBase);
        }
        efficiencyToolsGroup.setChildBeans(efficientTools);
        toolsList.add(efficiencyToolsGroup);

        // 营销传播组
        ToolsBean marketingToolsGroup = new ToolsBean();
        marketingToolsGroup.setTitleName("营销传播");
        marketingToolsGroup.setType(2);

        // 营销传播工具（固定顺序）
        if (SpHelper.getMenu().isTools_customer_sign_in()) {
            marketingTools.add(scanSignIn);
        }
        // Headquarters activity and kitchen check are added without a permission test; the other
        // marketing items need their menu flag.
        marketingTools.add(headquartersActivity);
        if (SpHelper.getMenu().isOverall_marketing_dis()) {
            marketingTools.add(staffMarketing);
        }
        marketingTools.add(kitchenCheck);
        if (SpHelper.getMenu().isTools_door_design()) {
            marketingTools.add(doorToDoorDesign);
        }
        if (SpHelper.getMenu().isGtm_material_order()) {
            marketingTools.add(marketingMaterial);
        }
        // The live item can only be added here: no id in the loop above matches its id "999999",
        // so it never joins the common group.
        if (SpHelper.getMenu().isTools_live()) {
            marketingTools.add(liveTool);
        }

        // A marketing group holding only the two unconditional items is still added.
        marketingToolsGroup.setChildBeans(marketingTools);
        toolsList.add(marketingToolsGroup);

        // 内部工具组
        ToolsBean internalToolsGroup = new ToolsBean();
        internalToolsGroup.setTitleName("内部工具");
        // The internal items were built with type 4 to match this group.
        internalToolsGroup.setType(4);

        List<ToolsItemBean> internalTools = new ArrayList<>();
        // Only the size tool and kitchen design are listed here; the third internal item appears
        // only through id 103 in the common group.
        internalTools.add(sizeTool);
        internalTools.add(kitchenDesign);

        internalToolsGroup.setChildBeans(internalTools);
        toolsList.add(internalToolsGroup);
        // The result always holds four groups, in the order common, efficiency, marketing,
        // internal, whatever the permissions.
        return toolsList;
    }

}

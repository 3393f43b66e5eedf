/*
 * Carries 145 named boolean flags as public fields, each starting false, so a new instance reports
 * every flag as off until a caller turns it on. Each flag has exactly one is-prefixed getter that
 * returns it and one setter that overwrites it, and no method touches any field but its own.
 * Nothing ties one flag to another, so flags can be set in any order and every combination can be
 * represented. Since the fields are public, a direct field write and a setter call have the same
 * effect, and both show through the getter.
 */
package com.albelio.cloudmp.model.resp;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Together with the is/set
 * pairs, that follows the JavaBeans pattern, and java.beans.Introspector would report one
 * read-write boolean property per accessor pair. No equals, hashCode or toString is declared, so
 * equals falls back to Object identity: two instances holding identical flags compare unequal, and
 * comparing two instances means comparing their flags one by one.
 */
public class MenuEntity {
    /**
     * The false initializer repeats the Java default for a boolean field, so deleting it would not
     * change behavior; written out, it keeps the off-by-default starting state visible. The four
     * cule_change flags are separate values, so true in cule_change_underling implies nothing
     * about cule_change_self, cule_change_assist or cule_change_distribute.
     */
    public boolean cule_change_self = false;
    public boolean cule_change_assist = false;
    public boolean cule_change_underling = false;
    public boolean cule_change_distribute = false;
    /**
     * The five opensea flags are independent of the cule flags above even where the ending
     * matches. opensea_change_distribute and cule_change_distribute are two fields with two
     * accessor pairs, so setting one to true leaves the other false.
     */
    public boolean opensea_cule = false;
    public boolean opensea_sort = false;
    public boolean opensea_choose = false;
    public boolean opensea_search = false;
    public boolean opensea_change_distribute = false;
    /**
     * Fields here are grouped roughly by topic, while the accessors below are sorted by method
     * name. Adding a flag therefore means declaring it here and inserting its getter and setter at
     * their sorted places. Without those accessors the field is still usable by direct access, but
     * anything that works only through bean properties would not see it.
     */
    public boolean cule_insert = false;
    public boolean cule_edit = false;
    public boolean cule_lable = false;
    public boolean cule_follow = false;
    public boolean order_insert = false;
    public boolean work_order_change = false;
    /**
     * Seven declaration flags start here, and five more with the suffixes _area, _company,
     * _distributor, _store and _salesman are declared further down. The shared prefix creates no
     * link, so setting declaration_info leaves every other declaration flag as it was.
     */
    public boolean work_order_change_distribute = false;
    public boolean work_order_edit = false;
    public boolean work_order_insert = false;
    public boolean work_order_follow_insert = false;
    public boolean declaration_info = false;
    public boolean declaration_conversion_rate = false;
    public boolean declaration_sales = false;
    public boolean declaration_store_info = false;
    public boolean declaration_server_item = false;
    public boolean declaration_management = false;
    public boolean declaration_waiting = false;
    public boolean store_rank = false;
    public boolean scheduling = false;
    public boolean tools_attendance = false;
    public boolean tools_attendance_store = false;
    public boolean tools_order = false;
    public boolean distributor_sale_order = false;
    public boolean distributor_sample_order = false;
    public boolean distributor_prototype_order = false;
    public boolean exchange_sale_order = false;
    public boolean deposit_order = false;
    public boolean KA_sample_order = false;
    public boolean KA_prototype_order = false;
    /**
     * This field and the two KA fields above it begin with capital letters, while the other fields
     * begin lowercase. Its setter spells the parameter b2B_sale_order, which differs from the
     * field only in the case of the first letter. Rename either one with care, because the setter
     * body relies on that difference to reach the field.
     */
    public boolean B2B_sale_order = false;
    /**
     * Several tools_ flags share a name with a flag that lacks the prefix: tools_order_insert and
     * order_insert, tools_cule_insert and cule_insert, tools_access_shop_insert and
     * access_shop_insert. Each pair is two fields with two accessor pairs, so a caller that wants
     * both on must set both.
     */
    public boolean tools_order_insert = false;
    public boolean tools_cule_insert = false;
    public boolean tools_punch_location = false;
    public boolean tools_audit_cule = false;
    public boolean tools_customer_sign_in = false;
    public boolean access_shop_insert = false;
    public boolean tools_access_shop_insert = false;
    public boolean access_shop_self = false;
    public boolean access_shop_store = false;
    public boolean order_list_self = false;
    public boolean order_list_store = false;
    public boolean tools_order_report = false;
    public boolean order_audit = false;
    public boolean tools_decorate = false;
    public boolean decorate_company_insert = false;
    public boolean decorate_company_detail_edit = false;
    public boolean decorate_company_audit = false;
    public boolean decorate_company_delete = false;
    /**
     * The designer_detail flags repeat the insert, edit, audit and delete endings of the
     * decorate_company flags above, in another order, and add designer_invitation. All nine flags
     * across the two groups are written one at a time, so turning every one of them on takes nine
     * setter calls or field writes.
     */
    public boolean designer_detail_edit = false;
    public boolean designer_detail_audit = false;
    public boolean designer_detail_delete = false;
    public boolean designer_detail_insert = false;
    public boolean designer_invitation = false;
    public boolean overall_marketing_dis = false;
    public boolean tools_live = false;
    /**
     * tools_Live_insert differs from tools_live in more than its suffix: its L is uppercase. Java
     * names are case-sensitive, so any code that refers to this flag by name, including the
     * accessor names below, must match that capital L exactly.
     */
    public boolean tools_Live_insert = false;
    public boolean member_edit_info = false;
    public boolean member_edit_charge_user_name = false;
    public boolean member_insert_follow = false;
    public boolean member_edit_label = false;
    public boolean data_presentation = false;
    public boolean data_presentation_audit = false;
    public boolean modify_delete_order = false;
    /**
     * These five cules flags use the suffixes _area, _company, _distributor, _store and _salesman.
     * The same five recur on the declaration, cules funnel, organization_tree and channel groups.
     * No field relates them, so enabling cules_company leaves cules_area, cules_store and every
     * other flag false.
     */
    public boolean cules_area = false;
    public boolean cules_company = false;
    public boolean cules_distributor = false;
    public boolean cules_store = false;
    public boolean cules_salesman = false;
    public boolean declaration_area = false;
    public boolean declaration_company = false;
    public boolean declaration_distributor = false;
    public boolean declaration_store = false;
    public boolean declaration_salesman = false;
    public boolean point_audit = false;
    public boolean point_adjust_apply = false;
    public boolean order_print = false;
    public boolean store_completion_view = false;
    public boolean store_completion_edit = false;
    public boolean service_order = false;
    /**
     * The four diff_industries flags reuse the insert, detail_edit, audit and delete endings of
     * the decorate_company group. tools_diff_industries below is yet another separate field, so,
     * as with the other tools_ pairs, turning it on leaves these four false.
     */
    public boolean diff_industries_detail_edit = false;
    public boolean diff_industries_audit = false;
    public boolean diff_industries_delete = false;
    public boolean diff_industries_insert = false;
    public boolean tools_diff_industries = false;
    /**
     * The target_comp group uses its own five suffixes, including company_area and
     * develop_salesman, rather than the _area to _salesman set of the cules and declaration
     * groups. A rule written for one suffix set does not carry over to this one.
     */
    public boolean target_comp_company_area = false;
    public boolean target_comp_company = false;
    public boolean target_comp_develop_salesman = false;
    public boolean target_comp_store = false;
    public boolean target_comp_salesman = false;
    public boolean tools_proto_query = false;
    public boolean tools_door_design = false;
    public boolean tools_sales_proto_query = false;
    public boolean tools_account_manage = false;
    public boolean group_buying_sale_order = false;
    public boolean app_distributor_sale_order_st = false;//经销商销售订单_in
    public boolean app_distributor_sale_rt_order_st = false;//经销商销售退货单_in
    /**
     * Each funnel flag is separate from the flag with the same stem and no _funnel.
     * cules_area_funnel and cules_area are two fields, and one being true says nothing about the
     * other.
     */
    public boolean cules_area_funnel = false;
    public boolean cules_company_funnel = false;
    public boolean cules_distributor_funnel = false;
    public boolean cules_store_funnel = false;
    public boolean cules_salesman_funnel = false;
    public boolean organization_tree_area = false;
    public boolean organization_tree_company = false;
    public boolean organization_tree_distributor = false;
    public boolean organization_tree_store = false;
    public boolean organization_tree_salesman = false;
    public boolean channel_area = false;
    public boolean channel_company = false;
    public boolean channel_distributor = false;
    public boolean channel_store = false;
    public boolean channel_salesman = false;
    /**
     * This group uses four suffixes, _area, _company, _business and _store, rather than the five
     * of the cules, declaration, organization_tree and channel groups. store_store_funnel carries
     * store twice because the group prefix and the suffix coincide.
     */
    public boolean store_area_funnel = false;
    public boolean store_company_funnel = false;
    public boolean store_business_funnel = false;
    public boolean store_store_funnel = false;
    public boolean point_red_envelope = false;
    /**
     * Fifteen view_ordertype flags follow, each bound to the number at the end of its name. The
     * number is part of the identifier, not data held by the object, so the suffixes need not be
     * contiguous. No method takes a number and returns the matching flag; a caller starting from a
     * number has to pick the getter itself.
     */
    public boolean view_ordertype_101 = false;
    public boolean view_ordertype_102 = false;
    public boolean view_ordertype_201 = false;
    public boolean view_ordertype_202 = false;
    public boolean view_ordertype_301 = false;
    public boolean view_ordertype_303 = false;
    public boolean view_ordertype_401 = false;
    public boolean view_ordertype_402 = false;
    public boolean view_ordertype_501 = false;
    public boolean view_ordertype_601 = false;
    public boolean view_ordertype_602 = false;
    public boolean view_ordertype_701 = false;
    public boolean view_ordertype_702 = false;
    public boolean view_ordertype_801 = false;
    public boolean view_ordertype_802 = false;
    public boolean tiktok_dispaly_button = false;//抖音展示能够推送抖音按钮
    public boolean insert_quickly_order = false;//快速下单合同
    public boolean gtm_material_order=false ;//物料订单创建
    public boolean building_map=false ;//楼宇地图
    public boolean cop_tools=false ;//跨公司申请


    /**
     * Each getter only returns its field and has no side effect, so repeated calls in any order
     * give the same answer until a setter or a direct field write changes it. JavaBeans
     * introspection recognizes the is prefix only for a primitive boolean return, so changing this
     * type to Boolean would stop the method counting as a read method under that convention.
     */
    public boolean isAccess_shop_insert() {
        return access_shop_insert;
    }

    public boolean isAccess_shop_self() {
        return access_shop_self;
    }

    public boolean isAccess_shop_store() {
        return access_shop_store;
    }

    public boolean isApp_distributor_sale_order_st() {
        return app_distributor_sale_order_st;
    }

    public boolean isApp_distributor_sale_rt_order_st() {
        return app_distributor_sale_rt_order_st;
    }

    /**
     * Under JavaBeans naming, this getter maps to a property spelled differently from the field.
     * Dropping is gives B2B_sale_order, and Introspector.decapitalize keeps a name unchanged only
     * when its first two characters are both uppercase. Here the second is the digit 2, so the B
     * is lowered and the property becomes b2B_sale_order, while the public field stays
     * B2B_sale_order. Something that reads both fields and bean properties meets two spellings of
     * this one value.
     */
    public boolean isB2B_sale_order() {
        return B2B_sale_order;
    }

    public boolean isBuilding_map() {
        return building_map;
    }

    public boolean isChannel_area() {
        return channel_area;
    }

    public boolean isChannel_company() {
        return channel_company;
    }

    public boolean isChannel_distributor() {
        return channel_distributor;
    }

    public boolean isChannel_salesman() {
        return channel_salesman;
    }

    public boolean isChannel_store() {
        return channel_store;
    }

    public boolean isCop_tools() {
        return cop_tools;
    }

    public boolean isCule_change_assist() {
        return cule_change_assist;
    }

    public boolean isCule_change_distribute() {
        return cule_change_distribute;
    }

    public boolean isCule_change_self() {
        return cule_change_self;
    }

    public boolean isCule_change_underling() {
        return cule_change_underling;
    }

    public boolean isCule_edit() {
        return cule_edit;
    }

    public boolean isCule_follow() {
        return cule_follow;
    }

    public boolean isCule_insert() {
        return cule_insert;
    }

    public boolean isCule_lable() {
        return cule_lable;
    }

    /**
     * For a lowercase-first field, the JavaBeans read method and the field agree. isCules_area
     * loses its is prefix to give Cules_area. Introspector.decapitalize then lowers the first
     * letter because the second, u, is not uppercase, giving cules_area, the field's own name.
     */
    public boolean isCules_area() {
        return cules_area;
    }

    public boolean isCules_area_funnel() {
        return cules_area_funnel;
    }

    public boolean isCules_company() {
        return cules_company;
    }

    public boolean isCules_company_funnel() {
        return cules_company_funnel;
    }

    public boolean isCules_distributor() {
        return cules_distributor;
    }

    public boolean isCules_distributor_funnel() {
        return cules_distributor_funnel;
    }

    public boolean isCules_salesman() {
        return cules_salesman;
    }

    public boolean isCules_salesman_funnel() {
        return cules_salesman_funnel;
    }

    public boolean isCules_store() {
        return cules_store;
    }

    public boolean isCules_store_funnel() {
        return cules_store_funnel;
    }

    public boolean isData_presentation() {
        return data_presentation;
    }

    public boolean isData_presentation_audit() {
        return data_presentation_audit;
    }

    public boolean isDeclaration_area() {
        return declaration_area;
    }

    public boolean isDeclaration_company() {
        return declaration_company;
    }

    public boolean isDeclaration_conversion_rate() {
        return declaration_conversion_rate;
    }

    public boolean isDeclaration_distributor() {
        return declaration_distributor;
    }

    public boolean isDeclaration_info() {
        return declaration_info;
    }

    public boolean isDeclaration_management() {
        return declaration_management;
    }

    public boolean isDeclaration_sales() {
        return declaration_sales;
    }

    public boolean isDeclaration_salesman() {
        return declaration_salesman;
    }

    public boolean isDeclaration_server_item() {
        return declaration_server_item;
    }

    public boolean isDeclaration_store() {
        return declaration_store;
    }

    public boolean isDeclaration_store_info() {
        return declaration_store_info;
    }

    public boolean isDeclaration_waiting() {
        return declaration_waiting;
    }

    public boolean isDecorate_company_audit() {
        return decorate_company_audit;
    }

    public boolean isDecorate_company_delete() {
        return decorate_company_delete;
    }

    public boolean isDecorate_company_detail_edit() {
        return decorate_company_detail_edit;
    }

    public boolean isDecorate_company_insert() {
        return decorate_company_insert;
    }

    public boolean isDeposit_order() {
        return deposit_order;
    }

    public boolean isDesigner_detail_audit() {
        return designer_detail_audit;
    }

    public boolean isDesigner_detail_delete() {
        return designer_detail_delete;
    }

    public boolean isDesigner_detail_edit() {
        return designer_detail_edit;
    }

    public boolean isDesigner_detail_insert() {
        return designer_detail_insert;
    }

    public boolean isDesigner_invitation() {
        return designer_invitation;
    }

    public boolean isDiff_industries_audit() {
        return diff_industries_audit;
    }

    public boolean isDiff_industries_delete() {
        return diff_industries_delete;
    }

    public boolean isDiff_industries_detail_edit() {
        return diff_industries_detail_edit;
    }

    public boolean isDiff_industries_insert() {
        return diff_industries_insert;
    }

    public boolean isDistributor_prototype_order() {
        return distributor_prototype_order;
    }

    public boolean isDistributor_sale_order() {
        return distributor_sale_order;
    }

    public boolean isDistributor_sample_order() {
        return distributor_sample_order;
    }

    public boolean isExchange_sale_order() {
        return exchange_sale_order;
    }

    public boolean isGroup_buying_sale_order() {
        return group_buying_sale_order;
    }

    public boolean isGtm_material_order() {
        return gtm_material_order;
    }

    public boolean isInsert_quickly_order() {
        return insert_quickly_order;
    }

    /**
     * Dropping is leaves KA_prototype_order, whose first two characters K and A are both uppercase
     * letters. Introspector.decapitalize therefore returns it unchanged, so the bean property is
     * KA_prototype_order, matching the field, and not kA_prototype_order.
     */
    public boolean isKA_prototype_order() {
        return KA_prototype_order;
    }

    public boolean isKA_sample_order() {
        return KA_sample_order;
    }

    public boolean isMember_edit_charge_user_name() {
        return member_edit_charge_user_name;
    }

    public boolean isMember_edit_info() {
        return member_edit_info;
    }

    public boolean isMember_edit_label() {
        return member_edit_label;
    }

    public boolean isMember_insert_follow() {
        return member_insert_follow;
    }

    public boolean isModify_delete_order() {
        return modify_delete_order;
    }

    /**
     * The opensea getters sit here by name order, well away from the cule getters, though the
     * fields are declared side by side. Read the cule and opensea state through the matching
     * method names rather than by position in the file.
     */
    public boolean isOpensea_change_distribute() {
        return opensea_change_distribute;
    }

    public boolean isOpensea_choose() {
        return opensea_choose;
    }

    public boolean isOpensea_cule() {
        return opensea_cule;
    }

    public boolean isOpensea_search() {
        return opensea_search;
    }

    public boolean isOpensea_sort() {
        return opensea_sort;
    }

    public boolean isOrder_audit() {
        return order_audit;
    }

    public boolean isOrder_insert() {
        return order_insert;
    }

    public boolean isOrder_list_self() {
        return order_list_self;
    }

    public boolean isOrder_list_store() {
        return order_list_store;
    }

    public boolean isOrder_print() {
        return order_print;
    }

    public boolean isOrganization_tree_area() {
        return organization_tree_area;
    }

    public boolean isOrganization_tree_company() {
        return organization_tree_company;
    }

    public boolean isOrganization_tree_distributor() {
        return organization_tree_distributor;
    }

    public boolean isOrganization_tree_salesman() {
        return organization_tree_salesman;
    }

    public boolean isOrganization_tree_store() {
        return organization_tree_store;
    }

    public boolean isOverall_marketing_dis() {
        return overall_marketing_dis;
    }

    public boolean isPoint_adjust_apply() {
        return point_adjust_apply;
    }

    public boolean isPoint_audit() {
        return point_audit;
    }

    public boolean isPoint_red_envelope() {
        return point_red_envelope;
    }

    public boolean isScheduling() {
        return scheduling;
    }

    public boolean isService_order() {
        return service_order;
    }

    public boolean isStore_area_funnel() {
        return store_area_funnel;
    }

    public boolean isStore_business_funnel() {
        return store_business_funnel;
    }

    public boolean isStore_company_funnel() {
        return store_company_funnel;
    }

    public boolean isStore_completion_edit() {
        return store_completion_edit;
    }

    public boolean isStore_completion_view() {
        return store_completion_view;
    }

    public boolean isStore_rank() {
        return store_rank;
    }

    public boolean isStore_store_funnel() {
        return store_store_funnel;
    }

    public boolean isTarget_comp_company() {
        return target_comp_company;
    }

    public boolean isTarget_comp_company_area() {
        return target_comp_company_area;
    }

    public boolean isTarget_comp_develop_salesman() {
        return target_comp_develop_salesman;
    }

    public boolean isTarget_comp_salesman() {
        return target_comp_salesman;
    }

    public boolean isTarget_comp_store() {
        return target_comp_store;
    }

    public boolean isTiktok_dispaly_button() {
        return tiktok_dispaly_button;
    }

    /**
     * isTools_Live_insert sorts before isTools_access_shop_insert because the ordering compares
     * character codes, and uppercase L (76) comes before lowercase a (97). Dropping is gives
     * Tools_Live_insert, and decapitalize lowers only the T because o is lowercase, so the bean
     * property is tools_Live_insert, matching the field.
     */
    public boolean isTools_Live_insert() {
        return tools_Live_insert;
    }

    public boolean isTools_access_shop_insert() {
        return tools_access_shop_insert;
    }

    public boolean isTools_account_manage() {
        return tools_account_manage;
    }

    public boolean isTools_attendance() {
        return tools_attendance;
    }

    public boolean isTools_attendance_store() {
        return tools_attendance_store;
    }

    public boolean isTools_audit_cule() {
        return tools_audit_cule;
    }

    public boolean isTools_cule_insert() {
        return tools_cule_insert;
    }

    public boolean isTools_customer_sign_in() {
        return tools_customer_sign_in;
    }

    public boolean isTools_decorate() {
        return tools_decorate;
    }

    public boolean isTools_diff_industries() {
        return tools_diff_industries;
    }

    public boolean isTools_door_design() {
        return tools_door_design;
    }

    public boolean isTools_live() {
        return tools_live;
    }

    public boolean isTools_order() {
        return tools_order;
    }

    public boolean isTools_order_insert() {
        return tools_order_insert;
    }

    public boolean isTools_order_report() {
        return tools_order_report;
    }

    public boolean isTools_proto_query() {
        return tools_proto_query;
    }

    public boolean isTools_punch_location() {
        return tools_punch_location;
    }

    public boolean isTools_sales_proto_query() {
        return tools_sales_proto_query;
    }

    /**
     * Each view_ordertype getter reads exactly one suffixed field. To learn whether any of the
     * fifteen is on, a caller must call them all; a new instance answers false to every one of
     * them.
     */
    public boolean isView_ordertype_101() {
        return view_ordertype_101;
    }

    public boolean isView_ordertype_102() {
        return view_ordertype_102;
    }

    public boolean isView_ordertype_201() {
        return view_ordertype_201;
    }

    public boolean isView_ordertype_202() {
        return view_ordertype_202;
    }

    public boolean isView_ordertype_301() {
        return view_ordertype_301;
    }

    public boolean isView_ordertype_303() {
        return view_ordertype_303;
    }

    public boolean isView_ordertype_401() {
        return view_ordertype_401;
    }

    public boolean isView_ordertype_402() {
        return view_ordertype_402;
    }

    public boolean isView_ordertype_501() {
        return view_ordertype_501;
    }

    public boolean isView_ordertype_601() {
        return view_ordertype_601;
    }

    public boolean isView_ordertype_602() {
        return view_ordertype_602;
    }

    public boolean isView_ordertype_701() {
        return view_ordertype_701;
    }

    public boolean isView_ordertype_702() {
        return view_ordertype_702;
    }

    public boolean isView_ordertype_801() {
        return view_ordertype_801;
    }

    public boolean isView_ordertype_802() {
        return view_ordertype_802;
    }

    /**
     * The five work_order getters close the getter run, each reading one field. To know whether
     * any work_order flag is on, a caller must check all five itself.
     */
    public boolean isWork_order_change() {
        return work_order_change;
    }

    public boolean isWork_order_change_distribute() {
        return work_order_change_distribute;
    }

    public boolean isWork_order_edit() {
        return work_order_edit;
    }

    public boolean isWork_order_follow_insert() {
        return work_order_follow_insert;
    }

    public boolean isWork_order_insert() {
        return work_order_insert;
    }

    /**
     * Each setter overwrites one field, returns nothing, performs no check and reads no other
     * field. Any value is accepted, and writing the value a flag already holds changes nothing.
     * The this. qualifier is required because the parameter has the field's name and hides it;
     * without it the line would assign the parameter to itself and leave the field unchanged.
     */
    public void setAccess_shop_insert(boolean access_shop_insert) {
        this.access_shop_insert = access_shop_insert;
    }

    public void setAccess_shop_self(boolean access_shop_self) {
        this.access_shop_self = access_shop_self;
    }

    public void setAccess_shop_store(boolean access_shop_store) {
        this.access_shop_store = access_shop_store;
    }

    public void setApp_distributor_sale_order_st(boolean app_distributor_sale_order_st) {
        this.app_distributor_sale_order_st = app_distributor_sale_order_st;
    }

    public void setApp_distributor_sale_rt_order_st(boolean app_distributor_sale_rt_order_st) {
        this.app_distributor_sale_rt_order_st = app_distributor_sale_rt_order_st;
    }

    /**
     * The parameter b2B_sale_order differs from the field B2B_sale_order in the case of its first
     * letter, so the unqualified name on the left already denotes the field. If the parameter were
     * renamed to match the field exactly, this line would need this. or it would only assign the
     * parameter to itself.
     */
    public void setB2B_sale_order(boolean b2B_sale_order) {
        B2B_sale_order = b2B_sale_order;
    }

    public void setBuilding_map(boolean building_map) {
        this.building_map = building_map;
    }

    public void setChannel_area(boolean channel_area) {
        this.channel_area = channel_area;
    }

    public void setChannel_company(boolean channel_company) {
        this.channel_company = channel_company;
    }

    public void setChannel_distributor(boolean channel_distributor) {
        this.channel_distributor = channel_distributor;
    }

    public void setChannel_salesman(boolean channel_salesman) {
        this.channel_salesman = channel_salesman;
    }

    public void setChannel_store(boolean channel_store) {
        this.channel_store = channel_store;
    }

    /**
     * Worked case: on a new instance isCop_tools() returns false. After setCop_tools(true) it
     * returns true. A later direct write of false to the public cop_tools field makes it return
     * false again, since getter, setter and field all share one value.
     */
    public void setCop_tools(boolean cop_tools) {
        this.cop_tools = cop_tools;
    }

    public void setCule_change_assist(boolean cule_change_assist) {
        this.cule_change_assist = cule_change_assist;
    }

    public void setCule_change_distribute(boolean cule_change_distribute) {
        this.cule_change_distribute = cule_change_distribute;
    }

    public void setCule_change_self(boolean cule_change_self) {
        this.cule_change_self = cule_change_self;
    }

    public void setCule_change_underling(boolean cule_change_underling) {
        this.cule_change_underling = cule_change_underling;
    }

    public void setCule_edit(boolean cule_edit) {
        this.cule_edit = cule_edit;
    }

    public void setCule_follow(boolean cule_follow) {
        this.cule_follow = cule_follow;
    }

    public void setCule_insert(boolean cule_insert) {
        this.cule_insert = cule_insert;
    }

    public void setCule_lable(boolean cule_lable) {
        this.cule_lable = cule_lable;
    }

    /**
     * Setting cules_area leaves cules_area_funnel untouched, along with every other _area flag
     * such as declaration_area, channel_area and organization_tree_area. cules_area_funnel is
     * written only by setCules_area_funnel just below.
     */
    public void setCules_area(boolean cules_area) {
        this.cules_area = cules_area;
    }

    public void setCules_area_funnel(boolean cules_area_funnel) {
        this.cules_area_funnel = cules_area_funnel;
    }

    public void setCules_company(boolean cules_company) {
        this.cules_company = cules_company;
    }

    public void setCules_company_funnel(boolean cules_company_funnel) {
        this.cules_company_funnel = cules_company_funnel;
    }

    public void setCules_distributor(boolean cules_distributor) {
        this.cules_distributor = cules_distributor;
    }

    public void setCules_distributor_funnel(boolean cules_distributor_funnel) {
        this.cules_distributor_funnel = cules_distributor_funnel;
    }

    public void setCules_salesman(boolean cules_salesman) {
        this.cules_salesman = cules_salesman;
    }

    public void setCules_salesman_funnel(boolean cules_salesman_funnel) {
        this.cules_salesman_funnel = cules_salesman_funnel;
    }

    public void setCules_store(boolean cules_store) {
        this.cules_store = cules_store;
    }

    public void setCules_store_funnel(boolean cules_store_funnel) {
        this.cules_store_funnel = cules_store_funnel;
    }

    public void setData_presentation(boolean data_presentation) {
        this.data_presentation = data_presentation;
    }

    public void setData_presentation_audit(boolean data_presentation_audit) {
        this.data_presentation_audit = data_presentation_audit;
    }

    public void setDeclaration_area(boolean declaration_area) {
        this.declaration_area = declaration_area;
    }

    public void setDeclaration_company(boolean declaration_company) {
        this.declaration_company = declaration_company;
    }

    public void setDeclaration_conversion_rate(boolean declaration_conversion_rate) {
        this.declaration_conversion_rate = declaration_conversion_rate;
    }

    public void setDeclaration_distributor(boolean declaration_distributor) {
        this.declaration_distributor = declaration_distributor;
    }

    public void setDeclaration_info(boolean declaration_info) {
        this.declaration_info = declaration_info;
    }

    public void setDeclaration_management(boolean declaration_management) {
        this.declaration_management = declaration_management;
    }

    public void setDeclaration_sales(boolean declaration_sales) {
        this.declaration_sales = declaration_sales;
    }

    public void setDeclaration_salesman(boolean declaration_salesman) {
        this.declaration_salesman = declaration_salesman;
    }

    public void setDeclaration_server_item(boolean declaration_server_item) {
        this.declaration_server_item = declaration_server_item;
    }

    public void setDeclaration_store(boolean declaration_store) {
        this.declaration_store = declaration_store;
    }

    public void setDeclaration_store_info(boolean declaration_store_info) {
        this.declaration_store_info = declaration_store_info;
    }

    public void setDeclaration_waiting(boolean declaration_waiting) {
        this.declaration_waiting = declaration_waiting;
    }

    public void setDecorate_company_audit(boolean decorate_company_audit) {
        this.decorate_company_audit = decorate_company_audit;
    }

    public void setDecorate_company_delete(boolean decorate_company_delete) {
        this.decorate_company_delete = decorate_company_delete;
    }

    public void setDecorate_company_detail_edit(boolean decorate_company_detail_edit) {
        this.decorate_company_detail_edit = decorate_company_detail_edit;
    }

    public void setDecorate_company_insert(boolean decorate_company_insert) {
        this.decorate_company_insert = decorate_company_insert;
    }

    public void setDeposit_order(boolean deposit_order) {
        this.deposit_order = deposit_order;
    }

    public void setDesigner_detail_audit(boolean designer_detail_audit) {
        this.designer_detail_audit = designer_detail_audit;
    }

    public void setDesigner_detail_delete(boolean designer_detail_delete) {
        this.designer_detail_delete = designer_detail_delete;
    }

    public void setDesigner_detail_edit(boolean designer_detail_edit) {
        this.designer_detail_edit = designer_detail_edit;
    }

    public void setDesigner_detail_insert(boolean designer_detail_insert) {
        this.designer_detail_insert = designer_detail_insert;
    }

    public void setDesigner_invitation(boolean designer_invitation) {
        this.designer_invitation = designer_invitation;
    }

    public void setDiff_industries_audit(boolean diff_industries_audit) {
        this.diff_industries_audit = diff_industries_audit;
    }

    public void setDiff_industries_delete(boolean diff_industries_delete) {
        this.diff_industries_delete = diff_industries_delete;
    }

    public void setDiff_industries_detail_edit(boolean diff_industries_detail_edit) {
        this.diff_industries_detail_edit = diff_industries_detail_edit;
    }

    public void setDiff_industries_insert(boolean diff_industries_insert) {
        this.diff_industries_insert = diff_industries_insert;
    }

    public void setDistributor_prototype_order(boolean distributor_prototype_order) {
        this.distributor_prototype_order = distributor_prototype_order;
    }

    public void setDistributor_sale_order(boolean distributor_sale_order) {
        this.distributor_sale_order = distributor_sale_order;
    }

    public void setDistributor_sample_order(boolean distributor_sample_order) {
        this.distributor_sample_order = distributor_sample_order;
    }

    public void setExchange_sale_order(boolean exchange_sale_order) {
        this.exchange_sale_order = exchange_sale_order;
    }

    public void setGroup_buying_sale_order(boolean group_buying_sale_order) {
        this.group_buying_sale_order = group_buying_sale_order;
    }

    public void setGtm_material_order(boolean gtm_material_order) {
        this.gtm_material_order = gtm_material_order;
    }

    public void setInsert_quickly_order(boolean insert_quickly_order) {
        this.insert_quickly_order = insert_quickly_order;
    }

    /**
     * Here the parameter keeps the field's exact spelling, KA_prototype_order, so the this. prefix
     * is what makes the left side the field. Removing the prefix would turn the line into a
     * self-assignment of the parameter.
     */
    public void setKA_prototype_order(boolean KA_prototype_order) {
        this.KA_prototype_order = KA_prototype_order;
    }

    public void setKA_sample_order(boolean KA_sample_order) {
        this.KA_sample_order = KA_sample_order;
    }

    public void setMember_edit_charge_user_name(boolean member_edit_charge_user_name) {
        this.member_edit_charge_user_name = member_edit_charge_user_name;
    }

    public void setMember_edit_info(boolean member_edit_info) {
        this.member_edit_info = member_edit_info;
    }

    public void setMember_edit_label(boolean member_edit_label) {
        this.member_edit_label = member_edit_label;
    }

    public void setMember_insert_follow(boolean member_insert_follow) {
        this.member_insert_follow = member_insert_follow;
    }

    public void setModify_delete_order(boolean modify_delete_order) {
        this.modify_delete_order = modify_delete_order;
    }

    public void setOpensea_change_distribute(boolean opensea_change_distribute) {
        this.opensea_change_distribute = opensea_change_distribute;
    }

    public void setOpensea_choose(boolean opensea_choose) {
        this.opensea_choose = opensea_choose;
    }

    public void setOpensea_cule(boolean opensea_cule) {
        this.opensea_cule = opensea_cule;
    }

    public void setOpensea_search(boolean opensea_search) {
        this.opensea_search = opensea_search;
    }

    public void setOpensea_sort(boolean opensea_sort) {
        this.opensea_sort = opensea_sort;
    }

    public void setOrder_audit(boolean order_audit) {
        this.order_audit = order_audit;
    }

    public void setOrder_insert(boolean order_insert) {
        this.order_insert = order_insert;
    }

    public void setOrder_list_self(boolean order_list_self) {
        this.order_list_self = order_list_self;
    }

    public void setOrder_list_store(boolean order_list_store) {
        this.order_list_store = order_list_store;
    }

    public void setOrder_print(boolean order_print) {
        this.order_print = order_print;
    }

    /**
     * The organization_tree setters each write one suffix and never clear the others. Moving from
     * one suffix to another takes two calls, one setting the new flag true and one setting the old
     * flag false, and between them both read as true.
     */
    public void setOrganization_tree_area(boolean organization_tree_area) {
        this.organization_tree_area = organization_tree_area;
    }

    public void setOrganization_tree_company(boolean organization_tree_company) {
        this.organization_tree_company = organization_tree_company;
    }

    public void setOrganization_tree_distributor(boolean organization_tree_distributor) {
        this.organization_tree_distributor = organization_tree_distributor;
    }

    public void setOrganization_tree_salesman(boolean organization_tree_salesman) {
        this.organization_tree_salesman = organization_tree_salesman;
    }

    public void setOrganization_tree_store(boolean organization_tree_store) {
        this.organization_tree_store = organization_tree_store;
    }

    public void setOverall_marketing_dis(boolean overall_marketing_dis) {
        this.overall_marketing_dis = overall_marketing_dis;
    }

    public void setPoint_adjust_apply(boolean point_adjust_apply) {
        this.point_adjust_apply = point_adjust_apply;
    }

    public void setPoint_audit(boolean point_audit) {
        this.point_audit = point_audit;
    }

    public void setPoint_red_envelope(boolean point_red_envelope) {
        this.point_red_envelope = point_red_envelope;
    }

    public void setScheduling(boolean scheduling) {
        this.scheduling = scheduling;
    }

    public void setService_order(boolean service_order) {
        this.service_order = service_order;
    }

    public void setStore_area_funnel(boolean store_area_funnel) {
        this.store_area_funnel = store_area_funnel;
    }

    public void setStore_business_funnel(boolean store_business_funnel) {
        this.store_business_funnel = store_business_funnel;
    }

    public void setStore_company_funnel(boolean store_company_funnel) {
        this.store_company_funnel = store_company_funnel;
    }

    public void setStore_completion_edit(boolean store_completion_edit) {
        this.store_completion_edit = store_completion_edit;
    }

    public void setStore_completion_view(boolean store_completion_view) {
        this.store_completion_view = store_completion_view;
    }

    public void setStore_rank(boolean store_rank) {
        this.store_rank = store_rank;
    }

    public void setStore_store_funnel(boolean store_store_funnel) {
        this.store_store_funnel = store_store_funnel;
    }

    public void setTarget_comp_company(boolean target_comp_company) {
        this.target_comp_company = target_comp_company;
    }

    public void setTarget_comp_company_area(boolean target_comp_company_area) {
        this.target_comp_company_area = target_comp_company_area;
    }

    public void setTarget_comp_develop_salesman(boolean target_comp_develop_salesman) {
        this.target_comp_develop_salesman = target_comp_develop_salesman;
    }

    public void setTarget_comp_salesman(boolean target_comp_salesman) {
        this.target_comp_salesman = target_comp_salesman;
    }

    public void setTarget_comp_store(boolean target_comp_store) {
        this.target_comp_store = target_comp_store;
    }

    /**
     * This setter, like every other, accepts both true and false, so it is also how the flag is
     * turned back off. No method resets all flags at once; going back to the all-false state means
     * writing each flag or creating a new instance.
     */
    public void setTiktok_dispaly_button(boolean tiktok_dispaly_button) {
        this.tiktok_dispaly_button = tiktok_dispaly_button;
    }

    /**
     * This writes tools_Live_insert only. tools_live, written by setTools_live further down, is a
     * separate field, so enabling one leaves the other as it was.
     */
    public void setTools_Live_insert(boolean tools_Live_insert) {
        this.tools_Live_insert = tools_Live_insert;
    }

    public void setTools_access_shop_insert(boolean tools_access_shop_insert) {
        this.tools_access_shop_insert = tools_access_shop_insert;
    }

    public void setTools_account_manage(boolean tools_account_manage) {
        this.tools_account_manage = tools_account_manage;
    }

    public void setTools_attendance(boolean tools_attendance) {
        this.tools_attendance = tools_attendance;
    }

    public void setTools_attendance_store(boolean tools_attendance_store) {
        this.tools_attendance_store = tools_attendance_store;
    }

    public void setTools_audit_cule(boolean tools_audit_cule) {
        this.tools_audit_cule = tools_audit_cule;
    }

    public void setTools_cule_insert(boolean tools_cule_insert) {
        this.tools_cule_insert = tools_cule_insert;
    }

    public void setTools_customer_sign_in(boolean tools_customer_sign_in) {
        this.tools_customer_sign_in = tools_customer_sign_in;
    }

    public void setTools_decorate(boolean tools_decorate) {
        this.tools_decorate = tools_decorate;
    }

    public void setTools_diff_industries(boolean tools_diff_industries) {
        this.tools_diff_industries = tools_diff_industries;
    }

    public void setTools_door_design(boolean tools_door_design) {
        this.tools_door_design = tools_door_design;
    }

    public void setTools_live(boolean tools_live) {
        this.tools_live = tools_live;
    }

    public void setTools_order(boolean tools_order) {
        this.tools_order = tools_order;
    }

    public void setTools_order_insert(boolean tools_order_insert) {
        this.tools_order_insert = tools_order_insert;
    }

    public void setTools_order_report(boolean tools_order_report) {
        this.tools_order_report = tools_order_report;
    }

    public void setTools_proto_query(boolean tools_proto_query) {
        this.tools_proto_query = tools_proto_query;
    }

    public void setTools_punch_location(boolean tools_punch_location) {
        this.tools_punch_location = tools_punch_location;
    }

    public void setTools_sales_proto_query(boolean tools_sales_proto_query) {
        this.tools_sales_proto_query = tools_sales_proto_query;
    }

    /**
     * Like the getters, each view_ordertype setter handles a single suffix. Enabling several
     * suffixes takes one call per suffix, and enabling one does not disable any other.
     */
    public void setView_ordertype_101(boolean view_ordertype_101) {
        this.view_ordertype_101 = view_ordertype_101;
    }

    public void setView_ordertype_102(boolean view_ordertype_102) {
        this.view_ordertype_102 = view_ordertype_102;
    }

    public void setView_ordertype_201(boolean view_ordertype_201) {
        this.view_ordertype_201 = view_ordertype_201;
    }

    public void setView_ordertype_202(boolean view_ordertype_202) {
        this.view_ordertype_202 = view_ordertype_202;
    }

    public void setView_ordertype_301(boolean view_ordertype_301) {
        this.view_ordertype_301 = view_ordertype_301;
    }

    public void setView_ordertype_303(boolean view_ordertype_303) {
        this.view_ordertype_303 = view_ordertype_303;
    }

    public void setView_ordertype_401(boolean view_ordertype_401) {
        this.view_ordertype_401 = view_ordertype_401;
    }

    public void setView_ordertype_402(boolean view_ordertype_402) {
        this.view_ordertype_402 = view_ordertype_402;
    }

    public void setView_ordertype_501(boolean view_ordertype_501) {
        this.view_ordertype_501 = view_ordertype_501;
    }

    public void setView_ordertype_601(boolean view_ordertype_601) {
        this.view_ordertype_601 = view_ordertype_601;
    }

    public void setView_ordertype_602(boolean view_ordertype_602) {
        this.view_ordertype_602 = view_ordertype_602;
    }

    public void setView_ordertype_701(boolean view_ordertype_701) {
        this.view_ordertype_701 = view_ordertype_701;
    }

    public void setView_ordertype_702(boolean view_ordertype_702) {
        this.view_ordertype_702 = view_ordertype_702;
    }

    public void setView_ordertype_801(boolean view_ordertype_801) {
        this.view_ordertype_801 = view_ordertype_801;
    }

    public void setView_ordertype_802(boolean view_ordertype_802) {
        this.view_ordertype_802 = view_ordertype_802;
    }

    public void setWork_order_change(boolean work_order_change) {
        this.work_order_change = work_order_change;
    }

    public void setWork_order_change_distribute(boolean work_order_change_distribute) {
        this.work_order_change_distribute = work_order_change_distribute;
    }

    public void setWork_order_edit(boolean work_order_edit) {
        this.work_order_edit = work_order_edit;
    }

    public void setWork_order_follow_insert(boolean work_order_follow_insert) {
        this.work_order_follow_insert = work_order_follow_insert;
    }

    /**
     * This writes only work_order_insert; the other four work_order flags keep their values. A
     * caller replacing the whole work_order set must call all five setters or write all five
     * fields.
     */
    public void setWork_order_insert(boolean work_order_insert) {
        this.work_order_insert = work_order_insert;
    }
}

/*
 * Classifies order types from their business type and category code. Sale categories also depend
 * on the menu flags stored by SpHelper, so their results can change after the menu is saved again.
 */
package app.model;

import com.albelio.cloudmp.model.resp.OrderTypeEntity;

public class OrderTypes {

    public static boolean isBbcExcluding501(OrderTypeEntity entity) {
        // Unlike the methods that check for null, this method and isB2bOrder call getBusinessType
        // directly, so entity must not be null.
        return "BBC".equals(entity.getBusinessType()) && !isCategory501Order(entity);
    }

    public static boolean isB2bOrder(OrderTypeEntity entity) {
        return "B2B".equals(entity.getBusinessType());
    }

    public static boolean isCategory501Order(OrderTypeEntity entity) {
        return entity != null && isCategory501(entity.getCategoryCode());
    }

    public static boolean isCategory501(String categoryCode) {
        return "501".equals(categoryCode);
    }

    public static boolean isCanEnterByGoodsNum(OrderTypeEntity entity) {
        return entity != null && "1".equals(entity.getGoodsNumCanEnter());
    }

    public static boolean isSaleOrderCategory(String categoryCode) {
        // Category 101 counts as a sale only while the menu flag for sale orders is set, and 102
        // only while the flag for sale returns is set. The menu is read from storage on every
        // call.
        return ("101".equals(categoryCode) && SpHelper.getMenu().isApp_distributor_sale_order_st())
                || ("102".equals(categoryCode) && SpHelper.getMenu().isApp_distributor_sale_rt_order_st());
    }

    public static boolean isSaleCategoryOrder(OrderTypeEntity entity) {
        return entity != null && isSaleOrderCategory(entity.getCategoryCode());
    }

    public static String generateOrderNo() {
        // Joins the stored user id with the current millisecond count as text, with no separator.
        // For example, id 42 gives "42" followed by the digits of the clock.
        return "" + SpHelper.getUserInfo().getId() + System.currentTimeMillis();
    }

}

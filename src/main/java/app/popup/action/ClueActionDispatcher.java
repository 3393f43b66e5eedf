package app.popup.action;

/**
 * The "more" menu entries (MoreActionPopupView) that a screen does not offer: a screen forwards
 * them here, and nothing happens.
 */
public final class ClueActionDispatcher {

    public static void newSchedule(Object screen) {
    }

    public static void newAttach(Object screen) {
    }

    public static void printTicket(Object screen) {
    }

    public static void clueDelete(Object screen) {
    }

    public static void sendEmail(Object screen) {
    }

    public static void targetEdit(Object screen) {
    }

    public static void msgSend(Object screen) {
    }

    public static void copyOrder(Object screen) {
    }

    public static void orderServiceCard(Object screen) {
    }

    public static void orderDraftDelete(Object screen) {
    }
}

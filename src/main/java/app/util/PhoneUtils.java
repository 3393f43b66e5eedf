package app.util;

import android.content.Context;

import app.model.PopupHelper;

/**
 * Dials a phone number from a list row.
 */
public class PhoneUtils {

    public static void dial(Context context, String phone) {
        PopupHelper.callPhoneWithPermission(context, phone);
    }
}

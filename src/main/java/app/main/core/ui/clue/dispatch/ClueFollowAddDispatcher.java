package app.main.core.ui.clue.dispatch;

import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

/**
 * The follow-up form's answer to a phone typed into it: like ClueAddAdapterHelper.bindHint, it
 * takes the phone and does nothing with it (only the clue form checks phones).
 */
public final class ClueFollowAddDispatcher {

    public static void handle(ClueAddAdapter.ValidationListener listener, String phone) {
    }
}

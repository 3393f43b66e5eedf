/*
 * Handler for the materiel activity that submits each message's obj, read as a String, through
 * submitReviewVia with the fixed value 2052, whatever the message's what field holds.
 */
package app.marketing.callback;

import android.os.Handler;
import android.os.Message;

import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;

public class MaterielMessageHandler extends Handler {
    public final MarketMaterielActivity activity;

    public MaterielMessageHandler(MarketMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // An obj that is not a String fails this cast.
        MarketMaterielActivity.submitReviewVia(activity, 2052, (String) msg.obj);
    }
}

/*
 * Bottom sheet that asks whether a feature was useful, sends the answer to the server and then
 * tells a listener. The title is the layout's own text used as a format pattern and filled with a
 * label chosen by type. Each answer button calls updateSysFuncReview with 1 or 2. The popup closes
 * only when the response reports success; the listener then gets onFeedUseful for 1, or
 * onFeedUseLess with the evaluation id otherwise.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.NormalResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;

import java.util.HashMap;
import java.util.Map;

public class FeedBottomPopupView extends BottomPopupView {

    public Context context;
    public String evaluateId;
    public int type;

    public onFeedClickedListener listener;

    /**
     * Accepted values for type; each maps to one title label in getTitleByType.
     */
    public static final int QUICK_ORDER_COMMIT = 2032;
    public static final int DRY_METHOD_FEED = 2030;
    public static final int MATERIEL_DETAIL = 2052;
    public static final int MATERIEL_FEED = 2053;
    public static final int MATERIEL_DEVELOP = 2054;


    public FeedBottomPopupView(@NonNull Context context, String evaluateId, int type, onFeedClickedListener listener) {
        super(context);
        this.context = context;
        this.evaluateId = evaluateId;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_feed_bottom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.title);
        // If the layout title holds a format specifier, the label goes there; an unknown type
        // inserts an empty string.
        tvTitle.setText(String.format(tvTitle.getText().toString(), getTitleByType()));

        findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Closing here sends nothing and calls no listener.
            dismiss();
        });
        findViewById(R.id.btn_positive).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            updateSysFuncReview(1);
        });
        findViewById(R.id.btn_ambiguous).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            updateSysFuncReview(2);
        });
    }

    private String getTitleByType() {
            if (QUICK_ORDER_COMMIT == type) {
                return "快捷订单";
            } else if (DRY_METHOD_FEED == type) {
                return "干法推荐";
            } else if (MATERIEL_DETAIL == type) {
                return "查看物料";
            } else if (MATERIEL_FEED == type) {
                return "质量反馈";
            } else if (MATERIEL_DEVELOP == type) {
                return "物料开发需求提报";
            } else {
                return "";
            }

    }

    /**
     * 功能评价
     */
    private void updateSysFuncReview(int isGood) {
        // Request body: the evaluation id, the answer as isGood (1 or 2), and withReview fixed at
        // 2.
        Map<String, Object> maps = new HashMap<>(3);
        maps.put("id", evaluateId);
        maps.put("isGood", isGood);
        maps.put("withReview", 2);

        ApiObserver<NormalResult> apiObserver = new ApiObserver<>(context, new DefaultResultCallback<NormalResult>() {
            @Override
            public void onNext(NormalResult normalResult) {
                // A failed result or a missing listener leaves the sheet open, so the user can tap
                // again and resend.
                if (normalResult.isSuccess()) {
                    if (listener != null) {
                        if (1 == isGood) {
                            dismissWith(() -> listener.onFeedUseful());
                        } else {
                            dismissWith(() -> listener.onFeedUseLess(evaluateId));
                        }
                    }
                }
            }
        }, false);

        CloudApi.instance().updateSysFuncReview(apiObserver, maps);
    }


    /**
     * Called after the sheet has finished dismissing; only one of the two fires per successful
     * request.
     */
    public interface onFeedClickedListener {
        void onFeedUseful();

        void onFeedUseLess(String evaluateId);
    }

}

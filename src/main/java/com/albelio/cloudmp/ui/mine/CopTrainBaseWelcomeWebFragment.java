/*
 * Shows exam introduction HTML in a WebView in one of two modes read from the arguments. Mode 1
 * shows the leading words and, when speech and behaviour text exists, links to a mode 2 copy of
 * itself; mode 2 shows that text under a label. The action button then opens the demo video page
 * when attachments exist, or otherwise asks the welcome host to start the exam. The lifecycle
 * overrides pause, resume and tear down the WebView, and the host reads getMode to decide how back
 * behaves.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainDetailBean;
import com.albelio.cloudmp.bean.TrainWelcomeBean;

import com.blankj.utilcode.util.StringUtils;

/**
 * Description: Base fragment which is in charge of
 * showing the normal introduction of exam.
 */
public class CopTrainBaseWelcomeWebFragment extends BaseBarFragment {

    public WebView webView;
    public TextView speechLabelView;
    public TextView actionButton;
    public TrainDetailBean detail;
    /**
     * 1 means the normal introduction and any other value the speech and behaviour page; it
     * defaults to 1 when absent from the arguments.
     */
    public int mode;

    public static CopTrainBaseWelcomeWebFragment newInstance(TrainDetailBean param1, int param2) {
        CopTrainBaseWelcomeWebFragment fragment = new CopTrainBaseWelcomeWebFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp_frag_train_welcome_web;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        detail = arguments.getParcelable("param1");
        mode = arguments.getInt("param2", 1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        webView = root.findViewById(R.id.wv_content);
        speechLabelView = root.findViewById(R.id.tv_speech_label);
        actionButton = root.findViewById(R.id.bt_confirm);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupWebView();
    }

    public final void loadHtml(String html) {
        // The appended script sets every img to full width with automatic height, so images fit
        // the screen. It runs only because setupWebView enables JavaScript. The page is loaded as
        // UTF-8 HTML with a null base URL.
        final String autoSize = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}" +
                "</script>";  //html 添加图片自适应自动控制图片大小
        html += autoSize;
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (null != detail) {
            // In mode 1, missing normal info leaves the page empty and the button unbound. When
            // the speech text is non-empty, the button opens the mode 2 page and the method
            // returns before bindActionButton, so the video or exam action appears only in mode 2
            // or when that text is empty.
            if (1 == mode) {
                TrainWelcomeBean welcome = detail.getNormalInfo();
                if (welcome == null) {
                    return;
                }
                speechLabelView.setVisibility(View.GONE);
                loadHtml(welcome.getLeadingWords());
                if (!StringUtils.isEmpty(welcome.getSpeechcraftBehavior())) {
                    actionButton.setText("话术&行为");
                    actionButton.setOnClickListener(v -> {
                        start(CopTrainBaseWelcomeWebFragment.newInstance(detail, 2));
                    });
                    return;
                }
            } else {
                speechLabelView.setVisibility(View.VISIBLE);
                speechLabelView.setText("话术&行为");
                loadHtml(detail.getNormalInfo().getSpeechcraftBehavior());
            }
            bindActionButton();
        }
    }

    public final void bindActionButton() {
        // A non-empty attachment list leads to the video page. A null or empty one makes the
        // button start the exam through the welcome host, which does nothing under any other
        // parent.
        if (detail.getAttachments() != null && detail.getAttachments().size() > 0) {
            actionButton.setText("示范视频");
            actionButton.setOnClickListener(v -> {
                start(CopTrainBaseWelcomeVideoFragment.newInstance(detail));
            });
        } else {
            actionButton.setText("实战练习");
            actionButton.setOnClickListener(v -> {
                if (getParentFragment() instanceof CopTrainBaseWelcomeHomeFragment) {
                    CopTrainBaseWelcomeHomeFragment homeFragment = (CopTrainBaseWelcomeHomeFragment) getParentFragment();
                    homeFragment.startExam();
                }
            });
        }
    }

    /**
     * Read by the welcome host's back handler to tell the mode 1 page apart from pushed pages.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Init webView.
     */
    public final void setupWebView() {
        //设置背景色
        webView.setBackgroundColor(0);
        // Color 0 together with zero alpha on the background drawable makes the WebView
        // transparent over the layout behind it.
        webView.getBackground().setAlpha(0);
        //scrollbar
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        //启用支持javascript
        WebSettings settings = webView.getSettings();
        // Needed for the image-sizing script that loadHtml appends; zoom and its controls are all
        // turned off.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
    }

    /**
     * Destroy webView.
     */
    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView is removed from its parent before it is destroyed, and the field is set
            // to null so that onPause and onResume skip it afterwards.
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }


    /**
     * Notify the WebView to pause timers while on the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers applies to the whole process, pausing JavaScript timers for every
            // WebView, and resumeTimers in onResume undoes it.
            webView.pauseTimers();
        }
    }

    /**
     * Resume the possible timers.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }
}

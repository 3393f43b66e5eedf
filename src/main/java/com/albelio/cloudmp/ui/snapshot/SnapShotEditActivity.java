/*
 * Lets the user mark up an image on a PaintableImageView and hands the result back. The image path
 * comes from the intent, with param1 taking priority over snap_shot_path_key, and the activity
 * closes if both are empty. The image is loaded by loadImage, which a PaintViewLayoutListener
 * given this activity can reach through requestImageLoad. Two buttons switch the stroke type and
 * update their selected look, undo removes the last stroke, and cancel closes. Finish renders the
 * view with its strokes to a Bitmap and posts it on EventBus under "tag_bitmap".
 */
package com.albelio.cloudmp.ui.snapshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.albelio.cloudmp.base.BaseActivity;
import app.cloud.core.ui.snapshot.PaintViewLayoutListener;
import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.model.SpHelper;

import org.simple.eventbus.EventBus;

/**
 * 截图编辑界面
 */
public class SnapShotEditActivity extends BaseActivity {

    public static void requestImageLoad(SnapShotEditActivity activity) {
        activity.loadImage();
    }

    public static PaintableImageView paintViewOf(SnapShotEditActivity activity) {
        return activity.paintView;
    }

    @Override
    public void parseIntentExtras(Intent intent) {
        snapShotPath = intent.getStringExtra("snap_shot_path_key");
        param1 = intent.getStringExtra("param1");
        // Either extra is enough to go on; with neither there is no image to edit, so the activity
        // closes.
        if (StringUtils.isEmpty(param1) && StringUtils.isEmpty(snapShotPath)) {
            finish();
        }
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {
        undoText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            paintView.undo();
        });
        // Each stroke-type button sets the type for new strokes and swaps the selected styling of
        // both buttons, so exactly one button looks selected.
        normalButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            paintView.setLineType(LineInfo.LineType.NormalLine);
            setNormalTabSelected(true);
            setMosaicTabSelected(false);
        });
        mosaicButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            paintView.setLineType(LineInfo.LineType.MosaicLine);
            setNormalTabSelected(false);
            setMosaicTabSelected(true);
        });

        setNormalTabSelected(true);
        // This only dims the panel to half opacity; its buttons still receive clicks.
        setPanelEnabled(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        paintView = findViewById(R.id.paintView);
        undoText = findViewById(R.id.undo_tv);

        normalLabel = findViewById(R.id.normal_label);
        mosaicLabel = findViewById(R.id.mosaic_label);

        panelLayout = findViewById(R.id.edit_panel);
        normalButton = findViewById(R.id.normal_btn);
        mosaicButton = findViewById(R.id.mosaic_btn);
        hintImage = findViewById(R.id.hint_iv);

        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // RESULT_OK is set only when the activity was opened with a snapshot path; otherwise
            // the default result is left in place.
            if (!StringUtils.isEmpty(snapShotPath)) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        });

        findViewById(R.id.finish_tv).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // view2Bitmap draws the whole view, so the bitmap holds the image together with every
            // stroke and mosaic cell as shown on screen, at the view's size.
            Bitmap bitmap = ImageUtils.view2Bitmap(paintView);
            EventBus.getDefault().post(bitmap,"tag_bitmap");
            finish();
        });

        // The listener is given this activity, through which it can reach requestImageLoad and
        // paintViewOf.
        paintView.getViewTreeObserver().addOnGlobalLayoutListener(new PaintViewLayoutListener(this));

        // The hint shows while SpHelper.isMask() is false; tapping it once sets the flag and hides
        // it.
        if (!SpHelper.isMask()) {
            hintImage.setVisibility(View.VISIBLE);
            hintImage.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                SpHelper.setMask(true);
                hintImage.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_shot_editor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public PaintableImageView paintView;
    public TextView undoText;
    public TextView normalLabel;
    public TextView mosaicLabel;
    public FrameLayout normalButton;
    public FrameLayout mosaicButton;
    public ImageView hintImage;
    public FrameLayout panelLayout;
    public String param1;

    public String snapShotPath;

    public final void setNormalTabSelected(boolean selected) {
        TextViewUtils.setLeftDrawable(normalLabel, selected ? R.drawable.icon_edit_normal_selected : R.drawable.icon_edit_normal, selected ? R.color.text_main_blue : R.color.main_800);
        normalButton.setBackgroundResource(selected ? R.drawable.ic_purple : R.drawable.edit_panel_normal_btn_bg);
    }

    public final void setMosaicTabSelected(boolean selected) {
        TextViewUtils.setLeftDrawable(mosaicLabel, selected ? R.drawable.icon_edit_mosaic_selected : R.drawable.icon_edit_mosaic, selected ? R.color.text_main_blue : R.color.main_800);
        mosaicButton.setBackgroundResource(selected ? R.drawable.ic_purple : R.drawable.edit_panel_normal_btn_bg);
    }

    public final void setPanelEnabled(boolean enabled) {
        panelLayout.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public final void loadImage() {
        // param1 wins when both paths are set. PaintableImageView takes its mosaic bitmap from the
        // drawable this load puts into paintView.
        ImageLoader.load(this, StringUtils.isEmpty(param1) ? snapShotPath : param1, 0, 0, paintView);
    }
}

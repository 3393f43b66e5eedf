/*
 * Binds one log row of the house detail screen: operator, description and time text, a play button
 * for video entries, and a nine-photo grid for image attachments. The attachment URL is either the
 * video to play or a comma-separated list of photos, depending on whether the operate type equals
 * "添加视频". The owner observer supplies the fragment, which gives the context for opening videos and
 * acts as the photo grid's delegate.
 */
package app.mine.callback;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.VillageInfoLogBean;
import com.albelio.cloudmp.ui.mine.VillageInfoShowFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.image.IntentHelper;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VillageInfoLogAdapter extends BaseQuickAdapter<VillageInfoLogBean, BaseViewHolder> {
    public final VillageInfoLogObserver owner;

    public VillageInfoLogAdapter(VillageInfoLogObserver owner, int layoutResId, List data) {
        super(layoutResId, data);
        this.owner = owner;
    }

    @Override
    public void convert(BaseViewHolder helper, VillageInfoLogBean item) {
        // BaseViewHolder.setGone shows the play view when its flag is true and hides it otherwise,
        // so only video entries show it.
        helper.setText(R.id.name, item.getOperatorName())
                .setText(R.id.content, item.getDescription())
                .setText(R.id.time, item.getOperateDate())
                .setGone(R.id.play, "添加视频".equals(item.getOperateType()));
        // The listener is replaced on every bind, so a recycled row always plays its current
        // item's URL.
        helper.getView(R.id.play).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            IntentHelper.openVideo(VillageInfoShowFragment.getHostContext(owner.fragment), item.getAttachmentUrl());
        });
        BGANinePhotoLayout nineLayout = helper.getView(R.id.photo_layout);
        nineLayout.setDelegate(owner.fragment);
        // Video entries and rows without attachments get an empty grid, which also clears photos
        // left over from the recycled row's previous item.
        if (StringUtils.isEmpty(item.getAttachmentUrl()) || "添加视频".equals(item.getOperateType())) {
            nineLayout.setData(new ArrayList<String>());
        } else {
            String[] ip = item.getAttachmentUrl().split(",");
            ArrayList<String> data = new ArrayList<>(Arrays.asList(ip));
            nineLayout.setData(data);
        }
    }
}

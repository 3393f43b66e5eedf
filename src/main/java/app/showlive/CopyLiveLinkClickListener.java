/*
 * Copies a share link for a live room to the clipboard when the copy-path view inside a list item
 * is tapped, then confirms with a short toast.
 */
package app.showlive;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.showlive.ShowLiveFragment;

import app.model.SpHelper;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 复制直播链接按钮点击
 */
public class CopyLiveLinkClickListener extends OnItemChildClickListener {


    public final ShowLiveFragment fragment;

    public CopyLiveLinkClickListener(ShowLiveFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 仅供重载
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view of the item fall through and do nothing.
        if (view.getId() == R.id.copy_path_tv) {
            ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            //参数一：为ClipData的Lable标识，用户显示，参数二：复制的内容
            ClipData clip = ClipData.newPlainText("Label", "https://live-admin.example/fssh5/live/?id=" + ShowLiveFragment.adapterOf(fragment).getData().get(position).getStreamId() + "&shareUserId=" + SpHelper.getUserInfo().getId());
            cmb.setPrimaryClip(clip);
            ToastUtils.showShort("直播链接已复制到剪切板");
        }
    }
}

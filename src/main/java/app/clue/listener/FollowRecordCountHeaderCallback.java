/*
 * Puts a header above ClueFollowRecordFragment's list showing the total number of follow records.
 * This happens when the count is positive or the adapter already reports items.
 */
package app.clue.listener;

import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.clue.ClueFollowRecordFragment;

import app.image.TextViewUtils;
import app.network.DefaultResultCallback;

import java.util.Locale;

public class FollowRecordCountHeaderCallback extends DefaultResultCallback<Integer> {
    public final ClueFollowRecordFragment fragment;

    public FollowRecordCountHeaderCallback(ClueFollowRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer count) {
        // With a zero count and no items, no header is built and the adapter is left as it is.
        if (count > 0 || ClueFollowRecordFragment.getAdapter(fragment).getItemCount() > 0) {
            final View header_view = View.inflate(ClueFollowRecordFragment.getHeaderContext(fragment), R.layout.header_follow_record, null);
            TextView count_text = header_view.findViewById(R.id.tv_header_title);
            // Locale.CHINA fixes how the number is formatted. The count sits between two
            // carriage-return characters.
            count_text.setText(String.format(Locale.CHINA, "共\r%d\r条写跟进记录", count));
            TextViewUtils.setTextSizeAll(14, count_text);
            // Old headers are removed first, so calling this again still leaves a single header.
            ClueFollowRecordFragment.getAdapter(fragment).removeAllHeaderView();
            ClueFollowRecordFragment.getAdapter(fragment).addHeaderView(header_view);
            ClueFollowRecordFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}

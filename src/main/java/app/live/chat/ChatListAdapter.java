/*
 * Feeds a ListView with chat messages from the list passed in, keeping a reference to that list
 * rather than a copy, and registers itself as the view's scroll listener. Each row shows the
 * sender name, two spaces and the content, with the name styled by message type. Every
 * notifyDataSetChanged call resizes the list to fit the newest rows within fixed height and count
 * limits. It then posts ScrollToLastItemTask so the view ends on the last message.
 */
package app.live.chat;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.albelio.cloudmp.bean.TCChatEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    public static String LOG_TAG = "b";

    /**
     * Measured height of the newest rows, capped at MAX_HEIGHT_IN_PIXELS; once it reaches the cap,
     * updateListHeight stops recomputing.
     */
    public int cachedListHeight;
    public Context context;
    public ListView listView;
    public LinkedList<AnimatorSet> animatorSets;
    public LinkedList<Object> pendingItems;
    /**
     * Set from the scroll state and written to the log on each data change.
     */
    public boolean scrolling = false;

    /**
     * Holds the row's TextView and is stored on the row under a keyed tag, so a recycled row skips
     * findViewById.
     */
    static class ViewHolder {
        public TextView textView;
    }

    public List<TCChatEntity> messages;
    public ArrayList<TCChatEntity> items = new ArrayList<>();

    public ChatListAdapter(Context context, ListView listView, List<TCChatEntity> messages) {
        this.context = context;
        this.listView = listView;
        this.messages = messages;
        this.animatorSets = new LinkedList<>();
        this.pendingItems = new LinkedList<>();
        this.listView.setOnScrollListener(this);
    }

    public static ListView getListView(ChatListAdapter adapter) {
        return adapter.listView;
    }

    // Picks one of eight colours from the XOR of the sender name's bytes
    public final int getSenderColor(String senderName) {
        // A null name yields 0 rather than a looked-up colour.
        if (senderName == null) {
            return 0;
        }
        byte[] bytes = senderName.getBytes();
        byte mask = 0;
        for (byte aByte : bytes) {
            mask ^= aByte;
        }
        int res;
        // Only the low three bits matter; for example, "ab" gives 0x61 ^ 0x62 = 0x03, which
        // chooses case 3, and a zero result falls to the default.
        switch (mask & 0x07) {
            case 1:
                res = 2131099725;
                break;
            case 2:
                res = 2131099726;
                break;
            case 3:
                res = 2131099727;
                break;
            case 4:
                res = 2131099728;
                break;
            case 5:
                res = 2131099729;
                break;
            case 6:
                res = 2131099730;
                break;
            case 7:
                res = 2131099731;
                break;
            default:
                res = 2131099724;
                break;
        }
        return ContextCompat.getColor(context, res);
    }

    private final static int MAX_HEIGHT_IN_PIXELS = 450;
    private final static int MAX_COUNT = 7;

    // Sizes the list to fit the newest messages, up to the height and count limits
    public final void updateListHeight() {
        // There is nothing to size for an empty list, and once the cap has been reached the height
        // stays fixed.
        if (messages.size() <= 0
                || cachedListHeight >= MAX_HEIGHT_IN_PIXELS) {
            return;
        }

        int heightInPixels = 0;
        int messageCount = 0;

        int msgIndex = messages.size() - 1;
        while (msgIndex >= 0 && messageCount < MAX_COUNT) {
            // Passing null makes getView inflate a new, detached row just for measuring.
            View stubView = getView(msgIndex--, null, listView);
            // Width is bounded by MAX_HEIGHT_IN_PIXELS and height is unbounded, so the measured
            // height follows wrapped text.
            stubView.measure(View.MeasureSpec.makeMeasureSpec(MAX_HEIGHT_IN_PIXELS, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            heightInPixels += stubView.getMeasuredHeight();
            // The row that crosses the limit is added but not counted. With rows of 100 px, four
            // fit (400), the fifth makes 500 and breaks the loop, leaving a count of 4 and a
            // capped height of 450.
            if (heightInPixels > MAX_HEIGHT_IN_PIXELS) {
                break;
            }
            ++messageCount;
        }
        cachedListHeight = heightInPixels > MAX_HEIGHT_IN_PIXELS ? MAX_HEIGHT_IN_PIXELS : heightInPixels;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall between counted rows only, so seven rows add six divider heights.
        params.height = cachedListHeight + listView.getDividerHeight() * (messageCount - 1);
        listView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;

        if (rowView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(2131493494, null);
            holder.textView = (TextView) rowView.findViewById(2131297416);
            rowView.setTag(2131297497, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(2131297497);
        }

        TCChatEntity entity = messages.get(i);
        SpannableString ss = new SpannableString(entity.getSenderName() + "  " + entity.getContent());
        // A non-zero type gets a bold italic name and a fixed text colour, while type 0 colours
        // just the name by sender through getSenderColor.
        if (entity.getType() != 0) {
            ss.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, entity.getSenderName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textView.setTextColor(ContextCompat.getColor(context, 2131099725));
        } else {
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the name take its colour.
            ss.setSpan(new ForegroundColorSpan(getSenderColor(entity.getSenderName())), 0, entity.getSenderName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.textView.setTextColor(ContextCompat.getColor(context, 2131099890));
        }
        holder.textView.setText(ss);

        return rowView;
    }

    @Override
    public void notifyDataSetChanged() {
        Log.v(LOG_TAG, "notifyDataSetChanged->scroll: " + scrolling);
        // The base notification goes first. The height update then measures the new messages, and
        // the scroll is posted to run after the current UI work.
        super.notifyDataSetChanged();
        updateListHeight();
        listView.post(new ScrollToLastItemTask(this));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                scrolling = false;
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                scrolling = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

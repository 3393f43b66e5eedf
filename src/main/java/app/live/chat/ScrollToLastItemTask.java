/*
 * Selects the last row of the chat ListView; ChatListAdapter posts it after each data change.
 */
package app.live.chat;

public class ScrollToLastItemTask implements Runnable {

    public final ChatListAdapter adapter;

    public ScrollToLastItemTask(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ChatListAdapter.getListView(adapter).setSelection(ChatListAdapter.getListView(adapter).getCount() - 1);
    }
}

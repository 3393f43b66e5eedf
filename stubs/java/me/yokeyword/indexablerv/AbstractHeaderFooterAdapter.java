// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview) AbstractHeaderFooterAdapter.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A fixed section of rows shown with its own index entry, outside the sorted data. */
public abstract class AbstractHeaderFooterAdapter<T> {

    final List<EntityWrapper<T>> mEntityWrapperList = new ArrayList<>();
    final String mIndex;
    final String mIndexTitle;
    private final List<T> mDatas;
    private IndexableLayout mLayout;

    AbstractHeaderFooterAdapter(String index, String indexTitle, List<T> datas) {
        this.mIndex = index;
        this.mIndexTitle = indexTitle;
        this.mDatas = datas;
        buildRows();
    }

    private void buildRows() {
        mEntityWrapperList.clear();
        if (mIndexTitle != null) {
            EntityWrapper<T> title = new EntityWrapper<>(mIndex, EntityWrapper.TYPE_TITLE);
            title.setIndexTitle(mIndexTitle);
            mEntityWrapperList.add(title);
        }
        for (int i = 0; i < mDatas.size(); i++) {
            EntityWrapper<T> wrapper = new EntityWrapper<>();
            wrapper.setIndex(mIndex);
            wrapper.setIndexTitle(mIndexTitle);
            wrapper.setData(mDatas.get(i));
            mEntityWrapperList.add(wrapper);
        }
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Shows the section's items again after its list or the items in it changed. */
    public void notifyDataSetChanged() {
        buildRows();
        if (mLayout != null) {
            mLayout.notifyRowsChanged();
        }
    }

    void setLayout(IndexableLayout layout) {
        mLayout = layout;
    }
}

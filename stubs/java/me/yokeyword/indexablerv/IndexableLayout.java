// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview) IndexableLayout: a RecyclerView grouped by index letter, with an index bar.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the header sections (the last added on top), then the adapter's data sorted and grouped
 * by the first letter of the pinyin of getFieldIndexBy(), each group under a title row. The index
 * bar on the right scrolls to a section.
 */
public class IndexableLayout extends FrameLayout {

    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;
    public static final int MODE_NONE = 2;

    private static final String INDEX_SIGN = "#";
    private final RecyclerView mRecy;
    private final IndexBar mIndexBar;
    private TextView mCenterOverlay;
    private RecyclerView.LayoutManager mLayoutManager;
    private int mCompareMode = MODE_FAST;

    private IndexableAdapter mIndexableAdapter;
    private final List<AbstractHeaderFooterAdapter> mHeaderAdapters = new ArrayList<>();
    private final SparseArray<AbstractHeaderFooterAdapter> mHeaderAdapterTypes = new SparseArray<>();
    private List<EntityWrapper> mContentRows = new ArrayList<>();
    private final List<EntityWrapper> mRows = new ArrayList<>();
    private final RealAdapter mRealAdapter = new RealAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        // This stub passes the layout attributes only to FrameLayout and reads none of the
        // library's index bar attributes (text color, size, spacing, background, selected color),
        // so the bar always has a 24dp width, 16dp letter rows and gray 12sp text.
        super(context, attrs);
        mRecy = new RecyclerView(context);
        mRecy.setVerticalScrollBarEnabled(false);
        mRecy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // This stub adds only the list and the index bar, with no sticky title pinned above the
        // list for the current section as the library has.
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        LayoutParams barParams = new LayoutParams(dp(24), LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(mIndexBar, barParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mRecy.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecy;
    }

    public void setCompareMode(int mode) {
        this.mCompareMode = mode;
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        if (mLayoutManager == null) {
            throw new NullPointerException("You must set the LayoutManager first");
        }
        if (mIndexableAdapter != null) {
            mIndexableAdapter.setLayout(null);
        }
        mIndexableAdapter = adapter;
        adapter.setLayout(this);
        mRecy.setAdapter(mRealAdapter);
        if (adapter.getItems() != null) {
            onDataChanged(adapter);
        } else {
            rebuildRows();
        }
    }

    /** Adds a section above the sections added before. */
    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        adapter.setLayout(this);
        mHeaderAdapters.add(0, adapter);
        mHeaderAdapterTypes.put(adapter.getItemViewType(), adapter);
        rebuildRows();
    }

    /** Shows the touched index letter in a box in the middle of the layout. */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay == null) {
            mCenterOverlay = new TextView(getContext());
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#99000000"));
            background.setCornerRadius(dp(8));
            mCenterOverlay.setBackground(background);
            mCenterOverlay.setTextColor(Color.WHITE);
            mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            mCenterOverlay.setGravity(Gravity.CENTER);
            mCenterOverlay.setVisibility(GONE);
            LayoutParams params = new LayoutParams(dp(70), dp(70));
            params.gravity = Gravity.CENTER;
            addView(mCenterOverlay, params);
        }
    }

    @SuppressWarnings("unchecked")
    void onDataChanged(IndexableAdapter adapter) {
        if (adapter != mIndexableAdapter) {
            return;
        }
        // This stub sorts, groups and calls the callback on the calling thread before returning,
        // unlike the library, which does the sorting on a background executor and posts the rows
        // and the callback back to the main thread.
        List<EntityWrapper> rows = transform(adapter.getItems());
        mContentRows = rows;
        rebuildRows();
        IndexableAdapter.IndexCallback callback = adapter.getIndexCallback();
        if (callback != null) {
            callback.onFinished(rows);
        }
    }

    void notifyRowsChanged() {
        rebuildRows();
    }

    private void rebuildRows() {
        mRows.clear();
        for (AbstractHeaderFooterAdapter header : mHeaderAdapters) {
            for (Object o : header.mEntityWrapperList) {
                EntityWrapper row = (EntityWrapper) o;
                if (!row.isTitle()) {
                    row.setItemType(header.getItemViewType());
                }
                mRows.add(row);
            }
        }
        mRows.addAll(mContentRows);
        List<String> indexes = new ArrayList<>();
        for (EntityWrapper row : mRows) {
            if (row.getIndex() != null && !indexes.contains(row.getIndex())) {
                indexes.add(row.getIndex());
            }
        }
        mIndexBar.setIndexes(indexes);
        mRealAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private <T extends IndexableEntity> List<EntityWrapper> transform(List<T> datas) {
        List<EntityWrapper> wrappers = new ArrayList<>();
        if (datas == null) {
            return wrappers;
        }
        for (int i = 0; i < datas.size(); i++) {
            T item = datas.get(i);
            String indexBy = item.getFieldIndexBy();
            String pinyin = indexBy != null ? Pinyin.toPinyin(indexBy, "").toLowerCase() : "";
            item.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.length() > 0 ? Character.toUpperCase(pinyin.charAt(0)) : 0;
            EntityWrapper<T> wrapper = new EntityWrapper<>();
            wrapper.setIndex(first >= 'A' && first <= 'Z' ? String.valueOf(first) : INDEX_SIGN);
            wrapper.setIndexTitle(wrapper.getIndex());
            wrapper.setPinyin(pinyin);
            wrapper.setData(item);
            wrapper.setOriginalPosition(i);
            wrappers.add(wrapper);
        }
        if (mCompareMode != MODE_NONE) {
            Collections.sort(wrappers, new Comparator<EntityWrapper>() {
                @Override
                public int compare(EntityWrapper a, EntityWrapper b) {
                    int result = compareIndex(a.getIndex(), b.getIndex());
                    if (result == 0 && mCompareMode == MODE_ALL_LETTERS) {
                        result = a.getPinyin().compareTo(b.getPinyin());
                    }
                    return result;
                }
            });
        }
        Map<String, List<EntityWrapper>> groups = new LinkedHashMap<>();
        for (EntityWrapper wrapper : wrappers) {
            List<EntityWrapper> group = groups.get(wrapper.getIndex());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(wrapper.getIndex(), group);
            }
            group.add(wrapper);
        }
        List<EntityWrapper> rows = new ArrayList<>();
        for (Map.Entry<String, List<EntityWrapper>> entry : groups.entrySet()) {
            rows.add(new EntityWrapper(entry.getKey(), EntityWrapper.TYPE_TITLE));
            rows.addAll(entry.getValue());
        }
        return rows;
    }

    private static int compareIndex(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if (INDEX_SIGN.equals(a)) {
            return 1;
        }
        if (INDEX_SIGN.equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }

    private void scrollToIndex(String index) {
        for (int i = 0; i < mRows.size(); i++) {
            if (index.equals(mRows.get(i).getIndex())) {
                if (mLayoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(i, 0);
                } else {
                    mRecy.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder;
            if (viewType == EntityWrapper.TYPE_TITLE) {
                holder = mIndexableAdapter.onCreateTitleViewHolder(parent);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    IndexableAdapter.OnItemTitleClickListener listener = mIndexableAdapter.getOnItemTitleClickListener();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position, mRows.get(position).getIndexTitle());
                    }
                });
            } else if (viewType == EntityWrapper.TYPE_CONTENT) {
                holder = mIndexableAdapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    IndexableAdapter.OnItemContentClickListener listener = mIndexableAdapter.getOnItemContentClickListener();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        EntityWrapper row = mRows.get(position);
                        listener.onItemClick(v, row.getOriginalPosition(), position, (IndexableEntity) row.getData());
                    }
                });
            } else {
                // This stub gives header rows no click handling, unlike the library, whose header
                // adapters accept item click listeners.
                holder = mHeaderAdapterTypes.get(viewType).onCreateContentViewHolder(parent);
            }
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EntityWrapper row = mRows.get(position);
            int viewType = row.getItemType();
            if (viewType == EntityWrapper.TYPE_TITLE) {
                mIndexableAdapter.onBindTitleViewHolder(holder, row.getIndexTitle());
            } else if (viewType == EntityWrapper.TYPE_CONTENT) {
                mIndexableAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.getData());
            } else {
                mHeaderAdapterTypes.get(viewType).onBindContentViewHolder(holder, row.getData());
            }
        }
    }

    /** The column of index letters; touching a letter scrolls the list to its section. */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> mIndexes = new ArrayList<>();
        private final int mLetterHeight = dp(16);

        IndexBar(Context context) {
            super(context);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(Color.GRAY);
        }

        void setIndexes(List<String> indexes) {
            mIndexes.clear();
            mIndexes.addAll(indexes);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    resolveSize(mIndexes.size() * mLetterHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            for (int i = 0; i < mIndexes.size(); i++) {
                float y = getPaddingTop() + mLetterHeight * (i + 1) - (mLetterHeight - mPaint.getTextSize()) / 2f;
                canvas.drawText(mIndexes.get(i), x, y, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mIndexes.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mCenterOverlay != null) {
                    mCenterOverlay.setVisibility(GONE);
                }
                return true;
            }
            int i = (int) ((event.getY() - getPaddingTop()) / mLetterHeight);
            i = Math.max(0, Math.min(i, mIndexes.size() - 1));
            String index = mIndexes.get(i);
            if (mCenterOverlay != null) {
                mCenterOverlay.setText(index);
                mCenterOverlay.setVisibility(VISIBLE);
            }
            scrollToIndex(index);
            return true;
        }
    }
}

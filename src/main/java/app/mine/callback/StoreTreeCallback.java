/*
 * Loads one level of the store tree into the fragment's list and ends any running pull-to-refresh,
 * whether the request succeeds or fails. On success each entry takes the fragment's level as its
 * type, and an optional header pair goes on top. Levels 2 and 3 then trigger a further reload with
 * the title given at construction.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.model.resp.StoreTreeEntity;
import com.albelio.cloudmp.ui.mine.StoreTreeFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class StoreTreeCallback extends DefaultResultCallback<List<StoreTreeEntity>> {

    private final StoreTreeFragment fragment;
    private final String title;

    public StoreTreeCallback(StoreTreeFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        super.onError(context, throwable);
        // Failure replaces the list with an empty one, so stale rows from an earlier load are not
        // left on screen.
        StoreTreeFragment.getTopAdapter(fragment).setNewData(new ArrayList<>());
        if (StoreTreeFragment.getRefreshLayout(fragment).getState().isOpening) {
            StoreTreeFragment.getRefreshLayout(fragment).finishRefresh();
        }
    }

    @Override
    public void onNext(List<StoreTreeEntity> entities) {
        // 设置Type
        for (StoreTreeEntity entity : entities) {
            // Using the level as the type lets StoreTreeClickListener open rows on levels 1 to 4
            // and stop at level 5 and above.
            entity.setType(StoreTreeFragment.getLevel(fragment));
        }
        // When a subtitle exists, a type 0 row naming the parent, with the parent id, goes first
        // and a type 6 row second, both ahead of the fetched entries; two fetched rows therefore
        // become four.
        if (!StringUtils.isEmpty(StoreTreeFragment.getSubtitle(fragment))) {
            StoreTreeEntity item = new StoreTreeEntity();
            item.setId(StoreTreeFragment.getParentId(fragment));
            item.setName(StoreTreeFragment.getSubtitle(fragment));
            item.setType(0);
            entities.add(0, item);
            StoreTreeEntity entity = new StoreTreeEntity();
            entity.setType(6);
            entities.add(1, entity);
        }
        StoreTreeFragment.getTopAdapter(fragment).setNewData(entities);
        // Level 2 reloads with 6 and level 3 with 7; other levels fetch nothing more here.
        if (2 == StoreTreeFragment.getLevel(fragment)) {
            StoreTreeFragment.reloadTree(fragment, 6, title);
        } else if (3 == StoreTreeFragment.getLevel(fragment)) {
            StoreTreeFragment.reloadTree(fragment, 7, title);
        }
        // Refresh is finished only if the layout is still opening, the same check used in onError.
        if (StoreTreeFragment.getRefreshLayout(fragment).getState().isOpening) {
            StoreTreeFragment.getRefreshLayout(fragment).finishRefresh();
        }
    }
}

/*
 * Spreads one store ranking response over the home list: each row is checked by its type, and rows
 * of types 3, 4, 5 and 7 each get the matching ranking list from the response.
 */
package app.home.listener;

import android.content.Context;

import com.albelio.cloudmp.model.resp.StoreRankingEntity;
import com.albelio.cloudmp.ui.home.HomeFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

public class HomeRankingObserver extends DefaultResultCallback<StoreRankingEntity> {

    public final HomeFragment fragment;

    public HomeRankingObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(StoreRankingEntity storeRankingEntity) {
        // Every row is notified, including rows of other types, so the whole list redraws once per
        // response; the data size is read again on each pass.
        for (int i = 0; i < HomeFragment.getAdapter(fragment).getData().size(); i++) {
            // Type 3 takes getSalesmanUserClues, 4 takes getSalesmanRankingAmount, 5 takes
            // getSalesmanUserCluesFollow and 7 takes getSalesmanRankingGoods; a row of any other
            // type keeps its ranking data.
            if (HomeFragment.getAdapter(fragment).getItem(i).getType() == 3) {
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(storeRankingEntity.getSalesmanUserClues());
            } else if (HomeFragment.getAdapter(fragment).getItem(i).getType() == 4) {
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(storeRankingEntity.getSalesmanRankingAmount());
            } else if (HomeFragment.getAdapter(fragment).getItem(i).getType() == 5) {
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(storeRankingEntity.getSalesmanUserCluesFollow());
            } else if (HomeFragment.getAdapter(fragment).getItem(i).getType() == 7) {
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(storeRankingEntity.getSalesmanRankingGoods());
            }
            HomeFragment.getAdapter(fragment).notifyItemChanged(i);
        }
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        new ErrorHandler().handleError(context, throwable, false);
    }
}

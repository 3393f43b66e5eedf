/*
 * Fills the ranking rows of the HomeFragment list from one StoreRankingEntity response. The row
 * type picks the response list: 8 takes getStoreUserClues, 9 getStoreRankingAmount, 10
 * getStoreUserCluesFollow and 11 getStoreRankingGoods. Errors go only to ErrorHandler and leave
 * the rows unchanged.
 */
package app.home.listener;

import android.content.Context;

import com.albelio.cloudmp.model.resp.StoreRankingEntity;
import com.albelio.cloudmp.ui.home.HomeFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

public class StoreRankingObserver extends DefaultResultCallback<StoreRankingEntity> {

    public final HomeFragment fragment;

    public StoreRankingObserver(HomeFragment context) {
        this.fragment = context;
    }

    @Override
    public void onNext(StoreRankingEntity value) {
        // Every row is redrawn, including rows of other types that received nothing.
        for (int i = 0; i < HomeFragment.getAdapter(fragment).getData().size(); i++) {
            if (HomeFragment.getAdapter(fragment).getItem(i).getType()== 8){
                // setList is called on the row's getRankBeans object, so that object must exist on
                // rows of types 8 to 11.
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(value.getStoreUserClues());
            }else if (HomeFragment.getAdapter(fragment).getItem(i).getType() == 9){
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(value.getStoreRankingAmount());
            }else if (HomeFragment.getAdapter(fragment).getItem(i).getType() == 10){
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(value.getStoreUserCluesFollow());
            }else if (HomeFragment.getAdapter(fragment).getItem(i).getType() == 11){
                HomeFragment.getAdapter(fragment).getItem(i).getRankBeans().setList(value.getStoreRankingGoods());
            }
            HomeFragment.getAdapter(fragment).notifyItemChanged(i);
        }
    }

    @Override
    public void onError(Context context, Throwable e) {
        new ErrorHandler().handleError(context, e, false);

    }
}

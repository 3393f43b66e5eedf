/*
 * Watches the city search box: non-blank text shows the search fragment, blank text hides it, and
 * every change goes on to the fragment's filter. The before and during callbacks only forward to
 * TextWatcherHelper.
 */
package app.city.listener;

import android.support.v4.app.FragmentTransaction;
import android.text.Editable;

import com.albelio.cloudmp.ui.city.PickCityActivity;
import com.albelio.cloudmp.ui.city.SearchFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;

public class CitySearchWatcher implements TextChangeListener {
    public final PickCityActivity activity;

    public CitySearchWatcher(PickCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, text, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, text, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed so that spaces alone count as blank; "  " hides the fragment.
        if(editable.toString().trim().length() > 0) {
            // Shows the fragment only when it is hidden, so a show transaction is not committed on
            // every keystroke.
            if(activity.searchFragment.isHidden()) {
                FragmentTransaction transaction = activity.getSupportFragmentManager()
                        .beginTransaction();
                SearchFragment fragment = activity.searchFragment;
                FragmentTransaction showTransaction = transaction.show(fragment);
                // Reports the show to the GrowingIO agent with the same transaction before it is
                // committed.
                VdsAgent.onFragmentShow(transaction, fragment, showTransaction);
                showTransaction.commit();
            }
        } else {
            if(!activity.searchFragment.isHidden()) {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .hide(activity.searchFragment)
                        .commit();
            }
        }

        // Runs in both branches with the untrimmed text, so "  " still filters for two spaces.
        activity.searchFragment.filterCities(editable.toString());
    }
}

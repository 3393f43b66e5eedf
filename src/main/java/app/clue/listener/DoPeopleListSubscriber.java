/*
 * Prepares the people list for ClueDoPeopleFragment. Rows whose id matches the clue id or the clue
 * tag are marked selected, and their indexes are appended to the fragment's selected positions.
 * When both ids are set, every other row is flagged hasTwo. The positions are then ordered so the
 * clue-id row comes first.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.ui.clue.ClueDoPeopleFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.Collections;
import java.util.List;

public class DoPeopleListSubscriber extends DefaultResultCallback<List<SalesmanEntity>> {

    public final ClueDoPeopleFragment fragment;

    public DoPeopleListSubscriber(ClueDoPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SalesmanEntity> subList) {
        for (int i = 0; i < subList.size(); i++) {
            // With both ids present, the two matched rows are already chosen, so all others start
            // out unpickable.
            if (!StringUtils.isEmpty(ClueDoPeopleFragment.getClueId(fragment)) && !StringUtils.isEmpty(ClueDoPeopleFragment.getClueTag(fragment))) {
                subList.get(i).setHasTwo(true);
            }
            // Both ids are compared with equals directly, so they must be non-null here.
            if (ClueDoPeopleFragment.getClueId(fragment).equals(String.valueOf(subList.get(i).getId())) || ClueDoPeopleFragment.getClueTag(fragment).equals(String.valueOf(subList.get(i).getId()))) {
                subList.get(i).setSelect(true);
                subList.get(i).setHasTwo(false);
                ClueDoPeopleFragment.getSelectedPositions(fragment).add(i);
            }
        }
        if (ClueDoPeopleFragment.getSelectedPositions(fragment) != null && ClueDoPeopleFragment.getSelectedPositions(fragment).size() > 0) {
            if (!ClueDoPeopleFragment.getClueId(fragment).equals(String.valueOf(subList.get(ClueDoPeopleFragment.getSelectedPositions(fragment).get(0)).getId()))) {
                // Example: the clue-tag row at 2 and the clue-id row at 5 record [2, 5], and
                // reversing gives [5, 2].
                Collections.reverse(ClueDoPeopleFragment.getSelectedPositions(fragment));
            }
        }
        ClueDoPeopleFragment.getAdapter(fragment).setNewData(subList);
    }
}

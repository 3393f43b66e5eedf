/*
 * Routes a tap on a report rank entry by the entry's numeric type. Most types open a hosted HTML5
 * report page whose query type is derived from the rank type; the others start a native fragment
 * by name through RouterActivity from the fragment's host activity. Above 10 the types group by
 * tens: the tens digit picks the report and the units digit its variant. A type with no case does
 * nothing.
 */
package app.report.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.RankBean;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.report.ReportFragment;

public class ReportRankClickListener extends OnItemClickListener {
    public final ReportFragment fragment;

    public ReportRankClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The type is read from the tapped item in the adapter's current data, so position must
        // index that list.
        switch (((RankBean) adapter.getData().get(position)).getType()) {
            // Rank types 1 and 2 both open the leaderboard page with the query types crossed: rank
            // type 1 sends type 2, and rank type 2 sends type 1.
            case 1:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/leaderboard?type=2");
                break;
            case 2:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/leaderboard?type=1");
                break;
            // Types 3 and 4 stay native and open the store and sales ranking fragments by name,
            // with no argument.
            case 3:
                RouterActivity.startFragment(ReportFragment.getHostActivity(fragment), "StoreRankFragment");
                break;
            case 4:
                RouterActivity.startFragment(ReportFragment.getHostActivity(fragment), "SalesRankFragment");
                break;
            // For types 11 to 15 the clue report page gets type = rank type − 10; for example, 13
            // sends type 3.
            case 11:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue?type=1");
                break;
            case 12:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue?type=2");
                break;
            case 13:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue?type=3");
                break;
            case 14:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue?type=4");
                break;
            case 15:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue?type=5");
                break;
            // Order report pages follow the same rule with 20 subtracted; for example, 24 sends
            // type 4.
            case 21:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/order?type=1");
                break;
            case 22:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/order?type=2");
                break;
            case 23:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/order?type=3");
                break;
            case 24:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/order?type=4");
                break;
            case 25:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/order?type=5");
                break;
            // Type 31 opens the target completion fragment and passes the fragment's current
            // target type as its argument.
            case 31:
                RouterActivity.startFragmentWithArg(ReportFragment.getHostActivity(fragment),
                        "StoreTargetCompleteRateFragment", ReportFragment.getTargetType(fragment));
                break;
            // Clue-filter pages use type = rank type − 40; for example, 41 sends type 1.
            case 41:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue-filter?type=1");
                break;
            case 42:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue-filter?type=2");
                break;
            case 43:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue-filter?type=3");
                break;
            case 44:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue-filter?type=4");
                break;
            case 45:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/clue-filter?type=5");
                break;
            // Store report pages cover only 51 to 54, so 55 has no case here; type = rank type −
            // 50.
            case 51:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/store?type=1");
                break;
            case 52:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/store?type=2");
                break;
            case 53:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/store?type=3");
                break;
            case 54:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/store?type=4");
                break;
            // Types 61 to 65 open the store tree fragment natively with the units digit as a
            // string argument; for example, 63 passes "3".
            case 61:
                RouterActivity.startFragmentWithArg(ReportFragment.getHostActivity(fragment), "StoreTreeFragment", "1");
                break;
            case 62:
                RouterActivity.startFragmentWithArg(ReportFragment.getHostActivity(fragment), "StoreTreeFragment", "2");
                break;
            case 63:
                RouterActivity.startFragmentWithArg(ReportFragment.getHostActivity(fragment), "StoreTreeFragment", "3");
                break;
            case 64:
                RouterActivity.startFragmentWithArg(ReportFragment.getHostActivity(fragment), "StoreTreeFragment", "4");
                break;
            case 65:
                RouterActivity.startFragmentWithArg(ReportFragment.getHostActivity(fragment), "StoreTreeFragment", "5");
                break;
            // Channel report pages use type = rank type − 70; for example, 75 sends type 5.
            case 71:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/channelReport?type=1");
                break;
            case 72:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/channelReport?type=2");
                break;
            case 73:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/channelReport?type=3");
                break;
            case 74:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/channelReport?type=4");
                break;
            case 75:
                ReportFragment.startHtml5Page(fragment, "https://reports.example/cloud_report/#/channelReport?type=5");
                break;
        }
    }
}

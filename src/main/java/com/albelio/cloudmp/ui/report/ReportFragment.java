/*
 * Builds the list of report entries shown on this screen and opens the chosen one as an HTML5
 * page. initContent sets the title and finds the RecyclerView. initData then attaches a linear
 * layout, an adapter filled by buildRankList, and a touch listener that receives this fragment.
 * buildRankList reads menu flags from SpHelper and, as a side effect, sets targetType. Static
 * accessors let outside helpers read targetType and the host activity, and launch the page.
 * recyclerView must be found in initContent before initData configures it.
 */
package com.albelio.cloudmp.ui.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.RankBean;
import com.albelio.cloudmp.ui.Html5Activity;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.model.BottomSpaceDecoration;
import app.contract.DataListener;
import app.report.callback.ReportRankClickListener;
import app.report.callback.ReportRankAdapter;

import java.util.ArrayList;
import java.util.List;
import me.yokeyword.fragmentation.SupportActivity;

public class ReportFragment extends BaseBarFragment implements DataListener {


    public RecyclerView recyclerView;

    /**
     * Null until buildRankList finds one of the target-completion flags; once set, it also decides
     * whether the completion-rate entry is added.
     */
    public String targetType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle(getString(R.string.title_report));

        recyclerView = view.findViewById(R.id.rv_report);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        // The adapter gets this fragment and the list as built at this moment, so menu flags that
        // change later are not picked up by this adapter.
        ReportRankAdapter reportRankAdapter = new ReportRankAdapter(this, R.layout.item_rv_report, buildRankList());
        recyclerView.setAdapter(reportRankAdapter);
        // The listener is handed this fragment, the same argument that the static helpers at the
        // bottom of the class take.
        recyclerView.addOnItemTouchListener(new ReportRankClickListener(this));
    }

    /**
     * Returns a new list on every call, and ids 1, 2 and 4 are always present. Each later group is
     * an if/else-if chain, so it adds at most one entry and the first true flag in written order
     * wins. For example, with both isCules_area and isCules_store true, only id 11 is added; with
     * no flag true, the group adds nothing.
     */
    public final List<RankBean> buildRankList() {
        List<RankBean> list = new ArrayList<>();
        list.add(new RankBean(1, "门店排行榜"));
        list.add(new RankBean(2, "业务员排行榜"));
        // The historical store ranking, id 3, is the only one of the first four entries that
        // depends on a flag.
        if (SpHelper.getMenu().isStore_rank()) {
            list.add(new RankBean(3, "门店排行榜（历史）"));
        }
        list.add(new RankBean(4, "业务员排行榜（历史）"));
        if (SpHelper.getMenu().isCules_area()) {
            list.add(new RankBean(11, "线索报表-大区"));
        } else if (SpHelper.getMenu().isCules_company()) {
            list.add(new RankBean(12, "线索报表-分公司"));
        } else if (SpHelper.getMenu().isCules_distributor()) {
            list.add(new RankBean(13, "线索报表-经销商"));
        } else if (SpHelper.getMenu().isCules_store()) {
            list.add(new RankBean(14, "线索报表-门店"));
        } else if (SpHelper.getMenu().isCules_salesman()) {
            list.add(new RankBean(15, "线索报表-业务员"));
        }

        if (SpHelper.getMenu().isDeclaration_area()) {
            list.add(new RankBean(21, "订单报表-大区"));
        } else if (SpHelper.getMenu().isDeclaration_company()) {
            list.add(new RankBean(22, "订单报表-分公司"));
        } else if (SpHelper.getMenu().isDeclaration_distributor()) {
            list.add(new RankBean(23, "订单报表-经销商"));
        } else if (SpHelper.getMenu().isDeclaration_store()) {
            list.add(new RankBean(24, "订单报表-门店"));
        } else if (SpHelper.getMenu().isDeclaration_salesman()) {
            list.add(new RankBean(25, "订单报表-业务员"));
        }

        if (SpHelper.getMenu().isCules_area_funnel()) {
            list.add(new RankBean(41, "线索漏斗报表-大区"));
        } else if (SpHelper.getMenu().isCules_company_funnel()) {
            list.add(new RankBean(42, "线索漏斗报表-分公司"));
        } else if (SpHelper.getMenu().isCules_distributor_funnel()) {
            list.add(new RankBean(43, "线索漏斗报表-经销商"));
        } else if (SpHelper.getMenu().isCules_store_funnel()) {
            list.add(new RankBean(44, "线索漏斗报表-门店"));
        } else if (SpHelper.getMenu().isCules_salesman_funnel()) {
            list.add(new RankBean(45, "线索漏斗报表-业务员"));
        }


        if (SpHelper.getMenu().isChannel_area()) {
            list.add(new RankBean(71, "引流渠道报表-大区"));
        } else if (SpHelper.getMenu().isChannel_company()) {
            list.add(new RankBean(72, "引流渠道报表-分公司"));
        } else if (SpHelper.getMenu().isChannel_distributor()) {
            list.add(new RankBean(73, "引流渠道报表-经销商"));
        } else if (SpHelper.getMenu().isChannel_store()) {
            list.add(new RankBean(74, "引流渠道报表-门店"));
        } else if (SpHelper.getMenu().isChannel_salesman()) {
            list.add(new RankBean(75, "引流渠道报表-业务员"));
        }

        if (SpHelper.getMenu().isStore_area_funnel()) {
            list.add(new RankBean(51, "门店及人员统计-大区"));
        } else if (SpHelper.getMenu().isStore_company_funnel()) {
            list.add(new RankBean(52, "门店及人员统计-分公司"));
        } else if (SpHelper.getMenu().isStore_business_funnel()) {
            list.add(new RankBean(53, "门店及人员统计-门店业务主管"));
        } else if (SpHelper.getMenu().isStore_store_funnel()) {
            list.add(new RankBean(54, "门店及人员统计-门店"));
        }

        // Picks a single targetType in the same first-match way, and both the view and edit
        // completion rights give "4". If no flag matches, targetType keeps whatever value it
        // already had, which is null on the first call.
        if (SpHelper.getMenu().isTarget_comp_company_area()) {
            targetType = "1";
        } else if (SpHelper.getMenu().isTarget_comp_company()) {
            targetType = "2";
        } else if (SpHelper.getMenu().isTarget_comp_develop_salesman()) {
            targetType = "6";
        } else if (SpHelper.getMenu().isStore_completion_view() || SpHelper.getMenu().isStore_completion_edit()) {
            targetType = "4";
        } else if (SpHelper.getMenu().isTarget_comp_salesman()) {
            targetType = "5";
        }

        // StringUtils.isEmpty treats both null and "" as empty, so entry 31 appears only when a
        // branch above assigned a type.
        if (!StringUtils.isEmpty(targetType)) {
            list.add(new RankBean(31, "门店业务目标完成率"));
        }

        if (SpHelper.getMenu().isOrganization_tree_area()) {
            list.add(new RankBean(61, "门店组织树图-大区"));
        } else if (SpHelper.getMenu().isOrganization_tree_company()) {
            list.add(new RankBean(62, "门店组织树图-分公司"));
        } else if (SpHelper.getMenu().isOrganization_tree_distributor()) {
            list.add(new RankBean(63, "门店组织树图-门店业务主管"));
        } else if (SpHelper.getMenu().isOrganization_tree_store()) {
            list.add(new RankBean(64, "门店组织树图-门店"));
        } else if (SpHelper.getMenu().isOrganization_tree_salesman()) {
            list.add(new RankBean(65, "门店组织树图-业务员"));
        }

        return list;
    }

    /**
     * 导航按钮是否可见
     */
    @Override
    public boolean hasBackButton() {
        return false;
    }


    /**
     * Opens Html5Activity with the entry's type and an empty third argument, using the host
     * activity as the context.
     */
    public final void startHtml5Activity(String type) {
        Html5Activity.start(_mActivity, type, "");
    }

    public static void startHtml5Page(ReportFragment fragment, String type) {
        fragment.startHtml5Activity(type);
    }

    /**
     * These static accessors give code that holds only a fragment reference the current
     * targetType, the host activity and a way to launch the page.
     */
    public static String getTargetType(ReportFragment fragment) {
        return fragment.targetType;
    }

    public static SupportActivity getHostActivity(ReportFragment fragment) {
        return fragment._mActivity;
    }
}

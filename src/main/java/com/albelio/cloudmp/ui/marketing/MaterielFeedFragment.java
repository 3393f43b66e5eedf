/*
 * Shows the detail of one appeal-feedback record. initContent binds six text views and a list, and
 * initData gives the list a non-scrolling layout manager and bottom spacing between items. When
 * the fragment's lazy init runs, loadFeedbacks requests the record for materielType, and the
 * response goes to MaterielFeedSubscriber together with this fragment. The static getters and
 * showTagsFor give code holding a fragment reference access to the text views and the tag list.
 */
package com.albelio.cloudmp.ui.marketing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;

import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.marketing.callback.MaterielFeedAdapter;
import app.marketing.callback.MaterielFeedSubscriber;
import app.marketing.callback.NonScrollLayoutManager;

import me.yokeyword.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 诉求反馈详情
 */
@SuppressWarnings("unchecked")
public class MaterielFeedFragment extends BaseBarFragment {
  
  public TextView tvStatus;
  public TextView tvTimeStart;
  public TextView tvSatisfaction;
  public TextView tvProblemNote;
  public TextView tvOrderCount;
  public TextView tvComplaint;
  public RecyclerView recyclerView;
  
  /**
   * Read from param1 and sent unchanged to fetchMaterielFeed.
   */
  public String materielType;
  
  public static MaterielFeedFragment newInstance(String materielType) {
    MaterielFeedFragment fragment = new MaterielFeedFragment();
    Bundle args = new Bundle();
    args.putString("param1", materielType);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  public void initArguments(@NonNull Bundle arguments) {
    materielType = arguments.getString("param1");
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.fragment_materiel_feed;
  }
  
  @Override
  public void initContent(@Nullable Bundle saveInstanceState, View mContentView) {
    setTitle("诉求反馈");
    tvStatus = mContentView.findViewById(R.id.tv_status);
    tvTimeStart = mContentView.findViewById(R.id.tv_time_start);
    tvSatisfaction = mContentView.findViewById(R.id.tv_satisfaction);
    tvComplaint = mContentView.findViewById(R.id.tv_complaint);
    tvOrderCount = mContentView.findViewById(R.id.tv_order_count);
    tvProblemNote = mContentView.findViewById(R.id.tv_problem_note);
    recyclerView = mContentView.findViewById(R.id.recycler);
  }
  
  @Override
  public void initData(Bundle savedInstanceState) {
    // Done in initData rather than initContent, which is where recyclerView is bound.
    recyclerView.setLayoutManager(new NonScrollLayoutManager(MaterielFeedFragment.this, _mActivity));
    // Adds a bottom space of 10 below each item of the tag list.
    recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
  }
  
  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // 加载反馈记录
    loadFeedbacks();
  }
  
  /**
   * The response goes to MaterielFeedSubscriber, and the observer is registered with
   * addDisposable.
   */
  public final void loadFeedbacks() {
    ApiObserver observer = new ApiObserver<>(_mActivity, new MaterielFeedSubscriber(MaterielFeedFragment.this));
    CloudApi.instance()
        .fetchMaterielFeed(observer, materielType);
    addDisposable(observer);
  }
  
  /** 显示逗号分隔的标签列表 */
  public final void setTagItems(String tagStr) {
    // Splits on commas, so "a,b,c" gives three tags and "a,,b" keeps an empty middle tag. Trailing
    // empty parts are dropped, and "" gives one empty tag. A null string throws. Each call
    // replaces the adapter.
    ArrayList<String> tagItems = new ArrayList<>(Arrays.asList(tagStr.split(",")));
    recyclerView.setAdapter(new MaterielFeedAdapter(MaterielFeedFragment.this, R.layout.item_common_tag, tagItems));
  }
  
  public static TextView getTvStatus(MaterielFeedFragment fragment) {
    return fragment.tvStatus;
  }
  
  public static TextView getTvTimeStart(MaterielFeedFragment fragment) {
    return fragment.tvTimeStart;
  }
  
  public static TextView getTvSatisfaction(MaterielFeedFragment fragment) {
    return fragment.tvSatisfaction;
  }
  
  public static TextView getTvComplaint(MaterielFeedFragment fragment) {
    return fragment.tvComplaint;
  }
  
  public static TextView getTvOrderCount(MaterielFeedFragment fragment) {
    return fragment.tvOrderCount;
  }
  
  public static TextView getTvProblemNote(MaterielFeedFragment fragment) {
    return fragment.tvProblemNote;
  }
  
  /**
   * Static route into setTagItems for code that holds a fragment reference.
   */
  public static void showTagsFor(MaterielFeedFragment fragment, String complainPoint) {
    fragment.setTagItems(complainPoint);
  }
  
  public static SupportActivity getHost(MaterielFeedFragment fragment) {
    return fragment._mActivity;
  }
}

/*
 * Fills the feed page's text views from one fetched record. When the record has a cover URL, that
 * URL is passed on to the fragment's tag display.
 */
package app.marketing.callback;

import com.albelio.cloudmp.bean.MaterielFeedBean;
import com.albelio.cloudmp.ui.marketing.MaterielFeedFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

public class MaterielFeedSubscriber extends DefaultResultCallback<MaterielFeedBean>{

    public final MaterielFeedFragment fragment;

    public MaterielFeedSubscriber(MaterielFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MaterielFeedBean bean) {
        // The bean is used without a null check, so a null result throws on this first read. Each
        // getter's value goes to the view named beside it, so changing what a view shows means
        // changing its line here.
        MaterielFeedFragment.getTvSatisfaction(fragment).setText(bean.getCode());
        MaterielFeedFragment.getTvComplaint(fragment).setText(bean.getTypeName());
        MaterielFeedFragment.getTvOrderCount(fragment).setText(bean.getSubmitTime());
        MaterielFeedFragment.getTvProblemNote(fragment).setText(bean.getTitle());
        MaterielFeedFragment.getTvTimeStart(fragment).setText(bean.getAppealDescribe());
        MaterielFeedFragment.getTvStatus(fragment).setText(bean.getContentText());
        // The tags call is skipped when StringUtils.isEmpty reports the cover URL as empty, so a missing URL
        // leaves the tags untouched.
        if (!StringUtils.isEmpty(bean.getCoverUrl())) {
            MaterielFeedFragment.showTagsFor(fragment, bean.getCoverUrl());
        }
    }
}

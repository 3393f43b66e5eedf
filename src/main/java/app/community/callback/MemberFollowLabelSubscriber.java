/*
 * Merges newly picked labels into the field row at a fixed adapter position. Existing names and
 * ids are kept as comma-joined strings. The extra names passed to the constructor are appended to
 * the names, and the received ids are appended to the ids. The row is then redrawn. A null or
 * empty result changes nothing.
 */
package app.community.callback;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.List;
import java.util.Objects;

public class MemberFollowLabelSubscriber extends DefaultResultCallback<List<String>> {


    public final MemberFollowAddFragment memberFollowAddFragment;
    public final int position;
    public final List extraValues;

    public MemberFollowLabelSubscriber(MemberFollowAddFragment memberFollowAddFragment, int position, List extraValues) {
        this.memberFollowAddFragment = memberFollowAddFragment;
        this.position = position;
        this.extraValues = extraValues;
    }

    @Override
    public void onNext(List<String> values) {
        if (values != null && values.size() > 0) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            // requireNonNull throws NullPointerException if the adapter has no item at this
            // position.
            FieldResp dataBean = Objects.requireNonNull(MemberFollowAddFragment.getAdapter(memberFollowAddFragment).getItem(position));
            if (!StringUtils.isEmpty(dataBean.getFieldValue())) {
                String[] strings = dataBean.getFieldValue().split(",");
                for (String string : strings) {
                    name.append(string).append(",");
                }
                String[] ids = dataBean.getFieldValueId().split(",");
                for (String s : ids) {
                    value.append(s).append(",");
                }
            }
            // extraValues is a raw List, and each element is cast to String, so a non-String
            // element throws ClassCastException.
            for (Object extraName : extraValues) {//设置名称
                name.append((String) extraName).append(",");
            }
            for (String s : values) {//设置选中Id
                value.append(s).append(",");
            }
            // Every piece is followed by a comma, so dropping the last character removes the
            // trailing one. For example, existing "A" with id "1", plus extra name "B" and id "2",
            // builds "A,B," and "1,2,", which become "A,B" and "1,2".
            dataBean.setFieldValue(name.substring(0, name.length() - 1));
            dataBean.setFieldValueId(value.substring(0, value.length() - 1));
            MemberFollowAddFragment.getAdapter(memberFollowAddFragment).notifyItemChanged(position);
        }
    }
}

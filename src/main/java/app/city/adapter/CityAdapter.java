/*
 * Renders the indexed city list: content rows show a city name, title rows show an index letter,
 * and a row whose name contains "定位城市" is drawn as a black label, an inline image, then the rest
 * of the name. The library calls the create methods for new rows and the bind methods with each
 * city or letter. Each holder class finds its text view once and sets its text size, so binding
 * only has to set text.
 */
package app.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.bean.CityEntity;

import app.image.TextViewUtils;
import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity> {
    /**
     * Built once from the constructor's context and reused by both create methods, which inflate
     * their layout resources into the given parent without attaching them.
     */
    public LayoutInflater inflater;

    public CityAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(2131493213, parent, false);
        return new CityHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(2131493308, parent, false);
        return new LetterHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String bean) {
        ((LetterHolder) holder).letterView.setText(bean);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity bean) {
        CityHolder childHolder = (CityHolder) holder;
        // Example: "定位城市：杭州" gives the label, the image and then "杭州". The replace removes only
        // the prefix written with the full-width colon, so a name that holds the marker without
        // that colon is shown whole after the label.
        if(bean.getName().contains("定位城市")) {
            SpanUtils.with(childHolder.nameView)
                    .append("定位城市：")
                    .setForegroundColor(Color.BLACK)
                    .appendImage(2131230858, 1)
                    .append(bean.getName().replace("定位城市：", ""))
                    .setForegroundColor(Color.BLACK)
                    .create();
        } else {
            childHolder.nameView.setText(bean.getName());
        }
    }

    private class LetterHolder extends RecyclerView.ViewHolder {
        public TextView letterView;

        public LetterHolder(View itemView) {
            super(itemView);
            // The text size is set once here, so recycled holders keep it and binding never has to
            // set it again.
            letterView = itemView.findViewById(2131297736);
            TextViewUtils.setTextSizeAll(14, letterView);
        }
    }

    private class CityHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CityHolder(View itemView) {
            super(itemView);
            // Set at size 18 once at creation, so recycled city rows keep it across binds.
            nameView = itemView.findViewById(2131297798);
            TextViewUtils.setTextSizeAll(18, nameView);
        }
    }
}

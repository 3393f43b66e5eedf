/*
 * Subclass of Gson's TypeToken that captures List<DataCollectDetailBean>, so the answer observer
 * can parse a JSON array into that generic type.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.DataCollectDetailBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DataCollectDetailListToken extends TypeToken<List<DataCollectDetailBean>> {
    public final DataCollectAnswerObserver owner;

    public DataCollectDetailListToken(DataCollectAnswerObserver owner) {
        this.owner = owner;
    }
}

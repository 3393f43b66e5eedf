/*
 * RxJava mapper that passes the held source list and the upstream list to
 * CloudApi.addServiceActionField, then emits the source list in place of the upstream value.
 */
package app.network;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMerger implements Function {
    private final List sourceList;

    public ListMerger(List sourceList) {

        this.sourceList = sourceList;
    }

    @Override
    public final Object apply(Object _processedResult) throws Exception {
        CloudApi.addServiceActionField(sourceList, (List) _processedResult);
        return sourceList;
    }
}

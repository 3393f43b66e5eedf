/*
 * RxJava mapper that hands the held list and each emitted list to
 * CloudApi.appendServiceActionField. It then emits the held list itself, so every emission is the
 * same instance.
 */
package app.network;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMergeFunction implements Function {
    private final List list;

    public ListMergeFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        List newList = (List) o;
        CloudApi.appendServiceActionField(list, newList);
        return list;
    }
}

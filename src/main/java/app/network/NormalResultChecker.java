/*
 * Stateless singleton mapper. It casts each item to NormalResult, passes it to
 * CloudApi.checkNormalResult and emits the same object unchanged.
 */
package app.network;

import com.albelio.cloudmp.model.NormalResult;

import io.reactivex.functions.Function;

public final  class NormalResultChecker implements Function {
    public static final NormalResultChecker INSTANCE = new NormalResultChecker();

    private NormalResultChecker() {
    }

    @Override
    public final Object apply(Object _processedResult) throws Exception {
        CloudApi.checkNormalResult((NormalResult) _processedResult);
        return _processedResult;
    }
}

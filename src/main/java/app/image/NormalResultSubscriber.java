/*
 * Discards each server result; reportPrinted uses it so the print report needs no response
 * handling.
 */
package app.image;

import com.albelio.cloudmp.model.NormalResult;

import app.network.DefaultResultCallback;

public final class NormalResultSubscriber extends DefaultResultCallback<NormalResult> {
    @Override
    public void onNext(NormalResult result) {
    }
}

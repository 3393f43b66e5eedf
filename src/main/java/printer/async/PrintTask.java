/*
 * Runs one PrintOperation off the main thread through AsyncTask and reports its result to a
 * ResultCallback on the main thread: onSuccess for true, onFailure for false.
 */
package printer.async;

import android.os.AsyncTask;

import printer.callback.PrintOperation;
import printer.callback.ResultCallback;

public class PrintTask extends AsyncTask<Void, Void, Boolean> {

    public ResultCallback callback;
    public PrintOperation operation;

    public PrintTask(ResultCallback callback, PrintOperation operation) {
        super();
        this.callback = callback;
        this.operation = operation;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // The primitive result is autoboxed, so onPostExecute never receives null.
        return operation.execute();
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
        cancel(true);
    }
}

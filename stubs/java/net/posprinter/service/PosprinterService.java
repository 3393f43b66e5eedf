// Stand-in for the POS printer SDK's PosprinterService: binds, but reaches no printer, so each task reports failure through its callback.
package net.posprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.PosPrinterDev;

public class PosprinterService extends Service {

    private final IBinder myBinder = new MyBinder();
    private PosPrinterDev xPrinterDev;
    private PosPrinterDev.ReturnMessage mReturnMsg;
    private boolean isConnected;

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    private interface Work {
        boolean run();
    }

    private static void runTask(final TaskCallback callback, final Work work) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return work.run();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (success) {
                    callback.OnSucceed();
                } else {
                    callback.OnFailed();
                }
            }
        }.execute();
    }

    public class MyBinder extends Binder implements IMyBinder {

        @Override
        public void ConnectBtPort(final String bluetoothID, TaskCallback callback) {
            runTask(callback, new Work() {
                @Override
                public boolean run() {
                    xPrinterDev = new PosPrinterDev(PosPrinterDev.PortType.Bluetooth, bluetoothID);
                    mReturnMsg = xPrinterDev.Open();
                    isConnected = mReturnMsg.GetErrorCode().equals(PosPrinterDev.ErrorCode.OpenPortSuccess);
                    return isConnected;
                }
            });
        }

        @Override
        public void DisconnectCurrentPort(TaskCallback callback) {
            runTask(callback, new Work() {
                @Override
                public boolean run() {
                    if (xPrinterDev == null) {
                        return false;
                    }
                    mReturnMsg = xPrinterDev.Close();
                    if (!mReturnMsg.GetErrorCode().equals(PosPrinterDev.ErrorCode.ClosePortSuccess)) {
                        return false;
                    }
                    isConnected = false;
                    return true;
                }
            });
        }

        @Override
        public void WriteSendData(TaskCallback callback, final ProcessData processData) {
            runTask(callback, new Work() {
                @Override
                public boolean run() {
                    List<byte[]> data = processData.processDataBeforeSend();
                    if (data == null || xPrinterDev == null || !isConnected) {
                        return false;
                    }
                    for (byte[] bytes : data) {
                        mReturnMsg = xPrinterDev.Write(bytes);
                    }
                    return mReturnMsg != null && mReturnMsg.GetErrorCode().equals(PosPrinterDev.ErrorCode.WriteDataSuccess);
                }
            });
        }
    }
}

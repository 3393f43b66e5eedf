// Stand-in for the POS printer SDK's PosprinterService: binds, but reaches no printer, so each task reports failure through its callback.
// Its binder runs the app's own port operations (printer/action) through PrintTask; the static members are the SDK's accessors that they call.
package net.posprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.PosPrinterDev;

import printer.action.ClosePortOperation;
import printer.action.OpenPortOperation;
import printer.action.WriteDataOperation;
import printer.async.PrintTask;
import printer.callback.ByteDataSource;
import printer.callback.ResultCallback;

public class PosprinterService extends Service {

    private final IBinder myBinder = new MyBinder(this);
    private PosPrinterDev xPrinterDev;
    private PosPrinterDev.ReturnMessage mReturnMsg;
    private boolean isConnected;
    private final List<String> foundDevices = new ArrayList<>();
    private PosPrinterDev.PortType portType;

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    public static void setPrinterDev(PosprinterService service, PosPrinterDev dev) {
        service.xPrinterDev = dev;
    }

    public static PosPrinterDev getPrinterDev(PosprinterService service) {
        return service.xPrinterDev;
    }

    public static void setReturnMessage(PosprinterService service, PosPrinterDev.ReturnMessage message) {
        service.mReturnMsg = message;
    }

    public static PosPrinterDev.ReturnMessage getReturnMessage(PosprinterService service) {
        return service.mReturnMsg;
    }

    public static void setConnected(PosprinterService service, boolean connected) {
        service.isConnected = connected;
    }

    public static List<String> getFoundDevices(PosprinterService service) {
        return service.foundDevices;
    }

    private static ResultCallback result(final TaskCallback callback) {
        return new ResultCallback() {
            @Override
            public void onSuccess() {
                callback.OnSucceed();
            }

            @Override
            public void onFailure() {
                callback.OnFailed();
            }
        };
    }

    public static class MyBinder extends Binder implements IMyBinder {

        private final PosprinterService service;

        MyBinder(PosprinterService service) {
            this.service = service;
        }

        public static List<String> getFoundDevices(MyBinder binder) {
            return binder.service.foundDevices;
        }

        public static void setPortType(MyBinder binder, PosPrinterDev.PortType type) {
            binder.service.portType = type;
        }

        public static PosprinterService getService(MyBinder binder) {
            return binder.service;
        }

        @Override
        public void ConnectBtPort(String bluetoothID, TaskCallback callback) {
            new PrintTask(result(callback), new OpenPortOperation(this, bluetoothID)).execute();
        }

        @Override
        public void DisconnectCurrentPort(TaskCallback callback) {
            if (service.xPrinterDev == null) {
                callback.OnFailed();
                return;
            }
            new PrintTask(result(callback), new ClosePortOperation(this)).execute();
        }

        @Override
        public void WriteSendData(TaskCallback callback, final ProcessData processData) {
            if (service.xPrinterDev == null || !service.isConnected) {
                callback.OnFailed();
                return;
            }
            new PrintTask(result(callback), new WriteDataOperation(this, new ByteDataSource() {
                @Override
                public List<byte[]> getData() {
                    return processData.processDataBeforeSend();
                }
            })).execute();
        }
    }
}

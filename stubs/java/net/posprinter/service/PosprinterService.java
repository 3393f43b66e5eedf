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

    private final IBinder myBinder = new a_2(this);
    private PosPrinterDev xPrinterDev;
    private PosPrinterDev.ReturnMessage mReturnMsg;
    private boolean isConnected;
    private final List<String> foundDevices = new ArrayList<>();
    private PosPrinterDev.PortType portType;

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    public static void a(PosprinterService service, PosPrinterDev dev) {
        service.xPrinterDev = dev;
    }

    public static PosPrinterDev a(PosprinterService service) {
        return service.xPrinterDev;
    }

    public static void a(PosprinterService service, PosPrinterDev.ReturnMessage message) {
        service.mReturnMsg = message;
    }

    public static PosPrinterDev.ReturnMessage b(PosprinterService service) {
        return service.mReturnMsg;
    }

    public static void a(PosprinterService service, boolean connected) {
        service.isConnected = connected;
    }

    public static List<String> c(PosprinterService service) {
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

    public static class a_2 extends Binder implements IMyBinder {

        private final PosprinterService service;

        a_2(PosprinterService service) {
            this.service = service;
        }

        public static List<String> a(a_2 binder) {
            return binder.service.foundDevices;
        }

        public static void a(a_2 binder, PosPrinterDev.PortType type) {
            binder.service.portType = type;
        }

        public static PosprinterService b(a_2 binder) {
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

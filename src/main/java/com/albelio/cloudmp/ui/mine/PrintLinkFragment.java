/*
 * Lists Bluetooth devices so the user can pick a printer. After the lazy init, the location
 * permission check leads to loadBondedDevices, which shows already paired devices and starts
 * discovery. If Bluetooth is off, it first asks the user to enable it, and onActivityResult
 * repeats the same steps on success. Found devices reach the adapter through
 * BluetoothDeviceReceiver, and taps are handled by PrintDeviceItemClickListener, which gets this
 * fragment.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;

import com.blankj.utilcode.util.PermissionUtils;
import app.model.Permissions;
import app.model.BottomSpaceDecoration;
import app.mine.callback.BluetoothDeviceReceiver;
import app.mine.callback.BluetoothDeviceAdapter;
import app.mine.callback.PrintDeviceItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * ---------------------Description---------------------
 * <p>
 * 连接打印机界面
 */
public class PrintLinkFragment extends BaseBarFragment {

    /**
     * Null until loadBondedDevices runs, and it stays null on a device without Bluetooth.
     */
    public BluetoothAdapter bluetoothAdapter;
    public RecyclerView deviceList;
    public BaseQuickAdapter<BluetoothDevice, BaseViewHolder> deviceAdapter;
    /**
     * Registered with the activity by startDiscovery and unregistered in onDestroyView.
     */
    public BluetoothDeviceReceiver discoveryReceiver;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View parentView) {
        setTitle("连接打印机");
        deviceList = parentView.findViewById(R.id.rv_scan_device);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // loadBondedDevices fills deviceAdapter, so this relies on initData having created the
        // adapter first.
        checkLocationPermission();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceList.setLayoutManager(new LinearLayoutManager(_mActivity));
        deviceList.addItemDecoration(new BottomSpaceDecoration(2));
        // Starts empty; paired and discovered devices are added later.
        deviceAdapter = new BluetoothDeviceAdapter(this, R.layout.item_bluetooth_device, new ArrayList<>());
        deviceList.setAdapter(deviceAdapter);
        deviceList.addOnItemTouchListener(new PrintDeviceItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the enable-Bluetooth request. If the user declines, nothing is listed
        // or searched.
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            // 蓝牙已打开
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // An empty paired set leaves the list as it is.
            if (pairedDevices.size() > 0) {
                deviceAdapter.setNewData(new ArrayList<>(pairedDevices));
            }
            startDiscovery();
        }
    }

    @Override
    public void onDestroyView() {
        // Null when discovery never started, for example without Bluetooth or after the enable
        // request was declined.
        if (discoveryReceiver != null) {
            _mActivity.unregisterReceiver(discoveryReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_printer_bluetooth;
    }

    public final void checkLocationPermission() {
        boolean granted = PermissionUtils.isGranted(
                "LOCATION");
        if (!granted) {
            // Without the permission, loading happens only from the grant callback.
            Permissions.requestLocation(this::loadBondedDevices);
        } else {
            loadBondedDevices();
        }
    }

    public final void loadBondedDevices() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        // When Bluetooth is off, the enable request is sent and this pass stops. The listing
        // resumes in onActivityResult.
        boolean fetch = true;
        //确认开启蓝牙
        if (!bluetoothAdapter.isEnabled()) {
            //请求用户开启
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
            fetch = false;
        }
        if (fetch) {
            // 获取已配对的设备
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                List<BluetoothDevice> list = new ArrayList<>(pairedDevices);
                deviceAdapter.setNewData(list);
            }
            startDiscovery();
        }
    }

    public final void startDiscovery() {
        bluetoothAdapter.startDiscovery();

        // 配置过滤器, 只过滤发现设备事件
        IntentFilter filter = new IntentFilter();
        // Only ACTION_FOUND broadcasts are received. The receiver gets deviceAdapter, so found
        // devices join the same list that already holds the paired ones.
        filter.addAction(BluetoothDevice.ACTION_FOUND);

        // 创建并注册广播接收器
        discoveryReceiver = new BluetoothDeviceReceiver(deviceAdapter);
        _mActivity.registerReceiver(discoveryReceiver, filter);

    }

    /**
     * Lets the item click listener and other callbacks reach the device list.
     */
    public static BaseQuickAdapter<BluetoothDevice, BaseViewHolder> getDeviceAdapter(PrintLinkFragment fragment) {
        return fragment.deviceAdapter;
    }
}

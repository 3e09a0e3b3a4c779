/*
 * Opens an RFCOMM socket to one device and sends byte arrays through it, running each connect and
 * each write on a new thread of its own. start() closes any socket already held and announces that
 * it is connecting, then connects in the background. It stores the socket only after connect()
 * succeeds. write() uses whatever socket is stored at that moment and reports the connection lost
 * when there is none or the write fails. The socket field is the only shared mutable state and is
 * guarded by this object's lock; every callback except done() is posted to the main looper.
 */
package com.galriza.androidseedproject.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * Connects to one Bluetooth device over RFCOMM and writes to it on a background thread.
 * Connection events reach the callback on the main thread; done() is called on the background
 * thread once a write has gone out.
 */
public class BluetoothService {
    private static final String TAG = "BluetoothService";
    private final BluetoothCallBack callBack;
    private final UUID uuid;
    private final int id;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only after a successful connect and cleared by stop(); null means no usable connection,
     * which write() reports as lost.
     */
    private BluetoothSocket socket;

    public BluetoothService(BluetoothCallBack callBack, UUID uuid, int id) {
        this.callBack = callBack;
        this.uuid = uuid;
        this.id = id;
    }

    public synchronized void start(final BluetoothDevice device) {
        // Closes and forgets any connected socket before the new attempt begins.
        stop();
        onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onConnecting();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothSocket s = device.createRfcommSocketToServiceRecord(uuid);
                    // connect() blocks until the link is up or fails, which is why it runs on this
                    // thread and not on the caller's.
                    s.connect();
                    // Assigned under the same lock that stop() and write() take, so they see
                    // either the old value or the fully connected socket.
                    synchronized (BluetoothService.this) {
                        socket = s;
                    }
                } catch (IOException e) {
                    Log.w(TAG, "connection " + id + " failed", e);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onConnectionFailed();
                        }
                    });
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onNameAndAddress(device.getName(), device.getAddress());
                        callBack.onConnected();
                    }
                });
            }
        }, TAG + id).start();
    }

    public void write(final byte[] bytes) {
        final BluetoothSocket s;
        synchronized (this) {
            s = socket;
        }
        // Not connected yet, or stopped: report the connection lost and start no write thread.
        if (s == null) {
            lost(null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    s.getOutputStream().write(bytes);
                    s.getOutputStream().flush();
                } catch (IOException e) {
                    // A failed write ends here, so done() is reached only when both write and
                    // flush succeed.
                    lost(e);
                    return;
                }
                callBack.done();
            }
        }, TAG + id + "-write").start();
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.w(TAG, "close failed", e);
            }
            // Cleared even when close() threw, so later writes report the connection lost.
            socket = null;
        }
    }

    private void lost(IOException e) {
        Log.w(TAG, "connection " + id + " lost", e);
        onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onConnectionLost();
            }
        });
    }

    private void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

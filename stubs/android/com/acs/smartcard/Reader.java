package com.acs.smartcard;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Stand-in for the ACS USB smart card reader, a device that can't be had here. It opens on a
 * given USB device and behaves as a reader whose slots hold no card: the state is absent, and
 * card operations fail with RemovedCardException.
 */
public class Reader {
    public static final int CARD_ABSENT = 1;
    private UsbDevice device;

    public Reader(UsbManager manager) {
    }

    public void open(UsbDevice device) {
        this.device = device;
    }

    public void close() {
        device = null;
    }

    public boolean isOpened() {
        return device != null;
    }

    public byte[] power(int slotNum, int action) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("No card in slot " + slotNum);
    }

    public byte[] getAtr(int slotNum) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("No card in slot " + slotNum);
    }

    public int setProtocol(int slotNum, int preferredProtocols) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("No card in slot " + slotNum);
    }

    public int getProtocol(int slotNum) throws ReaderException {
        checkOpened();
        return 0;
    }

    public int getState(int slotNum) throws ReaderException {
        checkOpened();
        return CARD_ABSENT;
    }

    public int transmit(int slotNum, byte[] sendBuffer, int sendBufferLength, byte[] recvBuffer,
                        int recvBufferLength) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("No card in slot " + slotNum);
    }

    private void checkOpened() throws ReaderException {
        if (device == null) throw new InvalidDeviceStateException("The reader is not opened");
    }
}

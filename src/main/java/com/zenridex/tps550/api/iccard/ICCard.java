package com.zenridex.tps550.api.iccard;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.acs.smartcard.BufferOverflowException;
import com.acs.smartcard.InternalErrorException;
import com.acs.smartcard.Reader;
import com.zenridex.tps550.api.DeviceAlreadyOpenException;
import com.zenridex.tps550.api.DeviceNotFoundException;
import com.zenridex.tps550.api.DeviceNotOpenException;
import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.usb.UsbUtil;

/**
 * All state is static, so one reader is shared by the whole process and only one device can be
 * open at a time.
 */
public class ICCard {
	public static final int ICC_ID = 0;
	public static final int PSAM_ID = 1;
	public static final int PSAM2_ID = 2;
	public static final int CARD_POWER_DOWN = 0;
    public static final int CARD_COLD_RESET = 1;
    public static final int CARD_WARM_RESET = 2;
    public static final int PROTOCOL_UNDEFINED = 0x00000000;
    public static final int PROTOCOL_T0 = 0x00000001;
    public static final int PROTOCOL_T1 = 0x00000002;
    public static final int PROTOCOL_RAW = 0x00010000;
    public static final int CARD_UNKNOWN = 0;
    public static final int CARD_ABSENT = 1;
    public static final int CARD_PRESENT = 2;
    public static final int CARD_SWALLOWED = 3;
    public static final int CARD_POWERED = 4;
    public static final int CARD_NEGOTIABLE = 5;
    public static final int CARD_SPECIFIC = 6;
    private static Reader reader = null;
    private static UsbDevice usbDevice = null;
    private static boolean openFlag = false;
    /**
     * Slot index passed on every reader call; nothing here changes it from 0.
     */
    private static int readerNo = 0;

	/**
	 * Maps ACS reader exceptions onto this API's types by exact class, so a subclass of any listed
	 * type falls through to InternalErrorException.
	 */
	private static ZenridexException convertException(Exception ex){
		if(ex.getClass()==BufferOverflowException.class) return new NotEnoughBufferException();
    	else if(ex.getClass()==com.acs.smartcard.CommunicationErrorException.class) return new com.zenridex.tps550.api.iccard.CommunicationErrorException();
    	else if(ex.getClass()==com.acs.smartcard.DevicePowerFailureException.class) return new com.zenridex.tps550.api.iccard.DevicePowerFailureException();
    	else if(ex.getClass()==com.acs.smartcard.DeviceProtocolErrorException.class) return new com.zenridex.tps550.api.iccard.DeviceProtocolErrorException();
    	else if(ex.getClass()==InternalErrorException.class) return new com.zenridex.tps550.api.InternalErrorException();
    	else if(ex.getClass()==com.acs.smartcard.InvalidDeviceStateException.class) return new com.zenridex.tps550.api.iccard.InvalidDeviceStateException();
    	else if(ex.getClass()==com.acs.smartcard.ProtocolMismatchException.class){return new com.zenridex.tps550.api.iccard.ProtocolMismatchException();}
    	else if(ex.getClass()==com.acs.smartcard.RemovedCardException.class){return new com.zenridex.tps550.api.iccard.RemovedCardException();}
    	else if(ex.getClass()==com.acs.smartcard.UnpoweredCardException.class){return new com.zenridex.tps550.api.iccard.UnpoweredCardException();}
    	else if(ex.getClass()==com.acs.smartcard.UnresponsiveCardException.class) return new com.zenridex.tps550.api.iccard.UnresponsiveCardException();
    	else if(ex.getClass()==com.acs.smartcard.UnsupportedCardException.class){return new com.zenridex.tps550.api.iccard.UnsupportedCardException();}
    	else {
    		Log.e("Error", Log.getStackTraceString(ex));
    		return new com.zenridex.tps550.api.InternalErrorException();
    	}
	}

	/**
	 * Initialise the ICC(IC card) reader of the specified device.
	 * @param context
	 * @param deviceId The id of device to be initialized.
	 */

	public static UsbDevice initReader(Context context, int deviceId) throws ZenridexException {

        String devicePath = null;
        // Re-initialising while open is refused, because the shared reader would otherwise be
        // replaced underneath the open session.
        if(openFlag) throw new DeviceAlreadyOpenException();
        switch(deviceId){
	        case ICC_ID:
				devicePath = UsbUtil.getUsbDevice(ICC_ID);
		        break;
	        case PSAM_ID:
	        	devicePath = UsbUtil.getUsbDevice(PSAM_ID);
	        	break;
	        case PSAM2_ID:
	        	devicePath = UsbUtil.getUsbDevice(PSAM2_ID);
	        	break;
	        default:
	        	throw new IllegalArgumentException();
        }

        if(devicePath!=null){
        	Log.w("ICCard","initReader path:"+devicePath);
        }
        else{
        	throw new DeviceNotFoundException();
        }

        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // A new Reader replaces any earlier one before the device is found, even if the lookup
        // below then fails.
        reader = new Reader(manager);

        for (final UsbDevice device : manager.getDeviceList().values()) {

            // The match is on the full device path string returned by UsbUtil.
            if (device.getDeviceName().equals(devicePath)) {
            	usbDevice=device;
                return usbDevice;
            }
        }
        throw new DeviceNotFoundException();
	}

	/**
	 * Open the reader initialised by initReader.
	 */
	public static synchronized void open() throws ZenridexException {
        if(openFlag) throw new DeviceAlreadyOpenException();
        if (reader == null || usbDevice == null) throw new DeviceNotFoundException();
        try{

        		reader.open(usbDevice);
        		// Set only after reader.open returns, so a failed open leaves the class closed and
        		// open() can be retried.
        		openFlag = true;

        	}
        catch(Exception ex){
        	ex.printStackTrace();
        	throw convertException(ex);
        }
	}

	/**
	 * Close the device.
	 */
	public synchronized static void close() {
		// When not open, this only clears the flag and does not touch the reader.
		if(openFlag)reader.close();
		openFlag = false;
	}

	/**
	 * Check the reader is opened or not.
	 * @return True if the reader is opened, false otherwise.
	 */
	public synchronized static boolean isOpen() {
		// Checks the flag first, so reader is never dereferenced before a successful open.
		if(!openFlag)return false;
        return reader.isOpened();
	}

	/**
	 * Get the ID of the device, it used only in multiple devices.
	 */
	public synchronized static int getDeviceId(){

		// Always returns 0, whatever was passed to initReader.
		return 0;
	}
	/**
	 * Apply a power action (power down, cold reset or warm reset) to the smart card.
	 * @param action Power and action to be applied to the smart card.
	 * @return byte array of atr from the smart card.
	 */
	public synchronized static byte[] power(int action) throws ZenridexException {
		if(!openFlag)throw new DeviceNotOpenException();
		int act = 0;
		// Accepts only CARD_POWER_DOWN, CARD_COLD_RESET and CARD_WARM_RESET.
		switch(action){
			case CARD_POWER_DOWN:
				act = CARD_POWER_DOWN;
				break;
			case CARD_COLD_RESET:
				act = CARD_COLD_RESET;
				break;
			case CARD_WARM_RESET:
				act = CARD_WARM_RESET;
				break;
			default:
				throw new IllegalArgumentException();
		}
		try{
			return reader.power(readerNo,act);
		}
		catch(Exception ex){
			ex.printStackTrace();
			throw convertException(ex);
		}
	}



	/**
	 * Get current ATR (Answer to Reset) of the smart card.
	 * @return ATR of the smart card.
	 */
	public synchronized static byte[] getAtr() throws ZenridexException{
		if(!openFlag)throw new DeviceNotOpenException();
		try{
			return reader.getAtr(readerNo);
		}
		catch(Exception ex){
			ex.printStackTrace();
			throw convertException(ex);
		}
	}

	/**
	 * Set the protocols and timings to be used in subsequent transmission with the smart card.
	 * @param preferredProtocols A mask of preferred T=0 and T=1 protocols to be used.
	 * @return The current transmission protocol after establishing a connection with the smart card.
	 */
	public synchronized static int setProtocol(int preferredProtocols) throws ZenridexException{
		if(!openFlag)throw new DeviceNotOpenException();
		try{
			// preferredProtocols is a bit mask, e.g. PROTOCOL_T0 | PROTOCOL_T1 = 0x3.
			return reader.setProtocol(readerNo, preferredProtocols);
		}
		catch(Exception ex){
			ex.printStackTrace();
			throw convertException(ex);
		}
	}

	/**
	 * Get the current transmission protocol.
	 * @return The current transmission protocol.
	 */
	public synchronized static int getProtocol() throws ZenridexException{
		if(!openFlag)throw new DeviceNotOpenException();
		try{
			return reader.getProtocol(readerNo);
		}
		catch(Exception ex){
			ex.printStackTrace();
			throw convertException(ex);
		}
	}

	/**
	 * Get current state of the IC card
	 * @return The current state of the IC card. One of the following values:<br>
	 *          - 0:CARD_UNKNOWN<br>
	 *          - 1:CARD_ABSENT<br>
	 *          - 2:CARD_PRESENT<br>
	 *          - 3:CARD_SWALLOWED<br>
	 *          - 4:CARD_POWERED<br>
	 *          - 5:CARD_NEGOTIABLE<br>
	 *          - 6:CARD_SPECIFIC<br>
	 */
	public synchronized static int getState() throws ZenridexException{
		if(!openFlag)throw new DeviceNotOpenException();
		try{
			// The result is one of CARD_UNKNOWN (0) to CARD_SPECIFIC (6).
			return reader.getState(readerNo);
		}
		catch(Exception ex){
			ex.printStackTrace();
			throw convertException(ex);
		}
	}

	/**
	 * Send an APDU to the smart card.
	 * @param sendBuffer Send buffer.
	 * @param sendBufferLength The length of the data in send buffer to be sent.
	 * @param recvBuffer Receive buffer.
	 * @param recvBufferLength Maximum receiver buffer length.
	 * @return The length of the received data.
	 */
	public static int transmit(byte[] sendBuffer, int sendBufferLength, byte[] recvBuffer,
			int recvBufferLength) throws ZenridexException{
		if(!openFlag)throw new DeviceNotOpenException();
		try{
			return reader.transmit(readerNo, sendBuffer, sendBufferLength,
					recvBuffer, recvBufferLength);
		}
		catch(Exception ex){
			ex.printStackTrace();
			throw convertException(ex);
		}
	}
}

package com.zenridex.tps550.api;

public class ZenridexErrorCode {
    public static final int OK = 0;
    /**
     * Printer error codes are offsets from this base, so they run from 0xFFF1 to 0xFFF8 and never
     * collide with OK (0).
     */
    private static final int BASE_PRN_ERR = 0xFFF0;
    public static final int ERR_PRN_NO_INIT = (BASE_PRN_ERR + 0x01);						/* Initialize printer first! */
    public static final int ERR_PRN_INVALID = (BASE_PRN_ERR + 0x02);						/* invalid input! */
    public static final int ERR_PRN_ALREADY_INIT = (BASE_PRN_ERR + 0x03);				/* printer already opened! */
    /**
     * For example, 0xFFF0 + 0x04 = 0xFFF4, which is 65524 in decimal.
     */
    public static final int ERR_PRN_NO_PAPER = (BASE_PRN_ERR + 0x04);					/* paper exhausted! */
    public static final int ERR_PRN_OVER_FLOW = (BASE_PRN_ERR + 0x05);				/* The log area doesn't have upough space! */
    public static final int ERR_PRN_OVER_TEMP = (BASE_PRN_ERR + 0x06);				/* Too hot! */
    public static final int ERR_PRN_UNEXPECT = (BASE_PRN_ERR + 0x07);						/* unknow error! */
    public static final int ERR_PRN_NO_DEV = (BASE_PRN_ERR + 0x08);						/* device not found! */
}

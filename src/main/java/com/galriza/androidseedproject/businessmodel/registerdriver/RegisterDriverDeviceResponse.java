/*
 * Extends ResponseBase with one DataModel payload, held in Data and reached through a plain getter
 * and setter with no validation or copying.
 */
package com.galriza.androidseedproject.businessmodel.registerdriver;

import com.galriza.androidseedproject.businessmodel.DataModel;
import com.galriza.androidseedproject.businessmodel.ResponseBase;

public class RegisterDriverDeviceResponse extends ResponseBase {


    private DataModel Data;

    public DataModel getData() {
        return Data;
    }

    public void setData(DataModel data) {
        this.Data = data;
    }
}

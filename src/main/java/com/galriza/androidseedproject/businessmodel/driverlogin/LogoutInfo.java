package com.galriza.androidseedproject.businessmodel.driverlogin;

import com.google.gson.annotations.Expose;

public class LogoutInfo {


    /*
       {
               "Recno": 45,
	    "Success": false,
            "Error":"This Device does not have this driver's last login info. RRNTrue. KWU-86LKL"
        }
   */

    public LogoutInfo(int recno, boolean success, String error) {
        Recno = recno;
        Success = success;
        Error = error;
    }

    @Expose
    public int Recno;

    @Expose
    public boolean Success;

    @Expose
    public String Error;
}

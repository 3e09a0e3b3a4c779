/*
 * Carries a dispatch move (to job, rejected or done) plus its dispatch id, packed into an Intent's
 * extras by getActionResult and read back by the Intent constructor.
 */
package com.galriza.androidseedproject.ui.utils;

import android.content.Intent;
import android.util.Log;

public class ActionResultExtra {
    public enum ResultExtras {MOVE_TO_JOB, MOVE_TO_REJECTED,MOVE_TO_DONE};

    public ResultExtras action;
    public int dispatchId;

    public ActionResultExtra(ResultExtras action, int dispatchId) {
        this.action = action;
        this.dispatchId = dispatchId;
    }

    public ActionResultExtra(Intent i)
    {
        // Both methods spell the key "resExrta" the same way; a missing action extra gives null
        // and a missing id gives 0.
        action = (ResultExtras) i.getSerializableExtra("resExrta");
        dispatchId = i.getIntExtra("dispatchId",0);
        Log.d("ActionResultExtra","action: "+action+" dispatchId: "+ dispatchId);
    }

    public Intent getActionResult()
    {
        Intent i = new Intent();
        i.putExtra("resExrta",action);
        i.putExtra("dispatchId",dispatchId);
        return i;
    }
}

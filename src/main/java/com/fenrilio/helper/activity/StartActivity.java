/*
 * On creation, if getActivityStackSize() reports any entries, it relaunches the current activity's
 * class as single-top and finishes itself.
 */
package com.fenrilio.helper.activity;

import android.content.Intent;
import android.os.Bundle;

public class StartActivity extends BaseActivity {
	
	@Override
	protected void onBaseCreate(Bundle savedInstanceState) throws Exception {
		super.onBaseCreate(savedInstanceState);
		if(getActivityStackSize() > 0){
			Intent intent = new Intent(this,currentActivity().getClass()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finishActivity();
		}
	}

}

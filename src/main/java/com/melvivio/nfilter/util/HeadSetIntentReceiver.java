/*
 * Broadcast receiver that keeps a plugged flag, read from an integer extra of one matching
 * broadcast action. getInstance hands out one shared instance bound to the first context passed.
 * register must be called before any updates arrive, and release unregisters, clears plugged and
 * drops the instance so that the next getInstance builds a fresh one.
 */
package com.melvivio.nfilter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melvivio.nfilter.KeyRandomizer;
import com.melvivio.nfilter.SecureEditLayout;
import com.cyvinix.const_;

public class HeadSetIntentReceiver extends BroadcastReceiver{
	private Context context;
	private boolean registered = false;
	private boolean plugged = false;

	private static HeadSetIntentReceiver instance;

	private HeadSetIntentReceiver(){}
	
	private HeadSetIntentReceiver(Context c){
		this.context = c;
	}
	
	/**
	 * Later calls ignore their argument until release clears the instance.
	 */
	public synchronized static HeadSetIntentReceiver getInstance(Context c){
		if(instance == null){
			instance = new HeadSetIntentReceiver(c);
		}
		return instance;
	}
	
	/**
	 * Unregistering a receiver that was never registered throws, and the empty catch absorbs that
	 * so the rest of the reset still runs.
	 */
	public void release(){
		try{
			if (context != null) {
				context.unregisterReceiver(this);
			}
		}catch(Exception e){
			
		}
		this.plugged = false;
		instance = null;
		context = null;
	}
	public boolean isRegistered(){
		return this.registered;
	}
	public void register(){
		IntentFilter filter = new IntentFilter(KeyRandomizer.decode(const_.S2(3152)));		
		context.registerReceiver(this, filter);
	}
	/**
	 * The flag is only the caller's bookkeeping; register and release do not change it.
	 */
	public void setRegistered(boolean registered){
		this.registered = registered;
	}
	public boolean isPlugged(){
		return this.plugged;
	}
	@Override
	public void onReceive(Context c, Intent intent) {
		if( intent.getAction().equals( KeyRandomizer.decode(const_.S2(3153)) )){
			// A missing extra yields -1, and like any value other than 0 or 1 it leaves plugged as
			// it was.
			switch(intent.getIntExtra(SecureEditLayout.xorDecode(const_.S2(3154)), -1)){
				case 0 : this.plugged = false; break;
				case 1 : this.plugged = true; break;
				
				default : break;	//Do not care.
			}
		}
		
	}
}

/*
 * Runs login and logout requests on new background threads that share this object's mt_scylla
 * instance, and returns at once; the listener is passed to the task that does the work.
 */
package com.iflytek.aipsdk.authorize;

import com.iflytek.mt_scylla.mt_scylla;

import unnamed.LoginTask;
import unnamed.LogoutTask;

/**
 *	Authorize implementation backed by mt_scylla.
 */
public class Authorize {


    public final String TAG=Authorize.class.getSimpleName();

    public mt_scylla	mtScylla = new mt_scylla();




    public void login(String param, byte[] ex_data, IAuthorizeLoginListener listener) {

    	// Runs the login on a background thread.

        new Thread(new LoginTask(this, param , ex_data, listener)).start();
    }

	

	public void logout(String param, byte[] ex_data, IAuthorizeLogoutListener listener) {

		// Each call starts its own thread and calls are not serialized, so a logout can run while
		// a login is still pending.
		new Thread(new LogoutTask(this,param, ex_data, listener)).start();
	}
	

	
}

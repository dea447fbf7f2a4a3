/*
 * Shows a splash screen and, when QikrideFeatureConstants.CHECK_LICENSE is set, runs an Android
 * license check before loading continues. onCreate picks the path, and checkLicense builds the
 * checker and starts the check. The MyLicenseCheckerCallback methods then either continue through
 * proceedLoading, show the unlicensed dialog, or stop the progress indicator through the UI-thread
 * handler. mChecker is created only on the licensing path, which is why onDestroy tests the same
 * flag.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;
import com.ralvovex.qikride.constants.QikrideFeatureConstants;

public class SplashActivity extends Activity {

	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    public static final byte[] SALT = new byte[] {  0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	// A handler on the UI thread.
	public Handler mHandler;

	public Context context;
	public LicenseChecker mChecker;
	public LicenseCheckerCallback mLicenseCheckerCallback;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an exception;
		// this enables the indeterminate progress indicator that doCheck turns on while the
		// license check runs.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS); 
		setContentView(R.layout.splash);
		context = this;

		if(QikrideFeatureConstants.CHECK_LICENSE) {
			checkLicense();
		} else {
			proceedLoading();
		}
	}
	
	/**
	 * initLicenseArtifacts must run before doCheck, because doCheck uses the mChecker and callback
	 * that it creates.
	 */
	public void checkLicense() {
		// Initialize the license artifacts
		initLicenseArtifacts();
		// Start the license check
		doCheck();
	}
	
	public void proceedLoading() {
		// Start the splash thread
		Thread splashThread = getSplashThread();
		splashThread.start();		
	}
	
	
	public Thread getSplashThread() {
		return null;
	}


	public void initialize() {
	}

	public void initLicenseArtifacts() {
		// Created here on the UI thread, so runnables that displayResult posts from the callbacks
		// run on that thread.
		mHandler = new Handler();
		
		 // Try to use more data here. ANDROID_ID is a single point of attack.
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		
		// Library calls this when it's done.
        mLicenseCheckerCallback = new MyLicenseCheckerCallback();
        // Construct the LicenseChecker with a policy.
        mChecker = new LicenseChecker(
            this, new ServerManagedPolicy(this,
                new AESObfuscator(SALT, getPackageName(), deviceId)),
                BASE64_PUBLIC_KEY);
	}
	
	public void doCheck() {
        setProgressBarIndeterminateVisibility(true);
        mChecker.checkAccess(mLicenseCheckerCallback);
    }
	
	public class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        @Override
        public void allow() {
            // Each callback returns early when the activity is finishing, so no UI work or dialog
            // is started for a screen that is going away.
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // Should allow user access.
            proceedLoading();
        }

        @Override
        public void dontAllow() {
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // Hides the progress indicator, then showDialog(0) makes the framework call
            // onCreateDialog to build the unlicensed dialog.
            displayResult(getString(R.string.dont_allow));
            // Show the dialog that takes the user to Market.
            showDialog(0);
        }

        @Override
        public void applicationError(ApplicationErrorCode errorCode) {
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // The error code is substituted into the application_error string resource with
            // String.format.
            String result = String.format(getString(R.string.application_error), errorCode);
            displayResult(result);
        }
    }
	
	public void displayResult(final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setProgressBarIndeterminateVisibility(false);
            }
        });
    }
	
	/**
	 * The id is not examined, so any showDialog id gets the same unlicensed dialog with buy and
	 * quit buttons.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
        // We have only one dialog.
        return new AlertDialog.Builder(this)
            .setTitle(R.string.unlicensed_dialog_title)
            .setMessage(R.string.unlicensed_dialog_body)
            .setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pname:" + "com.ralvovex.qikride.dart.activities"));
                    // The activity is finished first, and the market search for the given package
                    // name is opened after that.
                    finish();
                    startActivity(marketIntent);
                }
            })
            .setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            })
            .create();
    }
	
	@Override
	protected void onDestroy() {
        super.onDestroy();
        // Only the licensing path creates mChecker, so calling onDestroy on it without this check
        // would hit a null reference when licensing is off.
        if(QikrideFeatureConstants.CHECK_LICENSE) {
        mChecker.onDestroy();
        }
    }

}

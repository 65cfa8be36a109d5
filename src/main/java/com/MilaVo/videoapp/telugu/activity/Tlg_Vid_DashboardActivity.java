/*
 * Runs the home screen. Each of the three navigation buttons shows a non-cancellable "Show Ads..."
 * wait for 1.5 seconds, then opens its screen and calls Tlg_Vid_AdManager.showInter followed by
 * initInter. The share, rate and more buttons launch outside intents, and a native banner is
 * loaded into its container through Tlg_Vid_AdManager. While the stored privacy value is 0, a
 * policy dialog with a web view blocks the screen until a checkbox is ticked and accept is
 * pressed. Back opens a rate-or-exit dialog, and onDestroy hands the last timer and the wait
 * dialog to dropWait.
 */
package com.MilaVo.videoapp.telugu.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_AdManager;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_Preference;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;
import com.facebook.ads.NativeAdLayout;
import com.onesignal.OneSignal;

public class Tlg_Vid_DashboardActivity extends AppCompatActivity{

    /**
     * Shared wait dialog for all three navigation buttons: created once in onCreate, shown before
     * a timer starts and dismissed in that timer's onFinish.
     */
    ProgressDialog dialog;
    /**
     * Holds only the most recently started navigation timer, since each click assigns a new one.
     * It stays null until a navigation button is pressed, and is passed to dropWait in onDestroy
     * in either state.
     */
    CountDownTimer adsTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);

        LinearLayout lout_watch_now = findViewById(R.id.lout_watch_now);
        LinearLayout lout_favourite_video = findViewById(R.id.lout_favourite_video);
        LinearLayout lout_recent_video = findViewById(R.id.lout_recent_video);


        // Not cancellable, so the back key cannot close it during the wait and only the timer's
        // onFinish dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Show Ads...");
        dialog.setCancelable(false);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        Tlg_Vid_AdManager.initNativeBanner(this,nativeAdLayout);

        LinearLayout lout_share = findViewById(R.id.lout_share);
        LinearLayout lout_rate = findViewById(R.id.lout_rate);
        RelativeLayout lout_more = findViewById(R.id.lout_more);


        // Push setup runs each time this screen is created. Notifications that arrive while the
        // app is in focus are shown as notifications, and the subscription is dropped if the user
        // disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        lout_share.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The link is built from the running package name, so it follows the application id
            // without hard-coding it.
            String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        });

        lout_rate.setOnClickListener(view -> {
            // The market scheme needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException, which is turned into a toast.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "No app can open the store", Toast.LENGTH_SHORT).show();
            }
        });

        lout_more.setOnClickListener(view -> {
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            startActivity(myAppLinkToMarket);
        });

        lout_watch_now.setOnClickListener(view -> {

            dialog.show();
            // CountDownTimer(1500, 1000) fires onFinish after 1.5 seconds. onTick does nothing, so
            // the timer acts as a plain delay while the wait dialog is on screen.
            adsTimer = new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { }
                public void onFinish() {
                    dialog.dismiss();

                    Intent intent = new Intent(getApplicationContext(), Tlg_Vid_MainActivity.class);
                    startActivity(intent);

                    // The next screen is started first, then showInter and initInter run, in that
                    // order. The same sequence is repeated in all three navigation buttons.
                    Tlg_Vid_AdManager.showInter();
                    Tlg_Vid_AdManager.initInter(getApplicationContext());
                }
            }.start();


        });


        lout_favourite_video.setOnClickListener(view -> {

            dialog.show();
            adsTimer = new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { }
                public void onFinish() {
                    dialog.dismiss();

                    Intent intent = new Intent(getApplicationContext(), Tlg_Vid_FavActivity.class);
                    startActivity(intent);

                    Tlg_Vid_AdManager.showInter();
                    Tlg_Vid_AdManager.initInter(getApplicationContext());
                }
            }.start();

        });

        lout_recent_video.setOnClickListener(view -> {

            dialog.show();
            adsTimer = new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { }
                public void onFinish() {
                    dialog.dismiss();

                    Intent intent = new Intent(getApplicationContext(), Tlg_Vid_LstseenActivity.class);
                    startActivity(intent);

                    Tlg_Vid_AdManager.showInter();
                    Tlg_Vid_AdManager.initInter(getApplicationContext());
                }
            }.start();

        });

        // A stored value of 0 means the policy has not been accepted. Accepting stores 1, a value
        // other than the 0 that triggers this dialog.
        int privacyPolicy = Tlg_Vid_Preference.getPrivacy(getApplicationContext());
        if (privacyPolicy == 0)
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            View policyDialog = getLayoutInflater().inflate(R.layout.privacy_policy, null);
            alert.setView(policyDialog);


            WebView mWebView = policyDialog.findViewById(R.id.webview);
            // JavaScript is enabled so the policy page loaded from
            // Tlg_Vid_UtilsConstant.PolicyLink can run its scripts inside the dialog.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(Tlg_Vid_UtilsConstant.PolicyLink);

            // This local dialog hides the ProgressDialog field of the same name, so the dismiss
            // inside the accept listener closes the policy dialog, not the ad wait.
            AlertDialog dialog = alert.create();
            dialog.show();
            // With cancelling turned off, back and outside touches leave the dialog open, so the
            // accept button is the way out.
            dialog.setCancelable(false);

            RelativeLayout lout_accept = policyDialog.findViewById(R.id.lout_accept);

            CheckBox chk_policy = policyDialog.findViewById(R.id.chk_policy);
            // This is set before the listener is attached, so it does not trigger
            // onCheckedChanged. The accept button's starting state comes from the layout.
            chk_policy.setChecked(false);
            chk_policy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                    {
                        lout_accept.setEnabled(true);
                        lout_accept.setClickable(true);
                        lout_accept.setBackground(getResources().getDrawable(R.drawable.rounded_privacy_layout));
                        // Each tick registers a fresh click listener that replaces the previous
                        // one. Unticking leaves the listener in place, but the button is then
                        // disabled and not clickable.
                        lout_accept.setOnClickListener(
                                new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v) {
                                        Tlg_Vid_Preference.setPrivacy(getApplicationContext(),1);
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }
                    else
                    {
                        lout_accept.setEnabled(false);
                        lout_accept.setClickable(false);
                        lout_accept.setBackground(getResources().getDrawable(R.drawable.rounded_privacy_layout1));
                    }
                }
            });

        }

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity is not finished here. The dialog is
        // cancellable, so back or an outside touch just closes it.
        final Dialog dialog = new Dialog(Tlg_Vid_DashboardActivity.this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);
        LinearLayout lout_rate_us = dialog.findViewById(R.id.lout_rate_us);
        LinearLayout lout_exit = dialog.findViewById(R.id.lout_exit);
        lout_rate_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // This uses the https store page rather than the market scheme. A missing
                    // handler still only produces a toast, and the dialog is closed either way.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No app can open the store", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        lout_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moves the task to the background and then kills this process, ending the app
                // without going through finish.
                Tlg_Vid_DashboardActivity.this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both arguments are handed over even when no navigation was started, in which case
        // adsTimer is still null.
        Tlg_Vid_AdManager.dropWait(adsTimer, dialog);
    }
}

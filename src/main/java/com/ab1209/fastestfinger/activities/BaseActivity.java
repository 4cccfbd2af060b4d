/*
 * Base screen that gives every activity the same preferences, database, dialog helper, progress
 * dialog and toolbar with a banner ad. Subclasses are expected to call initParameters before using
 * sharedPreferences, editor, utilDialog or appDatabase, and to call initViews only after the
 * ButterKnife-bound toolbar views are filled. Otherwise those fields are still null when used.
 */
package com.ab1209.fastestfinger.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.database.AppDatabase;
import com.ab1209.fastestfinger.util.UtilDialog;
import com.air.sdk.addons.airx.AirBannerListener;
import com.air.sdk.injector.AirBanner;

public class BaseActivity extends AppCompatActivity implements UtilDialog.DialogClickListener
{
    private static final String TAG = "BaseActivity";
    /**
     * Set to the activity itself in onCreate, so it is null until then.
     */
    protected Context contextBase;

    protected SharedPreferences sharedPreferences;
    /**
     * Made once in initParameters from the private "Constants" preferences file; edits take effect
     * only after apply or commit.
     */
    protected SharedPreferences.Editor editor;

    protected AppDatabase appDatabase;

    /**
     * Keeps only the most recent dialog, because each showProgressDialog call replaces it.
     * dismissDialog therefore cancels only that latest one.
     */
    private ProgressDialog dialog;

    protected UtilDialog utilDialog;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.app_toolbar_tv_header)
    public TextView tvHeader;

    @BindView(R.id.app_toolbar_tv_sub_title)
    public TextView tvSubTitle;

    @BindView(R.id.app_toolbar_iv_back)
    public ImageView ivBack;

    @BindView(R.id.app_toolbar_iv_support)
    public ImageView ivSupport;

    @BindView(R.id.app_toolbar_iv_logo)
    public ImageView ivLogo;


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        contextBase = this;
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        Log.i(TAG, "onResume");
    }


    @Override
    protected void onPause()
    {
        Log.i(TAG, "onPause");
        super.onPause();
    }


    protected void initViews()
    {
        setDefaultToolbar();
    }


    protected void setDefaultToolbar()
    {
        tvSubTitle.setVisibility(View.GONE);
        ivSupport.setVisibility(View.GONE);
        // The back icon uses INVISIBLE rather than GONE so it keeps its space and the other
        // toolbar items don't shift when it is hidden.
        ivBack.setVisibility(View.INVISIBLE);
        tvHeader.setVisibility(View.GONE);
        ivLogo.setVisibility(View.GONE);

        // The banner loads asynchronously. On success the banner frame is cleared before the new
        // view is added, so a repeated load replaces the old banner instead of stacking it.
        // Failures leave the frame unchanged.
        AirBanner ad = new AirBanner(this);
        ad.setAdListener(new AirBannerListener() {
            @Override
            public void onAdLoaded(final View bannerAd) {
                ((FrameLayout)findViewById(R.id.banner)).removeAllViews();
                ((FrameLayout)findViewById(R.id.banner)).addView(bannerAd);
            }
            @Override public void onAdFailed(final String adError) {
            }
            @Override public void onAdClicked() {}
            @Override public void onAdClosed() {}
            @Override public void onLeaveApplication() {}
        });
        ad.loadAd(1);
    }


    protected void initParameters()
    {
        sharedPreferences = getSharedPreferences("Constants", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        utilDialog = new UtilDialog(this);

        appDatabase = AppDatabase.getInstance(this);
    }


    @OnClick(R.id.app_toolbar_iv_back)
    protected void goBack()
    {
        finish();
    }



    /**
     * Empty default, so the dialog's button result is ignored unless a subclass overrides this.
     */
    @Override
    public void onDialogClick(boolean ok) 
    {
        
    }



    public void showMessage(String message)
    {
        // A null message is dropped without showing anything.
        if(message != null)
        {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }



    public void showProgressDialog()
    {
        dialog = new ProgressDialog(this, R.style.CustomProgressDialog);
        dialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the back key can't close it; only dismissDialog does.
        dialog.setCancelable(false);
        dialog.show();
    }



    public void dismissDialog()
    {
        // The guard lets dismissDialog run safely before any dialog has been shown.
        if(dialog != null)
        {
            dialog.cancel();
        }
    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}

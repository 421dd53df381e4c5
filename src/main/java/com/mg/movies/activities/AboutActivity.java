/*
 * Shows the about screen as tabbed pages from an AboutViewpagerAdapter, with a banner ad, and
 * sells a one-time "premium_version" item. A BillingClient is built and connected in onCreate,
 * with this activity as its purchase listener. showPurchasePremiumAccountDialog opens a dialog
 * whose button launches the purchase flow on that client. The result comes back to
 * onPurchasesUpdated, which records premium status in Settings and offers to restart the app.
 */
package com.mg.movies.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.mg.movies.R;
import com.mg.movies.adapters.AboutViewpagerAdapter;
import com.mg.movies.dialogs.PremiumVersionDialog;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.ToolbarActivity;
import com.mg.surblime.util.Tools;

import java.util.List;
import java.util.Objects;

public class AboutActivity extends ToolbarActivity implements PurchasesUpdatedListener
{
	private BillingClient billingClient;
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private AboutViewpagerAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.viewPager = findViewById(R.id.viewPager);
		this.tabLayout = findViewById(R.id.tabLayout);
		this.adapter = new AboutViewpagerAdapter(getSupportFragmentManager(), this);
		this.viewPager.setAdapter(adapter);
		this.tabLayout.setupWithViewPager(viewPager);
		setDisplayHomeAsUpEnabled(true);
		Settings.createBanner(findViewById(R.id.adView));

		// This activity is the purchases listener, so each purchase flow started below reports
		// back to onPurchasesUpdated.
		this.billingClient = BillingClient.newBuilder(this).setListener(this).build();
		// A purchase flow needs a connected client.
		this.billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(int responseCode) {
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_about);
	}

	@Override
	public int toolbarId() {
		return R.id.toolbar;
	}

	@Override
	public int getStyleTheme() {
		// Picks the dark or light about style from the saved theme setting.
		return Settings.isDarkTheme(this) ? R.style.AboutActivity_Dark : R.style.AboutActivity;
	}


	/**
	 * Shows the premium dialog. Only a click on its button starts billing, for the in-app SKU
	 * "premium_version" on the client connected in onCreate.
	 */
	public void showPurchasePremiumAccountDialog(){
		PremiumVersionDialog premiumVersionDialog =  new PremiumVersionDialog();
		premiumVersionDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BillingFlowParams params = BillingFlowParams.newBuilder().setSku("premium_version").setType(BillingClient.SkuType.INAPP).build();
				billingClient.launchBillingFlow(AboutActivity.this, params);
			}
		});
		premiumVersionDialog.show(getSupportFragmentManager(), "");
	}

	/**
	 * Purchases are acted on only for an OK response. Each purchase with the SKU "premium_version"
	 * saves the premium flag and then shows a dialog offering an immediate restart.
	 */
	@Override
	public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
		if(responseCode == BillingClient.BillingResponse.OK){
			for(Purchase purchase : purchases){
				if(Objects.equals(purchase.getSku(), "premium_version"))
				{
					Settings.setPremiumVersion(this, true);
					new AlertDialog.Builder(this)
							.setTitle(R.string.dialog_title_premium_version)
							.setMessage(R.string.dialog_message_premium_version)
							.setPositiveButton(R.string.restart_now, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Restarts the app at WelcomeActivity so that the new premium
									// flag is read afresh. "Later" only dismisses the dialog, and
									// the flag stays saved.
									Tools.restartApplication(AboutActivity.this, WelcomeActivity.class);
								}
							})
							.setNegativeButton(R.string.restart_later, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							})
							.create()
							.show();
				}
			}
		}
	}
}

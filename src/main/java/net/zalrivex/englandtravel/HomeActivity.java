/*
 * Home screen: it loads a start ad, wires each menu button to its section screen, restores the
 * saved language, then plays the intro animations and loads a banner ad. The footer slides up
 * after a half-second delay, and only when that ends does the footer button appear and animate its
 * children in. The home icon scales up and then back down. The share button sends the Play Store
 * link through the system chooser, and onPause tears down the start ad made in onCreate.
 */
package net.zalrivex.englandtravel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.privedor.AdController;

import org.zalvonor.common.Language;

public class HomeActivity extends BaseActivity {

	/**
	 * Opened in onCreate from the private "Travel_Private_Properties" file and read only there,
	 * for the saved language.
	 */
	SharedPreferences privateProperties;
	/**
	 * Start ad made in initializeLeadBolt and destroyed in onPause after a null check.
	 */
	private AdController ad;
	private AdController interstitial;
	/**
	 * The same object as this, handed to the AdController constructor.
	 */
	private Activity act = this;

	/**
	 * Runs two chains. The footer waits 500 ms and slides up; its end callback shows footerButton
	 * and plays footerButtonDown on each child, each child starting 0.3 of that animation's length
	 * after the one before. The icon's scale-up starts at once, and its end callback starts the
	 * scale-down, so the two play back to back.
	 */
	private void startAnimation() {

		final RelativeLayout footerButton = findViewById(R.id.footer_button);
		final Animation footerButtonDown = AnimationUtils.loadAnimation(this, R.anim.home_footer_button_down);

		View footer = findViewById(R.id.footer);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.home_footer_up);
		final Animation anim_scale_down = AnimationUtils.loadAnimation(this, R.anim.home_icon_scale_down);
		// With fillBefore off and fillAfter on, the footer stays at its final offset once the
		// slide ends instead of snapping back.
		anim.setFillBefore(false);
		anim.setFillAfter(true);
		anim.setStartOffset(500);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The button is made visible only now, so it cannot show before the footer has
				// finished moving.
				footerButton.setVisibility(View.VISIBLE);

				LayoutAnimationController controller = new LayoutAnimationController(
					footerButtonDown, 0.3f);
				footerButton.setLayoutAnimation(controller);
				footerButton.startLayoutAnimation();
			}
		});
		footer.startAnimation(anim);

		Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.home_icon_scale_up);
		anim2.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Looked up again because the outer icon variable is declared further down and is
				// not in scope here.
				View icon = findViewById(R.id.home_icon);
				icon.startAnimation(anim_scale_down);
			}
		});
		anim2.setFillBefore(false);
		anim2.setFillAfter(true);
		View icon = findViewById(R.id.home_icon);
		icon.startAnimation(anim2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so that it already exists when BaseActivity's
		// onCreate runs.
		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);
		
		//initialize LeadBolt start and banner ad
		initializeLeadBolt();

		// handle every button navigation
		findViewById(R.id.menu_about).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						AboutCountry.class);
					// With CLEAR_TOP, if this screen is already in the task, the activities above
					// it are removed rather than a second copy being stacked.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.menu_tips).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						TravelTips.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.menu_destination).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						CountryDestination.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.menu_cuisine).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						CountryCuisine.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.menu_festival).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						FestivalAndEvents.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.btnBookmark).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						BookmarkActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.btn_about_app).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						AboutActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.txtCopyright).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						AboutActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		findViewById(R.id.btn_facebook).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					
					// The share is logged as a page view before the chooser opens.
					MainActivity.trackPageView(HomeActivity.this,
						"Home share");
					share(HomeActivity.this.getString(R.string.app_name), 
						"https://play.google.com/store/apps/details?id=net.zalrivex.englandtravel");
				}
			});
		findViewById(R.id.menu_map).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this,
						ScreenMapLocation.class);
					// Unlike the other buttons, no FLAG_ACTIVITY_CLEAR_TOP is set here.
					startActivity(intent);

				}
			});

		privateProperties = getSharedPreferences("Travel_Private_Properties",
			Context.MODE_PRIVATE);
		// Falls back to "EN" when no language has been saved.
		Language.getInstance().setLanguage(
			privateProperties.getString("Travel_Language", "EN"));
		startAnimation();
		AdView mAdView = this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}


	/**
	 * Wraps a text/plain ACTION_SEND in a chooser titled "Share" so the user picks the target app;
	 * subject and text go into the standard extras.
	 */
	public void share(String subject, String text) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "Share"));

	}
	
	private void initializeLeadBolt() {
		
		
		ad = new AdController(act, 
			"YOUR_LEADBOLT_SECTION_ID");
		ad.loadStartAd("YOUR_LEADBOLT_SECTION_ID", "YOUR_LEADBOLT_APP_ID");
		
	}

	@Override
    public void onPause() {
        super.onPause();
        // The start ad is torn down on every pause, and onResume does not create it again.
        if (ad != null) {
            ad.destroyAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitial != null) {
            interstitial.destroyAd();
        }
    }

}

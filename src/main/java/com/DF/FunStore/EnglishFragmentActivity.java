/*
 * Builds a scrolling screen of sixteen image tiles that each open one fixed English-language news
 * site, plus a rate-the-app row and a banner ad. onCreateView inflates the layout, initialize
 * binds the views and attaches the click listeners, and initializeLogic then styles the tiles and
 * requests the ad. Every tile listener shares one Intent, send_link, and the Vibrator from
 * initialize. Each tile click gives a short vibration and starts WebloadActivity with the chosen
 * URL in the "link" extra.
 */
package com.DF.FunStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EnglishFragmentActivity extends Fragment {
	
	
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private LinearLayout linear38;
	/**
	 * imageview1 to imageview16 are the clickable tiles; each gets its own listener in initialize
	 * and the same white card style in initializeLogic.
	 */
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview4;
	private ImageView imageview5;
	private ImageView imageview6;
	private ImageView imageview7;
	private ImageView imageview8;
	private ImageView imageview9;
	private ImageView imageview10;
	private ImageView imageview11;
	private ImageView imageview12;
	private LinearLayout linear81;
	private LinearLayout linear_adsbg1;
	private AdView adview1;
	private ImageView imageview13;
	private ImageView imageview14;
	private ImageView imageview15;
	private ImageView imageview16;
	private LinearLayout linear_rate_app;
	private TextView textview1;
	
	/**
	 * One Intent is shared by all sixteen tile listeners. Each click resets its target class and
	 * puts a new value under the same "link" key, which replaces the earlier value, so a click
	 * never carries an older tile's URL.
	 */
	private Intent send_link = new Intent();
	/**
	 * Set in initialize before any listener is attached, so every tile click can rely on it being
	 * present.
	 */
	private Vibrator viber;
	/**
	 * A separate Intent for the rating row, so its ACTION_VIEW action and data URI never mix with
	 * the class-based send_link.
	 */
	private Intent int_rate_app = new Intent();
	
	@Override
	@NonNull
	public View onCreateView(
	@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself; attaching here as well would add it twice.
		View _view = _inflater.inflate(R.layout.english_fragment, _container, false);
		// initialize must run first, because initializeLogic styles and loads into fields that
		// start out null until initialize looks them up.
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	/**
	 * Looks up every view by id in the inflated layout and caches it in a field, then wires the
	 * sixteen tile listeners and the rating listener. A wrong cast or a missing id would fail
	 * here, at view creation, not later on click.
	 */
	private void initialize(Bundle _savedInstanceState, View _view) {
		vscroll1 = (ScrollView) _view.findViewById(R.id.vscroll1);
		linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
		linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
		linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
		linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
		linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
		linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
		linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
		linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
		linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
		linear11 = (LinearLayout) _view.findViewById(R.id.linear11);
		linear38 = (LinearLayout) _view.findViewById(R.id.linear38);
		imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
		imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
		imageview3 = (ImageView) _view.findViewById(R.id.imageview3);
		imageview4 = (ImageView) _view.findViewById(R.id.imageview4);
		imageview5 = (ImageView) _view.findViewById(R.id.imageview5);
		imageview6 = (ImageView) _view.findViewById(R.id.imageview6);
		imageview7 = (ImageView) _view.findViewById(R.id.imageview7);
		imageview8 = (ImageView) _view.findViewById(R.id.imageview8);
		imageview9 = (ImageView) _view.findViewById(R.id.imageview9);
		imageview10 = (ImageView) _view.findViewById(R.id.imageview10);
		imageview11 = (ImageView) _view.findViewById(R.id.imageview11);
		imageview12 = (ImageView) _view.findViewById(R.id.imageview12);
		linear81 = (LinearLayout) _view.findViewById(R.id.linear81);
		linear_adsbg1 = (LinearLayout) _view.findViewById(R.id.linear_adsbg1);
		adview1 = (AdView) _view.findViewById(R.id.adview1);
		imageview13 = (ImageView) _view.findViewById(R.id.imageview13);
		imageview14 = (ImageView) _view.findViewById(R.id.imageview14);
		imageview15 = (ImageView) _view.findViewById(R.id.imageview15);
		imageview16 = (ImageView) _view.findViewById(R.id.imageview16);
		linear_rate_app = (LinearLayout) _view.findViewById(R.id.linear_rate_app);
		textview1 = (TextView) _view.findViewById(R.id.textview1);
		// The vibrator comes from the fragment's context, so this lookup works only while the
		// fragment is attached to a host.
		viber = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		
		// Every tile listener repeats one pattern with a different URL. It vibrates for 60 ms,
		// points send_link at WebloadActivity, stores the URL under "link" and launches it. To add
		// a tile, copy this block with a new view and URL.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				// The application context only provides the package for the component name. The
				// launch itself goes through the fragment's startActivity below.
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				// The URL is passed under the string key "link". Every tile uses this same key, so
				// a change here must be made in all sixteen listeners.
				send_link.putExtra("link", "https://en.prothomalo.com/");
				startActivity(send_link);
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://en.ntvbd.com/");
				startActivity(send_link);
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://thebangladeshtoday.com/");
				startActivity(send_link);
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://www.thedailystar.net/");
				startActivity(send_link);
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://bdnews24.com/");
				startActivity(send_link);
			}
		});
		
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://www.bssnews.net/");
				startActivity(send_link);
			}
		});
		
		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://unb.com.bd/");
				startActivity(send_link);
			}
		});
		
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://newagebd.net/");
				startActivity(send_link);
			}
		});
		
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://m.theindependentbd.com//");
				startActivity(send_link);
			}
		});
		
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://www.dhakatribune.com/");
				startActivity(send_link);
			}
		});
		
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://www.banglanews24.com/english/");
				startActivity(send_link);
			}
		});
		
		imageview12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://bangladeshpost.net/");
				startActivity(send_link);
			}
		});
		
		imageview13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://thegoodmorning.net/");
				startActivity(send_link);
			}
		});
		
		imageview14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://www.bangladeshmonitor.com.bd/");
				startActivity(send_link);
			}
		});
		
		imageview15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://www.tbsnews.net/");
				startActivity(send_link);
			}
		});
		
		imageview16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viber.vibrate(60);
				send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
				send_link.putExtra("link", "https://www.observerbd.com/");
				startActivity(send_link);
			}
		});
		
		// The rating row does not vibrate, unlike the tiles. It sends a plain ACTION_VIEW for an
		// https URI, so the system picks whichever installed app handles that address.
		linear_rate_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				int_rate_app.setAction(Intent.ACTION_VIEW);
				int_rate_app.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.DF.FunStore"));
				// If no installed app can handle the view intent, startActivity throws
				// ActivityNotFoundException, and nothing here catches it.
				startActivity(int_rate_app);
			}
		});
	}
	
	/**
	 * Gives all sixteen tiles a white rounded card, and gives the rating row and the ad backing a
	 * red one, all with elevation 10 and radius 15. It then starts the ad request.
	 */
	private void initializeLogic() {
		_card_style(imageview1, 10, 15, "#FFFFFF");
		_card_style(imageview2, 10, 15, "#FFFFFF");
		_card_style(imageview3, 10, 15, "#FFFFFF");
		_card_style(imageview4, 10, 15, "#FFFFFF");
		_card_style(imageview5, 10, 15, "#FFFFFF");
		_card_style(imageview6, 10, 15, "#FFFFFF");
		_card_style(imageview7, 10, 15, "#FFFFFF");
		_card_style(imageview8, 10, 15, "#FFFFFF");
		_card_style(imageview9, 10, 15, "#FFFFFF");
		_card_style(imageview10, 10, 15, "#FFFFFF");
		_card_style(imageview11, 10, 15, "#FFFFFF");
		_card_style(imageview12, 10, 15, "#FFFFFF");
		_card_style(imageview13, 10, 15, "#FFFFFF");
		_card_style(imageview14, 10, 15, "#FFFFFF");
		_card_style(imageview15, 10, 15, "#FFFFFF");
		_card_style(imageview16, 10, 15, "#FFFFFF");
		_card_style(linear_rate_app, 10, 15, "#F44336");
		_card_style(linear_adsbg1, 10, 15, "#F44336");
		// The request is built with default settings, and loadAd returns at once. The ad fills
		// adview1 later, whenever it arrives.
		adview1.loadAd ( new AdRequest.Builder().build());
	}
	
	
	/**
	 * Replaces the view's background with a solid rounded rectangle and sets its shadow depth. The
	 * doubles are cast to int, so for example 15.7 becomes radius 15 and 10.9 becomes elevation
	 * 10. Both values are in pixels, not dp, so the card looks smaller on denser screens.
	 */
	public void _card_style(final View _view, final double _elevation, final double _radius, final String _color) {
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
		// an unknown string. Because the old background is discarded, any drawable set in the
		// layout is lost.
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(); gd.setColor(Color.parseColor(_color)); gd.setCornerRadius((int)_radius); _view.setBackground(gd);
		// Elevation is applied separately from the drawable. The shadow follows the view's
		// outline, which comes from the rounded background set just above.
		_view.setElevation((int)_elevation);
	}
}

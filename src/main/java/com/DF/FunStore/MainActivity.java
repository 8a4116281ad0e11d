package com.DF.FunStore;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Launcher: a tab for each page, English first; choosing a tab puts its fragment in the container.
 */
public class MainActivity extends AppCompatActivity {
	
	private TabLayout tablayout1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		tablayout1 = (TabLayout) findViewById(R.id.tablayout1);
		tablayout1.addTab(tablayout1.newTab().setText("English"));
		tablayout1.addTab(tablayout1.newTab().setText("Custom"));
		// Registered after the tabs exist, so the first tab's automatic selection fires no
		// callback; the English page is shown below instead.
		tablayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab _tab) {
				// Position 0 is English and any other is Custom. Each selection builds a fresh
				// fragment, so a page keeps no state across tab switches.
				_show(_tab.getPosition() == 0 ? new EnglishFragmentActivity() : new CustomFragmentActivity());
			}
			
			@Override
			public void onTabUnselected(TabLayout.Tab _tab) {
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab _tab) {
			}
		});
		// The fragment manager restores the shown page itself after a configuration change.
		if (_savedInstanceState == null) {
			_show(new EnglishFragmentActivity());
		}
	}
	
	private void _show(Fragment _fragment) {
		// replace removes the previous page's fragment, so only one page's views are in the
		// container.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, _fragment).commit();
	}
}

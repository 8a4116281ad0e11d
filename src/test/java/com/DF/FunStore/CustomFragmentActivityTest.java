/*
 * Drives the saved-links page through its views in Robolectric. Before each test a new
 * MainActivity is switched to the Custom tab. Helpers then fill and submit the add form, read list
 * rows, and parse what was written to the sp preferences under links. Tab switches, saves and
 * deletions are followed by idling the main looper so their posted work runs before assertions.
 */
package com.DF.FunStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the saved-links page's jobs from the launched app's Custom tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomFragmentActivityTest {
	
	private MainActivity activity;
	
	@Before
	public void openCustomTab() {
		// setup() runs create, start and resume, and MainActivity commits the English page on
		// first create. Selecting tab 1 replaces it with the Custom page once the looper idles.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabLayout) activity.findViewById(R.id.tablayout1)).getTabAt(1).select();
		idle();
	}
	
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private void save(String _name, String _link) {
		// The floating button opens the form and textview4 submits it, so both fields are filled
		// in between.
		activity.findViewById(R.id._fab).performClick();
		((EditText) activity.findViewById(R.id.edittext1)).setText(_name);
		((EditText) activity.findViewById(R.id.edittext2)).setText(_link);
		activity.findViewById(R.id.textview4).performClick();
		idle();
	}
	
	private void saveTwo() {
		save("News", "https://news.example/");
		save("Mail", "https://mail.example/");
	}
	
	private ListView list() {
		return (ListView) activity.findViewById(R.id.listview1);
	}
	
	/**
	 * getChildAt indexes laid-out children, which matches adapter positions here only because
	 * these short lists start at their first item.
	 */
	private View row(int _position) {
		return list().getChildAt(_position);
	}
	
	private List<Map<String, String>> stored() {
		// Reads back exactly what the page persisted, so tests can check storage apart from the
		// list; with nothing saved, the test expects null.
		return new Gson().fromJson(activity.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("links", ""), new TypeToken<List<Map<String, String>>>(){}.getType());
	}
	
	@Test
	public void saveRefusesEmptyNameOrLink() {
		save("", "https://news.example/");
		assertEquals("Set a name..⁉️", ShadowToast.getTextOfLatestToast());
		save("News", "");
		assertEquals("input a link..⁉️", ShadowToast.getTextOfLatestToast());
		// A refused save leaves the form (linear1) open and never creates an adapter or writes
		// storage.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear1).getVisibility());
		assertNull(list().getAdapter());
		assertNull(stored());
	}
	
	@Test
	public void saveAddsRowsAndStoresThem() {
		activity.findViewById(R.id._fab).performClick();
		// Opening the form hides the list; a successful save must show it again.
		assertEquals(View.GONE, list().getVisibility());
		saveTwo();
		assertEquals("Saved ✔️✔️", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.linear1).getVisibility());
		assertEquals(View.VISIBLE, list().getVisibility());
		// The name field is cleared after saving, so the next entry starts empty.
		assertEquals("", ((EditText) activity.findViewById(R.id.edittext1)).getText().toString());
		assertEquals("Mail", ((TextView) row(1).findViewById(R.id.textview1)).getText().toString());
		assertEquals(2, stored().size());
		// Index 1 is the second save, so storage keeps insertion order.
		assertEquals("Mail", stored().get(1).get("name"));
		assertEquals("https://mail.example/", stored().get(1).get("link"));
	}
	
	@Test
	public void cancelHidesForm() {
		activity.findViewById(R.id._fab).performClick();
		activity.findViewById(R.id.textview5).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.linear1).getVisibility());
		assertEquals(View.VISIBLE, list().getVisibility());
	}
	
	@Test
	public void relaunchRestoresRowsInOrder() {
		saveTwo();
		// Calling the setup again builds a new activity, while the preferences written earlier in
		// this test remain, so the rows come from storage.
		openCustomTab();
		assertEquals(2, list().getCount());
		assertEquals("News", ((TextView) row(0).findViewById(R.id.textview1)).getText().toString());
		assertEquals("Mail", ((TextView) row(1).findViewById(R.id.textview1)).getText().toString());
	}
	
	@Test
	public void openStartsRowsLink() {
		saveTwo();
		// Tapping a row's open text starts an activity carrying that row's link, not the first
		// row's.
		row(1).findViewById(R.id.textview_open).performClick();
		assertEquals("https://mail.example/", shadowOf(activity).getNextStartedActivity().getStringExtra("link"));
	}
	
	@Test
	public void editShowsRowsLink() {
		saveTwo();
		row(1).findViewById(R.id.textview_edit).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Saved this link..👇", dialog.getTitle().toString());
		assertEquals("https://mail.example/", dialog.getMessage().toString());
	}
	
	@Test
	public void longPressDeletesRowOnlyOnDelete() {
		saveTwo();
		// The listener is called directly with position 1 and id 1, as a long press on the second
		// row would.
		list().getOnItemLongClickListener().onItemLongClick(list(), row(1), 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want delete this?", shadowOf(dialog).getTitle().toString());
		assertEquals("Mail", shadowOf(dialog).getMessage().toString());
		// The negative button dismisses the dialog without removing anything; the positive one
		// removes the row from both the list and storage.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(2, list().getCount());
		list().getOnItemLongClickListener().onItemLongClick(list(), row(1), 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the deletion's posted work finish before the toast and counts are read.
		idle();
		assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list().getCount());
		assertEquals("News", ((TextView) row(0).findViewById(R.id.textview1)).getText().toString());
		assertEquals(1, stored().size());
		assertEquals("News", stored().get(0).get("name"));
	}
}

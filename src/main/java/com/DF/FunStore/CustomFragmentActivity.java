/*
 * Keeps a user's named links in SharedPreferences as one Gson JSON array under the key "links",
 * shows them in a list, and opens a chosen link in WebloadActivity. onCreateView binds the views
 * and handlers first, then loads the saved array and styles the controls. The fab shows the entry
 * form (linear1) and hides the list, and saving or cancelling swaps them back. The adapter and the
 * fragment's handlers share list_map_save_link, and each add or delete writes the whole list back
 * to storage.
 */
package com.DF.FunStore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomFragmentActivity extends Fragment {
	
	private FloatingActionButton _fab;
	private LinearLayout linear1;
	private LinearLayout linear4;
	private TextView textview3;
	private LinearLayout linear_edit_bg;
	private TextView textview4;
	private TextView textview5;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private TextView textview2;
	private EditText edittext1;
	private TextView textview1;
	private EditText edittext2;
	private TextView textview6;
	private ListView listview1;
	
	/**
	 * Holds the "links" JSON string, which is rewritten in full after every add and every delete.
	 */
	private SharedPreferences sp;
	private Vibrator viber;
	/**
	 * One builder serves both the delete-confirm dialog and the link-view dialog; anything a later
	 * use does not set again, such as the icon, keeps its earlier value.
	 */
	private AlertDialog.Builder dio_savelink;
	
	private String save_link = "";
	/**
	 * Replaced with a fresh map before each add, so saved entries never share one map instance.
	 */
	private HashMap<String, Object> map_save_link = new HashMap<>();
	/**
	 * Row data for the adapter and the list that open, view and delete index by position;
	 * initializeLogic replaces it with the stored list when one exists.
	 */
	private ArrayList<HashMap<String, Object>> list_map_save_link = new ArrayList<>();
	/**
	 * Reused for every open; each tap overwrites its target class and its "link" extra.
	 */
	private Intent send_link = new Intent();
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View _v = _inflater.inflate(R.layout.custom_fragment, _container, false);
		initialize(_savedInstanceState, _v);
		// Must follow initialize, since it uses the bound views and sp.
		initializeLogic();
		return _v;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		_fab = (FloatingActionButton) _view.findViewById(R.id._fab);
		linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
		linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
		textview3 = (TextView) _view.findViewById(R.id.textview3);
		linear_edit_bg = (LinearLayout) _view.findViewById(R.id.linear_edit_bg);
		textview4 = (TextView) _view.findViewById(R.id.textview4);
		textview5 = (TextView) _view.findViewById(R.id.textview5);
		linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
		linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
		textview2 = (TextView) _view.findViewById(R.id.textview2);
		edittext1 = (EditText) _view.findViewById(R.id.edittext1);
		textview1 = (TextView) _view.findViewById(R.id.textview1);
		edittext2 = (EditText) _view.findViewById(R.id.edittext2);
		textview6 = (TextView) _view.findViewById(R.id.textview6);
		listview1 = (ListView) _view.findViewById(R.id.listview1);
		// getContext is used here, so the fragment must already be attached, which holds during
		// onCreateView.
		viber = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		dio_savelink = new AlertDialog.Builder(getContext());
		sp = getContext().getSharedPreferences("sp", Activity.MODE_PRIVATE);
		
		textview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The name is checked before the link, so only the first missing field is
				// reported.
				if (edittext1.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getContext().getApplicationContext(), "Set a name..⁉️");
				}
				else {
					if (edittext2.getText().toString().equals("")) {
						SketchwareUtil.showMessage(getContext().getApplicationContext(), "input a link..⁉️");
					}
					else {
						linear1.setVisibility(View.GONE);
						listview1.setVisibility(View.VISIBLE);
						map_save_link = new HashMap<>();
						map_save_link.put("name", edittext1.getText().toString());
						map_save_link.put("link", edittext2.getText().toString());
						list_map_save_link.add(map_save_link);
						// commit writes synchronously; after two saves the stored JSON is an array
						// of two objects, each with a name and a link.
						sp.edit().putString("links", new Gson().toJson(list_map_save_link)).commit();
						// A new adapter is set on each save, which also covers a first run where
						// nothing was stored and the list had no adapter yet.
						listview1.setAdapter(new Listview1Adapter(list_map_save_link));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
						edittext1.setText("");
						edittext2.setText("");
						SketchwareUtil.showMessage(getContext().getApplicationContext(), "Saved ✔️✔️");
					}
				}
			}
		});
		
		textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Cancel only swaps the panels; typed text stays in the fields.
				linear1.setVisibility(View.GONE);
				listview1.setVisibility(View.VISIBLE);
			}
		});
		
		listview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _param1, View _param2, final int _position, long _param4) {
				// _position indexes list_map_save_link, the same list object the adapter holds, so
				// the dialog names the row that was pressed.
				dio_savelink.setMessage(list_map_save_link.get(_position).get("name").toString());
				dio_savelink.setTitle("Do you want delete this?");
				dio_savelink.setIcon(R.drawable.logo);
				dio_savelink.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (_position == _position) {
							// Removing by index shifts later entries down; deleting index 1 of
							// three moves the old index 2 to index 1.
							list_map_save_link.remove(_position);
							sp.edit().putString("links", new Gson().toJson(list_map_save_link)).commit();
							((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
							SketchwareUtil.showMessage(getContext().getApplicationContext(), "Deleted Successfully");
						}
						else {
							SketchwareUtil.showMessage(getContext().getApplicationContext(), "Error");
						}
					}
				});
				dio_savelink.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
				dio_savelink.create().show();
				// Returning true marks the long press as handled.
				return true;
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear1.setVisibility(View.VISIBLE);
				listview1.setVisibility(View.GONE);
			}
		});
	}
	
	private void initializeLogic() {
		_card_style(linear_edit_bg, 10, 15, "#FFFFFF");
		_card_style(textview5, 10, 15, "#F44336");
		_card_style(textview4, 10, 15, "#4CAF50");
		// Starts with the form hidden, so the list is what shows first.
		linear1.setVisibility(View.GONE);
		// The empty default means nothing was stored; the list then stays empty and no adapter is
		// set.
		if (!sp.getString("links", "").equals("")) {
			// The TypeToken carries the generic type, so Gson builds an ArrayList of HashMaps
			// instead of a raw list.
			list_map_save_link = new Gson().fromJson(sp.getString("links", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			listview1.setAdapter(new Listview1Adapter(list_map_save_link));
			((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		}
	}
	
	/**
	 * Gives a view a solid rounded background and an elevation. Both doubles are cast to int, so
	 * 15.7 would become 15. Color.parseColor throws IllegalArgumentException on a colour string it
	 * cannot read.
	 */
	public void _card_style(final View _view, final double _elevation, final double _radius, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int) _radius);
		_view.setBackground(gd);
		_view.setElevation((int) _elevation);
	}
	
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps the passed reference, so changes made through list_map_save_link show up after
			// notifyDataSetChanged.
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The row id is the position itself.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _view, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A recycled row is reused, and a new one is inflated only when none is given.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.custom_view, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final TextView textview_edit = (TextView) _view.findViewById(R.id.textview_edit);
			final TextView textview_open = (TextView) _view.findViewById(R.id.textview_open);
			
			// Styling and listeners are set on every call, so a recycled row takes the current
			// position instead of keeping the handlers of the row it showed before.
			_card_style(linear1, 0, 15, "#FFFFFF");
			_card_style(textview_open, 10, 15, "#4CAF50");
			_card_style(textview_edit, 10, 15, "#607D8B");
			textview1.setText(_data.get(_position).get("name").toString());
			textview_open.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// An empty link shows a message instead of starting the web screen.
					if (list_map_save_link.get(_position).get("link").toString().isEmpty()) {
						SketchwareUtil.showMessage(getContext().getApplicationContext(), "No Link..");
					}
					else {
						send_link.setClass(getContext().getApplicationContext(), WebloadActivity.class);
						// The "link" extra carries the chosen row's link to WebloadActivity.
						send_link.putExtra("link", list_map_save_link.get(_position).get("link").toString());
						startActivity(send_link);
					}
				}
			});
			
			textview_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Shows the stored link text; the "ohh" button only closes the dialog.
					dio_savelink.setTitle("Saved this link..👇");
					dio_savelink.setMessage(list_map_save_link.get(_position).get("link").toString());
					dio_savelink.setPositiveButton("ohh", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
					dio_savelink.create().show();
				}
			});
			
			return _view;
		}
	}
}

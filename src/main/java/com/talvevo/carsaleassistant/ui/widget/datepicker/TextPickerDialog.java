/*
 * Shows a single-wheel dialog for picking one string from a caller-supplied list. The constructor
 * inflates the layout, wires TextScrollListener and a TextAdapter to the wheel, turns each string
 * into a TextItem and selects the one equal to the initial text. The scroll listener updates
 * selectedIndex and selectedText, and the OK button passes both to the TextSelectListener.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.wheel.GalleryScrollEndListener;
import com.talvevo.carsaleassistant.ui.widget.wheel.WheelView;

import java.util.ArrayList;

public class TextPickerDialog extends AlertDialog {
	TextSelectListener listener = null;
	private View contentView = null;

	String selectedText;
	/**
	 * -1 until the initial text matches an entry or the wheel stops on one.
	 */
	int selectedIndex = -1;
	
	ArrayList<TextItem> items = new ArrayList<TextItem>();
	
	String selectedTextColor = "#4e4e4e";
	String normalTextColor = "#bebebe";

	/**
	 * Created before the constructor body so it can be attached to the wheel there.
	 */
	private GalleryScrollEndListener wheelScrollListener = new TextScrollListener(this);
	WheelView wheel;

	public TextPickerDialog(Context context, TextSelectListener listener, String selectText, ArrayList<String> texts) {	
		this(context, R.style.UnderlineDialog, listener, selectText, texts);
	}
	
	public TextPickerDialog(Context context, int theme, TextSelectListener listener, String selectText, ArrayList<String> texts) {
		super(context, theme);
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; show attaches it, and lookups here search it directly.
		contentView = inflater.inflate(R.layout.text_picker_dialog, null);

		wheel = (WheelView)contentView.findViewById(R.id.text);
		wheel.setOnEndFlingListener(wheelScrollListener);
		wheel.setSoundEffectsEnabled(true);
		wheel.setAdapter(new TextAdapter(this, getContext()));
		
		populateItems(selectText, texts);
		
		bindClickListeners();
	}

	private void bindClickListeners() {
		contentView.findViewById(R.id.ok).setOnClickListener(new TextOkListener(this));
		contentView.findViewById(R.id.cancel).setOnClickListener(new TextCancelListener(this));
	}
	
	/**
	 * Each item's value is its index; with duplicates of selectedText every match is flagged
	 * selected and the last index wins.
	 */
	private void populateItems(String selectedText, ArrayList<String> texts){	
    	this.selectedText = selectedText;
    	// Stays 0 when nothing matches, so the wheel starts on the first entry while selectedIndex
    	// stays -1.
    	int selectIdx = 0;
		for(int i = 0; i < texts.size(); i++) {
			if(texts.get(i).equals(selectedText)){
				items.add(new TextItem(this, i, texts.get(i), true));
				selectedIndex = i;
				selectIdx = i;
			}
			else{
				items.add(new TextItem(this, i, texts.get(i), false));
			}
		}	
		((TextAdapter)wheel.getAdapter()).setItems(items);
		wheel.setSelection(selectIdx);
	}
	
	/**
	 * Overridden so a plain show() also attaches the inflated layout.
	 */
	@Override
	public void show(){
		super.show();
		setContentView(contentView);
	}
}

/*
 * Wraps the first EditText placed inside it in an inflated row that adds a label and two marker
 * views. The label text and whether each marker shows come from the styled attributes read at
 * construction. The wrap happens inside addView when the first EditText child arrives, for example
 * from the layout inflater; later children are added as they are.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;

public class CommEditText extends LinearLayout {
	private View leftMark;
	private View rightMark;
	private LinearLayout editContainer;
	private TextView labelView;
	private String label;
	private boolean leftVisible;
	private boolean rightVisible;
	private Context context;
	private final int defaultId = 0x000003E9;
	/**
	 * Cleared after the first wrap so only one EditText is wrapped. The wrapper's own addView of
	 * the row runs while this is still true, which does nothing extra because the row is not an
	 * EditText.
	 */
	private boolean needsEditWrap = true;

	public CommEditText(Context context) {
		super(context);
		initAttrs(null);
	}

	public CommEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	/**
	 * The marker defaults, left shown and right hidden, also apply when there are no attributes,
	 * as in the code-only constructor.
	 */
	private void initAttrs(AttributeSet attrs) {
		leftVisible = true;
		rightVisible = false;
		context = getContext();
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.selviewattr);
			if (typedArray != null) {
				label = typedArray.getString(R.styleable.selviewattr_title);
				leftVisible = typedArray.getBoolean(R.styleable.selviewattr_top_divider, true);
				rightVisible = typedArray.getBoolean(R.styleable.selviewattr_buttom_divider, false);
				typedArray.recycle();
			}
		}
	}

	private void wrapEditText(EditText edit) {
		LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.act_comm_edit_layout, this, false);
		// Removing every child first detaches the EditText that was just added, so it has no
		// parent when editContainer adds it; adding a view that still has a parent throws.
		removeAllViews();
		labelView = (TextView) root.findViewById(R.id.seltextviewlayout_title);
		leftMark = root.findViewById(R.id.comm_edit_layout_required_left);
		rightMark = root.findViewById(R.id.comm_edit_layout_required_right);
		editContainer = (LinearLayout) root.findViewById(R.id.comm_edit_layout_edit);
		editContainer.addView(edit);
		addView(root);
		// An empty or null label hides the label view entirely instead of leaving a blank row.
		if (TextUtils.isEmpty(label)) {
			labelView.setVisibility(View.GONE);
		} else {
			labelView.setText(label);
		}

		if (leftVisible) {
			leftMark.setVisibility(View.VISIBLE);
		} else {
			leftMark.setVisibility(View.GONE);
		}

		if (rightVisible)
			rightMark.setVisibility(View.VISIBLE);
		else
			rightMark.setVisibility(View.GONE);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if (needsEditWrap && (child instanceof EditText)) {
			wrapEditText((EditText) child);
			needsEditWrap = false;
		}
	}
}

/*
 * View binding for the edit-profile layout, whose root is a CoordinatorLayout. inflate loads
 * activity_edit_info, and bind looks up nine child views by id, stopping at the first one that is
 * absent. Every found view and the root are kept in final fields, and getRoot returns the root
 * typed as CoordinatorLayout. Each bind call repeats the lookups and returns a new instance.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.RadiusImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditInfoBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final EditText etUserSignature;

	@NonNull
	public final RadiusImageView ivUserIcon;

	/**
	 * Declared as a RecyclerView, and bind casts the view with id nineGridLayout to that type.
	 */
	@NonNull
	public final RecyclerView nineGridLayout;

	@NonNull
	public final RecyclerView recyclerEdit;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final TextView textView2;

	@NonNull
	public final TextView textView4;

	@NonNull
	public final TextView textView5;

	@NonNull
	public final TextView textView6;

	/**
	 * Only bind calls this, after checking every view for null.
	 */
	private ActivityEditInfoBinding(@NonNull CoordinatorLayout rootView,
			@NonNull EditText etUserSignature, @NonNull RadiusImageView ivUserIcon,
			@NonNull RecyclerView nineGridLayout, @NonNull RecyclerView recyclerEdit,
			@NonNull NestedScrollView scrollView, @NonNull TextView textView2,
			@NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
		this.rootView = rootView;
		this.etUserSignature = etUserSignature;
		this.ivUserIcon = ivUserIcon;
		this.nineGridLayout = nineGridLayout;
		this.recyclerEdit = recyclerEdit;
		this.scrollView = scrollView;
		this.textView2 = textView2;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's layout_ attributes are not applied as LayoutParams, and the
		// view is returned detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies LayoutParams, but attaching waits for the check below. If
		// attachToParent is true, a null parent makes addView throw NullPointerException.
		View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityEditInfoBinding bind(@NonNull View rootView) {
		int id;
		// id is overwritten before each lookup, so on a break it names the view that was not
		// found. If textView4 is absent, the last assignment was R.id.textView4, and textView5 and
		// textView6 are never searched.
		missingId: {
			id = R.id.et_user_signature;
			// findChildViewById searches below rootView, so the root itself never matches. A view
			// found with the wrong class throws ClassCastException at the cast.
			EditText etUserSignature = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (etUserSignature == null) {
				break missingId;
			}

			id = R.id.iv_user_icon;
			RadiusImageView ivUserIcon = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivUserIcon == null) {
				break missingId;
			}

			id = R.id.nineGridLayout;
			RecyclerView nineGridLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (nineGridLayout == null) {
				break missingId;
			}

			id = R.id.recycler_edit;
			RecyclerView recyclerEdit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerEdit == null) {
				break missingId;
			}

			id = R.id.scroll_view;
			NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.textView2;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView2 == null) {
				break missingId;
			}

			id = R.id.textView4;
			TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView4 == null) {
				break missingId;
			}

			id = R.id.textView5;
			TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView5 == null) {
				break missingId;
			}

			id = R.id.textView6;
			TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView6 == null) {
				break missingId;
			}

			// The root is cast to CoordinatorLayout here, so a root of any other class throws
			// ClassCastException.
			return new ActivityEditInfoBinding((CoordinatorLayout) rootView, etUserSignature,
					ivUserIcon, nineGridLayout, recyclerEdit, scrollView, textView2, textView4,
					textView5, textView6);
		}
		// The error names the resource, such as com.calnelio.play:id/textView4, instead of the
		// numeric id.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing at bind time makes a missing view fail at once, instead of leaving a null in a
		// @NonNull field.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

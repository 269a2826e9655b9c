/*
 * View binding for the customer-service chat layout. inflate loads activity_customer_service, and
 * bind looks up each required child view by id and fails fast if any one is absent. The views and
 * the root are then stored in final fields. The root must be a FrameLayout, because getRoot
 * returns it and it is also reused as messageActivityListViewContainer. Nothing is cached or
 * observed, so each bind call does fresh lookups and builds a new instance.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.nim.login.chatroom.emoji.EmoticonPickerView;
import com.calnelio.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomerServiceBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView buttonSendMessage;

	@NonNull
	public final EditText editTextMessage;

	@NonNull
	public final ImageView emojiButton;

	@NonNull
	public final EmoticonPickerView emoticonPickerView;

	@NonNull
	public final ImageView ivImgMsg;

	@NonNull
	public final FrameLayout layoutPlayAudio;

	@NonNull
	public final LinearLayout messageActivityBottomLayout;

	/**
	 * Not a child lookup: bind assigns the root view itself here, so this field and rootView refer
	 * to the same object.
	 */
	@NonNull
	public final FrameLayout messageActivityListViewContainer;

	@NonNull
	public final ConstraintLayout normalLayout;

	@NonNull
	public final RecyclerView recyclerMessage;

	@NonNull
	public final com.google.android.material.appbar.AppBarLayout roomAppbarLayout;

	@NonNull
	public final FrameLayout sendLayout;

	@NonNull
	public final TextView timerTip;

	@NonNull
	public final LinearLayout timerTipContainer;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Private, so instances only come from bind, which has already null-checked every argument.
	 */
	private ActivityCustomerServiceBinding(@NonNull FrameLayout rootView,
			@NonNull TextView buttonSendMessage, @NonNull EditText editTextMessage,
			@NonNull ImageView emojiButton, @NonNull EmoticonPickerView emoticonPickerView,
			@NonNull ImageView ivImgMsg, @NonNull FrameLayout layoutPlayAudio,
			@NonNull LinearLayout messageActivityBottomLayout,
			@NonNull FrameLayout messageActivityListViewContainer,
			@NonNull ConstraintLayout normalLayout, @NonNull RecyclerView recyclerMessage,
			@NonNull com.google.android.material.appbar.AppBarLayout roomAppbarLayout,
			@NonNull FrameLayout sendLayout, @NonNull TextView timerTip,
			@NonNull LinearLayout timerTipContainer, @NonNull Toolbar toolbar,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.buttonSendMessage = buttonSendMessage;
		this.editTextMessage = editTextMessage;
		this.emojiButton = emojiButton;
		this.emoticonPickerView = emoticonPickerView;
		this.ivImgMsg = ivImgMsg;
		this.layoutPlayAudio = layoutPlayAudio;
		this.messageActivityBottomLayout = messageActivityBottomLayout;
		this.messageActivityListViewContainer = messageActivityListViewContainer;
		this.normalLayout = normalLayout;
		this.recyclerMessage = recyclerMessage;
		this.roomAppbarLayout = roomAppbarLayout;
		this.sendLayout = sendLayout;
		this.timerTip = timerTip;
		this.timerTipContainer = timerTipContainer;
		this.toolbar = toolbar;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflating with no parent means the root's layout_ attributes are not turned into
		// LayoutParams, and the view is returned detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent with attach set to false lets the root get LayoutParams from
		// parent without being added yet; the view is added below only when asked. If
		// attachToParent is true, parent must be non-null, or addView throws NullPointerException.
		View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
		int id;
		// Labelled block: each failed lookup breaks out with id still set to the view that was
		// missing, so the code after the block knows which one to report. For example, if
		// timer_tip is absent, id equals R.id.timer_tip at the break and the later lookups never
		// run.
		missingId: {
			id = R.id.buttonSendMessage;
			// findChildViewById searches the root's children and their descendants, not the root
			// itself. A view of the wrong class fails the cast with ClassCastException rather than
			// reaching the null check.
			TextView buttonSendMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (buttonSendMessage == null) {
				break missingId;
			}

			id = R.id.editTextMessage;
			EditText editTextMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (editTextMessage == null) {
				break missingId;
			}

			id = R.id.emoji_button;
			ImageView emojiButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (emojiButton == null) {
				break missingId;
			}

			id = R.id.emoticon_picker_view;
			EmoticonPickerView emoticonPickerView = (EmoticonPickerView) ViewBindings.findChildViewById(rootView, id);
			if (emoticonPickerView == null) {
				break missingId;
			}

			id = R.id.iv_img_msg;
			ImageView ivImgMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivImgMsg == null) {
				break missingId;
			}

			id = R.id.layoutPlayAudio;
			FrameLayout layoutPlayAudio = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (layoutPlayAudio == null) {
				break missingId;
			}

			id = R.id.messageActivityBottomLayout;
			LinearLayout messageActivityBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (messageActivityBottomLayout == null) {
				break missingId;
			}

			// The container is the root itself, which findChildViewById would never return, so it
			// is cast directly; a root that is not a FrameLayout throws ClassCastException here.
			FrameLayout messageActivityListViewContainer = (FrameLayout) rootView;

			id = R.id.normal_layout;
			ConstraintLayout normalLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (normalLayout == null) {
				break missingId;
			}

			id = R.id.recycler_message;
			RecyclerView recyclerMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerMessage == null) {
				break missingId;
			}

			id = R.id.room_appbar_layout;
			com.google.android.material.appbar.AppBarLayout roomAppbarLayout = (com.google.android.material.appbar.AppBarLayout) ViewBindings.findChildViewById(rootView, id);
			if (roomAppbarLayout == null) {
				break missingId;
			}

			id = R.id.sendLayout;
			FrameLayout sendLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (sendLayout == null) {
				break missingId;
			}

			id = R.id.timer_tip;
			TextView timerTip = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (timerTip == null) {
				break missingId;
			}

			id = R.id.timer_tip_container;
			LinearLayout timerTipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (timerTipContainer == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// Reached only after every lookup in the block has succeeded.
			return new ActivityCustomerServiceBinding((FrameLayout) rootView, buttonSendMessage,
					editTextMessage, emojiButton, emoticonPickerView, ivImgMsg, layoutPlayAudio,
					messageActivityBottomLayout, messageActivityListViewContainer, normalLayout,
					recyclerMessage, roomAppbarLayout, sendLayout, timerTip, timerTipContainer,
					toolbar, tvTitle);
		}
		// Reports the resource name, such as com.calnelio.play:id/timer_tip, instead of the raw
		// integer id.
		String missingId = rootView.getResources().getResourceName(id);
		// A missing view fails at bind time rather than leaving a null in a @NonNull field to
		// surface on first use.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

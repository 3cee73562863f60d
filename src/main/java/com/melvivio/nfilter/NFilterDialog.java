/*
 * Builds AlertDialogs for an Activity from a map of string parameters. showCustomDialog inflates a
 * layout given by resource ID, sets a toggle from a stored flag, and adds confirm and cancel
 * buttons. showMessageDialog shows a title, a message and two buttons. The checked flag is shared
 * with listener classes through the static accessors, and ToggleClickListener updates it on each
 * toggle click. The constructor casts the context to Activity, so it must be given an Activity.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ToggleButton;

import com.melvivio.nfilter.util.NFilterLOG;
import com.cyvinix.const_;

import java.util.Map;

public class NFilterDialog {

	private Context context = null;
	private Activity activity = null;
	private String resPackage = null;
	private View dialogView = null;
	private boolean checked = false;

	public NFilterDialog(Context ctx, String pkg) {
		this.context = ctx;
		this.activity = ((Activity) ctx);
		this.resPackage = pkg;
	}

	public static Activity getActivity(NFilterDialog dialog) {
		return dialog.activity;
	}

	public static Context getContext(NFilterDialog dialog) {
		return dialog.context;
	}

	public static boolean isChecked(NFilterDialog dialog) {
		return dialog.checked;
	}

	/**
	 * Returns the value it stores, so a caller can use the assignment as an expression.
	 */
	public static boolean setChecked(NFilterDialog dialog, boolean value) {
		dialog.checked = value;
		return value;
	}

	/**
	 * Must run after dialogView is inflated, because the toggle is looked up inside it. If loading
	 * the flag fails, the error is logged and checked keeps its previous value, which is false on
	 * a new dialog.
	 */
	private void bindToggle() {
		try {
			FlagStorage storage = new FlagStorage(this.context);
			this.checked = storage.loadFlag();
		} catch (Exception e) {
			NFilterLOG.i(NFilterSettings.unscramble(const_.S1(2260)), new StringBuilder()
					.insert(0, KeypadController.unscramble(const_.S1(2261)))
					.append(e)
					.toString());
		}

		int toggleID = this.activity.getResources().getIdentifier(NFilterSettings.unscramble(const_.S1(2262)),
				KeypadController.unscramble(const_.S1(2263)), this.resPackage);

		ToggleButton toggle = this.dialogView.findViewById(toggleID);
		toggle.setChecked(this.checked);
		toggle.setOnClickListener(new ToggleClickListener(this));
	}

	public void showCustomDialog(Map<String, String> params) {
		// Both integer entries must be present and numeric; Integer.parseInt throws
		// NumberFormatException on a null or non-numeric value.
		int viewID = Integer.parseInt(params.get(NFilterSettings.unscramble(const_.S1(2264))));
		int viewTitle = Integer.parseInt(params.get(KeypadController.unscramble(const_.S1(2265))));
		String dialogTitle = params.get(NFilterSettings.unscramble(const_.S1(2266)));
		String positiveText = params.get(KeypadController.unscramble(const_.S1(2267)));
		String negativeText = params.get(NFilterSettings.unscramble(const_.S1(2268)));
		String neutralText = params.get(KeypadController.unscramble(const_.S1(2269)));

		LayoutInflater inflater = this.activity.getLayoutInflater();
		this.dialogView = inflater.inflate(viewID, null);

		// Toggle binding reads dialogView, so it must follow the inflate above.
		bindToggle();

		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(dialogTitle)
				.setPositiveButton(positiveText, new ConfirmListener(this))
				.setNegativeButton(negativeText, new EmptyDialogClickListener(this))
				.setView(this.dialogView)
				.show();
	}

	/**
	 * Uses the fourth map entry as the dialog message. Unlike showCustomDialog, it needs no
	 * numeric entries.
	 */
	public void showMessageDialog(Map<String, String> params) {
		String dialogTitle = params.get(NFilterSettings.unscramble(const_.S1(2270)));
		String positiveText = params.get(KeypadController.unscramble(const_.S1(2271)));
		String negativeText = params.get(NFilterSettings.unscramble(const_.S1(2272)));
		String neutralText = params.get(KeypadController.unscramble(const_.S1(2273)));

		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(dialogTitle)
				.setMessage(neutralText)
				.setPositiveButton(positiveText, new DismissListener(this))
				.setNegativeButton(negativeText, new EmptyDialogClickListener(this))
				.show();
	}
}

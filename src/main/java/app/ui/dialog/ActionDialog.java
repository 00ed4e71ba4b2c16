/*
 * Two-button dialog whose title, message and button labels come from the constructor, and whose
 * button clicks call the given callbacks with the dialog itself.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDialog extends Dialog {
  
  public ActionDialog(Context context,
                      String title,
                      String message,
                      String positive,
                      String negative,
                      Function1<? super ActionDialog, Unit> onPositiveClick,
                      Function1<? super ActionDialog, Unit> onNegativeClick) {
	super(context);
	
	// Inflated with no parent, so the layout params on the layout's root are ignored and the
	// dialog window sizes the view.
	View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_action, null);
	setContentView(contentView);
	
	TextView tvTitle = contentView.findViewById(R.id.tvTitle);
	TextView tvMessage = contentView.findViewById(R.id.tvMessage);
	TextView tvPositive = contentView.findViewById(R.id.tvPositive);
	TextView tvNegative = contentView.findViewById(R.id.tvNegative);
	
	tvTitle.setText(title);
	tvMessage.setText(message);
	tvPositive.setText(positive);
	tvNegative.setText(negative);
	
	// Clicks do not dismiss the dialog; each callback receives the dialog and must dismiss it if
	// needed.
	tvPositive.setOnClickListener(v -> onPositiveClick.invoke(this));
	tvNegative.setOnClickListener(v -> onNegativeClick.invoke(this));
  }}

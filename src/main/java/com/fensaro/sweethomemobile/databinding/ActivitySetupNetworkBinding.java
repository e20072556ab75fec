/*
 * Binds the views of the activity_setup_network layout to typed, final fields, so a caller can
 * reach each widget without its own findViewById calls or casts. The caller gets an instance from
 * one of the inflate overloads, which inflate the layout and hand the result to bind, or calls
 * bind directly on a view tree that is already inflated. bind looks up every required child by its
 * R.id in a fixed order and calls the private constructor only once all of them are found. The
 * first lookup that comes back null aborts the whole binding with an exception naming that ID.
 * Apart from the view references it is given, an instance holds no state.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Every public field is final and is set only through bind, so an instance either holds a view for
 * each field or is never created.
 */
public final class ActivitySetupNetworkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so a layout whose top-level view is another class fails with a ClassCastException at that
   * cast, not with the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are declared in the same order as the constructor parameters and the lookups in
   * bind. Keeping that order in all three places makes it easy to check the positional argument
   * list at the end of bind against the fields.
   */
  @NonNull
  public final CardView cardViewBackDialogNetSetup;

  @NonNull
  public final CardView cardViewConfirmDialogNetSetup;

  @NonNull
  public final CardView cardViewDeleteDialogNetSetup;

  /**
   * Fifteen EditText fields follow. Because they share one type, the compiler cannot catch two of
   * them being passed to the constructor in swapped positions. Any edit to this list has to be
   * mirrored at the same place in the constructor parameters and in the constructor call at the
   * end of bind.
   */
  @NonNull
  public final EditText editTextChannelWiFiCsiNet;

  @NonNull
  public final EditText editTextDns1Net;

  @NonNull
  public final EditText editTextDns2Net;

  @NonNull
  public final EditText editTextGMTNet;

  @NonNull
  public final EditText editTextGatewayNet;

  @NonNull
  public final EditText editTextHostnameNet;

  @NonNull
  public final EditText editTextIPWiFiCsiNet;

  @NonNull
  public final EditText editTextIpAddressNet;

  @NonNull
  public final EditText editTextMaskNet;

  @NonNull
  public final EditText editTextNTPServerNet;

  @NonNull
  public final EditText editTextPasswordWiFiCsiNet;

  @NonNull
  public final EditText editTextPasswordWiFiNet;

  @NonNull
  public final EditText editTextPortNet;

  @NonNull
  public final EditText editTextSSIDCsiNet;

  @NonNull
  public final EditText editTextSSIDNet;

  @NonNull
  public final ImageView imageViewNet1;

  @NonNull
  public final ImageView imageViewNet3;

  @NonNull
  public final Switch switchCloudNet;

  @NonNull
  public final Switch switchDhcpNet;

  @NonNull
  public final Switch switchEthernet;

  @NonNull
  public final Switch switchNTPNet;

  @NonNull
  public final Switch switchPushAlarmNet;

  @NonNull
  public final Switch switchPushNet;

  @NonNull
  public final Switch switchPushStateNet;

  @NonNull
  public final Switch switchPushTechNet;

  @NonNull
  public final Switch switchWiFi;

  /**
   * Each field name matches the R.id constant that bind uses to look it up, for example textView89
   * under R.id.textView89, including textView1515 and textView881.
   */
  @NonNull
  public final TextView textView1515;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView881;

  @NonNull
  public final TextView textView89;

  private ActivitySetupNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogNetSetup, @NonNull CardView cardViewConfirmDialogNetSetup,
      @NonNull CardView cardViewDeleteDialogNetSetup, @NonNull EditText editTextChannelWiFiCsiNet,
      @NonNull EditText editTextDns1Net, @NonNull EditText editTextDns2Net,
      @NonNull EditText editTextGMTNet, @NonNull EditText editTextGatewayNet,
      @NonNull EditText editTextHostnameNet, @NonNull EditText editTextIPWiFiCsiNet,
      @NonNull EditText editTextIpAddressNet, @NonNull EditText editTextMaskNet,
      @NonNull EditText editTextNTPServerNet, @NonNull EditText editTextPasswordWiFiCsiNet,
      @NonNull EditText editTextPasswordWiFiNet, @NonNull EditText editTextPortNet,
      @NonNull EditText editTextSSIDCsiNet, @NonNull EditText editTextSSIDNet,
      @NonNull ImageView imageViewNet1, @NonNull ImageView imageViewNet3,
      @NonNull Switch switchCloudNet, @NonNull Switch switchDhcpNet, @NonNull Switch switchEthernet,
      @NonNull Switch switchNTPNet, @NonNull Switch switchPushAlarmNet, @NonNull Switch switchPushNet,
      @NonNull Switch switchPushStateNet, @NonNull Switch switchPushTechNet,
      @NonNull Switch switchWiFi, @NonNull TextView textView1515, @NonNull TextView textView24,
      @NonNull TextView textView58, @NonNull TextView textView72, @NonNull TextView textView74,
      @NonNull TextView textView75, @NonNull TextView textView76, @NonNull TextView textView77,
      @NonNull TextView textView78, @NonNull TextView textView79, @NonNull TextView textView80,
      @NonNull TextView textView81, @NonNull TextView textView82, @NonNull TextView textView83,
      @NonNull TextView textView84, @NonNull TextView textView85, @NonNull TextView textView86,
      @NonNull TextView textView87, @NonNull TextView textView88, @NonNull TextView textView881,
      @NonNull TextView textView89) {
    // These are plain assignments in parameter order: no view is checked, changed or given a
    // listener here.
    this.rootView = rootView;
    this.cardViewBackDialogNetSetup = cardViewBackDialogNetSetup;
    this.cardViewConfirmDialogNetSetup = cardViewConfirmDialogNetSetup;
    this.cardViewDeleteDialogNetSetup = cardViewDeleteDialogNetSetup;
    this.editTextChannelWiFiCsiNet = editTextChannelWiFiCsiNet;
    this.editTextDns1Net = editTextDns1Net;
    this.editTextDns2Net = editTextDns2Net;
    this.editTextGMTNet = editTextGMTNet;
    this.editTextGatewayNet = editTextGatewayNet;
    this.editTextHostnameNet = editTextHostnameNet;
    this.editTextIPWiFiCsiNet = editTextIPWiFiCsiNet;
    this.editTextIpAddressNet = editTextIpAddressNet;
    this.editTextMaskNet = editTextMaskNet;
    this.editTextNTPServerNet = editTextNTPServerNet;
    this.editTextPasswordWiFiCsiNet = editTextPasswordWiFiCsiNet;
    this.editTextPasswordWiFiNet = editTextPasswordWiFiNet;
    this.editTextPortNet = editTextPortNet;
    this.editTextSSIDCsiNet = editTextSSIDCsiNet;
    this.editTextSSIDNet = editTextSSIDNet;
    this.imageViewNet1 = imageViewNet1;
    this.imageViewNet3 = imageViewNet3;
    this.switchCloudNet = switchCloudNet;
    this.switchDhcpNet = switchDhcpNet;
    this.switchEthernet = switchEthernet;
    this.switchNTPNet = switchNTPNet;
    this.switchPushAlarmNet = switchPushAlarmNet;
    this.switchPushNet = switchPushNet;
    this.switchPushStateNet = switchPushStateNet;
    this.switchPushTechNet = switchPushTechNet;
    this.switchWiFi = switchWiFi;
    this.textView1515 = textView1515;
    this.textView24 = textView24;
    this.textView58 = textView58;
    this.textView72 = textView72;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView881 = textView881;
    this.textView89 = textView89;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, the layout's top-level view, which a caller
    // installs as its content, for example with setContentView.
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater ignores the
   * root's XML layout parameters, and the root is left detached for the caller to attach.
   */
  @NonNull
  public static ActivitySetupNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that
    // LayoutInflater returns the layout's own root rather than parent. Passing parent still lets
    // the root's XML layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.activity_setup_network, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so the missing-view check runs on every inflation.
    return bind(root);
  }

  /**
   * Returns a binding only if every required ID is found under rootView, and throws otherwise.
   * rootView must also be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivitySetupNetworkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed. Each step assigns it just before its own lookup.
    int id;
    // A labeled block rather than a loop: every failed lookup breaks straight to the error path
    // after the block, and only a run in which all lookups succeed reaches the return at its end.
    missingId: {
      id = R.id.cardViewBackDialogNetSetup;
      // findChildViewById is generic, so the declared type of the local variable decides the cast.
      // It returns null when no view with this ID is found.
      CardView cardViewBackDialogNetSetup = ViewBindings.findChildViewById(rootView, id);
      // The first null wins. If editTextDns1Net is missing, the three card views and
      // editTextChannelWiFiCsiNet have already been found and id is left at R.id.editTextDns1Net.
      // The lookups from editTextDns2Net onward never run, and the exception names editTextDns1Net
      // even if later views are missing too.
      if (cardViewBackDialogNetSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogNetSetup;
      CardView cardViewConfirmDialogNetSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogNetSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogNetSetup;
      CardView cardViewDeleteDialogNetSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogNetSetup == null) {
        break missingId;
      }

      // The EditText lookups follow the same pattern. If the view under an ID is of an unrelated
      // class, the failure is a ClassCastException at the assignment, not the missing-view
      // exception.
      id = R.id.editTextChannelWiFiCsiNet;
      EditText editTextChannelWiFiCsiNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextChannelWiFiCsiNet == null) {
        break missingId;
      }

      id = R.id.editTextDns1Net;
      EditText editTextDns1Net = ViewBindings.findChildViewById(rootView, id);
      if (editTextDns1Net == null) {
        break missingId;
      }

      id = R.id.editTextDns2Net;
      EditText editTextDns2Net = ViewBindings.findChildViewById(rootView, id);
      if (editTextDns2Net == null) {
        break missingId;
      }

      id = R.id.editTextGMTNet;
      EditText editTextGMTNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextGMTNet == null) {
        break missingId;
      }

      id = R.id.editTextGatewayNet;
      EditText editTextGatewayNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextGatewayNet == null) {
        break missingId;
      }

      id = R.id.editTextHostnameNet;
      EditText editTextHostnameNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextHostnameNet == null) {
        break missingId;
      }

      id = R.id.editTextIPWiFiCsiNet;
      EditText editTextIPWiFiCsiNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextIPWiFiCsiNet == null) {
        break missingId;
      }

      id = R.id.editTextIpAddressNet;
      EditText editTextIpAddressNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextIpAddressNet == null) {
        break missingId;
      }

      id = R.id.editTextMaskNet;
      EditText editTextMaskNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaskNet == null) {
        break missingId;
      }

      id = R.id.editTextNTPServerNet;
      EditText editTextNTPServerNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextNTPServerNet == null) {
        break missingId;
      }

      id = R.id.editTextPasswordWiFiCsiNet;
      EditText editTextPasswordWiFiCsiNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordWiFiCsiNet == null) {
        break missingId;
      }

      id = R.id.editTextPasswordWiFiNet;
      EditText editTextPasswordWiFiNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordWiFiNet == null) {
        break missingId;
      }

      id = R.id.editTextPortNet;
      EditText editTextPortNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextPortNet == null) {
        break missingId;
      }

      id = R.id.editTextSSIDCsiNet;
      EditText editTextSSIDCsiNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextSSIDCsiNet == null) {
        break missingId;
      }

      id = R.id.editTextSSIDNet;
      EditText editTextSSIDNet = ViewBindings.findChildViewById(rootView, id);
      if (editTextSSIDNet == null) {
        break missingId;
      }

      id = R.id.imageViewNet1;
      ImageView imageViewNet1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNet1 == null) {
        break missingId;
      }

      id = R.id.imageViewNet3;
      ImageView imageViewNet3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNet3 == null) {
        break missingId;
      }

      // The Switch lookups are android.widget.Switch, so the layout must declare the same widget
      // class under these IDs for the assignments to succeed.
      id = R.id.switchCloudNet;
      Switch switchCloudNet = ViewBindings.findChildViewById(rootView, id);
      if (switchCloudNet == null) {
        break missingId;
      }

      id = R.id.switchDhcpNet;
      Switch switchDhcpNet = ViewBindings.findChildViewById(rootView, id);
      if (switchDhcpNet == null) {
        break missingId;
      }

      id = R.id.switchEthernet;
      Switch switchEthernet = ViewBindings.findChildViewById(rootView, id);
      if (switchEthernet == null) {
        break missingId;
      }

      id = R.id.switchNTPNet;
      Switch switchNTPNet = ViewBindings.findChildViewById(rootView, id);
      if (switchNTPNet == null) {
        break missingId;
      }

      id = R.id.switchPushAlarmNet;
      Switch switchPushAlarmNet = ViewBindings.findChildViewById(rootView, id);
      if (switchPushAlarmNet == null) {
        break missingId;
      }

      id = R.id.switchPushNet;
      Switch switchPushNet = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNet == null) {
        break missingId;
      }

      id = R.id.switchPushStateNet;
      Switch switchPushStateNet = ViewBindings.findChildViewById(rootView, id);
      if (switchPushStateNet == null) {
        break missingId;
      }

      id = R.id.switchPushTechNet;
      Switch switchPushTechNet = ViewBindings.findChildViewById(rootView, id);
      if (switchPushTechNet == null) {
        break missingId;
      }

      id = R.id.switchWiFi;
      Switch switchWiFi = ViewBindings.findChildViewById(rootView, id);
      if (switchWiFi == null) {
        break missingId;
      }

      // The TextView lookups follow. Their position in this sequence matters only for which ID is
      // reported when several views are missing at once.
      id = R.id.textView1515;
      TextView textView1515 = ViewBindings.findChildViewById(rootView, id);
      if (textView1515 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView881;
      TextView textView881 = ViewBindings.findChildViewById(rootView, id);
      if (textView881 == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the next statement means all fifty child views
      // were found.
      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      // Arguments are passed by position, and neighbouring arguments often share a type, so this
      // list must stay in exactly the constructor's parameter order. The cast of rootView is where
      // a root of another class fails.
      return new ActivitySetupNetworkBinding((ConstraintLayout) rootView,
          cardViewBackDialogNetSetup, cardViewConfirmDialogNetSetup, cardViewDeleteDialogNetSetup,
          editTextChannelWiFiCsiNet, editTextDns1Net, editTextDns2Net, editTextGMTNet,
          editTextGatewayNet, editTextHostnameNet, editTextIPWiFiCsiNet, editTextIpAddressNet,
          editTextMaskNet, editTextNTPServerNet, editTextPasswordWiFiCsiNet,
          editTextPasswordWiFiNet, editTextPortNet, editTextSSIDCsiNet, editTextSSIDNet,
          imageViewNet1, imageViewNet3, switchCloudNet, switchDhcpNet, switchEthernet, switchNTPNet,
          switchPushAlarmNet, switchPushNet, switchPushStateNet, switchPushTechNet, switchWiFi,
          textView1515, textView24, textView58, textView72, textView74, textView75, textView76,
          textView77, textView78, textView79, textView80, textView81, textView82, textView83,
          textView84, textView85, textView86, textView87, textView88, textView881, textView89);
    }
    // getResourceName turns the numeric ID into its package:type/name form. A missing textView89,
    // for example, is reported as com.fensaro.sweethomemobile:id/textView89.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and of both inflate overloads never
    // receive a partly filled binding. The message carries the resolved resource name rather than
    // the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

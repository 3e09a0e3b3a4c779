/*
 * Connects LoginFragment's view fields and click handler to an inflated layout. bind looks up each
 * required view by id and casts it into the matching fragment field. It then wraps both button
 * clicks in debouncing listeners that call the fragment's onClick. unbind nulls the four fields.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galriza.androidseedproject.R;

public class LoginFragment$$ViewBinder<T extends com.galriza.androidseedproject.ui.fragments.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the failure message if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.input_username, "field 'username'");
    target.username = finder.castView(view, R.id.input_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'password'");
    target.password = finder.castView(view, R.id.input_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.gcm_token, "field 'gcmToken'");
    target.gcmToken = finder.castView(view, R.id.gcm_token, "field 'gcmToken'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap starts only one
    // login or print.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_print, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.gcmToken = null;
    target.loading = null;
  }
}

/*
 * Binds the sign-up fragment's device number field and loading view to their layout ids. The
 * sign-up button has no field and is wired to onRegister through a debouncing click listener.
 * unbind clears only the two fields.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galriza.androidseedproject.R;

public class FragmentSignUp$$ViewBinder<T extends FragmentSignUp> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_DeviceNumber, "field 'deviceNumber'");
    target.deviceNumber = finder.castView(view, R.id.input_DeviceNumber, "field 'deviceNumber'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    // Only the listener holds this button, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_sign_up, "method 'onRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.deviceNumber = null;
    target.loading = null;
  }
}

/*
 * Connects AnonymousFragment's layout to its fields. Each required view, including the gender
 * radio group, is looked up by id and cast into the matching field, and the cancel and ok buttons
 * get debounced click listeners that forward to the fragment's onClick. unbind clears every field
 * reference but leaves the click listeners on the views.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galriza.androidseedproject.R;

public class AnonymousFragment$$ViewBinder<T extends AnonymousFragment> implements ButterKnife.ViewBinder<T> {
  public AnonymousFragment$$ViewBinder() {
  }

  /**
   * Butter Knife raises an error naming the quoted field or method when a required id is missing
   * from the layout or the view has the wrong type.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_names, "field \'names\'");
    target.names = (EditText)finder.castView(view, R.id.input_names, "field \'names\'");
    view = finder.findRequiredView(source, R.id.input_email, "field \'email\'");
    target.email = (EditText)finder.castView(view, R.id.input_email, "field \'email\'");
    view = finder.findRequiredView(source, R.id.input_phone, "field \'phone\'");
    target.phone = (EditText)finder.castView(view, R.id.input_phone, "field \'phone\'");
    view = finder.findRequiredView(source, R.id.input_from, "field \'from\'");
    target.from = (EditText)finder.castView(view, R.id.input_from, "field \'from\'");
    view = finder.findRequiredView(source, R.id.input_to, "field \'to\'");
    target.to = (EditText)finder.castView(view, R.id.input_to, "field \'to\'");
    view = finder.findRequiredView(source, R.id.input_price, "field \'price\'");
    target.price = (EditText)finder.castView(view, R.id.input_price, "field \'price\'");
    view = finder.findRequiredView(source, R.id.gender, "field \'gender\'");
    target.gender = (RadioGroup)finder.castView(view, R.id.gender, "field \'gender\'");
    view = finder.findRequiredView(source, R.id.loading, "field \'loading\'");
    target.loading = (TextView)finder.castView(view, R.id.loading, "field \'loading\'");
    view = finder.findRequiredView(source, R.id.cancel, "method \'onClick\'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast second tap does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "method \'onClick\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the fields, including gender, are null and must not be read; the radio group's own
   * change listener is not removed.
   */
  public void unbind(T target) {
    target.names = null;
    target.email = null;
    target.phone = null;
    target.from = null;
    target.to = null;
    target.price = null;
    target.gender = null;
    target.loading = null;
  }
}

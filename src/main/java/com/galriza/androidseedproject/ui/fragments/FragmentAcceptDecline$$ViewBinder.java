package com.galriza.androidseedproject.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galriza.androidseedproject.R;

public class FragmentAcceptDecline$$ViewBinder<T extends FragmentAcceptDecline> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so every bound id has to
    // exist in accept_decline_fragment.
    view = finder.findRequiredView(source, R.id.start_later_holder, "field 'startHolder'");
    target.startHolder = finder.castView(view, R.id.start_later_holder, "field 'startHolder'");
    view = finder.findRequiredView(source, R.id.accept_decline_holder, "field 'acceptHolder'");
    target.acceptHolder = finder.castView(view, R.id.accept_decline_holder, "field 'acceptHolder'");
    view = finder.findRequiredView(source, R.id.user_details, "field 'userDetails'");
    target.userDetails = finder.castView(view, R.id.user_details, "field 'userDetails'");
    view = finder.findRequiredView(source, R.id.trip_details, "field 'tripDetails'");
    target.tripDetails = finder.castView(view, R.id.trip_details, "field 'tripDetails'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.accept_btn, "method 'onClick'");
    // A DebouncingOnClickListener drops a click that comes straight after another, so two quick
    // taps do not send two accept or decline requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.decline_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.later_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; click listeners stay on the views they were set on.
   */
  @Override public void unbind(T target) {
    target.startHolder = null;
    target.acceptHolder = null;
    target.userDetails = null;
    target.tripDetails = null;
    target.loading = null;
  }
}

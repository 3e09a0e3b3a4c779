/*
 * Connects the job summary fragment to its layout. bind looks up each required view by id and
 * casts it into the matching field of the target. For the print, done and send buttons it also
 * installs a debouncing click listener that forwards to the target's single onClick. unbind clears
 * the same seven fields so the target no longer holds views. findRequiredView fails when an id is
 * missing from the inflated layout, so every id listed here must exist in the layout passed as
 * source.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galriza.androidseedproject.R;

public class FragmentJobSummary$$ViewBinder<T extends FragmentJobSummary> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_details, "field 'userDetails'");
    target.userDetails = finder.castView(view, R.id.user_details, "field 'userDetails'");
    // The tripDetails field is looked up under the trio_details id. The id and field names differ,
    // so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.trio_details, "field 'tripDetails'");
    target.tripDetails = finder.castView(view, R.id.trio_details, "field 'tripDetails'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.print_txt, "field 'print_txt'");
    target.print_txt = finder.castView(view, R.id.print_txt, "field 'print_txt'");
    view = finder.findRequiredView(source, R.id.summary_print_btn, "field 'print' and method 'onClick'");
    target.print = finder.castView(view, R.id.summary_print_btn, "field 'print'");
    // All three buttons reach the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.summary_done_btn, "field 'done' and method 'onClick'");
    target.done = finder.castView(view, R.id.summary_done_btn, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.summary_ok_btn, "field 'sendSum' and method 'onClick'");
    target.sendSum = finder.castView(view, R.id.summary_ok_btn, "field 'sendSum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userDetails = null;
    target.tripDetails = null;
    target.loading = null;
    target.print_txt = null;
    target.print = null;
    target.done = null;
    target.sendSum = null;
  }
}

/*
 * Looks up each view of a FragmentStartJob layout by id, casts it to its field's type and stores
 * it in that field. It also sends clicks from six views to the fragment's single onClick. bind
 * uses findRequiredView, which throws when an id is absent from source. The quoted strings ("field
 * 'x'" or "method 'onClick'") name the member that needed the view and only appear in that failure
 * message. unbind sets the eighteen view fields back to null. The click listeners stay attached to
 * their views.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galriza.androidseedproject.R;

/**
 * The type bound T extends FragmentStartJob, so the package-level view fields and onClick of the
 * fragment can be set and called from this class.
 */
public class FragmentStartJob$$ViewBinder<T extends FragmentStartJob> implements ButterKnife.ViewBinder<T> {
  /**
   * Both finder and target are final because the anonymous listeners below capture target, and
   * each listener calls onClick on that same fragment instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup reuses the one local view variable. Each pair is a find followed by castView to
    // the field's declared type, for example FrameLayout for waitingView. A layout whose view
    // under this id is of another type fails here.
    view = finder.findRequiredView(source, R.id.waiting, "field 'waitingView'");
    target.waitingView = finder.castView(view, R.id.waiting, "field 'waitingView'");
    view = finder.findRequiredView(source, R.id.first_waiting, "field 'firstWaitingView'");
    target.firstWaitingView = finder.castView(view, R.id.first_waiting, "field 'firstWaitingView'");
    view = finder.findRequiredView(source, R.id.t_cutomer, "field 'customer'");
    target.customer = finder.castView(view, R.id.t_cutomer, "field 'customer'");
    view = finder.findRequiredView(source, R.id.t_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.t_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.t_time, "field 'time'");
    target.time = finder.castView(view, R.id.t_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnCodeOk'");
    target.btnCodeOk = finder.castView(view, R.id.btn_ok, "field 'btnCodeOk'");
    view = finder.findRequiredView(source, R.id.btn_ok_final, "field 'btnCodeOkFinal'");
    target.btnCodeOkFinal = finder.castView(view, R.id.btn_ok_final, "field 'btnCodeOkFinal'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.on_board, "field 'onBoard'");
    target.onBoard = finder.castView(view, R.id.on_board, "field 'onBoard'");
    view = finder.findRequiredView(source, R.id.enter_code, "field 'enterCode'");
    target.enterCode = finder.castView(view, R.id.enter_code, "field 'enterCode'");
    view = finder.findRequiredView(source, R.id.enter_odometer, "field 'enterFinalOdometer'");
    target.enterFinalOdometer = finder.castView(view, R.id.enter_odometer, "field 'enterFinalOdometer'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.odometer_reading, "field 'odometer'");
    target.odometer = finder.castView(view, R.id.odometer_reading, "field 'odometer'");
    view = finder.findRequiredView(source, R.id.odometer_final_reading, "field 'odometerFinal'");
    target.odometerFinal = finder.castView(view, R.id.odometer_final_reading, "field 'odometerFinal'");
    view = finder.findRequiredView(source, R.id.expand, "field 'expand'");
    target.expand = finder.castView(view, R.id.expand, "field 'expand'");
    view = finder.findRequiredView(source, R.id.collapse, "field 'collapse'");
    target.collapse = finder.castView(view, R.id.collapse, "field 'collapse'");
    view = finder.findRequiredView(source, R.id.below_map, "field 'belowMap'");
    target.belowMap = finder.castView(view, R.id.below_map, "field 'belowMap'");
    view = finder.findRequiredView(source, R.id.btns, "field 'btns'");
    target.btns = finder.castView(view, R.id.btns, "field 'btns'");
    // These six ids have no fields: they only get a listener. The fragment's onClick then switches
    // on v.getId() to tell them apart.
    view = finder.findRequiredView(source, R.id.drop_off_btn, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one. A quick double tap on a wait or drop-off button therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resume_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drop_off, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.first_wait_onboard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.first_wait_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The views themselves and the listeners set in bind are
   * not touched here.
   */
  @Override public void unbind(T target) {
    target.waitingView = null;
    target.firstWaitingView = null;
    target.customer = null;
    target.distance = null;
    target.time = null;
    target.btnCodeOk = null;
    target.btnCodeOkFinal = null;
    target.mapView = null;
    target.onBoard = null;
    target.enterCode = null;
    target.enterFinalOdometer = null;
    target.code = null;
    target.odometer = null;
    target.odometerFinal = null;
    target.expand = null;
    target.collapse = null;
    target.belowMap = null;
    target.btns = null;
  }
}

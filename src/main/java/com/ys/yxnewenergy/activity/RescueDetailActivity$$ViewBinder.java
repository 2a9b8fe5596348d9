/*
 * Wires the rescue detail screen's views to the fields of a RescueDetailActivity and sends clicks
 * from five of them to the activity's single click(View) method. bind looks up each id in source,
 * casts the view to the field's type and stores it on the target. The activity reads these fields
 * in showData, so bind has to run before that. findRequiredView fails when an id is absent, and
 * the quoted description names the field in that error. unbind sets every bound field back to null
 * so the activity no longer holds the views.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class RescueDetailActivity$$ViewBinder<T extends RescueDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view so that the same looked-up view receives both
    // the field assignment and the listener.
    View view;
    // The description mentions both a field and method 'click' because this id is bound to a field
    // and also to a click handler.
    view = finder.findRequiredView(source, R.id.rescueBack, "field 'rescueBack' and method 'click'");
    target.rescueBack = finder.castView(view, R.id.rescueBack, "field 'rescueBack'");
    // DebouncingOnClickListener is ButterKnife's guard against a rapid second tap. Every wrapped
    // click goes to target.click, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that take no click handler are looked up and cast in one expression, with no listener
    // attached.
    target.rescueTitle = finder.castView(finder.findRequiredView(source, R.id.rescueTitle, "field 'rescueTitle'"), R.id.rescueTitle, "field 'rescueTitle'");
    target.rescueStartImg = finder.castView(finder.findRequiredView(source, R.id.rescueStartImg, "field 'rescueStartImg'"), R.id.rescueStartImg, "field 'rescueStartImg'");
    // rescueStartView and rescueingView are declared as plain View, so they are stored without a
    // castView call.
    target.rescueStartView = finder.findRequiredView(source, R.id.rescueStartView, "field 'rescueStartView'");
    target.rescueDate = finder.castView(finder.findRequiredView(source, R.id.rescueDate, "field 'rescueDate'"), R.id.rescueDate, "field 'rescueDate'");
    target.rescueAddress = finder.castView(finder.findRequiredView(source, R.id.rescueAddress, "field 'rescueAddress'"), R.id.rescueAddress, "field 'rescueAddress'");
    target.rescueType = finder.castView(finder.findRequiredView(source, R.id.rescueType, "field 'rescueType'"), R.id.rescueType, "field 'rescueType'");
    target.rescuePersonName = finder.castView(finder.findRequiredView(source, R.id.rescuePersonName, "field 'rescuePersonName'"), R.id.rescuePersonName, "field 'rescuePersonName'");
    target.rescuePersonContact = finder.castView(finder.findRequiredView(source, R.id.rescuePersonContact, "field 'rescuePersonContact'"), R.id.rescuePersonContact, "field 'rescuePersonContact'");
    // The cancel button's click ends up in click, which asks the presenter to cancel the rescue.
    view = finder.findRequiredView(source, R.id.rescueCancel, "field 'rescueCancel' and method 'click'");
    target.rescueCancel = finder.castView(view, R.id.rescueCancel, "field 'rescueCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rescueingImg = finder.castView(finder.findRequiredView(source, R.id.rescueingImg, "field 'rescueingImg'"), R.id.rescueingImg, "field 'rescueingImg'");
    target.rescueingView = finder.findRequiredView(source, R.id.rescueingView, "field 'rescueingView'");
    target.rescueingDate = finder.castView(finder.findRequiredView(source, R.id.rescueingDate, "field 'rescueingDate'"), R.id.rescueingDate, "field 'rescueingDate'");
    target.rescueingCompany = finder.castView(finder.findRequiredView(source, R.id.rescueingCompany, "field 'rescueingCompany'"), R.id.rescueingCompany, "field 'rescueingCompany'");
    target.rescueingContact = finder.castView(finder.findRequiredView(source, R.id.rescueingContact, "field 'rescueingContact'"), R.id.rescueingContact, "field 'rescueingContact'");
    // The call button's click reaches click, which dials the store's phone from the activity's
    // current bean.
    view = finder.findRequiredView(source, R.id.rescueCall, "field 'rescueCall' and method 'click'");
    target.rescueCall = finder.castView(view, R.id.rescueCall, "field 'rescueCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rescueedImg = finder.castView(finder.findRequiredView(source, R.id.rescueedImg, "field 'rescueedImg'"), R.id.rescueedImg, "field 'rescueedImg'");
    target.rescueedTv = finder.castView(finder.findRequiredView(source, R.id.rescueedTv, "field 'rescueedTv'"), R.id.rescueedTv, "field 'rescueedTv'");
    // rescueCallKF and rescueReflush are the last two clickable views. They dial the number stored
    // under "KFMobile" and reload the rescue data.
    view = finder.findRequiredView(source, R.id.rescueCallKF, "field 'rescueCallKF' and method 'click'");
    target.rescueCallKF = finder.castView(view, R.id.rescueCallKF, "field 'rescueCallKF'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rescueReflush, "field 'rescueReflush' and method 'click'");
    target.rescueReflush = finder.castView(view, R.id.rescueReflush, "field 'rescueReflush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rescueImg and rescueImgrescuePlate show the matched vehicle's image and its "name|number"
    // label, which showData fills.
    target.rescueImg = finder.castView(finder.findRequiredView(source, R.id.rescueImg, "field 'rescueImg'"), R.id.rescueImg, "field 'rescueImg'");
    target.rescueImgrescuePlate = finder.castView(finder.findRequiredView(source, R.id.rescueImgrescuePlate, "field 'rescueImgrescuePlate'"), R.id.rescueImgrescuePlate, "field 'rescueImgrescuePlate'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same 22 fields that bind assigned. The listeners stay attached to the views
    // themselves.
    target.rescueBack = null;
    target.rescueTitle = null;
    target.rescueStartImg = null;
    target.rescueStartView = null;
    target.rescueDate = null;
    target.rescueAddress = null;
    target.rescueType = null;
    target.rescuePersonName = null;
    target.rescuePersonContact = null;
    target.rescueCancel = null;
    target.rescueingImg = null;
    target.rescueingView = null;
    target.rescueingDate = null;
    target.rescueingCompany = null;
    target.rescueingContact = null;
    target.rescueCall = null;
    target.rescueedImg = null;
    target.rescueedTv = null;
    target.rescueCallKF = null;
    target.rescueReflush = null;
    target.rescueImg = null;
    target.rescueImgrescuePlate = null;
  }
}

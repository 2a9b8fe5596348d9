/*
 * Wires the account page's views to PersonActivity. Each shown value gets a TextView or image
 * field, and each row, the logout text and three link texts get a tap handler. All ten handlers
 * call the same click method, which tells them apart by view id, so a new row needs both a binding
 * here and a case there. unbind releases the thirteen view fields; the three link texts have no
 * field, so nothing is cleared for them.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ys.yxnewenergy.R;

public class PersonActivity$$ViewBinder<T extends PersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder resolves each id inside source and fails with the given description when the view is
   * missing, so a layout lacking any of these ids breaks at bind time instead of later through a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar image is bound as a field only; taps land on its surrounding row personHeadRe
    // instead.
    view = finder.findRequiredView(source, R.id.personHeadImg, "field 'personHeadImg'");
    target.personHeadImg = finder.castView(view, R.id.personHeadImg, "field 'personHeadImg'");
    view = finder.findRequiredView(source, R.id.personHeadRe, "field 'personHeadRe' and method 'click'");
    target.personHeadRe = finder.castView(view, R.id.personHeadRe, "field 'personHeadRe'");
    // DebouncingOnClickListener drops a repeated tap that comes before the previous one has been
    // handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each status row follows the same pattern: first the TextView that shows the value, then the
    // RelativeLayout row that receives the tap.
    view = finder.findRequiredView(source, R.id.personNameTv, "field 'personNameTv'");
    target.personNameTv = finder.castView(view, R.id.personNameTv, "field 'personNameTv'");
    view = finder.findRequiredView(source, R.id.personNameRe, "field 'personNameRe' and method 'click'");
    target.personNameRe = finder.castView(view, R.id.personNameRe, "field 'personNameRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personMobileTv, "field 'personMobileTv'");
    target.personMobileTv = finder.castView(view, R.id.personMobileTv, "field 'personMobileTv'");
    view = finder.findRequiredView(source, R.id.personMobileRe, "field 'personMobileRe' and method 'click'");
    target.personMobileRe = finder.castView(view, R.id.personMobileRe, "field 'personMobileRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personIdsTv, "field 'personIdsTv'");
    target.personIdsTv = finder.castView(view, R.id.personIdsTv, "field 'personIdsTv'");
    view = finder.findRequiredView(source, R.id.personIdsRe, "field 'personIdsRe' and method 'click'");
    target.personIdsRe = finder.castView(view, R.id.personIdsRe, "field 'personIdsRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personJSZTv, "field 'personJSZTv'");
    target.personJSZTv = finder.castView(view, R.id.personJSZTv, "field 'personJSZTv'");
    view = finder.findRequiredView(source, R.id.personJSZRe, "field 'personJSZRe' and method 'click'");
    target.personJSZRe = finder.castView(view, R.id.personJSZRe, "field 'personJSZRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personXSZTv, "field 'personXSZTv'");
    target.personXSZTv = finder.castView(view, R.id.personXSZTv, "field 'personXSZTv'");
    view = finder.findRequiredView(source, R.id.personXSZRe, "field 'personXSZRe' and method 'click'");
    target.personXSZRe = finder.castView(view, R.id.personXSZRe, "field 'personXSZRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personLoginOut, "field 'personLoginOut' and method 'click'");
    target.personLoginOut = finder.castView(view, R.id.personLoginOut, "field 'personLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three link texts are looked up only to attach the handler, so the description names just
    // the method and no field is assigned.
    view = finder.findRequiredView(source, R.id.personInduTv, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personXieYi, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personZC, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay on the views and keep their reference to
    // target until the views themselves are dropped.
    target.personHeadImg = null;
    target.personHeadRe = null;
    target.personNameTv = null;
    target.personNameRe = null;
    target.personMobileTv = null;
    target.personMobileRe = null;
    target.personIdsTv = null;
    target.personIdsRe = null;
    target.personJSZTv = null;
    target.personJSZRe = null;
    target.personXSZTv = null;
    target.personXSZRe = null;
    target.personLoginOut = null;
  }
}

/*
 * Wires the mosque details layout into MosqueDetailsFragment. The constructor looks up each view
 * in source, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to the fragment's handler methods. Several views share one handler (action, actionOpen,
 * actionClick, onViewClicked(View)), so each of those handlers receives the clicked view and has
 * to tell the callers apart by its id. Views that only carry a listener are kept in this class's
 * own fields so that unbind can detach them. unbind may run once per binding: it nulls the
 * fragment's view fields and clears every listener set in the constructor.
 */
package com.gallero.masjedyab.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextView;
import com.gallero.masjedyab.component.CustomTextViewBold;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

/**
 * Holds the target fragment until unbind, plus one reference per clicked view. Fields written
 * straight into the target are not kept here, because unbind reaches them through the target.
 */
public class MosqueDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses the null value to detect a second
   * call.
   */
  private MosqueDetailsFragment target;

  /**
   * Each of these fields holds a view that was given a click listener. unbind uses them to remove
   * the listener, including for views the fragment has no field for, such as the back, navigation
   * and location buttons.
   */
  private View ivStarView;
  private View ivShareView;
  private View btnVirtualTourView;
  private View tvEmailView;
  private View tvSiteUrlView;
  private View tvInstagramView;
  private View btnShowProgramView;
  private View btnShowNamazView;
  private View btnShowPropertyView;
  private View ivBackView;
  private View btnNavigationDrivingView;
  private View btnNavigationWalkingView;
  private View btnNavigationSmartView;
  private View ivLocationView;

  /**
   * source is the root of the inflated layout, and every lookup is required. If an id is missing,
   * the call throws IllegalStateException naming the field or method from its description string.
   * A view of the wrong class fails in the cast step. Layout ids and fragment field types must
   * therefore change together.
   */
  public MosqueDetailsFragment_ViewBinding(final MosqueDetailsFragment target, View source) {
    this.target = target;

    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextViewBold.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", CustomTextView.class);
    // Reused for each clickable view: it first holds the raw view, so the same instance gets both
    // the typed fragment field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'action'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", AppCompatImageView.class);
    ivStarView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run on the
    // main thread, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The star, share and location icons all call action with the clicked view, so action must
        // branch on the view's id.
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'action'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", AppCompatImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_virtual_tour, "field 'btnVirtualTour' and method 'onViewClicked'");
    target.btnVirtualTour = Utils.castView(view, R.id.btn_virtual_tour, "field 'btnVirtualTour'", CustomTextView.class);
    btnVirtualTourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The virtual tour button calls the no-argument onViewClicked. This is a different
        // overload from the one the driving and walking buttons use further down.
        target.onViewClicked();
      }
    });
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", NestedScrollView.class);
    target.mosqueProgramRecyclerView = Utils.findRequiredViewAsType(source, R.id.mosque_program_recyclerView, "field 'mosqueProgramRecyclerView'", RecyclerView.class);
    target.mosqueNamazRecyclerView = Utils.findRequiredViewAsType(source, R.id.mosque_namaz_recyclerView, "field 'mosqueNamazRecyclerView'", RecyclerView.class);
    target.mosquePropertyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mosque_property_recyclerView, "field 'mosquePropertyRecyclerView'", RecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", CustomTextView.class);
    // The email, site and Instagram texts all route to actionOpen with the clicked view, which
    // lets it tell the three apart.
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'actionOpen'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", CustomTextViewBold.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionOpen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site_url, "field 'tvSiteUrl' and method 'actionOpen'");
    target.tvSiteUrl = Utils.castView(view, R.id.tv_site_url, "field 'tvSiteUrl'", CustomTextViewBold.class);
    tvSiteUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionOpen(p0);
      }
    });
    target.tvCreatedYear = Utils.findRequiredViewAsType(source, R.id.tv_created_year, "field 'tvCreatedYear'", CustomTextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", CustomTextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_instagram, "field 'tvInstagram' and method 'actionOpen'");
    target.tvInstagram = Utils.castView(view, R.id.tv_instagram, "field 'tvInstagram'", CustomTextViewBold.class);
    tvInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionOpen(p0);
      }
    });
    target.programPanel = Utils.findRequiredViewAsType(source, R.id.programPanel, "field 'programPanel'", LinearLayout.class);
    target.namazPanel = Utils.findRequiredViewAsType(source, R.id.namazPanel, "field 'namazPanel'", LinearLayout.class);
    target.propertyPanel = Utils.findRequiredViewAsType(source, R.id.propertyPanel, "field 'propertyPanel'", LinearLayout.class);
    target.ivArrowProgram = Utils.findRequiredViewAsType(source, R.id.iv_arrow_program, "field 'ivArrowProgram'", AppCompatImageView.class);
    // The program, namaz and property show buttons share actionClick, which receives the clicked
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_show_program, "field 'btnShowProgram' and method 'actionClick'");
    target.btnShowProgram = Utils.castView(view, R.id.btn_show_program, "field 'btnShowProgram'", LinearLayout.class);
    btnShowProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.ivArrowNamaz = Utils.findRequiredViewAsType(source, R.id.iv_arrow_namaz, "field 'ivArrowNamaz'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_namaz, "field 'btnShowNamaz' and method 'actionClick'");
    target.btnShowNamaz = Utils.castView(view, R.id.btn_show_namaz, "field 'btnShowNamaz'", LinearLayout.class);
    btnShowNamazView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.ivArrowProperty = Utils.findRequiredViewAsType(source, R.id.iv_arrow_property, "field 'ivArrowProperty'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_property, "field 'btnShowProperty' and method 'actionClick'");
    target.btnShowProperty = Utils.castView(view, R.id.btn_show_property, "field 'btnShowProperty'", LinearLayout.class);
    btnShowPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    // Bound for its click only. The fragment gets no field for this view, so the only reference to
    // it lives in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
    // The driving and walking buttons both call onViewClicked(View), so that overload must
    // distinguish them by id.
    view = Utils.findRequiredView(source, R.id.btn_navigation_driving, "method 'onViewClicked'");
    btnNavigationDrivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_walking, "method 'onViewClicked'");
    btnNavigationWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Smart navigation calls a no-argument handler, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_navigation_smart, "method 'actionSmartNavigate'");
    btnNavigationSmartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSmartNavigate();
      }
    });
    // iv_location joins iv_star and iv_share on action, but without a fragment field.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'action'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MosqueDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to the old view tree once its view is gone.
    target.pagerIndicator = null;
    target.slider = null;
    target.tvName = null;
    target.tvPlace = null;
    target.ivStar = null;
    target.ivShare = null;
    target.btnVirtualTour = null;
    target.contentPanel = null;
    target.mosqueProgramRecyclerView = null;
    target.mosqueNamazRecyclerView = null;
    target.mosquePropertyRecyclerView = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvSiteUrl = null;
    target.tvCreatedYear = null;
    target.tvUsername = null;
    target.tvFax = null;
    target.tvInstagram = null;
    target.programPanel = null;
    target.namazPanel = null;
    target.propertyPanel = null;
    target.ivArrowProgram = null;
    target.btnShowProgram = null;
    target.ivArrowNamaz = null;
    target.btnShowNamaz = null;
    target.ivArrowProperty = null;
    target.btnShowProperty = null;

    // Each listener captures the fragment as target, so removing it stops the detached views from
    // calling into the fragment. Dropping the reference afterwards releases the view itself.
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnVirtualTourView.setOnClickListener(null);
    btnVirtualTourView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvSiteUrlView.setOnClickListener(null);
    tvSiteUrlView = null;
    tvInstagramView.setOnClickListener(null);
    tvInstagramView = null;
    btnShowProgramView.setOnClickListener(null);
    btnShowProgramView = null;
    btnShowNamazView.setOnClickListener(null);
    btnShowNamazView = null;
    btnShowPropertyView.setOnClickListener(null);
    btnShowPropertyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNavigationDrivingView.setOnClickListener(null);
    btnNavigationDrivingView = null;
    btnNavigationWalkingView.setOnClickListener(null);
    btnNavigationWalkingView = null;
    btnNavigationSmartView.setOnClickListener(null);
    btnNavigationSmartView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}

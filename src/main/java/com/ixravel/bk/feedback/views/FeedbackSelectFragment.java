/*
 * Shows the first feedback screen, which has a button that opens the branch list and another that
 * opens the order list. The presenter is created in onCreate, the views are bound in onCreateView,
 * and the presenter is started in onViewCreated. That order means the presenter and every view
 * exist before any contract callback runs. setupViews shows the order section only to signed-in
 * users and wires the two navigation buttons. setupTranslations fills each label from the
 * translation cache by key, with an English fallback, and inserts the call-center number and
 * feedback email into the subtitle.
 */
package com.ixravel.bk.feedback.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.FeedbackPresenter;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class FeedbackSelectFragment extends BaseFragment implements FeedbackContract.View {

  @BindView(R.id.message)
  TextView message;

  @BindView(R.id.content)
  LinearLayout content;

  @BindView(R.id.pick_branch)
  TextView pickBranch;
  @BindView(R.id.see_branches)
  MaterialButton seeBranches;

  /**
   * setupViews sets this container's visibility from the sign-in state.
   */
  @BindView(R.id.orders_container)
  LinearLayout ordersContainer;
  @BindView(R.id.or)
  TextView or;
  @BindView(R.id.pick_order)
  TextView pickOrder;
  @BindView(R.id.see_orders)
  MaterialButton seeOrders;

  @BindView(R.id.subtitle)
  TextView subtitle;
  @BindView(R.id.submit)
  TextView submit;

  /**
   * Created in onCreate and replaceable through setPresenter. Starting it in onViewCreated relies
   * on it already being set.
   */
  private FeedbackContract.Presenter feedbackPresenter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Passing attachToRoot as false leaves it to the fragment machinery to add the returned view
    // to the container.
    View rootView = inflater.inflate(R.layout.fragment_feedback_select, container, false);

    // Fills every field marked with BindView. Any callback that touches these fields has to run
    // after this call.
    ButterKnife.bind(this, rootView);

    return rootView;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // onCreate runs before onViewCreated in the fragment lifecycle, so the presenter exists when
    // start() is called.
    feedbackPresenter = new FeedbackPresenter(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs before feedbackPresenter.start(), so the cached value is set before the presenter
    // begins.
    CacheUtil.getInstance().setFeedbackImage("");

    feedbackPresenter.start();
  }

  @Override
  public void setPresenter(FeedbackContract.Presenter presenter) {
    // If this is called after onViewCreated, start() has already run on the presenter that
    // onCreate created.
    this.feedbackPresenter = presenter;
  }

  @Override
  public void setupViews() {
    // hide order section if not signed in
    ordersContainer.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);

    seeBranches.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // navigate looks up this action on the current destination and throws
        // IllegalArgumentException if that destination does not define it.
        NavHostFragment.findNavController(FeedbackSelectFragment.this).navigate(FeedbackSelectFragmentDirections.actionFeedbackSelectToBranches());
      }
    });

    seeOrders.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NavHostFragment.findNavController(FeedbackSelectFragment.this).navigate(FeedbackSelectFragmentDirections.actionFeedbackSelectToOrders());
      }
    });
  }

  @Override
  public void setupFonts() {

  }

  @Override
  public void setupTranslations() {
    // Each label is looked up by key, and an English fallback string is passed along with the key.
    message.setText(CacheUtil.getInstance().getTranslations("feedback_get_in_touch", "Get in touch to find more or tell us something\nabout your experience. Your opinion, We want to\nknow. your opinion very important to us. "));
    submit.setText(CacheUtil.getInstance().getTranslations("submit", "SUBMIT"));

    pickBranch.setText(CacheUtil.getInstance().getTranslations("pick_a_branch", "Pick a branch"));
    seeBranches.setText(CacheUtil.getInstance().getTranslations("see_branches", "See branches"));

    or.setText(CacheUtil.getInstance().getTranslations("or", "Or"));

    pickOrder.setText(CacheUtil.getInstance().getTranslations("pick_an_order", "Pick an order"));
    seeOrders.setText(CacheUtil.getInstance().getTranslations("see_orders", "See orders"));

    // The text can contain the placeholders (x) and (y), which are filled in on the next line.
    String subtitleText = CacheUtil.getInstance().getTranslations("if_you_have_any_concerns", "If you have any concerns, you can call us via (x) or you can email us at (y)");
    // String.replace swaps every occurrence of a placeholder. For example, "call us via (x)"
    // becomes "call us via <font color='#FF8533'>" plus the number plus "</font>". If a
    // translation has no placeholder, nothing is inserted.
    subtitleText = subtitleText.replace("(x)", "<font color='#FF8533'>" + CacheUtil.getInstance().getConcept().getCallCenterNumber() + "</font>").replace("(y)", "<font color='#FF8533'>" + CacheUtil.getInstance().getConcept().getFeedbackEmail() + "</font>");
    // Html.fromHtml turns the font tags into styled spans, so only the number and the email are
    // drawn in the tag's color.
    subtitle.setText(Html.fromHtml(subtitleText));
  }

  @Override
  public void initializeLocation() {

  }

  @Override
  public void showLocation(LatLng location) {

  }

  @Override
  public void getLocation() {

  }

  @Override
  public void showErrorPhoneNumber(String errorMessage) {

  }

  @Override
  public void showErrorEmailAddress(String errorMessage) {

  }

  @Override
  public void showErrorFullName(String errorMessage) {

  }

  @Override
  public void showErrorComment(String errorMessage) {

  }

  /**
   * requireActivity throws if the fragment is not attached. The cast requires the host to be a
   * BaseActivity. Open dialogs are dismissed before the toast appears.
   */
  @Override
  public void showMessage(String message) {
    ((BaseActivity) requireActivity()).dismissDialogs();
    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows the error in an alert with an empty title and the message as the body.
   */
  @Override
  public void showError(String errorMessage) {
    ((BaseActivity) requireActivity()).showAlertDialog("", errorMessage);
  }

  /**
   * Hands the success message to the host, which therefore has to be a FeedbackActivity.
   */
  @Override
  public void showSuccess(String successMessage) {
    ((FeedbackActivity) requireActivity()).showSuccess(successMessage);
  }

  @Override
  public void setBranch(Store branch, boolean selected) {

  }

  @Override
  public void showBranches(LinkedList<Store> branches) {

  }

  @Override
  public void selectBranch(int position) {

  }

  @Override
  public void callBranch(Store branch) {

  }

  @Override
  public void showOrders(boolean newestToOldest, LinkedList<OrderHistory> todayOrders, LinkedList<OrderHistory> monthOrders) {

  }

  @Override
  public void selectOrder(boolean isToday, int position) {

  }

  @Override
  public void updateOrder(int position) {

  }

  @Override
  public void setOrder(boolean isToday, OrderHistory order, boolean selected) {

  }

  @Override
  public void setCartExpiry() {

  }

  @Override
  public void pickOrder(String orderId) {

  }

  @Override
  public void setRating(Rating rating) {

  }

  @Override
  public void showRatings(List<Rating> existingRatings, String error) {

  }

  @Override
  public void setMenuItem(MenuItem menuItem) {

  }

  @Override
  public void setTimeLine(boolean isCancelled, OrderStatus status) {

  }
}

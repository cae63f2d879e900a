/*
 * Connects MarketFlowProductListActivity's annotated view fields to views found by id under a root
 * view, and routes clicks on the back view to the activity's onViewClicked. Constructing the
 * object does all the binding; unbind clears the fields and the listener, and can run only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketFlowProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MarketFlowProductListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View rlBackView;

  @UiThread
  public MarketFlowProductListActivity_ViewBinding(MarketFlowProductListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketFlowProductListActivity_ViewBinding(final MarketFlowProductListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, naming the field and method from the description in its
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeat clicks before doClick calls through to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.edtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'edtSearchContent'", EditText.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.srlLoadMore = Utils.findRequiredViewAsType(source, R.id.srl_load_more, "field 'srlLoadMore'", SmartRefreshLayout.class);
    target.llFullLayout = Utils.findRequiredViewAsType(source, R.id.ll_full_layout, "field 'llFullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketFlowProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlTitle = null;
    target.ivSearch = null;
    target.edtSearchContent = null;
    target.rvProductList = null;
    target.srlLoadMore = null;
    target.llFullLayout = null;

    // Removing the listener stops the back view from holding a reference to the activity after
    // unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

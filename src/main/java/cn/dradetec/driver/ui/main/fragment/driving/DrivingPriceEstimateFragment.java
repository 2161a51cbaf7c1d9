/*
 * Shows a price estimate screen. It gives SimpleFragment its layout id and status bar settings,
 * and goes back on an img_back click. Its four TextView fields are filled by the generated
 * binding.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

public class DrivingPriceEstimateFragment extends SimpleFragment {
  /**
   * The arguments Bundle is empty but it is still set, so getArguments returns a Bundle for
   * instances made here.
   */
  public static DrivingPriceEstimateFragment newInstance() {
    Bundle args = new Bundle();
    DrivingPriceEstimateFragment fragment = new DrivingPriceEstimateFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_driving_price_estimate;
  }

  @Override
  protected boolean isBelowStatusBar() {
    return true;
  }

  @Override
  protected boolean isStatusBarDarkFont() {
    return true;
  }

  @Override
  protected String getStatusBarColor() {
    return null;
  }

  @Override
  protected void initEventAndData() {

  }

  /**
   * Only the img_back id is handled; any other id is ignored. The binding for this class attaches
   * no listener that calls this method.
   */
  public void onClickView(View view){
    if (view.getId()==R.id.img_back){
      mActivity.onBackPressed();
    }
  }
  @BindView(R.id.tv_price_estimate_value)
  TextView tvPriceEstimateValue;

  @BindView(R.id.tv_distance)
  TextView tvDistance;

  @BindView(R.id.tv_start_price_value)
  TextView tvStartPriceValue;

  @BindView(R.id.tv_distance_price_value)
  TextView tvDistancePriceValue;
}

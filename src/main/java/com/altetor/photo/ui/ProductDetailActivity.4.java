package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.Logger;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import java.util.List;

@SuppressLint("InflateParams")
public class ProductDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, TextWatcher,  ProductOrderCountDialog.FinishListener, QuicklyOrderDialog.onSaveOrderListener {

	// 控件
	private TextView product_month;
	private TextView product_release_date, product_name, product_introduce, product_retail_price;
	private TextView tv_product_pop_introduce, tv_product_top_remark;
	private LinearLayout productImagesLayout = null;
	private LinearLayout techPlatform_show;
	private ImageView isA, isA_choosable, isPop;
	private ViewStub  mClothViewStub;
	private ViewStub  mShoeViewStub;
	private ViewStub  mBadmintonRacketViewStub;
	private ViewStub  mBadmintonViewStub;
	private ViewStub  mBadmintonLineViewStub;
	private ViewStub  mAccessoryViewStub;


	private TextView product_material, product_fabric_composition, product_composition, product_version, product_size_range, product_characteristic;
	private TextView product_shoe_material, product_shoe_composition, product_shoe_range, product_shoe_characteristic;
	private TextView product_badminton_racket_model, product_badminton_function_series, product_badminton_racket_material, product_badminton_weight, product_badminton_racket_range, product_badminton_racket_length;
	private TextView product_badminton_length, product_badminton_equilibrium, product_badminton_elastic, product_badminton_poundage;
	private TextView product_badminton_model, product_badminton_material, product_badminton_specification;
	private TextView product_badminton_line_model, product_badminton_line_material, product_badminton_line_specification, product_badminton_characteristic;
	private TextView product_accessory_material, product_accessory_range, product_accessory_capacity;

	// 数据
	private ProductInfo productInfo;
	private StorageManager storageManager;
	private List<String> strings;
	String bargainMonth = "";

	@SuppressLint("SimpleDateFormat")
	protected void setViewData(ProductInfo productInfo) {
		this.productInfo = productInfo;
		initViewStub();
		product_name.setText(productInfo.getStyleNo() + " " + productInfo.getProductName());
		product_introduce.setText("暂无");
		product_retail_price.setText(Tools.getPrice(productInfo.getClothingPrice()) + "");
		// "2" selects the single-partition path: the partition comes from the superior customer
		// code, and only that partition's bargain month is shown.
		if("2".equals(ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER"))) {

			String partitioncode = storageManager.selectPartitionCode(ShareDataUtils.getSharedStringData(this, "LINING",
					"superiorCustomerCode"));

			bargainMonth = storageManager.selectBargainMonth(productInfo.getStyleNo(), partitioncode);
			// Keeps the first six characters of the stored month; a value shorter than six
			// characters, or a null result from the lookup, would throw here.
			product_month.setText(bargainMonth.subSequence(0, 6));
			product_release_date.setText(bargainMonth.subSequence(0, 6));
		}else{
			product_month.setVisibility(View.GONE);
			// Otherwise one line lists every partition's month. With no rules, a fixed A1–A4 "暂无"
			// line is shown.
			List<ListDateRule> list = storageManager.selectBargainMonthInner(productInfo.getStyleNo());
			String bargain_month_list = "";
			if(list == null || list.size() < 1) {
				bargain_month_list = " A1: 暂无   A2: 暂无   A3: 暂无   A4: 暂无";
			}else{
			 // With several rules, entries are joined with two trailing spaces except after the
			 // last. For example, A1 "20190301" and A2 "20190401" give " A1:201903   A2:201904".
			 if (list.size() > 1) {
				for (int i = 0; i < list.size(); i ++) {
						if(i == list.size() - 1) {
							bargain_month_list = bargain_month_list + " " + list.get(i).getPartitionCode() + ":" + (list.get(i).getBargainMonth().substring(0,6));
							} else {
							bargain_month_list = bargain_month_list + " " + list.get(i).getPartitionCode() + ":" + (list.get(i).getBargainMonth().substring(0,6)) + "  ";
							}
				}
			} else {
				// a single rule applies to every partition
				String bargain_month = list.get(0).getBargainMonth().substring(0,6);
				// With exactly one rule, that month is repeated under A1 through A4.
				bargain_month_list = " A1:" + bargain_month + "   A2:" + bargain_month + "   A3:" +bargain_month+ "   A4:" + bargain_month;
			}
			}
			product_month.setText(bargain_month_list);
			product_release_date.setText(bargain_month_list);
		}
		// Up to five image slots are bound by index. For a sixth or later entry no branch matches,
		// so picture stays null and the layout call below would throw.
		if (strings != null && strings.size() > 0) {
			for (int i = 0; i < strings.size(); i++) {
				LocalNetWorkView picture = null;
				if (i == 0) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images1));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 1) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images2));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 2) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images3));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 3) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images4));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 4) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images5));
					picture.setVisibility(View.VISIBLE);
				}
				ViewGroup.LayoutParams params = picture.getLayoutParams();
				// Each picture is half the screen width, with a 2:1 aspect. On a 1080 px wide
				// screen that is 540 x 270. The strip takes the full width and the picture's
				// height, and it is recomputed on every pass.
				params.width = Tools.getScreenPixel(this)[0] / 2;
				params.height = params.width / 2;
				picture.setLayoutParams(params);
				android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) productImagesLayout.getLayoutParams();
				layoutParams.width = Tools.getScreenPixel(this)[0];
				layoutParams.height = params.height;
				productImagesLayout.setLayoutParams(layoutParams);
				// The literal string "null" and empty names are skipped. The slot stays visible
				// with no image and only the style number is logged.
				if (!strings.get(i).equals("null") && !strings.get(i).equals("")) {
					// The tag is the expected file name. The load callback draws the bitmap only
					// while tag and filePath still match, so a reused view does not get a stale
					// image.
					picture.setTag(strings.get(i) + ".jpg");
					picture.setFileLocalPath(Api.pictureUrl);

					ImageCacheLoader.getInstance().getLocalImage(strings.get(i) + ".jpg", picture, true, false, new ImageCacheLoader.GetLocalCallBack() {
						@Override
						public void localSuccess(Object obj) {
							LocalNetWorkView lv = (LocalNetWorkView) obj;
							// Skips drawing when the view has since been pointed at a different
							// file.
							if (lv.getTag().equals(lv.filePath)) {
								lv.setImageBitmap(lv.bm);
							}
						}

						@Override
						public void localFalse(Object obj) {
							((LocalNetWorkView) obj).setBackgroundResource(R.drawable.no_data_image);
						}
					});
				} else {
					Logger.e("详情Url过滤=" + productInfo.getStyleNo());
				}
				picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}
		} else {
			// With no image list, the first slot uses the style number as the file name, with the
			// same half-screen, 2:1 sizing.
			LocalNetWorkView picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images1));
			ViewGroup.LayoutParams params = picture.getLayoutParams();
			params.width = Tools.getScreenPixel(this)[0] / 2;
			params.height = params.width / 2;
			picture.setLayoutParams(params);
			android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) productImagesLayout.getLayoutParams();
			layoutParams.width = Tools.getScreenPixel(this)[0];
			layoutParams.height = params.height;
			productImagesLayout.setLayoutParams(layoutParams);
			picture.setVisibility(View.VISIBLE);
			picture.setTag(productInfo.getStyleNo() + ".jpg");
			picture.setFileLocalPath(Api.pictureUrl);

			ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo() + ".jpg", picture, true, false, new ImageCacheLoader.GetLocalCallBack() {
				@Override
				public void localSuccess(Object obj) {
					LocalNetWorkView lv = (LocalNetWorkView) obj;
					if (lv.getTag().equals(lv.filePath)) {
						lv.setImageBitmap(lv.bm);
					}
				}

				@Override
				public void localFalse(Object obj) {
					((LocalNetWorkView) obj).setBackgroundResource(R.drawable.no_data_image);
				}
			});
			picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		initDataStub(productInfo);
	}

	/**
	 * Chooses exactly one detail stub from the product kind and binds only that stub's TextViews,
	 * so the others stay null. Branch order matters: "配件" or "专业竞技" is checked before any "器材"
	 * branch, so a product matching both shows the accessory layout. The racket branch must stay
	 * ahead of the shuttlecock branch because "羽毛球拍" also contains "羽毛球".
	 */
	private void initViewStub() {
		if (productInfo.getBigKind().contains("服装")) { // 服装
			mClothViewStub.setVisibility(View.VISIBLE);
			product_material = (TextView) findViewById(R.id.product_material);
			product_fabric_composition  = (TextView) findViewById(R.id.product_fabric_composition);
			product_composition  = (TextView) findViewById(R.id.product_composition);
			product_version = (TextView) findViewById(R.id.product_version);
			product_size_range = (TextView) findViewById(R.id.product_size_range);
			product_characteristic  = (TextView) findViewById(R.id.product_characteristic);
		} else if (productInfo.getBigKind().contains("鞋类")) { 
			mShoeViewStub.setVisibility(View.VISIBLE);
			product_shoe_material = (TextView) findViewById(R.id.product_shoe_material);
			product_shoe_composition = (TextView) findViewById(R.id.product_shoe_composition);
			product_shoe_range = (TextView) findViewById(R.id.product_shoe_range);
			product_shoe_characteristic = (TextView) findViewById(R.id.product_shoe_characteristic);
		} else if (productInfo.getBigKind().contains("配件") || productInfo.getClassType().contains("专业竞技")) {
			// Accessory layout; the final else falls back to this same stub, so unknown kinds
			// still get a detail block.
			mAccessoryViewStub.setVisibility(View.VISIBLE);
			product_accessory_material = (TextView) findViewById(R.id.product_accessory_material);
			product_accessory_range = (TextView) findViewById(R.id.product_accessory_range);
			product_accessory_capacity = (TextView) findViewById(R.id.product_accessory_capacity);
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍")) {
			mBadmintonRacketViewStub.setVisibility(View.VISIBLE);
			product_badminton_racket_model = (TextView) findViewById(R.id.product_badminton_racket_model);			
			product_badminton_function_series = (TextView) findViewById(R.id.product_badminton_function_series);			
			product_badminton_racket_material = (TextView) findViewById(R.id.product_badminton_racket_material);			
			product_badminton_weight = (TextView) findViewById(R.id.product_badminton_weight);			
			product_badminton_racket_range = (TextView) findViewById(R.id.product_badminton_racket_range);			
			product_badminton_racket_length = (TextView) findViewById(R.id.product_badminton_racket_length);
			product_badminton_length = (TextView) findViewById(R.id.product_badminton_length);			
			product_badminton_equilibrium = (TextView) findViewById(R.id.product_badminton_equilibrium);			
			product_badminton_elastic = (TextView) findViewById(R.id.product_badminton_elastic);			
			product_badminton_poundage = (TextView) findViewById(R.id.product_badminton_poundage);
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球")) {
			mBadmintonViewStub.setVisibility(View.VISIBLE);
			product_badminton_model = (TextView) findViewById(R.id.product_badminton_model);
			product_badminton_material = (TextView) findViewById(R.id.product_badminton_material);
			product_badminton_specification = (TextView) findViewById(R.id.product_badminton_specification);
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽球线")) {
			mBadmintonLineViewStub.setVisibility(View.VISIBLE);
			product_badminton_line_model = (TextView) findViewById(R.id.product_badminton_line_model);
			product_badminton_line_material = (TextView) findViewById(R.id.product_badminton_line_material);
			product_badminton_line_specification = (TextView) findViewById(R.id.product_badminton_line_specification);
			product_badminton_characteristic = (TextView) findViewById(R.id.product_badminton_characteristic);
		} else {
			mAccessoryViewStub.setVisibility(View.VISIBLE);
			product_accessory_material = (TextView) findViewById(R.id.product_accessory_material);
			product_accessory_range = (TextView) findViewById(R.id.product_accessory_range);
			product_accessory_capacity = (TextView) findViewById(R.id.product_accessory_capacity);
		}
	}

	/**
	 * The if/else chain here must match initViewStub branch for branch. Each branch writes only to
	 * the TextViews bound there, so a product routed to a different stub would hit unbound (null)
	 * fields.
	 */
	private void initDataStub(ProductInfo productInfo) {
		// Badges, tech platform and text fields are first reset to hidden or "暂无", so nothing from
		// a previously shown product remains.
		isA.setVisibility(View.GONE);
		isA_choosable.setVisibility(View.GONE);
		isPop.setVisibility(View.GONE);
		product_introduce.setText("暂无");
		techPlatform_show.setVisibility(View.GONE);
		tv_product_pop_introduce.setText("暂无");
		tv_product_top_remark.setText("暂无");
		if (productInfo.getBigKind().contains("服装")) { // 服装
			product_material.setText("暂无");
			product_fabric_composition.setText("暂无");
			product_composition.setText("暂无");
			product_version.setText("暂无");
			product_size_range.setText("暂无");
			product_characteristic.setText("暂无");
		} else if (productInfo.getBigKind().contains("鞋类")) { 
			product_shoe_material.setText("暂无");
			product_shoe_composition.setText("暂无");
			product_shoe_range.setText("暂无");
			product_shoe_characteristic.setText("暂无");
		} else if (productInfo.getBigKind().contains("配件") || productInfo.getClassType().contains("专业竞技")) {
			product_accessory_material.setText("暂无");
			product_accessory_range.setText("暂无");
			product_accessory_capacity.setText("暂无");
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍")) {
			product_badminton_racket_model.setText("暂无");
			product_badminton_function_series.setText("暂无");
			product_badminton_racket_material.setText("暂无");
			product_badminton_weight.setText("暂无");
			product_badminton_racket_range.setText("暂无");
			product_badminton_racket_length.setText("暂无");
			product_badminton_length.setText("暂无");
			product_badminton_equilibrium.setText("暂无");
			product_badminton_elastic.setText("暂无");
			product_badminton_poundage.setText("暂无");
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球")) {
			product_badminton_model.setText("暂无");
			product_badminton_material.setText("暂无");
			product_badminton_specification.setText("暂无");
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽球线")) {
			product_badminton_line_model.setText("暂无");
			product_badminton_line_material.setText("暂无");
			product_badminton_line_specification.setText("暂无");
			product_badminton_characteristic.setText("暂无");
		} else {
			product_accessory_material.setText("暂无");
			product_accessory_range.setText("暂无");
			product_accessory_capacity.setText("暂无");
		}
	}

}

package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("InflateParams")
public class ProductDetailActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, TextWatcher,
		ProductOrderCountDialog.FinishListener, QuicklyOrderDialog.onSaveOrderListener {

	private ProductInfo productInfo;
	private EditText et_beizhu;
	private ProductOrderCountDialog orderCountDialog = null;
	private TextView product_count;

	private String sessionId;
	private String userID;
	private String userName;
	private String orderDetailsCode;
	private OrderInfo orderInfo;
	private String isBuyer;

	private StorageManager storageManager;
	private String superiorCustomerCode;
	private MsgDialog msgDialog;
	String areaId = "";
	String bargainMonth = "";
	private String orderdepartment;
	
	List<SizeAssignInfo> assignScaleOrderInfos = null;

	private int count = 0;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (null != s) {
			s.length();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Returns a header label followed by every month from minDate to maxDate inclusive as
	 * "yyyyMM", e.g. "2015-11" to "2016-01" gives 201511, 201512, 201601.
	 */
	private static List<String> getMonthBetween(String minDate, String maxDate)
			throws ParseException {
		ArrayList<String> result = new ArrayList<String>();
		result.add("订购月");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");// 格式化为年月

		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();

		min.setTime(sdf.parse(minDate));
		// min is pinned to day 1 and max to day 2 so the loop's strict before() test still
		// includes the max month itself.
		min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

		max.setTime(sdf.parse(maxDate));
		max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

		Calendar curr = min;
		while (curr.before(max)) {
			String ss = sdf.format(curr.getTime()).replaceAll("-", "");
			result.add(ss);
			curr.add(Calendar.MONTH, 1);
		}

		return result;
	}

	/**
	 * 数量
	 */
	@Override
	public void onFinished(String count) {
		int minOrderaMount = storageManager.getCommonProductOrder(productInfo
				.getStyleNo());
		// Zero or a negative count deletes the stored order for this style and user instead of
		// saving a quantity.
		if (Integer.parseInt(count) <= 0) {
			orderCountDialog.resetState();
			orderCountDialog.dismiss();
			int deleteOrder = storageManager.deleteOrder(
					productInfo.getStyleNo(), userID);
			if (deleteOrder != -1) {
				MsgToast.geToast().setMsg("订单删除成功!");
			}
			this.count = 0;
			product_count.setText(getResources().getString(
					R.string.hint_input_buy_count));
		} else {
			// A minimum order amount of zero or less means no minimum is enforced; the dialog
			// stays open so the quantity can be corrected.
			if (minOrderaMount > 0 && Integer.parseInt(count) < minOrderaMount) {
				MsgToast.geToast().setMsg("购买数量必须大于等于最小起订量：" + minOrderaMount);
			} else {
				orderCountDialog.resetState();
				orderCountDialog.dismiss();
				orderInfo = new OrderInfo();
				orderInfo.set_id("" + productInfo.getUniqueID());
				orderInfo.setQuantity(Integer.parseInt(count));
				orderInfo.setStyleNo(productInfo.getStyleNo());
				orderInfo.setOperator(userID);
				orderInfo.setSubOrdergoodsId(orderDetailsCode);
				orderInfo.setOrderMonth(ConstantType.BargainMonth
						.get(productInfo.getBargainMonth()));
				orderInfo.setTotalPrice(String.valueOf(Integer
						.parseInt(count)
						* Tools.getPrice(productInfo.getClothingPrice())));
				this.count = orderInfo.getQuantity();
				ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
				List<OrderInfo> orderList = new ArrayList<OrderInfo>();
				orderList.add(orderInfo);
				dataList.orderList = orderList;
				dataList.owner = userID;
				if ("1".equals(isBuyer)) {
					dataList.userCode = superiorCustomerCode;
				} else {
					dataList.userCode = userID;
				}
				dataList.orderType = 1;
				dataList.orderDetailsCode = orderDetailsCode;
				dataList.userName = userName;
				dataList.sessionId = sessionId;

				// The on-screen count is updated only when the local save succeeds; dataList is
				// built here but only orderInfo is stored.
				if (storageManager.insertOrUpdataOrder(orderInfo) != -1) {
					product_count.setText(count);
					MsgToast.geToast().setMsg("保存成功,请在订单管理页面上传订单!");
				} else {
					MsgToast.geToast().setMsg("保存失败,请重新输入!");
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The soft keyboard is hidden after the default back handling so it does not stay up over
		// the next screen.
		Utils.hideSoftInputFromWindow(ProductDetailActivity.this, et_beizhu);
	}

	@Override
	public void saveOrder(String orderCount) {
		int minOrderMount = storageManager.selectMinOrderSum(productInfo);
		// An empty or "0" count means delete; a value like "00" falls through to the quantity path
		// instead.
		if (TextUtils.isEmpty(orderCount) || orderCount.equals("0")) {
			storageManager.deleteOrder(productInfo.getStyleNo(),
					orderdepartment);
			storageManager
					.deleteOrderInfo(productInfo.getStyleNo(),
							orderdepartment);
			MsgToast.geToast().setMsg("订单删除成功!");
		} else {
			// Non-numeric input throws NumberFormatException here, since only empty and "0" are
			// screened above.
			if (Integer.parseInt(orderCount) < minOrderMount) {
				msgDialog.setMsg("购买数量必须大于等于最小起订量：" + minOrderMount);
				msgDialog.show();
			} else {
				// Only the first six characters of bargainMonth are used as the order month, so it
				// must hold at least six characters or substring throws.
				String orderMonth = bargainMonth.substring(0, 6);
				List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
						.selectCustomerSizeAssignInfos(superiorCustomerCode,
								areaId, orderDetailsCode,
								productInfo.getBigKind(),
								productInfo.getGender(),
								productInfo.getSmallKind(),
								productInfo.getTempletType(), productInfo.getSizeGroup());
				// Customer-specific size ratios take priority; the generic size-scale table for
				// the product is used only when none exist for this customer, area and product
				// classification.
				if (customerSizeAssignInfos != null
						&& customerSizeAssignInfos.size() > 0) {
					assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
					for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
						SizeAssignInfo assignInfo = new SizeAssignInfo();
						assignInfo.setSizeName(customerSizeAssignInfos.get(i)
								.getSizeName());
						// Ratio values arrive as strings and must parse as whole numbers,
						// otherwise Long.parseLong throws and nothing is saved.
						assignInfo.setSizeScale(Long
								.parseLong(customerSizeAssignInfos.get(i)
										.getRatioValue()));
						assignScaleOrderInfos.add(assignInfo);
					}
				} else {
					assignScaleOrderInfos = storageManager
							.selectSizeScaleOrderInfos(productInfo,
									orderDetailsCode);
				}
				double editTextNum = Double.parseDouble(orderCount);
				int counts = 0;
				List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
				if (assignScaleOrderInfos != null
						&& assignScaleOrderInfos.size() > 0) {
					// Every size but the last gets its ratio share (ratio is a percent of the
					// total) rounded by Tools.getPrice1, e.g. 30 * 57 / 100 = 17.1 per size; the
					// rounded values accumulate in counts.
					for (int i = 0; i < assignScaleOrderInfos.size() - 1; i++) {
						SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
						double count = assignScaleOrderInfos.get(i)
								.getSizeScale() * editTextNum / 100;
						sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
						sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(i)
								.getSizeName());
						listCount.add(sizeAssignInfo);
						counts = counts + Tools.getPrice1(count);

					}
					// the last size takes the remainder so the sizes add up to the total
					SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
					// Because the earlier shares are rounded, the last size is the total minus
					// their sum rather than its own ratio, so the per-size quantities always add
					// up to the order total.
					sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum)
							- counts);
					sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(
							assignScaleOrderInfos.size() - 1).getSizeName());
					listCount.add(sizeAssignInfo);
				}

				// The existing order and its size rows for this style and department are removed
				// first, so saving replaces the previous order instead of adding to it.
				storageManager
						.deleteOrder(productInfo.getStyleNo(),
								orderdepartment);
				storageManager.deleteOrderInfo(productInfo.getStyleNo(),
						orderdepartment);
				OrderInfo info = new OrderInfo();
				info.setQuantity(Integer.parseInt(orderCount));
				info.setOrderMonth(orderMonth);
				info.setAreaId(areaId);
				info.setStyleNo(productInfo.getStyleNo());
				info.setSubOrdergoodsId(orderDetailsCode);
				info.setOperator(userID);
				info.setOrderDepartment(orderdepartment);
				info.setDirectlyCustomer(superiorCustomerCode);
				info.setOrderSource("6");
				info.setTotalPrice(String.valueOf(Integer.parseInt(orderCount)
						* Double.parseDouble(productInfo.getClothingPrice())));
				storageManager.insertOrder(info);
				for (int i = 0; i < listCount.size(); i++) {
					OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
					int count = (int) listCount.get(i).getSizeScale();
					assignInfo.setAreaID(areaId);
					assignInfo.setDirectlyCustomer(superiorCustomerCode);
					assignInfo.setOrdersource("6");
					assignInfo.setOperator(userID);
					assignInfo.setSubOrderGoodsId(orderDetailsCode);
					assignInfo.setOrderMonth(orderMonth);
					assignInfo.setOrderDepartment(orderdepartment);
					assignInfo.setStyleno(productInfo.getStyleNo());
					assignInfo.setSizeName(listCount.get(i).getSizeName());
					assignInfo.setQuantity(String.valueOf(count));
					assignInfo.setTotalPrice(String.valueOf(count
							* Double.parseDouble(productInfo.getClothingPrice())));
					storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
				}
			}
		}
		// The displayed count is reread from storage after any branch, so it reflects what was
		// actually saved or deleted, including when the minimum-quantity check rejected the input.
		int quantityTotal = storageManager.selectTotalQuantityOrderInfo(
				productInfo, orderdepartment);
		if (quantityTotal == 0) {
			product_count.setText(getResources().getString(
					R.string.hint_input_buy_count));
		} else {
			product_count.setText(String.valueOf(quantityTotal));
		}
	}

}

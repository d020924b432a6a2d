package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.SizeAssignAdapter;
import com.altetor.photo.adapter.SizeSumAdapter;
import com.altetor.photo.adapter.SumAdapter;
import com.altetor.photo.adapter.SumTotalAdapter;
import com.altetor.photo.adapter.TableAdapter;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.CommentInfoNewPopupWindow;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("InflateParams")
public class ProductDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
		TextWatcher,
		ProductOrderCountDialog.FinishListener, QuicklyOrderDialog.onSaveOrderListener {

	private ImageView product_order;
	private TextView product_count;
	private ProductInfo productInfo;
	private StorageManager storageManager;
	private OrderInfo orderInfo;
	private String userID;
	private EditText et_beizhu;
	private CommentInfoNewPopupWindow popupWindow;
	private String superiorCustomerCode;
	private String sessionId;
	private String userName;
	private String isBuyer;
	AlertDialog dialog2 = null;
	String areaId = "";
	private String orderDetailsCode;
	private String isOrder;
	private String isInner;
	private String from;
	private Button sumToSizeBtn;
	private Button sizeToSumBtn;
	String[] months = null;
	String bargainMonth = "";
	AlertDialog.Builder builder;
	List<ScoreInfo> scoreInfos = null;
	private List<String> strings;
	private int defaultCellWidth = 80;
	List<SizeAssignInfo> assignScaleOrderInfos = null;
	List<SizeAssignInfo> assignInfos = null;
	private String orderdepartment;
	private int count = 0;
	private MsgDialog msgDialog;
	private String orderDepartmentName;
	private String commentsInfo = "";
	private QuicklyOrderDialog mQuicklyOrderDialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_display_quicklyOrder:
			// Story products cannot be ordered from this page, so each order entry point stops
			// here.
			if (StoryOrderUtils.isStoryProduct(this, productInfo.getStyleNo())) {
				msgDialog.setMsg(R.string.story_product_tips);
				msgDialog.show();
				return;
			}
			isInner = ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING",
					"ISINNER");
			isOrder = ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING", "isOrder");
			// Ordering requires ISINNER "2" and isOrder "1", plus a chosen order department.
			if ("2".equals(isInner) && "1".equals(isOrder)) {
				if (!TextUtils.isEmpty(orderdepartment)) {
					int quantityTotal1 = storageManager.selectTotalQuantityOrderInfo(productInfo,
							orderdepartment);
					// The existing quantity is preset only when one is stored. The minimum order
					// quantity is always passed to the dialog.
					if (quantityTotal1 != 0) {
						mQuicklyOrderDialog.setOrderCount(quantityTotal1);
					}
					// 快速下单时计算最小起订量
					int minOrderMount = storageManager.selectMinOrderSum(productInfo);
					mQuicklyOrderDialog.setMiniCount(minOrderMount);
					mQuicklyOrderDialog.show();
				} else {
					msgDialog.setMsg("请先选择基础订货单位!");
					msgDialog.show();
				}
			} else {
				msgDialog.setMsg("您当前没有下单权限!"); 
				msgDialog.show();
			}
			break;
		case R.id.detail_display_sizeToSumBtn:

			if (StoryOrderUtils.isStoryProduct(this, productInfo.getStyleNo())) {
				msgDialog.setMsg(R.string.story_product_tips);
				msgDialog.show();
				return;
			}
			if ("2".equals(ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER"))
					&& "1".equals(ShareDataUtils.getSharedStringData(this, "LINING", "isOrder"))) {
				if (orderdepartment != null && !orderdepartment.equals("")) {
					String start = bargainMonth;
					String end = "";
					String sharedStringData = ShareDataUtils.getSharedStringData(this, "LINING","lining_districtcode");
					ResultBeans.UserBean Permissioncond = new Gson().fromJson(sharedStringData,ResultBeans.UserBean.class);
					List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = Permissioncond.orderDetailsInfo;
					// The end month comes from the entry whose orderDetailsCode matches the stored
					// one. If none matches, end stays empty, its parse fails and is only logged.
					if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
						for (int i = 0; i < orderDetailsInfo.size(); i++) {
							if (ShareDataUtils.getSharedStringData(this,"LINING","orderDetailsCode").equals(
											orderDetailsInfo.get(i).orderDetailsCode)) {
								end =orderDetailsInfo.get(i).endOrderMonthly;
								break;
							}

						}
					}

					SimpleDateFormat formatter1 = new SimpleDateFormat(
							"yyyymmdd");
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-mm-dd");
					try {
						start = formatter.format(formatter1.parse(start));
						end = formatter.format(formatter1.parse(end));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					System.out.println("start==" + start + "  end==" + end);

					List<String> monthlist = null;
					try {
						monthlist = getMonthBetween(start, end);

						System.out.println("monthlist==" + monthlist);

					} catch (ParseException e) {
						e.printStackTrace();
					}
					// months is a field. If the month list could not be built, the array from an
					// earlier call stays in use.
					if (monthlist != null) {
						months = new String[monthlist.size()];

						months = monthlist.toArray(months);

					}

					List<String> list = storageManager
							.selectSizeNameInfos(productInfo);
					// An empty first entry makes column 0 the month-label column. scaleSize and
					// every row array include it.
					list.add(0, "");
					String[] slist = new String[list.size()];
					String[] slist1 = list.toArray(slist);

					final int scaleSize = list.size();

					List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
							.selectCustomerSizeAssignInfos(
									ShareDataUtils.getSharedStringData(
											ProductDetailActivity.this,
											"LINING",
											"superiorCustomerCode"),
									areaId, orderDetailsCode,
									productInfo.getBigKind(),
									productInfo.getGender(),
									productInfo.getSmallKind(),
									productInfo.getTempletType(),
									productInfo.getSizeGroup());

					// A customer-specific ratio overrides the default ratio for this product.
					// Ratio values must parse as whole numbers, or parseLong throws.
					if (customerSizeAssignInfos != null
							&& customerSizeAssignInfos.size() > 0) {
						assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
						for (int i = 0; i < customerSizeAssignInfos.size(); i++) {

							SizeAssignInfo assignInfo = new SizeAssignInfo();
							assignInfo
									.setSizeName(customerSizeAssignInfos.get(i)
											.getSizeName());
							assignInfo.setSizeScale(Long
									.parseLong(customerSizeAssignInfos.get(i)
											.getRatioValue()));
							assignScaleOrderInfos.add(assignInfo);
						}
						System.out.println("客户自定义");
					} else {
						assignScaleOrderInfos = storageManager
								.selectSizeScaleOrderInfos(productInfo,
										orderDetailsCode);
					}
					View view = LayoutInflater.from(this).inflate(
							R.layout.sumcount_dialog, null);

					final ListView sizeAssignListView = (ListView) view
							.findViewById(R.id.sizeAssign_Listview);// 表格listview

					final ListView sumTotalListView = (ListView) view
							.findViewById(R.id.sumtotal_ListView);
					final ListView sumListView = (ListView) view
							.findViewById(R.id.sum_ListView);
					TextView miniCount = (TextView) view
							.findViewById(R.id.mini_count);
					int minOrderMount = storageManager
							.selectMinOrderSum(productInfo);
					miniCount.setText("最小起订量:" + minOrderMount);

					final TextView errorMsg = (TextView) view
							.findViewById(R.id.errorMsg);

					final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
					final ArrayList<SumTotalAdapter.TableRow> table1 = new ArrayList<SumTotalAdapter.TableRow>();
					final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();
					SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
					int width2 = defaultCellWidth;
					for (int i = 0; i < titles2.length; i++) {
						// Cell widths grow by one per column: 80, 81, 82, and so on.
						titles2[i] = new SumAdapter.TableCell("汇总", width2 + 1
								* i, LayoutParams.MATCH_PARENT,
								2);
						System.out.println("-------------------");
						System.out.println("width2 + 1 * i==" + width2 + 1 * i);
					}
					table2.add(new SumAdapter.TableRow(titles2));

					SumTotalAdapter.TableCell[] titles1 = new SumTotalAdapter.TableCell[months.length];
					int width1 = defaultCellWidth;
					for (int i = 0; i < titles1.length; i++) {
						titles1[i] = new SumTotalAdapter.TableCell(months[i],
								width1 + 1 * i, LayoutParams.MATCH_PARENT,
								2);
					}
					table1.add(new SumTotalAdapter.TableRow(titles1));

					// The totals list is as wide as one 81-wide column per month. For example, 4
					// months give 324.
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							(width1 + 1) * months.length,
							LayoutParams.WRAP_CONTENT);

					System.out.println("(width1 + 1) * months.length===="
							+ (width1 + 1) * months.length);
					sumTotalListView.setLayoutParams(layoutParams);

					RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width1 + 2,
							LayoutParams.WRAP_CONTENT);
					// The grand-total list sits just right of the totals list, with a 5 gap.
					layoutParams1.leftMargin = (width1 + 1) * months.length + 5;
					sumListView.setLayoutParams(layoutParams1);

					// 尺码名称及尺码分配值布局
					TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
					int width = defaultCellWidth;
					for (int i = 0; i < titles.length; i++) {
						titles[i] = new TableAdapter.TableCell(slist1[i], width
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
						if (i == 0) {
							titles[i] = new TableAdapter.TableCell("", width
									+ 1 * i, LayoutParams.MATCH_PARENT,
									2);
						}
					}

					table.add(new TableAdapter.TableRow(titles));

					List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager
							.selectOrderBySizeAssignInfo(
									productInfo,
									orderDetailsCode,
									areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"));

					// If per-size quantities are already stored, the grid is filled from them and
					// the monthly totals are recomputed from those sizes.
					if (orderBySizeAssignInfos != null
							&& orderBySizeAssignInfos.size() > 0) {

						List<String[]> newList = new ArrayList<String[]>();
						List<String> sumList = new ArrayList<String>();
						// 添加除name外的其他月份和数量
						for (int i = 1; i < months.length; i++) {
							String[] quantityArray = new String[list.size()];
							quantityArray[0] = "0";

							if (sumList.size() == 0) {
								sumList.add("0");
							}

							int sum = 0;
							// Index 0 of list is the blank label column, so sizes start at 1.
							// quantityArray[0] is later replaced by the month name.
							for (int j = 1; j < list.size(); j++) {

								int quantity = storageManager
										.selectQuantityBySizeAssignInfo(
												productInfo,
												orderDetailsCode,
												areaId,
												orderdepartment,
												ShareDataUtils
														.getSharedStringData(
																this,
																"LINING",
																"userCode"),
												months[i], list.get(j));

								if (quantity == 0) {
									quantityArray[j] = "0";
								} else {
									quantityArray[j] = String.valueOf(quantity);
								}

								if (quantity == 0) {
									sum = sum + 0;
								} else {
									sum = sum + quantity;
								}

							}
							sumList.add(String.valueOf(sum));

							newList.add(quantityArray);

						}
						// Row i of the grid shows months[i + 1] with the quantities read for that
						// month.
						for (int i = 0; i < months.length - 1; i++) {
							TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new TableAdapter.TableCell(newList
										.get(i)[j], titles[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (j == 0) {
									cells[j] = new TableAdapter.TableCell(
											months[i + 1], titles[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table.add(new TableAdapter.TableRow(cells));
						}
						// 添加合计
						SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
						for (int j = 0; j < cells1.length; j++) {
							cells1[j] = new SumTotalAdapter.TableCell(sumList
									.get(j), titles1[j].width,
									LayoutParams.MATCH_PARENT,
									0);
							if (j == 0) {
								cells1[j] = new SumTotalAdapter.TableCell(
										"订购数量", titles1[j].width,
										LayoutParams.MATCH_PARENT, 2);
							}
						}
						table1.add(new SumTotalAdapter.TableRow(cells1));

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum111===" + sum);

						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));

					} else {

						// Without per-size data, only monthly totals are read. A month with no
						// stored sum (null) counts as "0".
						List<String> sumList = new ArrayList<String>();
						sumList.add("0");
						for (int i = 0; i < months.length - 1; i++) {

							String sum = storageManager.selectSumOrderInfo(
									productInfo, orderDetailsCode, areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"), months[i + 1]);
							if (sum == null) {
								sumList.add("0");
							} else {
								sumList.add(sum);
							}
						}
						System.out.println("sumList===" + sumList);

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum2222===" + sum);
						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));
						// Zero monthly totals are shown blank in the totals row. Column 0 always
						// carries the label.
						if (sumList.size() > 0 && sumList != null) {
							// 添加合计
							SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SumTotalAdapter.TableCell(
										sumList.get(i), titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (sumList.get(i).equals("0")) {
									cells1[i] = new SumTotalAdapter.TableCell(
											"", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
								if (i == 0) {
									cells1[i] = new SumTotalAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SumTotalAdapter.TableRow(cells1));

						} else {
							// 添加合计
							SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SumTotalAdapter.TableCell("",
										titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);

								if (i == 0) {
									cells1[i] = new SumTotalAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SumTotalAdapter.TableRow(cells1));
						}
						// 尺码分配值布局
						for (int i = 0; i < months.length - 1; i++) {
							TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new TableAdapter.TableCell("",
										titles[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (j == 0) {
									cells[j] = new TableAdapter.TableCell(
											months[i + 1], titles[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table.add(new TableAdapter.TableRow(cells));
						}

					}

					final SumTotalAdapter tableAdapter1 = new SumTotalAdapter(
							this, table1);
					sumTotalListView.setAdapter(tableAdapter1);

					tableAdapter1
							.setFinishListener(new SumTotalAdapter.FinishListener() {

								@Override
								public void onFinished(String edtetext, int i,
										int position) {

								}
							});
					final TableAdapter tableAdapter = new TableAdapter(this,
							table);
					sizeAssignListView.setAdapter(tableAdapter);
					final SumAdapter sumAdapter = new SumAdapter(this, table2);
					sumListView.setAdapter(sumAdapter);
					// i表示列号，position表示行号
					tableAdapter.setFinishListener(new TableAdapter.FinishListener() {

						@Override
						public void onFinished(String edtetext, int i,
								int position) {
							// Stores the edit, then recomputes every month's size sum, so the
							// totals row and grand total always follow the grid.
							table.get(position).cell[i] = new TableAdapter.TableCell(
									edtetext, titles[i].width,
									LayoutParams.MATCH_PARENT,
									0);

							List<Integer> sums = new ArrayList<Integer>();
							sums.add(0);
							// Row 0 is the header, so months start at row 1. Blank cells count as
							// 0. sums gets a leading 0 to line up with the label column of the
							// totals row.
							for (int j = 1; j < table.size(); j++) {
								TableAdapter.TableCell[] cells = table.get(j).cell;
								String[] strings = new String[cells.length - 1];
								int sum = 0;
								for (int k = 1; k < cells.length; k++) {

									strings[k - 1] = cells[k].value.toString();
									if ("".equals(cells[k].value.toString())) {
										sum = sum + 0;
									} else {
										sum = sum
												+ Integer
														.parseInt(cells[k].value
																.toString());
									}

								}

								sums.add(sum);
							}

							// 合计值布局

							SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
							for (int j = 0; j < cells1.length; j++) {
								cells1[j] = new SumTotalAdapter.TableCell(
										sums.get(j), titles1[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (sums.get(j) == 0) {
									cells1[j] = new SumTotalAdapter.TableCell(
											"", titles1[j].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
								if (j == 0) {
									cells1[j] = new SumTotalAdapter.TableCell(
											"订购数量", titles1[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							
							tableAdapter1.notifyDataSetChanged();

							// 计算总和
							SumAdapter.TableCell[] cells2 = table2.get(1).cell;

							int sum = 0;
							for (int j = 0; j < sums.size(); j++) {

								sum = sum + sums.get(j);
							}
							for (int j = 0; j < cells2.length; j++) {
								cells2[j] = new SumAdapter.TableCell(sum,
										titles2[j].width,
										LayoutParams.MATCH_PARENT,
										0);
							}
							
							sumAdapter.notifyDataSetChanged();

						}
					});

					final Button submitBtn = (Button) view
							.findViewById(R.id.submitBtn);
					submitBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							List<String[]> stringlist = new ArrayList<String[]>();
							List<Integer> sums = new ArrayList<Integer>();
							for (int j = 1; j < table.size(); j++) {
								TableAdapter.TableCell[] cells = table.get(j).cell;
								String[] strings = new String[cells.length - 1];
								int sum = 0;
								for (int k = 1; k < cells.length; k++) {

									strings[k - 1] = cells[k].value.toString();
									if ("".equals(cells[k].value.toString())) {
										sum = sum + 0;
									} else {
										sum = sum
												+ Integer
														.parseInt(cells[k].value
																.toString());
									}

								}

								sums.add(sum);
								stringlist.add(strings);
							}
							System.out.println("table1.size===" + table1.size());

							SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
							List<Integer> sums1 = new ArrayList<Integer>();

							for (int j = 1; j < cells1.length; j++) {
								int sum = 0;
								if (!"".equals(cells1[j].value.toString())) {
									sum = Integer.parseInt(String
											.valueOf(cells1[j].value));
								}

								sums1.add(sum);
							}

							Integer[] sumsArray = new Integer[sums.size()];
							Integer[] sumsArray1 = sums.toArray(sumsArray);
							int sumsArrayUp = 0;
							for (int i = 0; i < sumsArray1.length; i++) {
								sumsArrayUp = sumsArrayUp + sumsArray1[i];
							}

							Integer[] sums1Array = new Integer[sums1.size()];
							Integer[] sums1Array1 = sums1.toArray(sums1Array);
							int sumsArrayDown = 0;
							for (int i = 0; i < sums1Array1.length; i++) {
								sumsArrayDown = sumsArrayDown + sums1Array1[i];
							}

							// In this dialog the monthly totals are derived from the size cells,
							// so the two sums agree unless the grid and the totals row drift
							// apart. Only when they agree does anything get saved.
							if (sumsArrayUp == sumsArrayDown) {
								// A zero total deletes the stored order and order info instead of
								// saving empty rows.
								if (sumsArrayUp != 0) {
									int minOrderMount = storageManager
											.selectMinOrderSum(productInfo);
									// A positive total below the minimum order quantity is refused
									// and the dialog stays open.
									if (sumsArrayUp > 0
											&& sumsArrayUp < minOrderMount) {
										errorMsg.setText("订单数量不能低于最小起订量");
										return;
									} else {
										// Order info for this style and department is cleared
										// before the monthly rows are inserted, so re-saving never
										// duplicates months.
										storageManager
												.deleteOrderInfo(
														productInfo
																.getStyleNo(),
														orderdepartment);
										// Entry i of sums belongs to size-grid row i + 1, which is
										// months[i + 1], because months[0] is the header label.
										for (int i = 0; i < sums.size(); i++) {
											OrderInfo info = new OrderInfo();
											info.setQuantity(sums.get(i));
											info.setOrderMonth(months[i + 1]);
											info.setAreaId(areaId);
											info.setStyleNo(productInfo
													.getStyleNo());
											info.setSubOrdergoodsId(orderDetailsCode);
											info.setOperator(ShareDataUtils
													.getSharedStringData(
															ProductDetailActivity.this,
															"LINING",
															"userCode"));
											info.setOrderDepartment(orderdepartment);
											info.setDirectlyCustomer(ShareDataUtils
													.getSharedStringData(
															ProductDetailActivity.this,
															"LINING",
															"superiorCustomerCode"));

											info.setOrderSource("6");
											// Total price is quantity times the parsed clothing
											// price. A non-numeric price would make parseDouble
											// throw.
											info.setTotalPrice(String
													.valueOf((sums.get(i))
															* Double.parseDouble(productInfo
																	.getClothingPrice())));
											System.out.println("info==="
													+ info);
											storageManager.insertOrder(info);
										}

									}
									// Per-size rows are written for every month and size. They run
									// even when the minimum check fell through to the else branch,
									// because that check returns early on failure.
									for (int i = 0; i < stringlist.size(); i++) {

										OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
										for (int k = 0; k < stringlist.get(i).length; k++) {
											assignInfo.setAreaID(areaId);
											assignInfo
													.setDirectlyCustomer(ShareDataUtils
															.getSharedStringData(
																	ProductDetailActivity.this,
																	"LINING",
																	"superiorCustomerCode"));

											assignInfo.setOrdersource("6");

											assignInfo
													.setOperator(ShareDataUtils
															.getSharedStringData(
																	ProductDetailActivity.this,
																	"LINING",
																	"userCode"));

											assignInfo
													.setSubOrderGoodsId(orderDetailsCode);
											assignInfo
													.setOrderMonth(months[i + 1]);
											assignInfo
													.setOrderDepartment(orderdepartment);
											assignInfo.setStyleno(productInfo
													.getStyleNo());

											// list entry 0 is the empty label column, so size k of
											// the row maps to list.get(k + 1).
											assignInfo
													.setSizeName(list.get(k + 1));
											if ("0".equals(stringlist.get(i)[k])
													|| "".equals(stringlist
															.get(i)[k])) {
												assignInfo
														.setTotalPrice("0");
											} else {
												assignInfo
														.setTotalPrice(String
																.valueOf(Double
																		.parseDouble(stringlist
																				.get(i)[k])
																		* Double.parseDouble(productInfo
																				.getClothingPrice())));
											}

											assignInfo
													.setQuantity(stringlist.get(i)[k]);

											System.out
													.println("assignInfo==="
															+ assignInfo);
											storageManager
													.insertOrUpdataSizeAssignInfo(assignInfo);
										}

									}

								} else {
									storageManager.deleteOrder(
											productInfo.getStyleNo(),
											orderdepartment);
									storageManager.deleteOrderInfo(
											productInfo.getStyleNo(),
											orderdepartment);

								}

								// The count shown on the page is re-read from storage for this
								// department after saving or deleting.
								int quantityTotal1 = storageManager
										.selectTotalQuantityOrderInfo(
												productInfo, orderdepartment);
								product_count.setText(quantityTotal1 + "");
								dialog2.dismiss();
							} else {
								errorMsg.setText("尺码数量与订单数量不相等");
							}

						}
					});
					final Button cancelBtn = (Button) view
							.findViewById(R.id.cancelBtn);
					cancelBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							dialog2.dismiss();

						}
					});

					builder = new android.app.AlertDialog.Builder(this);
					dialog2 = builder.create();

					dialog2.setView(view, 0, 0, 0, 0);
					dialog2.show();
					// An AlertDialog with a custom view blocks the soft keyboard by default.
					// Clearing these flags lets the cell EditTexts receive input.
					dialog2.getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
									| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					dialog2.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

					// The button is disabled for two seconds so repeated taps cannot stack several
					// dialogs.
					sizeToSumBtn.setEnabled(false);
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							sizeToSumBtn.setEnabled(true);
						}
					}, 2000);
				} else {
					msgDialog.setMsg("请先选择基础订货单位!");
					msgDialog.show();
				}

			} else {

				msgDialog.setMsg("您当前没有下单权限!");
				msgDialog.show();

			}

			break;
		case R.id.detail_display_sumToSizeBtn:

			if (StoryOrderUtils.isStoryProduct(this, productInfo.getStyleNo())) {
				msgDialog.setMsg(R.string.story_product_tips);
				msgDialog.show();
				return;
			}

			if ("2".equals(ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER"))
					&& "1".equals(ShareDataUtils.getSharedStringData(this, "LINING", "isOrder"))) {
				if (orderdepartment != null && !orderdepartment.equals("")) {
					String start = bargainMonth;
					String end = "";
					String sharedStringData = ShareDataUtils.getSharedStringData(this, "LINING","lining_districtcode");
					ResultBeans.UserBean ermissioncond = new Gson().fromJson(sharedStringData,ResultBeans.UserBean.class);

					List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = ermissioncond.orderDetailsInfo;

					if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
						for (int i = 0; i < orderDetailsInfo.size(); i++) {
							if (ShareDataUtils.getSharedStringData(this,"LINING","orderDetailsCode").equals(orderDetailsInfo.get(i).orderDetailsCode)) {
								end =orderDetailsInfo.get(i).endOrderMonthly;
								break;
							}

						}
					}

					SimpleDateFormat formatter1 = new SimpleDateFormat(
							"yyyymmdd");
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-mm-dd");

					try {
						start = formatter.format(formatter1.parse(start));
						end = formatter.format(formatter1.parse(end));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					System.out.println("start==" + start + "  end==" + end);

					List<String> monthlist = null;
					try {
						monthlist = getMonthBetween(start, end);

						System.out.println("monthlist==" + monthlist);

					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (monthlist != null) {

						months = new String[monthlist.size()];

						months = monthlist.toArray(months);

					}
					List<String> list = storageManager
							.selectSizeNameInfos(productInfo);
					list.add(0, "");

					String[] slist = new String[list.size()];
					String[] slist1 = list.toArray(slist);

					final int scaleSize = list.size();
					List<ResultBeans.CustomerSizeAssignInfo> customerAssignInfos = storageManager
							.selectCustomerSizeInfos(productInfo,
									orderDetailsCode);
					// Customer ratios for the product are preferred. Otherwise the default size
					// assignment is read. This list feeds only the ratio caption text.
					if (customerAssignInfos != null
							&& customerAssignInfos.size() > 0) {
						assignInfos = new ArrayList<SizeAssignInfo>();
						for (int i = 0; i < customerAssignInfos.size(); i++) {

							SizeAssignInfo assignInfo = new SizeAssignInfo();
							assignInfo
									.setSizeName(customerAssignInfos.get(i)
											.getSizeName());
							assignInfo.setSizeScale(Long
									.parseLong(customerAssignInfos.get(i)
											.getRatioValue()));
							assignInfos.add(assignInfo);
						}
					} else {
						assignInfos = storageManager.selectSizeAssginInfos(
								productInfo, orderDetailsCode);
					}

					List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
							.selectCustomerSizeAssignInfos(
									ShareDataUtils.getSharedStringData(
											ProductDetailActivity.this,
											"LINING",
											"superiorCustomerCode"),
									areaId, orderDetailsCode,
									productInfo.getBigKind(),
									productInfo.getGender(),
									productInfo.getSmallKind(),
									productInfo.getTempletType(),
									productInfo.getSizeGroup());

					// This separate list, customer-defined first and the default as fallback, is
					// the one used to split totals into sizes.
					if (customerSizeAssignInfos != null
							&& customerSizeAssignInfos.size() > 0) {
						assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
						for (int i = 0; i < customerSizeAssignInfos.size(); i++) {

							SizeAssignInfo assignInfo = new SizeAssignInfo();
							assignInfo
									.setSizeName(customerSizeAssignInfos.get(i)
											.getSizeName());
							assignInfo.setSizeScale(Long
									.parseLong(customerSizeAssignInfos.get(i)
											.getRatioValue()));
							assignScaleOrderInfos.add(assignInfo);
						}
						System.out.println("客户自定义");
					} else {
						assignScaleOrderInfos = storageManager
								.selectSizeScaleOrderInfos(productInfo,
										orderDetailsCode);
					}

					StringBuffer buffer = new StringBuffer();
					// Only sizes that exist in this product's size list appear in the caption,
					// written as name/scale%.
					if (assignInfos != null) {
						for (int i = 0; i < assignInfos.size(); i++) {
							if (list.contains(assignInfos.get(i).getSizeName())) {
								buffer.append(assignInfos.get(i).getSizeName()
										+ "/" + assignInfos.get(i).getSizeScale()
										+ "%  ");

							}

						}
					}

					System.out.println("list===" + list.toString());
					System.out.println("buffer====" + buffer.toString());

					View view = LayoutInflater.from(this).inflate(
							R.layout.sizeassign_dialog, null);
					HorizontalScrollView horizontalScrollView01 = (HorizontalScrollView) view
							.findViewById(R.id.HorizontalScrollView01);
					TextView miniCount = (TextView) view
							.findViewById(R.id.mini_count);
					int minOrderMount = storageManager
							.selectMinOrderSum(productInfo);
					miniCount.setText("最小起订量:" + minOrderMount);

					final TextView errorMsg = (TextView) view
							.findViewById(R.id.errorMsg);
					// The scroll view takes focus before its children, and each touch requests
					// focus, so cell edits lose focus and report their value. Returning false
					// still lets the scroll handle the touch.
					horizontalScrollView01
							.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
					horizontalScrollView01.setFocusable(true);
					horizontalScrollView01.setFocusableInTouchMode(true);

					horizontalScrollView01.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							v.requestFocusFromTouch();
							return false;
						}
					});

					ListView sumTotalListview = (ListView) view
							.findViewById(R.id.sumTotalListview);

					ListView sumListview = (ListView) view
							.findViewById(R.id.sumListview);

					ListView sizeAssignListView = (ListView) view
							.findViewById(R.id.sizeAssignListView);

					ListView sizeSumListView = (ListView) view
							.findViewById(R.id.sizeSumListView);
					TextView view1 = (TextView) view
							.findViewById(R.id.test_textView);
					TextView sizeAssignText = (TextView) view
							.findViewById(R.id.sizeAssignText);
					sizeAssignText.setText("尺码比例:  ");
					TextView sizeAssignTextInfo = (TextView) view
							.findViewById(R.id.sizeAssign);
					sizeAssignTextInfo.setText(buffer.toString());
					// Without any matching ratio, the caption and its label are hidden.
					if ("".equals(buffer.toString())
							|| buffer.toString() == null) {
						sizeAssignText.setVisibility(View.GONE);

						sizeAssignTextInfo.setVisibility(View.GONE);
					}

					final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
					final ArrayList<SizeAssignAdapter.TableRow> table1 = new ArrayList<SizeAssignAdapter.TableRow>();
					final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();
					final ArrayList<SizeSumAdapter.TableRow> table3 = new ArrayList<SizeSumAdapter.TableRow>();

					SizeSumAdapter sizeSumAdapter = new SizeSumAdapter(
							ProductDetailActivity.this, table3);

					SumAdapter sumAdapter = new SumAdapter(
							ProductDetailActivity.this, table2);

					SizeAssignAdapter tableAdapter1 = new SizeAssignAdapter(
							this, table1);

					TableAdapter tableAdapter = new TableAdapter(this, table);
					SizeSumAdapter.TableCell[] titles3 = new SizeSumAdapter.TableCell[1];

					int width3 = defaultCellWidth;
					for (int i = 0; i < titles3.length; i++) {
						titles3[i] = new SizeSumAdapter.TableCell("汇总", width3
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
					}
					table3.add(new SizeSumAdapter.TableRow(titles3));

					SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
					int width2 = defaultCellWidth;
					for (int i = 0; i < titles2.length; i++) {
						titles2[i] = new SumAdapter.TableCell("汇总", width2
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
					}
					table2.add(new SumAdapter.TableRow(titles2));

					SizeAssignAdapter.TableCell[] titles1 = new SizeAssignAdapter.TableCell[months.length];
					int width1 = defaultCellWidth;
					for (int i = 0; i < titles1.length; i++) {
						titles1[i] = new SizeAssignAdapter.TableCell(
								months[i], width1 + 1 * i,
								LayoutParams.MATCH_PARENT,
								2);
					}
					table1.add(new SizeAssignAdapter.TableRow(titles1));

					// Width is (80 + 1) per month column, matching the header cell widths.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							(width1 + 1) * months.length,
							LayoutParams.WRAP_CONTENT);

					sumTotalListview.setLayoutParams(layoutParams);

					LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
							width1 + 2, LayoutParams.WRAP_CONTENT);
					layoutParams1.leftMargin = 5;

					sumListview.setLayoutParams(layoutParams1);
					// The size-sum column is pinned to the top right. The scroll view's right
					// margin of defaultCellWidth leaves room for it.
					RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
							width1 + 2, LayoutParams.WRAP_CONTENT);
					layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams2.rightMargin = 20;
					layoutParams2.topMargin = 20;

					sizeSumListView.setLayoutParams(layoutParams2);
					RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
							width1 + 2, LayoutParams.WRAP_CONTENT);
					layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams3.leftMargin = 20;
					layoutParams3.topMargin = 20;
					layoutParams3.rightMargin = defaultCellWidth;
					horizontalScrollView01.setLayoutParams(layoutParams3);
					// 尺码名称及尺码分配值布局
					TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
					int width = defaultCellWidth;
					for (int i = 0; i < titles.length; i++) {
						titles[i] = new TableAdapter.TableCell(slist1[i], width
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
						if (i == 0) {
							titles[i] = new TableAdapter.TableCell("", width
									+ 1 * i, LayoutParams.MATCH_PARENT,
									2);
						}
					}

					table.add(new TableAdapter.TableRow(titles));

					List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager
							.selectOrderBySizeAssignInfo(
									productInfo,
									orderDetailsCode,
									areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"));

					if (orderBySizeAssignInfos != null
							&& orderBySizeAssignInfos.size() > 0) {

						List<String[]> newList = new ArrayList<String[]>();
						List<String> sumList = new ArrayList<String>();
						// 添加除name外的其他月份和数量
						for (int i = 1; i < months.length; i++) {
							String[] quantityArray = new String[list.size()];
							quantityArray[0] = "0";

							if (sumList.size() == 0) {
								sumList.add("0");
							}

							int sum = 0;
							for (int j = 1; j < list.size(); j++) {

								int quantity = storageManager
										.selectQuantityBySizeAssignInfo(
												productInfo,
												orderDetailsCode,
												areaId,
												orderdepartment,
												ShareDataUtils
														.getSharedStringData(
																this,
																"LINING",
																"userCode"),
												months[i], list.get(j));

								if (quantity == 0) {
									quantityArray[j] = "0";
								} else {
									quantityArray[j] = String.valueOf(quantity);
								}

								if (quantity == 0) {
									sum = sum + 0;
								} else {
									sum = sum + quantity;
								}

							}
							sumList.add(String.valueOf(sum));

							newList.add(quantityArray);

						}
						for (int i = 0; i < months.length - 1; i++) {
							TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new TableAdapter.TableCell(newList
										.get(i)[j], titles[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (j == 0) {
									cells[j] = new TableAdapter.TableCell(
											months[i + 1], titles[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table.add(new TableAdapter.TableRow(cells));
						}

						for (int i = 0; i < months.length - 1; i++) {
							SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new SizeSumAdapter.TableCell(sumList
										.get(i + 1), titles3[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if ("0".equals(sumList.get(i + 1))) {
									cells[j] = new SizeSumAdapter.TableCell("0",
											titles3[j].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
							}
							table3.add(new SizeSumAdapter.TableRow(cells));
						}

						// 添加合计
						SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
						for (int j = 0; j < cells1.length; j++) {
							cells1[j] = new SizeAssignAdapter.TableCell(sumList
									.get(j), titles1[j].width,
									LayoutParams.MATCH_PARENT,
									0);
							if (j == 0) {
								cells1[j] = new SizeAssignAdapter.TableCell(
										"订购数量", titles1[j].width,
										LayoutParams.MATCH_PARENT, 2);
							}
						}
						table1.add(new SizeAssignAdapter.TableRow(cells1));

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum111===" + sum);
						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));

					} else {
						List<String> sumList = new ArrayList<String>();
						sumList.add("0");
						for (int i = 0; i < months.length - 1; i++) {

							String sum = storageManager.selectSumOrderInfo(
									productInfo, orderDetailsCode, areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"), months[i + 1]);

							if (sum == null) {
								sumList.add("0");
							} else {
								sumList.add(sum);
							}
						}

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum2222===" + sum);
						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));
						if (sumList.size() > 0 && sumList != null) {

							for (int i = 0; i < months.length - 1; i++) {
								SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
								for (int j = 0; j < cells.length; j++) {
									cells[j] = new SizeSumAdapter.TableCell(
											sumList.get(i + 1), titles3[j].width,
											LayoutParams.MATCH_PARENT,
											0);
									if ("0".equals(sumList.get(i + 1))) {
										cells[j] = new SizeSumAdapter.TableCell(
												"0", titles3[j].width,
												LayoutParams.MATCH_PARENT,
												0);
									}

								}
								table3.add(new SizeSumAdapter.TableRow(cells));
							}
							// 添加合计
							SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SizeAssignAdapter.TableCell(
										sumList.get(i), titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (sumList.get(i).equals("0")) {
									cells1[i] = new SizeAssignAdapter.TableCell(
											"", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
								if (i == 0) {
									cells1[i] = new SizeAssignAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SizeAssignAdapter.TableRow(cells1));

							// 添加尺码分配布局
							for (int i = 0; i < months.length - 1; i++) {
								TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
								for (int j = 0; j < cells.length; j++) {
									cells[j] = new TableAdapter.TableCell("",
											titles[j].width,
											LayoutParams.MATCH_PARENT,
											0);
									if (j == 0) {
										cells[j] = new TableAdapter.TableCell(
												months[i + 1], titles[j].width,
												LayoutParams.MATCH_PARENT,
												2);

									}
								}
								table.add(new TableAdapter.TableRow(cells));
							}

							// 添加尺码分配值
							for (int g = 1; g < sumList.size(); g++) {
								if (!"0".equals(sumList.get(g))) {
									double editTextNum = Double
											.parseDouble(sumList.get(g));

									System.out.println("table===" + table.size());
									TableAdapter.TableCell[] cells = table
											.get(g).cell;

									int counts = 0;
									List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
									if (assignScaleOrderInfos != null
											&& assignScaleOrderInfos.size() > 0) {

										// The loop stops one short of the end on purpose. The
										// final ratio entry is handled separately as the
										// remainder.
										for (int k = 0; k < assignScaleOrderInfos
												.size() - 1; k++) {

											SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
											// Splits the monthly total across sizes by percentage
											// ratio. For example, a total of 200 with ratios 30,
											// 50 and 20 gives 60 and 100 for the first two sizes.
											// The last size is filled below rather than computed,
											// so the rounded parts always add back up to the
											// total.
											double count = (assignScaleOrderInfos
													.get(k).getSizeScale() * editTextNum) / 100;
											sizeAssignInfo.setSizeScale(Tools
													.getPrice1(count));
											sizeAssignInfo
													.setSizeName(assignScaleOrderInfos
															.get(k)
															.getSizeName());
											listCount.add(sizeAssignInfo);
											counts = counts
													+ Tools.getPrice1(count);

										}

										// The last ratio entry takes whatever is left after the
										// other sizes, so that rounding by Tools.getPrice1 cannot
										// make the row differ from the entered total. In the 200
										// example the last size gets 200 - 160 = 40.
										SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();

										sizeAssignInfo.setSizeScale(Tools
												.getPrice1(editTextNum)
												- counts);

										sizeAssignInfo
												.setSizeName(assignScaleOrderInfos
														.get(assignScaleOrderInfos
																.size() - 1)
														.getSizeName());
										listCount.add(sizeAssignInfo);
									}
									for (int j = 0; j < cells.length; j++) {
										if (j == 0) {
											cells[j] = new TableAdapter.TableCell(
													months[g], titles[j].width,
													LayoutParams.MATCH_PARENT,
													2);
										} else {
											if (listCount != null
													&& listCount.size() > 0) {

												for (int l = 0; l < listCount
														.size(); l++) {

													// A size gets its split quantity only when its name
													// matches a ratio entry. Sizes with no ratio end up
													// as 0, because the non-matching branch writes 0 and
													// moves on, while a match overwrites the cell and
													// stops the search.
													if (listCount.get(l)
															.getSizeName()
															.equals(list.get(j))) {

														long reallyCount = listCount
																.get(l)
																.getSizeScale();

														String reallyName = listCount
																.get(l)
																.getSizeName();

														cells[j] = new TableAdapter.TableCell(
																reallyCount,
																titles[j].width,
																LayoutParams.MATCH_PARENT,
																0);
														System.out
																.println("表头尺码名称："
																		+ list.get(j));
														System.out
																.println("表格中添加的实际尺码尺码数量："
																		+ reallyName
																		+ "="
																		+ reallyCount);
														System.out
																.println("表格宽度："
																		+ titles[j].width);
														break;
													} else {
														cells[j] = new TableAdapter.TableCell(
																0,
																titles[j].width,
																LayoutParams.MATCH_PARENT,
																0);
														continue;
													}
												}

											} else {
												// With no ratio data, the whole monthly total is
												// placed in the column whose size name is "000".
												// Other size columns are left as they were.
												if ("000".equals(list.get(j))) {
													cells[j] = new TableAdapter.TableCell(
															sumList.get(g),
															titles[j].width,
															LayoutParams.MATCH_PARENT,
															0);
												} else {
													System.out
															.println("没有尺码分配值时表格宽度："
																	+ titles[j].width);
												}

											}

										}
									}
								}

								else {
									TableAdapter.TableCell[] cells = table
											.get(g).cell;
									for (int j = 0; j < cells.length; j++) {
										cells[j] = new TableAdapter.TableCell(
												"", titles[j].width,
												LayoutParams.MATCH_PARENT,
												0);
										if (j == 0) {
											cells[j] = new TableAdapter.TableCell(
													months[g], titles[j].width,
													LayoutParams.MATCH_PARENT,
													2);
										}

									}
								}

							}

							tableAdapter.notifyDataSetChanged();
						} else {
							// 尺码分配布局
							for (int i = 0; i < months.length - 1; i++) {
								TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
								for (int j = 0; j < cells.length; j++) {
									cells[j] = new TableAdapter.TableCell("",
											titles[j].width,
											LayoutParams.MATCH_PARENT,
											0);
									if (j == 0) {
										cells[j] = new TableAdapter.TableCell(
												months[i + 1], titles[j].width,
												LayoutParams.MATCH_PARENT,
												2);

									}
								}
								table.add(new TableAdapter.TableRow(cells));

							}

							// 添加合计
							SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SizeAssignAdapter.TableCell("",
										titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (i == 0) {
									cells1[i] = new SizeAssignAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SizeAssignAdapter.TableRow(cells1));
						}

					}
					sumTotalListview.setAdapter(tableAdapter1);

					sizeAssignListView.setAdapter(tableAdapter);
					sumListview.setAdapter(sumAdapter);
					sizeSumListView.setAdapter(sizeSumAdapter);
					tableAdapter1
							.setFinishListener(new SizeAssignAdapter.FinishListener() {

								@Override
								public void onFinished(String edtetext,
										int i, int position) {

									System.out.println("edtetext11111111==="
											+ edtetext);
									System.out.println("i====" + i);
									System.out.println("position====" + position);
									// The totals row is table1 row 1, and its column 0 is the
									// label. Storing the typed value first keeps the submit check,
									// which reads these cells back, in step with what is shown.
									table1.get(position).cell[i] = new SizeAssignAdapter.TableCell(
											edtetext, titles1[i].width,
											LayoutParams.MATCH_PARENT,
											0);

									if (!"".equals(edtetext)) {
										double editTextNum = Double
												.parseDouble(edtetext);

										// Column i of the totals row belongs to months[i], and
										// size-grid row i holds that same month, so the column
										// index doubles as the row index here.
										TableAdapter.TableCell[] cells = table
												.get(i).cell;

										int counts = 0;
										List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
										if (assignScaleOrderInfos != null
												&& assignScaleOrderInfos
														.size() > 0) {

											for (int k = 0; k < assignScaleOrderInfos
													.size() - 1; k++) {

												SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();

												// Same percentage split as when the dialog is built,
												// here run live on the value just typed. Each size
												// except the last gets scale * total / 100, rounded
												// by Tools.getPrice1.
												double count = (assignScaleOrderInfos
														.get(k).getSizeScale() * editTextNum) / 100;

												sizeAssignInfo.setSizeScale(Tools
														.getPrice1(count));

												sizeAssignInfo
														.setSizeName(assignScaleOrderInfos
																.get(k)
																.getSizeName());

												listCount.add(sizeAssignInfo);

												counts = counts
														+ Tools.getPrice1(count);

											}
											// The last size receives the remainder, so the size
											// row always sums to the typed total even when the
											// other parts were rounded.
											SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();

											sizeAssignInfo.setSizeScale(Tools
													.getPrice1(editTextNum)
													- counts);
											sizeAssignInfo
													.setSizeName(assignScaleOrderInfos
															.get(assignScaleOrderInfos
																	.size() - 1)
															.getSizeName());
											listCount.add(sizeAssignInfo);
										}

										for (int j = 0; j < cells.length; j++) {

											if (j == 0) {
												cells[j] = new TableAdapter.TableCell(
														months[i],
														titles[j].width,
														LayoutParams.MATCH_PARENT,
														2);
											} else {
												if (listCount != null
														&& listCount.size() > 0) {

													for (int l = 0; l < listCount
															.size(); l++) {

														// A matched size name takes the computed share and
														// ends the search. Every non-matching pass writes 0
														// first, so sizes absent from the ratio list show 0.
														if (listCount.get(l)
																.getSizeName()
																.equals(list
																		.get(j))) {

															long reallyCount = listCount
																	.get(l)
																	.getSizeScale();

															String reallyName = listCount
																	.get(l)
																	.getSizeName();

															cells[j] = new TableAdapter.TableCell(
																	reallyCount,
																	titles[j].width,
																	LayoutParams.MATCH_PARENT,
																	0);
															System.out
																	.println("表头尺码名称："
																			+ list.get(j));
															System.out
																	.println("表格中添加的实际尺码尺码数量："
																			+ reallyName
																			+ "="
																			+ reallyCount);
															System.out
																	.println("表格宽度："
																			+ titles[j].width);
															break;

														} else {
															cells[j] = new TableAdapter.TableCell(
																	0,
																	titles[j].width,
																	LayoutParams.MATCH_PARENT,
																	0);

															continue;

														}

													}
												} else {

													// Same rule as the initial layout: without ratios,
													// the typed total goes entirely to the "000" size
													// column.
													if ("000".equals(list
															.get(j))) {

														cells[j] = new TableAdapter.TableCell(
																edtetext,
																titles[j].width,
																LayoutParams.MATCH_PARENT,
																0);
													} else {
														System.out
																.println("没有尺码分配值时表格宽度："
																		+ titles[j].width);
													}

												}

											}
										}

										tableAdapter.notifyDataSetChanged();

										// 计算每个订单数总和
										List<Integer> sums = new ArrayList<Integer>();
										sums.add(0);
										for (int j = 1; j < table1.size(); j++) {
											SizeAssignAdapter.TableCell[] cells1 = table1
													.get(j).cell;
											String[] strings = new String[cells1.length - 1];
											int sum = 0;
											for (int k = 1; k < cells1.length; k++) {

												System.out
														.println("cellsValue===="
																+ cells1[k].value);
												strings[k - 1] = cells1[k].value
														.toString();
												if ("".equals(cells1[k].value
														.toString())) {
													sum = sum + 0;
												} else {
													sum = sum
															+ Integer
																	.parseInt(cells1[k].value
																			.toString());
												}

											}

											sums.add(sum);
										}

										SumAdapter.TableCell[] cells2 = table2
												.get(1).cell;

										int sum = 0;
										for (int j = 0; j < sums.size(); j++) {

											sum = sum + sums.get(j);
										}

										for (int j = 0; j < cells2.length; j++) {
											cells2[j] = new SumAdapter.TableCell(
													sum,
													titles2[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}
										
										sumAdapter.notifyDataSetChanged();

										// 尺码汇总
										SizeSumAdapter.TableCell[] cells3 = table3
												.get(i).cell;
										System.out.println("position===" + i);
										for (int j = 0; j < cells3.length; j++) {
											cells3[j] = new SizeSumAdapter.TableCell(
													edtetext,
													titles3[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}

										sizeSumAdapter.notifyDataSetChanged();

									} else {
										TableAdapter.TableCell[] cells = table
												.get(i).cell;
										for (int j = 0; j < cells.length; j++) {
											cells[j] = new TableAdapter.TableCell(
													"",
													titles[j].width,
													LayoutParams.MATCH_PARENT,
													0);
											if (j == 0) {
												cells[j] = new TableAdapter.TableCell(
														months[i],
														titles[j].width,
														LayoutParams.MATCH_PARENT,
														2);
											}

										}
										
										tableAdapter.notifyDataSetChanged();

										SumAdapter.TableCell[] cells2 = table2
												.get(1).cell;

										// The grand total is reset to "0" as a whole, not reduced
										// by the cleared month alone.
										for (int j = 0; j < cells2.length; j++) {
											cells2[j] = new SumAdapter.TableCell(
													"0",
													titles2[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}
										
										sumAdapter.notifyDataSetChanged();

										SizeSumAdapter.TableCell[] cells3 = table3
												.get(i).cell;
										for (int j = 0; j < cells3.length; j++) {
											cells3[j] = new SizeSumAdapter.TableCell(
													"0",
													titles3[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}

										sizeSumAdapter.notifyDataSetChanged();
									}

								}
							});

					// i表示列号，position表示行号
					tableAdapter.setFinishListener(new TableAdapter.FinishListener() {

						@Override
						public void onFinished(String edtetext, int i,
								int position) {

							System.out.println("edtetext111111111==="
									+ edtetext);
							System.out.println("i====" + i);
							System.out.println("position====" + position);
							// Editing one size cell only refreshes that month's size-sum cell. The
							// monthly totals row and grand total are left alone, and the submit
							// check compares them.
							table.get(position).cell[i] = new TableAdapter.TableCell(
									edtetext, titles[i].width,
									LayoutParams.MATCH_PARENT,
									0);
							TableAdapter.TableCell[] cells1 = table
									.get(position).cell;
							String[] strings = new String[cells1.length - 1];
							int sum = 0;
							// Column 0 holds the month label, so summing starts at column 1. Blank
							// cells count as 0, and any other non-integer text would make parseInt
							// throw.
							for (int k = 1; k < cells1.length; k++) {
								strings[k - 1] = cells1[k].value.toString();
								if ("".equals(cells1[k].value.toString())) {
									sum = sum + 0;
								} else {
									sum = sum
											+ Integer
													.parseInt(cells1[k].value
															.toString());
								}

							}

							SizeSumAdapter.TableCell[] cells = table3
									.get(position).cell;
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new SizeSumAdapter.TableCell(sum,
										titles3[j].width,
										LayoutParams.MATCH_PARENT,
										0);
							}
							sizeSumAdapter.notifyDataSetChanged();

						}
					});

					final Button submitBtn = (Button) view
							.findViewById(R.id.submitBtn);
					submitBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							List<String[]> stringlist = new ArrayList<String[]>();
							List<Integer> sums = new ArrayList<Integer>();
							for (int j = 1; j < table.size(); j++) {
								TableAdapter.TableCell[] cells = table.get(j).cell;
								String[] strings = new String[cells.length - 1];
								int sum = 0;
								for (int k = 1; k < cells.length; k++) {

									strings[k - 1] = cells[k].value.toString();
									if ("".equals(cells[k].value.toString())) {
										sum = sum + 0;
									} else {
										sum = sum
												+ Integer
														.parseInt(cells[k].value
																.toString());
									}

								}

								sums.add(sum);
								stringlist.add(strings);
							}
							System.out.println("table1.size===" + table1.size());
							SizeAssignAdapter.TableCell[] cells1 = table1.get(1).cell;
							List<Integer> sums1 = new ArrayList<Integer>();

							for (int j = 1; j < cells1.length; j++) {
								int sum = 0;
								if (!"".equals(cells1[j].value.toString())) {
									sum = Integer.parseInt(String
											.valueOf(cells1[j].value));
								}

								sums1.add(sum);
							}

							Integer[] sumsArray = new Integer[sums.size()];
							Integer[] sumsArray1 = sums.toArray(sumsArray);
							int sumsArrayUp = 0;
							for (int i = 0; i < sumsArray1.length; i++) {
								sumsArrayUp = sumsArrayUp + sumsArray1[i];
							}
							int minOrderMount = storageManager
									.selectMinOrderSum(productInfo);
							// A nonzero order below the minimum order quantity is rejected before
							// anything is written. A zero total is allowed because it means
							// clearing the order.
							if (sumsArrayUp > 0 && sumsArrayUp < minOrderMount) {
								errorMsg.setText("订单数量不能低于最小起订量");
								return;
							}

							Integer[] sums1Array = new Integer[sums1.size()];
							Integer[] sums1Array1 = sums1.toArray(sums1Array);
							int sumsArrayDown = 0;
							for (int i = 0; i < sums1Array1.length; i++) {
								sumsArrayDown = sumsArrayDown + sums1Array1[i];
							}
							// When both the size grid and the monthly totals are zero, the stored
							// order and order info for this style and department are removed.
							if (sumsArrayUp == 0 && sumsArrayDown == 0) {
								storageManager.deleteOrder(
										productInfo.getStyleNo(),
										orderdepartment);
								storageManager
										.deleteOrderInfo(productInfo.getStyleNo(),orderdepartment);

							} else {
								// Saving requires every month's size sum to equal its typed total,
								// position by position. Order info is deleted first and then
								// rewritten, so each month appears once.
								if (Arrays.equals(sumsArray1, sums1Array1)) {
									errorMsg.setText("保存成功");
									storageManager
											.deleteOrderInfo(
													productInfo.getStyleNo(),
													orderdepartment);
									for (int i = 0; i < sums.size(); i++) {
										OrderInfo info = new OrderInfo();
										info.setQuantity(sums.get(i));
										info.setOrderMonth(months[i + 1]);
										info.setAreaId(areaId);
										info.setStyleNo(productInfo
												.getStyleNo());
										info.setSubOrdergoodsId(orderDetailsCode);
										info.setOperator(ShareDataUtils
												.getSharedStringData(
														ProductDetailActivity.this,
														"LINING",
														"userCode"));
										info.setOrderDepartment(orderdepartment);
										info.setDirectlyCustomer(ShareDataUtils
												.getSharedStringData(
														ProductDetailActivity.this,
														"LINING",
														"superiorCustomerCode"));

										info.setOrderSource("6");
										info.setTotalPrice(String.valueOf((sums
												.get(i))
												* Double.parseDouble(productInfo
														.getClothingPrice())));

										System.out.println("info===" + info);
										storageManager.insertOrder(info);
									}
								} else {
									// Every mismatched month writes its message, so when several
									// months differ only the last one stays visible. Nothing is
									// saved in this case.
									for (int i = 0; i < sumsArray1.length; i++) {
										if (!sumsArray1[i].equals(sums1Array1[i])) {

											System.out.println("i===" + i);
											errorMsg.setText(months[i + 1]
													+ "订购月订购数量汇总和总量不相等");

										}

									}

									return;
								}

								// Per-size rows are written only after the monthly comparison
								// passed, because that branch returns early.
								for (int i = 0; i < stringlist.size(); i++) {

									OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
									for (int k = 0; k < stringlist.get(i).length; k++) {
										assignInfo.setAreaID(areaId);
										assignInfo
												.setDirectlyCustomer(ShareDataUtils
														.getSharedStringData(
																ProductDetailActivity.this,
																"LINING",
																"superiorCustomerCode"));

										assignInfo.setOrdersource("6");

										assignInfo
												.setOperator(ShareDataUtils
														.getSharedStringData(
																ProductDetailActivity.this,
																"LINING",
																"userCode"));

										assignInfo
												.setSubOrderGoodsId(orderDetailsCode);
										assignInfo
												.setOrderMonth(months[i + 1]);
										assignInfo
												.setOrderDepartment(orderdepartment);

										assignInfo.setStyleno(productInfo
												.getStyleNo());

										// k + 1 skips the empty first entry of list, which belongs
										// to the month-label column.
										assignInfo.setSizeName(list.get(k + 1));
										// Blank or "0" quantities are stored with a price of "0".
										// Other values are priced as quantity times the clothing
										// price.
										if ("0".equals(stringlist.get(i)[k])
												|| "".equals(stringlist.get(i)[k])) {
											assignInfo.setTotalPrice("0");
										} else {
											assignInfo
													.setTotalPrice(String
															.valueOf(Double
																	.parseDouble(stringlist
																			.get(i)[k])
																	* Double.parseDouble(productInfo
																			.getClothingPrice())));
										}
										assignInfo.setQuantity(stringlist.get(i)[k]);
										System.out.println("assignInfo==="+ assignInfo);
										storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
										
									}

								}

							}

							// This dialog refreshes the count from selectTotalQuantity, without
							// the department filter used by the other dialog.
							int quantityTotal1 = storageManager
									.selectTotalQuantity(productInfo);
							product_count.setText(quantityTotal1 + "");

							dialog2.dismiss();
						}
					});
					Button cancelBtn = (Button) view
							.findViewById(R.id.cancelBtn);
					cancelBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							dialog2.dismiss();

						}
					});

					builder = new android.app.AlertDialog.Builder(this);
					dialog2 = builder.create();

					dialog2.setView(view, 0, 0, 0, 0);
					dialog2.show();
					dialog2.getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
									| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					dialog2.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

					// Blocks re-opening for two seconds so repeated taps do not create duplicate
					// dialogs.
					sumToSizeBtn.setEnabled(false);
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							sumToSizeBtn.setEnabled(true);
						}
					}, 2000);
				} else {
					msgDialog.setMsg("请先选择基础订货单位!");
					msgDialog.show();
				}
			} else {

				msgDialog.setMsg("您当前没有下单权限!");
				msgDialog.show();
			}
			break;

		case R.id.product_order:// 选购

			if (productInfo == null) {
				MsgToast.geToast().setMsg("产品数据为空!");
				return;
			}
			// An empty count shows the must-be-above-zero message. A count of 0 or less does
			// nothing. Non-numeric text would make parseInt throw.
			if (product_count.getText() != null
					&& product_count.getText().length() > 0) {
				int count = Integer.parseInt(product_count.getText().toString()
						.trim());
				if (count > 0) {
					orderInfo = new OrderInfo();
					orderInfo.set_id("" + productInfo.getUniqueID());
					orderInfo.setQuantity(count);
					orderInfo.setStyleNo(productInfo.getStyleNo());
					orderInfo.setOperator(userID);
					orderInfo.setOrderMonth(ConstantType.BargainMonth
							.get(productInfo.getBargainMonth()));
					ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
					List<OrderInfo> orderList = new ArrayList<OrderInfo>();
					orderList.add(orderInfo);
					dataList.orderList = orderList;
					dataList.owner = userID;

					// Buyers order under their superior customer code, everyone else under their
					// own user ID.
					if ("1".equals(isBuyer)) {
						dataList.userCode = superiorCustomerCode;
					} else {
						dataList.userCode = userID;
					}

					dataList.orderDetailsCode = orderDetailsCode;
					dataList.userName = userName;
					dataList.sessionId = sessionId;
					// A return value of -1 marks a failed insert or update.
					int updataOrder = storageManager.insertOrUpdataOrder(orderInfo);
					if (updataOrder != -1) {
						MsgToast.geToast().setMsg("选购成功!");
					} else {
						MsgToast.geToast().setMsg("选购失败,请重新订购!");

					}
				}
			} else {
				MsgToast.geToast().setMsg("订购数量必须大于0!");
			}

			break;
		case R.id.et_beizhu:
			// The average score is loaded before showing the popup, then the saved comments and
			// this user's scores are filled in. A null score list is passed on as null.
			popupWindow.setScoreAverageData(productInfo.getStyleNo());
			popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation(findViewById(R.id.ll_main),
					Gravity.CENTER, 0, 0);
			popupWindow.setComments(commentsInfo);
			scoreInfos = storageManager.selectScoreInfos(
					productInfo.getStyleNo(), userID, areaId,
					orderDetailsCode, orderdepartment, orderDepartmentName);
			System.out.println("scoreInfos===" + scoreInfos);
			if (scoreInfos != null) {
				popupWindow.setScores(scoreInfos);
			} else {
				popupWindow.setScores(null);
			}
			break;
		default:
			break;
		}
	}

}

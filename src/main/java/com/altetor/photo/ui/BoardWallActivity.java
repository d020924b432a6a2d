/*
 * Shows up to six product walls for one category, each as a titled grid, where the category comes
 * from the starting intent's extras (region, bigkind, class, subclass, gender). onCreate reads the
 * extras and then calls three setup steps. initView binds the views and picks the column count.
 * initData reads the stored user settings, builds six adapters over six backing lists and calls
 * loadingData. initListener wires the taps. loadingData asks StorageManager for the walls and each
 * wall's products, orders the products by position number, fills gaps with "noStyleNo"
 * placeholders and shows one section per wall. onResume re-reads the settings and reloads.
 */
package com.altetor.photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.BoardWallAdapter;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.GrapeGridview;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds six parallel sets of section views, backing lists and adapters. Suffixes 01 to 06 and A to
 * F refer to the same slot, so wall index 0 lands in ll_board_wall01, tv_board_wall01,
 * gv_board_wall01, boardWallProducts_A and wallAdapter_A. Any new slot needs a member in every one
 * of these groups and a case in each branch of loadingData.
 */
public class BoardWallActivity extends BaseActivity{
	/**
	 * Set to this in onCreate before initView runs. Used as the Context for intents, the
	 * shared-preference reads, StorageManager and the adapters. It is null until onCreate has
	 * assigned it.
	 */
	private BoardWallActivity mContext;
	private TitleView mCommTitle;
	/**
	 * Only mHandler touches it, calling dismiss on every message it handles.
	 */
	private LoadDialog loadDialog;
	/**
	 * Obtained through StorageManager.getInstance in initData. Every query in loadingData goes
	 * through it, so loadingData must not run before initData has set it.
	 */
	private StorageManager storageManager;
	
	/**
	 * Read from shared preferences in initData and again in onResume. It appears in the watermark,
	 * the title bar and the adapters.
	 */
	private String userID;
	private String region;
	/**
	 * A stored value of exactly "1" selects the inner-user title and button text. Because equals
	 * is called on this field directly, a null stored value would throw before either branch is
	 * chosen.
	 */
	private String IS_INNER;
	/**
	 * Passed to getBoardWalls and getBoardWallProducts as the last filter. It is also shown in the
	 * title for inner users. onResume re-reads it before reloading, so a new value changes which
	 * walls are fetched.
	 */
	private String partitionCode;
	/**
	 * Read once in initData and forwarded unchanged to StoreListActivity when the change button is
	 * tapped.
	 */
	private String orderDetailsCode;
	/**
	 * Null or empty makes the title show the "未选择" placeholder instead of a department. Each
	 * adapter receives the value read in initData.
	 */
	private String orderDepartment;
	
	private String bigkind;// 大分类
	private String classType;// 款式
	private String subclass;// 小分类
	private String gender;// 性别
	/**
	 * Built in onCreate as class, subclass and gender joined by hyphens. initData then places it
	 * in the title bar.
	 */
	private String mTitleName;
	
	/**
	 * The outer containers of the six sections. loadingData sets them to GONE to hide a whole
	 * section, header and grid together, and to VISIBLE for each wall it has data for.
	 */
	private LinearLayout ll_board_wall01;
	private LinearLayout ll_board_wall02;
	private LinearLayout ll_board_wall03;
	private LinearLayout ll_board_wall04;
	private LinearLayout ll_board_wall05;
	private LinearLayout ll_board_wall06;
	
	/**
	 * Section headers. loadingData sets each one to the matching wall's show value.
	 */
	private TextView tv_board_wall01;
	private TextView tv_board_wall02;
	private TextView tv_board_wall03;
	private TextView tv_board_wall04;
	private TextView tv_board_wall05;
	private TextView tv_board_wall06;
	
	/**
	 * Grids whose column count initView sets from bigkind and whose adapters initData attaches.
	 */
	private GrapeGridview gv_board_wall01;
	private GrapeGridview gv_board_wall02;
	private GrapeGridview gv_board_wall03;
	private GrapeGridview gv_board_wall04;
	private GrapeGridview gv_board_wall05;
	private GrapeGridview gv_board_wall06;
	
	/**
	 * Backing lists created once in initData and handed to the adapters. loadingData refills them
	 * in place with clear and addAll instead of assigning new lists, so each adapter keeps
	 * pointing at the list it was built with.
	 */
	private List<ProductInfo> boardWallProducts_A;
	private List<ProductInfo> boardWallProducts_B;
	private List<ProductInfo> boardWallProducts_C;
	private List<ProductInfo> boardWallProducts_D;
	private List<ProductInfo> boardWallProducts_E;
	private List<ProductInfo> boardWallProducts_F;
	
	/**
	 * One adapter per grid, constructed once in initData. The click listeners read items back
	 * through getItem, and loadingData pushes rebuilt lists in through upData.
	 */
	private BoardWallAdapter wallAdapter_A;
	private BoardWallAdapter wallAdapter_B;
	private BoardWallAdapter wallAdapter_C;
	private BoardWallAdapter wallAdapter_D;
	private BoardWallAdapter wallAdapter_E;
	private BoardWallAdapter wallAdapter_F;
	
	// 更换部门按钮
	private TextView btn_changeorderdepartment;
	private RelativeLayout rl_changeorderdepartment;
	// 水印
	private RotateTextView watermarkContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires the superclass call before setContentView and the view lookups
		// that follow.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_wall_activity_layout);
		// Each extra is null when the starting intent did not set it. classType comes from the key
		// "class", not "classType".
		region = this.getIntent().getStringExtra("region");
		bigkind = this.getIntent().getStringExtra("bigkind");
		classType = this.getIntent().getStringExtra("class");
		subclass = this.getIntent().getStringExtra("subclass");
		gender = this.getIntent().getStringExtra("gender");
		// Example: class "A", subclass "B" and gender "C" give "A-B-C". A missing extra is
		// concatenated as the text "null".
		mTitleName = classType + "-" + subclass + "-" + gender ;
		mContext = this;
		// The order matters. initData sets text on views and attaches adapters that initView must
		// have found first. initData also creates the adapters that the click listeners from
		// initListener dereference when a cell is tapped.
		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		// Each cast assumes the layout declares a view of that type under the id. A mismatch
		// throws ClassCastException here, and an id missing from the layout leaves the field null.
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		ll_board_wall01 = (LinearLayout) findViewById(R.id.ll_board_wall01);
		ll_board_wall02 = (LinearLayout) findViewById(R.id.ll_board_wall02);
		ll_board_wall03 = (LinearLayout) findViewById(R.id.ll_board_wall03);
		ll_board_wall04 = (LinearLayout) findViewById(R.id.ll_board_wall04);
		ll_board_wall05 = (LinearLayout) findViewById(R.id.ll_board_wall05);
		ll_board_wall06 = (LinearLayout) findViewById(R.id.ll_board_wall06);
		// The grids are GrapeGridview rather than a plain GridView, yet setNumColumns and
		// setOnItemClickListener are used on them as on any AdapterView grid.
		gv_board_wall01 = (GrapeGridview) findViewById(R.id.gv_board_wall01);
		gv_board_wall02 = (GrapeGridview) findViewById(R.id.gv_board_wall02);
		gv_board_wall03 = (GrapeGridview) findViewById(R.id.gv_board_wall03);
		gv_board_wall04 = (GrapeGridview) findViewById(R.id.gv_board_wall04);
		gv_board_wall05 = (GrapeGridview) findViewById(R.id.gv_board_wall05);
		gv_board_wall06 = (GrapeGridview) findViewById(R.id.gv_board_wall06);
		
		// Header text views, one above each grid. They stay blank until loadingData writes a wall
		// name into them.
		tv_board_wall01 = (TextView) findViewById(R.id.tv_board_wall01);
		tv_board_wall02 = (TextView) findViewById(R.id.tv_board_wall02);
		tv_board_wall03 = (TextView) findViewById(R.id.tv_board_wall03);
		tv_board_wall04 = (TextView) findViewById(R.id.tv_board_wall04);
		tv_board_wall05 = (TextView) findViewById(R.id.tv_board_wall05);
		tv_board_wall06 = (TextView) findViewById(R.id.tv_board_wall06);
		
		// bigkind must be non-null here because contains is called on it directly. A bigkind
		// containing the character 鞋 (shoe) gives three columns per grid; any other value gives
		// two. For example, a bigkind of "运动鞋" matches and each wall shows three cells per row.
		if(bigkind.contains("鞋")){
			gv_board_wall01.setNumColumns(3);
			gv_board_wall02.setNumColumns(3);
			gv_board_wall03.setNumColumns(3);
			gv_board_wall04.setNumColumns(3);
			gv_board_wall05.setNumColumns(3);
			gv_board_wall06.setNumColumns(3);
		}else {
			gv_board_wall01.setNumColumns(2);
			gv_board_wall02.setNumColumns(2);
			gv_board_wall03.setNumColumns(2);
			gv_board_wall04.setNumColumns(2);
			gv_board_wall05.setNumColumns(2);
			gv_board_wall06.setNumColumns(2);
		}
		// These three are looked up again inside initData, so both assignments end up holding the
		// same views.
		watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);
		btn_changeorderdepartment = (TextView) findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);
	}
	@Override
	public void initListener() {
		// The position the grid reports indexes directly into wallAdapter_A, because that adapter
		// feeds this grid. Placeholder cells are tappable too; tapping one sends a ProductInfo
		// whose styleNo is "noStyleNo" and whose other copied fields are unset.
		gv_board_wall01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext,ProductDetailActivity.class);
				ProductInfo productInfoA = wallAdapter_A.getItem(position);
				// This putExtra overload only compiles because ProductInfo is Serializable or
				// Parcelable. ProductDetailActivity reads it back under the key "productInfo".
				intent.putExtra("productInfo", productInfoA);
				startActivity(intent);
			}
		});
		// Same pattern for the second section, reading from wallAdapter_B so the tapped cell and
		// the detail screen refer to the same item.
		gv_board_wall02.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext,ProductDetailActivity.class);
				ProductInfo productInfoB = wallAdapter_B.getItem(position);
				intent.putExtra("productInfo", productInfoB);
				startActivity(intent);
			}
		});
		// Third section; the listener is tied to wallAdapter_C, the adapter initData attaches to
		// gv_board_wall03.
		gv_board_wall03.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext,ProductDetailActivity.class);
				ProductInfo productInfoC = wallAdapter_C.getItem(position);
				intent.putExtra("productInfo", productInfoC);
				startActivity(intent);
			}
		});
		// Fourth section. The local variable is named productInfoC, but the item comes from
		// wallAdapter_D, which feeds this grid.
		gv_board_wall04.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext,ProductDetailActivity.class);
				ProductInfo productInfoC = wallAdapter_D.getItem(position);
				intent.putExtra("productInfo", productInfoC);
				startActivity(intent);
			}
		});
		// Fifth section, reading from wallAdapter_E. This grid only has items when loadingData
		// found at least five walls.
		gv_board_wall05.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext,ProductDetailActivity.class);
				ProductInfo productInfoC = wallAdapter_E.getItem(position);
				intent.putExtra("productInfo", productInfoC);
				startActivity(intent);
			}
		});
		
		// Sixth section, reading from wallAdapter_F. Only the branch for six or more walls fills
		// this adapter.
		gv_board_wall06.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext,ProductDetailActivity.class);
				ProductInfo productInfoC = wallAdapter_F.getItem(position);
				intent.putExtra("productInfo", productInfoC);
				startActivity(intent);
			}
		});
		// The title bar's back control calls onBackPressed, so it behaves exactly like the system
		// back key.
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
	@Override
	public void initData() {
		// mTitleName was set in onCreate, which must have run before this call.
		mCommTitle.setTitle(mTitleName);
		
		// The lists must exist before the adapters below are constructed with them, and before
		// loadingData clears them.
		boardWallProducts_A = new ArrayList<ProductInfo>();
		boardWallProducts_B = new ArrayList<ProductInfo>();
		boardWallProducts_C = new ArrayList<ProductInfo>();
		boardWallProducts_D = new ArrayList<ProductInfo>();
		boardWallProducts_E = new ArrayList<ProductInfo>();
		boardWallProducts_F = new ArrayList<ProductInfo>();

		// Read with the Context set in onCreate. The watermark and the title use the user code
		// read here.
		userID = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");

		// The watermark reads the user code, two spaces, then the stored phone value.
		watermarkContent.setText(userID + "  "
				+ ShareDataUtils.getSharedStringData(mContext, "LINING", "phone"));

		storageManager = StorageManager.getInstance(mContext);
		// These four values decide the title, the button text, the query filter and the extra
		// passed to StoreListActivity.
		IS_INNER = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISINNER");
		orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
		orderDepartment = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDepartment");
		partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");
		
		watermarkContent.setText(userID + "  "
				+ ShareDataUtils.getSharedStringData(BoardWallActivity.this, "LINING", "phone"));
		btn_changeorderdepartment = (TextView) findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);
		// Only the exact string "1" counts as an inner user. Both branches load the label from
		// string resources, so each label can be translated separately.
		if (IS_INNER.equals("1")) {
			btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changepartitioncode));
		} else {
			btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changeorderdepartment));
		}

		// Opens StoreListActivity with orderDetailsCode. When the user comes back, onResume
		// re-reads orderDepartment and partitionCode from preferences and reloads the walls, so
		// any change made there shows up.
		btn_changeorderdepartment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(BoardWallActivity.this, StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				startActivity(mainIntent);
			}

		});

		// Three cases. Inner users see partitionCode. Other users see orderDepartment, or "未选择"
		// when it is null or empty. onResume repeats the same rule after re-reading preferences.
		if(IS_INNER.equals("1")){
			mCommTitle.setTitleInnerUser(userID, partitionCode);
		}else if(orderDepartment == null || orderDepartment.equals("") ){
			mCommTitle.setTitleUser(userID, "未选择");
		}else{
			mCommTitle.setTitleUser(userID, orderDepartment);
		}
		
		// Every adapter gets the same storageManager, userID, orderDepartment and bigkind, namely
		// the values read just above. Only its backing list differs.
		wallAdapter_A = new BoardWallAdapter(mContext, boardWallProducts_A,storageManager, userID,
				orderDepartment,bigkind);
		gv_board_wall01.setAdapter(wallAdapter_A);
		
		wallAdapter_B = new BoardWallAdapter(mContext, boardWallProducts_B,storageManager, userID,
				orderDepartment,bigkind);
		gv_board_wall02.setAdapter(wallAdapter_B);
		
		wallAdapter_C = new BoardWallAdapter(mContext, boardWallProducts_C,storageManager, userID,
				orderDepartment,bigkind);
		gv_board_wall03.setAdapter(wallAdapter_C);
		
		wallAdapter_D = new BoardWallAdapter(mContext, boardWallProducts_D,storageManager, userID,
				orderDepartment,bigkind);
		gv_board_wall04.setAdapter(wallAdapter_D);
		
		wallAdapter_E = new BoardWallAdapter(mContext, boardWallProducts_E,storageManager, userID,
				orderDepartment,bigkind);
		gv_board_wall05.setAdapter(wallAdapter_E);
		
		wallAdapter_F = new BoardWallAdapter(mContext, boardWallProducts_F,storageManager, userID,
				orderDepartment,bigkind);
		gv_board_wall06.setAdapter(wallAdapter_F);
		// Must come last in initData, because loadingData calls notifyDataSetChanged and isFalg on
		// all six adapters and writes into the lists created above.
		loadingData();
	}

	/**
	 * Created in a field initializer, so it binds to the thread that constructs the activity.
	 * Messages 37 and 38 both refresh all six adapters; 38 also shows a toast saying the wall data
	 * could not be fetched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs before the switch, so a message with any what value closes the loading dialog,
			// including values that match no case.
			loadDialog.dismiss();
			switch (msg.what) {
			// Refreshes the grids after their backing lists have changed and shows no message.
			case 37:
				loadDialog.dismiss();
				wallAdapter_A.notifyDataSetChanged();
				wallAdapter_B.notifyDataSetChanged();
				wallAdapter_C.notifyDataSetChanged();
				wallAdapter_D.notifyDataSetChanged();
				wallAdapter_E.notifyDataSetChanged();
				wallAdapter_F.notifyDataSetChanged();
				break;
			// The same refresh as 37, followed by the failure toast.
			case 38:
				loadDialog.dismiss();
				wallAdapter_A.notifyDataSetChanged();
				wallAdapter_B.notifyDataSetChanged();
				wallAdapter_C.notifyDataSetChanged();
				wallAdapter_D.notifyDataSetChanged();
				wallAdapter_E.notifyDataSetChanged();
				wallAdapter_F.notifyDataSetChanged();
				MsgToast.geToast().setMsg("获取板墙信息失败!");
				break;
			}
		}

	};

	/**
	 * Set to the wall count minus one in the branches for one to four walls, then passed to each
	 * visible adapter through isFalg. For example, three walls give 2.
	 */
	private int isFlag = 0;
	
	// 按板墙数量显示各区域，并按位置序号排列商品，空位用 "noStyleNo" 占位
	private void loadingData(){
		// Runs on the main thread, since initData and onResume call it. Walls are filtered by
		// region, bigkind, classType, subclass, gender and partitionCode, and their order decides
		// which section each wall fills.
		List<ResultBeans.BoardWall> boardWalls = storageManager.getBoardWalls(region,bigkind, classType, subclass, gender, partitionCode);
		// Every list is emptied and every section hidden first, so with no walls nothing from an
		// earlier load stays visible. More than six walls fill the six sections with the first
		// six walls, because only six sections exist.
		boardWallProducts_A.clear();
		wallAdapter_A.notifyDataSetChanged();
		boardWallProducts_B.clear();
		wallAdapter_B.notifyDataSetChanged();
		boardWallProducts_C.clear();
		wallAdapter_C.notifyDataSetChanged();
		boardWallProducts_D.clear();
		wallAdapter_D.notifyDataSetChanged();
		boardWallProducts_E.clear();
		wallAdapter_E.notifyDataSetChanged();
		boardWallProducts_F.clear();
		wallAdapter_F.notifyDataSetChanged();
		ll_board_wall01.setVisibility(View.GONE);
		ll_board_wall02.setVisibility(View.GONE);
		ll_board_wall03.setVisibility(View.GONE);
		ll_board_wall04.setVisibility(View.GONE);
		ll_board_wall05.setVisibility(View.GONE);
		ll_board_wall06.setVisibility(View.GONE);
		// The number of walls picks the branch. For example, three walls make sections 01 to 03
		// visible and leave 04 to 06 hidden by the resets above.
		if(boardWalls != null && boardWalls.size() > 0){
			// With one wall, only section 01 is shown, and its adapter gets flag 0.
			if(boardWalls.size() == 1){
				isFlag = 0;
				wallAdapter_A.isFalg(isFlag);
				ll_board_wall01.setVisibility(View.VISIBLE);
				ll_board_wall02.setVisibility(View.GONE);
				ll_board_wall03.setVisibility(View.GONE);
				ll_board_wall04.setVisibility(View.GONE);
				ll_board_wall05.setVisibility(View.GONE);
				ll_board_wall06.setVisibility(View.GONE);
				// show is the wall's display name. It becomes the header text and, just below, the
				// extra filter in the product query.
				tv_board_wall01.setText(boardWalls.get(0).show);
				// The same filters as the wall query, plus this wall's show value, return only
				// that wall's products.
				List<ProductInfo> boardWallProductsA = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(0).show, partitionCode);
				// A wall whose query returns null or no records stays empty, since every list is
				// cleared at the start of the load.
				if(boardWallProductsA != null && boardWallProductsA.size() > 0){
					// The grid length is the position number of the last record, so the query must
					// return records in ascending position order. Example: positions "1","2","4"
					// give a size of 4. If the records arrive as "3","1", the size is 1 and the
					// record at 3 is dropped.
					int sizeA = Integer.parseInt(boardWallProductsA.get(boardWallProductsA.size() - 1).getWallPositionSort());
					List<ProductInfo> listA = new ArrayList<ProductInfo>();
					// Positions run from 1 to sizeA inclusive, and each one produces exactly one
					// cell. A last position of 0 or less means the loop never runs and the section
					// stays empty.
					for(int k = 1;k < sizeA + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						// Scans every record for each position, so 20 positions over 15 records
						// take 300 comparisons. Only the first record with a matching position is
						// used; later duplicates are ignored.
						for(int j = 0; j< boardWallProductsA.size();j++){
							// Integer.parseInt throws NumberFormatException on a null or
							// non-numeric position. Nothing here catches it, so it propagates out
							// of loadingData.
							int wallPositionSort = Integer.parseInt(boardWallProductsA.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								// Copies thirteen fields into a fresh ProductInfo rather than
								// adding the queried object itself. Any field not listed here
								// keeps its default value.
								productInfo.setStyleNo(boardWallProductsA.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsA.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsA.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsA.get(j).getClassType());
								productInfo.setGender(boardWallProductsA.get(j).getGender());
								productInfo.setSeason(boardWallProductsA.get(j).getSeason());
								productInfo.setColor(boardWallProductsA.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsA.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsA.get(j).getProductName());
								productInfo.setUnit(boardWallProductsA.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsA.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsA.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsA.get(j).getWallPositionSort());
							
								// Adding and breaking at once keeps one cell per position, even
								// when duplicates exist.
								listA.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						// No record had this position, so a placeholder holds the slot. For
						// positions 1, 2 and 4, slot 3 becomes a "noStyleNo" cell and slot 4 stays
						// in its grid place.
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listA.add(productInfo);
						}
					}
					// The list is filled in place so wallAdapter_A keeps the same list reference.
					// upData then hands the same list to the adapter.
					boardWallProducts_A.clear();
					boardWallProducts_A.addAll(listA);
					wallAdapter_A.upData(boardWallProducts_A);
				}
			}
			// This is a separate if, not an else-if. With one wall it and the else-if chain below
			// are all false, so only the one-wall branch has run.
			if(boardWalls.size() == 2){
				// With two walls, both adapters get flag 1.
				isFlag = 1;
				wallAdapter_A.isFalg(isFlag);
				wallAdapter_B.isFalg(isFlag);
				ll_board_wall01.setVisibility(View.VISIBLE);
				ll_board_wall02.setVisibility(View.VISIBLE);
				ll_board_wall03.setVisibility(View.GONE);
				ll_board_wall04.setVisibility(View.GONE);
				ll_board_wall05.setVisibility(View.GONE);
				ll_board_wall06.setVisibility(View.GONE);
				tv_board_wall01.setText(boardWalls.get(0).show);
				// The first wall fills section 01 exactly as in the one-wall case.
				List<ProductInfo> boardWallProductsA = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(0).show, partitionCode);
				if(boardWallProductsA != null && boardWallProductsA.size() > 0){
					// Example: positions "2","5" give sizeA 5. Positions 1, 3 and 4 become
					// placeholders and the grid shows five cells.
					int sizeA = Integer.parseInt(boardWallProductsA.get(boardWallProductsA.size() - 1).getWallPositionSort());
					List<ProductInfo> listA = new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeA + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsA.size();j++){
							// Each record's position is parsed again on every pass over the outer
							// loop; no parsed value is cached.
							int wallPositionSort = Integer.parseInt(boardWallProductsA.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsA.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsA.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsA.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsA.get(j).getClassType());
								productInfo.setGender(boardWallProductsA.get(j).getGender());
								productInfo.setSeason(boardWallProductsA.get(j).getSeason());
								productInfo.setColor(boardWallProductsA.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsA.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsA.get(j).getProductName());
								productInfo.setUnit(boardWallProductsA.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsA.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsA.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsA.get(j).getWallPositionSort());
							
								listA.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						// Placeholders carry only the styleNo marker; every other field is left
						// unset.
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listA.add(productInfo);
						}
					}
					boardWallProducts_A.clear();
					boardWallProducts_A.addAll(listA);
					wallAdapter_A.upData(boardWallProducts_A);
				}
				// The second wall in query order goes to section 02.
				tv_board_wall02.setText(boardWalls.get(1).show);
				// The query is filtered by the second wall's show value, so its products never mix
				// with the first wall's.
				List<ProductInfo> boardWallProductsB = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(1).show, partitionCode);
				if(boardWallProductsB != null && boardWallProductsB.size() > 0){
					// The sizing rule is the same as for section 01: the last record's position
					// number. A section's length does not depend on the other walls.
					int sizeB = Integer.parseInt(boardWallProductsB.get(boardWallProductsB.size() - 1).getWallPositionSort());
					List<ProductInfo> listB = new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsB.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsB.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsB.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsB.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsB.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsB.get(j).getClassType());
								productInfo.setGender(boardWallProductsB.get(j).getGender());
								productInfo.setSeason(boardWallProductsB.get(j).getSeason());
								productInfo.setColor(boardWallProductsB.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsB.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsB.get(j).getProductName());
								productInfo.setUnit(boardWallProductsB.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsB.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsB.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsB.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					// Refills the list that wallAdapter_B was built with.
					boardWallProducts_B.clear();
					boardWallProducts_B.addAll(listB);
					wallAdapter_B.upData(boardWallProducts_B);
				}
			}else if(boardWalls.size() == 3){
				// With three walls, adapters A to C get flag 2; D to F are not given a flag in
				// this branch.
				isFlag = 2;
				wallAdapter_A.isFalg(isFlag);
				wallAdapter_B.isFalg(isFlag);
				wallAdapter_C.isFalg(isFlag);
				ll_board_wall01.setVisibility(View.VISIBLE);
				ll_board_wall02.setVisibility(View.VISIBLE);
				ll_board_wall03.setVisibility(View.VISIBLE);
				ll_board_wall04.setVisibility(View.GONE);
				ll_board_wall05.setVisibility(View.GONE);
				ll_board_wall06.setVisibility(View.GONE);
				tv_board_wall01.setText(boardWalls.get(0).show);
				// Section 01 is rebuilt from the first wall's records.
				List<ProductInfo> boardWallProductsA = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(0).show, partitionCode);
				if(boardWallProductsA != null && boardWallProductsA.size() > 0){
					// Example: positions "1","1","2" give sizeA 2. The first "1" fills cell 1, the
					// second "1" is skipped by the break, and "2" fills cell 2.
					int sizeA = Integer.parseInt(boardWallProductsA.get(boardWallProductsA.size() - 1).getWallPositionSort());
					List<ProductInfo> listA = new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeA + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsA.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsA.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsA.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsA.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsA.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsA.get(j).getClassType());
								productInfo.setGender(boardWallProductsA.get(j).getGender());
								productInfo.setSeason(boardWallProductsA.get(j).getSeason());
								productInfo.setColor(boardWallProductsA.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsA.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsA.get(j).getProductName());
								productInfo.setUnit(boardWallProductsA.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsA.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsA.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsA.get(j).getWallPositionSort());
							
								listA.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listA.add(productInfo);
						}
					}
					boardWallProducts_A.clear();
					boardWallProducts_A.addAll(listA);
					wallAdapter_A.upData(boardWallProducts_A);
				}
				// Second wall, second section.
				tv_board_wall02.setText(boardWalls.get(1).show);
				List<ProductInfo> boardWallProductsB = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(1).show, partitionCode);
				if(boardWallProductsB != null && boardWallProductsB.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsB.get(boardWallProductsB.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsB.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsB.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsB.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsB.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsB.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsB.get(j).getClassType());
								productInfo.setGender(boardWallProductsB.get(j).getGender());
								productInfo.setSeason(boardWallProductsB.get(j).getSeason());
								productInfo.setColor(boardWallProductsB.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsB.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsB.get(j).getProductName());
								productInfo.setUnit(boardWallProductsB.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsB.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsB.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsB.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_B.clear();
					boardWallProducts_B.addAll(listB);
					wallAdapter_B.upData(boardWallProducts_B);
				}
				// The third wall fills section 03. The locals reuse the names sizeB and listB, but
				// this block writes only to boardWallProducts_C and wallAdapter_C.
				tv_board_wall03.setText(boardWalls.get(2).show);
				List<ProductInfo> boardWallProductsC = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(2).show, partitionCode);
				if(boardWallProductsC != null && boardWallProductsC.size() > 0){
					// The length again comes from the last returned record of this wall alone.
					int sizeB = Integer.parseInt(boardWallProductsC.get(boardWallProductsC.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsC.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsC.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsC.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsC.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsC.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsC.get(j).getClassType());
								productInfo.setGender(boardWallProductsC.get(j).getGender());
								productInfo.setSeason(boardWallProductsC.get(j).getSeason());
								productInfo.setColor(boardWallProductsC.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsC.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsC.get(j).getProductName());
								productInfo.setUnit(boardWallProductsC.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsC.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsC.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsC.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					// Only wall three's rebuilt cells go into list C; lists A and B were filled
					// above.
					boardWallProducts_C.clear();
					boardWallProducts_C.addAll(listB);
					wallAdapter_C.upData(boardWallProducts_C);
				}
			}else if(boardWalls.size() == 4){
				// With four walls, adapters A to D get flag 3.
				isFlag = 3;
				wallAdapter_A.isFalg(isFlag);
				wallAdapter_B.isFalg(isFlag);
				wallAdapter_C.isFalg(isFlag);
				wallAdapter_D.isFalg(isFlag);
				ll_board_wall01.setVisibility(View.VISIBLE);
				ll_board_wall02.setVisibility(View.VISIBLE);
				ll_board_wall03.setVisibility(View.VISIBLE);
				ll_board_wall04.setVisibility(View.VISIBLE);
				ll_board_wall05.setVisibility(View.GONE);
				ll_board_wall06.setVisibility(View.GONE);
				
				tv_board_wall01.setText(boardWalls.get(0).show);
				// Wall one of four; the rules are the same as in the earlier branches.
				List<ProductInfo> boardWallProductsA = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(0).show, partitionCode);
				if(boardWallProductsA != null && boardWallProductsA.size() > 0){
					int sizeA = Integer.parseInt(boardWallProductsA.get(boardWallProductsA.size() - 1).getWallPositionSort());
					List<ProductInfo> listA = new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeA + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsA.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsA.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsA.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsA.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsA.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsA.get(j).getClassType());
								productInfo.setGender(boardWallProductsA.get(j).getGender());
								productInfo.setSeason(boardWallProductsA.get(j).getSeason());
								productInfo.setColor(boardWallProductsA.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsA.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsA.get(j).getProductName());
								productInfo.setUnit(boardWallProductsA.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsA.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsA.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsA.get(j).getWallPositionSort());
							
								listA.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listA.add(productInfo);
						}
					}
					boardWallProducts_A.clear();
					boardWallProducts_A.addAll(listA);
					wallAdapter_A.upData(boardWallProducts_A);
				}
				// Wall two of four fills section 02.
				tv_board_wall02.setText(boardWalls.get(1).show);
				List<ProductInfo> boardWallProductsB = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(1).show, partitionCode);
				if(boardWallProductsB != null && boardWallProductsB.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsB.get(boardWallProductsB.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsB.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsB.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsB.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsB.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsB.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsB.get(j).getClassType());
								productInfo.setGender(boardWallProductsB.get(j).getGender());
								productInfo.setSeason(boardWallProductsB.get(j).getSeason());
								productInfo.setColor(boardWallProductsB.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsB.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsB.get(j).getProductName());
								productInfo.setUnit(boardWallProductsB.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsB.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsB.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsB.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_B.clear();
					boardWallProducts_B.addAll(listB);
					wallAdapter_B.upData(boardWallProducts_B);
				}
				// Wall three of four fills section 03.
				tv_board_wall03.setText(boardWalls.get(2).show);
				List<ProductInfo> boardWallProductsC = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(2).show, partitionCode);
				if(boardWallProductsC != null && boardWallProductsC.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsC.get(boardWallProductsC.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsC.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsC.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsC.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsC.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsC.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsC.get(j).getClassType());
								productInfo.setGender(boardWallProductsC.get(j).getGender());
								productInfo.setSeason(boardWallProductsC.get(j).getSeason());
								productInfo.setColor(boardWallProductsC.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsC.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsC.get(j).getProductName());
								productInfo.setUnit(boardWallProductsC.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsC.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsC.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsC.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_C.clear();
					boardWallProducts_C.addAll(listB);
					wallAdapter_C.upData(boardWallProducts_C);
				}
				// The fourth wall goes to section 04. Its header is set before its products are
				// queried, so the header shows even when the query returns no records.
				tv_board_wall04.setText(boardWalls.get(3).show);
				List<ProductInfo> boardWallProductsD = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(3).show, partitionCode);
				if(boardWallProductsD != null && boardWallProductsD.size() > 0){
					// Example: a single record at position "3" gives sizeA 3, so the grid shows
					// two placeholders and then the product.
					int sizeB = Integer.parseInt(boardWallProductsD.get(boardWallProductsD.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsD.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsD.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsD.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsD.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsD.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsD.get(j).getClassType());
								productInfo.setGender(boardWallProductsD.get(j).getGender());
								productInfo.setSeason(boardWallProductsD.get(j).getSeason());
								productInfo.setColor(boardWallProductsD.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsD.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsD.get(j).getProductName());
								productInfo.setUnit(boardWallProductsD.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsD.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsD.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsD.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					// Refills list D in place for wallAdapter_D.
					boardWallProducts_D.clear();
					boardWallProducts_D.addAll(listB);
					wallAdapter_D.upData(boardWallProducts_D);
				}
			}else if(boardWalls.size() == 5){
				// The five-wall branch shows sections 01 to 05 and keeps 06 hidden.
				ll_board_wall01.setVisibility(View.VISIBLE);
				ll_board_wall02.setVisibility(View.VISIBLE);
				ll_board_wall03.setVisibility(View.VISIBLE);
				ll_board_wall04.setVisibility(View.VISIBLE);
				ll_board_wall05.setVisibility(View.VISIBLE);
				ll_board_wall06.setVisibility(View.GONE);
				
				tv_board_wall01.setText(boardWalls.get(0).show);
				// Wall one of five.
				List<ProductInfo> boardWallProductsA = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(0).show, partitionCode);
				if(boardWallProductsA != null && boardWallProductsA.size() > 0){
					int sizeA = Integer.parseInt(boardWallProductsA.get(boardWallProductsA.size() - 1).getWallPositionSort());
					List<ProductInfo> listA = new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeA + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsA.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsA.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsA.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsA.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsA.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsA.get(j).getClassType());
								productInfo.setGender(boardWallProductsA.get(j).getGender());
								productInfo.setSeason(boardWallProductsA.get(j).getSeason());
								productInfo.setColor(boardWallProductsA.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsA.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsA.get(j).getProductName());
								productInfo.setUnit(boardWallProductsA.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsA.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsA.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsA.get(j).getWallPositionSort());
							
								listA.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listA.add(productInfo);
						}
					}
					boardWallProducts_A.clear();
					boardWallProducts_A.addAll(listA);
					wallAdapter_A.upData(boardWallProducts_A);
				}
				// Wall two of five.
				tv_board_wall02.setText(boardWalls.get(1).show);
				List<ProductInfo> boardWallProductsB = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(1).show, partitionCode);
				if(boardWallProductsB != null && boardWallProductsB.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsB.get(boardWallProductsB.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsB.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsB.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsB.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsB.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsB.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsB.get(j).getClassType());
								productInfo.setGender(boardWallProductsB.get(j).getGender());
								productInfo.setSeason(boardWallProductsB.get(j).getSeason());
								productInfo.setColor(boardWallProductsB.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsB.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsB.get(j).getProductName());
								productInfo.setUnit(boardWallProductsB.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsB.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsB.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsB.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_B.clear();
					boardWallProducts_B.addAll(listB);
					wallAdapter_B.upData(boardWallProducts_B);
				}
				// Wall three of five.
				tv_board_wall03.setText(boardWalls.get(2).show);
				List<ProductInfo> boardWallProductsC = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(2).show, partitionCode);
				if(boardWallProductsC != null && boardWallProductsC.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsC.get(boardWallProductsC.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsC.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsC.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsC.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsC.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsC.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsC.get(j).getClassType());
								productInfo.setGender(boardWallProductsC.get(j).getGender());
								productInfo.setSeason(boardWallProductsC.get(j).getSeason());
								productInfo.setColor(boardWallProductsC.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsC.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsC.get(j).getProductName());
								productInfo.setUnit(boardWallProductsC.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsC.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsC.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsC.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_C.clear();
					boardWallProducts_C.addAll(listB);
					wallAdapter_C.upData(boardWallProducts_C);
				}
				// Wall four of five.
				tv_board_wall04.setText(boardWalls.get(3).show);
				List<ProductInfo> boardWallProductsD = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(3).show, partitionCode);
				if(boardWallProductsD != null && boardWallProductsD.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsD.get(boardWallProductsD.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsD.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsD.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsD.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsD.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsD.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsD.get(j).getClassType());
								productInfo.setGender(boardWallProductsD.get(j).getGender());
								productInfo.setSeason(boardWallProductsD.get(j).getSeason());
								productInfo.setColor(boardWallProductsD.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsD.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsD.get(j).getProductName());
								productInfo.setUnit(boardWallProductsD.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsD.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsD.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsD.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_D.clear();
					boardWallProducts_D.addAll(listB);
					wallAdapter_D.upData(boardWallProducts_D);
				}
				// The fifth wall fills section 05; only this branch and the six-or-more branch
				// reach it.
				tv_board_wall05.setText(boardWalls.get(4).show);
				List<ProductInfo> boardWallProductsE = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(4).show, partitionCode);
				if(boardWallProductsE != null && boardWallProductsE.size() > 0){
					// sizeB is this wall's own last position, so section 05 can be longer or
					// shorter than the others.
					int sizeB = Integer.parseInt(boardWallProductsE.get(boardWallProductsE.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsE.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsE.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsE.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsE.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsE.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsE.get(j).getClassType());
								productInfo.setGender(boardWallProductsE.get(j).getGender());
								productInfo.setSeason(boardWallProductsE.get(j).getSeason());
								productInfo.setColor(boardWallProductsE.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsE.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsE.get(j).getProductName());
								productInfo.setUnit(boardWallProductsE.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsE.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsE.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsE.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					// Refills list E in place, then pushes it to wallAdapter_E.
					boardWallProducts_E.clear();
					boardWallProducts_E.addAll(listB);
					wallAdapter_E.upData(boardWallProducts_E);
				}
			}else if(boardWalls.size() >= 6){
				ll_board_wall01.setVisibility(View.VISIBLE);
				ll_board_wall02.setVisibility(View.VISIBLE);
				ll_board_wall03.setVisibility(View.VISIBLE);
				ll_board_wall04.setVisibility(View.VISIBLE);
				ll_board_wall05.setVisibility(View.VISIBLE);
				ll_board_wall06.setVisibility(View.VISIBLE);
				
				// Wall one of the first six.
				tv_board_wall01.setText(boardWalls.get(0).show);
				List<ProductInfo> boardWallProductsA = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(0).show, partitionCode);
				if(boardWallProductsA != null && boardWallProductsA.size() > 0){
					// Example: positions "1","3","6" give six cells. Cells 2, 4 and 5 become
					// placeholders.
					int sizeA = Integer.parseInt(boardWallProductsA.get(boardWallProductsA.size() - 1).getWallPositionSort());
					List<ProductInfo> listA = new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeA + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsA.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsA.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsA.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsA.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsA.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsA.get(j).getClassType());
								productInfo.setGender(boardWallProductsA.get(j).getGender());
								productInfo.setSeason(boardWallProductsA.get(j).getSeason());
								productInfo.setColor(boardWallProductsA.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsA.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsA.get(j).getProductName());
								productInfo.setUnit(boardWallProductsA.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsA.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsA.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsA.get(j).getWallPositionSort());
							
								listA.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listA.add(productInfo);
						}
					}
					boardWallProducts_A.clear();
					boardWallProducts_A.addAll(listA);
					wallAdapter_A.upData(boardWallProducts_A);
				}
				// Wall two of six.
				tv_board_wall02.setText(boardWalls.get(1).show);
				List<ProductInfo> boardWallProductsB = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(1).show, partitionCode);
				if(boardWallProductsB != null && boardWallProductsB.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsB.get(boardWallProductsB.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsB.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsB.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsB.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsB.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsB.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsB.get(j).getClassType());
								productInfo.setGender(boardWallProductsB.get(j).getGender());
								productInfo.setSeason(boardWallProductsB.get(j).getSeason());
								productInfo.setColor(boardWallProductsB.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsB.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsB.get(j).getProductName());
								productInfo.setUnit(boardWallProductsB.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsB.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsB.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsB.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_B.clear();
					boardWallProducts_B.addAll(listB);
					wallAdapter_B.upData(boardWallProducts_B);
				}
				// Wall three of six.
				tv_board_wall03.setText(boardWalls.get(2).show);
				List<ProductInfo> boardWallProductsC = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(2).show, partitionCode);
				if(boardWallProductsC != null && boardWallProductsC.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsC.get(boardWallProductsC.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsC.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsC.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsC.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsC.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsC.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsC.get(j).getClassType());
								productInfo.setGender(boardWallProductsC.get(j).getGender());
								productInfo.setSeason(boardWallProductsC.get(j).getSeason());
								productInfo.setColor(boardWallProductsC.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsC.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsC.get(j).getProductName());
								productInfo.setUnit(boardWallProductsC.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsC.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsC.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsC.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_C.clear();
					boardWallProducts_C.addAll(listB);
					wallAdapter_C.upData(boardWallProducts_C);
				}
				// Wall four of six.
				tv_board_wall04.setText(boardWalls.get(3).show);
				List<ProductInfo> boardWallProductsD = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(3).show, partitionCode);
				if(boardWallProductsD != null && boardWallProductsD.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsD.get(boardWallProductsD.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsD.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsD.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsD.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsD.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsD.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsD.get(j).getClassType());
								productInfo.setGender(boardWallProductsD.get(j).getGender());
								productInfo.setSeason(boardWallProductsD.get(j).getSeason());
								productInfo.setColor(boardWallProductsD.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsD.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsD.get(j).getProductName());
								productInfo.setUnit(boardWallProductsD.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsD.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsD.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsD.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_D.clear();
					boardWallProducts_D.addAll(listB);
					wallAdapter_D.upData(boardWallProducts_D);
				}
				// Wall five of six.
				tv_board_wall05.setText(boardWalls.get(4).show);
				List<ProductInfo> boardWallProductsE = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(4).show, partitionCode);
				if(boardWallProductsE != null && boardWallProductsE.size() > 0){
					int sizeB = Integer.parseInt(boardWallProductsE.get(boardWallProductsE.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsE.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsE.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsE.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsE.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsE.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsE.get(j).getClassType());
								productInfo.setGender(boardWallProductsE.get(j).getGender());
								productInfo.setSeason(boardWallProductsE.get(j).getSeason());
								productInfo.setColor(boardWallProductsE.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsE.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsE.get(j).getProductName());
								productInfo.setUnit(boardWallProductsE.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsE.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsE.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsE.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					boardWallProducts_E.clear();
					boardWallProducts_E.addAll(listB);
					wallAdapter_E.upData(boardWallProducts_E);
				}
				// The sixth wall, index 5, fills section 06. This is the only branch that writes
				// to tv_board_wall06 and list F.
				tv_board_wall06.setText(boardWalls.get(5).show);
				List<ProductInfo> boardWallProductsF = storageManager.getBoardWallProducts(region,bigkind, classType, subclass, gender, boardWalls.get(5).show, partitionCode);
				if(boardWallProductsF != null && boardWallProductsF.size() > 0){
					// The sizing rule is the same: the last returned record's position for this
					// wall.
					int sizeB = Integer.parseInt(boardWallProductsF.get(boardWallProductsF.size() - 1).getWallPositionSort());
					List<ProductInfo> listB= new ArrayList<ProductInfo>();
					for(int k = 1;k < sizeB + 1;k ++){
						ProductInfo productInfo = new ProductInfo();
						boolean noStyleNO = true;
						for(int j = 0; j< boardWallProductsF.size();j++){
							int wallPositionSort = Integer.parseInt(boardWallProductsF.get(j).getWallPositionSort());
							if(wallPositionSort == k){
								productInfo.setStyleNo(boardWallProductsF.get(j).getStyleNo());
								productInfo.setBigKind(boardWallProductsF.get(j).getBigKind());
								productInfo.setSmallKind(boardWallProductsF.get(j).getSmallKind());
								productInfo.setClassType(boardWallProductsF.get(j).getClassType());
								productInfo.setGender(boardWallProductsF.get(j).getGender());
								productInfo.setSeason(boardWallProductsF.get(j).getSeason());
								productInfo.setColor(boardWallProductsF.get(j).getColor());
								productInfo.setClothingPrice(boardWallProductsF.get(j).getClothingPrice());
								productInfo.setProductName(boardWallProductsF.get(j).getProductName());
								productInfo.setUnit(boardWallProductsF.get(j).getUnit());
								productInfo.setBargainDate(boardWallProductsF.get(j).getBargainDate());
								productInfo.setOrderStartDate(boardWallProductsF.get(j).getOrderStartDate());
								productInfo.setWallPositionSort(boardWallProductsF.get(j).getWallPositionSort());
							
								listB.add(productInfo);
								noStyleNO = false;
								break;
							}
						}
						if(noStyleNO){
							productInfo.setStyleNo("noStyleNo");
							listB.add(productInfo);
						}
					}
					// Refills list F in place for wallAdapter_F.
					boardWallProducts_F.clear();
					boardWallProducts_F.addAll(listB);
					wallAdapter_F.upData(boardWallProducts_F);
				}
			}
		}
	}
	/**
	 * Also runs right after onCreate on first start, so loadingData runs both at the end of
	 * initData and here. On return from another screen, this re-reads preferences and rebuilds
	 * every wall.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Preferences are re-read because another screen, such as StoreListActivity, may have
		// changed them while this one was paused. orderDetailsCode is not re-read here.
		userID = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
		IS_INNER = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISINNER");
		orderDepartment = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDepartment");
		
		partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");

		// This applies the same title rule as initData, using the refreshed values.
		if(IS_INNER.equals("1")){
			mCommTitle.setTitleInnerUser(userID, partitionCode);
		}else if(orderDepartment == null || orderDepartment.equals("") ){
			mCommTitle.setTitleUser(userID, "未选择");
		}else{
			mCommTitle.setTitleUser(userID, orderDepartment);
		}
		
		// The fresh partitionCode now feeds both queries, so a changed partition can change which
		// walls and products appear.
		loadingData();
		
		// Notifies each adapter again after the reload. loadingData has already notified each one
		// once after clearing its list.
		wallAdapter_A.notifyDataSetChanged();
		wallAdapter_B.notifyDataSetChanged();
		wallAdapter_C.notifyDataSetChanged();
		wallAdapter_D.notifyDataSetChanged();
		wallAdapter_E.notifyDataSetChanged();
		wallAdapter_F.notifyDataSetChanged();
	}

	/**
	 * Asks every adapter to redraw before calling the superclass. After onRestart the framework
	 * runs onStart and onResume, and onResume reloads the data.
	 */
	@Override
	protected void onRestart() {
		wallAdapter_A.notifyDataSetChanged();
		wallAdapter_B.notifyDataSetChanged();
		wallAdapter_C.notifyDataSetChanged();
		wallAdapter_D.notifyDataSetChanged();
		wallAdapter_E.notifyDataSetChanged();
		wallAdapter_F.notifyDataSetChanged();
		super.onRestart();
	}
	
	
}

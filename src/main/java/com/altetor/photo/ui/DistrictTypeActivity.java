/*
 * Runs the home screen: it shows a logo image and a grid of order entries read from shared
 * preferences, and checks the server for newer product-picture packages. onCreate calls initView,
 * initData and initListener in that order, and initData both fills the grid and starts the first
 * package check. The title bar's download button starts the check again with IS_DOWNLOAD_BTN set,
 * so "nothing new" replies are shown only then. Server replies reach mHandler, which fills
 * downloadUrlList, and confirming the download dialog passes that list to DownLoadProductPicture.
 * Pressing back asks for confirmation, then finishes all activities and ends the process.
 */
package com.altetor.photo.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.ActivitysAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.common.HuatekBusiness;
import com.altetor.photo.constant.Api;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.AsyncBitmapLoader;
import com.altetor.photo.utils.DownLoadProductPicture;
import com.altetor.photo.utils.EncodeTools;
import com.altetor.photo.utils.MyUtils;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.AppExitDialog;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DistrictTypeActivity extends BaseActivity implements
		AdapterView.OnItemClickListener,View.OnClickListener {
	private final static String TAG = "DistrictTypeActivity";
	private TitleView mCommTitle;
	private TextView mTextView;
	private ActivitysAdapter adapter;
	private GridView gridView;
	private TextView tv_version;
	private ImageView imageViewLogo;
	private LoadDialog loadiDialog;
	private MsgDialog msgDialog;
	private MsgDialog downLoadDialog;
	// 首页图片下载
	String imageUrl = "";
	private AsyncBitmapLoader asyncBitmapLoader = new AsyncBitmapLoader();
	Bitmap bitmap = null;

	/**
	 * True only while a check started from the download button is running, so the check started
	 * automatically by initData stays silent when there is nothing to download; pressing the
	 * message dialog's button resets it.
	 */
	private boolean IS_DOWNLOAD_BTN = false;
	/**
	 * Holds the packages found newer than the locally stored versions; mHandler appends to it and
	 * DownLoadProductPic hands it to the downloader and then empties it.
	 */
	private List<ResultBeans.PadPicPackageVersion> downloadUrlList = new ArrayList<ResultBeans.PadPicPackageVersion>();

	// 退出对话框
	private AppExitDialog app_exit_dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitys_list_layout);
		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		gridView = (GridView) findViewById(R.id.gv_activitys_list);
		tv_version = (TextView) findViewById(R.id.tv_activitys_version);
		tv_version.setText("Ver "+MyUtils.getVersionName(this));
		
		imageViewLogo = (ImageView) findViewById(R.id.imageView_logo);

		msgDialog = new MsgDialog(this);
		msgDialog.setTiele("提示");
		msgDialog.setOnlyOneBut();
		msgDialog.setButRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (IS_DOWNLOAD_BTN) {
					IS_DOWNLOAD_BTN = false;
				}
				if (msgDialog != null && msgDialog.isShowing()) {
					msgDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void initListener() {
		gridView.setOnItemClickListener(this);
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mCommTitle.setTitleViewBackImgText("退出");
		mTextView = mCommTitle.getTitleViewOperationText();
		
		// The right side of the title bar becomes a text button labelled for picture download, and
		// this activity is passed as its click listener, so clicks reach onClick below.
		mCommTitle.setRightFlipperVisibility(true);
		mCommTitle.setRightImageDisplayedChildTextFlipper(1);
		mCommTitle.setRightFlipper(0);
		mTextView.setText("图片下载");
		mCommTitle.setRightImageTextFlipper(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_tv_turn_viewFlipper:
			// The flag is set before the request so that the reply handler shows the "already
			// latest" or "nothing to update" message to the user.
			IS_DOWNLOAD_BTN = true;
			getProductsPic();
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
		String padLogoInfoStr=ShareDataUtils.getSharedStringData(this, "LINING", "PadLogoPicInfo");
		System.out.println("padLogoInfoStr==="+padLogoInfoStr);
		// Logo entries come from JSON saved in shared preferences under PadLogoPicInfo, parsed as
		// a UserBean, and only its padLogoPicList is kept.
		List<ResultBeans.PadLogoPicInfo> infos=new Gson().fromJson(padLogoInfoStr, ResultBeans.UserBean.class).padLogoPicList;
		System.out.println("infos==="+infos);
		
		String padLogoPicVersion=ShareDataUtils.getSharedStringData(
				DistrictTypeActivity.this, "LINING", "PadLogoPicVersion");
		// With no stored version the comparison baseline is 1.0; for example, if the stored value
		// is "2.0", a type "1" entry with version "2.1" differs and so triggers removal of the
		// cached images.
		float picVersion=1.0f;
		if (padLogoPicVersion != null && !padLogoPicVersion.equals("")) {
			picVersion = Float.parseFloat(padLogoPicVersion);
		}
		System.out.println("locationPicVersion==="+picVersion);
		
		if (infos != null && infos.size() > 0) {
			for (int i = 0; i < infos.size(); i++) {
				// Any type "1" entry whose version differs from the stored one, higher or lower,
				// deletes every file in Api.liningDir whose name contains .png or .jpg in either
				// letter case.
				if (infos.get(i).type.equals("1")&&Float.parseFloat(infos.get(i).version) != picVersion) {
					File folder = new File(Api.liningDir);
					File[] files = folder.listFiles();
					// listFiles returns null when the folder is missing or is not a directory, and
					// the loop condition stops before indexing it in that case.
					for (int j = 0; files != null && j < files.length; j++) {
						File file = files[j];
						if (file.getName().contains(".png")
								|| file.getName().contains(".jpg")
								|| file.getName().contains(".PNG")
								|| file.getName().contains(".JPG")) {
							Log.i("首页图片更新","删除原有图片:"+file.getAbsolutePath());
							file.delete();
						}
					}
				}
			}
			
		}
		// This second pass builds the logo URL from Api.urlHost plus the entry's path and stores
		// that entry's version as the new baseline; when there are several type "1" entries, the
		// last one sets both.
		if (infos != null && infos.size() > 0) {
			for (int i = 0; i < infos.size(); i++) {
				if (infos.get(i).type.equals("1")) {
					imageUrl = EncodeTools.Utf8URLencode(EncodeTools.getEnUrl(Tools
							.getSB().append(Api.urlHost)
							.append(infos.get(i).path).toString()));
					System.out.println("imageUrl==="+imageUrl);
					ShareDataUtils.setSharedStringData(DistrictTypeActivity.this, "LINING", "PadLogoPicVersion", infos.get(i).version);
					System.out.println("updatedPicVersion==="+infos.get(i).version);
				}
			}

		}
		if (imageUrl != null) {
			// Both the returned bitmap and the callback are handled, and each falls back to the
			// bundled pad_index_picture when the bitmap is null.
			bitmap = asyncBitmapLoader.loadBitmap(imageUrl,
					new AsyncBitmapLoader.ImageCallBack() {

						@Override
						public void imageLoad(Bitmap bitmap) {
							if (bitmap != null) {
								imageViewLogo.setImageBitmap(bitmap);
							} else {
								imageViewLogo
										.setImageResource(R.drawable.pad_index_picture);
							}
						}
					});
			if (bitmap == null) {
				imageViewLogo.setImageResource(R.drawable.pad_index_picture);
			} else {
				imageViewLogo.setImageBitmap(bitmap);
			}
		} else {
			imageViewLogo.setImageResource(R.drawable.pad_index_picture);
		}

		String sharedStringData = ShareDataUtils.getSharedStringData(this,
				"LINING", "lining_districtcode");
		List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = new Gson()
				.fromJson(sharedStringData, ResultBeans.UserBean.class).orderDetailsInfo;
		System.out.println("orderDetailsInfo111111===" + orderDetailsInfo);
		if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
			for (int i = 0; i < orderDetailsInfo.size(); i++) {
				// Removing an item shifts the later items left, so i is stepped back to check the
				// same index again; for example, types [1001, 2, 3, 1001] end as the two 1001
				// entries.
				if (!"1001".equals(orderDetailsInfo.get(i).orderType)) {
					orderDetailsInfo.remove(orderDetailsInfo.get(i));
					i--;
				}

			}
			// The adapter is created only when at least one entry survives the filter, and
			// onItemClick reads rows through it.
			adapter = new ActivitysAdapter(this, orderDetailsInfo);
			gridView.setAdapter(adapter);
		}
		// The dialog must exist before getProductsPic shows it, and it cannot be cancelled by the
		// user, so it stays up until mHandler gets message 77 or 78.
		loadiDialog = new LoadDialog(DistrictTypeActivity.this,
				R.style.CustomCallDialog);
		loadiDialog.setCancelable(false);
		loadiDialog.setCanceledOnTouchOutside(false);
		// 获取服务器产品图片列表
		getProductsPic();
	}
	
	//获取产品图片列表
		private void getProductsPic() {
			loadiDialog.show();
			DcNetWorkUtils.getAllProductsPic(DistrictTypeActivity.this, mHandler);
		}

	/**
	 * Message 77 carries the package list and message 78 carries a text shown as-is in the message
	 * dialog; both close the load dialog first.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 77:
				loadiDialog.dismiss();
				List<ResultBeans.PadPicPackageVersion> infos = (List<ResultBeans.PadPicPackageVersion>) msg.obj;
				//判断返回的路径是否符合条件
				if (infos != null && infos.size() > 0) {
					// Local versions live in the ProductsPicVersion preferences under key "1" for
					// type "1" packages and key "2" for type "2" packages; a missing key reads as
					// 0, so any package with a positive version counts as newer.
					SharedPreferences sp = getSharedPreferences("ProductsPicVersion", MODE_PRIVATE);
					double allVersion = Double.parseDouble(sp.getString("1", "0"));
					double updateVersion = Double.parseDouble(sp.getString("2", "0"));
					for (int i = 0; i < infos.size(); i++) {
						// Only a strictly higher version is queued; for example, with a stored
						// 3.0, a server "3.5" is added and a "3.0" is skipped. Only the four
						// fields the downloader needs are copied.
						if (infos.get(i).type.equals("1")&&Double.parseDouble(infos.get(i).effectiveVersion)>allVersion) {
						    // A newer full package invalidates all local product pictures, so they
						    // are deleted once the download is confirmed.
						    ResultBeans.PadPicPackageVersion info =new ResultBeans.PadPicPackageVersion();
						    info.type=infos.get(i).type;
						    info.effectiveVersion=infos.get(i).effectiveVersion;
						    info.urlPath=infos.get(i).urlPath;
						    info.padPicPackageName=infos.get(i).padPicPackageName;
							downloadUrlList.add(info);
						}
						if (infos.get(i).type.equals("2")&&Double.parseDouble(infos.get(i).effectiveVersion)>updateVersion) {
						    ResultBeans.PadPicPackageVersion info =new ResultBeans.PadPicPackageVersion();
						    info.type=infos.get(i).type;
						    info.effectiveVersion=infos.get(i).effectiveVersion;
						    info.urlPath=infos.get(i).urlPath;
						    info.padPicPackageName=infos.get(i).padPicPackageName;
							downloadUrlList.add(info);
						}
					}
					
					// Pending packages open the confirmation dialog even during the automatic
					// check; only the no-update messages depend on the button flag.
					if (downloadUrlList != null && downloadUrlList.size() > 0) {
						showDownloadDialog();
					} else {
						if (IS_DOWNLOAD_BTN) {
							msgDialog.setMsg("产品图片已经是最新版本!");
							msgDialog.show();
						}
					}
					
				} else {
					if (IS_DOWNLOAD_BTN) {
						msgDialog.setMsg("暂无可更新产品图片!");
						msgDialog.show();
					}
				}	

			break;
			case 78:
				loadiDialog.dismiss();
				msgDialog.setMsg(msg.obj.toString());
				msgDialog.show();
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Removes whatever exists at Api.pictureUrl, and does nothing when the path is absent.
	 */
	private void deleteAllProductPic(){
		File fileExtractor = new File(Api.pictureUrl);
		if (fileExtractor.exists()) {
			fileExtractor.delete();
		}
	}
	
	/**
	 * A new two-button dialog is built on each call: Cancel only closes it, while Confirm starts
	 * the download and then closes it.
	 */
	private void showDownloadDialog() {
		downLoadDialog = new MsgDialog(this);
		downLoadDialog.setTiele("提示");
		downLoadDialog.setMsg("检测到产品图片有更新，请点击'确定'按钮开始下载");
		downLoadDialog.setButLeft("取消");
		downLoadDialog.setButLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downLoadDialog.dismiss();
			}
		});
		downLoadDialog.setButRight("确定");
		downLoadDialog.setButRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DownLoadProductPic();
				downLoadDialog.dismiss();
			}
		});
		downLoadDialog.show();
	}
	
	/**
	 * Clears the Picdownload target folder and removes the existing pictures when a type "1"
	 * package is pending, then starts DownLoadProductPicture with the list and the folder.
	 * Afterwards the list is emptied so the next check starts fresh.
	 */
	private void DownLoadProductPic(){
		File filePicDownload =new File(Api.liningDir+"Picdownload/");
		if (filePicDownload.exists()) {
			filePicDownload.delete();
		}
		// Only a type "1" package leads to deleteAllProductPic; a type "2" package leaves the
		// existing pictures in place.
		for (ResultBeans.PadPicPackageVersion p : downloadUrlList) {
			if ("1".equals(p.type)) {
				deleteAllProductPic();
			}
		}
		DownLoadProductPicture mDownLoadZip = new DownLoadProductPicture(
				downloadUrlList,Api.liningDir+"Picdownload/", DistrictTypeActivity.this);
		mDownLoadZip.execute();
		downloadUrlList.clear();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clears the stored orderDepartment before opening MainFragmentActivity for the tapped
		// order, passing the order's code and name as extras.
		ShareDataUtils.setSharedStringData(this, "LINING", "orderDepartment",
				"");
		ResultBeans.OrderDetailsInfo orderDetailsInfo = adapter.getItem(position);
		Intent intent = new Intent(this, MainFragmentActivity.class);
		System.out.println("orderDetailsCode============"+orderDetailsInfo.orderDetailsCode);
		intent.putExtra("orderDetailsCode", orderDetailsInfo.orderDetailsCode);
		intent.putExtra("orderDetailsName", orderDetailsInfo.orderDetailsName);
		startActivity(intent);

	}

	@Override
	public void onBackPressed() {
		// Back never leaves the screen directly: it only opens a new exit confirmation dialog,
		// whose buttons are handled by onClickListener2.
		app_exit_dialog = new AppExitDialog(DistrictTypeActivity.this,
				R.style.CustomCallDialog);
		app_exit_dialog.setOnClickListener(onClickListener2);
		app_exit_dialog.show();
		app_exit_dialog.setBackPressedDialog(app_exit_dialog);

	}

	View.OnClickListener onClickListener2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.yes:
				app_exit_dialog.dismiss();
				// Stops the HTTP client and finishes every activity tracked by the business
				// singleton, then kills the process 300 ms later through a Handler post on the
				// main thread.
				DcHttpClient.getInstance().stop();
				HuatekBusiness.instance().finishAllActivity();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						android.os.Process.killProcess(android.os.Process
								.myPid());
					}
				}, 300);
				break;
			case R.id.no:
				app_exit_dialog.dismiss();
				break;
			default:
				break;
			}
		}
	};

}

package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.altetor.app.BaseActivity;
import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.ClearEditText;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.TitleView;
import com.altetor.photo.view.XSubButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout mCallPhone; // 电话联系
	private TitleView mCommTitle; // 顶部title
	private ClearEditText mEdtAccountNumber = null; // 手机号输入框
	private ClearEditText mEdtPassWord = null; // 密码输入框
	private XSubButton mBtnLogin = null; // 登录
	private String phoneNumber; // 手机号
	private String password; // 密码
	private String device_model; // 设备型号
	private String device_mac; // mac地址
	private MsgDialog msgDialog; // 提示框
	private MsgDialog updateDialog; // 更新提示框
	private ProgressDialog pBar;

	/**
	 * 处理登录和版本请求的结果
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 登录成功
			case 4:
				ResultBeans.LoginUserBean userBeans = (ResultBeans.LoginUserBean) msg.obj;
				DcApplication.showToastShort(new StringBuilder().append(userBeans.userInfo.userCode).append("-")
						.append(userBeans.resultMsg).toString());
				saveUserData(userBeans);
				if (userBeans.isExpired.equals("1")) {
					msgDialog.setMsg("账号已过期，无法登录!");
					msgDialog.show();
				} else { // 登录成功
					Intent intent = new Intent(LoginActivity.this, DistrictTypeActivity.class);
					startActivity(intent);
					overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
					LoginActivity.this.finish();
				}
				mBtnLogin.setNormal();
				break;
			// 登录失败
			case 5:
				String errorInfo = (String) msg.obj;
				if (errorInfo != null) {
					msgDialog.setMsg(errorInfo);
					msgDialog.show();
				} else {
					msgDialog.setMsg("登录失败!");
					msgDialog.show();
					DcApplication.showToastShort("登录失败!");
				}
				mBtnLogin.setNormal();
				break;
			// 获取新版本成功
			case 53:
				System.out.println("成功");
				ResultBeans.AppVersionBean versionBeans = (ResultBeans.AppVersionBean) msg.obj;
				// 保存版本号
				saveVersionData(versionBeans);
				break;
			// 获取新版本失败
			case 54:
				System.out.println("失败");
				mBtnLogin.setNormal();
				mBtnLogin.setEnabled(false);
				break;
			// 以下请求失败时的处理
			case 10000:
				msgDialog.setMsg((String) msg.obj);
				msgDialog.show();
				mBtnLogin.setNormal();
				break;
			case 10001:
				msgDialog.setMsg((String) msg.obj);
				msgDialog.show();
				mBtnLogin.setNormal();
				break;
			case 10002:
				msgDialog.setMsg((String) msg.obj);
				msgDialog.show();
				mBtnLogin.setNormal();
				break;
			case 10003:
				msgDialog.setMsg((String) msg.obj);
				msgDialog.show();
				mBtnLogin.setNormal();
				break;
			case 10004:
				msgDialog.setMsg((String) msg.obj);
				msgDialog.show();
				mBtnLogin.setNormal();
				break;
			default:
				break;
			}
		}
	};
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_layout);
		initView();
		initData();
		initListener();
	}

	/**
	 * 初始化页面控件
	 */
	@Override
	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		mCommTitle.setTitleViewBackImg(R.drawable.titleview_x);
		mCommTitle.setRightImageTextFlipper(this);
		mCommTitle.setRightImageDisplayedChildTextFlipper(1);
		mBtnLogin = (XSubButton) findViewById(R.id.btn_login);
		mEdtPassWord = (ClearEditText) findViewById(R.id.edt_login_password);
		mCallPhone = (LinearLayout) findViewById(R.id.call_phone);
		mEdtAccountNumber = (ClearEditText) findViewById(R.id.edt_phone_number);

		//判断软件安装时间
		String firstLogin = ShareDataUtils.getSharedStringData(LoginActivity.this, "LINING", "firstLogin");
		if (firstLogin != null && firstLogin.length() > 0) {
			long current = System.currentTimeMillis();
			long consume = current - Long.parseLong(firstLogin);
			int day = (int) (consume / (24 * 60 * 60 * 1000));
			if (day >= 15) {
				if (Utils.isRoot()) {
					unInstall();
				} else {
					Uri packageUri = Uri.parse("package:com.altetor.photo");
					Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
					startActivity(uninstallIntent);
				}
			}
		} else {
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "firstLogin",
					String.valueOf(System.currentTimeMillis()));
		}
		
		//提示
		msgDialog = new MsgDialog(this);
		msgDialog.setTiele("提示");
		msgDialog.setOnlyOneBut();
		msgDialog.setButRight("确定");
		msgDialog.setButRightListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (msgDialog != null && msgDialog.isShowing()) {
					msgDialog.dismiss();
				}
			}
		});
		//默认填入上次登录的账号
		mEdtAccountNumber.setText(ShareDataUtils.getSharedStringData(LoginActivity.this, "LINING",
				"userCode"));

	}

	@Override
	public void initListener() {
		// 登录
		mBtnLogin.setOnClickListener(this);
		// 联系电话
		mCallPhone.setOnClickListener(this);
	}

	/**
	 * 初始化相关数据
	 */
	@Override
	public void initData() {
		mCommTitle.setTitle(R.string.mine_login_login);
		mBtnLogin.setViewInit(R.string.mine_login_login,
				R.string.mine_login_loginning, new View[] { mEdtAccountNumber,
						mEdtPassWord });
		device_model = Build.MODEL;
		device_mac = getLocalMacAddress();
		mBtnLogin.setEnabled(false);
		// 请求版本号
		DcNetWorkUtils.getPadAPPVersion(LoginActivity.this, mHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// login button
		case R.id.btn_login:
			mEdtPassWord.setClearIconVisible(false);
			mEdtAccountNumber.setClearIconVisible(false);
			phoneNumber = mEdtAccountNumber.getText().toString();
			password = mEdtPassWord.getText().toString();
			if (phoneNumber.length() > 0 && password.length() > 0) {
				DcNetWorkUtils.getLogin(LoginActivity.this, phoneNumber,
						password, device_model, device_mac, mHandler);
			} else {
				msgDialog.setMsg("您输入的登录名或密码错误!");
				msgDialog.show();
				mBtnLogin.setNormal();
			}

			break;
		// 拨打联系电话
		case R.id.call_phone:
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:000-00000000"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 销毁当前的activity
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_nothing,
				R.anim.activity_out_to_buttom);
	}

	/**
	 * 获取mac地址
	 * 
	 * @return
	 */
	public String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		 WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	/**
	 * 保存当前的用户信息
	 * 
	 * @param loginUser
	 */
	@SuppressWarnings("unchecked")
	private void saveUserData(ResultBeans.LoginUserBean loginUser) {
		ResultBeans.UserBean userBean = loginUser.userInfo;
		if (userBean != null) {
			System.out.println("userInfo===" + userBean);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "userCode",
					userBean.userCode);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "phone", userBean.phone);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "sessionId",
					userBean.sessionId);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "userName",
					userBean.userName);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "isOrder",
					userBean.isOrder);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "superiorCustomerCode",
					userBean.superiorCustomerCode);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "superiorCustomerName",
					userBean.superiorCustomerName);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "ISBUYER", userBean.isBuyer);

			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "orderDepartment", "");
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "orderDepartmentName", "");

			List<ResultBeans.PadLogoPicInfo> padLogoPicInfoList = userBean.padLogoPicList;
			Map<String, List<ResultBeans.PadLogoPicInfo>> padMap = new HashMap<String, List<ResultBeans.PadLogoPicInfo>>();
			padMap.put("padLogoPicList", padLogoPicInfoList);
			String padJson = new Gson().toJson(padMap);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "PadLogoPicInfo", padJson);

			if (userBean.userCode.startsWith("G")) {
				ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "ISINNER", "1");
			} else {
				ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "ISINNER",
						userBean.isInner);

			}

			// 上级客户编号为空时，默认使用当前用户编号
			if ("2".equals(userBean.isBuyer) && "2".equals(userBean.isInner) && "".equals(userBean.superiorCustomerCode)) {
				ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "superiorCustomerCode",
						userBean.userCode);
			}

			List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = userBean.orderDetailsInfo;
			Map<String, List<ResultBeans.OrderDetailsInfo>> orderMap = new HashMap<String, List<ResultBeans.OrderDetailsInfo>>();
			orderMap.put("orderDetailsInfo", orderDetailsInfo);
			String orderJson = new Gson().toJson(orderMap);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "lining_districtcode",
					orderJson);
			List<ResultBeans.DistrictInfo> districtInfos = userBean.district;
			Map<String, List<ResultBeans.DistrictInfo>> districtMap = new HashMap<String, List<ResultBeans.DistrictInfo>>();
			districtMap.put("districtInfos", districtInfos);
			String districtJson = new Gson().toJson(districtMap);
			ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "districtInfos",
					districtJson);
		}
	}

	/**
	 * 保存版本信息，并判断是否需要更新
	 */
	private void saveVersionData(ResultBeans.AppVersionBean versionBean) {
		List<ResultBeans.VersionInfo> versionInfos = versionBean.padAppVersion; // 是个集合，找到相应类型的最新版本号信息
		System.out.println("versionInfos===" + versionInfos.toString());
		int size = versionInfos.size();
		for (int i = 0; i < size; i++) {
			ResultBeans.VersionInfo versionInfo = versionInfos.get(i);
			if ("1".equals(versionInfo.appType)) {

				ShareDataUtils.setSharedStringData(LoginActivity.this, "LINING", "effectiveVersion",
						versionInfo.effectiveVersion);
				// 当前版本更新为最新版本
				System.out.println("getVerCode(this)===" + getVerName(LoginActivity.this));
				if (Double.parseDouble(versionInfo.effectiveVersion) > Double
						.parseDouble(getVerName(LoginActivity.this))) {
					mBtnLogin.setNormal();
					mBtnLogin.setEnabled(false);// 不允许点击（需要更新）
					doNewVersionUpdate(versionInfo);
				} else {
					mBtnLogin.setNormal();
					mBtnLogin.setEnabled(true);// 允许点击
				}
				break;
			}
		}
	}

	/**
	 * 获取版本号(内部识别号)
	 * 
	 * @return 当前应用的版本号
	 */
	public static int getVerCode(Context context) {
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo("com.altetor.photo", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return verCode;
	}

	/**
	 * 获取版本名称
	 * 
	 * @return 当前应用的版本名称
	 */
	public static String getVerName(Context context) {
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo("com.altetor.photo", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return verName;
	}

	/**
	 * 有新版本的处理方式对话框
	 * 
	 * @param versionBean
	 */
	private void doNewVersionUpdate(ResultBeans.VersionInfo versionBean) {
		final String verCode = versionBean.effectiveVersion;
		String verName = versionBean.appName;
		final String verPath = versionBean.urlPath;

		StringBuffer sb = new StringBuffer();
		sb.append("发现新版本:");
		sb.append(verName);
		sb.append(", 版本号:");
		sb.append(verCode);
		sb.append(", 是否更新?");

		updateDialog = new MsgDialog(this);
		updateDialog.setTiele("版本更新");
		updateDialog.setMsg(sb.toString());
		updateDialog.setOnlyOneBut();
		updateDialog.setButRight("更新");
		updateDialog.setButRightListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (updateDialog != null && updateDialog.isShowing()) {
					updateDialog.dismiss();
				}

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(verPath);
				intent.setData(content_url);
				intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
				if (intent.resolveActivity(getPackageManager()) == null) {
					intent.setComponent(null);
				}
				startActivity(intent);
			}
		});
		updateDialog.show();
	}

	/**
	 * 下载文件方法
	 * 
	 * @param url
	 */
	public void downFile(final String url) {
		System.out.println("url===========" + url);
		pBar.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {
						File file = new File(Environment.getExternalStorageDirectory(), "CoffeeTableUpdate.apk");
						fileOutputStream = new FileOutputStream(file);
						byte[] buf = new byte[1024];
						int ch = -1;
						int count = 0;
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
						}
					}
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					down();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}.start();
	}

	/**
	 * 下载完成后提示并开始安装
	 */
	public void down() {
		handler.post(new Runnable() {
			public void run() {
				pBar.cancel();
				Toast.makeText(LoginActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
				update();
			}
		});

	}

	/**
	 * 安装文件，一般固定写法
	 */
	public void update() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "CoffeeTableUpdate.apk")),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 已是最新版本
	 * 
	 * @param versionBean
	 */
	@SuppressWarnings("unused")
	private void notNewVersionShow(ResultBeans.VersionInfo versionBean) {
		String verCode = versionBean.effectiveVersion;
		String verName = versionBean.appName;

		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:");
		sb.append(verName);
		sb.append(" Code:");
		sb.append(verCode);
		sb.append(",/n已是最新版,无需更新!");
		Dialog dialog = new AlertDialog.Builder(this).setTitle("软件更新").setMessage(sb.toString())
				.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						LoginActivity.this.finish();
					}
				}).create();
		dialog.show();
	}

	/**
	 * 通过反射调用系统服务卸载本应用
	 */
	private void unInstall() {
		try {
			Class<?> activityTherad = Class.forName("android.app.ActivityThread");

			Class<?>[] paramTypes = getParamTypes(activityTherad, "getPackageManager");
			Method method = activityTherad.getMethod("getPackageManager", paramTypes);
			Object PackageManagerService = method.invoke(activityTherad);

			Class<?> pmService = PackageManagerService.getClass();
			Class<?>[] paramTypes1 = getParamTypes(pmService, "deletePackage");
			method = pmService.getMethod("deletePackage", paramTypes1);

			method.invoke(PackageManagerService, "com.altetor.photo", null, 0);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}

	@SuppressWarnings("rawtypes")
	private Class<?>[] getParamTypes(Class<?> cls, String mName) {
		Class[] cs = null;
		Method[] mtd = cls.getMethods();
		for (int i = 0; i < mtd.length; i++) {
			if (!mtd[i].getName().equals(mName)) {
				continue;
			}
			cs = mtd[i].getParameterTypes();
		}
		return cs;
	}
}

/*
 * Reads XML files bundled in the app's assets under product_info and turns each into a list of
 * bean objects, with one static method per record type. Every method runs the same loop: open the
 * asset, create a pull parser, and step through events until END_DOCUMENT, creating an empty list
 * on START_DOCUMENT. A start tag with the method's record element name creates a new bean. Later
 * start tags recognised by name fill its fields through nextText, and the record's end tag appends
 * the bean to the list and clears it. The methods share no state, since each call opens its own
 * stream and parser. Any exception stops parsing, and the method returns null if setup failed, or
 * otherwise the records closed before the failure.
 */
package com.altetor.photo.utils;

import android.content.Context;
import android.util.Log;

import com.altetor.photo.bean.CommonProductOrder;
import com.altetor.photo.bean.CustomerRight;
import com.altetor.photo.bean.FactSize;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.MatchSkuInfoBean;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductRight;
import com.altetor.photo.bean.SideWallProductBean;
import com.altetor.photo.bean.StoreGroupSidingWall;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.bean.SystemSizeAssign;
import com.altetor.photo.bean.TechPlatformInfo;
import com.altetor.photo.bean.TrainGuideBean;
import com.altetor.photo.bean.UserDataRight;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 货品信息的pull解析
 */
public class PullParserProduct {

	/**
	 * Parses the asset product_info/fileName into ProductInfo beans, one per
	 * LX_ProductOrder_ProductInfo element. It returns null when the asset cannot be opened or the
	 * parser cannot be created, and an empty list for a well-formed document with no such element.
	 * If parsing fails partway, it returns the beans whose end tag was already reached, and the
	 * bean in progress is lost.
	 */
	public static List<ProductInfo> getProductInfos(Context context, String fileName) {
		// Stays null until the START_DOCUMENT event is handled inside the loop, which is why an
		// exception raised before the loop yields null rather than an empty list.
		List<ProductInfo> list = null;
		// Holds the bean currently being filled. It is null between records, so field tags met
		// outside a record element are ignored.
		ProductInfo productInfo = null;
		
		try {
			// A missing asset makes open throw. The catch below absorbs it, and the method returns
			// the still-null list.
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			// A fresh factory and parser are made on every call, so repeated calls share no parser
			// state.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			// Right after setInput the parser sits on START_DOCUMENT, so the first pass through
			// the switch creates the list before any tag is seen.
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			// Each pass handles the current event and then advances with next(). A field read with
			// nextText leaves the parser on that field's END_TAG, so the next() below moves
			// straight on and the field's end tag never reaches the switch.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<ProductInfo>();
						break;
					case XmlPullParser.START_TAG:
						String tag= parser.getName();
						// The record name is matched ignoring case. Meeting it again before its
						// end tag replaces the bean in progress, and the earlier bean is never
						// added.
						if (tag.equalsIgnoreCase("LX_ProductOrder_ProductInfo")) {
							productInfo = new ProductInfo();
						} else if(productInfo != null){
							if (tag.equalsIgnoreCase("UniqueID")) {
								// For example, text 12 becomes 12L. Empty text, non-numeric text,
								// or text with surrounding whitespace makes parseLong throw,
								// because nextText returns the text exactly as written; that ends
								// the whole parse in the catch and loses this bean.
								productInfo.setUniqueID(Long.parseLong(parser.nextText()));
							} else if (tag.equalsIgnoreCase("StyleNo")) {
								// If a field tag appears twice in one record, the setter is called
								// again with the later text.
								productInfo.setStyleNo(parser.nextText());
							} else if (tag.equalsIgnoreCase("BigKind")) {
								productInfo.setBigKind(parser.nextText());
							} else if (tag.equalsIgnoreCase("MiddleKind")) {
								productInfo.setMiddleKind(parser.nextText());
							} else if (tag.equalsIgnoreCase("SmallKind")) {
								productInfo.setSmallKind(parser.nextText());
							} else if (tag.equalsIgnoreCase("Class")) {
								// The Class element is stored through setClassType.
								productInfo.setClassType(parser.nextText());
							} else if (tag.equalsIgnoreCase("Gender")) {
								productInfo.setGender(parser.nextText());
							} else if (tag.equalsIgnoreCase("UpDownClothing")) {
								productInfo.setUpDownClothing(parser.nextText());
							} else if (tag.equalsIgnoreCase("Season")) {
								productInfo.setSeason(parser.nextText());
							} else if (tag.equalsIgnoreCase("Color")) {
								productInfo.setColor(parser.nextText());
							} else if (tag.equalsIgnoreCase("TempletType")) {
								productInfo.setTempletType(parser.nextText());
							} else if (tag.equalsIgnoreCase("ClothingPrice")) {
								productInfo.setClothingPrice(parser.nextText());
							} else if (tag.equalsIgnoreCase("ProductName")) {
								productInfo.setProductName(parser.nextText());
							} else if (tag.equalsIgnoreCase("Unit")) {
								productInfo.setUnit(parser.nextText());
							} else if (tag.equalsIgnoreCase("BargainMonth")) {
								productInfo.setBargainMonth(parser.nextText());
							} else if (tag.equalsIgnoreCase("BargainDate")) {
								productInfo.setBargainDate(parser.nextText());
							} else if (tag.equalsIgnoreCase("OrderStartDate")) {
								productInfo.setOrderStartDate(parser.nextText());
							} else if (tag.equalsIgnoreCase("OrderEndDate")) {
								productInfo.setOrderEndDate(parser.nextText());
							} else if (tag.equalsIgnoreCase("SizeGroup")) {
								productInfo.setSizeGroup(parser.nextText());
							} else if (tag.equalsIgnoreCase("BorgCode")) {
								productInfo.setBorgCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("BorgName")) {
								productInfo.setBorgName(parser.nextText());
							} else if (tag.equalsIgnoreCase("ProductStyle")) {
								// ProductStyle is stored through setModelNo, not through a setter
								// of the same name.
								productInfo.setModelNo(parser.nextText());
							} else if (tag.equalsIgnoreCase("AreaID")) {
								// AreaID is stored through setInfoorderActivityCode.
								productInfo.setInfoorderActivityCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("psMdclassCode")) {
								productInfo.setPsMdclassCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("psMdclassName")) {
								productInfo.setPsMdclassName(parser.nextText());
							} else if (tag.equalsIgnoreCase("sizeChildName")) {
								productInfo.setSizeChildName(parser.nextText());
							} else if (tag.equalsIgnoreCase("sizeChildCode")) {
								productInfo.setSizeChildCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("childSexName")) {
								productInfo.setChildSexName(parser.nextText());
							} else if (tag.equalsIgnoreCase("childSexCode")) {
								productInfo.setChildSexCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("onAndOffLineName")) {
								productInfo.setOnAndOffLineName(parser.nextText());
							} else if (tag.equalsIgnoreCase("onAndOffLineCode")) {
								productInfo.setOnAndOffLineCode(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// The end tag is compared by exact name. A bean is appended here rather
						// than at its start tag, so only records whose end tag is reached enter
						// the list. Resetting to null afterwards keeps later field tags from
						// writing into a bean that is already in the list.
						if("LX_ProductOrder_ProductInfo".equals(parser.getName())){
							if(null != productInfo){
								// list cannot be null here, because START_DOCUMENT is always the
								// first event and creates it before any tag.
								list.add(productInfo);
								productInfo = null;
							}
						}
						break;
					default:
						break;
				}
				// next() also reports TEXT and other event types. These fall to the default branch
				// and are ignored.
				eventType = parser.next();
			}
			
		} catch (Exception e) {
			// The failure is only printed, with no Log.e call. The caller can tell it happened
			// only from a null or shortened list.
			e.printStackTrace();
		}
		return list;
		
	}

	/**
	 * Parses LX_ProductOrder_ProductRight elements with the same loop as getProductInfos and fills
	 * five fields. UniqueID is parsed as a long, and the other four are kept as text.
	 */
	public static List<ProductRight> getProductRights(Context context, String fileName) {
		List<ProductRight> list = null;
		ProductRight productRight = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<ProductRight>();
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equalsIgnoreCase("LX_ProductOrder_ProductRight")) {
						productRight = new ProductRight();
					} else if (productRight != null) {
						if (tag.equalsIgnoreCase("UniqueID")) {
							// Text that is not a plain long aborts the rest of the file. Rights
							// already appended are still returned.
							productRight.setUniqueID(Long.parseLong(parser.nextText()));
						} else if (tag.equalsIgnoreCase("StyleNo")) {
							productRight.setStyleNo(parser.nextText());
						} else if (tag.equalsIgnoreCase("productStyle")) {
							// The tag is written productStyle here, but matching ignores case, so
							// ProductStyle matches as well.
							productRight.setProductStyle(parser.nextText());
						} else if (tag.equalsIgnoreCase("AreaID")) {
							productRight.setAreaID(parser.nextText());
						} else if (tag.equalsIgnoreCase("SubOrderGoodsID")) {
							productRight.setSubOrderGoodsID(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("LX_ProductOrder_ProductRight".equals(parser.getName())) {
						if (null != productRight) {
							// Example: a file with two complete LX_ProductOrder_ProductRight
							// elements passes here twice and returns a list of size 2.
							list.add(productRight);
							productRight = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Only printed, not logged through Log.
			e.printStackTrace();
		}
		return list;

	}

	/**
	 * Parses LX_ProductOrder_FactSize elements into FactSize beans. Each bean carries a numeric
	 * UniqueID plus size name, style number and area as text.
	 */
	public static List<FactSize> getFactSizes(Context context, String fileName) {
		List<FactSize> list = null;
		FactSize factSize = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<FactSize>();
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equalsIgnoreCase("LX_ProductOrder_FactSize")) {
						factSize = new FactSize();
					} else if (factSize != null) {
						if (tag.equalsIgnoreCase("UniqueID")) {
							// A malformed id here stops the parse. The size rows already closed
							// stay in the returned list.
							factSize.setUniqueID(Long.parseLong(parser.nextText()));
						} else if (tag.equalsIgnoreCase("SizeName")) {
							factSize.setSizeName(parser.nextText());
						} else if (tag.equalsIgnoreCase("StyleNo")) {
							factSize.setStyleNo(parser.nextText());
						} else if (tag.equalsIgnoreCase("AreaID")) {
							factSize.setAreaID(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("LX_ProductOrder_FactSize".equals(parser.getName())) {
						if (null != factSize) {
							// Appending on the end tag means a file cut off inside a record
							// returns only the records that closed.
							list.add(factSize);
							factSize = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs the exception text under the tag 解析异常 before printing the stack trace. Several
			// later methods use the same tag.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses LX_DataInit_UserDataRight elements, whose record name has a different prefix from the
	 * other methods. The parameter is named filePath but is used exactly like fileName elsewhere:
	 * it is appended to product_info/ to form the asset path.
	 */
	public static List<UserDataRight> getUserDataRights(Context context, String filePath) {
		List<UserDataRight> list = null;
		// Same role as the current-record variable in the other methods. Null means no record
		// element is open.
		UserDataRight userDataRight = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + filePath);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<UserDataRight>();
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equalsIgnoreCase("LX_DataInit_UserDataRight")) {
						userDataRight = new UserDataRight();
					} else if (userDataRight != null) {
						if (tag.equalsIgnoreCase("UniqueID")) {
							// UniqueID is the only numeric field in this record. All eighteen
							// other fields are stored as text.
							userDataRight.setUniqueID(Long.parseLong(parser.nextText()));
						} else if (tag.equalsIgnoreCase("OrderGoodsID")) {
							userDataRight.setOrderGoodsID(parser.nextText());
						} else if (tag.equalsIgnoreCase("BaseOrderUnitID")) {
							userDataRight.setBaseOrderUnitID(parser.nextText());
						} else if (tag.equalsIgnoreCase("BaseOrderUnitName")) {
							userDataRight.setBaseOrderUnitName(parser.nextText());
						} else if (tag.equalsIgnoreCase("CustomCode")) {
							userDataRight.setCustomCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("CustomName")) {
							userDataRight.setCustomName(parser.nextText());
						} else if (tag.equalsIgnoreCase("UpCustomCode")) {
							userDataRight.setUpCustomCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("UpCustomName")) {
							userDataRight.setUpCustomName(parser.nextText());
						} else if (tag.equalsIgnoreCase("AreaID")) {
							userDataRight.setAreaID(parser.nextText());
						} else if (tag.equalsIgnoreCase("AreaName")) {
							userDataRight.setAreaName(parser.nextText());
						} else if (tag.equalsIgnoreCase("ShengQuID")) {
							userDataRight.setShengQuID(parser.nextText());
						} else if (tag.equalsIgnoreCase("ShengQuName")) {
							userDataRight.setShengQuName(parser.nextText());
						} else if (tag.equalsIgnoreCase("ShengfenID")) {
							userDataRight.setShengfenID(parser.nextText());
						} else if (tag.equalsIgnoreCase("ShengfenName")) {
							userDataRight.setShengfenName(parser.nextText());
						} else if (tag.equalsIgnoreCase("TownCode")) {
							userDataRight.setTownCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("TownName")) {
							userDataRight.setTownName(parser.nextText());
						} else if (tag.equalsIgnoreCase("PartitionCode")) {
							userDataRight.setPartitionCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("RetailCode")) {
							userDataRight.setRetailCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("RetailName")) {
							userDataRight.setRetailName(parser.nextText());
						}
						
					}
					break;
				case XmlPullParser.END_TAG:
					if ("LX_DataInit_UserDataRight".equals(parser.getName())) {
						if (null != userDataRight) {
							// Appended only on the exact end tag. The bean is then cleared so that
							// fields after the record cannot change it.
							list.add(userDataRight);
							userDataRight = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Errors are printed only. The returned list may be null or may hold fewer records
			// than the file.
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses LX_ProductOrder_CustomerRight elements into CustomerRight beans with four fields: a
	 * numeric UniqueID, and customer code, area and sub-order goods id as text.
	 */
	public static List<CustomerRight> getCustomerRights(Context context, String fileName) {
		List<CustomerRight> list = null;
		CustomerRight customerRight = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<CustomerRight>();
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equalsIgnoreCase("LX_ProductOrder_CustomerRight")) {
						customerRight = new CustomerRight();
					} else if (customerRight != null) {
						if (tag.equalsIgnoreCase("UniqueID")) {
							// Parsed as a long. For example, text 7 gives 7L, and text like 7a
							// throws and ends the parse.
							customerRight.setUniqueID(Long.parseLong(parser.nextText()));
						} else if (tag.equalsIgnoreCase("CustomCode")) {
							customerRight.setCustomCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("AreaID")) {
							customerRight.setAreaID(parser.nextText());
						} else if (tag.equalsIgnoreCase("SubOrderGoodsID")) {
							customerRight.setSubOrderGoodsID(parser.nextText());
						} 
					}
					break;
				case XmlPullParser.END_TAG:
					if ("LX_ProductOrder_CustomerRight".equals(parser.getName())) {
						if (null != customerRight) {
							// Records are kept in document order, since each is appended when its
							// end tag is met.
							list.add(customerRight);
							customerRight = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Same logging as getFactSizes: the exception string goes to Log.e, then the stack
			// trace is printed.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses LX_ProductOrder_AttributeInfo elements into ProductAttribute beans. Unlike most
	 * methods here it reads no UniqueID, and every field, including prices, weights and flags, is
	 * stored as raw text, so no number conversion can abort this parse.
	 */
	public static List<ProductAttribute> getProductAttributes(Context context, String fileName) {
		List<ProductAttribute> list = null;
		// The bean being filled. It is created only by the record start tag, so attribute tags
		// outside a record are ignored.
		ProductAttribute productAttribute = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<ProductAttribute>();
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equalsIgnoreCase("LX_ProductOrder_AttributeInfo")) {
						productAttribute = new ProductAttribute();
					} else if (productAttribute != null) {
						// Tag names are checked in order and matching ignores case, so
						// product_code and PRODUCT_CODE both land here. The first matching branch
						// wins.
						if (tag.equalsIgnoreCase("product_code")) { //m码
							productAttribute.setProductCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("fabric_name")) { //面料
							productAttribute.setFabricName(parser.nextText());
						} else if (tag.equalsIgnoreCase("fabric_content")) { //面料成分
							productAttribute.setFabricContent(parser.nextText());
						} else if (tag.equalsIgnoreCase("pin_type")) { //连体型
							productAttribute.setPinType(parser.nextText());
						} else if (tag.equalsIgnoreCase("type_version")) { //版型
							productAttribute.setTypeVersion(parser.nextText());
						} else if (tag.equalsIgnoreCase("size_group")) { //码段
							productAttribute.setSizeGroup(parser.nextText());
						} else if (tag.equalsIgnoreCase("retail_price")) { //零售价
							productAttribute.setRetailPrice(parser.nextText());
						} else if (tag.equalsIgnoreCase("character_desc")) { //特征描述
							productAttribute.setCharacterDesc(parser.nextText());
						} else if (tag.equalsIgnoreCase("tech_platform")) { //技术平台
							productAttribute.setTechPlatform(parser.nextText());
						} else if (tag.equalsIgnoreCase("color_name")) { //颜色
							productAttribute.setColorName(parser.nextText());
						} else if (tag.equalsIgnoreCase("story_name_zh")) { //中文故事名
							productAttribute.setStoryName_zh(parser.nextText());
						} else if (tag.equalsIgnoreCase("story_name_en")) { //英文故事名
							productAttribute.setStoryName_en(parser.nextText());
						} else if (tag.equalsIgnoreCase("is_a")) { //是否是A货
							productAttribute.setIs_a(parser.nextText());
						} else if (tag.equalsIgnoreCase("a_type")) { //A货类型
							productAttribute.setA_type(parser.nextText());
						} else if (tag.equalsIgnoreCase("a_partition")) { //A货分区
							productAttribute.setA_partition(parser.nextText());
						} else if (tag.equalsIgnoreCase("is_pop")) { //是否为POP
							productAttribute.setIs_pop(parser.nextText());
						} else if (tag.equalsIgnoreCase("upper_material")) { //上层材料
							productAttribute.setUpperMaterial(parser.nextText());
						} else if (tag.equalsIgnoreCase("bottom_material")) { //底层材料
							productAttribute.setBottomMaterial(parser.nextText());
						} else if (tag.equalsIgnoreCase("spart_name")) { //系列
							productAttribute.setSpartName(parser.nextText());
						} else if (tag.equalsIgnoreCase("order_activity_code")) { //订货活动
							productAttribute.setOrderActivityCode(parser.nextText());
						} else if (tag.equalsIgnoreCase("is_recommend")) { //是否列为推荐款
							productAttribute.setIs_recommend(parser.nextText());
						} else if (tag.equalsIgnoreCase("is_popular")) { //是否为主打款
							productAttribute.setIs_popular(parser.nextText());
						} else if (tag.equalsIgnoreCase("is_new")) { //是否为新款
							productAttribute.setIs_new(parser.nextText());
						} else if (tag.equalsIgnoreCase("product_desc")) { //产品描述
							productAttribute.setProduct_desc(parser.nextText());
						} else if (tag.equalsIgnoreCase("top_remark")) { //TOP点生成规则
							productAttribute.setTop_remark(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_model")) { //型号
							productAttribute.setQc_model(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_serise")) { //系列
							productAttribute.setQc_serise(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_material")) { //原材料
							productAttribute.setQc_material(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_weight")) { //重量
							productAttribute.setQc_weight(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_sizeHandleSize")) { //拍柄尺寸
							productAttribute.setQc_sizeHandleSize(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_sizeLenght")) { //拍柄长度
							productAttribute.setQc_sizeLenght(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_sizeHandleLenght")) { //拍身长度
							productAttribute.setQc_sizeHandleLenght(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_banlance")) { //平衡
							productAttribute.setQc_banlance(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_midpipe")) { //拍喉
							productAttribute.setQc_midpipe(parser.nextText());
						} else if (tag.equalsIgnoreCase("qc_threadingPounds")) { //穿线磅数
							productAttribute.setQc_threadingPounds(parser.nextText());
						} else if (tag.equalsIgnoreCase("ISONSALE")) { //是否正在销售
							productAttribute.setIsOnSale(parser.nextText());
						} else if (tag.equalsIgnoreCase("POP_COLORSTRING")) { //POP颜色字符
							productAttribute.setPop_colorstring(parser.nextText());
						} else if (tag.equalsIgnoreCase("POP_PARTITION")) { //POP所属专区
							productAttribute.setPop_partition(parser.nextText());
						} else if (tag.equalsIgnoreCase("POP_PROPERTY")) { //POP所属特性
							productAttribute.setPop_property(parser.nextText());
						} else if (tag.equalsIgnoreCase("PJ_SMALLCATETORY")) { //品橘-小类
							productAttribute.setPj_smallcatetory(parser.nextText());
						} else if (tag.equalsIgnoreCase("PJ_SIZE")) { //品橘-尺寸
							productAttribute.setPj_size(parser.nextText());
						} else if (tag.equalsIgnoreCase("PJ_SIZECAPACITY")) { //品橘-容量
							productAttribute.setPj_sizecapacity(parser.nextText());
						} else if (tag.equalsIgnoreCase("PJ_FABICCONTENT")) { //品橘-面料成份
							productAttribute.setPj_fabiccontent(parser.nextText());
						} else if (tag.equalsIgnoreCase("PJ_CHARACTER")) { //品橘-特征描述
							productAttribute.setPj_character(parser.nextText());
						} else if (tag.equalsIgnoreCase("BADMINTONPJMODEL")) { //拍金型号
							productAttribute.setBadmintonpjmodel(parser.nextText());
						} else if (tag.equalsIgnoreCase("BADMINTONPJMATERIAL")) { //拍金原材料
							productAttribute.setBadmintonpjmaterial(parser.nextText());
						} else if (tag.equalsIgnoreCase("BADMINTONPJSTANDARD")) { //拍柄标准
							productAttribute.setBadmintonpjstandard(parser.nextText());
						} else if (tag.equalsIgnoreCase("BADMINTONPJLINEDIAMETER")) { //拍金直径
							productAttribute.setBadmintonpjlinediameter(parser.nextText());
						} else if (tag.equalsIgnoreCase("BADMINTONPJLENGTH")) { //长度
							productAttribute.setBadmintonpjlength(parser.nextText());
						} else if (tag.equalsIgnoreCase("BADMINTONPJCHARACTER")) { //拍金特征描述
							productAttribute.setBadmintonpjcharacter(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("LX_ProductOrder_AttributeInfo".equals(parser.getName())) {
						if (null != productAttribute) {
							// Each closed attribute record is appended once. A record with the
							// same product code appearing twice yields two entries.
							list.add(productAttribute);
							productAttribute = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Only printed. A malformed XML structure is the main way this method fails after
			// setup, because no field is parsed as a number.
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses LX_ProductOrder_CommonProductOrder elements into CommonProductOrder beans with id,
	 * area, style number and a minimum order amount.
	 */
	public static List<CommonProductOrder> getCommonProductOrders(Context context, String fileName) {
		List<CommonProductOrder> list = null;
		CommonProductOrder productOrder = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<CommonProductOrder>();
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equalsIgnoreCase("LX_ProductOrder_CommonProductOrder")) {
						productOrder = new CommonProductOrder();
					} else if (productOrder != null) {
						if (tag.equalsIgnoreCase("UniqueID")) {
							// The id is parsed as a long and the amount below as an Integer. A bad
							// value in either stops the parse.
							productOrder.setUniqueID(Long.parseLong(parser.nextText()));
						} else if (tag.equalsIgnoreCase("AreaID")) {
							productOrder.setAreaID(parser.nextText());
						} else if (tag.equalsIgnoreCase("StyleNo")) {
							productOrder.setStyleNo(parser.nextText());
						} else if (tag.equalsIgnoreCase("MinOrderAmount")) {
							// Integer.valueOf on the exact text. For example, 5 gives 5, while an
							// empty element, a value beyond int range or padded text throws and
							// loses this record and any after it.
							productOrder.setMinOrderAmount(Integer.valueOf(parser.nextText()));
						} 
					}
					break;
				case XmlPullParser.END_TAG:
					if ("LX_ProductOrder_CommonProductOrder".equals(parser.getName())) {
						if (null != productOrder) { 
							// Orders are appended in file order, and duplicates are not merged.
							list.add(productOrder);
							productOrder = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// The exception is logged and printed. The list holds the orders closed before the
			// failure.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 技术平台的解析
	 */
	public static List<TechPlatformInfo> getTechPlatformInfos(Context context, String fileName) {
		// The records here are generic ROW elements. Any ROW start tag anywhere in the file begins
		// a new TechPlatformInfo.
		List<TechPlatformInfo> list = null;
		TechPlatformInfo tp = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			// Decoded as UTF-8, like every other method in this class.
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<TechPlatformInfo>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						// ROW is matched ignoring case at the start tag, while the end tag below
						// is compared exactly.
						if (tag.equalsIgnoreCase("ROW")) {
							tp = new TechPlatformInfo();
						} else if (tp != null) {
							if(tag.equalsIgnoreCase("TECHNOLOGY_LOGO_NAME")){
								 // The logo name is stored as text.
								 tp.setTechnologyLogoName(parser.nextText());
							} else if (tag.equalsIgnoreCase("TECHNOLOGY_LOGO_NO")) {
								// Integer.parseInt yields a primitive int. For example, text 7
								// gives 7, and empty text throws and ends the parse.
								tp.setTechnologyLogoNo(Integer.parseInt(parser.nextText()));
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("ROW".equals(parser.getName())) {
							if (null != tp) {
								// The bean is added when its ROW closes and then cleared.
								list.add(tp);
								tp = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs and prints. The platforms parsed so far are returned.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 码段的解析
	 */
	public static List<SystemSizeAssign> getSystemSizeAssign(Context context, String fileName) {
		// Parses LX_ProductOrder_SizeAssign elements into SystemSizeAssign beans. There are ten
		// fields and no UniqueID, and SizeScale and UserSizeScale are the only numeric ones.
		List<SystemSizeAssign> list = null;
		// The size-assignment bean in progress, or null between records.
		SystemSizeAssign sa = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<SystemSizeAssign>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_SizeAssign")) {
							sa = new SystemSizeAssign();
						} else if (sa != null) {
							if(tag.equalsIgnoreCase("AreaID")){
								// Area, sub-order goods id, kind, gender, templet type, size group
								// and size name are all kept as text.
								sa.setAreaID(parser.nextText());
							} else if (tag.equalsIgnoreCase("SubOrderGoodsID")) {
								sa.setSubOrderGoodsID(parser.nextText());
							} else if (tag.equalsIgnoreCase("BigKind")) {
								sa.setBigKind(parser.nextText());
							} else if (tag.equalsIgnoreCase("Gender")) {
								sa.setGender(parser.nextText());
							} else if (tag.equalsIgnoreCase("SmallKind")) {
								sa.setSmallKind(parser.nextText());
							} else if (tag.equalsIgnoreCase("TempletType")) {
								sa.setTempletType(parser.nextText());
							} else if (tag.equalsIgnoreCase("SizeGroup")) {
								sa.setSizeGroup(parser.nextText());
							} else if (tag.equalsIgnoreCase("SizeName")) {
								sa.setSizeName(parser.nextText());
							} else if (tag.equalsIgnoreCase("SizeScale")) {
								// For example, text 30 becomes 30L. An empty element makes
								// nextText return an empty string, and parseLong then throws,
								// ending the parse with only the records already closed.
								sa.setSizeScale(Long.parseLong(parser.nextText()));
							} else if (tag.equalsIgnoreCase("UserSizeScale")) {
								// Parsed the same way as SizeScale. No relation between the two
								// values is checked here.
								sa.setUserSizeScale(Long.parseLong(parser.nextText()));
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("LX_ProductOrder_SizeAssign".equals(parser.getName())) {
							if (null != sa) {
								// Each closed size assignment is added in document order.
								list.add(sa);
								sa = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs and prints. A partial list may come back.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 日期的解析
	 */
	public static List<ListDateRule> getListDateRule(Context context, String fileName) {
		// Parses LX_ProductOrder_BargainMonth elements into ListDateRule beans. The record name
		// differs from the bean name.
		List<ListDateRule> list = null;
		ListDateRule ldr = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<ListDateRule>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_BargainMonth")) {
							ldr = new ListDateRule();
						} else if (ldr != null) {
							if(tag.equalsIgnoreCase("UniqueID")){
								// UniqueID is kept as text here, unlike the product and rights
								// methods, so a non-numeric id does not abort this parse.
								ldr.setUniqueID(parser.nextText());
							}else if (tag.equalsIgnoreCase("TownName")) { //地区
								// TownName is stored through setCity, and ShengfenName below
								// through setProvince. The bean's field names differ from the tag
								// names.
								ldr.setCity(parser.nextText());
							} else if (tag.equalsIgnoreCase("StyleNo")) { //款式编号
								ldr.setStyleNo(parser.nextText());
							} else if (tag.equalsIgnoreCase("BargainMonth")) { //定货月
								// The month text is stored as written. No date parsing takes
								// place.
								ldr.setBargainMonth(parser.nextText());
							} else if (tag.equalsIgnoreCase("ShengfenName")) {  //省份名称
								ldr.setProvince(parser.nextText());
							} else if (tag.equalsIgnoreCase("PartitionCode")) {
								ldr.setPartitionCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("AreaID")) { //区域
								ldr.setAreaID(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("LX_ProductOrder_BargainMonth".equals(parser.getName())) {
							if (null != ldr) {
								// A rule is appended only when its end tag is reached.
								list.add(ldr);
								ldr = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs and prints, then returns what was collected.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 搭配SKU信息
	 */
	public static List<MatchSkuInfoBean> getMatchSkuInfo(Context context, String fileName) {
		// Parses LX_ProductOrder_MatchSkuInfo elements into MatchSkuInfoBean objects. All five
		// fields are text, so failures can only come from opening the asset or from malformed XML.
		List<MatchSkuInfoBean> list = null;
		MatchSkuInfoBean msib = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<MatchSkuInfoBean>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_MatchSkuInfo")) {
							msib = new MatchSkuInfoBean();
						} else if (msib != null) {
							if(tag.equalsIgnoreCase("UniqueID")){
								// The id is kept as text, as in the other bean methods further
								// down.
								msib.setUniqueID(parser.nextText());
							}else if (tag.equalsIgnoreCase("orderActivityCode")) { //订货活动
								msib.setOrderActivityCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("orderActivityDetailCode")) { //订货活动明细
								msib.setOrderActivityDetailCode(parser.nextText());
							} else if (tag.equalsIgnoreCase("matchId")) { //搭配主表ID
								msib.setMatchId(parser.nextText());
							} else if (tag.equalsIgnoreCase("productCode")) {  //M码
								msib.setProductCode(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("LX_ProductOrder_MatchSkuInfo".equals(parser.getName())) {
							if (null != msib) {
								// Entries sharing one matchId are still appended separately. No
								// grouping happens here.
								list.add(msib);
								msib = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs and prints, and the caller gets the entries closed so far.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 产品墙的解析
	 */
	public static List<SideWallProductBean> getSideWallProductInfo(Context context, String fileName) {
		// Parses LX_ProductOrder_SideWallProduct elements into SideWallProductBean objects with
		// thirteen text fields.
		List<SideWallProductBean> list = null;
		SideWallProductBean swpBean = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<SideWallProductBean>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_SideWallProduct")) {
							swpBean = new SideWallProductBean();
						} else if (swpBean != null) {
							if(tag.equalsIgnoreCase("UniqueID")){
								// Every field in this record is text. No conversion happens, so no
								// field value can stop the parse.
								swpBean.setUniqueID(parser.nextText());
							}else if (tag.equalsIgnoreCase("orderActivityCode")) { //订货活动
								swpBean.setOrderActivityCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("orderActivityName")) { //订货活动名称
								swpBean.setOrderActivityName(parser.nextText());
							}else if (tag.equalsIgnoreCase("productCode")) { //M码
								swpBean.setProductCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("spartName")) { //系列
								swpBean.setSpartName(parser.nextText());
							}else if (tag.equalsIgnoreCase("seriesName")) {
								swpBean.setSeriesName(parser.nextText());
							}else if (tag.equalsIgnoreCase("subSeriesName")) {
								swpBean.setSubSeriesName(parser.nextText());
							}else if (tag.equalsIgnoreCase("matklName")) { //品类
								swpBean.setMatklName(parser.nextText());
							}else if (tag.equalsIgnoreCase("genderName")) { //性别
								swpBean.setGenderName(parser.nextText());
							}else if (tag.equalsIgnoreCase("sidingWallCode")) { //产品墙编码
								swpBean.setSidingWallCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("sidingWallName")) { //产品墙名称
								swpBean.setSidingWallName(parser.nextText());
							}else if (tag.equalsIgnoreCase("partitionCode")) {
								swpBean.setPartitionCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("positionSort")) { //顺序
								// positionSort is stored as text. No numeric conversion or
								// ordering of the list takes place here.
								swpBean.setPositionSort(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("LX_ProductOrder_SideWallProduct".equals(parser.getName())) {
							if (null != swpBean) {
								// The list keeps document order, not positionSort order.
								list.add(swpBean);
								swpBean = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs and prints, and returns the walls parsed so far.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 店铺组产品墙的解析
	 */
	public static List<StoreGroupSidingWall> getStoreGroupSidingWallInfo(Context context, String fileName) {
		// Parses LX_ProductOrder_StoreGroupSidingWall elements into StoreGroupSidingWall beans
		// with six text fields.
		List<StoreGroupSidingWall> list = null;
		StoreGroupSidingWall sgsw = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<StoreGroupSidingWall>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_StoreGroupSidingWall")) {
							sgsw = new StoreGroupSidingWall();
						} else if (sgsw != null) {
							if(tag.equalsIgnoreCase("UniqueID")){
								// As in the other text-only methods, any tag value is accepted as
								// it stands, including an empty string.
								sgsw.setUniqueID(parser.nextText());
							}else if (tag.equalsIgnoreCase("orderActivityCode")) {
								sgsw.setOrderActivityCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("orderActivityName")) {
								sgsw.setOrderActivityName(parser.nextText());
							}else if (tag.equalsIgnoreCase("partitionCode")) {
								sgsw.setPartitionCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("sidingWallName")) {
								sgsw.setSidingWallName(parser.nextText());
							}else if (tag.equalsIgnoreCase("storeGroupName")) {
								sgsw.setStoreGroupName(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("LX_ProductOrder_StoreGroupSidingWall".equals(parser.getName())) {
							if (null != sgsw) {
								// Appended once per closed record, and then the reference is
								// cleared.
								list.add(sgsw);
								sgsw = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs and prints. The list may be null, partial or complete.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 培训顺序引导的解析
	 */
	public static List<TrainGuideBean> getTrainGuideInfo(Context context, String fileName) {
		// Parses LX_ProductOrder_TrainGuide elements into TrainGuideBean objects with eight text
		// fields.
		List<TrainGuideBean> list = null;
		TrainGuideBean tgb = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<TrainGuideBean>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_TrainGuide")) {
							tgb = new TrainGuideBean();
						} else if (tgb != null) {
							if(tag.equalsIgnoreCase("UniqueID")){
								tgb.setUniqueID(parser.nextText());
							}else if (tag.equalsIgnoreCase("orderActivityCode")) {
								tgb.setOrderActivityCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("seriesName")) {
								tgb.setSeriesName(parser.nextText());
							}else if (tag.equalsIgnoreCase("spartName")) {
								tgb.setSpartName(parser.nextText());
							}else if (tag.equalsIgnoreCase("styleType")) {
								tgb.setStyleType(parser.nextText());
							}else if (tag.equalsIgnoreCase("genderName")) {
								tgb.setGenderName(parser.nextText());
							}else if (tag.equalsIgnoreCase("styleName")) {
								tgb.setStyleName(parser.nextText());
							}else if (tag.equalsIgnoreCase("trainPPTSort")) {
								// trainPPTSort is kept as text. The list itself is returned in
								// document order.
								tgb.setTrainPPTSort(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("LX_ProductOrder_TrainGuide".equals(parser.getName())) {
							if (null != tgb) {
								// Added on the closing record tag, and cleared so later stray
								// fields cannot reach it.
								list.add(tgb);
								tgb = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Logs and prints, and returns the guides collected before the failure.
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		return list;
	}


	/**
	 * 选货故事明细(StoryProductRule)的解析
	 */
	public static List<StoryOrderRuleInfo> getStoryRuleInfo(Context context, String fileName) {
		// Parses LX_ProductOrder_StoryProductRule elements into StoryOrderRuleInfo beans with
		// twelve fields. OrderMinimum and OrderMaximum are converted with Integer.valueOf, and the
		// rest are text.
		List<StoryOrderRuleInfo> list = null;
		// The story rule in progress, or null outside a record element.
		StoryOrderRuleInfo sori = null;
		try {
			InputStream inputStream = context.getAssets().open("product_info/" + fileName);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// getEventType也可以用来判断当前事件
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<StoryOrderRuleInfo>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_StoryProductRule")) {
							sori = new StoryOrderRuleInfo();
						} else if (sori != null) {
							if(tag.equalsIgnoreCase("UniqueID")){
								// The id stays text here, so only the two order limits can fail
								// number conversion.
								sori.setUniqueID(parser.nextText());
							}else if (tag.equalsIgnoreCase("orderActivityCode")) {
								sori.setOrderActivityCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("ProductPartition")) {
								sori.setProductPartition(parser.nextText());
							}else if (tag.equalsIgnoreCase("StoryName")) {
								sori.setStoryName(parser.nextText());
							}else if (tag.equalsIgnoreCase("StoryCode")) {
								sori.setStoryCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("StoryType")) {
								sori.setStoryType(parser.nextText());
							}else if (tag.equalsIgnoreCase("StoryTypeCode")) {
								sori.setStoryTypeCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("ProductCode")) {
								sori.setProductCode(parser.nextText());
							}else if (tag.equalsIgnoreCase("NecessaryMark")) {
								sori.setNecessaryMark(parser.nextText());
							}else if (tag.equalsIgnoreCase("OrderMinimum")) {
								// For example, text 2 gives 2. Empty or padded text throws, and
								// the parse stops with this rule lost.
								sori.setOrderMinimum(Integer.valueOf(parser.nextText()));
							}else if (tag.equalsIgnoreCase("OrderMaximum")) {
								// Converted the same way as the minimum. No check that the minimum
								// does not exceed the maximum is made here.
								sori.setOrderMaximum(Integer.valueOf(parser.nextText()));
							}else if (tag.equalsIgnoreCase("StoryRemark")) {
								sori.setStoryRemark(parser.nextText());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("LX_ProductOrder_StoryProductRule".equals(parser.getName())) {
							if (null != sori) {
								// Rules are appended in the order their end tags appear.
								list.add(sori);
								sori = null;
							}
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			Log.e("解析异常", e.toString()) ;
			e.printStackTrace();
		}
		// Same return rules as the other methods: null if setup failed, otherwise an empty,
		// complete or partial list.
		return list;
	}
	
}

/*
 * Turns XML export files into lists of beans, one record type per public method, each reading the
 * file at the given path with a pull parser fed as UTF-8. Every method runs the same event loop:
 * START_DOCUMENT creates the result list, a start tag naming the record element creates a fresh
 * bean, start tags of known field elements inside it copy their text into that bean, and the
 * record's end tag appends the bean and clears it. The methods share no state and may be called in
 * any order, since each one opens and parses its own file from the beginning. Any exception stops
 * the parse and is printed; the method then returns the records closed so far, or null if parsing
 * never began.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static methods and keeps nothing between calls, so each call builds its own factory,
 * parser and stream, and calls on different files do not affect one another.
 */
public class PullParserProductForUpdate {
	
	/** 商品信息*/
	public static List<ProductInfo> getProductInfos(Context context,String fileInfo) {
		// Stays null until the parser reports START_DOCUMENT. A file that cannot be opened, or a
		// factory that cannot be created, throws before that point, so the caller gets null
		// instead of an empty list and must check for both.
		List<ProductInfo> list = null;
		// The record currently being filled. It is null before the first record and between
		// records, which is what makes field elements outside a record element be ignored.
		ProductInfo productInfoBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			// Passing the encoding here makes the parser decode the file's bytes as UTF-8 rather
			// than detecting the charset itself.
			parser.setInput(in, "UTF-8");  
			// Right after setInput the pull parser reports START_DOCUMENT, so the first pass of
			// the loop always creates the list before any tag is read.
			int event = parser.getEventType();
			// Only START_DOCUMENT, START_TAG and END_TAG are handled; text between elements,
			// comments and other events match no case and simply advance to the next event.
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<ProductInfo>();
						break;
					case XmlPullParser.START_TAG:
						// Tag names are compared ignoring case, so UniqueID, uniqueid and UNIQUEID
						// all select the same setter.
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_ProductInfo")) {
							//每当遇到该标签都要实例化一个item
							productInfoBean = new ProductInfo();
						}else{
							// A record element that opens again before the previous one has closed
							// replaces the bean, and the earlier bean is never added. If one
							// record repeats a field element, the later value overwrites the
							// earlier one.
							if(productInfoBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {
									// nextText returns the element's text and leaves the parser on
									// that element's end tag. Long.parseLong does not trim, so
									// "42" gives 42, while " 42", "4.2" or an empty element throws
									// NumberFormatException. That exception ends the whole parse,
									// and the result holds only the records closed before this
									// one.
									productInfoBean.setUniqueID(Long.parseLong(parser.nextText()));
								} else if (tag.equalsIgnoreCase("StyleNo")) {
									productInfoBean.setStyleNo(parser.nextText());
								} else if (tag.equalsIgnoreCase("BigKind")) {
									productInfoBean.setBigKind(parser.nextText());
								} else if (tag.equalsIgnoreCase("MiddleKind")) {
									productInfoBean.setMiddleKind(parser.nextText());
								} else if (tag.equalsIgnoreCase("SmallKind")) {
									productInfoBean.setSmallKind(parser.nextText());
								} else if (tag.equalsIgnoreCase("Class")) {
									// The Class element is stored through setClassType. All the
									// string fields below are copied exactly as read, with no
									// trimming and no check for empty text.
									productInfoBean.setClassType(parser.nextText());
								} else if (tag.equalsIgnoreCase("Gender")) {
									productInfoBean.setGender(parser.nextText());
								} else if (tag.equalsIgnoreCase("UpDownClothing")) {
									productInfoBean.setUpDownClothing(parser.nextText());
								} else if (tag.equalsIgnoreCase("Season")) {
									productInfoBean.setSeason(parser.nextText());
								} else if (tag.equalsIgnoreCase("Color")) {
									productInfoBean.setColor(parser.nextText());
								} else if (tag.equalsIgnoreCase("TempletType")) {
									productInfoBean.setTempletType(parser.nextText());
								} else if (tag.equalsIgnoreCase("ClothingPrice")) {
									productInfoBean.setClothingPrice(parser.nextText());
								} else if (tag.equalsIgnoreCase("ProductName")) {
									productInfoBean.setProductName(parser.nextText());
								} else if (tag.equalsIgnoreCase("Unit")) {
									productInfoBean.setUnit(parser.nextText());
								} else if (tag.equalsIgnoreCase("BargainMonth")) {
									productInfoBean.setBargainMonth(parser.nextText());
								} else if (tag.equalsIgnoreCase("BargainDate")) {
									productInfoBean.setBargainDate(parser.nextText());
								} else if (tag.equalsIgnoreCase("OrderStartDate")) {
									productInfoBean.setOrderStartDate(parser.nextText());
								} else if (tag.equalsIgnoreCase("OrderEndDate")) {
									productInfoBean.setOrderEndDate(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("SizeGroup")) {
									productInfoBean.setSizeGroup(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("BorgCode")) {
									productInfoBean.setBorgCode(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("BorgName")) {
									productInfoBean.setBorgName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("ProductStyle")) {
									// The ProductStyle element is stored in the bean's model
									// number and not in a field named after the tag.
									productInfoBean.setModelNo(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("AreaID")) {
									// The AreaID element is stored through
									// setInfoorderActivityCode, so in ProductInfo the area value
									// is read back under that name.
									productInfoBean.setInfoorderActivityCode(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("psMdclassCode")) {
									productInfoBean.setPsMdclassCode(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("psMdclassName")) {
									productInfoBean.setPsMdclassName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("sizeChildName")) {
									productInfoBean.setSizeChildName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("sizeChildCode")) {
									productInfoBean.setSizeChildCode(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("childSexName")) {
									productInfoBean.setChildSexName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("childSexCode")) {
									productInfoBean.setChildSexCode(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("onAndOffLineName")) {
									productInfoBean.setOnAndOffLineName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("onAndOffLineCode")) {
									productInfoBean.setOnAndOffLineCode(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// The end tag is compared with exact case, unlike the start tag, so only a
						// closing tag spelled exactly like this commits the record. Clearing the
						// bean afterwards makes field tags that appear before the next record
						// element do nothing. For example, two complete records give a list of
						// size 2.
						if("LX_ProductOrder_ProductInfo".equals(parser.getName()) && productInfoBean != null){
							list.add(productInfoBean);
							productInfoBean = null;
						}
						break;
				}
				// After a field's nextText the parser sits on that field's end tag, so this call
				// moves on to whatever follows it, usually whitespace text or the next field's
				// start tag.
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Catches I/O, XML and number-format errors alike. The bean in progress is dropped,
			// and the method falls through to return the partly filled list.
			e.printStackTrace();
		}

		// An empty list, not null, comes back when the file parses but holds no
		// LX_ProductOrder_ProductInfo element, for example a bare root element.
		return list;
	}
	
	
	/** 商品权限信息 */
	public static List<ProductRight> getProductRights(Context context,String fileInfo) {
		List<ProductRight> list = null;
		// Same per-record state as in getProductInfos. Null between records, so field tags outside
		// LX_ProductOrder_ProductRight are skipped.
		ProductRight productRightBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<ProductRight>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_ProductRight")) {
							//每当遇到该标签都要实例化一个item
							productRightBean = new ProductRight();
						}else{
							// Only the five listed child tags are read; any other element inside a
							// rights record is passed over, along with its text.
							if(productRightBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {
									// The UniqueID is parsed as a long, so non-numeric or padded
									// text ends the parse, and only rights closed before this
									// record are returned.
									productRightBean.setUniqueID(Long.parseLong(parser.nextText()));
								} else if (tag.equalsIgnoreCase("StyleNo")) {
									productRightBean.setStyleNo(parser.nextText());
								} else if (tag.equalsIgnoreCase("productStyle")) {
									// Because matching ignores case, productStyle and ProductStyle
									// both land here. Unlike ProductInfo, the value goes to a
									// setter with the same name.
									productRightBean.setProductStyle(parser.nextText());
								} else if (tag.equalsIgnoreCase("AreaID")) {
									productRightBean.setAreaID(parser.nextText());
								}else if (tag.equalsIgnoreCase("SubOrderGoodsID")) {
									productRightBean.setSubOrderGoodsID(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case match on the closing tag; the bean is appended and cleared so
						// that the next LX_ProductOrder_ProductRight start tag begins a fresh
						// object.
						if("LX_ProductOrder_ProductRight".equals(parser.getName()) && productRightBean != null){
							list.add(productRightBean);
							productRightBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// This method only prints the stack trace and writes nothing to the Android log,
			// unlike the size and customer parsers.
			e.printStackTrace();
		}

		return list;
	}
	
	
	/** 尺码信息 */
	public static List<FactSize> getFactSizes(Context context,String fileInfo) {
		List<FactSize> list = null;
		// Holds the size record being built; it is replaced at each LX_ProductOrder_FactSize start
		// tag and cleared once that record is appended.
		FactSize factSizeBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<FactSize>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_FactSize")) {
							//每当遇到该标签都要实例化一个item
							factSizeBean = new FactSize();
						}else{
							if(factSizeBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {
									// Numeric UniqueID as in the other parsers. For example,
									// "1007" becomes 1007L, and an empty element throws and stops
									// the parse.
									factSizeBean.setUniqueID(Long.parseLong(parser.nextText()));
								} else if (tag.equalsIgnoreCase("SizeName")) {
									factSizeBean.setSizeName(parser.nextText());
								} else if (tag.equalsIgnoreCase("StyleNo")) {
									factSizeBean.setStyleNo(parser.nextText());
								} else if (tag.equalsIgnoreCase("AreaID")) {
									// AreaID stays text, so values with letters or leading zeros
									// are kept unchanged, for example "007" stays "007".
									factSizeBean.setAreaID(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case closing tag check; a record that never closes before the file
						// ends is not added.
						if("LX_ProductOrder_FactSize".equals(parser.getName()) && factSizeBean != null){
							list.add(factSizeBean);
							factSizeBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs the exception text under a fixed tag before printing the stack trace. The
			// returned list still holds every size record closed before the failure.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}
	
	
	/** 人员权限信息 */
	public static List<UserDataRight> getUserDataRights(Context context,String fileInfo) {
		List<UserDataRight> list = null;
		// The user data-right record in progress. Note that its record element uses the
		// LX_DataInit prefix rather than LX_ProductOrder like the rest of this class.
		UserDataRight userDataRightBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<UserDataRight>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_DataInit_UserDataRight")) {
							//每当遇到该标签都要实例化一个item
							userDataRightBean = new UserDataRight();
						}else{
							if(userDataRightBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {
									// The only numeric field in this record. Every other user
									// field below is copied as text, so only a bad UniqueID can
									// stop this parse early.
									userDataRightBean.setUniqueID(Long.parseLong(parser.nextText()));
								} else if (tag.equalsIgnoreCase("OrderGoodsID")) {
									userDataRightBean.setOrderGoodsID(parser.nextText());
								} else if (tag.equalsIgnoreCase("BaseOrderUnitID")) {
									userDataRightBean.setBaseOrderUnitID(parser.nextText());
								} else if (tag.equalsIgnoreCase("BaseOrderUnitName")) {
									userDataRightBean.setBaseOrderUnitName(parser.nextText());
								} else if (tag.equalsIgnoreCase("CustomCode")) {
									userDataRightBean.setCustomCode(parser.nextText());
								} else if (tag.equalsIgnoreCase("CustomName")) {
									userDataRightBean.setCustomName(parser.nextText());
								} else if (tag.equalsIgnoreCase("UpCustomCode")) {
									userDataRightBean.setUpCustomCode(parser.nextText());
								} else if (tag.equalsIgnoreCase("UpCustomName")) {
									userDataRightBean.setUpCustomName(parser.nextText());
								} else if (tag.equalsIgnoreCase("AreaID")) {
									// Each ID and name element is stored separately. A record may
									// carry an AreaID without an AreaName, leaving that setter
									// uncalled and the bean field at its default.
									userDataRightBean.setAreaID(parser.nextText());
								}else if (tag.equalsIgnoreCase("AreaName")) {
									userDataRightBean.setAreaName(parser.nextText());
								}else if (tag.equalsIgnoreCase("ShengQuID")) {
									userDataRightBean.setShengQuID(parser.nextText());
								}else if (tag.equalsIgnoreCase("ShengQuName")) {
									userDataRightBean.setShengQuName(parser.nextText());
								}else if (tag.equalsIgnoreCase("ShengfenID")) {
									userDataRightBean.setShengfenID(parser.nextText());
								}else if (tag.equalsIgnoreCase("ShengfenName")) {
									userDataRightBean.setShengfenName(parser.nextText());
								}else if (tag.equalsIgnoreCase("TownCode")) {
									userDataRightBean.setTownCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("TownName")) {
									userDataRightBean.setTownName(parser.nextText());
								}else if (tag.equalsIgnoreCase("PartitionCode")) {
									userDataRightBean.setPartitionCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("RetailCode")) {
									userDataRightBean.setRetailCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("RetailName")) {
									userDataRightBean.setRetailName(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Commits the record only on an exact-case LX_DataInit_UserDataRight end
						// tag, then clears the bean for the next record.
						if("LX_DataInit_UserDataRight".equals(parser.getName()) && userDataRightBean != null){
							list.add(userDataRightBean);
							userDataRightBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Failure handling matches getProductInfos: the stack trace is printed and the records
			// collected so far are returned.
			e.printStackTrace();
		}

		return list;
	}
	
	
	/** 客户权限信息 */
	public static List<CustomerRight> getCustomerRights(Context context,String fileInfo) {
		List<CustomerRight> list = null;
		CustomerRight customerRightBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<CustomerRight>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_CustomerRight")) {
							//每当遇到该标签都要实例化一个item
							customerRightBean = new CustomerRight();
						}else{
							// Field tags count only while a LX_ProductOrder_CustomerRight record
							// is open; the same tag names elsewhere in the file are ignored.
							if(customerRightBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {
									// Parsed as a long, so for example "15" gives 15L, and any
									// text Long.parseLong rejects ends the parse with the earlier
									// customer rights kept.
									customerRightBean.setUniqueID(Long.parseLong(parser.nextText()));
								} else if (tag.equalsIgnoreCase("CustomCode")) {
									customerRightBean.setCustomCode(parser.nextText());
								} else if (tag.equalsIgnoreCase("AreaID")) {
									customerRightBean.setAreaID(parser.nextText());
								}else if (tag.equalsIgnoreCase("SubOrderGoodsID")) {
									customerRightBean.setSubOrderGoodsID(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case end-tag match, then the bean is appended and cleared.
						if("LX_ProductOrder_CustomerRight".equals(parser.getName()) && customerRightBean != null){
							list.add(customerRightBean);
							customerRightBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs under the same fixed tag as the other parsers that log, then prints the stack
			// trace; the partial list is returned.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}
	
	
	/** 商品属性信息 */
	public static List<ProductAttribute> getProductAttributes(Context context,String fileInfo) {
		List<ProductAttribute> list = null;
		// The attribute record in progress, opened by LX_ProductOrder_AttributeInfo and committed
		// at its exact-case end tag.
		ProductAttribute productAttributeBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<ProductAttribute>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_AttributeInfo")) {
							//每当遇到该标签都要实例化一个item
							productAttributeBean = new ProductAttribute();
						}else{
							if(productAttributeBean != null){
								// This record type has no numeric field at all. Every value,
								// including prices and weights, is kept as the raw text, so no
								// element content can cause a number-format failure here.
								if (tag.equalsIgnoreCase("product_code")) {
									productAttributeBean.setProductCode(parser.nextText());
								} else if (tag.equalsIgnoreCase("fabric_name")) {
									productAttributeBean.setFabricName(parser.nextText());
								} else if (tag.equalsIgnoreCase("fabric_content")) {
									productAttributeBean.setFabricContent(parser.nextText());
								} else if (tag.equalsIgnoreCase("pin_type")) {
									productAttributeBean.setPinType(parser.nextText());
								} else if (tag.equalsIgnoreCase("type_version")) {
									productAttributeBean.setTypeVersion(parser.nextText());
								} else if (tag.equalsIgnoreCase("size_group")) {
									productAttributeBean.setSizeGroup(parser.nextText());
								} else if (tag.equalsIgnoreCase("retail_price")) {
									productAttributeBean.setRetailPrice(parser.nextText());
								} else if (tag.equalsIgnoreCase("character_desc")) {
									productAttributeBean.setCharacterDesc(parser.nextText());
								} else if (tag.equalsIgnoreCase("tech_platform")) {
									productAttributeBean.setTechPlatform(parser.nextText());
								} else if (tag.equalsIgnoreCase("color_name")) {
									productAttributeBean.setColorName(parser.nextText());
								} else if (tag.equalsIgnoreCase("story_name_zh")) {
									productAttributeBean.setStoryName_zh(parser.nextText());
								} else if (tag.equalsIgnoreCase("story_name_en")) {
									productAttributeBean.setStoryName_en(parser.nextText());
								} else if (tag.equalsIgnoreCase("is_a")) {
									// Flag elements such as is_a, is_pop, is_recommend and is_new
									// are stored as strings exactly as read. No conversion to
									// boolean happens in this parser.
									productAttributeBean.setIs_a(parser.nextText());
								} else if (tag.equalsIgnoreCase("a_type")) {
									productAttributeBean.setA_type(parser.nextText());
								} else if (tag.equalsIgnoreCase("a_partition")) {
									productAttributeBean.setA_partition(parser.nextText());
								} else if (tag.equalsIgnoreCase("is_pop")) {
									productAttributeBean.setIs_pop(parser.nextText());
								}else if (tag.equalsIgnoreCase("upper_material")) {
									productAttributeBean.setUpperMaterial(parser.nextText());
								}else if (tag.equalsIgnoreCase("bottom_material")) {
									productAttributeBean.setBottomMaterial(parser.nextText());
								}else if (tag.equalsIgnoreCase("spart_name")) {
									productAttributeBean.setSpartName(parser.nextText());
								}else if (tag.equalsIgnoreCase("order_activity_code")) {
									productAttributeBean.setOrderActivityCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("is_recommend")) {
									productAttributeBean.setIs_recommend(parser.nextText());
								}else if (tag.equalsIgnoreCase("is_popular")) {
									productAttributeBean.setIs_popular(parser.nextText());
								}else if (tag.equalsIgnoreCase("is_new")) {
									productAttributeBean.setIs_new(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("product_desc")) {
									productAttributeBean.setProduct_desc(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("top_remark")) {
									productAttributeBean.setTop_remark(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_model")) {
									productAttributeBean.setQc_model(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_serise")) {
									productAttributeBean.setQc_serise(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_material")) {
									productAttributeBean.setQc_material(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_weight")) {
									productAttributeBean.setQc_weight(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_sizeHandleSize")) {
									productAttributeBean.setQc_sizeHandleSize(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_sizeLenght")) {
									productAttributeBean.setQc_sizeLenght(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_sizeHandleLenght")) {
									productAttributeBean.setQc_sizeHandleLenght(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_banlance")) {
									productAttributeBean.setQc_banlance(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_midpipe")) {
									productAttributeBean.setQc_midpipe(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("qc_threadingPounds")) {
									productAttributeBean.setQc_threadingPounds(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("ISONSALE")) {
									// Upper-case tag names in the file are matched the same way as
									// lower-case ones, because every comparison ignores case.
									productAttributeBean.setIsOnSale(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("POP_COLORSTRING")) {
									productAttributeBean.setPop_colorstring(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("POP_PARTITION")) {
									productAttributeBean.setPop_partition(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("PJ_SMALLCATETORY")) {
									productAttributeBean.setPj_smallcatetory(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("PJ_SIZE")) {
									productAttributeBean.setPj_size(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("PJ_SIZECAPACITY")) {
									productAttributeBean.setPj_sizecapacity(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("PJ_FABICCONTENT")) {
									productAttributeBean.setPj_fabiccontent(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("PJ_CHARACTER")) {
									productAttributeBean.setPj_character(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("BADMINTONPJMODEL")) {
									// The badminton accessory elements each feed their own setter,
									// and an element that is absent leaves its field at the bean's
									// default.
									productAttributeBean.setBadmintonpjmodel(parser.nextText());
								}else if(tag.equalsIgnoreCase("BADMINTONPJMATERIAL")){
									productAttributeBean.setBadmintonpjmaterial(parser.nextText());
								}else if(tag.equalsIgnoreCase("BADMINTONPJSTANDARD")){
									productAttributeBean.setBadmintonpjstandard(parser.nextText());
								}else if(tag.equalsIgnoreCase("BADMINTONPJLINEDIAMETER")){
									productAttributeBean.setBadmintonpjlinediameter(parser.nextText());
								}else if(tag.equalsIgnoreCase("BADMINTONPJLENGTH")){
									productAttributeBean.setBadmintonpjlength(parser.nextText());
								}else if(tag.equalsIgnoreCase("BADMINTONPJCHARACTER")){
									productAttributeBean.setBadmintonpjcharacter(parser.nextText());									
								}else if (tag.equalsIgnoreCase("POP_PROPERTY")) {
									productAttributeBean.setPop_property(parser.nextText());
								}
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// Only the exact-case LX_ProductOrder_AttributeInfo end tag appends the
						// attribute bean.
						if("LX_ProductOrder_AttributeInfo".equals(parser.getName()) && productAttributeBean != null){
							list.add(productAttributeBean);
							productAttributeBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Only a file or XML error can end this parse early, since no field is converted to a
			// number; the list built up to that point is returned.
			e.printStackTrace();
		}

		return list;
	}
	
	
	/** 商品起订量信息 */
	public static List<CommonProductOrder> getCommonProductOrders(Context context,String fileInfo) {
		List<CommonProductOrder> list = null;
		// The minimum-order record in progress, opened and committed by
		// LX_ProductOrder_CommonProductOrder.
		CommonProductOrder productOrderBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<CommonProductOrder>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_CommonProductOrder")) {
							//每当遇到该标签都要实例化一个item
							productOrderBean = new CommonProductOrder();
						}else{
							if(productOrderBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {									
									// UniqueID must be plain long text, as in the other parsers;
									// failure ends the parse.
									productOrderBean.setUniqueID(Long.parseLong(parser.nextText()));
								} else if (tag.equalsIgnoreCase("AreaID")) {
									productOrderBean.setAreaID(parser.nextText());
								} else if (tag.equalsIgnoreCase("StyleNo")) {
									productOrderBean.setStyleNo(parser.nextText());
								}else if (tag.equalsIgnoreCase("MinOrderAmount")) {
									// Integer.valueOf accepts only an optional sign and digits
									// within int range. For example, "12" gives 12, while "12.0",
									// an empty element or "3000000000" throws and ends the parse.
									productOrderBean.setMinOrderAmount(Integer.valueOf(parser.nextText()));
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case closing tag check before the record is appended.
						if("LX_ProductOrder_CommonProductOrder".equals(parser.getName()) && productOrderBean != null){
							list.add(productOrderBean);
							productOrderBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs and prints the exception; any order rules already appended remain in the
			// returned list.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}
	
	
	/** 技术平台信息 */
	public static List<TechPlatformInfo> getTechPlatformInfos(Context context,String fileInfo) {
		List<TechPlatformInfo> list = null;
		// The record element here is the generic ROW, so every ROW element anywhere in the file
		// starts a tech-platform record.
		TechPlatformInfo techPlatformInfoBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<TechPlatformInfo>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("ROW")) {
							//每当遇到该标签都要实例化一个item
							techPlatformInfoBean = new TechPlatformInfo();
						}else{
							// Only two fields exist. Other child elements of ROW are skipped.
							if(techPlatformInfoBean != null){
								if (tag.equalsIgnoreCase("TECHNOLOGY_LOGO_NAME")) {
									techPlatformInfoBean.setTechnologyLogoName(parser.nextText());
								} else if (tag.equalsIgnoreCase("TECHNOLOGY_LOGO_NO")) {									
									// Integer.parseInt on the logo number; for example "3" gives
									// 3, while text with spaces or letters throws and stops the
									// parse.
									techPlatformInfoBean.setTechnologyLogoNo(Integer.parseInt(parser.nextText()));
								}
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// The closing tag must be exactly "ROW" in upper case, while the opening
						// tag matches any case.
						if("ROW".equals(parser.getName()) && techPlatformInfoBean != null){
							list.add(techPlatformInfoBean);
							techPlatformInfoBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs and prints; tech platform rows closed before the error are returned.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}
	
	
	/** 尺码配比信息 */
	public static List<SystemSizeAssign> getSystemSizeAssign(Context context,String fileInfo) {
		List<SystemSizeAssign> list = null;
		// The size-assignment record in progress, keyed by the LX_ProductOrder_SizeAssign element.
		SystemSizeAssign sizeAssignBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<SystemSizeAssign>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if (tag.equalsIgnoreCase("LX_ProductOrder_SizeAssign")) {
							//每当遇到标签都要实例化一个item
							sizeAssignBean = new SystemSizeAssign();
						}else{
							// This record has no UniqueID; its text fields and two numeric scale
							// fields are read in the order they appear in the file.
							if(sizeAssignBean != null){
								if (tag.equalsIgnoreCase("AreaID")) {
									sizeAssignBean.setAreaID(parser.nextText());
								} else if (tag.equalsIgnoreCase("SubOrderGoodsID")) {
									sizeAssignBean.setSubOrderGoodsID(parser.nextText());
								} else if (tag.equalsIgnoreCase("BigKind")) {
									sizeAssignBean.setBigKind(parser.nextText());
								} else if (tag.equalsIgnoreCase("Gender")) {
									sizeAssignBean.setGender(parser.nextText());
								} else if (tag.equalsIgnoreCase("SmallKind")) {
									sizeAssignBean.setSmallKind(parser.nextText());
								} else if (tag.equalsIgnoreCase("TempletType")) {
									sizeAssignBean.setTempletType(parser.nextText());
								} else if (tag.equalsIgnoreCase("SizeGroup")) {
									sizeAssignBean.setSizeGroup(parser.nextText());
								} else if (tag.equalsIgnoreCase("SizeName")) {
									sizeAssignBean.setSizeName(parser.nextText());
								} else if (tag.equalsIgnoreCase("SizeScale")) {
									// SizeScale is parsed as a long, for example "2" gives 2L. A
									// blank scale throws NumberFormatException and ends the parse.
									sizeAssignBean.setSizeScale(Long.parseLong(parser.nextText()));
								} else if (tag.equalsIgnoreCase("UserSizeScale")) {
									// UserSizeScale follows the same rule as SizeScale and is
									// stored separately from it.
									sizeAssignBean.setUserSizeScale(Long.parseLong(parser.nextText()));
								}
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// Exact-case closing tag commits the size assignment and clears the bean.
						if("LX_ProductOrder_SizeAssign".equals(parser.getName()) && sizeAssignBean != null){
							list.add(sizeAssignBean);
							sizeAssignBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs and prints the failure; assignments closed earlier are kept.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}
	
	
	
	/** 新订货规则时间 */
	public static List<ListDateRule> getListDateRule(Context context,String fileInfo) {
		List<ListDateRule> list = null;
		// The bargain-month rule in progress, opened by LX_ProductOrder_BargainMonth.
		ListDateRule listDateRule = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<ListDateRule>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_BargainMonth")) {
							//每当遇到该标签都要实例化一个item
							listDateRule = new ListDateRule();
						}else{
							if(listDateRule != null){
								if (tag.equalsIgnoreCase("UniqueID")) {										
									// Here UniqueID is kept as text, so unlike the earlier parsers
									// a non-numeric or empty value does not stop the parse.
									listDateRule.setUniqueID(parser.nextText());
								} else if (tag.equalsIgnoreCase("TownName")) {
									// The TownName element is stored as the rule's city.
									listDateRule.setCity(parser.nextText());
								}else if (tag.equalsIgnoreCase("StyleNo")) {
									listDateRule.setStyleNo(parser.nextText());
								}else if (tag.equalsIgnoreCase("BargainMonth")) {
									listDateRule.setBargainMonth(parser.nextText());
								} else if (tag.equalsIgnoreCase("ShengfenName")) {
									// The ShengfenName element is stored as the rule's province.
									listDateRule.setProvince(parser.nextText());
								}else if (tag.equalsIgnoreCase("PartitionCode")) {
									listDateRule.setPartitionCode(parser.nextText());
								} else if (tag.equalsIgnoreCase("AreaID")) {
									listDateRule.setAreaID(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case closing tag appends the rule and clears the bean.
						if("LX_ProductOrder_BargainMonth".equals(parser.getName()) && listDateRule != null){
							list.add(listDateRule);
							listDateRule = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}

	/** 组合信息 */
	public static List<MatchSkuInfoBean> getMatchSkuInfo(Context context,String fileInfo) {
		List<MatchSkuInfoBean> list = null;
		// The combination record in progress, opened by LX_ProductOrder_MatchSkuInfo.
		MatchSkuInfoBean matchSkuInfoBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<MatchSkuInfoBean>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_MatchSkuInfo")) {
							//每当遇到该标签都要实例化一个item
							matchSkuInfoBean = new MatchSkuInfoBean();
						}else{
							if(matchSkuInfoBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {										
									// UniqueID is stored as text here too, so every field is a
									// string and no value can raise a number-format error.
									matchSkuInfoBean.setUniqueID(parser.nextText());
								} else if (tag.equalsIgnoreCase("orderActivityCode")) {
									matchSkuInfoBean.setOrderActivityCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("orderActivityDetailCode")) {
									matchSkuInfoBean.setOrderActivityDetailCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("matchId")) {
									matchSkuInfoBean.setMatchId(parser.nextText());
								} else if (tag.equalsIgnoreCase("productCode")) {
									matchSkuInfoBean.setProductCode(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case closing tag commits the match record.
						if("LX_ProductOrder_MatchSkuInfo".equals(parser.getName()) && matchSkuInfoBean != null){
							list.add(matchSkuInfoBean);
							matchSkuInfoBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs and prints the failure; match records already closed are returned.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}
	
	/**商品-侧墙基础信息*/
	public static List<SideWallProductBean> getSideWallProductInfo(Context context,String fileInfo) {
		List<SideWallProductBean> list = null;
		// The side-wall product record in progress, opened by LX_ProductOrder_SideWallProduct.
		SideWallProductBean sideWallProductBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<SideWallProductBean>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_SideWallProduct")) {
							//每当遇到该标签都要实例化一个item
							sideWallProductBean = new SideWallProductBean();
						}else{
							if(sideWallProductBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {
									// All side-wall fields, UniqueID included, are copied as text.
									sideWallProductBean.setUniqueID(parser.nextText());
								} else if (tag.equalsIgnoreCase("orderActivityCode")) {
									sideWallProductBean.setOrderActivityCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("orderActivityName")) {
									sideWallProductBean.setOrderActivityName(parser.nextText());
								}else if (tag.equalsIgnoreCase("productCode")) {
									sideWallProductBean.setProductCode(parser.nextText());
								} else if (tag.equalsIgnoreCase("spartName")) {
									sideWallProductBean.setSpartName(parser.nextText());
								}else if (tag.equalsIgnoreCase("seriesName")) {
									sideWallProductBean.setSeriesName(parser.nextText());
								}else if (tag.equalsIgnoreCase("subSeriesName")) {
									sideWallProductBean.setSubSeriesName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("matklName")) {
									sideWallProductBean.setMatklName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("genderName")) {
									sideWallProductBean.setGenderName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("sidingWallCode")) {
									sideWallProductBean.setSidingWallCode(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("sidingWallName")) {
									sideWallProductBean.setSidingWallName(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("partitionCode")) {
									sideWallProductBean.setPartitionCode(parser.nextText());
								}
								else if (tag.equalsIgnoreCase("positionSort")) {
									// positionSort is stored as text with no number conversion, so
									// any value, even an empty one, is accepted.
									sideWallProductBean.setPositionSort(parser.nextText());
								}
							}
						}
						break;
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case closing tag appends the side-wall product and clears the
						// bean.
						if("LX_ProductOrder_SideWallProduct".equals(parser.getName()) && sideWallProductBean != null){
							list.add(sideWallProductBean);
							sideWallProductBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}

	/** 门店组-侧墙信息*/
	public static List<StoreGroupSidingWall> getStoreGroupSidingWallInfo(Context context,String fileInfo) {
		List<StoreGroupSidingWall> list = null;
		// The store-group wall record in progress, opened by LX_ProductOrder_StoreGroupSidingWall.
		StoreGroupSidingWall storeWallBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<StoreGroupSidingWall>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_StoreGroupSidingWall")) {
							//每当遇到该标签都要实例化一个item
							storeWallBean = new StoreGroupSidingWall();
						}else{
							if(storeWallBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {										
									// Text-only fields; only a file or XML error can end this
									// parse early.
									storeWallBean.setUniqueID(parser.nextText());
								} else if (tag.equalsIgnoreCase("orderActivityCode")) {
									storeWallBean.setOrderActivityCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("orderActivityName")) {
									storeWallBean.setOrderActivityName(parser.nextText());
								}else if (tag.equalsIgnoreCase("partitionCode")) {
									storeWallBean.setPartitionCode(parser.nextText());
								} else if (tag.equalsIgnoreCase("sidingWallName")) {
									storeWallBean.setSidingWallName(parser.nextText());
								}else if (tag.equalsIgnoreCase("storeGroupName")) {
									storeWallBean.setStoreGroupName(parser.nextText());
								}
							}
						}
						break;
					     
					//結束
					case XmlPullParser.END_TAG:
						// Exact-case closing tag commits the store-group record.
						if("LX_ProductOrder_StoreGroupSidingWall".equals(parser.getName()) && storeWallBean != null){
							list.add(storeWallBean);
							storeWallBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs and prints; store-group records closed earlier are kept.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}

	
	/**
	 * Collects one TrainGuideBean per LX_ProductOrder_TrainGuide element. Every field is copied as
	 * text, so the returned list is cut short only by a file or XML error.
	 */
	public static List<TrainGuideBean> getTrainGuideInfo(Context context,String fileInfo) {
		List<TrainGuideBean> list = null;
		TrainGuideBean trainGuideBean = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<TrainGuideBean>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_TrainGuide")) {
							//每当遇到该标签都要实例化一个item
							trainGuideBean = new TrainGuideBean();
						}else{
							if(trainGuideBean != null){
								if (tag.equalsIgnoreCase("UniqueID")) {										
									trainGuideBean.setUniqueID(parser.nextText());
								} else if (tag.equalsIgnoreCase("orderActivityCode")) {
									trainGuideBean.setOrderActivityCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("seriesName")) {
									trainGuideBean.setSeriesName(parser.nextText());
								} else if (tag.equalsIgnoreCase("spartName")) {
									trainGuideBean.setSpartName(parser.nextText());
								}else if (tag.equalsIgnoreCase("styleType")) {
									trainGuideBean.setStyleType(parser.nextText());
								}else if (tag.equalsIgnoreCase("genderName")) {
									trainGuideBean.setGenderName(parser.nextText());
								}else if (tag.equalsIgnoreCase("styleName")) {
									trainGuideBean.setStyleName(parser.nextText());
								}else if (tag.equalsIgnoreCase("trainPPTSort")) {
									// trainPPTSort is kept as the raw string; no ordering or
									// conversion is applied here.
									trainGuideBean.setTrainPPTSort(parser.nextText());
								}
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// Exact-case closing tag appends the training guide and clears the bean.
						if("LX_ProductOrder_TrainGuide".equals(parser.getName()) && trainGuideBean != null){
							list.add(trainGuideBean);
							trainGuideBean = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs and prints; training guides closed before the error are returned.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		return list;
	}
	
	/**
	 * Collects one StoryOrderRuleInfo per LX_ProductOrder_StoryProductRule element. Its only
	 * numeric fields are the two order limits; everything else, UniqueID included, stays text.
	 */
	public static List<StoryOrderRuleInfo> getStoryRuleInfo(Context context,String fileInfo) {
		List<StoryOrderRuleInfo> list = null;
		StoryOrderRuleInfo storyOrderRuleInfo = null;
		try {					
			File info = new File(fileInfo);
			InputStream in = new FileInputStream(info);  
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, "UTF-8");  
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
					//开始
					case XmlPullParser.START_DOCUMENT:
						list = new ArrayList<StoryOrderRuleInfo>();
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						//只判断要数据所在的标签
						if (tag.equalsIgnoreCase("LX_ProductOrder_StoryProductRule")) {
							//每当遇到该标签都要实例化一个item
							storyOrderRuleInfo = new StoryOrderRuleInfo();
						}else{
							if(storyOrderRuleInfo != null){
								if (tag.equalsIgnoreCase("UniqueID")) {										
									storyOrderRuleInfo.setUniqueID(parser.nextText());
								} else if (tag.equalsIgnoreCase("orderActivityCode")) {
									storyOrderRuleInfo.setOrderActivityCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("ProductPartition")) {
									storyOrderRuleInfo.setProductPartition(parser.nextText());
								} else if (tag.equalsIgnoreCase("StoryName")) {
									storyOrderRuleInfo.setStoryName(parser.nextText());
								} else if (tag.equalsIgnoreCase("StoryCode")) {
									storyOrderRuleInfo.setStoryCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("StoryType")) {
									storyOrderRuleInfo.setStoryType(parser.nextText());
								}else if (tag.equalsIgnoreCase("StoryTypeCode")) {
									storyOrderRuleInfo.setStoryTypeCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("ProductCode")) {
									storyOrderRuleInfo.setProductCode(parser.nextText());
								}else if (tag.equalsIgnoreCase("NecessaryMark")) {
									storyOrderRuleInfo.setNecessaryMark(parser.nextText());
								}else if (tag.equalsIgnoreCase("OrderMinimum")) {
									// Integer.valueOf converts the limits. For example,
									// OrderMinimum "2" and OrderMaximum "10" store 2 and 10, and
									// each is read on its own without being compared to the other.
									// An empty or non-integer limit throws and ends the parse.
									storyOrderRuleInfo.setOrderMinimum(Integer.valueOf(parser.nextText()));
								}else if (tag.equalsIgnoreCase("OrderMaximum")) {
									storyOrderRuleInfo.setOrderMaximum(Integer.valueOf(parser.nextText()));
								}else if (tag.equalsIgnoreCase("StoryRemark")) {
									storyOrderRuleInfo.setStoryRemark(parser.nextText());
								}
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// Exact-case closing tag appends the story rule and clears the bean.
						if("LX_ProductOrder_StoryProductRule".equals(parser.getName()) && storyOrderRuleInfo != null){
							list.add(storyOrderRuleInfo);
							storyOrderRuleInfo = null;
						}
						break;
				}
				event = parser.next();
			}
			
		} catch (Exception e) {
			// Logs and prints; story rules closed before the failure remain in the list.
			Log.e("解析异常", e.toString());
			e.printStackTrace();
		}

		// Null only if the parse never reached START_DOCUMENT; otherwise the list, possibly empty,
		// of every story rule that closed.
		return list;
	}
	
}

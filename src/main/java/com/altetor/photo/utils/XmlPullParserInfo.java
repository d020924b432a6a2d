/*
 * Parses XML bundled in the app's assets with XmlPullParser. An activity description file becomes
 * a map, and classification files become lists of ClassificationItem. getXmlVersion and the
 * getClassfica methods open the asset on a new thread, call the matching parser and post the
 * result to the given Handler in msg.obj. Each uses one what code for success and a separate empty
 * message for failure. openFile runs getDescription synchronously on the caller's thread. The
 * description and classification parsers build their result while walking events to END_DOCUMENT,
 * and return whatever they have built if an exception stops the walk.
 */
package com.altetor.photo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.altetor.photo.bean.ActivityBean;
import com.altetor.photo.bean.ResultBeans.ClassificationItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlPullParserInfo {
	/**
	 * Opens assets/xml/fileName. An IOException while opening gives null, while a parse failure
	 * inside getDescription gives that method's partial or null map.
	 */
	public static Map<String, Object> openFile(Context context, String fileName){
		Map<String, Object> map = new HashMap<String, Object>();
		InputStream inputStream;
		try {
			inputStream = context.getAssets().open("xml/"+fileName);
			map = getDescription(inputStream);
			
		} catch (IOException e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	
	/**
	 * Posts what 41 with one map per file. It posts an empty what 42 when the array is null or
	 * empty, or when an asset fails to open. Because it runs on a new thread, the handler decides
	 * which thread consumes the result.
	 */
	public static void getXmlVersion(final Context context, final String[] fileNames, final Handler productHandler){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					if (fileNames != null && fileNames.length > 0) {
						List<Map<String, Object>> listMaps = new ArrayList<Map<String,Object>>();
						for (int i = 0; i < fileNames.length; i++) {
							Map<String, Object> map = new HashMap<String, Object>();
							// Reads from the product_info asset folder, unlike the other loaders,
							// which use xml.
							InputStream inputStream = context.getAssets().open("product_info/"+fileNames[i]);
							// Drops the last four characters, so "shirts.xml" becomes "shirts",
							// and the same value is stored under both filename and name. A name
							// shorter than four characters makes substring throw an exception that
							// the IOException catch does not cover, so no message is sent.
							map.put("filename", fileNames[i].substring(0,fileNames[i].length()-4));
							//从xml中读出数据
							String versionString = getVersion(inputStream);
							String name = fileNames[i].substring(0,fileNames[i].length()-4);
							map.put("name", name);
							map.put("version", versionString);
							listMaps.add(map);
						}
						Message msg = new Message();
						msg.obj = listMaps;
						msg.what = 41;
						productHandler.sendMessage(msg);
					}else {
						productHandler.sendEmptyMessage(42);
					}
				} catch (IOException e) {
					productHandler.sendEmptyMessage(42);
					e.printStackTrace();
				}
				
				
			}
		}).start();
	}
	
	
	/**
	 * Creates a new parser per call and walks every event until END_DOCUMENT. Any parse exception
	 * is printed and null is returned.
	 */
	public static String getVersion(InputStream inputStream){
		try {
			XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = xmlParserFactory.newPullParser();
			xmlPullParser.setInput(inputStream, "UTF-8");
			int event = xmlPullParser.getEventType();
			String version = null;
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				default:
					break;
				}
				event = xmlPullParser.next();
			}
			return version;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Posts what 8 with the parsed list, or an empty what 9 if the asset cannot be opened. The
	 * posted list can still be null if parsing failed before START_DOCUMENT.
	 */
	public static void getClassficaGarments(final Context context,final String fileName,final Handler dialogHandler){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					InputStream inputStream = context.getAssets().open("xml/"+fileName);
					List<ClassificationItem> resultBeans = getClassificationGarments(inputStream);
					Message message = new Message();
					message.obj = resultBeans;
					message.what = 8;
					dialogHandler.sendMessage(message);
				} catch (IOException e) {
					dialogHandler.sendEmptyMessage(9);
					e.printStackTrace();
				}
			}
		}).start();
		
	}
	
	/**
	 * Same flow as getClassficaGarments, but parses with getClassificationShoes and posts what 10
	 * on success or 11 when the asset cannot be opened.
	 */
	public static void getClassficaShoes(final Context context,final String fileName,final Handler dialogHandler){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					InputStream inputStream = context.getAssets().open("xml/"+fileName);
					List<ClassificationItem> resultBeans = getClassificationShoes(inputStream);
					Message message = new Message();
					message.obj = resultBeans;
					message.what = 10;
					dialogHandler.sendMessage(message);
				} catch (IOException e) {
					dialogHandler.sendEmptyMessage(11);
					e.printStackTrace();
				}
			}
		}).start();
		
	}
	
	/**
	 * Reads title and region elements into the map. It also reads activity elements that carry an
	 * id attribute and name, status and filename children, and collects those beans under the key
	 * activitys.
	 */
	public static Map<String, Object> getDescription(InputStream inputStream){
		Map<String, Object> map = null;
		List<ActivityBean> activityBeans = null;
		ActivityBean activityBean = null;
		try {
			XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = xmlParserFactory.newPullParser();
			xmlPullParser.setInput(inputStream, "UTF-8");
			int event = xmlPullParser.getEventType();
			
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				// The map and list exist only after START_DOCUMENT, so the put after the loop
				// depends on this event having been seen first.
				case XmlPullParser.START_DOCUMENT:
					map = new HashMap<String, Object>();
					activityBeans = new ArrayList<ActivityBean>();
					break;
				case XmlPullParser.START_TAG:
					String name = xmlPullParser.getName();
					if (name.equalsIgnoreCase("title")) {
						// nextText reads the element's text and moves the parser to its end tag,
						// so the following next() continues after this element.
						map.put("title", xmlPullParser.nextText());
					}else if (name.equalsIgnoreCase("region")) {
						map.put("region", xmlPullParser.nextText());
					}else if (name.equalsIgnoreCase("activity")) {
						activityBean = new ActivityBean();
						activityBean.setId(xmlPullParser.getAttributeValue(null, "id"));
					}else if (activityBean != null) {
						if (name.equalsIgnoreCase("name")) {
							activityBean.setName(xmlPullParser.nextText());
						}else if (name.equalsIgnoreCase("status")) {
							// The status text is stored as the bean's description.
							activityBean.setDescription(xmlPullParser.nextText());
						}else if (name.equalsIgnoreCase("filename")) {
							activityBean.setFileName(xmlPullParser.nextText());
						} 
					}
					break;
				case XmlPullParser.END_TAG:
					// Only a closing activity tag commits the bean. Clearing it stops later child
					// tags from landing on a finished bean. This match is case-sensitive, while
					// the opening match ignores case.
					if("activity".equals(xmlPullParser.getName()) && activityBean != null){  
						activityBeans.add(activityBean); 
						activityBean = null;
                    } 
					break;
				default:
					break;
				}
				event = xmlPullParser.next();
			}
			// The list goes into the map even when it is empty, so callers find the key whenever
			// parsing reached the end.
			map.put("activitys", activityBeans);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
		
	}
	
	/**
	 * Builds ClassificationItem objects from classification elements with classifyName, localPath
	 * and filePath children. Returns null if the parser fails before START_DOCUMENT, otherwise the
	 * items completed so far.
	 */
	public static List<ClassificationItem> getClassificationGarments(InputStream inputStream){
		List<ClassificationItem> classificationItems = null;
		ClassificationItem classificationItem = null;
		try {
			XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = xmlParserFactory.newPullParser();
			xmlPullParser.setInput(inputStream, "UTF-8");
			int event = xmlPullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					classificationItems = new ArrayList<ClassificationItem>();
					break;
				case XmlPullParser.START_TAG:
					String name = xmlPullParser.getName();
					if (name.equalsIgnoreCase("classification")) {
						classificationItem = new ClassificationItem();
					}else if (classificationItem != null) {
						if (name.equalsIgnoreCase("classifyName")) {
							classificationItem.classifyName = xmlPullParser.nextText();
						}else if (name.equalsIgnoreCase("localPath")) {
							classificationItem.localPath = xmlPullParser.nextText();
						}else if (name.equalsIgnoreCase("filePath")) {
							classificationItem.filePath = xmlPullParser.nextText();
						} 
					}
					break;
				case XmlPullParser.END_TAG:
					// An item joins the list only at its closing tag, after which the slot is
					// cleared for the next element.
					if("classification".equals(xmlPullParser.getName()) && classificationItem != null){  
						classificationItems.add(classificationItem); 
						classificationItem = null;
                    } break;
				default:
					break;
				}
				event = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classificationItems;
		
	}
	
	/**
	 * Parses the same element structure as getClassificationGarments into its own separate list.
	 */
	public static List<ClassificationItem> getClassificationShoes(InputStream inputStream){
		List<ClassificationItem> classificationItems = null;
		ClassificationItem classificationItem = null;
		try {
			XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = xmlParserFactory.newPullParser();
			xmlPullParser.setInput(inputStream, "UTF-8");
			int event = xmlPullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					classificationItems = new ArrayList<ClassificationItem>();
					break;
				case XmlPullParser.START_TAG:
					String name = xmlPullParser.getName();
					if (name.equalsIgnoreCase("classification")) {
						classificationItem = new ClassificationItem();
					}else if (classificationItem != null) {
						if (name.equalsIgnoreCase("classifyName")) {
							classificationItem.classifyName = xmlPullParser.nextText();
						}else if (name.equalsIgnoreCase("localPath")) {
							classificationItem.localPath = xmlPullParser.nextText();
						}else if (name.equalsIgnoreCase("filePath")) {
							classificationItem.filePath = xmlPullParser.nextText();
						} 
					}
					break;
				case XmlPullParser.END_TAG:
					if("classification".equals(xmlPullParser.getName()) && classificationItem != null){  
						classificationItems.add(classificationItem); 
						classificationItem = null;
                    } 
					break;
				default:
					break;
				}
				event = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classificationItems;
		
	}
}

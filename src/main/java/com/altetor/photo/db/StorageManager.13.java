package com.altetor.photo.db;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The context, database handle and AREAID are static, so every instance shares them. Each query
 * method opens the database at its start and closes it in finally. Two calls running at the same
 * time therefore share one db field.
 */
public class StorageManager {

	private static String AREAID;
	private static SQLiteDatabase db;
	private static Context mContext;

	/**
	 * 获取当前订货会的全部商品属性，以商品编码为键
	 */
	public Map<String, ProductAttribute> getAllProductAttribute(){
		//开启数据库
		initDB(mContext);
		// Filled one entry per product code for the current AREAID.
		Map<String, ProductAttribute> map = new HashMap<String, ProductAttribute>();
		try {
			// String.valueOf turns a null AREAID into the four-letter text "null", not SQL NULL.
			// In that case the query matches only rows whose ORDERACTIVITYCODE holds that text.
			Cursor cursor = db.rawQuery("SELECT * FROM ProductAttribute WHERE ORDERACTIVITYCODE=?",
					new String[]{String.valueOf(AREAID)});
			// moveToFirst's result is not checked, so an empty result reaches the reads below with
			// no current row. The exception that follows is caught, and the method then returns
			// null, not an empty map.
			cursor.moveToFirst();
			//while 循环
			while(!cursor.isLast()){
				String PRODUCTCODE = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
				String SIZEGROUP = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
				String RETAILPRICE = cursor.getString(cursor.getColumnIndex("RETAILPRICE"));
				String TECHPLATFORM = cursor.getString(cursor.getColumnIndex("TECHPLATFORM"));
				String COLORNAME = cursor.getString(cursor.getColumnIndex("COLORNAME"));
				String STORYNAME_EN = cursor.getString(cursor.getColumnIndex("STORYNAME_EN"));
				String STORYNAME_ZH = cursor.getString(cursor.getColumnIndex("STORYNAME_ZH"));
				String IS_RECOMMEND = cursor.getString(cursor.getColumnIndex("IS_RECOMMEND"));
				String IS_POPULAR = cursor.getString(cursor.getColumnIndex("IS_POPULAR"));
				String IS_NEW = cursor.getString(cursor.getColumnIndex("IS_NEW"));
				String ISONSALE = cursor.getString(cursor.getColumnIndex("ISONSALE"));
				String IS_A = cursor.getString(cursor.getColumnIndex("IS_A"));
				String A_TYPE = cursor.getString(cursor.getColumnIndex("A_TYPE"));
				String A_PARTITION = cursor.getString(cursor.getColumnIndex("A_PARTITION"));
				String IS_POP = cursor.getString(cursor.getColumnIndex("IS_POP"));
				String POP_COLORSTRING = cursor.getString(cursor.getColumnIndex("POP_COLORSTRING"));
				String POP_PARTITION = cursor.getString(cursor.getColumnIndex("POP_PARTITION"));


				//鞋子部分
				String CHARACTERDESC = cursor.getString(cursor.getColumnIndex("CHARACTERDESC"));
				String PRODUCT_DESC = cursor.getString(cursor.getColumnIndex("PRODUCT_DESC"));
				String FABRICNAME = cursor.getString(cursor.getColumnIndex("FABRICNAME"));
				String FABRICCONTENT = cursor.getString(cursor.getColumnIndex("FABRICCONTENT"));
				String PINTYPE = cursor.getString(cursor.getColumnIndex("PINTYPE"));
				String TYPEVERSION = cursor.getString(cursor.getColumnIndex("TYPEVERSION"));
				String UPPERMATERIAL = cursor.getString(cursor.getColumnIndex("UPPERMATERIAL"));
				String BOTTOMMATERIAL = cursor.getString(cursor.getColumnIndex("BOTTOMMATERIAL"));

				//配件部分
				String PJ_SMALLCATETORY = cursor.getString(cursor.getColumnIndex("PJ_SMALLCATETORY"));
				String PJ_SIZE = cursor.getString(cursor.getColumnIndex("PJ_SIZE"));
				String PJ_SIZECAPACITY = cursor.getString(cursor.getColumnIndex("PJ_SIZECAPACITY"));
				String PJ_FABICCONTENT = cursor.getString(cursor.getColumnIndex("PJ_FABICCONTENT"));
				String PJ_CHARACTER = cursor.getString(cursor.getColumnIndex("PJ_CHARACTER"));

				//球拍部分
				String QC_MODEL = cursor.getString(cursor.getColumnIndex("QC_MODEL"));
				String QC_SERISE = cursor.getString(cursor.getColumnIndex("QC_SERISE"));
				String QC_MATERIAL = cursor.getString(cursor.getColumnIndex("QC_MATERIAL"));
				String QC_WEIGHT = cursor.getString(cursor.getColumnIndex("QC_WEIGHT"));
				String QC_SIZEHANDLESIZE = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLESIZE"));
				String QC_SIZELENGHT = cursor.getString(cursor.getColumnIndex("QC_SIZELENGHT"));
				String QC_SIZEHANDLELENGHT = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLELENGHT"));
				String QC_BANLANCE = cursor.getString(cursor.getColumnIndex("QC_BANLANCE"));
				String QC_MIDPIPE = cursor.getString(cursor.getColumnIndex("QC_MIDPIPE"));
				String QC_THREADINGPOUNDS = cursor.getString(cursor.getColumnIndex("QC_THREADINGPOUNDS"));

				String BADMINTONPJMODEL = cursor.getString(cursor.getColumnIndex("BADMINTONPJMODEL"));
				String BADMINTONPJMATERIAL = cursor.getString(cursor.getColumnIndex("BADMINTONPJMATERIAL"));
				String BADMINTONPJSTANDARD = cursor.getString(cursor.getColumnIndex("BADMINTONPJSTANDARD"));
				String BADMINTONPJLINEDIAMETER = cursor.getString(cursor.getColumnIndex("BADMINTONPJLINEDIAMETER"));
				String BADMINTONPJLENGTH = cursor.getString(cursor.getColumnIndex("BADMINTONPJLENGTH"));
				String BADMINTONPJCHARACTER = cursor.getString(cursor.getColumnIndex("BADMINTONPJCHARACTER"));

				String SPARTNAME = cursor.getString(cursor.getColumnIndex("SPARTNAME"));
				String ORDERACTIVITYCODE = cursor.getString(cursor.getColumnIndex("ORDERACTIVITYCODE"));
				String POP_PROPERTY = cursor.getString(cursor.getColumnIndex("POP_PROPERTY"));
				String TOP_REMARK = cursor.getString(cursor.getColumnIndex("TOP_REMARK"));
				ProductAttribute attribute = new ProductAttribute();
				attribute.setProductCode(PRODUCTCODE);
				attribute.setSizeGroup(SIZEGROUP);
				attribute.setRetailPrice(RETAILPRICE);
				attribute.setTechPlatform(TECHPLATFORM);
				attribute.setColorName(COLORNAME);
				attribute.setStoryName_en(STORYNAME_EN);
				attribute.setStoryName_zh(STORYNAME_ZH);
				attribute.setIs_recommend(IS_RECOMMEND);
				attribute.setIs_popular(IS_POPULAR);
				attribute.setIs_new(IS_NEW);
				attribute.setIsOnSale(ISONSALE);
				attribute.setIs_a(IS_A);
				attribute.setA_type(A_TYPE);
				attribute.setA_partition(A_PARTITION);
				attribute.setIs_pop(IS_POP);
				attribute.setPop_colorstring(POP_COLORSTRING);
				attribute.setPop_partition(POP_PARTITION);

				//鞋子部分
				attribute.setCharacterDesc(CHARACTERDESC);
				attribute.setProduct_desc(PRODUCT_DESC);
				attribute.setFabricName(FABRICNAME);
				attribute.setFabricContent(FABRICCONTENT);
				attribute.setPinType(PINTYPE);
				attribute.setTypeVersion(TYPEVERSION);
				attribute.setUpperMaterial(UPPERMATERIAL);
				attribute.setBottomMaterial(BOTTOMMATERIAL);

				//配件部分
				attribute.setPj_smallcatetory(PJ_SMALLCATETORY);
				attribute.setPj_size(PJ_SIZE);
				attribute.setPj_sizecapacity(PJ_SIZECAPACITY);
				attribute.setPj_fabiccontent(PJ_FABICCONTENT);
				attribute.setPj_character(PJ_CHARACTER);

				//球拍部分
				attribute.setQc_model(QC_MODEL);
				attribute.setQc_serise(QC_SERISE);
				attribute.setQc_material(QC_MATERIAL);
				attribute.setQc_weight(QC_WEIGHT);
				attribute.setQc_sizeHandleSize(QC_SIZEHANDLESIZE);
				attribute.setQc_sizeLenght(QC_SIZELENGHT);
				attribute.setQc_sizeHandleLenght(QC_SIZEHANDLELENGHT);
				attribute.setQc_banlance(QC_BANLANCE);
				attribute.setQc_midpipe(QC_MIDPIPE);
				attribute.setQc_threadingPounds(QC_THREADINGPOUNDS);

				attribute.setBadmintonpjmodel(BADMINTONPJMODEL);
				attribute.setBadmintonpjmaterial(BADMINTONPJMATERIAL);
				attribute.setBadmintonpjstandard(BADMINTONPJSTANDARD);
				attribute.setBadmintonpjlinediameter(BADMINTONPJLINEDIAMETER);
				attribute.setBadmintonpjlength(BADMINTONPJLENGTH);
				attribute.setBadmintonpjcharacter(BADMINTONPJCHARACTER);

				attribute.setSpartName(SPARTNAME);
				attribute.setOrderActivityCode(ORDERACTIVITYCODE);
				attribute.setPop_property(POP_PROPERTY);
				attribute.setTop_remark(TOP_REMARK);

				// The key is the product code, so if two rows share a code, the later row replaces
				// the earlier one. A null PRODUCTCODE is also allowed as a HashMap key.
				map.put(PRODUCTCODE, attribute);
				cursor.moveToNext();				
			}
			//最後一筆
			String PRODUCTCODE = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
			String SIZEGROUP = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
			String RETAILPRICE = cursor.getString(cursor.getColumnIndex("RETAILPRICE"));
			String TECHPLATFORM = cursor.getString(cursor.getColumnIndex("TECHPLATFORM"));
			String COLORNAME = cursor.getString(cursor.getColumnIndex("COLORNAME"));
			String STORYNAME_EN = cursor.getString(cursor.getColumnIndex("STORYNAME_EN"));
			String STORYNAME_ZH = cursor.getString(cursor.getColumnIndex("STORYNAME_ZH"));
			String IS_RECOMMEND = cursor.getString(cursor.getColumnIndex("IS_RECOMMEND"));
			String IS_POPULAR = cursor.getString(cursor.getColumnIndex("IS_POPULAR"));
			String IS_NEW = cursor.getString(cursor.getColumnIndex("IS_NEW"));
			String ISONSALE = cursor.getString(cursor.getColumnIndex("ISONSALE"));
			String IS_A = cursor.getString(cursor.getColumnIndex("IS_A"));
			String A_TYPE = cursor.getString(cursor.getColumnIndex("A_TYPE"));
			String A_PARTITION = cursor.getString(cursor.getColumnIndex("A_PARTITION"));
			String IS_POP = cursor.getString(cursor.getColumnIndex("IS_POP"));
			String POP_COLORSTRING = cursor.getString(cursor.getColumnIndex("POP_COLORSTRING"));
			String POP_PARTITION = cursor.getString(cursor.getColumnIndex("POP_PARTITION"));


			//鞋子部分
			String CHARACTERDESC = cursor.getString(cursor.getColumnIndex("CHARACTERDESC"));
			String PRODUCT_DESC = cursor.getString(cursor.getColumnIndex("PRODUCT_DESC"));
			String FABRICNAME = cursor.getString(cursor.getColumnIndex("FABRICNAME"));
			String FABRICCONTENT = cursor.getString(cursor.getColumnIndex("FABRICCONTENT"));
			String PINTYPE = cursor.getString(cursor.getColumnIndex("PINTYPE"));
			String TYPEVERSION = cursor.getString(cursor.getColumnIndex("TYPEVERSION"));
			String UPPERMATERIAL = cursor.getString(cursor.getColumnIndex("UPPERMATERIAL"));
			String BOTTOMMATERIAL = cursor.getString(cursor.getColumnIndex("BOTTOMMATERIAL"));

			//配件部分
			String PJ_SMALLCATETORY = cursor.getString(cursor.getColumnIndex("PJ_SMALLCATETORY"));
			String PJ_SIZE = cursor.getString(cursor.getColumnIndex("PJ_SIZE"));
			String PJ_SIZECAPACITY = cursor.getString(cursor.getColumnIndex("PJ_SIZECAPACITY"));
			String PJ_FABICCONTENT = cursor.getString(cursor.getColumnIndex("PJ_FABICCONTENT"));
			String PJ_CHARACTER = cursor.getString(cursor.getColumnIndex("PJ_CHARACTER"));

			//球拍部分
			String QC_MODEL = cursor.getString(cursor.getColumnIndex("QC_MODEL"));
			String QC_SERISE = cursor.getString(cursor.getColumnIndex("QC_SERISE"));
			String QC_MATERIAL = cursor.getString(cursor.getColumnIndex("QC_MATERIAL"));
			String QC_WEIGHT = cursor.getString(cursor.getColumnIndex("QC_WEIGHT"));
			String QC_SIZEHANDLESIZE = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLESIZE"));
			String QC_SIZELENGHT = cursor.getString(cursor.getColumnIndex("QC_SIZELENGHT"));
			String QC_SIZEHANDLELENGHT = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLELENGHT"));
			String QC_BANLANCE = cursor.getString(cursor.getColumnIndex("QC_BANLANCE"));
			String QC_MIDPIPE = cursor.getString(cursor.getColumnIndex("QC_MIDPIPE"));
			String QC_THREADINGPOUNDS = cursor.getString(cursor.getColumnIndex("QC_THREADINGPOUNDS"));

			String BADMINTONPJMODEL = cursor.getString(cursor.getColumnIndex("BADMINTONPJMODEL"));
			String BADMINTONPJMATERIAL = cursor.getString(cursor.getColumnIndex("BADMINTONPJMATERIAL"));
			String BADMINTONPJSTANDARD = cursor.getString(cursor.getColumnIndex("BADMINTONPJSTANDARD"));
			String BADMINTONPJLINEDIAMETER = cursor.getString(cursor.getColumnIndex("BADMINTONPJLINEDIAMETER"));
			String BADMINTONPJLENGTH = cursor.getString(cursor.getColumnIndex("BADMINTONPJLENGTH"));
			String BADMINTONPJCHARACTER = cursor.getString(cursor.getColumnIndex("BADMINTONPJCHARACTER"));

			String SPARTNAME = cursor.getString(cursor.getColumnIndex("SPARTNAME"));
			String ORDERACTIVITYCODE = cursor.getString(cursor.getColumnIndex("ORDERACTIVITYCODE"));
			String POP_PROPERTY = cursor.getString(cursor.getColumnIndex("POP_PROPERTY"));
			String TOP_REMARK = cursor.getString(cursor.getColumnIndex("TOP_REMARK"));
			ProductAttribute attribute = new ProductAttribute();
			attribute.setProductCode(PRODUCTCODE);
			attribute.setSizeGroup(SIZEGROUP);
			attribute.setRetailPrice(RETAILPRICE);
			attribute.setTechPlatform(TECHPLATFORM);
			attribute.setColorName(COLORNAME);
			attribute.setStoryName_en(STORYNAME_EN);
			attribute.setStoryName_zh(STORYNAME_ZH);
			attribute.setIs_recommend(IS_RECOMMEND);
			attribute.setIs_popular(IS_POPULAR);
			attribute.setIs_new(IS_NEW);
			attribute.setIsOnSale(ISONSALE);
			attribute.setIs_a(IS_A);
			attribute.setA_type(A_TYPE);
			attribute.setA_partition(A_PARTITION);
			attribute.setIs_pop(IS_POP);
			attribute.setPop_colorstring(POP_COLORSTRING);
			attribute.setPop_partition(POP_PARTITION);

			//鞋子部分
			attribute.setCharacterDesc(CHARACTERDESC);
			attribute.setProduct_desc(PRODUCT_DESC);
			attribute.setFabricName(FABRICNAME);
			attribute.setFabricContent(FABRICCONTENT);
			attribute.setPinType(PINTYPE);
			attribute.setTypeVersion(TYPEVERSION);
			attribute.setUpperMaterial(UPPERMATERIAL);
			attribute.setBottomMaterial(BOTTOMMATERIAL);

			//配件部分
			attribute.setPj_smallcatetory(PJ_SMALLCATETORY);
			attribute.setPj_size(PJ_SIZE);
			attribute.setPj_sizecapacity(PJ_SIZECAPACITY);
			attribute.setPj_fabiccontent(PJ_FABICCONTENT);
			attribute.setPj_character(PJ_CHARACTER);

			//球拍部分
			attribute.setQc_model(QC_MODEL);
			attribute.setQc_serise(QC_SERISE);
			attribute.setQc_material(QC_MATERIAL);
			attribute.setQc_weight(QC_WEIGHT);
			attribute.setQc_sizeHandleSize(QC_SIZEHANDLESIZE);
			attribute.setQc_sizeLenght(QC_SIZELENGHT);
			attribute.setQc_sizeHandleLenght(QC_SIZEHANDLELENGHT);
			attribute.setQc_banlance(QC_BANLANCE);
			attribute.setQc_midpipe(QC_MIDPIPE);
			attribute.setQc_threadingPounds(QC_THREADINGPOUNDS);

			attribute.setBadmintonpjmodel(BADMINTONPJMODEL);
			attribute.setBadmintonpjmaterial(BADMINTONPJMATERIAL);
			attribute.setBadmintonpjstandard(BADMINTONPJSTANDARD);
			attribute.setBadmintonpjlinediameter(BADMINTONPJLINEDIAMETER);
			attribute.setBadmintonpjlength(BADMINTONPJLENGTH);
			attribute.setBadmintonpjcharacter(BADMINTONPJCHARACTER);

			attribute.setSpartName(SPARTNAME);
			attribute.setOrderActivityCode(ORDERACTIVITYCODE);
			attribute.setPop_property(POP_PROPERTY);
			attribute.setTop_remark(TOP_REMARK);
			// The last row goes through the same map.put, so it also replaces any earlier entry
			// with the same product code.
			map.put(PRODUCTCODE, attribute);
			// The finally block still runs before this return, so the database is closed on
			// success as well as on failure.
			return map;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			//关闭数据库
			closeDB();
		}
		// This is reached only after an exception. Callers must treat null as a failure, distinct
		// from an empty map.
		return null;
	}

	/**
	 * Searches matching products for one style and colour under the current AREAID. The result is
	 * reported only through the handler, never by return value. Exactly one message is sent on
	 * every path: 57 for empty arguments, 31 for a query failure, 58 with the list on success.
	 */
	public void getCollocationProducts(String styleno,String color,String who_stylno,Handler handler){
		// Both checks run before the database is opened, so a rejected call never touches db.
		if(styleno==null || styleno.length()<=0){
			handler.sendMessage(createMsg(57, null));//参数为空
			return;
		}
		// An empty colour is rejected the same way as an empty style number, with the same
		// message.
		if(color==null || color.length()<=0){
			handler.sendMessage(createMsg(57, null));//参数为空
			return;
		}
		//开启数据库
		initDB(mContext);
		List<ProductInfo> list = new ArrayList<ProductInfo>();
		try {
			// The colour argument is bound to r.SUBORDERGOODSID, not to a colour column. Style
			// numbers are matched as a substring, so "%" or "_" inside styleno also act as LIKE
			// wildcards. A null who_stylno becomes the text "null" through String.valueOf, so it
			// excludes only a style numbered exactly "null".
			Cursor cursor = db.rawQuery("select * from Productinfo as i,Productright as r "
					+ "WHERE i.styleno = r.styleno AND r.SUBORDERGOODSID = ? "
					+ "AND i.styleno LIKE ? AND i.styleno != ?"
					+ " AND i.INFOORDERACTIVITYCODE=?",
					new String[]{color, "%" + styleno + "%", String.valueOf(who_stylno), String.valueOf(AREAID)});
			// As in getAllProductAttribute, an empty result leaves no current row. The first read
			// then throws, and the catch sends 31 instead of an empty list with 58.
			cursor.moveToFirst();
			// The last row is left for the code after the loop. This keeps the count correct: with
			// three rows, the loop adds rows one and two, and the block below adds row three.
			while(!cursor.isLast()){
				//唯一ID
				long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
				//款号
				String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
				//大类
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				//小类
				String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
				//品类
				String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				//性别
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				//季节
				String season = cursor.getString(cursor.getColumnIndex("SEASON"));
				//颜色
				String color2 = cursor.getString(cursor.getColumnIndex("COLOR"));
				//服装价
				String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				//商品名称
				String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
				// BARGAINDATE and ORDERSTARTDATE stay as raw strings. No date parsing happens
				// here.
				String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
				//开订时间
				String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
				//单位
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
				//封装到ProductInfo对象
				ProductInfo info = new ProductInfo();
				// The _id read here comes from a join of Productinfo and Productright. If both
				// tables have an _id column, the cursor's index lookup decides which value is
				// used.
				info.setUniqueID(uniqueID);
				info.setStyleNo(styleNo);
				info.setBigKind(bigkind);
				info.setSmallKind(smallkind);
				info.setClassType(classType);
				info.setGender(gender);
				info.setSeason(season);
				info.setColor(color2);
				info.setClothingPrice(clothingPrice);
				info.setProductName(productName);
				// Setter order does not matter. The block after the loop sets the same fields in a
				// different order.
				info.setUnit(unit);
				info.setBargainDate(bargainDate);
				info.setOrderStartDate(orderStartDate);
				//添加到List<ProductInfo>集合
				list.add(info);
				//指针下移一位
				cursor.moveToNext();
			}
			//最后一条记录
			long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
			//款号
			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			//大类
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			//小类
			String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
			//品类
			String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
			//性别
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			//季节
			String season = cursor.getString(cursor.getColumnIndex("SEASON"));
			//颜色
			String color2 = cursor.getString(cursor.getColumnIndex("COLOR"));
			//服装价
			String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
			//商品名称
			String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
			String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
			//开订时间
			String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
			//单位
			String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
			//封装到ProductInfo对象
			ProductInfo info = new ProductInfo();
			// This must match the loop body field for field, so the last row looks like every
			// other row in the list.
			info.setUniqueID(uniqueID);
			info.setStyleNo(styleNo);
			info.setBigKind(bigkind);
			info.setSmallKind(smallkind);
			info.setClassType(classType);
			info.setGender(gender);
			info.setSeason(season);
			info.setColor(color2);
			info.setClothingPrice(clothingPrice);
			info.setProductName(productName);
			info.setBargainDate(bargainDate);
			info.setOrderStartDate(orderStartDate);
			info.setUnit(unit);
			//添加到List<ProductInfo>集合
			list.add(info);
		} catch (Exception e) {
			e.printStackTrace();
			// The return inside catch still runs finally first, so the database is closed before
			// the success message below could be reached. The return is what keeps 58 from being
			// sent after 31.
			handler.sendMessage(createMsg(31, null));//通知主线程查询失败
			return;
		}finally{
			//关闭数据库
			closeDB();
		}
		// Sent only after the database is closed. The list is non-empty here, because an empty
		// result would already have failed inside the try.
		handler.sendMessage(createMsg(58, list));//通知主线程搜索配色成功
	}

}

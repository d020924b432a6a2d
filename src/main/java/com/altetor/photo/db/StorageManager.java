package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.CommonProductOrder;
import com.altetor.photo.bean.CustomerRight;
import com.altetor.photo.bean.CustomerStoryNumberInfo;
import com.altetor.photo.bean.FactSize;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.MatchSkuInfoBean;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderDepartmentInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.OrderSizeSimpleInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductEducationInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductMarkBean;
import com.altetor.photo.bean.ProductProductScoreBean;
import com.altetor.photo.bean.ProductRight;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.bean.ResultBeans.BuyItem;
import com.altetor.photo.bean.ResultBeans.ChildSexItem;
import com.altetor.photo.bean.ResultBeans.ChildSizeItem;
import com.altetor.photo.bean.ResultBeans.MiddleKindItem;
import com.altetor.photo.bean.ResultBeans.OrderMonthItem;
import com.altetor.photo.bean.ResultBeans.PopItem;
import com.altetor.photo.bean.ResultBeans.SeriesItem;
import com.altetor.photo.bean.ResultBeans.SexItem;
import com.altetor.photo.bean.ResultBeans.SmallKindItem;
import com.altetor.photo.bean.ResultBeans.StatusItem;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.bean.SideWallProductBean;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.bean.StoreGroupSidingWall;
import com.altetor.photo.bean.StoreItemInfo;
import com.altetor.photo.bean.StoryOrderInfoSizeAssignTemp;
import com.altetor.photo.bean.StoryOrderInfoTemp;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.bean.SystemSizeAssign;
import com.altetor.photo.bean.TechPlatformInfo;
import com.altetor.photo.bean.ToatalStatisticsInfo;
import com.altetor.photo.bean.TrainGuideBean;
import com.altetor.photo.bean.UserDataRight;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageManager {

    private static StorageManager lMgr = null;
    private static Context mContext;// 上下文
    private static DBManager dbm;
    private static DaoSession daoSession;// 各实体类的dao管理类
    private static ProductInfoDao productInfoDao;// 货品主信息表Dao类
    private static ProductRightDao productRightDao;// 货品权限表Dao类
    private static FactSizeDao factSizeDao; //尺码表Dao类
    private static UserDataRightDao userDataRightDao; //用户权限表Dao类
    private static CustomerRightDao customerRightDao; //客户权限表Dao类
    private static OrderInfoDao orderInfoDao;
    private static CommentInfoDao commentInfoDao;
    private static ProductAttributeDao productAttributeDao; //产品属性表Dao类
    private static CommonProductOrderDao commonProductOrderDao; //常用货品序号表Dao类
    private static TechPlatformInfoDao techPlatformInfoDao;//下单档口表Dao类
    private static SystemSizeAssignDao systemSizeAssignDao;// 系统尺码表Dao类
    private static ListDateRuleDao listDateRuleDao;// 修改参数配置表Dao类
    private static MatchSkuInfoDao matchSkuInfoDao;// 产品配比规则对应表Dao类
    private static SideWallProductDao sideWallProductDao;// 产品配比对应表Dao类
    private static StoreGroupSidingWallDao storeGroupSidingWallDao;// 产品组规则对应表Dao类
    private static StoryOrderRuleDao storyOrderRuleDao; //储存的下单参数规则Dao类
    private static TrainGuideDao trainGuideDao;// 云培训引导规则Dao类
    private static String ISINNER;// 是否内部用户 1 不是（经销商） 2是内部用户
    private static String ISBUYER;// 是否经销商
    private static String ORDERDEPARTMENT;// 下单投放档口
    private static String SUBORDERGOODSID;// 货品序号
    private static String AREAID;// 市场
    private static String PARTITIONCODE;// 所选区域码（地区码）
    private static String USERCODE;// 用户ID
    private static String SUPERCUSTOMERCODE;// 客户编码
    /**
     * Shared static database, opened by initDB at the start of each query and closed by closeDB in
     * each finally block.
     */
    private static SQLiteDatabase db;
    /**
     * Shared by the three category methods. Each one overwrites it only when a matching category
     * entry exists; otherwise the list left by an earlier call is reused.
     */
    private static List<String> spartCode = new ArrayList<>();


    /**
     * Lazy singleton. The Context from the first call is kept in the static mContext and used by
     * every later bulk insert; contexts passed on later calls are ignored.
     */
    public static StorageManager getInstance(Context cxt) {
        // The DAO session and all DAO fields are set up only here, on first access. The static DAO
        // getters below dereference daoSession, so getInstance must have run before any of them is
        // called.
        if (lMgr == null) {
            init(cxt);
            lMgr = new StorageManager();
        }
        return lMgr;
    }

    private static void init(Context cxt) {
        mContext = cxt;
        dbm = new DBManager(cxt);
        initGreenDaoDB(cxt);
    }

    /**
     * Fetches every DAO from the shared greenDAO session once. The null checks keep DAOs that are
     * already set, so running this again does not replace them.
     */
    private static void initGreenDaoDB(Context cxt) {
        daoSession = GreenDaoMaster.getDaoSession(cxt);
        if (productInfoDao == null) {
            productInfoDao = daoSession.getProductInfoDao();
        }
        if (productRightDao == null) {
            productRightDao = daoSession.getProductRightDao();
        }
        if (factSizeDao == null) {
            factSizeDao = daoSession.getFactSizeDao();
        }
        if (userDataRightDao == null) {
            userDataRightDao = daoSession.getUserDataRightDao();
        }
        if (customerRightDao == null) {
            customerRightDao = daoSession.getCustomerRightDao();
        }
        if (orderInfoDao == null) {
            orderInfoDao = daoSession.getOrderInfoDao();
        }
        if (commentInfoDao == null) {
            commentInfoDao = daoSession.getCommentInfoDao();
        }
        if (productAttributeDao == null) {
            productAttributeDao = daoSession.getProductAttributeDao();
        }
        if (commonProductOrderDao == null) {
            commonProductOrderDao = daoSession.getCommonProductOrderDao();
        }
        if (techPlatformInfoDao == null) {
            techPlatformInfoDao = daoSession.getTechPlatformInfoDao();
        }

        if (systemSizeAssignDao == null) {
            systemSizeAssignDao = daoSession.getSystemSizeAssignDao();
        }
        if (listDateRuleDao == null) {
            listDateRuleDao = daoSession.getListDateRuleDao();
        }
        if (matchSkuInfoDao == null) {
            matchSkuInfoDao = daoSession.getMatchSkuInfoDao();
        }
        if (sideWallProductDao == null) {
            sideWallProductDao = daoSession.getSideWallProductDao();
        }
        if (storeGroupSidingWallDao == null) {
            storeGroupSidingWallDao = daoSession.getStoreGroupSidingWallDao();
        }
        if (trainGuideDao == null) {
            trainGuideDao = daoSession.getTrainGuideDao();
        }
        if (storyOrderRuleDao == null) {
            storyOrderRuleDao = daoSession.getStoryOrderRuleDao();
        }
    }

    /**
     * 根据数据库名称建立数据库操作对象并获取各个参数
     *
     * @param context 上下文（未使用，参数读取使用mContext）
     */
    private static void initDB(Context context) {
        // Each bulk insert reopens the database file by name and re-reads the login values from
        // the "LINING" preferences, so every batch sees what is stored at that moment, not what
        // was stored when the singleton was built.
        dbm.openDatabaseForFile("lining.db");
        db = dbm.getDatabase();
        // All these preference values are refreshed on every call. Any new cached field must be
        // read here too, or it keeps the value from the previous batch.
        SUBORDERGOODSID = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "orderDetailsCode");
        AREAID = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "areaID");
        ISINNER = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "ISINNER");
        PARTITIONCODE = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "partitionCode");
        // The customer code is derived from three stored values rather than read directly; see
        // getCustomerCode for the rule.
        SUPERCUSTOMERCODE = getCustomerCode(mContext);
        USERCODE = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "userCode");
        ORDERDEPARTMENT = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "orderDepartment");
        ISBUYER = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "ISBUYER");
    }

    /**
     * Takes its own Context, so it can be called statically without the singleton being
     * initialised.
     */
    public static String getCustomerCode(Context mContext) {
        String supercustomercode = "";
        String mIsInnger = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "ISINNER");
        String mIsBuyer = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "ISBUYER");
        String mSuperCode = ShareDataUtils.getSharedStringData(mContext,
                "LINING",
                "superiorCustomerCode");
        String mUserCode = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "userCode");
        // The rule, with "2" meaning internal user: ISINNER "2" with ISBUYER "1" gives
        // superiorCustomerCode, and ISINNER "2" with ISBUYER "2" gives userCode. Every other
        // combination, including a dealer (ISINNER "1") or missing preferences, returns "". The
        // constants come first in the equals calls, so null preference values fall through to ""
        // instead of throwing.
        if (("2".equals(mIsInnger)) && ("1".equals(mIsBuyer))) {
            supercustomercode = mSuperCode;
        } else if (("2".equals(mIsInnger)) && ("2".equals(mIsBuyer))) {
            supercustomercode = mUserCode;
        }
        return supercustomercode;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private StorageManager() {
    }


    /**
     * 获取货品主信息表Dao对象
     *
     * @return
     */
    private static ProductInfoDao getProductInfoDao() {
        if (productInfoDao == null) {
            productInfoDao = daoSession.getProductInfoDao();
        }
        return productInfoDao;
    }

    /**
     * 获取货品权限表Dao对象
     *
     * @return
     */
    private static ProductRightDao getProductRightDao() {
        if (productRightDao == null) {
            productRightDao = daoSession.getProductRightDao();
        }
        return productRightDao;
    }

    /**
     * 获取尺码表Dao对象
     *
     * @return
     */
    private static FactSizeDao getFactSizeDao() {
        if (factSizeDao == null) {
            factSizeDao = daoSession.getFactSizeDao();
        }
        return factSizeDao;
    }

    /**
     * 获取用户权限表Dao对象
     *
     * @return
     */
    private static UserDataRightDao getUserDataRightDao() {
        if (userDataRightDao == null) {
            userDataRightDao = daoSession.getUserDataRightDao();
        }
        return userDataRightDao;
    }

    /**
     * 获取客户权限表Dao对象
     *
     * @return
     */
    private static CustomerRightDao getCustomerRightDao() {
        if (customerRightDao == null) {
            customerRightDao = daoSession.getCustomerRightDao();
        }
        return customerRightDao;
    }

    /**
     * 获取产品属性表Dao对象
     *
     * @return
     */
    private static ProductAttributeDao getProductAttributeDao() {
        if (productAttributeDao == null) {
            productAttributeDao = daoSession.getProductAttributeDao();
        }
        return productAttributeDao;
    }

    /**
     * 获取常用货品序号表Dao对象
     *
     * @return
     */
    private static CommonProductOrderDao getCommonProductOrderDao() {
        if (commonProductOrderDao == null) {
            commonProductOrderDao = daoSession.getCommonProductOrderDao();
        }
        return commonProductOrderDao;
    }

    /**
     * 获取下单档口表Dao对象
     *
     * @return
     */
    private static TechPlatformInfoDao getTechPlatformInfoDao() {
        if (techPlatformInfoDao == null) {
            techPlatformInfoDao = daoSession.getTechPlatformInfoDao();
        }
        return techPlatformInfoDao;
    }

    /**
     * 插入货品主信息数据
     *
     * @param u 货品主信息数据
     * @return 插入记录的行ID
     */
    public Long insertProductInfo(ProductInfo u) {
        // Returns the row ID assigned by greenDAO for the inserted entity.
        return getProductInfoDao().insert(u);
    }

    /**
     * 插入系统尺码数据
     */
    public Long insertSystemSizeAssign(SystemSizeAssign systemSizeAssign) {
        return getSystemSizeAssignDao().insert(systemSizeAssign);
    }

    /**
     * 获取系统尺码表的Dao类
     *
     * @return SystemSizeAssignDao Dao对象
     */
    private static SystemSizeAssignDao getSystemSizeAssignDao() {
        if (systemSizeAssignDao == null) {
            systemSizeAssignDao = daoSession.getSystemSizeAssignDao();
        }
        return systemSizeAssignDao;
    }

    /**
     * 插入列表发货期的规则数据
     */
    public Long insertListDateRule(ListDateRule listDateRule) {
        return getListDateRuleDao().insert(listDateRule);
    }

    /**
     * 获取列表发货期的规则表的Dao类
     *
     * @return ListDateRuleDao Dao对象
     */
    public static ListDateRuleDao getListDateRuleDao() {
        if (listDateRuleDao == null) {
            listDateRuleDao = daoSession.getListDateRuleDao();
        }
        return listDateRuleDao;
    }

    /**
     * 插入产品配比规则对应的数据
     */
    public Long insertMatchSkuInfo(MatchSkuInfoBean matchSkuInfo) {
        return getMatchSkuInfoDao().insert(matchSkuInfo);
    }

    /**
     * 获取产品配比规则对应的规则表的Dao类
     *
     * @return MatchSkuInfoDao Dao对象
     */
    public static MatchSkuInfoDao getMatchSkuInfoDao() {
        if (matchSkuInfoDao == null) {
            matchSkuInfoDao = daoSession.getMatchSkuInfoDao();
        }
        return matchSkuInfoDao;
    }

    /**
     * 获取产品配比对应的数据表的Dao对象
     *
     * @return SideWallProductDao Dao对象
     */
    public static SideWallProductDao getSideWallProductDao() {
        if (sideWallProductDao == null) {
            sideWallProductDao = daoSession.getSideWallProductDao();
        }
        return sideWallProductDao;
    }

    /**
     * 插入产品配比关系的数据
     */
    public long insertSideWallProduct(SideWallProductBean sideWallProduct) {
        return getSideWallProductDao().insert(sideWallProduct);
    }

    /**
     * 获取产品组规则对应的数据表的Dao对象
     *
     * @return StoreGroupSidingWallDao Dao对象
     */
    public static StoreGroupSidingWallDao getStoreGroupSidingWallDao() {
        if (storeGroupSidingWallDao == null) {
            storeGroupSidingWallDao = daoSession.getStoreGroupSidingWallDao();
        }
        return storeGroupSidingWallDao;
    }

    /**
     * 插入产品组规则的数据
     */
    public long insertStoreGroupSidingWall(
            StoreGroupSidingWall storeGroupSidingInfo) {
        return getStoreGroupSidingWallDao().insert(storeGroupSidingInfo);
    }


    /**
     * 获取云培训引导规则对应的Dao对象
     *
     * @return trainGuideDao Dao对象
     */
    public static TrainGuideDao getTrainGuideDao() {
        if (trainGuideDao == null) {
            trainGuideDao = daoSession.getTrainGuideDao();
        }
        return trainGuideDao;
    }

    /**
     * 插入云培训引导的数据
     */
    public long insertTrainGuideInfo(TrainGuideBean trainGuideInfo) {
        return getTrainGuideDao().insert(trainGuideInfo);
    }

    /**
     * 获取储存的下单参数规则数据表的Dao对象
     *
     * @return storyOrderRuleDao Dao对象
     */
    public static StoryOrderRuleDao getStoryOrderRuleDao() {
        if (storyOrderRuleDao == null) {
            storyOrderRuleDao = daoSession.getStoryOrderRuleDao();
        }
        return storyOrderRuleDao;
    }

    /**
     * 插入储存的下单参数规则数据表的数据
     */
    public long insertStoryOrderRuleInfo(StoryOrderRuleInfo storyOrderRuleInfo) {
        return getStoryOrderRuleDao().insert(storyOrderRuleInfo);
    }


    /**
     * All rows go into the raw "ProductInfo" table in one transaction, which is much faster than
     * one greenDAO insert per row. The column names must match the table schema exactly. An empty
     * list commits an empty transaction. A null list is not accepted, because iterating it fails.
     */
    public void insertProductInfo1(List<ProductInfo> productInfos) {
        initDB(mContext);
        // Wrapping the loop in one transaction means SQLite commits to disk once for the whole
        // batch, not once per row.
        db.beginTransaction();
        for (ProductInfo productInfo : productInfos) {
            ContentValues values = new ContentValues();
            // The bean's unique ID is written as the "_id" primary key, so two rows with the same
            // ID cannot both be stored.
            values.put("_id", productInfo.getUniqueID());
            values.put("MODELNO", productInfo.getModelNo());
            values.put("STYLENO", productInfo.getStyleNo());
            values.put("BIGKIND", productInfo.getBigKind());
            values.put("MIDDLEKIND", productInfo.getMiddleKind());
            values.put("SMALLKIND", productInfo.getSmallKind());
            values.put("CLASSTYPE", productInfo.getClassType());
            values.put("UPDOWNCLOTHING", productInfo.getUpDownClothing());
            values.put("GENDER", productInfo.getGender());
            values.put("SEASON", productInfo.getSeason());
            values.put("COLOR", productInfo.getColor());
            values.put("TEMPLETTYPE", productInfo.getTempletType());
            values.put("CLOTHINGPRICE", productInfo.getClothingPrice());
            values.put("PRODUCTNAME", productInfo.getProductName());
            values.put("UNIT", productInfo.getUnit());
            values.put("BARGAINMONTH", productInfo.getBargainMonth());
            values.put("BARGAINDATE", productInfo.getBargainDate());
            values.put("ORDERSTARTDATE", productInfo.getOrderStartDate());
            values.put("ORDERENDDATE", productInfo.getOrderEndDate());
            values.put("SIZEGROUP", productInfo.getSizeGroup());
            values.put("BORGCODE", productInfo.getBorgCode());
            values.put("BORGNAME", productInfo.getBorgName());
            values.put("INFOORDERACTIVITYCODE",
                    productInfo.getInfoorderActivityCode());
            values.put("PSMDCLASSCODE", productInfo.getPsMdclassCode());
            values.put("PSMDCLASSNAME", productInfo.getPsMdclassName());
            values.put("SIZECHILDNAME", productInfo.getSizeChildName());
            values.put("SIZECHILDCODE", productInfo.getSizeChildCode());
            values.put("CHILDSEXNAME", productInfo.getChildSexName());
            values.put("CHILDSEXCODE", productInfo.getChildSexCode());
            values.put("ONANDOFFLINENAME", productInfo.getOnAndOffLineName());
            values.put("ONANDOFFLINECODE", productInfo.getOnAndOffLineCode());
            // SQLiteDatabase.insert returns -1 on a constraint failure instead of throwing. A bad
            // row is skipped and the rest of the batch still commits.
            db.insert("ProductInfo", null, values);
        }
        // The commit happens only because setTransactionSuccessful is called before
        // endTransaction. Without it, endTransaction rolls back every row in the batch.
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }


    /**
     * 插入产品权限数据
     *
     * @param productRight 产品权限对象
     * @return 插入记录的行ID
     */
    public Long insertProductRight(ProductRight productRight) {
        return getProductRightDao().insert(productRight);
    }

    /**
     * Same batch pattern as insertProductInfo1: one transaction, one commit, and rows that fail to
     * insert are silently skipped.
     */
    public void insertProductRight1(List<ProductRight> productRights) {
        initDB(mContext);
        db.beginTransaction();
        for (ProductRight productRight : productRights) {
            ContentValues values = new ContentValues();
            // Keyed on "_id" like ProductInfo, so a duplicate unique ID is rejected for that row
            // only.
            values.put("_id", productRight.getUniqueID());
            values.put("STYLENO", productRight.getStyleNo());
            values.put("PRODUCTSTYLE", productRight.getProductStyle());
            values.put("AREAID", productRight.getAreaID());
            values.put("SUBORDERGOODSID", productRight.getSubOrderGoodsID());
            db.insert("ProductRight", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入修改针对发货期参数的规则数据
     */
    public void insertListDateRule1(List<ListDateRule> listDateRules) {
        initDB(mContext);
        db.beginTransaction();
        for (ListDateRule listDateRule : listDateRules) {
            ContentValues values = new ContentValues();
            values.put("UNIQUEID", listDateRule.getUniqueID());
            values.put("CITY", listDateRule.getCity());
            values.put("STYLENO", listDateRule.getStyleNo());
            values.put("BARGAINMONTH", listDateRule.getBargainMonth());
            values.put("PROVINCE", listDateRule.getProvince());
            values.put("PARTITIONCODE", listDateRule.getPartitionCode());
            values.put("AREAID", listDateRule.getAreaID());
            db.insert("ListDateRule", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入用户权限数据
     */
    public void insertUserDataRight1(List<UserDataRight> userDataRightList) {
        initDB(mContext);
        db.beginTransaction();
        for (UserDataRight userDataRight : userDataRightList) {
            ContentValues values = new ContentValues();
            values.put("_id", userDataRight.getUniqueID());
            values.put("ORDERGOODSID", userDataRight.getOrderGoodsID());
            values.put("BASEORDERUNITID", userDataRight.getBaseOrderUnitID());
            values.put("BASEORDERUNITNAME", userDataRight.getBaseOrderUnitName());
            values.put("CUSTOMCODE", userDataRight.getCustomCode());
            values.put("CUSTOMNAME", userDataRight.getCustomName());
            values.put("UPCUSTOMCODE", userDataRight.getUpCustomCode());
            values.put("UPCUSTOMNAME", userDataRight.getUpCustomName());
            values.put("AREAID", userDataRight.getAreaID());
            values.put("AREANAME", userDataRight.getAreaName());
            values.put("SHENGQUID", userDataRight.getShengQuID());
            values.put("SHENGQUNAME", userDataRight.getShengQuName());
            values.put("SHENGFENID", userDataRight.getShengfenID());
            values.put("SHENGFENNAME", userDataRight.getShengfenName());
            values.put("TOWNCODE", userDataRight.getTownCode());
            values.put("TOWNNAME", userDataRight.getTownName());
            values.put("PARTITIONCODE", userDataRight.getPartitionCode());
            values.put("RETAILCODE", userDataRight.getRetailCode());
            values.put("RETAILNAME", userDataRight.getRetailName());
            db.insert("UserDataRight", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入客户权限数据
     */
    public void insertCustomerRight1(List<CustomerRight> customerRightList) {
        initDB(mContext);
        db.beginTransaction();
        for (CustomerRight customerRight : customerRightList) {
            ContentValues values = new ContentValues();
            values.put("_id", customerRight.getUniqueID());
            values.put("CUSTOMCODE", customerRight.getCustomCode());
            values.put("AREAID", customerRight.getAreaID());
            values.put("SUBORDERGOODSID", customerRight.getSubOrderGoodsID());
            db.insert("CustomerRight", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入尺码数据
     */
    public void insertFactSize1(List<FactSize> factSizeList) {
        initDB(mContext);
        db.beginTransaction();
        for (FactSize factSize : factSizeList) {
            ContentValues values = new ContentValues();
            values.put("_id", factSize.getUniqueID());
            values.put("SIZENAME", factSize.getSizeName());
            values.put("STYLENO", factSize.getStyleNo());
            values.put("AREAID", factSize.getAreaID());
            db.insert("FactSize", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入产品配比规则对应的数据
     */
    public void insertMatchSkuInfo1(List<MatchSkuInfoBean> matchSkuInfoList) {
        initDB(mContext);
        db.beginTransaction();
        for (MatchSkuInfoBean matchSkuInfoBean : matchSkuInfoList) {
            ContentValues values = new ContentValues();
            values.put("UNIQUEID", matchSkuInfoBean.getUniqueID());
            values.put("ORDERACTIVITYCODE",
                    matchSkuInfoBean.getOrderActivityCode());
            values.put("ORDERACTIVITYDETAILCODE",
                    matchSkuInfoBean.getOrderActivityDetailCode());
            values.put("PRODUCTCODE", matchSkuInfoBean.getProductCode());
            values.put("MATCHID", matchSkuInfoBean.getMatchId());
            db.insert("MatchSkuInfo", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入产品配比对应的数据
     */
    public void insertSideWallProduct1(List<SideWallProductBean> sideWallProductList) {
        initDB(mContext);
        db.beginTransaction();
        for (SideWallProductBean sideWallProduct : sideWallProductList) {
            ContentValues values = new ContentValues();
            values.put("UNIQUEID", sideWallProduct.getUniqueID());
            values.put("ORDERACTIVITYCODE",
                    sideWallProduct.getOrderActivityCode());
            values.put("ORDERACTIVITYNAME",
                    sideWallProduct.getOrderActivityName());
            values.put("PRODUCTCODE", sideWallProduct.getProductCode());
            values.put("SPARTNAME", sideWallProduct.getSpartName());
            values.put("SERIESNAME", sideWallProduct.getSeriesName());
            values.put("SUBSERIESNAME", sideWallProduct.getSubSeriesName());
            values.put("MATKLNAME", sideWallProduct.getMatklName());
            values.put("GENDERNAME", sideWallProduct.getGenderName());
            values.put("SIDINGWALLCODE", sideWallProduct.getSidingWallCode());
            values.put("SIDINGWALLNAME", sideWallProduct.getSidingWallName());
            values.put("PARTITIONCODE", sideWallProduct.getPartitionCode());
            // The position sort value is stored as given; ordering by it is left to whoever
            // queries this table.
            values.put("POSITIONSORT", sideWallProduct.getPositionSort());
            db.insert("ProductsWallRule", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入系统尺码数据
     */
    public void insertSystemSizeAssign1(List<SystemSizeAssign> systemSizeAssignList) {
        initDB(mContext);
        db.beginTransaction();
        for (SystemSizeAssign systemSizeAssign : systemSizeAssignList) {
            ContentValues values = new ContentValues();
            values.put("AREAID", systemSizeAssign.getAreaID());
            values.put("SUBORDERGOODSID", systemSizeAssign.getSubOrderGoodsID());
            values.put("BIGKIND", systemSizeAssign.getBigKind());
            values.put("GENDER", systemSizeAssign.getGender());
            values.put("SMALLKIND", systemSizeAssign.getSmallKind());
            values.put("TEMPLETTYPE", systemSizeAssign.getTempletType());
            values.put("SIZEGROUP", systemSizeAssign.getSizeGroup());
            values.put("SIZENAME", systemSizeAssign.getSizeName());
            // SIZESCALE and USERSIZESCALE are stored side by side, so the system scale is kept
            // even after a user value is set.
            values.put("SIZESCALE", systemSizeAssign.getSizeScale());
            values.put("USERSIZESCALE", systemSizeAssign.getUserSizeScale());
            db.insert("SystemSizeAssign", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    /**
     * 插入产品组规则的数据
     */
    public void insertStoreGroupSidingWall1(
            List<StoreGroupSidingWall> storeGroupSidingWallList) {
        initDB(mContext);
        db.beginTransaction();
        for (StoreGroupSidingWall storeGroupSidingWall : storeGroupSidingWallList) {
            ContentValues values = new ContentValues();
            values.put("UNIQUEID", storeGroupSidingWall.getUniqueID());
            values.put("ORDERACTIVITYCODE",
                    storeGroupSidingWall.getOrderActivityCode());
            values.put("ORDERACTIVITYNAME",
                    storeGroupSidingWall.getOrderActivityName());
            values.put("PARTITIONCODE", storeGroupSidingWall.getPartitionCode());
            values.put("SIDINGWALLNAME", storeGroupSidingWall.getSidingWallName());
            values.put("STOREGROUPNAME", storeGroupSidingWall.getStoreGroupName());
            db.insert("ProductsStoresGroupRule", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

	/**
	 * 导入培训指导方案
	 * 
	 * @param trainGuideList
	 */
	public void insertTrainGuideInfo1(List<TrainGuideBean> trainGuideList) {
		initDB(mContext);
		db.beginTransaction();
		for (TrainGuideBean trainGuide : trainGuideList) {
			ContentValues cv = new ContentValues();
			cv.put("UNIQUEID",
					trainGuide.getUniqueID());// 唯一编号
			cv.put("ORDERACTIVITYCODE",
					trainGuide.getOrderActivityCode());// 定货会编号
			cv.put("SERIESNAME",
					trainGuide.getSeriesName());// 系列名称
			cv.put("SPARTNAME",
					trainGuide.getSpartName());
			cv.put("STYLETYPE",
					trainGuide.getStyleType());// 款类型
			cv.put("GENDERNAME",
					trainGuide.getGenderName());// 性别
			cv.put("STYLENAME",
					trainGuide.getStyleName());// 款式名称
			cv.put("TRAINPPTSORT",
					trainGuide.getTrainPPTSort());
			// SQLiteDatabase.insert returns -1 instead of throwing on a constraint failure, so a
			// rejected row is skipped while the rest of the batch still commits.
			db.insert("ProductEducationRule", null, cv);
		}
		// Reached only if no insert threw; an empty list commits nothing and just opens and closes
		// the database.
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 导入故事订货规则
	 * 
	 * @param storyRuleList
	 */
	public void insertStoryOrderRuleInfo(List<StoryOrderRuleInfo> storyRuleList) {
		initDB(mContext);
		db.beginTransaction();
		for (StoryOrderRuleInfo storyRuleInfo : storyRuleList) {
			ContentValues cv = new ContentValues();
			cv.put("UNIQUEID",
					storyRuleInfo.getUniqueID());// 唯一编号
			cv.put("ORDERACTIVITYCODE",
					storyRuleInfo.getOrderActivityCode());// 定货会编号
			cv.put("PRODUCTPARTITION",
					storyRuleInfo.getProductPartition());// 产品事业部

			cv.put("STORYNAME", storyRuleInfo.getStoryName());// 故事名称
			cv.put("STORYCODE",
					storyRuleInfo.getStoryCode());// 故事代码
			cv.put("STORYTYPE",
					storyRuleInfo.getStoryType());// 题材名称
			cv.put("STORYTYPECODE",
					storyRuleInfo.getStoryTypeCode());// 题材代码
			cv.put("PRODUCTCODE",
					storyRuleInfo.getProductCode());// 产品代码(款代码)
			cv.put("NECESSARYMARK",
					storyRuleInfo.getNecessaryMark());// 必填标识
			cv.put("ORDERMINIMUM",
					storyRuleInfo.getOrderMinimum());
			cv.put("ORDERMAXIMUM",
					storyRuleInfo.getOrderMaximum());
			cv.put("STORYREMARK",
					storyRuleInfo.getStoryRemark());
			db.insert("StoryOrderRule", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入一条尺码信息
	 * 
	 * @param factSize
	 */
	public Long insertFactSize(FactSize factSize) {
		return getFactSizeDao().insert(factSize);
	}

	/**
	 * 插入一条用户数据权限
	 * 
	 * @param userDataRight
	 */
	public Long insertUserDataRight(UserDataRight userDataRight) {
		return getUserDataRightDao().insert(userDataRight);
	}

	/**
	 * 插入一条客户权限信息
	 * 
	 * @param customerRight
	 */
	public Long insertCustomerRight(CustomerRight customerRight) {
		return getCustomerRightDao().insert(customerRight);
	}

	/**
	 * 插入一条产品属性
	 * 
	 * @param ProductAttribute
	 */
	public Long insertProductAttribute(ProductAttribute ProductAttribute) {
		return getProductAttributeDao().insert(ProductAttribute);
	}

	/**
	 * 批量存储产品属性表
	 * 
	 * @param productInfos
	 */
	public void insertProductAttribute1(List<ProductAttribute> productInfos) {
		initDB(mContext);
		db.beginTransaction();
		for (ProductAttribute productInfo : productInfos) {
			ContentValues cv = new ContentValues();
			cv.put("PRODUCTCODE",
					productInfo.getProductCode());// 产品代码
			cv.put("SIZEGROUP",
					productInfo.getSizeGroup());// 尺码组
			cv.put("RETAILPRICE",
					productInfo.getRetailPrice());// 零售价
			cv.put("TECHPLATFORM",
					productInfo.getTechPlatform());
			cv.put("COLORNAME",
					productInfo.getColorName());// 颜色名称
			cv.put("STORYNAME_EN",
					productInfo.getStoryName_en());// 故事题材英文
			cv.put("STORYNAME_ZH",
					productInfo.getStoryName_zh());// 故事题材中文
			cv.put("IS_RECOMMEND",
					productInfo.getIs_recommend());// 推荐款标识
			cv.put("IS_POPULAR",
					productInfo.getIs_popular());
			cv.put("IS_NEW", productInfo.getIs_new());// 新品标识
			cv.put("ISONSALE",
					productInfo.getIsOnSale());
			cv.put("IS_A", productInfo.getIs_a());// 是否A类
			cv.put("A_TYPE", productInfo.getA_type());// A类型
			cv.put("A_PARTITION",
					productInfo.getA_partition());// A级事业部
			cv.put("IS_POP", productInfo.getIs_pop());// 是否为POP产品
			cv.put("POP_COLORSTRING",
					productInfo.getPop_colorstring());// 所属颜色串编号
			cv.put("POP_PARTITION",
					productInfo.getPop_partition());// P级事业部
			cv.put("CHARACTERDESC",
					productInfo.getCharacterDesc());// 款式特性
			cv.put("PRODUCT_DESC",
					productInfo.getProduct_desc());
			cv.put("FABRICNAME",
					productInfo.getFabricName());// 面料名称
			cv.put("FABRICCONTENT",
					productInfo.getFabricContent());// 成分
			cv.put("PINTYPE", productInfo.getPinType());
			cv.put("TYPEVERSION",
					productInfo.getTypeVersion());// 款式版本
			cv.put("UPPERMATERIAL",
					productInfo.getUpperMaterial());// 上帮材料
			cv.put("BOTTOMMATERIAL",
					productInfo.getBottomMaterial());// 底部材料
			cv.put("PJ_SMALLCATETORY",
					productInfo.getPj_smallcatetory());// 小类
			cv.put("PJ_SIZE", productInfo.getPj_size());// 尺码
			cv.put("PJ_SIZECAPACITY",
					productInfo.getPj_sizecapacity());// 尺码容量
			cv.put("PJ_FABICCONTENT",
					productInfo.getPj_fabiccontent());// 面料成分
			cv.put("PJ_CHARACTER",
					productInfo.getPj_character());// 产品特征
			cv.put("QC_MODEL", productInfo.getQc_model());// 型号
			cv.put("QC_SERISE", productInfo.getQc_serise());// 系列
			cv.put("QC_MATERIAL",
					productInfo.getQc_material());// 材质
			cv.put("QC_WEIGHT", productInfo.getQc_weight());// 重量
			cv.put("QC_SIZEHANDLESIZE",
					productInfo.getQc_sizeHandleSize());// 握把尺寸
			cv.put("QC_SIZELENGHT",
					productInfo.getQc_sizeLenght());// 尺寸/长度
			cv.put("QC_SIZEHANDLELENGHT",
					productInfo.getQc_sizeHandleLenght());// 握把尺寸/长度
			cv.put("QC_BANLANCE",
					productInfo.getQc_banlance());// 平衡点
			cv.put("QC_MIDPIPE",
					productInfo.getQc_midpipe());// 中管
			cv.put("QC_THREADINGPOUNDS",
					productInfo.getQc_threadingPounds());// 穿线磅数
			cv.put("BADMINTONPJMODEL",
					productInfo.getBadmintonpjmodel());// 型号
			cv.put("BADMINTONPJMATERIAL",
					productInfo.getBadmintonpjmaterial());// 材质
			cv.put("BADMINTONPJSTANDARD",
					productInfo.getBadmintonpjstandard());// 标准
			cv.put("BADMINTONPJLINEDIAMETER",
					productInfo.getBadmintonpjlinediameter());// 线径
			cv.put("BADMINTONPJLENGTH",
					productInfo.getBadmintonpjlength());// 长度
			cv.put("BADMINTONPJCHARACTER",
					productInfo.getBadmintonpjcharacter());
			cv.put("SPARTNAME",
					productInfo.getSpartName());
			cv.put("ORDERACTIVITYCODE",
					productInfo.getOrderActivityCode());// 定货会编号
			cv.put("POP_PROPERTY",
					productInfo.getPop_property());// POP属性
			// The batch import never copies a remark from the bean; REMARK is always reset here,
			// whatever the bean holds.
			cv.put("REMARK", "");// 批注
			cv.put("TOP_REMARK",
					productInfo.getTop_remark());

			db.insert("ProductAttribute", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入一条产品订货量信息
	 * 
	 * @param commonProductOrder
	 */
	public Long insertCommonProductOrder(
			CommonProductOrder commonProductOrder) {
		return getCommonProductOrderDao().insert(commonProductOrder);
	}

	// 导入常规产品订货量表
	public void insertCommonProductOrder1(
			List<CommonProductOrder> commonProductOrders) {
		initDB(mContext);
		db.beginTransaction();
		for (CommonProductOrder commonProductOrder : commonProductOrders) {
			ContentValues cv = new ContentValues();
			cv.put("_id",
					commonProductOrder.getUniqueID()); // 唯一编号
			cv.put("AREAID",
					commonProductOrder.getAreaID()); // 区域编号
			cv.put("STYLENO",
					commonProductOrder.getStyleNo()); // 款号(非唯一)
			cv.put("MINORDERAMOUNT",
					commonProductOrder.getMinOrderAmount()); // 最小订货量
			// The returned row id is not checked; a failed row is dropped silently and the batch
			// still commits.
			long id = db.insert("CommonProductOrder", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入一条技术平台信息
	 * 
	 * @param techPlatformInfo
	 */
	public Long insertTechPlatformInfo(TechPlatformInfo techPlatformInfo) {
		return getTechPlatformInfoDao().insert(techPlatformInfo);
	}

	/**
	 * 根据客户编号到客户权限表中查找对应的子订单商品编号（SUBORDERGOODSID），再到产品权限表中查找所有可用产品的款号
	 * 
	 * @param userCode
	 */
	public ArrayList<ProductRight> findAllProductImageNames(String userCode) {
		initDB(mContext);
		ArrayList<ProductRight> list = new ArrayList<ProductRight>();
		try {
			// With "=", SQLite compares against the first row the subquery returns, so a customer
			// listed more than once in CustomerRight matches only one SUBORDERGOODSID.
			String sql = "SELECT * FROM ProductRight"
					+ " WHERE SUBORDERGOODSID = (select SUBORDERGOODSID from CustomerRight where CUSTOMCODE = "
					+ "?)";
			// The customer code is bound as a parameter, not concatenated into the SQL.
			Cursor cursor = db.rawQuery(sql, new String[] { userCode });
			cursor.moveToFirst();
			// The loop stops before the last row, which is read after the loop, so a single-row
			// result still yields one entry.
			while (!cursor.isLast()) {
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				ProductRight item = new ProductRight();
				item.setStyleNo(styleNo);
				list.add(item);
				cursor.moveToNext();
			}
			// On an empty result this read throws; the catch swallows it, so the caller gets an
			// empty list rather than an exception.
			String styleNo = cursor.getString(cursor
					.getColumnIndex("STYLENO"));
			ProductRight item = new ProductRight();
			item.setStyleNo(styleNo);
			list.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return list;
	}

	/**
	 * 根据款号查询产品信息，结果通过handler发送
	 * 
	 * @param imageName
	 * @param handler
	 */
	public void findProductInfo(String imageName, Handler handler) {
		if (imageName == null) {
			handler.sendMessage(createMsg(13, null));
		} else {
			initDB(mContext);
			ProductInfo item = null;
			try {
				// AREAID is bound to INFOORDERACTIVITYCODE, so the lookup only finds rows for the
				// current AREAID.
				String sql = "SELECT * FROM ProductInfo WHERE STYLENO = ? AND INFOORDERACTIVITYCODE=? ";
				Cursor cursor = db.rawQuery(sql, new String[] { imageName, AREAID });
				cursor.moveToFirst();
				// Each pass overwrites item, so rows before the last are read and then discarded.
				while (!cursor.isLast()) {
					String styleNo = cursor.getString(cursor
							.getColumnIndex("STYLENO"));
					String bigKind = cursor.getString(cursor
							.getColumnIndex("BIGKIND"));
					String smallKind = cursor.getString(cursor
							.getColumnIndex("SMALLKIND"));
					String classType = cursor.getString(cursor
							.getColumnIndex("CLASSTYPE"));
					String gender = cursor.getString(cursor
							.getColumnIndex("GENDER"));
					String season = cursor.getString(cursor
							.getColumnIndex("SEASON"));
					String color = cursor.getString(cursor
							.getColumnIndex("COLOR"));
					String clothingPrice = cursor.getString(cursor
							.getColumnIndex("CLOTHINGPRICE"));
					String productName = cursor.getString(cursor
							.getColumnIndex("PRODUCTNAME"));
					String bargainDate = cursor.getString(cursor
							.getColumnIndex("BARGAINDATE"));
					String orderStartDate = cursor.getString(cursor
							.getColumnIndex("ORDERSTARTDATE"));
					String bargainMonth = cursor.getString(cursor
							.getColumnIndex("BARGAINMONTH"));
					String unit = cursor.getString(cursor
							.getColumnIndex("UNIT"));
					String sizeGroup = cursor.getString(cursor
							.getColumnIndex("SIZEGROUP"));
					String templetType = cursor.getString(cursor
							.getColumnIndex("TEMPLETTYPE"));
					item = new ProductInfo();
					item.setStyleNo(styleNo);
					item.setBigKind(bigKind);
					item.setSmallKind(smallKind);
					item.setClassType(classType);
					item.setGender(gender);
					item.setSeason(season);
					item.setColor(color);
					item.setClothingPrice(clothingPrice);
					item.setProductName(productName);
					item.setBargainDate(bargainDate);
					item.setBargainMonth(bargainMonth);
					item.setOrderStartDate(orderStartDate);
					item.setSizeGroup(sizeGroup);
					item.setTempletType(templetType);
					item.setUnit(unit);
					cursor.moveToNext();

				}
				// the last row is the one reported
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigKind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallKind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));
				String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String bargainMonth = cursor.getString(cursor
						.getColumnIndex("BARGAINMONTH"));
				String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));
				String sizeGroup = cursor.getString(cursor
						.getColumnIndex("SIZEGROUP"));
				String templetType = cursor.getString(cursor
						.getColumnIndex("TEMPLETTYPE"));
				item = new ProductInfo();
				item.setStyleNo(styleNo);
				item.setBigKind(bigKind);
				item.setSmallKind(smallKind);
				item.setClassType(classType);
				item.setGender(gender);
				item.setSeason(season);
				item.setColor(color);
				item.setClothingPrice(clothingPrice);
				item.setProductName(productName);
				item.setBargainDate(bargainDate);
				item.setOrderStartDate(orderStartDate);
				item.setBargainMonth(bargainMonth);
				item.setUnit(unit);
				item.setSizeGroup(sizeGroup);
				item.setTempletType(templetType);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeDB();
			}
			// Sent after the finally block, so the handler gets a reply even when the query
			// failed.
			handler.sendMessage(createMsg(12, item));
		}
	}

	/**
	 * 根据款号查询产品信息
	 * 
	 * @param productCode
	 *            款号
	 */
	public ProductInfo findProductInfo(String productCode) {
		ProductInfo item;
		// An empty or null code returns null without opening the database.
		if (TextUtils.isEmpty(productCode)) {
			item = null;
		} else {
			initDB(mContext);
			try {
				String sql = "SELECT * FROM ProductInfo WHERE STYLENO=? AND INFOORDERACTIVITYCODE=? ";
				Cursor cursor = db.rawQuery(sql, new String[] { productCode, AREAID });
				cursor.moveToFirst();
				// If no row matches, this read throws, and the catch turns the result into null.
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigKind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallKind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));
				String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String bargainMonth = cursor.getString(cursor
						.getColumnIndex("BARGAINMONTH"));
				String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));
				String sizeGroup = cursor.getString(cursor
						.getColumnIndex("SIZEGROUP"));
				String templetType = cursor.getString(cursor
						.getColumnIndex("TEMPLETTYPE"));
				item = new ProductInfo();
				item.setStyleNo(styleNo);
				item.setBigKind(bigKind);
				item.setSmallKind(smallKind);
				item.setClassType(classType);
				item.setGender(gender);
				item.setSeason(season);
				item.setColor(color);
				item.setClothingPrice(clothingPrice);
				item.setProductName(productName);
				item.setBargainDate(bargainDate);
				item.setOrderStartDate(orderStartDate);
				item.setBargainMonth(bargainMonth);
				item.setUnit(unit);
				item.setSizeGroup(sizeGroup);
				item.setTempletType(templetType);
			} catch (Exception e) {
				e.printStackTrace();
				// Any read failure, including a missing column, is reported to the caller only as
				// null.
				item = null;
			} finally {
				closeDB();
			}
		}
		return item;
	}

    /**
     * 根据条件检索产品信息
     *
     * @param bigKind          大类
     * @param classtype        项目
     * @param smallKind        小类
     * @param sex              性别
     * @param orderMonth       下单月份
     * @param popProduct       top/pop
     * @param productIsOrdered 已定/不订/待定
     * @param isBuy            2: 已购买, 3: 未购买
     * @param likeInfo         模糊查询
     * @param childSex         儿童款
     * @param childSize
     * @param recNum           当前第几页
     * @param maxResult        每页展示几条数据
     * @param userCode
     * @param handler
     */
    public void selectProductInfos(String bigKind, String classtype, String smallKind,
                                   String sex, String orderMonth, String popProduct,
                                   String productIsOrdered, int isBuy, String likeInfo, String childSex,
                                   String childSize, int recNum, int maxResult,String userCode, Handler handler) {
        initDB(mContext);
        // Without a sub-order id there is nothing to match p_right against, so the handler gets 13
        // and no query runs.
        if (SUBORDERGOODSID == null || SUBORDERGOODSID.length() <= 0) {
            handler.sendMessage(createMsg(13, null));
            return;
        }
        List<ProductInfo> list = new ArrayList<ProductInfo>();
        try {
            // start is the row offset for the page; end is not used by the query.
            int start = (recNum - 1) * maxResult;
            int end = recNum * maxResult;
            List<String> args = new ArrayList<String>();
            StringBuffer sqlBuffer = new StringBuffer();
            // Every joined table brings its own STYLENO (and more than one may bring SIZEGROUP)
            // through "*", so these aliases pin the values read later to the info table. The loop
            // reads them by "resultstyleno" and "resultSizeGroup" instead of the bare column
            // names.
            sqlBuffer.append("SELECT info.STYLENO AS resultstyleno,info.SIZEGROUP AS resultSizeGroup,* from ");
            sqlBuffer.append(getUserCategory()+" AS info");
            sqlBuffer.append(" LEFT JOIN Productright AS p_right ON p_right.STYLENO = info.STYLENO");
            sqlBuffer.append(" LEFT JOIN ProductStatus AS status ON info.STYLENO=status.STYLENO");
            sqlBuffer.append(" LEFT JOIN ProductAttribute AS attribute ON info.STYLENO=attribute.PRODUCTCODE");
            // The placeholders in this subquery come first in the SQL text, so PARTITIONCODE and
            // AREAID are added to args right here. Every later filter appends its text and its
            // arguments together, which keeps args in the same order as the "?" marks.
            sqlBuffer.append(" LEFT JOIN " +
                    "(SELECT STYLENO,BARGAINMONTH AS newBARGAINMONTH,PARTITIONCODE,AREAID FROM ListDateRule " +
                    "WHERE PARTITIONCODE=?  AND AREAID=? GROUP BY STYLENO) " +
                    "AS daterule ON info.STYLENO=daterule.STYLENO");
            args.add(String.valueOf(PARTITIONCODE));
            args.add(String.valueOf(AREAID));
            sqlBuffer.append(" LEFT JOIN OrderInfo AS orderinfo ON info.STYLENO=orderinfo.STYLENO");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("p_right.SUBORDERGOODSID=? AND p_right.AREAID=? ");
            args.add(String.valueOf(SUBORDERGOODSID));
            args.add(String.valueOf(AREAID));
            sqlBuffer.append(" AND info.INFOORDERACTIVITYCODE=? ");
            args.add(String.valueOf(AREAID));
            if (!TextUtils.isEmpty(bigKind)) {
                sqlBuffer.append(" AND info.BIGKIND=?");
                args.add(bigKind);
            }
            if (!TextUtils.isEmpty(classtype)) {
                sqlBuffer.append(" AND info.CLASSTYPE=? ");
                args.add(classtype);
            }
            if (!TextUtils.isEmpty(smallKind)) {
                sqlBuffer.append(" AND info.SMALLKIND=? ");
                args.add(smallKind);
            }
            if (!TextUtils.isEmpty(sex)) {
                sqlBuffer.append(" AND info.GENDER=? ");
                args.add(sex);
            }
            if (!TextUtils.isEmpty(orderMonth)) {
                // Only the first six characters of the month from the date rule are compared, so
                // orderMonth must be given in that six-character form.
                sqlBuffer.append(" AND substr(newBARGAINMONTH,1,6)=?");
                args.add(orderMonth);
            }
            if (!TextUtils.isEmpty(popProduct)) {
                if (popProduct.contains("TOP")) {
                    // "TOP" is tested before "POP", so a value that contains both takes this
                    // branch. The partition column is matched as a substring of a stored list,
                    // with the code wrapped in '%' through SQLite string concatenation.
                    sqlBuffer.append(" AND attribute.IS_A='1' AND attribute.A_PARTITION like '%'||?||'%' ");
                    args.add(String.valueOf(PARTITIONCODE));
                } else if (popProduct.contains("POP")) {
                    sqlBuffer.append(" AND attribute.POP_COLORSTRING='1' AND attribute.POP_PARTITION like '%'||?||'%' ");
                    args.add(String.valueOf(PARTITIONCODE));
                }
            }
            if (!TextUtils.isEmpty(productIsOrdered)) {
                sqlBuffer.append(" AND status.AREAID=? AND status.ORDERDETAILSCODE=? AND status.USERCODE=?");
                args.add(String.valueOf(AREAID));
                args.add(String.valueOf(SUBORDERGOODSID));
                args.add(String.valueOf(USERCODE));
                // The "不订购" choice is stored as the literal 'NO'. Any other non-empty value is
                // compared to STATUS as given. Either way the status row must also match this
                // area, sub-order and user.
                if(productIsOrdered.contains("不订购")){
                    sqlBuffer.append(" AND status.STATUS='NO'");
                }else {
                    sqlBuffer.append(" AND status.STATUS=?");
                    args.add(productIsOrdered);
                }
            }
            // Only 2 and 3 change the query; any other isBuy value adds no order filter. With 2,
            // conditions on the left-joined OrderInfo leave only styles that have an order row for
            // this area, sub-order, department, operator and direct customer.
            if(isBuy==2){
                sqlBuffer.append(" AND orderinfo.AREAID=? AND orderinfo.SUBORDERGOODSID=? AND orderinfo.ORDERDEPARTMENT=? AND orderinfo.OPERATOR=? AND orderinfo.DIRECTLYCUSTOMER=?");
                args.add(String.valueOf(AREAID));
                args.add(String.valueOf(SUBORDERGOODSID));
                args.add(String.valueOf(ORDERDEPARTMENT));
                args.add(String.valueOf(USERCODE));
                args.add(String.valueOf(SUPERCUSTOMERCODE));
            }else if(isBuy==3){
                // With 3, a style is kept only when no OrderInfo row with the same STYLENO matches
                // the current area, sub-order, department, operator and direct customer.
                sqlBuffer.append(" AND not exists (SELECT * FROM OrderInfo WHERE ");
                sqlBuffer.append(" orderinfo.AREAID=? AND orderinfo.SUBORDERGOODSID=? AND orderinfo.ORDERDEPARTMENT=? AND orderinfo.OPERATOR=? AND orderinfo.DIRECTLYCUSTOMER=?"+" AND info.STYLENO=orderinfo.STYLENO) ");
                args.add(String.valueOf(AREAID));
                args.add(String.valueOf(SUBORDERGOODSID));
                args.add(String.valueOf(ORDERDEPARTMENT));
                args.add(String.valueOf(USERCODE));
                args.add(String.valueOf(SUPERCUSTOMERCODE));
            }
            if (!TextUtils.isEmpty(likeInfo)) {
                sqlBuffer.append(" AND info.STYLENO like '%'||?||'%' ");
                args.add(likeInfo);
            }
            if (!TextUtils.isEmpty(childSex)) {
                sqlBuffer.append(" AND info.CHILDSEXNAME=?");
                args.add(childSex);
            }
            if (!TextUtils.isEmpty(childSize)) {
                sqlBuffer.append(" AND info.SIZECHILDNAME=?");
                args.add(childSize);
            }
            // One row is kept per style number, because the left joins can yield several rows per
            // style.
            sqlBuffer.append(" GROUP BY info.STYLENO");
            // recNum is 1-based, so page 1 starts at offset 0. For example, recNum=3 and
            // maxResult=20 give start=40, which returns rows 41 to 60 of the ordered result.
            sqlBuffer.append(" ORDER BY info.STYLENO limit " + maxResult + " offset " + start);
            System.out.println("按SKU显示产品列表sql = " + sqlBuffer.toString());
            // The page size and offset are concatenated into the SQL text as integers, while every
            // filter value goes through the args array in placeholder order.
            Cursor cursor = db.rawQuery(sqlBuffer.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            // The loop stops while the cursor sits on the last row, so it reads every row but the
            // last. The block after the loop reads that last row. With no rows at all, the reads
            // after moveToFirst throw, so the catch sends message 36 and the list stays empty.
            while (!cursor.isLast()) {
                Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
                String styleno = cursor.getString(cursor.getColumnIndex("resultstyleno"));//款号
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));//季节
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));//色号
                String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
                String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));//表示可以订货的日期
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String sizegroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
                String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
                ProductInfo productInfo = new ProductInfo();
                productInfo.setUniqueID(uniqueID);
                productInfo.setStyleNo(styleno);
                productInfo.setBigKind(bigkind);
                productInfo.setSmallKind(smallkind);
                productInfo.setClassType(classType);
                productInfo.setGender(gender);
                // The rows carry no MODELNO here, unlike the per-model query, so ProductInfo from
                // this method has only style-level fields set.
                productInfo.setSeason(season);
                productInfo.setColor(color);
                productInfo.setClothingPrice(clothingprice);
                productInfo.setProductName(productname);
                productInfo.setBargainDate(bargainDate);
                productInfo.setBargainMonth(bargainMonth);
                productInfo.setUnit(unit);
                productInfo.setOrderStartDate(orderStartDate);
                productInfo.setSizeGroup(sizegroup);
                productInfo.setTempletType(templettype);
                list.add(productInfo);
                cursor.moveToNext();
            }
            // 最后一行在循环外读取
            Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
            String modlefno = cursor.getString(cursor.getColumnIndex("resultstyleno"));//款号
            String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
            String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
            String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
            String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
            String season = cursor.getString(cursor.getColumnIndex("SEASON"));//季节
            String color = cursor.getString(cursor.getColumnIndex("COLOR"));//色号
            String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
            String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
            String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
            String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));//表示可以订货的日期
            String sizegroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
            String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
            String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
            String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
            ProductInfo productInfo = new ProductInfo();
            productInfo.setUniqueID(uniqueID);
            productInfo.setStyleNo(modlefno);
            productInfo.setBigKind(bigkind);
            productInfo.setSmallKind(smallkind);
            productInfo.setClassType(classType);
            productInfo.setGender(gender);
            productInfo.setSeason(season);
            productInfo.setColor(color);
            productInfo.setClothingPrice(clothingprice);
            productInfo.setProductName(productname);
            productInfo.setBargainDate(bargainDate);
            productInfo.setBargainMonth(bargainMonth);
            productInfo.setOrderStartDate(orderStartDate);
            productInfo.setUnit(unit);
            productInfo.setSizeGroup(sizegroup);
            productInfo.setTempletType(templettype);
            list.add(productInfo);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(createMsg(36, null));
        } finally {
            closeDB();
        }
        // This message is sent whether or not the catch already sent 36, so a failed query still
        // reaches the handler as a 12 carrying whatever rows were collected.
        handler.sendMessage(createMsg(12, list));
    }

    /**
     * 根据条件检索产品信息
     *
     * @param bigKind    大类
     * @param classtype  项目
     * @param smallKind  小类
     * @param recNum     当前第几页
     * @param maxResult  每页展示几条数据
     * @param handler
     */
    public void selectAllProductStyleInfo(String bigKind, String classtype, String smallKind,
                                          String sex, String likeInfo, int recNum, int maxResult,
                                          Handler handler) {
        // Unlike the SKU query, this check runs before initDB, so an empty sub-order id returns 56
        // without opening the database.
        if (SUBORDERGOODSID == null || SUBORDERGOODSID.length() <= 0) {
            handler.sendMessage(createMsg(56, null));
            return;
        }
        initDB(mContext);
        List<ProductInfo> list = new ArrayList<>();
        try {
            int start = (recNum - 1) * maxResult;
            int end = recNum * maxResult;
            List<String> args = new ArrayList<String>();
            //MODELNO
            StringBuffer sqlBuffer = new StringBuffer();
            String sqlFromUserCategory = "SELECT info.STYLENO AS resultStyleno,* from ";
            sqlBuffer.append(sqlFromUserCategory);
            sqlBuffer.append(getUserCategory() + "AS info");
            sqlBuffer.append(", Productright AS p_right");
            // Rights are matched per model (PRODUCTSTYLE to MODELNO) rather than per style, and
            // the GROUP BY below leaves one row per model.
            sqlBuffer.append(" WHERE p_right.PRODUCTSTYLE = info.MODELNO ");
            sqlBuffer.append(" AND p_right.SUBORDERGOODSID = ?");
            args.add(String.valueOf(SUBORDERGOODSID));
            sqlBuffer.append(" AND p_right.AREAID=? ");
            args.add(String.valueOf(AREAID));
            sqlBuffer.append(" AND info.INFOORDERACTIVITYCODE=? ");
            args.add(String.valueOf(AREAID));
            if (bigKind != null && bigKind.length() > 0) {
                sqlBuffer.append(" AND info.BIGKIND = ?");
                args.add(bigKind);
            }
            if (classtype != null && classtype.length() > 0) {
                sqlBuffer.append(" AND info.CLASSTYPE = ?");
                args.add(classtype);
            }
            if (smallKind != null && smallKind.length() > 0) {
                sqlBuffer.append(" AND info.SMALLKIND = ?");
                args.add(smallKind);
            }
            if (sex != null && sex.length() > 0) {
                sqlBuffer.append(" AND info.GENDER = ?");
                args.add(sex);
            }
            if (likeInfo != null && likeInfo.length() > 0) {
                // Model numbers are matched by substring; likeInfo is bound as an argument and
                // joined to the '%' marks inside SQLite.
                sqlBuffer.append(" AND info.MODELNO like '%'||?||'%'");
                args.add(likeInfo);
            }
            sqlBuffer.append(" GROUP BY info.MODELNO");
            // Paging works as in the SKU query: offset = (recNum - 1) * maxResult.
            sqlBuffer.append(" ORDER BY info.MODELNO limit " + maxResult + " offset " + start);
            System.out.println("按款显示产品列表sql = " + sqlBuffer.toString());
            Cursor cursor = db.rawQuery(sqlBuffer.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            // The same last-row handling applies as in the SKU query: the loop skips the last row
            // and the block after it reads that row.
            while (!cursor.isLast()) {
                Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
                String modlefno = cursor.getString(cursor.getColumnIndex("MODELNO"));//款型
                String styleno = cursor.getString(cursor.getColumnIndex("resultStyleno"));//款号
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
                String middlekind = cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
                String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
                String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                String orderEndDate = cursor.getString(cursor.getColumnIndex("ORDERENDDATE"));
                String sizegroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String borgCode = cursor.getString(cursor.getColumnIndex("BORGCODE"));//组织代码
                String borgName = cursor.getString(cursor.getColumnIndex("BORGNAME"));//组织名称
                ProductInfo productInfo = new ProductInfo();
                productInfo.setUniqueID(uniqueID);
                productInfo.setModelNo(modlefno);
                productInfo.setStyleNo(styleno);
                productInfo.setBigKind(bigkind);
                productInfo.setMiddleKind(middlekind);
                productInfo.setSmallKind(smallkind);
                productInfo.setClassType(classType);
                productInfo.setGender(gender);
                productInfo.setUpDownClothing(updownclothing);
                productInfo.setSeason(season);
                productInfo.setColor(color);
                productInfo.setTempletType(templettype);
                productInfo.setClothingPrice(clothingprice);
                productInfo.setProductName(productname);
                productInfo.setUnit(unit);
                productInfo.setBargainMonth(bargainMonth);
                productInfo.setBargainDate(bargainDate);
                productInfo.setOrderStartDate(orderStartDate);
                productInfo.setOrderEndDate(orderEndDate);
                productInfo.setSizeGroup(sizegroup);
                productInfo.setBorgCode(borgCode);
                productInfo.setBorgName(borgName);
                list.add(productInfo);
                cursor.moveToNext();
            }
            // 最后一行在循环外读取
            Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
            String modlefno = cursor.getString(cursor.getColumnIndex("MODELNO"));//款型
            String styleno = cursor.getString(cursor.getColumnIndex("resultStyleno"));//款号
            String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
            String middlekind = cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
            String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
            String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
            String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
            String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
            String season = cursor.getString(cursor.getColumnIndex("SEASON"));
            String color = cursor.getString(cursor.getColumnIndex("COLOR"));
            String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
            String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
            String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
            String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
            String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
            String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
            String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
            String orderEndDate = cursor.getString(cursor.getColumnIndex("ORDERENDDATE"));
            String sizegroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
            String borgCode = cursor.getString(cursor.getColumnIndex("BORGCODE"));//组织代码
            String borgName = cursor.getString(cursor.getColumnIndex("BORGNAME"));//组织名称
            ProductInfo productInfo = new ProductInfo();
            productInfo.setUniqueID(uniqueID);
            productInfo.setModelNo(modlefno);
            productInfo.setStyleNo(styleno);
            productInfo.setBigKind(bigkind);
            productInfo.setMiddleKind(middlekind);
            productInfo.setSmallKind(smallkind);
            productInfo.setClassType(classType);
            productInfo.setGender(gender);
            productInfo.setUpDownClothing(updownclothing);
            productInfo.setSeason(season);
            productInfo.setColor(color);
            productInfo.setTempletType(templettype);
            productInfo.setClothingPrice(clothingprice);
            productInfo.setProductName(productname);
            productInfo.setUnit(unit);
            productInfo.setBargainMonth(bargainMonth);
            productInfo.setBargainDate(bargainDate);
            productInfo.setOrderStartDate(orderStartDate);
            productInfo.setOrderEndDate(orderEndDate);
            productInfo.setSizeGroup(sizegroup);
            productInfo.setBorgCode(borgCode);
            productInfo.setBorgName(borgName);
            list.add(productInfo);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(createMsg(36, null));
        } finally {
            closeDB();
        }
        // Sent even when the catch has already sent 36, with the rows gathered so far.
        handler.sendMessage(createMsg(55, list));
    }

    /**
     * 插入Top产品
     */
    public long insertTopProduct(ResultBeans.TopProductInfo topProductInfo) {
        initDB(mContext);
        ContentValues values = new ContentValues();
        values.put("ORDERGOODSID", topProductInfo.orderActivityCode);
        values.put("SUBORDERGOODSID", topProductInfo.orderActivityDetailCode);
        values.put("STYLENO", topProductInfo.productCode);
        values.put("QUANTITY", topProductInfo.countOrder);
        values.put("REMARK", topProductInfo.orderActivityDetailName);
        // The database is closed after every single insert, so callers adding many rows use the
        // list overload, which opens and closes it once.
        long insertId = db.insert("TopProductInfo", null, values);
        closeDB();
        return insertId;
    }

    public void insertTopProduct(List<ResultBeans.TopProductInfo> mTopProdureInfo) {
        initDB(mContext);
        // All rows go in one transaction. endTransaction commits only if setTransactionSuccessful
        // was reached; otherwise every insert in the batch is rolled back.
        db.beginTransaction();
        for (ResultBeans.TopProductInfo topProductInfo : mTopProdureInfo) {
            ContentValues values = new ContentValues();
            values.put("ORDERGOODSID", topProductInfo.orderActivityCode);
            values.put("SUBORDERGOODSID", topProductInfo.orderActivityDetailCode);
            values.put("STYLENO", topProductInfo.productCode);
            values.put("QUANTITY", topProductInfo.countOrder);
            values.put("REMARK", topProductInfo.orderActivityDetailName);
            // A single failed insert returns -1 and does not stop the batch or undo the others.
            db.insert("TopProductInfo", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    public long deleteTopProduct() {
        initDB(mContext);
        // A null where-clause removes every row, and the return value is the number of rows
        // deleted.
        long deleteId = db.delete("TopProductInfo", null, null);
        closeDB();
        return deleteId;
    }
	
	/**
	 * 根据传递的条件查询主数据列表，即SKU列表
	 */
	public void selectTopProductsInfo(String datecontroltype, String type, String categorytype,
			String sex, String month, String stylenoLike, Handler handler) {
		initDB(mContext);
		// Without a SUBORDERGOODSID the rights join cannot match anything. The caller gets message
		// 66 at once and the database is left open from initDB.
		if (SUBORDERGOODSID == null || SUBORDERGOODSID.length() <= 0) {
			Message msg = createMsg(66,
					null);
			handler.sendMessage(msg);
			return;
		}
		List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();

		try {
			String itemTableName = getUserCategory();
			final StringBuffer sql = new StringBuffer();
			final List<String> args = new ArrayList<String>();
			//拼接SKU部分的SQL
			sql.append("SELECT info.STYLENO AS resultstyleno,info.SIZEGROUP AS resultSizeGroup,* from "
					+ itemTableName + " AS info ");
			sql.append("LEFT JOIN Productright AS p_right ON p_right.STYLENO = info.STYLENO ");
			sql.append("LEFT JOIN ProductStatus AS status ON info.STYLENO=status.STYLENO ");
			sql.append("INNER JOIN TopProductInfo AS topinfo on topinfo.STYLENO=info.STYLENO ");
			sql.append("LEFT JOIN ProductAttribute AS attribute ON info.STYLENO=attribute.PRODUCTCODE ");
			// The date rule subquery is grouped by STYLENO so the join gives at most one
			// BARGAINMONTH per style. Its two placeholders come first in the SQL, so their
			// arguments must be added before any WHERE arguments.
			sql.append("LEFT JOIN (SELECT STYLENO,BARGAINMONTH AS newBARGAINMONTH,PARTITIONCODE,AREAID FROM ListDateRule WHERE PARTITIONCODE=?  AND AREAID=? GROUP BY STYLENO)  AS daterule ON info.STYLENO=daterule.STYLENO ");
			// String.valueOf turns a null field into the text "null" instead of passing a null
			// argument. A missing partition code then matches no rule rows, and every daterule
			// column in the result is null.
			args.add(String.valueOf(PARTITIONCODE));
			args.add(String.valueOf(AREAID));
			sql.append("LEFT JOIN UserOrderInfoBySizeAssign AS orderinfo ON info.STYLENO=orderinfo.STYLENO ");
			// The three WHERE placeholders are bound in order: SUBORDERGOODSID, AREAID, then
			// AREAID again for INFOORDERACTIVITYCODE. The same AREAID value is used for both the
			// area and the activity code.
			sql.append("WHERE  p_right.SUBORDERGOODSID=? AND p_right.AREAID=?  AND info.INFOORDERACTIVITYCODE=? ");
			args.add(String.valueOf(SUBORDERGOODSID));
			args.add(String.valueOf(AREAID));
			args.add(String.valueOf(AREAID));
			//区分主数据活动的名称
			if(datecontroltype!=null&&datecontroltype.length()>0&&!datecontroltype.equals("0000001")){
				sql.append(" AND topinfo.SUBORDERGOODSID=?");
				args.add(datecontroltype);
			}
			//区分产品分类
			if (type != null && type.length() > 0) {
				sql.append(" AND info.BIGKIND=?");
				args.add(type);
			}

			if (categorytype != null && categorytype.length() > 0) {
				sql.append(" AND info.CLASSTYPE=? ");
				args.add(categorytype);
			}

			if (sex != null && sex.length() > 0) {
				sql.append(" AND info.GENDER=? ");
				args.add(sex);
			}

			if (month != null && month.length() > 0) {
				// Only the first six characters of the rule month are compared. For example, a
				// stored "20240315" matches a month argument of "202403".
				sql.append(" AND substr(daterule.newBARGAINMONTH,1,6)=?");
				args.add(month);
			}

			if (stylenoLike != null && stylenoLike.length() > 0) {
				// 按款号模糊匹配
				sql.append(" AND info.STYLENO like '%' || ? || '%' ");
				args.add(stylenoLike);
			}
			//根据STYLENO分组
			sql.append(" GROUP BY info.STYLENO");
			//根据数量降序排序
			sql.append(" ORDER BY CAST(topinfo.QUANTITY AS INTEGER) DESC limit 50 offset 0");
			System.out.println("按SKU显示产品列表sql = " + sql.toString());
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[args.size()]));

			cursor.moveToFirst();

			// The loop stops while the cursor sits on the last row, so that row is read separately
			// after the loop. Each query therefore reads its rows in two places, and a new column
			// must be added to both.
			while (!cursor.isLast()) {

				final Long uniqueID = cursor.getLong(cursor
						.getColumnIndex("_id"));

				final String resultstyleno = cursor.getString(cursor
						.getColumnIndex("resultstyleno"));

				final String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));

				final String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));

				final String classtype = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));

				final String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));

				final String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				final String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));

				final String clothingprice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));

				final String productname = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));

				final String bargaindate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				final String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
				
				final String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				final String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
				final String mTempleType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
				final String mUnit = cursor.getString(cursor.getColumnIndex("UNIT"));
				final ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setStyleNo(resultstyleno);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);

				productInfo.setClassType(classtype);

				productInfo.setGender(gender);

				productInfo.setSeason(season);

				productInfo.setColor(color);

				productInfo.setClothingPrice(clothingprice);

				productInfo.setProductName(productname);

				productInfo.setBargainDate(bargaindate);
				productInfo.setBargainMonth(bargainMonth);
				productInfo.setUnit(mUnit);
				productInfo.setOrderStartDate(orderStartDate);
				productInfo.setSizeGroup(sizeGroup);
				productInfo.setTempletType(mTempleType);

				productInfoList.add(productInfo);

				cursor.moveToNext();
			}

			// 下面拼装查询最后一条数据
			final Long uniqueID = cursor.getLong(cursor
					.getColumnIndex("_id"));

			final String resultstyleno = cursor.getString(cursor
					.getColumnIndex("resultstyleno"));

			final String bigkind = cursor.getString(cursor
					.getColumnIndex("BIGKIND"));

			final String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));

			final String classtype = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));

			final String gender = cursor.getString(cursor
					.getColumnIndex("GENDER"));

			final String season = cursor.getString(cursor
					.getColumnIndex("SEASON"));

			final String color = cursor.getString(cursor
					.getColumnIndex("COLOR"));

			final String clothingprice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));

			final String productname = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));

			final String bargaindate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));

			final String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
			final String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
			final String mTempleType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
			final String mUnit = cursor.getString(cursor.getColumnIndex("UNIT"));
			final String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			final ProductInfo productInfo = new ProductInfo();
			productInfo.setUniqueID(uniqueID);
			productInfo.setStyleNo(resultstyleno);
			productInfo.setBigKind(bigkind);
			productInfo.setSmallKind(smallkind);

			productInfo.setClassType(classtype);

			productInfo.setGender(gender);

			productInfo.setSeason(season);

			productInfo.setColor(color);

			productInfo.setClothingPrice(clothingprice);

			productInfo.setProductName(productname);

			productInfo.setBargainDate(bargaindate);
			productInfo.setBargainMonth(bargainMonth);
			productInfo.setOrderStartDate(orderStartDate);
			productInfo.setUnit(mUnit);
			productInfo.setSizeGroup(sizeGroup);
			productInfo.setTempletType(mTempleType);
			productInfoList.add(productInfo);

		} catch (Exception ex) {
			ex.printStackTrace();
			Message msg = createMsg(66,
					null);
			handler.sendMessage(msg);
		} finally {
			closeDB();
		}

		// The list goes out with message 65 after the finally block has closed the database, so
		// the handler receives it with no open connection.
		Message msg = createMsg(65,
				productInfoList);
		handler.sendMessage(msg);

	}
	
	/**
	 * 根据款号模糊查询产品信息
	 */
	public List<ProductInfo> getProductListByStyle(final String modelno) {
		List<ProductInfo> productInfoList = null;
		// A null or empty style number returns null without opening the database. Callers must
		// handle a null list here and also after a query error.
		if (modelno == null || modelno.length() <= 0) {
			return productInfoList;
		}
		initDB(mContext);
		String orderdetailscode = ShareDataUtils.getSharedStringData(mContext,
				"LINING", "orderDetailsCode");
		// orderDetailsCode is expected to be underscore separated, with the area id as its first
		// part. A value with no underscore yields the whole string as areaId.
		String []detail = orderdetailscode.split("_");
		String areaId = detail[0];
		System.out.println("areaId = " + areaId);
		
		productInfoList = new ArrayList<ProductInfo>();
		try {
			// 按款号模糊匹配
			final String sql = "select info.STYLENO AS resultstyleno,* from Productinfo AS info, Productright AS p_right "
							+ "WHERE p_right.STYLENO = info.STYLENO AND p_right.SUBORDERGOODSID = ? "
							+ " AND p_right.AREAID=? "
							+ " AND info.INFOORDERACTIVITYCODE=? "
							+ " AND info.STYLENO like '%' || ? || '%' "
							+ "ORDER BY CAST(substr(resultstyleno,9) AS INTEGER)";

			// Argument order follows the placeholders: SUBORDERGOODSID, AREAID, AREAID for the
			// activity code, and then the search text.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(SUBORDERGOODSID),
					String.valueOf(AREAID), String.valueOf(AREAID), modelno });

			cursor.moveToFirst();

			while (!cursor.isLast()) {

				final Long uniqueID = cursor.getLong(cursor
						.getColumnIndex("_id"));

				final String modelNo = cursor.getString(cursor
						.getColumnIndex("MODELNO"));

				final String resultstyleno = cursor.getString(cursor
						.getColumnIndex("resultstyleno"));

				final String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));

				final String middlekind = cursor.getString(cursor
						.getColumnIndex("MIDDLEKIND"));
				final String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));

				final String classtype = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));

				final String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));

				final String updownclothing = cursor.getString(cursor
						.getColumnIndex("UPDOWNCLOTHING"));

				final String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				final String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));

				final String templettype = cursor.getString(cursor
						.getColumnIndex("TEMPLETTYPE"));
				
				final String clothingprice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));

				final String productname = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));

				final String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));

				final String bargainmonth = cursor.getString(cursor
						.getColumnIndex("BARGAINMONTH"));

				final String bargaindate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				final String orderstartdate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));

				final String orderenddate = cursor.getString(cursor
						.getColumnIndex("ORDERENDDATE"));

				final String sizegroup = cursor.getString(cursor
						.getColumnIndex("SIZEGROUP"));

				final String borgcode = cursor.getString(cursor
						.getColumnIndex("BORGCODE"));

				final String borgname = cursor.getString(cursor
						.getColumnIndex("BORGNAME"));

				final ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setModelNo(modelNo);
				productInfo.setStyleNo(resultstyleno);
				productInfo.setBigKind(bigkind);
				productInfo.setMiddleKind(middlekind);
				productInfo.setSmallKind(smallkind);

				productInfo.setClassType(classtype);

				productInfo.setGender(gender);
				productInfo.setUpDownClothing(updownclothing);
				productInfo.setSeason(season);
				productInfo.setColor(color);
				productInfo.setTempletType(templettype);
				productInfo.setClothingPrice(clothingprice);
				productInfo.setProductName(productname);
				productInfo.setUnit(unit);

				productInfo.setBargainMonth(bargainmonth);
				productInfo.setBargainDate(bargaindate);
				productInfo.setOrderStartDate(orderstartdate);
				productInfo.setOrderEndDate(orderenddate);
				productInfo.setSizeGroup(sizegroup);
				productInfo.setBorgCode(borgcode);
				productInfo.setBorgName(borgname);
				productInfoList.add(productInfo);

				cursor.moveToNext();
			}

			// 下面拼装查询最后一条数据
			final Long uniqueID = cursor.getLong(cursor
					.getColumnIndex("_id"));

			final String modelNo = cursor.getString(cursor
					.getColumnIndex("MODELNO"));
			
			final String resultstyleno = cursor.getString(cursor
					.getColumnIndex("resultstyleno"));

			final String bigkind = cursor.getString(cursor
					.getColumnIndex("BIGKIND"));

			final String middlekind = cursor.getString(cursor
					.getColumnIndex("MIDDLEKIND"));

			final String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));

			final String classtype = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));

			final String gender = cursor.getString(cursor
					.getColumnIndex("GENDER"));

			final String updownclothing = cursor.getString(cursor
					.getColumnIndex("UPDOWNCLOTHING"));
			final String season = cursor.getString(cursor
					.getColumnIndex("SEASON"));

			final String color = cursor.getString(cursor
					.getColumnIndex("COLOR"));

			final String templettype = cursor.getString(cursor
					.getColumnIndex("TEMPLETTYPE"));
			
			final String clothingprice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));

			final String productname = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));

			final String unit = cursor.getString(cursor
					.getColumnIndex("UNIT"));
			final String bargainmonth= cursor.getString(cursor
					.getColumnIndex("BARGAINMONTH"));
			final String bargaindate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));
			final String orderstartdate = cursor.getString(cursor
					.getColumnIndex("ORDERSTARTDATE"));

			final String orderenddate = cursor.getString(cursor
					.getColumnIndex("ORDERENDDATE"));

			final String sizegroup = cursor.getString(cursor
					.getColumnIndex("SIZEGROUP"));

			final String borgcode = cursor.getString(cursor
					.getColumnIndex("BORGCODE"));

			final String borgname = cursor.getString(cursor
					.getColumnIndex("BORGNAME"));

			final ProductInfo productInfo = new ProductInfo();
			productInfo.setUniqueID(uniqueID);
			productInfo.setModelNo(modelNo);
			productInfo.setStyleNo(resultstyleno);
			productInfo.setBigKind(bigkind);
			productInfo.setMiddleKind(middlekind);
			productInfo.setSmallKind(smallkind);

			productInfo.setClassType(classtype);

			productInfo.setGender(gender);
			productInfo.setUpDownClothing(updownclothing);
			productInfo.setSeason(season);
			productInfo.setColor(color);
			productInfo.setTempletType(templettype);
			productInfo.setClothingPrice(clothingprice);
			productInfo.setProductName(productname);
			productInfo.setUnit(unit);
			productInfo.setBargainMonth(bargainmonth);
			productInfo.setBargainDate(bargaindate);
			productInfo.setOrderStartDate(orderstartdate);
			productInfo.setOrderEndDate(orderenddate);
			productInfo.setSizeGroup(sizegroup);
			productInfo.setBorgCode(borgcode);
			productInfo.setBorgName(borgname);
			productInfoList.add(productInfo);

		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure, null is returned rather than a partial list. The caller cannot tell
			// a query error apart from a blank style number.
			productInfoList= null;
		} finally {
			closeDB();
		}

		return productInfoList;
	}

	/**
	 * 根据款号模糊查询产品
	 */
	public void fuzzyQueryProductInfos(String stylenoLike,
			                           String subordergoodsId, Handler handler) {
		// A missing subordergoods id sends message 29 before initDB is called, so no database is
		// opened on this path.
		if (subordergoodsId == null || subordergoodsId.length() <= 0) {
			Message msg = createMsg(29,
					null);
			handler.sendMessage(msg);
			return;
		}
		initDB(mContext);
		List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();

		try {
			List<String> args = new ArrayList<String>();
			// This query joins on style only and has no area condition on Productright, unlike the
			// other lookups. AREAID is bound to INFOORDERACTIVITYCODE alone.
			String sql = "select * from Productinfo as i, Productright as r "
					+ "WHERE i.styleno = r.styleno AND r.SUBORDERGOODSID = ? "
					+ " AND i.INFOORDERACTIVITYCODE=? ";
			args.add(subordergoodsId);
			args.add(String.valueOf(AREAID));
			if (stylenoLike != null && stylenoLike.length() > 0) {
				// 按款号模糊匹配
				sql += " AND i.styleno like '%' || ? || '%'";
				args.add(stylenoLike);
			} else {
				// With no search text, message 29 is sent, but the unfiltered query still runs.
				// Message 28 with its list follows afterwards.
				Message msg = createMsg(
						29, null);
				handler.sendMessage(msg);
			}

			Cursor cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));

			cursor.moveToFirst();

			while (!cursor.isLast()) {

				final Long uniqueID = cursor.getLong(cursor
						.getColumnIndex("_id"));

				// Because "*" spans both tables, "STYLENO" resolves to one of the two equal join
				// columns. Either one gives the same value, since the WHERE clause requires them
				// to match.
				final String resultstyleno = cursor.getString(cursor
						.getColumnIndex("STYLENO"));

				final String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));

				final String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));

				final String classtype = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));

				final String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));

				final String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				final String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));

				final String clothingprice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));

				final String productname = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));

				final String bargaindate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));

				final String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));

				final ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setStyleNo(resultstyleno);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);

				productInfo.setClassType(classtype);

				productInfo.setGender(gender);

				productInfo.setSeason(season);

				productInfo.setColor(color);

				productInfo.setClothingPrice(clothingprice);

				productInfo.setProductName(productname);

				productInfo.setBargainDate(bargaindate);

				productInfo.setUnit(unit);

				productInfoList.add(productInfo);

				cursor.moveToNext();
			}

			// 下面拼装查询最后一条数据
			final Long uniqueID = cursor.getLong(cursor
					.getColumnIndex("_id"));

			final String resultstyleno = cursor.getString(cursor
					.getColumnIndex("STYLENO"));

			final String bigkind = cursor.getString(cursor
					.getColumnIndex("BIGKIND"));

			final String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));

			final String classtype = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));

			final String gender = cursor.getString(cursor
					.getColumnIndex("GENDER"));

			final String season = cursor.getString(cursor
					.getColumnIndex("SEASON"));

			final String color = cursor.getString(cursor
					.getColumnIndex("COLOR"));

			final String clothingprice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));

			final String productname = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));

			final String bargaindate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));

			final String unit = cursor.getString(cursor
					.getColumnIndex("UNIT"));

			final ProductInfo productInfo = new ProductInfo();
			productInfo.setUniqueID(uniqueID);
			productInfo.setStyleNo(resultstyleno);
			productInfo.setBigKind(bigkind);
			productInfo.setSmallKind(smallkind);

			productInfo.setClassType(classtype);

			productInfo.setGender(gender);

			productInfo.setSeason(season);

			productInfo.setColor(color);

			productInfo.setClothingPrice(clothingprice);

			productInfo.setProductName(productname);

			productInfo.setBargainDate(bargaindate);

			productInfo.setUnit(unit);

			productInfoList.add(productInfo);
			

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}

		// Message 28 is sent even after an exception. In that case it carries whatever rows were
		// collected before the failure, which may be none.
		Message msg = createMsg(28,
				productInfoList);
		handler.sendMessage(msg);

	}

    /**
     * 更新商品信息
     */
	public int upDataProductInfo(ProductInfo productInfo) {
		initDB(mContext);
		ContentValues cv = new ContentValues();

		// _id is written along with the other fields. It is also used to select the row, so each
		// row keeps its own id.
		cv.put("_id", productInfo.getUniqueID());
		cv.put("STYLENO", productInfo.getStyleNo());
		cv.put("BIGKIND", productInfo.getBigKind());
		cv.put("SMALLKIND", productInfo.getSmallKind());
		cv.put("CLASSTYPE", productInfo.getClassType());
		cv.put("GENDER", productInfo.getGender());
		cv.put("SEASON", productInfo.getSeason());
		cv.put("COLOR", productInfo.getColor());
		cv.put("CLOTHINGPRICE", productInfo.getClothingPrice());
		cv.put("PRODUCTNAME", productInfo.getProductName());
		cv.put("UNIT", productInfo.getUnit());
		cv.put("BARGAINMONTH", productInfo.getBargainMonth());
		cv.put("BARGAINDATE", productInfo.getBargainDate());
		cv.put("ORDERSTARTDATE", productInfo.getOrderStartDate());
		cv.put("ORDERENDDATE", productInfo.getOrderEndDate());
		cv.put("SIZEGROUP", productInfo.getSizeGroup());

		// The row is matched on _id, so the return value is the number of rows changed. It is 0
		// when the id no longer exists.
		int update = db.update("Productinfo", cv, "_id=?",
				new String[] { String.valueOf(productInfo.getUniqueID()) });
		// The database is closed only on normal return. If update throws, the connection opened by
		// initDB stays open.
		closeDB();
		return update;
	}

    public long insertNewProductInfo(ProductInfo productInfo) {

        initDB(mContext);
        ContentValues values = new ContentValues();
        values.put("_id", productInfo.getUniqueID());
        values.put("STYLENO", productInfo.getStyleNo()); // 商品款号

        values.put("BIGKIND", productInfo.getBigKind()); // 大类
        values.put("SMALLKIND", productInfo.getSmallKind()); // 小类

        values.put("CLASSTYPE", productInfo.getClassType());
        values.put("GENDER", productInfo.getGender());
        values.put("SEASON", productInfo.getSeason());
        values.put("COLOR", productInfo.getColor());
        values.put("CLOTHINGPRICE", productInfo.getClothingPrice());
        values.put("PRODUCTNAME", productInfo.getProductName());
        values.put("UNIT", productInfo.getUnit());
        values.put("BARGAINMONTH", productInfo.getBargainMonth());
        values.put("BARGAINDATE", productInfo.getBargainDate());
        values.put("ORDERSTARTDATE", productInfo.getOrderStartDate());
        values.put("ORDERENDDATE", productInfo.getOrderEndDate());
        values.put("SIZEGROUP", productInfo.getSizeGroup());
        // insert returns -1 when the row can't be written, for example on a duplicate _id, and the
        // caller gets that value unchanged.
        long ret = db.insert("Productinfo", null, values);
        closeDB();
        return ret;
    }

    public long deleteProductInfo(ProductInfo productInfo) {
        initDB(mContext);
        // The key is the unique ID as text; the return value is the number of rows deleted, 0 when
        // no row matches.
        long ret = db.delete("Productinfo", "_id=?", new String[]{
                String.valueOf(productInfo.getUniqueID())});
        closeDB();
        return ret;
    }

    /*
     * 删除产品信息表数据
     */
    public int deleteProductInfoTable() {

        initDB(mContext);
        // Deletes only rows for the current AREAID; if AREAID is null the binding fails before
        // anything is deleted.
        int ret = db.delete("ProductInfo", "INFOORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除产品属性表数据
     */
    public int deleteProductAttributeTable() {

        initDB(mContext);
        int ret = db.delete("ProductAttribute", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除通用产品表数据
     */
    public int deleteCommonProductOrderTable() {

        initDB(mContext);
        int ret = db.delete("CommonProductOrder", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除商品权限表数据
     */
    public int deleteProductRightTable() {

        initDB(mContext);
        int ret = db.delete("ProductRight", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除日期规则表数据
     */
    public int deletelisteDateRuleTable() {

        initDB(mContext);
        int ret = db.delete("ListDateRule", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除用户权限表数据
     */
    public int deleteUserDataRightTable() {

        initDB(mContext);
        // This table is matched on ORDERGOODSID, yet it is also given the AREAID value.
        int ret = db.delete("UserDataRight", "ORDERGOODSID=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除客户权限表数据
     */
    public int deleteCustomerRightTable() {

        initDB(mContext);
        int ret = db.delete("CustomerRight", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除尺码表数据
     */
    public int deleteFactSizeTable() {

        initDB(mContext);
        int ret = db.delete("FactSize", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除搭配推荐表数据
     */
    public int deleteMatchSkuInfoTable() {

        initDB(mContext);
        int ret = db.delete("MatchSkuInfo", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除侧墙商品表数据
     */
    public int deleteSideWallProductTable() {

        initDB(mContext);
        int ret = db.delete("ProductsWallRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除系统尺码分配表数据
     */
    public int deleteSystemSizeAssignTable() {

        initDB(mContext);
        int ret = db.delete("SystemSizeAssign", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除门店侧墙规则表
     */
    public int deleteStoreGroupSidingWallTable() {

        initDB(mContext);
        int ret = db.delete("ProductsStoresGroupRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除培训专区表
     */
    public int deleteTrainGuideTable() {

        initDB(mContext);
        int ret = db.delete("ProductEducationRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除故事专区表
     */
    public int deleteStoryRuleInfoTable() {

        initDB(mContext);
        int ret = db.delete("StoryOrderRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /**
     * 取活动列表
     */
    public ArrayList<ResultBeans.ActivityItem> getActivityItems() {
        initDB(mContext);
        ArrayList<ResultBeans.ActivityItem> list = new ArrayList<ResultBeans.ActivityItem>();
        // The first entry is always the "all activities" choice with value "0000001", placed ahead
        // of the queried rows, so callers can rely on index 0 being present even when the query
        // fails.
        ResultBeans.ActivityItem item = new ResultBeans.ActivityItem();
        item.show = "全部订购活动";
        item.value = "0000001";
        list.add(item);
        try {
            // GROUP BY on SUBORDERGOODSID yields one row per activity; REMARK comes from whichever
            // row SQLite picks for that group.
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("SUBORDERGOODSID,REMARK FROM TopProductInfo GROUP BY SUBORDERGOODSID");
            Cursor cur = db.rawQuery(sql.toString(), null);

            String activitycode = "";
            String remark;
            cur.moveToFirst();
            // The loop stops on the last row without reading it, so the row after the loop is read
            // separately; an empty result makes that read throw, which the catch swallows, leaving
            // only the leading entry.
            while (!cur.isLast()) {
                ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
                activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
                remark = cur.getString(cur.getColumnIndex("REMARK"));
                activityItem.show = remark;
                activityItem.value = activitycode;
                list.add(activityItem);
                cur.moveToNext();
            }
            // Reads the last row that the loop skipped; without this the final activity would be
            // missing from the list.
            activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
            remark = cur.getString(cur.getColumnIndex("REMARK"));
            ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
            activityItem.show = remark;
            activityItem.value = activitycode;
            list.add(activityItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * A款专区--取活动列表
     */
    public ArrayList<ResultBeans.ActivityItem> getAMarkActivityItems() {
        initDB(mContext);
        ArrayList<ResultBeans.ActivityItem> list = new ArrayList<ResultBeans.ActivityItem>();
        ResultBeans.ActivityItem item = new ResultBeans.ActivityItem();
        item.show = "全部订购活动";
        item.value = "0000001";
        list.add(item);
        try {
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("SUBORDERGOODSID,ORDERDETAILSNAME FROM ProductMarksAInfo GROUP BY SUBORDERGOODSID");
            Cursor cur = db.rawQuery(sql.toString(), null);

            String activitycode = "";
            String remark;
            cur.moveToFirst();
            // Same last-row handling as getActivityItems: the loop skips the final row and the
            // block after it adds it; an empty table ends in the catch with only the leading
            // entry.
            while (!cur.isLast()) {
                ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
                activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
                remark = cur.getString(cur.getColumnIndex("ORDERDETAILSNAME"));
                activityItem.show = remark;
                activityItem.value = activitycode;
                list.add(activityItem);
                cur.moveToNext();
            }
            // Adds the final activity row left out by the loop.
            activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
            remark = cur.getString(cur.getColumnIndex("ORDERDETAILSNAME"));
            ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
            activityItem.show = remark;
            activityItem.value = activitycode;
            list.add(activityItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 用于在大类筛选器上显示
     * <p/>
     * 取大类（服装,鞋类,配件，器材），第一项为"全部大类"
     *
     * @param classType 系列过滤条件，有值时附加到SQL查询中
     * @param smallKind 小类过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.CategoryItem> getCategoryItems(String classType, String smallKind) {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        ResultBeans.CategoryItem categoryItem = new ResultBeans.CategoryItem();
        categoryItem.show = "全部大类";
        list.add(categoryItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT BIGKIND FROM ");
            sql.append(getUserCategory());
            // The string starts with "AS" and no space, so getUserCategory must return a table
            // name ending in a space or the SQL breaks; SUBORDERGOODSID and AREAID are spliced in
            // as text, while the optional filters go through "?" arguments.
            sql.append("AS info, ProductRight as right WHERE info.STYLENO = right.STYLENO AND right.SUBORDERGOODSID = '"
                    + SUBORDERGOODSID + "' AND right.AREAID='" + AREAID + "' ");
            // A filter is added only for a non-null, non-empty value; null or "" means no
            // filtering on that column.
            if (classType != null && !classType.equals("") && classType.length() > 0) {
                sql.append(" AND info.CLASSTYPE=?");
                args.add(classType);
            }

            if (smallKind != null && !smallKind.equals("") && smallKind.length() > 0) {
                sql.append(" AND info.SMALLKIND=?");
                args.add(smallKind);
            }

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "'");
            // GROUP BY gives one row per big kind, and the CASE puts shoes first, then clothing,
            // accessories and equipment; any other kind gets NULL and sorts ahead of them in
            // SQLite.
            sql.append(" GROUP BY info.BIGKIND ORDER BY CASE info.BIGKIND WHEN '鞋类' THEN 1 WHEN '服装' THEN 2 WHEN '配件' THEN 3 WHEN '器材' THEN 4 END");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));
            String type;
            cur.moveToFirst();
            // The last row is handled after the loop; with no matching rows the read after the
            // loop throws and the list holds only "全部大类".
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 取在TopProductInfo中出现的商品的大类（服装,鞋类,配件，器材）
     *
     * @param classType 系列过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.CategoryItem> getCategoryItemsForTop(String classType) {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        ResultBeans.CategoryItem categoryItem = new ResultBeans.CategoryItem();
        categoryItem.show = "全部大类";
        list.add(categoryItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT BIGKIND FROM ");
            sql.append(getUserCategory());
            // Joining with TopProductInfo limits the result to styles that also appear there; a
            // style listed several times there still yields one row per big kind because of the
            // GROUP BY.
            sql.append(" AS info,ProductRight as right,TopProductInfo as topinfo WHERE info.STYLENO = right.STYLENO ");
            sql.append(" AND info.STYLENO = topinfo.STYLENO");
            sql.append(" AND right.SUBORDERGOODSID = '" + SUBORDERGOODSID + "' AND right.AREAID='"
                    + AREAID + "' ");
            if (classType != null && !classType.equals("") && classType.length() > 0) {
                sql.append(" AND info.CLASSTYPE=?");
                args.add(classType);
            }

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "'");
            sql.append(" GROUP BY info.BIGKIND ORDER BY CASE info.BIGKIND WHEN '鞋类' THEN 1 WHEN '服装' THEN 2 WHEN '配件' THEN 3 WHEN '器材' THEN 4 END");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String type;
            cur.moveToFirst();
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            // Adds the final category the loop leaves out.
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 用于在A款专区上显示
     * <p/>
     * 取在ProductMarksAInfo中出现的商品的大类（服装,鞋类,配件，器材）
     *
     * @param classType 系列过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.CategoryItem> getCategoryItemsForAMark(String classType) {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        ResultBeans.CategoryItem categoryItem = new ResultBeans.CategoryItem();
        categoryItem.show = "全部大类";
        list.add(categoryItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT BIGKIND FROM ");
            sql.append(getUserCategory());
            // ProductMarksAInfo matches on PRODUCTCODE rather than STYLENO, and this query has no
            // ProductRight join or INFOORDERACTIVITYCODE filter; the area comes from ainfo.AREAID.
            sql.append(" AS info,ProductMarksAInfo as ainfo WHERE info.STYLENO = ainfo.PRODUCTCODE");
            sql.append(" AND ainfo.AREAID='"
                    + AREAID + "' ");
            sql.append(" AND ainfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "'");
            if (classType != null && !classType.equals("") && classType.length() > 0) {
                sql.append(" AND info.CLASSTYPE=?");
                args.add(classType);
            }

            sql.append(" GROUP BY info.BIGKIND ORDER BY CASE info.BIGKIND WHEN '鞋类' THEN 1 WHEN '服装' THEN 2 WHEN '配件' THEN 3 WHEN '器材' THEN 4 END");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String type;
            cur.moveToFirst();
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            // Adds the final category the loop leaves out.
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * Returns the distinct big kinds of the current area with no leading "all" entry, unlike
     * getCategoryItems.
     */
    public ArrayList<ResultBeans.CategoryItem> getCategorys() {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        try {

            String sql = "select BIGKIND from ProductInfo WHERE "
                    + "INFOORDERACTIVITYCODE" + "='" + AREAID + "'"
                    + " group by BIGKIND";
            Cursor cur = db.rawQuery(sql, null);

            ResultBeans.CategoryItem categoryItem;
            String type;
            cur.moveToFirst();
            // On an empty result only the read after the loop throws, and the list is returned
            // empty.
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 取系列列表
     *
     * @param bigKind   大类过滤条件，有值时附加到SQL查询中
     * @param smallKind 小类过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.SeriesItem> getSeriesItems(String bigKind, String smallKind) {
        initDB(mContext);
        ArrayList<ResultBeans.SeriesItem> list = new ArrayList<ResultBeans.SeriesItem>();
        ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
        seriesItem.show = "全部系列";
        list.add(seriesItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("CLASSTYPE FROM ");
            sql.append(getUserCategory());
            // The filter on right.SUBORDERGOODSID in WHERE drops rows without a matching
            // ProductRight, so this LEFT JOIN acts as an inner join.
            sql.append(" AS info LEFT JOIN ProductRight as right ON info.STYLENO = right.STYLENO");
            sql.append(" WHERE right.SUBORDERGOODSID = '" + SUBORDERGOODSID + "' AND right.AREAID='"
                    + AREAID + "' ");
            if (bigKind != null && !bigKind.equals("") && bigKind.length() > 0) {
                // BIGKIND and SMALLKIND are unqualified, so they must exist in only one joined
                // table or SQLite reports an ambiguous column.
                sql.append(" AND BIGKIND=?");
                args.add(bigKind);
            }

            if (smallKind != null && !smallKind.equals("") && smallKind.length() > 0) {
                sql.append(" AND SMALLKIND=?");
                args.add(smallKind);
            }

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            sql.append(" GROUP BY CLASSTYPE");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String seriesCode = "";
            cur.moveToFirst();
            // The final row is added after the loop; with no rows the list keeps only "全部系列".
            while (!cur.isLast()) {
                seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
                seriesItem = new ResultBeans.SeriesItem();
                seriesItem.show = seriesCode;
                list.add(seriesItem);
                cur.moveToNext();
            }
            seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
            seriesItem = new ResultBeans.SeriesItem();
            seriesItem.show = seriesCode;
            list.add(seriesItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 取系列列表
     * 针对TopProductInfo的系列列表
     *
     * @param bigKind 大类过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.SeriesItem> getSeriesItemsForTop(String bigKind) {
        initDB(mContext);
        ArrayList<ResultBeans.SeriesItem> list = new ArrayList<ResultBeans.SeriesItem>();
        ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
        seriesItem.show = "全部系列";
        list.add(seriesItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("CLASSTYPE FROM ");
            sql.append(getUserCategory());

            // The string starts with "AS" and no space, so it depends on getUserCategory ending in
            // a space, as in getCategoryItems.
            sql.append("AS info LEFT JOIN ProductRight as right ON info.STYLENO = right.STYLENO ");
            // TopProductInfo is LEFT JOINed and none of its columns are filtered, so styles
            // missing from it are still counted; duplicates are merged by the GROUP BY CLASSTYPE.
            sql.append(" LEFT JOIN TopProductInfo as topinfo ON info.STYLENO = topinfo.STYLENO");
            sql.append(" WHERE right.SUBORDERGOODSID = '" + SUBORDERGOODSID + "' AND right.AREAID='"
                    + AREAID + "' ");

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");

            if (bigKind != null && !bigKind.equals("") && bigKind.length() > 0) {
                sql.append(" AND BIGKIND=? ");
                args.add(bigKind);
            }

            sql.append(" GROUP BY CLASSTYPE");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String seriesCode = "";
            cur.moveToFirst();
            while (!cur.isLast()) {
                seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
                seriesItem = new ResultBeans.SeriesItem();
                seriesItem.show = seriesCode;
                list.add(seriesItem);
                cur.moveToNext();
            }
            // Adds the final series the loop leaves out.
            seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
            seriesItem = new ResultBeans.SeriesItem();
            seriesItem.show = seriesCode;
            list.add(seriesItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }
	
	
	

	/**
	 * 获取搜索条件
	 * @param bigKind 
	 * @return
	 */
	public ArrayList<SeriesItem> getSeriesItemsForAMark(String bigKind) {
		initDB(mContext);
		ArrayList<SeriesItem> list=new ArrayList<ResultBeans.SeriesItem>();
		SeriesItem firstItem=new SeriesItem();
		firstItem.show="全部系列";
		list.add(firstItem);
		try{
			ArrayList<String> args=new ArrayList<String>();
			StringBuffer sBuffer=new StringBuffer("SELECT CLASSTYPE FROM ");
			// The main table name comes from getUserCategory() and is joined straight into the
			// SQL. Only the filter values below are bound through ? placeholders.
			sBuffer.append(getUserCategory());
			sBuffer.append(" AS info, ProductMarksAInfo as ainfo WHERE info.STYLENO = ainfo.PRODUCTCODE");
			sBuffer.append(" AND ainfo.AREAID=? ");
			// The order of entries in args must follow the order of the ? marks in sBuffer. AREAID
			// and SUBORDERGOODSID are appended right after their clauses for that reason.
			args.add(String.valueOf(AREAID));
			sBuffer.append(" AND ainfo.SUBORDERGOODSID=?");
			args.add(String.valueOf(SUBORDERGOODSID));
			// An empty or null bigKind adds no BIGKIND clause, so the result covers all big kinds.
			if( bigKind!=null&&!bigKind.equals("")&&bigKind.length()>0){
				sBuffer.append(" AND BIGKIND=? ");
				args.add(bigKind);
			}
			sBuffer.append(" GROUP BY CLASSTYPE");
			Cursor c=db.rawQuery(sBuffer.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			// The loop reads every row except the last; the row the cursor stops on is read once
			// more after the loop. If the query returns no rows, the read after moveToFirst
			// throws. The catch then leaves only the leading "全部系列" entry in the list.
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
				SeriesItem item=new SeriesItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
			SeriesItem item=new SeriesItem();
			item.show=stString;
			list.add(item);
		}
		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			// closeDB runs on success and on failure, so each call opens and closes its own
			// connection through initDB.
			closeDB();
		}
		return list;
	}


	/**
	 * 获取系列
	 * @param bigkind
	 * @return
	 */
	public ArrayList<SeriesItem> getSeriess(String bigkind){
		initDB(mContext);
		ArrayList<SeriesItem> list=new ArrayList<ResultBeans.SeriesItem>();
		try{
			// Unlike getSeriesItemsForAMark, there is no leading "all" entry, and bigkind is
			// always bound. A null bigkind is therefore matched as the text "null".
			String sql="select CLASSTYPE from ProductInfo where BIGKIND=? AND INFOORDERACTIVITYCODE=? group by CLASSTYPE";
			
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(bigkind),String.valueOf(AREAID)});
			c.moveToFirst();
			// This uses the same last-row pattern as getSeriesItemsForAMark. With no rows, the
			// method returns an empty list.
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
				SeriesItem item=new SeriesItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
			SeriesItem item=new SeriesItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		
		return list;
	}
	/**
	 *获取中分类
	 * @param bigkind
	 * @return
	 */
	public ArrayList<MiddleKindItem> getMiddleKind(String bigkind){
		initDB(mContext);
		ArrayList<MiddleKindItem> list=new ArrayList<ResultBeans.MiddleKindItem>();
		try{
			String sql="select MIDDLEKIND from ProductInfo where BIGKIND=? AND INFOORDERACTIVITYCODE=? group by MIDDLEKIND";
			
			// Bind order is BIGKIND and then INFOORDERACTIVITYCODE, which carries AREAID.
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(bigkind),String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("MIDDLEKIND"));
				MiddleKindItem item=new MiddleKindItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("MIDDLEKIND"));
			MiddleKindItem item=new MiddleKindItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	/**
	 * 获得小分类
	 * @return
	 */
	public ArrayList<SmallKindItem> getsmallKindItems(String bigKind,String classType){
		initDB(mContext);
		ArrayList<SmallKindItem> list=new ArrayList<ResultBeans.SmallKindItem>();
		SmallKindItem firstItem=new SmallKindItem();
		firstItem.show="全部小类";
		list.add(firstItem);
		try{
			ArrayList<String> args=new ArrayList<String>();
			StringBuffer sBuffer=new StringBuffer("SELECT SMALLKIND FROM ");
			sBuffer.append(getUserCategory());
			// The right-side columns are tested in WHERE, so rows with no ProductRight match are
			// dropped. The LEFT JOIN therefore returns only matched rows.
			sBuffer.append(" AS info LEFT JOIN ProductRight as right ON info.STYLENO = right.STYLENO WHERE right.SUBORDERGOODSID = ? AND right.AREAID=? ");
			args.add(String.valueOf(SUBORDERGOODSID));
			args.add(String.valueOf(AREAID));
			if(bigKind!=null&&!bigKind.equals("")&&bigKind.length()>0){
				sBuffer.append(" AND BIGKIND=?");
				args.add(bigKind);
			}
			if(classType!=null&&!classType.equals("")&&classType.length()>0){
				sBuffer.append(" AND CLASSTYPE=?");
				args.add(classType);
			}
			// AREAID is bound twice: once for right.AREAID and once here for
			// INFOORDERACTIVITYCODE. The args order must keep matching the placeholders.
			sBuffer.append(" AND INFOORDERACTIVITYCODE=? ");
			args.add(String.valueOf(AREAID));
			sBuffer.append(" GROUP BY SMALLKIND");
			Cursor c=db.rawQuery(sBuffer.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("SMALLKIND"));
				SmallKindItem item=new SmallKindItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("SMALLKIND"));
			SmallKindItem item=new SmallKindItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	/**
	 *获取性别
	 * @return
	 */
	public ArrayList<SexItem> getSexItems(){
		initDB(mContext);
		ArrayList<SexItem> list=new ArrayList<ResultBeans.SexItem>();
		SexItem firstItem=new SexItem();
		firstItem.show="不限";
		list.add(firstItem);
		try{
			// The list opens with "不限" as a no-filter choice, followed by each distinct GENDER
			// value for the current AREAID.
			String sql="SELECT GENDER FROM "
					+"ProductInfo "
					+" WHERE INFOORDERACTIVITYCODE=? GROUP BY GENDER";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("GENDER"));
				SexItem item=new SexItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("GENDER"));
			SexItem item=new SexItem();
			item.show=stString;
			list.add(item);
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	/**
	 * 获取性别
	 * @return
	 */
	public ArrayList<SexItem> getSexs(){
		// This is the same query as getSexItems but without the leading "不限" entry.
		initDB(mContext);
		ArrayList<SexItem> list=new ArrayList<ResultBeans.SexItem>();
		try{
			String sql="select GENDER from ProductInfo WHERE INFOORDERACTIVITYCODE=? group by GENDER"; 
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("GENDER"));
				SexItem item=new SexItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("GENDER"));
			SexItem item=new SexItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	
	/**
	 * 获取是否订购
	 * @return
	 */
	public ArrayList<BuyItem> getBuyItems(){
		initDB(mContext);
		ArrayList<BuyItem> list=new ArrayList<ResultBeans.BuyItem>();
		// These entries are fixed; no query runs. The open and close of the database have no
		// effect on the result.
		BuyItem firstItem=new BuyItem();
		firstItem.show="不限";
		list.add(firstItem);
		
		BuyItem secondItem=new BuyItem();
		secondItem.show="已订购";
		list.add(secondItem);
		
		BuyItem thirdItem=new BuyItem();
		thirdItem.show="未订购";
		list.add(thirdItem);
		
		closeDB();
		return list;
	}
	
	/**
	 * 获得童装性别
	 * @return
	 */
	public ArrayList<ChildSexItem> getChildSexItems(){
		initDB(mContext);
		ArrayList<ChildSexItem> list=new ArrayList<ResultBeans.ChildSexItem>();
		ChildSexItem firstItem=new ChildSexItem();
		firstItem.show="不限";
		// The value "-1" marks the no-filter choice. The entries read from the database get only
		// show, with value left unset.
		firstItem.value="-1";
		list.add(firstItem);
		try{
			String sql="SELECT CHILDSEXCODE,CHILDSEXNAME FROM "
					+"ProductInfo "
					+" WHERE INFOORDERACTIVITYCODE=? GROUP BY CHILDSEXNAME";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				// The query groups by CHILDSEXNAME, so each name appears once. CHILDSEXCODE is
				// selected but never read.
				String stString=c.getString(c.getColumnIndex("CHILDSEXNAME"));
				// Both empty names and the literal text "null" are skipped. This applies to the
				// in-loop rows and to the last row read after the loop.
				if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
					ChildSexItem item=new ChildSexItem();
					item.show=stString;
					list.add(item);
				}
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("CHILDSEXNAME"));
			if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
				ChildSexItem item=new ChildSexItem();
				item.show=stString;
				list.add(item);
			}
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
		
	}
	
	/**
	 * 获得童装尺码
	 * @return
	 */
	public ArrayList<ChildSizeItem> getChildSizeItems(){
		initDB(mContext);
		ArrayList<ChildSizeItem> list=new ArrayList<ResultBeans.ChildSizeItem>();
		ChildSizeItem firstItem=new ChildSizeItem();
		firstItem.show="不限";
		firstItem.value="-1";
		list.add(firstItem);
		try{
			String sql="SELECT SIZECHILDCODE,SIZECHILDNAME FROM "
					+"ProductInfo "
					+" WHERE INFOORDERACTIVITYCODE=? GROUP BY SIZECHILDNAME";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				// The query groups by SIZECHILDNAME, so each size name appears once. SIZECHILDCODE
				// is selected but never read.
				String stString=c.getString(c.getColumnIndex("SIZECHILDNAME"));
				if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
					ChildSizeItem item=new ChildSizeItem();
					item.show=stString;
					list.add(item);
				}
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("SIZECHILDNAME"));
			if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
				ChildSizeItem item=new ChildSizeItem();
				item.show=stString;
				list.add(item);
			}
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	
	/**
	 * 获取Pop
	 * @return
	 */
	public ArrayList<PopItem> getPopItems(){
		initDB(mContext);
		ArrayList<PopItem> list=new ArrayList<ResultBeans.PopItem>();
		// These are fixed choices with no query behind them.
		PopItem firstItem=new PopItem();
		firstItem.show="不限";
		list.add(firstItem);
		
		PopItem secondItem=new PopItem();
		secondItem.show="TOP款";
		list.add(secondItem);
		
		PopItem thirdItem=new PopItem();
		thirdItem.show="POP色";
		list.add(thirdItem);
		
		closeDB();
		return list;
	}
	
	
	/**
	 * 获取状态条件
	 * @return
	 */
	public ArrayList<StatusItem>  getStatusItems(){
		initDB(mContext);
		ArrayList<StatusItem> statusItems=new ArrayList<ResultBeans.StatusItem>();
		// The status choices are fixed: "不限", the grades A to D, and "不订购", in that order.
		StatusItem firstItem=new StatusItem();  
		firstItem.show="不限";
		statusItems.add(firstItem);
		StatusItem secondItem=new StatusItem();
		secondItem.show="A";
		statusItems.add(secondItem);
		StatusItem thirdItem=new StatusItem();
		thirdItem.show="B";
		statusItems.add(thirdItem);
		StatusItem forthItem=new StatusItem();
		forthItem.show="C";
		statusItems.add(forthItem);
		StatusItem fifthItem=new StatusItem();
		fifthItem.show="D";
		statusItems.add(fifthItem);
		StatusItem sixthItem=new StatusItem();
		sixthItem.show="不订购";
		statusItems.add(sixthItem);
		
		closeDB();
		return statusItems;
	}
	
	
	/**
	 * 获取订货月份
	 * @return
	 */
	public ArrayList<OrderMonthItem> getOrderMonthItems(){
		initDB(mContext);
		ArrayList<OrderMonthItem> list=new ArrayList<OrderMonthItem>();
		OrderMonthItem firstItem=new OrderMonthItem();
		firstItem.show="不限";
		list.add(firstItem);
		try{
			// substr(bargainmonth,1,6) keeps the first six characters; for example, "20240315"
			// becomes "202403". Grouping is on the full BARGAINMONTH, while distinct removes
			// repeated six-character results.
			String sql="SELECT distinct substr(bargainmonth,1,6) AS resultBargainMonth FROM listdaterule "
					+" WHERE AREAID=? GROUP BY BARGAINMONTH ORDER BY BARGAINMONTH";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("resultBargainMonth"));
				OrderMonthItem item=new OrderMonthItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("resultBargainMonth"));
			OrderMonthItem item=new OrderMonthItem();
			item.show=stString;
			list.add(item);
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	
	
	/**
	 * 新增或更新订单
	 * @return 新增时为新行号，更新时为更新行数，失败为-1
	 */
	public int insertOrUpdataOrder(OrderInfo orderInfo){
		try{
			initDB(mContext);
			
			ContentValues cv=new ContentValues();
			cv.put("AREAID", orderInfo.getAreaId());
			cv.put("SUBORDERGOODSID", orderInfo.getSubOrdergoodsId());
			cv.put("ORDERDEPARTMENT", orderInfo.getOrderDepartment());
			cv.put("OPERATOR", orderInfo.getOperator());
			cv.put("DIRECTLYCUSTOMER", orderInfo.getDirectlyCustomer());
			cv.put("ORDERSOURCE", orderInfo.getOrderSource());
			cv.put("STYLENO", orderInfo.getStyleNo());
			cv.put("ORDERMONTH", orderInfo.getOrderMonth());
			cv.put("QUANTITY", orderInfo.getQuantity());
			
			cv.put("TOTALPRICE", orderInfo.getTotalPrice());
			cv.put("STATUS", orderInfo.getStatus());
			// Every lookup argument goes through String.valueOf, so a null field is matched as the
			// literal text "null".
			String sql="SELECT distinct * FROM "
					+"OrderInfo AS r,ProductInfo AS i"
					+" WHERE i.STYLENO=r.STYLENO AND " 
					+" r.AREAID=? "
					+" AND r.SUBORDERGOODSID=? "
					+" AND r.ORDERDEPARTMENT=? "
					+" AND r.OPERATOR=? "
					+" AND r.DIRECTLYCUSTOMER=? "
					+" AND r.STYLENO =? "
					+" AND r.ORDERMONTH=? "
					
					+" AND i.INFOORDERACTIVITYCODE=? ";
			Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(orderInfo.getAreaId()),String.valueOf(orderInfo.getSubOrdergoodsId()),
					String.valueOf(orderInfo.getOrderDepartment()),String.valueOf(orderInfo.getOperator()),
					String.valueOf(orderInfo.getDirectlyCustomer()),String.valueOf(orderInfo.getStyleNo()),
					String.valueOf(orderInfo.getOrderMonth()),String.valueOf(AREAID)});
			// An existing row is matched on the seven order key columns plus a join to ProductInfo
			// under the current AREAID. Insert happens only when that joined query finds nothing;
			// otherwise the update below uses the same seven keys without the join.
			if(!cursor.moveToFirst()){
				long insert=db.insert("OrderInfo", null, cv);
				// The row id from insert is a long, so it goes through a string to reach an int.
				// Insert reports failure as -1, which matches this method's own failure value.
				return Integer.valueOf(new StringBuilder(String.valueOf(insert)).toString());
			}else{
				// The update's WHERE arguments are passed as the raw getters, not through
				// String.valueOf as in the query above. So a null key here goes into the argument
				// array as null, not as the text "null".
				int count=db.update("OrderInfo", cv, " AREAID=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND " +
						"DIRECTLYCUSTOMER=? AND STYLENO=? AND ORDERMONTH=?", new String[]{orderInfo.getAreaId(),orderInfo.getSubOrdergoodsId(),orderInfo.getOrderDepartment(),orderInfo.getOperator(),orderInfo.getDirectlyCustomer(),orderInfo.getStyleNo(),orderInfo.getOrderMonth()});
				return count;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			closeDB();
		}
		// This is reached only when an exception was caught. A successful insert or update has
		// already returned.
		return -1;
	}

    /**
     * Loads products joined with their orders for the current area, sub-order, operator,
     * department and customer, one per style number, and posts them as message 16.
     */
    public void selectSumorderinfos(String infoActivityCode, String userCode, String orderStyle, String orderDepartment, String directlyCustomer, int sort, Handler handler) {
        initDB(mContext);
        // An empty or null department skips the query and sends only 17.
        if (TextUtils.isEmpty(orderDepartment)) {
            handler.sendMessage(createMsg(17, null));
        } else {
            ArrayList<ProductInfo> list = new ArrayList<ProductInfo>();
            try {
                // 查询条件以参数绑定
                ArrayList<String> args = new ArrayList<String>();
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT DISTINCT * FROM ");
                sb.append("ProductInfo");
                sb.append(" AS i,");
                sb.append("OrderInfo");
                // Every bound value below comes from the static fields except orderDepartment. The
                // parameters infoActivityCode, userCode, orderStyle and directlyCustomer are not
                // read here.
                sb.append(" AS r WHERE i.styleno = r.styleno AND r.AREAID = ?");
                args.add(String.valueOf(AREAID));
                sb.append(" AND r.SUBORDERGOODSID = ?");
                args.add(String.valueOf(SUBORDERGOODSID));
                sb.append(" AND r.OPERATOR = ?");
                args.add(String.valueOf(USERCODE));
                sb.append(" AND r.ORDERDEPARTMENT = ?");
                args.add(orderDepartment);
                sb.append(" AND r.DIRECTLYCUSTOMER = ?");
                args.add(String.valueOf(SUPERCUSTOMERCODE));
                sb.append(" AND i.INFOORDERACTIVITYCODE=");
                // The trailing space keeps "GROUP BY" apart from the placeholder when the two
                // strings are joined.
                sb.append("? ");
                // This binds AREAID, not infoActivityCode, to the activity code placeholder. The
                // order of args.add calls must match the order of the "?" marks.
                args.add(String.valueOf(AREAID));
                String sql = sb.toString();
                // There is no ORDER BY here, so row order is whatever SQLite returns for the
                // grouping.
                sql = sql + "GROUP BY i.STYLENO";
                System.out.println("sql=qqqqqqqqq==" + sql);
                // The argument array follows the order in which args were added.
                Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
                // The cursor is not closed in this method, and only closeDB runs in finally.
                cursor.moveToFirst();
                // The loop stops on the last row without reading it, so the block after the loop
                // reads that final row and adds it; each matching style therefore appears once in
                // the list.
                while (!cursor.isLast()) {
                    String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                    String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                    String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                    String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                    String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                    String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                    String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                    String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                    String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                    String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                    String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                    int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                    String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                    String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                    String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                    String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                    String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));


                    ProductInfo product = new ProductInfo();
                    product.setStyleNo(styleNo);
                    product.setBigKind(bigkind);
                    product.setSmallKind(smallkind);
                    product.setClassType(classType);
                    product.setGender(gender);
                    product.setSeason(season);
                    product.setColor(color);
                    product.setClothingPrice(clothingPrice);
                    product.setProductName(productName);
                    product.setBargainDate(bargainDate);
                    product.setUnit(unit);
                    product.setOrderStartDate(orderStartDate);
                    product.setBargainMonth(bargainMonth);
                    product.setQuantity(quantity);
                    product.setTempletType(templetType);
                    product.setSizeGroup(sizeGroup);
                    product.setOrderDepartment(orderdepartment);
                    list.add(product);

                    cursor.moveToNext();
                }
                // This reads whatever row the cursor is on after the loop. For three rows, the
                // loop adds rows one and two and this adds row three.
                String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));


                ProductInfo product = new ProductInfo();
                product.setStyleNo(styleNo);
                product.setBigKind(bigkind);
                product.setSmallKind(smallkind);
                product.setClassType(classType);
                product.setGender(gender);
                product.setSeason(season);
                product.setColor(color);
                product.setClothingPrice(clothingPrice);
                product.setProductName(productName);
                product.setBargainDate(bargainDate);
                product.setUnit(unit);
                product.setOrderStartDate(orderStartDate);
                product.setBargainMonth(bargainMonth);
                product.setQuantity(quantity);
                product.setTempletType(templetType);
                product.setSizeGroup(sizeGroup);
                product.setOrderDepartment(orderdepartment);

                list.add(product);

            } catch (Exception e) {
                // The exception is only printed. The caller learns of it through message 17.
                e.printStackTrace();
                handler.sendMessage(createMsg(17, null));
            } finally {
                // The database is closed on both success and failure, so the next call must reopen
                // it through initDB.
                closeDB();
            }
            // This runs after the finally block whether or not the try succeeded, so after a
            // failure the handler gets 17 and then 16 with whatever rows were added before the
            // exception.
            handler.sendMessage(createMsg(16, list));
        }
    }

    /**
     * Like selectSumorderinfos, but it drops rows whose quantity is null or '0', can filter by a
     * partial style number, and can sort. The type parameter is not read.
     */
    public void selectOrderInfos(String infoActivityCode, String userCode, String orderStyle, String orderDepartment, String directlyCustomer, int sort, Handler handler, int type, String styleno) {
        initDB(mContext);
        // An empty or null department sends only 17 and runs no query.
        if (TextUtils.isEmpty(orderDepartment)) {
            handler.sendMessage(createMsg(17, null));
        } else {
            ArrayList<ProductInfo> list = new ArrayList<>();
            try {
                // 查询条件以参数绑定
                ArrayList<String> args = new ArrayList<String>();
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT DISTINCT * FROM ");
                sb.append("ProductInfo");
                sb.append(" AS i,");
                sb.append("OrderInfo");
                sb.append(" AS r WHERE i.styleno = r.styleno AND r.AREAID = ?");
                args.add(String.valueOf(AREAID));
                sb.append(" AND r.SUBORDERGOODSID = ?");
                args.add(String.valueOf(SUBORDERGOODSID));
                sb.append(" AND r.OPERATOR = ?");
                args.add(String.valueOf(USERCODE));
                sb.append(" AND r.ORDERDEPARTMENT = ?");
                args.add(orderDepartment);
                sb.append(" AND r.DIRECTLYCUSTOMER = ?");
                args.add(String.valueOf(SUPERCUSTOMERCODE));
                sb.append(" AND i.INFOORDERACTIVITYCODE=");
                sb.append("?");
                // This binds AREAID, not infoActivityCode, to the activity code placeholder. Each
                // args.add must stay in the same order as its "?" in the SQL.
                args.add(String.valueOf(AREAID));
                // QUANTITY is compared with the text '0', so only rows whose stored value matches
                // that text are dropped.
                sb.append(" AND QUANTITY is not null AND QUANTITY!='0' ");//去货号数量为0的
                // An empty or null styleno adds no filter, so every style passing the other
                // conditions is returned.
                if (styleno != null && !styleno.equals("")) {
                    sb.append(" AND i.STYLENO like ? ");
                    // The style number is wrapped in "%" so it matches anywhere inside STYLENO,
                    // and it is bound, not joined into the SQL.
                    args.add("%" + styleno + "%");
                }
                //分组--使得每个货号只有一条数据
                sb.append(" GROUP BY i.STYLENO");
                // Sort 1 orders by style number, 2 by quantity descending, and 3 by TOTALPRICE
                // descending. Any other value adds no ORDER BY.
                if (sort == 1)
                    sb.append(" ORDER BY STYLENO");
                else if (sort == 2)
                    sb.append(" ORDER BY QUANTITY DESC");
                else if (sort == 3)
                    sb.append(" ORDER BY TOTALPRICE DESC");
                String sql = sb.toString();
                System.out.println("sql===" + sql);
                // Arguments bind in the order they were added, including the optional style filter
                // last.
                Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
                cursor.moveToFirst();
                // The loop leaves the last row to the block after it, which adds it, so a result
                // of N rows still yields N products.
                while (!cursor.isLast()) {
                    String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                    String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                    String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                    String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                    String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                    String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                    String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                    String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                    String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                    String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                    String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                    int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                    String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                    String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                    String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                    String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                    String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));

                    ProductInfo product = new ProductInfo();
                    product.setStyleNo(styleNo);
                    product.setBigKind(bigkind);
                    product.setSmallKind(smallkind);
                    product.setClassType(classType);
                    product.setGender(gender);
                    product.setSeason(season);
                    product.setColor(color);
                    product.setClothingPrice(clothingPrice);
                    product.setProductName(productName);
                    product.setBargainDate(bargainDate);
                    product.setUnit(unit);
                    product.setOrderStartDate(orderStartDate);
                    product.setBargainMonth(bargainMonth);
                    product.setQuantity(quantity);
                    product.setTempletType(templetType);
                    product.setSizeGroup(sizeGroup);
                    product.setOrderDepartment(orderdepartment);
                    list.add(product);

                    cursor.moveToNext();
                }
                // This reads the row the cursor was left on once isLast() turned true. For three
                // grouped styles, the loop adds two and this adds the third.
                String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));

                ProductInfo product = new ProductInfo();
                product.setStyleNo(styleNo);
                product.setBigKind(bigkind);
                product.setSmallKind(smallkind);
                product.setClassType(classType);
                product.setGender(gender);
                product.setSeason(season);
                product.setColor(color);
                product.setClothingPrice(clothingPrice);
                product.setProductName(productName);
                product.setBargainDate(bargainDate);
                product.setUnit(unit);
                product.setOrderStartDate(orderStartDate);
                product.setBargainMonth(bargainMonth);
                product.setQuantity(quantity);
                product.setTempletType(templetType);
                product.setSizeGroup(sizeGroup);
                product.setOrderDepartment(orderdepartment);

                list.add(product);

            } catch (Exception e) {
                // The exception is printed and reported to the handler as 17.
                e.printStackTrace();
                handler.sendMessage(createMsg(17, null));
            } finally {
                // Runs on every path through the try, so the shared db is closed after each query.
                closeDB();
            }
            // This is sent after the finally block even when the catch has already sent 17, so a
            // failed query is followed by 16 carrying the partly filled list.
            handler.sendMessage(createMsg(16, list));
        }
    }

	/**
	 * 查询订单统计信息
	 * @param orderdepartment 部门
	 * @param type 查询的类别
	 * @param toatalCount 总数量
	 * @param toatalPrice 总金额
	 * */
	public List<ResultBeans.OrderStatisticsItem> selectOrderStatistic(String orderdepartment, int type, String toatalCount, String toatalPrice) {
		if (TextUtils.isEmpty(orderdepartment)) {
			return null;
		}
		initDB(mContext);
		List<ResultBeans.OrderStatisticsItem> result = new ArrayList<ResultBeans.OrderStatisticsItem>();
		try {
			StringBuffer sql = new StringBuffer();
			String[] args = null;
			// ISINNER must be set before this call, since equals on a null field throws here,
			// outside the SQL, and lands in the catch block. Only "1" selects the inner query over
			// TopProductInfo; any other value queries OrderInfo filtered by the current user and
			// customer.
			if(ISINNER.equals("1")){//内部
				sql.append("SELECT count(distinct topinfo.styleno) AS skuCount,");
				sql.append("SUM(cast (topinfo.QUANTITY AS INTEGER)) as orderCount,");
				sql.append("cast(SUM(cast (info.CLOTHINGPRICE AS DOUBLE) * CAST(QUANTITY AS INTEGER)) AS TEXT) AS orderPrice,");
				// The trailing * pulls the ProductInfo columns (BIGKIND, GENDER, CLASSTYPE and so
				// on) into each grouped row, so the label columns read below exist whatever the
				// grouping.
				sql.append("* FROM TopProductInfo as topinfo,ProductInfo as info ");
				sql.append("WHERE topinfo.STYLENO=info.STYLENO ");
				// AREAID and the other static codes are concatenated into the SQL text, while
				// orderdepartment is bound through args. The "全部" department value skips the
				// department filter.
				sql.append("AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
				if(!orderdepartment.equals("全部")) {
					sql.append(" AND REMARK=? ");
					args = new String[] { orderdepartment };
				}
			}else{//外部
				sql.append("SELECT count(distinct orderInfo.styleno) AS skuCount,");
				sql.append("SUM(orderInfo.QUANTITY) AS orderCount,");
				sql.append("cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) AS orderPrice,");
				sql.append("* FROM OrderInfo as orderInfo , ProductInfo as info ");
				sql.append("WHERE orderInfo.styleno=info.styleno ");
				sql.append("AND orderInfo.AREAID='" + AREAID + "' ");
				sql.append("AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
				sql.append("AND orderInfo.OPERATOR='" + USERCODE + "' ");
				sql.append("AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE + "' ");
				sql.append("AND info.INFOORDERACTIVITYCODE='" + AREAID + "'");
				if (!orderdepartment.equals("全部")) {
					sql.append(" AND orderInfo.ORDERDEPARTMENT=?");
					args = new String[] { orderdepartment };
				}
			}
			// Types 3 to 13 append an AND clause, so they depend on the WHERE built above already
			// being open. Types 11 and other values add no GROUP BY and give one aggregate row
			// over all matches with no classification label.
			if (type == 1) {
				sql.append(" GROUP BY info.BIGKIND");
			} else if (type == 2) {
				sql.append(" GROUP BY info.GENDER");
			} else if (type == 3) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.GENDER");
			} else if (type == 4) {
				sql.append(" AND info.BIGKIND='鞋类' GROUP BY info.GENDER");
			} else if (type == 5) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.CLASSTYPE");
			} else if (type == 6) {
				sql.append(" AND info.BIGKIND='鞋类' GROUP BY info.CLASSTYPE");
			} else if (type == 7) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.CLASSTYPE,info.GENDER");
			} else if (type == 8) {
				sql.append(" AND info.BIGKIND='鞋类' GROUP BY info.CLASSTYPE,info.GENDER");
			}else if (type == 9) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.UPDOWNCLOTHING");
			}else if (type == 10) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.PSMDCLASSNAME");
			}else if (type == 12) {
				sql.append(" AND info.CHILDSEXNAME !='' AND info.CHILDSEXNAME IS NOT NULL");
				sql.append(" GROUP BY info.BIGKIND,info.CHILDSEXNAME");
			}else if (type == 13) {
				sql.append(" AND info.SIZECHILDNAME !='' AND info.SIZECHILDNAME IS NOT NULL");
				sql.append(" GROUP BY info.BIGKIND,info.SIZECHILDNAME");
			}
			System.out.println("sql===" + sql);
			// The cursor is never closed here; closeDB in finally is the only cleanup. An empty
			// result leaves moveToFirst false, and the reads after the loop then throw, so an
			// empty query ends in the catch block's single placeholder row rather than an empty
			// list.
			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			// 循环处理到最后一行之前，最后一行在循环后单独处理
			while (!cursor.isLast()) {
				ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
				String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
				int orderCount = cursor.getInt(cursor.getColumnIndex("orderCount"));
				String orderPrice = cursor.getString(cursor.getColumnIndex("orderPrice"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
				cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
				String psMdclassName = cursor.getString(cursor.getColumnIndex("PSMDCLASSNAME"));
				String childSexName = cursor.getString(cursor.getColumnIndex("CHILDSEXNAME"));
				String childSizeName = cursor.getString(cursor.getColumnIndex("SIZECHILDNAME"));
				// toatalCount and toatalPrice must be numeric strings; a null or non-numeric value
				// makes parseFloat throw and the whole result becomes the placeholder row. For
				// example, orderCount 30 against a total of 120 gives 25, shown as 25 followed by
				// "%".
				if (Float.parseFloat(toatalCount) > 0) {
					float quantityRatio = ((float) orderCount / Float.parseFloat(toatalCount)) * 100;
					item.quantityRatio = Tools.getDoublePrice(quantityRatio) + "%";
				} else {
					item.quantityRatio = "0.0%";
				}
				// orderPrice comes from SQL SUM, which is NULL when every summed value is NULL;
				// parseFloat then throws and the method falls to the catch block.
				if (Float.parseFloat(toatalPrice) > 0) {
					float totalPriceRatio = (Float.parseFloat(orderPrice) / Float.parseFloat(toatalPrice)) * 100;
					item.totalPriceRatio = Tools.getDoublePrice(totalPriceRatio) + "%";
				} else {
					item.totalPriceRatio = "0.0%";
				}
				
				// The type codes here must match the grouping codes above so the label names the
				// column that was grouped on.
				if (type == 1) {
					item.titleStatisticsName = "大类";
					item.classificationName = bigkind;
				} else if (type == 2) {
					item.titleStatisticsName = "性别";
					item.classificationName = gender;
				} else if (type == 3) {
					item.titleStatisticsName = "服装-性别";
					item.classificationName = "服装-" + gender;
				} else if (type == 4) {
					item.titleStatisticsName = "鞋类-性别";
					item.classificationName = "鞋类-" + gender;
				} else if (type == 5) {
					item.titleStatisticsName = "服装-系列";
					item.classificationName = "服装-" + classtype;
				} else if (type == 6) {
					item.titleStatisticsName = "鞋类-系列";
					item.classificationName = "鞋类-" + classtype;
				} else if (type == 7) {
					item.titleStatisticsName = "服装-性别-系列";
					item.classificationName = "服装-" + gender + "-" + classtype;
				} else if (type == 8) {
					item.titleStatisticsName = "鞋类-性别-系列";
					item.classificationName = "鞋类-" + gender + "-" + classtype;
				}else if (type == 9) {
					item.titleStatisticsName = "服装-上下装";
					item.classificationName = "服装-" + updownclothing;
				}else if(type == 10){
					item.titleStatisticsName  = "服装PS中类";
					item.classificationName = psMdclassName;
				}else if(type == 12){
					item.titleStatisticsName  = "大类-男女童";
					item.classificationName = bigkind + "-"+ childSexName;
				}else if(type == 13){
					item.titleStatisticsName  = "大类-大小童";
					item.classificationName = bigkind + "-"+ childSizeName;
				}
				
				item.skuCount = skuCount;
				item.quantity = Tools.getPaimaiPrice(String.valueOf(orderCount));
				item.totalPrice = Tools.getPaimaiPrice(orderPrice);
				result.add(item);
				cursor.moveToNext();
			}
			// Same mapping as the loop body, applied to the final row the loop stops on.
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
			int orderCount = cursor.getInt(cursor.getColumnIndex("orderCount"));
			String orderPrice = cursor.getString(cursor.getColumnIndex("orderPrice"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
			cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
			String psMdclassName = cursor.getString(cursor.getColumnIndex("PSMDCLASSNAME"));
			String childSexName = cursor.getString(cursor.getColumnIndex("CHILDSEXNAME"));
			String childSizeName = cursor.getString(cursor.getColumnIndex("SIZECHILDNAME"));
			if (Float.parseFloat(toatalCount) > 0) {
				float quantityRatio = ((float) orderCount / Float.parseFloat(toatalCount)) * 100;
				item.quantityRatio = Tools.getDoublePrice(quantityRatio) + "%";
			} else {
				item.quantityRatio = "0.0%";
			}
			if (Float.parseFloat(toatalPrice) > 0) {
				float totalPriceRatio = (Float.parseFloat(orderPrice) / Float.parseFloat(toatalPrice)) * 100;
				item.totalPriceRatio = Tools.getDoublePrice(totalPriceRatio) + "%";
			} else {
				item.totalPriceRatio = "0.0%";
			}
			
			if (type == 1) {
				item.titleStatisticsName = "大类";
				item.classificationName = bigkind;
			} else if (type == 2) {
				item.titleStatisticsName = "性别";
				item.classificationName = gender;
			} else if (type == 3) {
				item.titleStatisticsName = "服装-性别";
				item.classificationName = "服装-" + gender;
			} else if (type == 4) {
				item.titleStatisticsName = "鞋类-性别";
				item.classificationName = "鞋类-" + gender;
			} else if (type == 5) {
				item.titleStatisticsName = "服装-系列";
				item.classificationName = "服装-" + classtype;
			} else if (type == 6) {
				item.titleStatisticsName = "鞋类-系列";
				item.classificationName = "鞋类-" + classtype;
			} else if (type == 7) {
				item.titleStatisticsName = "服装-性别-系列";
				item.classificationName = "服装-" + gender + "-" + classtype;
			} else if (type == 8) {
				item.titleStatisticsName = "鞋类-性别-系列";
				item.classificationName = "鞋类-" + gender + "-" + classtype;
			}else if (type == 9) {
				item.titleStatisticsName = "服装-上下装";
				item.classificationName = "服装-" + updownclothing;
			}else if(type == 10){
				item.titleStatisticsName  = "服装PS中类";
				item.classificationName = psMdclassName;
			}else if(type == 12){
				item.titleStatisticsName  = "大类-男女童";
				item.classificationName = bigkind + "-"+ childSexName;
			}else if(type == 13){
				item.titleStatisticsName  = "大类-大小童";
				item.classificationName = bigkind + "-"+ childSizeName;
			}
			
			item.skuCount = skuCount;
			item.quantity = Tools.getPaimaiPrice(String.valueOf(orderCount));
			item.totalPrice = Tools.getPaimaiPrice(orderPrice);
			result.add(item);
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the caller still gets one row, carrying the title for the requested
			// type and empty values, instead of null or an empty list. The ratio fields are left
			// unset on this row.
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			
			if (type == 1) {
				item.titleStatisticsName = "大类";
				item.classificationName = "";
			} else if (type == 2) {
				item.titleStatisticsName = "性别";
				item.classificationName = "";
			} else if (type == 3) {
				item.titleStatisticsName = "服装-性别";
				item.classificationName = "";
			} else if (type == 4) {
				item.titleStatisticsName = "鞋类-性别";
				item.classificationName = "";
			} else if (type == 5) {
				item.titleStatisticsName = "服装-系列";
				item.classificationName = "";
			} else if (type == 6) {
				item.titleStatisticsName = "鞋类-系列";
				item.classificationName = "";
			} else if (type == 7) {
				item.titleStatisticsName = "服装-性别-系列";
				item.classificationName = "";
			} else if (type == 8) {
				item.titleStatisticsName = "鞋类-性别-系列";
				item.classificationName = "";
			}else if (type == 9) {
				item.titleStatisticsName = "服装-上下装";
				item.classificationName = "";
			}else if(type == 10){
				item.titleStatisticsName  = "服装PS中类";
				item.classificationName = "";
			}else if(type == 12){
				item.titleStatisticsName  = "大类-男女童";
				item.classificationName = "";
			}else if(type == 13){
				item.titleStatisticsName  = "大类-大小童";
				item.classificationName = "";
			}
			
			item.skuCount = "";
			item.quantity = "";
			item.totalPrice = "";
			result.add(item);
		} finally {
			closeDB();
		}
		
		return result;
	}
	
	/**
	 * 查询订单根据不下单、A、B、C、D的分组统计
	 * */
	public List<ResultBeans.OrderStatisticsItem> selectOrderStatisticByMark() {
		initDB(mContext);
		List<ResultBeans.OrderStatisticsItem> result = new ArrayList<ResultBeans.OrderStatisticsItem>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT status.STATUS AS statusKind,");
			sql.append("COUNT(DISTINCT status.STYLENO) AS skuCount ");
			sql.append("FROM PRODUCTSTATUS AS status ");
			sql.append(" WHERE status.AREAID='" + AREAID + "' ");
			sql.append(" AND status.ORDERDETAILSCODE='" + SUBORDERGOODSID + "' ");
			sql.append(" AND status.USERCODE='" + USERCODE + "' ");
			sql.append(" AND status.STATUS IS NOT NULL AND status.STATUS !='' ");
			sql.append(" GROUP BY status.STATUS");
			Cursor cursor = db.rawQuery(sql.toString(), null);
			cursor.moveToFirst();
			// This loop uses the same scheme as the statistics query: the last row is added after
			// the loop, and an empty result throws into the catch block, which returns a single
			// placeholder row.
			while (!cursor.isLast()) {
				ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
				String statusKind = cursor.getString(cursor.getColumnIndex("statusKind"));
				String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
				item.titleStatisticsName = "A/B/C/D/不订购";
				if(statusKind.equals("NO")){
					item.classificationName = "不订购";
				}else{
					item.classificationName = statusKind;
				}
				item.skuCount = skuCount;
				item.quantity = "";
				item.totalPrice = "";
				// This grouping has no quantity or price totals, so both ratios are fixed at
				// "0.0%".
				item.quantityRatio = "0.0%";
				item.totalPriceRatio = "0.0%";
				result.add(item);
				cursor.moveToNext();
			}
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			String statusKind = cursor.getString(cursor.getColumnIndex("statusKind"));
			String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
			item.titleStatisticsName = "A/B/C/D/不订购";
			if(statusKind.equals("NO")){
				item.classificationName = "不订购";
			}else{
				item.classificationName = statusKind;
			}
			item.skuCount = skuCount;
			item.quantity = "";
			item.totalPrice = "";
			item.quantityRatio = "0.0%";
			item.totalPriceRatio = "0.0%";
			result.add(item);
			
		} catch (Exception e) {
			e.printStackTrace();
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			item.titleStatisticsName = "A/B/C/D/不订购";
			item.classificationName = "";
			item.skuCount = "";
			item.quantity = "";
			item.totalPrice = "";
			result.add(item);
		} finally {
			closeDB();
		}
		
		return result;
	}
	
	/**
	 * 查询当前用户未关联故事的订单汇总信息
	 * @param userID 操作人
	 * @param orderdepartment 部门
	 * @param isAllDepartment 是否为全部部门
	 * */
	public List<ResultBeans.SumOrderInfo> selectSubmitSumOrderInfos(String userID, String orderdepartment, boolean isAllDepartment) {
		// A null or empty userID returns null rather than an empty list; callers have to handle
		// both.
		if (TextUtils.isEmpty(userID)) {
			return null;
		}
		initDB(mContext);
		ArrayList<ResultBeans.SumOrderInfo> list = new ArrayList<ResultBeans.SumOrderInfo>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM OrderInfo WHERE ");
			sql.append(" AREAID='" + AREAID + "' ");
			sql.append(" AND SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
			sql.append(" AND OPERATOR=? ");
			// Only orders without a story key are listed, where the key is either NULL or empty.
			sql.append(" AND (STORYKEY IS NULL OR STORYKEY='') ");
			String[] args = new String[] { userID };
			if (!isAllDepartment) {
				sql.append(" AND ORDERDEPARTMENT=? ");
				// args is rebuilt so that the bound values stay in the order of the placeholders:
				// OPERATOR first, then ORDERDEPARTMENT. String.valueOf turns a null department
				// into the text "null".
				args = new String[] { userID, String.valueOf(orderdepartment) };
			}
			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			// When no order matches, the reads after the loop throw and the method returns null
			// through the catch block, not an empty list.
			while (!cursor.isLast()) {
				String productCode = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String orderMonth = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
				int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
				String totalPrice = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
				String storyKey = cursor.getString(cursor.getColumnIndex("STORYKEY"));
				// A stored literal "null" text is treated the same as a missing key.
				if (TextUtils.isEmpty(storyKey) || storyKey.equals("null")) {
					storyKey = "";
				}
				ResultBeans.SumOrderInfo item = new ResultBeans.SumOrderInfo();
				item.setProductCode(productCode);
				item.setOrderMonthly(orderMonth);
				item.setQuantity(quantity + "");
				item.setTotalPrice(totalPrice);
				// The bargain month is filled from the same ORDERMONTH column as the order month.
				item.setBrgainMonth(orderMonth);
				item.setStoryKey(storyKey);
				list.add(item);
				cursor.moveToNext();
			}
			String productCode = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String orderMonth = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
			int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
			String totalPrice = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
			String storyKey = cursor.getString(cursor.getColumnIndex("STORYKEY"));
			if (TextUtils.isEmpty(storyKey) || storyKey.equals("null")) {
				storyKey = "";
			}
			ResultBeans.SumOrderInfo item = new ResultBeans.SumOrderInfo();
			item.setProductCode(productCode);
			item.setOrderMonthly(orderMonth);
			item.setQuantity(quantity + "");
			item.setTotalPrice(totalPrice);
			item.setBrgainMonth(orderMonth);
			item.setStoryKey(storyKey);
			list.add(item);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDB();
		}
		return list;
	}
	
	
	
	// ----------------------------------------------------------------------
	// 订单
	// ----------------------------------------------------------------------
	/**
	 * 返回订单信息列表 
	 * 
	 * @return List<OrderInfo> 订单信息列表
	 */
	public List<OrderInfo> selectSubmitOrderInfos(String userCode) {
		// A null or empty user code returns null before the database is opened, so callers must
		// handle null as well as a list.
		if (TextUtils.isEmpty(userCode)) {
			return null;
		}
		this.initDB(mContext);
		List<OrderInfo> miUList = new ArrayList<OrderInfo>();
		try {
			// The product's INFOORDERACTIVITYCODE is matched against the same AREAID value as the
			// order row, so only products of the current area's activity are joined.
			String sql = "SELECT distinct * FROM OrderInfo AS r,ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.AREAID=? "
					+ " AND r.SUBORDERGOODSID=? " + " AND r.OPERATOR=? "+" AND i.INFOORDERACTIVITYCODE=?";
			// An empty result never yields an empty list. moveToFirst fails, isLast stays false,
			// the first getString throws, and the catch logs it and returns null.
			Cursor mincursor = db.rawQuery(sql, new String[] { String.valueOf(AREAID), String.valueOf(SUBORDERGOODSID),
					String.valueOf(userCode), String.valueOf(AREAID) });
			mincursor.moveToFirst();
			// 循环止于最后一行，最后一行在循环之后读取
			while (!mincursor.isLast()) {
				String areaId = mincursor.getString(mincursor.getColumnIndex("AREAID"));//区域
				String subordergoodsid = mincursor.getString(mincursor.getColumnIndex("SUBORDERGOODSID"));//订单明细ID
				String orderdepartment = mincursor.getString(mincursor.getColumnIndex("ORDERDEPARTMENT"));//基本订货单位ID
				String operator = mincursor.getString(mincursor.getColumnIndex("OPERATOR"));//登陆者USER_CODE
				String directlyCustomer = mincursor.getString(mincursor.getColumnIndex("DIRECTLYCUSTOMER"));//客户ID
				String ordersource = mincursor.getString(mincursor.getColumnIndex("ORDERSOURCE"));//订单来源
				String styleno = mincursor.getString(mincursor.getColumnIndex("STYLENO"));//货号
				String ordermonth = mincursor.getString(mincursor.getColumnIndex("ORDERMONTH"));//订单月
				int quantity = mincursor.getInt(mincursor.getColumnIndex("QUANTITY"));//订单数量
				String totalPrice = mincursor.getString(mincursor.getColumnIndex("TOTALPRICE"));//订单金额
				int status = mincursor.getInt(mincursor.getColumnIndex("STATUS"));//订货状态
				OrderInfo info = new OrderInfo();
				info.setAreaId(areaId);
				info.setSubOrdergoodsId(subordergoodsid);
				info.setOrderDepartment(orderdepartment);
				info.setOperator(operator);
				info.setDirectlyCustomer(directlyCustomer);
				info.setOrderSource(ordersource);
				info.setStyleNo(styleno);
				info.setOrderMonth(ordermonth);
				info.setQuantity(quantity);
				info.setTotalPrice(totalPrice);
				info.setStatus(status);
				miUList.add(info);
				mincursor.moveToNext();
			}
			// This block reads the row the loop stops on. It runs even when the cursor holds
			// exactly one row.
			String areaId = mincursor.getString(mincursor.getColumnIndex("AREAID"));//区域
			String subordergoodsid = mincursor.getString(mincursor.getColumnIndex("SUBORDERGOODSID"));//订单明细ID
			String orderdepartment = mincursor.getString(mincursor.getColumnIndex("ORDERDEPARTMENT"));//基本订货单位ID
			String operator = mincursor.getString(mincursor.getColumnIndex("OPERATOR"));//登陆者USER_CODE
			String directlyCustomer = mincursor.getString(mincursor.getColumnIndex("DIRECTLYCUSTOMER"));//客户ID
			String ordersource = mincursor.getString(mincursor.getColumnIndex("ORDERSOURCE"));//订单来源
			String styleno = mincursor.getString(mincursor.getColumnIndex("STYLENO"));//货号
			String ordermonth = mincursor.getString(mincursor.getColumnIndex("ORDERMONTH"));//订单月
			int quantity = mincursor.getInt(mincursor.getColumnIndex("QUANTITY"));//订单数量
			String totalPrice = mincursor.getString(mincursor.getColumnIndex("TOTALPRICE"));//订单金额
			int status = mincursor.getInt(mincursor.getColumnIndex("STATUS"));//订货状态
			OrderInfo info = new OrderInfo();
			info.setAreaId(areaId);
			info.setSubOrdergoodsId(subordergoodsid);
			info.setOrderDepartment(orderdepartment);
			info.setOperator(operator);
			info.setDirectlyCustomer(directlyCustomer);
			info.setOrderSource(ordersource);
			info.setStyleNo(styleno);
			info.setOrderMonth(ordermonth);
			info.setQuantity(quantity);
			info.setTotalPrice(totalPrice);
			info.setStatus(status);
			miUList.add(info);
			return miUList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.closeDB();
		}
		return null;
	}

	/**
	 * 保存评论：type 为 0 时插入，否则按货号和用户更新
	 */
	public long insertComments(CommentInfo commentInfo, int type) {
		this.initDB(mContext);
		ContentValues values = new ContentValues();
		long insert;
		values.put("_id", commentInfo.getId());
		values.put("USERCODE", commentInfo.getUserCode());
		values.put("STYLENO", commentInfo.getStyleNo());
		values.put("COMMENTS", commentInfo.getFeedbackInfo());
		values.put("COMMENTTIME", commentInfo.getSubmitTime());
		if (type == 0) {
			// Inserting returns the new row id, or -1 on failure. Updating returns the number of
			// rows changed, so the meaning of the result depends on type.
			insert = db.insert("CommentInfo", null, values);
		} else {
			// When updating, every row with this style number and user code is overwritten,
			// including its _id column.
			insert = db.update("CommentInfo", values, "STYLENO=? AND "
					+ "USERCODE=?", new String[] { commentInfo.getStyleNo(),
					commentInfo.getUserCode() });
		}
		this.closeDB();
		return insert;
	}

	/*根据件型按比例返回显需尺码*/
	public List<ResultBeans.CustomerSizeAssignInfo> selectCustomerSizeAssignInfos(String superCustomerCode, String activityCode, String activityDetailsCode, String bigSortName, String sex, String smallSortName, String typeVersion, String sizeArray) {

		this.initDB(mContext);
		List<ResultBeans.CustomerSizeAssignInfo> csaiUList = new ArrayList<ResultBeans.CustomerSizeAssignInfo>();
		
		// activityCode is bound to AREAID and activityDetailsCode to SUBORDERGOODSID, in the order
		// the placeholders appear.
		String sql = "SELECT * FROM CustomerSizeAssign"
				+ " WHERE CustomerCODE =?"
				+ " AND AREAID=?"
				+ " AND SUBORDERGOODSID=?"
				+ " AND BIGKIND=?"
				+ " AND GENDER=?"
				+ " AND SMALLKIND=?"
				+ " AND TEMPLETTYPE=?"
				+ " AND SIZEGROUP= ?"
				+ " ORDER BY SIZESCALE";
		
		try {
			// With no matching rows, reading the first column throws and the method returns null
			// rather than an empty list.
			Cursor mincursor = db.rawQuery(sql, new String[] { String.valueOf(superCustomerCode),
					String.valueOf(activityCode), String.valueOf(activityDetailsCode), String.valueOf(bigSortName),
					String.valueOf(sex), String.valueOf(smallSortName), String.valueOf(typeVersion),
					String.valueOf(sizeArray) });
			mincursor.moveToFirst();
			// 循环止于最后一行，最后一行在循环之后读取
			while (!mincursor.isLast()) {
				String sizeName = mincursor.getString(mincursor
						.getColumnIndex("SIZENAME"));
				String sizeScale = mincursor.getString(mincursor
						.getColumnIndex("SIZESCALE"));
				ResultBeans.CustomerSizeAssignInfo csa = new ResultBeans.CustomerSizeAssignInfo();
				csa.setSizeName(sizeName);
				csa.setRatioValue(sizeScale);
				csaiUList.add(csa);
				mincursor.moveToNext();
			}
			String sizeName = mincursor.getString(mincursor
					.getColumnIndex("SIZENAME"));
			String sizeScale = mincursor.getString(mincursor
					.getColumnIndex("SIZESCALE"));
			
			ResultBeans.CustomerSizeAssignInfo csa = new ResultBeans.CustomerSizeAssignInfo();
			csa.setSizeName(sizeName);
			csa.setRatioValue(sizeScale);

			csaiUList.add(csa);
			return csaiUList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.closeDB();
		}
		return null;
	}
	/**删除同一个上层客户的数据*/
	public int deleteCustomerSize() {
		this.initDB(mContext);
		// Rows are chosen by the static SUPERCUSTOMERCODE, not by a parameter. Every size row of
		// that customer is removed, whatever its area or kind.
		int delete = db.delete("CustomerSizeAssign", " "
				+ "CustomerCODE" + "=? ",
				new String[] { StorageManager.SUPERCUSTOMERCODE });
		this.closeDB();
		return delete;
	}
	/*插入按件型返回显需尺码数据*/
	public int insertOrUpdataCustomerSize(ResultBeans.CustomerSizeAssignInfo customerSizeAssignInfo) {
		// The insert's row id is not kept, so this method returns -1 on every path.
		int result = -1;
		this.initDB(mContext);
		ContentValues values = new ContentValues();
		try {
			values.put("CustomerCODE", customerSizeAssignInfo.getDirectlyCustomerCode());
			values.put("AREAID", customerSizeAssignInfo.getOrderActivitCode());
			values.put("SUBORDERGOODSID", customerSizeAssignInfo.getOrderActivitDetailsCode());
			values.put("BIGKIND", customerSizeAssignInfo.getBigSortName());
			values.put("GENDER", customerSizeAssignInfo.getSex());
			values.put("SMALLKIND", customerSizeAssignInfo.getSmallSortName());
			values.put("TEMPLETTYPE", customerSizeAssignInfo.getTypeVersion());
			values.put("SIZEGROUP", customerSizeAssignInfo.getSizeArray());
			values.put("SIZENAME", customerSizeAssignInfo.getSizeName());
			values.put("SIZESCALE", customerSizeAssignInfo.getRatioValue());
			// USERSIZESCALE starts as an empty string, not null, for each inserted row.
			values.put("USERSIZESCALE", "");
			
			// Rows are only ever inserted here. Calling twice with the same info stores the row
			// twice.
			db.insert("CustomerSizeAssign", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			this.closeDB();
		}
		return result;
	}

	/**
	 * 保存评论：不存在时插入，存在时更新
	 */
	public int insertOrUpdataComments(CommentInfo comment) {
		int result = -1;
		this.initDB(mContext);
		ContentValues values = new ContentValues();
		try {
			values.put("USERCODE", comment.getUserCode());
			values.put("STYLENO", comment.getStyleNo());
			values.put("COMMENTS", comment.getFeedbackInfo());
			values.put("COMMENTTIME", comment.getSubmitTime());
			values.put("USERNAME", comment.getUserName());
			values.put("ORDERDETAILSCODE", comment.getOrderDetailsCode());
			values.put("AREAID", comment.getAreaId());
			values.put("BASEORDERUNITID", comment.getBaseOrderUnitId());
			values.put("BASEORDERUNITNAME", comment.getBaseOrderUnitName());
			// A comment counts as existing only when all six key columns match. A change to any of
			// them inserts a new row.
			String sql = "SELECT * FROM CommentInfo WHERE "
					+ "STYLENO =?"
					+ " AND USERCODE= ?"
					+ " AND AREAID= ?"
					+ " AND ORDERDETAILSCODE= ?"
					+ " AND BASEORDERUNITID= ?"
					+ " AND BASEORDERUNITNAME= ?";
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(comment.getStyleNo()),
					String.valueOf(comment.getUserCode()), String.valueOf(comment.getAreaId()),
					String.valueOf(comment.getOrderDetailsCode()), String.valueOf(comment.getBaseOrderUnitId()),
					String.valueOf(comment.getBaseOrderUnitName()) });
			boolean moveToFirst = cursor.moveToFirst();
			if (!moveToFirst) {
				long insert = db.insert("CommentInfo", null, values);
				// The long row id is turned into an int through its text. A row id above
				// Integer.MAX_VALUE would throw, and the catch would return -1.
				result = new Integer(new StringBuilder().append(insert)
					.toString());
			}else{
				// The update binds the same six keys as the lookup, in a different order that
				// matches this WHERE clause.
				result = db.update("CommentInfo", values, 
						"STYLENO=? AND "
						+ "USERCODE=? AND " 
						+ "AREAID=? AND "
						+ "BASEORDERUNITID=? AND "
						+ "BASEORDERUNITNAME=? AND "
						+ "ORDERDETAILSCODE=?",
						new String[] { comment.getStyleNo(), comment.getUserCode(), comment.getAreaId(),comment.getBaseOrderUnitId(),comment.getBaseOrderUnitName(),comment.getOrderDetailsCode() });
			}
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			this.closeDB();
		}
		return result;
	}
	/**
	 * 返回评分信息列表 
	 * 
	 * @return List<ScoreInfo> 评分信息列表
	 */
	public List<ScoreInfo> selectScoreInfos(String styleNo, String userCode,String areaID,String subordergoodsid,String orderdepartment,String orderdepartmentname) {
		this.initDB(mContext);
		List<ScoreInfo> miUList = new ArrayList<ScoreInfo>();
		
		String sql = "SELECT * FROM ScoringInfo"
				+ " WHERE STYLENO =?"
				+ " AND USERCODE= ?"
				+ " AND AREAID= ?"
				+ " AND BASEORDERUNITID= ?"
				+ " AND ORDERDETAILSCODE= ?"
				+ " AND BASEORDERUNITNAME= ?";
		try {
			// Arguments are bound in placeholder order. orderdepartment goes to BASEORDERUNITID
			// and subordergoodsid goes to ORDERDETAILSCODE.
			Cursor mincursor = db.rawQuery(sql, new String[] { String.valueOf(styleNo), String.valueOf(userCode),
					String.valueOf(areaID), String.valueOf(orderdepartment), String.valueOf(subordergoodsid),
					String.valueOf(orderdepartmentname) });
			// An empty score set makes the read after the loop throw, so the method returns null.
			mincursor.moveToFirst();
			// 循环止于最后一行，最后一行在循环之后读取
			while (!mincursor.isLast()) {
				String scoring_name = mincursor.getString(mincursor.getColumnIndex("SCORING_NAME"));
				String scoring_value = mincursor.getString(mincursor.getColumnIndex("SCORING_VALUE"));
				ScoreInfo info = new ScoreInfo();
				info.setScoreName(scoring_name);
				info.setScoreValue(scoring_value);
				miUList.add(info);
				mincursor.moveToNext();
			}
			String scoring_name = mincursor.getString(mincursor.getColumnIndex("SCORING_NAME"));
			String scoring_value = mincursor.getString(mincursor.getColumnIndex("SCORING_VALUE"));
			ScoreInfo info = new ScoreInfo();
			info.setScoreName(scoring_name);
			info.setScoreValue(scoring_value);
			miUList.add(info);
			return miUList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.closeDB();
		}
		return null;
	}

		/**
		 * A score is keyed by the same columns as a comment plus SCORING_NAME, so each score name
		 * of a style is its own row.
		 */
		public int insertOrUpdataScores(ScoreInfo score) {
			int result = -1;
			this.initDB(mContext);
			ContentValues values = new ContentValues();
			try {
				values.put("USERCODE", score.getUserCode());
				values.put("STYLENO", score.getStyleNo());
				values.put("SCORING_NAME", score.getScoreName());
				values.put("SCORING_VALUE", score.getScoreValue());
				values.put("USERNAME", score.getUserName());
				values.put("ORDERDETAILSCODE", score.getOrderDetailsCode());
				values.put("AREAID", score.getAreaId());
				values.put("BASEORDERUNITID", score.getBaseOrderUnitId());
				values.put("BASEORDERUNITNAME", score.getBaseOrderUnitName());
				String sql = "SELECT * FROM ScoringInfo WHERE "
						+ "STYLENO =?"
						+ " AND USERCODE= ?"
						+ " AND AREAID= ?"
						+ " AND BASEORDERUNITID= ?"
						+ " AND ORDERDETAILSCODE= ?"
						+ " AND SCORING_NAME= ?"
						+ " AND BASEORDERUNITNAME= ?";
				// The lookup binds BASEORDERUNITID before ORDERDETAILSCODE, while the update binds
				// them the other way round. Each order matches its own SQL.
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(score.getStyleNo()),
						String.valueOf(score.getUserCode()), String.valueOf(score.getAreaId()),
						String.valueOf(score.getBaseOrderUnitId()), String.valueOf(score.getOrderDetailsCode()),
						String.valueOf(score.getScoreName()), String.valueOf(score.getBaseOrderUnitName()) });
				boolean moveToFirst = cursor.moveToFirst();
				if (!moveToFirst) {
					long insert = db.insert("ScoringInfo", null, values);
					// A row id too large for int throws here and yields -1.
					result = new Integer(new StringBuilder().append(insert)
						.toString());
				}else{
					result = db.update("ScoringInfo", values, 
							"STYLENO=? AND "
							+ "USERCODE=? AND " 
							+ "AREAID=? AND "
							+ "ORDERDETAILSCODE=? AND "
							+ "BASEORDERUNITID=? AND "
							+ "BASEORDERUNITNAME=? AND "
							+ "SCORING_NAME=?",
							new String[] { score.getStyleNo(), score.getUserCode(), score.getAreaId(),score.getOrderDetailsCode(),score.getBaseOrderUnitId(),score.getBaseOrderUnitName(),score.getScoreName() });
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			} finally {
				this.closeDB();
			}
			return result;
		}
		/**
		 * 保存备注：不存在时插入，存在时更新
		 */
		public int insertOrUpdataRemarks(CommentInfo comment) {
			int result = -1;
			this.initDB(mContext);
			ContentValues values = new ContentValues();
			try {
				// The given _id is written on insert and on update alike.
				values.put("_id", comment.getId());
				values.put("USERCODE", comment.getUserCode());
				values.put("STYLENO", comment.getStyleNo());
				values.put("COMMENTS", comment.getFeedbackInfo());
				values.put("COMMENTTIME", comment.getSubmitTime());
				values.put("USERNAME", comment.getUserName());
				values.put("ORDERDETAILSCODE", comment.getOrderDetailsCode());
				// The area stored is the static AREAID, not the comment's own area.
				values.put("AREAID", AREAID);
				String sql = "SELECT * FROM CommentInfo WHERE "
						+ "STYLENO =?"
						+ " AND USERCODE= ?"
						+ " AND AREAID=?"
						+ " AND ORDERDETAILSCODE=?"
						+ " ";
				// The lookup and update match ORDERDETAILSCODE against the static SUBORDERGOODSID.
				// The stored value, however, is the comment's own order details code.
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(comment.getStyleNo()),
						String.valueOf(comment.getUserCode()), String.valueOf(AREAID),
						String.valueOf(SUBORDERGOODSID) });
				boolean moveToFirst = cursor.moveToFirst();
				if (!moveToFirst) {
					long insert = db.insert("CommentInfo", null, values);
					// A row id too large for int throws here and yields -1.
					result = new Integer(new StringBuilder().append(insert)
						.toString());
				}else{
					// The update matches the same four keys as the lookup, so it changes every row
					// the lookup could have found.
					result = db.update("CommentInfo", values, 
							"STYLENO=? AND "
							+ "USERCODE=? AND " 
							+ "AREAID=? AND "
							+ "ORDERDETAILSCODE=?" ,
							new String[] { comment.getStyleNo(), comment.getUserCode(), AREAID,SUBORDERGOODSID});
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			} finally {
				this.closeDB();
			}
			return result;
		}
		public int insertOrUpdataSizeAssignInfo(OrderBySizeAssignInfo orderBySizeAssignInfo) {
			int result = -1;
			this.initDB(mContext);
			ContentValues values = new ContentValues();
			try {
				values.put("AREAID", orderBySizeAssignInfo.getAreaID());
				values.put("SUBORDERGOODSID", orderBySizeAssignInfo.getSubOrderGoodsId());
				values.put("ORDERDEPARTMENT", orderBySizeAssignInfo.getOrderDepartment());
				values.put("STYLENO", orderBySizeAssignInfo.getStyleno());
				values.put("ORDERMONTH", orderBySizeAssignInfo.getOrderMonth());
				values.put("SIZENAME", orderBySizeAssignInfo.getSizeName());
				values.put("QUANTITY", orderBySizeAssignInfo.getQuantity());
				values.put("TOTALPRICE", orderBySizeAssignInfo.getTotalPrice());
				values.put("STATUS", orderBySizeAssignInfo.getStatus());
				values.put("OPERATOR", orderBySizeAssignInfo.getOperator());
				values.put("DIRECTLYCUSTOMER", orderBySizeAssignInfo.getDirectlyCustomer());
				values.put("ORDERSOURCE", orderBySizeAssignInfo.getOrdersource());
				// The existence check only finds rows whose style has a ProductInfo row in the
				// current area's activity. A row with no such product is treated as absent and
				// inserted again.
				String sql = "SELECT * FROM UserOrderInfoBySizeAssign AS r,ProductInfo AS i WHERE i."
						+ "STYLENO=r.STYLENO "
						+ "AND r.AREAID =?"
						+ " AND r.SUBORDERGOODSID= ?"
						+ " AND r.ORDERDEPARTMENT= ?"
						+ " AND r.STYLENO= ?"
						+ " AND r.ORDERMONTH= ?"
						+ " AND r.SIZENAME= ?"
						+ " AND r.OPERATOR= ?"
						+ " AND r.DIRECTLYCUSTOMER= ?"
						+ " AND r.ORDERSOURCE= ?"
						+ " AND i.INFOORDERACTIVITYCODE=?";
				// Only the SQL text is printed. Bound values do not appear in it.
				System.out.println("sql===" + sql);
				// The last argument is the static AREAID, matched against the product's activity
				// code.
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(orderBySizeAssignInfo.getAreaID()),
						String.valueOf(orderBySizeAssignInfo.getSubOrderGoodsId()),
						String.valueOf(orderBySizeAssignInfo.getOrderDepartment()),
						String.valueOf(orderBySizeAssignInfo.getStyleno()),
						String.valueOf(orderBySizeAssignInfo.getOrderMonth()),
						String.valueOf(orderBySizeAssignInfo.getSizeName()),
						String.valueOf(orderBySizeAssignInfo.getOperator()),
						String.valueOf(orderBySizeAssignInfo.getDirectlyCustomer()),
						String.valueOf(orderBySizeAssignInfo.getOrdersource()), String.valueOf(AREAID) });
				boolean moveToFirst = cursor.moveToFirst();
				if (!moveToFirst) {
					long insert = db.insert("UserOrderInfoBySizeAssign", null, values);
					// A row id too large for int throws here and yields -1.
					result = new Integer(new StringBuilder().append(insert)
						.toString());
				}else{
					// The update has no product join, so it changes every row with these nine key
					// values, whatever its product.
					result = db.update("UserOrderInfoBySizeAssign", values, 
							"AREAID=? AND "
							+ "SUBORDERGOODSID=? AND "
							+ "ORDERDEPARTMENT=? AND "
							+ "STYLENO=?  AND "
							+ "ORDERMONTH=? AND "
							+ "SIZENAME=? AND "
							+ "OPERATOR=? AND " 
							+ "DIRECTLYCUSTOMER=? AND " 
							+ "ORDERSOURCE=?",
							new String[] { orderBySizeAssignInfo.getAreaID(),orderBySizeAssignInfo.getSubOrderGoodsId(),orderBySizeAssignInfo.getOrderDepartment(),orderBySizeAssignInfo.getStyleno(),orderBySizeAssignInfo.getOrderMonth(),orderBySizeAssignInfo.getSizeName(),orderBySizeAssignInfo.getOperator(),orderBySizeAssignInfo.getDirectlyCustomer(),orderBySizeAssignInfo.getOrdersource()});
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			} finally {
				this.closeDB();
			}
			return result;
		}

	/**
	 * 查找商品状态
	 *
	 * @param userID
	 * @param styleno
	 * @param orderDetailsCode
	 * @return
	 */
	public ProductStatusInfo selectProductStatus(String userID, String styleno,
										  String orderDetailsCode) {
		ProductStatusInfo productStatusBack = null;
		// A missing user or style returns null before the database is opened. The orderDetailsCode
		// argument is ignored, and SUBORDERGOODSID is matched instead.
		if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(styleno)) {
			return null;
		}
		initDB(mContext);
		productStatusBack = new ProductStatusInfo();
		try {
			String sql = "SELECT * FROM ProductStatus WHERE " + "USERCODE = ?"
					+ " AND " + "STYLENO = ?"
					+ " AND ORDERDETAILSCODE = ? AND AREAID=?";
			System.out.println("statussql====" + sql);
			Cursor cursor = db.rawQuery(sql, new String[] { userID, styleno, SUBORDERGOODSID, AREAID });
			// When no row matches, reading the cursor throws, and the catch turns the result into
			// null.
			cursor.moveToFirst();
			String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String orderdetailscode = cursor.getString(cursor.getColumnIndex("ORDERDETAILSCODE"));
			String status = cursor.getString(cursor.getColumnIndex("STATUS"));

			productStatusBack.setUserCode(userCode);
			productStatusBack.setStyleno(styleNo);
			productStatusBack.setOrderDetailsCode(orderdetailscode);
			productStatusBack.setStatus(status);
		} catch (Exception e) {
			productStatusBack = null;
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return productStatusBack;
	}

	/**
	 * Whether the status stored for this user, style and order detail is the given one.
	 */
	public boolean hasProductStatus(String userID, String styleno, String orderDetailsCode, String status) {
		ProductStatusInfo productStatus = selectProductStatus(userID, styleno, orderDetailsCode);
		return productStatus != null && status.equals(productStatus.getStatus());
	}

	public String selectProductWallMark(String styleno) {
		String wallName = "";
		initDB(mContext);
		StringBuffer sql = null;
		List<String> args = new ArrayList<String>();
		try {
			sql = new StringBuffer("SELECT * FROM ProductsWallRule WHERE PRODUCTCODE=? AND ORDERACTIVITYCODE=?");
			args.add(styleno);
			args.add(AREAID);
			// ISINNER "2" takes the partition from UserDataRight for SUPERCUSTOMERCODE. Otherwise
			// it uses PARTITIONCODE, or the fixed 'A1' partition when PARTITIONCODE is empty.
			if (ISINNER.equals("2")) {
				sql.append(" AND PARTITIONCODE=(SELECT PARTITIONCODE FROM UserDataRight WHERE CUSTOMCODE=? AND ORDERGOODSID=? ) ");
				args.add(SUPERCUSTOMERCODE);
				args.add(AREAID);
			}else {


				if(!TextUtils.isEmpty(PARTITIONCODE)){
					sql.append(" AND PARTITIONCODE=?");
					args.add(PARTITIONCODE);
				}else {
					sql.append(" AND PARTITIONCODE='A1'");
				}

			}
			// The clause is appended with no leading space, so it directly follows the preceding
			// condition text.
			sql.append("GROUP BY PARTITIONCODE");
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			cursor.moveToFirst();
			// The loop stops on the last row so that row can be appended after it without a
			// trailing " / ". Three walls "W1", "W2" and "W3" give "W1 / W2 / W3". With no rows,
			// reading the column throws, and the method returns "".
			while(!cursor.isLast()){
				String wallMark = cursor.getString(cursor.getColumnIndex("SIDINGWALLNAME"));
				wallName += wallMark+" / ";
				cursor.moveToNext();
			}
			String wallMark = cursor.getString(cursor.getColumnIndex("SIDINGWALLNAME"));
			wallName +=wallMark;//结尾不加" / "
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeDB();
		}
		return wallName;
	}

	/**
	 * 记录商品状态
	 *
	 * @param productStatus
	 * @return 记录的状态
	 */
	public int insertOrUpdateProductStatus(ProductStatusInfo productStatus) {
		try {
			initDB(mContext);
			ContentValues values = new ContentValues();
			values.put("USERCODE", productStatus.getUserCode());
			values.put("STYLENO", productStatus.getStyleno());
			values.put("REMARK", productStatus.getRemark());
			values.put("RESERVE", productStatus.getReserve());
			values.put("STATUS", productStatus.getStatus());
			values.put("ORDERDETAILSCODE", productStatus.getOrderDetailsCode());
			values.put("AREAID", AREAID);
			String sql = "SELECT * FROM ProductStatus WHERE STYLENO ='"
					+ productStatus.getStyleno() + "'AND USERCODE= '"
					+ productStatus.getUserCode() + "'AND ORDERDETAILSCODE = '"
					+ productStatus.getOrderDetailsCode() + "' AND AREAID='"
					+ AREAID + "'";
			// Deleting first and then inserting makes this an upsert on style, user, order details
			// code and area. The delete matches USERCODE and SUBORDERGOODSID from the static
			// state, while the row is written with the values in productStatus. The built sql
			// string is never executed.
			db.delete("ProductStatus", "STYLENO=? AND USERCODE =? AND ORDERDETAILSCODE=? AND AREAID=?",
					new String[] { productStatus.getStyleno(), USERCODE, SUBORDERGOODSID, AREAID });
			long rowId = db.insert("ProductStatus", null, values);
			// Returns the new row id as an int, or -1 when the insert fails or throws.
			return Integer.valueOf(rowId + "");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return -1;
	}

	/**
	 * 删除商品状态
	 */
	public int deleteProductStatus(ProductStatusInfo productStatus) {
		initDB(mContext);
		// Only a row whose STATUS equals the given status is removed. User and order details code
		// come from the static state, not from productStatus.
		int rowsAffects = db.delete("ProductStatus",
				"USERCODE=? AND STYLENO=? AND ORDERDETAILSCODE=? AND AREAID=? AND STATUS=?",
				new String[] {USERCODE, productStatus.getStyleno(), SUBORDERGOODSID, AREAID,productStatus.getStatus()});
		closeDB();
		return rowsAffects;
	}

	/**
	 * 删除商品状态
	 */
	public int deleteProductStatus(String uesrCode,String orderDetailsCode) {
		initDB(mContext);
		int rowsAffects = db.delete("ProductStatus",
				"USERCODE=? AND ORDERDETAILSCODE=?",
				new String[] { uesrCode, orderDetailsCode});
		closeDB();
		return rowsAffects;
	}

	public void insertProductStatus(List<ResultBeans.ProductStatus> list) {
		initDB(mContext);
		// All rows are inserted in one transaction. A ProductMark outside 0 to 4 still inserts a
		// row, but without STATUS. A null ProductMark throws before the transaction ends.
		db.beginTransaction();
		for (ResultBeans.ProductStatus productStatus:list) {

			ContentValues values = new ContentValues();
			values.put("AREAID", AREAID);
			values.put("ORDERDETAILSCODE", SUBORDERGOODSID);
			values.put("USERCODE", USERCODE);
			values.put("ORDERDEPARTMENT", ORDERDEPARTMENT);
			values.put("STYLENO", productStatus.getProductCode());

			/**
			 * productMark 对应状态:
			 * 0:A　1:B  2:C　3:NO  4:D
			 */
			if (productStatus.getProductMark().equals("0")){
				values.put("STATUS", "A");
			}else if (productStatus.getProductMark().equals("1")){
				values.put("STATUS", "B");
			}else if (productStatus.getProductMark().equals("2")){
				values.put("STATUS", "C");
			}else if (productStatus.getProductMark().equals("3")){
				values.put("STATUS", "NO");
			}else if(productStatus.getProductMark().equals("4")){
				values.put("STATUS", "D");
			}

			values.put("REMARK", "");
			values.put("RESERVE", "");
			db.insert("ProductStatus", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 查找所有尺寸
	 *
	 * @return 尺码List
	 */
	public List<String> selectSizeNameInfos(ProductInfo productInfo) {
		initDB(mContext);
		List<String> sizeInfos = new ArrayList<String>();
		try {
			// Letter sizes map to ranks 1 to 9, from XXS to 4XL. Any other name sorts by its
			// numeric value, so "38" ranks as 38.0 and follows all the letter sizes.
			String sql = "SELECT * FROM  factsize WHERE styleno = ? "
					+ "AND AREAID=? "
					+ "ORDER BY "
					+"CASE WHEN "
					+ 		"SIZENAME ='XXS' "
					+ "THEN "
					+ 			"1 "
					+ "WHEN "
					+ 			"SIZENAME ='XS' "
					+ "THEN "
					+ 			"2 "
					+ "WHEN "
					+ 			"SIZENAME ='S' "
					+ "THEN "
					+			"3 "
					+ "WHEN "
					+			"SIZENAME ='M' "
					+ "THEN "
					+ 			"4 "
					+ "WHEN "
					+ 			"SIZENAME ='L' "
					+ "THEN "
					+			"5 "
					+ "WHEN "
					+ 			"SIZENAME ='XL' "
					+ "THEN "
					+ 			"6 "
					+ "WHEN "
					+ 			"SIZENAME ='XXL' "
					+ "THEN "
					+ 			"7 "
					+ "WHEN "
					+ 			"SIZENAME ='3XL' "
					+ "THEN "
					+ 			"8 "
					+ "WHEN "
					+ 			"SIZENAME ='4XL' "
					+ "THEN "
					+		"9 "
					+
					 "ELSE "
					+ 			"CAST(sizename AS FLOAT) "
					+			"END";
			Cursor cursor = db.rawQuery(sql, new String[] { productInfo.getStyleNo(), AREAID });
			cursor.moveToFirst();
			// The last row is read after the loop, so every size appears exactly once. With no
			// rows, the read throws, and the method returns null rather than an empty list.
			while(!cursor.isLast()){
				String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				sizeInfos.add(sizeName);
				cursor.moveToNext();
			}
			String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			sizeInfos.add(sizeName);
		} catch (Exception e) {
			e.printStackTrace();
			sizeInfos = null;
		} finally {
			closeDB();
		}

		return sizeInfos;
	}

	/**
	 * 最小订货日期
	 *
	 * @return 最小订货日期List
	 */
	public List<ListDateRule>  selectBargainMonthInner(String styleno) {
		initDB(mContext);
		String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
		// The area id is the part of the stored orderDetailsCode before the first "_". "A01_77"
		// gives "A01". The full code is still used as SUBORDERGOODSID in the fallback query.
		String areaId = orderDetailsCode.split("_")[0];
		System.out.println("areaId = " + areaId);
		List<ListDateRule> ListKey = new ArrayList<ListDateRule>();
		try {
			String sql = "select * from listdaterule where "
					+ "styleno=?"
					+ " AND AREAID =?" + " group by PARTITIONCODE order by PARTITIONCODE";
			System.out.println("sql===" + sql);
			Cursor cursor = db.rawQuery(sql, new String[] { styleno, AREAID });
			// If listdaterule has rows for the style, one entry is returned per partition, ordered
			// by PARTITIONCODE. Otherwise a single entry without a partition code comes from
			// ProductInfo.BARGAINDATE.
			if (cursor.moveToFirst()) {
				cursor.moveToFirst();
				while(!cursor.isLast()){
					ListDateRule listDateRule = new ListDateRule();
					String minOrderDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
					String partitionCode = cursor.getString(cursor.getColumnIndex("PARTITIONCODE"));
					listDateRule.setBargainMonth(minOrderDate);
					listDateRule.setPartitionCode(partitionCode);
					ListKey.add(listDateRule);
					cursor.moveToNext();
				}
				ListDateRule listDateRule = new ListDateRule();
				String minOrderDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				String partitionCode = cursor.getString(cursor.getColumnIndex("PARTITIONCODE"));
				listDateRule.setBargainMonth(minOrderDate);
				listDateRule.setPartitionCode(partitionCode);
				ListKey.add(listDateRule);
			} else {
				String innnerSql = "SELECT * FROM ProductInfo AS info LEFT JOIN ProductRight AS right ON info.STYLENO=right.STYLENO " +
						"WHERE info.STYLENO=? AND right.SUBORDERGOODSID=? AND AREAID=? " +
						"AND INFOORDERACTIVITYCODE=?";
				cursor = db.rawQuery(innnerSql, new String[] { styleno, orderDetailsCode, areaId, AREAID });
				cursor.moveToFirst();
				ListDateRule listDateRule = new ListDateRule();
				String minOrderDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
				listDateRule.setBargainMonth(minOrderDate);
				ListKey.add(listDateRule);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ListKey = null;
		} finally {
			closeDB();
		}

		return ListKey;
	}

	public String selectBargainMonth(String styleno,String partitionCode) {
		initDB(mContext);
		String bargainMonth = null;
		try {
			String sql = "select BARGAINMONTH from listdaterule where "
					+ "styleno=?"
					+ " AND partitioncode = ?"
					+ " AND AREAID =?" + " group by BARGAINMONTH";
			System.out.println("sql===" + sql);
			Cursor cursor = db.rawQuery(sql, new String[] { styleno, partitionCode, AREAID });
			// The listdaterule month wins when present. The ProductInfo bargain date is used only
			// when no rule row matches, and "" is returned if both lookups fail.
			if (cursor.moveToFirst()) {
				bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			} else {
				String innnerSql = "SELECT BARGAINDATE FROM ProductInfo AS info LEFT JOIN ProductRight AS right ON info.STYLENO=right.STYLENO " +
						"WHERE info.STYLENO=? AND right.SUBORDERGOODSID=? AND AREAID=? " +
						"AND INFOORDERACTIVITYCODE=?";
				cursor = db.rawQuery(innnerSql, new String[] { styleno, SUBORDERGOODSID, AREAID, AREAID });
				cursor.moveToFirst();
				bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			bargainMonth = "";
		} finally {
			closeDB();
		}

		return bargainMonth;
	}

	public String selectPartitionCode(String superCustomerCode) {
		initDB(mContext);
		String partitionCode = "";
		try {
			// Only the first partition code is returned, taken from the grouped result. The method
			// returns "" when none exists.
			StringBuffer sql = new StringBuffer("SELECT PARTITIONCODE FROM userdataright WHERE CUSTOMCODE =? " +
					"AND ORDERGOODSID =? group by PARTITIONCODE");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { superCustomerCode, AREAID });
			cursor.moveToFirst();
			partitionCode = cursor.getString(0);;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeDB();
		}
		return partitionCode;
	}

	/**
	 * 查找最小订货量
	 *
	 * @param product
	 * @return 最小订货量
	 */
	public int selectMinOrderSum(ProductInfo product) {
		initDB(mContext);
		int sumBack = 0;
		try {
			// Returns 0 when the style has no minimum order row for the area.
			String sql = "SELECT MINORDERAMOUNT FROM CommonProductOrder WHERE STYLENO=? AND AREAID = ?";
			System.out.println("MINORDERAMOUNT===" + sql);
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), AREAID });
			c.moveToFirst();
			sumBack = c.getInt(c.getColumnIndex("MINORDERAMOUNT"));
		} catch (Exception e) {
			e.printStackTrace();
			sumBack =0;
		} finally {
			closeDB();
		}
		return sumBack;
	}

	/**
	 * 查找该款商品的订货数量
	 *
	 * @param product
	 * @return 商品订货数量
	 */
	public int selectTotalQuantityOrderInfo(ProductInfo product, String orderDepartment) {
		initDB(mContext);
		int countBack = 0;
		try {
			// The quantity sum is limited to the current operator, direct customer, sub-order and
			// area. The join on ProductInfo keeps only styles in the current activity, AREAID.
			// With no matches, SUM gives NULL, which reads as 0.
			String sql = "SELECT SUM(QUANTITY) AS QUANTITY " +
					"FROM OrderInfo AS r,ProductInfo AS i " +
					"WHERE r.STYLENO=i.STYLENO " +
					"AND r.STYLENO=? AND r.SUBORDERGOODSID = ? " +
					"AND r.AREAID = ? " +
					"AND r.ORDERDEPARTMENT = ? " +
					"AND r.OPERATOR=? AND r.DIRECTLYCUSTOMER=? " +
					"AND i.INFOORDERACTIVITYCODE=? ";
			System.out.println("QUANTITY===" + sql);
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), SUBORDERGOODSID, AREAID,
					orderDepartment, USERCODE, SUPERCUSTOMERCODE, AREAID });
			c.moveToFirst();
			countBack = c.getInt(c.getColumnIndex("QUANTITY"));
		} catch (Exception e) {
			e.printStackTrace();
			countBack = 0;
		} finally {
			closeDB();
		}
		return countBack;
	}

	/**
	 * 查找部门累计订货数量
	 * @param product
	 * @return
	 */
	public int selectTotalQuantity(ProductInfo product) {
		initDB(mContext);
		int countBack = 0;
		try {
			// The department total is summed from UserOrderInfoBySizeAssign rather than OrderInfo.
			String sql = "SELECT SUM(r.QUANTITY) " +
					"FROM UserOrderInfoBySizeAssign AS r,ProductInfo AS i " +
					"WHERE i.STYLENO=r.STYLENO AND r.STYLENO =? " +
					"AND r.SUBORDERGOODSID = ? AND r.AREAID = ? " +
					"AND r.ORDERDEPARTMENT = ? " +
					"AND r.OPERATOR=? AND r.DIRECTLYCUSTOMER=? " +
					"AND i.INFOORDERACTIVITYCODE=? ";
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), SUBORDERGOODSID, AREAID,
					ORDERDEPARTMENT, USERCODE, SUPERCUSTOMERCODE, AREAID });
			c.moveToFirst();
			countBack = c.getInt(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return countBack;
	}

	public int selectTotalQuantity(ProductInfo product, String orderDepartment) {
		initDB(mContext);
		int countBack = 0;
		try {
			String sql = "SELECT SUM(r.QUANTITY) " +
					"FROM UserOrderInfoBySizeAssign AS r,ProductInfo AS i " +
					"WHERE i.STYLENO=r.STYLENO AND r.STYLENO =? " +
					"AND r.SUBORDERGOODSID = ? AND r.AREAID = ? " +
					"AND r.ORDERDEPARTMENT = ? " +
					"AND r.OPERATOR=? AND r.DIRECTLYCUSTOMER=? " +
					"AND i.INFOORDERACTIVITYCODE=? ";
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), SUBORDERGOODSID, AREAID,
					orderDepartment, USERCODE, SUPERCUSTOMERCODE, AREAID });
			c.moveToFirst();
			countBack = c.getInt(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return countBack;
	}

	public OrderBySizeAssignInfo selectOrderSizeByOrderInfo(OrderInfo orderInfo) {
		initDB(mContext);
		OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();

		StringBuffer sql = null;
		List<String> args = new ArrayList<String>();
		try {
			sql = new StringBuffer("SELECT distinct STYLENO AS SKU,SUM(QUANTITY) AS QUANTITY,STORYKEY,ORDERDEPARTMENT FROM UserOrderInfoBySizeAssign WHERE");
			sql.append(" SUBORDERGOODSID=?");
			args.add(SUBORDERGOODSID);
			sql.append(" AND AREAID=?");
			args.add(AREAID);
			sql.append(" AND OPERATOR=?");
			args.add(USERCODE);
			sql.append(" AND DIRECTLYCUSTOMER=?");
			args.add(SUPERCUSTOMERCODE);
			sql.append(" AND ORDERDEPARTMENT=?");
			args.add(orderInfo.getOrderDepartment());
			sql.append(" AND STYLENO=?");
			args.add(orderInfo.getStyleNo());
			// An empty story key matches rows whose STORYKEY is NULL or ''. A "null" string read
			// back is also normalised to "".
			if(!TextUtils.isEmpty(orderInfo.getStoryKey())){
				sql.append(" AND STORYKEY=?");
				args.add(orderInfo.getStoryKey());
			}else {
				sql.append(" AND (STORYKEY IS NULL OR STORYKEY='') ");
			}
			sql.append(" GROUP BY STYLENO,STORYKEY ORDER BY STYLENO");
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			// The result is null when no order row matches, because reading the empty cursor
			// throws.
			cursor.moveToFirst();
			String styleNo = cursor.getString(cursor.getColumnIndex("SKU"));
			String quantity = cursor.getString(cursor.getColumnIndex("QUANTITY"));
			String storyKey = cursor.getString(cursor.getColumnIndex("STORYKEY"));
			String orderDepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));

			orderBySizeAssignInfo.setStyleno(styleNo);
			orderBySizeAssignInfo.setQuantity(quantity);
			storyKey = TextUtils.isEmpty(storyKey)?"":storyKey.equals("null")?"":storyKey;
			orderBySizeAssignInfo.setStoryKey(storyKey);
			orderBySizeAssignInfo.setOrderDepartment(orderDepartment);

		} catch (Exception e) {
			e.printStackTrace();
			orderBySizeAssignInfo = null;
		}finally {
			closeDB();
		}

		return orderBySizeAssignInfo;
	}

	/**
	 * 获取所有商品订货信息
	 *
	 * @return
	 */
	public List<OrderInfo> selectAllOrdersBySku(String orderDepartment, boolean isAll) {
		List<OrderInfo> orderInfos = new ArrayList<OrderInfo>();
		initDB(mContext);
		StringBuffer sql = null;
		List<String> args = new ArrayList<String>();
		try{
			sql = new StringBuffer( "SELECT distinct styleno AS SKU,SUM(QUANTITY) AS QUANTITY, STORYKEY ,ORDERDEPARTMENT FROM OrderInfo " +
					"WHERE " +
					"OPERATOR=? " +
					" AND AREAID=? " +
					" AND SUBORDERGOODSID=? ");
			args.add(USERCODE);
			args.add(AREAID);
			args.add(SUBORDERGOODSID);

			// With isAll set, orders from every department are returned, grouped per style, story
			// key and department. The orderDepartment argument is then unused.
			if (!isAll) {
				sql.append(" AND ORDERDEPARTMENT=? ");
				args.add(orderDepartment);
			}
			sql.append(" AND DIRECTLYCUSTOMER=? " +
					" GROUP BY STYLENO,STORYKEY,ORDERDEPARTMENT ORDER BY STYLENO");
			args.add(SUPERCUSTOMERCODE);
			Cursor c = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			// The last row is read after the loop. An empty result throws, and the method returns
			// null instead of an empty list.
			while(!c.isLast()) {
				int quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				String styleNo = c.getString(c.getColumnIndex("SKU"));
				String storyKey = c.getString(c.getColumnIndex("STORYKEY"));
				String orderDep = c.getString(c.getColumnIndex("ORDERDEPARTMENT"));
				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setQuantity(quantity);
				orderInfo.setStyleNo(styleNo);
				storyKey = TextUtils.isEmpty(storyKey)?"":storyKey.equals("null")?"":storyKey;
				orderInfo.setStoryKey(storyKey);
				orderInfo.setOrderDepartment(orderDep);
				orderInfos.add(orderInfo);
				c.moveToNext();
			}
			int quantity = c.getInt(c.getColumnIndex("QUANTITY"));
			String styleNo = c.getString(c.getColumnIndex("SKU"));
			String storyKey = c.getString(c.getColumnIndex("STORYKEY"));
			String orderDep = c.getString(c.getColumnIndex("ORDERDEPARTMENT"));
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setQuantity(quantity);
			orderInfo.setStyleNo(styleNo);
			storyKey = TextUtils.isEmpty(storyKey)?"":storyKey.equals("null")?"":storyKey;
			orderInfo.setStoryKey(storyKey);
			orderInfo.setOrderDepartment(orderDep);
			orderInfos.add(orderInfo);
		}catch (Exception e){
			e.printStackTrace();
			orderInfos = null;
		}finally {
			closeDB();
		}
		return orderInfos;
	}

	/**
	 * Returns the size-assign order rows that match the given department and the stored sub-order
	 * goods id, area, operator and direct customer. The static fields must be set before this
	 * runs, because String.valueOf turns a null field into the text "null" and then no row
	 * matches.
	 */
	public List<OrderBySizeAssignInfo> selectAllOrderBySizeAssignInfos(String orderdepartment) {
		// Each query method opens the database here and closes it in finally. The returned beans
		// hold only copied strings, so they stay usable after closeDB.
		initDB(mContext);
		List<OrderBySizeAssignInfo> list = new ArrayList<OrderBySizeAssignInfo>();
		try {
			String sql = "SELECT * FROM UserOrderInfoBySizeAssign WHERE SUBORDERGOODSID=?"
					+ " AND AREAID=?"
					+ " AND ORDERDEPARTMENT=?" + " AND OPERATOR=?"
					+ " AND DIRECTLYCUSTOMER=?";
			// The five placeholders are bound in the order they appear in the SQL. Adding a
			// condition means adding its argument at the same position.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(SUBORDERGOODSID), String.valueOf(AREAID),
					String.valueOf(orderdepartment), String.valueOf(USERCODE), String.valueOf(SUPERCUSTOMERCODE) });
			cursor.moveToFirst();
			// The loop stops before the last row, so every row but the last is read here and the
			// last row is read once more after the loop.
			while (!cursor.isLast()) {
				String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
				String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
				String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
				String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
				String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
				String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
				String STORYKEY = cursor.getString(cursor.getColumnIndex("STORYKEY"));
				// A missing STORYKEY and the literal text "null" are both turned into an empty
				// string, so callers get "" rather than null or "null".
				if (TextUtils.isEmpty(STORYKEY) || STORYKEY.equals("null")) {
					STORYKEY = "";
				}
				OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
				orderBySizeAssignInfo.setAreaID(AREAID);
				orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
				orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
				orderBySizeAssignInfo.setStyleno(STYLENO);
				orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
				orderBySizeAssignInfo.setSizeName(SIZENAME);
				orderBySizeAssignInfo.setQuantity(QUANTITY);
				orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
				orderBySizeAssignInfo.setStatus(STATUS);
				orderBySizeAssignInfo.setStoryKey(STORYKEY);

				list.add(orderBySizeAssignInfo);

				cursor.moveToNext();
			}
			// This reads the row the cursor is left on after the loop, which is the last result
			// row. With no matching rows, reading it throws, the catch block runs, and the method
			// returns null rather than an empty list.
			String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
			String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
			String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
			String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
			String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
			String STORYKEY = cursor.getString(cursor.getColumnIndex("STORYKEY"));
			// The last row gets the same STORYKEY rule as the rows read in the loop, so every
			// returned entry is handled the same way.
			if (TextUtils.isEmpty(STORYKEY) || STORYKEY.equals("null")) {
				STORYKEY = "";
			}
			String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
			OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
			orderBySizeAssignInfo.setAreaID(AREAID);
			orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
			orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
			orderBySizeAssignInfo.setStyleno(STYLENO);
			orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
			orderBySizeAssignInfo.setSizeName(SIZENAME);
			orderBySizeAssignInfo.setQuantity(QUANTITY);
			orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
			orderBySizeAssignInfo.setStatus(STATUS);
			orderBySizeAssignInfo.setStoryKey(STORYKEY);

			list.add(orderBySizeAssignInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		// Reached only after an exception, including the one thrown when the query matches no
		// rows. Callers must handle null as well as a list.
		return null;
	}

	/**
	 * Returns the QUANTITY of the first matching row. It returns 0 when nothing matches or the
	 * read fails, so a stored zero and a missing row look the same to callers.
	 */
	public int selectQuantityBySizeAssignInfo(ProductInfo productInfo, String orderDetailsCode,
											  String areaid, String orderdePartment, String userCode, String orderMonth, String sizeName) {
		initDB(mContext);
		int quantity = 0;
		try {
			String sql = "SELECT r.QUANTITY FROM UserOrderInfoBySizeAssign AS r,"
					+ "ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO =?"
					+ " AND r.SUBORDERGOODSID = ?"
					+ " AND r.AREAID = ? AND r.ORDERDEPARTMENT = ? AND r.ORDERMONTH = ?"
					+ " AND r.SIZENAME = ? AND r.OPERATOR = ? AND i.INFOORDERACTIVITYCODE=? ";
			// The last placeholder, i.INFOORDERACTIVITYCODE, is bound to the static AREAID field
			// and not to the areaid argument. The other arguments follow the placeholder order, so
			// userCode comes after sizeName.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getStyleNo()),
					String.valueOf(orderDetailsCode), String.valueOf(areaid), String.valueOf(orderdePartment),
					String.valueOf(orderMonth), String.valueOf(sizeName), String.valueOf(userCode),
					String.valueOf(AREAID) });
			cursor.moveToFirst();
			// If the cursor is empty, moveToFirst leaves it without a row and this read throws.
			// The catch block then leaves quantity at 0.
			quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
			return quantity;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return quantity;
	}

	/**
	 * Like selectAllOrderBySizeAssignInfos, but filtered by style number through a join with
	 * ProductInfo, and STORYKEY is not read. Returns null when nothing matches.
	 */
	public List<OrderBySizeAssignInfo> selectOrderBySizeAssignInfo(ProductInfo productInfo, String orderDetailsCode,
																   String areaid, String orderdePartment, String userCode) {
		initDB(mContext);
		List<OrderBySizeAssignInfo> list = new ArrayList<OrderBySizeAssignInfo>();
		try {
			// SELECT * over the join returns columns from both tables. Where both tables have a
			// column with the same name, getColumnIndex picks only one of them.
			String sql = "SELECT * FROM UserOrderInfoBySizeAssign AS r,"
					+ "ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO =?"
					+ " AND r.SUBORDERGOODSID = ?"
					+ " AND r.AREAID = ? AND r.ORDERDEPARTMENT = ? AND r.OPERATOR = ?"
					+ " AND i.INFOORDERACTIVITYCODE=? ";
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getStyleNo()),
					String.valueOf(orderDetailsCode), String.valueOf(areaid), String.valueOf(orderdePartment),
					String.valueOf(userCode), String.valueOf(AREAID) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				// These locals hide the static fields of the same names, so the static AREAID and
				// SUBORDERGOODSID stay unchanged.
				String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
				String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
				String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
				String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
				String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
				String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
				OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
				orderBySizeAssignInfo.setAreaID(AREAID);
				orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
				orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
				orderBySizeAssignInfo.setStyleno(STYLENO);
				orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
				orderBySizeAssignInfo.setSizeName(SIZENAME);
				orderBySizeAssignInfo.setQuantity(QUANTITY);
				orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
				orderBySizeAssignInfo.setStatus(STATUS);
				list.add(orderBySizeAssignInfo);
				cursor.moveToNext();
			}
			String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
			String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
			String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
			String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
			String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
			String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
			OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
			orderBySizeAssignInfo.setAreaID(AREAID);
			orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
			orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
			orderBySizeAssignInfo.setStyleno(STYLENO);
			orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
			orderBySizeAssignInfo.setSizeName(SIZENAME);
			orderBySizeAssignInfo.setQuantity(QUANTITY);
			orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
			orderBySizeAssignInfo.setStatus(STATUS);

			list.add(orderBySizeAssignInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Returns the system size ratios for the product's kind, gender, template and size group in
	 * the given sub-order, sorted by SIZESCALE. Returns null when nothing matches.
	 */
	public List<SizeAssignInfo> selectSizeScaleOrderInfos(ProductInfo productInfo, String orderDetailsCode) {
		initDB(mContext);
		List<SizeAssignInfo> list = new ArrayList<SizeAssignInfo>();
		try {
			String sql = "SELECT * FROM  SYSTEMSIZEASSIGN WHERE BIGKIND = ? AND GENDER = ?"
					+ " AND SMALLKIND = ? AND TEMPLETTYPE = ?"
					+ " AND SIZEGROUP = ? AND SUBORDERGOODSID = ? " + " AND AREAID=? " + " ORDER BY SIZESCALE";
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getBigKind()),
					String.valueOf(productInfo.getGender()), String.valueOf(productInfo.getSmallKind()),
					String.valueOf(productInfo.getTempletType()), String.valueOf(productInfo.getSizeGroup()),
					String.valueOf(orderDetailsCode), String.valueOf(AREAID) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {

				String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
				String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String BIGKIND = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String GENDER = cursor.getString(cursor.getColumnIndex("GENDER"));
				String SMALLKIND = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
				String TEMPLETTYPE = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
				String SIZEGROUP = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
				String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				// getInt is boxed into Integer here. A NULL column value comes back as 0, not
				// null.
				Integer SIZESCALE = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
				Integer USERSIZESCALE = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));
				SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
				sizeAssignInfo.setAreaId(AREAID);
				sizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
				sizeAssignInfo.setBigKind(BIGKIND);
				sizeAssignInfo.setGender(GENDER);
				sizeAssignInfo.setSmallKind(SMALLKIND);
				sizeAssignInfo.setTempLetType(TEMPLETTYPE);
				sizeAssignInfo.setSizeGroup(SIZEGROUP);
				sizeAssignInfo.setSizeName(SIZENAME);
				sizeAssignInfo.setSizeScale(SIZESCALE);
				sizeAssignInfo.setUserSizeScale(USERSIZESCALE);
				list.add(sizeAssignInfo);
				cursor.moveToNext();
			}
			String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
			String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String BIGKIND = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String GENDER = cursor.getString(cursor.getColumnIndex("GENDER"));
			String SMALLKIND = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
			String TEMPLETTYPE = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
			String SIZEGROUP = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
			String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			Integer SIZESCALE = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
			Integer USERSIZESCALE = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));

			SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
			sizeAssignInfo.setAreaId(AREAID);
			sizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
			sizeAssignInfo.setBigKind(BIGKIND);
			sizeAssignInfo.setGender(GENDER);
			sizeAssignInfo.setSmallKind(SMALLKIND);
			sizeAssignInfo.setTempLetType(TEMPLETTYPE);
			sizeAssignInfo.setSizeGroup(SIZEGROUP);
			sizeAssignInfo.setSizeName(SIZENAME);
			sizeAssignInfo.setSizeScale(SIZESCALE);
			sizeAssignInfo.setUserSizeScale(USERSIZESCALE);
			list.add(sizeAssignInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//自定义尺码比
	public List<ResultBeans.CustomerSizeAssignInfo> selectCustomerSizeInfos(ProductInfo productInfo, String orderDetailsCode) {
		initDB(mContext);
		List<ResultBeans.CustomerSizeAssignInfo> list = new ArrayList<ResultBeans.CustomerSizeAssignInfo>();
		try {
			String sql = "SELECT SIZENAME AS sizename,SIZESCALE AS sizescale FROM  CustomerSizeAssign"
					+ " WHERE BIGKIND = ? AND GENDER = ?"
					+ " AND SMALLKIND = ? AND TEMPLETTYPE = ?"
					+ " AND SIZEGROUP = ? AND SUBORDERGOODSID = ? AND AREAID=?"
					+ "  AND CustomerCODE=? ORDER BY CASE WHEN SIZENAME ='XXS' THEN 1 WHEN SIZENAME ='XS' THEN 2 WHEN SIZENAME ='S' THEN 3 WHEN SIZENAME ='M' THEN 4 WHEN SIZENAME ='L' THEN 5 WHEN SIZENAME ='XL' THEN 6 WHEN SIZENAME ='XXL' THEN 7 WHEN SIZENAME ='3XL' THEN 8 WHEN SIZENAME ='4XL' THEN 9  ELSE CAST(sizename AS FLOAT) END";
			System.out.println("sql自定义尺码===" + sql);
			// The eighth argument binds CustomerCODE to the static SUPERCUSTOMERCODE, so only that
			// customer's own ratios are returned.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getBigKind()),
					String.valueOf(productInfo.getGender()), String.valueOf(productInfo.getSmallKind()),
					String.valueOf(productInfo.getTempletType()), String.valueOf(productInfo.getSizeGroup()),
					String.valueOf(orderDetailsCode), String.valueOf(AREAID), String.valueOf(SUPERCUSTOMERCODE) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String sizename = cursor.getString(cursor.getColumnIndex("sizename"));
				// The ratio is read as text and passed to setRatioValue unchanged, so a numeric
				// column keeps whatever text form SQLite gives it.
				String sizescale = cursor.getString(cursor.getColumnIndex("sizescale"));
				ResultBeans.CustomerSizeAssignInfo customerSizeAssignInfo = new ResultBeans.CustomerSizeAssignInfo();
				customerSizeAssignInfo.setSizeName(sizename);
				customerSizeAssignInfo.setRatioValue(sizescale);
				list.add(customerSizeAssignInfo);
				cursor.moveToNext();
			}
			String sizename = cursor.getString(cursor.getColumnIndex("sizename"));
			String sizescale = cursor.getString(cursor.getColumnIndex("sizescale"));
			ResultBeans.CustomerSizeAssignInfo customerSizeAssignInfo = new ResultBeans.CustomerSizeAssignInfo();
			customerSizeAssignInfo.setSizeName(sizename);
			customerSizeAssignInfo.setRatioValue(sizescale);
			list.add(customerSizeAssignInfo);

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}



    /**
     * 查询SizeAssignInfo对象列表
     *
     * @param productInfo
     * @param orderDetailsCode
     */
    public List<SizeAssignInfo> selectSizeAssginInfos(ProductInfo productInfo, String orderDetailsCode) {
        // initDB must run before db is used, and the finally block closes the database again, so
        // every call reopens it.
        initDB(mContext);
        List<SizeAssignInfo> list = new ArrayList<SizeAssignInfo>();
        try {
            String sql = "SELECT * FROM  SYSTEMSIZEASSIGN WHERE BIGKIND = ?"
                    + " AND GENDER = ?" + " AND SMALLKIND = ?"
                    + " AND TEMPLETTYPE = ?" + " AND SIZEGROUP = ?"
                    + " AND SUBORDERGOODSID = ? " +
                    " AND AREAID=? " +
                    " ORDER BY CASE WHEN SIZENAME ='XXS' THEN 1 " +
                    "WHEN SIZENAME ='XS' THEN 2 " +
                    "WHEN SIZENAME ='S' THEN 3 " +
                    "WHEN SIZENAME ='M' THEN 4 " +
                    "WHEN SIZENAME ='L' THEN 5 " +
                    "WHEN SIZENAME ='XL' THEN 6 " +
                    "WHEN SIZENAME ='XXL' THEN 7 " +
                    "WHEN SIZENAME ='3XL' THEN 8 " +
                    "WHEN SIZENAME ='4XL' THEN 9 " +
                    " ELSE CAST(sizename AS FLOAT) END";
            // The seven values must stay in the same order as the placeholders above.
            // String.valueOf turns a null field into the text "null", which then matches only a
            // stored "null".
            String[] args = {String.valueOf(productInfo.getBigKind()), String.valueOf(productInfo.getGender()),
                    String.valueOf(productInfo.getSmallKind()), String.valueOf(productInfo.getTempletType()),
                    String.valueOf(productInfo.getSizeGroup()), String.valueOf(orderDetailsCode),
                    String.valueOf(AREAID)};
            System.out.println("sql尺码===" + sql);
            Cursor cursor = db.rawQuery(sql, args);
            // 循环读取到倒数第二行，最后一行在循环后读取
            for (cursor.moveToFirst(); !cursor.isLast(); cursor.moveToNext()) {
                String areaId = cursor.getString(cursor.getColumnIndex("AREAID"));

                String subOrderGoodsId = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
                String bigKind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                String smallKind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
                // getInt returns 0 for a NULL column, so a missing scale reads as 0, not null,
                // even though the type is Integer.
                Integer sizeScale = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
                Integer userSizeScale = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));
                SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                sizeAssignInfo.setAreaId(areaId);
                sizeAssignInfo.setSubOrderGoodsId(subOrderGoodsId);
                sizeAssignInfo.setBigKind(bigKind);
                sizeAssignInfo.setGender(gender);
                sizeAssignInfo.setSmallKind(smallKind);
                sizeAssignInfo.setTempLetType(tempLetType);
                sizeAssignInfo.setSizeGroup(sizeGroup);
                sizeAssignInfo.setSizeName(sizeName);
                sizeAssignInfo.setSizeScale(sizeScale);
                sizeAssignInfo.setUserSizeScale(userSizeScale);
                list.add(sizeAssignInfo);

            }
            // The cursor still sits on the last row when the loop exits, so this block maps that
            // row. Any change to the loop condition has to keep this block in step, or the final
            // row is lost or added twice.
            String areaId = cursor.getString(cursor.getColumnIndex("AREAID"));

            String subOrderGoodsId = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
            String bigKind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
            String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
            String smallKind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
            String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
            String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
            String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
            Integer sizeScale = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
            Integer userSizeScale = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));
            SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
            sizeAssignInfo.setAreaId(areaId);
            sizeAssignInfo.setSubOrderGoodsId(subOrderGoodsId);
            sizeAssignInfo.setBigKind(bigKind);
            sizeAssignInfo.setGender(gender);
            sizeAssignInfo.setSmallKind(smallKind);
            sizeAssignInfo.setTempLetType(tempLetType);
            sizeAssignInfo.setSizeGroup(sizeGroup);
            sizeAssignInfo.setSizeName(sizeName);
            sizeAssignInfo.setSizeScale(sizeScale);
            sizeAssignInfo.setUserSizeScale(userSizeScale);
            list.add(sizeAssignInfo);
            return list;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // closeDB runs after the return value is computed and closes the database even on the
            // error path. The cursor itself is never closed here.
            closeDB();
        }

    }

    /**
     * 查询订单信息，保存在CommentInfo里
     *
     * @param styleno          产品编号
     * @param userId           用户ID
     * @param areaId           订单活动编号
     * @param orderDetailsCode 订单明细编号
     * @param baseOrderUnitId  基单位编号
     * @param baseOrderUnitName 基单位名称
     */
    public CommentInfo selectComments(String styleno, String userId, String areaId, String orderDetailsCode, String baseOrderUnitId, String baseOrderUnitName) {
        initDB(mContext);
        CommentInfo commentInfo = new CommentInfo();
        try {
            String sql = "SELECT * FROM CommentInfo WHERE STYLENO =?"
                    + " AND USERCODE= ?" + " AND AREAID= ?"
                    + " AND ORDERDETAILSCODE= ?" + " AND BASEORDERUNITID= ?"
                    + " AND BASEORDERUNITNAME= ?";
            // These six arguments bind to the six placeholders in the order written. A null
            // argument becomes the string "null".
            String[] args = {String.valueOf(styleno), String.valueOf(userId), String.valueOf(areaId),
                    String.valueOf(orderDetailsCode), String.valueOf(baseOrderUnitId), String.valueOf(baseOrderUnitName)};
            System.out.println("commentsql====" + sql);


            Cursor cursor = db.rawQuery(sql, args);
            // The result of moveToFirst is not checked, so an empty result reaches the getString
            // calls and ends in the catch.
            cursor.moveToFirst();

            String id = cursor.getString(cursor.getColumnIndex("_id"));
            String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
            String comments = cursor.getString(cursor.getColumnIndex("COMMENTS"));
            String commentTime = cursor.getString(cursor.getColumnIndex("COMMENTTIME"));

            commentInfo.setId(id);
            commentInfo.setUserCode(userCode);
            commentInfo.setFeedbackInfo(comments);
            commentInfo.setSubmitTime(commentTime);

            return commentInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDB();
        }
    }


    /**
     * 同一个人可以在不同的订单下有不同的反馈信息，
     * 所以查询同一个人的反馈信息是根据ORDERDETAILSCODE 订单明细编号
     *
     * @param userID          用户ID
     * @param userDetailsCode 订单明细编号
     */
    public List<CommentInfo> selectCurrentUser(String userID, String userDetailsCode) {
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(userDetailsCode)) {
            initDB(mContext);
            List<CommentInfo> list = new ArrayList<CommentInfo>();
            try {
                String sql = "SELECT * FROM CommentInfo " +
                        "WHERE USERCODE = ? AND ORDERDETAILSCODE = ? " +
                        "AND AREAID=? " +
                        " ORDER BY COMMENTTIME DESC";
                // The area comes from the static AREAID, not from a parameter. Results therefore
                // depend on whatever area was set before the call.
                String[] args = {userID, userDetailsCode, String.valueOf(AREAID)};
                Cursor cursor = db.rawQuery(sql, args);
                // 循环读取到倒数第二行，最后一行在循环后读取
                for (cursor.moveToFirst(); !cursor.isLast(); cursor.moveToNext()) {

                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
                    String comments = cursor.getString(cursor.getColumnIndex("COMMENTS"));
                    String commentTime = cursor.getString(cursor.getColumnIndex("COMMENTTIME"));
                    String orderDetailsCode = cursor.getString(cursor.getColumnIndex("ORDERDETAILSCODE"));
                    CommentInfo commentInfo = new CommentInfo();
                    commentInfo.setId(id);
                    commentInfo.setUserCode(userCode);
                    commentInfo.setFeedbackInfo(comments);
                    commentInfo.setSubmitTime(commentTime);
                    commentInfo.setOrderDetailsCode(orderDetailsCode);
                    list.add(commentInfo);
                }

                // This maps the row the cursor was left on when isLast became true, which is the
                // oldest comment under the descending COMMENTTIME order.
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
                String comments = cursor.getString(cursor.getColumnIndex("COMMENTS"));
                String commentTime = cursor.getString(cursor.getColumnIndex("COMMENTTIME"));
                String orderDetailsCode = cursor.getString(cursor.getColumnIndex("ORDERDETAILSCODE"));
                CommentInfo commentInfo = new CommentInfo();
                commentInfo.setId(id);
                commentInfo.setUserCode(userCode);
                commentInfo.setFeedbackInfo(comments);
                commentInfo.setSubmitTime(commentTime);
                commentInfo.setOrderDetailsCode(orderDetailsCode);

                list.add(commentInfo);
                return list;


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDB();
            }

        }
        // This point is reached when an argument is empty or when the try block threw. The try
        // path returns the list directly.
        return null;
    }

    /**
     * Reads one ProductAttribute row for the style number in the current AREAID. The result is
     * delivered through the handler and not as a return value, which makes the method usable from
     * a worker thread.
     */
    public void findProductAttribute(String styleno, final Handler handler) {
        // An empty or null style number never reaches the database. Message 27 is sent and the
        // method returns at once.
        if (styleno == null || styleno.length() <= 0) {
            handler.sendMessage(createMsg(27, null));
            return;
        }


        initDB(mContext);
        ProductAttribute productAttribute = null;
        try {
            String sql = "SELECT * FROM ProductAttribute WHERE PRODUCTCODE = ?"
                    + " AND ORDERACTIVITYCODE=?";
            // ORDERACTIVITYCODE is matched against the static AREAID.
            String[] args = {styleno, String.valueOf(AREAID)};

            Cursor cursor = db.rawQuery(sql, args);
            // Only the first matching row is used. With no match, productAttribute stays null.
            if (cursor.moveToFirst()) {
                String productCode = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String retailPrice = cursor.getString(cursor.getColumnIndex("RETAILPRICE"));
                String techPlatform = cursor.getString(cursor.getColumnIndex("TECHPLATFORM"));
                String colorName = cursor.getString(cursor.getColumnIndex("COLORNAME"));
                String storyName_en = cursor.getString(cursor.getColumnIndex("STORYNAME_EN"));
                String storyName_zh = cursor.getString(cursor.getColumnIndex("STORYNAME_ZH"));
                String is_recommend = cursor.getString(cursor.getColumnIndex("IS_RECOMMEND"));
                String is_popular = cursor.getString(cursor.getColumnIndex("IS_POPULAR"));
                String is_new = cursor.getString(cursor.getColumnIndex("IS_NEW"));
                String isOnSale = cursor.getString(cursor.getColumnIndex("ISONSALE"));
                String is_a = cursor.getString(cursor.getColumnIndex("IS_A"));
                String a_type = cursor.getString(cursor.getColumnIndex("A_TYPE"));
                String a_partition = cursor.getString(cursor.getColumnIndex("A_PARTITION"));
                String is_pop = cursor.getString(cursor.getColumnIndex("IS_POP"));
                String pop_colorstring = cursor.getString(cursor.getColumnIndex("POP_COLORSTRING"));
                String pop_partition = cursor.getString(cursor.getColumnIndex("POP_PARTITION"));
                String characterDesc = cursor.getString(cursor.getColumnIndex("CHARACTERDESC"));
                String product_desc = cursor.getString(cursor.getColumnIndex("PRODUCT_DESC"));
                String fabricName = cursor.getString(cursor.getColumnIndex("FABRICNAME"));
                String fabricContent = cursor.getString(cursor.getColumnIndex("FABRICCONTENT"));
                String pinType = cursor.getString(cursor.getColumnIndex("PINTYPE"));
                String typeVersion = cursor.getString(cursor.getColumnIndex("TYPEVERSION"));
                String upperMaterial = cursor.getString(cursor.getColumnIndex("UPPERMATERIAL"));
                String bottomMaterial = cursor.getString(cursor.getColumnIndex("BOTTOMMATERIAL"));
                String pj_smallcatetory = cursor.getString(cursor.getColumnIndex("PJ_SMALLCATETORY"));
                String pj_size = cursor.getString(cursor.getColumnIndex("PJ_SIZE"));
                String pj_sizecapacity = cursor.getString(cursor.getColumnIndex("PJ_SIZECAPACITY"));
                String pj_fabiccontent = cursor.getString(cursor.getColumnIndex("PJ_FABICCONTENT"));
                String pj_character = cursor.getString(cursor.getColumnIndex("PJ_CHARACTER"));
                String qc_model = cursor.getString(cursor.getColumnIndex("QC_MODEL"));
                String qc_serise = cursor.getString(cursor.getColumnIndex("QC_SERISE"));
                String qc_material = cursor.getString(cursor.getColumnIndex("QC_MATERIAL"));
                String qc_weight = cursor.getString(cursor.getColumnIndex("QC_WEIGHT"));
                String qc_sizeHandleSize = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLESIZE"));
                String qc_sizeLenght = cursor.getString(cursor.getColumnIndex("QC_SIZELENGHT"));
                String qc_sizeHandleLenght = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLELENGHT"));
                String qc_banlance = cursor.getString(cursor.getColumnIndex("QC_BANLANCE"));
                String qc_midpipe = cursor.getString(cursor.getColumnIndex("QC_MIDPIPE"));
                String qc_threadingPounds = cursor.getString(cursor.getColumnIndex("QC_THREADINGPOUNDS"));
                String badmintonpjmodel = cursor.getString(cursor.getColumnIndex("BADMINTONPJMODEL"));
                String badmintonpjmaterial = cursor.getString(cursor.getColumnIndex("BADMINTONPJMATERIAL"));
                String badmintonpjstandard = cursor.getString(cursor.getColumnIndex("BADMINTONPJSTANDARD"));
                String badmintonpjlinediameter = cursor.getString(cursor.getColumnIndex("BADMINTONPJLINEDIAMETER"));
                String badmintonpjlength = cursor.getString(cursor.getColumnIndex("BADMINTONPJLENGTH"));
                String badmintonpjcharacter = cursor.getString(cursor.getColumnIndex("BADMINTONPJCHARACTER"));
                String spartName = cursor.getString(cursor.getColumnIndex("SPARTNAME"));
                String orderActivityCode = cursor.getString(cursor.getColumnIndex("ORDERACTIVITYCODE"));
                String pop_property = cursor.getString(cursor.getColumnIndex("POP_PROPERTY"));
                String top_remark = cursor.getString(cursor.getColumnIndex("TOP_REMARK"));
                productAttribute = new ProductAttribute();
                productAttribute.setProductCode(productCode);
                productAttribute.setSizeGroup(sizeGroup);
                productAttribute.setRetailPrice(retailPrice);
                productAttribute.setTechPlatform(techPlatform);
                productAttribute.setColorName(colorName);
                productAttribute.setStoryName_en(storyName_en);
                productAttribute.setStoryName_zh(storyName_zh);
                productAttribute.setIs_recommend(is_recommend);
                productAttribute.setIs_popular(is_popular);
                productAttribute.setIs_new(is_new);
                productAttribute.setIsOnSale(isOnSale);
                productAttribute.setIs_a(is_a);
                productAttribute.setA_type(a_type);
                productAttribute.setA_partition(a_partition);
                productAttribute.setIs_pop(is_pop);
                productAttribute.setPop_colorstring(pop_colorstring);
                productAttribute.setPop_partition(pop_partition);
                productAttribute.setCharacterDesc(characterDesc);
                productAttribute.setProduct_desc(product_desc);
                productAttribute.setFabricName(fabricName);
                productAttribute.setFabricContent(fabricContent);
                productAttribute.setPinType(pinType);
                productAttribute.setTypeVersion(typeVersion);
                productAttribute.setUpperMaterial(upperMaterial);
                productAttribute.setBottomMaterial(bottomMaterial);
                productAttribute.setPj_smallcatetory(pj_smallcatetory);
                productAttribute.setPj_size(pj_size);
                productAttribute.setPj_sizecapacity(pj_sizecapacity);
                productAttribute.setPj_fabiccontent(pj_fabiccontent);
                productAttribute.setPj_character(pj_character);
                productAttribute.setQc_model(qc_model);
                productAttribute.setQc_serise(qc_serise);
                productAttribute.setQc_material(qc_material);
                productAttribute.setQc_weight(qc_weight);
                productAttribute.setQc_sizeHandleSize(qc_sizeHandleSize);
                productAttribute.setQc_sizeLenght(qc_sizeLenght);
                productAttribute.setQc_sizeHandleLenght(qc_sizeHandleLenght);
                productAttribute.setQc_banlance(qc_banlance);
                productAttribute.setQc_midpipe(qc_midpipe);
                productAttribute.setQc_threadingPounds(qc_threadingPounds);
                productAttribute.setBadmintonpjmodel(badmintonpjmodel);
                productAttribute.setBadmintonpjmaterial(badmintonpjmaterial);
                productAttribute.setBadmintonpjstandard(badmintonpjstandard);
                productAttribute.setBadmintonpjlinediameter(badmintonpjlinediameter);
                productAttribute.setBadmintonpjlength(badmintonpjlength);
                productAttribute.setBadmintonpjcharacter(badmintonpjcharacter);
                productAttribute.setSpartName(spartName);
                productAttribute.setOrderActivityCode(orderActivityCode);
                productAttribute.setPop_property(pop_property);
                productAttribute.setTop_remark(top_remark);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(createMsg(27, null));
        } finally {
            closeDB();
        }
        // 出错时发送失败消息后，仍会发送查询结果消息
        handler.sendMessage(createMsg(26, productAttribute));


    }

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

	/**
	 * Loads products related to styleId and posts the result to mHandler: code 30 with the list on
	 * success, code 31 for empty input or any failure. Only the handler carries the result.
	 */
	public void getRelativeProducts(String styleId,
			String subordergoodsId, String styleNoString, Handler mHandler) {
		if (null == styleId || styleId.length() <= 0) {
			mHandler.sendMessage(createMsg(31, null));
			return;
		}
		if (null == subordergoodsId || subordergoodsId.length() <= 0) {
			mHandler.sendMessage(createMsg(31, null));
			return;
		}

		// Every query opens the database here and closes it in finally, so each call must pair
		// initDB with closeDB.
		initDB(mContext);
		List<ProductInfo> infos = new ArrayList<ProductInfo>();

		try {

			StringBuffer buffer = new StringBuffer();
			buffer.append("select * from ");
			buffer.append(getUserCategory());
			buffer.append(" as i,Productright as r WHERE i.styleno = r.styleno AND r.SUBORDERGOODSID=?");
			// The LIKE pattern wraps styleId in % so any styleno containing it matches, while the
			// exact styleNoString is excluded.
			buffer.append(" AND i.styleno LIKE ? "
					+ "AND i.styleno != ? "
					+ " AND i.INFOORDERACTIVITYCODE=? ");

			Cursor cursor = db.rawQuery(buffer.toString(), new String[] {
					subordergoodsId, "%" + styleId + "%",
					String.valueOf(styleNoString), String.valueOf(AREAID) });
			cursor.moveToFirst();
			// The loop stops before the last row, so the final row is read separately after it;
			// moving the loop bound would drop or double that row.
			while (!cursor.isLast()) {
				long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

				ProductInfo bean = new ProductInfo();
				bean.setUniqueID(uniqueID);
				bean.setStyleNo(styleNo);
				bean.setBigKind(bigkind);
				bean.setSmallKind(smallkind);
				bean.setClassType(classType);
				bean.setGender(gender);
				bean.setSeason(season);

				bean.setColor(color);
				bean.setClothingPrice(clothingPrice);
				bean.setProductName(productName);
				bean.setUnit(unit);
				bean.setBargainDate(bargainDate);
				bean.setOrderStartDate(orderStartDate);
				infos.add(bean);
				cursor.moveToNext();
			}
			// 最后一条数据
			long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));
			String classType = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String season = cursor.getString(cursor.getColumnIndex("SEASON"));

			String color = cursor.getString(cursor.getColumnIndex("COLOR"));
			String clothingPrice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));
			String productName = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));
			String bargainDate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));
			String orderStartDate = cursor.getString(cursor
					.getColumnIndex("ORDERSTARTDATE"));
			String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

			ProductInfo bean = new ProductInfo();
			bean.setUniqueID(uniqueID);
			bean.setStyleNo(styleNo);
			bean.setBigKind(bigkind);
			bean.setSmallKind(smallkind);
			bean.setClassType(classType);
			bean.setGender(gender);
			bean.setSeason(season);

			bean.setColor(color);
			bean.setClothingPrice(clothingPrice);
			bean.setProductName(productName);
			bean.setBargainDate(bargainDate);
			bean.setOrderStartDate(orderStartDate);
			bean.setUnit(unit);

			infos.add(bean);
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendMessage(createMsg(31, null));
			return;
		} finally {
			// Runs on both paths, before the success message is sent.
			closeDB();
		}

		mHandler.sendMessage(createMsg(30, infos));

	}

	/**
	 * 参照styleno 获得该产品的所有matchid
	 */
	public List<String> getMatchidList(String styleno) {
		if (TextUtils.isEmpty(styleno)) {
			return null;
		}
		initDB(mContext);

		List<String> matchIDList = null;

		try {
			matchIDList = new ArrayList<String>();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT MATCHID FROM MatchSkuInfo WHERE ORDERACTIVITYCODE=?");
			sb.append(" AND ORDERACTIVITYDETAILCODE=?");
			sb.append(" AND productcode=?");

			// Filters by the stored AREAID and SUBORDERGOODSID, not by values passed in.
			Cursor cursor = db.rawQuery(sb.toString(), new String[] {
					String.valueOf(AREAID), String.valueOf(SUBORDERGOODSID),
					styleno });
			cursor.moveToFirst();

			// Stops before the last row, which is added after the loop.
			while (!cursor.isLast()) {

				matchIDList.add(cursor.getString(cursor
						.getColumnIndex("MATCHID")));
				cursor.moveToNext();
			}

			// 最后一条数据
			matchIDList
					.add(cursor.getString(cursor.getColumnIndex("MATCHID")));

		} catch (Exception e) {
			matchIDList = null;
		} finally {
			closeDB();
		}
		return matchIDList;
	}

	/**
	 * Returns a FROM-clause fragment for getCollocationProducts.
	 */
	public String getAllMatchID(List<String> list) {
		StringBuffer sqlString = new StringBuffer();
		if (list != null && list.size() > 0) {
			// The subquery is built as text, so AREAID, SUBORDERGOODSID and each match ID go into
			// quoted literals instead of bound parameters.
			sqlString.append(" ( SELECT * FROM MatchSkuInfo WHERE ORDERACTIVITYCODE='"
					+ AREAID
					+ "' "
					+ " AND ORDERACTIVITYDETAILCODE='"
					+ SUBORDERGOODSID + "'" + " AND ");

			// Joins the IDs with OR and leaves no trailing OR. For example, ["a","b"] gives
			// MATCHID='a' OR MATCHID='b'.
			for (int i = 0; i < list.size(); i++) {
				if (i == list.size() - 1) {
					sqlString.append(" MATCHID='" + list.get(i) + "' ");
				} else {
					sqlString.append(" MATCHID='" + list.get(i) + "'" + " OR ");
				}
			}

			sqlString.append(" )");
		} else {
			// A null or empty list falls back to the full table, so the join is then filtered only
			// by the outer WHERE.
			sqlString.append(" MatchSkuInfo ");
		}

		return sqlString.toString();

	}

	/**
	 * 获得搭配产品
	 * 
	 */
	public void getCollocationProducts(String styleNoString,
			List<String> infoList, Handler mHandler) {
		if (null == styleNoString || styleNoString.length() <= 0) {
			// 当该产品的styleno不存在了
			mHandler.sendMessage(createMsg(57, null));
			return;
		}

		initDB(mContext);
		List<ProductInfo> tempList = new ArrayList<ProductInfo>();
		try {
			StringBuffer sqlString = new StringBuffer();
			sqlString.append("SELECT * FROM ");
			sqlString.append(getUserCategory());
			sqlString.append(" AS info,");
			// Inserts either a parenthesized subquery over the given match IDs or the whole
			// MatchSkuInfo table, aliased below as matchinfo.
			sqlString.append(getAllMatchID(infoList));
			// Grouping by productcode keeps one row per matched product, and excluding the current
			// styleno keeps the product itself out of its own matches.
			sqlString.append(" AS matchinfo ON matchinfo.PRODUCTCODE=info.STYLENO"
					+ " WHERE matchinfo.ORDERACTIVITYCODE=?"
					+ " AND matchinfo.ORDERACTIVITYDETAILCODE=?"
					+ " AND matchinfo.productcode!=?"
					+ " GROUP BY matchinfo.productcode"
					+ " ORDER BY matchinfo.productcode");
			// AREAID and SUBORDERGOODSID are bound here again, in addition to the literals inside
			// the subquery.
			Cursor cursor = db.rawQuery(sqlString.toString(), new String[] {
					String.valueOf(AREAID), String.valueOf(SUBORDERGOODSID),
					styleNoString });
			cursor.moveToFirst();
			// Same pattern as above: stop before the last row and read it afterwards.
			while (!cursor.isLast()) {
				long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				String color = cursor.getString(cursor.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

				ProductInfo bean = new ProductInfo();
				bean.setUniqueID(uniqueID);
				bean.setStyleNo(styleNo);
				bean.setBigKind(bigkind);
				bean.setSmallKind(smallkind);
				bean.setClassType(classType);
				bean.setGender(gender);
				bean.setSeason(season);

				bean.setColor(color);
				bean.setClothingPrice(clothingPrice);
				bean.setProductName(productName);
				bean.setUnit(unit);
				bean.setBargainDate(bargainDate);
				bean.setOrderStartDate(orderStartDate);
				tempList.add(bean);
				cursor.moveToNext();
			}
			// 最后一条数据
			long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));
			String classType = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String season = cursor.getString(cursor.getColumnIndex("SEASON"));

			String color = cursor.getString(cursor.getColumnIndex("COLOR"));
			String clothingPrice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));
			String productName = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));
			String bargainDate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));
			String orderStartDate = cursor.getString(cursor
					.getColumnIndex("ORDERSTARTDATE"));
			String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

			ProductInfo bean = new ProductInfo();
			bean.setUniqueID(uniqueID);
			bean.setStyleNo(styleNo);
			bean.setBigKind(bigkind);
			bean.setSmallKind(smallkind);
			bean.setClassType(classType);
			bean.setGender(gender);
			bean.setSeason(season);

			bean.setColor(color);
			bean.setClothingPrice(clothingPrice);
			bean.setProductName(productName);
			bean.setBargainDate(bargainDate);
			bean.setOrderStartDate(orderStartDate);
			bean.setUnit(unit);

			tempList.add(bean);

		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendMessage(createMsg(57, null));
			return;
		} finally {
			closeDB();
		}

		mHandler.sendMessage(createMsg(58, tempList));
	}

    /**
     * Looks up the attribute record for one product code within the current AREAID. Returns null
     * for a null or empty code, when no row matches, or when any read fails. When several rows
     * match, the values from the last row are returned.
     */
    public ProductAttribute findProductAttribute(String product_styleno) {
        // A null or empty code returns here, before initDB runs, so closeDB in the finally block
        // is not reached on this path.
        if (product_styleno == null || product_styleno.length() <= 0)
            return null;
        // Opens the static handle with the shared static context, so mContext must already be set
        // before this method is called.
        initDB(mContext);
        try {
            // Both values are bound through ? placeholders, so quotes or other SQL characters in
            // the product code cannot change the statement.
            String sql = "SELECT * FROM ProductAttribute WHERE PRODUCTCODE = ? AND ORDERACTIVITYCODE=? ";
            // String.valueOf turns a null AREAID into the text "null". Because of that, a missing
            // area id matches no rows instead of failing to bind.
            Cursor c = db.rawQuery(sql, new String[] { product_styleno, String.valueOf(AREAID) });
            // With no matching rows, the cursor has no valid position. The column reads after the
            // loop then throw, and the catch block returns null.
            c.moveToFirst();
            ProductAttribute productAttributeTmp = null;
            ProductAttribute productAttribute = null;
            String PRODUCTCODE;
            String SIZEGROUP;
            String RETAILPRICE;
            String TECHPLATFORM;
            String COLORNAME;
            String STORYNAME_EN;
            String STORYNAME_ZH;
            String IS_RECOMMEND;
            String IS_POPULAR;
            String IS_NEW;
            String ISONSALE;
            String IS_A;
            String A_TYPE;
            String A_PARTITION;
            String IS_POP;
            String POP_COLORSTRING;
            String POP_PARTITION;
            String CHARACTERDESC;
            String PRODUCT_DESC;
            String FABRICNAME;
            String FABRICCONTENT;
            String PINTYPE;
            String TYPEVERSION;
            String UPPERMATERIAL;
            String BOTTOMMATERIAL;
            String PJ_SMALLCATETORY;
            String PJ_SIZE;
            String PJ_SIZECAPACITY;
            String PJ_FABICCONTENT;
            String PJ_CHARACTER;
            String QC_MODEL;
            String QC_SERISE;
            String QC_MATERIAL;
            String QC_WEIGHT;
            String QC_SIZEHANDLESIZE;
            String QC_SIZELENGHT;
            String QC_SIZEHANDLELENGHT;
            String QC_BANLANCE;
            String QC_MIDPIPE;
            String QC_THREADINGPOUNDS;
            String BADMINTONPJMODEL;
            String BADMINTONPJMATERIAL;
            String BADMINTONPJSTANDARD;
            String BADMINTONPJLINEDIAMETER;
            String BADMINTONPJLENGTH;
            String BADMINTONPJCHARACTER;
            String SPARTNAME;
            String ORDERACTIVITYCODE;
            String POP_PROPERTY;
            String TOP_REMARK;
            // Walks every row except the last one. The cursor is left on the final row, which is
            // the one read below.
            while (!c.isLast()) {
                // Columns are looked up by name. If a column is missing from the table,
                // getColumnIndex gives -1, the read throws, and the whole lookup returns null.
                PRODUCTCODE = c.getString(c.getColumnIndex("PRODUCTCODE"));
                SIZEGROUP = c.getString(c.getColumnIndex("SIZEGROUP"));
                RETAILPRICE = c.getString(c.getColumnIndex("RETAILPRICE"));
                TECHPLATFORM = c.getString(c.getColumnIndex("TECHPLATFORM"));
                COLORNAME = c.getString(c.getColumnIndex("COLORNAME"));
                STORYNAME_EN = c.getString(c.getColumnIndex("STORYNAME_EN"));
                STORYNAME_ZH = c.getString(c.getColumnIndex("STORYNAME_ZH"));
                IS_RECOMMEND = c.getString(c.getColumnIndex("IS_RECOMMEND"));
                IS_POPULAR = c.getString(c.getColumnIndex("IS_POPULAR"));
                IS_NEW = c.getString(c.getColumnIndex("IS_NEW"));
                ISONSALE = c.getString(c.getColumnIndex("ISONSALE"));
                IS_A = c.getString(c.getColumnIndex("IS_A"));
                A_TYPE = c.getString(c.getColumnIndex("A_TYPE"));
                A_PARTITION = c.getString(c.getColumnIndex("A_PARTITION"));
                IS_POP = c.getString(c.getColumnIndex("IS_POP"));
                POP_COLORSTRING = c.getString(c.getColumnIndex("POP_COLORSTRING"));
                POP_PARTITION = c.getString(c.getColumnIndex("POP_PARTITION"));
                CHARACTERDESC = c.getString(c.getColumnIndex("CHARACTERDESC"));
                PRODUCT_DESC = c.getString(c.getColumnIndex("PRODUCT_DESC"));
                FABRICNAME = c.getString(c.getColumnIndex("FABRICNAME"));
                FABRICCONTENT = c.getString(c.getColumnIndex("FABRICCONTENT"));
                PINTYPE = c.getString(c.getColumnIndex("PINTYPE"));
                TYPEVERSION = c.getString(c.getColumnIndex("TYPEVERSION"));
                UPPERMATERIAL = c.getString(c.getColumnIndex("UPPERMATERIAL"));
                BOTTOMMATERIAL = c.getString(c.getColumnIndex("BOTTOMMATERIAL"));
                PJ_SMALLCATETORY = c.getString(c.getColumnIndex("PJ_SMALLCATETORY"));
                PJ_SIZE = c.getString(c.getColumnIndex("PJ_SIZE"));
                PJ_SIZECAPACITY = c.getString(c.getColumnIndex("PJ_SIZECAPACITY"));
                PJ_FABICCONTENT = c.getString(c.getColumnIndex("PJ_FABICCONTENT"));
                PJ_CHARACTER = c.getString(c.getColumnIndex("PJ_CHARACTER"));
                QC_MODEL = c.getString(c.getColumnIndex("QC_MODEL"));
                QC_SERISE = c.getString(c.getColumnIndex("QC_SERISE"));
                QC_MATERIAL = c.getString(c.getColumnIndex("QC_MATERIAL"));
                QC_WEIGHT = c.getString(c.getColumnIndex("QC_WEIGHT"));
                QC_SIZEHANDLESIZE = c.getString(c.getColumnIndex("QC_SIZEHANDLESIZE"));
                QC_SIZELENGHT = c.getString(c.getColumnIndex("QC_SIZELENGHT"));
                QC_SIZEHANDLELENGHT = c.getString(c.getColumnIndex("QC_SIZEHANDLELENGHT"));
                QC_BANLANCE = c.getString(c.getColumnIndex("QC_BANLANCE"));
                QC_MIDPIPE = c.getString(c.getColumnIndex("QC_MIDPIPE"));
                QC_THREADINGPOUNDS = c.getString(c.getColumnIndex("QC_THREADINGPOUNDS"));
                BADMINTONPJMODEL = c.getString(c.getColumnIndex("BADMINTONPJMODEL"));
                BADMINTONPJMATERIAL = c.getString(c.getColumnIndex("BADMINTONPJMATERIAL"));
                BADMINTONPJSTANDARD = c.getString(c.getColumnIndex("BADMINTONPJSTANDARD"));
                BADMINTONPJLINEDIAMETER = c.getString(c.getColumnIndex("BADMINTONPJLINEDIAMETER"));
                BADMINTONPJLENGTH = c.getString(c.getColumnIndex("BADMINTONPJLENGTH"));
                BADMINTONPJCHARACTER = c.getString(c.getColumnIndex("BADMINTONPJCHARACTER"));
                SPARTNAME = c.getString(c.getColumnIndex("SPARTNAME"));
                ORDERACTIVITYCODE = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
                POP_PROPERTY = c.getString(c.getColumnIndex("POP_PROPERTY"));
                TOP_REMARK = c.getString(c.getColumnIndex("TOP_REMARK"));
                
                productAttributeTmp= new ProductAttribute();
                productAttributeTmp.setProductCode(PRODUCTCODE);
                productAttributeTmp.setSizeGroup(SIZEGROUP);
                productAttributeTmp.setRetailPrice(RETAILPRICE);
                productAttributeTmp.setTechPlatform(TECHPLATFORM);
                productAttributeTmp.setColorName(COLORNAME);
                productAttributeTmp.setStoryName_en(STORYNAME_EN);
                productAttributeTmp.setStoryName_zh(STORYNAME_ZH);
                productAttributeTmp.setIs_recommend(IS_RECOMMEND);
                productAttributeTmp.setIs_popular(IS_POPULAR);
                productAttributeTmp.setIs_new(IS_NEW);
                productAttributeTmp.setIsOnSale(ISONSALE);
                productAttributeTmp.setIs_a(IS_A);
                productAttributeTmp.setA_type(A_TYPE);
                productAttributeTmp.setA_partition(A_PARTITION);
                productAttributeTmp.setIs_pop(IS_POP);
                productAttributeTmp.setPop_colorstring(POP_COLORSTRING);
                productAttributeTmp.setPop_partition(POP_PARTITION);
                productAttributeTmp.setCharacterDesc(CHARACTERDESC);
                productAttributeTmp.setProduct_desc(PRODUCT_DESC);
                productAttributeTmp.setFabricName(FABRICNAME);
                productAttributeTmp.setFabricContent(FABRICCONTENT);
                productAttributeTmp.setPinType(PINTYPE);
                productAttributeTmp.setTypeVersion(TYPEVERSION);
                productAttributeTmp.setUpperMaterial(UPPERMATERIAL);
                productAttributeTmp.setBottomMaterial(BOTTOMMATERIAL);
                productAttributeTmp.setPj_smallcatetory(PJ_SMALLCATETORY);
                productAttributeTmp.setPj_size(PJ_SIZE);
                productAttributeTmp.setPj_sizecapacity(PJ_SIZECAPACITY);
                productAttributeTmp.setPj_fabiccontent(PJ_FABICCONTENT);
                productAttributeTmp.setPj_character(PJ_CHARACTER);
                productAttributeTmp.setQc_model(QC_MODEL);
                productAttributeTmp.setQc_serise(QC_SERISE);
                productAttributeTmp.setQc_material(QC_MATERIAL);
                productAttributeTmp.setQc_weight(QC_WEIGHT);
                productAttributeTmp.setQc_sizeHandleSize(QC_SIZEHANDLESIZE);
                productAttributeTmp.setQc_sizeLenght(QC_SIZELENGHT);
                productAttributeTmp.setQc_sizeHandleLenght(QC_SIZEHANDLELENGHT);
                productAttributeTmp.setQc_banlance(QC_BANLANCE);
                productAttributeTmp.setQc_midpipe(QC_MIDPIPE);
                productAttributeTmp.setQc_threadingPounds(QC_THREADINGPOUNDS);
                productAttributeTmp.setBadmintonpjmodel(BADMINTONPJMODEL);
                productAttributeTmp.setBadmintonpjmaterial(BADMINTONPJMATERIAL);
                productAttributeTmp.setBadmintonpjstandard(BADMINTONPJSTANDARD);
                productAttributeTmp.setBadmintonpjlinediameter(BADMINTONPJLINEDIAMETER);
                productAttributeTmp.setBadmintonpjlength(BADMINTONPJLENGTH);
                productAttributeTmp.setBadmintonpjcharacter(BADMINTONPJCHARACTER);
                productAttributeTmp.setSpartName(SPARTNAME);
                productAttributeTmp.setOrderActivityCode(ORDERACTIVITYCODE);
                productAttributeTmp.setPop_property(POP_PROPERTY);
                productAttributeTmp.setTop_remark(TOP_REMARK);
                c.moveToNext();
            }
            
                // Reads the row the cursor now sits on. That is the last matching row, or the only
                // one when the code and area id match a single row.
                PRODUCTCODE = c.getString(c.getColumnIndex("PRODUCTCODE"));
                SIZEGROUP = c.getString(c.getColumnIndex("SIZEGROUP"));
                RETAILPRICE = c.getString(c.getColumnIndex("RETAILPRICE"));
                TECHPLATFORM = c.getString(c.getColumnIndex("TECHPLATFORM"));
                COLORNAME = c.getString(c.getColumnIndex("COLORNAME"));
                STORYNAME_EN = c.getString(c.getColumnIndex("STORYNAME_EN"));
                STORYNAME_ZH = c.getString(c.getColumnIndex("STORYNAME_ZH"));
                IS_RECOMMEND = c.getString(c.getColumnIndex("IS_RECOMMEND"));
                IS_POPULAR = c.getString(c.getColumnIndex("IS_POPULAR"));
                IS_NEW = c.getString(c.getColumnIndex("IS_NEW"));
                ISONSALE = c.getString(c.getColumnIndex("ISONSALE"));
                IS_A = c.getString(c.getColumnIndex("IS_A"));
                A_TYPE = c.getString(c.getColumnIndex("A_TYPE"));
                A_PARTITION = c.getString(c.getColumnIndex("A_PARTITION"));
                IS_POP = c.getString(c.getColumnIndex("IS_POP"));
                POP_COLORSTRING = c.getString(c.getColumnIndex("POP_COLORSTRING"));
                POP_PARTITION = c.getString(c.getColumnIndex("POP_PARTITION"));
                CHARACTERDESC = c.getString(c.getColumnIndex("CHARACTERDESC"));
                PRODUCT_DESC = c.getString(c.getColumnIndex("PRODUCT_DESC"));
                FABRICNAME = c.getString(c.getColumnIndex("FABRICNAME"));
                FABRICCONTENT = c.getString(c.getColumnIndex("FABRICCONTENT"));
                PINTYPE = c.getString(c.getColumnIndex("PINTYPE"));
                TYPEVERSION = c.getString(c.getColumnIndex("TYPEVERSION"));
                UPPERMATERIAL = c.getString(c.getColumnIndex("UPPERMATERIAL"));
                BOTTOMMATERIAL = c.getString(c.getColumnIndex("BOTTOMMATERIAL"));
                PJ_SMALLCATETORY = c.getString(c.getColumnIndex("PJ_SMALLCATETORY"));
                PJ_SIZE = c.getString(c.getColumnIndex("PJ_SIZE"));
                PJ_SIZECAPACITY = c.getString(c.getColumnIndex("PJ_SIZECAPACITY"));
                PJ_FABICCONTENT = c.getString(c.getColumnIndex("PJ_FABICCONTENT"));
                PJ_CHARACTER = c.getString(c.getColumnIndex("PJ_CHARACTER"));
                QC_MODEL = c.getString(c.getColumnIndex("QC_MODEL"));
                QC_SERISE = c.getString(c.getColumnIndex("QC_SERISE"));
                QC_MATERIAL = c.getString(c.getColumnIndex("QC_MATERIAL"));
                QC_WEIGHT = c.getString(c.getColumnIndex("QC_WEIGHT"));
                QC_SIZEHANDLESIZE = c.getString(c.getColumnIndex("QC_SIZEHANDLESIZE"));
                QC_SIZELENGHT = c.getString(c.getColumnIndex("QC_SIZELENGHT"));
                QC_SIZEHANDLELENGHT = c.getString(c.getColumnIndex("QC_SIZEHANDLELENGHT"));
                QC_BANLANCE = c.getString(c.getColumnIndex("QC_BANLANCE"));
                QC_MIDPIPE = c.getString(c.getColumnIndex("QC_MIDPIPE"));
                QC_THREADINGPOUNDS = c.getString(c.getColumnIndex("QC_THREADINGPOUNDS"));
                BADMINTONPJMODEL = c.getString(c.getColumnIndex("BADMINTONPJMODEL"));
                BADMINTONPJMATERIAL = c.getString(c.getColumnIndex("BADMINTONPJMATERIAL"));
                BADMINTONPJSTANDARD = c.getString(c.getColumnIndex("BADMINTONPJSTANDARD"));
                BADMINTONPJLINEDIAMETER = c.getString(c.getColumnIndex("BADMINTONPJLINEDIAMETER"));
                BADMINTONPJLENGTH = c.getString(c.getColumnIndex("BADMINTONPJLENGTH"));
                BADMINTONPJCHARACTER = c.getString(c.getColumnIndex("BADMINTONPJCHARACTER"));
                SPARTNAME = c.getString(c.getColumnIndex("SPARTNAME"));
                ORDERACTIVITYCODE = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
                POP_PROPERTY = c.getString(c.getColumnIndex("POP_PROPERTY"));
                TOP_REMARK = c.getString(c.getColumnIndex("TOP_REMARK"));
                
                // This is the object that is returned, so only these values reach the caller. Its
                // fields mirror the columns read just above one for one. A new column needs a read
                // there and a setter call here.
                productAttribute= new ProductAttribute();
                productAttribute.setProductCode(PRODUCTCODE);
                productAttribute.setSizeGroup(SIZEGROUP);
                productAttribute.setRetailPrice(RETAILPRICE);
                productAttribute.setTechPlatform(TECHPLATFORM);
                productAttribute.setColorName(COLORNAME);
                productAttribute.setStoryName_en(STORYNAME_EN);
                productAttribute.setStoryName_zh(STORYNAME_ZH);
                productAttribute.setIs_recommend(IS_RECOMMEND);
                productAttribute.setIs_popular(IS_POPULAR);
                productAttribute.setIs_new(IS_NEW);
                productAttribute.setIsOnSale(ISONSALE);
                productAttribute.setIs_a(IS_A);
                productAttribute.setA_type(A_TYPE);
                productAttribute.setA_partition(A_PARTITION);
                productAttribute.setIs_pop(IS_POP);
                productAttribute.setPop_colorstring(POP_COLORSTRING);
                productAttribute.setPop_partition(POP_PARTITION);
                productAttribute.setCharacterDesc(CHARACTERDESC);
                productAttribute.setProduct_desc(PRODUCT_DESC);
                productAttribute.setFabricName(FABRICNAME);
                productAttribute.setFabricContent(FABRICCONTENT);
                productAttribute.setPinType(PINTYPE);
                productAttribute.setTypeVersion(TYPEVERSION);
                productAttribute.setUpperMaterial(UPPERMATERIAL);
                productAttribute.setBottomMaterial(BOTTOMMATERIAL);
                productAttribute.setPj_smallcatetory(PJ_SMALLCATETORY);
                productAttribute.setPj_size(PJ_SIZE);
                productAttribute.setPj_sizecapacity(PJ_SIZECAPACITY);
                productAttribute.setPj_fabiccontent(PJ_FABICCONTENT);
                productAttribute.setPj_character(PJ_CHARACTER);
                productAttribute.setQc_model(QC_MODEL);
                productAttribute.setQc_serise(QC_SERISE);
                productAttribute.setQc_material(QC_MATERIAL);
                productAttribute.setQc_weight(QC_WEIGHT);
                productAttribute.setQc_sizeHandleSize(QC_SIZEHANDLESIZE);
                productAttribute.setQc_sizeLenght(QC_SIZELENGHT);
                productAttribute.setQc_sizeHandleLenght(QC_SIZEHANDLELENGHT);
                productAttribute.setQc_banlance(QC_BANLANCE);
                productAttribute.setQc_midpipe(QC_MIDPIPE);
                productAttribute.setQc_threadingPounds(QC_THREADINGPOUNDS);
                productAttribute.setBadmintonpjmodel(BADMINTONPJMODEL);
                productAttribute.setBadmintonpjmaterial(BADMINTONPJMATERIAL);
                productAttribute.setBadmintonpjstandard(BADMINTONPJSTANDARD);
                productAttribute.setBadmintonpjlinediameter(BADMINTONPJLINEDIAMETER);
                productAttribute.setBadmintonpjlength(BADMINTONPJLENGTH);
                productAttribute.setBadmintonpjcharacter(BADMINTONPJCHARACTER);
                productAttribute.setSpartName(SPARTNAME);
                productAttribute.setOrderActivityCode(ORDERACTIVITYCODE);
                productAttribute.setPop_property(POP_PROPERTY);
                productAttribute.setTop_remark(TOP_REMARK);
                
            // The finally block still runs after this return, so the database is closed before the
            // caller receives the object.
            return productAttribute;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDB();
        }
    }

	/*
	 * 订单统计
	 */
	public List<ProductInfo> getOrderStatistics(String bigKind, String pseries, String sex, int isFlag, String userCode, String orderDetailsCode)
	{
		// Only the null/empty check of userCode matters here; the query binds the static USERCODE
		// for OPERATOR, not this parameter.
		List<ProductInfo> sinfo = null;
		if (userCode != null && userCode.length() > 0)
		{
			// Every call opens the database and the finally block closes it, so the static db is
			// valid only inside this try.
			initDB(mContext);
			sinfo = new ArrayList<ProductInfo>();
			try
			{
				// AREAID is bound both as the area filter and as INFOORDERACTIVITYCODE, so the
				// product table is matched by area id.
				String sql = "select r.BIGKIND," + "r.CLOTHINGPRICE," + "i.QUANTITY," + "r.CLASSTYPE," + "r.GENDER" + " from userorderinfobysizeassign as i,Productinfo as r" + " WHERE i.styleno = r.styleno"
						+ " AND i.OPERATOR = ? AND i.ORDERDETAILSCODE = ?" + " AND r.INFOORDERACTIVITYCODE=? ";
				String filter;
				// isFlag picks exactly one extra filter: 0 by big kind, 1 by series within
				// clothing, 2 by series within footwear, anything else by gender. An empty filter
				// value returns the empty list without querying.
				if (isFlag == 0)
				{
					if (bigKind != null && bigKind.length() > 0)
					{
						sql += " AND r.BIGKIND = ?";
						filter = bigKind;
					} else
					{
						return sinfo;
					}
				} else if (isFlag == 1)
				{
					if (pseries != null && pseries.length() > 0)
					{
						sql += " AND r.CLASSTYPE = ? AND r.BIGKIND='服装'";
						filter = pseries;
					} else
					{
						return sinfo;
					}
				} else if (isFlag == 2)
				{
					if (pseries != null && pseries.length() > 0)
					{
						sql += " AND r.CLASSTYPE = ? AND r.BIGKIND='鞋类'";
						filter = pseries;
					} else
					{
						return sinfo;
					}
				} else
				{
					if (sex != null && sex.length() > 0)
					{
						sql += " AND r.GENDER = ?";
						filter = sex;
					} else
					{
						return sinfo;
					}
				}
				// Four placeholders, in order: operator, order details code, activity code, then
				// the chosen filter.
				Cursor cursor = db.rawQuery(sql, new String[]
				{ USERCODE, orderDetailsCode, AREAID, filter });
				// The loop stops on the last row without reading it, so the last row is read after
				// the loop. With no rows, moveToFirst fails and the first getString throws; the
				// catch then leaves the list empty.
				cursor.moveToFirst();
				while (!cursor.isLast())
				{
					String Bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
					String Classify = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
					String Sex = cursor.getString(cursor.getColumnIndex("GENDER"));
					String Price = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
					int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));

					ProductInfo Bsi = new ProductInfo();
					Bsi.setQuantity(Quantity);
					Bsi.setClothingPrice(Price);
					Bsi.setClassType(Classify);
					Bsi.setGender(Sex);
					Bsi.setBigKind(Bigkind);
					sinfo.add(Bsi);
					cursor.moveToNext();
				}
				// 最后一行在循环外读取
				String Bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String Price = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
				String Classify = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String Sex = cursor.getString(cursor.getColumnIndex("GENDER"));
				ProductInfo Bsi = new ProductInfo();
				Bsi.setQuantity(Quantity);
				Bsi.setClothingPrice(Price);
				Bsi.setClassType(Classify);
				Bsi.setGender(Sex);
				Bsi.setBigKind(Bigkind);
				sinfo.add(Bsi);
			} catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				closeDB();
			}
		}
		return sinfo;
	}

	/*
	 * 插入一行
	 */
	public int insertOrder(OrderInfo order)
	{
		// Field values come straight from the bean; unlike the list overload below, STORYKEY is
		// not set.
		initDB(mContext);
		ContentValues cv = new ContentValues();
		cv.put("AREAID", order.getAreaId());
		cv.put("SUBORDERGOODSID", order.getSubOrdergoodsId());
		cv.put("ORDERDEPARTMENT", order.getOrderDepartment());
		cv.put("OPERATOR", order.getOperator());
		cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomer());
		cv.put("ORDERSOURCE", order.getOrderSource());
		cv.put("STYLENO", order.getStyleNo());
		cv.put("ORDERMONTH", order.getOrderMonth());
		cv.put("QUANTITY", order.getQuantity());
		cv.put("TOTALPRICE", order.getTotalPrice());
		cv.put("STATUS", order.getStatus());
		long flag = db.insert("OrderInfo", null, cv);
		closeDB();
		// insert returns the row id or -1 on failure; the string round trip throws
		// NumberFormatException if the id exceeds int range.
		return Integer.valueOf(flag + "");
	}

	/*
	 * 插入多行
	 */
	public void insertOrder1(List<OrderInfo> orderInfo)
	{
		// The transaction is committed only when every insert in the loop returns without
		// throwing; an empty list commits nothing.
		initDB(mContext);
		db.beginTransaction();
		// STATUS is not written here, unlike the single-row insertOrder.
		for (OrderInfo order : orderInfo)
		{
			ContentValues cv = new ContentValues();
			cv.put("AREAID", order.getAreaId());
			cv.put("SUBORDERGOODSID", order.getSubOrdergoodsId());
			cv.put("ORDERDEPARTMENT", order.getOrderDepartment());
			cv.put("OPERATOR", order.getOperator());
			cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomer());
			cv.put("ORDERSOURCE", order.getOrderSource());
			cv.put("STYLENO", order.getStyleNo());
			cv.put("ORDERMONTH", order.getOrderMonth());
			cv.put("QUANTITY", order.getQuantity());
			cv.put("TOTALPRICE", order.getTotalPrice());
			db.insert("OrderInfo", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/*
	 * 插入多行
	 */
	public void insertOrder(List<ResultBeans.DownSumOrderInfo> orderInfo)
	{
		// Area, sub-order goods id and operator come from the static session fields, not from the
		// downloaded rows; ORDERSOURCE is always "6".
		initDB(mContext);
		db.beginTransaction();
		for (ResultBeans.DownSumOrderInfo order : orderInfo)
		{
			ContentValues cv = new ContentValues();
			// Each row also stores STORYKEY, which deleteOrderTable(op, 1) uses to decide which
			// rows to keep.
			cv.put("AREAID", AREAID);
			cv.put("SUBORDERGOODSID", SUBORDERGOODSID);
			cv.put("ORDERDEPARTMENT", order.getBaseUnitCode());
			cv.put("OPERATOR", USERCODE);
			cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomerCode());
			cv.put("ORDERSOURCE", "6");
			cv.put("STYLENO", order.getProductCode());
			cv.put("ORDERMONTH", order.getOrderMonthly());
			cv.put("QUANTITY", order.getQuantity());
			cv.put("TOTALPRICE", order.getTotalPrice());
			cv.put("STORYKEY", order.getStoryKey());
			db.insert("OrderInfo", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/*
	 * 插入一行
	 */
	public int insertDownloadOrder(OrderBySizeAssignInfo order)
	{
		initDB(mContext);
		ContentValues cv = new ContentValues();
		cv.put("AREAID", order.getAreaID());
		cv.put("SUBORDERGOODSID", order.getSubOrderGoodsId());
		cv.put("ORDERDEPARTMENT", order.getOrderDepartment());
		cv.put("OPERATOR", order.getOperator());
		cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomer());
		cv.put("ORDERSOURCE", order.getOrdersource());
		cv.put("STYLENO", order.getStyleno());
		cv.put("ORDERMONTH", order.getOrderMonth());
		cv.put("SIZENAME", order.getSizeName());
		cv.put("QUANTITY", order.getQuantity());
		cv.put("TOTALPRICE", order.getTotalPrice());

		long flag = db.insert("UserOrderInfoBySizeAssign", null, cv);
		closeDB();
		return Integer.valueOf(flag + "");
	}

	/*
	 * 插入多行
	 */
	public void insertDownloadOrder(List<ResultBeans.DownloadOrderInfo> orderInfo)
	{
		// Same pattern as insertOrder(List) but for the per-size table, so SIZENAME is included.
		initDB(mContext);
		db.beginTransaction();
		for (ResultBeans.DownloadOrderInfo order : orderInfo)
		{
			ContentValues cv = new ContentValues();
			cv.put("AREAID", AREAID);
			cv.put("SUBORDERGOODSID", SUBORDERGOODSID);
			cv.put("ORDERDEPARTMENT", order.baseUnitCode);
			cv.put("OPERATOR", USERCODE);
			cv.put("DIRECTLYCUSTOMER", order.directlyCustomerCode);
			cv.put("ORDERSOURCE", "6");
			cv.put("STYLENO", order.productCode);
			cv.put("ORDERMONTH", order.orderMonthly);
			cv.put("SIZENAME", order.sizeName);
			cv.put("QUANTITY", order.quantity);
			cv.put("TOTALPRICE", order.totalPrice);
			cv.put("STORYKEY", order.storyKey);
			db.insert("UserOrderInfoBySizeAssign", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/*
	 * 获取订单信息
	 */
	public OrderInfo getOrderInfo(String styleNo, String OP, String be)
	{
		OrderInfo orderInfo = null;
		// OP only gates the query; the operator bound is the static USERCODE.
		if (styleNo != null)
		{
			if (styleNo.length() > 0 && OP != null && OP.length() > 0)
			{
				initDB(mContext);
				orderInfo = new OrderInfo();
				try
				{
					// TOTALPRICE is cast to INTEGER before summing, so fractional prices lose
					// their decimals. Grouping by month means only the first month's row is read.
					String sql = "SELECT SUM(r.QUANTITY) AS QUANTITY,SUM(cast(r.TOTALPRICE AS INTEGER)) AS TOTALPRICE,r.STATUS " + " FROM OrderInfo AS r,ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO = ?"
							+ " AND r.OPERATOR = ?" + " AND r.AREAID=?" + " AND r.SUBORDERGOODSID=?" + " AND r.ORDERDEPARTMENT=?"
							+ " AND r.DIRECTLYCUSTOMER=?" + " AND i.INFOORDERACTIVITYCODE=?" + " GROUP BY r.STYLENO,r.ORDERMONTH";
					// Seven placeholders: be fills ORDERDEPARTMENT, SUPERCUSTOMERCODE fills
					// DIRECTLYCUSTOMER, and AREAID is used twice.
					Cursor cursor = db.rawQuery(sql, new String[]
					{ styleNo, USERCODE, AREAID, SUBORDERGOODSID, be, SUPERCUSTOMERCODE, AREAID });
					// With no matching rows, getInt throws and the method returns null instead of
					// an empty OrderInfo.
					cursor.moveToFirst();
					int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
					int Status = cursor.getInt(cursor.getColumnIndex("STATUS"));
					String Price = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
					orderInfo.setQuantity(Quantity);
					orderInfo.setStatus(Status);
					orderInfo.setTotalPrice(Price);
				} catch (Exception e)
				{
					e.printStackTrace();
					orderInfo = null;
				} finally
				{
					closeDB();
				}
			}
		}
		return orderInfo;
	}

	/*
	 * 获取订单信息
	 */
	public OrderInfo getOrderInfo(String styleNo, String OP, String be, String month)
	{
		OrderInfo orderInfo = null;
		if (styleNo != null)
		{
			if (styleNo.length() > 0 && OP != null && OP.length() > 0)
			{
				initDB(mContext);
				orderInfo = new OrderInfo();
				try
				{
					// Args are appended in the same order as their placeholders; keep both in step
					// when adding filters.
					StringBuffer sql = new StringBuffer();
					List<String> args = new ArrayList<String>();
					sql.append("SELECT SUM(orderinfo.QUANTITY) AS QUANTITY,SUM(cast(orderinfo.TOTALPRICE AS INTEGER)) AS TOTALPRICE,orderinfo.STATUS  FROM OrderInfo as orderinfo,ProductInfo as info WHERE info.STYLENO=orderinfo.STYLENO AND orderinfo.STYLENO = ?"
							+ " AND orderinfo.OPERATOR = ?" + " AND orderinfo.AREAID=?" + " AND orderinfo.SUBORDERGOODSID=?"
							+ " AND info.INFOORDERACTIVITYCODE=? ");
					args.add(styleNo);
					args.add(USERCODE);
					args.add(AREAID);
					args.add(SUBORDERGOODSID);
					args.add(AREAID);

					// "全部" means all departments, so no department filter is added. A null be
					// throws inside the try and the method returns null.
					if (!be.equals("全部"))
					{
						sql.append(" AND orderinfo.ORDERDEPARTMENT=? ");
						args.add(be);
					}

					// Month is an exact match, so at most one group row is expected.
					sql.append(" AND orderinfo.DIRECTLYCUSTOMER=?" + " AND orderinfo.ORDERMONTH=?" + " GROUP BY orderinfo.STYLENO,orderinfo.ORDERMONTH");
					args.add(SUPERCUSTOMERCODE);
					args.add(month);
					Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[args.size()]));
					cursor.moveToFirst();
					int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
					int Status = cursor.getInt(cursor.getColumnIndex("STATUS"));
					String Price = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
					orderInfo.setQuantity(Quantity);
					orderInfo.setStatus(Status);
					orderInfo.setTotalPrice(Price);
				} catch (Exception e)
				{
					e.printStackTrace();
					orderInfo = null;
				} finally
				{
					closeDB();
				}
			}
		}
		return orderInfo;
	}

	/*
	 * 删除订单信息
	 */
	public int deleteOrderInfo(String styleNo, String orderDepartment)
	{
		initDB(mContext);
		String table = "OrderInfo";
		// Only rows of the current user, area and sub-order goods id are removed, whatever the
		// caller passes elsewhere.
		String whereClause = "STYLENO=? AND ORDERDEPARTMENT = ? AND OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ styleNo, orderDepartment, USERCODE, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除数量为零的尺码订单信息
	 */
	public int deleteOrdeSizerBy0()
	{
		initDB(mContext);
		String table = "userorderinfobysizeassign";
		// Quantity is compared with the string "0"; SQLite's type affinity on QUANTITY decides
		// whether integer zeros match.
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=? AND QUANTITY=?";
		String[] whereArgs =
		{ USERCODE, AREAID, SUBORDERGOODSID, "0" };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除数量为零的订单信息
	 */
	public int deleteOrderBy0()
	{
		initDB(mContext);
		String table = "OrderInfo";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=? AND QUANTITY=?";
		String[] whereArgs =
		{ USERCODE, AREAID, SUBORDERGOODSID, "0" };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除订单信息
	 */
	public int deleteOrderTable(String op)
	{
		initDB(mContext);
		String table = "OrderInfo";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		// Unlike the no-argument overload, the operator comes from the caller rather than
		// USERCODE.
		String[] whereArgs =
		{ op, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除订单信息
	 */
	public void deleteOrderTable(String op, int isSaveStory)
	{
		initDB(mContext);
		StringBuffer sbf = new StringBuffer();
		sbf.append(" DELETE FROM OrderInfo WHERE");
		sbf.append(" OPERATOR=?");
		sbf.append(" AND AREAID=?");
		sbf.append(" AND SUBORDERGOODSID=?");
		// With isSaveStory == 1, rows that carry a story key are kept and only rows without one
		// are deleted. The bound arguments stay the same three either way.
		if (isSaveStory == 1)
		{
			sbf.append(" AND (STORYKEY IS NULL OR STORYKEY='')");
		}
		// execSQL returns no count, so this overload reports nothing.
		db.execSQL(sbf.toString(), new Object[]
		{ op, AREAID, SUBORDERGOODSID });
		closeDB();
	}

	/*
	 * 删除当前用户的订单信息
	 */
	public int deleteOrderTable()
	{
		initDB(mContext);
		String table = "OrderInfo";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ USERCODE, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();

		return flag;
	}

	/*
	 * 删除尺码订单信息
	 */
	public int deleteSizeOrderTable(String userCode)
	{
		initDB(mContext);
		String table = "UserOrderInfoBySizeAssign";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ userCode, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除尺码订单信息
	 */
	public void deleteSizeOrderTable(String op, int isSaveStory)
	{
		initDB(mContext);
		StringBuffer sbf = new StringBuffer();
		sbf.append(" DELETE FROM UserOrderInfoBySizeAssign WHERE");
		sbf.append(" OPERATOR=?");
		sbf.append(" AND AREAID=?");
		sbf.append(" AND SUBORDERGOODSID=?");
		if (isSaveStory == 1)
		{
			sbf.append(" AND (STORYKEY IS NULL OR STORYKEY='')");
		}
		db.execSQL(sbf.toString(), new Object[]
		{ op, AREAID, SUBORDERGOODSID });
		closeDB();
	}

	/*
	 * 删除尺码表信息
	 */
	public int deleteOrder(String sn, String od)
	{
		initDB(mContext);
		String table = "userorderinfobysizeassign";
		// No OPERATOR condition here, so matching rows of every operator in this area are removed.
		String whereClause = "STYLENO=? AND ORDERDEPARTMENT=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ sn, od, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/**
	 * Returns the distinct values for one level of the wall filter chosen by type: 1 spartName, 2
	 * SERIESNAME under bigkind, 3 SUBSERIESNAME under bigkind and classtype, 4 GENDERNAME. Any
	 * other type leaves the SQL empty and the query fails, giving null.
	 */
	public List<String> getBoardWallSelectItem(int type, String bigkind, String classtype,
			String subclass, String partitioncode) {
		initDB(mContext);
		List<String> list = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		// values are bound as query arguments instead of being pasted into the SQL text
		List<String> args = new ArrayList<String>();
		// ISINNER "2" resolves the partition through UserDataRight from SUPERCUSTOMERCODE and
		// AREAID, so the partitioncode parameter is ignored; any other value filters on
		// partitioncode directly.
		if (ISINNER.equals("2")) {
			if (type == 1) {
				sql.append("SELECT spartName as item FROM ");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=(SELECT PARTITIONCODE FROM UserDataRight WHERE CUSTOMCODE=?"
						+ " AND ORDERGOODSID=?"
						+ " )  AND ORDERACTIVITYCODE=? GROUP BY spartName");
				// The argument order must match the placeholder order in the text: customer code,
				// AREAID for ORDERGOODSID, then AREAID again for ORDERACTIVITYCODE.
				args.add(String.valueOf(SUPERCUSTOMERCODE));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(AREAID));
			} else if (type == 2) {
				// No space follows FROM here, so the SQL is only valid if getUserCategoryByWall()
				// returns text that starts with a space.
				sql.append("SELECT SERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
						+ " AND ORDERGOODSID=?"
						+ ")  AND ORDERACTIVITYCODE=?"
						+ " AND spartName=?"
						+ " group by SERIESNAME");
				args.add(String.valueOf(SUPERCUSTOMERCODE));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(bigkind));
			} else if (type == 3) {
				sql.append("SELECT SUBSERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
						+ " AND ORDERGOODSID=?"
						+ ")  AND ORDERACTIVITYCODE=?"
						+ " AND spartName=?"
						+ " AND SERIESNAME=?"
						+ " group by SUBSERIESNAME");
				args.add(String.valueOf(SUPERCUSTOMERCODE));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(bigkind));
				args.add(String.valueOf(classtype));
			} else if (type == 4) {
				// The literal "子系列" in subclass drops the SUBSERIESNAME filter, so genders are
				// listed across all subseries of the series.
				if (subclass.equals("子系列")) {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ")  AND ORDERACTIVITYCODE=?"
							+ " AND spartName=?"
							+ " AND SERIESNAME=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
				} else {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ")  AND ORDERACTIVITYCODE=?"
							+ " AND spartName=?"
							+ " AND SERIESNAME=?"
							+ " AND SUBSERIESNAME=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
					args.add(String.valueOf(subclass));
				}
			}
		} else {
			if (type == 1) {
				sql.append("SELECT spartName as item FROM");
				sql.append(getUserCategoryByWall());
				// In this branch the placeholders are in a different order from the ISINNER "2"
				// branch, so args here start with partitioncode and end with AREAID.
				sql.append(" WHERE partitioncode=?"
						+ " AND ORDERACTIVITYCODE=? GROUP BY spartName");
				args.add(String.valueOf(partitioncode));
				args.add(String.valueOf(AREAID));
			} else if (type == 2) {
				sql.append("SELECT SERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=?"
						+ "  AND spartName=?"
						+ " AND ORDERACTIVITYCODE=?"
						+ " group by SERIESNAME");
				args.add(String.valueOf(partitioncode));
				args.add(String.valueOf(bigkind));
				args.add(String.valueOf(AREAID));
			} else if (type == 3) {
				sql.append("SELECT SUBSERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=?"
						+ "  AND spartName=? AND SERIESNAME=?"
						+ " AND ORDERACTIVITYCODE=?"
						+ " group by SUBSERIESNAME");
				args.add(String.valueOf(partitioncode));
				args.add(String.valueOf(bigkind));
				args.add(String.valueOf(classtype));
				args.add(String.valueOf(AREAID));
			} else if (type == 4) {
				if (subclass.equals("子系列")) {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=?"
							+ "  AND spartName=? AND SERIESNAME=?"
							+ "  AND ORDERACTIVITYCODE=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(partitioncode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
					args.add(String.valueOf(AREAID));
				} else {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=?"
							+ "  AND spartName=? AND SERIESNAME=?"
							+ " AND SUBSERIESNAME=?"
							+ "   AND ORDERACTIVITYCODE=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(partitioncode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
					args.add(String.valueOf(subclass));
					args.add(String.valueOf(AREAID));
				}
			}
		}
		try {
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			cursor.moveToFirst();
			// The loop stops on the last row without reading it, so the last row is read after the
			// loop; an empty result makes that read throw, which is caught and turns into a null
			// return instead of an empty list.
			while (!cursor.isLast()) {
				String item = cursor.getString(cursor.getColumnIndex("item"));
				if (item != null) {
					list.add(item);
				}
				cursor.moveToNext();
			}
			// Reached only when the cursor sits on a row; a null item is skipped just as inside
			// the loop.
			String item = cursor.getString(cursor.getColumnIndex("item"));
			if (item != null) {
				list.add(item);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The database is closed on every path, including after an early return of the list.
			closeDB();
		}
		return null;
	}

	/**
	 * Lists the wall names matching the spartName, series, optional subseries and gender, sorted
	 * by name. The region parameter is not used in any query.
	 */
	public ArrayList<ResultBeans.BoardWall> getBoardWalls(String region,
			String bigkind,
			String classType,
			String subClass,
			String gender,
			String partitionCode) {
		initDB(mContext);
		ArrayList<ResultBeans.BoardWall> list = new ArrayList<ResultBeans.BoardWall>();
		try {
			StringBuffer sql = new StringBuffer();
			// values are bound as query arguments instead of being pasted into the SQL text
			List<String> args = new ArrayList<String>();
			if (ISINNER.equals("2")) {
				// With subClass "子系列" the SUBSERIESNAME condition and its argument are both left
				// out, keeping placeholders and args the same length.
				if (subClass.equals("子系列")) {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=(SELECT PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ") ");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				} else {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=(SELECT PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ") ");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND SUBSERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(subClass));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				}
			} else {
				if (subClass.equals("子系列")) {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=?");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(partitionCode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				} else {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=?");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND SUBSERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(partitionCode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(subClass));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				}
			}

			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String wallNo = cursor.getString(cursor
						.getColumnIndex("SIDINGWALLNAME"));

				ResultBeans.BoardWall boardWall = new ResultBeans.BoardWall();
				boardWall.show = wallNo;
				list.add(boardWall);
				cursor.moveToNext();
			}
			// The last row is read after the loop; a null SIDINGWALLNAME still produces a
			// BoardWall, unlike getBoardWallSelectItem, and an empty result returns null.
			String wallNo = cursor.getString(cursor
					.getColumnIndex("SIDINGWALLNAME"));
			ResultBeans.BoardWall boardWall = new ResultBeans.BoardWall();
			boardWall.show = wallNo;
			list.add(boardWall);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Returns the products placed on one wall, joined by STYLENO to productcode and ordered by
	 * POSITIONSORT as an integer, so "10" sorts after "9". The region and subClass parameters are
	 * not used, and both ISINNER branches build the same SQL.
	 */
	public List<ProductInfo> getBoardWallProducts(String region,
			String bigkindString,
			String classTypeString,
			String subClass,
			String genderString,
			String boardWallName,
			String partitioncode) {
		// A null or empty wall name returns null before the database is opened.
		if (boardWallName == null || boardWallName.length() <= 0) {
			return null;
		}
		initDB(mContext);
		List<ProductInfo> list = new ArrayList<ProductInfo>();
		try {
			StringBuffer sql = new StringBuffer();
			if (ISINNER.equals("2")) {
				sql.append("SELECT * FROM ");
				sql.append(getUserCategory());
				sql.append(" AS info, ProductsWallRule AS wall WHERE info.STYLENO=wall.productcode AND ");
				sql.append(" wall.SPARTNAME=?");
				sql.append(" AND wall.SERIESNAME=?");
				sql.append(" AND wall.GENDERNAME=?");
				sql.append(" AND wall.SIDINGWALLNAME=?");
				// ORDERACTIVITYCODE is not prefixed, so it must exist in only one of the two
				// joined tables or SQLite rejects the query as ambiguous.
				sql.append(" AND ORDERACTIVITYCODE=?");
				sql.append(" AND wall.PARTITIONCODE=?");
				sql.append(" AND info.INFOORDERACTIVITYCODE=?");
				sql.append(" ORDER BY CAST (wall.POSITIONSORT AS INTEGER)");
			} else {
				sql.append("SELECT * FROM ");
				sql.append(getUserCategory());
				sql.append(" AS info,ProductsWallRule AS wall WHERE info.STYLENO=wall.productcode AND ");
				sql.append(" wall.SPARTNAME=?");
				sql.append(" AND wall.SERIESNAME=?");
				sql.append(" AND wall.GENDERNAME=?");
				sql.append(" AND wall.SIDINGWALLNAME=?");
				sql.append(" AND ORDERACTIVITYCODE=?");
				sql.append(" AND wall.PARTITIONCODE=?");
				sql.append(" AND info.INFOORDERACTIVITYCODE=?");
				sql.append(" ORDER BY CAST (wall.POSITIONSORT AS INTEGER)");
			}
			// values are bound as query arguments instead of being pasted into the SQL text
			String[] args = new String[] { String.valueOf(bigkindString),
					String.valueOf(classTypeString), String.valueOf(genderString),
					String.valueOf(boardWallName), String.valueOf(AREAID),
					String.valueOf(partitioncode), String.valueOf(AREAID) };

			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));
				String color = cursor.getString(cursor.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
				String positionSort = cursor.getString(cursor
						.getColumnIndex("POSITIONSORT"));

				ProductInfo productInfo = new ProductInfo();
				productInfo.setStyleNo(styleNo);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);
				productInfo.setClassType(classType);
				productInfo.setGender(gender);
				productInfo.setSeason(season);
				productInfo.setColor(color);
				productInfo.setClothingPrice(clothingPrice);
				productInfo.setProductName(productName);
				productInfo.setUnit(unit);
				productInfo.setBargainDate(bargainDate);
				productInfo.setOrderStartDate(orderStartDate);
				productInfo.setWallPositionSort(positionSort);
				list.add(productInfo);
				cursor.moveToNext();
			}
			// The final row is read after the loop; an empty join throws here and the method
			// returns null.
			String styleNo = cursor.getString(cursor
					.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor
					.getColumnIndex("BIGKIND"));
			String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));
			String classType = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor
					.getColumnIndex("GENDER"));
			String season = cursor.getString(cursor
					.getColumnIndex("SEASON"));
			String color = cursor.getString(cursor.getColumnIndex("COLOR"));
			String clothingPrice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));
			String productName = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));
			String bargainDate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));
			String orderStartDate = cursor.getString(cursor
					.getColumnIndex("ORDERSTARTDATE"));
			String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
			String positionSort = cursor.getString(cursor
					.getColumnIndex("POSITIONSORT"));

			ProductInfo productInfo = new ProductInfo();
			productInfo.setStyleNo(styleNo);
			productInfo.setBigKind(bigkind);
			productInfo.setSmallKind(smallkind);
			productInfo.setClassType(classType);
			productInfo.setGender(gender);
			productInfo.setSeason(season);
			productInfo.setColor(color);
			productInfo.setClothingPrice(clothingPrice);
			productInfo.setProductName(productName);
			productInfo.setUnit(unit);
			productInfo.setBargainDate(bargainDate);
			productInfo.setOrderStartDate(orderStartDate);
			productInfo.setWallPositionSort(positionSort);
			list.add(productInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Lists wall entries shared by a store group and the given partition, spartName and gender.
	 * TYPE 1 yields one row per product, TYPE 2 one row per wall, any other value every joined
	 * row.
	 */
	public List<SideWallProductBean> getStoreProduct(String bigkind,
			String gender,
			String shopName,
			String partitionCode,
			int TYPE) {
		// Any null or empty filter returns null without touching the database.
		if (TextUtils.isEmpty(bigkind) || TextUtils.isEmpty(gender)
				|| TextUtils.isEmpty(shopName) || TextUtils.isEmpty(partitionCode)) {
			return null;
		}
		initDB(mContext);
		List<SideWallProductBean> list = new ArrayList<SideWallProductBean>();
		try {
			StringBuffer sql = new StringBuffer();
			// The inner query keeps one row per wall name for the store group, so the join only
			// tests membership and does not repeat wall rows per store entry.
			sql.append("SELECT * FROM ProductsWallRule AS wall,"
					+ "(SELECT * FROM ProductsStoresGroupRule "
					+ "WHERE STOREGROUPNAME=? "
					+ "AND PARTITIONCODE=? "
					+ " AND ORDERACTIVITYCODE=? "
					+ " GROUP BY SIDINGWALLNAME)"
					+ " AS store "
					+ "WHERE wall.SIDINGWALLNAME=store.SIDINGWALLNAME "
					+ "AND wall.PARTITIONCODE=?"
					+ " AND  wall.SPARTNAME=?"
					+ " AND wall.GENDERNAME=? "
					+ " AND wall.ORDERACTIVITYCODE=?");
			// values are bound as query arguments instead of being pasted into the SQL text
			String[] args = new String[] { shopName, partitionCode,
					String.valueOf(AREAID), partitionCode, bigkind, gender,
					String.valueOf(AREAID) };
			// GROUP BY is appended after args are built because it adds no placeholders.
			if (TYPE == 1) {// one row per product
				sql.append(" GROUP BY wall.PRODUCTCODE");
			} else if (TYPE == 2) {// one row per wall
				sql.append(" GROUP BY wall.SIDINGWALLNAME");
			}

			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String productCode = cursor.getString(cursor
						.getColumnIndex("PRODUCTCODE"));
				// SERIESNAME is stored as the bean's series name despite the local name classtype.
				String classtype = cursor.getString(cursor
						.getColumnIndex("SERIESNAME"));
				String sidingWallName = cursor.getString(cursor
						.getColumnIndex("SIDINGWALLNAME"));

				SideWallProductBean wallInfo = new SideWallProductBean();
				wallInfo.setProductCode(productCode);
				wallInfo.setSeriesName(classtype);
				wallInfo.setSidingWallName(sidingWallName);
				list.add(wallInfo);
				cursor.moveToNext();
			}
			String productCode = cursor.getString(cursor
					.getColumnIndex("PRODUCTCODE"));
			String classtype = cursor.getString(cursor
					.getColumnIndex("SERIESNAME"));
			String sidingWallName = cursor.getString(cursor
					.getColumnIndex("SIDINGWALLNAME"));

			SideWallProductBean wallInfo = new SideWallProductBean();
			wallInfo.setProductCode(productCode);
			wallInfo.setSeriesName(classtype);
			wallInfo.setSidingWallName(sidingWallName);
			list.add(wallInfo);
			return list;
		} catch (Exception e) {
			// Unlike the other methods, this one never closes the database, and a failure,
			// including an empty result, gives null.
			list = null;
		}
		return list;
	}

	/**
	 * Returns products on one wall and partition, ordered by their numeric wall position. Returns
	 * null if either argument is empty or the query yields no rows.
	 */
	public List<ProductInfo> getStoresProductInfo(String wallName, String partitionCode) {

		if (TextUtils.isEmpty(wallName) || TextUtils.isEmpty(partitionCode)) {
			return null;
		}

		// Opens the database from the static context. This method and getStoreSeries do not call
		// closeDB(); the later methods close it in their finally blocks.
		initDB(mContext);
		List<ProductInfo> products = null;
		products = new ArrayList<ProductInfo>();

		try {
			StringBuffer sb = new StringBuffer();
			sb.append("select * from ProductInfo AS info,");
			sb.append("ProductsWallRule AS wall WHERE info.STYLENO=wall.PRODUCTCODE");
			sb.append(" AND wall.SIDINGWALLNAME=? ");
			sb.append(" AND wall.PARTITIONCODE=? ");
			// AREAID goes into the SQL text as a literal, while wall name and partition are bound
			// through the two ? placeholders in that order.
			sb.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
			// POSITIONSORT is cast to INTEGER so "10" sorts after "9" rather than after "1".
			sb.append(" ORDER BY cast (wall.POSITIONSORT as INTEGER)");
			Cursor cursor = db.rawQuery(sb.toString(), new String[] { wallName, partitionCode });
			cursor.moveToFirst();
			// isLast() ends the loop one row early, so the last row is read after the loop. With
			// zero rows moveToFirst() fails and the read below throws, so an empty result returns
			// null, not an empty list.
			while (!cursor.isLast()) {
				String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
				String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				String position = cursor.getString(cursor.getColumnIndex("POSITIONSORT"));

				ProductInfo temp = new ProductInfo();
				temp.setStyleNo(styleNo);
				temp.setBigKind(bigkind);
				temp.setClassType(classtype);
				temp.setGender(gender);
				temp.setProductName(productName);
				temp.setClothingPrice(clothingPrice);
				temp.setProductName(productName);
				temp.setWallPositionSort(position);

				products.add(temp);
				cursor.moveToNext();
			}
			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));

			String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
			String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
			String position = cursor.getString(cursor.getColumnIndex("POSITIONSORT"));
			ProductInfo temp = new ProductInfo();
			temp.setStyleNo(styleNo);
			temp.setBigKind(bigkind);
			temp.setClassType(classtype);
			temp.setGender(gender);
			temp.setProductName(productName);
			temp.setClothingPrice(clothingPrice);
			temp.setProductName(productName);
			temp.setWallPositionSort(position);

			products.add(temp);
			return products;
		} catch (Exception e) {
			products = null;
		}

		return products;
	}

	/**
	 * Returns the distinct series names on the walls of one store group, filtered by partition,
	 * big kind and gender. Returns null on empty input or no rows.
	 */
	public List<String> getStoreSeries(String bigkind, String gender, String shopName, String partitionCode) {

		if (TextUtils.isEmpty(bigkind) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(shopName)
				|| TextUtils.isEmpty(partitionCode)) {
			return null;
		}

		initDB(mContext);
		List<String> classes = null;
		classes = new ArrayList<String>();

		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT wall.SERIESNAME FROM ProductsWallRule AS wall,");
			// The subquery groups by SIDINGWALLNAME so each wall of the store group joins once and
			// does not duplicate series rows.
			sb.append("(SELECT * FROM ProductsStoresGroupRule WHERE STOREGROUPNAME=?");
			sb.append(" AND PARTITIONCODE=? ");
			sb.append(" AND ORDERACTIVITYCODE='" + AREAID + "' ");
			sb.append(" GROUP BY SIDINGWALLNAME) AS store WHERE ");
			sb.append("wall.SIDINGWALLNAME=store.SIDINGWALLNAME ");
			sb.append("AND wall.PARTITIONCODE=? ");
			sb.append("AND wall.SPARTNAME=? ");
			sb.append("AND wall.GENDERNAME=? ");
			sb.append(" AND wall.ORDERACTIVITYCODE='" + AREAID + "' ");
			sb.append(" GROUP BY wall.SERIESNAME ORDER BY wall.SERIESNAME");
			// partitionCode is bound twice, once for the subquery and once for the wall filter.
			// Array order must follow placeholder order: store, partition, partition, kind,
			// gender.
			Cursor cursor = db.rawQuery(sb.toString(),
					new String[] { shopName, partitionCode, partitionCode, bigkind, gender });
			cursor.moveToFirst();
			while (!cursor.isLast()) {

				String classtype = cursor.getString(cursor.getColumnIndex("SERIESNAME"));
				classes.add(classtype);
				cursor.moveToNext();
			}
			String classtype = cursor.getString(cursor.getColumnIndex("SERIESNAME"));
			classes.add(classtype);
			return classes;
		} catch (Exception e) {
			classes = null;
		}

		return classes;
	}

	public List<ResultBeans.SeriesItem> getTableSeries(String storeName) {
		initDB(mContext);

		List<ResultBeans.SeriesItem> classes = null;
		classes = new ArrayList<ResultBeans.SeriesItem>();
		try {
			String sql;
			// ISINNER "2" takes the partition from UserDataRight for SUPERCUSTOMERCODE. Any other
			// value uses the fixed partition 'A1'.
			if (ISINNER.equals("2"))
				sql = "select seriesname from " + "ProductsWallRule as wall left join ProductsStoresGroupRule as "
						+ "store on wall.SIDINGWALLNAME=store.SIDINGWALLNAME" + "where store.STOREGROUPNAME=? "
						+ " AND ORDERACTIVITYCODE='" + AREAID + "' "
						+ " and store.PARTITIONCODE=(SELECT PARTITIONCODE"
						+ " FROM UserDataRight WHERE CUSTOMCODE ='" + SUPERCUSTOMERCODE + "')"
						+ " group by wall.seriesname";
			else
				sql = "select seriesname from " + "ProductsWallRule as wall left join ProductsStoresGroupRule as "
						+ "store on wall.SIDINGWALLNAME=store.SIDINGWALLNAME" + "where store.STOREGROUPNAME=? "
						+ " AND ORDERACTIVITYCODE='" + AREAID + "' "
						+ " and store.PARTITIONCODE='A1'" + " group by wall.seriesname";
			// String.valueOf turns a null storeName into the text "null", so the query runs and
			// matches nothing rather than failing.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(storeName) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
				if (null != classtype && classtype.length() > 0)
				{
					ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
					seriesItem.show = classtype;
					classes.add(seriesItem);
				}
				cursor.moveToNext();
			}
			String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
			if (null != classtype && classtype.length() > 0)
			{
				ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
				seriesItem.show = classtype;
				classes.add(seriesItem);
			}
			return classes;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}

		return classes;
	}

	/**
	 * Loads the products for one class, shop type, shop size, region, kind, gender and bargain
	 * month. Returns null on any failure, including no rows.
	 */
	public ResultBeans.ProductTableInfo getProductTables(String classType1, int shopType, int shopSize, char region,
			String bigKind, String sex, String bargainMonth) {
		initDB(mContext);
		ResultBeans.ProductTableInfo tableInfo = new ResultBeans.ProductTableInfo();
		try {
			List<ProductInfo> productInfos = new ArrayList<ProductInfo>();
			// shopType and shopSize are ints, so they are concatenated as numbers. GROUP BY
			// r.styleno keeps one row per style even when several rules match.
			String sql = "select * from ProductsStoreSGroupRule as r,ProductInfo as p where r.STYLENO = p.STYLENO and r.CLASS=?"
					+ " and p.BARGAINMONTH=? "
					+ "AND SHOPTYPE = " + shopType + " AND SHOPSIZE = " + shopSize
					+ " AND r.REGION = ? "
					+ "AND r.BIGKIND = ? "
					+ "AND r.GENDER = ? "
					+ "AND p.BARGAINMONTH = ? "
					+ " AND p.INFOORDERACTIVITYCODE='" + AREAID + "' "
					+ " GROUP BY r.styleno";
			// bargainMonth fills both BARGAINMONTH placeholders. region is a char, so
			// String.valueOf makes it a one-letter string, for example 'N' -> "N".
			Cursor cursor = db.rawQuery(sql,
					new String[] { String.valueOf(classType1), String.valueOf(bargainMonth), String.valueOf(region),
							String.valueOf(bigKind), String.valueOf(sex), String.valueOf(bargainMonth) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
				String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				String biDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
				String orderDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
				String monthDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				ProductInfo temp = new ProductInfo();
				temp.setStyleNo(styleNo);
				temp.setBigKind(bigkind);
				temp.setClassType(classtype);
				temp.setProductName(productName);
				temp.setGender(gender);
				temp.setClothingPrice(clothingPrice);
				temp.setProductName(productName);
				temp.setBargainDate(biDate);
				temp.setBargainMonth(monthDate);
				temp.setOrderStartDate(orderDate);
				productInfos.add(temp);
				cursor.moveToNext();
			}
			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
			String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
			String biDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
			String orderDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
			String monthDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			ProductInfo temp = new ProductInfo();
			temp.setStyleNo(styleNo);
			temp.setBigKind(bigkind);
			temp.setClassType(classtype);
			temp.setGender(gender);
			temp.setProductName(productName);
			temp.setClothingPrice(clothingPrice);
			temp.setProductName(productName);
			temp.setBargainDate(biDate);
			temp.setBargainMonth(monthDate);
			temp.setOrderStartDate(orderDate);
			productInfos.add(temp);

			tableInfo.productInfos = productInfos;
			tableInfo.titleInfo = classType1;

			return tableInfo;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}

		return null;
	}

	/**
	 * Returns each distinct pair of bargain month and class as a map with keys "classType" and
	 * "bargainMonth". Returns null on failure or no rows.
	 */
	public List<Map<String, String>> getClassAndBargainmonth() {
		initDB(mContext);

		List<Map<String, String>> dataMap = new ArrayList<Map<String, String>>();

		try {
			String sql = "select p.BARGAINMONTH, r.CLASS from ProductsStoreSGroupRule as r,ProductInfo as p where r.STYLENO = p.STYLENO"
					+ " AND p.INFOORDERACTIVITYCODE='" + AREAID + "'"
					+ " group by p.BARGAINMONTH, r.CLASS";
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String classType = cursor.getString(cursor.getColumnIndex("CLASS"));
				String bMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				Map<String, String> map = new HashMap<String, String>();
				map.put("classType", classType);
				map.put("bargainMonth", bMonth);
				dataMap.add(map);
				cursor.moveToNext();
			}
			String classType = cursor.getString(cursor.getColumnIndex("CLASS"));
			String bMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			Map<String, String> map = new HashMap<String, String>();
			map.put("classType", classType);
			map.put("bargainMonth", bMonth);
			dataMap.add(map);

			return dataMap;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}

		return null;
	}

	/**
	 * Lists bargain months as year-month text. On failure the possibly partial list is still
	 * returned.
	 */
	public ArrayList<ResultBeans.OrderMonthItem> getBargainMonthItems() {
		initDB(mContext);

		ArrayList<ResultBeans.OrderMonthItem> monthItems = new ArrayList<>();

		try {
			// The CASE maps two-digit month codes to a year-month string, for example '12' ->
			// '201512' and '01' -> '201601'. Any other code yields NULL.
			String sql = "select (CASE "
					+ "WHEN BARGAINMONTH='01' THEN '201601' "
					+ "WHEN BARGAINMONTH='02' THEN '201602' "
					+ "WHEN BARGAINMONTH='03' THEN '201603' "
					+ "WHEN BARGAINMONTH='12' THEN '201512' "
					+ "end) as BARGAINMONTH from ProductInfo group by BARGAINMONTH order by BARGAINMONTH";
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			while (!cursor.isLast()) {

				String orderstartdate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				ResultBeans.OrderMonthItem orderMonthItem = new ResultBeans.OrderMonthItem();
				orderMonthItem.show = orderstartdate;
				monthItems.add(orderMonthItem);
				cursor.moveToNext();
			}
			String orderstartdate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			ResultBeans.OrderMonthItem orderMonthItem = new ResultBeans.OrderMonthItem();
			orderMonthItem.show = orderstartdate;
			monthItems.add(orderMonthItem);
			return monthItems;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return monthItems;
	}

	/**
	 * 获得可定货最低数值
	 */
	public int getCommonProductOrder(String styleNo) {
		initDB(mContext);
		try {

			StringBuffer sb = new StringBuffer();
			sb.append("SELECT MINORDERAMOUNT FROM CommonProductOrder WHERE STYLENO = ");
			sb.append("? ");
			sb.append("AND AREAID='" + AREAID + "'");
			String sql = sb.toString();

			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(styleNo) });
			cursor.moveToFirst();
			int min = cursor.getInt(cursor.getColumnIndex("MINORDERAMOUNT"));
			return min;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return -1;
	}

	/**
	 * Returns TECHNOLOGYLOGONO for a logo name from the first matching row, or -1 if none is found
	 * or the query fails.
	 */
	public int getTechnologyLogoName(String technologylogoname) {
		initDB(mContext);
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT TECHNOLOGYLOGONO FROM TechPlatformInfo WHERE TECHNOLOGYLOGONAME = ");
			sb.append("?");

			String sql = sb.toString();
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(technologylogoname) });
			cursor.moveToFirst();

			int min = cursor.getInt(cursor.getColumnIndex("TECHNOLOGYLOGONO"));
			return min;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return -1;
	}

	public List<String> getAllClassType() {
		initDB(mContext);
		List<String> data = new ArrayList<String>();
		try {
			// Series names are listed in descending order, once each through GROUP BY. Returns
			// null on failure or no rows.
			String sql = "SELECT SERIESNAME AS item from ProductEducationRule "
					+ "WHERE ORDERACTIVITYCODE='" + AREAID + "' "
					+ "GROUP BY SERIESNAME ORDER BY SERIESNAME desc";
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String item = cursor.getString(cursor.getColumnIndex("item"));
				data.add(item);
				cursor.moveToNext();
			}
			String item = cursor.getString(cursor.getColumnIndex("item"));
			data.add(item);
			return data;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Returns the distinct SPARTNAME values for a series. A null or empty classtype returns null
	 * without opening the database.
	 */
	public List<String> getEducationBigkind(String classtype) {

		List<String> bigkindList = null;

		if (classtype != null && classtype.length() > 0) {
			bigkindList = new ArrayList<String>();
			initDB(mContext);
			try {
				StringBuffer sb = new StringBuffer();
				sb.append("SELECT SPARTNAME as item FROM ");
				// The FROM source is whatever text getUsereEducationByWall() returns. It must be a
				// table name or a parenthesised subquery that has SERIESNAME, SPARTNAME and
				// ORDERACTIVITYCODE.
				sb.append(getUsereEducationByWall()).append(" WHERE ").append("SERIESNAME=? ");
				sb.append(" AND ORDERACTIVITYCODE='" + AREAID + "' ");
				sb.append("GROUP BY SPARTNAME");

				Cursor cursor = db.rawQuery(sb.toString(), new String[] { classtype });
				cursor.moveToFirst();
				while (!cursor.isLast()) {
					String item = cursor.getString(cursor.getColumnIndex("item"));
					bigkindList.add(item);
					cursor.moveToNext();
				}
				String item = cursor.getString(cursor.getColumnIndex("item"));
				bigkindList.add(item);

			} catch (Exception ex) {
				ex.printStackTrace();
				// Failure, including no rows, yields null, the same as empty input.
				bigkindList = null;
			} finally {
				closeDB();
			}
		}

		return bigkindList;
	}

	/**
	 * Returns education entries (id and name) for a series and big kind, ordered numerically by
	 * TRAINPPTSORT. Returns null on empty classType, failure or no rows.
	 */
	public List<ProductEducationInfo> getProductEducation(String classType, String bigKind) {

		List<ProductEducationInfo> products = null;

		if (classType != null && classType.length() > 0) {
			products = new ArrayList<ProductEducationInfo>();
			initDB(mContext);
			try {
				String sql = "select STYLETYPE as id,STYLENAME as name from producteducationrule"
						+ " where SERIESNAME=?" + " and SPARTNAME =?" + " AND ORDERACTIVITYCODE='"
						+ AREAID + "'" + " order by cast (TRAINPPTSORT AS INTEGER)";

				// A null bigKind is bound as the text "null" through String.valueOf and so matches
				// no SPARTNAME.
				Cursor cursor = db.rawQuery(sql, new String[] { classType, String.valueOf(bigKind) });
				cursor.moveToFirst();
				while (!cursor.isLast()) {
					ProductEducationInfo tableInfo = new ProductEducationInfo();

					String id = cursor.getString(cursor.getColumnIndex("id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					tableInfo.setStyleNo(id);
					tableInfo.setStyleName(name);

					products.add(tableInfo);
					cursor.moveToNext();
				}
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				ProductEducationInfo tableInfo = new ProductEducationInfo();
				tableInfo.setStyleNo(id);
				tableInfo.setStyleName(name);
				products.add(tableInfo);
			} catch (Exception ex) {
				ex.printStackTrace();
				products = null;
			} finally {
				closeDB();
			}
		}

		return products;
	}

	/**
	 * Returns the education name of the first row for a style in the current area. Returns null on
	 * empty input, no row or failure.
	 */
	public String getProductEducationName(String styleno) {
		String styleName = null;

		if (styleno != null && styleno.length() > 0) {
			initDB(mContext);
			try {
				String sql = "select STYLENAME as name from producteducationrule where STYLENO=? "
						+ "AND ORDERACTIVITYCODE='" + AREAID + "' ";

				Cursor cursor = db.rawQuery(sql, new String[] { styleno });
				cursor.moveToFirst();
				String name = cursor.getString(cursor.getColumnIndex("name"));
				styleName = name;
				cursor.moveToNext();

			} catch (Exception ex) {
				ex.printStackTrace();
				styleName = null;
			} finally {
				closeDB();
			}
		}

		return styleName;
	}





	/**
	 * 获取所有订货款号产品
	 * @param productCode 款号
	 * @return 产品list，出错时为null
	 */
	
	public List<ProductInfo> getEducationProductsList(String productCode) {
		List<ProductInfo> allProductsList=null;
		// A null or empty style number skips the query, and the method returns null, not an empty
		// list.
		if(productCode!=null&&productCode.length()>0){
			
			allProductsList = new ArrayList<ProductInfo>();
			initDB(mContext);

			try {
				String sql = "";
				// ISINNER must be set before this call. "1" selects the inner query, and any other
				// value adds the ProductRight join filtered by SUBORDERGOODSID.
				if (ISINNER.equals("1")) {// 内跟
					sql = new StringBuilder("select p.* from ProductInfo as p ,producteducationrule as e where p.styleno like ?").append(" AND p.INFOORDERACTIVITYCODE='")
							.append(AREAID).append("' ")
							.append(" group by p.styleno order by p.styleno")
							.toString();

				} else {// 外跟
					sql = new StringBuilder("select p.* from ProductInfo as p ,producteducationrule as e,ProductRight as p_right where p.styleno like ?")
							.append(" AND p.styleno=p_right.STYLENO ")
							.append(" AND p_right.SUBORDERGOODSID='")
							.append(SUBORDERGOODSID).append("' ")
							.append(" AND p.INFOORDERACTIVITYCODE='")
							.append(AREAID).append("' ")
							.append(" group by p.styleno order by p.styleno")
							.toString();

				}

				// Only the style number is a bound argument, wrapped as a substring match. For
				// example, "123" becomes "%123%" and matches "A1234".
				Cursor c = db.rawQuery(sql, new String[] { "%" + productCode + "%" });
				c.moveToFirst();
				// The last row is read inside this branch and then the loop exits, so the row
				// after it is never reached. If there are no rows, the first column read throws,
				// the catch runs, and the method returns null rather than an empty list.
				while (true) {
					if (c.isLast()) {
						String styleno = c.getString(c
								.getColumnIndex("STYLENO"));
						String bigkind = c.getString(c
								.getColumnIndex("BIGKIND"));
						String smallkind = c.getString(c
								.getColumnIndex("SMALLKIND"));
						String classtype = c.getString(c
								.getColumnIndex("CLASSTYPE"));
						String gender = c.getString(c.getColumnIndex("GENDER"));
						String season = c.getString(c.getColumnIndex("SEASON"));
						String color = c.getString(c.getColumnIndex("COLOR"));
						String clothingprice = c.getString(c
								.getColumnIndex("CLOTHINGPRICE"));
						String productname = c.getString(c
								.getColumnIndex("PRODUCTNAME"));
						String bargaindate = c.getString(c
								.getColumnIndex("BARGAINDATE"));
						String ORDERSTARTDATE = c.getString(c
								.getColumnIndex("ORDERSTARTDATE"));
						String bargainmonth = c.getString(c
								.getColumnIndex("BARGAINMONTH"));
						String unit = c.getString(c.getColumnIndex("UNIT"));

						ProductInfo product = new ProductInfo();
						product.setStyleNo(styleno);
						product.setBigKind(bigkind);
						product.setSmallKind(smallkind);
						product.setClassType(classtype);
						product.setGender(gender);
						product.setSeason(season);
						product.setColor(color);
						product.setClothingPrice(clothingprice);
						product.setProductName(productname);
						product.setBargainDate(bargaindate);
						product.setOrderStartDate(ORDERSTARTDATE);
						product.setBargainMonth(bargainmonth);
						product.setUnit(unit);
						allProductsList.add(product);

						break;
					}

					String styleno = c.getString(c.getColumnIndex("STYLENO"));
					String bigkind = c.getString(c.getColumnIndex("BIGKIND"));
					String smallkind = c.getString(c
							.getColumnIndex("SMALLKIND"));
					String classtype = c.getString(c
							.getColumnIndex("CLASSTYPE"));
					String gender = c.getString(c.getColumnIndex("GENDER"));
					String season = c.getString(c.getColumnIndex("SEASON"));
					String color = c.getString(c.getColumnIndex("COLOR"));
					String clothingprice = c.getString(c
							.getColumnIndex("CLOTHINGPRICE"));
					String productname = c.getString(c
							.getColumnIndex("PRODUCTNAME"));
					String bargaindate = c.getString(c
							.getColumnIndex("BARGAINDATE"));
					String ORDERSTARTDATE = c.getString(c
							.getColumnIndex("ORDERSTARTDATE"));
					String bargainmonth = c.getString(c
							.getColumnIndex("BARGAINMONTH"));
					String unit = c.getString(c.getColumnIndex("UNIT"));

					ProductInfo product = new ProductInfo();
					product.setStyleNo(styleno);
					product.setBigKind(bigkind);
					product.setSmallKind(smallkind);
					product.setClassType(classtype);
					product.setGender(gender);
					product.setSeason(season);
					product.setColor(color);
					product.setClothingPrice(clothingprice);
					product.setProductName(productname);
					product.setBargainDate(bargaindate);
					product.setBargainMonth(bargainmonth);
					product.setOrderStartDate(ORDERSTARTDATE);
					product.setUnit(unit);
					allProductsList.add(product);

					c.moveToNext();

				}

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while reading discards the rows already collected, so callers
				// receive null instead of a partial list.
				allProductsList=null;
			} finally {
				// The database is closed after each call and reopened by initDB at the start of
				// the next, so no cursor from this method can be used after it returns.
				closeDB();
			}
		}

		return allProductsList;

	}

	/**
	 * 获取所有 月份
	 * 
	 * @param detailcode
	 * @return 出错时为null
	 */
	
	public List<ProductInfo> getAllProductsBargainmonth(String detailcode) {
		List<ProductInfo> allProductsList=null;
		if(detailcode!=null&&detailcode.length()>0){
			allProductsList = new ArrayList<ProductInfo>();
			initDB(mContext);

			try {

				// The column is aliased to STYLENO so rows can be read with the same column name
				// used for ProductInfo.
				String sql = "select product_code as  STYLENO,BARGAINMONTH from pad_product_partition where order_activity_detailgetAllProductsBargainmonths_code=?";

				Cursor c = db.rawQuery(sql, new String[] { detailcode });
				c.moveToFirst();
				// This uses the same last-row pattern as the search above. An empty result ends in
				// the catch and returns null.
				while (true) {
					if (c.isLast()) {
						String STYLENO = c.getString(c
								.getColumnIndex("STYLENO"));
						String BARGAINMONTH = c.getString(c
								.getColumnIndex("BARGAINMONTH"));
						ProductInfo productInfo = new ProductInfo();
						productInfo.setStyleNo(STYLENO);
						productInfo.setBargainMonth(BARGAINMONTH);
						allProductsList.add(productInfo);
						break;
					}

					String STYLENO = c.getString(c.getColumnIndex("STYLENO"));
					String BARGAINMONTH = c.getString(c
							.getColumnIndex("BARGAINMONTH"));
					ProductInfo productInfo = new ProductInfo();
					productInfo.setStyleNo(STYLENO);
					productInfo.setBargainMonth(BARGAINMONTH);
					allProductsList.add(productInfo);

					c.moveToNext();

				}

			} catch (Exception e) {
				allProductsList=null;
				e.printStackTrace();
			} finally {
				closeDB();
			}
		}
		
		return allProductsList;

	}


	
	
	// 根据款号更新对应的月份
		public int updateProductInfo(String STYLENO, String BARGAINMONTH) {
			
			initDB(mContext);
			ContentValues cv = new ContentValues();
			cv.put("BARGAINMONTH", BARGAINMONTH);
			String where = "STYLENO=?";
			// -1 marks a failed update. Otherwise the result is the number of ProductInfo rows
			// changed, which can be 0 if no style number matched.
			int result=-1;
			try {
				// The style number is trimmed before matching, so " A1 " updates the row stored as
				// "A1". A null style number throws here and leaves the result at -1.
				String[] whereValue = { STYLENO.trim() };
				
				result=db.update("ProductInfo", cv, where, whereValue);
				
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				closeDB();
			}
			return result;
		}
	


	/**
	 * 查询SKU模式下产品
	 * 
	 * @param orderDetailsCode
	 *            订单项编号
	 */
	
	public void selectSKUOrderProductInfos(String loginuserid, int soty,
			String areaId, String orderDetailsCode,
			String operator, String orderDepartment,
			String directlyCustomer,final String text, Handler mHandler) {

		// An empty login id sends message 17 with no payload and does not touch the database.
		if (TextUtils.isEmpty(loginuserid)) {

			mHandler.sendMessage(createMsg(17, null));

		} else {
			initDB(mContext);
			List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();
			try {
				// Only the department and the search text are bound, in that order. That order
				// must match the argument array passed to rawQuery below.
				String sql = "SELECT DISTINCT * FROM ProductInfo AS i, UserOrderInfoBySizeAssign AS r WHERE i.styleno = r.styleno AND r.AREAID = '"
						+ AREAID
						+ "' AND r.SUBORDERGOODSID = '"
						+ SUBORDERGOODSID
						+ "' AND r.OPERATOR = '"
						+ USERCODE
						+ "' AND r.ORDERDEPARTMENT = ? AND r.DIRECTLYCUSTOMER = '"
						+ SUPERCUSTOMERCODE
						+ "'"
						+" AND i.INFOORDERACTIVITYCODE='"
						+ AREAID
						+"' "
						
						+" AND i.styleno like ? ";
				sql += "GROUP BY i.STYLENO";
				// 0未排序;1款号，2数量，3总价
				sql += " ";
				// Sort codes: 1 sorts by style number, 2 by quantity descending, 3 by total price
				// descending. Any other value, including 0, leaves the grouped rows unsorted.
				if (soty == 1) {
					sql += "ORDER BY i.STYLENO";
				} else if (soty == 2) {
					sql += "ORDER BY i.QUANTITY DESC";
				} else if (soty == 3) {
					sql += "ORDER BY i.TOTALPRICE DESC";
				}
				System.out.println("sql===" + sql);
				Cursor c = db.rawQuery(sql, new String[] {
						String.valueOf(orderDepartment), "%" + text + "%" });
				c.moveToFirst();
				while (true) {
					// The last row is handled here and then the loop breaks. With no rows, the
					// read throws, and the list sent stays empty.
					if (c.isLast()) {
						long uniqueID = c.getLong(c
								.getColumnIndex("_id"));
						String p_styleNo = c.getString(c
								.getColumnIndex("STYLENO"));
						String p_bigKind = c.getString(c
								.getColumnIndex("BIGKIND"));
						String p_smallKind = c.getString(c
								.getColumnIndex("SMALLKIND"));
						String p_classType = c.getString(c
								.getColumnIndex("CLASSTYPE"));
						String p_gender = c.getString(c
								.getColumnIndex("GENDER"));
						String p_season = c.getString(c
								.getColumnIndex("SEASON"));
						String p_color = c.getString(c
								.getColumnIndex("COLOR"));
						String p_clothingPrice = c.getString(c
								.getColumnIndex("CLOTHINGPRICE"));

						String p_productName = c
								.getString(c
										.getColumnIndex("PRODUCTNAME"));

						String p_bargainDate = c
								.getString(c
										.getColumnIndex("BARGAINDATE"));

						String p_unit = c.getString(c
								.getColumnIndex("UNIT"));

						int p_quantity = c.getInt(c
								.getColumnIndex("QUANTITY"));
						String p_orderStartDate = c
								.getString(c
										.getColumnIndex("ORDERSTARTDATE"));
						String p_bargainMonth = c
								.getString(c
										.getColumnIndex("BARGAINMONTH"));

						String p_sizeGroup = c.getString(c
								.getColumnIndex("SIZEGROUP"));

						String templettype = c
								.getString(c
										.getColumnIndex("TEMPLETTYPE"));

						ProductInfo productInfo = new ProductInfo();
						productInfo.setUniqueID(uniqueID);
						productInfo.setStyleNo(p_styleNo);
						productInfo.setBigKind(p_bigKind);
						productInfo.setSmallKind(p_smallKind);
						productInfo.setClassType(p_classType);
						productInfo.setGender(p_gender);
						productInfo.setSeason(p_season);
						productInfo.setColor(p_color);
						productInfo.setClothingPrice(p_clothingPrice);
						productInfo.setProductName(p_productName);
						productInfo.setUnit(p_unit);
						productInfo.setQuantity(p_quantity);
						productInfo.setBargainDate(p_bargainDate);
						productInfo.setOrderStartDate(p_orderStartDate);
						productInfo.setBargainMonth(p_bargainMonth);
						productInfo.setTempletType(templettype);
						productInfo.setSizeGroup(p_sizeGroup);
						
						productInfoList.add(productInfo);
						break;
					}
					long uniqueID = c.getLong(c
							.getColumnIndex("_id"));
					String p_styleNo = c.getString(c
							.getColumnIndex("STYLENO"));
					String p_bigKind = c.getString(c
							.getColumnIndex("BIGKIND"));
					String p_smallKind = c.getString(c
							.getColumnIndex("SMALLKIND"));
					String p_classType = c.getString(c
							.getColumnIndex("CLASSTYPE"));
					String p_gender = c.getString(c
							.getColumnIndex("GENDER"));
					String p_season = c.getString(c
							.getColumnIndex("SEASON"));
					String p_color = c.getString(c
							.getColumnIndex("COLOR"));
					String p_clothingPrice = c.getString(c
							.getColumnIndex("CLOTHINGPRICE"));

					String p_productName = c
							.getString(c
									.getColumnIndex("PRODUCTNAME"));

					String p_bargainDate = c
							.getString(c
									.getColumnIndex("BARGAINDATE"));

					String p_unit = c.getString(c
							.getColumnIndex("UNIT"));

					int p_quantity = c.getInt(c
							.getColumnIndex("QUANTITY"));
					String p_orderStartDate = c
							.getString(c
									.getColumnIndex("ORDERSTARTDATE"));
					String p_bargainMonth = c
							.getString(c
									.getColumnIndex("BARGAINMONTH"));

					String p_sizeGroup = c.getString(c
							.getColumnIndex("SIZEGROUP"));
					String templettype = c
							.getString(c
									.getColumnIndex("TEMPLETTYPE"));

					ProductInfo productInfo = new ProductInfo();
					productInfo.setUniqueID(uniqueID);
					productInfo.setStyleNo(p_styleNo);
					productInfo.setBigKind(p_bigKind);
					productInfo.setSmallKind(p_smallKind);
					productInfo.setClassType(p_classType);
					productInfo.setGender(p_gender);
					productInfo.setSeason(p_season);
					productInfo.setColor(p_color);
					productInfo.setClothingPrice(p_clothingPrice);
					productInfo.setProductName(p_productName);
					productInfo.setBargainDate(p_bargainDate);
					productInfo.setUnit(p_unit);
					productInfo.setOrderStartDate(p_orderStartDate);
					productInfo.setBargainMonth(p_bargainMonth);
					productInfo.setQuantity(p_quantity);
					productInfo.setTempletType(templettype);
					productInfo.setSizeGroup(p_sizeGroup);
					productInfoList.add(productInfo);

					c.moveToNext();

				}

			} catch (Exception e) {
				// Errors are only printed, so message 16 is still sent with whatever rows were
				// collected before the failure.
				e.printStackTrace();
			} finally {
				closeDB();
			}
			// Message 16 carries the product list to the handler on every path that reaches the
			// database.
			mHandler.sendMessage(createMsg(16, productInfoList));
		}
	}
	
	
	
	
	/**
	 * One query is run for each customer code, and each query adds exactly one store item, taken
	 * from the first matching row.
	 */
	public void selectStoreListByBuyer(Handler mHandler,
			List<String> customcodes, String TOWNNAME, String RETAILNAME) {
		initDB(mContext);
		List<StoreItemInfo> list = new ArrayList<StoreItemInfo>();

		try {
			StringBuffer sql = new StringBuffer();
			for (int i = 0; i < customcodes.size(); i++) {
				// The arguments are rebuilt for each code because the optional town and retail
				// filters change how many placeholders the SQL has.
				List<String> args = new ArrayList<String>();
				sql.append("SELECT * FROM UserDataRight WHERE CUSTOMCODE = '"
						+ SUPERCUSTOMERCODE + "' AND BASEORDERUNITID = ? AND ORDERGOODSID='" + AREAID
						+ "'");
				// BASEORDERUNITID is always the first bound argument. TOWNNAME and RETAILNAME
				// follow only when they are non-empty, in the same order as their clauses.
				args.add(String.valueOf(customcodes.get(i)));
				if (!TextUtils.isEmpty(TOWNNAME)) {
					sql.append(" AND TOWNNAME=?");
					args.add(TOWNNAME);
				}
				if (!TextUtils.isEmpty(RETAILNAME)) {
					sql.append(" AND RETAILNAME=?");
					args.add(RETAILNAME);
				}
				System.out.println("sql===" + sql);

				Cursor c = db.rawQuery(sql.toString(), args.toArray(new String[0]));
				c.moveToFirst();
				// Only the first row is read. A code with no matching row throws here, and no
				// later codes are processed.
				String BASEORDERUNITID = c.getString(c
						.getColumnIndex("BASEORDERUNITID"));
				String BASEORDERUNITNAME = c
						.getString(c
								.getColumnIndex("BASEORDERUNITNAME"));

				StoreItemInfo storeItemInfo = new StoreItemInfo();
				storeItemInfo.setStoreCode(BASEORDERUNITID);
				storeItemInfo.setStoreName(BASEORDERUNITNAME);
				list.add(storeItemInfo);
				// The buffer is cleared so the next iteration's query starts empty instead of
				// being appended to this one.
				if (sql.length() > 0) {
					sql.delete(0, sql.length());
				}
			}

		} catch (Exception e) {
			// On failure, message 84 is sent, and then message 83 is still sent with the stores
			// collected so far.
			mHandler.sendMessage(createMsg(84, null));
			e.printStackTrace();
		} finally {
			closeDB();
		}
		mHandler.sendMessage(createMsg(83, list));
	}

	/**
	 * 查询外跟订单项产品品类集合LIST
	 */
	
	public void selectBigKindList(String GENDER, Handler mHandler) {
		initDB(mContext);
		List<String> AllBigKindList = new ArrayList<String>();

		try {
			String sql;
			String[] args = null;
			// A null or empty GENDER removes the gender filter, and args stays null because that
			// query has no placeholders.
			if (GENDER != null && !GENDER.equals("")) {
				sql = "SELECT distinct info.BIGKIND FROM ProductInfo AS info,OrderInfo as orderinfo  WHERE info.styleno=orderinfo.styleno AND info.GENDER=?"
						+ " AND orderinfo.AREAID='"
						+ AREAID
						+ "'  AND orderinfo.SUBORDERGOODSID='"
						+ SUBORDERGOODSID
						+ "'  AND orderinfo.OPERATOR='"
						+ USERCODE
						+ "'  AND orderinfo.DIRECTLYCUSTOMER='"
						+ SUPERCUSTOMERCODE
						+ "'  AND info.INFOORDERACTIVITYCODE='"
						+ AREAID
						+ "'  GROUP BY info.BIGKIND ORDER BY info.BIGKIND";
				args = new String[] { GENDER };
			} else {
				sql = "SELECT distinct info.BIGKIND FROM ProductInfo AS info,OrderInfo as orderinfo  WHERE info.styleno=orderinfo.styleno"
						+ " AND orderinfo.AREAID='"
						+ AREAID
						+ "'  AND orderinfo.SUBORDERGOODSID='"
						+ SUBORDERGOODSID
						+ "'  AND orderinfo.OPERATOR='"
						+ USERCODE
						+ "'  AND orderinfo.DIRECTLYCUSTOMER='"
						+ SUPERCUSTOMERCODE
						+ "'  AND info.INFOORDERACTIVITYCODE='"
						+ AREAID
						+ "'  GROUP BY info.BIGKIND ORDER BY info.BIGKIND";
			}

			System.out.println("sql===" + sql);
			Cursor c = db.rawQuery(sql, args);
			c.moveToFirst();

			// The last row is added and then the loop breaks. An empty result throws on the first
			// read and ends in the catch.
			while (true) {
				if (c.isLast()) {
					String bigKind = c.getString(c
							.getColumnIndex("BIGKIND"));
					AllBigKindList.add(bigKind);
					break;
				}
				String bigKind = c.getString(c
						.getColumnIndex("BIGKIND"));
				AllBigKindList.add(bigKind);
				c.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// On failure, message 70 is sent, and then message 69 follows anyway with the kinds
			// gathered before the error.
			mHandler.sendMessage(createMsg(70, null));
		} finally {
			closeDB();
		}
		// Message 69 carries the distinct big kinds, sorted by BIGKIND through the ORDER BY
		// clause.
		mHandler.sendMessage(createMsg(69, AllBigKindList));
	}
	


	// 查询所有的性别
	public void selectGenderList(String bigkind,Handler hdl) {

		// Results go back through the handler rather than a return value: message 72 is sent on an
		// exception and 71 carries the list. Because 71 is sent after the try block, an exception
		// sends 72 and then still sends 71 with whatever was collected.
		initDB(mContext);
		List<String> genderList = new ArrayList<String>();
		try {
		
			String sql = "";
			String[] args;
			// 查询性别
			if ((bigkind == null || bigkind.equals(""))) {
				sql = "SELECT distinct GENDER"
						+ " FROM ProductInfo AS info,OrderInfo AS orderinfo "
						+ " WHERE info.styleno=orderinfo.styleno "
						+ " AND orderinfo.AREAID=? "
						+ " AND orderinfo.SUBORDERGOODSID=? "
						+ " AND orderinfo.OPERATOR=? "
						+ " AND INFOORDERACTIVITYCODE=? "
						+ " AND orderinfo.DIRECTLYCUSTOMER=? "
						+ " GROUP BY info.GENDER";
				// Arguments bind to the placeholders by position. AREAID appears twice because it
				// also fills INFOORDERACTIVITYCODE, and here that placeholder comes fourth.
				args = new String[] { AREAID, SUBORDERGOODSID, USERCODE, AREAID, SUPERCUSTOMERCODE };
			} else {
				sql = "SELECT distinct GENDER"
						+ " FROM ProductInfo AS info,OrderInfo AS orderinfo "
						+ " WHERE info.styleno=orderinfo.styleno "
						+ " AND info.BIGKIND=? "
						+ " AND orderinfo.AREAID=? "
						+ " AND orderinfo.SUBORDERGOODSID=? "
						+ " AND orderinfo.OPERATOR=? "
						+ " AND orderinfo.DIRECTLYCUSTOMER=? "
						+ " AND INFOORDERACTIVITYCODE=? "
						+ " GROUP BY info.GENDER ORDER BY info.GENDER";
				// The order differs from the branch above because BIGKIND comes first and
				// INFOORDERACTIVITYCODE comes last. Keep this array in step with the SQL text.
				args = new String[] { bigkind, AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, AREAID };
			}
			System.out.println("sql===" + sql);
			Cursor result= db.rawQuery(sql, args);
			result.moveToFirst();
			// The loop stops while the cursor is on the last row, so lines 77 and 78 read that
			// final row separately.
			while(!result.isLast()){
				String gender=result.getString(result.getColumnIndex("GENDER"));
				genderList.add(gender);
				result.moveToNext();
			}
			String gender=result.getString(result.getColumnIndex("GENDER"));
			genderList.add(gender);	
		
		} catch (Exception e) {
			e.printStackTrace();
			hdl.sendMessage(createMsg(72, null));
		} finally {
			closeDB();
		}
		hdl.sendMessage(createMsg(71, genderList));
	
	}

	// 查询年月
	public List<String> getOrderMonth(String bigkind , String gender,String orderdeaprtment) {

		initDB(mContext);
		List<String> monthList = new ArrayList<String>();
		try {

			StringBuffer sqlBuf = new StringBuffer();
			List<String> args = new ArrayList<String>();
			sqlBuf.append("SELECT distinct orderinfo.ORDERMONTH FROM OrderInfo AS orderinfo,ProductInfo AS info");// 查询订货月份，表为orderInfo
			// 与产品表联合查询
			sqlBuf.append(" WHERE info.STYLENO=orderinfo.STYLENO");

			sqlBuf.append(" AND info.BIGKIND=?");
			args.add(bigkind);
			sqlBuf.append(" AND info.GENDER=?");
			args.add(gender);

			sqlBuf.append(" AND orderinfo.AREAID=?");
			args.add(AREAID);
			sqlBuf.append(" AND orderinfo.SUBORDERGOODSID=?");
			args.add(SUBORDERGOODSID);
			sqlBuf.append(" AND orderinfo.OPERATOR=?");
			args.add(USERCODE);
			sqlBuf.append(" AND orderinfo.DIRECTLYCUSTOMER=?");
			args.add(SUPERCUSTOMERCODE);
			// The value "全部" drops the department filter. Any other value adds a placeholder and
			// its argument together, so the args list keeps matching the SQL.
			if (!orderdeaprtment.equals("全部")) {
				sqlBuf.append(" AND orderinfo.ORDERDEPARTMENT=?");
				args.add(orderdeaprtment);
			}
			sqlBuf.append(" GROUP BY orderinfo.ORDERMONTH ORDER BY orderinfo.ORDERMONTH");

			//查询年月列表
			Cursor result= db.rawQuery(sqlBuf.toString(), args.toArray(new String[0]));
			
			result.moveToFirst();
			while(!result.isLast()){
				String month=result.getString(result.getColumnIndex("ORDERMONTH"));
				monthList.add(month);
				result.moveToNext();
			}
			String month=result.getString(result.getColumnIndex("ORDERMONTH"));
			monthList.add(month);	
			
			return monthList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	// 查询订货系列
	public List<String> getOrderTableSeries(String bigkind, String gender) {

		initDB(mContext);
		List<String> seriesList = new ArrayList<String>();
		try {

			String sql = "SELECT distinct CLASSTYPE FROM "
					+ "ProductInfo AS info,OrderInfo AS orderinfo "
					+ "WHERE info.STYLENO=orderinfo.STYLENO "
					+ "AND orderinfo.AREAID=? "
					+ " AND orderinfo.SUBORDERGOODSID=? "
					+ " AND orderinfo.OPERATOR=? "
					+ " AND orderinfo.DIRECTLYCUSTOMER=?  AND info.BIGKIND=? "
					+ " AND info.GENDER=?  AND info.INFOORDERACTIVITYCODE=?  GROUP BY info.CLASSTYPE " +
							"ORDER BY info.CLASSTYPE";
			// The seventh argument, AREAID, fills info.INFOORDERACTIVITYCODE, just as in the other
			// queries.
			String[] args = { AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, bigkind, gender, AREAID };

			System.out.println("sql===" + sql);

			//查询订货系列
			Cursor result= db.rawQuery(sql, args);
			
			result.moveToFirst();
			while(!result.isLast()){
				String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
				seriesList.add(classtype);
				result.moveToNext();
			}
			String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
			seriesList.add(classtype);	
	
			return seriesList;
		} catch (Exception e) {
			e.printStackTrace();
			

		}finally{
			closeDB();
		}

		return null;
	}

	// 查询订货表
	public ResultBeans.ProductTableInfo getOrderTables(String series, String bigKind,String sex,
			String orderMonth,String orderDepartment) {

		initDB(mContext);
		ResultBeans.ProductTableInfo productTabInfo = new ResultBeans.ProductTableInfo();

		try {
			List<ProductInfo> productList = new ArrayList<ProductInfo>();
			StringBuffer proSqlBuff = new StringBuffer();
			List<String> args = new ArrayList<String>();
			// 和 orderinfo 表联合查询 产品表查出的结果
			proSqlBuff
					.append("SELECT * FROM ProductInfo AS info,OrderInfo AS orderinfo WHERE info.STYLENO=orderinfo.STYLENO ");
			// The six placeholders here must stay in the same order as the six args.add calls
			// below: bigKind, series, sex, orderMonth, AREAID, SUBORDERGOODSID.
			String classCondition = new StringBuilder(" AND info.BIGKIND=? ")
					.append(" AND info.CLASSTYPE=? ")
					.append(" AND info.GENDER=? ")
					.append(" AND orderinfo.ORDERMONTH=? ")
					.append(" AND orderinfo.AREAID=? ")
					.append(" AND orderinfo.SUBORDERGOODSID=? ")
					.toString();
			proSqlBuff.append(classCondition);
			args.add(bigKind);
			args.add(series);
			args.add(sex);
			args.add(orderMonth);
			args.add(AREAID);
			args.add(SUBORDERGOODSID);
			if (!orderDepartment.equals("全部")) {
				String orderDeractCondition = " AND orderinfo.ORDERDEPARTMENT=? ";
				proSqlBuff.append(orderDeractCondition);
				args.add(orderDepartment);
			}			
			// This fragment is appended after the optional department filter, so its three
			// arguments are added last. "QUANTITY is not 0" leaves out lines with a zero quantity.
			// GROUP BY styleno gives one row per style.
			String classCondition2 = " AND info.INFOORDERACTIVITYCODE=? "
					+ " AND orderinfo.OPERATOR=? "
					+ " AND orderinfo.DIRECTLYCUSTOMER=? AND orderinfo.QUANTITY is not 0 GROUP BY orderinfo.styleno";
			proSqlBuff.append(classCondition2);
			args.add(AREAID);
			args.add(USERCODE);
			args.add(SUPERCUSTOMERCODE);

			//查询单个表中的订货数据
			Cursor result= db.rawQuery(proSqlBuff.toString(), args.toArray(new String[0]));
			
			result.moveToFirst();
			while(!result.isLast()){
				String styleNo=result.getString(result.getColumnIndex("STYLENO"));
				String bigkind=result.getString(result.getColumnIndex("BIGKIND"));
				String smallkind=result.getString(result.getColumnIndex("SMALLKIND"));
				String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
				String gender=result.getString(result.getColumnIndex("GENDER"));
				String season =result.getString(result.getColumnIndex("SEASON"));
				String color =result.getString(result.getColumnIndex("COLOR"));
				String clothingprice=result.getString(result.getColumnIndex("CLOTHINGPRICE"));
				String productname=result.getString(result.getColumnIndex("PRODUCTNAME"));
				String sizegroup=result.getString(result.getColumnIndex("SIZEGROUP"));
				String templettype=result.getString(result.getColumnIndex("TEMPLETTYPE"));
				
				ProductInfo pro=new ProductInfo();
				pro.setStyleNo(styleNo);
				pro.setBigKind(bigkind);
				pro.setSmallKind(smallkind);
				pro.setClassType(classtype);
				pro.setGender(gender);
				pro.setSeason(season);
				pro.setColor(color);
				pro.setClothingPrice(clothingprice);
				pro.setProductName(productname);
				pro.setTempletType(templettype);
				pro.setSizeGroup(sizegroup);
				productList.add(pro);
				result.moveToNext();
			}
			// This reads the row the cursor stopped on when the loop ended, which is the last row.
			// Any new field must be copied here as well as inside the loop.
			String styleNo=result.getString(result.getColumnIndex("STYLENO"));
			String bigkind=result.getString(result.getColumnIndex("BIGKIND"));
			String smallkind=result.getString(result.getColumnIndex("SMALLKIND"));
			String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
			String gender=result.getString(result.getColumnIndex("GENDER"));
			String season =result.getString(result.getColumnIndex("SEASON"));
			String color =result.getString(result.getColumnIndex("COLOR"));
			String clothingprice=result.getString(result.getColumnIndex("CLOTHINGPRICE"));
			String productname=result.getString(result.getColumnIndex("PRODUCTNAME"));
			String sizegroup=result.getString(result.getColumnIndex("SIZEGROUP"));
			String templettype=result.getString(result.getColumnIndex("TEMPLETTYPE"));
			
			ProductInfo pro=new ProductInfo();
			pro.setStyleNo(styleNo);
			pro.setBigKind(bigkind);
			pro.setSmallKind(smallkind);
			pro.setClassType(classtype);
			pro.setGender(gender);
			pro.setSeason(season);
			pro.setColor(color);
			pro.setClothingPrice(clothingprice);
			pro.setProductName(productname);
			pro.setTempletType(templettype);
			pro.setSizeGroup(sizegroup);
			productList.add(pro);
			productTabInfo.productInfos = productList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			closeDB();
		}

		// titleInfo is set only when the try block completes; the catch branch has already
		// returned null.
		productTabInfo.titleInfo = series;
		return productTabInfo;

	}	

	// 统计
	public ToatalStatisticsInfo selectToatalInfo() {
		initDB(mContext);
		try {

			String sql = "";
			String[] args;
			//内网版本 没有集团客户 直接查询 topproductinfo表 联合 productinfo表
			if (ISINNER.equals("1")) {
				// 查询表中的 sku数量，订货数量，订货金额
				sql = " SELECT count(distinct topinfo.styleno) AS skuCount,SUM(cast (QUANTITY AS INTEGER)) as orderCount,"
						+ "cast(SUM(cast (info.CLOTHINGPRICE AS DOUBLE) * CAST(QUANTITY AS DOUBLE)) AS TEXT) AS orderPrice FROM TopProductInfo as topinfo,"
						+ "ProductInfo as info WHERE topinfo.STYLENO=info.STYLENO"
						+" AND info.INFOORDERACTIVITYCODE=? "
						;
				args = new String[] { AREAID };
			} else if (ISBUYER.equals("1")){//采购员直接 查询orderinfo 联合订货 商品表的
				sql = "SELECT count( distinct orderInfo.styleno) AS skuCount,"
						+ "SUM(orderInfo.QUANTITY) as orderCount,cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) as orderPrice FROM "
						;

				// getBuyerStoresList returns either a parenthesised subquery or the bare table
				// name. Either way, "AS orderInfo" aliases it, so the rest of this query stays the
				// same.
				sql = sql+getBuyerStoresList()+" AS orderInfo,ProductInfo as info WHERE info.STYLENO=orderInfo.styleno "
						+ "AND orderInfo.AREAID = ? AND "
						 + "orderInfo.SUBORDERGOODSID = ? AND orderInfo.OPERATOR = ? AND "
						+ "orderInfo.DIRECTLYCUSTOMER = ?"
						+ " AND info.INFOORDERACTIVITYCODE=? "
						;
				args = new String[] { AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, AREAID };
			
			}
			
			else {
				sql = "SELECT count( distinct orderInfo.styleno) AS skuCount,"
						+ "SUM(orderInfo.QUANTITY) as orderCount,cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) as orderPrice from "
						+ "OrderInfo  AS orderInfo,ProductInfo as info WHERE info.STYLENO=orderInfo.styleno "
						+ "AND orderInfo.AREAID = ? AND "
						+ "orderInfo.SUBORDERGOODSID = ? AND orderInfo.OPERATOR = ? AND "
						+ "orderInfo.DIRECTLYCUSTOMER = ?"
						+ " AND info.INFOORDERACTIVITYCODE=? "
						;
				args = new String[] { AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, AREAID };
			}
		
			System.out.println("sql===" + sql);
			 //查询统计信息
			Cursor result= db.rawQuery(sql, args);
			
			// The aggregate query always returns exactly one row. If nothing matches, SUM yields
			// NULL, so orderCount and orderPrice can come back null.
			result.moveToFirst();
			
				String skuCount=result.getString(result.getColumnIndex("skuCount"));
				String orderCount=result.getString(result.getColumnIndex("orderCount"));
				String orderPrice=result.getString(result.getColumnIndex("orderPrice"));
				ToatalStatisticsInfo info = new ToatalStatisticsInfo();
				info.setSkuCount(skuCount);
				info.setOrderCount(orderCount);
				info.setOrderMoney(orderPrice);
				return info;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally {
			closeDB();
		}

		
	}
	
	/**
	 * This builds the FROM source for the buyer totals. It uses the shop codes of the
	 * order-details entry whose orderDetailsCode equals SUBORDERGOODSID.
	 */
	public String getBuyerStoresList(){
		StringBuffer sqlBuf = new StringBuffer();
		String trenchCustomerInfoStr = ShareDataUtils.getSharedStringData(
				mContext, "LINING",
				"lining_districtcode");
		ResultBeans.UserBean parseUserBean = new Gson().fromJson(trenchCustomerInfoStr,
				ResultBeans.UserBean.class);
		List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = parseUserBean.orderDetailsInfo;
		List<String> shopCodes = new ArrayList<String>();
		System.out.println("orderDetailsInfo==="+orderDetailsInfo);
		if (orderDetailsInfo != null && orderDetailsInfo.size()>0) {
			for (int i = 0; i < orderDetailsInfo.size(); i++) {
				// Every entry is checked, so if several entries match, the last one's shopCodes is
				// used.
				if (SUBORDERGOODSID.equals(orderDetailsInfo
						.get(i).orderDetailsCode)) {
					System.out.println("shopCodes==="+shopCodes);
					shopCodes = orderDetailsInfo.get(i).shopCodes;
				}
			}
		}
		
		// shopCodes can be null when the matched entry carries none. In that case, as with an
		// empty list, the query falls back to the whole OrderInfo table.
		if (shopCodes != null&&shopCodes.size()>0) {

			sqlBuf.append(" ( SELECT * FROM OrderInfo WHERE");

			for (int j = 0; j < shopCodes.size(); j++) {
				// sqlEscapeString quotes each code and doubles any single quotes, because these
				// values are joined into the SQL text instead of being bound as arguments.
				String shopCodeLiteral = DatabaseUtils.sqlEscapeString(String
						.valueOf(shopCodes.get(j)));
				// The last code gets no trailing OR. For example, codes A and B give " ( SELECT *
				// FROM OrderInfo WHERE ORDERDEPARTMENT='A' OR  ORDERDEPARTMENT='B'  )".
				if (j == shopCodes.size() - 1) {
					sqlBuf.append(" ORDERDEPARTMENT=" + shopCodeLiteral
							+ " ");
				} else {
					sqlBuf.append(" ORDERDEPARTMENT=" + shopCodeLiteral
							+ " OR ");
				}

			}

			sqlBuf.append(" )");

		} else {

			// The spaces on both sides keep the table name apart from the FROM before it and the
			// AS after it.
			sqlBuf.append(" OrderInfo ");
		}
		return sqlBuf.toString();
	}

    public List<ToatalStatisticsInfo> selectToatalStatisticsInfos(int type, boolean isAll) {
        // Every query method opens the shared static db through initDB and closes it in finally.
        // Calls therefore must not overlap on the same connection.
        initDB(mContext);
        List<ToatalStatisticsInfo> listinfo = new ArrayList<ToatalStatisticsInfo>();
        try {
            StringBuffer sql = new StringBuffer();
            // ISINNER is checked before ISBUYER, so a user flagged as both gets the internal-staff
            // query. If either field is null, equals throws, the catch swallows it, and the method
            // returns null.
            if (ISINNER.equals("1")) {
                // Internal staff aggregate over TopProductInfo joined to ProductInfo and group by
                // REMARK. REMARK is aliased to ORDERDEPARTMENT so the same row-reading code works
                // for every branch. orderPrice is the sum of price times quantity, cast to text.
                // For example, 2 items at 99.5 plus 1 item at 10 give "209.0".
                sql.append(" SELECT REMARK AS ORDERDEPARTMENT,count(distinct topinfo.styleno) AS skuCount,"
                        + "SUM(cast (QUANTITY AS INTEGER)) AS orderCount," +
                        "cast(SUM(cast (info.CLOTHINGPRICE AS DOUBLE) * CAST(QUANTITY AS DOUBLE)) AS TEXT) AS orderPrice,* FROM TopProductInfo as topinfo,ProductInfo as info" +
                        " WHERE topinfo.STYLENO=info.STYLENO  AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            } else if (ISBUYER.equals("1")) {
                sql.append("SELECT ORDERDEPARTMENT,count(distinct orderInfo.styleno) AS skuCount, SUM(orderInfo.QUANTITY) AS orderCount," +
                        "cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) AS orderPrice,* FROM ");
                // The text from getBuyerStoresList becomes the FROM source, and "as orderInfo" is
                // appended with no leading space. The returned text must therefore end in
                // whitespace or a closing parenthesis.
                sql.append(getBuyerStoresList());
                sql.append("as orderInfo ,ProductInfo as info WHERE orderInfo.styleno=info.styleno AND orderInfo.AREAID='" + AREAID
                        + "' AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' AND orderInfo.OPERATOR='"
                        + USERCODE + "' AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE
                        + "' AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            } else {
                sql.append("SELECT ORDERDEPARTMENT,count(distinct orderInfo.styleno) AS skuCount, SUM(orderInfo.QUANTITY) AS orderCount," +
                        "cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) AS orderPrice,* FROM OrderInfo as orderInfo , ProductInfo as info" +
                        " WHERE orderInfo.styleno=info.styleno AND orderInfo.AREAID='" + AREAID + "' AND orderInfo.SUBORDERGOODSID='"
                        + SUBORDERGOODSID + "' AND orderInfo.OPERATOR='" + USERCODE + "' AND orderInfo.DIRECTLYCUSTOMER='"
                        + SUPERCUSTOMERCODE + "' AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            }
            // type selects a category filter: 1 is clothing, 2 is footwear, 3 requires a non-empty
            // CHILDSEXNAME, and 4 requires a non-empty SIZECHILDNAME. Any other value adds no
            // filter.
            if (type == 1) {
                sql.append(" AND info.BIGKIND='服装' ");
            } else if (type == 2) {
                sql.append(" AND info.BIGKIND='鞋类' ");
            } else if (type == 3) {
                sql.append(" AND info.CHILDSEXNAME !='' AND info.CHILDSEXNAME IS NOT NULL ");
            } else if (type == 4) {
                sql.append(" AND info.SIZECHILDNAME !='' AND info.SIZECHILDNAME IS NOT NULL ");
            }
            // isAll has no effect for internal staff, who are always grouped by REMARK. For other
            // users, isAll removes the GROUP BY, so the aggregates collapse into a single totals
            // row.
            if (ISINNER.equals("1")) {
                sql.append(" GROUP BY REMARK");
            } else if (!isAll) {
                sql.append(" GROUP BY ORDERDEPARTMENT ");
            }
            System.out.println("sql===" + sql);
            Cursor cursor = db.rawQuery(sql.toString(), null);
            cursor.moveToFirst();
            // The loop stops before the last row, and the block after it reads that row, so each
            // row is added exactly once. On an empty result, reading after moveToFirst throws. The
            // exception is caught and null is returned instead of an empty list.
            while (!cursor.isLast()) {
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
                String skucount = cursor.getString(cursor.getColumnIndex("skuCount"));
                String ordercount = cursor.getString(cursor.getColumnIndex("orderCount"));
                String orderprice = cursor.getString(cursor.getColumnIndex("orderPrice"));
                ToatalStatisticsInfo info = new ToatalStatisticsInfo();
                info.setOrderdepartment(orderdepartment);
                info.setSkuCount(skucount);
                info.setOrderCount(ordercount);
                info.setOrderMoney(orderprice);
                listinfo.add(info);
                cursor.moveToNext();
            }
            String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
            String skucount = cursor.getString(cursor.getColumnIndex("skuCount"));
            String ordercount = cursor.getString(cursor.getColumnIndex("orderCount"));
            String orderprice = cursor.getString(cursor.getColumnIndex("orderPrice"));
            ToatalStatisticsInfo info = new ToatalStatisticsInfo();
            info.setOrderdepartment(orderdepartment);
            info.setSkuCount(skucount);
            info.setOrderCount(ordercount);
            info.setOrderMoney(orderprice);
            listinfo.add(info);
            return listinfo;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally runs after the return value is built, so all cursor data has already been
            // copied into the list before the database closes.
            closeDB();
        }
        return null;
    }

    /**
     * 买手根据加单返回的订单部，获取订单分别显示
     */
    public List<String> getUserOrderDepartments() {
        initDB(mContext);
        List<String> orderDepartments = new ArrayList<String>();
        try {
            StringBuffer sql = new StringBuffer();
            if (ISBUYER.equals("1")) {
                sql.append("SELECT ORDERDEPARTMENT FROM ");
                sql.append(getBuyerStoresList());
                sql.append(" as orderInfo ");
                sql.append(" WHERE orderInfo.AREAID='" + AREAID + "' ");
                sql.append(" AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
                sql.append(" AND orderInfo.OPERATOR='" + USERCODE + "' ");
                sql.append(" AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE + "' ");
            } else {
                sql.append("SELECT ORDERDEPARTMENT FROM OrderInfo ");
                // The table is named OrderInfo while the conditions use orderInfo. SQLite matches
                // table names case-insensitively, so both refer to the same table.
                sql.append(" WHERE orderInfo.AREAID='" + AREAID + "'");
                sql.append(" AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
                sql.append(" AND orderInfo.OPERATOR='" + USERCODE + "' ");
                sql.append(" AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE + "' ");
            }
            // Grouping makes each order department appear once in the returned list.
            sql.append(" GROUP BY ORDERDEPARTMENT ");

            Cursor cursor = db.rawQuery(sql.toString(), null);
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
                orderDepartments.add(orderdepartment);
                cursor.moveToNext();
            }
            String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
            orderDepartments.add(orderdepartment);
            return orderDepartments;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return null;
    }

    /**
     * 返回固定的分组编码A1至A4
     */
    public void getAllPartitionCode(Handler mHandler) {
        List<StoreItemInfo> mSelectedDataList = new ArrayList<>();

        StoreItemInfo info = new StoreItemInfo();
        info.setStoreCode("A1");
        info.setStoreName("");
        mSelectedDataList.add(info);

        StoreItemInfo info2 = new StoreItemInfo();
        info2.setStoreCode("A2");
        info2.setStoreName("");
        mSelectedDataList.add(info2);

        StoreItemInfo info3 = new StoreItemInfo();
        info3.setStoreCode("A3");
        info3.setStoreName("");
        mSelectedDataList.add(info3);

        StoreItemInfo info4 = new StoreItemInfo();
        info4.setStoreCode("A4");
        info4.setStoreName("");
        mSelectedDataList.add(info4);
        // Message code 83 carries the list to the handler. The four fixed codes are sent without
        // touching the database.
        Message msg = createMsg(83, mSelectedDataList);
        mHandler.sendMessage(msg);

    }

    /**
     * 按REMARK分组查询TopProductInfo，返回SUBORDERGOODSID和REMARK列表
     */
    public void selectOrderActivityCode(Handler mHandler) {
        List<StoreItemInfo> mSelectedDataList = new ArrayList<>();
        initDB(mContext);// 开启数据库
        try {
            // AREAID is compared against ORDERGOODSID here. GROUP BY REMARK yields one row per
            // REMARK, and SQLite picks the SUBORDERGOODSID from one row of that group.
            String sql = "select * from TopProductInfo where ORDERGOODSID = '" + AREAID + "' GROUP BY REMARK";
            Cursor cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String ordercode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
                String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
                StoreItemInfo info = new StoreItemInfo();
                info.setStoreCode(ordercode);
                info.setStoreName(remark);
                mSelectedDataList.add(info);
                cursor.moveToNext();
            }
            String ordercode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
            String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
            StoreItemInfo info = new StoreItemInfo();
            info.setStoreCode(ordercode);
            info.setStoreName(remark);
            mSelectedDataList.add(info);
        } catch (Exception e) {
            // On failure the handler receives two messages in order: 84 with no data, then 83 with
            // the rows read so far.
            Message msg = createMsg(84, null);
            mHandler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            closeDB();
        }
        // 失败时也会发送已查到的部分结果
        Message msg = createMsg(83, mSelectedDataList);
        mHandler.sendMessage(msg);
    }

    /**
     * 根据上级客户、城镇和零售商查询订货单位
     *
     * @param mHandler
     * @param townName   城镇名称，为空时不过滤
     * @param retailName 零售商名称，为空时不过滤
     */
    public void selectStoreListDc(Handler mHandler,
                                  String townName, String retailName) {
        List<StoreItemInfo> mSelectedDataList = new ArrayList<>();
        initDB(mContext);// 开启数据库
        try {
            StringBuffer strBuffer = new StringBuffer();
            List<String> args = new ArrayList<>();
            strBuffer.append("select * from userdataright where customcode = '" + SUPERCUSTOMERCODE
                    + "' AND ORDERGOODSID='" + AREAID + "' ");
            // Town and retailer filters are added only when non-empty. Each placeholder is
            // appended in the same order as its value in args, so the two must stay in step.
            if (!TextUtils.isEmpty(townName)) {
                strBuffer.append(" AND TOWNNAME=?");
                args.add(townName);
            }
            if (!TextUtils.isEmpty(retailName)) {
                strBuffer.append(" AND RETAILNAME=?");
                args.add(retailName);
            }
            // The list is ordered by BASEORDERUNITID, so the handler receives order units sorted
            // by code.
            strBuffer.append(" ORDER BY BASEORDERUNITID");
            Cursor cursor = db.rawQuery(strBuffer.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String ordercode = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID"));
                String remark = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME"));
                StoreItemInfo info = new StoreItemInfo();
                info.setStoreCode(ordercode);
                info.setStoreName(remark);
                mSelectedDataList.add(info);
                cursor.moveToNext();
            }
            String ordercode = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID"));
            String remark = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME"));
            StoreItemInfo info = new StoreItemInfo();
            info.setStoreCode(ordercode);
            info.setStoreName(remark);
            mSelectedDataList.add(info);
        } catch (Exception e) {
            e.printStackTrace();
            // As in the method above, a failure sends 84 first and then 83 with the partial list.
            Message msg = createMsg(84, null);
            mHandler.sendMessage(msg);
        } finally {
            closeDB();
        }
        // 失败时也会发送已查到的部分结果
        Message msg = createMsg(83, mSelectedDataList);
        mHandler.sendMessage(msg);
    }

    /**
     * 查询买手选择的订单数量
     *
     * @param month 加单月份
     */
    public String selectSumOrderInfo(ProductInfo productInfo, String orderDetailsCode, String areaId,
                                     String orderdepartment, String usercode, String month) {
        initDB(mContext);
        String quantity = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("select r.QUANTITY from OrderInfo AS r,ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO=?"
                    + " AND r.SUBORDERGOODSID = ? AND r.AREAID = '" + AREAID
                    + "' AND r.ORDERDEPARTMENT = ? AND r.OPERATOR = '" + USERCODE
                    + "' AND r.ORDERMONTH = ? AND i.INFOORDERACTIVITYCODE='" + AREAID + "'");
            // The bound values follow the order of the ? marks: style number, orderDetailsCode,
            // order department, month. The areaId and usercode parameters are not used; the static
            // AREAID and USERCODE are used instead.
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(productInfo.getStyleNo()),
                    String.valueOf(orderDetailsCode), String.valueOf(orderdepartment), String.valueOf(month)});
            cursor.moveToFirst();
            // Only the first matching row's QUANTITY is returned. When nothing matches, the read
            // throws and null is returned.
            quantity = cursor.getString(cursor.getColumnIndex("QUANTITY"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return quantity;
    }

    /**
     * 获取订单部名称
     */
    public String getOrderDepartmentName(String orderdepartment) {
        initDB(mContext);
        // The empty catch leaves this at "" when no row matches or the query fails.
        String orderDepartmentName = "";
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT BASEORDERUNITNAME FROM UserDataRight WHERE BASEORDERUNITID=?"
                    + "  AND ORDERGOODSID='" + AREAID + "' GROUP BY BASEORDERUNITNAME");
            // GROUP BY BASEORDERUNITNAME collapses duplicate names, and only the first name is
            // read.
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(orderdepartment)});
            cursor.moveToFirst();
            orderDepartmentName = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME"));
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return orderDepartmentName;
    }

    /**
     * 查询用户权限表，获取分组编码
     */
    public String getUserPartition() {
        initDB(mContext);
        String partitionCode = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT * FROM UserDataRight ");
            sql.append(" WHERE ORDERGOODSID='" + AREAID + "' ");
            sql.append(" AND CUSTOMCODE='" + SUPERCUSTOMERCODE + "' GROUP BY PARTITIONCODE");
            Cursor cursor = db.rawQuery(sql.toString(), null);
            cursor.moveToFirst();
            // Only the first PARTITIONCODE group is returned. The result is null when the user has
            // no matching rows.
            partitionCode = cursor.getString(cursor.getColumnIndex("PARTITIONCODE"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return partitionCode;
    }

    /**
     * 根据加单码和分组编码查询货点名称
     */
    public List<String> getUserStores(String partitionCode) {
        // A null or empty code returns null before the database is opened. This means the check
        // below always passes and the PARTITIONCODE filter is always applied.
        if (TextUtils.isEmpty(partitionCode)) {
            return null;
        }
        initDB(mContext);
        List<String> storias = new ArrayList<>();
        try {
            StringBuffer sql = new StringBuffer();
            List<String> args = new ArrayList<>();
            sql.append(" SELECT * FROM ProductsStoresGroupRule ");
            sql.append(" WHERE ORDERACTIVITYCODE='" + AREAID + "' ");
            if (partitionCode != null && !partitionCode.equals("")) {
                sql.append(" AND PARTITIONCODE=? ");
                args.add(partitionCode);
            }
            // Grouping gives one entry per store group name.
            sql.append(" GROUP BY STOREGROUPNAME");
            System.out.println("========quantity=====" + sql);
            Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String storeGroupName = cursor.getString(cursor.getColumnIndex("STOREGROUPNAME"));
                storias.add(storeGroupName);
                cursor.moveToNext();
            }
            String storeGroupName = cursor.getString(cursor.getColumnIndex("STOREGROUPNAME"));
            storias.add(storeGroupName);
            return storias;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return null;
    }

    /**
     * 根据分组名称和货点名称获取大类和性别
     */
    public List<ProductInfo> getUserBigKindAndGender(String storeGroupName, String partitionCode) {
        initDB(mContext);
        List<ProductInfo> infos = new ArrayList<>();
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT wallrule.SpartName as bigkind,wallrule.gendername AS gender FROM ");
            // The text from getUserCategoryByWall is used as a table source. It must expose
            // SpartName, gendername, SIDINGWALLNAME and partitioncode columns.
            sql.append(getUserCategoryByWall());
            sql.append(" AS wallrule,ProductsStoresGroupRule AS stores WHERE wallrule.SIDINGWALLNAME=stores.SIDINGWALLNAME");
            sql.append(" AND stores.STOREGROUPNAME=? AND stores.ORDERACTIVITYCODE='" + AREAID
                    + "' AND stores.PARTITIONCODE=? ");
            // Grouping on SpartName and gendername returns each category and gender pair once.
            sql.append(" AND wallrule.partitioncode=? GROUP BY wallrule.SpartName,wallrule.gendername");
            // partitionCode is bound twice: once for the stores table and once for the wall rule.
            // Both tables must therefore share the same partition.
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(storeGroupName),
                    String.valueOf(partitionCode), String.valueOf(partitionCode)});
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String bigkind = cursor.getString(cursor.getColumnIndex("bigkind"));
                String gender = cursor.getString(cursor.getColumnIndex("gender"));
                ProductInfo info = new ProductInfo();
                info.setBigKind(bigkind);
                info.setGender(gender);
                infos.add(info);
                cursor.moveToNext();
            }
            String bigkind = cursor.getString(cursor.getColumnIndex("bigkind"));
            String gender = cursor.getString(cursor.getColumnIndex("gender"));
            ProductInfo info = new ProductInfo();
            info.setBigKind(bigkind);
            info.setGender(gender);
            infos.add(info);
            return infos;
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return null;
    }
    /**
     * The orderAreaID argument is not used; the lookup is filtered by the stored customer code and
     * AREAID.
     */
    public String getCustomerPartitionCode(String orderAreaID){
        initDB(mContext);
        String code = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT PARTITIONCODE FROM UserDataRight");
            sb.append(" WHERE CUSTOMCODE=? ");
            sb.append(" AND ORDERGOODSID=? GROUP BY PARTITIONCODE");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{SUPERCUSTOMERCODE, AREAID});
            // Only the first row of the grouped result is read. With no row the read throws, the
            // exception is dropped, and the empty string set above is returned.
            cs.moveToFirst();
            code =  cs.getString(cs.getColumnIndex("PARTITIONCODE"));
        } catch (Exception e) {
        } finally {
            // Each method opens the database at its start and closes it in finally, so the static
            // db field is used only inside one call.
            closeDB();
        }
        return code;
    }

    public List<ResultBeans.TownNameItem> getTownName(){
        initDB(mContext);
        List<ResultBeans.TownNameItem> list = new ArrayList<ResultBeans.TownNameItem>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT TOWNCODE,TOWNNAME FROM UserDataRight");
            sb.append(" WHERE TOWNCODE IS NOT NULL AND TOWNCODE!='' ");
            sb.append(" AND CUSTOMCODE=?");
            sb.append(" AND ORDERGOODSID=?");
            sb.append(" GROUP BY TOWNCODE");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{SUPERCUSTOMERCODE, AREAID});
            cs.moveToFirst();
            // The loop stops on the last row without reading it, so the row is read after the
            // loop. A cursor with no rows makes the read throw, and the method returns null.
            while(!cs.isLast()){
                String code = cs.getString(cs.getColumnIndex("TOWNCODE"));
                String name = cs.getString(cs.getColumnIndex("TOWNNAME"));
                ResultBeans.TownNameItem item = new ResultBeans.TownNameItem();
                item.show = name;
                item.value = code;
                list.add(item);
                cs.moveToNext();
            }
            String code = cs.getString(cs.getColumnIndex("TOWNCODE"));
            String name = cs.getString(cs.getColumnIndex("TOWNNAME"));
            ResultBeans.TownNameItem item = new ResultBeans.TownNameItem();
            item.show = name;
            item.value = code;
            list.add(item);
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            closeDB();
        }
    }
    public List<ResultBeans.RetailNameItem> getRetailName(){
        initDB(mContext);
        List<ResultBeans.RetailNameItem> list = new ArrayList<ResultBeans.RetailNameItem>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT RETAILCODE,RETAILNAME FROM UserDataRight");
            sb.append(" WHERE RETAILNAME IS NOT NULL AND RETAILNAME!=''");
            sb.append(" AND CUSTOMCODE=?");
            sb.append(" AND ORDERGOODSID=?");
            sb.append(" GROUP BY RETAILNAME");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{SUPERCUSTOMERCODE, AREAID});
            cs.moveToFirst();
            // The loop leaves the last row for the code after it. A cursor with no rows throws
            // there; the stack trace is printed and the method returns null.
            while(!cs.isLast()){
                String code = cs.getString(cs.getColumnIndex("RETAILCODE"));
                String name = cs.getString(cs.getColumnIndex("RETAILNAME"));
                ResultBeans.RetailNameItem item = new ResultBeans.RetailNameItem();
                item.show = name;
                item.value = code;
                list.add(item);
                cs.moveToNext();
            }
            String code = cs.getString(cs.getColumnIndex("RETAILCODE"));
            String name = cs.getString(cs.getColumnIndex("RETAILNAME"));
            ResultBeans.RetailNameItem item = new ResultBeans.RetailNameItem();
            item.show = name;
            item.value = code;
            list.add(item);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return null;
    }

    public int deleteSizeOrderInfo(String styleno){
        initDB(mContext);
        // Deletes only the rows of this style that match every current session value: area,
        // sub-order, department, operator and customer.
        int result = db.delete("UserOrderInfoBySizeAssign", "STYLENO=? AND AREAID=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND DIRECTLYCUSTOMER=?", new String[]{
                styleno,AREAID, SUBORDERGOODSID,ORDERDEPARTMENT,USERCODE,SUPERCUSTOMERCODE});
        closeDB();
        return result;
    }

    /**
     * Deletes every size-assignment row of this operator in the current area and sub-order, across
     * all styles, departments and customers.
     */
    public int deleteSizeOrderInfo(){
        initDB(mContext);
        int result = db.delete("UserOrderInfoBySizeAssign", " AREAID=? AND SUBORDERGOODSID=? AND OPERATOR=?", new String[]{
                AREAID, SUBORDERGOODSID,USERCODE});
        closeDB();
        return result;
    }

    /**
     * 按品类筛选的商品表（SQL 片段）
     */
    public String getUserCategory(){
        String districtcode = ShareDataUtils.getSharedStringData(mContext,"LINING","lining_districtcode");
        // The stored JSON must parse to a UserBean. Gson gives null for a null or empty string,
        // and the field access then throws.
        List<ResultBeans.OrderDetailsInfo> orderDetailsInfos = new Gson().fromJson(districtcode, ResultBeans.UserBean.class).orderDetailsInfo;
        if (orderDetailsInfos!=null && orderDetailsInfos.size()>0){
            for (int i=0;i<orderDetailsInfos.size();i++){
                if ("1001".equals(orderDetailsInfos.get(i).orderType)){//1001 品类
                    // If several entries match, the last one wins. An entry with a null
                    // orderDetailsCode throws here.
                    if (orderDetailsInfos.get(i).orderDetailsCode.equals(SUBORDERGOODSID)){
                        spartCode = orderDetailsInfos.get(i).spartCode;
                    }
                }

            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (spartCode!=null && spartCode.size()>0){
            stringBuffer.append(" ( SELECT * FROM Productinfo WHERE");
            // The codes are joined with OR. For the codes A and B the result is " ( SELECT * FROM
            // Productinfo WHERE BIGKIND='A' OR  BIGKIND='B'  )".
            for (int j=0;j<spartCode.size();j++){

                if (j==spartCode.size()-1){
                    // sqlEscapeString quotes each code and doubles any single quote inside it, so
                    // a code can be placed in the SQL text as a literal.
                    stringBuffer.append(" BIGKIND="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" ");
                }else {
                    stringBuffer.append(" BIGKIND="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" OR ");
                }
            }
            stringBuffer.append(" )");
        }else {
            stringBuffer.append(" Productinfo ");
        }
        return stringBuffer.toString();
    }

    /**
     * 按品类筛选的上墙规则表（SQL 片段）
     */
    public String getUserCategoryByWall(){
        String districtcode = ShareDataUtils.getSharedStringData(mContext,"LINING","lining_districtcode");
        List<ResultBeans.OrderDetailsInfo> orderDetailsInfos = new Gson().fromJson(districtcode, ResultBeans.UserBean.class).orderDetailsInfo;
        if (orderDetailsInfos!=null && orderDetailsInfos.size()>0){
            for (int i=0;i<orderDetailsInfos.size();i++){
                if ("1001".equals(orderDetailsInfos.get(i).orderType)){//1001 品类
                    if (orderDetailsInfos.get(i).orderDetailsCode.equals(SUBORDERGOODSID)){
                        spartCode = orderDetailsInfos.get(i).spartCode;
                    }
                }
            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (spartCode!=null && spartCode.size()>0){
            stringBuffer.append(" ( SELECT * FROM ProductsWallRule WHERE");
            for (int j=0;j<spartCode.size();j++){

                if (j==spartCode.size()-1){
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" ");
                }else {
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" OR ");
                }
            }
            stringBuffer.append(" )");
        }else {
            stringBuffer.append(" ProductsWallRule ");
        }
        return stringBuffer.toString();
    }

    /**
     * 按品类筛选的 ProductEducationRule 表（SQL 片段）
     */
    public String getUsereEducationByWall(){
        String districtcode = ShareDataUtils.getSharedStringData(mContext,"LINING","lining_districtcode");
        List<ResultBeans.OrderDetailsInfo> orderDetailsInfos = new Gson().fromJson(districtcode, ResultBeans.UserBean.class).orderDetailsInfo;

        if (orderDetailsInfos!=null && orderDetailsInfos.size()>0){
            for (int i=0;i<orderDetailsInfos.size();i++){
                if ("1001".equals(orderDetailsInfos.get(i).orderType)){//1001 品类

                    if (orderDetailsInfos.get(i).orderDetailsCode.equals(SUBORDERGOODSID)){
                        spartCode = orderDetailsInfos.get(i).spartCode;
                    }
                }
            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (spartCode!=null && spartCode.size()>0){
            stringBuffer.append(" ( SELECT * FROM ProductEducationRule WHERE");
            for (int j=0;j<spartCode.size();j++){
                if (j==spartCode.size()-1){
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" ");
                }else {
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" OR ");
                }
            }
            stringBuffer.append(" )");
        }else {
            stringBuffer.append(" ProductEducationRule ");
        }

        return stringBuffer.toString();
    }

    public boolean isStoryProduct(String pdtCode){
        initDB(mContext);
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM StoryOrderRule");
            sb.append(" WHERE PRODUCTCODE=? ");
            sb.append(" AND ORDERACTIVITYCODE=? ");
            sb.append(" AND PRODUCTPARTITION=? ");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{pdtCode, AREAID, PARTITIONCODE});
            // Any matching rule row is enough. A query error is dropped and reported as false.
            if(cs!=null&&cs.getCount()>0) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return false;
    }

    public List<CustomerStoryNumberInfo> getOrderedPackageCount() {
        initDB(mContext);
        List<CustomerStoryNumberInfo> list = new ArrayList<>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM CustomerStoryNumberList");
            sb.append(" WHERE ");
            sb.append(" ORDERACTIVITYCODE=?");
            sb.append(" AND ORDERACTIVITDETAILSCODE=?");
            sb.append(" AND CUSTOMERCODE=?");
            sb.append(" AND CREATOR=?");
            // Results are sorted by department.
            sb.append(" ORDER BY ORDERDEPARTMENT");

            Cursor cs = db.rawQuery(sb.toString(),
                    new String[]{AREAID, SUBORDERGOODSID, SUPERCUSTOMERCODE, USERCODE});
            cs.moveToFirst();
            // Rows before the last are read here and the last one after the loop. No matching row
            // throws, and null is returned, not an empty list.
            while (!cs.isLast()) {
                String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
                String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
                String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
                String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
                String orderDepartment = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
                String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
                String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
                String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
                String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
                Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
                String creator = cs.getString(cs.getColumnIndex("CREATOR"));

                CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
                item.setOrderActivityCode(orderActivityCode);
                item.setOrderActivitDetailsCode(orderActivitDetailsCode);
                item.setStoryOrderRule(storyOrderRule);
                item.setCustomerCode(customerCode);
                item.setOrderDepartment(orderDepartment);
                item.setStoryName(storyName);
                item.setStoryCode(storyCode);
                item.setStoryType(storyType);
                item.setStoryTypeCode(storyTypeCode);
                item.setQuantity(quantity);
                item.setCreator(creator);
                list.add(item);

                cs.moveToNext();
            }
            String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
            String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
            String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
            String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
            String orderDepartment = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
            String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
            String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
            String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
            String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
            Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
            String creator = cs.getString(cs.getColumnIndex("CREATOR"));

            CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
            item.setOrderActivityCode(orderActivityCode);
            item.setOrderActivitDetailsCode(orderActivitDetailsCode);
            item.setStoryOrderRule(storyOrderRule);
            item.setCustomerCode(customerCode);
            item.setOrderDepartment(orderDepartment);
            item.setStoryName(storyName);
            item.setStoryCode(storyCode);
            item.setStoryType(storyType);
            item.setStoryTypeCode(storyTypeCode);
            item.setQuantity(quantity);
            item.setCreator(creator);
            list.add(item);
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            closeDB();
        }
    }

    public List<CustomerStoryNumberInfo> getOrderedPackageCount(String orderDepartment) {
        initDB(mContext);
        List<CustomerStoryNumberInfo> list = new ArrayList<>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM CustomerStoryNumberList");
            sb.append(" WHERE ");
            sb.append(" ORDERACTIVITYCODE=?");
            sb.append(" AND ORDERACTIVITDETAILSCODE=?");
            sb.append(" AND CUSTOMERCODE=?");
            sb.append(" AND CREATOR=?");
            // An empty or null department drops this filter, and the argument array below has to
            // drop its value to match. The placeholders and the values must stay in the same
            // order.
            if(!TextUtils.isEmpty(orderDepartment)){
                sb.append(" AND ORDERDEPARTMENT=?");
            }
            sb.append(" ORDER BY ORDERDEPARTMENT");

            Cursor cs = db.rawQuery(sb.toString(),
                    TextUtils.isEmpty(orderDepartment)
                            ? new String[]{AREAID, SUBORDERGOODSID, SUPERCUSTOMERCODE, USERCODE}
                            : new String[]{AREAID, SUBORDERGOODSID, SUPERCUSTOMERCODE, USERCODE, orderDepartment});
            cs.moveToFirst();
            // Rows are read the same way as in the overload without a department: the last row is
            // read after the loop, and a cursor with no rows makes the method return null.
            while (!cs.isLast()) {
                String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
                String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
                String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
                String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
                String orderDepartment1 = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
                String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
                String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
                String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
                String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
                Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
                String creator = cs.getString(cs.getColumnIndex("CREATOR"));

                CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
                item.setOrderActivityCode(orderActivityCode);
                item.setOrderActivitDetailsCode(orderActivitDetailsCode);
                item.setStoryOrderRule(storyOrderRule);
                item.setCustomerCode(customerCode);
                item.setOrderDepartment(orderDepartment1);
                item.setStoryName(storyName);
                item.setStoryCode(storyCode);
                item.setStoryType(storyType);
                item.setStoryTypeCode(storyTypeCode);
                item.setQuantity(quantity);
                item.setCreator(creator);
                list.add(item);

                cs.moveToNext();
            }
            String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
            String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
            String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
            String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
            String orderDepartment1 = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
            String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
            String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
            String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
            String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
            Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
            String creator = cs.getString(cs.getColumnIndex("CREATOR"));

            CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
            item.setOrderActivityCode(orderActivityCode);
            item.setOrderActivitDetailsCode(orderActivitDetailsCode);
            item.setStoryOrderRule(storyOrderRule);
            item.setCustomerCode(customerCode);
            item.setOrderDepartment(orderDepartment1);
            item.setStoryName(storyName);
            item.setStoryCode(storyCode);
            item.setStoryType(storyType);
            item.setStoryTypeCode(storyTypeCode);
            item.setQuantity(quantity);
            item.setCreator(creator);
            list.add(item);
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            closeDB();
        }
    }

    public Integer getSelectedOrderedPackageCount(String orderDepartment,String pgid ,String ptid) {
        initDB(mContext);
        // The key is built from the department as passed in, before any replacement below.
        String key = StoryOrderUtils.createStoryKey(mContext, orderDepartment, pgid, ptid);
        String orderDep = orderDepartment;
        // Department codes containing "XKDBH" are replaced by the department from
        // StoryOrderUtils.resetDepartment for the row filter. The story key above is still built
        // from the department as passed in.
        if(orderDepartment.contains("XKDBH")){
            orderDep = StoryOrderUtils.resetDepartment(mContext);
        }
        Integer quantity = 0;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM OrderInfoTemp");
            sb.append(" WHERE");
            sb.append(" STORYKEY=?");
            sb.append(" AND OPERATOR=?");
            sb.append(" AND ORDERDEPARTMENT=?");
            sb.append(" AND SUBORDERGOODSID=?");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{key, USERCODE, orderDep, SUBORDERGOODSID});
            // Only the first matching row counts. With no row the read throws and the method
            // returns the 0 set above.
            cs.moveToFirst();
            quantity = cs.getInt(cs.getColumnIndex("STORYQUANTITY"));
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return quantity;
    }

    public boolean isSelectOnOrder(String orderDepartment,String pgid ,String ptid){
        initDB(mContext);
        String key = StoryOrderUtils.createStoryKey(mContext, orderDepartment, pgid, ptid);
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM CustomerStoryNumberList");
            sb.append(" WHERE");
            sb.append(" STORYORDERRULE=?");
            sb.append(" AND CREATOR=?");
            sb.append(" AND ORDERDEPARTMENT=?");
            sb.append(" AND ORDERACTIVITDETAILSCODE=?");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{key, USERCODE, orderDepartment, SUBORDERGOODSID});
            // True when a CustomerStoryNumberList row has this story key, operator, department and
            // sub-order id. A query error is dropped and reported as false.
            if(cs!=null&&cs.getCount()>0) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return false;
    }

	public List<StoryOrderRuleInfo> getStoryRuleInfos(String storyId,
			String storyTypeId,boolean checkOrderNecessary) {
		// Opens the shared static handle. The finally block closes it, so no method here may call
		// another while its own cursor is still in use.
		initDB(mContext);
		List<StoryOrderRuleInfo> storyRuleInfos = new ArrayList<StoryOrderRuleInfo>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT * FROM StoryOrderRule AS orderRule, ProductInfo AS info");
			buf.append(" WHERE ");
			buf.append(" orderRule.PRODUCTCODE=info.STYLENO");
			buf.append(" AND orderRule.ORDERACTIVITYCODE=?");
			buf.append(" AND orderRule.PRODUCTPARTITION=?");
			buf.append(" AND orderRule.STORYCODE=?");
			buf.append(" AND orderRule.STORYTYPECODE=?");
			// When set, only rules whose NECESSARYMARK is '0' are returned.
			if (checkOrderNecessary) {
				buf.append(" AND orderRule.NECESSARYMARK='0'");
			}
			// Rows come back sorted by product code. The pairing with ProductInfo on STYLENO also
			// drops rules that have no matching product.
			buf.append(" ORDER BY orderRule.PRODUCTCODE");
			// values are bound as arguments; String.valueOf turns a null value into the text "null"
			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE), String.valueOf(storyId), String.valueOf(storyTypeId) });
			c.moveToFirst();
			// The loop stops on the last row without reading it, so the block after the loop reads
			// that final row. On an empty result the cursor has no row to read, the read throws,
			// and the method returns null instead of an empty list.
			while (!c.isLast()) {
				String uniqueID = c.getString(c.getColumnIndex("UNIQUEID"));
				String orderActivityCode = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
				String productPartition = c.getString(c.getColumnIndex("PRODUCTPARTITION"));
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));
				String productCode = c.getString(c.getColumnIndex("PRODUCTCODE"));
				String necessaryMark = c.getString(c.getColumnIndex("NECESSARYMARK"));
				Integer orderMinimum = c.getInt(c.getColumnIndex("ORDERMINIMUM"));
				Integer orderMaximum = c.getInt(c.getColumnIndex("ORDERMAXIMUM"));
				String storyRemark = c.getString(c.getColumnIndex("STORYREMARK"));

				StoryOrderRuleInfo ruleInfo = new StoryOrderRuleInfo();
				ruleInfo.setUniqueID(uniqueID);
				ruleInfo.setOrderActivityCode(orderActivityCode);
				ruleInfo.setProductPartition(productPartition);
				ruleInfo.setStoryName(storyName);
				ruleInfo.setStoryCode(storyCode);
				ruleInfo.setStoryType(storyType);
				ruleInfo.setStoryTypeCode(storyTypeCode);
				ruleInfo.setProductCode(productCode);
				ruleInfo.setNecessaryMark(necessaryMark);
				ruleInfo.setOrderMinimum(orderMinimum);
				ruleInfo.setOrderMaximum(orderMaximum);
				ruleInfo.setStoryRemark(storyRemark);
				storyRuleInfos.add(ruleInfo);

				c.moveToNext();
			}
			{
				String uniqueID = c.getString(c.getColumnIndex("UNIQUEID"));
				String orderActivityCode = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
				String productPartition = c.getString(c.getColumnIndex("PRODUCTPARTITION"));
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));
				String productCode = c.getString(c.getColumnIndex("PRODUCTCODE"));
				String necessaryMark = c.getString(c.getColumnIndex("NECESSARYMARK"));
				Integer orderMinimum = c.getInt(c.getColumnIndex("ORDERMINIMUM"));
				Integer orderMaximum = c.getInt(c.getColumnIndex("ORDERMAXIMUM"));
				String storyRemark = c.getString(c.getColumnIndex("STORYREMARK"));

				StoryOrderRuleInfo ruleInfo = new StoryOrderRuleInfo();
				ruleInfo.setUniqueID(uniqueID);
				ruleInfo.setOrderActivityCode(orderActivityCode);
				ruleInfo.setProductPartition(productPartition);
				ruleInfo.setStoryName(storyName);
				ruleInfo.setStoryCode(storyCode);
				ruleInfo.setStoryType(storyType);
				ruleInfo.setStoryTypeCode(storyTypeCode);
				ruleInfo.setProductCode(productCode);
				ruleInfo.setNecessaryMark(necessaryMark);
				ruleInfo.setOrderMinimum(orderMinimum);
				ruleInfo.setOrderMaximum(orderMaximum);
				ruleInfo.setStoryRemark(storyRemark);
				storyRuleInfos.add(ruleInfo);
			}
		} catch (Exception e) {
			// Null, not an empty list, tells the caller the query failed or found no rows. Callers
			// must check for null before using the list.
			storyRuleInfos = null;
		} finally {
			closeDB();
		}
		return storyRuleInfos;
	}

	public StoryOrderRuleInfo getStoryRuleInfo(String productCode,
			String storyId, String storyTypeId) {
		initDB(mContext);
		StoryOrderRuleInfo ruleInfo = null;
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT * FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			buf.append(" AND PRODUCTPARTITION=?");
			buf.append(" AND STORYCODE=?");
			buf.append(" AND STORYTYPECODE=?");
			buf.append(" AND PRODUCTCODE=?");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE), String.valueOf(storyId), String.valueOf(storyTypeId),
					String.valueOf(productCode) });
			// Only the first matching row is used. With no match, the read throws and the method
			// returns null.
			c.moveToFirst();
			String uniqueID = c.getString(c.getColumnIndex("UNIQUEID"));
			String orderActivityCode = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
			String productPartition = c.getString(c.getColumnIndex("PRODUCTPARTITION"));
			String storyName = c.getString(c.getColumnIndex("STORYNAME"));
			String storyCode = c.getString(c.getColumnIndex("STORYCODE"));
			String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
			String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));
			String styleNo = c.getString(c.getColumnIndex("PRODUCTCODE"));
			String necessaryMark = c.getString(c.getColumnIndex("NECESSARYMARK"));
			Integer orderMinimum = c.getInt(c.getColumnIndex("ORDERMINIMUM"));
			Integer orderMaximum = c.getInt(c.getColumnIndex("ORDERMAXIMUM"));
			String storyRemark = c.getString(c.getColumnIndex("STORYREMARK"));

			ruleInfo = new StoryOrderRuleInfo();
			ruleInfo.setUniqueID(uniqueID);
			ruleInfo.setOrderActivityCode(orderActivityCode);
			ruleInfo.setProductPartition(productPartition);
			ruleInfo.setStoryName(storyName);
			ruleInfo.setStoryCode(storyCode);
			ruleInfo.setStoryType(storyType);
			ruleInfo.setStoryTypeCode(storyTypeCode);
			ruleInfo.setProductCode(styleNo);
			ruleInfo.setNecessaryMark(necessaryMark);
			ruleInfo.setOrderMinimum(orderMinimum);
			ruleInfo.setOrderMaximum(orderMaximum);
			ruleInfo.setStoryRemark(storyRemark);
		} catch (Exception e) {
			ruleInfo = null;
		} finally {
			closeDB();
		}

		return ruleInfo;
	}

	/**
	 * A flag of 0 looks up STORYNAME by story code, and 1 looks up STORYTYPE by story type code.
	 * Any other flag adds no id filter and returns null, because sValue is only set for 0 and 1.
	 */
	public String getNameByIdOnStoryRule(String id, int flag) {
		initDB(mContext);
		String sValue = "";
		try {
			StringBuffer buf = new StringBuffer();
			List<String> args = new ArrayList<String>();
			buf.append("SELECT distinct * FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			args.add(String.valueOf(AREAID));
			buf.append(" AND PRODUCTPARTITION=?");
			args.add(String.valueOf(PARTITIONCODE));

			if (flag == 0) {
				buf.append(" AND STORYCODE=?");
				args.add(String.valueOf(id));
				buf.append(" GROUP BY STORYCODE");
			} else if (flag == 1) {
				buf.append(" AND STORYTYPECODE=?");
				args.add(String.valueOf(id));
				buf.append(" GROUP BY STORYTYPECODE");
			}

			Cursor c = db.rawQuery(buf.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			if (flag == 0) {
				sValue = c.getString(c.getColumnIndex("STORYNAME"));
			} else if (flag == 1) {
				sValue = c.getString(c.getColumnIndex("STORYTYPE"));
			}

		} catch (Exception e) {
			// Null marks both a failed query and a missing id, so callers cannot tell them apart
			// from the return value.
			sValue = null;
		} finally {
			closeDB();
		}
		return sValue;
	}

	public List<ResultBeans.StoryNameItem> getStoryNames() {
		initDB(mContext);
		List<ResultBeans.StoryNameItem> storys = new ArrayList<ResultBeans.StoryNameItem>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT distinct STORYNAME,STORYCODE FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			buf.append(" AND PRODUCTPARTITION=?");
			// Grouping by name gives one entry per story name. If one name has several codes, only
			// one of those codes is returned.
			buf.append(" GROUP BY STORYNAME");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE) });
			c.moveToFirst();
			// Same pattern as the rule query: the loop skips the last row, the block below adds
			// it, and an empty result returns null.
			while (!c.isLast()) {
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));

				ResultBeans.StoryNameItem item = new ResultBeans.StoryNameItem();
				item.show = storyName;
				item.value = storyCode;
				storys.add(item);

				c.moveToNext();
			}

			{
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));

				ResultBeans.StoryNameItem item = new ResultBeans.StoryNameItem();
				item.show = storyName;
				item.value = storyCode;
				storys.add(item);
			}
		} catch (Exception e) {
			storys = null;
		} finally {
			closeDB();
		}
		return storys;
	}

	public List<ResultBeans.StoryTypeItem> getStoryTypes(String storyCode) {
		initDB(mContext);
		List<ResultBeans.StoryTypeItem> storyTypes = new ArrayList<ResultBeans.StoryTypeItem>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT distinct STORYTYPE,STORYTYPECODE FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			buf.append(" AND PRODUCTPARTITION=?");
			buf.append(" AND STORYCODE=?");
			// One entry per story type name within the given story.
			buf.append(" GROUP BY STORYTYPE");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE), String.valueOf(storyCode) });
			c.moveToFirst();
			while (!c.isLast()) {
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));

				ResultBeans.StoryTypeItem item = new ResultBeans.StoryTypeItem();
				item.show = storyType;
				item.value = storyTypeCode;
				storyTypes.add(item);

				c.moveToNext();
			}

			{
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));

				ResultBeans.StoryTypeItem item = new ResultBeans.StoryTypeItem();
				item.show = storyType;
				item.value = storyTypeCode;
				storyTypes.add(item);
			}
		} catch (Exception e) {
			storyTypes = null;
		} finally {
			closeDB();
		}
		return storyTypes;
	}

	// 获取指定 Story 的合并数量
	public Map<String, StoryOrderInfoTemp> getStoryOrderInfoSumTemp(String orderDepartment,
			String storyCode, String storyTypeCode) {
		initDB(mContext);
		Map<String, StoryOrderInfoTemp> storyOrder = new HashMap<String, StoryOrderInfoTemp>();
		// The key is built from the department passed in, before any reset below. So rows are
		// matched by the original department's key even when the department column is filtered by
		// the reset value.
		String storyKey = StoryOrderUtils.createStoryKey(mContext, orderDepartment, storyCode ,storyTypeCode);
		String orderDepartmentReset = orderDepartment;
		// Departments containing "XKDBH" are stored under the department that
		// StoryOrderUtils.resetDepartment gives back. The lookup must use that value, or it finds
		// no rows.
		if(orderDepartment.contains("XKDBH")){
			orderDepartmentReset = StoryOrderUtils.resetDepartment(mContext);
		}
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT STYLENO");
			// Quantities are summed per style across all matching rows. STORYQUANTITY is not
			// aggregated, so SQLite takes it from one row of each group.
			buf.append(",SUM(QUANTITY) AS QUANTITY");
			buf.append(",STORYQUANTITY");
			buf.append(",SUM(SINGLEORDERQUANTITY) AS SINGLEORDERQUANTITY");
			buf.append(" FROM OrderInfoTemp");
			buf.append(" WHERE");
			buf.append(" STORYKEY=?");
			buf.append(" AND OPERATOR=?");
			buf.append(" AND ORDERDEPARTMENT=?");
			buf.append(" AND SUBORDERGOODSID=?");
			buf.append(" GROUP BY STYLENO");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(storyKey),
					String.valueOf(USERCODE), String.valueOf(orderDepartmentReset),
					String.valueOf(SUBORDERGOODSID) });
			c.moveToFirst();
			while (!c.isLast()) {
				String styleNo = c.getString(c.getColumnIndex("STYLENO"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoTemp orderSum = new StoryOrderInfoTemp();
				orderSum.setStyleNo(styleNo);
				orderSum.setQuantity(quantity);
				orderSum.setStoryQuantity(storyQuantity);
				orderSum.setSingleOrderQuantity(singleOrderQuantity);
				// The map is keyed by style number. GROUP BY STYLENO gives one row per style, so
				// no entry is overwritten.
				storyOrder.put(styleNo, orderSum);

				c.moveToNext();
			}
			{
				String styleNo = c.getString(c.getColumnIndex("STYLENO"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoTemp orderSum = new StoryOrderInfoTemp();
				orderSum.setStyleNo(styleNo);
				orderSum.setQuantity(quantity);
				orderSum.setStoryQuantity(storyQuantity);
				orderSum.setSingleOrderQuantity(singleOrderQuantity);
				storyOrder.put(styleNo, orderSum);
			}
		} catch (Exception e) {
			storyOrder = null;
		} finally {
			closeDB();
		}
		return storyOrder;
	}

	// 获取详细情况下的Size信息
	public List<StoryOrderInfoSizeAssignTemp> getStorySizeOrderTemp(String orderDepartment,
			String styleNo, String storyCode, String storyTypeCode) {
		initDB(mContext);
		List<StoryOrderInfoSizeAssignTemp> storyOrders = null;
		// The key is built from the department as given; "XKDBH" rows are stored under the
		// department from StoryOrderUtils.resetDepartment, so the filter uses that.
		String storyKey = StoryOrderUtils.createStoryKey(mContext, orderDepartment, storyCode ,storyTypeCode );
		String orderDepartmentReset = orderDepartment;
		if(orderDepartment.contains("XKDBH")){
			orderDepartmentReset = StoryOrderUtils.resetDepartment(mContext);
		}
		storyOrders = new ArrayList<StoryOrderInfoSizeAssignTemp>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT * FROM UserOrderInfoBySizeAssignTemp");
			buf.append(" WHERE");
			buf.append(" STORYKEY=?");
			buf.append(" AND OPERATOR=?");
			buf.append(" AND ORDERDEPARTMENT=?");
			buf.append(" AND STYLENO=?");
			buf.append(" AND SUBORDERGOODSID=?");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(storyKey),
					String.valueOf(USERCODE), String.valueOf(orderDepartmentReset), String.valueOf(styleNo),
					String.valueOf(SUBORDERGOODSID) });
			c.moveToFirst();
			// Same last-row pattern as above. This method also prints the stack trace before it
			// returns null.
			while (!c.isLast()) {
				String styleno = c.getString(c.getColumnIndex("STYLENO"));
				String orderMonth = c.getString(c.getColumnIndex("ORDERMONTH"));
				String sizeName = c.getString(c.getColumnIndex("SIZENAME"));
				String storykey = c.getString(c.getColumnIndex("STORYKEY"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoSizeAssignTemp orderBySizeAssignInfo = new StoryOrderInfoSizeAssignTemp();
				orderBySizeAssignInfo.setStyleNo(styleno);
				orderBySizeAssignInfo.setOrderMonth(orderMonth);
				orderBySizeAssignInfo.setSizeName(sizeName);
				orderBySizeAssignInfo.setQuantity(quantity);
				orderBySizeAssignInfo.setStoryKey(storykey);
				orderBySizeAssignInfo.setStoryQuantity(storyQuantity);
				orderBySizeAssignInfo.setSingleOrderQuantity(singleOrderQuantity);
				storyOrders.add(orderBySizeAssignInfo);
				
				c.moveToNext();
			}
			{
				String styleno = c.getString(c.getColumnIndex("STYLENO"));
				String orderMonth = c.getString(c.getColumnIndex("ORDERMONTH"));
				String sizeName = c.getString(c.getColumnIndex("SIZENAME"));
				String storykey = c.getString(c.getColumnIndex("STORYKEY"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoSizeAssignTemp orderBySizeAssignInfo = new StoryOrderInfoSizeAssignTemp();
				orderBySizeAssignInfo.setStyleNo(styleno);
				orderBySizeAssignInfo.setOrderMonth(orderMonth);
				orderBySizeAssignInfo.setSizeName(sizeName);
				orderBySizeAssignInfo.setQuantity(quantity);
				orderBySizeAssignInfo.setStoryKey(storykey);
				orderBySizeAssignInfo.setStoryQuantity(storyQuantity);
				orderBySizeAssignInfo.setSingleOrderQuantity(singleOrderQuantity);
				storyOrders.add(orderBySizeAssignInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			storyOrders = null;
		} finally {
			closeDB();
		}
		return storyOrders;
	}

	// 获取指定 size 的订货量
	public int getStorySizeOrderCountTemp(String orderDepartment, String styleNo,
			String storyCode, String storyTypeCode, String orderMonth,
			String sizeName) {
		initDB(mContext);
		int orderCount = 0 ;
		// As in the sum query, "XKDBH" rows are filtered under the department from resetDepartment.
		String storyKey = StoryOrderUtils.createStoryKey(mContext, orderDepartment,
				storyCode ,storyTypeCode );
		String orderDepartmentReset = orderDepartment;
		if(orderDepartment.contains("XKDBH")){
			orderDepartmentReset = StoryOrderUtils.resetDepartment(mContext);
		}
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT SINGLEORDERQUANTITY FROM UserOrderInfoBySizeAssignTemp");
			buf.append(" WHERE ");
			buf.append(" STORYKEY=?");
			buf.append(" AND OPERATOR=?");
			buf.append(" AND ORDERDEPARTMENT=?");
			buf.append(" AND STYLENO=?");
			buf.append(" AND SUBORDERGOODSID=?");
			buf.append(" AND SIZENAME=?");
			buf.append(" AND ORDERMONTH=?");
			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(storyKey),
					String.valueOf(USERCODE), String.valueOf(orderDepartmentReset), String.valueOf(styleNo),
					String.valueOf(SUBORDERGOODSID), String.valueOf(sizeName), String.valueOf(orderMonth) });
			// Only the first matching size and month row is read.
			c.moveToFirst();
			orderCount = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));
		} catch (Exception e) {
			e.printStackTrace();
			// A failed query or a missing row returns 0, the same as a real quantity of zero.
			// Returning from the catch still runs finally, so the database is closed either way.
			return 0;
		} finally {
			closeDB();
		}
		return orderCount;
	}

	public int insertSizeOrderTemp(StoryOrderInfoSizeAssignTemp orderSizeInfoTemp) {
		initDB(mContext);
		ContentValues values = new ContentValues();
		values.put("AREAID", orderSizeInfoTemp.getAreaId());
		values.put("SUBORDERGOODSID", orderSizeInfoTemp.getSubOrdergoodsId());
		values.put("ORDERDEPARTMENT", orderSizeInfoTemp.getOrderDepartment());
		values.put("OPERATOR", orderSizeInfoTemp.getOperator());
		values.put("DIRECTLYCUSTOMER", orderSizeInfoTemp.getDirectlyCustomer());
		values.put("ORDERSOURCE", orderSizeInfoTemp.getOrderSource());
		values.put("STYLENO", orderSizeInfoTemp.getStyleNo());
		values.put("ORDERMONTH", orderSizeInfoTemp.getOrderMonth());
		values.put("SIZENAME", orderSizeInfoTemp.getSizeName());
		values.put("QUANTITY", orderSizeInfoTemp.getQuantity());
		values.put("TOTALPRICE", orderSizeInfoTemp.getTotalPrice());
		// 取得当前组订单数量（预计订单数）
		values.put("SINGLEORDERQUANTITY",
				orderSizeInfoTemp.getSingleOrderQuantity());
		// 取得组数
		values.put("STORYQUANTITY", orderSizeInfoTemp.getStoryQuantity());
		// 存列表的组的唯一性key
		values.put("STORYKEY", orderSizeInfoTemp.getStoryKey());
		values.put("CREATOR", orderSizeInfoTemp.getCreator());

		long result = db.insert("UserOrderInfoBySizeAssignTemp", null, values);
		closeDB();
		// insert returns the new rowid, or -1 on failure. The value goes through a String to
		// become an Integer, and a rowid above Integer.MAX_VALUE would throw
		// NumberFormatException.
		return Integer.valueOf(result + "");
	}

	/**
	 * 尺码明细批量插入
	 */
	public void insertSizeOrderTemp(
			List<StoryOrderInfoSizeAssignTemp> orderSizeInfoTemps) {
		initDB(mContext);
		// All rows are inserted in one transaction, so they are written together. An exception in
		// the loop skips setTransactionSuccessful and closeDB, and the database stays open.
		db.beginTransaction();
		for (StoryOrderInfoSizeAssignTemp orderSizeInfoTemp : orderSizeInfoTemps) {
			ContentValues values = new ContentValues();
			values.put("AREAID", orderSizeInfoTemp.getAreaId());
			values.put("SUBORDERGOODSID",
					orderSizeInfoTemp.getSubOrdergoodsId());
			values.put("ORDERDEPARTMENT",
					orderSizeInfoTemp.getOrderDepartment());
			values.put("OPERATOR", orderSizeInfoTemp.getOperator());
			values.put("DIRECTLYCUSTOMER",
					orderSizeInfoTemp.getDirectlyCustomer());
			values.put("ORDERSOURCE", orderSizeInfoTemp.getOrderSource());
			values.put("STYLENO", orderSizeInfoTemp.getStyleNo());
			values.put("ORDERMONTH", orderSizeInfoTemp.getOrderMonth());
			values.put("SIZENAME", orderSizeInfoTemp.getSizeName());
			values.put("QUANTITY", orderSizeInfoTemp.getQuantity());
			values.put("TOTALPRICE", orderSizeInfoTemp.getTotalPrice());
			// 取得当前组订单数量（预计订单数）
			values.put("SINGLEORDERQUANTITY",
					orderSizeInfoTemp.getSingleOrderQuantity());
			// 取得组数
			values.put("STORYQUANTITY", orderSizeInfoTemp.getStoryQuantity());
			// 存列表的组的唯一性key
			values.put("STORYKEY", orderSizeInfoTemp.getStoryKey());
			values.put("CREATOR", orderSizeInfoTemp.getCreator());

			// A failed insert returns -1 here and does not throw, so that row is skipped silently
			// and the transaction is still committed.
			db.insert("UserOrderInfoBySizeAssignTemp", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	public int deleteSizeOrderTemp(String styleno, String orderDepartment,
			String storyKey) {
		initDB(mContext);
		// OPERATOR and SUBORDERGOODSID come from the static fields, not from the arguments, so
		// those fields must be set before this is called. Unlike the other methods here, this one
		// returns without calling closeDB.
		int count = db.delete("UserOrderInfoBySizeAssignTemp",
				"STYLENO=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND SUBORDERGOODSID=? AND STORYKEY=?",
				new String[] { styleno, orderDepartment, USERCODE,
						SUBORDERGOODSID, storyKey });
		return count;

	}

	/**
	 * 汇总插入
	 */
	public int insertOrderTemp(StoryOrderInfoTemp orderInfoTemp) {
		initDB(mContext);
		ContentValues values = new ContentValues();
		values.put("AREAID", orderInfoTemp.getAreaId());
		values.put("SUBORDERGOODSID", orderInfoTemp.getSubOrdergoodsId());
		values.put("ORDERDEPARTMENT", orderInfoTemp.getOrderDepartment());
		values.put("OPERATOR", orderInfoTemp.getOperator());
		values.put("DIRECTLYCUSTOMER", orderInfoTemp.getDirectlyCustomer());
		values.put("ORDERSOURCE", orderInfoTemp.getOrderSource());
		values.put("STYLENO", orderInfoTemp.getStyleNo());
		values.put("ORDERMONTH", orderInfoTemp.getOrderMonth());
		values.put("QUANTITY", orderInfoTemp.getQuantity());
		values.put("TOTALPRICE", orderInfoTemp.getTotalPrice());
		// 取得当前组订单数量（预计订单数）
		values.put("SINGLEORDERQUANTITY",
				orderInfoTemp.getSingleOrderQuantity());
		// 取得组数
		values.put("STORYQUANTITY", orderInfoTemp.getStoryQuantity());
		// 存列表的组的唯一性key
		values.put("STORYKEY", orderInfoTemp.getStoryKey());
		values.put("CREATOR", orderInfoTemp.getCreator());

		long result = db.insert("OrderInfoTemp", null, values);
		closeDB();
		return Integer.valueOf(result + "");
	}

	/**
	 * 汇总批量插入
	 */
	public void insertOrderTemp(List<StoryOrderInfoTemp> orderInfos) {
		initDB(mContext);
		db.beginTransaction();
		for (StoryOrderInfoTemp orderInfoTemp : orderInfos) {

			ContentValues values = new ContentValues();
			values.put("AREAID", orderInfoTemp.getAreaId());
			values.put("SUBORDERGOODSID", orderInfoTemp.getSubOrdergoodsId());
			values.put("ORDERDEPARTMENT", orderInfoTemp.getOrderDepartment());
			values.put("OPERATOR", orderInfoTemp.getOperator());
			values.put("DIRECTLYCUSTOMER", orderInfoTemp.getDirectlyCustomer());
			values.put("ORDERSOURCE", orderInfoTemp.getOrderSource());
			values.put("STYLENO", orderInfoTemp.getStyleNo());
			values.put("ORDERMONTH", orderInfoTemp.getOrderMonth());
			values.put("QUANTITY", orderInfoTemp.getQuantity());
			values.put("TOTALPRICE", orderInfoTemp.getTotalPrice());
			// 取得当前组订单数量（预计订单数）
			values.put("SINGLEORDERQUANTITY",
					orderInfoTemp.getSingleOrderQuantity());
			// 取得组数
			values.put("STORYQUANTITY", orderInfoTemp.getStoryQuantity());
			// 存列表的组的唯一性key
			values.put("STORYKEY", orderInfoTemp.getStoryKey());
			values.put("CREATOR", orderInfoTemp.getCreator());

			db.insert("OrderInfoTemp", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	public String getStorySumOrderCountTemp(String department,
			String productCode, String storyId, String storyTypeId,
			String orderMonth) {
		initDB(mContext);
		String storyOrderCount = null;
		// 获取当前组的唯一key
		String curStoryKey = StoryOrderUtils.createStoryKey(mContext,
				department, storyId, storyTypeId);
		String orderDepartment = department;
		if(department.contains("XKDBH")){
			orderDepartment = StoryOrderUtils.resetDepartment(mContext);
		}
		try {

			StringBuffer selectSql = new StringBuffer();
			selectSql
					.append("SELECT SINGLEORDERQUANTITY FROM OrderInfoTemp");
			selectSql.append(" WHERE ");
			selectSql.append(" STORYKEY=?");
			selectSql.append(" AND OPERATOR=?");
			selectSql.append(" AND ORDERDEPARTMENT=?");
			selectSql.append(" AND STYLENO=?");
			selectSql.append(" AND SUBORDERGOODSID=?");
			selectSql.append(" AND ORDERMONTH=?");

			Cursor c = db.rawQuery(selectSql.toString(), new String[] {
					curStoryKey, USERCODE, orderDepartment, productCode,
					SUBORDERGOODSID, orderMonth });
			// When no row matches, moveToFirst returns false and getString throws. The catch then
			// leaves the result null, so callers get null for "no saved count".
			c.moveToFirst();
			storyOrderCount = c.getString(c
					.getColumnIndex("SINGLEORDERQUANTITY"));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return storyOrderCount;
	}

	public int deleteOrderTemp(String productCode, String orderdepartment,
			String storyKey) {

		initDB(mContext);
		int count = db.delete("OrderInfoTemp",
				"STYLENO=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND SUBORDERGOODSID=? AND STORYKEY=?",
				new String[] { productCode, orderdepartment, USERCODE,
						SUBORDERGOODSID, storyKey });
		closeDB();
		return count;
	}

	public void deleteCustomerStoryNumberList(String curStoryKey) {
		initDB(mContext);
		db.delete("CustomerStoryNumberList",
				"STORYORDERRULE=? AND CUSTOMERCODE=? AND CREATOR=? AND ORDERACTIVITDETAILSCODE=? ",
				new String[] { curStoryKey, SUPERCUSTOMERCODE, USERCODE,
						SUBORDERGOODSID });
		closeDB();

	}

	public void saveCustomerStoryNumberList(CustomerStoryNumberInfo storyInfo) {
		initDB(mContext);
		ContentValues values = new ContentValues();
		values.put("ORDERACTIVITYCODE", storyInfo.getOrderActivityCode());
		values.put("ORDERACTIVITDETAILSCODE",
				storyInfo.getOrderActivitDetailsCode());
		values.put("STORYORDERRULE", storyInfo.getStoryOrderRule());
		values.put("CUSTOMERCODE", storyInfo.getCustomerCode());
		values.put("ORDERDEPARTMENT", storyInfo.getOrderDepartment());
		values.put("STORYNAME", storyInfo.getStoryName());
		values.put("STORYCODE", storyInfo.getStoryCode());
		values.put("STORYTYPE", storyInfo.getStoryType());
		values.put("STORYTYPECODE", storyInfo.getStoryTypeCode());
		values.put("QUANTITY", storyInfo.getQuantity());
		values.put("CREATOR", storyInfo.getCreator());
		db.insert("CustomerStoryNumberList", null, values);
		closeDB();

	}

	public void deleteStorySumOrder(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("OrderInfo",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}

	/**
	 * 保存一组的合计订单
	 */
	public void saveStorySumOrder(String curStoryKey) {
		initDB(mContext);
		StringBuffer insertSql = new StringBuffer();
		insertSql
				.append("INSERT INTO OrderInfo (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STATUS,STORYKEY)");
		// Copies the staged summary rows of one group for the current user and sub-order into
		// OrderInfo. deleteStorySumOrder is expected to run before this, or the group is added
		// twice.
		insertSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STATUS,STORYKEY FROM OrderInfoTemp");
		insertSql.append(" WHERE");
		insertSql.append(" OPERATOR=?");
		insertSql.append(" AND SUBORDERGOODSID=?");
		insertSql.append(" AND STORYKEY=?");
		db.execSQL(insertSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID, curStoryKey });
		closeDB();
	}

	/**
	 * 删除一组的详细码数
	 */
	public void deleteStorySizeOrder(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("UserOrderInfoBySizeAssign",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}

	/**
	 * 保存一组的详细码数
	 */
	public void saveStorySizeOrder(String curStoryKey) {
		initDB(mContext);
		StringBuffer insertSql = new StringBuffer();
		insertSql
				.append("INSERT INTO UserOrderInfoBySizeAssign (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SIZENAME,QUANTITY,TOTALPRICE,STATUS,STORYKEY)");
		// Copies the staged size rows of one group into UserOrderInfoBySizeAssign, in the same
		// pattern as saveStorySumOrder. Clear the old rows first with deleteStorySizeOrder.
		insertSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SIZENAME,QUANTITY,TOTALPRICE,STATUS,STORYKEY FROM UserOrderInfoBySizeAssignTemp");
		insertSql.append(" WHERE");
		insertSql.append(" OPERATOR=?");
		insertSql.append(" AND SUBORDERGOODSID=?");
		insertSql.append(" AND STORYKEY=?");
		db.execSQL(insertSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID, curStoryKey });
		closeDB();

	}

	/**
	 * 把每组的详细码数合计成订货汇总表
	 * 
	 */
	public void summarySizeOrderToSum() {
		initDB(mContext);
		StringBuffer inserSql = new StringBuffer();
		inserSql
				.append("INSERT INTO OrderInfo (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STORYKEY)");
		inserSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SUM(QUANTITY) as QUANTITY,SUM(CAST (TOTALPRICE AS NUMBER)) AS TOTALPRICE,STORYKEY FROM UserOrderInfoBySizeAssign");
		inserSql.append(" WHERE");
		inserSql.append(" OPERATOR=?");
		inserSql.append(" AND SUBORDERGOODSID=?");
		// One summary row is written for each month, department, style and group key. Rows already
		// in OrderInfo are not removed here, so running this twice adds the same totals a second
		// time.
		inserSql
				.append(" GROUP BY ORDERMONTH,ORDERDEPARTMENT,STYLENO,STORYKEY");
		db.execSQL(inserSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID });
		closeDB();
	}

	/**
	 * 把TEMP表中每组的详细码数合计成订货Temp详细表
	 * 
	 */
	public void summarySizeOrderToSumTemp() {
		initDB(mContext);
		StringBuffer inserSql = new StringBuffer();
		inserSql
				.append("INSERT INTO OrderInfoTemp (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STORYKEY,STORYQUANTITY,SINGLEORDERQUANTITY,CREATOR)");
		// Adds up QUANTITY, TOTALPRICE and SINGLEORDERQUANTITY over the size rows of each group.
		// STORYQUANTITY and CREATOR are not in the GROUP BY, so SQLite takes them from one row of
		// the group. Every size row of a group is expected to hold the same values there.
		inserSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SUM(QUANTITY) as QUANTITY,SUM(CAST (TOTALPRICE AS NUMBER)) AS TOTALPRICE,STORYKEY,STORYQUANTITY,SUM(SINGLEORDERQUANTITY) as SINGLEORDERQUANTITY,CREATOR FROM UserOrderInfoBySizeAssignTemp");
		inserSql.append(" WHERE");
		inserSql.append(" OPERATOR=?");
		inserSql.append(" AND SUBORDERGOODSID=?");
		// Has the same grouping as summarySizeOrderToSum, and it does not delete rows first
		// either, so a call is expected after the old OrderInfoTemp rows have been deleted.
		inserSql
				.append(" GROUP BY ORDERMONTH,ORDERDEPARTMENT,STYLENO,STORYKEY");
		db.execSQL(inserSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID });
		closeDB();
	}

	/**
	 * 从订货表中删除指定的订货汇总数据
	 */

	public void deleteStorySumOrderTemp(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("OrderInfoTemp",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}

	/**
	 * 更新订单汇总表中TEMP
	 */
	public void updateStorySumOrderTemp(String curStoryKey, Integer inputCount) {
		initDB(mContext);
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE OrderInfoTemp SET");

		// Sets TOTALPRICE to the unit price times the new quantity, so it must run before QUANTITY
		// is overwritten on the next line. Example: TOTALPRICE 300, QUANTITY 3,
		// SINGLEORDERQUANTITY 2, inputCount 4 gives (300/3)*2*4 = 800. A row with QUANTITY 0
		// divides by zero, which SQLite turns into NULL.
		updateSql.append(" TOTALPRICE=(CAST (TOTALPRICE AS NUMBER)/QUANTITY)*SINGLEORDERQUANTITY*"+inputCount);
		// QUANTITY becomes the per-group count times the group count, e.g. 2*4 = 8. inputCount is
		// joined into the SQL text, so a null Integer puts the word null into the statement.
		updateSql.append(" ,QUANTITY=SINGLEORDERQUANTITY*"+inputCount);
		updateSql.append(" ,STORYQUANTITY="+inputCount);
		updateSql.append(" WHERE STORYKEY=?");
		updateSql.append(" AND SUBORDERGOODSID=?");
		updateSql.append(" AND OPERATOR=?");
		updateSql.append(" AND CREATOR=?");

		// USERCODE is bound twice, so only rows where the same user is both OPERATOR and CREATOR
		// get rescaled.
		db.execSQL(updateSql.toString(), new Object[] { curStoryKey,
				SUBORDERGOODSID, USERCODE, USERCODE });
		closeDB();
	}

	/**
	 * 从的详细码数表中按照条件删除指定的汇总订货数据
	 */
	public void deleteStorySizeOrderTemp(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("UserOrderInfoBySizeAssignTemp",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}
	/**
	 * 更新订单汇总表中每码数量
	 */
	public void updateStorySizeOrderTemp(String curStoryKey, Integer inputCount) {
		initDB(mContext);
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE UserOrderInfoBySizeAssignTemp SET");

		// Works like the OrderInfoTemp update: the unit price is taken from the old
		// TOTALPRICE/QUANTITY before QUANTITY is changed. Example: 120/2*1*5 = 300 for a size row
		// with SINGLEORDERQUANTITY 1 and inputCount 5.
		updateSql.append(" TOTALPRICE=(CAST (TOTALPRICE AS NUMBER)/QUANTITY)*SINGLEORDERQUANTITY*"+inputCount);
		updateSql.append(" ,QUANTITY=SINGLEORDERQUANTITY*"+inputCount);
		updateSql.append(" ,STORYQUANTITY="+inputCount);
		updateSql.append(" WHERE STORYKEY=?");
		updateSql.append(" AND SUBORDERGOODSID=?");
		updateSql.append(" AND OPERATOR=?");
		updateSql.append(" AND CREATOR=?");

		db.execSQL(updateSql.toString(), new Object[] { curStoryKey,
				SUBORDERGOODSID, USERCODE, USERCODE });
		closeDB();
	}

	/**
	 * 从订货表temp中删除数据
	 */
	public int deleteOrderTableTemp(String userCode) {
		initDB(mContext);
		int count = db
				.delete("OrderInfoTemp", "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?",
						new String[] { userCode, AREAID, SUBORDERGOODSID });
		closeDB();
		return count;
	}

	/**
	 * 从详细码数订货表temp中删除数据
	 */
	public int deleteSizeOrderTempTable(String userCode) {
		initDB(mContext);
		int count = db.delete("UserOrderInfoBySizeAssignTemp",
				"OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?", new String[] {
						userCode, AREAID, SUBORDERGOODSID });
		closeDB();
		return count;
	}

	/**
	 * 删除所有组信息
	 */
	public void deleteStoryPackages() {
		initDB(mContext);
		db.delete("CustomerStoryNumberList",
				"CREATOR=? AND ORDERACTIVITYCODE=? AND ORDERACTIVITDETAILSCODE=?",
				new String[] { USERCODE, AREAID, SUBORDERGOODSID });
		closeDB();
	}

	/**
	 * 插入所有组信息
	 */
	public void insertStoryPackages(
			List<ResultBeans.StoryPackageListInfo> storyPackageList) {
		initDB(mContext);
		db.beginTransaction();
		for (ResultBeans.StoryPackageListInfo storyInfo : storyPackageList) {
			ContentValues values = new ContentValues();
			values.put("ORDERACTIVITYCODE", storyInfo.orderActivityCode);
			values.put("ORDERACTIVITDETAILSCODE",
					storyInfo.orderActivityDetailsCode);
			values.put("STORYORDERRULE", storyInfo.storyKey);
			values.put("CUSTOMERCODE", storyInfo.customerCode);
			values.put("ORDERDEPARTMENT", storyInfo.orderDepartMent);
			values.put("STORYNAME", storyInfo.storyName);
			values.put("STORYCODE", storyInfo.storyCode);
			values.put("STORYTYPE", storyInfo.storyType);
			values.put("STORYTYPECODE", storyInfo.storyTypeCode);
			values.put("QUANTITY", storyInfo.quantity);
			values.put("CREATOR", USERCODE);
			// CONFLICT_REPLACE overwrites a group that is already stored instead of failing, if
			// the table has a unique key. CREATOR is always the current USERCODE, not a value from
			// the server bean.
			db.insertWithOnConflict("CustomerStoryNumberList", null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入吊牌信息
	 */
	public void insertProductMarkInfo(List<ProductMarkBean> list) {
		initDB(mContext);
		db.beginTransaction();
		for (ProductMarkBean productMarkPercent : list) {
			ContentValues values = new ContentValues();
			values.put("AREAID", productMarkPercent.getOrderCode());
			values.put("SUBORDERGOODSID",
					productMarkPercent.getOrderDetailsCode());
			values.put("PRODUCTCODE", productMarkPercent.getProductCode());
			values.put("PRODUCTMARK", productMarkPercent.getProductMark());
			values.put("MARKPERCENT", productMarkPercent.getMarkPercent());
			// Replaces an existing mark row on conflict, so the list can be loaded again without a
			// delete first. The bean's order codes are stored as AREAID and SUBORDERGOODSID.
			db.insertWithOnConflict("ProductMarksPercent", null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	//查询产品品质数据
	public Map<String, String> getProductMarkInfo(String styleNo) {
		initDB(mContext);
		Map<String,String> productMarkMaps = new HashMap<>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM "+"ProductMarksPercent");
			sql.append(" WHERE ");
			// The query only finds rows stored under the current activity and sub-order ids, so
			// those must be set before this is called.
			sql.append(" AREAID='"+StorageManager.AREAID + "'");
			sql.append(" AND SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID + "'");
			sql.append(" AND PRODUCTCODE=?");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(styleNo) });
			cursor.moveToFirst();
			// The loop stops on the last row and that row is read after the loop. With no rows,
			// that read throws, the exception is logged and null is returned rather than an empty
			// map.
			while (!cursor.isLast()) {
				String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
				String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
				// Rows with the same mark overwrite earlier ones, so the last row read for a mark
				// wins.
				productMarkMaps.put(productMark, markPercent);
				cursor.moveToNext();
			}
			String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
			String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
			productMarkMaps.put(productMark, markPercent);
			return productMarkMaps;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//清空本地参评信息
	public void deleteProductMarkInfo() {
		initDB(mContext);
		db.delete("ProductMarksPercent", null, null);
		closeDB();
	}

	//保存当前品牌所有的品质信息
	public void insertProductMarkAInfo(List<ResultBeans.AmarkProductInfo> amarkProductInfos) {
		initDB(mContext);
		// All rows are written in one transaction, which is committed only after the whole loop
		// has run.
		db.beginTransaction();
		for (ResultBeans.AmarkProductInfo amarkInfo : amarkProductInfos) {
			ContentValues values = new ContentValues();
			values.put("AREAID", amarkInfo.orderCode);
			values.put("SUBORDERGOODSID", amarkInfo.orderDetailsCode);
			values.put("ORDERDETAILSNAME", amarkInfo.orderDetailsName);
			values.put("PRODUCTCODE", amarkInfo.productCode);
			values.put("PRODUCTMARK", amarkInfo.proMark);
			values.put("MARKCOUNT", amarkInfo.markCount);
			// The rows are replaced on conflict, so rows sharing a unique key keep only the newest
			// values.
			db.insertWithOnConflict("ProductMarksAInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	//获取当前品牌所有的品质信息
	public List<ProductMarkBean> getProductMarkAInfo() {
		initDB(mContext);
		List<ProductMarkBean> productMarks = new ArrayList<>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM ProductMarksAInfo");
			sql.append(" WHERE ");
			sql.append(" AREAID='"+StorageManager.AREAID + "'");
			sql.append(" AND SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID + "'");
			// Only rows with an empty product code are read here, which are the brand-wide marks,
			// not per-product ones.
			sql.append(" AND PRODUCTCODE=''");
			Cursor cursor = db.rawQuery(sql.toString(), null);
			cursor.moveToFirst();
			// The last row is read after the loop, as in the product mark lookup above. With no
			// rows this returns null.
			while (!cursor.isLast()) {
				String orderCode = cursor.getString(cursor.getColumnIndex("AREAID"));
				String orderDetailsCode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String productCode = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
				String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
				// This reads MARKPERCENT, while the insert above writes MARKCOUNT.
				String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
				ProductMarkBean info = new ProductMarkBean();
				info.setOrderCode(orderCode);
				info.setOrderDetailsCode(orderDetailsCode);
				info.setProductCode(productCode);
				info.setProductMark(productMark);
				info.setMarkPercent(markPercent);
				productMarks.add(info);
				cursor.moveToNext();
			}
			String orderCode = cursor.getString(cursor.getColumnIndex("AREAID"));
			String orderDetailsCode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String productCode = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
			String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
			String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
			ProductMarkBean info = new ProductMarkBean();
			info.setOrderCode(orderCode);
			info.setOrderDetailsCode(orderDetailsCode);
			info.setProductCode(productCode);
			info.setProductMark(productMark);
			info.setMarkPercent(markPercent);
			productMarks.add(info);
			return productMarks;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//清空当前品牌所有的品质信息
	public void deleteProductMarkAInfo() {
		initDB(mContext);
		db.delete("ProductMarksAInfo", null, null);
		closeDB();
	}

	/**
	 * 获取产品信息列表<br>
	 * @param activityInfo 活动id,可以为null
	 * @param bigKind		产品大分类编号，可为空
	 * @param classtype		分类名称，可为空
	 * @param sex			性别，可为空
	 * @param orderMonth	订货月份，可以为空
	 * @param likeInfo		关键字查询，可以为空
	 */
	public void selectAmarkProductsInfo(String activityInfo, String bigKind,
										String classtype,String sex,String orderMonth, String likeInfo, Handler handler) {
		// The handler is always sent a message: 96 alone when no sub-order id is set, otherwise 95
		// with the list, which may be empty or partly filled.
		initDB(mContext);
		// Without a sub-order id the product rights join below could match nothing, so the query
		// is not run and 96 is sent instead.
		if (StorageManager.SUBORDERGOODSID == null || StorageManager.SUBORDERGOODSID.length() <= 0) {
			handler.sendMessage(createMsg(96, null));
		} else {
			ArrayList<ProductInfo> list = new ArrayList<ProductInfo>();
			try {
				StringBuffer sql = new StringBuffer();
				List<String> args = new ArrayList<>();
				// The info columns are aliased because the joined tables share STYLENO and
				// SIZEGROUP names, and "*" alone would make the cursor return an ambiguous column.
				sql.append("SELECT info.STYLENO AS resultstyleno,info.SIZEGROUP AS resultSizeGroup,* from ");
				sql.append(getUserCategory());
				// The INNER JOIN on ProductMarksAInfo keeps only styles that have a mark row; the
				// other joins are LEFT, so a style without rights, status, attribute, date rule or
				// size order still appears with null columns.
				sql.append(" AS info LEFT JOIN "+"Productright"+" AS p_right ON p_right.STYLENO = info.STYLENO LEFT JOIN ProductStatus AS status ON info.STYLENO=status.STYLENO INNER JOIN ProductMarksAInfo AS ainfo on ainfo.PRODUCTCODE=info.STYLENO "
						+ "LEFT JOIN ProductAttribute AS attribute ON info.STYLENO=attribute.PRODUCTCODE LEFT JOIN (SELECT STYLENO,BARGAINMONTH AS newBARGAINMONTH,PARTITIONCODE,AREAID FROM ListDateRule WHERE PARTITIONCODE='"+StorageManager.PARTITIONCODE+"'  AND AREAID='"+StorageManager.AREAID+"' GROUP BY STYLENO)  AS daterule ON info.STYLENO=daterule.STYLENO "
						+ "LEFT JOIN UserOrderInfoBySizeAssign AS orderinfo ON info.STYLENO=orderinfo.STYLENO WHERE  p_right.SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID+"' AND p_right.AREAID='"+StorageManager.AREAID+"'  AND info.INFOORDERACTIVITYCODE='"+StorageManager.AREAID+"' ");
				// The value "0000001" counts as no activity filter, the same as null or empty.
				if (activityInfo != null && activityInfo.length() > 0 && !activityInfo.equals("0000001")) {
						sql.append(" AND ainfo.SUBORDERGOODSID=?");
						args.add(activityInfo);
				}
				if (bigKind != null && bigKind.length() > 0) {
					sql.append(" AND info.BIGKIND=?");
					args.add(bigKind);
				}
				if (classtype != null && classtype.length() > 0) {
					sql.append(" AND info.CLASSTYPE=? ");
					args.add(classtype);
				}
				if (sex != null && sex.length() > 0) {
					sql.append(" AND info.GENDER=? ");
					args.add(sex);
				}
				if (orderMonth != null && orderMonth.length() > 0) {
					// Only the first six characters of the month are compared, so orderMonth must
					// be given in that six-character form to match.
					sql.append(" AND substr(daterule.newBARGAINMONTH,1,6)=?");
					args.add(orderMonth);
				}
				if (likeInfo != null && likeInfo.length() > 0) {
					sql.append(" AND info.STYLENO like ? ");
					// The keyword is wrapped in wildcards, so "12" matches any style number
					// containing "12".
					args.add("%" + likeInfo + "%");
				}
				// MARKCOUNT is cast to INTEGER so the ordering is numeric, where "9" would
				// otherwise sort above "10". Only the first 50 styles are returned.
				sql.append(" GROUP BY info.STYLENO "
						+ "ORDER BY CAST(ainfo.MARKCOUNT AS INTEGER) DESC "
						+ "limit 50 offset 0");
				System.out.println("按SKU显示产品列表sql = " + sql.toString());
				Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
				cursor.moveToFirst();
				// The loop stops on the last row and that row is read after the loop. With no
				// rows, the read after the loop throws, so 96 is sent and then 95 with an empty
				// list.
				while (!cursor.isLast()) {
					Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
					String styleNo = cursor.getString(cursor.getColumnIndex("resultstyleno"));
					String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
					String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
					String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
					String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
					String season = cursor.getString(cursor.getColumnIndex("SEASON"));
					String color = cursor.getString(cursor.getColumnIndex("COLOR"));
					String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
					String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
					String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
					String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
					String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
					String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
					String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
					String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
					ProductInfo productInfo = new ProductInfo();
					productInfo.setUniqueID(uniqueID);
					productInfo.setStyleNo(styleNo);
					productInfo.setBigKind(bigkind);
					productInfo.setSmallKind(smallkind);
					productInfo.setClassType(classType);
					productInfo.setGender(gender);
					productInfo.setSeason(season);
					productInfo.setColor(color);
					productInfo.setClothingPrice(clothingPrice);
					productInfo.setProductName(productName);
					productInfo.setBargainDate(bargainDate);
					productInfo.setBargainMonth(bargainMonth);
					productInfo.setUnit(unit);
					productInfo.setOrderStartDate(orderStartDate);
					productInfo.setSizeGroup(sizeGroup);
					productInfo.setTempletType(tempLetType);
					list.add(productInfo);
					cursor.moveToNext();
				}
				Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
				String styleNo = cursor.getString(cursor.getColumnIndex("resultstyleno"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor.getColumnIndex("SEASON"));
				String color = cursor.getString(cursor.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
				String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
				String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
				String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setStyleNo(styleNo);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);
				productInfo.setClassType(classType);
				productInfo.setGender(gender);
				productInfo.setSeason(season);
				productInfo.setColor(color);
				productInfo.setClothingPrice(clothingPrice);
				productInfo.setProductName(productName);
				productInfo.setBargainDate(bargainDate);
				productInfo.setBargainMonth(bargainMonth);
				productInfo.setOrderStartDate(orderStartDate);
				productInfo.setUnit(unit);
				productInfo.setSizeGroup(sizeGroup);
				productInfo.setTempletType(tempLetType);
				list.add(productInfo);
			} catch (Exception e) {
				e.printStackTrace();
				// On failure 96 is sent here and 95 is still sent after the finally block, so the
				// handler receives both.
				handler.sendMessage(createMsg(96, null));
			} finally {
				closeDB();
			}
			handler.sendMessage(createMsg(95, list));
		}
	}

	//保存当前品牌当前区域当前子部门下的所有产品平均分
	public void insertProductScoreAverage(List<ProductProductScoreBean> productScores) {
		initDB(mContext);
		// All scores are written in one transaction and replaced on conflict, so saving the same
		// key again overwrites its average.
		db.beginTransaction();
		for (ProductProductScoreBean scoreInfo : productScores) {
			ContentValues values = new ContentValues();
			values.put("AREAID", scoreInfo.getOrderCode());
			values.put("SUBORDERGOODSID", scoreInfo.getOrderDetailsCode());
			values.put("PRODUCTCODE", scoreInfo.getProductCode());
			values.put("SCORETEXT", scoreInfo.getScoreText());
			values.put("SCOREAVERAGE", scoreInfo.getScoreAverage());
			db.insertWithOnConflict("ProductScoreAverage", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	//获取产品评分平均数
	public Map<String,String> getProductScoreAverage(String productCode) {
		initDB(mContext);
		Map<String,String> scoreMaps = new HashMap<>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM ProductScoreAverage");
			sql.append(" WHERE ");
			sql.append(" AREAID='"+StorageManager.AREAID + "'");
			sql.append(" AND SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID + "'");
			sql.append(" AND PRODUCTCODE=?");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(productCode) });
			cursor.moveToFirst();
			// The last row is read after the loop. With no rows, null is returned; for a repeated
			// score text, the last row wins.
			while (!cursor.isLast()) {
				String scoreText = cursor.getString(cursor.getColumnIndex("SCORETEXT"));
				String scoreAverage = cursor.getString(cursor.getColumnIndex("SCOREAVERAGE"));
				scoreMaps.put(scoreText, scoreAverage);
				cursor.moveToNext();
			}
			String scoreText = cursor.getString(cursor.getColumnIndex("SCORETEXT"));
			String scoreAverage = cursor.getString(cursor.getColumnIndex("SCOREAVERAGE"));
			scoreMaps.put(scoreText, scoreAverage);
			return scoreMaps;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//清空产品评分平均数
	public void deleteProductScoreAverage() {
		initDB(mContext);
		db.delete("ProductScoreAverage", null, null);
		closeDB();
	}

	//查询产品的童装性别、童装尺码和线上线下属性
	public Map<String, String> getProductChildProperty(String styleNo) {
		initDB(mContext);
		Map<String, String> propertyMaps = new HashMap<String, String>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT SIZECHILDNAME,CHILDSEXNAME,ONANDOFFLINENAME FROM ProductInfo");
			sql.append(" WHERE ");
			sql.append(" STYLENO=?");
			sql.append(" AND INFOORDERACTIVITYCODE='" + StorageManager.AREAID + "'");
			// Grouping by STYLENO gives at most one row per style, and only the first row is read.
			sql.append(" GROUP BY STYLENO ORDER BY STYLENO");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(styleNo) });
			// With no matching style the read throws, and an empty map is returned.
			cursor.moveToFirst();
			String childSex = cursor.getString(cursor.getColumnIndex("CHILDSEXNAME"));
			String childSize = cursor.getString(cursor.getColumnIndex("SIZECHILDNAME"));
			String childOnAndOffLine = cursor.getString(cursor.getColumnIndex("ONANDOFFLINENAME"));
			// Empty or null values are left out, so callers must test each key for presence rather
			// than for an empty value.
			if (!TextUtils.isEmpty(childSex)) {
				propertyMaps.put("childSex",childSex);
			}
			if (!TextUtils.isEmpty(childSize)) {
				propertyMaps.put("childSize",childSize);
			}
			if (!TextUtils.isEmpty(childOnAndOffLine)) {
				propertyMaps.put("childOnAndOffLine",childOnAndOffLine);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return propertyMaps;
	}

	//查询所有订单的已选和可选的部门
	public List<OrderDepartmentInfo> getBuyerOrderDepartmentInfos(List<String> shopCodes,boolean isCopyOrder,
															String sourceDepartment) {
		initDB(mContext);
		List<OrderDepartmentInfo> list = new ArrayList<>();
		try {
			String baseOrderUnitId;
			String baseOrderUnitName;
			// One query is run per shop code and only its first row is used. An unknown code
			// throws, which ends the loop, so only the departments read before it are returned.
			for (int i = 0; i < shopCodes.size(); i++) {
				String sql = "SELECT distinct * FROM UserDataRight " +
						"WHERE CUSTOMCODE='"+ StorageManager.SUPERCUSTOMERCODE +
						"' AND ORDERGOODSID='"+ StorageManager.AREAID +
						"' AND BASEORDERUNITID=?";
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(shopCodes.get(i)) });
				cursor.moveToFirst();
				baseOrderUnitId = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID")); //获取订货部门id
				baseOrderUnitName = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME")); //获取订货部门名称
				/*
				 * 此处判断来源于拷贝订单才需要筛选，否则不需要过滤掉原始订单
				 */
				OrderDepartmentInfo info;
				// When copying, the source department is left out so an order is not copied onto
				// itself. Outside a copy, every department is listed.
				if(isCopyOrder&&!baseOrderUnitId.equals(sourceDepartment)){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					// Every entry starts neither on order nor selected, and callers set these
					// flags afterwards.
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}else if (!isCopyOrder){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return list;
	}

	//查询客户已分配的订单部门
	public List<OrderDepartmentInfo> getCustomerDepartmentInfos(boolean isCopyOrder,String sourceDepartment) {
		List<OrderDepartmentInfo> list = new ArrayList<>();
		initDB(mContext);
		try {
			String sql = "SELECT distinct * FROM UserDataRight " +
					"WHERE CUSTOMCODE = '"+ StorageManager.SUPERCUSTOMERCODE +
					"' AND ORDERGOODSID='"+ StorageManager.AREAID +
					"' ORDER BY BASEORDERUNITID";
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			String baseOrderUnitId,baseOrderUnitName;
			// This uses isAfterLast, so every row is read inside the loop and an empty result
			// gives an empty list rather than an exception.
			while (!cursor.isAfterLast()) {
				baseOrderUnitId = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID")); //获取订货部门id
				baseOrderUnitName = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME")); //获取订货部门名称
				/*
				 * 此处判断来源于拷贝订单才需要筛选，否则不需要过滤掉原始订单
				 */
				OrderDepartmentInfo info;
				// A null department id in a copy throws here, and the list is returned as far as
				// it was filled.
				if(isCopyOrder&&!baseOrderUnitId.equals(sourceDepartment)){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}else if (!isCopyOrder){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return list;
	}

	//复制故事合计数据库
	public void copyStorySumOrderTemp(String fromDepartment,String fromStoryKey,String toDepartment, String toStoryKey) {
		// 初始化数据库
		initDB(mContext);

		List<StoryOrderInfoTemp> list = new ArrayList<StoryOrderInfoTemp>();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM OrderInfoTemp");
			sql.append(" WHERE");
			sql.append(" OPERATOR=?");
			sql.append(" AND SUBORDERGOODSID=?");
			sql.append(" AND STORYKEY=?");
			sql.append(" AND ORDERDEPARTMENT=?");

			// USERCODE and SUBORDERGOODSID are static fields read through String.valueOf, so if
			// they were never set the query compares against the text "null" and matches nothing,
			// and the copy does nothing.
			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(USERCODE), String.valueOf(SUBORDERGOODSID),
					String.valueOf(fromStoryKey), String.valueOf(fromDepartment) });
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// below runs zero times and the list stays empty.
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 分区代码
				String areaId = cursor.getString(cursor
						.getColumnIndex("AREAID"));
				// 款号代码
				String subOrdergoodsId = cursor
						.getString(cursor
								.getColumnIndex("SUBORDERGOODSID"));
				// 操作人
				String operator = cursor
						.getString(cursor
						.getColumnIndex("OPERATOR"));
				// 直接顾客
				String directlyCustomer = cursor
						.getString(cursor
								.getColumnIndex("DIRECTLYCUSTOMER"));
				// 订单来源
				String orderSource = cursor
						.getString(cursor
								.getColumnIndex("ORDERSOURCE"));
				// 款号
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				// 订单月份
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 数量
				int quantity = cursor.getInt(cursor
						.getColumnIndex("QUANTITY"));
				// 合计价格
				String totalPrice = cursor
						.getString(cursor
								.getColumnIndex("TOTALPRICE"));
				// 状态
				int status = cursor
						.getInt(cursor
								.getColumnIndex("STATUS"));
				// 故事编码
				String storyId = cursor
						.getString(cursor
								.getColumnIndex("STORYID"));
				// 故事相关的数量
				int storyQuantity = cursor
						.getInt(cursor
								.getColumnIndex("STORYQUANTITY"));
				// 故事相关的订单量
				int singleOrderQuantity = cursor
						.getInt(cursor
								.getColumnIndex("SINGLEORDERQUANTITY"));
				// 创建人
				String creator = cursor.getString(cursor
						.getColumnIndex("CREATOR"));

				StoryOrderInfoTemp storyOrderInfo = new StoryOrderInfoTemp();
				// 分区代码
				storyOrderInfo.setAreaId(areaId);
				// 款号代码
				storyOrderInfo.setSubOrdergoodsId(subOrdergoodsId);
				// 操作人
				storyOrderInfo.setOperator(operator);
				// 直接顾客
				storyOrderInfo.setDirectlyCustomer(directlyCustomer);
				// 订单来源
				storyOrderInfo.setOrderSource(orderSource);
				// 款号
				storyOrderInfo.setStyleNo(styleNo);
				// 订单月份
				storyOrderInfo.setOrderMonth(orderMonth);
				// 数量
				storyOrderInfo.setQuantity(quantity);
				// 合计价格
				storyOrderInfo.setTotalPrice(totalPrice);
				// 状态
				storyOrderInfo.setStatus(status);
				// 故事编码
				storyOrderInfo.setStoryId(storyId);
				// 故事相关的数量
				storyOrderInfo.setStoryQuantity(storyQuantity);
				// 故事相关的订单量
				storyOrderInfo.setSingleOrderQuantity(singleOrderQuantity);
				// 创建人
				storyOrderInfo.setCreator(creator);

				list.add(storyOrderInfo);

				// 下一条指针指向
				cursor.moveToNext();
			}

		} catch (Exception e) {
			// A failed read is printed and swallowed; whatever rows were read before the failure
			// are still written below, so a partial copy is possible.
			e.printStackTrace();
		}

		// 数据不为空时，循环添加数据
		if (list != null && !list.isEmpty()) {
			// The inserts share one transaction so the copy is committed as a whole; if an insert
			// throws, setTransactionSuccessful is never reached and the rows inserted so far are
			// not committed.
			db.beginTransaction();

			for (StoryOrderInfoTemp storyOrderInfo : list) {
				ContentValues values = new ContentValues();
				// 分区代码
				values.put("AREAID", storyOrderInfo.getAreaId());
				// 款号代码
				values.put("SUBORDERGOODSID",
						storyOrderInfo.getSubOrdergoodsId());
				// 分区主键
				values.put("ORDERDEPARTMENT",
						toDepartment);
				// 操作人
				values.put("OPERATOR",
						storyOrderInfo.getOperator());
				// 直接顾客
				values.put("DIRECTLYCUSTOMER",
						storyOrderInfo.getDirectlyCustomer());
				// 订单来源
				values.put("ORDERSOURCE",
						storyOrderInfo.getOrderSource());
				// 款号
				values.put("STYLENO",
						storyOrderInfo.getStyleNo());
				// 订单月份
				values.put("ORDERMONTH",
						storyOrderInfo.getOrderMonth());
				// 数量
				values.put("QUANTITY",
						storyOrderInfo.getQuantity());
				// 价格
				values.put("TOTALPRICE",
						storyOrderInfo.getTotalPrice());
				// 故事编号
				values.put("STORYID",
						storyOrderInfo.getStoryId());
				// 当前故事主键
				values.put("STORYKEY",
						toStoryKey);
				// 数量
				values.put("STORYQUANTITY",
						storyOrderInfo.getStoryQuantity());
				// 订单量
				values.put("SINGLEORDERQUANTITY",
						storyOrderInfo.getSingleOrderQuantity());
				// 创建人
				values.put("CREATOR",
						storyOrderInfo.getCreator());
				// CONFLICT_REPLACE means a row at the target that clashes on a unique key with a
				// copied row is deleted and replaced, so copying onto a story that already has
				// data overwrites those rows instead of failing.
				db.insertWithOnConflict("OrderInfoTemp", null,
						values, SQLiteDatabase.CONFLICT_REPLACE);

			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}

		// Not in a finally block, so an exception from the insert loop leaves the database open.
		closeDB();
	}
	
	//复制故事尺码数据库
	public void copyStorySizeOrderTemp(String fromDepartment,String fromStoryKey,String toDepartment, String toStoryKey) {
		// 初始化数据库
		initDB(mContext);

		List<StoryOrderInfoSizeAssignTemp> list = new ArrayList<StoryOrderInfoSizeAssignTemp>();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM UserOrderInfoBySizeAssignTemp");
			sql.append(" WHERE");
			sql.append(" OPERATOR=?");
			sql.append(" AND SUBORDERGOODSID=?");
			sql.append(" AND STORYKEY=?");
			sql.append(" AND ORDERDEPARTMENT=?");

			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(USERCODE), String.valueOf(SUBORDERGOODSID),
					String.valueOf(fromStoryKey), String.valueOf(fromDepartment) });
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 分区代码
				String areaId = cursor.getString(cursor
						.getColumnIndex("AREAID"));
				// 款号代码
				String subOrdergoodsId = cursor
						.getString(cursor
								.getColumnIndex("SUBORDERGOODSID"));
				// 操作人
				String operator = cursor
						.getString(cursor
						.getColumnIndex("OPERATOR"));
				// 直接顾客
				String directlyCustomer = cursor
						.getString(cursor
								.getColumnIndex("DIRECTLYCUSTOMER"));
				// 订单来源
				String orderSource = cursor
						.getString(cursor
								.getColumnIndex("ORDERSOURCE"));
				// 款号
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				// 订单月份
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 尺码
				String sizeName = cursor.getString(cursor
						.getColumnIndex("SIZENAME"));
				// 数量
				int quantity = cursor.getInt(cursor
						.getColumnIndex("QUANTITY"));
				// 合计价格
				String totalPrice = cursor
						.getString(cursor
								.getColumnIndex("TOTALPRICE"));
				// 状态
				int status = cursor
						.getInt(cursor
								.getColumnIndex("STATUS"));
				// 故事编码
				String storyId = cursor
						.getString(cursor
								.getColumnIndex("STORYID"));
				// 故事相关的数量
				int storyQuantity = cursor
						.getInt(cursor
								.getColumnIndex("STORYQUANTITY"));
				// 故事相关的订单量
				int singleOrderQuantity = cursor
						.getInt(cursor
								.getColumnIndex("SINGLEORDERQUANTITY"));
				// 创建人
				String creator = cursor.getString(cursor
						.getColumnIndex("CREATOR"));

				StoryOrderInfoSizeAssignTemp storyOrderInfoSize = new StoryOrderInfoSizeAssignTemp();
				// 分区代码
				storyOrderInfoSize.setAreaId(areaId);
				// 款号代码
				storyOrderInfoSize.setSubOrdergoodsId(subOrdergoodsId);
				// 操作人
				storyOrderInfoSize.setOperator(operator);
				// 直接顾客
				storyOrderInfoSize.setDirectlyCustomer(directlyCustomer);
				// 订单来源
				storyOrderInfoSize.setOrderSource(orderSource);
				// 款号
				storyOrderInfoSize.setStyleNo(styleNo);
				// 订单月份
				storyOrderInfoSize.setOrderMonth(orderMonth);
				// 尺码
				storyOrderInfoSize.setSizeName(sizeName);
				// 数量
				storyOrderInfoSize.setQuantity(quantity);
				// 合计价格
				storyOrderInfoSize.setTotalPrice(totalPrice);
				// 状态
				storyOrderInfoSize.setStatus(status);
				// 故事编码
				storyOrderInfoSize.setStoryId(storyId);
				// 故事相关的数量
				storyOrderInfoSize.setStoryQuantity(storyQuantity);
				// 故事相关的订单量
				storyOrderInfoSize.setSingleOrderQuantity(singleOrderQuantity);
				// 创建人
				storyOrderInfoSize.setCreator(creator);

				list.add(storyOrderInfoSize);

				// 下一条指针指向
				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 数据不为空时，循环添加数据
		if (list != null && !list.isEmpty()) {
			db.beginTransaction();

			for (StoryOrderInfoSizeAssignTemp storyOrderInfoSizeAssign : list) {
				ContentValues values = new ContentValues();
				// 分区代码
				values.put("AREAID", storyOrderInfoSizeAssign.getAreaId());
				// 款号代码
				values.put("SUBORDERGOODSID",
						storyOrderInfoSizeAssign.getSubOrdergoodsId());
				// 分区主键
				values.put("ORDERDEPARTMENT",
						toDepartment);
				// 操作人
				values.put("OPERATOR",
						storyOrderInfoSizeAssign.getOperator());
				// 直接顾客
				values.put("DIRECTLYCUSTOMER",
						storyOrderInfoSizeAssign.getDirectlyCustomer());
				// 订单来源
				values.put("ORDERSOURCE",
						storyOrderInfoSizeAssign.getOrderSource());
				// 款号
				values.put("STYLENO",
						storyOrderInfoSizeAssign.getStyleNo());
				// 订单月份
				values.put("ORDERMONTH",
						storyOrderInfoSizeAssign.getOrderMonth());
				// 尺码
				values.put("SIZENAME",
						storyOrderInfoSizeAssign.getSizeName());
				// 数量
				values.put("QUANTITY",
						storyOrderInfoSizeAssign.getQuantity());
				// 价格
				values.put("TOTALPRICE",
						storyOrderInfoSizeAssign.getTotalPrice());
				// 故事编号
				values.put("STORYID",
						storyOrderInfoSizeAssign.getStoryId());
				// 当前故事主键
				values.put("STORYKEY",
						toStoryKey);
				// 数量
				values.put("STORYQUANTITY",
						storyOrderInfoSizeAssign.getStoryQuantity());
				// 订单量
				values.put("SINGLEORDERQUANTITY",
						storyOrderInfoSizeAssign.getSingleOrderQuantity());
				// 创建人
				values.put("CREATOR",
						storyOrderInfoSizeAssign.getCreator());
				// Replace-on-conflict again, so an existing size row at the target story that
				// clashes with a copied row is overwritten.
				db.insertWithOnConflict("UserOrderInfoBySizeAssignTemp",
						null,
						values, SQLiteDatabase.CONFLICT_REPLACE);

			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}

		closeDB();
	}
	
	//复制故事包数据库
	public void copyCustomerStoryNumberList(String fromDepartment, String fromStoryKey,
			String toDepartment, String toStoryKey) {
		// 初始化数据库
		initDB(mContext);

		List<CustomerStoryNumberInfo> list = new ArrayList<CustomerStoryNumberInfo>();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM CustomerStoryNumberList");
			sql.append(" WHERE");
			sql.append(" CREATOR=?");
			sql.append(" AND ORDERACTIVITYCODE=?");
			sql.append(" AND ORDERACTIVITDETAILSCODE=?");
			sql.append(" AND STORYORDERRULE=?");
			sql.append(" AND ORDERDEPARTMENT=?");

			// Argument order must follow the placeholders: CREATOR, ORDERACTIVITYCODE,
			// ORDERACTIVITDETAILSCODE, STORYORDERRULE, ORDERDEPARTMENT.
			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(USERCODE), String.valueOf(AREAID),
					String.valueOf(SUBORDERGOODSID), String.valueOf(fromStoryKey),
					String.valueOf(fromDepartment) });
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 分区代码
				String orderActivityCode = cursor
						.getString(cursor
						.getColumnIndex("ORDERACTIVITYCODE"));
				// 款号代码
				String orderActivitDetailsCode = cursor
						.getString(cursor
								.getColumnIndex("ORDERACTIVITDETAILSCODE"));
				// 项目编号
				String customerCode = cursor
						.getString(cursor
						.getColumnIndex("CUSTOMERCODE"));
				// 分区主键
				String orderDepartment = cursor
						.getString(cursor
								.getColumnIndex("ORDERDEPARTMENT"));
				// 故事名
				String storyName = cursor.getString(cursor
						.getColumnIndex("STORYNAME"));
				// 故事编号
				String storyCode = cursor
						.getString(cursor
								.getColumnIndex("STORYCODE"));
				// 故事类别
				String storyType = cursor
						.getString(cursor
								.getColumnIndex("STORYTYPE"));
				// 故事类别编号
				String storyTypeCode = cursor
						.getString(cursor.getColumnIndex("STORYTYPECODE"));
				// 数量
				Integer quantity = cursor.getInt(cursor
						.getColumnIndex("QUANTITY"));
				// 创建人
				String creator = cursor.getString(cursor
						.getColumnIndex("CREATOR"));

				CustomerStoryNumberInfo customerStoryNumberInfo = new CustomerStoryNumberInfo();
				// 分区代码
				customerStoryNumberInfo.setOrderActivityCode(orderActivityCode);
				// 款号代码
				customerStoryNumberInfo.setOrderActivitDetailsCode(orderActivitDetailsCode);
				// 项目编号
				customerStoryNumberInfo.setCustomerCode(customerCode);
				// 分区主键
				customerStoryNumberInfo.setOrderDepartment(orderDepartment);
				// 故事名
				customerStoryNumberInfo.setStoryName(storyName);
				// 故事编号
				customerStoryNumberInfo.setStoryCode(storyCode);
				// 故事类别
				customerStoryNumberInfo.setStoryType(storyType);
				// 故事类别编号
				customerStoryNumberInfo.setStoryTypeCode(storyTypeCode);
				// 数量
				customerStoryNumberInfo.setQuantity(quantity);
				// 创建人
				customerStoryNumberInfo.setCreator(creator);

				list.add(customerStoryNumberInfo);

				// 下一条指针指向
				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 数据不为空时，循环添加数据
		if (list != null && !list.isEmpty()) {
			db.beginTransaction();

			// The ORDERDEPARTMENT read from each source row is not used here; the target
			// department always comes from toDepartment.
			for (CustomerStoryNumberInfo customerStoryNumberInfo : list) {
				ContentValues values = new ContentValues();
				// 分区代码
				values.put("ORDERACTIVITYCODE",
						customerStoryNumberInfo.getOrderActivityCode());
				// 款号代码
				values.put(
						"ORDERACTIVITDETAILSCODE",
						customerStoryNumberInfo.getOrderActivitDetailsCode());
				// 故事主键
				values.put("STORYORDERRULE",
						toStoryKey);
				// 项目编号
				values.put("CUSTOMERCODE",
						customerStoryNumberInfo.getCustomerCode());
				// 分区主键
				values.put("ORDERDEPARTMENT",
						toDepartment);
				// 故事名
				values.put("STORYNAME",
						customerStoryNumberInfo.getStoryName());
				// 故事编号
				values.put("STORYCODE",
						customerStoryNumberInfo.getStoryCode());
				// 故事类别
				values.put("STORYTYPE",
						customerStoryNumberInfo.getStoryType());
				// 故事类别编号
				values.put("STORYTYPECODE",
						customerStoryNumberInfo.getStoryTypeCode());
				// 数量
				values.put("QUANTITY",
						customerStoryNumberInfo.getQuantity());
				// 创建人
				values.put("CREATOR",
						customerStoryNumberInfo.getCreator());
				db.insertWithOnConflict("CustomerStoryNumberList", null,
						values, SQLiteDatabase.CONFLICT_REPLACE);

			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}

		closeDB();
	}

	/**
	 * Reads the size rows of one story from the temp table. An empty list is returned when nothing
	 * matches or the read fails.
	 */
	public List<OrderSizeSimpleInfo> getStorySizeOrderInfosTemp(
			String department, String storyKey) {
		// 初始化数据库
		initDB(mContext);

		List<OrderSizeSimpleInfo> list = new ArrayList<OrderSizeSimpleInfo>();

		String departmentTmp = department;
		// A department containing "XKDBH" is swapped for the value from
		// StoryOrderUtils.resetDepartment before querying; a null department throws here, before
		// the try block.
		if (department.contains("XKDBH")) {
			departmentTmp = StoryOrderUtils.resetDepartment(mContext);
		}

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM UserOrderInfoBySizeAssignTemp");
			sql.append(" WHERE");
			sql.append(" STORYKEY=?");
			sql.append(" AND OPERATOR=?");
			sql.append(" AND ORDERDEPARTMENT=?");
			sql.append(" AND SUBORDERGOODSID=?");

			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(storyKey), String.valueOf(USERCODE),
					String.valueOf(departmentTmp), String.valueOf(SUBORDERGOODSID) });
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 款号
				String styleno = cursor
						.getString(cursor
								.getColumnIndex("STYLENO"));
				// 订货月
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 尺码
				String sizeName = cursor
						.getString(cursor
								.getColumnIndex("SIZENAME"));
				// 数量
				String quantity = cursor
						.getString(cursor
								.getColumnIndex("QUANTITY"));
				// 当前故事主键
				String STORYKEY = cursor
						.getString(cursor
								.getColumnIndex("STORYKEY"));

				OrderSizeSimpleInfo orderSizeInfo = new OrderSizeSimpleInfo();
				orderSizeInfo.setStyleNo(styleno);
				orderSizeInfo.setOrderMonth(orderMonth);
				orderSizeInfo.setSizeName(sizeName);
				orderSizeInfo.setQuantity(quantity);
				orderSizeInfo.setStoryKey(STORYKEY);

				list.add(orderSizeInfo);

				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing here in finally means the database is closed on both the normal path and the
			// failure path.
			closeDB();
		}

		return list;
	}

	/**
	 * Same read as the temp version but against the committed size table, also filtered by
	 * DIRECTLYCUSTOMER equal to SUPERCUSTOMERCODE.
	 */
	public List<OrderSizeSimpleInfo> getStorySizeOrderInfos(String department,
			String storyKey) {

		// 初始化数据库
		initDB(mContext);

		List<OrderSizeSimpleInfo> list = new ArrayList<OrderSizeSimpleInfo>();

		String departmentTmp = department;
		if (department.contains("XKDBH")) {
			departmentTmp = StoryOrderUtils.resetDepartment(mContext);
		}

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM UserOrderInfoBySizeAssign");
			sql.append(" WHERE");
			sql.append(" STORYKEY=?");
			sql.append(" AND OPERATOR=?");
			sql.append(" AND DIRECTLYCUSTOMER=?");
			sql.append(" AND ORDERDEPARTMENT=?");
			sql.append(" AND SUBORDERGOODSID=?");

			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(storyKey), String.valueOf(USERCODE),
					String.valueOf(SUPERCUSTOMERCODE), String.valueOf(departmentTmp),
					String.valueOf(SUBORDERGOODSID) });
			cursor.moveToFirst();

			// Calling moveToFirst a second time changes nothing, because the cursor is already on
			// the first row.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// 款号
				String styleno = cursor
						.getString(cursor
								.getColumnIndex("STYLENO"));
				// 订货月
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 尺码
				String sizeName = cursor
						.getString(cursor
								.getColumnIndex("SIZENAME"));
				// 数量
				String quantity = cursor
						.getString(cursor
								.getColumnIndex("QUANTITY"));
				// 当前故事主键
				String STORYKEY = cursor
						.getString(cursor
								.getColumnIndex("STORYKEY"));

				OrderSizeSimpleInfo orderSizeInfo = new OrderSizeSimpleInfo();
				orderSizeInfo.setStyleNo(styleno);
				orderSizeInfo.setOrderMonth(orderMonth);
				orderSizeInfo.setSizeName(sizeName);
				orderSizeInfo.setQuantity(quantity);
				orderSizeInfo.setStoryKey(STORYKEY);

				list.add(orderSizeInfo);

				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}

		return list;
	}

	/**
	 * Clears the DAO session's cached entities before closing, so objects loaded earlier are not
	 * reused once the database is reopened.
	 */
	public void closeStorageManage() {
		if (daoSession != null) {
			daoSession.clear();
		}
		closeDB();
	}

	/**
	 * Both the manager's close and a direct close on db are called; any exception is printed and
	 * ignored, so closing never throws to the caller.
	 */
	private void closeDB() {
		try {
			if (dbm != null) {
				dbm.closeDatabase();
			}
			if (db != null) {
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * obj is only set for a non-null argument, so passing null leaves msg.obj at its default.
	 */
	public static Message createMsg(int msgWhat, Object msgObj){
		  Message msg=new Message();

		  msg.what=msgWhat;
		  if(msgObj!=null){
		   msg.obj=msgObj;
		  }
		  return msg;
		 }

}

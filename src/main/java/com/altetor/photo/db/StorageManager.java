package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.altetor.photo.bean.CustomerRight;
import com.altetor.photo.bean.FactSize;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.MatchSkuInfoBean;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductRight;
import com.altetor.photo.bean.SideWallProductBean;
import com.altetor.photo.bean.StoreGroupSidingWall;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.bean.SystemSizeAssign;
import com.altetor.photo.bean.TrainGuideBean;
import com.altetor.photo.bean.UserDataRight;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.ArrayList;
import java.util.List;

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
    private static SQLiteDatabase db;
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

}

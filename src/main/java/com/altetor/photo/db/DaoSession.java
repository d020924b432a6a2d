/*
 * Builds one database session that holds a DAO for each of seventeen entity tables, all on the
 * SQLiteDatabase handed to the superclass. The constructor copies each DAO's template config out
 * of the supplied map and gives the copy an identity scope of the requested type. It then builds
 * each DAO on its copy and registers the DAO under its entity class, so the base session's generic
 * entity methods can find it. The configs stay as fields so clear() can empty every identity scope
 * later, and the getters hand out the same DAO instances for as long as the session lives.
 */
package com.altetor.photo.db;

import android.database.sqlite.SQLiteDatabase;

import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.CommonProductOrder;
import com.altetor.photo.bean.CustomerRight;
import com.altetor.photo.bean.FactSize;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.MatchSkuInfoBean;
import com.altetor.photo.bean.OrderInfo;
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

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding all DAOs and their identity scopes.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's config; each copy carries the identity scope its DAO caches
     * loaded entities in, and clear() reaches those scopes through these fields.
     */
    private final DaoConfig productDaoConfig;
    private final DaoConfig productRightDaoConfig;
    private final DaoConfig factSizeDaoConfig;
    private final DaoConfig userDataRightConfig;
    private final DaoConfig customerRightConfig;
    private final DaoConfig orderInfoDaoConfig;
    private final DaoConfig commentInfoDaoConfig;
    private final DaoConfig productAttributeDaoConfig;
    private final DaoConfig commonProductOrderDaoConfig;
    private final DaoConfig techPlatformInfoDaoConfig;
    private final DaoConfig systemSizeAssignDaoConfig;
    private final DaoConfig listDateRuleDaoConfig;
    private final DaoConfig matchSkuInfoDaoConfig;
    private final DaoConfig sideWallProductDaoConfig;
    private final DaoConfig storeGroupSidingWallDaoConfig;
    private final DaoConfig trainGuideDaoConfig;
    private final DaoConfig storyOrderRuleDaoConfig;

    /**
     * One DAO per table, built once in the constructor and returned unchanged by the matching
     * getter.
     */
    private final ProductInfoDao productInfoDao;
    private final ProductRightDao productRightDao;
    private final FactSizeDao factSizeDao;
    private final UserDataRightDao userDataRightDao;
    private final CustomerRightDao customerRightDao;
    private final OrderInfoDao orderInfoDao;
    private final CommentInfoDao commentInfoDao;
    private final ProductAttributeDao productAttributeDao;
    private final CommonProductOrderDao commonProductOrderDao;
    private final TechPlatformInfoDao techPlatformInfoDao;
    private final SystemSizeAssignDao systemSizeAssignDao;
    private final ListDateRuleDao listDateRuleDao;
    private final MatchSkuInfoDao matchSkuInfoDao;
    private final SideWallProductDao sideWallProductDao;
    private final StoreGroupSidingWallDao storeGroupSidingWallDao;
    private final TrainGuideDao trainGuideDao;
    private final StoryOrderRuleDao storyOrderRuleDao;

    /**
     * The map must hold an entry for each of the seventeen DAO classes looked up below; a missing
     * key makes get return null, and the clone call then throws NullPointerException before any
     * DAO exists.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps this database, and every DAO built below is tied to this session
        // and so to the same connection.
        super(db);

        // Cloning leaves the template config in the map as it was, so the identity scope
        // initialised on the copy belongs to this session alone and is not shared with other
        // sessions built from the same map.
        productDaoConfig = daoConfigMap.get(ProductInfoDao.class).clone();
        // The scope must be set before the DAO is constructed further down, because AbstractDao
        // takes the identity scope from its config when it is created.
        productDaoConfig.initIdentityScope(type);

        productRightDaoConfig = daoConfigMap.get(ProductRightDao.class).clone();
        productRightDaoConfig.initIdentityScope(type);

        factSizeDaoConfig = daoConfigMap.get(FactSizeDao.class).clone();
        factSizeDaoConfig.initIdentityScope(type);

        userDataRightConfig = daoConfigMap.get(UserDataRightDao.class).clone();
        userDataRightConfig.initIdentityScope(type);

        customerRightConfig = daoConfigMap.get(CustomerRightDao.class).clone();
        customerRightConfig.initIdentityScope(type);

        orderInfoDaoConfig = daoConfigMap.get(OrderInfoDao.class).clone();
        orderInfoDaoConfig.initIdentityScope(type);

        commentInfoDaoConfig = daoConfigMap.get(CommentInfoDao.class).clone();
        commentInfoDaoConfig.initIdentityScope(type);

        productAttributeDaoConfig = daoConfigMap.get(ProductAttributeDao.class).clone();
        productAttributeDaoConfig.initIdentityScope(type);

        commonProductOrderDaoConfig = daoConfigMap.get(CommonProductOrderDao.class).clone();
        commonProductOrderDaoConfig.initIdentityScope(type);

        techPlatformInfoDaoConfig = daoConfigMap.get(TechPlatformInfoDao.class).clone();
        techPlatformInfoDaoConfig.initIdentityScope(type);

        systemSizeAssignDaoConfig = daoConfigMap.get(SystemSizeAssignDao.class).clone();
        systemSizeAssignDaoConfig.initIdentityScope(type);

        listDateRuleDaoConfig = daoConfigMap.get(ListDateRuleDao.class).clone();
        listDateRuleDaoConfig.initIdentityScope(type);

        matchSkuInfoDaoConfig = daoConfigMap.get(MatchSkuInfoDao.class).clone();
        matchSkuInfoDaoConfig.initIdentityScope(type);

        sideWallProductDaoConfig = daoConfigMap.get(SideWallProductDao.class).clone();
        sideWallProductDaoConfig.initIdentityScope(type);

        storeGroupSidingWallDaoConfig = daoConfigMap.get(StoreGroupSidingWallDao.class).clone();
        storeGroupSidingWallDaoConfig.initIdentityScope(type);

        trainGuideDaoConfig = daoConfigMap.get(TrainGuideDao.class).clone();
        trainGuideDaoConfig.initIdentityScope(type);

        storyOrderRuleDaoConfig = daoConfigMap.get(StoryOrderRuleDao.class).clone();
        storyOrderRuleDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, and each receives this
        // session as its owner.
        productInfoDao = new ProductInfoDao(productDaoConfig, this);
        productRightDao = new ProductRightDao(productRightDaoConfig, this);
        factSizeDao = new FactSizeDao(factSizeDaoConfig, this);
        userDataRightDao = new UserDataRightDao(userDataRightConfig, this);
        customerRightDao = new CustomerRightDao(customerRightConfig, this);
        orderInfoDao = new OrderInfoDao(orderInfoDaoConfig, this);
        commentInfoDao = new CommentInfoDao(commentInfoDaoConfig, this);
        productAttributeDao = new ProductAttributeDao(productAttributeDaoConfig, this);
        commonProductOrderDao = new CommonProductOrderDao(commonProductOrderDaoConfig, this);
        techPlatformInfoDao = new TechPlatformInfoDao(techPlatformInfoDaoConfig, this);
        systemSizeAssignDao = new SystemSizeAssignDao(systemSizeAssignDaoConfig, this);
        listDateRuleDao = new ListDateRuleDao(listDateRuleDaoConfig, this);
        matchSkuInfoDao = new MatchSkuInfoDao(matchSkuInfoDaoConfig, this);
        sideWallProductDao = new SideWallProductDao(sideWallProductDaoConfig, this);
        storeGroupSidingWallDao = new StoreGroupSidingWallDao(storeGroupSidingWallDaoConfig, this);
        trainGuideDao = new TrainGuideDao(trainGuideDaoConfig, this);
        storyOrderRuleDao = new StoryOrderRuleDao(storyOrderRuleDaoConfig, this);

        // Registration maps an entity class to its DAO, which is how the base session's generic
        // insert, update, delete and load calls pick the DAO for an object they are given; an
        // unregistered entity class has no DAO to resolve to.
        registerDao(ProductInfo.class, productInfoDao);
        registerDao(ProductRight.class, productRightDao);
        registerDao(FactSize.class, factSizeDao);
        registerDao(UserDataRight.class, userDataRightDao);
        registerDao(CustomerRight.class, customerRightDao);
        registerDao(OrderInfo.class, orderInfoDao);
        registerDao(CommentInfo.class, commentInfoDao);
        registerDao(ProductAttribute.class, productAttributeDao);
        registerDao(CommonProductOrder.class, commonProductOrderDao);
        registerDao(TechPlatformInfo.class, techPlatformInfoDao);
        registerDao(SystemSizeAssign.class, systemSizeAssignDao);
        registerDao(ListDateRule.class, listDateRuleDao);
        // The key here is the entity class MatchSkuInfoBean, so generic calls made with a
        // MatchSkuInfoBean object resolve to matchSkuInfoDao through this entry.
        registerDao(MatchSkuInfoBean.class, matchSkuInfoDao);
        registerDao(SideWallProductBean.class, sideWallProductDao);
        registerDao(StoreGroupSidingWall.class, storeGroupSidingWallDao);
        registerDao(TrainGuideBean.class, trainGuideDao);
        registerDao(StoryOrderRuleInfo.class, storyOrderRuleDao);
    }

    /**
     * Empties the identity scope of each of the seventeen configs. Afterwards a load by key reads
     * the row from the database again and builds a new object, instead of returning the instance
     * cached earlier. Objects handed out before the call stay usable but are no longer the ones
     * the DAOs return, and rows in the database are not touched.
     */
    public void clear() {
        productDaoConfig.getIdentityScope().clear();
        productRightDaoConfig.getIdentityScope().clear();
        factSizeDaoConfig.getIdentityScope().clear();
        userDataRightConfig.getIdentityScope().clear();
        customerRightConfig.getIdentityScope().clear();
        orderInfoDaoConfig.getIdentityScope().clear();
        commentInfoDaoConfig.getIdentityScope().clear();
        productAttributeDaoConfig.getIdentityScope().clear();
        commonProductOrderDaoConfig.getIdentityScope().clear();
        techPlatformInfoDaoConfig.getIdentityScope().clear();
        systemSizeAssignDaoConfig.getIdentityScope().clear();
        listDateRuleDaoConfig.getIdentityScope().clear();
        matchSkuInfoDaoConfig.getIdentityScope().clear();
        sideWallProductDaoConfig.getIdentityScope().clear();
        storeGroupSidingWallDaoConfig.getIdentityScope().clear();
        trainGuideDaoConfig.getIdentityScope().clear();
        storyOrderRuleDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the final field set in the constructor, so repeated calls yield the same
     * DAO, backed by the same identity scope, for the life of this session.
     */
    public ProductInfoDao getProductInfoDao() {
        return productInfoDao;
    }

    public ProductRightDao getProductRightDao() {
        return productRightDao;
    }

    public FactSizeDao getFactSizeDao() {
        return factSizeDao;
    }

    public UserDataRightDao getUserDataRightDao() {
        return userDataRightDao;
    }

    public CustomerRightDao getCustomerRightDao() {
        return customerRightDao;
    }

    public OrderInfoDao getOrderInfoDao() {
        return orderInfoDao;
    }

    public CommentInfoDao getCommentInfoDao() {
        return commentInfoDao;
    }

    public ProductAttributeDao getProductAttributeDao() {
        return productAttributeDao;
    }

    public CommonProductOrderDao getCommonProductOrderDao() {
        return commonProductOrderDao;
    }

    public TechPlatformInfoDao getTechPlatformInfoDao() {
        return techPlatformInfoDao;
    }

    public SystemSizeAssignDao getSystemSizeAssignDao() {
        return systemSizeAssignDao;
    }

    public ListDateRuleDao getListDateRuleDao() {
        return listDateRuleDao;
    }

    public MatchSkuInfoDao getMatchSkuInfoDao() {
        return matchSkuInfoDao;
    }

    public SideWallProductDao getSideWallProductDao() {
        return sideWallProductDao;
    }

    public StoreGroupSidingWallDao getStoreGroupSidingWallDao() {
        return storeGroupSidingWallDao;
    }

    public TrainGuideDao getTrainGuideDao() {
        return trainGuideDao;
    }


    /**
     * The DAO behind this getter cannot be replaced after construction; a DAO with a different
     * scope type needs a new DaoSession built with that type.
     */
    public StoryOrderRuleDao getStoryOrderRuleDao() {
        return storyOrderRuleDao;
    }
}

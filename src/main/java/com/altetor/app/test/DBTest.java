/*
 * Android test cases that load sample XML data into the local database through StorageManager.
 * Each parsing test prints a start timestamp and gets the manager for the application. It then
 * parses one named file with the matching PullParserProduct method, inserts each parsed record
 * with the matching insert method, and prints an end timestamp. Nothing is asserted: a test fails
 * only if a call throws. A null or empty list, or a null manager, just means nothing is inserted.
 */
package com.altetor.app.test;

import android.test.AndroidTestCase;

import com.altetor.app.DcApplication;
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
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.PullParserProduct;

import java.util.List;

/**
 * 数据库测试
 */
public class DBTest extends AndroidTestCase {

    /**
     * 数据库创建测试
     */
    public void testDataBaseCreate() {
        // This test only obtains the manager, so it passes unless getInstance throws; the context
        // comes from DcApplication.getInstance, which is null until the application's onCreate has
        // run.
        StorageManager.getInstance(DcApplication.getInstance());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_ProductInfo.xml 测试
     * 产品信息
     */
    public void testPullParserProductInfo() {
        // The times are printed as raw millisecond values; subtract them for the duration, e.g. a
        // start of 1500 and an end of 4200 means 2700 ms.
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // The parser receives the application and a file name; whatever it returns for a missing
        // or empty file decides whether the guarded loop runs.
        List<ProductInfo> infos = PullParserProduct.getProductInfos(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_ProductInfo.xml");
        // The guard skips inserting when parsing gives null or an empty list, or when the manager
        // is null, so those cases end quietly.
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(ProductInfo e : infos){
                // Records are inserted one call at a time, in list order, exactly as parsed.
                lMgr.insertProductInfo(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_ProductRight.xml 测试
     * 产品权限
     */
    public void testPullParserProductRight() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Same flow for product-right records, each passed to insertProductRight.
        List<ProductRight> infos = PullParserProduct.getProductRights(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_ProductRight.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(ProductRight e : infos){
                lMgr.insertProductRight(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_FactSize.xml 测试
     * 产品尺码
     */
    public void testPullParserFactSize() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Fact-size records follow the same guard and loop; only the parser method, the file name
        // and insertFactSize differ.
        List<FactSize> infos = PullParserProduct.getFactSizes(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_FactSize.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(FactSize e : infos){
                lMgr.insertFactSize(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_DataInit_UserDataRight.xml 测试
     * 用户的数据权限
     */
    public void testPullParserUserDataRight() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // User data-right records are parsed from their own file and stored through
        // insertUserDataRight.
        List<UserDataRight> infos = PullParserProduct.getUserDataRights(DcApplication.getInstance(), "DHH2016Q20001LX_DataInit_UserDataRight.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(UserDataRight e : infos){
                lMgr.insertUserDataRight(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_CustomerRight.xml 测试
     * 客户权限
     */
    public void testPullParserCustomerRight() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Customer-right records follow the same pattern, with insertCustomerRight writing each
        // one.
        List<CustomerRight> infos = PullParserProduct.getCustomerRights(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_CustomerRight.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(CustomerRight e : infos){
                lMgr.insertCustomerRight(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_AttributeInfo.xml 测试
     * 产品的属性
     */
    public void testPullParserProductAttributes() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Attribute records are parsed by getProductAttributes and stored one by one through
        // insertProductAttribute.
        List<ProductAttribute> infos = PullParserProduct.getProductAttributes(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_AttributeInfo.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(ProductAttribute e : infos){
                lMgr.insertProductAttribute(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_CommonProductOrder.xml 测试
     * 成品订单
     */
    public void testPullParserCommonProductOrders() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Common product orders follow the same flow, with insertCommonProductOrder writing each
        // one.
        List<CommonProductOrder> infos = PullParserProduct.getCommonProductOrders(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_CommonProductOrder.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(CommonProductOrder e : infos){
                lMgr.insertCommonProductOrder(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析Product_TechPlatfot.xml 测试
     * 技术平台信息
     */
    public void testPullParserTechPlatformInfos() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // This file name does not share the prefix the other tests use; the parsing and guarding
        // are otherwise unchanged.
        List<TechPlatformInfo> infos = PullParserProduct.getTechPlatformInfos(DcApplication.getInstance(), "Product_TechPlatfot.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(TechPlatformInfo e : infos){
                // Unlike the other tests, each record gets its id from the millisecond clock just
                // before insert, so two records handled within the same millisecond receive equal
                // ids.
                e.setId(System.currentTimeMillis());
                lMgr.insertTechPlatformInfo(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_SizeAssign.xml 测试
     * 系统尺寸定义
     */
    public void testPullParserSystemSizeAssign() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // System size-assign records are parsed and stored the same way, through
        // insertSystemSizeAssign.
        List<SystemSizeAssign> infos = PullParserProduct.getSystemSizeAssign(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_SizeAssign.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(SystemSizeAssign e : infos){
                lMgr.insertSystemSizeAssign(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001listeDateRule.xml 测试
     * 功能：档期清单生成规则
     */
    public void testPullParserListDateRule() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // List-date rules are parsed by getListDateRule, and each is inserted with
        // insertListDateRule.
        List<ListDateRule> infos = PullParserProduct.getListDateRule(DcApplication.getInstance(), "DHH2016Q20001listeDateRule.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(ListDateRule e : infos){
                lMgr.insertListDateRule(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_MatchSkuInfo.xml 测试
     * 功能：尺寸互换规则详情信息
     * 
     */
    public void testPullParserMatchSkuInfo() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Match-SKU records use MatchSkuInfoBean and go through insertMatchSkuInfo, with the same
        // null, empty-list and manager checks.
        List<MatchSkuInfoBean> infos = PullParserProduct.getMatchSkuInfo(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_MatchSkuInfo.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(MatchSkuInfoBean e : infos){
                lMgr.insertMatchSkuInfo(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_SideWallProduct.xml 测试
     * 功能：集成墙产品信息表
     * 
     */
    public void testPullParserSideWallProduct() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Side-wall product records are parsed into SideWallProductBean objects and inserted one
        // by one.
        List<SideWallProductBean> infos = PullParserProduct.getSideWallProductInfo(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_SideWallProduct.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(SideWallProductBean e : infos){
                lMgr.insertSideWallProduct(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_StoreGroupSidingWall.xml 测试
     * 功能：组合展位集成墙详情
     * 
     */
    public void testPullParserStoreGroupSidingWall() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Store-group siding-wall records follow the same pattern, with insertStoreGroupSidingWall
        // writing each one.
        List<StoreGroupSidingWall> infos = PullParserProduct.getStoreGroupSidingWallInfo(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_StoreGroupSidingWall.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(StoreGroupSidingWall e : infos){
                lMgr.insertStoreGroupSidingWall(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2016Q20001LX_ProductOrder_TrainGuide.xml 测试
     * 功能：训练指南表
     * 
     */
    public void testPullParserTrainGuide() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Train-guide records are parsed by getTrainGuideInfo and stored through
        // insertTrainGuideInfo.
        List<TrainGuideBean> infos = PullParserProduct.getTrainGuideInfo(DcApplication.getInstance(), "DHH2016Q20001LX_ProductOrder_TrainGuide.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(TrainGuideBean e : infos){
                lMgr.insertTrainGuideInfo(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

    /**
     * PullParser解析DHH2017Q30001LX_ProductOrder_StoryProductRule.xml 测试
     * 功能：故事下单规则表
     */
    public void testPullParserStoryOrderRule() {
        System.out.println("开始时间：" + System.currentTimeMillis());
        StorageManager lMgr = StorageManager.getInstance(DcApplication.getInstance());
        // Story order rules come from a file with a different prefix from the others, but the
        // parse, guard and per-record insert steps are the same.
        List<StoryOrderRuleInfo> infos = PullParserProduct.getStoryRuleInfo(DcApplication.getInstance(), "DHH2017Q30001LX_ProductOrder_StoryProductRule.xml");
        if(infos != null && infos.size() > 0 && lMgr != null){
            for(StoryOrderRuleInfo e : infos){
                lMgr.insertStoryOrderRuleInfo(e);
            }
        }
        System.out.println("结束时间：" + System.currentTimeMillis());
    }

}

package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.altetor.app.BaseActivity;
import com.altetor.photo.adapter.TechnoligeAdapter;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.constant.Api;
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.view.NoViewPager;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Product detail screen. It shows the attribute fields for one product category, a pager of
 * technology platform logos, and badge/remark info that depends on the sales partition in
 * partitionCode.
 */
@SuppressLint("InflateParams")
public class ProductDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
                                                                         TextWatcher, ProductOrderCountDialog.FinishListener, QuicklyOrderDialog.onSaveOrderListener {

    /*
     * 临时变量
     * */
    private ProductInfo productInfo;
    /**
     * Pager for the technology platform logos. It gets a new TechnoligeAdapter each time
     * attributes are shown.
     */
    private NoViewPager mVpAddPicture = null;
    /**
     * Compared by substring against the A and POP partition lists, so it must be non-null before
     * setViewPagesData runs.
     */
    private String partitionCode;
    private StorageManager storageManager;

    /**
     * Badge for a "必定" A product.
     */
    private ImageView isA;
    /**
     * Badge for a "选定" A product.
     */
    private ImageView isA_choosable;
    /**
     * POP badge, shown only when pop_colorstring is "1" within a matching partition.
     */
    private ImageView isPop;

    private TextView product_material;              //材料
    private TextView product_composition;           //成份
    private TextView product_version;               //跑版
    private TextView product_size_range;            //尺码范围
    private TextView product_characteristic;        //产品特征
    private TextView product_introduce;             //产品介绍
    private TextView tv_product_top_remark;
    private TextView tv_product_pop_introduce;
    private TextView product_fabric_composition;    //面料成分
    /*
    * 羽毛球拍属性
    * */
    private TextView product_badminton_racket_model;        //型号选择
    private TextView product_badminton_racket_material;     //材质
    private TextView product_badminton_function_series;     //功能系列
    private TextView product_badminton_weight;              //球拍重量
    private TextView product_badminton_racket_range;        //拍框范围
    private TextView product_badminton_racket_length;       //球拍长度
    private TextView product_badminton_length;              //手柄长度
    private TextView product_badminton_equilibrium;         //平衡
    private TextView product_badminton_elastic;             //弹性
    private TextView product_badminton_poundage;            //推荐穿线磅数

    /*
     * 羽毛球属性
     * */
    private TextView product_badminton_model;               //型号选择
    private TextView product_badminton_material;            //材质
    private TextView product_badminton_specification;       //规格

    /*
     * 羽毛球线属性
     * */
    private TextView product_badminton_line_model;              //型号选择
    private TextView product_badminton_line_material;           //材质
    private TextView product_badminton_line_specification;      //直径规格
    private TextView product_badminton_characteristic;          //特性
    /*
     * 配件属性
     * */
    private TextView product_accessory_material;            //材质
    private TextView product_accessory_range;               //尺寸范围
    private TextView product_accessory_capacity;            //尺寸容量

    /*
      * 鞋类属性
      * */
    private TextView product_shoe_material;                 //鞋面材质
    private TextView product_shoe_composition;              //鞋底材质
    private TextView product_shoe_range;                    //尺寸范围
    private TextView product_shoe_characteristic;           //产品特征

    /*
    * 科技平台展示
    * */
    private LinearLayout techPlatform_show;


    /**
     * Fills the detail views for one product's attributes, choosing the field set from
     * productInfo's big kind, small kind and class type. Then it builds the technology platform
     * pager and applies the A/POP badges and the remark. productInfo, storageManager and every
     * view field must already be set.
     */
    private void setViewAttributeData(ProductAttribute productAttribute) {
        // Order matters: "羽毛球拍" also contains "羽毛球", so the racket branch must be tested before
        // the shuttlecock branch or rackets would fall into it. Every branch is matched by
        // substring, not equality.
        if(productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍")){
            // Each field is written only when its value is non-null and non-empty. Otherwise the
            // view keeps whatever text it already had, such as a layout default or an earlier
            // product's value.
            if(productAttribute.getQc_model() != null&&!productAttribute.getQc_model().equals("")){//型号
                product_badminton_racket_model.setText(productAttribute.getQc_model());
            }
            if(productAttribute.getQc_material() != null&&!productAttribute.getQc_material().equals("")){//材质
                product_badminton_racket_material.setText(productAttribute.getQc_material());
            }
            if(productAttribute.getQc_serise() != null&&!productAttribute.getQc_serise().equals("")){//功能系列
                product_badminton_function_series.setText(productAttribute.getQc_serise());
            }
            if(productAttribute.getQc_weight() != null&&!productAttribute.getQc_weight().equals("")){//球拍重量
                product_badminton_weight.setText(productAttribute.getQc_weight());
            }
            if(productAttribute.getQc_sizeHandleSize() != null&&!productAttribute.getQc_sizeHandleSize().equals("")){//拍框范围
                product_badminton_racket_range.setText(productAttribute.getQc_sizeHandleSize());
            }
            if(productAttribute.getQc_sizeLenght() != null&&!productAttribute.getQc_sizeLenght().equals("")){//球拍长度
                product_badminton_racket_length.setText(productAttribute.getQc_sizeLenght());
            }
            if(productAttribute.getQc_sizeHandleLenght() != null&&!productAttribute.getQc_sizeHandleLenght().equals("")){//手柄长度
                product_badminton_length.setText(productAttribute.getQc_sizeHandleLenght());
            }
            if(productAttribute.getQc_banlance() != null&&!productAttribute.getQc_banlance().equals("")){//平衡
                product_badminton_equilibrium.setText(productAttribute.getQc_banlance());
            }
            if(productAttribute.getQc_midpipe() != null&&!productAttribute.getQc_midpipe().equals("")){//中杆
                product_badminton_elastic.setText(productAttribute.getQc_midpipe());
            }
            if(productAttribute.getQc_threadingPounds() != null&&!productAttribute.getQc_threadingPounds().equals("")){//推荐穿线磅数
                product_badminton_poundage.setText(productAttribute.getQc_threadingPounds());
            }
        }else if(productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球")){
            if(productAttribute.getBadmintonpjmodel() != null&&!productAttribute.getBadmintonpjmodel().equals("")){
                product_badminton_model.setText(productAttribute.getBadmintonpjmodel());
            }
            if(productAttribute.getBadmintonpjmaterial() != null&&!productAttribute.getBadmintonpjmaterial().equals("")){
                product_badminton_material.setText(productAttribute.getBadmintonpjmaterial());
            }
            if(productAttribute.getBadmintonpjstandard() != null&&!productAttribute.getBadmintonpjstandard().equals("")){
                product_badminton_specification.setText(productAttribute.getBadmintonpjstandard());
            }
        }else if(productInfo.getBigKind().contains("器材")&& productInfo.getSmallKind().contains("羽球线")){
            if(productAttribute.getBadmintonpjmodel() != null&&!productAttribute.getBadmintonpjmodel().equals("")){
                product_badminton_line_model.setText(productAttribute.getBadmintonpjmodel());
            }
            if(productAttribute.getBadmintonpjmaterial() != null&&!productAttribute.getBadmintonpjmaterial().equals("")){
                product_badminton_line_material.setText(productAttribute.getBadmintonpjmaterial());
            }
            if(productAttribute.getBadmintonpjlinediameter() != null&&!productAttribute.getBadmintonpjlinediameter().equals("")){
                product_badminton_line_specification.setText(productAttribute.getBadmintonpjlinediameter());
            }
            if(productAttribute.getBadmintonpjcharacter() != null&&!productAttribute.getBadmintonpjcharacter().equals("")){
                product_badminton_characteristic.setText(productAttribute.getBadmintonpjcharacter());
            }
        }else if(productInfo.getBigKind().contains("服装")){
            if(productAttribute.getFabricName() != null&&!productAttribute.getFabricName().equals("")){
                product_material.setText(productAttribute.getFabricName());
            }
            if(productAttribute.getFabricContent() != null&&!productAttribute.getFabricContent().equals("")){
                product_fabric_composition.setText(productAttribute.getFabricContent());
            }
            if(productAttribute.getPinType() != null&&!productAttribute.getPinType().equals("")){
                product_composition.setText(productAttribute.getPinType());
            }
            if(productAttribute.getTypeVersion() != null&&!productAttribute.getTypeVersion().equals("")){
                product_version.setText(productAttribute.getTypeVersion());
            }
            if(productAttribute.getSizeGroup() != null&&!productAttribute.getSizeGroup().equals("")){
                product_size_range.setText(productAttribute.getSizeGroup());
            }
            if(productAttribute.getCharacterDesc() != null&&!productAttribute.getCharacterDesc().equals("")){
                product_characteristic.setText(productAttribute.getCharacterDesc());
            }
        }else if(productInfo.getBigKind().contains("鞋类")){
            if(productAttribute.getUpperMaterial() != null&&!productAttribute.getUpperMaterial().equals("")){
                product_shoe_material.setText(productAttribute.getUpperMaterial());
            }
            if(productAttribute.getBottomMaterial() != null&&!productAttribute.getBottomMaterial().equals("")){
                product_shoe_composition.setText(productAttribute.getBottomMaterial());
            }
            if(productAttribute.getSizeGroup() != null&&!productAttribute.getSizeGroup().equals("")){
                product_shoe_range.setText(productAttribute.getSizeGroup());
            }
            if(productAttribute.getCharacterDesc() != null&&!productAttribute.getCharacterDesc().equals("")){
                product_shoe_characteristic.setText(productAttribute.getCharacterDesc());
            }
        }else if(!productInfo.getBigKind().contains("配件") && !productInfo.getClassType().contains("专业竞技")){
            if(productAttribute.getFabricName() != null&&!productAttribute.getFabricName().equals("")){
                product_material.setText(productAttribute.getFabricName());
            }
            if(productAttribute.getFabricContent() != null&&!productAttribute.getFabricContent().equals("")){
                product_fabric_composition.setText(productAttribute.getFabricContent());
            }
            if(productAttribute.getPinType() != null&&!productAttribute.getPinType().equals("")){
                product_composition.setText(productAttribute.getPinType());
            }
            if(productAttribute.getTypeVersion() != null&&!productAttribute.getTypeVersion().equals("")){
                product_version.setText(productAttribute.getTypeVersion());
            }
            if(productAttribute.getSizeGroup() != null&&!productAttribute.getSizeGroup().equals("")){
                product_size_range.setText(productAttribute.getSizeGroup());
            }
            if(productAttribute.getCharacterDesc() != null&&!productAttribute.getCharacterDesc().equals("")){
                product_characteristic.setText(productAttribute.getCharacterDesc());
            }
            if(productAttribute.getPj_fabiccontent() != null&&!productAttribute.getPj_fabiccontent().equals("")){
                product_accessory_material.setText(productAttribute.getPj_fabiccontent());
            }
            if(productAttribute.getPj_size() != null&&!productAttribute.getPj_size().equals("")){
                product_accessory_range.setText(productAttribute.getPj_size());
            }
            if(productAttribute.getPj_sizecapacity() != null&&!productAttribute.getPj_sizecapacity().equals("")){
                product_accessory_capacity.setText(productAttribute.getPj_sizecapacity());
            }
        }else {
            if(productAttribute.getPj_fabiccontent() != null&&!productAttribute.getPj_fabiccontent().equals("")){
                product_accessory_material.setText(productAttribute.getPj_fabiccontent());
            }
            if(productAttribute.getPj_size() != null&&!productAttribute.getPj_size().equals("")){
                product_accessory_range.setText(productAttribute.getPj_size());
            }
            if(productAttribute.getPj_sizecapacity() != null&&!productAttribute.getPj_sizecapacity().equals("")){
                product_accessory_capacity.setText(productAttribute.getPj_sizecapacity());
            }
        }
        // Unlike the fields above, the description is always written. A null or empty value clears
        // the view.
        product_introduce.setText(productAttribute.getProduct_desc());
        /**
         * 科技平台展示
         */
        String techPlatform = productAttribute.getTechPlatform();
        if(techPlatform!=null && techPlatform.length() > 0){
            // split takes a regex, so "+" must be escaped to split on the literal plus sign. For
            // example, "A+B+C" gives three tokens.
            String arrs[] = techPlatform.split("\\+");
            int back_ids[] = new int[arrs.length];
            for(int i = 0 ; i < arrs.length ; i ++){
                // A token whose logo name has no positive entry in ConstantType.techSizeType
                // leaves its slot at 0. Zero marks "no image" for the compaction below.
                int result = storageManager.getTechnologyLogoName(arrs[i]);
                Integer resultId = ConstantType.techSizeType.get(result);
                if(resultId !=null && resultId > 0){
                    back_ids[i] = resultId;
                    continue;
                }
            }
            // This drops the zero slots while keeping order. For example, back_ids [x, 0, y]
            // becomes array [x, y, 0] with index 2, and then array_show is [x, y].
            int array[] = new int[back_ids.length];
            int index = 0;
            for(int i = 0; i < back_ids.length; i++){
                if(back_ids[i] != 0){
                    array[index++] = back_ids[i];
                }
            }
            int array_show[] = new int[index];
            for(int k = 0 ;k < array_show.length;k++){
                array_show[k] = array[k];
            }
            // array_show is never null here, so only its length decides. If no token resolved to
            // an image, the panel is hidden, just as it is when techPlatform is empty.
            if(array_show != null && array_show.length > 0){
                techPlatform_show.setVisibility(View.VISIBLE);
                // A new adapter is built on every call, so the pager always shows only the current
                // product's logos.
                TechnoligeAdapter technoligeAdapter = new TechnoligeAdapter(mVpAddPicture, array_show, this);
                mVpAddPicture.setAdapter(technoligeAdapter);
                technoligeAdapter.notifyDataSetChanged();
            }else {
                techPlatform_show.setVisibility(View.GONE);
            }
        }else {
            techPlatform_show.setVisibility(View.GONE);
        }
        // The badge and remark data is applied after the attributes, and it depends on
        // partitionCode being set.
        setViewPagesData(productAttribute);
    }

    /**
     * Shows the A-product and POP badges only when their partition list names the current
     * partition or "全国". Also fills the POP introduction and the top remark.
     */
    private void setViewPagesData(ProductAttribute productAttribute){//填充数据
        String is_a = productAttribute.getIs_a();                           //是否是A品
        String a_type = productAttribute.getA_type();                       //类型，选定还是必定
        String A_partition = productAttribute.getA_partition();             //分区
        String is_pop = productAttribute.getPop_colorstring();              //是否是POP款
        String pop_partition = productAttribute.getPop_partition();         //POP款分区
        String pop_property = productAttribute.getPop_property();           //POP款所对应的属性
        String top_remark = productAttribute.getTop_remark();               //备注信息
        // The optional-A badge is reset before the checks, so a previous product's state can never
        // stay visible.
        isA_choosable.setVisibility(View.GONE);
        // partitionCode must be non-null, because String.contains throws on a null argument. "全国"
        // in the partition list shows the badge in every partition.
        if(!TextUtils.isEmpty(A_partition) && (A_partition.contains(partitionCode)||A_partition.contains("全国"))){//不为空且包含当前分区或者全国时才显示
            if(is_a != null&&is_a.equals("1")){
                // "必定" and "选定" are matched as substrings, and "必定" wins if both appear. is_a must
                // be exactly "1" to reach here.
                if(a_type!=null&&a_type.contains("必定")){
                    isA.setVisibility(View.VISIBLE);
                    isA_choosable.setVisibility(View.GONE);
                }else if(a_type!=null&&a_type.contains("选定")){
                    isA.setVisibility(View.GONE);
                    isA_choosable.setVisibility(View.VISIBLE);
                }else {
                    isA.setVisibility(View.GONE);
                    isA_choosable.setVisibility(View.GONE);
                }
            }else {
                isA.setVisibility(View.GONE);
                isA_choosable.setVisibility(View.GONE);
            }
        }else{
            isA.setVisibility(View.GONE);
            isA_choosable.setVisibility(View.GONE);
        }
        // Outside the partition, only the POP badge is hidden. tv_product_pop_introduce keeps
        // whatever text it had before.
        if(!TextUtils.isEmpty(pop_partition) && (pop_partition.contains(partitionCode)||pop_partition.contains("全国"))){//不包含当前分区或者全国，则不显示
            // Only the exact string "1" counts as a POP item.
            if (is_pop != null && is_pop.length() > 0&&"1".equals(is_pop)) {
                isPop.setVisibility(View.VISIBLE);
            } else {
                isPop.setVisibility(View.GONE);
            }
            // An empty POP property shows "暂无" instead of a blank line.
            if(!TextUtils.isEmpty(pop_property)){
                tv_product_pop_introduce.setText(pop_property);
            }else{
                tv_product_pop_introduce.setText("暂无");
            }
        }else{
            isPop.setVisibility(View.GONE);
        }
        // The remark is always written, with "暂无" as the placeholder when it is empty.
        if(!TextUtils.isEmpty(top_remark)){
            tv_product_top_remark.setText(top_remark);
        }else{
            tv_product_top_remark.setText("暂无");
        }

    }

    private void setViewPagesData(){
    }

    /**
     * Returns fileName unchanged when Api.pictureUrl + fileName + ".jpg" can be opened, and null
     * otherwise. A missing file raises FileNotFoundException, which is caught as an IOException.
     * The stream is opened only to test that the file exists and is closed right away.
     */
    private String getAssertsFile(String fileName){
        try {
            InputStream in = new FileInputStream(new File(Api.pictureUrl + fileName+".jpg"));
            if(in != null){
                in.close();
                return fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        fileName = null;
        return fileName;
    }
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

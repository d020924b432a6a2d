/*
 * Carries the descriptive attributes of one product: a numeric id, a product code, price and story
 * text, flag-like markers, and groups of material and measurement fields under the pj_, qc_ and
 * badmintonpj prefixes. Every attribute except id is a String, so flags, prices and measures are
 * kept as text and any parsing is left to callers. Objects are built either empty and filled by
 * setters, or in one call to the 52-argument constructor. Nothing here validates, links or derives
 * one field from another.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class ProductAttribute implements Serializable
{

	/**
	 * Keep this value when changing fields: a different one makes Java serialization reject
	 * streams written before with InvalidClassException.
	 */
	private static final long serialVersionUID = -5042090322267047895L;

	/**
	 * This is the only primitive field, so it reads 0 rather than null after the no-argument
	 * constructor, and an unset id looks the same as an id of 0.
	 */
	private long id;
	/**
	* 产品代码
	*/
	private String productCode;
	/**
	* 尺码段
	*/
	private String sizeGroup;
	/**
	 * 零售价
	 */
	private String retailPrice;
	/**
	* 科技平台
	*/
	private String techPlatform;
	/**
	* 颜色描述
	*/
	private String colorName;
	/**
	* 英文故事名
	*/
	private String storyName_en;
	/**
	* 中文故事名
	*/
	private String storyName_zh;

	/**
	* 是否主推款
	*/
	private String is_recommend;
	/**
	* 是否热销款
	*/
	private String is_popular;
	/**
	* 是否新款
	*/
	private String is_new;
	/**
	* 是否在售
	*/
	private String isOnSale;
	/**
	* 是否A款
	*/
	private String is_a;
	/**
	* A款类型
	*/
	private String a_type;
	/**
	* A款分区
	*/
	private String a_partition;
	/**
	* 是否POP款
	*/
	private String is_pop;
	/**
	* POP色系
	*/
	private String pop_colorstring;
	/**
	* POP分区
	*/
	private String pop_partition;
	/**
	 * POP属性
	 */
	private String pop_property;
	/**
	* 故事及特征描述
	*/
	private String characterDesc;
	/**
	* 款式概览
	*/
	private String product_desc;
	/**
	* 商品上下装
	*/
	private String top_remark;
	/**
	* 面料名称
	*/
	private String fabricName;
	/**
	* 面料成分
	*/
	private String fabricContent;
	/**
	* 针别
	*/
	private String pinType;
	/**
	* 版型
	*/
	private String typeVersion;
	/**
	* 鞋面材料
	*/
	private String upperMaterial;
	/**
	* 中底/缓震材料
	*/
	private String bottomMaterial;
	/**
	* 配件小类
	*/
	private String pj_smallcatetory;
	/**
	* 配件尺寸
	*/
	private String pj_size;

	/**
	* 配件尺寸容量
	*/
	private String pj_sizecapacity;
	/**
	* 配件面料成分
	*/
	private String pj_fabiccontent;
	/**
	* 配件特性
	*/
	private String pj_character;
	/**
	 * 球拍型号
	 */
	private String qc_model;
	/**
	 * 球拍系列
	 */
	private String qc_serise;
	/**
	 * 球拍材料
	 */
	private String qc_material;
	/**
	 * 球拍重量
	 */
	private String qc_weight;
	/**
	 * 拍柄尺寸
	 */
	private String qc_sizeHandleSize;
	/**
	 * 球拍长度
	 */
	private String qc_sizeLenght;
	/**
	 * 拍柄长度
	 */
	private String qc_sizeHandleLenght;
	/**
	 * 球拍平衡点
	 */
	private String qc_banlance;
	/**
	 * 球拍中管
	 */
	private String qc_midpipe;
	/**
	 * 球拍穿线磅数
	 */
	private String qc_threadingPounds;
	/**
	 * 羽毛球配件型号
	 */
	private String badmintonpjmodel;
	/**
	 * 羽毛球配件材料
	 */
	private String badmintonpjmaterial;
	/**
	 * 羽毛球配件规格
	 */
	private String badmintonpjstandard;
	/**
	 * 羽毛球配件线径
	 */
	private String badmintonpjlinediameter;
	/**
	 * 羽毛球配件长度
	 */
	private String badmintonpjlength;
	/**
	 * 羽毛球配件性能
	 */
	private String badmintonpjcharacter;
	/**
	 * 配件名称
	 */
	private String spartName;
	/**
	* 订货活动代码
	*/
	private String orderActivityCode;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * Leaves id at 0 and every other field null; callers then fill what they need through setters.
	 */
	public ProductAttribute()
	{
		super();
	}

	/**
	 * Takes id as a long and 51 Strings, in field declaration order except that pop_property and
	 * remark come last, after orderActivityCode. Build calls by position with care, since swapping
	 * any two String arguments still compiles.
	 */
	public ProductAttribute(long id, String productCode, String sizeGroup, String retailPrice, String techPlatform,
			String colorName, String storyName_en, String storyName_zh, String is_recommend, String is_popular,
			String is_new, String isOnSale, String is_a, String a_type, String a_partition, String is_pop,
			String pop_colorstring, String pop_partition, String characterDesc, String product_desc,
			String top_remark, String fabricName, String fabricContent, String pinType, String typeVersion,
			String upperMaterial, String bottomMaterial, String pj_smallcatetory, String pj_size,
			String pj_sizecapacity, String pj_fabiccontent, String pj_character, String qc_model, String qc_serise,
			String qc_material, String qc_weight, String qc_sizeHandleSize, String qc_sizeLenght,
			String qc_sizeHandleLenght, String qc_banlance, String qc_midpipe, String qc_threadingPounds,
			String badmintonpjmodel, String badmintonpjmaterial, String badmintonpjstandard,
			String badmintonpjlinediameter, String badmintonpjlength, String badmintonpjcharacter, String spartName,
			String orderActivityCode, String pop_property, String remark)
	{
		super();
		this.id = id;
		this.productCode = productCode;
		this.sizeGroup = sizeGroup;
		this.retailPrice = retailPrice;
		this.techPlatform = techPlatform;
		this.colorName = colorName;
		this.storyName_en = storyName_en;
		this.storyName_zh = storyName_zh;
		this.is_recommend = is_recommend;
		this.is_popular = is_popular;
		this.is_new = is_new;
		this.isOnSale = isOnSale;
		this.is_a = is_a;
		this.a_type = a_type;
		this.a_partition = a_partition;
		this.is_pop = is_pop;
		this.pop_colorstring = pop_colorstring;
		this.pop_partition = pop_partition;
		// Assigned here in field order, even though its argument is the second to last.
		this.pop_property = pop_property;
		this.characterDesc = characterDesc;
		this.product_desc = product_desc;
		this.top_remark = top_remark;
		this.fabricName = fabricName;
		this.fabricContent = fabricContent;
		this.pinType = pinType;
		this.typeVersion = typeVersion;
		this.upperMaterial = upperMaterial;
		this.bottomMaterial = bottomMaterial;
		this.pj_smallcatetory = pj_smallcatetory;
		this.pj_size = pj_size;
		this.pj_sizecapacity = pj_sizecapacity;
		this.pj_fabiccontent = pj_fabiccontent;
		this.pj_character = pj_character;
		this.qc_model = qc_model;
		this.qc_serise = qc_serise;
		this.qc_material = qc_material;
		this.qc_weight = qc_weight;
		this.qc_sizeHandleSize = qc_sizeHandleSize;
		this.qc_sizeLenght = qc_sizeLenght;
		this.qc_sizeHandleLenght = qc_sizeHandleLenght;
		this.qc_banlance = qc_banlance;
		this.qc_midpipe = qc_midpipe;
		this.qc_threadingPounds = qc_threadingPounds;
		this.badmintonpjmodel = badmintonpjmodel;
		this.badmintonpjmaterial = badmintonpjmaterial;
		this.badmintonpjstandard = badmintonpjstandard;
		this.badmintonpjlinediameter = badmintonpjlinediameter;
		this.badmintonpjlength = badmintonpjlength;
		this.badmintonpjcharacter = badmintonpjcharacter;
		this.spartName = spartName;
		this.orderActivityCode = orderActivityCode;
		// All 52 instance fields are set by this point, so none keeps its default value after this
		// constructor.
		this.remark = remark;
	}

	/**
	 * Returns the raw text exactly as set, which may be null; no default is substituted.
	 */
	public String getPop_property()
	{
		return pop_property;
	}

	public void setPop_property(String pop_property)
	{
		this.pop_property = pop_property;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public long getId()
	{
		return this.id;
	}

	/**
	 * Any long is accepted, including 0 and negatives.
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	public String getProductCode()
	{
		return this.productCode;
	}

	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	public String getSizeGroup()
	{
		return this.sizeGroup;
	}

	public void setSizeGroup(String sizeGroup)
	{
		this.sizeGroup = sizeGroup;
	}

	/**
	 * Returns the price as stored text; callers that compute with it must parse it and handle null
	 * or non-numeric values themselves.
	 */
	public String getRetailPrice()
	{
		return this.retailPrice;
	}

	public void setRetailPrice(String retailPrice)
	{
		this.retailPrice = retailPrice;
	}

	public String getTechPlatform()
	{
		return this.techPlatform;
	}

	public void setTechPlatform(String techPlatform)
	{
		this.techPlatform = techPlatform;
	}

	public String getColorName()
	{
		return this.colorName;
	}

	public void setColorName(String colorName)
	{
		this.colorName = colorName;
	}

	public String getStoryName_en()
	{
		return this.storyName_en;
	}

	/**
	 * The English and Chinese story names are independent fields, so setting one leaves the other
	 * unchanged.
	 */
	public void setStoryName_en(String storyName_en)
	{
		this.storyName_en = storyName_en;
	}

	public String getStoryName_zh()
	{
		return this.storyName_zh;
	}

	public void setStoryName_zh(String storyName_zh)
	{
		this.storyName_zh = storyName_zh;
	}

	/**
	 * Flag-style fields such as this one are Strings, so the getter returns whatever marker text
	 * was stored, not a boolean, and callers decide what counts as true.
	 */
	public String getIs_recommend()
	{
		return this.is_recommend;
	}

	public void setIs_recommend(String is_recommend)
	{
		this.is_recommend = is_recommend;
	}

	public String getIs_popular()
	{
		return this.is_popular;
	}

	public void setIs_popular(String is_popular)
	{
		this.is_popular = is_popular;
	}

	public String getIs_new()
	{
		return this.is_new;
	}

	public void setIs_new(String is_new)
	{
		this.is_new = is_new;
	}

	/**
	 * This name has no underscore after is, so bean-style tools see a property named isOnSale.
	 */
	public String getIsOnSale()
	{
		return this.isOnSale;
	}

	public void setIsOnSale(String isOnSale)
	{
		this.isOnSale = isOnSale;
	}

	/**
	 * The bean property here is is_a, derived from the get prefix; because this getter returns a
	 * String, the boolean is-prefix rule does not apply.
	 */
	public String getIs_a()
	{
		return this.is_a;
	}

	public void setIs_a(String is_a)
	{
		this.is_a = is_a;
	}

	public String getA_type()
	{
		return this.a_type;
	}

	/**
	 * a_type and a_partition are stored independently of is_a, and nothing here clears them when
	 * is_a changes.
	 */
	public void setA_type(String a_type)
	{
		this.a_type = a_type;
	}

	public String getA_partition()
	{
		return this.a_partition;
	}

	public void setA_partition(String a_partition)
	{
		this.a_partition = a_partition;
	}

	public String getIs_pop()
	{
		return this.is_pop;
	}

	/**
	 * Setting is_pop does not touch pop_colorstring, pop_partition or pop_property.
	 */
	public void setIs_pop(String is_pop)
	{
		this.is_pop = is_pop;
	}

	public String getPop_colorstring()
	{
		return this.pop_colorstring;
	}

	public void setPop_colorstring(String pop_colorstring)
	{
		this.pop_colorstring = pop_colorstring;
	}

	public String getPop_partition()
	{
		return this.pop_partition;
	}

	public void setPop_partition(String pop_partition)
	{
		this.pop_partition = pop_partition;
	}

	public String getCharacterDesc()
	{
		return this.characterDesc;
	}

	public void setCharacterDesc(String characterDesc)
	{
		this.characterDesc = characterDesc;
	}

	public String getProduct_desc()
	{
		return this.product_desc;
	}

	public void setProduct_desc(String product_desc)
	{
		this.product_desc = product_desc;
	}

	public String getTop_remark()
	{
		return this.top_remark;
	}

	public void setTop_remark(String top_remark)
	{
		this.top_remark = top_remark;
	}

	public String getFabricName()
	{
		return this.fabricName;
	}

	public void setFabricName(String fabricName)
	{
		this.fabricName = fabricName;
	}

	public String getFabricContent()
	{
		return this.fabricContent;
	}

	/**
	 * fabricName and fabricContent are separate from pj_fabiccontent; each has its own setter, and
	 * none updates another.
	 */
	public void setFabricContent(String fabricContent)
	{
		this.fabricContent = fabricContent;
	}

	public String getPinType()
	{
		return this.pinType;
	}

	/**
	 * pinType and typeVersion are free text, and no check limits them to a fixed set of values.
	 */
	public void setPinType(String pinType)
	{
		this.pinType = pinType;
	}

	public String getTypeVersion()
	{
		return this.typeVersion;
	}

	public void setTypeVersion(String typeVersion)
	{
		this.typeVersion = typeVersion;
	}

	public String getUpperMaterial()
	{
		return this.upperMaterial;
	}

	/**
	 * Setters here do no trimming or validation, so empty strings and null are stored as given.
	 */
	public void setUpperMaterial(String upperMaterial)
	{
		this.upperMaterial = upperMaterial;
	}

	public String getBottomMaterial()
	{
		return this.bottomMaterial;
	}

	public void setBottomMaterial(String bottomMaterial)
	{
		this.bottomMaterial = bottomMaterial;
	}

	/**
	 * Getter and setter names repeat the field name after get or set, so the bean property name
	 * equals the field name, pj_smallcatetory.
	 */
	public String getPj_smallcatetory()
	{
		return this.pj_smallcatetory;
	}

	public void setPj_smallcatetory(String pj_smallcatetory)
	{
		this.pj_smallcatetory = pj_smallcatetory;
	}

	public String getPj_size()
	{
		return this.pj_size;
	}

	public void setPj_size(String pj_size)
	{
		this.pj_size = pj_size;
	}

	/**
	 * Capacity is kept apart from pj_size as its own String, so setting one leaves the other as it
	 * was.
	 */
	public String getPj_sizecapacity()
	{
		return this.pj_sizecapacity;
	}

	public void setPj_sizecapacity(String pj_sizecapacity)
	{
		this.pj_sizecapacity = pj_sizecapacity;
	}

	public String getPj_fabiccontent()
	{
		return this.pj_fabiccontent;
	}

	public void setPj_fabiccontent(String pj_fabiccontent)
	{
		this.pj_fabiccontent = pj_fabiccontent;
	}

	public String getPj_character()
	{
		return this.pj_character;
	}

	public void setPj_character(String pj_character)
	{
		this.pj_character = pj_character;
	}

	/**
	 * From here the getters read fields without the this. prefix; that is only style and reads the
	 * same field.
	 */
	public String getQc_model()
	{
		return qc_model;
	}

	public void setQc_model(String qc_model)
	{
		this.qc_model = qc_model;
	}

	public String getQc_serise()
	{
		return qc_serise;
	}

	public void setQc_serise(String qc_serise)
	{
		this.qc_serise = qc_serise;
	}

	public String getQc_material()
	{
		return qc_material;
	}

	public void setQc_material(String qc_material)
	{
		this.qc_material = qc_material;
	}

	/**
	 * Weight is text too, so any unit travels inside the string.
	 */
	public String getQc_weight()
	{
		return qc_weight;
	}

	public void setQc_weight(String qc_weight)
	{
		this.qc_weight = qc_weight;
	}

	public String getQc_sizeHandleSize()
	{
		return qc_sizeHandleSize;
	}

	public void setQc_sizeHandleSize(String qc_sizeHandleSize)
	{
		this.qc_sizeHandleSize = qc_sizeHandleSize;
	}

	/**
	 * qc_sizeLenght and qc_sizeHandleLenght are separate values; no accessor derives one from the
	 * other or checks their units.
	 */
	public String getQc_sizeLenght()
	{
		return qc_sizeLenght;
	}

	public void setQc_sizeLenght(String qc_sizeLenght)
	{
		this.qc_sizeLenght = qc_sizeLenght;
	}

	public String getQc_sizeHandleLenght()
	{
		return qc_sizeHandleLenght;
	}

	public void setQc_sizeHandleLenght(String qc_sizeHandleLenght)
	{
		this.qc_sizeHandleLenght = qc_sizeHandleLenght;
	}

	public String getQc_banlance()
	{
		return qc_banlance;
	}

	public void setQc_banlance(String qc_banlance)
	{
		this.qc_banlance = qc_banlance;
	}

	public String getQc_midpipe()
	{
		return qc_midpipe;
	}

	public void setQc_midpipe(String qc_midpipe)
	{
		this.qc_midpipe = qc_midpipe;
	}

	/**
	 * Because the value is stored as text, entries with and without a unit suffix both fit, and
	 * nothing here normalises them.
	 */
	public String getQc_threadingPounds()
	{
		return qc_threadingPounds;
	}

	public void setQc_threadingPounds(String qc_threadingPounds)
	{
		this.qc_threadingPounds = qc_threadingPounds;
	}

	/**
	 * The badmintonpj fields form their own group with no link to the qc_ fields; each accessor
	 * pair only reads or writes its one field.
	 */
	public String getBadmintonpjmodel()
	{
		return badmintonpjmodel;
	}

	public void setBadmintonpjmodel(String badmintonpjmodel)
	{
		this.badmintonpjmodel = badmintonpjmodel;
	}

	public String getBadmintonpjmaterial()
	{
		return badmintonpjmaterial;
	}

	public void setBadmintonpjmaterial(String badmintonpjmaterial)
	{
		this.badmintonpjmaterial = badmintonpjmaterial;
	}

	public String getBadmintonpjstandard()
	{
		return badmintonpjstandard;
	}

	public void setBadmintonpjstandard(String badmintonpjstandard)
	{
		this.badmintonpjstandard = badmintonpjstandard;
	}

	public String getBadmintonpjlinediameter()
	{
		return badmintonpjlinediameter;
	}

	public void setBadmintonpjlinediameter(String badmintonpjlinediameter)
	{
		this.badmintonpjlinediameter = badmintonpjlinediameter;
	}

	public String getBadmintonpjlength()
	{
		return badmintonpjlength;
	}

	/**
	 * This length is text, kept apart from the qc_ lengths.
	 */
	public void setBadmintonpjlength(String badmintonpjlength)
	{
		this.badmintonpjlength = badmintonpjlength;
	}

	public String getBadmintonpjcharacter()
	{
		return badmintonpjcharacter;
	}

	public void setBadmintonpjcharacter(String badmintonpjcharacter)
	{
		this.badmintonpjcharacter = badmintonpjcharacter;
	}

	/**
	 * spartName stands apart from the pj_ and badmintonpj groups and is set on its own.
	 */
	public String getSpartName()
	{
		return spartName;
	}

	public void setSpartName(String spartName)
	{
		this.spartName = spartName;
	}

	/**
	 * Returns the stored code unchanged. This class never fills it itself, so it stays null unless
	 * a setter or the full constructor supplies it.
	 */
	public String getOrderActivityCode()
	{
		return this.orderActivityCode;
	}

	/**
	 * Unlike the order beans, this class defines no toString, so printing an instance yields
	 * Object's class-name-and-hash-code form.
	 */
	public void setOrderActivityCode(String orderActivityCode)
	{
		this.orderActivityCode = orderActivityCode;
	}

}

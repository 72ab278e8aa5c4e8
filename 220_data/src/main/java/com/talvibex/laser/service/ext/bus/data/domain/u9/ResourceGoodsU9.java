/*
 * Holds one goods record as a flat set of fields, each a String except a single Boolean flag, with
 * a plain getter and setter per field. Nothing is computed or checked: each setter stores its
 * argument as given, including null, and each getter returns the stored value unchanged. Any
 * parsing of numbers, dates or units falls to the caller. Codes and their display names sit in
 * separate fields, and this class never keeps them in step.
 */
package com.talvibex.laser.service.ext.bus.data.domain.u9;

/**
 * Fields start with a capital letter while the accessors follow bean naming, so a tool reading
 * properties through the getters sees itemCode where the field is ItemCode.
 */
public class ResourceGoodsU9 {
	
	//物料编号
	private String ItemCode;
	//物料名称
	private String ItemName;
	//规格型号
	private String Prv18Code;
	//机型
	private String Prv18Name;
	//物料属性
	private String PriceCategoryCode;
	//物料属性名称
	private String PriceCategoryName;
	//品牌
	private String Prv10Code;
	//品牌名称
	private String Prv10Name;
	//默认计价单位
	private String PriceUOMCode;
	//默认计价单位名称
	private String PriceUOMName;
	//重量单位
	private String WeightUOMCode;
	//重量单位名称
	private String WeightUOMName;
	//总重
	private String Weight;
	//体积单位名称
	private String BulkUOMName;
	//体积单位
	private String BulkUOMCode;
	//体积信息国际版
	private String ItemBulk;
	//颜色
	private String Prv14Name; 
	//存储要求
	private String Prv26Name;  
	//海关税则号
	private String Prv24Name;   
	//物料行业
	private String Prv27Name;
	//配件区分  
	private String Prv25Name;
	//推广产品区分
	private String Prv28Name;
	//基本单位
	private String Prv8Code;
	//基本单位
	private String Prv8Name;
	//规格说明
	private String Specs;
	//销售计量单位组
	private String  Prv12Name;
	 //基本售价
	private String Prv9Name;
	//最小订货量
	private String Prv16Name;
	//新品
	private Boolean Effective_IsEffective;
	//创建时间
	private String CreatedOn;
	//修改时间
	private String ModifiedOn; 
	//物料大类编号
	private String FirstCategoryCode;
	//物料大类名称
	private String FirstCategoryName;
	//物料小类编号
	private String SecondCategoryCode;
	//物料小类名称
	private String SecondCategoryName;
	//海关控制
	private String Prv11Code;
	//海关控制
	private String Prv11Name;
	
 public String getPrv11Code() {
		return Prv11Code;
	}
	/**
	 * Java names are case-sensitive, so the lower-case parameter does not shadow the capitalised
	 * field and the bare assignment writes the field. If the parameter were renamed to match the
	 * field exactly, this line would assign the parameter to itself and leave the field unchanged;
	 * the same holds for every setter below.
	 */
	public void setPrv11Code(String prv11Code) {
		Prv11Code = prv11Code;
	}
	public String getPrv11Name() {
		return Prv11Name;
	}
	public void setPrv11Name(String prv11Name) {
		Prv11Name = prv11Name;
	}
	/**
	 * The first- and second-level category codes and names are four independent fields, so setting
	 * a code does not clear or update the matching name.
	 */
	public String getFirstCategoryCode() {
		return FirstCategoryCode;
	}
	public void setFirstCategoryCode(String firstCategoryCode) {
		FirstCategoryCode = firstCategoryCode;
	}
	public String getFirstCategoryName() {
		return FirstCategoryName;
	}
	public void setFirstCategoryName(String firstCategoryName) {
		FirstCategoryName = firstCategoryName;
	}
	public String getSecondCategoryCode() {
		return SecondCategoryCode;
	}
	public void setSecondCategoryCode(String secondCategoryCode) {
		SecondCategoryCode = secondCategoryCode;
	}
	public String getSecondCategoryName() {
		return SecondCategoryName;
	}
	public void setSecondCategoryName(String secondCategoryName) {
		SecondCategoryName = secondCategoryName;
	}
	public String getItemCode() {
		return ItemCode;
	}
	public void setItemCode(String itemCode) {
		ItemCode = itemCode;
	}
	public String getItemName() {
		return ItemName;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public String getPrv18Code() {
		return Prv18Code;
	}
	public void setPrv18Code(String prv18Code) {
		Prv18Code = prv18Code;
	}
	public String getPrv18Name() {
		return Prv18Name;
	}
	public void setPrv18Name(String prv18Name) {
		Prv18Name = prv18Name;
	}
	public String getPriceCategoryCode() {
		return PriceCategoryCode;
	}
	public void setPriceCategoryCode(String priceCategoryCode) {
		PriceCategoryCode = priceCategoryCode;
	}
	public String getPriceCategoryName() {
		return PriceCategoryName;
	}
	public void setPriceCategoryName(String priceCategoryName) {
		PriceCategoryName = priceCategoryName;
	}
	public String getPrv10Code() {
		return Prv10Code;
	}
	public void setPrv10Code(String prv10Code) {
		Prv10Code = prv10Code;
	}
	public String getPrv10Name() {
		return Prv10Name;
	}
	public void setPrv10Name(String prv10Name) {
		Prv10Name = prv10Name;
	}
	public String getPriceUOMCode() {
		return PriceUOMCode;
	}
	public void setPriceUOMCode(String priceUOMCode) {
		PriceUOMCode = priceUOMCode;
	}
	public String getPriceUOMName() {
		return PriceUOMName;
	}
	public void setPriceUOMName(String priceUOMName) {
		PriceUOMName = priceUOMName;
	}
	/**
	 * Weight is kept as text and carries no unit of its own, which lives in WeightUOMCode and
	 * WeightUOMName. A caller needs all three and must parse the string itself, allowing for null
	 * or non-numeric content.
	 */
	public String getWeight() {
		return Weight;
	}
	public void setWeight(String weight) {
		Weight = weight;
	}
	public String getWeightUOMCode() {
		return WeightUOMCode;
	}
	public void setWeightUOMCode(String weightUOMCode) {
		WeightUOMCode = weightUOMCode;
	}
	public String getWeightUOMName() {
		return WeightUOMName;
	}
	public void setWeightUOMName(String weightUOMName) {
		WeightUOMName = weightUOMName;
	}
	public String getBulkUOMName() {
		return BulkUOMName;
	}
	public void setBulkUOMName(String bulkUOMName) {
		BulkUOMName = bulkUOMName;
	}
	public String getBulkUOMCode() {
		return BulkUOMCode;
	}
	public void setBulkUOMCode(String bulkUOMCode) {
		BulkUOMCode = bulkUOMCode;
	}
	/**
	 * ItemBulk is likewise text, with its unit held in BulkUOMCode and BulkUOMName.
	 */
	public String getItemBulk() {
		return ItemBulk;
	}
	public void setItemBulk(String itemBulk) {
		ItemBulk = itemBulk;
	}
	public String getPrv14Name() {
		return Prv14Name;
	}
	public void setPrv14Name(String prv14Name) {
		Prv14Name = prv14Name;
	}
	public String getPrv26Name() {
		return Prv26Name;
	}
	public void setPrv26Name(String prv26Name) {
		Prv26Name = prv26Name;
	}
	public String getPrv24Name() {
		return Prv24Name;
	}
	public void setPrv24Name(String prv24Name) {
		Prv24Name = prv24Name;
	}
	public String getPrv27Name() {
		return Prv27Name;
	}
	public void setPrv27Name(String prv27Name) {
		Prv27Name = prv27Name;
	}
	public String getPrv25Name() {
		return Prv25Name;
	}
	public void setPrv25Name(String prv25Name) {
		Prv25Name = prv25Name;
	}
	public String getPrv28Name() {
		return Prv28Name;
	}
	public void setPrv28Name(String prv28Name) {
		Prv28Name = prv28Name;
	}
	/**
	 * Prv8Code and Prv8Name share the same field comment, but like the other Code/Name pairs they
	 * are stored and returned separately.
	 */
	public String getPrv8Code() {
		return Prv8Code;
	}
	public void setPrv8Code(String prv8Code) {
		Prv8Code = prv8Code;
	}
	public String getPrv8Name() {
		return Prv8Name;
	}
	public void setPrv8Name(String prv8Name) {
		Prv8Name = prv8Name;
	}
	public String getSpecs() {
		return Specs;
	}
	public void setSpecs(String specs) {
		Specs = specs;
	}
	public String getPrv12Name() {
		return Prv12Name;
	}
	public void setPrv12Name(String prv12Name) {
		Prv12Name = prv12Name;
	}
	public String getPrv9Name() {
		return Prv9Name;
	}
	public void setPrv9Name(String prv9Name) {
		Prv9Name = prv9Name;
	}
	public String getPrv16Name() {
		return Prv16Name;
	}
	public void setPrv16Name(String prv16Name) {
		Prv16Name = prv16Name;
	}
	/**
	 * Created and modified times are plain strings with no format enforced here, so comparing or
	 * sorting them needs parsing by the caller.
	 */
	public String getCreatedOn() {
		return CreatedOn;
	}
	public void setCreatedOn(String createdOn) {
		CreatedOn = createdOn;
	}
	public String getModifiedOn() {
		return ModifiedOn;
	}
	public void setModifiedOn(String modifiedOn) {
		ModifiedOn = modifiedOn;
	}
	/**
	 * The flag is a Boolean object rather than a primitive, so it is null until set. Unboxing that
	 * null into a boolean throws NullPointerException, so callers should test for null first.
	 */
	public Boolean getEffective_IsEffective() {
		return Effective_IsEffective;
	}
	/**
	 * Passing null returns the flag to its unset state.
	 */
	public void setEffective_IsEffective(Boolean effective_IsEffective) {
		Effective_IsEffective = effective_IsEffective;
	}
}

/*
 * Holds one selectable option of a property, tied to its owner by propertiesCode, together with
 * its configured value, tier and price amounts, numeric limits, file reference, customer reference
 * and configuration strings. All fields are plain storage behind getter and setter pairs; nothing
 * is computed, defaulted or validated, so null stays null and BigDecimal amounts keep whatever
 * scale the caller set. Every field except the ID carries a @ColumnName label. This is the element
 * type of RsPropertiesDomain's option list; the class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsPropertiesOptionDomain extends BaseDomain implements  Serializable {

    /**
     * A fixed serial version keeps earlier serialized options readable while fields stay
     * compatible; changing it breaks deserialization of older forms.
     */
    private static final long serialVersionUID = -1373535749724348969L;

    /** 属性选项ID **/
    private Integer propertiesOptionId;
    
    @ColumnName("代码")
    private String propertiesOptionCode;

    @ColumnName("属性选项名称")
    private String propertiesOptionName;

    /**
     * Code of the owning property. This class holds no reference back to an RsPropertiesDomain, so
     * matching this value to that object's propertiesCode is the only link between the two.
     */
    @ColumnName("属性代码")
    private String propertiesCode;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;
    
    @ColumnName("配置值")
    private String propertiesValue;
    
    /**
     * This field and the next two, supplierPrice and channel, carry the same label text, so the
     * label alone does not tell them apart; go by the field name.
     */
    @ColumnName("产品结构")
    private String productMix;
    @ColumnName("产品结构")
    private String supplierPrice;
    @ColumnName("产品结构")
    private String channel;
    @ColumnName("选配项类型")
    private String itemType;
    /**
     * Per the labels, a tier's fixed value and fixed price. As BigDecimal values, compare them
     * with compareTo rather than equals: 1.0 and 1.00 are not equal under equals, but compareTo
     * returns 0.
     */
    @ColumnName("阶梯固定值")
    private BigDecimal fixedValue;
    @ColumnName("阶梯固定价格")
    private BigDecimal fixedPrice;
    /**
     * Per the labels, the factory, batch, retail and second-level direct-purchase prices. Each is
     * set on its own, and none is derived from another in this class.
     */
    @ColumnName("出厂价")
    private BigDecimal pricesetNprice;
    @ColumnName("批量价")
    private BigDecimal pricesetMakeprice;
    @ColumnName("零售价")
    private BigDecimal pricesetBaseprice;
    @ColumnName("二级直采价")
    private BigDecimal pricesetTwoprice;
    @ColumnName("计价单位")
    private String priceUnit;
    /**
     * Upper and lower bounds; either may be null, and nothing here keeps minNum at or below
     * maxNum.
     */
    @ColumnName("最大值")
    private BigDecimal maxNum;
    @ColumnName("最小值")
    private BigDecimal minNum;
    @ColumnName("文件名字")
    private String fileName;
    @ColumnName("文件Url")
    private String fileUrl;
    /**
     * These flags are Integers, while isOptionSort and isRelColor below are Strings, so each must
     * be compared using its own type.
     */
    @ColumnName("是否关联产品结构")
    private Integer isProductMix;
    @ColumnName("是否父数据")
    private Integer isParent;
    @ColumnName("潜客/客户代码")
    private String userinfoCode;
    @ColumnName("潜客/客户名称")
    private String userinfoName;
    @ColumnName("分类")
    private String optionSort;
    @ColumnName("是否有分类")
    private String isOptionSort;
    @ColumnName("是否关联颜色")
    private String isRelColor;
    /**
     * Per its label, whether the option is required in the shop; stored as an Integer flag and not
     * checked here.
     */
    @ColumnName("在商城是否必须")
    private Integer isRequired;
    /**
     * The colour, channel price and linked product structure configurations are stored as strings;
     * this class only holds them and never parses or validates their contents.
     */
    @ColumnName("配置项颜色")
    private String colorConf;
    @ColumnName("配置项渠道价")
    private String channelPriceConf;
    @ColumnName("关联产品结构")
    private String productMixConf;
      
    public String getProductMixConf() {
		return productMixConf;
	}

	public void setProductMixConf(String productMixConf) {
		this.productMixConf = productMixConf;
	}

	public String getColorConf() {
		return colorConf;
	}

	public void setColorConf(String colorConf) {
		this.colorConf = colorConf;
	}

	public String getChannelPriceConf() {
		return channelPriceConf;
	}

	public void setChannelPriceConf(String channelPriceConf) {
		this.channelPriceConf = channelPriceConf;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getOptionSort() {
		return optionSort;
	}

	public void setOptionSort(String optionSort) {
		this.optionSort = optionSort;
	}

	public String getIsOptionSort() {
		return isOptionSort;
	}

	public void setIsOptionSort(String isOptionSort) {
		this.isOptionSort = isOptionSort;
	}

	public String getIsRelColor() {
		return isRelColor;
	}

	public void setIsRelColor(String isRelColor) {
		this.isRelColor = isRelColor;
	}

	public Integer getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(Integer isRequired) {
		this.isRequired = isRequired;
	}

	public Integer getIsProductMix() {
		return isProductMix;
	}

	public void setIsProductMix(Integer isProductMix) {
		this.isProductMix = isProductMix;
	}

	public Integer getIsParent() {
		return isParent;
	}

	public void setIsParent(Integer isParent) {
		this.isParent = isParent;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getPropertiesValue() {
		return propertiesValue;
	}

	public void setPropertiesValue(String propertiesValue) {
		this.propertiesValue = propertiesValue;
	}

	public String getProductMix() {
		return productMix;
	}

	public void setProductMix(String productMix) {
		this.productMix = productMix;
	}

	public String getSupplierPrice() {
		return supplierPrice;
	}

	public void setSupplierPrice(String supplierPrice) {
		this.supplierPrice = supplierPrice;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public BigDecimal getFixedValue() {
		return fixedValue;
	}

	public void setFixedValue(BigDecimal fixedValue) {
		this.fixedValue = fixedValue;
	}

	public BigDecimal getFixedPrice() {
		return fixedPrice;
	}

	public void setFixedPrice(BigDecimal fixedPrice) {
		this.fixedPrice = fixedPrice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetTwoprice() {
		return pricesetTwoprice;
	}

	public void setPricesetTwoprice(BigDecimal pricesetTwoprice) {
		this.pricesetTwoprice = pricesetTwoprice;
	}

	public String getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	public BigDecimal getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(BigDecimal maxNum) {
		this.maxNum = maxNum;
	}

	public BigDecimal getMinNum() {
		return minNum;
	}

	public void setMinNum(BigDecimal minNum) {
		this.minNum = minNum;
	}

	public Integer getPropertiesOptionId() {
        return propertiesOptionId;
    }

    public void setPropertiesOptionId(Integer propertiesOptionId) {
        this.propertiesOptionId = propertiesOptionId;
    }

    public String getPropertiesOptionCode() {
        return propertiesOptionCode;
    }

    public void setPropertiesOptionCode(String propertiesOptionCode) {
        this.propertiesOptionCode = propertiesOptionCode;
    }

    public String getPropertiesOptionName() {
        return propertiesOptionName;
    }

    public void setPropertiesOptionName(String propertiesOptionName) {
        this.propertiesOptionName = propertiesOptionName;
    }

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}

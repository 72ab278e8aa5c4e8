/*
 * Holds one record in forty-seven private fields, the widest bean in this package: codes, names,
 * class names, many BigDecimal prices and measures, Integer flags and counters, a Boolean stock
 * flag, timestamps, a memo and a data state. Every field has a public getter and setter that store
 * and return the value unchanged, with no validation, defaults or conversion. Any field may
 * therefore be null, and fields that look related, such as the size fields, are never reconciled
 * with one another. There is no equals or hashCode, so instances compare by identity.
 */
package com.talvibex.laser.service.pg.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of pg_label, unique per tenantCode + labelCode.
 */
public class PgLabel {

	/**
	 * Boxed Integer that stays null until assigned. Callers must check for null before unboxing.
	 */
	private Integer labelId;
	private String labelCode;
	private String brandCode;
	private String brandName;
	private String cclasstreeName;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * del, fix and sel are Integer rather than Boolean, so they accept any int value and null.
	 * This class gives no meaning to particular values.
	 */
	private Integer del;
	/**
	 * Prices such as this are BigDecimal and should be compared with compareTo. new
	 * BigDecimal("9.9").equals(new BigDecimal("9.90")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	private BigDecimal disCountPrice;
	private String disPcPs;
	private String firstClassTreeName;
	private Integer fix;
	private String goodsName;
	private String goodsRemark;
	private String goodsSpec;
	/**
	 * labelAkbdlabel, labelGflabel and labelTtlabel are plain BigDecimal values with no range
	 * check. Zero, negative and null values are all accepted.
	 */
	private BigDecimal labelAkbdlabel;
	private String labelEb;
	private BigDecimal labelGflabel;
	/**
	 * labelHigh, labelLength and labelWide are set independently. Nothing here derives a size or
	 * volume from them.
	 */
	private BigDecimal labelHigh;
	private BigDecimal labelInsideprice;
	private BigDecimal labelJdprice;
	private BigDecimal labelLength;
	private String labelNature;
	private BigDecimal labelPrefprice;
	private String labelPspnf;
	private String labelSeasonlabel;
	/**
	 * labelSize, labelSizeMl and labelSizeUnit are three separate fields that no setter
	 * reconciles. Setting labelSize leaves labelSizeMl and labelSizeUnit unchanged, so they can
	 * disagree.
	 */
	private BigDecimal labelSize;
	private BigDecimal labelSizeMl;
	private String labelSizeUnit;
	private String labelSpaced;
	private BigDecimal labelTtlabel;
	private String labelUserlabel;
	private BigDecimal labelWide;
	/**
	 * Boxed Integer, so a record with no value set returns null rather than 0. Summing these
	 * values needs a null check first.
	 */
	private Integer numberOfReviews;
	private BigDecimal pricesetNprice;
	private String productVariant;
	private String secondClassTreeName;
	private Integer sel;
	/**
	 * Kept as a String, so a value such as 0012 keeps its leading zeros, which a numeric type
	 * would drop.
	 */
	private String sellBarcode;
	private String skuCode;
	/**
	 * Boxed Integer. Sorting with Comparator.comparing(PgLabel::getSort) throws
	 * NullPointerException once any element has a null sort, while wrapping the key comparator in
	 * Comparator.nullsLast avoids this.
	 */
	private Integer sort;
	/**
	 * stockFlag is a boxed Boolean with three states: null, true and false. Writing if
	 * (label.getStockFlag()) throws NullPointerException when it is null, while
	 * Boolean.TRUE.equals(label.getStockFlag()) treats null as false.
	 */
	private Boolean stockFlag;
	private String tenantCode;
	/**
	 * The getter returns the stored Date itself, so mutating the returned object changes this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer that the setter accepts unchecked, including null and any number.
	 */
	private Integer dataState;

	public Integer getLabelId() {
		return labelId;
	}

	public void setLabelId(Integer labelId) {
		this.labelId = labelId;
	}

	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCclasstreeName() {
		return cclasstreeName;
	}

	public void setCclasstreeName(String cclasstreeName) {
		this.cclasstreeName = cclasstreeName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public Integer getDel() {
		return del;
	}

	public void setDel(Integer del) {
		this.del = del;
	}

	public BigDecimal getDisCountPrice() {
		return disCountPrice;
	}

	public void setDisCountPrice(BigDecimal disCountPrice) {
		this.disCountPrice = disCountPrice;
	}

	public String getDisPcPs() {
		return disPcPs;
	}

	public void setDisPcPs(String disPcPs) {
		this.disPcPs = disPcPs;
	}

	public String getFirstClassTreeName() {
		return firstClassTreeName;
	}

	public void setFirstClassTreeName(String firstClassTreeName) {
		this.firstClassTreeName = firstClassTreeName;
	}

	public Integer getFix() {
		return fix;
	}

	public void setFix(Integer fix) {
		this.fix = fix;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public BigDecimal getLabelAkbdlabel() {
		return labelAkbdlabel;
	}

	public void setLabelAkbdlabel(BigDecimal labelAkbdlabel) {
		this.labelAkbdlabel = labelAkbdlabel;
	}

	public String getLabelEb() {
		return labelEb;
	}

	public void setLabelEb(String labelEb) {
		this.labelEb = labelEb;
	}

	public BigDecimal getLabelGflabel() {
		return labelGflabel;
	}

	public void setLabelGflabel(BigDecimal labelGflabel) {
		this.labelGflabel = labelGflabel;
	}

	public BigDecimal getLabelHigh() {
		return labelHigh;
	}

	public void setLabelHigh(BigDecimal labelHigh) {
		this.labelHigh = labelHigh;
	}

	public BigDecimal getLabelInsideprice() {
		return labelInsideprice;
	}

	public void setLabelInsideprice(BigDecimal labelInsideprice) {
		this.labelInsideprice = labelInsideprice;
	}

	public BigDecimal getLabelJdprice() {
		return labelJdprice;
	}

	public void setLabelJdprice(BigDecimal labelJdprice) {
		this.labelJdprice = labelJdprice;
	}

	public BigDecimal getLabelLength() {
		return labelLength;
	}

	public void setLabelLength(BigDecimal labelLength) {
		this.labelLength = labelLength;
	}

	public String getLabelNature() {
		return labelNature;
	}

	public void setLabelNature(String labelNature) {
		this.labelNature = labelNature;
	}

	public BigDecimal getLabelPrefprice() {
		return labelPrefprice;
	}

	public void setLabelPrefprice(BigDecimal labelPrefprice) {
		this.labelPrefprice = labelPrefprice;
	}

	public String getLabelPspnf() {
		return labelPspnf;
	}

	public void setLabelPspnf(String labelPspnf) {
		this.labelPspnf = labelPspnf;
	}

	public String getLabelSeasonlabel() {
		return labelSeasonlabel;
	}

	public void setLabelSeasonlabel(String labelSeasonlabel) {
		this.labelSeasonlabel = labelSeasonlabel;
	}

	public BigDecimal getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(BigDecimal labelSize) {
		this.labelSize = labelSize;
	}

	public BigDecimal getLabelSizeMl() {
		return labelSizeMl;
	}

	public void setLabelSizeMl(BigDecimal labelSizeMl) {
		this.labelSizeMl = labelSizeMl;
	}

	public String getLabelSizeUnit() {
		return labelSizeUnit;
	}

	public void setLabelSizeUnit(String labelSizeUnit) {
		this.labelSizeUnit = labelSizeUnit;
	}

	public String getLabelSpaced() {
		return labelSpaced;
	}

	public void setLabelSpaced(String labelSpaced) {
		this.labelSpaced = labelSpaced;
	}

	public BigDecimal getLabelTtlabel() {
		return labelTtlabel;
	}

	public void setLabelTtlabel(BigDecimal labelTtlabel) {
		this.labelTtlabel = labelTtlabel;
	}

	public String getLabelUserlabel() {
		return labelUserlabel;
	}

	public void setLabelUserlabel(String labelUserlabel) {
		this.labelUserlabel = labelUserlabel;
	}

	public BigDecimal getLabelWide() {
		return labelWide;
	}

	public void setLabelWide(BigDecimal labelWide) {
		this.labelWide = labelWide;
	}

	public Integer getNumberOfReviews() {
		return numberOfReviews;
	}

	public void setNumberOfReviews(Integer numberOfReviews) {
		this.numberOfReviews = numberOfReviews;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getProductVariant() {
		return productVariant;
	}

	public void setProductVariant(String productVariant) {
		this.productVariant = productVariant;
	}

	public String getSecondClassTreeName() {
		return secondClassTreeName;
	}

	public void setSecondClassTreeName(String secondClassTreeName) {
		this.secondClassTreeName = secondClassTreeName;
	}

	public Integer getSel() {
		return sel;
	}

	public void setSel(Integer sel) {
		this.sel = sel;
	}

	public String getSellBarcode() {
		return sellBarcode;
	}

	public void setSellBarcode(String sellBarcode) {
		this.sellBarcode = sellBarcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * Named get rather than is because the field is the boxed Boolean. JavaBeans introspection
	 * only recognises the is prefix for primitive boolean, so this getter still maps to a
	 * stockFlag property.
	 */
	public Boolean getStockFlag() {
		return stockFlag;
	}

	public void setStockFlag(Boolean stockFlag) {
		this.stockFlag = stockFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}

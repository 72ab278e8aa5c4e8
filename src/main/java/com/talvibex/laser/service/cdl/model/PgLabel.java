/*
 * Models a product label with identity, classification, brand, size, several prices and audit
 * fields, as a plain bean with no supertype or interface. Its setters follow two patterns. Most
 * String setters trim surrounding whitespace and pass null through, while BigDecimal, Integer and
 * Date setters store the argument as given. No setter checks or derives another field, so callers
 * must keep values such as labelSize and labelSizeUnit consistent, and the order of setter calls
 * does not change the result.
 */
package com.talvibex.laser.service.cdl.model;

import java.math.BigDecimal;
import java.util.Date;

public class PgLabel {
    /**
     * labelId and dataState are boxed Integers that start as null; unboxing them before they are
     * set throws a NullPointerException.
     */
    private Integer labelId;

    private String labelCode;

    private String goodsName;

    private String skuCode;

    private String classtreeCode;

    private String classtreeName;

    private String brandCode;

    private String brandName;

    private String goodsSpec;

    /**
     * Dimensions and prices are BigDecimal, so decimal values keep their exact scale; 1.50 and 1.5
     * are unequal under equals but equal under compareTo.
     */
    private BigDecimal labelLength;

    private BigDecimal labelWide;

    private BigDecimal labelHigh;

    private BigDecimal labelSize;

    private String labelSizeUnit;

    private String labelNature;

    private BigDecimal pricesetNprice;

    private BigDecimal labelJdprice;

    private BigDecimal labelPrefprice;

    private BigDecimal labelInsideprice;

    private String dataPic;
    private BigDecimal disCountPrice;
    private String labelPspnf;

    private String labelJdlink;

    private String labelEb;

    private String labelSpaced;

    private String labelUserlabel;

    private String labelSeasonlabel;

    private BigDecimal labelGflabel;

    private BigDecimal labelTtlabel;

    private BigDecimal labelAkbdlabel;

    private String tenantCode;

    private Integer dataState;

    private String memo;

    private Date gmtCreate;

    private Date gmtModified;

    private String goodsRemark;

    private BigDecimal labelSizeMl;
    /**
     * The productVariant and sellBarcode setters store the string untrimmed, so " X1 " stays " X1
     * ", unlike most other String fields here.
     */
    private String productVariant;

    private String sellBarcode;

    /**
     * Stored as given, without any scale change or rounding; a null argument clears the value.
     */
    public BigDecimal getDisCountPrice() {
        return disCountPrice;
    }

    public void setDisCountPrice(BigDecimal disCountPrice) {
        this.disCountPrice = disCountPrice;
    }

    public String getSellBarcode() {
        return sellBarcode;
    }

    public void setSellBarcode(String sellBarcode) {
        this.sellBarcode = sellBarcode;
    }

    public BigDecimal getLabelSizeMl() {
        return labelSizeMl;
    }

    public void setLabelSizeMl(BigDecimal labelSizeMl) {
        this.labelSizeMl = labelSizeMl;
    }

    public String getProductVariant() {
        return productVariant;
    }

    public void setProductVariant(String productVariant) {
        this.productVariant = productVariant;
    }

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
        // Trims leading and trailing whitespace, so " L001 " becomes "L001" and "   " becomes the
        // empty string rather than null; a null argument stays null instead of throwing.
        this.labelCode = labelCode == null ? null : labelCode.trim();
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        // Follows the same trim rule as setLabelCode; inner spaces are kept, so "  Face  Cream "
        // becomes "Face  Cream".
        this.goodsName = goodsName == null ? null : goodsName.trim();
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode == null ? null : skuCode.trim();
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode == null ? null : classtreeCode.trim();
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName == null ? null : classtreeName.trim();
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode == null ? null : brandCode.trim();
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName == null ? null : brandName.trim();
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec == null ? null : goodsSpec.trim();
    }

    public BigDecimal getLabelLength() {
        return labelLength;
    }

    public void setLabelLength(BigDecimal labelLength) {
        this.labelLength = labelLength;
    }

    public BigDecimal getLabelWide() {
        return labelWide;
    }

    public void setLabelWide(BigDecimal labelWide) {
        this.labelWide = labelWide;
    }

    public BigDecimal getLabelHigh() {
        return labelHigh;
    }

    public void setLabelHigh(BigDecimal labelHigh) {
        this.labelHigh = labelHigh;
    }

    public BigDecimal getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(BigDecimal labelSize) {
        this.labelSize = labelSize;
    }

    public String getLabelSizeUnit() {
        return labelSizeUnit;
    }

    public void setLabelSizeUnit(String labelSizeUnit) {
        // labelSizeUnit is trimmed but not checked against labelSize, so a unit can be set while
        // the size is still null.
        this.labelSizeUnit = labelSizeUnit == null ? null : labelSizeUnit.trim();
    }

    public String getLabelNature() {
        return labelNature;
    }

    public void setLabelNature(String labelNature) {
        this.labelNature = labelNature == null ? null : labelNature.trim();
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        // The price fields are independent in code: setting pricesetNprice does not update
        // labelJdprice, labelPrefprice, labelInsideprice or disCountPrice, and none of them is
        // checked to be positive.
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getLabelJdprice() {
        return labelJdprice;
    }

    public void setLabelJdprice(BigDecimal labelJdprice) {
        this.labelJdprice = labelJdprice;
    }

    public BigDecimal getLabelPrefprice() {
        return labelPrefprice;
    }

    public void setLabelPrefprice(BigDecimal labelPrefprice) {
        this.labelPrefprice = labelPrefprice;
    }

    public BigDecimal getLabelInsideprice() {
        return labelInsideprice;
    }

    public void setLabelInsideprice(BigDecimal labelInsideprice) {
        this.labelInsideprice = labelInsideprice;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        // dataPic is trimmed like the other String fields, so surrounding spaces and line breaks
        // are removed before it is stored.
        this.dataPic = dataPic == null ? null : dataPic.trim();
    }

    public String getLabelPspnf() {
        return labelPspnf;
    }

    public void setLabelPspnf(String labelPspnf) {
        this.labelPspnf = labelPspnf == null ? null : labelPspnf.trim();
    }

    public String getLabelJdlink() {
        return labelJdlink;
    }

    public void setLabelJdlink(String labelJdlink) {
        this.labelJdlink = labelJdlink == null ? null : labelJdlink.trim();
    }

    public String getLabelEb() {
        return labelEb;
    }

    public void setLabelEb(String labelEb) {
        this.labelEb = labelEb == null ? null : labelEb.trim();
    }

    public String getLabelSpaced() {
        return labelSpaced;
    }

    public void setLabelSpaced(String labelSpaced) {
        this.labelSpaced = labelSpaced == null ? null : labelSpaced.trim();
    }

    public String getLabelUserlabel() {
        return labelUserlabel;
    }

    public void setLabelUserlabel(String labelUserlabel) {
        this.labelUserlabel = labelUserlabel == null ? null : labelUserlabel.trim();
    }

    public String getLabelSeasonlabel() {
        return labelSeasonlabel;
    }

    public void setLabelSeasonlabel(String labelSeasonlabel) {
        this.labelSeasonlabel = labelSeasonlabel == null ? null : labelSeasonlabel.trim();
    }

    public BigDecimal getLabelGflabel() {
        return labelGflabel;
    }

    public void setLabelGflabel(BigDecimal labelGflabel) {
        // labelGflabel, labelTtlabel and labelAkbdlabel are BigDecimal values stored as given,
        // null included, unlike the trimmed String label fields such as labelUserlabel.
        this.labelGflabel = labelGflabel;
    }

    public BigDecimal getLabelTtlabel() {
        return labelTtlabel;
    }

    public void setLabelTtlabel(BigDecimal labelTtlabel) {
        this.labelTtlabel = labelTtlabel;
    }

    public BigDecimal getLabelAkbdlabel() {
        return labelAkbdlabel;
    }

    public void setLabelAkbdlabel(BigDecimal labelAkbdlabel) {
        this.labelAkbdlabel = labelAkbdlabel;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // tenantCode is trimmed here, so " T1" and "T1" end up equal once set, which matters
        // wherever tenant codes are compared.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // dataState is stored as given; no range of allowed states is checked here.
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * gmtCreate and gmtModified are returned and stored by reference, so changing a Date obtained
     * from the getter also changes this label's value.
     */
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

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark == null ? null : goodsRemark.trim();
    }
}

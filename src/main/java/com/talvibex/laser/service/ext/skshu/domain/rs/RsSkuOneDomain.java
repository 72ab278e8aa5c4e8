/*
 * Holds one record that pairs a goods item, a channel and a member with a typed condition on a
 * value, plus quantity limits for it. It is a plain mutable bean: each field has a getter that
 * returns it and a setter that stores it, with no checks between fields. Quantities use
 * BigDecimal, while codes and texts use String. skuOneId has no @ColumnName label, and each other
 * field carries one.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsSkuOneDomain extends BaseDomain implements Serializable{

    /**
     * Fixed serial id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -1818982084632511362L;
    /**
     * Numeric id kept apart from skuOneCode; it is null until set.
     */
    private Integer skuOneId;

    /** 代码 */
    @ColumnName("代码")
    private String skuOneCode;

    /** 商品名称 */
    @ColumnName("商品名称")
    private String goodsName;

    /** 最小购买量 */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /** 货号 */
    @ColumnName("货号")
    private String skuNo;

    /** 图片地址URL */
    @ColumnName("图片地址URL")
    private String dataPic;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 货号/商品编码 */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /** 类别用户属性 */
    @ColumnName("类别用户属性")
    private String skuOneType;

    /** 条件默认=<>!= */
    @ColumnName("条件默认=<>!=")
    private String skuOneTerm;

    /** 值 */
    @ColumnName("值")
    private String skuOneValue;

    /** 值显示名称 */
    @ColumnName("值显示名称")
    private String skuOneValuen;

    /** 对应数值描述 */
    @ColumnName("对应数值描述")
    private String skuOneDes;

    /** 对应数值其它名称 */
    @ColumnName("对应数值其它名称")
    private String skuOneValuename;

    /** 对应数值其它编码 */
    @ColumnName("对应数值其它编码")
    private String skuOneValueno;

    /** 对应数值图片 */
    @ColumnName("对应数值图片")
    private String skuOnePicurl;

    /** 倍数 */
    @ColumnName("倍数")
    private BigDecimal skuOneNum;

    /** 最小量 */
    @ColumnName("最小量")
    private BigDecimal skuOneMinx;

    /** 最大量 */
    @ColumnName("最大量")
    private BigDecimal skuOneMax;

    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSkuOneId() {
        return skuOneId;
    }

    public void setSkuOneId(Integer skuOneId) {
        this.skuOneId = skuOneId;
    }

    public String getSkuOneCode() {
        return skuOneCode;
    }

    public void setSkuOneCode(String skuOneCode) {
        this.skuOneCode = skuOneCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The minimum purchase quantity is a BigDecimal, so compare it with compareTo: equals also
     * compares scale, which makes 1 and 1.0 unequal under equals.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public String getSkuNo() {
        return skuNo;
    }

    /**
     * skuNo and goodsNo are stored separately; nothing here copies one into the other or keeps
     * them in step.
     */
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSkuOneType() {
        return skuOneType;
    }

    public void setSkuOneType(String skuOneType) {
        this.skuOneType = skuOneType;
    }

    public String getSkuOneTerm() {
        return skuOneTerm;
    }

    /**
     * Holds the comparison operator as plain text; the setter accepts any string, including null,
     * so checking it against the operators named in the label is left to callers.
     */
    public void setSkuOneTerm(String skuOneTerm) {
        this.skuOneTerm = skuOneTerm;
    }

    public String getSkuOneValue() {
        return skuOneValue;
    }

    /**
     * The value is a String even when it is numeric; skuOneValuen holds its display name, and the
     * two are not kept in step here.
     */
    public void setSkuOneValue(String skuOneValue) {
        this.skuOneValue = skuOneValue;
    }

    public String getSkuOneValuen() {
        return skuOneValuen;
    }

    public void setSkuOneValuen(String skuOneValuen) {
        this.skuOneValuen = skuOneValuen;
    }

    public String getSkuOneDes() {
        return skuOneDes;
    }

    public void setSkuOneDes(String skuOneDes) {
        this.skuOneDes = skuOneDes;
    }

    public String getSkuOneValuename() {
        return skuOneValuename;
    }

    public void setSkuOneValuename(String skuOneValuename) {
        this.skuOneValuename = skuOneValuename;
    }

    public String getSkuOneValueno() {
        return skuOneValueno;
    }

    public void setSkuOneValueno(String skuOneValueno) {
        this.skuOneValueno = skuOneValueno;
    }

    public String getSkuOnePicurl() {
        return skuOnePicurl;
    }

    public void setSkuOnePicurl(String skuOnePicurl) {
        this.skuOnePicurl = skuOnePicurl;
    }

    public BigDecimal getSkuOneNum() {
        return skuOneNum;
    }

    /**
     * The multiple is stored as given, with no check for zero or sign.
     */
    public void setSkuOneNum(BigDecimal skuOneNum) {
        this.skuOneNum = skuOneNum;
    }

    public BigDecimal getSkuOneMinx() {
        return skuOneMinx;
    }

    /**
     * Minimum and maximum are set separately and never compared, so a caller can store a minimum
     * of 10 with a maximum of 5; keeping them in order is up to callers.
     */
    public void setSkuOneMinx(BigDecimal skuOneMinx) {
        this.skuOneMinx = skuOneMinx;
    }

    public BigDecimal getSkuOneMax() {
        return skuOneMax;
    }

    public void setSkuOneMax(BigDecimal skuOneMax) {
        this.skuOneMax = skuOneMax;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * Member code and name are set separately, so keeping them consistent is up to the caller.
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}

/*
 * Carries one content-list entry between layers as a flat bean of private fields, each with a
 * plain getter and setter and no validation or derived values. Most fields come in pairs: a
 * working value and a Now counterpart whose ColumnName label marks it as the value after release,
 * so the draft and published forms travel in one object. The remaining fields tie the entry to a
 * title code, a menu code, a user, an app, a tenant and a member, plus a data-state value. The
 * ColumnName labels describe columns, and several of them repeat across fields.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable, so every instance field must be serializable too; String, BigDecimal,
 * Integer and Date all are.
 */
public class CmsContlistDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed, so serialized forms still deserialize after fields are added; a field absent from the
	 * stream comes back null.
	 */
	private static final long serialVersionUID = 3724473546980069089L;
	/**
	 * Boxed, so an entry with no key set holds null rather than 0.
	 */
	@ColumnName("主键")
    private Integer contlistId;

    @ColumnName("代码")
    private String contlistCode;

    /**
     * Carries the same label as contlistCode, so the label alone does not tell the two codes
     * apart.
     */
    @ColumnName("代码")
    private String conttitleCode;
    /**
     * Same name and type as the code field of CmsTginfoMenuDomain; nothing here checks that a
     * matching menu exists.
     */
    @ColumnName("业务代码")
    private String tginfoMenuCode;

    /**
     * Free-form String; the label names goods as one value, but any text is accepted.
     */
    @ColumnName("类型goods商品")
    private String conttitleType;

    @ColumnName("名称")
    private String contlistName;

    @ColumnName("信息对应代码")
    private String contlistOpcode;

    /**
     * The three price fields share one label and differ only by field name; BigDecimal keeps
     * decimal amounts exact, and each stays null until set.
     */
    @ColumnName("信息价格")
    private BigDecimal contlistPrice;

    @ColumnName("信息价格")
    private BigDecimal contlistPrice1;

    @ColumnName("信息价格")
    private BigDecimal contlistPrice2;

    /**
     * Four picture URL slots share this label and are independent, so contlistPicurl3 can be
     * filled while the others stay null.
     */
    @ColumnName("图片地址")
    private String contlistPicurl;

    @ColumnName("图片地址")
    private String contlistPicurl1;

    @ColumnName("图片地址")
    private String contlistPicurl2;

    @ColumnName("图片地址")
    private String contlistPicurl3;

    @ColumnName("超链接URL")
    private String contlistUrl;

    @ColumnName("说明")
    private String contlistRemark;

    /**
     * Shares its label with contlistOrderNow; as a boxed Integer an unset order is null, and
     * unboxing it to int throws NullPointerException.
     */
    @ColumnName("排序")
    private Integer contlistOrder;

    /**
     * The getter and setter hand over the same Date instance, so changing a returned Date also
     * changes this entry.
     */
    @ColumnName("发布时间")
    private Date contlistReleasetime;

    /**
     * Start of the Now fields, the after-release copies of the price, name, picture, remark, URL
     * and order fields above; nothing in this class copies values between the two sets, so each
     * side is set on its own.
     */
    @ColumnName("发布后信息价格")
    private BigDecimal contlistPriceNow;

    @ColumnName("发布后信息价格")
    private BigDecimal contlistPrice1Now;

    @ColumnName("发布后信息价格")
    private BigDecimal contlistPrice2Now;

    /**
     * Has no working counterpart; the label gives 0 for picture and 1 for Flash, but the Integer
     * accepts any value or null.
     */
    @ColumnName("发布后显示类型(0为图片,1为Flash)")
    private Integer contlistTypeNow;

    @ColumnName("发布后名称")
    private String contlistNameNow;

    @ColumnName("发布后图片地址")
    private String contlistPicurlNow;

    @ColumnName("发布后图片地址")
    private String contlistPicurl1Now;

    @ColumnName("发布后图片地址")
    private String contlistPicurl2Now;

    @ColumnName("发布后图片地址")
    private String contlistPicurl3Now;

    @ColumnName("发布后说明")
    private String contlistRemarkNow;

    @ColumnName("发布后超链接URL")
    private String contlistUrlNow;

    /**
     * Same label as contlistOrder; only the field name marks this as the after-release order.
     */
    @ColumnName("排序")
    private Integer contlistOrderNow;

    @ColumnName("用户代码")
    private String userCode;

    /**
     * The label reads appcode while the field is named appmanageIcode, so matching by label and
     * matching by property name use different keys.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Labelled as an ID but held as a String code.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("客户名称")
    private String memberName;

    /**
     * Member code and name are separate fields, so setting one leaves the other unchanged.
     */
    @ColumnName("客户代码")
    private String memberCode;
    @ColumnName("标签代码")
    private String htmltagCode;
    /**
     * Paired like the other Now fields: contlistConNow is the after-release form of contlistCon
     * below.
     */
    @ColumnName("发布后扩展")
    private String contlistConNow;
    @ColumnName("扩展")
    private String contlistCon;


    /**
     * Accessors for the last three annotated fields come first; the rest follow field declaration
     * order.
     */
    public String getHtmltagCode() {
        return htmltagCode;
    }

    public void setHtmltagCode(String htmltagCode) {
        this.htmltagCode = htmltagCode;
    }

    public String getContlistConNow() {
        return contlistConNow;
    }

    public void setContlistConNow(String contlistConNow) {
        this.contlistConNow = contlistConNow;
    }

    public String getContlistCon() {
        return contlistCon;
    }

    public void setContlistCon(String contlistCon) {
        this.contlistCon = contlistCon;
    }

    public Integer getContlistId() {
        return contlistId;
    }

    public void setContlistId(Integer contlistId) {
        this.contlistId = contlistId;
    }

    public String getContlistCode() {
        return contlistCode;
    }

    public void setContlistCode(String contlistCode) {
        this.contlistCode = contlistCode;
    }

    public String getConttitleCode() {
        return conttitleCode;
    }

    public void setConttitleCode(String conttitleCode) {
        this.conttitleCode = conttitleCode;
    }

    public String getTginfoMenuCode() {
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode) {
        this.tginfoMenuCode = tginfoMenuCode;
    }

    public String getConttitleType() {
        return conttitleType;
    }

    public void setConttitleType(String conttitleType) {
        this.conttitleType = conttitleType;
    }

    public String getContlistName() {
        return contlistName;
    }

    public void setContlistName(String contlistName) {
        this.contlistName = contlistName;
    }

    public String getContlistOpcode() {
        return contlistOpcode;
    }

    public void setContlistOpcode(String contlistOpcode) {
        this.contlistOpcode = contlistOpcode;
    }

    public BigDecimal getContlistPrice() {
        return contlistPrice;
    }

    public void setContlistPrice(BigDecimal contlistPrice) {
        this.contlistPrice = contlistPrice;
    }

    public BigDecimal getContlistPrice1() {
        return contlistPrice1;
    }

    public void setContlistPrice1(BigDecimal contlistPrice1) {
        this.contlistPrice1 = contlistPrice1;
    }

    public BigDecimal getContlistPrice2() {
        return contlistPrice2;
    }

    public void setContlistPrice2(BigDecimal contlistPrice2) {
        this.contlistPrice2 = contlistPrice2;
    }

    public String getContlistPicurl() {
        return contlistPicurl;
    }

    public void setContlistPicurl(String contlistPicurl) {
        this.contlistPicurl = contlistPicurl;
    }

    public String getContlistPicurl1() {
        return contlistPicurl1;
    }

    public void setContlistPicurl1(String contlistPicurl1) {
        this.contlistPicurl1 = contlistPicurl1;
    }

    public String getContlistPicurl2() {
        return contlistPicurl2;
    }

    public void setContlistPicurl2(String contlistPicurl2) {
        this.contlistPicurl2 = contlistPicurl2;
    }

    public String getContlistPicurl3() {
        return contlistPicurl3;
    }

    public void setContlistPicurl3(String contlistPicurl3) {
        this.contlistPicurl3 = contlistPicurl3;
    }

    public String getContlistUrl() {
        return contlistUrl;
    }

    public void setContlistUrl(String contlistUrl) {
        this.contlistUrl = contlistUrl;
    }

    public String getContlistRemark() {
        return contlistRemark;
    }

    public void setContlistRemark(String contlistRemark) {
        this.contlistRemark = contlistRemark;
    }

    public Integer getContlistOrder() {
        return contlistOrder;
    }

    public void setContlistOrder(Integer contlistOrder) {
        this.contlistOrder = contlistOrder;
    }

    public Date getContlistReleasetime() {
        return contlistReleasetime;
    }

    public void setContlistReleasetime(Date contlistReleasetime) {
        this.contlistReleasetime = contlistReleasetime;
    }

    public BigDecimal getContlistPriceNow() {
        return contlistPriceNow;
    }

    public void setContlistPriceNow(BigDecimal contlistPriceNow) {
        this.contlistPriceNow = contlistPriceNow;
    }

    public BigDecimal getContlistPrice1Now() {
        return contlistPrice1Now;
    }

    public void setContlistPrice1Now(BigDecimal contlistPrice1Now) {
        this.contlistPrice1Now = contlistPrice1Now;
    }

    public BigDecimal getContlistPrice2Now() {
        return contlistPrice2Now;
    }

    public void setContlistPrice2Now(BigDecimal contlistPrice2Now) {
        this.contlistPrice2Now = contlistPrice2Now;
    }

    public Integer getContlistTypeNow() {
        return contlistTypeNow;
    }

    public void setContlistTypeNow(Integer contlistTypeNow) {
        this.contlistTypeNow = contlistTypeNow;
    }

    public String getContlistNameNow() {
        return contlistNameNow;
    }

    public void setContlistNameNow(String contlistNameNow) {
        this.contlistNameNow = contlistNameNow;
    }

    public String getContlistPicurlNow() {
        return contlistPicurlNow;
    }

    public void setContlistPicurlNow(String contlistPicurlNow) {
        this.contlistPicurlNow = contlistPicurlNow;
    }

    public String getContlistPicurl1Now() {
        return contlistPicurl1Now;
    }

    public void setContlistPicurl1Now(String contlistPicurl1Now) {
        this.contlistPicurl1Now = contlistPicurl1Now;
    }

    public String getContlistPicurl2Now() {
        return contlistPicurl2Now;
    }

    public void setContlistPicurl2Now(String contlistPicurl2Now) {
        this.contlistPicurl2Now = contlistPicurl2Now;
    }

    public String getContlistPicurl3Now() {
        return contlistPicurl3Now;
    }

    public void setContlistPicurl3Now(String contlistPicurl3Now) {
        this.contlistPicurl3Now = contlistPicurl3Now;
    }

    public String getContlistRemarkNow() {
        return contlistRemarkNow;
    }

    public void setContlistRemarkNow(String contlistRemarkNow) {
        this.contlistRemarkNow = contlistRemarkNow;
    }

    public String getContlistUrlNow() {
        return contlistUrlNow;
    }

    public void setContlistUrlNow(String contlistUrlNow) {
        this.contlistUrlNow = contlistUrlNow;
    }

    public Integer getContlistOrderNow() {
        return contlistOrderNow;
    }

    public void setContlistOrderNow(Integer contlistOrderNow) {
        this.contlistOrderNow = contlistOrderNow;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

    /**
     * These accessors sit before the defDataState declaration, which Java allows because a field
     * is visible throughout its class.
     */
    public Integer getDefDataState() {
        return defDataState;
    }

    public void setDefDataState(Integer defDataState) {
        this.defDataState = defDataState;
    }
    /**
     * The only instance field here with no ColumnName label.
     */
    private Integer defDataState;


}

/*
 * Holds one card or coupon definition as a plain bean. Its fields cover code and batch, business
 * type and code, member, product classification, several BigDecimal prices, an exchange address,
 * five picture URL slots, validity dates, audit details and several integer state codes. Every
 * getter returns its field as stored and every setter assigns it without checks, so all fields
 * start null and rules such as start-before-end or valid state codes are left to callers. The
 * class implements Serializable without declaring serialVersionUID, so the runtime derives the id
 * from the class shape, and adding or removing a field changes it.
 */
package com.talvibex.laser.service.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 卡券
 */
public class CdCardvirDomain extends BaseDomain implements Serializable {

	/** CARDVIR_ID **/
	private Integer cardvirId;
    /**
     *代码
     */
    @ColumnName("代码")
    private String cardvirCode;
	/** 名称,db_column: CARDVIR_NAME **/
	@ColumnName("名称")
	private String cardvirName;
	/** 批次,db_column: CARDP_BATCH **/
	@ColumnName("批次")
	private String cardpBatch;
	/** 业务类型1礼品2卷3.储值卡,db_column: CARDP_OPTYPE **/
	@ColumnName("业务类型1礼品2卷3.储值卡")
	private String cardpOptype;
	/** 业务CODE(礼包code),db_column: CARDP_OPCODE **/
	@ColumnName("业务CODE(礼包code)")
	private String cardpOpcode;
	/** 用户代码,db_column: MEMBER_CODE **/
	@ColumnName("用户代码")
	private String memberCode;
	/** 用户名称,db_column: MEMBER_NAME **/
	@ColumnName("用户名称")
	private String memberName;
	/** 兑换方式0密码,db_column: CARDP_CHANGE **/
	@ColumnName("兑换方式0密码")
	private String cardpChange;
	/** 数量/金额,db_column: CARDP_CNUM **/
	@ColumnName("数量/金额")
	private BigDecimal cardpCnum;
	/** SPU代码,db_column: SPU_CODE **/
	@ColumnName("SPU代码")
	private String spuCode;
	/** 品牌CODE,db_column: BRAND_CODE **/
	@ColumnName("品牌CODE")
	private String brandCode;
	/** 品牌名称,db_column: BRAND_NAME **/
	@ColumnName("品牌名称")
	private String brandName;
	/** 分类代码,db_column: CLASSTREE_CODE **/
	@ColumnName("分类代码")
	private String classtreeCode;
	/** 商品分类名称,db_column: CLASSTREE_NAME **/
	@ColumnName("商品分类名称")
	private String classtreeName;
	/** 品类代码,db_column: PNTREE_CODE **/

	@ColumnName("品类代码")
	private String pntreeCode;
	/** 大类,db_column: PNTREE_NAME **/
	@ColumnName("大类")
	private String pntreeName;
	/** 销售价,db_column: PRICESET_NPRICE **/
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;
	/** 市场价面值,db_column: PRICESET_MAKEPRICE **/
	@ColumnName("市场价面值")
	private BigDecimal pricesetMakeprice;
	/** SPU代码,db_column: CARDP_MAKEPRICE **/
	@ColumnName("SPU代码")
	private String cardpMakeprice;
	/** 销售底价,db_column: PRICESET_BASEPRICE **/
    @ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	/** 市场价显示0不1显示,db_column: PRICESET_MAKESHOW **/
    @ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;
	/** 销售考核价,db_column: PRICESET_ASPRICE **/
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	/** dd属性,销售方式0洽谈1不洽谈,db_column: PRICESET_TYPE **/
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
	/** 积分,db_column: PRICESET_REFRICE **/
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	/** 可让价,db_column: PRICESET_PREFPRICE **/
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	/** 内部价,db_column: PRICESET_INSIDEPRICE **/
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	/** 卡卷兑换地址,db_column: CARDP_URL **/
	@ColumnName("卡卷兑换地址")
	private String cardpUrl;
    /**
     * cardpUrl1 through cardpUrl5 all carry the same 图片 label and differ only by field name, so
     * the label alone cannot tell which slot a value belongs to.
     */
    @ColumnName("图片")
	private String cardpUrl1;
    @ColumnName("图片")
	private String cardpUrl2;
    @ColumnName("图片")
	private String cardpUrl3;
	@ColumnName("图片")
	private String cardpUrl4;
	@ColumnName("图片")
	private String cardpUrl5;
    /**
     *说明
     */
    @ColumnName("说明")
    private String cardpRemark;
	/** 开始时间,db_column: CARDP_START **/
	@ColumnName("开始时间")
	private Date cardpStart;
	/** 结束时间,db_column: CARDP_END **/
	@ColumnName("结束时间")
	private Date cardpEnd;
    /**
     *创建时间
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    /**
     *修改时间
     */
    @ColumnName("修改时间")
    private Date gmtModified;
    /**
     *审核人名称
     */
    @ColumnName("审核人名称")
    private String userName;
    /**
     *审核人代码
     */
    @ColumnName("审核人代码")
    private String userCode;
    /**
     *备注
     */
    @ColumnName("备注")
    private String memo;
    /**
     *作废状态0有效2作废
     */
    @ColumnName("作废状态0有效2作废")
    private Integer cancelState;
    /**
     *有效期状态0未过期3已过期
     */
    @ColumnName("有效期状态0未过期3已过期")
    private Integer validState;
    /**
     *状态0待审核1审核通过2审核失败3有效期申请中4有效期申请成功5有效期申请失败6作废申请中7作废申请成功8作废申请失败【储值卡0未上架1上架】
     */
    @ColumnName("状态0待审核1审核通过2审核失败3有效期申请中4有效期申请成功5有效期申请失败6作废申请中7作废申请成功8作废申请失败【储值卡0未上架1上架】")
    private Integer dataState;
	/**
	 *appcode
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
    /**
     *租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     *审核时间
     */
    @ColumnName("审核时间")
    private Date verifyDate;
    /**
     *业务说明
     */
    @ColumnName("业务说明")
    private String cardpOpdes;
    /**
     * Shares the 业务说明 label with cardpOpdes, so only the field name distinguishes the two
     * descriptions.
     */
    @ColumnName("业务说明")
    private String cardpOpdes1;
    /**
     *业务时间
     */
    @ColumnName("业务时间")
    private Date cardpOpdate;
    /**
     *卡卷来源：3api推送4平台产生5三方导入
     */
    @ColumnName("卡卷来源：3api推送4平台产生5三方导入")
    private Integer cardOrigin;

    public Integer getCardvirId() {
		return this.cardvirId;
	}
	
	public void setCardvirId(Integer cardvirId) {
		this.cardvirId = cardvirId;
	}

	public String getCardvirCode() {
		return this.cardvirCode;
	}
	
	public void setCardvirCode(String cardvirCode) {
		this.cardvirCode = cardvirCode;
	}
	

	public String getCardvirName() {
		return this.cardvirName;
	}
	
	public void setCardvirName(String cardvirName) {
		this.cardvirName = cardvirName;
	}
	

	public String getCardpBatch() {
		return this.cardpBatch;
	}
	
	public void setCardpBatch(String cardpBatch) {
		this.cardpBatch = cardpBatch;
	}
	

	public String getCardpOptype() {
		return this.cardpOptype;
	}
	
	public void setCardpOptype(String cardpOptype) {
		this.cardpOptype = cardpOptype;
	}
	

	public String getCardpOpcode() {
		return this.cardpOpcode;
	}
	
	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
	}
	

	public String getMemberCode() {
		return this.memberCode;
	}
	
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	

	public String getMemberName() {
		return this.memberName;
	}
	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	

	public String getCardpChange() {
		return this.cardpChange;
	}
	
	public void setCardpChange(String cardpChange) {
		this.cardpChange = cardpChange;
	}
	

	/**
	 * cardpCnum holds either a count or an amount depending on the business type. BigDecimal is
	 * immutable, so sharing this reference cannot alter the bean. Compare values with compareTo:
	 * new BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales differ,
	 * while compareTo returns 0.
	 */
	public BigDecimal getCardpCnum() {
		return this.cardpCnum;
	}
	
	public void setCardpCnum(BigDecimal cardpCnum) {
		this.cardpCnum = cardpCnum;
	}
	

	public String getSpuCode() {
		return this.spuCode;
	}
	
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	

	public String getBrandCode() {
		return this.brandCode;
	}
	
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	

	public String getBrandName() {
		return this.brandName;
	}
	
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	

	public String getClasstreeCode() {
		return this.classtreeCode;
	}
	
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
	

	public String getClasstreeName() {
		return this.classtreeName;
	}
	
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
	

	public String getPntreeCode() {
		return this.pntreeCode;
	}
	
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}
	

	public String getPntreeName() {
		return this.pntreeName;
	}
	
	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}
	

	/**
	 * The price fields are set independently, and no code here checks that the sale price stays at
	 * or above the base price or below the market price, so any such ordering is up to callers.
	 */
	public BigDecimal getPricesetNprice() {
		return this.pricesetNprice;
	}
	
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
	

	public BigDecimal getPricesetMakeprice() {
		return this.pricesetMakeprice;
	}
	
	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
	

	public String getCardpMakeprice() {
		return this.cardpMakeprice;
	}
	
	public void setCardpMakeprice(String cardpMakeprice) {
		this.cardpMakeprice = cardpMakeprice;
	}
	

	public BigDecimal getPricesetBaseprice() {
		return this.pricesetBaseprice;
	}
	
	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}
	

	/**
	 * A String flag, so "0" and "1" are matched as text; a null value is neither of them.
	 */
	public String getPricesetMakeshow() {
		return this.pricesetMakeshow;
	}
	
	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}
	

	public BigDecimal getPricesetAsprice() {
		return this.pricesetAsprice;
	}
	
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}
	

	/**
	 * Like pricesetMakeshow, this flag is a String code and must be compared with equals, not ==,
	 * because == only tests whether two references are identical.
	 */
	public String getPricesetType() {
		return this.pricesetType;
	}
	
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}
	

	/**
	 * Points are kept as BigDecimal, so fractional values such as 0.5 are stored without rounding.
	 */
	public BigDecimal getPricesetRefrice() {
		return this.pricesetRefrice;
	}
	
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
	

	public BigDecimal getPricesetPrefprice() {
		return this.pricesetPrefprice;
	}
	
	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}
	

	public BigDecimal getPricesetInsideprice() {
		return this.pricesetInsideprice;
	}
	
	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}
	

	public String getCardpUrl() {
		return this.cardpUrl;
	}
	
	public void setCardpUrl(String cardpUrl) {
		this.cardpUrl = cardpUrl;
	}
	

	public String getCardpUrl1() {
		return this.cardpUrl1;
	}
	
	public void setCardpUrl1(String cardpUrl1) {
		this.cardpUrl1 = cardpUrl1;
	}
	

	public String getCardpUrl2() {
		return this.cardpUrl2;
	}
	
	public void setCardpUrl2(String cardpUrl2) {
		this.cardpUrl2 = cardpUrl2;
	}
	

	public String getCardpUrl3() {
		return this.cardpUrl3;
	}
	
	public void setCardpUrl3(String cardpUrl3) {
		this.cardpUrl3 = cardpUrl3;
	}

	public String getCardpUrl4() {
		return cardpUrl4;
	}

	public void setCardpUrl4(String cardpUrl4) {
		this.cardpUrl4 = cardpUrl4;
	}

	public String getCardpUrl5() {
		return cardpUrl5;
	}

	public void setCardpUrl5(String cardpUrl5) {
		this.cardpUrl5 = cardpUrl5;
	}

	public String getCardpRemark() {
		return this.cardpRemark;
	}
	
	public void setCardpRemark(String cardpRemark) {
		this.cardpRemark = cardpRemark;
	}
	

	/**
	 * Returns the same mutable Date instance held by the field, so changing it also shifts this
	 * bean's start time.
	 */
	public Date getCardpStart() {
		return this.cardpStart;
	}
	
	public void setCardpStart(Date cardpStart) {
		this.cardpStart = cardpStart;
	}
	

	/**
	 * No code here compares cardpEnd with cardpStart or with validState, so an end date in the
	 * past does not by itself set validState to 3.
	 */
	public Date getCardpEnd() {
		return this.cardpEnd;
	}
	
	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
	}
	

	/**
	 * gmtCreate and gmtModified change only through their setters; this class never stamps either
	 * time by itself.
	 */
	public Date getGmtCreate() {
		return this.gmtCreate;
	}
	
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	

	public Date getGmtModified() {
		return this.gmtModified;
	}
	
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	

	public String getUserName() {
		return this.userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	

	public String getUserCode() {
		return this.userCode;
	}
	
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMemo() {
		return this.memo;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * The documented codes are 0 and 2, not 0 and 1, so test for the exact value; for example,
	 * treating any non-zero value as void would also treat an undocumented 1 as void.
	 */
	public Integer getCancelState() {
		return this.cancelState;
	}
	
	public void setCancelState(Integer cancelState) {
		this.cancelState = cancelState;
	}

	/**
	 * As with cancelState, the expired code is 3, so checking validState == 1 would never match
	 * the documented expired state.
	 */
	public Integer getValidState() {
		return this.validState;
	}
	
	public void setValidState(Integer validState) {
		this.validState = validState;
	}

	/**
	 * The meaning of dataState depends on the business type: for a stored-value card (cardpOptype
	 * "3") a 1 means listed, while for other types a 1 means the audit passed, so read cardpOptype
	 * before interpreting this value.
	 */
	public Integer getDataState() {
		return this.dataState;
	}
	
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	

	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}
	
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	

	public String getTenantCode() {
		return this.tenantCode;
	}
	
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	

	public Date getVerifyDate() {
		return this.verifyDate;
	}
	
	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}
	

	public String getCardpOpdes() {
		return this.cardpOpdes;
	}
	
	public void setCardpOpdes(String cardpOpdes) {
		this.cardpOpdes = cardpOpdes;
	}
	

	/**
	 * Returned independently of cardpOpdes; setting one description leaves the other unchanged.
	 */
	public String getCardpOpdes1() {
		return this.cardpOpdes1;
	}
	
	public void setCardpOpdes1(String cardpOpdes1) {
		this.cardpOpdes1 = cardpOpdes1;
	}
	

	public Date getCardpOpdate() {
		return this.cardpOpdate;
	}
	
	public void setCardpOpdate(Date cardpOpdate) {
		this.cardpOpdate = cardpOpdate;
	}
	

	/**
	 * The documented origin codes start at 3 (3 API push, 4 platform generated, 5 third-party
	 * import), so a value such as 1 has no documented meaning, and null means the origin was never
	 * set.
	 */
	public Integer getCardOrigin() {
		return this.cardOrigin;
	}
	
	public void setCardOrigin(Integer cardOrigin) {
		this.cardOrigin = cardOrigin;
	}

}

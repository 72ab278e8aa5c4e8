/*
 * Holds one product or code-template record as a plain mutable bean, with each private field
 * reached through a getter and setter pair. There is no explicit constructor, so every field
 * starts as null until a setter is called. The only logic is in the String setters, which pass
 * null through and otherwise store the trimmed text, so a value read back can differ from the one
 * passed in. BigDecimal, Date and Integer setters store the argument as given, with no sign, range
 * or ordering checks. Setters can be called in any order, and no field is derived from or checked
 * against another.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
* 产品表,
* Table:cd_cardp
 */
public class CdCardp{
	    /**
	     * Boxed Integer, so it stays null until set, and unboxing it to int before then throws
	     * NullPointerException.
	     */
	    private Integer cardpId;//自增
	    private String cardpCode;//码模板编号
	    private String cardpName;//码模板名
	    private String giftNo;//礼单码模板号
	    private String cardpBatch;//批次号
	    /**
	     * Kept as text, so codes such as 101 and 102 are compared as strings; the setter trims the
	     * value but never checks it against the listed codes.
	     */
	    private String cardpOptype;//'操作类型',101，创建；102，撤销；
	    private String cardpOpcode;//操作单编号
	    private String memberCode;//'授权主体编号',
	    private String memberName;//'授权主体名称',操作人名称
	    private String cardpChange;//'移动仓主编号',
	    /**
	     * No sign or scale check is made, so a negative quantity or both 5 and 5.00 are stored
	     * exactly as passed.
	     */
	    private BigDecimal cardpCnum;//'入库数量',
	    private String spuCode;//'商品SPU编号',
	    private String brandCode;//'品牌编号',
	    private String brandName;//'品牌名',
	    private String classtreeCode;//'商品分类编号',
	    private String classtreeName;//'商品分类名',
	    private String pntreeCode;//'路线编号',
	    private String pntreeName;//'路线名',
	    /**
	     * Each price field is independent; nothing in this class keeps this price equal to the
	     * template sale price or relates it to the other prices.
	     */
	    private BigDecimal pricesetNprice;//'成交价',此价格应该与模板商品售价一致.
	    private BigDecimal pricesetMakeprice;//'商品批发价',此价格应该招商商品设置价格,只用于计算非商城的提成
	    /**
	     * A String, unlike the BigDecimal pricesetMakeprice above; the two fields are set
	     * separately and never compared here.
	     */
	    private String cardpMakeprice;//'商品价格方式',
	    private BigDecimal pricesetBaseprice;//'平台结算价',此价格应该招商商品设置的成本
	    private String pricesetMakeshow;//'显示规则',
	    private BigDecimal pricesetAsprice;//'联盟价',
	    private String pricesetType;//'价格模式编号',
	    private BigDecimal pricesetRefrice;//'参考价',
	    private BigDecimal pricesetPrefprice;//'平台服务价',
	    private BigDecimal pricesetInsideprice;//'内部结算价',
	    /**
	     * These six URL-named fields are free text, trimmed on set, with no format check and no
	     * link between them.
	     */
	    private String cardpUrl;
	    private String cardpUrl1;//商品的对外对接编号
	    private String cardpUrl2;
	    private String cardpUrl3;
	    private String cardpUrl4;
	    private String cardpUrl5;
	    private String cardpRemark;//备注
	    /**
	     * Nothing checks that cardpStart comes before cardpEnd, and either may be null.
	     */
	    private Date cardpStart;
	    private Date cardpEnd;
	    /**
	     * Not filled automatically; a caller must set both timestamps, since no setter here
	     * touches them.
	     */
	    private Date gmtCreate;
	    private Date gmtModified;//修改时间
	    private String userName;
	    private String userCode;
	    private String memo;
	    /**
	     * The three state fields are boxed, so null, meaning never set, is kept apart from 0.
	     */
	    private Integer cancelState;//'撤销状态',
	    private Integer validState;//'有效状态',
	    private Integer dataState;//'数据状态',
	    private String appmanageIcode;
	    private String tenantCode;
	    /**
	     * Stored as the caller's Date object, like every Date field in this class.
	     */
	    private Date verifyDate;
	    private String cardpOpdes;//操作描述
	    private String cardpOpdes1;
	    private Date cardpOpdate;//日期
	    private String channelCode;//'渠道编号',
	    private String channelName;//'渠道名称',
	    /**
	     * The setter trims but does not change case, so "Products" and "products" are stored as
	     * different values.
	     */
	    private String goodsClass;//商品分类,福利products,其它others
	    private String memberMcode;
	    private String memberMname;

	    
    	/**
    	* 自增
    	* @return cardpId
    	*/
    	public Integer getCardpId(){
    		// Returns the field as stored, so the result is null until setCardpId has been called.
    		return this.cardpId;
    	}
	    
	    public void setCardpId(Integer cardpId){
	    	this.cardpId = cardpId;
	    }
	    
    	/**
    	* 码模板编号
    	* @return cardpCode
    	*/
    	public String getCardpCode(){
    		return this.cardpCode;
    	}
	    
	    public void setCardpCode(String cardpCode){
	    	// For " A01 " this stores "A01"; a string of only spaces becomes the empty string
	    	// rather than null, and null stays null.
	    	this.cardpCode = cardpCode == null ? null : cardpCode.trim();
	    }
	    
    	/**
    	* 码模板名
    	* @return cardpName
    	*/
    	public String getCardpName(){
    		return this.cardpName;
    	}
	    
	    public void setCardpName(String cardpName){
	    	// Same trim rule as the other String setters: leading and trailing characters at or
	    	// below U+0020 are removed, and inner spaces are kept.
	    	this.cardpName = cardpName == null ? null : cardpName.trim();
	    }
	    
    	/**
    	* 礼单码模板号
    	* @return giftNo
    	*/
    	public String getGiftNo(){
    		return this.giftNo;
    	}
	    
	    public void setGiftNo(String giftNo){
	    	this.giftNo = giftNo == null ? null : giftNo.trim();
	    }
	    
    	/**
    	* 批次号
    	* @return cardpBatch
    	*/
    	public String getCardpBatch(){
    		return this.cardpBatch;
    	}
	    
	    public void setCardpBatch(String cardpBatch){
	    	this.cardpBatch = cardpBatch == null ? null : cardpBatch.trim();
	    }
	    
    	/**
    	* '操作类型',101，创建；102，撤销；
    	* @return cardpOptype
    	*/
    	public String getCardpOptype(){
    		return this.cardpOptype;
    	}
	    
	    public void setCardpOptype(String cardpOptype){
	    	// For " 101" this stores "101", so trimmed codes can be matched; any other text is
	    	// accepted unchanged apart from the trim.
	    	this.cardpOptype = cardpOptype == null ? null : cardpOptype.trim();
	    }
	    
    	/**
    	* 操作单编号
    	* @return cardpOpcode
    	*/
    	public String getCardpOpcode(){
    		return this.cardpOpcode;
    	}
	    
	    public void setCardpOpcode(String cardpOpcode){
	    	// Null is passed through untouched, so an unset and a cleared operation-order code
	    	// look the same when read back.
	    	this.cardpOpcode = cardpOpcode == null ? null : cardpOpcode.trim();
	    }
	    
    	/**
    	* '授权主体编号',
    	* @return memberCode
    	*/
    	public String getMemberCode(){
    		return this.memberCode;
    	}
	    
	    public void setMemberCode(String memberCode){
	    	this.memberCode = memberCode == null ? null : memberCode.trim();
	    }
	    
    	/**
    	* '授权主体名称',操作人名称
    	* @return memberName
    	*/
    	public String getMemberName(){
    		return this.memberName;
    	}
	    
	    public void setMemberName(String memberName){
	    	this.memberName = memberName == null ? null : memberName.trim();
	    }
	    
    	/**
    	* '移动仓主编号',
    	* @return cardpChange
    	*/
    	public String getCardpChange(){
    		return this.cardpChange;
    	}
	    
	    public void setCardpChange(String cardpChange){
	    	this.cardpChange = cardpChange == null ? null : cardpChange.trim();
	    }
	    
    	/**
    	* '入库数量',
    	* @return cardpCnum
    	*/
    	public BigDecimal getCardpCnum(){
    		return this.cardpCnum;
    	}
	    
	    public void setCardpCnum(BigDecimal cardpCnum){
	    	// Stores the same BigDecimal reference; because BigDecimal is immutable, sharing it
	    	// with the caller cannot change this field later.
	    	this.cardpCnum = cardpCnum;
	    }
	    
    	/**
    	* '商品SPU编号',
    	* @return spuCode
    	*/
    	public String getSpuCode(){
    		return this.spuCode;
    	}
	    
	    public void setSpuCode(String spuCode){
	    	// Trimmed on set, so a lookup by spuCode must use trimmed text to match what is
	    	// stored.
	    	this.spuCode = spuCode == null ? null : spuCode.trim();
	    }
	    
    	/**
    	* '品牌编号',
    	* @return brandCode
    	*/
    	public String getBrandCode(){
    		return this.brandCode;
    	}
	    
	    public void setBrandCode(String brandCode){
	    	this.brandCode = brandCode == null ? null : brandCode.trim();
	    }
	    
    	/**
    	* '品牌名',
    	* @return brandName
    	*/
    	public String getBrandName(){
    		return this.brandName;
    	}
	    
	    public void setBrandName(String brandName){
	    	this.brandName = brandName == null ? null : brandName.trim();
	    }
	    
    	/**
    	* '商品分类编号',
    	* @return classtreeCode
    	*/
    	public String getClasstreeCode(){
    		return this.classtreeCode;
    	}
	    
	    public void setClasstreeCode(String classtreeCode){
	    	this.classtreeCode = classtreeCode == null ? null : classtreeCode.trim();
	    }
	    
    	/**
    	* '商品分类名',
    	* @return classtreeName
    	*/
    	public String getClasstreeName(){
    		return this.classtreeName;
    	}
	    
	    public void setClasstreeName(String classtreeName){
	    	// Name and code are set separately, so nothing here keeps a category name consistent
	    	// with its code.
	    	this.classtreeName = classtreeName == null ? null : classtreeName.trim();
	    }
	    
    	/**
    	* '路线编号',
    	* @return pntreeCode
    	*/
    	public String getPntreeCode(){
    		return this.pntreeCode;
    	}
	    
	    public void setPntreeCode(String pntreeCode){
	    	this.pntreeCode = pntreeCode == null ? null : pntreeCode.trim();
	    }
	    
    	/**
    	* '路线名',
    	* @return pntreeName
    	*/
    	public String getPntreeName(){
    		return this.pntreeName;
    	}
	    
	    public void setPntreeName(String pntreeName){
	    	this.pntreeName = pntreeName == null ? null : pntreeName.trim();
	    }
	    
    	/**
    	* '成交价',此价格应该与模板商品售价一致.
    	* @return pricesetNprice
    	*/
    	public BigDecimal getPricesetNprice(){
    		return this.pricesetNprice;
    	}
	    
	    public void setPricesetNprice(BigDecimal pricesetNprice){
	    	// Accepts null, zero or negative values without complaint; any price validation must
	    	// happen before this call.
	    	this.pricesetNprice = pricesetNprice;
	    }
	    
    	/**
    	* '商品批发价',此价格应该招商商品设置价格,只用于计算非商城的提成
    	* @return pricesetMakeprice
    	*/
    	public BigDecimal getPricesetMakeprice(){
    		return this.pricesetMakeprice;
    	}
	    
	    public void setPricesetMakeprice(BigDecimal pricesetMakeprice){
	    	this.pricesetMakeprice = pricesetMakeprice;
	    }
	    
    	/**
    	* '商品价格方式',
    	* @return cardpMakeprice
    	*/
    	public String getCardpMakeprice(){
    		return this.cardpMakeprice;
    	}
	    
	    public void setCardpMakeprice(String cardpMakeprice){
	    	// Trims the price-method text, but does not check it against any set of allowed
	    	// values.
	    	this.cardpMakeprice = cardpMakeprice == null ? null : cardpMakeprice.trim();
	    }
	    
    	/**
    	* '平台结算价',此价格应该招商商品设置的成本
    	* @return pricesetBaseprice
    	*/
    	public BigDecimal getPricesetBaseprice(){
    		return this.pricesetBaseprice;
    	}
	    
	    public void setPricesetBaseprice(BigDecimal pricesetBaseprice){
	    	this.pricesetBaseprice = pricesetBaseprice;
	    }
	    
    	/**
    	* '显示规则',
    	* @return pricesetMakeshow
    	*/
    	public String getPricesetMakeshow(){
    		return this.pricesetMakeshow;
    	}
	    
	    public void setPricesetMakeshow(String pricesetMakeshow){
	    	// Display rule text is trimmed and stored; its content is not interpreted anywhere in
	    	// this class.
	    	this.pricesetMakeshow = pricesetMakeshow == null ? null : pricesetMakeshow.trim();
	    }
	    
    	/**
    	* '联盟价',
    	* @return pricesetAsprice
    	*/
    	public BigDecimal getPricesetAsprice(){
    		return this.pricesetAsprice;
    	}
	    
	    public void setPricesetAsprice(BigDecimal pricesetAsprice){
	    	this.pricesetAsprice = pricesetAsprice;
	    }
	    
    	/**
    	* '价格模式编号',
    	* @return pricesetType
    	*/
    	public String getPricesetType(){
    		return this.pricesetType;
    	}
	    
	    public void setPricesetType(String pricesetType){
	    	this.pricesetType = pricesetType == null ? null : pricesetType.trim();
	    }
	    
    	/**
    	* '参考价',
    	* @return pricesetRefrice
    	*/
    	public BigDecimal getPricesetRefrice(){
    		return this.pricesetRefrice;
    	}
	    
	    public void setPricesetRefrice(BigDecimal pricesetRefrice){
	    	this.pricesetRefrice = pricesetRefrice;
	    }
	    
    	/**
    	* '平台服务价',
    	* @return pricesetPrefprice
    	*/
    	public BigDecimal getPricesetPrefprice(){
    		return this.pricesetPrefprice;
    	}
	    
	    public void setPricesetPrefprice(BigDecimal pricesetPrefprice){
	    	this.pricesetPrefprice = pricesetPrefprice;
	    }
	    
    	/**
    	* '内部结算价',
    	* @return pricesetInsideprice
    	*/
    	public BigDecimal getPricesetInsideprice(){
    		return this.pricesetInsideprice;
    	}
	    
	    public void setPricesetInsideprice(BigDecimal pricesetInsideprice){
	    	this.pricesetInsideprice = pricesetInsideprice;
	    }
	    
    	/**
    	* @return cardpUrl
    	*/
    	public String getCardpUrl(){
    		return this.cardpUrl;
    	}
	    
	    public void setCardpUrl(String cardpUrl){
	    	// Only leading and trailing whitespace is removed, so " a b " is stored as "a b" and
	    	// inner spaces survive.
	    	this.cardpUrl = cardpUrl == null ? null : cardpUrl.trim();
	    }
	    
    	/**
    	* 商品的对外对接编号
    	* @return cardpUrl1
    	*/
    	public String getCardpUrl1(){
    		return this.cardpUrl1;
    	}
	    
	    public void setCardpUrl1(String cardpUrl1){
	    	// Trimmed like the other codes, so an external code received with padding is stored
	    	// without it.
	    	this.cardpUrl1 = cardpUrl1 == null ? null : cardpUrl1.trim();
	    }
	    
    	/**
    	* @return cardpUrl2
    	*/
    	public String getCardpUrl2(){
    		return this.cardpUrl2;
    	}
	    
	    public void setCardpUrl2(String cardpUrl2){
	    	this.cardpUrl2 = cardpUrl2 == null ? null : cardpUrl2.trim();
	    }
	    
    	/**
    	* @return cardpUrl3
    	*/
    	public String getCardpUrl3(){
    		return this.cardpUrl3;
    	}
	    
	    public void setCardpUrl3(String cardpUrl3){
	    	this.cardpUrl3 = cardpUrl3 == null ? null : cardpUrl3.trim();
	    }
	    
    	/**
    	* @return cardpUrl4
    	*/
    	public String getCardpUrl4(){
    		return this.cardpUrl4;
    	}
	    
	    public void setCardpUrl4(String cardpUrl4){
	    	this.cardpUrl4 = cardpUrl4 == null ? null : cardpUrl4.trim();
	    }
	    
    	/**
    	* @return cardpUrl5
    	*/
    	public String getCardpUrl5(){
    		return this.cardpUrl5;
    	}
	    
	    public void setCardpUrl5(String cardpUrl5){
	    	this.cardpUrl5 = cardpUrl5 == null ? null : cardpUrl5.trim();
	    }
	    
    	/**
    	* 备注
    	* @return cardpRemark
    	*/
    	public String getCardpRemark(){
    		return this.cardpRemark;
    	}
	    
	    public void setCardpRemark(String cardpRemark){
	    	// A remark of only spaces is stored as the empty string, not null.
	    	this.cardpRemark = cardpRemark == null ? null : cardpRemark.trim();
	    }
	    
    	/**
    	* @return cardpStart
    	*/
    	public Date getCardpStart(){
    		// Returns the stored Date itself, so calling setTime on the result also changes this
    		// bean's start date.
    		return this.cardpStart;
    	}
	    
	    public void setCardpStart(Date cardpStart){
	    	// Keeps the caller's Date object rather than a copy, so later changes the caller makes
	    	// to it show up here.
	    	this.cardpStart = cardpStart;
	    }
	    
    	/**
    	* @return cardpEnd
    	*/
    	public Date getCardpEnd(){
    		return this.cardpEnd;
    	}
	    
	    public void setCardpEnd(Date cardpEnd){
	    	// As with cardpStart, the object is shared with the caller, and no check ties it to
	    	// the start date.
	    	this.cardpEnd = cardpEnd;
	    }
	    
    	/**
    	* @return gmtCreate
    	*/
    	public Date getGmtCreate(){
    		return this.gmtCreate;
    	}
	    
	    public void setGmtCreate(Date gmtCreate){
	    	// Stored as given; the class never stamps the creation time itself.
	    	this.gmtCreate = gmtCreate;
	    }
	    
    	/**
    	* 修改时间
    	* @return gmtModified
    	*/
    	public Date getGmtModified(){
    		return this.gmtModified;
    	}
	    
	    public void setGmtModified(Date gmtModified){
	    	// Callers must set this on each update, because no other setter refreshes the
	    	// modification time.
	    	this.gmtModified = gmtModified;
	    }
	    
    	/**
    	* @return userName
    	*/
    	public String getUserName(){
    		return this.userName;
    	}
	    
	    public void setUserName(String userName){
	    	// Trimmed like every String field; null passes through.
	    	this.userName = userName == null ? null : userName.trim();
	    }
	    
    	/**
    	* @return userCode
    	*/
    	public String getUserCode(){
    		return this.userCode;
    	}
	    
	    public void setUserCode(String userCode){
	    	this.userCode = userCode == null ? null : userCode.trim();
	    }
	    
    	/**
    	* @return memo
    	*/
    	public String getMemo(){
    		return this.memo;
    	}
	    
	    public void setMemo(String memo){
	    	this.memo = memo == null ? null : memo.trim();
	    }
	    
    	/**
    	* '撤销状态',
    	* @return cancelState
    	*/
    	public Integer getCancelState(){
    		return this.cancelState;
    	}
	    
	    public void setCancelState(Integer cancelState){
	    	// Stores null as given, so a reader must handle a missing cancel state as well as a
	    	// numeric one.
	    	this.cancelState = cancelState;
	    }
	    
    	/**
    	* '有效状态',
    	* @return validState
    	*/
    	public Integer getValidState(){
    		return this.validState;
    	}
	    
	    public void setValidState(Integer validState){
	    	// No range check, so any Integer, including negatives, is kept.
	    	this.validState = validState;
	    }
	    
    	/**
    	* '数据状态',
    	* @return dataState
    	*/
    	public Integer getDataState(){
    		return this.dataState;
    	}
	    
	    public void setDataState(Integer dataState){
	    	this.dataState = dataState;
	    }
	    
    	/**
    	* @return appmanageIcode
    	*/
    	public String getAppmanageIcode(){
    		return this.appmanageIcode;
    	}
	    
	    public void setAppmanageIcode(String appmanageIcode){
	    	this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	    }
	    
    	/**
    	* @return tenantCode
    	*/
    	public String getTenantCode(){
    		return this.tenantCode;
    	}
	    
	    public void setTenantCode(String tenantCode){
	    	// Stored trimmed, so comparing it with an untrimmed tenant code from elsewhere can
	    	// fail to match.
	    	this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	    }
	    
    	/**
    	* @return verifyDate
    	*/
    	public Date getVerifyDate(){
    		return this.verifyDate;
    	}
	    
	    public void setVerifyDate(Date verifyDate){
	    	// Shares the caller's Date object, so later changes the caller makes to it change this
	    	// value too.
	    	this.verifyDate = verifyDate;
	    }
	    
    	/**
    	* 操作描述
    	* @return cardpOpdes
    	*/
    	public String getCardpOpdes(){
    		return this.cardpOpdes;
    	}
	    
	    public void setCardpOpdes(String cardpOpdes){
	    	this.cardpOpdes = cardpOpdes == null ? null : cardpOpdes.trim();
	    }
	    
    	/**
    	* @return cardpOpdes1
    	*/
    	public String getCardpOpdes1(){
    		return this.cardpOpdes1;
    	}
	    
	    public void setCardpOpdes1(String cardpOpdes1){
	    	// Set independently of cardpOpdes; neither field is derived from the other.
	    	this.cardpOpdes1 = cardpOpdes1 == null ? null : cardpOpdes1.trim();
	    }
	    
    	/**
    	* 日期
    	* @return cardpOpdate
    	*/
    	public Date getCardpOpdate(){
    		return this.cardpOpdate;
    	}
	    
	    public void setCardpOpdate(Date cardpOpdate){
	    	// Shares the caller's Date object, like the other date setters.
	    	this.cardpOpdate = cardpOpdate;
	    }
	    
    	/**
    	* '渠道编号',
    	* @return channelCode
    	*/
    	public String getChannelCode(){
    		return this.channelCode;
    	}
	    
	    public void setChannelCode(String channelCode){
	    	this.channelCode = channelCode == null ? null : channelCode.trim();
	    }
	    
    	/**
    	* '渠道名称',
    	* @return channelName
    	*/
    	public String getChannelName(){
    		return this.channelName;
    	}
	    
	    public void setChannelName(String channelName){
	    	// Channel name and code are trimmed separately and are not checked against each other.
	    	this.channelName = channelName == null ? null : channelName.trim();
	    }
	    
    	/**
    	* 商品分类,福利products,其它others
    	* @return goodsClass
    	*/
    	public String getGoodsClass(){
    		return this.goodsClass;
    	}
	    
	    public void setGoodsClass(String goodsClass){
	    	// Accepts any text after trimming, not only the two listed category values.
	    	this.goodsClass = goodsClass == null ? null : goodsClass.trim();
	    }
	    
    	/**
    	* @return memberMcode
    	*/
    	public String getMemberMcode(){
    		return this.memberMcode;
    	}
	    
	    public void setMemberMcode(String memberMcode){
	    	this.memberMcode = memberMcode == null ? null : memberMcode.trim();
	    }
	    
    	/**
    	* @return memberMname
    	*/
    	public String getMemberMname(){
    		return this.memberMname;
    	}
	    
	    public void setMemberMname(String memberMname){
	    	// Last of the trimming setters; like the others it returns nothing and does not
	    	// validate the value.
	    	this.memberMname = memberMname == null ? null : memberMname.trim();
	    }
	    
}

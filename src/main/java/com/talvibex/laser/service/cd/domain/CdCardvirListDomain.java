/*
 * Holds one row of the virtual goods card list as a plain data object: each field is a private
 * property with a matching getter and setter, and every field except the ID carries a @ColumnName
 * label that matches its Chinese field comment. The class extends BaseDomain and implements
 * Serializable, so instances can be used wherever either type is expected. No method does more
 * than read or write its own field. There is no shared state beyond the object itself and no
 * required call order, and any field stays null until it is set.
 */
package com.talvibex.laser.service.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 虚拟商品卡券-清单表领域对象
 */

public class CdCardvirListDomain extends BaseDomain implements Serializable{

	
	private Integer cardpvirListId;	/** ID*/

	/**
	 * This list code and the main table code below are free-form Strings, and nothing in this
	 * class checks their format or that they are unique.
	 */
	@ColumnName("卡密列表CODE")
	private String cardpvirListCode;	/** 卡密列表CODE*/

	@ColumnName("虚拟商品卡卷主表代码")
	private String cardpvirCode;	/** 虚拟商品卡卷主表代码*/

	@ColumnName("批次")
	private String cardpBatch;	/** 批次*/

	@ColumnName("名称")
	private String cardpName;	/** 名称*/

	/**
	 * The type is held as a String, so the code 1 from the label must be compared as "1" with
	 * equals, not as the number 1.
	 */
	@ColumnName("业务类型1卷")
	private String cardpOptype;	/** 业务类型1卷*/

	@ColumnName("业务CODE")
	private String cardpOpcode;	/** 业务CODE*/

	@ColumnName("用户代码")
	private String memberCode;	/** 用户代码*/

	@ColumnName("用户名称")
	private String memberName;	/** 用户名称*/

	/**
	 * The exchange-mode code is also a String, so the label's 0 is the text "0".
	 */
	@ColumnName("兑换方式0跳转第三方")
	private String cardpChange;	/** 兑换方式0跳转第三方*/

	@ColumnName("卡号")
	private String cardpNumber;	/** 卡号*/

	@ColumnName("类型")
	private String cardpType;	/** 类型*/

	/**
	 * The password, its type field and cardpRak are all plain Strings. No method here encodes or
	 * decodes them, so any transformation happens before the setter is called or after the getter
	 * returns.
	 */
	@ColumnName("密码")
	private String cardpPass;	/** 密码*/

	@ColumnName("密码加密方式")
	private String cardpRtype;	/** 密码加密方式*/

	/**
	 * Start and end dates are stored independently. Nothing checks that cardpStart comes before
	 * cardpEnd, and either may be null.
	 */
	@ColumnName("开始时间")
	private Date cardpStart;	/** 开始时间*/

	@ColumnName("结束时间")
	private Date cardpEnd;	/** 结束时间*/

	@ColumnName("创建时间")
	private Date gmtCreate;	/** 创建时间*/

	@ColumnName("修改时间")
	private Date gmtModified;	/** 修改时间*/

	@ColumnName("审核人名称")
	private String userName;	/** 审核人名称*/

	@ColumnName("审核人代码")
	private String userCode;	/** 审核人代码*/

	@ColumnName("备注")
	private String memo;	/** 备注*/

	/**
	 * All state codes from here on are Integers with no range check, so a call such as
	 * setCancelState(5) stores 5 even though the label lists only 0 and 2.
	 */
	@ColumnName("状态类型")
	private Integer stateType;	/** 状态类型*/

	@ColumnName("作废状态0有效2作废")
	private Integer cancelState;	/** 作废状态0有效2作废*/

	@ColumnName("有效期状态0未过期3已过期")
	private Integer validState;	/** 有效期状态0未过期3已过期*/

	/**
	 * The same number means different things by card kind. Under the main list, 2 is audit failed
	 * and 0 is pending audit, but under the bracketed stored-value card list, 2 is sold and 0 is
	 * enabled. Readers must know which kind of card the row is before interpreting it.
	 */
	@ColumnName("状态0待审核1审核通过2审核失败3有效期申请中4有效期申请成功5有效期申请失败6作废申请中7作废申请成功8作废申请失败【储值卡2已卖出1停用0启用】")
	private Integer dataState;	/** 状态0待审核1审核通过2审核失败3有效期申请中4有效期申请成功5有效期申请失败6作废申请中7作废申请成功8作废申请失败【储值卡2已卖出1停用0启用】*/

	@ColumnName("appcode")
	private String appmanageIcode;	/** appcode*/

	@ColumnName("租户ID")
	private String tenantCode;	/** 租户ID*/

	/**
	 * One field serves as both audit time and activation time according to its label, so its
	 * meaning depends on the card's flow.
	 */
	@ColumnName("审核时间/激活时间")
	private Date verifyDate;	/** 审核时间/激活时间*/

	@ColumnName("商品名称")
	private String goodsName;	/** 商品名称*/

	@ColumnName("商品编号")
	private String goodsNo;	/** 商品编号*/

	@ColumnName("货品名称")
	private String skuName;	/** 货品名称*/

	@ColumnName("货品编号")
	private String skuNo;	/** 货品编号*/

	@ColumnName("货品CODE")
	private String skuCode;	/** 货品CODE*/

	@ColumnName("商品CODE")
	private String goodsCode;	/** 商品CODE*/

	@ColumnName("订单号")
	private String contractBillcode;	/** 订单号*/

	/**
	 * Despite the field name, the label marks this as the orderer's phone number.
	 */
	@ColumnName("下单人手机号")
	private String userinfoName;	/** 下单人手机号*/

	@ColumnName("下单人code")
	private String userinfoCode;	/** 下单人code*/

	@ColumnName("卡卷兑换地址")
	private String cardUrl;	/** 卡卷兑换地址*/

	@ColumnName("卡卷推送微信订阅时间")
	private Date cardSendCreate;	/** 卡卷推送微信订阅时间*/

	/**
	 * A failed push is recorded as -1, so a negative value is a valid code here and not an unset
	 * marker; unset is null.
	 */
	@ColumnName("卡卷推送微信订阅状态：0待推送1推送成功-1推送失败")
	private Integer cardSendState;	/** 卡卷推送微信订阅状态：0待推送1推送成功-1推送失败*/

	/**
	 * The origin codes listed begin at 3, so 0, 1 and 2 have no meaning given in this class.
	 */
	@ColumnName("卡卷来源：3api推送4平台生成5三方导入")
	private Integer cardOrigin;	/** 卡卷来源：3api推送4平台生成5三方导入*/

	@ColumnName("卡卷发放状态：0未发放1已发放")
	private Integer cardProvideState;	/** 卡卷发放状态：0未发放1已发放*/

	@ColumnName("卡卷发放时间")
	private Date cardProvideCreate;	/** 卡卷发放时间*/

	/**
	 * Card-level and batch-level start states are separate fields. Both use 0 for enabled and -1
	 * for stopped, and nothing here keeps them consistent with each other.
	 */
	@ColumnName("卡卷启用状态：0启用-1已停用")
	private Integer cardStartState;	/** 卡卷启用状态：0启用-1已停用*/

	@ColumnName("卡卷批次启用状态：0启用-1已停用")
	private Integer cardStartStateBatch;	/** 卡卷批次启用状态：0启用-1已停用*/

	@ColumnName("卡卷启停用备注")
	private String cardStartMemo;	/** 卡卷启停用备注*/

	@ColumnName("卡卷批次启停用备注")
	private String cardStartMemoBatch;	/** 卡卷批次启停用备注*/

	@ColumnName("卡卷延期备注")
	private String cardDelayMemo;	/** 卡卷延期备注*/

	@ColumnName("卡卷批次延期备注")
	private String cardDelayMemoBatch;	/** 卡卷批次延期备注*/

	/**
	 * For third-party imported cards, this field and the one below record outcomes only. Per the
	 * labels, the actual handling is done offline with the third party.
	 */
	@ColumnName("卡卷延期状态(第三方)：0未延期1处理中2已延期:三方导入卡卷延期需线下和三方平台处理，平台只记录处理结果")
	private Integer cardDelayStateThird;	/** 卡卷延期状态(第三方)：0未延期1处理中2已延期:三方导入卡卷延期需线下和三方平台处理，平台只记录处理结果*/

	@ColumnName("卡卷启停用状态(第三方)：0停用未处理1停用处理中2启用未处理3启用处理中4停用已处理5启用已处理:三方导入卡卷启停用需线下和三方平台处理，平台只记录处理结果")
	private Integer cardStratStateThird;	/** 卡卷启停用状态(第三方)：0停用未处理1停用处理中2启用未处理3启用处理中4停用已处理5启用已处理:三方导入卡卷启停用需线下和三方平台处理，平台只记录处理结果*/

	@ColumnName("卡卷第三方")
	private String cardMemberThird;	/** 卡卷第三方*/

	@ColumnName("卡卷属性")
	private String cardProperty;	/** 卡卷属性*/

	@ColumnName("卡卷属性1")
	private String cardProperty1;	/** 卡卷属性1*/

	@ColumnName("卡卷属性2")
	private String cardProperty2;	/** 卡卷属性2*/

	/**
	 * The version is a plain Integer, and nothing in this class increments or compares it.
	 */
	@ColumnName("version版本")
	private Integer version;	/** version版本*/

	@ColumnName("密码加密")
	private String cardpRak;	/** 密码加密*/

	
	/**
	 * Each getter returns the field exactly as stored, and each setter overwrites it without
	 * validation or copying. The same pattern holds for every accessor below.
	 */
	public Integer getCardpvirListId(){
		return this.cardpvirListId;
	}
	/**
	 * Passing null clears the ID. No default is put back.
	 */
	public void setCardpvirListId(Integer cardpvirListId){
		this.cardpvirListId = cardpvirListId;
	}
	
	public String getCardpvirListCode(){
		return this.cardpvirListCode;
	}
	public void setCardpvirListCode(String cardpvirListCode){
		this.cardpvirListCode = cardpvirListCode;
	}
	
	public String getCardpvirCode(){
		return this.cardpvirCode;
	}
	public void setCardpvirCode(String cardpvirCode){
		this.cardpvirCode = cardpvirCode;
	}
	
	public String getCardpBatch(){
		return this.cardpBatch;
	}
	public void setCardpBatch(String cardpBatch){
		this.cardpBatch = cardpBatch;
	}
	
	public String getCardpName(){
		return this.cardpName;
	}
	public void setCardpName(String cardpName){
		this.cardpName = cardpName;
	}
	
	public String getCardpOptype(){
		return this.cardpOptype;
	}
	public void setCardpOptype(String cardpOptype){
		this.cardpOptype = cardpOptype;
	}
	
	public String getCardpOpcode(){
		return this.cardpOpcode;
	}
	public void setCardpOpcode(String cardpOpcode){
		this.cardpOpcode = cardpOpcode;
	}
	
	public String getMemberCode(){
		return this.memberCode;
	}
	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}
	
	public String getMemberName(){
		return this.memberName;
	}
	public void setMemberName(String memberName){
		this.memberName = memberName;
	}
	
	public String getCardpChange(){
		return this.cardpChange;
	}
	public void setCardpChange(String cardpChange){
		this.cardpChange = cardpChange;
	}
	
	public String getCardpNumber(){
		return this.cardpNumber;
	}
	public void setCardpNumber(String cardpNumber){
		this.cardpNumber = cardpNumber;
	}
	
	public String getCardpType(){
		return this.cardpType;
	}
	public void setCardpType(String cardpType){
		this.cardpType = cardpType;
	}
	
	public String getCardpPass(){
		return this.cardpPass;
	}
	public void setCardpPass(String cardpPass){
		this.cardpPass = cardpPass;
	}
	
	public String getCardpRtype(){
		return this.cardpRtype;
	}
	public void setCardpRtype(String cardpRtype){
		this.cardpRtype = cardpRtype;
	}
	
	/**
	 * The returned Date is the same mutable object held in the field, so calling setTime on it
	 * changes this row's cardpStart.
	 */
	public Date getCardpStart(){
		return this.cardpStart;
	}
	/**
	 * The caller's Date reference is kept as is. Later changes the caller makes to that Date show
	 * up here.
	 */
	public void setCardpStart(Date cardpStart){
		this.cardpStart = cardpStart;
	}
	
	public Date getCardpEnd(){
		return this.cardpEnd;
	}
	public void setCardpEnd(Date cardpEnd){
		this.cardpEnd = cardpEnd;
	}
	
	public Date getGmtCreate(){
		return this.gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate){
		this.gmtCreate = gmtCreate;
	}
	
	public Date getGmtModified(){
		return this.gmtModified;
	}
	public void setGmtModified(Date gmtModified){
		this.gmtModified = gmtModified;
	}
	
	public String getUserName(){
		return this.userName;
	}
	public void setUserName(String userName){
		this.userName = userName;
	}
	
	public String getUserCode(){
		return this.userCode;
	}
	public void setUserCode(String userCode){
		this.userCode = userCode;
	}
	
	public String getMemo(){
		return this.memo;
	}
	public void setMemo(String memo){
		this.memo = memo;
	}
	
	public Integer getStateType(){
		return this.stateType;
	}
	public void setStateType(Integer stateType){
		this.stateType = stateType;
	}
	
	/**
	 * The getter may return null. For example, int s = d.getCancelState() throws
	 * NullPointerException on a row where cancelState was never set.
	 */
	public Integer getCancelState(){
		return this.cancelState;
	}
	public void setCancelState(Integer cancelState){
		this.cancelState = cancelState;
	}
	
	public Integer getValidState(){
		return this.validState;
	}
	public void setValidState(Integer validState){
		this.validState = validState;
	}
	
	public Integer getDataState(){
		return this.dataState;
	}
	/**
	 * Any Integer is accepted without transition checks, so a row can move from 0 straight to 7
	 * through this setter.
	 */
	public void setDataState(Integer dataState){
		this.dataState = dataState;
	}
	
	public String getAppmanageIcode(){
		return this.appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode){
		this.appmanageIcode = appmanageIcode;
	}
	
	public String getTenantCode(){
		return this.tenantCode;
	}
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}
	
	/**
	 * Like the other Date getters, this exposes the stored instance, not a copy.
	 */
	public Date getVerifyDate(){
		return this.verifyDate;
	}
	public void setVerifyDate(Date verifyDate){
		this.verifyDate = verifyDate;
	}
	
	public String getGoodsName(){
		return this.goodsName;
	}
	public void setGoodsName(String goodsName){
		this.goodsName = goodsName;
	}
	
	public String getGoodsNo(){
		return this.goodsNo;
	}
	public void setGoodsNo(String goodsNo){
		this.goodsNo = goodsNo;
	}
	
	public String getSkuName(){
		return this.skuName;
	}
	public void setSkuName(String skuName){
		this.skuName = skuName;
	}
	
	public String getSkuNo(){
		return this.skuNo;
	}
	public void setSkuNo(String skuNo){
		this.skuNo = skuNo;
	}
	
	public String getSkuCode(){
		return this.skuCode;
	}
	public void setSkuCode(String skuCode){
		this.skuCode = skuCode;
	}
	
	public String getGoodsCode(){
		return this.goodsCode;
	}
	public void setGoodsCode(String goodsCode){
		this.goodsCode = goodsCode;
	}
	
	public String getContractBillcode(){
		return this.contractBillcode;
	}
	public void setContractBillcode(String contractBillcode){
		this.contractBillcode = contractBillcode;
	}
	
	/**
	 * The value returned is the orderer's phone number per the field label.
	 */
	public String getUserinfoName(){
		return this.userinfoName;
	}
	public void setUserinfoName(String userinfoName){
		this.userinfoName = userinfoName;
	}
	
	public String getUserinfoCode(){
		return this.userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode){
		this.userinfoCode = userinfoCode;
	}
	
	public String getCardUrl(){
		return this.cardUrl;
	}
	public void setCardUrl(String cardUrl){
		this.cardUrl = cardUrl;
	}
	
	/**
	 * The push time is a shared mutable Date reference, just as with cardpStart.
	 */
	public Date getCardSendCreate(){
		return this.cardSendCreate;
	}
	public void setCardSendCreate(Date cardSendCreate){
		this.cardSendCreate = cardSendCreate;
	}
	
	/**
	 * Compare the returned code with equals or after unboxing, because == on two Integer objects
	 * compares references, not values.
	 */
	public Integer getCardSendState(){
		return this.cardSendState;
	}
	/**
	 * Storing -1, 0 or 1 sets the push status from the label, and any other value is stored
	 * unchanged as well.
	 */
	public void setCardSendState(Integer cardSendState){
		this.cardSendState = cardSendState;
	}
	
	public Integer getCardOrigin(){
		return this.cardOrigin;
	}
	public void setCardOrigin(Integer cardOrigin){
		this.cardOrigin = cardOrigin;
	}
	
	public Integer getCardProvideState(){
		return this.cardProvideState;
	}
	public void setCardProvideState(Integer cardProvideState){
		this.cardProvideState = cardProvideState;
	}
	
	public Date getCardProvideCreate(){
		return this.cardProvideCreate;
	}
	public void setCardProvideCreate(Date cardProvideCreate){
		this.cardProvideCreate = cardProvideCreate;
	}
	
	public Integer getCardStartState(){
		return this.cardStartState;
	}
	/**
	 * The card-level state set here does not update cardStartStateBatch.
	 */
	public void setCardStartState(Integer cardStartState){
		this.cardStartState = cardStartState;
	}
	
	public Integer getCardStartStateBatch(){
		return this.cardStartStateBatch;
	}
	/**
	 * The batch-level state is stored only on this row. Nothing here copies it to other rows in
	 * the same batch.
	 */
	public void setCardStartStateBatch(Integer cardStartStateBatch){
		this.cardStartStateBatch = cardStartStateBatch;
	}
	
	public String getCardStartMemo(){
		return this.cardStartMemo;
	}
	public void setCardStartMemo(String cardStartMemo){
		this.cardStartMemo = cardStartMemo;
	}
	
	public String getCardStartMemoBatch(){
		return this.cardStartMemoBatch;
	}
	public void setCardStartMemoBatch(String cardStartMemoBatch){
		this.cardStartMemoBatch = cardStartMemoBatch;
	}
	
	public String getCardDelayMemo(){
		return this.cardDelayMemo;
	}
	public void setCardDelayMemo(String cardDelayMemo){
		this.cardDelayMemo = cardDelayMemo;
	}
	
	public String getCardDelayMemoBatch(){
		return this.cardDelayMemoBatch;
	}
	public void setCardDelayMemoBatch(String cardDelayMemoBatch){
		this.cardDelayMemoBatch = cardDelayMemoBatch;
	}
	
	public Integer getCardDelayStateThird(){
		return this.cardDelayStateThird;
	}
	public void setCardDelayStateThird(Integer cardDelayStateThird){
		this.cardDelayStateThird = cardDelayStateThird;
	}
	
	/**
	 * The getter and setter use the same cardStrat spelling as the field. Renaming one without the
	 * others breaks the getter/setter pairing.
	 */
	public Integer getCardStratStateThird(){
		return this.cardStratStateThird;
	}
	public void setCardStratStateThird(Integer cardStratStateThird){
		this.cardStratStateThird = cardStratStateThird;
	}
	
	public String getCardMemberThird(){
		return this.cardMemberThird;
	}
	public void setCardMemberThird(String cardMemberThird){
		this.cardMemberThird = cardMemberThird;
	}
	
	public String getCardProperty(){
		return this.cardProperty;
	}
	public void setCardProperty(String cardProperty){
		this.cardProperty = cardProperty;
	}
	
	public String getCardProperty1(){
		return this.cardProperty1;
	}
	public void setCardProperty1(String cardProperty1){
		this.cardProperty1 = cardProperty1;
	}
	
	public String getCardProperty2(){
		return this.cardProperty2;
	}
	public void setCardProperty2(String cardProperty2){
		this.cardProperty2 = cardProperty2;
	}
	
	/**
	 * Returns null until setVersion is called, because the field has no initial value.
	 */
	public Integer getVersion(){
		return this.version;
	}
	public void setVersion(Integer version){
		this.version = version;
	}
	
	/**
	 * This is the last accessor pair and follows the same store-and-return pattern as all the
	 * others.
	 */
	public String getCardpRak(){
		return this.cardpRak;
	}
	public void setCardpRak(String cardpRak){
		this.cardpRak = cardpRak;
	}
	

}

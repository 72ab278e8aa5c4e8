/*
 * Carries one pending-settlement points record as a plain bean: points type and direction codes,
 * the amount, the member, owner, original provider and related party, the rule and event API,
 * business number and remarks, channel, operator and tenant, plus a list of attached goods entries
 * and three further strings without labels. It extends BaseDomain and is Serializable; @ColumnName
 * gives most fields a display label. Every setter stores its argument exactly as passed, with no
 * trimming or checks, and every getter returns the stored value.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 功能说明：积分待结算
 * 类名称：UpmUpointsClearDomain
 */
public class UpmUpointsClearDomain extends BaseDomain implements Serializable{
    /**
     * Fixed serialization id; keep it unless serialized instances must stop being accepted.
     */
    private static final long serialVersionUID = 3963637580082037739L;
    /** 用户积分待结算ID */
	private Integer upointsClearId;
   /** 系统代码 */
	@ColumnName("代码")
    private String upointsClearCode;

   /** 积分类型0营销积分（用于发放）1返现（现金可消费） */
	@ColumnName("积分类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;

   /** 业务类型 */
	@ColumnName("业务类型")
    private String upointsOpType;

   /** 用户代码 */
	@ColumnName("用户代码")
    private String memberCode;

   /** 用户名称 */
	@ColumnName("用户名称")
    private String memberName;

   /** 资质 */
	@ColumnName("资质")
    private String levelUserqua;

   /** 积分规则代码 */
	@ColumnName("代码")
    private String pointsRuleCode;

   /** 事件点API */
	@ColumnName("事件点API")
    private String pointsRuleApi;

   /** 积分原始提供用户代码 */
	@ColumnName("积分原始提供用户代码")
    private String memberCcode;

   /** 积分原始提供用户名称 */
	@ColumnName("积分原始提供用户名称")
    private String memberCname;

   /** 相关用户代码 */
	@ColumnName("相关用户代码")
    private String upointsListExcode;

   /** 相关用户名称 */
	@ColumnName("相关用户名称")
    private String upointsListExname;

   /** 描述 */
	@ColumnName("描述")
    private String upointsClearRemark;

   /** 业务号码 */
	@ColumnName("业务号码")
    private String upointsClearOpcode;

   /** 积分方向0:增加1:取消2：直接使用3：闭4：释5：释使用6：取消使用7发放8结算 */
	@ColumnName("方向0:增加1:取消2：直接使用3：闭4：释5：释使用6：取消使用7发放8结算")
    private String upointsClearDirection;

   /** 积分业务量 */
	@ColumnName("业务量")
    private BigDecimal upointsClearNum;

   /** 积分业务说明 */
	@ColumnName("业务说明")
    private String upointsClearOpmark;


    /** 租户ID */
	@ColumnName("租户ID")
    private String tenantCode;

   /** 资源类别 */
	@ColumnName("资源类别")
    private String goodsClass;

   /** 物权用户代码 */
	@ColumnName("物权用户代码")
    private String memberMcode;

   /** 物权用户名称 */
	@ColumnName("物权用户名称")
    private String memberMname;

   /** 分销渠道代码 */
	@ColumnName("分销渠道代码")
    private String channelCode;

   /** 分销渠道名称 */
	@ColumnName("分销渠道名称")
    private String channelName;

   /** 操作员CODE */
	@ColumnName("操作员CODE")
    private String userCode;

   /** 操作员名称 */
	@ColumnName("操作员名称")
    private String userName;

    private String isQueryGoods;
    
    /**
     * Held as a String, not a boolean, so null, an empty string and any text are distinct states;
     * nothing here restricts the value.
     */
    private String negative;
    
    /**
     * 退款流水单号
     */
    private String refundCode;
    
    /**
     * Nested goods entries; null until set, and the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<UpmUpointsGoodsDomain> upmUpointsGoodsDomainList;

    /**
     * 用户积分待结算ID
     */
    public Integer getUpointsClearId(){
        // Boxed Integer and null until set, so unboxing it into an int before a value is assigned
        // throws NullPointerException.
        return upointsClearId;
    }
    
    /**
     * 用户积分待结算ID
     */
    public void setUpointsClearId(Integer upointsClearId){
        this.upointsClearId = upointsClearId;
    }
    
    /**
     * 系统代码
     */
    public String getUpointsClearCode(){
        return upointsClearCode;
    }
    
    /**
     * 系统代码
     */
    public void setUpointsClearCode(String upointsClearCode){
        this.upointsClearCode = upointsClearCode;
    }
    
    /**
     * 积分类型0营销积分（用于发放）1返现（现金可消费）
     */
    public String getUpointsType(){
        // The codes "0" and "1" match UPOINTS_MARKETING and UPOINTS_CASH in
        // UserPointsManagerConstants.
        return upointsType;
    }
    
    /**
     * 积分类型0营销积分（用于发放）1返现（现金可消费）
     */
    public void setUpointsType(String upointsType){
        this.upointsType = upointsType;
    }
    
    /**
     * 业务类型
     */
    public String getUpointsOpType(){
        return upointsOpType;
    }
    
    /**
     * 业务类型
     */
    public void setUpointsOpType(String upointsOpType){
        this.upointsOpType = upointsOpType;
    }
    
    /**
     * 用户代码
     */
    public String getMemberCode(){
        // Plain String with no trimming, so " M1" and "M1" stay different values, unlike the
        // trimming setters for memberCcode and related fields in UpmUpointsSaveDomain.
        return memberCode;
    }
    
    /**
     * 用户代码
     */
    public void setMemberCode(String memberCode){
        this.memberCode = memberCode;
    }
    
    /**
     * 用户名称
     */
    public String getMemberName(){
        // Code and name pairs (member, provider, related user, owner, channel, operator) are
        // stored separately; nothing keeps a name in step with its code.
        return memberName;
    }
    
    /**
     * 用户名称
     */
    public void setMemberName(String memberName){
        this.memberName = memberName;
    }
    
    /**
     * 资质
     */
    public String getLevelUserqua(){
        return levelUserqua;
    }
    
    /**
     * 资质
     */
    public void setLevelUserqua(String levelUserqua){
        this.levelUserqua = levelUserqua;
    }
    
    /**
     * 积分规则代码
     */
    public String getPointsRuleCode(){
        // Shares the "代码" @ColumnName label with upointsClearCode, so the two cannot be told apart
        // by label.
        return pointsRuleCode;
    }
    
    /**
     * 积分规则代码
     */
    public void setPointsRuleCode(String pointsRuleCode){
        this.pointsRuleCode = pointsRuleCode;
    }
    
    /**
     * 事件点API
     */
    public String getPointsRuleApi(){
        return pointsRuleApi;
    }
    
    /**
     * 事件点API
     */
    public void setPointsRuleApi(String pointsRuleApi){
        this.pointsRuleApi = pointsRuleApi;
    }
    
    /**
     * 积分原始提供用户代码
     */
    public String getMemberCcode(){
        // memberCode, memberCcode and memberMcode differ by one letter but are separate fields
        // with separate labels; setting one leaves the others untouched.
        return memberCcode;
    }
    
    /**
     * 积分原始提供用户代码
     */
    public void setMemberCcode(String memberCcode){
        this.memberCcode = memberCcode;
    }
    
    /**
     * 积分原始提供用户名称
     */
    public String getMemberCname(){
        return memberCname;
    }
    
    /**
     * 积分原始提供用户名称
     */
    public void setMemberCname(String memberCname){
        this.memberCname = memberCname;
    }
    
    /**
     * 相关用户代码
     */
    public String getUpointsListExcode(){
        return upointsListExcode;
    }
    
    /**
     * 相关用户代码
     */
    public void setUpointsListExcode(String upointsListExcode){
        // UpmUpointsSaveDomain has fields with the same name and type, so this value can be copied
        // across directly.
        this.upointsListExcode = upointsListExcode;
    }
    
    /**
     * 相关用户名称
     */
    public String getUpointsListExname(){
        return upointsListExname;
    }
    
    /**
     * 相关用户名称
     */
    public void setUpointsListExname(String upointsListExname){
        this.upointsListExname = upointsListExname;
    }
    
    /**
     * 描述
     */
    public String getUpointsClearRemark(){
        return upointsClearRemark;
    }
    
    /**
     * 描述
     */
    public void setUpointsClearRemark(String upointsClearRemark){
        this.upointsClearRemark = upointsClearRemark;
    }
    
    /**
     * 业务号码
     */
    public String getUpointsClearOpcode(){
        return upointsClearOpcode;
    }
    
    /**
     * 业务号码
     */
    public void setUpointsClearOpcode(String upointsClearOpcode){
        this.upointsClearOpcode = upointsClearOpcode;
    }
    
    /**
     * 积分方向0:增加1:取消2：直接使用3：闭4：释5：释使用6：取消使用7发放8结算
     */
    public String getUpointsClearDirection(){
        // A String code, not an enum, so any text is accepted. DIRECTION_ADD "0" and DIRECTION_USE
        // "2" in UserPointsManagerConstants use the same strings as codes listed in this field's
        // label.
        return upointsClearDirection;
    }
    
    /**
     * 积分方向0:增加1:取消2：直接使用3：闭4：释5：释使用6：取消使用7发放8结算
     */
    public void setUpointsClearDirection(String upointsClearDirection){
        this.upointsClearDirection = upointsClearDirection;
    }
    
    /**
     * 积分业务量
     */
    public BigDecimal getUpointsClearNum(){
        // BigDecimal amount; equals also compares scale, so 10 and 10.00 are unequal under equals
        // but equal under compareTo.
        return upointsClearNum;
    }
    
    /**
     * 积分业务量
     */
    public void setUpointsClearNum(BigDecimal upointsClearNum){
        // Accepts any BigDecimal, including negative values, zero or null; no range check is made
        // here.
        this.upointsClearNum = upointsClearNum;
    }
    
    /**
     * 积分业务说明
     */
    public String getUpointsClearOpmark(){
        return upointsClearOpmark;
    }
    
    /**
     * 积分业务说明
     */
    public void setUpointsClearOpmark(String upointsClearOpmark){
        this.upointsClearOpmark = upointsClearOpmark;
    }
    
    /**
     * 租户ID
     */
    public String getTenantCode(){
        return tenantCode;
    }
    
    /**
     * 租户ID
     */
    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }
    
    /**
     * 资源类别
     */
    public String getGoodsClass(){
        return goodsClass;
    }
    
    /**
     * 资源类别
     */
    public void setGoodsClass(String goodsClass){
        this.goodsClass = goodsClass;
    }
    
    /**
     * 物权用户代码
     */
    public String getMemberMcode(){
        return memberMcode;
    }
    
    /**
     * 物权用户代码
     */
    public void setMemberMcode(String memberMcode){
        this.memberMcode = memberMcode;
    }
    
    /**
     * 物权用户名称
     */
    public String getMemberMname(){
        return memberMname;
    }
    
    /**
     * 物权用户名称
     */
    public void setMemberMname(String memberMname){
        this.memberMname = memberMname;
    }
    
    /**
     * 分销渠道代码
     */
    public String getChannelCode(){
        return channelCode;
    }
    
    /**
     * 分销渠道代码
     */
    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }
    
    /**
     * 分销渠道名称
     */
    public String getChannelName(){
        return channelName;
    }
    
    /**
     * 分销渠道名称
     */
    public void setChannelName(String channelName){
        this.channelName = channelName;
    }
    
    /**
     * 操作员CODE
     */
    public String getUserCode(){
        return userCode;
    }
    
    /**
     * 操作员CODE
     */
    public void setUserCode(String userCode){
        this.userCode = userCode;
    }
    
    /**
     * 操作员名称
     */
    public String getUserName(){
        return userName;
    }
    
    /**
     * 操作员名称
     */
    public void setUserName(String userName){
        this.userName = userName;
    }

	/**
	 * Returns the stored list itself, so changes made through it change this object's goods
	 * entries; may be null.
	 */
	public List<UpmUpointsGoodsDomain> getUpmUpointsGoodsDomainList() {
		return upmUpointsGoodsDomainList;
	}

	/**
	 * Stores the given reference; a list the caller later modifies changes here as well.
	 */
	public void setUpmUpointsGoodsDomainList(List<UpmUpointsGoodsDomain> upmUpointsGoodsDomainList) {
		this.upmUpointsGoodsDomainList = upmUpointsGoodsDomainList;
	}

	public String getIsQueryGoods() {
		return isQueryGoods;
	}

	public void setIsQueryGoods(String isQueryGoods) {
		this.isQueryGoods = isQueryGoods;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getNegative() {
		return negative;
	}

	public void setNegative(String negative) {
		this.negative = negative;
	}

	
	
}

/*
 * Holds one points settlement record as a plain serializable bean: each field is private and is
 * reached only through its matching getter and setter, with no validation, defaults or derived
 * values. Every field except upointsSetId carries a @ColumnName annotation whose value is a column
 * label. Amounts are BigDecimal, codes and type flags are strings, the state is a boxed Integer
 * and the settlement time is a Date, so any field may be null until a caller sets it.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseDomain from the framework's transformer package and implements Serializable; every
 * field declared here is of a serializable type (String, Integer, BigDecimal, Date), so default
 * serialization covers them all.
 */
public class UpmUpointsSetDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed serialization id; changing it makes instances serialized before the change fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -7106329330911605254L;
	
    
	/**
	 * 主健
	 *
	 */	
	private Integer upointsSetId;
	/**
	 * 代码
	 *
	 */	
	@ColumnName("代码")
	private String upointsSetCode;
	/**
	 * 代码
	 *
	 */	
	@ColumnName("代码")
	private String upointsListCode;
	/**
	 * 结算批号消费者是核销批号，商家是结算批号
	 *
	 */	
	@ColumnName("结算批号消费者是核销批号，商家是结算批号")
	private String upointsSetBatch;
	/**
	 * 积分类型0营销积分（用于发放）1返现（现金可消费）
	 *
	 */	
	@ColumnName("积分类型0营销积分（用于发放）1返现（现金可消费）")
	private String upointsType;
	/**
	 * 积分用户代码
	 *
	 */	
	@ColumnName("积分用户代码")
	private String memberCode;
	/**
	 * 积分用户名称
	 *
	 */	
	@ColumnName("积分用户名称")
	private String memberName;
	/**
	 * 待结算代码
	 *
	 */	
	@ColumnName("待结算代码")
	private String upointsClearCode;
    
	/**
	 * 业务类型
	 *
	 */	
	@ColumnName("业务类型")
	private String upointsOpType;
	/**
	 * 规则代码
	 *
	 */	
	@ColumnName("规则代码")
	private String pointsRuleCode;
	/**
	 * 规则说明
	 *
	 */	
	@ColumnName("规则说明")
	private String pointsRuleName;
	/**
	 * 事件点API
	 *
	 */	
	@ColumnName("事件点API")
	private String pointsRuleApi;
	/**
	 * 积分原始提供用户代码
	 *
	 */	
	@ColumnName("积分原始提供用户代码")
	private String memberCcode;
	/**
	 * 积分原始提供用户名称
	 *
	 */	
	@ColumnName("积分原始提供用户名称")
	private String memberCname;
	/**
	 * 相关用户代码
	 *
	 */	
	@ColumnName("相关用户代码")
	private String upointsListExcode;
	/**
	 * 相关用户名称
	 *
	 */	
	@ColumnName("相关用户名称")
	private String upointsListExname;
	/**
	 * 描述
	 *
	 */	
	@ColumnName("描述")
	private String upointsListRemark;
	/**
	 * 相关业务方
	 *
	 */	
	@ColumnName("相关业务方")
	private String upointsListOpmem;
	/**
	 * 业务号码
	 *
	 */	
	@ColumnName("业务号码")
	private String upointsListOpcode;
	/**
	 * 方向0:返现1:取消2：直接使用3：锁4：释5：释使用6：取消使用7:发放8结算
	 *
	 */	
	@ColumnName("方向0:返现1:取消2：直接使用3：锁4：释5：释使用6：取消使用7:发放8结算")
	private String upointsListDirection;
	/**
	 * 已结算积分
	 *
	 */	
	@ColumnName("已结算积分")
	private BigDecimal upointsSetNum;
	/**
	 * 结算状态
	 *
	 */	
	@ColumnName("结算状态")
	private Integer upointsSetState;
	/**
	 * 积分
	 *
	 */	
	@ColumnName("积分")
	private BigDecimal upointsListNum;
	/**
	 * 业务说明
	 *
	 */	
	@ColumnName("业务说明")
	private String upointsListOpmark;
	/**
	 * 结算时间
	 *
	 */	
	@ColumnName("结算时间")
	private Date upointsSetDate;
	/**
	 * 租户ID
	 *
	 */	
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * 操作员CODE
	 *
	 */	
	@ColumnName("操作员CODE")
	private String userCode;
	/**
	 * 操作员名称
	 *
	 */	
	@ColumnName("操作员名称")
	private String userName;
	

	
	public Integer getUpointsSetId(){
		return  upointsSetId;
	}	
	
	public void setUpointsSetId(Integer upointsSetId){
		this.upointsSetId = upointsSetId;
	}
			
	public String getUpointsSetCode(){
		return  upointsSetCode;
	}	
	
	public void setUpointsSetCode(String upointsSetCode){
		this.upointsSetCode = upointsSetCode;
	}
			
	public String getUpointsListCode(){
		return  upointsListCode;
	}	
	
	public void setUpointsListCode(String upointsListCode){
		this.upointsListCode = upointsListCode;
	}
			
	public String getUpointsSetBatch(){
		return  upointsSetBatch;
	}	
	
	public void setUpointsSetBatch(String upointsSetBatch){
		this.upointsSetBatch = upointsSetBatch;
	}
			
	/**
	 * The type code is a String, not a number, so compare it with equals, for example
	 * "0".equals(getUpointsType()), never with ==.
	 */
	public String getUpointsType(){
		return  upointsType;
	}	
	
	public void setUpointsType(String upointsType){
		this.upointsType = upointsType;
	}
			
	public String getMemberCode(){
		return  memberCode;
	}	
	
	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}
	
	public String getMemberName(){
		return  memberName;
	}	
	
	public void setMemberName(String memberName){
		this.memberName = memberName;
	}
			
	public String getUpointsClearCode(){
		return  upointsClearCode;
	}	
	
	public void setUpointsClearCode(String upointsClearCode){
		this.upointsClearCode = upointsClearCode;
	}
	
	public String getUpointsOpType(){
		return  upointsOpType;
	}	
	
	public void setUpointsOpType(String upointsOpType){
		this.upointsOpType = upointsOpType;
	}
			
	public String getPointsRuleCode(){
		return  pointsRuleCode;
	}	
	
	public void setPointsRuleCode(String pointsRuleCode){
		this.pointsRuleCode = pointsRuleCode;
	}
	
	public String getPointsRuleName(){
		return  pointsRuleName;
	}	
	
	public void setPointsRuleName(String pointsRuleName){
		this.pointsRuleName = pointsRuleName;
	}
	
	public String getPointsRuleApi(){
		return  pointsRuleApi;
	}	
	
	public void setPointsRuleApi(String pointsRuleApi){
		this.pointsRuleApi = pointsRuleApi;
	}
			
	public String getMemberCcode(){
		return  memberCcode;
	}	
	
	public void setMemberCcode(String memberCcode){
		this.memberCcode = memberCcode;
	}
	
	public String getMemberCname(){
		return  memberCname;
	}	
	
	public void setMemberCname(String memberCname){
		this.memberCname = memberCname;
	}
			
	public String getUpointsListExcode(){
		return  upointsListExcode;
	}	
	
	public void setUpointsListExcode(String upointsListExcode){
		this.upointsListExcode = upointsListExcode;
	}
	
	public String getUpointsListExname(){
		return  upointsListExname;
	}	
	
	public void setUpointsListExname(String upointsListExname){
		this.upointsListExname = upointsListExname;
	}
			
	public String getUpointsListRemark(){
		return  upointsListRemark;
	}	
	
	public void setUpointsListRemark(String upointsListRemark){
		this.upointsListRemark = upointsListRemark;
	}
	
	public String getUpointsListOpmem(){
		return  upointsListOpmem;
	}	
	
	public void setUpointsListOpmem(String upointsListOpmem){
		this.upointsListOpmem = upointsListOpmem;
	}
	
	public String getUpointsListOpcode(){
		return  upointsListOpcode;
	}	
	
	public void setUpointsListOpcode(String upointsListOpcode){
		this.upointsListOpcode = upointsListOpcode;
	}
	
	/**
	 * The direction code is stored as given; no setter checks that the value is one of the codes
	 * listed on the field.
	 */
	public String getUpointsListDirection(){
		return  upointsListDirection;
	}	
	
	public void setUpointsListDirection(String upointsListDirection){
		this.upointsListDirection = upointsListDirection;
	}
			
	/**
	 * BigDecimal keeps amounts exact, but compare them with compareTo: equals also compares scale,
	 * so 10.0 and 10.00 are not equal under equals.
	 */
	public BigDecimal getUpointsSetNum(){
		return  upointsSetNum;
	}	
	
	public void setUpointsSetNum(BigDecimal upointsSetNum){
		this.upointsSetNum = upointsSetNum;
	}
			
	/**
	 * The state is a boxed Integer: null means not set, and unboxing a null result into an int
	 * throws NullPointerException.
	 */
	public Integer getUpointsSetState(){
		return  upointsSetState;
	}	
	
	public void setUpointsSetState(Integer upointsSetState){
		this.upointsSetState = upointsSetState;
	}
			
	/**
	 * The listed points amount is kept apart from the settled amount in upointsSetNum; nothing in
	 * this class relates the two or checks one against the other.
	 */
	public BigDecimal getUpointsListNum(){
		return  upointsListNum;
	}	
	
	public void setUpointsListNum(BigDecimal upointsListNum){
		this.upointsListNum = upointsListNum;
	}
	
	public String getUpointsListOpmark(){
		return  upointsListOpmark;
	}	
	
	public void setUpointsListOpmark(String upointsListOpmark){
		this.upointsListOpmark = upointsListOpmark;
	}
			
	/**
	 * Returns the stored Date instance itself, not a copy, so a caller that calls setTime on the
	 * result changes this record; the setter likewise keeps the caller's own instance.
	 */
	public Date getUpointsSetDate(){
		return  upointsSetDate;
	}	
	
	public void setUpointsSetDate(Date upointsSetDate){
		this.upointsSetDate = upointsSetDate;
	}
			
	public String getTenantCode(){
		return  tenantCode;
	}	
	
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}
			
	public String getUserCode(){
		return  userCode;
	}	
	
	public void setUserCode(String userCode){
		this.userCode = userCode;
	}
			
	public String getUserName(){
		return  userName;
	}	
	
	public void setUserName(String userName){
		this.userName = userName;
	}
			   
 
}

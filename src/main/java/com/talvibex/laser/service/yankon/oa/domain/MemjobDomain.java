/*
 * Holds one record as plain fields, each tagged with a Chinese label through ColumnName and
 * bounded by Bean Validation presence and length rules, and extends BaseDomain while being
 * Serializable. The setters store values without any checks, so the @NotEmpty and @Length rules
 * only take effect when a Bean Validation validator is run over a filled instance, which then
 * reports each broken rule with the Chinese message from its annotation. No field depends on
 * another, so the setters can be called in any order before validation.
 */
package com.talvibex.laser.service.yankon.oa.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotEmpty;

import org.hibernate.validator.constraints.Length;

public class MemjobDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serial version: changing it makes instances serialized under the current value fail to
     * deserialize, so keep it unless the serialized form is meant to break.
     */
    private static final long serialVersionUID = 3277128729258299231L;
	
	
    
    
	@ColumnName("代码")
    @Length(max=32,message="代码字段过长, 最大长度为32")
    private String memjobCode;
	
	/**
	 * Optional like the code, but capped at 2 characters, so a value such as "ABC" is reported
	 * with the message on this annotation.
	 */
	@ColumnName("类型")
    @Length(max=2,message="类型字段过长, 最大长度为2")
    private String memjobType;
	
    
	@ColumnName("名称")
    @NotEmpty(message="名称不能为空")
    @Length(max=50,message="名称字段过长, 最大长度为50")
    private String memjobName;
	
	/**
     * 用户代码
     */
	@ColumnName("用户代码")
    @NotEmpty(message="用户代码不能为空")
    @Length(max=40,message="用户代码字段过长, 最大长度为40")
    private String memberCode;
	
    
	/**
	 * Required, and its 250-character cap is shared by memberMname, so a value that fits one of
	 * them also fits the other.
	 */
	@ColumnName("用户名称")
    @NotEmpty(message="用户名称不能为空")
    @Length(max=250,message="用户名称字段过长, 最大长度为250")
    private String memberName;
	
	/**
     * 渠道编码
     */
	@ColumnName("渠道代码")
    @NotEmpty(message="渠道代码不能为空")
    @Length(max=20,message="渠道代码字段过长, 最大长度为20")
    private String channelCode;
	
	/**
     * 渠道名称
     */
	@ColumnName("渠道名称")
    @NotEmpty(message="渠道名称不能为空")
    @Length(max=50,message="渠道名称字段过长, 最大长度为50")
    private String channelName;
	
	/**
     * 资源类别
     */
	@ColumnName("资源类别")
    @Length(max=15,message="资源类别字段过长, 最大长度为15")
    private String goodsClass;
	
	/**
     * 操作員代碼
     */
	@ColumnName("操作员代码")
    @Length(max=30,message="操作员代码字段过长, 最大长度为30")
    private String userCode;
	
	/**
     * 审核用户名称
     */
	@ColumnName("审核用户名称")
    @Length(max=30,message="审核用户名称字段过长, 最大长度为30")
    private String userName;
	
	/**
     * 审核用户编码
     */
	@ColumnName("审核代码")
    @Length(max=30,message="审核代码字段过长, 最大长度为30")
    private String memjobAucode;
	
	/**
     * 审核用户名称
     */
	@ColumnName("审核用户名称")
    @Length(max=30,message="审核用户名称字段过长, 最大长度为30")
    private String memjobAuname;
	
	/**
     * 审核时间
     */
	@ColumnName("审核时间")
    private Date memjobAudate;
	
	/**
     * 审核备注
     */
	@ColumnName("审核备注")
    @Length(max=250,message="审核备注字段过长, 最大长度为250")
    private String memjobAuremark;
	
    
	/**
	 * Optional free text with the same 250-character cap as memjobAuremark and memo, each tagged
	 * with a different label.
	 */
	@ColumnName("描述")
    @Length(max=250,message="描述字段过长, 最大长度为250")
    private String memjobRemark;
	
    /**
     * 有效期类型
     */
	@ColumnName("有效期类型")
    @NotEmpty(message="有效期类型不能为空")
    @Length(max=5,message="有效期类型字段过长, 最大长度为5")
    private String memjobDatetype;
	
	/**
     * 统计维度
     */
	@ColumnName("统计维度")
    @NotEmpty(message="统计维度不能为空")
    @Length(max=40,message="统计维度字段过长, 最大长度为40")
    private String memjobDatatype;
	
	
	/**
     * 交易产品编码
     */
	@ColumnName("交易产品编码")
    @Length(max=32,message="交易产品编码字段过长, 最大长度为32")
    private String ptradpdeCode;
	
	/**
     * 支付渠道编码
     */
	@ColumnName("支付渠道编码")
    @Length(max=32,message="支付渠道编码字段过长, 最大长度为32")
    private String fchannelCode;

	/**
     * 渠道分类代码
     */
	@ColumnName("渠道分类代码")
    @Length(max=32,message="渠道分类代码字段过长, 最大长度为32")
    private String fchannelClassifyCode;
	/**
     * 渠道分类名称
     */
	@ColumnName("渠道分类名称")
    @Length(max=100,message="渠道分类名称字段过长, 最大长度为100")
    private String fchannelClassifyName;

	/**
     * 资金属性
     */
	@ColumnName("资金属性")
    @Length(max=16,message="资金属性字段过长, 最大长度为16")
    private String fundType;

	/**
     * 支付渠道名称
     */
	@ColumnName("支付渠道名称")
    @Length(max=100,message="支付渠道名称字段过长, 最大长度为100")
    private String fchannelName;
	
	/**
	 * The ColumnName and Length annotations here belong to memo even though the doc comment comes
	 * after them; an optional field capped at 250 characters.
	 */
	@ColumnName("备注")
    @Length(max=250,message="备注字段过长, 最大长度为250")
	/**
     * 备注
     */
    private String memo;
	
	/**
	 * Its message leaves out the field label, so a validation error shows only "字段过长" and the
	 * limit of 40, not which field broke it.
	 */
	@ColumnName("渠道管理的用户代码")
    @Length(max=40,message="字段过长, 最大长度为40")
    private String memberMcode;
    
	/**
	 * Shares the label-free message style of memberMcode, with the 250-character cap that
	 * memberName also uses.
	 */
	@ColumnName("渠道管理的用户名称")
    @Length(max=250,message="字段过长, 最大长度为250")
    private String memberMname;
	
	public String getMemjobCode() {
		return memjobCode;
	}

	/**
	 * Stores the value as given, so a 33-character code is accepted here and rejected only when
	 * the object is validated.
	 */
	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public String getMemjobType() {
		return memjobType;
	}

	public void setMemjobType(String memjobType) {
		this.memjobType = memjobType;
	}

	public String getMemjobName() {
		return memjobName;
	}

	public void setMemjobName(String memjobName) {
		this.memjobName = memjobName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}


	public String getMemberName() {
		return memberName;
	}


	public void setMemberName(String memberName) {
		this.memberName = memberName;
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


	public String getGoodsClass() {
		return goodsClass;
	}


	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * userName and memjobAuname both carry the label "审核用户名称" with a 30-character cap, so anything
	 * keyed by the label alone cannot tell the two fields apart.
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMemjobAucode() {
		return memjobAucode;
	}

	public void setMemjobAucode(String memjobAucode) {
		this.memjobAucode = memjobAucode;
	}

	public String getMemjobAuname() {
		return memjobAuname;
	}

	public void setMemjobAuname(String memjobAuname) {
		this.memjobAuname = memjobAuname;
	}

	/**
	 * Returns the stored Date reference itself, so a caller that changes the returned Date also
	 * changes this record's review time.
	 */
	public Date getMemjobAudate() {
		return memjobAudate;
	}

	/**
	 * Keeps the caller's Date reference, and no rule applies to this field, so null is accepted
	 * and passes validation.
	 */
	public void setMemjobAudate(Date memjobAudate) {
		this.memjobAudate = memjobAudate;
	}

	public String getMemjobAuremark() {
		return memjobAuremark;
	}

	public void setMemjobAuremark(String memjobAuremark) {
		this.memjobAuremark = memjobAuremark;
	}

	public String getMemjobRemark() {
		return memjobRemark;
	}

	public void setMemjobRemark(String memjobRemark) {
		this.memjobRemark = memjobRemark;
	}

	public String getMemjobDatetype() {
		return memjobDatetype;
	}

	public void setMemjobDatetype(String memjobDatetype) {
		this.memjobDatetype = memjobDatetype;
	}

	public String getMemjobDatatype() {
		return memjobDatatype;
	}

	/**
	 * The value is required, with a 40-character cap, and like every setter it is stored unchecked
	 * until validation runs.
	 */
	public void setMemjobDatatype(String memjobDatatype) {
		this.memjobDatatype = memjobDatatype;
	}

	

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	
	

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}
	
	

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	/**
	 * The value is optional and limited to 40 characters, the same limit as memberCode.
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}


	
    
}

/*
 * Carries one contract maintenance record as a plain bean: customer, channel, three classification
 * groups (maintenance parent, maintenance child, goods), maintenance-term figures, policy type,
 * state, audit fields, six extension strings and a tenant code. Each private field has a getter
 * and setter that store and return the value unchanged, with no validation or defaulting, so every
 * field stays null until set. Every field except contractMtId and contractMtCode carries a
 * @ColumnName string. Those strings are not unique, so only the field name identifies a field.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseDomain and is Serializable, so it can go wherever those types are expected; it adds
 * nothing beyond its accessors.
 */
public class RsContractMtDomain extends BaseDomain implements Serializable {

    private Integer contractMtId;//主键

    private String contractMtCode;//code

    /**
     * Customer code and name are kept separately; setting one never changes the other, so keeping
     * them consistent is up to the caller.
     */
    @ColumnName("客户code")
    private String memberCode;

    @ColumnName("客户名称")
    private String memberName;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
	private String channelName;
    
	@ColumnName("分类CODE(合同维保分类)")
	private String classtreeCodeParent;
	
	@ColumnName("分类名称(合同维保分类)")
	private String classtreeNameParent;
    
	/**
	 * Carries the same label as classtreeCodeParent above; the two are told apart by field name
	 * only.
	 */
	@ColumnName("分类CODE(合同维保分类)")
    private String classtreeCode;

	/**
	 * Held as a String although its label lists numeric codes, so any comparison against it must
	 * use text rather than an Integer.
	 */
	@ColumnName("类型（主分类其它分类）0：普通1积分2项目3礼包4卡券5京东")
	private String classtreeType;
	
    @ColumnName("分类名称(合同维保分类)")
    private String classtreeName;
    
    
    /**
     * Goods classification, separate from the two maintenance classification groups above; its
     * label marks it as a third-level code.
     */
    @ColumnName("分类CODE(商品分类3级)")
    private String classtreeCodeGoods;
    
    
    @ColumnName("分类名称(商品分类)")
    private String classtreeNameGoods;

    /**
     * Term figures are BigDecimal, so fractional years are kept exactly. Nothing here keeps
     * contractMtYear within contractMtYearMax or fills it from contractMtYearDef, so the setters
     * accept any value, including null or one above the maximum.
     */
    @ColumnName("合同维保年限")
    private BigDecimal contractMtYear;
    
    @ColumnName("合同维保年限:最大值")
    private BigDecimal contractMtYearMax;

    @ColumnName("合同维保年限:默认值")
    private BigDecimal contractMtYearDef;
    
    /**
     * Stored as a plain Integer; the label's pairing of policy 1 with a term of 0 is not enforced
     * by setContractMtType or setContractMtYear.
     */
    @ColumnName("维保政策:1买断:值是0,2维修:值可编辑")
    private Integer contractMtType;
    
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("描述")
    private String memo;

    @ColumnName("修改时间")
    private Date gmtModified;
    
    /**
     * Despite the gmt prefix this holds the operator as a String, not a timestamp like gmtCreate
     * and gmtModified.
     */
    @ColumnName("操作人")
    private String gmtCreater;

    @ColumnName("创建时间")
    private Date gmtCreate;

    /**
     * The six extension strings share one label and have no meaning inside this class; whatever
     * they hold is assigned by callers.
     */
    @ColumnName("扩展字段")
    private String extend;

    @ColumnName("扩展字段")
    private String extend1;

    @ColumnName("扩展字段")
    private String extend2;

    @ColumnName("扩展字段")
    private String extend3;

    @ColumnName("扩展字段")
    private String extend4;

    @ColumnName("扩展字段")
    private String extend5;


	@ColumnName("租户ID")
	private String tenantCode;

    public Integer getContractMtId() {
		return contractMtId;
	}

	/**
	 * Stores the argument as contractMtId with no null check.
	 */
	public void setContractMtId(Integer integer) {
		this.contractMtId = integer;
	}

	public String getContractMtCode() {
		return contractMtCode;
	}

	public void setContractMtCode(String contractMtCode) {
		this.contractMtCode = contractMtCode;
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

	public String getClasstreeCodeParent() {
		return classtreeCodeParent;
	}

	public void setClasstreeCodeParent(String classtreeCodeParent) {
		this.classtreeCodeParent = classtreeCodeParent;
	}

	public String getClasstreeNameParent() {
		return classtreeNameParent;
	}

	public void setClasstreeNameParent(String classtreeNameParent) {
		this.classtreeNameParent = classtreeNameParent;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeCodeGoods() {
		return classtreeCodeGoods;
	}

	public void setClasstreeCodeGoods(String classtreeCodeGoods) {
		this.classtreeCodeGoods = classtreeCodeGoods;
	}

	public String getClasstreeNameGoods() {
		return classtreeNameGoods;
	}

	public void setClasstreeNameGoods(String classtreeNameGoods) {
		this.classtreeNameGoods = classtreeNameGoods;
	}

	public BigDecimal getContractMtYear() {
		return contractMtYear;
	}

	public void setContractMtYear(BigDecimal contractMtYear) {
		this.contractMtYear = contractMtYear;
	}

	public BigDecimal getContractMtYearMax() {
		return contractMtYearMax;
	}

	public void setContractMtYearMax(BigDecimal contractMtYearMax) {
		this.contractMtYearMax = contractMtYearMax;
	}

	public BigDecimal getContractMtYearDef() {
		return contractMtYearDef;
	}

	public void setContractMtYearDef(BigDecimal contractMtYearDef) {
		this.contractMtYearDef = contractMtYearDef;
	}

	public Integer getContractMtType() {
		return contractMtType;
	}

	public void setContractMtType(Integer contractMtType) {
		this.contractMtType = contractMtType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGmtCreater() {
		return gmtCreater;
	}

	public void setGmtCreater(String gmtCreater) {
		this.gmtCreater = gmtCreater;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getExtend() {
		return extend;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public String getExtend1() {
		return extend1;
	}

	public void setExtend1(String extend1) {
		this.extend1 = extend1;
	}

	public String getExtend2() {
		return extend2;
	}

	public void setExtend2(String extend2) {
		this.extend2 = extend2;
	}

	public String getExtend3() {
		return extend3;
	}

	public void setExtend3(String extend3) {
		this.extend3 = extend3;
	}

	public String getExtend4() {
		return extend4;
	}

	public void setExtend4(String extend4) {
		this.extend4 = extend4;
	}

	public String getExtend5() {
		return extend5;
	}

	public void setExtend5(String extend5) {
		this.extend5 = extend5;
	}

	/**
	 * Returns tenantCode as stored; it is null on a freshly built bean, since no constructor or
	 * initializer sets it.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

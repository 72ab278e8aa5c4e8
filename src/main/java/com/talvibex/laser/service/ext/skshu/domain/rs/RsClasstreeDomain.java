/*
 * Holds one node of a class tree as a serializable bean. The node has an Integer id, a
 * hierarchical code with parent codes, a name, flags stored as digit strings, a logo and style,
 * and seller, channel, app, tenant and external-system identifiers. Each field has a getter and
 * setter that only read or assign it, with no validation, defaults or derived values, so every
 * field is null until set. All fields except the id carry a @ColumnName label, and
 * RsClasstreeReDomain extends the class with a child list for nesting.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsClasstreeDomain extends BaseDomain implements Serializable {

    /**
     * Fixed stream version: changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7532073382168191593L;


    private Integer classtreeId;

    /**
     * The label describes the code as two digits per level, prefixed by the parent's code; for
     * example, parent 01 has child 0103 and grandchild 010305. Nothing in this class enforces that
     * shape or length.
     */
    @ColumnName(value="代码(每一级由2位数字组成,前面是父代码)")
    private String classtreeCode;

    @ColumnName(value="名称")
    private String classtreeName;

    /**
     * The type flag is kept as a String; the label gives 0 for ordinary and 1 for points, so
     * values compare as the text "0" or "1", not as numbers.
     */
    @ColumnName(value="类型（主分类其它分类）0：普通1积分")
    private String classtreeType;
    
    /**
     * The platform flag is another digit string; the label lists 0 for platform and 1 for shop.
     */
    @ColumnName(value="平台0是1商铺")
    private String classtreePlat;

    @ColumnName(value="分类LOGO")
    private String classtreeLogo;
    
    /**
     * Last-level flag: the label gives 0 for not last and 1 for last, which is the reverse of the
     * goodsClassLast label in RsGoodsClassDomain, so values must be mapped, not copied, between
     * the two.
     */
    @ColumnName(value="未级0不是1是")
    private String classtreeLast;
    
    /**
     * Carries the same label text as classtreeCode, so the label alone cannot tell these two
     * columns apart; classtreeParentcode is the field labelled as the parent code.
     */
    @ColumnName(value="代码(每一级由2位数字组成,前面是父代码)")
    private String pntreeCode;
    
    @ColumnName(value="卖家代码")
    private String memberCode;
    
    @ColumnName(value="卖家名称")
    private String memberName;
    
    @ColumnName(value="父代码")
    private String classtreeParentcode;
    
    @ColumnName(value="appcode")
    private String appmanageIcode;
    
    @ColumnName(value="租户ID")
    private String tenantCode;
    
    @ColumnName(value="备注")
    private String memo;
    
    @ColumnName(value="渠道代码")
    private String channelCode;
    
    @ColumnName(value="渠道名称")
    private String channelName;
    
    /**
     * The external-system code is stored apart from classtreeCode and classtreeNo; no accessor
     * links or derives one from another.
     */
    @ColumnName(value="外系统代码")
    private String classtreeEocode;


    /**
     * classtreeNo and classtreeOldno are labelled code and old code and are independent of the
     * hierarchical classtreeCode above.
     */
    @ColumnName(value="code")
    private String classtreeNo;
    
    @ColumnName(value="老code")
    private String classtreeOldno;
    
    @ColumnName(value="底纹")
    private String classtreeCss;
    
    
    
    /**
     * The accessors below are plain pass-throughs in no fixed field order; none trims, checks or
     * derives its value, and a null set is returned as null.
     */
    public String getClasstreeEocode() {
		return classtreeEocode;
	}

	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getClasstreeLogo() {
		return classtreeLogo;
	}

	public void setClasstreeLogo(String classtreeLogo) {
		this.classtreeLogo = classtreeLogo;
	}

	public Integer getClasstreeId() {
		return classtreeId;
	}

	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getClasstreePlat() {
		return classtreePlat;
	}

	public void setClasstreePlat(String classtreePlat) {
		this.classtreePlat = classtreePlat;
	}

	public String getClasstreeLast() {
		return classtreeLast;
	}

	public void setClasstreeLast(String classtreeLast) {
		this.classtreeLast = classtreeLast;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	public String getClasstreeParentcode() {
		return classtreeParentcode;
	}

	public void setClasstreeParentcode(String classtreeParentcode) {
		this.classtreeParentcode = classtreeParentcode;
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

	public String getClasstreeNo() {
		return classtreeNo;
	}

	public void setClasstreeNo(String classtreeNo) {
		this.classtreeNo = classtreeNo;
	}

	public String getClasstreeOldno() {
		return classtreeOldno;
	}

	public void setClasstreeOldno(String classtreeOldno) {
		this.classtreeOldno = classtreeOldno;
	}

	public String getClasstreeCss() {
		return classtreeCss;
	}

	public void setClasstreeCss(String classtreeCss) {
		this.classtreeCss = classtreeCss;
	}
    
    
}

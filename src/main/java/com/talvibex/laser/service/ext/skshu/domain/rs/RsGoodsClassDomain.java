/*
 * Describes one goods class entry as a serializable bean: id, numbering and hierarchical codes,
 * flags held as digit strings, a display order, and a link to a class-tree code. It also carries
 * seller, channel, app and tenant codes, a list of RsGoodsClassconfDomain condition records, and a
 * count. Getters and setters only read and assign, so each field is null until set, flag values
 * are never checked, and goodsClassNum is not tied to the list's size.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsGoodsClassDomain extends BaseDomain implements Serializable {
	
	/**分类表**/

    private Integer goodsClassId;
    
    @ColumnName(value="code")
    private String goodsClassNo;
    
    @ColumnName(value="老code")
    private String goodsClassOldno;
    
    @ColumnName(value="代码")
    private String goodsClassCode;
    
    /**
     * Per its label, a root node's parent code is the text "-1", not null or empty.
     */
    @ColumnName(value="父代码-1根节点")
    private String goodsClassParentcode;
    
    @ColumnName(value="分类类型0普通1积分")
    private String goodsClassType;
    
    /**
     * The label gives 0 for last level and 1 for not last, the opposite of classtreeLast in
     * RsClasstreeDomain, so the two flags must be translated when one is filled from the other.
     */
    @ColumnName(value="未级0是1不是")
    private String goodsClassLast;
    
    /**
     * The label runs the allowed terminals PC, WEB, APP and WEIXIN together; the field is one free
     * String that is never split or checked here.
     */
    @ColumnName(value="终端PCWEBAPPWEIXIN")
    private String goodsClassClinet;
    
    @ColumnName(value="LOGO")
    private String goodsClassLogo;
    
    @ColumnName(value="虚拟分类名称")
    private String goodsClassName;
    
    /**
     * The hide flag uses 1 for hidden and 0 for shown, as a digit string.
     */
    @ColumnName(value="隐藏1是0否")
    private String goodsClassHide;
    
    /**
     * Boxed Integer, so an unset order is null; unboxing it, for example in a numeric comparison,
     * throws NullPointerException.
     */
    @ColumnName(value="顺序")
    private Integer goodsClassOrder;
    
    /**
     * Shares its name with the code field of RsClasstreeDomain and holds a class code by value
     * only, with no object reference to the tree node.
     */
    @ColumnName(value="分类代码")
    private String classtreeCode;
    
    @ColumnName(value="卖家代码")
    private String memberCode;
    
    @ColumnName(value="渠道代码")
    private String channelCode;
    
    @ColumnName(value="渠道名称")
    private String channelName;
    
    @ColumnName(value="卖家名称")
    private String memberName;
    
    @ColumnName(value="外系统代码")
    private String goodsClassEocode;
    
    @ColumnName(value="appcode")
    private String appmanageIcode;
    
    @ColumnName(value="租户ID")
    private String tenantCode;
    
    
    /**
     * Fixed stream version; changing it breaks deserialization of instances written under the old
     * value.
     */
    private static final long serialVersionUID = -2969776366389478285L;
    /**
     * The condition records for this class, with no label. For the object to serialize, the list
     * implementation and its elements must be Serializable, which RsGoodsClassconfDomain is.
     */
    private List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList;
    
    /**
     * A separate count labelled quantity; it is set on its own and is not computed from
     * rsGoodsClassconfDomainList.
     */
    @ColumnName(value="数量")
    private Integer goodsClassNum;


	/**
     *
     * @return goods_class_id
     */
    public Integer getGoodsClassId() {
        return goodsClassId;
    }

    /**
     *
     * @param goodsClassId
     */
    public void setGoodsClassId(Integer goodsClassId) {
        this.goodsClassId = goodsClassId;
    }
   

	public String getGoodsClassNo() {
		return goodsClassNo;
	}

	public void setGoodsClassNo(String goodsClassNo) {
		this.goodsClassNo = goodsClassNo;
	}

	public String getGoodsClassOldno() {
		return goodsClassOldno;
	}

	public void setGoodsClassOldno(String goodsClassOldno) {
		this.goodsClassOldno = goodsClassOldno;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}

	public String getGoodsClassType() {
		return goodsClassType;
	}

	public void setGoodsClassType(String goodsClassType) {
		this.goodsClassType = goodsClassType;
	}

	public String getGoodsClassLast() {
		return goodsClassLast;
	}

	public void setGoodsClassLast(String goodsClassLast) {
		this.goodsClassLast = goodsClassLast;
	}

	public String getGoodsClassClinet() {
		return goodsClassClinet;
	}

	public void setGoodsClassClinet(String goodsClassClinet) {
		this.goodsClassClinet = goodsClassClinet;
	}

	public String getGoodsClassLogo() {
		return goodsClassLogo;
	}

	public void setGoodsClassLogo(String goodsClassLogo) {
		this.goodsClassLogo = goodsClassLogo;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getGoodsClassHide() {
		return goodsClassHide;
	}

	public void setGoodsClassHide(String goodsClassHide) {
		this.goodsClassHide = goodsClassHide;
	}

	public Integer getGoodsClassOrder() {
		return goodsClassOrder;
	}

	public void setGoodsClassOrder(Integer goodsClassOrder) {
		this.goodsClassOrder = goodsClassOrder;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getGoodsClassEocode() {
		return goodsClassEocode;
	}

	public void setGoodsClassEocode(String goodsClassEocode) {
		this.goodsClassEocode = goodsClassEocode;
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

	public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomainList() {
		return rsGoodsClassconfDomainList;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through this
	 * object and a null argument clears it.
	 */
	public void setRsGoodsClassconfDomainList(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
		this.rsGoodsClassconfDomainList = rsGoodsClassconfDomainList;
	}

	public Integer getGoodsClassNum() {
		return goodsClassNum;
	}

	public void setGoodsClassNum(Integer goodsClassNum) {
		this.goodsClassNum = goodsClassNum;
	}
	
    
    
}

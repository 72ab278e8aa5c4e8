/*
 * Holds one goods file record tied to a SKU and a goods item, with its sort, sort name, type,
 * display flag, name, URL, seller, app code and tenant. It extends BaseDomain and is Serializable;
 * each field except the id carries a @ColumnName label, and the accessors read and write the
 * fields unchanged.
 */
package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsGoodsFileDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed version id: changing it makes Java serialization reject instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = -3355029808189586003L;

	private Integer goodsFileId;
	
	@ColumnName("代码")
	private String goodsFileCode;
	
	@ColumnName("SKU代码")
	private String skuCode;
	
	@ColumnName("商品代码")
	private String goodsCode;
	
	@ColumnName("分类")
	private String goodsFileSort;
	
	@ColumnName(value="分类名称")
	private String goodsFilesortName;
	
	/**
	 * The type is a String even though its label describes numeric codes, while defaultState below
	 * is an Integer, so callers compare them differently: by string equality here, by number
	 * there.
	 */
	@ColumnName("类型0图片1视频")
	private String goodsFileType;

	@ColumnName(value="默认状态0不显示1显示")
    private Integer defaultState;
	
	@ColumnName(value="名称")
	private String goodsFileName;
	
	@ColumnName(value ="url")
	private String goodsFileUrl;
	
	
	/** 卖家members **/
	@ColumnName("卖家代码")
	private String memberCode;
    
	@ColumnName("卖家名称")
	private String memberName;
	
	//appcode
    @ColumnName("appcode")
    private String appmanageIcode;
    
    /**
     * Stored as a String with no default, so a record carries no tenant until setTenantCode is
     * called.
     */
    @ColumnName("租户ID")
    private String tenantCode;  
    

	public Integer getGoodsFileId() {
		return goodsFileId;
	}

	public void setGoodsFileId(Integer goodsFileId) {
		this.goodsFileId = goodsFileId;
	}

	public String getGoodsFileCode() {
		return goodsFileCode;
	}

	public void setGoodsFileCode(String goodsFileCode) {
		this.goodsFileCode = goodsFileCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsFileSort() {
		return goodsFileSort;
	}

	public void setGoodsFileSort(String goodsFileSort) {
		this.goodsFileSort = goodsFileSort;
	}

	public String getGoodsFileType() {
		return goodsFileType;
	}

	public void setGoodsFileType(String goodsFileType) {
		this.goodsFileType = goodsFileType;
	}

	public Integer getDefaultState() {
		return defaultState;
	}

	public void setDefaultState(Integer defaultState) {
		this.defaultState = defaultState;
	}

	public String getGoodsFileName() {
		return goodsFileName;
	}

	public void setGoodsFileName(String goodsFileName) {
		this.goodsFileName = goodsFileName;
	}

	public String getGoodsFileUrl() {
		return goodsFileUrl;
	}

	public void setGoodsFileUrl(String goodsFileUrl) {
		this.goodsFileUrl = goodsFileUrl;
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

	/**
	 * Accessors for goodsFilesortName sit after the others but behave the same, returning and
	 * storing the field unchanged.
	 */
	public String getGoodsFilesortName() {
		return goodsFilesortName;
	}

	public void setGoodsFilesortName(String goodsFilesortName) {
		this.goodsFilesortName = goodsFilesortName;
	}
    
	
}

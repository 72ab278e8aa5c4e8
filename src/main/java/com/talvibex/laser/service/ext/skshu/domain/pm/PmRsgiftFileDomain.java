/*
 * Holds one file entry belonging to an rsgift record, as a serializable bean extending BaseDomain.
 * Each private field carries a @ColumnName label and has its own getter and setter. PmRsgiftDomain
 * keeps these objects in its file list. Besides the fields describing the file, each entry carries
 * rsgiftCode and the same promotion fields as PmRsgiftDomain, and nothing here fills them in from
 * a parent.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmRsgiftFileDomain extends BaseDomain   implements Serializable {
	 
	 /**
	  * This stream version is separate from PmRsgiftDomain's. A serialized PmRsgiftDomain includes
	  * its file list, so changing this value also breaks reading back parent records that contain
	  * files.
	  */
	 private static final long serialVersionUID = -2763193418566906076L;
	 /** id*/
	 @ColumnName("id")
	 private Integer rsgiftFileId;

	 @ColumnName("代码")
	 private String rsgiftFileCode;

	/**
	 * rsgiftCode has the same name as a field on PmRsgiftDomain, but it is set only through
	 * setRsgiftCode. Adding this object to a PmRsgiftDomain list does not fill it in.
	 */
	@ColumnName("代码")
	 private String rsgiftCode;

	 /** 营销基本编号 */
	@ColumnName("营销基本编号")
	  private String pbCode;

	 /** 营销编号*/
	@ColumnName("营销编号")
	  private String promotionCode;

	 /** 营销活动名字*/
	@ColumnName("营销活动名字")
	  private String promotionName;
	    
	 /** 优惠券批次*/
	@ColumnName("优惠券批次")
	  private String couponBatchCode;

	 /** 0主1子*/
	@ColumnName("0主1子")
	  private String promotionType;

	 /** 0自己发布1.渠道推送2.中间数据*/
	@ColumnName("0自己发布1.渠道推送2.中间数据")
	  private Integer promotionOrgin;

	 /** 分类 */
	 @ColumnName("分类")
	 private String rsgiftFileSort;
	    
	 /** 分类名称 */
	 @ColumnName("分类名称")
	 private String rsgiftFileName;
	    
	 /** 类型0图片1视频 */
	 @ColumnName("类型0图片1视频")
	 private String rsgiftFileType;
	    
	 /** 名称 */
	 @ColumnName("名称")
	 private String rsgiftFileFilename;
	    
	 /** url */
	 @ColumnName("url")
	 private String rsgiftFileUrl;
	    
	 /** appcode */
	 @ColumnName("appcode")
	 private String appmanageIcode;
	    
	 /** 租户ID */
	 @ColumnName("租户ID")
	 private String tenantCode;
	  
	/**
	 * Every accessor here only returns or assigns its field, with no validation, so unset fields
	 * read as null.
	 */
	public Integer getRsgiftFileId(){
		   return this.rsgiftFileId;
	 }

	  public void setRsgiftFileId(Integer rsgiftFileId) {
		    this.rsgiftFileId = rsgiftFileId;
	}
	public String getRsgiftFileCode(){
	    return this.rsgiftFileCode;
	}
	    public void setRsgiftFileCode(String rsgiftFileCode) {
	        this.rsgiftFileCode = rsgiftFileCode;
	}

	public String getRsgiftCode() {
		return rsgiftCode;
	}

	public void setRsgiftCode(String rsgiftCode) {
		this.rsgiftCode = rsgiftCode;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	/**
	 * promotionOrgin is an Integer, so unboxing an unset value to int throws NullPointerException.
	 */
	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public String getRsgiftFileSort() {
		return rsgiftFileSort;
	}

	public void setRsgiftFileSort(String rsgiftFileSort) {
		this.rsgiftFileSort = rsgiftFileSort;
	}

	public String getRsgiftFileName() {
		return rsgiftFileName;
	}

	public void setRsgiftFileName(String rsgiftFileName) {
		this.rsgiftFileName = rsgiftFileName;
	}

	/**
	 * rsgiftFileType keeps its 0/1 code as a String. Compare it with "0".equals or "1".equals, and
	 * treat null as unset.
	 */
	public String getRsgiftFileType() {
		return rsgiftFileType;
	}

	public void setRsgiftFileType(String rsgiftFileType) {
		this.rsgiftFileType = rsgiftFileType;
	}

	public String getRsgiftFileFilename() {
		return rsgiftFileFilename;
	}

	public void setRsgiftFileFilename(String rsgiftFileFilename) {
		this.rsgiftFileFilename = rsgiftFileFilename;
	}

	/**
	 * The URL is stored as given, with no format or null check.
	 */
	public String getRsgiftFileUrl() {
		return rsgiftFileUrl;
	}

	public void setRsgiftFileUrl(String rsgiftFileUrl) {
		this.rsgiftFileUrl = rsgiftFileUrl;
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
}

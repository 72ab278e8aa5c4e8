/*
 * Holds the header of a gift pack (its id, code and name plus audit and tenant fields) as a
 * serializable bean of plain getters and setters. Its detail lines,
 * PmActivityGiftPackDetailDomain, refer back to it through giftPackId and giftPackCode fields of
 * the same names.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmActivityGiftPackDomain extends BaseDomain implements Serializable {
	/**
	 * Labelled as the gift-pack ID primary key. As an Integer it reads null until set, so unboxing
	 * an unset id throws NullPointerException.
	 */
	@ColumnName("礼包ID主键")
	private Integer giftPackId;

	@ColumnName("礼包CODE")
	private String giftPackCode;

	/**
	 * Name labelled 礼包名称 (gift pack name); each detail line keeps its own copy in a field of the
	 * same name.
	 */
	@ColumnName("礼包名称")
	private String giftPackName;
	@ColumnName("新增人")
	private String gmtCreatePer;

	@ColumnName("修改人")
	private String gmtModifiedPer;

    @ColumnName("租户CODE")
    private String tenantCode;
    
  

	public Integer getGiftPackId() {
		return giftPackId;
	}

	public void setGiftPackId(Integer giftPackId) {
		this.giftPackId = giftPackId;
	}

	public String getGiftPackCode() {
		return giftPackCode;
	}

	public void setGiftPackCode(String giftPackCode) {
		this.giftPackCode = giftPackCode;
	}

	public String getGiftPackName() {
		return giftPackName;
	}

	public void setGiftPackName(String giftPackName) {
		this.giftPackName = giftPackName;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	 
}

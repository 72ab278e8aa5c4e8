/*
 * Serializable record for one file attached to a refund, linking the refund code and original
 * contract bill code to the file's code, name, URL and type, plus tenant and app codes. Every
 * field is a plain getter/setter pair with no checks, so values stay null until set, and each
 * field except refundFileId carries a @ColumnName label.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcRefundFileDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed stream identifier; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1127776512399827213L;

    private Integer refundFileId;

	@ColumnName("退款商品单号")
	private String refundGoodsCode;
	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	/**
	 * Held as a String, so the two categories named in the label are matched as the text "0" and
	 * "1", not as numbers.
	 */
	@ColumnName("类别：0 单据 1商品")
	private String refundFileClass;

	public String getRefundFileClass() {
		return refundFileClass;
	}

	public void setRefundFileClass(String refundFileClass) {
		this.refundFileClass = refundFileClass;
	}

	/**
	 * Declared here, but its accessors sit at the end of the class.
	 */
	@ColumnName("租户ID")
    private String tenantCode;
    
    
	public Integer getRefundFileId() {
		return this.refundFileId;
	}
	
	public void setRefundFileId(Integer value) {
		this.refundFileId = value;
	}
	
	@ColumnName("代码")
    private String refundFileCode;
    
	public String getRefundFileCode() {
		return this.refundFileCode;
	}
	
	public void setRefundFileCode(String value) {
		this.refundFileCode = value;
	}
	
	@ColumnName("退货单据号")
    private String refundCode;
    
	public String getRefundCode() {
		return this.refundCode;
	}
	
	public void setRefundCode(String value) {
		this.refundCode = value;
	}
	
	@ColumnName("原合同单据号")
    private String contractBillcode;
    
	public String getContractBillcode() {
		return this.contractBillcode;
	}
	
	public void setContractBillcode(String value) {
		this.contractBillcode = value;
	}
	
	/**
	 * Follows the same String convention as refundFileClass: the "0" and "1" from the label are
	 * compared as text.
	 */
	@ColumnName("类型0图片1视频")
    private String refundFileType;
    
	public String getRefundFileType() {
		return this.refundFileType;
	}
	
	public void setRefundFileType(String value) {
		this.refundFileType = value;
	}
	
	@ColumnName("名称")
    private String refundFileName;
    
	public String getRefundFileName() {
		return this.refundFileName;
	}
	
	public void setRefundFileName(String value) {
		this.refundFileName = value;
	}
	
	@ColumnName("url")
    private String refundFileUrl;
    
	public String getRefundFileUrl() {
		return this.refundFileUrl;
	}
	
	public void setRefundFileUrl(String value) {
		this.refundFileUrl = value;
	}
	
	@ColumnName("appcode")
    private String appmanageIcode;
    
	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}
	
	public void setAppmanageIcode(String value) {
		this.appmanageIcode = value;
	}
	
    public String getTenantCode() {
        return this.tenantCode;
    }
	
	public void setTenantCode(String value) {
        this.tenantCode = value;
    }
	
    
}

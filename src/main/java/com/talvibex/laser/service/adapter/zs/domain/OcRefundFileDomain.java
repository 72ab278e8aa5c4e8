/*
 * One file attached to a refund, tied to its refund by refundCode and to the original contract by
 * contractBillcode, with its own code, a type, a name and a URL. Each accessor sets or returns one
 * field with no checks.
 */
package com.talvibex.laser.service.adapter.zs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcRefundFileDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1127776512399827213L;

	@ColumnName("代码")
    private String refundFileCode;

	@ColumnName("退货单据号")
    private String refundCode;

	@ColumnName("原合同单据号")
	private String contractBillcode;
	
	/**
	 * The label gives 0 for an image and 1 for a video; the value is held as the String "0" or
	 * "1".
	 */
	@ColumnName("类型0图片1视频")
    private String refundFileType;

	@ColumnName("名称")
    private String refundFileName;

	/**
	 * The URL is stored exactly as given; nothing here checks its form or that the file exists.
	 */
	@ColumnName("url")
    private String refundFileUrl;

    public String getRefundFileCode() {
        return refundFileCode;
    }

    public void setRefundFileCode(String refundFileCode) {
        this.refundFileCode = refundFileCode;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    

    public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getRefundFileType() {
        return refundFileType;
    }

    public void setRefundFileType(String refundFileType) {
        this.refundFileType = refundFileType;
    }

    public String getRefundFileName() {
        return refundFileName;
    }

    public void setRefundFileName(String refundFileName) {
        this.refundFileName = refundFileName;
    }

    public String getRefundFileUrl() {
        return refundFileUrl;
    }

    public void setRefundFileUrl(String refundFileUrl) {
        this.refundFileUrl = refundFileUrl;
    }
}

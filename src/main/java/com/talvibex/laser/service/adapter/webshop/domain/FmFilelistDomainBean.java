/*
 * Holds one file-list entry as a serializable bean with plain accessors: its code, physical path,
 * outside-system code and tenant, together with a channel code, channel type and push flag. Fields
 * labelled with ColumnName map to named columns, while filelistId and fchannelPush carry no label.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class FmFilelistDomainBean extends BaseDomain implements Serializable{

	private static final long serialVersionUID = 5006081115546998622L;
	private Integer  filelistId;				//文件列表自增列
	
	@ColumnName(value = "代码")
    private String fileCode;
	
    /**
     * Integer wrapper with no label; this class places no limit on its values and it may be null.
     */
    private Integer fchannelPush;
    
    @ColumnName(value = "物理路径")
    private String filelistPath;//物理路径
    
    
    /**
     * The label lists 0 for FTP and 1 for local, but the Integer accepts any value or null.
     */
    @ColumnName(value = "0FTP1本地")
    private Integer fchannelType; 
    
    /**
     * Shares its label with fileCode, so only the field name tells the two codes apart.
     */
    @ColumnName(value = "代码")
    private String fchannelCode; //通道代码
    
    @ColumnName(value = "外系统代码")
    private String filelistOcode;
    
    
    

    @ColumnName(value = "租户ID")
    private String tenantCode;



	public Integer getFchannelPush() {
		return fchannelPush;
	}

	public void setFchannelPush(Integer fchannelPush) {
		this.fchannelPush = fchannelPush;
	}

	public Integer getFilelistId() {
		return filelistId;
	}

	public void setFilelistId(Integer filelistId) {
		this.filelistId = filelistId;
	}

	

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public String getFilelistPath() {
		return filelistPath;
	}

	public void setFilelistPath(String filelistPath) {
		this.filelistPath = filelistPath;
	}

	public Integer getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(Integer fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFilelistOcode() {
		return filelistOcode;
	}

	public void setFilelistOcode(String filelistOcode) {
		this.filelistOcode = filelistOcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
    
    
    
}

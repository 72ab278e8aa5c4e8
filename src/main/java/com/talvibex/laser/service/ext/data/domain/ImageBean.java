package com.talvibex.laser.service.ext.data.domain;

/**
 * The platform's ImageBean as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class ImageBean {

	/** 图片内容 */
	private byte[] image;
	/** 文件编码 */
	private String fileCode;
	/** 文件类型（扩展名） */
	private String fileType;
	/** 租户代码 */
	private String tenantCode;

	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

/*
 * Carries one key product as four independent fields with plain accessors; nothing links projectId
 * to a ProjectInfo or checks the quantity.
 */
package com.talvibex.laser.service.ext.channel.unv.pms.model;

/**
 * A key product of a PMS project.
 */
public class KeyProd {

	/** 项目ID */
	private String projectId;
	/** 产品编码 */
	private String productCode;
	/** 产品名称 */
	private String productName;
	/** 数量 */
	private Integer quantity;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * quantity is a boxed Integer that starts null, so unboxing it before it is set throws
	 * NullPointerException.
	 */
	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
}

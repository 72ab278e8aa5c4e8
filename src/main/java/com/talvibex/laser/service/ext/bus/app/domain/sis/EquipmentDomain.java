/*
 * Serializable bean that carries one equipment record and, through the materials list, the
 * MaterialDomain entries that belong to it; it only stores what the caller sets.
 */
package com.talvibex.laser.service.ext.bus.app.domain.sis;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An equipment of the SIS host's answer: its code, delivery date, material number, product model and
 * its materials (parts).
 */
public class EquipmentDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String equCode;

	/**
	 * Stored by reference, so changing the Date afterwards also changes this record.
	 */
	private Date deliveryDate;

	private String matnr;

	private String productModel;

	/**
	 * Kept as the very list passed in, with no copy; null until set.
	 */
	private List<MaterialDomain> materials;

	public String getEquCode() {
		return equCode;
	}

	public void setEquCode(String equCode) {
		this.equCode = equCode;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getMatnr() {
		return matnr;
	}

	public void setMatnr(String matnr) {
		this.matnr = matnr;
	}

	public String getProductModel() {
		return productModel;
	}

	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	public List<MaterialDomain> getMaterials() {
		return materials;
	}

	public void setMaterials(List<MaterialDomain> materials) {
		this.materials = materials;
	}

}

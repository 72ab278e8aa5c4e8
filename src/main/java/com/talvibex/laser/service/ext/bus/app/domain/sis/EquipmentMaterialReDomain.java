package com.talvibex.laser.service.ext.bus.app.domain.sis;

import java.io.Serializable;
import java.util.List;

/**
 * The SIS host's answer to an equipment query (214_app's BusSisServiceImpl): its code (0 found, 3 none),
 * message and the equipment found with their materials.
 */
public class EquipmentMaterialReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;

	private String message;

	private List<EquipmentDomain> data;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<EquipmentDomain> getData() {
		return data;
	}

	public void setData(List<EquipmentDomain> data) {
		this.data = data;
	}

}

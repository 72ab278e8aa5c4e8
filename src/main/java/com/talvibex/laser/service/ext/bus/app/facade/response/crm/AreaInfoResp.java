package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import java.io.Serializable;

/**
 * The CRM's answer of the administrative areas (BusCrmService.listAllArea); 214_app's BusCrmService names it, which no part implements: no caller reads or sets
 * a field of it.
 */
public class AreaInfoResp implements Serializable {

	private static final long serialVersionUID = 1L;

}

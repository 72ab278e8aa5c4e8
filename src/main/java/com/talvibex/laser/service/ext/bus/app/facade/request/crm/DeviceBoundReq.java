package com.talvibex.laser.service.ext.bus.app.facade.request.crm;

import java.io.Serializable;

/**
 * The CRM's request for a user's bound devices (BusCrmService.queryDeviceBoundList); 214_app's BusCrmService names it, which no part implements: no caller reads or sets
 * a field of it.
 */
public class DeviceBoundReq implements Serializable {

	private static final long serialVersionUID = 1L;

}

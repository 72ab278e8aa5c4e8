package com.talvibex.laser.service.ext.bus.app.domain.crm;

import java.io.Serializable;

/**
 * The CRM's return part (ES_RETURN) of a customer info answer; its callers carry it whole.
 */
public class ReturnInfo implements Serializable {

	private static final long serialVersionUID = 1L;

}

package com.talvibex.laser.service.ext.bus.app.domain.crm;

import java.io.Serializable;

/**
 * One goods line (IT_FIT) of a CRM goods answer; its callers carry it only as a list element.
 */
public class ResGoodsWBVoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

package com.talvibex.laser.service.ext.bus.app.domain.bank;

import java.io.Serializable;

/**
 * An additional item of a bank (HSB) order or refund (the Prjlist / Prj_List / Orderlist entries);
 * its callers carry it only as a list element.
 */
public class OrderHSBAdditionalItemsDomain extends OrderHSBBaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

/*
 * Service class on BaseServiceImpl carrying a system code and an entry point for order
 * payment-type email.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.utils;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

public class EmailPackagUtil extends BaseServiceImpl{

	
	private static final String SYS_CODE = "service.ext.channel.unv.erp.EmailPackagUtil";
	
	public void orderPayTypeNullEmail(String payDesc,String customerPoNumber) {
	}

}

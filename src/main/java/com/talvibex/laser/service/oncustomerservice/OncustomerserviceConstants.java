package com.talvibex.laser.service.oncustomerservice;

/**
 * Constants of the online customer service.
 */
public class OncustomerserviceConstants {

	/** Api code of the Xiaoneng account opening (token fetch); no part serves it. */
	public static final String XN_API_CODE = "xn.xiaoneng.register";
}

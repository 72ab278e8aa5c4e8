package com.talvibex.laser.service.ext.channel.dms;

/**
 * The addresses the DMS adapter (253_dms) calls, as its code names them by default; set at start
 * from the settings dms.eorder.url and dms.wcp.url (boot/DmsAddressSetting).
 */
public class DmsAddress {

	/** the DMS (eOrder) master data gateway, the base of /rest/gateway/masterdata/... */
	public static String eOrderUrl = "http://203.0.113.10:8080/eOrder";
	/** the WCP open api, the base of its tag methods */
	public static String wcpUrl = "https://wcp-qa.example/open/";
}

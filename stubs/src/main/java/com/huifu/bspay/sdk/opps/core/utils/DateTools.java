// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// today's date as the gateway's req_date.
package com.huifu.bspay.sdk.opps.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTools {

	public static String getCurrentDateYYYYMMDD() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}
}

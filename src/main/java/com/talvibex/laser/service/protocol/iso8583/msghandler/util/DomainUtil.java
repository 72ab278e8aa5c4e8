/*
 * Renders a domain's value as a String by casting the domain to its concrete type. The byte-array
 * kinds go through StringUtil.getString, while a StringDomain's value is returned as stored.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.NumberDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;

/***
 * 域工具类
 *
 */
public class DomainUtil {

	public static String getNumberDomainString(ISOMsgDomain isoMsgDomain) {
		// Each method here casts first, so passing a domain of a different class throws
		// ClassCastException.
		NumberDomain numberDomain = (NumberDomain) isoMsgDomain;
		byte[] asc2Array = (byte[]) numberDomain.getDomainValue();
		String string = StringUtil.getString(asc2Array);
		return string;
	}
	
	public static String getBinDomainString(ISOMsgDomain isoMsgDomain) {
		BinDomain binDomain = (BinDomain) isoMsgDomain;
		byte[] asc2Array = (byte[]) binDomain.getDomainValue();
		String string = StringUtil.getString(asc2Array);
		return string;
	}
	 public static String getStringDomainString(ISOMsgDomain isoMsgDomain) {
		StringDomain stringDomain = (StringDomain) isoMsgDomain;
		// No conversion happens here: the stored value is cast to String and returned, including
		// null.
		String string = (String) stringDomain.getDomainValue();
		return string;
	}
	 public static String getComposeDomainString(ISOMsgDomain isoMsgDomain) {
		 ComposeDomain composeDomain = (ComposeDomain) isoMsgDomain;
		 byte[] asc2Array = (byte[]) composeDomain.getDomainValue();
		 String string = StringUtil.getString(asc2Array);
		 return string;
	 }
}

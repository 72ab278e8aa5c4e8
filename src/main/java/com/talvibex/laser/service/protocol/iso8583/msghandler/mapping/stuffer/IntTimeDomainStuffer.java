/*
 * Encodes an IntegerDomain that holds a count of seconds as four hex characters, two for hours and
 * two for minutes, appended to a caller-supplied StringBuffer. Seconds left over below a whole
 * minute are dropped.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.IntegerDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * description:
 * 
 * 整数时间填充器
 */
public class IntTimeDomainStuffer extends DomainStuffer {

	@Override
	public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) {
		
	}

	@Override
	public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) throws ISOException {
		
	}

	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			byte[] rescource) {
		
	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		
		// The casts here and on the value below throw ClassCastException if the domain or its
		// value is of another type, and unboxing throws NullPointerException on a null value.
		IntegerDomain integerDomain =(IntegerDomain)isoMsgDomain;
		//秒
		Integer ss = (Integer)integerDomain.getDomainValue();
		//小时
		int hh = ss/3600;//seconds divide（除） 3600 is the hour
		//分钟
		int mm = ss%3600/60;//seconds divide（除） 3600 is the remainder of hour,divide（除） with 60 is minutes.
		// Worked example: 3725 seconds gives hh = 3725 / 3600 = 1 and mm = 125 / 60 = 2, so "1"
		// and "2" are each brought to two characters by getFixLengthString. Hours of 256 or more
		// produce three hex digits before sizing.
		stringBuffer.append(StringUtil.getFixLengthString(Integer.toHexString(hh), 2));
		// Minutes always fall in 0 to 59, so their hex form is at most "3b" and fits the
		// two-character slot.
		stringBuffer.append(StringUtil.getFixLengthString(Integer.toHexString(mm), 2));

	}
}

/*
 * Trims a message's fields to those a business config allows and fills in mandatory ones that are
 * missing. repairLackDomain collects present optional fields and all mandatory ones into tempMap,
 * creating mandatory values as it goes, then removes from the context every index not in tempMap.
 * The MAC index is skipped in both lists, so it is removed here whenever present. Missing fields
 * get defaults built from their frame config by type.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.NumberDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class RepairLackDomainUtil {
	
	private static final String defaultAsc = "0";

	/**
	 * Response code field; when it is mandatory and missing, it is filled with respErrorCode
	 * rather than a default.
	 */
	private static final int respCodeIndex = 39;

	/**
	 * Changes msgContext's own map. A null config, context, error code or frame config makes it a
	 * no-op, and a null optional or mandatory list is treated as empty.
	 */
	public static void repairLackDomain(BussinessConfig bussinessConfig, MsgContext msgContext, String respErrorCode,
			DomainConfigManage domainConfigManage, int macIndex) {
		if (bussinessConfig == null || msgContext == null || respErrorCode == null || domainConfigManage == null) {
			return;
		}
		HashMap<Integer, ISOMsgDomain> domainValues = msgContext.getValues();
		HashMap<Integer, ISOMsgDomain> tempMap = new HashMap<Integer, ISOMsgDomain>();
		if (bussinessConfig.getChoseList() != null) {

			for (Integer integer : bussinessConfig.getChoseList()) {
				// The Integer unboxes for ==, so values are compared, not references.
				if (integer == macIndex) {
					continue;
				}
				if (domainValues.get(integer) != null) {
					tempMap.put(integer, domainValues.get(integer));
					continue;
				}
			}
		}

		if (bussinessConfig.getMustList() != null) {
			for (Integer integer : bussinessConfig.getMustList()) {
				if (integer == macIndex) {
					continue;
				}
				if (domainValues.get(integer) != null) {
					tempMap.put(integer, domainValues.get(integer));
					continue;
				}
				if (domainValues.get(integer) == null && respCodeIndex == integer) {
					StringDomain stringDomain = new StringDomain(respCodeIndex);
					stringDomain.setValue(respErrorCode);
					domainValues.put(respCodeIndex, stringDomain);
					tempMap.put(respCodeIndex, stringDomain);
					continue;
				}
				if (domainValues.get(integer) == null) {
					// If the frame has no config for this index nothing is added, so the field
					// stays absent after the sweep below.
					repairDomainData(domainValues, integer, domainConfigManage);
					tempMap.put(integer, domainValues.get(integer));
				}
			}
		}

		// drop every domain that is neither optional nor mandatory for this business
		Set<Integer> keySet = domainValues.keySet();
		// Removing through the iterator avoids the ConcurrentModificationException that removing
		// from the map inside this loop would throw.
		Iterator<Integer> it = keySet.iterator();
		while (it.hasNext()) {
			Integer integer = it.next();
			if (tempMap.get(integer) == null) {
				it.remove();
			}
		}
	}

	/**
	 * Creates a default value for index from its frame config and puts it into domainValues,
	 * overwriting any existing entry; does nothing when the index has no config.
	 */
	public static void repairDomainData(HashMap<Integer, ISOMsgDomain> domainValues, int index,
			DomainConfigManage domainConfigManage) {
		@SuppressWarnings("rawtypes")
		ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
		if (domainConfig == null) {
			return;
		}
		int domainDataType = domainConfig.getDomainType();
		int length = domainConfig.getLength();
		ISOMsgDomain domain = getDefaultISODomain(domainDataType, length, index);
		domainValues.put(index, domain);
	}

	/**
	 * Types 1 to 5 map to string, number, binary and, for both 4 and 5, compose domains; any other
	 * type returns null, which the caller then stores as the value.
	 */
	private static ISOMsgDomain getDefaultISODomain(int domainDataType, int domainLength, int index) {
		ISOMsgDomain domain = null;
		if (1 == domainDataType) {
			domain = new StringDomain(index);
			setDefaultDomainValue((StringDomain) domain, domainLength);
		} else if (2 == domainDataType) {
			domain = new NumberDomain(index);
			setDefaultDomainValue((NumberDomain) domain, domainLength);
		} else if (3 == domainDataType) {
			domain = new BinDomain(index);
			setDefaultDomainValue((BinDomain) domain, domainLength);
		} else if (4 == domainDataType) {
			domain = new ComposeDomain(index);
			setDefaultDomainValue((ComposeDomain) domain, domainLength);
		} else if (5 == domainDataType) {
			domain = new ComposeDomain(index);
			setDefaultDomainValue((ComposeDomain) domain, domainLength);
		}
		return domain;
	}

	/**
	 * Length 6 gives "000000"; a length of zero or less gives an empty string.
	 */
	private static void setDefaultDomainValue(StringDomain domain, int domainLength) {
		String value = "";
		for (int i = 0; i < domainLength; i++) {
			value += defaultAsc;
		}
		domain.setValue(value);
	}

	/**
	 * Zero bytes, two per configured length unit: length 6 gives 12 bytes.
	 */
	private static void setDefaultDomainValue(NumberDomain domain, int domainLength) {
		byte[] value = new byte[domainLength * 2];
		domain.setAsc2Array(value);
	}

	private static void setDefaultDomainValue(BinDomain domain, int domainLength) {
		byte[] value = new byte[domainLength];
		domain.setDomainValue(value);
	}

	/**
	 * Always two zero bytes; the configured length is not used.
	 */
	private static void setDefaultDomainValue(ComposeDomain domain, int domainLength) {
		byte[] value = new byte[2];
		domain.setValue(value);
	}
}

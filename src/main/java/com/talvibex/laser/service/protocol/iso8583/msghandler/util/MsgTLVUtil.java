/*
 * Converts TLV-encoded field contents between jPOS packed bytes and a JSON object of named values,
 * using per-field tag lists from MsgTLVConfig. Reading unpacks the field, looks up each configured
 * hex tag, converts type 2 and 3 values through BCDASCIIUtil, adds the whole raw field under the
 * key originalContent, and stores the JSON bytes back into the same ComposeDomain. Writing parses
 * that JSON and packs the named values into TLV again, in config-list order. readMsgTLV and
 * writeMsgTLV do this in place for every compose (4) or key (5) field of a MsgContext, and
 * writeMsgTLV reads each field as the JSON text readMsgTLV leaves there.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.DomainTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.TLVConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.jpos.iso.ISOException;
import org.jpos.tlv.TLVList;
import org.jpos.tlv.TLVMsg;

public class MsgTLVUtil {
	
	/**
	 * JSON key for a snapshot of the whole raw field; getTLVComposeDomain packs from it instead of
	 * the named tags when it is present, while writeMsgTLV drops it.
	 */
	private static final String originalContent = "originalContent";
	private static final Logger logger = Logger.getLogger(MsgTLVUtil.class);
	/**
	 * Returns the JSON for one field and also replaces the field's bytes with it. Returns an empty
	 * string, leaving the field untouched, when there is no config map or no entry for the field's
	 * index. An ISOException from unpacking becomes a MessageParseException with code 96.
	 */
	public static String getTLVObjStr(ComposeDomain composeDomain, MsgTLVConfig msgTLVConfig) {
		String jsonStr = "";
		byte[] tlvValue = composeDomain.getValue();
		TLVList tlvList = new TLVList();
		try {
			Map<Integer, DomainTLVConfig> tlvConfigMap = msgTLVConfig.getMsgTLVConfig();
			if (tlvConfigMap == null) {
				return jsonStr;
			}
			DomainTLVConfig domainTlvConfig = tlvConfigMap.get(composeDomain.getIndex());
			if (domainTlvConfig == null) {
				return jsonStr;
			}
			// Parses the packed bytes into TLV entries; malformed data raises ISOException.
			tlvList.unpack(tlvValue);
			Map<String, String> readMap = new HashMap<String, String>();
			List<TLVConfig> tlvConfigList = domainTlvConfig.getTlvConfigList();
			for (TLVConfig tlvConfig : tlvConfigList) {
				// Tags are configured as hex text, so "9F26" becomes 40742; getValue returns null
				// for a tag that is absent, and that name is then left out of the JSON.
				byte[] bytes = tlvList.getValue(Integer.parseInt(tlvConfig.getTag(), 16));
				if (bytes == null) {
					continue;
				}
				// Types 2 and 3 get the same conversion, with a length of twice the byte count;
				// any other type is read as raw text in the platform default charset.
				if (tlvConfig.getDomainType() == 2) {
					bytes = BCDASCIIUtil.fromBCDToASCII(bytes, 0, bytes.length * 2, true);
				}
				if (tlvConfig.getDomainType() == 3) {
					bytes = BCDASCIIUtil.fromBCDToASCII(bytes, 0, bytes.length * 2, true);
				}
				String value = new String(bytes);
				readMap.put(tlvConfig.getName(), value);
			}
			// Stored after the tag loop, so a configured name equal to originalContent is
			// overwritten by this snapshot.
			String originalContentString = new String(BCDASCIIUtil.fromBCDToASCII(tlvValue, 0, tlvValue.length * 2, false));
			readMap.put(originalContent, originalContentString);
			jsonStr = JsonUtil.buildNormalBinder().toJson(readMap);
			// From here on the caller's domain holds JSON text, not TLV bytes.
			composeDomain.setValue(jsonStr.getBytes());
		} catch (ISOException e) {
			throw new MessageParseException("96", " MsgTLVUtil getTLVObjStr", e);
		}
		return jsonStr;
	}

	/**
	 * Builds a new ComposeDomain at index from JSON; if the index has no TLV config, the domain is
	 * returned with no value set. When the JSON carries originalContent, that snapshot is
	 * converted back with fromASCIIToBCD and used as is, so any edited named values are ignored.
	 */
	public static ComposeDomain getTLVComposeDomain(String tlvJsonString, MsgTLVConfig msgTLVConfig, int index) {
		ComposeDomain composeDomain = new ComposeDomain(index);
		Map<Integer, DomainTLVConfig> tlvConfigMap = msgTLVConfig.getMsgTLVConfig();
		TLVList tlvList = new TLVList();
		DomainTLVConfig domainTlvConfig = tlvConfigMap.get(index);
		if (domainTlvConfig == null) {
			return composeDomain;
		}
		Map<String, String> readMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToObject(tlvJsonString, Map.class);
		if (readMap.get(originalContent) != null) {
			byte[] domainBytes = BCDASCIIUtil.fromASCIIToBCD(readMap.get(originalContent).getBytes());
			composeDomain.setValue(domainBytes);
			return composeDomain;
		}
		List<TLVConfig> tlvConfigList = domainTlvConfig.getTlvConfigList();
		// Entries are appended in config-list order, which sets their order in the packed bytes;
		// names missing from the JSON are skipped.
		for (TLVConfig tlvConfig : tlvConfigList) {
			String value = readMap.get(tlvConfig.getName());
			if (value == null) {
				continue;
			}
			byte[] bytes = value.getBytes();
			// Reverse of the read conversion for types 2 and 3, using the string's byte length.
			if (tlvConfig.getDomainType() == 2) {
				bytes = BCDASCIIUtil.fromASCIIToBCD(bytes, 0, bytes.length, true);
			}
			if (tlvConfig.getDomainType() == 3) {
				bytes = BCDASCIIUtil.fromASCIIToBCD(bytes, 0, bytes.length, true);
			}
			TLVMsg tlvMsg = new TLVMsg();
			tlvMsg.setTag(Integer.parseInt(tlvConfig.getTag(), 16));
			tlvMsg.setValue(bytes);
			tlvList.append(tlvMsg);
		}
		byte[] domainBytes = tlvList.pack();
		composeDomain.setValue(domainBytes);
		return composeDomain;
	}

	/**
	 * Rewrites in place every context field whose frame type is 4 or 5 and which has a TLV config,
	 * replacing its packed bytes with JSON as getTLVObjStr does for one field. Any null argument
	 * or a missing config map makes it a no-op, and fields without a frame config are skipped.
	 */
	public static void readMsgTLV(MsgContext isoMsgInfo, MsgTLVConfig msgTLVConfig, DomainConfigManage domainConfigManage) {
		if (isoMsgInfo == null || msgTLVConfig == null || domainConfigManage == null) {
			return;
		}
		logger.info("===read tlv");
		Map<Integer, DomainTLVConfig> tlvConfigMap = msgTLVConfig.getMsgTLVConfig();
		if (tlvConfigMap == null) {
			return;
		}
		HashMap<Integer, ISOMsgDomain> domainMap = isoMsgInfo.getValues();
		Set<Integer> keySet = domainMap.keySet();
		Iterator<Integer> it = keySet.iterator();
		while (it.hasNext()) {
			Integer index = it.next();
			ISOMsgDomain domain = domainMap.get(index);
			@SuppressWarnings("rawtypes")
			ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
			if (domainConfig == null) {
				continue;
			}
			// only compose (4) and key (5) domains carry TLV data
			if (4 != domainConfig.getDomainType() && 5 != domainConfig.getDomainType()) {
				continue;
			}
			// Frame types 4 and 5 are expected to be held as ComposeDomain; any other class at
			// these indexes fails the cast.
			ComposeDomain composeDomain = (ComposeDomain) domain;
			byte[] tlvValue = composeDomain.getValue();
			TLVList tlvList = new TLVList();
			try {
				DomainTLVConfig domainTlvConfig = tlvConfigMap.get(index);
				if (domainTlvConfig == null) {
					continue;
				}
				logger.info(" tlv index = " + index);

				tlvList.unpack(tlvValue);
				Map<String, String> readMap = new HashMap<String, String>();
				List<TLVConfig> tlvConfigList = domainTlvConfig.getTlvConfigList();
				for (TLVConfig tlvConfig : tlvConfigList) {
					byte[] bytes = tlvList.getValue(Integer.parseInt(tlvConfig.getTag(), 16));
					if (bytes == null) {
						continue;
					}
					if (tlvConfig.getDomainType() == 2) {
						bytes = BCDASCIIUtil.fromBCDToASCII(bytes, 0, bytes.length * 2, true);
					}
					if (tlvConfig.getDomainType() == 3) {
						bytes = BCDASCIIUtil.fromBCDToASCII(bytes, 0, bytes.length * 2, true);
					}
					String value = new String(bytes);
					readMap.put(tlvConfig.getName(), value);
				}
				String originalContentString = new String(BCDASCIIUtil.fromBCDToASCII(tlvValue, 0, tlvValue.length * 2, false));
				readMap.put(originalContent, originalContentString);

				String jsonStr = JsonUtil.buildNormalBinder().toJson(readMap);

				logger.info("map:" + jsonStr);
				logger.info(originalContent + ":" + originalContentString);
				// After this the field holds the JSON that writeMsgTLV expects.
				composeDomain.setValue(jsonStr.getBytes());
			} catch (ISOException e) {
				logger.error("readMsgTLV", e);
				throw new MessageParseException("96", " txnNumHandler and MsgCreateUtil.createRequest ",
						e);
			}
		}

	}

	/**
	 * Reverse of readMsgTLV: for each type 4 or 5 field with a TLV config, parses its JSON,
	 * removes originalContent and packs the named values into TLV bytes in place. Any null
	 * argument or a missing config map makes it a no-op.
	 */
	public static void writeMsgTLV(MsgContext isoMsgInfo, MsgTLVConfig msgTLVConfig, DomainConfigManage domainConfigManage) {
		if (isoMsgInfo == null || msgTLVConfig == null || domainConfigManage == null) {
			return;
		}
		logger.info("===write tlv");
		Map<Integer, DomainTLVConfig> tlvConfigMap = msgTLVConfig.getMsgTLVConfig();
		if (tlvConfigMap == null) {
			return;
		}
		HashMap<Integer, ISOMsgDomain> domainMap = isoMsgInfo.getValues();
		Set<Integer> keySet = domainMap.keySet();
		Iterator<Integer> it = keySet.iterator();
		while (it.hasNext()) {
			Integer index = it.next();
			ISOMsgDomain domain = domainMap.get(index);
			@SuppressWarnings("rawtypes")
			ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
			if (domainConfig == null) {
				continue;
			}
			if (4 != domainConfig.getDomainType() && 5 != domainConfig.getDomainType()) {
				continue;
			}
			ComposeDomain composeDomain = (ComposeDomain) domain;
			byte[] tlvValue = composeDomain.getValue();
			TLVList tlvList = new TLVList();
			DomainTLVConfig domainTlvConfig = tlvConfigMap.get(index);
			if (domainTlvConfig == null) {
				continue;
			}

			Map<String, String> readMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToObject(new String(tlvValue), Map.class);
			// Unlike getTLVComposeDomain, the snapshot is discarded here, so edits to named values
			// take effect and tags not listed in the config are not written back.
			readMap.remove(originalContent);

			List<TLVConfig> tlvConfigList = domainTlvConfig.getTlvConfigList();
			for (TLVConfig tlvConfig : tlvConfigList) {
				String value = readMap.get(tlvConfig.getName());
				if (value == null) {
					continue;
				}
				byte[] bytes = value.getBytes();
				if (tlvConfig.getDomainType() == 2) {
					bytes = BCDASCIIUtil.fromASCIIToBCD(bytes, 0, bytes.length, true);
				}
				if (tlvConfig.getDomainType() == 3) {
					bytes = BCDASCIIUtil.fromASCIIToBCD(bytes, 0, bytes.length, true);
				}
				TLVMsg tlvMsg = new TLVMsg();
				tlvMsg.setTag(Integer.parseInt(tlvConfig.getTag(), 16));
				tlvMsg.setValue(bytes);
				tlvList.append(tlvMsg);
			}
			byte[] domainBytes = tlvList.pack();
			composeDomain.setValue(domainBytes);

			// Logs the packed result through the same conversion used when reading; the field
			// itself is not changed by this line.
			logger.info("domainBytes:" + new String(BCDASCIIUtil.fromBCDToASCII(domainBytes, 0, domainBytes.length * 2, true)));
		}

	}
}

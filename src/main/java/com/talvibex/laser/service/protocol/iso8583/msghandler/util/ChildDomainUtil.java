/*
 * Builds and parses a usage-coded subfield: a composite domain value that starts with a
 * fixed-length usage code, followed by data whose layout that code selects from
 * MsgUsageChildDomainConfig. getUsageChildDomain packs the code and the data into a ComposeDomain.
 * getChildDomainJsonStr reads the code back off the value and looks up the same config. It then
 * renders the data as raw text for data type "1", or as a JSON object of named fixed-width units
 * for type "2".
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.ChildUnitDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.UsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.UsageDataConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理用法子域数据
 *
 */
public class ChildDomainUtil {

	public static ComposeDomain getUsageChildDomain(String interfaceCode,MsgUsageChildDomainConfig msgUsageChildDomainConfig,MsgTLVConfig msgTLVConfig,int domainIndex,String usageStr) {

		ComposeDomain composeDomain = new ComposeDomain(domainIndex);
		UsageChildDomainConfig usageChildDomainConfig = (UsageChildDomainConfig) msgUsageChildDomainConfig.getDomainConfig().get(domainIndex);
		// The usage code must be configured for this domain. Otherwise the lookup yields null and
		// getDataType throws NullPointerException.
		UsageDataConfig usageDataConfig = (UsageDataConfig) usageChildDomainConfig.getUseTypeConfig().get(usageStr);
		byte[] dataBytes = null;
		if (usageDataConfig.getDataType().equals("2")) {
		} else if (usageDataConfig.getDataType().equals("3")) {
			
		} else if (usageDataConfig.getDataType().equals("1")) {
			// Domain code type 3 packs the interface code as BCD, so "1234" becomes 2 bytes; any
			// other type keeps the raw bytes.
			if (usageDataConfig.getDomainCodeType() == 3) {
				dataBytes = BCDASCIIUtil.fromASCIIToBCD(interfaceCode.getBytes());
			} else {
				dataBytes = interfaceCode.getBytes();
			}

		}
		int dataLen = 0;
		if (dataBytes != null) {
			dataLen = dataBytes.length;
		}
		// The array is sized from the usage code's character count plus the data length. With
		// usage "01" and 4 data bytes the value is 6 bytes, with the code first.
		byte[] value = new byte[usageStr.length() + dataLen];
		ByteBuffer byteBuffer = ByteBuffer.wrap(value);
		byteBuffer.put(usageStr.getBytes());
		if (dataBytes != null) {
			byteBuffer.put(dataBytes);
		}

		composeDomain.setValue(byteBuffer.array());
		return composeDomain;
	}
	public static String getChildDomainJsonStr(ComposeDomain domain,MsgUsageChildDomainConfig msgUsageChildDomainConfig,MsgTLVConfig msgTLVConfig) {

		int domainIndex = domain.getIndex();
		byte[] domainValue = domain.getValue();
		ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[domainValue.length]); 
		byteBuffer.put(domainValue);
		// rewind so the copied value can be read from the start
		byteBuffer.flip();
        UsageChildDomainConfig usageChildDomainConfig = (UsageChildDomainConfig) msgUsageChildDomainConfig.getDomainConfig().get(domainIndex);
		String result = "";
		// The first getUsageDomainLen bytes are read as the usage code, which matches the layout
		// getUsageChildDomain writes.
		byte[] usageBytes = new byte[usageChildDomainConfig.getUsageDomainLen()];
		byteBuffer.get(usageBytes);
		String usageStr = new String(usageBytes);
		UsageDataConfig usageDataConfig = (UsageDataConfig) usageChildDomainConfig.getUseTypeConfig().get(usageStr);
		Map<Integer,ChildUnitDomainConfig> configMap = usageDataConfig.getUnitDomainConfig();
		if (usageDataConfig.getDataType().equals("2")) {
			result = parseAsciiCompositeUsageData(configMap, byteBuffer);
		} else if (usageDataConfig.getDataType().equals("3")) {
			result = parseCupsTlvUsageData(byteBuffer, msgTLVConfig);
			
		} else if (usageDataConfig.getDataType().equals("1")) {
			// Type "1" takes every byte after the usage code. A 6-byte value with usage length 2
			// gives 4 data bytes, which are unpacked from BCD when the domain code type is 3.
			byte[] dataBytes = new byte[domainValue.length- usageChildDomainConfig.getUsageDomainLen()];
			byteBuffer.get(dataBytes);
			if (usageDataConfig.getDomainCodeType() == 3) {
				result = BCDASCIIUtil.fromBCDToASCIIString(dataBytes);
			} else {
				result = new String(dataBytes);
			}
		}
		return result;
	}
	
	public static String parseAsciiCompositeUsageData(Map<Integer,ChildUnitDomainConfig> configMap,ByteBuffer byteBuffer) {
		Map<String,String> resultMap = new HashMap<>();
		byte[] value;
		// Units are read in key order 1..size, and each one consumes its configured length. A
		// missing key reads nothing, and keys above the map size are never reached.
		for (int i=1;i<=configMap.size();i++) {
			ChildUnitDomainConfig childUnitDomainConfig =  configMap.get(i);
			if(childUnitDomainConfig != null) {
				value = new byte[childUnitDomainConfig.getLength()];
				byteBuffer.get(value);
				String valueStr = new String(value);
				// With unit 1 "a" of length 3 and unit 2 "b" of length 2, the remaining bytes
				// "ABCDE" give {"a":"ABC","b":"DE"}. A short buffer throws
				// BufferUnderflowException, and a repeated name keeps the later value.
				resultMap.put(childUnitDomainConfig.getName(), valueStr);
			}
		}
		String jsonStr = JsonUtil.buildNormalBinder().toJson(resultMap);
		return jsonStr;
	}

	public static String parseCupsTlvUsageData(ByteBuffer byteBuffer,MsgTLVConfig msgTLVConfig) {
		return null;
	}
}

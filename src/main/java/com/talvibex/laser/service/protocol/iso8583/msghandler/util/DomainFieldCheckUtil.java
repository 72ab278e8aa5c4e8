/*
 * Validates ISO 8583 messages in three ways. It checks that every mandatory domain of a business
 * config is present, verifies a trailing CRC16 over the BCD-unpacked frame, and trims a response
 * context down to its mandatory and optional domains. Failures are reported by return value, or by
 * writing a code into response domain 39 of the context map, which these checks change in place.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;

public class DomainFieldCheckUtil {
	
private static final int respondIndex = 39;
	
	public static boolean checkRequestDomain(BussinessConfig bussinessConfig,MsgContext msgContext) {
		if(bussinessConfig ==null || msgContext == null) {
			return false;
		}
		HashMap<Integer,ISOMsgDomain> map = msgContext.getValues();
		if(bussinessConfig.getMustList() != null) {
			for(Integer index :bussinessConfig.getMustList()) {
				// The check stops at the first missing mandatory domain, sets domain 39 to "30" in
				// the context's own map and returns false. With no must list, the request passes.
				if (map.get(index) == null) {
					StringDomain stringDomain = new StringDomain(respondIndex);
					stringDomain.setValue("30");
					map.put(respondIndex, stringDomain);
					return false;
				}
			}
		}
		return true;
	}
	
	/****
	 * 报文CRC16校验
	 * @param byteBuffer
	 * @return
	 */
	public static boolean checkRequestDomain(ByteBuffer byteBuffer) {
		if(byteBuffer == null) {
			return false;
		}
		// The whole backing array is unpacked, ignoring position and limit. N bytes give 2N
		// digits, and the first 4 and last 4 digits are left out of the CRC data, so fewer than 8
		// digits make substring throw.
		String orgstr = new String(BCDASCIIUtil.fromBCDToASCII(byteBuffer.array()));
		// 取4-（消息长度-8）的字节,除去消息长度，MAC
		String s= orgstr.substring(4, orgstr.length() - 4);
		// 取最后四位MAC
		String crcStr = orgstr.substring(orgstr.length() - 4, orgstr.length());
		// The middle digits are packed back into bytes before the CRC is computed, and the hex
		// comparison ignores case.
		String cParam = CRC16Util.getCrc16(BCDASCIIUtil.fromASCIIToBCD(s.getBytes()));
		if(cParam.equalsIgnoreCase(crcStr)) {
			return true; 
		}
		return false;
	}
	public static boolean checkRequestDomain(ByteBuffer byteBuffer,String crcStr) {
		if(crcStr == null || byteBuffer == null) {
			return false;
		}
		// This uses the same framing as the single-argument form, but compares against the given
		// CRC text instead of the frame's last 4 digits.
		String orgstr = new String(BCDASCIIUtil.fromBCDToASCII(byteBuffer.array()));
		// 取4-（消息长度-8）的字节,除去消息长度，MAC
		String s= orgstr.substring(4, orgstr.length() - 4);
		String cParam = CRC16Util.getCrc16(BCDASCIIUtil.fromASCIIToBCD(s.getBytes()));
		if(cParam.equalsIgnoreCase(crcStr)) {
			return true; 
		}
		return false;
	}
	public static void filterResponseDomain(BussinessConfig bussinessConfig,MsgContext msgContext,String responseCode,DomainConfigManage domainConfigManage,int macIndex) throws ApiException {
		if(bussinessConfig ==null || msgContext == null  || responseCode == null) {
			return;
		}
		HashMap<Integer,ISOMsgDomain> map = msgContext.getValues();
		HashMap<Integer, ISOMsgDomain> tempMap = new HashMap<>();
		if(bussinessConfig.getMustList() != null) {
			for(Integer index :bussinessConfig.getMustList()) {
				//过滤掉mac域
				if(index == macIndex) {
					continue;
				}
				if (map.get(index) != null) {
					tempMap.put(index,map.get(index));
				}else if(map.get(index) == null && "00".equals(responseCode)) {
					// This path expects domain 39 to be present already. Its value becomes the
					// bytes of "96" before the exception aborts filtering.
					ISOMsgDomain isoMsgDomain = map.get(respondIndex);
					isoMsgDomain.setDomainValue("96".getBytes());
					map.put(respondIndex, isoMsgDomain);
					throw new ApiException("96", "缺少必要传输数据，数据域号="+index);
				}else if(map.get(index) == null && !"00".equals(responseCode)) {
					RepairLackDomainUtil.repairDomainData(map, index, domainConfigManage);
				}
			}
		}
		if(bussinessConfig.getChoseList() != null) {
			for(Integer index :bussinessConfig.getChoseList()) {
				if (map.get(index) != null) {
					tempMap.put(index,map.get(index));
				}
			}
		}
		// Every key missing from the kept set is removed through the iterator, which edits the
		// context map in place during iteration.
		for(Iterator<Integer> it=map.keySet().iterator();it.hasNext();){
			Integer key=it.next();
			ISOMsgDomain domain = tempMap.get(key);
			if(domain == null) {
				it.remove();
			}
		}
	}
}

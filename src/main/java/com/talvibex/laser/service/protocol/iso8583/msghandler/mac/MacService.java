/*
 * Builds and verifies message authentication codes for ISO 8583 messages held in a ByteBuffer.
 * prepareMac cuts the MAC input out of the raw message. It skips the length field, TPDU and fixed
 * header at the front and the trailing MAC bytes at the end. generateMacContent turns those bytes
 * into a string. genernateMac and checkMac do no cryptography themselves: they pass terminal,
 * merchant and institution identifiers plus the MAC data to KMS services through an
 * InternalRouter, then unwrap the JSON result. All methods are static and the class keeps no
 * per-call state.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mac;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.TPDUConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgLenUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * @Title: MacService  可共用
 * @Description: 
 */
public class MacService {
	
	/**
	 * Number of bytes at the end of the message that hold the MAC itself; prepareMac leaves them
	 * out of the MAC block.
	 */
	public static final int macLen=8;
	/**
	 * Result string the check service must return for checkMac to report a match; any other value
	 * counts as failure.
	 */
	private static final String CHECK_SUCCESS="1";
	
	
	/**
	 * 生成macBlock数据
	 * @param byteBuffer
	 * @param msgLen
	 * @param msgConfig
	 * @return
	 * MacService.java
	 */
	public static String generateMacContent(ByteBuffer byteBuffer,int msgLen,MsgConfig msgConfig){
		String macContent="";
		byte[] macContentBytes=MacService.prepareMac(byteBuffer, msgLen, msgConfig);
		
		// Passes twice the byte count as the digit count, so each byte of the block yields two
		// characters.
		macContent=BCDASCIIUtil.fromBCDToASCIIString(macContentBytes, 0, macContentBytes.length*2, false);
		return macContent;
	}
	
	/**
	 * 获取整个报文总长度 (包括域长度字段在内，不考虑报文头和TPDU)
	 * @param byteBuffer
	 * @param msgConfig
	 * @return
	 * MacService.java
	 */
	public static int getMsgLen(ByteBuffer byteBuffer,MsgConfig msgConfig){
		return MsgLenUtil.getMsgLen(byteBuffer, msgConfig);
	}
	
	/**
	 * 生成MAC
	 * @param readBean
	 * @param macContent
	 * @param internalRouter
	 * @return
	 * MacService.java
	 */
	public static String genernateMac(ReadBean readBean,String macContent,InternalRouter internalRouter){
	
		Map<String,Object> paramMap=new HashMap<String,Object>();
		paramMap.put("termId", readBean.getTermId());
		paramMap.put("merchId", readBean.getMerchId());
		// A missing institution id is sent as "0" rather than null; checkMac does the same, so
		// both calls send the same three identity keys.
		paramMap.put("instId", readBean.getInstId()==null?"0":readBean.getInstId());
		paramMap.put("macDataA", macContent);
		Object reObject=internalRouter.inInvoke("proiso.kms.kmsCreateMacCode", "1.0", "0", paramMap);
		String reMac="";
		// A null router response leaves the result as an empty string instead of throwing;
		// otherwise the JSON result object is unwrapped and its toString is used.
		if(reObject!=null){
			Object reobj=JsonUtil.getResultObject(reObject.toString());
			reMac=reobj.toString();
		}
		return reMac;
	}
	
	/**
	 * 验证Mac是否正确
	 * @param readBean
	 * @param internalRouter
	 * @return
	 * MacService.java
	 */
	public static boolean checkMac(ReadBean readBean,InternalRouter internalRouter){
		Map<String,Object> paramMap=new HashMap<String,Object>();
		paramMap.put("termId", readBean.getTermId());
		paramMap.put("merchId", readBean.getMerchId());
		paramMap.put("instId", readBean.getInstId()==null?"0":readBean.getInstId());
		paramMap.put("macBlock", readBean.getMacContent());
		paramMap.put("macCode", readBean.getMac());
		Object reObject=internalRouter.inInvoke("proiso.kms.kmsCheckMacCode", "1.0", "0", paramMap);
		String result="";
		if(reObject!=null){
			Object reobj=JsonUtil.getResultObject(reObject.toString());
			result=reobj.toString();
			// Only an exact "1" returns true; a null response or any other result, including a
			// padded or differently cased value, returns false.
			if(CHECK_SUCCESS.equals(result))
				return true;
		}
		return false;
	}
	
	/**
	 * 准备MACBLOK数据
	 * @param buffer
	 * @param msglen
	 * @param msgConfig
	 * @return
	 */
	public static byte[] prepareMac(ByteBuffer buffer,int msglen,MsgConfig msgConfig){
		LenConfig  lenConfig=msgConfig.getMsgFrameConfig().getLenConfig();
		TPDUConfig tpduConfig=msgConfig.getMsgFrameConfig().getTpduConfig();
		HeadConfig headConfig=msgConfig.getMsgFrameConfig().getHeadConfig();
		
		byte[] macPrepareBytes=null;
		
		/**
		 * 1.确定起始位置
		 * 2.确定长度
		 */
		//取值时需要包含报文长度域
		msglen+=lenConfig.getLength();
		buffer.position(0);
		//报文长度域
		int msgSizeLen=lenConfig.getLength();
		
		//TPDU长度
		int tpduLen=0;
		if(tpduConfig!=null)
			tpduLen=tpduConfig.getLength();
		//报文头长度
		int headLen=0;
		if(headConfig!=null)
			headLen=headConfig.getHeadFixedLength();
		//原始数据待掐头
		int leftLen=headLen+msgSizeLen+tpduLen;
		//原始数据待掐尾
		int rightLen=macLen;
		// Example: msglen 100 with a 2-byte length field becomes 102; with a 5-byte TPDU and
		// 6-byte header, leftLen is 13, and 102 - 13 - 8 gives a 81-byte block copied from offset
		// 13.
		int macPrepareBytesLen=msglen-leftLen-rightLen;
		// Rejects a negative block length and a start offset that would run past the buffer limit,
		// so the get below cannot underflow.
		if(macPrepareBytesLen<0||leftLen<0||leftLen>buffer.limit()-macPrepareBytesLen){
			throw new IllegalArgumentException("invalid message length for mac block: "+macPrepareBytesLen);
		}
		
		macPrepareBytes=new byte[macPrepareBytesLen];
		buffer.position(leftLen);
		// Leaves the buffer position just after the copied block, not at the start.
		buffer.get(macPrepareBytes,0,macPrepareBytesLen);

		return macPrepareBytes;
		
	}

}

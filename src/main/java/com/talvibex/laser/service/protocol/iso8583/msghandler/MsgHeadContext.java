/*
 * Holds the decoded fields of one message header, keyed by the domain indices that HeadConfig
 * assigns, together with the raw header bytes. Length, reject and version getters read the stored
 * field bytes as text, and the length getters parse them as decimal numbers.
 * getHeadLen(headConfig, byteBuffer) reads the BCD head-length field from the buffer and stores
 * its ASCII digits, so getHeadLen(headConfig) can return the same value afterwards. The test flag
 * is the top bit of the first byte of the test-flag field, and getVersion removes that bit. A null
 * headConfig makes every method return 0, false or null, or do nothing.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler;

import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 报文头上下文
 *
 */
public class MsgHeadContext {
	/**
	 * Length fields are kept as ASCII decimal digits, which the length getters parse with
	 * Integer.parseInt.
	 */
	private HashMap<Integer, byte[]> values = new HashMap<Integer, byte[]>();//报文头各域的值
	private byte[] head;//报文头byte数据
	
	
	/**
	 * Parses the stored message-length field as a decimal string, so the bytes "0123" give 123; it
	 * returns 0 when the config or the field is absent, and setMsgLen writes this field.
	 */
	public int getMsgLen(HeadConfig headConfig ){
		if(headConfig==null){
			return 0;
		}
		byte[] lenBytes=values.get(headConfig.getMsgLenDomainIndex());
		if(lenBytes==null){
			return 0;
		}
		String lenStr=new String(lenBytes);
		return Integer.parseInt(lenStr);
	}

	/**
	 * Works like getMsgLen, but on the head-length field that the buffer-reading overload stores.
	 */
	public int getHeadLen(HeadConfig headConfig ){
		if(headConfig==null){
			return 0;
		}
		byte[] lenBytes=values.get(headConfig.getHeadLenDomainIndex());
		if(lenBytes==null){
			return 0;
		}
		String lenStr=new String(lenBytes);
		return Integer.parseInt(lenStr);
	}
	/**
	 * 获取报文头报文长度
	 * @param headConfig
	 * @param byteBuffer
	 * @return 为0时,无头报文长度域
	 */
	public int getHeadLen(HeadConfig headConfig,ByteBuffer byteBuffer ){
		if(byteBuffer==null||headConfig==null){
			return 0;
		}
	    HeadDomainConfig headDomainConfig=(HeadDomainConfig)headConfig.getConfigMap().get(headConfig.getHeadLenDomainIndex());
	    // Reads exactly the configured field length from the buffer's current position and
	    // advances it. Each byte holds two BCD digits, hence length*2 digits: 0x00 0x46 gives
	    // "0046", which parses to 46.
	    byte[] lenBytes=new byte[headDomainConfig.getLength()];
	    byteBuffer.get(lenBytes);
	    int len=0;
	    String lenStr=BCDASCIIUtil.fromBCDToASCIIString(lenBytes, 0, lenBytes.length*2, false);
		len=Integer.parseInt(lenStr);
		// Storing the ASCII form lets getHeadLen(headConfig) parse the same value later.
		values.put(headConfig.getHeadLenDomainIndex(), lenStr.getBytes());
		
		return len;
	}
	
	
	/**
	 * 获取拒绝报文标识
	 * @param headConfig 
	 * @return
	 */
	public boolean isReject(HeadConfig headConfig){
		if(headConfig==null){
			return false;
		}
		byte[] rejectBytes=values.get(headConfig.getRejectDomainIndex());
		String rejectStr=new String(rejectBytes);
		int rejectCode=Integer.parseInt(rejectStr);
		boolean reject=false;
		// Any positive numeric code counts as a rejection; "00" does not.
		if(rejectCode>0){
			reject=true;
		}
		return reject;
	}

	/**
	 * 获取报文版本号
	 * @param headConfig 
	 * @return
	 */
	public String getVersion(HeadConfig headConfig){
		if(headConfig==null){
			return null;
		}
		byte[] versionBytes=values.get(headConfig.getVersionDomainIndex());
		if(versionBytes==null){
			return null;
		}
		// 去掉最高位的测试标志
		versionBytes=versionBytes.clone();
		// Masking the clone keeps the flag bit in the stored field, where isTestMsg still reads
		// it; a first byte of 0x81 becomes 0x01 here.
		versionBytes[0]=(byte) (versionBytes[0]&0x7F);
		String versionStr=new String(versionBytes);
		return versionStr;
	}
	
	/**
	 * 是否是测试报文
	 * @param headConfig
	 * @return
	 */
	public boolean isTestMsg(HeadConfig headConfig){
		if(headConfig==null){
			return false;
		}
		byte[] testBytes=values.get(headConfig.getTestFlagDomainIndex());
		if(testBytes==null){
			return false;
		}
		// Takes the top bit (0 or 1) of the first stored byte without changing it; the mask to 0xFF keeps a
		// negative byte from sign-extending, so 0x85 becomes 1.
		int testFlag=(testBytes[0]&0xFF)>>7;
		
		if(testFlag<=0){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * 设置是否为测试报文标志,true为测试报文；默认为非测试报文
	 * @param headConfig
	 * @param isTest
	 */
	public void setMsgTestFlag(HeadConfig headConfig,boolean isTest){
		if(headConfig==null){
			return ;
		}
		
		if(isTest){
			byte[] testBytes=values.get(headConfig.getTestFlagDomainIndex());
			if(testBytes!=null){
				// Sets the top bit in the stored array itself, so isTestMsg then reads 1. A false
				// isTest leaves the field untouched, and a missing field is ignored.
				testBytes[0]=(byte)(testBytes[0]|(byte)0x80);
			}
		}
		
	}
	
	/**
	 * 设置报文总长度
	 * @param headConfig
	 */
	public void setMsgLen(HeadConfig headConfig,int len){
		if(headConfig==null){
			return ;
		}
		HeadDomainConfig headDomainConfig=(HeadDomainConfig)headConfig.getConfigMap().get(headConfig.getMsgLenDomainIndex());
		// Formats len as a numeric string of the configured field width and stores its bytes,
		// which getMsgLen parses back.
		String lenStr=StringUtil.getASCIINumDomainString(len, headDomainConfig.getLength());
		byte[] msgLenBytes=lenStr.getBytes();
		values.put(headConfig.getMsgLenDomainIndex(), msgLenBytes);
	}
	
	/**
	 * 获取响应码
	 * @param headConfig
	 * @return
	 */
	public String getRejectCode(HeadConfig headConfig){
		if(headConfig==null){
			return null;
		}
		byte[] rejectBytes=values.get(headConfig.getRejectDomainIndex());
		if(rejectBytes==null){
			return null;
		}
		String rejectCode=new String(rejectBytes);
		return rejectCode;
	}
	
	
	/**
	 * Returns the live map, so changes made by a caller affect this context.
	 */
	public HashMap<Integer, byte[]> getValues() {
		return values;
	}
	public void setValues(HashMap<Integer, byte[]> values) {
		this.values = values;
	}
	public byte[] getHead() {
		return head;
	}
	public void setHead(byte[] head) {
		this.head = head;
	}
	
	
}

package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import java.nio.ByteBuffer;

/**
 * 心跳工具
 * 
 */
public class HBMUtil {
private static final String HBM_ASCII="0000";
	
	/**
	 * 获取心跳消息
	 * @return 心跳消息
	 */
	public static ByteBuffer getHBMMessage() {
		// Uses the platform default charset, so the four characters of HBM_ASCII become the
		// four-byte heartbeat payload.
		return ByteBuffer.wrap(HBM_ASCII.getBytes());
	}
	
	
	/**
	 * 获取心跳消息
	 * @return 心跳消息
	 */
	public static String getStaHBMMessage() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("fffe0540ee015c8d");
		return sb.toString();
	}
	
	
	/**
	 * 获取校验错误消息
	 * @return 校验错误消息
	 */
	public static String getStaCheckERRMessage() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("fffe0540ee025dcd");
		return sb.toString();
	}
		
	
	/**
	 * 判断消息是否为心跳消息
	 * @param msgConfig 消息配置
	 * @param buffer 消息数据域
	 * @return true 心跳消息 false 非心跳消息
	 */
	public static boolean isHBMMessage(MsgConfig msgConfig,ByteBuffer buffer) {
		// Any buffer whose remaining bytes do not exceed the configured heartbeat length counts as
		// a heartbeat; an empty buffer always does.
		if(msgConfig.getHeartBeatMsgLength() >= buffer.remaining()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 根据第5个字节的类型判断是否为心跳消息
	 * @param msgConfig 消息配置
	 * @param buffer 消息数据
	 * @return true 心跳消息 false 非心跳消息
	 */
	public static boolean isStaHBMMessage(MsgConfig msgConfig,ByteBuffer buffer) {
		byte[] type = new byte[1];
		// Moves the buffer's position to index 4 and does not restore it, so callers must
		// reposition before reading further.
		buffer.position(4);
		buffer.get(type);
		
		// The type byte is rendered as two hex digits; only the value 0e marks a heartbeat,
		// compared without regard to case.
		String res=StringUtil.getFixLengthString(BCDUtil.byteToHexString(type),2) ;
		if("0e".equalsIgnoreCase(res)){
			return true;
		}else{
			return false;
		}
	}
	
	public static void main(String[] args) {
		System.out.println(CRC16Util.getCrc16(BCDASCIIUtil.fromASCIIToBCD("0540ee02".getBytes()))); 
	}
}

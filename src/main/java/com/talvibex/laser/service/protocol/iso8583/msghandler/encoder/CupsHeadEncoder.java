/*
 * Builds the message head bytes from head configuration and the message context. encode first
 * fills a fresh head context with every configured field's default value, then writes the total
 * message length and test flag into it, and finally encoderHead lays the field values out in
 * ascending index order into a buffer of the configured fixed head length. The message length must
 * already be stored in the MsgContext, since encode reads it rather than measuring anything. The
 * passed buffer is ignored and a new one wrapping the head bytes is returned.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgHeadContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.ByteUtil;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * 报文头编码器
 */
public class CupsHeadEncoder extends GeneralEncoder implements Encoder {
    /**
     * 报文头编码
     */
    @Override
    public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig, MsgContext msgContext) {
        MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
        HeadConfig headConfig = msgFrameConfig.getHeadConfig();
        // Replaces any head context already on msgContext, so values set there earlier are lost.
        MsgHeadContext headContext = getDefaultHeadContext(headConfig, msgContext);
        int sumReadLen = msgContext.getMsgLen();
        // The length and test flag must be set before encoderHead runs, because it copies the
        // context values into the head bytes.
        headContext.setMsgLen(headConfig, sumReadLen);
        headContext.setMsgTestFlag(headConfig, msgContext.isTest());
        encoderHead(headConfig, headContext);
        byte[] headBytes = headContext.getHead();
        return ByteBuffer.wrap(headBytes); 
    }
    
    public MsgHeadContext getDefaultHeadContext(HeadConfig headConfig, MsgContext msgContext){
    	MsgHeadContext headContext = new MsgHeadContext();
    	Iterator<Integer> it = headConfig.getConfigMap().keySet().iterator();
    	while (it.hasNext()) {
			Integer index = it.next();
			HeadDomainConfig headDomainConfig = (HeadDomainConfig) headConfig.getConfigMap().get(index);
			// String.getBytes uses the platform default charset; a field with a null default
			// throws NullPointerException.
			byte[] stringBytes = headDomainConfig.getDefaultValue().getBytes();
			byte[] value = ByteUtil.getBytesByType(headDomainConfig.getDomainType(), stringBytes, headDomainConfig.getLength());
			headContext.getValues().put(index, value);
		}
    	msgContext.setHeadContext(headContext);
		return headContext;
    }

    /**	
     * 生成报文头
     * @param headConfig 报文头配置信息
     * @param msgHeadContext 报文头上下文
     */
    public void encoderHead(HeadConfig headConfig, MsgHeadContext msgHeadContext) {
        if (msgHeadContext == null || headConfig == null) {
            return;
        }
        // If the fields together exceed this length, put throws BufferOverflowException; if they
        // fall short, the tail stays zero.
        int headLen = headConfig.getHeadFixedLength();
        byte[] headbytes = new byte[headLen];
        ByteBuffer byteBuffer = ByteBuffer.wrap(headbytes);
        // Copying into a TreeMap orders fields by ascending index, which fixes their position in
        // the head, e.g. fields 1, 2, 3 are written in that order whatever the config map's own
        // order.
        TreeMap<Integer, HeadDomainConfig> treeMap= new TreeMap<Integer, HeadDomainConfig>();
        treeMap.putAll(headConfig.getConfigMap());
        Iterator<Integer> it = treeMap.keySet().iterator();
        while (it.hasNext()) {
            Integer index = it.next();
            HeadDomainConfig headDomainConfig = (HeadDomainConfig) headConfig.getConfigMap().get(index);
            byte[] value = (byte[]) msgHeadContext.getValues().get(index);
            // A field without a context value falls back to its configured default, converted the
            // same way as in getDefaultHeadContext.
            if(value==null){
            	byte[] stringBytes = headDomainConfig.getDefaultValue().getBytes();
                value = ByteUtil.getBytesByType(headDomainConfig.getDomainType(), stringBytes, headDomainConfig.getLength());
            }
            byteBuffer.put(value);
        }
        msgHeadContext.setHead(byteBuffer.array());
    }

    /**
     * 生成报文头
     * @param headConfig 报文头配置信息
     * @param msgHeadContext 报文头上下文
     */
    public static void encoder(HeadConfig headConfig, MsgHeadContext msgHeadContext) {
        if (msgHeadContext == null || headConfig == null) {
            return;
        }
        // Unlike encoderHead, the buffer size comes from the length stored in the head context
        // rather than the fixed head length.
        int headLen = msgHeadContext.getMsgLen(headConfig);
        byte[] headbytes = new byte[headLen];
        ByteBuffer byteBuffer = ByteBuffer.wrap(headbytes);
        TreeMap<Integer, HeadDomainConfig> treeMap= new TreeMap<Integer, HeadDomainConfig>();
        treeMap.putAll(headConfig.getConfigMap());
        Iterator<Integer> it = treeMap.keySet().iterator();
        while (it.hasNext()) {
            Integer index = it.next();
            HeadDomainConfig headDomainConfig = (HeadDomainConfig) headConfig.getConfigMap().get(index);
            byte[] value = (byte[]) msgHeadContext.getValues().get(index);
            if(value==null){
            	byte[] stringBytes = headDomainConfig.getDefaultValue().getBytes();
                value = ByteUtil.getBytesByType(headDomainConfig.getDomainType(), stringBytes, headDomainConfig.getLength());
            }
            byteBuffer.put(value);
        }
        msgHeadContext.setHead(byteBuffer.array());
    }

	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
	}
}

package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;

import java.nio.ByteBuffer;

/**
 * 承担对各类数据域进行编码的接口。
 * 
 * 
 */
public interface DomainEncoder {
	
	/**
	 * 将域中的数据按照domain的定义写入到ByteBuffer。
	 * 
	 * @param byteBuffter 向 byteBuffer 中 append 信息。
	 * @param domain 包含了域定义及域数据的 ISOMsgDomain 对象。
	 * @param length 在输入 byteBuffer 中 append 信息的长度参数。
	 * 
	 * @return 写入 byteBuffer 的长度。
	 */
	public int write(ByteBuffer byteBuffter, ISOMsgDomain domain, int length);
	
	/**
	 * 设置复合域的内容类型
	 * 
	 */
	public void setComposeContentType(int composeContentType);
	
}

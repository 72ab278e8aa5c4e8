package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;

import java.nio.ByteBuffer;

/**
* 解码某一个域字段
* 各种子类比如说 BCDDecoder。。。等
*/

public interface DomainDecoder {

    /**
     * # 读取某一个域的值。
     * @param buffer  报文内容
     * @param domain 
     */
    int read(ByteBuffer buffer,ISOMsgDomain domain,int len);
	/**
	 * 设置域内容的组成类型
	 * @param type
	 */
   void setComposeContentType(int type);
}

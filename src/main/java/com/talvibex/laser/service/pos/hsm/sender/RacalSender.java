/*
 * Sends a raw HSM command packet and returns the reply, either as hex text or as raw bytes.
 */
package com.talvibex.laser.service.pos.hsm.sender;

import com.talvibex.laser.service.esb.core.ApiException;

public interface RacalSender {

	/**
	 * 发送数据包到服务器进行加密处理
	 * 
	 * @param request
	 *            命令数据
	 */
	String send(byte[] request) throws ApiException;

    byte[] sendByte(byte[] request) throws ApiException;
    
}

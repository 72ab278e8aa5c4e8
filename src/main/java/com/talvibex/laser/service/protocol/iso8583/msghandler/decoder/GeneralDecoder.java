/*
 * Base for decoders: holds the child decoder list and writes a decoded value into the message
 * context field named by propertyName through BeanUtils.forceSetProperty. setProperty as shown
 * always returns true.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.List;

public abstract  class GeneralDecoder implements Decoder {
	private List<Decoder> decoderList;

	@Override
	public List<Decoder> getDecoderList() {
		return decoderList;
	}

	public void setDecoderList(List<Decoder> decoderList) {
		this.decoderList = decoderList;
	}

	/**
	 * 
	 * @return 只有返回true 的时候前面取出的长度才有意义
	 */
	public boolean setProperty(MsgContext msgContext, String propertyName,
			Object object) {
		BeanUtils.forceSetProperty(msgContext, propertyName, object);
		return true;
	}


}

package com.talvibex.laser.service.protocol.iso8583.msghandler.convert;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;

/**
 * domain观察者模式转换器
 *
 * @param <S> MsgConterxt的ISOMsgDomain
 * @param <T> Response对象转换值
 * 
 * <p>剥离渠道对象生成逻辑,建立ISOMsgDomain转换流程观察者
 * 
 *
 */
public abstract class BaseDomainConverter<S, T> implements DomainConverter<S, T> {

	/**
	 * 子类不为实现逆向转换逻辑 默认空
	 */
	@Override
	public void convertToRequest(Object Request, Object domainCollenction, int index, MsgTLVConfig msgTLVConfig) {

	}

	/**
	 * 子类不为实现逆向转换逻辑 默认空
	 */
	@Override
	public void convertToResponse(Object Response, Object domainValue, int index, MsgTLVConfig msgTLVConfig) {

	}
}

/*
 * Converts one message domain in both directions between its ISO domain form S and a response
 * value T: convert goes forward, and counter goes back with the domain index, both using the TLV
 * and usage child-domain configs. convertToRequest and convertToResponse handle whole objects, and
 * BaseDomainConverter supplies empty versions of both.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;

/**
 * domain观察者
 * <p>针对domain做一个添加观察者,方便格式转换,调度转换器的操作都交由外部调度器完成</p>

 * @param <S> MsgConterxt的ISOMsgDomain 
 * @param <T> Response对象转换值
 */
public interface DomainConverter<S, T> {

	public T convert(S domainValue, Object response, MsgTLVConfig msgTLVConfig,MsgUsageChildDomainConfig msgUsageChildDomainConfig); // 正向转换

	public S counter(T domainValue, Object response, int index, MsgTLVConfig msgTLVConfig,MsgUsageChildDomainConfig msgUsageChildDomainConfig); // 逆转换

	public void convertToRequest(Object Request, Object domainCollenction, int index, MsgTLVConfig msgTLVConfig); // 整体正向转换

	public void convertToResponse(Object Response, Object domainValue, int index, MsgTLVConfig msgTLVConfig); // 整体逆向转换

}

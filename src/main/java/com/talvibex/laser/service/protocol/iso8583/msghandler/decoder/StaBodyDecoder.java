/*
 * Decodes the message body field by field, using the business configuration that matches the type
 * already held in msgContext. decode keeps a running offset into the buffer's backing array. It
 * calls anasylis once per top-level index and, for repeating fields, once per child per
 * repetition, then stores the field map on msgContext.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainParseBuilder;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 根据报文域配置解析报文内容
 */
public class StaBodyDecoder extends GeneralDecoder {

	@SuppressWarnings("unchecked")
	@Override
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,
                      MsgContext msgContext, String propertyName) {
		// The offset starts at 0 of the backing array, not at the buffer's position.
		int sum=0;
		BussinessConfigInfo bussinessConfigInfo = msgConfig.getBussinessConfigInfo();
		HashMap<String, BussinessConfig> map = bussinessConfigInfo.getConfigMap();
		BussinessConfig bussinessconfig = map.get(msgContext.getType());
		if (bussinessconfig == null) return 0;
		Map<Integer, ISOMsgDomainConfig> domainMap = bussinessconfig.getDomainMap();
		if(domainMap==null) return 0;
		Map<Integer, ISOMsgDomain> domainValues = new HashMap<Integer, ISOMsgDomain>();
		byte [] isoBytes=buffer.array();
		// Indexes run from 1 to size in order, so the keys must be consecutive from 1.
		for(int index=1;index <= domainMap.size(); index++){
			ISOMsgDomainConfig domainConfig = domainMap.get(index);
			sum=anasylis(isoBytes,sum,domainConfig,index,domainValues,bussinessConfigInfo);
			if(domainConfig.isAnalysis()){
				// The repeating field's decoded value is an Integer count; a count of 3 adds three
				// packet maps, each holding every child field.
				for(int i=1;i<=(Integer)domainValues.get(index).getDomainValue(); i++){
					Map<Integer, ISOMsgDomain> packet=new HashMap<Integer, ISOMsgDomain>();
					domainValues.get(index).getDataPackets().add(packet);
					Map<Integer, ISOMsgDomainConfig> children = domainConfig.getDataPackets();
					for (Integer j : children.keySet()) {//子域
						sum=anasylis(isoBytes,sum,children.get(j),j,packet,bussinessConfigInfo);
					}	
				}
			}
		}
	    boolean result = setProperty(msgContext, propertyName, domainValues);
		if (!result) {
			return -1;
		}
		return sum;
	}

	/**
	 * Returns s plus the field length; for example, s 10 and length 4 gives 14.
	 */
	private int anasylis(byte[] isoBytes, int s, ISOMsgDomainConfig domainConfig, int index,
			Map<Integer, ISOMsgDomain> domainValues, BussinessConfigInfo bussinessConfigInfo) {
		//判断是否显示为虚域
		if(domainConfig.isVirtual()&&StringUtils.isNotBlank(domainConfig.getRefvirtual())){
			// A virtual field swaps in the configuration keyed by the string value of the decoded
			// field whose key equals refvirtual; without a match it keeps its own.
			for(Integer j:domainValues.keySet()){
				if(domainValues.get(j).getKey().equals(domainConfig.getRefvirtual())){
					domainConfig=(ISOMsgDomainConfig) bussinessConfigInfo.getDomainMap().get(String.valueOf(domainValues.get(j).getDomainValue()));
					break;
				}
			}
		}
		//判断是否变长
		if(domainConfig.isIslengthVariable()){
			// The length is the previous index's decoded String, so "12" reads 12 bytes, and it is
			// written into the configuration object itself.
			domainConfig.setLength(Integer.valueOf((String)domainValues.get(index-1).getDomainValue()));
		}
		ByteBuffer msglen = ByteBuffer.wrap(isoBytes, s,domainConfig.getLength());
		byte[] msglenbtye = new byte[domainConfig.getLength()];
		msglen.get(msglenbtye);
		DomainParseBuilder builder=new DomainParseBuilder();
		ISOMsgDomain domain =builder.build(domainConfig).installDomain(domainConfig,index,msglenbtye);
		domainValues.put(index, domain);
		s=s+ domainConfig.getLength();
		return s;
	}

}

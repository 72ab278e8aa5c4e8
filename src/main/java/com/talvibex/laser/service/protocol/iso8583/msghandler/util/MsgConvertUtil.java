/*
 * Maps fields between a MsgContext, whose values are numbered ISO8583 domains, and a transaction
 * object that is read and written through BeanUtils properties. convert2TxnMsg fills the object
 * from the domains, and convert2ISOMsg fills the domains from the object; both call buildConverter
 * for each domain and then convert or counter. The six-argument pair picks its BussinessConfig by
 * txnNum and merges it into the DomainConfigManage map. The three-argument pair picks it by
 * message type or signalingCode and also handles virtual domains and data packets.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.DomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgConvertUtil extends DomainConvertUtil {
	
	/**
	 * Property name under which convert2ISOMsg stores the business config's usage key on the
	 * transaction object.
	 */
	public final static String USAGE_KEY = "usageKey";
	
	public static void convert2TxnMsg(MsgContext isoMsg, Object posMsg,
			BussinessConfigInfo bussinessConfigInfo,
			DomainConfigManage domainConfigManage,
			MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {

		if (isoMsg == null) return;
		if (posMsg == null) return;

		// txnNum selects the BussinessConfig. When it is blank, nothing below the empty checks
		// runs and posMsg is left without domain values.
		String txnNum = (String)BeanUtils.newForceGetProperty(posMsg,"txnNum");

		HashMap<Integer, ISOMsgDomain> domainMap = isoMsg.getValues();
		HashMap<Integer, ISOMsgDomainConfig> domainConfigMap = domainConfigManage
				.getConfigMap();

		// Both the received domains and the base definitions must be present; otherwise there is
		// nothing to map.
		if (MapUtil.isEmpty(domainMap)
				|| MapUtil.isEmpty(domainConfigMap))
			return;

		// 定义转换机
		DomainConverter converter = null;

		ISOMsgDomainConfig isoMsgDomainConfig = null;
		ISOMsgDomain isoMsgDomain = null;

		BussinessConfig bussinessConfig = null;
		// 检验key
		if (StringUtils.isNotBlank(txnNum)) {
			bussinessConfig = bussinessConfigInfo.getConfigMap().get(txnNum);

			// 把定义域定义合并
			Map<Integer, ISOMsgDomainConfig> customDomainConfigMap = bussinessConfig
					.getDomainMap();
			// putAll writes the business-specific definitions into the map returned by
			// getConfigMap, replacing base definitions that have the same index.
			if (MapUtil.isNotEmpty(customDomainConfigMap))
				domainConfigMap.putAll(customDomainConfigMap);

			String propertyName = "";

			// Only domains present in the received message are visited. Each one takes its target
			// property name from the definition at the same index.
			for (Integer index : domainMap.keySet()) {
				isoMsgDomain = domainMap.get(index);
				isoMsgDomainConfig = domainConfigMap.get(index);
				propertyName = isoMsgDomainConfig.getPropertyName();
				try {

					// 得到专属转换类
					converter = buildConverter(isoMsgDomainConfig,
							bussinessConfig, index);
					// 转换映射
					String value = (String) converter.convert(isoMsgDomain,
							posMsg, msgTLVConfig, msgUsageChildDomainConfig);

					// 赋值给posMsg
					BeanUtils.forceSetProperty(posMsg, propertyName, value);
					// Besides the value, a boolean property derived from the index is set to true,
					// recording that this domain arrived.
					String blnPropertyName = getBooleanPropertyName(index);
					BeanUtils.forceSetProperty(posMsg, blnPropertyName, true);

				} catch (Exception e) {
					// 单个域转换失败时跳过该域
				}
			}
			// setDefault and msgType run only after every received domain has been tried.
			setDefault(posMsg);
			// 设置PosMsg的 MsgType
			String msgType = isoMsg.getType();
			BeanUtils.forceSetProperty(posMsg, "msgType", msgType);
		}

	}

	
	public static void convert2ISOMsg(MsgContext isoMsg, Object posMsg,
			BussinessConfigInfo bussinessConfigInfo,
			DomainConfigManage domainConfigManage,
			MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {

		if (isoMsg == null)
			return;
		if (posMsg == null)
			return;

		String txnNum = (String)BeanUtils.newForceGetProperty(posMsg,"txnNum");

		HashMap<Integer, ISOMsgDomain> domainMap = isoMsg.getValues();
		HashMap<Integer, ISOMsgDomainConfig> domainConfigMap = domainConfigManage
				.getConfigMap();

		// Unlike the other direction, an empty domainMap is allowed here, since this method fills
		// it.
		if (MapUtil.isEmpty(domainConfigMap))
			return;

		// 定义转换机
		DomainConverter converter = null;

		ISOMsgDomainConfig isoMsgDomainConfig = null;
		ISOMsgDomain isoMsgDomain = null;

		BussinessConfig bussinessConfig = null;
		// 检验key
		if (StringUtils.isNotBlank(txnNum)) {
			bussinessConfig = bussinessConfigInfo.getConfigMap().get(txnNum);
			
			Map<Integer, ISOMsgDomainConfig> customDomainConfigMap = bussinessConfig
					.getDomainMap();
			if (MapUtil.isNotEmpty(customDomainConfigMap))
				domainConfigMap.putAll(customDomainConfigMap);

			// The definitions drive this loop, so each defined domain whose property holds a
			// non-blank value on posMsg becomes a domain entry.
			for (Integer index : domainConfigMap.keySet()) {
				isoMsgDomainConfig = domainConfigMap.get(index);
				String propertyName = isoMsgDomainConfig.getPropertyName();
				try {

					converter = buildConverter(isoMsgDomainConfig,
							bussinessConfig, index);

					// 得到值
					String value = (String) BeanUtils.newForceGetProperty(posMsg,propertyName);
					// A blank property value means the domain is left out of the message.
					if(StringUtils.isBlank(value)) continue;
					String usageKey = bussinessConfig.getUsageKey();
					// The usage key is put on posMsg before counter runs, because counter receives
					// posMsg.
					if(usageKey != null) BeanUtils.forceSetProperty(posMsg, USAGE_KEY, usageKey);
					
					isoMsgDomain = (ISOMsgDomain) converter
							.counter(value, posMsg, index, msgTLVConfig, msgUsageChildDomainConfig);

					// 写入
					domainMap.put(index, isoMsgDomain);

				} catch (Exception e) {
					// 单个域转换失败时跳过该域
				}
			}

			setDefault(posMsg);
			
			// 设置ISOMsg的 MsgType
			String msgType = (String) BeanUtils.newForceGetProperty(posMsg,"msgType");
			// The message type is overwritten only when posMsg carries one.
			if(msgType != null) isoMsg.setType(msgType);
		}

	}

	/**
	 * Maps received domains into posMsg using the BussinessConfig registered for the message type.
	 * Data-packet domains are then expanded into a list of maps stored under dataPackets.
	 */
	public static void convert2TxnMsg(MsgContext isoMsg, Object posMsg,
			BussinessConfigInfo bussinessConfigInfo) {

		if (isoMsg == null) return;
		if (posMsg == null) return;

		HashMap<Integer, ISOMsgDomain> domainMap = isoMsg.getValues();
		// msgType is written before the empty check, so a message with no domains still yields its
		// type.
		BeanUtils.forceSetProperty(posMsg, "msgType", isoMsg.getType());

		if (MapUtil.isEmpty(domainMap))
			return;

		// 定义转换机
		DomainConverter converter = null;

		BussinessConfig bussinessConfig = null;
		// 按消息类型取业务配置
		bussinessConfig = bussinessConfigInfo.getConfigMap().get(isoMsg.getType());
		if (bussinessConfig == null)
			return;

		// Only this business config's definitions are used; there is no merge with a base map in
		// this overload.
		Map<Integer, ISOMsgDomainConfig> domainConfigMap = bussinessConfig.getDomainMap();

		for (Integer index : domainMap.keySet()) {
			ISOMsgDomain isoMsgDomain = domainMap.get(index);
			ISOMsgDomainConfig isoMsgDomainConfig = domainConfigMap.get(index);
			// The target property is the domain's own key, the same key that convert2ISOMsg sets
			// with setKey.
			String propertyName = isoMsgDomain.getKey();
			try {
				converter = buildConverter(isoMsgDomainConfig,
						bussinessConfig, index);
				String value = (String) converter.convert(isoMsgDomain,
						posMsg, null, null);
				BeanUtils.forceSetProperty(posMsg, propertyName, value);
			} catch (Exception e) {
				// On failure the message is printed, and the data-packet step below still runs for
				// this domain.
				System.out.println(e.getMessage());
			}

			// 解析数据包
			if (isoMsgDomainConfig.isAnalysis() && !isoMsgDomain.getDataPackets().isEmpty()) {
				List<Map<String, String>> list = new ArrayList<>();
				List<Map<Integer, ISOMsgDomain>> listdomain = isoMsgDomain.getDataPackets();
				for (int i = 0; i < listdomain.size(); i++) {
					Map<String, String> map = new HashMap<>();
					Map<Integer, ISOMsgDomain> mapdomain = listdomain.get(i);
					for (Integer j : mapdomain.keySet()) {
						ISOMsgDomain packetIsoMsgDomain = mapdomain.get(j);
						ISOMsgDomainConfig packet = isoMsgDomainConfig.getDataPackets().get(j);
						// 虚拟域按引用域的值取实际配置
						if (packet.isVirtual() && StringUtils.isNotBlank(packet.getRefvirtual())) {
							// A virtual sub-domain is resolved from a sibling whose key equals
							// refvirtual. That sibling's value, as text, is the key into
							// bussinessConfigInfo's domain map; for example, a sibling value of 3
							// selects the definition stored under "3".
							for (Integer k : mapdomain.keySet()) {
								if (mapdomain.get(k).getKey().equals(packet.getRefvirtual())) {
									packet = (ISOMsgDomainConfig) bussinessConfigInfo.getDomainMap()
											.get(String.valueOf(mapdomain.get(k).getDomainValue()));
									// The first matching sibling decides the definition.
									break;
								}
							}
						}
						String property = packetIsoMsgDomain.getKey();
						try {
							converter = buildConverter(packet, bussinessConfig, index);
							String value = (String) converter.convert(packetIsoMsgDomain,
									posMsg, null, null);
							// Sub-domain values go into the packet's own map, not into posMsg, and
							// each map becomes one list element in packet order.
							BeanUtils.forceSetProperty(map, property, value);
						} catch (Exception e) {
							System.out.println(e.getMessage());
						}
					}
					list.add(map);
				}
				BeanUtils.forceSetProperty(posMsg, "dataPackets", list);
			}
		}

	}

	/**
	 * Builds domains from posMsg using the BussinessConfig named by its signalingCode. For
	 * analysed domains it also builds data packets from the maps in posMsg's dataPackets list.
	 */
	public static void convert2ISOMsg(MsgContext isoMsg, Object posMsg,
			BussinessConfigInfo bussinessConfigInfo) {

		if (isoMsg == null)
			return;
		if (posMsg == null)
			return;

		String msgType = (String) BeanUtils.newForceGetProperty(posMsg, "signalingCode");
		// Without a signalingCode, isoMsg is left untouched, including its type.
		if (StringUtils.isBlank(msgType))
			return;

		HashMap<Integer, ISOMsgDomain> domainMap = isoMsg.getValues();

		// 定义转换机
		DomainConverter converter = null;

		ISOMsgDomain isoMsgDomain = null;

		BussinessConfig bussinessConfig = null;
		if (StringUtils.isNotBlank(msgType)) {
			// The lookup key is upper-cased, so signalingCode ab12 looks up AB12, while setType at
			// the end keeps the original case.
			bussinessConfig = bussinessConfigInfo.getConfigMap().get(msgType.toUpperCase());
			if (bussinessConfig == null)
				return;

			Map<Integer, ISOMsgDomainConfig> customDomainConfigMap = bussinessConfig
					.getDomainMap();

			for (Integer index : customDomainConfigMap.keySet()) {
				ISOMsgDomainConfig isoMsgDomainConfig = customDomainConfigMap.get(index);
				// 虚拟域按引用域的值取实际配置
				if (isoMsgDomainConfig.isVirtual() && StringUtils.isNotBlank(isoMsgDomainConfig.getRefvirtual())) {
					// Every domain already in domainMap is scanned without stopping, so when
					// several keys match refvirtual, the last one visited decides the definition.
					for (Integer key : domainMap.keySet()) {
						ISOMsgDomain isoMsgD = domainMap.get(key);
						if (isoMsgD.getKey().equals(isoMsgDomainConfig.getRefvirtual())) {
							isoMsgDomainConfig = (ISOMsgDomainConfig) bussinessConfigInfo.getDomainMap()
									.get(String.valueOf(domainMap.get(key).getDomainValue()));
						}
					}
				}
				String propertyName = isoMsgDomainConfig.getPropertyName();
				try {
					converter = buildConverter(isoMsgDomainConfig,
							bussinessConfig, index);

					// 得到值
					String value = String.valueOf((Object) BeanUtils.newForceGetProperty(posMsg, propertyName));
					if (StringUtils.isBlank(value)) continue;

					isoMsgDomain = (ISOMsgDomain) converter
							.counter(value, posMsg, index, null, null);
					// The key is set to the property name so that the three-argument
					// convert2TxnMsg can write the value back to the same property.
					isoMsgDomain.setKey(propertyName);

					// 写入
					domainMap.put(index, isoMsgDomain);
				} catch (Exception e) {
					System.out.println(e);
				}

				// 生成数据包
				if (isoMsgDomainConfig.isAnalysis()) {
					Map<Integer, ISOMsgDomainConfig> map = isoMsgDomainConfig.getDataPackets();
					List<Map<Integer, ISOMsgDomain>> dataPackets = new ArrayList<>();
					isoMsgDomain.setDataPackets(dataPackets);
					ISOMsgDomain isoMsgDomainchild = null;
					List<Map<String, Object>> listmap = (List<Map<String, Object>>) BeanUtils
							.newForceGetProperty(posMsg, "dataPackets");
					// The domain's own value gives the packet count, capped by the number of maps
					// in posMsg's dataPackets. For example, a value of 5 with 3 maps gives 3
					// packets, and a missing list gives 0.
					int packetCount = Integer.parseInt(String.valueOf(isoMsgDomain.getDomainValue()));
					packetCount = listmap == null ? 0 : Math.min(packetCount, listmap.size());
					for (int i = 0; i < packetCount; i++) {
						Map<Integer, ISOMsgDomain> packet = new HashMap<>();
						dataPackets.add(packet);
						for (Integer k : map.keySet()) {
							ISOMsgDomainConfig config = map.get(k);
							if (config.isVirtual() && StringUtils.isNotBlank(config.getRefvirtual())) {
								// Only sub-domains already added to this packet are searched, so a
								// referenced sub-domain must come earlier in the iteration order
								// of the packet definitions.
								for (Integer key : packet.keySet()) {
									if (packet.get(key).getKey().equals(config.getRefvirtual())) {
										config = (ISOMsgDomainConfig) bussinessConfigInfo.getDomainMap()
												.get(String.valueOf(packet.get(key).getDomainValue()));
									}
								}
							}
							String name = config.getPropertyName();
							try {
								converter = buildConverter(config, bussinessConfig, k);
								// Values for packet sub-domains are read from the i-th map of
								// dataPackets rather than from posMsg.
								String value = String.valueOf((Object) BeanUtils.newForceGetProperty(listmap.get(i), name));
								if (StringUtils.isBlank(value)) continue;
								isoMsgDomainchild = (ISOMsgDomain) converter
										.counter(value, listmap.get(i), k, null, null);
								isoMsgDomainchild.setKey(name);
								packet.put(k, isoMsgDomainchild);
							} catch (Exception e) {
								// 单个子域转换失败时跳过该子域
							}
						}
					}
				}
			}

			isoMsg.setType(msgType);
		}

	}
	
}

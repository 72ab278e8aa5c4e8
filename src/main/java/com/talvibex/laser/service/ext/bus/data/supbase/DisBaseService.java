/*
 * Distribution-channel helpers built on BusBaseService: updating a channel, saving channel configs
 * in a batch, and finding a customer's channel. The two write helpers serialize a domain object or
 * list to JSON under a named parameter and pass it to the inherited internalInvoke, returning its
 * string reply. When their input is missing, they log it and throw ApiException instead of
 * returning null. The lookup filters the channel page and returns its first row, or null.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.domain.DisChannelConfigDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DisBaseService extends BusBaseService {
	
	/**
	 * Hides the parent's SYS_CODE, so log keys here carry the DisBaseService prefix.
	 */
	public static final String SYS_CODE = "busdata.DisBaseService";
	
	
	/**
	 * @Description: TODO(修改渠道)
	 * @param disChannelDomain
	 * @return String
	 *
	 */
	protected  String sendUpdateDisChannel(DisChannelDomain disChannelDomain) {
		// Null input fails fast with ApiException, instead of the null return that the lookup
		// helpers use.
		if(null==disChannelDomain){
			logger.error(SYS_CODE + ".sendUpdateDisChannel.disChannelDomain");
			throw new ApiException("disChannelDomain参数为空");
		}
		String apiCode = "dis.channel.updateChannel";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disChannelDomain", JsonUtil.buildNormalBinder().toJson(disChannelDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * @Description: TODO(批量保存渠道配置)
	 * @param disChannelConfigDomainList
	 * @return String
	 *
	 */
	protected  String sendsaveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) {
		// Both null and empty lists are rejected, so a batch call always carries at least one
		// config.
		if(ListUtil.isEmpty(disChannelConfigDomainList)){
			logger.error(SYS_CODE + ".sendsaveChannelConfigBatch.sendsaveChannelConfigBatch");
			throw new ApiException("sendsaveChannelConfigBatch参数为空");
		}
		String apiCode = "dis.channel.saveChannelConfigBatch";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disChannelConfigDomainList", JsonUtil.buildNormalBinder().toJson(disChannelConfigDomainList));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	/**
	 * @Description: TODO(根据客户编码查询渠道)
	 * @param memberCode
	 * @param tenantCode
	 * @return DisChannelReDomain
	 *
	 */
	protected DisChannelReDomain getDisChannelByMemberCode(String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		// Filters on memberCode, while getDisChannelByMemberCcode in BusBaseService filters on
		// memberCcode. This method also fixes channelType to 0 alongside channelSort 1.
		map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		map.put("channelSort", "1");
		map.put("channelType", "0");
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<DisChannelReDomain> qlist=sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
		// The first matching channel is returned, and a null page or an empty list gives null.
		if (null==qlist||ListUtil.isEmpty(qlist.getList())) {
			return null;
		}
		return qlist.getList().get(0);
	}
	

}

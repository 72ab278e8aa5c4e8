/*
 * Adds distribution-channel writes and a member-based channel lookup on top of BusBaseService. The
 * two write helpers serialize their argument to JSON, send it through internalInvoke under a fixed
 * API code and return the raw reply string. On null or empty input they log and throw ApiException
 * instead of returning null. The lookup follows the parent's paged-query pattern but filters by
 * memberCode and channelType.
 */
package com.talvibex.laser.service.ext.channel.yz.supbase;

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
	 * Hides BusBaseService.SYS_CODE, so log keys written in this class start with
	 * yzdata.DisBaseService.
	 */
	public static final String SYS_CODE = "yzdata.DisBaseService";
	
	protected String sendUpdateDisChannel(DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			// Here missing input is treated as a caller error: it is logged and then thrown,
			// unlike the null returns of the lookups.
			this.logger.error(SYS_CODE + ".sendUpdateDisChannel.disChannelDomain");
			throw new ApiException("disChannelDomain参数为空");
		}
		String apiCode = "dis.channel.updateChannel";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disChannelDomain", JsonUtil.buildNormalBinder().toJson(disChannelDomain));
		// Returns the unparsed reply string, so callers must read success or failure from it
		// themselves.
		return this.internalInvoke(apiCode, paramMap);
	}
	
	
	protected String sendsaveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) {
		if (ListUtil.isEmpty(disChannelConfigDomainList)) {
			this.logger.error(SYS_CODE + ".sendsaveChannelConfigBatch.sendsaveChannelConfigBatch");
			throw new ApiException("sendsaveChannelConfigBatch参数为空");
		}
		String apiCode = "dis.channel.saveChannelConfigBatch";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole list goes out in one call as a single JSON array string.
		paramMap.put("disChannelConfigDomainList", JsonUtil.buildNormalBinder().toJson(disChannelConfigDomainList));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	
	
	
	protected DisChannelReDomain getDisChannelByMemberCode(String memberCode,String tenantCode) {
		if (StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> map  = new HashMap<String, Object>();
		map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		// memberCode, channelSort 1 and channelType 0 must all match; with several matches only
		// the first row of the page is returned, and null when none match.
		map.put("channelSort", "1");
		map.put("channelType", "0");
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<DisChannelReDomain> qlist = this.sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;
		}

		return qlist.getList().get(0);
	}
	
    
    
    
    
}

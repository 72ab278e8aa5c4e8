/*
 * Write and lookup calls for distribution channels, built on the helpers of BusBaseService. The
 * two writes serialize their argument to JSON under one named parameter and return the
 * internalInvoke reply string. Unlike the lookups, they throw ApiException on missing input rather
 * than returning null.
 */
package com.talvibex.laser.service.ext.channel.asd.supbase;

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

/**
 * 渠道用户中心数据交换基类 <br/>

 */
public abstract class DisBaseService extends BusBaseService {

    /**
     * Hides the parent's SYS_CODE only for code in this class; inherited methods still log with
     * the parent's prefix.
     */
    public static final String SYS_CODE = "asddata.DisBaseService";

    /**
     * 修改渠道
     */
    protected String sendUpdateDisChannel(DisChannelDomain disChannelDomain) {
    	if(null == disChannelDomain){
    		logger.error(SYS_CODE+".sendUpdateDisChannel.disChannelDomain");
    		throw new ApiException("disChannelDomain参数为空");
    	}
        String apiCode = "dis.channel.updateChannel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelDomain", JsonUtil.buildNormalBinder().toJson(disChannelDomain));
        return internalInvoke(apiCode, paramMap);
    }
    
    protected String sendsaveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList){
    	// An empty list is refused the same way as null.
    	if(ListUtil.isEmpty(disChannelConfigDomainList)){
    		logger.error(SYS_CODE+".sendsaveChannelConfigBatch.sendsaveChannelConfigBatch");
    		throw new ApiException("sendsaveChannelConfigBatch参数为空");
    	}
        String apiCode = "dis.channel.saveChannelConfigBatch";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole list travels as one JSON string, so the batch is a single remote call.
        paramMap.put("disChannelConfigDomainList", JsonUtil.buildNormalBinder().toJson(disChannelConfigDomainList));
        return internalInvoke(apiCode, paramMap); 
    }
    
    // 获取渠道
    protected DisChannelReDomain getDisChannelByMemberCode(String memberCode, String tenantCode) {
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        // This differs from the parent's getDisChannelByMemberCcode: it filters on memberCode and
        // also fixes channelType at "0". It returns the first row of the page, or null if there is
        // none.
        map.put("channelSort", "1");
        map.put("channelType", "0");
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return null;
        }
        return qlist.getList().get(0);
    }
}

/*
 * Adds distribution-channel calls on top of BusBaseService: updating a channel, saving a batch of
 * channel configs, and finding a channel by member code. The two write helpers serialize their
 * whole input to JSON under one named parameter, send it through internalInvoke and hand back the
 * raw reply string. The read helper builds a filter map, sends it as JSON under "map" and keeps
 * the first record of the page.
 */
package com.talvibex.laser.service.ext.bus.app.supbase;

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
 * Channel write helpers throw ApiException on empty input, unlike the read helpers, which return
 * null.
 */
public abstract class DisBaseService extends BusBaseService{

    /**
     * Hides BusBaseService.SYS_CODE, so only the methods in this class log with the
     * "app.DisBaseService" prefix; inherited helpers keep theirs.
     */
    public static final String SYS_CODE = "app.DisBaseService";

    /**
     * A null domain throws ApiException after logging; any non-null domain is sent as is, with no
     * field checks.
     */
    protected String sendUpdateDisChannel(DisChannelDomain disChannelDomain) {
        if(null==disChannelDomain ){
            logger.error(SYS_CODE +".sendUpdateDisChannel.disChannelDomain");
            throw new ApiException("disChannelDomain参数为空");
        }
        String apiCode = "dis.channel.updateChannel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelDomain", JsonUtil.buildNormalBinder().toJson(disChannelDomain));
        // The remote result string is returned unparsed.
        String result = internalInvoke(apiCode, paramMap);
        return  result;
    }

    protected String sendsaveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) {
        if(ListUtil.isEmpty(disChannelConfigDomainList) ){
            logger.error(SYS_CODE +".sendsaveChannelConfigBatch.sendsaveChannelConfigBatch");
            throw new ApiException("sendsaveChannelConfigBatch参数为空");
        }
        String apiCode = "dis.channel.saveChannelConfigBatch";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole list goes as one JSON array under a single key, so all configs are sent in one
        // remote call.
        paramMap.put("disChannelConfigDomainList", JsonUtil.buildNormalBinder().toJson(disChannelConfigDomainList));
        String result = internalInvoke(apiCode, paramMap);
        return  result;
    }

    protected DisChannelReDomain getDisChannelByMemberCode(String memberCode, String tenantCode) {
        // Either code blank returns null before any remote call, matching the read helpers in
        // BusBaseService.
        if(StringUtils.isBlank(memberCode)  ||StringUtils.isBlank(tenantCode) ){
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String,Object> map =new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        // Restricts the lookup to channelSort "1" and channelType "0"; the first match wins, and
        // no match gives null.
        map.put("channelSort", "1");
        map.put("channelType", "0");
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = this.sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null ==qlist || ListUtil.isEmpty(qlist.getList())) {
            return null;
        }
        return qlist.getList().get(0);
    }
}

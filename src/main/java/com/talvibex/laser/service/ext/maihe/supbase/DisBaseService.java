/*
 * Adds distribution-channel writes and a member-code channel lookup to BusBaseService. The two
 * write methods log under SYS_CODE and throw ApiException on null or empty input. Otherwise they
 * pass the serialized domain to internalInvoke and return its string reply. The lookup follows the
 * parent's pattern: blank input gives null, and otherwise it returns the first row of a filtered
 * channel page.
 */
package com.talvibex.laser.service.ext.maihe.supbase;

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
     * Prefix for this class's error log lines; it hides the parent's field of the same name.
     */
    public static final String SYS_CODE = "maihe.DisBaseService";

    /**
     * A null domain is logged and rejected with ApiException before any call. The whole domain is
     * serialized as JSON under "disChannelDomain".
     */
    protected String sendUpdateDisChannel(DisChannelDomain disChannelDomain) {
        if(null == disChannelDomain){
            logger.error(SYS_CODE + ".sendUpdateDisChannel.disChannelDomain");
            throw new ApiException("disChannelDomain参数为空");
        }
        String apiCode = "dis.channel.updateChannel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelDomain", JsonUtil.buildNormalBinder().toJson(disChannelDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * A null or empty list fails fast. The whole list is serialized as one JSON array and saved
     * with a single call.
     */
    protected String sendsaveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) {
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
     * Unlike getDisChannelByMemberCcode in the parent, this filters on memberCode and adds
     * channelType "0" alongside channelSort "1". The first matching row is returned, or null if
     * none.
     */
    protected DisChannelReDomain getDisChannelByMemberCode(String memberCode, String tenantCode){
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode",memberCode);
        map.put("tenantCode",tenantCode);
        map.put("channelSort","1");
        map.put("channelType","0");
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode,paramMap,DisChannelReDomain.class);
        if(null != qlist && !ListUtil.isEmpty(qlist.getList())){
            return qlist.getList().get(0);
        }
        return null;
    }
}

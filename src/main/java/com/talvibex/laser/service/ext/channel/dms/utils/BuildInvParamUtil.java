/*
 * Static helpers that build request payloads for a points service. Two of them fill a
 * UpmUpointsClearDomain and return it serialized as JSON under the key "upmUpointsClearDomain",
 * ready for an internal invoke. They differ in direction code, rule API, where the member and
 * tenant come from, and which map entry becomes the opcode. The third builds a channel-send
 * record.
 */
package com.talvibex.laser.service.ext.channel.dms.utils;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BuildInvParamUtil {

    /**
     * The member and tenant codes are fixed values here; the clear direction is "7" and the rule
     * API is "accounts".
     */
    public static Map<String,Object> buildUpmParam(Map paramMap,UmUserinfoDomain umUserinfoDomain){
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        upmUpointsClearDomain.setUpointsType("0");
        //TODO umUserinfoDomain 应该根据真实需求进行修改
        upmUpointsClearDomain.setMemberCode("11101010346940");
        upmUpointsClearDomain.setTenantCode("2020062200000054");
        upmUpointsClearDomain.setUpointsClearDirection("7");
        // The value goes through String.valueOf and then Double.valueOf, so a missing key becomes
        // "null" and throws NumberFormatException. For input 12.5, the text "12.5" parses to 12.5,
        // and BigDecimal.valueOf gives exactly 12.5 because it works from the double's string
        // form.
        Double pointAvailable = Double.valueOf(String.valueOf(paramMap.get("pointAvailable")));
        upmUpointsClearDomain.setUpointsClearNum(BigDecimal.valueOf(pointAvailable));
        // A missing loyaltyId is stored as the text "null".
        upmUpointsClearDomain.setUpointsClearOpcode(String.valueOf(paramMap.get("loyaltyId")));
        upmUpointsClearDomain.setPointsRuleApi("accounts");
        upmUpointsClearDomain.setLevelUserqua("dealer");

        Map invokeMap = new HashMap();
        invokeMap.put("upmUpointsClearDomain",JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        return invokeMap;
    }

    /**
     * Takes tenant and member from the contract and uses clear direction "9" with rule
     * ORDER_ADD_POINT; the opcode is the transactionId entry.
     */
    public static Map<String, Object> buildUpdateUpmParam(Map paramMap, OcContractDomain ocContractDomain) {
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        upmUpointsClearDomain.setUpointsClearDirection("9");
        Double pointAvailable = Double.valueOf(String.valueOf(paramMap.get("pointAvailable")));
        upmUpointsClearDomain.setUpointsClearNum(BigDecimal.valueOf(pointAvailable));
        upmUpointsClearDomain.setTenantCode(ocContractDomain.getTenantCode());
        upmUpointsClearDomain.setMemberCode(ocContractDomain.getMemberCcode());
        upmUpointsClearDomain.setPointsRuleApi("ORDER_ADD_POINT");
        upmUpointsClearDomain.setLevelUserqua("dealer");
        upmUpointsClearDomain.setUpointsType("0");
        upmUpointsClearDomain.setUpointsClearOpcode(String.valueOf(paramMap.get("transactionId")));

        Map invokeMap = new HashMap();
        invokeMap.put("upmUpointsClearDomain",JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        return invokeMap;
    }

    /**
     * Returns a channel-send record that names the points send API, type "upmUpointsClear", a
     * fixed tenant and direction "insert".
     */
    public static UpmChannelsendListDomain buildUpdateUpmListParam(Map paramMap, OcContractDomain ocContractDomain) {
        UpmChannelsendListDomain channelsendListDomain = new UpmChannelsendListDomain();
        channelsendListDomain.setChannelsendApiApicode("upm.upointsClearBase.sendUpointsClearToPoints");
        channelsendListDomain.setChannelsendType("upmUpointsClear");
        channelsendListDomain.setTenantCode("2020062200000054");
        channelsendListDomain.setChannelsendDir("insert");
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        upmUpointsClearDomain.setUpointsClearId(0);

        return channelsendListDomain;
    }
}

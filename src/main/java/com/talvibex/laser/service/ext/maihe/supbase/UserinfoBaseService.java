package com.talvibex.laser.service.ext.maihe.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The maihe bridge's user base, on its BusBaseService: the look-ups its user services
 * (BusUserServiceImpl, ExUserServiceImpl) call, each through the platform's api code.
 */
public abstract class UserinfoBaseService extends BusBaseService {
    public static final String SYS_CODE = "maihe.UserinfoBaseService";

    /**
     * The user's invoice title: the first of the invoice page of that user; null when either code
     * is blank or the user has none.
     */
    protected InvUserinv queryUserinvByUserCode(String tenantCode, String userCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userCode)) {
            return null;
        }
        String apiCode = "inv.userinv.queryUserinvPage";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<InvUserinv> qlist = sendReSupObject(apiCode, paramMap, InvUserinv.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        }
        return null;
    }

    /**
     * The address page of the map's filter (the map goes as JSON under "map"); a null map returns null.
     */
    protected QueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.address.queryAddressPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmAddressReDomain.class);
    }
}

/*
 * Implements the demonstration service: testExample builds a reply string, while testCallService
 * puts the user code and tenant code into a map and passes it to the overridden
 * queryExUserUserinfoByMap, which sends the map as JSON to the um.user.queryUserinfoList API
 * through the inherited readObj.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.api.ExExampleService;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.UserinfoBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExExampleServiceImpl extends UserinfoBaseService implements  ExExampleService {
    @Override
    public String testExample(String value, String testParam) throws Exception {
        // For value "a" and testParam "b" the reply is "this is resp=a and b"; a null argument
        // appears as the text "null".
        return "this is resp="+value+" and "+testParam;
    }

    @Override
    public List<UmUserinfoDomain> testCallService(String userinfoOcode, String tenantCode) throws Exception {
        logger.error("====================testCallService=","userinfoOcode="+userinfoOcode+" tenantCode");
        Map<String,Object> map = new HashMap<>();
        map.put("userinfoOcode",userinfoOcode);
        map.put("tenantCode",tenantCode);
        List<UmUserinfoDomain>  list = queryExUserUserinfoByMap(map);
        logger.error("====================list=", JsonUtil.buildNormalBinder().toJson(list));
        return list;
    }
    @Override
    protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map) {
        final String apiCode = "um.user.queryUserinfoList";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole filter map travels as one JSON string under the single parameter "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The key "list" and the element class UmUserinfoDomain are handed to readObj, whose
        // result is cast to the returned list.
        List<UmUserinfoDomain> list = (List<UmUserinfoDomain>) this.readObj(apiCode, paramMap, "list",new Object[] { UmUserinfoDomain.class });
        return list;
    }

}

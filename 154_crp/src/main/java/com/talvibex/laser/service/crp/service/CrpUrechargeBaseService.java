/*
 * Exposes one remote operation, saveUrechargelistBase, under the code
 * crp.UrechargeBase.saveUrechargelistBase; it takes a String-keyed map, returns a String and may
 * throw ApiException.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

@ApiService(id = "crpUrechargeBaseService", name = "用户信用", description = "用户信用")
public interface CrpUrechargeBaseService extends BaseService {

    /**
     * 用户信用流水
     */
    @ApiMethod(code = "crp.UrechargeBase.saveUrechargelistBase", name = "用户信用流水", paramStr = "map", description = "用户信用流水")
    String saveUrechargelistBase(Map<String, Object> param) throws ApiException ;
}

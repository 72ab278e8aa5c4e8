/*
 * Declares store operations exposed as ESB API methods: reading a store's user info by member and
 * tenant code, creating or updating a store from a UmUserinfo and UmUser pair, and enabling,
 * disabling, scoring or setting an order limit for a store. Every method except getStore returns a
 * String.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;

import java.util.Map;

@ApiService(id="disStoreService", name="门店", description="")
public interface DisStoreService {
    /**
     * The only read method here, and the only one that returns the UmUserinfo model itself instead
     * of a String.
     */
    @ApiMethod(code = "cmc.disStore.getStore", name = "获取门店信息", paramStr = "memberCode,tenantCode", description = "")
    UmUserinfo getStore(String memberCode, String tenantCode);

    @ApiMethod(code = "cmc.disStore.updateSendStore", name = "更新门店信息", paramStr = "umUserinfo,umUser", description = "")
    String updateSendStore(UmUserinfo umUserinfo, UmUser umUser);

    @ApiMethod(code = "cmc.disStore.updateSendStoreStart", name = "启用", paramStr = "memberCode,tenantCode", description = "")
    String updateSendStoreStart(String memberCode, String tenantCode);

    @ApiMethod(code = "cmc.disStore.updateSendStoreEnd", name = "停用", paramStr = "memberCode,tenantCode", description = "")
    String updateSendStoreEnd(String memberCode, String tenantCode);

    @ApiMethod(code = "cmc.disStore.commentScore", name = "门店评分", paramStr = "memberCode,tenantCode", description = "")
    String commentScore(String memberCode, String tenantCode);

    /**
     * The only store method that takes a free-form map, alongside the same member and tenant codes
     * that the enable and disable calls use.
     */
    @ApiMethod(code = "cmc.disStore.limitedTaking", name = "设置门店限单值", paramStr = "map,memberCode,tenantCode", description = "")
    String limitedTaking(Map<String,Object> map,String memberCode, String tenantCode);

    @ApiMethod(code = "cmc.disStore.saveSendStore", name = "门店创建", paramStr = "umUserinfo,umUser", description = "")
    String saveSendStore(UmUserinfo umUserinfo, UmUser umUser);
}

/*
 * Declares the channel-management operations registered with the ESB: create, paged query, delete
 * and edit of CdpChannel records. Create and edit take a whole CdpChannel, while query and delete
 * take an untyped map.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpChannel;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "cdpChannelService", name = "渠道管理", description = "渠道管理")
public interface CdpChannelService {
    @ApiMethod(code = "zyCdp.staff.saveChannel", name = "渠道新增", paramStr = "cdpChannel", description = "")
    void saveChannel(CdpChannel cdpChannel) throws ApiException ;

    @ApiMethod(code = "zyCdp.staff.queryChannelPage", name = "渠道分页查询", paramStr = "map", description = "渠道分页查询")
    QueryResult<CdpChannel> queryChannelPage(Map<String, Object> map);

    /**
     * Delete is keyed by a map, not a CdpChannel, so the caller supplies whatever keys the
     * implementation reads. Like save and edit, it may throw ApiException.
     */
    @ApiMethod(code = "zyCdp.staff.delChannel", name = "渠道删除", paramStr = "map", description = "")
    void delChannel(Map<String, Object> map) throws ApiException ;

    @ApiMethod(code = "zyCdp.staff.editChannel", name = "渠道修改", paramStr = "cdpChannel", description = "")
    void editChannel(CdpChannel cdpChannel) throws ApiException ;
}

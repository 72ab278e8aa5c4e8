/*
 * Declares reading and writing of user modification logs. queryPage returns a paged QueryResult of
 * CdpModifyLogs from a filter map, and edit records one entry from two user strings and an Integer
 * type.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpModifyLogs;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "cdpModifyLogsService", name = "用户修改日志", description = "用户修改日志")
public interface CdpModifyLogsService {

    /**
     * 获取用户修改日志
     */
    @ApiMethod(code = "zyCdp.logs.queryPage", name = "用户修改日志分页查询", paramStr = "map", description = "用户修改日志分页查询")
    QueryResult<CdpModifyLogs> queryPage(Map<String, Object> paranMap);


    /**
     * Its display name describes adding a log entry, not changing one, and it is the only method
     * here that declares ApiException.
     */
    @ApiMethod(code = "zyCdp.logs.edit", name = "用户日志新增", paramStr = "user,user1,type", description = "")
    void edit(String user, String user1, Integer type) throws ApiException;

}

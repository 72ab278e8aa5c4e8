/*
 * Offers lookup and insert of CdpDict dictionary entries through the ESB.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpDict;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpDictService", name = "cdp字典管理", description = "cdp字典管理")
public interface CdpDictService {
    /**
     * query filters by an untyped map and returns a List. save takes a whole CdpDict and may throw
     * ApiException, which query does not declare.
     */
    @ApiMethod(code = "zyCdp.dict.query", name = "字典查询", paramStr = "map", description = "字典查询")
    List<CdpDict> query(Map<String, Object> map);
    @ApiMethod(code = "zyCdp.dict.save", name = "字段新增", paramStr = "cdpDict", description = "")
    void save(CdpDict cdpDict) throws ApiException ;
}

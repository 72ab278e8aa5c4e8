/*
 * Declares the search service contract published on the service bus. Each @ApiMethod gives a
 * method a call code and lists its argument names in paramStr, in the same order as the Java
 * parameters. The store, find, findByCode and storeBatch methods can all throw ApiException.
 */
package com.talvibex.laser.service.searchengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.searchengine.domain.SearchDomain;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;

import java.util.List;
import java.util.Map;

/**
 * <p>Description: 搜索引擎</p>
 */
@ApiService(id = "searchengineService", name = "搜索引擎", description = "搜索引擎")
public interface SearchengineService extends BaseService {

    @ApiMethod(code = "es.searchengine.store", name = "数据存储",
            paramStr = "storeDomain",
            description = "")
    public boolean store(StoreDomain storeDomain) throws ApiException;
    
    @ApiMethod(code = "es.searchengine.find", name = "搜索接口",
    paramStr = "searchDomain",
    description = "")
    public ReturnBean find(SearchDomain searchDomain) throws ApiException;
    
    /**
     * The paramStr order "opcode,bizType,tenantCode" must stay aligned with the parameter order,
     * because the names are bound by position.
     */
    @ApiMethod(code = "es.searchengine.findByCode", name = "获取单条记录",
    paramStr = "opcode,bizType,tenantCode",
    description = "")
    public Map<String, Object> findByCode(String opcode, String bizType, String tenantCode) throws ApiException;
    

    /**
     * This method shares the display name "数据存储" with store, so only the code
     * "es.searchengine.storeBatch" tells the two apart.
     */
    @ApiMethod(code = "es.searchengine.storeBatch", name = "数据存储",
            paramStr = "storeDomainList",
            description = "")
    public boolean storeBatch(List<StoreDomain> storeDomainList) throws ApiException;
    
}

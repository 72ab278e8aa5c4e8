/*
 * Declares the CmsTginfoConfig operations under the cmsTginfoConfigService id. Records are
 * addressed either by an Integer id or by a tenant code with a config code; save methods return a
 * String, the state updates take an extra map, one method takes no arguments at all, and
 * checkContractGoodsMemo maps a list of OcShoppingpackgeDomain to a list of the same type. Codes
 * follow cms.tginfoConfig plus the method name, and paramStr lists the parameters in declaration
 * order.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsTginfoConfigDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoConfigReDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoGoodsReDomain;
import com.talvibex.laser.service.portal.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.portal.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.portal.model.CmsTginfoConfig;
import com.talvibex.laser.service.portal.model.CmsTginfoGoods;
import com.talvibex.laser.service.portal.service.CmsTginfoConfigService;
import com.talvibex.laser.service.portal.service.CmsTginfoGoodsService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 站点配置; the methods are those CmsTginfoConfigServiceImpl implements.
 */
@ApiService(id = "cmsTginfoConfigService", name = "站点配置", description = "站点配置")
public interface CmsTginfoConfigService extends BaseService {

    /**
     * Unlike the other services' save methods, returns a String rather than void.
     */
    @ApiMethod(code = "cms.tginfoConfig.saveTginfoConfig", name = "saveTginfoConfig", paramStr = "cmsTginfoConfigDomain", description = "")
    String saveTginfoConfig(CmsTginfoConfigDomain cmsTginfoConfigDomain) throws ApiException;

    /**
     * Takes a whole list of domains and returns a single String, not one per element.
     */
    @ApiMethod(code = "cms.tginfoConfig.saveTginfoConfigBatch", name = "saveTginfoConfigBatch", paramStr = "cmsTginfoConfigDomainList", description = "")
    String saveTginfoConfigBatch(List<CmsTginfoConfigDomain> cmsTginfoConfigDomainList) throws ApiException;

    /**
     * Beyond the id and the two Integer states, takes a map whose keys this interface does not
     * constrain.
     */
    @ApiMethod(code = "cms.tginfoConfig.updateTginfoConfigState", name = "updateTginfoConfigState", paramStr = "tginfoConfigId,dataState,oldDataState,map", description = "")
    void updateTginfoConfigState(Integer tginfoConfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * Same change addressed by tenantCode and tginfoConfigCode; both are Strings and both states
     * Integers, so swapping either pair still compiles.
     */
    @ApiMethod(code = "cms.tginfoConfig.updateTginfoConfigStateByCode", name = "updateTginfoConfigStateByCode", paramStr = "tenantCode,tginfoConfigCode,dataState,oldDataState,map", description = "")
    void updateTginfoConfigStateByCode(String tenantCode, String tginfoConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "cms.tginfoConfig.updateTginfoConfig", name = "updateTginfoConfig", paramStr = "cmsTginfoConfigDomain", description = "")
    void updateTginfoConfig(CmsTginfoConfigDomain cmsTginfoConfigDomain) throws ApiException;

    /**
     * Lookup by id declares no ApiException, while the tenant-and-code lookup below does.
     */
    @ApiMethod(code = "cms.tginfoConfig.getTginfoConfig", name = "getTginfoConfig", paramStr = "tginfoConfigId", description = "")
    CmsTginfoConfig getTginfoConfig(Integer tginfoConfigId);

    @ApiMethod(code = "cms.tginfoConfig.deleteTginfoConfig", name = "deleteTginfoConfig", paramStr = "tginfoConfigId", description = "")
    void deleteTginfoConfig(Integer tginfoConfigId) throws ApiException;

    /**
     * Filter and paging keys travel in the map; the result pairs rows with a PageTools.
     */
    @ApiMethod(code = "cms.tginfoConfig.queryTginfoConfigPage", name = "queryTginfoConfigPage", paramStr = "map", description = "")
    QueryResult<CmsTginfoConfig> queryTginfoConfigPage(Map<String, Object> map);

    /**
     * A config is identified here by the pair of tenant code and config code, not by either alone.
     */
    @ApiMethod(code = "cms.tginfoConfig.getTginfoConfigByCode", name = "getTginfoConfigByCode", paramStr = "tenantCode,tginfoConfigCode", description = "")
    CmsTginfoConfig getTginfoConfigByCode(String tenantCode, String tginfoConfigCode) throws ApiException;

    @ApiMethod(code = "cms.tginfoConfig.deleteTginfoConfigByCode", name = "deleteTginfoConfigByCode", paramStr = "tenantCode,tginfoConfigCode", description = "")
    void deleteTginfoConfigByCode(String tenantCode,String tginfoConfigCode) throws ApiException;

    /**
     * Takes no arguments, has an empty paramStr and returns nothing; a caller sees only completion
     * or an exception.
     */
    @ApiMethod(code = "cms.tginfoConfig.queryTginfoConfigCache", name = "queryTginfoConfigCache", paramStr = "", description = "")
    void queryTginfoConfigCache() throws ApiException;

    /**
     * Takes the tenant code, a tginfo code and a package list, and returns a list of the same
     * element type, declaring ApiException.
     */
    @ApiMethod(code = "cms.tginfoConfig.checkContractGoodsMemo", name = "checkContractGoodsMemo", paramStr = "tenantCode,tginfoCode,shoppingpackageList", description = "")
    List<OcShoppingpackgeDomain> checkContractGoodsMemo(String tenantCode, String tginfoCode,List<OcShoppingpackgeDomain> shoppingpackageList) throws ApiException;
}

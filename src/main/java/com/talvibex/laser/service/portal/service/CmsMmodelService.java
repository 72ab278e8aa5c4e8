/*
 * Declares the CmsMmodel operations under the cmsMmodelService id, with the same method set as the
 * tag service minus its String and menu methods: create, update, state change, id lookup and
 * delete, paged query, and two map-keyed lookup and delete pairs. Codes follow cms.mmodel plus the
 * method name, and paramStr lists the parameters in order.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsMmodelDomain;
import com.talvibex.laser.service.portal.model.CmsMmodel;
import com.talvibex.laser.service.portal.service.CmsMmodelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员模板; the methods are those CmsMmodelServiceImpl implements.
 */
@ApiService(id = "cmsMmodelService", name = "会员模板", description = "会员模板")
public interface CmsMmodelService extends BaseService {

    /**
     * Of the two map-keyed pairs, only delMmodelByCode declares ApiException; both take untyped
     * maps, so keys are unchecked at compile time.
     */
    @ApiMethod(code = "cms.mmodel.getMmodelModelByCode", name = "getMmodelModelByCode", paramStr = "map", description = "")
    CmsMmodel getMmodelModelByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.mmodel.delMmodelModelByCode", name = "delMmodelModelByCode", paramStr = "map", description = "")
    void delMmodelModelByCode(Map<String, Object> map);

    /**
     * Writes take a CmsMmodelDomain while reads return a CmsMmodel.
     */
    @ApiMethod(code = "cms.mmodel.saveMmodel", name = "saveMmodel", paramStr = "cmsMmodelDomain", description = "")
    void saveMmodel(CmsMmodelDomain cmsMmodelDomain) throws ApiException;

    /**
     * dataState then oldDataState, both Integer, so a swap still compiles.
     */
    @ApiMethod(code = "cms.mmodel.updateMmodelState", name = "updateMmodelState", paramStr = "mmodelId,dataState,oldDataState", description = "")
    void updateMmodelState(Integer mmodelId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "cms.mmodel.updateMmodel", name = "updateMmodel", paramStr = "cmsMmodelDomain", description = "")
    void updateMmodel(CmsMmodelDomain cmsMmodelDomain) throws ApiException;

    @ApiMethod(code = "cms.mmodel.getMmodel", name = "getMmodel", paramStr = "mmodelId", description = "")
    CmsMmodel getMmodel(Integer mmodelId);

    @ApiMethod(code = "cms.mmodel.deleteMmodel", name = "deleteMmodel", paramStr = "mmodelId", description = "")
    void deleteMmodel(Integer mmodelId) throws ApiException;

    /**
     * Returns rows and a PageTools together in one QueryResult.
     */
    @ApiMethod(code = "cms.mmodel.queryMmodelPage", name = "queryMmodelPage", paramStr = "map", description = "")
    QueryResult<CmsMmodel> queryMmodelPage(Map<String, Object> map);

    /**
     * Shares the criteria map style of getMmodelModelByCode; the two differ in name only as far as
     * these signatures show.
     */
    @ApiMethod(code = "cms.mmodel.getMmodelByCode", name = "getMmodelByCode", paramStr = "map", description = "")
    CmsMmodel getMmodelByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.mmodel.delMmodelByCode", name = "delMmodelByCode", paramStr = "map", description = "")
    void delMmodelByCode(Map<String, Object> map) throws ApiException;
}

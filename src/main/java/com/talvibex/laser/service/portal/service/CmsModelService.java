/*
 * Declares the CmsModel operations under the cmsModelService id: the same create, update, state
 * change, id lookup, paged query and map-keyed pairs as the member-model service, plus two release
 * methods. Codes are cms.model plus the method name; paramStr lists parameters in order, including
 * map,cmsModel for releaseHtml.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.portal.domain.CmsModelDomain;
import com.talvibex.laser.service.portal.domain.ContrastMenuDomain;
import com.talvibex.laser.service.portal.domain.UpMenu;
import com.talvibex.laser.service.portal.model.CmsModel;
import com.talvibex.laser.service.portal.model.FileBean;
import com.talvibex.laser.service.portal.model.FileDomain;
import com.talvibex.laser.service.portal.service.CmsDoclistService;
import com.talvibex.laser.service.portal.service.CmsHtmltagService;
import com.talvibex.laser.service.portal.service.CmsMenucontrastService;
import com.talvibex.laser.service.portal.service.CmsModelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板; the methods are those CmsModelServiceImpl implements.
 */
@ApiService(id = "cmsModelService", name = "模板", description = "模板")
public interface CmsModelService extends BaseService {

    /**
     * Map criteria are untyped; only delModelByCode among the map-keyed methods declares
     * ApiException.
     */
    @ApiMethod(code = "cms.model.getModelModelByCode", name = "getModelModelByCode", paramStr = "map", description = "")
    CmsModel getModelModelByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.model.delModelModelByCode", name = "delModelModelByCode", paramStr = "map", description = "")
    void delModelModelByCode(Map<String, Object> map);

    /**
     * Save and update take a CmsModelDomain, while the getters return CmsModel.
     */
    @ApiMethod(code = "cms.model.saveModel", name = "saveModel", paramStr = "cmsModelDomain", description = "")
    void saveModel(CmsModelDomain cmsModelDomain) throws ApiException;

    /**
     * Both state arguments are Integer, so putting oldDataState first would still compile.
     */
    @ApiMethod(code = "cms.model.updateModelState", name = "updateModelState", paramStr = "modelId,dataState,oldDataState", description = "")
    void updateModelState(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "cms.model.updateModel", name = "updateModel", paramStr = "cmsModelDomain", description = "")
    void updateModel(CmsModelDomain cmsModelDomain) throws ApiException;

    @ApiMethod(code = "cms.model.getModel", name = "getModel", paramStr = "modelId", description = "")
    CmsModel getModel(Integer modelId);

    @ApiMethod(code = "cms.model.deleteModel", name = "deleteModel", paramStr = "modelId", description = "")
    void deleteModel(Integer modelId) throws ApiException;

    /**
     * Returns a QueryResult holding the row list together with a PageTools.
     */
    @ApiMethod(code = "cms.model.queryModelPage", name = "queryModelPage", paramStr = "map", description = "")
    QueryResult<CmsModel> queryModelPage(Map<String, Object> map);

    @ApiMethod(code = "cms.model.getModelByCode", name = "getModelByCode", paramStr = "map", description = "")
    CmsModel getModelByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.model.delModelByCode", name = "delModelByCode", paramStr = "map", description = "")
    void delModelByCode(Map<String, Object> map) throws ApiException;

    /**
     * Takes only a map and returns nothing, so the caller gets no result back; any failure reaches
     * it as an unchecked exception, as no checked one is declared.
     */
    @ApiMethod(code = "cms.model.updateReleaseModel", name = "updateReleaseModel", paramStr = "map", description = "")
    void updateReleaseModel(Map<String, Object> map);

    /**
     * The only method here taking a CmsModel object directly, alongside a map, instead of an id or
     * a domain, so the caller provides the model instance itself, which getModel or getModelByCode
     * can supply.
     */
    @ApiMethod(code = "cms.model.releaseHtml", name = "releaseHtml", paramStr = "map,cmsModel", description = "")
    void releaseHtml(Map<String, Object> map ,CmsModel cmsModel);
}

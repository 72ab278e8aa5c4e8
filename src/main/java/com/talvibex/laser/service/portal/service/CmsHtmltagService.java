/*
 * Declares the CmsHtmltag operations through @ApiService and @ApiMethod: create, update, state
 * change, lookup and delete by id, paged query, lookup and delete by a criteria map, a String
 * built from a map, and a menu listing. Each @ApiMethod code is cms.htmltag plus the method name,
 * and paramStr repeats the Java parameter names in order, so paramStr must change with any
 * signature change. ApiException is unchecked, since CmsTginfoGoodsServiceImpl throws it from a
 * method without a throws clause, so methods here that declare none may still raise it.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.portal.PortalConstants;
import com.talvibex.laser.service.portal.domain.CmsHtmltagDomain;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.service.portal.model.CmsHtmltag;
import com.talvibex.laser.service.portal.model.MpMmenu;
import com.talvibex.laser.service.portal.service.CmsAdvertiseService;
import com.talvibex.laser.service.portal.service.CmsDoclistService;
import com.talvibex.laser.service.portal.service.CmsHtmltagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签; the methods are those CmsHtmltagServiceImpl implements.
 */
@ApiService(id = "cmsHtmltagService", name = "标签", description = "标签")
public interface CmsHtmltagService extends BaseService {

    /**
     * Criteria come as an untyped map, so key names and value types are not checked at compile
     * time; this ModelByCode pair declares no ApiException, unlike delHtmltagByCode.
     */
    @ApiMethod(code = "cms.htmltag.getHtmltagModelByCode", name = "getHtmltagModelByCode", paramStr = "map", description = "")
    CmsHtmltag getHtmltagModelByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.htmltag.delHtmltagModelByCode", name = "delHtmltagModelByCode", paramStr = "map", description = "")
    void delHtmltagModelByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.htmltag.saveHtmltag", name = "saveHtmltag", paramStr = "cmsHtmltagDomain", description = "")
    void saveHtmltag(CmsHtmltagDomain cmsHtmltagDomain) throws ApiException;

    /**
     * Three Integer parameters in a row, so swapping dataState and oldDataState still compiles.
     */
    @ApiMethod(code = "cms.htmltag.updateHtmltagState", name = "updateHtmltagState", paramStr = "htmltagId,dataState,oldDataState", description = "")
    void updateHtmltagState(Integer htmltagId, Integer dataState,Integer oldDataState) throws ApiException;

    @ApiMethod(code = "cms.htmltag.updateHtmltag", name = "updateHtmltag", paramStr = "cmsHtmltagDomain", description = "")
    void updateHtmltag(CmsHtmltagDomain cmsHtmltagDomain) throws ApiException;

    @ApiMethod(code = "cms.htmltag.getHtmltag", name = "getHtmltag", paramStr = "htmltagId", description = "")
    CmsHtmltag getHtmltag(Integer htmltagId);

    @ApiMethod(code = "cms.htmltag.deleteHtmltag", name = "deleteHtmltag", paramStr = "htmltagId", description = "")
    void deleteHtmltag(Integer htmltagId) throws ApiException;

    /**
     * Returns the matching page as a QueryResult, which pairs the row list with a PageTools.
     */
    @ApiMethod(code = "cms.htmltag.queryHtmltagPage", name = "queryHtmltagPage", paramStr = "map", description = "")
    QueryResult<CmsHtmltag> queryHtmltagPage(Map<String, Object> map);

    @ApiMethod(code = "cms.htmltag.getHtmltagByCode", name = "getHtmltagByCode", paramStr = "map", description = "")
    CmsHtmltag getHtmltagByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.htmltag.delHtmltagByCode", name = "delHtmltagByCode", paramStr = "map", description = "")
    void delHtmltagByCode(Map<String, Object> map) throws ApiException;

    /**
     * Unlike the other map lookups, returns a String instead of a CmsHtmltag and declares
     * ApiException.
     */
    @ApiMethod(code = "cms.htmltag.getHtmltagModel", name = "getHtmltagModel", paramStr = "map", description = "")
    String getHtmltagModel(Map<String,Object> map) throws ApiException;

    /**
     * Each returned MpMmenu pairs a menu code with its document and advertisement lists.
     */
    @ApiMethod(code = "cms.htmltag.getMpMmenuAll", name = "getMpMmenuAll", paramStr = "map", description = "")
    List<MpMmenu> getMpMmenuAll(Map<String, Object> map) throws ApiException;
}

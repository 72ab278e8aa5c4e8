/*
 * Declares the CmsMenucontrast operations under the cmsMenucontrastService id: create, update,
 * state change, lookup and delete by id or by a criteria map, a paged query, and saving from HTML
 * text. Every @ApiMethod code is cms.menucontrast plus the method name, with paramStr listing the
 * parameters in declaration order. Only the ModelByCode pair is keyed by map; there is no plain
 * ByCode pair as in the tag service.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsMenucontrastDomain;
import com.talvibex.laser.service.portal.domain.ContrastMenuDomain;
import com.talvibex.laser.service.portal.model.CmsMenucontrast;
import com.talvibex.laser.service.portal.service.CmsMenucontrastService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 菜单对照; the methods are those CmsMenucontrastServiceImpl implements.
 */
@ApiService(id = "cmsMenucontrastService", name = "菜单对照", description = "菜单对照")
public interface CmsMenucontrastService extends BaseService {

    /**
     * Neither map-keyed method declares ApiException, though an unchecked ApiException can still
     * surface.
     */
    @ApiMethod(code = "cms.menucontrast.getMenucontrastModelByCode", name = "getMenucontrastModelByCode", paramStr = "map", description = "")
    CmsMenucontrast getMenucontrastModelByCode(Map<String, Object> map);

    @ApiMethod(code = "cms.menucontrast.delMenucontrastModelByCode", name = "delMenucontrastModelByCode", paramStr = "map", description = "")
    void delMenucontrastModelByCode(Map<String, Object> map);

    /**
     * Save and update both take a CmsMenucontrastDomain rather than the CmsMenucontrast model that
     * the getters return.
     */
    @ApiMethod(code = "cms.menucontrast.saveMenucontrast", name = "saveMenucontrast", paramStr = "cmsMenucontrastDomain", description = "")
    void saveMenucontrast(CmsMenucontrastDomain cmsMenucontrastDomain) throws ApiException;

    /**
     * The new state comes before the prior one, and both are Integer, so the order is not checked
     * by the compiler.
     */
    @ApiMethod(code = "cms.menucontrast.updateMenucontrastState", name = "updateMenucontrastState", paramStr = "menucontrastId,dataState,oldDataState", description = "")
    void updateMenucontrastState(Integer menucontrastId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "cms.menucontrast.updateMenucontrast", name = "updateMenucontrast", paramStr = "cmsMenucontrastDomain", description = "")
    void updateMenucontrast(CmsMenucontrastDomain cmsMenucontrastDomain) throws ApiException;

    @ApiMethod(code = "cms.menucontrast.getMenucontrast", name = "getMenucontrast", paramStr = "menucontrastId", description = "")
    CmsMenucontrast getMenucontrast(Integer menucontrastId);

    @ApiMethod(code = "cms.menucontrast.deleteMenucontrast", name = "deleteMenucontrast", paramStr = "menucontrastId", description = "")
    void deleteMenucontrast(Integer menucontrastId) throws ApiException;

    /**
     * Filter and paging keys travel in the map; the result pairs the row list with a PageTools.
     */
    @ApiMethod(code = "cms.menucontrast.queryMenucontrastPage", name = "queryMenucontrastPage", paramStr = "map", description = "")
    QueryResult<CmsMenucontrast> queryMenucontrastPage(Map<String, Object> map);

    /**
     * Takes raw HTML text as a String beside a ContrastMenuDomain and declares no ApiException,
     * unlike saveMenucontrast.
     */
    @ApiMethod(code = "cms.menucontrast.saveMenuContrastByModel", name = "saveMenuContrastByModel", paramStr = "htmlText,contrastMenuDomain", description = "")
    void saveMenuContrastByModel(String htmlText, ContrastMenuDomain contrastMenuDomain);
}

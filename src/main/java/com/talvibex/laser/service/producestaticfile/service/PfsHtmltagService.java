/*
 * Declares the service contract for static-page tag records (PfsHtmltag). Each @ApiMethod code is
 * "pfs.htmltag." plus the Java method name, and paramStr lists the Java parameter names. Tags are
 * saved and updated from a PfsHtmltagDomain, and read, deleted and state-changed by Integer id.
 * They are also fetched or removed by a criteria map and paged into a QueryResult. The method set
 * mirrors PfsHtmldataService without queryLoadCache.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmltagDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmltagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 静态页标签; the methods are those PfsHtmltagServiceImpl implements.
 */
@ApiService(id = "pfsHtmltagService", name = "静态页标签", description = "静态页标签")
public interface PfsHtmltagService extends BaseService {

    /**
     * getHtmltagModelByCode and getHtmltagByCode both take a map and return one PfsHtmltag; the
     * implementation reads the map's keys.
     */
    @ApiMethod(code = "pfs.htmltag.getHtmltagModelByCode", name = "getHtmltagModelByCode", paramStr = "map", description = "")
    PfsHtmltag getHtmltagModelByCode(Map<String, Object> map);

    /**
     * ApiException is unchecked, so this method may still raise it even though, unlike
     * delHtmltagByCode, it declares no throws clause.
     */
    @ApiMethod(code = "pfs.htmltag.delHtmltagModelByCode", name = "delHtmltagModelByCode", paramStr = "map", description = "")
    void delHtmltagModelByCode(Map<String, Object> map);

    @ApiMethod(code = "pfs.htmltag.saveHtmltag", name = "saveHtmltag", paramStr = "pfsHtmltagDomain", description = "")
    String saveHtmltag(PfsHtmltagDomain pfsHtmltagDomain) throws ApiException;

    /**
     * paramStr "htmltagId,dataState,oldDataState" must be changed together with the parameter
     * list.
     */
    @ApiMethod(code = "pfs.htmltag.updateHtmltagState", name = "updateHtmltagState", paramStr = "htmltagId,dataState,oldDataState", description = "")
    void updateHtmltagState(Integer htmltagId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "pfs.htmltag.updateHtmltag", name = "updateHtmltag", paramStr = "pfsHtmltagDomain", description = "")
    void updateHtmltag(PfsHtmltagDomain pfsHtmltagDomain) throws ApiException;

    @ApiMethod(code = "pfs.htmltag.getHtmltag", name = "getHtmltag", paramStr = "htmltagId", description = "")
    PfsHtmltag getHtmltag(Integer htmltagId);

    @ApiMethod(code = "pfs.htmltag.deleteHtmltag", name = "deleteHtmltag", paramStr = "htmltagId", description = "")
    void deleteHtmltag(Integer htmltagId) throws ApiException;

    /**
     * The map is the only input, so any paging values travel inside it together with the filter
     * criteria.
     */
    @ApiMethod(code = "pfs.htmltag.queryHtmltagPage", name = "queryHtmltagPage", paramStr = "map", description = "")
    QueryResult<PfsHtmltag> queryHtmltagPage(Map<String, Object> map);

    @ApiMethod(code = "pfs.htmltag.getHtmltagByCode", name = "getHtmltagByCode", paramStr = "map", description = "")
    PfsHtmltag getHtmltagByCode(Map<String, Object> map);

    @ApiMethod(code = "pfs.htmltag.delHtmltagByCode", name = "delHtmltagByCode", paramStr = "map", description = "")
    void delHtmltagByCode(Map<String, Object> map) throws ApiException;
}

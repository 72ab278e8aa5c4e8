/*
 * Declares the service contract for static-page data records exposed through the esb annotations.
 * Each @ApiMethod code is "pfs.htmldata." plus the Java method name, and paramStr lists the Java
 * parameter names in order, e.g. "htmldataId,dataState,oldDataState". Records are read and removed
 * by Integer id or by a criteria map, and saved and updated from a PfsHtmldataDomain. They are
 * listed a page at a time as a QueryResult. One no-argument method, queryLoadCache, returns
 * nothing.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmldataDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldata;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldataConf;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmldataConfService;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmldataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 静态页数据; the methods are those PfsHtmldataServiceImpl implements.
 */
@ApiService(id = "pfsHtmldataService", name = "静态页数据", description = "静态页数据")
public interface PfsHtmldataService extends BaseService {

    /**
     * Two lookups take a map, this one and getHtmldataByCode; both return a single PfsHtmldata,
     * and the implementation decides which keys the map must carry.
     */
    @ApiMethod(code = "pfs.htmldata.getHtmldataModelByCode", name = "getHtmldataModelByCode", paramStr = "map", description = "")
    PfsHtmldata getHtmldataModelByCode(Map<String, Object> map);

    /**
     * ApiException is unchecked (PfsHtmldataConfServiceImpl throws it from a method with no throws
     * clause), so the throws clauses here only document it. Methods without one, such as this, may
     * still raise it.
     */
    @ApiMethod(code = "pfs.htmldata.delHtmldataModelByCode", name = "delHtmldataModelByCode", paramStr = "map", description = "")
    void delHtmldataModelByCode(Map<String, Object> map);

    /**
     * Save returns a String and update returns nothing; both take only the domain object.
     */
    @ApiMethod(code = "pfs.htmldata.saveHtmldata", name = "saveHtmldata", paramStr = "pfsHtmldataDomain", description = "")
    String saveHtmldata(PfsHtmldataDomain pfsHtmldataDomain) throws ApiException;

    /**
     * The paramStr names must stay in step with these three parameters and their order;
     * oldDataState is passed as its own value beside the new state.
     */
    @ApiMethod(code = "pfs.htmldata.updateHtmldataState", name = "updateHtmldataState", paramStr = "htmldataId,dataState,oldDataState", description = "")
    void updateHtmldataState(Integer htmldataId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "pfs.htmldata.updateHtmldata", name = "updateHtmldata", paramStr = "pfsHtmldataDomain", description = "")
    void updateHtmldata(PfsHtmldataDomain pfsHtmldataDomain) throws ApiException;

    @ApiMethod(code = "pfs.htmldata.getHtmldata", name = "getHtmldata", paramStr = "htmldataId", description = "")
    PfsHtmldata getHtmldata(Integer htmldataId);

    @ApiMethod(code = "pfs.htmldata.deleteHtmldata", name = "deleteHtmldata", paramStr = "htmldataId", description = "")
    void deleteHtmldata(Integer htmldataId) throws ApiException;

    @ApiMethod(code = "pfs.htmldata.queryHtmldataPage", name = "queryHtmldataPage", paramStr = "map", description = "")
    QueryResult<PfsHtmldata> queryHtmldataPage(Map<String, Object> map);

    @ApiMethod(code = "pfs.htmldata.getHtmldataByCode", name = "getHtmldataByCode", paramStr = "map", description = "")
    PfsHtmldata getHtmldataByCode(Map<String, Object> map);

    @ApiMethod(code = "pfs.htmldata.delHtmldataByCode", name = "delHtmldataByCode", paramStr = "map", description = "")
    void delHtmldataByCode(Map<String, Object> map) throws ApiException;

    /**
     * The only method with an empty paramStr; it takes no argument and returns nothing.
     */
    @ApiMethod(code = "pfs.htmldata.queryLoadCache", name = "queryLoadCache", paramStr = "", description = "")
    void queryLoadCache();
}

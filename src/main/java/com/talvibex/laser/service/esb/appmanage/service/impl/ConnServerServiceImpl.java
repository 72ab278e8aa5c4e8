/*
 * Manages AmConnServer rows through AmConnServerMapper with the same save, update, state change,
 * delete and paging steps as the other service-layer classes, and also rebuilds a shared cache of
 * connection servers. queryConnServerCache loads rows whose dataState is 1, turns each row that
 * has an appmanage IP into a ConnServerProperty and groups them into lists keyed by connProtocol.
 * The whole map is written as one JSON value under CACHE_KEY through DisUtil, or the key is
 * deleted when no rows come back. In this class lookup and count failures are logged and swallowed
 * rather than rethrown, so callers see null or 0 instead of an exception. The mapper must be
 * injected through its setter before any call.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmConnServerMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmConnServerDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmConnServer;
import com.talvibex.laser.service.esb.appmanage.service.ConnServerService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.netty.ConnServerProperty;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnServerServiceImpl extends BaseServiceImpl implements ConnServerService {

    /**
     * Prefix for log keys and ApiException codes; each call site appends a method and reason
     * suffix.
     */
    public static final String SYS_CODE = "am.ESB.APPMANAGE.ConnServerServiceImpl";

    /**
     * DisUtil key whose value is the JSON map from protocol to server list; only
     * queryConnServerCache writes or deletes it, and it replaces the whole value on each run.
     */
    private static final String CACHE_KEY = "AmConnServer-pro";
    private AmConnServerMapper amConnServerMapper;

    public void setAmConnServerMapper(AmConnServerMapper amConnServerMapper) {
        this.amConnServerMapper = amConnServerMapper;
    }

    /**
     * A mapper failure is logged and returns null, so stored timestamps can be null rather than
     * making the save fail.
     */
    private Date getSysDate() {
        try {
            return this.amConnServerMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * A blank result means valid; only a null domain produces a message, which callers turn into
     * an ApiException.
     */
    private String checkConnServer(AmConnServerDomain amConnServerDomain) {
        if (null == amConnServerDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Runs after the domain copy, so dataState 0 and gmtCreate are filled only where still null,
     * while gmtModified is set on every call from a separate selectSysDate query.
     */
    private void setConnServerDefault(AmConnServer amConnServer) {
        if (null == amConnServer) {
            return;
        }
        if (null == amConnServer.getDataState()) {
            amConnServer.setDataState(0);
        }
        if (null == amConnServer.getGmtCreate()) {
            amConnServer.setGmtCreate(this.getSysDate());
        }
        amConnServer.setGmtModified(this.getSysDate());
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return amConnServerMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * On update only gmtModified changes; gmtCreate keeps the stored value unless the domain
     * overwrote it.
     */
    private void setConnServerUpdataDefault(AmConnServer amConnServer) {
        if (null == amConnServer) {
            return;
        }
        amConnServer.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; a mapper failure is rethrown as an ApiException without its cause.
     */
    private void saveConnServerModel(AmConnServer amConnServer) throws ApiException {
        if (null == amConnServer) {
            return;
        }
        try {
            this.amConnServerMapper.insert(amConnServer);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
        return;
    }

    /**
     * Mapper errors are logged and swallowed, so this returns null both for a null id and for a
     * failed lookup; updateConnServer then reports either case as missing data.
     */
    private AmConnServer getConnServerModelById(Integer connServerId) {
        if (null == connServerId) {
            return null;
        }
        AmConnServer ret = null;
        try {
            ret = this.amConnServerMapper.selectByPrimaryKey(connServerId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getConnServerModelById", e);
        }
        return ret;
    }

    /**
     * Exactly one row must be deleted; 0 rows, as for an unknown id, or more than one both raise
     * the ".num" code.
     */
    private void deleteConnServerModel(Integer connServerId) throws ApiException {
        if (null == connServerId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.amConnServerMapper.deleteByPrimaryKey(connServerId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteConnServerModel.ex");
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteConnServerModel.num");
        }
        return;
    }

    /**
     * The update's row count is ignored, so updating a row removed in the meantime passes
     * silently.
     */
    private void updateConnServerModel(AmConnServer amConnServer) throws ApiException {
        if (null == amConnServer) {
            return;
        }
        try {
            this.amConnServerMapper.updateByPrimaryKeySelective(amConnServer);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateConnServerModel.ex");
        }
        return;
    }

    /**
     * The three map keys must match the names the mapper's update reads; a null id or null new
     * state returns with no update and no error.
     */
    private void updateStateConnServerModel(Integer connServerId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == connServerId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("connServerId", connServerId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.amConnServerMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateConnServerModel.ex");
        }
        // A count of 0 means no row met the mapper's criteria, for example a current state that
        // differs from oldDataState, and raises the ".null" code.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateConnServerModel.null");
        }
        return;
    }

    /**
     * With an existing model the domain is copied into that instance in place; a copy error is
     * only logged and the partly copied model is still returned.
     */
    private AmConnServer makeConnServer(AmConnServerDomain amConnServerDomain, AmConnServer oldAmConnServer) {
        if (null == amConnServerDomain) {
            return null;
        }
        AmConnServer amConnServer = null == oldAmConnServer ? new AmConnServer() : oldAmConnServer;
        try {
            BeanUtils.copyAllPropertys(amConnServer, amConnServerDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeConnServer", e);
        }
        return amConnServer;
    }

    /**
     * Returns null on failure; queryConnServerCache treats that like an empty result and deletes
     * the cache entry.
     */
    private List<AmConnServer> queryConnServerModelPage(Map<String, Object> paramMap) {
        try {
            return amConnServerMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryConnServerModel", e);
            return null;
        }
    }

    /**
     * A mapper failure is logged and leaves the count at 0, so a page can report no records while
     * its list is non-empty.
     */
    private int countConnServer(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.amConnServerMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countConnServer", e);
        }
        return count;
    }
    @Override
    public void saveConnServer(AmConnServerDomain amConnServerDomain) throws ApiException {
        String errorMsg = this.checkConnServer(amConnServerDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveConnServer.checkConnServer", errorMsg);
        }
        AmConnServer amConnServer = this.makeConnServer(amConnServerDomain, null);
        this.setConnServerDefault(amConnServer);
        this.saveConnServerModel(amConnServer);
        return;
    }


    @Override
    public void updateConnServerState(Integer connServerId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateConnServerModel(connServerId, dataState, oldDataState);
        return;
    }

    @Override
    public void updateConnServer(AmConnServerDomain amConnServerDomain) throws ApiException {
        String errorMsg = this.checkConnServer(amConnServerDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateConnServer.checkConnServer", errorMsg);
        }
        // Safe to dereference the domain because checkConnServer already rejected null.
        AmConnServer oldAmConnServer = this.getConnServerModelById(amConnServerDomain.getConnServerId());
        if (null == oldAmConnServer) {
            throw new ApiException(SYS_CODE + ".updateConnServer.null", "数据为空");
        }
        AmConnServer amConnServer = this.makeConnServer(amConnServerDomain, oldAmConnServer);
        this.setConnServerUpdataDefault(amConnServer);
        this.updateConnServerModel(amConnServer);
        return;
    }

    @Override
    public AmConnServer getConnServer(Integer connServerId) {
        return this.getConnServerModelById(connServerId);
    }

    @Override
    public void deleteConnServer(Integer connServerId) throws ApiException {
        this.deleteConnServerModel(connServerId);
    }

    @Override
    public QueryResult<AmConnServer> queryConnServerPage(Map<String, Object> paramMap) {
        List<AmConnServer> list = this.queryConnServerModelPage(paramMap);
        QueryResult<AmConnServer> result = new QueryResult<AmConnServer>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countConnServer(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public void queryConnServerCache() {
        info(SYS_CODE + ".queryConnServerCache", "=======queryConnServerCache调度start=======");
        // Parameters come from the base class helper with dataState 1, so only rows in that state
        // are cached.
        List<AmConnServer> list = queryConnServerModelPage(getQueryParamMap("dataState", new Object[]{1}));
        // Empty or failed queries both clear the key, so readers find no entry rather than an
        // empty map.
        if (list == null || list.isEmpty()) {
            DisUtil.delVer(CACHE_KEY);
            info(SYS_CODE + ".queryConnServerCache", "=======queryConnServerCache调度end-del=======");
            return;
        }
        // Keyed by connProtocol; each value holds one ConnServerProperty per connServerId within
        // that protocol.
        Map<String, List<ConnServerProperty>> map = new HashMap<String, List<ConnServerProperty>>();
        for (AmConnServer server : list) {
            saveCache(server, map);
        }
        // The whole map is serialized and written in one call, so protocols no longer present drop
        // out of the cache.
        DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
        info(SYS_CODE + ".queryConnServerCache", "=======queryConnServerCache调度end=======");
    }


    /**
     * Rows without an appmanage IP are left out of the cache. New entries reach the map only
     * through the list that MapUtil.getList returns for the protocol key.
     */
    private void saveCache(AmConnServer server, Map<String, List<ConnServerProperty>> cache) {
        if (server.getAppmanageIp() == null) {
            return;
        }
        List<ConnServerProperty> ccs = MapUtil.getList(cache, server.getConnProtocol());
        Integer index = null;
        // Linear search by connServerId; a repeated id replaces the earlier entry at its position.
        // For example ids 5, 7, then 5 again give a list of the second 5 followed by 7.
        for (int i = 0; i < ccs.size(); i++) {
            if (ccs.get(i).getConnServerId().equals(server.getConnServerId())) {
                index = i;
                break;
            }
        }
        ConnServerProperty prop = makeServer(server);
        if (index != null) {
            ccs.set(index, prop);
        } else {
            ccs.add(prop);
        }
    }

    /**
     * saveCache has already dereferenced the row, so the null branch does not occur from there; a
     * copy error is logged and a partly filled property is still cached.
     */
    private ConnServerProperty makeServer(AmConnServer Server) {
        if (null == Server) {
            return null;
        }
        ConnServerProperty server = new ConnServerProperty();
        try {
            BeanUtils.copyAllPropertys(server, Server);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeServer", e);
        }
        return server;
    }


}

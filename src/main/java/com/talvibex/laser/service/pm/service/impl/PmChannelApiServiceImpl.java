/*
 * Stores, reads, changes and deletes channel-send API records through PmChannelsendApiMapper,
 * turning incoming PmChannelsendApiDomain objects into PmChannelsendApi models. The public methods
 * hand off to private helpers. A save checks the tenant code, copies the domain into a new model
 * and fills defaults before inserting. An update loads the row by id, lays the domain over it and
 * refreshes the modified time. Reads log mapper errors and return null or zero, while writes wrap
 * them in ApiException and also fail on an unexpected row count. The mapper must be set through
 * its setter before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmChannelsendApiMapper;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiReDomain;
import com.talvibex.laser.service.pm.model.PmChannelsendApi;
import com.talvibex.laser.service.pm.service.PmChannelApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmChannelApiServiceImpl extends BaseServiceImpl implements PmChannelApiService {
    /**
     * Prefix for every log message and ApiException code here; each use appends the method name
     * and, for errors, a suffix: ".ex" wraps a mapper exception, ".num" marks a row count other
     * than one, ".null" marks zero rows or missing data.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmChannelsendApiServiceImpl";
    private PmChannelsendApiMapper pmChannelsendApiMapper;

    /**
     * Setter injection of the one mapper every helper uses; no method checks it for null.
     */
    public void setPmChannelsendApiMapper(PmChannelsendApiMapper pmChannelsendApiMapper) {
        this.pmChannelsendApiMapper = pmChannelsendApiMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than the JVM clock; on
     * any error it logs and returns null, so callers may store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pmChannelsendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is usable and an error text otherwise; callers treat
     * any non-blank result as failure. A null domain gets its own message, and a tenant code of ""
     * or "  " yields "TenantCode为空;".
     */
    private String checkChannelApi(PmChannelsendApiDomain pmChannelsendApiDomain) {
        if(null == pmChannelsendApiDomain){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(pmChannelsendApiDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults only where the model leaves them unset: dataState becomes 0 and
     * gmtCreate the database time. gmtModified is always overwritten, and a blank code gets a
     * generated one. Each getSysDate call is a separate query, so gmtCreate and gmtModified can
     * differ slightly.
     */
    private void setChannelApiDefault(PmChannelsendApi pmChannelsendApi) {
        if(null == pmChannelsendApi){
            return;
        }
        if (null == pmChannelsendApi.getDataState()) {
            pmChannelsendApi.setDataState(0);
        }
        if(null == pmChannelsendApi.getGmtCreate()){
            pmChannelsendApi.setGmtCreate(this.getSysDate());
        }
        pmChannelsendApi.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(pmChannelsendApi.getChannelsendApiCode())){
            pmChannelsendApi.setChannelsendApiCode(createUUIDString());
        }
    }

    private int getChannelApiMaxCode() {
        int code = 0;
        try {
            return this.pmChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelApiMaxCode", e);
            return code;
        }
    }

    private void setChannelApiUpdataDefault(PmChannelsendApi pmChannelsendApi) {
        if(null == pmChannelsendApi){
            return;
        }
        pmChannelsendApi.setGmtModified(this.getSysDate());
    }

    private void saveChannelApiModel(PmChannelsendApi pmChannelsendApi)  throws ApiException {
        if (null == pmChannelsendApi) {
            return;
        }
        try {
            this.pmChannelsendApiMapper.insert(pmChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelApiModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing instead of
     * issuing an empty batch.
     */
    private void saveChannelApiBatchModel(List<PmChannelsendApi> disChannelApiList) throws ApiException {
        if (null == disChannelApiList || disChannelApiList.isEmpty()){
            return;
        }
        try {
            this.pmChannelsendApiMapper.insertBatch(disChannelApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelApiBatchModel.ex", e);
        }
    }

    /**
     * Lookup by primary key that logs errors and returns null, so callers cannot tell a missing
     * row from a failed query.
     */
    private PmChannelsendApi getChannelApiModelById(Integer channelApiId) {
        if(null == channelApiId){
            return null;
        }
        try {
            return this.pmChannelsendApiMapper.selectByPrimaryKey(channelApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelApiModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelApiCode as built by the public by-code methods; a null
     * or empty map returns null without a query.
     */
    private PmChannelsendApi getChannelApiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.pmChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelApiModelByCode", e);
            return null;
        }
    }

    /**
     * This method has no throws clause yet throws ApiException, which the compiler only allows for
     * an unchecked exception; the same holds for createDisChannelApi.
     */
    private void delChannelApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelApiModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success; zero (no match) or several both raise ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelApiModelByCode.num");
        }
    }

    private void deleteChannelApiModel(Integer channelApiId) throws ApiException {
        if (null == channelApiId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.deleteByPrimaryKey(channelApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelApiModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelApiModel.num");
        }
    }

    /**
     * Only the non-null fields of the model are written, keyed by its id; success again needs
     * exactly one updated row.
     */
    private void updateChannelApiModel(PmChannelsendApi pmChannelsendApi) throws ApiException {
        if (null == pmChannelsendApi) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.updateByPrimaryKeySelective(pmChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelApiModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateChannelApiModel.num");
        }
    }

    /**
     * oldDataState goes into the map even when null; its meaning in the query belongs to the
     * mapper. Unlike the other writes, any positive row count passes here and only zero fails.
     */
    private void updateStateChannelApiModel(Integer channelApiId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == channelApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelApiId", channelApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelApiModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelApiModel.null");
        };
    }

    /**
     * Same state change as the id version, but keyed by tenant and code; a blank code or null
     * state returns without any update, and tenantCode is passed on even if blank.
     */
    private void updateStateChannelApiModelByCode(String tenantCode, String channelApiCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(channelApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiCode", channelApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelApiModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelApiModelByCode.null");
        };
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it, so update
     * keeps loaded values for fields the copy does not replace; with null a fresh model is filled.
     */
    private PmChannelsendApi makeChannelApi(PmChannelsendApiDomain pmChannelsendApiDomain, PmChannelsendApi pmChannelsendApi) {
        if (null == pmChannelsendApiDomain) {
            return null;
        }
        if(null == pmChannelsendApi){
            pmChannelsendApi = new PmChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(pmChannelsendApi, pmChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelApi", e);
            // A copy failure is raised as an ApiException, so neither save nor update goes on
            // with a missing model.
            throw new ApiException(SYS_CODE + ".makeChannelApi.ex", e);
        }
        return pmChannelsendApi;
    }

    private PmChannelsendApiReDomain makeDisChannelApiReDomain(PmChannelsendApi pmChannelsendApi) {
        if (null == pmChannelsendApi) {
            return null;
        }
        PmChannelsendApiReDomain disChannelApiReDomain = new PmChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelApiReDomain, pmChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisChannelApiReDomain", e);
            return null;
        }
        return disChannelApiReDomain;
    }

    /**
     * The same parameter map drives both this list query and countChannelApi; on error it logs and
     * returns null.
     */
    private List<PmChannelsendApi> queryChannelApiModelPage(Map<String, Object> parammap) {
        try {
            return pmChannelsendApiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelApiModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks like an empty result.
     */
    private int countChannelApi(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelApi", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: validation, copy and defaults happen here, so each insert
     * path gets a fully defaulted model or an ApiException before any database write.
     */
    private PmChannelsendApi createDisChannelApi(PmChannelsendApiDomain pmChannelsendApiDomain) {
        String msg = this.checkChannelApi(pmChannelsendApiDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveChannelApi.checkChannelApi" , msg);
        }
        PmChannelsendApi pmChannelsendApi = makeChannelApi(pmChannelsendApiDomain, null);
        this.setChannelApiDefault(pmChannelsendApi);
        return pmChannelsendApi;
    }

    /**
     * Returns the code stored on the model, either the one given in the domain or the generated
     * one when it was blank.
     */
    @Override
    public String savePmChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain) throws ApiException {
        PmChannelsendApi pmChannelsendApi = this.createDisChannelApi(pmChannelsendApiDomain);
        this.saveChannelApiModel(pmChannelsendApi);
        return pmChannelsendApi.getChannelsendApiCode();
    }

    /**
     * All domains are checked and converted before the single batch insert, so one bad element,
     * including a null one, throws before anything is written. An empty or null list returns null.
     */
    @Override
    public String savePmChannelsendApiBatch(List<PmChannelsendApiDomain> disPmChannelsendApiDomainList) throws ApiException {
        if(null == disPmChannelsendApiDomainList || disPmChannelsendApiDomainList.isEmpty()){
            return null;
        }
        List<PmChannelsendApi> disChannelApiList = new ArrayList<PmChannelsendApi>();
        String code = "";
        for (PmChannelsendApiDomain pmChannelsendApiDomain : disPmChannelsendApiDomainList) {
            PmChannelsendApi pmChannelsendApi = this.createDisChannelApi(pmChannelsendApiDomain);
            code = pmChannelsendApi.getChannelsendApiCode();
            disChannelApiList.add(pmChannelsendApi);
        }
        this.saveChannelApiBatchModel(disChannelApiList);
        // Holds the code of the last element only; for three domains coded A, B and C this returns
        // C.
        return code;
    }


    @Override
    public void updatePmChannelsendApiState(Integer channelApiId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiModel(channelApiId, dataState, oldDataState);
    }

    @Override
    public void updatePmChannelsendApiStateByCode(String tenantCode, String channelApiCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiModelByCode(tenantCode, channelApiCode, dataState, oldDataState);
    }

    /**
     * The check also rejects a null domain, so the id is read from a non-null object; the id must
     * name an existing row or "数据为空" is raised.
     */
    @Override
    public void updatePmChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain) throws ApiException {
        String msg = this.checkChannelApi(pmChannelsendApiDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updatePmChannelsendApi.checkChannelApi" , msg);
        }
        PmChannelsendApi oldDisChannelApi = getChannelApiModelById(pmChannelsendApiDomain.getChannelsendApiId());
        if(null == oldDisChannelApi){
            throw new ApiException(SYS_CODE + ".updateChannelApi.null","数据为空");
        }
        // The loaded row is the copy target, and setChannelApiUpdataDefault then sets only
        // gmtModified, leaving gmtCreate as stored.
        PmChannelsendApi pmChannelsendApi = makeChannelApi(pmChannelsendApiDomain, oldDisChannelApi);
        this.setChannelApiUpdataDefault(pmChannelsendApi);
        this.updateChannelApiModel(pmChannelsendApi);
    }

    @Override
    public PmChannelsendApi getPmChannelsendApi(Integer channelApiId) {
        return this.getChannelApiModelById(channelApiId);
    }

    @Override
    public void deletePmChannelsendApi(Integer channelApiId) throws ApiException {
        this.deleteChannelApiModel(channelApiId);
    }

    /**
     * The list and the total are two separate queries on the same map; if the list query fails the
     * result carries a null list, and a failed count gives a record count of 0.
     */
    @Override
    public QueryResult<PmChannelsendApi> queryPmChannelsendApiPage(Map<String, Object> map) {
        List<PmChannelsendApi> disChannelApiList = queryChannelApiModelPage(map);
        QueryResult<PmChannelsendApi> queryResult = new QueryResult<PmChannelsendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelApi(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disChannelApiList);
        return queryResult;
    }

    /**
     * Both keys go into the map even when null or blank, so the map is never empty and the query
     * always runs.
     */
    @Override
    public PmChannelsendApi getPmChannelsendApiByCode(String tenantCode, String channelApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelApiCode",channelApiCode);
        return this.getChannelApiModelByCode(map);
    }

    /**
     * A code that matches no row, or more than one, raises ".num" rather than passing silently.
     */
    @Override
    public void deletePmChannelsendApiByCode(String tenantCode, String channelApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelApiCode",channelApiCode);
        this.delChannelApiModelByCode(map);
    }
}

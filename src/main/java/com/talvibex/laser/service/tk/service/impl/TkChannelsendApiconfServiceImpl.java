/*
 * Manages the stored channel API configuration records for each tenant. It converts between domain
 * objects and the model, fills in defaults and makes one mapper call for each database operation.
 * Public methods check their input and pass the work to private helpers that wrap the mapper. On
 * failure, writes throw ApiException, while reads log the error and return null or zero. Creation
 * runs the check, the property copy and the default filling in that order, so the code and
 * timestamps are set before the insert. Records are found either by numeric id or by the tenant
 * code together with the config code.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.dao.TkChannelsendApiconfMapper;
import com.talvibex.laser.service.tk.domain.TkChannelsendApiconfDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendApiconfReDomain;
import com.talvibex.laser.service.tk.model.TkChannelsendApiconf;
import com.talvibex.laser.service.tk.service.TkChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道接口配置表，设置各个渠道开发的接口
 */
public class TkChannelsendApiconfServiceImpl extends BaseServiceImpl implements TkChannelsendApiconfService {
    /**
     * Prefix of every log message and ApiException code raised here; the method name and a suffix
     * such as .ex, .num or .null follow it.
     */
    private static final String SYS_CODE = "tk.TkChannelsendApiconfServiceImpl";

    /**
     * Injected through its setter and used by every database call, so it must be set before any
     * public method runs.
     */
    private TkChannelsendApiconfMapper tkChannelsendApiconfMapper;
    public void setTkChannelsendApiconfMapper(TkChannelsendApiconfMapper tkChannelsendApiconfMapper) {
        this.tkChannelsendApiconfMapper = tkChannelsendApiconfMapper;
    }
    /**
     * Takes the current time from the database, not the local clock. On failure it logs and
     * returns null, and that null then goes into gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try{
            return this.tkChannelsendApiconfMapper.selectSysDate();
        } catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise problems joined with trailing
     * semicolons. A null domain returns at once with its own message. Only the tenant code is
     * checked, so a domain with a blank tenant code yields exactly one message.
     */
    private String checkChannelsendApiconf(TkChannelsendApiconfDomain tkChannelsendApiconfDomain) {
        String result = "";
        if (null == tkChannelsendApiconfDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(tkChannelsendApiconfDomain.getTenantCode())) {
            result = result + "TenantCode为空;";
        }
        return result;
    }

    /**
     * Fills defaults before insert: dataState becomes 0 when unset and gmtCreate is set only when
     * unset, while gmtModified is always overwritten. Both come from one database time read, so
     * they match on a new row. A blank config code is generated by getNo from the tenant code,
     * which the preceding check requires to be non-blank.
     */
    private void setChannelsendApiconfDefault(TkChannelsendApiconf tkChannelsendApiconf) {
        if (null == tkChannelsendApiconf) {
            return;
        }
        if (null == tkChannelsendApiconf.getDataState()) {
            tkChannelsendApiconf.setDataState(0);
        }
        Date date = getSysDate();
        if(null == tkChannelsendApiconf.getGmtCreate()){
            tkChannelsendApiconf.setGmtCreate(date);
        }
        tkChannelsendApiconf.setGmtModified(date);
        if(StringUtils.isBlank(tkChannelsendApiconf.getChannelsendApiconfCode())){
            tkChannelsendApiconf.setChannelsendApiconfCode(getNo(null,"TkChannelsendApiconf","tkChannelsendApiconf",tkChannelsendApiconf.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or logs the error and returns 0 when the query throws.
     */
    private int getChannelsendApiconfMaxCode() {
        int result = 0;
        try {
            return this.tkChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
            return result;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the merged
     * row holds.
     */
    private void setChannelsendApiconfUpdataDefault(TkChannelsendApiconf tkChannelsendApiconf) {
        if (null == tkChannelsendApiconf) {
            return;
        }
        tkChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored; any insert error is rethrown as ApiException with the cause
     * attached.
     */
    private void saveChannelsendApiconfModel(TkChannelsendApiconf tkChannelsendApiconf) throws ApiException {
        if (null == tkChannelsendApiconf) {
            return;
        }
        try {
            this.tkChannelsendApiconfMapper.insert(tkChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call. Null or empty input does nothing, and any error
     * aborts the batch as a single ApiException.
     */
    private void saveChannelsendApiconfBatchModel(List<TkChannelsendApiconf> tkChannelsendApiconfList) throws ApiException {
        if (null == tkChannelsendApiconfList || tkChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            this.tkChannelsendApiconfMapper.insertBatch(tkChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both yield null, so callers cannot tell a missing row from
     * a failed query.
     */
    private TkChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return this.tkChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and channelsendApiconfCode keys; a null or empty map returns null without
     * a query.
     */
    private TkChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tkChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the readers, deletion must affect exactly one row. Zero or several affected rows
     * raise .num, and mapper errors raise .ex.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row. For example, an
     * id that was deleted meanwhile gives a count of 0 and throws .num.
     */
    private void updateChannelsendApiconfModel(TkChannelsendApiconf tkChannelsendApiconf) throws ApiException {
        if (null == tkChannelsendApiconf) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendApiconfMapper.updateByPrimaryKey(tkChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * Builds the parameters for a state change from oldDataState to dataState. expmap is merged
     * last, so a key in it named dataState, for example, replaces the value set here. Any positive
     * count passes, and zero rows throw .null.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId ,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.tkChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and config code. Only the config code and
     * dataState are checked here, and the public caller checks the tenant code.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode ,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.tkChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed.
     * For updates the loaded row is passed in, so the domain values are laid over it. Copy errors
     * are logged and return null.
     */
    private TkChannelsendApiconf makeChannelsendApiconf(TkChannelsendApiconfDomain tkChannelsendApiconfDomain, TkChannelsendApiconf tkChannelsendApiconf) {
        if (null == tkChannelsendApiconfDomain) {
            return null;
        }
        if(null == tkChannelsendApiconf){
            tkChannelsendApiconf = new TkChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(tkChannelsendApiconf, tkChannelsendApiconfDomain);
            return tkChannelsendApiconf;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
            return null;
        }
    }

    /**
     * Builds the response domain by property copy; null input or a copy error yields null.
     */
    private TkChannelsendApiconfReDomain makeTkChannelsendApiconfReDomain(TkChannelsendApiconf tkChannelsendApiconf) {
        if (null == tkChannelsendApiconf) {
            return null;
        }
        TkChannelsendApiconfReDomain tkChannelsendApiconfReDomain = new TkChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(tkChannelsendApiconfReDomain, tkChannelsendApiconf);
            return tkChannelsendApiconfReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeTkChannelsendApiconfReDomain", e);
            return null;
        }
    }

    /**
     * Passes the filter map straight to the mapper; an error yields null, not an empty list.
     */
    private List<TkChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try {
            return this.tkChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
            return null;
        }
    }

    /**
     * A mapper error is logged and the count stays 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.tkChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendApiconf", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. A failed check throws with the check message as detail
     * before any database access.
     */
    private TkChannelsendApiconf createTkChannelsendApiconf(TkChannelsendApiconfDomain tkChannelsendApiconfDomain){
        String checkStr = checkChannelsendApiconf(tkChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", checkStr);
        }
        TkChannelsendApiconf tkChannelsendApiconf = makeChannelsendApiconf(tkChannelsendApiconfDomain, null);
        setChannelsendApiconfDefault(tkChannelsendApiconf);
        return tkChannelsendApiconf;
    }

    @Override
    public String saveChannelsendApiconf(TkChannelsendApiconfDomain tkChannelsendApiconfDomain) throws ApiException {
        TkChannelsendApiconf tkChannelsendApiconf =  createTkChannelsendApiconf(tkChannelsendApiconfDomain);
        saveChannelsendApiconfModel(tkChannelsendApiconf);
        // The returned code is either the one the caller supplied or the one generated while
        // filling defaults.
        return tkChannelsendApiconf.getChannelsendApiconfCode();
    }

    @Override
    public String saveChannelsendApiconfBatch(List<TkChannelsendApiconfDomain> tkChannelsendApiconfDomainList) throws ApiException {
        if(null == tkChannelsendApiconfDomainList || tkChannelsendApiconfDomainList.isEmpty()){
            return null;
        }
        List<TkChannelsendApiconf> tkChannelsendApiconfList = new ArrayList<>();
        // Overwritten on each pass, so the batch returns the last entry's code; three domains
        // return the third one's code.
        String code ="";
        for (TkChannelsendApiconfDomain tkChannelsendApiconfDomain : tkChannelsendApiconfDomainList) {
            TkChannelsendApiconf tkChannelsendApiconf = createTkChannelsendApiconf(tkChannelsendApiconfDomain);
            code=tkChannelsendApiconf.getChannelsendApiconfCode();
            tkChannelsendApiconfList.add(tkChannelsendApiconf);
        }
        // Every entry is built and checked before this call, so one invalid entry throws before
        // anything is inserted.
        saveChannelsendApiconfBatchModel(tkChannelsendApiconfList);
        return code;
    }

    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState ,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null id is ignored here, and a null dataState is ignored one level down.
        if(null == channelsendApiconfId){
            return;
        }
        updateStateChannelsendApiconfModel(channelsendApiconfId,dataState,oldDataState,map);
    }

    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState ,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank, otherwise the call does nothing.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode,dataState,oldDataState,map);
    }

    @Override
    public void updateChannelsendApiconf(TkChannelsendApiconfDomain tkChannelsendApiconfDomain) throws ApiException {
        String checkStr = checkChannelsendApiconf(tkChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", checkStr);
        }
        // A null id reads as not found, so it also throws the .null error below.
        TkChannelsendApiconf oldTkChannelsendApiconf = getChannelsendApiconfModelById(tkChannelsendApiconfDomain.getChannelsendApiconfId());
        if(null == oldTkChannelsendApiconf){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
        }
        // Copying onto the loaded row makes the update write a complete record, after which
        // gmtModified is refreshed.
        TkChannelsendApiconf tkChannelsendApiconf = makeChannelsendApiconf(tkChannelsendApiconfDomain, oldTkChannelsendApiconf);
        setChannelsendApiconfUpdataDefault(tkChannelsendApiconf);
        updateChannelsendApiconfModel(tkChannelsendApiconf);
    }



    @Override
    public TkChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
            return null;
        }
        return getChannelsendApiconfModelById(channelsendApiconfId);
    }

    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if(null == channelsendApiconfId){
            return;
        }
        deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    @Override
    public QueryResult<TkChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        // The list and the record count both run with the same map. A failed count reads as 0 and
        // a failed query leaves the list null.
        List<TkChannelsendApiconf> tkChannelsendApiconfList = queryChannelsendApiconfModelPage(map);
        QueryResult<TkChannelsendApiconf> result = new QueryResult<TkChannelsendApiconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(tkChannelsendApiconfList);
        return result;
    }

    @Override
    public TkChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        // Blank codes return null without a query.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        // Blank codes do nothing. Otherwise exactly one row must be deleted, or ApiException is
        // thrown.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        delChannelsendApiconfModelByCode(map);
    }

}

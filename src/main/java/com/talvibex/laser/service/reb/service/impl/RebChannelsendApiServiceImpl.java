/*
 * Stores, updates, deletes and queries channel-send API records through a mapper that is injected
 * by its setter. Domain objects become entity models by property copy. A save first checks that a
 * tenant code is present, copies the domain onto a new entity, then fills in defaults: data state
 * 0, create and modify times from the database clock, and a generated code. It then inserts the
 * entity alone or as a batch. Updates load the current row by id, lay the domain over it, refresh
 * the modify time and require exactly one affected row. Read helpers log mapper failures and
 * return null or zero, while write helpers turn them into ApiException.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebChannelsendApiMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendApiDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendApiReDomain;
import com.talvibex.laser.service.reb.model.RebChannelsendApi;
import com.talvibex.laser.service.reb.service.RebChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发的接口
 *  服务实现类:
 */
public class RebChannelsendApiServiceImpl extends BaseServiceImpl implements RebChannelsendApiService {
    /**
     * Prefix for log entries and ApiException codes, so a failure reads, for example,
     * "reb.RebChannelsendApiServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "reb.RebChannelsendApiServiceImpl";

    /**
     * Must be set through the setter before any method runs, since every database call goes
     * through it.
     */
    private RebChannelsendApiMapper rebChannelsendApiMapper;

    public void setRebChannelsendApiMapper(RebChannelsendApiMapper rebChannelsendApiMapper) {
        this.rebChannelsendApiMapper = rebChannelsendApiMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock; on a mapper failure it logs and
     * returns null, so the timestamps it feeds can end up null.
     */
    private Date getSysDate(){
        try{
            return this.rebChannelsendApiMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    // 校验参数并生成带默认值的渠道发的接口实体
    private RebChannelsendApi createRebChannelsendApi(RebChannelsendApiDomain rebChannelsendApiDomain) {
        // An empty message means the domain passed; any text aborts before an entity is built.
        String str = checkChannelsendApi(rebChannelsendApiDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", str);
        }
        // Passing null makes the copy start from a fresh entity instead of a loaded row.
        RebChannelsendApi rebChannelsendApi = makeChannelsendApi(rebChannelsendApiDomain, null);
        // Defaults run after the copy, so values already supplied by the domain (state, create
        // time, code) are kept and only gaps are filled.
        setChannelsendApiDefault(rebChannelsendApi);
        return rebChannelsendApi;
    }

    /**
     * 保存渠道发的接口信息
     * @param rebChannelsendApiDomain 渠道发的接口信息对象
     * @throws ApiException
     */
    @Override
    public String saveChannelsendApi(RebChannelsendApiDomain rebChannelsendApiDomain) throws ApiException {  		
        // The entity is built and validated before the insert, so a rejected domain never reaches
        // the mapper.
        RebChannelsendApi rebChannelsendApi = createRebChannelsendApi(rebChannelsendApiDomain);
        this.saveChannelsendApiModel(rebChannelsendApi);
        // Returns the supplied code or the one generated in the defaults step.
        return rebChannelsendApi.getChannelsendApiCode();
    }

    @Override
    public String saveChannelsendApiBatch(List<RebChannelsendApiDomain> rebChannelsendApiDomainList) throws ApiException{
        // A null or empty list returns null and the mapper is never called.
        if (null != rebChannelsendApiDomainList && !rebChannelsendApiDomainList.isEmpty()) {
            List<RebChannelsendApi> rebChannelsendApiList = new ArrayList<RebChannelsendApi>();
            String code="";
            // Every element is checked and built before anything is inserted, so one invalid
            // element throws and no row of the batch is written.
            for ( RebChannelsendApiDomain rebChannelsendApiDomain : rebChannelsendApiDomainList) {
                RebChannelsendApi rebChannelsendApi = createRebChannelsendApi(rebChannelsendApiDomain);
                // Overwritten each pass, so the method returns the code of the last element: with
                // three elements, the third one's code.
                code = rebChannelsendApi.getChannelsendApiCode();
                rebChannelsendApiList.add(rebChannelsendApi);
            }
            // All rows go to the mapper in one insertBatch call.
            saveChannelsendApiBatchModel(rebChannelsendApiList);
            return code;
        }
        return null;
    }

    /**
     * Returns "" when valid. Only the tenant code is checked, and each message ends with ";" so
     * several could be joined.
     */
    private String checkChannelsendApi(RebChannelsendApiDomain rebChannelsendApiDomain) {
        if (null == rebChannelsendApiDomain) {
            return "参数为空";
        }
        String str = "";

        if (StringUtils.isBlank(rebChannelsendApiDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;

    }
    private void setChannelsendApiDefault(RebChannelsendApi rebChannelsendApi) {
        if (null == rebChannelsendApi) {
            return;
        }
        // A supplied state is kept; only a null state becomes 0.
        if (null == rebChannelsendApi.getDataState()) {
            rebChannelsendApi.setDataState(0);
        }
		// One date is fetched for both fields, so a new row gets equal create and modify times.
		Date date=getSysDate();
        if (null == rebChannelsendApi.getGmtCreate()) {
            rebChannelsendApi.setGmtCreate(date);
        }
        // The modify time is always replaced, even if the domain carried one.
        rebChannelsendApi.setGmtModified(date);
        // A code is generated by the inherited getNo, keyed by these names and the tenant code,
        // only when none was supplied.
        if(StringUtils.isBlank(rebChannelsendApi.getChannelsendApiCode())){
            rebChannelsendApi.setChannelsendApiCode(getNo(null,"RebChannelsendApi", "rebChannelsendApi", rebChannelsendApi.getTenantCode()));
        }
    }

    /**
     * Yields 0 when the mapper call fails, after logging.
     */
    private int getChannelsendApiMaxCode() {
        int num = 0;
        try {
            num = this.rebChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
        }
        return num;
    }

    /**
     * Only the modify time is refreshed; the create time stays as loaded from the existing row.
     */
    private void setChannelsendApiUpdataDefault(RebChannelsendApi rebChannelsendApi) {
        if (null == rebChannelsendApi) {
            return;
        }
        rebChannelsendApi.setGmtModified(getSysDate());
    }

    // 保存渠道发的接口信息
    private void saveChannelsendApiModel(RebChannelsendApi rebChannelsendApi) throws ApiException {
        // A null entity is skipped silently with no insert.
        if (null == rebChannelsendApi) {
            return;
        }
        try {
            // Any mapper failure is rethrown as ApiException carrying the cause.
            this.rebChannelsendApiMapper.insert(rebChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
        }
    }
    private void saveChannelsendApiBatchModel(List<RebChannelsendApi> rebChannelsendApiList) throws ApiException{
        if (null == rebChannelsendApiList || rebChannelsendApiList.isEmpty()) {
            return;
        }
        try {
            this.rebChannelsendApiMapper.insertBatch(rebChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
        }
    }

    // 根据ID获取渠道发的接口
    private RebChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        // Returns null both for a missing row and for a mapper error (which is only logged), so
        // callers see the same result for either.
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return this.rebChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
        }
        return null;
    }

    // 根据Code获取渠道发的接口信息
    private RebChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // The map holds tenantCode and channelsendApiCode, as built by
            // getChannelsendApiByCode.
            return this.rebChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
        }
        return null;
    }
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches, or more than one, raises an exception.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
        }
    }

    // 根据ID删除渠道发的接口信息
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
        }
        // As with delete by code, anything other than one deleted row is treated as an error.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
        }
    }

    // 更新渠道发的接口信息
    private void updateChannelsendApiModel(RebChannelsendApi rebChannelsendApi) throws ApiException {
        if (null == rebChannelsendApi) {
            return;
        }
        int num = 0;
        try {
            num = this.rebChannelsendApiMapper.updateByPrimaryKey(rebChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
        }
        // An id that matches no row gives 0 and throws here.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
        }
    }

    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // A null id is ignored without error.
        if (null == channelsendApiId) {
            return;
        }
        updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState,map);
    }

    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode,
            Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code are required; a blank one makes the call a no-op.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState,map);
    }

    // 更新渠道发的接口信息状态
	private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        // A null target state is also skipped silently, not rejected.
        if (null == channelsendApiId || null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        // The old state is put in the map even when null.
        map.put("oldDataState", oldDataState);
		// The extra map is merged last, so its keys override the ones above; an expmap containing
		// "dataState" replaces the dataState argument.
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int num = 0;
        try {
            num = this.rebChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
        }
        // Unlike the full update, more than one changed row is accepted; only zero is an error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
        }
    }
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode,
            Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // The tenant code is not checked here; the public caller has already required it.
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int num = 0;
        try {
            num = this.rebChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
        }
    }


    /**
     * 通过域对象获取实体对象
     *
     * @param rebChannelsendApiDomain 渠道发的接口信息对象
     */
    private RebChannelsendApi makeChannelsendApi(RebChannelsendApiDomain rebChannelsendApiDomain, RebChannelsendApi rebChannelsendApi) {
        if (null == rebChannelsendApiDomain) {
            return null;
        }
        // With a loaded entity (the update path) the domain's properties are copied over the
        // stored values; otherwise a new entity is filled.
        if(null == rebChannelsendApi){
            rebChannelsendApi = new RebChannelsendApi();
        }
        try {
			// The first argument is the target and the second the source, matching
			// makeRebChannelsendApiReDomain.
			BeanUtils.copyAllPropertys(rebChannelsendApi, rebChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApi", e);
            // A failed copy yields null, so callers receive no entity.
            return null;
        }
        return rebChannelsendApi;
    }

    /**
     * Reverse conversion, from a stored entity to the return domain, with null on null input or
     * copy failure.
     */
    private RebChannelsendApiReDomain makeRebChannelsendApiReDomain(RebChannelsendApi rebChannelsendApi) {
        if (null == rebChannelsendApi) {
            return null;
        }
        RebChannelsendApiReDomain rebChannelsendApiReDomain = new RebChannelsendApiReDomain();
        try {
			BeanUtils.copyAllPropertys(rebChannelsendApiReDomain, rebChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebChannelsendApiReDomain", e);
            return null;
        }
        return rebChannelsendApiReDomain;
    }

    /**
     * 获取符合条件的总记录数
     * @param map 附加参数
     */
    private int countChannelsendApi(Map<String, Object> map) {
        // A mapper failure is logged and counted as 0 records.
        int count = 0;
        try {
            count = this.rebChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendApi", e);
        }
        return count;
    }

    /**
     * 分页查询当前条件下所有符合的渠道发的接口信息
     * @param map 附加参数
     */
    private List<RebChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        // The same map that filters the query is passed unchanged to the mapper.
        try {
            return this.rebChannelsendApiMapper.query(map);
        } catch (Exception e) {
            // On failure the page list is null rather than empty.
            this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
            return null;
        }
    }


    @Override
    public void updateChannelsendApi(RebChannelsendApiDomain rebChannelsendApiDomain) throws ApiException {
        String str = checkChannelsendApi(rebChannelsendApiDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", str);
        }
        // The id comes from the domain; a null id makes the lookup return null and leads to the
        // "数据为空" exception below.
        RebChannelsendApi oldRebChannelsendApi = getChannelsendApiModelById(rebChannelsendApiDomain.getChannelsendApiId());
        if(null == oldRebChannelsendApi) {
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        // The domain is laid over the loaded row, so fields it carries replace stored values
        // before the row is written back.
        RebChannelsendApi rebChannelsendApi = makeChannelsendApi(rebChannelsendApiDomain, oldRebChannelsendApi);
        setChannelsendApiUpdataDefault(rebChannelsendApi);
        updateChannelsendApiModel(rebChannelsendApi);
    }


    @Override
    public RebChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId) {
            return null;
        }
        return getChannelsendApiModelById(channelsendApiId);
    }

    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if(null == channelsendApiId) {
            return ;
        }
        deleteChannelsendApiModel(channelsendApiId);
    }

    @Override
    public QueryResult<RebChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        // The list and the count use the same map; if the query fails the list is null while the
        // count is still filled in.
        List<RebChannelsendApi> list = queryChannelsendApiModelPage(map);
        QueryResult<RebChannelsendApi> result = new QueryResult<RebChannelsendApi>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on the page tools; other paging fields keep their defaults.
        pageTools.setRecordCount(countChannelsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RebChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode)
            throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // A record is identified by tenant code plus its own code.
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return getChannelsendApiModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode)
            throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        // Delete by code also requires exactly one affected row, or it throws.
        delChannelsendApiModelByCode(map);
    }


}

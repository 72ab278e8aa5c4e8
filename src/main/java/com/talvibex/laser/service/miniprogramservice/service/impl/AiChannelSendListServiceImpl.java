/*
 * Manages the channel send list records. Public methods check a domain object, copy it onto an
 * AiChannelSendList entity, fill in defaults and pass it to AiChannelSendListMapper. Reads, counts
 * and state changes go straight to the mapper with parameter maps. Write paths wrap mapper
 * failures in ApiException, while read paths log the failure and return null or 0. The class also
 * holds one static EsSendEngineService, built lazily under a lock from Spring beans and shared by
 * every caller.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiChannelSendListMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendListDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendListReDomain;
import com.talvibex.laser.service.miniprogramservice.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.miniprogramservice.engine.EsSendEngineService;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChannelSendListServiceImpl extends BaseServiceImpl implements AiChannelSendListService {
    /**
     * Prefix for log messages and ApiException codes, for example
     * "mini.AiChannelSendListServiceImpl.deleteAiChannelSendListModel.num" when a delete touches
     * the wrong number of rows.
     */
    private static final String SYS_CODE = "mini.AiChannelSendListServiceImpl";

    /**
     * Injected through the setter below. Every read and write goes through this mapper, so it must
     * be set before any public method is called.
     */
    private AiChannelSendListMapper aiChannelSendListMapper;

    public void setAiChannelSendListMapper(AiChannelSendListMapper aiChannelSendListMapper) {
        this.aiChannelSendListMapper = aiChannelSendListMapper;
    }

    /**
     * Takes the current time from the database, so timestamps follow the database clock. On
     * failure it logs and returns null, and the default helpers then store null in gmtCreate and
     * gmtModified.
     */
    private Date getSysDate() {
        try {
            return aiChannelSendListMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * An empty string means the input is valid, and callers test it with isNotBlank. Each failed
     * rule appends its own message ending in ";", so several problems come back joined in one
     * string.
     */
    private String checkAiChannelSendList(AiChannelSendListDomain aiChannelSendListDomain) {
    	if( null == aiChannelSendListDomain){
    		return "参数为空";
    	}
    	String msg = "";
    	if(StringUtils.isBlank(aiChannelSendListDomain.getTenantCode())){
    		msg += "TenantCode为空;";
    	}
    	return msg;
    }

    /**
     * The date is read once, so a new row gets the same value in gmtCreate and gmtModified. A
     * caller-supplied gmtCreate, dataState or code is kept. A code is generated by the inherited
     * getNo, keyed by the tenant code, only when the code is blank.
     */
    private void setAiChannelSendListDefault(AiChannelSendList aiChannelSendList) {
        if (null == aiChannelSendList) {
            return;
        }
        if (null == aiChannelSendList.getDataState()) {
        	aiChannelSendList.setDataState(0);
        }
        Date date = getSysDate();
        if (null == aiChannelSendList.getGmtCreate()) {
        	aiChannelSendList.setGmtCreate(date);
        }
        aiChannelSendList.setGmtModified(date);
        if (StringUtils.isBlank(aiChannelSendList.getChannelsendlistCode())) {
        	aiChannelSendList.setChannelsendlistCode(getNo(null,"AiChannelSendList", "aiChannelSendList", aiChannelSendList.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 if the query throws. The caller cannot tell a
     * failure from a real result of 0.
     */
    private int getAiChannelSendListMaxCode(){
    	int code = 0;
    	try {
    		return aiChannelSendListMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getAiChannelSendListMaxCode", e);
            return code;
		}
    }
    
    /**
     * On the update path only gmtModified is refreshed. gmtCreate and dataState keep whatever the
     * merged entity already holds.
     */
    private void setAiChannelSendListUpdataDefault(AiChannelSendList aiChannelSendList) {
        if (null == aiChannelSendList) {
            return;
        }
        aiChannelSendList.setGmtModified(getSysDate());
    }

    /**
     * A null entity is skipped without a mapper call. Any mapper exception becomes an ApiException
     * that keeps the cause.
     */
    private void saveAiChannelSendListModel(AiChannelSendList aiChannelSendList) throws ApiException {
        if (null == aiChannelSendList) {
            return;
        }
        try {
        	aiChannelSendListMapper.insert(aiChannelSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSendListModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the mapper. Otherwise the whole list goes to a
     * single insertBatch call.
     */
    private void saveAiChannelSendListBatchModel(List<AiChannelSendList> aiChannelSendListList) throws ApiException {
        if (null == aiChannelSendListList || aiChannelSendListList.isEmpty()) {
            return;
        }
        try {
        	aiChannelSendListMapper.insertBatch(aiChannelSendListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSendListBatchModel.ex", e);
        }
    }

    /**
     * A null result means either no row for the id or a logged mapper failure.
     */
    private AiChannelSendList getAiChannelSendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return aiChannelSendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAiChannelSendListModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and channelsendlistCode. An empty map, a missing row and a
     * mapper error all give null.
     */
    private AiChannelSendList getAiChannelSendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return aiChannelSendListMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAiChannelSendListModelByCode", e);
            return null;
        }
    }

    /**
     * 根据租户和编码删除数据，删除条数不为1时抛出异常
     *
     * @throws ApiException
     * @param map
     */
    private void delAiChannelSendListModelByCode(Map<String, Object> map) {
        // A null or empty map returns quietly, before the row-count rule applies.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try {
            i = aiChannelSendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAiChannelSendListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delAiChannelSendListModelByCode.num");
        }

    }

    /**
     * Exactly one row must be deleted. An id that matches nothing gives 0 rows and throws the
     * ".num" ApiException.
     */
    private void deleteAiChannelSendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int count = 0;
        try {
            count = aiChannelSendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendListModel.num");
        }
    }

    /**
     * Updates by primary key. As with delete, any row count other than 1 is an error.
     */
    private void updateAiChannelSendListModel(AiChannelSendList aiChannelSendList) throws ApiException {
        if (null == aiChannelSendList) {
            return;
        }
        int count = 0;
        try {
            count = aiChannelSendListMapper.updateByPrimaryKey(aiChannelSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendListModel.num");
        }
    }

    /**
     * Returns without doing anything if either the id or the new state is null. A null
     * oldDataState is still put into the map as a null value.
     */
    private void updateStateAiChannelSendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys that repeat channelsendlistId, dataState or
        // oldDataState replace the values set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = aiChannelSendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendListModel.ex", e);
        }
        // Unlike update and delete, more than one affected row is accepted. Only a count of zero
        // or less throws.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendListModel.null");
        }
    }

    /**
     * Only the code and the new state are checked here. The public wrapper is the one that also
     * requires a tenant code.
     */
    private void updateStateAiChannelSendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = aiChannelSendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendListModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendListModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given entity, or onto a new one when none is passed.
     * On the update path this changes the entity loaded from the database in place. If the copy
     * throws, it logs and returns null.
     */
    private AiChannelSendList makeAiChannelSendList(AiChannelSendListDomain aiChannelSendListDomain, AiChannelSendList aiChannelSendList) {
        if (null == aiChannelSendListDomain) {
            return null;
        }
        if(null == aiChannelSendList){
            aiChannelSendList = new AiChannelSendList();
        }
        try {
            BeanUtils.copyAllPropertys(aiChannelSendList, aiChannelSendListDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAiChannelSendList", e);
            return null;
        }
        return aiChannelSendList;
    }

    /**
     * Builds a fresh return-domain object from a stored entity. It returns null for null input or
     * when the property copy fails.
     */
    private AiChannelSendListReDomain makeAiChannelSendListReDomain(AiChannelSendList aiChannelSendList) {
        if (null == aiChannelSendList) {
            return null;
        }
        AiChannelSendListReDomain aiChannelSendListReDomain = new AiChannelSendListReDomain();
        try {
            BeanUtils.copyAllPropertys(aiChannelSendListReDomain, aiChannelSendList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAiChannelSendListReDomain", e);
            return null;
        }
        return aiChannelSendListReDomain;
    }

    /**
     * The filter map goes to the mapper unchanged. A mapper error is logged and gives null instead
     * of an empty list.
     */
    private List<AiChannelSendList> queryAiChannelSendListModelPage(Map<String, Object> map) {
        try {
            return aiChannelSendListMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryAiChannelSendListModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, so a failed count looks like an empty result.
     */
    private int countAiChannelSendList(Map<String, Object> map) {
    	int count = 0;
        try {
        	count = aiChannelSendListMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countAiChannelSendList", e);
        }
        return count;
    }

    /**
     * Checks first and throws before anything is copied. It then copies the fields and applies the
     * insert defaults, including the generated code.
     */
    private AiChannelSendList createAiChannelSendList(AiChannelSendListDomain aiChannelSendListDomain) {
        String error = checkAiChannelSendList(aiChannelSendListDomain);
        if (StringUtils.isNotBlank(error)) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSendList.checkAiChannelSendList", error);
        }
        AiChannelSendList aiChannelSendList = makeAiChannelSendList(aiChannelSendListDomain, null);
        setAiChannelSendListDefault(aiChannelSendList);
        return aiChannelSendList;
    }

    /**
     * The returned code may be the one generated by setAiChannelSendListDefault when the domain
     * had none.
     */
    public String saveAiChannelSendList(AiChannelSendListDomain aiChannelSendListDomain) throws ApiException {
        AiChannelSendList aiChannelSendList = createAiChannelSendList(aiChannelSendListDomain);
        saveAiChannelSendListModel(aiChannelSendList);
        return aiChannelSendList.getChannelsendlistCode();
    }

    @Override
    public String saveAiChannelSendList(AiChannelSendList aiChannelSendList) throws ApiException {
    	
        // Stores the entity as given, with no check and no defaults. The caller must fill in the
        // tenant, state, timestamps and code.
        saveAiChannelSendListModel(aiChannelSendList);
        return aiChannelSendList.getChannelsendlistCode();
    }

    @Override
    public String saveAiChannelSendListBatch(List<AiChannelSendListDomain> aiChannelSendListDomainList) throws ApiException {
        // Null or empty input returns null without writing anything.
        if (null == aiChannelSendListDomainList || aiChannelSendListDomainList.isEmpty()) {
            return null;
        }
        List<AiChannelSendList> aiChannelSendListList = new ArrayList<AiChannelSendList>();
        String code = "";
        // Every element is checked and built before any insert. An invalid element therefore
        // throws before any row of the batch is written. code is overwritten on each pass, so
        // three elements return the third one's code.
        for (AiChannelSendListDomain aiChannelSendListDomain : aiChannelSendListDomainList) {
            AiChannelSendList aiChannelSendList = createAiChannelSendList(aiChannelSendListDomain);
            code = aiChannelSendList.getChannelsendlistCode();
            aiChannelSendListList.add(aiChannelSendList);
        }
        saveAiChannelSendListBatchModel(aiChannelSendListList);
        return code;
    }

    @Override
    public void updateAiChannelSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored without error. A null dataState is ignored one level down.
        if (null == channelsendlistId) {
            return;
        }
        updateStateAiChannelSendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    @Override
    public void updateAiChannelSendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant code and the record code must be present, otherwise nothing is updated.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAiChannelSendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateAiChannelSendList(AiChannelSendListDomain aiChannelSendListDomain) throws ApiException {
        // The check runs before the lookup, so a tenant code is required even though the record is
        // found by id alone.
        String error = checkAiChannelSendList(aiChannelSendListDomain);
        if (StringUtils.isNotBlank(error)) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendList.checkAiChannelSendList", error);
        }
        // A missing id or an absent row both end in the ".null" ApiException with message "数据为空".
        AiChannelSendList oldAiChannelSendList = getAiChannelSendListModelById(aiChannelSendListDomain.getChannelsendlistId());
        if (null == oldAiChannelSendList) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendList.null", "数据为空");
        }
        // The domain is copied over the stored values and the merged entity is then written back.
        // The write must affect exactly one row.
        AiChannelSendList aiChannelSendList = makeAiChannelSendList(aiChannelSendListDomain, oldAiChannelSendList);
        setAiChannelSendListUpdataDefault(aiChannelSendList);
        updateAiChannelSendListModel(aiChannelSendList);
    }

    @Override
    public AiChannelSendList getAiChannelSendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getAiChannelSendListModelById(channelsendlistId);
    }

    @Override
    public void deleteAiChannelSendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteAiChannelSendListModel(channelsendlistId);
    }

    /**
     * The list and the count run with the same map. The list may be a single page, but recordCount
     * is the total from the count query.
     */
    @Override
    public QueryResult<AiChannelSendList> queryAiChannelSendListPage(Map<String, Object> map) {
        // A failed query leaves the list null and the count 0 instead of throwing. Only
        // recordCount is set on PageTools.
        List<AiChannelSendList> list = queryAiChannelSendListModelPage(map);
        QueryResult<AiChannelSendList> result = new QueryResult<AiChannelSendList>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countAiChannelSendList(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * 函数作用：根据租户和编码获取信息表实体
     * 返 回 值：AiChannelSendList，参数为空时返回null
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @Override
    public AiChannelSendList getAiChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // Both codes are required, and a blank one returns null before any query.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
        	return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getAiChannelSendListModelByCode(map);
    }

    @Override
    public void deleteAiChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delAiChannelSendListModelByCode(map);
    }

    @Override
    public String saveChannelsendList(AiChannelSendListDomain aiChannelSendListDomain) throws ApiException {
        // Follows the same check, copy, default and insert steps as saveAiChannelSendList, but
        // reports failures under the Channelsendlist error keys.
        AiChannelSendList aiChannelSendList=createOrgChannelsendList(aiChannelSendListDomain);
        saveChannelsendListModel(aiChannelSendList);
        // This returns the code from the built entity, so a code generated in
        // setChannelsendListDefault is included.
        return aiChannelSendList.getChannelsendlistCode();
    }

    @Override
    public String saveChannelsendListBatch(List<AiChannelSendListDomain> aiChannelSendListDomainList) throws ApiException {
        // Same contract as saveAiChannelSendListBatch: null for empty input, and the code of the
        // last element.
        if (null == aiChannelSendListDomainList || aiChannelSendListDomainList.isEmpty()) {
            return null;
        }
        List<AiChannelSendList> aiChannelSendListList = new ArrayList<AiChannelSendList>();
        String code = "";
        // Builds every entity before the single batch insert, so a check failure writes nothing.
        for (AiChannelSendListDomain aiChannelSendListDomain : aiChannelSendListDomainList) {
            AiChannelSendList aiChannelSendList = createOrgChannelsendList(aiChannelSendListDomain);
            code = aiChannelSendList.getChannelsendlistCode();
            aiChannelSendListList.add(aiChannelSendList);
        }
        saveChannelsendListBatchModel(aiChannelSendListList);
        return code;
    }

    /**
     * Returns the built entities in input order, with their defaults and generated codes filled
     * in. Callers can read each element's code instead of only the last one.
     */
    @Override
    public List<AiChannelSendList> saveChannelsendlistsBatch(List<AiChannelSendListDomain> resChannelsendlistDomainList) throws ApiException {
        if (null == resChannelsendlistDomainList || resChannelsendlistDomainList.isEmpty()) {
            return null;
        }
        List<AiChannelSendList> resChannelsendlistList = new ArrayList<AiChannelSendList>();
        for (AiChannelSendListDomain resChannelsendlistDomain : resChannelsendlistDomainList) {
            AiChannelSendList aiChannelSendList = createOrgChannelsendList(resChannelsendlistDomain);
            resChannelsendlistList.add(aiChannelSendList);
        }
        saveChannelsendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }
    /**
     * Null or empty input skips the mapper. Insert errors are wrapped under
     * ".saveChannelsendListBatchModel.ex".
     */
    private void saveChannelsendListBatchModel(List<AiChannelSendList> aiChannelSendListList) throws ApiException {
        if (null == aiChannelSendListList || aiChannelSendListList.isEmpty()) {
            return;
        }
        try {
        	aiChannelSendListMapper.insertBatch(aiChannelSendListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBatchModel.ex", e);
        }
    }
    /**
     * Throws the check message before any copying. Otherwise it returns the entity with insert
     * defaults applied.
     */
    private AiChannelSendList createOrgChannelsendList(AiChannelSendListDomain aiChannelSendListDomain) {
        String error = checkChannelsendList(aiChannelSendListDomain);
        if (StringUtils.isNotBlank(error)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendList.checkChannelsendList", error);
        }
        AiChannelSendList orgChannelsendList = makeChannelsendList(aiChannelSendListDomain, null);
        setChannelsendListDefault(orgChannelsendList);
        return orgChannelsendList;
    }
    /**
     * Like makeAiChannelSendList, it copies onto the given entity or a new one. It returns null
     * when the copy fails.
     */
    private AiChannelSendList makeChannelsendList(AiChannelSendListDomain orgChannelsendListDomain,AiChannelSendList orgChannelsendList) {
        if (null == orgChannelsendListDomain) {
            return null;
        }
        if(null == orgChannelsendList){
            orgChannelsendList = new AiChannelSendList();
        }
        try {
            BeanUtils.copyAllPropertys(orgChannelsendList, orgChannelsendListDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendList", e);
            return null;
        }
        return orgChannelsendList;
    }
    /**
     * A null entity is skipped. Insert errors are wrapped under ".saveChannelsendListModel.ex".
     */
    private void saveChannelsendListModel(AiChannelSendList aiChannelSendList) throws ApiException {
        if (null == aiChannelSendList) {
            return;
        }
        try {
        	aiChannelSendListMapper.insert(aiChannelSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListModel.ex", e);
        }
    }
    /**
     * Uses the same rules as checkAiChannelSendList: a null domain or a blank tenant code gives a
     * non-empty message.
     */
    private String checkChannelsendList(AiChannelSendListDomain aiChannelSendListDomain) {
        if( null == aiChannelSendListDomain){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(aiChannelSendListDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
     * Defaults are the same as for the other insert path: dataState 0, one database date for both
     * timestamps, and a code generated from the tenant code when it is blank.
     */
    private void setChannelsendListDefault(AiChannelSendList aiChannelSendList) {
        if (null == aiChannelSendList) {
            return;
        }
        if (null == aiChannelSendList.getDataState()) {
            aiChannelSendList.setDataState(0);
        }
        Date date = getSysDate();
        if (null == aiChannelSendList.getGmtCreate()) {
            aiChannelSendList.setGmtCreate(date);
        }
        aiChannelSendList.setGmtModified(date);
        if (StringUtils.isBlank(aiChannelSendList.getChannelsendlistCode())) {
            aiChannelSendList.setChannelsendlistCode(getNo(null,"AiChannelSendList", "aiChannelSendList", aiChannelSendList.getTenantCode()));
        }
    }
    
    
    /**
     * A static field, so one engine is shared by every instance of this service in the class
     * loader.
     */
    private static EsSendEngineService esSendEngineService;
    /**
     * The monitor that guards the null check and the creation of the shared engine.
     */
    private static Object lock = new Object();
    
    
    // 首次调用时创建共享的发送引擎，并启动80个轮询线程
    public static EsSendEngineService getEsSendEngineService() {
    	// The whole check and create runs inside the lock, so callers racing on the first call
    	// still get one engine. Every later call also takes the lock before returning it.
    	synchronized (lock) {
			if(null ==esSendEngineService ){
				// The engine is built from the Spring beans "aiChannelSendListService" and
				// "internalRouter", looked up by name. Both must be registered before the first
				// call.
				esSendEngineService =new EsSendEngineService((AiChannelSendListService) SpringApplicationContextUtil.getBean("aiChannelSendListService"),(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				// Each poll thread is given the same engine instance that it is registered with.
				for(int i=0;i<80;i++){
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
		
	        }
			// Returns the same engine on every call once it has been built.
			return esSendEngineService;
		}
    }

}

/*
 * Stores channel send-list records through a mapper and pushes one stored record to an internal
 * API, then archives it. Creating a record runs a check, copies the bean onto a model, then sets
 * defaults: data state 0, timestamps taken from the database, and a code from getNo. The record is
 * then inserted alone or in a batch. An update loads the stored row by id and copies the domain
 * onto it. saveApiSendChannelSendlist builds the request with buildParam from the record's API
 * code, calls the internal router and passes the reply to errorHandling; on success it inserts a
 * copy under a new code and deletes the original by code. A static EsSendEngineService is built
 * lazily, once, under a shared lock.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsChannelSendListMapper;
import com.talvibex.laser.service.crms.domain.ActCommonDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendListDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendListReDomain;
import com.talvibex.laser.service.crms.domain.CrmsSOrderReDomain;
import com.talvibex.laser.service.crms.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.crms.engine.EsSendEngineService;
import com.talvibex.laser.service.crms.engine.SendPutThread;
import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.crms.model.CrmsSOrder;
import com.talvibex.laser.service.crms.model.CrmsSOrderGoods;
import com.talvibex.laser.service.crms.service.CrmsChannelSendListService;
import com.talvibex.laser.service.crms.service.CrmsSOrderGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both dependencies are injected through setters and must be wired before any method runs. Every
 * send-list read and write, and the database clock, goes through the one mapper.
 */
public class CrmsChannelSendListServiceImpl extends BaseServiceImpl implements CrmsChannelSendListService {

    private static final String SYS_CODE = "service.crms.CrmsChannelSendListServiceImpl";



    /**
     * The source of all send-list rows and of the current database time used for stamps.
     */
    private CrmsChannelSendListMapper crmsChannelSendListMapper;

    /**
     * Used only by the ERP branch of buildParam, to load an order's goods lines.
     */
    private CrmsSOrderGoodsService crmsSOrderGoodsService;

    public void setCrmsSOrderGoodsService(CrmsSOrderGoodsService crmsSOrderGoodsService) {
        this.crmsSOrderGoodsService = crmsSOrderGoodsService;
    }

    public void setCrmsChannelSendListMapper(CrmsChannelSendListMapper crmsChannelSendListMapper) {
        this.crmsChannelSendListMapper = crmsChannelSendListMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock, so created and modified
     * stamps follow the database server. Any mapper error is logged and yields null, and that null
     * is then written into gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.crmsChannelSendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.getSysDate", e);
            return null;
        }
    }

    


	/**
	 * Returns an empty string when the domain passes, and callers treat any non-blank result as a
	 * failure. A null domain gets a message of its own, so callers that check first never
	 * dereference it. Each failing rule appends its own text ending in a semicolon.
	 */
	private String checkChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) {
        if (null == crmsChannelSendListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crmsChannelSendListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what the caller left unset, except gmtModified, which is always overwritten. It
     * runs after the bean copy, so the tenant code passed to getNo comes from the domain. A domain
     * that already carries a code keeps it.
     */
    private void setChannelSendListDefault(CrmsChannelSendList crmsChannelSendList) {
        if (null == crmsChannelSendList) {
            return;
        }
        if (null == crmsChannelSendList.getDataState()) {
            crmsChannelSendList.setDataState(0);
        }
        // One database time is read and used for both stamps, so a new row gets equal gmtCreate
        // and gmtModified unless the caller supplied gmtCreate.
        Date date = getSysDate();
        if (null == crmsChannelSendList.getGmtCreate()) {
            crmsChannelSendList.setGmtCreate(date);
        }
        crmsChannelSendList.setGmtModified(date);

        if (StringUtils.isBlank(crmsChannelSendList.getChannelsendlistCode())) {
            crmsChannelSendList.setChannelsendlistCode(
                    getNo(null, "CrmsChannelSendList", "crmsChannelSendList", crmsChannelSendList.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws; a successful call returns the mapper's value
     * directly.
     */
    private int getChannelSendListMaxCode() {
        int code = 0;
        try {
            return this.crmsChannelSendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.getChannelSendListMaxCode", e);
        }
        return code;
    }

    private void setChannelSendListUpdataDefault(CrmsChannelSendList crmsChannelSendList) {
        if (null == crmsChannelSendList) {
            return;
        }
        // Only the modified stamp is refreshed on update. gmtCreate, data state and code are not
        // touched here.
        crmsChannelSendList.setGmtModified(getSysDate());
    }

    // 保存 CrmsChannelSendList 信息
    private void saveChannelSendListModel(CrmsChannelSendList crmsChannelSendList) throws ApiException {
        // A null model is skipped silently. A mapper failure is rethrown as ApiException, unlike
        // the read helpers, which log the error and return null.
        if (null == crmsChannelSendList) {
            return;
        }
        try {
            crmsChannelSendListMapper.insert(crmsChannelSendList);
        } catch (Exception e) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.saveChannelSendListModel.ex", e);
        }
    }

    // 批量保存 CrmsChannelSendList 信息
    private void saveChannelSendListBatchModel(List<CrmsChannelSendList> crmsChannelSendListList) throws ApiException {
        // A null or empty list does nothing. Otherwise all rows go to the mapper in one
        // insertBatch call, so a failure surfaces as one ApiException for the whole batch.
        if (null == crmsChannelSendListList || crmsChannelSendListList.isEmpty()) {
            return;
        }
        try {
            crmsChannelSendListMapper.insertBatch(crmsChannelSendListList);
        } catch (Exception e) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.saveChannelSendListBatchModel.ex", e);
        }
    }

    // 根据ID获取
    private CrmsChannelSendList getChannelSendListModelById(Integer channelsendlistId) {
        // A null id and a mapper error both return null, so callers cannot tell a missing row from
        // a failed query.
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return crmsChannelSendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.getChannelSendListModelById", e);
            return null;
        }
    }

    // 根据标识获取
    private CrmsChannelSendList getChannelSendListModelByCode(Map<String, Object> map) {
        // The map carries tenantCode and channelsendlistCode. An empty map returns null without a
        // query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return crmsChannelSendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.getChannelSendListModelByCode", e);
            return null;
        }
    }

    // 根据标识删除
    private void delChannelSendListModelByCode(Map<String, Object> map) {
        // Deletion is strict: the mapper must report exactly one removed row. Zero rows or more
        // than one throw with the .num key, while a mapper exception is wrapped with the .ex key.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.delChannelSendListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.delChannelSendListModelByCode.num");
        }
    }

    // 根据ID删除 CrmsChannelSendList 信息
    private void deleteChannelSendListModel(Integer channelsendlistId) throws ApiException {
        // The same exactly-one rule as the code-based delete, but keyed by primary key.
        if (null == channelsendlistId) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.deleteChannelSendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.deleteChannelSendListModel.num");
        }
    }

    // 根据ID修改 CrmsChannelSendList 信息
    private void updateChannelSendListModel(CrmsChannelSendList crmsChannelSendList) throws ApiException {
        // updateByPrimaryKey must change exactly one row. For example, a row deleted between the
        // load in updateChannelSendList and this call gives 0 and throws.
        if (null == crmsChannelSendList) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.updateByPrimaryKey(crmsChannelSendList);
        } catch (Exception e) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateChannelSendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateChannelSendListModel.num");
        }
    }

    // 根据ID修改 CrmsChannelSendList 状态
    private void updateStateChannelSendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        // The base keys go in first and expmap is merged last, so an expmap entry with the same
        // key, such as dataState, replaces the explicit argument. oldDataState may be null and is
        // passed through as is.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateStateChannelSendListModel.ex", e);
        }
        // Unlike update and delete, any positive count passes here; only zero affected rows
        // throws.
        if (i <= 0) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateStateChannelSendListModel.null");
        }
    }

    // 根据标识修改 CrmsChannelSendList 状态
    private void updateStateChannelSendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        // A blank tenant code is not rejected here; the public wrapper checks it before calling.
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
        int i = 0;
        try {
            i = crmsChannelSendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateStateChannelSendListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateStateChannelSendListModelByCode.null");
        }
    }


    /**
     * 组装数据
     * @param crmsChannelSendListDomain
     * @param crmsChannelSendList
     * @return
     */
    private CrmsChannelSendList makeChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain, CrmsChannelSendList crmsChannelSendList) {
        if (null == crmsChannelSendListDomain) {
            return null;
        }
        // When an existing model is passed, the domain's properties are copied onto that same
        // object and it is returned; that is how updates merge onto the stored row. With null, a
        // fresh model is filled. A copy failure is logged and gives null.
        if (null == crmsChannelSendList) {
            crmsChannelSendList = new CrmsChannelSendList();
        }
        try {
            BeanUtils.copyAllPropertys(crmsChannelSendList, crmsChannelSendListDomain);
            return crmsChannelSendList;
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.makeChannelSendList", e);
        }
        return null;
    }

    /**
     * 返回对象
     * @param crmsChannelSendList
     * @return
     */
    private CrmsChannelSendListReDomain makeCrmsChannelSendListReDomain(CrmsChannelSendList crmsChannelSendList) {
        // Copies the model into a new return domain; a null input or a copy failure gives null.
        if (null == crmsChannelSendList) {
            return null;
        }
        CrmsChannelSendListReDomain crmsChannelSendListReDomain = new CrmsChannelSendListReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsChannelSendListReDomain, crmsChannelSendList);
            return crmsChannelSendListReDomain;
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.makeCrmsChannelSendListReDomain", e);
        }
        return null;
    }

    // 分页查询方法
    private List<CrmsChannelSendList> queryChannelSendListModelPage(Map<String, Object> parammap) {
        // Passes the caller's map straight to the mapper. On error it returns null, not an empty
        // list.
        try {
            return crmsChannelSendListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.queryChannelSendListModel", e);
        }
        return null;
    }
    // 统计条数
    private int countChannelSendList(Map<String, Object> map) {
        // A count failure gives 0, so a page can carry a list together with a zero total.
        int i = 0;
        try {
            i = crmsChannelSendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsChannelSendListServiceImpl.countChannelSendList", e);
        }
        return i;
    }

    // 创建 CrmsChannelSendList 对象
    private CrmsChannelSendList createCrmsChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) {
        // Validation runs before any copy, so a bad domain throws ApiException with the collected
        // message and nothing is built. The result is a model ready for insert, with its code set.
        String msg = checkChannelSendList(crmsChannelSendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.saveChannelSendList.checkChannelSendList", msg);
        }
        CrmsChannelSendList crmsChannelSendList = makeChannelSendList(crmsChannelSendListDomain, null);
        setChannelSendListDefault(crmsChannelSendList);
        return crmsChannelSendList;
    }
   /**
     * 保存 CrmsChannelSendList 信息
     */
    public String saveChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) throws ApiException {
        // Returns the code assigned by setChannelSendListDefault, or the caller's own code if one
        // was set. saveApiSendChannelSendlist relies on a non-blank return to know the copy was
        // stored.
        CrmsChannelSendList crmsChannelSendList = createCrmsChannelSendList(crmsChannelSendListDomain);
        saveChannelSendListModel(crmsChannelSendList);
        return crmsChannelSendList.getChannelsendlistCode();
    }

    /**
     * 批量保存 CrmsChannelSendList 信息
     */
    public String saveChannelSendListBatch(List<CrmsChannelSendListDomain> crmsChannelSendListDomainList) throws ApiException {
        // Every domain is checked and converted before anything is written, so one invalid entry
        // throws and no row of the batch is inserted. The return value is only the last entry's
        // code: for three domains it is the third one's.
        if (null == crmsChannelSendListDomainList || crmsChannelSendListDomainList.isEmpty()) {
            return null;
        }
        List<CrmsChannelSendList> crmsChannelSendListList = new ArrayList<CrmsChannelSendList>();
        String code = "";
        for (CrmsChannelSendListDomain crmsChannelSendListDomain : crmsChannelSendListDomainList) {
            CrmsChannelSendList crmsChannelSendList = createCrmsChannelSendList(crmsChannelSendListDomain);
            code = crmsChannelSendList.getChannelsendlistCode();
            crmsChannelSendListList.add(crmsChannelSendList);
        }
        saveChannelSendListBatchModel(crmsChannelSendListList);
        return code;
    }


	/**
	 * Follows the same build-then-insert order as saveChannelSendListBatch, but returns every
	 * built model, so callers get each generated code and the stored fields. Null or empty input
	 * returns null.
	 */
	@Override
	public List<CrmsChannelSendList> saveChannelSendListsBatch(List<CrmsChannelSendListDomain> crmsChannelSendListDomains)
			throws ApiException { 
		if (null == crmsChannelSendListDomains || crmsChannelSendListDomains.isEmpty()) {
            return null;
        }
		List<CrmsChannelSendList> resChannelsendlistList=new ArrayList<CrmsChannelSendList>();
		for (CrmsChannelSendListDomain crmsChannelSendListDomain : crmsChannelSendListDomains) {
            CrmsChannelSendList orgChannelsendList = createCrmsChannelSendList(crmsChannelSendListDomain);
            resChannelsendlistList.add(orgChannelsendList);
        }
        saveChannelSendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
	} 


    /**
     * 根据ID更改状态
     */
    public void updateChannelSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked here. A null dataState makes the private helper return without
        // touching the database.
        if (null == channelsendlistId) {
            return;
        }
        updateStateChannelSendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * 根据code更改状态
     */
    public void updateChannelSendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // Both keys must be non-blank; otherwise the call is skipped without error.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelSendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * 根据ID修改 CrmsChannelSendList 信息
     */
    public void updateChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) throws ApiException {
        // A null domain fails this check, so the id lookup below never sees null. A missing row is
        // reported as its own ApiException before any copy is made.
        String msg = checkChannelSendList(crmsChannelSendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateChannelSendList.checkChannelSendList", msg);
        }
        CrmsChannelSendList oldCrmsChannelSendList = getChannelSendListModelById(crmsChannelSendListDomain.getChannelsendlistId());
        if(null == oldCrmsChannelSendList){
            throw new ApiException("service.crms.CrmsChannelSendListServiceImpl.updateChannelSendList.null","数据为空");
        }
        // The domain is copied onto the loaded row, so the update writes the merged object back
        // under its id.
        CrmsChannelSendList crmsChannelSendList = makeChannelSendList(crmsChannelSendListDomain, oldCrmsChannelSendList);
        setChannelSendListUpdataDefault(crmsChannelSendList);
        updateChannelSendListModel(crmsChannelSendList);
    }

    /**
     * 根据ID获取 CrmsChannelSendList 信息
     */
    public CrmsChannelSendList getChannelSendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelSendListModelById(channelsendlistId);
    }

    /**
     * 根据ID删除 CrmsChannelSendList 信息
     */
    public void deleteChannelSendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelSendListModel(channelsendlistId);
    }
    /**
     * 分页查询方法
     */
    public QueryResult<CrmsChannelSendList> queryChannelSendListPage(Map<String, Object> map) {
        List<CrmsChannelSendList> crmsChannelSendListList = queryChannelSendListModelPage(map);
        QueryResult<CrmsChannelSendList> queryResult = new QueryResult<CrmsChannelSendList>();
        PageTools pageTools = new PageTools();
        // The list query and the count receive the same map. Only recordCount is set on PageTools
        // here.
        pageTools.setRecordCount(countChannelSendList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crmsChannelSendListList);
        return queryResult;
    }

    /**
     * 根据标识查询 CrmsChannelSendList 信息
     */
    public CrmsChannelSendList getChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // A blank tenant or code returns null without a query, just as a row that is not found
        // does.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelSendListModelByCode(map);
    }

    /**
     * 根据标识删除 CrmsChannelSendList 信息
     */
    public void deleteChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // Blank keys skip the delete. Otherwise exactly one row must match, or ApiException is
        // thrown.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelSendListModelByCode(map);
    }
    
	/**
	 * Pushes one stored record to the internal API named by its API code. It returns an empty
	 * string on success, or a message describing the failure. A rejected push leaves the record in
	 * place; only a success archives it under a new code and removes the original.
	 */
	public String saveApiSendChannelSendlist(CrmsChannelSendList crmsChannelSendList) throws ApiException {
		// A null record, or a blank code or tenant, returns a message instead of throwing.
		if(null==crmsChannelSendList||StringUtils.isBlank(crmsChannelSendList.getChannelsendlistCode())||StringUtils.isBlank(crmsChannelSendList.getTenantCode())){
			return "param is null" ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> callparamMap = new HashMap<String, Object>();
		// buildParam fills paramMap in place and returns a non-blank message when the request
		// cannot be built.
		String parammsg = buildParam(crmsChannelSendList,paramMap,callparamMap);
		if (StringUtils.isNotBlank(parammsg)) {
			logger.error("service.crms.CrmsChannelSendListServiceImpl.saveApiSendChannelSendlist.buildParam", paramMap.toString());
			// A build failure also goes to errorHandling. For example, "error;数据处理错误！" from the
			// ERP branch queues a sendError record with the text after the semicolon as memo. The
			// memo-order message from that branch has a different first segment and queues
			// nothing.
			errorHandling(crmsChannelSendList,parammsg);
			return parammsg;
		}
		logger.error("service.crms.CrmsChannelSendListServiceImplsaveApiSendChannelSendlist", "借货单准备推送的数据为" + paramMap);
		try {
			// The router is called with version "1.0" and the API code from the record. The reply
			// is cast to String, so a non-string reply lands in the catch below, which returns
			// "调用异常:" plus the exception message.
			String msg = (String) getInternalRouter().inInvoke(crmsChannelSendList.getChannelsendApiApicode(),"1.0","0",paramMap);

			// errorHandling sees the raw reply before it is trimmed or judged. It acts only for
			// the ERP API code, and only when the reply's first semicolon-separated part is
			// exactly "error".
			errorHandling(crmsChannelSendList,msg);
 
			// A blank reply counts as success and falls through to the archive step.
			if(StringUtils.isNotBlank(msg)){
				msg=msg.trim();
				// A reply that starts with '{' after trimming must be a JSON object whose state is
				// "success". Any other reply must equal "success", ignoring case. For example, "
				// SUCCESS " passes, while {"state":"fail"} is returned as the error.
				if(msg.indexOf("{")==0){
					Map<String,String>  m=(Map) JsonUtil.buildNormalBinder().getJsonToMap(msg,String.class, String.class);
					if(MapUtil.isEmpty(m)||StringUtils.isBlank(m.get("state"))||!"success".equals(m.get("state"))){
						logger.error("service.crms.CrmsChannelSendListServiceImpl.saveApiSendChannelSendlist.m", msg);
						// Failure texts are cut to their first 200 characters before they are
						// returned.
						if(msg.length()>200){msg=msg.substring(0,200);}
						return msg;
					}
				}else if(!"success".equals(msg.toLowerCase())){
					logger.error("service.crms.CrmsChannelSendListServiceImpl.saveApiSendChannelSendlist.m1", msg);
					if(msg.length()>200){msg=msg.substring(0,200);}
					return msg;
				}
			}
		}catch(Exception e){
			logger.error("service.crms.CrmsChannelSendListServiceImpl.saveApiSendChannelSendlist.ex",e);
			return "调用异常:"+e.getMessage();
		}
		CrmsChannelSendListDomain crmsChannelSendListDomain = new CrmsChannelSendListDomain();
		try {
			// A copy failure here is only logged, and the steps below still run.
			BeanUtils.copyAllPropertys(crmsChannelSendListDomain, crmsChannelSendList);
		} catch (Exception e) {
			logger.error("service.crms.CrmsChannelSendListServiceImpl.saveApiSendChannelsendlist.make", e);
		}
		// The record is copied into a new row. Its id and code are cleared, so the copy gets its
		// own id and a newly generated code. The delete on the next step, which goes by tenant
		// and the original code, runs only after this insert has succeeded.
		crmsChannelSendListDomain.setChannelsendlistId(null);
		crmsChannelSendListDomain.setChannelsendlistCode(null);
		// saveChannelSendList reruns validation and defaults on the copy. The copy therefore keeps
		// a non-null data state and gmtCreate taken from the original, but gets a fresh
		// gmtModified and a generated code.
		String usersendBakCode = saveChannelSendList(crmsChannelSendListDomain);
		// A blank code means the copy was not recorded. The original is then kept and "bak异常" is
		// returned.
		if (StringUtils.isBlank(usersendBakCode)) {
			logger.error("service.crms.CrmsChannelSendListServiceImpl.saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// delByCode must remove exactly one row, or an ApiException is thrown after the new row is
		// inserted. The new row has its own code, so only the original row matches here.
		deleteChannelSendListByCode(crmsChannelSendList.getTenantCode(), crmsChannelSendList.getChannelsendlistCode());

		// An empty string is the success signal for callers.
		return "";
	}

	/**
	 * Turns a failed ERP borrow-order push into a CrmsChannelSend record with direction sendError
	 * for the order, and queues it on the send service rather than writing it here. The record's
	 * text is parsed as CrmsSOrderReDomain, so for this API code channelsendTxt must hold order
	 * JSON.
	 */
	private void errorHandling(CrmsChannelSendList crmsChannelSendList,String msg){
		if(StringUtils.isNotBlank(msg)&&"unverp.erpStorage.addErpBorrowOrderInfo".equals(crmsChannelSendList.getChannelsendApiApicode())){
			String[] arr = msg.split(";");
			// The record's JSON is parsed for any non-blank message, before the "error" test is
			// made.
			CrmsSOrderReDomain crmsSOrderReDomain = (CrmsSOrderReDomain) JsonUtil.buildNormalBinder().getJsonToObject(crmsChannelSendList.getChannelsendTxt(), CrmsSOrderReDomain.class);
			if("error".equals(arr[0])){
				Map<String,Object> param = new HashMap<>();
				// The memo is only the second segment. "error;timeout" gives memo "timeout",
				// "error" alone gives no memo, and any text after a second semicolon is dropped.
				if(arr.length >= 2){
					param.put("memo",arr[1]);
				}
				// dataStatestr holds the order's data state from the stored JSON, alongside memo,
				// in the queued text.
				param.put("dataStatestr",crmsSOrderReDomain.getDataState());
				List<CrmsChannelSend> crmsChannelSends = new ArrayList<>();
				CrmsChannelSend crmsChannelSend = new CrmsChannelSend();
				crmsChannelSend.setChannelsendOpcode(crmsSOrderReDomain.getSorderCode());
				crmsChannelSend.setChannelsendType("crmsSOrder");
				crmsChannelSend.setChannelsendDir("sendError");
				crmsChannelSend.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(param));
				crmsChannelSend.setTenantCode(crmsChannelSendList.getTenantCode());
				crmsChannelSends.add(crmsChannelSend);
				// The record is not saved directly. A SendPutThread wrapping the one-item list is
				// handed to the send service's put pool.
				CrmsChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(
						CrmsChannelSendServiceImpl.getSendService(), crmsChannelSends));
			}
		}
	}

	/**
	 * Builds paramMap for one of three API codes. It returns "" when the request is ready, or a
	 * message when it is not. Any other code leaves paramMap empty and still returns "".
	 */
	private String buildParam(CrmsChannelSendList crmsChannelSendList, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
		logger.debug("service.crms.CrmsChannelSendListServiceImpl.buildParam."+crmsChannelSendList.getChannelsendApiApicode());
		// Null arguments return null, which the caller's non-blank test treats as success.
		if(null==crmsChannelSendList||null==paramMap||null==callparamMap){
			return null;
		}
		// For the process-activation API, the request is one JSON string under actCommonDomain.
		// Its title, interface type and callback API are chosen by the record's direction.
		if ("act.actCommonService.activateProcess".equals(crmsChannelSendList.getChannelsendApiApicode())) {
			ActCommonDomain actCommonDomain = new ActCommonDomain();
			Map<String, Object> sendparamMap = new HashMap<String, Object>();
			//取消
			if("cancel".equals(crmsChannelSendList.getChannelsendDir())){
				CrmsSOrderReDomain crmsSOrderReDomain = (CrmsSOrderReDomain) JsonUtil.buildNormalBinder().getJsonToObject(crmsChannelSendList.getChannelsendTxt(), CrmsSOrderReDomain.class);
				actCommonDomain.setStartUserType("1");
				actCommonDomain.setStartUser(crmsSOrderReDomain.getMemberBcode());
				actCommonDomain.setStartName(crmsSOrderReDomain.getMemberBname());
				actCommonDomain.setUserCode(crmsSOrderReDomain.getMemberBcode());
				actCommonDomain.setTenantCode(crmsChannelSendList.getTenantCode());
				// A business key is the order code plus a suffix for the case: for order S1 it is
				// S1-cancel, S1-return or S1-crms.
				actCommonDomain.setBusinessKey(crmsSOrderReDomain.getSorderCode()+"-cancel");
				actCommonDomain.setInterfaceType("CrmsSOrderCancel");
				actCommonDomain.setCallUrl("crms.send.updateAuditCallCancel");

				sendparamMap.put("crmsSOrderReDomain", crmsSOrderReDomain );
				sendparamMap.put("title", crmsSOrderReDomain.getSorderCode()+"-"+crmsSOrderReDomain.getMemberBname()+"-借货单取消");
			}else if("return".equals(crmsChannelSendList.getChannelsendDir())){//归还
				CrmsSOrderReDomain crmsSOrderReDomain = (CrmsSOrderReDomain) JsonUtil.buildNormalBinder().getJsonToObject(crmsChannelSendList.getChannelsendTxt(), CrmsSOrderReDomain.class);
				actCommonDomain.setStartUserType("1");
				actCommonDomain.setStartUser(crmsSOrderReDomain.getMemberBcode());
				actCommonDomain.setStartName(crmsSOrderReDomain.getMemberBname());
				actCommonDomain.setUserCode(crmsSOrderReDomain.getMemberBcode());
				actCommonDomain.setTenantCode(crmsChannelSendList.getTenantCode());
				actCommonDomain.setBusinessKey(crmsSOrderReDomain.getSorderCode()+"-return");
				actCommonDomain.setInterfaceType("CrmsSOrderReturn");
				actCommonDomain.setCallUrl("crms.send.updateAuditCallReturn");

				sendparamMap.put("crmsSOrderReDomain", crmsSOrderReDomain );
				sendparamMap.put("title", crmsSOrderReDomain.getSorderCode()+"-"+crmsSOrderReDomain.getMemberBname()+"-借货单还货");
			}else{
				//保存审核
				CrmsSOrder  crmsSOrder= (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(crmsChannelSendList.getChannelsendTxt(), CrmsSOrder.class);
				actCommonDomain.setTenantCode(crmsChannelSendList.getTenantCode());
				actCommonDomain.setBusinessKey(crmsSOrder.getSorderCode()+"-crms");
				actCommonDomain.setInterfaceType("CrmsSOrderDomain");
				actCommonDomain.setCallUrl("crms.send.updateAuditCall");
				actCommonDomain.setStartUserType("1");
				actCommonDomain.setStartUser(crmsSOrder.getMemberBcode());
				actCommonDomain.setStartName(crmsSOrder.getMemberBname());
				actCommonDomain.setUserCode(crmsSOrder.getMemberBcode());

				String name="借货";
				// A non-blank memo switches the save case: order S1 then gets key S1-crms-x and a
				// title ending in "-借货单续借".
				if(StringUtils.isNotBlank(crmsSOrder.getMemo())){
					actCommonDomain.setBusinessKey(actCommonDomain.getBusinessKey()+"-x");
					name="借货单续借";
				}

				sendparamMap.put("title", crmsSOrder.getSorderCode()+"-"+crmsSOrder.getMemberBname()+"-"+name);

				sendparamMap.put("crmsSOrder", crmsSOrder);
				// next carries the order's contract bill code.
				sendparamMap.put("next", crmsSOrder.getContractObillcode());
			}
			actCommonDomain.setParamMap(sendparamMap);
			sendparamMap.put("optype", crmsChannelSendList.getChannelsendType());
			// The whole domain, including its paramMap, is turned into JSON at this point, so
			// anything added to sendparamMap afterwards would not be sent.
			paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
		} else if ("unverp.erpStorage.addErpBorrowOrderInfo".equals(crmsChannelSendList.getChannelsendApiApicode())) {
			// This branch enriches the order from several internal services, then sends the order
			// and its goods as one JSON string under map.
			CrmsSOrder  crmsSOrder= (CrmsSOrder) JsonUtil.buildNormalBinder().getJsonToObject(crmsChannelSendList.getChannelsendTxt(), CrmsSOrder.class);
			// gmtModified is reset to the database time before sending.
			crmsSOrder.setGmtModified(getSysDate());
			// Orders with a memo are not pushed. The returned text is non-blank, so the caller
			// stops; its first segment is not "error", so errorHandling queues nothing.
			if(StringUtils.isNotBlank(crmsSOrder.getMemo())){
				logger.error("service.crms.CrmsChannelSendListServiceImpl.addErpBorrowOrderInfo.desc >>> 续借不推erp");
				return "续借不推erp";
			}
			logger.error("service.crms.CrmsChannelSendListServiceImpl.addErpBorrowOrderInfo.desc >>> 借货推erp");
			try{

			Map<String,Object> queryMap = new HashMap<>();
			queryMap.put("tenantCode", crmsSOrder.getTenantCode());
			queryMap.put("corderCode", crmsSOrder.getSorderCode());
			// Goods are queried with the order code as corderCode. The first goods line's
			// warehouse code and name go into memberCode and memberName. An empty list makes
			// get(0) throw, and the catch turns that into "error;数据处理错误！".
			List<CrmsSOrderGoods> crmsSOrderGoodsList = this.crmsSOrderGoodsService.querySOrderGoodsPage(queryMap).getList();
				crmsSOrder.setMemberCode(crmsSOrderGoodsList.get(0).getWarehouseCode());
				crmsSOrder.setMemberName(crmsSOrderGoodsList.get(0).getWarehouseName());


			Map<String,Object> map = new HashMap<>();
			map.put("userinfoCode", crmsSOrder.getMemberBcode());
			map.put("tenantCode", crmsSOrder.getTenantCode());
			// Each lookup below returns a JSON string. A blank user result skips all further
			// enrichment, but the order is still sent.
			String result = internalInvoke("um.user.getUserinfoByUserCode", map);
			if (StringUtils.isNotBlank(result)) {
				JSONObject jsonObject = JSONObject.json2object(result);
				// Order fields here carry data from other sources: qualityQtypeCode goes into
				// goodsSupplierCode and departName into areaName.
				crmsSOrder.setGoodsSupplierCode(jsonObject.getString("qualityQtypeCode"));
				crmsSOrder.setAreaName(jsonObject.getString("departName"));
				map.clear();
				map.put("tenantCode", crmsSOrder.getTenantCode());
				map.put("departCode", jsonObject.getString("departCode"));
				String depart = internalInvoke("org.depart.getDepartByCode", map);
				JSONObject departJson = JSONObject.json2object(depart);
				// departContacts goes into memberMcode and departAddress into memberMname.
				crmsSOrder.setMemberMcode(departJson.getString("departContacts"));
				crmsSOrder.setMemberMname(departJson.getString("departAddress"));

				//调用接口查询关系表中的销售员
				Map<String,Object> cparam = new HashMap<>();
				cparam.put("userinfoCode",crmsSOrder.getMemberBcode());
				cparam.put("tenantCode",crmsSOrder.getTenantCode());
				cparam.put("fuzzy",false);
				// map is cleared before each reuse so keys from the previous call are not sent
				// along; here it carries only the JSON of cparam under map.
				map.clear();
				map.put("map", JsonUtil.buildNormalBinder().toJson(cparam));
				logger.error("service.crms.CrmsChannelSendListServiceImpl.map参数：", JsonUtil.buildNormalBinder().toJson(map));
				String result1 = internalInvoke("ct.custrel.queryCustrelEmpPage", map);
				if(StringUtils.isNotBlank(result1)){
					JSONObject object = JSONObject.json2object(result1);
					// rows is turned back into JSON and parsed as an array, and only its first row
					// is used.
					String rowArr = JsonUtil.buildNormalBinder().toJson(object.get("rows"));
					JSONArray jsonArray = JSONArray.json2array(rowArr);
					if (jsonArray != null && jsonArray.size() > 0) {
						JSONObject custrelEmpObj = jsonArray.get(0);
						crmsSOrder.setEmployeeCode(custrelEmpObj.getString("employeeCode"));
						crmsSOrder.setEmployeeName(custrelEmpObj.getString("employeeName"));

						//查询销售员手机号
						Map<String,Object> empMap = new HashMap<>();
						empMap.put("employeeCode",custrelEmpObj.getString("employeeCode"));
						empMap.put("tenantCode",crmsSOrder.getTenantCode());
						String result3 = internalInvoke("org.employee.getEmployeeByCode", empMap);
						if(StringUtils.isNotBlank(result3)){
							JSONObject object1 = JSONObject.json2object(result3);
							// The employee's phone number is stored in departCode.
							crmsSOrder.setDepartCode(object1.getString("employeePhone"));
						}

					}else{
						logger.error("service.crms.CrmsChannelSendListServiceImpl.buildParam", "客户未绑定销售员工！");
					}
				}

				map.clear();
				Map<String, Object> qparam = new HashMap();
				qparam.put("userinfoCode", crmsSOrder.getMemberBcode());
				qparam.put("tenantCode", crmsSOrder.getTenantCode());
				// Only qualification entries with key depName1 are requested. The first entry's
				// userinfoQuaVaule and userinfoQuaVaule1 become mschannelName and mschannelCode.
				qparam.put("userinfoQuaKey", "depName1");
				map.put("map", JsonUtil.buildNormalBinder().toJson(qparam));
				String result2 = internalInvoke("um.userinfoQua.queryUserinfoQuaList", map);
				if (StringUtils.isNotBlank(result2)) {
					JSONArray jsonObjects = JSONArray.json2array(result2);
					if (jsonObjects != null && jsonObjects.size() > 0) {
						JSONObject domain = jsonObjects.get(0);
						crmsSOrder.setMschannelName(domain.getString("userinfoQuaVaule"));
						crmsSOrder.setMschannelCode(domain.getString("userinfoQuaVaule1"));
					}
				}



			}
			map.clear();
			map.put("crmsSOrder",crmsSOrder);
			map.put("crmsSOrderGoodsList",crmsSOrderGoodsList);
			// The request is a single JSON string under map, holding the enriched order and its
			// goods list.
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

			}catch (Exception e){
				// Any exception during enrichment gives this message, including a failed parse or
				// a failed goods lookup. Its "error" first segment makes errorHandling queue a
				// sendError record with memo "数据处理错误！".
				return "error;数据处理错误！";
			}
		} else if ("crms.sorder.updateSOrderStateByCode".equals(crmsChannelSendList.getChannelsendApiApicode())) {
			paramMap.put("tenantCode", crmsChannelSendList.getTenantCode());
			paramMap.put("sorderCode", crmsChannelSendList.getChannelsendOpcode());
			// The state update API gets flat parameters: the order code from the record's opcode,
			// a fixed dataState of 14, a null oldDataState, and the record's raw text under map.
			paramMap.put("dataState", 14);
			paramMap.put("oldDataState", null);
			paramMap.put("map", crmsChannelSendList.getChannelsendTxt());
		}
		return "";
	}

	/**
	 * Static, so one engine is shared by every instance of the class; lock guards its lazy
	 * creation.
	 */
	private static Object lock = new Object();
	private static EsSendEngineService esSendEngineService;

	/**
	 * The first caller builds the engine from the Spring beans crmsChannelSendListService and
	 * internalRouter and adds 80 poll threads; later callers get the same instance. The check and
	 * the creation both run under the lock, so concurrent first calls create only one engine, and
	 * every call takes the lock.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {

			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService(
						((CrmsChannelSendListService) SpringApplicationContextUtil.getBean("crmsChannelSendListService")),
						(InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 80; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}
}

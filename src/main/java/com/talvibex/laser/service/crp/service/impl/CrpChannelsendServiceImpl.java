/*
 * Stores, updates, looks up, deletes and pages channel-send records through the mapper, and routes
 * one record to the send APIs whose conditions it meets. Create and update paths run checkCrp,
 * copy domain fields onto the model with makeCrp, then stamp defaults and timestamps before the
 * mapper call. saveSendCrpChannelsend selects APIs by tenant and by the key type-direction,
 * filters them in structureApi, using makeScopeApiconflist and cond against the JSON in
 * channelsendTxt, and saves one list row per surviving API in loopCallApi. getSendService lazily
 * builds one static SendService, shared by all instances, with a pool of poll threads.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendBakDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendReDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistDomain;
import com.talvibex.laser.service.crp.engine.SendPollThread;
import com.talvibex.laser.service.crp.engine.SendService;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpChannelsendApi;
import com.talvibex.laser.service.crp.model.CrpChannelsendApiconf;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiService;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiconfService;
import com.talvibex.laser.service.crp.service.CrpChannelsendBakService;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*
* CrpChannelsendServiceImpl 服务接口实现
*
*/
public class CrpChannelsendServiceImpl extends BaseServiceImpl implements CrpChannelsendService {

    /**
     * Prefix for every log key and ApiException code raised in this class.
     */
    private static final String SYS_CODE = "service.adapter.crp.CrpChannelsendServiceImpl";
    /**
     * Monitor for getSendService, so concurrent first calls build only one SendService.
     */
    private static Object lock = new Object();
    /**
     * Built on the first getSendService call and reused afterwards by every caller.
     */
    private static SendService sendService;

    private CrpChannelsendMapper crpChannelsendMapper;
    private CrpChannelsendBakService crpChannelsendBakService;
    private CrpChannelsendApiconfService crpChannelsendApiconfService;
    private CrpChannelsendlistService crpChannelsendlistService;
    private CrpChannelsendApiService crpChannelsendApiService;

    public CrpChannelsendBakService getCrpChannelsendBakService() {
	return crpChannelsendBakService;
    }

    public void setCrpChannelsendBakService(CrpChannelsendBakService crpChannelsendBakService) {
	this.crpChannelsendBakService = crpChannelsendBakService;
    }

    public CrpChannelsendApiconfService getCrpChannelsendApiconfService() {
	return crpChannelsendApiconfService;
    }

    public void setCrpChannelsendApiconfService(CrpChannelsendApiconfService crpChannelsendApiconfService) {
	this.crpChannelsendApiconfService = crpChannelsendApiconfService;
    }

    public CrpChannelsendlistService getCrpChannelsendlistService() {
	return crpChannelsendlistService;
    }

    public void setCrpChannelsendlistService(CrpChannelsendlistService crpChannelsendlistService) {
	this.crpChannelsendlistService = crpChannelsendlistService;
    }

    public void setCrpChannelsendMapper(CrpChannelsendMapper crpChannelsendMapper) {
	this.crpChannelsendMapper = crpChannelsendMapper;
    }

    public CrpChannelsendApiService getCrpChannelsendApiService() {
        return crpChannelsendApiService;
    }

    public void setCrpChannelsendApiService(CrpChannelsendApiService crpChannelsendApiService) {
        this.crpChannelsendApiService = crpChannelsendApiService;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, and returns null when
     * that query fails, so timestamps set from it may then be null.
     */
    private Date getSysDate() {
	try {
	    return this.crpChannelsendMapper.selectSysDate();
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".getSysDate", e);
	    return null;
	}
    }

    /**
     * Returns an empty string when the domain passes, otherwise the joined failure messages; a
     * null domain yields a message instead of an exception, so callers can test it before
     * dereferencing.
     */
    private String checkCrp(CrpChannelsendDomain crpChannelsendDomain) {
	if (null == crpChannelsendDomain) {
	    return "参数为空";
	}
	String msg = "";

	if (StringUtils.isBlank(crpChannelsendDomain.getTenantCode())) {
	    msg += "TenantCode为空;";
	}
	return msg;
    }

    /**
     * Fills only the fields that are missing, except gmtModified, which is always overwritten with
     * the database time.
     */
    private void setCrpDefault(CrpChannelsend crpChannelsend) {
	if (null == crpChannelsend) {
	    return;
	}
	if (null == crpChannelsend.getDataState()) {
	    crpChannelsend.setDataState(0);
	}
	// Both timestamps come from one read, so a new record gets equal create and modified times.
	Date date = getSysDate();
	if (null == crpChannelsend.getGmtCreate()) {
	    crpChannelsend.setGmtCreate(date);
	}
	crpChannelsend.setGmtModified(date);

	// A blank code is replaced by a generated number scoped to the record's tenant, so the code
	// returned by saveCrpChannelsend exists even when the caller sent none.
	if (StringUtils.isBlank(crpChannelsend.getChannelsendCode())) {
	    crpChannelsend.setChannelsendCode(getNo(null, "CrpChannelsend", "crpChannelsend", crpChannelsend.getTenantCode()));
	}
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getCrpMaxCode() {
	int code = 0;
	try {
	    return crpChannelsendMapper.getMaxCode();
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".getCrpMaxCode", e);
	}

	return code;
    }

    private void setCrpUpdataDefault(CrpChannelsend crpChannelsend) {
	if (null == crpChannelsend) {
	    return;
	}
	crpChannelsend.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; mapper failures are wrapped in ApiException.
     */
    private void saveCrpModel(CrpChannelsend crpChannelsend) throws ApiException {
	if (null == crpChannelsend) {
	    return;
	}
	try {
	    crpChannelsendMapper.insert(crpChannelsend);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
	}
    }

    private void saveCrpBatchModel(List<CrpChannelsend> crpChannelsendList) throws ApiException {
	if (null == crpChannelsendList || crpChannelsendList.isEmpty()) {
	    return;
	}
	try {
	    crpChannelsendMapper.insertBatch(crpChannelsendList);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
	}
    }

    /**
     * Database errors are logged and reported as null, so callers cannot tell a failure apart from
     * a missing row.
     */
    private CrpChannelsend getCrpModelById(Integer id) {
	if (null == id) {
	    return null;
	}
	try {
	    return crpChannelsendMapper.selectByPrimaryKey(id);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".getCrpModelById", e);
	    return null;
	}
    }

    private CrpChannelsend getCrpModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return null;
	}
	try {
	    return crpChannelsendMapper.getByCode(map);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".getCrpModelByCode", e);
	    return null;
	}
    }

    /**
     * Requires that exactly one row be deleted; zero or several matches for the tenant and code
     * raise ApiException.
     */
    private void delCrpModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return;
	}
	int num = 0;
	try {
	    num = crpChannelsendMapper.delByCode(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex", e);
	}
	if (1 != num) {
	    throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
	}
    }

    private void deleteCrpModel(Integer id) throws ApiException {
	if (null == id) {
	    return;
	}
	int num = 0;
	try {
	    num = crpChannelsendMapper.deleteByPrimaryKey(id);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".deleteCrpModel.ex", e);
	}
	if (1 != num) {
	    throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
	}
    }

    /**
     * Fails unless exactly one row is updated, so a stale id surfaces as an error rather than a
     * silent no-op.
     */
    private void updateCrpModel(CrpChannelsend crpChannelsend) throws ApiException {
	if (null == crpChannelsend) {
	    return;
	}
	int num = 0;
	try {
	    num = crpChannelsendMapper.updateByPrimaryKey(crpChannelsend);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateCrpModel.ex", e);
	}
	if (1 != num) {
	    throw new ApiException(SYS_CODE + ".updateCrpModel.num");
	}
    }

    /**
     * Conditional state change: the mapper receives the new state and the expected old state, and
     * any row count of zero or less raises ApiException.
     */
    private void updateStateCrpModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
	if (null == id || null == dataState) {
	    return;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("channelsendId", id);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	// expmap is merged after the fixed keys, so an expmap entry with the same name, such as
	// "dataState", replaces the value put above.
	if (null != expmap && !expmap.isEmpty()) {
	    map.putAll(expmap);
	}
	int num = 0;
	try {
	    num = crpChannelsendMapper.updateStateByPrimaryKey(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex", e);
	}
	if (num <= 0) {
	    throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
	}
    }

    /**
     * Same as updateStateCrpModel, but matches the row by tenant and code instead of by id.
     */
    private void updateStateCrpModelByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
	    throws ApiException {
	if (StringUtils.isBlank(code) || null == dataState) {
	    return;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("channelsendCode", code);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	if (null != expmap && !expmap.isEmpty()) {
	    map.putAll(expmap);
	}
	int num = 0;
	try {
	    num = crpChannelsendMapper.updateStateByCode(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex", e);
	}
	if (num <= 0) {
	    throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
	}
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one, and returns null
     * when the copy throws; updateCrp passes the stored row here so that it is what gets modified.
     */
    private CrpChannelsend makeCrp(CrpChannelsendDomain crpChannelsendDomain, CrpChannelsend crpChannelsend) {
	if (null == crpChannelsendDomain) {
	    return null;
	}
	if (null == crpChannelsend) {
	    crpChannelsend = new CrpChannelsend();
	}
	try {
	    BeanUtils.copyAllPropertys(crpChannelsend, crpChannelsendDomain);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".makeCrp", e);
	    return null;
	}
	return crpChannelsend;
    }

    private CrpChannelsendReDomain makeCrpChannelsendReDomain(CrpChannelsend crpChannelsend) {
	if (null == crpChannelsend) {
	    return null;
	}
	CrpChannelsendReDomain reDomain = new CrpChannelsendReDomain();
	try {
	    BeanUtils.copyAllPropertys(reDomain, crpChannelsend);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".makeCrpChannelsendReDomain", e);
	    return null;
	}
	return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper and returns null on failure rather than an
     * empty list.
     */
    private List<CrpChannelsend> queryCrpModelPage(Map<String, Object> map) {
	try {
	    return crpChannelsendMapper.query(map);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".queryCrpModel", e);
	    return null;
	}
    }

    /**
     * A failing count is logged and reported as 0.
     */
    private int countCrp(Map<String, Object> map) {
	int count = 0;
	try {
	    count = crpChannelsendMapper.count(map);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".countCrp", e);
	}
	return count;
    }

    /**
     * Validation runs before any copy, so an invalid domain throws before a code is generated or
     * anything is written.
     */
    private CrpChannelsend createCrpChannelsend(CrpChannelsendDomain crpChannelsendDomain) {
	String checkMsg = this.checkCrp(crpChannelsendDomain);
	if (StringUtils.isNotBlank(checkMsg)) {
	    throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", checkMsg);
	}

	CrpChannelsend crpChannelsend = makeCrp(crpChannelsendDomain, null);
	setCrpDefault(crpChannelsend);

	return crpChannelsend;
    }

    @Override
    public String saveCrpChannelsend(CrpChannelsendDomain crpChannelsendDomain) throws ApiException {
	// The returned code is the caller's own or the one generated in setCrpDefault.
	CrpChannelsend crpChannelsend = createCrpChannelsend(crpChannelsendDomain);
	saveCrpModel(crpChannelsend);
	return crpChannelsend.getChannelsendCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * throws before any row in the batch is written.
     */
    @Override
    public List<CrpChannelsend> saveCrpBatch(List<CrpChannelsendDomain> crpChannelsendDomainList) throws ApiException {
	if (null == crpChannelsendDomainList || crpChannelsendDomainList.isEmpty()) {
	    return null;
	}
	List<CrpChannelsend> resList = new ArrayList<CrpChannelsend>();
	for (CrpChannelsendDomain crpChannelsendDomain : crpChannelsendDomainList) {
	    CrpChannelsend crpChannelsend = createCrpChannelsend(crpChannelsendDomain);
	    resList.add(crpChannelsend);
	 }
	saveCrpBatchModel(resList);
	return resList;
    }

    /**
     * Skips a null id; a null dataState is also ignored further down.
     */
    @Override
    public void updateCrpState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
	if (null == id) {
	    return;
	}
	updateStateCrpModel(id, dataState, oldDataState, map);
    }

    @Override
    public void updateCrpStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
	if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
	    return;
	}
	updateStateCrpModelByCode(tenantCode, code, dataState, oldDataState, map);
    }

    /**
     * checkCrp runs first because it handles a null domain, which the id lookup below would
     * otherwise dereference.
     */
    @Override
    public void updateCrp(CrpChannelsendDomain crpChannelsendDomain) throws ApiException {
	String checkMsg = this.checkCrp(crpChannelsendDomain);
	if (StringUtils.isNotBlank(checkMsg)) {
	    throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", checkMsg);
	}

	// A database error here also ends up as the "not found" ApiException, because getCrpModelById
	// returns null on failure.
	CrpChannelsend crpChannelsendUp = getCrpModelById(crpChannelsendDomain.getChannelsendId());
	if (null == crpChannelsendUp) {
	    throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
	}
	CrpChannelsend crpChannelsend = makeCrp(crpChannelsendDomain, crpChannelsendUp);
	setCrpUpdataDefault(crpChannelsend);
	updateCrpModel(crpChannelsend);
    }

    @Override
    public CrpChannelsend getCrp(Integer id) {
	if (null == id) {
	    return null;
	}
	return getCrpModelById(id);
    }

    @Override
    public void deleteCrp(Integer id) throws ApiException {
	if (null == id) {
	    return;
	}
	deleteCrpModel(id);
    }

    /**
     * The list and the record count use the same map, so the filter keys apply to both; on failure
     * the list is null and the count 0.
     */
    @Override
    public QueryResult<CrpChannelsend> queryCrpPage(Map<String, Object> map) {
	List<CrpChannelsend> list = queryCrpModelPage(map);
	QueryResult<CrpChannelsend> qr = new QueryResult<CrpChannelsend>();
	PageTools pt = new PageTools();
	// Only the total record count is set on PageTools; any paging keys in the map reach only the
	// list query.
	pt.setRecordCount(countCrp(map));
	qr.setPageTools(pt);
	qr.setList(list);
	return qr;
    }

    /**
     * Both tenant and code must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public CrpChannelsend getCrpByCode(String tenantCode, String code) throws ApiException {
	if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
	    return null;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("channelsendCode", code);
	return getCrpModelByCode(map);
    }

    @Override
    public void deleteCrpByCode(String tenantCode, String code) throws ApiException {
	if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
	    return;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("channelsendCode", code);
	delCrpModelByCode(map);
    }

    /**
     * Each path past the null check saves a backup copy of the input, and returns the saved list
     * rows, or an empty list when no API applies.
     */
    @Override
    public List<CrpChannelsendlist> saveSendCrpChannelsend(CrpChannelsend resChannelsend) throws ApiException {
	logger.error(SYS_CODE+"saveSendCrpChannelsend", "进入了saveSendCrpChannelsend方法");
	logger.error(SYS_CODE+"saveSendCrpChannelsend", "参数为:"+JsonUtil.buildNormalBinder().toJson(resChannelsend));
	if (null == resChannelsend) {
	    logger.error(SYS_CODE + ".saveSendCrpChannelsend.crpChannelsend");
	    return null;
	}
	//存入备份表中
	CrpChannelsendBakDomain resChannelsendBakDomain = new CrpChannelsendBakDomain();
	// Exceptions from this copy are ignored and processing continues.
	try {
	    BeanUtils.copyAllPropertys(resChannelsendBakDomain, resChannelsend);
	} catch (Exception e) {
	}
	List<CrpChannelsendlist> resChannelsendlistList = new ArrayList<CrpChannelsendlist>();
	// 1.根据数据条件做过滤
        Map<String,Object> apiMap = new HashMap<String, Object>();
        // APIs are looked up by type and direction joined with a hyphen; for example type "X" and
        // direction "Y" give "X-Y", together with the tenant.
        apiMap.put("channelsendApiType", resChannelsend.getChannelsendType()+"-"+resChannelsend.getChannelsendDir());
        apiMap.put("tenantCode", resChannelsend.getTenantCode());
        
        QueryResult<CrpChannelsendApi> channelApi = crpChannelsendApiService.queryCrpsendApiPage(apiMap);
        logger.error(SYS_CODE+"saveSendCrpChannelsend", "queryCrpsendApiPage查到的信息为 : "+ JsonUtil.buildNormalBinder().toJson(channelApi));
        // No configured API for this type: only the backup is stored and an empty list is
        // returned.
        if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
           //没有查到Api信息
            logger.error(SYS_CODE + ".apiMap", apiMap.toString()+"="+resChannelsendlistList.size());
            crpChannelsendBakService.saveCrpsendBak(resChannelsendBakDomain);
            return resChannelsendlistList;
        }
        // 2.构造Api匹配
        List<CrpChannelsendApi> resChannelsendApiList = channelApi.getList();
        logger.error(SYS_CODE + "saveSendOrgChannelsend", "resChannelsendApiList : " + JsonUtil.buildNormalBinder().toJson(resChannelsendApiList));
        // channelsendTxt is parsed as a JSON object into a map; structureApi reads condition
        // fields from that map by name and returns null when it is null.
        List<CrpChannelsendApi> uApiList = structureApi(resChannelsendApiList, JsonUtil.buildNormalBinder().getJsonToMap(resChannelsend.getChannelsendTxt(), String.class,Object.class));
        // 3.循环调用Api
        if (null != uApiList && !uApiList.isEmpty()) {
            crpChannelsendBakService.saveCrpsendBak(resChannelsendBakDomain);
            List<CrpChannelsendlist> cdisChannelsendlistList = loopCallApi(uApiList, resChannelsend);
            logger.error(SYS_CODE+"saveSendCrpChannelsend", "循环调用结束,结果为 : "+cdisChannelsendlistList);
            if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
                resChannelsendlistList.addAll(cdisChannelsendlistList);
            }
        }else {
            logger.error(SYS_CODE + ".uApiList");
            crpChannelsendBakService.saveCrpsendBak(resChannelsendBakDomain);
        }
        return resChannelsendlistList;
    }
	
	 // Api构造
    private List<CrpChannelsendApi> structureApi(List<CrpChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
        // Keeps an API when it has no condition rows at all, or when every condition group passes
        // against the payload map; the groups are combined with AND.
        if (ListUtil.isEmpty(resChannelsendApiList) || null == obj) {
            logger.error(SYS_CODE + ".structureApi.param");
            return null;
        }

        List<CrpChannelsendApi> usersendApiList = new ArrayList<CrpChannelsendApi>();
        // Each candidate costs one condition query, so the number of lookups grows with the number
        // of APIs of this type.
        for (CrpChannelsendApi resChannelsendApi : resChannelsendApiList) {

            Map<String,Object> apiconfMap = new HashMap<String,Object>();
            apiconfMap.put("channelsendApiCode",resChannelsendApi.getChannelsendApiCode());
            apiconfMap.put("tenantCode",resChannelsendApi.getTenantCode());
            QueryResult<CrpChannelsendApiconf> apiconf = crpChannelsendApiconfService.queryCrpsendApiconfPage(apiconfMap);
            // An API without condition rows is unconditional and always kept.
            if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
                usersendApiList.add(resChannelsendApi);
                continue;
            }
            List<CrpChannelsendApiconf> apiconfList = apiconf.getList();
            // Keys have the form "field|term", each holding the list of allowed values for that
            // field and operator.
            Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
            if (null != map && !map.isEmpty()) {
                boolean flag = true;
                String term = "";
                String key = "";
                // Any failing group sets flag to false and stops the loop, so all groups must pass
                // for the API to be kept.
                for (String keys : map.keySet()) {
                    String[] keyStr = keys.split("\\|");
                    if(null==keyStr || keyStr.length==0){
                        continue;
                    }
                    // The part before "|" names the payload field and the part after it is the
                    // operator; makeScopeApiconflist makes sure the operator part is never blank.
                    key = keyStr[0];
                    if(keyStr.length>1){
                        term = keyStr[1];
                    }
                    // The field is read from the parsed payload map by the name taken from the
                    // key.
                    Object objValue = BeanUtils.newForceGetProperty(obj, key);
                    List<String> valueList = map.get(keys);
                    // A comma-separated string value is tested per element; the loop stops at the
                    // first element that passes; when no element passes, flag is set to false as for
                    // a single value.
                    if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0){
                        String[] otrs = objValue.toString().split("\\,");
                        boolean matched = false;
                        for(String o2 :otrs){
                            if(cond(valueList, term, o2)){
                                matched = true;
                                break;
                            }
                        }
                        if(!matched){
                            flag = false;
                            break;
                        }
                        continue;
                    }
                    if(!cond(valueList, term, objValue)){
                        flag = false;
                        break;
                    }                   
                }
                // An equal entry already in the list is not added a second time.
                if (flag) {
                    if (!usersendApiList.contains(resChannelsendApi)) {
                        usersendApiList.add(resChannelsendApi);
                    }
                }
            }
        }
        return usersendApiList;
    }

    /**
     * Tests one field value against a condition group; a missing or empty value list always fails,
     * and a blank term means equality.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
	if(ListUtil.isEmpty(valueList)){
	    return false;
	}
	if(StringUtils.isBlank(term)){
	    term = "=";
	}
	boolean  flag = true;
	// The numeric operators use only the first configured value, while "=" and "!=" test
	// membership in the whole list.
	String value = valueList.get(0);
	if("<".equals(term)){//小于
	    if (StringUtils.isBlank(value)) {
		value = "0";
	    }
	    if (null == objValue) {
		objValue = "0";
	    }
	    // The numeric comparisons put the configured value on the left, so "<" passes when value <
	    // field. Example: value "10", field "12.5" passes. A non-numeric value or field makes
	    // new BigDecimal throw NumberFormatException, which is not caught here.
	    if(new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) >= 0){
		flag = false;
	    }  
	}else if(">".equals(term)){//大于
	    if (StringUtils.isBlank(value)) {
		value = "0";
	    }
	    if (null == objValue) {
		objValue = "0";
	    }
	    if(new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) <= 0){
		flag = false;
	    }  
	}else if(">=".equals(term)){
	    if (StringUtils.isBlank(value)) {
		value = "0";
	    }
	    if (null == objValue) {
		objValue = "0";
	    }
	    if(new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) < 0){
		flag = false;
	    } 
	}else if("=<".equals(term)){//小于等于
	    if (StringUtils.isBlank(value)) {
		value = "0";
	    }
	    if (null == objValue) {
		objValue = "0";
	    }
	    if(new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) > 0){
		flag = false;
	    }  
	}else if("!=".equals(term)){//不等于
	    if (null == objValue) {
		objValue = "";
	    }
	    if(valueList.contains(objValue.toString())){
		flag = false;
	    }  
	}else{//等于情况
	    if (null == objValue) {
		objValue = "";
	    }
	    if(!valueList.contains(objValue.toString())){
		flag = false;
	    }
	}
	return flag;
    }
    // 循环调用接口
    private List<CrpChannelsendlist> loopCallApi(List<CrpChannelsendApi> uApiList, CrpChannelsend resChannelsend) {
        // Builds one list row for each matched API, each a full copy of the send record carrying
        // that API's apicode, and saves them in one batch.
        if (ListUtil.isEmpty(uApiList)) {
            return null;
        }
        List<CrpChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<CrpChannelsendlistDomain>();
        for (CrpChannelsendApi resChannelsendApi : uApiList) {
            CrpChannelsendlistDomain resChannelsendlistDomain = new CrpChannelsendlistDomain();
            // The row is added before the copy, so a row whose copy throws is still saved with
            // whatever was set.
            resChannelsendlistDomainList.add(resChannelsendlistDomain);
            try {
        	BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
        	resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
            } catch (Exception e) {
        	logger.error(SYS_CODE + ".loopCallApi.ex", e);
            } 
        }
        // The batch service's result is returned as is and becomes the list added in
        // saveSendCrpChannelsend.
        return crpChannelsendlistService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
    }
    
    /**
     * Groups condition rows by "type|term" and collects each row's op value under its key; for
     * example two rows of type "area" with a blank term and ops "A" and "B" give "area|=" mapped
     * to ["A","B"].
     */
    private Map<String, List<String>> makeScopeApiconflist(List<CrpChannelsendApiconf> apiconfList) {
	if (ListUtil.isEmpty(apiconfList)) {
	    return null;
	}
	Map<String, List<String>> map = new HashMap<String, List<String>>();
	for (CrpChannelsendApiconf resChannelsendApiconf : apiconfList) {
	    // The conf objects themselves are changed here: a blank term becomes "=" and a blank op
	    // becomes "".
	    if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
		resChannelsendApiconf.setChannelsendApiconfTerm("=");
	    }
	    // Rows with the same type and term share one list, so cond treats them as alternatives for
	    // equality and "!=" tests.
	    List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
	    if (null == list) {
		list = new ArrayList<String>();
		map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
	    }
	    if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
		resChannelsendApiconf.setChannelsendApiconfOp("");
	    }
	    list.add(resChannelsendApiconf.getChannelsendApiconfOp());
	}
	return map;
    }   
    /**
     * Lazy singleton guarded by the static lock: the first call builds the service from the
     * "internalRouter" bean in the Spring context, and later calls return the same instance.
     */
    public static SendService getSendService() {
    	synchronized (lock) {
        	if(null==CrpChannelsendServiceImpl.sendService){
                CrpChannelsendServiceImpl.sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // Fifty poll threads, each bound to the shared service, are added to its poll pool
                // when the service is first built.
                for(int i = 0;i<50;i++){
                	SendPollThread  engineImplThread = new SendPollThread(CrpChannelsendServiceImpl.sendService);
                	sendService.addPollPool(engineImplThread);
                }
    	    }
    	    return CrpChannelsendServiceImpl.sendService;
    	}
        }


}

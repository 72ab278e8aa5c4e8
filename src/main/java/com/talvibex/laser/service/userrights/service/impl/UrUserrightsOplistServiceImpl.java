/*
 * Builds, stores, updates and dispatches user-rights operation records through a mapper that is
 * set from outside. A domain object passes through checkUserrightsOplist, makeUserrightsOplist and
 * setUserrightsOplistDefault before the mapper inserts it, singly or in a batch. The send paths
 * store or look up records and queue them as SendPutThread work on one static SendService, which
 * getSendService creates lazily with five poll threads. sendRule forwards a record to the internal
 * router route in SYNC_SETTL_OPLIST_BATCH when its rights and rule match, then marks it sent.
 * loadDb pages through records with data state 0, oldest first, and queues each page.
 */
package com.talvibex.laser.service.userrights.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userrights.dao.UrUserrightsOplistMapper;
import com.talvibex.laser.service.userrights.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.userrights.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.userrights.domain.UrUserrightsOplistDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsOplistReDomain;
import com.talvibex.laser.service.userrights.es.SendPollThread;
import com.talvibex.laser.service.userrights.es.SendPutThread;
import com.talvibex.laser.service.userrights.es.SendService;
import com.talvibex.laser.service.userrights.model.UrUserrights;
import com.talvibex.laser.service.userrights.model.UrUserrightsOplist;
import com.talvibex.laser.service.userrights.model.UrUserrule;
import com.talvibex.laser.service.userrights.service.UrUserrightsOplistService;
import com.talvibex.laser.service.userrights.service.UrUserrightsService;
import com.talvibex.laser.service.userrights.service.UrUserruleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Helpers not declared here, such as logger, createUUIDString, getForObject and getInternalRouter,
 * come from the supertypes.
 */
public class UrUserrightsOplistServiceImpl extends BaseServiceImpl implements UrUserrightsOplistService{

	/**
	 * Prefix for log keys and ApiException codes; each method appends its own suffix, e.g.
	 * ".getSysDate" or ".updateUserrightsOplistModel.num".
	 */
	private static final String SYS_CODE = "ur.UrUserrightsOplistServiceImpl";

	/**
	 * Route name passed to the internal router when sendRule forwards a record whose rule type is
	 * "5".
	 */
	private static final String SYNC_SETTL_OPLIST_BATCH = "sh.shsettlOplist.syncShsettlOplistBatch";

	/**
	 * Static, so every instance of this service shares one SendService with its queues and
	 * threads; only getSendService assigns it, under sendlock.
	 */
	private static SendService sendService = null;
	private static Object sendlock = new Object();
	
    /**
     * Set through the setter below rather than autowired like the two services, so it must be
     * wired before any method that reads or writes records runs.
     */
    private UrUserrightsOplistMapper urUserrightsOplistMapper;
    
    public void setUrUserrightsOplistMapper(UrUserrightsOplistMapper urUserrightsOplistMapper) {
        this.urUserrightsOplistMapper = urUserrightsOplistMapper;
    }
    
	@Autowired
	private UrUserrightsService urUserrightsService;
	@Autowired
	private UrUserruleService urUserruleService;

    /**
     * Uses the database clock rather than the JVM clock; returns null when the query fails, so
     * timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return this.urUserrightsOplistMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes and a non-blank message otherwise; callers
     * treat any non-blank result as a rejection. Messages accumulate with a trailing ";", and only
     * the tenant code is checked here.
     */
    private String checkUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) {
		if (null == urUserrightsOplistDomain) {
            return "参数为空";
        }
        String msg = "";
		if (StringUtils.isBlank(urUserrightsOplistDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills only missing values: data state and record state default to 0, a supplied gmtCreate is
     * kept, and a blank code gets createUUIDString. gmtModified is reset on every call, and the
     * two getSysDate calls are separate queries.
     */
    private void setUserrightsOplistDefault(UrUserrightsOplist urUserrightsOplist) {
        if (null == urUserrightsOplist) {
            return;
        }
		if (null == urUserrightsOplist.getDataState()) {
            urUserrightsOplist.setDataState(0);
        }
        if (null == urUserrightsOplist.getUserrightsOplistState()) {
            urUserrightsOplist.setUserrightsOplistState(0);
        }
		if (null == urUserrightsOplist.getGmtCreate()) {
            urUserrightsOplist.setGmtCreate(getSysDate());
        }
        urUserrightsOplist.setGmtModified(getSysDate());

		if (StringUtils.isBlank(urUserrightsOplist.getUserrightsOplistCode())) {
            urUserrightsOplist.setUserrightsOplistCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the exception is logged, not
     * rethrown.
     */
    private int getUserrightsOplistMaxCode() {
        int code = 0;
        try {
            return this.urUserrightsOplistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsOplistMaxCode", e);
        }
        return code;
    }

    /**
     * Only refreshes gmtModified; every other field keeps what makeUserrightsOplist copied onto
     * the loaded row.
     */
    private void setUserrightsOplistUpdataDefault(UrUserrightsOplist urUserrightsOplist) {
        if (null == urUserrightsOplist) {
            return;
        }
        urUserrightsOplist.setGmtModified(getSysDate());
    }

    /**
     * A null record is silently ignored; any mapper failure is wrapped in an ApiException so the
     * caller sees one exception type.
     */
    private void saveUserrightsOplistModel(UrUserrightsOplist urUserrightsOplist)throws ApiException {
        if (null == urUserrightsOplist) {
            return;
        }
        try {
            urUserrightsOplistMapper.insert(urUserrightsOplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUserrightsOplistModel.ex", e);
        }
    }

    /**
     * An empty or null list is a no-op; otherwise all records go to the mapper in one insertBatch
     * call.
     */
    private void saveUserrightsOplistBatchModel(List<UrUserrightsOplist> urUserrightsOplistList)throws ApiException {
        if (null == urUserrightsOplistList || urUserrightsOplistList.isEmpty()) {
            return;
        }
        try {
            urUserrightsOplistMapper.insertBatch(urUserrightsOplistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUserrightsOplistBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row has the id and when the query throws, so callers cannot tell
     * the two apart.
     */
    private UrUserrightsOplist getUserrightsOplistModelById(Integer userrightsOplistId) {
        if (null == userrightsOplistId) {
            return null;
        }
        try {
            return urUserrightsOplistMapper.selectByPrimaryKey(userrightsOplistId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsOplistModelById", e);
            return null;
        }
    }

    /**
     * Same null-on-missing-or-error rule as the lookup by id; the map must carry tenantCode and
     * userrightsOplistCode for the mapper.
     */
    private UrUserrightsOplist getUserrightsOplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return urUserrightsOplistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsOplistModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero rows (no match) or more than one row raises
     * ".delUserrightsOplistModelByCode.num".
     */
    private void delUserrightsOplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
        try {
            i = urUserrightsOplistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserrightsOplistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delUserrightsOplistModelByCode.num");
        }
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or
     * ".deleteUserrightsOplistModel.num" is thrown.
     */
    private void deleteUserrightsOplistModel(Integer userrightsOplistId)throws ApiException {
        if (null == userrightsOplistId) {
            return;
        }
        int i = 0;
        try {
            i = urUserrightsOplistMapper.deleteByPrimaryKey(userrightsOplistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUserrightsOplistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteUserrightsOplistModel.num");
        }
    }

    /**
     * Writes the full row by primary key and requires exactly one affected row.
     */
    private void updateUserrightsOplistModel(UrUserrightsOplist urUserrightsOplist)throws ApiException {
        if (null == urUserrightsOplist) {
            return;
        }
        int i = 0;
        try {
            i = urUserrightsOplistMapper.updateByPrimaryKey(urUserrightsOplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUserrightsOplistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateUserrightsOplistModel.num");
        }
    }

	/**
	 * Conditional state change: the mapper receives the new dataState and the expected
	 * oldDataState. Any positive count is accepted, unlike the exact-one checks above, and zero
	 * rows raises ".null". A null id or state returns without touching the database.
	 */
	private void updateStateUserrightsOplistModel(Integer userrightsOplistId, Integer dataState, Integer oldDataState, final Map<String, Object> expmap)throws ApiException {
	    if (null == userrightsOplistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userrightsOplistId", userrightsOplistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so a key it shares with the fixed entries, such as "dataState",
        // replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int i = 0;
        try {
            i = urUserrightsOplistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsOplistModel.ex", e);
        }
        if (0 >= i) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsOplistModel.null");
        }
    }


    /**
     * Same conditional update keyed by tenant and code; only the code and new state are checked,
     * so a blank tenantCode is still passed on.
     */
    private void updateStateUserrightsOplistModelByCode(String tenantCode, String userrightsOplistCode, Integer dataState, Integer oldDataState, final Map<String, Object> expmap)throws ApiException {
    	if (StringUtils.isBlank(userrightsOplistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userrightsOplistCode", userrightsOplistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int i = 0;
        try {
            i = urUserrightsOplistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsOplistModelByCode.ex", e);
        }
        if (0 >= i) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsOplistModelByCode.null");
        }
    }

	/**
	 * Same parameters as the method above but runs the mapper's updateOpStateByCode statement;
	 * sendUserrightsOplistStateByOpCode relies on it to advance the record state.
	 */
	private void updateOpStateUserrightsOplistModelByCode(String tenantCode, String userrightsOplistCode, Integer dataState, Integer oldDataState, final Map<String, Object> expmap)throws ApiException {
		if (StringUtils.isBlank(userrightsOplistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("userrightsOplistCode", userrightsOplistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int i = 0;
        try {
            i = urUserrightsOplistMapper.updateOpStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateOpStateUserrightsOplistModelByCode.ex", e);
        }
        if (0 >= i) {
            throw new ApiException(SYS_CODE+".updateOpStateUserrightsOplistModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the target, which is a new record on create and the
     * loaded row on update, then decides which member becomes the C member. Any exception in here
     * is logged and rewrapped as ".makeUserrightsOplist.ex".
     */
    private UrUserrightsOplist makeUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain, UrUserrightsOplist urUserrightsOplist) {
        if (null == urUserrightsOplistDomain) {
            return null;
        }
        if (null == urUserrightsOplist) {
            urUserrightsOplist = new UrUserrightsOplist();
        }
        try {
            BeanUtils.copyAllPropertys(urUserrightsOplist, urUserrightsOplistDomain);

			if(StringUtils.isNotBlank(urUserrightsOplistDomain.getMemberCcode())){
				UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(urUserrightsOplistDomain.getMemberCcode(), urUserrightsOplistDomain.getTenantCode());
				// A member C code that matches no user raises an error, which the catch below logs
				// and rethrows.
				if(null == umUserinfoDomainBean){
					throw new ApiException(SYS_CODE + ".makeUserrightsOplist.umUserinfoDomainBean", urUserrightsOplistDomain.getMemberCcode() + "=" + urUserrightsOplistDomain.getTenantCode() );
				}


				// A user whose quality is non-blank and lacks "supplier" keeps the given C code
				// and name; a quality such as "xsupplier" or a blank quality makes the plain
				// member code and name stand in.
				if(StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoQuality())&& umUserinfoDomainBean.getUserinfoQuality().indexOf("supplier") < 0){
					urUserrightsOplist.setMemberCcode(urUserrightsOplistDomain.getMemberCcode());
					urUserrightsOplist.setMemberCname(urUserrightsOplistDomain.getMemberCname());
				}else {
					urUserrightsOplist.setMemberCcode(urUserrightsOplistDomain.getMemberCode());
					urUserrightsOplist.setMemberCname(urUserrightsOplistDomain.getMemberName());
				}
			}else {
				urUserrightsOplist.setMemberCcode(urUserrightsOplistDomain.getMemberCode());
				urUserrightsOplist.setMemberCname(urUserrightsOplistDomain.getMemberName());
			}

            return urUserrightsOplist;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeUserrightsOplist", e);
            throw new ApiException(SYS_CODE+".makeUserrightsOplist.ex", e);
        }
    }

    /**
     * Remote lookup through route "um.user.getUserinfoByCode" keyed by user info code and tenant;
     * a null result is what makeUserrightsOplist rejects.
     */
    private UmUserinfoDomainBean getUmUserinfoDomainBean(String userinfoCode,
                                                      String tenantCode) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoCode", userinfoCode);
        pmap.put("tenantCode", tenantCode);
        UmUserinfoDomainBean umUserinfoDomainBean = getForObject("um.user.getUserinfoByCode", UmUserinfoDomainBean.class, pmap);
        return umUserinfoDomainBean;
    }


    /**
     * Copies a stored record into the response domain type; returns null when the input is null or
     * the copy throws.
     */
    private UrUserrightsOplistReDomain makeUrUserrightsOplistReDomain(UrUserrightsOplist urUserrightsOplist) {
		if (null == urUserrightsOplist) {
            return null;
        }
		UrUserrightsOplistReDomain urUserrightsOplistReDomain = new UrUserrightsOplistReDomain();
        try {
			BeanUtils.copyAllPropertys(urUserrightsOplistReDomain, urUserrightsOplist);
			return urUserrightsOplistReDomain;
        } catch (Exception e) {
			logger.error(SYS_CODE+".makeUrUserrightsOplistReDomain", e);
            return null;
        }
    }

    /**
     * Returns null on a query error, so callers must handle null as well as an empty list.
     */
    private List<UrUserrightsOplist> queryUserrightsOplistModelPage(Map<String, Object> map) {
        try {
            return urUserrightsOplistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUserrightsOplistModel", e);
            return null;
        }
    }

    /**
     * Yields 0 when the count query throws, the same as a genuine count of zero.
     */
    private int countUserrightsOplist(Map<String,Object> map) {
		int i=0;
        try {
            i = urUserrightsOplistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countUserrightsOplist", e);
        }
        return i;
    }

    /**
     * Shared by every create path: validate, build a new record, then apply defaults. The
     * rejection code reads ".saveUserrightsOplist" even when the batch or send paths call it.
     */
    private UrUserrightsOplist createUrUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) {

        String msg = checkUserrightsOplist(urUserrightsOplistDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveUserrightsOplist.checkUserrightsOplist", msg);
        }
        UrUserrightsOplist urUserrightsOplist = makeUserrightsOplist(urUserrightsOplistDomain, null);
        setUserrightsOplistDefault(urUserrightsOplist);
        return urUserrightsOplist;
    }

    /**
     * Returns the record's code, which is the supplied one or the UUID assigned by
     * setUserrightsOplistDefault.
     */
    @Override
    public String saveUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException {
        UrUserrightsOplist urUserrightsOplist = createUrUserrightsOplist(urUserrightsOplistDomain);
        saveUserrightsOplistModel(urUserrightsOplist);
        return urUserrightsOplist.getUserrightsOplistCode();
    }

    /**
     * Every domain is validated and built before anything is inserted, so one bad item aborts the
     * whole batch before insertBatch. Only the last item's code is returned: for three items it is
     * the third one's code.
     */
    @Override
    public String saveUserrightsOplistBatch(List<UrUserrightsOplistDomain> urUserrightsOplistDomainList) throws ApiException {
        if (null == urUserrightsOplistDomainList || urUserrightsOplistDomainList.isEmpty()) {
            return null;
        }
        List<UrUserrightsOplist> urUserrightsOplistList = new ArrayList<UrUserrightsOplist>();
        String code="";
        for(UrUserrightsOplistDomain urUserrightsOplistDomain:urUserrightsOplistDomainList){
            UrUserrightsOplist urUserrightsOplist = createUrUserrightsOplist(urUserrightsOplistDomain);
            code=urUserrightsOplist.getUserrightsOplistCode();
            urUserrightsOplistList.add(urUserrightsOplist);
        }
        saveUserrightsOplistBatchModel(urUserrightsOplistList);
        return code;
    }

    /**
     * Thin delegate; the rules live in updateStateUserrightsOplistModel.
     */
    @Override
	public void updateUserrightsOplistState(Integer userrightsOplistId, Integer dataState, Integer oldDataState, final Map<String, Object> map) throws ApiException {
	    updateStateUserrightsOplistModel(userrightsOplistId, dataState, oldDataState, map);
    }

	/**
	 * Thin delegate; sendRule calls it to move a record from state 0 to 1.
	 */
	@Override
	public void updateUserrightsOplistStateByCode(String tenantCode, String userrightsOplistCode, Integer dataState, Integer oldDataState, final Map<String, Object> map) throws ApiException {
	    updateStateUserrightsOplistModelByCode(tenantCode, userrightsOplistCode, dataState, oldDataState, map);
    }

    /**
     * Loads the row by id, overlays the domain's properties with makeUserrightsOplist, refreshes
     * gmtModified and writes the whole row back. A null id makes the lookup return null, which
     * raises ".updateUserrightsOplist.null".
     */
    @Override
    public void updateUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException {

        String msg = checkUserrightsOplist(urUserrightsOplistDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateUserrightsOplist.checkUserrightsOplist", msg);
        }
        UrUserrightsOplist oldUrUserrightsOplist = getUserrightsOplistModelById(urUserrightsOplistDomain.getUserrightsOplistId());
        if(null == oldUrUserrightsOplist){
            throw new ApiException(SYS_CODE+".updateUserrightsOplist.null", "数据为空");
        }
        UrUserrightsOplist urUserrightsOplist = makeUserrightsOplist(urUserrightsOplistDomain, oldUrUserrightsOplist);
        setUserrightsOplistUpdataDefault(urUserrightsOplist);
        updateUserrightsOplistModel(urUserrightsOplist);
    }

    @Override
    public UrUserrightsOplist getUserrightsOplist(Integer userrightsOplistId) {
        return getUserrightsOplistModelById(userrightsOplistId);
    }

    @Override
    public void deleteUserrightsOplist(Integer userrightsOplistId) throws ApiException {
        deleteUserrightsOplistModel(userrightsOplistId);
    }

    /**
     * Runs the list and the count with the same map; only the record count is set on PageTools.
     * After a query error the list is null while the count may still be non-zero.
     */
    @Override
    public QueryResult<UrUserrightsOplist> queryUserrightsOplistPage(Map<String, Object> map) {
        List<UrUserrightsOplist> urUserrightsOplistList = queryUserrightsOplistModelPage(map);
        QueryResult<UrUserrightsOplist> queryResult = new QueryResult<UrUserrightsOplist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserrightsOplist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(urUserrightsOplistList);
        return queryResult;
    }

    /**
     * Builds the two-key map the mapper's getByCode expects; a missing row yields null, not an
     * exception.
     */
    @Override
    public UrUserrightsOplist getUserrightsOplistByCode(String tenantCode, String userrightsOplistCode) throws ApiException {
	    Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsOplistCode", userrightsOplistCode);
        return getUserrightsOplistModelByCode(map);
    }

    /**
     * Fails unless exactly one row matches the tenant and code.
     */
    @Override
    public void deleteUserrightsOplistByCode(String tenantCode, String userrightsOplistCode) throws ApiException {
	    Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsOplistCode", userrightsOplistCode);
       delUserrightsOplistModelByCode(map);
    }

	/**
	 * Stores the record first, so a failed insert throws before anything is queued. It then queues
	 * it as a one-element list on the shared SendService. "success" means queued, not delivered.
	 */
	@Override
	public String sendUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException {
		UrUserrightsOplist urUserrightsOplist = createUrUserrightsOplist(urUserrightsOplistDomain);
		saveUserrightsOplistModel(urUserrightsOplist);


		List<UrUserrightsOplist> urUserrightsOplistDomainList = new ArrayList<UrUserrightsOplist>();
		urUserrightsOplistDomainList.add(urUserrightsOplist);
		getSendService().addPutPool(new SendPutThread(getSendService(), urUserrightsOplistDomainList));
		return "success";
	}

	/**
	 * Returns "error" only for a null record or unknown rights; every other outcome, including no
	 * match or a router reply other than "success", returns "success".
	 */
	@Override
	public String sendRule(UrUserrightsOplist urUserrightsOplist) throws ApiException {
		if(null == urUserrightsOplist){
			return "error";
		}
		UrUserrights urUserrights  = urUserrightsService.getUserrightsByCode(urUserrightsOplist.getTenantCode(), urUserrightsOplist.getUserrightsCode());
		if(null == urUserrights ){
			return "error";
		}
		// Forwarding happens only when the rights' userrightsCon equals the record's current
		// state, compared with equals on the two values.
		if(urUserrights.getUserrightsCon().equals(urUserrightsOplist.getUserrightsOplistState())){
			UrUserrule urUserrule  = urUserruleService.getUserruleByCode(urUserrightsOplist.getTenantCode(), urUserrights.getUserruleCode());
			
			// Only rule type "5" has a case; any other type falls through and nothing is sent.
			switch (urUserrule.getUserruleType()){
				case "5":
					List<ShShsettlOplistBean> shShsettlOplistBeanList = new ArrayList<>();

					// One settlement bean mirrors the record: the record code becomes the op
					// number and the amount is copied as is. Each blank text field is skipped, so
					// the bean keeps its own default for it.
					ShShsettlOplistBean shShsettlOplist = new ShShsettlOplistBean();

					shShsettlOplist.setTenantCode(urUserrightsOplist.getTenantCode());

					if(StringUtils.isNotBlank(urUserrightsOplist.getUserrightsOplistOp())){
						shShsettlOplist.setShsettlOplistOp(urUserrightsOplist.getUserrightsOplistOp());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getUserrightsOplistCode())) {
						shShsettlOplist.setShsettlOplistOpnum(urUserrightsOplist.getUserrightsOplistCode());
					}

					shShsettlOplist.setShsettlOplistOpamt(urUserrightsOplist.getUserrightsOplistAmt());

					if(StringUtils.isNotBlank(urUserrightsOplist.getUserrightsOplistRemark())) {
						shShsettlOplist.setShsettlOplistOpremark(urUserrightsOplist.getUserrightsOplistRemark());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getMemo())) {
						shShsettlOplist.setShsettlOplistRemark(urUserrightsOplist.getMemo());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getAppmanageIcode())) {
						shShsettlOplist.setAppmanageIcode(urUserrightsOplist.getAppmanageIcode());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getTenantCode())) {
						shShsettlOplist.setTenantCode(urUserrightsOplist.getTenantCode());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getMemberCcode())){
						shShsettlOplist.setMemberCcode(urUserrightsOplist.getMemberCcode());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getMemberCname())){
						shShsettlOplist.setMemberCname(urUserrightsOplist.getMemberCname());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getMemberBcode())) {
						shShsettlOplist.setMemberBcode(urUserrightsOplist.getMemberBcode());
					}

					if(StringUtils.isNotBlank(urUserrightsOplist.getMemberBcode())) {
						shShsettlOplist.setMemberBcode(urUserrightsOplist.getMemberBcode());
					}

					Map<String, Object> syncShsettlOplistParamMap = new HashMap<>();

					shShsettlOplistBeanList.add(shShsettlOplist);

					// The route takes the bean list as a JSON string under the key
					// "shShsettlOplistBeanList".
					syncShsettlOplistParamMap.put("shShsettlOplistBeanList", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBeanList));

					String res = (String) getInternalRouter().inInvoke(SYNC_SETTL_OPLIST_BATCH, syncShsettlOplistParamMap);
					// Only a "success" reply moves the record's data state from 0 to 1. Any other
					// reply leaves it at 0, the state loadDb selects, so a later autoSend can
					// queue it again.
					if("success".equals(res)){
						updateUserrightsOplistStateByCode(urUserrightsOplist.getTenantCode(),urUserrightsOplist.getUserrightsOplistCode(),1,0,null);
						logger.info("ur.userrightsOplist.sendRule","权益触发分佣规则成功");
					}
			}

		}

		return "success";
	}

	//根据权益操作码更新权益状态并进行分发
	@Override
	public String sendUserrightsOplistStateByOpCode(String tenantCode, String urUserrightsOplistCode)
			throws ApiException {
		// The argument is matched against the record's op field, not its code.
		Map<String, Object> urOplistMap = new HashMap<String, Object>();

		urOplistMap.put("tenantCode", tenantCode);
		urOplistMap.put("userrightsOplistOp", urUserrightsOplistCode);

		List<UrUserrightsOplist> urUserrightsOplistList = queryUserrightsOplistModelPage(urOplistMap);

		if (ListUtil.isEmpty(urUserrightsOplistList)) {
			return "error";
		}

		// Only the first matching row has its state advanced, and only if that row's state is
		// still the one just read. A null state counts as 0, so it is stored as 1. If another
		// writer changed it first, zero rows update and an ApiException is thrown before anything
		// is queued.
		UrUserrightsOplist urUserrightsOplist = urUserrightsOplistList.get(0);

		if (null == urUserrightsOplist.getUserrightsOplistState()) {
			urUserrightsOplist.setUserrightsOplistState(0);
		}

		updateOpStateUserrightsOplistModelByCode(tenantCode, urUserrightsOplist.getUserrightsOplistCode(),
				urUserrightsOplist.getUserrightsOplistState() + 1, urUserrightsOplist.getUserrightsOplistState(),
				null);

		// Mirrors the stored increment on the in-memory copy so the queued work sees the new
		// state; the other rows in the list keep the states they were read with.
		urUserrightsOplist.setUserrightsOplistState(urUserrightsOplist.getUserrightsOplistState() + 1);

		getSendService().addPutPool(new SendPutThread(getSendService(), urUserrightsOplistList));
		return "success";
	}

	/**
	 * Lazy, lock-guarded creation of the shared SendService. The first call fetches the Spring
	 * bean "urUserrightsOplistService" for it and starts five SendPollThread pollers. Later calls
	 * take the lock and return the same instance.
	 */
	public static SendService getSendService() {
		synchronized (sendlock){
			if (null == sendService){
				sendService = new SendService((UrUserrightsOplistService) SpringApplicationContextUtil.getBean("urUserrightsOplistService"));
				for(int i=0;i<5;i++){
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}

	@Override
	public void autoSend(){
		loadDb();
	}
	/**
	 * Queues every record with data state 0, oldest gmtCreate first, page by page. Each pass takes
	 * its offset from SendService.getStartRow and its page size from getPage. The loop stops on an
	 * empty or null page, or a page shorter than the page size. With a page size of 100, a full
	 * page of 100 continues and a page of 40 ends the loop.
	 */
	private void loadDb() {
		try{
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("dataState", 0);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");

			int startRow = 0;
			boolean flag = true;
			do{
				startRow = getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getSendService().getPage());
				QueryResult<UrUserrightsOplist> result = queryUserrightsOplistPage(map);
				if(null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()){
					flag = false;
				}else{
					startRow = result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					if(result.getRows().size() != getSendService().getPage()){
						flag = false;
					}
				}
			}while(flag);
			// Reached only when the loop ends without an exception; any failure inside is wrapped
			// as ".loadDb.an.e" and skips this reset.
			this.getSendService().initStartRow();
		} catch(Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}

	/**
	 * Same steps as saveUserrightsOplist but returns the whole stored record with its defaults
	 * applied instead of just its code.
	 */
	@Override
	public UrUserrightsOplist saveUserrightsOplistRe(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException {
		UrUserrightsOplist urUserrightsOplist = createUrUserrightsOplist(urUserrightsOplistDomain);
		saveUserrightsOplistModel(urUserrightsOplist);
		return urUserrightsOplist;
	}
}

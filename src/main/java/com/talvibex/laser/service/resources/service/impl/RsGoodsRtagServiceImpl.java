/*
 * Stores goods-rtag rows through a mapper and, after each write, builds send records describing
 * the change and passes them to a senddata service as one batch. Public write methods follow one
 * path: validate the domain, copy it onto a model with BeanUtils, apply defaults, call the mapper
 * and check the affected row count, then hand the written or re-read model to saveRsSenddataDomain
 * with a request type of "add", "edit", "update" or "delete". Read helpers log mapper failures and
 * return null or 0, while write helpers wrap failures in ApiException. The mapper must be injected
 * through its setter before use, and the senddata service is fetched from the application context
 * on first use and then reused.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsRtagMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsGoodsRtagService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsGoodsRtagServiceImpl extends  BaseServiceImpl implements RsGoodsRtagService {
    private static final String SYS_CODE = "rs.RsGoodsRtagServiceImpl";

    /**
     * Every database call in this class goes through this mapper. If it is unset, read helpers
     * catch and log the resulting exception and return null or 0, while write helpers wrap it in
     * ApiException.
     */
    private RsGoodsRtagMapper rsGoodsRtagMapper;

    public void setRsGoodsRtagMapper(RsGoodsRtagMapper rsGoodsRtagMapper) {
        this.rsGoodsRtagMapper = rsGoodsRtagMapper;
    }

    /**
     * Takes the current time from the database, not the JVM clock, so create and modify timestamps
     * follow the database server. A mapper failure is logged and yields null, which is then stored
     * in the date fields.
     */
    private Date getSysDate() {
        try {
            return this.rsGoodsRtagMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as a failure. Only the tenant code is checked, and each failed check
     * appends a message ending in ";".
     */
    private String checkGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) {
        if (null == rsGoodsRtagDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(rsGoodsRtagDomain.getTenantCode()))
            errorMsg += "TenantCode为空;";
        return errorMsg;
    }

    /**
     * Prepares a new model for insert. dataState 0 and gmtCreate are set only when absent,
     * gmtModified is always set, and a goodsRtagCode is drawn from getNo with the type names and
     * tenant when the code is blank. The two dates come from two separate database reads.
     */
    private void setGoodsRtagDefault(RsGoodsRtag rsGoodsRtag) {
        if (null == rsGoodsRtag) {
            return;
        }
            if (null == rsGoodsRtag.getDataState()) {
            rsGoodsRtag.setDataState(0);
        }
            if (null == rsGoodsRtag.getGmtCreate()) {
            rsGoodsRtag.setGmtCreate(getSysDate());
        }
        rsGoodsRtag.setGmtModified(getSysDate());
        if(StringUtils.isBlank(rsGoodsRtag.getGoodsRtagCode()))
            rsGoodsRtag.setGoodsRtagCode(getNo(null, "RsGoodsRtag", "rsGoodsRtag", rsGoodsRtag.getTenantCode()));
    }

    private int getGoodsRtagMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rsGoodsRtagMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.getGoodsRtagMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification time is refreshed for an update; gmtCreate and dataState keep whatever
     * values makeGoodsRtag left on the model.
     */
    private void setGoodsRtagUpdataDefault(RsGoodsRtag rsGoodsRtag) {
        if (null == rsGoodsRtag) {
            return;
        }
        rsGoodsRtag.setGmtModified(getSysDate());
    }

    /**
     * Insert failures become ApiException and stop the caller, so no send record is built for a
     * failed insert. A null model returns without doing anything.
     */
    private void saveGoodsRtagModel(RsGoodsRtag rsGoodsRtag)
            throws ApiException {
        if (null == rsGoodsRtag) {
            return;
        }
        try {
            rsGoodsRtagMapper.insert(rsGoodsRtag);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.saveGoodsRtagModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list returns
     * without touching the database.
     */
    private void saveGoodsRtagBatchModel(List<RsGoodsRtag> rsGoodsRtagList)
            throws ApiException {
        if (null == rsGoodsRtagList || rsGoodsRtagList.isEmpty()) {
            return;
        }
        try {
            rsGoodsRtagMapper.insertBatch(rsGoodsRtagList);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.saveGoodsRtagBatchModel.ex", e);
        }
    }
    
    /**
     * A null id returns null without querying. A mapper error is logged and also reported as null,
     * so callers cannot tell a missing row from a failed query.
     */
    private RsGoodsRtag getGoodsRtagModelById(Integer goodsRtagId) {
        if (null == goodsRtagId) {
            return null;
        }
        RsGoodsRtag rsGoodsRtag = null;
        try {
            rsGoodsRtag = this.rsGoodsRtagMapper.selectByPrimaryKey(goodsRtagId);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.getGoodsRtagModelById", e);
        }
        return rsGoodsRtag;
    }

    /**
     * Same contract as the id lookup, keyed by the parameter map. Callers always pass a map
     * holding tenantCode and goodsRtagCode, so the empty-map guard does not apply to them.
     */
    private RsGoodsRtag getGoodsRtagModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        RsGoodsRtag rsGoodsRtag = null;
        try {
            rsGoodsRtag = this.rsGoodsRtagMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.getGoodsRtagModelByCode", e);
        }
        return rsGoodsRtag;
    }

    /**
     * The delete must affect exactly one row. Zero matches and several matches both throw the
     * ".num" ApiException, and mapper errors are wrapped with the ".ex" key.
     */
    private void delGoodsRtagModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        int rows = 0;
    	try {
            rows = this.rsGoodsRtagMapper.delByCode(params);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.delGoodsRtagModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.delGoodsRtagModelByCode.num");
        }
    }
    
    /**
     * Deletes by primary key and requires exactly one affected row; a null id returns silently
     * without deleting.
     */
    private void deleteGoodsRtagModel(Integer goodsRtagId) throws ApiException {
        if (null == goodsRtagId) {
            return;
        }
        int rows = 0;
    	try {
            rows = this.rsGoodsRtagMapper.deleteByPrimaryKey(goodsRtagId);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.deleteGoodsRtagModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.deleteGoodsRtagModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Any row count other than 1 throws, so a model whose
     * id no longer exists fails here.
     */
    private void updateGoodsRtagModel(RsGoodsRtag rsGoodsRtag) throws ApiException {
        if (null == rsGoodsRtag) {
            return;
        }
        int rows = 0;
    	try {
            rows = this.rsGoodsRtagMapper.updateByPrimaryKey(rsGoodsRtag);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateGoodsRtagModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateGoodsRtagModel.num");
        }
    }

    /**
     * Builds the map for a conditional state change: id, new dataState and expected oldDataState.
     * paramExp is merged last, so its entries overwrite those keys; for example, paramExp
     * {"dataState": 2} replaces the dataState argument. Any positive row count is accepted, and
     * zero rows throws the ".null" key.
     */
    private void updateStateGoodsRtagModel(Integer goodsRtagId, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException {
        if (null == goodsRtagId || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsRtagId", goodsRtagId);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if (null != paramExp && !paramExp.isEmpty()) {
            params.putAll(paramExp);
        }       
        int rows = 0;
    	try {
            rows = this.rsGoodsRtagMapper.updateStateByPrimaryKey(params);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateStateGoodsRtagModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateStateGoodsRtagModel.null");
        }
    }

    /**
     * Same as the by-id state change but keyed on tenantCode and goodsRtagCode. A blank code or
     * null state returns without updating, and the caller then still re-reads the row.
     */
    private void updateStateGoodsRtagModelByCode(String tenantCode, String goodsRtagCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException {
        if (StringUtils.isBlank(goodsRtagCode) || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("goodsRtagCode", goodsRtagCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if (null != paramExp && !paramExp.isEmpty()) {
            params.putAll(paramExp);
        }       
        int rows = 0;
    	try {
            rows = this.rsGoodsRtagMapper.updateStateByCode(params);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateStateGoodsRtagModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateStateGoodsRtagModelByCode.null");
        }
    }

    /**
     * Changes the state of the tenant's rows in one mapper call. All three arguments are required,
     * or the method returns without updating. The initial count of 1 is always replaced by the
     * mapper result, and a result of zero throws, so a tenant with no matching rows fails.
     */
    public void updateStateListModel(String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == tenantCode || null == dataState || null == oldDataState) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        int rows = 1;
        try {
            rows = this.rsGoodsRtagMapper.updateStateBatch(params);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateStateList.ex", e);
        }

        if (rows <= 0) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateStateList.null");
        }
    }
    
    /**
     * Copies the domain onto the given model, or onto a new one when null; the update path passes
     * the stored row so the copy starts from stored values. A copy failure is logged and returns
     * null, which callers pass on unchanged.
     */
    private RsGoodsRtag makeGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain, RsGoodsRtag rsGoodsRtag) {
        if (null == rsGoodsRtagDomain) {
            return null;
        }
        if(null == rsGoodsRtag){
            rsGoodsRtag = new RsGoodsRtag();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsRtag, rsGoodsRtagDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.makeGoodsRtag", e);
            return null;
        }
        return rsGoodsRtag;
    }

    private RsGoodsRtagReDomain makeRsGoodsRtagReDomain(RsGoodsRtag rsGoodsRtag) {
        if (null == rsGoodsRtag) {
            return null;
        }
        RsGoodsRtagReDomain reDomain = new RsGoodsRtagReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsGoodsRtag);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.makeRsGoodsRtagReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list when the query fails. saveRsSenddataDomain treats
     * null as empty through ListUtil.isEmpty.
     */
    private List<RsGoodsRtag> queryGoodsRtagModelPage(Map<String, Object> map) {
        try {
            return rsGoodsRtagMapper.query(map);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.queryGoodsRtagModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, the same as a query that matched nothing.
     */
    private int countGoodsRtag(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsGoodsRtagMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsRtagServiceImpl.countGoodsRtag", e);
        }
        return count;
    }

    /**
     * Shared create path for single and batch saves. The check throws before anything is written,
     * so in a batch one invalid element aborts the call before the batch insert runs.
     */
    private RsGoodsRtag createRsGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) {
    	String checkMsg = checkGoodsRtag(rsGoodsRtagDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.saveGoodsRtag.checkGoodsRtag", checkMsg);
        }
        RsGoodsRtag rsGoodsRtag = makeGoodsRtag(rsGoodsRtagDomain, null);
        setGoodsRtagDefault(rsGoodsRtag);
        return rsGoodsRtag;
    }

    /**
     * Inserts one row, then sends it as a one-element "add" list. The send record is built from
     * the same model object that was passed to insert.
     */
    @Override
	public List<RsSenddata> saveGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
    	RsGoodsRtag rsGoodsRtag = createRsGoodsRtag(rsGoodsRtagDomain);
    	saveGoodsRtagModel(rsGoodsRtag);
    	List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
    	rsGoodsRtagList.add(rsGoodsRtag);
        return this.saveRsSenddataDomain("add",rsGoodsRtagList);
    }
    
    /**
     * Assigned on the first call of the getter below and reused afterwards.
     */
    private RsSenddataBaseService rsSenddataBaseService;
    
    public RsSenddataBaseService getRsSenddataBaseService() {
		if (null == this.rsSenddataBaseService) {
			this.rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil
					.getService("rsSenddataBaseService");
		}
		return this.rsSenddataBaseService;
	}

    /**
     * Turns each model into one send record: the request type, member, channel, tenant and app
     * codes, goodsCode as the business code, the fixed type "RsGoodsRtag", a JSON copy of the
     * model, the id and dataState. All records are saved in one batch call whose result is
     * returned. For example, three models under "delete" give three records in a single
     * saveDatasendBatch call. A null or empty list returns null without calling the service.
     */
    private List<RsSenddata> saveRsSenddataDomain(String requestType,List<RsGoodsRtag> rsGoodsRtagList){
		if(ListUtil.isEmpty(rsGoodsRtagList))
			return null;

		List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
		for (RsGoodsRtag rsGoodsRtag : rsGoodsRtagList) {
			RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();			
			rsSenddataDomain.setEsrequestType(requestType);
			rsSenddataDomain.setMemberCode(rsGoodsRtag.getMemberCode());
    		rsSenddataDomain.setChannelCode(rsGoodsRtag.getChannelCode());
    		rsSenddataDomain.setTenantCode(rsGoodsRtag.getTenantCode());
    		rsSenddataDomain.setAppmanageIcode(rsGoodsRtag.getAppmanageIcode());
    		rsSenddataDomain.setFdBizcode(rsGoodsRtag.getGoodsCode());
    		rsSenddataDomain.setFdBiztype("RsGoodsRtag");
    		// The full model is serialized, so the send record carries every field as it was at
    		// this point, not just the business code.
    		rsSenddataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(rsGoodsRtag));
    		rsSenddataDomain.setFdBizid(rsGoodsRtag.getGoodsRtagId());
    		rsSenddataDomain.setFdState(rsGoodsRtag.getDataState());
    		rsSenddataDomainList.add(rsSenddataDomain);
		}
		return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataDomainList);
	}
    
    /**
     * Converts and checks every element first, then runs one insertBatch and one send batch. A
     * null or empty input returns null.
     */
    @Override
	public List<RsSenddata> saveGoodsRtagBatch(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException {
        if (null == rsGoodsRtagDomainList || rsGoodsRtagDomainList.isEmpty()) {
            return null;
        }
        List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
        for (RsGoodsRtagDomain rsGoodsRtagDomain : rsGoodsRtagDomainList) {
            RsGoodsRtag rsGoodsRtag = createRsGoodsRtag(rsGoodsRtagDomain);
            rsGoodsRtagList.add(rsGoodsRtag);
        }
        saveGoodsRtagBatchModel(rsGoodsRtagList);
        
        return this.saveRsSenddataDomain("add",rsGoodsRtagList);
    }

    
    /**
     * The state is updated first, then the row is re-read by id so the send record carries the
     * stored values after the change. If the re-read finds nothing, the method throws with the id.
     */
    @Override
	public List<RsSenddata> updateGoodsRtagState(Integer goodsRtagId, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException {
    	updateStateGoodsRtagModel(goodsRtagId, dataState, oldDataState, paramExp);
    	
    	RsGoodsRtag rsGoodsRtag =  getGoodsRtag(goodsRtagId);
    	if(null == rsGoodsRtag){
    		throw new ApiException("rs.RsGoodsRtagServiceImpl.updateGoodsRtagState.null",String.valueOf(goodsRtagId));
    	}
    	List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
    	rsGoodsRtagList.add(rsGoodsRtag); 	
    	
		return this.saveRsSenddataDomain("update",rsGoodsRtagList);
    }
    
    /**
     * Same order as the by-id variant: a conditional update by code, a re-read by the same tenant
     * and code, then an "update" send record, or an exception naming the code when the row cannot
     * be read.
     */
    @Override
	public List<RsSenddata> updateGoodsRtagStateByCode(String tenantCode, String goodsRtagCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException {
    	updateStateGoodsRtagModelByCode(tenantCode, goodsRtagCode, dataState, oldDataState, paramExp);
    	
    	RsGoodsRtag rsGoodsRtag =  getGoodsRtagByCode(tenantCode, goodsRtagCode);
    	if(null == rsGoodsRtag){
    		throw new ApiException("rs.RsGoodsRtagServiceImpl.updateGoodsRtagStateByCode.null",goodsRtagCode);
    	}
    	List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
    	rsGoodsRtagList.add(rsGoodsRtag); 	
    	
		return this.saveRsSenddataDomain("update",rsGoodsRtagList);
    }
    /**
     * Checks the tenant, then loads the stored row by id; a null id also ends in the not-found
     * exception. The request is copied over the stored row, gmtModified is refreshed, and the
     * update by key must hit exactly one row before the "edit" record is sent.
     */
    @Override
	public List<RsSenddata> updateGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
        String checkMsg = checkGoodsRtag(rsGoodsRtagDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateGoodsRtag.checkGoodsRtag", checkMsg);
        }
        RsGoodsRtag oldRsGoodsRtag = getGoodsRtagModelById(rsGoodsRtagDomain.getGoodsRtagId());
        if (null == oldRsGoodsRtag) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateGoodsRtag.null","数据为空");
        }
        RsGoodsRtag rsGoodsRtag = makeGoodsRtag(rsGoodsRtagDomain, oldRsGoodsRtag);
        setGoodsRtagUpdataDefault(rsGoodsRtag);
        updateGoodsRtagModel(rsGoodsRtag);
        List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
        rsGoodsRtagList.add(rsGoodsRtag);
        return this.saveRsSenddataDomain("edit",rsGoodsRtagList);
    }

    /**
     * Delegates to the id lookup, so failures and missing rows both come back as null.
     */
    @Override
	public RsGoodsRtag getGoodsRtag(Integer goodsRtagId) {
        return getGoodsRtagModelById(goodsRtagId);
    }

    /**
     * The row is read before the delete so the "delete" send record holds the values that were
     * removed. A missing row throws with the id before any delete runs.
     */
    @Override
	public List<RsSenddata> deleteGoodsRtag(Integer goodsRtagId) throws ApiException {
        RsGoodsRtag rsGoodsRtag = getGoodsRtag(goodsRtagId);
        if(null == rsGoodsRtag){
        	throw new ApiException("rs.RsGoodsRtagServiceImpl.deleteGoodsRtag.null",goodsRtagId.toString());
        }
        deleteGoodsRtagModel(goodsRtagId);
        
        List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
        rsGoodsRtagList.add(rsGoodsRtag);
        return this.saveRsSenddataDomain("delete",rsGoodsRtagList);
    }

    /**
     * The list and the count run as two queries with the same params; only the record count is set
     * on PageTools. A failed query gives a null list and a failed count gives 0.
     */
    @Override
	public QueryResult<RsGoodsRtag> queryGoodsRtagPage(Map<String, Object> params) {
    	List<RsGoodsRtag> list=queryGoodsRtagModelPage(params);
    	QueryResult<RsGoodsRtag> result=new QueryResult<>();
    	PageTools pageTools=new PageTools();
    	pageTools.setRecordCount(countGoodsRtag(params));
    	result.setPageTools(pageTools);
    	result.setList(list);
        return result;
    }

    /**
     * Both values go into the map as given, even when null, so the map is never empty and a query
     * always runs.
     */
    @Override
	public RsGoodsRtag getGoodsRtagByCode(String tenantCode, String goodsRtagCode) throws ApiException {
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("tenantCode", tenantCode);
    	params.put("goodsRtagCode", goodsRtagCode);
    	return getGoodsRtagModelByCode(params);
    }

    /**
     * The row is read with the same map before the delete, so the send record carries the removed
     * values. The delete must match exactly one row or it throws.
     */
    @Override
	public List<RsSenddata> deleteGoodsRtagByCode(String tenantCode, String goodsRtagCode) throws ApiException {
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("tenantCode", tenantCode);
    	params.put("goodsRtagCode", goodsRtagCode);
        RsGoodsRtag rsGoodsRtag = getGoodsRtagModelByCode(params);
    	delGoodsRtagModelByCode(params);
    	
    	List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
    	rsGoodsRtagList.add(rsGoodsRtag);

    	return this.saveRsSenddataDomain("delete",rsGoodsRtagList);
    }

	@Override
	public List<RsSenddata> updateByRtagCode(RsGoodsRtagDomain rsGoodsRtagDomain)
			throws ApiException {
		if(null == rsGoodsRtagDomain){
			return null;
		}
        // This path runs no checkGoodsRtag and sets no defaults, so the model holds only what the
        // request carries, including any gmtModified.
        RsGoodsRtag rsGoodsRtag = makeGoodsRtag(rsGoodsRtagDomain, null);
        int rows = 0;
    	try {
            rows = this.rsGoodsRtagMapper.updateByRtagCode(rsGoodsRtag);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateByRtagCode.ex", e);
        }
        // Exactly one row must change; zero or several matches throw before any re-read or send
        // record.
        if (1 != rows) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.updateByRtagCode.num");
        }
        
        // The row is re-read after the update so the send record carries the stored values, not
        // just the fields in the request. It is looked up by tenantCode and goodsRtagCode when the
        // code is present, otherwise by goodsRtagId when that is set; with neither, the request
        // values are sent.
        if (StringUtils.isNotBlank(rsGoodsRtag.getGoodsRtagCode())) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tenantCode", rsGoodsRtag.getTenantCode());
            params.put("goodsRtagCode", rsGoodsRtag.getGoodsRtagCode());
            rsGoodsRtag = getGoodsRtagModelByCode(params);
        } else if (null != rsGoodsRtag.getGoodsRtagId()) {
            rsGoodsRtag = getGoodsRtagModelById(rsGoodsRtag.getGoodsRtagId());
        }     
               
        List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
        rsGoodsRtagList.add(rsGoodsRtag);
        return this.saveRsSenddataDomain("edit",rsGoodsRtagList);
	}

	@Override
	public List<RsSenddata> deleteGoodsRtagList(
			List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException {
		// A null or empty input returns null, but a list in which every entry is skipped returns
		// an empty list.
		if(ListUtil.isEmpty(rsGoodsRtagDomainList))
			return null;
		List<RsSenddata> rslist = new ArrayList<RsSenddata>();
		for(RsGoodsRtagDomain rsGoodsRtagDomain : rsGoodsRtagDomainList){
    		// Entries missing goodsCode, rtagCode or tenantCode are skipped without error, so a
    		// partial key can never widen the delete.
    		if(StringUtils.isBlank(rsGoodsRtagDomain.getGoodsCode())
    				|| StringUtils.isBlank(rsGoodsRtagDomain.getRtagCode())
    				|| StringUtils.isBlank(rsGoodsRtagDomain.getTenantCode())
    				){
    			continue;
    		}
        	RsGoodsRtag rsGoodsRtag = makeGoodsRtag(rsGoodsRtagDomain, null);
        	// getQueryParamMap pairs the comma-separated key names with the array values in order.
        	// The same map drives both the query and the delete.
        	Map<String, Object> qmap = getQueryParamMap("goodsCode,rtagCode,tenantCode", new Object[]{rsGoodsRtag.getGoodsCode(),rsGoodsRtag.getRtagCode(),rsGoodsRtag.getTenantCode()});
        	// The query runs before the delete with the same goodsCode, rtagCode and tenantCode
        	// filter, and only rows it returns are turned into "delete" send records; an empty or
        	// null result adds nothing to the returned list.
        	List<RsGoodsRtag> rlist = queryGoodsRtagModelPage(qmap);
        	// No row count is checked here, so an entry that matches nothing deletes nothing and
        	// adds no send records. For example, two valid entries matching three rows and zero
        	// rows give three "delete" records.
        	deleteGoodsRtagBatchModel(qmap);
        	List<RsSenddata> temprslist = saveRsSenddataDomain("delete",rlist);
        	if(ListUtil.isNotEmpty(temprslist))
        		rslist.addAll(temprslist);
    	}
		return rslist;
	}

	/**
	 * Null arguments return null without updating. Otherwise the tenant-wide update runs first and
	 * must change at least one row, then the rows returned by a query on the oldDataState and
	 * tenantCode keys are sent as "update" records.
	 */
	@Override
	public List<RsSenddata> updateStateList(String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == tenantCode || null == dataState || null == oldDataState) {
            return null;
        }
    	updateStateListModel(tenantCode, dataState, oldDataState);
    	
    	List<RsGoodsRtag> rlist = queryGoodsRtagModelPage(getQueryParamMap("oldDataState,tenantCode", new Object[]{oldDataState,tenantCode}));
    	return saveRsSenddataDomain("update",rlist);
    }
    
    /**
     * Deletes every row matching the map in one mapper call, with no row-count check. Mapper
     * errors are wrapped in ApiException, and a null or empty map returns without deleting.
     */
    public void deleteGoodsRtagBatchModel(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        try {
        	rsGoodsRtagMapper.deleteByGoodsCodeAndRtagCode(params);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsRtagServiceImpl.deleteGoodsRtagBatchModel.ex", e);
        }
    }
}

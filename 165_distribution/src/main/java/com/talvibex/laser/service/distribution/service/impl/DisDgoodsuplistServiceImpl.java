/*
 * Stores and maintains two related record kinds, list rows and their file rows, through two
 * mappers, and mirrors each write into a versioned distributed cache through DisUtil. The public
 * save, update, state and delete methods validate input, fill defaults and call a private mapper
 * wrapper that turns exceptions or unexpected row counts into ApiException; most then patch the
 * cache for the affected record. Cache entries are keyed by channel code, 0 for goods or 1 for
 * sku, the goods or sku number, and the tenant code. List rows cache a pipe-joined string, and
 * file rows cache a JSON list per key. queryDgoodsuplistLoadCache rebuilds both caches from the
 * rows with data state 0.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsuplistFileMapper;
import com.talvibex.laser.service.distribution.dao.DisDgoodsuplistMapper;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsuplist;
import com.talvibex.laser.service.distribution.model.DisDgoodsuplistFile;
import com.talvibex.laser.service.distribution.service.DisDgoodsuplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits logger, getNo and getQueryMapParam from BaseServiceImpl; the two mapper fields are
 * filled through setters and must be set before any method reaches the database.
 */
public class DisDgoodsuplistServiceImpl extends BaseServiceImpl implements DisDgoodsuplistService {
    /**
     * Prefix for the log tags and ApiException codes raised here, so a failure reads as this value
     * plus a suffix such as ".updateDgoodsuplistModel.num".
     */
    private static final String SYS_CODE = "dis.DisDgoodsuplistServiceImpl";

	/**
	 * Setter injection of the list mapper; until it runs the field is null, and the wrappers below
	 * then log or rethrow the resulting exception.
	 */
	public void setDisDgoodsuplistMapper(DisDgoodsuplistMapper disDgoodsuplistMapper) {
        this.disDgoodsuplistMapper = disDgoodsuplistMapper;
    }

    private DisDgoodsuplistMapper disDgoodsuplistMapper;

    /**
     * Takes the current time from the database, so create and modified stamps follow the database
     * clock; on any exception it logs and returns null, which leaves those stamps null.
     */
    private Date getSysDate() {
        try {
            return disDgoodsuplistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise; callers
     * treat any non-blank result as a failure. A null domain returns at once, and a blank tenant
     * code adds one message.
     */
    private String checkDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) {
        String str = "";
        if (null == disDgoodsuplistDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(disDgoodsuplistDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
        return str;
    }

    /**
     * Fills defaults on a new list row before insert: data state 0 when unset, a creation time
     * only when absent, a modified time always, and a generated code when the code is blank. A
     * null row is ignored.
     */
    private void setDgoodsuplistDefault(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return;
        }
        if (null == disDgoodsuplist.getDataState()) {
            disDgoodsuplist.setDataState(0);
        }
        // One database time read serves both stamps, so a new row's create and modified times are
        // equal unless the caller supplied gmtCreate.
        Date date = getSysDate();
        if (null == disDgoodsuplist.getGmtCreate()) {
            disDgoodsuplist.setGmtCreate(date);
        }
        disDgoodsuplist.setGmtModified(date);
		// getNo is given the row's tenant code; a code the caller already supplied is kept as is.
		if(StringUtils.isBlank(disDgoodsuplist.getDgoodsuplistCode())) {
			disDgoodsuplist.setDgoodsuplistCode(getNo(null, "DisDgoodsuplist", "disDgoodsuplist", disDgoodsuplist.getTenantCode()));	
		}
    }

    /**
     * Returns the mapper's max code, or 0 when the call throws; the local variable only carries
     * that fallback.
     */
    private int getDgoodsuplistMaxCode() {
        int code = 0;
        try {
            return disDgoodsuplistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDgoodsuplistMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only touches gmtModified; creation time, state and code come from the merged
     * row.
     */
    private void setDgoodsuplistUpdataDefault(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return;
        }
        disDgoodsuplist.setGmtModified(getSysDate());
    }

    /**
     * Inserts one list row and wraps any mapper exception in ApiException with the cause attached;
     * a null row is skipped without error.
     */
    private void saveDgoodsuplistModel(DisDgoodsuplist disDgoodsuplist) throws ApiException {
        if (null == disDgoodsuplist) {
            return;
        }
        try {
            this.disDgoodsuplistMapper.insert(disDgoodsuplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDgoodsuplistModel.ex", e);
        }
    }

    /**
     * Inserts many list rows in one mapper call; a null or empty list does nothing. Rows are
     * inserted as given, with no defaults or codes filled here.
     */
    public void saveDgoodsuplistBatchModel(List<DisDgoodsuplist> disDgoodsuplistList) throws ApiException {
        if (disDgoodsuplistList == null || disDgoodsuplistList.isEmpty()) {
            return;
        }
        try {
            this.disDgoodsuplistMapper.insertBatch(disDgoodsuplistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDgoodsuplistBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper exception all yield null, the last one also logged, so
     * callers cannot tell the three apart.
     */
    private DisDgoodsuplist getDgoodsuplistModelById(Integer dgoodsuplistId) {
        if (null == dgoodsuplistId) {
            return null;
        }
        try {
            return this.disDgoodsuplistMapper.selectByPrimaryKey(dgoodsuplistId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getDgoodsuplistModelById", e);
        }
        return null;
    }

    /**
     * Looks up by the map's keys, which the public callers fill with tenantCode and
     * dgoodsuplistCode; a null or empty map, a miss or an exception gives null.
     */
    private DisDgoodsuplist getDgoodsuplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDgoodsuplistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getDgoodsuplistModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes through delByCode with the same tenant and code map used for the lookup; an empty
     * map returns without deleting, and mapper exceptions become ApiException.
     */
    private void delDgoodsuplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=disDgoodsuplistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDgoodsuplistModelByCode.ex", e);
        }
        // Deletes by code or sku number need exactly one deleted row; zero or several rows
        // throw ApiException. A delete by goods number needs at least one deleted row.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delDgoodsuplistModelByCode.num");
        }
    }

    /**
     * Called with the skuNo, channelCode and tenantCode map from deleteDgoodsuplistBySkuNo. If
     * that map matches two rows, delBySkuNo reports 2 and the method throws although the statement
     * has already run.
     */
    private void delDgoodsuplistModelBySkuNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=disDgoodsuplistMapper.delBySkuNo(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDgoodsuplistModelBySkuNo.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delDgoodsuplistModelBySkuNo.num");
        }
    }

    /**
     * Called with the goods-number map from deleteDgoodsuplistByGoodsNo, whose query may have
     * found several rows for one goods number; any positive count passes here.
     */
    private void delDgoodsuplistModelByGoodsNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=disDgoodsuplistMapper.delByGoodsNo(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDgoodsuplistModelByGoodsNo.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".delDgoodsuplistModelByGoodsNo.num");
        }
    }
    
    
    /**
     * Deletes one list row by primary key and throws ApiException on any count other than 1, such
     * as 0 for an id already gone. A null id returns silently.
     */
    private void deleteDgoodsuplistModel(Integer dgoodsuplistId) throws ApiException {
        if (null == dgoodsuplistId) {
            return;
        }
        int num=0;
        try {
            num=this.disDgoodsuplistMapper.deleteByPrimaryKey(dgoodsuplistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDgoodsuplistModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteDgoodsuplistModel.num");
        }
        
    }

    /**
     * Writes the whole merged row by primary key; a count other than 1, for example when the id no
     * longer exists, throws ApiException before the caller reaches its cache refresh.
     */
    private void updateDgoodsuplistModel(DisDgoodsuplist disDgoodsuplist) throws ApiException {
        if (null == disDgoodsuplist) {
            return;
        }
        int num =0;
        try {
            num=this.disDgoodsuplistMapper.updateByPrimaryKey(disDgoodsuplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDgoodsuplistModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateDgoodsuplistModel.num");
        }
    }

    /**
     * Builds the parameter map from the id, the new state and the expected old state, then adds
     * expmap; because putAll runs last, an expmap entry named dataState, oldDataState or
     * dgoodsuplistId replaces the value set here. A null id or state returns without writing.
     */
    private void updateStateDgoodsuplistModel(Integer dgoodsuplistId,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(null==dgoodsuplistId||null==dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("dgoodsuplistId", dgoodsuplistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num =0;
        try {
            num = this.disDgoodsuplistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistModel.ex", e);
        }
        // Any count of at least 1 passes; 0 throws ApiException with a .null code.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and dgoodsuplistCode; the tenant code is put
     * into the map unchecked here, and the public caller rejects a blank one first.
     */
    private void updateStateDgoodsuplistModelByCode(String tenantCode,String dgoodsuplistCode,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistCode)||null==dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistCode", dgoodsuplistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num =0;
        try {
            num=this.disDgoodsuplistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistModelByCode.null");
        }
    }
    
    
    /**
     * Copies the domain's properties onto the given row, or onto a fresh one when none is given;
     * passing the stored row lets an update overlay the caller's fields on existing values. A copy
     * failure is logged and yields null instead of an exception.
     */
    private DisDgoodsuplist makeDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain, DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplistDomain) {
            return null;
        }
        if (null == disDgoodsuplist) {
            disDgoodsuplist = new DisDgoodsuplist();
        }
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplist, disDgoodsuplistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDgoodsuplist", e);
            return null;
        }
        return disDgoodsuplist;
    }
    

    /**
     * Builds a response-domain copy of a stored row; a null row or a copy failure gives null, the
     * failure being logged.
     */
    private DisDgoodsuplistReDomain makeDisDgoodsuplistReDomain(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return null;
        }
        DisDgoodsuplistReDomain disDgoodsuplistReDomain = new DisDgoodsuplistReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplistReDomain, disDgoodsuplist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisDgoodsuplistReDomain", e);
            return null;
        }
        return disDgoodsuplistReDomain;
    }

    /**
     * Runs the mapper query with whatever keys the caller put in the map. Callers separate null, a
     * failed query, from an empty list, no match: checkUpdate throws on null and loadlist keeps
     * the cache on null.
     */
    private List<DisDgoodsuplist> queryDgoodsuplistModelPage(Map<String, Object> parammap) {
        try {
            // Errors are logged and null returned.
            List<DisDgoodsuplist> disDgoodsuplist = this.disDgoodsuplistMapper.query(parammap);
            return disDgoodsuplist;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryDgoodsuplistModel", e);
        }
        return null;
    }

    /**
     * Counts rows for the same kind of map; an exception is logged and 0 returned, so a failed
     * count looks like an empty result.
     */
    private int countDgoodsuplist(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDgoodsuplistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countDgoodsuplist", e);
        }
        return count;
    }

    /**
     * Validates, converts and fills defaults for a new list row without inserting it; a failed
     * check throws ApiException carrying the check message.
     */
    private DisDgoodsuplist createDisDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) {
        String checkStr = checkDgoodsuplist(disDgoodsuplistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveDgoodsuplist.checkDgoodsuplist", checkStr);
        }
        DisDgoodsuplist disDgoodsuplist = makeDgoodsuplist(disDgoodsuplistDomain, null);
        setDgoodsuplistDefault(disDgoodsuplist);
        return disDgoodsuplist;
    }

    /**
     * Chooses update or insert through checkUpdate, which may fill the domain's id and code from
     * an existing row. On update the stored row is re-read to return its code, falling back to the
     * domain's code when the re-read gives null; the domain's file list is not saved on this path.
     * On insert the row is saved, then its files, then the cache, so a file failure throws before
     * the list cache entry is written.
     */
    @Override
    public String saveDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) throws ApiException {
        if(checkUpdate(disDgoodsuplistDomain)){
            updateDgoodsuplist(disDgoodsuplistDomain);
            DisDgoodsuplist updated = getDgoodsuplistModelById(disDgoodsuplistDomain.getDgoodsuplistId());
            return null == updated ? disDgoodsuplistDomain.getDgoodsuplistCode() : updated.getDgoodsuplistCode();
        }
        DisDgoodsuplist disDgoodsuplist = createDisDgoodsuplist(disDgoodsuplistDomain);
        saveDgoodsuplistModel(disDgoodsuplist);
        if(ListUtil.isNotEmpty(disDgoodsuplistDomain.getDisDgoodsuplistFileDomainList())){
        	saveDgoodsuplistFileBatch(disDgoodsuplistDomain.getDisDgoodsuplistFileDomainList());
        }
        updateCache(disDgoodsuplist);
        
        return disDgoodsuplist.getDgoodsuplistCode();
    }

    /**
     * 检查是否需要修改
     */
    private boolean checkUpdate(DisDgoodsuplistDomain disDgoodsuplistDomain){
    	// Returns true when the domain should update an existing row. A non-null id decides at
    	// once; otherwise a lookup needs a tenant code and a sku or goods number. On a match the
    	// first row's id and code are written into the domain, which is how updateDgoodsuplist
    	// later finds the row.
    	if(null==disDgoodsuplistDomain){
    		return false;
    	}
    	if(null!=disDgoodsuplistDomain.getDgoodsuplistId()){
    		return true;
    	}
    	Map<String, Object> map=null;
    	List<DisDgoodsuplist> selist=null;
    	// The first lookup uses goods number, sku number, channel and tenant together, so a
    	// sku-level domain matches only a row with the same sku in the same channel. A null list
    	// means the query failed and throws, instead of counting as no match and leading to an
    	// insert.
    	if((StringUtils.isNotBlank(disDgoodsuplistDomain.getSkuNo()) || StringUtils.isNotBlank(disDgoodsuplistDomain.getGoodsNo()) )  && StringUtils.isNotBlank(disDgoodsuplistDomain.getTenantCode())){
    		map=getQueryMapParam("goodsNo,skuNo,channelCode,tenantCode", disDgoodsuplistDomain.getGoodsNo(),disDgoodsuplistDomain.getSkuNo(),disDgoodsuplistDomain.getChannelCode(),disDgoodsuplistDomain.getTenantCode());
    		selist=queryDgoodsuplistModelPage(map);
    		if(null==selist){
    			throw new ApiException(SYS_CODE+".checkUpdate.query");
    		}
    		// When several rows match, only the first one returned is used.
    		if(ListUtil.isNotEmpty(selist)){
				disDgoodsuplistDomain.setDgoodsuplistId(selist.get(0).getDgoodsuplistId());
				disDgoodsuplistDomain.setDgoodsuplistCode(selist.get(0).getDgoodsuplistCode());
    			return true;
    		}
    	}
    	// The second lookup covers goods-level domains with a blank sku number and leaves skuNo
    	// out of the map. Example: goodsNo G5, channel C1, tenant T and blank sku; the first query
    	// ran with skuNo among its keys, and if it found nothing this one retries with only
    	// goodsNo, channelCode and tenantCode.
    	if(StringUtils.isBlank(disDgoodsuplistDomain.getSkuNo()) && StringUtils.isNotBlank(disDgoodsuplistDomain.getGoodsNo())  && StringUtils.isNotBlank(disDgoodsuplistDomain.getTenantCode())){
    		map=getQueryMapParam("goodsNo,channelCode,tenantCode", disDgoodsuplistDomain.getGoodsNo()	,disDgoodsuplistDomain.getChannelCode(),disDgoodsuplistDomain.getTenantCode());
    		selist=queryDgoodsuplistModelPage(map);
    		if(null==selist){
    			throw new ApiException(SYS_CODE+".checkUpdate.query");
    		}
    		if(ListUtil.isNotEmpty(selist)){
				disDgoodsuplistDomain.setDgoodsuplistId(selist.get(0).getDgoodsuplistId());
				disDgoodsuplistDomain.setDgoodsuplistCode(selist.get(0).getDgoodsuplistCode());
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * Saves each domain in turn through saveDgoodsuplist, so each one chooses update or insert on
     * its own and patches the cache; an exception stops the loop with earlier items already
     * processed. Returns the last item's code, or null for a null or empty list.
     */
    @Override
    public String saveDgoodsuplistBatch(List<DisDgoodsuplistDomain> disDgoodsuplistDomainList) throws ApiException {
        if (disDgoodsuplistDomainList == null || disDgoodsuplistDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (DisDgoodsuplistDomain disDgoodsuplistDomain : disDgoodsuplistDomainList) {
            code = saveDgoodsuplist(disDgoodsuplistDomain);
        }
        return code;
    }

    /**
     * Writes the state first, then patches the cache: state -1 removes the row's entries, state 0
     * rewrites them from the re-read row, and any other state leaves the cache as it is. A null
     * dataState makes the model step return without writing, after which comparing it with -1
     * unboxes null and throws NullPointerException.
     */
    @Override
    public void updateDgoodsuplistState(Integer dgoodsuplistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if(null==dgoodsuplistId){
            return ;
        }
        updateStateDgoodsuplistModel(dgoodsuplistId,dataState,oldDataState,map);
        if(-1==dataState){
            DisDgoodsuplist disDgoodsuplist=getDgoodsuplistModelById(dgoodsuplistId);
            deleteCache(disDgoodsuplist);
        }else if(0==dataState){
            DisDgoodsuplist disDgoodsuplist=getDgoodsuplistModelById(dgoodsuplistId);
            updateCache(disDgoodsuplist);
        }
    }

    /**
     * Same flow as updateDgoodsuplistState with the row re-read by tenant and code; a blank code
     * or tenant returns before any write. A re-read that finds nothing passes null to the cache
     * methods, which ignore it.
     */
    @Override
    public void updateDgoodsuplistStateByCode(String tenantCode,
			String dgoodsuplistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStateDgoodsuplistModelByCode(tenantCode,dgoodsuplistCode,dataState,oldDataState,map);
        if(-1==dataState){
            DisDgoodsuplist disDgoodsuplist=getDgoodsuplistByCode(tenantCode,dgoodsuplistCode);
            deleteCache(disDgoodsuplist);
        }else if(0==dataState){
            DisDgoodsuplist disDgoodsuplist=getDgoodsuplistByCode(tenantCode,dgoodsuplistCode);
            updateCache(disDgoodsuplist);
        }    
    }

    /**
     * Updates a row found by the domain's id: the stored row is loaded, the domain's fields are
     * copied over it, the stored code is put back, gmtModified is refreshed, and the row is
     * written and then cached. A missing row throws ApiException.
     */
    @Override
    public void updateDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) throws ApiException {
        String checkStr = checkDgoodsuplist(disDgoodsuplistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateDgoodsuplist.checkDgoodsuplist", checkStr);
        }
        DisDgoodsuplist oldDisDgoodsuplist = this.getDgoodsuplistModelById(disDgoodsuplistDomain.getDgoodsuplistId());
        if (null == oldDisDgoodsuplist) {
            throw new ApiException(SYS_CODE+".updateDgoodsuplist.null", "数据为空");
        }
        String code=oldDisDgoodsuplist.getDgoodsuplistCode();
        DisDgoodsuplist disDgoodsuplist = makeDgoodsuplist(disDgoodsuplistDomain, oldDisDgoodsuplist);
        // Restoring the saved code keeps the row's code unchanged even when the domain carries
        // another one, so lookups by tenant and code still find it.
        disDgoodsuplist.setDgoodsuplistCode(code);
        setDgoodsuplistUpdataDefault(disDgoodsuplist);
        updateDgoodsuplistModel(disDgoodsuplist);
        updateCache(disDgoodsuplist);
        
    }

    /**
     * A null id returns null; otherwise this is the logged-and-null lookup of the private helper.
     */
    @Override
    public DisDgoodsuplist getDgoodsuplist(Integer dgoodsuplistId) {
        if (null == dgoodsuplistId) {
            return null;
        }
        return getDgoodsuplistModelById(dgoodsuplistId);
    }



    /**
     * The row is read before the delete because afterwards the lookup returns nothing and its
     * cache keys could not be built. A delete count other than 1 throws before the cache is
     * touched.
     */
    @Override
    public void deleteDgoodsuplist(Integer dgoodsuplistId) throws ApiException {
        if (null == dgoodsuplistId) {
            return;
        }
        DisDgoodsuplist disDgoodsuplist = getDgoodsuplistModelById(dgoodsuplistId);
        deleteDgoodsuplistModel(dgoodsuplistId);
        deleteCache(disDgoodsuplist);
    }


    /**
     * List and count use the same map; a failed query gives a null list and a failed count a
     * record count of 0, both only logged.
     */
    @Override
    public QueryResult<DisDgoodsuplist> queryDgoodsuplistPage(Map<String, Object> map) {
        List<DisDgoodsuplist> disDgoodsuplistList = queryDgoodsuplistModelPage(map);
        QueryResult<DisDgoodsuplist> queryResult = new QueryResult<DisDgoodsuplist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgoodsuplist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgoodsuplistList);
        return queryResult;
    }


    /**
     * A blank code or tenant returns null without a query; otherwise the lookup uses exactly those
     * two keys.
     */
    @Override
    public DisDgoodsuplist getDgoodsuplistByCode(String tenantCode,
			String dgoodsuplistCode) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistCode", dgoodsuplistCode);
        return getDgoodsuplistModelByCode(map);
    }

    /**
     * Reads the row by tenant and code before deleting so its cache keys are known; the delete
     * must remove exactly one row, otherwise ApiException is thrown and the cache is left as is.
     */
    @Override
    public void deleteDgoodsuplistByCode(String tenantCode,
			String dgoodsuplistCode) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistCode", dgoodsuplistCode);
        DisDgoodsuplist disDgoodsuplist=getDgoodsuplistModelByCode(map);
        delDgoodsuplistModelByCode(map);
        deleteCache(disDgoodsuplist);
    }


    
    //“渠道-0(商品)/1(sku)-商品/sku编号-租户编码”:"skuShowno|goodsShowno|goodsShowname|classtreeShopcode|classtreeShopname|classtreeShopcode1|classtreeShopname1|classtreeShopcode2|classtreeShopname2|classtreeShopcode3|classtreeShopname3"
    private String cachekey = "DisDgoodsuplist-No-channelCode";
   
	/**
	 * Rebuilds both caches from one parameter map, list rows first and file rows second.
	 */
	@Override
	public void queryDgoodsuplistLoadCache() {
		logger.info(SYS_CODE+".queryDgoodsuplistLoadCache", "===========start==========");
		
		Map<String, Object> parammap = new HashMap<String, Object>();
		// Only state-0 rows are loaded, which matches the list state methods re-adding a row to
		// the cache only on state 0.
		parammap.put("dataState", 0);
		
		loadlist(parammap);
		loadlistFile(parammap);
		
		logger.info(SYS_CODE+".queryDgoodsuplistLoadCache", "===========add-end==========");
	}

	/**
	 * Groups the file rows by cache key and writes each group as a JSON list under cacheFilekey. A
	 * null result, which a failed query gives, deletes the whole file cache just as an empty
	 * result does.
	 */
	private void loadlistFile(Map<String, Object> parammap) {
		List<DisDgoodsuplistFile> disDgoodsuplistlistFile = queryDgoodsuplistFileModelPage(parammap);
		if (null == disDgoodsuplistlistFile || disDgoodsuplistlistFile.isEmpty()) {
			DisUtil.delVer(cacheFilekey);
			logger.info(SYS_CODE+".queryDgoodsuplistLoadCache", "===========del-end==========");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		
		Map<String, List<DisDgoodsuplistFile>> filemap=new HashMap<String, List<DisDgoodsuplistFile>>();
		for (DisDgoodsuplistFile disDgoodsuplistFile : disDgoodsuplistlistFile) {
			// A row with both numbers goes into two groups. Example: channel C1, sku S9, goods G5
			// and tenant T give keys C1-1-S9-T and C1-0-G5-T. String concatenation writes a null
			// channel or tenant as the text null.
			if(StringUtils.isNotBlank(disDgoodsuplistFile.getSkuNo())){
				String key=disDgoodsuplistFile.getChannelCode()+"-1-"+disDgoodsuplistFile.getSkuNo()+"-"+disDgoodsuplistFile.getTenantCode();
				List<DisDgoodsuplistFile> mapList=filemap.get(key);
				if(null==mapList){
					mapList=new ArrayList<DisDgoodsuplistFile>();
					filemap.put(key, mapList);
				}
				mapList.add(disDgoodsuplistFile);
			}
			if(StringUtils.isNotBlank(disDgoodsuplistFile.getGoodsNo())){
				String key=disDgoodsuplistFile.getChannelCode()+"-0-"+disDgoodsuplistFile.getGoodsNo()+"-"+disDgoodsuplistFile.getTenantCode();
				List<DisDgoodsuplistFile> mapList=filemap.get(key);
				if(null==mapList){
					mapList=new ArrayList<DisDgoodsuplistFile>();
					filemap.put(key, mapList);
				}
				mapList.add(disDgoodsuplistFile);
			}
		}
		// Each group becomes one JSON array in the order the query returned its rows.
		for(String makeKey:filemap.keySet()){
			map.put(makeKey, JsonUtil.buildNormalBinder().toJson(filemap.get(makeKey)));
		}
		DisUtil.setMapVer(cacheFilekey, map);
	
	}

	
	/**
	 * Turns a list row into the cache value: 11 display fields in a fixed order joined by 10
	 * pipes. Null fields are replaced by empty strings on the row object itself, so the caller's
	 * row changes. Example: skuShowno A, goodsShowname Tea and all others null give A||Tea
	 * followed by eight pipes. A null row gives an empty string.
	 */
	private String makeCache(DisDgoodsuplist disDgoodsuplist){
		if(null==disDgoodsuplist){
			return "";
		}
		if(null==disDgoodsuplist.getSkuShowno())disDgoodsuplist.setSkuShowno("");
		if(null==disDgoodsuplist.getGoodsShowno())disDgoodsuplist.setGoodsShowno("");
		if(null==disDgoodsuplist.getGoodsShowname())disDgoodsuplist.setGoodsShowname("");
		if(null==disDgoodsuplist.getClasstreeShopcode())disDgoodsuplist.setClasstreeShopcode("");
		if(null==disDgoodsuplist.getClasstreeShopname())disDgoodsuplist.setClasstreeShopname("");
		if(null==disDgoodsuplist.getClasstreeShopcode1())disDgoodsuplist.setClasstreeShopcode1("");
		if(null==disDgoodsuplist.getClasstreeShopname1())disDgoodsuplist.setClasstreeShopname1("");
		if(null==disDgoodsuplist.getClasstreeShopcode2())disDgoodsuplist.setClasstreeShopcode2("");
		if(null==disDgoodsuplist.getClasstreeShopname2())disDgoodsuplist.setClasstreeShopname2("");
		if(null==disDgoodsuplist.getClasstreeShopcode3())disDgoodsuplist.setClasstreeShopcode3("");
		if(null==disDgoodsuplist.getClasstreeShopname3())disDgoodsuplist.setClasstreeShopname3("");
		
		String value = disDgoodsuplist.getSkuShowno() + "|" + disDgoodsuplist.getGoodsShowno() + "|" + disDgoodsuplist.getGoodsShowname()
		+ "|" + disDgoodsuplist.getClasstreeShopcode() 
		+ "|" + disDgoodsuplist.getClasstreeShopname() + "|" + disDgoodsuplist.getClasstreeShopcode1() + "|" + disDgoodsuplist.getClasstreeShopname1()
        + "|" + disDgoodsuplist.getClasstreeShopcode2() + "|" + disDgoodsuplist.getClasstreeShopname2() + "|" + disDgoodsuplist.getClasstreeShopcode3()+ "|" + disDgoodsuplist.getClasstreeShopname3();  
		return value;
	}
	
	
	/**
	 * Builds the complete main cache map from the queried rows and writes it in one call under
	 * cachekey.
	 */
	private void loadlist(Map<String, Object> parammap) {
		List<DisDgoodsuplist> disDgoodsuplistlist = queryDgoodsuplistModelPage(parammap);
		// A null result from a failed query leaves the main cache as it is; an empty result
		// deletes it.
		if (null == disDgoodsuplistlist) {
			return;
		}
		if (null == disDgoodsuplistlist || disDgoodsuplistlist.isEmpty()) {
			DisUtil.delVer(cachekey);
			logger.info(SYS_CODE+".queryDgoodsuplistLoadCache", "===========del-end==========");
			return;
		}
		
		Map<String, String> map = new HashMap<String, String>();
		// Each row's value is stored under its sku key and its goods key when those numbers are
		// set; when two rows give the same key, such as two goods-level rows with one goods
		// number, channel and tenant, the later one in query order wins.
		for (DisDgoodsuplist disDgoodsuplist : disDgoodsuplistlist) {
			String value =makeCache(disDgoodsuplist);
			if(StringUtils.isNotBlank(disDgoodsuplist.getSkuNo())){
				map.put(disDgoodsuplist.getChannelCode()+"-1-"+disDgoodsuplist.getSkuNo()+"-"+disDgoodsuplist.getTenantCode(), value);
			}	
			if(StringUtils.isNotBlank(disDgoodsuplist.getGoodsNo())){
				map.put(disDgoodsuplist.getChannelCode()+"-0-"+disDgoodsuplist.getGoodsNo()+"-"+disDgoodsuplist.getTenantCode(), value);
			}	
		}
		DisUtil.setMapVer(cachekey, map);
	}
	/**
	 * Writes one row's value under its sku key and its goods key, each only when that number is
	 * not blank; a row with neither number is not cached.
	 */
	private void updateCache(DisDgoodsuplist disDgoodsuplist) {
		if(null==disDgoodsuplist){
			return ;
		}
		String value =makeCache(disDgoodsuplist);
		if(StringUtils.isNotBlank(disDgoodsuplist.getSkuNo())){
			DisUtil.setMapVer(cachekey, disDgoodsuplist.getChannelCode()+"-1-"+disDgoodsuplist.getSkuNo()+"-"+disDgoodsuplist.getTenantCode(), value);
		}	
		if(StringUtils.isNotBlank(disDgoodsuplist.getGoodsNo())){
			DisUtil.setMapVer(cachekey, disDgoodsuplist.getChannelCode()+"-0-"+disDgoodsuplist.getGoodsNo()+"-"+disDgoodsuplist.getTenantCode(), value);
		}	
	}
	/**
	 * Removes the row's sku and goods keys from the main cache. Blank display fields are set to
	 * empty strings on the passed row, which has no effect on the keys; only channel, sku number,
	 * goods number and tenant decide what is removed.
	 */
	private void deleteCache(DisDgoodsuplist disDgoodsuplist) {
		if(null==disDgoodsuplist){
			return ;
		}
		if(null==disDgoodsuplist.getSkuShowno())disDgoodsuplist.setSkuShowno("");
		if(null==disDgoodsuplist.getGoodsShowno())disDgoodsuplist.setGoodsShowno("");
		if(null==disDgoodsuplist.getGoodsShowname())disDgoodsuplist.setGoodsShowname("");
		if(null==disDgoodsuplist.getClasstreeShopcode())disDgoodsuplist.setClasstreeShopcode("");
		if(null==disDgoodsuplist.getClasstreeShopname())disDgoodsuplist.setClasstreeShopname("");
		if(StringUtils.isNotBlank(disDgoodsuplist.getSkuNo())){
			DisUtil.delMapVer(cachekey, disDgoodsuplist.getChannelCode()+"-1-"+disDgoodsuplist.getSkuNo()+"-"+disDgoodsuplist.getTenantCode());
		}	
		if(StringUtils.isNotBlank(disDgoodsuplist.getGoodsNo())){
			DisUtil.delMapVer(cachekey, disDgoodsuplist.getChannelCode()+"-0-"+disDgoodsuplist.getGoodsNo()+"-"+disDgoodsuplist.getTenantCode());
		}	
	}
	
    
    
    //“渠道-0(商品)/1(sku)-商品/sku编号-租户编码”: DisDgoodsuplistFile 列表的JSON
    private String cacheFilekey = "DisDgoodsuplistFile-No-channelCode";
    
    
    
    
    /**
     * 刷新文件缓存，同编码的旧记录被替换
     */
	private void updateFileCache(DisDgoodsuplistFile disDgoodsuplistFile) {
		// Adds or replaces one file entry in the JSON list under each of the file's keys. Entries
		// match by file code; a match is dropped and the new entry appended at the end. Example:
		// stored [F1, F2] and an update of F1 give [F2, F1].
		if(null==disDgoodsuplistFile){
			return ;
		}
		if(StringUtils.isNotBlank(disDgoodsuplistFile.getSkuNo())){
			String key=disDgoodsuplistFile.getChannelCode()+"-1-"+disDgoodsuplistFile.getSkuNo()+"-"+disDgoodsuplistFile.getTenantCode();
			String json=DisUtil.getRemotMap(cacheFilekey, key);
			// When nothing is stored for the key yet, a one-element list is written.
			if(StringUtils.isBlank(json)){
				List<DisDgoodsuplistFile> dlist=new ArrayList<DisDgoodsuplistFile>();
				dlist.add(disDgoodsuplistFile);
				DisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(dlist));
			}else{
				List<DisDgoodsuplistFile> dlist= JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
				List<DisDgoodsuplistFile> cachedlist=new ArrayList<DisDgoodsuplistFile>();
				
				if(ListUtil.isEmpty(dlist)){
					cachedlist.add(disDgoodsuplistFile);
				}else{
					for (DisDgoodsuplistFile disDgoodsuplistFile2 : dlist) {
						// equals is called on the cached entry's code, so every cached entry is
						// expected to carry a file code.
						if(disDgoodsuplistFile2.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode()))continue;
						cachedlist.add(disDgoodsuplistFile2);
					}
					cachedlist.add(disDgoodsuplistFile);
				}
				DisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
			}
		}	
		// The goods key goes through the same read, filter and append steps, so a file with both
		// numbers is kept in two lists.
		if(StringUtils.isNotBlank(disDgoodsuplistFile.getGoodsNo())){
			String key=disDgoodsuplistFile.getChannelCode()+"-0-"+disDgoodsuplistFile.getGoodsNo()+"-"+disDgoodsuplistFile.getTenantCode();
			String json=DisUtil.getRemotMap(cacheFilekey, key);
			if(StringUtils.isBlank(json)){
				List<DisDgoodsuplistFile> dlist=new ArrayList<DisDgoodsuplistFile>();
				dlist.add(disDgoodsuplistFile);
				DisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(dlist));
			}else{
				List<DisDgoodsuplistFile> dlist= JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
				List<DisDgoodsuplistFile> cachedlist=new ArrayList<DisDgoodsuplistFile>();
				
				if(ListUtil.isEmpty(dlist)){
					cachedlist.add(disDgoodsuplistFile);
				}else{
					for (DisDgoodsuplistFile disDgoodsuplistFile2 : dlist) {
						if(disDgoodsuplistFile2.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode()))continue;
						cachedlist.add(disDgoodsuplistFile2);
					}
					cachedlist.add(disDgoodsuplistFile);
				}
				DisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
			}
		}	
	}

	/**
	 * Removes the file's entry by file code from the JSON list under its sku key and under its
	 * goods key. A key with nothing stored is left alone; otherwise the remaining list is written
	 * back even when it is empty.
	 */
	private void deleteFileCache(DisDgoodsuplistFile disDgoodsuplistFile) {
		if(null==disDgoodsuplistFile){
			return ;
		}
		if(StringUtils.isNotBlank(disDgoodsuplistFile.getSkuNo())){
			String key=disDgoodsuplistFile.getChannelCode()+"-1-"+disDgoodsuplistFile.getSkuNo()+"-"+disDgoodsuplistFile.getTenantCode();
			String json=DisUtil.getRemotMap(cacheFilekey, key);
			if(!StringUtils.isBlank(json)){
				List<DisDgoodsuplistFile> dlist= JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
				List<DisDgoodsuplistFile> cachedlist=new ArrayList<DisDgoodsuplistFile>();
				if(!ListUtil.isEmpty(dlist)){
					for (DisDgoodsuplistFile disDgoodsuplistFile2 : dlist) {
						if(disDgoodsuplistFile2.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode()))continue;
						cachedlist.add(disDgoodsuplistFile2);
					}
				}
				DisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
			}
		}	
		if(StringUtils.isNotBlank(disDgoodsuplistFile.getGoodsNo())){
			String key=disDgoodsuplistFile.getChannelCode()+"-0-"+disDgoodsuplistFile.getGoodsNo()+"-"+disDgoodsuplistFile.getTenantCode();
			String json=DisUtil.getRemotMap(cacheFilekey, key);
			if(!StringUtils.isBlank(json)){
				List<DisDgoodsuplistFile> dlist= JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
				List<DisDgoodsuplistFile> cachedlist=new ArrayList<DisDgoodsuplistFile>();
				if(!ListUtil.isEmpty(dlist)){
					for (DisDgoodsuplistFile disDgoodsuplistFile2 : dlist) {
						if(disDgoodsuplistFile2.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode()))continue;
						cachedlist.add(disDgoodsuplistFile2);
					}
				}
				DisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
			}
		}	
	}

	/**
	 * Setter injection for the file mapper, needed before any file method reaches the database.
	 */
	public void setDisDgoodsuplistFileMapper(
			DisDgoodsuplistFileMapper disDgoodsuplistFileMapper) {
		this.disDgoodsuplistFileMapper = disDgoodsuplistFileMapper;
	}
	


    private DisDgoodsuplistFileMapper disDgoodsuplistFileMapper;
    
    /**
     * Same check as for list rows: an empty result means pass, and a null domain or a blank tenant
     * code gives a message.
     */
    private String checkDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) {
        String str = "";
        if (null == disDgoodsuplistFileDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(disDgoodsuplistFileDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
        return str;
    }

    /**
     * File defaults follow the list-row rules: state 0 when unset, one database time for create
     * and modified, and a generated file code when blank.
     */
    private void setDgoodsuplistFileDefault(DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFile) {
            return;
        }
        if (null == disDgoodsuplistFile.getDataState()) {
            disDgoodsuplistFile.setDataState(0);
        }
        Date date = getSysDate();
        if (null == disDgoodsuplistFile.getGmtCreate()) {
            disDgoodsuplistFile.setGmtCreate(date);
        }
        disDgoodsuplistFile.setGmtModified(date);
		if(StringUtils.isBlank(disDgoodsuplistFile.getDgoodsuplistFileCode())) {
			disDgoodsuplistFile.setDgoodsuplistFileCode(getNo(null, "DisDgoodsuplistFile", "disDgoodsuplistFile", disDgoodsuplistFile.getTenantCode()));	
		}
    }

    /**
     * Max code of the file table, or 0 when the mapper throws.
     */
    private int getDgoodsuplistFileMaxCode() {
        int code = 0;
        try {
            return disDgoodsuplistFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDgoodsuplistFileMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on file updates.
     */
    private void setDgoodsuplistFileUpdataDefault(DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFile) {
            return;
        }
        disDgoodsuplistFile.setGmtModified(getSysDate());
    }

    /**
     * Inserts one file row, wrapping mapper exceptions in ApiException; a null row is skipped.
     */
    private void saveDgoodsuplistFileModel(DisDgoodsuplistFile disDgoodsuplistFile) throws ApiException {
        if (null == disDgoodsuplistFile) {
            return;
        }
        try {
        	disDgoodsuplistFileMapper.insert(disDgoodsuplistFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDgoodsuplistFileModel.ex", e);
        }
    }

    /**
     * One mapper call for all file rows of a batch; the rows must already carry defaults and
     * codes, which saveDgoodsuplistFileBatch fills through createDisDgoodsuplistFile.
     */
    private void saveDgoodsuplistFileBatchModel(List<DisDgoodsuplistFile> disDgoodsuplistFileList) throws ApiException {
        if (disDgoodsuplistFileList == null || disDgoodsuplistFileList.isEmpty()) {
            return;
        }
        try {
        	disDgoodsuplistFileMapper.insertBatch(disDgoodsuplistFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDgoodsuplistFileBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row or a logged exception all return null.
     */
    private DisDgoodsuplistFile getDgoodsuplistFileModelById(Integer dgoodsuplistFileId) {
        if (null == dgoodsuplistFileId) {
            return null;
        }
        try {
            return disDgoodsuplistFileMapper.selectByPrimaryKey(dgoodsuplistFileId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getDgoodsuplistFileModelById", e);
        }
        return null;
    }

    /**
     * Lookup by the tenantCode and dgoodsuplistFileCode map built by the public by-code methods;
     * an empty map, a miss or an exception gives null.
     */
    private DisDgoodsuplistFile getDgoodsuplistFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDgoodsuplistFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getDgoodsuplistFileModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes by tenant and file code and requires exactly one deleted row; any other count throws
     * ApiException.
     */
    private void delDgoodsuplistFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=disDgoodsuplistFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDgoodsuplistFileModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delDgoodsuplistFileModelByCode.num");
        }
    }

    /**
     * Deletes the file rows matching the sku, channel and tenant map; the deleted-row count is not
     * checked, so zero or many rows are accepted and only a mapper exception throws.
     */
    private void delDgoodsuplistFileModelBySkuNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            disDgoodsuplistFileMapper.delBySkuNo(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDgoodsuplistFileModelBySkuNo.ex", e);
        }
    }

    /**
     * Deletes file rows by goods number; num receives the count but no check follows, so only a
     * mapper exception throws.
     */
    private void delDgoodsuplistFileModelByGoodsNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=disDgoodsuplistFileMapper.delByGoodsNo(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delDgoodsuplistFileModelByGoodsNo.ex", e);
        }
    }
    
    
    
    
    /**
     * Deletes one file row by id; counts other than 1 throw.
     */
    private void deleteDgoodsuplistFileModel(Integer dgoodsuplistFileId) throws ApiException {
        if (null == dgoodsuplistFileId) {
            return;
        }
        int num=0;
        try {
            num=this.disDgoodsuplistFileMapper.deleteByPrimaryKey(dgoodsuplistFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDgoodsuplistFileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteDgoodsuplistFileModel.num");
        }
        
    }

    /**
     * Writes the merged file row by primary key; a count other than 1 throws before the caller
     * refreshes the cache.
     */
    private void updateDgoodsuplistFileModel(DisDgoodsuplistFile disDgoodsuplistFile) throws ApiException {
        if (null == disDgoodsuplistFile) {
            return;
        }
        int num =0;
        try {
            num=this.disDgoodsuplistFileMapper.updateByPrimaryKey(disDgoodsuplistFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDgoodsuplistFileModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateDgoodsuplistFileModel.num");
        }
    }

    /**
     * State change for one file row; expmap entries are added last and replace the id and state
     * keys when names collide. A null id or state returns silently, and zero updated rows throws.
     */
    private void updateStateDgoodsuplistFileModel(Integer dgoodsuplistFileId,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(null==dgoodsuplistFileId||null==dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("dgoodsuplistFileId", dgoodsuplistFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num =0;
        try {
            num = this.disDgoodsuplistFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistFileModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistFileModel.null");
        }
    }

    /**
     * By-code state change for file rows; the tenant code goes into the map unchecked here, and
     * the public caller rejects a blank one first.
     */
    private void updateStateDgoodsuplistFileModelByCode(String tenantCode,String dgoodsuplistFileCode,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistFileCode)||null==dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistFileCode", dgoodsuplistFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num =0;
        try {
            num=this.disDgoodsuplistFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistFileModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateDgoodsuplistFileModelByCode.null");
        }
    }
    
    
    /**
     * Copies a file domain onto a given or new file row; a copy failure is logged and gives null.
     */
    private DisDgoodsuplistFile makeDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain, DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFileDomain) {
            return null;
        }
        if (null == disDgoodsuplistFile) {
            disDgoodsuplistFile = new DisDgoodsuplistFile();
        }
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplistFile, disDgoodsuplistFileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDgoodsuplistFile", e);
            return null;
        }
        return disDgoodsuplistFile;
    }
    

    /**
     * Response-domain copy of a file row; null for null input or a logged copy failure.
     */
    private DisDgoodsuplistFileReDomain makeDisDgoodsuplistFileReDomain(DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFile) {
            return null;
        }
        DisDgoodsuplistFileReDomain disDgoodsuplistFileReDomain = new DisDgoodsuplistFileReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplistFileReDomain, disDgoodsuplistFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisDgoodsuplistFileReDomain", e);
            return null;
        }
        return disDgoodsuplistFileReDomain;
    }

    /**
     * File query with the caller's map; an exception is logged and gives null, which loadlistFile
     * treats like an empty result.
     */
    private List<DisDgoodsuplistFile> queryDgoodsuplistFileModelPage(Map<String, Object> parammap) {
        try {
        	List<DisDgoodsuplistFile> disDgoodsuplistFile = disDgoodsuplistFileMapper.query(parammap);
            return disDgoodsuplistFile;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryDgoodsuplistFileModel", e);
        }
        return null;
    }

    /**
     * Count for the same map; a failed count is logged and returns 0.
     */
    private int countDgoodsuplistFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDgoodsuplistFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countDgoodsuplistFile", e);
        }
        return count;
    }

    /**
     * Validates and converts one file domain and fills its defaults, including a generated file
     * code, without inserting it; a failed check throws ApiException with the check message.
     */
    private DisDgoodsuplistFile createDisDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) {
        String checkStr = checkDgoodsuplistFile(disDgoodsuplistFileDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveDgoodsuplistFile.checkDgoodsuplistFile", checkStr);
        }
        DisDgoodsuplistFile disDgoodsuplistFile = makeDgoodsuplistFile(disDgoodsuplistFileDomain, null);
        setDgoodsuplistFileDefault(disDgoodsuplistFile);
        return disDgoodsuplistFile;
    }

    /**
     * A non-null id sends the call to updateDgoodsuplistFile and returns the code the domain
     * carries, not the stored code the update keeps. Otherwise the file is created, inserted and
     * merged into the file cache, and its possibly generated code is returned.
     */
    @Override
    public String saveDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) throws ApiException {
        if (null != disDgoodsuplistFileDomain && null != disDgoodsuplistFileDomain.getDgoodsuplistFileId()) {
            updateDgoodsuplistFile(disDgoodsuplistFileDomain);
            return disDgoodsuplistFileDomain.getDgoodsuplistFileCode();
        }
        DisDgoodsuplistFile disDgoodsuplistFile = createDisDgoodsuplistFile(disDgoodsuplistFileDomain);
        saveDgoodsuplistFileModel(disDgoodsuplistFile);
        updateFileCache(disDgoodsuplistFile);
        
        return disDgoodsuplistFile.getDgoodsuplistFileCode();
    }


    /**
     * Replaces the files of each tenant, sku and channel group in the batch: a group's existing
     * rows are deleted the first time it appears, new rows are built, all are inserted in one
     * call, and each is then merged into the file cache. Returns the last file's code, or null for
     * a null or empty list.
     */
    @Override
    public String saveDgoodsuplistFileBatch(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList) throws ApiException {
        if (disDgoodsuplistFileDomainList == null || disDgoodsuplistFileDomainList.isEmpty()) {
            return null;
        }
        List<DisDgoodsuplistFile> disDgoodsuplistFileList=new ArrayList<DisDgoodsuplistFile>();
        String code = "";
        
        //每个 租户-sku-渠道 组合先删除已有记录
        Map<String,String> map=new HashMap<String,String>();
        String key="";
        // deleteDgoodsuplistFileBySkuNo returns without deleting when skuNo or tenant is blank, so
        // goods-level files are not cleared by this loop.
        for (DisDgoodsuplistFileDomain disDgoodsuplistFileDomain : disDgoodsuplistFileDomainList) {
        	key=disDgoodsuplistFileDomain.getTenantCode()+"-"+disDgoodsuplistFileDomain.getSkuNo()+"-"+disDgoodsuplistFileDomain.getChannelCode();
        	// The map records groups already cleared, so three files for sku S9 trigger one delete
        	// followed by three inserts. The key is built by concatenation, for example T-S9-C1,
        	// with a null part written as null.
        	if(StringUtils.isBlank(map.get(key))){
        		deleteDgoodsuplistFileBySkuNo(disDgoodsuplistFileDomain.getTenantCode(), disDgoodsuplistFileDomain.getSkuNo(), disDgoodsuplistFileDomain.getChannelCode());
        		
        		map.put(key, key);
        	}
        	
        	
        	// Validation comes after the group's delete, so a later domain with a blank tenant
        	// code throws after earlier deletes have already been issued.
        	DisDgoodsuplistFile disDgoodsuplistFile = createDisDgoodsuplistFile(disDgoodsuplistFileDomain);
            code = disDgoodsuplistFile.getDgoodsuplistFileCode();
            disDgoodsuplistFileList.add(disDgoodsuplistFile);
        }
        // Cache entries are written only after the batch insert; an insert failure throws before
        // any cache merge, while the deletes have already removed the old files from the cache.
        if(ListUtil.isNotEmpty(disDgoodsuplistFileList)){
        	saveDgoodsuplistFileBatchModel(disDgoodsuplistFileList);
        	for (DisDgoodsuplistFile disDgoodsuplistFile2 : disDgoodsuplistFileList) {
        		updateFileCache(disDgoodsuplistFile2);
			}
        }
       
        
        return code;
    }

    /**
     * Unlike the list-row state methods, which re-cache on new state 0, file rows are re-cached
     * based on the old state. A re-read that misses passes null, which the cache methods ignore.
     */
    @Override
    public void updateDgoodsuplistFileState(Integer dgoodsuplistFileId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if(null==dgoodsuplistFileId){
            return ;
        }
        updateStateDgoodsuplistFileModel(dgoodsuplistFileId,dataState,oldDataState,map);
        // dataState is unboxed; a null dataState throws NullPointerException, a null oldDataState counts as not -1.
        // Leaving state -1 puts the file back into the cache; other changes do not touch it.
        if(dataState==-1){
        	DisDgoodsuplistFile disDgoodsuplistFile=getDgoodsuplistFileModelById(dgoodsuplistFileId);
        	deleteFileCache(disDgoodsuplistFile);
            
        }else if(null!=oldDataState && oldDataState==-1){
        	DisDgoodsuplistFile disDgoodsuplistFile=getDgoodsuplistFileModelById(dgoodsuplistFileId);
        	updateFileCache(disDgoodsuplistFile);
        }
    }

    @Override
    public void updateDgoodsuplistFileStateByCode(String tenantCode,
			String dgoodsuplistFileCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistFileCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStateDgoodsuplistFileModelByCode(tenantCode,dgoodsuplistFileCode,dataState,oldDataState,map);
        // Re-reads the file by tenant and code for the cache step; the cache rules are those of
        // updateDgoodsuplistFileState.
        if(dataState==-1){
        	DisDgoodsuplistFile disDgoodsuplistFile=getDgoodsuplistFileByCode(tenantCode,dgoodsuplistFileCode);
        	deleteFileCache(disDgoodsuplistFile);
        }else if(null!=oldDataState && oldDataState==-1){
        	DisDgoodsuplistFile disDgoodsuplistFile=getDgoodsuplistFileByCode(tenantCode,dgoodsuplistFileCode);
        	updateFileCache(disDgoodsuplistFile);
        }
    }

    /**
     * Updates a file found by the domain's id: loads it, overlays the domain, restores the stored
     * file code, refreshes gmtModified, writes it and merges it into the file cache. A missing row
     * throws ApiException.
     */
    @Override
    public void updateDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) throws ApiException {
        String checkStr = checkDgoodsuplistFile(disDgoodsuplistFileDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateDgoodsuplistFile.checkDgoodsuplistFile", checkStr);
        }
        DisDgoodsuplistFile oldDisDgoodsuplistFile = this.getDgoodsuplistFileModelById(disDgoodsuplistFileDomain.getDgoodsuplistFileId());
        if (null == oldDisDgoodsuplistFile) {
            throw new ApiException(SYS_CODE+".updateDgoodsuplistFile.null", "数据为空");
        }
        // Keeping the stored code lets updateFileCache replace the old cache entry instead of
        // appending a second one under a new code.
        String code=oldDisDgoodsuplistFile.getDgoodsuplistFileCode();
        DisDgoodsuplistFile disDgoodsuplistFile = makeDgoodsuplistFile(disDgoodsuplistFileDomain, oldDisDgoodsuplistFile);
        disDgoodsuplistFile.setDgoodsuplistFileCode(code);
        setDgoodsuplistFileUpdataDefault(disDgoodsuplistFile);
        updateDgoodsuplistFileModel(disDgoodsuplistFile);
        updateFileCache(disDgoodsuplistFile);
        
    }

    @Override
    public DisDgoodsuplistFile getDgoodsuplistFile(Integer dgoodsuplistFileId) {
        if (null == dgoodsuplistFileId) {
            return null;
        }
        return getDgoodsuplistFileModelById(dgoodsuplistFileId);
    }

    /**
     * Reads the file first so its cache keys and code are known after the row is gone; a delete
     * count other than 1 throws before the cache is touched.
     */
    @Override
    public void deleteDgoodsuplistFile(Integer dgoodsuplistFileId) throws ApiException {
        if (null == dgoodsuplistFileId) {
            return;
        }
        DisDgoodsuplistFile disDgoodsuplistFile=getDgoodsuplistFileModelById(dgoodsuplistFileId);
        deleteDgoodsuplistFileModel(dgoodsuplistFileId);
        deleteFileCache(disDgoodsuplistFile);
        
    }


    /**
     * Paged file query: a null list on query failure and a record count of 0 on count failure,
     * both only logged.
     */
    @Override
    public QueryResult<DisDgoodsuplistFile> queryDgoodsuplistFilePage(Map<String, Object> map) {
        List<DisDgoodsuplistFile> disDgoodsuplistFileList = queryDgoodsuplistFileModelPage(map);
        QueryResult<DisDgoodsuplistFile> queryResult = new QueryResult<DisDgoodsuplistFile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgoodsuplistFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgoodsuplistFileList);
        return queryResult;
    }


    /**
     * A blank code or tenant returns null without querying.
     */
    @Override
    public DisDgoodsuplistFile getDgoodsuplistFileByCode(String tenantCode,
			String dgoodsuplistFileCode) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistFileCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistFileCode", dgoodsuplistFileCode);
        return getDgoodsuplistFileModelByCode(map);
    }

    /**
     * Reads the file by tenant and code, deletes it with exactly one row required, then removes it
     * from the file cache.
     */
    @Override
    public void deleteDgoodsuplistFileByCode(String tenantCode,
			String dgoodsuplistFileCode) throws ApiException {
        if(StringUtils.isBlank(dgoodsuplistFileCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistFileCode", dgoodsuplistFileCode);
        DisDgoodsuplistFile disDgoodsuplistFile=getDgoodsuplistFileModelByCode(map);
        delDgoodsuplistFileModelByCode(map);
        deleteFileCache(disDgoodsuplistFile);
    }

	/**
	 * Deletes the list rows of one goods number in a channel and tenant. The rows are queried
	 * first so each one's cache entries can be removed after the delete; an empty result returns
	 * without deleting.
	 */
	@Override
	public void deleteDgoodsuplistByGoodsNo(String tenantCode,
			String goodsNo, String channelCode) throws ApiException {
		if(StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=getQueryMapParam("goodsNo,channelCode,tenantCode", goodsNo,channelCode,tenantCode);
        List<DisDgoodsuplist> list=queryDgoodsuplistModelPage(map);
        if(ListUtil.isEmpty(list)){
        	return ;
        }
        // The delete must remove at least one row; a 0 here throws ApiException and keeps the
        // cache.
        delDgoodsuplistModelByGoodsNo(map);
        for (DisDgoodsuplist disDgoodsuplist : list) {
        	deleteCache(disDgoodsuplist);
		}       
    }

	/**
	 * Rows are queried first for their cache keys, and the delete must remove exactly one row, so
	 * when the query found two rows for one sku, channel and tenant the delete throws and no cache
	 * entry is removed.
	 */
	@Override
	public void deleteDgoodsuplistBySkuNo(String tenantCode,
			String skuNo, String channelCode) throws ApiException {
		if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)){
            return ;
        }
		 Map<String,Object> map=getQueryMapParam("skuNo,channelCode,tenantCode", skuNo,channelCode,tenantCode);
        List<DisDgoodsuplist> list=queryDgoodsuplistModelPage(map);
        if(ListUtil.isEmpty(list)){
        	return ;
        }
        delDgoodsuplistModelBySkuNo(map);
        for (DisDgoodsuplist disDgoodsuplist : list) {
        	deleteCache(disDgoodsuplist);
		}  
    }

	/**
	 * Deletes the file rows of one goods number, then removes each from the file cache by file
	 * code; the deleted-row count is not checked.
	 */
	@Override
	public void deleteDgoodsuplistFileByGoodsNo(String tenantCode,
			String goodsNo, String channelCode) throws ApiException {
		if(StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=getQueryMapParam("goodsNo,channelCode,tenantCode", goodsNo,channelCode,tenantCode);
        List<DisDgoodsuplistFile> list=queryDgoodsuplistFileModelPage(map);
        if(ListUtil.isEmpty(list)){
        	return ;
        }
        delDgoodsuplistFileModelByGoodsNo(map);
        for (DisDgoodsuplistFile disDgoodsuplistFile : list) {
        	deleteFileCache(disDgoodsuplistFile);
		}
		
    }

	/**
	 * saveDgoodsuplistFileBatch calls this to clear a group before reinserting it. Each found file
	 * is removed from the file cache separately, so each key's JSON list is read and rewritten
	 * once per file.
	 */
	@Override
	public void deleteDgoodsuplistFileBySkuNo(String tenantCode,
			String skuNo, String channelCode) throws ApiException {
		if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=getQueryMapParam("skuNo,channelCode,tenantCode", skuNo,channelCode,tenantCode);
        List<DisDgoodsuplistFile> list=queryDgoodsuplistFileModelPage(map);
        if(ListUtil.isEmpty(list)){
        	return ;
        }
        delDgoodsuplistFileModelBySkuNo(map);
        for (DisDgoodsuplistFile disDgoodsuplistFile : list) {
        	deleteFileCache(disDgoodsuplistFile);
		}
    }

}

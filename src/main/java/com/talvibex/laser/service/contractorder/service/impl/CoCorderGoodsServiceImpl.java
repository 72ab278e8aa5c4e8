/*
 * Provides create, read, update, delete and paged query operations for contract order goods
 * records, turning domain objects into models and passing them to a mapper. To save, the code
 * validates the domain (only the tenant code is checked), copies its properties into a model,
 * fills defaults and inserts it. To update, it loads the row by id, copies the domain values over
 * it, refreshes the modified time and updates by primary key. Write helpers wrap mapper failures
 * in ApiException and reject unexpected affected-row counts, while read helpers log failures and
 * return null or 0. Every database call goes through the mapper field, which only the setter
 * assigns.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.dao.CoCorderGoodsMapper;
import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsReDomain;
import com.talvibex.laser.service.contractorder.model.CoCorderGoods;
import com.talvibex.laser.service.contractorder.service.CoCorderGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同订单商品表
 */
public class CoCorderGoodsServiceImpl extends BaseServiceImpl implements CoCorderGoodsService {
    /**
     * Prefix for log keys and ApiException codes, joined with the method name and a suffix such as
     * ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "co.CONTRACTORDER.CoCorderGoodsServiceImpl";

    private CoCorderGoodsMapper coCorderGoodsMapper;


    public void setCoCorderGoodsMapper(CoCorderGoodsMapper coCorderGoodsMapper) {
        this.coCorderGoodsMapper = coCorderGoodsMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM. On any failure it logs and
     * returns null, so timestamps set from it may stay null.
     */
    private Date getSysDate() {
        try {
            return this.coCorderGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid, otherwise messages each ending in ";". Callers treat any
     * non-blank result as an error. A null domain yields "参数为空", and the only field checked is the
     * tenant code.
     */
    private String checkCorderGoods(CoCorderGoodsDomain coCorderGoodsDomain) {
        if (null == coCorderGoodsDomain) {
            return "参数为空";
        }
		String msg="";
		if(StringUtils.isBlank(coCorderGoodsDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}

		return msg;
    }

    /**
     * Sets dataState to 0 and gmtCreate only when they are not supplied, and always overwrites
     * gmtModified. A code is generated only when blank, so a caller-supplied code is kept.
     * getSysDate runs twice, so the two timestamps come from separate queries.
     */
    private void setCorderGoodsDefault(CoCorderGoods coCorderGoods) {
        if (null == coCorderGoods) {
            return;
        }
        if (null == coCorderGoods.getDataState()) {
            coCorderGoods.setDataState(0);
        }
        if (null == coCorderGoods.getGmtCreate()) {
            coCorderGoods.setGmtCreate(this.getSysDate());
        }
        coCorderGoods.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(coCorderGoods.getCorderGoodsCode())) {
            coCorderGoods.setCorderGoodsCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws; the local variable is returned
     * only in that failure case.
     */
    private int getCorderGoodsMaxCode() {
        int code=0;
        try {
           return this.coCorderGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCorderGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the merged
     * model carries.
     */
    private void setCorderGoodsUpdataDefault(CoCorderGoods coCorderGoods) {
        if (null == coCorderGoods) {
            return;
        }
        coCorderGoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; mapper errors become ApiException with the cause attached.
     */
    private void saveCorderGoodsModel(CoCorderGoods coCorderGoods) throws ApiException {
        if (null == coCorderGoods) {
            return;
        }
        try {
            coCorderGoodsMapper.insert(coCorderGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCorderGoodsModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveCorderGoodsBatchModel(List<CoCorderGoods> coCorderGoodsList) throws ApiException {
        if(null==coCorderGoodsList||coCorderGoodsList.isEmpty()){
            return ;
        }
        try{
            coCorderGoodsMapper.insertBatch(coCorderGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCorderGoodsBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and reported as null, so callers cannot tell "not found" from a
     * database error.
     */
    private CoCorderGoods getCorderGoodsModelById(Integer corderGoodsId) {
        if (null == corderGoodsId) {
            return null;
        }
        try {
            return coCorderGoodsMapper.selectByPrimaryKey(corderGoodsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCorderGoodsModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying. Callers below always build a two-key map,
     * even when both values are null, so the mapper is still queried in that case.
     */
    private CoCorderGoods getCorderGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return coCorderGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCorderGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 rows (no match) or more than one both raise ApiException
     * with suffix ".num".
     */
    private void delCorderGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = coCorderGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCorderGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCorderGoodsModelByCode.num");
        }

    }

    /**
     * A null id returns without touching the database; otherwise the same exactly-one-row rule
     * applies.
     */
    private void deleteCorderGoodsModel(Integer corderGoodsId) throws ApiException {
        if (null == corderGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = coCorderGoodsMapper.deleteByPrimaryKey(corderGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCorderGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCorderGoodsModel.num");
        }
    }

    /**
     * Full update by primary key; any row count other than 1 raises the ".num" error.
     */
    private void updateCorderGoodsModel(CoCorderGoods coCorderGoods) throws ApiException {
        if (null == coCorderGoods) {
            return;
        }
        int num = 0;
        try {
            num = coCorderGoodsMapper.updateByPrimaryKey(coCorderGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCorderGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateCorderGoodsModel.num");
        }
    }

    /**
     * Entries of expmap are added last with putAll, so a key such as "dataState" in expmap
     * overrides the argument: dataState 1 with expmap {"dataState": 2} sends 2. Unlike delete and
     * full update, any positive row count succeeds, and only 0 rows raises ".null".
     */
    private void updateStateCorderGoodsModel(Integer corderGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == corderGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("corderGoodsId", corderGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = coCorderGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCorderGoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCorderGoodsModel.null");
        }
    }

    /**
     * Same rules as the id-based state update but keyed by tenantCode and code. A blank code or
     * null state returns without updating, and tenantCode is passed unchecked, possibly null.
     */
    private void updateStateCorderGoodsModelByCode(String tenantCode,String corderGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(corderGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderGoodsCode", corderGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = coCorderGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCorderGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCorderGoodsModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given. For
     * updates, passing the loaded row merges domain values over it in place. A copy failure logs
     * and returns null.
     */
    private CoCorderGoods makeCorderGoods(CoCorderGoodsDomain coCorderGoodsDomain, CoCorderGoods coCorderGoods) {
        if (null == coCorderGoodsDomain) {
            return null;
        }
        if (null == coCorderGoods) {
            coCorderGoods = new CoCorderGoods();
        }
        try {
            BeanUtils.copyAllPropertys(coCorderGoods, coCorderGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCorderGoods", e);
            return null;
        }
        return coCorderGoods;
    }

    /**
     * Builds a return domain from a model; a null model or a failed copy gives null, the latter
     * logged.
     */
    private CoCorderGoodsReDomain makeCoCorderGoodsReDomain(CoCorderGoods coCorderGoods) {
        if (null == coCorderGoods) {
            return null;
        }
        CoCorderGoodsReDomain reDomain = new CoCorderGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, coCorderGoods);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCoCorderGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the filter and paging map straight to the mapper; a failure yields a null list rather
     * than an exception.
     */
    private List<CoCorderGoods> queryCorderGoodsModelPage(Map<String, Object> parammap) {
		try {
           return coCorderGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCorderGoodsModel", e);
            return null;
        }
	}

    /**
     * A failed count is logged and reported as 0.
     */
    private int countCorderGoods(Map<String, Object> parammap) {
        int count=0;
        try {
            count=coCorderGoodsMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCorderGoods", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation, then copy, then defaults. A validation failure
     * throws with the check's messages as detail. If copying fails, the null model passes through
     * setCorderGoodsDefault unchanged and null is returned.
     */
    private CoCorderGoods createCoCorderGoods(CoCorderGoodsDomain coCorderGoodsDomain){
        String errMsg = this.checkCorderGoods(coCorderGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+ ".saveCorderGoods.checkCorderGoods", errMsg);
        }
        CoCorderGoods coCorderGoods = this.makeCorderGoods(coCorderGoodsDomain, null);
        
        this.setCorderGoodsDefault(coCorderGoods);
        return coCorderGoods;
    }

    /**
     * Returns the code on the inserted model, either caller-supplied or generated.
     */
    @Override
	public String saveCorderGoods(CoCorderGoodsDomain coCorderGoodsDomain) throws ApiException {
        CoCorderGoods coCorderGoods=createCoCorderGoods(coCorderGoodsDomain);
        this.saveCorderGoodsModel(coCorderGoods);
	    return coCorderGoods.getCorderGoodsCode();

    }

    /**
     * Every model is validated and built before anything is inserted, so one invalid element
     * aborts the whole batch without writing. Only the last element's code is returned: three
     * items yield the third item's code. A null or empty list returns null.
     */
    @Override
    public String saveCorderGoodsBatch(List<CoCorderGoodsDomain> coCorderGoodsDomainList) throws ApiException {
        if(null==coCorderGoodsDomainList||coCorderGoodsDomainList.isEmpty()){
            return null;
        }
        List<CoCorderGoods> coCorderGoodsList=new ArrayList<>();
        String code="";
        for(CoCorderGoodsDomain coCorderGoodsDomain:coCorderGoodsDomainList){
            CoCorderGoods coCorderGoods=createCoCorderGoods(coCorderGoodsDomain);
            code= coCorderGoods.getCorderGoodsCode();
            coCorderGoodsList.add(coCorderGoods);
        }
        this.saveCorderGoodsBatchModel(coCorderGoodsList);
        return code;
    }

    @Override
    public void updateCorderGoodsState(Integer corderGoodsId ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCorderGoodsModel(corderGoodsId, dataState, oldDataState, map);
    }

    @Override
	public void updateCorderGoodsStateByCode(String tenantCode,String corderGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCorderGoodsModelByCode(tenantCode,corderGoodsCode, dataState, oldDataState, map);
    }

    /**
     * The check runs first, so a null domain raises the "参数为空" error before getCorderGoodsId is
     * read. A missing row raises ".null" with "数据为空".
     */
    @Override
	public void updateCorderGoods(CoCorderGoodsDomain coCorderGoodsDomain) throws ApiException {
        String errMsg = checkCorderGoods(coCorderGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+ ".updateCorderGoods.checkCorderGoods", errMsg);
        }
        CoCorderGoods oldCoCorderGoods=this.getCorderGoodsModelById(coCorderGoodsDomain.getCorderGoodsId());
        if(null==oldCoCorderGoods){
            throw new ApiException(SYS_CODE+ ".updateCorderGoods.null","数据为空");
        }
        // The loaded row is modified in place and becomes the update payload, so fields the domain
        // copy does not overwrite keep their stored values.
        CoCorderGoods coCorderGoods = makeCorderGoods(coCorderGoodsDomain, oldCoCorderGoods);
        setCorderGoodsUpdataDefault(coCorderGoods);
        updateCorderGoodsModel(coCorderGoods);
    }

    /**
     * Returns null when the id is null, no row matches or the query fails.
     */
    @Override
    public com.talvibex.laser.service.contractorder.model.CoCorderGoods getCorderGoods(Integer corderGoodsId) {

        return this.getCorderGoodsModelById(corderGoodsId);
    }

    @Override
	public void deleteCorderGoods(Integer corderGoodsId) throws ApiException {
        this.deleteCorderGoodsModel(corderGoodsId);
    }

    /**
     * The page and the total count are separate queries built from the same map. The record count
     * is the total number of matching rows, not the size of this page. If the query fails, the
     * list is null while the count may still be nonzero.
     */
    @Override
	public QueryResult<CoCorderGoods> queryCorderGoodsPage(Map<String, Object> map) {
        List<CoCorderGoods> list = queryCorderGoodsModelPage(map);
        QueryResult<CoCorderGoods> result = new QueryResult<CoCorderGoods>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countCorderGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null on no match or on a failed lookup.
     */
    @Override
	public CoCorderGoods getCorderGoodsByCode(String tenantCode,String corderGoodsCode) throws ApiException {
        Map<String,Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
        map.put("corderGoodsCode", corderGoodsCode);
        return getCorderGoodsModelByCode(map);
	}

    /**
     * Throws unless exactly one row matching tenant and code is deleted.
     */
    @Override
     public void deleteCorderGoodsByCode(String tenantCode,String corderGoodsCode) throws ApiException {
        Map<String,Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
        map.put("corderGoodsCode", corderGoodsCode);
        delCorderGoodsModelByCode(map);
    }
}

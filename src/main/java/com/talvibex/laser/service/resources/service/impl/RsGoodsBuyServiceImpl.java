/*
 * Stores and reads goods-buy records for a tenant through the injected mapper, converting between
 * the domain objects callers pass in and the model rows. Create and update paths validate with
 * checkGoodsBuy, copy properties onto a model, fill defaults or the modified time, and then insert
 * or update. The batch save first deletes the existing type "0" rows for the first item's goods
 * code and tenant, then inserts every new row. Lookups and deletes work either by numeric id or by
 * tenant code plus goods-buy code. Read helpers log mapper errors and return null or zero, while
 * write helpers wrap them in ApiException.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsBuyMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsBuy;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsGoodsBuyServiceImpl extends BaseServiceImpl implements RsGoodsBuyService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, so a failure names the method
	 * it came from.
	 */
	private static final String SYS_CODE = "rs.RsGoodsBuyServiceImpl";

    /**
     * The only data access path: every method reaches the database through it, and nothing here
     * checks it for null, so the setter must run before any call.
     */
    private com.talvibex.laser.service.resources.dao.RsGoodsBuyMapper rsGoodsBuyMapper;
    public void setRsGoodsBuyMapper(RsGoodsBuyMapper rsGoodsBuyMapper) {
        this.rsGoodsBuyMapper = rsGoodsBuyMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM clock, so timestamps follow the
     * database server; on a mapper failure it logs and returns null, and that null then lands in
     * the timestamp fields.
     */
    private Date getSysDate() {
        try{
            return this.rsGoodsBuyMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    // 检查参数
    private String checkGoodsBuy(RsGoodsBuyDomain rsGoodsBuyDomain) {
        // Null input yields a fixed message at once; otherwise messages are appended, each ending
        // with ";", and an empty result means the domain passed. Only the tenant code is required
        // here.
        if (null == rsGoodsBuyDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsGoodsBuyDomain.getTenantCode())) {
            msg += "TenantCode为空;" ;
        }

        return msg;
    }

    /**
     * Fills fields left unset before insert: data state 0, goods-buy type "0", create time only if
     * missing, modified time always. Both times come from one getSysDate call, so on a new row
     * they match.
     */
    private void setGoodsBuyDefault(RsGoodsBuy rsGoodsBuy) {
        if (null == rsGoodsBuy) {
            return;
        }
        if (null == rsGoodsBuy.getDataState()) {
            rsGoodsBuy.setDataState(0);
        }
        if (null == rsGoodsBuy.getGoodsBuyType()) {
            rsGoodsBuy.setGoodsBuyType("0");
        }
        
        Date date = getSysDate();
        if (null == rsGoodsBuy.getGmtCreate()) {
            rsGoodsBuy.setGmtCreate(date);
        }
        rsGoodsBuy.setGmtModified(date);
        
		// A blank code gets a generated number from getNo, scoped by the row's tenant code, so
		// callers may omit it; a supplied code is kept as given.
		if(StringUtils.isBlank(rsGoodsBuy.getGoodsBuyCode())){
            rsGoodsBuy.setGoodsBuyCode(this.getNo(null, "RsGoodsBuy", "rsGoodsBuy", rsGoodsBuy.getTenantCode()));
        }
    }



    /**
     * 获取最大编码
     */
    private int getGoodsBuyMaxCode() {
        // Returns zero when the mapper call fails, so a caller cannot tell a failure from a zero
        // result.
        int code = 0;
        try {
            return this.rsGoodsBuyMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsBuyMaxCode", e);
        }
        return code;
    }

    /**
     * Update only refreshes the modified time; create time and state keep whatever makeGoodsBuy
     * copied onto the loaded row.
     */
    private void setGoodsBuyUpdataDefault(RsGoodsBuy rsGoodsBuy) {
        if (null == rsGoodsBuy) {
            return;
        }
        rsGoodsBuy.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; mapper failures become ApiException with the cause
     * attached.
     */
    private void saveGoodsBuyModel(RsGoodsBuy rsGoodsBuy) throws ApiException {
        if (null == rsGoodsBuy) {
            return;
        }
        try{
            rsGoodsBuyMapper.insert(rsGoodsBuy);
        } catch ( Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsBuyModel.ex", e);
        }
    }
    private void saveGoodsBuyBatchModel(List<RsGoodsBuy> rsGoodsBuyList) throws ApiException {
        // A null or empty list does nothing, so no empty batch insert reaches the mapper.
        if (null == rsGoodsBuyList||rsGoodsBuyList.isEmpty() ) {
            return;
        }
        try{
            rsGoodsBuyMapper.insertBatch(rsGoodsBuyList);
        } catch ( Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsBuyBatchModel.ex", e);
        }
    }

    private RsGoodsBuy getGoodsBuyModelById(Integer goodsBuyId) {
        if (null == goodsBuyId) {
            return null;
        }
        try{
            return rsGoodsBuyMapper.selectByPrimaryKey(goodsBuyId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsBuyModelById", e);
        }
        return null;
    }
    
    private RsGoodsBuy getGoodsBuyModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try{
            return rsGoodsBuyMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsBuyModelByCode", e);
        }
        return null;
    }
    

	/**
	 * Requires exactly one removed row: zero or more than one raises ApiException with the ".num"
	 * code, so a missing or repeated code is reported.
	 */
	private void delGoodsBuyModelByCode(Map<String, Object> map) {
		if (null == map||map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = rsGoodsBuyMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGoodsBuyModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delGoodsBuyModelByCode.num");
		}
	}
	
    private void deleteGoodsBuyModel(Integer goodsBuyId)  throws ApiException {
        if (null == goodsBuyId) {
            return ;
        }
        // Unlike the by-code delete, no row count is required here, so an unknown id returns
        // normally.
        int num = 0;
        try{
            num = rsGoodsBuyMapper.deleteByPrimaryKey(goodsBuyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsBuyModel.ex", e);
        }
    }
    private void updateGoodsBuyModel(RsGoodsBuy rsGoodsBuy)  throws ApiException {
        if (null == rsGoodsBuy) {
            return ;
        }
        int num = 0;
        try{
            num = rsGoodsBuyMapper.updateByPrimaryKey(rsGoodsBuy);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsBuyModel.ex", e);
        }
        // Exactly one row must change, otherwise ApiException is raised, for example when the id
        // no longer exists.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGoodsBuyModel.num");
        }
    }
    
    /**
     * Builds a parameter map with id, new state and old state; expmap entries are added last, so
     * they override those keys if they repeat them. A count of zero or less throws ApiException.
     */
    private void updateStateGoodsBuyModel(Integer goodsBuyId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if (null == goodsBuyId||null==dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsBuyId", goodsBuyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try{
            num = rsGoodsBuyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsBuyModel.ex", e);
        }
        if (num <=0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsBuyModel.null");
        }
        return ;
    }
    /**
     * Same as the id version but keyed by tenant code and goods-buy code; the tenant code is not
     * checked here, only by the public caller.
     */
    private void updateStateGoodsBuyModelByCode(String tenantCode, String goodsBuyCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(goodsBuyCode)||null==dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsBuyCode", goodsBuyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try{
            num = rsGoodsBuyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsBuyModelByCode.ex", e);
        }
        if (num <=0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsBuyModelByCode.null");
        }
        return ;
    }
    
    /**
     * With a null target a new model is made; otherwise the loaded row is overwritten, which is
     * how updateGoodsBuy merges changes into the stored record. A copy failure is logged and
     * yields null rather than an exception.
     */
    private RsGoodsBuy makeGoodsBuy(RsGoodsBuyDomain rsGoodsBuyDomain,RsGoodsBuy rsGoodsBuy){
        if(null == rsGoodsBuyDomain){
            return null;
        }

        if(null == rsGoodsBuy){
            rsGoodsBuy=new RsGoodsBuy();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsBuy, rsGoodsBuyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsBuy", e);
            return null;
        }
        return rsGoodsBuy;
    }

    /**
     * A copy failure is logged and yields null, as in makeGoodsBuy.
     */
    private RsGoodsBuyReDomain makeRsGoodsBuyReDomain(RsGoodsBuy rsGoodsBuy) {
        if(null == rsGoodsBuy){
            return null;
        }
        RsGoodsBuyReDomain rsGoodsBuyReDomain = new RsGoodsBuyReDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsBuyReDomain, rsGoodsBuy);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsGoodsBuyReDomain", e);
            return null;
        }
        return rsGoodsBuyReDomain;
    }
    
    
    /**
     * The map goes to the mapper unchanged; on failure this returns null, not an empty list, so
     * callers must handle null.
     */
    private List<RsGoodsBuy> queryGoodsBuyModelPage(Map<String, Object> parammap) {
        List<RsGoodsBuy> list = null;
        try {
            list = rsGoodsBuyMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGoodsBuyModel", e);
            return null;
        }
        return list;
    }
    
    private int countGoodsBuy(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsGoodsBuyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countGoodsBuy", e);
        }
        return count;
    }
    /**
     * A validation failure throws with the joined messages as error text; defaults are applied
     * after copying, so values set in the domain win over defaults.
     */
    private RsGoodsBuy createRsGoodsBuy(RsGoodsBuyDomain rsGoodsBuyDomain) {
        String checkGoodsBuy = checkGoodsBuy(rsGoodsBuyDomain);
        if(StringUtils.isNotBlank(checkGoodsBuy) ){
            throw new ApiException(SYS_CODE+".saveGoodsBuy.checkGoodsBuy", checkGoodsBuy);
        }
        RsGoodsBuy rsGoodsBuy = makeGoodsBuy(rsGoodsBuyDomain, null);
        setGoodsBuyDefault(rsGoodsBuy);
        return rsGoodsBuy;
    }

	/**
	 * Returns the goods-buy code, including one generated here when the caller left it blank.
	 */
	@Override
	public String saveGoodsBuy(RsGoodsBuyDomain rsGoodsBuyDomain) throws ApiException {
		RsGoodsBuy rsGoodsBuy =createRsGoodsBuy(rsGoodsBuyDomain);
		saveGoodsBuyModel(rsGoodsBuy);
		return rsGoodsBuy.getGoodsBuyCode();
	}

	@Override
	public String saveGoodsBuyBatch(List<RsGoodsBuyDomain> rsGoodsBuyDomainList) throws ApiException {
		if(null==rsGoodsBuyDomainList||rsGoodsBuyDomainList.isEmpty()) {
			return null;
		}
        List<RsGoodsBuy> rsGoodsBuyList = new ArrayList<>();
        String code = "";
        // The first item's goods code and tenant decide which rows are removed: every type "0" row
        // for that goods code and tenant is deleted before the insert, so the batch replaces that
        // set. Example: two domains for goods G1 under tenant T1 remove the old type "0" rows of
        // G1/T1, then insert two new rows.
        RsGoodsBuyDomain goodsDomain=rsGoodsBuyDomainList.get(0);
        Map<String, Object> paramMap =getQueryParamMap("goodsBuyType,goodsCode,tenantCode", new Object[] {"0",goodsDomain.getGoodsCode(),goodsDomain.getTenantCode()});
        rsGoodsBuyMapper.delByGoodsCode(paramMap);
        for(RsGoodsBuyDomain rsGoodsBuyDomain:rsGoodsBuyDomainList) {
        	RsGoodsBuy rsGoodsBuy =createRsGoodsBuy(rsGoodsBuyDomain);
            // Each pass overwrites code, so the method returns the last row's code.
            code = rsGoodsBuy.getGoodsBuyCode();
        	rsGoodsBuyList.add(rsGoodsBuy);
        }
        // All rows go in one batch call after each is validated, so a validation failure part way
        // through throws before any insert but after the delete above has run.
        saveGoodsBuyBatchModel(rsGoodsBuyList);
		return code;
	}

	@Override
	public void updateGoodsBuyState(Integer goodsBuyId, Integer dataState, Integer oldDataState,Map<String, Object> map)  throws ApiException {
        if (null == goodsBuyId) {
            return ;
        }
        updateStateGoodsBuyModel(goodsBuyId, dataState, oldDataState, map);
    }
	@Override
	public void updateGoodsBuyStateByCode(String tenantCode, String goodsBuyCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant and code must be non-blank; otherwise the call returns quietly with no
		// error.
		if (StringUtils.isBlank(goodsBuyCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateGoodsBuyModelByCode(tenantCode, goodsBuyCode, dataState, oldDataState, map);
		return;
	}

	@Override
	public void updateGoodsBuy(RsGoodsBuyDomain rsGoodsBuyDomain) throws ApiException {
        String checkGoodsBuy = checkGoodsBuy(rsGoodsBuyDomain);
        if(StringUtils.isNotBlank(checkGoodsBuy) ){
            throw new ApiException(SYS_CODE+".updateGoodsBuy.checkGoodsBuy", checkGoodsBuy);
        }
        // The stored row is loaded by id and the domain values are copied over it; a missing row
        // throws with the ".updateGoodsBuy.null" code.
        RsGoodsBuy rsGoodsBuyOld=this.getGoodsBuyModelById(rsGoodsBuyDomain.getGoodsBuyId());
        if(null==rsGoodsBuyOld){
            throw new ApiException(SYS_CODE+".updateGoodsBuy.null", "数据为空");
        }
        RsGoodsBuy rsGoodsBuy=makeGoodsBuy(rsGoodsBuyDomain, rsGoodsBuyOld);
        setGoodsBuyUpdataDefault(rsGoodsBuy);
        updateGoodsBuyModel(rsGoodsBuy);
	}

	@Override
	public RsGoodsBuy getGoodsBuy(Integer goodsBuyId) {
		if (null == goodsBuyId) {
            return null;
        }
        return getGoodsBuyModelById(goodsBuyId);
	}

	@Override
	public void deleteGoodsBuy(Integer goodsBuyId) throws ApiException {
		if (null == goodsBuyId) {
            return ;
        }
        deleteGoodsBuyModel(goodsBuyId);
	}

	@Override
	public QueryResult<RsGoodsBuy> queryGoodsBuyPage(Map<String, Object> map) {
		// The same map drives both the list and the count; only the record count is set in
		// PageTools here.
		List<RsGoodsBuy> list=queryGoodsBuyModelPage(map);
        QueryResult<RsGoodsBuy> result = new QueryResult<RsGoodsBuy>();
        PageTools pt = new PageTools();
        int count=countGoodsBuy(map);
        pt.setRecordCount(count);
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}

	@Override
	public RsGoodsBuy getGoodsBuyByCode(String tenantCode, String goodsBuyCode) throws ApiException {
		if (StringUtils.isBlank(goodsBuyCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Both keys are passed, so the lookup is scoped to the tenant.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsBuyCode", goodsBuyCode);
        return getGoodsBuyModelByCode(map);
	}

	@Override
	public void deleteGoodsBuyByCode(String tenantCode, String goodsBuyCode) throws ApiException {
		if (StringUtils.isBlank(goodsBuyCode)||StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsBuyCode", goodsBuyCode);
		delGoodsBuyModelByCode(map);
		return;
	}
	
	@Override
	public void deleteGoodsBuyBySkuCode(Map<String, Object> map) throws ApiException {
		// The map serves as the query filter; each matching row is then deleted by id through
		// deleteGoodsBuy, one call per row, so an empty map or empty result does nothing.
		if(MapUtil.isEmpty(map)) {
			return;
		}
		
        List<RsGoodsBuy> buylist=queryGoodsBuyModelPage(map);
        if(ListUtil.isEmpty(buylist)) {
        	return;
        }
        for(RsGoodsBuy rsGoodsBuy:buylist) {
        	deleteGoodsBuy(rsGoodsBuy.getGoodsBuyId());
        }
	}
}

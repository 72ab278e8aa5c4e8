/*
 * Manages SKU records through MidSkuMapper. Public methods check incoming domain objects, copy
 * them onto MidSku models, fill in defaults and pass them to the mapper. Writes turn mapper errors
 * into ApiException, and so do unexpected affected-row counts. Reads log errors and return null or
 * zero instead. Records are addressed either by numeric skuId or by the tenantCode plus skuCode
 * pair, and the mapper must be injected through the setter before any method that reaches it is
 * called.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidSkuMapper;
import com.talvibex.laser.service.mid.domain.MidSkuDomain;
import com.talvibex.laser.service.mid.domain.MidSkuReDomain;
import com.talvibex.laser.service.mid.model.MidSku;
import com.talvibex.laser.service.mid.service.MidSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidSkuServiceImpl extends BaseServiceImpl  implements MidSkuService {
	/**
	 * Prefix for every log message and ApiException code raised here, e.g.
	 * "mid.MidSkuServiceImpl.updateskuModel.num".
	 */
	private static final String SYS_CODE = "mid.MidSkuServiceImpl";

    private MidSkuMapper midSkuMapper;
    public void setMidSkuMapper(MidSkuMapper midSkuMapper) {
        this.midSkuMapper = midSkuMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM; on a mapper error it logs and
     * returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate(){
    	try{
    		return midSkuMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate",e );
    		return null;
    	}
    }
    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages that callers
     * treat as a failure when non-blank; a null domain gets a single message at once.
     */
    private String checksku(MidSkuDomain midSkuDomain){
    	if(null == midSkuDomain){
    		return "参数为空";
    	}
    	String info = "";
    	if(StringUtils.isBlank(midSkuDomain.getTenantCode())){

    		info+="TenantCode为空;";
    	}
    	return info;
    }
    /**
     * Keeps an existing dataState and gmtCreate, defaulting them to 0 and the database time, but
     * always overwrites gmtModified; a blank skuCode is generated through getNo using the record's
     * tenant code.
     */
    private void setskuDefault(MidSku masSku){
    	if(null == masSku){
    		return ;
    	}
        if(null == masSku.getDataState()){
        	masSku.setDataState(0);
        }

        // Fetched once so gmtCreate and gmtModified get the same value on a new record.
        Date sysdate = this.getSysDate();
        if(null == masSku.getGmtCreate()){
            masSku.setGmtCreate(sysdate);
        }
        masSku.setGmtModified(sysdate);
        if(StringUtils.isBlank(masSku.getSkuCode())){
        	masSku.setSkuCode(getNo(null, "MidSku", "midSku", masSku.getTenantCode()));
        }

    }
    /**
     * Returns 0 both when the mapper reports 0 and when it fails, so callers cannot tell the two
     * apart.
     */
    private int getskuMaxCode(){
    	int maxcode = 0;
    	try {
			maxcode = this.midSkuMapper.getMaxCode();
			return maxcode;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getskuMaxCode",e );
		}
    	return maxcode;
    }
    private void setskuUpdataDefault(MidSku masSku){
    	if(null == masSku){
    		return ;
    	}

        // Only the modification time is refreshed on update; creation time and state are left as
        // copied.
        masSku.setGmtModified(this.getSysDate());
    }
    private void saveskuModel(MidSku masSku) throws ApiException {
    	if(null == masSku){
    		return ;
    	}
    	try {
			this.midSkuMapper.insert(masSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveskuModel.ex",e);
		}
    }
    private void saveskuBatchModel(List<MidSku> masSkuList) throws ApiException {
    	// A null or empty list returns without calling insertBatch.
    	if(null == masSkuList || masSkuList.isEmpty()){
    		return ;
    	}
    	try {
			this.midSkuMapper.insertBatch(masSkuList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveskuBatchModel.ex",e);
		}
    }
    private MidSku getskuModelById(Integer skuId) {
    	if(null == skuId){
    		return null;
    	}
    	try {
			return this.midSkuMapper.selectByPrimaryKey(skuId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getskuModelById",e );
			return null;
		}
    }

    private MidSku getskuModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	try {
			return this.midSkuMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getskuModelByCode", e);
			return null;
		}
    }
    private void delskuModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return ;
    	}
    	int num = 0;
    	try {
			num = this.midSkuMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delskuModelByCode.ex",e);
		}
    	// Exactly one row must be removed; zero rows (no match) or several rows both raise the
    	// ".num" error.
    	if(1 != num){
    		throw new ApiException(SYS_CODE+".delskuModelByCode.num");
    	}
    }
    private void deleteskuModel(Integer skuId) throws ApiException {
    	if(null == skuId){
    		return ;
    	}
    	int num =0;
    	try {
			num = this.midSkuMapper.deleteByPrimaryKey(skuId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteskuModel.ex",e);
		}
    	if(1 != num){
    		throw new ApiException(SYS_CODE+".deleteskuModel.num");
    	}
    }
    private void updateskuModel(MidSku masSku)  throws ApiException {
    	if(null == masSku){
    		return ;
    	}
    	int num = 0;
    	try {
			num = this.midSkuMapper.updateByPrimaryKeySelective(masSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateskuModel.ex",e);
		}
    	if(1 != num){
    		throw new ApiException(SYS_CODE+".updateskuModel.num");
    	}
    }
    /**
     * Returns silently when skuId or dataState is null, so a null target state changes nothing and
     * raises nothing.
     */
    private void updateStateskuModel(Integer skuId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
    	if(null == skuId || null == dataState){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("skuId", skuId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);

    	if(null != paramMap && !paramMap.isEmpty()){
    		// paramMap is merged last, so a key it shares with the fixed entries, such as
    		// "dataState", replaces the value set above.
    		map.putAll(paramMap);
    	}
    	int num = 0;
    	try {
			num = this.midSkuMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateskuModel.ex",e);
		}
    	// Unlike delete and update, any positive count passes here; only zero rows, e.g. when
    	// oldDataState no longer matches, is treated as failure.
    	if(num <= 0){
    		throw new ApiException(SYS_CODE+".updateStateskuModel.null");
    	}
    }

    private void updateStateskuModelByCode(String tenantCode, String skuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap )throws ApiException {
    	if(StringUtils.isBlank(skuCode) || null == dataState){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("skuCode", skuCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != paramMap && !paramMap.isEmpty()){
    		map.putAll(paramMap);
    	}
    	int num =0;
    	try {
			num = this.midSkuMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateskuModelByCode.ex",e);
		}
    	if(num <= 0){
    		throw new ApiException(SYS_CODE+".updateStateskuModelByCode.null");
    	}
    }

    /**
     * Copies the domain onto the given model, or onto a new one when masSku is null; a copy
     * failure is logged and yields null instead of throwing.
     */
    private MidSku makesku(MidSkuDomain midSkuDomain, MidSku masSku){
    	if(null == midSkuDomain){
    		return null;
    	}
    	if(null == masSku){
    		masSku = new MidSku();
    	}
        try {
			BeanUtils.copyAllPropertys(masSku, midSkuDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makesku", e);
			return null;
		}
        return masSku;
    }
    private MidSkuReDomain makeMidSkuReDomain(MidSku masSku){
    	if(null == masSku){
    		return null;
    	}
    	MidSkuReDomain reDomain = new MidSkuReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, masSku);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeMidSkuReDomain", e);
			return null;
		}

    	return reDomain;
   }
    /**
     * Returns null on a mapper error, which queryskuPage then places in the result unchanged.
     */
    private List<MidSku> queryskuModelPage(Map<String, Object> map){
    	try {
    		return this.midSkuMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryskuModel", e);
		}
		return null;
    }
    /**
     * Yields 0 on a mapper error, so a failed count looks like an empty result.
     */
    private int countsku(Map<String, Object> map) {
    	int count = 0;
		try {
			count = this.midSkuMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countsku",e);
		}
		return count;
    }

    /**
     * Shared by single and batch saves; the exception code always names savesku, even for a batch
     * item.
     */
    private MidSku createMidSku(MidSkuDomain midSkuDomain){
		String checkStr = this.checksku(midSkuDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savesku.checksku", checkStr);
        }
        MidSku masSku = makesku(midSkuDomain, null);
        this.setskuDefault(masSku);
        return masSku;
    }

    @Override
    public String savesku(MidSkuDomain midSkuDomain) throws ApiException {
    	MidSku masSku = createMidSku(midSkuDomain);
        this.saveskuModel(masSku);
        // Returns the stored code, which is the generated one when the caller left skuCode blank.
        return masSku.getSkuCode();
    }
    @Override
    public String saveskuBatch(List<MidSkuDomain> midSkuDomainList) throws ApiException {
    	// All items are checked and converted before the single batch insert, so one invalid item
    	// throws before anything is written.
    	if(null == midSkuDomainList || midSkuDomainList.isEmpty()){
    		return null;
    	}
    	List<MidSku> masSkuList = new ArrayList<MidSku>();
    	String skuCode = "";
        for(MidSkuDomain masSkuDomain : midSkuDomainList){
        	MidSku masSku = createMidSku(masSkuDomain);
        	// Overwritten on each pass, so the method returns only the last item's code; with
        	// three items it returns the third item's code.
        	skuCode = masSku.getSkuCode();
        	masSkuList.add(masSku);
        }
        this.saveskuBatchModel(masSkuList);
        return skuCode;
    }
    @Override
    public MidSku getsku(Integer skuId) {
        if(null == skuId){
            return null;
        }
        return getskuModelById(skuId);
    }

    @Override
    public void deletesku(Integer skuId) throws ApiException {
        if (null == skuId) {
            return ;
        }
        this.deleteskuModel(skuId);
    }

    @Override
    public QueryResult<MidSku> queryskuPage(Map<String, Object> map) {
        List<MidSku> list = this.queryskuModelPage(map);
        QueryResult<MidSku> result = new QueryResult<MidSku>();
        PageTools pageTools = new PageTools();
        // The count runs with the same filter map as the list query, and its value sets the page
        // record count.
        pageTools.setRecordCount(countsku(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    @Override
    public void updatesku(MidSkuDomain midSkuDomain) throws ApiException {
        String checkStr = this.checksku(midSkuDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatesku.checksku", checkStr);
        }
        // A null skuId or a missing row both give null here and lead to the "updatesku.null"
        // error.
        MidSku masSku = getskuModelById(midSkuDomain.getSkuId());
        if(null == masSku){
        	 throw new ApiException(SYS_CODE+".updatesku.null", "数据为空");
        }
        // The existing row is the copy target, so values copied from the domain replace the stored
        // ones before the selective update.
        MidSku masSkuNew = makesku(midSkuDomain, masSku);
        this.setskuUpdataDefault(masSkuNew);
        this.updateskuModel(masSkuNew);
    }
    @Override
    public void updateskuState(Integer skuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState passes this check but is dropped silently inside updateStateskuModel.
        if(null == skuId ){
            return ;
        }
        this.updateStateskuModel(skuId, dataState,oldDataState, paramMap);
    }

	@Override
	public MidSku getskuByCode(String tenantCode, String skuCode) throws ApiException {
		// Both codes must be non-blank; otherwise null is returned without a query, the same
		// result as no match.
		if(StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("skuCode",skuCode);
		return getskuModelByCode(map);
	}
	@Override
	public void deleteskuByCode(String tenantCode,String skuCode)  throws ApiException {
		// Blank codes return silently instead of raising the exact-one-row error that a real
		// delete would.
		if(StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("skuCode",skuCode);
		this.delskuModelByCode(map);
	}

	@Override
	public void updateskuStateByCode(String tenantCode, String skuCode,
			Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		// Blank codes, and a null dataState checked inside the helper, both end without any update
		// or exception.
		if(StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		this.updateStateskuModelByCode(tenantCode, skuCode, dataState, oldDataState, paramMap);
	}

}

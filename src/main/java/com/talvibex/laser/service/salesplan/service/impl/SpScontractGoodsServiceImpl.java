/*
 * Manages contract goods rows through a mapper that is injected by setter and must be set before
 * any call: it validates, creates, reads, updates, deletes and pages records. Public methods check
 * their arguments, then hand off to private helpers, each of which wraps one mapper call. Read
 * helpers log failures and return null or zero. Write helpers raise ApiException on failure and
 * check how many rows were affected. updateScontractGoodsNum reads contract or refund goods
 * through inherited remote reads, then applies a signed quantity change to the first matching row
 * for each goods line.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpScontractGoodsMapper;
import com.talvibex.laser.service.salesplan.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsReDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractGoods;
import com.talvibex.laser.service.salesplan.service.SpScontractGoodsService;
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
 * SpScontractGoodsService 接口实现
 */
public class SpScontractGoodsServiceImpl extends BaseServiceImpl implements SpScontractGoodsService {
    /**
     * Prefix for every logger key and ApiException code raised here, so each failure can be traced
     * to its method.
     */
    private static final String SYS_CODE = "sp.SpScontractGoodsServiceImpl";

    private SpScontractGoodsMapper spScontractGoodsMapper;

    public void setSpScontractGoodsMapper(SpScontractGoodsMapper spScontractGoodsMapper) {
        this.spScontractGoodsMapper = spScontractGoodsMapper;
    }

    /**
     * Asks the database for its current time so that timestamps follow the database clock. On
     * failure it logs and returns null, so callers may store null create and modify times.
     */
    private Date getSysDate() {
        try {
            return spScontractGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain passes and otherwise a message, with checks joined
     * by ";". A null domain returns at once, so the tenant check never sees null. Callers treat
     * any non-blank result as a rejection.
     */
    private String checkScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(spScontractGoodsDomain.getTenantCode())){
             msg+="TenantCode为空;";
        }
        return msg;
    }
    /**
     * Fills defaults on a new row before insert: dataState becomes 0 only when unset, and
     * gmtCreate is kept if the caller supplied one. Both timestamps come from one getSysDate call,
     * so a new row gets equal create and modify times.
     */
    private void setScontractGoodsDefault(SpScontractGoods spScontractGoods) {
        if (null == spScontractGoods) {
            return;
        }
        if (null == spScontractGoods.getDataState()) {
            spScontractGoods.setDataState(0);
        }
        Date sysDate =getSysDate();
        if(null==spScontractGoods.getGmtCreate()){
            spScontractGoods.setGmtCreate(sysDate);
        } 
        spScontractGoods.setGmtModified(sysDate);
        // The code is generated only when blank, so a caller-supplied code survives; the inherited
        // getNo is asked for it using the row's tenant code.
        if(StringUtils.isBlank(spScontractGoods.getScontractGoodsCode())){
            spScontractGoods.setScontractGoodsCode(getNo(null, "SpScontractGoods", "spScontractGoods", spScontractGoods.getTenantCode())); 
        }    
    }
    /**
     * Returns 0 both when the mapper reports 0 and when the query fails, since the failure is only
     * logged.
     */
    private int getScontractGoodsMaxCode() {
        int code = 0;
        try {
            code=spScontractGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractGoodsMaxCode", e);
        }
        return code;
    }
    private void setScontractGoodsUpdataDefault(SpScontractGoods spScontractGoods) {
        if (null == spScontractGoods) {
            return;
        }
        spScontractGoods.setGmtModified(getSysDate());
    }
    /**
     * A null model is skipped without inserting and without error. Mapper failures become an
     * ApiException carrying the cause.
     */
    private void saveScontractGoodsModel(SpScontractGoods spScontractGoods) throws ApiException {
        if (null == spScontractGoods) {
            return;
        }
        try {
            spScontractGoodsMapper.insert(spScontractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractGoodsModel.ex", e);
        }
    }
    /**
     * A null or empty list returns without touching the mapper. Otherwise the whole list goes to
     * the mapper in a single insertBatch call.
     */
    private void saveScontractGoodsBatchModel(List<SpScontractGoods> spScontractGoodsList) throws ApiException {
        if (null == spScontractGoodsList || spScontractGoodsList.isEmpty()) {
            return;
        }
        try {
            spScontractGoodsMapper.insertBatch(spScontractGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractGoodsBatchModel.ex", e);
        }
    }    
    /**
     * A null id or a failed query both yield null, so callers cannot tell "not found" from "query
     * failed".
     */
    private SpScontractGoods getScontractGoodsModelById(Integer scontractGoodsId) {
        if (null == scontractGoodsId) {
            return null;
        }
        try {
            return spScontractGoodsMapper.selectByPrimaryKey(scontractGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractGoodsModelById", e);
            return null;
        }
    }
    private SpScontractGoods getScontractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return spScontractGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractGoodsModelByCode", e);
            return null;
        }
    }
    /**
     * The delete must affect exactly one row. Zero rows, or more than one, raise an ApiException
     * with the ".num" suffix, so a missing code is reported rather than ignored.
     */
    private void delScontractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=spScontractGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractGoodsModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delScontractGoodsModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule as the delete by code. A null id returns quietly.
     */
    private void deleteScontractGoodsModel(Integer scontractGoodsId) throws ApiException {
        if (null == scontractGoodsId) {
            return;
        }
        int num=0;
        try {
            num=spScontractGoodsMapper.deleteByPrimaryKey(scontractGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractGoodsModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteScontractGoodsModel.num");
        }
    }
    /**
     * Updates by primary key and requires exactly one affected row.
     */
    private void updateScontractGoodsModel(SpScontractGoods spScontractGoods) throws ApiException {
        if (null == spScontractGoods) {
            return;
        }
        int num=0;
        try {
           num= spScontractGoodsMapper.updateByPrimaryKey(spScontractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractGoodsModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateScontractGoodsModel.num");
        }
    }
    /**
     * Builds the parameter map for a quantity update: the id, the new amount and the previous
     * supply amount. Any expmap entries are added last, so keys in expmap with the same names
     * replace these values.
     */
    private void updateNumScontractGoodsModel(Integer scontractGoodsId, BigDecimal goodsNum, BigDecimal oldGoodsNum, Map<String, Object> expmap) {
        if (null == scontractGoodsId || null == goodsNum) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("scontractGoodsId", scontractGoodsId);
        map.put("goodsNum", goodsNum);
        map.put("oldGoodsNum", oldGoodsNum);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try {
           num= spScontractGoodsMapper.updateNumByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateNumScontractGoodsModel.ex", e);
        }
        // Unlike delete and full update, any positive count is accepted here; only zero rows raise
        // an error.
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateNumScontractGoodsModel.null");
        }
    }
    /**
     * Works like the quantity update but for dataState. Entries from expmap are merged after the
     * fixed keys and can therefore replace them, and any positive affected-row count counts as
     * success.
     */
    private void updateStateScontractGoodsModel(Integer scontractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if (null == scontractGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("scontractGoodsId", scontractGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try {
           num= spScontractGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModel.null");
        }
    }
    /**
     * A blank code or null dataState returns without updating. A blank tenant code is not checked
     * here; the public caller rejects it first.
     */
    private void updateStateScontractGoodsModelByCode(String tenantCode,String scontractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(scontractGoodsCode)|| null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("scontractGoodsCode", scontractGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=spScontractGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModelByCode.null");
        }
    }
   
    /**
     * Copies onto the existing model when one is given, so the update path starts from the stored
     * row. Throws ApiException when the copy fails.
     */
    private SpScontractGoods makeScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain, SpScontractGoods spScontractGoods) {
        if (null == spScontractGoodsDomain) {
            return null;
        }
        if(null == spScontractGoods){
            spScontractGoods = new SpScontractGoods();
        }
        try {
            BeanUtils.copyAllPropertys(spScontractGoods, spScontractGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeScontractGoods", e);
            throw new ApiException(SYS_CODE + ".makeScontractGoods.ex", e);
        }
        return spScontractGoods;
    }
    /**
     * Unlike makeScontractGoods, a copy failure here is only logged and yields null rather than an
     * exception.
     */
    private SpScontractGoodsReDomain makeSpScontractGoodsReDomain(SpScontractGoods spScontractGoods) {
        if (null == spScontractGoods) {
            return null;
        }
        SpScontractGoodsReDomain reDomain = new SpScontractGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, spScontractGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSpScontractGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Passes the caller's map straight to the mapper and returns null if the query fails.
     */
    private List<SpScontractGoods> queryScontractGoodsModelPage(Map<String, Object> map) {
        try {
            return spScontractGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryScontractGoodsModel", e);
            return null;
        }
    }
    /**
     * A failed count is logged and reported as 0.
     */
    private int countScontractGoods(Map<String, Object> map) {
        int count=0;
        try {
           count= spScontractGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countScontractGoods", e);
        }
        return count;
    }
    /**
     * Rejects the domain with the check message before any copying. It then copies into a fresh
     * model and applies the insert defaults, so the code and timestamps are set before the model
     * is returned.
     */
    private SpScontractGoods createSpScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        String checkMsg=checkScontractGoods(spScontractGoodsDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE + ".saveScontractGoods.checkScontractGoods",checkMsg);
        }
        SpScontractGoods spScontractGoods=makeScontractGoods(spScontractGoodsDomain,null);
        setScontractGoodsDefault(spScontractGoods);
        return spScontractGoods;
    }
    /**
     * Returns the code assigned during creation, either the caller's own or a generated one.
     */
    @Override
   	public String saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws ApiException {
   		SpScontractGoods spScontractGoods =  createSpScontractGoods(spScontractGoodsDomain);
   		saveScontractGoodsModel(spScontractGoods);
        return spScontractGoods.getScontractGoodsCode();
   	}
    /**
     * Every domain is validated and converted before the single batch insert, so one invalid entry
     * throws before anything is written. The returned code is the last element's; a null or empty
     * list returns null.
     */
    @Override
    public String saveScontractGoodsBatch(List<SpScontractGoodsDomain> spScontractGoodsDomainList) throws ApiException {
        if (null == spScontractGoodsDomainList || spScontractGoodsDomainList.isEmpty()) {
            return null;
        }
        List<SpScontractGoods> spScontractGoodsList=new ArrayList<SpScontractGoods>();
        String code="";
        for(SpScontractGoodsDomain spScontractGoodsDomain:spScontractGoodsDomainList){
            SpScontractGoods spScontractGoods =  createSpScontractGoods(spScontractGoodsDomain);
            code=spScontractGoods.getScontractGoodsCode();
            spScontractGoodsList.add(spScontractGoods);
        }
        saveScontractGoodsBatchModel(spScontractGoodsList);
        return code;
    }
    @Override
    public void updateScontractGoodsState(Integer scontractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == scontractGoodsId) {
            return;
        } 
        updateStateScontractGoodsModel(scontractGoodsId,dataState, oldDataState, paramMap);
    }
    
    /**
     * The type is read as two decimal digits, tens and units. Tens 0 or 2 read contract goods by
     * bill code; tens 1 reads refund goods by refund code. A units digit of 1, or tens 2, makes
     * the change negative. For example, 1 subtracts the goods number, 10 adds the refund number,
     * 11 subtracts it, and 20 subtracts the goods number. A null type, or tens outside 0 to 2 such
     * as 30, leaves the list null and returns "error". Java integer division truncates toward
     * zero, so -5 has tens 0 but units -5.
     */
    @Override
    public String updateScontractGoodsNum(String ocContractBillCode, String tenantCode, Integer type) throws ApiException {
    	if (StringUtils.isBlank(ocContractBillCode)) {
    		logger.error(SYS_CODE+".updateScontractGoodsNum.ocContractBillCode");
    		return "error";
        }
    	logger.error(SYS_CODE+".updateScontractGoodsNum.ocContractBillCode","ocContractBillCode:"+ocContractBillCode+"tenantCode:"+tenantCode+"type"+type);
    	Map dataMap = new HashMap<String, Object>();
    	List<OcContractGoodsDomain> queryList = null;
    	if(type!=null&&((type/10)==0||(type/10)==2)){
    		dataMap.put("contractBillcode",ocContractBillCode);
    		dataMap.put("tenantCode",tenantCode);
    		Map qMap = new HashMap<String, Object>();
    		// Both remote reads take the query criteria as one JSON string under the key "map".
    		qMap.put("map", JsonUtil.buildNormalBinder().toJson(dataMap));
    		queryList = (List) readObj("oc.contract.queryContractGoodsPageByBillCode", qMap, "list", OcContractGoodsDomain.class);
    	}else if(type!=null&&(type/10)==1){
    		dataMap.put("refundCode",ocContractBillCode);
    		dataMap.put("tenantCode",tenantCode);
    		Map qMap = new HashMap<String, Object>();
    		qMap.put("map", JsonUtil.buildNormalBinder().toJson(dataMap));
    		QueryResult<OcContractGoodsDomain> queryResutl = getQueryResutl("oc.refund.queryRefundGoodsPage", qMap, OcContractGoodsDomain.class);
    		queryList = queryResutl.getList();
    	}
    	// An empty result returns "error" and logs the criteria that found nothing. Reaching the
    	// loop implies a non-null type, so the later digit arithmetic on type is reached only with
    	// a value.
    	if(ListUtil.isEmpty(queryList)){
    		logger.error(SYS_CODE+".updateScontractGoodsNum.queryList",JsonUtil.buildNormalBinder().toJson(dataMap));
    		return "error";	
    	}else{
    		for (OcContractGoodsDomain goodsDomain :queryList) {
    			String skuCode = goodsDomain.getSkuCode();
    			String goodsContract = goodsDomain.getGoodsContract();
    			String ginfoCode = goodsDomain.getGinfoCode();
    			// Goods lines that lack a sku, contract or goods-info code are skipped silently.
    			// The match uses the line's own tenant code, not the method's tenantCode argument.
    			if(!StringUtils.isBlank(skuCode)
    					&&!StringUtils.isBlank(goodsContract)
    					&&!StringUtils.isBlank(ginfoCode)){
    				Map queryMap = new HashMap<String, Object>();
    				queryMap.put("skuCode", skuCode);
    				queryMap.put("ginfoCode", ginfoCode);
    				queryMap.put("scontractCode", goodsContract);
    				queryMap.put("tenantCode", goodsDomain.getTenantCode());
    				List<SpScontractGoods> spScontractGoods = queryScontractGoodsModelPage(queryMap);
    				if(!ListUtil.isEmpty(spScontractGoods)){
    					if(spScontractGoods.size()!=0){
    						// Only the first matching row is updated, even when the query returns
    						// several.
    						SpScontractGoods scontractGoods = spScontractGoods.get(0);
    						BigDecimal goodsNum = goodsDomain.getGoodsNum();
    						// Refund reads take the refund quantity instead of the goods quantity.
    						// For example, type 11 with refundGoodsNum 3 applies -3.
    						if((type/10)==1)
    							goodsNum = goodsDomain.getRefundGoodsNum();
    						if((type%10)==1||(type/10)==2)
    							goodsNum=BigDecimal.ZERO.subtract(goodsNum);
    						// The row's current supply number is passed as the old value. An
    						// update that touches no row throws, ending the loop with earlier
    						// lines' updates already issued.
    						updateNumScontractGoodsModel(scontractGoods.getScontractGoodsId(),goodsNum,scontractGoods.getGoodsSupplynum(),null);
    					}							
    				}
    			}
			}
    	}
    	return "success";
    }
    
    /**
     * Both the tenant and the code must be non-blank; otherwise the call is a silent no-op.
     */
    @Override
    public void updateScontractGoodsStateByCode(String tenantCode, String scontractGoodsCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(scontractGoodsCode)||StringUtils.isBlank(tenantCode) ) {
            return;
        } 
        updateStateScontractGoodsModelByCode(tenantCode,scontractGoodsCode, dataState, oldDataState, paramMap);
    }
    /**
     * Rejects invalid input, then loads the stored row by id. A null id or a missing row both
     * raise the "数据为空" error. The domain is copied onto the loaded row, gmtModified is refreshed,
     * and the row is written back under the exactly-one-row rule.
     */
    @Override
    public void updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws ApiException {
        String checkMsg=checkScontractGoods(spScontractGoodsDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE + ".updateScontractGoods.checkScontractGoods",checkMsg);
        }
        SpScontractGoods oldSpScontractGoods=getScontractGoodsModelById(spScontractGoodsDomain.getScontractGoodsId());
        if(null==oldSpScontractGoods){
            throw new ApiException(SYS_CODE + ".updateScontractGoods.null","数据为空");
        }
        SpScontractGoods spScontractGoods=makeScontractGoods(spScontractGoodsDomain,oldSpScontractGoods);
        setScontractGoodsUpdataDefault(spScontractGoods);
        updateScontractGoodsModel(spScontractGoods);
    }

    @Override
    public SpScontractGoods getScontractGoods(Integer scontractGoodsId) {
       if(null == scontractGoodsId){
           return null;
       }
       return getScontractGoodsModelById(scontractGoodsId);
    }

    @Override
    public void deleteScontractGoods(Integer scontractGoodsId) throws ApiException {
        if(null == scontractGoodsId){
            return ;
        }
        deleteScontractGoodsModel(scontractGoodsId);
    }

   /**
    * The list and the count each query with the same map. If the list query fails the result holds
    * a null list beside whatever the count returned, and a failed count gives a record count of 0.
    */
   @Override
   public QueryResult<SpScontractGoods> queryScontractGoodsPage(Map<String, Object> map) {
       List<SpScontractGoods> spScontractGoodsList = queryScontractGoodsModelPage(map);
       QueryResult<SpScontractGoods> queryResult = new QueryResult<SpScontractGoods>();
       PageTools pageTools=new PageTools();
       pageTools.setRecordCount(countScontractGoods(map));
       queryResult.setPageTools(pageTools);
       queryResult.setList(spScontractGoodsList);
       return queryResult;
   }
    /**
     * Blank tenant or code returns null before any query; lookup failures are logged and also
     * return null.
     */
    @Override
    public SpScontractGoods getScontractGoodsByCode(String tenantCode, String scontractGoodsCode) throws ApiException {
        if ( StringUtils.isBlank(scontractGoodsCode) || StringUtils.isBlank(tenantCode) ) {
            return  null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("scontractGoodsCode", scontractGoodsCode);
        return getScontractGoodsModelByCode(map);
    }

    /**
     * Blank arguments return quietly. Otherwise exactly one row must be deleted, or an
     * ApiException is thrown.
     */
    @Override
    public void deleteScontractGoodsByCode(String tenantCode, String scontractGoodsCode) throws ApiException {
        if (StringUtils.isBlank(scontractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("scontractGoodsCode", scontractGoodsCode);
        delScontractGoodsModelByCode(map);
        return;
    }

  
}

/*
 * Stores and reads keyword-goods rank records through an injected mapper. Public methods check or
 * convert domain objects into KeywordsGoodsRank models by copying properties, then hand them to
 * private helpers that call the mapper and translate its failures. The mapper must be set through
 * its setter before any call. Most helpers rethrow mapper exceptions as ApiException, but
 * getSysDate, getKeywordsGoodsRankMaxCode, getKeywordsGoodsRankModelByCode and
 * makeKeywordsGoodsRankReDomain log the error and return null or zero instead. Single-row deletes
 * and full updates require exactly one affected row, while state updates accept any positive
 * count.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.KeywordsGoodsRankMapper;
import com.talvibex.laser.service.suyang.domain.KeywordsGoodsRankDomain;
import com.talvibex.laser.service.suyang.domain.KeywordsGoodsRankReDomain;
import com.talvibex.laser.service.suyang.model.KeywordsGoodsRank;
import com.talvibex.laser.service.suyang.service.KeywordsGoodsRankService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品某关键词排序
 *
 */
public class KeywordsGoodsRankServiceImpl   extends BaseServiceImpl  implements KeywordsGoodsRankService {
	/**
	 * Prefix for every logged and thrown error code, so a failure names its method and cause, e.g.
	 * ".ex" for a mapper exception, ".num" for an unexpected affected-row count and ".null" for a
	 * state update that changed nothing.
	 */
	private static final String SYS_CODE = "suyang.KeywordsGoodsRankServiceImpl";
    /**
     * Set only through the setter and never checked for null; a call made before injection fails
     * inside each helper's try block and is handled like any other mapper failure there.
     */
    private KeywordsGoodsRankMapper keywordsGoodsRankMapper;
    public void setKeywordsGoodsRankMapper(KeywordsGoodsRankMapper keywordsGoodsRankMapper) {
        this.keywordsGoodsRankMapper = keywordsGoodsRankMapper;
    }
    
    /**
     * Database time read through the mapper; a failure is logged and null is returned, so a caller
     * must handle a null date.
     */
    private Date getSysDate(){
        try{
            return this.keywordsGoodsRankMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Rejects only a null domain, returning a message; an empty string means the input passed,
     * which callers test with isNotBlank.
     */
    private String checkKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) {
        String str = "";
        if (null == keywordsGoodsRankDomain) {
            return "参数为空";
        }
        return str;
    }

    private void setKeywordsGoodsRankDefault(KeywordsGoodsRank keywordsGoodsRank) {
        if (null == keywordsGoodsRank) {
            return;
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the mapper throws, so a failure and a
     * genuine zero look the same to the caller.
     */
    private int getKeywordsGoodsRankMaxCode() {
        int countNum = 0;
        try {
                         countNum = this.keywordsGoodsRankMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsGoodsRankMaxCode", e);
        }
        return countNum;
    }

    private void setKeywordsGoodsRankUpdataDefault(KeywordsGoodsRank keywordsGoodsRank) {
        if (null == keywordsGoodsRank) {
            return;
        }

        
    }

    /**
     * A null model is skipped silently rather than rejected; an insert failure becomes an
     * ApiException carrying the cause.
     */
    private void saveKeywordsGoodsRankModel(KeywordsGoodsRank keywordsGoodsRank) throws ApiException {
        if (null == keywordsGoodsRank) {
            return;
        }
        try {
            this.keywordsGoodsRankMapper.insert(keywordsGoodsRank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveKeywordsGoodsRankModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the mapper; otherwise the whole list goes to
     * the mapper in a single insertBatch call.
     */
    private void saveKeywordsGoodsRankBatchModel(List<KeywordsGoodsRank> keywordsGoodsRankList) throws ApiException {
        if (null == keywordsGoodsRankList||keywordsGoodsRankList.isEmpty()) {
            return;
        }
        try {
            this.keywordsGoodsRankMapper.insertBatch(keywordsGoodsRankList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveKeywordsGoodsRankBatchModel.ex", e);
        }
    }

    /**
     * A null id or a missing row returns null; a mapper error is rethrown as an ApiException.
     */
    private KeywordsGoodsRank getKeywordsGoodsRankModelById(Integer KeywordsGoodsRankId) {
        if (null == KeywordsGoodsRankId) {
            return null;
        }
        KeywordsGoodsRank reModel = null;
        try {
                    reModel = this.keywordsGoodsRankMapper.selectByPrimaryKey(KeywordsGoodsRankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getKeywordsGoodsRankModelById.ex", e);
        }
        return reModel;
    }

    /**
     * Unlike the lookup by id, a mapper error here is logged and turned into null, so a null
     * result can mean either no match or a failed query.
     */
    private KeywordsGoodsRank getKeywordsGoodsRankModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        KeywordsGoodsRank reModel = null;
        try {
            reModel = this.keywordsGoodsRankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsGoodsRankModelByCode", e);
        }
        return reModel;
    }

    /**
     * Success means exactly one deleted row: no match gives 0, and several matches give more than
     * 1, and both throw the ".num" ApiException.
     */
    private void delKeywordsGoodsRankModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
        return;
        }
            int num = 0;
            try {
            num = this.keywordsGoodsRankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delKeywordsGoodsRankModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delKeywordsGoodsRankModelByCode.num");
        }
    }

    /**
     * A null id is a no-op; otherwise exactly one row must be deleted, e.g. an id with no row
     * gives 0 and throws ".num".
     */
    private void deleteKeywordsGoodsRankModel(Integer KeywordsGoodsRankId) throws ApiException {
        if (null == KeywordsGoodsRankId) {
            return;
        }
        int num = 0;
        try {
                    num = this.keywordsGoodsRankMapper.deleteByPrimaryKey(KeywordsGoodsRankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteKeywordsGoodsRankModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteKeywordsGoodsRankModel.num");
        }
    }

    /**
     * Writes the whole model through updateByPrimaryKey and requires exactly one changed row; a
     * null model is skipped.
     */
    private void updateKeywordsGoodsRankModel(KeywordsGoodsRank keywordsGoodsRank) throws ApiException {
        if (null == keywordsGoodsRank) {
            return;
        }
        int num = 0;
        try {
                    num = this.keywordsGoodsRankMapper.updateByPrimaryKey(keywordsGoodsRank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateKeywordsGoodsRankModel.ex", e);
        }
    if (1 != num) {
        throw new ApiException(SYS_CODE + ".updateKeywordsGoodsRankModel.num");
    }
    }

    /**
     * oldDataState is put even when null. expmap entries are merged last, so an expmap key named
     * KeywordsGoodsRankId, dataState or oldDataState overwrites the argument of that name.
     */
    private void updateStateKeywordsGoodsRankModel(Integer KeywordsGoodsRankId,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == KeywordsGoodsRankId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("KeywordsGoodsRankId",KeywordsGoodsRankId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
            try {
                num = this.keywordsGoodsRankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsGoodsRankModel.ex", e);
        }
        // Any positive count passes here, unlike the exactly-one rule of the delete and full
        // update; zero changed rows throws ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsGoodsRankModel.null");
        }
    }

    /**
     * Same flow as the by-id variant but keyed by tenant and code; a blank code or a null
     * dataState returns without updating, and tenantCode itself is not checked.
     */
    private void updateStateKeywordsGoodsRankModelByCode(String tenantCode,String KeywordsGoodsRankCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(KeywordsGoodsRankCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("KeywordsGoodsRankCode",KeywordsGoodsRankCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
            try {
                    num = this.keywordsGoodsRankMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsGoodsRankModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsGoodsRankModelByCode.null");
        }
    }

    /**
     * When given an existing model, the properties are copied into that same instance. A copy
     * failure is rethrown as an ApiException.
     */
    private KeywordsGoodsRank makeKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain, KeywordsGoodsRank keywordsGoodsRank) {
        if (null == keywordsGoodsRankDomain) {
            return null;
        }
        // A null target makes a fresh model, which is how createKeywordsGoodsRank calls this;
        // updateKeywordsGoodsRank passes the stored row, so the domain's properties are copied
        // into that loaded instance.
        if (null == keywordsGoodsRank) {
            keywordsGoodsRank = new KeywordsGoodsRank();
        }
        try {
            BeanUtils.copyAllPropertys(keywordsGoodsRank, keywordsGoodsRankDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeKeywordsGoodsRank.ex", e);
       }
        return keywordsGoodsRank;
    }

    /**
     * A copy failure is logged and returns null instead of throwing, the opposite of
     * makeKeywordsGoodsRank.
     */
    private KeywordsGoodsRankReDomain makeKeywordsGoodsRankReDomain(KeywordsGoodsRank keywordsGoodsRank) {
        if (null == keywordsGoodsRank) {
            return null;
        }
        KeywordsGoodsRankReDomain reDomain = new KeywordsGoodsRankReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, keywordsGoodsRank);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeKeywordsGoodsRankReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * A query failure is rethrown as an ApiException.
     */
    private List<KeywordsGoodsRank> queryKeywordsGoodsRankModelPage(Map<String, Object> parammap) {
        List<KeywordsGoodsRank> queryResultList = null;
        try {
            // The map goes to the mapper as given, and a null result from the mapper is returned
            // unchanged.
            queryResultList = this.keywordsGoodsRankMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryKeywordsGoodsRankModel.ex", e);
        }
        return queryResultList;
    }

    /**
     * A count failure is rethrown as an ApiException.
     */
    private int countKeywordsGoodsRank(Map<String, Object> parammap) {
        int countResult = 0;
        try {
            countResult = this.keywordsGoodsRankMapper.count(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countKeywordsGoodsRank.ex", e);
        }
        return countResult;
    }

    /**
     * Validates the domain, then converts it and applies defaults. A failed property copy throws
     * an ApiException.
     */
    private KeywordsGoodsRank createKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) {
        String str = checkKeywordsGoodsRank(keywordsGoodsRankDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveKeywordsGoodsRank.checkKeywordsGoodsRank", str);
        }
            KeywordsGoodsRank keywordsGoodsRank = makeKeywordsGoodsRank(keywordsGoodsRankDomain, null);
        setKeywordsGoodsRankDefault(keywordsGoodsRank);
        return keywordsGoodsRank;
    }

    /**
     * Returns the SKU code of the saved row. If makeKeywordsGoodsRank fails to copy properties,
     * an ApiException is thrown before the insert.
     */
    public String saveKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) throws ApiException {
	    KeywordsGoodsRank keywordsGoodsRank = createKeywordsGoodsRank(keywordsGoodsRankDomain);
        saveKeywordsGoodsRankModel(keywordsGoodsRank);
        // keywordsGoodsRank cannot be null here, because makeKeywordsGoodsRank returns null only
        // for a null domain, which checkKeywordsGoodsRank has already rejected.
        return keywordsGoodsRank.getSkuCode();
    }

    /**
     * Every domain is converted before anything is inserted, so one bad entry stops the whole
     * batch, e.g. for [a, null, b] the null element throws at the second step and no row is saved.
     * Returns null for a null or empty list and an empty string otherwise, never any codes.
     */
    public String saveKeywordsGoodsRankBatch(List<KeywordsGoodsRankDomain> keywordsGoodsRankDomainList) throws ApiException {
        if (null == keywordsGoodsRankDomainList || keywordsGoodsRankDomainList.isEmpty()) {
            return null;
        }
        String str = "";
        List<KeywordsGoodsRank> keywordsGoodsRankList = new ArrayList<KeywordsGoodsRank>();
        for (KeywordsGoodsRankDomain keywordsGoodsRankDomain : keywordsGoodsRankDomainList) {
            KeywordsGoodsRank keywordsGoodsRank = createKeywordsGoodsRank(keywordsGoodsRankDomain);
            keywordsGoodsRankList.add(keywordsGoodsRank);
        }
        saveKeywordsGoodsRankBatchModel(keywordsGoodsRankList);
        return str;
    }

    /**
     * Passes straight through; a null id or a null dataState makes it a silent no-op.
     */
    public void updateKeywordsGoodsRankState(Integer KeywordsGoodsRankId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateKeywordsGoodsRankModel(KeywordsGoodsRankId,dataState,oldDataState,map);
    }

    public void updateKeywordsGoodsRankStateByCode(String tenantCode, String KeywordsGoodsRankCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateKeywordsGoodsRankModelByCode(tenantCode,KeywordsGoodsRankCode,dataState,oldDataState,map);
    }

    public void updateKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) throws ApiException {
        String str = checkKeywordsGoodsRank(keywordsGoodsRankDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updateKeywordsGoodsRank.checkKeywordsGoodsRank", str);
        }
        // The null check above makes getId safe here; a null id or a missing row both end in the
        // "数据为空" ApiException.
        KeywordsGoodsRank oldKeywordsGoodsRank = getKeywordsGoodsRankModelById(keywordsGoodsRankDomain.getId());
        if(null == oldKeywordsGoodsRank){
            throw new ApiException(SYS_CODE + ".updateKeywordsGoodsRank.null", "数据为空");
        }
        KeywordsGoodsRank keywordsGoodsRank = makeKeywordsGoodsRank(keywordsGoodsRankDomain, oldKeywordsGoodsRank);
        setKeywordsGoodsRankUpdataDefault(keywordsGoodsRank);
        updateKeywordsGoodsRankModel(keywordsGoodsRank);
    }

    /**
     * Returns the persistence model itself, without converting it to a KeywordsGoodsRankReDomain.
     */
    public KeywordsGoodsRank getKeywordsGoodsRank(Integer KeywordsGoodsRankId) {
        return getKeywordsGoodsRankModelById(KeywordsGoodsRankId);
    }

    /**
     * A null id does nothing; a missing row throws, because exactly one row must be deleted.
     */
    public void deleteKeywordsGoodsRank(Integer KeywordsGoodsRankId) throws ApiException {
       deleteKeywordsGoodsRankModel(KeywordsGoodsRankId);
    }

    /**
     * The list and the count come from separate mapper calls with the same map. If either call
     * fails, an ApiException is thrown.
     */
    public QueryResult<KeywordsGoodsRank> queryKeywordsGoodsRankPage(Map<String, Object> map) {
        // PageTools gets only the record count from this method.
        List<KeywordsGoodsRank> list = queryKeywordsGoodsRankModelPage(map);
        QueryResult<KeywordsGoodsRank> result = new QueryResult<KeywordsGoodsRank>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countKeywordsGoodsRank(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public KeywordsGoodsRank getKeywordsGoodsRankByCode(String tenantCode,String KeywordsGoodsRankCode) throws ApiException {
        // Both keys are always put, even with null values, so the map is never empty and the
        // helper's empty-map guard never applies; a mapper error still comes back as null rather
        // than an exception.
        Map<String, Object> map =new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("KeywordsGoodsRankCode", KeywordsGoodsRankCode);
        return getKeywordsGoodsRankModelByCode(map);

    }

    public void deleteKeywordsGoodsRankByCode(String tenantCode, String KeywordsGoodsRankCode) throws ApiException {
            // Built the same way as the lookup map, so the delete always reaches the mapper; a
            // tenant and code that match no row throw ".num".
            Map<String, Object> map =new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("KeywordsGoodsRankCode", KeywordsGoodsRankCode);
            delKeywordsGoodsRankModelByCode(map);
    }

}

/*
 * Stores, changes and reads GoodsRankPv rows through a mapper that must be injected with the
 * setter before any call. Writes flow from a domain object through a check, a property copy into
 * the model and then a mapper insert or update. Write failures and unexpected row counts become
 * ApiException codes. Reads log failures and return null or zero. The paged query runs the list
 * query and the count query separately with the same parameter map, then packs both into one
 * QueryResult.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsRankPvMapper;
import com.talvibex.laser.service.suyang.domain.GoodsRankPvDomain;
import com.talvibex.laser.service.suyang.domain.GoodsRankPvReDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankPv;
import com.talvibex.laser.service.suyang.service.GoodsRankPvService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsRankPvServiceImpl extends BaseServiceImpl implements GoodsRankPvService {
    /**
     * Prefix for every log entry and ApiException code. The method name and a suffix follow it:
     * ".ex" when the mapper threw, ".num" or ".null" when the affected row count was not accepted.
     */
    private static final String SYS_CODE = "suyang.GoodsRankPvServiceImpl";

    /**
     * The only shared state. Every database step goes through it, so it must be set through the
     * setter before any service method runs.
     */
    private GoodsRankPvMapper goodsRankPvMapper;
    public void setGoodsRankPvMapper(GoodsRankPvMapper goodsRankPvMapper) {
        this.goodsRankPvMapper = goodsRankPvMapper;
    }

    /**
     * Returns the database's current date. Any mapper failure is logged and turns into null, so a
     * caller must handle a null date.
     */
    private Date getSysDate() {
        try {
            return goodsRankPvMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * A blank result means the domain passed. The only rule checked is non-null, which yields a
     * fixed non-blank message that callers wrap in an ApiException.
     */
    private String checkGoodsRankPv(GoodsRankPvDomain goodsRankPvDomain) {
        String msg = "";
        if (null == goodsRankPvDomain) {
            return "参数为空";
        }
        return msg;
    }

    private void setGoodsRankPvDefault(GoodsRankPv goodsRankPv) {
        if (null == goodsRankPv) {
            return;
        }
    }

    private int getGoodsRankPvMaxCode() {
        int code = 0;
        try {
        	return goodsRankPvMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankPvMaxCode", e);
            return code;
        }
    }

    private void setGoodsRankPvUpdataDefault(GoodsRankPv goodsRankPv) {
        if (null == goodsRankPv) {
            return;
        }
    }

    /**
     * A null model is skipped without error. A mapper failure is rethrown as ApiException with the
     * cause kept.
     */
    private void saveGoodsRankPvModel(GoodsRankPv goodsRankPv) throws ApiException {
        if (null == goodsRankPv) {
            return;
        }
        try {
            goodsRankPvMapper.insert(goodsRankPv);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsRankPvModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns early, so the mapper never receives an empty batch. All rows go
     * in one insertBatch call.
     */
    private void saveGoodsRankPvBatchModel(List<GoodsRankPv> goodsRankPvList) throws ApiException {
        if (null == goodsRankPvList || goodsRankPvList.isEmpty()) {
            return;
        }
        try {
            goodsRankPvMapper.insertBatch(goodsRankPvList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsRankPvBatchModel.ex", e);
        }
    }

    /**
     * Null comes back both for a null id and for a mapper failure, which is only logged. Callers
     * therefore cannot tell a missing row from an error.
     */
    private GoodsRankPv getGoodsRankPvModelById(Integer GoodsRankPvId) {
        if (null == GoodsRankPvId) {
            return null;
        }
        GoodsRankPv reGoodsRankPv = null;
        try {
            reGoodsRankPv = goodsRankPvMapper.selectByPrimaryKey(GoodsRankPvId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankPvModelById", e);
            return null;
        }
        return reGoodsRankPv;
    }

    /**
     * The empty-map guard does not trigger for maps built by getGoodsRankPvByCode, since those
     * always hold two keys even when their values are null.
     */
    private GoodsRankPv getGoodsRankPvModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        GoodsRankPv reGoodsRankPv = null;
        try {
        	reGoodsRankPv = goodsRankPvMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankPvModelByCode", e);
            return null;
        }
        return reGoodsRankPv;
    }

    /**
     * The method declares no throws clause but throws ApiException, which the compiler allows only
     * because ApiException is unchecked. The count must be exactly 1: zero matches or several
     * matched rows both throw ".num".
     */
    private void delGoodsRankPvModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
        	count =  goodsRankPvMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsRankPvModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delGoodsRankPvModelByCode.num");
        }
    }

    /**
     * A null id returns without deleting. Otherwise exactly one row must be removed, or ".num" is
     * thrown.
     */
    private void deleteGoodsRankPvModel(Integer GoodsRankPvId) throws ApiException {
        if (null == GoodsRankPvId) {
            return;
        }
        int count = 0;
        try {
            count = goodsRankPvMapper.deleteByPrimaryKey(GoodsRankPvId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsRankPvModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteGoodsRankPvModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Exactly one row must change, or ".num" is thrown.
     */
    private void updateGoodsRankPvModel(GoodsRankPv goodsRankPv) throws ApiException {
        if (null == goodsRankPv) {
            return;
        }
        int count = 0;
        try {
        	 count = goodsRankPvMapper.updateByPrimaryKey(goodsRankPv);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsRankPvModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateGoodsRankPvModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the arguments. oldDataState is put even when null. expmap
     * entries are added last, so a key such as "dataState" in expmap replaces the argument: for
     * example, dataState 1 with expmap {"dataState": 2} sends 2. Unlike the key updates, any
     * positive count is accepted and only zero or less throws ".null".
     */
    private void updateStateGoodsRankPvModel(Integer GoodsRankPvId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsRankPvId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsRankPvId", GoodsRankPvId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = goodsRankPvMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankPvModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankPvModel.null");
        }
    }

    /**
     * Only the code and the new state are required; a blank code or a null state returns without
     * updating. tenantCode is passed on as given, including null.
     */
    private void updateStateGoodsRankPvModelByCode(String tenantCode, String GoodsRankPvCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(GoodsRankPvCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankPvCode", GoodsRankPvCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = goodsRankPvMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankPvModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsRankPvModelByCode.null");
        }
    }

    /**
     * With a null model a new one is created. With an existing model, as in updateGoodsRankPv, the
     * domain's properties are copied over the loaded row, so that row becomes the merged record.
     */
    private GoodsRankPv makeGoodsRankPv(GoodsRankPvDomain goodsRankPvDomain, GoodsRankPv goodsRankPv) {
        if (null == goodsRankPvDomain) {
            return null;
        }
        if (null == goodsRankPv) {
            goodsRankPv = new GoodsRankPv();
        }
        try {
            BeanUtils.copyAllPropertys(goodsRankPv, goodsRankPvDomain);
        } catch (Exception e) {
            // A copy failure is logged and thrown instead of giving a partly filled object.
            this.logger.error(SYS_CODE + ".makeGoodsRankPv", e);
            throw new ApiException(SYS_CODE + ".makeGoodsRankPv.ex", e);
        }
        return goodsRankPv;
    }

    private GoodsRankPvReDomain makeGoodsRankPvReDomain(GoodsRankPv goodsRankPv) {
        if (null == goodsRankPv) {
            return null;
        }
        GoodsRankPvReDomain reGoodsRankPvDomain = new GoodsRankPvReDomain();
        try {
            BeanUtils.copyAllPropertys(reGoodsRankPvDomain, goodsRankPv);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsRankPvReDomain", e);
            return null;
        }
        return reGoodsRankPvDomain;
    }

    /**
     * A mapper failure yields null rather than an empty list, and queryGoodsRankPvPage passes that
     * null on.
     */
    private List<GoodsRankPv> queryGoodsRankPvModelPage(Map<String, Object> map) {
        try {
            return goodsRankPvMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsRankPvModel", e);
            return null;
        }
    }

    /**
     * A mapper failure is logged and leaves the count at 0.
     */
    private int countGoodsRankPv(Map<String, Object> map) {
    	int count =0;
        try {
            count= goodsRankPvMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsRankPv", e);
        }
        return count;
    }

    /**
     * makeGoodsRankPv returns null only for a null domain, which checkGoodsRankPv already rejects,
     * so the model returned here is non-null. Validation failures throw with a ".saveGoodsRankPv"
     * code even when reached from the batch save.
     */
    private GoodsRankPv createGoodsRankPv(GoodsRankPvDomain goodsRankPvDomain) {
        String errMsg = this.checkGoodsRankPv(goodsRankPvDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGoodsRankPv.checkGoodsRankPv", errMsg);
        }
        GoodsRankPv goodsRankPv = makeGoodsRankPv(goodsRankPvDomain, null);
        setGoodsRankPvDefault(goodsRankPv);
        return goodsRankPv;
    }

    /**
     * The returned dimCode is whatever the model holds after the insert call.
     */
    @Override
    public String saveGoodsRankPv(GoodsRankPvDomain goodsRankPvDomain) throws ApiException {
        GoodsRankPv goodsRankPv = createGoodsRankPv(goodsRankPvDomain);
        saveGoodsRankPvModel(goodsRankPv);
        return goodsRankPv.getDimCode();
    }

    /**
     * Every domain is checked and converted before anything is written, so one invalid entry
     * throws before the batch insert. A null or empty list returns null; otherwise the empty
     * string in code is returned.
     */
    @Override
    public String saveGoodsRankPvBatch(List<GoodsRankPvDomain> goodsRankPvDomainList) throws ApiException{
        if (null == goodsRankPvDomainList || goodsRankPvDomainList.isEmpty()) {
            return null;
        }
        List<GoodsRankPv> goodsRankPvList = new ArrayList<GoodsRankPv>();
        String code="";
        for (GoodsRankPvDomain goodsRankPvDomain : goodsRankPvDomainList) {
        	GoodsRankPv goodsRankPv = createGoodsRankPv(goodsRankPvDomain);
        	goodsRankPvList.add(goodsRankPv);
        }

        // One insertBatch call for all converted rows; a failure here throws ApiException for the
        // whole batch.
        saveGoodsRankPvBatchModel(goodsRankPvList);
        return code;
    }


    @Override
    public void updateGoodsRankPvState(Integer GoodsRankPvId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsRankPvModel(GoodsRankPvId, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsRankPvStateByCode(String tenantCode, String GoodsRankPvCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsRankPvModelByCode(tenantCode, GoodsRankPvCode, dataState, oldDataState, map);
    }

    /**
     * The stored row is loaded by the domain's id. A null id or a failed lookup both give null and
     * raise ".null". The domain is then merged onto the loaded row, so the update writes the full
     * merged record.
     */
    @Override
    public void updateGoodsRankPv(GoodsRankPvDomain goodsRankPvDomain) throws ApiException {
        String errMsg = this.checkGoodsRankPv(goodsRankPvDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateGoodsRankPv.checkGoodsRankPv", errMsg);
        }
        GoodsRankPv oldGoodsRankPv = getGoodsRankPvModelById(goodsRankPvDomain.getId());
        if (null == oldGoodsRankPv) {
            throw new ApiException(SYS_CODE + ".updateGoodsRankPv.null", "数据为空");
        }
        GoodsRankPv goodsRankPv = makeGoodsRankPv(goodsRankPvDomain, oldGoodsRankPv);
        setGoodsRankPvUpdataDefault(goodsRankPv);
        updateGoodsRankPvModel(goodsRankPv);
    }

    @Override
    public GoodsRankPv getGoodsRankPv(Integer GoodsRankPvId) {
        return getGoodsRankPvModelById(GoodsRankPvId);
    }

    @Override
    public void deleteGoodsRankPv(Integer GoodsRankPvId) throws ApiException {
        deleteGoodsRankPvModel(GoodsRankPvId);
    }

    /**
     * The list and the count come from two separate mapper calls with the same map. If the list
     * query fails, the list is null while the record count may still be filled.
     */
    @Override
    public QueryResult<GoodsRankPv> queryGoodsRankPvPage(Map<String, Object> map) {
        List<GoodsRankPv> list = queryGoodsRankPvModelPage(map);
        QueryResult<GoodsRankPv> result = new QueryResult<GoodsRankPv>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsRankPv(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always put, even with null values, and the lookup's failures surface as null
     * rather than as an exception.
     */
    @Override
    public GoodsRankPv getGoodsRankPvByCode(String tenantCode, String GoodsRankPvCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankPvCode", GoodsRankPvCode);
        return getGoodsRankPvModelByCode(map);
    }

    /**
     * The by-code delete must remove exactly one row, or it throws.
     */
    @Override
    public void deleteGoodsRankPvByCode(String tenantCode, String GoodsRankPvCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankPvCode", GoodsRankPvCode);
        delGoodsRankPvModelByCode(map);
    }


}

/*
 * Stores and reads sku ranking rows through RsSkuRankingMapper, which must be injected through the
 * setter before any call. Save and update paths validate a domain object, copy its properties onto
 * a row model, fill defaults such as state, timestamps from the database clock and a generated sku
 * code, then write through private wrappers. Write wrappers turn mapper exceptions or an
 * unexpected row count into ApiException, while read wrappers log and return null or zero. Lookups
 * and deletes by code match on tenantCode together with skuCode.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSkuRankingMapper;
import com.talvibex.laser.service.resources.domain.RsSkuRankingDomain;
import com.talvibex.laser.service.resources.domain.RsSkuRankingReDomain;
import com.talvibex.laser.service.resources.model.RsSkuRanking;
import com.talvibex.laser.service.resources.service.RsSkuRankingService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * sku排名表(RsSkuRanking)表服务实现类
 */
public class RsSkuRankingServiceImpl extends BaseServiceImpl implements RsSkuRankingService {
    /**
     * Prefix of each ApiException code thrown here; the private method name and a suffix follow,
     * ".ex" when the mapper threw and ".num" or ".null" when the affected row count was wrong.
     */
    private static final String SYS_CODE = "rs.RsSkuRankingServiceImpl";

    private RsSkuRankingMapper rsSkuRankingMapper;

    public void setRsSkuRankingMapper(RsSkuRankingMapper rsSkuRankingMapper) {
        this.rsSkuRankingMapper = rsSkuRankingMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM; on failure this logs and returns null,
     * so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.rsSkuRankingMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsSkuRankingServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid; callers reject any non-blank result. A null domain also yields
     * a message, which is why updateSkuRanking can call getSkuId safely after this check.
     */
    private String checkSkuRanking(RsSkuRankingDomain rsSkuRankingDomain) {
        if(null == rsSkuRankingDomain){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(rsSkuRankingDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills only what the caller left unset: dataState defaults to 0 and a supplied gmtCreate is
     * kept, but gmtModified is always overwritten, using the same database date as gmtCreate.
     */
    private void setSkuRankingDefault(RsSkuRanking rsSkuRanking) {
        if (null == rsSkuRanking) {
            return;
        }
        if (null==rsSkuRanking.getDataState()){
            rsSkuRanking.setDataState(0);
        }
        Date sysDate =this.getSysDate();
        if(null == rsSkuRanking.getGmtCreate()){
            rsSkuRanking.setGmtCreate(sysDate);
        }
        rsSkuRanking.setGmtModified(sysDate);

        // A blank sku code is replaced by one from the base class getNo, keyed by the row's tenant
        // code; this is the code saveSkuRanking returns.
        if(StringUtils.isBlank(rsSkuRanking.getSkuCode())){
            rsSkuRanking.setSkuCode(getNo(null,"RsSkuRanking","rsSkuRanking", rsSkuRanking.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getSkuRankingMaxCode() {
        int code=0;
        try {
            return this.rsSkuRankingMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsSkuRankingServiceImpl.getSkuRankingMaxCode", e);
            return code;
        }
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate and dataState come from the stored row
     * as overlaid by the domain copy.
     */
    private void setSkuRankingUpdataDefault(RsSkuRanking rsSkuRanking) {
        if (null == rsSkuRanking) {
            return;
        }
        rsSkuRanking.setGmtModified(this.getSysDate());
    }

    private void saveSkuRankingModel(RsSkuRanking rsSkuRanking) throws ApiException {
        if (null == rsSkuRanking) {
            return;
        }
        try {
            rsSkuRankingMapper.insert(rsSkuRanking);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSkuRankingModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one call; a null or empty list does nothing.
     */
    private void saveSkuRankingBatchModel(List<RsSkuRanking> rsSkuRankingList) throws ApiException {
        if (null == rsSkuRankingList || rsSkuRankingList.isEmpty()) {
            return;
        }
        try {
            rsSkuRankingMapper.insertBatch(rsSkuRankingList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSkuRankingBatchModel.ex", e);
        }
    }

    /**
     * Exceptions are logged and turned into null, so callers cannot tell a missing row from a
     * failed query.
     */
    private RsSkuRanking getSkuRankingModelById(Integer id) {
        if(null == id){
            return null;
        }
        try {
            return rsSkuRankingMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSkuRankingModelById", e);
            return null;
        }
    }

    private RsSkuRanking getSkuRankingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return rsSkuRankingMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSkuRankingModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; zero matches or more than one throws the ".num" error after
     * the mapper call.
     */
    private void delSkuRankingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = rsSkuRankingMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSkuRankingModelByCode.ex", e);
        }
        if (1!= num ) {
            throw new ApiException(SYS_CODE + ".delSkuRankingModelByCode.num");
        }
    }

    private void deleteSkuRankingModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = rsSkuRankingMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSkuRankingModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteSkuRankingModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one affected row, otherwise ".num" is thrown.
     */
    private void updateSkuRankingModel(RsSkuRanking rsSkuRanking) throws ApiException {
        if (null == rsSkuRanking) {
            return;
        }
        int num = 0;
        try {
            num = rsSkuRankingMapper.updateByPrimaryKey(rsSkuRanking);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSkuRankingModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateSkuRankingModel.num");
        }
    }

    /**
     * Parameter keys are skuId, dataState and oldDataState; expmap entries are added last, so a
     * same-named key overrides them, e.g. expmap {"dataState":2} replaces the given dataState. Any
     * positive count passes, unlike delete and update, which need exactly one; a count of zero
     * throws ".null".
     */
    private void updateStateSkuRankingModel(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("skuId",id);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if ( null != expmap&& !expmap.isEmpty() ){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = rsSkuRankingMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSkuRankingModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSkuRankingModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and skuCode; tenantCode is not checked here,
     * only by the public caller.
     */
    private void updateStateSkuRankingModelByCode(String tenantCode,String skuCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(skuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("skuCode",skuCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if ( null != expmap && !expmap.isEmpty() ){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = rsSkuRankingMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSkuRankingModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSkuRankingModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given row, or onto a new row when none is passed. Throws
     * an ApiException if copying fails, so neither save nor update goes on without a row.
     */
    private RsSkuRanking makeSkuRanking(RsSkuRankingDomain rsSkuRankingDomain, RsSkuRanking rsSkuRanking) {
        if (null == rsSkuRankingDomain) {
            return null;
        }
        if(null == rsSkuRanking){
            rsSkuRanking = new RsSkuRanking();
        }
        try {
            BeanUtils.copyAllPropertys(rsSkuRanking, rsSkuRankingDomain);
            return rsSkuRanking;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSkuRanking", e);
            throw new ApiException(SYS_CODE + ".makeSkuRanking.ex", e);
        }
    }

    /**
     * A copy failure is logged and gives null instead of an exception.
     */
    private RsSkuRankingReDomain makeRsSkuRankingReDomain(RsSkuRanking rsSkuRanking) {
        if (null == rsSkuRanking) {
            return null;
        }
        RsSkuRankingReDomain reDomain = new RsSkuRankingReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsSkuRanking);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsSkuRankingReDomain", e);
            return null;
        }
    }

    /**
     * The map goes to the mapper unchanged, even when null; a failure gives a null list.
     */
    private List<RsSkuRanking> querySkuRankingModelPage(Map<String, Object> map) {
        try {

            return rsSkuRankingMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySkuRankingModel", e);
            return null;
        }
    }
    /**
     * A failure is logged and counted as 0.
     */
    private int countSkuRanking(Map<String, Object> map) {
        int count = 0;
        try{
            count = rsSkuRankingMapper.count(map) ;
        }catch(Exception e){
            this.logger.error("rs.RsSkuRankingServiceImpl.countSkuRanking", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validation failure throws with the collected messages as
     * detail, then a fresh row is filled from the domain and given defaults.
     */
    private RsSkuRanking createRsSkuRanking(RsSkuRankingDomain rsSkuRankingDomain) {
        String checkSkuRanking = checkSkuRanking(rsSkuRankingDomain);
        if(StringUtils.isNotBlank(checkSkuRanking)){
            throw new ApiException(SYS_CODE + ".saveSkuRanking.checkSkuRanking", checkSkuRanking);
        }
        RsSkuRanking rsSkuRanking = makeSkuRanking(rsSkuRankingDomain, null);
        setSkuRankingDefault(rsSkuRanking);
        return rsSkuRanking;
    }

    @Override
    public String saveSkuRanking(RsSkuRankingDomain rsSkuRankingDomain) throws ApiException {
        // Returns the sku code after defaults, so a generated code is visible to the caller.
        RsSkuRanking rsSkuRanking = createRsSkuRanking(rsSkuRankingDomain);
        saveSkuRankingModel(rsSkuRanking);
        return rsSkuRanking.getSkuCode();
    }

    @Override
    public String saveSkuRankingBatch(List<RsSkuRankingDomain> rsSkuRankingDomainList) throws ApiException {
        if (null == rsSkuRankingDomainList || rsSkuRankingDomainList.isEmpty()) {
            return null;
        }
        List<RsSkuRanking> rsSkuRankingList =new ArrayList<RsSkuRanking>();
        String skuCode="";
        for (RsSkuRankingDomain rsSkuRankingDomain : rsSkuRankingDomainList) {
            RsSkuRanking rsSkuRanking= createRsSkuRanking(rsSkuRankingDomain);
            skuCode=rsSkuRanking.getSkuCode();
            rsSkuRankingList.add(rsSkuRanking);
        }
        saveSkuRankingBatchModel(rsSkuRankingList);
        return skuCode;
    }

    @Override
    public void updateSkuRankingState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id returns silently here, and a null dataState returns silently inside the
        // helper.
        if (null == id) {
            return;
        }
        updateStateSkuRankingModel(id, dataState,oldDataState, expmap);
    }

    @Override
    public void updateSkuRankingStateByCode(String tenantCode,String skuCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Both codes must be non-blank, otherwise nothing is updated and no error is raised.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSkuRankingModelByCode(tenantCode,skuCode, dataState, oldDataState, expmap);
    }

    @Override
    public void updateSkuRanking(RsSkuRankingDomain rsSkuRankingDomain) throws ApiException {
        String checkSkuRanking = checkSkuRanking(rsSkuRankingDomain);
        if(StringUtils.isNotBlank(checkSkuRanking)){
            throw new ApiException(SYS_CODE + ".updateSkuRanking.checkSkuRanking", checkSkuRanking);
        }
        RsSkuRanking rsSkuRankingSsoUser = getSkuRankingModelById(rsSkuRankingDomain.getSkuId());
        if (null == rsSkuRankingSsoUser) {
            throw new ApiException(SYS_CODE + ".updateSkuRanking.null", "数据为空");
        }
        RsSkuRanking rsSkuRanking = makeSkuRanking(rsSkuRankingDomain, rsSkuRankingSsoUser);
        setSkuRankingUpdataDefault(rsSkuRanking);
        updateSkuRankingModel(rsSkuRanking);
    }

    @Override
    public RsSkuRanking getSkuRanking(Integer id) {
        if(null == id){
            return null;
        }
        return getSkuRankingModelById(id);
    }

    @Override
    public void deleteSkuRanking(Integer id) throws ApiException {
        if(null == id){
            return;
        }
        deleteSkuRankingModel(id);
    }

    /**
     * The list and the record count run as separate queries on the same map, and only the record
     * count is set on PageTools. If the list query fails the list is null while the count may
     * still be nonzero.
     */
    @Override
    public QueryResult<RsSkuRanking> querySkuRankingPage(Map<String, Object> map) {
        List<RsSkuRanking> list=querySkuRankingModelPage(map);
        QueryResult<RsSkuRanking> result = new QueryResult<RsSkuRanking>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSkuRanking(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RsSkuRanking getSkuRankingByCode(String tenantCode,String skuCode) throws ApiException {
        // Blank tenant or sku code returns null without querying, the same result as a row that
        // was not found.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("skuCode", skuCode);
        return getSkuRankingModelByCode(map);
    }

    @Override
    public void deleteSkuRankingByCode(String tenantCode,String skuCode) throws ApiException {
        // Blank codes return silently; otherwise exactly one matching row must be deleted, or
        // ApiException is thrown.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("skuCode",skuCode);
        delSkuRankingModelByCode(map);
    }


}

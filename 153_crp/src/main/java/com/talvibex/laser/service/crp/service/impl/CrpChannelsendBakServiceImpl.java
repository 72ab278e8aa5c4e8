/*
 * Stores and manages channel-send backup records, each found either by an integer id or by a
 * tenant code plus channelsendBakCode. Public methods validate input, copy domain objects into
 * CrpChannelsendBak entities through makeCrp, fill defaults, and hand off to private helpers that
 * each wrap one mapper call. Read helpers log and return null or zero on failure, while write
 * helpers raise ApiException; deletes and full updates also raise one unless exactly one row
 * changed. The mapper must be injected through its setter before use, since every data helper
 * dereferences it.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendBakMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendBakDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendBakReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendBak;
import com.talvibex.laser.service.crp.service.CrpChannelsendBakService;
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

public class CrpChannelsendBakServiceImpl extends BaseServiceImpl implements CrpChannelsendBakService {
    /**
     * Prefix for log keys and ApiException codes; each helper appends its own suffix, such as
     * ".saveCrpModel.ex".
     */
    private static final String SYS_CODE = "service.crp.CrpChannelsendBakfServiceImpl";

    /**
     * Set only through the setter; until then a helper's call fails inside its try, so reads log
     * and return null while writes throw ApiException.
     */
    private CrpChannelsendBakMapper crpChannelsendBakMapper;

    public void setCrpChannelsendBakMapper(CrpChannelsendBakMapper crpChannelsendBakMapper) {
        this.crpChannelsendBakMapper = crpChannelsendBakMapper;
    }
    /**
     * Returns the time from the mapper's selectSysDate; on failure it logs and returns null, so
     * callers stamp null timestamps instead of failing.
     */
    private Date getSysDate() {
        try{
            return crpChannelsendBakMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise, which
     * callers test with isNotBlank. Messages end in ";" so further checks can append to msg.
     */
    private String checkCrp(CrpChannelsendBakDomain crpChannelsendBakDomain) {
        if (null == crpChannelsendBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(crpChannelsendBakDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
     * Defaults for a new entity: dataState becomes 0 and gmtCreate is set only when unset,
     * gmtModified is always overwritten, and a code comes from getNo, passing the tenant code,
     * only when the caller left it blank.
     */
    private void setCrpDefault(CrpChannelsendBak crpChannelsendBak) {
        if (null == crpChannelsendBak) {
            return;
        }
		if(null==crpChannelsendBak.getDataState()){
			crpChannelsendBak.setDataState(0);
		}
        // Fetched once so a new row gets the same instant in gmtCreate and gmtModified.
        Date date = getSysDate();
		if(null==crpChannelsendBak.getGmtCreate()){
			crpChannelsendBak.setGmtCreate(date);
		}
		crpChannelsendBak.setGmtModified(date);
		if(StringUtils.isBlank(crpChannelsendBak.getChannelsendBakCode())){
			crpChannelsendBak.setChannelsendBakCode(getNo(null,"CrpChannelsendBak", "crpChannelsendBak", crpChannelsendBak.getTenantCode()));
		}
    }
    /**
     * Returns the mapper's getMaxCode, or 0 after logging when that call fails.
     */
    private int getCrpMaxCode() {
        int code = 0;
        try{
            return crpChannelsendBakMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getCrpMaxCode", e);
            return code;
        }
        
    }

    /**
     * Updates refresh only gmtModified; unlike setCrpDefault there is no dataState default or code
     * generation.
     */
    private void setCrpUpdataDefault(CrpChannelsendBak crpChannelsendBak) {
        if (null == crpChannelsendBak) {
            return;
        }
        crpChannelsendBak.setGmtModified(getSysDate());
    }

    /**
     * A null entity is skipped silently; any mapper failure becomes an ApiException carrying the
     * cause, and the insert count is not checked.
     */
    private void saveCrpModel(CrpChannelsendBak crpChannelsendBak) throws ApiException {
        if (null == crpChannelsendBak) {
            return;
        }
        try{
            crpChannelsendBakMapper.insert(crpChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCrpModel.ex", e);
        }
    }

    /**
     * Null or empty lists return early so the mapper never receives an empty batch; a single
     * insertBatch call means a failure is reported for the whole list.
     */
    private void saveCrpBatchModel(List<CrpChannelsendBak> crpChannelsendBakList) throws ApiException {
        if (null == crpChannelsendBakList || crpChannelsendBakList.isEmpty()) {
            return;
        }
        try{
            crpChannelsendBakMapper.insertBatch(crpChannelsendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCrpBatchModel.ex", e);
        }
    }

    /**
     * Yields null for a null id, a missing row or a mapper failure, so callers cannot tell these
     * cases apart.
     */
    private CrpChannelsendBak getCrpModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try{
            return crpChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
            }catch(Exception e){
                logger.error(SYS_CODE+".getCrpModelById", e);
                return null;
            }
    }
    /**
     * The map holds tenantCode and channelsendBakCode as built by getCrpsendBakByCode; an empty
     * map is treated as no match.
     */
    private CrpChannelsendBak getCrpModelByCode(Map<String, Object>map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return crpChannelsendBakMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getCrpModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be removed: a count of 0 (no match) or 2 (two rows sharing the code)
     * both throw the ".num" error.
     */
    private void delCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count=0;
        try{
            count= crpChannelsendBakMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delCrpModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delCrpModelByCode.num");
        }
    }
    private void deleteCrpModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int i = 0;
        try{
            i= crpChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteCrpModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteCrpModel.num");
        }
    }

    /**
     * The whole entity is written by primary key and exactly one row must change, otherwise
     * ".updateCrpModel.num" is thrown.
     */
    private void updateCrpModel(CrpChannelsendBak crpChannelsendBak) throws ApiException {
        if (null == crpChannelsendBak) {
            return;
        }
        int count=0;
        try{
            count= crpChannelsendBakMapper.updateByPrimaryKey(crpChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCrpModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateCrpModel.num");
        }
    }
    /**
     * Builds the parameter map, then adds expmap last so its entries replace same-named keys; for
     * example dataState 1 with expmap {"dataState": 2} sends 2. Any positive count is accepted
     * here, and a null id or dataState returns without updating.
     */
    private void updateStateCrpModel(Integer channelsendBakId, Integer dataState,Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i=crpChannelsendBakMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateCrpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateCrpModel.null");
        }
    }
    /**
     * Same pattern keyed by tenant code and code; tenantCode itself is not checked here, only by
     * the public caller.
     */
    private void updateStateCrpModelByCode(String tenantCode, String channelsendBakCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)||null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i=crpChannelsendBakMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.null");
        }
    }
    /**
     * Reuses the given entity when one is supplied, which lets updates overlay domain values on
     * the stored row. A copy failure throws an ApiException.
     */
    private CrpChannelsendBak makeCrp(CrpChannelsendBakDomain crpChannelsendBakDomain, CrpChannelsendBak crpChannelsendBak) {
        if (null == crpChannelsendBakDomain) {
            return null;
        }
        if (null == crpChannelsendBak) {
            crpChannelsendBak = new CrpChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(crpChannelsendBak, crpChannelsendBakDomain);
            return crpChannelsendBak;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCrp", e);
            throw new ApiException(SYS_CODE+".makeCrp.ex", e);
        }

    }

    /**
     * A copy failure here logs and returns null, whereas makeCrp throws.
     */
    private CrpChannelsendBakReDomain makeCrpChannelsendBakReDomain(CrpChannelsendBak crpChannelsendBak) {
        if (null == crpChannelsendBak) {
            return null;
        }
        CrpChannelsendBakReDomain crpChannelsendBakReDomain = new CrpChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(crpChannelsendBakReDomain, crpChannelsendBak);
            return crpChannelsendBakReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCrpChannelsendBakReDomain", e);
            return null;
        } 

    }
    /**
     * Passes the caller's filter map through unchanged; a mapper failure yields null rather than
     * an empty list.
     */
    private List<CrpChannelsendBak> queryCrpModelPage(Map<String, Object> map) {
        try{
            return crpChannelsendBakMapper.query(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryCrpModel", e);
            return null;
        }
    }
    /**
     * Returns 0 when counting fails, so an error looks the same as an empty result.
     */
    private int countCrp(Map<String, Object> map) {
        int count=0;
        try{
            count = crpChannelsendBakMapper.count(map);
        }catch(Exception e){
           logger.error(SYS_CODE+".countCrp",e);
        }
        return count;
    }

    /**
     * Validation, copying and defaults happen in createCrpChannelsendBak; the returned code is
     * either the caller's own or the one generated by setCrpDefault.
     */
    @Override
    public String saveCrpsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain) throws ApiException {
        CrpChannelsendBak crpChannelsendBak = createCrpChannelsendBak(crpChannelsendBakDomain);
        // If makeCrp fails to copy properties it throws an ApiException, so no null entity
        // reaches the insert.
        this.saveCrpModel(crpChannelsendBak);
        return crpChannelsendBak.getChannelsendBakCode();
    }

    /**
     * Returns null for a null or empty list; entities are built one by one, so the first invalid
     * domain throws before anything is inserted.
     */
    @Override
    public String saveCrpsendBakBatch(List<CrpChannelsendBakDomain> crpChannelsendBakDomainList) throws ApiException {
        if (null == crpChannelsendBakDomainList || crpChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsendBak> crpChannelsendBakList = new ArrayList<CrpChannelsendBak>();
        String code = "";
        for (CrpChannelsendBakDomain crpChannelsendBakDomain : crpChannelsendBakDomainList) {
            CrpChannelsendBak crpChannelsendBak = createCrpChannelsendBak(crpChannelsendBakDomain);
            // Overwritten on each pass, so only the last element's code is returned; with three
            // domains the caller gets the third one's code.
            code = crpChannelsendBak.getChannelsendBakCode();
            crpChannelsendBakList.add(crpChannelsendBak);
        }
        this.saveCrpBatchModel(crpChannelsendBakList);
        return code;
    }

    /**
     * Shared by single and batch saves, so both report validation failures under
     * ".saveCrp.checkCrp".
     */
    private CrpChannelsendBak createCrpChannelsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain){
        String checkStr = this.checkCrp(crpChannelsendBakDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", checkStr);
        }
        CrpChannelsendBak crpChannelsendBak = makeCrp(crpChannelsendBakDomain, null);
        this.setCrpDefault(crpChannelsendBak);
        return crpChannelsendBak;
     }
    
    
    /**
     * A null dataState is passed on and then ignored silently by updateStateCrpModel.
     */
    @Override
    public void updateCrpsendBakState(Integer channelsendBakId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        updateStateCrpModel(channelsendBakId, dataState,oldDataState, map);
    }

    /**
     * Requires a non-blank tenantCode as well as a code, which the helper itself does not check.
     */
    @Override
    public void updateCrpsendBakStateByCode(String tenantCode,String channelsendBakCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateCrpModelByCode(tenantCode,channelsendBakCode, dataState,oldDataState, map);
        
    }
    
    /**
     * checkCrp also rejects a null domain, so getChannelsendBakId is never called on null. A null
     * id or a missing row ends in ".updateCrp.null"; otherwise the domain is copied over the
     * stored row and the whole row is written back.
     */
    @Override
    public void updateCrpsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain) throws ApiException {
        String checkStr = this.checkCrp(crpChannelsendBakDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", checkStr);
        }
        CrpChannelsendBak oldCrpChannelsendBak = this.getCrpModelById(crpChannelsendBakDomain.getChannelsendBakId());
        if (null == oldCrpChannelsendBak) {
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        CrpChannelsendBak reChannelsendBak = makeCrp(crpChannelsendBakDomain, oldCrpChannelsendBak);
        this.setCrpUpdataDefault(reChannelsendBak);
        this.updateCrpModel(reChannelsendBak);
    }

    /**
     * Returns null for a null id, a missing row or a failed read.
     */
    @Override
    public CrpChannelsendBak getCrpsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return getCrpModelById(channelsendBakId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException follows.
     */
    @Override
    public void deleteCrpsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        deleteCrpModel(channelsendBakId);
    }

    /**
     * The list and the count run with the same map, so they share filters; only recordCount is set
     * on PageTools. A failed query leaves a null list while the count may still be positive.
     */
    @Override
    public QueryResult<CrpChannelsendBak> queryCrpsendBakPage(Map<String, Object> map) {
        List<CrpChannelsendBak> list = queryCrpModelPage(map);
        QueryResult<CrpChannelsendBak> result = new QueryResult<CrpChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCrp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank code or tenant returns null without querying; lookups always pair the code with its
     * tenant.
     */
    @Override
    public CrpChannelsendBak getCrpsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getCrpModelByCode(map);
    }

    /**
     * Blank arguments return silently; otherwise exactly one row matching tenant and code must be
     * removed.
     */
    @Override
    public void deleteCrpsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delCrpModelByCode(map);        
    }
}

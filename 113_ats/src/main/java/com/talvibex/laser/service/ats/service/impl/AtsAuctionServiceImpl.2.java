package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionFileMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGinfoMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGoodsMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionFileReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionFile;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service over the auction file, goods-info and goods tables. Each entity has the same set of
 * private helpers, wrapping its mapper in ApiException or logged fallbacks.
 */
public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
    
    private AtsAuctionFileMapper atsAuctionFileMapper;
    private AtsAuctionGinfoMapper atsAuctionGinfoMapper;
    private AtsAuctionGoodsMapper atsAuctionGoodsMapper;

    /**
     * An empty or null map is ignored silently, so no unfiltered delete is sent.
     */
    private void delatAuctionFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count = atsAuctionFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionFileModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows (nothing matched) and several rows (the code
        // map was too loose) both throw after the mapper has already run.
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionFileModelByCode.num");	
        }
    }
    
    /**
     * A null id is a no-op. Otherwise exactly one row must be deleted.
     */
    private void deleteatAuctionFileModel(Integer auctionFileId) throws ApiException {
        if (null == auctionFileId) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionFileMapper.deleteByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionFileModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionFileModel.num");	
        }
    }
    /**
     * Writes the whole row by key and requires exactly one row changed.
     */
    private void updateatAuctionFileModel(AtSingleAuctionFile atSingleAuctionFile) throws ApiException {
        if (null == atSingleAuctionFile) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionFileMapper.updateByPrimaryKey(atSingleAuctionFile);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionFileModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionFileModel.num");	
        }
    }
    
    /**
     * 更新状态被用到
     * @param auctionFileId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateatAuctionFileModel(Integer auctionFileId,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        if (null == auctionFileId || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("auctionFileId", auctionFileId);
        paramMap.put("dataState", dataState);
        // oldDataState is put even when null. How a null old state is matched is left to the
        // mapper statement.
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap holding auctionFileId,
        // dataState or oldDataState overwrites the arguments.
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        
        int count = 0 ;
        try {
        	count = atsAuctionFileMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModel.ex",  e);
        }
        // State updates accept any positive row count. Delete and full update, by contrast, demand
        // exactly one row.
        if (count <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModel.null");
        }
    }
    /**
     * 更新状态被用到
     * @param tenantCode
     * @param auctionFileCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateatAuctionFileModelByCode(String tenantCode,String auctionFileCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        // A blank code or a null dataState skips the update without error. tenantCode is not
        // checked and may be put as null.
        if (StringUtils.isBlank(auctionFileCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionFileCode", auctionFileCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int count = 0;
        try {
        	count = atsAuctionFileMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.null");
        }
    }
    /**
     * Copies the domain onto the given row, or onto a new one when none is given. Returns null if
     * the copy fails, so the caller gets null rather than a partly filled row.
     */
    private AtSingleAuctionFile makeatAuctionFile(AtAuctionFileDomain atAuctionFileDomain, AtSingleAuctionFile atSingleAuctionFile) {
        if (null == atAuctionFileDomain) {
            return null;
        }
        if(null == atSingleAuctionFile){
            atSingleAuctionFile = new AtSingleAuctionFile();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionFile, atAuctionFileDomain);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeatAuctionFile", e);
            return null;
        }
        return atSingleAuctionFile;
    }

    /**
     * Returns null both for a null row and for a failed copy.
     */
    private AtAuctionFileReDomain makeAtAuctionFileReDomain(AtSingleAuctionFile atSingleAuctionFile) {
        if (null == atSingleAuctionFile) {
            return null;
        }
        AtAuctionFileReDomain atAuctionFileReDomain = new AtAuctionFileReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionFileReDomain, atSingleAuctionFile);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileReDomain", e);
            return null;
        }
        return atAuctionFileReDomain;
    }
    /**
     * On a mapper failure this returns null, not an empty list. Callers must handle both.
     */
    private List<AtSingleAuctionFile> queryatAuctionFileModelPage(Map<String, Object> parammap) {
    	try {
    		return atsAuctionFileMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionFileModel",  e);
            return null;
        }
    }

    /**
     * A failed count is logged and returned as 0, which looks the same as "no rows".
     */
    private int countatAuctionFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = atsAuctionFileMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionFile",  e);
        }
        return count;
    }
	/**
	 * Validation runs first, so a non-blank message stops creation before any mapping. If the copy
	 * then fails, the null row passes quietly through the default setter.
	 */
	private AtSingleAuctionFile createAtAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
        String checkatAuctionFile = checkatAuctionFile(atAuctionFileDomain);
        if (StringUtils.isNotBlank(checkatAuctionFile)) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionFile.checkatAuctionFile", checkatAuctionFile);
        }
        AtSingleAuctionFile atSingleAuctionFile = makeatAuctionFile(atAuctionFileDomain, null);
        setatAuctionFileDefault(atSingleAuctionFile);
        return atSingleAuctionFile;
    }
    /**
     * An empty string means valid. A null domain returns a fixed message, so the caller's
     * isNotBlank check rejects it.
     */
    private String checkatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
    	if(null == atAuctionGinfoDomain){
    		 return "参数为空";
    	}
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isBlank(atAuctionGinfoDomain.getTenantCode())) {
            sb.append("TenantCode为空;");
        }
        return sb.toString();
    }
    /**
     * Fills in what an insert needs: dataState defaults to 0, gmtCreate is kept if already set,
     * and gmtModified is always reset. Both dates come from one getSysDate call, so a new row gets
     * equal create and modify times.
     */
    private void setatAuctionGinfoDefault(AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atSingleAuctionGinfo) {
            return;
        }
        if (null == atSingleAuctionGinfo.getDataState()) {
            atSingleAuctionGinfo.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == atSingleAuctionGinfo.getGmtCreate()) {
            atSingleAuctionGinfo.setGmtCreate(sysDate);
        }
        atSingleAuctionGinfo.setGmtModified(sysDate);
        // A code is generated only when blank, scoped by the row's tenant. A code supplied by the
        // caller is kept as given.
        if(StringUtils.isBlank(atSingleAuctionGinfo.getAuctionGinfoCode())){
        	atSingleAuctionGinfo.setAuctionGinfoCode(getNo(null, "AtAuctionGinfo", "atAuctionGinfo", atSingleAuctionGinfo.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the mapper call fails. Here count is still 0, so the log key always starts
     * with 0.
     */
    private int getatAuctionGinfoMaxCode() {
        int count = 0;
        try {
            count = atsAuctionGinfoMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(count + ".getatAuctionGinfoMaxCode",  e);
        }
        return count;
    }
    
    
    /**
     * For updates only gmtModified is touched. dataState, gmtCreate and the code stay as loaded.
     */
    private void setatAuctionGinfoUpdataDefault(AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atSingleAuctionGinfo) {
            return;
        }
        atSingleAuctionGinfo.setGmtModified(getSysDate());
    }
    
    private void saveatAuctionGinfoModel(AtSingleAuctionGinfo atSingleAuctionGinfo) throws ApiException {
        if (null == atSingleAuctionGinfo) {
            return;
        }
        try {
        	atsAuctionGinfoMapper.insert(atSingleAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGinfoModel.ex", e);
        }
    }
    
    /**
     * An empty or null list is a no-op. Any failure surfaces as one exception for the whole batch,
     * with no per-row result.
     */
    private void saveatAuctionGinfoBatchModel(List<AtSingleAuctionGinfo> atSingleAuctionGinfoList) throws ApiException {
        if (null == atSingleAuctionGinfoList || atSingleAuctionGinfoList.isEmpty()) {
            return;
        }
        try {
            atsAuctionGinfoMapper.insertBatch(atSingleAuctionGinfoList);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGinfoBatchModel.ex", e);
        }
    }
    /**
     * Returns null both for a missing row and for a query error. The error is only logged.
     */
    private AtSingleAuctionGinfo getatAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        AtSingleAuctionGinfo atSingleAuctionGinfo = null;
        try {
            atSingleAuctionGinfo = atsAuctionGinfoMapper.selectByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGinfoModelById", e);
            return null;
        }
        return atSingleAuctionGinfo;
    }
    
    /**
     * An empty map returns null without querying, so an unfiltered lookup is never sent.
     */
    private AtSingleAuctionGinfo getatAuctionGinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        AtSingleAuctionGinfo atSingleAuctionGinfo = null;
        try {
        	atSingleAuctionGinfo = atsAuctionGinfoMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGinfoModelByCode", e);
            return null;
        }
        return atSingleAuctionGinfo;
    }

    /**
     * Same exact-one-row rule as the file delete. A code map that matches several rows throws.
     */
    private void delatAuctionGinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count = atsAuctionGinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.num");	
        }
    }
    
    /**
     * A null id is a no-op. Otherwise anything other than one deleted row throws.
     */
    private void deleteatAuctionGinfoModel(Integer auctionGinfoId) throws ApiException {
        if (null == auctionGinfoId) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGinfoModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGinfoModel.num");	
        }
    }
    /**
     * The whole row is written by primary key. Exactly one row must change, or ApiException
     * follows.
     */
    private void updateatAuctionGinfoModel(AtSingleAuctionGinfo atSingleAuctionGinfo) throws ApiException {
        if (null == atSingleAuctionGinfo) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGinfoMapper.updateByPrimaryKey(atSingleAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGinfoModel.num");	
        }
    }
    
    /**
     * 更新状态被用到
     * @param auctionGinfoId
     * @param dataState
     * @param oldDataState
     */
    private boolean updateStateatAuctionGinfoModel(Integer auctionGinfoId,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        // Unlike the other state updates, this one returns false instead of throwing. A null id, a
        // null dataState or zero rows matched all give false, so the caller must check the result.
        if (null == auctionGinfoId || null == dataState) {
            return false;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("auctionGinfoId", auctionGinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        
        int count = 0 ;
        try {
        	count = atsAuctionGinfoMapper.updateStateByPrimaryKey(paramMap);
        	// Every call writes id=count=params to the error log, even when the update succeeds.
        	logger.error("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.i", auctionGinfoId+"="+count+"="+paramMap.toString() );
        } catch (Exception e) {
            // The parameter map goes into the exception, so a failed update shows which keys and
            // states were sent.
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.ex",paramMap.toString(),  e);
        }
        // Zero rows usually means the row was not in oldDataState any more. That is reported as
        // false, not as an error.
        if (count <= 0) {
            return false;
        }
        return true;
    }
    /**
     * 更新状态被用到
     * @param tenantCode
     * @param auctionGinfoCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateatAuctionGinfoModelByCode(String tenantCode,String auctionGinfoCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        // A blank code skips silently. Unlike the by-id goods-info update, zero rows here throws.
        if (StringUtils.isBlank(auctionGinfoCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionGinfoCode", auctionGinfoCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // expmap entries are applied last and can replace tenantCode, the code or either state.
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        
        int count = 0;
        try {
        	count = atsAuctionGinfoMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.null");
        }
    }
    /**
     * Passing an existing row lets the domain be copied over a loaded record. With null, a fresh
     * row is built.
     */
    private AtSingleAuctionGinfo makeatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain, AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atAuctionGinfoDomain) {
            return null;
        }
        if(null == atSingleAuctionGinfo){
            atSingleAuctionGinfo = new AtSingleAuctionGinfo();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionGinfo, atAuctionGinfoDomain);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeatAuctionGinfo", e);
            return null;
        }
        return atSingleAuctionGinfo;
    }

    /**
     * Returns null for a null row or a failed copy.
     */
    private AtAuctionGinfoReDomain makeAtAuctionGinfoReDomain(AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atSingleAuctionGinfo) {
            return null;
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = new AtAuctionGinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionGinfoReDomain, atSingleAuctionGinfo);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeAtAuctionGinfoReDomain", e);
            return null;
        }
        return atAuctionGinfoReDomain;
    }
    /**
     * Returns null on mapper failure rather than an empty list.
     */
    private List<AtSingleAuctionGinfo> queryatAuctionGinfoModelPage(Map<String, Object> parammap) {
    	try {
    		return atsAuctionGinfoMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionGinfoModel",  e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countatAuctionGinfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = atsAuctionGinfoMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionGinfo",  e);
        }
        return count;
    }
	/**
	 * Rejects invalid input with the check message before mapping. The defaults then add
	 * dataState, dates and code.
	 */
	private AtSingleAuctionGinfo createAtAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        String checkatAuctionGinfo = checkatAuctionGinfo(atAuctionGinfoDomain);
        if (StringUtils.isNotBlank(checkatAuctionGinfo)) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGinfo.checkatAuctionGinfo", checkatAuctionGinfo);
        }
        AtSingleAuctionGinfo atSingleAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain, null);
        setatAuctionGinfoDefault(atSingleAuctionGinfo);
        return atSingleAuctionGinfo;
    }
    /**
     * A blank tenant code is the only field rule. An empty result means the domain passes.
     */
    private String checkatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
    	if(null == atAuctionGoodsDomain){
    		 return "参数为空";
    	}
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isBlank(atAuctionGoodsDomain.getTenantCode())) {
            sb.append("TenantCode为空;");
        }
        return sb.toString();
    }
    /**
     * Same insert defaults as goods info: state 0, one timestamp for create and modify, and a code
     * generated per tenant only when blank.
     */
    private void setatAuctionGoodsDefault(AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return;
        }
        if (null == atSingleAuctionGoods.getDataState()) {
            atSingleAuctionGoods.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == atSingleAuctionGoods.getGmtCreate()) {
            atSingleAuctionGoods.setGmtCreate(sysDate);
        }
        atSingleAuctionGoods.setGmtModified(sysDate);
        if(StringUtils.isBlank(atSingleAuctionGoods.getAuctionGoodsCode())){
        	atSingleAuctionGoods.setAuctionGoodsCode(getNo(null, "AtAuctionGoods", "atAuctionGoods", atSingleAuctionGoods.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the lookup fails, the same as an empty table would give.
     */
    private int getatAuctionGoodsMaxCode() {
        int count = 0;
        try {
            count = atsAuctionGoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(count + ".getatAuctionGoodsMaxCode",  e);
        }
        return count;
    }
    
    
    /**
     * Only gmtModified is refreshed before an update.
     */
    private void setatAuctionGoodsUpdataDefault(AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return;
        }
        atSingleAuctionGoods.setGmtModified(getSysDate());
    }
    
    private void saveatAuctionGoodsModel(AtSingleAuctionGoods atSingleAuctionGoods) throws ApiException {
        if (null == atSingleAuctionGoods) {
            return;
        }
        try {
        	atsAuctionGoodsMapper.insert(atSingleAuctionGoods);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGoodsModel.ex", e);
        }
    }
    
    /**
     * An empty or null list skips the mapper. Errors are reported once for the whole batch.
     */
    private void saveatAuctionGoodsBatchModel(List<AtSingleAuctionGoods> atSingleAuctionGoodsList) throws ApiException {
        if (null == atSingleAuctionGoodsList || atSingleAuctionGoodsList.isEmpty()) {
            return;
        }
        try {
            atsAuctionGoodsMapper.insertBatch(atSingleAuctionGoodsList);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGoodsBatchModel.ex", e);
        }
    }
    /**
     * A missing row and a failed query both come back as null.
     */
    private AtSingleAuctionGoods getatAuctionGoodsModelById(Integer auctionGoodsId) {
        if (null == auctionGoodsId) {
            return null;
        }
        AtSingleAuctionGoods atSingleAuctionGoods = null;
        try {
        	atSingleAuctionGoods = atsAuctionGoodsMapper.selectByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGoodsModelById", e);
            return null;
        }
        return atSingleAuctionGoods;
    }
    
    /**
     * An empty map returns null and is never sent to the mapper.
     */
    private AtSingleAuctionGoods getatAuctionGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        AtSingleAuctionGoods atSingleAuctionGoods = null;
        try {
        	atSingleAuctionGoods = atsAuctionGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGoodsModelByCode", e);
            return null;
        }
        return atSingleAuctionGoods;
    }

    /**
     * A delete by code must remove exactly one row. Zero or more than one throws.
     */
    private void delatAuctionGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count = atsAuctionGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.num");	
        }
    }
    
    /**
     * A null id does nothing. Any count but one throws.
     */
    private void deleteatAuctionGoodsModel(Integer auctionGoodsId) throws ApiException {
        if (null == auctionGoodsId) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGoodsMapper.deleteByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGoodsModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGoodsModel.num");	
        }
    }
    /**
     * An update by primary key must hit exactly one row, or ApiException follows.
     */
    private void updateatAuctionGoodsModel(AtSingleAuctionGoods atSingleAuctionGoods) throws ApiException {
        if (null == atSingleAuctionGoods) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGoodsMapper.updateByPrimaryKey(atSingleAuctionGoods);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGoodsModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGoodsModel.num");	
        }
    }
    
}

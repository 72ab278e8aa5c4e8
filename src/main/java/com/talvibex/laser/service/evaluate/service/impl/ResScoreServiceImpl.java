/*
 * Keeps score rows and their per-template detail rows, and folds each goods or shop review into
 * them. updateScoresGoods and updateScoresShop first find the score for the reviewed item through
 * getByBGCode, creating one with saveScore if none exists. updateBatchScoreDetail then weights
 * each option answer by the tenant's configured ratio and adds it to the matching detail row. When
 * the TOTAL_SCORE config is on, the weighted total is blended into the score's value. Finally the
 * review's state is moved from 0 to 1. The other public methods are thin wrappers for create,
 * read, update, delete and paging: they validate, copy onto a model, stamp defaults and call a
 * mapper, turning write failures into ApiException while read failures are logged and return null.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResScoreDetailMapper;
import com.talvibex.laser.service.evaluate.dao.ResScoreMapper;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.evaluate.domain.ResScoreDetailDomain;
import com.talvibex.laser.service.evaluate.domain.ResScoreDetailReDomain;
import com.talvibex.laser.service.evaluate.domain.ResScoreDomain;
import com.talvibex.laser.service.evaluate.domain.ResScoreReDomain;
import com.talvibex.laser.service.evaluate.enums.ResConfigKey;
import com.talvibex.laser.service.evaluate.model.ResScore;
import com.talvibex.laser.service.evaluate.model.ResScoreDetail;
import com.talvibex.laser.service.evaluate.service.ResConfigService;
import com.talvibex.laser.service.evaluate.service.ResEvaluateService;
import com.talvibex.laser.service.evaluate.service.ResScoreService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-call state. The four collaborators below are injected through setters, and all of
 * them are used on the scoring path, so each must be set before updateScoresGoods or
 * updateScoresShop runs.
 */
public class ResScoreServiceImpl extends BaseServiceImpl implements ResScoreService {
    /**
     * Prefix for every ApiException code and log key raised here, so a failure code names this
     * class and the step that failed.
     */
    private static final String SYS_CODE = "res.ResScoreServiceImpl";

    private ResScoreMapper resScoreMapper;
    
    private ResScoreDetailMapper resScoreDetailMapper;
    
    private ResConfigService resConfigService;
    
    private ResEvaluateService resEvaluateService ;

    public void setResScoreMapper(ResScoreMapper resScoreMapper) {
        this.resScoreMapper = resScoreMapper;
    }

    public void setResScoreDetailMapper(ResScoreDetailMapper resScoreDetailMapper) {
        this.resScoreDetailMapper = resScoreDetailMapper;
    }

    public void setResConfigService(ResConfigService resConfigService) {
		this.resConfigService = resConfigService;
	}
    
    public void setResEvaluateService(ResEvaluateService resEvaluateService) {
        this.resEvaluateService = resEvaluateService;
    }
    

    /**
     * Takes the timestamp from the database rather than the JVM clock. A failure is logged and
     * yields null, so gmt fields set from it may end up null instead of stopping the save.
     */
    private Date getSysDate() {
        try {
            return this.resScoreMapper.selectSysDate();
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    // 评分 
    private String checkScore( ResScoreDomain resScoreDomain) {
        // Returns an empty string when the domain is valid. Otherwise each missing field appends
        // its own message, so callers test isNotBlank and report every problem in one exception.
        if (null == resScoreDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(resScoreDomain.getScoreType())) {
            errorMsg = errorMsg + "ScoreType为空;";
        }
        if (StringUtils.isBlank(resScoreDomain.getMemberBgCode())) {
            errorMsg = errorMsg + "MemberBgCode为空;";
        }
        if (StringUtils.isBlank(resScoreDomain.getMemberBgName())) {
            errorMsg = errorMsg + "MemberBgName为空;";
        }
        if (resScoreDomain.getScoreValue() == null) {
            errorMsg = errorMsg + "ScoreValue为空;";
        }
        if (StringUtils.isBlank(resScoreDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what a new row lacks: dataState 0, the creation time and a createUUIDString score
     * code. gmtModified is overwritten every time. getSysDate is called separately for the two
     * timestamps, so they come from two database reads.
     */
    private void setScoreDefault( ResScore resScore) {
        if (null == resScore) {
            return;
        }
        if (null == resScore.getDataState()) {
            resScore.setDataState(0);
        }
        if (null == resScore.getGmtCreate()) {
            resScore.setGmtCreate(this.getSysDate());
        }
        resScore.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(resScore.getScoreCode())) {
            resScore.setScoreCode(createUUIDString());
        }

    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getScoreMaxCode() {
        int maxCode = 0;
        try {
            return this.resScoreMapper.getMaxCode();
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".getScoreMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified is refreshed, so gmtCreate and the code stay as copied from the
     * stored row.
     */
    private void setScoreUpdataDefault( ResScore resScore) {
        if (null == resScore) {
            return;
        }
        resScore.setGmtModified(this.getSysDate());
    }

    private void saveScoreModel( ResScore resScore) throws ApiException {
        if (null == resScore) {
            return;
        }
        int flag = 0;

        try {
            flag = this.resScoreMapper.insert(resScore);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".saveScoreModel.ex", e);
        }
        // A non-positive insert count is treated as a failed save even when the mapper raised no
        // exception.
        if (flag <= 0) {
            throw new ApiException(SYS_CODE+".saveScoreModel.num");
        }
    }

    /**
     * A null id returns null without querying. Query errors are logged and also return null, so
     * callers cannot tell "not found" from "failed".
     */
    private ResScore getScoreModelById(Integer scoreId) {
        if (null == scoreId) {
            return null;
        }
        try {
            return this.resScoreMapper.selectByPrimaryKey(scoreId);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".getScoreModelById", e);
            return null;
        }
    }

    private ResScore getScoreModelByCode( Map<String, Object> map) {
        // An empty or null key map returns null before the mapper is called, so no query ever runs
        // without criteria.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.resScoreMapper.getByCode(map);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".getScoreModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. Zero rows (nothing matched) and more than one row
     * (the keys were not unique) both raise ApiException.
     */
    private void delScoreModelByCode( Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.resScoreMapper.delByCode(map);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".delScoreModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delScoreModelByCode.num");
        }
    }

    private void deleteScoreModel(Integer scoreId) throws ApiException {
        if (null == scoreId) {
            return;
        }
        int num = 0;
        try {
            num = this.resScoreMapper.deleteByPrimaryKey(scoreId);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".deleteScoreModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteScoreModel.num");
        }
    }

    /**
     * The update must touch exactly one row, so a stale or missing scoreId becomes an ApiException
     * instead of a silent no-op.
     */
    private void updateScoreModel( ResScore resScore) throws ApiException {
        if (null == resScore) {
            return;
        }
        int num = 0;

        try {
            num = this.resScoreMapper.updateByPrimaryKeySelective(resScore);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".updateScoreModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateScoreModel.num");
        }
    }

    private void updateStateScoreModel( Integer scoreId,  Integer dataState, Integer oldDataState)
            throws ApiException {
        // Does nothing when the id or the target state is null. oldDataState may be null and is
        // still passed, so the mapper sees it.
        if (null == scoreId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("scoreId", scoreId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);

        int num = 0;

        try {
            num = this.resScoreMapper.updateStateByPrimaryKey(paramMap);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".updateStateScoreModel.ex", e);
        }
        // If no row is updated, for example because the row is not in oldDataState, the method
        // throws. Callers must handle this as a failed state change.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateScoreModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model: the stored row on update, a fresh
     * ResScore on create. Any property set on the domain therefore replaces the stored one. A copy
     * failure is logged and returns null.
     */
    private ResScore makeScore( ResScoreDomain resScoreDomain,  ResScore resScore) {
        if (null == resScoreDomain) {
            return null;
        }
        if (null == resScore) {
            resScore = new ResScore();
        }
        try {
            BeanUtils.copyAllPropertys(resScore, resScoreDomain);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".makeScore", e);
            return null;
        }
        return resScore;
    }

    /**
     * A mapper failure returns null, not an empty list. The paging wrapper passes that null
     * straight into the QueryResult.
     */
    private List< ResScore> queryScoreModelPage( Map<String, Object> parammap) {
        try {
            return this.resScoreMapper.query(parammap);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".queryScoreModel", e);
            return null;
        }
    }

    /**
     * Runs as a separate query on the same map. On failure the count stays 0 even if the list
     * query succeeded.
     */
    private int countScore( Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.resScoreMapper.count(parammap);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".countScore", e);
        }
        return count;
    }

    // 评分细则
    private String checkScopeDetail( ResScoreDetailDomain resScoreDetailDomain) {
        // Builds the same kind of accumulated message as checkScore, so an empty result means the
        // detail may be saved or updated.
        if (null == resScoreDetailDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(resScoreDetailDomain.getScoreDetailObject())) {
            errorMsg = errorMsg + "ScoreDetailObject为空;";
        }
        if (StringUtils.isBlank(resScoreDetailDomain.getScoreCode())) {
            errorMsg = errorMsg + "ScoreCode为空;";
        }

        if (StringUtils.isBlank(resScoreDetailDomain.getTemplateCode())) {
            errorMsg = errorMsg + "TemplateCode为空;";
        }

        if (StringUtils.isBlank(resScoreDetailDomain.getTemplateTitle())) {
            errorMsg = errorMsg + "TemplateTitle为空;";
        }
        if (StringUtils.isBlank(resScoreDetailDomain.getScoreDetailEnum())) {
            errorMsg = errorMsg + "ScoreDetailEnum为空;";
        }
        if (StringUtils.isBlank(resScoreDetailDomain.getScoreDetailEnum())) {
            errorMsg = errorMsg + "ScoreDetailScore为空;";
        }
        if (resScoreDetailDomain.getScoreDetailEnum() == null) {
            errorMsg = errorMsg + "ScoreDetailEnable为空;";
        }
        if (resScoreDetailDomain.getScoreDetailTotal() == null) {
            errorMsg = errorMsg + "ScoreDetailTotal为空;";
        }
        if (StringUtils.isBlank(resScoreDetailDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Gives new detail rows the same defaults as setScoreDefault: state 0, creation time if
     * absent, fresh modified time and a UUID detail code when blank.
     */
    private void setScopeDetailDefault( ResScoreDetail resScoreDetail) {
        if (null == resScoreDetail) {
            return;
        }
        if (null == resScoreDetail.getDataState()) {
            resScoreDetail.setDataState(0);
        }
        if (null == resScoreDetail.getGmtCreate()) {
            resScoreDetail.setGmtCreate(this.getSysDate());
        }
        resScoreDetail.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(resScoreDetail.getScoreDetailCode())) {
            resScoreDetail.setScoreDetailCode(createUUIDString());
        }

    }

    private int getScopeDetailMaxCode() {
        int maxCode = 0;
        try {
            return this.resScoreDetailMapper.getMaxCode();
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".getScopeDetailMaxCode", e);
            return maxCode;
        }
    }

    private void setScopeDetailUpdataDefault( ResScoreDetail resScoreDetail) {
        if (null == resScoreDetail) {
            return;
        }
        resScoreDetail.setGmtModified(this.getSysDate());
    }

    /**
     * Unlike saveScoreModel, there is no row-count check here, so only an exception from the
     * mapper makes the save fail.
     */
    private void saveScopeDetailModel( ResScoreDetail resScoreDetail) throws ApiException {
        if (null == resScoreDetail) {
            return;
        }
        try {
            this.resScoreDetailMapper.insert(resScoreDetail);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".saveScopeDetailModel.ex", e);
        }
    }

    /**
     * Returns null for a null id and for any query failure. updateScopeDetail relies on this to
     * detect that the row is missing.
     */
    private ResScoreDetail getScopeDetailModelById( Integer scoreDetailId) {
        if (null == scoreDetailId) {
            return null;
        }
        try {
            return this.resScoreDetailMapper.selectByPrimaryKey(scoreDetailId);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".getScopeDetailModelById", e);
            return null;
        }
    }

    private ResScoreDetail getScopeDetailModelByCode( Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.resScoreDetailMapper.getByCode(map);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".getScopeDetailModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one detail row, otherwise it throws. An empty map returns
     * without deleting anything.
     */
    public void delScopeDetailModelByCode( Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.resScoreDetailMapper.delByCode(map);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".delScopeDetailModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delScopeDetailModelByCode.num");
        }
    }

    private void deleteScopeDetailModel(Integer scoreDetailId) throws ApiException {
        if (null == scoreDetailId) {
            return;
        }
        int num = 0;
        try {
            num = this.resScoreDetailMapper.deleteByPrimaryKey(scoreDetailId);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".deleteScopeDetailModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteScopeDetailModel.num");
        }
    }

    private void updateScopeDetailModel( ResScoreDetail resScoreDetail) throws ApiException {
        if (null == resScoreDetail) {
            return;
        }
        int num = 0;

        try {
            num = this.resScoreDetailMapper.updateByPrimaryKeySelective(resScoreDetail);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".updateScopeDetailModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateScopeDetailModel.num");
        }
    }

    /**
     * Same compare-on-old-state update as for scores. The mapper receives scoreDetailId, dataState
     * and oldDataState, and zero updated rows raise ApiException.
     */
    private void updateStateScopeDetailModel( Integer scoreDetailId,  Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == scoreDetailId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("scoreDetailId", scoreDetailId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);

        int num = 0;

        try {
            num = this.resScoreDetailMapper.updateStateByPrimaryKey(paramMap);
        } catch ( Exception e ) {
            throw new ApiException(SYS_CODE+".updateStateScopeDetailModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateScopeDetailModel.null");
        }
    }

    /**
     * Overlays the domain onto the stored detail, or onto a fresh one when none is given. Returns
     * null if the property copy fails.
     */
    private ResScoreDetail makeScopeDetail( ResScoreDetailDomain resScoreDetailDomain,  ResScoreDetail resScoreDetail) {
        if (null == resScoreDetailDomain) {
            return null;
        }
        if (null == resScoreDetail) {
            resScoreDetail = new ResScoreDetail();
        }
        try {
            BeanUtils.copyAllPropertys(resScoreDetail, resScoreDetailDomain);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".makeScopeDetail", e);
            return null;
        }
        return resScoreDetail;
    }

    private List< ResScoreDetail> queryScopeDetailModelPage( Map<String, Object> parammap) {
        try {
            return this.resScoreDetailMapper.query(parammap);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".queryScopeDetailModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, which the paging result reports as zero records.
     */
    private int countScopeDetail( Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.resScoreDetailMapper.count(parammap);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".countScopeDetail", e);
        }
        return count;
    }
    
    /**
     * 转换ResScore 为ResScoreReDomain对象
     * @param resScore
     * @return
     */
    private ResScoreReDomain makeScoreReDomain(ResScore resScore) {
		 // Copies the stored row into the return domain, keeping scoreId and scoreCode so later
		 // calls can update the same row. A null row or a copy failure yields null.
		 if(resScore == null) {
			 return null;
		 }
		 ResScoreReDomain scoreRed;
		try {
			scoreRed = new ResScoreReDomain();
			BeanUtils.copyAllPropertys(scoreRed,resScore);
		 } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".makeScoreReDomain.ex", e);
	            return null;
	     }
		return scoreRed;
	}

    /**
     * ResScoreDetail -> ResScoreDetailReDomain
     * @param scoreDetailList
     * @return
     */
    private List<ResScoreDetailReDomain> makeScoreDetailReDomainList(List<ResScoreDetail> scoreDetailList) {
		// Returns null, not an empty list, for no details. getByBGCode stores that null, and
		// updateBatchScoreDetail guards with ListUtil.isNotEmpty before iterating.
		if(ListUtil.isEmpty(scoreDetailList)){
			return null;
		}
        try {
            List<ResScoreDetailReDomain> lst = new ArrayList<>();
            for (ResScoreDetail resScoreDetail:scoreDetailList) {
                ResScoreDetailReDomain reDomain = new ResScoreDetailReDomain();
                BeanUtils.copyAllPropertys(reDomain, resScoreDetail);
                lst.add(reDomain);
            }
            return lst;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeScoreDetailReDomainList.ex", e);
            return null;
        }
	}
    
    /**
     * 根据类型与bgCode 获取对应ResScore
     */
    private ResScoreReDomain getByBGCode(String type, String bgCode,String tenantCode) {
		// Looks up the score by type, item code and tenant, then loads its details filtered by the
		// same type, that score's code and the tenant. A missing score returns null so the caller
		// creates one. Any mapper error is rethrown as ApiException.
		try {
			Map<String, Object> scoreMap= new HashMap<>();
			scoreMap.put("scoreType", type);
			scoreMap.put("memberBgCode", bgCode);
			scoreMap.put("tenantCode", tenantCode);
			
			ResScoreReDomain scoreRedoamin = makeScoreReDomain(resScoreMapper.getByBGCode(scoreMap));
			if(scoreRedoamin == null) {
				return null;
			}
			Map<String, Object> detailParMap= new HashMap<>();
			detailParMap.put("scoreDetailObject", type);
			detailParMap.put("scoreCode", scoreRedoamin.getScoreCode());
			detailParMap.put("tenantCode", tenantCode);
			scoreRedoamin.setScoreDetailReDomainList(makeScoreDetailReDomainList(resScoreDetailMapper.query(detailParMap)));
			return scoreRedoamin;
		}catch(Exception e) {
			 throw new ApiException(SYS_CODE+".getByBGCode.ex", e);
		}
		
	}
    /**
     *获取评论模板共用参数 key=模板编码 value=所占比例
     */
    private Map<String,Double> evaluateScoreConfig(String type,String tenantCode){
    	// Picks the config key from the type; any type other than "shop" or "goods" throws. A
    	// blank config gives an empty map, which updateBatchScoreDetail rejects.
    	Map<String,Double> evbMap = new HashMap<>();
    	// 找评分配置
    	String evaluateValuesConfig;
    	if("shop".equals(type)) {
    		evaluateValuesConfig =  resConfigService.saveGetConfigByKey(ResConfigKey.EVALUATE_VALUES_BUSINESS, tenantCode);
    	}else if("goods".equals(type)) {
    		evaluateValuesConfig =  resConfigService.saveGetConfigByKey(ResConfigKey.EVALUATE_VALUES_GOODS, tenantCode);
    	}else {
    		 throw new ApiException(SYS_CODE + ".evaluateScoreConfig.type", "类型有误");
    	}
		// 无配置
    	if(StringUtils.isBlank(evaluateValuesConfig)) {
    		return evbMap;
    	}
    	try {
    		// The config is semicolon-separated template=ratio pairs: "A=0.4;B=0.6" gives {A: 0.4,
    		// B: 0.6}. A repeated template keeps its last ratio. A pair without '=' or with a
    		// non-numeric ratio throws and is rethrown as ApiException.
    		String[] evbStrs = evaluateValuesConfig.split(";");
    		for (String v : evbStrs) {
				String[] kv = v.split("=");
				evbMap.put( kv[0],Double.valueOf(kv[1]));
			}
    	} catch (Exception e) {
    		 throw new ApiException(SYS_CODE + ".evaluateValuesShop.ex", e);
    	}
        return evbMap;
    }

	/**
	 * (商品key) ResEvaluateGoodsReDomain -> ResScoreReDomain
	 * @param evaluateGoods 商品评论
	 * @return ResScoreReDomain 商品评分
	 */
	private ResScoreReDomain makeScoreDomainForGoods(ResEvaluateGoodsReDomain evaluateGoods) {
		// The goods code becomes memberBgCode, which getByBGCode later searches on. scoreValue
		// starts at 0.0 because checkScore rejects a null value.
		ResScoreReDomain scoreDomain = new ResScoreReDomain();
		scoreDomain.setAppmanageIcode(evaluateGoods.getAppmanageIcode());
		scoreDomain.setTenantCode(evaluateGoods.getTenantCode());
		scoreDomain.setScoreType("goods");
		scoreDomain.setMemberBgCode(evaluateGoods.getGoodsCode());
		scoreDomain.setMemberBgName(evaluateGoods.getGoodsName());
        scoreDomain.setScoreValue(0.0);
		return scoreDomain;
	}
	/**
	 * (商务key) ResEvaluateShopReDomain -> ResScoreReDomain
	 * @param evaluateShop 商务评论
	 * @return ResScoreReDomain 商务评分
	 */
	private ResScoreReDomain makeScoreDomainForShop(ResEvaluateShopReDomain evaluateShop) {
		// For shops the member code and name identify the score, paired with type "shop".
		ResScoreReDomain scoreDomain = new ResScoreReDomain();
		scoreDomain.setAppmanageIcode(evaluateShop.getAppmanageIcode());
		scoreDomain.setTenantCode(evaluateShop.getTenantCode());
		scoreDomain.setScoreType("shop");
		scoreDomain.setMemberBgCode(evaluateShop.getMemberCode());
		scoreDomain.setMemberBgName(evaluateShop.getMemberName());
        scoreDomain.setScoreValue(0.0);
		return scoreDomain;
	}

    /**
     * 构造ResScoreDetailDomain新增对象
     * @param score
     * @param escope
     * @param bsvalueD
     * @param currentScore
     * @return
     */
	private ResScoreDetailDomain makeScoreDetailDomain(ResScoreDomain score, ResEvaluateScopeReDomain escope, Double bsvalueD, Double currentScore) {
        // The detail is tied to its score by scoreCode, and scoreDetailObject repeats the score
        // type so getByBGCode's detail query finds it again.
        ResScoreDetailDomain detailDomain = new ResScoreDetailDomain();
        detailDomain.setAppmanageIcode(score.getAppmanageIcode());
        detailDomain.setTenantCode(score.getTenantCode());
        detailDomain.setScoreCode(score.getScoreCode());
        detailDomain.setScoreDetailObject(score.getScoreType());
        // 模板信息
        detailDomain.setTemplateCode(escope.getTemplateCode());
        detailDomain.setTemplateTitle(escope.getTemplateTitle());

        // 新增个数为1
        detailDomain.setScoreDetailEnum(1);
        // 本次分数
        detailDomain.setScoreDetailScore(bsvalueD);
        // 启用
        detailDomain.setScoreDetailEnable(true);
        // At creation the total holds the weighted score and the score field the raw option
        // value; later updates add to each in the same unit.
        detailDomain.setScoreDetailTotal(currentScore);
        return detailDomain;
    }

	/**
	 * 添加或更新评论细则，返回本次加权总分
	 * @param score
	 * @param evaBusiScopeList
	 * @param evaGoodsList
	 * @param tenantCode
	 * @param scoreDetailObject
	 * @return
	 * @throws ApiException
	 */
	private Double updateBatchScoreDetail(ResScoreReDomain score, List<ResEvaluateScopeReDomain> evaBusiScopeList, List<ResEvaluateScopeReDomain> evaGoodsList,String tenantCode,String scoreDetailObject) throws ApiException {
		// 找评估细则模板
        Map<String, Double> evbConfigMap = evaluateScoreConfig(scoreDetailObject, tenantCode);
		// 无配置
		if(evbConfigMap.isEmpty()) {
			// Without at least one configured template there is nothing to weight, so scoring
			// stops before any detail row is written.
			throw new ApiException(SYS_CODE+".updateBatchScoreDetail.evbConfigMap.empty","关联评论模板未配置");
		}
		ResScoreDetailReDomain detail;
		// Sum of this run's weighted values over every configured template the review answered. It
		// is returned even when it is 0 because no template matched.
		double finalScore = 0;
		// 参与评分的评论
		try {
			// Both lists are merged so one loop serves goods and shop reviews. Each caller passes
			// null for the list it does not use.
			List<ResEvaluateScopeReDomain> evaluateScopeList = new ArrayList<>();
			if (ListUtil.isNotEmpty(evaBusiScopeList)) {
				evaluateScopeList.addAll(evaBusiScopeList);
			}
			if (ListUtil.isNotEmpty(evaGoodsList)) {
				evaluateScopeList.addAll(evaGoodsList);
			}
			// Walks the configured templates, not the review's answers, so answers for
			// unconfigured templates are ignored. The iteration order of the HashMap does not
			// affect the sum.
			for (Map.Entry<String, Double> config: evbConfigMap.entrySet()) {
				// 判断指标是否打分
				ResEvaluateScopeReDomain escope = null;
				if(escope == null && evaluateScopeList!= null && !evaluateScopeList.isEmpty())
					for(ResEvaluateScopeReDomain scope: evaluateScopeList) {
						// Only "option" answers are scored, and the first matching answer for a
						// template wins. A template with no such answer adds nothing and leaves
						// its detail row untouched.
						if(config.getKey().equals(scope.getTemplateCode()) && "option".equals(scope.getTemplateContentType()) ) {
							escope = scope;
							break;
						}
					}
				// 已打分
				if(escope != null) {
					detail = null;
					// Matches an existing detail row by template code. A stored detail with a null
					// template code throws here and is wrapped by the catch below.
					if(ListUtil.isNotEmpty(score.getScoreDetailReDomainList()))
						for(ResScoreDetailReDomain sd:score.getScoreDetailReDomainList()) {
								if(sd.getTemplateCode().equals(config.getKey())) {// 相同模板
									detail = sd;
									break;
				            }
				        }
					// parseInt requires the answer value to be whole-number text, so a value such
					// as "4.5" throws and the whole run fails as an ApiException.
					Integer bsvalue = Integer.parseInt(escope.getEvaluateScopeValue());
					double bsvalueD = Double.parseDouble(escope.getEvaluateScopeValue());
					// 分值乘以对应的系数比例
                    double currentScore = DoubleUtil.preciseMul(bsvalueD, config.getValue());// 本次加权分
					// With ratios {A: 0.4, B: 0.6} and answers A=5 and B=3, the weighted values
					// are 2.0 and 1.8, and finalScore ends at 3.8.
					finalScore = DoubleUtil.preciseAdd(finalScore, currentScore);// 累计总分

					if(detail == null) {
						ResScoreDetailDomain detailDomain = makeScoreDetailDomain(score, escope, bsvalueD, currentScore);
						// Goes through the public saveScopeDetail, so the new detail is validated
						// and stamped before insert. Rows already written in earlier loop passes
						// are not undone here if a later pass throws.
						saveScopeDetail(detailDomain);
					}else {//更新
						// As at creation, the total is raised by the weighted value and the score
						// field by the raw option value. For a raw value of 4 with weight 0.3, the
						// total grows by 1.2 and the score grows by 4.
						detail.setScoreDetailTotal(DoubleUtil.preciseAdd(detail.getScoreDetailTotal(), currentScore));
						// scoreDetailEnum counts how many reviews have fed this template: 1 at
						// creation, plus 1 per later review.
						detail.setScoreDetailEnum(detail.getScoreDetailEnum() + 1);
						detail.setScoreDetailScore(DoubleUtil.preciseAdd(detail.getScoreDetailScore(), bsvalueD));
						// updateScopeDetail re-validates the detail and re-reads it by
						// scoreDetailId. It works here because the detail was copied from the
						// stored row in getByBGCode and still carries that id.
						updateScopeDetail(detail);
					}
				}

			}
		} catch (Exception e) {
			 // Any failure in the loop, including ApiException from the save and update calls, is
			 // wrapped again under this code.
			 throw new ApiException(SYS_CODE+".updateBatchScoreDetail.ex", e);
		}
		return finalScore;
	}
	

	/**
     * 商品评论评分
     * @param evaluateGoods
     */
    @Override
	public void updateScoresGoods(ResEvaluateGoodsReDomain evaluateGoods) {
		// A null review is only logged, so the caller gets no exception and nothing is scored.
		if(evaluateGoods == null) {
			 this.logger.error(SYS_CODE+".updateScoresGoods.params", "resEvaluateGoodsReDomain is null");
			 return;
		}
		String tenantCode = evaluateGoods.getTenantCode();
		// 找评分对应商品的评分
		ResScoreReDomain score = getByBGCode("goods", evaluateGoods.getGoodsCode(),tenantCode);
		// Captured before score is reassigned, so the blend below can tell a score created by this
		// call from one that already existed.
		boolean newScore = score == null;
		if(score == null) {// 新增
			score = makeScoreDomainForGoods(evaluateGoods);
			String code = saveScore(score);
			// Re-reads the row by its new code and tenant to obtain the scoreId and stored fields.
			// updateScore later needs that id to find the row.
			score = makeScoreReDomain(getScoreModelByCode(getQueryMapParam("scoreCode,tenantCode", new Object[]{code, score.getTenantCode()})));
			if(score == null) {
				throw new ApiException(SYS_CODE+".updateScoresShop.secondSave.null","保存失败");
			}
		}
		double totalScoreGoods = updateBatchScoreDetail(score,null,evaluateGoods.getEvaluateScopeReList(),tenantCode,"goods");
		// The total is a sum of answer values times ratios, so it can only be negative if those
		// are negative. In that case neither the score value nor the review state is updated.
		if(totalScoreGoods < 0) return;
		// 是否保存

	    boolean totalScoreOn = Boolean.valueOf(resConfigService.saveGetConfigByKey(ResConfigKey.TOTAL_SCORE, tenantCode));

		// 修改
		if(totalScoreOn) {
			// A new score takes this run's weighted total as is. Otherwise averages the stored value
			// with this run's weighted total and rounds half-up to two
			// places. With a stored 4.00 and a total of 3.50, the result is (4.00 + 3.50) / 2 =
			// 3.75. Each call halves the weight of all earlier history, so this is a running blend
			// and not a true mean over all reviews.
			BigDecimal avgScoreGoods = new BigDecimal(newScore ? totalScoreGoods : (score.getScoreValue() + totalScoreGoods)/2).setScale(2,  RoundingMode.HALF_UP);
			// new BigDecimal(double) rounds the exact binary value of the double, so a result that
			// prints with a trailing 5 may round down.
			score.setScoreValue(avgScoreGoods.doubleValue());
			// updateScore runs checkScore again, which passes because type, code, name, value and
			// tenant all come from the stored row.
			updateScore(score);
		}
        // Moves the review from state 0 to 1 through resEvaluateService. If no row is in state 0,
        // that service's update may fail after scoring has already been written.
        resEvaluateService.updateEvaluateShopState(evaluateGoods.getEvaluateGoodsId(), 1, 0);
	}

	@Override
	public void updateScoresShop(ResEvaluateShopReDomain resEvaluateShopReDomain) {
		// Follows the same find-or-create, weight, blend and mark sequence as updateScoresGoods,
		// keyed by member code under type "shop".
		if(resEvaluateShopReDomain == null) {
			 this.logger.error(SYS_CODE+".updateScoresShop.params", "resEvaluateShopReDomain is null");
			 return;
		}
		String tenantCode = resEvaluateShopReDomain.getTenantCode();
		// 找评分对应商务的评分
		ResScoreReDomain score = getByBGCode("shop", resEvaluateShopReDomain.getMemberCode(),tenantCode);
		boolean newScore = score == null;
		if(score == null) {// 新增
			score = makeScoreDomainForShop(resEvaluateShopReDomain);
			String code = saveScore(score);
			score = makeScoreReDomain(getScoreModelByCode(getQueryMapParam("scoreCode,tenantCode", new Object[]{code, score.getTenantCode()})));
			if(score == null) {
				throw new ApiException(SYS_CODE+".updateScoresShop.secondSave.null","保存失败");
			}
		}
		// The shop answers go in the first list slot and null in the second, the reverse of the
		// goods call.
		double totalScoreShop = updateBatchScoreDetail(score,resEvaluateShopReDomain.getEvaluateScopeReList(),null,tenantCode,"shop");

        boolean totalScoreOn = Boolean.valueOf(resConfigService.saveGetConfigByKey(ResConfigKey.TOTAL_SCORE, tenantCode));

        // 修改
        if(totalScoreOn) {
            // Uses the same half-up blend as the goods path. There is no guard for a negative
            // total before it.
            BigDecimal avgScoreShop = new BigDecimal(newScore ? totalScoreShop : (score.getScoreValue() + totalScoreShop)/2).setScale(2,  RoundingMode.HALF_UP);
            score.setScoreValue(avgScoreShop.doubleValue());
            updateScore(score);
        }
        // Marks the shop review processed by moving its state from 0 to 1, after any score update.
        resEvaluateService.updateEvaluateShopState(resEvaluateShopReDomain.getEvaluateShopId(), 1, 0);
	}
    
    // 评分细则

    @Override
    public String saveScopeDetail( ResScoreDetailDomain resScoreDetailDomain) throws ApiException {
        // Validation runs before any copy, so an invalid detail throws ApiException without
        // touching the database. The returned code is the one set by setScopeDetailDefault when
        // the domain had none.
        String checkStr = this.checkScopeDetail(resScoreDetailDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveScopeDetail.checkScopeDetail", checkStr);
        }
        ResScoreDetail resScoreDetail = this.makeScopeDetail(resScoreDetailDomain, null);
        this.setScopeDetailDefault(resScoreDetail);
        this.saveScopeDetailModel(resScoreDetail);
        return resScoreDetail.getScoreDetailCode();
    }

    @Override
    public void updateScopeDetailState( Integer scoreDetailId,  Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateScopeDetailModel(scoreDetailId, dataState, oldDataState);
    }

    @Override
    public void updateScopeDetail( ResScoreDetailDomain resScoreDetailDomain) throws ApiException {
        String checkStr = this.checkScopeDetail(resScoreDetailDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateScopeDetail.checkScopeDetail", checkStr);
        }
        // The row is located by scoreDetailId alone, so the domain must carry the stored id. A
        // missing row raises "数据为空" before any copy.
        ResScoreDetail oldResScoreDetail = this.getScopeDetailModelById(resScoreDetailDomain.getScoreDetailId());
        if (null == oldResScoreDetail) {
            throw new ApiException(SYS_CODE+".updateScopeDetail.null", "数据为空");
        }
        ResScoreDetail resScoreDetail = this.makeScopeDetail(resScoreDetailDomain, oldResScoreDetail);
        this.setScopeDetailUpdataDefault(resScoreDetail);
        this.updateScopeDetailModel(resScoreDetail);
    }

    @Override
    public ResScoreDetail getScopeDetail(Integer scoreDetailId) {
        return this.getScopeDetailModelById(scoreDetailId);
    }

    @Override
    public void deleteScopeDetail(Integer scoreDetailId) throws ApiException {
        this.deleteScopeDetailModel(scoreDetailId);
    }

    @Override
    public QueryResult< ResScoreDetail> queryScopeDetailPage( Map<String, Object> map) {
        // List and count are two independent queries on the same map. Only the record count is set
        // on PageTools, and the list is null if its query failed.
        List< ResScoreDetail> list = this.queryScopeDetailModelPage(map);
        QueryResult< ResScoreDetail> qr = new QueryResult< ResScoreDetail>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countScopeDetail(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public ResScoreDetail getScopeDetailByCode( Map<String, Object> map) {
        return this.getScopeDetailModelByCode(map);
    }

    @Override
    public void deleteScopeDetailByCode( Map<String, Object> map) throws ApiException {
        this.delScopeDetailModelByCode(map);
    }

    // 评分
    @Override
    public String saveScore( ResScoreDomain resScoreDomain) throws ApiException {
        // Validates, copies onto a fresh model and stamps defaults before insert. The returned
        // code is what callers such as updateScoresGoods use to re-read the new row.
        String checkStr = this.checkScore(resScoreDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveScore.checkScore", checkStr);
        }
        ResScore resScore = this.makeScore(resScoreDomain, null);
        this.setScoreDefault(resScore);
        this.saveScoreModel(resScore);
        return resScore.getScoreCode();
    }

    @Override
    public void updateScoreState( Integer scoreId,  Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateScoreModel(scoreId, dataState, oldDataState);
    }

    @Override
    public void updateScore( ResScoreDomain resScoreDomain) throws ApiException {
        String checkStr = this.checkScore(resScoreDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateScore.checkScore", checkStr);
        }
        // Like updateScopeDetail, the stored row is found by scoreId. The domain's values are
        // overlaid onto it, so fields the domain leaves set replace the stored ones.
        ResScore oldResScore = this.getScoreModelById(resScoreDomain.getScoreId());
        if (null == oldResScore) {
            throw new ApiException(SYS_CODE+".updateScore.null", "数据为空");
        }
        ResScore resScore = this.makeScore(resScoreDomain, oldResScore);
        this.setScoreUpdataDefault(resScore);
        this.updateScoreModel(resScore);
    }

    @Override
    public ResScore getScore(Integer scoreId) {
        return this.getScoreModelById(scoreId);
    }

    @Override
    public void deleteScore(Integer scoreId) throws ApiException {
        this.deleteScoreModel(scoreId);
    }

    @Override
    public QueryResult< ResScore> queryScorePage( Map<String, Object> map) {
        // Returns the rows with the total count of the same filter. Query failures show as a null
        // list or a count of 0 instead of an exception.
        List< ResScore> list = this.queryScoreModelPage(map);
        QueryResult< ResScore> qr = new QueryResult< ResScore>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countScore(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public ResScore getScoreByCode( Map<String, Object> map) {
        return this.getScoreModelByCode(map);
    }

    @Override
    public void deleteScoreByCode( Map<String, Object> map) throws ApiException {
        this.delScoreModelByCode(map);
    }
}

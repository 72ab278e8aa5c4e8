/*
 * Keeps per-channel OAuth token records in the database and mirrors them into a distributed cache
 * hash, where each record is stored as JSON under the key channelCode-memberCode-tenantCode. Every
 * write hits the database first through the mapper and then refreshes or removes the cache entry.
 * Deletes read the row before removing it, because the cache key is built from the row's fields.
 * loadCacheDb rebuilds the whole hash from rows with dataState 0. For refresh, queryRefExt hands
 * the rows selected by the mapper's queryExt to a lazily built shared TokenSendService, and
 * updateTime passes one token's refresh data to an internal API call.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisOauthTokenMapper;
import com.talvibex.laser.service.distribution.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.distribution.domain.DisOauthTokenReDomain;
import com.talvibex.laser.service.distribution.es.TokenSendPollThread;
import com.talvibex.laser.service.distribution.es.TokenSendPutThread;
import com.talvibex.laser.service.distribution.es.TokenSendService;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.distribution.service.DisOauthTokenService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各渠道Token对象 service
 */
public class DisOauthTokenServiceImpl extends BaseServiceImpl  implements DisOauthTokenService {

    /**
     * Prefix for every log tag and ApiException code raised in this class, so an error code names
     * both this service and the method that failed.
     */
    private static final String SYS_CODE = "dis.DisOauthTokenServiceImpl";

    /**
     * Set through the setter below; every database read and write in this class goes through this
     * mapper.
     */
    private DisOauthTokenMapper disOauthTokenMapper;

	public void setDisOauthTokenMapper(DisOauthTokenMapper disOauthTokenMapper) {
		this.disOauthTokenMapper = disOauthTokenMapper;
	}


    

    /**
     * 取得当前数据库时间
     * 
     * @return
     */
    private Date getSysDate() {
        // Timestamps come from the database clock. On any failure the error is logged and null is
        // returned, and callers then store that null as the create or modified time.
        try {
            return disOauthTokenMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查OauthToken 信息
     * 
     * @param disOauthTokenDomain
     * @return 错误信息
     */
    private String checkOauthToken(DisOauthTokenDomain disOauthTokenDomain) {
        if (null == disOauthTokenDomain) {
            return "参数为空";
        }
        // Problems accumulate into one string, each ending with ';'. An empty result means valid,
        // and callers pass any non-blank result as the ApiException message.
        String msg = "";
        if (StringUtils.isBlank(disOauthTokenDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * 保存OauthToken 信息之前设置数据
     * 
     * @param disOauthToken 原数据
     */
    private void setOauthTokenDefault(DisOauthToken disOauthToken) {
        if (null == disOauthToken) {
            return;
        }
        // A missing dataState defaults to 0, which is the state loadCacheDb treats as cacheable.
        if (null == disOauthToken.getDataState()) {
            disOauthToken.setDataState(0);
        }
        // One database time read serves both stamps, so a new record gets equal create and
        // modified times unless a create time was already supplied.
        Date date = getSysDate();
        if (null == disOauthToken.getGmtCreate()) {
            disOauthToken.setGmtCreate(date);
        }
        disOauthToken.setGmtModified(date);
        // A blank token code is generated by getNo from the tenant code. An existing code is kept
        // as given.
        if (StringUtils.isBlank(disOauthToken.getOauthTokenCode())) {
            disOauthToken.setOauthTokenCode(getNo(null,"DisOauthToken", "disOauthToken", disOauthToken.getTenantCode()));
        } 
        if (StringUtils.isBlank(disOauthToken.getMemberCode())) {
        } 

    }

    /**
     * 取得当前编码最大值
     * 
     * @return
     */
    private int getOauthTokenMaxCode() {
        int code = 0;

        try {
            // On mapper failure this logs the error and returns 0.
            return disOauthTokenMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOauthTokenMaxCode", e);
            return code;
        }
    }

    /**
     * 更新OauthToken 信息 (更新时间，过期时间)
     * 
     * @param disOauthToken 原数据
     */
    private void setOauthTokenUpdataDefault(DisOauthToken disOauthToken) {
        if (null == disOauthToken) {
            return;
        }
        Date date = getSysDate();

        // Example: with an expire-in of 7200, the update time ends up 7,200,000 ms after the
        // database time, while the modified time stays at the database time.
        disOauthToken.setGmtModified(date);
        disOauthToken.setOauthTokenUpdateTime(date);
        // The stored expire value is in seconds and is converted to milliseconds before it is added
        // to the database time. A null expire-in throws here, as does
        // a null database time.
        Long updateTime = disOauthToken.getOauthTokenUpdateTime().getTime() + disOauthToken.getOauthTokenExpireIn().intValue() * 1000L;
        disOauthToken.setOauthTokenUpdateTime(new Date(updateTime));
    }

    /**
     * 保存OauthToken 信息
     * 
     * @param disOauthToken
     */
    private void saveOauthTokenModel(DisOauthToken disOauthToken) throws ApiException {
        if (null == disOauthToken) {
            return;
        }
        // A null record is skipped silently. Any mapper failure is wrapped with the .ex suffix so
        // the cause is kept.
        try {
            disOauthTokenMapper.insert(disOauthToken);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOauthTokenModel.ex", e);
        }

    }

    /**
     * 批量保存OauthToken 信息
     * 
     * @param disOauthTokenList
     */
    private void saveOauthTokenBatchModel(List<DisOauthToken> disOauthTokenList) throws ApiException {
        // A null or empty list is a no-op. The whole list goes in one insertBatch call, so if it
        // fails, nothing from the batch is cached afterwards.
        if (null != disOauthTokenList && !disOauthTokenList.isEmpty()) {

            try {
                disOauthTokenMapper.insertBatch(disOauthTokenList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveOauthTokenBatchModel.ex", e);
            }
        }

    }

    /**
     * 通过ID取得OauthToken信息
     * 
     * @param oauthTokenId
     * @return OauthToken 信息
     */
    private DisOauthToken getOauthTokenModelById(Integer oauthTokenId) {
        // A null id returns null without a query, and a failed query also returns null. Callers
        // therefore cannot tell a missing row from an error.
        if (null == oauthTokenId) {
            return null;
        }
        try {
            return disOauthTokenMapper.selectByPrimaryKey(oauthTokenId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOauthTokenModelById", e);
            return null;
        }
    }

    /**
     * 通过编码取得oauthToken信息
     * 
     * @param map(tenantCode, oauthTokenCode)
     * @return OauthToken 信息
     */
    private DisOauthToken getOauthTokenModelByCode(Map<String, Object> map) {
        // Callers in this class fill tenantCode and oauthTokenCode. A null or empty map returns
        // null without a query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disOauthTokenMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOauthTokenModelByCode", e);
            return null;
        }
    }

    /**
     * 通过编码删除OauthToken信息
     * 
     * @param map(codes)
     */
    private void delOauthTokenModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // Exactly one row must be deleted; zero or several throws the .num code. ApiException is
        // thrown here without a throws clause, so it is unchecked.
        int upd = 0;
        try {
            upd = disOauthTokenMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOauthTokenModelByCode.ex", e);
        }
        if (1 != upd) {
            throw new ApiException(SYS_CODE + ".delOauthTokenModelByCode.num");
        }

    }

    /**
     * 删除OauthToken信息
     * 
     * @param oauthTokenId
     */
    private void deleteOauthTokenModel(Integer oauthTokenId) throws ApiException {
        if (null == oauthTokenId) {
            return;
        }
        // Same rule as the delete by code: the primary-key delete must remove exactly one row.
        int upd = 0;
        try {
            upd = disOauthTokenMapper.deleteByPrimaryKey(oauthTokenId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOauthTokenModel.ex", e);
        }
        if (1 != upd) {
            throw new ApiException(SYS_CODE + ".deleteOauthTokenModel.num");
        }

    }

    /**
     * 更新OauthToken 信息
     * 
     * @param disOauthToken
     */
    private void updateOauthTokenModel(DisOauthToken disOauthToken) throws ApiException {
        if (null == disOauthToken) {
            return;
        }
        // A full-row update by primary key must change exactly one row, or .num is thrown.
        int upd = 0;
        try {
            upd = disOauthTokenMapper.updateByPrimaryKey(disOauthToken);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOauthTokenModel.ex", e);
        }

        if (1 != upd) {
            throw new ApiException(SYS_CODE + ".updateOauthTokenModel.num");
        }

    }

    /**
     * 更新OauthToken 有效信息
     * 
     * @param oauthTokenId
     *            , dataState, oldDataState 更新参数
     * @param expmap 附加参数
     */
    private void updateStateOauthTokenModel(Integer oauthTokenId, Integer dataState, Integer oldDataState,
    		Map<String, Object> expmap) throws ApiException {
        if (null == oauthTokenId || null == dataState) {
            return;
        }
        // oldDataState goes in even when null. The extra map is merged after the fixed keys, so an
        // entry with the same name replaces them.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("oauthTokenId", oauthTokenId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
        int upd = 0;
        try {
            upd = disOauthTokenMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOauthTokenModel.ex", e);
        }

        // Unlike the by-key delete and update, any positive row count counts as success here.
        if (upd <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOauthTokenModel.null");
        }

    }

    /**
     * 更新OauthToken 有效信息
     * 
     * @param tenantCode
     *            , oauthTokenCode, dataState, oldDataState 更新参数
     * @param expmap 附加参数
     */
    private void updateStateOauthTokenModelByCode(String tenantCode, String oauthTokenCode, Integer dataState,
        Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the token code and the new state are required; tenantCode is passed to the mapper
        // unchecked, null included.
        if (StringUtils.isBlank(oauthTokenCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("oauthTokenCode", oauthTokenCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int upd = 0;
        try {
            upd = disOauthTokenMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOauthTokenModelByCode.ex", e);
        }

        if (upd <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOauthTokenModelByCode.null");
        }

    }

    /**
     * OauthToken转换
     * 
     * @param disOauthTokenDomain
     * @return OauthToken信息
     */
    private DisOauthToken makeOauthToken(DisOauthTokenDomain disOauthTokenDomain, DisOauthToken disOauthToken) {
        if (null == disOauthTokenDomain) {
            return null;
        }
        // If an existing record is given, that same object is overwritten by the domain's
        // properties and returned. Otherwise a new one is filled. A copy failure is logged and
        // yields null.
        if (null == disOauthToken) {
            disOauthToken = new DisOauthToken();
        }
        try {
            BeanUtils.copyAllPropertys(disOauthToken, disOauthTokenDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeOauthToken", e);
            return null;
        }
        return disOauthToken;
    }

    /**
     * OauthToken转换Domain
     * 
     * @param disOauthToken
     * @return OauthToken信息
     */
    private DisOauthTokenReDomain makeDisOauthTokenReDomain(DisOauthToken disOauthToken) {
        if (null == disOauthToken) {
            return null;
        }
        // Copies a stored record into a new return-domain object; a copy failure is logged and
        // yields null.
        DisOauthTokenReDomain disOauthTokenReDomain = new DisOauthTokenReDomain();
        try {
            BeanUtils.copyAllPropertys(disOauthTokenReDomain, disOauthToken);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDisOauthTokenReDomain", e);
            return null;
        }
        return disOauthTokenReDomain;
    }

    /**
     * 查询OauthToken 信息
     * 
     * @param parammap
     *            OauthToken 查询条件
     * @return OauthToken 信息集合
     */
    private List<DisOauthToken> queryOauthTokenModelPage(Map<String, Object> parammap) {
        // The map is used directly as the filter. This serves the paged query, the duplicate
        // lookup in saveOauthToken and the cache rebuild. A failure returns null.
        try {
            return disOauthTokenMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryOauthTokenModel", e);
            return null;
        }
    }
    
    /**
     * 查询待刷新的OauthToken 信息
     * 
     * @return OauthToken 信息集合
     */
    private List<DisOauthToken> queryExt() {
        // Selection of tokens due for refresh is left entirely to the mapper. A failure returns
        // null, which queryRefExt treats as empty.
        try {
            return disOauthTokenMapper.queryExt();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryExt", e);
            return null;
        }
    }

    /**
     * 查询OauthToken个数
     * 
     * @param map
     * @return OauthToken信息个数
     */
    private int countOauthToken(Map<String, Object> map) {
        int count = 0;
        try {
            // A failure leaves the count at 0, so a broken count shows as zero records rather than
            // an error.
            count = disOauthTokenMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countOauthToken", e);
        }
        return count;
    }

    /**
     * 创建Token信息
     * 
     * @param disOauthTokenDomain
     * @return Token信息
     */
    private DisOauthToken createDisOauthToken(DisOauthTokenDomain disOauthTokenDomain) {
        // Validates, converts and applies defaults, but does not insert. The error code names
        // saveOauthToken even when reached from saveOauthTokenBatch.
        String msg = checkOauthToken(disOauthTokenDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOauthToken.checkOauthToken", msg);
        }
        DisOauthToken disOauthToken = makeOauthToken(disOauthTokenDomain, null);
        setOauthTokenDefault(disOauthToken);
        return disOauthToken;
    }

    @Override
    public String saveOauthToken(DisOauthTokenDomain disOauthTokenDomain) throws ApiException {
        // Acts as an upsert keyed on channel, member and tenant. All three codes must be non-blank
        // or an ApiException is thrown.
        if (null == disOauthTokenDomain || StringUtils.isBlank(disOauthTokenDomain.getChannelCode()) || StringUtils.isBlank(disOauthTokenDomain.getMemberCode())
            || StringUtils.isBlank(disOauthTokenDomain.getTenantCode())) {
            throw new ApiException(SYS_CODE + ".saveOauthToken.disOauthTokenDomain");
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("channelCode", disOauthTokenDomain.getChannelCode());
        parammap.put("memberCode", disOauthTokenDomain.getMemberCode());
        parammap.put("tenantCode", disOauthTokenDomain.getTenantCode());
        List<DisOauthToken> list = queryOauthTokenModelPage(parammap);
        // No match: the record is created, inserted and cached, and its possibly generated code is
        // returned.
        if (ListUtil.isEmpty(list)) {
            DisOauthToken disOauthToken = createDisOauthToken(disOauthTokenDomain);
            saveOauthTokenModel(disOauthToken);
            updateCache(disOauthToken);
            return disOauthToken.getOauthTokenCode();
        } else {
            // With several matches, only the first row's code and id are used. The domain is then
            // sent down the full update path, so its expire-in drives the new update time.
            disOauthTokenDomain.setOauthTokenCode(list.get(0).getOauthTokenCode());
            disOauthTokenDomain.setOauthTokenId(list.get(0).getOauthTokenId());
            updateOauthToken(disOauthTokenDomain);
            return disOauthTokenDomain.getOauthTokenCode();
        }

    }

    @Override
    public String saveOauthTokenBatch(List<DisOauthTokenDomain> disOauthTokenDomainList) throws ApiException {
        if (null == disOauthTokenDomainList || disOauthTokenDomainList.isEmpty()) {
            return null;
        }
        List<DisOauthToken> disOauthTokenList = new ArrayList<DisOauthToken>();
        String code = "";
        // Every item is validated and converted before anything is inserted, so a failed check
        // aborts the batch with no rows written.
        for (DisOauthTokenDomain disOauthTokenDomain : disOauthTokenDomainList) {
            DisOauthToken disOauthToken = createDisOauthToken(disOauthTokenDomain);
            code = disOauthToken.getOauthTokenCode();
            disOauthTokenList.add(disOauthToken);
        }
        saveOauthTokenBatchModel(disOauthTokenList);
        // The cache is written only after the batch insert succeeds.
        for (DisOauthToken disOauthToken : disOauthTokenList) {
            updateCache(disOauthToken);
        }
        // Returns only the last item's code; an empty string cannot be returned because the empty
        // list exits earlier.
        return code;
    }

    @Override
    public void updateOauthTokenState(Integer oauthTokenId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// The state changes in the database first, and then the row is re-read so the cache holds
    	// stored values. Comparing against -1 unboxes dataState; -1 removes the cache entry, and
    	// any other state rewrites it.
    	updateStateOauthTokenModel(oauthTokenId, dataState, oldDataState,map);
    	DisOauthToken disOauthToken=getOauthTokenModelById(oauthTokenId);
    	if(-1==dataState){
    		deleteCache(disOauthToken);
    	}else {
    		updateCache(disOauthToken);
		}
    }

    @Override
    public void updateOauthTokenStateByCode(String tenantCode, String oauthTokenCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// Same flow as by id, but the row is re-read by tenant and token code.
    	updateStateOauthTokenModelByCode(tenantCode, oauthTokenCode, dataState, oldDataState,map);
    	DisOauthToken disOauthToken=getOauthTokenByCode(tenantCode, oauthTokenCode);
    	if(-1==dataState){
    		deleteCache(disOauthToken);
    	}else {
			updateCache(disOauthToken);
		}
        
    }

    @Override
    public void updateOauthToken(DisOauthTokenDomain disOauthTokenDomain) throws ApiException {
        // The existing row must be found by the domain's id. The domain's values are laid over it,
        // times are refreshed, the full row is written, and then the cache is updated.
        String msg = checkOauthToken(disOauthTokenDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOauthToken.checkOauthToken", msg);
        }
        DisOauthToken oldDisOauthToken = getOauthTokenModelById(disOauthTokenDomain.getOauthTokenId());
        if (null == oldDisOauthToken) {
            throw new ApiException(SYS_CODE + ".updateOauthToken.null", "数据为空");
        }
        DisOauthToken disOauthToken = makeOauthToken(disOauthTokenDomain, oldDisOauthToken);
        setOauthTokenUpdataDefault(disOauthToken);
        updateOauthTokenModel(disOauthToken);
        updateCache(disOauthToken);
    }

    @Override
    public DisOauthToken getOauthToken(Integer oauthTokenId) {
        return getOauthTokenModelById(oauthTokenId);
    }

    @Override
    public void deleteOauthToken(Integer oauthTokenId) throws ApiException {
    	// The row is read before the delete because the cache key needs its channel, member and
    	// tenant codes. If no row exists, the delete throws before the cache is touched.
    	DisOauthToken disOauthToken = getOauthTokenModelById(oauthTokenId);
    	deleteOauthTokenModel(oauthTokenId);
    	deleteCache(disOauthToken);
    }

    @Override
    public QueryResult<DisOauthToken> queryOauthTokenPage(Map<String, Object> map) {
        // The same map filters both the list and the total count, and the count becomes the
        // PageTools record count.
        List<DisOauthToken> disOauthTokenList = queryOauthTokenModelPage(map);
        QueryResult<DisOauthToken> queryResult = new QueryResult<DisOauthToken>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOauthToken(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disOauthTokenList);
        return queryResult;
    }

    @Override
    public DisOauthToken getOauthTokenByCode(String tenantCode, String oauthTokenCode) throws ApiException {
        // Both keys are put even when null; a lookup failure returns null rather than throwing.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("oauthTokenCode", oauthTokenCode);
        return getOauthTokenModelByCode(map);
    }

    @Override
    public void deleteOauthTokenByCode(String tenantCode, String oauthTokenCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("oauthTokenCode", oauthTokenCode);
        // Read before delete so the cache key can still be built from the removed row.
        DisOauthToken disOauthToken = getOauthTokenModelByCode(map);
        delOauthTokenModelByCode(map);
        deleteCache(disOauthToken);

    }
    private void deleteCache(DisOauthToken disOauthToken) {
    	if (null == disOauthToken) {
			return;
		}
    	// A blank member code becomes "" on the passed object itself. For example, channel A, no
    	// member and tenant T gives the key A--T. A null channel or tenant code appears as "null"
    	// through string concatenation.
    	if(StringUtils.isBlank(disOauthToken.getMemberCode())){
    		disOauthToken.setMemberCode("");
    	}
    	 DisUtil.delMap(cachekey,new String[]{disOauthToken.getChannelCode()+"-"+disOauthToken.getMemberCode()+"-"+disOauthToken.getTenantCode()});
	}
	private void updateCache(DisOauthToken disOauthToken) {
		if (null == disOauthToken) {
			return;
		}
		// Uses the same key rule as deleteCache. The value is the whole record as JSON, so the
		// member code change is written into it as well.
		if(StringUtils.isBlank(disOauthToken.getMemberCode())){
    		disOauthToken.setMemberCode("");
    	}
		DisUtil.setMap(cachekey, disOauthToken.getChannelCode()+"-"+disOauthToken.getMemberCode()+"-"+disOauthToken.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disOauthToken));	
	}
    /**
     * Name of the cache hash shared by deleteCache, updateCache and loadCacheDb.
     */
    private String cachekey="DisOauthToken-channelCode";
    
    @Override
    public void loadCacheDb() {
		logger.info(SYS_CODE + ".loadCacheDb", "===========start==========");
		// Only rows with dataState 0 are loaded. If there are none, or the query fails and returns
		// null, the versioned cache is deleted.
		Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 0);
        List<DisOauthToken> disOauthTokenList = queryOauthTokenModelPage(parammap);
        if (null == disOauthTokenList || disOauthTokenList.isEmpty()) {
      	  DisUtil.delVer(cachekey);
      	  logger.info(SYS_CODE + "loadCacheDb", "===========del-end==========");
		}else {
			// The full map is built first and handed to setMapVer in one call. Rows that produce
			// the same key overwrite earlier ones, so the last one wins.
			Map<String, String> ddMap = new ConcurrentHashMap<String, String>();
			for (DisOauthToken disOauthToken : disOauthTokenList) {
				if(StringUtils.isBlank(disOauthToken.getMemberCode())){
		    		disOauthToken.setMemberCode("");
		    	}
				ddMap.put(disOauthToken.getChannelCode()+"-"+disOauthToken.getMemberCode()+"-"+disOauthToken.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disOauthToken));
			}
			DisUtil.setMapVer(cachekey, ddMap);
			logger.info(SYS_CODE + ".loadCacheDb", "===========add-end==========");
		}


	}
	
	/**
	 * A single instance shared by every instance of this class. It is created on first use under
	 * the static lock, so concurrent first calls build it only once.
	 */
	private static TokenSendService tokenSendService;
	private static Object lock = new Object();
	public static TokenSendService getTokenSendService() {
		synchronized (lock) {
			if (null == tokenSendService) {
				// The service gets the container's disOauthTokenService bean from the Spring
				// context, not a reference to this instance. Five poll threads are added only at
				// creation.
				tokenSendService = new TokenSendService((DisOauthTokenService) SpringApplicationContextUtil.getBean("disOauthTokenService"));
				for (int i = 0; i < 5; i++) {
					tokenSendService.addPollPool(new TokenSendPollThread(tokenSendService));
				}
			}
			return tokenSendService;
		}

	}

	 /**
	  * API code that updateTime passes to internalInvoke.
	  */
	 String apiCode="cmc.disOauth.reflashToken";
	@Override
	public void queryRefExt() {
	    // An empty or failed query is logged and nothing is queued. Otherwise the whole list goes
	    // into one put thread on the shared service.
	    List<DisOauthToken> disOauthTokenList = queryExt();
        if (ListUtil.isEmpty(disOauthTokenList)) {
      	  logger.error(SYS_CODE + ".queryRefExt", "disOauthTokenList");
      	  return;
		}
        logger.info(SYS_CODE + ".queryRefExt.disOauthTokenList", disOauthTokenList.size());
        getTokenSendService().addPutPool(new TokenSendPutThread(getTokenSendService(), disOauthTokenList));
	}

	@Override
	public void updateTime(DisOauthToken disOauthToken) {
		 // Sends the tenant, channel and member codes, with the refresh token under the key
		 // oauthRefreshToken. The returned string is only logged, and this method writes nothing
		 // to the database or cache.
		 if (null == disOauthToken) {
       	  logger.error(SYS_CODE + ".updateTime", "disOauthToken");
       	  return;
		}
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", disOauthToken.getTenantCode());
		paramMap.put("channelCode", disOauthToken.getChannelCode());
		paramMap.put("memberCode", disOauthToken.getMemberCode());
		paramMap.put("oauthRefreshToken", disOauthToken.getOauthTokenRefreshToken());
		logger.info(SYS_CODE + ".updateTime.param");
		String obj=this.internalInvoke(apiCode, paramMap);
		logger.info(SYS_CODE + ".updateTime.param1",obj);
	}
}

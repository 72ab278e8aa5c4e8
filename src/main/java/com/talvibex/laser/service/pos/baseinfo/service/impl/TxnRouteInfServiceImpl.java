/*
 * Manages transaction route records: it saves, updates, deletes, changes the state of and pages
 * through rows via PosTxnRouteInfMapper, and it mirrors the rows in data state 1 into one shared
 * cache entry under CACHE_KEY. That entry holds a JSON object mapping the six-part route key built
 * by getKey to each row's JSON. Writes that can change cached rows go to the database first and
 * then read, modify and write back the whole cached map through refreshPosTxnRouteInfCache.
 * queryTxnRouteInfCache instead rebuilds the map from every row in state 1. Lookup helpers log
 * failures and return null or 0, while write helpers throw ApiException.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosTxnRouteInfMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosTxnRouteInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnRouteInf;
import com.talvibex.laser.service.pos.baseinfo.service.TxnRouteInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

public class TxnRouteInfServiceImpl  extends BaseServiceImpl implements TxnRouteInfService{
    public static final String SYS_CODE = "pb.POS.BASEINFO.TxnRouteInfServiceImpl";
    /**
     * Single cache key whose value is the JSON of the whole route map, so every refresh rewrites
     * all cached routes at once.
     */
    private static final String CACHE_KEY = "PbTxnRouteInf-pro";
    private PosTxnRouteInfMapper posTxnRouteInfMapper;
    private static final String UNDERLINE = "_" ;

    public void setPosTxnRouteInfMapper(PosTxnRouteInfMapper posTxnRouteInfMapper) {
        this.posTxnRouteInfMapper = posTxnRouteInfMapper;
    }
    /**
     * Database time from the mapper, so timestamps follow the database clock; on failure it
     * returns null, which then lands in gmtCreate or gmtModified.
     */
    private Date getSysDate(){
        try{
            return this.posTxnRouteInfMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Only a null domain is rejected; any other input yields the empty message, which the
     * isNotBlank checks treat as valid.
     */
    private String checkTxnRouteInf(PosTxnRouteInfDomain posTxnRouteInfDomain){
        if(null == posTxnRouteInfDomain){
            return "参数为空";
        }
        String msg = "";
        return msg;
    }
    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when unset, while gmtModified is
     * always overwritten with the database time.
     */
    private void setTxnRouteInfDefault(PosTxnRouteInf posTxnRouteInf){
        if(null == posTxnRouteInf){
            return;
        }
        if(null == posTxnRouteInf.getDataState()){
            posTxnRouteInf.setDataState(0);
        }
        if(null == posTxnRouteInf.getGmtCreate()){
            posTxnRouteInf.setGmtCreate(getSysDate());
        }
        posTxnRouteInf.setGmtModified(getSysDate());
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getMaxCode(){
        int code = 0;
        try{
            return this.posTxnRouteInfMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }
    private void setTxnRouteInfUpdataDefault(PosTxnRouteInf posTxnRouteInf){
        if(null == posTxnRouteInf){
            return;
        }
        posTxnRouteInf.setGmtModified(getSysDate());
    }
    /**
     * Any insert failure is rethrown as an ApiException without the cause; a null model is
     * silently skipped.
     */
    private void saveTxnRouteInfModel(PosTxnRouteInf posTxnRouteInf) throws ApiException {
        if(null == posTxnRouteInf){
            return;
        }
        try{
            posTxnRouteInfMapper.insert(posTxnRouteInf);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }
    private PosTxnRouteInf getTxnRouteInfModelById(Integer txnRouteInfId) {
        if(null == txnRouteInfId){
            return null;
        }
        try {
            return posTxnRouteInfMapper.selectByPrimaryKey(txnRouteInfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTxnRouteInfModelById", e);
            return null;
        }
    }
    /**
     * The delete must affect exactly one row; zero rows (id not found) throw the .num error after
     * the .ex check for driver failures.
     */
    private void deleteTxnRouteInfModel(Integer txnRouteInfId) throws ApiException {
        if(null == txnRouteInfId){
            return;
        }
        int i=0;
        try{
            i= posTxnRouteInfMapper.deleteByPrimaryKey(txnRouteInfId);

        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteTxnRouteInfModel.ex");
        }
        if( 1!= i){
            throw new ApiException(SYS_CODE+".deleteTxnRouteInfModel.num");
        }
    }
    private void updateTxnRouteInfModel( PosTxnRouteInf posTxnRouteInf) throws ApiException {
        if(null == posTxnRouteInf){
            return;
        }
        try {
            posTxnRouteInfMapper.updateByPrimaryKeySelective(posTxnRouteInf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateTxnRouteInfModel.ex");
        }
    }
    /**
     * A null id or new state returns without doing anything; oldDataState goes into the map for
     * the mapper statement, and an update touching no rows throws the .null error.
     */
    private void updateStateTxnRouteInfModel( Integer txnRouteInfId,Integer dataState ,Integer oldDataState) throws ApiException {
        if(null == txnRouteInfId){
            return;
        }
        if(null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("txnRouteInfId",txnRouteInfId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i=0;
        try {
            i=posTxnRouteInfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTxnRouteInfModel.ex");
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateTxnRouteInfModel.null");
        }
    }
    /**
     * Copies domain properties onto the given model, or onto a fresh one when null; a copy failure
     * is only logged, so a partially filled model may be returned.
     */
    private PosTxnRouteInf makeTxnRouteInf(PosTxnRouteInfDomain posTxnRouteInfDomain ,PosTxnRouteInf posTxnRouteInf){
        if(null == posTxnRouteInfDomain){
            return null;
        }
        if(null == posTxnRouteInf){
            posTxnRouteInf = new PosTxnRouteInf();
        }
        try{
            BeanUtils.copyAllPropertys( posTxnRouteInf,posTxnRouteInfDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeTxnRouteInf", e);
        }
        return posTxnRouteInf;
    }
    /**
     * Returns null rather than an empty list when the query fails, so callers must handle both.
     */
    private List<PosTxnRouteInf> queryTxnRouteInfModelPage(Map<String, Object> parammap) {
        try{
            return  posTxnRouteInfMapper.query(parammap);

        }catch ( Exception e ){
            this.logger.error(SYS_CODE+".queryTxnRouteInfModel", e);
            return null;
        }
    }
    private int countTxnRouteInf(Map<String, Object> map) {
        int count = 0;
        try {
            count = posTxnRouteInfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countTxnRouteInf",e);
        }
        return count;
    }
    /**
     * Persists a new route row from the domain after the null check.
     */
    @Override
    public void saveTxnRouteInf(PosTxnRouteInfDomain posTxnRouteInfDomain) throws ApiException {
        String msg=checkTxnRouteInf(posTxnRouteInfDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveTxnRouteInf.checkTxnRouteInf",msg);
        }
        // A new model is built because null is passed, then defaults are filled before the insert.
        // The cache is not refreshed on save; queryTxnRouteInfCache rebuilds it.
        PosTxnRouteInf posTxnRouteInf=makeTxnRouteInf(posTxnRouteInfDomain,null);
        setTxnRouteInfDefault(posTxnRouteInf);
        saveTxnRouteInfModel(posTxnRouteInf);
    }
    /**
     * Changes the state in the database, then reloads the row and adds it to the cache when the
     * new state is 1 or removes it for any other value; a cache failure throws after the database
     * change has already happened.
     */
    @Override
    public void updateTxnRouteInfState(Integer txnRouteInfId,Integer dataState ,Integer oldDataState) throws ApiException {
        updateStateTxnRouteInfModel(txnRouteInfId,dataState,oldDataState);
        try {
            this.refreshPosTxnRouteInfCache(this.getTxnRouteInf(txnRouteInfId),dataState);
        } catch (Exception e) {
            this.logger.error("刷新路由信息缓存时出现异常，异常信息为：", e);
            throw new ApiException(e);
        }
    }
    @Override
    public void updateTxnRouteInf(PosTxnRouteInfDomain posTxnRouteInfDomain) throws ApiException {
        String msg=checkTxnRouteInf(posTxnRouteInfDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateTxnRouteInf.checkTxnRouteInf",msg);
        }
        // The update must target an existing row; the loaded row becomes the base that the
        // domain's properties are copied onto.
        PosTxnRouteInf oldPosTxnRouteInf=getTxnRouteInfModelById(posTxnRouteInfDomain.getTxnRouteInfId());
        if(null==oldPosTxnRouteInf){
            throw new ApiException(SYS_CODE+".updateTxnRouteInf.null", "数据为空");
        }
        // Second load of the stored row; it is passed with state 0 below so the cache entry under
        // the key the row had before this update is removed.
        PosTxnRouteInf cachedTxnRouteInf=getTxnRouteInfModelById(posTxnRouteInfDomain.getTxnRouteInfId());
        PosTxnRouteInf posTxnRouteInf=makeTxnRouteInf(posTxnRouteInfDomain,oldPosTxnRouteInf);
        // Only gmtModified is refreshed here; gmtCreate and dataState come from the loaded row
        // unless the domain overrides them. The cache entry of the stored row is replaced.
        setTxnRouteInfUpdataDefault(posTxnRouteInf);
        updateTxnRouteInfModel(posTxnRouteInf);
        try {
            // The old entry is removed first, and the reloaded row is added back only if it is
            // still in state 1, so a changed key field leaves no stale entry.
            if(null!=cachedTxnRouteInf && Integer.valueOf(1).equals(cachedTxnRouteInf.getDataState())){
                this.refreshPosTxnRouteInfCache(cachedTxnRouteInf,0);
            }
            PosTxnRouteInf txnRouteInf=this.getTxnRouteInf(posTxnRouteInfDomain.getTxnRouteInfId());
            if(null!=txnRouteInf && Integer.valueOf(1).equals(txnRouteInf.getDataState())){
                this.refreshPosTxnRouteInfCache(txnRouteInf,1);
            }
        } catch (Exception e) {
            this.logger.error("刷新路由信息缓存时出现异常，异常信息为：", e);
            throw new ApiException(e);
        }
    }
    @Override
    public PosTxnRouteInf getTxnRouteInf(Integer txnRouteInfId) {
        return getTxnRouteInfModelById( txnRouteInfId);
    }
    /**
     * The row is read before deletion so its key fields are still available to remove its cache
     * entry afterwards; only rows in state 1 were cached, so only they need removal.
     */
    @Override
    public void deleteTxnRouteInf(Integer txnRouteInfId) throws ApiException {
        PosTxnRouteInf txnRouteInf=getTxnRouteInfModelById(txnRouteInfId);
        deleteTxnRouteInfModel(txnRouteInfId);
        try {
            if(null!=txnRouteInf && Integer.valueOf(1).equals(txnRouteInf.getDataState())){
                this.refreshPosTxnRouteInfCache(txnRouteInf,0);
            }
        } catch (Exception e) {
            this.logger.error("刷新路由信息缓存时出现异常，异常信息为：", e);
            throw new ApiException(e);
        }
    }
    /**
     * The same map filters both the page query and the count; on failure the list is null and the
     * record count is 0.
     */
    @Override
    public QueryResult<PosTxnRouteInf> queryTxnRouteInfPage(Map<String, Object> map) {
        List<PosTxnRouteInf> posTxnRouteInfList = queryTxnRouteInfModelPage(map) ;
        QueryResult<PosTxnRouteInf> queryResult = new QueryResult<PosTxnRouteInf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTxnRouteInf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posTxnRouteInfList);
        return queryResult;
    }
    @Override
    public PosTxnRouteInf getRouteInst(String cardBin,String bussType,String txnNum,String channel,String areaNo,String merchId){
        return getRouteInstModel(cardBin,bussType,txnNum,channel,areaNo,merchId);
    }

    /**
     * Returns the first matching row, so the mapper's ordering decides which route wins when
     * several match; no match or an error gives null.
     */
    private PosTxnRouteInf getRouteInstModel(String cardBin,String bussType,String txnNum,String channel,String areaNo,String merchId) {
        try {
            List<PosTxnRouteInf> list = posTxnRouteInfMapper.getRouteInst(cardBin,bussType,txnNum,channel,areaNo,merchId);
            if (!ListUtil.isNotEmpty(list)) {
                return null;
            }
            return list.get(0);

        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRouteInstModel", e);
            return null;
        }
    }

    /**
     * A blank destInstId or null id returns quietly; the database time is set as gmtModified
     * alongside the new destination.
     */
    @Override
    public void updateDestInstId(String destInstId,Integer txnRouteInfId) throws ApiException {
        if(StringUtils.isBlank(destInstId))
            return ;
        if(null==txnRouteInfId)
            return ;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("txnRouteInfId",txnRouteInfId);
        map.put("gmtModified",getSysDate());
        map.put("destInstId",destInstId);
        int i=0;
        try {
            // Errors here reuse the updateStateTxnRouteInfModel error codes.
            i=posTxnRouteInfMapper.updateDestInstId(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateTxnRouteInfModel.ex");
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateTxnRouteInfModel.null");
        }
        try {
            // The row is reloaded and cached under its current state, so a row in state 1 gets its
            // cached JSON replaced and any other state removes its entry.
            PosTxnRouteInf txnRouteInf=this.getTxnRouteInf(txnRouteInfId);
            this.refreshPosTxnRouteInfCache(txnRouteInf,txnRouteInf.getDataState());
        } catch (Exception e) {
            this.logger.error("刷新路由信息缓存时出现异常，异常信息为：", e);
            throw new ApiException(e);
        }
    }

    /**
     * Full rebuild: the cache map is built from scratch from rows in state 1, and when there are
     * none the cache key is deleted instead of being set to an empty map.
     */
    @Override
    public void queryTxnRouteInfCache() {
        logger.info(SYS_CODE + ".queryTxnRouteInfCache, =======刷新路由信息缓存[" + CACHE_KEY + "]开始=======");
        List<PosTxnRouteInf> list = getAllTxnRouteInf();
        if (CollectionUtils.isEmpty(list)) {
            DisUtil.delVer(CACHE_KEY);
            logger.info(SYS_CODE+ ".queryTxnRouteInfCache,=======刷新路由信息缓存["+ CACHE_KEY +"]调度end-del=======");
            return;
        }
        Map<String, String> posTxnRouteInfMap = new HashMap<String, String>();
        for (PosTxnRouteInf posTxnRouteInf : list) {
            saveTxnRouteInfCache(posTxnRouteInf, posTxnRouteInfMap);
        }
        DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(posTxnRouteInfMap));
        logger.info(SYS_CODE+ ".queryTxnRouteInfCache,=======刷新路由信息缓存["+ CACHE_KEY +"]调度end=======");
    }

    /**
     * Selects rows with dataState 1; an empty or null result is only logged with a warning and
     * returned as is.
     */
    private List<PosTxnRouteInf> getAllTxnRouteInf() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("dataState", 1);
        List<PosTxnRouteInf> txnRouteInfList = queryTxnRouteInfModelPage(paramMap);
        if (CollectionUtils.isEmpty(txnRouteInfList)) {
            logger.warn(SYS_CODE+ ".getAllTxnRouteInf, 没有启用状态的路由信息，不需要设置缓存。");
            return txnRouteInfList;
        }
        return txnRouteInfList;
    }

    /**
     * Read-modify-write of the whole cached map; a missing or empty map starts a new one, and
     * dataState 1 adds the row while any other value removes it.
     */
    private void refreshPosTxnRouteInfCache(PosTxnRouteInf posTxnRouteInf, Integer dataState) {
        logger.info(SYS_CODE + ".refreshPosTxnRouteInfCache, =======刷新机构信息缓存["+ CACHE_KEY +"]开始=======");
        Map<String, String> map = DisUtil.getMapJson(CACHE_KEY, String.class, String.class);
        if (MapUtils.isEmpty(map)) {
            map = new HashMap<>();
        }
        // Unboxes dataState, so only a value equal to 1 counts as an add.
        boolean addflag = dataState == 1;
        if (addflag) {
            saveTxnRouteInfCache(posTxnRouteInf, map);
        } else {
            deleteTxnRouteInfCache(posTxnRouteInf, map);
        }
        DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".refreshPosTxnRouteInfCache,=======刷新机构信息缓存["+ CACHE_KEY +"]结束=======");
    }

    /**
     * Stores the row's JSON under its route key, replacing any earlier entry for the same key.
     */
    private void saveTxnRouteInfCache(PosTxnRouteInf posTxnRouteInf, Map<String, String> posTxnRouteInfMap) {
        String key = getKey(posTxnRouteInf);
        if (StringUtils.isNotBlank(posTxnRouteInfMap.get(key.toString()))) {
            posTxnRouteInfMap.remove(key);
        }
        String agencyInfoString = JsonUtil.buildNormalBinder().toJson(posTxnRouteInf);
        posTxnRouteInfMap.put(key.toString(), agencyInfoString);
    }

    /**
     * Removes the entry for the row's route key; a key absent from the map changes nothing.
     */
    private void deleteTxnRouteInfCache(PosTxnRouteInf posTxnRouteInf, Map<String, String> posTxnRouteInfMap) {
        String key = getKey(posTxnRouteInf);
        if (StringUtils.isNotBlank(posTxnRouteInfMap.get(key))) {
            posTxnRouteInfMap.remove(key);
        }
    }

    /**
     * Joins cardBin, bussType, txnNum, channel, areaNo and merchId with underscores, e.g. values
     * A, B, C, D, E, F give "A_B_C_D_E_F"; a null field is appended as the text "null".
     */
    private String getKey(PosTxnRouteInf posTxnRouteInf){
        StringBuilder key = new StringBuilder();
        key.append(posTxnRouteInf.getCardBin()).append(UNDERLINE)
                .append(posTxnRouteInf.getBussType()).append(UNDERLINE)
                .append(posTxnRouteInf.getTxnNum()).append(UNDERLINE)
                .append(posTxnRouteInf.getChannel()).append(UNDERLINE)
                .append(posTxnRouteInf.getAreaNo()).append(UNDERLINE)
                .append(posTxnRouteInf.getMerchId());
        return key.toString();
   }

}

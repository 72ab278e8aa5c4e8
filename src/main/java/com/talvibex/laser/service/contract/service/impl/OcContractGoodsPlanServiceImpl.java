/*
 * Stores and reads contract goods plan records (合同商品明细) through an injected mapper. Public methods
 * take domain objects or keys, validate them, copy the domain onto a persisted model, fill default
 * values and then call private helpers that talk to the mapper. Write helpers wrap mapper errors
 * in ApiException; deletes and full updates also require exactly one affected row. Read helpers
 * log failures and return null or zero instead of throwing. Creation always runs check, copy and
 * default-filling in that order, so the code and timestamps are set before insert, and the mapper
 * must be set through its setter before any call.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsPlanMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsPlanDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsPlanReDomain;
import com.talvibex.laser.service.contract.model.OcContractGoodsPlan;
import com.talvibex.laser.service.contract.service.OcContractGoodsPlanService;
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

/**
 * 合同商品明细表
 *  服务实现类
 */
public class OcContractGoodsPlanServiceImpl extends BaseServiceImpl implements OcContractGoodsPlanService {
	/**
	 * Prefix for every ApiException code and log key raised here, e.g.
	 * "oc.CONTRACT.OcContractGoodsPlanServiceImpl.deleteContractGoodsPlanModel.num".
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcContractGoodsPlanServiceImpl";

    /**
     * Sole data access point for this service; it has no default and is filled only through the
     * setter below.
     */
    private OcContractGoodsPlanMapper ocContractGoodsPlanMapper;

    public void setOcContractGoodsPlanMapper(OcContractGoodsPlanMapper ocContractGoodsPlanMapper) {
        this.ocContractGoodsPlanMapper = ocContractGoodsPlanMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on any mapper error it
     * logs and returns null, and that null then lands in the timestamp fields set by the default
     * helpers.
     */
    private Date getSysDate() {
        try{
            return ocContractGoodsPlanMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查
     * @param ocContractGoodsPlanDomain
     * @return
     */
    private String checkContractGoodsPlan(OcContractGoodsPlanDomain ocContractGoodsPlanDomain) {
        // A null domain yields a non-blank message, so callers reject it before they ever
        // dereference it.
        if (null == ocContractGoodsPlanDomain) {
            return "参数为空";
        }
        // Messages are appended with ";" separators; an empty result means the domain passed,
        // which is why callers test it with isNotBlank.
        String msg = "";
    if(StringUtils.isBlank(ocContractGoodsPlanDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
        return msg;
    }

    /**
     * 默认值设置
     * @param ocContractGoodsPlan
     */
    private void setContractGoodsPlanDefault(OcContractGoodsPlan ocContractGoodsPlan) {
        if (null == ocContractGoodsPlan) {
            return;
        }
        // A state that is already set is kept; only a missing one becomes 0.
        if(null == ocContractGoodsPlan.getDataState()){
            ocContractGoodsPlan.setDataState(0);
        }
        // One database time is fetched and used for both fields, so a new row gets equal create
        // and modified times unless the caller supplied its own create time.
        Date date =  getSysDate();
        if(null == ocContractGoodsPlan.getGmtCreate()){
            ocContractGoodsPlan.setGmtCreate(date);
        }
        ocContractGoodsPlan.setGmtModified(date);
    // A code supplied by the caller is kept; only a blank one is filled by the inherited getNo,
    // keyed by the model and the record's tenant code. saveContractGoodsPlan returns this value.
    if(StringUtils.isBlank(ocContractGoodsPlan.getContractGoodsCode())){
			ocContractGoodsPlan.setContractGoodsCode(getNo(null, "OcContractGoodsPlan", "ocContractGoodsPlan", ocContractGoodsPlan.getTenantCode()));
		}
    }

    /**
     * Returns the mapper's maximum code, or 0 when the mapper call fails.
     */
    private int getContractGoodsPlanMaxCode() {
        int code = 0;
        try{
            return ocContractGoodsPlanMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getContractGoodsPlanMaxCode", e);
            return code;
        }
    }

    /**
     * 默认修改值设置
     * @param ocContractGoodsPlan
     */
    private void setContractGoodsPlanUpdataDefault(OcContractGoodsPlan ocContractGoodsPlan) {
        if (null == ocContractGoodsPlan) {
            return;
        }
        // Only the modified time is touched on update; create time and state stay as copied from
        // the loaded row and the domain.
        ocContractGoodsPlan.setGmtModified(getSysDate());
    }

    /**
     * 保存
     * @param ocContractGoodsPlan
     */
    private void saveContractGoodsPlanModel(OcContractGoodsPlan ocContractGoodsPlan) throws ApiException {
        if (null == ocContractGoodsPlan) {
            return;
        }
        try{
            // Any mapper failure becomes an ApiException, so callers see one exception type for
            // insert errors.
            ocContractGoodsPlanMapper.insert(ocContractGoodsPlan);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveContractGoodsPlanModel.ex", e);
        }
    }

   /**
     * 批量保存
     * @param ocContractGoodsPlanList
     */
    private void saveContractGoodsPlanBatchModel(List<OcContractGoodsPlan> ocContractGoodsPlanList) throws ApiException {
        // A null or empty list is skipped before reaching the mapper, so no batch insert is sent
        // for zero rows.
        if(null == ocContractGoodsPlanList || ocContractGoodsPlanList.isEmpty()){
            return;
        }
        try {
            ocContractGoodsPlanMapper.insertBatch(ocContractGoodsPlanList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveContractGoodsPlanBatchModel.ex", e);
        }
    }


    /**
     * 通过ID查询
     * @param contractGoodsId
     * @return
     */
    private OcContractGoodsPlan getContractGoodsPlanModelById(Integer contractGoodsId) {
        if(null == contractGoodsId){
            return null;
        }
        try{
            return ocContractGoodsPlanMapper.selectByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getContractGoodsPlanModelById", e);
            return null;
        }
    }

    /**
     * 通过编码查询
     * @param map
     * @return
     */
    private OcContractGoodsPlan getContractGoodsPlanModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            // The map carries tenantCode and contractGoodsCode as built by
            // getContractGoodsPlanByCode; a failed lookup is logged and reported as null, the same
            // as "not found".
            return ocContractGoodsPlanMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getContractGoodsPlanModelByCode", e);
            return null;
    	}
    }

    /**
     * 通过编码删除
     * @param map
     */
    private void delContractGoodsPlanModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try {
            num = ocContractGoodsPlanMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delContractGoodsPlanModelByCode.ex", e);
    	}
        // Exactly one row must be removed: 0 rows (no such code) or 2 rows (duplicated code) both
        // throw, so the caller's transaction can roll back.
        if(1 != num){
            throw new ApiException(SYS_CODE+".delContractGoodsPlanModelByCode.num");
        }
    }

    /**
     * 通过ID删除
     * @param contractGoodsId
     */
    private void deleteContractGoodsPlanModel(Integer contractGoodsId) throws ApiException {
        if(null == contractGoodsId){
            return ;
        }
        int num = 0;
        try{
            num = ocContractGoodsPlanMapper.deleteByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteContractGoodsPlanModel.ex", e);
        }
        // Same rule as the code delete: anything other than one deleted row is an error.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteContractGoodsPlanModel.num");
        }
    }

    /**
     * 更新
     * @param ocContractGoodsPlan
     */
    private void updateContractGoodsPlanModel(OcContractGoodsPlan ocContractGoodsPlan) throws ApiException {
        if (null == ocContractGoodsPlan) {
            return;
        }
        int num = 0;
        try{
            num = ocContractGoodsPlanMapper.updateByPrimaryKey(ocContractGoodsPlan);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateContractGoodsPlanModel.ex", e);
        }
        // The full update is by primary key, so a row that vanished between load and update gives
        // 0 and throws here.
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateContractGoodsPlanModel.num");
        }
    }

    /**
     * 通过ID更新状态
     * @param contractGoodsId
     * @param dataState
     */
    private void updateStateContractGoodsPlanModel(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state makes the call a silent no-op, not an error.
        if (null == contractGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("dataState", dataState);
        // oldDataState is passed to the mapper even when null, so the key exists in the map either
        // way.
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // Extra entries are added last, so an expmap key named "dataState", "contractGoodsId"
            // or "oldDataState" replaces the value put above.
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = ocContractGoodsPlanMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE +".updateStateContractGoodsPlanModel.ex", e);
        }
         // Unlike deletes and full updates, any positive count passes here: 3 rows changed is
         // accepted, only 0 throws.
         if (num <= 0) {
            throw new ApiException(SYS_CODE +".updateStateContractGoodsPlanModel.null");
        }
    }

    /**
     * 自定义修改
     * @param tenantCode
     * @param contractGoodsCode
     * @param dataState
     */
    private void updateStateContractGoodsPlanModelByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and state are checked here; the public wrapper also requires a non-blank
        // tenant code.
        if (StringUtils.isBlank(contractGoodsCode) || null == dataState) {
            return;
        }
         Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As with the id variant, expmap is merged after the fixed keys and can override them.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocContractGoodsPlanMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE +".updateStateContractGoodsPlanModelByCode.ex", e);
        }
         if (num <= 0) {
            throw new ApiException(SYS_CODE +".updateStateContractGoodsPlanModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed,
     * and returns that model; a copy failure is logged and gives null.
     */
    private OcContractGoodsPlan makeContractGoodsPlan(OcContractGoodsPlanDomain ocContractGoodsPlanDomain,
            OcContractGoodsPlan ocContractGoodsPlan) {
        if (null == ocContractGoodsPlanDomain) {
            return null;
        }
        if(null == ocContractGoodsPlan){
            ocContractGoodsPlan = new OcContractGoodsPlan();
        }
        try {
            // The model is passed first and is the object returned, so it is the target of the
            // copy.
            BeanUtils.copyAllPropertys(ocContractGoodsPlan, ocContractGoodsPlanDomain);
            return ocContractGoodsPlan;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeContractGoodsPlan", e);
            return null;
        }
    }

    /**
     * Turns a stored model into a return domain by the same property copy; it yields null on null
     * input or on a copy failure.
     */
    private OcContractGoodsPlanReDomain makeOcContractGoodsPlanReDomain(OcContractGoodsPlan ocContractGoodsPlan) {
        if (null == ocContractGoodsPlan) {
            return null;
        }
        OcContractGoodsPlanReDomain ocContractGoodsPlanReDomain = new OcContractGoodsPlanReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractGoodsPlanReDomain, ocContractGoodsPlan);
            return ocContractGoodsPlanReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeOcContractGoodsPlanReDomain", e);
            return null;
        }
    }

    /**
     * 查询数据列表
     * @param parammap
     * @return
     */
    private List<OcContractGoodsPlan> queryContractGoodsPlanModelPage(Map<String, Object> parammap) {
        // The whole parameter map goes to the mapper unchanged; a failure is logged and returns
        // null rather than an empty list.
        try {
            List<OcContractGoodsPlan> ls = ocContractGoodsPlanMapper.query(parammap);
            return ls;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryContractGoodsPlanModel", e);
            return null;
        }
    }

    /**
     * 数据总数
     * @param map
     * @return
     */
    private int countContractGoodsPlan(Map<String, Object> map) {
        // Stays 0 when the mapper throws, so a failed count reads as an empty result.
        int count = 0;
        try {
            count = ocContractGoodsPlanMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countContractGoodsPlan", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy onto a fresh model, then fill defaults; a
     * validation failure throws with the collected messages as the description.
     */
    private OcContractGoodsPlan createOcContractGoodsPlan(OcContractGoodsPlanDomain ocContractGoodsPlanDomain){
        String checkStr  = checkContractGoodsPlan(ocContractGoodsPlanDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveContractGoodsPlan.checkContractGoodsPlan", checkStr);
        }
        OcContractGoodsPlan ocContractGoodsPlan = makeContractGoodsPlan(ocContractGoodsPlanDomain, null);
        setContractGoodsPlanDefault(ocContractGoodsPlan);
        return ocContractGoodsPlan;
    }

    @Override
    public String saveContractGoodsPlan(OcContractGoodsPlanDomain ocContractGoodsPlanDomain) throws ApiException {
        // The generated or supplied code is read back from the model after insert and returned to
        // the caller.
        OcContractGoodsPlan ocContractGoodsPlan = createOcContractGoodsPlan(ocContractGoodsPlanDomain);
        saveContractGoodsPlanModel(ocContractGoodsPlan);
        return ocContractGoodsPlan.getContractGoodsCode();
    }

    @Override
    public String saveContractGoodsPlanBatch(List<OcContractGoodsPlanDomain> ocContractGoodsPlanDomainList) throws ApiException {
        // A null or empty list returns null instead of a code.
        if (null == ocContractGoodsPlanDomainList || ocContractGoodsPlanDomainList.isEmpty()) {
            return null;
        }
        List<OcContractGoodsPlan> ocContractGoodsPlanList = new ArrayList<OcContractGoodsPlan>();
        // Stays "" only until the first element; after the loop it holds the code of the last
        // element, e.g. for three domains the third one's code.
        String goodsCode = "";
        for(OcContractGoodsPlanDomain ocContractGoodsPlanDomain: ocContractGoodsPlanDomainList){
            // Every element is checked and built before anything is inserted, so if the second of
            // three fails validation the exception leaves no rows written.
            OcContractGoodsPlan ocContractGoodsPlan = createOcContractGoodsPlan(ocContractGoodsPlanDomain);
            goodsCode = ocContractGoodsPlan.getContractGoodsCode();
            ocContractGoodsPlanList.add(ocContractGoodsPlan);
        }
        // All rows go to the database in one batch call after the loop.
        saveContractGoodsPlanBatchModel(ocContractGoodsPlanList);
        return goodsCode;
    }

    @Override
    public void updateContractGoodsPlanState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == contractGoodsId) {
            return;
        }
         // A null dataState passes this check but is then ignored by the helper, which returns
         // without updating.
         updateStateContractGoodsPlanModel(contractGoodsId, dataState, oldDataState, map);
    }

    @Override
    public void updateContractGoodsPlanStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant code and goods code must be non-blank; otherwise nothing is updated and no
        // error is raised.
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateContractGoodsPlanModelByCode(tenantCode, contractGoodsCode, dataState, oldDataState, map);
    }

    @Override
    public void updateContractGoodsPlan(OcContractGoodsPlanDomain ocContractGoodsPlanDomain) throws ApiException {
        // The check also rejects a null domain, so getContractGoodsId below is never called on
        // null.
        String checkStr  = checkContractGoodsPlan(ocContractGoodsPlanDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateContractGoodsPlan.checkContractGoodsPlan", checkStr);
        }
        // The stored row is loaded first; a lookup failure and a missing row both come back as
        // null and end in the "数据为空" error.
        OcContractGoodsPlan oldOcContractGoodsPlan = getContractGoodsPlanModelById(ocContractGoodsPlanDomain.getContractGoodsId());
        if(null == oldOcContractGoodsPlan){
            throw new ApiException(SYS_CODE + ".updateContractGoodsPlan.null", "数据为空");
        }
        // The loaded row is passed as the copy target, so the update keeps the row's primary key
        // and any field the copy leaves untouched.
        OcContractGoodsPlan ocContractGoodsPlan = makeContractGoodsPlan(ocContractGoodsPlanDomain, oldOcContractGoodsPlan);
        setContractGoodsPlanUpdataDefault(ocContractGoodsPlan);
        updateContractGoodsPlanModel(ocContractGoodsPlan);
    }

    @Override
    public OcContractGoodsPlan getContractGoodsPlan(Integer contractGoodsId) {
        if(null == contractGoodsId){
            return null;
        }
        // A missing row and a mapper error both give null to the caller.
        return getContractGoodsPlanModelById(contractGoodsId);
    }

    @Override
    public void deleteContractGoodsPlan(Integer contractGoodsId) throws ApiException {
        if(null == contractGoodsId){
             return ;
        }
         // Throws when the id matches no row, since the helper requires one deleted row.
         deleteContractGoodsPlanModel(contractGoodsId);
    }

    @Override
    public QueryResult<OcContractGoodsPlan> queryContractGoodsPlanPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so paging keys in it affect the
        // list while the record count reflects the whole filter, not the list size.
        List<OcContractGoodsPlan> list = queryContractGoodsPlanModelPage(map);
        QueryResult<OcContractGoodsPlan> result = new QueryResult<OcContractGoodsPlan>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countContractGoodsPlan(map));
        result.setPageTools(pageTools);
        // The list may be null when the query failed, while the count may still be non-zero.
        result.setList(list);
        return result;
    }

    @Override
    public OcContractGoodsPlan getContractGoodsPlanByCode(String tenantCode, String contractGoodsCode) throws ApiException {
        // A blank tenant code or goods code gives null without querying, since lookups are scoped
        // to one tenant.
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        return getContractGoodsPlanModelByCode(map);
    }

    @Override
    public void deleteContractGoodsPlanByCode(String tenantCode, String contractGoodsCode) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        // Throws unless exactly one row with this tenant and code was deleted.
        delContractGoodsPlanModelByCode(map);
    }

}

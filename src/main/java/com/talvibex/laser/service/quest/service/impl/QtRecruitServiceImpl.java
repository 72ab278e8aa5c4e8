/*
 * Stores, reads, updates and deletes recruitment records through the injected mapper, looking rows
 * up either by numeric id or by tenant code plus recruit code. Writes run in a fixed order:
 * validate the incoming domain object, copy its properties onto a model with BeanUtils, stamp
 * defaults or the modified time from the database clock, then call the mapper. Private helpers
 * split failures two ways. Read helpers log and return null, 0 or an empty result, while write
 * helpers wrap mapper exceptions in ApiException and also throw when the affected row count is not
 * what they expect.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtRecruitMapper;
import com.talvibex.laser.service.quest.domain.QtRecruitDomain;
import com.talvibex.laser.service.quest.domain.QtRecruitReDomain;
import com.talvibex.laser.service.quest.model.QtRecruit;
import com.talvibex.laser.service.quest.service.QtRecruitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * qt招聘信息逻辑实现
 */
public class QtRecruitServiceImpl extends BaseServiceImpl implements QtRecruitService {
	
	/**
	 * Prefix for every log message and ApiException code raised here, so each error carries this
	 * class name plus the helper name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "qt.QtRecruitServiceImpl";

    /**
     * Set by injection before use; every helper dereferences it without a null check.
     */
    private QtRecruitMapper qtRecruitMapper;public void setQtRecruitMapper(QtRecruitMapper qtRecruitMapper) {
        this.qtRecruitMapper = qtRecruitMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock. On any failure it logs and returns null,
     * so callers may stamp null times.
     */
    private Date getSysDate(){
        try{
            return qtRecruitMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查 QT招聘信息 信息
     * @param qtRecruitDomain
     * @return String
     */
    private String checkrecruit(QtRecruitDomain qtRecruitDomain){
        // A null domain yields a non-blank message, so callers that test for a blank result also
        // reject null input before reading its fields.
        if(null == qtRecruitDomain){
            return "参数为空";
        }
        // Problems are appended to one string, each ending in ';'. An empty result means the input
        // passed; currently only a blank tenant code is checked.
        String str = "";
		if (StringUtils.isBlank(qtRecruitDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
        return str;
    }

    /**
     * 设置 QT招聘信息 默认信息
     * @param qtRecruit
     */
    private void setrecruitDefault(QtRecruit qtRecruit){
        if(null == qtRecruit){
            return;
        }
        // Only a missing state is filled, with 0; a state supplied by the caller is kept.
        if(null == qtRecruit.getDataState()){
            qtRecruit.setDataState(0);
        }
        // One clock read feeds both timestamps, so a new row gets equal create and modified times
        // unless the caller already set the create time.
        Date sysDate = getSysDate();
        if(null ==qtRecruit.getGmtCreate()){
            qtRecruit.setGmtCreate(sysDate);
        }
        qtRecruit.setGmtModified(sysDate);
		// A recruit code is generated through the inherited getNo, scoped by the record's tenant
		// code, only when the caller left it blank.
		if (StringUtils.isBlank(qtRecruit.getRecruitCode())) {
			qtRecruit.setRecruitCode(getNo(null, "QtRecruit", "qtRecruit", qtRecruit.getTenantCode()));
		}

    }

    /**
     * 获取 QT招聘信息 最大编号
     * @return int
     */
    private int getrecruitMaxCode(){
        int maxcode = 0;
        try{
            // On failure the error is logged and 0 is returned, the same as an empty table.
            maxcode = qtRecruitMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getrecruitMaxCode", e);
        }
        return maxcode;
    }

    /**
     * 设置 QT招聘信息 默认修改信息
     * @param qtRecruit
     */
    private void setrecruitUpdataDefault(QtRecruit qtRecruit){
        if(null == qtRecruit){
            return;
        }

        // Only the modified time is refreshed on update; the create time and state come from the
        // stored row or the copied domain.
        qtRecruit.setGmtModified(getSysDate());

    }

    /**
     * 保存 QT招聘信息 信息
     * @param qtRecruit
     */
    private void saverecruitModel(QtRecruit qtRecruit)  throws ApiException {
        if(null == qtRecruit){
            return;
        }
        try{
            qtRecruitMapper.insert(qtRecruit);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saverecruitModel.ex", e);
        }
    }

    /**
     * 保存 QT招聘信息 信息
     * @param qtRecruitList
     */
    private void saverecruitBatchModel(List<QtRecruit> qtRecruitList) throws ApiException {
        // A null or empty list skips the mapper call entirely, so no empty batch insert is issued.
        if(null == qtRecruitList || qtRecruitList.isEmpty()){
            return;
        }
        try{
            qtRecruitMapper.insertBatch(qtRecruitList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saverecruitBatchModel.ex", e);
        }
    }

    /**
     * 根据Id 获取 QT招聘信息 信息
     * @param recruitId
     * @return QtRecruit
     */
    private QtRecruit getrecruitModelById(Integer recruitId) {
        if(null == recruitId){
            return null;
        }
        QtRecruit model = null;
        try{
            // Any mapper exception is logged and turned into null, so callers cannot tell "not
            // found" from "query failed".
            model = qtRecruitMapper.selectByPrimaryKey(recruitId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getrecruitModelById", e);
            return null;
        }
        return model;
    }

    /**
     * 根据Code 获取 QT招聘信息 信息
     * @param map
     * @return QtRecruit
     */
    private QtRecruit getrecruitModelByCode(Map<String, Object> map) {
        // Empty criteria return null instead of querying, which keeps an unfiltered lookup from
        // running.
        if(null == map || map.isEmpty()){
            return null;
        }
        QtRecruit model = null;
		try {
			model = qtRecruitMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getrecruitModelByCode", e);
			return null;
		}
        return model;
    }

    /**
     * 根据Code 删除 QT招聘信息 信息
     * @param map
     */
    private void delrecruitModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int delNum = 0;
		try {
			delNum = qtRecruitMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delrecruitModelByCode.ex", e);
		}
        // The delete must affect exactly one row. Zero rows, for example when the code is unknown,
        // and more than one row both raise the ".num" error.
        if(1 != delNum){
            throw new ApiException(SYS_CODE+".delrecruitModelByCode.num");
        }
    }

    
    /**
     * 删除 QT招聘信息 信息
     * @param recruitId
     */
    private void deleterecruitModel(Integer recruitId) throws ApiException{
        if(null == recruitId){
            return;
        }
        int delNum = 0;
		try {
			delNum = qtRecruitMapper.deleteByPrimaryKey(recruitId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleterecruitModel.ex", e);
		}
        // Same exactly-one-row rule as the code-based delete, applied to the primary key.
        if(1 != delNum){
            throw new ApiException(SYS_CODE+".deleterecruitModel.num");
        }
    }
    
    /**
     * 更新 QT招聘信息 信息
     * @param qtRecruit
     */
    private void updaterecruitModel(QtRecruit qtRecruit) throws ApiException{
        if(null == qtRecruit){
            return;
        }
        int updateNum = 0;
		try {
			updateNum = qtRecruitMapper.updateByPrimaryKey(qtRecruit);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updaterecruitModel.ex", e);
		}
        // The full-row update also requires exactly one affected row, so a record deleted since it
        // was read fails here.
        if(1 != updateNum){
            throw new ApiException(SYS_CODE+".updaterecruitModel.num");
        }
    }

    /**
     * 更新状态 QT招聘信息 信息
     * @param recruitId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    private void updateStaterecruitModel(Integer recruitId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
        // A missing id or target state makes this a silent no-op rather than an error.
        if(null == recruitId || null == dataState ){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("recruitId", recruitId);
        paramMap.put("dataState", dataState);
        // The previous state is passed to the mapper even when it is null.
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            // Extra entries are added after the fixed keys, so a caller map holding "recruitId",
            // "dataState" or "oldDataState" overrides those values.
            paramMap.putAll(map);
        }
        int updateNum = 0;
		try {
			updateNum = qtRecruitMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterecruitModel.ex", e);
		}
        // Unlike the full update, any positive count is accepted; only zero affected rows fails,
        // with the ".null" suffix.
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStaterecruitModel.null");
        }
    }

    /**
     * 更新状态 QT招聘信息 信息
     * @param tenantCode
     * @param recruitCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    private void updateStaterecruitModelByCode(String tenantCode,String recruitCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
        // The tenant code is not checked here; the public caller checks it before delegating.
        if(StringUtils.isBlank(recruitCode) || null == dataState ){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("recruitCode", recruitCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            // As in the id-based variant, caller entries are merged last and can replace the
            // tenant, code and state keys.
            paramMap.putAll(map);
        }
        int updateNum = 0;
		try {
			updateNum = qtRecruitMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterecruitModelByCode.ex", e);
		}
        // Zero matched rows, for example when the expected old state no longer matches, raises the
        // ".null" error.
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStaterecruitModelByCode.null");
        }
    }

    /**
     * 生成 QT招聘信息 信息
     * @param qtRecruitDomain
     * @param qtRecruit
     * @return QtRecruit
     */
    private QtRecruit makerecruit(QtRecruitDomain qtRecruitDomain,QtRecruit qtRecruit){
        if(null == qtRecruitDomain){
            return null;
        }
        if(null == qtRecruit){
            // When no existing model is given, a fresh one is built for insert; updaterecruit
            // passes the stored row so copied properties land on top of it.
            qtRecruit = new QtRecruit();
        }
        try{
            BeanUtils.copyAllPropertys(qtRecruit,qtRecruitDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makerecruit", e);
            // A copy failure is logged and raised to the caller as an exception.
            throw new ApiException(SYS_CODE+".makerecruit.ex", e);
        }
        return qtRecruit;
    }

    /**
     * 生成 QT招聘信息
     * @param qtRecruitModel
     * @return QtRecruitReDomain
     */
    private QtRecruitReDomain makeQtRecruitReDomain(QtRecruit qtRecruitModel){
        if(null == qtRecruitModel){
            return null;
        }
        QtRecruitReDomain qtRecruitReDomain = new QtRecruitReDomain();
        try{
            // Conversion failures here are only logged; the caller receives null.
            BeanUtils.copyAllPropertys(qtRecruitReDomain,qtRecruitModel);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeQtRecruitReDomain", e);
            return null;
        }
        return qtRecruitReDomain;
    }

    /**
     * 获取 QT招聘信息 分页查询结果集
     * @param map
     * @return List<QtRecruit>
     */
    private List<QtRecruit> queryrecruitModelPage(Map<String, Object> map) {
        List<QtRecruit> list = null;
		try {
			// The same criteria map is passed to query and, separately, to count; a failed query
			// yields null, not an empty list.
			list = qtRecruitMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryrecruitModel", e);
			return null;
		}
        return list;
    }

    /**
     * 获取 QT招聘信息 分页查询结果集 数量
     * @param map
     * @return int
     */
    private int countrecruit(Map<String, Object> map) {
        int count = 0;
		try {
			// A failed count is logged and reported as 0.
			count = qtRecruitMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countrecruit", e);
		}
        return count;
    }
    
    /**
     * 创建 QT招聘信息
     * @param qtRecruitDomain
     * @return QtRecruit
     */
    private QtRecruit createQtRecruit(QtRecruitDomain qtRecruitDomain) {
        // Validation comes before any copying, so a null or tenant-less domain stops here with the
        // check message as the error detail.
        String checkStr = checkrecruit(qtRecruitDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saverecruit.checkrecruit", checkStr);
        }
        QtRecruit qtRecruit = makerecruit(qtRecruitDomain,null);
        // Defaults run after the copy so that values supplied in the domain, such as a state or
        // code, take precedence.
        setrecruitDefault(qtRecruit);
        return qtRecruit;
    }

    @Override
    public String saverecruit(QtRecruitDomain qtRecruitDomain) throws ApiException {
        // The returned code is whatever setrecruitDefault left on the model, either the caller's
        // code or a generated one.
        QtRecruit qtRecruit = createQtRecruit(qtRecruitDomain);
        saverecruitModel(qtRecruit);
        return qtRecruit.getRecruitCode();
    }

    @Override
    public String saverecruitBatch(List<QtRecruitDomain> qtRecruitDomainList) throws ApiException {
        if(null != qtRecruitDomainList && !qtRecruitDomainList.isEmpty()){
            List<QtRecruit> qtRecruitList = new ArrayList<QtRecruit>();
            String recruitCode = "";
            // Each domain is validated and defaulted in turn, so one invalid element throws before
            // anything is inserted.
            for (QtRecruitDomain qtRecruitDomain : qtRecruitDomainList) {
                QtRecruit qtRecruit = createQtRecruit(qtRecruitDomain);
                recruitCode = qtRecruit.getRecruitCode();
                qtRecruitList.add(qtRecruit);
            }
            saverecruitBatchModel(qtRecruitList);
            // Only the last element's code is returned. For three domains with codes A, B and C,
            // the result is C.
            return recruitCode;
        }
        // A null or empty list returns null without touching the database.
        return null;
    }

    @Override
    public void updaterecruitState(Integer recruitId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // A null id returns quietly; a null dataState is caught by the helper, which also returns
        // quietly.
        if(null == recruitId){
            return;
        }
        updateStaterecruitModel(recruitId,dataState,oldDataState, paramMap);
    }

    @Override
    public void updaterecruitStateByCode(String tenantCode, String recruitCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both tenant code and recruit code must be non-blank, otherwise nothing is updated and no
        // error is raised.
        if(StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStaterecruitModelByCode(tenantCode,recruitCode,dataState,oldDataState, map);
    }

    @Override
    public void updaterecruit(QtRecruitDomain qtRecruitDomain) throws ApiException {
        String checkStr = checkrecruit(qtRecruitDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updaterecruit.checkrecruit", checkStr);
        }
        // checkrecruit has already rejected null, so reading the id here is safe; a null id makes
        // the lookup return null, which ends in the "data empty" error below.
        QtRecruit userOld = getrecruitModelById(qtRecruitDomain.getRecruitId());
        if(null == userOld){
            throw new ApiException(SYS_CODE+".updaterecruit.null", "数据为空");
        }
        QtRecruit qtRecruit = makerecruit(qtRecruitDomain,userOld);
        // The refreshed modified time is set after the copy, so it overrides any time carried in
        // the domain.
        setrecruitUpdataDefault(qtRecruit);
        updaterecruitModel(qtRecruit);
    }

    @Override
    public QtRecruit getrecruit(Integer recruitId) {
        if(null == recruitId){
            return null;
        }
        // The null check repeats the one inside the helper; either way a null id gives null.
        return getrecruitModelById(recruitId);
    }

    @Override
    public void deleterecruit(Integer recruitId) throws ApiException {
        if(null == recruitId){
            return;
        }
        // Deletion is by primary key and must remove exactly one row, otherwise ApiException is
        // raised.
        deleterecruitModel(recruitId);
    }

    @Override
    public QueryResult<QtRecruit> queryrecruitPage(Map<String, Object> map) {
        List<QtRecruit> list = queryrecruitModelPage(map);
        QueryResult<QtRecruit> result = new QueryResult<QtRecruit>();
        PageTools pageTools = new PageTools();
        // Only the total record count is set on the page tools, counted with the same map used for
        // the list.
        pageTools.setRecordCount(countrecruit(map));
        result.setPageTools(pageTools);
        // The list may be null if the query failed, while the count may still be non-zero.
        result.setList(list);
        return result;
    }


    @Override
    public QtRecruit getrecruitByCode(String tenantCode, String recruitCode) throws ApiException {
        // Both parts of the key are required, because lookups are scoped by tenant.
        if(StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitCode", recruitCode);
        // Returns null both when no row matches and when the mapper throws.
        return getrecruitModelByCode(map);
    }

    @Override
    public void deleterecruitByCode(String tenantCode, String recruitCode) throws ApiException {
        // Blank keys return without error; a valid key that matches no row throws from the delete
        // helper.
        if(StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitCode", recruitCode);
        delrecruitModelByCode(map);
    }




	@Override
	public Map<String, Object> getQtRecruitCityList(Map<String, Object> map) {
		// No error handling is applied here, so mapper exceptions reach the caller unchanged and
		// the result map is returned as the mapper builds it.
		return qtRecruitMapper.getQtRecruitCityList(map);
	}


}

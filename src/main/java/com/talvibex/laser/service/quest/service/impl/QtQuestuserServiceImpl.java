/*
 * Stores quest-user records and their per-item value records through two mappers, and adjusts
 * template counts through a third mapper and a tick service. Public methods turn incoming domain
 * objects into models by validating them, copying bean properties and filling defaults (state 0,
 * database timestamps, a UUID code). They then call private wrappers that insert, update, delete
 * or query through the mappers. Write wrappers rethrow mapper failures as ApiException, while read
 * wrappers log them and return null or 0. A quest user and its values are linked by questuserCode
 * and tenantCode, so the parent code must exist before its children are saved. The mappers and the
 * tick service arrive through setters and must be set before any call.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtQuesttempMapper;
import com.talvibex.laser.service.quest.dao.QtQuestuserMapper;
import com.talvibex.laser.service.quest.dao.QtQuestuserValueMapper;
import com.talvibex.laser.service.quest.domain.QtQuestuserDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserReDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserValueDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserValueReDomain;
import com.talvibex.laser.service.quest.model.QtQuesttemp;
import com.talvibex.laser.service.quest.model.QtQuestuser;
import com.talvibex.laser.service.quest.model.QtQuestuserValue;
import com.talvibex.laser.service.quest.service.QtQuesttempTickService;
import com.talvibex.laser.service.quest.service.QtQuestuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class QtQuestuserServiceImpl extends BaseServiceImpl implements QtQuestuserService {
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix: ".ex" for a mapper failure, ".num" for a wrong affected-row count and ".null"
	 * for no updated row or a missing record.
	 */
	private static final String SYS_CODE = "qt.QtQuestuserServiceImpl";

    /**
     * Quest-user mapper, also used by getSysDate as the source of the database clock.
     */
    private QtQuestuserMapper qtQuestuserMapper;

    /**
     * Value-row mapper; value rows point to their quest user through questuserCode and tenantCode.
     */
    private QtQuestuserValueMapper qtQuestuserValueMapper;

    /**
     * Template mapper, used here only to add to template counts and to pick a default template in
     * saveQuestuserAndValue.
     */
    private QtQuesttempMapper qtQuesttempMapper;

    public void setQtQuesttempMapper(QtQuesttempMapper qtQuesttempMapper) {
		this.qtQuesttempMapper = qtQuesttempMapper;
	}

	public void setQtQuestuserMapper(QtQuestuserMapper qtQuestuserMapper) {
        this.qtQuestuserMapper = qtQuestuserMapper;
    }
    
    public void setQtQuestuserValueMapper(QtQuestuserValueMapper qtQuestuserValueMapper) {
        this.qtQuestuserValueMapper = qtQuestuserValueMapper;
    }
    
    /**
     * Called by saveQuestuser only when the incoming tick type is "0".
     */
    private QtQuesttempTickService qtQuesttempTickService;

    public void setQtQuesttempTickService(QtQuesttempTickService qtQuesttempTickService) {
        this.qtQuesttempTickService = qtQuesttempTickService;
    }

    /**
     * Timestamps come from the database clock, not the JVM. If the query throws, the error is
     * logged and null is returned, and callers store that null into gmtCreate or gmtModified
     * unchanged.
     */
    private Date getSysDate() {
    	try {
    		return qtQuestuserMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
    }
    
	/**
	 * Returns an empty string when the domain is valid. Otherwise it returns a message with one
	 * entry per missing field, so both codes blank gives two entries. A null domain returns a
	 * single fixed message. Callers treat any non-blank result as a rejection.
	 */
	private String checkQuestuser(QtQuestuserDomain qtQuestuserDomain) {
        if (null == qtQuestuserDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(qtQuestuserDomain.getQuesttempCode())) {
        	info += "QuesttempCode为空;";
        }
        if (StringUtils.isBlank(qtQuestuserDomain.getTenantCode())) {
        	info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills insert defaults. dataState and gmtCreate are set only when absent, while gmtModified
     * is always overwritten. A UUID-based code is generated only when questuserCode is blank, so a
     * code supplied by the caller is kept. Each getSysDate call is a separate database query.
     */
    private void setQuestuserDefault(QtQuestuser qtQuestuser) {
        if (null == qtQuestuser) {
            return;
        }
        if (null == qtQuestuser.getDataState()) {
        	qtQuestuser.setDataState(0);
        }
        if (null == qtQuestuser.getGmtCreate()) {
            qtQuestuser.setGmtCreate(getSysDate());
        }
        qtQuestuser.setGmtModified(getSysDate());
        if (StringUtils.isBlank(qtQuestuser.getQuestuserCode())) {
            qtQuestuser.setQuestuserCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws (logged).
     */
    private int getQuestuserMaxCode() {
        int maxCode = 0;
        try {
            maxCode = qtQuestuserMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getQuestuserMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modification time is refreshed; the creation time and code stay as copied
     * from the stored row and the domain.
     */
    private void setQuestuserUpdataDefault(QtQuestuser qtQuestuser) {
        if (null == qtQuestuser) {
            return;
        }
        qtQuestuser.setGmtModified(getSysDate());
    }

    /**
     * A null model is a no-op. Any mapper failure is rethrown as ApiException with the cause
     * attached, so the caller's save aborts.
     */
    private void saveQuestuserModel(QtQuestuser qtQuestuser) throws ApiException {
        if (null == qtQuestuser) {
            return;
        }
        try {
            qtQuestuserMapper.insert(qtQuestuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQuestuserModel.ex", e);
        }
    }

    /**
     * A null or empty list never reaches the mapper; otherwise the whole list goes in a single
     * insertBatch call.
     */
    private void saveQuestuserBatchModel(List<QtQuestuser> qtQuestuserList) throws ApiException {
        if (null == qtQuestuserList || qtQuestuserList.isEmpty()) {
            return;
        }
        try {
            qtQuestuserMapper.insertBatch(qtQuestuserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQuestuserBatchModel.ex", e);
        }
    }

    /**
     * Returns null in three cases: the id is null, no row matches, or the mapper throws (logged).
     * Callers cannot tell these cases apart.
     */
    private QtQuestuser getQuestuserModelById(Integer questuserId) {
        if (null == questuserId) {
            return null;
        }
    	QtQuestuser rsModel = null;
        try {
            rsModel = qtQuestuserMapper.selectByPrimaryKey(questuserId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getQuestuserModelById", e);
        }
        return rsModel;
    }

    /**
     * The public callers pass tenantCode and questuserCode. An empty map returns null without
     * running a query.
     */
    private QtQuestuser getQuestuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
    	QtQuestuser rsModel = null;
        try {
            rsModel = qtQuestuserMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getQuestuserModelByCode", e);
        }
        return rsModel;
    }

    /**
     * Requires exactly one deleted row. Zero (not found) and more than one both raise the ".num"
     * error. A null or empty map returns quietly.
     */
    private void delQuestuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
    	try {
            num = qtQuestuserMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delQuestuserModelByCode.ex", e);
        }
        if (1!= num ) {
        	throw new ApiException(SYS_CODE+".delQuestuserModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete. A null id skips the delete without an
     * error.
     */
    private void deleteQuestuserModel(Integer questuserId) throws ApiException {
    	if (null == questuserId) {
            return;
        }
    	int num = 0;
        try {
            num = qtQuestuserMapper.deleteByPrimaryKey(questuserId);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".deleteQuestuserModel.ex", e);
        }
        if (1!= num ) {
        	throw new ApiException(SYS_CODE+".deleteQuestuserModel.num");
        }
    }

    /**
     * Updates by primary key and requires exactly one affected row, otherwise it throws ".num". A
     * null model is a no-op.
     */
    private void updateQuestuserModel(QtQuestuser qtQuestuser) throws ApiException {
        if (null == qtQuestuser) {
            return ;
        }
        int num = 0;
    	try {
    		num = qtQuestuserMapper.updateByPrimaryKeySelective(qtQuestuser);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateQuestuserModel.ex", e);
        }
    	if (1!= num ) {
        	throw new ApiException(SYS_CODE+".updateQuestuserModel.num");
        }
       
    }

    /**
     * Packs the keys the mapper reads (questuserId, dataState, oldDataState). oldDataState may be
     * null and is passed through as is. Unlike the deletes, any positive count is accepted, and
     * only zero raises ".null".
     */
    private void updateStateQuestuserModel(Integer questuserId, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == questuserId || null == dataState) {
            return;
        }
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("questuserId", questuserId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
        	num = qtQuestuserMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStateQuestuserModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateQuestuserModel.null");
        }
    }

    /**
     * Only a blank code or a null target state skips the call. tenantCode is not checked and
     * reaches the mapper even when null.
     */
    private void updateStateQuestuserModelByCode(String tenantCode,String questuserCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questuserCode) || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("questuserCode", questuserCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
        	num = qtQuestuserMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStateQuestuserModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateQuestuserModelByCode.null");
        }
    }
    
    /**
     * Copies the domain onto the given model, or onto a new one when none is given. On the update
     * path the stored row is passed in, so the domain's copied values overwrite its fields. If the
     * copy throws, it logs and returns null.
     */
    private QtQuestuser makeQuestuser(QtQuestuserDomain qtQuestuserDomain, QtQuestuser qtQuestuser) {
        if (null == qtQuestuserDomain) {
            return null;
        }
        if (null == qtQuestuser) {
            qtQuestuser = new QtQuestuser();
        }
        try {
            BeanUtils.copyAllPropertys(qtQuestuser, qtQuestuserDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeQuestuser", e);
            return null;
        }
        return qtQuestuser;
    }
    
    /**
     * Converts a model to a response domain without loading child values, unlike makeRe. Returns
     * null when the copy fails.
     */
    private QtQuestuserReDomain makeQtQuestuserReDomain(QtQuestuser qtQuestuser) {
    	if (null == qtQuestuser) {
            return null;
        }
    	QtQuestuserReDomain reDomain = new QtQuestuserReDomain();
    	try {
			BeanUtils.copyAllPropertys(reDomain, qtQuestuser);
			return reDomain;
		} catch (Exception e) {
			 logger.error(SYS_CODE+".makeQtQuestuserReDomain", e);
	         return null;
		}   	
    }

    /**
     * The map acts as both filter and paging parameters for the mapper query. Returns null after
     * logging if the query throws.
     */
    private List<QtQuestuser> queryQuestuserModelPage(Map<String, Object> map) {
        List<QtQuestuser> list = null;
        try {
            list = qtQuestuserMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryQuestuserModel", e);
        }
        return list;
    }

    /**
     * Returns 0 when the count query throws, so a paged result then reports no records.
     */
    private int countQuestuser(Map<String, Object> map) {
        int count = 0;
        try {
            count = qtQuestuserMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countQuestuser", e);
        }
        return count;
    }

    /**
     * A validation failure throws with the accumulated message as the second argument. Otherwise
     * the domain is copied and insert defaults are applied. If the bean copy fails, makeQuestuser
     * returns null, setQuestuserDefault skips it, and null is returned.
     */
    private QtQuestuser createQtQuestuser(QtQuestuserDomain qtQuestuserDomain) {
    	String checkStr = checkQuestuser(qtQuestuserDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveQuestuser.checkQuestuser", checkStr);
        }
        QtQuestuser qtQuestuser = makeQuestuser(qtQuestuserDomain, null);
        setQuestuserDefault(qtQuestuser);
        return qtQuestuser;
    }
    
    /**
     * Same accumulation rules as checkQuestuser, but checks questproCode and tenantCode.
     */
    private String checkQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) {
        if (null == qtQuestuserValueDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(qtQuestuserValueDomain.getQuestproCode())) {
        	info += "QuestproCode为空;";
        }
        if (StringUtils.isBlank(qtQuestuserValueDomain.getTenantCode())) {
        	info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Value-row insert defaults, following the same rules as setQuestuserDefault: state 0 and
     * creation time only when absent, modification time always, and a UUID code only when blank.
     */
    private void setQuestuserValueDefault(QtQuestuserValue qtQuestuserValue) {
        if (null == qtQuestuserValue) {
            return;
        }
        if (null == qtQuestuserValue.getDataState()) {
        	qtQuestuserValue.setDataState(0);
        }
        if (null == qtQuestuserValue.getGmtCreate()) {
            qtQuestuserValue.setGmtCreate(getSysDate());
        }
        qtQuestuserValue.setGmtModified(getSysDate());
        if (StringUtils.isBlank(qtQuestuserValue.getQuestuserValueCode())) {
        	qtQuestuserValue.setQuestuserValueCode(createUUIDString());
        }
    }

    /**
     * Returns the value mapper's maximum code, or 0 when the query throws.
     */
    private int getQuestuserValueMaxCode() {
        int maxCode = 0;
        try {
            maxCode = qtQuestuserValueMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getQuestuserValueMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified changes on a value-row update.
     */
    private void setQuestuserValueUpdataDefault(QtQuestuserValue qtQuestuserValue) {
        if (null == qtQuestuserValue) {
            return;
        }
        qtQuestuserValue.setGmtModified(getSysDate());
    }

    /**
     * A null model is a no-op; mapper failures become ApiException.
     */
    private void saveQuestuserValueModel(QtQuestuserValue qtQuestuserValue) throws ApiException {
        if (null == qtQuestuserValue) {
            return;
        }
        try {
        	qtQuestuserValueMapper.insert(qtQuestuserValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQuestuserValueModel.ex", e);
        }
    }

    /**
     * Skips a null or empty list; otherwise one insertBatch call.
     */
    private void saveQuestuserValueBatchModel(List<QtQuestuserValue> qtQuestuserValueList) throws ApiException {
        if (null == qtQuestuserValueList || qtQuestuserValueList.isEmpty()) {
            return;
        }
        try {
        	qtQuestuserValueMapper.insertBatch(qtQuestuserValueList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQuestuserValueBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    private QtQuestuserValue getQuestuserValueModelById(Integer questuserValueId) {
        if (null == questuserValueId) {
            return null;
        }
    	QtQuestuserValue rsModel = null;
        try {
            rsModel = qtQuestuserValueMapper.selectByPrimaryKey(questuserValueId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getQuestuserValueModelById", e);
        }
        return rsModel;
    }

    /**
     * An empty map returns null without a query; a query failure is logged and also gives null.
     */
    private QtQuestuserValue getQuestuserValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        QtQuestuserValue rsModel = null;
        try {
            rsModel = qtQuestuserValueMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getQuestuserValueModelByCode", e);
        }
        return rsModel;
    }

    /**
     * Requires exactly one deleted row, otherwise it throws ".num"; an empty map is a silent
     * no-op.
     */
    private void delQuestuserValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
    	try {
            num = qtQuestuserValueMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delQuestuserValueModelByCode.ex", e);
        }
        if (1!= num ) {
        	throw new ApiException(SYS_CODE+".delQuestuserValueModelByCode.num");
        }
    }

    /**
     * A null id skips the delete; otherwise exactly one row must be removed.
     */
    private void deleteQuestuserValueModel(Integer questuserValueId) throws ApiException {
    	if (null == questuserValueId) {
            return;
        }
    	int num = 0;
        try {
            num = qtQuestuserValueMapper.deleteByPrimaryKey(questuserValueId);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".deleteQuestuserValueModel.ex", e);
        }
        if (1!= num ) {
        	throw new ApiException(SYS_CODE+".deleteQuestuserValueModel.num");
        }
    }

    /**
     * Exactly one row must be updated, otherwise it throws ".num".
     */
    private void updateQuestuserValueModel(QtQuestuserValue qtQuestuserValue) throws ApiException {
        if (null == qtQuestuserValue) {
            return ;
        }
        int num = 0;
    	try {
    		num = qtQuestuserValueMapper.updateByPrimaryKeySelective(qtQuestuserValue);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateQuestuserValueModel.ex", e);
        }
    	if (1!= num ) {
        	throw new ApiException(SYS_CODE+".updateQuestuserValueModel.num");
        }
       
    }

    /**
     * Any positive count passes; zero raises ".null". A null id or null target state returns
     * without a query.
     */
    private void updateStateQuestuserValueModel(Integer questuserValueId, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == questuserValueId || null == dataState) {
            return;
        }
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("questuserValueId", questuserValueId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
        	num = qtQuestuserValueMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStateQuestuserValueModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateQuestuserValueModel.null");
        }
    }

    /**
     * Skipped only for a blank code or a null target state; tenantCode goes through unchecked.
     */
    private void updateStateQuestuserValueModelByCode(String tenantCode,String questuserValueCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questuserValueCode) || null == dataState ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("questuserValueCode", questuserValueCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
        	num = qtQuestuserValueMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStateQuestuserValueModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateQuestuserValueModelByCode.null");
        }
    }
    
    /**
     * Copies the domain onto the given value model, or onto a new one. Returns null if the copy
     * throws.
     */
    private QtQuestuserValue makeQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain, QtQuestuserValue qtQuestuserValue) {
        if (null == qtQuestuserValueDomain) {
            return null;
        }
        if (null == qtQuestuserValue) {
        	qtQuestuserValue = new QtQuestuserValue();
        }
        try {
            BeanUtils.copyAllPropertys(qtQuestuserValue, qtQuestuserValueDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeQuestuserValue", e);
            return null;
        }
        return qtQuestuserValue;
    }
    
    /**
     * Returns null for a null input or a failed copy (logged).
     */
    private QtQuestuserValueReDomain makeQtQuestuserValueReDomain(QtQuestuserValue qtQuestuserValue) {
    	if (null == qtQuestuserValue) {
            return null;
        }
    	QtQuestuserValueReDomain reDomain = new QtQuestuserValueReDomain();
    	try {
			BeanUtils.copyAllPropertys(reDomain, qtQuestuserValue);
			return reDomain;
		} catch (Exception e) {
			 logger.error(SYS_CODE+".makeQtQuestuserValueReDomain", e);
	         return null;
		}   	
    }

    /**
     * Returns null when the query throws; makeRe relies on this to leave the child list null.
     */
    private List<QtQuestuserValue> queryQuestuserValueModelPage(Map<String, Object> map) {
        List<QtQuestuserValue> list = null;
        try {
            list = qtQuestuserValueMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryQuestuserValueModel", e);
        }
        return list;
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countQuestuserValue(Map<String, Object> map) {
        int count = 0;
        try {
            count = qtQuestuserValueMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countQuestuserValue", e);
        }
        return count;
    }

    /**
     * Throws on validation failure; otherwise copies the domain and applies value defaults.
     */
    private QtQuestuserValue createQtQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) {
    	String checkStr = checkQuestuserValue(qtQuestuserValueDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveQuestuserValue.checkQuestuserValue", checkStr);
        }
        QtQuestuserValue qtQuestuserValue = makeQuestuserValue(qtQuestuserValueDomain, null);
        setQuestuserValueDefault(qtQuestuserValue);
        return qtQuestuserValue;
    }
    
	/**
	 * The order matters. The parent row is inserted first, so its code (supplied or generated) and
	 * its tenant can be stamped onto each child domain before the batch insert. The child domains
	 * in the caller's list are changed in place. Returns the parent's code.
	 */
	@Override
	public String saveQuestuser(QtQuestuserDomain qtQuestuserDomain) throws Exception {
		QtQuestuser  qtQuestuser=createQtQuestuser(qtQuestuserDomain);
		saveQuestuserModel(qtQuestuser);
	       // These writes override whatever code and tenant the children carried, linking the
	       // value rows to this quest user. Each child is still validated later, so a blank
	       // questproCode throws after the parent row has already been inserted.
	       if (null != qtQuestuserDomain.getQtQuestuserValueDomainList() && !qtQuestuserDomain.getQtQuestuserValueDomainList().isEmpty()) {
	           for (QtQuestuserValueDomain qtQuestuserValueDomain : qtQuestuserDomain.getQtQuestuserValueDomainList()) {
	        	   qtQuestuserValueDomain.setQuestuserCode(qtQuestuser.getQuestuserCode());
	        	   qtQuestuserValueDomain.setTenantCode(qtQuestuser.getTenantCode());
	           }
	           saveQuestuserValueBatch(qtQuestuserDomain.getQtQuestuserValueDomainList());
	        }
		 // The tick service is called only when the tick type equals "0"; an empty tick type or
		 // any other value skips it.
		 if (!EmptyUtil.isEmpty(qtQuestuserDomain.getQuesttempTickType()) && qtQuestuserDomain.getQuesttempTickType().equals("0")) {
			 qtQuesttempTickService.updateQuesttempTickNum(qtQuestuserDomain.getQuesttempCode(), qtQuestuserDomain.getTenantCode(), qtQuestuser.getQuestuserCode());
			}
	    return qtQuestuser.getQuestuserCode();
	}

	/**
	 * Every model is built before anything is inserted, so one invalid element throws with nothing
	 * written. Returns only the last element's code: three domains return the third's code. Child
	 * value lists are not saved by this method.
	 */
	@Override
	public String saveQuestuserBatch(List<QtQuestuserDomain> qtQuestuserDomainList) throws ApiException {
		if (null == qtQuestuserDomainList || qtQuestuserDomainList.isEmpty()) {
            return null;
        }
        List<QtQuestuser> qtQuestuserList = new ArrayList<QtQuestuser>();
        String quesruserCode = "";
        for (QtQuestuserDomain qtQuestuserDomain : qtQuestuserDomainList) {
        	QtQuestuser qtQuestuser = createQtQuestuser(qtQuestuserDomain);
            quesruserCode = qtQuestuser.getQuestuserCode();
            qtQuestuserList.add(qtQuestuser);
        }
        saveQuestuserBatchModel(qtQuestuserList);
        return quesruserCode;
	}

	/**
	 * Thin delegate. A null id or null state returns without a query; a zero-row update throws.
	 */
	@Override
	public void updateQuestuserState(Integer questuserId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateQuestuserModel(questuserId, dataState, oldDataState);
	}

	/**
	 * Logs the arguments, then delegates; the same skip and zero-row rules apply.
	 */
	@Override
	public void updateQuestuserStateByCode(String tenantCode, String questuserCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		logger.error("---------updateQuestuserStateByCode-init", tenantCode+"-"+questuserCode+"-"+dataState+"-"+oldDataState);
		updateStateQuestuserModelByCode(tenantCode, questuserCode, dataState, oldDataState);

	}

	/**
	 * Changes the state first. Then, when the new state is positive, it reloads the quest user and
	 * adds its tick number to the template count, or 1 when that number is null. For example,
	 * dataState 1 with a tick number of 3 sends addOnum=3. dataState must be non-null because it
	 * is unboxed in the comparison. Returns "success", and failures surface as ApiException.
	 */
	@Override
	public String updateQuestuserStateByContractCode(String tenantCode, String questuserCode, Integer dataState,
			 Integer oldDataState, String questtempCode) throws ApiException {
		logger.error("---------updateQuestuserStateByCode-init", tenantCode+"-"+questuserCode+"-"+dataState+"-"+oldDataState+"-"+questtempCode);
		updateStateQuestuserModelByCode(tenantCode, questuserCode, dataState, oldDataState);
		if (dataState>0) {
			QtQuestuserReDomain questuserByCode = getQuestuserByCode(tenantCode, questuserCode);
			if (!EmptyUtil.isEmpty(questuserByCode)) {
				// The anonymous map holds a single "addOnum" entry. It is merged into the template
				// update parameters, and its Optional falls back to 1 when the tick number is
				// null.
				updateStateQuesttempNumByCode(tenantCode, questtempCode, 
					    new HashMap<String, Object>(){{
					        put("addOnum", Optional.ofNullable(questuserByCode).
					        			map(QtQuestuserDomain::getQuesttempTickNum).orElse(1));
					        }});
			}
		}
		return "success";
	}
	
	/**
	 * Returns without an update when either code is blank or rmap is empty; rmap must not be null.
	 * rmap entries are added after the two codes, so a key of the same name in rmap replaces them.
	 * Any positive count passes, and zero raises an error.
	 */
	private void updateStateQuesttempNumByCode(String tenantCode,String questtempCode, Map<String,Object>rmap) throws ApiException {
        if (StringUtils.isBlank(questtempCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("questtempCode", questtempCode);
        if (rmap.isEmpty()) {
        	return;
        }
        paramMap.putAll(rmap);
        int num = 0;
        try {
        	num= qtQuesttempMapper.updateNumByCode(paramMap);
        } catch (Exception e) {
        	throw new ApiException("qt.QtQuestuserServiceImpl.updateStateQuesttempModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("qt.QtQuestuserServiceImpl.updateStateQuesttempModelByCode.null");
        }
    }
	/**
	 * Validates the domain, loads the stored row by questuserId, overlays the domain onto it,
	 * refreshes gmtModified and updates exactly one row. A missing row throws ".null". Value rows
	 * are not touched.
	 */
	@Override
	public void updateQuestuser(QtQuestuserDomain qtQuestuserDomain) throws ApiException {
		String checkStr = checkQuestuser(qtQuestuserDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateQuestuser.checkQuestuser", checkStr);
        }
        QtQuestuser oldQtQuestuser = getQuestuserModelById(qtQuestuserDomain.getQuestuserId());
        if (null == oldQtQuestuser) {
            throw new ApiException(SYS_CODE+".updateQuestuser.null", "数据为空");
        }
        QtQuestuser qtQuestuser = makeQuestuser(qtQuestuserDomain, oldQtQuestuser);
        setQuestuserUpdataDefault(qtQuestuser);
        updateQuestuserModel(qtQuestuser);
	}
    
	/**
	 * Copies the model into a response domain and attaches its value rows, queried by
	 * questuserCode and tenantCode. A failed copy returns null without logging. When there are no
	 * value rows, the list is null rather than empty.
	 */
	private QtQuestuserReDomain makeRe(QtQuestuser qtQuestuser) {
		if (null == qtQuestuser) {
    	    return null;
    	}
		QtQuestuserReDomain qtQuestuserReDomain = new QtQuestuserReDomain();
		try {
			BeanUtils.copyAllPropertys(qtQuestuserReDomain, qtQuestuser);
		} catch (Exception e) {
			return null;
		}
    	 Map<String, Object> parammap = new HashMap<String, Object>();
      	 parammap.put("questuserCode", qtQuestuser.getQuestuserCode());
      	 parammap.put("tenantCode", qtQuestuser.getTenantCode());
      	 List<QtQuestuserValue> templist = queryQuestuserValueModelPage(parammap);
      	 qtQuestuserReDomain.setQtQuestuserValueReDomainList(makeValueList(templist));
		return qtQuestuserReDomain;
	}
    
    /**
     * Returns null for a null or empty input. Otherwise it keeps one entry per input, and an entry
     * may itself be null if its copy failed.
     */
    private List<QtQuestuserValueReDomain> makeValueList(List<QtQuestuserValue> templist) {
    	if (null == templist || templist.isEmpty()) {
    		return null;
    	}
    	  List<QtQuestuserValueReDomain> qtQuestuserValueDomainList = new ArrayList<QtQuestuserValueReDomain>();
          for (QtQuestuserValue qtQuestuserValue : templist) {
        	  qtQuestuserValueDomainList.add(makeListReDomain(qtQuestuserValue));
          }
          return qtQuestuserValueDomainList;
	}
    
    /**
     * Returns null, without logging, when the copy throws.
     */
    private QtQuestuserValueReDomain makeListReDomain(QtQuestuserValue qtQuestuserValue) {
		if (null == qtQuestuserValue) {
    	    return null;
    	}
		QtQuestuserValueReDomain qtQuestuserValueReDomain = new QtQuestuserValueReDomain();
		try {
			BeanUtils.copyAllPropertys(qtQuestuserValueReDomain, qtQuestuserValue);
			return qtQuestuserValueReDomain;
		} catch (Exception e) {
			return null;
		}
	}
    
	/**
	 * Returns null when the id is null, no row is found or the lookup fails; otherwise the record
	 * comes with its value rows.
	 */
	@Override
	public QtQuestuserReDomain getQuestuser(Integer questuserId) {
		QtQuestuser qtQuestuser = getQuestuserModelById(questuserId);
		return makeRe(qtQuestuser);
	}

	/**
	 * Deletes the parent row only; its value rows stay.
	 */
	@Override
	public void deleteQuestuser(Integer questuserId) throws ApiException {
		deleteQuestuserModel(questuserId);
	}

	/**
	 * The same map filters both the list and the count, so the record count matches the filter. A
	 * failed list query leaves the list null while the count may still be filled.
	 */
	@Override
	public QueryResult<QtQuestuser> queryQuestuserPage(Map<String, Object> map) {
		List<QtQuestuser> list=queryQuestuserModelPage(map);
		QueryResult<QtQuestuser> qr=new QueryResult<QtQuestuser>();
		 PageTools pgTool = new PageTools();
		 pgTool.setRecordCount(countQuestuser(map));
		 qr.setPageTools(pgTool);
		 qr.setList(list);
		return qr;
	}

	/**
	 * Returns null when nothing matches the code pair; otherwise the record comes with its value
	 * rows.
	 */
	@Override
	public QtQuestuserReDomain getQuestuserByCode(String tenantCode, String questuserCode) throws ApiException {
		Map<String, Object> parammap = new HashMap<String, Object>();
      	 parammap.put("tenantCode", tenantCode);
      	 parammap.put("questuserCode", questuserCode);
		QtQuestuser qtQuestuser = getQuestuserModelByCode(parammap);
		return makeRe(qtQuestuser);
	}

	/**
	 * Exactly one row must be deleted, otherwise ApiException is thrown.
	 */
	@Override
	public void deleteQuestuserByCode(String tenantCode, String questuserCode) throws ApiException {
		Map<String, Object> parammap = new HashMap<String, Object>();
      	 parammap.put("tenantCode", tenantCode);
      	 parammap.put("questuserCode", questuserCode);
      	delQuestuserModelByCode(parammap);
	}


	/**
	 * Validates the domain, applies defaults, inserts one row and returns its code.
	 */
	@Override
	public String saveQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException {
		QtQuestuserValue qtQuestuserValue=createQtQuestuserValue(qtQuestuserValueDomain);
		saveQuestuserValueModel(qtQuestuserValue);
	    return qtQuestuserValue.getQuestuserValueCode();
	}

	/**
	 * Validates every element before the single batch insert. Returns the last element's code, or
	 * null for a null or empty list.
	 */
	@Override
	public String saveQuestuserValueBatch(List<QtQuestuserValueDomain> qtQuestuserValueDomainList)
			throws ApiException {
		if (null == qtQuestuserValueDomainList || qtQuestuserValueDomainList.isEmpty()) {
            return null;
        }
        List<QtQuestuserValue> qtQuestuserValueList = new ArrayList<QtQuestuserValue>();
        String quesruserValueCode = "";
        for (QtQuestuserValueDomain qtQuestuserValueDomain : qtQuestuserValueDomainList) {
        	QtQuestuserValue qtQuestuserValue = createQtQuestuserValue(qtQuestuserValueDomain);
            quesruserValueCode = qtQuestuserValue.getQuestuserValueCode();
            qtQuestuserValueList.add(qtQuestuserValue);
        }
        saveQuestuserValueBatchModel(qtQuestuserValueList);
        return quesruserValueCode;
	}

	/**
	 * Delegate; any positive row count passes.
	 */
	@Override
	public void updateQuestuserValueState(Integer questuserValueId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateQuestuserValueModel(questuserValueId, dataState, oldDataState);

	}

	/**
	 * Delegate to the code-based state update.
	 */
	@Override
	public void updateQuestuserValueStateByCode(String tenantCode, String questuserValueCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		 updateStateQuestuserValueModelByCode(tenantCode, questuserValueCode, dataState, oldDataState);

	}

	/**
	 * Same flow as updateQuestuser: validate, load by id, overlay, refresh gmtModified and update
	 * exactly one row.
	 */
	@Override
	public void updateQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException {
		String checkStr = checkQuestuserValue(qtQuestuserValueDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateQuestuserValue.checkQuestuserValue", checkStr);
        }
        QtQuestuserValue oldQtQuestuserValue = getQuestuserValueModelById(qtQuestuserValueDomain.getQuestuserValueId());
        if (null == oldQtQuestuserValue) {
            throw new ApiException(SYS_CODE+".updateQuestuserValue.null", "数据为空");
        }
        QtQuestuserValue qtQuestuserValue = makeQuestuserValue(qtQuestuserValueDomain, oldQtQuestuserValue);
        setQuestuserValueUpdataDefault(qtQuestuserValue);
        updateQuestuserValueModel(qtQuestuserValue);

	}

	/**
	 * Returns the raw model, not a response domain.
	 */
	@Override
	public QtQuestuserValue getQuestuserValue(Integer questuserValueId) {
		return getQuestuserValueModelById(questuserValueId);
	}

	@Override
	public void deleteQuestuserValue(Integer questuserValueId) throws ApiException {
		deleteQuestuserValueModel(questuserValueId);

	}

	/**
	 * Same paging pattern as queryQuestuserPage, with one map for both list and count.
	 */
	@Override
	public QueryResult<QtQuestuserValue> queryQuestuserValuePage(Map<String, Object> map) {
		List<QtQuestuserValue> list=queryQuestuserValueModelPage(map);
		QueryResult<QtQuestuserValue> qr=new QueryResult<QtQuestuserValue>();
		PageTools pgTool = new PageTools();
		pgTool.setRecordCount(countQuestuserValue(map));
		qr.setPageTools(pgTool);
		qr.setList(list);
		return qr;
	}

	/**
	 * Returns the raw model, or null when not found or when the lookup fails.
	 */
	@Override
	public QtQuestuserValue getQuestuserValueByCode(String tenantCode, String questuserValueCode)
			throws ApiException {
		Map<String, Object> parammap = new HashMap<String, Object>();
    	parammap.put("tenantCode", tenantCode);
    	parammap.put("questuserValueCode", questuserValueCode);
   	    return getQuestuserValueModelByCode(parammap);
	}

	/**
	 * Exactly one row must be deleted.
	 */
	@Override
	public void deleteQuestuserValueByCode(String tenantCode, String questuserValueCode)
			throws ApiException {
		Map<String, Object> parammap = new HashMap<String, Object>();
    	parammap.put("tenantCode", tenantCode);
    	parammap.put("questuserValueCode", questuserValueCode);
    	delQuestuserValueModelByCode(parammap);
	}

	/**
	 * Finds or creates a quest user. It looks one up by tenantCode and userCode and reuses the
	 * first match's code. When none exists, it creates one under the first template found for the
	 * tenant with questtempShort "2". The value domains are then stamped with that code and saved.
	 * Returns null without writing when the domain, tenantCode or userCode is missing, or when no
	 * template matches.
	 */
	@Override
	public String saveQuestuserAndValue(QtQuestuserDomain qtQuestuserDomain) throws ApiException {
		if (null == qtQuestuserDomain) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		if (StringUtils.isBlank(qtQuestuserDomain.getTenantCode())) {
			return null;
		}
		if (StringUtils.isBlank(qtQuestuserDomain.getUserCode())) {
			return null;
		}
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("tenantCode", qtQuestuserDomain.getTenantCode());
		userMap.put("userCode", qtQuestuserDomain.getUserCode());

		// Also runs a count that goes unused here. When several users match, the mapper's row
		// order decides which one is reused.
		QueryResult<QtQuestuser> queryResult = queryQuestuserPage(userMap);
		String questCode = null;
		if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
			map.put("tenantCode", qtQuestuserDomain.getTenantCode());
			map.put("questtempShort","2");
			// Unlike the other mapper calls, a failure here is not caught and reaches the caller
			// as-is.
			List<QtQuesttemp> list = qtQuesttempMapper.query(map);
			if (ListUtil.isEmpty(list)) {
				logger.error(SYS_CODE + ".saveQuestuserAndValue", "list is null");
				return null;
			}

			// The first template's code and name overwrite whatever the caller set, so the
			// questtempCode check in createQtQuestuser passes.
			qtQuestuserDomain.setQuesttempCode(list.get(0).getQuesttempCode());
			qtQuestuserDomain.setQuesttempName(list.get(0).getQuesttempName());

			QtQuestuser qtQuestuser = createQtQuestuser(qtQuestuserDomain);
			saveQuestuserModel(qtQuestuser);
			questCode = qtQuestuser.getQuestuserCode();
		} else {
			// For an existing user, none of the incoming domain fields are written to the stored
			// row; only value rows are added.
			questCode = queryResult.getList().get(0).getQuestuserCode();
		}

		// The tenant stamped onto the values comes from the incoming domain, not from the stored
		// row.
		if (null != qtQuestuserDomain.getQtQuestuserValueDomainList()
				&& !qtQuestuserDomain.getQtQuestuserValueDomainList().isEmpty()) {
			for (QtQuestuserValueDomain qtQuestuserValueDomain : qtQuestuserDomain.getQtQuestuserValueDomainList()) {
				qtQuestuserValueDomain.setQuestuserCode(questCode);
				qtQuestuserValueDomain.setTenantCode(qtQuestuserDomain.getTenantCode());
			}
			saveQuestuserValueBatch(qtQuestuserDomain.getQtQuestuserValueDomainList());
		}
		return questCode;
	}
}

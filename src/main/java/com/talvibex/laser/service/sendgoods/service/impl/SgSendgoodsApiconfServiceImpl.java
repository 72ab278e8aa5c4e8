/*
 * Keeps send-goods API configuration records, each identified by a numeric id and by a tenant code
 * plus configuration code, and validates, fills defaults, stores, updates, state-changes, pages
 * through and deletes them. Public methods delegate to private helpers, and only those helpers
 * call the mapper. Create paths run check, property copy and default filling before an insert,
 * while updates load the stored row first and copy the domain onto it. Failed writes raise
 * ApiException, while failed reads are logged and return null, zero or an empty result.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsApiconfMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsApiconfDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsApiconfReDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsApiconf;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgSendgoodsApiconfServiceImpl extends BaseServiceImpl implements SgSendgoodsApiconfService {
    private static final String SYS_CODE = "sg.SgSendgoodsApiconfServiceImpl";

    /**
     * Every helper goes through this mapper, so it has to be injected through the setter before
     * any service method runs.
     */
    private SgSendgoodsApiconfMapper sgSendgoodsApiconfMapper;

    public void setSgSendgoodsApiconfMapper(SgSendgoodsApiconfMapper sgSendgoodsApiconfMapper) {
        this.sgSendgoodsApiconfMapper = sgSendgoodsApiconfMapper;
    }

    /**
     * Takes the timestamp from the database through the mapper rather than from the local clock,
     * so a failure is logged and yields null instead of an exception.
     */
    private Date getSysDate() {
        try {
            return this.sgSendgoodsApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid. Otherwise each problem adds its own
     * semicolon-terminated message, and a null domain returns at once with a single message.
     */
    private String checkSendgoodsApiconf(SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain) {
        String str = "";
        if (null == sgSendgoodsApiconfDomain) {
            str = "参数为空";
            return str;
        } 
        if (StringUtils.isBlank(sgSendgoodsApiconfDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Both timestamps come from one getSysDate call, so a new record gets equal create and modify
     * times. A gmtCreate the caller already set is kept, while gmtModified is always overwritten.
     */
    private void setSendgoodsApiconfDefault(SgSendgoodsApiconf sgSendgoodsApiconf) {
        if (null == sgSendgoodsApiconf) {
            return;
        } 
        if (null == sgSendgoodsApiconf.getDataState()) {
            sgSendgoodsApiconf.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == sgSendgoodsApiconf.getGmtCreate()) {
            sgSendgoodsApiconf.setGmtCreate(date);
        }
        sgSendgoodsApiconf.setGmtModified(date);
        // A code is generated only when none was supplied, and the tenant code goes to getNo, so
        // it has to be copied onto the model before this step.
        if (StringUtils.isBlank(sgSendgoodsApiconf.getSendgoodsApiconfCode())) {
            sgSendgoodsApiconf.setSendgoodsApiconfCode(getNo(null, "SgSendgoodsApiconf", "sgSendgoodsApiconf", sgSendgoodsApiconf.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so callers cannot tell a
     * failure from an empty table.
     */
    private int getSendgoodsApiconfMaxCode() {
        int i = 0;
        try {
            return this.sgSendgoodsApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.getSendgoodsApiconfMaxCode", e);
        }
        return i;
    }

    /**
     * An update only refreshes gmtModified and leaves gmtCreate, dataState and the code exactly as
     * they were copied.
     */
    private void setSendgoodsApiconfUpdataDefault(SgSendgoodsApiconf sgSendgoodsApiconf) {
        if (null == sgSendgoodsApiconf) {
            return;
        }
        sgSendgoodsApiconf.setGmtModified(getSysDate());
    }

    private void saveSendgoodsApiconfModel(SgSendgoodsApiconf sgSendgoodsApiconf) throws ApiException {
        if (null == sgSendgoodsApiconf) {
            return;
        } 
        try {
            this.sgSendgoodsApiconfMapper.insert(sgSendgoodsApiconf);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.saveSendgoodsApiconfModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped without touching the database, and every model goes to a
     * single insertBatch call.
     */
    private void saveSendgoodsApiconfBatchModel(List<SgSendgoodsApiconf> sgSendgoodsApiconfList) throws ApiException {
        if (null == sgSendgoodsApiconfList || sgSendgoodsApiconfList.isEmpty()) {
            return;
        }
        try {
            this.sgSendgoodsApiconfMapper.insertBatch(sgSendgoodsApiconfList);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.saveSendgoodsApiconfBatchModel.ex", e);
        }
    }

    private SgSendgoodsApiconf getSendgoodsApiconfModelById(Integer sendgoodsApiconfId) {
        if (null == sendgoodsApiconfId) {
            return null;
        }
        try {
            return this.sgSendgoodsApiconfMapper.selectByPrimaryKey(sendgoodsApiconfId);
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.getSendgoodsApiconfModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null, which callers see the same way as a missing row or a failed
     * query.
     */
    private SgSendgoodsApiconf getSendgoodsApiconfModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.sgSendgoodsApiconfMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.getSendgoodsApiconfModelByCode", e);
            return null;
        }
    }

    private void delSendgoodsApiconfModelByCode(Map<String, Object> paramMap) {
        int i=0;
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        try {
            i=this.sgSendgoodsApiconfMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.delSendgoodsApiconfModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success, so no match, or a code matching several rows,
        // raises an ApiException after the delete statement has run.
        if(1!=i){
           throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.delSendgoodsApiconfModelByCode.num");
        }
    }

    private void deleteSendgoodsApiconfModel(Integer sendgoodsApiconfId) throws ApiException {
        if (null == sendgoodsApiconfId) {
            return;
        }
        int i=0;
        try {
           i=this.sgSendgoodsApiconfMapper.deleteByPrimaryKey(sendgoodsApiconfId);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.deleteSendgoodsApiconfModel.ex", e);
        }
        // For example, an id with no row gives 0 affected rows and raises the ".num" exception.
        if(1!=i){
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.deleteSendgoodsApiconfModel.num");
         }
    }

    private void updateSendgoodsApiconfModel(SgSendgoodsApiconf sgSendgoodsApiconf) throws ApiException {
        if (null == sgSendgoodsApiconf) {
            return;
        }
         int i=0;
        try {
            i=this.sgSendgoodsApiconfMapper.updateByPrimaryKey(sgSendgoodsApiconf);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateSendgoodsApiconfModel.ex", e);
        }
        if(1!=i){
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateSendgoodsApiconfModel.num");
         }
    }

    /**
     * A null id or a null target state returns quietly with nothing updated, while a null
     * oldDataState is still put into the map.
     */
    private void updateStateSendgoodsApiconfModel(Integer sendgoodsApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendgoodsApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendgoodsApiconfId", sendgoodsApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The caller's entries are added after the fixed keys, so any entry with the same key
        // replaces the id or state values set above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int i=0;
        try {
            i=this.sgSendgoodsApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModel.ex", e);
        }
        // Unlike the delete and full-update paths, any positive count passes here, and only zero
        // affected rows raises.
        if (i <= 0) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModel.null");
        }
    }

    /**
     * A blank configuration code or null target state returns quietly, while tenantCode is put
     * into the map even when it is null.
     */
    private void updateStateSendgoodsApiconfModelByCode(String tenantCode, String sendgoodsApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsApiconfCode", sendgoodsApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int i=0;
        try {
            i=this.sgSendgoodsApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModelByCode.null");
        }
    }

    /**
     * When an existing model is passed in, it is changed in place and returned, so properties the
     * domain copies over replace the loaded values. A copy failure is both logged and rethrown.
     */
    private SgSendgoodsApiconf makeSendgoodsApiconf(SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain, SgSendgoodsApiconf sgSendgoodsApiconf) {
        if (null == sgSendgoodsApiconfDomain) {
            return null;
        }
        if (null == sgSendgoodsApiconf) {
            sgSendgoodsApiconf = new SgSendgoodsApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsApiconf, sgSendgoodsApiconfDomain);
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.makeSendgoodsApiconf", e);
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.makeSendgoodsApiconf.ex", e);
        }
        return sgSendgoodsApiconf;
    }

    /**
     * A copy failure is only logged and gives null, so a caller gets null both for a missing input
     * and for a failed copy.
     */
    private SgSendgoodsApiconfReDomain makeSgSendgoodsApiconfReDomain(SgSendgoodsApiconf sgSendgoodsApiconf) {
        if (null == sgSendgoodsApiconf) {
            return null;
        }
        SgSendgoodsApiconfReDomain sgSendgoodsApiconfReDomain = new SgSendgoodsApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsApiconfReDomain ,sgSendgoodsApiconf);
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.makeSgSendgoodsApiconfReDomain", e);
            return null;
        }
        return sgSendgoodsApiconfReDomain;
    }

    /**
     * The same paramMap, including any paging keys, is passed straight to the mapper, and a query
     * failure returns null rather than an empty list.
     */
    private List<SgSendgoodsApiconf> querySendgoodsApiconfModelPage(Map<String, Object> paramMap) {
        try {
            return this.sgSendgoodsApiconfMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.querySendgoodsApiconfModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 when counting throws, so a failed count reads as an empty result.
     */
    private int countSendgoodsApiconf(Map<String, Object> paramMap) {
    	int i = 0;
        try {
            i = this.sgSendgoodsApiconfMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("sg.SgSendgoodsApiconfServiceImpl.countSendgoodsApiconf", e);
        }
		return i;
    }
    

    /**
     * Validation runs before any copy, so an invalid domain throws and nothing is built, stored or
     * numbered.
     */
    private SgSendgoodsApiconf createSgSendgoodsApiconf(SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain) {
        String errMsg = checkSendgoodsApiconf(sgSendgoodsApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.saveSendgoodsApiconf.checkSendgoodsApiconf", errMsg);
        }
        // makeSendgoodsApiconf throws ApiException if the property copy fails, so a null model is
        // never passed on here.
        SgSendgoodsApiconf sgSendgoodsApiconf = makeSendgoodsApiconf(sgSendgoodsApiconfDomain, null);
        
        // Defaults are applied after the copy, so they fill only what the domain left null or
        // blank, apart from gmtModified, which is always set.
        setSendgoodsApiconfDefault(sgSendgoodsApiconf);
        return sgSendgoodsApiconf;
    }

    @Override
    public String saveSendgoodsApiconf(SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain) throws ApiException {
        SgSendgoodsApiconf sgSendgoodsApiconf = createSgSendgoodsApiconf(sgSendgoodsApiconfDomain);
        saveSendgoodsApiconfModel(sgSendgoodsApiconf);
        // Returns the code held on the model, whether the caller supplied it or getNo generated
        // it.
        return sgSendgoodsApiconf.getSendgoodsApiconfCode();
    }

    @Override
    public String saveSendgoodsApiconfBatch(List<SgSendgoodsApiconfDomain> sgSendgoodsApiconfDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == sgSendgoodsApiconfDomainList || sgSendgoodsApiconfDomainList.isEmpty()) {
            return null;
        }

        List<SgSendgoodsApiconf> sgSendgoodsApiconfList = new ArrayList<SgSendgoodsApiconf>();
        String sendgoodsApiconfCode = "";
        // Each domain is checked and built before anything is inserted, so one invalid element
        // throws before the batch insert and nothing from the list is stored.
        for (SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain : sgSendgoodsApiconfDomainList) {
            SgSendgoodsApiconf sgSendgoodsApiconf = createSgSendgoodsApiconf(sgSendgoodsApiconfDomain);
            sendgoodsApiconfCode = sgSendgoodsApiconf.getSendgoodsApiconfCode();
            sgSendgoodsApiconfList.add(sgSendgoodsApiconf);
        }
        saveSendgoodsApiconfBatchModel(sgSendgoodsApiconfList);
        // Only the code of the last element is returned. For a list of three, the codes of the
        // first two are not reported back.
        return sendgoodsApiconfCode;
    }

    @Override
    public void updateSendgoodsApiconfState(Integer sendgoodsApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateSendgoodsApiconfModel(sendgoodsApiconfId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsApiconfStateByCode(String tenantCode, String sendgoodsApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateSendgoodsApiconfModelByCode(tenantCode, sendgoodsApiconfCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsApiconf(SgSendgoodsApiconfDomain sgSendgoodsApiconfDomain) throws ApiException {
        // A null domain fails this check, so the domain can be read for its id below.
        String errMsg = checkSendgoodsApiconf(sgSendgoodsApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateSendgoodsApiconf.checkSendgoodsApiconf", errMsg);
        }
        // A null id, a missing row and a lookup failure all end here as the same "no data"
        // ApiException.
        SgSendgoodsApiconf oldSgSendgoodsApiconf = getSendgoodsApiconfModelById(sgSendgoodsApiconfDomain.getSendgoodsApiconfId());
        if (null == oldSgSendgoodsApiconf) {
            throw new ApiException("sg.SgSendgoodsApiconfServiceImpl.updateSendgoodsApiconf.null", "数据为空");
        }
        // Copying onto the loaded row means fields present only in the stored model survive the
        // update, and updateByPrimaryKey then has to affect exactly one row.
        SgSendgoodsApiconf sgSendgoodsApiconf = makeSendgoodsApiconf(sgSendgoodsApiconfDomain, oldSgSendgoodsApiconf);
        setSendgoodsApiconfUpdataDefault(sgSendgoodsApiconf);
        updateSendgoodsApiconfModel(sgSendgoodsApiconf);
    }

    @Override
    public SgSendgoodsApiconf getSendgoodsApiconf(Integer sendgoodsApiconfId) {
        return getSendgoodsApiconfModelById(sendgoodsApiconfId);
    }

    @Override
    public void deleteSendgoodsApiconf(Integer sendgoodsApiconfId) throws ApiException {
         deleteSendgoodsApiconfModel(sendgoodsApiconfId);
    }

	@Override
	public QueryResult<SgSendgoodsApiconf> querySendgoodsApiconfPage(Map<String, Object> paramMap) {
        // The list and the count come from separate queries with the same parameters, so a failed
        // list leaves the list null while the count can still be positive.
        List<SgSendgoodsApiconf> list = querySendgoodsApiconfModelPage(paramMap);
        QueryResult<SgSendgoodsApiconf> result = new QueryResult<SgSendgoodsApiconf>();

        // Only the record count is set on the PageTools, and no page number or size is taken from
        // the parameters here.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsApiconf(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public SgSendgoodsApiconf getSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode) throws ApiException {
		// The map always holds two keys, even when both values are null, so the empty-map guard in
		// the lookup helper never stops this call and a null code reaches the mapper.
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsApiconfCode", sendgoodsApiconfCode);
		return getSendgoodsApiconfModelByCode(paramMap);
	}


	@Override
	public void deleteSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode) throws ApiException {
		// Like the lookup by code, the map is never empty here, so the delete always runs and must
		// remove exactly one row to succeed.
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsApiconfCode", sendgoodsApiconfCode);
        delSendgoodsApiconfModelByCode(paramMap);
		
	}
}

/*
 * Provides create, batch create, update, state change, lookup, delete and paged query operations
 * for CtCustclueRuser records, each built on private helpers around the injected
 * CtCustclueRuserMapper. Incoming domain objects are checked, copied onto model objects, given
 * default state, timestamps and a generated code, then written through the mapper. Write helpers
 * turn mapper exceptions or unexpected row counts into ApiException, while read helpers log the
 * failure and return null or zero. Timestamps come from the mapper's selectSysDate, not from the
 * local clock, and setCtCustclueRuserMapper must be called before any operation.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustclueRuserMapper;
import com.talvibex.laser.service.customer.domain.CtCustclueRuserDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueRuserReDomain;
import com.talvibex.laser.service.customer.model.CtCustclueRuser;
import com.talvibex.laser.service.customer.service.CtCustclueRuserService;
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

public class CtCustclueRuserServiceImpl extends BaseServiceImpl implements CtCustclueRuserService {

    /**
     * Prefix for every log message and ApiException code raised here, followed by the method name
     * and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "ct.CtCustclueRuserServiceImpl";

    /**
     * Assigned only through the setter below; every helper reads it on each call.
     */
    private   CtCustclueRuserMapper ctCustclueRuserMapper;

    public void setCtCustclueRuserMapper(CtCustclueRuserMapper ctCustclueRuserMapper) {
        this.ctCustclueRuserMapper = ctCustclueRuserMapper;
    }
    /**
     * A mapper failure is logged and null is returned, so callers go on and stamp null timestamps
     * rather than aborting.
     */
    private Date getSysDate() {
        try {
            return ctCustclueRuserMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

 
    
    /**
     * Returns a fixed message for a null argument, otherwise the accumulated messages, which is
     * empty when the object is valid; callers reject on any non-blank result, e.g. a tenantCode of
     * "  " yields "TenantCode为空;".
     */
    private String checkCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) {
        if(null == ctCustclueRuserDomain){
            return "参数为空";
        }
        // Each failed check appends its own message ending in ";" so several problems can be
        // reported together.
        String  msg=  "";
        if(StringUtils.isBlank(ctCustclueRuserDomain.getTenantCode())){
            msg+= "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what is missing: dataState becomes 0 and gmtCreate the current time when null, a
     * code is taken from the inherited getNo with the tenant code when blank, and gmtModified is
     * always overwritten.
     */
    private void setCtCustclueRuserDefault(CtCustclueRuser ctCustclueRuser) {
        if (null == ctCustclueRuser) {
            return;
        }
        if(null == ctCustclueRuser.getDataState()){
            ctCustclueRuser.setDataState(0);
        }
        // Fetched once so a new record gets identical gmtCreate and gmtModified values.
        Date date = getSysDate();
        if(null == ctCustclueRuser.getGmtCreate()){
            ctCustclueRuser.setGmtCreate(date);
        }
        ctCustclueRuser.setGmtModified(date);

        // getCustclueRuserCode is read back by the save methods as their return value, so the code
        // must be set here before insertion.
        if (StringUtils.isBlank(ctCustclueRuser.getCustclueRuserCode())) {
            ctCustclueRuser.setCustclueRuserCode(getNo(null, "CtCustclueRuser", "ctCustclueRuser", ctCustclueRuser.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the mapper call fails.
     */
    private int getCtCustclueRuserMaxCode() {
        int code = 0;
        try {
            return ctCustclueRuserMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCtCustclueRuserMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is touched; gmtCreate and dataState keep whatever the loaded row and the
     * copied domain left.
     */
    private void setCtCustclueRuserUpdataDefault(CtCustclueRuser ctCustclueRuser) {
        if (null == ctCustclueRuser) {
            return;
        }
        ctCustclueRuser.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without any insert; any mapper exception is rethrown as ApiException
     * with the cause kept.
     */
    private void saveCtCustclueRuserModel(CtCustclueRuser ctCustclueRuser) throws ApiException {
        if (null == ctCustclueRuser) {
            return;
        }
        try {
            ctCustclueRuserMapper.insert(ctCustclueRuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCtCustclueRuserModel.ex", e);
        }
    }
    /**
     * All rows go to the mapper in one insertBatch call, so a failure is reported once for the
     * whole list.
     */
    private void saveCtCustclueRuserBatchModel(List<CtCustclueRuser> ctCustclueRuserList) throws ApiException {
        if (null == ctCustclueRuserList || ctCustclueRuserList.isEmpty()) {
            return;
        }
        try {
            ctCustclueRuserMapper.insertBatch(ctCustclueRuserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCtCustclueRuserBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper error all yield null, so callers cannot tell them
     * apart.
     */
    private CtCustclueRuser getCtCustclueRuserModelById(Integer custclueRuserId) {
        if (null == custclueRuserId) {
            return null;
        }
        try {
            return ctCustclueRuserMapper.selectByPrimaryKey(custclueRuserId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCtCustclueRuserModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to hold tenantCode and custclueRuserCode; a null or empty map returns
     * null without querying.
     */
    private CtCustclueRuser getCtCustclueRuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try {
            return ctCustclueRuserMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCtCustclueRuserModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is unchecked, since this method throws it without declaring it.
     */
    private void delCtCustclueRuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int count=0;
        try {
           count= ctCustclueRuserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCtCustclueRuserModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 (no match) or 2 (duplicate codes) both raise the .num
        // error.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delCtCustclueRuserModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the by-code delete, keyed by primary key; a null id does nothing.
     */
    private void deleteCtCustclueRuserModel(Integer custclueRuserId) throws ApiException {
        if (null == custclueRuserId) {
            return;
        }
        int count = 0;
        try {
            count = ctCustclueRuserMapper.deleteByPrimaryKey(custclueRuserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCtCustclueRuserModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteCtCustclueRuserModel.num");
        }

    }

    /**
     * The whole model is written by primary key, and any row count other than 1 raises the .num
     * error.
     */
    private void updateCtCustclueRuserModel(CtCustclueRuser ctCustclueRuser) throws ApiException {
        if (null == ctCustclueRuser) {
            return;
        }
        int count = 0;
        try {
            count = ctCustclueRuserMapper.updateByPrimaryKey(ctCustclueRuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCtCustclueRuserModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateCtCustclueRuserModel.num");
        }
    }

    /**
     * A null id or null dataState skips the update; unlike the delete helpers, any positive row
     * count is accepted and only 0 raises the .null error.
     */
    private void updateStateCtCustclueRuserModel(Integer custclueRuserId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == custclueRuserId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custclueRuserId", custclueRuserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so an entry with the same key replaces custclueRuserId, dataState
        // or oldDataState.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = ctCustclueRuserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustclueRuserModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustclueRuserModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank one before calling.
     */
    private void updateStateCtCustclueRuserModelByCode(String tenantCode, String custclueRuserCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(custclueRuserCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custclueRuserCode", custclueRuserCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = ctCustclueRuserMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustclueRuserModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCtCustclueRuserModelByCode.null");
        }
    }

    /**
     * BeanUtils.copyAllPropertys takes target first and source second; when an existing model is
     * passed (update path), the domain's values are copied onto the loaded row. A copy failure is
     * logged and null is returned.
     */
    private CtCustclueRuser makeCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain, CtCustclueRuser ctCustclueRuser) {
        if (null == ctCustclueRuserDomain) {
            return null;
        }
        if(null == ctCustclueRuser){
            ctCustclueRuser = new CtCustclueRuser();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustclueRuser, ctCustclueRuserDomain);
            return ctCustclueRuser;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCtCustclueRuser", e);
            return null;
        }
    }

    /**
     * Reverse of makeCtCustclueRuser, copying a model onto a fresh return domain, with null on
     * null input or copy failure.
     */
    private CtCustclueRuserReDomain makeCtCustclueRuserReDomain(CtCustclueRuser ctCustclueRuser) {
        if (null == ctCustclueRuser) {
            return null;
        }
        CtCustclueRuserReDomain reCtCustclueRuserDomain = new CtCustclueRuserReDomain();
        try {
            BeanUtils.copyAllPropertys(reCtCustclueRuserDomain, ctCustclueRuser);
            return reCtCustclueRuserDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCtCustclueRuserReDomain", e);
            return null;
        }
    }

    /**
     * The caller's map goes unchanged to the mapper; a failure is logged and null is returned
     * instead of an empty list.
     */
    private List<CtCustclueRuser> queryCtCustclueRuserModelPage(Map<String, Object> map) {
        try {
            return ctCustclueRuserMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCtCustclueRuserModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count looks like an empty result.
     */
    private int countCtCustclueRuser(Map<String, Object> map) {
        int count = 0;
        try {
            count = ctCustclueRuserMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCtCustclueRuser", e);
            return count;
        }
        return count;
    }







    /**
     * Validates, converts and applies defaults without persisting anything; a validation failure
     * throws before any conversion.
     */
    private CtCustclueRuser createCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) {
        String errMsg = this.checkCtCustclueRuser(ctCustclueRuserDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".saveCtCustclueRuser.checkCtCustclueRuser",errMsg);
        }
        CtCustclueRuser ctCustclueRuser =  makeCtCustclueRuser(ctCustclueRuserDomain, null);
        setCtCustclueRuserDefault(ctCustclueRuser);
        return ctCustclueRuser;
    }


    @Override
    public String saveCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) throws ApiException {

        // The returned code is either the one supplied in the domain or the one generated during
        // defaulting.
        CtCustclueRuser ctCustclueRuser = createCtCustclueRuser(ctCustclueRuserDomain);
        saveCtCustclueRuserModel(ctCustclueRuser);
        return ctCustclueRuser.getCustclueRuserCode();
    }



    /**
     * Every entry is validated and converted before the single batch insert, so one invalid entry
     * aborts the call before any row is written. Only the last entry's code is returned, e.g.
     * three entries return the third one's code; a null or empty list returns null.
     */
    @Override
    public String saveCtCustclueRuserBatch(List<CtCustclueRuserDomain> ctCustclueRuserDomainList) throws ApiException {
        if(null == ctCustclueRuserDomainList || ctCustclueRuserDomainList.isEmpty()){
            return null;
        }
        List<CtCustclueRuser> ctCustclueRuserList = new ArrayList<CtCustclueRuser>();
        String code = "";
        for (CtCustclueRuserDomain ctCustclueRuserDomain : ctCustclueRuserDomainList) {
            CtCustclueRuser ctCustclueRuser = createCtCustclueRuser(ctCustclueRuserDomain);
            code = ctCustclueRuser.getCustclueRuserCode();
            ctCustclueRuserList.add(ctCustclueRuser);
        }
        saveCtCustclueRuserBatchModel(ctCustclueRuserList);
        return code;
    }

    /**
     * A null id does nothing; a null dataState is likewise ignored inside the helper.
     */
    @Override
    public void updateCtCustclueRuserState(Integer custclueRuserId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custclueRuserId) {
            return;
        }
        updateStateCtCustclueRuserModel(custclueRuserId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant code or record code makes this a no-op rather than an error.
     */
    @Override
    public void updateCtCustclueRuserStateByCode(String tenantCode, String custclueRuserCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(custclueRuserCode) || StringUtils.isBlank(tenantCode)){return;}
        updateStateCtCustclueRuserModelByCode(tenantCode, custclueRuserCode, dataState, oldDataState, map);
    }

    /**
     * Order matters: validate, load the stored row, copy the domain onto it, stamp gmtModified,
     * then write. A null custclueRuserId loads nothing and so raises the .null error.
     */
    @Override
    public void updateCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) throws ApiException {

        String errMsg = this.checkCtCustclueRuser(ctCustclueRuserDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updateCtCustclueRuser.checkCtCustclueRuser",errMsg);
        }
        CtCustclueRuser ctCustclueRuser = getCtCustclueRuserModelById(ctCustclueRuserDomain.getCustclueRuserId());
        if (null == ctCustclueRuser) {
            throw new ApiException(SYS_CODE + ".updateCtCustclueRuser.null", "数据为空");
        }
        ctCustclueRuser = makeCtCustclueRuser(ctCustclueRuserDomain, ctCustclueRuser);
        setCtCustclueRuserUpdataDefault(ctCustclueRuser);
        updateCtCustclueRuserModel(ctCustclueRuser);
    }


    /**
     * Returns null for a null id, a missing row or a mapper error.
     */
    @Override
    public CtCustclueRuser getCtCustclueRuser(Integer custclueRuserId) {
        if (null == custclueRuserId) {
            return null;
        }
        return getCtCustclueRuserModelById(custclueRuserId);
    }

    /**
     * A null id does nothing; otherwise exactly one row must be deleted or ApiException is raised.
     */
    @Override
    public void deleteCtCustclueRuser(Integer custclueRuserId) throws ApiException {
        if (null == custclueRuserId) {
            return;
        }
        deleteCtCustclueRuserModel(custclueRuserId);
    }

    /**
     * The list and the total come from two separate mapper calls with the same map; only the
     * record count is set on PageTools. If the query fails the list is null while the count may
     * still be positive.
     */
    @Override
    public QueryResult<CtCustclueRuser> queryCtCustclueRuserPage(Map<String, Object> map) {
        List<CtCustclueRuser> list = queryCtCustclueRuserModelPage(map);
        QueryResult<CtCustclueRuser> result = new QueryResult<CtCustclueRuser>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countCtCustclueRuser(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are required; a blank one returns null without querying.
     */
    @Override
    public CtCustclueRuser getCtCustclueRuserByCode(String tenantCode, String custclueRuserCode) throws ApiException {
        if( StringUtils.isBlank(custclueRuserCode) ||  StringUtils.isBlank(tenantCode)){return null;}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custclueRuserCode", custclueRuserCode);
        return getCtCustclueRuserModelByCode(map);
    }

    /**
     * Both keys are required; the helper raises ApiException unless exactly one row is removed.
     */
    @Override
    public void deleteCtCustclueRuserByCode(String tenantCode, String custclueRuserCode) throws ApiException {
        if(StringUtils.isBlank(custclueRuserCode) ||  StringUtils.isBlank(tenantCode)){return;}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custclueRuserCode", custclueRuserCode);
        delCtCustclueRuserModelByCode(map);
    }

}

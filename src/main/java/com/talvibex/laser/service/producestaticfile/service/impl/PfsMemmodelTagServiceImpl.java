/*
 * Stores and reads two linked kinds of record, tags (PfsMemmodelTag) and the tag values that
 * belong to them (PfsMemmodelTagvalue), each through its own mapper. A pfsHtmltagService is also
 * used to attach an html tag when tag pages are built. Writes follow one path: validate the domain
 * object, copy it into a model with BeanUtils, stamp defaults (state 0, database-clock timestamps,
 * a UUID code), then call the mapper. A mapper failure on a write becomes an ApiException; on a
 * read it is logged and turned into null or 0. A batch save of tags first deletes the existing
 * rows for the member, tenant and model, inserts the new tags, then saves their values the same
 * way, so a re-save replaces rows rather than adding to them.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.dao.PfsMemmodelTagMapper;
import com.talvibex.laser.service.producestaticfile.dao.PfsMemmodelTagvalueMapper;
import com.talvibex.laser.service.producestaticfile.domain.PfsMemmodelTagDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsMemmodelTagReDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsMemmodelTagvalueDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsMemmodelTagvalueReDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsMemmodelTag;
import com.talvibex.laser.service.producestaticfile.model.PfsMemmodelTagvalue;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmltagService;
import com.talvibex.laser.service.producestaticfile.service.PfsMemmodelTagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能： 模板模型标签表服务实现
 */
public class PfsMemmodelTagServiceImpl extends BaseServiceImpl implements PfsMemmodelTagService {
    /**
     * Prefix for every log entry and ApiException code raised in this class; each site appends its
     * own suffix, such as ".updateMemmodelTagModel.num".
     */
    private static final String SYS_CODE = "pfs.PfsMemmodelTagServiceImpl";
    /**
     * Serves the tag helpers and is also the source of the database clock read in getSysDate.
     */
    private PfsMemmodelTagMapper pfsMemmodelTagMapper;
    private PfsMemmodelTagvalueMapper pfsMemmodelTagvalueMapper;
    /**
     * Read only inside make, to attach the html tag whose code equals a tag's modelTagValue.
     */
    private PfsHtmltagService pfsHtmltagService;
    /**
     * Setter injection. If this service is never set, the NullPointerException inside make is
     * caught there, and each page entry becomes null.
     */
    public void setPfsHtmltagService(PfsHtmltagService pfsHtmltagService) {
		this.pfsHtmltagService = pfsHtmltagService;
	}
	/**
	 * Must be set before any call, because every tag operation and every timestamp goes through
	 * this mapper.
	 */
	public void setPfsMemmodelTagMapper(PfsMemmodelTagMapper pfsMemmodelTagMapper) {
        this.pfsMemmodelTagMapper = pfsMemmodelTagMapper;
    }
    
    /**
     * Must be set before any tag value operation, including the value half of
     * saveMemmodelTagBatch.
     */
    public void setPfsMemmodelTagvalueMapper(PfsMemmodelTagvalueMapper pfsMemmodelTagvalueMapper) {
        this.pfsMemmodelTagvalueMapper = pfsMemmodelTagvalueMapper;
    }
    /**
     * Takes the time from the database, not the JVM, so tag and value timestamps share one clock.
     * If the read fails, the error is logged and null is returned, and that null is then stored as
     * the timestamp.
     */
    private Date getSysDate() {
        try {
            return pfsMemmodelTagMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every missing required field into one message instead of stopping at the first. For
     * example, a domain with blank MemberCode and TenantCode yields "MemberCode为空;TenantCode为空;".
     * An empty result means valid, and callers test it with isNotBlank.
     */
    private String checkMemmodelTag(PfsMemmodelTagDomain pfsMemmodelTagDomain) {
        if (null == pfsMemmodelTagDomain) {
            return "参数为空";
        }
        String msg = "";
         if (StringUtils.isBlank(pfsMemmodelTagDomain.getMemberCode())){
            msg += "MemberCode为空;";
        }
         if (StringUtils.isBlank(pfsMemmodelTagDomain.getMmodelCode())){
            msg += "MmodelCode为空;";
        }
         if (StringUtils.isBlank(pfsMemmodelTagDomain.getModelCode())){
            msg += "ModelCode为空;";
        }
         if (StringUtils.isBlank(pfsMemmodelTagDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Keeps caller-supplied dataState, gmtCreate and code, and fills them only when absent.
     * gmtModified is always overwritten. The two timestamp reads are separate database queries.
     */
    private void setMemmodelTagDefault(PfsMemmodelTag pfsMemmodelTag) {
        if (null == pfsMemmodelTag) {
            return;
        }
        if (null == pfsMemmodelTag.getDataState()) {
           pfsMemmodelTag.setDataState(0);
        }
        if (null == pfsMemmodelTag.getGmtCreate()) {
            pfsMemmodelTag.setGmtCreate(getSysDate());
        }
        pfsMemmodelTag.setGmtModified(getSysDate());
        // A UUID code is generated only when the caller gave none, so a caller can choose the code
        // that saveMemmodelTag returns.
        if(StringUtils.isBlank(pfsMemmodelTag.getMemmodelTagCode())){
        	pfsMemmodelTag.setMemmodelTagCode(createUUIDString());
        }
    }
    
    
    /**
     * Yields the mapper's maximum code, or 0 when the query throws.
     */
    private int getMemmodelTagMaxCode() {
        try {
            return pfsMemmodelTagMapper.getMaxCode();    
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemmodelTagMaxCode", e);
            return 0;
        }
    }

    /**
     * On update, only gmtModified is refreshed. gmtCreate, dataState and the code stay as they
     * were loaded or copied.
     */
    private void setMemmodelTagUpdataDefault(PfsMemmodelTag pfsMemmodelTag) {
        if (null == pfsMemmodelTag) {
            return;
        }
        pfsMemmodelTag.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any insert failure is wrapped so callers see only
     * ApiException.
     */
    private void saveMemmodelTagModel(PfsMemmodelTag pfsMemmodelTag) throws ApiException {
        if (null == pfsMemmodelTag) {
            return;
        }
        try {
            pfsMemmodelTagMapper.insert(pfsMemmodelTag);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemmodelTagModel.ex", e);
        }
    }
    
    /**
     * Inserts the whole list in one mapper call. A null or empty list does nothing.
     */
    private void saveMemmodelTagBatchModel(List<PfsMemmodelTag> pfsMemmodelTagList) throws ApiException {
        if (null == pfsMemmodelTagList || pfsMemmodelTagList.isEmpty()) {
            return;
        }
        try {
            pfsMemmodelTagMapper.insertBatch(pfsMemmodelTagList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemmodelTagBatchModel.ex", e);
        }
    }
    
    /**
     * Removes all tags matching the map's member, tenant and model codes. The affected row count
     * is not checked, so deleting nothing (the first save for a model) still succeeds. A null or
     * empty map skips the delete.
     */
    public void delMemModelTagModelByModelCode(Map<String,Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
             pfsMemmodelTagMapper.delByModelCode(map);
             return;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMemModelTagModelByModelCode.ex", e);
        }
    }
    /**
     * A null id and a failed read both give null, so callers cannot tell a missing row from a
     * database error.
     */
    private PfsMemmodelTag getMemmodelTagModelById(Integer memmodelTagId) {
        if(null == memmodelTagId){
            return null;
        }
        try {
            return pfsMemmodelTagMapper.selectByPrimaryKey(memmodelTagId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemmodelTagModelById", e);
            return null;
        }
    }
    /**
     * Expects the tenantCode and memmodelTagCode keys built by getMemmodelTagByCode. Errors are
     * logged and give null.
     */
    private PfsMemmodelTag getMemmodelTagModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pfsMemmodelTagMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemmodelTagModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be deleted. Zero matches, or more than one, raises an ApiException
     * ending in ".num".
     */
    private void delMemmodelTagModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = pfsMemmodelTagMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMemmodelTagModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMemmodelTagModelByCode.num");
        }
    }
    /**
     * Same rule as the code-based delete: a null id is ignored, and any count other than one is an
     * error.
     */
    private void deleteMemmodelTagModel(Integer memmodelTagId) throws ApiException {
        if(null == memmodelTagId){
            return ;
        }
        int num = 0;
        try {
            num = pfsMemmodelTagMapper.deleteByPrimaryKey(memmodelTagId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMemmodelTagModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMemmodelTagModel.num");
        }
    }

    /**
     * Selective update by primary key, so the model must carry its id. Any count other than one
     * raises ".num".
     */
    private void updateMemmodelTagModel(PfsMemmodelTag pfsMemmodelTag) throws ApiException {
        if (null == pfsMemmodelTag) {
            return;
        }
        int num = 0;
        try {
            num = pfsMemmodelTagMapper.updateByPrimaryKeySelective(pfsMemmodelTag);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMemmodelTagModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMemmodelTagModel.num");
        }
    }

    /**
     * The old state is sent so the mapper can condition the change on it. A null oldDataState is
     * still put into the map. Any positive count is success, so unlike the deletes, more than one
     * row is accepted.
     */
    private void updateStateMemmodelTagModel(Integer memmodelTagId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == memmodelTagId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memmodelTagId", memmodelTagId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = pfsMemmodelTagMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagModel.null");
        }
    }

    /**
     * Only the code and the new state are required. A blank code or a null state returns silently,
     * and tenantCode may go into the map as null.
     */
    private void updateStateMemmodelTagModelByCode(String tenantCode, String memmodelTagCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (StringUtils.isBlank(memmodelTagCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memmodelTagCode", memmodelTagCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = pfsMemmodelTagMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model. For an update this is the row just loaded, for a
     * create a new instance. A copy failure is logged and gives null rather than an exception.
     */
    private PfsMemmodelTag makeMemmodelTag(PfsMemmodelTagDomain pfsMemmodelTagDomain, PfsMemmodelTag pfsMemmodelTag) {
        if (null == pfsMemmodelTagDomain) {
            return null;
        }
        if (null == pfsMemmodelTag) {
            pfsMemmodelTag = new PfsMemmodelTag();
        }

        try {
            BeanUtils.copyAllPropertys(pfsMemmodelTag, pfsMemmodelTagDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMemmodelTag", e);
            return null;
        }
        return pfsMemmodelTag;
    }

    /**
     * Plain copy of a tag into its return shape, without the html tag or values that make adds.
     */
    private PfsMemmodelTagReDomain makePfsMemmodelTagReDomain(PfsMemmodelTag pfsMemmodelTag) {
        if (null == pfsMemmodelTag) {
            return null;
        }
        PfsMemmodelTagReDomain pfsMemmodelTagReDomain = new PfsMemmodelTagReDomain();
        try {
            BeanUtils.copyAllPropertys(pfsMemmodelTagReDomain, pfsMemmodelTag);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePfsMemmodelTagReDomain", e);
            return null;
        }
        return pfsMemmodelTagReDomain;
    }

    
    /**
     * Passes the caller's map straight to the mapper, so filter and paging keys are whatever the
     * caller put in it. A failure gives null.
     */
    private List<PfsMemmodelTag> queryMemmodelTagModelPage(Map<String, Object> parammap) {
        try {
            return pfsMemmodelTagMapper.query(parammap);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMemmodelTagModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the query. A failure is logged and counts as 0.
     */
    private int countMemmodelTag(Map<String, Object> map) {
        int count = 0;
        try {
            count =  pfsMemmodelTagMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMemmodelTag", e);
        }
        return count;
    }

    /**
     * Validation comes first, so an invalid domain throws before anything is copied. If the copy
     * fails, null comes back, because setMemmodelTagDefault ignores null.
     */
    private PfsMemmodelTag createPfsMemmodelTag(PfsMemmodelTagDomain pfsMemmodelTagDomain) {
        String checkStr = this.checkMemmodelTag(pfsMemmodelTagDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveMemmodelTag.checkMemmodelTag", checkStr);
        }
        PfsMemmodelTag pfsMemmodelTag = makeMemmodelTag(pfsMemmodelTagDomain, null);
        setMemmodelTagDefault(pfsMemmodelTag);
        return pfsMemmodelTag;
    }
    
    /**
     * Requires only member and tenant codes. In a batch tag save, saveMemmodelTagBatch overwrites
     * these and the model codes from the parent tag before this check runs.
     */
    private String checkMemmodelTagvalue(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain) {
        if (null == pfsMemmodelTagvalueDomain) {
            return "参数为空";
        }
        String msg = "";
         if (StringUtils.isBlank(pfsMemmodelTagvalueDomain.getMemberCode())){
            msg += "MemberCode为空;";
        }
         if (StringUtils.isBlank(pfsMemmodelTagvalueDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same defaulting rules as for tags: keep supplied state, creation time and code, and always
     * refresh gmtModified.
     */
    private void setMemmodelTagvalueDefault(PfsMemmodelTagvalue pfsMemmodelTagvalue) {
        if (null == pfsMemmodelTagvalue) {
            return;
        }
        if (null == pfsMemmodelTagvalue.getDataState()) {
           pfsMemmodelTagvalue.setDataState(0);
        }
        if (null == pfsMemmodelTagvalue.getGmtCreate()) {
            pfsMemmodelTagvalue.setGmtCreate(getSysDate());
        }
        pfsMemmodelTagvalue.setGmtModified(getSysDate());
        if(StringUtils.isBlank(pfsMemmodelTagvalue.getMemmodelTagvalueCode())){
        	pfsMemmodelTagvalue.setMemmodelTagvalueCode(createUUIDString());
        }
    }
    
    
    /**
     * Yields the value mapper's maximum code, or 0 when the query throws.
     */
    private int getMemmodelTagvalueMaxCode() {
        try {
            return pfsMemmodelTagvalueMapper.getMaxCode();    
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemmodelTagvalueMaxCode", e);
            return 0;
        }
    }

    /**
     * Refreshes only gmtModified before an update.
     */
    private void setMemmodelTagvalueUpdataDefault(PfsMemmodelTagvalue pfsMemmodelTagvalue) {
        if (null == pfsMemmodelTagvalue) {
            return;
        }
        pfsMemmodelTagvalue.setGmtModified(getSysDate());
    }

    /**
     * Null is skipped. An insert failure becomes ApiException.
     */
    private void saveMemmodelTagvalueModel(PfsMemmodelTagvalue pfsMemmodelTagvalue) throws ApiException {
        if (null == pfsMemmodelTagvalue) {
            return;
        }
        try {
            pfsMemmodelTagvalueMapper.insert(pfsMemmodelTagvalue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemmodelTagvalueModel.ex", e);
        }
    }
    
    /**
     * Single batch insert. A null or empty list is a no-op.
     */
    private void saveMemmodelTagvalueBatchModel(List<PfsMemmodelTagvalue> pfsMemmodelTagvalueList) throws ApiException {
        if (null == pfsMemmodelTagvalueList || pfsMemmodelTagvalueList.isEmpty()) {
            return;
        }
        try {
            pfsMemmodelTagvalueMapper.insertBatch(pfsMemmodelTagvalueList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemmodelTagvalueBatchModel.ex", e);
        }
    }
    
    /**
     * Deletes all values for the member, tenant and model in the map without checking the count,
     * so removing nothing is not an error.
     */
    private void delMemModelTagvalueModelByModelCode(Map<String,Object> map) throws ApiException{
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
             pfsMemmodelTagvalueMapper.delByModelCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMemModelTagvalueModelByModelCode.ex", e);
        }
    } 
    
    /**
     * A null id, a missing row and a read failure all give null.
     */
    private PfsMemmodelTagvalue getMemmodelTagvalueModelById(Integer memmodelTagvalueId) {
        if(null == memmodelTagvalueId){
            return null;
        }
        try {
            return pfsMemmodelTagvalueMapper.selectByPrimaryKey(memmodelTagvalueId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemmodelTagvalueModelById", e);
            return null;
        }
    }
    /**
     * Looks a value up by the tenantCode and memmodelTagvalueCode keys. Errors are logged and give
     * null.
     */
    private PfsMemmodelTagvalue getMemmodelTagvalueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pfsMemmodelTagvalueMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemmodelTagvalueModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row, otherwise an ApiException ending in ".num".
     */
    private void delMemmodelTagvalueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = pfsMemmodelTagvalueMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMemmodelTagvalueModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMemmodelTagvalueModelByCode.num");
        }
    }
    /**
     * Primary-key delete. A null id is ignored, and any count other than one throws.
     */
    private void deleteMemmodelTagvalueModel(Integer memmodelTagvalueId) throws ApiException {
        if(null == memmodelTagvalueId){
            return ;
        }
        int num = 0;
        try {
            num = pfsMemmodelTagvalueMapper.deleteByPrimaryKey(memmodelTagvalueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMemmodelTagvalueModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMemmodelTagvalueModel.num");
        }
    }

    /**
     * Selective primary-key update that must touch exactly one row.
     */
    private void updateMemmodelTagvalueModel(PfsMemmodelTagvalue pfsMemmodelTagvalue) throws ApiException {
        if (null == pfsMemmodelTagvalue) {
            return;
        }
        int num = 0;
        try {
            num = pfsMemmodelTagvalueMapper.updateByPrimaryKeySelective(pfsMemmodelTagvalue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMemmodelTagvalueModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMemmodelTagvalueModel.num");
        }
    }

    /**
     * Sends new and old state together. Success needs at least one updated row; zero raises
     * ".null".
     */
    private void updateStateMemmodelTagvalueModel(Integer memmodelTagvalueId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == memmodelTagvalueId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memmodelTagvalueId", memmodelTagvalueId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = pfsMemmodelTagvalueMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagvalueModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagvalueModel.null");
        }
    }

    /**
     * A blank code or a null state returns silently. tenantCode is not checked.
     */
    private void updateStateMemmodelTagvalueModelByCode(String tenantCode, String memmodelTagvalueCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (StringUtils.isBlank(memmodelTagvalueCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memmodelTagvalueCode", memmodelTagvalueCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = pfsMemmodelTagvalueMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagvalueModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMemmodelTagvalueModelByCode.null");
        }
    }

    /**
     * Copies the value domain onto a loaded or new model. A copy failure is logged and gives null.
     */
    private PfsMemmodelTagvalue makeMemmodelTagvalue(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain, PfsMemmodelTagvalue pfsMemmodelTagvalue) {
        if (null == pfsMemmodelTagvalueDomain) {
            return null;
        }
        if (null == pfsMemmodelTagvalue) {
            pfsMemmodelTagvalue = new PfsMemmodelTagvalue();
        }

        try {
            BeanUtils.copyAllPropertys(pfsMemmodelTagvalue, pfsMemmodelTagvalueDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMemmodelTagvalue", e);
            return null;
        }
        return pfsMemmodelTagvalue;
    }

    /**
     * Plain copy of a value into its return shape.
     */
    private PfsMemmodelTagvalueReDomain makePfsMemmodelTagvalueReDomain(PfsMemmodelTagvalue pfsMemmodelTagvalue) {
        if (null == pfsMemmodelTagvalue) {
            return null;
        }
        PfsMemmodelTagvalueReDomain pfsMemmodelTagvalueReDomain = new PfsMemmodelTagvalueReDomain();
        try {
            BeanUtils.copyAllPropertys(pfsMemmodelTagvalueReDomain, pfsMemmodelTagvalue);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePfsMemmodelTagvalueReDomain", e);
            return null;
        }
        return pfsMemmodelTagvalueReDomain;
    }

    
    /**
     * Caller's map passed as is. Errors give null.
     */
    private List<PfsMemmodelTagvalue> queryMemmodelTagvalueModelPage(Map<String, Object> parammap) {
        try {
            return pfsMemmodelTagvalueMapper.query(parammap);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMemmodelTagvalueModel", e);
            return null;
        }
    }

    /**
     * Count for the same filter. Errors count as 0.
     */
    private int countMemmodelTagvalue(Map<String, Object> map) {
        int count = 0;
        try {
            count =  pfsMemmodelTagvalueMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMemmodelTagvalue", e);
        }
        return count;
    }

    /**
     * Throws on a missing member or tenant code before copying. Otherwise it returns the defaulted
     * model, or null if the copy failed.
     */
    private PfsMemmodelTagvalue createPfsMemmodelTagvalue(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain) {
        String checkStr = this.checkMemmodelTagvalue(pfsMemmodelTagvalueDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveMemmodelTagvalue.checkMemmodelTagvalue", checkStr);
        }
        PfsMemmodelTagvalue pfsMemmodelTagvalue = makeMemmodelTagvalue(pfsMemmodelTagvalueDomain, null);
        setMemmodelTagvalueDefault(pfsMemmodelTagvalue);
        return pfsMemmodelTagvalue;
    }
    
    
    /**
     * Returns the stored tag's code, either the caller's or the generated UUID. Validation and
     * insert errors surface as ApiException.
     */
    @Override
	public String saveMemmodelTag(PfsMemmodelTagDomain pfsMemmodelTagDomain) throws ApiException {
		PfsMemmodelTag pfsMemmodelTag = createPfsMemmodelTag(pfsMemmodelTagDomain);
        saveMemmodelTagModel(pfsMemmodelTag);
        return pfsMemmodelTag.getMemmodelTagCode();
	}
	@Override
	public String saveMemmodelTagBatch(List<PfsMemmodelTagDomain> pfsMemmodelTagDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		String memmodelTagCode = null;
        if (null == pfsMemmodelTagDomainList || pfsMemmodelTagDomainList.isEmpty()) {
            return memmodelTagCode;
        }
        List<PfsMemmodelTag> pfsMemmodelTagList = new ArrayList<PfsMemmodelTag>();
        // These hold only the last element's values, because each loop pass overwrites them.
        String code = "";
        String modelCode="";
        String tenantCode="";
        String memberCode="";
        List<PfsMemmodelTagvalueDomain> pfsMemmodelTagvalueDomainList = new ArrayList<PfsMemmodelTagvalueDomain>();
        //获得模板标签关联表值
        for(PfsMemmodelTagDomain pfsMemmodelTagDomain : pfsMemmodelTagDomainList){
            // Every tag is validated and built before any write, so one invalid element throws
            // before the delete or inserts run.
            PfsMemmodelTag pfsMemmodelTag = createPfsMemmodelTag(pfsMemmodelTagDomain);
            code = pfsMemmodelTag.getMemmodelTagCode();
            pfsMemmodelTagList.add(pfsMemmodelTag);
            memberCode = pfsMemmodelTag.getMemberCode();
            modelCode=pfsMemmodelTag.getModelCode();
            tenantCode=pfsMemmodelTag.getTenantCode();
            // 获得关联表的值
            if(null != pfsMemmodelTagDomain.getPfsMemmodelTagvalueDomainList() && ! pfsMemmodelTagDomain.getPfsMemmodelTagvalueDomainList().isEmpty()){
               // Each child value is rewritten with its parent's mmodel, model, tenant, member
               // codes and name, and linked by the parent's memmodelTagCode. Child values are
               // therefore filled even when supplied blank, and the caller's domain objects are
               // changed.
               for( PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain :pfsMemmodelTagDomain.getPfsMemmodelTagvalueDomainList()){
            	   pfsMemmodelTagvalueDomain.setMmodelCode(pfsMemmodelTag.getMmodelCode());
            	   pfsMemmodelTagvalueDomain.setModelCode(modelCode);
            	   pfsMemmodelTagvalueDomain.setMemmodelTagCode(code);
            	   pfsMemmodelTagvalueDomain.setTenantCode(pfsMemmodelTag.getTenantCode());
            	   pfsMemmodelTagvalueDomain.setMemberCode(memberCode);
            	   pfsMemmodelTagvalueDomain.setMemberName(pfsMemmodelTag.getMemberName());
            	   pfsMemmodelTagvalueDomainList.add(pfsMemmodelTagvalueDomain);
               }
            }
        }
        //先删除原来的数据
        Map<String, Object> map = new HashMap<String, Object>();
        // The delete key comes from the last tag. For example, if two tags share member A, tenant
        // T and model M1, all existing A/T/M1 tags are removed and then both are inserted.
        map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		map.put("modelCode", modelCode);
		
        //删除条件的模板标签的数据
		this.delMemModelTagModelByModelCode(map);

        //保存模板标签的数据
		this.saveMemmodelTagBatchModel(pfsMemmodelTagList);

		//保存模板标签关联表数据
        this.saveMemmodelTagvalueBatch(pfsMemmodelTagvalueDomainList);
		
        // The code of the last tag in the list. saveMemmodelTagvalueBatch has already deleted and
        // re-inserted the value rows by the same member, tenant and model.
        return code;
	}

	/**
	 * Delegates to the state change by id; a null id or state is a silent no-op.
	 */
	@Override
	public void updateMemmodelTagState(Integer memmodelTagId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMemmodelTagModel(memmodelTagId, dataState, oldDataState);
		
	}

	/**
	 * Delegates to the state change by tenant and code.
	 */
	@Override
	public void updateMemmodelTagStateByCode(String tenantCode, String memmodelTagCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateMemmodelTagModelByCode(tenantCode, memmodelTagCode, dataState, oldDataState);
		
	}

	/**
	 * The update needs all four codes, the same as a create. It needs an id that loads a row, and
	 * the domain is then copied over that row.
	 */
	@Override
	public void updateMemmodelTag(PfsMemmodelTagDomain pfsMemmodelTagDomain) throws ApiException {
		String checkStr = checkMemmodelTag(pfsMemmodelTagDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateMemmodelTag.checkMemmodelTag", checkStr);
        }
        // A null memmodelTagId makes the lookup return null, so this path throws "数据为空" instead of
        // an NPE.
        PfsMemmodelTag oldPfsMemmodelTag = this.getMemmodelTagModelById(pfsMemmodelTagDomain.getMemmodelTagId());
        if(null == oldPfsMemmodelTag){
               throw new ApiException(SYS_CODE + ".updateMemmodelTag.null", "数据为空");
        }
        PfsMemmodelTag pfsMemmodelTag = makeMemmodelTag(pfsMemmodelTagDomain, oldPfsMemmodelTag);
        setMemmodelTagUpdataDefault(pfsMemmodelTag);
        updateMemmodelTagModel(pfsMemmodelTag);
		
	}

	/**
	 * Gives null for a null id, a missing row or a read error.
	 */
	@Override
	public PfsMemmodelTag getMemmodelTag(Integer memmodelTagId) {
		return getMemmodelTagModelById(memmodelTagId);
	}

	/**
	 * Throws unless exactly one row is deleted.
	 */
	@Override
	public void deleteMemmodelTag(Integer memmodelTagId) throws ApiException {
		deleteMemmodelTagModel(memmodelTagId);
	}

	/**
	 * The list and the count use the same map, and only the record count is set on PageTools. A
	 * failed query gives a null list, while the count may still be non-zero.
	 */
	@Override
	public QueryResult<PfsMemmodelTagReDomain> queryMemmodelTagPage(Map<String, Object> map) {
		List<PfsMemmodelTag> pfsMemmodelTagList = queryMemmodelTagModelPage(map);
        QueryResult<PfsMemmodelTagReDomain> queryResult = new QueryResult<PfsMemmodelTagReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMemmodelTag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(makeReList(pfsMemmodelTagList));
        return queryResult;
	}
	
	/**
	 * Gives null, not an empty list, when there are no rows. Entries can be null where make
	 * failed.
	 */
	private List<PfsMemmodelTagReDomain> makeReList(List<PfsMemmodelTag> pfsMemmodelTagList) {
        if (null == pfsMemmodelTagList || pfsMemmodelTagList.isEmpty()) {
            return null;
        }
        List<PfsMemmodelTagReDomain> list = new ArrayList<PfsMemmodelTagReDomain>();
        for (PfsMemmodelTag pfsMemmodelTag : pfsMemmodelTagList) {
            list.add(make(pfsMemmodelTag));
        }
        return list;
    }
	
	/**
	 * Enriches a tag by matching an html tag on its modelTagValue and loading its values by
	 * memmodelTagCode. This means two extra queries, plus a count, for each tag. One map carries
	 * all three keys to both lookups. Any exception drops the whole entry to null.
	 */
	private PfsMemmodelTagReDomain make(PfsMemmodelTag pfsMemmodelTag){
		if(null == pfsMemmodelTag ){
			return null ;
		}
		PfsMemmodelTagReDomain  pfsMemmodelTagReDomain = new PfsMemmodelTagReDomain();
		try{
		    BeanUtils.copyAllPropertys(pfsMemmodelTagReDomain, pfsMemmodelTag);
		    Map<String, Object> map = new HashMap<String, Object>();
		    map.put("memmodelTagCode", pfsMemmodelTag.getMemmodelTagCode());
		    map.put("tenantCode", pfsMemmodelTag.getTenantCode());
		    map.put("htmltagCode", pfsMemmodelTag.getModelTagValue());
		    pfsMemmodelTagReDomain.setPfsHtmltag(pfsHtmltagService.getHtmltagByCode(map));
		    QueryResult<PfsMemmodelTagvalue> qlist = queryMemmodelTagvaluePage(map);
		    if(null != qlist){
		    	// Leaves the value list unset when the page result is null.
		    	// queryMemmodelTagvaluePage always returns a result, so this branch is normally
		    	// taken.
		    	pfsMemmodelTagReDomain.setPfsMemmodelTagvalueList(qlist.getRows());
			}
		}catch(Exception e){
			this.logger.error(SYS_CODE+".make.e" ,e);
			return null ;
		}
		return pfsMemmodelTagReDomain;
	}

	/**
	 * Null arguments still go into the map, so the map is never empty and the mapper is always
	 * called.
	 */
	@Override
	public PfsMemmodelTag getMemmodelTagByCode(String tenantCode, String memmodelTagCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memmodelTagCode", memmodelTagCode);
		return getMemmodelTagModelByCode(map);
	}

	/**
	 * Exactly one tag must match the tenant and code, or ApiException is raised.
	 */
	@Override
	public void deleteMemmodelTagByCode(String tenantCode, String memmodelTagCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memmodelTagCode", memmodelTagCode);
		delMemmodelTagModelByCode(map);
		
	}

	/**
	 * Returns the stored value's code, supplied or generated.
	 */
	@Override
	public String saveMemmodelTagvalue(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain) throws ApiException {
		PfsMemmodelTagvalue pfsMemmodelTagvalue = createPfsMemmodelTagvalue(pfsMemmodelTagvalueDomain);
        saveMemmodelTagvalueModel(pfsMemmodelTagvalue);
        return pfsMemmodelTagvalue.getMemmodelTagvalueCode();
	}

	/**
	 * A null or empty list returns null and deletes nothing.
	 */
	@Override
	public String saveMemmodelTagvalueBatch(List<PfsMemmodelTagvalueDomain> pfsMemmodelTagvalueDomainList) throws ApiException {
		String memmodelTagvalueCode = null;
        if (null == pfsMemmodelTagvalueDomainList || pfsMemmodelTagvalueDomainList.isEmpty()) {
            return memmodelTagvalueCode;
        }
        List<PfsMemmodelTagvalue> pfsMemmodelTagvalueList = new ArrayList<PfsMemmodelTagvalue>();
        // Like the tag batch, these keep the last element's values.
        String code = "";
        String modelCode="";
        String tenantCode="";
        String memberCode="";
        for(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain : pfsMemmodelTagvalueDomainList){
            memberCode = pfsMemmodelTagvalueDomain.getMemberCode();
            modelCode=pfsMemmodelTagvalueDomain.getModelCode();
            tenantCode=pfsMemmodelTagvalueDomain.getTenantCode();
            // Validation runs per element inside the loop, so an invalid value throws before the
            // delete below.
            PfsMemmodelTagvalue pfsMemmodelTagvalue = createPfsMemmodelTagvalue(pfsMemmodelTagvalueDomain);
            code = pfsMemmodelTagvalue.getMemmodelTagvalueCode();
            pfsMemmodelTagvalueList.add(pfsMemmodelTagvalue);
		}
		// The delete key is the last element's member, tenant and model. Values under that key are
		// replaced, and values under other keys stay.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		map.put("modelCode", modelCode);

		this.delMemModelTagvalueModelByModelCode(map);

		this.saveMemmodelTagvalueBatchModel(pfsMemmodelTagvalueList);
		
        // Code of the last value inserted.
        return code;
	}

	/**
	 * Delegates to the state change by id.
	 */
	@Override
	public void updateMemmodelTagvalueState(Integer memmodelTagvalueId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMemmodelTagvalueModel(memmodelTagvalueId, dataState, oldDataState);
		
	}

	/**
	 * Delegates to the state change by tenant and code.
	 */
	@Override
	public void updateMemmodelTagvalueStateByCode(String tenantCode, String memmodelTagvalueCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateMemmodelTagvalueModelByCode(tenantCode, memmodelTagvalueCode, dataState, oldDataState);
		
	}

	/**
	 * Requires member and tenant codes and a loadable id. A missing row throws "数据为空" before
	 * anything is copied.
	 */
	@Override
	public void updateMemmodelTagvalue(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain) throws ApiException {
		String checkStr = checkMemmodelTagvalue(pfsMemmodelTagvalueDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateMemmodelTagvalue.checkMemmodelTagvalue", checkStr);
        }
        PfsMemmodelTagvalue oldPfsMemmodelTagvalue = this.getMemmodelTagvalueModelById(pfsMemmodelTagvalueDomain.getMemmodelTagvalueId());
        if(null == oldPfsMemmodelTagvalue){
               throw new ApiException(SYS_CODE + ".updateMemmodelTagvalue.null", "数据为空");
        }
        PfsMemmodelTagvalue pfsMemmodelTagvalue = makeMemmodelTagvalue(pfsMemmodelTagvalueDomain, oldPfsMemmodelTagvalue);
        setMemmodelTagvalueUpdataDefault(pfsMemmodelTagvalue);
        updateMemmodelTagvalueModel(pfsMemmodelTagvalue);
		
	}

	/**
	 * Null for a null id, a missing row or a read error.
	 */
	@Override
	public PfsMemmodelTagvalue getMemmodelTagvalue(Integer memmodelTagvalueId) {
		return getMemmodelTagvalueModelById(memmodelTagvalueId);
	}

	/**
	 * Throws unless exactly one value row is deleted.
	 */
	@Override
	public void deleteMemmodelTagvalue(Integer memmodelTagvalueId) throws ApiException {
		deleteMemmodelTagvalueModel(memmodelTagvalueId);
	}

	/**
	 * Returns raw models without conversion. The list is null on failure, and the count is 0 on
	 * failure.
	 */
	@Override
	public QueryResult<PfsMemmodelTagvalue> queryMemmodelTagvaluePage(Map<String, Object> map) {
		List<PfsMemmodelTagvalue> pfsMemmodelTagvalueList = queryMemmodelTagvalueModelPage(map);
        QueryResult<PfsMemmodelTagvalue> queryResult = new QueryResult<PfsMemmodelTagvalue>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMemmodelTagvalue(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsMemmodelTagvalueList);
        return queryResult;
	}

	/**
	 * Both keys go in as given, even null.
	 */
	@Override
	public PfsMemmodelTagvalue getMemmodelTagvalueByCode(String tenantCode, String memmodelTagvalueCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memmodelTagvalueCode", memmodelTagvalueCode);
		return getMemmodelTagvalueModelByCode(map);
	}

	/**
	 * Exactly one value row must match the tenant and code.
	 */
	@Override
	public void deleteMemmodelTagvalueByCode(String tenantCode, String memmodelTagvalueCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memmodelTagvalueCode", memmodelTagvalueCode);
		delMemmodelTagvalueModelByCode(map);
		
	}

}

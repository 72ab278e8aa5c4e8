package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.CustomerConstants;
import com.talvibex.laser.service.customer.dao.CtCustclueMapper;
import com.talvibex.laser.service.customer.dao.CtCustcluefileMapper;
import com.talvibex.laser.service.customer.dao.CtCustcluelistMapper;
import com.talvibex.laser.service.customer.dao.CtCustclueproMapper;
import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueReDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluefileDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluefileReDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluelistDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluelistReDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueproDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueproReDomain;
import com.talvibex.laser.service.customer.engine.CtCustClueCtrPutThread;
import com.talvibex.laser.service.customer.engine.CustcluectrService;
import com.talvibex.laser.service.customer.engine.ProcessesPutThread;
import com.talvibex.laser.service.customer.model.CtCustClueCtr;
import com.talvibex.laser.service.customer.model.CtCustclue;
import com.talvibex.laser.service.customer.model.CtCustclueMonth;
import com.talvibex.laser.service.customer.model.CtCustclueRule;
import com.talvibex.laser.service.customer.model.CtCustclueRuser;
import com.talvibex.laser.service.customer.model.CtCustclueStatistics;
import com.talvibex.laser.service.customer.model.CtCustcluefile;
import com.talvibex.laser.service.customer.model.CtCustcluelist;
import com.talvibex.laser.service.customer.model.CtCustcluepro;
import com.talvibex.laser.service.customer.service.CtCustClueCtrService;
import com.talvibex.laser.service.customer.service.CtCustCluePprocessService;
import com.talvibex.laser.service.customer.service.CtCustclueRuleService;
import com.talvibex.laser.service.customer.service.CtCustclueRuserService;
import com.talvibex.laser.service.customer.service.CtCustclueService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 *
 * 线索表
 */
public class CtCustclueServiceImpl extends BaseServiceImpl implements CtCustclueService {

    private static final String SYS_CODE = "ct.CtCustclueServiceImpl";

    /**
     * Each mapper serves one table: clues, files, list entries and products. All four are set only
     * through the setters below, so none can be used until injection has run.
     */
    private CtCustclueMapper ctCustclueMapper;
    private CtCustcluefileMapper ctCustcluefileMapper;
    private CtCustcluelistMapper ctCustcluelistMapper;
    private CtCustclueproMapper ctCustclueproMapper;

    /**
     * Receives a ctr record for every saved or updated clue. It also supplies the pending pages
     * read by loadDb and the ctr record that a process step updates.
     */
    private CtCustClueCtrService ctCustClueCtrService;

    /**
     * Supplies the assignment rules that saveCtcustCtrRule expands into process records and that
     * sendNextctCustClueRule executes one at a time.
     */
    private CtCustclueRuleService ctCustclueRuleService;
    /**
     * Package-private, unlike the other collaborators. It saves process records in one batch and
     * moves a process record to state 2 on success or 3 on failure.
     */
    CtCustCluePprocessService ctCustCluePprocessService;

    /**
     * Lists the users enabled for a rule. It is consulted only when a rule's auto value is 1.
     */
    private CtCustclueRuserService ctCustclueRuserService;

    /**
     * The setters are the only place these collaborators are assigned. A missing call leaves the
     * field null, and the first method that uses it fails with a NullPointerException.
     */
    public void setCtCustclueRuserService(CtCustclueRuserService ctCustclueRuserService) {
        this.ctCustclueRuserService = ctCustclueRuserService;
    }

    public void setCtCustCluePprocessService(CtCustCluePprocessService ctCustCluePprocessService) {
        this.ctCustCluePprocessService = ctCustCluePprocessService;
    }

    public void setCtCustclueRuleService(CtCustclueRuleService ctCustclueRuleService) {
        this.ctCustclueRuleService = ctCustclueRuleService;
    }

    public void setCtCustClueCtrService(CtCustClueCtrService ctCustClueCtrService) {
        this.ctCustClueCtrService = ctCustClueCtrService;
    }

    public void setCtCustclueMapper(CtCustclueMapper ctCustclueMapper) {
        this.ctCustclueMapper = ctCustclueMapper;
    }

    public void setCtCustcluefileMapper(CtCustcluefileMapper ctCustcluefileMapper) {
        this.ctCustcluefileMapper = ctCustcluefileMapper;
    }

    public void setCtCustcluelistMapper(CtCustcluelistMapper ctCustcluelistMapper) {
        this.ctCustcluelistMapper = ctCustcluelistMapper;
    }

    public void setCtCustclueproMapper(CtCustclueproMapper ctCustclueproMapper) {
        this.ctCustclueproMapper = ctCustclueproMapper;
    }

    /**
     * If reading the database date fails, this returns null after logging. The gmt fields that
     * depend on it are then left null, with no exception thrown.
     */
    private Date getSysDate() {
        try {
            // The date is read through the clue mapper, so the created and modified stamps of
            // clues, files, list entries and products all come from this one query.
            return this.ctCustclueMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means the domain is valid. Any other text is a failure message, either one
     * fixed text for a null domain or field messages each ending in a semicolon, and callers test
     * it with isNotBlank.
     */
    private String checkCustclue(CtCustclueDomain ctCustclueDomain) {
        if (null == ctCustclueDomain) {
            return "参数为空";
        }
        // Messages are appended so that several missing fields would show together, but only the
        // tenant code is checked for a clue.
        String sbError = "";
        if (StringUtils.isBlank(ctCustclueDomain.getTenantCode())) {
            sbError += "TenantCode为空;";
        }
        return sbError;
    }

    /**
     * Prepares a new clue for insert: data state 0 if unset, creation time only if unset,
     * modification time always, a generated code when blank, and a zeroed same-phone counter.
     */
    private void setCustclueDefault(CtCustclue ctCustclue) {
        if (null == ctCustclue) {
            return;
        }
        if (null == ctCustclue.getDataState()) {
            ctCustclue.setDataState(0);
        }
        // One database read serves both stamps, so a new row's created and modified times are
        // equal unless the caller supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == ctCustclue.getGmtCreate()) {
            ctCustclue.setGmtCreate(sysDate);
        }
        ctCustclue.setGmtModified(sysDate);

        if (StringUtils.isBlank(ctCustclue.getCustclueCode())) {
            // A clue code is generated only when the caller sent a blank one; a supplied code is
            // kept as given.
            ctCustclue.setCustclueCode(getNo(null, "CtCustclue", "ctCustclue", ctCustclue.getTenantCode()));
        }

        // custclueNum always starts at 0 here. makeDclue may raise it afterwards, so this line has
        // to run before makeDclue.
        ctCustclue.setCustclueNum(0);
    }

    /**
     * A mapper failure is logged and reported as 0, the same value as an empty table, so a caller
     * cannot tell the two apart.
     */
    private int getCustclueMaxCode() {
        int maxCode = 0;
        try {
            maxCode= this.ctCustclueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustclueMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Sets a clue's order state, found by tenant and code. updateCustclueOrderByCode passes null
     * for both oldDataState and expmap, so the mapper gets null as the expected prior state.
     */
    private void updateOrderCustclueModelByCode(String tenantCode,String custclueCode,Integer custclueOrderstate, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // A blank code or null state skips the update silently. Otherwise any result other than at
        // least one updated row throws.
        if (StringUtils.isBlank(custclueCode) || null==custclueOrderstate) {
            return;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("custclueCode",custclueCode);
        param.put("custclueOrderstate",custclueOrderstate);
        param.put("oldDataState",oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named tenantCode, custclueCode,
        // custclueOrderstate or oldDataState replaces the value set above. The same holds in every
        // state-update helper in this class.
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustclueMapper.updateOrderByCode(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateOrderCustclueModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateOrderCustclueModelByCode.null");
        }
    }


    /**
     * Only the modification time is refreshed on update. Creation time, state and code keep
     * whatever makeCustclue left on the merged object.
     */
    private void setCustclueUpdataDefault(CtCustclue ctCustclue) {
        if (null == ctCustclue) {
            return;
        }

        Date sysDate = this.getSysDate();
        ctCustclue.setGmtModified(sysDate);
    }

    /**
     * Inserts one clue. A null clue is ignored silently, and any mapper failure is rethrown as
     * ApiException with the cause attached.
     */
    private void saveCustclueModel(CtCustclue ctCustclue) throws ApiException {
        if (null == ctCustclue) {
            return;
        }
        try {
            this.ctCustclueMapper.insert(ctCustclue);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustclueModel.ex", e);
        }
    }

    /**
     * All clues go to the mapper in a single call, so one failing row fails the whole batch with
     * one ApiException.
     */
    private void saveCustclueBatchModel(List<CtCustclue> ctCustclueList) throws ApiException {
        if (null == ctCustclueList || ctCustclueList.isEmpty()) {
            return;
        }
        try {
            this.ctCustclueMapper.insertBatch(ctCustclueList);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustclueBatchModel.ex", e);
        }
    }

    /**
     * A query failure is logged and returned as null, the same as a missing row. updateCustclue
     * turns either case into its not-found error.
     */
    private CtCustclue getCustclueModelById(Integer custclueId) {
        if (null == custclueId) {
            return null;
        }
        CtCustclue ctCustclue = null;
        try {
            ctCustclue = this.ctCustclueMapper.selectByPrimaryKey(custclueId);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustclueModelById", e);
        }
        return ctCustclue;
    }

    /**
     * Expects a map holding tenantCode and custclueCode. An empty map returns null without
     * querying.
     */
    private CtCustclue getCustclueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        CtCustclue ctCustclue = null;
        try {
            ctCustclue = this.ctCustclueMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustclueModelByCode", e);
        }
        return ctCustclue;
    }

    /**
     * Deletes a clue by a tenant-and-code map. An empty map skips the delete, while a failing call
     * or a count other than one throws. The clue's files and products are not touched.
     */
    private void delCustclueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustclueMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.delCustclueModelByCode.ex",e);
        }
        // Deleting by code or id must affect exactly one row; zero rows or more than one throws.
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.delCustclueModelByCode.num");
        }
    }

    /**
     * A physical delete by primary key, not a state change. Exactly one row must go, so deleting
     * the same id twice throws on the second call.
     */
    private void deleteCustclueModel(Integer custclueId) throws ApiException {
        if (null == custclueId) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustclueMapper.deleteByPrimaryKey(custclueId);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustclueModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustclueModel.num");
        }
    }

    /**
     * Writes the clue by its id and throws unless exactly one row changed. updateCustclue relies
     * on that before it writes the ctr record and the children.
     */
    private void updateCustclueModel(CtCustclue ctCustclue) throws ApiException {
        if (null == ctCustclue) {
            return;
        }
        int num = 0 ;
        try {
            num = this.ctCustclueMapper.updateByPrimaryKeySelective(ctCustclue);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustclueModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustclueModel.num");
        }
    }

    /**
     * Builds the state-change parameters by id: the new dataState, the expected oldDataState and
     * then any extra fields from expmap. sendNextctCustClueRule uses expmap to write the rule's
     * resolved fields in the same update.
     */
    private int updateStateCustclueModel(Integer custclueId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // A null id or a null target state returns 0 without touching the database, the same
        // result as no matching row.
        if (null == custclueId || null == dataState) {
            return 0;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("custclueId",custclueId);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            // Unlike the other state updates, zero updated rows gives 0 instead of throwing, so
            // callers must check the returned count.
            num = this.ctCustclueMapper.updateStateByPrimaryKey(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustclueModel.ex",e);
        }
        return num;
    }

    /**
     * Same as the id variant but keyed on tenant and code. Zero changed rows throws here, so a
     * normal return is always at least 1.
     */
    private int updateStateCustclueModelByCode(String tenantCode,String custclueCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(custclueCode) || null==dataState) {
            return 0;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("custclueCode",custclueCode);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustclueMapper.updateStateByCode(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustclueModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustclueModelByCode.null");
        }
        return num;
    }

    /**
     * Passing an existing object overlays the domain's properties on it. Update methods rely on
     * this to keep stored fields the domain leaves out. Null is returned if copying fails.
     */
    private CtCustclue makeCustclue(CtCustclueDomain ctCustclueDomain, CtCustclue ctCustclue) {
        if (null == ctCustclueDomain) {
            return null;
        }
        // With no target object, a fresh clue receives only the domain's non-null fields. Unset
        // fields stay null for setCustclueDefault to fill.
        if(null == ctCustclue){
            ctCustclue = new CtCustclue();
        }
        try {
            // null fields of the domain leave the stored clue's values (code, tenant) as they are
            BeanUtils.copyAllPropertysNotNull(ctCustclue, ctCustclueDomain);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCustclue", e);
            return null;
        }
        return ctCustclue;
    }

    /**
     * Copies only the clue's own fields. makeReDomain does the same copy and also attaches files
     * and products.
     */
    private CtCustclueReDomain makeCtCustclueReDomain(CtCustclue ctCustclue) {
        if (null == ctCustclue) {
            return null;
        }
        CtCustclueReDomain ctCustclueReDomain = new CtCustclueReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustclueReDomain, ctCustclue);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCtCustclueReDomain", e);
            return null;
        }
        return ctCustclueReDomain;
    }

    /**
     * The map goes straight to the mapper, so any filter or paging keys the mapper reads must
     * already be in it. A failure is logged and returns null, not an empty list.
     */
    private List<CtCustclue> queryCustclueModelPage(Map<String, Object> map) {
        List<CtCustclue> list = null;
        try {
            list = this.ctCustclueMapper.query(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.queryCustclueModel", e);
        }
        return list;
    }

    /**
     * Uses the same map as the list query so the total matches the filter. A failure is logged and
     * yields 0.
     */
    private int countCustclue(Map<String, Object> map) {
        int count = 0 ;
        try {
            count = this.ctCustclueMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.countCustclue", e);
        }
        return count;
    }

    /**
     * Builds an unsaved clue: validate, copy, fill defaults, apply custclueStatus, then count
     * same-phone clues. Nothing is inserted here, so saveCustclue and saveCustclueBatch can
     * persist one clue or many.
     */
    private CtCustclue createCtCustclue(CtCustclueDomain ctCustclueDomain) {
        String errorMsg = this.checkCustclue(ctCustclueDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            // ApiException is thrown without a throws clause in this method, so it is an unchecked
            // exception, and callers receive it even where their signatures do not list it.
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustclue.checkCustclue",errorMsg);
        }
        CtCustclue ctCustclue = this.makeCustclue(ctCustclueDomain, null);
        this.setCustclueDefault(ctCustclue);

        // A custclueStatus supplied by the caller takes priority over the default data state and
        // over any dataState copied from the domain.
        if (ctCustclueDomain.getCustclueStatus() != null) {
            ctCustclue.setDataState(ctCustclueDomain.getCustclueStatus());
        }

        makeDclue(ctCustclue);

        return ctCustclue;
    }



    /**
     * A file only needs its tenant code here. The parent clue code is not checked, and
     * saveCustclue fills it in before this check runs.
     */
    private String checkCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) {
        if (null == ctCustcluefileDomain) {
            return "参数为空";
        }
        String sbError = "";
        if (StringUtils.isBlank(ctCustcluefileDomain.getTenantCode())) {
            sbError += "TenantCode为空;";
        }
        return sbError;
    }

    /**
     * Same defaults as for a clue: state 0 if unset, stamps from getSysDate and a generated file
     * code when blank. Files have no counter to reset.
     */
    private void setCustcluefileDefault(CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefile) {
            return;
        }
        if (null == ctCustcluefile.getDataState()) {
            ctCustcluefile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ctCustcluefile.getGmtCreate()) {
            ctCustcluefile.setGmtCreate(sysDate);
        }
        ctCustcluefile.setGmtModified(sysDate);

        if (StringUtils.isBlank(ctCustcluefile.getCustcluefileCode())) {
            ctCustcluefile.setCustcluefileCode(getNo(null, "CtCustcluefile", "ctCustcluefile", ctCustcluefile.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and reported as 0.
     */
    private int getCustcluefileMaxCode() {
        int maxCode = 0;
        try {
            maxCode= this.ctCustcluefileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustcluefileMaxCode", e);
        }
        return maxCode;
    }



    /**
     * Only gmtModified is refreshed before updateCustcluefile writes the merged row.
     */
    private void setCustcluefileUpdataDefault(CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefile) {
            return;
        }

        Date sysDate = this.getSysDate();
        ctCustcluefile.setGmtModified(sysDate);
    }

    /**
     * Inserts one file. A null file is ignored, and a mapper failure becomes ApiException with the
     * cause attached.
     */
    private void saveCustcluefileModel(CtCustcluefile ctCustcluefile) throws ApiException {
        if (null == ctCustcluefile) {
            return;
        }
        try {
            this.ctCustcluefileMapper.insert(ctCustcluefile);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluefileModel.ex", e);
        }
    }

    /**
     * One mapper call inserts the whole list. An empty or null list does nothing.
     */
    private void saveCustcluefileBatchModel(List<CtCustcluefile> ctCustcluefileList) throws ApiException {
        if (null == ctCustcluefileList || ctCustcluefileList.isEmpty()) {
            return;
        }
        try {
            this.ctCustcluefileMapper.insertBatch(ctCustcluefileList);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluefileBatchModel.ex", e);
        }
    }

    /**
     * A query failure is logged and returned as null, so updateCustcluefile reports it as not
     * found.
     */
    private CtCustcluefile getCustcluefileModelById(Integer custcluefileId) {
        if (null == custcluefileId) {
            return null;
        }
        CtCustcluefile ctCustcluefile = null;
        try {
            ctCustcluefile = this.ctCustcluefileMapper.selectByPrimaryKey(custcluefileId);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustcluefileModelById", e);
        }
        return ctCustcluefile;
    }

    private CtCustcluefile getCustcluefileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        CtCustcluefile ctCustcluefile = null;
        try {
            ctCustcluefile = this.ctCustcluefileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustcluefileModelByCode", e);
        }
        return ctCustcluefile;
    }

    /**
     * Deletes one file by a tenant-and-code map and throws unless exactly one row is removed.
     */
    private void delCustcluefileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustcluefileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.delCustcluefileModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.delCustcluefileModelByCode.num");
        }
    }

    /**
     * Deletes by id and throws unless exactly one row is removed. updateCtcustProAndFile and
     * deleteCtcustProAndFile call this once per stored file.
     */
    private void deleteCustcluefileModel(Integer custcluefileId) throws ApiException {
        if (null == custcluefileId) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustcluefileMapper.deleteByPrimaryKey(custcluefileId);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustcluefileModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustcluefileModel.num");
        }
    }

    /**
     * Writes the file by id and throws unless exactly one row changed, so updateCustcluefile fails
     * loudly when the row vanished after it was read.
     */
    private void updateCustcluefileModel(CtCustcluefile ctCustcluefile) throws ApiException {
        if (null == ctCustcluefile) {
            return;
        }
        int num = 0 ;
        try {
            num = this.ctCustcluefileMapper.updateByPrimaryKeySelective(ctCustcluefile);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluefileModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluefileModel.num");
        }
    }

    /**
     * Unlike the clue version, zero changed rows throws here and nothing is returned. A null id or
     * a null state skips the update.
     */
    private void updateStateCustcluefileModel(Integer custcluefileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == custcluefileId || null == dataState) {
            return;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("custcluefileId",custcluefileId);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustcluefileMapper.updateStateByPrimaryKey(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluefileModel.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluefileModel.null");
        }
    }

    /**
     * Tenant-and-code variant of the file state change. It is skipped for a blank code or a null
     * state and throws when no row matches.
     */
    private void updateStateCustcluefileModelByCode(String tenantCode,String custcluefileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(custcluefileCode) || null==dataState) {
            return;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("custcluefileCode",custcluefileCode);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustcluefileMapper.updateStateByCode(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluefileModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluefileModelByCode.null");
        }
    }

    /**
     * Uses copyAllPropertys, while makeCustclue uses copyAllPropertysNotNull. How null domain
     * fields affect a stored file on update therefore depends on this helper, not on the clue
     * rule.
     */
    private CtCustcluefile makeCustcluefile(CtCustcluefileDomain ctCustcluefileDomain, CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefileDomain) {
            return null;
        }
        if(null == ctCustcluefile){
            ctCustcluefile = new CtCustcluefile();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustcluefile, ctCustcluefileDomain);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCustcluefile", e);
            return null;
        }
        return ctCustcluefile;
    }

    /**
     * Copies a stored file into its return type and returns null if the copy fails.
     */
    private CtCustcluefileReDomain makeCtCustcluefileReDomain(CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefile) {
            return null;
        }
        CtCustcluefileReDomain ctCustcluefileReDomain = new CtCustcluefileReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustcluefileReDomain, ctCustcluefile);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCtCustcluefileReDomain", e);
            return null;
        }
        return ctCustcluefileReDomain;
    }

    /**
     * The map is passed through unchanged. updateCtcustProAndFile filters by custclueCode alone,
     * while makeReDomain also passes tenantCode.
     */
    private List<CtCustcluefile> queryCustcluefileModelPage(Map<String, Object> map) {
        List<CtCustcluefile> list = null;
        try {
            list = this.ctCustcluefileMapper.query(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.queryCustcluefileModel", e);
        }
        return list;
    }

    /**
     * Counts with the same map as the list query. A failure yields 0.
     */
    private int countCustcluefile(Map<String, Object> map) {
        int count = 0 ;
        try {
            count = this.ctCustcluefileMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.countCustcluefile", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults a file without inserting it. saveCustcluefile and
     * saveCustcluefileBatch do the insert.
     */
    private CtCustcluefile createCtCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) {
        String errorMsg = this.checkCustcluefile(ctCustcluefileDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluefile.checkCustcluefile",errorMsg);
        }
        CtCustcluefile ctCustcluefile = this.makeCustcluefile(ctCustcluefileDomain, null);
        this.setCustcluefileDefault(ctCustcluefile);
        return ctCustcluefile;
    }

    /**
     * A list entry needs both its parent clue code and its tenant. Each missing field adds its own
     * message, for example both missing gives two messages one after the other.
     */
    private String checkCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) {
        if (null == ctCustcluelistDomain) {
            return "参数为空";
        }
        String sbError = "";
        if (StringUtils.isBlank(ctCustcluelistDomain.getCustclueCode())) {
            sbError += "CustclueCode为空;";
        }
        if (StringUtils.isBlank(ctCustcluelistDomain.getTenantCode())) {
            sbError += "TenantCode为空;";
        }
        return sbError;
    }

    /**
     * Same defaults as the other entities: state 0 if unset, stamps from getSysDate and a
     * generated list code when blank.
     */
    private void setCustcluelistDefault(CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelist) {
            return;
        }
        if (null == ctCustcluelist.getDataState()) {
            ctCustcluelist.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ctCustcluelist.getGmtCreate()) {
            ctCustcluelist.setGmtCreate(sysDate);
        }
        ctCustcluelist.setGmtModified(sysDate);

        if (StringUtils.isBlank(ctCustcluelist.getCustcluelistCode())) {
            ctCustcluelist.setCustcluelistCode(getNo(null, "CtCustcluelist", "ctCustcluelist", ctCustcluelist.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and reported as 0.
     */
    private int getCustcluelistMaxCode() {
        int maxCode = 0;
        try {
            maxCode= this.ctCustcluelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustcluelistMaxCode", e);
        }
        return maxCode;
    }



    /**
     * Refreshes only the modification time before updateCustcluelist writes the merged row.
     */
    private void setCustcluelistUpdataDefault(CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelist) {
            return;
        }

        Date sysDate = this.getSysDate();
        ctCustcluelist.setGmtModified(sysDate);
    }

    private void saveCustcluelistModel(CtCustcluelist ctCustcluelist) throws ApiException {
        if (null == ctCustcluelist) {
            return;
        }
        try {
            this.ctCustcluelistMapper.insert(ctCustcluelist);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluelistModel.ex", e);
        }
    }

    /**
     * Inserts every prepared list entry with one mapper call. saveCustcluelistBatch is the only
     * caller here.
     */
    private void saveCustcluelistBatchModel(List<CtCustcluelist> ctCustcluelistList) throws ApiException {
        if (null == ctCustcluelistList || ctCustcluelistList.isEmpty()) {
            return;
        }
        try {
            this.ctCustcluelistMapper.insertBatch(ctCustcluelistList);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluelistBatchModel.ex", e);
        }
    }

    /**
     * A query failure is logged and returned as null, which updateCustcluelist reports as not
     * found.
     */
    private CtCustcluelist getCustcluelistModelById(Integer custcluelistId) {
        if (null == custcluelistId) {
            return null;
        }
        CtCustcluelist ctCustcluelist = null;
        try {
            ctCustcluelist = this.ctCustcluelistMapper.selectByPrimaryKey(custcluelistId);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustcluelistModelById", e);
        }
        return ctCustcluelist;
    }

    private CtCustcluelist getCustcluelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        CtCustcluelist ctCustcluelist = null;
        try {
            ctCustcluelist = this.ctCustcluelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustcluelistModelByCode", e);
        }
        return ctCustcluelist;
    }

    /**
     * Deletes one list entry by tenant and list code and throws unless exactly one row goes.
     */
    private void delCustcluelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustcluelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.delCustcluelistModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.delCustcluelistModelByCode.num");
        }
    }

    private void deleteCustcluelistModel(Integer custcluelistId) throws ApiException {
        if (null == custcluelistId) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustcluelistMapper.deleteByPrimaryKey(custcluelistId);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustcluelistModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustcluelistModel.num");
        }
    }

    /**
     * Writes the list entry by id and throws unless exactly one row changed.
     */
    private void updateCustcluelistModel(CtCustcluelist ctCustcluelist) throws ApiException {
        if (null == ctCustcluelist) {
            return;
        }
        int num = 0 ;
        try {
            num = this.ctCustcluelistMapper.updateByPrimaryKeySelective(ctCustcluelist);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluelistModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluelistModel.num");
        }
    }

    /**
     * The id-based list state change throws when no row is updated, unlike the clue version, which
     * returns 0.
     */
    private void updateStateCustcluelistModel(Integer custcluelistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == custcluelistId || null == dataState) {
            return;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("custcluelistId",custcluelistId);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustcluelistMapper.updateStateByPrimaryKey(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluelistModel.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluelistModel.null");
        }
    }

    private void updateStateCustcluelistModelByCode(String tenantCode,String custcluelistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(custcluelistCode) || null==dataState) {
            return;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("custcluelistCode",custcluelistCode);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustcluelistMapper.updateStateByCode(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluelistModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustcluelistModelByCode.null");
        }
    }

    /**
     * Overlays the list domain onto a new or stored entry with copyAllPropertys. A copy failure is
     * logged and gives null.
     */
    private CtCustcluelist makeCustcluelist(CtCustcluelistDomain ctCustcluelistDomain, CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelistDomain) {
            return null;
        }
        if(null == ctCustcluelist){
            ctCustcluelist = new CtCustcluelist();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustcluelist, ctCustcluelistDomain);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCustcluelist", e);
            return null;
        }
        return ctCustcluelist;
    }

    private CtCustcluelistReDomain makeCtCustcluelistReDomain(CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelist) {
            return null;
        }
        CtCustcluelistReDomain ctCustcluelistReDomain = new CtCustcluelistReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustcluelistReDomain, ctCustcluelist);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCtCustcluelistReDomain", e);
            return null;
        }
        return ctCustcluelistReDomain;
    }

    /**
     * Passes the map to the list mapper unchanged. A failure is logged and returns null.
     */
    private List<CtCustcluelist> queryCustcluelistModelPage(Map<String, Object> map) {
        List<CtCustcluelist> list = null;
        try {
            list = this.ctCustcluelistMapper.query(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.queryCustcluelistModel", e);
        }
        return list;
    }

    private int countCustcluelist(Map<String, Object> map) {
        int count = 0 ;
        try {
            count = this.ctCustcluelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.countCustcluelist", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults a list entry without inserting it. Both list save paths build
     * entries through here.
     */
    private CtCustcluelist createCtCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) {
        String errorMsg = this.checkCustcluelist(ctCustcluelistDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluelist.checkCustcluelist",errorMsg);
        }
        CtCustcluelist ctCustcluelist = this.makeCustcluelist(ctCustcluelistDomain, null);
        this.setCustcluelistDefault(ctCustcluelist);
        return ctCustcluelist;
    }

    /**
     * Products, like clues and files, only require a tenant code. saveCustclue stamps the parent's
     * code before this runs.
     */
    private String checkCustcluepro(CtCustclueproDomain ctCustclueproDomain) {
        if (null == ctCustclueproDomain) {
            return "参数为空";
        }
        String sbError = "";
        if (StringUtils.isBlank(ctCustclueproDomain.getTenantCode())) {
            sbError += "TenantCode为空;";
        }
        return sbError;
    }

    /**
     * Same defaults as files: state 0 if unset, stamps from getSysDate and a generated product
     * code when blank.
     */
    private void setCustclueproDefault(CtCustcluepro ctCustcluepro) {
        if (null == ctCustcluepro) {
            return;
        }
        if (null == ctCustcluepro.getDataState()) {
            ctCustcluepro.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ctCustcluepro.getGmtCreate()) {
            ctCustcluepro.setGmtCreate(sysDate);
        }
        ctCustcluepro.setGmtModified(sysDate);

        if (StringUtils.isBlank(ctCustcluepro.getCustclueproCode())) {
            ctCustcluepro.setCustclueproCode(getNo(null, "CtCustcluepro", "ctCustcluepro", ctCustcluepro.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and reported as 0.
     */
    private int getCustclueproMaxCode() {
        int maxCode = 0;
        try {
            maxCode= this.ctCustclueproMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustclueproMaxCode", e);
        }
        return maxCode;
    }



    private void setCustclueproUpdataDefault(CtCustcluepro ctCustcluepro) {
        if (null == ctCustcluepro) {
            return;
        }

        Date sysDate = this.getSysDate();
        ctCustcluepro.setGmtModified(sysDate);
    }

    /**
     * Inserts one product. A null product is ignored, and a mapper failure becomes ApiException.
     */
    private void saveCustclueproModel(CtCustcluepro ctCustcluepro) throws ApiException {
        if (null == ctCustcluepro) {
            return;
        }
        try {
            this.ctCustclueproMapper.insert(ctCustcluepro);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustclueproModel.ex", e);
        }
    }

    private void saveCustclueproBatchModel(List<CtCustcluepro> ctCustclueproList) throws ApiException {
        if (null == ctCustclueproList || ctCustclueproList.isEmpty()) {
            return;
        }
        try {
            this.ctCustclueproMapper.insertBatch(ctCustclueproList);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustclueproBatchModel.ex", e);
        }
    }

    private CtCustcluepro getCustclueproModelById(Integer custclueproId) {
        if (null == custclueproId) {
            return null;
        }
        CtCustcluepro ctCustcluepro = null;
        try {
            ctCustcluepro = this.ctCustclueproMapper.selectByPrimaryKey(custclueproId);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustclueproModelById", e);
        }
        return ctCustcluepro;
    }

    private CtCustcluepro getCustclueproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        CtCustcluepro ctCustcluepro = null;
        try {
            ctCustcluepro = this.ctCustclueproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.getCustclueproModelByCode", e);
        }
        return ctCustcluepro;
    }

    private void delCustclueproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustclueproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.delCustclueproModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.delCustclueproModelByCode.num");
        }
    }

    /**
     * Deletes one product by id, once per stored product during a clue update or move, and throws
     * unless exactly one row goes.
     */
    private void deleteCustclueproModel(Integer custclueproId) throws ApiException {
        if (null == custclueproId) {
            return;
        }
        int num = 0;
        try {
            num = this.ctCustclueproMapper.deleteByPrimaryKey(custclueproId);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustclueproModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.deleteCustclueproModel.num");
        }
    }

    /**
     * Writes a product by id and throws unless exactly one row changed.
     */
    private void updateCustclueproModel(CtCustcluepro ctCustcluepro) throws ApiException {
        if (null == ctCustcluepro) {
            return;
        }
        int num = 0 ;
        try {
            num = this.ctCustclueproMapper.updateByPrimaryKeySelective(ctCustcluepro);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustclueproModel.ex",e);
        }
        if(1!=num){
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustclueproModel.num");
        }
    }

    private void updateStateCustclueproModel(Integer custclueproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == custclueproId || null == dataState) {
            return;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("custclueproId",custclueproId);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustclueproMapper.updateStateByPrimaryKey(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustclueproModel.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustclueproModel.null");
        }
    }

    private void updateStateCustclueproModelByCode(String tenantCode,String custclueproCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(custclueproCode) || null==dataState) {
            return;
        }
        Map<String ,Object> param=new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("custclueproCode",custclueproCode);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            param.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ctCustclueproMapper.updateStateByCode(param);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustclueproModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateStateCustclueproModelByCode.null");
        }
    }

    /**
     * Overlays the product domain onto a new or stored product with copyAllPropertys. A copy
     * failure is logged and gives null.
     */
    private CtCustcluepro makeCustcluepro(CtCustclueproDomain ctCustclueproDomain, CtCustcluepro ctCustcluepro) {
        if (null == ctCustclueproDomain) {
            return null;
        }
        if(null == ctCustcluepro){
            ctCustcluepro = new CtCustcluepro();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustcluepro, ctCustclueproDomain);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCustcluepro", e);
            return null;
        }
        return ctCustcluepro;
    }

    private CtCustclueproReDomain makeCtCustclueproReDomain(CtCustcluepro ctCustcluepro) {
        if (null == ctCustcluepro) {
            return null;
        }
        CtCustclueproReDomain ctCustclueproReDomain = new CtCustclueproReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustclueproReDomain, ctCustcluepro);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCtCustclueproReDomain", e);
            return null;
        }
        return ctCustclueproReDomain;
    }

    /**
     * Passes the map to the product mapper unchanged. makeReDomain reuses the file query's map
     * here, so both lists are filtered the same way.
     */
    private List<CtCustcluepro> queryCustclueproModelPage(Map<String, Object> map) {
        List<CtCustcluepro> list = null;
        try {
            list = this.ctCustclueproMapper.query(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.queryCustclueproModel", e);
        }
        return list;
    }

    private int countCustcluepro(Map<String, Object> map) {
        int count = 0 ;
        try {
            count = this.ctCustclueproMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.countCustcluepro", e);
        }
        return count;
    }

    /**
     * Validates, copies and defaults a product without inserting it.
     */
    private CtCustcluepro createCtCustcluepro(CtCustclueproDomain ctCustclueproDomain) {
        String errorMsg = this.checkCustcluepro(ctCustclueproDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluepro.checkCustcluepro",errorMsg);
        }
        CtCustcluepro ctCustcluepro = this.makeCustcluepro(ctCustclueproDomain, null);
        this.setCustclueproDefault(ctCustcluepro);
        return ctCustcluepro;
    }


    /**
     * Creates a clue and its dependants in this order: clue row, ctr record, files, products. Each
     * step can throw, and the caller receives the clue code generated or supplied during creation.
     */
    @Override
    public String saveCustclue(CtCustclueDomain ctCustclueDomain) throws ApiException {
        CtCustclue ctCustclue = this.createCtCustclue(ctCustclueDomain);
        // The clue code set in createCtCustclue is what the child rows are linked to, so the clue
        // has to be prepared before any child is stamped.
        this.saveCustclueModel(ctCustclue);

        // Every newly saved clue gets a ctr record built from the persisted values. That record is
        // what loadDb later picks up while it still has state 0.
        ctCustClueCtrService.saveCtCustClueCtr(makeCustclueCtr(ctCustclue));

        // Child files and products inherit the clue's code, appmanageIcode and tenantCode. Those
        // values are overwritten on every item in the list before it is saved.
        if (ListUtil.isNotEmpty(ctCustclueDomain.getCtCustcluefileDomainList())) {
            saveCustclueFileBatchModel(ctCustclueDomain.getCtCustcluefileDomainList(),ctCustclue);
        }
        if (ListUtil.isNotEmpty(ctCustclueDomain.getCtCustclueproDomainList())) {
            saveCustclueproBatch(ctCustclueDomain.getCtCustclueproDomainList(),ctCustclue);
        }
        return ctCustclue.getCustclueCode();
    }

    /**
     * Copies the clue's fields into a ctr domain. On a copy failure null is returned, and that
     * null is what gets passed to saveCtCustClueCtr.
     */
    private CtCustClueCtrDomain makeCustclueCtr(CtCustclue ctCustclue) {
        if (null == ctCustclue) {
            return null;
        }
        CtCustClueCtrDomain custClueCtrDomain = new CtCustClueCtrDomain();
        try {
            BeanUtils.copyAllPropertys(custClueCtrDomain, ctCustclue);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCustclueCtr", e);
            return null;
        }
        return custClueCtrDomain;
    }

    /**
     * custclueNum counts live clues (states 0 to 6) that share this phone within the tenant. It is
     * computed before this clue is inserted, so the first clue with a phone gets 0 and the second
     * gets 1. The count runs only when phone, memberMcode and tenantCode are all set; otherwise
     * the 0 set by setCustclueDefault stays.
     */
    private void makeDclue(CtCustclue ctCustclue) {
        if (null != ctCustclue && !StringUtils.isBlank(ctCustclue.getCustrelPhone()) && !StringUtils.isBlank(ctCustclue.getMemberMcode()) && !StringUtils.isBlank(ctCustclue.getTenantCode())) {
            // The data state filter "0,1,2,3,4,5,6" is also used in updateCustclue. The counts
            // only agree if both places use the same set.
            List<CtCustclue> list = queryCustclueModelPage(getQueryMapParam("dataStateStr,custrelPhone,tenantCode", new Object[]{"0,1,2,3,4,5,6", ctCustclue.getCustrelPhone(), ctCustclue.getTenantCode()}));
            // list.size() is the number of matching rows. An empty list, or a null one from a
            // failed query, leaves the counter at 0.
            if (ListUtil.isNotEmpty(list)) {
                ctCustclue.setCustclueNum(list.size());
            }
        }
    }

    /**
     * Stamps the parent's code, appmanageIcode and tenant on each product domain, then delegates
     * to the public batch save, where each product is validated and defaulted.
     */
    private void saveCustclueproBatch(List<CtCustclueproDomain> ctCustclueproDomainList , CtCustclue ctCustclue) {
        if (ListUtil.isEmpty(ctCustclueproDomainList) || null==ctCustclue) {
            return;
        }
        for (CtCustclueproDomain ctCustclueproDomain:ctCustclueproDomainList){
            ctCustclueproDomain.setCustclueCode(ctCustclue.getCustclueCode());
            ctCustclueproDomain.setAppmanageIcode(ctCustclue.getAppmanageIcode());
            ctCustclueproDomain.setTenantCode(ctCustclue.getTenantCode());
        }
        saveCustclueproBatch(ctCustclueproDomainList);
    }

    /**
     * The file counterpart of saveCustclueproBatch. The caller's domain objects are changed in
     * place before saving.
     */
    private void saveCustclueFileBatchModel(List<CtCustcluefileDomain> ctCustcluefileDomainList , CtCustclue ctCustclue) {
        if (ListUtil.isEmpty(ctCustcluefileDomainList) || null==ctCustclue) {
            return;
        }
        for (CtCustcluefileDomain ctCustcluefileDomain:ctCustcluefileDomainList){
            ctCustcluefileDomain.setCustclueCode(ctCustclue.getCustclueCode());
            ctCustcluefileDomain.setAppmanageIcode(ctCustclue.getAppmanageIcode());
            ctCustcluefileDomain.setTenantCode(ctCustclue.getTenantCode());
        }
        saveCustcluefileBatch(ctCustcluefileDomainList);
    }


    @Override
    public String saveCustclueBatch(List<CtCustclueDomain> ctCustclueDomainList) throws ApiException {
        if (null == ctCustclueDomainList || ctCustclueDomainList.isEmpty()) {
            return null;
        }
        List<CtCustclue> ctCustclueList = new ArrayList<>();
        // Only the code of the last clue in the list is returned. Batch saves skip the ctr record,
        // the files and the products.
        String code = "";
        for (CtCustclueDomain ctCustclueDomain : ctCustclueDomainList) {
            // Each createCtCustclue call counts same-phone clues already in the database. Because
            // nothing is inserted until after the loop, clues with the same phone in one batch do
            // not count each other.
            CtCustclue ctCustclue = this.createCtCustclue(ctCustclueDomain);
            code = ctCustclue.getCustclueCode();
            ctCustclueList.add(ctCustclue);
        }
        this.saveCustclueBatchModel(ctCustclueList);
        return code;
    }

    /**
     * Returns the row count from the id-based update, or 0 for a null id. sendNextctCustClueRule
     * calls this with the rule's resolved fields as extra update keys.
     */
    @Override
    public int updateCustclueState(Integer custclueId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custclueId) {
            return 0;
        }
        return this.updateStateCustclueModel(custclueId, dataState, oldDataState, map);
    }



    /**
     * Also requires a tenant code, which the private method does not check. A blank tenant or code
     * returns 0 and nothing changes.
     */
    @Override
    public int updateCustclueStateByCode(String tenantCode,String custclueCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(custclueCode) || StringUtils.isBlank(tenantCode)) {
            return 0;
        }
        return this.updateStateCustclueModelByCode(tenantCode,custclueCode, dataState, oldDataState, map);
    }

    /**
     * Updates a clue by id and keeps the same-phone counter in step. It reads the stored clue,
     * counts live clues for the new and old phone, then either rewrites the row or, when no live
     * clue has the new phone, deletes the clue and forwards it to be saved again.
     */
    @Override
    public void updateCustclue(CtCustclueDomain ctCustclueDomain) throws ApiException {
        String errorMsg = this.checkCustclue(ctCustclueDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustclue.checkCustclue",errorMsg);
        }
        // The id is held aside because the domain is merged onto the stored object, and the
        // hand-off path writes this id back onto the domain after the row is gone.
        Integer custclueId=ctCustclueDomain.getCustclueId();
        CtCustclue oldCtCustclue = this.getCustclueModelById(ctCustclueDomain.getCustclueId());
        if (null == oldCtCustclue) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustclue.null","数据为空");
        }
        logger.error("ct.CtCustclueServiceImpl.ctCustclueDomain-----------------custclueModelById---------", JsonUtil.buildNormalBinder().toJson(ctCustclueDomain));

        CtCustclue ctCustclue=null;
        // Both queries only consider data states 0 through 6. They run before any delete, so the
        // counts reflect the state before this update.
        List<CtCustclue> ctCustclueNewList = queryCustclueModelPage(getQueryMapParam("dataStateStr,custrelPhone,tenantCode", new Object[]{"0,1,2,3,4,5,6", ctCustclueDomain.getCustrelPhone(), ctCustclueDomain.getTenantCode()}));
        // Both lists use the same data-state filter as makeDclue. When the phone is unchanged, the
        // two queries ask for the same rows.
        List<CtCustclue> oldCtCustclueList = queryCustclueModelPage(getQueryMapParam("dataStateStr,custrelPhone,tenantCode", new Object[]{"0,1,2,3,4,5,6", oldCtCustclue.getCustrelPhone(), oldCtCustclue.getTenantCode()}));
        // A phone change is handled by re-counting both the old and new phone groups. If the old
        // group had exactly two live clues, the one that stays behind is left alone and its
        // custclueNum is reset to 0. When the old group has three or more, the others keep their
        // counts as they are.
        if (!Objects.equals(oldCtCustclue.getCustrelPhone(), ctCustclueDomain.getCustrelPhone())){

            if (ListUtil.isNotEmpty(oldCtCustclueList) && oldCtCustclueList.size()==2) {
                for (CtCustclue clueCustclue:oldCtCustclueList){
                    // Ids are compared with equals on Integer objects, so the clue being updated
                    // is skipped correctly even for ids outside the small cached Integer range.
                    if (!clueCustclue.getCustclueId().equals(custclueId)){
                        // Example: old phone P1 holds clue 5 and clue 9. Moving clue 9 to another
                        // phone writes custclueNum 0 onto clue 5 before clue 9 itself is changed
                        // or deleted.
                        clueCustclue.setCustclueNum(0);
                        updateCustclueModel(clueCustclue);
                    }
                }
            }

            ctCustclue = this.makeCustclue(ctCustclueDomain, oldCtCustclue);
            logger.error("ct.CtCustclueServiceImpl.ctCustclueDomain--------------------------", JsonUtil.buildNormalBinder().toJson(ctCustclue));
            setCustclueUpdataDefault(ctCustclue);


            // If no live clue has the new phone yet, the clue is not updated in place. It is
            // deleted along with its files and products, then sent on with its original id to be
            // saved again by phone. The method returns before custclueNum, the ctr record or the
            // sub-records are written here.
            if (!ListUtil.isNotEmpty(ctCustclueNewList)) {
                // no clue with the new phone yet: drop this clue and hand it over to be saved again by phone
                Map<String, Object> map = new HashMap<>();
                // custrelCode is cleared before the domain is sent on, so the receiver does not
                // reuse the old customer relation code.
                ctCustclueDomain.setCustrelCode(null);
                // deleteCustclue throws unless exactly one row goes. The children are then removed
                // by the clue code taken from the merged object.
                deleteCustclue(custclueId);
                deleteCtcustProAndFile(ctCustclue);
                // The id is set back onto the domain so the receiver still has the original
                // custclueId, even though the row is already gone.
                ctCustclueDomain.setCustclueId(custclueId);
                map.put("ctCustclueDomain", JsonUtil.buildNormalBinder().toJson(ctCustclueDomain));
                logger.error("ct.CtCustclueServiceImpl.ctCustclueDomain----------------map", map);
                // The domain travels as JSON text under the key ctCustclueDomain to the named
                // internal service. No ctr record is written for the clue on this path.
                internalInvoke("ct.channelsendBase.sendSaveCustrelByPone", map);
                return;
            }
            // Here custclueNum is the count of live clues that already carry the new phone. That
            // count is taken before this clue is moved, so this clue is not included in it.
            ctCustclue.setCustclueNum(ctCustclueNewList.size());

        } else {
            ctCustclue = this.makeCustclue(ctCustclueDomain, oldCtCustclue);
            setCustclueUpdataDefault(ctCustclue);
            // When the phone is unchanged, the query already includes this clue. A count of 1
            // means it is the only one and is stored as 0; two or more are stored as the full
            // count. For example, 3 clues sharing a phone store 3.
            if (ListUtil.isNotEmpty(ctCustclueNewList) && ctCustclueNewList.size() > 1) {
                ctCustclue.setCustclueNum(ctCustclueNewList.size());
            } else {
                ctCustclue.setCustclueNum(0);
            }
        }
        // makeCustclue copies the domain onto the stored object, and the id is set again explicitly to
        // make sure the update targets the original row.
        ctCustclue.setCustclueId(custclueId);

        logger.error("ct.CtCustclueServiceImpl.ctCustclueDomain--------------------------update", JsonUtil.buildNormalBinder().toJson(ctCustclue));
        // updateCustclueModel throws unless exactly one row changes. The ctr record and the
        // sub-records are written only after that succeeds.
        updateCustclueModel(ctCustclue);
        // The ctr record is built from the clue as just written, so it carries the recalculated
        // custclueNum and the merged fields.
        ctCustClueCtrService.saveCtCustClueCtr(makeCustclueCtr(ctCustclue));

        // Files and products are replaced rather than merged. All existing rows for this clue code
        // are deleted, then whatever lists the domain carries are inserted. An empty list
        // therefore leaves the clue with no files or products.
        updateCtcustProAndFile(ctCustclue, ctCustclueDomain);
    }


    private void updateCtcustProAndFile(CtCustclue ctCustclue, CtCustclueDomain ctCustclueDomain) {
        // Stored files are found by clue code alone, without the tenant. Each is deleted by id,
        // and every delete must remove exactly one row.
        List<CtCustcluefile> custcluefileList = this.queryCustcluefileModelPage(getQueryMapParam("custclueCode", new Object[]{ctCustclue.getCustclueCode()}));
        if (ListUtil.isNotEmpty(custcluefileList)) {
            for (CtCustcluefile daCtcustcluefile : custcluefileList) {

                deleteCustcluefile(daCtcustcluefile.getCustcluefileId());
            }
        }
        if (ListUtil.isNotEmpty(ctCustclueDomain.getCtCustcluefileDomainList())) {
            saveCustclueFileBatchModel(ctCustclueDomain.getCtCustcluefileDomainList(), ctCustclue);

        }


        // Products are replaced the same way as files: every stored product of the code is
        // deleted, then the domain's products, if any, are inserted.
        List<CtCustcluepro> CtCustclueproList = queryCustclueproModelPage(getQueryMapParam("custclueCode", new Object[]{ctCustclue.getCustclueCode()}));
        if (ListUtil.isNotEmpty(CtCustclueproList)) {
            for (CtCustcluepro deCtCustcluepro : CtCustclueproList) {
                deleteCustcluepro(deCtCustcluepro.getCustclueproId());
            }
        }
        if (ListUtil.isNotEmpty(ctCustclueDomain.getCtCustclueproDomainList())) {
            saveCustclueproBatch(ctCustclueDomain.getCtCustclueproDomainList(), ctCustclue);
        }
    }

    /**
     * Removes a clue's files and products by its code, one delete per row. The clue row itself is
     * left alone; updateCustclue calls this after it has already deleted that row.
     */
    private void deleteCtcustProAndFile(CtCustclue ctCustclue) {
        List<CtCustcluefile> custcluefileList = this.queryCustcluefileModelPage(getQueryMapParam("custclueCode", new Object[]{ctCustclue.getCustclueCode()}));
        if (ListUtil.isNotEmpty(custcluefileList)) {
            for (CtCustcluefile daCtcustcluefile : custcluefileList) {

                deleteCustcluefile(daCtcustcluefile.getCustcluefileId());
            }
        }

        List<CtCustcluepro> CtCustclueproList = queryCustclueproModelPage(getQueryMapParam("custclueCode", new Object[]{ctCustclue.getCustclueCode()}));
        if (ListUtil.isNotEmpty(CtCustclueproList)) {
            for (CtCustcluepro deCtCustcluepro : CtCustclueproList) {
                deleteCustcluepro(deCtCustcluepro.getCustclueproId());
            }
        }
    }

    /**
     * Each blank ownership or assignment field taken from the old clue becomes null. The old data
     * state is carried over and the id is cleared, so the domain can be saved as a new row.
     */
    private CtCustclueDomain updateCtCustclueDomain(CtCustclueDomain ctCustclueDomain, CtCustclue oldCtCustclue) {

        // Each assignment replaces the domain's own value, so a caller's new channel, member or
        // user fields do not survive this method; only the old clue's non-blank values remain.
        ctCustclueDomain.setMschannelCode(StringUtils.isBlank(oldCtCustclue.getMschannelCode()) ? null : oldCtCustclue.getMschannelCode());
        ctCustclueDomain.setMschannelName(StringUtils.isBlank(oldCtCustclue.getMschannelName()) ? null : oldCtCustclue.getMschannelName());
        ctCustclueDomain.setUserinfoCode(StringUtils.isBlank(oldCtCustclue.getUserinfoCode())? null : oldCtCustclue.getUserinfoCode());
        ctCustclueDomain.setUserinfoCompname(StringUtils.isBlank(oldCtCustclue.getUserinfoCompname()) ? null : oldCtCustclue.getUserinfoCompname());
        ctCustclueDomain.setUserinfoOpcode2(StringUtils.isBlank(oldCtCustclue.getUserinfoOpcode2()) ? null : oldCtCustclue.getUserinfoOpcode2());
        ctCustclueDomain.setMemberMname(StringUtils.isBlank(oldCtCustclue.getMemberMname()) ? null : oldCtCustclue.getMemberMname());
        ctCustclueDomain.setMemberCode(StringUtils.isBlank(oldCtCustclue.getMemberCode()) ? null : oldCtCustclue.getMemberCode());
        ctCustclueDomain.setMemberName(StringUtils.isBlank(oldCtCustclue.getMemberName()) ? null : oldCtCustclue.getMemberName());
        ctCustclueDomain.setMemberPcode(StringUtils.isBlank(oldCtCustclue.getMemberPcode()) ? null : oldCtCustclue.getMemberPcode());
        ctCustclueDomain.setMemberPname(StringUtils.isBlank(oldCtCustclue.getMemberPname()) ?  null : oldCtCustclue.getMemberPname());
        ctCustclueDomain.setMemberUcode(StringUtils.isBlank(oldCtCustclue.getMemberUcode()) ? null : oldCtCustclue.getMemberUcode());
        ctCustclueDomain.setMemberUname(StringUtils.isBlank(oldCtCustclue.getMemberUname()) ?  null :oldCtCustclue.getMemberUname());
        ctCustclueDomain.setUserCode(StringUtils.isBlank(oldCtCustclue.getUserCode()) ? null :oldCtCustclue.getUserCode());
        ctCustclueDomain.setUserName(StringUtils.isBlank(oldCtCustclue.getUserName()) ? null :oldCtCustclue.getUserName());
        ctCustclueDomain.setUserinfoGroup(StringUtils.isBlank(oldCtCustclue.getUserinfoGroup()) ? null :oldCtCustclue.getUserinfoGroup());
        ctCustclueDomain.setDataState(oldCtCustclue.getDataState());
        ctCustclueDomain.setCustclueId(null);
        return ctCustclueDomain;
    }


    /**
     * Updates file rows one at a time after stamping the parent's codes. Each domain must carry
     * the custcluefileId of an existing row, or updateCustcluefile throws.
     */
    private void updateCustclueFileBatchModel(List<CtCustcluefileDomain> ctCustcluefileDomainList,CtCustclue ctCustclue) {
        if (ListUtil.isEmpty(ctCustcluefileDomainList) || null == ctCustclue) {
            return;
        }
        for (CtCustcluefileDomain ctCustcluefileDomain : ctCustcluefileDomainList) {
            ctCustcluefileDomain.setCustclueCode(ctCustclue.getCustclueCode());
            ctCustcluefileDomain.setAppmanageIcode(ctCustclue.getAppmanageIcode());
            ctCustcluefileDomain.setTenantCode(ctCustclue.getTenantCode());
            updateCustcluefile(ctCustcluefileDomain);
        }
    }

    /**
     * Product counterpart of the file batch update: each domain must carry an existing
     * custclueproId, and a missing row stops the loop with an exception.
     */
    private void updateCustclueproBatch(List<CtCustclueproDomain> ctCustclueproDomainList , CtCustclue ctCustclue) {
        if (ListUtil.isEmpty(ctCustclueproDomainList) || null==ctCustclue) {
            return;
        }
        for (CtCustclueproDomain ctCustclueproDomain:ctCustclueproDomainList){
            ctCustclueproDomain.setCustclueCode(ctCustclue.getCustclueCode());
            ctCustclueproDomain.setAppmanageIcode(ctCustclue.getAppmanageIcode());
            ctCustclueproDomain.setTenantCode(ctCustclue.getTenantCode());
            updateCustcluepro(ctCustclueproDomain);
        }
    }

    /**
     * Returns the clue with its files and products attached. It gives null for a null id, a
     * missing row or a failed copy.
     */
    @Override
    public CtCustclueReDomain getCustclue(Integer custclueId) {
        if (null == custclueId) {
            return null;
        }
        CtCustclue ctCustclue = this.getCustclueModelById(custclueId);
        return makeReDomain(ctCustclue);
    }

    /**
     * Files and products are looked up by clue code and tenant. Either list stays null when
     * nothing is found.
     */
    private CtCustclueReDomain makeReDomain(CtCustclue ctCustclue) {
        if (null == ctCustclue) {
            return null;
        }
        String custclueCode =  ctCustclue.getCustclueCode();
        // A stored clue with a blank code yields null rather than a domain, because its children
        // are looked up by that code.
        if (StringUtils.isBlank(custclueCode)) {
            return null;
        }
        //查询并组装附件信息
        Map<String, Object> param=new HashMap<>();
        param.put("custclueCode",  custclueCode);
        param.put("tenantCode",ctCustclue.getTenantCode());
        // One map filters both child queries, so files and products are restricted to the clue's
        // tenant as well as its code.
        List<CtCustcluefile> custcluefileList = this.queryCustcluefileModelPage(param);
        List<CtCustcluefileReDomain> ctCustcluefileReDomainList = this.makeCtCustcluefileReDomainList(custcluefileList);

        //查询并组装产品信息
        List<CtCustcluepro> ctCustclueproList = this.queryCustclueproModelPage(param);
        List<CtCustclueproReDomain> ctCustclueproReDomainList = this.makeCtCustclueproReDomainList(ctCustclueproList);

        CtCustclueReDomain ctCustclueReDomain = new CtCustclueReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustclueReDomain, ctCustclue);
            ctCustclueReDomain.setCtCustcluefileReDomainList(ctCustcluefileReDomainList);
            ctCustclueReDomain.setCtCustclueproReDomainList(ctCustclueproReDomainList);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeReDomain", e);
            return null;
        }
        return ctCustclueReDomain;
    }

    private List<CtCustcluefileReDomain> makeCtCustcluefileReDomainList(List<CtCustcluefile> custcluefileList) {
        if(null==custcluefileList || custcluefileList.isEmpty()){
            return null;
        }
        List<CtCustcluefileReDomain> list=new ArrayList<>();
        for(CtCustcluefile custcluefile : custcluefileList){
            // A row whose copy fails adds a null element, so the returned list can contain nulls.
            list.add( this.maketoCtCustcluefileReDomain(custcluefile));
        }
        return list;
    }

    private  CtCustcluefileReDomain  maketoCtCustcluefileReDomain(CtCustcluefile custcluefile) {
        if (null == custcluefile) {
            return null;
        }
        CtCustcluefileReDomain custcluefileReDomain=new CtCustcluefileReDomain();
        try {
            BeanUtils.copyAllPropertys(custcluefileReDomain, custcluefile);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeOcContractSettlDomain", e);
            return null;
        }
        return custcluefileReDomain;
    }

    private List<CtCustclueproReDomain> makeCtCustclueproReDomainList(List<CtCustcluepro> ctCustcluepros) {
        if(null==ctCustcluepros || ctCustcluepros.isEmpty()){
            return null;
        }
        List<CtCustclueproReDomain> list=new ArrayList<>();
        for(CtCustcluepro ctCustcluepro : ctCustcluepros){
            list.add( this.maketoCtCustclueproReDomain(ctCustcluepro));
        }
        return list;
    }

    private  CtCustclueproReDomain  maketoCtCustclueproReDomain(CtCustcluepro ctCustcluepro) {
        if (null == ctCustcluepro) {
            return null;
        }
        CtCustclueproReDomain ctCustclueproReDomain=new CtCustclueproReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustclueproReDomain, ctCustcluepro);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeCtCustclueproReDomain", e);
            return null;
        }
        return ctCustclueproReDomain;
    }

    @Override
    public void deleteCustclue(Integer custclueId) throws ApiException {
        if (null == custclueId) {
            return;
        }
        this.deleteCustclueModel(custclueId);
    }

    /**
     * The list and the total come from two separate queries on the same map. Each falls back on
     * failure, to a null list or a count of 0.
     */
    @Override
    public QueryResult<CtCustclue> queryCustcluePage(Map<String, Object> map) {
        List<CtCustclue> list = this.queryCustclueModelPage(map);
        QueryResult<CtCustclue> qr = new QueryResult<CtCustclue>();
        PageTools pageTools=new PageTools();
        // Only the record count is set on PageTools. No page size or start position is filled in
        // here.
        pageTools.setRecordCount(this.countCustclue(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    @Override
    public CtCustclueReDomain getCustclueByCode(String tenantCode,String custclueCode) throws ApiException {
        if (StringUtils.isBlank(custclueCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("custclueCode",custclueCode);
        CtCustclue ctCustclue=this.getCustclueModelByCode(map);
        // Unlike getCustclue, this returns only the clue's own fields, without its files or
        // products.
        return makeCtCustClueByCode(ctCustclue);
    }

    /**
     * Returns null for a missing clue, a clue with a blank code or a copy failure; otherwise only
     * the clue's own fields are copied.
     */
    public CtCustclueReDomain makeCtCustClueByCode(CtCustclue ctCustclue) {
        if (null == ctCustclue) {
            return null;
        }
        String custclueCoded =  ctCustclue.getCustclueCode();
        if (StringUtils.isBlank(custclueCoded)) {
            return null;
        }
        CtCustclueReDomain ctCustclueReDomain = new CtCustclueReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustclueReDomain, ctCustclue);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueServiceImpl.makeReDomain", e);
            return null;
        }
        return ctCustclueReDomain;
    }

    /**
     * A blank tenant or code is ignored. Otherwise exactly one clue row must be removed, and its
     * files and products stay in place.
     */
    @Override
    public void deleteCustclueByCode(String tenantCode, String custclueCode) throws ApiException {
        if (StringUtils.isBlank(custclueCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("custclueCode",custclueCode);
        this.delCustclueModelByCode(map);
    }

    /**
     * A file saved on its own must already carry its custclueCode, since only the clue save paths
     * stamp it.
     */
    @Override
    public String saveCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException {
        CtCustcluefile ctCustcluefile = this.createCtCustcluefile(ctCustcluefileDomain);
        this.saveCustcluefileModel(ctCustcluefile);
        return ctCustcluefile.getCustcluefileCode();
    }

    @Override
    public String saveCustcluefileBatch(List<CtCustcluefileDomain> ctCustcluefileDomainList) throws ApiException {
        if (null == ctCustcluefileDomainList || ctCustcluefileDomainList.isEmpty()) {
            return null;
        }
        List<CtCustcluefile> ctCustcluefileList = new ArrayList<>();
        // The code of the last file in the list is returned. An empty or null list returns null
        // rather than this empty string.
        String code = "";
        for(CtCustcluefileDomain ctCustcluefileDomain : ctCustcluefileDomainList){
            CtCustcluefile ctCustcluefile = this.createCtCustcluefile(ctCustcluefileDomain);
            code = ctCustcluefile.getCustcluefileCode();
            ctCustcluefileList.add(ctCustcluefile);
        }
        this.saveCustcluefileBatchModel(ctCustcluefileList);
        return code;
    }

    @Override
    public void updateCustcluefileState(Integer custcluefileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custcluefileId) {
            return;
        }
        this.updateStateCustcluefileModel(custcluefileId, dataState, oldDataState, map);
    }



    @Override
    public void updateCustcluefileStateByCode(String tenantCode, String custcluefileCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(custcluefileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCustcluefileModelByCode(tenantCode,custcluefileCode, dataState, oldDataState, map);
        return;
    }

    /**
     * Reads the stored file by id, overlays the domain, refreshes the modified time and writes it
     * back. A null id or missing row throws the not-found error.
     */
    @Override
    public void updateCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException {
        String errorMsg = this.checkCustcluefile(ctCustcluefileDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluefile.checkCustcluefile",errorMsg);
        }
        CtCustcluefile oldCtCustcluefile = this.getCustcluefileModelById(ctCustcluefileDomain.getCustcluefileId());
        if (null == oldCtCustcluefile) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluefile.null","数据为空");
        }
        CtCustcluefile ctCustcluefile = this.makeCustcluefile(ctCustcluefileDomain, oldCtCustcluefile);
        this.setCustcluefileUpdataDefault(ctCustcluefile);
        this.updateCustcluefileModel(ctCustcluefile);

    }

    @Override
    public CtCustcluefile getCustcluefile(Integer custcluefileId) {
        if (null == custcluefileId) {
            return null;
        }
        // Returns the stored model as it is, not a return domain, unlike getCustclue.
        return this.getCustcluefileModelById(custcluefileId);
    }

    @Override
    public void deleteCustcluefile(Integer custcluefileId) throws ApiException {
        if (null == custcluefileId) {
            return;
        }
        this.deleteCustcluefileModel(custcluefileId);
    }

    @Override
    public QueryResult<CtCustcluefile> queryCustcluefilePage(Map<String, Object> map) {
        // Same list-plus-count shape as queryCustcluePage, with the same fallbacks on failure.
        List<CtCustcluefile> list = this.queryCustcluefileModelPage(map);
        QueryResult<CtCustcluefile> qr = new QueryResult<CtCustcluefile>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCustcluefile(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    @Override
    public CtCustcluefile getCustcluefileByCode(String tenantCode,String custcluefileCode) throws ApiException {
        if (StringUtils.isBlank(custcluefileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("custcluefileCode",custcluefileCode);
        return this.getCustcluefileModelByCode(map);
    }

    @Override
    public void deleteCustcluefileByCode(String tenantCode, String custcluefileCode) throws ApiException {
        if (StringUtils.isBlank(custcluefileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("custcluefileCode",custcluefileCode);
        this.delCustcluefileModelByCode(map);
    }

    /**
     * Records a list entry against an existing clue. The clue is moved to a new state first, and
     * the entry is inserted only after that state change has succeeded.
     */
    @Override
    public String saveCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) throws ApiException {
        // The entry is built, validated and given its code before the parent clue is read, so a
        // missing clue code or tenant fails here rather than at the lookup.
        CtCustcluelist ctCustcluelist = this.createCtCustcluelist(ctCustcluelistDomain);

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ctCustcluelistDomain.getTenantCode());
        map.put("custclueCode", ctCustcluelistDomain.getCustclueCode());

        // The lookup uses the entry's tenant and clue code. A missing row and a logged query
        // failure both end in the throw below, with the key map as the message.
        CtCustclue ctCustclue = this.getCustclueModelByCode(map);
        if (null == ctCustclue) {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluelist.ctCustclue", map.toString());
        }
        // The list entry's memberMcode and memberMname are taken from the clue's memberPcode and
        // memberPname, not from the clue's own memberMcode.
        ctCustcluelist.setMemberMcode(ctCustclue.getMemberPcode());
        ctCustcluelist.setMemberMname(ctCustclue.getMemberPname());
        // The user code and name are copied from the clue as well, so the entry records the clue's
        // assigned user at the time it is written.
        ctCustcluelist.setUserCode(ctCustclue.getUserCode());
        ctCustcluelist.setUserName(ctCustclue.getUserName());

        // A list entry can be added only when the clue's data state is 5 or higher; otherwise this
        // throws. Type "2" moves the clue to the success state, type "3" to the fail state, and
        // any other value to the base clue state. A null type throws a NullPointerException.
        if (ctCustclue.getDataState().intValue()>=5){

            String type= ctCustcluelistDomain.getCustcluelistType();

            int num = 0;

            if (type.equals("2")){

                // The current data state is passed as oldDataState so the update applies only if
                // the state has not changed since it was read. If nothing is updated,
                // updateStateCustclueModelByCode throws.
                num = updateCustclueStateByCode( ctCustcluelistDomain.getTenantCode(), ctCustcluelistDomain.getCustclueCode(),  CustomerConstants.CULE_STATE_SUCCESS, ctCustclue.getDataState(), null);
            }else if (type.equals("3")){
                num = updateCustclueStateByCode( ctCustcluelistDomain.getTenantCode(), ctCustcluelistDomain.getCustclueCode(),  CustomerConstants.CULE_STATE_FAIL, ctCustclue.getDataState(), null);
            }else {
                num = updateCustclueStateByCode( ctCustcluelistDomain.getTenantCode(), ctCustcluelistDomain.getCustclueCode(), CustomerConstants.CULE_STATE, ctCustclue.getDataState(), null);
            }


            // The entry is inserted only after the clue state has changed, so a failed state
            // change leaves no list entry behind.
            if (num > 0) {
                this.saveCustcluelistModel(ctCustcluelist);
            } else {
                throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluelist.ctCustclue", map.toString());
            }
        }else {
            throw new ApiException("ct.CtCustclueServiceImpl.saveCustcluelist.ctCustclue", map.toString());
        }


        return ctCustcluelist.getCustcluelistCode();
    }



    /**
     * Inserts entries without reading the parent clue or changing its state, unlike
     * saveCustcluelist. The last entry's code is returned.
     */
    @Override
    public String saveCustcluelistBatch(List<CtCustcluelistDomain> ctCustcluelistDomainList) throws ApiException {
        if (null == ctCustcluelistDomainList || ctCustcluelistDomainList.isEmpty()) {
            return null;
        }
        List<CtCustcluelist> ctCustcluelistList = new ArrayList<>();
        String code = "";
        for(CtCustcluelistDomain ctCustcluelistDomain : ctCustcluelistDomainList){
            CtCustcluelist ctCustcluelist = this.createCtCustcluelist(ctCustcluelistDomain);
            code = ctCustcluelist.getCustcluelistCode();
            ctCustcluelistList.add(ctCustcluelist);
        }
        this.saveCustcluelistBatchModel(ctCustcluelistList);
        return code;
    }

    @Override
    public void updateCustcluelistState(Integer custcluelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custcluelistId) {
            return;
        }
        this.updateStateCustcluelistModel(custcluelistId, dataState, oldDataState, map);
    }

    @Override
    public void updateCustcluelistStateByCode(String tenantCode,String custcluelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(custcluelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCustcluelistModelByCode(tenantCode,custcluelistCode, dataState, oldDataState, map);
        return;
    }

    /**
     * Reads the stored entry by id, overlays the domain and writes it back. Validation requires
     * the clue code and tenant even for an update.
     */
    @Override
    public void updateCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) throws ApiException {
        String errorMsg = this.checkCustcluelist(ctCustcluelistDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluelist.checkCustcluelist",errorMsg);
        }
        CtCustcluelist oldCtCustcluelist = this.getCustcluelistModelById(ctCustcluelistDomain.getCustcluelistId());
        if (null == oldCtCustcluelist) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluelist.null","数据为空");
        }
        CtCustcluelist ctCustcluelist = this.makeCustcluelist(ctCustcluelistDomain, oldCtCustcluelist);
        this.setCustcluelistUpdataDefault(ctCustcluelist);
        this.updateCustcluelistModel(ctCustcluelist);

    }

    @Override
    public CtCustcluelist getCustcluelist(Integer custcluelistId) {
        if (null == custcluelistId) {
            return null;
        }
        return this.getCustcluelistModelById(custcluelistId);
    }

    @Override
    public void deleteCustcluelist(Integer custcluelistId) throws ApiException {
        if (null == custcluelistId) {
            return;
        }
        this.deleteCustcluelistModel(custcluelistId);
    }

    @Override
    public QueryResult<CtCustcluelist> queryCustcluelistPage(Map<String, Object> map) {
        List<CtCustcluelist> list = this.queryCustcluelistModelPage(map);
        QueryResult<CtCustcluelist> qr = new QueryResult<CtCustcluelist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCustcluelist(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    @Override
    public CtCustcluelist getCustcluelistByCode(String tenantCode,String custcluelistCode) throws ApiException {
        if (StringUtils.isBlank(custcluelistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        // The list code is queried under the key "custclueCode", not "custcluelistCode", so the
        // lookup depends on how the mapper reads that key.
        map.put("custclueCode",custcluelistCode);
        return this.getCustcluelistModelByCode(map);
    }

    @Override
    public void deleteCustcluelistByCode(String tenantCode, String custcluelistCode) throws ApiException {
        if (StringUtils.isBlank(custcluelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("custcluelistCode",custcluelistCode);
        this.delCustcluelistModelByCode(map);
    }

    /**
     * Saves one product, which must already carry its custclueCode, and returns its supplied or
     * generated code.
     */
    @Override
    public String saveCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException {
        CtCustcluepro ctCustcluepro = this.createCtCustcluepro(ctCustclueproDomain);
        this.saveCustclueproModel(ctCustcluepro);
        return ctCustcluepro.getCustclueproCode();
    }

    /**
     * Validates and defaults every product before the single batch insert, so one invalid product
     * stops the batch before anything is written.
     */
    @Override
    public String saveCustclueproBatch(List<CtCustclueproDomain> ctCustclueproDomainList) throws ApiException {
        if (null == ctCustclueproDomainList || ctCustclueproDomainList.isEmpty()) {
            return null;
        }
        List<CtCustcluepro> ctCustclueproList = new ArrayList<>();
        String code = "";
        for(CtCustclueproDomain ctCustclueproDomain : ctCustclueproDomainList){
            CtCustcluepro ctCustcluepro = this.createCtCustcluepro(ctCustclueproDomain);
            code = ctCustcluepro.getCustclueproCode();
            ctCustclueproList.add(ctCustcluepro);
        }
        this.saveCustclueproBatchModel(ctCustclueproList);
        return code;
    }

    @Override
    public void updateCustclueproState(Integer custclueproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custclueproId) {
            return;
        }
        this.updateStateCustclueproModel(custclueproId, dataState, oldDataState, map);
    }

    @Override
    public void updateCustclueproStateByCode(String tenantCode,String custclueproCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(custclueproCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCustclueproModelByCode(tenantCode,custclueproCode, dataState, oldDataState, map);
        return;
    }

    /**
     * Reads the stored product by id, overlays the domain, refreshes the modified time and writes
     * it back, throwing if the row is missing or the update does not hit exactly one row.
     */
    @Override
    public void updateCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException {
        String errorMsg = this.checkCustcluepro(ctCustclueproDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluepro.checkCustcluepro",errorMsg);
        }
        CtCustcluepro oldCtCustcluepro = this.getCustclueproModelById(ctCustclueproDomain.getCustclueproId());
        if (null == oldCtCustcluepro) {
            throw new ApiException("ct.CtCustclueServiceImpl.updateCustcluepro.null","数据为空");
        }
        CtCustcluepro ctCustcluepro = this.makeCustcluepro(ctCustclueproDomain, oldCtCustcluepro);
        this.setCustclueproUpdataDefault(ctCustcluepro);
        this.updateCustclueproModel(ctCustcluepro);

    }

    @Override
    public CtCustcluepro getCustcluepro(Integer custclueproId) {
        if (null == custclueproId) {
            return null;
        }
        return this.getCustclueproModelById(custclueproId);
    }

    @Override
    public void deleteCustcluepro(Integer custclueproId) throws ApiException {
        if (null == custclueproId) {
            return;
        }
        this.deleteCustclueproModel(custclueproId);
    }

    @Override
    public QueryResult<CtCustcluepro> queryCustclueproPage(Map<String, Object> map) {
        List<CtCustcluepro> list = this.queryCustclueproModelPage(map);
        QueryResult<CtCustcluepro> qr = new QueryResult<CtCustcluepro>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCustcluepro(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    @Override
    public CtCustcluepro getCustclueproByCode(String tenantCode,String custclueproCode) throws ApiException {
        if (StringUtils.isBlank(custclueproCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("custclueproCode",custclueproCode);
        return this.getCustclueproModelByCode(map);
    }

    @Override
    public void deleteCustclueproByCode(String tenantCode, String custclueproCode) throws ApiException {
        if (StringUtils.isBlank(custclueproCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("custclueproCode",custclueproCode);
        this.delCustclueproModelByCode(map);
    }



    @Override
    public void updateCustclueOrderByCode(String tenantCode,String custclueCode, String type) throws ApiException {
        if (StringUtils.isBlank(custclueCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Type "1" sets the order state to -1; every other value, including null, sets it to 1.
        Integer custclueOrderstate=1;
        if ("1".equals(type)) {
            custclueOrderstate=-1;
        }
        // No expected prior state and no extra fields are passed, so a clue that cannot be found
        // by tenant and code makes the helper throw.
        this.updateOrderCustclueModelByCode(tenantCode,custclueCode, custclueOrderstate,null, null);
        return;
    }

    /**
     * Runs loadDb in the calling thread. The ctr rows it finds are handed to the service's put
     * pool for processing.
     */
    @Override
    public void loadContractCtrlProcess() {
        loadDb();
    }


    /**
     * Turns the rules under one parent code into process records for a clue. It reads the clue by
     * code, queries the rules in level order, builds one record per rule until an "or" rule, saves
     * the records in one batch and returns them.
     */
    @Override
    public List<CtCustCluePprocessDomain> saveCtcustCtrRule(CtCustClueCtrDomain ctCustClueCtrDomain) {
        // Returns null without saving anything if the tenant is missing or the clue or matching
        // rules cannot be found.
        if (EmptyUtil.isEmpty(ctCustClueCtrDomain) || StringUtils.isEmpty(ctCustClueCtrDomain.getTenantCode())) {
            logger.error("ct.CtCustclueServiceImpl.saveCtcustCtrRule-ctCustClueCtrDomain-param-is-null");
            return null;
        }
        //查询线索列表
        CtCustclueReDomain ctCustclueReDomain = getCustclueByCode(ctCustClueCtrDomain.getTenantCode(), ctCustClueCtrDomain.getCustclueCode());
        if (EmptyUtil.isEmpty(ctCustclueReDomain)) {
            logger.error("ct.CtCustclueServiceImpl.saveCtcustCtrRule.ctCustclueReDomain");
            return null;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", ctCustclueReDomain.getTenantCode());
        // When there is no rule code, top-level rules are selected by using "-1" as the parent
        // code. orderLev requests the rules in level order.
        if (StringUtils.isNotBlank(ctCustClueCtrDomain.getCustclueRuleCode())) {
            param.put("custclueRulePcode", ctCustClueCtrDomain.getCustclueRuleCode());
        }else {
            param.put("custclueRulePcode", "-1");
        }

        param.put("orderLev",true);
        // No startRow or rows key is set, so which rules arrive depends on the paging defaults of
        // queryCtCustclueRulePage.
        QueryResult<CtCustclueRule> queryCtCustclueRules = ctCustclueRuleService.queryCtCustclueRulePage(param);
        List<CtCustclueRule> ctCustclueRules = queryCtCustclueRules.getRows();

        if (EmptyUtil.isEmpty(queryCtCustclueRules) || ListUtil.isEmpty(ctCustclueRules)) {
            logger.error("ct.CtCustclueServiceImpl.saveCtcustCtrRule.queryCtCustclueRules", param.toString());
            return null;
        }

        List<CtCustCluePprocessDomain> ctCustCluePprocessDomainList=new ArrayList<>();
        for (CtCustclueRule ctCustclueRule : ctCustclueRules) {
            // A null from makeCtCustCluePprocessDomain is skipped, but the "or" check below still
            // applies to that rule.
            CtCustCluePprocessDomain ctCustCluePprocessDomain = makeCtCustCluePprocessDomain(ctCustclueReDomain , ctCustclueRule);
            if (null!=ctCustCluePprocessDomain){
                ctCustCluePprocessDomainList.add(ctCustCluePprocessDomain);
            }
            // An "or" rule ends the chain. Its own process record is still kept, but no later rule
            // is added. "and" rules, or rules with no connector, let the loop continue.
            if (StringUtils.isNotBlank(ctCustclueRule.getCustclueRuleCon()) && "or".equals(ctCustclueRule.getCustclueRuleCon())){
                break;
            }
        }
        // All process records collected are saved in a single batch before they are returned. The
        // list may be empty if every rule failed to map to a record.
        ctCustCluePprocessService.saveCtCustCluePprocessBatch(ctCustCluePprocessDomainList);
        return ctCustCluePprocessDomainList;
    }


    /**
     * Advances the flow by one step. It runs the rule of the given process against its clue and,
     * on success, expands that rule's child rules into new process records and queues them.
     */
    @Override
    public String sendSaveCtcustCtrProcess(CtCustCluePprocessDomain ctCustCluePprocessDomain) {

        if (EmptyUtil.isEmpty(ctCustCluePprocessDomain)) {
            // A null input returns this fixed marker text, so callers can tell a missing argument
            // from a failed or finished step, which returns an empty string.
            return "ctCustClueCtrDomain.is.null";
        }
        // A null result from sendNextctCustClueRule means routing failed or ended.
        // saveCtcustCtrRule then returns null and this method returns an empty string.
        List<CtCustCluePprocessDomain> custCluePprocessesList = saveCtcustCtrRule(sendNextctCustClueRule(ctCustCluePprocessDomain));
        if (ListUtil.isNotEmpty(custCluePprocessesList)) {
            // The processes service comes from a static accessor on CtCustCluePprocessServiceImpl,
            // not from the injected field, and the same instance serves as the pool and as the
            // thread's target.
            CtCustCluePprocessServiceImpl.getProcessesService().addPutPool(new ProcessesPutThread(CtCustCluePprocessServiceImpl.getProcessesService(), custCluePprocessesList));
            // The returned code is only the first process code. The full list is handed to the
            // processes pool to run asynchronously.
            return custCluePprocessesList.get(0).getCustcluePprocessCode();
        }
        return "";
    }

    /**
     * Each statistics query hands the map to the mapper and returns its rows. A failure is logged
     * and yields null, so callers must handle null as well as an empty list.
     */
    @Override
    public List<CtCustclueStatistics> queryCtcustStatistics(Map<String, Object> param){
        List<CtCustclueStatistics> result=null;
        try {
            result = this.ctCustclueMapper.queryCtcustStatistics(param);
        }catch (Exception e){
            logger.error("ct.CtCustclueServiceImpl.queryCtcustStatistics",e);
        }
        return result;
    }

    @Override
    public List<CtCustclueStatistics> queryAllCtcustStatistics(Map<String, Object> param){
        List<CtCustclueStatistics> result=null;
        try {
            result = this.ctCustclueMapper.queryAllCtcustStatistics(param);
        }catch (Exception e){
            logger.error("ct.CtCustclueServiceImpl.queryAllCtcustStatistics",e);
        }
        return result;
    }


    @Override
    public List<CtCustclueStatistics> queryCtcustHouseType(Map<String, Object> param){
        List<CtCustclueStatistics> result=null;
        try {
            result = this.ctCustclueMapper.queryCtcustHouseType(param);
        }catch (Exception e){
            logger.error("ct.CtCustclueServiceImpl.queryCtcustHouseType",e);
        }
        return result;
    }

    @Override
    public List<CtCustclueStatistics> queryCtcustSource(Map<String, Object> param){
        List<CtCustclueStatistics> result=null;
        try {
            result = this.ctCustclueMapper.queryCtcustSource(param);
        }catch (Exception e){
            logger.error("ct.CtCustclueServiceImpl.queryCtcustSource",e);
        }
        return result;
    }

    @Override
    public List<CtCustclueMonth> queryCtctutclueByYear(Map<String, Object> param){
        List<CtCustclueMonth> result=null;
        try {
            result = this.ctCustclueMapper.queryCtctutclueByYear(param);
        }catch (Exception e){
            logger.error("ct.CtCustclueServiceImpl.queryCtcustSource",e);
        }
        return result;
    }

    @Override
    public List<CtCustclueMonth> queryCtctutclueByYearStatistics(Map<String, Object> param){
        List<CtCustclueMonth> result=null;
        try {
            result = this.ctCustclueMapper.queryCtctutclueByYearStatistics(param);
        }catch (Exception e){
            logger.error("ct.CtCustclueServiceImpl.queryCtcustSource",e);
        }
        return result;
    }

    /**
     * Executes one process record. It loads the clue's ctr record and the process's rule, calls
     * the rule's API with the clue, narrows the rows to candidates in the clue's area, picks one
     * at random, maps its fields through the rule's column template and writes them onto the clue.
     * Every failure goes through errorPayOut and yields null; success yields a domain naming the
     * same rule.
     */
    private CtCustClueCtrDomain sendNextctCustClueRule(CtCustCluePprocessDomain ctCustCluePprocessDomain) {
        // The process code and tenant are kept aside because every errorPayOut call below needs
        // them. The ctr record read next is the first row of the clue's ctr records with the order
        // flag set, and it is the object both errorPayOut and the success path write.
        String custcluePprocessCode = ctCustCluePprocessDomain.getCustcluePprocessCode();
        String tenantCode = ctCustCluePprocessDomain.getTenantCode();
        //查询整个流程表
        CtCustClueCtr ctCustClueCtr = ctCustClueCtrService.queryCtCustClueCtrPage(
                getQueryMapParam("tenantCode,custclueCode,order", new Object[]{tenantCode, ctCustCluePprocessDomain.getCustclueCode(), true})
        ).getList().get(0);
       //根据流程对象查询规则信息对象
        CtCustclueRule ctCustclueRule = ctCustclueRuleService.getCtCustclueRuleByCode(ctCustCluePprocessDomain.getTenantCode(), ctCustCluePprocessDomain.getCustclueRuleCode());
        // A missing rule fails the process before the ctr record receives the rule and process
        // codes, so that failure is stored without them.
        if (EmptyUtil.isEmpty(ctCustclueRule)) {
            logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.sendSaveCtcustCtrProcess", "根据规则明细  查询分配规则不存在" + ctCustCluePprocessDomain.getCustclueRuleCode() + "--" + ctCustCluePprocessDomain.getTenantCode());
            return errorPayOut(tenantCode, custcluePprocessCode, "根据规则明细  查询分配规则不存在", ctCustClueCtr);
        }

        //回填ctCustClueCtr的规则和流程编码
        ctCustClueCtr.setCustclueRuleCode(ctCustclueRule.getCustclueRuleCode());
        // From here on, any errorPayOut writes the ctr record with this rule code and process code
        // attached.
        ctCustClueCtr.setCustcluePprocessCode(ctCustCluePprocessDomain.getCustcluePprocessCode());

        //根据线索code查询线索信息
        CtCustclueReDomain ctCustclueReDomain = getCustclueByCode(ctCustCluePprocessDomain.getTenantCode(), ctCustCluePprocessDomain.getCustclueCode());
        // The clue is read again by code, so the latest areaCode and custclueId are used for
        // matching and for the final update.
        if (null == ctCustclueReDomain) {
            return errorPayOut(tenantCode, custcluePprocessCode, "查询线索列表为空", ctCustClueCtr);
        }
        // Area matching needs the area code, so a clue without one fails before the API is called.
        if (EmptyUtil.isEmpty(ctCustclueReDomain.getAreaCode())) {
            logger.error("ct.CtCustclueServiceImpl.saveCtcustCtrRule", ".getAreaCode-is-null");
            return errorPayOut(tenantCode, custcluePprocessCode, "查询线索区域code为空-" + ctCustclueReDomain.getCustclueCode(), ctCustClueCtr);
        }
        //查询获取相关信息
        //进行实时调用查询信息
        HashMap<String, Object> makeMap = new HashMap<>();
        // Only the clue domain is exposed to the parameter template. Nothing from the rule or the
        // process goes into makeMap.
        makeMap.put("ctCustclueReDomain", ctCustclueReDomain);
        //开启查询分配人员
        List<CtCustclueRuser> resultList = null;
        // Only rules with auto value 1 restrict assignment to users whose rule-user state is "1".
        // If that list is empty the process fails. For any other auto value, a random pick is made
        // from channels within the area.
        if (null != ctCustclueRule.getCustclueRuleAuto() && ctCustclueRule.getCustclueRuleAuto() == 1) {
            HashMap<String, Object> queryRusetMap = new HashMap<>();
            queryRusetMap.put("tenantCode", ctCustclueRule.getTenantCode());

            queryRusetMap.put("custclueRuleCode", ctCustclueRule.getCustclueRuleCode());
            queryRusetMap.put("custclueRuserState", "1");
            // Only custclueRuserPro of each enabled user is used later, when getQueryMap looks for
            // API rows containing that value.
            QueryResult<CtCustclueRuser> queryRuserResult = ctCustclueRuserService.queryCtCustclueRuserPage(queryRusetMap);
            if (!EmptyUtil.isEmpty(queryRuserResult) && ListUtil.isNotEmpty(queryRuserResult.getList())) {
                resultList = queryRuserResult.getList();
            } else {
                return errorPayOut(tenantCode, custcluePprocessCode, "根据分配规则-查询用户开启了规则的为空", ctCustClueCtr);
            }
        }
        // The request body for the rule's API call is built from the rule's data parameter
        // template, with the clue domain available under the key "ctCustclueReDomain".
        String makeResult = SoaUtil.makeParam(ctCustclueRule.getDataParam(), ctCustclueRule.getDataCom(), makeMap);

        Object obj = null;
        try {
            // The API code comes from the rule. A thrown exception fails the process, with the
            // built request and the API code in the memo.
            obj = UddiUtil.invokeUrl("API", ctCustclueRule.getCustclueRuleApicode(), makeResult, null);
        } catch (Exception e) {
            logger.error("ct.CtCustclueServiceImpl.sendSaveCtcustCtrProcess.error.param", makeResult);
            logger.error("ct.CtCustclueServiceImpl.sendSaveCtcustCtrProcess.error.e", "sendSaveCtcustCtrProcess:" + ctCustclueRule.getCustclueRuleId() + ";dataCallurl:" + ctCustclueRule.getCustclueRuleApicode(), e);
            return errorPayOut(tenantCode, custcluePprocessCode, "调用api查询接口出现error-" + makeResult + "-" + ctCustclueRule.getCustclueRuleApicode(), ctCustClueCtr);
        }
        OutMessage outMessage = null;
        String res;
        // The call may return an OutMessage wrapper or a bare string. An error wrapper, an empty
        // reObj or any other result type fails the process.
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            if (outMessage.isError() || null == outMessage.getReObj()){
                return errorPayOut(tenantCode, custcluePprocessCode, "outMessage出错或getReObj为空-" + makeResult + "-" + ctCustclueRule.getCustclueRuleApicode(), ctCustClueCtr);
            }else {
                // reObj is turned into text with toString, so the later JSON parse works only if
                // that text is a JSON list.
                res = outMessage.getReObj().toString();
            }

        } else if (obj instanceof String) {
            res = (String) obj;
        } else {
            return errorPayOut(tenantCode, custcluePprocessCode, "调用api返回结果为空或类型不符-" + makeResult + "-" + ctCustclueRule.getCustclueRuleApicode(), ctCustClueCtr);
        }

        Map<String, Object> queryMap = null;
        List<Map<String, Object>> queryList = null;
        // Only a response containing "[" is parsed as a JSON list. Any other response leaves
        // queryList null, and the process then fails with the empty queryMap error.
        if (res.indexOf("[") >= 0) {
            // Each element is read as a map from field name to value, and these rows are the
            // candidates for every matching step below.
            queryList = (List) JsonUtil.buildNormalBinder().getJsonToList(res, Map.class);
        }
        logger.error("ct.CtCustclueServiceImpl.调用api查询结果："+ctCustclueRule.getCustclueRuleApicode(), queryList);

        String areaCode = ctCustclueReDomain.getAreaCode();
        //匹配区域接口
        List<Map<String, Object>> mscResultList = null;
        if (ListUtil.isNotEmpty(queryList)) {
            // The area request is built by string concatenation: areaCode "A1" and tenant "T1"
            // give {"areaCode":"A1","tenantCode":"T1" }. The values are inserted as they are, and
            // the tenant comes from the rule rather than from the process.
            String queryArea = "{\"areaCode\":\"" + areaCode + "\",\"tenantCode\":\"" + ctCustclueRule.getTenantCode() + "\" }";
            // Selection is random: with several equally matching candidates, repeated runs can
            // assign different ones.
            Random random = new Random();
            // With enabled users, candidates are the API rows matching those users and then the
            // uconfig range entries. Without enabled users, the API rows are matched against the
            // mschannel area configuration.
            if (ListUtil.isNotEmpty(resultList)) {
                logger.error("ct.CtCustclueServiceImpl.开启自动派发的经销商："    , resultList);
              //筛选查询已经经销商和渠道的list求交集
                List<Map<String, Object>> mapList =getQueryMap(resultList , queryList);
                if (ListUtil.isNotEmpty(mapList)){
                    logger.error("ct.CtCustclueServiceImpl.筛选出存在开启派发的经销商："+ ctCustclueRule.getCustclueRuleApicode(), mapList);

                       //查询出在范围之内的经销商
                    mscResultList = queryAreaRange("um.uconfig.queryCustClueRange", queryArea);
                    logger.error("ct.CtCustclueServiceImpl.筛选查询符合范围的经销商："+ ctCustclueRule.getCustclueRuleApicode(), mscResultList);

                    //求查询出在范围之内的符合条件的list集合的交集  (判断memberPcode是否存在)
                    queryMap = getScopeByList(mapList, mscResultList,random);
                    logger.error("ct.CtCustclueServiceImpl.最终符合条件的经销商："+ ctCustclueRule.getCustclueRuleApicode(), queryMap);
                }

            } else {
             //没有开启派发的经销商区域包内随机抽取
                 //查询出在范围之内的经销商
                mscResultList = queryAreaRange("msc.mschannel.queryCustClueMschannelConfig", queryArea);
                // Without auto-dispatch, the pick is made at random among API rows that contain
                // any mschannelCode found in the area configuration.
                queryMap = getRegionByList(queryList, mscResultList, random);

            }
        }

        // queryMap stays null when the API gave no list, when no row matched an enabled user, or
        // when the range check found nothing. All of these fail with the same memo.
        if (MapUtil.isEmpty(queryMap)) {
            logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.sendSaveCtcustCtrProcess", "UddiUtil.queryMap 查询为空" + queryList + "------" + resultList);
            return errorPayOut(tenantCode, custcluePprocessCode, "queryMap 查询为空2292", ctCustClueCtr);
        }

        //获取规则明细调用信息
        String ruleCol = ctCustclueRule.getCustclueRuleCol();
        // The rule's column JSON maps clue fields to values. A string starting with "$" names a
        // key in the chosen row; for example "$memberPcode" copies queryMap.get("memberPcode"). A
        // non-string value is copied unchanged.
        Map<String, Object> jsonToMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ruleCol, String.class, Object.class);
        // An empty template fails the process after the API call has already been made, so the
        // external call is not skipped by a bad template.
        if (MapUtil.isEmpty(jsonToMap)) {
            logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.sendSaveCtcustCtrProcess", "UddiUtil.invokeUrl jsonToMap为空" + jsonToMap);
            return errorPayOut(tenantCode, custcluePprocessCode, "jsonToMap 转换为空-" + makeResult + "-" + ctCustclueRule.getCustclueRuleApicode(), ctCustClueCtr);
        }
        // dataState and oldDateState are removed from the map so they are used as the state
        // transition and not written as fields. They must be JSON integers; any other type causes
        // a ClassCastException here.
        Integer dataState = (Integer) jsonToMap.get("dataState");
        Integer oldDateState = (Integer) jsonToMap.get("oldDateState");
        jsonToMap.remove("dataState");
        jsonToMap.remove("oldDateState");
        // resultMap collects the fields to write onto the clue. Example: template
        // {"userCode":"$code","custclueOrderstate":1} with a chosen row holding code "U7" gives
        // {userCode=U7, custclueOrderstate=1}.
        HashMap<String, Object> resultMap = new HashMap<>();
        for (String str : jsonToMap.keySet()) {
            Object value = jsonToMap.get(str);
            if (value instanceof String) {
                // The check is for "$" anywhere in the string, but substring(1) always drops the
                // first character. A "$" reference therefore only matches a key when it comes
                // first. Strings without "$" are skipped entirely.
                if (((String) value).indexOf("$") != -1) {
                    // Keys are compared one by one, so a reference to a key the chosen row lacks
                    // simply adds nothing.
                    for (String queryStr : queryMap.keySet()) {
                        if (queryStr.equals(((String) value).substring(1))) {
                            resultMap.put(str, queryMap.get(queryStr));
                        }
                    }
                }
            } else {
                resultMap.put(str, value);
            }
        }
        // If no template entry resolved, nothing is written and the process fails. A template
        // holding only dataState and oldDateState also ends here, because both were removed above.
        if (MapUtil.isEmpty(resultMap)) {
            logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.sendSaveCtcustCtrProcess", "resultMap为空" + makeResult);
            return errorPayOut(tenantCode, custcluePprocessCode, "resultMap为空 为空-" + makeResult + "-" + ctCustclueRule.getCustclueRuleApicode(), ctCustClueCtr);
        }
        logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.sendSaveCtcustCtrProcess", "当前 规则queryMap【" + resultMap);

        //根据调用信息更新线索表
        try {
            // On success, the clue gets its new fields and state, the process moves from 0 to 2,
            // and the ctr record is set to 2. The returned domain names the same rule code so the
            // caller can look up its child rules next.
            updateCustclueState(ctCustclueReDomain.getCustclueId(), dataState, oldDateState, resultMap);
            ctCustCluePprocessService.updateCtCustCluePprocessStateByCode(tenantCode, custcluePprocessCode, 2, 0, null);
            ctCustClueCtr.setDataState(2);
            ctCustClueCtrService.updateCtCustClueCtr(makeCtCustClueCtrDomain(ctCustClueCtr));
            return sendNextctCustClueCtr(ctCustclueRule.getCustclueRuleCode(), ctCustclueRule.getTenantCode(), ctCustclueReDomain.getCustclueCode());
        } catch (Exception e) {
            // Any exception in the writes above turns into a failed process. Writes that completed
            // before the exception are not undone in this method.
            return errorPayOut(tenantCode, custcluePprocessCode, "更新线索列表或回填ctCustClueCtr出现异常", ctCustClueCtr);
        }
    }

    /**
     * Shared by both candidate paths. The caller chooses the API name, and only the list of rows
     * is returned.
     */
    private List<Map<String, Object>> queryAreaRange(String dataUrl, String queryArea) {
        Object areaObj = null;
        try {
            areaObj = UddiUtil.invokeUrl("API", dataUrl, queryArea, null);
        } catch (Exception e) {
            logger.error("ct.CtCustclueServiceImpl.sendSaveCtcustCtrProcess.开启检查查询经销商范围", queryArea);
            return null;
        }
        OutMessage outMessage = null;
        String res;
        if (areaObj instanceof OutMessage) {
            outMessage = (OutMessage) areaObj;
            if (outMessage.isError() || null == outMessage.getReObj()) {
                logger.error("ct.CtCustclueServiceImpl.sendSaveCtcustCtrProcess.开启检查查询经销商范围远程调用出错", queryArea);
                return null;
            }else {
                res = outMessage.getReObj().toString();
            }

        } else {
            res = (String) areaObj;
        }
        logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.查询经销商匹配范围", "UddiUtil.invokeUrl res" + res);
       Map<String, Object> queryMap= null;
       List<Map<String, Object>> queryList=null;
        // Like the main API call, only a list-shaped response is used. Any other response, or a
        // failed call, returns null, which makes both selectors return null.
        if (res.indexOf("[") >= 0) {
            logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.sendSaveCtcustCtrProcess", "UddiUtil.invokeUrl queryList------------【" + res);
            queryList = (List) JsonUtil.buildNormalBinder().getJsonToList(res, Map.class);
            logger.error("ct.CtCustclueServiceImpl.sendCtcustCtrRule.sendSaveCtcustCtrProcess", "UddiUtil.invokeUrl queryList" + queryList);
        }
        return queryList;
    }

/**从包含范围内mschannelCode的记录中随机抽取一条
 * @param queryList
 * @param mscResultList
 * @param random
 * @return
 */
private Map<String, Object> getRegionByList(List<Map<String, Object>> queryList , List<Map<String, Object>> mscResultList  ,Random random) {
    // Returns null when either list is null or empty, or when no API row holds any configured
    // channel code.
    if (!ListUtil.isEmpty(mscResultList) && !ListUtil.isEmpty(queryList)) {
        ArrayList<Map<String, Object>> resultList =new ArrayList<>();
        for (Map<String, Object> queryMap : queryList) {
            for (Map<String, Object> mscMap : mscResultList) {
                // containsValue tests every value in the row, not one named column. A row matches
                // if any of its fields equals the mschannelCode. A row can be added once for each
                // matching range entry, which gives it a higher chance in the random pick.
                if (queryMap.containsValue(mscMap.get("mschannelCode"))){
                    resultList.add(queryMap);
                }
            }
        }
        if (ListUtil.isEmpty(resultList)){
          return null;
        }
        // nextInt(size) picks an index from 0 to size-1 with equal odds for each entry. With
        // entries [R1, R1, R2], R1 is chosen two times in three.
        return resultList.get(random.nextInt(resultList.size()));
    }
    return null;
}

    /**从memberPcode在范围内的记录中随机抽取一条
     * @param mapList
     * @param mscResultList
     * @param random
     * @return
     */
    private Map<String, Object> getScopeByList(List<Map<String, Object>> mapList , List<Map<String, Object>> mscResultList ,Random random) {
        if (!ListUtil.isEmpty(mscResultList) && !ListUtil.isEmpty(mapList)) {
            ArrayList<Map<String, Object>> resultList =new ArrayList<>();
           // Range rows form the outer loop, the reverse of getRegionByList. The loop order
           // changes only list positions, not which rows qualify.
           for (Map<String, Object> mscMap : mscResultList) {
                for (Map<String, Object> mapMap : mapList) {
                    // Here the range row must contain the candidate's memberPcode among any of its
                    // values. Duplicates weight the random choice in the same way.
                    if (mscMap.containsValue(mapMap.get("memberPcode"))){
                        resultList.add(mapMap);
                    }
                }
            }
            if (ListUtil.isEmpty(resultList)){
                return null;
            }
            // Example: candidates M1 and M2, with M1 found in two range rows and M2 in one. The
            // list is [M1, M2, M1], so M1 is picked two times in three.
            return resultList.get(random.nextInt(resultList.size()));
        }
        return null;
    }
    /**
     * Narrows the API rows to those matching enabled users. It returns null instead of an empty
     * list when nothing matches, which leaves queryMap null in the caller.
     */
    private List<Map<String, Object>> getQueryMap(List<CtCustclueRuser> resultList , List<Map<String, Object>>  queryList) {
        List<Map<String, Object>> queryListResult =new ArrayList<>();
        for (CtCustclueRuser custclueRuser : resultList) {
            String userInfoCode = custclueRuser.getCustclueRuserPro();
            for (Map<String, Object> stringObjectMap : queryList) {
                // A user matches a row when any value in the row equals custclueRuserPro. A row
                // that matches several users is added several times.
                if (stringObjectMap.containsValue(userInfoCode)) {
                    queryListResult.add(stringObjectMap);
                }
            }
        }
        if (ListUtil.isNotEmpty(queryListResult)) {
            return queryListResult;
        }
       return null;
    }

    /**
     * This always returns null so that callers can end the chain with "return errorPayOut(...)".
     * It sets both the process record and the ctr record to state 3 with the message stored as
     * memo.
     */
    private CtCustClueCtrDomain errorPayOut(String tenantcode, String custcluePprocessCode, String errorStr, CtCustClueCtr ctCustClueCtr) {
        // The memo map goes to the process update as an extra field, so the process row stores the
        // same message as the ctr record.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memo", errorStr);
        logger.error("ct.CtCustclueServiceImpl.errorPayOut","custcluePprocessCode："+custcluePprocessCode+",errorStr:"+ errorStr);
        logger.error("ct.CtCustclueServiceImpl.errorPayOut", hashMap);
        //更新流程表
        ctCustCluePprocessService.updateCtCustCluePprocessStateByCode(tenantcode, custcluePprocessCode, 3, 0, hashMap);
        //更新流程对象

        ctCustClueCtr.setDataState(3);
        // The ctr object passed in is changed in place before it is written, so the caller's
        // reference also shows state 3 and the memo afterwards.
        ctCustClueCtr.setMemo(errorStr);
        logger.error("ct.CtCustclueServiceImpl.errorPayOut-ctCustClueCtr", ctCustClueCtr);
        ctCustClueCtrService.updateCtCustClueCtr(makeCtCustClueCtrDomain(ctCustClueCtr));
        return null;
    }

    /**
     * Builds the input for the next saveCtcustCtrRule round. A blank argument returns null, and
     * that round then ends without saving anything.
     */
    private CtCustClueCtrDomain sendNextctCustClueCtr(String ruleCode, String tenantCode, String ctCustclueCode) {
        if (StringUtils.isBlank(ruleCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ctCustclueCode)) {
            return null;
        }
        CtCustClueCtrDomain ctCustClueCtrDomain = new CtCustClueCtrDomain();
        ctCustClueCtrDomain.setCustclueRuleCode(ruleCode);
        ctCustClueCtrDomain.setTenantCode(tenantCode);
        ctCustClueCtrDomain.setCustclueCode(ctCustclueCode);
        return ctCustClueCtrDomain;
    }

    /**
     * 转换pojo对象为domain对象
     *
     * @param ctCustClueCtr
     * @return
     */
    private CtCustClueCtrDomain makeCtCustClueCtrDomain(CtCustClueCtr ctCustClueCtr) {
        if (null == ctCustClueCtr || null == ctCustClueCtr) {
            return null;
        }
        CtCustClueCtrDomain ctCustClueCtrDomain = new CtCustClueCtrDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustClueCtrDomain, ctCustClueCtr);
        } catch (Exception e) {
        }
        return ctCustClueCtrDomain;
    }

    /**
     * 由规则和线索组装流程domain对象
     *
     * @param ctCustclueReDomain
     * @param ctCustclueRule
     * @return
     */
    private CtCustCluePprocessDomain makeCtCustCluePprocessDomain(CtCustclueReDomain ctCustclueReDomain , CtCustclueRule ctCustclueRule) {
        // Returns null only when the clue or the rule is missing. saveCtcustCtrRule skips those
        // entries.
        if (null == ctCustclueReDomain || null == ctCustclueRule) {
            return null;
        }
        CtCustCluePprocessDomain ctCustCluePprocessDomain = new CtCustCluePprocessDomain();
        try {
            // The rule's properties are copied first, then the clue's. Fields present in both end
            // up with the clue's values.
            BeanUtils.copyAllPropertys(ctCustCluePprocessDomain,ctCustclueRule);
            BeanUtils.copyAllPropertys(ctCustCluePprocessDomain,ctCustclueReDomain);
        } catch (Exception e) {
        }

        // Every process record gets a new UUID code. This runs after the property copies so that
        // no copied field can replace it.
        ctCustCluePprocessDomain.setCustcluePprocessCode(createUUIDString());
        return ctCustCluePprocessDomain;
    }



    /**
     * Exposes the static ctr pool service. loadDb calls it each time rather than keeping the
     * instance.
     */
    public CustcluectrService getContractService() {
        return CtCustClueCtrServiceImpl.getCustcluectrService();
    }

    /**
     * 分页查询待处理的线索流程并放入处理池
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // The filter value is the string "0". Records set to 2 or 3 by sendNextctCustClueRule
            // or errorPayOut fall outside it.
            map.put("dataState", "0");
            QueryResult<CtCustClueCtr> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // The start row is read from the service on each pass rather than counted here.
                // The service is expected to advance it as pages are taken.
                startRow = getContractService().getStartRow();
                map.put("startRow", startRow);
                // The page size also comes from the pool service, and the same value is compared
                // with the page length below to decide whether to read another page.
                map.put("rows", getContractService().getPage());
                result = ctCustClueCtrService.queryCtCustClueCtrPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows()
                        && !result.getRows().isEmpty()) {
                    // Each non-empty page goes to the pool as one put thread. The ctr service bean
                    // is looked up in the Spring context by name instead of using the injected
                    // field.
                    getContractService().addPutPool(new CtCustClueCtrPutThread(getContractService(),
                            (CtCustClueCtrService) SpringApplicationContextUtil.getBean("ctCustClueCtrService"), result.getRows()));
                    // A page exactly full of rows triggers one more query. If the total is an
                    // exact multiple of the page size, that last query returns empty and ends the
                    // loop.
                    if (result.getRows().size() != getContractService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } while (flag);
            // initStartRow runs only after the loop ends normally. An exception skips it and is
            // rethrown as ApiException with the cause attached.
            getContractService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueServiceImpl.loadDb.an.e", e);
        }
    }
}

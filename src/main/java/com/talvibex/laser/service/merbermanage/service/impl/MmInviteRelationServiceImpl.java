/*
 * Stores, reads, updates and deletes invite relation records through MmInviteRelationMapper, and
 * links invited open ids to member codes. Saves and updates copy a MmInviteRelationDomain onto a
 * MmInviteRelation model, fill defaults from the database clock, then write the model. Private
 * helpers wrap each mapper call: reads log the error and return null or 0, while writes wrap it in
 * ApiException. Both setters must run before use; the member service is needed only by
 * taskFlushInvitedByOpendID.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmInviteRelationMapper;
import com.talvibex.laser.service.merbermanage.domain.MmInviteRelationDomain;
import com.talvibex.laser.service.merbermanage.model.MmInviteRelation;
import com.talvibex.laser.service.merbermanage.model.MmMbuser;
import com.talvibex.laser.service.merbermanage.service.MmInviteRelationService;
import com.talvibex.laser.service.merbermanage.service.MmMerberService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MmInviteRelationServiceImpl extends BaseServiceImpl implements MmInviteRelationService{
    /**
     * Prefix for every log entry and ApiException code raised here, so each error names the method
     * it came from.
     */
    private static final String SYS_CODE = "mm.MmInviteRelationServiceImpl";
    private MmInviteRelationMapper mmInviteRelationMapper;
    /**
     * Used only by taskFlushInvitedByOpendID to look up members by open id.
     */
    private MmMerberService mmMerberService;

    public void setMmInviteRelationMapper(MmInviteRelationMapper mmInviteRelationMapper) {
        this.mmInviteRelationMapper = mmInviteRelationMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock; on failure it logs and returns
     * null, so the timestamp fields can end up null.
     */
    private Date getSysDate(){
        try{
            return mmInviteRelationMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means the domain passed; the only rejection is a null domain, which returns
     * a non-blank message that callers turn into an ApiException.
     */
    private String checkInviteRelation(MmInviteRelationDomain mmInviteRelationDomain) {
        String rest="";
        if (null == mmInviteRelationDomain) {
            return "参数为空";
        }
        return rest;
    }
    /**
     * Fills only what the caller left empty (state 0, creation time, a code from
     * createUUIDString), but always overwrites the modified time.
     */
    private void setInviteRelationDefault(MmInviteRelation mmInviteRelation) {
        if (null == mmInviteRelation) {
            return;
        }
        if (null == mmInviteRelation.getDataState()) {
            mmInviteRelation.setDataState(0);
        }
        if (null == mmInviteRelation.getGmtCreate()) {
            mmInviteRelation.setGmtCreate(this.getSysDate());
        }
        mmInviteRelation.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(mmInviteRelation.getInviteRelationCode())) {
            mmInviteRelation.setInviteRelationCode(createUUIDString());
        }
    }

    /**
     * Returns 0 when the mapper call fails, so a failure looks the same as an empty table.
     */
    private int getInviteRelationMaxCode() {
        try {
            return mmInviteRelationMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInviteRelationMaxCode", e);
            return 0;
        }
    }
    /**
     * On update only the modified time is refreshed; the creation time and code keep whatever the
     * copied domain or stored row had.
     */
    private void setInviteRelationUpdataDefault(MmInviteRelation mmInviteRelation) {
        if (null == mmInviteRelation) {
            return;
        }
        mmInviteRelation.setGmtModified(this.getSysDate());
    }
    private void saveInviteRelationModel(MmInviteRelation mmInviteRelation) throws ApiException {
        if (null == mmInviteRelation) {
            return;
        }
        try {
            mmInviteRelationMapper.insert(mmInviteRelation);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInviteRelationModel.ex", e);
        }
    }
    /**
     * A null id or a mapper failure both give null, which updateInviteRelation reports as missing
     * data.
     */
    private MmInviteRelation getInviteRelationModelById(Integer inviteRelationId) {
        if (null == inviteRelationId) {
            return null;
        }
        try {
            return mmInviteRelationMapper.selectByPrimaryKey(inviteRelationId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInviteRelationModelById", e);
            return null;
        }
    }

    /**
     * An empty key map returns null without querying, so an empty map can never match an arbitrary
     * row.
     */
    public MmInviteRelation getInviteRelationModelByCode(Map<String, Object> inviteRelationCodeMap) {
        if (null == inviteRelationCodeMap || inviteRelationCodeMap.isEmpty()) {
            return null;
        }
        try {
            return mmInviteRelationMapper.getByCode(inviteRelationCodeMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInviteRelationModelByCode", e);
            return null;
        }
    }

    public void delInviteRelationModelByCode(Map<String, Object> inviteRelationCodeMap) {
        if (null == inviteRelationCodeMap || inviteRelationCodeMap.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            result = mmInviteRelationMapper.delByCode(inviteRelationCodeMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInviteRelationModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero rows (no match) and two or more rows (a key map
        // that is not unique) both raise ApiException.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delInviteRelationModelByCode.num");
        }

    }
    private void deleteInviteRelationModel(Integer inviteRelationId) throws ApiException {
        if (null == inviteRelationId) {
            return;
        }
        int result = 0;
        try {
            result = mmInviteRelationMapper.deleteByPrimaryKey(inviteRelationId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInviteRelationModel.ex", e);
        }
        // As with the delete by code, any row count other than 1 is treated as an error after the
        // delete has run.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deleteInviteRelationModel.num");
        }
    }
    private void updateInviteRelationModel(MmInviteRelation mmInviteRelation) throws ApiException {
        if (null == mmInviteRelation) {
            return;
        }
        try {
            mmInviteRelationMapper.updateByPrimaryKeySelective(mmInviteRelation);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInviteRelationModel.ex", e);
        }
    }
    /**
     * A null id or target state makes this a silent no-op, while a null oldDataState is still put
     * into the map.
     */
    private void updateStateInviteRelationModel(Integer inviteRelationId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == inviteRelationId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("inviteRelationId", inviteRelationId);
        paramMap.put("dataState", dataState);
        // For example, id 5, state 1 and old state 0 give the map {inviteRelationId=5,
        // dataState=1, oldDataState=0}; if the mapper reports 0 rows changed, the ".null"
        // ApiException is raised.
        paramMap.put("oldDataState",oldDataState);
        int result = 0;
        try {
            result = mmInviteRelationMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInviteRelationModel.ex", e);
        }
        if (result <=0 ) {
            throw new ApiException(SYS_CODE + ".updateStateInviteRelationModel.null");
        }
    }
    /**
     * Passing an existing model lets updates overlay the domain on the stored row; passing null
     * starts from a new model. A copy failure is logged and gives null.
     */
    private MmInviteRelation makeInviteRelation(MmInviteRelationDomain mmInviteRelationDomain, MmInviteRelation mmInviteRelation) {
        if (null == mmInviteRelationDomain) {
            return null;
        }
        if (null == mmInviteRelation) {
            mmInviteRelation = new MmInviteRelation();
        }
        try {
            // The model is the first argument and is what gets returned, so the copy is expected
            // to fill it from the domain.
            BeanUtils.copyAllPropertys(mmInviteRelation, mmInviteRelationDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInviteRelation", e);
            return null;
        }
        return mmInviteRelation;
    }

    private List<MmInviteRelation> queryInviteRelationModelPage(Map<String, Object> paramMap) {
        try {
            return mmInviteRelationMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInviteRelationModel", e);
            return null;
        }
    }

    /**
     * Failures are logged and give a count of 0 instead of an exception, so paging still gets a
     * number.
     */
    private int countInviteRelation(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mmInviteRelationMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInviteRelation", e);
        }
        return count;
    }

    /**
     * The order matters: validate, copy, set defaults, then insert. The code returned is the one
     * set by the caller or generated in setInviteRelationDefault.
     */
    @Override
    public String saveInviteRelation(MmInviteRelationDomain mmInviteRelationDomain) throws ApiException {
        String checkMsg = this.checkInviteRelation(mmInviteRelationDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveInviteRelation.checkInviteRelation", checkMsg);
        }
        MmInviteRelation mmInviteRelation = this.makeInviteRelation(mmInviteRelationDomain, null);
        this.setInviteRelationDefault(mmInviteRelation);
        this.saveInviteRelationModel(mmInviteRelation);
        return mmInviteRelation.getInviteRelationCode();
    }

    @Override
    public void updateInviteRelationState(Integer inviteRelationId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateInviteRelationModel(inviteRelationId, dataState,oldDataState);

    }

    @Override
    public void updateInviteRelation(MmInviteRelationDomain mmInviteRelationDomain) throws ApiException {
        String checkMsg = this.checkInviteRelation(mmInviteRelationDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateInviteRelation.checkInviteRelation", checkMsg);
        }
        // The stored row is read first so that fields the domain leaves unset keep their stored
        // values after the copy.
        MmInviteRelation oldMmInviteRelation = this.getInviteRelationModelById(mmInviteRelationDomain.getInviteRelationId());
        if (null == oldMmInviteRelation) {
            throw new ApiException(SYS_CODE + ".updateInviteRelation.null", "数据为空");
        }
        MmInviteRelation mmInviteRelation = this.makeInviteRelation(mmInviteRelationDomain, oldMmInviteRelation);
        this.setInviteRelationUpdataDefault(mmInviteRelation);
        this.updateInviteRelationModel(mmInviteRelation);
    }

    @Override
    public MmInviteRelation getInviteRelation(Integer inviteRelationId) {
        return this.getInviteRelationModelById(inviteRelationId);
    }

    @Override
    public void deleteInviteRelation(Integer inviteRelationId) throws ApiException {
        this.deleteInviteRelationModel(inviteRelationId);
    }

    /**
     * The list and the count run with the same paramMap, so the record count matches the filter.
     * Only the record count is set on PageTools, and the list may be null if the query failed.
     */
    @Override
    public QueryResult<MmInviteRelation> queryInviteRelationPage(Map<String, Object> paramMap) {
        List<MmInviteRelation> list = this.queryInviteRelationModelPage(paramMap);
        QueryResult<MmInviteRelation> result = new QueryResult<MmInviteRelation>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInviteRelation(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public MmInviteRelation getInviteRelationByCode(Map<String, Object> inviteRelationCodeMap) {
        return this.getInviteRelationModelByCode(inviteRelationCodeMap);
    }
    @Override
    public void delInviteRelationByCode(Map<String, Object> inviteRelationCodeMap) throws ApiException {
        this.delInviteRelationModelByCode(inviteRelationCodeMap);
    }

    @Override
    public QueryResult<Map<String, Object>> queryInvinteds(Map<String, Object> param) {
        return null;
    }

    /**
     * A null or empty filter returns null instead of running an unfiltered query over every
     * relation.
     */
    @Override
    public List<MmInviteRelation> queryInviteRelationList(Map<String, Object> param) {
        if (MapUtil.isEmpty(param)) {
            return null;
        }
        List<MmInviteRelation> mmInviteRelationList = queryInviteRelationModelPage(param);
        return mmInviteRelationList;
    }

    /**
     * Finds relations still waiting for an invited member code, finds members by the relations'
     * invited open ids, and writes each member code onto the relations for that open id. For
     * example, rows with open ids A, A and B give the set {A, B}; if only A has a member, one
     * update runs, num becomes 1 and count adds the rows the mapper reports.
     */
    @Override
    public void taskFlushInvitedByOpendID() {
        // 1、获取待刷新邀请关系的数据
        List<MmInviteRelation> mmInviteRelationList = queryNoneInviteRelationModel();
        this.logger.info(SYS_CODE+".taskFlushInvitedByOpendID","本次待刷新邀请关系数据量："+ (null == mmInviteRelationList ? 0 : mmInviteRelationList.size()));
        // A set so that an open id shared by several relations is looked up and updated once.
        Set<String> set = new HashSet<String>();
        if(ListUtil.isNotEmpty(mmInviteRelationList)){
            for (MmInviteRelation mmInviteRelation : mmInviteRelationList) {
                String invitedOpenId = mmInviteRelation.getInvitedOpenId();
                set.add(invitedOpenId);
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("openIds",set);
            QueryResult<MmMbuser> queryMbuserResult = mmMerberService.queryMbuserPage(map);
            // When no member matches, the method returns here and the second log line is not
            // written.
            if (queryMbuserResult == null || !ListUtil.isNotEmpty(queryMbuserResult.getList())) {
                return;
            }
            // Maps open id to member code; if two members share an open id, the later one in the
            // list wins.
            Map<String,String> tempMerber = new HashMap<String,String>();
            List<MmMbuser> mmMbusers = queryMbuserResult.getList();
            for (MmMbuser mmMbuser : mmMbusers) {
                tempMerber.put(mmMbuser.getMbuserOpenid(),mmMbuser.getMerberCode());
            }

            // The lookup map is cleared and reused for the updates; each pass overwrites both
            // keys, so no openIds entry reaches the update statement.
            map.clear();
            int num = 0;
            int count = 0;

            // Open ids with no member, or with a blank member code, are skipped and do not count
            // toward num.
            for (String invitedOpenId : set) {
                String merberCode = tempMerber.get(invitedOpenId);
                if(StringUtils.isNotBlank(merberCode)){
                    map.put("invitedCode",merberCode);
                    map.put("invitedOpenId",invitedOpenId);
                    // An ApiException from this update stops the loop, so the remaining open ids
                    // are not processed in this run.
                    count += updateInvitedByOpendIdModel(map);
                    num++;
                }
            }
            this.logger.info(SYS_CODE+".taskFlushInvitedByOpendID","邀请关系修改次数："+ num +",总影响行数："+ count);
        }
    }


    /**
     * Returns null on failure, which the task treats the same as having nothing to refresh.
     */
    private List<MmInviteRelation> queryNoneInviteRelationModel() {
        try {
            return mmInviteRelationMapper.queryNoneInviteRelation();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryNoneInviteRelationModel", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, a failure here is thrown rather than logged, and the affected row
     * count is returned to be summed.
     */
    private int updateInvitedByOpendIdModel(Map<String, Object> map) throws ApiException {
        try {
            return mmInviteRelationMapper.updateInvitedByOpendId(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateInvitedByOpendIdModel.ex",e);
        }

    }

    public MmMerberService getMmMerberService() {
        return mmMerberService;
    }

    public void setMmMerberService(MmMerberService mmMerberService) {
        this.mmMerberService = mmMerberService;
    }
}

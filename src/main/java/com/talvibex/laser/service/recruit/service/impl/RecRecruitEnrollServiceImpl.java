/*
 * Stores recruitment enrollment records through RecRecruitEnrollMapper and keeps their attached
 * file records, a per-member activity count and, on approval, a group record in step with them. A
 * single save validates the tenant code, copies the domain onto a new model, fills defaults,
 * inserts it, bumps the member's count in a distributed map, and then saves each attached file
 * with the enrollment's identifying fields stamped on it. An update loads the stored row by id,
 * overlays the domain onto it, stamps the modification time and requires exactly one changed row.
 * A state change by id from 0 to 1 also creates a group built from the enrollment. Private helpers
 * wrap each mapper call: write failures become ApiException, and read failures are logged and
 * yield null or zero.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitEnrollMapper;
import com.talvibex.laser.service.recruit.dao.RecRecruitGroupMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollFileDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollFileReDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollReDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitGroupDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitEnroll;
import com.talvibex.laser.service.recruit.model.RecRecruitEnrollFile;
import com.talvibex.laser.service.recruit.service.RecRecruitEnrollFileService;
import com.talvibex.laser.service.recruit.service.RecRecruitEnrollService;
import com.talvibex.laser.service.recruit.service.RecRecruitGroupService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;

/**
 * The mapper and service collaborators arrive through the setters below rather than a constructor,
 * so every operation assumes they were injected before first use.
 */
public class RecRecruitEnrollServiceImpl extends BaseServiceImpl implements RecRecruitEnrollService {

    /**
     * Prefix for every log entry and ApiException code. For example,
     * "rec.RecRecruitEnrollServiceImpl.updateRecruitEnrollModel.num" names both the helper and the
     * check that failed.
     */
    private static final String SYS_CODE = "rec.RecRecruitEnrollServiceImpl";
    private RecRecruitEnrollMapper recRecruitEnrollMapper;
    private RecRecruitEnrollFileService recRecruitEnrollFileService;
    private RecRecruitGroupService recRecruitGroupService;
    private RecRecruitGroupMapper recRecruitGroupMapper;

    public void setRecRecruitEnrollMapper(RecRecruitEnrollMapper recRecruitEnrollMapper) {
        this.recRecruitEnrollMapper = recRecruitEnrollMapper;
    }
    public void setRecRecruitEnrollFileService(RecRecruitEnrollFileService recRecruitEnrollFileService){
        this.recRecruitEnrollFileService=recRecruitEnrollFileService;
    }

    public RecRecruitEnrollMapper getRecRecruitEnrollMapper() {
        return recRecruitEnrollMapper;
    }

    public RecRecruitEnrollFileService getRecRecruitEnrollFileService() {
        return recRecruitEnrollFileService;
    }

    public RecRecruitGroupService getRecRecruitGroupService() {
        return recRecruitGroupService;
    }

    public void setRecRecruitGroupService(RecRecruitGroupService recRecruitGroupService) {
        this.recRecruitGroupService = recRecruitGroupService;
    }

    public RecRecruitGroupMapper getRecRecruitGroupMapper() {
        return recRecruitGroupMapper;
    }

    public void setRecRecruitGroupMapper(RecRecruitGroupMapper recRecruitGroupMapper) {
        this.recRecruitGroupMapper = recRecruitGroupMapper;
    }

    /**
     * Time stamps come from the database clock rather than the JVM clock. On a query failure this
     * returns null, and the callers then store null time stamps.
     */
    private Date getSysDate() {
        try {
            return recRecruitEnrollMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid, and callers reject any non-blank result. Messages end in ";" so
     * that further checks can be appended to the same string.
     */
    private String checkRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) {
        if (null == recRecruitEnrollDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(recRecruitEnrollDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills dataState and gmtCreate only when the caller left them null, so supplied values
     * survive. gmtModified is always overwritten. A blank code is replaced by a generated UUID
     * string, which is why saveRecruitEnroll always has a code to return.
     */
    private void setRecruitEnrollDefault(RecRecruitEnroll recRecruitEnroll) {
        if (null == recRecruitEnroll) {
            return;
        }
        if (null == recRecruitEnroll.getDataState()) {
            recRecruitEnroll.setDataState(0);
        }
        // One database time serves both stamps, so a new record whose gmtCreate was not supplied
        // gets equal create and modify times.
        Date date = getSysDate();
        if (null == recRecruitEnroll.getGmtCreate()) {
            recRecruitEnroll.setGmtCreate(date);
        }
        recRecruitEnroll.setGmtModified(date);
        if (StringUtils.isBlank(recRecruitEnroll.getRecruitEnrollCode())) {
            recRecruitEnroll.setRecruitEnrollCode(createUUIDString());
        }
    }


    /**
     * Returns the mapper's maximum code, or 0 when the query throws, including when a null result
     * fails to unbox into the int.
     */
    private int getRecruitEnrollMaxCode() {
        int code = 0;
        try {
            return recRecruitEnrollMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getRecruitEnrollMaxCode",e);
        }
        return code;
    }

    /**
     * Touches only gmtModified, so the create time, state and code loaded from the stored row are
     * kept on update.
     */
    private void setRecruitEnrollUpdataDefault(RecRecruitEnroll recRecruitEnroll) {
        if (null == recRecruitEnroll) {
            return;
        }
        recRecruitEnroll.setGmtModified(getSysDate());
    }

    /**
     * The insert and the activity count share one try block, so a failure in either one surfaces
     * as the same ".saveRecruitEnrollModel.ex" ApiException.
     */
    private void saveRecruitEnrollModel(RecRecruitEnroll recRecruitEnroll) throws ApiException {
        if (null == recRecruitEnroll) {
            return;
        }
        try {
            recRecruitEnrollMapper.insert(recRecruitEnroll);
            addUserActivity(recRecruitEnroll.getMemberCode(), recRecruitEnroll.getMemberName());
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecruitEnrollModel.ex", e);
        }
    }


    /**
     * 添加用户活动数
     */
    private void addUserActivity(String userinfoCode, String userName) {

        // Reads the whole shared map under this key. A null result is treated as an empty map, so
        // the first enrollment ever creates it.
        Map<String, String> userActivityMap = SupDisUtil.getMapAll("fz_activity_key");
        if (userActivityMap == null) {
            userActivityMap = new HashMap<String, String>();
        }

        // A missing or empty entry starts the count at 1. Otherwise the number after the last
        // comma is incremented and the name is replaced by the current one; for example, "Li,4"
        // becomes "<name>,5".
        if (StringUtils.isEmpty(userActivityMap.get(userinfoCode))) {
            userActivityMap.put(userinfoCode, userName + "," + "1");
        } else {
            String oldValue = userActivityMap.get(userinfoCode);
            // Takes the digits after the last comma, so a name containing commas still parses:
            // "A,B,7" gives 7. A non-numeric tail throws NumberFormatException, which
            // saveRecruitEnrollModel wraps.
            int cnt = Integer.valueOf(oldValue.substring(oldValue.lastIndexOf(",") + 1));
            userActivityMap.put(userinfoCode, userName + "," + (cnt + 1));
        }

        // Writes the whole map back, replacing the stored one, including entries this call did not
        // touch.
        SupDisUtil.setMap("fz_activity_key", userActivityMap);

    }

    /**
     * An empty or null list is a no-op. Unlike the single save, this inserts rows only: it updates
     * no activity count and saves no files.
     */
    private void saveRecruitEnrollBatchModel(List<RecRecruitEnroll> recRecruitEnrollList) throws ApiException {
        if (null == recRecruitEnrollList || recRecruitEnrollList.isEmpty()) {
            return;
        }
        try {
            recRecruitEnrollMapper.insertBatch(recRecruitEnrollList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecruitEnrollBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed query alike, so callers cannot tell
     * these cases apart.
     */
    private RecRecruitEnroll getRecruitEnrollModelById(Integer recruitEnrollId) {
        if (null == recruitEnrollId) {
            return null;
        }
        try {
            return recRecruitEnrollMapper.selectByPrimaryKey(recruitEnrollId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRecruitEnrollModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and recruitEnrollCode keys as built by getRecruitEnrollByCode. An
     * empty map returns null without querying.
     */
    private RecRecruitEnroll getRecruitEnrollModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return recRecruitEnrollMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRecruitEnrollModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required. Zero rows (no match) or more than one raise ".num"
     * after the delete has run.
     */
    private void delRecruitEnrollModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = recRecruitEnrollMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRecruitEnrollModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delRecruitEnrollModelByCode.num");
        }
    }

    /**
     * Removes every enrollment of one recruitment within a tenant. The row count is not checked,
     * so deleting zero rows passes quietly.
     */
    private void deleteRecruitEnrollModelByRecruitCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = recRecruitEnrollMapper.delByRecruitCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecruitEnrollModelByRecruitCode.ex", e);
        }
    }

    /**
     * As with the delete by code, anything other than exactly one deleted row raises ".num".
     */
    private void deleteRecruitEnrollModel(Integer recruitEnrollId) throws ApiException {
        if (null == recruitEnrollId) {
            return;
        }
        int i = 0;
        try {
            i = recRecruitEnrollMapper.deleteByPrimaryKey(recruitEnrollId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecruitEnrollModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteRecruitEnrollModel.num");
        }
    }

    /**
     * Requires exactly one updated row, so a record deleted since it was loaded makes
     * updateRecruitEnroll fail with ".num".
     */
    private void updateRecruitEnrollModel(RecRecruitEnroll recRecruitEnroll) throws ApiException {
        if (null == recRecruitEnroll) {
            return;
        }
        int i = 0;
        try {
            i = recRecruitEnrollMapper.updateByPrimaryKeySelective(recRecruitEnroll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnrollModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnrollModel.num");
        }
    }

    /**
     * The extra map is merged after the fixed keys, so an expmap entry such as "dataState"
     * overrides the argument passed in. Returns the changed-row count, which is always at least 1
     * because zero throws ".null".
     */
    private int updateStateRecruitEnrollModel(Integer recruitEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recruitEnrollId", recruitEnrollId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = recRecruitEnrollMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollModel.null");
        }
        return i;
    }

    /**
     * A blank code or a null target state returns silently without touching the database. A null
     * tenantCode is passed through as is.
     */
    private void updateStateRecruitEnrollModelByCode(String tenantCode, String recruitEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(recruitEnrollCode) || null == dataState) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitEnrollCode", recruitEnrollCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = recRecruitEnrollMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecruitEnrollModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when the model is
     * null. Passing the stored row lets fields the domain does not carry keep their stored values.
     * A copy failure is logged and yields null.
     */
    private RecRecruitEnroll makeRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain, RecRecruitEnroll recRecruitEnroll) {
        if (null == recRecruitEnrollDomain) {
            return null;
        }
        if (null == recRecruitEnroll) {
            recRecruitEnroll = new RecRecruitEnroll();
        }
        try {
            BeanUtils.copyAllPropertys(recRecruitEnroll, recRecruitEnrollDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRecruitEnroll", e);
            return null;
        }
        return recRecruitEnroll;
    }

    /**
     * Copies a model into the return-domain type; null input or a failed copy yields null.
     */
    private RecRecruitEnrollReDomain makeRecRecruitEnrollReDomain(RecRecruitEnroll recRecruitEnroll) {
        if (null == recRecruitEnroll) {
            return null;
        }
        RecRecruitEnrollReDomain recRecruitEnrollReDomain = new RecRecruitEnrollReDomain();
        try {
            BeanUtils.copyAllPropertys(recRecruitEnrollReDomain, recRecruitEnroll);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRecRecruitEnrollReDomain", e);
            return null;
        }
        return recRecruitEnrollReDomain;
    }

    /**
     * Returns null when the query fails, and queryRecruitEnrollPage passes that null on as the
     * page list.
     */
    private List<RecRecruitEnroll> queryRecruitEnrollModelPage(Map<String, Object> map) {
        try {
            return recRecruitEnrollMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRecruitEnrollModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countRecruitEnroll(Map<String, Object> map) {
        int i = 0;
        try {
            i = recRecruitEnrollMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRecruitEnroll", e);
        }
        return i;
    }

    /**
     * Order matters: validation runs before the copy, so a missing tenant code raises
     * ".saveRecruitEnroll.checkRecruitEnroll" with the message text before any model is built.
     */
    private RecRecruitEnroll createRecRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) {
        String msg = checkRecruitEnroll(recRecruitEnrollDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveRecruitEnroll.checkRecruitEnroll", msg);
        }
        RecRecruitEnroll recRecruitEnroll = makeRecruitEnroll(recRecruitEnrollDomain, null);
        setRecruitEnrollDefault(recRecruitEnroll);
        return recRecruitEnroll;
    }

    @Override
    public String saveRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) throws ApiException {
        RecRecruitEnroll recRecruitEnroll = createRecRecruitEnroll(recRecruitEnrollDomain);
        saveRecruitEnrollModel(recRecruitEnroll);
        // The caller's file domain objects are changed in place before being handed to the file
        // service one by one.
        if(ListUtil.isNotEmpty(recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList())){
            for (RecRecruitEnrollFileDomain recRecruitEnrollFileDomain : recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList()) {
                recRecruitEnrollFileDomain.setRecruitEnrollCode(recRecruitEnroll.getRecruitEnrollCode());
                recRecruitEnrollFileDomain.setTenantCode(recRecruitEnroll.getTenantCode());
                recRecruitEnrollFileDomain.setRecruitCode(recRecruitEnroll.getRecruitCode());
                recRecruitEnrollFileDomain.setRecruitName(recRecruitEnroll.getRecruitName());
                recRecruitEnrollFileDomain.setRecruitType(recRecruitEnroll.getRecruitType());
                recRecruitEnrollFileDomain.setMemberCode(recRecruitEnroll.getMemberCode());
                recRecruitEnrollFileDomain.setMemberName(recRecruitEnroll.getMemberName());
                recRecruitEnrollFileService.saveRecruitEnrollFile(recRecruitEnrollFileDomain);
            }
        }
        return recRecruitEnroll.getRecruitEnrollCode();
    }

    @Override
    public String saveRecruitEnrollBatch(List<RecRecruitEnrollDomain> recRecruitEnrollDomainList) throws ApiException {
        if (null == recRecruitEnrollDomainList || recRecruitEnrollDomainList.isEmpty()) {
            return null;
        }
        List<RecRecruitEnroll> recRecruitEnrollList = new ArrayList<RecRecruitEnroll>();
        String code = "";
        for (RecRecruitEnrollDomain recRecruitEnrollDomain : recRecruitEnrollDomainList) {
            RecRecruitEnroll recRecruitEnroll = createRecRecruitEnroll(recRecruitEnrollDomain);
            code = recRecruitEnroll.getRecruitEnrollCode();
            recRecruitEnrollList.add(recRecruitEnroll);
        }
        saveRecruitEnrollBatchModel(recRecruitEnrollList);
        return code;
    }

    @Override
    @Transactional
    public void updateRecruitEnrollState(Integer recruitEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == recruitEnrollId || null == dataState) return;
        int count = updateStateRecruitEnrollModel(recruitEnrollId, dataState, oldDataState, map);

        // count is always at least 1 here because the helper throws on zero, so the branch rests
        // only on the 0-to-1 transition. The enrollment row is re-read so that the group copies
        // its stored values.
        if(count > 0 && dataState == 1 && null != oldDataState && oldDataState == 0){
            //审核通过时创建集团
            RecRecruitEnroll recRecruitEnroll = recRecruitEnrollMapper.selectByPrimaryKey(recruitEnrollId);

            logger.error("dataState-----------------------g--------------------" + dataState);
            // The group takes its name, type, member, area and remark fields from the enrollment,
            // with origin "0".
            RecRecruitGroupDomain recRecruitGroup = new RecRecruitGroupDomain();
            recRecruitGroup.setTenantCode(recRecruitEnroll.getTenantCode());
            recRecruitGroup.setRecruitGroupName(recRecruitEnroll.getRecruitName());//集团名称
            recRecruitGroup.setRecruitGroupOrgin("0");
            recRecruitGroup.setRecruitGroupType(recRecruitEnroll.getRecruitType());
            // Start and end dates are both set to the current JVM time, unlike the enrollment
            // stamps, which use the database clock.
            recRecruitGroup.setRecruitGroupSdate(new Date());
            recRecruitGroup.setRecruitGroupEdate(new Date());
            recRecruitGroup.setMemberCode(recRecruitEnroll.getMemberCode());
            recRecruitGroup.setMemberName(recRecruitEnroll.getMemberName());
            recRecruitGroup.setAreaCode(recRecruitEnroll.getAreaCode());
            recRecruitGroup.setRecruitAuremark(recRecruitEnroll.getRecruitAuremark());
            recRecruitGroup.setRecruitPtype(recRecruitEnroll.getRecruitPtype());
            recRecruitGroup.setRecruitGroupType(recRecruitEnroll.getRecruitType());
            // The returned value is only logged and does not change this method's result.
            String cnt = recRecruitGroupService.saveRecruitGroup(recRecruitGroup);
            logger.error("recRecruitGroup-----------------------1--------------------" + cnt);
        }
    }

    @Override
    public void updateRecruitEnrollStateByCode(String tenantCode, String recruitEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(recruitEnrollCode) || StringUtils.isBlank(tenantCode)) return;
        updateStateRecruitEnrollModelByCode(tenantCode, recruitEnrollCode, dataState, oldDataState, map);
    }

    @Override
    public void updateRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) throws ApiException {
        String msg = checkRecruitEnroll(recRecruitEnrollDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnroll.checkRecruitEnroll", msg);
        }
        // A null id, a missing row and a failed read all end here as the
        // ".updateRecruitEnroll.null" exception.
        RecRecruitEnroll oldRecRecruitEnroll = getRecruitEnrollModelById(recRecruitEnrollDomain.getRecruitEnrollId());
        if (null == oldRecRecruitEnroll) {
            throw new ApiException(SYS_CODE + ".updateRecruitEnroll.null", "数据为空");
        }
        RecRecruitEnroll recRecruitEnroll = makeRecruitEnroll(recRecruitEnrollDomain, oldRecRecruitEnroll);
        setRecruitEnrollUpdataDefault(recRecruitEnroll);
        updateRecruitEnrollModel(recRecruitEnroll);
        // Each file in the domain is stamped with the updated enrollment's fields and passed to
        // saveRecruitEnrollFile. This method removes no existing file records.
        if(ListUtil.isNotEmpty(recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList())){
            for (RecRecruitEnrollFileDomain recRecruitEnrollFileDomain : recRecruitEnrollDomain.getRecRecruitEnrollFileDomainList()) {
                recRecruitEnrollFileDomain.setRecruitEnrollCode(recRecruitEnroll.getRecruitEnrollCode());
                recRecruitEnrollFileDomain.setTenantCode(recRecruitEnroll.getTenantCode());
                recRecruitEnrollFileDomain.setRecruitCode(recRecruitEnroll.getRecruitCode());
                recRecruitEnrollFileDomain.setRecruitName(recRecruitEnroll.getRecruitName());
                recRecruitEnrollFileDomain.setRecruitType(recRecruitEnroll.getRecruitType());
                recRecruitEnrollFileDomain.setMemberCode(recRecruitEnroll.getMemberCode());
                recRecruitEnrollFileDomain.setMemberName(recRecruitEnroll.getMemberName());
                recRecruitEnrollFileService.saveRecruitEnrollFile(recRecruitEnrollFileDomain);
            }
        }
    }

    @Override
    public RecRecruitEnroll getRecruitEnroll(Integer recruitEnrollId) {
        if (null == recruitEnrollId) {
            return null;
        }
        RecRecruitEnroll recRecruitEnroll=getRecruitEnrollModelById(recruitEnrollId);
        if (null == recRecruitEnroll) {
            return null;
        }
        // The file lookup uses the tenant and enrollment code read from the stored row, not values
        // supplied by the caller.
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",recRecruitEnroll.getTenantCode());
        map.put("recruitEnrollCode",recRecruitEnroll.getRecruitEnrollCode());
        List<RecRecruitEnrollFile> enrollFileList=recRecruitEnrollFileService.queryRecruitEnrollFilePage(map).getList();
        List<RecRecruitEnrollFileReDomain> fileReDomains=new ArrayList<>();
        if(enrollFileList != null && enrollFileList.size() !=0){
            for (RecRecruitEnrollFile file:enrollFileList) {
                RecRecruitEnrollFileReDomain fileReDomain =new RecRecruitEnrollFileReDomain();
                // A file whose copy fails is logged and still added as a blank entry, so the list
                // length matches the query result.
                try {
                    BeanUtils.copyAllPropertys(fileReDomain,file);
                }catch (Exception e){
                    logger.error(SYS_CODE + ".getRecruitEnroll", e);
                }
                fileReDomains.add(fileReDomain);
            }
        }
        // Always sets a list, which is empty rather than null when no files are found.
        recRecruitEnroll.setRecRecruitEnrollFileDomainList(fileReDomains);
        return recRecruitEnroll;
    }

    @Override
    public void deleteRecruitEnroll(Integer recruitEnrollId) throws ApiException {
        if (null == recruitEnrollId) {
            return;
        }
        deleteRecruitEnrollModel(recruitEnrollId);
    }

    @Override
    public QueryResult<RecRecruitEnroll> queryRecruitEnrollPage(Map<String, Object> map) {
        List<RecRecruitEnroll> recRecruitEnrollList = queryRecruitEnrollModelPage(map);
        QueryResult<RecRecruitEnroll> queryResult = new QueryResult<RecRecruitEnroll>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRecruitEnroll(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(recRecruitEnrollList);
        return queryResult;
    }

    @Override
    public RecRecruitEnroll getRecruitEnrollByCode(String tenantCode, String recruitEnrollCode) throws ApiException {
        if (StringUtils.isBlank(recruitEnrollCode) || StringUtils.isBlank(tenantCode)) return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitEnrollCode", recruitEnrollCode);
        return getRecruitEnrollModelByCode(map);
    }

    @Override
    public void deleteRecruitEnrollByCode(String tenantCode, String recruitEnrollCode) throws ApiException {
        if (StringUtils.isBlank(recruitEnrollCode) || StringUtils.isBlank(tenantCode)) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitEnrollCode", recruitEnrollCode);
        delRecruitEnrollModelByCode(map);
    }

    @Override
    public void deleteRecruitEnrollByRecruitCode(String tenantCode, String recruitCode) throws ApiException {
        if (StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitCode", recruitCode);
        deleteRecruitEnrollModelByRecruitCode(map);
    }
}

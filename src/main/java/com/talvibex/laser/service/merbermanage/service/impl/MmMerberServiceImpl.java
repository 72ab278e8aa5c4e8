/*
 * Manages member records (MmMerber) and the login users (MmMbuser) that belong to them, each
 * scoped by tenantCode, through two mappers. Public methods validate input with checkMerber or
 * checkMbuser, copy domain properties onto a model with makeMerber or makeMbuser, fill defaults
 * such as timestamps, codes and invite codes, and then call small private *Model wrappers around
 * the mappers. Most read wrappers log a failure and return null or 0, while write wrappers wrap it
 * in ApiException and often require an exact row count. Opening a member inserts member, user and
 * extension rows and hands the member to a static MerberService through putQueue. sendMerber then
 * moves merberState from 0 to 1 and requests a fund account, and udateCallFaccount moves it from 1
 * to 2.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.MerbermanageConstants;
import com.talvibex.laser.service.merbermanage.dao.MmMbuserMapper;
import com.talvibex.laser.service.merbermanage.dao.MmMerberMapper;
import com.talvibex.laser.service.esb.appmanage.domain.DisChannelDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMberextendDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMbuserDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMerberDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMerberFrom;
import com.talvibex.laser.service.merbermanage.domain.MmMerdeptDomain;
import com.talvibex.laser.service.merbermanage.domain.MmPartnerDomain;
import com.talvibex.laser.service.user.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.merbermanage.enumc.MerberType;
import com.talvibex.laser.service.merbermanage.model.MmMbuser;
import com.talvibex.laser.service.merbermanage.model.MmMerber;
import com.talvibex.laser.service.merbermanage.model.UserSessionBean;
import com.talvibex.laser.service.merbermanage.service.MmMberextendService;
import com.talvibex.laser.service.merbermanage.service.MmMerberService;
import com.talvibex.laser.service.merbermanage.service.MmMerdeptService;
import com.talvibex.laser.service.merbermanage.service.MmPartnerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DuplicateKeyException;

/**
 * 会员模块(MmMerber)表服务实现类
 * 
 */
public class MmMerberServiceImpl extends BaseServiceImpl implements MmMerberService {

    public static final String SYS_CODE = "mm.MmMerberServiceImpl";

    /**
     * Mapper behind every member-table helper. It is set only through setMmMerberMapper, so it
     * stays null until that setter runs.
     */
    private MmMerberMapper mmMerberMapper;

    /**
     * Mapper behind every user-table helper. queryMerberPage also calls it directly to fill in
     * missing member phones.
     */
    private MmMbuserMapper mmMbuserMapper;

    /**
     * Saves the extension row that saveMMuser and sendOpenMerberAndPartner create after the member
     * and user rows.
     */
    private MmMberextendService mmMberextendService;
    public MmMberextendService getMmMberextendService() {
        return mmMberextendService;
    }
    public void setMmMberextendService(MmMberextendService mmMberextendService) {
        this.mmMberextendService = mmMberextendService;
    }

    public void setMmMerberMapper(MmMerberMapper mmMerberMapper) {
        this.mmMerberMapper = mmMerberMapper;
    }


    public void setMmMbuserMapper(MmMbuserMapper mmMbuserMapper) {
        this.mmMbuserMapper = mmMbuserMapper;
    }
    /**
     * Called only from sendOpenMerberAndPartner, when merberServerType is "3", to create a partner
     * for the new member.
     */
    private MmPartnerService mmPartnerService;
    public void setMmPartnerService(MmPartnerService mmPartnerService) {
        this.mmPartnerService = mmPartnerService;
    }
    /**
     * Called only from sendOpenMerberAndPartner, for server types "3" and "4", to save the
     * member's department links.
     */
    private MmMerdeptService mmMerdeptService;

    public void setMmMerdeptService(MmMerdeptService mmMerdeptService) {
        this.mmMerdeptService = mmMerdeptService;
    }

    /**
     * Reads the timestamp from the database through selectSysDate, so created and modified times
     * use the database clock. On failure it logs and returns null, and the gmtCreate or
     * gmtModified being set is then left null.
     */
    private Date getSysDate() {
        try {
            return this.mmMerberMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and error text otherwise. Callers treat any
     * non-blank result as a rejection. A null or out-of-range type returns at once, so that
     * message hides a blank tenantCode.
     */
    private String checkMerber(MmMerberDomain mmMerberDomain) {
        if (null == mmMerberDomain) {
            return "参数为空";
        }
        String msg = "";
        if (null == mmMerberDomain.getMerberType()) {
            msg = msg + "MerberType为空;";
            return msg;
        }
        // Only types 1, 2, 3 and 4 pass. For example, type 5 with a blank tenant yields only the
        // illegal-type message.
        if (1 != mmMerberDomain.getMerberType().intValue() && 2 != mmMerberDomain.getMerberType().intValue() && 3 != mmMerberDomain.getMerberType().intValue() && 4 != mmMerberDomain.getMerberType().intValue()) {
            msg = msg + "MerberType非法;";
            return msg;

        }
        // Tenant is the one field checked after the type. Its message is the only one that can be
        // appended rather than returned early.
        if (StringUtils.isBlank(mmMerberDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills a new member before insert. Null dataState and merberState become 0, a null gmtCreate
     * comes from the database, and the area is defaulted and normalised. gmtModified is always
     * refreshed, then the code and a fresh invite code are assigned. The area must be normalised
     * before the code is built, because setMerberCodeSingle concatenates the area into the code. A
     * type other than "single" or "batch" leaves merberCode as copied from the domain.
     */
    private void setMerberDefault(MmMerber mmMerber, String type, String[] params) {
        if (null == mmMerber) {
            return;
        }
        if (null == mmMerber.getDataState()) {
            mmMerber.setDataState(Integer.valueOf(0));
        }
        if (null == mmMerber.getMerberState()) {
            mmMerber.setMerberState(Integer.valueOf(0));
        }
        if (null == mmMerber.getGmtCreate()) {
            mmMerber.setGmtCreate(getSysDate());
        }
        if (null == mmMerber.getMerberArea()) {
            mmMerber.setMerberArea("0021");
        }
        // A short area is parsed as a number and left-padded to four digits, for example "21"
        // becomes 21 and then "0021". Characters that are not digits make Long.parseLong throw
        // NumberFormatException.
        if (mmMerber.getMerberArea().length() < 4) {
            Long l = Long.valueOf(Long.parseLong(mmMerber.getMerberArea()));
            String no = String.format("%04d", new Object[] { l });
            mmMerber.setMerberArea(no);
        } else if (mmMerber.getMerberArea().length() > 4) {
            String area = mmMerber.getMerberArea();
            Long l = Long.valueOf(Long.parseLong(area.substring(0, 4)));
            String no = String.format("%04d", new Object[] { l });
            mmMerber.setMerberArea(no);
        }
        mmMerber.setGmtModified(getSysDate());
        // "single" builds type plus area plus a sequence number. "batch" takes the number straight
        // from getNo with the caller's parameters, with no type or area prefix.
        if ("single".equals(type)) {
            mmMerber.setMerberCode(setMerberCodeSingle(mmMerber));
        } else if ("batch".equals(type)) {
            mmMerber.setMerberCode(getMerberCodeBatch(params));
        }
        // The invite code is replaced on every call, even when the domain already carried one.
        mmMerber.setInviteCode(getInviteRandCode());
    }

    /**
     * Draws a candidate from RandomUtils.generateRandom(10, 0) and asks the mapper how many
     * members already use it. While the count is positive it recurses for a new candidate, so the
     * result differs from every stored code that the count query sees.
     */
    private String getInviteRandCode() {
        String generateRandom = RandomUtils.generateRandom(10, 0);
        Map<String, Object> map = new HashMap();
        map.put("inviteCode", generateRandom);
        // When the count query fails, getInviteCodeRepeatModel returns 0, and the candidate is
        // accepted without a successful check.
        int size = getInviteCodeRepeatModel(map);
        if (size > 0) {
            return getInviteRandCode();
        }
        return generateRandom;
    }

    /**
     * Maps the inviteCode key to a repeat count. Errors are logged and reported as 0, which the
     * caller reads as "no duplicate".
     */
    private int getInviteCodeRepeatModel(Map<String, Object> map) {
        try {
            return this.mmMerberMapper.getInviteCodeRepeat(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getInviteCodeRepeatModel", e);
            return 0;
        }
    }

    /**
     * Builds the code as the string form of merberType, then the four-digit area, then the number
     * getNo returns for PARAMS_NO. For example, type 2 and area "0021" give "20021" followed by
     * that number.
     */
    private String setMerberCodeSingle(MmMerber mmMerber) {
        String memberCode = "";
        memberCode = memberCode + mmMerber.getMerberType();
        memberCode = memberCode + mmMerber.getMerberArea();
        String no = getMerberCodeBatch(MerbermanageConstants.PARAMS_NO);
        memberCode = memberCode + no;
        return memberCode;
    }

    /**
     * Passes the first four array entries to getNo. A null array, which "batch" would pass if the
     * caller gave none, throws NullPointerException, and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getMerberCodeBatch(String[] parames) {
        return getNo(parames[0], parames[1], parames[2], parames[3]);
    }

    /**
     * Returns the mapper's getMaxNo value for the map, or null after logging a failure.
     */
    private String getMerberMaxCode(Map<String, Object> map) {
        try {
            return this.mmMerberMapper.getMaxNo(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMerberMaxCode", e);
            return null;
        }
    }

    /**
     * Updates only stamp gmtModified. Codes, invite code and creation time keep whatever the
     * loaded row and the copied domain hold.
     */
    private void setMerberUpdataDefault(MmMerber mmMerber) {
        if (null == mmMerber) {
            return;
        }
        mmMerber.setGmtModified(getSysDate());
    }

    /**
     * A DuplicateKeyException from the insert becomes the error code "Union_ErrorCode", which
     * saveMMuser catches in order to return the already existing member. Every other failure gets
     * the generic .ex code.
     */
    private void saveMerberModel(MmMerber mmMerber) throws ApiException {
        if (null == mmMerber) {
            return;
        }
        try {
            this.mmMerberMapper.insert(mmMerber);
        } catch (Exception e) {
            if (e instanceof DuplicateKeyException) {
                throw new ApiException("Union_ErrorCode", "", e);
            }
            throw new ApiException("mm.MmMerberServiceImpl.saveMerberModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped without a database call. Unlike the single insert, a
     * duplicate key here gets no special error code.
     */
    private void saveMerberBatchModel(List<MmMerber> mmMerberList) throws ApiException {
        if (null == mmMerberList || mmMerberList.isEmpty()) {
            return;
        }
        try {
            this.mmMerberMapper.insertBatch(mmMerberList);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.saveMerberBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and after a logged mapper failure, so callers cannot tell
     * "not found" from "query failed".
     */
    private MmMerber getMerberModelById(Integer merberId) {
        if (null == merberId) {
            return null;
        }
        try {
            return this.mmMerberMapper.selectByPrimaryKey(merberId);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMerberModelById", e);
            return null;
        }
    }


    /**
     * Callers build the map with merberCode and tenantCode. An empty or null map returns null
     * without querying.
     */
    public MmMerber getMerberModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mmMerberMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMerberModelByCode", e);
            return null;
        }
    }


    /**
     * Looks a member up by invite code. An empty map or a logged failure yields null.
     */
    public MmMerber getByModelInviteCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mmMerberMapper.getByInviteCode(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getByModelInviteCode", e);
            return null;
        }
    }


    /**
     * The delete must remove exactly one row. Zero matches or several matches both throw the .num
     * error after the mapper has run.
     */
    public void delMerberModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.mmMerberMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.delMerberModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("mm.MmMerberServiceImpl.delMerberModelByCode.num");
        }
    }

    /**
     * Same exact-one-row rule as the delete by code. A null id returns without touching the
     * database.
     */
    private void deleteMerberModel(Integer merberId) throws ApiException {
        if (null == merberId) {
            return;
        }
        int i = 0;
        try {
            i = this.mmMerberMapper.deleteByPrimaryKey(merberId);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.deleteMerberModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("mm.MmMerberServiceImpl.deleteMerberModel.num");
        }
    }

    /**
     * Returns the affected-row count, which updateMerber turns into its Boolean result. Mapper
     * failures become ApiException.
     */
    private int updateMerberModel(MmMerber mmMerber) throws ApiException {
        if (null == mmMerber) {
            return 0;
        }
        try {
            return this.mmMerberMapper.updateByPrimaryKeySelective(mmMerber);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMerberModel.ex", e);
        }
    }

    /**
     * Updates by merberCode. The affected-row count is not read, so a code that matches nothing
     * passes quietly.
     */
    private void updateMerberModelByCode(MmMerber mmMerber) throws ApiException {
        if (null == mmMerber) {
            return;
        }
        try {
            this.mmMerberMapper.updateByCode(mmMerber);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMerberModel.ex", e);
        }
    }

    /**
     * Sends the new dataState together with oldDataState to updateStateByPrimaryKey. A result of
     * zero rows throws the .null error. A null id or null new state returns without any update or
     * error.
     */
    private void updateStateMerberModel(Integer merberId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == merberId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("merberId", merberId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.mmMerberMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.updateStateMerberModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("mm.MmMerberServiceImpl.updateStateMerberModel.null");
        }
    }

    /**
     * Same pattern for merberState keyed by merberCode and tenantCode. sendMerber passes 1 with
     * old value 0, and udateCallFaccount passes 2 with old value 1. Blank keys or a null state
     * skip the call silently.
     */
    private void updateOpenMerberModelByCode(String merberCode, String tenantCode, Integer merberState, Integer oldMerberState) throws ApiException {
        if (StringUtils.isBlank(merberCode) || StringUtils.isBlank(tenantCode) || null == merberState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("merberCode", merberCode);
        map.put("tenantCode", tenantCode);
        map.put("merberState", merberState);
        map.put("oldMerberState", oldMerberState);
        int i = 0;
        try {
            i = this.mmMerberMapper.updateOpenByCode(map);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.updateOpenMerberModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("mm.MmMerberServiceImpl.updateOpenMerberModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null,
     * through BeanUtils.copyAllPropertysNotNull. If the copy throws, it logs and returns null.
     * setMerberDefault and saveMerberModel then both return early, so createMerber plus
     * saveMerberModel insert nothing and raise no error.
     */
    private MmMerber makeMerber(MmMerberDomain mmMerberDomain, MmMerber mmMerber) {
        if (null == mmMerberDomain) {
            return null;
        }
        if (null == mmMerber) {
            mmMerber = new MmMerber();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(mmMerber, mmMerberDomain);
            return mmMerber;
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.makeMerber", e);
        }
        return null;
    }

    /**
     * Runs the mapper query with whatever filter and paging keys the map holds. It returns null on
     * failure, which is why callers test for null before using the list.
     */
    private List<MmMerber> queryMerberModelPage(Map<String, Object> parammap) {
        try {
            return this.mmMerberMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.queryMerberModel", e);
        }
        return null;
    }

    /**
     * Returns the matching row count, or 0 after logging a failure. queryMerberPage uses it as the
     * page tool's record count.
     */
    public int countMerber(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mmMerberMapper.count(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.countMerber", e);
        }
        return i;
    }

    /**
     * Returns an empty string when valid. In practice only a blank tenantCode produces a message.
     */
    private String checkMbuser(MmMbuserDomain mmMbuserDomain) {
        if (null == mmMbuserDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(mmMbuserDomain.getMbuserExcode())) {}

        if (StringUtils.isBlank(mmMbuserDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults dataState to 0 and fills creation and modification times from the database. A blank
     * mbuserCode gets a value from createUUIDString. Passwords and roles are left to the caller.
     */
    private void setMbuserDefault(MmMbuser mmMbuser) {
        if (null == mmMbuser) {
            return;
        }
        if (null == mmMbuser.getDataState()) {
            mmMbuser.setDataState(Integer.valueOf(0));
        }
        if (null == mmMbuser.getGmtCreate()) {
            mmMbuser.setGmtCreate(getSysDate());
        }
        mmMbuser.setGmtModified(getSysDate());
        if (StringUtils.isBlank(mmMbuser.getMbuserCode())) {
            mmMbuser.setMbuserCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after a logged failure.
     */
    private int getMbuserMaxCode() {
        int code = 0;
        try {
            return this.mmMbuserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMbuserMaxCode", e);
        }
        return code;
    }

    private void setMbuserUpdataDefault(MmMbuser mmMbuser) {
        if (null == mmMbuser) {
            return;
        }
        mmMbuser.setGmtModified(getSysDate());
    }

    /**
     * Inserts one user. Any failure, a duplicate key included, becomes the generic .ex error,
     * unlike the member insert.
     */
    private void saveMbuserModel(MmMbuser mmMbuser) throws ApiException {
        if (null == mmMbuser) {
            return;
        }
        try {
            this.mmMbuserMapper.insert(mmMbuser);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.saveMbuserModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a logged failure.
     */
    private MmMbuser getMbuserModelById(Integer mbuserId) {
        if (null == mbuserId) {
            return null;
        }
        try {
            return this.mmMbuserMapper.selectByPrimaryKey(mbuserId);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMbuserModelById", e);
        }
        return null;
    }


    /**
     * Callers pass mbuserCode and tenantCode. An empty or null map returns null.
     */
    public MmMbuser getMbuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mmMbuserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMbuserModelByCode", e);
        }
        return null;
    }


    /**
     * Requires exactly one deleted row. Otherwise it throws the .num error.
     */
    public void delMbuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.mmMbuserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.delMbuserModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("mm.MmMerberServiceImpl.delMbuserModelByCode.num");
        }
    }

    /**
     * Same exact-one-row rule, applied by primary key.
     */
    private void deleteMbuserModel(Integer mbuserId) throws ApiException {
        if (null == mbuserId) {
            return;
        }
        int i = 0;
        try {
            i = this.mmMbuserMapper.deleteByPrimaryKey(mbuserId);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.deleteMbuserModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("mm.MmMerberServiceImpl.deleteMbuserModel.num");
        }
    }

    /**
     * Returns the affected-row count. On failure it logs a fixed message and throws with a plain
     * message text rather than the cause. updatePasawordById and updatembuserPypwById ignore the
     * count.
     */
    private int updateMbuserModel(MmMbuser mmMbuser) throws ApiException {
        if (null == mmMbuser) {
            return 0;
        }
        try {
            return this.mmMbuserMapper.updateByPrimaryKeySelective(mmMbuser);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl", "修改用户操作失败");
            throw new ApiException("mm.MmMerberServiceImpl.updateMbuserModel.ex", "操作失败");
        }
    }

    /**
     * Sends the new and old dataState to the mapper. Zero affected rows throws, and a null id or
     * null state is a silent no-op.
     */
    private void updateStateMbuserModel(Integer mbuserId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == mbuserId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("mbuserId", mbuserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.mmMbuserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.updateStateMbuserModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("mm.MmMerberServiceImpl.updateStateMbuserModel.null");
        }
    }

    /**
     * Same copy rule as makeMerber. A failed copy is logged and yields null.
     */
    private MmMbuser makeMbuser(MmMbuserDomain mmMbuserDomain, MmMbuser mmMbuser) {
        if (null == mmMbuserDomain) {
            return null;
        }
        if (null == mmMbuser) {
            mmMbuser = new MmMbuser();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(mmMbuser, mmMbuserDomain);
            return mmMbuser;
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.makeMbuser", e);
        }
        return null;
    }

    /**
     * Returns the mapper's user list, or null after a logged failure.
     */
    private List<MmMbuser> queryMbuserModelPage(Map<String, Object> parammap) {
        try {
            return this.mmMbuserMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.queryMbuserModel", e);
        }
        return null;
    }

    /**
     * Returns the user count, or 0 after a logged failure. It is used by queryMbuserPage and
     * getCountMbuser.
     */
    private int countMbuser(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mmMbuserMapper.count(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.countMbuser", e);
        }
        return i;
    }


    /**
     * Inserts the member row only. It creates no user or extension row and calls putQueue for
     * nothing, unlike sendOpenMerber.
     */
    public void saveMerber(MmMerberDomain mmMerberDomain) throws ApiException {
        MmMerber mmMerber = createMerber(mmMerberDomain);
        saveMerberModel(mmMerber);
    }

    /**
     * Validation comes first, so an invalid type or tenant throws before any database work. The
     * "single" defaults then issue the merberCode and invite code, both of which query the
     * database.
     */
    private MmMerber createMerber(MmMerberDomain mmMerberDomain) {
        String msg = checkMerber(mmMerberDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("mm.MmMerberServiceImpl.saveMerber.checkMerber", msg);
        }
        MmMerber mmMerber = makeMerber(mmMerberDomain, null);
        setMerberDefault(mmMerber, "single", null);
        return mmMerber;
    }


    /**
     * Delegates to updateStateMerberModel, including its silent skip on a null id or null state.
     */
    public void updateMerberState(Integer merberId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMerberModel(merberId, dataState, oldDataState);
    }


    /**
     * Finds the stored row by merberId, or by merberCode plus tenantCode when the id is null. If
     * both are null, or nothing is found, it throws the .null error. The domain is copied over the
     * loaded row, gmtModified is refreshed, and the row is updated by primary key. The result is
     * true only when at least one row changed.
     */
    public Boolean updateMerber(MmMerberDomain mmMerberDomain) throws ApiException {
        String msg = checkMerber(mmMerberDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMerber.checkMerber", msg);
        }
        MmMerber oldMmMerber = null;
        if (null != mmMerberDomain.getMerberId()) {
            oldMmMerber = getMerberModelById(mmMerberDomain.getMerberId());
        } else if (null != mmMerberDomain.getMerberCode()) {
            Map<String, Object> map = new HashMap();
            map.put("merberCode", mmMerberDomain.getMerberCode());
            map.put("tenantCode", mmMerberDomain.getTenantCode());
            oldMmMerber = getMerberByCode(map);
        }
        if (null == oldMmMerber) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMerber.null", "数据为空");
        }
        MmMerber mmMerber = makeMerber(mmMerberDomain, oldMmMerber);
        setMerberUpdataDefault(mmMerber);
        int i = updateMerberModel(mmMerber);
        if (i > 0) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }


    /**
     * Loads the row by code and tenant only, with no id fallback. The update result is not
     * checked, so the only failures are validation errors, a missing row or a mapper exception.
     */
    public void updateMerberByCode(MmMerberDomain mmMerberDomain) throws ApiException {
        String msg = checkMerber(mmMerberDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMerber.checkMerber", msg);
        }
        Map<String, Object> map = new HashMap();
        map.put("merberCode", mmMerberDomain.getMerberCode());
        map.put("tenantCode", mmMerberDomain.getTenantCode());
        MmMerber oldMmMerber = getMerberModelByCode(map);
        if (null == oldMmMerber) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMerber.null", "数据为空");
        }
        MmMerber mmMerber = makeMerber(mmMerberDomain, oldMmMerber);
        setMerberUpdataDefault(mmMerber);
        updateMerberModelByCode(mmMerber);
    }


    /**
     * Plain lookup by id that returns null when absent.
     */
    public MmMerber getMerber(Integer merberId) {
        return getMerberModelById(merberId);
    }


    /**
     * Deletes by id and throws unless exactly one row goes.
     */
    public void deleteMerber(Integer merberId) throws ApiException {
        deleteMerberModel(merberId);
    }


    /**
     * Loads one page of members. For each member whose merberPhone is empty, it looks up users
     * with the same merberCode and tenantCode and copies the first user's phone onto the returned
     * object only, without saving it. These per-row lookups call the mapper directly, so their
     * failures propagate instead of being logged. The total comes from countMerber with the same
     * map.
     */
    public QueryResult<MmMerber> queryMerberPage(Map<String, Object> map) {
        List<MmMerber> mmMerberList = queryMerberModelPage(map);
        if (ListUtil.isNotEmpty(mmMerberList)) {
            for (MmMerber mmMerber : mmMerberList) {
                if (StringUtils.isEmpty(mmMerber.getMerberPhone())) {
                    Map<String, Object> nmap = new HashMap<>();
                    nmap.put("merberCode", mmMerber.getMerberCode());
                    nmap.put("tenantCode", mmMerber.getTenantCode());
                    List<MmMbuser> mbuserList = mmMbuserMapper.query(nmap);
                    if (ListUtil.isNotEmpty(mbuserList)) {
                        mmMerber.setMerberPhone(mbuserList.get(0).getMbuserPhone());
                    }

                }
            }
        }
        QueryResult<MmMerber> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMerber(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mmMerberList);
        return queryResult;
    }


    public MmMerber getMerberByCode(Map<String, Object> map) {
        return getMerberModelByCode(map);
    }


    public MmMerber getByInviteCode(Map<String, Object> map) {
        return getByModelInviteCode(map);
    }


    /**
     * Widens the int user count to long. A failed count shows up as 0.
     */
    public long getCountMbuser(Map<String, Object> map) {
        return countMbuser(map);
    }


    public void delMerberByCode(Map<String, Object> map) throws ApiException {
        delMerberModelByCode(map);
    }


    /**
     * Creates a standalone user. Steps in order: tenant check, copy from the domain, optional
     * binding to a member found by external code, uniqueness check of name, phone and email,
     * defaults, password hashing, insert. Every check throws before the insert, so a rejected call
     * leaves no user row.
     */
    public void saveMbuser(MmMbuserDomain mmMbuserDomain) throws ApiException {
        String msg = checkMbuser(mmMbuserDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("mm.MmMerberServiceImpl.saveMbuser.checkMbuser", msg);
        }
        MmMbuser mmMbuser = makeMbuser(mmMbuserDomain, null);
        String exno = mmMbuserDomain.getMerberExcode();
        // With a merberExcode, exactly one member of the tenant must carry it. For example, a code
        // shared by two members gives size 2 and throws. With no external code, the merberCode
        // copied from the domain stays.
        if (!StringUtils.isBlank(exno)) {
            Map<String, Object> parammap = new HashMap();
            parammap.put("tenantCode", mmMbuserDomain.getTenantCode());
            parammap.put("merberExcode", exno);
            List<MmMerber> list = queryMerberModelPage(parammap);
            if (null == list || 1 != list.size()) {
                throw new ApiException("mm.MmMerberServiceImpl.saveMbuser.list", "");
            }
            mmMbuser.setMerberCode(((MmMerber)list.get(0)).getMerberCode());
        }
        // A null old user means any account with a matching name, phone or email counts as a
        // clash.
        msg = checkOnlyMbuser(mmMbuserDomain, null);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("mm.MmMerberServiceImpl.saveMbuser.checkOnlyMbuser", msg);
        }
        setMbuserDefault(mmMbuser);
        // Each non-blank password is replaced by its MD5Util.saltMD5 value before the insert. A
        // blank one leaves whatever makeMbuser copied.
        if (StringUtils.isNotBlank(mmMbuserDomain.getMbuserPwsswd())) {
            mmMbuser.setMbuserPwsswd(MD5Util.saltMD5(mmMbuserDomain.getMbuserPwsswd()));
        }
        if (StringUtils.isNotBlank(mmMbuserDomain.getMbuserPypw())) {
            mmMbuser.setMbuserPypw(MD5Util.saltMD5(mmMbuserDomain.getMbuserPypw()));
        }
        saveMbuserModel(mmMbuser);
    }


    public void updateMbuserState(Integer mbuserId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMbuserModel(mbuserId, dataState, oldDataState);
    }


    /**
     * Locates the stored user by mbuserId, or by mbuserCode plus tenantCode, and throws when
     * neither finds a row. Uniqueness is checked against the loaded user so that the user's own
     * row is not a clash. Then the domain is copied on, gmtModified is refreshed, and the result
     * is true when a row changed.
     */
    public Boolean updateMbuser(MmMbuserDomain mmMbuserDomain) throws ApiException {
        String msg = checkMbuser(mmMbuserDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMbuser.checkMbuser", msg);
        }
        MmMbuser oldMmMbuser = null;
        if (null != mmMbuserDomain.getMbuserId()) {
            oldMmMbuser = getMbuserModelById(mmMbuserDomain.getMbuserId());
        } else if (null != mmMbuserDomain.getMbuserCode()) {
            Map<String, Object> map = new HashMap();
            map.put("mbuserCode", mmMbuserDomain.getMbuserCode());
            map.put("tenantCode", mmMbuserDomain.getTenantCode());
            oldMmMbuser = getMbuserModelByCode(map);
        }
        if (null == oldMmMbuser) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMbuser.null", "数据为空");
        }
        msg = checkOnlyMbuser(mmMbuserDomain, oldMmMbuser);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMbuser.checkOnlyMbuser", msg);
        }
        MmMbuser mmMbuser = makeMbuser(mmMbuserDomain, oldMmMbuser);
        setMbuserUpdataDefault(mmMbuser);
        int i = updateMbuserModel(mmMbuser);
        if (i > 0) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    /**
     * Collects one message for each of name, phone and email that is already in use. Returns null
     * for a null domain, which callers' isNotBlank treats as valid.
     */
    private String checkOnlyMbuser(MmMbuserDomain mmMbuserDomain, MmMbuser oldMmMbuser) {
        if (mmMbuserDomain == null) {
            return null;
        }
        String msg = "";
        String tenantCode = mmMbuserDomain.getTenantCode();
        String mbuserName = mmMbuserDomain.getMbuserName();
        // Each value is searched in all three columns, so a new name "alice" clashes with another
        // user whose email or phone is "alice".
        if (checkOnlyMbUser(tenantCode, mbuserName, oldMmMbuser)) {
            msg = msg + "用户名已存在!";
        }
        String mbuserPhone = mmMbuserDomain.getMbuserPhone();
        if (checkOnlyMbUser(tenantCode, mbuserPhone, oldMmMbuser)) {
            msg = msg + "手机号已存在!";
        }
        String mbuseremial = mmMbuserDomain.getMbuseremial();
        if (checkOnlyMbUser(tenantCode, mbuseremial, oldMmMbuser)) {
            msg = msg + "邮箱已存在!";
        }
        return msg;
    }

    /**
     * Blank accounts never clash. selectByName receives the account as name, email and phone. With
     * no old user, any hit is a clash. With an old user, a clash means more than one hit or a
     * single hit with another mbuserId. For example, updating user 7 with hits [7] passes, while
     * hits [7, 9] or [9] clash. A failed query returns null and counts as no clash.
     */
    private boolean checkOnlyMbUser(String tenantCode, String account, MmMbuser oldMmMbuser) {
        if (StringUtils.isNotBlank(account)) {
            List<MmMbuser> mbuserList = selectByName(account, account, account, tenantCode);
            if (mbuserList != null && !mbuserList.isEmpty()) {
                if (oldMmMbuser == null) {
                    return true;
                }
                if (oldMmMbuser != null && (mbuserList.size() > 1 || !oldMmMbuser.getMbuserId().equals(((MmMbuser)mbuserList.get(0)).getMbuserId()))) {
                    return true;
                }
            }
        }
        return false;
    }


    public MmMbuser getMbuser(Integer mbuserId) {
        return getMbuserModelById(mbuserId);
    }


    public void deleteMbuser(Integer mbuserId) throws ApiException {
        deleteMbuserModel(mbuserId);
    }


    /**
     * Same shape as queryMerberPage for users, without the phone enrichment step.
     */
    public QueryResult<MmMbuser> queryMbuserPage(Map<String, Object> map) {
        List<MmMbuser> mmMbuserList = queryMbuserModelPage(map);
        QueryResult<MmMbuser> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMbuser(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mmMbuserList);
        return queryResult;
    }


    public MmMbuser getMbuserByCode(Map<String, Object> map) {
        return getMbuserModelByCode(map);
    }


    public void delMbuserByCode(Map<String, Object> map) throws ApiException {
        delMbuserModelByCode(map);
    }


    /**
     * Opens a member and hands it, whether new or already existing, to the shared MerberService
     * through putQueue. Returns the member code.
     */
    public String sendOpenMerber(MmMerberDomain mmMerberDomain) throws ApiException {
        MmMerber mmMerber = saveMMuser(mmMerberDomain);
        getMerberService().putQueue(mmMerber);
        return mmMerber.getMerberCode();
    }
    /**
     * Saves member, user and extension rows. If the member insert hits a duplicate key, it returns
     * the existing member instead of throwing. That member is found by tenant plus merberExcode
     * when an excode is given, otherwise by tenant plus phone, and no extension is saved for it. A
     * non-blank excode with no match does not fall back to phone. It rethrows, as do all other
     * errors.
     */
    public MmMerber saveMMuser(MmMerberDomain mmMerberDomain){
        MmMerber mmMerber = null;
        try {
            mmMerber = saveMuser(mmMerberDomain);
        }catch (ApiException e){
            if("Union_ErrorCode".equals(e.getErrCode())){
                if(StringUtils.isNotBlank(mmMerberDomain.getMerberExcode())){
                    List<MmMerber> old = queryMerberModelPage(getQueryParamMap("tenantCode,merberExcode",new Object[]{mmMerberDomain.getTenantCode(),mmMerberDomain.getMerberExcode()}));
                    if(ListUtil.isNotEmpty(old)){
                        return old.get(0);
                    }
                }else if(StringUtils.isNotBlank(mmMerberDomain.getMerberPhone())){
                    List<MmMerber> old = queryMerberModelPage(getQueryParamMap("tenantCode,merberPhone",new Object[]{mmMerberDomain.getTenantCode(),mmMerberDomain.getMerberPhone()}));
                    if(ListUtil.isNotEmpty(old)){
                        return old.get(0);
                    }
                }
            }
            // Rethrows the original exception for any other error code, or when the duplicate
            // lookup finds nothing.
            throw e;
        }
        // The domain's own extension is reused, or an empty one is created. Member code, tenant
        // and sex from the top-level domain are written onto it, replacing any values it carried.
        MmMberextendDomain mmMberextendDomain = mmMerberDomain.getMberextend();
        if(mmMberextendDomain == null){
            mmMberextendDomain = new MmMberextendDomain();
        }
        mmMberextendDomain.setMerberCode(mmMerber.getMerberCode());
        mmMberextendDomain.setTenantCode(mmMerber.getTenantCode());
        mmMberextendDomain.setMbextendSex(mmMerberDomain.getMbextendSex());
        mmMberextendService.saveMberextend(mmMberextendDomain);
        return mmMerber;
    }

    /**
     * Inserts the member, then builds a user from the domain. Name comes from getUserName.
     * External code and phone come from the saved member. The same hashed paypw is stored as both
     * the payment and login password when paypw is given. The user is then inserted after
     * setMbuserDefault. A failure on the user insert throws after the member row was already
     * inserted by this method.
     */
    private MmMerber saveMuser(MmMerberDomain mmMerberDomain){
        MmMerber mmMerber = createMerber(mmMerberDomain);
        saveMerberModel(mmMerber);
        MmMbuser mmMbuser = new MmMbuser();
        mmMbuser.setMbuserName(mmMerberDomain.getUserName());
        mmMbuser.setMbuserImgurl(mmMerberDomain.getMbuserImgurl());
        mmMbuser.setMbuserNickname(mmMerberDomain.getMbuserNickname());
        mmMbuser.setMerberCode(mmMerber.getMerberCode());
        mmMbuser.setMbuserExcode(mmMerber.getMerberExcode());
        mmMbuser.setMbuserPhone(mmMerber.getMerberPhone());
        mmMbuser.setTenantCode(mmMerberDomain.getTenantCode());
        if(StringUtils.isNotBlank(mmMerberDomain.getPaypw())){
            mmMbuser.setMbuserPypw(MD5Util.saltMD5(mmMerberDomain.getPaypw()));
            mmMbuser.setMbuserPwsswd(MD5Util.saltMD5(mmMerberDomain.getPaypw()));
        }
        // When no roleCode is given, it is looked up through DisUtil in the "DdFalgSetting-key"
        // map under "<tenant>-roleCode-<merberType>", for example "T1-roleCode-2". A value that is
        // found is also written back onto the caller's domain.
        if(StringUtils.isBlank(mmMerberDomain.getRoleCode())){
            String roleKey = mmMerberDomain.getTenantCode() + "-roleCode-" + mmMerberDomain.getMerberType() ;
            String roleCode = DisUtil.getMap("DdFalgSetting-key",roleKey );
            if(StringUtils.isNotBlank(roleCode)){
                mmMerberDomain.setRoleCode(roleCode);
            }
        }
        mmMbuser.setRoleCode(mmMerberDomain.getRoleCode());
        mmMbuser.setMbuserOpenid(mmMerberDomain.getMbuserOpenid());
        setMbuserDefault(mmMbuser);
        saveMbuserModel(mmMbuser);
        return mmMerber;
    }


    /**
     * An empty or null list throws at once. Every domain is validated and defaulted before the
     * single batch insert, so one invalid item aborts the batch with no rows written. Only member
     * rows are created here. Each inserted member is then passed to putQueue.
     */
    public void sendOpenBatchMerber(List<MmMerberDomain> mmMerberDomainList) throws ApiException {
        if (null == mmMerberDomainList || mmMerberDomainList.isEmpty()) {
            throw new ApiException("mm.MmMerberServiceImpl.sendOpenBatchMerber.null", "数据为空");
        }
        List<MmMerber> mmMerberList = new ArrayList<>();
        for (MmMerberDomain mmMerberDomain : mmMerberDomainList) {
            mmMerberList.add(createMerber(mmMerberDomain));
        }
        saveMerberBatchModel(mmMerberList);

        for (MmMerber mmMerber : mmMerberList) {
            getMerberService().putQueue(mmMerber);
        }
    }


    /**
     * First moves merberState from 0 to 1. Zero affected rows throws, so the account request is
     * never sent in that case. It then sends a fund-account request through the internal router,
     * with the JSON-serialised domain under "vdFaccountOuterCtrlDomain".
     */
    public void sendMerber(MmMerber mmMerber) throws ApiException {
        if (null == mmMerber) {
            throw new ApiException("mm.MmMerberServiceImpl.sendMerber.null", "数据为空");
        }
        updateOpenMerberModelByCode(mmMerber.getMerberCode(), mmMerber.getTenantCode(), Integer.valueOf(1), Integer.valueOf(0));

        String apiCode = "vd.faccount.saveOpenFaccoun";
        Map<String, Object> paramMap = new HashMap();
        VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain = new VdFaccountOuterCtrlDomain();
        String batchcode = "0201";
        // The type is compared as a string against MerberType.PRE's code, and a match switches the
        // batch code from "0201" to "0101".
        if (MerberType.PRE.getCode().equals(String.valueOf(mmMerber.getMerberType()))) {
            batchcode = "0101";
        }
        vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);
        vdFaccountOuterCtrlDomain.setMerchantCode(mmMerber.getMerberCode());
        vdFaccountOuterCtrlDomain.setTenantCode(mmMerber.getTenantCode());
        // Both the merchant code and the external number carry merberCode. udateCallFaccount later
        // reads that external number back as the member code, and the call URL names that method's
        // API code.
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(mmMerber.getMerberCode());
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("mm.merber.udateCallFaccount");
        paramMap.put("vdFaccountOuterCtrlDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterCtrlDomain));
        getInternalRouter().inInvoke(apiCode, paramMap);
    }


    /**
     * Treats faccountExno as the merberCode. A missing member, or one already in merberState 2,
     * returns quietly, so a repeated callback does not throw. Otherwise it asks for state 2 with
     * old state 1, and zero affected rows throws.
     */
    public void udateCallFaccount(String faccountExno, String faccountCall, String tenantCode) {
        Map<String, Object> map = new HashMap();
        map.put("merberCode", faccountExno);
        map.put("tenantCode", tenantCode);
        MmMerber mmMerber = getMerberModelByCode(map);
        if (null == mmMerber || 2 == mmMerber.getMerberState().intValue()) {
            return;
        }
        updateOpenMerberModelByCode(faccountExno, tenantCode, Integer.valueOf(2), Integer.valueOf(1));
    }

    /**
     * Guards the lazy creation of the static merberService, so concurrent callers across instances
     * of this class share one MerberService.
     */
    private static Object lock = new Object();

    /**
     * Built around the bean registered as "mmMerberService", fetched by name through
     * SpringApplicationContextUtil, rather than around this instance.
     */
    private static MerberService merberService;
    private MerberService getMerberService() {
        synchronized (lock) {
            if (null == merberService) {
                merberService = new MerberService((MmMerberService) SpringApplicationContextUtil.getBean("mmMerberService"));
            }
            return merberService;
        }
    }


    /**
     * Registers five MerberPollThread instances with addPollPool on the shared service. Only after
     * that does loadSendDb put every member still in merberState 0 back on the queue through
     * putQueue.
     */
    public void loadMerberProcess() {
        getMerberService().addPollPool(new MerberPollThread(getMerberService()));
        getMerberService().addPollPool(new MerberPollThread(getMerberService()));
        getMerberService().addPollPool(new MerberPollThread(getMerberService()));
        getMerberService().addPollPool(new MerberPollThread(getMerberService()));
        getMerberService().addPollPool(new MerberPollThread(getMerberService()));
        loadSendDb();
    }

    /**
     * Pages through members with merberState 0, oldest GMT_CREATE first, calling putQueue for
     * each. Every pass reads the start row from getStartRow and the page size from getPage. The
     * value taken from getRecordCountNo is overwritten at the next pass, so moving ahead depends
     * on getStartRow. initStartRow runs after the loop, and any failure is wrapped in
     * ApiException.
     */
    private void loadSendDb() {
        try {
            Map<String, Object> map = new HashMap();
            map.put("merberState", Integer.valueOf(0));
            map.put("order", Boolean.valueOf(true));
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<MmMerber> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                startRow = getMerberService().getStartRow();
                map.put("startRow", Integer.valueOf(startRow));
                map.put("rows", Integer.valueOf(getMerberService().getPage()));
                result = queryMerberPage(map);
                // An empty or missing page sets flag to false. The continue then jumps to the loop
                // test and ends the loop.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    continue;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (MmMerber mmMerber : result.getRows()) {
                    getMerberService().putQueue(mmMerber);
                }
                // A short page ends the loop. For example, with page size 100, pages of 100, 100
                // and 37 rows stop after the third.
                if (result.getRows().size() != getMerberService().getPage())
                    flag = false;
            } while (flag);

            getMerberService().initStartRow();

        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.loadSendDb.e", e);
        }
    }


    /**
     * Names the cache key that queryPartnerCache deletes and rebuilds, although that method writes
     * the literal "partnerCache".
     */
    private static final String PARTNER_CACHE = "partnerCache";

    /**
     * Login check with a null tenantCode. The same userName is tried as name, email and phone.
     */
    public Map<String, Object> queryMmuserCheck ( String userName, String password, String appmanageIcode, String isValid) {
        return queryMmuserByTenant(userName, password, appmanageIcode, null, isValid);
    }

    /**
     * Sends all three account values and the tenant in one map, and the mapper decides how they
     * match. Returns null after a logged failure, which callers treat like no match.
     */
    private List<MmMbuser> selectByName(String mbuserName, String mbuseremial, String mbuserPhone, String tenantCode) {
        try {
            Map<String, Object> map = new HashMap();
            map.put("mbuseremial", mbuseremial);
            map.put("mbuserPhone", mbuserPhone);
            map.put("mbuserName", mbuserName);
            map.put("tenantCode", tenantCode);
            return this.mmMbuserMapper.selectByName(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.countMbuser", e);
        }
        return null;
    }


    /**
     * Null id or phone throws at once. The update must change exactly one row.
     */
    public void updateMmuserPhone(Integer mbuserId, String mbuserPhone) {
        if (null == mbuserId || null == mbuserPhone) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMmuserPhone.null", "参数为空");
        }
        Map<String, Object> map = new HashMap();
        map.put("mbuserId", mbuserId);
        map.put("mbuserPhone", mbuserPhone);
        updateMmuserPhone(map);
    }


    /**
     * Null id throws. Exactly one row must be affected, or the .num error follows.
     */
    public void deleteMmuserPhone(Integer mbuserId) {
        if (null == mbuserId) {
            throw new ApiException("mm.MmMerberServiceImpl.deleteMmuserPhone.null", "参数为空");
        }
        Map<String, Object> map = new HashMap();
        map.put("mbuserId", mbuserId);
        deletePhoneByPrimaryKey(map);
    }

    /**
     * An empty map is skipped. Otherwise the phone update must hit exactly one row.
     */
    private void updateMmuserPhone(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.mmMbuserMapper.updatePhoneByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMmuserPhone.ex", e);
        }
        if (1 != i) {
            throw new ApiException("mm.MmMerberServiceImpl.updateMmuserPhone.num");
        }
    }

    /**
     * Same exact-one-row rule for clearing the phone.
     */
    private void deletePhoneByPrimaryKey(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.mmMbuserMapper.deletePhoneByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.deletePhoneByPrimaryKey.ex", e);
        }
        if (1 != i) {
            throw new ApiException("mm.MmMerberServiceImpl.deletePhoneByPrimaryKey.num");
        }
    }


    /**
     * The model carries only the id and the MD5Util.saltMD5 value of the new password. The row
     * count is ignored, so an unknown id passes without error.
     */
    public void updatePasawordById(Integer mbuserId, String mbuserPwsswd) {
        if (null == mbuserId || StringUtils.isBlank(mbuserPwsswd)) {
            throw new ApiException("mm.MmMerberServiceImpl.updatePasawordById.null", "参数为空!");
        }
        MmMbuser mmMbuser = new MmMbuser();
        mmMbuser.setMbuserId(mbuserId);
        mmMbuser.setMbuserPwsswd(MD5Util.saltMD5(mbuserPwsswd));
        updateMbuserModel(mmMbuser);
    }


    /**
     * Same as updatePasawordById, but for the payment password field.
     */
    public void updatembuserPypwById(Integer mbuserId, String mbuserPypw) {
        if (null == mbuserId || StringUtils.isBlank(mbuserPypw)) {
            throw new ApiException("mm.MmMerberServiceImpl.updatembuserPypwById.null", "参数为空!");
        }
        MmMbuser mmMbuser = new MmMbuser();
        mmMbuser.setMbuserId(mbuserId);
        mmMbuser.setMbuserPypw(MD5Util.saltMD5(mbuserPypw));
        updateMbuserModel(mmMbuser);
    }


    /**
     * A blank phone throws. It returns the first user matching phone and tenant, or null when
     * there is none or the query failed.
     */
    public MmMbuser getMbuserByUserPhone(String mbuserPhone, String tenantCode) {
        if (StringUtils.isBlank(mbuserPhone)) {
            throw new ApiException("mm.MmMerberServiceImpl.mbuserPhone.null", "参数为空!");
        }
        Map<String, Object> parammap = new HashMap();
        parammap.put("mbuserPhone", mbuserPhone);
        parammap.put("tenantCode", tenantCode);
        List<MmMbuser> list = queryMbuserModelPage(parammap);
        if (null == list || 0 == list.size()) {
            return null;
        }
        return (MmMbuser) list.get(0);
    }


    /**
     * Copies the form into a new domain. A copy failure is only logged, and the open still
     * proceeds with whatever was copied. The result is a JSON object holding merberCode.
     */
    public String sendMerberFrom(MmMerberFrom mmMerberFrom) throws ApiException {
        MmMerberDomain mmMerberDomain = new MmMerberDomain();
        try {
            BeanUtils.copyAllPropertys(mmMerberDomain, mmMerberFrom);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.sendMerber", e);
        }
        String merberCode = sendOpenMerber(mmMerberDomain);
        Map<String, String> map = new HashMap();
        map.put("merberCode", merberCode);
        return JsonUtil.buildNormalBinder().toJson(map);
    }


    /**
     * Creates a member without checkMerber. After the "single" defaults it forces merberState and
     * dataState to -1, overriding the 0 defaults. checkUser refuses login for users of a member
     * with dataState -1. Every failure, an ApiException included, is rewrapped as insertMerber.ex.
     */
    public void insertMerber(MmMerberDomain mmMerberDomain) throws ApiException {
        try {
            MmMerber mmMerber = makeMerber(mmMerberDomain, null);
            setMerberDefault(mmMerber, "single", null);
            mmMerber.setMerberState(Integer.valueOf(-1));
            mmMerber.setDataState(Integer.valueOf(-1));
            saveMerberModel(mmMerber);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.insertMerber", e);
            throw new ApiException("mm.MmMerberServiceImpl.insertMerber.ex", e);
        }
    }

    /**
     * Returns the mapper's matches, or null after a logged failure.
     */
    private List<MmMerber> getMerberByUserPhone(Map<String, Object> parammap) {
        try {
            return this.mmMerberMapper.getMerberByUserPhone(parammap);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMbuserByUserPhone", e);
        }
        return null;
    }

    /**
     * Same as getMerberByUserPhone's helper, but through the mapper's getMerberByAllPhone query.
     */
    private List<MmMerber> getMerberByAllPhone(Map<String, Object> parammap) {
        try {
            return this.mmMerberMapper.getMerberByAllPhone(parammap);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMerberByAllPhone", e);
        }
        return null;
    }


    /**
     * A blank phone throws. It returns the first member from getMerberByUserPhone, or null.
     */
    public MmMerber getMerberByUserPhone(String merberPhone, String tenantCode) {
        if (StringUtils.isBlank(merberPhone)) {
            throw new ApiException("mm.MmMerberServiceImpl.merberPhone.null", "参数为空!");
        }
        Map<String, Object> parammap = new HashMap();
        parammap.put("merberPhone", merberPhone);
        parammap.put("tenantCode", tenantCode);
        List<MmMerber> list = getMerberByUserPhone(parammap);
        if (null == list || 0 == list.size()) {
            return null;
        }
        return (MmMerber) list.get(0);
    }


    /**
     * A blank phone throws. It returns the first member from getMerberByAllPhone, or null.
     */
    public MmMerber getMerberByAllPhone(String merberPhone, String tenantCode) {
        if (StringUtils.isBlank(merberPhone)) {
            throw new ApiException("mm.MmMerberServiceImpl.merberPhone.null", "参数为空!");
        }
        Map<String, Object> parammap = new HashMap();
        parammap.put("merberPhone", merberPhone);
        parammap.put("tenantCode", tenantCode);
        List<MmMerber> list = getMerberByAllPhone(parammap);
        if (null == list || 0 == list.size()) {
            return null;
        }
        return (MmMerber) list.get(0);
    }


    /**
     * Queries first, then deletes the "partnerCache" entry before checking the result, so an empty
     * or failed query leaves no cache at all. Each member is stored as JSON under
     * "<tenantCode>-<merberCode>", for example "T1-M001". A repeated key keeps the last member.
     */
    public void queryPartnerCache(Map<String, Object> map) {
        List<MmMerber> list = queryMerberModelPage(map);
        DisUtil.del("partnerCache");
        if (null == list || list.isEmpty()) {
            return;
        }
        Map<String, String> cachemap = new HashMap();
        for (MmMerber mmMerber : list) {
            cachemap.put(mmMerber.getTenantCode()
                    + "-" + mmMerber.getMerberCode(), JsonUtil.buildNormalBinder().toJson(mmMerber));

        }
        DisUtil.setMap("partnerCache", cachemap);
    }
    /**
     * Passes userName as name, email and phone to checkUser, so any one of the three can identify
     * the account.
     */
    public Map<String, Object> queryMmuserByTenant(String userName,String password,String appmanageIcode,String tenantCode, String isValid){
        return checkUser(userName, userName, userName, password, appmanageIcode, tenantCode, isValid);
    }
    /**
     * Registers members in bulk, keyed by phone. For each domain, an existing member with the same
     * phone and tenant is reused. Otherwise a new model is built with "batch" defaults and queued
     * for one insert. Two new domains with the same phone in one call both go into the insert,
     * because the lookup only sees stored rows. Lookup failures throw from getMerberByPhoneModel.
     * An empty or null input returns an empty map.
     */
    public Map<String, Object> insertBatchMerber(List<MmMerberDomain> mmMerberDomains) throws ApiException {

		Map<String, Object> retMap=new HashMap<String, Object>();
		if(mmMerberDomains==null || mmMerberDomains.size()==0){
			return retMap;
		}
		List<Map<String, String>> retVals = new ArrayList<Map<String, String>>();
		Map<String, String> retVal = null;	
		List<Map<String, String>> printVals = new ArrayList<Map<String, String>>();
		Map<String, String> printVal = null;	

		List<MmMerber> merbers= new ArrayList<MmMerber>();
		for (MmMerberDomain mmMerberDomain : mmMerberDomains ) {
			retVal = new HashMap<String, String>();	
			MmMerber hasMmMerber = getMerberByPhoneModel(mmMerberDomain.getMerberPhone(),mmMerberDomain.getTenantCode()) ;
			if (null == hasMmMerber) {
				MmMerber mmMerber = makeMerber(mmMerberDomain, null);
				// Batch codes come from getNo with PARAMS_YMD, with no type or area prefix, unlike
				// "single".
				setMerberDefault(mmMerber, "batch", MerbermanageConstants.PARAMS_YMD);
				merbers.add(mmMerber);

				// The code is set before the insert, so the returned phone-to-code entry matches
				// what is stored once the batch insert succeeds.
				retVal.put(mmMerber.getMerberPhone(), mmMerber.getMerberCode());
			}
			else {
				retVal.put(hasMmMerber.getMerberPhone(), hasMmMerber.getMerberCode());

				// Existing members appear both in mainMerberInfo and in needPrintExistsInfo, each
				// as a one-entry phone-to-code map.
				printVal = new HashMap<String, String>();	
				printVal.put(hasMmMerber.getMerberPhone(), hasMmMerber.getMerberCode());
				printVals.add(printVal);
			}
			retVals.add(retVal);
		}
		if (merbers!=null && merbers.size()>0)
			saveBatchMerberModel(merbers);
		retMap.put("mainMerberInfo", retVals);
		retMap.put("needPrintExistsInfo", printVals);


        return retMap;
    }


    /**
     * One map is reused and overwritten for each code. Codes with no member are skipped. A null or
     * empty input returns null rather than an empty list.
     */
    public List<MmMerber> forQueryMerberByCodes(List<String> merberCodes, String tenantCode) {
		if(merberCodes!=null && merberCodes.size()>0){
			List<MmMerber> merberList = new ArrayList<MmMerber>();
			Map<String, Object> map = new HashMap<String, Object>();
			for (String merberCode : merberCodes) {
				map.put("merberCode", merberCode);
				map.put("tenantCode", tenantCode);
				MmMerber merber = this.getMerberModelByCode(map);
				if(merber!=null){
					merberList.add(merber);
				}
			}
			return merberList;
		}
    	return null;
    }
    /**
     * Only null is skipped, and an empty list would still reach insertBatch. insertBatchMerber
     * calls this only when the list has entries.
     */
    private void saveBatchMerberModel(List<MmMerber> mmMerbers) throws ApiException {
        if (null == mmMerbers) {
            return;
        }
        try {
        	mmMerberMapper.insertBatch(mmMerbers);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.saveBatchMerberModel.ex", e);
        }
    }
    /**
     * Unlike the other read helpers, a mapper failure here throws instead of being logged.
     */
    private MmMerber getMerberByPhoneModel(String merberPhone,String tenantCode) throws ApiException{
    	try {
            return mmMerberMapper.getMerberByPhone(merberPhone,tenantCode);
        } catch (Exception e) {
            throw new ApiException("mm.MmMerberServiceImpl.getMerberByPhoneModel.ex", e);
        }
    }
    /**
     * @Description: 检查用户信息
     * @param userName
     * @param userEmail
     * @param userPhone
     * @param password
     * @param appmanageIcode
     * @return Map<String, Object>    返回类型
     */
    private Map<String, Object> checkUser(String userName, String userEmail, String userPhone, String password, String appmanageIcode,String tenantCode, String isValid) {
        // Success and failure both return flag plus message. message holds the error text when
        // flag is false and the UserSessionBean JSON when it is true.
        Map<String, Object> result = new HashMap();
        // At least one of name, email or phone must be non-blank.
        if (StringUtils.isBlank(userName) && StringUtils.isBlank(userEmail) && StringUtils.isBlank(userPhone)) {
            throw new ApiException("mm.MmMerberServiceImpl.checkUser", "param is null");
        }
        List<MmMbuser> list = selectByName(userName, userEmail, userPhone, tenantCode);
        // No match and several matches both refuse the login, each with its own message.
        if (list == null || 0 == list.size()) {
            result.put("flag", Boolean.valueOf(false));
            result.put("message", "用户名不存在！");
            return result;
        }
        if (list.size() > 1) {
            result.put("flag", Boolean.valueOf(false));
            result.put("message", "数据有误，请联系管理员！");
            return result;
        }
        MmMbuser muser = list.get(0);
        // The user's member is loaded by merberCode and tenant. A member with dataState -1, as
        // insertMerber creates, blocks login.
        MmMerber merber = getMerberByCode(getQueryParamMap("merberCode,tenantCode",new Object[]{muser.getMerberCode(),muser.getTenantCode()}));
        if(merber!=null && merber.getDataState()==-1){
        	result.put("flag", Boolean.valueOf(false));
            result.put("message", "登录已被限制，如有异议请联系管理员");
            return result;
        }
        // A blank isValid means "1". Only "1" verifies the password, so any other value logs the
        // account in without a password check.
        if(StringUtils.isBlank(isValid)){
        	isValid= "1";
        }
        
        // The given password is checked with MD5Util.saltMD5Verify against the stored hash. A
        // blank stored hash gets the "no password set" message instead.
        if("1".equals(isValid) && (null == muser || StringUtils.isBlank(muser.getMbuserPwsswd()) || !MD5Util.saltMD5Verify(password, muser.getMbuserPwsswd()))){
            result.put("flag", Boolean.valueOf(false));
            result.put("message", "用户名或者密码不匹配！");
            if(StringUtils.isBlank(muser.getMbuserPwsswd())){
                result.put("message", "未设置密码");
            }
            return result;
        }

        // Copies user fields into the session bean. The member's type, company name, business type
        // and order type are added only when the member was found.
        UserSessionBean user = new UserSessionBean();
        user.setUserName(muser.getMbuserName());
        user.setUserCode(muser.getMbuserCode());
        user.setDataState(muser.getDataState());

        user.setUserId(muser.getMbuserId());
        user.setUserType(muser.getMbuserType());
        user.setUserType(muser.getMbuserType());
        user.setDataState(muser.getDataState());
        user.setGmtCreate(muser.getGmtCreate());
        user.setUserEmial(muser.getMbuseremial());
        user.setUserImgpath(muser.getMbuserImgpath());
        user.setUserImgurl(muser.getMbuserImgurl());
        user.setUserMsg(muser.getMbuserMsg());
        user.setUserNickname(muser.getMbuserNickname());
        user.setUserPhone(muser.getMbuserPhone());
        user.setUserQq(muser.getMbuserQq());
        user.setUserRelname(muser.getMbuserRelname());
        user.setUserTel(muser.getMbuserTel());
        user.setUserPcode(muser.getMerberCode());
        user.setRoleCode(muser.getRoleCode());
        user.setTenantCode(muser.getTenantCode());
        user.setOpenId(muser.getMbuserOpenid());
        if(merber != null ){
            user.setUserinfoType(merber.getMerberType().toString());
            user.setMerberCompname(merber.getMerberCompname());
            user.setBusinessType(merber.getBusinessType());
            user.setOrderType(merber.getOrderType());
        }

        result.put("flag", Boolean.valueOf(true));
        // The bean is serialised with JsonUtil.getAllJsonUtil, and the JSON becomes the message on
        // success.
        result.put("message", JsonUtil.getAllJsonUtil().toJson(user));

        return result;
    }
    
	/**
	 * A blank account throws. Otherwise it returns every user whose name, email or phone matches
	 * the account in the tenant, or null on failure.
	 */
	@Override
	public List<MmMbuser> queryMbuser(String account, String tenantCode) {
		if (StringUtils.isBlank(account)) {
            throw new ApiException("mm.MmMerberServiceImpl.queryUser", "param is null");
        }
        return selectByName(account, account, account, tenantCode);
	}
	/**
	 * Returns the mapper's fuzzy-phone matches, or null after a logged failure.
	 */
	private List<MmMerber> queryMerberByAllPhoneByLikeModel(Map<String, Object> parammap) {
        try {
            return this.mmMerberMapper.queryMerberByAllPhoneByLike(parammap);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.getMerberByAllPhone", e);
        }
        return null;
    }

	/**
	 * Both merberPhone and tenantCode must be present as strings in the map. A null map returns
	 * null instead of throwing.
	 */
	@Override
	public List<MmMerber> queryMerberByAllPhoneByLike(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        String merberPhone = (String)map.get("merberPhone");
        String tenantCode = (String)map.get("tenantCode");
        if (StringUtils.isBlank(merberPhone) || StringUtils.isBlank(tenantCode)){
            throw new ApiException("mm.MmMerberServiceImpl.queryMerberByAllPhoneByLike.null", "参数为空");
        }else{
            return this.queryMerberByAllPhoneByLikeModel(map);
        }
    }



    /**
     * Saves member and user through saveMuser, with no duplicate-key fallback, then the extension
     * without a sex value, then calls putQueue. Server type "3" then saves a partner and
     * department links, and type "4" saves one department link. putQueue runs before the partner
     * work, so a later failure comes after the member is already queued. Any exception is logged
     * and wrapped as .ex.
     */
    @Override
    public void sendOpenMerberAndPartner(MmMerberDomain mmMerberDomain) throws ApiException {
        try{
            MmMerber mmMerber = saveMuser(mmMerberDomain);
            MmMerberDomain merberDomain = new MmMerberDomain();
            // The saved member is copied into a new domain, so the updateMerberByCode below
            // validates and looks up with the stored type, tenant and code.
            BeanUtils.copyAllPropertys(merberDomain,mmMerber);
            MmMberextendDomain mmMberextendDomain =  mmMerberDomain.getMberextend();
            if(mmMberextendDomain == null){
                mmMberextendDomain = new MmMberextendDomain();
            }
            mmMberextendDomain.setMerberCode(mmMerber.getMerberCode());
            mmMberextendDomain.setTenantCode(mmMerber.getTenantCode());
            mmMberextendService.saveMberextend(mmMberextendDomain);
            getMerberService().putQueue(mmMerber);
            if("3".equals(mmMerberDomain.getMerberServerType())){
                //保存商户
                MmPartnerDomain mmPartnerDomain = new MmPartnerDomain();
                mmPartnerDomain.setPartnerName(mmMerber.getMerberCompname());
                mmPartnerDomain.setMerberCode(mmMerber.getMerberCode());
                mmPartnerDomain.setMerberName(mmMerber.getMerberCompname());
                mmPartnerDomain.setTenantCode(mmMerber.getTenantCode());
                String partnerCode = mmPartnerService.savePartner(mmPartnerDomain);
                // The new partnerCode is written back onto the member row by code.
                merberDomain.setPartnerCode(partnerCode);
                //维护商户编码
                updateMerberByCode(merberDomain);

                //保存部门关系
                if(StringUtils.isNotBlank(mmMerberDomain.getDepartmentCodes())){
                    // Split keeps empty middle entries, so "A,,B" gives "A", "", "B". A value such
                    // as ",," splits to an empty array, and saveMerDeptList then receives an empty
                    // list.
                    String[] departmentCodes = mmMerberDomain.getDepartmentCodes().split(",");
                    List<MmMerdeptDomain> merdeptList = new ArrayList<MmMerdeptDomain>();
                    if(departmentCodes.length > 0 ){
                        for (String departmentCode : departmentCodes){
                            MmMerdeptDomain merdeptDomain = new MmMerdeptDomain();
                            merdeptDomain.setMerberCode(merberDomain.getMerberCode());
                            merdeptDomain.setDepartmentCode(departmentCode);
                            merdeptDomain.setTenantCode(mmMerberDomain.getTenantCode());
                            merdeptList.add(merdeptDomain);
                        }
                    }
                    mmMerdeptService.saveMerDeptList(merdeptList);
                }

            }
            // Type "4" stores departmentCodes as one department code without splitting it.
            if("4".equals(mmMerberDomain.getMerberServerType())){
                //保存所在部门
                MmMerdeptDomain merdeptDomain = new MmMerdeptDomain();
                merdeptDomain.setMerberCode(merberDomain.getMerberCode());
                merdeptDomain.setDepartmentCode(mmMerberDomain.getDepartmentCodes());
                merdeptDomain.setTenantCode(mmMerberDomain.getTenantCode());
                mmMerdeptService.saveMerdept(merdeptDomain);
            }
        }catch (Exception e){
            logger.error("mm.MmMerberServiceImpl.sendOpenMerberAndPartner", e);
            throw new ApiException("mm.MmMerberServiceImpl.sendOpenMerberAndPartner.ex", e);
        }
    }

    /**
     * Same page shape as queryMerberPage, but it uses the joined query and countUnion and does not
     * fill in phones.
     */
    @Override
    public QueryResult<MmMerber> queryMerberAndExtendPage(Map<String, Object> map) {
        List<MmMerber> mmMerberList = queryMerberAndExtend(map);
        QueryResult<MmMerber> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMerberAndExtend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mmMerberList);
        return queryResult;
    }

    /**
     * Returns the mapper's rows, or null after a logged failure, with no count.
     */
    @Override
    public List<MmMerber> queryMerberAndExtendByDepartment(Map<String, Object> parammap) {
        try {
            return this.mmMerberMapper.queryMerberAndExtendByDepartment(parammap);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.queryMerberAndExtendByDepartment", e);
        }
        return null;
    }

    private List<MmMerber> queryMerberAndExtend(Map<String, Object> parammap) {
        try {
            return this.mmMerberMapper.queryMerberAndExtend(parammap);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.queryMerberAndExtend", e);
        }
        return null;
    }

    private int countMerberAndExtend(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mmMerberMapper.countUnion(map);
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.countMerberAndExtend", e);
        }
        return i;
    }

    /**
     * A null or empty map throws. Mapper failures are logged and rethrown rather than returned as
     * null.
     */
    @Override
    public List<MmMerber> queryMerberByPhoneNotEmpty(Map<String, Object> map) {
        if(MapUtil.isEmpty(map)){
            throw  new ApiException("mm.MmMerberServiceImpl.queryMerberByPhoneNotEmpty.null", "参数为空");
        }
        try {
            List<MmMerber>  list = this.mmMerberMapper.queryMerberByPhoneNotEmpty(map);
            return list;
        } catch (Exception e) {
            this.logger.error("mm.MmMerberServiceImpl.queryMerberByPhoneNotEmpty", e);
            throw new ApiException("mm.MmMerberServiceImpl.queryMerberByPhoneNotEmpty.ex", e);
        }
    }
    /**
     * Mutates and returns the caller's map, adding successFlag, which is true only when at least
     * one row changed. A zero-row result is logged with the map's oldUserPhone value. A null map
     * returns null.
     */
    public Map<String,Object> updateMbuserPhoneByUserCode(Map<String,Object> map ){
        if(map == null ){
            return null;
        }
        map.put("successFlag",false);
        int index = updateMbuserPhoneByUserCodeModel(map);
        if(index>0){
            map.put("successFlag",true);
        }else {
            logger.error("手机号修改失败，原手机号为"+ map.get("oldUserPhone"));
        }
        return map;
    }
    /**
     * Mapper failures throw with a fixed message rather than the cause.
     */
    private int updateMbuserPhoneByUserCodeModel(Map<String,Object> map ){
        try {
            return this.mmMbuserMapper.updateMbuserPhoneByUserCode(map);
        }catch (Exception e){
            logger.error("mm.MmMerberServiceImpl.updateUserPhoneByUserPhoneModel","手机号修改失败");
            throw new ApiException("mm.MmMerberServiceImpl.updateUserPhoneByUserPhoneModel.ex", "手机号修改失败");
        }

    }

	/**
	 * Both map values are JSON strings. A missing "mmMerberDomain" or "list" key throws
	 * NullPointerException at toString. If either parses to null or the list is empty, nothing is
	 * saved, not even the member. Otherwise the member is opened through sendOpenMerber. Each
	 * channel then gets the new merberCode as its channel and member code and is saved with
	 * "dis.channel.saveChannel".
	 */
	@Override
	public void saveStore(Map<String, Object> map) throws ApiException {
		MmMerberDomain mmMerberDomain = (MmMerberDomain) JsonUtil.buildNonNullBinder().getJsonToObject(map.get("mmMerberDomain").toString(), MmMerberDomain.class);
		List<DisChannelDomain> list = (List) JsonUtil.buildNonNullBinder().getJsonToList(map.get("list").toString(), DisChannelDomain.class);
		if(mmMerberDomain!=null && list!=null && list.size()!=0){
			String code=sendOpenMerber(mmMerberDomain);
			for(DisChannelDomain dischannel : list){
	    		dischannel.setChannelCode(code);
	    		dischannel.setMemberCode(code);
	    		internalInvoke("dis.channel.saveChannel", this.getQueryMapParam("disChannelDomain",  new Object[]{dischannel}));
	    	}
		}
	}

}

/*
 * Manages tenant stool records through SubStoolMapper. Public methods validate input, copy a
 * SubStoolDomain onto a SubStool model and fill in defaults, then hand the row to a small private
 * wrapper around one mapper call. Writes turn mapper exceptions into ApiException; full-row
 * updates and deletes also fail unless exactly one row changed, and state updates fail unless at
 * least one did, while reads log and return null or zero. The mapper must be injected through
 * setSubStoolMapper before any data method runs. sendUserSubListByEmail looks a stool up by tenant
 * and code, builds a layered JSON message from it and forwards it through the internal router.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.dao.SubStoolMapper;
import com.talvibex.laser.service.sub.domain.SubStoolDomain;
import com.talvibex.laser.service.sub.domain.SubStoolReDomain;
import com.talvibex.laser.service.sub.model.SubStool;
import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.sub.service.SubStoolService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.concurrent.ConcurrentHashMap;

public class SubStoolServiceImpl extends BaseServiceImpl implements SubStoolService {
    /**
     * Prefix of the log keys and ApiException codes built in this class, e.g.
     * sub.SubStoolServiceImpl.saveStoolModel.ex.
     */
    private static final String SYS_CODE = "sub.SubStoolServiceImpl";


    /**
     * Set only through the setter below and never checked for null here, so each data method
     * depends on it being injected first.
     */
    private SubStoolMapper subStoolMapper;

    public void setSubStoolMapper(SubStoolMapper subStoolMapper) {
        this.subStoolMapper = subStoolMapper;
    }

    /**
     * Takes the current time from the mapper instead of the JVM clock; on failure it logs and
     * returns null, and that null is then written into the timestamps.
     */
    private Date getSysDate() {
        try {
            return this.subStoolMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message built by appending one
     * semicolon-terminated note per failed check, so callers treat any non-blank result as a
     * rejection; a null domain returns its own message without running the other checks.
     */
    private String checkStool(SubStoolDomain subStoolDomain) {
        if (null == subStoolDomain) {
            return "参数为空";
        }
        String msg = "";
        //判断商户编号不为空
        if (StringUtils.isBlank(subStoolDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
     * dataState defaults to 0 and gmtCreate is kept if already set, while gmtModified is always
     * overwritten with the same sysDate; a blank stoolCode is replaced by a number from getNo
     * keyed on this table and the row's tenant code. It runs after makeStool, so the defaults
     * apply to the copied values.
     */
    private void setStoolDefault(SubStool subStool) {
        if (null == subStool) {
            return;
        }
        if (null == subStool.getDataState()) {
            subStool.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == subStool.getGmtCreate()) {
            subStool.setGmtCreate(sysDate);
        }
        subStool.setGmtModified(sysDate);
        if (StringUtils.isBlank(subStool.getStoolCode())) {
            subStool.setStoolCode(this.getNo(null, "SubStool", "subStool",subStool.getTenantCode()));
        }
    }
    private int getStoolMaxCode() {
        int code = 0;
        try {
            return  subStoolMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoolMaxCode", e);
            return code;
        }
    }
    /**
     * On update only the modified stamp is set; gmtCreate, dataState and stoolCode keep whatever
     * the copied row holds.
     */
    private void setStoolUpdataDefault(SubStool subStool) {
        if (null == subStool) {
            return;
        }
        subStool.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; a mapper failure becomes an ApiException with suffix
     * .saveStoolModel.ex, and the insert count is not checked.
     */
    private void saveStoolModel(SubStool subStool) throws ApiException {
        if (null == subStool) {
            return;
        }
        try {
            subStoolMapper.insert(subStool);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoolModel.ex", e);
        }
    }

    /**
     * The whole list goes to a single insertBatch call, so a mapper failure is raised once for the
     * batch; a null or empty list does nothing.
     */
    private void saveStoolBatchModel(List<SubStool> subStoolList) throws ApiException {
        if (null == subStoolList || subStoolList.isEmpty()) {
            return;
        }
        try {
            subStoolMapper.insertBatch(subStoolList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoolBatchModel.ex", e);
        }
    }

    /**
     * Read helpers like this one swallow errors: a failed lookup logs and returns null, which
     * callers cannot tell apart from a missing row.
     */
    private SubStool getStoolModelById(Integer stoolId) {
        if (null == stoolId) {
            return null;
        }
        try {
            return subStoolMapper.selectByPrimaryKey(stoolId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoolModelById", e);
            return null;
        }
    }

    private SubStool getStoolModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return subStoolMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoolModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: zero matches or several both raise
     * .delStoolModelByCode.num, and a mapper error raises .ex with the cause.
     */
    private void delStoolModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delnum = 0;
        try {
            delnum = subStoolMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStoolModelByCode.ex", e);
        }
        if (1 != delnum) {
            throw new ApiException(SYS_CODE + ".delStoolModelByCode.num");
        }
    }

    private void deleteStoolModel(Integer stoolId) throws ApiException {
        if (null == stoolId) {
            return;
        }
        int delnum = 0;
        try {
            delnum = subStoolMapper.deleteByPrimaryKey(stoolId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStoolModel.ex", e);
        }
        // Zero rows means the id did not exist, which is reported as an error rather than ignored.
        if (1 != delnum) {
            throw new ApiException(SYS_CODE + ".deleteStoolModel.num");
        }
    }

    /**
     * updateByPrimaryKey writes the whole model, which is why updateStool loads the stored row
     * first and copies the domain onto it.
     */
    private void updateStoolModel(SubStool subStool) throws ApiException {
        if (null == subStool) {
            return;
        }
        int num = 0;
        try {
            num = subStoolMapper.updateByPrimaryKey(subStool);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStoolModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateStoolModel.num");
        }
    }

    /**
     * Builds the map the mapper's updateStateByPrimaryKey reads: stoolId, the new dataState and
     * the expected oldDataState, then expmap, whose keys are added last and so replace base keys
     * of the same name; expmap {dataState: 2} with dataState 1 sends 2. A null dataState returns
     * without updating.
     */
    private void updateStateStoolModel(Integer stoolId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == stoolId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("stoolId", stoolId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = subStoolMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoolModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoolModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and stoolCode; tenantCode is not checked
     * here, because the public caller already rejects a blank one.
     */
    private void updateStateStoolModelByCode(String tenantCode, String stoolCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(stoolCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("stoolCode", stoolCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = subStoolMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoolModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoolModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed;
     * updateStool passes the stored row so the copy starts from its values.
     */
    private SubStool makeStool(SubStoolDomain subStoolDomain, SubStool subStool) {
        if (null == subStoolDomain) {
            return null;
        }
        if (null == subStool) {
            subStool = new SubStool();
        }
        try {
            BeanUtils.copyAllPropertys(subStool, subStoolDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStool", e);
            // A failed copy throws, so neither a save nor an update goes on without a row.
            throw new ApiException(SYS_CODE + ".makeStool.ex", e);
        }
        return subStool;
    }

    /**
     * Unlike makeStool, a copy failure here only logs and yields null.
     */
    private SubStoolReDomain makeSubStoolReDomain(SubStool subStool) {
        if (null == subStool) {
            return null;
        }
        SubStoolReDomain subStoolReDomain = new SubStoolReDomain();
        try {
            BeanUtils.copyAllPropertys(subStoolReDomain, subStool);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSubStoolReDomain", e);
            return null;
        }
        return subStoolReDomain;
    }

    /**
     * The map goes to the mapper query unchanged, so paging and filter keys are whatever the
     * mapper expects; an error logs and gives null.
     */
    private List<SubStool> queryStoolModelPage(Map<String, Object> parammap) {
        try {
            return subStoolMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoolModel", e);
            return null;
        }
    }

    /**
     * A mapper error leaves count at 0, so a failed count looks like an empty result.
     */
    private int countStool(Map<String, Object> map) {
        int count = 0;
        try {
            count = subStoolMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStool", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation, then copy, then defaults, so a rejected domain
     * throws before getSysDate or getNo is called.
     */
    private SubStool createSubStool(SubStoolDomain subStoolDomain) {
        String checkStool = checkStool(subStoolDomain);
        if(StringUtils.isNotBlank(checkStool)){
            throw new ApiException(SYS_CODE+".saveStool.checkStool", checkStool);
        }
        SubStool subStool = makeStool(subStoolDomain, null);
        setStoolDefault(subStool);
        return subStool;
    }

    @Override
    public String saveStool(SubStoolDomain subStoolDomain) throws ApiException {
        // The returned code is the one on the model before insert, either supplied by the caller
        // or generated in setStoolDefault.
        SubStool subStool = createSubStool(subStoolDomain);
        saveStoolModel(subStool);
        return subStool.getStoolCode();
    }

    @Override
    public String saveStoolBatch(List<SubStoolDomain> subStoolDomainList) throws ApiException {
        if (null == subStoolDomainList || subStoolDomainList.isEmpty()) {
            return null;
        }
        // Every domain is validated and built before anything is inserted, so one invalid entry
        // throws and none of the list is saved.
        List<SubStool> subStoolList = new ArrayList<SubStool>();
        String result = "";
        for (SubStoolDomain subStoolDomain : subStoolDomainList) {
            SubStool subStool = createSubStool(subStoolDomain);
            // Overwritten on each pass, so only the last entry's code is returned; three domains
            // return the third code.
            result = subStool.getStoolCode();
            subStoolList.add(subStool);
        }
        saveStoolBatchModel(subStoolList);
        return result;
    }

    @Override
    public void updateStoolState(Integer stoolId, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException {
        if (null == stoolId) {
            return;
        }
        // A null dataState makes this return silently inside the helper.
        updateStateStoolModel(stoolId, dataState, oldDataState, paramExp);
    }

    @Override
    public void updateStoolStateByCode(String tenantCode, String stoolCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException {
        if (StringUtils.isBlank(stoolCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateStoolModelByCode(tenantCode, stoolCode, dataState, oldDataState, paramExp);
    }

    @Override
    public void updateStool(SubStoolDomain subStoolDomain) throws ApiException {
        String checkStool = checkStool(subStoolDomain);
        if (StringUtils.isNotBlank(checkStool)) {
            throw new ApiException(SYS_CODE + ".updateStool.checkStool", checkStool);
        }
        // A domain without stoolId gets null here, so it fails with .updateStool.null instead of
        // inserting a new row.
        SubStool oldSubStool = getStoolModelById(subStoolDomain.getStoolId());
        if (null == oldSubStool) {
            throw new ApiException(SYS_CODE + ".updateStool.null", "数据为空");
        }
        SubStool subStool = makeStool(subStoolDomain, oldSubStool);
        setStoolUpdataDefault(subStool);
        updateStoolModel(subStool);
    }

    @Override
    public SubStool getStool(Integer stoolId) {
        if (null == stoolId) {
            return null;
        }
        SubStool reStool = getStoolModelById(stoolId);

        return reStool;
    }

    @Override
    public void deleteStool(Integer stoolId) throws ApiException {
        if (null == stoolId) {
            return;
        }
        deleteStoolModel(stoolId);
    }

    @Override
    public QueryResult<SubStool> queryStoolPage(Map<String, Object> map) {
        // List and count are two separate mapper calls on the same map; only recordCount is set on
        // PageTools, and a failed query leaves the list null while the count may still be filled.
        List<SubStool> list = queryStoolModelPage(map);
        QueryResult<SubStool> qr= new QueryResult<SubStool>();
        PageTools pt= new PageTools();
        pt.setRecordCount(this.countStool(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public SubStool getStoolByCode(String tenantCode, String stoolCode) throws ApiException {
        if (StringUtils.isBlank(stoolCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("stoolCode", stoolCode);
        return getStoolModelByCode(map);
    }

    @Override
    public void deleteStoolByCode(String tenantCode, String stoolCode) throws ApiException {
        if (StringUtils.isBlank(stoolCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("stoolCode", stoolCode);
        delStoolModelByCode(map);
    }

    @Override
    public String sendUserSubListByEmail(SubUsersubList subUsersubListDomain) throws ApiException {
        if(null ==subUsersubListDomain){
            this.logger.error(SYS_CODE + "sendUserSubListByEmail", "subUsersubListDomain is null");
            return null;
        }
        // Tenant and stool code come from the user list entry; a blank one makes getStoolByCode
        // return null, which is handled like an unknown stool.
        SubStool subStool = getStoolByCode(subUsersubListDomain.getTenantCode(),subUsersubListDomain.getStoolCode());
        if (null == subStool) {
            this.logger.error(SYS_CODE + "sendUserSubListByEmail", "subStool is null");
            return null;
        }

        // The message names the stool type as business type and the stool description as business
        // name, and its mnslistExp payload passes the description as host and the user list
        // content as random.
        Map<String,Object> mnsMap = new ConcurrentHashMap<String,Object>();
        mnsMap.put("mnslistSubject","");
        mnsMap.put("mnslistSource","0");
        mnsMap.put("mnslistBustype",subStool.getStoolType());
        mnsMap.put("mnslistBusname",subStool.getStoolDesc());
        mnsMap.put("mnslistExp",getMnslistExp(subStool.getStoolDesc(), subUsersubListDomain.getUsersubListContext(), subStool.getStoolType().toString(), null, null));
        mnsMap.put("tenantCode",subUsersubListDomain.getTenantCode());

        Map<String,Object> sendMap = new ConcurrentHashMap<String,Object>();
        // mnsMap is serialized to JSON under mnsMnslistDomainBean and sent to mns.ser.sendMnslist
        // version 1.0.
        sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        Object res =getInternalRouter().inInvoke("mns.ser.sendMnslist", "1.0", "0", sendMap);
        if (null == res) {
            res = "";
        }
        // The router result is returned, or an empty string when it is null; null is returned only
        // for null input or a missing stool.
        return res.toString();
    }

    /**
     * 邮件或微信模版数据拼装
     * @return String
     */
    private String getMnslistExp(String host,String random,String businessType,String time,String appName){

        // Empty random content yields null and no payload at all.
        if(StringUtils.isEmpty(random)){
            return null;
        }

        // Each nested part is serialized to its own JSON string first, so the result is JSON whose
        // sender, receiverList and paramMap values are JSON text rather than nested objects.
        Map<String, String> map = new HashMap<String, String>();//send需要参数

        Map<String, String> mapSender = new HashMap<String, String>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        map.put("sender",JsonUtil.buildNonDefaultBinder().toJson(mapSender));

        List<Map<String,String>> listReceiver = new ArrayList<Map<String,String>>();
        // The single receiver has blank code and name; host fills telphone, email and also the
        // theme below.
        Map<String,String> mapReceiver = new HashMap<String,String>();
        mapReceiver.put("code","");
        mapReceiver.put("name", "");
        mapReceiver.put("telphone", host);
        mapReceiver.put("email", host);
        listReceiver.add(mapReceiver);
        map.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
        map.put("theme",host);
        map.put("businessType",businessType);

        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("random",random);
        // time is added even when null, appName only when non-blank; sendUserSubListByEmail passes
        // null for both, so appName never appears from that call.
        paramMap.put("time", time);
        if(StringUtils.isNotBlank(appName)){
            paramMap.put("appName", appName);
        }
        map.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        return JsonUtil.buildNonDefaultBinder().toJson(map);

    }

}

/*
 * Provides the service layer for elevator records, plus calls to a remote elevator data service
 * and a scheduled push message. Public CRUD methods first pass through checkElevator and
 * makeElevator, which copies a domain object onto a PtElevator entity. Default-filling helpers and
 * thin wrappers around PtElevatorMapper come next; the wrappers used by reads log and swallow
 * errors, while those used by writes turn them into ApiException. The remote calls build a sorted
 * parameter map, add credentials from the shared cache via getAppkeySecret, and route the request
 * through the internal router. taskChangeAgoraAPPID sends one asynchronous message per project
 * that has elevators.
 */
package com.talvibex.laser.service.project.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtElevatorMapper;
import com.talvibex.laser.service.project.domain.PtElevatorDomain;
import com.talvibex.laser.service.project.model.PtElevator;
import com.talvibex.laser.service.project.service.PtElevatorService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 电梯信息表
 */
public class PtElevatorServiceImpl extends BaseServiceImpl implements PtElevatorService {

    /**
     * Prefix for every log entry and ApiException code raised here, so errors can be traced to
     * this class and method.
     */
    public static final String SYS_CODE = "pt.PROJECT.PtElevatorServiceImpl";

    /**
     * Set through the setter below; every database helper dereferences it, so it must be injected
     * before any call.
     */
    private PtElevatorMapper ptElevatorMapper;

    public void setPtElevatorMapper(PtElevatorMapper ptElevatorMapper) {
        this.ptElevatorMapper = ptElevatorMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock; on failure it logs and
     * returns null, so callers may store a null date.
     */
    private Date getSysDate(){
        try{
            return this.ptElevatorMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null argument is rejected; any non-null domain passes with an empty message, which
     * callers read as valid through isNotBlank.
     */
    private String checkElevator(PtElevatorDomain ptElevatorDomain){
        if (null == ptElevatorDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills only what is missing on insert: dataState defaults to 0 and gmtCreate to the database
     * time, while gmtModified is always overwritten. A blank code is derived from the current
     * maximum plus one, for example max 41 gives 42 before formatting by makeMaxCode8.
     */
    private void setElevatorDefault(PtElevator ptElevator){
        if (null == ptElevator) {
            return;
        }
        if (null == ptElevator.getDataState()) {
            ptElevator.setDataState(0);
        }
        if (null == ptElevator.getGmtCreate()) {
            ptElevator.setGmtCreate(this.getSysDate());
        }
        ptElevator.setGmtModified(getSysDate());
        if(StringUtils.isBlank(ptElevator.getElevatorCode())){
            // If the max-code query fails, getElevatorMaxCode yields 0, so the new code is built
            // from 1.
            int code=this.getElevatorMaxCode();
            code++;
            ptElevator.setElevatorCode(makeMaxCode8(code));
        }
    }

    /**
     * Returns 0 both when the table has no code yet and when the query throws, so the two cases
     * look the same to callers.
     */
    private int getElevatorMaxCode() {
        int code = 0;
        try {
            code = this.ptElevatorMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getElevatorMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; gmtCreate and dataState keep whatever the
     * loaded row and the copied domain give them.
     */
    private void setElevatorUpdataDefault(PtElevator ptElevator){
        if (null == ptElevator) {
            return;
        }
        ptElevator.setGmtModified(getSysDate());
    }

    /**
     * A null entity is skipped silently; any mapper failure is wrapped as an ApiException with a
     * ".ex" code.
     */
    private void saveElevatorModel(PtElevator ptElevator) throws ApiException {
        if (null == ptElevator) {
            return;
        }
        try {
            this.ptElevatorMapper.insert(ptElevator);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveElevatorModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row and for a query error, so callers cannot tell
     * these apart.
     */
    private PtElevator getElevatorModelById(Integer elevatorId) {
        if (null == elevatorId) {
            return null;
        }
        try {
            return this.ptElevatorMapper.selectByPrimaryKey(elevatorId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getElevatorModelById", e);
            return null;
        }
    }

    /**
     * An empty or null criteria map returns null without a query; errors are logged and also give
     * null.
     */
    public PtElevator getElevatorModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ptElevatorMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getElevatorModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: 0 or more than 1 deleted rows throw ApiException with a
     * ".num" code, and driver errors throw with ".ex".
     */
    public void delElevatorModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ptElevatorMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delElevatorModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delElevatorModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, keyed on the primary key; a null id deletes nothing
     * and raises no error.
     */
    private void deleteElevatorModel(Integer elevatorId) throws ApiException {
        if (elevatorId == null) {
            return;
        }
        int i = 0;
        try {
            i = this.ptElevatorMapper.deleteByPrimaryKey(elevatorId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteElevatorModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteElevatorModel.num");
        }
    }

    /**
     * Returns the affected row count, so 0 means no row matched the entity's key; the selective
     * update is done by the mapper.
     */
    private int updateElevatorModel(PtElevator ptElevator) throws ApiException {
        if (null == ptElevator) {
            return 0;
        }
        try {
            return this.ptElevatorMapper.updateByPrimaryKeySelective(ptElevator);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateElevatorModel.ex", e);
        }
    }

    /**
     * Packs the new state, the expected old state and the id into one map for the mapper. Zero or
     * fewer affected rows are treated as failure, while a null id or null new state returns
     * without touching the database.
     */
    private void updateStateElevatorModel(Integer elevatorId, Integer dataState, Integer oldDataState) throws ApiException {
        if (elevatorId == null || dataState == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("elevatorId", elevatorId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.ptElevatorMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateElevatorModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateElevatorModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given entity, or onto a fresh one when none is
     * passed. On copy failure it logs and returns null instead of a partial entity.
     */
    private PtElevator makeElevator(PtElevatorDomain ptElevatorDomain, PtElevator ptElevator){
        if (null == ptElevatorDomain) {
            return null;
        }
        if(null == ptElevator){
            ptElevator = new PtElevator();
        }
        try {
            BeanUtils.copyAllPropertys(ptElevator, ptElevatorDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeElevator", e);
            return null;
        }
        return ptElevator;
    }

    /**
     * Returns null on query failure, which queryElevatorPage passes through as the result list.
     */
    private List<PtElevator> queryElevatorModelPage(Map<String, Object> parammap){
        try {
            return ptElevatorMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryElevatorModel", e);
            return null;
        }
    }

    /**
     * Yields 0 on failure, so a failed count shows as an empty result set.
     */
    private int countElevator(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = ptElevatorMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countElevator", e);
        }
        return count;
    }

    @Override
    public String saveElevator(PtElevatorDomain ptElevatorDomain) throws ApiException {
        String msg = checkElevator(ptElevatorDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveElevator.checkElevator", msg);
        }
        PtElevator ptElevator = makeElevator(ptElevatorDomain, null);
        setElevatorDefault(ptElevator);
        saveElevatorModel(ptElevator);
        return ptElevator.getElevatorCode();
    }

    @Override
    public void updateElevatorState(Integer elevatorId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateElevatorModel(elevatorId, dataState, oldDataState);
        return;
    }

    @Override
    public Boolean updateElevator(PtElevatorDomain ptElevatorDomain) throws ApiException {
        String msg = checkElevator(ptElevatorDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateElevator.checkElevator", msg);
        }
        PtElevator oldPtElevator = getElevatorModelById(ptElevatorDomain.getElevatorId());
        if (null == oldPtElevator) {
            throw new ApiException(SYS_CODE + ".updateElevator.null", "数据为空");
        }
        PtElevator ptElevator = makeElevator(ptElevatorDomain, oldPtElevator);
        setElevatorUpdataDefault(ptElevator);
        int i = updateElevatorModel(ptElevator);
        if (i > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public PtElevator getElevator(Integer elevatorId) {
        return getElevatorModelById(elevatorId);
    }

    @Override
    public void deleteElevator(Integer elevatorId) throws ApiException {
        deleteElevatorModel(elevatorId);
        return;
    }

    @Override
    public QueryResult<PtElevator> queryElevatorPage(Map<String, Object> map) {
        List<PtElevator> ptElevatorList = queryElevatorModelPage(map);
        QueryResult<PtElevator> qr = new QueryResult<PtElevator>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countElevator(map));
        qr.setPageTools(pageTools);
        qr.setList(ptElevatorList);
        return qr;
    }

    @Override
    public PtElevator getElevatorByCode(Map<String, Object> map) {
        return getElevatorModelByCode(map);
    }

    @Override
    public void delElevatorByCode(Map<String, Object> map) throws ApiException {
        delElevatorModelByCode(map);
    }

    @Override
    public QueryResult<Map<String, Object>> queryProjectElevator(
            Map<String, Object> map) {
        PageInfo<Map<String, Object>> projectElevatorList = queryProjectElevatorModel(map);
        QueryResult<Map<String, Object>> qr = new QueryResult<Map<String, Object>>();
        PageTools pageTools = new PageTools();
        long total = 0;
        List<Map<String, Object>> list = null;
        if (projectElevatorList != null) {
            total = projectElevatorList.getTotal();
            list = projectElevatorList.getList();
        }
        pageTools.setRecordCount(Integer.valueOf(String.valueOf(total)));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    private PageInfo<Map<String, Object>> queryProjectElevatorModel(Map<String, Object> parammap) {
        try {
            // startPage must run immediately before the mapper query so the paging applies to that
            // select; getPageInfo then wraps the list with its total.
            startPage(parammap);
            List<Map<String, Object>> list = ptElevatorMapper.queryProjectElevator(parammap);
            return getPageInfo(list);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUnitElevatorInfoModel", e);
            return null;
        }
    }

    @Override
    public List<Map<String, Object>> queryProjectElevatorList(
            Map<String, Object> map) {
        PageInfo<Map<String, Object>> projectResult = queryProjectElevatorModel(map);
        List<Map<String, Object>> projectElevators = null == projectResult ? null : projectResult.getList();
        return projectElevators;
    }

    @Override
    public void taskChangeAgoraAPPID() {
        List<Map<String, Object>> projectElevators = getProjectHasElevatorModel();
        if (null == projectElevators) {
            return;
        }
        String APPID = DisUtil.getMap("DdFalgSetting-key", "00000000-agora-appID");
        for (Map<String, Object> temp : projectElevators) {
            // A fresh map is needed for each project because sendMnsAgora adds a datetime entry to
            // the map it receives.
            Map<String, Object> contentMap = new HashMap<String, Object>();
            contentMap.put("content", "定时推送声网APPID，保证当前终端实时检查");
            contentMap.put("APPID", APPID);
            sendMnsAgora((String)temp.get("project_code")
                    ,"项目"
                    ,(String)temp.get("tenant_Code")
                    ,contentMap);
        }
    }

    /**
     * Returns null when the query throws; the scheduled task treats that as nothing to send.
     */
    private List<Map<String, Object>> getProjectHasElevatorModel() {
        List<Map<String, Object>> i = null;
        try {
            i = ptElevatorMapper.getProjectHasElevator();
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getProjectHasElevatorModel", e);
        }
        return i;
    }


    /**
     * Builds the message envelope: business type 3, source 0, and an extension JSON from
     * getMnslistExp, then serializes the whole map under mnsMnslistDomainBean and queues it
     * without waiting. ConcurrentHashMap refuses null values, so a null tenantCode makes the put
     * throw.
     */
    private void sendMnsAgora(String acceptCode,String acceptName,String tenantCode,Map<String, Object> contentMap) {
        contentMap.put("datetime", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
        String mnsconfigBusType = "3";
        mnsMap.put("mnslistSubject", "声网APPID更换推送");
        mnsMap.put("mnslistSource", "0");
        mnsMap.put("mnslistBusType", mnsconfigBusType);
        mnsMap.put("mnslistBusName", "声网APPID更换推送");
        mnsMap.put("mnslistExp", getMnslistExp(contentMap, "sys", "sys", acceptCode, acceptName, "1", "1",
                DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"), mnsconfigBusType));
        mnsMap.put("tenantCode", tenantCode);
        Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
        sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        inAsyncInvoke("mns.mns.saveSendMnslist",sendMap);
    }

    /**
     * Wraps a single receiver with code and name, copies the content into paramMap, and stores
     * both as JSON strings inside expMap. expMap is then serialized again, so the receiver list
     * and parameters travel as nested JSON text.
     */
    private String getMnslistExp(Map<String, Object> contentMap, String imsgSuserCode, String imsgSuserName, String acceptCode, String acceptName, String pushObjType, String pushmsgJpushType, String pushSendDate, String businessObject) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.putAll(contentMap);
        List<Map<String, String>> receiverList = new ArrayList<>();
        Map<String, String> parm = new HashMap<>();
        parm.put("code", acceptCode);
        parm.put("name", acceptName);
        receiverList.add(parm);
        Map<String, String> expMap = new HashMap<>();
        expMap.put("receiverList", JsonUtil.buildNormalBinder().toJson(receiverList));
        expMap.put("pushmsgType", pushObjType);
        expMap.put("pushmsgJpushType", pushmsgJpushType);
        expMap.put("pushmsgSenddate", pushSendDate);
        expMap.put("imsgSuserCode", imsgSuserCode);
        expMap.put("imsgSuserName", imsgSuserName);
        expMap.put("mnsconfigBusType", businessObject);
        expMap.put("paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(expMap);
    }

    @Override
    public String getDeviceStatusInfo(Integer pageindex, Integer pagesize, String regcodes, String devicestatus) {
        // TreeMap keeps the parameters in key order; String.valueOf turns a null page index or
        // size into the text "null" rather than omitting it.
        TreeMap<String, Object> param = new TreeMap<String,Object>();
        param.put("pageindex", String.valueOf(pageindex));
        param.put("pagesize", String.valueOf(pagesize));
        param.put("regcodes", regcodes);
        param.put("devicestatus", devicestatus);
        // Adds credentials, timestamp and method name to the same map before the router call.
        getAppkeySecret(param,"GetDeviceStatusInfo");
        Object inInvoke = this.getInternalRouter().inInvoke("pt.elevator.dataserver.getDeviceStatusInfo", "1.0", "0", param);
        // String.valueOf makes a null router result the string "null" instead of throwing.
        String json = String.valueOf(inInvoke);
        this.logger.info("获取采集设备列表回调的json串："+json);
        return json;
    }

    @Override
    public String getMediaAudiodataSystem(String deviceSerial,String tdSerial,Integer type) {
        String apiCode = "pt.elevator.dataserver.";
        // Type 1 selects the media endpoint and type 2 the audio endpoint; any other value,
        // including null, logs and throws before any remote call.
        if ("1".equals(String.valueOf(type))) {
            apiCode += "getMediaDataSystem";
        }else if ("2".equals(String.valueOf(type))) {
            apiCode += "getAudioDataSystem";
        }else {
            this.logger.error(SYS_CODE + ".getMediaAudiodataSystem", "未知的目标设备类型");
            throw new ApiException(SYS_CODE + ".getMediaAudiodataSystem.error", "未知的目标设备类型");
        }
        TreeMap<String, Object> param = new TreeMap<String,Object>();
        param.put("deviceSerial", deviceSerial);
        param.put("tdSerial", tdSerial);
        // Both endpoints are signed with the same method name, GetMediadataSystem.
        getAppkeySecret(param,"GetMediadataSystem");
        Object inInvoke = this.getInternalRouter().inInvoke(apiCode, "1.0", "0", param);
        String json = String.valueOf(inInvoke);
        this.logger.info("获取目标设备回调的json串："+json);
        return json;
    }

    /**
     * Mutates the caller's map in place: adds the current timestamp, the appkey and appsecret from
     * the shared cache, and the method name under method2.
     */
    private void getAppkeySecret(TreeMap<String, Object> param,String method) {
        String appkey = SupDisUtil.getMap("DdFalgSetting-key", "00000000-dtdevice-appkey");
        String appsecret = SupDisUtil.getMap("DdFalgSetting-key", "00000000-dtdevice-appsecret");
        param.put("timestamp", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        param.put("appkey", appkey);
        param.put("appsecret", appsecret);
        param.put("method2", method);
    }

    @Override
    public Map<String, String> getFaultCodeData(List<String> list) {
        // A null or empty list yields an empty map, never null.
        Map<String, String> retMap = new HashMap<>();
        if (ListUtil.isNotEmpty(list)) {
            TreeMap<String, Object> param = new TreeMap<>();
            // Credentials and timestamp are added once, so every call in the loop shares the same
            // timestamp.
            getAppkeySecret(param,"GetFaultCodeData");
            for (String ctrltypeid : list) {
                // The one parameter map is reused and ctrltypeid is overwritten each pass. A
                // repeated id replaces its earlier entry in the result map.
                param.put("ctrltypeid", ctrltypeid);
                Object inInvoke = this.getInternalRouter().inInvoke("pt.elevator.dataserver.getFaultCodeData", "1.0", "0", param);
                String json = String.valueOf(inInvoke);
                retMap.put(ctrltypeid, json);
            }
            return retMap;
        }
        return retMap;
    }

    @Override
    public String getCtrlTypeList(Integer pageindex,Integer pagesize) {
        TreeMap<String, Object> param = new TreeMap<String,Object>();
        // Credentials are added before the paging values; with a TreeMap the insertion order does
        // not change the key order.
        getAppkeySecret(param,"GetCtrlTypeList");
        param.put("pageindex", String.valueOf(pageindex));
        param.put("pagesize", String.valueOf(pagesize));
        Object inInvoke = this.getInternalRouter().inInvoke("pt.elevator.dataserver.getCtrlTypeList", "1.0", "0", param);
        String json = String.valueOf(inInvoke);
        return json;
    }

    @Override
    public List<Map<String, Object>> getUnitElevatorCount(Map<String, Object> map) {
        // An empty or null filter returns null without a query.
        if (MapUtil.isEmpty(map)){
            return null;
        }
        List<Map<String, Object>> unitElevatorCounts = getUnitElevatorCountModel(map);
        return unitElevatorCounts;
    }

    /**
     * Unlike the other read helpers there is no try/catch here, so mapper exceptions reach the
     * caller.
     */
    private List<Map<String, Object>> getUnitElevatorCountModel(Map<String, Object> map) {
        List<Map<String, Object>> unitElevatorCount = this.ptElevatorMapper.getUnitElevatorCount(map);
        return unitElevatorCount;
    }
}

/*
 * Stores and reads PeProtEtc records and their PeProtEtcInfo rows, each through its own mapper,
 * and writes a PeProtEtcBack snapshot of an info row before that row is updated. Save and update
 * methods check the domain object, copy it onto a model with BeanUtils, stamp defaults such as
 * data state 0, creation and modification times and a sequence number for info rows, and then call
 * the mapper. The private helpers wrap each mapper call: write failures become ApiException, while
 * read failures are logged and give null or zero. Saving an info row from a domain object also
 * registers a scheduled job through internalInvoke. queryProtEtcCache reloads active PeProtEtc
 * rows into a distributed cache map keyed by code and tenant.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeProtEtcBackMapper;
import com.talvibex.laser.service.payengine.dao.PeProtEtcInfoMapper;
import com.talvibex.laser.service.payengine.dao.PeProtEtcMapper;
import com.talvibex.laser.service.payengine.domain.JobScheduleDomain;
import com.talvibex.laser.service.payengine.domain.PeProtEtcDomain;
import com.talvibex.laser.service.payengine.domain.PeProtEtcInfoDomain;
import com.talvibex.laser.service.payengine.enumc.PortEtcType;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.payengine.model.PeProtEtcBack;
import com.talvibex.laser.service.payengine.model.PeProtEtcInfo;
import com.talvibex.laser.service.payengine.service.PeProtEtcService;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class PeProtEtcServiceImpl extends BaseServiceImpl   implements PeProtEtcService {
    /**
     * Prefix for the log tags and ApiException codes raised in this class; for example, a failed
     * delete count reports SYS_CODE + ".deleteProtEtcModel.num".
     */
    public static final String SYS_CODE = "pe.PeProtEtcServiceImpl";

    /**
     * Set through its setter below; all PeProtEtc reads, writes, counts and queries in this class
     * go through it.
     */
    private PeProtEtcMapper peProtEtcMapper;

    private PeProtEtcInfoMapper peProtEtcInfoMapper;
    
    /**
     * Used only to insert the backup snapshot that updateProtEtcInfo writes.
     */
    private PeProtEtcBackMapper peProtEtcBackMapper;

    public void setPeProtEtcBackMapper(PeProtEtcBackMapper peProtEtcBackMapper) {
		this.peProtEtcBackMapper = peProtEtcBackMapper;
	}


	public void setPeProtEtcMapper(PeProtEtcMapper peProtEtcMapper) {
        this.peProtEtcMapper = peProtEtcMapper;
    }

    public void setPeProtEtcInfoMapper(PeProtEtcInfoMapper peProtEtcInfoMapper) {
        this.peProtEtcInfoMapper = peProtEtcInfoMapper;
    }


    /**
     * Supplies the current time for the gmtCreate and gmtModified stamps.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message only for null input. Callers treat any non-blank result as a
     * rejection and throw it inside an ApiException, so a non-null domain object passes.
     */
    private String checkProtEtc(PeProtEtcDomain peProtEtcDomain) {
        if (null == peProtEtcDomain) {
            return "参数为空";
        }
        String msg = "";
        // TODO 验证数据
        return msg;
    }

    /**
     * Sets dataState to 0 and gmtCreate only when they are unset, but always overwrites
     * gmtModified. A creation time supplied by the caller therefore survives, while the
     * modification time reflects this save. Both stamps share the one Date read at the start.
     */
    private void setProtEtcDefault(PeProtEtc peProtEtc) {
        if (null == peProtEtc) {
            return;
        }
        if (null == peProtEtc.getDataState()) {
            peProtEtc.setDataState(0);
        }
        Date date = getSysDate();
        if (null == peProtEtc.getGmtCreate()) {
            peProtEtc.setGmtCreate(date);
        }
        peProtEtc.setGmtModified(date);
    }

    private int getProtEtcMaxCode() {
        int code = 0;
        try {
            return peProtEtcMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProtEtcMaxCode", e);
            return code;
        }
    }
    /**
     * On update only the modification time is refreshed; gmtCreate and dataState come from the
     * loaded row and the copied domain.
     */
    private void setProtEtcUpdataDefault(PeProtEtc peProtEtc) {
        if (null == peProtEtc) {
            return;
        }
        peProtEtc.setGmtModified(getSysDate());
    }

    /**
     * A null model returns without inserting. Mapper failures are wrapped in ApiException so they
     * reach the caller instead of only being logged.
     */
    private void saveProtEtcModel(PeProtEtc peProtEtc) throws ApiException {
        if (null == peProtEtc) {
            return;
        }
        try {
            peProtEtcMapper.insert(peProtEtc);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProtEtcModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both give null, which updateProtEtc reports as missing
     * data.
     */
    private PeProtEtc getProtEtcModelById(Integer protEtcId) {
        if (null == protEtcId) {
            return null;
        }
        try {
            return peProtEtcMapper.selectByPrimaryKey(protEtcId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProtEtcModelById", e);
            return null;
        }
    }

    /**
     * The map carries the lookup keys, such as protEtcCode and tenantCode from getProtEtcByCode. A
     * null or empty map returns null without reaching the database, and errors are logged rather
     * than thrown.
     */
    public PeProtEtc getProtEtcModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return peProtEtcMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProtEtcModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero matches and several matches both raise the .num
     * ApiException, while a null or empty map does nothing.
     */
    public void delProtEtcModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = peProtEtcMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProtEtcModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delProtEtcModelByCode.num");
        }
    }

    /**
     * Uses the same exactly-one-row rule as the delete by code, keyed on the primary key; a null
     * id does nothing.
     */
    private void deleteProtEtcModel(Integer protEtcId) throws ApiException {
        if (null == protEtcId) {
            return;
        }
        int i = 0;
        try {
            i = peProtEtcMapper.deleteByPrimaryKey(protEtcId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProtEtcModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteProtEtcModel.num");
        }
    }

    /**
     * Wraps any mapper failure in ApiException; the number of affected rows is not inspected here.
     */
    private void updateProtEtcModel(PeProtEtc peProtEtc) throws ApiException {
        if (null == peProtEtc) {
            return;
        }
        try {
            peProtEtcMapper.updateByPrimaryKeySelective(peProtEtc);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProtEtcModel.ex", e);
        }
    }

    /**
     * Passes protEtcId, dataState and oldDataState to the mapper in one map; oldDataState may be
     * null. Zero affected rows raises the .null ApiException. A null id or null target state
     * returns without touching the database.
     */
    private void updateStateProtEtcModel(Integer protEtcId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == protEtcId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("protEtcId", protEtcId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = peProtEtcMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProtEtcModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProtEtcModel.null");
        }
    }

    /**
     * Fills the given model from the domain, or a new model when none is passed. updateProtEtc
     * passes the loaded row, so the domain's values are laid over the stored ones. A copy failure
     * is logged and gives null.
     */
    private PeProtEtc makeProtEtc(PeProtEtcDomain peProtEtcDomain, PeProtEtc peProtEtc) {
        if (null == peProtEtcDomain) {
            return null;
        }
        if (null == peProtEtc) {
            peProtEtc = new PeProtEtc();
        }
        try {
            BeanUtils.copyAllPropertys(peProtEtc, peProtEtcDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProtEtc", e);
            return null;
        }
        return peProtEtc;
    }

    /**
     * The map goes to the mapper unchanged as query criteria. Returning null on error lets
     * queryProtEtcCache tell a failed query apart from an empty result.
     */
    private List<PeProtEtc> queryProtEtcModelPage(Map<String, Object> map) {
        try {
            return peProtEtcMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProtEtcModel", e);
            return null;
        }
    }

    /**
     * Takes the same map as the list query, so the total matches the same filter; an error gives
     * 0.
     */
    private int countProtEtc(Map<String, Object> map) {
        int count = 0;
        try {
            count = peProtEtcMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProtEtc", e);
        }
        return count;
    }

    /**
     * Uses the same rule as checkProtEtc: only null input produces a rejection message.
     */
    private String checkProtEtcInfo(PeProtEtcInfoDomain peProtEtcInfoDomain) {
        if (null == peProtEtcInfoDomain) {
            return "参数为空";
        }
        String msg = "";
        // TODO 验证数据
        return msg;
    }

    /**
     * Unlike setProtEtcDefault, it calls getSysDate separately for each stamp, so on a new row
     * gmtCreate and gmtModified can differ slightly. A blank protEtcInfoSeqno is replaced with the
     * value of createUUIDString, which saveProtEtcInfo then returns to its caller.
     */
    private void setProtEtcInfoDefault(PeProtEtcInfo peProtEtcInfo) {
        if (null == peProtEtcInfo) {
            return;
        }
        if (null == peProtEtcInfo.getDataState()) {
            peProtEtcInfo.setDataState(0);
        }
        if (null == peProtEtcInfo.getGmtCreate()) {
            peProtEtcInfo.setGmtCreate(this.getSysDate());
        }
        peProtEtcInfo.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(peProtEtcInfo.getProtEtcInfoSeqno())){
            peProtEtcInfo.setProtEtcInfoSeqno(createUUIDString());
        }
    }

    private int getProtEtcInfoMaxCode() {
        int code = 0;
        try {
            return peProtEtcInfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProtEtcInfoMaxCode", e);
            return code;
        }
    }
    private void setProtEtcInfoUpdataDefault(PeProtEtcInfo peProtEtcInfo) {
        if (null == peProtEtcInfo) {
            return;
        }
        peProtEtcInfo.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; insert failures become ApiException.
     */
    private void saveProtEtcInfoModel(PeProtEtcInfo peProtEtcInfo) throws ApiException {
        if (null == peProtEtcInfo) {
            return;
        }
        try {
            peProtEtcInfoMapper.insert(peProtEtcInfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProtEtcInfoModel.ex", e);
        }
    }
    
    
    /**
     * Inserts the snapshot that updateProtEtcInfo takes of the stored row; a null snapshot is
     * skipped.
     */
    private void saveProtEtcBackModel(PeProtEtcBack peProtEtcBack) throws ApiException {
        if (null == peProtEtcBack) {
            return;
        }
        try {
        	peProtEtcBackMapper.insert(peProtEtcBack);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProtEtcBackModel.ex", e);
        }
    }
    

    /**
     * A null id and a mapper exception both give null.
     */
    private PeProtEtcInfo getProtEtcInfoModelById(Integer protEtcInfoId) {
        if (null == protEtcInfoId) {
            return null;
        }
        try {
            return peProtEtcInfoMapper.selectByPrimaryKey(protEtcInfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProtEtcInfoModelById", e);
            return null;
        }
    }

    /**
     * updateProtEtcInfo and getProtEtcInfoByCode both key this lookup on protEtcSeqno plus
     * tenantCode. A null or empty map returns null.
     */
    public PeProtEtcInfo getProtEtcInfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return peProtEtcInfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProtEtcInfoModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted, or the .num ApiException is raised; a null or empty map
     * does nothing.
     */
    public void delProtEtcInfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = peProtEtcInfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProtEtcInfoModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delProtEtcInfoModelByCode.num");
        }
    }

    /**
     * Raises ApiException unless the primary-key delete removes exactly one row.
     */
    private void deleteProtEtcInfoModel(Integer protEtcInfoId) throws ApiException {
        if (null == protEtcInfoId) {
            return;
        }
        int i = 0;
        try {
            i = peProtEtcInfoMapper.deleteByPrimaryKey(protEtcInfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProtEtcInfoModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteProtEtcInfoModel.num");
        }
    }

    private void updateProtEtcInfoModel(PeProtEtcInfo peProtEtcInfo) throws ApiException {
        if (null == peProtEtcInfo) {
            return;
        }
        try {
            peProtEtcInfoMapper.updateByPrimaryKeySelective(peProtEtcInfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProtEtcInfoModel.ex", e);
        }
    }

    /**
     * Zero affected rows raises the .null ApiException; a null id or null target state returns
     * without any database call.
     */
    private void updateStateProtEtcInfoModel(Integer protEtcInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == protEtcInfoId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("protEtcInfoId", protEtcInfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = peProtEtcInfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProtEtcInfoModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProtEtcInfoModel.null");
        }
    }

    /**
     * Fills the given info model from the domain, or a new one when none is passed; a copy failure
     * is logged and gives null.
     */
    private PeProtEtcInfo makeProtEtcInfo(PeProtEtcInfoDomain peProtEtcInfoDomain, PeProtEtcInfo peProtEtcInfo) {
        if (null == peProtEtcInfoDomain) {
            return null;
        }
        if (null == peProtEtcInfo) {
            peProtEtcInfo = new PeProtEtcInfo();
        }
        try {
            BeanUtils.copyAllPropertys(peProtEtcInfo, peProtEtcInfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProtEtcInfo", e);
            return null;
        }
        return peProtEtcInfo;
    }
    
    /**
     * Builds the backup from the stored info row, not from the incoming domain, so the back table
     * keeps the values as they were before the update.
     */
    private PeProtEtcBack makeProtEtcBack(PeProtEtcInfo peProtEtcInfo) {
        if (null == peProtEtcInfo) {
            return null;
        }
        PeProtEtcBack peProtEtcBack = new PeProtEtcBack();
        try {
            BeanUtils.copyAllPropertys(peProtEtcBack, peProtEtcInfo);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProtEtcBack", e);
            return null;
        }
        return peProtEtcBack;
    }

    /**
     * Query errors are logged and give null, so queryProtEtcInfoPage can return a null list
     * alongside a count.
     */
    private List<PeProtEtcInfo> queryProtEtcInfoModelPage(Map<String, Object> map) {
        try {
            return peProtEtcInfoMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProtEtcInfoModel", e);
            return null;
        }
    }

    private int countProtEtcInfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = peProtEtcInfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProtEtcInfo", e);
        }
        return count;
    }


    /**
     * Validation runs before the copy, so a null domain is rejected with the check message instead
     * of reaching the mapper.
     */
    @Override
    public void saveProtEtc(PeProtEtcDomain peProtEtcDomain) throws ApiException {
        String msg = checkProtEtc(peProtEtcDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveProtEtc.checkProtEtc", msg);
        }
        PeProtEtc peProtEtc = makeProtEtc(peProtEtcDomain, null);
        setProtEtcDefault(peProtEtc);
        saveProtEtcModel(peProtEtc);
    }

    /**
     * Delegates to updateStateProtEtcModel, which raises ApiException when no row changes.
     */
    @Override
    public void updateProtEtcState(Integer protEtcId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProtEtcModel(protEtcId, dataState, oldDataState);
    }

    /**
     * Loads the existing row by protEtcId before copying. An unknown id raises .updateProtEtc.null
     * before anything is written.
     */
    @Override
    public void updateProtEtc(PeProtEtcDomain peProtEtcDomain) throws ApiException {
        String msg = checkProtEtc(peProtEtcDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateProtEtc.checkProtEtc", msg);
        }
        PeProtEtc oldPeProtEtc = getProtEtcModelById(peProtEtcDomain.getProtEtcId());
        if (null == oldPeProtEtc) {
            throw new ApiException(SYS_CODE + ".updateProtEtc.null", "数据为空");
        }
        PeProtEtc peProtEtc = makeProtEtc(peProtEtcDomain, oldPeProtEtc);
        setProtEtcUpdataDefault(peProtEtc);
        updateProtEtcModel(peProtEtc);
    }

    @Override
    public PeProtEtc getProtEtc(Integer protEtcId) {
        return getProtEtcModelById(protEtcId);
    }

    /**
     * Both keys are put even when their values are null, so the map is never empty and the lookup
     * always reaches the mapper.
     */
    @Override
    public PeProtEtc getProtEtcByCode(String protEtcCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("protEtcCode", protEtcCode);
        map.put("tenantCode", tenantCode);
        return getProtEtcModelByCode(map);
    }

    @Override
    public void deleteProtEtc(Integer protEtcId) throws ApiException {
        deleteProtEtcModel(protEtcId);
    }

    /**
     * Runs the list query and the count query with the same map. Only the record count is set on
     * PageTools, and a failed list query leaves the list null while the count falls back to 0.
     */
    @Override
    public QueryResult<PeProtEtc> queryProtEtcPage(Map<String, Object> map) {
        List<PeProtEtc> list = queryProtEtcModelPage(map);
        QueryResult<PeProtEtc> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProtEtc(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    /**
     * Inserts the row before registering its job and returns the stamped model, including any
     * generated sequence number. An exception from saveJob comes after the insert has already been
     * issued.
     */
    @Override
    public PeProtEtcInfo saveProtEtcInfo(PeProtEtcInfoDomain peProtEtcInfoDomain) throws ApiException {
        String msg = checkProtEtcInfo(peProtEtcInfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveProtEtcInfo.checkProtEtcInfo", msg);
        }
        PeProtEtcInfo peProtEtcInfo = makeProtEtcInfo(peProtEtcInfoDomain, null);
        setProtEtcInfoDefault(peProtEtcInfo);
        saveProtEtcInfoModel(peProtEtcInfo);
        saveJob(peProtEtcInfo);
        return peProtEtcInfo;
    }
    
    /**
     * Builds a JobScheduleDomain that calls pe.clearOrder.defenderEtc-1.0 over HTTP GET with the
     * info row's protEtcSeqno and tenantCode. It then submits the job as JSON under the
     * jobSchedule key to job.job.saveSchedule. A null info row raises ApiException.
     */
    private void saveJob(PeProtEtcInfo peProtEtcInfo){
        if(null==peProtEtcInfo){
            throw new ApiException(SYS_CODE+".saveJob.null","null");
        }
        JobScheduleDomain job = new JobScheduleDomain();
        
        String appName = ServletMain.getAppName();
        
        // The app code is the app name itself for laser. Otherwise, names containing cms map to
        // cms-com-job and all other names map to com-job.
        if(ServletMain.getAppName().equals("laser")){
            job.setAppmanageIcode(appName);
        }else{
            job.setAppmanageIcode(appName.indexOf("cms")>=0?"cms-com-job":"com-job");
        }
        job.setScheduleLevel(6);
        job.setScheduleApicode("pe.clearOrder.defenderEtc-1.0");
        
        
        job.setDataState(1);
        job.setScheduleDes("清算服务AUTO");
        job.setScheduleExjobId("http-pe-etcinfo");
        job.setScheduleGroup("peclean");
        job.setScheduleMethod("GET");
        // For example, seqno E1 and tenant T9 give the job name E1-T9 and, below, the parameter
        // string protEtcSeqno=E1&tenantCode=T9.
        job.setScheduleName(peProtEtcInfo.getProtEtcSeqno()+"-"+peProtEtcInfo.getTenantCode());
        job.setScheduleSync("1");
        
        job.setScheduleTappkey(ServletMain.getAppName());
        job.setScheduleTicode(ServletMain.getAppName());
        // The RT type gets expression "1" with schedule type "0". Every other type uses
        // protEtcTime as the expression with schedule type "1".
        if(PortEtcType.RT.getCode().equals(peProtEtcInfo.getProtEtcType())){
            job.setScheduleExp("1");
            job.setScheduleType("0");
        }else{
            job.setScheduleExp(peProtEtcInfo.getProtEtcTime());
            job.setScheduleType("1");
        }
        
        
        // The appIp, appPort and contextPath placeholders are left in braces here and are not
        // filled in by this class.
        job.setScheduleUrl("http://{appIp}:{appPort}/{contextPath}/laserDirect/http/get?method=pe.clearOrder.defenderEtc&version=1.0&charset=utf-8");
        job.setScheduleParam("protEtcSeqno="+peProtEtcInfo.getProtEtcSeqno()+"&tenantCode="+peProtEtcInfo.getTenantCode());
        job.setTenantCode("00000000");

      Map<String, Object> paramMap = new HashMap<String,Object>();
      paramMap.put("jobSchedule", JsonUtil.buildNormalBinder().toJson(job));
      internalInvoke("job.job.saveSchedule", paramMap);
    }


    @Override
    public void updateProtEtcInfoState(Integer protEtcInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProtEtcInfoModel(protEtcInfoId, dataState, oldDataState);
    }

    /**
     * Finds the existing row by protEtcSeqno and tenantCode rather than by id, so those two domain
     * fields pick the target. A miss raises ApiException and includes the lookup map in the
     * message.
     */
    @Override
    public void updateProtEtcInfo(PeProtEtcInfoDomain peProtEtcInfoDomain) throws ApiException {
        String msg = checkProtEtcInfo(peProtEtcInfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateProtEtcInfo.checkProtEtcInfo", msg);
        }
        Map<String, Object> parammap = new HashMap<String,Object>();
        parammap.put("protEtcSeqno", peProtEtcInfoDomain.getProtEtcSeqno());
        parammap.put("tenantCode", peProtEtcInfoDomain.getTenantCode());
        PeProtEtcInfo oldPeProtEtcInfo = getProtEtcInfoModelByCode(parammap);
        if (null == oldPeProtEtcInfo) {
            throw new ApiException(SYS_CODE + ".updateProtEtcInfo.null", "数据为空:" + parammap.toString());
        }
        // The backup must be built first, because makeProtEtcInfo then writes the domain's values
        // into the same loaded object and the old values would be lost.
        saveProtEtcBackModel(makeProtEtcBack(oldPeProtEtcInfo));
        PeProtEtcInfo peProtEtcInfo = makeProtEtcInfo(peProtEtcInfoDomain, oldPeProtEtcInfo);
        setProtEtcInfoUpdataDefault(peProtEtcInfo);
        updateProtEtcInfoModel(peProtEtcInfo);
    }

    @Override
    public PeProtEtcInfo getProtEtcInfo(Integer protEtcInfoId) {
        return getProtEtcInfoModelById(protEtcInfoId);
    }

    /**
     * Both keys are always put, so the lookup reaches the mapper even when they are null.
     */
    @Override
    public PeProtEtcInfo getProtEtcInfoByCode(String protEtcSeqno, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("protEtcSeqno", protEtcSeqno);
        map.put("tenantCode", tenantCode);
        return getProtEtcInfoModelByCode(map);
    }

    @Override
    public void deleteProtEtcInfo(Integer protEtcInfoId) throws ApiException {
        deleteProtEtcInfoModel(protEtcInfoId);
    }

    /**
     * Uses the same shape as queryProtEtcPage: one map feeds both the list and the count, and only
     * the record count is set on PageTools.
     */
    @Override
    public QueryResult<PeProtEtcInfo> queryProtEtcInfoPage(Map<String, Object> map) {
        List<PeProtEtcInfo> list = queryProtEtcInfoModelPage(map);
        QueryResult<PeProtEtcInfo> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProtEtcInfo(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * Name of the distributed cache map that queryProtEtcCache fills and drops.
     */
    public static String CACHE_KEY_ETC="PeProtEtc";

    /**
     * Loads PeProtEtc rows filtered by dataStates set to the long 1. Each row is written as JSON
     * under the key protEtcCode-tenantCode; for example, code P1 for tenant T9 becomes P1-T9.
     */
    @Override
    public void queryProtEtcCache() {
        info(SYS_CODE+".queryProtEtcCache.start","=======调度start=======");
        Map<String, Object> params=new HashMap<>();
        params.put("dataStates", 1l);
        List<PeProtEtc> etcList=this.queryProtEtcModelPage(params);
        // A failed query returns null; the cache is kept as it is until the next run.
        if(null==etcList){
            info(SYS_CODE+".queryProtEtcCache.queryNull","=======调度end=======");
            return;
        }
        // When nothing is active, the cache version is dropped so readers stop seeing stale
        // entries.
        if(CollectionUtils.isEmpty(etcList)){
            DisUtil.delVer(CACHE_KEY_ETC);
            info(SYS_CODE+".queryProtEtcCache.null","=======调度end=======");
            return;
        }
        // Rows that share a code and tenant collapse into one entry, and the last row read wins.
        Map<String, String> mmap=new HashMap<>();
        String key="";
        for(PeProtEtc peProtEtc:etcList){
            key=peProtEtc.getProtEtcCode()+"-"+peProtEtc.getTenantCode();
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(peProtEtc));
        }
        DisUtil.setMap(CACHE_KEY_ETC,mmap);
        info(SYS_CODE+".queryProtEtcCache.end","=======调度end=======");
    }

    /**
     * Takes a ready-made model: it skips the check and job registration, only stamping defaults
     * and inserting. A null model is ignored.
     */
    @Override
    public void saveProtEtcInfo(PeProtEtcInfo peProtEtcInfo) {
        if(null == peProtEtcInfo){
            return;
        }
        setProtEtcInfoDefault(peProtEtcInfo);
        saveProtEtcInfoModel(peProtEtcInfo);
    }
}

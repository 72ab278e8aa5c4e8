/*
 * Stores and evaluates customer-service opening-time rules: a parent time row per tenant,
 * optionally tied to a member, plus child interval rows ("everyday" or "week" windows) and child
 * service-type rows, linked to the parent by tenantCode and ocstimeCode. The save paths
 * (saveServiceByRule, saveOcsOcsTimeByRule) insert the parent first so its returned code can be
 * stamped onto each child before the child services save it. The read paths (getServiceState,
 * getServiceStateNew) pick a matching rule and compare the database's current time of day, as
 * "HH:mm", against its windows. They return "true" or a readable description of the opening hours.
 * The private *Model helpers wrap single mapper calls, turning failures into ApiException or a
 * logged null or zero.
 */
package com.talvibex.laser.service.oncustomerservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.dao.OcsOcsTimeMapper;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeDto;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeItDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeReDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeScDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTime;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeIt;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeSc;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcsTimeItService;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcsTimeScService;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcsTimeService;
import com.talvibex.laser.service.oncustomerservice.util.DateUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 客服服务时间规则表
 */
public class OcsOcsTimeServiceImpl extends BaseServiceImpl implements OcsOcsTimeService {

    /**
     * Prefix for ApiException codes; callers append a segment that itself starts with a dot, so
     * the prefix's trailing dot and that one both appear in the final code.
     */
    private static final String SYS_CODE = "ocs.OcsOcsTimeServiceImpl.";

    private OcsOcsTimeMapper ocsOcsTimeMapper;

    /**
     * Handles the interval rows; they are found and deleted by the parent's tenantCode and
     * ocstimeCode.
     */
    @Autowired
    private OcsOcsTimeItService ocsOcsTimeItService;

    /**
     * Handles the service-type rows, keyed to the parent the same way as the interval rows.
     */
    @Autowired
    private OcsOcsTimeScService ocsOcsTimeScService;


    public void setOcsOcsTimeMapper(OcsOcsTimeMapper ocsOcsTimeMapper) {
        this.ocsOcsTimeMapper = ocsOcsTimeMapper;
    }
    /**
     * Takes "now" from the database rather than the JVM clock, so timestamps and every time-of-day
     * check follow the database server; on failure it logs and returns null.
     */
    private Date getSysDate() {
        try {
            return this.ocsOcsTimeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeServiceImpl..getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise the collected problems, each
     * ending in ";"; callers treat any non-blank result as a rejection. A null domain yields a
     * single message.
     */
    private String checkOcsOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) {
        if (null == ocsOcsTimeDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocsOcsTimeDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults: dataState 0 only when unset, gmtCreate only when absent, gmtModified
     * always, both from one database time read. A UUID from the base class's createUUIDString is
     * set only when ocstimeCode is blank, so a code already present on the model is kept.
     */
    private void setOcsOcsTimeDefault(OcsOcsTime ocsOcsTime) {
        if (null == ocsOcsTime) {
            return;
        }
        if (null == ocsOcsTime.getDataState()) {
            ocsOcsTime.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ocsOcsTime.getGmtCreate()) {
            ocsOcsTime.setGmtCreate(date);
        }
        ocsOcsTime.setGmtModified(date);

        if (StringUtils.isBlank(ocsOcsTime.getOcstimeCode())) {
            ocsOcsTime.setOcstimeCode(createUUIDString());
        }
    }


    private int getOcsOcsTimeMaxCode() {
        int code = 0;
        try {
            return this.ocsOcsTimeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ocs.OcsOcsTimeServiceImpl..getOcsOcsTimeMaxCode", e);
        }
        return code;
    }


    /**
     * For updates only gmtModified is refreshed; gmtCreate, dataState and the code stay as they
     * were on the loaded row.
     */
    private void setOcsOcsTimeUpdataDefault(OcsOcsTime ocsOcsTime) {
        if (null == ocsOcsTime) {
            return;
        }


        ocsOcsTime.setGmtModified(getSysDate());
    }


    /**
     * A null model is ignored; a mapper failure becomes an ApiException that keeps the cause.
     */
    private void saveOcsOcsTimeModel(OcsOcsTime ocsOcsTime) throws ApiException {
        if (null == ocsOcsTime) {
            return;
        }
        try {
            this.ocsOcsTimeMapper.insert(ocsOcsTime);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcsOcsTimeModel.ex", e);
        }
    }



    /**
     * A null or empty list returns without a database call; otherwise the whole list goes out in
     * one insertBatch.
     */
    private void saveOcsOcsTimeBatchModel(List<OcsOcsTime> ocsOcsTimeList) throws ApiException {
        if (null == ocsOcsTimeList || ocsOcsTimeList.isEmpty()) {
            return;
        }
        try {
            this.ocsOcsTimeMapper.insertBatch(ocsOcsTimeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcsOcsTimeBatchModel.ex", e);
        }
    }
    
    /**
     * Returns null both for a missing row and for a mapper failure, which is only logged, so
     * callers cannot tell the two cases apart.
     */
    private OcsOcsTime getOcsOcsTimeModelById(Integer ocstimeId) {
        if (null == ocstimeId) {
            return null;
        }
        try {
            return this.ocsOcsTimeMapper.selectByPrimaryKey(ocstimeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcsOcsTimeModelById", e);
            return null;
        }
    }
    
    /**
     * Callers pass tenantCode and ocstimeCode; an empty map returns null without querying.
     */
    private OcsOcsTime getOcsOcsTimeModelByCode(Map<String, Object> map){
        if (null==map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocsOcsTimeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcsOcsTimeModelByCode", e);
            return null;
        }
    }
    
    /**
     * Any result other than exactly one deleted row, zero or several, throws the ".num" code.
     */
    private void delOcsOcsTimeModelByCode(Map<String, Object> map){
        if (null==map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOcsOcsTimeModelByCode.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".delOcsOcsTimeModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delOcsOcsTimeModelByCode, keyed by primary key instead of
     * codes.
     */
    private void deleteOcsOcsTimeModel(Integer ocstimeId) throws ApiException {
        if (null == ocstimeId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeMapper.deleteByPrimaryKey(ocstimeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOcsOcsTimeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteOcsOcsTimeModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row.
     */
    private void updateOcsOcsTimeModel(OcsOcsTime ocsOcsTime) throws ApiException {
        if (null == ocsOcsTime) {
            return;
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeMapper.updateByPrimaryKey(ocsOcsTime);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcsOcsTimeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateOcsOcsTimeModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys, so an entry such as dataState there replaces the
     * argument. Unlike the delete and update helpers, several affected rows are accepted; only
     * zero throws.
     */
    private void updateStateOcsOcsTimeModel(Integer ocstimeId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == ocstimeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ocstimeId", ocstimeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcsOcsTimeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOcsOcsTimeModel.null");
        }
    }
    
    /**
     * Same contract as updateStateOcsOcsTimeModel but keyed by tenantCode and ocstimeCode; a blank
     * code or null dataState returns without touching the table.
     */
    private void updateStateOcsOcsTimeModelByCode(String tenantCode ,String ocstimeCode, Integer dataState,
            Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        if (StringUtils.isBlank(ocstimeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocstimeCode", ocstimeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocsOcsTimeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcsOcsTimeModelByCode.ex", e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE + ".updateStateOcsOcsTimeModelByCode.null");
        }
    }

    /**
     * Copies domain fields onto the given model, or onto a new one when null, and returns it. A
     * copy failure is logged and yields null rather than a partly filled object.
     */
    private OcsOcsTime makeOcsOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain, OcsOcsTime ocsOcsTime) {
        if (null == ocsOcsTimeDomain) {
            return null;
        }
        if (null == ocsOcsTime) {
            ocsOcsTime = new OcsOcsTime();
        }
        try {
            BeanUtils.copyAllPropertys(ocsOcsTime, ocsOcsTimeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcsOcsTime", e);
            return null;
        }
        return ocsOcsTime;
    }

    /**
     * Reverse copy into the return domain; also null when the copy fails.
     */
    private OcsOcsTimeReDomain makeOcsOcsTimeReDomain(OcsOcsTime ocsOcsTime) {
        if (null == ocsOcsTime) {
            return null;
        }
        OcsOcsTimeReDomain ocsOcsTimeReDomain = new OcsOcsTimeReDomain();
        try {
            BeanUtils.copyAllPropertys(ocsOcsTimeReDomain, ocsOcsTime);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcsOcsTimeReDomain", e);
            return null;
        }
        return ocsOcsTimeReDomain;
    }

    /**
     * Returns null, not an empty list, when the mapper throws.
     */
    private List<OcsOcsTime> queryOcsOcsTimeModelPage(Map<String, Object> parammap) {
        try {
            return ocsOcsTimeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOcsOcsTimeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks the same as no records.
     */
    private int countOcsOcsTime(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocsOcsTimeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOcsOcsTime", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch saves. It validates, copies and applies insert defaults but
     * does not write; a failed check throws before anything is built.
     */
    private OcsOcsTime createOcsOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) {
        String msg = checkOcsOcsTime(ocsOcsTimeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOcsOcsTime.checkOcsOcsTime", msg);
        }
        OcsOcsTime ocsOcsTime = makeOcsOcsTime(ocsOcsTimeDomain, null);
        setOcsOcsTimeDefault(ocsOcsTime);
        return ocsOcsTime;
    }

    /**
     * Returns the stored ocstimeCode, generated when the domain had none; the rule-saving methods
     * use it to link child rows.
     */
    @Override
    public String saveOcsOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) throws ApiException {
        OcsOcsTime ocsOcsTime = createOcsOcsTime(ocsOcsTimeDomain);
        saveOcsOcsTimeModel(ocsOcsTime);
        return ocsOcsTime.getOcstimeCode();
    }

    /**
     * Every row is built and validated before the single batch insert, so one invalid domain stops
     * the batch with nothing written. The returned code belongs to the last element only; a null
     * or empty list returns null.
     */
    @Override
    public String saveOcsOcsTimeBatch(List<OcsOcsTimeDomain> ocsOcsTimeDomainList) throws ApiException {
        if (null == ocsOcsTimeDomainList || ocsOcsTimeDomainList.isEmpty()) {
            return null;
        }
        List<OcsOcsTime> ocsOcsTimeList = new ArrayList<OcsOcsTime>();
        String code = "";
        for (OcsOcsTimeDomain ocsOcsTimeDomain : ocsOcsTimeDomainList) {
            OcsOcsTime ocsOcsTime = createOcsOcsTime(ocsOcsTimeDomain);
            code = ocsOcsTime.getOcstimeCode();
            ocsOcsTimeList.add(ocsOcsTime);
        }
        saveOcsOcsTimeBatchModel(ocsOcsTimeList);
        return code;
    }

    /**
     * A null id returns silently; a null dataState is also ignored further down.
     */
    @Override
    public void updateOcsOcsTimeState(Integer ocstimeId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == ocstimeId) {
            return;
        }
        updateStateOcsOcsTimeModel(ocstimeId, dataState, oldDataState, map);
    }
    
    /**
     * Both tenantCode and ocstimeCode must be non-blank here, while the helper it calls only
     * checks the code.
     */
    @Override
    public void updateOcsOcsTimeStateByCode(String tenantCode ,String ocstimeCode, Integer dataState,
            Integer oldDataState,Map<String, Object> map) throws ApiException{
        if (StringUtils.isBlank(ocstimeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOcsOcsTimeModelByCode(tenantCode, ocstimeCode, dataState, oldDataState,map);
    }

    /**
     * Loads the stored row by ocstimeId and copies the domain onto that same instance, so the
     * update writes the loaded row as changed by the domain. A missing row throws before any
     * write.
     */
    @Override
    public void updateOcsOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) throws ApiException {
        String msg = checkOcsOcsTime(ocsOcsTimeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOcsOcsTime.checkOcsOcsTime", msg);
        }
        OcsOcsTime oldOcsOcsTime = getOcsOcsTimeModelById(ocsOcsTimeDomain.getOcstimeId());
        if (null == oldOcsOcsTime) {
            throw new ApiException(SYS_CODE + ".updateOcsOcsTime.null", "数据为空");
        }
        OcsOcsTime ocsOcsTime = makeOcsOcsTime(ocsOcsTimeDomain, oldOcsOcsTime);
        setOcsOcsTimeUpdataDefault(ocsOcsTime);
        updateOcsOcsTimeModel(ocsOcsTime);
    }

    @Override
    public OcsOcsTime getOcsOcsTime(Integer ocstimeId) {
        if (null == ocstimeId) {
            return null;
        }
        return getOcsOcsTimeModelById(ocstimeId);
    }

    @Override
    public void deleteOcsOcsTime(Integer ocstimeId) throws ApiException {
        if (null == ocstimeId) {
            return;
        }
        deleteOcsOcsTimeModel(ocstimeId);
    }

    /**
     * Each returned row gets its interval and service-type children, looked up by the tenantCode
     * from the query map and the row's own code, which costs two extra queries per row. The record
     * count reuses the same map, so it counts every matching row, not just this page.
     */
    @Override
	public QueryResult<OcsOcsTime> queryOcsOcsTimePage(Map<String, Object> map) {
		List<OcsOcsTime> ocsOcsTimeList = queryOcsOcsTimeModelPage(map);
		for (OcsOcsTime ocsOcsTime : ocsOcsTimeList) {
			Map<String, Object> temp = new HashMap<String, Object>();
			temp.put("tenantCode", map.get("tenantCode"));
			temp.put("ocstimeCode", ocsOcsTime.getOcstimeCode());
			ocsOcsTime.setOcsOcsTimeIts(ocsOcsTimeItService.queryOcsOcsTimeItModelPage(temp));

            ocsOcsTime.setOcsOcsTimeScs(ocsOcsTimeScService.queryOcsOcsTimeScModelPage(temp));
        }
        QueryResult<OcsOcsTime> queryResult = new QueryResult<OcsOcsTime>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOcsOcsTime(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocsOcsTimeList);
        return queryResult;
    }

	/**
	 * Both codes are required; if either is blank the method returns null without querying.
	 */
	@Override
	public OcsOcsTime getOcsOcsTimeByCode(String tenantCode, String ocstimeCode) throws ApiException{
		if(StringUtils.isBlank(ocstimeCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("ocstimeCode", ocstimeCode);
		return getOcsOcsTimeModelByCode(map);
	}

	/**
	 * The parent is deleted first and must match exactly one row; only then are the interval and
	 * service-type children removed. An unknown code throws before the children are touched.
	 */
	@Override
	public void deleteOcsOcsTimeByCode(String tenantCode, String ocstimeCode) throws ApiException{
        if(StringUtils.isBlank(ocstimeCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ocstimeCode", ocstimeCode);
        delOcsOcsTimeModelByCode(map);
        ocsOcsTimeItService.deleteOcsOcsTimeItByCode(tenantCode, ocstimeCode);
		ocsOcsTimeScService.deleteOcsOcsTimeScByCode(tenantCode, ocstimeCode);
	}



    /**
     * Picks one save path from which of ocstimeItType and ocstimeScTyppe are set. The four
     * conditions cover blank/blank, set/blank, blank/set and set/set, so exactly one path runs.
     * With both set, the week path also stores the service-type row. Example: itType "week" with a
     * blank scTyppe goes to saveRuleByOcstimeItType and writes no service-type row.
     */
    public void saveOcsOcsTimeByRule(OcsOcsTimeDto ocsOcsTimeDto) {
        if (null == ocsOcsTimeDto) {
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveOcsOcsTimeByRule","参数为空");
        }
        if(StringUtils.isBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isBlank(ocsOcsTimeDto.getOcstimeScTyppe())){
            //基础
            saveDefaultRule(ocsOcsTimeDto);
        }
        if(StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isBlank(ocsOcsTimeDto.getOcstimeScTyppe())){
            //星期
            saveRuleByOcstimeItType(ocsOcsTimeDto);
        }
        if(StringUtils.isBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeScTyppe())){
            //航班
            saveRuleByOcstimeScTyppe(ocsOcsTimeDto);
        }
        if(StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeScTyppe())){
            //航班和星期
            saveRuleByOcstimeItType(ocsOcsTimeDto);
        }
    }

    /**
     * A copy failure is only logged and the save continues with whatever was copied;
     * checkOcsOcsTime inside saveOcsOcsTime still rejects a blank tenantCode.
     */
    private void saveDefaultRule(OcsOcsTimeDto ocsOcsTimeDto){
        if (null == ocsOcsTimeDto) {
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveDefaultRule","参数为空");
        }
        OcsOcsTimeDomain ocsOcsTimeDomain = new OcsOcsTimeDomain();
        try {
            BeanUtils.copyAllPropertys(ocsOcsTimeDomain, ocsOcsTimeDto);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcsOcsTime", e);
        }
        saveOcsOcsTime(ocsOcsTimeDomain);
    }

    /**
     * Only itType "week" is accepted, and it needs a non-blank ocstimeItValue. The parent is saved
     * with its channel times cleared, and those times move to the interval row as its start and
     * end. The interval row, and the service-type row when scTyppe is set, then carry the parent's
     * returned code.
     */
    private void saveRuleByOcstimeItType(OcsOcsTimeDto ocsOcsTimeDto){
        if (null == ocsOcsTimeDto) {
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveRuleByOcstimeItType","参数为空");
        }
        OcsOcsTimeDomain ocsOcsTimeDomain = new OcsOcsTimeDomain();
        OcsOcsTimeItDomain ocsOcsTimeItDomain = new OcsOcsTimeItDomain();
        OcsOcsTimeScDomain ocsOcsTimeScDomain = new OcsOcsTimeScDomain();
        // getOcstimeItType is non-blank whenever this method is reached from saveOcsOcsTimeByRule,
        // so equals is not called on null from that path.
        if(ocsOcsTimeDto.getOcstimeItType().equals("week")){
            if(StringUtils.isBlank(ocsOcsTimeDto.getOcstimeItValue())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveRuleByOcstimeItType","OcstimeItValue为空");
            }
            try {
            BeanUtils.copyAllPropertys(ocsOcsTimeDomain, ocsOcsTimeDto);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".makeOcsOcsTime", e);
            }
            ocsOcsTimeDomain.setChannelStartt(null);
            ocsOcsTimeDomain.setChannelEndt(null);
            String ocsOcsTimeCode = saveOcsOcsTime(ocsOcsTimeDomain);

            try {
                    BeanUtils.copyAllPropertys(ocsOcsTimeItDomain, ocsOcsTimeDto);
            } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".makeOcsOcsTime", e);
            }
            ocsOcsTimeItDomain.setOcstimeItStart(ocsOcsTimeDto.getChannelStartt());
            ocsOcsTimeItDomain.setOcstimeItEnd(ocsOcsTimeDto.getChannelEndt());
            ocsOcsTimeItDomain.setOcstimeCode(ocsOcsTimeCode);
            ocsOcsTimeItService.saveOcsOcsTimeIt(ocsOcsTimeItDomain);

            if(StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeScTyppe())){
                    try {
                    BeanUtils.copyAllPropertys(ocsOcsTimeScDomain, ocsOcsTimeDto);
                    } catch (Exception e) {
                            this.logger.error(SYS_CODE + ".makeOcsOcsTime", e);
                    }
                    ocsOcsTimeScDomain.setOcstimeCode(ocsOcsTimeCode);
                    ocsOcsTimeScService.saveOcsOcsTimeSc(ocsOcsTimeScDomain);
            }
        }else{
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveRuleByOcstimeItType","未指定的存储规则");
        }

    }

    /**
     * Unlike the week path, the parent here keeps its channel times; the service-type row is
     * linked through the parent's returned code.
     */
    private void saveRuleByOcstimeScTyppe(OcsOcsTimeDto ocsOcsTimeDto){
        if (null == ocsOcsTimeDto) {
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveRuleByOcstimeItType","参数为空");
        }
        OcsOcsTimeDomain ocsOcsTimeDomain = new OcsOcsTimeDomain();
        OcsOcsTimeScDomain ocsOcsTimeScDomain = new OcsOcsTimeScDomain();

        try {
            BeanUtils.copyAllPropertys(ocsOcsTimeDomain, ocsOcsTimeDto);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcsOcsTime", e);
        }
        String ocsOcsTimeCode = saveOcsOcsTime(ocsOcsTimeDomain);


        try {
            BeanUtils.copyAllPropertys(ocsOcsTimeScDomain, ocsOcsTimeDto);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcsOcsTime", e);
        }
        ocsOcsTimeScDomain.setOcstimeCode(ocsOcsTimeCode);
        ocsOcsTimeScService.saveOcsOcsTimeSc(ocsOcsTimeScDomain);
    }

    /**
     * 判断服务当前是否在生效时间内,在则返回"true",否则返回生效时间段的提示
     * @param map 查询条件,必须包含tenantCode
     */
    public String getServiceState(Map<String, Object> map) {
        // Evaluates the single rule from getServiceStateByName. No rule returns "true", and
        // because that lookup also returns null on a mapper error, an error reads as open. A blank
        // itType is judged on the channel window, "week" on the weekday and then the interval
        // window, and any other itType throws.
        if (StringUtils.isBlank((String)map.get("tenantCode"))){
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.getServiceState", "tenantCode为空");
        }
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        OcsOcsTimeDto ocsOcsTimeDto = getServiceStateByName(map);
        df.format(getSysDate());
        if (null == ocsOcsTimeDto){
            return "true";
        }else if(StringUtils.isBlank(ocsOcsTimeDto.getOcstimeItType())){
            boolean result = getResultByType(ocsOcsTimeDto.getChannelStartt(), ocsOcsTimeDto.getChannelEndt(), ocsOcsTimeDto.getChannelSort());
            if (!result){
                return getServiceMsg(ocsOcsTimeDto);
            }
            return String.valueOf(result);
        } else if(StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItType())
                && "week".equals(ocsOcsTimeDto.getOcstimeItType())){
            Calendar now = Calendar.getInstance();
            String week = getWeek(now.get(Calendar.YEAR), now.get(Calendar.MONTH)+1, now.get(Calendar.DATE));
            // The weekday digit from getWeek is searched with indexOf, so a stored value such as
            // "135" matches days 1, 3 and 5. When today is not listed, sort "1" means open and
            // sort "0" means closed, with the message.
            if(ocsOcsTimeDto.getOcstimeItValue().indexOf(week) == -1 && "1".equals(ocsOcsTimeDto.getChannelSort())){
                return "true";
            }
            if(ocsOcsTimeDto.getOcstimeItValue().indexOf(week) == -1 && "0".equals(ocsOcsTimeDto.getChannelSort())){
                return getServiceMsg(ocsOcsTimeDto);
            }
            if(ocsOcsTimeDto.getOcstimeItValue().indexOf(week) != -1){
                boolean result = getResultByType(ocsOcsTimeDto.getOcstimeItStart(), ocsOcsTimeDto.getOcstimeItEnd(), ocsOcsTimeDto.getChannelSort());
                if (!result){
                    return getServiceMsg(ocsOcsTimeDto);
                }
                return String.valueOf(result);
            }
        }
        throw new ApiException("ocs.OcsOcsTimeServiceImpl.getServiceState","未能匹配");
    }

    /**
     * Builds the opening-hours text from three parts. First comes a prefix word when channelSort
     * is "1", then a daily or weekly phrase chosen by ocstimeItType. Last come the start and end:
     * from the channel fields when there is no itType, otherwise from the interval fields. Missing
     * parts stay empty strings.
     */
    private String getServiceMsg(OcsOcsTimeDto ocsOcsTimeDto){
        String normal = "";
        String type = "";
        String start = "";
        String end = "";
        if(StringUtils.isNotBlank(ocsOcsTimeDto.getChannelSort()) && "1".equals(ocsOcsTimeDto.getChannelSort())){
            normal = "除了";
        }
        if(StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItType()) && "week".equals(ocsOcsTimeDto.getOcstimeItType())){
            type = "每周"+ocsOcsTimeDto.getOcstimeItValue()+"的";
        }
        if(StringUtils.isBlank(ocsOcsTimeDto.getOcstimeItType())){
            type = "每天";
        }
        if(StringUtils.isBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isNotBlank(ocsOcsTimeDto.getChannelStartt())){
            start = ocsOcsTimeDto.getChannelStartt();
        }
        if(StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItStart())){
            start = ocsOcsTimeDto.getOcstimeItStart();
        }
        if(StringUtils.isBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isNotBlank(ocsOcsTimeDto.getChannelEndt())){
            end = ocsOcsTimeDto.getChannelEndt();
        }
        if(StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItType()) && StringUtils.isNotBlank(ocsOcsTimeDto.getOcstimeItEnd())){
            end = ocsOcsTimeDto.getOcstimeItEnd();
        }
        return "该服务的生效时间段为"+normal+type+start+"到"+end;
    }

    /**
     * With sort "0" the result is true when the current HH:mm lies in the window; sort "1" inverts
     * it. Any other sort throws, with the sort in the message. All three values are parsed with
     * the same pattern, so they compare as times on one shared day. Example: window 09:00 to 18:00
     * and now 12:30 gives true for "0" and false for "1".
     */
    private boolean getResultByType(String start, String end, String sort){
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        String sysDateStr = df.format(getSysDate());

        if ("0".equals(sort)){
            try {
                Boolean result = isEffectiveDate(df.parse(sysDateStr), df.parse(start), df.parse(end));
                return result;
            } catch (ParseException e) {
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.getResultByType", e);
            }
        } else if("1".equals(sort)){
            try {
                Boolean result = isEffectiveDate(df.parse(sysDateStr), df.parse(start), df.parse(end));
                if(!result){
                    return true;
                }
                return false;
            } catch (ParseException e) {
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.getResultByType", e);
            }
        }
        throw new ApiException("ocs.OcsOcsTimeServiceImpl.getResultByType","ChannelSort只能为0或1," +
                "当前ChannelSort为:"+sort);
    }
    /**
     * 基姆拉尔森计算公式
     */
    private String getWeek(Integer y,Integer m,Integer d){
        // January and February count as months 13 and 14 of the previous year. With the extra +1
        // in the sum, the result runs from 0 for Sunday through 6 for Saturday, so Monday gives 1.
        // It is returned as a one-digit string for indexOf matching against stored weekday lists.
        if(m <3){
            m += 12;
            y -= 1;
        }
        Integer w = (d + 1 + 2 * m + 3 * (m + 1) / 5 + y + (y >> 2) - y / 100 + y / 400) % 7;
        return String.valueOf(w);
    }
    /**
     * 服务的生效时间范围判断工具
     */
    private boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // Both ends count as inside through the equality check; otherwise now must be strictly
        // after start and strictly before end. A window whose start is later than its end, such as
        // 22:00 to 06:00, matches only its two endpoint minutes.
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null or empty map throws. A mapper failure is logged and yields null, which
     * getServiceState treats as having no rule.
     */
    private OcsOcsTimeDto getServiceStateByName(Map<String, Object> map){
        if (null==map || MapUtil.isEmpty(map)){
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.getServiceStateByName","参数为空");
        }
        try {
            OcsOcsTimeDto ocsOcsTimeDto = ocsOcsTimeMapper.getServiceStateByName(map);
            return ocsOcsTimeDto;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getServiceStateByName", e);
        }
        return null;
    }

    /**
     * 对于每天多个时间段是否会发生冲突
     */
    private boolean checkOverlap(List<OcsOcsTimeItDomain> ocsOcsTimeItDomains){
	    // Each interval needs both times and must pass DateUtils.compare2 for start against end
	    // before its "start-end" string is collected. The result is DateUtils.checkOverlap over
	    // those strings, and saveServiceByRule treats true as a conflict. A null list throws; an
	    // empty list goes straight to checkOverlap.
	    if (null == ocsOcsTimeItDomains) {
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.checkOverlap", "ocsOcsTimeItDomains为空");
        }
        List<String> list = new ArrayList<String>();
        for (OcsOcsTimeItDomain ocsOcsTimeItDomain : ocsOcsTimeItDomains) {
            if (StringUtils.isBlank(ocsOcsTimeItDomain.getOcstimeItStart())
                    || StringUtils.isBlank(ocsOcsTimeItDomain.getOcstimeItEnd())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveProgramme","每天多个时间段:开始时间或结束时间未设置");
            } else if(!DateUtils.compare2(ocsOcsTimeItDomain.getOcstimeItStart(),ocsOcsTimeItDomain.getOcstimeItEnd())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveProgramme","开始时间不得大于结束时间");
            }
            list.add(ocsOcsTimeItDomain.getOcstimeItStart()+"-"+ocsOcsTimeItDomain.getOcstimeItEnd());
	    }
        return DateUtils.checkOverlap(list);
    }

    /**
     * Every service-type row needs a non-blank type, value and name, and the first failure throws.
     * A null list throws; an empty list passes.
     */
    private void checkSc(List<OcsOcsTimeScDomain> ocsOcsTimeScDomains){
        if (null == ocsOcsTimeScDomains) {
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.checkSc", "ocsOcsTimeScDomains为空");
        }
        for (OcsOcsTimeScDomain ocsOcsTimeScDomain : ocsOcsTimeScDomains) {
            if(StringUtils.isBlank(ocsOcsTimeScDomain.getOcstimeScTyppe())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.checkSc", "OcstimeScTyppe为空");
            }
            if(StringUtils.isBlank(ocsOcsTimeScDomain.getOcstimeScValue())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.checkSc", "OcstimeScValue为空");
            }
            if(StringUtils.isBlank(ocsOcsTimeScDomain.getOcstimeScName())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.checkSc", "OcstimeScName为空");
            }
        }
    }

    /**
     * 查询同租户、会员及服务类型下已有的规则,校验是否可以保存
     */
    private boolean checkRepeat(OcsOcsTimeDomain ocsOcsTimeDomain){
        Map<String,Object> map = new HashMap<String,Object>();
        boolean memberCode = false;
        map.put("tenantCode", ocsOcsTimeDomain.getTenantCode());
        if (StringUtils.isNotBlank(ocsOcsTimeDomain.getMemberCode())){
            map.put("memberCode", ocsOcsTimeDomain.getMemberCode());
            memberCode = true;
        }
        List<OcsOcsTimeScDomain> ocsOcsTimeScDomains = ocsOcsTimeDomain.getOcsOcsTimeScDomains();
        if (ListUtil.isNotEmpty(ocsOcsTimeScDomains)){
            for (OcsOcsTimeScDomain ocsOcsTimeScDomain : ocsOcsTimeScDomains) {
                map.put("ocstimeScTyppe", ocsOcsTimeScDomain.getOcstimeScTyppe());
            }
        }
        List<OcsOcsTime> ocsOcsTimes = queryOcsOcsTimeModelPage(map);
        if (ListUtil.isEmpty(ocsOcsTimes)){
            return true;
        }
        if(memberCode){
            for (OcsOcsTime ocsOcsTime : ocsOcsTimes) {
                if(StringUtils.isBlank(ocsOcsTime.getMemberCode())){
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * There are two paths. Without an interval list, the channel start and end are required and
     * ordered, the parent is saved with them, and each service-type row is validated and saved
     * with the tenantCode and parent code. With an interval list, even an empty one, the parent is
     * saved with its channel times cleared and the intervals are checked and saved.
     */
    @Override
    public void saveServiceByRule(OcsOcsTimeDomain ocsOcsTimeDomain) {
        if (null == ocsOcsTimeDomain) {
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveProgramme", "参数为空");
        }
        if(!checkRepeat(ocsOcsTimeDomain)){
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveServiceByRule","已经有该规则,请直接修改");
        }
        List<OcsOcsTimeItDomain> ocsOcsTimeItDomains = ocsOcsTimeDomain.getOcsOcsTimeItDomains();
        List<OcsOcsTimeScDomain> ocsOcsTimeScDomains = ocsOcsTimeDomain.getOcsOcsTimeScDomains();
        //未进行每天规则设定
        if (null == ocsOcsTimeItDomains){
            if (StringUtils.isBlank(ocsOcsTimeDomain.getChannelStartt())
                    || StringUtils.isBlank(ocsOcsTimeDomain.getChannelEndt())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveProgramme","每天一个时间段:开始时间或结束时间未设置");
            }
            if(!DateUtils.compare2(ocsOcsTimeDomain.getChannelStartt(),ocsOcsTimeDomain.getChannelEndt())){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveProgramme","开始时间不得大于结束时间");
            }
           String ocsOcsTimeCode = saveOcsOcsTime(ocsOcsTimeDomain);
            if (null != ocsOcsTimeScDomains){
                checkSc(ocsOcsTimeScDomains);
                for (OcsOcsTimeScDomain ocsOcsTimeScDomain : ocsOcsTimeScDomains) {
                    // The request's own service-type objects are changed in place: the tenant and
                    // the parent code are set on them before saving.
                    ocsOcsTimeScDomain.setTenantCode(ocsOcsTimeDomain.getTenantCode());
                    ocsOcsTimeScDomain.setOcstimeCode(ocsOcsTimeCode);
                    ocsOcsTimeScService.saveOcsOcsTimeSc(ocsOcsTimeScDomain);
                }
            }
        }
        //规则里有每天规则
        if(null != ocsOcsTimeItDomains){
            //每天多个时间段
            ocsOcsTimeDomain.setChannelStartt(null);
            ocsOcsTimeDomain.setChannelEndt(null);
            // The parent row is inserted before checkOverlap runs, so its code exists for the
            // children; a conflict is reported after that insert.
            String ocsOcsTimeCode = saveOcsOcsTime(ocsOcsTimeDomain);
            boolean everyday = false;
            if(checkOverlap(ocsOcsTimeItDomains)){
                throw new ApiException("ocs.OcsOcsTimeServiceImpl.saveProgramme","多个时间段存在冲突");
            }
            // Each interval inherits the tenantCode and takes the parent's channelSort as its
            // ocstimeItSort, which checkIt and getResultByType read later. Only types "everyday"
            // and "week" are saved; any other type is skipped without error.
            for (int i = 0; i < ocsOcsTimeItDomains.size(); i++) {
                ocsOcsTimeItDomains.get(i).setTenantCode(ocsOcsTimeDomain.getTenantCode());
                ocsOcsTimeItDomains.get(i).setOcstimeItSort(ocsOcsTimeDomain.getChannelSort());
                if(StringUtils.isNotBlank(ocsOcsTimeItDomains.get(i).getOcstimeItType())
                        && "everyday".equals(ocsOcsTimeItDomains.get(i).getOcstimeItType())){
                    everyday = true;
                    ocsOcsTimeItDomains.get(i).setOcstimeCode(ocsOcsTimeCode);
                    ocsOcsTimeItService.saveOcsOcsTimeIt(ocsOcsTimeItDomains.get(i));
                }
                if(StringUtils.isNotBlank(ocsOcsTimeItDomains.get(i).getOcstimeItType())
                        && "week".equals(ocsOcsTimeItDomains.get(i).getOcstimeItType())){
                    everyday = true;
                    ocsOcsTimeItDomains.get(i).setOcstimeCode(ocsOcsTimeCode);
                    ocsOcsTimeItService.saveOcsOcsTimeIt(ocsOcsTimeItDomains.get(i));
                }
            }
            // Service-type rows are saved only when at least one interval was saved; otherwise
            // they are dropped without being validated.
            if(null != ocsOcsTimeScDomains && everyday){
                checkSc(ocsOcsTimeScDomains);
                for (OcsOcsTimeScDomain ocsOcsTimeScDomain : ocsOcsTimeScDomains) {
                    ocsOcsTimeScDomain.setTenantCode(ocsOcsTimeDomain.getTenantCode());
                    ocsOcsTimeScDomain.setOcstimeCode(ocsOcsTimeCode);
                    ocsOcsTimeScService.saveOcsOcsTimeSc(ocsOcsTimeScDomain);
                }
            }
        }
    }


    /**
     * Looks for a rule in order of specificity: the rule found for the full request map, then the
     * member's rules that have no service-type rows, then the rule for the requested service type,
     * then the first tenant rule with a blank memberCode. A rule without intervals is judged on
     * its channel window; one with intervals goes through checkIts. When no rule exists the result
     * is "true".
     */
    @Override
    public String getServiceStateNew(Map<String, Object> map) {
        if (StringUtils.isBlank((String)map.get("tenantCode"))){
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.getServiceState", "tenantCode为空");
        }

        OcsOcsTime userScOcsOcsTime = getOcsOcsTimeByMap(map);

        if(null == userScOcsOcsTime){
            OcsOcsTime userOcsOcsTime = new OcsOcsTime();
            Map<String, Object> userScMap = new HashMap<>();
            userScMap.put("tenantCode", map.get("tenantCode"));
            userScMap.put("memberCode", map.get("memberCode"));
            // memberCode is passed as the request gives it, which is null when the request omits
            // it.
            List<OcsOcsTime> ocsOcsTimes1 = queryOcsOcsTimeModelPage(userScMap);
            for (OcsOcsTime ocsOcsTime : ocsOcsTimes1) {
                Map<String, Object> temp = new HashMap<String, Object>();
                temp.put("tenantCode", ocsOcsTime.getTenantCode());
                temp.put("ocstimeCode", ocsOcsTime.getOcstimeCode());
                List<OcsOcsTimeSc> ocsOcsTimeScs = ocsOcsTimeScService.queryOcsOcsTimeScModelPage(temp);
                if(ListUtil.isEmpty(ocsOcsTimeScs)){
                    Map<String, Object> temp1 = new HashMap<String, Object>();
                    temp1.put("tenantCode", ocsOcsTime.getTenantCode());
                    temp1.put("ocstimeCode", ocsOcsTime.getOcstimeCode());
                    // The loop keeps overwriting this variable, so among several member rules
                    // without service-type rows the last one returned wins.
                    userOcsOcsTime = ocsOcsTime;
                    userOcsOcsTime.setOcsOcsTimeIts(ocsOcsTimeItService.queryOcsOcsTimeItModelPage(temp1));
                }
            }
            // A blank channelSort on the chosen object counts as "no member rule", and this
            // includes the case where the loop assigned nothing.
            if(StringUtils.isBlank(userOcsOcsTime.getChannelSort())){
                //未存在用户的设定时间
                Map<String,Object> serviceMap = new HashMap<>();
                serviceMap.put("tenantCode", map.get("tenantCode"));
                serviceMap.put("ocstimeScTyppe", map.get("ocstimeScTyppe"));

                OcsOcsTime serviceOcsOcsTime = getOcsOcsTimeByMap(serviceMap);
                if(null == serviceOcsOcsTime){
                    //没有航班规则
                    Map<String,Object> baseMap = new HashMap<>();
                    baseMap.put("tenantCode", map.get("tenantCode"));
                    List<OcsOcsTime> ocsOcsTimes = queryOcsOcsTimeModelPage(baseMap);
                    // Only the first rule with a blank memberCode is evaluated, because both
                    // branches return from inside the loop.
                    for (OcsOcsTime ocsOcsTime : ocsOcsTimes) {
                        if(StringUtils.isBlank(ocsOcsTime.getMemberCode())){
                            Map<String,Object> itMap = new HashMap<>();
                            itMap.put("ocstimeCode",ocsOcsTime.getOcstimeCode());
                            List<OcsOcsTimeIt> ocsOcsTimeIts = ocsOcsTimeItService.queryOcsOcsTimeItModelPage(itMap);
                            if(ListUtil.isEmpty(ocsOcsTimeIts)){
                                boolean result = getResultByType(ocsOcsTime.getChannelStartt(), ocsOcsTime.getChannelEndt(), ocsOcsTime.getChannelSort());
                                if (result){
                                    return "true";
                                }
                                return getServiceMsgNew(ocsOcsTime);
                            }else{
                                ocsOcsTime.setOcsOcsTimeIts(ocsOcsTimeIts);
                                return checkIts(ocsOcsTimeIts, ocsOcsTime);
                            }
                        }
                    }
                    //没有规则返回true
                    return "true";
                }else {
                    //航班规则判断
                    List<OcsOcsTimeIt> ocsOcsTimeIts = serviceOcsOcsTime.getOcsOcsTimeIts();
                    // The intervals come from the object the mapper returned and are not queried
                    // again here.
                    if(ListUtil.isEmpty(ocsOcsTimeIts)){
                        boolean result = getResultByType(serviceOcsOcsTime.getChannelStartt(), serviceOcsOcsTime.getChannelEndt(), serviceOcsOcsTime.getChannelSort());
                        if (result){
                            return "true";
                        }
                        return getServiceMsgNew(serviceOcsOcsTime);
                    }
                    return checkIts(ocsOcsTimeIts, serviceOcsOcsTime);
                }



            }
            //用户的规则判断
            System.out.println(JsonUtil.buildNonDefaultBinder().toJson(userOcsOcsTime));
            List<OcsOcsTimeIt> ocsOcsTimeIts = userOcsOcsTime.getOcsOcsTimeIts();
            if(ListUtil.isEmpty(ocsOcsTimeIts)){
                boolean result = getResultByType(userOcsOcsTime.getChannelStartt(), userOcsOcsTime.getChannelEndt(), userOcsOcsTime.getChannelSort());
                if (result){
                    return "true";
                }
               return getServiceMsgNew(userOcsOcsTime);
            }
            return checkIts(ocsOcsTimeIts, userOcsOcsTime);
        }
        //用户,航班规则
        List<OcsOcsTimeIt> ocsOcsTimeIts = userScOcsOcsTime.getOcsOcsTimeIts();
        if(ListUtil.isEmpty(ocsOcsTimeIts)){
            boolean result = getResultByType(userScOcsOcsTime.getChannelStartt(), userScOcsOcsTime.getChannelEndt(), userScOcsOcsTime.getChannelSort());
            if (result){
                return "true";
            }
            return getServiceMsgNew(userScOcsOcsTime);
        }
        return checkIts(ocsOcsTimeIts, userScOcsOcsTime);
    }
    /**
     * Rows with sort "0" are alternatives: the first one that passes checkIt returns "true". Rows
     * with sort "1" are counted when they pass, and "true" also results when that count equals the
     * list size, meaning every row is sort "1" and passes. Example: three sort "1" rows with two
     * passing gives 2 against 3, so the message is returned.
     */
    private String checkIts(List<OcsOcsTimeIt> ocsOcsTimeIts, OcsOcsTime ocsOcsTime){
        Integer i = 0;
        for (OcsOcsTimeIt ocsOcsTimeIt : ocsOcsTimeIts) {
            if("0".equals(ocsOcsTimeIt.getOcstimeItSort())){
                if(checkIt(ocsOcsTimeIt)){
                    return "true";
                }
            }
            if("1".equals(ocsOcsTimeIt.getOcstimeItSort())){
                if(checkIt(ocsOcsTimeIt)){
                    i++;
                }
            }
        }
        if(i == ocsOcsTimeIts.size()){
            return "true";
        }
        return getServiceMsgNew(ocsOcsTime);
    }
    /**
     * A mapper failure is logged and returns null, which getServiceStateNew reads as no match and
     * answers by falling back to broader lookups.
     */
    private OcsOcsTime getOcsOcsTimeByMap(Map<String, Object> parammap){
        try {
            OcsOcsTime ocsOcsTime = ocsOcsTimeMapper.getServiceStateNewByName(parammap);
            return ocsOcsTime;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryone", e);
            return null;
        }
    }
    /**
     * "everyday" rows use their window with their own sort. For "week" rows, when today is not
     * listed the result is true for sort "1" and false for "0"; a listed day gets the window
     * check. Other types throw, and so does an unlisted week row whose sort is neither value.
     */
    private boolean checkIt(OcsOcsTimeIt ocsOcsTimeIt){
        if("everyday".equals(ocsOcsTimeIt.getOcstimeItType())){
            boolean result = getResultByType(ocsOcsTimeIt.getOcstimeItStart(),
                    ocsOcsTimeIt.getOcstimeItEnd(), ocsOcsTimeIt.getOcstimeItSort());
            return result;
        }
        if("week".equals(ocsOcsTimeIt.getOcstimeItType())){
            Calendar now = Calendar.getInstance();
            String week = getWeek(now.get(Calendar.YEAR), now.get(Calendar.MONTH)+1,
                    now.get(Calendar.DATE));
            if(ocsOcsTimeIt.getOcstimeItValue().indexOf(week) == -1
                    && "1".equals(ocsOcsTimeIt.getOcstimeItSort())){
                return true;
            }
            if(ocsOcsTimeIt.getOcstimeItValue().indexOf(week) == -1
                    && "0".equals(ocsOcsTimeIt.getOcstimeItSort())){
                return false;
            }
            if(ocsOcsTimeIt.getOcstimeItValue().indexOf(week) != -1){
                boolean result = getResultByType(ocsOcsTimeIt.getOcstimeItStart(),
                        ocsOcsTimeIt.getOcstimeItEnd(), ocsOcsTimeIt.getOcstimeItSort());
                if (!result){
                    return false;
                }
                return result;
            }
        }
        throw new ApiException("ocs.OcsOcsTimeServiceImpl.checkIt","未能匹配的类型:"+ocsOcsTimeIt.getOcstimeItType());
    }

    /**
     * Appends each window as start, joining word, end and a comma, in list order. The type phrase
     * is the one set by the last everyday or week row. Without intervals, the channel window is
     * used with the daily phrase.
     */
    private String getServiceMsgNew(OcsOcsTime ocsOcsTime){
        if(null == ocsOcsTime){
            throw new ApiException("ocs.OcsOcsTimeServiceImpl.getServiceMsgNew","ocsOcsTime为空");
        }
        List<OcsOcsTimeIt> ocsOcsTimeIts = ocsOcsTime.getOcsOcsTimeIts();
        String normal = "";
        String type = "";
        List<String> time = new ArrayList<>();
        if("1".equals(ocsOcsTime.getChannelSort())){
            normal = "除了";
        }
        if(ListUtil.isEmpty(ocsOcsTimeIts)){
            type = "每天";
            time.add(ocsOcsTime.getChannelStartt()+"到"+ocsOcsTime.getChannelEndt()+" ,");
        }
        if(ListUtil.isNotEmpty(ocsOcsTimeIts)){
            for (OcsOcsTimeIt ocsOcsTimeIt : ocsOcsTimeIts) {
                if("everyday".equals(ocsOcsTimeIt.getOcstimeItType())){
                    type = "每天";
                    time.add(ocsOcsTimeIt.getOcstimeItStart()+"到"+ocsOcsTimeIt.getOcstimeItEnd()+",");
                }
                if("week".equals(ocsOcsTimeIt.getOcstimeItType())){
                    type = "每周"+ocsOcsTimeIt.getOcstimeItValue();
                    time.add(ocsOcsTimeIt.getOcstimeItStart()+"到"+ocsOcsTimeIt.getOcstimeItEnd()+",");
                }
            }
        }
        String result = "该服务的生效时间段为"+normal+type+"的";
        for (String s : time) {
            result += s;
        }
        return result;
    }

	/**
	 * Replaces a rule by deleting the parent with the domain's tenantCode and ocstimeCode, along
	 * with its children, and then saving again through saveServiceByRule. The delete must hit
	 * exactly one row, so an unknown code throws before anything is saved. setOcsOcsTimeDefault
	 * generates a new code only when the copied one is blank.
	 */
	@Override
	public void updateOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) {
		deleteOcsOcsTimeByCode(ocsOcsTimeDomain.getTenantCode(), ocsOcsTimeDomain.getOcstimeCode());
		saveServiceByRule(ocsOcsTimeDomain);
	}

}

/*
 * Stores API definitions together with their parameters, routers, error entries and JSON samples
 * through the mappers, and mirrors them into the cache entries EcoreAppapi-pro,
 * EcoreAppapiRouter-pro and EcoreAppapiError-pro held through DisUtil. Save, update, state and
 * delete methods write through the mappers first and then refresh only the cache field or list
 * element they changed. queryApiLoadCache rebuilds these entries from the database, and
 * queryApiBycodeLoadCache does the same for one API code. API values are JSON ApiProperty objects
 * keyed code-version, router values are keyed by a TokenUtil token of code, version and direction,
 * and error values are JSON lists keyed code-version. Most write helpers turn mapper failures into
 * ApiException, while most read helpers log them and return null or zero.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.AppManageConstants;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiErrorMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiParamMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiRouterMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiErrorDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiErrorReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiJsonDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiJsonReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiParamDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiParamReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiRouterDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiRouterReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamListReDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapi;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiError;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiJson;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiParam;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiRouter;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimng;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimngParam;
import com.talvibex.laser.service.esb.appmanage.service.AmAppapiJsonService;
import com.talvibex.laser.service.esb.appmanage.service.AppapiService;
import com.talvibex.laser.service.esb.appmanage.service.DataparamService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.router.ApiState;
import com.talvibex.laser.service.suppercore.transformer.ApiError;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.Dataparam;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Dependencies arrive only through setters; no constructor takes them. All four mappers and both
 * services must be set before use, or the first access fails with a NullPointerException. The
 * logger and the info and error helpers are inherited from BaseServiceImpl. ApiException is thrown
 * from methods that do not declare it, such as saveOrUpdateApi, so it is unchecked and a failure
 * in any helper propagates to the public caller.
 */
public class AppapiServiceImpl extends BaseServiceImpl implements AppapiService {

    /**
     * Prefix for each exception code and log tag built here. For example, SYS_CODE +
     * ".saveApiMode.ex" tells the caller which step failed without any further lookup.
     */
    public static final String SYS_CODE = "am.ESB.APPMANAGE.AppapiServiceImpl";

    /**
     * API row mapper. It also supplies the database clock through selectSysDate, which is used for
     * the create and modify timestamps set in this class.
     */
    private AmAppapiMapper amAppapiMapper;

    private AmAppapiParamMapper amAppapiParamMapper;

    private AmAppapiRouterMapper amAppapiRouterMapper;

    private AmAppapiErrorMapper amAppapiErrorMapper;

    /**
     * Supplies the data-parameter structures that getParamMap, refreshParamCache and makeParamData
     * attach to parameters that refer to a data class or a list element type.
     */
    private DataparamService dataparamService;
    
    /**
     * Package-private and set by setAmAppapiJsonService. saveJson uses it to store JSON samples,
     * and makeAppapiReDomain uses it to read them back.
     */
    AmAppapiJsonService amAppapiJsonService;

    public void setAmAppapiJsonService(AmAppapiJsonService amAppapiJsonService) {
		this.amAppapiJsonService = amAppapiJsonService;
	}

	public void setDataparamService(DataparamService dataparamService) {
        this.dataparamService = dataparamService;
    }

    public AmAppapiParamMapper getAmAppapiParamMapper() {
        return amAppapiParamMapper;
    }

    public void setAmAppapiParamMapper(AmAppapiParamMapper amAppapiParamMapper) {
        this.amAppapiParamMapper = amAppapiParamMapper;
    }

    public AmAppapiRouterMapper getAmAppapiRouterMapper() {
        return amAppapiRouterMapper;
    }

    public void setAmAppapiRouterMapper(AmAppapiRouterMapper amAppapiRouterMapper) {
        this.amAppapiRouterMapper = amAppapiRouterMapper;
    }

    public AmAppapiErrorMapper getAmAppapiErrorMapper() {
        return amAppapiErrorMapper;
    }

    public void setAmAppapiErrorMapper(AmAppapiErrorMapper amAppapiErrorMapper) {
        this.amAppapiErrorMapper = amAppapiErrorMapper;
    }

    public AmAppapiMapper getAmAppapiMapper() {
        return amAppapiMapper;
    }

    public void setAmAppapiMapper(AmAppapiMapper amAppapiMapper) {
        this.amAppapiMapper = amAppapiMapper;
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise each blank required field, the
     * code and the app key, appends its own fragment, so both can be reported in one message. A
     * null domain returns a single fixed message at once. Callers treat any non-blank result as a
     * failure.
     */
    private String check(AmAppapiDomain amAppapi) {
        if (null == amAppapi) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(amAppapi.getAppapiCode())) {
            msg += "APICODE为空;";
        }
        if (StringUtils.isBlank(amAppapi.getAppmanageAppkey())) {
            msg += "APPKEY为空;";
        }
        return msg;
    }

    /**
     * Used by updateAppapi. It rejects only a null domain and otherwise returns an empty string,
     * so code and app key are not required when updating.
     */
    private String checkDomain(AmAppapiDomain amAppapiDomain) {
        if (null == amAppapiDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Fills in, on insert, only the fields that are still null: version 1.0, both states 0, and
     * gmtCreate from the database clock. An API saved without a version therefore ends up under
     * the cache key code-1.0 that refreshApiCache builds from this model.
     */
    private void setDefault(AmAppapi amAppapi) {
        if (null == amAppapi) {
            return;
        }
        if (null == amAppapi.getAppapiVersion()) {
            amAppapi.setAppapiVersion("1.0");
        }
        if (null == amAppapi.getDataState()) {
            amAppapi.setDataState(0);
        }

        if (null == amAppapi.getDataCstate()) {
            amAppapi.setDataCstate(0);
        }

        // getSysDate returns null when the clock query fails, so gmtCreate can remain null after
        // this step.
        if (null == amAppapi.getGmtCreate()) {
            amAppapi.setGmtCreate(getSysDate());
        }
    }

    /**
     * A null model is ignored. A mapper failure becomes ApiException with the cause attached, so
     * saveAppapi stops before any child row is written.
     */
    private void saveApiMode(AmAppapi amAppapi) throws ApiException {
        if (null == amAppapi) {
            return;
        }
        try {
            amAppapiMapper.insert(amAppapi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveApiMode.ex", e);
        }
    }

    /**
     * Time comes from the database rather than the JVM clock, so stored timestamps share one
     * clock. On failure it logs the error and returns null instead of throwing.
     */
    private Date getSysDate() {
        try {
            return amAppapiMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Parameters are tied to an API by code and version, so both must be non-blank. Messages
     * accumulate in the same way as in the API check.
     */
    private String check(AmAppapiParam amAppapiParam) {
        if (null == amAppapiParam) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(amAppapiParam.getAppapiCode())) {
            msg += "APICODE为空;";
        }
        if (StringUtils.isBlank(amAppapiParam.getAppapiVersion())) {
            msg += "APIVERSION为空;";
        }

        return msg;
    }

    /**
     * Unlike the API defaults, no version is filled in here. This is why saveAppapiParam runs
     * check before setDefault: a missing version must be rejected, not defaulted.
     */
    private void setDefault(AmAppapiParam amAppapiParam) {
        if (null == amAppapiParam) {
            return;
        }
        if (null == amAppapiParam.getDataState()) {
            amAppapiParam.setDataState(0);
        }
        if (null == amAppapiParam.getDataCstate()) {
            amAppapiParam.setDataCstate(0);
        }
        if (null == amAppapiParam.getGmtCreate()) {
            amAppapiParam.setGmtCreate(getSysDate());
        }
    }

    /**
     * Null is ignored. A mapper failure becomes ApiException carrying the cause.
     */
    private void saveApiParamMode(AmAppapiParam amAppapiParam) throws ApiException {
        if (null == amAppapiParam) {
            return;
        }
        try {
            amAppapiParamMapper.insert(amAppapiParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveApiParamMode.ex", e);
        }
    }

    /**
     * Routers are tied to an API by code and version, and both must be non-blank. The direction is
     * not checked here.
     */
    private String check(AmAppapiRouter amAppapiRouter) {
        if (null == amAppapiRouter) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(amAppapiRouter.getAppapiCode())) {
            msg += "APICODE为空;";
        }
        if (StringUtils.isBlank(amAppapiRouter.getAppapiVersion())) {
            msg += "APIVERSION为空;";
        }
        return msg;
    }

    /**
     * Routers get only dataState 0 and gmtCreate by default. Unlike APIs and parameters, they get
     * no dataCstate default.
     */
    private void setDefault(AmAppapiRouter amAppapiRouter) {
        if (null == amAppapiRouter) {
            return;
        }
        if (null == amAppapiRouter.getDataState()) {
            amAppapiRouter.setDataState(0);
        }
        if (null == amAppapiRouter.getGmtCreate()) {
            amAppapiRouter.setGmtCreate(getSysDate());
        }
    }

    private void saveApiRouterMode(AmAppapiRouter amAppapiRouter) throws ApiException {
        if (null == amAppapiRouter) {
            return;
        }
        try {
            amAppapiRouterMapper.insert(amAppapiRouter);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveApiRouterMode.ex", e);
        }
    }

    /**
     * Errors must name the code and version of the API they belong to.
     */
    private String check(AmAppapiError amAppapiError) {
        if (null == amAppapiError) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(amAppapiError.getAppapiCode())) {
            msg += "APICODE为空;";
        }
        if (StringUtils.isBlank(amAppapiError.getAppapiVersion())) {
            msg += "APIVERSION为空;";
        }
        return msg;
    }

    /**
     * Errors get only dataState 0 and gmtCreate by default.
     */
    private void setDefault(AmAppapiError amAppapiError) {
        if (null == amAppapiError) {
            return;
        }
        if (null == amAppapiError.getDataState()) {
            amAppapiError.setDataState(0);
        }
        if (null == amAppapiError.getGmtCreate()) {
            amAppapiError.setGmtCreate(getSysDate());
        }
    }

    private void saveApiErrorMode(AmAppapiError amAppapiError) throws ApiException {
        if (null == amAppapiError) {
            return;
        }
        try {
            amAppapiErrorMapper.insert(amAppapiError);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveApiErrorMode.ex", e);
        }
    }

    /**
     * A null id or a null state makes this a silent no-op. Otherwise the id, the new state and the
     * expected old state go in one map to updateStateByPrimaryKey. A returned count of zero or
     * less raises the .null exception, so callers learn when no row was changed.
     */
    private void updateStateAppapiMode(Integer appapiId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == appapiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appapiId", appapiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = amAppapiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.null");
        }
    }
    
    /**
     * Same contract as updateStateAppapiMode, but addressed by code and version. Only a null code
     * or a null version skips the update; a null state is passed on to the mapper unchanged. The
     * exception codes are shared with the id-based form.
     */
    private void updateStateAppapiModeByCodeVersion(String appapiCode,String appapiVersion, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == appapiCode || null == appapiVersion) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appapiCode", appapiCode);
        map.put("appapiVersion", appapiVersion);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = amAppapiMapper.updateStateByCodeVersion(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.null");
        }
    }
    
    /**
     * Review variant of the state update. For state 0 or 1, dataCstate is set to the same value;
     * for any other state it is left out of the map. Example: dataState 1 sends dataCstate 1,
     * while dataState 2 sends no dataCstate. The memo travels in the same map to
     * updateStateByPrimaryKey.
     */
    private void updateAppapiCheckMode(Integer appapiId, Integer dataState, Integer oldDataState,String memo) throws ApiException {
        if (null == appapiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appapiId", appapiId);
        map.put("dataState", dataState);
        if(dataState==0){
        	map.put("dataCstate", 0);
        }
        if(dataState==1){
        	map.put("dataCstate", 1);
        }
        map.put("oldDataState", oldDataState);
        map.put("memo", memo);

        int i = 0;
        try {
            i = amAppapiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.null");
        }
    }
   

    /**
     * dataCstate is optional: when it is null it is left out of the map. Zero updated rows raises
     * the .null exception.
     */
    private void updateStateAppapiParamMode(Integer appapiParamId, Integer dataState, Integer dataCstate, Integer oldDataState) throws ApiException {
        if (null == appapiParamId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appapiParamId", appapiParamId);
        map.put("dataState", dataState);
        if (null != dataCstate) {
            map.put("dataCstate", dataCstate);
        }
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = amAppapiParamMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiParamMode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiParamMode.null");
        }
    }

    /**
     * Addresses one parameter by code, version, name and direction. If any of these four is null,
     * the call returns without error and without updating anything.
     */
    private void updateStateAppapiParamModeByUnique(String appapiCode,String appapiVersion,String paramName, String paramDire, Integer dataState, Integer dataCstate, Integer oldDataState) throws ApiException {
        if (null == appapiCode || null == appapiVersion || null == paramName || null == paramDire) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appapiCode", appapiCode);
        map.put("appapiVersion", appapiVersion);
        map.put("paramName", paramName);
        map.put("paramDire", paramDire);
        map.put("dataState", dataState);
        if (null != dataCstate) {
            map.put("dataCstate", dataCstate);
        }
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = amAppapiParamMapper.updateStateByUniqueKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiParamMode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiParamMode.null");
        }
    }

    /**
     * Same pattern as the API state update, keyed by router id.
     */
    private void updateStateAppapiRouterMode(Integer appapiRouterId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == appapiRouterId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appapiRouterId", appapiRouterId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = amAppapiRouterMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiRouterMode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiRouterMode.null");
        }
    }

    /**
     * Same pattern, keyed by error id.
     */
    private void updateStateAppapiErrorMode(Integer errorId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == errorId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("errorId", errorId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = amAppapiErrorMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiErrorMode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiErrorMode.null");
        }
    }

    /**
     * Read helpers in this class log mapper failures and return null, so callers must handle null
     * as well as an empty list.
     */
    private List<AmAppapiRouter> queryRouter(Map<String, Object> parammap) {
        try {
            return amAppapiRouterMapper.queryApprouter(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRouter", e);
            return null;
        }
    }

    private List<AmAppapi> queryApi(Map<String, Object> parammap) {
        try {
            return amAppapiMapper.queryAppapi(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryApi", e);
            return null;
        }
    }

    /**
     * If the property copy fails, the error is logged and the partly filled object is still
     * returned. A cache refresh then stores an incomplete router instead of failing.
     */
    private ApiRouterProperty makeApiRouter(AmAppapiRouter amAppapiRouter) {
        if (null == amAppapiRouter) {
            return null;
        }
        ApiRouterProperty apiRouterProperty = new ApiRouterProperty();
        try {
            BeanUtils.copyAllPropertys(apiRouterProperty, amAppapiRouter);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeApiRouter", e);
        }
        return apiRouterProperty;
    }

    /**
     * Same copy pattern as makeApiRouter, producing the ApiProperty that convert2ApiProperty
     * completes with parameters.
     */
    private ApiProperty makeApi(AmAppapi amAppapi) {
        if (null == amAppapi) {
            return null;
        }
        ApiProperty api = new ApiProperty();
        try {
            BeanUtils.copyAllPropertys(api, amAppapi);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeApi", e);
        }
        return api;
    }

    /**
     * Same copy pattern for one error entry. Failures are logged under the .makeApi tag.
     */
    private ApiError makeApiError(AmAppapiError amAppapiError) {
        if (null == amAppapiError) {
            return null;
        }
        ApiError apiError = new ApiError();
        try {
            BeanUtils.copyAllPropertys(apiError, amAppapiError);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeApi", e);
        }
        return apiError;
    }

    /**
     * Filters on dataState 1, paramDire 0 and one API code, with ordering requested. flag true
     * asks for data-parameter structures only for the codes these rows refer to. A blank code
     * returns null, which convert2ApiProperty treats as no parameters.
     */
    private Map<String, List<ApiParam>> getParamMap(String apicodeStr) {
        if (StringUtils.isBlank(apicodeStr)) {
            return null;
        }

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
        parammap.put("paramDire", 0);
        parammap.put("order", true);
        parammap.put("appapiCode", apicodeStr);
        return getParamMap(parammap, true);
    }

    /**
     * Uses the same filter for all APIs. flag false loads every data-parameter structure instead
     * of a targeted set.
     */
    private Map<String, List<ApiParam>> getParamMap() {

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
        parammap.put("paramDire", 0);
        parammap.put("order", true);
        return getParamMap(parammap, false);
    }

    /**
     * Returns null when the query fails or finds nothing. Otherwise each parameter is converted to
     * ApiParam, its data-parameter list is attached from paramMap, and the results are grouped
     * under version-dependent keys.
     */
    private Map<String, List<ApiParam>> getParamMap(Map<String, Object> parammap, boolean flag) {
        List<AmAppapiParam> paramList = queryParam(parammap);
        if (CollectionUtils.isEmpty(paramList)) {
            return null;
        }
        info(SYS_CODE + ".getParamMap.paramList", "paramList:[" + paramList.size() + "]" + parammap.toString());

        Map<String, List<Dataparam>> paramMap;
        // Builds a comma-separated list of data-parameter codes. A data-type parameter adds its
        // class name. Any other parameter adds its list element type when that type is set and
        // does not begin with java.lang. Example: a data parameter of class OrderDto, a list of
        // java.lang.String and a list of ItemDto produce OrderDto,ItemDto.
        if (flag) {
            String dataparamCode = "";
            for (AmAppapiParam amAppapiParam : paramList) {
                if (AppManageConstants.API_PARAM_TYPE_DATA.equals(amAppapiParam.getParamPtype()) && null!=amAppapiParam ) {
                    if (StringUtils.isNotBlank(dataparamCode)) {
                        dataparamCode += ",";
                    }
                    dataparamCode += amAppapiParam.getParamClassname();
                }else if( StringUtils.isNotBlank(amAppapiParam.getParamListtype()) && null!=amAppapiParam && amAppapiParam.getParamListtype().indexOf("java.lang.") != 0 ){
                	 if (StringUtils.isNotBlank(dataparamCode)) {
                         dataparamCode += ",";
                     }
                	 dataparamCode += amAppapiParam.getParamListtype();
                }
            }
            paramMap = dataparamService.queryDataparamToMap(dataparamCode);
        } else {
            paramMap = dataparamService.queryDataparamToMap();
        }
        String key = null;

        Map<String, List<ApiParam>> map = new HashMap<String, List<ApiParam>>();
        for (AmAppapiParam amAppapiParam : paramList) {
        	// version 1.0 params are keyed by code-version, other versions by code only
        	if("1.0".equals(amAppapiParam.getAppapiVersion())){
        		key = amAppapiParam.getAppapiCode() + "-" + amAppapiParam.getAppapiVersion();
        	}else{
        		key = amAppapiParam.getAppapiCode();
        	}
            // The map value type is a list, so parameters that share a key are gathered together.
            // Example: p1 of a/1.0 and p2, p3 of a/2.0 give {a-1.0:[p1], a:[p2,p3]}.
            // convert2ApiProperty later splits the code-only list by version.
            MapUtil.put(map, key, makeApiParam(amAppapiParam, paramMap));
        }
        return map;
    }

    private List<AmAppapiParam> queryParam(Map<String, Object> parammap) {
        try {
            return amAppapiParamMapper.queryAppparam(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryParam", e);
            return null;
        }
    }

    /**
     * A data-type parameter gets the structure stored under its class name. Any other parameter
     * whose list type is set and does not begin with java.lang. gets the structure of that list
     * type. A null map leaves the list unset, and a code missing from the map yields null.
     */
    private ApiParam makeApiParam(AmAppapiParam amAppapiParam, Map<String, List<Dataparam>> dataparamMap) {
        if (null == amAppapiParam) {
            return null;
        }

        ApiParam apiParam = new ApiParam();
        try {
            BeanUtils.copyAllPropertys(apiParam, amAppapiParam);

               if (AppManageConstants.API_PARAM_TYPE_DATA.equals(apiParam.getParamPtype()) && null != dataparamMap ) {
                   apiParam.setDataparamList(dataparamMap.get(apiParam.getParamClassname()));
            }else if(  StringUtils.isNotBlank(apiParam.getParamListtype()) && null != dataparamMap && apiParam.getParamListtype().indexOf("java.lang.") != 0){
            	apiParam.setDataparamList(dataparamMap.get(apiParam.getParamListtype()));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeApiParam", e);
        }
        return apiParam;
    }

    /**
     * Backs paged listing, the cleanup lookups by code and version, and queryAppapiList.
     */
    private List<AmAppapi> queryApipage(Map<String, Object> parammap) {
        try {
            return amAppapiMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryApipage", e);
            return null;
        }
    }

    
    private List<AmAppapi> queryApipageFuzzy(Map<String, Object> parammap) {
        try {
            return amAppapiMapper.queryFuzzy(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryApipageFuzzy", e);
            return null;
        }
    }
    
    /**
     * Failures are logged and reported as 0. The release sync existence checks read this count.
     */
    private int countApi(Map<String, Object> map) {
        int i = 0;
        try {
            i = amAppapiMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countApi", e);
        }
        return i;
    }
    
    /**
     * Fuzzy counterpart of countApi, also reporting failures as 0.
     */
    private int countApiFuzzy(Map<String, Object> map) {
        int i = 0;
        try {
            i = amAppapiMapper.countFuzzy(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countApi", e);
        }
        return i;
    }

    private List<AmAppapiParam> queryParamPage(Map<String, Object> parammap) {
        try {
            return amAppapiParamMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryParamPage", e);
            return null;
        }
    }

    /**
     * Failures are logged and reported as 0.
     */
    private int countParam(Map<String, Object> map) {
        int i = 0;
        try {
            i = amAppapiParamMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countParam", e);
        }
        return i;
    }

    private List<AmAppapiRouter> queryRouterPage(Map<String, Object> parammap) {
        try {
            return amAppapiRouterMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRouterPage", e);
            return null;
        }
    }

    private int countRouter(Map<String, Object> map) {
        int i = 0;
        try {
            i = amAppapiRouterMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRouter", e);
        }
        return i;
    }

    /**
     * Parameter lookup used by queryAppapiList, filtered by API code only.
     */
    private List<AmAppapiParam> queryAppapiListModel(Map<String, Object> parammap) {
        try {
            return amAppapiParamMapper.queryAppapiList(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryParamPage", e);
            return null;
        }
    }
    private List<AmAppapiParam> queryParamList(Map<String, Object> parammap) {
        try {
            return amAppapiParamMapper.queryParamList(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryParamList", e);
            return null;
        }
    }
    /**
     * Validation requires the code and the app key. The API row is inserted before its children.
     * Children are then saved in the order parameters, routers, errors, JSON, and any one that
     * throws stops the rest. The cache entry is refreshed last so it is built with the parameters
     * just stored. refreshParamCache cannot add them earlier, because it returns when no code-1.0
     * entry is cached yet.
     */
    @Override
    public void saveAppapi(AmAppapiDomain amAppapiDomain) throws ApiException {
        String msg = check(amAppapiDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAppapi.null", msg);
        }
        
        AmAppapi amAppapi=makeModel(null,amAppapiDomain);
        setDefault(amAppapi);
        saveApiMode(amAppapi);
        saveParam(amAppapi,amAppapiDomain);
        saveRouter(amAppapi,amAppapiDomain);
        saveError(amAppapi,amAppapiDomain);
        saveJson(amAppapi,amAppapiDomain);
        refreshApiCache(amAppapi, false);
    }
    
    
    /**
     * Each child takes the parent's code and version from the domain, replacing any values it
     * carried. Parameters stored earlier are not removed here, unlike routers and errors.
     */
    private void saveParam(AmAppapi amAppapi, AmAppapiDomain amAppapiDomain) {
    	if(null==amAppapi || null==amAppapiDomain|| ListUtil.isEmpty(amAppapiDomain.getParamDomainList())){
    		return ;
    	}
    	for (AmAppapiParamDomain amAppapiParamDomain : amAppapiDomain.getParamDomainList()) {

    		amAppapiParamDomain.setAppapiCode(amAppapiDomain.getAppapiCode());
    		amAppapiParamDomain.setAppapiVersion(amAppapiDomain.getAppapiVersion());
    		saveAppapiParam(amAppapiParamDomain);
    	}
		
	}
    /**
     * Each saveAppapiRouter call first removes every stored router with the same code, version and
     * direction.
     */
    private void saveRouter(AmAppapi amAppapi, AmAppapiDomain amAppapiDomain) {
    	// Without routers in the domain nothing happens, so an empty list keeps the stored
    	// routers.
    	if(null==amAppapi || null==amAppapiDomain|| ListUtil.isEmpty(amAppapiDomain.getRouterDomainList())){
    		return ;
    	}
    	for (AmAppapiRouterDomain amAppapiRouterDomain : amAppapiDomain.getRouterDomainList()) {
    		
    		// The router inherits the parent's code and version before saveAppapiRouter validates
    		// it.
    		amAppapiRouterDomain.setAppapiCode(amAppapiDomain.getAppapiCode());
    		amAppapiRouterDomain.setAppapiVersion(amAppapiDomain.getAppapiVersion());
    		saveAppapiRouter(amAppapiRouterDomain);
    	}
    	
    }
    private void saveError(AmAppapi amAppapi, AmAppapiDomain amAppapiDomain) {
    	// A missing or empty error list returns before the clearing step, so stored errors stay as
    	// they are in that case.
    	if(null==amAppapi || null==amAppapiDomain|| ListUtil.isEmpty(amAppapiDomain.getErrorDomainList())){
    		return ;
    	}
    	deleteAmError(amAppapiDomain.getAppapiCode(),amAppapiDomain.getAppapiVersion());
    	for (AmAppapiErrorDomain amAppapiErrorDomain : amAppapiDomain.getErrorDomainList()) {
    		amAppapiErrorDomain.setAppapiCode(amAppapiDomain.getAppapiCode());
    		amAppapiErrorDomain.setAppapiVersion(amAppapiDomain.getAppapiVersion());
    		saveAppapiError(amAppapiErrorDomain);
    	}
    	
    }
    
    
    /**
     * Each sample is stamped with the parent's code and version and handed to the JSON service.
     * Samples stored earlier are not cleared here.
     */
    private void saveJson(AmAppapi amAppapi, AmAppapiDomain amAppapiDomain) {
    	if(null==amAppapi || null==amAppapiDomain|| ListUtil.isEmpty(amAppapiDomain.getAppapiJsonDomainList())){
    		return ;
    	}
    	for (AmAppapiJsonDomain amAppapiJsonDomain : amAppapiDomain.getAppapiJsonDomainList()) {
    		amAppapiJsonDomain.setAppapiCode(amAppapiDomain.getAppapiCode());
    		amAppapiJsonDomain.setAppapiVersion(amAppapiDomain.getAppapiVersion());
    		amAppapiJsonService.saveAppapiJson(amAppapiJsonDomain);
    	}
    	
    }
    
    
    

    /**
     * The model is built before validation because check runs on the model. A null domain returns
     * quietly instead of failing. After the insert, the parameter is merged into the cached API
     * entry according to its state, which setDefault makes 0 when none was given.
     */
    @Override
    public void saveAppapiParam(AmAppapiParamDomain amAppapiParamDomain) throws ApiException {
        if (null == amAppapiParamDomain) {
            return;
        }
     	AmAppapiParam amAppapiParam=makeModel(null,amAppapiParamDomain);
        String msg = check(amAppapiParam);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAppapiParam.null", msg);
        }
        setDefault(amAppapiParam);
        saveApiParamMode(amAppapiParam);

        // With the default state 0, this removes the parameter from the cached entry instead of
        // adding it. Only a parameter sent with state 1 appears in the cache at this point.
        refreshParamCache(amAppapiParam, amAppapiParam.getDataState());
    }

    /**
     * Every existing router for this code, version and direction is deleted, both from the database
     * and from the cache, before the new one is inserted. A code and version therefore ends up with
     * just this router for that direction.
     */
    @Override
    public void saveAppapiRouter(AmAppapiRouterDomain amAppapiRouterDomain) throws ApiException {
        if (null == amAppapiRouterDomain) {
            return;
        }
     	AmAppapiRouter amAppapiRouter=makeModel(null,amAppapiRouterDomain);
        String msg = check(amAppapiRouter);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAppapiRouter.null", msg);
        }
        // This runs only after check passes, so a router without code or version never clears
        // existing ones. The deletion goes through deleteAppapiRouter, which also drops each
        // removed router's cache field.
        deleteAmRouterByDire(amAppapiRouter.getAppapiCode(),amAppapiRouter.getAppapiVersion(),amAppapiRouter.getRouterDire());
        setDefault(amAppapiRouter);
        saveApiRouterMode(amAppapiRouter);
        // The new router's cache field is written whatever its state.
        refreshRouterCache(amAppapiRouter, false);
    }

    /**
     * Existing error rows for the code and version are cleared once by saveError before its loop,
     * not here. The new row is not added to the error cache here.
     */
    @Override
    public void saveAppapiError(AmAppapiErrorDomain amAppapiErrorDomain) throws ApiException {
        if (null == amAppapiErrorDomain) {
            return;
        }
     	AmAppapiError amAppapiError=makeModel(null,amAppapiErrorDomain);
        String msg = check(amAppapiError);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAppapiError.null", msg);
        }
        setDefault(amAppapiError);
        saveApiErrorMode(amAppapiError);
    }

    /**
     * Full rebuild in a fixed order: APIs, then routers, then errors. Each step writes or deletes
     * its own cache entry independently of the other two.
     */
    @Override
    public void queryApiLoadCache() {
        info(SYS_CODE + ".queryApiLoadCache", "=======api调度start=======");
        queryApiCache();
        info(SYS_CODE + ".queryApiLoadCache", "=======apicache调度end=======");
        queryApiRouterCache();
        info(SYS_CODE + ".queryApiLoadCache", "=======apiroutercache调度end=======");
        queryApiErrorCache();
        info(SYS_CODE + ".queryApiLoadCache", "=======api调度end=======");
    }
    
    /**
     * Reloads the entries of one API code, across all its versions. A blank code returns the
     * literal error; otherwise the result is success. The per-code steps add or overwrite fields
     * but never remove any, so cached fields whose rows are gone keep their values.
     */
    @Override
	public String queryApiBycodeLoadCache(String apicodeStr) {
    	if(StringUtils.isBlank(apicodeStr)){
    		error(SYS_CODE + ".queryApiBycodeLoadCache", "=======参数为空=======");
    		return "error";
    	}
    	 info(SYS_CODE + ".queryApiBycodeLoadCache", "=======api调度start=======" +apicodeStr);
         queryApiCache(apicodeStr);
         info(SYS_CODE + ".queryApiBycodeLoadCache", "=======api调度Router=======" +apicodeStr);
         queryApiRouterCache(apicodeStr);
         info(SYS_CODE + ".queryApiBycodeLoadCache", "=======api调度Error=======" +apicodeStr);
         queryApiErrorCache(apicodeStr);
         info(SYS_CODE + ".queryApiBycodeLoadCache", "=======api调度end=======" +apicodeStr);
         return "success";
		
	}
    
    /**
     * Groups the code's state-1 errors into one JSON list per code-version and writes each list as
     * a single field, replacing the list that field held. An empty result returns without touching
     * the cache.
     */
    public void queryApiErrorCache(String apicodeStr) {
    	 if(StringUtils.isBlank(apicodeStr)){
    		error(SYS_CODE + ".queryApiErrorCache", "=======参数为空=======");
     		return;
     	}
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
        parammap.put("appapiCode",apicodeStr);
        List<AmAppapiError> list = queryApierrorPage(parammap);
        if (CollectionUtils.isEmpty(list)) {
        	 return;
        }
        Map<String, String> errorMap = new HashMap<String, String>();
        for (AmAppapiError amAppapiError : list) {
            saveApiErrorCache(errorMap, amAppapiError);
        }
        if (MapUtil.isNotEmpty(errorMap)) {
        	for (String key : errorMap.keySet()) {
				DisUtil.setMapVer("EcoreAppapiError-pro", key, errorMap.get(key));
			}
        }
	}
    
    /**
     * Writes one field per router of this code with state 1, keyed by the code, version and
     * direction token. An empty result leaves the cache as it is.
     */
    public void queryApiRouterCache(String apicodeStr) {
    	if(StringUtils.isBlank(apicodeStr)){
    		error(SYS_CODE + ".queryApiRouterCache", "=======参数为空=======");
     		return;
     	}
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("dataState", 1);
        param.put("appapiCode",apicodeStr);
        List<AmAppapiRouter> routerList = queryRouter(param);
        if (CollectionUtils.isNotEmpty(routerList)) {
            Map<String, String> routeMap = new HashMap<String, String>();
            for (AmAppapiRouter router : routerList) {
                convert2RouterProperty(router, routeMap);
            }
            if (MapUtil.isNotEmpty(routeMap)) {
            	for (String key : routeMap.keySet()) {
            		DisUtil.setMapVer("EcoreAppapiRouter-pro",key, routeMap.get(key));
				}
			}
           
        }	
	}
    
    /**
     * Loads the code's APIs in every state listed by ApiState and attaches parameters fetched for
     * this code only. It then writes one field per code-version. An empty result is only logged;
     * the cache is not touched.
     */
    private void queryApiCache(String apicodeStr) {
		 if(StringUtils.isBlank(apicodeStr)){
			error(SYS_CODE + ".queryApiCache", "=======参数为空=======");
     		return;
     	}
		 Map<String, Object> parammap = new HashMap<String, Object>();
        // dataStates carries every code from ApiState, so APIs in any state are cached. Routers
        // and errors are cached only with dataState 1.
        parammap.put("dataStates", ApiState.getAllStateCode());
        parammap.put("appapiCode", apicodeStr);
        List<AmAppapi> list = queryApi(parammap);
        if (CollectionUtils.isEmpty(list)) {
        	 error(SYS_CODE + ".queryApiCache.list", "=======参数为空:" +parammap.toString());
        	 return;
        }
        info(SYS_CODE + ".queryApiCache.list", "list:[" + list.size() + "]" + parammap.toString());
        Map<String, List<ApiParam>> paramMap = getParamMap(apicodeStr);
        Map<String, String> apiPropMap = new HashMap<String, String>();
        for (AmAppapi amAppapi : list) {
            convert2ApiProperty(amAppapi, apiPropMap, paramMap);
        }
        if(MapUtil.isNotEmpty(apiPropMap)){
        	for (String key : apiPropMap.keySet()) {
        		DisUtil.setMapVer("EcoreAppapi-pro", key, apiPropMap.get(key));
			}
        }

	}
    
    /**
     * Unlike the per-code form, finding no rows deletes the whole EcoreAppapi-pro entry. Otherwise
     * the full map is written in one setMapVer call.
     */
    @Override
    public void queryApiCache() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataStates", ApiState.getAllStateCode());

        List<AmAppapi> list = queryApi(parammap);
        if (CollectionUtils.isEmpty(list)) {
            DisUtil.delVer("EcoreAppapi-pro");
            return;
        }

        Map<String, List<ApiParam>> paramMap = getParamMap();
        Map<String, String> apiPropMap = new HashMap<String, String>();
        for (AmAppapi amAppapi : list) {
            convert2ApiProperty(amAppapi, apiPropMap, paramMap);
        }
        DisUtil.setMapVer("EcoreAppapi-pro", apiPropMap);
    }

    /**
     * Caches routers with dataState 1 under their code, version and direction token. No rows
     * deletes the whole router entry.
     */
    @Override
    public void queryApiRouterCache() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("dataState", 1);
        List<AmAppapiRouter> routerList = queryRouter(param);
        if (CollectionUtils.isNotEmpty(routerList)) {
            Map<String, String> routeMap = new HashMap<String, String>();
            for (AmAppapiRouter router : routerList) {
                convert2RouterProperty(router, routeMap);
            }
            DisUtil.setMapVer("EcoreAppapiRouter-pro", routeMap);
        } else {
            DisUtil.delVer("EcoreAppapiRouter-pro");
        }
    }

    /**
     * Reads the whole API cache as a JSON map through DisUtil.get, edits in memory the entry keyed
     * by the parameter's code and version 1.0, and writes the whole map back with setVer. Changes
     * for a parameter of any version land in that code-1.0 entry. No cached map, or no entry for
     * that key, means there is nothing to update.
     */
    private void refreshParamCache(AmAppapiParam amAppapiParam, Integer dataState) {

        Map<String, ApiProperty> map = JsonUtil.buildNormalBinder().getJsonToMap(DisUtil.get("EcoreAppapi-pro"),String.class, ApiProperty.class);
        if (null == map) {
            return;
        }

        String key = amAppapiParam.getAppapiCode() +  "-" +  "1.0";

        ApiProperty apiProperty = map.get(key);
        if (null == apiProperty) {
            return;
        }

        // dataState must be non-null by this point, because the comparison unboxes it. State 1
        // adds or replaces the parameter; any other value removes it.
        if (dataState == 1) {
            // Loads every data-parameter structure, since the targeted code list that getParamMap
            // builds is not available here.
            Map<String, List<Dataparam>> dataparamMap = dataparamService.queryDataparamToMap();
            saveParamCache(amAppapiParam, dataparamMap, apiProperty);
        } else {
            deleteParamCache(amAppapiParam, apiProperty);
        }

        DisUtil.setVer("EcoreAppapi-pro", JsonUtil.buildNormalBinder().toJson(map));
    }

    /**
     * Chooses the target list by version and creates it when absent: apiParamList for 1.0,
     * otherwise the version's list in otherApiParamMap. It then replaces the element with the same
     * appapiParamId, or appends one. Example: saving a 2.0 parameter with id 7 into an entry
     * without that map creates {2.0:[p7]}; saving id 7 again replaces it in place.
     */
    private void saveParamCache(AmAppapiParam amAppapiParam, Map<String, List<Dataparam>> dataparamMap, ApiProperty apiProperty) {
        if (null == apiProperty) {
            return;
        }
        List<ApiParam> list = null;
        if("1.0".equals(amAppapiParam.getAppapiVersion())){
        	 list = apiProperty.getApiParamList();
 	        if (null == list) {
 	            list = new ArrayList<ApiParam>();
 	            apiProperty.setApiParamList(list);
 	        }
        }else{
        	if (MapUtil.isEmpty(apiProperty.getOtherApiParamMap())) {
        		apiProperty.setOtherApiParamMap(new HashMap<String, List<ApiParam>>());
 	        }
 	         list = apiProperty.getOtherApiParamMap().get(amAppapiParam.getAppapiVersion());
 	        if (list == null) {
 	            list = new ArrayList<ApiParam>();
 	            apiProperty.getOtherApiParamMap().put(amAppapiParam.getAppapiVersion(), list);
 	        }
        }
       

        Integer index = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAppapiParamId().equals(amAppapiParam.getAppapiParamId())) {
                index = i;
                break;
            }
        }

        if (index != null) {
            list.set(index, makeApiParam(amAppapiParam, dataparamMap));
        } else {
            list.add(makeApiParam(amAppapiParam, dataparamMap));
        }
    }

    /**
     * Removes the element with the same appapiParamId from the version's list. For a version other
     * than 1.0, a missing list is first created empty, so it stays in the map even when nothing is
     * removed. A 1.0 entry without a list returns early.
     */
    private void deleteParamCache(AmAppapiParam amAppapiParam, ApiProperty apiProperty) {
        if (null == apiProperty) {
            return;
        }
        List<ApiParam> list = null;
        if("1.0".equals(amAppapiParam.getAppapiVersion())){
        	 list = apiProperty.getApiParamList();
        }else{
        	 if (MapUtil.isEmpty(apiProperty.getOtherApiParamMap())) {
         		apiProperty.setOtherApiParamMap(new HashMap<String, List<ApiParam>>());
         	}
         	 list = apiProperty.getOtherApiParamMap().get(amAppapiParam.getAppapiVersion());
         	if (list == null) {
	            list = new ArrayList<ApiParam>();
	            apiProperty.getOtherApiParamMap().put(amAppapiParam.getAppapiVersion(), list);
	        } 
        }
       
        if (null == list) {
            return;
        }
        Integer index = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAppapiParamId().equals(amAppapiParam.getAppapiParamId())) {
                index = i;
                break;
            }
        }

        if (null != index) {
            // Calling intValue() selects remove(int), which removes by position. Passing the
            // Integer itself would call remove(Object) and search for an equal element instead.
            list.remove(index.intValue());
        }
    }

    /**
     * The key is TokenUtil.genToken of code, version and direction, the same token that
     * convert2RouterProperty uses, so the value built there can be read back under this key.
     * delete removes that field; otherwise the router's JSON is written to it.
     */
    private void refreshRouterCache(AmAppapiRouter amAppapiRouter, boolean delete) {
        if (null == amAppapiRouter) {
            return;
        }
        String key = TokenUtil.genToken(amAppapiRouter.getAppapiCode(), amAppapiRouter.getAppapiVersion(), amAppapiRouter.getRouterDire());

        if (delete) {
            DisUtil.delMap("EcoreAppapiRouter-pro", key);
        } else {
            Map<String, String> appapiMap = new HashMap<String, String>();
            convert2RouterProperty(amAppapiRouter, appapiMap);
            DisUtil.setMapVer("EcoreAppapiRouter-pro", key, appapiMap.get(key));
        }
    }

    /**
     * Adds one entry to the given map: the router copied to ApiRouterProperty and serialized as
     * JSON.
     */
    private void convert2RouterProperty(AmAppapiRouter router, Map<String, String> appapiMap) {
        String key = TokenUtil.genToken(router.getAppapiCode(), router.getAppapiVersion(), router.getRouterDire());
        appapiMap.put(key, JsonUtil.buildNormalBinder().toJson(makeApiRouter(router)));
    }

    /**
     * Builds the cached JSON for one API. apiParamList comes from the code-version key, which
     * holds parameters only for version 1.0. otherApiParamMap groups the code-only list by each
     * parameter's version. Example: with {a-1.0:[p1], a:[p2,p3]} where p2 and p3 are version 2.0,
     * API a/1.0 gets [p1] and {2.0:[p2,p3]}, while API a/2.0 gets no apiParamList and the same
     * map.
     */
    private void convert2ApiProperty(AmAppapi api, Map<String, String> appapiMap, Map<String, List<ApiParam>> paramMap) {
        String key = api.getAppapiCode() + "-" + api.getAppapiVersion();
        ApiProperty apiProperty = makeApi(api);

        // When there are no parameters, the API is cached without any parameter lists.
        if (null == paramMap || paramMap.isEmpty()) {
            
        } else {
            apiProperty.setApiParamList(paramMap.get(key));
            List<ApiParam> otherApiParamList= paramMap.get(api.getAppapiCode());
            if(ListUtil.isNotEmpty(otherApiParamList)){
            	Map<String, List<ApiParam>> otherApiParamMap = new HashMap<String, List<ApiParam>>();
                for (ApiParam apiParam : otherApiParamList) {
        			MapUtil.put(otherApiParamMap, apiParam.getAppapiVersion(), apiParam);
 				}
                apiProperty.setOtherApiParamMap(otherApiParamMap);
            }
        }
        appapiMap.put(key, JsonUtil.buildNormalBinder().toJson(apiProperty));
    }

    /**
     * delete removes only the API's own field. The add path reloads the dataState 1 parameters of
     * all APIs through getParamMap() in order to build this one entry.
     */
    private void refreshApiCache(AmAppapi amAppapi, boolean delete) {
        if (null == amAppapi) {
            return;
        }
        String key = amAppapi.getAppapiCode() + "-" + amAppapi.getAppapiVersion();

        if (delete) {
            DisUtil.delMap("EcoreAppapi-pro", key);
        } else {
            Map<String, String> appapiMap = new HashMap<String, String>();
            convert2ApiProperty(amAppapi, appapiMap, getParamMap());
            DisUtil.setMapVer("EcoreAppapi-pro", key, appapiMap.get(key));
        }
    }
    
    /**
     * The list and the total come from two separate queries on the same map. A failed list query
     * gives null and a failed count gives 0.
     */
    public QueryResult<AmAppapi> queryAppapiPage(Map<String, Object> map) {
        List<AmAppapi> amAppapiList = queryApipage(map);
        QueryResult<AmAppapi> queryResult = new QueryResult<AmAppapi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countApi(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapiList);
        return queryResult;
    }
    @Override
    public QueryResult<AmAppapi> queryAppapiPageFuzzy(Map<String, Object> map) {
        List<AmAppapi> amAppapiList = queryApipageFuzzy(map);
        QueryResult<AmAppapi> queryResult = new QueryResult<AmAppapi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countApiFuzzy(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapiList);
        return queryResult;
    }

    public QueryResult<AmAppapiParam> queryAppapiParamPage(Map<String, Object> map) {
        List<AmAppapiParam> amAppapiParamList = queryParamPage(map);
        QueryResult<AmAppapiParam> queryResult = new QueryResult<AmAppapiParam>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countParam(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapiParamList);
        return queryResult;
    }
    
    /**
     * Converts each row to a ReDomain with its data-parameter structures attached. The result is
     * null when nothing is found.
     */
    public List<AmAppapiParamReDomain> queryAppapiParamList(Map<String, Object> map) {
        List<AmAppapiParam> amAppapiParamList = queryParamList(map);
        return makeReApiDomain(amAppapiParamList);
    }

    /**
     * Pages APIs by the given map, then runs one parameter query per API row, filtered by code
     * only, and concatenates the results in row order. A failed API query gives an empty list.
     */
    public List<AmAppapiParam> queryAppapiList(Map<String, Object> map) {
        List<AmAppapi> amAppapiList = queryApipage(map);
        List<AmAppapiParam> apilist = new ArrayList<AmAppapiParam>();
		if(CollectionUtils.isNotEmpty(amAppapiList)){
			for (AmAppapi amAppapi : amAppapiList) {
				String appapiCode = amAppapi.getAppapiCode();
				Map<String, Object> paramMap =new HashMap<String, Object>();
				paramMap.put("appapiCode", appapiCode);
				List<AmAppapiParam> amAppapiParamList = queryAppapiListModel(paramMap);
				if(CollectionUtils.isNotEmpty(amAppapiParamList)){
					for (AmAppapiParam amAppapiParam : amAppapiParamList) {
						apilist.add(amAppapiParam);
					}
				}
			}
		}
		return apilist;
    	
       
    }
    @Override
    public QueryResult<AmAppapiRouter> queryAppapiRouterPage(Map<String, Object> map) {
        List<AmAppapiRouter> amAppapiRouterList = queryRouterPage(map);
        QueryResult<AmAppapiRouter> queryResult = new QueryResult<AmAppapiRouter>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRouter(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapiRouterList);
        return queryResult;
    }

    /**
     * The row is re-read after the update so the cache entry is built from stored values, not from
     * the arguments.
     */
    @Override
    public void updateAppapiState(Integer appapiId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateAppapiMode(appapiId, dataState, oldDataState);

        refreshApiCache(getAppapi(appapiId), false);
    }
    
    /**
     * Same as updateAppapiState, but the row is found again by code and version for the cache
     * refresh.
     */
    @Override
    public void updateAppapiStateByCodeVersion(String appapiCode,String appapiVersion, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateAppapiModeByCodeVersion(appapiCode,appapiVersion,dataState, oldDataState);

        refreshApiCache(getApiByCodeVersion(appapiCode,appapiVersion), false);
    }
    
    /**
     * Ids are separated by |, and empty pieces are skipped; for example 3||7| processes 3 and 7. A
     * non-numeric piece throws NumberFormatException from Integer.valueOf. A null string fails on
     * split. Any failure ends the loop, after the earlier ids have already been processed by it.
     */
    @Override
    public void updateAppapiBatchState(String appapiIdStrs, Integer dataState, Integer oldDataState) throws ApiException {
    	String[] appapiIdArr = appapiIdStrs.split("\\|");
    	for (int i = 0; i < appapiIdArr.length; i++) {
    		String appapiIdStr = appapiIdArr[i];
    		if (null == appapiIdStr || "".equals(appapiIdStr)) {
    			continue;
    		}
    		Integer appapiId = Integer.valueOf(appapiIdStr);
    		updateStateAppapiMode(appapiId, dataState, oldDataState);
    		refreshApiCache(getAppapi(appapiId), false);
    	}
    }
    
    
        
        /**
         * Applies the review update with dataCstate and memo, then refreshes the cache from the
         * stored row.
         */
        @Override
        public void updateAppapiCheck(Integer appapiId, Integer dataState, Integer oldDataState,String memo) throws ApiException {
       	 updateAppapiCheckMode(appapiId, dataState, oldDataState,memo);
            refreshApiCache(getAppapi(appapiId), false);
        }
        
        /**
         * Uses the same | separated id format and loop behaviour as updateAppapiBatchState.
         */
        @Override
        public void updateAppapiBatchCheck(String appapiIdStrs, Integer dataState, Integer oldDataState,String memo) throws ApiException {
        	String[] appapiIdArr = appapiIdStrs.split("\\|");
        	for (int i = 0; i < appapiIdArr.length; i++) {
        		String appapiIdStr = appapiIdArr[i];
        		if (null == appapiIdStr || "".equals(appapiIdStr)) {
        			continue;
        		}
        		Integer appapiId = Integer.valueOf(appapiIdStr);
        		updateAppapiCheckMode(appapiId, dataState, oldDataState,memo);
        		refreshApiCache(getAppapi(appapiId), false);
        	}
        }
       

    /**
     * The cache change follows the dataState argument. The parameter is re-read so that its code
     * picks the right cached entry.
     */
    @Override
    public void updateAppapiParamState(Integer appapiParamId, Integer dataState, Integer dataCstate, Integer oldDataState) throws ApiException {
        updateStateAppapiParamMode(appapiParamId, dataState, dataCstate, oldDataState);
        refreshParamCache(getAppapiParam(appapiParamId), dataState);
    }

    @Override
    public void updateAppapiParamStateByUnique(String appapiCode,String appapiVersion,String paramName, String paramDire, Integer dataState, Integer dataCstate, Integer oldDataState) throws ApiException {
        updateStateAppapiParamModeByUnique(appapiCode,appapiVersion,paramName, paramDire, dataState, dataCstate, oldDataState);
        refreshParamCache(getAppapiByUniqueKey(appapiCode, appapiVersion,paramName, paramDire), dataState);
    }
    
    /**
     * Rejects a null code or a null state; a null version goes into the filter unchanged. Each
     * parameter found receives dataState as both its state and its dataCstate, followed by its own
     * cache refresh, one parameter at a time.
     */
    @Override
    public void updateAppapiParamStateBatch(String appapiCode,String appapiVersion, Integer dataState, Integer oldDataState) throws ApiException {
       if(null == appapiCode || null == dataState){
    	   throw new ApiException(SYS_CODE + ".updateAppapiParamStateBatch.null", "参数不能为空！");
       }
       Map<String, Object> map=new HashMap<String, Object>();
       map.put("appapiCode", appapiCode);
       map.put("appapiVersion", appapiVersion);
       List<AmAppapiParam> amAppapiParamList = queryParamPage(map);
       if(CollectionUtils.isNotEmpty(amAppapiParamList)){
    	   for (AmAppapiParam amAppapiParam : amAppapiParamList) {
    		   Integer appapiParamId = amAppapiParam.getAppapiParamId();
    		   updateStateAppapiParamMode(appapiParamId, dataState, dataState, oldDataState);
    		   refreshParamCache(getAppapiParam(appapiParamId), dataState);
    	   }
       }
       
    }
    

    /**
     * The router's cache field is rewritten from the re-read row whatever the new state; the field
     * is not removed.
     */
    @Override
    public void updateAppapiRouterState(Integer appapiRouterId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateAppapiRouterMode(appapiRouterId, dataState, oldDataState);
        refreshRouterCache(getAppapiRouter(appapiRouterId), false);
    }

    /**
     * The error cache follows the new state. State 1 adds or replaces this error in the cached
     * list. Any other state removes this error from the cached list.
     */
    @Override
    public void updateAppapiErrorState(Integer errorId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateAppapiErrorMode(errorId, dataState, oldDataState);
        refreshApiErrorCache(getAppapiError(errorId),dataState);
    }
    
    /**
     * Plain primary-key lookup. It returns null when the row is missing or the query fails.
     */
    @SuppressWarnings("unchecked")
	@Override
    public AmAppapi getApiForSafety(Integer appapiId) {
        return getApiByPrimaryKey(appapiId);
    }

    private AmAppapi getApiByPrimaryKey(Integer appapiId) {
        try {
            return amAppapiMapper.selectByPrimaryKey(appapiId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".selectByPrimaryKey", e);
            return null;
        }
    }
    
    /**
     * Lookup by code and version. It returns null on a mapper failure, which is logged.
     */
    private AmAppapi getApiByCodeVersion(String appapiCode, String appapiVersion) {
        try {
        	Map<String, Object> parameters = new HashMap<String,Object>();
        	parameters.put("appapiCode",appapiCode);
        	parameters.put("appapiVersion",appapiVersion);
            return amAppapiMapper.selectByCodeVersion(parameters);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".selectByPrimaryKey", e);
            return null;
        }
    }

    /**
     * Serves paging and also the general error lookup by code, version and state used by the cache
     * and cleanup code.
     */
    private List<AmAppapiError> queryApierrorPage(Map<String, Object> parammap) {
        try {
            return amAppapiErrorMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryApierror", e);
            return null;
        }
    }
    private int countApiError(Map<String, Object> map) {
        int i = 0;
        try {
            i = amAppapiErrorMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countApiError", e);
        }
        return i;
    }
    
    
    /**
     * List and count come from separate queries on the same map, as in the other page methods.
     */
    @SuppressWarnings("unchecked")
	@Override
    public QueryResult<AmAppapiError> queryAppapiErrorPage(Map<String, Object> map) {
        List<AmAppapiError> amAppapiErrorList = queryApierrorPage(map);
        QueryResult<AmAppapiError> queryResult = new QueryResult<AmAppapiError>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countApiError(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapiErrorList);
        return queryResult;
    }

    /**
     * Only a null domain is rejected. The stored row is loaded by id, and the domain's properties
     * are copied onto it. gmtModified is then stamped and the whole row is written by primary key.
     * A missing row throws. The cache entry is rebuilt from the merged model.
     */
    @Override
    public void updateAppapi(AmAppapiDomain amAppapiDomain) throws ApiException {
        String msg = checkDomain(amAppapiDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAppapi.null", msg);
        }

        AmAppapi amAppapi = getAppapi(amAppapiDomain.getAppapiId());
        if (amAppapi == null) {
            throw new ApiException(SYS_CODE + ".updateAppapi.exsit", "记录不存在");
        }
    	amAppapi=makeModel(amAppapi,amAppapiDomain);
        setUpDefault(amAppapi);
        updateAppapiModel(amAppapi);
        refreshApiCache(amAppapi, false);
    }

    /**
     * The returned row count is not checked here, and a mapper failure becomes ApiException
     * carrying only the code.
     */
    private void updateAppapiModel(AmAppapi amAppapi) throws ApiException {
        if (null == amAppapi) {
            return;
        }
        try {
            amAppapiMapper.updateByPrimaryKey(amAppapi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppapiModel.ex");
        }
    }
    
    /**
     * Used by release sync to update an API through the mapper's unique-key statement instead of
     * the primary key.
     */
    private void updateAppapiModelByUnique(AmAppapi amAppapi) throws ApiException {
        if (null == amAppapi) {
            return;
        }
        try {
            amAppapiMapper.updateByUniqueKey(amAppapi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppapiModel.ex");
        }
    }
    

    /**
     * Merges the domain into the stored row and then validates code and version on the merged
     * result, so the check sees the values that will be written. The cache follows the merged
     * row's dataState.
     */
    @Override
    public void updateAppapiParam(AmAppapiParamDomain amAppapiParamDomain) throws ApiException {
       
    	AmAppapiParam amAppapiParam = getAppapiParam(amAppapiParamDomain.getAppapiParamId());
        if (amAppapiParam == null) {
            throw new ApiException(SYS_CODE + ".updateAppapiParam.exsit", "记录不存在");
        }
    	amAppapiParam=makeModel(amAppapiParam,amAppapiParamDomain);

        String msg = check(amAppapiParam);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAppapiParam.null", msg);
        }
        setUpDefault(amAppapiParam);
        updateAppapiParamModel(amAppapiParam);
        refreshParamCache(amAppapiParam, amAppapiParam.getDataState());
    }

    /**
     * The row count is not checked. A mapper failure becomes ApiException carrying only the code.
     */
    private void updateAppapiParamModel(AmAppapiParam amAppapiParam) throws ApiException {
        if (null == amAppapiParam) {
            return;
        }
        try {
            amAppapiParamMapper.updateByPrimaryKey(amAppapiParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppapiParamModel.ex");
        }
    }
    
    /**
     * Release sync counterpart that writes through the parameter mapper's unique-key statement.
     */
    private void updateAppapiParamModelByUnique(AmAppapiParam amAppapiParam) throws ApiException {
        if (null == amAppapiParam) {
            return;
        }
        try {
            amAppapiParamMapper.updateByUniqueKey(amAppapiParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppapiParamModel.ex");
        }
    }

    /**
     * Rewrites only this router's cache field. Other routers of the same code and direction are
     * left alone, unlike in saveAppapiRouter.
     */
    @Override
    public void updateAppapiRouter(AmAppapiRouterDomain amAppapiRouterDomain) throws ApiException {
        AmAppapiRouter amAppapiRouter = getAppapiRouter(amAppapiRouterDomain.getAppapiRouterId());
        if (amAppapiRouter == null) {
            throw new ApiException(SYS_CODE + ".updateAppapiRouter.exsit", "记录不存在");
        }
    	amAppapiRouter=makeModel(amAppapiRouter,amAppapiRouterDomain);

        
        String msg = check(amAppapiRouter);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAppapiRouter.null", msg);
        }
        setUpDefault(amAppapiRouter);
        updateAppapiRouterModel(amAppapiRouter);
        refreshRouterCache(amAppapiRouter, false);
    }

    private void updateAppapiRouterModel(AmAppapiRouter amAppapiRouter) throws ApiException {
        if (null == amAppapiRouter) {
            return;
        }
        try {
            amAppapiRouterMapper.updateByPrimaryKey(amAppapiRouter);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppapiRouterModel.ex");
        }
    }

    /**
     * The error cache is refreshed after this update according to the row's state.
     */
    @Override
    public void updateAppapiError(AmAppapiErrorDomain amAppapiErrorDomain) throws ApiException {
        AmAppapiError amAppapiError = getAppapiError(amAppapiErrorDomain.getErrorId());
        if (amAppapiError == null) {
            throw new ApiException(SYS_CODE + ".updateAppapiError.exsit", "记录不存在");
        }
    	amAppapiError=makeModel(amAppapiError,amAppapiErrorDomain);

      
        String msg = check(amAppapiError);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAppapiError.null", msg);
        }
        setUpDefault(amAppapiError);
        updateAppapiErrorModel(amAppapiError);
        refreshApiErrorCache(amAppapiError, amAppapiError.getDataState());
    }

    /**
     * The row count is not checked here.
     */
    private void updateAppapiErrorModel(AmAppapiError amAppapiError) throws ApiException {
        if (null == amAppapiError) {
            return;
        }
        try {
            amAppapiErrorMapper.updateByPrimaryKey(amAppapiError);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppapiErrorModel.ex");
        }
    }

    /**
     * Only a negative count throws, so deleting an id that has no row passes silently. Callers
     * that need the row check for it first.
     */
    private void deleteAppapiModel(Integer appapiId) throws ApiException {
        int i = 0;
        try {
            i = amAppapiMapper.deleteByPrimaryKey(appapiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiModel.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiModel.null");
        }
    }

    private void deleteAppapiRouterByApiCodeModel(String appapiCode,String appapiVersion) throws ApiException {
        int i = 0;
        Map<String, Object> parameters = new HashMap<String,Object>();
        parameters.put("appapiCode",appapiCode);
        try {
            i = amAppapiRouterMapper.deleteByApiCode(parameters);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiRouterByApiCodeModel.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiRouterByApiCodeModel.null");
        }
    }
    
    private void deleteAppapiParamByApiCodeModel(String appapiCode,String appapiVersion) throws ApiException {
        int i = 0;
        Map<String, Object> parameters = new HashMap<String,Object>();
        parameters.put("appapiCode",appapiCode);
        try {
            i = amAppapiParamMapper.deleteByApiCode(parameters);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiParamByApiCodeModel.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiParamByApiCodeModel.null");
        }
    }
    
    private void deleteAppapiErrorByApiCodeModel(String appapiCode,String appapiVersion) throws ApiException {
        int i = 0;
        Map<String, Object> parameters = new HashMap<String,Object>();
        parameters.put("appapiCode",appapiCode);
        try {
            i = amAppapiErrorMapper.deleteByApiCode(parameters);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiErrorByApiCodeModel.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiErrorByApiCodeModel.null");
        }
    }

    /**
     * Deletes the API row, then its errors, parameters and routers by code and version together
     * with their cache entries, and finally removes the API's cache entry.
     */
    @Override
    public void deleteAppapi(Integer appapiId) throws ApiException {
    	 // The row is read before it is deleted, so its code and version are still known for the
    	 // child cleanup and the cache key. A missing id throws.
    	 AmAppapi amAppapi = getApiByPrimaryKey(appapiId);
         if (null == amAppapi) {
             throw new ApiException(SYS_CODE + ".deleteAppapi.null", "数据为空");
         }
         String appapiCode = amAppapi.getAppapiCode();
         String appapiVersion = amAppapi.getAppapiVersion();
        deleteAppapiModel(appapiId);
        deleteAmError(appapiCode,appapiVersion);
        deleteAmParam(appapiCode,appapiVersion);
        deleteAmRouter(appapiCode,appapiVersion);
        // Errors and parameters were removed from their caches one by one above; this call drops
        // the API's own field.
        refreshApiCache(amAppapi, true);
    }

    private void deleteAppapiParamModel(Integer appapiParamId) throws ApiException {
        int i = 0;
        try {
            i = amAppapiParamMapper.deleteByPrimaryKey(appapiParamId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiParamModel.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiParamModel.null");
        }
    }

    /**
     * A missing parameter is ignored. State 0 is passed so that refreshParamCache removes the
     * element from the cached API entry.
     */
    @Override
    public void deleteAppapiParam(Integer appapiParamId) throws ApiException {

        AmAppapiParam param = getAppapiByPrimaryKey(appapiParamId);
        if (param == null) {
            return;
        }
        deleteAppapiParamModel(appapiParamId);
        refreshParamCache(param, 0);
    }

    private void deleteAppapiRouterModel(Integer appapiRouterId) throws ApiException {
        int i = 0;
        try {
            i = amAppapiRouterMapper.deleteByPrimaryKey(appapiRouterId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiRouterModel.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiRouterModel.null");
        }
    }

    /**
     * A missing router is ignored. Otherwise the row and its token-keyed cache field are both
     * removed. deleteAmRouter and deleteAmRouterByDire go through this method.
     */
    @Override
    public void deleteAppapiRouter(Integer appapiRouterId) throws ApiException {

        AmAppapiRouter router = getAppapiRouterByPrimaryKey(appapiRouterId);
        if (router == null) {
            return;
        }
        deleteAppapiRouterModel(appapiRouterId);
        refreshRouterCache(router, true);
    }

    private void deleteAppapiErrorModel(Integer errorId) throws ApiException {
        int i = 0;
        try {
            i = amAppapiErrorMapper.deleteByPrimaryKey(errorId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiErrorModel.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiErrorModel.null");
        }
    }

    /**
     * There is no existence check. A missing id reads as null, the delete passes because only a
     * negative count throws, and deleteErrorCache ignores null.
     */
    @Override
    public void deleteAppapiError(Integer errorId) throws ApiException {
        AmAppapiError amAppapiError = getAppapiErrorByPrimaryKey(errorId);
        deleteAppapiErrorModel(errorId);
        deleteErrorCache(amAppapiError);
    }

    @Override
    public AmAppapi getAppapi(Integer appapiId) throws ApiException {
        return getApiByPrimaryKey(appapiId);
    }

    /**
     * Returns null when no API has the id. Otherwise it returns the API fields together with its
     * errors, parameters, routers and JSON samples for the same code and version.
     */
    @Override
    public AmAppapiReDomain getAppapiAll(Integer appapiId) throws ApiException {
        
        AmAppapi amAppapi = getApiByPrimaryKey(appapiId);
        
        AmAppapiReDomain amAppapiReDomain = makeReDomain(amAppapi);
        if (null == amAppapiReDomain) {
            return null;
        }

        makeAppapiReDomain(amAppapi.getAppapiCode(),amAppapi.getAppapiVersion(), amAppapiReDomain);

        return amAppapiReDomain;
    }
    
    /**
     * The result carries only the child lists. No API row is read, so the API fields stay unset
     * even when the code and version exist.
     */
    @Override
    public AmAppapiReDomain getAppapiAllByCode(String appapiCode,String appapiVersion) throws ApiException {
    	
    	AmAppapiReDomain amAppapiReDomain = new AmAppapiReDomain();
    	
        makeAppapiReDomain(appapiCode,appapiVersion, amAppapiReDomain);

        return amAppapiReDomain;
    }

    /**
     * Runs four lookups with the same code and version map. An empty result is stored as null,
     * because the makeRe helpers return null for empty input. The JSON service's paged result is
     * unwrapped with getList.
     */
    private void makeAppapiReDomain(String appapiCode,String appapiVersion , AmAppapiReDomain amAppapiReDomain) {
        if (null == amAppapiReDomain) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("appapiCode", appapiCode);
        map.put("appapiVersion", appapiVersion);
        amAppapiReDomain.setErrorList(makeReErrorDomain(queryApierrorPage(map)));
        amAppapiReDomain.setParamList(makeReApiDomain(queryParamPage(map)));
        amAppapiReDomain.setRouterList(makeReRouterDomain(queryRouterPage(map)));
        amAppapiReDomain.setJsonList(makeReJsonDomain(amAppapiJsonService.queryAppapiJsonPage(map).getList()));
    }

    /**
     * Returns null, not an empty list, when there is no input. An element whose copy fails is
     * logged and left out.
     */
    private List<AmAppapiErrorReDomain> makeReErrorDomain(List<AmAppapiError> list) {
        if (null == list || list.isEmpty()) {
            return null;
        }
        List<AmAppapiErrorReDomain> reList = new ArrayList<AmAppapiErrorReDomain>();
        AmAppapiErrorReDomain amAppapiErrorReDomain = null;
        for (AmAppapiError amAppapiError : list) {
            amAppapiErrorReDomain = new AmAppapiErrorReDomain();
            try {
                BeanUtils.copyAllPropertys(amAppapiErrorReDomain, amAppapiError);
                reList.add(amAppapiErrorReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeReDomain", e);
            }
        }
        return reList;
    }
    
    /**
     * Same pattern for JSON samples: null for no input, and failed copies are skipped.
     */
    private List<AmAppapiJsonReDomain> makeReJsonDomain(List<AmAppapiJson> list) {
        if (null == list || list.isEmpty()) {
            return null;
        }
        List<AmAppapiJsonReDomain> reList = new ArrayList<AmAppapiJsonReDomain>();
        AmAppapiJsonReDomain amAppapiJsonReDomain = null;
        for (AmAppapiJson amAppapiJson : list) {
        	amAppapiJsonReDomain = new AmAppapiJsonReDomain();
            try {
                BeanUtils.copyAllPropertys(amAppapiJsonReDomain, amAppapiJson);
                reList.add(amAppapiJsonReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeReJsonDomain", e);
            }
        }
        return reList;
    }

    

    /**
     * Same pattern for routers.
     */
    private List<AmAppapiRouterReDomain> makeReRouterDomain(List<AmAppapiRouter> list) {
        if (null == list || list.isEmpty()) {
            return null;
        }
        List<AmAppapiRouterReDomain> reList = new ArrayList<AmAppapiRouterReDomain>();

        AmAppapiRouterReDomain amAppapiRouterReDomain = null;
        for (AmAppapiRouter amAppapiRouter : list) {
            amAppapiRouterReDomain = new AmAppapiRouterReDomain();
            try {
                BeanUtils.copyAllPropertys(amAppapiRouterReDomain, amAppapiRouter);
                reList.add(amAppapiRouterReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeReDomain", e);
            }
        }
        return reList;
    }

    /**
     * Also attaches data-parameter structures through makeParamData. An exception there drops that
     * element from the result as well.
     */
    private List<AmAppapiParamReDomain> makeReApiDomain(List<AmAppapiParam> list) {
        if (null == list || list.isEmpty()) {
            return null;
        }
        List<AmAppapiParamReDomain> reList = new ArrayList<AmAppapiParamReDomain>();

        AmAppapiParamReDomain amAppapiParamReDomain = null;
        for (AmAppapiParam amAppapiParam : list) {
            amAppapiParamReDomain = new AmAppapiParamReDomain();
            try {
                BeanUtils.copyAllPropertys(amAppapiParamReDomain, amAppapiParam);
                makeParamData(amAppapiParamReDomain);
                reList.add(amAppapiParamReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeReDomain", e);
            }
        }
        return reList;
    }

    /**
     * Acts only on parameters whose paramPtype is 1. The data-parameter code is the list element
     * type for List and Map parameters and the class name otherwise. It is looked up for the
     * parameter's tenant.
     */
    private void makeParamData(AmAppapiParamReDomain amAppapiParamReDomain) {
        if (null == amAppapiParamReDomain || 1 != amAppapiParamReDomain.getParamPtype()) {
            return;
        }
        String dataparamCode;
        if("List".equals(amAppapiParamReDomain.getParamType())){
        	dataparamCode = amAppapiParamReDomain.getParamListtype();
        }else if("Map".equals(amAppapiParamReDomain.getParamType())){
        	dataparamCode = amAppapiParamReDomain.getParamListtype();
        }else{
        	 dataparamCode = amAppapiParamReDomain.getParamClassname();
        }
        
        List<AmDataparamListReDomain> dataparamList = dataparamService.queryDataparamListByCode(dataparamCode,amAppapiParamReDomain.getTenantCode());
        // For SupQueryResult, the class name gives the outer structure and the list element type
        // gives an inner one, which is attached to each outer child of type List. Example: class
        // PageDto with a List child and element type ItemDto places ItemDto's fields under that
        // child.
        if("SupQueryResult".equals(amAppapiParamReDomain.getParamType())){
        		List<AmDataparamListReDomain> dataparamsupList = dataparamService.queryDataparamListByCode(amAppapiParamReDomain.getParamListtype(),amAppapiParamReDomain.getTenantCode());
                for (AmDataparamListReDomain amDataparamListReDomain : dataparamList) {
                	if("List".equals(amDataparamListReDomain.getParamType())){
                		amDataparamListReDomain.setDataparamList(dataparamsupList);
                	}
				}
        	}
        amAppapiParamReDomain.setDataparamList(dataparamList);
    }

    /**
     * Returns null only for a null row. A failed copy is logged and the partly filled domain is
     * returned.
     */
    private AmAppapiReDomain makeReDomain(AmAppapi amAppapi) {
        if (null == amAppapi) {
            return null;
        }
        AmAppapiReDomain amAppapiReDomain = new AmAppapiReDomain();
        try {
            BeanUtils.copyAllPropertys(amAppapiReDomain, amAppapi);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeReDomain", e);
        }
        return amAppapiReDomain;
    }

    private AmAppapiParam getAppapiByPrimaryKey(Integer appapiParamId) {
        try {
            return amAppapiParamMapper.selectByPrimaryKey(appapiParamId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAppapiByPrimaryKey", e);
            return null;
        }
    }

    /**
     * Parameter lookup by code, version, name and direction. It returns null on a mapper failure.
     */
    private AmAppapiParam getAppapiByUniqueKey(String appapiCode,String appapiVersion, String paramName,String paramDire) {
        try {
        	Map<String, Object> map = new HashMap<String, Object>();
        	map.put("appapiCode", appapiCode);
        	map.put("appapiVersion", appapiVersion);
        	map.put("paramName", paramName);
        	map.put("paramDire", paramDire);
            return amAppapiParamMapper.selectByUniqueKey(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAppapiByPrimaryKey", e);
            return null;
        }
    }
    
    @Override
    public AmAppapiParam getAppapiParam(Integer appapiParamId) throws ApiException {
        return getAppapiByPrimaryKey(appapiParamId);
    }

    private AmAppapiRouter getAppapiRouterByPrimaryKey(Integer appapiRouterId) {
        try {
            return amAppapiRouterMapper.selectByPrimaryKey(appapiRouterId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAppapiRouterByPrimaryKey", e);
            return null;
        }
    }

    @Override
    public AmAppapiRouter getAppapiRouter(Integer appapiRouterId) throws ApiException {
        return getAppapiRouterByPrimaryKey(appapiRouterId);
    }

    private AmAppapiError getAppapiErrorByPrimaryKey(Integer errorId) {
        try {
            return amAppapiErrorMapper.selectByPrimaryKey(errorId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAppapiErrorByPrimaryKey", e);
            return null;
        }
    }

    @Override
    public AmAppapiError getAppapiError(Integer errorId) throws ApiException {
        return getAppapiErrorByPrimaryKey(errorId);
    }
    /**
     * Updates stamp only gmtModified, from the database clock. gmtCreate and the states stay as
     * merged from the domain.
     */
    private void setUpDefault(AmAppapi amAppapi) {
        if (null == amAppapi) {
            return;
        }
        amAppapi.setGmtModified(getSysDate());
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new model when none is given.
     * A null domain yields null. Copy exceptions are caught and ignored without logging, so
     * validation and the write go ahead with whatever was copied.
     */
    private AmAppapi makeModel(AmAppapi amAppapi, AmAppapiDomain amAppapiDomain){
    	if(amAppapiDomain==null){
    		return null;
    	}
    	if(amAppapi==null){
    		amAppapi=new AmAppapi();
    	}
    	try {
			BeanUtils.copyAllPropertys(amAppapi, amAppapiDomain);
		} catch (Exception e) {
		}
		return amAppapi;
    }
    
    
    
    private void setUpDefault(AmAppapiParam amAppapiParam) {
        if (null == amAppapiParam) {
            return;
        }
        amAppapiParam.setGmtModified(getSysDate());
    }
    
    /**
     * Same copy pattern for parameters.
     */
    private AmAppapiParam makeModel(AmAppapiParam amAppapiParam, AmAppapiParamDomain amAppapiParamDomain){
    	if(amAppapiParamDomain==null){
    		return null;
    	}
    	if(amAppapiParam==null){
    		amAppapiParam=new AmAppapiParam();
    	}
    	try {
			BeanUtils.copyAllPropertys(amAppapiParam, amAppapiParamDomain);
		} catch (Exception e) {
		}
		return amAppapiParam;
    }
    private void setUpDefault(AmAppapiRouter amAppapiRouter) {
        if (null == amAppapiRouter) {
            return;
        }
        amAppapiRouter.setGmtModified(getSysDate());
    }
    
    /**
     * Same copy pattern for routers.
     */
    private AmAppapiRouter makeModel(AmAppapiRouter amAppapiRouter, AmAppapiRouterDomain amAppapiRouterDomain){
    	if(amAppapiRouterDomain==null){
    		return null;
    	}
    	if(amAppapiRouter==null){
    		amAppapiRouter=new AmAppapiRouter();
    	}
    	try {
			BeanUtils.copyAllPropertys(amAppapiRouter, amAppapiRouterDomain);
		} catch (Exception e) {
		}
		return amAppapiRouter;
    }
    private void setUpDefault(AmAppapiError amAppapiError) {
        if (null == amAppapiError) {
            return;
        }
        amAppapiError.setGmtModified(getSysDate());
    }
    /**
     * Same copy pattern for errors.
     */
    private AmAppapiError makeModel(AmAppapiError amAppapiError, AmAppapiErrorDomain amAppapiErrorDomain){
    	if(amAppapiErrorDomain==null){
    		return null;
    	}
    	if(amAppapiError==null){
    		amAppapiError=new AmAppapiError();
    	}
    	try {
			BeanUtils.copyAllPropertys(amAppapiError, amAppapiErrorDomain);
		} catch (Exception e) {
		}
		return amAppapiError;
    }
    @SuppressWarnings("unused")
	@Override
	public void saveAppapiAll(List<AmAppapi> amAppapiList, List<AmAppapiParam> amAppapiParamList,List<AmAppapiRouter> amAppapiRouterList, List<AmAppapiError> amAppapiErrorList) throws ApiException {
		
	}
	
	private AmAppapi getAmAppapi(String appapiCode, String version) {
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", version);
		List<AmAppapi> list = queryApipage(map);
		if(list==null || list.isEmpty()){
			return null;
		}
		return list.get(0);
	}
	/**
	 * Deletes every router of the code and version through deleteAppapiRouter, which drops each
	 * cache field. A blank code does nothing, while a null version is passed into the filter.
	 */
	private void deleteAmRouter(String appapiCode, String appapiVersion) {
		if(StringUtils.isBlank(appapiCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", appapiVersion);
		List<AmAppapiRouter> list = queryRouterPage(map);
		if(list==null || list.isEmpty()){
			return ;
		}
		for (AmAppapiRouter amAppapiRouter : list) {
			deleteAppapiRouter(amAppapiRouter.getAppapiRouterId());
			refreshRouterCache(amAppapiRouter, true);
		}
		
	}
	/**
	 * Loads all routers of the code and version and deletes those whose direction equals
	 * routerDire, treating two nulls as equal. Example: stored directions 0, 1 and 0 with
	 * routerDire 0 delete the first and the third.
	 */
	private void deleteAmRouterByDire(String appapiCode, String appapiVersion, Object routerDire) {
		if(StringUtils.isBlank(appapiCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", appapiVersion);
		List<AmAppapiRouter> list = queryRouterPage(map);
		if(list==null || list.isEmpty()){
			return ;
		}
		for (AmAppapiRouter amAppapiRouter : list) {
			Object dire = amAppapiRouter.getRouterDire();
			if(routerDire == null ? dire == null : routerDire.equals(dire)){
				deleteAppapiRouter(amAppapiRouter.getAppapiRouterId());
			}
		}
	}
	/**
	 * Each parameter is deleted together with its cached element through deleteAppapiParam.
	 */
	private void deleteAmParam(String appapiCode, String appapiVersion) {
		if(StringUtils.isBlank(appapiCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", appapiVersion);
		List<AmAppapiParam> list = queryParamPage(map);
		if(list==null || list.isEmpty()){
			return ;
		}
		for (AmAppapiParam amAppapiParam : list) {
			deleteAppapiParam(amAppapiParam.getAppapiParamId());
			refreshParamCache(amAppapiParam, 0);
		}
		
	}
	/**
	 * Deletes each error row directly, then removes it from its cached list by passing state 0. A
	 * blank code does nothing.
	 */
	private void deleteAmError(String appapiCode, String appapiVersion) {
		if(StringUtils.isBlank(appapiCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", appapiVersion);
		List<AmAppapiError> list = queryApierrorPage(map);
		if(list==null || list.isEmpty()){
			return ;
		}
		for (AmAppapiError amAppapiError : list) {
			deleteAppapiErrorModel(amAppapiError.getErrorId());
			refreshApiErrorCache(amAppapiError, 0);
		}
		
	}
	
	/**
	 * Sends the id and the two show flags, plus each proxy value only when it is non-null, to the
	 * mapper's safetyApiUpdate. At least one row must change, or ApiException follows. The row is
	 * then re-read to rebuild its cache entry.
	 */
	@Override
	public void safetyApiUpdate(AmAppapiDomain amAppapiDomain) throws ApiException {
		 String msg = checkForSafetyApiUpdate(amAppapiDomain);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".updateAppapiRouter.null", msg);
	        }
	        Map<String, Object> map = new HashMap<String,Object>();
	        map.put("appapiId", amAppapiDomain.getAppapiId());
	        map.put("appapiOutshow", amAppapiDomain.getAppapiOutshow());
	        map.put("appapiInshow", amAppapiDomain.getAppapiInshow());
	        if(null != amAppapiDomain.getAppapiInproxy()){
	        	map.put("appapiInproxy", amAppapiDomain.getAppapiInproxy());
	        }
	        if(null != amAppapiDomain.getAppapiOutproxy()){
	        	map.put("appapiOutproxy", amAppapiDomain.getAppapiOutproxy());
	        }
	        safetyApiUpdateModel(map);
	        AmAppapi amAppapi =  getApiByPrimaryKey(amAppapiDomain.getAppapiId());
	        refreshApiCache(amAppapi, false);
	}

	private int safetyApiUpdateModel(Map<String, Object> map) throws ApiException {
		int i = 0;
        try {
            i = amAppapiMapper.safetyApiUpdate(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiMode.null");
        }
        return i;
	}

	/**
	 * The id and both show flags must render as non-blank text. Messages accumulate in the same
	 * way as in check.
	 */
	private String checkForSafetyApiUpdate(AmAppapiDomain amAppapiDomain) {
		if (null == amAppapiDomain) {
	            return "参数为空";
	        }
	        String msg = "";
	        if (StringUtils.isBlank(amAppapiDomain.getAppapiId().toString())) {
	            msg += "AppapiId为空;";
	        }
	        
	        if (StringUtils.isBlank(amAppapiDomain.getAppapiOutshow().toString())) {
	            msg += "AppapiOutshow为空;";
	        }

	        if (StringUtils.isBlank(amAppapiDomain.getAppapiInshow().toString())) {
	            msg += "AppapiInshow为空;";
	        }
	        return msg;
	}
	
	 /**
	  * Release records are first split into insert and update lists, all stamped with one database
	  * time. They are then written in order: new APIs, changed APIs, new parameters, changed
	  * parameters. The first record that fails its existence check or its write throws
	  * ApiException, which propagates undeclared and stops the rest of the call.
	  */
	 @Override
		public void updateReleaseSyncApi(List<AmAppapimng> amAppapimngList, List<AmAppapimngParam> amAppapimngParamList) {
		 List<AmAppapi> addAmAppapiList = new ArrayList<AmAppapi>();
		 List<AmAppapi> updateAmAppapiList = new ArrayList<AmAppapi>();
		 List<AmAppapiParam> addAmAppapiParamList = new ArrayList<AmAppapiParam>();
		 List<AmAppapiParam> updateAmAppapiParamList = new ArrayList<AmAppapiParam>();
		 Date nowDate = getSysDate();
		 makeReleaseApiList(amAppapimngList,addAmAppapiList,updateAmAppapiList,nowDate);
		 makeReleaseApiParamList(amAppapimngParamList,addAmAppapiParamList,updateAmAppapiParamList,nowDate);
		 saveOrUpdateApi(addAmAppapiList,true);
		 saveOrUpdateApi(updateAmAppapiList,false);
		 saveOrUpdateApiParam(addAmAppapiParamList,true);
		 saveOrUpdateApiParam(updateAmAppapiParamList,false);
	 }

	 /**
	  * Records that fail to copy are dropped. updateType 1 becomes an insert with gmtCreate set,
	  * and with dataCstate 1 when dataState is 1, otherwise 0. Any other type becomes an update;
	  * type 3 forces dataState 1 and dataCstate 0. Unlike in the API list, type 0 records are not
	  * skipped and end up in the update list.
	  */
	 public void makeReleaseApiParamList(List<AmAppapimngParam> amAppapimngParamList, List<AmAppapiParam> addAmAppapiParamList, List<AmAppapiParam> updateAmAppapiParamList,Date nowDate) {
		if(CollectionUtils.isNotEmpty(amAppapimngParamList)){
			for (AmAppapimngParam amAppapimngParam : amAppapimngParamList) {
				AmAppapiParam amAppapiParam = makeAmAppapiParam(amAppapimngParam);
				if(amAppapiParam!=null){
					amAppapiParam.setGmtModified(nowDate);
					if((amAppapimngParam.getUpdateType()).intValue()==1){
						amAppapiParam.setGmtCreate(nowDate);
						if(amAppapimngParam.getDataState().intValue()==1){
							amAppapiParam.setDataCstate(1);
						}else{
							amAppapiParam.setDataCstate(0);
						}
						addAmAppapiParamList.add(amAppapiParam);
					}else{
						if((amAppapimngParam.getUpdateType()).intValue()==3){
							amAppapiParam.setDataCstate(0);
							amAppapiParam.setDataState(1);
						}
						updateAmAppapiParamList.add(amAppapiParam);
					}
				}
			}
		}
	}

	/**
	 * Type 0 records are skipped. dataCstate starts as a copy of dataState and is kept for update
	 * types other than 3. Types 1 and 3 override it as for parameters. Example: type 2 with
	 * dataState 0 updates with dataCstate 0, while type 3 updates with dataState 1 and dataCstate
	 * 0.
	 */
	public void makeReleaseApiList(List<AmAppapimng> amAppapimngList, List<AmAppapi> addAmAppapiList, List<AmAppapi> updateAmAppapiList,Date nowDate) {
		if(CollectionUtils.isNotEmpty(amAppapimngList)){
			for (AmAppapimng amAppapimng : amAppapimngList) {
				if((amAppapimng.getUpdateType()).intValue()==0){
					continue;
				}
				AmAppapi amAppapi = makeAmAppapi(amAppapimng);
				if(amAppapi!=null){
					amAppapi.setGmtModified(nowDate);
					amAppapi.setDataCstate(amAppapi.getDataState());
					if((amAppapimng.getUpdateType()).intValue()==1){
						amAppapi.setGmtCreate(nowDate);
						if(amAppapimng.getDataState().intValue()==1){
							amAppapi.setDataCstate(1);
						}else{
							amAppapi.setDataCstate(0);
						}
						addAmAppapiList.add(amAppapi);
					}else{
						if((amAppapimng.getUpdateType()).intValue()==3){
							amAppapi.setDataCstate(0);
							amAppapi.setDataState(1);
						}
						updateAmAppapiList.add(amAppapi);
					}
				}
			}
		}
	}
	/**
	 * An insert requires that no row with the code and version exists, and an update requires at
	 * least one; either violation throws before that record is written. Inserts here do not call
	 * setDefault, so defaults come only from the release record.
	 */
	private void saveOrUpdateApi(List<AmAppapi> amAppapiList,
			boolean save){
		if(CollectionUtils.isNotEmpty(amAppapiList)){
			for (AmAppapi amAppapi : amAppapiList) {
				int i = countApiUpdate(amAppapi);
				if(save){
					if(i>0){
						throw new ApiException(SYS_CODE+".saveOrUpdateApi.ex");
					}
					saveApiMode(amAppapi);
				}else{
					if(i<1){
						throw new ApiException(SYS_CODE+".saveOrUpdateApi.ex");
					}
					updateAppapiModelByUnique(amAppapi);
				}
			}
		}
	}

	/**
	 * Existence is counted by code and version through countApi, which reports failures as 0.
	 */
	private int countApiUpdate(AmAppapi amAppapi) {
		String apiCode = amAppapi.getAppapiCode();
		String apiVersion = amAppapi.getAppapiVersion();
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", apiCode);
		map.put("appapiVersion", apiVersion);
		return countApi(map);
	}
	private void saveOrUpdateApiParam(List<AmAppapiParam> amAppapiParamList,
			boolean save){
		if(CollectionUtils.isNotEmpty(amAppapiParamList)){
			for (AmAppapiParam amAppapiParam : amAppapiParamList) {
				int i= countApiParamUpdate(amAppapiParam);
				if(save){
					if(i>0){
						throw new ApiException(SYS_CODE+".saveOrUpdateApiParam.ex");
					}
					saveApiParamMode(amAppapiParam);
				}else{
					if(i<1){
						throw new ApiException(SYS_CODE+".saveOrUpdateApiParam.ex");
					}
					updateAppapiParamModelByUnique(amAppapiParam);
				}
			}
		}
	}

	/**
	 * Counts by code, version, name and direction, with the direction passed as a String, so a
	 * null direction fails on toString. Mapper failures here are not caught.
	 */
	private int countApiParamUpdate(AmAppapiParam amAppapiParam) {
		String apiCode = amAppapiParam.getAppapiCode();
		String apiVersion = amAppapiParam.getAppapiVersion();
		String paramName = amAppapiParam.getParamName();
		String paramDire = amAppapiParam.getParamDire().toString();
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", apiCode);
		map.put("appapiVersion", apiVersion);
		map.put("paramName", paramName);
		map.put("paramDire", paramDire);
		return amAppapiParamMapper.count(map);
	}
	
	/**
	 * Returns null when the copy fails. The release list builders treat null as a record to drop.
	 */
	public AmAppapi makeAmAppapi(AmAppapimng amAppapimng){
		if(amAppapimng == null){
			return null;
		}
		AmAppapi amAppapi = new AmAppapi();
		try {
			BeanUtils.copyAllPropertys(amAppapi, amAppapimng);
			return amAppapi;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Same behaviour for parameter records.
	 */
	public AmAppapiParam makeAmAppapiParam(AmAppapimngParam amAppapimngParam){
		if(amAppapimngParam == null){
			return null;
		}
		AmAppapiParam amAppapiParam = new AmAppapiParam();
		try {
			BeanUtils.copyAllPropertys(amAppapiParam, amAppapimngParam);
			return amAppapiParam;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Finding no state-1 errors deletes the whole error cache. Otherwise the grouped lists replace
	 * it in one write.
	 */
	@Override
	public void queryApiErrorCache() {
		Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
        List<AmAppapiError> list = queryApierrorPage(parammap);
        if (CollectionUtils.isEmpty(list)) {
        	DisUtil.delVer("EcoreAppapiError-pro");
        	 return;
        }
        Map<String, String> errorMap = new HashMap<String, String>();
        for (AmAppapiError amAppapiError : list) {
            saveApiErrorCache(errorMap, amAppapiError);
        }
        DisUtil.setMapVer("EcoreAppapiError-pro", errorMap);
	}
	
	/**
	 * Appends one error to the JSON list held in errorMap under code-version. It parses the
	 * current string and serializes the whole list back on every call. An absent or empty list
	 * starts a new one. Example: two errors of a/1.0 leave errorMap[a-1.0] holding a two-element
	 * JSON array.
	 */
	private void saveApiErrorCache(Map<String, String> errorMap, AmAppapiError amAppapiError) {
		String key = amAppapiError.getAppapiCode() + "-" + amAppapiError.getAppapiVersion();
	    ApiError apiError = makeApiError(amAppapiError);
	    String apiErrorListStr = errorMap.get(key);
	    List<ApiError> apiErrorList = JsonUtil.buildNormalBinder().getJsonToList(apiErrorListStr, ApiError.class);
	    if(ListUtil.isEmpty(apiErrorList)){
	    	apiErrorList = new ArrayList<ApiError>();
	    }
	    apiErrorList.add(apiError);        
	    errorMap.put(key, JsonUtil.buildNormalBinder().toJson(apiErrorList));
	}

	/**
	 * A null state fails on unboxing. With state 1 this error is added to the list cached under
	 * that key, replacing an entry with the same error id.
	 */
	private void refreshApiErrorCache(AmAppapiError amAppapiError, Integer dataState) {
		boolean addflag = (dataState == 1);
		String key = amAppapiError.getAppapiCode() +  "-" +  amAppapiError.getAppapiVersion();
		if(addflag){
			// Removing first turns the add into a replace. Without this step, saving the same
			// error id twice would leave two entries.
			deleteErrorCache(amAppapiError);
			Map<String, String> errorMap = new HashMap<String, String>();
			// The current remote list is copied into a one-key map so saveApiErrorCache can append
			// to it and the result can be written back as a single field.
			errorMap.put(key, DisUtil.getRemotMap("EcoreAppapiError-pro", key));
	        saveApiErrorCache(errorMap, amAppapiError);
	        DisUtil.setMapVer("EcoreAppapiError-pro", key, errorMap.get(key));
		}else{
			deleteErrorCache(amAppapiError);
		}
	}

	/**
	 * Reads the list cached under code-version, removes the first element with the same errorId,
	 * and writes the list back even when nothing matched. A null error, or a missing or empty
	 * list, does nothing.
	 */
	private void deleteErrorCache(AmAppapiError amAppapiError) {
		if(amAppapiError == null){
			return;
		}
		String key = amAppapiError.getAppapiCode() +  "-" +  amAppapiError.getAppapiVersion();
		String apiErrorListStr = DisUtil.getRemotMap("EcoreAppapiError-pro", key);
		List<ApiError> list = JsonUtil.buildNormalBinder().getJsonToList(apiErrorListStr, ApiError.class);
		if(list == null || list.isEmpty()){
			return;
		}
		Integer index = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getErrorId().equals(amAppapiError.getErrorId())) {
                index = i;
                break;
            }
        }
        if (index != null) {
            list.remove(index.intValue());
        }
        DisUtil.setMapVer("EcoreAppapiError-pro", key, JsonUtil.buildNormalBinder().toJson(list));
	}

	/**
	 * Passes only the direction to the mapper. No router cache field is touched here.
	 */
	@Override
	public void deleteAppapiRouterByDire(Integer routerDire) throws ApiException {
		deleteAppapiRouterModelByDire(routerDire);
	}

	private void deleteAppapiRouterModelByDire(Integer routerDire) {
		int i = 0;
        try {
            i = amAppapiRouterMapper.deleteAppapiRouterByDire(routerDire);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiRouterModelByDire.ex");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".deleteAppapiRouterModelByDire.null");
        }
	}

	/**
	 * The list comes from queryByCodes and the total from countApi on the same map. A failure in
	 * the list query is not caught.
	 */
	@Override
	public QueryResult<AmAppapi> queryApiByCodes(Map<String, Object> map) {
		List<AmAppapi> amAppapiList = amAppapiMapper.queryByCodes(map);
        QueryResult<AmAppapi> queryResult = new QueryResult<AmAppapi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countApi(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapiList);
        return queryResult;
	}

	/**
	 * The total here comes from the parameter count.
	 */
	@Override
	public QueryResult<AmAppapiParam> queryApiParamByCodes(Map<String, Object> map) {
		List<AmAppapiParam> amAppapiList = amAppapiParamMapper.queryByCodes(map);
        QueryResult<AmAppapiParam> queryResult = new QueryResult<AmAppapiParam>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countParam(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapiList);
        return queryResult;
	}

	
}

/*
 * Implements the service for two tenant-scoped record types, GeGextemp and GeGextempList, each
 * with the same set of operations over its own mapper. Writes take a domain object, check that it
 * is non-null and has a tenant code, copy its properties onto a model with BeanUtils, fill in
 * state, date and code defaults, then call the mapper; updates first load the stored row by id and
 * copy onto that row. Write failures and wrong row counts raise ApiException with codes that start
 * with SYS_CODE, while reads and counts log the error and return null or 0. Both mappers come in
 * through setters and must be set before any call.
 */
package com.talvibex.laser.service.goodsex.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.goodsex.dao.GeGextempListMapper;
import com.talvibex.laser.service.goodsex.dao.GeGextempMapper;
import com.talvibex.laser.service.goodsex.domain.GeGextempDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempListDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempListReDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempReDomain;
import com.talvibex.laser.service.goodsex.model.GeGextemp;
import com.talvibex.laser.service.goodsex.model.GeGextempList;
import com.talvibex.laser.service.goodsex.service.GeGextempService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  服务实现
 *
 */
public class GeGextempServiceImpl extends BaseServiceImpl implements GeGextempService {
    /**
     * Prefix of every ApiException code and log tag raised here, followed by the method name and a
     * suffix: .ex when the mapper threw, .num or .null when the row count was wrong.
     */
    private static final String SYS_CODE = "ge.GeGextempServiceImpl";
    /**
     * Injected through setGeGextempMapper; it has no default, so it must be set before any
     * GeGextemp operation or the date lookup.
     */
    private GeGextempMapper geGextempMapper;
    /**
     * Injected through setGeGextempListMapper; every GeGextempList operation goes through it.
     */
    private GeGextempListMapper geGextempListMapper;
    public void setGeGextempMapper(GeGextempMapper geGextempMapper) {
            this.geGextempMapper = geGextempMapper;
    }
    public void setGeGextempListMapper(GeGextempListMapper geGextempListMapper) {
            this.geGextempListMapper = geGextempListMapper;
    }
    /**
     * Date stamps come from the database clock rather than the JVM; on failure the error is logged
     * and null is returned, so the write goes on with a null stamp instead of aborting.
     */
    private Date getSysDate() {
        try{
            return geGextempMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message for a null domain or a blank tenant code and an empty string
     * when valid; callers reject any non-blank result.
     */
    private String checkGextemp(GeGextempDomain geGextempDomain) {
        String rs = null;
        if (null == geGextempDomain) {
            return "参数为空";
        }
        rs = "";
        if(StringUtils.isBlank( geGextempDomain.getTenantCode())){
            rs += "TenantCode为空;";
        }
        return rs;
    }

    /**
     * Fills insert defaults in place: dataState 0 and gmtCreate only when absent, gmtModified
     * always, and a code from createUUIDString only when blank, so a caller-supplied code is kept.
     * Each date is a separate getSysDate query, so gmtCreate and gmtModified can differ slightly.
     */
    private void setGextempDefault(GeGextemp geGextemp) {
        if (null == geGextemp) {
            return;
        }
        if (null == geGextemp.getDataState()) {
            geGextemp.setDataState(0);
        }
        if (null == geGextemp.getGmtCreate()) {
            geGextemp.setGmtCreate(this.getSysDate());
        }
        geGextemp.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(geGextemp.getGextempCode())){
            geGextemp.setGextempCode(createUUIDString());
        }
    }

    /**
     * Logs and yields 0 when the mapper fails, so a 0 here cannot be told apart from a real
     * maximum of 0.
     */
    private int getGextempMaxCode() {
        try {
            return geGextempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGextempMaxCode", e);
            return 0;
        }
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate, dataState and the code keep whatever
     * the loaded record and the copied domain give them.
     */
    private void setGextempUpdataDefault(GeGextemp geGextemp) {
        if (null == geGextemp) {
            return;
        }
        geGextemp.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception becomes an ApiException ending in
     * .ex, and no row count is checked, unlike update and delete.
     */
    private void saveGextempModel(GeGextemp geGextemp)  throws ApiException {
        if (null == geGextemp) {
            return;
        }
        try {
            geGextempMapper.insert(geGextemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGextempModel.ex", e);
        }
        return;
    }

    /**
     * A null or empty list does nothing; otherwise every row goes to a single insertBatch call,
     * and any exception is rethrown as ApiException.
     */
    private void saveGextempBatchModel(List<GeGextemp> geGextempList)  throws ApiException {
        if (null == geGextempList || geGextempList.isEmpty()) {
            return;
        }
        try {
            geGextempMapper.insertBatch(geGextempList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGextempBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null, so callers cannot tell a missing row from a
     * database error.
     */
    private GeGextemp getGextempModelById(Integer gextempId) {
        if (null == gextempId) {
            return null;
        }
        try {
            return geGextempMapper.selectByPrimaryKey(gextempId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGextempModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without a query. Maps built by getGextempByCode always hold two
     * keys, even when both values are null, so this guard does not stop those calls.
     */
    private GeGextemp getGextempModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty() ){
            return null;
        }
        try {
            return geGextempMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGextempModelByCode", e);
            return null;
        }
    }

    private void delGextempModelByCode(Map<String,Object> map)  throws ApiException {
        if(null == map || map.isEmpty() ){
            return;
        }
        int rows = 0;
        try {
            rows = geGextempMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGextempModelByCode.ex", e);
       }
        // Exactly one row must go: zero matches or several matches both raise .num, while a mapper
        // exception raises .ex.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delGextempModelByCode.num");
        }
        return ;
    }
    /**
     * A null id is a silent no-op, not an error.
     */
    private void deleteGextempModel(Integer gextempId)  throws ApiException {
        if (null == gextempId) {
            return;
        }
        int rows = 0;
        try {
            rows = geGextempMapper.deleteByPrimaryKey(gextempId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGextempModel.ex", e);
       }
        // Anything other than exactly one deleted row fails with .num.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteGextempModel.num");
        }
        return ;
    }

    /**
     * Sends the whole model, including the id it was loaded with, to the mapper's selective
     * update.
     */
    private void updateGextempModel(GeGextemp geGextemp)  throws ApiException {
        if (null == geGextemp) {
            return;
        }
        int rows = 0;
        try {
            rows = geGextempMapper.updateByPrimaryKeySelective(geGextemp);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGextempModel.ex", e);
        }
         // Exactly one row must change; if the model's id matches nothing, .num is raised.
         if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateGextempModel.num");
        }
        return;
    }

    /**
     * A null id or null new state makes this a silent no-op; oldDataState goes into the map even
     * when null, and the mapper decides how to use it.
     */
    private void updateStateGextempModel(Integer gextempId, Integer dataState,Integer oldDataState)  throws ApiException {
        if (null == gextempId || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("gextempId", gextempId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = geGextempMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGextempModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here; only zero changed
        // rows raises .null.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGextempModel.null");
        }
        return ;
    }

    private void updateStateGextempModelByCode(String tenantCode,String gextempCode, Integer dataState,Integer oldDataState)  throws ApiException {
        // Only the code and the new state are checked; a blank tenantCode still goes to the
        // mapper.
        if (StringUtils.isBlank(gextempCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempCode", gextempCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = geGextempMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGextempModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGextempModelByCode.null");
        }
        return ;
    }
    /**
     * Copies the domain onto oldgeGextemp when given (update) or onto a new model (insert), so on
     * update the loaded object itself is changed and returned. A copy failure is logged and gives
     * null.
     */
    private GeGextemp makeGextemp(GeGextempDomain geGextempDomain,GeGextemp oldgeGextemp ){
        if (null == geGextempDomain) {
            return null;
        }
        GeGextemp geGextemp = oldgeGextemp;
        if(null == geGextemp){
            geGextemp = new GeGextemp();
        }
        try {
            BeanUtils.copyAllPropertys(geGextemp,geGextempDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGextemp", e);
            return null;
        }
        return geGextemp;
    }

    /**
     * Builds a fresh return domain from a model; a null model or a failed copy gives null.
     */
    private GeGextempReDomain makeGeGextempReDomain(GeGextemp geGextemp) {
        if (null == geGextemp) {
            return null;
        }
        GeGextempReDomain geGextempReDomain = new GeGextempReDomain();
        try {
            BeanUtils.copyAllPropertys(geGextempReDomain,geGextemp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGeGextempReDomain", e);
            return null;
        }
        return geGextempReDomain;
    }
    /**
     * parammap passes through unchanged, so the filter and paging keys are whatever the caller put
     * in it; a failed query gives null, not an empty list.
     */
    private List<GeGextemp> queryGextempModelPage(Map<String,Object> parammap) {
        try{
            return geGextempMapper.query(parammap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGextempModel", e);
            return null;
        }
    }

	/**
	 * A failed count is logged and stays 0, so the page shows zero records even when rows exist.
	 */
	private int countGextemp(Map<String,Object> parammap) {
		int count = 0;
		try {
			count = geGextempMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countGextemp", e);
		}
		return count;
	}
    /**
     * Validation runs before anything is built: a blank tenantCode yields an ApiException ending
     * .saveGextemp.checkGextemp. It is thrown with no throws clause here, so ApiException must be
     * unchecked.
     */
    private GeGextemp createGeGextemp(GeGextempDomain geGextempDomain) {
        String checkMsg = this.checkGextemp(geGextempDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveGextemp.checkGextemp", checkMsg);
        }
        GeGextemp geGextemp = makeGextemp(geGextempDomain, null);
        this.setGextempDefault(geGextemp);
        return geGextemp;
    }
    /**
     * Same rule as checkGextemp, applied to the list domain: non-null with a non-blank tenant
     * code.
     */
    private String checkGextempList(GeGextempListDomain geGextempListDomain) {
        String rs = null;
        if (null == geGextempListDomain) {
            return "参数为空";
        }
        rs = "";
        if(StringUtils.isBlank( geGextempListDomain.getTenantCode())){
            rs += "TenantCode为空;";
        }
        return rs;
    }

    /**
     * Same defaults as setGextempDefault, with the generated code going into gextempListCode.
     */
    private void setGextempListDefault(GeGextempList geGextempList) {
        if (null == geGextempList) {
            return;
        }
        if (null == geGextempList.getDataState()) {
            geGextempList.setDataState(0);
        }
        if (null == geGextempList.getGmtCreate()) {
            geGextempList.setGmtCreate(this.getSysDate());
        }
        geGextempList.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(geGextempList.getGextempListCode())){
            geGextempList.setGextempListCode(createUUIDString());
        }
    }

    private int getGextempListMaxCode() {
        try {
            return geGextempListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGextempListMaxCode", e);
            return 0;
        }
    }

    private void setGextempListUpdataDefault(GeGextempList geGextempList) {
        if (null == geGextempList) {
            return;
        }
        geGextempList.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; a mapper exception becomes ApiException ending .ex with no
     * row-count check.
     */
    private void saveGextempListModel(GeGextempList geGextempList)  throws ApiException {
        if (null == geGextempList) {
            return;
        }
        try {
            geGextempListMapper.insert(geGextempList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGextempListModel.ex", e);
        }
        return;
    }

    private void saveGextempListBatchModel(List<GeGextempList> geGextempListList)  throws ApiException {
        if (null == geGextempListList || geGextempListList.isEmpty()) {
            return;
        }
        try {
            geGextempListMapper.insertBatch(geGextempListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGextempListBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null.
     */
    private GeGextempList getGextempListModelById(Integer gextempListId) {
        if (null == gextempListId) {
            return null;
        }
        try {
            return geGextempListMapper.selectByPrimaryKey(gextempListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGextempListModelById", e);
            return null;
        }
    }

    private GeGextempList getGextempListModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty() ){
            return null;
        }
        try {
            return geGextempListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGextempListModelByCode", e);
            return null;
        }
    }

    /**
     * Works like delGextempModelByCode against the list mapper, keyed by tenantCode and
     * gextempListCode.
     */
    private void delGextempListModelByCode(Map<String,Object> map)  throws ApiException {
        if(null == map || map.isEmpty() ){
            return;
        }
        int rows = 0;
        try {
            rows = geGextempListMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGextempListModelByCode.ex", e);
       }
        // Zero or several deleted rows both raise .num; exactly one is required.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delGextempListModelByCode.num");
        }
        return ;
    }
    private void deleteGextempListModel(Integer gextempListId)  throws ApiException {
        if (null == gextempListId) {
            return;
        }
        int rows = 0;
        try {
            rows = geGextempListMapper.deleteByPrimaryKey(gextempListId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGextempListModel.ex", e);
       }
        // Anything other than exactly one deleted row fails with .num.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteGextempListModel.num");
        }
        return ;
    }

    private void updateGextempListModel(GeGextempList geGextempList)  throws ApiException {
        if (null == geGextempList) {
            return;
        }
        int rows = 0;
        try {
            rows = geGextempListMapper.updateByPrimaryKeySelective(geGextempList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGextempListModel.ex", e);
        }
         // Exactly one row must change, or .num is raised.
         if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateGextempListModel.num");
        }
        return;
    }

    private void updateStateGextempListModel(Integer gextempListId, Integer dataState,Integer oldDataState)  throws ApiException {
        if (null == gextempListId || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("gextempListId", gextempListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = geGextempListMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGextempListModel.ex", e);
        }
        // Any positive count passes; only zero changed rows raises .null.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGextempListModel.null");
        }
        return ;
    }

    private void updateStateGextempListModelByCode(String tenantCode,String gextempListCode, Integer dataState,Integer oldDataState)  throws ApiException {
        // Only the code and the new state are checked; the tenant code is passed as given.
        if (StringUtils.isBlank(gextempListCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempListCode", gextempListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = geGextempListMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGextempListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGextempListModelByCode.null");
        }
        return ;
    }
    /**
     * Copies the list domain onto the loaded record when given, or onto a new model; a failed copy
     * is logged and gives null.
     */
    private GeGextempList makeGextempList(GeGextempListDomain geGextempListDomain,GeGextempList oldgeGextempList ){
        if (null == geGextempListDomain) {
            return null;
        }
        GeGextempList geGextempList = oldgeGextempList;
        if(null == geGextempList){
            geGextempList = new GeGextempList();
        }
        try {
            BeanUtils.copyAllPropertys(geGextempList,geGextempListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGextempList", e);
            return null;
        }
        return geGextempList;
    }

    private GeGextempListReDomain makeGeGextempListReDomain(GeGextempList geGextempList) {
        if (null == geGextempList) {
            return null;
        }
        GeGextempListReDomain geGextempListReDomain = new GeGextempListReDomain();
        try {
            BeanUtils.copyAllPropertys(geGextempListReDomain,geGextempList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGeGextempListReDomain", e);
            return null;
        }
        return geGextempListReDomain;
    }
    /**
     * A failed query gives null rather than an empty list; parammap is passed on untouched.
     */
    private List<GeGextempList> queryGextempListModelPage(Map<String,Object> parammap) {
        try{
            return geGextempListMapper.query(parammap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGextempListModel", e);
            return null;
        }
    }

	/**
	 * A failed count is logged and returns 0.
	 */
	private int countGextempList(Map<String,Object> parammap) {
		int count = 0;
		try {
			count = geGextempListMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countGextempList", e);
		}
		return count;
	}
    /**
     * Validation runs first; a blank tenantCode yields an ApiException ending
     * .saveGextempList.checkGextempList before any model is built.
     */
    private GeGextempList createGeGextempList(GeGextempListDomain geGextempListDomain) {
        String checkMsg = this.checkGextempList(geGextempListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveGextempList.checkGextempList", checkMsg);
        }
        GeGextempList geGextempList = makeGextempList(geGextempListDomain, null);
        this.setGextempListDefault(geGextempList);
        return geGextempList;
    }




    @Override
    public String saveGextemp(GeGextempDomain geGextempDomain) throws ApiException {
        GeGextemp geGextemp = this.createGeGextemp(geGextempDomain);
        this.saveGextempModel(geGextemp);
        return geGextemp.getGextempCode();
    }
    @Override
    public String saveGextempBatch(List<GeGextempDomain> geGextempDomainList) throws ApiException {
        // Returns null for a null or empty list, so null here does not mean a failure.
        if (null == geGextempDomainList || geGextempDomainList.isEmpty() ) {
            return null;
        }
        List<GeGextemp> geGextempList = new ArrayList<GeGextemp>();
        GeGextemp geGextemp = null;
        String code = "";
        // Every record is built and validated before any insert, so one invalid domain aborts the
        // batch with nothing written.
        for (GeGextempDomain geGextempDomain : geGextempDomainList) {
            geGextemp = this.createGeGextemp(geGextempDomain);
            code = geGextemp.getGextempCode();
            geGextempList.add(geGextemp);
        }
        this.saveGextempBatchModel(geGextempList);
        // Only the last record's code is returned: for domains with codes A, blank and C, the
        // result is C, and the middle row gets a generated code.
        return code;
    }

    @Override
    public void updateGextempState(Integer gextempId, Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or null state is ignored; a state change that hits no row raises .null.
        this.updateStateGextempModel(gextempId, dataState, oldDataState);
    }

    @Override
    public void updateGextempStateByCode(String tenantCode, String gextempCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGextempModelByCode(tenantCode, gextempCode, dataState, oldDataState);
    }

    @Override
    public void updateGextemp(GeGextempDomain geGextempDomain) throws ApiException {
        // The tenant check runs before the id lookup; a domain with a null gextempId then finds no
        // record and raises .updateGextemp.null.
        String checkMsg = this.checkGextemp(geGextempDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateGextemp.checkGextemp", checkMsg);
        }
        GeGextemp oldGeGextemp = this.getGextempModelById(geGextempDomain.getGextempId());
        if (null == oldGeGextemp) {
            throw new ApiException(SYS_CODE + ".updateGextemp.null", "数据为空");
        }
        // The loaded record is the copy target, so the object sent to update is the stored row
        // with the domain's properties laid over it.
        GeGextemp geGextemp = this.makeGextemp(geGextempDomain, oldGeGextemp);
        this.setGextempUpdataDefault(geGextemp);
        this.updateGextempModel(geGextemp);
    }


    @Override
    public GeGextemp getGextemp(Integer gextempId) {
        // Returns the model itself, or null when the id is null, absent or the query fails.
        return this.getGextempModelById(gextempId);
    }

    @Override
    public void deleteGextemp(Integer gextempId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted.
        this.deleteGextempModel(gextempId);
    }

    @Override
    public QueryResult<GeGextemp> queryGextempPage(Map<String, Object> map) {
        // The list query and the count run separately with the same map; only the record count is
        // set on PageTools here, and the list is null if the query failed.
        List<GeGextemp> list=this.queryGextempModelPage(map);
        QueryResult<GeGextemp> result = new QueryResult<GeGextemp>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countGextemp(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public GeGextemp getGextempByCode(String tenantCode, String gextempCode) throws ApiException {
        // Always builds a two-key map, so a null or blank code still reaches the mapper.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempCode", gextempCode);
        return this.getGextempModelByCode(map);
    }

    @Override
    public void deleteGextempByCode(String tenantCode, String gextempCode) throws ApiException {
        // Throws unless exactly one row with this tenant and code is deleted.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempCode", gextempCode);
         this.delGextempModelByCode(map);
    }
    @Override
    public String saveGextempList(GeGextempListDomain geGextempListDomain) throws ApiException {
        // Returns the list record's stored code, supplied or generated.
        GeGextempList geGextempList = this.createGeGextempList(geGextempListDomain);
        this.saveGextempListModel(geGextempList);
        return geGextempList.getGextempListCode();
    }
    @Override
    public String saveGextempListBatch(List<GeGextempListDomain> geGextempListDomainList) throws ApiException {
        // Same batch rules as saveGextempBatch: null for an empty input, all records validated
        // before the single insert.
        if (null == geGextempListDomainList || geGextempListDomainList.isEmpty() ) {
            return null;
        }
        List<GeGextempList> geGextempListList = new ArrayList<GeGextempList>();
        GeGextempList geGextempList = null;
        String code = "";
        for (GeGextempListDomain geGextempListDomain : geGextempListDomainList) {
            geGextempList = this.createGeGextempList(geGextempListDomain);
            code = geGextempList.getGextempListCode();
            geGextempListList.add(geGextempList);
        }
        this.saveGextempListBatchModel(geGextempListList);
        // Only the last record's code comes back.
        return code;
    }

    @Override
    public void updateGextempListState(Integer gextempListId, Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or state is ignored; zero changed rows raises .null.
        this.updateStateGextempListModel(gextempListId, dataState, oldDataState);
    }

    @Override
    public void updateGextempListStateByCode(String tenantCode, String gextempListCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGextempListModelByCode(tenantCode, gextempListCode, dataState, oldDataState);
    }

    @Override
    public void updateGextempList(GeGextempListDomain geGextempListDomain) throws ApiException {
        // The tenant check runs first; a null gextempListId then finds nothing and raises
        // .updateGextempList.null.
        String checkMsg = this.checkGextempList(geGextempListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateGextempList.checkGextempList", checkMsg);
        }
        GeGextempList oldGeGextempList = this.getGextempListModelById(geGextempListDomain.getGextempListId());
        if (null == oldGeGextempList) {
            throw new ApiException(SYS_CODE + ".updateGextempList.null", "数据为空");
        }
        // The domain is laid over the loaded row, which is then stamped and sent to update.
        GeGextempList geGextempList = this.makeGextempList(geGextempListDomain, oldGeGextempList);
        this.setGextempListUpdataDefault(geGextempList);
        this.updateGextempListModel(geGextempList);
    }


    @Override
    public GeGextempList getGextempList(Integer gextempListId) {
        // Null for a null id, a missing row or a failed query.
        return this.getGextempListModelById(gextempListId);
    }

    @Override
    public void deleteGextempList(Integer gextempListId) throws ApiException {
        this.deleteGextempListModel(gextempListId);
    }

    @Override
    public QueryResult<GeGextempList> queryGextempListPage(Map<String, Object> map) {
        // Separate query and count over the same map; a failed query leaves the list null while
        // the count may still be set.
        List<GeGextempList> list=this.queryGextempListModelPage(map);
        QueryResult<GeGextempList> result = new QueryResult<GeGextempList>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countGextempList(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public GeGextempList getGextempListByCode(String tenantCode, String gextempListCode) throws ApiException {
        // Always passes both keys to the mapper, even when their values are null.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempListCode", gextempListCode);
        return this.getGextempListModelByCode(map);
    }

    @Override
    public void deleteGextempListByCode(String tenantCode, String gextempListCode) throws ApiException {
        // Requires exactly one deleted row for this tenant and code.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gextempListCode", gextempListCode);
         this.delGextempListModelByCode(map);
    }

}

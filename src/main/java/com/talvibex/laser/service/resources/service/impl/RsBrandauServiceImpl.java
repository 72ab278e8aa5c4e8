/*
 * Manages RsBrandau records through RsBrandauMapper. It validates and defaults incoming domains,
 * inserts them one at a time or in a batch, updates them by id, changes data state by id or by
 * tenant and code, deletes them and pages through them. Public methods go through private helpers
 * that each wrap one mapper call. Write helpers turn mapper failures into ApiException, while read
 * helpers log the failure and return null or zero. When a state change sets dataState to 1, the
 * reloaded record is copied into an RsBrandDomain and passed to RsBrandService.saveBrand, whose
 * RsSenddata list becomes the result.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsBrandauMapper;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsBrandauDomain;
import com.talvibex.laser.service.resources.domain.RsBrandauReDomain;
import com.talvibex.laser.service.resources.model.RsBrandau;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsBrandService;
import com.talvibex.laser.service.resources.service.RsBrandauService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsBrandauServiceImpl extends BaseServiceImpl  implements RsBrandauService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure names its method,
     * as in "rs.RsBrandauServiceImpl.saveBrandauModel.ex".
     */
    private static final String SYS_CODE = "rs.RsBrandauServiceImpl";

    private RsBrandauMapper rsBrandauMapper;
    private RsBrandService rsBrandService;
    public void setRsBrandauMapper(RsBrandauMapper rsBrandauMapper) {
        this.rsBrandauMapper = rsBrandauMapper;
    }

    public void setRsBrandService(RsBrandService rsBrandService) {
		this.rsBrandService = rsBrandService;
	}

	/**
	 * Timestamps come from the database clock rather than the JVM. If the query fails, the error
	 * is logged and null is returned, so the timestamp being set stays null.
	 */
	private Date getSysDate(){
        try{
            return this.rsBrandauMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every problem instead of stopping at the first, so a domain with both fields blank
     * gives "BrandName为空;TenantCode为空;". An empty result means valid. A null domain gets its own
     * message, so callers never dereference it.
     */
    private String checkBrandau(RsBrandauDomain rsBrandauDomain) {
        if (null == rsBrandauDomain) {
            return "参数为空";
        }
        String str = "";
        if(StringUtils.isBlank(rsBrandauDomain.getBrandName())){
            str += "BrandName为空;";
        }
		if(StringUtils.isBlank(rsBrandauDomain.getTenantCode())){
			str += "TenantCode为空;";
		}
        return str;
    }

    /**
     * Fills only what the caller left unset: dataState 0, gmtCreate from the database, and a UUID
     * code when the code is blank. gmtModified is always overwritten. It runs after makeBrandau,
     * so copied values are kept.
     */
    private void setBrandauDefault(RsBrandau rsBrandau) {
        if (null == rsBrandau) {
            return;
        }
        if (null == rsBrandau.getDataState()) {
            rsBrandau.setDataState(0);
        }
        if (null == rsBrandau.getGmtCreate()) {
            rsBrandau.setGmtCreate(this.getSysDate());
        }
        rsBrandau.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(rsBrandau.getBrandauCode())){
            rsBrandau.setBrandauCode(this.createUUIDString());
        }
    }

    private int getBrandauMaxCode(){
        try{
            return this.rsBrandauMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getBrandauMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed; the creation time and code stay as they were
     * loaded.
     */
    private void setBrandauUpdataDefault(RsBrandau rsBrandau) {
        if (null == rsBrandau) {
            return;
        }
        rsBrandau.setGmtModified(this.getSysDate());
    }

    private void saveBrandauModel(RsBrandau rsBrandau) throws ApiException {
        if (null == rsBrandau) {
            return;
        }
        try{
            this.rsBrandauMapper.insert(rsBrandau);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBrandauModel.ex", e);
        }
    }

    /**
     * The whole list goes in one insertBatch call. A null or empty list returns before the mapper
     * is reached.
     */
    private void saveBrandauBatchModel(List<RsBrandau> rsBrandauList) throws ApiException {
        if (null == rsBrandauList || rsBrandauList.isEmpty() ) {
            return;
        }
        try{
            this.rsBrandauMapper.insertBatch(rsBrandauList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBrandauBatchModel.ex", e);
        }
    }

    private RsBrandau getBrandauModelById(Integer brandauId) {
        if (null == brandauId) {
            return null;
        }
        try{
            return this.rsBrandauMapper.selectByPrimaryKey(brandauId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getBrandauModelById", e);
            return null;
        }
    }

    private RsBrandau getBrandauModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsBrandauMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getBrandauModelByCode", e);
            return null;
        }
    }

    /**
     * Throws unless exactly one row was deleted, so both a missing tenant and code pair and a pair
     * matching two rows fail with ".num".
     */
    private void delBrandauModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rsBrandauMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBrandauModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delBrandauModelByCode.num");
        }
    }

    private void deleteBrandauModel(Integer brandauId) throws ApiException {
        if (null == brandauId) {
            return;
        }
        int num = 0;
        try{
            num = this.rsBrandauMapper.deleteByPrimaryKey(brandauId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteBrandauModel.ex", e);
        }
        // The same exactly-one rule as delete by code: 0 or 2 affected rows both raise ".num".
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteBrandauModel.num");
        }
    }


    private void updateBrandauModel(RsBrandau rsBrandau) throws ApiException {
        if (null == rsBrandau) {
            return;
        }
        int num = 0;
        try{
            num = this.rsBrandauMapper.updateByPrimaryKeySelective(rsBrandau);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateBrandauModel.ex", e);
        }
        // The selective update must also hit exactly one row.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateBrandauModel.num");
        }
    }

    /**
     * oldDataState goes into the map even when null, while memo is added only when it is
     * non-blank. Unlike delete and update, any positive row count passes; only zero rows throws
     * ".null". A null id or state returns without touching the database.
     */
    private void  updateStateBrandauModel(Integer brandauId,Integer dataState,Integer oldDataState,String memo) throws ApiException {
        if (null == brandauId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("brandauId", brandauId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (StringUtils.isNotBlank(memo)) {
            map.put("memo", memo);
        }
        int num = 0;
        try {
            num = this.rsBrandauMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBrandauModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBrandauModel.null");
        }
    }

    /**
     * Keyed by tenant and code instead of id. A blank code or null state returns silently, and
     * zero affected rows throws.
     */
    private void  updateStateBrandauModelByCode(String tenantCode,String brandauCode,Integer dataState,Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(brandauCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("brandauCode", brandauCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.rsBrandauMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateBrandauModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateBrandauModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given target, or onto a new RsBrandau when none is
     * given. For updates the target is the loaded row. A copy failure is logged and null is
     * returned.
     */
    private RsBrandau makeBrandau(RsBrandauDomain rsBrandauDomain,RsBrandau rsBrandau) {
        if (null == rsBrandauDomain) {
            return null;
        }
        if (null == rsBrandau) {
            rsBrandau = new RsBrandau();
        }
        try {
            BeanUtils.copyAllPropertys(rsBrandau, rsBrandauDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeBrandau", e);
            return null;
        }
        return rsBrandau;
    }

    private RsBrandauReDomain makeRsBrandauReDomain(RsBrandau rsBrandau) {
        if (null == rsBrandau) {
            return null;
        }
        RsBrandauReDomain rsBrandauReDomain = new RsBrandauReDomain();
        try {
            BeanUtils.copyAllPropertys(rsBrandauReDomain, rsBrandau);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRsBrandauReDomain", e);
            return null;
        }
        return rsBrandauReDomain;
    }

    /**
     * A query failure gives null, not an empty list.
     */
    private List<RsBrandau> queryBrandauModelPage(Map<String, Object> parammap) {
        try{
            return this.rsBrandauMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryBrandauModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and leaves the count at 0.
     */
    private int countBrandau(Map<String, Object> map) {
        int count =  0;
        try {
            count = rsBrandauMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBrandau", e);
        }
        return count;
    }

    /**
     * Validation runs before copying. Invalid input throws with the collected message as detail,
     * and nothing reaches the database.
     */
    private RsBrandau createRsBrandau(RsBrandauDomain rsBrandauDomain){
        String checkStr = this.checkBrandau(rsBrandauDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveBrandau.checkBrandau", checkStr);
        }
        RsBrandau rsBrandau = this.makeBrandau(rsBrandauDomain, null);
        this.setBrandauDefault(rsBrandau);
        return rsBrandau;
    }

    @Override
    public String saveBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException {
        RsBrandau rsBrandau = this.createRsBrandau(rsBrandauDomain);
        this.saveBrandauModel(rsBrandau);
        return rsBrandau.getBrandauCode();
    }

    @Override
    public String saveBrandauBatch(List<RsBrandauDomain> rsBrandauDomainList) throws ApiException {
        if(null == rsBrandauDomainList || rsBrandauDomainList.isEmpty()){
            return null;
        }
        List<RsBrandau> rsBrandauList = new ArrayList<RsBrandau>();
        String backStr = "";
        for (RsBrandauDomain rsBrandauDomain : rsBrandauDomainList) {
            RsBrandau rsBrandau = this.createRsBrandau(rsBrandauDomain);
            backStr = rsBrandau.getBrandauCode();
            rsBrandauList.add(rsBrandau);
        }
        this.saveBrandauBatchModel(rsBrandauList);
        return backStr;
    }

    @Override
    public List<RsSenddata> updateBrandauState(Integer brandauId,Integer dataState,Integer oldDataState,String memo) throws ApiException {
        this.updateStateBrandauModel(brandauId, dataState, oldDataState, memo);
        List<RsSenddata> rsSenddataList = null;
        // The earlier call returns silently on a null state, so dataState is only unboxed when
        // set.
        if (null != dataState && 1 == dataState) {
            // Reloads by id after the state change, so the brand service receives the row as
            // stored, including its new state.
            RsBrandau rsBrandau = this.getBrandau(brandauId);
            if (null == rsBrandau) {
                throw new ApiException(SYS_CODE + ".updateBrandauState.rsBrandau");
            }
            rsSenddataList = this.saveBrand(rsBrandau);
        }
        return rsSenddataList;
    }

    private List<RsSenddata> saveBrand(RsBrandau rsBrandau){
        if(null == rsBrandau){
            return null;
        }
        // A copy failure here throws instead of returning null as makeBrandau does, so a failed
        // copy never reaches RsBrandService.
        RsBrandDomain rsBrandDomain = new RsBrandDomain();
        try{
            BeanUtils.copyAllPropertys(rsBrandDomain,rsBrandau);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBrand.e", e);
        }
        return rsBrandService.saveBrand(rsBrandDomain);
    }

    @Override
    public List<RsSenddata> updateBrandauStateByCode(String tenantCode,String brandauCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateBrandauModelByCode(tenantCode,brandauCode,dataState,oldDataState);
        List<RsSenddata> rsSenddataList = null;
                // Same unboxing as the id version: a null state passes the update and is skipped here.
                if (null != dataState && 1 == dataState) {
                    // Looks the record up again by tenant and code. A missing row after a
                    // successful state update throws.
                    RsBrandau rsBrandau = this.getBrandauByCode(tenantCode, brandauCode);
                    if (null == rsBrandau) {
                        throw new ApiException(SYS_CODE + ".updateBrandauStateByCode.rsBrandau");
                    }
                    rsSenddataList = this.saveBrand(rsBrandau);
                }
        return rsSenddataList;
    }

    @Override
    public void updateBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException {
        // checkBrandau already covers a null domain, so getBrandauId is only called on a non-null
        // domain.
        String checkStr = this.checkBrandau(rsBrandauDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateBrandau.checkBrandau", checkStr);
        }
        RsBrandau oldRsBrandau = this.getBrandauModelById(rsBrandauDomain.getBrandauId());
        if(null == oldRsBrandau){
            throw new ApiException(SYS_CODE+".updateBrandau.null","数据为空");
        }
        // The request is merged onto the loaded row, and only gmtModified is refreshed before the
        // selective update, which must affect exactly one row.
        RsBrandau rsBrandau = this.makeBrandau(rsBrandauDomain, oldRsBrandau);
        this.setBrandauUpdataDefault(rsBrandau);
        this.updateBrandauModel(rsBrandau);
    }

    @Override
    public List<RsSenddata> sendUpdateBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException {
        // Runs the same validation, load, merge and update steps as updateBrandau, and uses the
        // same exception codes.
        String checkStr = this.checkBrandau(rsBrandauDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateBrandau.checkBrandau", checkStr);
        }
        RsBrandau oldRsBrandau = this.getBrandauModelById(rsBrandauDomain.getBrandauId());
        if(null == oldRsBrandau){
            throw new ApiException(SYS_CODE+".updateBrandau.null","数据为空");
        }
        RsBrandau rsBrandau = this.makeBrandau(rsBrandauDomain, oldRsBrandau);
        this.setBrandauUpdataDefault(rsBrandau);
        this.updateBrandauModel(rsBrandau);
        oldRsBrandau = this.getBrandauModelById(rsBrandauDomain.getBrandauId());
        return null;
    }

    public RsSenddata makeRsSendDate(RsBrandau rsBrandau){
        RsSenddata rsSenddata=new RsSenddata();
        return rsSenddata;
    }

    @Override
    public RsBrandau getBrandau(Integer brandauId) {
        return this.getBrandauModelById(brandauId);
    }

    @Override
    public void deleteBrandau(Integer brandauId) throws ApiException {
        this.deleteBrandauModel(brandauId);
    }

    @Override
    public QueryResult<RsBrandau> queryBrandauPage(Map<String, Object> map) {
        // The same map drives both the page query and the count. The PageTools carries only the
        // record count, so a failed query gives a null list next to a real count.
        List<RsBrandau> rsBrandauList = this.queryBrandauModelPage(map);
        QueryResult<RsBrandau> queryResult = new QueryResult<RsBrandau>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countBrandau(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsBrandauList);
        return queryResult;
    }

    @Override
    public RsBrandau getBrandauByCode(String tenantCode, String brandauCode) throws ApiException {
        // Both keys are put even when null, so the map is never empty and the mapper lookup always
        // runs.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("brandauCode",brandauCode);
        return this.getBrandauModelByCode(map);
    }

    @Override
    public void deleteBrandauByCode(String tenantCode, String brandauCode) throws ApiException {
        // Built like getBrandauByCode's map, so the deletion is limited to one tenant's record
        // with that code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("brandauCode",brandauCode);
        this.delBrandauModelByCode(map);
    }

    /**
     * The interface's form with the member code; the state change is the one above.
     */
    @Override
    public List<RsSenddata> updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo, String memberCode) throws ApiException {
        return updateBrandauState(brandauId, dataState, oldDataState, memo);
    }
}

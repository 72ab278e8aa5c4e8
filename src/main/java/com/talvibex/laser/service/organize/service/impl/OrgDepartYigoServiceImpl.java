/*
 * Implements the department service on top of the mapper. Public methods check their arguments,
 * then build a new OrgDepartYigo model or load the stored one, and pass it to a private helper
 * that calls the mapper and turns failures into ApiException. A save validates the domain, copies
 * it onto a new model and fills in the state, timestamps and code before the insert. An update
 * loads the row by departId, copies the domain over it and writes the whole row back. Read helpers
 * log failures and return null or zero instead of throwing.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgDepartYigoMapper;
import com.talvibex.laser.service.organize.domain.OrgDepartYigoDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartYigoReDomain;
import com.talvibex.laser.service.organize.model.OrgDepartYigo;
import com.talvibex.laser.service.organize.service.OrgDepartYigoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgDepartYigoServiceImpl extends BaseServiceImpl implements OrgDepartYigoService {
    /**
     * Prefix of every error code and log key raised here; the method name and a suffix such as .ex
     * or .num follow it.
     */
    private static final String SYS_CODE = "org.OrgDepartYigoServiceImpl";

    /**
     * Set through the setter below; every database call in this class goes through it, so it must
     * be set before any public method runs.
     */
    private OrgDepartYigoMapper orgDepartYigoMapper;
    public void setOrgDepartYigoMapper(OrgDepartYigoMapper orgDepartYigoMapper) {
        this.orgDepartYigoMapper = orgDepartYigoMapper;
    }

    private Date getSysDate(){
        try {
            return new Date();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }


    /**
     * Returns an empty string when the domain passes, otherwise the messages joined with
     * semicolons; a null domain returns a fixed message at once. Callers throw whenever the result
     * is not blank.
     */
    private String checkOrgDepartYigo(OrgDepartYigoDomain orgDepartYigoDomain) {
        String errorinfo = "";
        if (null == orgDepartYigoDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(orgDepartYigoDomain.getTenantCode())){
            errorinfo +="TenantCode为空;";
        }

        return errorinfo;
    }
    /**
     * Fills defaults on a newly built model before the insert: a null dataState becomes 0, an
     * existing gmtCreate is kept, and gmtModified is always overwritten.
     */
    private void setOrgDepartYigoDefault(OrgDepartYigo orgDepartYigo) {
        if (null == orgDepartYigo) {
            return;
        }
        if(null == orgDepartYigo.getDataState()){
            orgDepartYigo.setDataState(0);
        }
        // One timestamp serves both fields, so a new row gets equal create and modified times.
        Date sysDate = getSysDate();
        if(null == orgDepartYigo.getGmtCreate()){
            orgDepartYigo.setGmtCreate(sysDate);
        }
        orgDepartYigo.setGmtModified(sysDate);
        // A blank code is replaced by a number from the inherited getNo, keyed by the tenant code;
        // saveOrgDepartYigo returns this value.
        if (StringUtils.isBlank(orgDepartYigo.getDepartCode())){
            orgDepartYigo.setDepartCode(getNo(null, "OrgDepartYigo", "orgDepartYigo", orgDepartYigo.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 after logging when the call fails.
     */
    private int getOrgDepartYigoMaxCode() {
        int maxCode = 0;
        try {
            return orgDepartYigoMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getOrgDepartYigoMaxCode", e);
            return maxCode;
        }
    }
    /**
     * On the update path only gmtModified is refreshed, so gmtCreate and dataState keep the values
     * that were loaded or copied from the domain.
     */
    private void setOrgDepartYigoUpdataDefault(OrgDepartYigo orgDepartYigo) {
        if (null == orgDepartYigo) {
            return;
        }
        orgDepartYigo.setGmtModified(getSysDate());
    }
    /**
     * The insert count is not checked; only an exception from the mapper becomes an ApiException.
     */
    private void saveOrgDepartYigoModel(OrgDepartYigo orgDepartYigo) throws ApiException{
        if (null == orgDepartYigo) {
            return;
        }
        try{
            orgDepartYigoMapper.insert(orgDepartYigo);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveOrgDepartYigoModel.ex",e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list does nothing.
     */
    private void saveOrgDepartYigoBatchModel(List<OrgDepartYigo> orgDepartYigoList) throws ApiException{
        if(null == orgDepartYigoList || orgDepartYigoList.isEmpty()){
            return ;
        }
        try{
            orgDepartYigoMapper.insertBatch(orgDepartYigoList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveOrgDepartYigoBatchModel.ex",e);
        }
    }

    /**
     * Returns null both when no row exists and when the lookup throws (the error is logged), so
     * callers cannot tell the two apart.
     */
    private OrgDepartYigo getOrgDepartYigoModelById(Integer departId) {
        if (null == departId) {
            return null;
        }
        try {
            return orgDepartYigoMapper.selectByPrimaryKey(departId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOrgDepartYigoModelById", e);
            return null;
        }
    }

    private OrgDepartYigo getOrgDepartYigoModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return orgDepartYigoMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOrgDepartYigoModelByCode", e);
            return null;
        }
    }

    private void delOrgDepartYigoModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try {
            num= orgDepartYigoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrgDepartYigoModelByCode.ex",e);
        }
        // Exactly one row must be deleted: 0 rows, or 2 when a tenant and code match twice, raise
        // the .num error after the delete statement has already run.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delOrgDepartYigoModelByCode.num");
        }
    }

    private void deleteOrgDepartYigoModel(Integer departId) throws ApiException {
        if (null == departId) {
            return;
        }
        int num=0;
        try {
            num= orgDepartYigoMapper.deleteByPrimaryKey(departId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrgDepartYigoModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteOrgDepartYigoModel.num");
        }
    }
    private void updateOrgDepartYigoModel(OrgDepartYigo orgDepartYigo) throws ApiException{
        if (null == orgDepartYigo) {
            return;
        }
        int num=0;
        try {
            // A full update by key of the row loaded in updateOrgDepartYigo; any count other than
            // 1 fails.
            num= orgDepartYigoMapper.updateByPrimaryKey(orgDepartYigo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrgDepartYigoModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateOrgDepartYigoModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id. A null departId or dataState returns
     * without touching the database, and a null oldDataState is passed on as null.
     */
    private void updateStateOrgDepartYigoModel(Integer departId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(null == departId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("departId", departId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so they overwrite the fixed keys: an expmap holding
        // dataState 2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try {
            num= orgDepartYigoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartYigoModel.ex",e);
        }
        // Unlike delete and full update, any positive count passes; 0 rows raises the .null error.
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartYigoModel.null");
        }
    }

    /**
     * Works like the id version but is keyed by tenantCode and departCode; tenantCode is checked
     * only by the public caller, not here.
     */
    private void updateStateOrgDepartYigoModelByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(departCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", departCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=orgDepartYigoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartYigoModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartYigoModelByCode.null");
        }
    }

    /**
     * Copies the domain onto an existing model when one is given, or onto a new one. Throws
     * ApiException when the copy fails.
     */
    private OrgDepartYigo makeOrgDepartYigo(OrgDepartYigoDomain orgDepartYigoDomain, OrgDepartYigo orgDepartYigo ) {
        if (null == orgDepartYigoDomain) {
            return null;
        }
        if(null == orgDepartYigo){
            orgDepartYigo = new OrgDepartYigo();
        }
        try {
            // The model passed in is the target of the copy, so on the update path the loaded row
            // itself is changed and returned.
            BeanUtils.copyAllPropertys(orgDepartYigo,orgDepartYigoDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeOrgDepartYigo",e);
            throw new ApiException(SYS_CODE + ".makeOrgDepartYigo.ex",e);
        }
        return orgDepartYigo;
    }

    private OrgDepartYigoReDomain makeOrgDepartYigoReDomain(OrgDepartYigo orgDepartYigo) {
        if (null == orgDepartYigo) {
            return null;
        }
        OrgDepartYigoReDomain reOrgDepartYigoDomain = new OrgDepartYigoReDomain();
        try {
            BeanUtils.copyAllPropertys(reOrgDepartYigoDomain,orgDepartYigo);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeOrgDepartYigoReDomain",e);
            return null;
        }
        return reOrgDepartYigoDomain;
    }

    /**
     * Returns null, not an empty list, when the query fails; the page result then carries a null
     * list.
     */
    private List<OrgDepartYigo> queryOrgDepartYigoModelPage(Map<String, Object> paramMap) {
        try {
            return orgDepartYigoMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryOrgDepartYigoModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 when counting fails, so a failed count shows as a total of zero.
     */
    private int countOrgDepartYigo(Map<String, Object> paramMap) {
        int count=0;
        try {
            count = orgDepartYigoMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countOrgDepartYigo", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy onto a new model, fill defaults. The error
     * code names saveOrgDepartYigo on both paths.
     */
    private OrgDepartYigo createOrgDepartYigo(OrgDepartYigoDomain orgDepartYigoDomain) {
        String checkMsg = checkOrgDepartYigo(orgDepartYigoDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveOrgDepartYigo.checkOrgDepartYigo",checkMsg);
        }
        OrgDepartYigo orgDepartYigo = makeOrgDepartYigo(orgDepartYigoDomain, null);
        setOrgDepartYigoDefault(orgDepartYigo);
        return orgDepartYigo;
    }


    @Override
    public String saveOrgDepartYigo(OrgDepartYigoDomain orgDepartYigoDomain) throws ApiException {
        OrgDepartYigo orgDepartYigo = createOrgDepartYigo(orgDepartYigoDomain);
        saveOrgDepartYigoModel(orgDepartYigo);
        // Returns the stored code, which is the generated one when the domain came without a code.
        return orgDepartYigo.getDepartCode();
    }

    /**
     * Returns only the code of the last element; a null or empty list returns null.
     */
    @Override
    public String saveOrgDepartYigoBatch(List<OrgDepartYigoDomain> orgDepartYigoDomainList) throws ApiException {
        if(null == orgDepartYigoDomainList || orgDepartYigoDomainList.isEmpty()){
            return null;
        }
        List<OrgDepartYigo> orgDepartYigoList = new ArrayList<OrgDepartYigo>();
        OrgDepartYigo orgDepartYigo=null;
        String code = "";
        // All models are built before any insert, so one invalid element stops everything: if the
        // second of three domains lacks tenantCode, it throws and insertBatch never runs.
        for(OrgDepartYigoDomain orgDepartYigoDomain:orgDepartYigoDomainList){
            orgDepartYigo = createOrgDepartYigo(orgDepartYigoDomain);
            code = orgDepartYigo.getDepartCode();
            orgDepartYigoList.add(orgDepartYigo);
        }
        saveOrgDepartYigoBatchModel(orgDepartYigoList);
        return code;
    }

    /**
     * Only departId is checked here; the helper ignores a null dataState without raising an error.
     */
    @Override
    public void updateOrgDepartYigoState(Integer departId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == departId) {
            return;
        }
        updateStateOrgDepartYigoModel(departId,dataState,oldDataState,map);
    }

    /**
     * Both codes must be non-blank; otherwise the call returns without doing anything.
     */
    @Override
    public void updateOrgDepartYigoStateByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(departCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOrgDepartYigoModelByCode(tenantCode,departCode,dataState,oldDataState, map);
    }

    /**
     * Validation runs first, so a null domain throws the check error before getDepartId is
     * reached.
     */
    @Override
    public void updateOrgDepartYigo(OrgDepartYigoDomain orgDepartYigoDomain) throws ApiException {
        String checkMsg = checkOrgDepartYigo(orgDepartYigoDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateOrgDepartYigo.checkOrgDepartYigo",checkMsg);
        }
        OrgDepartYigo oldOrgDepartYigo = getOrgDepartYigoModelById(orgDepartYigoDomain.getDepartId());
        // A null departId also ends up here, because the lookup returns null for it.
        if(null == oldOrgDepartYigo){
            throw new ApiException(SYS_CODE+".updateOrgDepartYigo.null","数据为空");
        }
        // Domain values are copied over the loaded row, and the whole row is then written back.
        OrgDepartYigo orgDepartYigo = makeOrgDepartYigo(orgDepartYigoDomain,oldOrgDepartYigo);
        setOrgDepartYigoUpdataDefault(orgDepartYigo);
        updateOrgDepartYigoModel(orgDepartYigo);
    }



    @Override
    public OrgDepartYigo getOrgDepartYigo(Integer departId) {
        if (null == departId) {
            return null;
        }
        return getOrgDepartYigoModelById(departId);
    }

    @Override
    public void deleteOrgDepartYigo(Integer departId) throws ApiException {
        if (null == departId) {
            return;
        }
        deleteOrgDepartYigoModel(departId);
    }

    /**
     * The list and the total come from two separate mapper calls on the same map, so if rows
     * change between the calls, the total may not match the list.
     */
    @Override
    public QueryResult<OrgDepartYigo> queryOrgDepartYigoPage(Map<String, Object> map) {
        List<OrgDepartYigo> orgDepartYigoList = queryOrgDepartYigoModelPage(map);
        QueryResult<OrgDepartYigo> queryResult = new QueryResult<OrgDepartYigo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOrgDepartYigo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgDepartYigoList);
        return queryResult;
    }

    /**
     * A blank tenant or department code returns null without a query; otherwise both codes go into
     * the lookup map.
     */
    @Override
    public OrgDepartYigo getOrgDepartYigoByCode(String tenantCode, String departCode) throws ApiException {
        if (StringUtils.isBlank(departCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", departCode);
        return getOrgDepartYigoModelByCode(map);
    }

    @Override
    public void deleteOrgDepartYigoByCode(String tenantCode, String departCode) throws ApiException {
        if (StringUtils.isBlank(departCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", departCode);
        delOrgDepartYigoModelByCode(map);
    }


}

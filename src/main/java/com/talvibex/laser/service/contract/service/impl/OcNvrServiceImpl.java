/*
 * Persists and reads OcNvr records for a tenant through OcNvrMapper, converting between the
 * OcNvrDomain input, the OcNvr model and the OcNvrReDomain output by property copying. Create and
 * update calls first validate the domain with checknvr, build a model with makenvr, stamp defaults
 * and timestamps, then call a single insert or update. Read helpers log mapper exceptions and
 * return null or 0. Write helpers wrap them in ApiException and check affected row counts. The
 * mapper must be injected through setOcNvrMapper before any other call.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcNvrMapper;
import com.talvibex.laser.service.contract.domain.OcNvrDomain;
import com.talvibex.laser.service.contract.domain.OcNvrReDomain;
import com.talvibex.laser.service.contract.model.OcNvr;
import com.talvibex.laser.service.contract.service.OcNvrService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcNvrServiceImpl extends BaseServiceImpl implements OcNvrService{

    /**
     * Prefix for every logged error and every ApiException code raised here, followed by the
     * method name and a suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcNvrServiceImpl";

    private OcNvrMapper ocNvrMapper;

    public void setOcNvrMapper(OcNvrMapper ocNvrMapper) {
        this.ocNvrMapper = ocNvrMapper;
    }

    /**
     * Database time used for gmtCreate and gmtModified; on a mapper failure it logs and returns
     * null, so those fields can be stamped with null.
     */
    private Date getSysDate(){
        try{
            return this.ocNvrMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain is valid, otherwise a semicolon-terminated message;
     * callers treat any non-blank result as a rejection. Only tenantCode is checked.
     */
    private String checknvr(OcNvrDomain ocNvrDomain){
        if(null == ocNvrDomain){
            return "参数为空";
        }
        String info = "";
        if(StringUtils.isBlank(ocNvrDomain.getTenantCode())){
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills defaults on a newly built model: dataState becomes 0 only when absent, and a
     * caller-supplied gmtCreate is kept. gmtModified is always overwritten with the database time.
     */
    private void setnvrDefault(OcNvr ocNvr){
        if(null == ocNvr){
            return;
        }
        if(null == ocNvr.getDataState()){
            ocNvr.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == ocNvr.getGmtCreate()){
            ocNvr.setGmtCreate(sysDate);
        }
        ocNvr.setGmtModified(sysDate);
        // A caller-supplied nvrCode is kept; a code is produced by getNo from the tenant code only
        // when the field is blank.
        if(StringUtils.isBlank(ocNvr.getNvrCode())){
            ocNvr.setNvrCode(getNo(null, "OcNvr", "ocNvr", ocNvr.getTenantCode()));
        }

    }

    /**
     * Falls back to 0 when the mapper throws, so a failure cannot be told apart from a real 0.
     */
    private int getnvrMaxCode() {
        try{
            return this.ocNvrMapper.getMaxCode();
        }catch (Exception e){
            logger.error(SYS_CODE + ".getnvrMaxCode", e);
            return 0;
        }
    }

    private void setnvrUpdataDefault(OcNvr ocNvr){
        if(null == ocNvr){
            return;
        }
        ocNvr.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op; mapper errors become ApiException with the original as
     * cause.
     */
    private void savenvrModel(OcNvr ocNvr) throws ApiException {
        if(null == ocNvr){
            return;
        }
        try {
            this.ocNvrMapper.insert(ocNvr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savenvrModel.ex", e);
        }
        return;
    }

    private void savenvrBatchModel(List<OcNvr> ocNvrList)throws ApiException {
        if(null == ocNvrList || ocNvrList.isEmpty()){
            return;
        }
        try{
            this.ocNvrMapper.insertBatch(ocNvrList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".savenvrBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for an absent row and for a mapper exception, so callers cannot tell the
     * two apart.
     */
    private OcNvr getnvrModelById(Integer nvrId) {
        if(null == nvrId){
            return null;
        }
        OcNvr ocNvr = null;
        try {
            ocNvr = this.ocNvrMapper.selectByPrimaryKey(nvrId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getnvrModelById", e);
            return null;
        }
        return ocNvr;
    }

    private OcNvr getnvrModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        OcNvr ocNvr = null;
        try {
            ocNvr = this.ocNvrMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getnvrModelByCode", e);
            return null;
        }
        return ocNvr;
    }

    /**
     * Succeeds only when exactly one row is reported deleted; zero rows, or more than one matching
     * the tenant and code, raise a ".num" ApiException.
     */
    private void delnvrModelByCode(Map<String, Object> map){
        if(null == map ||map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = this.ocNvrMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delnvrModelByCode.ex", e);
        }
        // Requires exactly one affected row, so a missing id is reported as an error rather than
        // ignored.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delnvrModelByCode.num");
        }
    }

    private void deletenvrModel(Integer nvrId) throws ApiException{
        if(null == nvrId){
            return;
        }
        int num = 0;
        try {
            num = this.ocNvrMapper.deleteByPrimaryKey(nvrId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletenvrModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deletenvrModel.num");
        }
    }

    private void updatenvrModel(OcNvr ocNvr) throws ApiException{
        if(null == ocNvr){
            return;
        }
        int num = 0;
        try {
            num = this.ocNvrMapper.updateByPrimaryKey(ocNvr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatenvrModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updatenvrModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys, so an entry such as dataState=5 in expmap replaces
     * the dataState argument. Unlike the plain update, any positive row count is accepted, and
     * zero raises ".null". This covers cases such as the oldDataState condition not matching.
     */
    private void updateStatenvrModel(Integer nvrId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(null == nvrId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("nvrId", nvrId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocNvrMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatenvrModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatenvrModel.null");
        }
    }

    /**
     * tenantCode is not checked here; updatenvrStateByCode rejects a blank tenant before reaching
     * this method.
     */
    private void updateStatenvrModelByCode(String tenantCode, String nvrCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(nvrCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("nvrCode", nvrCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocNvrMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatenvrModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatenvrModelByCode.null");
        }
    }

    /**
     * With a null target, a fresh OcNvr is filled from the domain. With an existing one, as in
     * updatenvr, the domain's properties are copied onto the loaded row. A copy failure is logged
     * and yields null, which callers turn into an ApiException.
     */
    private OcNvr makenvr(OcNvrDomain ocNvrDomain, OcNvr ocNvr){
        if(null == ocNvrDomain){
            return null;
        }
        if(null == ocNvr){
            ocNvr = new OcNvr();
        }
        try {
            BeanUtils.copyAllPropertys(ocNvr, ocNvrDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makenvr", e);
            return null;
        }
        return ocNvr;
    }

    private OcNvrReDomain makeOcNvrReDomain(OcNvr ocNvr){
        if(null ==  ocNvr){
            return null;
        }
        OcNvrReDomain reDomain = new OcNvrReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocNvr);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeOcNvrReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on a mapper error, so querynvrPage may hand back a result whose list is null.
     */
    private List<OcNvr> querynvrModelPage(Map<String, Object> parammap){
        try {
            return this.ocNvrMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querynvrModel", e);
        }
        return null;
    }

    /**
     * Returns 0 on a mapper error, matching the empty case.
     */
    private int countnvr(Map<String,Object> parammap) {
        int count = 0;
        try {
            count = this.ocNvrMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countnvr", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validate, copy, then apply defaults, throwing before any
     * database write if validation or copying fails.
     */
    private OcNvr createOcNvr(OcNvrDomain ocNvrDomain){
        String info = this.checknvr(ocNvrDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE + ".savenvr.checknvr", info);
        }

        OcNvr ocNvr = this.makenvr(ocNvrDomain, null);
        if(null == ocNvr){
            throw new ApiException(SYS_CODE + ".savenvr.makenvr");
        }
        this.setnvrDefault(ocNvr);
        return ocNvr;
    }

    @Override
    public String savenvr(OcNvrDomain ocNvrDomain) throws ApiException {
        OcNvr ocNvr = this.createOcNvr(ocNvrDomain);
        this.savenvrModel(ocNvr);
        // If makenvr failed to copy properties, createOcNvr has already thrown an ApiException
        // before any insert.
        return ocNvr.getNvrCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid entry
     * aborts the whole batch with nothing inserted. The returned code is only the last entry's;
     * for three entries coded A, B, C it returns C.
     */
    @Override
    public String savenvrBatch(List<OcNvrDomain> ocNvrDomainList) throws ApiException {
        if(null == ocNvrDomainList || ocNvrDomainList.isEmpty()){
            return null;
        }
        List<OcNvr> ocNvrList = new ArrayList<OcNvr>();
        String code = "";
        for(OcNvrDomain ocNvrDomain : ocNvrDomainList){
            OcNvr ocNvr = this.createOcNvr(ocNvrDomain);
            code = ocNvr.getNvrCode();
            ocNvrList.add(ocNvr);
        }
        this.savenvrBatchModel(ocNvrList);
        return code;
    }

    @Override
    public void updatenvrState(Integer nvrId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException {
        // A null id returns silently; a null dataState is also ignored further down in
        // updateStatenvrModel.
        if(null == nvrId){
            return;
        }
        this.updateStatenvrModel(nvrId, dataState, oldDataState, map);
    }

    @Override
    public void updatenvrStateByCode(String tenantCode, String nvrCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException {
        if(StringUtils.isBlank(nvrCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatenvrModelByCode(tenantCode, nvrCode, dataState, oldDataState, map);
    }

    @Override
    public void updatenvr(OcNvrDomain ocNvrDomain)throws ApiException {
        // Validation runs before getNvrId is read, so a null domain is rejected with an
        // ApiException instead of a NullPointerException.
        String info = this.checknvr(ocNvrDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE + ".updatenvr.checknvr", info);
        }
        OcNvr oldOcNvr = this.getnvrModelById(ocNvrDomain.getNvrId());
        if(null == oldOcNvr){
            throw new ApiException(SYS_CODE + ".updatenvr.null", "数据为空");
        }
        OcNvr ocNvr = this.makenvr(ocNvrDomain, oldOcNvr);
        if(null == ocNvr){
            throw new ApiException(SYS_CODE + ".updatenvr.makenvr");
        }
        // Only gmtModified is refreshed on update; gmtCreate, dataState and nvrCode keep whatever
        // the copy left in the loaded row.
        this.setnvrUpdataDefault(ocNvr);
        this.updatenvrModel(ocNvr);
    }

    @Override
    public OcNvr getnvr(Integer nvrId) {
        if(null == nvrId){
            return null;
        }
        return this.getnvrModelById(nvrId);
    }

    @Override
    public void deletenvr(Integer nvrId)throws ApiException {
        if(null == nvrId){
            return;
        }
        this.deletenvrModel(nvrId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map. The
     * count therefore reflects all matches rather than the page size, and a failure in either call
     * degrades to null or 0 without an exception.
     */
    @Override
    public QueryResult<OcNvr> querynvrPage(Map<String, Object> map) {
        List<OcNvr> list = this.querynvrModelPage(map);
        QueryResult<OcNvr> result = new QueryResult<OcNvr>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countnvr(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public OcNvr getnvrByCode(String tenantCode, String nvrCode) throws ApiException {
        // A blank tenant or code returns null, the same result as a lookup that finds no row.
        if(StringUtils.isBlank(nvrCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("nvrCode", nvrCode);
        return this.getnvrModelByCode(map);
    }

    @Override
    public void deletenvrByCode(String tenantCode, String nvrCode) throws ApiException {
        // A blank tenant or code is a silent no-op rather than an error, unlike a missing row,
        // which raises from delnvrModelByCode.
        if(StringUtils.isBlank(nvrCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("nvrCode", nvrCode);
        this.delnvrModelByCode(map);
    }
}

/*
 * Stores, reads, changes and deletes distribution records through an injected mapper. Each public
 * method checks its arguments, copies properties between the domain object and the model object,
 * fills in defaults, and then calls a private wrapper that makes one mapper call. Write wrappers
 * turn mapper exceptions into ApiException and check how many rows were affected, while read
 * wrappers log the error and return null. A record is found either by integer id or by tenant code
 * plus requestid, and a blank requestid is generated when the record is created. The class also
 * has a remote classtree lookup and builders for JSON success and error envelopes.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksDistributionMapper;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDistributionDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDistributionReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDistribution;
import com.talvibex.laser.service.ext.skshu.service.SksDistributionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 配送主档 配送主档Service接口实现
 */
public class SksDistributionServiceImpl extends BaseServiceImpl implements SksDistributionService {

	/**
	 * Every log message and ApiException code in this class starts with this prefix, followed by
	 * the method name and a suffix such as ".ex", ".num" or ".null", so a failure can be traced to
	 * the step that raised it.
	 */
	private static final String SYS_CODE = "SKS.SksDistributionServiceImpl";

    /**
     * Injected through the setter below rather than autowired; every persistence call goes through
     * it, so it must be set before any service method runs.
     */
    private SksDistributionMapper sksDistributionMapper;
    @Autowired
    private SksDistributionService sksDistributionService;
    public void setSksDistributionMapper(SksDistributionMapper sksDistributionMapper) {
        this.sksDistributionMapper = sksDistributionMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock.
     * On any exception it logs and returns null, and the default setters then store that null as
     * the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.sksDistributionMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is acceptable, otherwise one or more messages joined
     * with ";". Callers treat any non-blank result as a rejection. Only a null domain and a blank
     * tenant code are checked here.
     */
    private String checkDistribution(SksDistributionDomain sksDistributionDomain) {
        String errorMsg = "";
        if (null == sksDistributionDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(sksDistributionDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * A null dataState becomes 0. gmtCreate is set only when unset, but gmtModified is always
     * overwritten with the database time. Both use the same timestamp, so a new record has equal
     * create and modify times.
     */
    private void setDistributionDefault(SksDistribution sksDistribution) {
        if (null == sksDistribution) {
            return;
        }
        if (null == sksDistribution.getDataState()) {
            sksDistribution.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == sksDistribution.getGmtCreate()) {
            sksDistribution.setGmtCreate(sysDate);
        }
        sksDistribution.setGmtModified(sysDate);
        if (StringUtils.isBlank(sksDistribution.getRequestid())) {
            // A requestid supplied by the caller is kept; only a blank one is replaced by a number
            // from the inherited generator, scoped by tenant code. This value is the business key
            // that the by-code methods later look up.
            sksDistribution.setRequestid(getNo(null, "SksDistribution", "sksDistribution", sksDistribution.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query throws, so those two cases look
     * the same to a caller.
     */
    private int getDistributionMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.sksDistributionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDistributionMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modify time is refreshed; create time, dataState and requestid keep
     * whatever the merged object holds.
     */
    private void setDistributionUpdataDefault(SksDistribution sksDistribution) {
        if (null == sksDistribution) {
            return;
        }
        sksDistribution.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored without error. Any mapper failure is rethrown as ApiException with
     * the original cause attached.
     */
    private void saveDistributionModel(SksDistribution sksDistribution) throws ApiException {
        if (null == sksDistribution) {
            return;
        }
        try {
            sksDistributionMapper.insert(sksDistribution);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDistributionModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call, and a null or empty list
     * makes no call at all.
     */
    private void saveDistributionBatchModel(List<SksDistribution> sksDistributionList) throws ApiException {
        if (null == sksDistributionList || sksDistributionList.isEmpty()) {
            return;
        }
        try {
            sksDistributionMapper.insertBatch(sksDistributionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDistributionBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both give null, so a caller cannot tell a missing row from
     * a failed read.
     */
    private SksDistribution getDistributionModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return sksDistributionMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDistributionModelById", e);
            return null;
        }
    }

    /**
     * A null or empty key map returns null without querying. Read errors are logged and also give
     * null.
     */
    private SksDistribution getDistributionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksDistributionMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDistributionModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows, more than one row, or a mapper exception each
     * raise an ApiException with a distinct suffix.
     */
    private void delDistributionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum =0;
        try {
            delNum = sksDistributionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDistributionModelByCode.ex", e);
        }
        if (1 != delNum){
            throw new ApiException(SYS_CODE + ".delDistributionModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, but keyed by primary key; a null id is
     * ignored.
     */
    private void deleteDistributionModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int delNum =0;
        try {
            delNum = sksDistributionMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDistributionModel.ex", e);
        }
        if (1 != delNum){
            throw new ApiException(SYS_CODE + ".deleteDistributionModel.num");
        }
    }

    /**
     * The full-row update must affect exactly one row, otherwise a ".num" ApiException is raised.
     */
    private void updateDistributionModel(SksDistribution sksDistribution) throws ApiException {
        if (null == sksDistribution) {
            return;
        }
        int updateNum =0;
        try {
            updateNum = sksDistributionMapper.updateByPrimaryKey(sksDistribution);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDistributionModel.ex", e);
        }
        if (1 != updateNum){
            throw new ApiException(SYS_CODE + ".updateDistributionModel.num");
        }
    }

    /**
     * Unlike the full update, any positive row count is accepted here and only zero raises
     * ".null". The new dataState and the expected oldDataState go to the mapper together with any
     * extra fields from expmap.
     */
    private void updateStateDistributionModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("id", id);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
        	// Extra entries are merged after the fixed keys, so an expmap entry named "id",
        	// "dataState" or "oldDataState" replaces the argument of the same name.
        	paramap.putAll(expmap);
        }
        int updateNum =0;
        try {
            updateNum = sksDistributionMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDistributionModel.ex", e);
        }
        if (updateNum <= 0){
            throw new ApiException(SYS_CODE + ".updateStateDistributionModel.null");
        }
    }

    /**
     * A blank requestid or a null dataState returns without doing anything. The tenant code is not
     * checked here, because the public caller checks it before calling.
     */
    private void updateStateDistributionModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("requestid", requestid);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
        	paramap.putAll(expmap);
        }
        int updateNum =0;
        try {
            updateNum = sksDistributionMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDistributionModelByCode.ex", e);
        }
        if (updateNum <= 0){
            throw new ApiException(SYS_CODE + ".updateStateDistributionModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the target object. For an update the target is the
     * loaded row, so copied values land on top of the stored ones; for a create a new model is
     * made. If copying fails, the error is logged and null is returned.
     */
    private SksDistribution makeDistribution(SksDistributionDomain sksDistributionDomain, SksDistribution sksDistribution) {
        if (null == sksDistributionDomain) {
            return null;
        }
        if (null == sksDistribution) {
            sksDistribution = new SksDistribution();
        }
        try {
            // The target comes first and the source second; the same order is used in
            // makeSksDistributionReDomain.
            BeanUtils.copyAllPropertys(sksDistribution, sksDistributionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDistribution", e);
            return null;
        }
        return sksDistribution;
    }

    /**
     * Turns a stored model into the return-domain type by copying properties; null in or a copy
     * failure gives null.
     */
    private SksDistributionReDomain makeSksDistributionReDomain(SksDistribution sksDistribution) {
        if (null == sksDistribution) {
            return null;
        }
        SksDistributionReDomain reDomain = new SksDistributionReDomain();
          try {
            BeanUtils.copyAllPropertys(reDomain, sksDistribution);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksDistributionReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A query failure throws an ApiException instead of returning a list.
     */
    private List<SksDistribution> queryDistributionModelPage(Map<String, Object> paramMap) {
        try {
            return sksDistributionMapper.query(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryDistributionModel.ex", e);
        }
    }

    /**
     * Errors throw an ApiException, so paging fails instead of reporting an empty result.
     */
    private int countDistribution(Map<String, Object> paramMap) {
        int countNum = 0;
        try {
            countNum = sksDistributionMapper.count(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countDistribution.ex", e);
        }
        return countNum;
    }

    /**
     * Validates first, then builds and fills in defaults, so a rejected domain never reaches the
     * number generator or the database clock. If the copy fails, the null result passes through
     * setDistributionDefault unchanged.
     */
    private SksDistribution createSksDistribution(SksDistributionDomain sksDistributionDomain) {
        String errMsg = checkDistribution(sksDistributionDomain);
        if (StringUtils.isNotBlank(errMsg)){
             throw new ApiException(SYS_CODE +".saveDistribution.checkDistribution", errMsg);
        }
        SksDistribution sksDistribution = makeDistribution(sksDistributionDomain, null);
        setDistributionDefault(sksDistribution);
        return sksDistribution;
    }


    /**
     * Returns the requestid of the inserted record, which is either the caller's own value or the
     * one generated in setDistributionDefault.
     */
    @Override
    public String saveDistribution(SksDistributionDomain sksDistributionDomain) throws ApiException {
        SksDistribution sksDistribution = createSksDistribution(sksDistributionDomain);
        saveDistributionModel(sksDistribution);

        return sksDistribution.getRequestid();
    }

    /**
     * All domains are validated and built before any insert, so one invalid element aborts the
     * whole batch with nothing written. Only the last element's requestid is returned; for three
     * domains keyed A, B and C the result is "C". A null or empty list returns null.
     */
    @Override
    public String saveDistributionBatch(List<SksDistributionDomain> sksDistributionDomainList) throws ApiException {
        if (null == sksDistributionDomainList || sksDistributionDomainList.isEmpty()){
            return null;
        }
        List<SksDistribution> sksDistributionList= new ArrayList<SksDistribution>();
        SksDistribution sksDistribution=null;
        String code="";
        for (SksDistributionDomain sksDistributionDomain:sksDistributionDomainList){
            sksDistribution = createSksDistribution(sksDistributionDomain);
            code=sksDistribution.getRequestid();
            sksDistributionList.add(sksDistribution);
        }
        saveDistributionBatchModel(sksDistributionList);
        return code;
    }

    /**
     * A null id returns here, and a null dataState is ignored one level down, so both cases end
     * without an exception.
     */
    @Override
    public void updateDistributionState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStateDistributionModel(id, dataState, oldDataState, map);
    }

    /**
     * Both the tenant code and the requestid must be non-blank; otherwise the call does nothing.
     */
    @Override
    public void updateDistributionStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDistributionModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    /**
     * Runs in order: validate, load the existing row by id, merge the domain onto it, refresh the
     * modify time, then write the full row. A null id finds no row and raises the ".null" error,
     * and a failed merge raises ".make".
     */
    @Override
    public void updateDistribution(SksDistributionDomain sksDistributionDomain) throws ApiException {
        String errMsg = checkDistribution(sksDistributionDomain);
        if (StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE +".updateDistribution.checkDistribution", errMsg);
       }
        SksDistribution oldSksDistribution = getDistributionModelById(sksDistributionDomain.getId());
        if (null == oldSksDistribution){
            throw new ApiException(SYS_CODE +".updateDistribution.null", "数据为空");
        }
        SksDistribution sksDistribution = makeDistribution(sksDistributionDomain, oldSksDistribution);
        if (null == sksDistribution){
            throw new ApiException(SYS_CODE +".updateDistribution.make", "数据转换失败");
        }
        setDistributionUpdataDefault(sksDistribution);

        updateDistributionModel(sksDistribution);
    }

    /**
     * Returns null for a null id, for a missing row and for a failed read alike.
     */
    @Override
    public SksDistribution getDistribution(Integer id) {
        if (null == id) {
            return null;
        }
        return getDistributionModelById(id);
    }

    /**
     * Ignores a null id; otherwise exactly one row must be removed, or an ApiException is raised.
     */
    @Override
    public void deleteDistribution(Integer id) throws ApiException {
        if (null == id) {
            return ;
        }
        deleteDistributionModel(id);
    }


    /**
     * The same parameter map drives both the list query and the count, so filters match between
     * them. The list is fetched first, then the count, and either failure throws. Only the record
     * count is set on the PageTools object here.
     */
    @Override
    public QueryResult<SksDistribution> queryDistributionPage(Map<String, Object> map) {
        List<SksDistribution> list = queryDistributionModelPage(map);
        QueryResult<SksDistribution> result = new QueryResult<SksDistribution>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countDistribution(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Blank keys return null without a query, and the tenant code and requestid are passed to the
     * mapper as one map.
     */
    @Override
    public SksDistribution getDistributionByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("requestid", requestid);
        return getDistributionModelByCode(paramap);
    }

    /**
     * Blank keys are ignored silently; otherwise the by-code delete must remove exactly one row.
     */
    @Override
    public void deleteDistributionByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("requestid", requestid);
        delDistributionModelByCode(paramap);
    }



    /**
     * Makes a remote call through the inherited getForObject using the service code string, and
     * casts the result to RsClasstreeDomain. A blank code or tenant is logged and returns null
     * without a call.
     */
    protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode, String tenantCode){
        if(StringUtils.isBlank(classtreeEocode)  || StringUtils.isBlank(tenantCode)){
            this.logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
            return null;
        }
        Map<String,Object> param=new HashMap<String,Object>();
        param.put("classtreeEocode",classtreeEocode);
        param.put("tenantCode",tenantCode);
        Map<String,Object> paramMap=new HashMap<String,Object>();
        // The lookup gets a single "map" entry whose value is the JSON text of the two keys, not
        // the keys as separate parameters.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        RsClasstreeDomain rsClasstreeDomain=(RsClasstreeDomain) this.getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class, paramMap);
        return rsClasstreeDomain;
    }


    /**
     * Builds a failure envelope with code "-1" and success false; the error code goes in dataObj
     * and the text in msg. For example, ("E1","bad") gives a JSON object holding those four
     * fields.
     */
    protected String makeErrorReturn(String errorCode, String msg){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", "-1");
        map.put("success", false);
        map.put("dataObj", errorCode);
        map.put("msg", msg);
        return JsonUtil.buildNormalBinder().toJson(map);
    }
    /**
     * Builds the matching success envelope with code "200" and success true, with the payload
     * under dataObj serialized by the same JSON binder.
     */
    protected String makeSuccessReturn(Object dataObj){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", "200");
        map.put("success", true);
        map.put("dataObj", dataObj);
        map.put("msg", "成功");
        return JsonUtil.buildNormalBinder().toJson(map);
    }



    /**
     * Runs alone without the mapper or Spring: it fills two domain fields with sample values and
     * prints the domain as JSON.
     */
    public static void main(String[] args){

        SksDistributionDomain domain=new SksDistributionDomain();
        domain.setDzxl("{\"classtreeShopcode\":\"826967206309171269\"}");
        domain.setTenantCode("606480622092365916");
        System.out.println(JsonUtil.buildNormalBinder().toJson(domain));
    }
}

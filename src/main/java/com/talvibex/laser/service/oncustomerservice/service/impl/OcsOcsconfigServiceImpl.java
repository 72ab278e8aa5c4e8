/*
 * Stores and reads customer-service config records through a mapper, and joins each record to the
 * service object and service config rows that it references. Writes run in one order: validate the
 * domain, copy it onto a model, fill defaults or timestamps, then call the mapper. Write failures
 * become ApiException, while most read failures are logged and give null or zero. Caller lookups
 * in queryOcsconfigList first narrow the query by memberCode, then tginfoCode, then proappCode.
 * For each record found, they resolve the service under the record's tenant and then under the
 * fixed tenant code 00000000, and nest its config rows.
 */
package com.talvibex.laser.service.oncustomerservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.dao.OcsOcsconfigMapper;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsconfigDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsconfigReDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceConfReDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceReDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsconfig;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcservice;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcserviceConf;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcsconfigService;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcserviceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from logging, the only state is the two collaborators set through the setters below.
 * Nothing checks them for null, so both must be injected before any public method is called.
 */
public class OcsOcsconfigServiceImpl extends BaseServiceImpl implements OcsOcsconfigService{
    /**
     * Used as the prefix of every log entry and ApiException code, for example
     * "ocs.OcsOcsconfigServiceImpl.saveOcsconfigModel.ex".
     */
    private static final String SYS_CODE = "ocs.OcsOcsconfigServiceImpl";

    private OcsOcsconfigMapper ocsOcsconfigMapper;

    private OcsOcserviceService ocsOcserviceService;

    public void setOcsOcsconfigMapper(OcsOcsconfigMapper ocsOcsconfigMapper) {
        this.ocsOcsconfigMapper = ocsOcsconfigMapper;
    }

    public void setOcsOcserviceService(OcsOcserviceService ocsOcserviceService) {
        this.ocsOcserviceService = ocsOcserviceService;
    }

    /**
     * Timestamps come from the database clock through the mapper, not from the JVM. On failure it
     * logs and returns null, so gmtCreate or gmtModified can end up null without an error.
     */
    private Date getSysDate(){
        try{
            return this.ocsOcsconfigMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid. Each problem appends a message ending in ';', and callers treat
     * any non-blank result as a failure. A null domain returns its message at once, so the later
     * getTenantCode call never sees null.
     */
    private String checkOcsconfig(OcsOcsconfigDomain ocsOcsconfigDomain){
        if(null == ocsOcsconfigDomain){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(ocsOcsconfigDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Only dataState, gmtCreate and ocsconfigCode are filled when absent; gmtModified is always
     * overwritten. A blank code gets a fresh UUID string from the base class, and that value is
     * what saveOcsconfig returns. getSysDate is called separately for each timestamp, so the two
     * dates come from two database reads.
     */
    private void setOcsconfigDefault(OcsOcsconfig ocsOcsconfig){
        if(null == ocsOcsconfig){
            return;
        }
        if(null == ocsOcsconfig.getDataState()){
            ocsOcsconfig.setDataState(0);
        }
        if(null == ocsOcsconfig.getGmtCreate()){
            ocsOcsconfig.setGmtCreate(this.getSysDate());
        }
        ocsOcsconfig.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(ocsOcsconfig.getOcsconfigCode())){
            ocsOcsconfig.setOcsconfigCode(createUUIDString());
        }
    }

    /**
     * If the mapper throws, or returns a null that fails auto-unboxing inside the try, the error
     * is logged and 0 is returned.
     */
    private int getOcsconfigMaxCode(){
        int code = 0;
        try {
            return this.ocsOcsconfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOcsconfigMaxCode", e);
        }
        return code;
    }
    /**
     * Only gmtModified is stamped. gmtCreate and dataState keep the values copied from the stored
     * row.
     */
    private void setOcsconfigUpdataDefault(OcsOcsconfig ocsOcsconfig){
        if(null == ocsOcsconfig){
            return;
        }
        ocsOcsconfig.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. Any mapper error is wrapped with the ".ex" code and its
     * cause.
     */
    private void saveOcsconfigModel(OcsOcsconfig ocsOcsconfig) throws ApiException {
        if (null == ocsOcsconfig) {
            return;
        }
        try{
            this.ocsOcsconfigMapper.insert(ocsOcsconfig);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveOcsconfigModel.ex", e);
        }
    }

    /**
     * The whole list goes to a single insertBatch call, and a null or empty list returns before
     * touching the mapper.
     */
    private void saveOcsconfigBatchModel(List<OcsOcsconfig> ocsOcsconfigList) throws ApiException{
        if (null == ocsOcsconfigList || ocsOcsconfigList.isEmpty()) {
            return;
        }
        try{
            this.ocsOcsconfigMapper.insertBatch(ocsOcsconfigList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveOcsconfigBatchModel.ex", e);
        }
    }

    /**
     * A missing id, a missing row and a mapper error all give null, so callers cannot tell them
     * apart.
     */
    private OcsOcsconfig getOcsconfigModelById(Integer ocsconfigId){
        if(null == ocsconfigId){
            return null;
        }
        try{
            return this.ocsOcsconfigMapper.selectByPrimaryKey(ocsconfigId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOcsconfigModelById", e);
            return null;
        }
    }

    private OcsOcsconfig getOcsconfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return this.ocsOcsconfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcsconfigModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is unchecked. Exactly one row
     * must be deleted: a count of 0 or of 2 or more raises the ".num" error after the mapper call
     * has already run.
     */
    private void delOcsconfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = this.ocsOcsconfigMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delOcsconfigModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".delOcsconfigModelByCode.num");
        }
    }

    /**
     * A null id returns silently. Otherwise the rule matches delete-by-code: exactly one affected
     * row, or ApiException.
     */
    private void deleteOcsconfigModel(Integer ocsconfigId) throws ApiException{
        if(null == ocsconfigId){
            return;
        }
        int i =0;
        try{
            i = this.ocsOcsconfigMapper.deleteByPrimaryKey(ocsconfigId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteOcsconfigModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".deleteOcsconfigModel.num");
        }
    }


    /**
     * Requires exactly one updated row. In updateOcsconfig the model carries the id of the row
     * loaded just before.
     */
    private void updateOcsconfigModel(OcsOcsconfig ocsOcsconfig) throws ApiException{
        if(null == ocsOcsconfig){
            return;
        }
        int i =0;
        try{
            i = this.ocsOcsconfigMapper.updateByPrimaryKeySelective(ocsOcsconfig);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateOcsconfigModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".updateOcsconfigModel.num");
        }
    }

    /**
     * oldDataState goes to the mapper unchecked and may be null. Unlike the delete and update
     * helpers, any positive count is accepted here; only 0 or less raises ".null".
     */
    private void updateStateOcsconfigModel(Integer ocsconfigId, Integer dataState, Integer oldDataState) throws ApiException{
        if(null == ocsconfigId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ocsconfigId", ocsconfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i =0;
        try{
            i = this.ocsOcsconfigMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateOcsconfigModel.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStateOcsconfigModel.null");
        }
    }

    /**
     * Only ocsconfigCode and dataState are guarded, so a null tenantCode is passed on in the map
     * as is.
     */
    private void updateStateOcsconfigModelByCode(String tenantCode, String ocsconfigCode, Integer dataState, Integer oldDataState) throws ApiException{
        if(StringUtils.isBlank(ocsconfigCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocsconfigCode", ocsconfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try{
            i = this.ocsOcsconfigMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateOcsconfigModelByCode.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStateOcsconfigModelByCode.null");
        }
    }

    /**
     * With a target given, the domain's properties are copied over it. updateOcsconfig uses this
     * to overlay the request on the stored row. A copy failure is logged and gives null instead of
     * throwing.
     */
    private OcsOcsconfig makeOcsconfig(OcsOcsconfigDomain ocsOcsconfigDomain, OcsOcsconfig ocsOcsconfig) {
        if(null == ocsOcsconfigDomain){
            return null;
        }
        if(null == ocsOcsconfig){
            ocsOcsconfig = new OcsOcsconfig();
        }
        try{
            BeanUtils.copyAllPropertys(ocsOcsconfig, ocsOcsconfigDomain);
            return ocsOcsconfig;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeOcsconfig", e);
            return null;
        }
    }

    private OcsOcsconfigReDomain makeOcsOcsconfigReDomain(OcsOcsconfig ocsOcsconfig) {
        if(null == ocsOcsconfig){
            return null;
        }
        OcsOcsconfigReDomain ocsOcsconfigReDomain = new OcsOcsconfigReDomain();
        try{
            BeanUtils.copyAllPropertys(ocsOcsconfigReDomain, ocsOcsconfig);
            return ocsOcsconfigReDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeOcsOcsconfigReDomain", e);
            return null;
        }
    }

    /**
     * The map goes to the mapper unchanged, so any paging or filter keys the caller put in it
     * apply. A mapper error gives null, not an empty list.
     */
    private List<OcsOcsconfig> queryOcsconfigModelPage(Map<String, Object> map){
        try{
            return this.ocsOcsconfigMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryOcsconfigModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countOcsconfig(Map<String, Object> map) {
        int count = 0;
        try{
            count = this.ocsOcsconfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countOcsconfig", e);
        }
        return count;
    }

    /**
     * Builds the model without touching the database, so in a batch every element is validated and
     * built before any insert. A single invalid element aborts the whole batch with nothing
     * written.
     */
    private OcsOcsconfig createOcsOcsconfig (OcsOcsconfigDomain ocsOcsconfigDomain) {
        String errorMsg = this.checkOcsconfig(ocsOcsconfigDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveOcsconfig.checkOcsconfig", errorMsg);
        }
        OcsOcsconfig ocsOcsconfig = this.makeOcsconfig(ocsOcsconfigDomain, null);
        this.setOcsconfigDefault(ocsOcsconfig);
        return ocsOcsconfig;
    }

    @Override
    public String saveOcsconfig(OcsOcsconfigDomain ocsOcsconfigDomain) throws ApiException {
        OcsOcsconfig ocsOcsconfig = this.createOcsOcsconfig(ocsOcsconfigDomain);
        this.saveOcsconfigModel(ocsOcsconfig);
        // This is the caller's code if one was given, otherwise the UUID filled in by
        // setOcsconfigDefault.
        return ocsOcsconfig.getOcsconfigCode();
    }

    @Override
    public String saveOcsconfigBatch(List<OcsOcsconfigDomain> ocsOcsconfigDomainList) throws ApiException {
        if (null == ocsOcsconfigDomainList || ocsOcsconfigDomainList.isEmpty()) {
            return null;
        }
        List<OcsOcsconfig> ocsOcsconfigList = new ArrayList<OcsOcsconfig>();

        String code = "";
        for (OcsOcsconfigDomain ocsOcsconfigDomain : ocsOcsconfigDomainList) {
            OcsOcsconfig ocsOcsconfig = this.createOcsOcsconfig(ocsOcsconfigDomain);
            code = ocsOcsconfig.getOcsconfigCode();
            ocsOcsconfigList.add(ocsOcsconfig);
        }
        this.saveOcsconfigBatchModel(ocsOcsconfigList);

        return code;
    }

    @Override
    public void updateOcsconfigState(Integer ocsconfigId, Integer dataState, Integer oldDataState) throws ApiException {
        // Delegates unchanged; see updateStateOcsconfigModel for the null and count rules.
        this.updateStateOcsconfigModel(ocsconfigId, dataState, oldDataState);
    }

    @Override
    public void updateOcsconfigStateByCode(String tenantCode, String ocsconfigCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateOcsconfigModelByCode(tenantCode, ocsconfigCode, dataState, oldDataState);
    }

    @Override
    public void updateOcsconfig(OcsOcsconfigDomain ocsOcsconfigDomain) throws ApiException {
        // The domain must carry an ocsconfigId. A null or unknown id makes the lookup return null,
        // which raises the ".null" ApiException before any copy or write.
        String errorMsg = this.checkOcsconfig(ocsOcsconfigDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateOcsconfig.checkOcsconfig", errorMsg);
        }
        OcsOcsconfig oldOcsOcsconfig = this.getOcsconfigModelById(ocsOcsconfigDomain.getOcsconfigId());
        if(null == oldOcsOcsconfig){
            throw new ApiException(SYS_CODE+".updateOcsconfig.null", "数据为空");
        }
        OcsOcsconfig ocsOcsconfig = this.makeOcsconfig(ocsOcsconfigDomain, oldOcsOcsconfig);
        this.setOcsconfigUpdataDefault(ocsOcsconfig);
        this.updateOcsconfigModel(ocsOcsconfig);
    }

    @Override
    public OcsOcsconfig getOcsconfig(Integer ocsconfigId) {
        // Null for a null id, a missing row or a read error.
        return this.getOcsconfigModelById(ocsconfigId);
    }

    @Override
    public void deleteOcsconfig(Integer ocsconfigId) throws ApiException {
        // A null id is a silent no-op; otherwise exactly one row must be deleted.
        this.deleteOcsconfigModel(ocsconfigId);
    }

    /**
     * The record count is taken from a separate count query on the same map, so it may differ from
     * the list size under paging. A null list from a failed query is returned as an empty page.
     */
    @Override
    public QueryResult<OcsOcsconfig> queryOcsconfigPage(Map<String, Object> map) {
        List<OcsOcsconfig> ocsOcsconfigList = this.queryOcsconfigModelPage(map);
        if (null == ocsOcsconfigList) {
            ocsOcsconfigList = new ArrayList<>();
        }
        // Each row costs one extra service lookup under the record's own tenant only. There is no
        // fallback tenant here, unlike queryOcsconfigList, so the attached service may be null.
        for (OcsOcsconfig ocsOcsconfig : ocsOcsconfigList) {
            //把客服服务的对象放进来
            OcsOcservice ocserviceByCode = ocsOcserviceService.getOcserviceByCode(ocsOcsconfig.getTenantCode(), ocsOcsconfig.getOcserviceCode());
            ocsOcsconfig.setOcsOcservice(ocserviceByCode);
        }
        QueryResult<OcsOcsconfig> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countOcsconfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocsOcsconfigList);
        return queryResult;
    }



    @Override
    public List<OcsOcsconfigReDomain> queryOcsconfigList(Map<String, Object> params) {
        // classifiedQuery removes memberCode, tginfoCode and proappCode from params as it goes.
        // The caller's map is changed, and the log line below prints the reduced map.
        List<OcsOcsconfig> ocsOcsconfigList = classifiedQuery(params);
        // No records gives null, not an empty list.
        if (ListUtil.isEmpty(ocsOcsconfigList)){
            logger.error(SYS_CODE+"queryOcsconfigList.ocsOcsconfigList", params.toString());
            return null; //没有配置
        }
        List<OcsOcsconfigReDomain> ocsOcsconfigReDomainList = new ArrayList<>();
        // If any one record's service cannot be resolved or converted, the whole method returns
        // null and drops records already built.
        for (OcsOcsconfig ocsOcsconfig : ocsOcsconfigList) {
            OcsOcsconfigReDomain ocsOcsconfigReDomain = this.makeOcsOcsconfigReDomain(ocsOcsconfig);
            //先查租户的配置，没有再查平台的
            OcsOcservice ocsOcservice = ocsOcserviceService.getOcserviceByCode(ocsOcsconfig.getTenantCode(), ocsOcsconfig.getOcserviceCode());
            if(null == ocsOcservice){
                ocsOcservice = ocsOcserviceService.getOcserviceByCode("00000000", ocsOcsconfig.getOcserviceCode());
            }
            if(null == ocsOcservice){
                logger.error(SYS_CODE+"queryOcsconfigList.ocsOcservice", "00000000=======" + ocsOcsconfig.getOcserviceCode());
                return null; //平台也没有配置
            }
            OcsOcserviceReDomain ocsOcserviceReDomain = this.makeOcsOcserviceReDomain(ocsOcservice);
            if(null == ocsOcserviceReDomain){
                logger.error(SYS_CODE+"queryOcsconfigList.ocsOcserviceReDomain", params);
                return null; //平台配置有和没有一样
            }
            ocsOcsconfigReDomain.setOcsOcserviceReDomain(ocsOcserviceReDomain);
            ocsOcsconfigReDomainList.add(ocsOcsconfigReDomain);
        }
        return ocsOcsconfigReDomainList;
    }



    /**
     * Copies the service, then loads its config rows under the service's tenant. If there are
     * none, it retries under 00000000. Still none, or any exception, gives null, which in turn
     * makes queryOcsconfigList return null.
     */
    private OcsOcserviceReDomain makeOcsOcserviceReDomain(OcsOcservice ocsOcservice) {
        if (null == ocsOcservice){
            return null;
        }
        OcsOcserviceReDomain ocsOcserviceReDomain = new OcsOcserviceReDomain();
        try {
            BeanUtils.copyAllPropertys(ocsOcserviceReDomain, ocsOcservice);
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", ocsOcservice.getTenantCode());
            map.put("ocserviceCode", ocsOcservice.getOcserviceCode());
            QueryResult<OcsOcserviceConf> qlist = ocsOcserviceService.queryOcserviceConfPage(map);
            if(0 == qlist.getList().size()){
                //没有找到就去找平台的
                map.put("tenantCode", "00000000");
                qlist = ocsOcserviceService.queryOcserviceConfPage(map);
            }
            if(0 == qlist.getList().size()){
                logger.error(SYS_CODE+"makeOcsOcserviceReDomain.qlist", map);
                return null;
            }
            // The list is rebuilt from qlist below. Platform rows loaded as fallback get the
            // service's tenant code first. makeConfList returns null only for an empty input, and
            // qlist is non-empty here.
            List<OcsOcserviceConfReDomain> ocsOcserviceConfReDomains = makeConfList(qlist.getList());
            // map holds 00000000 only when the first query came back empty, so only fallback rows
            // are relabelled. The relabelling runs before the second makeConfList, so the returned
            // list carries the service's tenant code.
            if ("00000000".equals(map.get("tenantCode"))){
                for (OcsOcserviceConf ocsOcserviceConf : qlist.getList()) {
                    ocsOcserviceConf.setTenantCode(ocsOcservice.getTenantCode());
                }
            }
            ocsOcserviceReDomain.setOcsOcserviceConfReDomainList(makeConfList(qlist.getList()));
            return ocsOcserviceReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOcsOcserviceReDomain", e);
            return null;
        }
    }

    /**
     * Null or empty input gives null. A row whose copy fails is logged and skipped, so the output
     * can be shorter than the input.
     */
    private List<OcsOcserviceConfReDomain> makeConfList(List<OcsOcserviceConf> ocsOcserviceConfList) {
        if (ListUtil.isEmpty(ocsOcserviceConfList)){
            return null;
        }
        List<OcsOcserviceConfReDomain> ocsOcserviceConfReDomainList = new ArrayList<>();
        for (OcsOcserviceConf ocsOcserviceConf : ocsOcserviceConfList) {
            OcsOcserviceConfReDomain  ocsOcserviceConfReDomain= new OcsOcserviceConfReDomain();
            try {
                BeanUtils.copyAllPropertys(ocsOcserviceConfReDomain, ocsOcserviceConf);
                ocsOcserviceConfReDomainList.add(ocsOcserviceConfReDomain);
            } catch (Exception e) {
                this.logger.error(SYS_CODE+".makeOcsOcserviceReDomain", e);
            }
        }
        return ocsOcserviceConfReDomainList;
    }

    /**
     * Each step queries with the current params and then removes that step's key, so later steps
     * run with fewer filters. Trace for {tenantCode:T, memberCode:M, tginfoCode:G}: query with M
     * and G; if empty, drop M and query with G; if empty, drop G. proappCode is absent, so the
     * final query runs with only T. params must be non-null, and these three values must be
     * Strings or the casts throw.
     */
    private List<OcsOcsconfig> classifiedQuery(Map<String, Object> params) {
        List<OcsOcsconfig> ocsOcsconfigList = null;
        if(params.containsKey("memberCode") && StringUtils.isNotBlank((String)params.get("memberCode"))){
            //人 查
            ocsOcsconfigList = this.queryOcsconfigModelPage(params);
            // The key is removed even when the result is returned, so the caller's map loses
            // memberCode either way.
            params.remove("memberCode");
            if (ListUtil.isNotEmpty(ocsOcsconfigList)){
                return ocsOcsconfigList;
            }
        }
        if(params.containsKey("tginfoCode") && StringUtils.isNotBlank((String)params.get("tginfoCode"))){
            //商品 查
            ocsOcsconfigList = this.queryOcsconfigModelPage(params);
            params.remove("tginfoCode");
            if (ListUtil.isNotEmpty(ocsOcsconfigList)){
                return ocsOcsconfigList;
            }
        }
        if(params.containsKey("proappCode") && StringUtils.isNotBlank((String)params.get("proappCode"))){
            //应用 查
            ocsOcsconfigList = this.queryOcsconfigModelPage(params);
            params.remove("proappCode");
            if (ListUtil.isNotEmpty(ocsOcsconfigList)){
                return ocsOcsconfigList;
            }
        }
        //上面都不行就来这
        ocsOcsconfigList = this.queryOcsconfigModelPage(params);
        return ocsOcsconfigList;
    }

    @Override
    public OcsOcsconfig getOcsconfigByCode(String tenantCode, String ocsconfigCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocsconfigCode", ocsconfigCode);
        return this.getOcsconfigModelByCode(map);
    }

    @Override
    public void deleteOcsconfigByCode(String tenantCode, String ocsconfigCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ocsconfigCode", ocsconfigCode);
        this.delOcsconfigModelByCode(map);
    }
}

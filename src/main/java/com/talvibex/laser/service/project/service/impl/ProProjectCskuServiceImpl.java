/*
 * Creates, updates, deletes and queries project SKU records through ProProjectCskuMapper, and
 * keeps a matching project-customer-relation record in step through ProProjectCustrelService. On
 * save, the caller's domain object is validated, copied onto a model, given defaults (data state
 * 0, timestamps from the database clock, company from a cached company map, a generated code), and
 * linked to a customer relation from an internal API call; the project-customer relation is then
 * updated or created, and only then is the SKU row inserted. Update follows the same path on top
 * of the row loaded by id. Read helpers log failures and return null or 0, while writes throw
 * ApiException, and delete and update also throw unless exactly one row changed. The mapper and
 * both services are injected through setters and must be set before any method runs.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.ProProjectCskuMapper;
import com.talvibex.laser.service.project.domain.CtCustrel;
import com.talvibex.laser.service.project.domain.OcReorderDomain;
import com.talvibex.laser.service.project.domain.OrgCompany;
import com.talvibex.laser.service.project.domain.ProProjectCskuDomain;
import com.talvibex.laser.service.project.domain.ProProjectCskuReDomain;
import com.talvibex.laser.service.project.domain.ProProjectCustrelDomain;
import com.talvibex.laser.service.project.model.ProProject;
import com.talvibex.laser.service.project.model.ProProjectCsku;
import com.talvibex.laser.service.project.model.ProProjectCustrel;
import com.talvibex.laser.service.project.service.ProProjectCskuService;
import com.talvibex.laser.service.project.service.ProProjectCustrelService;
import com.talvibex.laser.service.project.service.ProProjectService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProProjectCskuServiceImpl extends BaseServiceImpl implements ProProjectCskuService {

    /**
     * Prefix for the log tags and ApiException codes raised here, e.g.
     * "pro.ProProjectCskuServiceImpl.saveProjectCskuModel.ex".
     */
    private static final String SYS_CODE = "pro.ProProjectCskuServiceImpl";

    private ProProjectCskuMapper proProjectCskuMapper;
    private ProProjectCustrelService proProjectCustrelService;

	public void setProProjectCskuMapper(ProProjectCskuMapper proProjectCskuMapper) {
        this.proProjectCskuMapper = proProjectCskuMapper;
    }
	
	
    public void setProProjectCustrelService(ProProjectCustrelService proProjectCustrelService) {
        this.proProjectCustrelService = proProjectCustrelService;
    }


    public void setProProjectService(ProProjectService proProjectService) {
        this.proProjectService = proProjectService;
    }
    /**
     * Used by makeCustrel to look up the project name for a goodsNo; injected through the setter
     * above.
     */
    private ProProjectService proProjectService;





    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; if the
     * query fails it logs and returns null, so gmtCreate or gmtModified can be left null.
     */
    private Date getSysDate() {
        try {
            return proProjectCskuMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise the joined messages; e.g. blank
     * member and tenant codes give "MemberCode为空;TenantCode为空;". Callers treat any non-blank
     * result as a failure and throw it as the ApiException message.
     */
    private String checkProjectCsku(ProProjectCskuDomain proProjectCskuDomain) {
        if (null == proProjectCskuDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(proProjectCskuDomain.getMemberCode())) {
        	str = str + "MemberCode为空;";
        }
        if (StringUtils.isBlank(proProjectCskuDomain.getTenantCode())) {
        	str = str + "TenantCode为空;";
        }
        return str;
    }
    
    /**
     * Fills only the fields the caller left empty, except gmtModified, which is overwritten on
     * every call.
     */
    private void setProjectCskuDefault(ProProjectCsku proProjectCsku) {
        if (null == proProjectCsku) {
            return;
        }
        if (null == proProjectCsku.getDataState()) {
        	proProjectCsku.setDataState(0);
        }
        
        if (null == proProjectCsku.getGmtCreate()) {
        	proProjectCsku.setGmtCreate(getSysDate());
        }
        
        if (StringUtils.isBlank(proProjectCsku.getCompanyCode())) {
	        // The cache field key is memberCode and tenantCode joined by a dash, e.g. member "M1"
	        // and tenant "T1" give "M1-T1". If there is no entry, or the JSON does not parse to a
	        // company, companyCode stays blank, and saveCusetrel then skips the relation lookup
	        // for this model.
	        String str=DisUtil.getMap("OrgCompany-all", proProjectCsku.getMemberCode()+"-"+proProjectCsku.getTenantCode());
	        if(StringUtils.isNotBlank(str)){
	        	OrgCompany orgCompany=(OrgCompany) JsonUtil.buildNormalBinder().getJsonToObject(str, OrgCompany.class);
	        	if(null!=orgCompany){
	        		proProjectCsku.setCompanyCode(orgCompany.getCompanyCode());
	        		proProjectCsku.setCompanyShortname(orgCompany.getCompanyShortname());
	        	}
	        }
        }
        proProjectCsku.setGmtModified(getSysDate());
 
        // A code supplied by the caller is kept; a new one is generated only when it is blank, and
        // saveProjectCsku returns it.
        if (StringUtils.isBlank(proProjectCsku.getProjectCskuCode())) {
        	proProjectCsku.setProjectCskuCode(createUUIDString());
        }
    }

   

    private int getProjectCskuMaxCode() {
        int json = 0;
        try {
            return proProjectCskuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectCskuMaxCode", e);
        }
        return json;
    }

    /**
     * Unlike setProjectCskuDefault, this sets only the modification time, so creation time and
     * state keep the values loaded from the existing row.
     */
    private void setProjectCskuUpdataDefault(ProProjectCsku proProjectCsku) {
        if (null == proProjectCsku) {
            return;
        }
        proProjectCsku.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored; any mapper error is wrapped in ApiException with the
     * ".saveProjectCskuModel.ex" code.
     */
    private void saveProjectCskuModel(ProProjectCsku proProjectCsku) throws ApiException {
        if (null == proProjectCsku) {
            return;
        }
        try {
        	proProjectCskuMapper.insert(proProjectCsku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectCskuModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveProjectCskuBatchModel(List<ProProjectCsku> proProjectCskuList) throws ApiException {
        if (null == proProjectCskuList || proProjectCskuList.isEmpty()) {
            return;
        }
        try {
        	proProjectCskuMapper.insertBatch(proProjectCskuList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectCskuBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row has that id and when the query throws, so callers cannot tell
     * the two cases apart.
     */
    private ProProjectCsku getProjectCskuModelById(Integer projectCskuId) {
        if (null == projectCskuId) {
            return null;
        }
        try {
            return proProjectCskuMapper.selectByPrimaryKey(projectCskuId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectCskuModelById", e);
            return null;
        }
    }

    /**
     * Like the lookup by id, this returns null both for no match and for a failed query.
     */
    private ProProjectCsku getProjectCskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return proProjectCskuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectCskuModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row counts as success; zero or several rows throw the ".num" code, and a
     * mapper error throws ".ex".
     */
    private void delProjectCskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = proProjectCskuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectCskuModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delProjectCskuModelByCode.num");
        }
    }

    /**
     * A null id does nothing; otherwise exactly one row must be deleted, or ApiException is
     * thrown.
     */
    private void deleteProjectCskuModel(Integer projectCskuId) throws ApiException {
        if (null == projectCskuId) {
            return;
        }
        int count = 0;
        try {
        	count = proProjectCskuMapper.deleteByPrimaryKey(projectCskuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectCskuModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteProjectCskuModel.num");
        }
    }

    /**
     * Exactly one row must match the model's primary key; any other count throws
     * ".updateProjectCskuModel.num".
     */
    private void updateProjectCskuModel(ProProjectCsku proProjectCsku) throws ApiException {
        if (null == proProjectCsku) {
            return;
        }
        int count = 0;
        try {
            count = proProjectCskuMapper.updateByPrimaryKeySelective(proProjectCsku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectCskuModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateProjectCskuModel.num");
        }
    }

    /**
     * Unlike update and delete, any positive count is accepted here; only zero affected rows
     * throws. oldDataState is put in the map even when null, and the mapper decides how it is
     * used.
     */
    private void updateStateProjectCskuModel(Integer projectCskuId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == projectCskuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectCskuId", projectCskuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = proProjectCskuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCskuModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCskuModel.null");
        }
    }

    /**
     * Only projectCskuCode and dataState are checked; tenantCode goes to the mapper as given, even
     * if blank or null.
     */
    private void updateStateProjectCskuModelByCode(String tenantCode, String projectCskuCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(projectCskuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("projectCskuCode", projectCskuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = proProjectCskuMapper.updateStateByCode(map);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCskuModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectCskuModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * update passes the row loaded from the database. If the copy throws, it logs and returns
     * null.
     */
    private ProProjectCsku makeProjectCsku(ProProjectCskuDomain proProjectCskuDomain, ProProjectCsku proProjectCsku) {
        if (null == proProjectCskuDomain) {
            return null;
        }
        if (null == proProjectCsku) {
            proProjectCsku = new ProProjectCsku();
        }
        try {
            BeanUtils.copyAllPropertys(proProjectCsku, proProjectCskuDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProjectCsku", e);
            return null;
        }
        return proProjectCsku;
    }

    private ProProjectCskuReDomain makeProProjectCskuReDomain(ProProjectCsku proProjectCsku) {
        if (null == proProjectCsku) {
            return null;
        }
        ProProjectCskuReDomain proProjectCskuReDomain = new ProProjectCskuReDomain();
        try {
            BeanUtils.copyAllPropertys(proProjectCskuReDomain, proProjectCsku);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProProjectCskuReDomain", e);
            return null;
        }
        return proProjectCskuReDomain;
    }

    /**
     * On a query error this logs and returns null, and queryProjectCskuPage puts that null list
     * into its result as it is.
     */
    private List<ProProjectCsku> queryProjectCskuModelPage(Map<String, Object> parammap) {
        try {
            return proProjectCskuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectCskuModel", e);
            return null;
        }
    }

    /**
     * 查询数量
     */
    private int countProjectCsku(Map<String, Object> map) {
        // A failed count is logged and reported as 0 records.
        int countProjectCsku = 0;
        try {
            countProjectCsku = proProjectCskuMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProjectCsku", e);
        }
        return countProjectCsku;
    }

    /**
     * Order: validate, copy, fill defaults, fetch the customer relation only if the caller gave no
     * custrelCode, then update or create the project-customer relation. The SKU row is not
     * inserted here; the caller inserts it after all of this.
     */
    private ProProjectCsku createProProjectCsku(ProProjectCskuDomain proProjectCskuDomain) {
        String checkProjectCsku = this.checkProjectCsku(proProjectCskuDomain);
        if (StringUtils.isNotBlank(checkProjectCsku)) {
            throw new ApiException(SYS_CODE + ".saveProjectCsku.checkProjectCsku", checkProjectCsku);
        }
        ProProjectCsku proProjectCsku = this.makeProjectCsku(proProjectCskuDomain, null);
        this.setProjectCskuDefault(proProjectCsku);
        
        // saveCusetrel writes the relation it fetches onto the model, but saveCustrel below reads
        // the domain object, so it uses the caller's custrelCode and companyCode, not the values
        // filled in on the model.
        if (StringUtils.isBlank(proProjectCsku.getCustrelCode())) {
	        saveCusetrel(proProjectCsku);
        }
        this.saveCustrel(proProjectCskuDomain); //保存合作关系服务使用
        
        return proProjectCsku;
    }
    
    /**
     * Starts from a copy of the existing relation when one is passed (copy errors are ignored),
     * then overwrites company, relation, employee, project and tenant from the SKU domain. goodsNo
     * is used as the project code, and an unknown project throws ".makeCustrel.proProject".
     */
    private ProProjectCustrelDomain makeCustrel(ProProjectCskuDomain proProjectCskuDomain,ProProjectCustrel proProjectCustrel) {
        if (null == proProjectCskuDomain) {
            return null;
        }
        ProProjectCustrelDomain proProjectCustrelDomain=new ProProjectCustrelDomain();
        if(null!=proProjectCustrel){
            try {
            	BeanUtils.copyAllPropertys(proProjectCustrelDomain, proProjectCustrel);
            } catch (Exception e) {
            }
        }
        proProjectCustrelDomain.setCompanyCode(proProjectCskuDomain.getCompanyCode());
        proProjectCustrelDomain.setCustrelCode(proProjectCskuDomain.getCustrelCode());
        proProjectCustrelDomain.setCustrelName(proProjectCskuDomain.getCustrelName());
        proProjectCustrelDomain.setEmployeeCode(proProjectCskuDomain.getEmployeeCode());
        proProjectCustrelDomain.setEmployeeName(proProjectCskuDomain.getEmployeeName());
        proProjectCustrelDomain.setProjectCode(proProjectCskuDomain.getGoodsNo());
        ProProject proProject=proProjectService.getProjectByCode(proProjectCskuDomain.getTenantCode(), proProjectCskuDomain.getGoodsNo());
        if(null==proProject){
            throw new ApiException(SYS_CODE + ".makeCustrel.proProject");
        }
        proProjectCustrelDomain.setProjectName(proProject.getProjectName());
        proProjectCustrelDomain.setTenantCode(proProjectCskuDomain.getTenantCode());
        return proProjectCustrelDomain;
    }
    //根据合作关系 查询或者新增 并带出 联系人信息
    private void saveCusetrel(ProProjectCsku proProjectCsku) {
        // Skipped silently when the model has no company code, e.g. when the company cache lookup
        // in setProjectCskuDefault found nothing.
        if (null == proProjectCsku) {
            return;
        }
        if (StringUtils.isBlank(proProjectCsku.getCompanyCode())) {
            return;
        }
    
        // The internal API gets memberBcode as userinfoCode. A blank reply or one that does not
        // parse to CtCustrel throws, which aborts the save or update that called this.
        String cuscrelApiCode = "ct.custrel.saveCustrelByUserinfoCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", proProjectCsku.getMemberBcode());
        paramMap.put("employeeCode", proProjectCsku.getEmployeeCode());
        paramMap.put("companyCode", proProjectCsku.getCompanyCode());
        paramMap.put("tenantCode", proProjectCsku.getTenantCode());
        String json = this.internalInvoke(cuscrelApiCode, paramMap);
            
        if (StringUtils.isBlank(json)) {
            throw new ApiException(SYS_CODE + ".saveCusetrel.json");
        }
        CtCustrel ctCustrel=(CtCustrel)JsonUtil.buildNormalBinder().getJsonToObject(json, CtCustrel.class);
        
        if(null==ctCustrel){
            throw new ApiException(SYS_CODE + ".saveCusetrel.ctCustrel");
        }
        // The relation's code, name, phone and QQ are written onto the model, so they are stored
        // with the SKU row.
        proProjectCsku.setCustrelCode(ctCustrel.getCustrelCode());
        proProjectCsku.setCustrelName(ctCustrel.getCustrelName());
        proProjectCsku.setMemberContactPhone(ctCustrel.getCustrelConPhone());
        proProjectCsku.setMemberContactQq(ctCustrel.getCustrelConQq());
    }

    /**
     * Returns the SKU code, which is the generated value when the caller gave none.
     */
    @Override
    public String saveProjectCsku(ProProjectCskuDomain proProjectCskuDomain) throws ApiException {
        ProProjectCsku proProjectCsku = this.createProProjectCsku(proProjectCskuDomain);
        this.saveProjectCskuModel(proProjectCsku);
        return proProjectCsku.getProjectCskuCode();
    }

    /**
     * Each item is fully prepared, including its relation writes, before the single batch insert.
     * If any item throws, nothing from the list is inserted, but relation changes for earlier
     * items have already been made. Returns the code of the last item only, or null for a null or
     * empty list.
     */
    @Override
    public String saveProjectCskuBatch(List<ProProjectCskuDomain> proProjectCskuDomainList) throws ApiException {
        if (null == proProjectCskuDomainList || proProjectCskuDomainList.isEmpty()) {
            return null;
        }
        List<ProProjectCsku> proProjectCskuList = new ArrayList<ProProjectCsku>();
        
        String reorderCode="";
        
        for (ProProjectCskuDomain proProjectCskuDomain : proProjectCskuDomainList) {
            
            logger.error("proProjectCskuDomain+++++++++" + JsonUtil.buildNonDefaultBinder().toJson(proProjectCskuDomain));
            ProProjectCsku proProjectCsku = this.createProProjectCsku(proProjectCskuDomain);
            
            // Reassigned on each pass, so after the loop it holds the last item's code; e.g. with
            // items coded A, B and C it returns C.
            reorderCode=proProjectCsku.getProjectCskuCode();
            proProjectCskuList.add(proProjectCsku);
        }
        saveProjectCskuBatchModel(proProjectCskuList);
        return reorderCode;
    }

    /**
     * Delegates to updateStateProjectCskuModel; a null id or state does nothing, and zero affected
     * rows throws.
     */
    @Override
    public void updateProjectCskuState(Integer projectCskuId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectCskuModel(projectCskuId, dataState, oldDataState);
    }

    /**
     * Delegates to updateStateProjectCskuModelByCode, which checks only the code and the new
     * state.
     */
    @Override
    public void updateProjectCskuStateByCode(String tenantCode, String projectCskuCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectCskuModelByCode(tenantCode, projectCskuCode, dataState, oldDataState);
    }

    /**
     * A null projectCskuId makes the row lookup return null, which is reported as "数据为空". Unlike
     * save, the customer-relation API is called even when custrelCode is already set, so the
     * model's relation fields are refreshed on every update.
     */
    @Override
    public void updateProjectCsku(ProProjectCskuDomain proProjectCskuDomain) throws ApiException {
        String checkProjectCsku = this.checkProjectCsku(proProjectCskuDomain);
        if (StringUtils.isNotBlank(checkProjectCsku)) {
            throw new ApiException(SYS_CODE + ".updateProjectCsku.checkProjectCsku", checkProjectCsku);
        }
        ProProjectCsku oldProProjectCsku = this.getProjectCskuModelById(proProjectCskuDomain.getProjectCskuId());
        if (null == oldProProjectCsku) {
            throw new ApiException(SYS_CODE + ".updateProjectCsku.null", "数据为空");
        }
        ProProjectCsku proProjectCsku = this.makeProjectCsku(proProjectCskuDomain,oldProProjectCsku);
        this.saveCusetrel(proProjectCsku);
        this.setProjectCskuUpdataDefault(proProjectCsku);
        this.updateProjectCskuModel(proProjectCsku);
        this.saveCustrel(proProjectCskuDomain);
    }
    
    /**
     * Updates or creates the project-customer relation keyed by company, custrelCode, goodsNo as
     * projectCode, and tenant. A blank domain companyCode skips it entirely.
     */
    private void saveCustrel(ProProjectCskuDomain proProjectCskuDomain) {
        if (null == proProjectCskuDomain) {
            return;
        }
        if (StringUtils.isBlank(proProjectCskuDomain.getCompanyCode())) {
            return;
        }
        
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("companyCode", proProjectCskuDomain.getCompanyCode());
        paramMap.put("custrelCode", proProjectCskuDomain.getCustrelCode());
        paramMap.put("projectCode", proProjectCskuDomain.getGoodsNo());
        paramMap.put("tenantCode", proProjectCskuDomain.getTenantCode());
        
        QueryResult<ProProjectCustrel> qlist=proProjectCustrelService.queryProjectCustrelPage(paramMap);
        logger.error("qlist+++"+JsonUtil.buildNonDefaultBinder().toJson(qlist));
        // When matches exist, the first one in the result list is updated with the SKU's values;
        // otherwise a new relation is saved.
        if(null!=qlist&&null!=qlist.getRows()&&!qlist.getRows().isEmpty()){
            //有数据
            ProProjectCustrelDomain proProjectCustrelDomain=this.makeCustrel(proProjectCskuDomain, qlist.getList().get(0));
            logger.error("proProjectCustrelDomain+++"+JsonUtil.buildNonDefaultBinder().toJson(proProjectCustrelDomain));
            proProjectCustrelService.updateProjectCustrel(proProjectCustrelDomain);
            
        }else{
            //无信息 新增处理
            ProProjectCustrelDomain proProjectCustrelDomain=this.makeCustrel(proProjectCskuDomain, null);
            proProjectCustrelService.saveProjectCustrel(proProjectCustrelDomain);
        }
    }

    @Override
    public ProProjectCsku getProjectCsku(Integer projectCskuId) {
        return this.getProjectCskuModelById(projectCskuId);
    }

    @Override
    public void deleteProjectCsku(Integer projectCskuId) throws ApiException {
        this.deleteProjectCskuModel(projectCskuId);
    }

    /**
     * The list and the count come from separate queries with the same map, so if the list query
     * fails the result holds a null list with whatever count was found.
     */
    @Override
    public QueryResult<ProProjectCsku> queryProjectCskuPage(Map<String, Object> map) {
        List<ProProjectCsku> list = this.queryProjectCskuModelPage(map);
        QueryResult<ProProjectCsku> queryResult = new QueryResult<ProProjectCsku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countProjectCsku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Returns null for no match and for a failed query alike.
     */
    @Override
    public ProProjectCsku getProjectCskuByCode(String tenantCode, String projectCskuCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("projectCskuCode", projectCskuCode);
        return this.getProjectCskuModelByCode(map);
    }

    /**
     * The map always holds both keys, even when their values are null, so the empty-map guard in
     * delProjectCskuModelByCode does not stop the call; exactly one row must be deleted.
     */
    @Override
    public void deleteProjectCskuByCode(String tenantCode, String projectCskuCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("projectCskuCode", projectCskuCode);
        this.delProjectCskuModelByCode(map);
    }
    
    @Override
    public OcReorderDomain saveProjectCskuBatchByCon(List<ProProjectCskuDomain> proProjectCskuDomainList) throws ApiException{
        String reorderCode=this.saveProjectCskuBatch(proProjectCskuDomainList);
        OcReorderDomain ocReorderDomain=new OcReorderDomain();
        // The contract code and tenant come from the first item only. An empty or null list
        // makes the batch return null and leaves them unset.
        ocReorderDomain.setReorderCode(reorderCode);
        if (null != proProjectCskuDomainList && !proProjectCskuDomainList.isEmpty()) {
            ocReorderDomain.setContractBillcode(proProjectCskuDomainList.get(0).getContractBillcode());
            ocReorderDomain.setTenantCode(proProjectCskuDomainList.get(0).getTenantCode());
        }
        // A blank reorderCode, e.g. from a null or empty list, gives order state "3"; any returned
        // code gives "2". Failures inside the batch throw and never reach this point.
        if(StringUtils.isBlank(reorderCode)){
            ocReorderDomain.setOrderState("3");
        }else{
            ocReorderDomain.setOrderState("2");
        }
        return ocReorderDomain;
        
    }
    
}

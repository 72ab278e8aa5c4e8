/*
 * Keeps one report row per user and rebuilds it from contract data. The public methods check a
 * domain object, copy it onto a new or loaded model, and fill defaults such as state, timestamps
 * and a generated sheet code. Each then makes one mapper call. The private helpers wrap the mapper
 * calls: write failures become ApiException, while read failures are logged and returned as null
 * or 0. generateAndUpdateReportForms ties these together: it lists a tenant's users through the
 * user base service, fetches each user's contracts through a remote query, and sums contract
 * amounts into age buckets. It then updates existing report rows or batch-inserts new ones; the
 * mapper and the user base service must be injected through the setters first.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmReportFormsMapper;
import com.talvibex.laser.service.user.domain.OcContractReDomain;
import com.talvibex.laser.service.user.domain.UmReportFormsDomain;
import com.talvibex.laser.service.user.domain.UmReportFormsReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.model.UmReportForms;
import com.talvibex.laser.service.user.service.UmReportFormsService;
import com.talvibex.laser.service.user.service.UserBaseService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmReportFormsServiceImpl extends BaseServiceImpl implements UmReportFormsService {
	
	/**
	 * Prefix for every log key and ApiException code raised here, so a failed insert reports as
	 * SYS_CODE followed by ".saveReportFormsModel.ex".
	 */
	private static final String SYS_CODE = "um.USER.UmReportFormsServiceImpl"; 
    
    /** 导入用户基础服务接入 **/
    private UserBaseService userBaseService;
    /**
     * Injected dependency; generateAndUpdateReportForms calls it without a null check, so it must
     * be set before that method runs.
     */
    public void setUserBaseService(UserBaseService userBaseService) {
		this.userBaseService = userBaseService;
	}

    private UmReportFormsMapper umReportFormsMapper;

    /**
     * Injected mapper; every private model helper below goes through it.
     */
    public void setUmReportFormsMapper(UmReportFormsMapper umReportFormsMapper) {
        this.umReportFormsMapper = umReportFormsMapper;
    }
    
    
    
    // 获取当前时间
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    //校验数据，包含新增和修改的情况
    private String checkReportForms(UmReportFormsDomain umReportFormsDomain){
        // Returns an empty string when the domain passes; the only field rule is a non-blank
        // tenant code, and callers treat any non-blank result as a failure.
        String errorMessage = "";
        if (null == umReportFormsDomain) {
            errorMessage = "参数为空";
            return errorMessage;
        }
        if (StringUtils.isBlank( umReportFormsDomain.getTenantCode() )) {
            errorMessage += "TenantCode为空;";
        }        
        return errorMessage;
    }
    
    //存储数据的初始化
    private void setReportFormsDefault(UmReportForms umReportForms){
        if (null ==  umReportForms) {
            return;
        }       
        // A missing state defaults to 0, while a state supplied by the domain is kept.
        if (null ==  umReportForms.getDataState()) {
            umReportForms.setDataState(0);
        }
        Date sysdate = getSysDate();
        // Creation time is kept when the caller supplied one, but modification time is reset to
        // now on each call.
        if (null == umReportForms.getGmtCreate()) {
        	umReportForms.setGmtCreate(sysdate);
        }
        umReportForms.setGmtModified(sysdate);
        // A blank sheet code is generated by the inherited getNo, scoped by the tenant code; this
        // is the code that saveReportForms returns.
        if (StringUtils.isBlank(umReportForms.getSheetCode())) {
        	umReportForms.setSheetCode(getNo(null, "UmReportForms", "umReportForms", umReportForms.getTenantCode()));
        }
    }
    
    //获取最大值
    private int getReportFormsMaxCode() {
        int maxCode = 0;
        try {
            // Falls back to 0 if the mapper call throws.
            return umReportFormsMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getReportFormsMaxCode", e);
            return maxCode;
        }
    }
    
    //更新时设置修改时间
    private void setReportFormsUpdataDefault(UmReportForms umReportForms) {
        if (null == umReportForms) {
            return;
        }
        umReportForms.setGmtModified(this.getSysDate());
    }
    
    //数据新增
    private void saveReportFormsModel(UmReportForms umReportForms) throws ApiException {
        if (null == umReportForms) {
            return;
        }
        // Write helpers throw ApiException on mapper failure, unlike the read helpers, which log
        // and return null.
        try {
            umReportFormsMapper.insert(umReportForms);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveReportFormsModel.ex", e);
        }
    }
    
    //数据批量新增
    private void saveReportFormsBatchModel(List<UmReportForms> umReportFormsList) throws ApiException {
        if (null == umReportFormsList || umReportFormsList.isEmpty()){
            return;
        }
        try {
            // All rows go to the mapper in one batch call instead of one insert per row.
            umReportFormsMapper.insertBatch(umReportFormsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveReportFormsBatchModel.ex", e);
        }
    }
    
    //根据ID获取数据
    private UmReportForms getReportFormsModelById(Integer sheetId) {
        if (null == sheetId) {
            return null;
        }
        // A mapper error is logged and returned as null, so callers cannot tell a database failure
        // from a missing row.
        try {
            return umReportFormsMapper.selectByPrimaryKey(sheetId);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getReportFormsModelById", e);
            return null;
        }
    }
    
    //根据CODE获取数据
    private UmReportForms getReportFormsModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()){
            return null;
        }
        // Same null-on-error rule as the lookup by id; the map must hold the tenant code and sheet
        // code keys the mapper reads.
        try {
            return umReportFormsMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getReportFormsModelByCode", e);
            return null;
        }
    }
    
    //根据CODE删除数据
    private void delReportFormsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = umReportFormsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delReportFormsModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero rows (no match) or more than one both raise an
        // ApiException with a ".num" code.
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".delReportFormsModelByCode.num");
        }
    }
    
    //根据ID删除数据
    private void deleteReportFormsModel(Integer sheetId) throws ApiException {
        if (null == sheetId) {
            return;
        }
        int rows = 0;
        try {
            rows = umReportFormsMapper.deleteByPrimaryKey(sheetId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteReportFormsModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code.
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".deleteReportFormsModel.num");
        }
    }
    
    //根据ID修改数据
    private void updateReportFormsModel(UmReportForms umReportForms) throws ApiException {
        if (null == umReportForms) {
            return;
        }
        int rows = 0;
        try {
            rows = umReportFormsMapper.updateByPrimaryKey(umReportForms);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateReportFormsModel.ex", e);
        }
        // An update touching zero rows, for example because the id no longer exists, fails with
        // ".num".
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".updateReportFormsModel.num");
        }
    }
    
    //更新数据到指定状态，根据ID更新的
    private void updateStateReportFormsModel(Integer sheetId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == sheetId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sheetId", sheetId) ;
        map.put("dataState", dataState) ;
        map.put("oldDataState", oldDataState) ;
        // Extra parameters are added last, so a key such as dataState in paramMap overrides the
        // value put above.
        if (null != paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = umReportFormsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateReportFormsModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive row count is accepted; only zero rows
        // raises the ".null" error.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateReportFormsModel.null");
        }
    }
    
    //更新数据到指定状态，根据CODE更新的
    private void updateStateReportFormsModelByCode(String tenantCode, String sheetCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // The tenant code is not checked here; the public wrapper rejects a blank tenant code
        // before calling.
        if (StringUtils.isBlank(sheetCode) || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode) ;
        map.put("sheetCode", sheetCode) ;
        map.put("dataState", dataState) ;
        map.put("oldDataState", oldDataState) ;
        if (null != paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = umReportFormsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateReportFormsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateReportFormsModelByCode.null");
        }
    }
    
    //新增或修改的数据对象初始化
    private UmReportForms makeReportForms(UmReportFormsDomain umReportFormsDomain,UmReportForms oldUmReportForms) {
        if (null == umReportFormsDomain) {
            return null;
        }
        UmReportForms umReportForms = null;
        // With an existing row, the domain's properties are copied onto that same loaded object,
        // which changes it in place; otherwise a fresh model is filled.
        if(null == oldUmReportForms){
        	umReportForms = new UmReportForms();
        }else{
        	umReportForms = oldUmReportForms;
        }
        try {
            BeanUtils.copyAllPropertys(umReportForms, umReportFormsDomain);
        } catch (Exception e) {
        	// A copy failure is logged and yields null instead of a partly filled model.
        	this.logger.error(SYS_CODE+".makeReportForms", e);
            return null;
        }
        return umReportForms;
    }
    
    //填充对象set
    private UmReportFormsReDomain makeUmReportFormsReDomain(UmReportForms umReportForms) {
        if (null == umReportForms) {
            return null;
        }
        UmReportFormsReDomain umReportFormsReDomain = new UmReportFormsReDomain();
        try {
            BeanUtils.copyAllPropertys(umReportFormsReDomain, umReportForms);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeUmReportFormsReDomain", e);
            return null;
        }
        return umReportFormsReDomain;
    }

    //数据列表查询
    private List<UmReportForms> queryReportFormsModelPage(Map<String, Object> map) {
        // Errors are logged and yield null rather than an empty list.
        try {
            return umReportFormsMapper.query(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".queryReportFormsModel", e);
            return null;
        }
    }

    //数据总条数
    private int countReportForms(Map<String, Object> map) {
        int count = 0;
        try {
            // On error the count stays 0.
            count= umReportFormsMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".countReportForms", e);
        }
        return count;
    }

    private UmReportForms createUmReportForms(UmReportFormsDomain umReportFormsDomain) {
        // The steps run in this order: check, copy, defaults. Because defaults run after the copy,
        // they only fill values the domain left empty, except the modification time, which is
        // always reset.
        String errMsg = checkReportForms(umReportFormsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveReportForms.checkReportForms", errMsg);
        }
        UmReportForms umReportForms = makeReportForms(umReportFormsDomain, null);
        setReportFormsDefault(umReportForms);
        return umReportForms;
    }
    
    @Override
    public String saveReportForms(UmReportFormsDomain umReportFormsDomain) throws ApiException {
        UmReportForms umReportForms = createUmReportForms(umReportFormsDomain);
        saveReportFormsModel(umReportForms);
        // Returns the stored or generated sheet code so callers can look the row up by code later.
        return umReportForms.getSheetCode();
    }

    @Override
    public String saveReportFormsBatch(List<UmReportFormsDomain> umReportFormsDomainList) throws ApiException {
    	if (null == umReportFormsDomainList || umReportFormsDomainList.isEmpty()){
            return null;
        }
        List<UmReportForms> umReportFormsList = new ArrayList<UmReportForms>();
        String result = "";
        // Each element is checked and built before the single batch insert, so one invalid element
        // throws before anything is written.
        for (UmReportFormsDomain umReportFormsDomain : umReportFormsDomainList) {
            UmReportForms umReportForms = createUmReportForms(umReportFormsDomain);
            // Only the last element's code is kept; for three inputs the third one's sheet code is
            // returned.
            result = umReportForms.getSheetCode();
            umReportFormsList.add(umReportForms);
        }
        saveReportFormsBatchModel(umReportFormsList);
        return result;
    }
    
    @Override
    public void updateReportFormsState(Integer sheetId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == sheetId ) {
            return;
        }
        // A null dataState passes this check but makes the helper return without updating
        // anything.
        updateStateReportFormsModel(sheetId, dataState, oldDataState, map);
    }
    
    @Override
    public void updateReportFormsStateByCode(String tenantCode, String sheetCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(sheetCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateReportFormsModelByCode(tenantCode, sheetCode, dataState, oldDataState, map);
    }

    @Override
    public void updateReportForms(UmReportFormsDomain umReportFormsDomain) throws ApiException {
        String errMsg = checkReportForms(umReportFormsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateReportForms.checkReportForms", errMsg);
        }
        // The row is loaded by the domain's sheet id; a null id returns null and leads to the
        // ".null" exception below.
        UmReportForms oldUmReportForms = getReportFormsModelById(umReportFormsDomain.getSheetId());
        if (null == oldUmReportForms) {
            throw new ApiException(SYS_CODE+".updateReportForms.null", "数据为空");
        }        
        // The loaded row is overwritten with the domain's values and then written back by primary
        // key.
        UmReportForms umReportForms = makeReportForms(umReportFormsDomain, oldUmReportForms); 
        setReportFormsUpdataDefault(umReportForms);
        updateReportFormsModel(umReportForms);
    }

    @Override
    public UmReportForms getReportForms(Integer sheetId) {
        if (null == sheetId) {
            return null;
        }
        return getReportFormsModelById(sheetId);
    }

    @Override
    public void deleteReportForms(Integer sheetId) throws ApiException {
        if (null == sheetId) {
            return ;
        }
        deleteReportFormsModel(sheetId);
    }

    @Override
    public QueryResult<UmReportForms> queryReportFormsPage(Map<String, Object> map) {
        // The list and the count use the same filter map; only the record count is set on
        // PageTools. On error the list is null and the count 0.
        List<UmReportForms> list = queryReportFormsModelPage(map);
        QueryResult<UmReportForms> qr = new QueryResult<UmReportForms>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countReportForms(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
    
    @Override
    public UmReportForms getReportFormsByCode(String tenantCode, String sheetCode) throws ApiException {
        if (StringUtils.isBlank(sheetCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sheetCode", sheetCode);
        return getReportFormsModelByCode(map);
    }

    @Override
    public void deleteReportFormsByCode(String tenantCode, String sheetCode) throws ApiException {
        if (StringUtils.isBlank(sheetCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sheetCode", sheetCode);
        delReportFormsModelByCode(map);
    }

	@Override
	public void generateAndUpdateReportForms(String tenantCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		logger.info(SYS_CODE + ".GENERATEANDUPDATEREPORTFORMS.START");
		HashMap<String, Object> userParam = new HashMap<>();
		HashMap<String, Object> conParam = new HashMap<>();
		HashMap<String, Object> map = new HashMap<>();
		// Fixed filter for the remote contract query: contract type "07", data state 1, limited to
		// the tenant. memberBcode is added for each user inside the loop.
		conParam.put("contractType", "07");
		conParam.put("dataState", 1);
		conParam.put("tenantCode", tenantCode);
		userParam.put("tenantCode", tenantCode);
		//只统计加盟商用户的合同数据
		userParam.put("qualityQtypeName", "加盟商");
		// Only the list returned by this call is processed; when it is null or empty the method
		// ends without writing anything.
		QueryResult<UmUserinfoReDomainBean> userinfoRe = userBaseService.queryUserinfoPage(userParam);
		if(userinfoRe==null||ListUtil.isEmpty(userinfoRe.getList())){
			return ;
		}
		HashMap<String, Object> cmap = new HashMap<>();
		String queryContractApi = "oc.contract.queryContractPageReDomain";
		ArrayList<UmReportFormsDomain> formsDomains = new ArrayList<>();
		// One reference time for all users, so every contract's age is measured from the same
		// instant.
		Date nowTime = new Date();
		for(UmUserinfoReDomainBean userinfo : userinfoRe.getList()){
			if(null==userinfo){
				continue;
			}
			//用户编号
			String userinfoCode = userinfo.getUserinfoCode();
			// conParam is reused, and memberBcode is overwritten for each user. It is serialized
			// to JSON under the key "map", the form passed to the remote query API.
			conParam.put("memberBcode", userinfoCode);
			cmap.put("map", JsonUtil.buildNormalBinder().toJson(conParam));
			// A null result from the inherited remote query skips this user.
			QueryResult<OcContractReDomain> queryResult = this.getQueryResutl(queryContractApi, cmap, OcContractReDomain.class);
			if(null==queryResult){
				continue;
			}
			logger.info(SYS_CODE + ".generateAndUpdateReportForms.queryResult", queryResult.getTotal());
			// map is reused and only ever holds userinfoCode, so the existing-report lookup
			// filters by user code alone, not by tenant.
			map.put("userinfoCode", userinfoCode);
			QueryResult<UmReportForms> formsQueryResult = this.queryReportFormsPage(map );
			// Users with no contracts and no existing report are skipped. A user with an existing
			// report but no contracts still gets that report rewritten with zero amounts.
			if(ListUtil.isEmpty(queryResult.getList()) && (formsQueryResult == null || ListUtil.isEmpty(formsQueryResult.getList()))){
				continue;
			}
			UmReportFormsDomain umReportFormsDomain = new UmReportFormsDomain();
			//已存在报表时在其基础上更新
			if(formsQueryResult !=null && ListUtil.isNotEmpty(formsQueryResult.getList())){
				try {
					// Copying the first existing report also carries its sheetId, which later
					// sends this user down the update path. A copy failure is only logged, and the
					// user is then treated as new.
					BeanUtils.copyAllPropertys(umReportFormsDomain, formsQueryResult.getList().get(0));
				} catch (Exception e) {
					logger.error(SYS_CODE + ".generateAndUpdateReportForms.e", e.getMessage());
				}
			}
			List<OcContractReDomain> contracts = ListUtil.isEmpty(queryResult.getList()) ? new ArrayList<OcContractReDomain>() : queryResult.getList();
			
			// 区域名称
			umReportFormsDomain.setAreaName(userinfo.getAreaName());
			// 用户编号
			umReportFormsDomain.setUserinfoCode(userinfoCode);
			// 用户OCODE
			umReportFormsDomain.setUserinfoOcode(userinfo.getUserinfoOcode());
			// 用户名称
			umReportFormsDomain.setUserinfoCompname(userinfo.getUserinfoCompname());
			// 停用情况
			umReportFormsDomain.setStoreState(userinfo.getDataState().toString());
			// 管理费小计
			BigDecimal glfSubTotalMoney = new BigDecimal(0);
			// 系统费小计
			BigDecimal xtfSubTotalMoney = new BigDecimal(0);
			// 管理费 0~30天
			BigDecimal glf_1_30 = new BigDecimal(0);
			// 管理费 31~90天
			BigDecimal glf_31_90 = new BigDecimal(0);
			// 管理费 91~180天
			BigDecimal glf_91_180 = new BigDecimal(0);
			// 管理费 181~365天
			BigDecimal glf_181_365 = new BigDecimal(0);
			// 管理费 >365天
			BigDecimal glf_365 = new BigDecimal(0);
			// 系统费 0~30天
			BigDecimal xtf_1_30 = new BigDecimal(0);
			// 系统费 31~90天
			BigDecimal xtf_31_90 = new BigDecimal(0);
			// 系统费 91~180天
			BigDecimal xtf_91_180 = new BigDecimal(0);
			// 系统费 181~365天
			BigDecimal xtf_181_365 = new BigDecimal(0);
			// 系统费 >365天
			BigDecimal xtf_365 = new BigDecimal(0);
			
			// Contracts whose property is neither "1" nor "2" add nothing to any sum.
			for(OcContractReDomain contract : contracts){
				if(null==contract){
					continue;
				}
				BigDecimal contractMoney = contract.getContractMoney();
					
				Date gmtCreate = contract.getGmtCreate();
				// Integer division truncates to whole days. A contract created 45 days 20 hours
				// ago gives 45 and lands in the 31–90 bucket; one created 30 days 23 hours ago
				// gives 30 and lands in 0–30.
				long day = (nowTime.getTime() - gmtCreate.getTime())/(1000*3600*24);
				
				logger.info(SYS_CODE + ".generateAndUpdateReportForms.date",nowTime.getTime() + " - " + gmtCreate.getTime() + " = " + day);
				// 1 管理费
				if("1".equals(contract.getContractProperty())){
					//所有管理费加起来
					glfSubTotalMoney = glfSubTotalMoney .add(contractMoney);
					// The ranges cover every day from 0 upward without gaps. A negative age, when
					// the creation time is after nowTime, still adds to the subtotal but to no
					// bucket, so the buckets then sum to less than the subtotal.
					if(day>=0 && day<=30){
						glf_1_30 = glf_1_30.add(contractMoney);
					}else if(day>=31 && day<=90){
						glf_31_90 = glf_31_90.add(contractMoney);
					}else if(day>=91 && day<=180){
						glf_91_180 = glf_91_180.add(contractMoney);
					}else if(day>=181 && day<=365){
						glf_181_365 = glf_181_365.add(contractMoney);
					}else if(day>365){
						glf_365 = glf_365.add(contractMoney);
					}
				}
				// 2系统费
				else if("2".equals(contract.getContractProperty())){
					//所有系统费加起来
					xtfSubTotalMoney = xtfSubTotalMoney.add(contractMoney);
					
					// The system-fee buckets use the same boundaries as the management-fee buckets
					// above.
					if(day>=0 && day<=30){
						xtf_1_30 = xtf_1_30.add(contractMoney);
					}else if(day>=31 && day<=90){
						xtf_31_90 = xtf_31_90.add(contractMoney);
					}else if(day>=91 && day<=180){
						xtf_91_180 = xtf_91_180.add(contractMoney);
					}else if(day>=181 && day<=365){
						xtf_181_365 = xtf_181_365.add(contractMoney);
					}else if(day>365){
						xtf_365 = xtf_365.add(contractMoney);
					}
				}
			}
			// The freshly computed buckets replace any amounts copied from the existing report.
			umReportFormsDomain.setGlf130(glf_1_30);
			umReportFormsDomain.setGlf3190(glf_31_90);
			umReportFormsDomain.setGlf91180(glf_91_180);
			umReportFormsDomain.setGlf181365(glf_181_365);
			umReportFormsDomain.setGlf365(glf_365);
			
			umReportFormsDomain.setXtf130(xtf_1_30);
			umReportFormsDomain.setXtf3190(xtf_31_90);
			umReportFormsDomain.setXtf91180(xtf_91_180);
			umReportFormsDomain.setXtf181365(xtf_181_365);
			umReportFormsDomain.setXtf365(xtf_365);
			// 系统费小计
			umReportFormsDomain.setXtfSubtotalMoney(xtfSubTotalMoney);
			// 管理费小计
			umReportFormsDomain.setGlfSubtotalMoney(glfSubTotalMoney);
			// 合计
			umReportFormsDomain.setTotalMoney(glfSubTotalMoney.add(xtfSubTotalMoney));
			// The tenant code must be set before routing, because both updateReportForms and the
			// create path reject a blank tenant code.
			umReportFormsDomain.setTenantCode(tenantCode);
			// No sheet id means no existing report was copied, so the domain is held for the batch
			// insert; otherwise the report is updated by id right away.
			if(StringUtils.isBlank(umReportFormsDomain.getSheetId())){
				formsDomains.add(umReportFormsDomain);
			}else{
				this.updateReportForms(umReportFormsDomain);
			}
			
		}
		// New reports are inserted in one batch after the loop, while updates were already written
		// inside it. An empty list returns without inserting.
		this.saveReportFormsBatch(formsDomains);
	}
    
}

/*
 * Stores and maintains reconciliation bill records through ZtBillMapper, and pulls bills from a
 * remote HTTP service into that store. Public methods validate input, copy between ZtBillDomain
 * and the ZtBill model with BeanUtils, fill defaults, and hand off to private helpers that each
 * wrap one mapper call. Those helpers turn a failure into an ApiException or into a logged null or
 * zero. savePullingBill pages through a remote JSON list and converts each row to a
 * ZtBillReDomain. It then updates the stored bill with the same rbillNo, or saves a new one
 * through savebill. The mapper must be set through its setter before any other method runs.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.dao.ZtBillMapper;
import com.talvibex.laser.service.ext.chint.domain.zt.ZtBillDomain;
import com.talvibex.laser.service.ext.chint.domain.zt.ZtBillReDomain;
import com.talvibex.laser.service.ext.chint.model.ZtBill;
import com.talvibex.laser.service.ext.chint.service.ZtBillService;
import com.talvibex.laser.service.ext.chint.supbase.BusBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  chint-对账实体接口实现类
 *
 */
public class ZtBillServiceImpl extends BusBaseService implements ZtBillService {
    /**
     * Prefix for every logger key and ApiException code in this class, so each message names the
     * method that raised it.
     */
    private static final String SYS_CODE = "chint.ZtBillServiceImpl";
    
    /**
     * Injected through setZtBillMapper; every persistence helper dereferences it, so a call made
     * before injection fails inside that helper's try block.
     */
    private ZtBillMapper ztBillMapper;
    
    public void setZtBillMapper(ZtBillMapper ztBillMapper) {
        this.ztBillMapper = ztBillMapper;
    }
    /**
     * Takes the timestamp from the database rather than the JVM clock, so stored create and modify
     * times follow the server. On any failure it logs and returns null, and callers then store a
     * null timestamp.
     */
    private Date getSysDate() {
        try{
            return ztBillMapper.selectSysDate();
           }catch(Exception e){
               logger.error(SYS_CODE+".getSysDate", e);
               return null;
           } 
    }
    
    /**
     * Returns an empty string when the domain is valid; otherwise returns the collected messages,
     * each ending in a semicolon. Callers treat any non-blank result as a rejection. A null domain
     * yields a message rather than an exception, so updatebill rejects it before calling
     * getBillId.
     */
    private String checkbill(ZtBillDomain ztBillDomain){
        if(null == ztBillDomain){
            return "参数为空";
        }
        String errorTit ="";
        if(StringUtils.isBlank(ztBillDomain.getTenantCode())){
            errorTit += "TenantCode为空;";
        }
        return errorTit;
    }
    
    /**
     * Fills only missing values on a new bill: dataState defaults to 0, gmtCreate is kept if
     * already set, and gmtModified is always overwritten. One sysDate is read and used for both
     * fields, so a freshly created bill has equal create and modify times.
     */
    private void setbillDefault(ZtBill ztBill) {
        if(null == ztBill){
            return;
        }
        if(null == ztBill.getDataState()){
            ztBill.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null == ztBill.getGmtCreate()){
            ztBill.setGmtCreate(sysDate);
        }
        ztBill.setGmtModified(sysDate);
        // A bill code supplied by the caller is kept; only a blank one is generated through the
        // inherited getNo, keyed by the bill type and the tenant.
        if(StringUtils.isBlank(ztBill.getRbillCode())){
            ztBill.setRbillCode(getNo(null, "ZtBill", "ztBill", ztBill.getTenantCode()));
        }
    }
    
     /**
      * Returns 0 both when the mapper reports 0 and when the query throws, so callers cannot tell
      * the two apart.
      */
     private int getbillMaxCode() {
        int maxCode = 0;
        try {
            maxCode = ztBillMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbillMaxCode", e);
        }
        return maxCode;
     }
    
    /**
     * Updates touch only gmtModified; gmtCreate and dataState are left as loaded.
     */
    private void setbillUpdataDefault(ZtBill ztBill) {
        if(null == ztBill){
            return;
        }
        ztBill.setGmtModified(getSysDate());
    }
    
    /**
     * Insert failures become ApiException so the caller's save aborts instead of returning a code
     * for a row that was never written.
     */
    private void savebillModel(ZtBill ztBill) throws ApiException{
        if(null == ztBill){
            return;
        }
       try {
            ztBillMapper.insert(ztBill);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebillModel.ex", e);
        }
        return;
    }
     
    /**
     * A null or empty list is a no-op; otherwise every bill goes to the mapper in one insertBatch
     * call, and a failure raises ApiException.
     */
    private void savebillBatchModel(List<ZtBill> ztBillList) throws ApiException{
        if (null == ztBillList || ztBillList.isEmpty()) {
            return;
        }
        try {
            ztBillMapper.insertBatch(ztBillList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebillBatchModel.ex", e);
        }
    }
    
    /**
     * Lookup failures are logged and reported as null, the same result as "not found".
     */
    private ZtBill getbillModelById(Integer billId) {
        if(null == billId){
            return null;
        }
        try {
            return ztBillMapper.selectByPrimaryKey(billId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbillModelById", e);
            return null;
        }
    }
    
    /**
     * Expects tenantCode and billCode keys, as built by getbillByCode. A null or empty map returns
     * null without querying.
     */
    private ZtBill getbillModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ztBillMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbillModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row. Zero rows (nothing matched) or more than one both raise
     * the ".num" ApiException.
     */
    private void delbillModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num= ztBillMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delbillModelByCode.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delbillModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the delete by code: a missing id raises ApiException instead of
     * passing silently.
     */
    private void deletebillModel(Integer billId) throws ApiException{
        if(null == billId){
            return ;
        }
        int num=0;
        try {
            num= ztBillMapper.deleteByPrimaryKey(billId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletebillModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deletebillModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key and insists on exactly one affected row, so a stale or
     * missing billId raises ApiException.
     */
    private void updatebillModel(ZtBill ztBill) throws ApiException{
        if(null == ztBill){
            return;
        }
        int num=0;
        try {
            num= ztBillMapper.updateByPrimaryKey(ztBill);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatebillModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updatebillModel.num");
        }
    }
    
    /**
     * Builds the mapper parameters from billId, dataState and oldDataState, then merges expmap
     * last, so an expmap key with the same name replaces the fixed value. oldDataState may be null
     * and is passed on unchanged. Unlike the full update, any positive row count is accepted; only
     * zero raises ApiException.
     */
    private void updateStatebillModel(Integer billId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        if(null == billId || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("billId",billId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
         try {
             num= ztBillMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatebillModel.ex",e);
        }
        if(num<=0){
             throw new ApiException(SYS_CODE+".updateStatebillModel.null");
        }
    }
    
    /**
     * Same merge order and row-count rule as updateStatebillModel, keyed by tenantCode and
     * billCode. A blank billCode or null dataState returns without touching the database.
     */
    private void updateStatebillModelByCode(String tenantCode, String billCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(billCode) || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("billCode",billCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
         try {
             num= ztBillMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatebillModelByCode.ex",e);
        }
        if(num<=0){
             throw new ApiException(SYS_CODE+".updateStatebillModelByCode.null");
        }
    }
    
    /**
     * Copies domain properties onto ztBill, or onto a new instance when ztBill is null. Throws
     * ApiException if the copy fails.
     */
    private ZtBill makebill(ZtBillDomain ztBillDomain ,ZtBill ztBill) {
        if(null == ztBillDomain){
            return null;
        }    
        if(null == ztBill){
            ztBill = new ZtBill();
        }
        try{
            BeanUtils.copyAllPropertys(ztBill,ztBillDomain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makebill.ex", e);
        }
        return ztBill;
    }
    
    /**
     * Copy failures are logged and give null instead of raising, unlike makebill.
     */
    private ZtBillReDomain makeZtBillReDomain(ZtBill ztBill) {
        if(null == ztBill){
            return null;
        }    
        ZtBillReDomain reBill = new ZtBillReDomain();
        try{
            BeanUtils.copyAllPropertys(reBill,ztBill);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeZtBillReDomain", e);
            return null;
        }
        return reBill;
    }

    /**
     * Returns null when the query throws, so querybillPage can hand back a result whose list is
     * null.
     */
    private List<ZtBill> querybillModelPage(Map<String, Object> _parameter){
        try {
            return ztBillMapper.query(_parameter);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querybillModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countbill(Map<String, Object> _parameter){
        int count=0;
        try {
            count = ztBillMapper.count(_parameter);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countbill", e);
        }
        return count;
    }

    /**
     * Throws ApiException when validation fails. makebill throws ApiException if the copy
     * fails.
     */
    private ZtBill createZtBill(ZtBillDomain ztBillDomain) {
    	// Validation runs before the copy, so an invalid or null domain never reaches makebill or
    	// getNo.
    	String checkbill = checkbill(ztBillDomain);
        if(StringUtils.isNotBlank(checkbill)){
            throw new ApiException(SYS_CODE+".savebill.checkbill", checkbill);
        }
        ZtBill bill = makebill(ztBillDomain, null);
        setbillDefault(bill);
        return bill;
    }
    
    @Override
    public String savebill(ZtBillDomain ztBillDomain) throws ApiException {
    	// Returns the stored bill code, whether generated by setbillDefault or supplied by the
    	// caller.
    	ZtBill bill = createZtBill(ztBillDomain);
        savebillModel(bill);
        return bill.getRbillCode();
    }
    
     @Override
    public String savebillBatch(List<ZtBillDomain> ztBillDomainList) throws ApiException {
        if (null == ztBillDomainList || ztBillDomainList.isEmpty()) {
            return null;
        }
        List<ZtBill> saveList = new ArrayList<ZtBill>();
        String codes = "";
        for (ZtBillDomain ztBillDomain : ztBillDomainList) {
            ZtBill ztBill = createZtBill(ztBillDomain);
            codes = ztBill.getRbillCode();
            saveList.add(ztBill);
        }
        savebillBatchModel(saveList);
        return codes;
    }

    @Override
    public void updatebillState(Integer billId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if(null == billId){
            return ;
        }
        updateStatebillModel(billId, dataState,oldDataState,map);
    }
    
    @Override
    public void updatebillStateByCode(String tenantCode, String billCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
        if(StringUtils.isBlank(billCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatebillModelByCode(tenantCode, billCode, dataState, oldDataState, map);
    }
    
    @Override
    public void updatebill(ZtBillDomain ztBillDomain) throws ApiException {
        String checkbill = checkbill(ztBillDomain);
        if(StringUtils.isNotBlank(checkbill)){
            throw new ApiException(SYS_CODE+".updatebill.checkbill", checkbill);
        }
        ZtBill ztBill = this.getbillModelById(ztBillDomain.getBillId());
        if( null == ztBill){
            throw new ApiException(SYS_CODE+".updatebill.null", "数据为空");
        }
        ztBill = makebill(ztBillDomain,ztBill);    
        setbillUpdataDefault(ztBill);
        updatebillModel(ztBill);
    }
    
    @Override
    public ZtBill getbill(Integer billId) {
        if(null == billId){
            return null;
        }
        return getbillModelById(billId);
    }

    @Override
    public void deletebill(Integer billId) throws ApiException {
        if(null == billId){
            return ;
        }
        deletebillModel(billId);
    }

    @Override
    public QueryResult<ZtBill> querybillPage(Map<String, Object> map) {
        List<ZtBill> list=querybillModelPage(map);
        QueryResult<ZtBill> result=new QueryResult<ZtBill>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countbill(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    

    @Override
    public ZtBill getbillByCode(String tenantCode, String billCode) throws ApiException {
        if(StringUtils.isBlank(billCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("billCode",billCode);
        return getbillModelByCode(map);
    }

    @Override
    public void deletebillByCode(String tenantCode, String billCode) throws ApiException {
        if(StringUtils.isBlank(billCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("billCode",billCode);
        delbillModelByCode(map);
    }

    @Override
    public String savePullingBill(String tenantCode, String zdMonth, String agencyId, String account,String page)
            throws ApiException {
        // The caller's values are put in first, but AgencyID, tenantCode and page are overwritten
        // at the top of every loop pass below. Only ZdMonth keeps the caller's value.
        Map<String, Object> bilParam = new HashMap<String,Object>();
        bilParam.put("ZdMonth",zdMonth);
        bilParam.put("AgencyID",agencyId);
        bilParam.put("tenantCode",tenantCode);
        bilParam.put("page",page);
       
        LocalDate currentDate = LocalDate.now();

        // 获取当前年份
        int currentYear = currentDate.getYear();

        // 获取当前月份
        int currentMonth = currentDate.getMonthValue();
        // A blank month defaults to the current year and month joined by "-". The month is not
        // zero-padded, so month 3 yields the year followed by "-3".
        if(StringUtils.isBlank(zdMonth)) {
        	bilParam.put("ZdMonth", currentYear+"-"+currentMonth);	
        }
        
        // The URL is looked up while bilParam still holds the caller's tenantCode; after this
        // point the loop blanks that entry.
        String url = getUrl((String)bilParam.get("tenantCode"),"bill", "bill");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".savePullingBill.url", "地址为空");
            return "error";
        }
        String backJson=null;
        
        // Paging starts at the caller's page, or 1 if blank. A non-numeric page makes
        // Integer.valueOf throw here, outside the try, so the exception reaches the caller.
        // totalPage starts at 1 and is replaced by each response's totalPage.
        Integer startPage = 1;
        Integer totalPage = 1;
        if(StringUtils.isNotBlank(page)) {
        	startPage = Integer.valueOf(page);
        }
        boolean flag=true;
        while (flag) {
            try {
            	// Every request sends an empty AgencyID and tenantCode, Account "all" and the
            	// current page number. The tenantCode argument is used only for the URL lookup and
            	// for tagging saved rows.
            	bilParam.put("AgencyID","");
            	bilParam.put("tenantCode","");
            	bilParam.put("Account","all");
            	bilParam.put("page",startPage);
                backJson = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(bilParam));
                Map<String, Object> backJsonMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(backJson, String.class, Object.class);
                
                // An empty or unparsable response stops the loop, and so does a non-200 Code.
                if (MapUtil.isEmpty(backJsonMap)) {
                    flag=false;
                    logger.error(SYS_CODE+".savePullingBill.flag"+url,"flag"+flag+"==="+bilParam);
                } else {
                Object code = backJsonMap.get("Code");
                // Code is compared as text, so either the string "200" or the integer 200 counts
                // as success.
                if (null != code && String.valueOf(code).equals("200")) {
                	if(null != backJsonMap.get("totalPage")) {
                		totalPage = Integer.valueOf(backJsonMap.get("totalPage").toString());
                	}
                	List<Map<String, Object>> rowstJsonList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
                            .getJsonToList(JsonUtil.buildNonNullBinder().toJson(backJsonMap.get("rowst")), Map.class);
                	// An empty row list sets flag to false. With no rows, the page is still
                	// counted as done.
                	if(ListUtil.isEmpty(rowstJsonList)) {
                		flag=false;
                		logger.error(SYS_CODE+".savePullingBill.flag.1"+url,"flag"+flag+"==="+bilParam);
                	}
                	// If the row list is null, this loop throws a NullPointerException. The outer
                	// catch logs it and stops the loop.
                	for (Map<String, Object> map : rowstJsonList) {
                		// The row conversion is outside the inner try. A row whose Money or State
                		// is not a JSON string, or does not parse, throws into the outer catch and
                		// stops all paging.
                		ZtBillReDomain billDomain = new ZtBillReDomain();
                		billDomain.setAccount((String)map.get("Account"));
                		billDomain.setAgencyid((String)map.get("AgencyID"));
                		billDomain.setAgencyname((String)map.get("AgencyName"));
                		if(null != map.get("CheckDate")) {
                			// getDate returns null when the text does not match yyyy/MM/dd
                			// HH:mm:ss, so a badly formatted date is stored as null instead of
                			// failing the row.
                			Date checkDate = getDate((String)map.get("CheckDate"));
                			billDomain.setCheckDate(checkDate);
                		}
                		if(null != map.get("CreateDate")) {
                			Date createDate = getDate((String)map.get("CreateDate"));
                			billDomain.setCreateDate(createDate);
                		}
                		if(null != map.get("EndDate")) {
                			Date endDate = getDate((String)map.get("EndDate"));
                			billDomain.setEndDate(endDate);
                		}
                		billDomain.setId((String)map.get("id"));
                		billDomain.setBillRemark((String)map.get("Memo"));
                		if(null != map.get("Money")) {
                			BigDecimal money = new BigDecimal((String)map.get("Money"));
                			billDomain.setRbillMoney(money);
                		}
                		billDomain.setRbillNo((String)map.get("NO"));
                		if(null != map.get("State")) {
                			Integer state = Integer.valueOf((String)map.get("State"));
                			billDomain.setDataState(state);
                		}
                		billDomain.setPush((String)map.get("Push"));
                		// Every pulled row is tagged with the caller's tenantCode, which also
                		// satisfies checkbill when a new bill is saved.
                		billDomain.setTenantCode(tenantCode);
                		try {
	                		// Looks for an existing bill by the remote NO value within the tenant.
	                		// The first match is updated and no match leads to an insert, so
	                		// pulling the same page again updates rows instead of duplicating
	                		// them.
	                		Map<String, Object> tmpMap = new HashMap<String, Object>();
	                    	tmpMap.put("rbillNo", billDomain.getRbillNo());
	                		tmpMap.put("tenantCode", tenantCode);
	                        QueryResult<ZtBill> bill =querybillPage(tmpMap);
	                        // A null list means the query itself failed. The ApiException is
	                        // caught just below, which logs it and clears flag, so no further
	                        // pages are fetched.
	                        if(null == bill || null == bill.getList()) {
	                        	throw new ApiException(SYS_CODE+".savePullingBill.query");
	                        }
	                        if(null!=bill && ListUtil.isNotEmpty(bill.getList())) {
	                        	ZtBill oldBill = bill.getList().get(0);
	                        	// Only non-null fields from the pulled row overwrite the stored
	                        	// bill. A field missing in the response keeps its stored value.
	                        	BeanUtils.copyAllPropertysNotNull(oldBill, billDomain);
	                        	// The update path stamps gmtModified from the JVM clock, while
	                        	// savebill takes the database time through getSysDate.
	                        	oldBill.setGmtModified(new Date());
	                        	updatebillModel(oldBill);
	                        }else {
	                        	// Passing a ZtBillReDomain runs the full create path: validation,
	                        	// default dataState when State was absent, and a generated bill
	                        	// code when none was set.
	                        	savebill(billDomain);
	                        }                        	
                		}catch (Exception e) {
                			logger.error(SYS_CODE+".savePullingBill.e"+url,e);
                			// Clearing flag here does not leave the for loop; the remaining rows
                			// of this page are still processed, and paging stops only after it.
                			flag=false;
                		}
                	}
                	// startPage advances even when this page had no rows or a row failed, because
                	// flag alone ends the loop.
                	startPage ++;
                } else {
                	flag=false;
                	logger.error(SYS_CODE+".savePullingBill.code"+url,"flag"+flag+"==="+bilParam);
                }
                }
                // Stops once the next page would pass the server's total. For example, starting at
                // page 1 with totalPage 3, pages 1, 2 and 3 are requested and the loop ends when
                // startPage reaches 4.
                if(null != totalPage && startPage > totalPage) {
                	flag=false;
                	logger.error(SYS_CODE+".savePullingBill.flag.flag"+url,"flag"+flag+"==="+startPage);
                }
            }catch (Exception e) {
            	flag=false;
            	logger.error(SYS_CODE+".savePullingBill.flag.2"+url,"flag"+flag+"==="+bilParam);
            }
        }
        return "Success";
    }
    
    /**
     * Standalone run that posts one fixed list request, prints the raw response and each converted
     * row as JSON, and saves nothing. It parses rows the same way as savePullingBill but sets no
     * tenantCode on them.
     */
    public static void main(String[] args) {
    	Map<String,Object> map = new ConcurrentHashMap();
    	map.put("ZdMonth","2022-11");
    	map.put("AgencyID","");
    	map.put("tenantCode","");
    	map.put("Account","all");
    	map.put("page",10);
    	System.out.println(JsonUtil.buildNonNullBinder().toJson(map));
        LocalDate currentDate = LocalDate.now();
        // 获取当前年份
        int currentYear = currentDate.getYear();

        // 获取当前月份
        int currentMonth = currentDate.getMonthValue();
    	String backJson = OKHttpClientUtil.sendPost("http://203.0.113.10:8080/api/DMS_DZ/GetDZList", JsonUtil.buildNormalBinder().toJson(map));
    	 Map<String, Object> backJsonMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder()
                 .getJsonToMap(backJson, String.class, Object.class);	
    	 if(!MapUtil.isEmpty(backJsonMap)) {
    		Object code = backJsonMap.get("Code");
    		if(null != code && String.valueOf(code).equals("200")) {
    			System.out.println(JsonUtil.buildNonNullBinder().toJson(backJsonMap.get("rowst")));
    			// Unlike savePullingBill, a missing totalPage here throws NullPointerException
    			// instead of keeping a default.
    			Integer totalPage = Integer.valueOf(backJsonMap.get("totalPage").toString());
    			System.out.println(totalPage);
    			List<Map<String, Object>> rowstJsonList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
                        .getJsonToList(JsonUtil.buildNonNullBinder().toJson(backJsonMap.get("rowst")), Map.class);
    			System.out.println(backJson);
                for (Map<String, Object> params : rowstJsonList) {
                	ZtBillReDomain bill = new ZtBillReDomain();
                	bill.setAccount((String)params.get("Account"));
                	bill.setAgencyid((String)params.get("AgencyID"));
                	bill.setAgencyname((String)params.get("AgencyName"));
                	if(null != params.get("CheckDate")) {
	                	Date checkDate = getDate((String)params.get("CheckDate"));
	                	bill.setCheckDate(checkDate);
                	}
                	if(null != params.get("CreateDate")) {
	                	Date createDate = getDate((String)params.get("CreateDate"));
	                	bill.setCreateDate(createDate);
                	}
                	if(null != params.get("EndDate")) {
	                	Date endDate = getDate((String)params.get("EndDate"));
	                	bill.setEndDate(endDate);
                	}
                	bill.setId((String)params.get("id"));
                	bill.setBillRemark((String)params.get("Memo"));
                	if(null != params.get("Money")) {
	                	BigDecimal money = new BigDecimal((String)params.get("Money"));
	                	bill.setRbillMoney(money);
                	}
                	bill.setRbillNo((String)params.get("NO"));
                	if(null != params.get("State")) {
	                	Integer state = Integer.valueOf((String)params.get("State"));
	                	bill.setDataState(state);
                	}
                	bill.setPush((String)params.get("Push"));
                	System.out.println(JsonUtil.buildNonNullBinder().toJson(bill));
                }	
            }
    	 }
       
    }
    /**
     * Parses a timestamp in the remote format yyyy/MM/dd HH:mm:ss, returning null when parsing
     * fails. A new SimpleDateFormat is built on each call, so concurrent callers share no
     * formatter state.
     */
    public static Date getDate(String time) {
    	SimpleDateFormat dateformat=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date=null;
	    try {
			date = dateformat.parse(time);
		} catch (Exception e) {
		}
        return date;
    }

}

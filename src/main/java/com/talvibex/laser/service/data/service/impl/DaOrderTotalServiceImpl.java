/*
 * Stores, updates and reads order-total header rows through DaOrderTotalMapper, and their goods
 * lines through DaOrderTotalGoodsService. Callers pass domain objects, which are checked, copied
 * onto models and given defaults before the insert or update. Write failures become ApiException,
 * while read failures are logged and come back as null, 0 or -1. Contract and refund entries build
 * a header, pull its goods from the send-goods API and insert the header before the goods, because
 * the goods need the header's generated code. Balance-list submissions find or insert one open
 * header per member and type, and a day-of-month job closes open rebate headers.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.data.dao.DaOrderTotalMapper;
import com.talvibex.laser.service.data.domain.DaOrderTotalDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsReDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalReDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.data.model.DaOrderTotalGoods;
import com.talvibex.laser.service.data.model.PteBalancelist;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.data.service.DaOrderTotalGoodsService;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * DaOrderTotalServiceImpl
 * 应用订单总表
 *
 */
public class DaOrderTotalServiceImpl extends BaseServiceImpl implements DaOrderTotalService {

	/**
	 * Prefix for every log line and ApiException code in this class; each use appends the method
	 * name and a reason suffix.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaOrderTotalServiceImpl";

    /**
     * Set through the setter below rather than autowired, so it must be wired before any method
     * runs; every database call in this class goes through it.
     */
    private DaOrderTotalMapper daOrderTotalMapper;
    /**
     * Writes and reads the goods lines that hang off a header by orderTotalCode.
     */
    @Autowired
    private DaOrderTotalGoodsService daOrderTotalGoodsService;

    public void setDaOrderTotalMapper(DaOrderTotalMapper daOrderTotalMapper) {
        this.daOrderTotalMapper = daOrderTotalMapper;
    }

    /**
     * Takes timestamps from the database clock rather than the JVM clock. If that read fails, it
     * logs and returns null, so the gmt fields set from it end up null.
     */
    private Date getSysDate(){
    	try{
    		return this.daOrderTotalMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise; callers
     * treat any non-blank result as a failure. Each failed check appends its own text ending in
     * ';'. Tenant code is the only field checked.
     */
    private String checkOrderTotal(DaOrderTotalDomain daOrderTotalDomain) {
        if (null == daOrderTotalDomain) {
            return "参数为空";
        }
        String msg = "";
         if(StringUtils.isBlank(daOrderTotalDomain.getTenantCode())){
    		 msg+="TenantCode为空;";
    	 }
        return msg;
    }

    /**
     * Fills only what is missing: data state 0, creation time and a code from getNo, scoped to the
     * row's tenant. The modified time is always overwritten. One sysdate read feeds both
     * timestamps, so a new row gets equal create and modify times. A code the caller already set
     * is kept.
     */
    private void setOrderTotalDefault(DaOrderTotal daOrderTotal) {
        if (null == daOrderTotal) {
            return;
        }
        if (null == daOrderTotal.getDataState()) {
            daOrderTotal.setDataState(0);
        }
    	Date date = this.getSysDate();
        if (null == daOrderTotal.getGmtCreate()) {
        	daOrderTotal.setGmtCreate(date);
        }
        daOrderTotal.setGmtModified(date);
         if(StringUtils.isBlank(daOrderTotal.getOrderTotalCode())){
        	 daOrderTotal.setOrderTotalCode(getNo(null, "DaOrderTotal", "daOrderTotal", daOrderTotal.getTenantCode()));
    	 }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the failure is only logged.
     */
    private int getOrderTotalMaxCode(){
		 int code = 0;
		 try {
			return  this.daOrderTotalMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getOrderTotalMaxCode", e);
		}
		return code;
	}

    /**
     * Touches only gmtModified; creation time and code are left as loaded.
     */
    private void setOrderTotalUpdataDefault(DaOrderTotal daOrderTotal) {
        if (null == daOrderTotal) {
            return;
        }
        daOrderTotal.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped, but any mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void saveOrderTotalModel(DaOrderTotal daOrderTotal) throws ApiException {
        if (null == daOrderTotal) {
            return;
        }
        try{
            this.daOrderTotalMapper.insert(daOrderTotal);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveOrderTotalModel.ex", e);
        }
    }

    /**
     * Unlike saveOrderTotalModel, a null model throws here. The affected-row count from
     * insertAndWhere is returned as is, and sendPteBalancelist reads a result of 1 as "this call
     * created the row".
     */
    private int saveOrderTotalModelWhere(DaOrderTotal daOrderTotal) throws ApiException {
        if (null == daOrderTotal) {
            throw new ApiException(SYS_CODE + ".saveOrderTotalModelWhere.null");
        }
        int i = 0;
        try{
            i = this.daOrderTotalMapper.insertAndWhere(daOrderTotal);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveOrderTotalModelWhere.ex", e);
        }
        return i;
    }

    /**
     * A null or empty list returns without a database call; otherwise the whole list goes to
     * insertBatch at once.
     */
    private void saveOrderTotalBatchModel(List<DaOrderTotal> daOrderTotalList) throws ApiException {
        if(null==daOrderTotalList || daOrderTotalList.isEmpty()){
            return;
        }
        try{
            this.daOrderTotalMapper.insertBatch(daOrderTotalList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveOrderTotalBatchModel.ex", e);
        }
    }

    @Override
    public DaOrderTotal getDaOrderTotalOrderSum(Map<String, Object> map) {
        // The count is returned inside a new model's orderTotalId field. The -1 sentinel from
        // getOrderSum (empty map or query failure) becomes null, while a real count of 0 returns a
        // model whose id is 0.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        int orderSum = getOrderSum(map);
        if (orderSum != -1) {
            DaOrderTotal daOrderTotal = new DaOrderTotal();
            daOrderTotal.setOrderTotalId(orderSum);
             return daOrderTotal;
        }
        return null;
    }

    @Override
    public String updateOrderTotalCyy(Map<String, Object> map) throws ApiException {
        // The affected-row count is not checked, so any call that does not throw returns
        // "success", even one that updates no row.
        int i = 0;
        try{
            i = this.daOrderTotalMapper.updateOrderTotalCyy(map);
            return  "success";
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataOcstate.ex", e);
        }
    }

    /**
     * -1 marks "no answer" (null or empty map, or a failed query) so that it can be told apart
     * from a real count of 0.
     */
    private int getOrderSum(Map<String, Object> map) {
        if(null==map || map.isEmpty()){
            return -1;
        }
        try{
            return this.daOrderTotalMapper.getOrderSum(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getOrderSum", e);
            return -1;
        }
    }

    /**
     * A missing row and a failed query both give null, so callers cannot tell them apart.
     */
    private DaOrderTotal getOrderTotalModelById(Integer orderTotalId) {
        if(null == orderTotalId){
            return null;
        }
        try{
            return this.daOrderTotalMapper.selectByPrimaryKey(orderTotalId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOrderTotalModelById", e);
            return null;
        }
    }

    /**
     * Looks a row up by the tenantCode and orderTotalCode keys in the map. A query failure is
     * logged and gives null, the same as "not found".
     */
    private DaOrderTotal getOrderTotalModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.daOrderTotalMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOrderTotalModelByCode", e);
            return null;
        }
    }

    /**
     * Throws when the delete affects any number of rows other than exactly one, which includes
     * zero.
     */
    private void delOrderTotalModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.daOrderTotalMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrderTotalModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delOrderTotalModelByCode.num");
        }
    }

    /**
     * A null id is a no-op. A delete that affects anything other than exactly one row throws.
     */
    private void deleteOrderTotalModel(Integer orderTotalId) throws ApiException {
        if (null == orderTotalId) {
            return;
        }
        int i = 0;
        try {
            i = this.daOrderTotalMapper.deleteByPrimaryKey(orderTotalId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrderTotalModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deleteOrderTotalModel.num");
        }
    }

    /**
     * The update must affect exactly one row; zero rows throws ".num".
     */
    private void updateOrderTotalModel(DaOrderTotal daOrderTotal) throws ApiException {
        if (null == daOrderTotal) {
            return;
        }
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateByPrimaryKey(daOrderTotal);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".updateOrderTotalModel.num");
        }
    }

    /**
     * The map is built with fixed keys first and then expmap, so an expmap entry with the same
     * name overrides orderTotalId, dataState or oldDataState. A null id or a null target state
     * returns without writing. Zero affected rows throws.
     */
    private void updateStateOrderTotalModel(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == orderTotalId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderTotalId", orderTotalId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()) {
            // putAll runs last, which is how callers such as updateDataState add extra columns
            // like orderTotalDate and memo.
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.null");
        }
    }

    /**
     * Behaves the same as updateStateOrderTotalModel: same map keys, same mapper call, same error
     * codes.
     */
    private void updateNoOrderTotalModel(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == orderTotalId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderTotalId", orderTotalId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.null");
        }
    }
    
    /**
     * Updates by business code instead of id. tenantCode is passed through even when null; only
     * the public wrapper checks it.
     */
    private void updateStateOrderTotalModelByCode(String tenantCode,String orderTotalCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(orderTotalCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModelByCode.null");
        }
    }
    
    /**
     * Copies the domain onto the given model, or onto a new one when none is given.
     * updateOrderTotal passes the stored row here so the copy starts from its saved values. A
     * failed copy is logged and returns null.
     */
    private DaOrderTotal makeOrderTotal(DaOrderTotalDomain daOrderTotalDomain, DaOrderTotal daOrderTotal) {
        if (null == daOrderTotalDomain) {
            return null;
        }
        if (null == daOrderTotal) {
            daOrderTotal = new DaOrderTotal();
        }
        try {
            BeanUtils.copyAllPropertys(daOrderTotal, daOrderTotalDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOrderTotal", e);
            return null;
        }
        return daOrderTotal;
    }

    /**
     * Builds the outward-facing copy of a stored row; a failed copy is logged and gives null.
     */
    private DaOrderTotalReDomain makeDaOrderTotalReDomain(DaOrderTotal daOrderTotal) {
        if(null == daOrderTotal){
            return null;
        }
        DaOrderTotalReDomain daOrderTotalReDomain = new DaOrderTotalReDomain();
        try{
            BeanUtils.copyAllPropertys(daOrderTotalReDomain, daOrderTotal);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeDaOrderTotalReDomain", e);
            return null;
        }
        return daOrderTotalReDomain;
    }

    /**
     * Runs the mapper's paged query with whatever keys the map holds. A query failure is logged
     * and returns null rather than an empty list.
     */
    private List<DaOrderTotal> queryOrderTotalModelPage(Map<String, Object> parammap) {
       try {
            return this.daOrderTotalMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryOrderTotalModel", e);
            return null;
        }
    }

    /**
     * Gives 0 on failure, which callers cannot tell apart from "no matching rows".
     */
    private int countOrderTotal(Map<String, Object> map) {
    	int i = 0;
    	try{
    		i = this.daOrderTotalMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".countOrderTotal", e);
    	}
        return i;
    }

    /**
     * Runs the shared create steps in order: validate, copy, then apply defaults. A failed check
     * throws with the check message as detail. The model is returned unsaved, with its code
     * already generated, so callers can read the code before or after inserting.
     */
    private DaOrderTotal createDaOrderTotal(DaOrderTotalDomain daOrderTotalDomain){
        String msg = checkOrderTotal(daOrderTotalDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOrderTotal.checkOrderTotal", msg);
        }
        DaOrderTotal daOrderTotal = makeOrderTotal(daOrderTotalDomain, null);
        setOrderTotalDefault(daOrderTotal);
        return daOrderTotal;
    }

    @Override
	public String saveOrderTotal(DaOrderTotalDomain daOrderTotalDomain)  throws ApiException {
		// The code returned is the one setOrderTotalDefault generated, unless the domain already
		// had one.
		DaOrderTotal daOrderTotal = this.createDaOrderTotal(daOrderTotalDomain);
		this.saveOrderTotalModel(daOrderTotal);
        return daOrderTotal.getOrderTotalCode();
	}

	@Override
	public int saveOrderTotalWhere(DaOrderTotalDomain daOrderTotalDomain)  throws ApiException {
		// Returns the conditional insert's row count instead of a code.
		DaOrderTotal daOrderTotal = this.createDaOrderTotal(daOrderTotalDomain);
		return this.saveOrderTotalModelWhere(daOrderTotal);
	}

    @Override
    public String saveOrderTotalWithReport(Map<String, Object> map) throws ApiException {
        return null;
    }

    @Override
    public String saveOrderTotalBatch(List<DaOrderTotalDomain> daOrderTotalDomainList) throws ApiException {
        // A null or empty list returns null without writing anything.
        if(null==daOrderTotalDomainList || daOrderTotalDomainList.isEmpty()){
            return null;
        }
        DaOrderTotal daOrderTotal = null;
        List<DaOrderTotal> daOrderTotalList = new ArrayList<DaOrderTotal>();
        String code = "";
        // Every domain is checked and defaulted before the single batch insert, so a failed check
        // on any element throws before any row is written.
        for(DaOrderTotalDomain daOrderTotalDomain : daOrderTotalDomainList){
            daOrderTotal = this.createDaOrderTotal(daOrderTotalDomain);
            code = daOrderTotal.getOrderTotalCode();
            daOrderTotalList.add(daOrderTotal);
        }
        this.saveOrderTotalBatchModel(daOrderTotalList);
		// Only the last element's code is returned; for three domains that is the third one's
		// code.
		return code;
    }

    @Override
    public void updateOrderTotalState(Integer orderTotalId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null id returns quietly, and a null dataState is also a no-op further down.
        if(null == orderTotalId){
            return;
        }
        this.updateStateOrderTotalModel(orderTotalId, dataState, oldDataState,map);
    }

	@Override
	public void updateOrderTotalStateByCode(String tenantCode,String orderTotalCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both keys must be non-blank; otherwise the call returns without updating.
		if(StringUtils.isBlank(orderTotalCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateOrderTotalModelByCode(tenantCode, orderTotalCode, dataState, oldDataState, map);
	}



    @Override
    public void updateOrderTotal(DaOrderTotalDomain daOrderTotalDomain) throws ApiException {
        // The domain must carry orderTotalId, which is used to load the stored row. A missing row
        // throws ".updateOrderTotal.null".
        String msg = checkOrderTotal(daOrderTotalDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOrderTotal.checkOrderTotal", msg);
        }
        DaOrderTotal oldDaOrderTotal = getOrderTotalModelById(daOrderTotalDomain.getOrderTotalId());
        if (null == oldDaOrderTotal) {
            throw new ApiException(SYS_CODE + ".updateOrderTotal.null", "数据为空");
        }
        // Merges onto the loaded row, stamps gmtModified, then requires exactly one row to be
        // updated.
        DaOrderTotal daOrderTotal = makeOrderTotal(daOrderTotalDomain, oldDaOrderTotal);
        setOrderTotalUpdataDefault(daOrderTotal);
        updateOrderTotalModel(daOrderTotal);
    }

    @Override
    public DaOrderTotal getOrderTotal(Integer orderTotalId) {
        if(null == orderTotalId){
            return null;
        }
        return getOrderTotalModelById(orderTotalId);
    }

    @Override
    public void deleteOrderTotal(Integer orderTotalId) throws ApiException {
        if (null == orderTotalId) {
            return;
        }
        deleteOrderTotalModel(orderTotalId);
    }

    @Override
    public QueryResult<DaOrderTotal> queryOrderTotalPage(Map<String, Object> map) {
        // The list and the record count come from two queries on the same map, so the page's
        // record count does not come from the list size.
        List<DaOrderTotal> daOrderTotalList = queryOrderTotalModelPage(map);
        QueryResult<DaOrderTotal> queryResult = new QueryResult<DaOrderTotal>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOrderTotal(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(daOrderTotalList);
        return queryResult;
    }

    @Override
    public DaOrderTotal getOrderTotalByCode(String tenantCode, String orderTotalCode) throws ApiException {
        if(StringUtils.isBlank(orderTotalCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        return getOrderTotalModelByCode(map);
    }

    @Override
    public void deleteOrderTotalByCode(String tenantCode, String orderTotalCode) throws ApiException {
        if(StringUtils.isBlank(orderTotalCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        delOrderTotalModelByCode(map);
    }

    @Override
    public String saveOrderTotalReBatch(List<DaOrderTotal> daOrderTotalList) throws ApiException {
        // Unlike saveOrderTotalBatch, the models are not validated. Defaults are written straight
        // onto the caller's objects, and the last element's code is returned.
        if(null==daOrderTotalList || daOrderTotalList.isEmpty()){
            return null;
        }
        String code = "";
        List<DaOrderTotal> daOrderTotalLists = new ArrayList<>();
        for (DaOrderTotal orderTotal : daOrderTotalList){
            this.setOrderTotalDefault(orderTotal);
            code = orderTotal.getOrderTotalCode();
            daOrderTotalLists.add(orderTotal);
        }
        this.saveOrderTotalBatchModel(daOrderTotalLists);
        return code;
    }

    @Override
    public QueryResult<DaOrderTotalReDomain> queryOrderTotalReDomainPage(Map<String, Object> map) {
        List<DaOrderTotal> daOrderTotalList = queryOrderTotalModelPage(map);
        List<DaOrderTotalReDomain> reDomainList = new ArrayList<>();
        DaOrderTotalReDomain reDomain;
        // Rows that fail to convert are skipped, but the record count below still includes them.
        // Each kept row triggers its own goods query through makeOrderTotalGoods.
        for (DaOrderTotal orderTotal : daOrderTotalList){
            reDomain = makeDaOrderTotalReDomain(orderTotal);
            if(null == reDomain){
                continue;
            }
            this.logger.info(SYS_CODE + "orderTotal.OrderTotalCode is "+reDomain.getOrderTotalCode());
            makeOrderTotalGoods(reDomain);
            reDomainList.add(reDomain);
        }
        QueryResult<DaOrderTotalReDomain> queryResult = new QueryResult<DaOrderTotalReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOrderTotal(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(reDomainList);
        return queryResult;
    }

    @Override
    public DaOrderTotalReDomain getOrderTotalReDomainByCode(String tenantCode, String orderTotalCode) throws ApiException {
        // Both keys are required. A missing row gives null before any goods lookup is made.
        if(StringUtils.isBlank(orderTotalCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        DaOrderTotal orderTotal = getOrderTotalModelByCode(map);
        DaOrderTotalReDomain reDomain = makeDaOrderTotalReDomain(orderTotal);
        if(null == reDomain){
            return null;
        }
        this.logger.info(SYS_CODE + "orderTotal.OrderTotalCode is "+reDomain.getOrderTotalCode());
        makeOrderTotalGoods(reDomain);
        return reDomain;
    }

    /*     orderTotalType=1正向单     */
    @Override
    public String saveOrderTotalWithContract(OcContractDomain ocContractDomain) throws ApiException {
        // A null contract returns null, while every other early exit in this method returns
        // "success".
        if(ocContractDomain==null){
            this.logger.error(SYS_CODE + "saveOrderTotalWithContract param is null");
            return null;
        }
        // Duplicate guard: any stored type "1" row for the same contract bill code and tenant
        // makes this call a no-op that still reports "success".
        Map<String,Object> map = new HashMap<>();
        map.put("insuranceOpcode",ocContractDomain.getContractBillcode());
        map.put("orderTotalType","1");
        map.put("tenantCode",ocContractDomain.getTenantCode());
        int orderNum = countOrderTotal(map);
         if(0 != orderNum){
             logger.info(SYS_CODE,ocContractDomain.getContractBillcode()+"-----该订单已存在");
             return "success";
         }
        logger.info(SYS_CODE + "ocContractReDomain code is "+ocContractDomain.getContractBillcode());
        // Builds the header, and then saveOrderTotalGoodsByBillBCode attaches the send-goods lines
        // and the Num4 total to that same domain.
        DaOrderTotalDomain domain = makeDomainWithContract(ocContractDomain);
        saveOrderTotalGoodsByBillBCode(domain);
         // A contract with no send-goods lines is logged and skipped, yet still returns "success",
         // so the caller sees the same result as a saved order.
         if(ListUtil.isEmpty(domain.getOrderTotalGoodsDomainList())){
             logger.error(SYS_CODE,"正向单没有发货单,新增失败");
             return "success";
         }
        // The header is inserted first because its orderTotalCode only exists after
        // setOrderTotalDefault; the loop then stamps that code on every goods line.
        DaOrderTotal daOrderTotal = createDaOrderTotal(domain);
        saveOrderTotalModel(daOrderTotal);
        for (DaOrderTotalGoodsDomain goodsDomain : domain.getOrderTotalGoodsDomainList()){
            goodsDomain.setOrderTotalCode(daOrderTotal.getOrderTotalCode());
        }
        daOrderTotalGoodsService.saveOrderTotalGoodsBatch(domain.getOrderTotalGoodsDomainList());
        return "success";
    }
    /*     orderTotalType=2逆向单     */
    @Override
    public String saveOrderTotalWithRefund(OcRefundDomain ocRefundDomain) throws ApiException {
        // A null refund returns null; every other early exit returns "success".
        if(ocRefundDomain==null){
            this.logger.error(SYS_CODE + "saveOrderTotalWithContract param is null");
            return null;
        }
        logger.info(SYS_CODE + "ocRefundDomain code is "+ocRefundDomain.getRefundCode());
        Map<String,Object> map = new HashMap<>();
        // Duplicate guard for refunds: the key is the refund code stored in insuranceOpcode2 with
        // type "2".
        map.put("insuranceOpcode2",ocRefundDomain.getRefundCode());
        map.put("orderTotalType","2");
        map.put("tenantCode",ocRefundDomain.getTenantCode());
        int orderNum = countOrderTotal(map);
        if(0 != orderNum){
            logger.info(SYS_CODE,ocRefundDomain.getRefundCode()+"-----该退单已存在");
            return "success";
        }
         // Goods come from saveOrderTotalGoodsByBillBCode, which looks up send-goods lines by
         // insuranceOpcode. makeDomainWithRefund fills that field with the refund's contract bill
         // code, not the refund code.
         DaOrderTotalDomain domain = makeDomainWithRefund(ocRefundDomain);
         saveOrderTotalGoodsByBillBCode(domain);
         if(ListUtil.isEmpty(domain.getOrderTotalGoodsDomainList())){
             logger.error(SYS_CODE,"逆向单没有发货单,新增失败");
             return "success";
         }
        // As with contracts, the header is saved first so that its generated code can be copied
        // onto each goods line before the batch save.
        DaOrderTotal daOrderTotal = createDaOrderTotal(domain);
         saveOrderTotalModel(daOrderTotal);
         for (DaOrderTotalGoodsDomain goodsDomain : domain.getOrderTotalGoodsDomainList()){
             goodsDomain.setOrderTotalCode(daOrderTotal.getOrderTotalCode());
         }
         daOrderTotalGoodsService.saveOrderTotalGoodsBatch(domain.getOrderTotalGoodsDomainList());
        return "success";
    }

    /**
     * Calls the send-goods query API with tenant and contract bill code, JSON-encoded under the
     * "map" key. Each returned line becomes a goods domain that carries the header's type and
     * opcode fields, and each line's Num4 is added into the header's Num4. For example, lines with
     * Num4 10.00 and 5.50 give a header Num4 of 15.50.
     */
    public void saveOrderTotalGoodsByBillBCode(DaOrderTotalDomain orderTotalDomain) throws ApiException{
        String apiCode = "sg.sendgoods.querySendgoodsGoodsPage";
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",orderTotalDomain.getTenantCode());
        map.put("contractBillcode",orderTotalDomain.getInsuranceOpcode());
        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        List<SgSendgoodsGoodsDomain> sgSendgoodsDomain = getQueryResutl(apiCode, invokeMap,SgSendgoodsGoodsDomain.class).getList();
        // No lines means the header's goods list stays unset, which is what the two callers check
        // with ListUtil.isEmpty.
        if(ListUtil.isEmpty(sgSendgoodsDomain)){
            logger.error(SYS_CODE,"saveOrderTotalGoodsByBillBCode sgSendgoodsDomainList is null");
            return;
        }
        // The sum starts at 0.00, so the header total has a scale of at least two. BigDecimal.add
        // throws NullPointerException if any line's Num4 is null.
        BigDecimal srp = new BigDecimal("0.00");
        DaOrderTotalGoodsDomain totalGoodsDomain;
        List<DaOrderTotalGoodsDomain> totalGoods = new ArrayList<>();
        for(SgSendgoodsGoodsDomain sendgoodsDomain : sgSendgoodsDomain){
            totalGoodsDomain = makeGoodsDomainWithsendtGoods(sendgoodsDomain,orderTotalDomain);
            totalGoodsDomain.setInsuranceOpcode2(orderTotalDomain.getInsuranceOpcode2());
            totalGoodsDomain.setOrderTotalType(orderTotalDomain.getOrderTotalType());
            totalGoodsDomain.setOrderTotalOrdertype(orderTotalDomain.getOrderTotalOrdertype());
            totalGoodsDomain.setInsuranceOpcode(orderTotalDomain.getInsuranceOpcode());
            totalGoodsDomain.setInsuranceOpcode1(orderTotalDomain.getInsuranceOpcode1());
            totalGoods.add(totalGoodsDomain);
            srp = srp.add(totalGoodsDomain.getOrderTotalNum4());
        }
        orderTotalDomain.setOrderTotalNum4(srp);
        orderTotalDomain.setOrderTotalGoodsDomainList(totalGoods);
    }

    /**
     * Same pattern as saveOrderTotalGoodsByBillBCode, but the lines come from the refund-goods API
     * keyed by refund code and tenant. A null list returns without touching the header.
     */
    private void saveOrderTotalGoodsByRefund(DaOrderTotalDomain orderTotalDomain) throws ApiException{
        String apiCode = "oc.refund.queryRefundGoodsPage";
        Map<String,Object> map = new HashMap<>();
        DaOrderTotalGoodsDomain totalGoodsDomain;
        map.put("refundCode",orderTotalDomain.getInsuranceOpcode2());
        map.put("tenantCode",orderTotalDomain.getTenantCode());
        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OcRefundGoodsDomain> ocRefundGoodsQueryResult = getQueryResutl(apiCode, invokeMap,OcRefundGoodsDomain.class);
        if(ocRefundGoodsQueryResult.getList() == null )
            return;
         BigDecimal srp = new BigDecimal("0.00");
        List<DaOrderTotalGoodsDomain> totalGoods = new ArrayList<>();
        for (OcRefundGoodsDomain ocRefundGoods : ocRefundGoodsQueryResult.getList()){
            totalGoodsDomain = makeGoodsDomainWithRefundGoods(ocRefundGoods);
            totalGoodsDomain.setInsuranceOpcode2(orderTotalDomain.getInsuranceOpcode2());
            totalGoodsDomain.setOrderTotalType(orderTotalDomain.getOrderTotalType());
            totalGoodsDomain.setOrderTotalOrdertype(orderTotalDomain.getOrderTotalOrdertype());
            totalGoodsDomain.setInsuranceOpcode(orderTotalDomain.getInsuranceOpcode());
            totalGoodsDomain.setInsuranceOpcode1(orderTotalDomain.getInsuranceOpcode1());
            totalGoods.add(totalGoodsDomain);
            srp = srp.add(totalGoodsDomain.getOrderTotalNum4());
        }
        orderTotalDomain.setOrderTotalNum4(srp);
        orderTotalDomain.setOrderTotalGoodsDomainList(totalGoods);
    }


    @Override
    public void updateOrderTotalOpCodeByCode(String tenantCode, String orderTotalCode,String insuranceOpcode3) throws ApiException {
        // Only a null code is rejected; a null tenantCode is passed to the mapper unchanged. The
        // row is set to dataState 1 together with the new insuranceOpcode3, and zero affected rows
        // throws.
        if (null == orderTotalCode) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderTotalCode", orderTotalCode);
        param.put("tenantCode", tenantCode);
        param.put("insuranceOpcode3", insuranceOpcode3);
        param.put("dataState",1);
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updatePcodeByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalOpCodeByCode.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateOrderTotalOpCodeByCode.null");
        }
    }

    @Override
    public String updateOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException {
        this.logger.info(SYS_CODE + ",orderTotalDate1="+orderTotalDate1+",insuranceOpcode="+insuranceOpcode+",dataOcstate"+dataOcstate);
        // orderTotalDate1 and oldDataOcstate are only logged; the update is keyed by opcode, type
        // "1" and tenant.
        if (null == dataOcstate|| null == insuranceOpcode) {
            return  "error";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("insuranceOpcode", insuranceOpcode);
        param.put("orderTotalType","1");
        param.put("dataOcstate", dataOcstate);
        param.put("tenantCode",tenantCode);
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateOcStateByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcStateByOpCode.ex", e);
        }
        // Zero updated rows is only logged, so "success" comes back even when no forward order
        // matched.
        if(i <= 0){
            this.logger.error(SYS_CODE + ".updateOcStateByOpCode", "正向单不存在");
        }
        return "success";
    }

    @Override
    public String updateReOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException {
        this.logger.info(SYS_CODE + ",orderTotalDate1="+orderTotalDate1+",insuranceOpcode="+insuranceOpcode+",dataOcstate="+dataOcstate);
        // The refund variant also passes orderTotalDate1 into the update and filters on type "2".
        if (null == dataOcstate|| insuranceOpcode == null) {
            return "error";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderTotalDate1", orderTotalDate1);
        param.put("orderTotalType","2");
        param.put("insuranceOpcode", insuranceOpcode);
        param.put("dataOcstate", dataOcstate);
        param.put("tenantCode",tenantCode);
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateOcStateByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateReOcStateByOpCode.ex", e);
        }
        if(i <= 0){
            this.logger.error(SYS_CODE + ".updateReOcStateByOpCode", "逆向单不存在");
        }
        return "success";
    }

    @Override
    public String updateReOcTimeByOpCode(String tenantCode, Date orderTotalDate1, String channelClearSeqno, Integer dataOcstate, Integer oldDataOcstate) throws ApiException {
        this.logger.info(SYS_CODE + ",orderTotalDate1="+orderTotalDate1+",channelClearSeqno="+channelClearSeqno+",dataOcstate="+dataOcstate);
        // Keyed by channelClearSeqno and tenant. dataOcstate and oldDataOcstate are logged but not
        // sent to the mapper.
        if (null == orderTotalDate1|| channelClearSeqno == null) {
            return "error";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderTotalDate1", orderTotalDate1);
        param.put("channelClearSeqno", channelClearSeqno);
        param.put("tenantCode",tenantCode);
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateOcTimeByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcTimeByCode.ex", e);
        }
        if(i <= 0){
            this.logger.error(SYS_CODE + ".updateOcTimeByCode", "逆向单不存在");
        }
        return "success";
    }


    @Override
    public String updateReOcTime(OcRefundDomain ocRefundDomain) throws ApiException {
        // A null refund is logged through the JSON binder and returns "error".
        if (null == ocRefundDomain) {
            this.logger.error(SYS_CODE + ".updateReOcTime is null", JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
            return "error";
        }
        Map<String, Object> param = new HashMap<>();
        // The refund's modified time becomes orderTotalDate1, and its contract bill code is the
        // channelClearSeqno key. Zero matches is logged, not thrown.
        param.put("orderTotalDate1", ocRefundDomain.getGmtModified());
        param.put("channelClearSeqno", ocRefundDomain.getContractBillcode());
        param.put("tenantCode",ocRefundDomain.getTenantCode());
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateOcTimeByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateReOcTime.ex", e);
        }
        if(i <= 0){
            this.logger.error(SYS_CODE + ".updateReOcTime", "逆向单不存在");
        }
        return "success";
    }

    /**
     * Copies member, channel and tenant fields, stores the contract's dataState as dataOcstate,
     * and fixes type to "1". Num1 is the gross money, Num2 is gross divided by 1.13 rounded
     * half-up to two places, and Num3 is the difference. For example, 10.00 gives Num2 8.85 and
     * Num3 1.15. A null getDataBmoney throws NullPointerException.
     */
    public DaOrderTotalDomain makeDomainWithContract(OcContractDomain reDomain){
        DaOrderTotalDomain totalDomain = new DaOrderTotalDomain();
        totalDomain.setMemberMcode(reDomain.getMemberMcode());
        totalDomain.setMemberMname(reDomain.getMemberMname());
        totalDomain.setMemberCode(reDomain.getMemberCode());
        totalDomain.setMemberName(reDomain.getMemberName());
        totalDomain.setMemberBcode(reDomain.getMemberBcode());
        totalDomain.setMemberBname(reDomain.getMemberBname());
        totalDomain.setInsuranceOpcode(reDomain.getContractBillcode());
        totalDomain.setInsuranceOpcode1(reDomain.getContractNbbillcode());
        totalDomain.setOrderTotalDate(reDomain.getGmtCreate());
        totalDomain.setChannelCode(reDomain.getChannelCode());
        totalDomain.setChannelName(reDomain.getChannelName());
        totalDomain.setTenantCode(reDomain.getTenantCode());
        totalDomain.setDataOcstate(reDomain.getDataState());
        totalDomain.setOrderTotalType("1");
        totalDomain.setOrderTotalDate1(reDomain.getGmtModified());
        totalDomain.setOrderTotalNum(reDomain.getDataBnum());
        totalDomain.setOrderTotalNum1(reDomain.getDataBmoney());
        totalDomain.setOrderTotalNum2(reDomain.getDataBmoney().divide(new BigDecimal("1.13"),2, BigDecimal.ROUND_HALF_UP));
        totalDomain.setOrderTotalNum3(totalDomain.getOrderTotalNum1().subtract(totalDomain.getOrderTotalNum2()));
        return totalDomain;
    }

    /**
     * A copy failure is only logged, and the explicit fields below are still set. skuName falls
     * back to skuShowno when goodsName is null. Num5 is cleared after the copy, and Num1, Num2 and
     * Num3 use the same 1.13 split as the header.
     */
    public DaOrderTotalGoodsDomain makeGoodsDomainWithContractGoods(OcContractGoodsDomain goodsDomain){
        DaOrderTotalGoodsDomain domain = new DaOrderTotalGoodsDomain();
        try{
            BeanUtils.copyAllPropertys(domain,goodsDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeGoodsDomainWithContractGoods", e);
        }
        domain.setSkuName(goodsDomain.getGoodsName());
        if(null == domain.getSkuName()){
            domain.setSkuName(goodsDomain.getSkuShowno());
        }
        domain.setOrderTotalNum(goodsDomain.getGoodsNum());
        domain.setOrderTotalNum1(goodsDomain.getContractGoodsMoney());
        domain.setOrderTotalNum2(goodsDomain.getContractGoodsMoney().divide(new BigDecimal("1.13"),2, BigDecimal.ROUND_HALF_UP));
        domain.setOrderTotalNum3(domain.getOrderTotalNum1().subtract(domain.getOrderTotalNum2()));
        domain.setOrderTotalNum4(goodsDomain.getPricesetNprice());
        domain.setOrderTotalNum5(null);
        return domain;
    }

    /**
     * After the bulk copy, skuNo becomes skuCode and goodsName becomes goodsClass. Each line makes
     * its own rs.sku.getSkuBySkuNo call, using the header's member and channel with the line's
     * tenant and memberCcode. goodsType and goodsPro are set only when a SKU comes back.
     */
    public DaOrderTotalGoodsDomain makeGoodsDomainWithsendtGoods(SgSendgoodsGoodsDomain goodsDomain,DaOrderTotalDomain orderTotalDomain){
        DaOrderTotalGoodsDomain domain = new DaOrderTotalGoodsDomain();
        try{
            BeanUtils.copyAllPropertys(domain,goodsDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".makeGoodsDomainWithsendtGoods", e);
        }
        domain.setSkuCode(goodsDomain.getSkuNo());
        domain.setSkuName(goodsDomain.getSkuName());
        domain.setGoodsClass(goodsDomain.getGoodsName());
        if(null == domain.getSkuName()){
            domain.setSkuName(goodsDomain.getSkuShowno());
        }
        Map<String,Object> map1 = new HashMap<>();
        map1.put("skuNo",goodsDomain.getSkuNo());
        map1.put("memberCode",orderTotalDomain.getMemberCode());
        map1.put("channelCode",orderTotalDomain.getChannelCode());
        map1.put("tenantCode",goodsDomain.getTenantCode());
        map1.put("memberCcode",goodsDomain.getMemberCcode());
        RsSku rsSku = this.getForObject("rs.sku.getSkuBySkuNo",RsSku.class,map1);
        if(null != rsSku){
        domain.setGoodsType(rsSku.getGoodsType());
        domain.setGoodsPro(rsSku.getGoodsPro());
        }
        // The shipped quantity fills both orderTotalNum and goodsNum. Num5 is the unit price, Num4
        // is pricesetNprice (later summed into the header), and Num1, Num2 and Num3 are the money
        // split by 1.13.
        domain.setOrderTotalNum(goodsDomain.getSendgoodsGoodsCamount());
        domain.setOrderTotalNum1(goodsDomain.getContractGoodsMoney());
        domain.setGoodsNum(goodsDomain.getSendgoodsGoodsCamount());
        domain.setOrderTotalNum5(goodsDomain.getContractGoodsPrice());
        domain.setOrderTotalNum2(goodsDomain.getContractGoodsMoney().divide(new BigDecimal("1.13"),2, BigDecimal.ROUND_HALF_UP));
        domain.setOrderTotalNum3(domain.getOrderTotalNum1().subtract(domain.getOrderTotalNum2()));
        domain.setOrderTotalNum4(goodsDomain.getPricesetNprice());
        return domain;
    }



    /**
     * Like makeDomainWithContract, but with type "2", the refund code in insuranceOpcode2 and the
     * refund type as the order type. The order date falls back to the JVM's current time when the
     * refund has no creation time. No orderTotalDate1 is set here.
     */
    public DaOrderTotalDomain makeDomainWithRefund(OcRefundDomain reDomain){
            DaOrderTotalDomain totalDomain = new DaOrderTotalDomain();
            totalDomain.setMemberMcode(reDomain.getMemberMcode());
            totalDomain.setMemberMname(reDomain.getMemberMname());
            totalDomain.setMemberCode(reDomain.getMemberCode());
            totalDomain.setMemberName(reDomain.getMemberName());
            totalDomain.setMemberBcode(reDomain.getMemberBcode());
            totalDomain.setMemberBname(reDomain.getMemberBname());
            totalDomain.setInsuranceOpcode(reDomain.getContractBillcode());
            totalDomain.setInsuranceOpcode1(reDomain.getContractNbbillcode());
	         totalDomain.setInsuranceOpcode2(reDomain.getRefundCode());
	         if(reDomain.getGmtCreate() == null)
                totalDomain.setOrderTotalDate(new Date());
	         else
            totalDomain.setOrderTotalDate(reDomain.getGmtCreate());
            totalDomain.setChannelCode(reDomain.getChannelCode());
            totalDomain.setChannelName(reDomain.getChannelName());
            totalDomain.setTenantCode(reDomain.getTenantCode());
            totalDomain.setDataOcstate(reDomain.getDataState());
            totalDomain.setOrderTotalType("2");
            totalDomain.setOrderTotalOrdertype(reDomain.getRefundType());
            totalDomain.setOrderTotalNum(reDomain.getGoodsNum());
            totalDomain.setOrderTotalNum1(reDomain.getRefundMoney());
             // Same 1.13 split as the contract header, applied to refundMoney; a null refundMoney
             // throws NullPointerException.
             totalDomain.setOrderTotalNum2(reDomain.getRefundMoney().divide(new BigDecimal("1.13"),2, BigDecimal.ROUND_HALF_UP));
             totalDomain.setOrderTotalNum3(reDomain.getRefundMoney().subtract(totalDomain.getOrderTotalNum2()));
            return totalDomain;
    }

    /**
     * After the bulk copy, skuName ends as goodsName, because the assignment on the following line
     * runs unconditionally. Num1 is the refund goods price, split by 1.13 into Num2 and Num3. Num5
     * is cleared.
     */
    public DaOrderTotalGoodsDomain makeGoodsDomainWithRefundGoods(OcRefundGoodsDomain goods){
            DaOrderTotalGoodsDomain domain = new DaOrderTotalGoodsDomain();
            try{
                BeanUtils.copyAllPropertys(domain,goods);
            }catch (Exception e){
                this.logger.error(SYS_CODE + ".makeGoodsDomainWithRefundGoods", e);
            }
            if(null == domain.getSkuName())
                domain.setSkuName(goods.getSkuShowno());
            domain.setSkuName(goods.getGoodsName());
            domain.setOrderTotalNum(goods.getGoodsNum());
            domain.setOrderTotalNum1(goods.getRefundGoodsPrice());
            domain.setOrderTotalNum2(goods.getRefundGoodsPrice().divide(new BigDecimal("1.13"),2, BigDecimal.ROUND_HALF_UP));
            domain.setOrderTotalNum3(domain.getOrderTotalNum1().subtract(domain.getOrderTotalNum2()));
            domain.setOrderTotalNum4(goods.getPricesetNprice());
             domain.setOrderTotalNum5(null);
            return domain;
    }

    /**
     * Loads the header's goods by tenant and orderTotalCode with the "order" flag set, and
     * replaces the goods list on the given object. A line that fails to convert is added as null.
     */
    public void makeOrderTotalGoods(DaOrderTotalReDomain reDomain){

        if(null == reDomain){
            this.logger.info(SYS_CODE + "makerOrderTotalGoods getOrderTotalGoods param is null");
            return;
        }
        List<DaOrderTotalGoodsDomain> reDomainList = new ArrayList<>();
        Map<String,Object> param = new HashMap<>();
        param.put("tenantCode",reDomain.getTenantCode());
        param.put("orderTotalCode",reDomain.getOrderTotalCode());
        param.put("order",true);
        List<DaOrderTotalGoods> daOrderTotalGoodsList = daOrderTotalGoodsService.queryOrderTotalGoodsPage(param).getList();
        for (DaOrderTotalGoods goods : daOrderTotalGoodsList ){
            reDomainList.add(makeDaOrderTotalGoodsReDomain(goods));
        }
        reDomain.setOrderTotalGoodsDomainList(reDomainList);
    }

    /**
     * A failed copy is logged and gives null, which makeOrderTotalGoods adds to its list as is.
     */
    private DaOrderTotalGoodsReDomain makeDaOrderTotalGoodsReDomain(DaOrderTotalGoods daOrderTotalGoods){
        if(null == daOrderTotalGoods){
            return null;
        }
        DaOrderTotalGoodsReDomain daOrderTotalGoodsReDomain = new DaOrderTotalGoodsReDomain();
        try{
            BeanUtils.copyAllPropertys(daOrderTotalGoodsReDomain,daOrderTotalGoods);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".makeDaOrderTotalGoodsReDomain", e);
            return null;
        }
        return daOrderTotalGoodsReDomain;
    }


    /**
     * 用于对账单提交订单
     *
     * @param pteBalancelist
     * @return
     */
    @Override
    public String sendPteBalancelist(PteBalancelist pteBalancelist) {
        // Find-or-create: one open header (state 0) per member, tenant and balance type gets a
        // goods line for each submitted balance entry.
        if (null == pteBalancelist) {
            this.logger.error(SYS_CODE + ".sendPteBalancelist pteBalancelist is null");
            return "error";
        }
        DaOrderTotal daOrderTotalMode;
        String code = "";
        // An existing open header takes the else branch, where its amount is updated before the
        // goods line is added.
        daOrderTotalMode = getDaOrderTotalMode(pteBalancelist);
        if(null==daOrderTotalMode){
            // A result of 1 means this call inserted the header, with the amount already set, so
            // it is only re-read. Any other result sends the code to re-read, wait 1000 ms once,
            // re-read again, throw if the header is still missing, and then update its amount.
            int daOrderTotalLock=saveDaOrderTotalLock(pteBalancelist);
            if(1==daOrderTotalLock){
                daOrderTotalMode = getDaOrderTotalMode(pteBalancelist);
            }else{
                daOrderTotalMode = getDaOrderTotalMode(pteBalancelist);
                if(null==daOrderTotalMode){
                    try {
                        Thread.sleep(1000l);
                    } catch (InterruptedException e) {
                        throw new ApiException(SYS_CODE + ".sendPteBalancelist.ex", e);
                    }
                    daOrderTotalMode = getDaOrderTotalMode(pteBalancelist);
                }
                if(null==daOrderTotalMode){
                    throw new ApiException(SYS_CODE + ".sendPteBalancelist.ex null");
                }
                updateOrderTotalNumById(pteBalancelist, daOrderTotalMode);
            }
        }else{
            updateOrderTotalNumById(pteBalancelist, daOrderTotalMode);
        }
        // Covers the case where the header was inserted but the re-read that follows still found
        // nothing.
        if(null==daOrderTotalMode){
            throw new ApiException(SYS_CODE + ".sendPteBalancelist.ex111111 null");
        }
        code = daOrderTotalMode.getOrderTotalCode();
        // The goods line takes the balance entry's amounts (Num, Num1, Num2), the business order
        // numbers as its opcodes, and the member fields. opuserCode goes into memberMcode.
        DaOrderTotalGoodsDomain daOrderTotalGoodsDomain=new DaOrderTotalGoodsDomain();
        daOrderTotalGoodsDomain.setOrderTotalCode(code);
        daOrderTotalGoodsDomain.setOrderTotalNum(pteBalancelist.getBalanceopAmount());
        daOrderTotalGoodsDomain.setOrderTotalNum1(pteBalancelist.getOrderOamount());
        daOrderTotalGoodsDomain.setOrderTotalNum2(pteBalancelist.getOrderPrice());
        daOrderTotalGoodsDomain.setInsuranceOpcode(pteBalancelist.getBusinessOrder());
        daOrderTotalGoodsDomain.setInsuranceOpcode1(pteBalancelist.getBusinessOrderno());
        daOrderTotalGoodsDomain.setMemberBcode(pteBalancelist.getMemberBcode());
        daOrderTotalGoodsDomain.setMemberBname(pteBalancelist.getMemberBname());
        daOrderTotalGoodsDomain.setMemberCode(pteBalancelist.getMemberCode());
        daOrderTotalGoodsDomain.setMemberName(pteBalancelist.getMemberName());
        daOrderTotalGoodsDomain.setMemberMcode(pteBalancelist.getOpuserCode());
        daOrderTotalGoodsDomain.setTenantCode(pteBalancelist.getTenantCode());
        this.daOrderTotalGoodsService.saveOrderTotalGoods(daOrderTotalGoodsDomain);
        return "success";
    }

    /**
     * Paging keys for the mapper's query, filled in updateDataState.
     */
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";

    @Override
    public void updateDataState(String tenantCode){
        // The setting is read for a fixed tenant string, not for the tenantCode argument. A blank
        // value falls back to the last day of the current month, and a non-numeric value makes
        // Integer.parseInt throw.
        String pteDateBalanceStr = this.getDdFalgSetting("00000000","PteDateBalance","PteDateBalance","");
        int pteDateBalance = 0;
        if(StringUtils.isBlank(pteDateBalanceStr)){
            pteDateBalance = getLastDayInMoney();
        }else{
            pteDateBalance = Integer.parseInt(pteDateBalanceStr);
        }
        int today = getToday();
        // The job runs only when the day of the month matches. For example, with no setting, in a
        // 30-day month it runs only on day 30.
        if(today != pteDateBalance) {
            return;
        }
        int page = 1 ;
        int rows = 100;
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("rows", rows);
        // With page 1 and 100 rows, startRow is 0 and endRow is 100.
        param.put(dao_startRow, rows * (page-1));
        param.put(dao_endRow,  (long) (rows * page) );
        param.put("dataState",0);
        param.put("orderTotalOrdertype","rebate");
        param.put("tenantCode",tenantCode);
        boolean boo = true;
        HashMap<String, Object> map = new HashMap<>();
        // The same first-page parameters are reused on every pass, so the loop relies on updated
        // rows no longer matching dataState 0. It ends when a query returns empty or null, or when
        // an update throws.
        while (boo){
            List<DaOrderTotal> daOrderTotals = this.queryOrderTotalModelPage(param);
            if(ListUtil.isEmpty(daOrderTotals)){
                this.logger.error(SYS_CODE+".updateDataState daOrderTotals is null", JsonUtil.buildNormalBinder().toJson(param));
                boo = false ;
                continue;
            }
            for (DaOrderTotal daOrderTotal : daOrderTotals){
                // The map is shared across rows, so its keys are overwritten each time. Each row
                // gets the current time as orderTotalDate and the year-month text as memo, and is
                // moved from state 0 to 1.
                map.put("orderTotalDate",new Date());
                map.put("memo",getYearMon());
                updateOrderTotalState(daOrderTotal.getOrderTotalId(),1,0,map);
            }

        }
    }

    /*
        保存数据,同时加锁
     */
    private int saveDaOrderTotalLock(PteBalancelist pteBalancelist){
        // Builds a minimal open header (state 0, with the balance type as order type) whose keys
        // match getDaOrderTotalMode's query. It goes through saveOrderTotalWhere, which also
        // checks the tenant and generates the code.
        DaOrderTotalDomain daOrderTotalDomain = new DaOrderTotalDomain();
        daOrderTotalDomain.setMemberCode(pteBalancelist.getMemberCode());
        daOrderTotalDomain.setMemberName(pteBalancelist.getMemberName());
        daOrderTotalDomain.setMemberMcode(pteBalancelist.getOpuserCode());
        daOrderTotalDomain.setOrderTotalNum(pteBalancelist.getBalanceopAmount());
        daOrderTotalDomain.setOrderTotalOrdertype(pteBalancelist.getBalanceType());
        daOrderTotalDomain.setDataState(0);
        daOrderTotalDomain.setTenantCode(pteBalancelist.getTenantCode());
        return saveOrderTotalWhere(daOrderTotalDomain);
    }

    public static void main(String[] args){

    }

    private synchronized static void  get11() {
        System.out.println(1);
        try {
            Thread.sleep(2000l);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /*
            查询数据
     */
    private DaOrderTotal getDaOrderTotalMode(PteBalancelist pteBalancelist){
        // Uses the same member, tenant, state 0 and balance-type keys that saveDaOrderTotalLock
        // inserts with. No paging keys are set, and when several rows match, the first one
        // returned is used.
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberCode",pteBalancelist.getMemberCode());
        param.put("tenantCode",pteBalancelist.getTenantCode());
        param.put("dataState",0);
        param.put("orderTotalOrdertype",pteBalancelist.getBalanceType());
        List<DaOrderTotal> daOrderTotals = this.queryOrderTotalModelPage(param);
        if(ListUtil.isEmpty(daOrderTotals)){
            return null;
        }
        return daOrderTotals.get(0);
    }

    /*
            更新数据
     */
    private void updateOrderTotalNumById(PteBalancelist pteBalancelist ,DaOrderTotal daOrderTotal){
        // Sends balanceopAmount to the mapper as orderTotalNum for this id. Zero affected rows is
        // logged and then thrown.
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderTotalId",daOrderTotal.getOrderTotalId());
        param.put("orderTotalNum",pteBalancelist.getBalanceopAmount());
        int i = 0;
        try {
            i = this.daOrderTotalMapper.updateOrderTotalNumById(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalNumById.ex", e);
        }
        if (i <= 0) {
            this.logger.error(SYS_CODE + ".updateOrderTotalNumById", "对账信息修改失败!");
            throw new ApiException(SYS_CODE + ".updateOrderTotalNumById.null");
        }
    }

    public String  getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode,String appmanageIcode ){
        // Any blank key except appmanageIcode gives null without a cache read.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // The field is tenant, type and code joined by "-", with appmanageIcode appended to both
        // type and code. With an empty icode that gives tenant-PteDateBalance-PteDateBalance; a
        // null icode appends the text "null".
        String field = tenantCode.concat("-").concat(flagSettingType+appmanageIcode)
                .concat("-").concat(flagSettingCode+appmanageIcode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value ;
    }

    public int getToday(){
        // Day of the month (1 to 31) on the JVM's default time zone.
        return Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
    }

    public String getYearMon(){
        // Gives a four-digit year, then 年, then a two-digit month, then 月, using two separate
        // clock reads.
        String mm = new SimpleDateFormat("MM").format(new Date());
        String year = new SimpleDateFormat("yyyy").format(new Date());
        return year + "年"+mm + "月";
    }

    public int getLastDayInMoney(){
        // Asks getLastday for the current month's last day and parses the day field of its ISO
        // yyyy-MM-dd text, so a 30-day month gives 30.
        String mon = new SimpleDateFormat("MM").format(new Date());
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String lastday = getLastday(year, mon);
        String[] split = lastday.split("-");
        return  Integer.parseInt(split[2]);
    }

    public String getLastday(String year,String month){
        System.out.println(year+ "---"+month);
        // Starts from day 1 of the given month. LocalDate.toString yields ISO yyyy-MM-dd text,
        // which getLastDayInMoney splits on "-". The inputs are also printed to standard output.
        LocalDate firstDayOfCurrentDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), 1);
        //获取当前月的最后一天
        LocalDate lastDayOfCurrentDate = firstDayOfCurrentDate.with(TemporalAdjusters.lastDayOfMonth());
        return lastDayOfCurrentDate.toString();
    }

    @Override
    public String updateOrderTotalDataOcstate(Map<String, Object> map) throws ApiException {
        int oders = 0;
        try {
            // The row count is not checked, so any call that does not throw returns "success".
            oders = daOrderTotalMapper.updateOrderTotalDataOcstate(map);
            return "success";
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataOcstate.ex", e);
        }
    }

    @Override
    public String updateOrderTotalDataBynbbillcode(Map<String, Object> map) throws ApiException {
        // Unlike updateOrderTotalDataOcstate, an empty map throws, with the map's JSON in the
        // message.
        if (MapUtil.isEmpty(map)) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataBynbbillcode.map", JsonUtil.buildNonNullBinder().toJson(map));
        }
        int oders = 0;
        try {
            oders = daOrderTotalMapper.updateOrderTotalDataBynbbillcode(map);
            return "success";
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataBynbbillcode.ex", e);
        }
    }

    @Override
    public DaOrderTotal getAmountSum(Map<String, Object> map) {
        // Returns the mapper's sum row, or null for an empty map or a failed query.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return getDaOrderTotalAmountSum(map);
    }

    @Override
    public String updateCheckState(Map<String, Object> map) {
        // A null or empty map returns "error" without reaching the database.
        if ((null == map) || (map.isEmpty())) {
            return "error";
        }
        try {
            // A failure, or an update that matches no row, returns "error".
            int queryOrderTotalCount = daOrderTotalMapper.updateCheckState(map);
            if (queryOrderTotalCount <= 0) {
                return "error";
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateCheckState", e);
            return "error";
        }
        return "success";
    }

    @Override
    public void repairOrderTotalData(String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>();
        // Caller keys are copied first, so tenantCode, fuzzy, order and dataOcstateStr below
        // always override them.
        if (MapUtil.isNotEmpty(map)) {
            param.putAll(map);
        }
        // 为缺少物流信息的费用单，根据发货单补全物流名、物流编码和包裹号
        param.put("tenantCode", tenantCode);
        param.put("fuzzy", true);
        param.put("order", true);
        param.put("dataOcstateStr","3,4,5");

        List<DaOrderTotal> daOrderTotals = queryOrderTotalModelPage(param);
        if (ListUtil.isNotEmpty(daOrderTotals)){
            for (DaOrderTotal daOrderTotal : daOrderTotals) {
                // A row is skipped only when both memberMcode and memberMname are already filled;
                // either one blank means it gets repaired.
                if (!StringUtils.isBlank(daOrderTotal.getMemberMcode())&&!StringUtils.isBlank(daOrderTotal.getMemberMname())) {
                    continue;
                }

                StringBuilder expressName = new StringBuilder();
                StringBuilder expressCode = new StringBuilder();
                StringBuilder packageBillno = new StringBuilder();
                Map<String, Object> sgGoodsParamMap = new HashMap<>();
                Map<String, Object> sgGoodsParam = new HashMap<>();
                // The send-goods lines are found by the row's channelClearSeqno as contract bill
                // code, its skuShowno as skuNo, and its memberCode as memberCcode.
                sgGoodsParam.put("tenantCode", tenantCode);
                sgGoodsParam.put("contractBillcode", daOrderTotal.getChannelClearSeqno());
                sgGoodsParam.put("skuNo", daOrderTotal.getSkuShowno());
                sgGoodsParam.put("memberCcode", daOrderTotal.getMemberCode());
                logger.error(".makePackageInfo", sgGoodsParam);
                sgGoodsParamMap.put("map", JsonUtil.buildNormalBinder().toJson(sgGoodsParam));
                String sendgoodsGoodsPageStr = null;
                try {
                    // A failed call is logged, and the result stays null, so the row gets no
                    // update.
                    sendgoodsGoodsPageStr = (String) getInternalRouter().inInvoke("sg.sendgoods.querySendgoodsGoodsPage", sgGoodsParamMap);
                } catch (Exception e) {
                    logger.error("错误信息2222222=====" + e);
                }
                if (!StringUtils.isBlank(sendgoodsGoodsPageStr)) {
                    // The page's list is turned back into JSON and parsed as typed
                    // SgSendgoodsGoodsReDomain elements, so that the loop below gets that type
                    // instead of generic parsed objects.
                    QueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(sendgoodsGoodsPageStr, QueryResult.class);
                    List sendgoodsGoodsPageList = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sendgoodsGoodsPage.getList()), SgSendgoodsGoodsReDomain.class);
                    sendgoodsGoodsPage.setList(sendgoodsGoodsPageList);
                    // 或者多个物流名
                    if (sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                        // Each line costs one more getSendgoodsByCode call. Each found header adds
                        // "/" plus its package name, mode and bill number, so two headers named A
                        // and B build "/A/B".
                        for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                            Map<String, Object> sgParamMap = new HashMap<>();
                            sgParamMap.put("tenantCode", tenantCode);
                            sgParamMap.put("sendgoodsCode",sgSendgoodsGoodsReDomain.getSendgoodsCode());
                            String sendgoodsPageStr = null;
                            try {
                                sendgoodsPageStr = (String) getInternalRouter().inInvoke("sg.sendgoods.getSendgoodsByCode", sgParamMap);
                            } catch (Exception e) {
                                logger.error("错误信息333333333=====" + e);
                            }
                            // A line whose header call fails or returns blank is skipped, and the
                            // other lines still count.
                            if (StringUtils.isBlank(sendgoodsPageStr)) {
                                continue;
                            }
                            SgSendgoodsReDomain sendgoodsByCode = (SgSendgoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sendgoodsPageStr, SgSendgoodsReDomain.class);
                            if (sendgoodsByCode != null) {
                                // 或者多个物流名
                                expressName.append("/").append(sendgoodsByCode.getPackageName());
                                expressCode.append("/").append(sendgoodsByCode.getPackageMode());
                                // 或者多个包裹号
                                packageBillno.append("/").append(sendgoodsByCode.getPackageBillno());
                            }
                        }
                    }

                    // 如果物流名不为空，更新包裹号或者物流名
                    if (expressName.length() > 0 || packageBillno.length() > 0 || expressCode.length() > 0) {
                          Map<String, Object> mapWl = new HashMap<>();
                          mapWl.put("tenantCode",tenantCode);
                          mapWl.put("channelClearSeqno",daOrderTotal.getChannelClearSeqno());
                          mapWl.put("skuShowno",daOrderTotal.getSkuShowno());
                          mapWl.put("memberCode",daOrderTotal.getMemberCode());
                          // The express name is written into memberMname, the express code into
                          // memberMcode, and the package numbers into orderBankseq, matched by
                          // seqno, SKU, member and tenant.
                          mapWl.put("memberMname",expressName.substring(1, expressName.length()));
                          mapWl.put("memberMcode",expressCode.substring(1, expressCode.length()));
                          mapWl.put("orderBankseq", packageBillno.substring(1, packageBillno.length()));
                        logger.error("--updateOrderTotalDataWl---",JsonUtil.buildNormalBinder().toJson(mapWl));
                        // An exception from this update is not caught here, so it stops the repair
                        // for the remaining rows.
                        updateOrderTotalCyy(mapWl);
                    }
                }
            }
        }
    }

    /**
     * A failed query is logged and falls through to return null.
     */
    private DaOrderTotal getDaOrderTotalAmountSum(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return daOrderTotalMapper.getAmountSum(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAmountSum", e);
        }
        return null;
    }
}

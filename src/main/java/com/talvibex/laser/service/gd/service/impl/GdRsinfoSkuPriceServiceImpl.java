/*
 * Stores and maintains SKU price rows through GdRsinfoSkuPriceMapper, and in staticPriceChangeJob
 * turns a day's SKU prices into per-city and per-category price-change rows. The CRUD methods
 * share one pattern: public methods check their arguments, and private helpers wrap one mapper
 * call each. Failed reads are logged and return null or 0, while failed writes or unexpected row
 * counts throw ApiException. staticPriceChangeJob loads SkuPriceDomain rows for a tenant, channel
 * and date, then calls initCityChange and then initClasstreeChange. Each of those groups the rows,
 * averages their prices, compares the average with the newest stored row for the same key and
 * inserts a new change row.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoPriceChangeCityMapper;
import com.talvibex.laser.service.gd.dao.GdRsinfoPriceChangeClassMapper;
import com.talvibex.laser.service.gd.dao.GdRsinfoSkuPriceMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoSkuPriceDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoSkuPriceReDomain;
import com.talvibex.laser.service.gd.domain.SkuPriceDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeCity;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeClass;
import com.talvibex.laser.service.gd.model.GdRsinfoSkuPrice;
import com.talvibex.laser.service.gd.service.GdRsinfoSkuPriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class GdRsinfoSkuPriceServiceImpl extends BaseServiceImpl implements GdRsinfoSkuPriceService {
    /**
     * Prefix for every ApiException code and log message raised here, followed by the method name
     * and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "gd.GdRsinfoSkuPriceServiceImpl";

    /**
     * The three mappers are injected through the setters below; each must be set before any method
     * that uses it, otherwise the first mapper call fails.
     */
    private GdRsinfoSkuPriceMapper gdRsinfoSkuPriceMapper;
    private GdRsinfoPriceChangeCityMapper gdRsinfoPriceChangeCityMapper;
    private GdRsinfoPriceChangeClassMapper gdRsinfoPriceChangeClassMapper;
    public void setGdRsinfoSkuPriceMapper(GdRsinfoSkuPriceMapper gdRsinfoSkuPriceMapper) {
        this.gdRsinfoSkuPriceMapper = gdRsinfoSkuPriceMapper;
    }

    public void setGdRsinfoPriceChangeCityMapper(GdRsinfoPriceChangeCityMapper gdRsinfoPriceChangeCityMapper) {
        this.gdRsinfoPriceChangeCityMapper = gdRsinfoPriceChangeCityMapper;
    }

    public void setGdRsinfoPriceChangeClassMapper(GdRsinfoPriceChangeClassMapper gdRsinfoPriceChangeClassMapper) {
        this.gdRsinfoPriceChangeClassMapper = gdRsinfoPriceChangeClassMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so SKU price timestamps
     * follow the database; a failing query is logged and yields null.
     */
    private Date getSysDate() {
        try {
            return gdRsinfoSkuPriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the reasons joined with ";" such
     * as "TenantCode为空;". A null domain returns its own message at once, so callers never read
     * fields from it after a failed check.
     */
    private String checksinfoSkuPrice(GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain) {
        if (null == gdRsinfoSkuPriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(gdRsinfoSkuPriceDomain.getTenantCode())) msg+="TenantCode为空;";
        return msg;
    }

    /**
     * Fills defaults for a new row before insert: dataState 0 when absent, creation and
     * modification times, and a generated code when none is given.
     */
    private void setsinfoSkuPriceDefault(GdRsinfoSkuPrice gdRsinfoSkuPrice) {
        if (null == gdRsinfoSkuPrice) {
            return;
        }
        if (null == gdRsinfoSkuPrice.getDataState()) {
            gdRsinfoSkuPrice.setDataState(0);
        }
        // One timestamp is fetched and reused, so a new row gets equal gmtCreate and gmtModified,
        // while a preset gmtCreate is kept; if getSysDate returns null, gmtModified is set to null
        // and a missing gmtCreate stays null.
        Date date = getSysDate();
        if (null == gdRsinfoSkuPrice.getGmtCreate()) {
            gdRsinfoSkuPrice.setGmtCreate(date);
        }
        gdRsinfoSkuPrice.setGmtModified(date);

        //编码
        if (StringUtils.isBlank(gdRsinfoSkuPrice.getRsinfoSkuPriceCode())) {
            // A caller-supplied code is kept; only a blank one is replaced by getNo, called with
            // the entity names and the row's tenant code, and savesinfoSkuPrice returns this code.
            gdRsinfoSkuPrice.setRsinfoSkuPriceCode(getNo(null,
                    "GdRsinfoSkuPrice", "gdRsinfoSkuPrice", gdRsinfoSkuPrice.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws; the exception is logged, not
     * rethrown.
     */
    private int getsinfoSkuPriceMaxCode() {
        int code = 0;
        try {
        	return gdRsinfoSkuPriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getsinfoSkuPriceMaxCode", e);
            return code;
        }
    }

    /**
     * For updates only the modification time is refreshed; gmtCreate and the code come from the
     * stored row merged in by makesinfoSkuPrice.
     */
    private void setsinfoSkuPriceUpdataDefault(GdRsinfoSkuPrice gdRsinfoSkuPrice) {
        if (null == gdRsinfoSkuPrice) {
            return;
        }
        gdRsinfoSkuPrice.setGmtModified(getSysDate());
    }

    /**
     * Insert failures are wrapped in ApiException with the .ex suffix; a null row is skipped
     * without error.
     */
    private void savesinfoSkuPriceModel(GdRsinfoSkuPrice gdRsinfoSkuPrice) throws ApiException {
        if (null == gdRsinfoSkuPrice) {
            return;
        }
        try {
        	gdRsinfoSkuPriceMapper.insert(gdRsinfoSkuPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesinfoSkuPriceModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise the whole list goes to
     * insertBatch in one mapper call.
     */
    private void savesinfoSkuPriceBatchModel(List<GdRsinfoSkuPrice> gdRsinfoSkuPriceList) throws ApiException {
        if (null == gdRsinfoSkuPriceList || gdRsinfoSkuPriceList.isEmpty()) {
            return;
        }
        try {
        	gdRsinfoSkuPriceMapper.insertBatch(gdRsinfoSkuPriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesinfoSkuPriceBatchModel.ex", e);
        }
    }

    /**
     * Read helpers such as this one log mapper exceptions and return null, so a failed query and a
     * missing row both reach the caller as null.
     */
    private GdRsinfoSkuPrice getsinfoSkuPriceModelById(Integer rsinfoSkuPriceId) {
        if (null == rsinfoSkuPriceId) {
            return null;
        }
        try {
        	return gdRsinfoSkuPriceMapper.selectByPrimaryKey(rsinfoSkuPriceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getsinfoSkuPriceModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and rsinfoSkuPriceCode; a null or empty map returns null without
     * a query.
     */
    private GdRsinfoSkuPrice getsinfoSkuPriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
        	return gdRsinfoSkuPriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getsinfoSkuPriceModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is an unchecked exception.
     */
    private void delsinfoSkuPriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
        try {
        	i = gdRsinfoSkuPriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsinfoSkuPriceModelByCode.ex", e);
        }
        // Exactly one row must be deleted: 0 rows (no match) or more than one both raise the .num
        // error.
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delsinfoSkuPriceModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, keyed by primary key instead.
     */
    private void deletesinfoSkuPriceModel(Integer rsinfoSkuPriceId) throws ApiException {
        if (null == rsinfoSkuPriceId) {
            return;
        }
        int i=0;
        try {
        	i = gdRsinfoSkuPriceMapper.deleteByPrimaryKey(rsinfoSkuPriceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesinfoSkuPriceModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deletesinfoSkuPriceModel.num");
        }
    }

    /**
     * Writes the whole merged row by primary key and requires exactly one updated row.
     */
    private void updatesinfoSkuPriceModel(GdRsinfoSkuPrice gdRsinfoSkuPrice) throws ApiException {
        if (null == gdRsinfoSkuPrice) {
            return;
        }
        int i=0;
        try {
        	i = gdRsinfoSkuPriceMapper.updateByPrimaryKey(gdRsinfoSkuPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesinfoSkuPriceModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".updatesinfoSkuPriceModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; oldDataState is passed to the mapper next to
     * the new dataState and may be null.
     */
    private void updateStatesinfoSkuPriceModel(Integer rsinfoSkuPriceId, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == rsinfoSkuPriceId || null == dataState) {
            return;
        }
        Map<String ,Object> map=new HashMap<>();
        map.put("rsinfoSkuPriceId", rsinfoSkuPriceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are copied last, so an expmap key such as "dataState" replaces the value
        // put above.
        if (null != expmap && !expmap.isEmpty()) {map.putAll(expmap);}
        int i=0;
        try {
        	i=gdRsinfoSkuPriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesinfoSkuPriceModel.ex", e);
        }
        // Unlike updates and deletes, a state change accepts any positive count and fails only
        // when the mapper reports 0 changed rows.
        if (i<=0){
            throw new ApiException(SYS_CODE + ".updateStatesinfoSkuPriceModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenantCode plus rsinfoSkuPriceCode; this helper checks
     * only the code, and the public caller also requires a non-blank tenant.
     */
    private void updateStatesinfoSkuPriceModelByCode(String tenantCode,String rsinfoSkuPriceCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(rsinfoSkuPriceCode) || null == dataState) {
            return;
        }
        Map<String ,Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoSkuPriceCode", rsinfoSkuPriceCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {map.putAll(expmap);}
        int i=0;
        try {
        	i=gdRsinfoSkuPriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesinfoSkuPriceModelByCode.ex", e);
        }
        if (i<=0){
            throw new ApiException(SYS_CODE + ".updateStatesinfoSkuPriceModelByCode.null");
        }
    }

    /**
     * Copies domain fields onto the given target, or onto a new entity when it is null. For
     * updates the target is the stored row, so fields the copy does not set keep their stored
     * values. A copy failure is logged and returns null.
     */
    private GdRsinfoSkuPrice makesinfoSkuPrice(GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain, GdRsinfoSkuPrice gdRsinfoSkuPrice) {
        if (null == gdRsinfoSkuPriceDomain) {
            return null;
        }
        if(null == gdRsinfoSkuPrice){
            gdRsinfoSkuPrice = new GdRsinfoSkuPrice();
        }
        try {
            BeanUtils.copyAllPropertys(gdRsinfoSkuPrice, gdRsinfoSkuPriceDomain);
            return gdRsinfoSkuPrice;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makesinfoSkuPrice", e);
            return null;
        }
    }

    /**
     * Converts an entity into the response domain by property copy, logging and returning null if
     * the copy throws.
     */
    private GdRsinfoSkuPriceReDomain makeGdRsinfoSkuPriceReDomain(GdRsinfoSkuPrice gdRsinfoSkuPrice) {
        if (null == gdRsinfoSkuPrice) {
            return null;
        }
        GdRsinfoSkuPriceReDomain gdRsinfoSkuPriceReDomain = new GdRsinfoSkuPriceReDomain();
        try {
            BeanUtils.copyAllPropertys(gdRsinfoSkuPriceReDomain, gdRsinfoSkuPrice);
            return gdRsinfoSkuPriceReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGdRsinfoSkuPriceReDomain", e);
            return null;
        }
    }

    /**
     * The same parameter map feeds this page query and countsinfoSkuPrice, so filters apply to
     * both; a failing query gives a null list.
     */
    private List<GdRsinfoSkuPrice> querysinfoSkuPriceModelPage(Map<String, Object> parammap){
        try {
            return gdRsinfoSkuPriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querysinfoSkuPriceModel", e);
            return null;
        }
    }

    /**
     * A failing count is logged and reported as 0.
     */
    private int countsinfoSkuPrice(Map<String, Object> map) {
        int i=0;
        try {
        	i=gdRsinfoSkuPriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsinfoSkuPrice", e);
        }
        return i;
    }

    @Override
    public String savesinfoSkuPrice(GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain) throws ApiException {
        // Validation, defaults and code generation happen in createGdRsinfoSkuPrice; the returned
        // code is the one set on the entity before insert.
        GdRsinfoSkuPrice gdRsinfoSkuPrice = createGdRsinfoSkuPrice(gdRsinfoSkuPriceDomain);
        savesinfoSkuPriceModel(gdRsinfoSkuPrice);
        return gdRsinfoSkuPrice.getRsinfoSkuPriceCode();
    }

    /**
     * Shared by the single and batch saves: a failed check throws ApiException carrying the joined
     * messages before anything is built or written.
     */
    private GdRsinfoSkuPrice createGdRsinfoSkuPrice(GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain) {
        String checkMsg =checksinfoSkuPrice(gdRsinfoSkuPriceDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".savesinfoSkuPrice.checksinfoSkuPrice",checkMsg);
        }
        // With a null target a fresh entity receives the copied fields, then defaults are applied
        // on top.
        GdRsinfoSkuPrice gdRsinfoSkuPrice = makesinfoSkuPrice(gdRsinfoSkuPriceDomain, null);
        setsinfoSkuPriceDefault(gdRsinfoSkuPrice);
        return gdRsinfoSkuPrice;
    }

    @Override
    public String savesinfoSkuPriceBatch(List<GdRsinfoSkuPriceDomain> gdRsinfoSkuPriceDomainList) throws ApiException {
        // A null or empty list returns null and writes nothing.
        if(null == gdRsinfoSkuPriceDomainList || gdRsinfoSkuPriceDomainList.isEmpty()){
            return null;
        }
        List<GdRsinfoSkuPrice> gdRsinfoSkuPriceList = new ArrayList<>();
        String code = "";
        // Every element is validated and prepared before insertBatch runs. With three domains
        // where the second has a blank tenant code, the loop throws on the second and nothing is
        // inserted.
        for (GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain:gdRsinfoSkuPriceDomainList) {
            GdRsinfoSkuPrice gdRsinfoSkuPrice = createGdRsinfoSkuPrice(gdRsinfoSkuPriceDomain);
            code = gdRsinfoSkuPrice.getRsinfoSkuPriceCode();
            gdRsinfoSkuPriceList.add(gdRsinfoSkuPrice);
        }
        savesinfoSkuPriceBatchModel(gdRsinfoSkuPriceList);
        // Returns the code of the last element only: for domains A, B and C the caller gets C's
        // code.
        return code;
    }

    @Override
    public void updatesinfoSkuPriceState(Integer rsinfoSkuPriceId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Guards only the id; a null dataState is then dropped without error in the helper.
        if (null == rsinfoSkuPriceId) {
            return;
        }
        updateStatesinfoSkuPriceModel(rsinfoSkuPriceId,dataState,oldDataState,map);
    }

    @Override
    public void updatesinfoSkuPriceStateByCode(String tenantCode,String rsinfoSkuPriceCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank, otherwise the call returns without any update or
        // error.
        if(StringUtils.isBlank(rsinfoSkuPriceCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatesinfoSkuPriceModelByCode(tenantCode,rsinfoSkuPriceCode,dataState,oldDataState,map);
    }

    @Override
    public void updatesinfoSkuPrice(GdRsinfoSkuPriceDomain gdRsinfoSkuPriceDomain) throws ApiException {
        // A null domain fails here with the empty-parameter message, before getRsinfoSkuPriceId is
        // read.
        String checkMsg =checksinfoSkuPrice(gdRsinfoSkuPriceDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updatesinfoSkuPrice.checksinfoSkuPrice",checkMsg);
        }
        // The stored row must exist; a null id and a failed read both end in the .null error.
        GdRsinfoSkuPrice oldGdRsinfoSkuPrice = getsinfoSkuPriceModelById(gdRsinfoSkuPriceDomain.getRsinfoSkuPriceId());
        if(null == oldGdRsinfoSkuPrice){
            throw new ApiException(SYS_CODE+".updatesinfoSkuPrice.null","数据为空");
        }
        // The domain is merged into the stored row and the modification time is refreshed.
        // updatesinfoSkuPriceModel then demands exactly one updated row.
        GdRsinfoSkuPrice gdRsinfoSkuPrice = makesinfoSkuPrice(gdRsinfoSkuPriceDomain,oldGdRsinfoSkuPrice);
        setsinfoSkuPriceUpdataDefault(gdRsinfoSkuPrice);
        updatesinfoSkuPriceModel(gdRsinfoSkuPrice);
    }

    @Override
    public GdRsinfoSkuPrice getsinfoSkuPrice(Integer rsinfoSkuPriceId) {
        if(null == rsinfoSkuPriceId){
            return null;
        }
        return getsinfoSkuPriceModelById(rsinfoSkuPriceId);
    }

    @Override
    public void deletesinfoSkuPrice(Integer rsinfoSkuPriceId) throws ApiException {
        if (null == rsinfoSkuPriceId) {
            return;
        }
        deletesinfoSkuPriceModel(rsinfoSkuPriceId);
    }

    @Override
    public QueryResult<GdRsinfoSkuPrice> querysinfoSkuPricePage(Map<String, Object> map) {
        // The list and the record count come from separate mapper calls; only the record count is
        // put into PageTools.
        List<GdRsinfoSkuPrice> gdRsinfoSkuPriceList = querysinfoSkuPriceModelPage(map);
        QueryResult<GdRsinfoSkuPrice> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countsinfoSkuPrice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(gdRsinfoSkuPriceList);
        return queryResult;
    }

    @Override
    public GdRsinfoSkuPrice getsinfoSkuPriceByCode(String tenantCode, String rsinfoSkuPriceCode) throws ApiException {
        // A blank tenant or code returns null, the same result as a row that does not exist.
        if(StringUtils.isBlank(rsinfoSkuPriceCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("rsinfoSkuPriceCode",rsinfoSkuPriceCode);
        return getsinfoSkuPriceModelByCode(map);
    }

    @Override
    public void deletesinfoSkuPriceByCode(String tenantCode, String rsinfoSkuPriceCode) throws ApiException {
        // Blank arguments return without error; otherwise the delete must remove exactly one row
        // or ApiException is thrown.
        if(StringUtils.isBlank(rsinfoSkuPriceCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("rsinfoSkuPriceCode",rsinfoSkuPriceCode);
        delsinfoSkuPriceModelByCode(map);
    }
    /**
     * Chooses SKU price rows by date. A start and end date give a range; otherwise oneDate gives a
     * single day; otherwise, when all three are empty, the previous day is used. If only one of
     * startDate and endDate is given and oneDate is empty, no branch runs, the list stays empty
     * and the job returns without writing.
     */
    @Override
    public void staticPriceChangeJob(String tenantCode, String channelCode,String startDate, String endDate,String oneDate) {
    	// Every branch passes tenantCode and channelCode to queryCityList together with its own
    	// date keys.
    	Map<String, Object> parameters = new HashMap<String, Object>();
    	List<SkuPriceDomain> list = new ArrayList<SkuPriceDomain>();
    	// 起止时间
    	if(!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
    		parameters.put("tenantCode", tenantCode);
    		parameters.put("channelCode", channelCode);
    		parameters.put("dataDateQstart", startDate);
    		parameters.put("dataDateQend", endDate);
    		list = gdRsinfoSkuPriceMapper.queryCityList(parameters);
    	}
    	// 指定时间
    	else if(!StringUtils.isEmpty(oneDate)) {
			parameters.put("tenantCode", tenantCode);
			parameters.put("channelCode", channelCode);
			parameters.put("dataDate", oneDate);
			list = gdRsinfoSkuPriceMapper.queryCityList(parameters);
    	}
		else if(StringUtils.isEmpty(startDate) && StringUtils.isEmpty(endDate) && StringUtils.isEmpty(oneDate)) {
			// The date is derived from the current JVM time with the yyyyMMdd pattern and shifted
			// by -1 day through DateUtils.
			parameters.put("tenantCode", tenantCode);
			parameters.put("channelCode", channelCode);
			// 查询前一天的时间
			parameters.put("dataDate", DateUtils.addDays(DateUtils.dateToDate(new Date(), "yyyyMMdd"), -1));
			list = gdRsinfoSkuPriceMapper.queryCityList(parameters);
		}
    	
		// A null or empty result ends the job before any change row is written; otherwise all city
		// rows are processed before the category rows.
		if(CollectionUtils.isEmpty(list)) {
			return;
		}
		
		// 初始城市涨跌price
		initCityChange(list);
		
		// 初始化品类涨跌price
		initClasstreeChange(list);
    }
    
    // 初始品类涨跌price
    private void initClasstreeChange(List<SkuPriceDomain> list) {
    	// 综合
    	createTotalClasstreeChange(list);
    	
    	// 按照品类分组
    	Map<String,List<SkuPriceDomain>> stringListMap = list.stream().collect(Collectors.groupingBy(SkuPriceDomain::getClasstreeName));
		// The grouping above builds a HashMap keyed by classtree name, so groups are visited in no
		// defined order. groupingBy rejects null keys, so a row without a name throws here, after
		// the total row has already been inserted.
		Iterator<String> it = stringListMap.keySet().iterator();
		// 循环品类列表
		while (it.hasNext()) {
			String classtreeName = it.next();
			// 当前品类的城市
			List<SkuPriceDomain> skuPriceDomains = stringListMap.get(classtreeName);
			// The first row of the group supplies tenant, channel, name and a starting price; the
			// price is replaced by the average below.
			GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass = createGdRsinfoPriceChangeClass(skuPriceDomains.get(0));
			// 计算平均price
			BigDecimal totalMoney = skuPriceDomains.stream().filter(u -> u.getPrice() != null)
					.map(u -> u.getPrice()).reduce(BigDecimal.ZERO, BigDecimal::add);
			// Averages over the rows that have a price, so prices 10.00, 20.00 and a null give
			// 30.00 / 2 = 15.00. A group with no priced rows averages to 0.00.
			long priceCount = skuPriceDomains.stream().filter(u -> u.getPrice() != null).count();
			// Division keeps two decimals and rounds away from zero: prices 10.00, 10.01 and 10.01
			// sum to 30.02, and 30.02 / 3 = 10.00666… becomes 10.01.
			BigDecimal avgMoney = totalMoney.divide(new BigDecimal(Math.max(priceCount, 1L)), 2, RoundingMode.UP);
			gdRsinfoPriceChangeClass.setPrice(avgMoney);

			Map<String, Object> dRsinfoPriceChangeCityMap = new HashMap<String, Object>();
			dRsinfoPriceChangeCityMap.put("classtreeName", classtreeName);
			dRsinfoPriceChangeCityMap.put("tenantCode", gdRsinfoPriceChangeClass.getTenantCode());
			dRsinfoPriceChangeCityMap.put("channelCode", gdRsinfoPriceChangeClass.getChannelCode());
			dRsinfoPriceChangeCityMap.put("orderStr", "STATISTICAL_TIME desc");
			dRsinfoPriceChangeCityMap.put("order", true);
			// Fetches stored change rows for this category name, tenant and channel sorted by
			// STATISTICAL_TIME descending; only the first is used.
			List<GdRsinfoPriceChangeClass> query = gdRsinfoPriceChangeClassMapper.query(dRsinfoPriceChangeCityMap);
			// 当前品类无历史数据
			if(CollectionUtils.isEmpty(query)) {
				// With no history the change is marked as a rise and the value is the whole
				// average, so a first average of 15.00 stores change 1 and value 15.00.
				gdRsinfoPriceChangeClass.setPriceChange(1);
				gdRsinfoPriceChangeClass.setPriceChangeValue(avgMoney);
			} else {
				// 取首位 为最新的一次price
				GdRsinfoPriceChangeClass rsinfoPriceChangeClass = query.get(0);
				// Compares with the newest stored row for this category name, tenant and channel.
				// A null price on that row makes compareTo throw, which
				// aborts the loop after earlier inserts have already happened.
				if(avgMoney.compareTo(rsinfoPriceChangeClass.getPrice()) > 0) { // 表示今天新增的品类涨价price比昨天大
					// priceChange holds 1, 0 or -1, and priceChangeValue always holds the positive
					// difference: an average of 12.50 against a stored 15.00 gives -1 and 2.50.
					// compareTo ignores scale, so 15.0 and 15.00 count as equal.
					gdRsinfoPriceChangeClass.setPriceChange(1);
					gdRsinfoPriceChangeClass.setPriceChangeValue(avgMoney.subtract(rsinfoPriceChangeClass.getPrice()));
				} else if (avgMoney.compareTo(rsinfoPriceChangeClass.getPrice()) == 0) { // 表示两个值相等
					gdRsinfoPriceChangeClass.setPriceChange(0);
					gdRsinfoPriceChangeClass.setPriceChangeValue(BigDecimal.ZERO);
				} else { // 表示今天新增的品类price比昨天小
					gdRsinfoPriceChangeClass.setPriceChange(-1);
					gdRsinfoPriceChangeClass.setPriceChangeValue(rsinfoPriceChangeClass.getPrice().subtract(avgMoney));
				}
			}
			
			// The creation time comes from the JVM clock, not from getSysDate as for SKU price
			// rows.
			gdRsinfoPriceChangeClass.setGmtCreate(new Date());
			// Each change row gets a fresh code from getNo and dataState 0, and is inserted at
			// once, one insert per category group.
			gdRsinfoPriceChangeClass.setRsinfoClassCode(getNo(null, "GdRsinfoPriceChangeClass", "gdRsinfoPriceChangeClass", gdRsinfoPriceChangeClass.getTenantCode()));
			gdRsinfoPriceChangeClass.setDataState(0);
			gdRsinfoPriceChangeClassMapper.insert(gdRsinfoPriceChangeClass);
		}
    }
    
    // 处理品类综合
    private void createTotalClasstreeChange(List<SkuPriceDomain> list) {
    	// Averages across all rows of the job, regardless of city or category, with the same null
    	// skipping and rounding as the group averages; rows priced 8.00 and 12.00 in different
    	// cities give 10.00.
    	BigDecimal totalMoney = list.stream().filter(u -> u.getPrice() != null)
				.map(u -> u.getPrice()).reduce(BigDecimal.ZERO, BigDecimal::add);
		long priceCount = list.stream().filter(u -> u.getPrice() != null).count();
		BigDecimal avgMoney = totalMoney.divide(new BigDecimal(Math.max(priceCount, 1L)), 2, RoundingMode.UP);
		
		// The first row of the whole list supplies tenant and channel; the category name is
		// overwritten with the fixed label "综合", which is also the history lookup key.
		GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass = createGdRsinfoPriceChangeClass(list.get(0));
		gdRsinfoPriceChangeClass.setClasstreeName("综合");
		gdRsinfoPriceChangeClass.setPrice(avgMoney);

		Map<String, Object> dRsinfoPriceChangeCityMap = new HashMap<String, Object>();
		dRsinfoPriceChangeCityMap.put("classtreeName", "综合");
		dRsinfoPriceChangeCityMap.put("tenantCode", gdRsinfoPriceChangeClass.getTenantCode());
		dRsinfoPriceChangeCityMap.put("channelCode", gdRsinfoPriceChangeClass.getChannelCode());
		dRsinfoPriceChangeCityMap.put("orderStr", "STATISTICAL_TIME desc");
		dRsinfoPriceChangeCityMap.put("order", true);
		// History for the total row is any stored change row carrying that fixed label for the
		// same tenant and channel, newest first.
		List<GdRsinfoPriceChangeClass> query = gdRsinfoPriceChangeClassMapper.query(dRsinfoPriceChangeCityMap);
		// 综合品类无历史数据
		if(CollectionUtils.isEmpty(query)) {
			gdRsinfoPriceChangeClass.setPriceChange(1);
			gdRsinfoPriceChangeClass.setPriceChangeValue(avgMoney);
		} else {
			// 取首位 为最新的一次price
			GdRsinfoPriceChangeClass rsinfoPriceChangeClass = query.get(0);
			// Same three-way rule as the category loop: a higher average stores 1, an equal one
			// stores 0 with value zero, and a lower one stores -1.
			if(avgMoney.compareTo(rsinfoPriceChangeClass.getPrice()) > 0) { // 表示今天新增的综合品类涨价price比昨天大
				gdRsinfoPriceChangeClass.setPriceChange(1);
				gdRsinfoPriceChangeClass.setPriceChangeValue(avgMoney.subtract(rsinfoPriceChangeClass.getPrice()));
			} else if (avgMoney.compareTo(rsinfoPriceChangeClass.getPrice()) == 0) { // 表示两个值相等
				gdRsinfoPriceChangeClass.setPriceChange(0);
				gdRsinfoPriceChangeClass.setPriceChangeValue(BigDecimal.ZERO);
			} else { // 表示今天新增的综合品类price比昨天小
				gdRsinfoPriceChangeClass.setPriceChange(-1);
				gdRsinfoPriceChangeClass.setPriceChangeValue(rsinfoPriceChangeClass.getPrice().subtract(avgMoney));
			}
		}
		
		gdRsinfoPriceChangeClass.setGmtCreate(new Date());
		gdRsinfoPriceChangeClass.setRsinfoClassCode(getNo(null, "GdRsinfoPriceChangeClass", "gdRsinfoPriceChangeClass", gdRsinfoPriceChangeClass.getTenantCode()));
		gdRsinfoPriceChangeClass.setDataState(0);
		// This insert runs before initClasstreeChange groups by category, so in each run the total
		// row is written before any category row.
		gdRsinfoPriceChangeClassMapper.insert(gdRsinfoPriceChangeClass);
    }
    
    /**
     * Builds a category change row carrying only tenant, channel, name and that row's own price;
     * change fields, code, state and creation time are set by the caller.
     */
    private GdRsinfoPriceChangeClass createGdRsinfoPriceChangeClass(SkuPriceDomain skuPriceDomain) {
    	GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass = new GdRsinfoPriceChangeClass();
    	gdRsinfoPriceChangeClass.setTenantCode(skuPriceDomain.getTenantCode());
    	gdRsinfoPriceChangeClass.setChannelCode(skuPriceDomain.getChannelCode());
    	gdRsinfoPriceChangeClass.setPrice(skuPriceDomain.getPrice());
    	gdRsinfoPriceChangeClass.setClasstreeName(skuPriceDomain.getClasstreeName());
    	return gdRsinfoPriceChangeClass;
    }

	// 初始化处理城市涨跌price
	private void initCityChange(List<SkuPriceDomain> list) {
		String collect = list.stream().map(u -> u.getCityCode()).collect(Collectors.joining(","));

		// 按照城市分组
		Map<String, List<SkuPriceDomain>> stringListMap = list.stream()
				.collect(Collectors.groupingBy(SkuPriceDomain::getCityCode));
		// The grouping above builds a HashMap keyed by city code, so cities are visited in no
		// defined order; a row with a null city code makes groupingBy throw before any city row is
		// inserted.
		Iterator<String> it = stringListMap.keySet().iterator();
		// 循环城市列表
		while (it.hasNext()) {
			String cityCode = it.next();
			// 当前城市
			List<SkuPriceDomain> skuPriceDomains = stringListMap.get(cityCode);
			// The first row of the city group supplies province and city fields along with tenant
			// and channel.
			GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity = createGdRsinfoPriceChangeCity(skuPriceDomains.get(0));
			
			// 计算平均price
			BigDecimal totalMoney = skuPriceDomains.stream().filter(u -> u.getPrice() != null)
					.map(u -> u.getPrice()).reduce(BigDecimal.ZERO, BigDecimal::add);
			long priceCount = skuPriceDomains.stream().filter(u -> u.getPrice() != null).count();
			// Same rounding as the category average: 20.00 and 20.01 give 40.01 / 2 = 20.005,
			// stored as 20.01.
			BigDecimal avgMoeny = totalMoney.divide(new BigDecimal(Math.max(priceCount, 1L)), 2, RoundingMode.UP);
			gdRsinfoPriceChangeCity.setPrice(avgMoeny);
			
			Map<String, Object> dRsinfoPriceChangeCityMap = new HashMap<String, Object>();
			dRsinfoPriceChangeCityMap.put("cityCode", cityCode);
			dRsinfoPriceChangeCityMap.put("tenantCode", gdRsinfoPriceChangeCity.getTenantCode());
			dRsinfoPriceChangeCityMap.put("channelCode", gdRsinfoPriceChangeCity.getChannelCode());
			dRsinfoPriceChangeCityMap.put("orderStr", "STATISTICAL_TIME desc");
			dRsinfoPriceChangeCityMap.put("order", true);
			// History is keyed by city code, tenant and channel, newest first by STATISTICAL_TIME. The rows
			// inserted here never set that field.
			List<GdRsinfoPriceChangeCity> query = gdRsinfoPriceChangeCityMapper.query(dRsinfoPriceChangeCityMap);
			// 当前城市无历史数据
			if(CollectionUtils.isEmpty(query)) {
				gdRsinfoPriceChangeCity.setPriceChange(1);
				gdRsinfoPriceChangeCity.setPriceChangeValue(avgMoeny);
			} else {
				// 取首位 为最新的一次price
				GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity1 = query.get(0);
				// City rows follow the same 1/0/-1 rule: an average of 20.01 against a stored
				// 19.50 stores 1 and 0.51.
				if(avgMoeny.compareTo(gdRsinfoPriceChangeCity1.getPrice()) > 0) { // 表示今天新增的城市涨价price比昨天大
					gdRsinfoPriceChangeCity.setPriceChange(1);
					gdRsinfoPriceChangeCity.setPriceChangeValue(avgMoeny.subtract(gdRsinfoPriceChangeCity1.getPrice()));
				} else if (avgMoeny.compareTo(gdRsinfoPriceChangeCity1.getPrice()) == 0) { // 表示两个值相等
					gdRsinfoPriceChangeCity.setPriceChange(0);
					gdRsinfoPriceChangeCity.setPriceChangeValue(BigDecimal.ZERO);
				} else { // 表示今天新增的城市price比昨天小
					gdRsinfoPriceChangeCity.setPriceChange(-1);
					gdRsinfoPriceChangeCity.setPriceChangeValue(gdRsinfoPriceChangeCity1.getPrice().subtract(avgMoeny));
				}
			}
			
			// Creation time comes from the JVM clock, the code from getNo under the city entity
			// names, and dataState is 0; there is one insert per city.
			gdRsinfoPriceChangeCity.setGmtCreate(new Date());
			gdRsinfoPriceChangeCity.setRsinfoCityCode(getNo(null, "GdRsinfoPriceChangeCity", "gdRsinfoPriceChangeCity", gdRsinfoPriceChangeCity.getTenantCode()));
			gdRsinfoPriceChangeCity.setDataState(0);
			gdRsinfoPriceChangeCityMapper.insert(gdRsinfoPriceChangeCity);
		}
	}
	
	// 封装城市涨跌实体类
	private GdRsinfoPriceChangeCity createGdRsinfoPriceChangeCity(SkuPriceDomain skuPriceDomain) {
		// Copies location and price from one SKU row; the caller overwrites the price with the
		// city average and sets the change fields.
		GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity = new GdRsinfoPriceChangeCity();
		gdRsinfoPriceChangeCity.setTenantCode(skuPriceDomain.getTenantCode());
		gdRsinfoPriceChangeCity.setChannelCode(skuPriceDomain.getChannelCode());
		gdRsinfoPriceChangeCity.setProvinceCode(skuPriceDomain.getProvinceCode());
		gdRsinfoPriceChangeCity.setProvinceName(skuPriceDomain.getProvinceName());		
		gdRsinfoPriceChangeCity.setCityCode(skuPriceDomain.getCityCode());
		gdRsinfoPriceChangeCity.setCityName(skuPriceDomain.getCityName());
		gdRsinfoPriceChangeCity.setPrice(skuPriceDomain.getPrice());
		return gdRsinfoPriceChangeCity;
	}
	
}

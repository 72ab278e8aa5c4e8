/*
 * Service layer for auction price records, built on one injected AtsAuctionPriceMapper that must
 * be set before any call. Incoming domain objects are validated, their properties copied into
 * AtSingleAuctionPrice models, defaults such as state and database timestamps filled in, and the
 * result passed to the mapper for insert, update, delete, state change, lookup or paged query.
 * queryJJPriceBigData builds per-day totals by summing, for each day, the last price of every
 * goods item listed for that day. Most read helpers log a failure and return null or 0, while
 * every write helper wraps mapper failures in an ApiException and most also check the affected row
 * count.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionPriceMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionPriceDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionPriceReDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionPrice;
import com.talvibex.laser.service.ats.model.PriceBigData;
import com.talvibex.laser.service.ats.service.AtsAuctionPriceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionPriceServiceImpl extends BaseServiceImpl implements AtsAuctionPriceService {
    /**
     * Prefix for every log message and ApiException code raised here, built by extending the base
     * class SYS_CODE.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".AtAuctionPriceServiceImpl";
    
    /**
     * Injected through setAtsAuctionPriceMapper and used by every data access in the class, so
     * calls made before injection fail.
     */
    private AtsAuctionPriceMapper atsAuctionPriceMapper;
    
    public void setAtsAuctionPriceMapper(AtsAuctionPriceMapper atsAuctionPriceMapper) {
        this.atsAuctionPriceMapper = atsAuctionPriceMapper;
    }

    /**
     * The current time comes from the database through the mapper, so created and modified stamps
     * follow the database clock. On failure it logs and returns null, so callers may stamp records
     * with null dates.
     */
    private Date getSysDate() {
        try {
            return this.atsAuctionPriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    
    /**
     * Returns "" when valid, otherwise the messages found joined with ';'. A null domain returns
     * at once, and only tenantCode is checked; a blank tenant gives "TenantCode为空;". Callers treat
     * any non-blank result as a rejection.
     */
    private String checkatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) {
        if (null == atAuctionPriceDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(atAuctionPriceDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
         return msg;
    }
    /**
     * Fills defaults on a new model in place. dataState becomes 0 only when absent and gmtCreate
     * is set only when missing, but gmtModified is always overwritten. Both use the same single
     * database date.
     */
    private void setatAuctionPriceDefault(
            AtSingleAuctionPrice atSingleAuctionPrice) {
        if (null == atSingleAuctionPrice) {
            return;
        }
        if (null == atSingleAuctionPrice.getDataState()) {
            atSingleAuctionPrice.setDataState(0);
        }
        Date date = getSysDate();
        if (null == atSingleAuctionPrice.getGmtCreate()) {
            atSingleAuctionPrice.setGmtCreate(date);
        }
        atSingleAuctionPrice.setGmtModified(date);

        // A code supplied by the caller is kept; only a blank code is replaced by one from getNo,
        // keyed by the model's tenant code.
        if (StringUtils.isBlank(atSingleAuctionPrice.getAuctionPriceCode())) {
            atSingleAuctionPrice.setAuctionPriceCode(this.getNo(null, "AtAuctionPrice", "atAuctionPrice", atSingleAuctionPrice.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 after logging a failure.
     */
    private int getatAuctionPriceMaxCode() {
        int code = 0;
        try {
            return this.atsAuctionPriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getatAuctionPriceMaxCode", e);
            return code;
        }
    }
    

    private void setatAuctionPriceUpdataDefault(
            AtSingleAuctionPrice atSingleAuctionPrice) {
        if (null == atSingleAuctionPrice) {
            return;
        }
        // Only the modified stamp is refreshed on update, so gmtCreate and dataState keep whatever
        // the copied model holds.
        atSingleAuctionPrice.setGmtModified(getSysDate());
    }
    private void saveatAuctionPriceModel(
            AtSingleAuctionPrice atSingleAuctionPrice) throws ApiException {
        if (null == atSingleAuctionPrice) {
            return;
        }
        try {
            // No affected-row check is made on insert; only an exception from the mapper counts as
            // failure.
            this.atsAuctionPriceMapper.insert(atSingleAuctionPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveatAuctionPriceModel.ex", e);
        }
    }
    private void saveatAuctionPriceBatchModel(
            List<AtSingleAuctionPrice> atSingleAuctionPriceList)
            throws ApiException {
        // Null or empty input returns without calling the mapper, so no zero-row batch insert is
        // ever issued.
        if (null == atSingleAuctionPriceList || atSingleAuctionPriceList.isEmpty()) {
            return;
        }
        try {
            this.atsAuctionPriceMapper.insertBatch(atSingleAuctionPriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveatAuctionPriceBatchModel.ex", e);
        }
    }
   private AtSingleAuctionPrice getatAuctionPriceModelById(Integer auctionPriceId) {
        if (null == auctionPriceId) {
            return null;
        }
        try {
            return this.atsAuctionPriceMapper.selectByPrimaryKey(auctionPriceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getatAuctionPriceModelById", e);
            return null;
        }
    }

   /**
    * An empty map returns null without querying, but a map holding null values still reaches the
    * mapper.
    */
   private AtSingleAuctionPrice getatAuctionPriceModelByCode(Map<String, Object> map) {
       if (null == map || map.isEmpty()) {
           return null;
       }
       try {
           return this.atsAuctionPriceMapper.getByCode(map);
       } catch (Exception e) {
           this.logger.error(SYS_CODE+".getatAuctionPriceModelByCode", e);
           return null;
       }
   }

   /**
    * Deletes by tenant and code. A mapper exception and any row count other than exactly one both
    * raise ApiException, with suffixes ".ex" and ".num".
    */
   private void delatAuctionPriceModelByCode(Map<String, Object> map) {
       if (null == map || map.isEmpty()) {
           return;
       }
       int i = 0;
       try {
           i = this.atsAuctionPriceMapper.delByCode(map);
       } catch (Exception e) {
           throw new ApiException(SYS_CODE+".delatAuctionPriceModelByCode.ex", e);
       }
       if (1 != i) {
           throw new ApiException(SYS_CODE+".delatAuctionPriceModelByCode.num");
       }
   }

   private void deleteatAuctionPriceModel(Integer auctionPriceId)
            throws ApiException {
        if (null == auctionPriceId) {
            return;
        }
        int i = 0;
        try {
            i = this.atsAuctionPriceMapper.deleteByPrimaryKey(auctionPriceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteatAuctionPriceModel.ex", e);
        }
        // Exactly one row must be removed; zero, or more than one, raises the ".num" error.
        if (1!=i) {
            throw new ApiException(SYS_CODE+".deleteatAuctionPriceModel.num");
        }
    }
    private void updateatAuctionPriceModel(
            AtSingleAuctionPrice atSingleAuctionPrice) throws ApiException {
        if (null == atSingleAuctionPrice) {
            return;
        }
        int i = 0;
        try {
            // The whole model is written by primary key, so every field it carries, including
            // those copied from the stored row, is sent to the mapper.
            i = this.atsAuctionPriceMapper.updateByPrimaryKey(atSingleAuctionPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateatAuctionPriceModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE+".updateatAuctionPriceModel.num");
        }
    }
    /**
     * Changes a record's state by id. The mapper gets a map with auctionPriceId, dataState and
     * oldDataState plus any extra entries. A null id or null target state makes the call return
     * silently without touching the database.
     */
    private void updateStateatAuctionPriceModel(Integer auctionPriceId,
            Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == auctionPriceId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionPriceId", auctionPriceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // Extra entries are merged last, so keys named auctionPriceId, dataState or
            // oldDataState in expmap override the arguments.
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.atsAuctionPriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateatAuctionPriceModel.ex", e);
        }
        // Unlike delete and update, any positive count passes here; only zero matched rows raises
        // the ".null" error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateatAuctionPriceModel.null");
        }
    }
    private void updateStateatAuctionPriceModelByCode(String tenantCode,
            String auctionPriceCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        // Only the code and target state are required; tenantCode is put in the map even when null
        // or blank.
        if (StringUtils.isBlank(auctionPriceCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionPriceCode", auctionPriceCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.atsAuctionPriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateatAuctionPriceModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateatAuctionPriceModelByCode.null");
        }
    }
   /**
    * The model passed in is reused and returned, so an update starts from the stored row; null
    * makes a new one. Domain properties are copied into it with BeanUtils.copyAllPropertys, and a
    * copy failure is logged and rethrown as ApiException.
    */
   private AtSingleAuctionPrice makeatAuctionPrice(
            AtAuctionPriceDomain atAuctionPriceDomain,
            AtSingleAuctionPrice atSingleAuctionPrice) {
        if (null == atAuctionPriceDomain) {
            return null;
        }
        if(null == atSingleAuctionPrice){
            atSingleAuctionPrice = new AtSingleAuctionPrice();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionPrice, atAuctionPriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeatAuctionPrice", e);
            throw new ApiException(SYS_CODE+".makeatAuctionPrice.ex", e);
        }
        return atSingleAuctionPrice;
    }
    /**
     * Converts a stored model to the response domain. Unlike makeatAuctionPrice, a copy failure
     * here is logged and gives null instead of throwing.
     */
    private AtAuctionPriceReDomain makeAtAuctionPriceReDomain(
            AtSingleAuctionPrice atSingleAuctionPrice) {
        if (null == atSingleAuctionPrice) {
            return null;
        }
        AtAuctionPriceReDomain atAuctionPriceReDomain = new AtAuctionPriceReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionPriceReDomain, atSingleAuctionPrice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAtAuctionPriceReDomain", e);
            return null;
        }
        return atAuctionPriceReDomain;
    }

    private List<AtSingleAuctionPrice> queryatAuctionPriceModelPage(
            Map<String, Object> parammap) {
        try {
            // A query failure is logged and rethrown, so a paged query never returns a partial
            // result.
            return this.atsAuctionPriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryatAuctionPriceModel", e);
            throw new ApiException(SYS_CODE+".queryatAuctionPriceModelPage.ex", e);
        }
    }

    /**
     * A count failure is only logged and gives 0, so a page can report zero records while its list
     * holds rows.
     */
    private int countatAuctionPrice(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.atsAuctionPriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countatAuctionPrice", e);
        }
        return i;
    }
    /**
     * Checking comes before conversion, so a null domain is reported as "参数为空" rather than failing
     * later. If the bean copy fails, makeatAuctionPrice throws an ApiException.
     */
    private AtSingleAuctionPrice createAtAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) {
        String msg = this.checkatAuctionPrice(atAuctionPriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveatAuctionPrice.checkatAuctionPrice", msg);
        }
        // With no existing model passed, makeatAuctionPrice creates a fresh one, which
        // setatAuctionPriceDefault then stamps and assigns a code.
        AtSingleAuctionPrice atSingleAuctionPrice = this.makeatAuctionPrice(atAuctionPriceDomain,null);
        this.setatAuctionPriceDefault(atSingleAuctionPrice);
        return atSingleAuctionPrice;
    }
    @Override
    public String saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain)
            throws ApiException {
        AtSingleAuctionPrice atSingleAuctionPrice = this.createAtAuctionPrice(atAuctionPriceDomain);
        this.saveatAuctionPriceModel(atSingleAuctionPrice);
        // Returns the code the record was inserted with, either supplied by the caller or
        // generated in setatAuctionPriceDefault.
        return  atSingleAuctionPrice.getAuctionPriceCode();
    }
    @Override
    public String saveatAuctionPriceBatch(
            List<AtAuctionPriceDomain> atAuctionPriceDomainList)
            throws ApiException {
        // Null or empty input inserts nothing and returns null.
        if (null == atAuctionPriceDomainList
                || atAuctionPriceDomainList.isEmpty()) {
            return null;
        }
        List<AtSingleAuctionPrice> atSingleAuctionPriceList = new ArrayList<AtSingleAuctionPrice>();
        AtSingleAuctionPrice atSingleAuctionPrice;
        String code = "";
        // Every domain is validated and converted before the single batch insert, so one invalid
        // entry throws before anything is saved. Only the last element's code is returned; for
        // three domains, the third one's code.
        for (AtAuctionPriceDomain atAuctionPriceDomain : atAuctionPriceDomainList) {
            atSingleAuctionPrice = this.createAtAuctionPrice(atAuctionPriceDomain);
            code = atSingleAuctionPrice.getAuctionPriceCode();
            atSingleAuctionPriceList.add(atSingleAuctionPrice);
        }
        this.saveatAuctionPriceBatchModel(atSingleAuctionPriceList);
        return code;
    }
    


    @Override
    public void updateatAuctionPriceState(Integer auctionPriceId,
            Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Thin delegate; null id or null dataState is a silent no-op, and zero updated rows
        // throws.
        this.updateStateatAuctionPriceModel(auctionPriceId, dataState,oldDataState, map);
    }
    
    @Override
    public void updateatAuctionPriceStateByCode(String tenantCode,
            String auctionPriceCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        this.updateStateatAuctionPriceModelByCode(tenantCode,auctionPriceCode, dataState, oldDataState, map);
    }
    
    @Override
    public void updateatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain)
            throws ApiException {
        // The check runs first because it also reports a null domain, which keeps the
        // getAuctionPriceId call below from dereferencing null.
        String msg = this.checkatAuctionPrice(atAuctionPriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateatAuctionPrice.checkatAuctionPrice", msg);
        }
        // The existing row must be found by id; a missing row, or a lookup failure that was logged
        // and gave null, raises "数据为空".
        AtSingleAuctionPrice oldAtSingleAuctionPrice = this.getatAuctionPriceModelById(atAuctionPriceDomain.getAuctionPriceId());
        if(null == oldAtSingleAuctionPrice){
            throw new ApiException(SYS_CODE+".updateatAuctionPrice.null", "数据为空");
        }
        // Domain properties are copied over the stored row, and only the modified stamp is then
        // refreshed before the full update.
        AtSingleAuctionPrice atSingleAuctionPrice = this.makeatAuctionPrice(atAuctionPriceDomain, oldAtSingleAuctionPrice);
        this.setatAuctionPriceUpdataDefault(atSingleAuctionPrice);
        this.updateatAuctionPriceModel(atSingleAuctionPrice);
    }
    

    
    @Override
    public AtSingleAuctionPrice getatAuctionPrice(Integer auctionPriceId) {
        // Returns null for a null id, a missing row or a logged lookup failure.
        return this.getatAuctionPriceModelById(auctionPriceId);
    }

    @Override
    public void deleteatAuctionPrice(Integer auctionPriceId) throws ApiException {
        // A null id is a silent no-op; otherwise exactly one row must be deleted.
        this.deleteatAuctionPriceModel(auctionPriceId);
    }
    /**
     * The list query and the count are separate calls on the same map. A failing query throws,
     * and a failing count gives 0.
     */
    @Override
    public QueryResult<AtSingleAuctionPrice> queryatAuctionPricePage(
            Map<String, Object> map) {
        // The list is fetched first, so a failing query throws before the count runs.
        List<AtSingleAuctionPrice> atSingleAuctionPriceList = this.queryatAuctionPriceModelPage(map);
        QueryResult<AtSingleAuctionPrice> queryResult = new QueryResult<AtSingleAuctionPrice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countatAuctionPrice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atSingleAuctionPriceList);
        return queryResult;
    }

    @Override
    public AtSingleAuctionPrice getatAuctionPriceByCode(String tenantCode,
            String auctionPriceCode) throws ApiException {
        // Both keys are always put, even with null values, so the map is never empty and the
        // lookup is always attempted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionPriceCode", auctionPriceCode);
        return this.getatAuctionPriceModelByCode(map);
    }

    @Override
    public void deleteatAuctionPriceByCode(String tenantCode,
            String auctionPriceCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionPriceCode", auctionPriceCode);
        // Exactly one row must match tenant and code, or ApiException is thrown.
        this.delatAuctionPriceModelByCode(map);
    }

    /**
     * Day rows for the statistics; a mapper failure is logged and gives null, which
     * queryJJPriceBigData treats as empty.
     */
    private List<PriceBigData> queryJJPriceDayDataModel(Map<String, Object> map) {
        try {
            return atsAuctionPriceMapper.queryJJPriceDayData(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryJJPriceDayDataModel", e);
        }
        return null;
    }

    /**
     * Goods rows for one day; a failure gives null, which the caller treats as no goods and totals
     * to 0.
     */
    private List<PriceBigData> queryGinfoCodeDataModel(Map<String, Object> map) {
        try {
            return atsAuctionPriceMapper.queryGinfoCodeData(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryGinfoCodeDataModel", e);
        }
        return null;
    }

    /**
     * Throws an ApiException on a mapper failure, which makes queryJJPriceBigData fail.
     */
    private BigDecimal selectGinfoLastPriceDataModel(String auctionGinfoCode, String tenantCode) {
        // Map key names here must match the parameter names used by the mapper query.
        Map<String,Object> map =new HashMap<String, Object>();
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("tenantCode", tenantCode);
        try {
            return atsAuctionPriceMapper.selectGinfoLastPriceData(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".selectGinfoLastPriceDataModel", e);
        }
        // Reached only after a caught failure, since the try block returns on success.
        throw new ApiException(SYS_CODE+".selectGinfoLastPriceDataModel.ex");
    }

    @Override
    public List<PriceBigData> queryJJPriceBigData(Map<String, Object> map) throws ApiException {
        // Day rows are fetched before the parameters are checked, so an empty or failed day query
        // returns null even when tenantCode or auctionPriceType is missing.
        List<PriceBigData> queryJJPriceDayList =queryJJPriceDayDataModel(map);
        if (ListUtil.isEmpty(queryJJPriceDayList)) {
            return null;
        }
        // Both tenantCode and auctionPriceType must be present or the result is null; their values
        // are turned into strings with toString.
        if (null==map.get("tenantCode")) {
            return null;
        }
        if (null==map.get("auctionPriceType")) {
            return null;
        }
        String tenantCode=map.get("tenantCode").toString();
        String auctionPriceType=map.get("auctionPriceType").toString();
        // map2 is reused for every day: tenant and type stay fixed and only gmtCreat is replaced,
        // taking the day row's dateValue.
        Map<String, Object> map2 = new HashMap<>();
        List<PriceBigData> ginfoDataList;
        BigDecimal childprice,finalprice = new BigDecimal(0);
        map2.put("tenantCode", tenantCode);
        map2.put("auctionPriceType", auctionPriceType);
        for (PriceBigData priceBigData : queryJJPriceDayList) {
            map2.put("gmtCreat", priceBigData.getDateValue());
            ginfoDataList = queryGinfoCodeDataModel(map2);
            // A day with no goods rows gets a total of 0 and skips the price lookups.
            if (ListUtil.isEmpty(ginfoDataList)) {
                priceBigData.setCountValue(new BigDecimal(0));
                continue;
            }
            // sum of the last prices of each goods item on this day
            finalprice = new BigDecimal(0);
            // The goods rows carry the goods code in their dateValue field, and it is passed as
            // auctionGinfoCode. If selectGinfoLastPriceDataModel throws after a mapper
            // failure, the whole call fails with that ApiException.
            for (PriceBigData priceBigData2 : ginfoDataList) {
                 childprice = selectGinfoLastPriceDataModel(priceBigData2.getDateValue(),  tenantCode);
                 finalprice=finalprice.add(childprice);
            }
            // For example, two goods whose last prices are 10 and 5.5 give this day a countValue
            // of 15.5.
            priceBigData.setCountValue(finalprice);
        }
        // Returns the same list the day query produced, with each row's countValue filled in
        // place.
        return queryJJPriceDayList;
    }

    @Override
    public BigDecimal getMinPriceNow(String tenantCode, String auctionCode, String auctionGinfoCode) {
        // Keys go to the mapper as given, nulls included; a failure is logged and gives null, the
        // same as when no price exists.
        Map<String,Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        try {
            return atsAuctionPriceMapper.getMinPriceNow(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMinPriceNow", e);
        }
        return null;
    }

    @Override
    public BigDecimal getMaxPriceNow(String tenantCode, String auctionCode, String auctionGinfoCode) {
        // Same contract as getMinPriceNow: a failure is logged and gives null.
        Map<String,Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        try {
            return atsAuctionPriceMapper.getMaxPriceNow(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMaxPriceNow", e);
        }
        return null;
    }

    @Override
    public Integer queryatAuctionPriceCount(Map<String, Object> params) throws ApiException {
        // Unlike countatAuctionPrice, there is no catch here, so a mapper exception reaches the
        // caller unchanged.
        Integer count = atsAuctionPriceMapper.count(params);
        return count;
    }

    @Override
    public List<AtSingleAuctionPrice> queryAtAuctionPricePageFromFreeAuction(Map<String, Object> map) {
        try {
            // A failure is logged and gives null rather than an empty list, so callers must handle
            // null.
            List<AtSingleAuctionPrice> list = atsAuctionPriceMapper.queryAtAuctionPricePageFromFreeAuction(map);
            return list;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAtAuctionPricePageFromFreeAuction", e);
        }
        return null;
    }

}

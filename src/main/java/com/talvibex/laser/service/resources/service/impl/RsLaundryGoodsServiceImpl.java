/*
 * Manages laundry goods records through an injected mapper. Public methods check the incoming
 * domain object and copy it into a model with BeanUtils. They fill timestamps, state and code,
 * then hand the model to a private wrapper around one mapper call. Write wrappers turn mapper
 * exceptions and unexpected row counts into ApiException. Read wrappers log the failure and return
 * null or 0 instead. The mapper setter must be called before any method runs, because every
 * database step goes through rsLaundryGoodsMapper.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsLaundryGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsLaundryGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsLaundryGoodsReDomain;
import com.talvibex.laser.service.resources.model.RsLaundryGoods;
import com.talvibex.laser.service.resources.service.RsLaundryGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 洗衣商品服务
 */
public class RsLaundryGoodsServiceImpl extends BaseServiceImpl implements RsLaundryGoodsService {

    /**
     * Prefix for every log key and ApiException code raised here, so failures can be traced to a
     * method, e.g. "rs.RsLaundryGoodsServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "rs.RsLaundryGoodsServiceImpl";

    private RsLaundryGoodsMapper rsLaundryGoodsMapper;
    public void setRsLaundryGoodsMapper(RsLaundryGoodsMapper rsLaundryGoodsMapper) {
        this.rsLaundryGoodsMapper = rsLaundryGoodsMapper;
    }
    

    /**
     * Takes the timestamp from the database rather than the local clock. On any mapper failure it
     * logs and returns null, so the timestamp fields it fills can end up null.
     */
    private Date getSysDate() {
    	try {
    		return rsLaundryGoodsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }

    /**
     * Returns an empty string when the input is valid, or "参数为空" for a null domain. Otherwise each
     * failed check appends a message ending in ";" so callers can test for a non-blank result.
     */
    private String checkLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain) {
        if (null == rsLaundryGoodsDomain) {
            return "参数为空";
        }
        String errorStr="";
        if (StringUtils.isBlank(rsLaundryGoodsDomain.getTenantCode())) {
            errorStr+="TenantCode为空;";
        }
        return errorStr;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when unset, while gmtModified is
     * always overwritten. getSysDate runs once per field, so the two timestamps come from separate
     * database calls and may differ.
     */
    private void setLaundryGoodsDefault(RsLaundryGoods rsLaundryGoods) {
        if (null == rsLaundryGoods) {
            return;
        }
        if(null==rsLaundryGoods.getDataState()){
            rsLaundryGoods.setDataState(0);
        }
        if(null==rsLaundryGoods.getGmtCreate()){
            rsLaundryGoods.setGmtCreate(this.getSysDate());
        }
        rsLaundryGoods.setGmtModified(this.getSysDate());
        // A caller-supplied laundryCode is kept; only a blank one gets a generated number from the
        // inherited getNo, scoped by the record's tenantCode.
        if (StringUtils.isBlank(rsLaundryGoods.getLaundryCode())) {
            rsLaundryGoods.setLaundryCode(getNo(null, "RsLaundryGoods", "rsLaundryGoods", rsLaundryGoods.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the mapper throws, which cannot be told apart from a real maximum of 0.
     */
    private int getLaundryGoodsMaxCode(){
        int code=0;
        try {
            code= rsLaundryGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getLaundryGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; gmtCreate, dataState and laundryCode stay
     * as loaded.
     */
    private void setLaundryGoodsUpdataDefault(RsLaundryGoods rsLaundryGoods) {
        if (null == rsLaundryGoods) {
            return;
        }
        rsLaundryGoods.setGmtModified(this.getSysDate());
    }

    private void saveLaundryGoodsModel(RsLaundryGoods rsLaundryGoods) throws ApiException {
        if (null == rsLaundryGoods) {
            return;
        }
        try {
            rsLaundryGoodsMapper.insert(rsLaundryGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveLaundryGoodsModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped so the mapper never gets an empty batch insert.
     */
    private void saveLaundryGoodsBatchModel(List<RsLaundryGoods> rsLaundryGoodsList) throws ApiException {
        if (null == rsLaundryGoodsList||rsLaundryGoodsList.isEmpty()) {
            return;
        }
        try {
            rsLaundryGoodsMapper.insertBatch(rsLaundryGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveLaundryGoodsBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and reported as null, the same result as a missing row. Callers
     * such as updateLaundryGoods therefore see a database error as "数据为空".
     */
    private RsLaundryGoods getLaundryGoodsModelById(Integer laundryId) {
        if (null == laundryId) {
            return null;
        }
        RsLaundryGoods rsLaundryGoods = null;
        try {
            rsLaundryGoods = rsLaundryGoodsMapper.selectByPrimaryKey(laundryId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getLaundryGoodsModelById", e);
        }
        return rsLaundryGoods;
    }

    /**
     * An empty key map returns null without querying, so the mapper never runs with no filter.
     */
    private RsLaundryGoods getLaundryGoodsModelByCode(Map<String, Object> map) {
        if(null == map|| map.isEmpty()){
            return null;
        }
        RsLaundryGoods rsLaundryGoods = null;
        try {
            rsLaundryGoods = rsLaundryGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getLaundryGoodsModelByCode", e);
        }
        return rsLaundryGoods;
    }

    private void delLaundryGoodsModelByCode(Map<String, Object> map){
        if(null == map|| map.isEmpty()){
            return ;
        }
        int num=0;
        try {
            num=rsLaundryGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delLaundryGoodsModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches or several tenant/code duplicates both
        // raise the ".num" error.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delLaundryGoodsModelByCode.num");
        }
    }
    private void deleteLaundryGoodsModel(Integer laundryId) throws ApiException {
        if (null == laundryId) {
            return;
        }
        int num=0;
        try {
            num=rsLaundryGoodsMapper.deleteByPrimaryKey(laundryId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteLaundryGoodsModel.ex", e);
        }
        // Same exactly-one rule as the code-based delete: a missing laundryId row raises ".num".
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteLaundryGoodsModel.num");
        }

    }

    private void updateLaundryGoodsModel(RsLaundryGoods rsLaundryGoods) throws ApiException {
        if (null == rsLaundryGoods) {
            return;
        }
        int num=0;
        try {
            num=rsLaundryGoodsMapper.updateByPrimaryKey(rsLaundryGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateLaundryGoodsModel.ex",e);
        }
        // Full-row update keyed by primary key; anything other than one affected row is treated as
        // a failure.
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateLaundryGoodsModel.num");
        }
    }

    /**
     * oldDataState is passed through even when null, so whether it restricts the update is up to
     * the mapper statement.
     */
    private void updateStateLaundryGoodsModel(Integer laundryId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == laundryId|| null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("laundryId", laundryId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so its keys override the fixed ones. For example, expmap
        // {"dataState": 2} replaces the dataState argument.
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=rsLaundryGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateLaundryGoodsModel.ex", e);
        }
        // Unlike the delete and full-update paths, this accepts any positive count and fails only
        // when no row matched.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateLaundryGoodsModel.null");
        }
    }

    /**
     * Only laundryCode and dataState are required. A null tenantCode is still put into the map and
     * passed to updateStateByCode.
     */
    private void updateStateLaundryGoodsModelByCode(String tenantCode, String laundryCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(laundryCode) || dataState == null) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("laundryCode", laundryCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=rsLaundryGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateLaundryGoodsModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateLaundryGoodsModelByCode.null");
        }
    }
    
    
    /**
     * With an existing model (update path) the domain's properties are copied onto it in place.
     * Otherwise a new model is built. A copy failure is logged and yields null.
     */
    private RsLaundryGoods makeLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain, RsLaundryGoods rsLaundryGoods) {
        if (null == rsLaundryGoodsDomain) {
            return null;
        }
        if (null == rsLaundryGoods) {
        	rsLaundryGoods = new RsLaundryGoods();
        }
        try {
            BeanUtils.copyAllPropertys(rsLaundryGoods, rsLaundryGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeLaundryGoods", e);
            return null;
        }
        return rsLaundryGoods;
    }

    /**
     * Converts a stored model into the response domain by property copy; returns null on null
     * input or copy failure.
     */
    private RsLaundryGoodsReDomain makeRsLaundryGoodsReDomain(RsLaundryGoods rsLaundryGoods) {
        if (null == rsLaundryGoods) {
            return null;
        }
        RsLaundryGoodsReDomain rsLaundryGoodsReDomain = new RsLaundryGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(rsLaundryGoodsReDomain, rsLaundryGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsLaundryGoodsReDomain", e);
            return null;
        }
        return rsLaundryGoodsReDomain;
    }
    
    
    /**
     * Returns null rather than an empty list when the query throws, so the page result's list can
     * be null.
     */
    private List<RsLaundryGoods> queryLaundryGoodsModelPage(Map<String, Object> parammap) {
        try {
            return rsLaundryGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryLaundryGoodsModel", e);
        }
        return null;
    }

    private int countLaundryGoods(Map<String, Object> map) {
        int count=0;
        try {
            count=rsLaundryGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countLaundryGoods", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: it validates first so an invalid item throws before any
     * model is built or defaulted.
     */
    private RsLaundryGoods createRsLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain) {
        String errMsg = this.checkLaundryGoods(rsLaundryGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveLaundryGoods.checkLaundryGoods", errMsg);
        }
        RsLaundryGoods rsLaundryGoods = this.makeLaundryGoods(rsLaundryGoodsDomain, null);
        this.setLaundryGoodsDefault(rsLaundryGoods);
        return rsLaundryGoods;
    }


    @Override
    public String saveLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain) throws ApiException {
        RsLaundryGoods rsLaundryGoods = this.createRsLaundryGoods(rsLaundryGoodsDomain);
        this.saveLaundryGoodsModel(rsLaundryGoods);
        // The returned code is the one set by setLaundryGoodsDefault, generated when the domain
        // had none.
        return rsLaundryGoods.getLaundryCode();
    }


    @Override
    public String saveLaundryGoodsBatch(List<RsLaundryGoodsDomain> rsLaundryGoodsDomainList) throws ApiException {
        if (null == rsLaundryGoodsDomainList || rsLaundryGoodsDomainList.isEmpty()) {
            return null;
        }
        // Every item is validated and defaulted before the single batch insert. One invalid
        // element aborts the whole batch with nothing written.
        List<RsLaundryGoods> rsLaundryGoodsList=new ArrayList<RsLaundryGoods>();
        String Code="";
        for(RsLaundryGoodsDomain rsLaundryGoodsDomain:rsLaundryGoodsDomainList){
            RsLaundryGoods rsLaundryGoods = this.createRsLaundryGoods(rsLaundryGoodsDomain);
            // Overwritten on each pass, so only the last item's code is returned. For a list of
            // three goods, the caller gets the third one's laundryCode.
            Code=rsLaundryGoods.getLaundryCode();
            rsLaundryGoodsList.add(rsLaundryGoods);
        }
        this.saveLaundryGoodsBatchModel(rsLaundryGoodsList);
        return Code;
    }


    @Override
    public void updateLaundryGoodsState(Integer laundryId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateLaundryGoodsModel(laundryId, dataState, oldDataState, map);

    }


    @Override
    public void updateLaundryGoodsStateByCode(String tenantCode, String laundryCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateLaundryGoodsModelByCode(tenantCode,laundryCode, dataState, oldDataState, map);
    }


    @Override
    public void updateLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain) throws ApiException {
        String errMsg = this.checkLaundryGoods(rsLaundryGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateLaundryGoods.checkLaundryGoods", errMsg);
        }
        // The existing row is loaded by laundryId and becomes the copy target. Fields absent from
        // the domain therefore keep whatever makeLaundryGoods leaves on the loaded model.
        RsLaundryGoods oldRsLaundryGoods = this.getLaundryGoodsModelById(rsLaundryGoodsDomain.getLaundryId());
        if (null == oldRsLaundryGoods) {
            throw new ApiException(SYS_CODE+".updateLaundryGoods.null", "数据为空");
        }
        RsLaundryGoods rsLaundryGoods = this.makeLaundryGoods(rsLaundryGoodsDomain, oldRsLaundryGoods);
        this.setLaundryGoodsUpdataDefault(rsLaundryGoods);
        this.updateLaundryGoodsModel(rsLaundryGoods);
    }


    @Override
    public RsLaundryGoods getLaundryGoods(Integer laundryId) {
        return this.getLaundryGoodsModelById(laundryId);
    }


    @Override
    public void deleteLaundryGoods(Integer laundryId) throws ApiException {
        this.deleteLaundryGoodsModel(laundryId);
    }


    /**
     * The same filter map drives both the row query and the count. Only recordCount is set on
     * PageTools, and a failed count shows as 0.
     */
    @Override
    public QueryResult<RsLaundryGoods> queryLaundryGoodsPage(Map<String, Object> map) {
        List<RsLaundryGoods> list=this.queryLaundryGoodsModelPage(map);
        QueryResult<RsLaundryGoods> qr=new QueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countLaundryGoods(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }


    @Override
    public RsLaundryGoods getLaundryGoodsByCode(String tenantCode, String laundryCode) throws ApiException {
        // Null tenantCode or laundryCode still produce a non-empty map, so the lookup runs with
        // null keys rather than short-circuiting.
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("laundryCode", laundryCode);
        return this.getLaundryGoodsModelByCode(map);
    }


    @Override
    public void deleteLaundryGoodsByCode(String tenantCode, String laundryCode) throws ApiException {
        // Both keys are always present, so delLaundryGoodsModelByCode never takes its empty-map
        // early return from here.
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("laundryCode", laundryCode);
        this.delLaundryGoodsModelByCode(map);
    }


	@Override
	public void updateLaundryGoodsPrice(String skuCode, String tenantCode, String provinceCode, String cityCode,
			String areaCode, String subMoney, String memberCode, String remark, Map<String, Object> map) throws ApiException {
		// StringUtils.isEmpty only rejects null or "", so a string of spaces gets past this check
		// and then fails in the BigDecimal parse below.
		if(StringUtils.isEmpty(subMoney)) {
			throw new ApiException(SYS_CODE+".updateLaundryGoodsState","价格为空！");
		}
		// new BigDecimal throws NumberFormatException for non-numeric text such as "12a", and that
		// is not wrapped in ApiException.
		BigDecimal updateMoney = new BigDecimal(subMoney);
		BigDecimal money = null;
		// A non-blank provinceCode string is parsed as a decimal, e.g. "3.5", and passed on; a
		// blank one becomes null.
		if(StringUtils.isNotBlank(provinceCode)) {
			money = new BigDecimal(provinceCode);
		}
		this.updateLaundryGoodsPriceStr(skuCode,tenantCode,money,cityCode,areaCode,updateMoney,memberCode,remark,map);
	}
	
	
    /**
     * Builds the parameter map for the mapper's price update. Caller keys in expmap are merged
     * last and override the fixed entries.
     */
    private void updateLaundryGoodsPriceStr(String skuCode,String tenantCode,BigDecimal provinceCode,String cityCode,
			String areaCode,BigDecimal updateMoney,String memberCode,String remark,Map<String, Object> expmap) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuCode", skuCode);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("areaCode", areaCode);
        map.put("updateMoney", updateMoney);
        map.put("memberCode", memberCode);
        map.put("remark", remark);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=rsLaundryGoodsMapper.updateLaundryGoodsPrice(map);
        } catch (Exception e) {
            // The whole parameter map is appended to the error code, so the exception text shows
            // the values that were sent.
            throw new ApiException(SYS_CODE+".updateLaundryGoodsPriceStr.ex"+map, e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateLaundryGoodsPriceStr.null"+map);
        }
    }
	
    @Override
    public void updateLaundryGoodsInformation(Map<String,Object> map) throws ApiException {
        // A null or empty map is ignored silently rather than raising an error.
        if (null == map||map.isEmpty()) {
            return;
        }
        this.updateStateLaundryGoodsInformationModel(map);
    }
    
    private void updateStateLaundryGoodsInformationModel(Map<String,Object> expmap) throws ApiException {

        // The mapper receives a fresh copy of the caller's map, so anything the mapper statement
        // writes into its parameter map does not reach the caller's map.
        Map<String, Object> map = new HashMap<String, Object>();
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=rsLaundryGoodsMapper.updateLaundryGoodsInformation(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateLaundryGoodsInformationModel.ex"+expmap, e);
        }
        // Fails only when no row was updated; any positive count, including several rows, is
        // accepted.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateLaundryGoodsInformationModel.null"+expmap);
        }
    }
}

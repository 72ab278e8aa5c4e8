/*
 * Stores and reads contract goods records through OcContractGoodsMapper, converting
 * OcContractGoodsDomain input into the OcContractGoods model. Public methods check their arguments
 * and then call private helpers that wrap one mapper call each. Write helpers turn mapper
 * exceptions into ApiException and check affected-row counts, while read helpers log failures and
 * return null or zero. Creation runs in a fixed order (validate, copy, fill defaults, insert), so
 * the generated code and timestamps exist before the row is written. Updates load the stored row
 * by id or by tenant and code, overlay the domain values, refresh the modified time and write the
 * row back by primary key.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractGoodsServiceImpl extends BaseServiceImpl implements OcContractGoodsService {
    /**
     * Prefix for every log key and ApiException code raised here; the suffix names the helper and
     * the failure kind, such as .ex for a mapper exception, .num for an unexpected row count or
     * .null for no matching row.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractGoodsServiceImpl";


    /**
     * Injected through the setter below; every database read and write in this class goes through
     * this mapper.
     */
    private OcContractGoodsMapper ocContractGoodsMapper;

    public void setOcContractGoodsMapper(OcContractGoodsMapper ocContractGoodsMapper) {
        this.ocContractGoodsMapper = ocContractGoodsMapper;
    }

    /**
     * Takes the timestamp from the mapper's selectSysDate instead of the JVM clock; if that call
     * throws, it logs and returns null, and that null then lands in gmtCreate or gmtModified.
     */
    private Date getSysDate(){
        try{
            return ocContractGoodsMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    @Override
    public BigDecimal queryContractGoodsBusinessNum(Map<String, Object> map) throws ApiException {
        String rs = "oc.CONTRACT.OcContractGoodsServiceImpl.queryContractGoodsBusinessNum";
        // A null or empty map is only logged; zero is returned without touching the mapper.
        if(MapUtil.isEmpty(map) ){
            logger.error(rs );
            return BigDecimal.ZERO;
        }
        return contractGoodsBusinessNum(map);
    }


    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as a failure. Messages collect in sb, each ending with ';', and
     * at present only a blank tenant code is reported.
     */
    private String checkcontractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
    String rs = "";
        if (null == ocContractGoodsDomain) {
            return "参数为空";
        }
        StringBuilder sb = new StringBuilder();
		
		if(StringUtils.isBlank(ocContractGoodsDomain.getTenantCode())){
			sb.append("TenantCode为空;");
		}
		rs = sb.toString();
        return rs;
    }
    private void setcontractGoodsDefault(OcContractGoods ocContractGoods) {
        if (null == ocContractGoods) {
            return;
        }
        // dataState falls back to 0 only when the caller left it null, so an explicit state from
        // the domain survives creation.
        if (null == ocContractGoods.getDataState()) {
            ocContractGoods.setDataState(0);
        }
        // One timestamp is fetched and reused, so a new row whose gmtCreate was empty gets
        // identical created and modified times.
        Date sysDate = this.getSysDate();
        if (null == ocContractGoods.getGmtCreate()) {
            ocContractGoods.setGmtCreate(sysDate);
        }
        ocContractGoods.setGmtModified(sysDate);
        // A code is generated through the inherited getNo, keyed by the tenant code, only when
        // none was supplied; caller-provided codes are kept as they are.
        if(StringUtils.isBlank(ocContractGoods.getContractGoodsCode())){
			ocContractGoods.setContractGoodsCode(this.getNo(null,"OcContractGoods","ocContractGoods",ocContractGoods.getTenantCode()));
		}

    }

    /**
     * Yields 0 when the mapper call throws, the same value as an empty table would give.
     */
    private int getcontractGoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = ocContractGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractGoodsMaxCode", e);
        }
        return maxCode;
    }

    private void setcontractGoodsUpdataDefault(OcContractGoods ocContractGoods) {
        if (null == ocContractGoods) {
            return;
        }
        // Only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded row and
        // the domain copy left in them.
        ocContractGoods.setGmtModified(this.getSysDate());
    }

    private void savecontractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
        if (null == ocContractGoods) {
            return;
        }
        try {
            ocContractGoodsMapper.insert(ocContractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecontractGoodsModel.ex", e);
        }
    }
    
    private void savecontractGoodsBatchModel(List<OcContractGoods> ocContractGoodsList) throws ApiException {
        // A null or empty list returns before the mapper is called, so no empty batch insert is
        // issued.
        if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
            return;
        }
        try {
            ocContractGoodsMapper.insertBatch(ocContractGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecontractGoodsBatchModel.ex", e);
        }
    }

    private OcContractGoods getcontractGoodsModelById(Integer contractGoodsId) {
        if (null == contractGoodsId) {
            return null;
        }
        OcContractGoods ocContractGoods = null;
        // A lookup that throws is logged and returns null, exactly like a missing row, so callers
        // cannot tell the two apart.
        try {
            ocContractGoods = ocContractGoodsMapper.selectByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractGoodsModelById", e);
            return null;
        }
        return ocContractGoods;
    }


    private OcContractGoods getcontractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            return ocContractGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcontractGoodsModelByCode", e);
            return null;
        }
    }

    private void delcontractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int count=0;
        try {
            count = ocContractGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcontractGoodsModelByCode.ex", e);
        }
        // The delete must affect exactly one row; no match (0) or several matches for the same
        // tenant and code both raise the .num exception.
        if(count!=1){
        	throw new ApiException(SYS_CODE + ".delcontractGoodsModelByCode.num");
        }
    }

    private void deletecontractGoodsModel(Integer contractGoodsId) throws ApiException {
        if (null == contractGoodsId) {
            return;
        }
        int num=0;
        try {
        	num=ocContractGoodsMapper.deleteByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecontractGoodsModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code, here applied to the primary key.
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".deletecontractGoodsModel.num");
        }
    }

    private void updatecontractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
        if (null == ocContractGoods) {
            return;
        }
        int num=0;
        try {
            num = ocContractGoodsMapper.updateByPrimaryKey(ocContractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecontractGoodsModel.ex", e);
        }
        // An update that matches no row, or more than one, is reported as a .num failure rather
        // than passing silently.
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".updatecontractGoodsModel.num");
        }
    }

    private void updateStatecontractGoodsModel(Integer contractGoodsId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        if (null == contractGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractGoodsId", contractGoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so a caller map holding "dataState"
        // overrides the argument; for example, dataState 1 plus a map entry dataState=2 sends 2 to
        // the mapper.
        if(null!=map&&!map.isEmpty()){
        	paramMap.putAll(map);
        }
        int num=0;
        try {
            num = ocContractGoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecontractGoodsModel.ex", e);
        }
        // Unlike delete and update, any positive count passes here; only zero rows raises the
        // .null exception.
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStatecontractGoodsModel.null");
        }
    }
    
    private void updateStatecontractGoodsModelByCode(String tenantCode, String contractGoodsCode, Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A blank code or a null target state returns silently without updating, while the tenant
        // code is not checked in this helper.
        if (StringUtils.isBlank(contractGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractGoodsCode", contractGoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=map&&!map.isEmpty()){
        	paramMap.putAll(map);
        }
        int num=0;
        try {
            num = ocContractGoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecontractGoodsModelByCode.ex", e);
        }
        if(num <=0){
        	throw new ApiException(SYS_CODE+".updateStatecontractGoodsModelByCode.null");
        }
    }

    private OcContractGoods makecontractGoods(OcContractGoodsDomain ocContractGoodsDomain, OcContractGoods ocContractGoods) {
        if (null == ocContractGoodsDomain) {
            return null;
        }
        // Passing an existing model copies the domain onto that same instance, as
        // updatecontractGoods does with the loaded row; passing null builds a fresh model for
        // creation.
        if(null == ocContractGoods){
            ocContractGoods = new OcContractGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractGoods, ocContractGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makecontractGoods", e);
            throw new ApiException(SYS_CODE + ".makecontractGoods.ex", e);
        }
        return ocContractGoods;
    }

    private OcContractGoodsReDomain makeOcContractGoodsReDomain(OcContractGoods ocContractGoods) {
        if (null == ocContractGoods) {
            return null;
        }
        OcContractGoodsReDomain reDomain = new OcContractGoodsReDomain();
        // A copy failure is logged and gives null here, whereas makecontractGoods throws on the
        // same kind of failure.
        try {
            BeanUtils.copyAllPropertys(reDomain, ocContractGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcContractGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<OcContractGoods> querycontractGoodsModelPage(Map<String, Object> params) {
        // A mapper failure gives a null list, which querycontractGoodsPage hands back unchanged
        // with a record count of 0.
        try {
            return ocContractGoodsMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querycontractGoodsModel", e);
            return null;
        }
    }

    
    private int countcontractGoods(Map<String, Object> params) {
        int count = 0;
        try {
            // The count query runs only when both paging keys rows and startRow are present; for
            // example, params holding only tenantCode leave the count at 0 even when rows exist.
            if(MapUtil.isNotEmpty(params)&&params.containsKey("rows")&&params.containsKey("startRow")){
                count = ocContractGoodsMapper.count(params);
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countcontractGoods", e);
        }
        return count;
    }

    private OcContractGoods createOcContractGoods(OcContractGoodsDomain ocContractGoodsDomain){
        // Validation runs first, so no model is built and no code is generated for invalid input.
        String errMsg = this.checkcontractGoods(ocContractGoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
        	throw new ApiException(SYS_CODE+".savecontractGoods.checkcontractGoods", errMsg);
        }
        // makecontractGoods throws an ApiException if property copying fails, so nothing is saved.
        OcContractGoods ocContractGoods = this.makecontractGoods(ocContractGoodsDomain, null);
        // Defaults are applied after the copy so they fill only the gaps the domain left
        // (dataState, gmtCreate, code), while gmtModified is always overwritten.
        this.setcontractGoodsDefault(ocContractGoods);
        return ocContractGoods;
    }
    
    @Override
    public String savecontractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
        OcContractGoods ocContractGoods = this.createOcContractGoods(ocContractGoodsDomain);
        this.savecontractGoodsModel(ocContractGoods);
        // Returns the code as it stands after setcontractGoodsDefault, which may be a code
        // generated for this save.
        return ocContractGoods.getContractGoodsCode();
    }
    
    @Override
    public String savecontractGoodsBatch(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException {
        if (null == ocContractGoodsDomainList || ocContractGoodsDomainList.isEmpty()) {
            return null;
        }
        List<OcContractGoods> ocContractGoodsList = new ArrayList<OcContractGoods>();
        String goodsCode = "";
        // Every element is validated and built before the single batch insert, so one invalid
        // element aborts the whole batch with nothing inserted.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            OcContractGoods ocContractGoods = this.createOcContractGoods(ocContractGoodsDomain);
            // Only the last element's code is returned; for example, three domains with codes A, B
            // and C return C.
            goodsCode = ocContractGoods.getContractGoodsCode();
            ocContractGoodsList.add(ocContractGoods);
        }
        this.savecontractGoodsBatchModel(ocContractGoodsList);
        return goodsCode;
    }

    @Override
    public void updatecontractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A null id returns silently, and inside the helper a null dataState does the same, so
        // neither case raises an error.
        if(null ==contractGoodsId){
            return;
        }
        this.updateStatecontractGoodsModel(contractGoodsId,dataState, oldDataState,map);
    }

    @Override
    public void updatecontractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // Both tenant and code are required here, whereas the helper itself only checks the code.
        if(StringUtils.isBlank(contractGoodsCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatecontractGoodsModelByCode(tenantCode,contractGoodsCode, dataState, oldDataState,map);
    }

    @Override
    public void updatecontractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
        // A null domain yields a non-blank check message, so the exception fires before
        // getContractGoodsId could be called on null.
        String errMsg = this.checkcontractGoods(ocContractGoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
        	throw new ApiException(SYS_CODE+".updatecontractGoods.checkcontractGoods", errMsg);
        }
        OcContractGoods oldocContractGoods=null;
        // The id takes precedence; the tenant-and-code lookup is used only without an id, and it
        // returns null for a blank tenant or code, which ends in the .null exception below.
        if(ocContractGoodsDomain.getContractGoodsId()!=null){
        	oldocContractGoods = this.getcontractGoodsModelById(ocContractGoodsDomain.getContractGoodsId());
        }else{
        	oldocContractGoods = this.getcontractGoodsByCode(ocContractGoodsDomain.getTenantCode(),ocContractGoodsDomain.getContractGoodsCode());
        }
        if (null == oldocContractGoods) {
        	throw new ApiException(SYS_CODE+".updatecontractGoods.null", "数据为空");
        }
        // The domain values overlay the loaded row, so when the caller identified the row only by
        // code, the stored row still supplies the primary key that updateByPrimaryKey needs.
        OcContractGoods ocContractGoods = this.makecontractGoods(ocContractGoodsDomain, oldocContractGoods);
        this.setcontractGoodsUpdataDefault(ocContractGoods);
        this.updatecontractGoodsModel(ocContractGoods);
    }

    @Override
    public OcContractGoods getcontractGoods(Integer contractGoodsId) {
        if(null == contractGoodsId){
            return null;
        }

        return this.getcontractGoodsModelById(contractGoodsId);
    }

    @Override
    public void deletecontractGoods(Integer contractGoodsId) throws ApiException {
        if(null ==contractGoodsId){
            return;
        }
        this.deletecontractGoodsModel(contractGoodsId);
    }

    @Override
    public QueryResult<OcContractGoods> querycontractGoodsPage(Map<String, Object> params) {
        List<OcContractGoods> list = this.querycontractGoodsModelPage(params);
        QueryResult<OcContractGoods> result = new QueryResult<OcContractGoods>();
        PageTools pt = new PageTools();
        int count=0;
        // The count is queried only when the page returned rows; an empty or failed query reports
        // 0 records without a second database call.
        if(ListUtil.isNotEmpty(list)){
            count = this.countcontractGoods(params);
        }
        pt.setRecordCount(count);
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public OcContractGoods getcontractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException {
        // A blank tenant or code returns null without querying, the same result as a missing
        // record.
        if(StringUtils.isBlank(contractGoodsCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        return this.getcontractGoodsModelByCode(map);
    }

    @Override
    public void deletecontractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException {
        // A blank tenant or code is ignored silently instead of raising, unlike a delete that
        // matches no row.
        if(StringUtils.isBlank(contractGoodsCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        this.delcontractGoodsModelByCode(map);
    }

    private BigDecimal contractGoodsBusinessNum(Map<String, Object> params){
        BigDecimal rs=BigDecimal.ZERO;
        try {
            // If the mapper throws, the method logs the error and returns zero; otherwise the
            // mapper's value is returned unchanged.
            rs=ocContractGoodsMapper.contractGoodsBusinessNum(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".contractGoodsBusinessNum", e);
        }
        return rs;
    }
    
}

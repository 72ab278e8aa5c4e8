/*
 * Keeps shopping package records in the database through the injected mapper: it validates,
 * converts and defaults incoming domain objects, and then inserts, updates, reads, counts or
 * deletes rows. Public methods validate or build parameters and delegate to private helpers, each
 * of which wraps one mapper call. Reads log failures and return null or 0. Writes wrap failures in
 * ApiException and check the affected-row count. Model and domain objects are converted by copying
 * properties with BeanUtils. The only shared state is the mapper field, which must be set through
 * its setter before any other method runs.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcShoppingpackgeMapper;
import com.talvibex.laser.service.contract.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingpackgeReDomain;
import com.talvibex.laser.service.contract.model.OcShoppingpackge;
import com.talvibex.laser.service.contract.service.OcShoppingpackgeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcShoppingpackgeServiceImpl extends BaseServiceImpl implements OcShoppingpackgeService{
    /**
     * Prefix for every log entry and ApiException code in this class, followed by the method name
     * and a suffix: ".ex" for a wrapped mapper exception, ".num" or ".null" for an unexpected row
     * count.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcShoppingpackgeServiceImpl";

    /**
     * Injected through the setter below. Every data method dereferences it, so it must be set
     * before use.
     */
    private OcShoppingpackgeMapper ocShoppingpackgeMapper;
    public void setOcShoppingpackgeMapper(OcShoppingpackgeMapper ocShoppingpackgeMapper) {
        this.ocShoppingpackgeMapper = ocShoppingpackgeMapper;
    }
    /**
     * Reads the current date from the database rather than the JVM clock. On any mapper failure it
     * logs and returns null, so the timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try{
            return this.ocShoppingpackgeMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid, and callers test the result with isNotBlank. A null domain
     * returns a fixed message at once. Otherwise messages are appended with ";" so more checks can
     * build up in err.
     */
    private String checkshoppingpackge(OcShoppingpackgeDomain ocShoppingpackgeDomain) {
        if (null == ocShoppingpackgeDomain) {
            return "参数为空";
        }
        String err = "";

        if (StringUtils.isBlank(ocShoppingpackgeDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Fills insert-time defaults. dataState becomes 0 only when null, and gmtCreate is set only
     * when absent, but gmtModified is always overwritten. A code comes from getNo with the tenant
     * code only when none was supplied, so a caller-provided code is kept.
     */
    private void setshoppingpackgeDefault(OcShoppingpackge ocShoppingpackge) {
        if (null == ocShoppingpackge) {
            return;
        }
        if (null == ocShoppingpackge.getDataState()) {
            ocShoppingpackge.setDataState(0);
        }
        // Fetched once, so a new record gets the same value in gmtCreate and gmtModified.
        Date sysDate = getSysDate();
        if (null == ocShoppingpackge.getGmtCreate()) {
            ocShoppingpackge.setGmtCreate(sysDate);
        }
        ocShoppingpackge.setGmtModified(sysDate);
        if (StringUtils.isBlank(ocShoppingpackge.getShoppingpackgeCode())) {
            ocShoppingpackge.setShoppingpackgeCode(getNo(null,"OcShoppingpackge","ocShoppingpackge",ocShoppingpackge.getTenantCode()));
        }
    }

    /**
     * Mapper errors are logged and give 0, the same value as the initial default.
     */
    private int getshoppingpackgeMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ocShoppingpackgeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getshoppingpackgeMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update. dataState and gmtCreate keep whatever the copied
     * model holds.
     */
    private void setshoppingpackgeUpdataDefault(OcShoppingpackge ocShoppingpackge) {
        if (null == ocShoppingpackge) {
            return;
        }
        ocShoppingpackge.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without a database call. Any mapper exception is rethrown as
     * ApiException with the ".ex" code.
     */
    private void saveshoppingpackgeModel(OcShoppingpackge ocShoppingpackge) throws ApiException {
        if (null == ocShoppingpackge) {
            return;
        }
        try {
            ocShoppingpackgeMapper.insert(ocShoppingpackge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveshoppingpackgeModel.ex", e);
        }
    }

    /**
     * Null or empty lists skip the database. Otherwise the whole list goes to a single insertBatch
     * call.
     */
    private void saveshoppingpackgeBatchModel(List<OcShoppingpackge> ocShoppingpackgeList) throws ApiException {
        if (null != ocShoppingpackgeList && !ocShoppingpackgeList.isEmpty()) {
            try {
                ocShoppingpackgeMapper.insertBatch(ocShoppingpackgeList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".saveshoppingpackgeBatchModel.ex", e);
            }
        }
    }

    /**
     * A null id, a missing row and a mapper error all return null. Errors are logged, not thrown.
     */
    private OcShoppingpackge getshoppingpackgeModelById(Integer shoppingpackgeId) {
        if (null == shoppingpackgeId) {
            return null;
        }
        OcShoppingpackge ocShoppingpackge = null;
        try {
            ocShoppingpackge = ocShoppingpackgeMapper.selectByPrimaryKey(shoppingpackgeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getshoppingpackgeModelById", e);
            return null;
        }
        return ocShoppingpackge;
    }

    /**
     * A null or empty map returns null without querying. The mapper reads its lookup keys from the
     * map.
     */
    private OcShoppingpackge getshoppingpackgeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OcShoppingpackge ocShoppingpackge = null;
        try {
            ocShoppingpackge = ocShoppingpackgeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getshoppingpackgeModelByCode", e);
            return null;
        }
        return ocShoppingpackge;
    }

    /**
     * Requires exactly one deleted row. A count of 0 or more than 1 raises the ".num"
     * ApiException, and mapper exceptions raise ".ex".
     */
    private void delshoppingpackgeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocShoppingpackgeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delshoppingpackgeModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delshoppingpackgeModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary id.
     */
    private void deleteshoppingpackgeModel(Integer shoppingpackgeId) throws ApiException {
        if (null == shoppingpackgeId) {
            return;
        }
        int num = 0;
        try {
            num = ocShoppingpackgeMapper.deleteByPrimaryKey(shoppingpackgeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteshoppingpackgeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteshoppingpackgeModel.num");
        }
    }

    /**
     * Public but not part of the interface overrides. Deleting by shopping code also demands
     * exactly one affected row, so a count of 0 or 2 both raise ".num".
     */
    public void delShoppingpackgeModelByShoppingCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocShoppingpackgeMapper.deleteByShoppingCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShoppingpackgeModelByShoppingCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delShoppingpackgeModelByShoppingCode.num");
        }
    }
    /**
     * updateByPrimaryKey must report exactly one row changed, or ".num" is thrown.
     */
    private void updateshoppingpackgeModel(OcShoppingpackge ocShoppingpackge) throws ApiException {
        if (null == ocShoppingpackge) {
            return;
        }
        int num = 0;
        try {
            num = ocShoppingpackgeMapper.updateByPrimaryKey(ocShoppingpackge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateshoppingpackgeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateshoppingpackgeModel.num");
        }
    }
    /**
     * Passes the four amounts to updateCamountByPrimaryKey under the keys goodsNum, goodsWeight,
     * pricesetRefrice and goodsMoney, matched by package code and tenant. It returns silently when
     * the code or tenant is blank or goodsNum is null, and the other three amounts go through even
     * when null. Any count of 1 or more is accepted, and 0 raises ".null".
     */
    private void updateCmountShoppingpackge(String shoppingpackgeCode,String tenantCode,BigDecimal addGoodsnum,BigDecimal addcGoodsweight,BigDecimal addPricesetrefrice,BigDecimal addGoodsmoney)
            throws ApiException {
        if (StringUtils.isBlank(shoppingpackgeCode) || StringUtils.isBlank(tenantCode) || null == addGoodsnum) {
            return;
        }
        Map<String,Object> datamap = new HashMap<>();
        datamap.put("shoppingpackgeCode", shoppingpackgeCode);
        datamap.put("tenantCode",tenantCode);
        datamap.put("goodsNum",addGoodsnum);
        datamap.put("goodsWeight",addcGoodsweight);
        datamap.put("pricesetRefrice",addPricesetrefrice);
        datamap.put("goodsMoney",addGoodsmoney);
        int num = 0;
        try {
            num = ocShoppingpackgeMapper.updateCamountByPrimaryKey(datamap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCmountShopping.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateCmountShopping.null");
        }
    }
    /**
     * A null id or target state skips the update. oldDataState is put into the map even when null.
     * paramExt is merged after the fixed keys, so an extension entry named "dataState" would
     * replace the target state. Any positive count passes.
     */
    private void updateStateshoppingpackgeModel(Integer shoppingpackgeId , Integer dataState , Integer oldDataState , Map<String,Object> paramExt)
            throws ApiException {
        if (null == shoppingpackgeId  || null == dataState ) {
            return;
        }
        Map<String,Object> datamap = new HashMap<>();
        datamap.put("shoppingpackgeId", shoppingpackgeId);
        datamap.put("dataState", dataState);
        datamap.put("oldDataState", oldDataState);
        if (null != paramExt && !paramExt.isEmpty()) {
            datamap.putAll(paramExt);
        }
        int num = 0;
        try {
            num = ocShoppingpackgeMapper.updateStateByPrimaryKey(datamap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateshoppingpackgeModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateshoppingpackgeModel.null");
        }
    }

    /**
     * Only the package code and target state are checked. A null or blank tenantCode is still put
     * into the map and sent to updateStateByCode.
     */
    private void updateStateshoppingpackgeModelByCode(String tenantCode , String shoppingpackgeCode , Integer dataState , Integer oldDataState , Map<String,Object> paramExt)
            throws ApiException {
        if (StringUtils.isBlank(shoppingpackgeCode)  || null == dataState ) {
            return;
        }
        Map<String,Object> datamap = new HashMap<>();
        datamap.put("tenantCode", tenantCode);
        datamap.put("shoppingpackgeCode", shoppingpackgeCode);
        datamap.put("dataState", dataState);
        datamap.put("oldDataState", oldDataState);
        if (null != paramExt && !paramExt.isEmpty()) {
            datamap.putAll(paramExt);
        }
        int num = 0;
        try {
            num = ocShoppingpackgeMapper.updateStateByCode(datamap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateshoppingpackgeModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateshoppingpackgeModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a fresh one when null. On update the target
     * is the record just loaded, so fields the copy does not touch keep their stored values. A
     * copy failure is logged and returns null.
     */
    private OcShoppingpackge makeshoppingpackge(OcShoppingpackgeDomain ocShoppingpackgeDomain, OcShoppingpackge ocShoppingpackge) {
        if (null == ocShoppingpackgeDomain) {
            return null;
        }
        if(null == ocShoppingpackge){
            ocShoppingpackge = new OcShoppingpackge();
        }
        try {
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShoppingpackgeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeshoppingpackge", e);
            return null;
        }

        return ocShoppingpackge;
    }

    /**
     * Builds the response object by property copy. A null input or a copy error gives null.
     */
    private OcShoppingpackgeReDomain makeOcShoppingpackgeReDomain(OcShoppingpackge ocShoppingpackge) {
        if (null == ocShoppingpackge) {
            return null;
        }
        OcShoppingpackgeReDomain reDomain = new OcShoppingpackgeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocShoppingpackge);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOcShoppingpackgeReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the mapper's query result for the map as is. On error it logs and returns null, not
     * an empty list.
     */
    private List<OcShoppingpackge> queryshoppingpackgeModelPage(Map<String, Object> map) {
        try {
            return ocShoppingpackgeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryshoppingpackgeModel", e);
            return null;
        }
    }

    /**
     * Count errors are logged and give 0.
     */
    private int countshoppingpackge(Map<String, Object> map) {
        int count = 0;
        try {
            count = ocShoppingpackgeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countshoppingpackge", e);
        }
        return count;
    }

    /**
     * Validate, convert, then apply defaults. An invalid domain throws with the joined check
     * messages as the error text.
     */
    private OcShoppingpackge createOcShoppingpackge(OcShoppingpackgeDomain ocShoppingpackgeDomain) {
        String errMsg = this.checkshoppingpackge(ocShoppingpackgeDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveshoppingpackge.checkshoppingpackge", errMsg);
        }
        OcShoppingpackge ocShoppingpackge = makeshoppingpackge(ocShoppingpackgeDomain, null);
        this.setshoppingpackgeDefault(ocShoppingpackge);
        return ocShoppingpackge;
    }

    /**
     * Returns the stored code, either the caller's own or one generated in
     * setshoppingpackgeDefault.
     */
    @Override
    public String saveshoppingpackge(OcShoppingpackgeDomain ocShoppingpackgeDomain) throws ApiException {
        OcShoppingpackge ocShoppingpackge = this.createOcShoppingpackge(ocShoppingpackgeDomain);
        this.saveshoppingpackgeModel(ocShoppingpackge);
        return ocShoppingpackge.getShoppingpackgeCode();
    }

    /**
     * Every item is validated and converted before the single batch insert, so one invalid item
     * aborts the whole batch with nothing written. Only the last item's code is returned: for
     * three items it is the third's code. A null or empty list returns null.
     */
    @Override
    public String saveshoppingpackgeBatch(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList) throws ApiException {
        if (null != ocShoppingpackgeDomainList && !ocShoppingpackgeDomainList.isEmpty()) {
            List<OcShoppingpackge> ocShoppingpackgeList = new ArrayList<>();
            String returnStr = "";
            for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingpackgeDomainList) {
                OcShoppingpackge ocShoppingpackge = this.createOcShoppingpackge(ocShoppingpackgeDomain);
                returnStr = ocShoppingpackge.getShoppingpackgeCode();
                ocShoppingpackgeList.add(ocShoppingpackge);
            }
            this.saveshoppingpackgeBatchModel(ocShoppingpackgeList);
            return returnStr;
        }
        return null;
    }

    /**
     * Models are inserted as given, with no validation and no defaults.
     */
    @Override
    public void saveModelshoppingpackgeBatch(List<OcShoppingpackge> ocShoppingpackgeList) throws ApiException {
        if (null == ocShoppingpackgeList || ocShoppingpackgeList.isEmpty()) {
            return;
        }
        this.saveshoppingpackgeBatchModel(ocShoppingpackgeList);
    }

    @Override
    public void updateshoppingpackgeState(Integer shoppingpackgeId, Integer dataState, Integer oldDataState , Map<String,Object> paramExt) throws ApiException{
        this.updateStateshoppingpackgeModel(shoppingpackgeId, dataState, oldDataState, paramExt);
    }

    @Override
    public void updateshoppingpackgeStateByCode(String tenantCode, String shoppingpackgeCode, Integer dataState, Integer oldDataState , Map<String,Object> paramExt) throws ApiException{
        this.updateStateshoppingpackgeModelByCode(tenantCode, shoppingpackgeCode, dataState, oldDataState, paramExt);
    }

    /**
     * Validate, load the stored row by id, copy the domain over it, refresh gmtModified, then
     * write it back. checkshoppingpackge rejects a null domain before getShoppingpackgeId is read,
     * and a missing row raises ".null".
     */
    @Override
    public void updateshoppingpackge(OcShoppingpackgeDomain ocShoppingpackgeDomain) throws ApiException {
        String errMsg = this.checkshoppingpackge(ocShoppingpackgeDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateshoppingpackge.checkshoppingpackge", errMsg);
        }
        OcShoppingpackge oldOcShoppingpackge = this.getshoppingpackgeModelById(ocShoppingpackgeDomain.getShoppingpackgeId());
        if(null == oldOcShoppingpackge){
            throw new ApiException(SYS_CODE+".updateshoppingpackge.null", "数据为空");
        }
        OcShoppingpackge ocShoppingpackge = this.makeshoppingpackge(ocShoppingpackgeDomain, oldOcShoppingpackge);
        if(null == ocShoppingpackge){
            throw new ApiException(SYS_CODE+".updateshoppingpackge.makeshoppingpackge");
        }
        this.setshoppingpackgeUpdataDefault(ocShoppingpackge);
        this.updateshoppingpackgeModel(ocShoppingpackge);
    }

    @Override
    public OcShoppingpackge getshoppingpackge(Integer shoppingpackgeId) {
        return this.getshoppingpackgeModelById(shoppingpackgeId);
    }

    @Override
    public void deleteshoppingpackge(Integer shoppingpackgeId) throws ApiException {
        this.deleteshoppingpackgeModel(shoppingpackgeId);
    }

    /**
     * List and count are two separate mapper calls with the same map. The count fills the
     * recordCount of PageTools. If only the list query fails, the result holds a null list next to
     * a real count.
     */
    @Override
    public QueryResult<OcShoppingpackge> queryshoppingpackgePage(Map<String, Object> map) {
        List<OcShoppingpackge> list = queryshoppingpackgeModelPage(map);
        QueryResult<OcShoppingpackge> result = new QueryResult<OcShoppingpackge>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countshoppingpackge(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are put in even when null, so the map is never empty and the mapper is always
     * called.
     */
    @Override
    public OcShoppingpackge getshoppingpackgeByCode(String tenantCode, String shoppingpackgeCode) throws ApiException {
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("shoppingpackgeCode", shoppingpackgeCode);
        return this.getshoppingpackgeModelByCode(map);
    }

    @Override
    public void deleteshoppingpackgeByCode(String tenantCode, String shoppingpackgeCode) throws ApiException {
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("shoppingpackgeCode", shoppingpackgeCode);
        this.delshoppingpackgeModelByCode(map);
    }

    /**
     * A blank shopping code returns without deleting. The tenant code is passed through unchecked.
     */
    @Override
    public void deleteshoppingpackgeByShoppingCode(String tenantCode, String shoppingCode) throws ApiException {
        if (StringUtils.isBlank(shoppingCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("shoppingCode", shoppingCode);
        this.delShoppingpackgeModelByShoppingCode(map);
    }

    /**
     * A blank shopping code returns null, not an empty list. Otherwise every matching package
     * comes back unpaged from the same query used for paging.
     */
    @Override
    public List<OcShoppingpackge> queryshoppingpackgeByShoppingCode(String tenantCode, String shoppingCode) {
        if (StringUtils.isBlank(shoppingCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("shoppingCode", shoppingCode);
        return this.queryshoppingpackgeModelPage(map);
    }

    /**
     * Straight delegation, with the same skip rules for a blank code, a blank tenant or a null
     * goodsNum.
     */
    @Override
    public void updateCmount(String shoppingpackgeCode, String tenantCode, BigDecimal goodsNum,BigDecimal goodsWeight,BigDecimal pricesetRefrice,BigDecimal goodsMoney) {
        this.updateCmountShoppingpackge(shoppingpackgeCode,tenantCode,goodsNum,goodsWeight,pricesetRefrice,goodsMoney);
    }
}

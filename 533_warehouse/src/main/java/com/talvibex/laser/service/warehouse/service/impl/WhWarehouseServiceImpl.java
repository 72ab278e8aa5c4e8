/*
 * Stores and maintains warehouse rows through WhWarehouseMapper, and keeps the linked
 * user-warehouse records handled by WhUserwhService in step. Writes follow one path:
 * checkWarehouse rejects a null domain, makeWarehouse copies the domain onto a model, a defaults
 * step stamps state, timestamps and code, and then the mapper inserts or updates. Read helpers log
 * mapper errors and return null or 0, while write helpers wrap them in ApiException. Both setters
 * must be called before use; whUserwhService is only needed by the userinfo, batch and
 * name-propagation methods.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhWarehouseMapper;
import com.talvibex.laser.service.warehouse.domain.UmUser;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;
import com.talvibex.laser.service.warehouse.service.WhWarehouseService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhWarehouseServiceImpl extends BaseServiceImpl implements WhWarehouseService {
    /**
     * Prefix for every log message and ApiException code, followed by the method name and a suffix
     * such as ".ex" when the mapper threw, or ".num" or ".null" when the affected row count was
     * wrong.
     */
    public static final String SYS_CODE = "wh.WhWarehouseService";

    private WhWarehouseMapper whWarehouseMapper;

    public void setWhWarehouseMapper(WhWarehouseMapper whWarehouseMapper) {
        this.whWarehouseMapper = whWarehouseMapper;
    }
    /**
     * The timestamp comes from the database through the mapper rather than the JVM clock. On
     * failure it returns null, and the timestamps set from it become null.
     */
    private Date getSysDate() {
        try{
            return this.whWarehouseMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an error message when invalid and "" when valid; callers test with isNotBlank, so
     * any non-empty message aborts the operation. Only the null case is checked.
     */
    private String checkWarehouse(WhWarehouseDomain whWarehouseDomain) {
        String rString= "";
        if (null == whWarehouseDomain) {
            return "参数为空";
        }
        return rString;
    }

    /**
     * Fills only what the caller left empty: dataState becomes 0, gmtCreate the database time, and
     * a blank warehouseCode a fresh UUID string. gmtModified is always overwritten with the same
     * sysDate, so a new row gets equal create and modified times.
     */
    private void setWarehouseDefault(WhWarehouse whWarehouse) {
        if (null == whWarehouse) {
            return;
        }
        if(null == whWarehouse.getDataState()){
            whWarehouse.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null == whWarehouse.getGmtCreate()){
            whWarehouse.setGmtCreate(sysDate);
        }
        whWarehouse.setGmtModified(sysDate);
        if(StringUtils.isBlank(whWarehouse.getWarehouseCode())){
            whWarehouse.setWarehouseCode(this.createUUIDString());
        }
        return;
    }
    /**
     * Falls back to 0 when the mapper call throws, so a caller cannot tell a failure from a real
     * 0.
     */
    private int getWarehouseMaxCode() {
        int i=0;
        try{
            i= this.whWarehouseMapper.getMaxCode();

        }catch (Exception e){
            this.logger.error(SYS_CODE+".getWarehouseMaxCode", e);
        }
        return i;
    }
    
    /**
     * On update only the modified time is refreshed; creation time, state and code keep the values
     * from the loaded row and the copied domain.
     */
    private void setWarehouseUpdataDefault(WhWarehouse whWarehouse) {
        if (null == whWarehouse) {
            return;
        }
        whWarehouse.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently, which is what happens when makeWarehouse could not copy
     * the domain.
     */
    private void saveWarehouseModel(WhWarehouse whWarehouse)
            throws ApiException {
        if (null == whWarehouse) {
            return;
        }
        try{
            this.whWarehouseMapper.insert(whWarehouse);

        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveWarehouseModel.ex",e);
        }
        return ;
    }

    /**
     * A lookup error is logged and returns null, the same as a missing row, so updateWarehouse
     * reports ".updateWarehouse.null" in both cases.
     */
    private WhWarehouse getWarehouseModelById(Integer warehouseId) {
        if(null == warehouseId){
            return null;
        }
        try{
            return this.whWarehouseMapper.selectByPrimaryKey(warehouseId);

        }catch (Exception e){
            this.logger.error(SYS_CODE+".getWarehouseModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying; otherwise the map is passed to getByCode
     * as it is.
     */
    public WhWarehouse getWarehouseModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.whWarehouseMapper.getByCode(map);

        }catch (Exception e){
            this.logger.error(SYS_CODE+".getWarehouseModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: 0 rows (code not found) and 2 or more rows both throw
     * ".num".
     */
    public void delWarehouseModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count=0;
        try{
            count= this.whWarehouseMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delWarehouseModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delWarehouseModelByCode.num");
        }
        return ;
    }

    /**
     * Same rule as the delete by code: any row count other than 1 throws ".num".
     */
    private void deleteWarehouseModel(Integer warehouseId)
            throws ApiException {
        if (null == warehouseId) {
            return;
        }
        int count=0;
        try{
            count= this.whWarehouseMapper.deleteByPrimaryKey(warehouseId);

        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteWarehouseModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteWarehouseModel.num");
        }
    }

    /**
     * Unlike the deletes, the row count is not checked, so updating an id that matches no row does
     * not throw.
     */
    private void updateWarehouseModel(WhWarehouse whWarehouse)
            throws ApiException {
        if (null == whWarehouse) {
            return;
        }
        try{
            this.whWarehouseMapper.updateByPrimaryKeySelective(whWarehouse);

        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateWarehouseModel.ex",e);
        }
        return ;
    }

    /**
     * The parameter map keys warehouseId, dataState and oldDataState are what
     * updateStateByPrimaryKey receives; oldDataState may be null and is passed through. Any count
     * of 1 or more passes, and 0 throws ".null".
     */
    private void updateStateWarehouseModel(Integer warehouseId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == warehouseId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("warehouseId", warehouseId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try{
            count= this.whWarehouseMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateWarehouseModel.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateWarehouseModel.null");
        }
    }

    /**
     * Fills the given model, or a new one when none is passed, from the domain. If the copy throws
     * it logs and returns null; setWarehouseDefault and saveWarehouseModel then skip the null, so
     * saveWarehouseModle returns null without inserting.
     */
    private WhWarehouse makeWarehouse(WhWarehouseDomain whWarehouseDomain, WhWarehouse whWarehouse) {
        if (null == whWarehouseDomain) {
            return null;
        }
        if (null == whWarehouse) {
            whWarehouse = new WhWarehouse();
        }
        try {
            BeanUtils.copyAllPropertys(whWarehouse, whWarehouseDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeWarehouse", e);
            return null;
        }
        return whWarehouse;
    }

    /**
     * Used both for paging and by getWarehouseByCodeStr; a mapper error yields a null list.
     */
    private List<WhWarehouse> queryWarehouseModelPage(Map<String, Object> parammap){
        try{
            return	this.whWarehouseMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryWarehouseModel", e);
            return null;
        }
    }

    /**
     * A mapper error is logged and counted as 0.
     */
    private int countWarehouse(Map<String, Object> map){
        int count=0;
        try{
            count= this.whWarehouseMapper.count(map);

        }catch (Exception e){
            this.logger.error(SYS_CODE+".countWarehouse", e);
        }
        return count;
    }

    @Override
    public void saveWarehouse(WhWarehouseDomain whWarehouseDomain) throws ApiException {
        // The saved model returned by saveWarehouseModle is discarded here.
        this.saveWarehouseModle(whWarehouseDomain);
    }

    /**
     * The order is check, build, defaults, insert. The model is returned with its defaults
     * applied, so callers such as saveUserinfoWarehouse can read the generated warehouseCode.
     */
    public WhWarehouse saveWarehouseModle(WhWarehouseDomain whWarehouseDomain) throws ApiException {
        String checkStr = this.checkWarehouse(whWarehouseDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveWarehouse.checkWarehouse", checkStr);
        }
        WhWarehouse whWarehouse = makeWarehouse(whWarehouseDomain, null);
        this.setWarehouseDefault(whWarehouse);
        this.saveWarehouseModel(whWarehouse);
        return whWarehouse;
    }

    @Override
    public void updateWarehouseState(Integer warehouseId, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateWarehouseModel(warehouseId, dataState, oldDataState);
    }

    @Override
    public void updateWarehouse(WhWarehouseDomain whWarehouseDomain)
            throws ApiException {
        String checkStr = this.checkWarehouse(whWarehouseDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateWarehouse.checkWarehouse", checkStr);
        }

        // The stored row is loaded first and used as the copy target, so the domain's values are
        // laid over it before the update.
        WhWarehouse oldWhWarehouse = this.getWarehouseModelById(whWarehouseDomain.getWarehouseId());
        if (null == oldWhWarehouse) {
            throw new ApiException(SYS_CODE + ".updateWarehouse.null", "数据为空");
        }
        WhWarehouse whWarehouse = this.makeWarehouse(whWarehouseDomain, oldWhWarehouse);
        this.setWarehouseUpdataDefault(whWarehouse);
        this.updateWarehouseModel(whWarehouse);
    }

    @Override
    public WhWarehouse getWarehouse(Integer warehouseId) {
        return this.getWarehouseModelById(warehouseId);
    }

    @Override
    public void deleteWarehouse(Integer warehouseId) throws ApiException {
        this.deleteWarehouseModel(warehouseId);
    }

    @Override
    public QueryResult<WhWarehouse> queryWarehousePage(Map<String, Object> map) {
        // The list and the count run as two separate queries with the same map. The PageTools gets
        // only the total record count.
        List<WhWarehouse> list = this.queryWarehouseModelPage(map);
        QueryResult<WhWarehouse> qr = new QueryResult<WhWarehouse>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countWarehouse(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public WhWarehouse getWarehouseByCode(Map<String, Object> map) {
        return this.getWarehouseModelByCode(map);
    }

    @Override
    public void delWarehouseByCode(Map<String, Object> map) throws ApiException {
        this.delWarehouseModelByCode(map);
    }

    WhUserwhService whUserwhService;
    public void setWhUserwhService(WhUserwhService whUserwhService){
        this.whUserwhService=whUserwhService;
    }
    @Override
    public String saveUserinfoWarehouse(UmUserinfo umUserinfo, UmUser umUser,String optype) throws ApiException {
        // A null userinfo returns "error" instead of throwing; a completed call returns "success".
        if (null == umUserinfo){
            return "error";
        }
        //保存仓库
        WhWarehouseDomain whWarehouseDomain= new WhWarehouseDomain();
        // Both memberName and warehouseName come from the company name, memberCode comes from the
        // userinfo code, and the userinfo phone goes to both the mobile and phone fields.
        whWarehouseDomain.setTenantCode(umUserinfo.getTenantCode());
        whWarehouseDomain.setAreaCode(umUserinfo.getAreaCode());
        whWarehouseDomain.setAreaName(umUserinfo.getAreaName());
        whWarehouseDomain.setMemberCode(umUserinfo.getUserinfoCode());
        whWarehouseDomain.setMemberName(umUserinfo.getUserinfoCompname());
        whWarehouseDomain.setWarehouseAddr(umUserinfo.getCompanyAddress());
        whWarehouseDomain.setWarehouseMobile(umUserinfo.getUserinfoPhone());
        whWarehouseDomain.setWarehouseName(umUserinfo.getUserinfoCompname());
        whWarehouseDomain.setWarehousePhone(umUserinfo.getUserinfoPhone());
        // 仓库类型
        whWarehouseDomain.setWarehouseBtype("1");
        // The warehouse is saved through saveWarehouseModle so that the returned model, with its
        // generated code, can be copied into the user-warehouse record.
        WhWarehouse whWarehouse=saveWarehouseModle(whWarehouseDomain);

        // A user-warehouse link is created only when userinfoOpcode2 is not blank.
        if(StringUtils.isNotBlank(umUserinfo.getUserinfoOpcode2())){
            //保存用户仓库维度
            WhUserwhDomain whUserwhDomain = new WhUserwhDomain();
            try {
                // Userinfo is copied first and the warehouse second, so properties present in both
                // end up with the warehouse's values. Exceptions from either copy are ignored.
                BeanUtils.copyAllPropertys(whUserwhDomain, umUserinfo);
                BeanUtils.copyAllPropertys(whUserwhDomain, whWarehouse);
            } catch (Exception e) {
            }
            // The link is keyed by the property name memberCode, with the userinfo code as its
            // value and the company name as its display name.
            whUserwhDomain.setUserwhRpro("memberCode");
            whUserwhDomain.setUserwhRproname(umUserinfo.getUserinfoCompname());
            whUserwhDomain.setUserwhUprovalue(umUserinfo.getUserinfoCode());
            whUserwhService.saveUserwh(whUserwhDomain);
        }
        return "success";
    }
    @Override
    public  List<WhWarehouse>  queryByMemCode(Map<String, Object> map ) throws ApiException{
        // Unlike the other reads, a mapper exception propagates from here.
        return   whWarehouseMapper.queryByMemCode(map);
    }

    @Override
    public String updateOrSaveWarehouse(List<WhWarehouseDomain> whWarehouseDomainList) throws ApiException {
        // A null or empty list is logged and returns null; otherwise "" is returned after every
        // element has been processed.
        if(ListUtil.isEmpty(whWarehouseDomainList)){
            this.logger.error(SYS_CODE+".updateOrSaveWarehouse.param ", "is null");
            return null;
        }
        String rString = "";
        for(WhWarehouseDomain whWarehouseDomain : whWarehouseDomainList){
            // Each element is checked inside the loop, so the elements before a null one are
            // already written when it throws.
            String checkStr = this.checkWarehouse(whWarehouseDomain);
            if (StringUtils.isNotBlank(checkStr)) {
                throw new ApiException(SYS_CODE + ".updateWarehouse.checkWarehouse", checkStr);
            }

            // A domain with no id is inserted as new. Its name is then pushed to the links found
            // by the domain's warehouseCode and tenantCode.
            if(whWarehouseDomain.getWarehouseId() == null){
                saveWarehouse(whWarehouseDomain);
                List<WhUserwh> whUserwhList=queryUserwh(whWarehouseDomain);
                updateWarehouse(whUserwhList, whWarehouseDomain);
                continue;
            }
            // An existing id follows the same steps as updateWarehouse(domain), then pushes the
            // name to the matching links.
            WhWarehouse oldWhWarehouse = this.getWarehouseModelById(whWarehouseDomain.getWarehouseId());
            if (null == oldWhWarehouse) {
                throw new ApiException(SYS_CODE + ".updateWarehouse.null", "数据为空");
            }
            WhWarehouse whWarehouse = this.makeWarehouse(whWarehouseDomain, oldWhWarehouse);
            this.setWarehouseUpdataDefault(whWarehouse);
            this.updateWarehouseModel(whWarehouse);
            List<WhUserwh> whUserwhList=queryUserwh(whWarehouseDomain);
            if(ListUtil.isEmpty(whUserwhList)){
                continue;
            }
            updateWarehouse(whUserwhList, whWarehouseDomain);
        }
        return rString;
    }

    @Override
    public WhWarehouse getWarehouseByCodeStr(Map<String, Object> map) {
        // Returns the first row of the query, so when the map matches several rows, the mapper's
        // row order decides which one is returned.
        List<WhWarehouse> list = this.queryWarehouseModelPage(map);
        if(ListUtil.isNotEmpty(list)){
            return list.get(0);
        }else {
            return null;
        }
    }

    /**
     * Filters links by the domain's warehouseCode and tenantCode through the paged query of
     * whUserwhService and returns only its list.
     */
    public List<WhUserwh> queryUserwh(WhWarehouseDomain whWarehouseDomain) {
        Map map = new HashMap();
        map.put("warehouseCode",whWarehouseDomain.getWarehouseCode());
        map.put("tenantCode",whWarehouseDomain.getTenantCode());
        QueryResult<WhUserwh> queryResult=whUserwhService.queryUserwhPage(map);
        List<WhUserwh> WhUserwhList =queryResult.getList();
        return WhUserwhList;
    }

    // Propagates the warehouse name to the given user-warehouse records.
    public void updateWarehouse(List<WhUserwh> whUserwhList , WhWarehouseDomain whWarehouseDomain){
        // Each update domain carries only tenantCode, warehouseName and userwhId. Every other
        // field is left unset for updateUserwh.
        for(WhUserwh whUserwh : whUserwhList){
            WhUserwhDomain whUserwhDomain= new WhUserwhDomain();
            whUserwhDomain.setTenantCode(whUserwh.getTenantCode());
            whUserwhDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
            whUserwhDomain.setUserwhId(whUserwh.getUserwhId());
            whUserwhService.updateUserwh(whUserwhDomain);
        }
    }
}

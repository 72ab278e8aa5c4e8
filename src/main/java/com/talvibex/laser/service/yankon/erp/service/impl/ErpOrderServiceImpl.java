/*
 * Manages ERP orders: checks incoming domain objects, copies them into ErpOrder models, fills
 * default fields and stores them through the mapper given to the setter. Public methods hand off
 * to private helpers that each wrap one mapper call. Read helpers log failures and return null or
 * 0, while write helpers wrap failures in ApiException with a key built from SYS_CODE. Creating
 * runs checkorder, makeorder, setorderDefault and then an insert. Updating loads the row by id,
 * lays the domain fields over it and refreshes the modified time, so the mapper must be set before
 * any call.
 */
package com.talvibex.laser.service.yankon.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.dao.ErpOrderMapper;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderReDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpOrder;
import com.talvibex.laser.service.yankon.erp.service.ErpOrderService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpOrderServiceImpl extends BaseServiceImpl implements ErpOrderService {
    /**
     * Prefix for log keys and ApiException codes, each built as SYS_CODE plus "." plus the method
     * name, sometimes with a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "erp.ErpOrderServiceImpl";
    /**
     * Set only through the setter below, and every database access goes through it, so it must be
     * injected before any service method is used.
     */
    private  ErpOrderMapper erpOrderMapper;
    public void setErpOrderMapper(ErpOrderMapper erpOrderMapper) {
        this.erpOrderMapper = erpOrderMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock. If the
     * query fails it logs and returns null, so callers may then store null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.erpOrderMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * An empty result means valid. Otherwise each failed rule appends one semicolon-ended entry. A
     * null domain returns a fixed message at once, and callers treat any non-blank result as
     * failure. The only rule today is a non-blank tenant code.
     */
    private String checkorder(ErpOrderDomain erpOrderDomain) {
        if (null == erpOrderDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(erpOrderDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Runs after makeorder, so copied values win. Only fields left empty get defaults: dataState
     * becomes 0 and gmtCreate becomes the database time, while gmtModified is always overwritten.
     */
    private void setorderDefault(ErpOrder erpOrder) {
        if (null == erpOrder) {
            return;
        }
        if(null == erpOrder.getDataState()){
            erpOrder.setDataState(0);
        }
        // One database read serves both timestamps, so a new order gets equal created and modified
        // times.
        Date sysDate =this.getSysDate();
        if(null == erpOrder.getGmtCreate()){
            erpOrder.setGmtCreate(sysDate);
        }
        erpOrder.setGmtModified(sysDate);
        // A blank order code is replaced by one from the inherited getNo, keyed by tenant code; on
        // the create path checkorder has already required that tenant code.
        if(StringUtils.isBlank(erpOrder.getOrderCode())){
            erpOrder.setOrderCode(getNo(null, "ErpOrder", "erpOrder", erpOrder.getTenantCode()));
        }
    }

    /**
     * 获取递增最大值
     */
    private  int getorderMaxCode(){
        // Returns 0 when the mapper throws, after logging.
        int num=0;
        try {
            num=this.erpOrderMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getorderMaxCode", e);
        }
        return num;
    }

    /**
     * On update only the modified time is refreshed; dataState, gmtCreate and orderCode keep
     * whatever the loaded row and the copied domain left.
     */
    private void setorderUpdataDefault(ErpOrder erpOrder) {
        if (null == erpOrder) {
            return;
        }
        erpOrder.setGmtModified(this.getSysDate());
    }

    private void saveorderModel(ErpOrder erpOrder) throws ApiException {
        if (null == erpOrder) {
            return;
        }
        try {
            erpOrderMapper.insert(erpOrder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveorderModel.ex", e);
        }
        return;
    }

    private void saveorderBatchModel(List<ErpOrder> erpOrderList) throws ApiException {
        // An empty list returns early, so no empty batch insert reaches the mapper.
        if (null == erpOrderList || erpOrderList.isEmpty()) {
            return;
        }
        try {
            erpOrderMapper.insertBatch(erpOrderList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveorderBatchModel.ex", e);
        }
        return;
    }

    /**
     * A lookup failure is logged and returns null, just like a missing row, so callers cannot tell
     * the two apart.
     */
    private ErpOrder getorderModelById(Integer orderId) {
        if(null == orderId){
            return null;
        }
        ErpOrder erpOrder = null;
        try {
            erpOrder = erpOrderMapper.selectByPrimaryKey(orderId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getorderModelById", e);
            return null;
        }
        return erpOrder;
    }

    private ErpOrder getorderModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        ErpOrder erpOrder = null;
        try {
            erpOrder = erpOrderMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getorderModelByCode", e);
            return null;
        }
        return erpOrder;
    }

    /**
     * ApiException must be unchecked, since this method throws it without declaring it.
     */
    private void delorderModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try {
            num = erpOrderMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delorderModelByCode.ex", e);
        }
        // The delete must hit exactly one row; zero rows (not found) or several rows both throw.
        if(1 != num){
            throw new ApiException(SYS_CODE+".delorderModelByCode.num");
        }
        return;
    }

    private void deleteorderModel(Integer orderId) throws ApiException {
        if (null == orderId) {
            return;
        }
        int num = 0;
        try {
            num = erpOrderMapper.deleteByPrimaryKey(orderId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteorderModel.ex", e);
        }
        // Exactly one row must be removed, otherwise the ".num" code is thrown.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteorderModel.num");
        }
        return;
    }
    private void updateorderModel(ErpOrder erpOrder) throws ApiException {
        if (null == erpOrder) {
            return;
        }
        int num = 0;
        try {
            num = erpOrderMapper.updateByPrimaryKey(erpOrder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateorderModel.ex", e);
        }
        // Exactly one row must change; a missing id gives 0 and throws.
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateorderModel.num");
        }
        return;
    }

    private void updateStateorderModel(Integer orderId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == orderId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("orderId", orderId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Caller entries are added last, so a key such as "dataState" in expmap overwrites the
        // argument placed above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = erpOrderMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateorderModel.ex", e);
        }
        // Unlike delete and full update, any positive count passes; only zero rows throws.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateorderModel.null");
        }
        return;
    }

    private void updateStateorderModelByCode(String tenantCode, String orderCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        // Tenant code is not checked here; the public caller rejects a blank one before calling.
        if (StringUtils.isBlank(orderCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderCode", orderCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = erpOrderMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateorderModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateorderModelByCode.null");
        }
        return;
    }

    /**
     * With a null target a new order is built. On a copy failure it logs and throws an ApiException,
     * even when an existing target was passed in.
     */
    private ErpOrder makeorder(ErpOrderDomain erpOrderDomain, ErpOrder erpOrder) {
        if (null == erpOrderDomain) {
            return null;
        }
        if(null == erpOrder){
            erpOrder = new ErpOrder();
        }
        try{
            BeanUtils.copyAllPropertys(erpOrder, erpOrderDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeorder", e);
            throw new ApiException(SYS_CODE+".makeorder.ex", e);
        }
        return erpOrder;
    }

    /**
     * On a copy failure this logs and returns null, whereas makeorder throws.
     */
    private ErpOrderReDomain makeErpOrderReDomain(ErpOrder erpOrder) {
        if (null == erpOrder) {
            return null;
        }
        ErpOrderReDomain erpOrderReDomain = new ErpOrderReDomain();
        try{
            BeanUtils.copyAllPropertys(erpOrderReDomain, erpOrder);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeErpOrderReDomain", e);
            return null;
        }
        return erpOrderReDomain;
    }

    /**
     * A query failure is logged and yields null, not an empty list.
     */
    private List<ErpOrder> queryorderModelPage(Map<String, Object> map) {
        try {
            return erpOrderMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryorderModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and yields 0.
     */
    private int countorder(Map<String, Object> map) {
    int count=0;
        try {
            count = erpOrderMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countorder", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save, so both report a failed check under the
     * ".saveorder.checkorder" code, with the check message as detail.
     */
    private ErpOrder createErpOrder(ErpOrderDomain erpOrderDomain) {
        String checkStr = this.checkorder(erpOrderDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveorder.checkorder", checkStr);
        }
        ErpOrder erpOrder = this.makeorder(erpOrderDomain, null);
        this.setorderDefault(erpOrder);
        return erpOrder;
    }

    @Override
    public String saveorder(ErpOrderDomain erpOrderDomain) throws ApiException {
        // Relies on createErpOrder returning a non-null order; makeorder throws when the bean
        // copy fails, so the getOrderCode call here is not reached in that case.
        ErpOrder erpOrder = createErpOrder(erpOrderDomain);
        this.saveorderModel(erpOrder);
        return erpOrder.getOrderCode();
    }

    @Override
    public String saveorderBatch(List<ErpOrderDomain> erpOrderDomainList) throws ApiException {
        // A null or empty list returns null, not an empty code.
        if (null == erpOrderDomainList || erpOrderDomainList.isEmpty()) {
            return null;
        }
        List<ErpOrder> erpOrderList = new ArrayList<ErpOrder>();
        String code = "";
        // Every item is checked and defaulted before any insert, so one invalid item throws and
        // nothing from the batch is written.
        for(ErpOrderDomain erpOrderDomain : erpOrderDomainList){
            ErpOrder erpOrder = this.createErpOrder(erpOrderDomain);
            code = erpOrder.getOrderCode();
            erpOrderList.add(erpOrder);
        }
        this.saveorderBatchModel(erpOrderList);
        // Only the last item's code is returned; for items coded A, B, C the result is C.
        return code;
    }

    @Override
    public void updateorderState(Integer orderId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A null dataState passes this check but is then dropped silently by
        // updateStateorderModel.
        if(null == orderId){
            return ;
        }
        this.updateStateorderModel(orderId, dataState, oldDataState,map);
    }

    @Override
    public void updateorderStateByCode(String tenantCode, String orderCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        // Both codes must be non-blank, otherwise the call does nothing.
        if(StringUtils.isBlank(orderCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStateorderModelByCode(tenantCode, orderCode, dataState, oldDataState,map);
        return ;
    }

    @Override
    public void updateorder(ErpOrderDomain erpOrderDomain) throws ApiException {
        // A null domain gives a non-blank message and throws here, so getOrderId below never sees
        // null.
        String checkStr = this.checkorder(erpOrderDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateorder.checkorder", checkStr);
        }
        ErpOrder oldErpOrder = this.getorderModelById(erpOrderDomain.getOrderId());
        if(null == oldErpOrder){
            throw new ApiException(SYS_CODE+".updateorder.null", "数据为空");
        }
        // The loaded row is reused as the copy target, so its values stay wherever the copy leaves
        // them.
        ErpOrder erpOrder = this.makeorder(erpOrderDomain, oldErpOrder);
        this.setorderUpdataDefault(erpOrder);
        this.updateorderModel(erpOrder);
    }

    @Override
    public ErpOrder getorder(Integer orderId) {
        if(null == orderId){
            return null;
        }
        return this.getorderModelById(orderId);
    }

    @Override
    public void deleteorder(Integer orderId) throws ApiException {
        if(null == orderId){
            return ;
        }
        this.deleteorderModel(orderId);
    }

    @Override
    public QueryResult<ErpOrder> queryorderPage(Map<String, Object> map) {
        // The list and the count come from two separate mapper calls on the same map; on failure
        // the list may be null while the record count is 0.
        List<ErpOrder> list=this.queryorderModelPage(map);
        QueryResult<ErpOrder> result =new QueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countorder(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public ErpOrder getorderByCode(String tenantCode, String orderCode) throws ApiException {
        // Blank tenant or order code returns null without touching the database.
        if(StringUtils.isBlank(orderCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderCode", orderCode);
        return this.getorderModelByCode(map);
    }

    @Override
    public void deleteorderByCode(String tenantCode, String orderCode) throws ApiException {
        // Blank codes return quietly; otherwise the delete must remove exactly one row or it
        // throws.
        if(StringUtils.isBlank(orderCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderCode", orderCode);
        this.delorderModelByCode(map);
        return ;
    }


}

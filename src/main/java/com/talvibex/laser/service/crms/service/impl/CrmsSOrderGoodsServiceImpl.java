/*
 * Stores, reads, updates and deletes sales-order goods rows through CrmsSOrderGoodsMapper,
 * converting incoming domain objects into model rows. A create validates the domain, copies it
 * into a new model, fills in defaults (state, timestamps, generated code) and then inserts one row
 * or a batch. An update reloads the stored row by id, merges the domain into it, writes it back,
 * and then recomputes the parent order's contract state from every goods row with the same order
 * code, saving the order through CrmsSOrderMapper. Deletes and state changes throw ApiException
 * when the affected-row count is wrong, while most read helpers log the error and return null or
 * zero.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.CrmServerConstants;
import com.talvibex.laser.service.crms.dao.CrmsSOrderGoodsMapper;
import com.talvibex.laser.service.crms.dao.CrmsSOrderMapper;
import com.talvibex.laser.service.crms.domain.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.crms.domain.CrmsSOrderGoodsReDomain;
import com.talvibex.laser.service.crms.model.CrmsSOrder;
import com.talvibex.laser.service.crms.model.CrmsSOrderGoods;
import com.talvibex.laser.service.crms.service.CrmsSOrderGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * CrmsSOrderGoodsServiceImpl
 * 销售订单商品
 * 服务实现类
 *
 */
public class CrmsSOrderGoodsServiceImpl extends BaseServiceImpl implements CrmsSOrderGoodsService {
    /**
     * Prefix for log keys and ApiException codes; each use appends the method name and a suffix
     * such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "service.crms.CrmsSOrderGoodsServiceImpl";

        
    /**
     * Injected through the setter below and dereferenced without a null check, so it must be set
     * before any method that reaches the database is called.
     */
    private CrmsSOrderGoodsMapper crmsSOrderGoodsMapper;

    public void setCrmsSOrderGoodsMapper(CrmsSOrderGoodsMapper crmsSOrderGoodsMapper) {
        this.crmsSOrderGoodsMapper = crmsSOrderGoodsMapper;
    }

    /**
     * Used only on the update path, to read the parent order and write back its contract state.
     */
    private CrmsSOrderMapper crmsSOrderMapper;

    public void setCrmsSOrderMapper(CrmsSOrderMapper crmsSOrderMapper) {
        this.crmsSOrderMapper = crmsSOrderMapper;
    }

    /**
     * Reads the current time through the goods mapper instead of the JVM clock; on failure it logs
     * and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try{
            return crmsSOrderGoodsMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     *
     * 销售订单商品
     * 保存对象校验
     * crmsSOrderGoodsDomain
     * @return
     */
    private String checkSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) {
        // An empty result means valid; any non-blank text is the error message that callers wrap
        // in an ApiException.
        if (null == crmsSOrderGoodsDomain) {
            return  "参数为空";
        }
        String msg = "";
        // Tenant code is the only field checked; messages end with ';' so further checks can be
        // appended into one string.
        if(StringUtils.isBlank(crmsSOrderGoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     *
     * 销售订单商品
     * 保存对象默认值
     * crmsSOrderGoods
     */
    private void setSOrderGoodsDefault(CrmsSOrderGoods crmsSOrderGoods) {
        if (null == crmsSOrderGoods) {
            return;
        }
        // Only an absent state is defaulted to 0; a state the caller supplied is kept.
        if(null == crmsSOrderGoods.getDataState()){
            crmsSOrderGoods.setDataState(0);
        }
        // A single date read serves both fields, so a new row gets equal create and modified
        // times.
        Date date = getSysDate();
        if(null == crmsSOrderGoods.getGmtCreate()){
            crmsSOrderGoods.setGmtCreate(date);
        }
        crmsSOrderGoods.setGmtModified(date);

        // getNo comes from the base class and is called only when the caller gave no code; the
        // tenant code of the row is passed to it.
        if(StringUtils.isBlank(crmsSOrderGoods.getSorderGoodsCode())){
            crmsSOrderGoods.setSorderGoodsCode(getNo(null, "CrmsSOrderGoods", "crmsSOrderGoods", crmsSOrderGoods.getTenantCode()));
        }
    }

    /**
     *
     * 销售订单商品
     * 获取最大值
     * @return
     */
    private int getSOrderGoodsMaxCode(){
        // Returns 0 when the mapper throws, so a failed lookup looks the same as an empty table.
        int code=0;
        try{
            return crmsSOrderGoodsMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSOrderGoodsMaxCode", e);
        }
        return code;
    }

    /**
     *
     * 销售订单商品
     * 更新对象默认值
     * @return
     */
    private void setSOrderGoodsUpdataDefault(CrmsSOrderGoods crmsSOrderGoods){
        if (null == crmsSOrderGoods) {
            return;
        }
        // Only the modified time changes here; gmtCreate keeps the value loaded from the stored
        // row.
        crmsSOrderGoods.setGmtModified(getSysDate());

    }

    /**
     *
     * 销售订单商品
     * 保存
     * crmsSOrderGoods
     * @return  void
     */
    private void saveSOrderGoodsModel(CrmsSOrderGoods crmsSOrderGoods) throws ApiException {
        // A null model is skipped silently, and mapper failures are wrapped with the ".ex" code.
        if (null == crmsSOrderGoods) {
            return;
        }
        try{
            crmsSOrderGoodsMapper.insert(crmsSOrderGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSOrderGoodsModel.ex", e);
        }
    }
    /**
     *
     * 销售订单商品
     * 保存
     * crmsSOrderGoods
     * @return  void
     */
    private void saveSOrderGoodsBatchModel(List<CrmsSOrderGoods> crmsSOrderGoodsList) throws ApiException {
        // Null or empty lists return early, so insertBatch is never called with nothing to insert.
        if (null == crmsSOrderGoodsList || crmsSOrderGoodsList.isEmpty()) {
            return;
        }
        try{
            crmsSOrderGoodsMapper.insertBatch(crmsSOrderGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSOrderGoodsBatchModel.ex", e);
        }
    }

    /**
     *
     * 销售订单商品
     * 根据主键获取
     * @param sorderGoodsId
     * @return
     */
    private CrmsSOrderGoods getSOrderGoodsModelById(Integer sorderGoodsId) {
        if(null == sorderGoodsId){
            return null;
        }
        // Failures are logged and turned into null, so callers cannot tell a missing row from a
        // database error.
        try{
            return crmsSOrderGoodsMapper.selectByPrimaryKey(sorderGoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getSOrderGoodsModelById", e);
            return null;
        }
    }
    /**
     *
     * 销售订单商品
     * 根据条件获取数据
     * @param map
     * tenantCode 租户
     * sorderGoodsCode 编码
     * @return
     */
    private CrmsSOrderGoods getSOrderGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return crmsSOrderGoodsMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getSOrderGoodsModelByCode", e);
            return null;
        }
    }
    /**
     *
     * 销售订单商品
     * 根据条件删除数据
     * @param map
     * tenantCode 租户
     * sorderGoodsCode 编码
     */
    private void delSOrderGoodsModelByCode(Map<String, Object> map) {
        // ApiException is thrown here without a throws clause, so it is an unchecked exception.
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = crmsSOrderGoodsMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delSOrderGoodsModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero or several matches both throw the ".num" code.
        if(1 != num){
            throw new ApiException(SYS_CODE+".delSOrderGoodsModelByCode.num");
        }
    }

    /**
     *
     * 销售订单商品
     * 根据主键删除
     * @param sorderGoodsId
     */
    private void deleteSOrderGoodsModel(Integer sorderGoodsId) throws ApiException {
        if(null == sorderGoodsId){
            return;
        }

        int num = 0;
        try{
            num = crmsSOrderGoodsMapper.deleteByPrimaryKey(sorderGoodsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSOrderGoodsModel.ex", e);
        }
        // Same one-row rule as the delete by code: a missing id gives 0 and throws.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteSOrderGoodsModel.num");
        }
    }

    /**
     *
     * 销售订单商品
     * 修改
     * @param crmsSOrderGoods
     */
    private void updateSOrderGoodsModel(CrmsSOrderGoods crmsSOrderGoods) throws ApiException {
        if (null == crmsSOrderGoods) {
            return;
        }
        int num = 0;
        try{
            // Writes the full merged row by primary key and requires exactly one row to be
            // updated.
            num = crmsSOrderGoodsMapper.updateByPrimaryKey(crmsSOrderGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSOrderGoodsModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateSOrderGoodsModel.num");
        }
    }

    /**
     *
     * 销售订单商品
     * 更新状态
     * @param sorderGoodsId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateSOrderGoodsModel(Integer sorderGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(null == sorderGoodsId || null == dataState){
            return;
        }
        // expmap is added after the fixed keys, so an expmap entry named "dataState", for example,
        // replaces the dataState argument.
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("sorderGoodsId", sorderGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int num = 0;
        try{
            num = crmsSOrderGoodsMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSOrderGoodsModel.ex",e);
        }
        // Unlike delete and full update, any positive count is accepted here.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSOrderGoodsModel.null");
        }
    }
    /**
     *
     * 销售订单商品
     * 根据Code更新状态
     * @param tenantCode
     * @param sorderGoodsCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateSOrderGoodsModelByCode(String tenantCode, String sorderGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        // Tenant code is not checked at this level; the public caller rejects a blank one before
        // getting here.
        if(StringUtils.isBlank(sorderGoodsCode) || null == dataState){
            return;
        }
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sorderGoodsCode", sorderGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int num = 0;
        try{
            num = crmsSOrderGoodsMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSOrderGoodsModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSOrderGoodsModelByCode.null");
        }
    }

    /**
     *
     * 销售订单商品
     * CrmsSOrderGoodsDomain 转换 crmsSOrderGoods
     * @param crmsSOrderGoodsDomain
     * @return crmsSOrderGoods
     */
    private CrmsSOrderGoods makeSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain, CrmsSOrderGoods crmsSOrderGoods) {
        if (null == crmsSOrderGoodsDomain) {
            return null;
        }
        // With a null target a fresh model is built for create; on update the target is the stored
        // row, which receives the domain's properties.
        if(null == crmsSOrderGoods){
            crmsSOrderGoods = new CrmsSOrderGoods();
        }
        // On a copy failure the error is logged and null is returned rather than thrown.
        try {
            BeanUtils.copyAllPropertysNotNull(crmsSOrderGoods, crmsSOrderGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSOrderGoods", e);
            return null;
        }
        return crmsSOrderGoods;
    }

    /**
     *
     * 销售订单商品
     * CrmsSOrderGoods 转换 crmsSOrderGoodsRe
     * @param crmsSOrderGoods
     * @return crmsSOrderGoodsRe
     */
    private CrmsSOrderGoodsReDomain makeCrmsSOrderGoodsReDomain(CrmsSOrderGoods crmsSOrderGoods) {
        if (null == crmsSOrderGoods) {
            return null;
        }
        // Copies every property from the model into a new result domain, returning null if the
        // copy fails.
        CrmsSOrderGoodsReDomain crmsSOrderGoodsReDomain = new CrmsSOrderGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsSOrderGoodsReDomain, crmsSOrderGoods);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCrmsSOrderGoodsReDomain", e);
            return null;
        }
        return crmsSOrderGoodsReDomain;
    }

    /**
     *
     * 销售订单商品
     * 分页查询
     * @param map
     * @return
     */
    private List<CrmsSOrderGoods> querySOrderGoodsModelPage(Map<String, Object> map) {
        try {

            // Returns null instead of an empty list when the query fails.
            return crmsSOrderGoodsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querySOrderGoodsModel", e);
            return null;
        }
    }

    /**
     *
     * 销售订单商品
     * 查询数量
     * @param map
     * @return
     */
    private int countSOrderGoods(Map<String, Object> map) {
        int count=0;
        try {
            // Leaves the count at 0 when the mapper throws.
            count = crmsSOrderGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countSOrderGoods", e);
        }
        return count;
    }

    /**
     *
     * 销售订单商品
     * 创建
     * @param crmsSOrderGoodsDomain
     * @return crmsSOrderGoods
     */
    private CrmsSOrderGoods createCrmsSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain){
        // Validation runs before conversion, so a null domain or blank tenant throws before
        // anything is built.
        String checkStr = this.checkSOrderGoods(crmsSOrderGoodsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveSOrderGoods.checkSOrderGoods", checkStr);
        }
        CrmsSOrderGoods crmsSOrderGoods = makeSOrderGoods(crmsSOrderGoodsDomain, null);
        // If makeSOrderGoods returned null, setSOrderGoodsDefault returns early and the null is
        // passed on.
        this.setSOrderGoodsDefault(crmsSOrderGoods);
        return crmsSOrderGoods;
    }
    /**
     *
     * 销售订单商品
     * 保存
     * @param crmsSOrderGoodsDomain
     * @return sorderGoodsCode
     */
    @Override
    public String saveSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException {
        CrmsSOrderGoods crmsSOrderGoods = createCrmsSOrderGoods(crmsSOrderGoodsDomain);
        this.saveSOrderGoodsModel(crmsSOrderGoods);
        // Returns the code after defaults, i.e. the generated code when the caller supplied none.
        return crmsSOrderGoods.getSorderGoodsCode();
    }
    /**
     *
     * 销售订单商品
     * 批量创建
     * @param crmsSOrderGoodsDomainList
     * @return sorderGoodsCode
     */
    @Override
    public String saveSOrderGoodsBatch(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) throws ApiException {
        // Null or empty input returns null, not an empty string.
        if(null == crmsSOrderGoodsDomainList || crmsSOrderGoodsDomainList.isEmpty()){
            return null;
        }
        List<CrmsSOrderGoods> crmsSOrderGoodsList = new ArrayList<CrmsSOrderGoods>();
        // Overwritten on each pass, so the method returns the last element's code: for rows coded
        // A, B, C it returns C.
        String sorderGoodsCode="";
        // Every element is validated and defaulted before any insert, so a bad third element
        // aborts the call before the first is written.
        for(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain:crmsSOrderGoodsDomainList){
            CrmsSOrderGoods crmsSOrderGoods = createCrmsSOrderGoods(crmsSOrderGoodsDomain);
            sorderGoodsCode=crmsSOrderGoods.getSorderGoodsCode();
            crmsSOrderGoodsList.add(crmsSOrderGoods);
        }
        // Both the incoming and converted lists are serialised to JSON and logged at error level
        // before the insert.
        logger.error(SYS_CODE+".saveSOrderGoodsBatch:crmsSOrderGoodsDomainList",JsonUtil.buildNormalBinder().jsonObject(crmsSOrderGoodsDomainList));
        logger.error(SYS_CODE+".saveSOrderGoodsBatch:crmsSOrderGoodsList",JsonUtil.buildNormalBinder().jsonObject(crmsSOrderGoodsList));
        // All rows go to the database in one insertBatch call.
        this.saveSOrderGoodsBatchModel(crmsSOrderGoodsList);
        return sorderGoodsCode;
    }
    /**
     *
     * 销售订单商品
     * 更新状态
     * @param sorderGoodsId
     * @param dataState
     * @param oldDataState
     */
    @Override
    public void updateSOrderGoodsState(Integer sorderGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null id returns here; a null dataState is dropped silently in the helper.
        if(null == sorderGoodsId){
            return;
        }
        updateStateSOrderGoodsModel(sorderGoodsId, dataState, oldDataState,map);
    }
    /**
     *
     * 销售订单商品
     * 更新状态
     * @param tenantCode
     * @param sorderGoodsCode
     * @param dataState
     * @param oldDataState
     */
    @Override
    public void updateSOrderGoodsStateByCode(String tenantCode, String sorderGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // This public entry requires both the tenant and the goods code, unlike the helper it
        // calls.
        if(StringUtils.isBlank(sorderGoodsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateSOrderGoodsModelByCode(tenantCode, sorderGoodsCode, dataState, oldDataState,map);
    }
    /**
     *
     * 销售订单商品
     * 更新
     */
    @Override
    public void updateSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException {
        // checkSOrderGoods returns a message for a null domain, so this throw keeps the next line
        // from dereferencing null.
        String checkSOrderGoods = this.checkSOrderGoods(crmsSOrderGoodsDomain);
        if(StringUtils.isNotBlank(checkSOrderGoods)){
            throw new ApiException(SYS_CODE+".updateSOrderGoods.checkSOrderGoods", checkSOrderGoods);
        }
        // A null id or a missing row both give null here and throw the ".null" code.
        CrmsSOrderGoods oldCrmsSOrderGoods = this.getSOrderGoodsModelById(crmsSOrderGoodsDomain.getSorderGoodsId());
        if(null == oldCrmsSOrderGoods){
            throw new ApiException(SYS_CODE+".updateSOrderGoods.null", "数据为空");
        }
        // The stored row is the merge target, so fields the domain does not carry keep their
        // stored values.
        CrmsSOrderGoods crmsSOrderGoods = makeSOrderGoods(crmsSOrderGoodsDomain, oldCrmsSOrderGoods);
        this.setSOrderGoodsUpdataDefault(crmsSOrderGoods);
        //同步已发货数量
        this.synSendNum(crmsSOrderGoods,crmsSOrderGoodsDomain);
        // Written before the order state is recomputed, so the sibling query there reads this
        // row's new quantities.
        this.updateSOrderGoodsModel(crmsSOrderGoods);
        //处理订单明细表的发货状态
        this.handelOrderSendState(crmsSOrderGoods);


    }

    //处理订单明细表的发货状态
    private void handelOrderSendState(CrmsSOrderGoods crmsSOrderGoods) {
        // Result is 0 unless this row shows shipments (CONTRACT_STATE_1) or every row of the order
        // is fully shipped (CONTRACT_STATE_2).
        Integer contractState = 0;
        boolean flagFullSend = false;
        // The row was already saved, so these zero defaults are used only for the comparisons
        // below.
        if(crmsSOrderGoods.getContractGoodsSendnum()==null){
            crmsSOrderGoods.setContractGoodsSendnum(BigDecimal.ZERO);
        }
        if(crmsSOrderGoods.getGoodsNum()==null){
            crmsSOrderGoods.setGoodsNum(BigDecimal.ZERO);
        }
        //首先判断订单商品是否存在发货
        if(crmsSOrderGoods.getContractGoodsSendnum().compareTo(BigDecimal.ZERO)>0){
            contractState = CrmServerConstants.CONTRACT_STATE_1;
        }
        //判断订单商品是否全部发货
        if(crmsSOrderGoods.getGoodsNum().compareTo(crmsSOrderGoods.getContractGoodsSendnum())<=0){
            flagFullSend = true;
        }
        //查询订单下所有商品
        List<CrmsSOrderGoods> orderGoodsList = queryOrderGoods(crmsSOrderGoods);
        for (CrmsSOrderGoods orderGood : orderGoodsList) {
            if(orderGood.getContractGoodsSendnum()==null){
                orderGood.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if(orderGood.getGoodsNum()==null){
                orderGood.setGoodsNum(BigDecimal.ZERO);
            }
            // The first row with ordered above shipped clears the flag and stops the loop: ordered
            // 5 and shipped 3 gives 5 > 3, so the order is not full.
            if(orderGood.getGoodsNum().compareTo(orderGood.getContractGoodsSendnum())>0){
                flagFullSend = false;
                break;
            }
        }
        if(flagFullSend){
            contractState = CrmServerConstants.CONTRACT_STATE_2;
        }
        // Looks up the parent order by passing this row's corderCode as the order's sorderCode.
        CrmsSOrder crmsSOrder = getCrmSOrderByCode(crmsSOrderGoods);
        // The state and modified time are always overwritten, even when the computed state equals
        // the stored one.
        crmsSOrder.setContractState(contractState);
        crmsSOrder.setGmtModified(getSysDate());
        updateOrder(crmsSOrder);

    }

    /**
     * Calls the mapper without a try/catch, so query exceptions propagate out of
     * updateSOrderGoods.
     */
    private List<CrmsSOrderGoods> queryOrderGoods(CrmsSOrderGoods crmsSOrderGoods) {
        Map<String, Object> params = new HashMap<>();
        params.put("corderCode",crmsSOrderGoods.getCorderCode());
        params.put("tenantCode",crmsSOrderGoods.getTenantCode());
        return crmsSOrderGoodsMapper.query(params);
    }

    private CrmsSOrder getCrmSOrderByCode(CrmsSOrderGoods crmsSOrderGoods) {
        Map<String, Object> params = new HashMap<>();
        params.put("sorderCode",crmsSOrderGoods.getCorderCode());
        params.put("tenantCode",crmsSOrderGoods.getTenantCode());
        return crmsSOrderMapper.getByCode(params);
    }

    private void updateOrder(CrmsSOrder crmsSOrder) {
        // The affected-row count is not checked here, unlike the goods update.
        crmsSOrderMapper.updateByPrimaryKey(crmsSOrder);
    }

    private void synSendNum(CrmsSOrderGoods crmsSOrderGoods, CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) {
        //如果未传入的已发货数,则不同步
        if (crmsSOrderGoodsDomain.getContractGoodsSendnum()==null)return;
        // Replaces the merged shipped quantity with the domain's value.
        crmsSOrderGoods.setContractGoodsSendnum(crmsSOrderGoodsDomain.getContractGoodsSendnum());
    }

    /**
     *
     * 销售订单商品
     * 获取销售订单商品信息
     * @param sorderGoodsId
     * @return
     */
    @Override
    public CrmsSOrderGoods getSOrderGoods(Integer sorderGoodsId) {
        // Returns null for a null id, a missing row or a failed lookup alike.
        if (null == sorderGoodsId) {
            return null;
        }
        return getSOrderGoodsModelById(sorderGoodsId);
    }

    /**
     *
     * 销售订单商品
     * 删除
     * @param sorderGoodsId
     */
    @Override
    public void deleteSOrderGoods(Integer sorderGoodsId) throws ApiException{
        // A null id is a silent no-op; otherwise exactly one row must be deleted.
        if (null == sorderGoodsId) {
            return;
        }
        deleteSOrderGoodsModel(sorderGoodsId);
    }

    /**
     *
     * 销售订单商品
     * 查询
     * @param map
     * @return  QueryResult<CrmsSOrderGoods>
     */
    @Override
    public QueryResult<CrmsSOrderGoods> querySOrderGoodsPage(Map<String, Object> map) {
        // The same filter map drives both the list and the count; on failure the list is null and
        // the count is 0.
        List<CrmsSOrderGoods> crmsSOrderGoodsList = querySOrderGoodsModelPage(map);
        QueryResult<CrmsSOrderGoods> queryResult = new QueryResult<CrmsSOrderGoods>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; paging fields in the map are left to the
        // mapper.
        pageTools.setRecordCount(countSOrderGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crmsSOrderGoodsList);
        return queryResult;
    }
    /**
     *
     * 销售订单商品
     * 根据条件获取数据
     * @param sorderGoodsCode
     * @param tenantCode
     * @return
     */
    @Override
    public CrmsSOrderGoods getSOrderGoodsByCode(String tenantCode, String sorderGoodsCode) throws ApiException{
        // Both codes must be non-blank; otherwise null is returned without a query.
        if(StringUtils.isBlank(sorderGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("sorderGoodsCode",sorderGoodsCode);
        // Lookup errors are logged and become null rather than an exception.
        return getSOrderGoodsModelByCode(map);
    }
    /**
     *
     * 销售订单商品
     * 根据条件删除数据
     * @param sorderGoodsCode
     * @param tenantCode
     */
    @Override
    public void deleteSOrderGoodsByCode(String tenantCode, String sorderGoodsCode) throws ApiException{
        // Blank codes return silently instead of throwing.
        if(StringUtils.isBlank(sorderGoodsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("sorderGoodsCode",sorderGoodsCode);
        // Throws unless exactly one row matches the tenant and goods code.
        delSOrderGoodsModelByCode(map);
    }
}

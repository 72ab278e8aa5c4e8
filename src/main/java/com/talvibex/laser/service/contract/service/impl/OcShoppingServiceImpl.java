/*
 * Manages a shopping cart kept in three linked tables: a cart header (OcShopping), packages inside
 * a cart (handled through OcShoppingpackgeService), and goods lines (OcShoppingGoods), all tied
 * together by shoppingCode, shoppingpackgeCode and tenantCode. When goods are added, a
 * distributed-cache entry keyed on SKU, buyer, tenant and related fields maps to an existing line
 * code, so a repeat add raises that line's quantity instead of inserting a duplicate. When lines
 * are removed, the header and package totals are adjusted by negated amounts, and a package or
 * cart that becomes empty is deleted. Ordering builds contract domains from carts, deletes the
 * lines they consume, saves and queues the contracts on a shared ContractService, and evicts the
 * line cache keys only after that succeeds.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.dao.OcShoppingGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcShoppingMapper;
import com.talvibex.laser.service.contract.domain.GoodsNumDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingReDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.engine.ContractPollThread;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcShopping;
import com.talvibex.laser.service.contract.model.OcShoppingGoods;
import com.talvibex.laser.service.contract.model.OcShoppingpackge;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.contract.service.OcShoppingpackgeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.jsoup.helper.StringUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 *  购物车服务
 */
public class OcShoppingServiceImpl extends OcCacheBaseImpl implements OcShoppingService {
    /**
     * Prefix for the error codes and log keys used by the batch-delete helpers near the end of the
     * class.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcShoppingServiceImpl";//系统代码
    /**
     * Static, so every instance of this service shares one ContractService; getContractService
     * creates it lazily while holding the lock below.
     */
    private static ContractService contractService;
    private static Object lock = new Object();//线程同步的锁

    /**
     * The two mappers and two services below are injected through setters, and every persistence
     * call in the class goes through them.
     */
    private OcShoppingMapper ocShoppingMapper;

    public void setOcShoppingMapper(OcShoppingMapper ocShoppingMapper) {
        this.ocShoppingMapper = ocShoppingMapper;
    }

    private OcShoppingGoodsMapper ocShoppingGoodsMapper;

    public void setOcShoppingGoodsMapper(OcShoppingGoodsMapper ocShoppingGoodsMapper) {
        this.ocShoppingGoodsMapper = ocShoppingGoodsMapper;
    }

    private OcContractService ocContractService;

    public void setOcContractService(OcContractService ocContractService) {
        this.ocContractService = ocContractService;
    }

    private OcShoppingpackgeService ocShoppingpackgeService;

    public void setOcShoppingpackgeService(OcShoppingpackgeService ocShoppingpackgeService) {
        this.ocShoppingpackgeService = ocShoppingpackgeService;
    }

    private static final String SHOPPACKAGECACHEKEY = "shoppackage_group_mem_key";
    private static final String SHOPPACKAGECACHEKEYKEY = "shoppackage_group_mem_key_key";
    private static final String SHOPPINGCACHEKEY = "oc_shoppingmem_gruop_key";
    private static final String SHOPPINGCACHEKEYKEY = "oc_shoppingmem_gruop_key_key";

    /**
     * Takes timestamps from the database clock rather than the JVM clock. On any query failure it
     * logs and returns null, so callers that stamp gmtCreate or gmtModified then store null
     * instead of failing.
     */
    private Date getSysDate() {
        try {
            return ocShoppingMapper.selectSysDate();
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.getSysDate", e);
        }

        return null;
    }

    /**
     * Rejects only a null domain. Any non-null cart returns the empty string, which saveShopping
     * and updateShopping treat as valid because they test with isNotBlank.
     */
    private String checkShopping(OcShoppingDomain ocShoppingDomain) {
        if (null == ocShoppingDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills the insert defaults: dataState 0 when unset, gmtCreate only when absent, and
     * gmtModified always. A blank shoppingCode is generated by the numbering service, with the
     * buyer code passed as userinfoCode in the option map. Each getSysDate call is its own
     * database round trip, so the two timestamps can differ slightly.
     */
    private void setShoppingDefault(OcShopping ocShopping) {
        if (null == ocShopping) {
            return;
        }
        if (null == ocShopping.getDataState()) {
            ocShopping.setDataState(0);
        }
        if (null == ocShopping.getGmtCreate()) {
            ocShopping.setGmtCreate(this.getSysDate());
        }
        ocShopping.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(ocShopping.getShoppingCode())) {
            Map<String, String> opmap = new HashMap<>();
            opmap.put("userinfoCode", ocShopping.getMemberBcode());
            ocShopping.setShoppingCode(this.getNoNew(null, OcShopping.class.getSimpleName(), "shoppingCode", ocShopping.getTenantCode(), opmap));
        }
    }

    /**
     * 获取单号：先从缓存中取，没有则调用编号服务生成
     */
    public String getNoNew(String notype, String tableName, String columnName, String tenantCode, Map<String, String> opmap) {
        // The request map is filled before notype is defaulted, so the numbering service gets the
        // caller's original notype (null for every caller in this class), while the cache key
        // below uses "0".
        Map<String, Object> map = new HashMap<>();
        map.put("type", notype);
        map.put("tableName", tableName);
        map.put("columnName", columnName);
        map.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(opmap));
        if (StringUtils.isBlank(notype)) {
            notype = "0";
        }
        // Example: tenantCode "T1", notype null, table "OcShopping", column "shoppingCode" gives
        // the key "T10OcShoppingshoppingCode", with no separators between the parts.
        String key = tenantCode + notype + tableName + columnName;
        // Pops one pre-generated number from a distributed set under that key. A number is used
        // only once because the pop removes it; an empty or blank result falls through to the
        // remote generator.
        String no = DisUtil.spop(key);
        if (StringUtils.isNotBlank(no)) {
            return no;
        }
        // Calls the numbering service through the internal router. A null reply makes this method
        // return null, and the caller then keeps a null code on the new record.
        Object object = this.getInternalRouter().inInvoke("nm.no.createMaxBillNumberNew", "1.0", "0", map);
        if (object != null) {
            return object.toString();
        }
        return null;
    }

    /**
     * Same defaults as for a cart header, except that a package code comes from createUUIDString
     * and not from the numbering service, so package codes are not sequential.
     */
    private void setShoppingpackgeDefault(OcShoppingpackge ocShoppingpackge) {
        if (null == ocShoppingpackge) {
            return;
        }
        if (null == ocShoppingpackge.getDataState()) {
            ocShoppingpackge.setDataState(0);
        }
        if (null == ocShoppingpackge.getGmtCreate()) {
            ocShoppingpackge.setGmtCreate(this.getSysDate());
        }
        ocShoppingpackge.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(ocShoppingpackge.getShoppingpackgeCode())) {
            ocShoppingpackge.setShoppingpackgeCode(this.createUUIDString());
        }
    }

    private int getShoppingMaxCode() {
        int code = 0;
        try {
            return ocShoppingMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.getShoppingMaxCode", e);
        }

        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState stay as copied from the
     * stored row.
     */
    private void setShoppingUpdataDefault(OcShopping ocShopping) {
        if (null == ocShopping) {
            return;
        }
        ocShopping.setGmtModified(this.getSysDate());
    }

    /**
     * Every mapper exception is wrapped in ApiException, so a failed insert reaches the caller as
     * a service error instead of a raw persistence exception.
     */
    private void saveShoppingModel(OcShopping ocShopping) throws ApiException {
        if (null == ocShopping) {
            return;
        }
        try {
            ocShoppingMapper.insert(ocShopping);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.saveShoppingModel.ex", e);
        }
    }

    /**
     * A null or empty list returns at once without touching the database; otherwise the whole list
     * goes to the mapper in one batch insert call.
     */
    private void saveShoppingBatchModel(List<OcShopping> ocShoppingList) throws ApiException {
        if (ListUtil.isEmpty(ocShoppingList)) {
            return;
        }
        try {
            ocShoppingMapper.insertBatch(ocShoppingList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.saveShoppingBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row exists and when the query fails (the failure is logged), so
     * callers cannot tell the two apart and report "数据为空" in either case.
     */
    private OcShopping getShoppingModelById(Integer shoppingId) {
        if (null == shoppingId) {
            return null;
        }
        try {
            return ocShoppingMapper.selectByPrimaryKey(shoppingId);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.getShoppingModelById", e);
        }
        return null;
    }

    /**
     * A null or empty criteria map returns null without querying, which stops an unfiltered lookup
     * from matching an arbitrary row.
     */
    public OcShopping getShoppingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocShoppingMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.getShoppingModelByCode", e);
        }
        return null;
    }

    /**
     * Callers pass signed amounts: deleGoodsByModel and deleteShoppingGoodsBatchByIds pass negated
     * line totals, and getShoppingGroupby passes zeros. The argument order is amount, weight,
     * reference price, money. A null addcamount or a blank code skips the call silently, while a
     * call that matches zero rows raises ApiException.
     */
    private void updateCmountShopping(String shoppingCode, String tenantCode, BigDecimal addcamount, BigDecimal addcweight, BigDecimal addrefrice, BigDecimal addmoney) throws ApiException {
        if (StringUtils.isBlank(shoppingCode) || StringUtils.isBlank(tenantCode) || null == addcamount) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCode", shoppingCode);
        map.put("tenantCode", tenantCode);
        map.put("shoppingCamount", addcamount);
        map.put("shoppingCweight", addcweight);
        map.put("pricesetRefrice", addrefrice);
        map.put("goodsMoney", addmoney);

        int i = 0;
        try {
            i = ocShoppingMapper.updateCamountByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateCmountShopping.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateCmountShopping.null");
        }
    }

    /**
     * The delete must hit exactly one row. Zero rows (already gone) or more than one (duplicate
     * codes) both raise ApiException, and any enclosing work fails with it.
     */
    public void delShoppingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocShoppingMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.delShoppingModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.delShoppingModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteShoppingModel(Integer shoppingId) throws ApiException {
        if (null == shoppingId) {
            return;
        }
        int i = 0;
        try {
            i = ocShoppingMapper.deleteByPrimaryKey(shoppingId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShoppingModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShoppingModel.num");
        }
    }

    /**
     * Wraps any mapper failure in ApiException; the number of updated rows is not checked here.
     */
    private void updateShoppingModel(OcShopping ocShopping) throws ApiException {
        if (null == ocShopping) {
            return;
        }
        try {
            ocShoppingMapper.updateByPrimaryKeySelective(ocShopping);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingModel.ex", e);
        }
    }

    /**
     * Puts both the new state and oldDataState into the map for the mapper's conditional update.
     * If no row matches, the update reports zero rows and this method raises ApiException.
     */
    private void updateStateShoppingModel(Integer shoppingId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == shoppingId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingId", shoppingId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = ocShoppingMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateStateShoppingModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateStateShoppingModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a fresh one when none is given, so
     * updateShopping can overlay request fields on the stored row. A copy failure is logged and
     * yields null.
     */
    private OcShopping makeShopping(OcShoppingDomain ocShoppingDomain, OcShopping ocShopping) {
        if (null == ocShoppingDomain) {
            return null;
        }
        if (null == ocShopping) {
            ocShopping = new OcShopping();
        }
        try {
            BeanUtils.copyAllPropertys(ocShopping, ocShoppingDomain);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.makeShopping", e);
            return null;
        }
        return ocShopping;
    }

    /**
     * Returns null rather than an empty list when the query fails, so callers check for both null
     * and empty.
     */
    private List<OcShopping> queryShoppingModelPage(Map<String, Object> parammap) {
        try {
            return ocShoppingMapper.query(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.queryShoppingModel", e);
            return null;
        }
    }

    private static final String shopLockKeyPre = "shopLockKeyPre";

    private List<OcShopping> queryShoppingModelPageLock(Map<String, Object> parammap, String lockKey) {
        return queryShoppingModelPage(parammap, lockKey, 0);
    }

    private List<OcShopping> queryShoppingModelPage(Map<String, Object> parammap, String lockKey, int pageIndex) {
        return queryShoppingModelPage(parammap);
    }

    /**
     * A failed count is logged and returns 0, so the page total then shows no records instead of
     * raising an error.
     */
    private int countShopping(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocShoppingMapper.count(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.countShopping", e);
        }
        return i;
    }

    /**
     * Collects every missing required field into one message and does not stop at the first.
     * Example: a request without a seller code or a price yields "卖家代码为空;价格为空;". Callers treat any
     * non-blank result as a rejection.
     */
    private String checkShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (null == ocShoppingGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocShoppingGoodsDomain.getMemberCode())) {
            msg += "卖家代码为空;";
        }
        if (StringUtils.isBlank(ocShoppingGoodsDomain.getMemberBcode())) {
            msg += "买家代码为空;";
        }
        if (ocShoppingGoodsDomain.getPricesetNprice() == null) {
            msg += "价格为空;";
        }
        if (ocShoppingGoodsDomain.getGoodsCamount() == null) {
            msg += "数量为空;";
        }
        if (StringUtils.isBlank(ocShoppingGoodsDomain.getGoodsCode())) {
            msg += "原始单据号为空;";
        }
        return msg;
    }

    /**
     * A single getSysDate call stamps both gmtCreate and gmtModified, so the two match on insert.
     * The line code comes from the numbering service with an empty option map. A blank
     * shoppingCode is set to the line's own code, so every stored line carries a non-blank
     * shoppingCode.
     */
    private void setShoppingGoodsDefault(OcShoppingGoods ocShoppingGoods) {
        if (null == ocShoppingGoods) {
            return;
        }
        if (null == ocShoppingGoods.getDataState()) {
            ocShoppingGoods.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == ocShoppingGoods.getGmtCreate()) {
            ocShoppingGoods.setGmtCreate(date);
        }
        ocShoppingGoods.setGmtModified(date);
        if (StringUtils.isBlank(ocShoppingGoods.getShoppingGoodsCode())) {
            Map<String, String> opmap = new HashMap<>();
            ocShoppingGoods.setShoppingGoodsCode(this.getNoNew(null, OcShoppingGoods.class.getSimpleName(), "shoppingGoodsCode", ocShoppingGoods.getTenantCode(), opmap));
        }
        if (StringUtils.isBlank(ocShoppingGoods.getShoppingCode())) {
            ocShoppingGoods.setShoppingCode(ocShoppingGoods.getShoppingGoodsCode());
        }
    }

    private int getShoppingGoodsMaxCode() {
        int code = 0;
        try {
            return ocShoppingGoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.getShoppingGoodsMaxCode", e);
        }

        return code;
    }

    /**
     * On update only the modification time changes.
     */
    private void setShoppingGoodsUpdataDefault(OcShoppingGoods ocShoppingGoods) {
        if (null == ocShoppingGoods) {
            return;
        }
        ocShoppingGoods.setGmtModified(this.getSysDate());
    }

    /**
     * Single insert with the same ApiException wrapping as the cart insert; a null line is
     * ignored.
     */
    public void saveShoppingGoodsModel(OcShoppingGoods ocShoppingGoods) throws ApiException {
        if (null == ocShoppingGoods) {
            return;
        }
        try {
            ocShoppingGoodsMapper.insert(ocShoppingGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.saveShoppingGoodsModel.ex", e);
        }
    }

    /**
     * Used by both insertBatchShoppingGoods overloads to write all new lines of a request in one
     * call; an empty list is ignored.
     */
    private void saveShoppingGoodsModelBatch(List<OcShoppingGoods> ocShoppingGoodsList) throws ApiException {
        if (ListUtil.isEmpty(ocShoppingGoodsList)) {
            return;
        }
        try {
            ocShoppingGoodsMapper.insertBatch(ocShoppingGoodsList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.saveShoppingGoodsModelBatch.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed query; the failure is logged only.
     */
    private OcShoppingGoods getShoppingGoodsModelById(Integer shoppingGoodsId) {
        if (null == shoppingGoodsId) {
            return null;
        }
        try {
            return ocShoppingGoodsMapper.selectByPrimaryKey(shoppingGoodsId);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.getShoppingGoodsModelById", e);
        }
        return null;
    }

    /**
     * An empty criteria map returns null without querying, the same guard as the cart lookup by
     * code.
     */
    public OcShoppingGoods getShoppingGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocShoppingGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.getShoppingGoodsModelByCode", e);
        }
        return null;
    }

    /**
     * The delete by code must remove exactly one line; zero or several rows raise ApiException.
     */
    public void delShoppingGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocShoppingGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.delShoppingGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.delShoppingGoodsModelByCode.num");
        }
    }

    /**
     * Deletes every line of a cart. The row count is not checked, so a cart with no lines deletes
     * quietly.
     */
    public void delShoppingGoodsModelByShoppingCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocShoppingGoodsMapper.deleteByShoppingCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.delShoppingGoodsModelByShoppingCode.ex", e);
        }
    }

    /**
     * Unlike the cart delete by id, the affected row count is not checked here, so a line that is
     * already gone does not raise.
     */
    private void deleteShoppingGoodsModel(Integer shoppingGoodsId) throws ApiException {
        if (null == shoppingGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = ocShoppingGoodsMapper.deleteByPrimaryKey(shoppingGoodsId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShoppingGoodsModel.ex", e);
        }
    }

    private void updateShoppingGoodsModel(OcShoppingGoods ocShoppingGoods) throws ApiException {
        if (null == ocShoppingGoods) {
            return;
        }
        try {
            ocShoppingGoodsMapper.updateByPrimaryKeySelective(ocShoppingGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsModel.ex", e);
        }
    }

    /**
     * Sends goodsCamount and goodsCweight under the line id along with goodsDay. A null amount
     * skips the call; zero matched rows raise ApiException.
     */
    private void updateCmountShoppingGoods(Integer shoppingGoodsId, BigDecimal addcamount, BigDecimal addcweight, String goodsDay) throws ApiException {
        if (null == shoppingGoodsId || null == addcamount) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingGoodsId", shoppingGoodsId);
        map.put("goodsCamount", addcamount);
        map.put("goodsCweight", addcweight);
        map.put("goodsDay", goodsDay);

        int i = 0;
        try {
            i = ocShoppingGoodsMapper.updateCamountByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateCmountShoppingGoods.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateCmountShoppingGoods.null");
        }
    }

    /**
     * Returns early when the id is null or when all six of spec3, spec2, property2, property3,
     * amount and weight are empty. goodsContract does not count in that test, so a request that
     * changes only goodsContract is skipped.
     */
    private void updateShoppingGoodsSort(Integer shoppingGoodsId, String goodsSpec3, String goodsSpec2, String goodsProperty2, BigDecimal addcamount, BigDecimal addcweight, String goodsProperty3, String goodsContract) throws ApiException {
        if (null == shoppingGoodsId || (StringUtils.isBlank(goodsSpec3)
                && StringUtils.isBlank(goodsSpec2)
                && StringUtils.isBlank(goodsProperty2)
                && StringUtils.isBlank(goodsProperty3)
                && EmptyUtil.isEmpty(addcamount)
                && EmptyUtil.isEmpty(addcweight))
        ) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingGoodsId", shoppingGoodsId);
        map.put("goodsSpec3", goodsSpec3);
        map.put("goodsSpec2", goodsSpec2);
        map.put("goodsProperty2", goodsProperty2);
        map.put("goodsProperty3", goodsProperty3);
        map.put("goodsCamount", addcamount);
        map.put("goodsCweight", addcweight);
        map.put("goodsContract", goodsContract);

        int i = 0;
        try {
            i = ocShoppingGoodsMapper.updateSortByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsSort.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsSort.null");
        }
    }

    /**
     * This is the path createShoppingGoods uses to add a repeated item's quantity and weight to an
     * existing line found through the cache. Its ApiException on zero matched rows makes that
     * caller evict the cache key.
     */
    private void updateCmountShoppingGoodsByCode(String shoppingGoodsCode, BigDecimal addcamount, BigDecimal addcweight, String goodsDay) throws ApiException {
        if (StringUtils.isBlank(shoppingGoodsCode) || null == addcamount) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingGoodsCode", shoppingGoodsCode);
        map.put("goodsCamount", addcamount);
        map.put("goodsCweight", addcweight);
        map.put("goodsDay", goodsDay);

        int i = 0;
        try {
            i = ocShoppingGoodsMapper.updateCamountByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateCmountShoppingGoodsByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateCmountShoppingGoodsByCode.null");
        }
    }

    /**
     * Same conditional-state pattern as for the cart header, using the line id.
     */
    private void updateStateShoppingGoodsModel(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == shoppingGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingGoodsId", shoppingGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = ocShoppingGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateStateShoppingGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateStateShoppingGoodsModel.null");
        }
    }

    /**
     * Overlays request fields on the stored line for updates, or fills a new line for inserts; a
     * copy failure is logged and returns null.
     */
    private OcShoppingGoods makeShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain, OcShoppingGoods ocShoppingGoods) {
        if (null == ocShoppingGoodsDomain) {
            return null;
        }
        if (null == ocShoppingGoods) {
            ocShoppingGoods = new OcShoppingGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocShoppingGoods, ocShoppingGoodsDomain);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.makeShoppingGoods", e);
            return null;
        }
        return ocShoppingGoods;
    }

    /**
     * Shared by paging, totals and every delete path; on failure it returns null, which those
     * callers treat as "no lines".
     */
    private List<OcShoppingGoods> queryShoppingGoodsModelPage(Map<String, Object> parammap) {
        try {
            return ocShoppingGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.queryShoppingGoodsModel", e);
            return null;
        }
    }

    private int countShoppingGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocShoppingGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.countShoppingGoods", e);
        }
        return i;
    }

    @Override
    public void saveShopping(OcShoppingDomain ocShoppingDomain) throws ApiException {
        String msg = this.checkShopping(ocShoppingDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.saveShopping.checkShopping", msg);
        }

        OcShopping ocShopping = this.makeShopping(ocShoppingDomain, null);
        this.setShoppingDefault(ocShopping);
        this.saveShoppingModel(ocShopping);
    }

    @Override
    public void updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateShoppingModel(shoppingId, dataState, oldDataState);
    }

    @Override
    public void updateShopping(OcShoppingDomain ocShoppingDomain) throws ApiException {
        String msg = this.checkShopping(ocShoppingDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShopping.checkShopping", msg);
        }

        // The domain must carry shoppingId; a null id or a missing row both end in "数据为空".
        OcShopping oldOcShopping = this.getShoppingModelById(ocShoppingDomain.getShoppingId());
        if (null == oldOcShopping) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShopping.null", "数据为空");
        }
        OcShopping ocShopping = this.makeShopping(ocShoppingDomain, oldOcShopping);
        this.setShoppingUpdataDefault(ocShopping);
        this.updateShoppingModel(ocShopping);
        if (CollectionUtils.isNotEmpty(ocShoppingDomain.getShoppingpackageList())) {
            for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
                if (CollectionUtils.isNotEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
                    for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                        OcShoppingGoods record = new OcShoppingGoods();
                        record.setShoppingGoodsId(ocShoppingGoodsDomain.getShoppingGoodsId());
                        record.setGoodsProperty3(ocShoppingGoodsDomain.getGoodsProperty3());
                        // This mapper call is not wrapped in ApiException, so a failure here
                        // surfaces as the raw exception after the header has already been updated.
                        ocShoppingGoodsMapper.updateByPrimaryKeySelective(record);
                    }
                }
            }
        }
    }

    @Override
    public OcShopping getShopping(Integer shoppingId) {
        return getShoppingModelById(shoppingId);
    }

    @Override
    public void deleteShopping(Integer shoppingId) throws ApiException {
        OcShopping ocShopping = this.getShoppingModelById(shoppingId);
        if (null == ocShopping) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShopping.ocShopping", "数据为空");
        }
        deleteShoppingModel(shoppingId);
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCode", ocShopping.getShoppingCode());
        map.put("tenantCode", ocShopping.getTenantCode());
        ocShoppingpackgeService.deleteshoppingpackgeByShoppingCode(ocShopping.getTenantCode(), ocShopping.getShoppingCode());
        delShoppingGoodsModelByShoppingCode(map);
    }

    @Override
    public QueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map) {
        List<OcShopping> ocShoppingList = queryShoppingModelPage(map);
        List<OcShoppingReDomain> ocShoppingReDomainList = null;
        if (ocShoppingList != null && !ocShoppingList.isEmpty()) {
            ocShoppingReDomainList = new ArrayList<OcShoppingReDomain>();
            for (OcShopping ocShopping : ocShoppingList) {
                ocShoppingReDomainList.add(makeReDomain(ocShopping));
            }
        }
        QueryResult<OcShoppingReDomain> queryResult = new QueryResult<OcShoppingReDomain>();
        PageTools pageTools = new PageTools();
        if (!EmptyUtil.isEmpty(map.get("startRow")) && !EmptyUtil.isEmpty(map.get("rows"))) {
            pageTools.setRecordCount(countShopping(map));
        }
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocShoppingReDomainList);
        return queryResult;
    }

    /**
     * Copy errors are swallowed, so a partly filled header may be returned; the package list is
     * attached in any case.
     */
    private OcShoppingReDomain makeReDomain(OcShopping ocShopping) {
        if (null == ocShopping) {
            return null;
        }
        OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShopping);
        } catch (Exception e) {
        }
        ocShoppingReDomain.setShoppingpackageList(queryPackgeDomain(ocShopping));
        return ocShoppingReDomain;
    }

    /**
     * Loads the cart's packages through the package service, converts each one, and fills its
     * goods list and sums with queryGoodsDomain. An empty package set returns null, not an empty
     * list.
     */
    private List<OcShoppingpackgeDomain> queryPackgeDomain(OcShopping ocShopping) {
        if (null == ocShopping) {
            return null;
        }
        String shoppingCode = ocShopping.getShoppingCode();
        String tenantCode = ocShopping.getTenantCode();
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("shoppingCode", shoppingCode);
        List<OcShoppingpackge> ocShoppingpackgeList = ocShoppingpackgeService.queryshoppingpackgeByShoppingCode(tenantCode, shoppingCode);
        if (ListUtil.isEmpty(ocShoppingpackgeList)) {
            return null;
        }
        List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList = new ArrayList<OcShoppingpackgeDomain>();
        OcShoppingpackgeDomain ocShoppingpackgeDomain;
        for (OcShoppingpackge ocShoppingpackge : ocShoppingpackgeList) {
            ocShoppingpackgeDomain = makeShoppingpackgeDomain(ocShoppingpackge);
            ocShoppingpackgeDomainList.add(ocShoppingpackgeDomain);
            ocShoppingpackgeDomain.setShoppingGoodsList(queryGoodsDomain(shoppingCode, ocShoppingpackgeDomain, tenantCode));
        }
        return ocShoppingpackgeDomainList;
    }

    /**
     * Returns null if any code is blank or no lines exist; in that case the package sums are left
     * as they were. The query sets "order" to true so the mapper can apply its ordering.
     */
    private List<OcShoppingGoodsDomain> queryGoodsDomain(String shoppingCode, OcShoppingpackgeDomain ocShoppingpackgeDomain, String tenantCode) {
        if (StringUtils.isBlank(shoppingCode) || StringUtils.isBlank(tenantCode) || null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getShoppingpackgeCode())) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("shoppingCode", shoppingCode);
        parammap.put("shoppingpackgeCode", ocShoppingpackgeDomain.getShoppingpackgeCode());
        parammap.put("order", true);
        List<OcShoppingGoods> goodsList = queryShoppingGoodsModelPage(parammap);
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = new ArrayList<OcShoppingGoodsDomain>();
        OcShoppingGoodsDomain ocShoppingGoodsDomain;
        // The sums are reset to zero before the loop, so totals left over from the copied package
        // row never mix with the recomputed ones.
        ocShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
        ocShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
        ocShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
        ocShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
        for (OcShoppingGoods ocShoppingGoods : goodsList) {
            ocShoppingGoodsDomain = makeShoppingGoodsDomain(ocShoppingGoods);
            ocShoppingGoodsDomainList.add(ocShoppingGoodsDomain);
            // Only lines whose shoppingGoodsCheck is null or 0 count toward the totals; others
            // stay in the list but are skipped. Example: lines (qty 2, price 5, ref 6, weight 1.5)
            // and (qty 1, check 1) give sumMoney 10, sumNum 2, sumRefMoney 12, sumWeight 1.5.
            if (null != ocShoppingGoodsDomain.getShoppingGoodsCheck()
                    && 0 != ocShoppingGoodsDomain.getShoppingGoodsCheck()) {
                continue;
            }
            BigDecimal nprice = null == ocShoppingGoodsDomain.getPricesetNprice() ? BigDecimal.ZERO : ocShoppingGoodsDomain.getPricesetNprice();
            BigDecimal cweight = null == ocShoppingGoodsDomain.getGoodsCweight() ? BigDecimal.ZERO : ocShoppingGoodsDomain.getGoodsCweight();
            BigDecimal refrice = null == ocShoppingGoodsDomain.getPricesetRefrice() ? BigDecimal.ZERO : ocShoppingGoodsDomain.getPricesetRefrice();
            ocShoppingpackgeDomain.setSumMoney(ocShoppingpackgeDomain.getSumMoney().add(
                    nprice.multiply(ocShoppingGoodsDomain.getGoodsCamount())));
            ocShoppingpackgeDomain.setSumNum(ocShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            // Weight is summed as stored per line and not multiplied by quantity, while money and
            // reference money are quantity times unit price.
            ocShoppingpackgeDomain.setSumWeight(ocShoppingpackgeDomain.getSumWeight().add(cweight));
            ocShoppingpackgeDomain.setSumRefMoney(ocShoppingpackgeDomain.getSumRefMoney().add(refrice.multiply(ocShoppingGoodsDomain.getGoodsCamount())));
        }
        return ocShoppingGoodsDomainList;
    }

    @Override
    public OcShopping getShoppingByCode(Map<String, Object> map) {
        return this.getShoppingModelByCode(map);
    }

    @Override
    public void delShoppingByCode(Map<String, Object> map) throws ApiException {
        delShoppingModelByCode(map);
        ocShoppingpackgeService.deleteshoppingpackgeByShoppingCode((String) map.get("tenantCode"), (String) map.get("shoppingCode"));
        delShoppingGoodsModelByShoppingCode(map);
    }

    @Override
    public String saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException {
        return insertShoppingGoods(ocShoppingGoodsDomain);
    }

    /**
     * Validation failure throws with the joined field messages. On success, the line gets its
     * generated code and default dates, but nothing is inserted yet.
     */
    private OcShoppingGoods createShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        String msg = this.checkShoppingGoods(ocShoppingGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.saveShoppingGoods.checkShoppingGoods", msg);
        }

        OcShoppingGoods ocShoppingGoods = this.makeShoppingGoods(ocShoppingGoodsDomain, null);
        this.setShoppingGoodsDefault(ocShoppingGoods);
        return ocShoppingGoods;
    }

    @Override
    public String insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException {
        if (ocShoppingGoodsDomain == null) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.insertShoppingGoods.ocShoppingGoodsDomain.null", "参数为空");
        }

        if (ocShoppingGoodsDomain.getMemberBcode().equals(ocShoppingGoodsDomain.getMemberCode())) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.insertShoppingGoods.check.buyMember", "不能购买自家商品");
        }
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = new ArrayList<>();
        ocShoppingGoodsDomainList.add(ocShoppingGoodsDomain);
        return insertBatchShoppingGoods(ocShoppingGoodsDomainList);
    }

    @Override
    public String insertBatchShoppingGoods(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.insertBatchShoppingGoods.ocShoppingGoodsDomainList", "参数为空");
        }
        List<OcShoppingGoods> ocShoppingGoodsList = new ArrayList<>();

        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            this.createShoppingGoods(ocShoppingGoodsDomain, ocShoppingGoodsList);
        }
        if (ListUtil.isNotEmpty(ocShoppingGoodsList)) {
            this.saveShoppingGoodsModelBatch(ocShoppingGoodsList);
            //缓存新增的购物车商品编码
            for (OcShoppingGoods ocShoppingGoods : ocShoppingGoodsList) {
                // Key layout: prefix + sku-buyer-tenant-gtype-spec4-channel-user, for example
                // prefix + "S1-B1-T1-G-X-C1-U1". It must match createShoppingGoods and
                // getShoppingGoodsCacheKey exactly, or later lookups and evictions miss the entry.
                String cacheKey = SHOPPINGGOODSCACHEKEY + ocShoppingGoods.getSkuCode() +
                        "-" + ocShoppingGoods.getMemberBcode() +
                        "-" + ocShoppingGoods.getTenantCode() +
                        "-" + ocShoppingGoods.getContractGoodsGtype();
                cacheKey = cacheKey + "-" + ocShoppingGoods.getGoodsSpec4() +
                        "-" + ocShoppingGoods.getChannelCode() + "-" + ocShoppingGoods.getUserCode();
                // When the tenant/channel HGUserCode flag is set, "-" plus the user code is
                // appended once more, for example ending "-U1-U1". The flag also governs the
                // lookup side, so both sides add the same suffix.
                String jsons = getDdFlag(ocShoppingGoods.getTenantCode(), ocShoppingGoods.getChannelCode(), "HGUserCode");
                if (StringUtils.isNotBlank(jsons)) {
                    cacheKey = cacheKey + "-" + ocShoppingGoods.getUserCode();
                }
                SupDisUtil.set(cacheKey, ocShoppingGoods.getShoppingGoodsCode());
            }
        }
        // createShoppingGoods has set the shoppingGoodsCode on each domain in both branches, so
        // the first element's code is returned whether it was newly created or reused.
        return ocShoppingGoodsDomainList.get(0).getShoppingGoodsCode();
    }

    /**
     * Same create-or-increment loop as the single-argument overload, but after the insert each new
     * line is cached under the shorter key skuCode-memberBcode-tenantCode without the prefix.
     */
    public String insertBatchShoppingGoods(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList, int count) throws ApiException {
        List<OcShoppingGoods> ocShoppingGoodsList = new ArrayList<>();

        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            this.createShoppingGoods(ocShoppingGoodsDomain, ocShoppingGoodsList);
        }
        if (ListUtil.isNotEmpty(ocShoppingGoodsList)) {
            this.saveShoppingGoodsModelBatch(ocShoppingGoodsList);
            for (OcShoppingGoods ocShoppingGoods : ocShoppingGoodsList) {
                String cacheKey = ocShoppingGoods.getSkuCode()
                        + "-" + ocShoppingGoods.getMemberBcode() + "-" + ocShoppingGoods.getTenantCode();
                SupDisUtil.set(cacheKey, ocShoppingGoods.getShoppingGoodsCode());
            }
        }
        return ocShoppingGoodsDomainList.get(0).getShoppingGoodsCode();
    }



    /**
     * Silently ignores a null domain or list. New lines are only collected into the list here; the
     * caller inserts them. Existing lines are updated at once, one database call per repeated
     * item.
     */
    private void createShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain, List<OcShoppingGoods> ocShoppingGoodsList) {
        if (ocShoppingGoodsDomain == null || null == ocShoppingGoodsList) {
            return;
        }
        OcShoppingGoods ocShoppingGoods = null;
        String cacheKey = SHOPPINGGOODSCACHEKEY + ocShoppingGoodsDomain.getSkuCode() +
                "-" + ocShoppingGoodsDomain.getMemberBcode() +
                "-" + ocShoppingGoodsDomain.getTenantCode() +
                "-" + ocShoppingGoodsDomain.getContractGoodsGtype();
        String json = null;
        cacheKey = cacheKey + "-" + ocShoppingGoodsDomain.getGoodsSpec4() +
                "-" + ocShoppingGoodsDomain.getChannelCode() +
                "-" + ocShoppingGoodsDomain.getUserCode();
        json = getDdFlag(ocShoppingGoodsDomain.getTenantCode(), ocShoppingGoodsDomain.getChannelCode(), "HGUserCode");
        if (StringUtils.isNotBlank(json)) {
            cacheKey = cacheKey + "-" + ocShoppingGoodsDomain.getUserCode();
        }
        // A hit holds the line code stored by an earlier insert.
        String shoppingGoodsCode = SupDisUtil.getRemot(cacheKey);
        if (StringUtils.isBlank(shoppingGoodsCode)) {
            // Cache miss: builds and validates a new line. Its code is copied back to the domain
            // so the caller can return it.
            ocShoppingGoods = this.createShoppingGoods(ocShoppingGoodsDomain);
            ocShoppingGoodsDomain.setShoppingGoodsCode(ocShoppingGoods.getShoppingGoodsCode());
            ocShoppingGoodsList.add(ocShoppingGoods);
        } else {
            ocShoppingGoodsDomain.setShoppingGoodsCode(shoppingGoodsCode);
            try {
                // Cache hit: the request's quantity and weight go to the stored line, with
                // goodsDay null.
                this.updateCmountShoppingGoodsByCode(shoppingGoodsCode, ocShoppingGoodsDomain.getGoodsCamount(), ocShoppingGoodsDomain.getGoodsCweight(), null);
            } catch (ApiException e) {
                // If the cached code no longer matches a line, the update matches zero rows and
                // throws. The key is evicted before rethrowing, so the next add for the same item
                // finds no entry and creates a fresh line.
                SupDisUtil.del(cacheKey);
                throw e;
            }
        }
    }

    private OcShoppingGoods getShoppingGoodsByGlide(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        OcShoppingGoods ocShoppingGoods = null;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());
        map.put("shoppingCode", ocShoppingGoodsDomain.getShoppingCode());
        map.put("skuCode", ocShoppingGoodsDomain.getSkuCode());
        List<OcShoppingGoods> list = queryShoppingGoodsModelPage(map);
        if (list != null && !list.isEmpty()) {
            ocShoppingGoods = list.get(0);
        }
        return ocShoppingGoods;
    }

    /**
     * Starts a cart header from a single line's fields. shoppingType falls back to goodsType when
     * blank, and totals are taken from that line alone: qty 3 at price 2.5 and ref 4 gives
     * goodsMoney 7.5 and pricesetRefrice 12. Null prices are replaced with 0 on the caller's
     * domain itself.
     */
    private OcShopping createShoppingByGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (ocShoppingGoodsDomain == null) {
            return null;
        }
        OcShopping ocShopping = new OcShopping();
        try {
            BeanUtils.copyAllPropertys(ocShopping, ocShoppingGoodsDomain);
        } catch (Exception e) {

        }
        if (StringUtils.isEmpty(ocShopping.getShoppingType())) {
            String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType()) ? ocShoppingGoodsDomain.getGoodsType() : ocShoppingGoodsDomain.getShoppingType();
            ocShopping.setShoppingType(shoppingType);
        }
        ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
        ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
        ocShopping.setShoppingDate(this.getSysDate());
        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        this.setShoppingDefault(ocShopping);
        return ocShopping;
    }

    /**
     * The cart fields are copied first and the line fields second, so matching properties take the
     * line's values. Totals follow the same quantity-times-price rule as the header.
     */
    private OcShoppingpackge createShoppingpackgeByGoods(OcShopping ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (ocShoppingGoodsDomain == null || null == ocShopping) {
            return null;
        }
        OcShoppingpackge ocShoppingpackge = new OcShoppingpackge();
        try {
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShopping);
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShoppingGoodsDomain);
        } catch (Exception e) {
        }
        ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
        ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        this.setShoppingpackgeDefault(ocShoppingpackge);
        return ocShoppingpackge;
    }

    /**
     * Finds or creates the package for one line within a batch. The key joins either the non-null
     * values of the "|"-separated groupBy properties or memberCode, then the cart code, buyer,
     * channel and tenant. Example: groupBy "memberCode|goodsType" with goodsType null yields
     * "M1-S1-B1-C1-T1". The map and list passed in are the batch's shared state.
     */
    private OcShopping getShoppingpackgeGroupby(String groupBy, OcShopping ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String, OcShoppingpackge> shoppingpackgeMap, List<OcShoppingpackge> ocShoppingpackgeList) {
        if (null == ocShoppingGoodsDomain || null == shoppingpackgeMap || null == ocShoppingpackgeList || null == ocShopping) {
            return null;
        }
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(groupBy)) {
            // Each groupBy entry is a property name read by reflection; null values are left out
            // of both the key and the query.
            String[] param = groupBy.split("\\|");
            Object obj = null;
            for (String s : param) {
                obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
                if (null != obj) {
                    parammap.put(s, obj);
                    if (StringUtils.isNotBlank(mapKey)) {
                        mapKey += "-";
                    }
                    mapKey += obj;
                }
            }
        } else {
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) {
                mapKey += "-";
            }
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShopping.getShoppingCode();
        parammap.put("shoppingCode", ocShopping.getShoppingCode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        OcShoppingpackge ocShoppingpackge = null;
        ocShoppingpackge = shoppingpackgeMap.get(mapKey);

        // Null quantity and weight on the line are set to zero first, so the additions below never
        // meet a null.
        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if (null == ocShoppingpackge) {
            if (null == ocShoppingpackge) {
                // Not yet seen in this batch: looks for a stored package that matches the same
                // criteria, and the first match wins.
                QueryResult<OcShoppingpackge> qlist = ocShoppingpackgeService.queryshoppingpackgePage(parammap);
                if (ListUtil.isNotEmpty(qlist.getList())) {
                    ocShoppingpackge = qlist.getList().get(0);
                }
            }
            if (null != ocShoppingpackge) {
                shoppingpackgeMap.put(mapKey, ocShoppingpackge);
                // A stored package found here has its in-memory totals restarted from this line
                // alone, and updateCmount is called with four zero amounts.
                ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
                ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
                if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                    ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
                }
                ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
                if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                    ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
                }
                ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
                ocShoppingpackgeService.updateCmount(ocShoppingpackge.getShoppingpackgeCode(), ocShoppingpackge.getTenantCode(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
            } else {
                // No stored match: a new package is built and added to the list for the caller to
                // insert, and it is remembered under the key so later lines join it.
                ocShoppingpackge = this.createShoppingpackgeByGoods(ocShopping, ocShoppingGoodsDomain);
                ocShoppingpackgeList.add(ocShoppingpackge);
                shoppingpackgeMap.put(mapKey, ocShoppingpackge);
            }
        } else {
            if (null == ocShoppingpackge.getGoodsNum()) {
                ocShoppingpackge.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackge.getGoodsWeight()) {
                ocShoppingpackge.setGoodsWeight(BigDecimal.ZERO);
            }
            // Already seen in this batch: this line's quantity, weight, money and reference money
            // are added to the running package totals.
            ocShoppingpackge.setGoodsNum(ocShoppingpackge.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingpackge.setGoodsWeight(ocShoppingpackge.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingpackge.setGoodsMoney(ocShoppingpackge.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingpackge.setPricesetRefrice(ocShoppingpackge.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
        ocShoppingpackge.setMapKey(mapKey);
        // Ties the line to its package by code, which is how the line-to-package link is stored.
        ocShoppingGoodsDomain.setShoppingpackgeCode(ocShoppingpackge.getShoppingpackgeCode());
        return ocShopping;
    }

    /**
     * Finds or creates the cart header for one line within a batch. The key joins the groupBy
     * values (or memberCode), then buyer, channel, tenant and the shopping type. Example:
     * "M1-B1-C1-T1-TYPEA". The running totals then follow the same three branches as the package
     * version above.
     */
    private OcShopping getShoppingGroupby(String groupBy, OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String, OcShopping> shoppingMap, List<OcShopping> ocShoppingList) {
        if (null == ocShoppingGoodsDomain || null == shoppingMap || null == ocShoppingList) {
            return null;
        }
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(groupBy)) {
            String[] param = groupBy.split("\\|");
            Object obj = null;
            for (String s : param) {
                obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
                if (null != obj) {
                    parammap.put(s, obj);
                    if (StringUtils.isNotBlank(mapKey)) {
                        mapKey += "-";
                    }
                    mapKey += obj;
                }
            }
        } else {
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) {
                mapKey += "-";
            }
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        // The shopping type falls back to goodsType when shoppingType is blank, and that value is
        // both queried and appended to the key.
        String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType()) ? ocShoppingGoodsDomain.getGoodsType() : ocShoppingGoodsDomain.getShoppingType();
        parammap.put("shoppingType", shoppingType);
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += parammap.get("shoppingType");

        OcShopping ocShopping = null;
        ocShopping = shoppingMap.get(mapKey);

        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if (null == ocShopping) {
            if (null == ocShopping) {
                // Looks up a stored cart that matches the grouping criteria; the lock key built
                // here is passed along with the query.
                List<OcShopping> list = queryShoppingModelPageLock(parammap, shopLockKeyPre + "-" + mapKey);
                if (ListUtil.isNotEmpty(list)) {
                    ocShopping = list.get(0);
                }
            }
            if (null != ocShopping) {
                shoppingMap.put(mapKey, ocShopping);
                ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
                ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
                ocShopping.setShoppingDate(this.getSysDate());
                if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                    ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
                }
                ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
                if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                    ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
                }
                ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
                // A stored cart found here gets its totals restarted in memory from this line, and
                // updateCmountShopping is called with zero amounts; that call throws if the cart
                // row no longer matches.
                updateCmountShopping(ocShopping.getShoppingCode(), ocShopping.getTenantCode(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
            } else {
                ocShopping = this.createShoppingByGoods(ocShoppingGoodsDomain);
                // The type is set again after createShoppingByGoods so that the header carries
                // exactly the type used in the grouping key.
                ocShopping.setShoppingType(shoppingType);
                ocShoppingList.add(ocShopping);
                shoppingMap.put(mapKey, ocShopping);
            }
        } else {
            if (null == ocShopping.getShoppingCamount()) {
                ocShopping.setShoppingCamount(BigDecimal.ZERO);
            }
            if (null == ocShopping.getShoppingCweight()) {
                ocShopping.setShoppingCweight(BigDecimal.ZERO);
            }
            ocShopping.setShoppingCamount(ocShopping.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShopping.setShoppingCweight(ocShopping.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }

            ocShopping.setGoodsMoney(ocShopping.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShopping.setPricesetRefrice(ocShopping.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
        // Links the line to the chosen cart by code; the key is kept on the header through
        // setMapkey.
        ocShoppingGoodsDomain.setShoppingCode(ocShopping.getShoppingCode());
        ocShopping.setMapkey(mapKey);
        return ocShopping;
    }

    @Override
    public void updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateShoppingGoodsModel(shoppingGoodsId, dataState, oldDataState);
    }

    @Override
    public void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException {
        String msg = this.checkShoppingGoods(ocShoppingGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoods.checkShoppingGoods", msg);
        }

        OcShoppingGoods oldOcShoppingGoods = this.getShoppingGoodsModelById(ocShoppingGoodsDomain.getShoppingGoodsId());
        if (null == oldOcShoppingGoods) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoods.null", "数据为空");
        }
        OcShoppingGoods ocShoppingGoods = this.makeShoppingGoods(ocShoppingGoodsDomain, oldOcShoppingGoods);
        this.setShoppingGoodsUpdataDefault(ocShoppingGoods);
        this.updateShoppingGoodsModel(ocShoppingGoods);
    }

    @Override
    public OcShoppingGoods getShoppingGoods(Integer shoppingGoodsId) {
        return getShoppingGoodsModelById(shoppingGoodsId);
    }

    @Override
    public void deleteShoppingGoods(Integer shoppingGoodsId) throws ApiException {
        OcShoppingGoods ocShoppingGoods = this.getShoppingGoodsModelById(shoppingGoodsId);
        if (null == ocShoppingGoods) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShoppingGoods.ocShoppingGoods", "数据为空");
        }
        deleGoodsByModel(ocShoppingGoods);
        SupDisUtil.del(getShoppingGoodsCacheKey(ocShoppingGoods));
    }

    /**
     * Rebuilds the insert-time cache key from the stored line's fields. If any of those fields has
     * changed since insert, the key no longer matches and eviction misses.
     */
    private String getShoppingGoodsCacheKey(OcShoppingGoods ocShoppingGoods) {
        String cacheKey = SHOPPINGGOODSCACHEKEY + ocShoppingGoods.getSkuCode() +
                "-" + ocShoppingGoods.getMemberBcode() + "-" + ocShoppingGoods.getTenantCode() + "-" + ocShoppingGoods.getContractGoodsGtype();
        cacheKey = cacheKey + "-" + ocShoppingGoods.getGoodsSpec4() +
                "-" + ocShoppingGoods.getChannelCode() + "-" + ocShoppingGoods.getUserCode();
        String jsons = getDdFlag(ocShoppingGoods.getTenantCode(), ocShoppingGoods.getChannelCode(), "HGUserCode");
        if (StringUtils.isNotBlank(jsons)) {
            cacheKey = cacheKey + "-" + ocShoppingGoods.getUserCode();
        }
        return cacheKey;
    }

    /**
     * Deletes only the line row and does not adjust header or package totals. The cache key is
     * added to cacheList so the caller can evict after its wider operation succeeds.
     */
    public void deleteShoppingGoods(Integer shoppingGoodsId, List<String> cacheList) throws ApiException {
        OcShoppingGoods ocShoppingGoods = this.getShoppingGoodsModelById(shoppingGoodsId);
        if (null == ocShoppingGoods) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShoppingGoods.ocShoppingGoods", "数据为空");
        }
        deleGoodsByModelAndCache(ocShoppingGoods, cacheList);
    }

    /**
     * Looks the line up by code and tenant, deletes it with the exactly-one-row rule, and adds its
     * key to cacheList for later eviction.
     */
    public void deleteShoppingGoodsByCode(String shoppingGoodsCode, String tenantCode, List<String> cacheList) throws ApiException {
        Map<String, Object> param = new HashMap<>();
        param.put("shoppingGoodsCode", shoppingGoodsCode);
        param.put("tenantCode", tenantCode);
        OcShoppingGoods ocShoppingGoods = this.getShoppingGoodsByCode(param);
        if (null == ocShoppingGoods) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShoppingGoods.ocShoppingGoods", "数据为空");
        }
        deleGoodsByModelAndCacheByCode(ocShoppingGoods, cacheList);
    }

    @Override
    public void deleteShoppingGoodsByMemberBcode(String tenantCode, String memberBcode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
            throw new ApiException("参数错误!");
        }
        String cacheKey = "";
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("memberBcode", memberBcode);
        List<OcShoppingGoods> ocShoppingGoods = this.queryShoppingGoodsModelPage(param);
        if (ListUtil.isNotEmpty(ocShoppingGoods)) {
            deleteShoppingGoodsModelByMemberBcode(tenantCode, memberBcode);
            for (OcShoppingGoods ocShoppingGood : ocShoppingGoods) {
                cacheKey = SHOPPINGGOODSCACHEKEY + ocShoppingGood.getSkuCode() +
                        "-" + ocShoppingGood.getMemberBcode() +
                        "-" + ocShoppingGood.getTenantCode() +
                        "-" + ocShoppingGood.getContractGoodsGtype();

                cacheKey = cacheKey + "-" + ocShoppingGood.getGoodsSpec4() +
                        "-" + ocShoppingGood.getChannelCode() + "-" + ocShoppingGood.getUserCode();
                String jsons = getDdFlag(ocShoppingGood.getTenantCode(), ocShoppingGood.getChannelCode(), "HGUserCode");
                if (StringUtils.isNotBlank(jsons)) {
                    cacheKey = cacheKey + "-" + ocShoppingGood.getUserCode();
                }
                SupDisUtil.del(cacheKey);
            }
        }
    }

    /**
     * Bulk delete of all lines for a buyer in a tenant; the affected row count is not checked.
     */
    private void deleteShoppingGoodsModelByMemberBcode(String tenantCode, String memberBcode) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("memberBcode", memberBcode);
        try {
            ocShoppingGoodsMapper.delByMemberBcode(param);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.delShoppingModelByCode.ex", e);
        }
    }

    /**
     * If this is the only line in its cart, the whole cart is removed with delShoppingByCode.
     * Otherwise its totals are subtracted: qty 2, weight 1, price 10, ref 12 sends -2, -1, -24,
     * -20 to the header and to the package.
     */
    private void deleGoodsByModel(OcShoppingGoods ocShoppingGoods) {
        if (null == ocShoppingGoods) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCode", ocShoppingGoods.getShoppingCode());
        map.put("tenantCode", ocShoppingGoods.getTenantCode());
        List<OcShoppingGoods> gooldsList = queryShoppingGoodsModelPage(map);
        if (ListUtil.isEmpty(gooldsList)) {
            return;
        }
        if (gooldsList.size() == 1) {
            this.delShoppingByCode(map);
        } else {
            //修改购物单中商品总数、总价、总重
            BigDecimal amount = ocShoppingGoods.getGoodsCamount();
            if (null == amount) {
                amount = BigDecimal.ZERO;
            }
            BigDecimal weight = ocShoppingGoods.getGoodsCweight();
            if (null == weight) {
                weight = BigDecimal.ZERO;
            }
            BigDecimal addmoney = amount.multiply(ocShoppingGoods.getPricesetNprice());
            BigDecimal addrefrice = amount.multiply(ocShoppingGoods.getPricesetRefrice());
            updateCmountShopping(ocShoppingGoods.getShoppingCode(), ocShoppingGoods.getTenantCode(), amount.negate(), weight.negate(), addrefrice.negate(), addmoney.negate());

            // The line is deleted before the package is queried again, so an empty result means
            // the package has just lost its last line and can be deleted.
            deleteShoppingGoodsModel(ocShoppingGoods.getShoppingGoodsId());
            //修改购物单包裹中商品总数、总价、总重
            map.put("shoppingpackgeCode", ocShoppingGoods.getShoppingpackgeCode());
            gooldsList = queryShoppingGoodsModelPage(map);
            if (ListUtil.isEmpty(gooldsList)) {
                ocShoppingpackgeService.deleteshoppingpackgeByCode(ocShoppingGoods.getTenantCode(), ocShoppingGoods.getShoppingpackgeCode());
            } else {
                ocShoppingpackgeService.updateCmount(ocShoppingGoods.getShoppingpackgeCode(), ocShoppingGoods.getTenantCode(), amount.negate(), weight.negate(), addrefrice.negate(), addmoney.negate());
            }
        }
    }

    /**
     * Removes only the line row and defers cache eviction to the caller through cacheKeyList;
     * totals are left unchanged.
     */
    private void deleGoodsByModelAndCache(OcShoppingGoods ocShoppingGoods, List<String> cacheKeyList) {
        if (null == ocShoppingGoods) {
            return;
        }

        deleteShoppingGoodsModel(ocShoppingGoods.getShoppingGoodsId());
        cacheKeyList.add(getShoppingGoodsCacheKey(ocShoppingGoods));
    }

    /**
     * Deletes by code with the exactly-one-row rule and queues the cache key.
     */
    private void deleGoodsByModelAndCacheByCode(OcShoppingGoods ocShoppingGoods, List<String> cacheKeyList) {
        if (null == ocShoppingGoods) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("tenantCode", ocShoppingGoods.getTenantCode());
        param.put("shoppingGoodsCode", ocShoppingGoods.getShoppingGoodsCode());
        this.delShoppingGoodsModelByCode(param);
        cacheKeyList.add(getShoppingGoodsCacheKey(ocShoppingGoods));
    }

    @Override
    public QueryResult<OcShoppingGoods> queryShoppingGoodsPage(Map<String, Object> map) {
        List<OcShoppingGoods> ocShoppingGoodsList = queryShoppingGoodsModelPage(map);
        QueryResult<OcShoppingGoods> queryResult = new QueryResult<OcShoppingGoods>();
        PageTools pageTools = new PageTools();
        if (!EmptyUtil.isEmpty(map.get("startRow")) && !EmptyUtil.isEmpty(map.get("rows"))) {
            pageTools.setRecordCount(countShoppingGoods(map));
        }
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocShoppingGoodsList);
        return queryResult;
    }

    @Override
    public OcShoppingGoods getShoppingGoodsByCode(Map<String, Object> map) {
        return this.getShoppingGoodsModelByCode(map);
    }

    @Override
    public void delShoppingGoodsByCode(Map<String, Object> map) throws ApiException {
        OcShoppingGoods ocShoppingGoods = getShoppingGoodsModelByCode(map);
        if (ocShoppingGoods == null) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.delShoppingGoodsByCode.null", "数据不存在");
        }
        deleGoodsByModel(ocShoppingGoods);
        SupDisUtil.del(getShoppingGoodsCacheKey(ocShoppingGoods));
    }

    @Override
    public void updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal amount, BigDecimal weight, String goodsDay) throws ApiException {
        if (null == shoppingGoodsId || null == amount) {
            logger.info("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsNum.params", "shoppingGoodsId:" + shoppingGoodsId + ",amount:" + amount + ",weight:" + weight + ",goodsDay:" + goodsDay);
            return;
        }
        OcShoppingGoods ocShoppingGoods = getShoppingGoods(shoppingGoodsId);
        if (ocShoppingGoods == null) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsNum.null", "数据不存在");
        }
        if (null == ocShoppingGoods.getGoodsCamount()) {
            ocShoppingGoods.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoods.getGoodsCweight()) {
            ocShoppingGoods.setGoodsCweight(BigDecimal.ZERO);
        }
        amount = amount.subtract(ocShoppingGoods.getGoodsCamount());
        weight = null == weight ? BigDecimal.ZERO : weight.subtract(ocShoppingGoods.getGoodsCweight());
        amount.multiply(ocShoppingGoods.getPricesetNprice());
        amount.multiply(ocShoppingGoods.getPricesetRefrice());

        updateCmountShoppingGoods(shoppingGoodsId, amount, weight, goodsDay);
    }

    @Override
    public void updateShoppingGoodsNumByCode(String shoppingGoodsCode, BigDecimal amount, BigDecimal goodWeight, String goodsDay, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(shoppingGoodsCode) || null == amount) {
            logger.info("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsNumByCode.params", "shoppingGoodsCode:" + shoppingGoodsCode + ",amount:" + amount + ",goodWeight:" + goodWeight + ",goodsDay:" + goodsDay);
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("shoppingGoodsCode", shoppingGoodsCode);
        OcShoppingGoods ocShoppingGoods = getShoppingGoodsByCode(param);
        if (ocShoppingGoods == null) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsNum.null", "数据不存在");
        }
        if (null == ocShoppingGoods.getGoodsCamount()) {
            ocShoppingGoods.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoods.getGoodsCweight()) {
            ocShoppingGoods.setGoodsCweight(BigDecimal.ZERO);
        }
        amount = amount.subtract(ocShoppingGoods.getGoodsCamount());
        goodWeight = null == goodWeight ? BigDecimal.ZERO : goodWeight.subtract(ocShoppingGoods.getGoodsCweight());
        amount.multiply(ocShoppingGoods.getPricesetNprice());
        amount.multiply(ocShoppingGoods.getPricesetRefrice());

        updateCmountShoppingGoodsByCode(shoppingGoodsCode, amount, goodWeight, goodsDay);
    }

    @Override
    public void updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) throws ApiException {
        if (goodsList == null || goodsList.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoods.updateShoppingGoodsNumBatch", "参数为空");
        }
        for (GoodsNumDomain goodsNumDomain : goodsList) {
            updateShoppingGoodsNum(goodsNumDomain.getId(), goodsNumDomain.getNum(), goodsNumDomain.getWeight(), null);
        }
    }

    @Override
    public void deleteShoppingGoodsBatch(List<Integer> idList) throws ApiException {
        if (idList == null || idList.isEmpty()) {
            return;
        }
        List<String> cacheKeyList = new ArrayList<String>();
        for (Integer shoppingGoodsId : idList) {
            deleteShoppingGoods(shoppingGoodsId, cacheKeyList);
        }
        if (ListUtil.isNotEmpty(cacheKeyList)) {
            for (String s : cacheKeyList) {
                SupDisUtil.del(s);
            }
        }
    }

    @Override
    public void deleteShoppingGoodsBatchByCode(List<String> codeList, String tenantCode) throws ApiException {
        if (codeList == null || codeList.isEmpty()) {
            return;
        }
        List<String> cacheKeyList = new ArrayList<String>();
        for (String code : codeList) {
            deleteShoppingGoodsByCode(code, tenantCode, cacheKeyList);
        }
        if (ListUtil.isNotEmpty(cacheKeyList)) {
            for (String s : cacheKeyList) {
                SupDisUtil.del(s);
            }
        }
    }

    /**
     * Only deletes rows and fills cacheKeyList; the caller evicts, which the order paths do after
     * the contract is saved.
     */
    public void deleteShoppingGoodsBatchAndCache(List<Integer> idList, List<String> cacheKeyList) throws ApiException {
        if (idList == null || idList.isEmpty()) {
            return;
        }
        for (Integer shoppingGoodsId : idList) {
            deleteShoppingGoods(shoppingGoodsId, cacheKeyList);
        }
    }

    /**
     * By-code version; the caller owns eviction of the collected keys.
     */
    public void deleteShoppingGoodsBatchAndCacheByCode(List<String> codeList, List<String> cacheKeyList, String tenantCode) throws ApiException {
        if (codeList == null || codeList.isEmpty()) {
            return;
        }
        for (String code : codeList) {
            deleteShoppingGoodsByCode(code, tenantCode, cacheKeyList);
        }
    }

    @Override
    public String saveShoppingCartOrder(OcShoppingDomain ocShoppingDomain) {
        OcContractDomain ocContractDomain = makeContract(ocShoppingDomain, "0");
        String contractBillcode = ocContractService.saveContract(ocContractDomain).getContractBillcode();
        handleShoppingGoods(ocShoppingDomain);
        return contractBillcode;
    }

    /**
     * Walks every package's goods and fully deletes each line by id, adjusting totals and evicting
     * its cache key; a line that is already gone throws.
     */
    private void handleShoppingGoods(OcShoppingDomain ocShoppingDomain) {
        if (ocShoppingDomain == null) {
            return;
        }
        List<OcShoppingpackgeDomain> packageList = ocShoppingDomain.getShoppingpackageList();
        if (packageList == null || packageList.isEmpty()) {
            return;
        }
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : packageList) {
            List<OcShoppingGoodsDomain> goodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
            if (goodsList != null && !goodsList.isEmpty()) {
                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : goodsList) {
                    this.deleteShoppingGoods(ocShoppingGoodsDomain.getShoppingGoodsId());
                }
            }
        }
    }

    @Override
    public String saveContractByOcShopping(OcShoppingDomain ocShoppingDomain, String contractTypepro) {
        OcContractDomain ocContractDomain = makeContract(ocShoppingDomain, contractTypepro);
        handleShoppingGoods(ocShoppingDomain);
        return (ocContractService.saveContract(ocContractDomain)).getContractBillcode();
    }

    @Override
    public String saveContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
        return saveContract(ocContractDomain, shoppingGoodsIdList);
    }

    @Override
    public String sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
        long startTime = System.currentTimeMillis();
        List<String> cacheKeyList = new ArrayList<>();
        String code = saveContract(ocContractDomain, shoppingGoodsIdList, cacheKeyList);
        logger.info("oc.CONTRACT.OcShoppingServiceImpl.sendContractByDel1===" + code, System.currentTimeMillis() - startTime);
        logger.debug("【通过购物车下单推送到mq的订单数据】- {}", JSON.toJSON(ocContractDomain));
        this.getContractService().putQueue(ocContractDomain);
        if (ListUtil.isNotEmpty(cacheKeyList)) {
            for (String key : cacheKeyList) {
                SupDisUtil.del(key);
            }
        }
        logger.info("oc.CONTRACT.OcShoppingServiceImpl.sendContractByDel2===" + code, System.currentTimeMillis() - startTime);
        return code;
    }

    @Override
    public String sendContractByDelByCode(OcContractDomain ocContractDomain, List<String> shoppingGoodsCodeList) {
        long startTime = System.currentTimeMillis();
        // For the "BESTPAY-MALL" channel the flag is set before the save, so the saved contract
        // and the queued contract both carry it.
        if(ocContractDomain.getChannelCode().equals("BESTPAY-MALL")){
            ocContractDomain.setShoppingGoodsFlag(1);
        }
        List<String> cacheKeyList = new ArrayList<>();
        String code = saveContractByCode(ocContractDomain, shoppingGoodsCodeList, cacheKeyList);
        logger.info("oc.CONTRACT.OcShoppingServiceImpl.sendContractByDel1===" + code, System.currentTimeMillis() - startTime);
        logger.debug("【通过购物车下单推送到mq的订单数据】- {}", JSON.toJSON(ocContractDomain));
        this.getContractService().putQueue(ocContractDomain);
        if (ListUtil.isNotEmpty(cacheKeyList)) {
            for (String key : cacheKeyList) {
                SupDisUtil.del(key);
            }
        }
        logger.info("oc.CONTRACT.OcShoppingServiceImpl.sendContractByDel2===" + code, System.currentTimeMillis() - startTime);
        return code;
    }

    @Override
    public String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList) {
        List<String> cacheList = new ArrayList<>();
        String code = saveBatchContractByDelAndCache(ocContractDomainList, shoppingGoodsIdList, cacheList);
        if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
            for (OcContractDomain ocContractDomain : ocContractDomainList) {
                if(ocContractDomain.getChannelCode().equals("BESTPAY-MALL")){
                    ocContractDomain.setShoppingGoodsFlag(1);
                }
                this.getContractService().putQueue(ocContractDomain);
            }
        }
        if (ListUtil.isNotEmpty(cacheList)) {
            for (String cacheKey : cacheList) {
                SupDisUtil.del(cacheKey);
            }
        }
        return code;
    }

    @Override
    public String sendBatchContractByDelByCode(List<OcContractDomain> ocContractDomainList, List<String> shoppingGoodsCodeList) {
        List<String> cacheList = new ArrayList<>();
        String code = saveBatchContractByDelAndCacheByCode(ocContractDomainList, shoppingGoodsCodeList, cacheList);
        if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
            for (OcContractDomain ocContractDomain : ocContractDomainList) {
                if(ocContractDomain.getChannelCode().equals("BESTPAY-MALL")){
                    ocContractDomain.setShoppingGoodsFlag(1);
                }
                this.getContractService().putQueue(ocContractDomain);
            }
        }
        if (ListUtil.isNotEmpty(cacheList)) {
            for (String cacheKey : cacheList) {
                SupDisUtil.del(cacheKey);
            }
        }
        return code;
    }

    @Override
    public String saveBatchContractByDel(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList) {
        String code = saveBatchContract(ocContractDomainList, shoppingGoodsIdList);
        return code;
    }

    public String saveBatchContractByDelAndCache(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList, List<String> cacheList) {
        return saveBatchContractAndCache(ocContractDomainList, shoppingGoodsIdList, cacheList);
    }

    public String saveBatchContractByDelAndCacheByCode(List<OcContractDomain> ocContractDomainList, List<String> shoppingGoodsCodeList, List<String> cacheList) {
        return saveBatchContractAndCacheByCode(ocContractDomainList, shoppingGoodsCodeList, cacheList);
    }

    @Override
    public List<OcContract> saveBatchContractByDelRe(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList) {
        if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
            if (null != shoppingGoodsIdList && !shoppingGoodsIdList.isEmpty()) {
                deleteShoppingGoodsBatch(shoppingGoodsIdList);
            }
            List<OcContract> list = ocContractService.saveBatchContract(ocContractDomainList);
            if (ListUtil.isEmpty(list)) {
                return null;
            }
            return list;
        } else {
            return null;
        }
    }

    @Override
    public List<OcContract> saveBatchContractByDelCodeRe(List<OcContractDomain> ocContractDomainList, List<String> shoppingGoodsCodeList) {
        if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
            List<String> cacheList = new ArrayList<>();
            if (null != shoppingGoodsCodeList && !shoppingGoodsCodeList.isEmpty()) {
                deleteShoppingGoodsBatchAndCacheByCode(shoppingGoodsCodeList, cacheList, ocContractDomainList.get(0).getTenantCode());
            }
            List<OcContract> list = ocContractService.saveBatchContract(ocContractDomainList);
            if (ListUtil.isNotEmpty(cacheList)) {
                for (String cacheKey : cacheList) {
                    SupDisUtil.del(cacheKey);
                }
            }
            if (ListUtil.isEmpty(list)) {
                return null;
            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * Every call takes the lock. The first call builds the ContractService from the
     * "ocContractEngineService" bean and registers 200 ContractPollThread workers with it; all
     * later calls return that same shared instance.
     */
    public ContractService getContractService() {
        synchronized (lock) {
            if (null == contractService) {
                contractService = new ContractService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
                for (int i = 0; i < 200; i++) {
                    contractService.addPollPool(new ContractPollThread(contractService));
                }
            }
        }
        return contractService;
    }

    /**
     * After deleting lines and batch-saving, it joins all bill codes with commas (A1 and A2 give
     * "A1,A2") and sums dataBmoney. The result is cached under "OC_BBILLCODESTR-" plus the last
     * contract's bbillcode, with 60 * 60 * 1000 as the third argument, and the first contract's
     * bbillcode is returned.
     */
    private String saveBatchContract(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList) {
        if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
            if (null != shoppingGoodsIdList && !shoppingGoodsIdList.isEmpty()) {
                deleteShoppingGoodsBatch(shoppingGoodsIdList);
            }
            List<OcContract> list = ocContractService.saveBatchContract(ocContractDomainList);
            if (ListUtil.isEmpty(list)) {
                return null;
            }
            BigDecimal dataBmoney = BigDecimal.ZERO;
            String codeStr = "";
            Map<String, Object> cacheMap = new HashMap<String, Object>();
            for (OcContract ocContract : list) {
                if (StringUtils.isNotBlank(codeStr)) {
                    codeStr += ",";
                }
                codeStr += ocContract.getContractBillcode();
                // This entry is overwritten on each pass, so the cache key uses the bbillcode of
                // the last contract in the list.
                cacheMap.put("contractBbillcode", ocContract.getContractBbillcode());
                dataBmoney = dataBmoney.add(ocContract.getDataBmoney());
            }
            cacheMap.put("contractBillcodeStr", codeStr);
            cacheMap.put("dataBmoney", dataBmoney);
            DisUtil.setJson("OC_BBILLCODESTR-" + cacheMap.get("contractBbillcode"), cacheMap, 60 * 60 * 1000);
            return list.get(0).getContractBbillcode();
        } else {
            return null;
        }
    }

    /**
     * Same summary caching as saveBatchContract, but the line deletes only collect cache keys for
     * the caller to evict.
     */
    private String saveBatchContractAndCache(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList, List<String> cacheList) {
        if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
            if (null != shoppingGoodsIdList && !shoppingGoodsIdList.isEmpty()) {
                deleteShoppingGoodsBatchAndCache(shoppingGoodsIdList, cacheList);
            }
            List<OcContract> list = ocContractService.saveBatchContract(ocContractDomainList);
            if (ListUtil.isEmpty(list)) {
                return null;
            }
            BigDecimal dataBmoney = BigDecimal.ZERO;
            String codeStr = "";
            Map<String, Object> cacheMap = new HashMap<String, Object>();
            for (OcContract ocContract : list) {
                if (StringUtils.isNotBlank(codeStr)) {
                    codeStr += ",";
                }
                codeStr += ocContract.getContractBillcode();
                cacheMap.put("contractBbillcode", ocContract.getContractBbillcode());
                dataBmoney = dataBmoney.add(ocContract.getDataBmoney());
            }
            cacheMap.put("contractBillcodeStr", codeStr);
            cacheMap.put("dataBmoney", dataBmoney);
            DisUtil.setJson("OC_BBILLCODESTR-" + cacheMap.get("contractBbillcode"), cacheMap, 60 * 60 * 1000);
            return list.get(0).getContractBbillcode();
        } else {
            return null;
        }
    }

    /**
     * By-code version of the summary caching; the tenant for the line lookups comes from the first
     * contract.
     */
    private String saveBatchContractAndCacheByCode(List<OcContractDomain> ocContractDomainList, List<String> shoppingGoodsCodeList, List<String> cacheList) {
        if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
            String tenantCode = ocContractDomainList.get(0).getTenantCode();
            if (null != shoppingGoodsCodeList && !shoppingGoodsCodeList.isEmpty()) {
                deleteShoppingGoodsBatchAndCacheByCode(shoppingGoodsCodeList, cacheList, tenantCode);
            }
            List<OcContract> list = ocContractService.saveBatchContract(ocContractDomainList);
            if (ListUtil.isEmpty(list)) {
                return null;
            }
            BigDecimal dataBmoney = BigDecimal.ZERO;
            String codeStr = "";
            Map<String, Object> cacheMap = new HashMap<String, Object>();
            for (OcContract ocContract : list) {
                if (StringUtils.isNotBlank(codeStr)) {
                    codeStr += ",";
                }
                codeStr += ocContract.getContractBillcode();
                cacheMap.put("contractBbillcode", ocContract.getContractBbillcode());
                dataBmoney = dataBmoney.add(ocContract.getDataBmoney());
            }
            cacheMap.put("contractBillcodeStr", codeStr);
            cacheMap.put("dataBmoney", dataBmoney);
            DisUtil.setJson("OC_BBILLCODESTR-" + cacheMap.get("contractBbillcode"), cacheMap, 60 * 60 * 1000);
            return list.get(0).getContractBbillcode();
        } else {
            return null;
        }
    }

    /**
     * Deletes the lines with immediate cache eviction, then saves the contract; the two info logs
     * record elapsed milliseconds around the save.
     */
    private String saveContract(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
        long startTime = System.currentTimeMillis();
        if (null == ocContractDomain) {
            return null;
        }
        if (null != shoppingGoodsIdList && !shoppingGoodsIdList.isEmpty()) {
            deleteShoppingGoodsBatch(shoppingGoodsIdList);
        }
        logger.info("oc.CONTRACT.OcShoppingServiceImpl.saveContract1", System.currentTimeMillis() - startTime);
        String contractBillcode = (ocContractService.saveContract(ocContractDomain)).getContractBillcode();
        logger.info("oc.CONTRACT.OcShoppingServiceImpl.saveContract2", System.currentTimeMillis() - startTime);
        return contractBillcode;
    }

    /**
     * Same as the two-argument saveContract, but the cache keys of the deleted lines go into
     * cacheList for eviction after queueing.
     */
    private String saveContract(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList, List<String> cacheList) {
        if (null == ocContractDomain) {
            return null;
        }
        if (null != shoppingGoodsIdList && !shoppingGoodsIdList.isEmpty()) {
            deleteShoppingGoodsBatchAndCache(shoppingGoodsIdList, cacheList);
        }
        return (ocContractService.saveContract(ocContractDomain)).getContractBillcode();
    }

    /**
     * Lines are found by code within the contract's tenant, deleted, and their keys collected
     * before the contract is saved.
     */
    private String saveContractByCode(OcContractDomain ocContractDomain, List<String> shoppingGoodsCodeList, List<String> cacheList) {
        if (null == ocContractDomain) {
            return null;
        }
        if (null != shoppingGoodsCodeList && !shoppingGoodsCodeList.isEmpty()) {
            deleteShoppingGoodsBatchAndCacheByCode(shoppingGoodsCodeList, cacheList, ocContractDomain.getTenantCode());
        }
        return (ocContractService.saveContract(ocContractDomain)).getContractBillcode();
    }

    /**
     * Copies the cart into a contract through a JSON round trip, so fields with matching names
     * carry over. The pay deadline comes from the tenant's "paytime-orderDuration" setting in
     * minutes, default 1440, so it is now + 24 hours, and it is used only when no deadline is set.
     * dataBmoney is goodsMoney plus goodsPmoney when present: 100 + 8 = 108.
     */
    public OcContractDomain makeContract(OcShoppingDomain ocShoppingDomain, String contractTypepro) {
        if (ocShoppingDomain == null) {
            return null;
        }
        String jsonStr = JsonUtil.buildNormalBinder().toJson(ocShoppingDomain);
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(jsonStr, OcContractDomain.class);
        String key = "paytime-orderDuration";
        String value = DisUtil.getMap("DdFalgSetting-key", ocShoppingDomain.getTenantCode() + "-" + key);
        if(StringUtil.isBlank(value)){
            value = "1440";
        }
        ocContractDomain.setContractPmode(ocShoppingDomain.getScontractPmode());
        ocContractDomain.setGoodsNum(ocShoppingDomain.getShoppingCamount());
        ocContractDomain.setContractTypepro(contractTypepro);
        if (null == ocContractDomain.getContractPaydate()) {
            // Integer.valueOf throws NumberFormatException if the stored setting is not a whole
            // number.
            ocContractDomain.setContractPaydate(DateUtils.addMinutes(new Date(), Integer.valueOf(value)));
        }
        ocContractDomain.setContractRemark(ocShoppingDomain.getShoppingRemark());
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            goodsList.addAll(ocPackageDomain.getContractGoodsList());
        }
        ocContractDomain.setContractMoney(ocShoppingDomain.getGoodsMoney());

        BigDecimal contractHmoney = ocShoppingDomain.getGoodsMoney();
        BigDecimal goodsPmoney = ocShoppingDomain.getGoodsPmoney();
        if (null != goodsPmoney) {
            contractHmoney = contractHmoney.add(goodsPmoney);
        }
        ocContractDomain.setDataBmoney(contractHmoney);
        return ocContractDomain;
    }

    /**
     * Loads a stored line by id and converts it; a null id or a missing row gives null, which
     * queryShoppingToContract skips.
     */
    private OcShoppingGoodsDomain getShoppingGoodsReDomain(Integer shoppingGoodsId) {
        if (null == shoppingGoodsId) {
            return null;
        }
        OcShoppingGoods ocShoppingGoods = getShoppingGoodsModelById(shoppingGoodsId);
        if (null == ocShoppingGoods) {
            return null;
        }
        return makeShoppingGoodsDomain(ocShoppingGoods);
    }

    private OcShoppingReDomain getShoppingReDomain(String shoppingCode, String tenantCode) {
        if (StringUtils.isBlank(shoppingCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCode", shoppingCode);
        map.put("tenantCode", tenantCode);
        OcShopping ocShopping = getShoppingByCode(map);
        if (null == ocShopping) {
            return null;
        }
        return makeShoppingReDomain(ocShopping);
    }

    private OcShoppingpackgeDomain getShoppingpackgeDomain(String shoppingpackgeCode, String tenantCode) {
        if (StringUtils.isBlank(shoppingpackgeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        OcShoppingpackge ocShoppingpackge = ocShoppingpackgeService.getshoppingpackgeByCode(tenantCode, shoppingpackgeCode);
        if (null == ocShoppingpackge) {
            return null;
        }
        return makeShoppingpackgeDomain(ocShoppingpackge);
    }

    @Override
    public List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList, String terminalType) {
        if (null == shoppingGoodsIdList || shoppingGoodsIdList.isEmpty()) {
            return null;
        }
        Map<String, OcShoppingReDomain> shoppingmap = new HashMap<String, OcShoppingReDomain>();
        Map<String, OcShoppingpackgeDomain> shoppingpackgemap = new HashMap<String, OcShoppingpackgeDomain>();
        String key = "";
        String packKey = "";

        List<OcShoppingReDomain> reList = new ArrayList<OcShoppingReDomain>();
        for (Integer shoppingGoodsId : shoppingGoodsIdList) {
            OcShoppingGoodsDomain ocShoppingGoodsDomain = this.getShoppingGoodsReDomain(shoppingGoodsId);
            if (null == ocShoppingGoodsDomain || StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingCode())) {
                continue;
            }

            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new java.math.BigDecimal("0"));
            }

            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new java.math.BigDecimal("0"));
            }

            if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
                ocShoppingGoodsDomain.setGoodsCamount(new java.math.BigDecimal("0"));
            }
            if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
                ocShoppingGoodsDomain.setGoodsCweight(new java.math.BigDecimal("0"));
            }
            ocShoppingGoodsDomain.getTenantCode();
            ocShoppingGoodsDomain.getShoppingpackgeCode();

            packKey = ocShoppingGoodsDomain.getMemberCode()
                    + "-" + ocShoppingGoodsDomain.getChannelCode()
                    + "-" + ocShoppingGoodsDomain.getMemberBcode()
                    + "-" + ocShoppingGoodsDomain.getTenantCode();

            key = ocShoppingGoodsDomain.getMemberCode()
                    + "-" + ocShoppingGoodsDomain.getChannelCode()
                    + "-" + ocShoppingGoodsDomain.getMemberBcode()
                    + "-" + ocShoppingGoodsDomain.getTenantCode();
            // Replaces the stored shoppingCode and package code on the returned line with the
            // grouping key, so the preview's codes are grouping keys rather than stored codes.
            ocShoppingGoodsDomain.setShoppingCode(key);
            ocShoppingGoodsDomain.setShoppingpackgeCode(packKey);

            OcShoppingReDomain ocShoppingReDomain = shoppingmap.get(key);
            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new java.math.BigDecimal("0"));
            }
            // Prices are rounded to four places, half up, before any totals: price 1.23456 becomes
            // 1.2346, and quantity 2 then gives money 2.4692.
            ocShoppingGoodsDomain.setPricesetNprice(ocShoppingGoodsDomain.getPricesetNprice().setScale(4, java.math.BigDecimal.ROUND_HALF_UP));
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new java.math.BigDecimal("0"));
            }
            ocShoppingGoodsDomain.setPricesetRefrice(ocShoppingGoodsDomain.getPricesetRefrice().setScale(4, java.math.BigDecimal.ROUND_HALF_UP));

            // The first line of a group seeds the header by property copy and sets its totals from
            // that line; later lines in the group add to those totals.
            if (null == ocShoppingReDomain) {
                ocShoppingReDomain = new OcShoppingReDomain();
                try {
                    BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingGoodsDomain);
                } catch (Exception e) {
                    logger.error("queryShoppingPage.copyAllPropertys ", e);
                }
                ocShoppingReDomain.setShoppingCode(key);
                reList.add(ocShoppingReDomain);

                ocShoppingReDomain.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
                ocShoppingReDomain.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());

                ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
                ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));

                shoppingmap.put(key, ocShoppingReDomain);
            } else {
                ocShoppingReDomain.setShoppingCamount(ocShoppingReDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
                ocShoppingReDomain.setShoppingCweight(ocShoppingReDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
                ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getGoodsMoney().add((ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()))));
                ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getPricesetRefrice().add((ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()))));
            }
            OcShoppingpackgeDomain ocShoppingpackgeDomain = shoppingpackgemap.get(packKey);
            // The first line of a group also creates its single package, attached to the header's
            // package list; later lines add to that package's totals.
            if (null == ocShoppingpackgeDomain) {
                ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
                try {
                    BeanUtils.copyAllPropertys(ocShoppingpackgeDomain, ocShoppingGoodsDomain);
                } catch (Exception e) {
                    logger.error("queryShoppingPage.copyAllPropertys ", e);
                }
                ocShoppingpackgeDomain.setShoppingpackgeCode(packKey);
                ocShoppingpackgeDomain.setShoppingCode(key);

                List<OcShoppingpackgeDomain> shoppingpackageList = ocShoppingReDomain.getShoppingpackageList();
                if (null == shoppingpackageList) {
                    shoppingpackageList = new ArrayList<>();
                    ocShoppingReDomain.setShoppingpackageList(shoppingpackageList);
                }
                shoppingpackageList.add(ocShoppingpackgeDomain);
                ocShoppingpackgeDomain.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
                ocShoppingpackgeDomain.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
                ocShoppingpackgeDomain.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
                ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));

                shoppingpackgemap.put(packKey, ocShoppingpackgeDomain);
            } else {
                ocShoppingpackgeDomain.setGoodsNum(ocShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
                ocShoppingpackgeDomain.setGoodsWeight(ocShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
                ocShoppingpackgeDomain.setGoodsMoney(ocShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
                ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
            }

            List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
            if (null == shoppingGoodsList) {
                shoppingGoodsList = new ArrayList<>();
                ocShoppingpackgeDomain.setShoppingGoodsList(shoppingGoodsList);
            }
            shoppingGoodsList.add(ocShoppingGoodsDomain);
        }

        return reList;
    }

    /**
     * Reads one field of the "DdFalgSetting-key" hash named tenant-type-code. Example: T1, C1,
     * HGUserCode reads field "T1-C1-HGUserCode". Any blank argument returns null, which the
     * cache-key builders treat as "flag not set".
     */
    protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * Hash name under which the flow settings are cached, with fields named
     * shoppingType-tenantCode.
     */
    String CACHE_KEY_CFLOW = "ocProtCflow";

    /**
     * Tries the tenant's own entry first, then the same type under the fixed tenant code given in
     * the source. The entry's memo holds the JSON of a TypeBean. It returns null when neither
     * entry exists or the memo is blank.
     */
    public TypeBean getOcSetting(String shoppingType, String tenantCode) {
        TypeBean typeBean = null;
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }
        if (StringUtils.isNotBlank(json)) {
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if (null != ocCflowReDomain) {
                String memo = ocCflowReDomain.getMemo();
                if (StringUtils.isNotBlank(memo)) {
                    typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
            }
        }
        return typeBean;
    }

    /**
     * Copies the header and, when flow settings exist for its type and tenant, copies the payment
     * and other flags from the TypeBean. Any error is logged and the partly filled domain is still
     * returned.
     */
    private OcShoppingReDomain makeShoppingReDomain(OcShopping ocShopping) {
        if (null == ocShopping) {
            return null;
        }
        OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShopping);
            TypeBean typeBean = getOcSetting(ocShoppingReDomain.getShoppingType(), ocShoppingReDomain.getTenantCode());
            if (null != typeBean) {
                ocShoppingReDomain.setScontractBlance(typeBean.getBlance());
                ocShoppingReDomain.setScontractPmode(typeBean.getPmode());
                ocShoppingReDomain.setIntpay(typeBean.getIntpay());
                ocShoppingReDomain.setPmpay(typeBean.getPmpay());
                ocShoppingReDomain.setBlance(typeBean.getBlance());
                ocShoppingReDomain.setPmode(typeBean.getPmode());
                ocShoppingReDomain.setFreight(typeBean.getFreight());
                ocShoppingReDomain.setCoppay(typeBean.getCoppay());
                ocShoppingReDomain.setUrpay(typeBean.getUrpay());
                ocShoppingReDomain.setInvp(typeBean.getInvp());
                ocShoppingReDomain.setRef(typeBean.getRef());
                ocShoppingReDomain.setReg(typeBean.getReg());
            }
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.makeShoppingReDomain.e", e);
        }
        return ocShoppingReDomain;
    }

    /**
     * Copy errors are logged, and the possibly partial domain is still returned, so callers never
     * get null for a non-null input.
     */
    private OcShoppingGoodsDomain makeShoppingGoodsDomain(OcShoppingGoods ocShoppingGoods) {
        if (null == ocShoppingGoods) {
            return null;
        }
        OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, ocShoppingGoods);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcShoppingServiceImpl.makeShoppingGoodsDomain.e", e);
        }
        return ocShoppingGoodsDomain;
    }

    /**
     * Copy errors are ignored, and an empty or partly filled package domain is returned.
     */
    private OcShoppingpackgeDomain makeShoppingpackgeDomain(OcShoppingpackge ocShoppingpackge) {
        if (null == ocShoppingpackge) {
            return null;
        }
        OcShoppingpackgeDomain ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingpackgeDomain, ocShoppingpackge);
        } catch (Exception e) {

        }
        return ocShoppingpackgeDomain;
    }

    @Override
    public void updateShoppingGoodsPmInfo(Integer shoppingGoodsId, String promotionCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingGoodsId", shoppingGoodsId);
        map.put("promotionCode", promotionCode);
        ocShoppingGoodsMapper.updateShoppingGoodsPmInfo(map);
    }

    @Override
    public void updateShoppingGoodsCheckState(String memberCode, String shoppingCode, Integer shoppingGoodsId, Integer checkState) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBCode", memberCode);
        map.put("shoppingGoodsId", shoppingGoodsId);
        map.put("checkState", checkState);
        this.updateShoppingGoodsCheckStateModel(map);
    }

    /**
     * A null map is ignored. The error codes include the whole map text to help trace the failing
     * update.
     */
    private void updateShoppingGoodsCheckStateModel(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return;
        }
        int i = 0;
        try {
            i = ocShoppingGoodsMapper.updateShoppingGoodsCheckState(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateStateRefundModel.ex", e + "map" + map);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsCheckStateModel.exmap" + map);
        }
    }

    @Override
    public void updateShoppingGoodsListCheckState(String memberCode, String shoppingCode, String shoppingGoodsIdStr, Integer checkState) {
        if (StringUtils.isBlank(shoppingGoodsIdStr)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberBCode", memberCode);
        map.put("shoppingGoodsIdStr", shoppingGoodsIdStr);
        map.put("checkState", checkState);
        int i = ocShoppingGoodsMapper.updateShoppingGoodsCheckState(map);
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsListCheckState.exmap" + map);
        }
    }

    @Override
    public void updateShopGoodsBySkuCode(Map<String, Object> map) {
        String msg = this.checkShopGoodsByMap(map);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShopGoodsBySkuCode.checkShopGoodsByMap", msg);
        }

        Integer dataState = (Integer) map.get("dataState");
        if (null != dataState && dataState != 0) {
            map.put("shoppingGoodsCheck", 1);
        }
        Map<String, Object> paramap = new HashMap<>();
        paramap.put("skuCode", map.get("skuCode"));
        paramap.put("goodsCode", map.get("goodsCode"));
        paramap.put("tenantCode", map.get("tenantCode"));
        updateShopGoodsBySkuCodeModel(map);
    }

    /**
     * Messages are joined with no separator: missing skuCode and goodsCode gives "skuCode is
     * nullgoodsCode is null". A null or empty map gives "参数为空".
     */
    private String checkShopGoodsByMap(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return "参数为空";
        }
        String msg = "";
        if (null == map.get("skuCode") || StringUtils.isBlank(String.valueOf(map.get("skuCode")))) {
            msg += "skuCode is null";
        }
        if (null == map.get("goodsCode") || StringUtils.isBlank(String.valueOf(map.get("goodsCode")))) {
            msg += "goodsCode is null";
        }
        if (null == map.get("tenantCode") || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))) {
            msg += "tenantCode is null";
        }
        return msg;
    }

    /**
     * Any mapper failure becomes ApiException; the row count is not checked, so an update matching
     * no line passes quietly.
     */
    private void updateShopGoodsBySkuCodeModel(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return;
        }
        try {
            ocShoppingGoodsMapper.updateShoppingGoodsBySkuCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShopGoodsBySkuCodeModel.ex", e);
        }
    }

    /**
     * Public update of cart headers from a criteria map, with the same wrapping and no row-count
     * check.
     */
    public void updateShopBySkuCodeModel(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return;
        }
        try {
            ocShoppingMapper.updateShoppingByShoCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShopBySkuCodeModel.ex", e);
        }
    }

    @Override
    public void updateShoppingGoodsStr(String opShopping) throws ApiException {
        if (StringUtils.isBlank(opShopping))
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsStr.null", "参数为空");
        OcShoppingDomain ocShoppingDomain = (OcShoppingDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(opShopping, OcShoppingDomain.class);
        if (null == ocShoppingDomain) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsStr.null", "参数错误");
        }
        if (ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsStr.null", "包裹信息为空");
        }
        OcShoppingpackgeDomain ocShoppingpackgeDomain = ocShoppingDomain.getShoppingpackageList().get(0);
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
        if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsStr.null", "购物车商品为空");
        }
        for (OcShoppingGoodsDomain goodsDomain : ocShoppingGoodsDomainList) {
            this.updateShoppingGoods(goodsDomain);
        }
        ocShoppingpackgeService.updateshoppingpackge(ocShoppingpackgeDomain);
        this.updateShopping(ocShoppingDomain);
    }

    @Override
    public void updateShoppingGoodsSortBatch(List<OcShoppingGoodsDomain> shopGoodsList) throws ApiException {
        if (ListUtil.isEmpty(shopGoodsList)) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoods.updateShoppingGoodsSortBatch", "参数为空");
        }
        OcShoppingGoods ocShoppingGoods;
        for (OcShoppingGoodsDomain goodsDomain : shopGoodsList) {
            ocShoppingGoods = this.getShoppingGoods(goodsDomain.getShoppingGoodsId());
            if (ocShoppingGoods == null) {
                throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.updateShoppingGoodsNum.null", "数据不存在");
            }
            this.updateShoppingGoodsSort(ocShoppingGoods.getShoppingGoodsId(), goodsDomain.getGoodsSpec3(), goodsDomain.getGoodsSpec2(),
                    goodsDomain.getGoodsProperty2(), goodsDomain.getGoodsCamount(), goodsDomain.getGoodsCweight(),
                    goodsDomain.getGoodsProperty3(),goodsDomain.getGoodsContract());
        }
    }

    @Override
    public void deleteShoppingById(Integer shoppingId) throws ApiException {
        OcShopping ocShopping = this.getShoppingModelById(shoppingId);
        if (null == ocShopping) {
            throw new ApiException("oc.CONTRACT.OcShoppingServiceImpl.deleteShopping.ocShopping", "数据为空");
        }
        deleteShoppingModel(shoppingId);
    }


	/**
	 * The first id locates the cart, and every id is matched within that cart. If the selection
	 * covers every line, the whole cart is deleted. Otherwise, for each package the selected
	 * lines' totals are subtracted from the header and the package, and a package left with no
	 * lines is deleted with all its lines.
	 */
	public void deleteShoppingGoodsBatchByIds(List<Integer> idList){
		OcShoppingGoods ocShoppingGoods = getShoppingGoodsModelById(idList.get(0));
		if(null == ocShoppingGoods){
			return ;
		}
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingCode", ocShoppingGoods.getShoppingCode());
		map.put("tenantCode", ocShoppingGoods.getTenantCode());
		List<OcShoppingGoods> gooldsAllList = queryShoppingGoodsModelPage(map); //所有商品
		if(ListUtil.isEmpty(gooldsAllList)){
			return ;
		}
		//取差集
		List<Integer> idListSub = gooldsAllList.stream().filter(p -> !idList.contains(p.getShoppingGoodsId())).map(p -> p.getShoppingGoodsId()).collect(Collectors.toList());
		if(ListUtil.isEmpty(idListSub)){
			delShoppingByCode(map);
			return ;
		}
		//取包装代码
		List<String> packgeCodeList = gooldsAllList.stream().map(p -> p.getShoppingpackgeCode()).distinct().collect(Collectors.toList());
		for (String packgeCode : packgeCodeList) {
			// Reusing the cart map with the package code added limits the next query to this
			// package's lines.
			map.put("shoppingpackgeCode", packgeCode);
			gooldsAllList = queryShoppingGoodsModelPage(map); //当前包装下所有商品
			//取差集
			idListSub = gooldsAllList.stream().filter(p -> packgeCode.contains(p.getShoppingpackgeCode())).filter(p -> !idList.contains(p.getShoppingGoodsId())).map(p -> p.getShoppingGoodsId()).collect(Collectors.toList());
			//当前包装下要删除的商品及其合计
			List<Integer> idListDel = new ArrayList<Integer>();
			BigDecimal amount = BigDecimal.ZERO;
			BigDecimal weight = BigDecimal.ZERO;
			BigDecimal addmoney = BigDecimal.ZERO;
			BigDecimal addrefrice = BigDecimal.ZERO;
			for (OcShoppingGoods goods : gooldsAllList) {
				if (!idList.contains(goods.getShoppingGoodsId())) {
					continue;
				}
				idListDel.add(goods.getShoppingGoodsId());
				// Null quantity or weight counts as zero. Example: selected lines (2, price 10,
				// ref 12) and (1, price 4, ref 5) give amount 3, money 24 and reference 29, all
				// sent as negatives.
				BigDecimal goodsAmount = null == goods.getGoodsCamount() ? BigDecimal.ZERO : goods.getGoodsCamount();
				amount = amount.add(goodsAmount);
				weight = weight.add(null == goods.getGoodsCweight() ? BigDecimal.ZERO : goods.getGoodsCweight());
				addmoney = addmoney.add(goodsAmount.multiply(goods.getPricesetNprice()));
				addrefrice = addrefrice.add(goodsAmount.multiply(goods.getPricesetRefrice()));
			}
			// A package with none of its lines selected keeps its totals and lines unchanged.
			if (idListDel.isEmpty()) {
				continue;
			}
			updateCmountShopping(ocShoppingGoods.getShoppingCode(), ocShoppingGoods.getTenantCode(), amount.negate(), weight.negate(),addrefrice.negate(),addmoney.negate());
			
			// No unselected lines remain in this package, so the package and all its lines are
			// removed by package code instead of by id.
			if(ListUtil.isEmpty(idListSub)){
				ocShoppingpackgeService.deleteshoppingpackgeByCode(ocShoppingGoods.getTenantCode(),packgeCode);
				deleteShoppingGoodsModelByshoppingpackgeCode(ocShoppingGoods.getTenantCode(),packgeCode);
			}else{
				ocShoppingpackgeService.updateCmount(packgeCode, ocShoppingGoods.getTenantCode(), amount.negate(), weight.negate(),addrefrice.negate(),addmoney.negate());
				deleteShoppingGoodsModelBatchbyIds(ocShoppingGoods.getTenantCode(),idListDel);
			}

		}

	}
	
	/**
	 * Returns 0 and only logs when the id list is empty or the tenant is blank; otherwise it
	 * returns the number of rows deleted by the "list" parameter. Mapper failures become
	 * ApiException.
	 */
	public Integer deleteShoppingGoodsModelBatchbyIds(String tenantCode,List<Integer> idListSub) {
		int i = 0;
		if (CollectionUtils.isEmpty(idListSub) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".deleteShoppingGoodsModelBatchbyIds", "参数为空！idListSub="+JSON.toJSONString(idListSub)+",tenantCode="+tenantCode);
			return i;
		}
		try {
			Map paramMap = new HashMap<>();
			paramMap.put("list", idListSub);
			paramMap.put("tenantCode", tenantCode);
			i = ocShoppingGoodsMapper.delByIds(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteShoppingGoodsModelBatchbyIds.ex", e);
		}
		return i;
	}
	
	/**
	 * Returns 0 without deleting when either code is blank; otherwise it returns the number of
	 * lines removed for that package in the tenant.
	 */
	public Integer deleteShoppingGoodsModelByshoppingpackgeCode(String tenantCode,String shoppingpackgeCode) {
		int i = 0;
		if (StringUtils.isBlank(shoppingpackgeCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".deleteShoppingGoodsModelByshoppingpackgeCode", "参数为空！shoppingpackgeCode="+shoppingpackgeCode+",tenantCode="+tenantCode);
			return i;
		}
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenantCode", tenantCode);
			paramMap.put("shoppingpackgeCode", shoppingpackgeCode);
			i = ocShoppingGoodsMapper.delByPackageCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteShoppingGoodsModelByshoppingpackgeCode.ex", e);
		}
		return i;
	}
	
	public static void main(String[] args) {
		 List<Integer> list01 = Arrays.asList(11111, 22222, 33333);
		 List<Integer> list02 = Arrays.asList(11111, 44444, 55555);

		 List<Integer> result = list01.stream().filter(id -> !list02.contains(id)).collect(Collectors.toList());
		 result.stream().forEach((id) -> System.out.print(id + " "));
	}
}

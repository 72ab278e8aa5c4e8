/*
 * Pushes warehouse and stock-order records to an outside channel and pulls stock figures back from
 * it. Each returned row becomes a stock entry that is saved through the inherited sendSaveOpstore.
 * Two pull paths feed one builder. sendPullStoreGoods queries the user service for store accounts
 * and calls createStore once per store, with that store fixed. sendPullUpdateGoodsNum goes through
 * createStoreNum, which makes one call for the tenant and resolves the store of each row by its
 * filiale number. Per-tenant settings come from the inherited getDdMap and getDdFlag, and most
 * results are the strings "success" or "error".
 */
package com.talvibex.laser.service.ext.channel.asd.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.ComConstants;
import com.talvibex.laser.service.ext.channel.asd.domain.pos.PosStoreDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.pos.PosStoreGoodsDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.TokenRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhOpstoreRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhStoregoodsNumRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhStoregoodsRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhWarehouseRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.wh.TokenResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.wh.WhOpstoreResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStoregoodsNumResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStoregoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.ext.channel.asd.service.BusStoreService;
import com.talvibex.laser.service.ext.channel.asd.supbase.StoreBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Relies on StoreBaseService for settings lookups, user queries and the final save. The two
 * facades split the traffic: restTempfacade carries the save and quantity-update requests, and
 * esbfacade carries the GET pulls and the token call.
 */
public class BusStoreServiceImpl extends StoreBaseService implements BusStoreService {
    /**
     * Prefix for most log keys written here, so a log line can be traced to the method that wrote
     * it.
     */
    private String SYS_CODE = "asddata.BusStoreServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusStoreServiceImpl.class);

    /**
     * Flag code passed to getDdMap when building the save and quantity-update requests; the pull
     * in createStore uses ComConstants.AND_APPKEY instead.
     */
    private String ddcode = "store";
    @Autowired
    RestTempfacade restTempfacade;
    @Autowired
    Esbfacade esbfacade;

    @Override
    public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseDomain");
            return "error";
        }
        String tenantCode = whWarehouseDomain.getTenantCode();
        WhWarehouseRequest whWarehouseRequest = new WhWarehouseRequest();
        whWarehouseRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
        try {
            BeanUtils.copyAllPropertys(whWarehouseRequest, whWarehouseDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.e", e);
            return "error";
        }
        // execute is outside any try, so an exception from the call reaches the caller instead of
        // becoming "error".
        WhWarehouseResponse whWarehouseResponse = restTempfacade.execute(whWarehouseRequest);
        if (null == whWarehouseResponse) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse");
            return "error";
        }
        if (!whWarehouseResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse", whWarehouseResponse.getMsg());
            return whWarehouseResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain) {
        if (null == whOpstoreReDomain) {
            logger.error(SYS_CODE + ".sendSaveBusOpstore.WhWarehouseDomain");
            return "error";
        }
        String tenantCode = whOpstoreReDomain.getTenantCode();
        WhOpstoreRequest whOpstoreRequest = new WhOpstoreRequest();
        whOpstoreRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
        try {
            BeanUtils.copyAllPropertys(whOpstoreRequest, whOpstoreReDomain);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.e", e);
            return "error";
        }
        WhOpstoreResponse whOpstoreResponse = restTempfacade.execute(whOpstoreRequest);
        if (null == whOpstoreResponse) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse");
            return "error";
        }
        if (!whOpstoreResponse.getSuccess()) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse", whOpstoreResponse.getMsg());
            return whOpstoreResponse.getMsg();
        }
        return "success";
    }

    //拉取门店进行库存添加
    @Override
    public String sendPullStoreGoods(String tenantCode, String filialeNo, String optDateStr) {
        // Lists the tenant's store accounts and pulls stock for each one. The result is "success"
        // when no createStore call records a failure. Otherwise it is a JSON array of the failed
        // store codes, e.g. stores S1 and S2 both rejected give ["S1","S2"]. Accounts without a
        // store code are logged and skipped, not listed.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendPullStoreGoods.tenantCode");
            return "error";
        }
        // Filters for the user query: accounts of quality "store" in this tenant with the fuzzy
        // flag set, narrowed to one store code when filialeNo is given.
        Map<String, Object> umMap = new HashMap<String, Object>();
        umMap.put("tenantCode", tenantCode);
        umMap.put("userinfoQuality", "store");
        umMap.put("fuzzy", true);
        if (StringUtils.isNotBlank(filialeNo)) {
            umMap.put("userinfoOcode", filialeNo);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The query service takes its filters as one JSON string under the key "map", not as
        // separate parameters.
        map.put("map", JsonUtil.buildNormalBinder().toJson(umMap));

        QueryResult<UmUserinfoDomain> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfoDomain.class);
        logger.error("userinfoQueryResult======", JsonUtil.buildNormalBinder().toJson(userinfoQueryResult));
        if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
            logger.error(SYS_CODE + ".sendPullStoreGoods.userinfoQueryResult.null:", map);
            return "error";
        }
        // One request object is shared by every createStore call; each call sets its map, tenant
        // and host again before sending.
        WhStoregoodsRequest whOpstoreReDomain= new WhStoregoodsRequest();
        // Collects the store codes whose pull failed; filled by createStore.
        List<String> umList = new ArrayList<>();
        for (UmUserinfoDomain umUserinfoDomain : userinfoQueryResult.getList()) {
            if (StringUtils.isBlank(umUserinfoDomain.getUserinfoOcode())) {
                logger.error(SYS_CODE + ".sendPullStoreGoods.userinfoQueryResult.null:", umUserinfoDomain.getUserinfoCode());
                continue;
            }
            createStore(umUserinfoDomain,whOpstoreReDomain,optDateStr,umList);
        }
        // Reported only when at least one createStore call recorded a failure; the same JSON is
        // both logged and returned.
        if (ListUtil.isNotEmpty(umList))
        {
            logger.error(SYS_CODE + ".sendPullStoreGoods.umList",JsonUtil.getNotDefJsonUtil().toJson(umList));
            return JsonUtil.getNotDefJsonUtil().toJson(umList);
        }
        return "success";
    }

    /**
     * Pulls the stock list of one store, sent as shopNo with the store code, and turns each valid
     * row into a stock entry for that store. Every failure from the call onward adds the store
     * code to umList and returns "error". A blank host returns "error" without touching umList, so
     * sendPullStoreGoods can still report success for that store.
     */
    public String createStore(UmUserinfoDomain umUserinfoDomain,WhStoregoodsRequest whOpstoreReDomain,String optDateStr,List<String> umList) {
        if (null == umUserinfoDomain) {
            logger.info(SYS_CODE + ".createStore.umUserinfoDomain");
            return "error";
        }
        whOpstoreReDomain.setMap(new HashMap<String, Object>() {{
            put("shopNo", umUserinfoDomain.getUserinfoOcode());
        }});
        whOpstoreReDomain.setTenantCode(umUserinfoDomain.getTenantCode());
        // Settings come from the AND_APPKEY flag, while the endpoint comes separately from the
        // AND_QRYSTORK flag, which is read as a plain host string.
        whOpstoreReDomain.init(getDdMap(umUserinfoDomain.getTenantCode(), ComConstants.AND_APPKEY, ComConstants.AND_APPKEY));
        String host = getDdFlag(umUserinfoDomain.getTenantCode(), ComConstants.AND_QRYSTORK, ComConstants.AND_QRYSTORK);
        if (StringUtils.isBlank(host)) {
            logger.info(SYS_CODE + ".createStore.umUserinfoDomain", "method is null");
            return "error";
        }
        whOpstoreReDomain.setHost(host);
        whOpstoreReDomain.setOrgTenantCode(umUserinfoDomain.getTenantCode());
        WhStoregoodsResponse whStoregoodsResponse = null;
        try {
            whStoregoodsResponse = esbfacade.executeDoGet(whOpstoreReDomain);
        } catch (Exception e) {
            umList.add(umUserinfoDomain.getUserinfoOcode());
            logger.error(SYS_CODE + ".createStore.whStoregoodsResponse.e", e);
            return "error";
        }
        if (null == whStoregoodsResponse) {
            umList.add(umUserinfoDomain.getUserinfoOcode());
            logger.info(SYS_CODE + ".createStore.whStoregoodsResponse.null", JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
            return "error";
        }
        if (!whStoregoodsResponse.getSuccess()) {
            umList.add(umUserinfoDomain.getUserinfoOcode());
            logger.info(SYS_CODE + ".createStore.whOpstoreResponse", "msg:" + whStoregoodsResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
            return "error";
        }
        // The payload is a JSON string. It must be present and must parse to a PosStoreDomain with
        // a non-empty data list before any stock is built.
        if (EmptyUtil.isEmpty(whStoregoodsResponse.getDataObj())) {
            umList.add(umUserinfoDomain.getUserinfoOcode());
            logger.info(SYS_CODE + ".createStore.dataObj", "msg:" + whStoregoodsResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
            return "error";
        }
        PosStoreDomain posStoreDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(whStoregoodsResponse.getDataObj(), PosStoreDomain.class);
        if (EmptyUtil.isEmpty(posStoreDomain)||ListUtil.isEmpty(posStoreDomain.getData())) {
            umList.add(umUserinfoDomain.getUserinfoOcode());
            logger.error(SYS_CODE + ".createStore.posStoreGoodsDomainwhStoregoodsResponse", "whStoregoodsResponse:" + JsonUtil.buildNonDefaultBinder().toJson(whStoregoodsResponse));
            return "error";
        }
        logger.error("接受数据为"+posStoreDomain.getData().size()+"条");
        // Type "0" tells the builder to use this store account for every row rather than look one
        // up per row.
        makeWhOpstoreDomainstockRelease(posStoreDomain.getData(),umUserinfoDomain, "0",umUserinfoDomain.getTenantCode());
        return "success";
    }

    //组装调用库存同步创建库存
    private void makeWhOpstoreDomainstockRelease(List<PosStoreGoodsDomain> posStoreGoodsDomainList,UmUserinfoDomain umUserinfoDomain,String type,String tenantCode) {
        // Builds and saves one stock entry per pulled row, each with a single goods line holding a
        // single SKU. Rows missing the material number, final quantity or filiale number are
        // logged and skipped. With type "1" the store account is looked up per row by its filiale
        // number and must match exactly one account. With any other type the passed account is
        // used for all rows.
        if (ListUtil.isEmpty(posStoreGoodsDomainList)) {
            return;
        }
        // Both maps are reused across rows and cleared at the top of each pass, so a lookup never
        // carries the previous row's filters.
        Map<String, Object> map = new HashMap<>();
        HashMap<String, Object> parm =new HashMap<>();
        for (PosStoreGoodsDomain posStoreGoodsDomain : posStoreGoodsDomainList) {
          if (  StringUtils.isBlank(posStoreGoodsDomain.getFmaterielNo())|| StringUtils.isBlank(posStoreGoodsDomain.getFfinalQty())|| StringUtils.isBlank(posStoreGoodsDomain.getFfilialeNo())){
              logger.error(SYS_CODE + ".createStore.makeWhOpstoreDomainstockRelease.posStoreGoodsDomain", JsonUtil.buildNormalBinder().toJson(posStoreGoodsDomain));
              continue;
          }
            map.clear();
            parm.clear();
          // The account found here replaces the parameter, so a null account may be passed in with
          // type "1". Every such row either assigns an account or skips before the account is
          // read.
          if (StringUtils.equals("1",type)){
              map.put("userinfoOcode", posStoreGoodsDomain.getFfilialeNo());
              map.put("tenantCode",tenantCode);
              parm.put("map", JsonUtil.buildNormalBinder().toJson(map));
              logger.info("mapparm====",parm);
              QueryResult<UmUserinfoDomain> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", parm, UmUserinfoDomain.class);
              if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                  logger.error(SYS_CODE + ".sendPullUpdateGoodsNum.userinfoQueryResult.null:", map);
                  continue;
              }
              // Several matches for one filiale number cannot be told apart, so the row is skipped
              // rather than assigned to one of them.
              if (userinfoQueryResult.getList().size()>1){
                  logger.error(SYS_CODE + ".userinfoQueryResult.size()!=1:", map);
                  continue;
              }
              umUserinfoDomain = userinfoQueryResult.getList().get(0);
          }
            WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
            // All three type codes are fixed at "0" for pulled stock; weight and amount are zero,
            // and only the quantity comes from the row.
            whOpstoreDomain.setStoreGoodsBtype("0");
            whOpstoreDomain.setStoreGoodsType("0");
            whOpstoreDomain.setStoreType("0");
            // The quantity "12.5" gives 12.5. A non-numeric quantity, e.g. "12 pcs", makes this
            // constructor throw NumberFormatException outside the try below, which ends the loop
            // and leaves the method.
            whOpstoreDomain.setGoodsNum(new BigDecimal(posStoreGoodsDomain.getFfinalQty()));
            whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
            whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
            whOpstoreDomain.setTenantCode(umUserinfoDomain.getTenantCode());
            // The account code fills both the B and C member codes, and its parent code becomes
            // the member code. The store code doubles as the warehouse code, with the parent name
            // as the warehouse name.
            whOpstoreDomain.setMemberBcode(umUserinfoDomain.getUserinfoCode());
            whOpstoreDomain.setMemberCcode(umUserinfoDomain.getUserinfoCode());
            whOpstoreDomain.setMemberCode(umUserinfoDomain.getUserinfoParentCode());
            whOpstoreDomain.setMemberCname(umUserinfoDomain.getUserinfoCompname());
            whOpstoreDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());
            whOpstoreDomain.setMemberCname(umUserinfoDomain.getUserinfoCompname());
            whOpstoreDomain.setWarehouseCode(umUserinfoDomain.getUserinfoOcode());
            whOpstoreDomain.setWarehouseName(umUserinfoDomain.getUserinfoParentName());
            // Must run before the save: it attaches the goods line and SKU list and sets the
            // header's memberMcode and memberMname.
            assWhOpstoreGoodsDomain(whOpstoreDomain, posStoreGoodsDomain, umUserinfoDomain);
            // A failed save is logged and skipped, so the rows after it in the list are still
            // saved in this run.
            try {
                sendSaveOpstore(whOpstoreDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".timingStock.sendSaveOpstore.param",e);
                continue;
            }
        }
    }

    /**
     * Attaches to the order one goods line built from the row, then hands that line on for its
     * SKU. The material number serves as both goods number and external code. A failure while
     * filling the line is only printed, so a partly filled line is still attached.
     */
    private void assWhOpstoreGoodsDomain(WhOpstoreDomain whOpstoreDomain, PosStoreGoodsDomain posStoreGoodsDomain, UmUserinfoDomain umUserinfoDomain) {
        if (null == whOpstoreDomain || null == posStoreGoodsDomain || null == umUserinfoDomain) {
            return;
        }
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        try {
            // Starts from the order's non-null fields, so tenant, member and warehouse values
            // carry over to the line.
            BeanUtils.copyAllPropertysNotNull(whOpstoreGoodsDomain, whOpstoreDomain);
            whOpstoreGoodsDomain.setGoodsNo(posStoreGoodsDomain.getFmaterielNo());
            whOpstoreGoodsDomain.setGoodsName(posStoreGoodsDomain.getFmaterielName());
            whOpstoreGoodsDomain.setGoodsEocode(posStoreGoodsDomain.getFmaterielNo());
            BigDecimal decimal = new BigDecimal(posStoreGoodsDomain.getFfinalQty());
            whOpstoreGoodsDomain.setGoodsNum(decimal);
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
        // The list holds the same line object, so the SKU list attached to the line next is
        // reachable through the order.
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        assWhOpstoreSkuDomain(whOpstoreGoodsDomain, whOpstoreDomain);
    }

    /**
     * Gives the goods line one SKU copied from it. The SKU number and external code equal the
     * line's goods number and code, and the type codes are taken from the order header.
     */
    private void assWhOpstoreSkuDomain(WhOpstoreGoodsDomain whOpstoreGoodsDomain, WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain || null == whOpstoreGoodsDomain) {
            return;
        }
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(whOpstoreSkuDomain, whOpstoreGoodsDomain);
            whOpstoreSkuDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum());
            whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
            whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
            whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
            whOpstoreSkuDomain.setSkuEocode(whOpstoreGoodsDomain.getGoodsEocode());
            whOpstoreSkuDomain.setSkuNo(whOpstoreGoodsDomain.getGoodsNo());
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<WhOpstoreSkuDomain> opstoreSkuDomainList = new ArrayList<WhOpstoreSkuDomain>();
        // Read back from the SKU after the copies, so the header gets whatever member code and
        // name passed through the header-to-line-to-SKU copies.
        whOpstoreDomain.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
        whOpstoreDomain.setMemberMname(whOpstoreSkuDomain.getMemberName());
        opstoreSkuDomainList.add(whOpstoreSkuDomain);
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(opstoreSkuDomainList);
    }

    //库存数量更新接口
    @Override
    public String sendUpdateGoodsNum(WhOpstoreDomain whOpstoreDomain) {
        // Sends the quantity of the first SKU on the order to the channel; any further SKUs are
        // ignored. That SKU must carry a SKU number, a quantity and a warehouse code. The endpoint
        // comes from the tenant's AND_UTPSTORK flag. Unlike the save methods, a rejected call
        // returns "error", and its message only goes to the log.
        if (EmptyUtil.isEmpty(whOpstoreDomain) || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())) {
            logger.error(SYS_CODE + ".sendUpdateGoodsNum.whOpstoreDomainisnull", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
            return "error";
        }
        WhOpstoreSkuDomain skuDomain = whOpstoreDomain.getWhOpstoreSkuDomainList().get(0);
        if (StringUtils.isBlank(skuDomain.getSkuNo()) || EmptyUtil.isEmpty(skuDomain.getGoodsNum()) || StringUtils.isBlank(skuDomain.getWarehouseCode())) {
            logger.error(SYS_CODE + ".sendUpdateGoodsNum.whOpstoreDomain.skuNo", JsonUtil.buildNormalBinder().toJson(skuDomain));
            return "error";
        }
        WhStoregoodsNumRequest whStoregoodsNumRequest = new WhStoregoodsNumRequest();
        whStoregoodsNumRequest.setMap(new HashMap<String, Object>() {{
            put("item_no", skuDomain.getSkuNo());
            put("sku_no", skuDomain.getSkuNo());
            put("quantity", skuDomain.getGoodsNum());
            put("kdt_id", skuDomain.getWarehouseCode());
        }});
        // Settings are keyed by the SKU's tenant code, not the order's.
        whStoregoodsNumRequest.init(getDdMap(skuDomain.getTenantCode(), ddcode, "asddata"));
        String host = getDdFlag(skuDomain.getTenantCode(), ComConstants.AND_UTPSTORK, ComConstants.AND_UTPSTORK);
        if (StringUtils.isBlank(host)) {
            logger.info(SYS_CODE + ".sendUpdateGoodsNum", "method is null");
            return "error";
        }
        whStoregoodsNumRequest.setHost(host);

        WhStoregoodsNumResponse storegoodsNumResponse = null;
        try {
            storegoodsNumResponse = restTempfacade.execute(whStoregoodsNumRequest);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateGoodsNum.storegoodsNumResponse.e", e);
            return "error";
        }
        if (null == storegoodsNumResponse) {
            logger.info(SYS_CODE + ".sendUpdateGoodsNum.storegoodsNumResponse.null", JsonUtil.buildNormalBinder().toJson(whStoregoodsNumRequest));
            return "error";
        }
        if (!storegoodsNumResponse.getSuccess()) {
            logger.info(SYS_CODE + ".sendUpdateGoodsNum.success", "msg:" + storegoodsNumResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whStoregoodsNumRequest));
            return "error";
        }
        return "success";

    }

    //SKU库存数量更新
    @Override
    public String sendUpdateSkuNum(WhOpstoreSkuDomain whOpstoreDomain) {
        // Same request as sendUpdateGoodsNum for a single SKU passed directly, except that no host
        // is read from flags and setHost is never called before sending.
        if (EmptyUtil.isEmpty(whOpstoreDomain) ) {
            logger.error(SYS_CODE + ".sendUpdateSkuNum.whOpstoreDomainisnull");
            return "error";
        }
        if (StringUtils.isBlank(whOpstoreDomain.getSkuNo()) || EmptyUtil.isEmpty(whOpstoreDomain.getGoodsNum()) || StringUtils.isBlank(whOpstoreDomain.getWarehouseCode())) {
            logger.error(SYS_CODE + ".sendUpdateSkuNum.whOpstoreDomain.skuNo", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
            return "error";
        }
        WhStoregoodsNumRequest whStoregoodsNumRequest = new WhStoregoodsNumRequest();
        whStoregoodsNumRequest.setMap(new HashMap<String, Object>() {{
            put("item_no", whOpstoreDomain.getSkuNo());
            put("sku_no", whOpstoreDomain.getSkuNo());
            put("quantity", whOpstoreDomain.getGoodsNum());
            put("kdt_id", whOpstoreDomain.getWarehouseCode());
        }});
        whStoregoodsNumRequest.init(getDdMap(whOpstoreDomain.getTenantCode(), ddcode, "asddata"));
        WhStoregoodsNumResponse storegoodsNumResponse = null;
        try {
            storegoodsNumResponse = restTempfacade.execute(whStoregoodsNumRequest);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateSkuNum.storegoodsNumResponse.e", e);
            return "error";
        }
        if (null == storegoodsNumResponse) {
            logger.info(SYS_CODE + ".sendUpdateSkuNum.storegoodsNumResponse.null", JsonUtil.buildNormalBinder().toJson(whStoregoodsNumRequest));
            return "error";
        }
        if (!storegoodsNumResponse.getSuccess()) {
            logger.info(SYS_CODE + ".sendUpdateSkuNum.success", "msg:" + storegoodsNumResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whStoregoodsNumRequest));
            return "error";
        }
        return "success";

    }

    //拉取库存数量并更新
    @Override
    public String sendPullUpdateGoodsNum(String tenantCode,Integer proMinutes) {
        // The outcome of createStoreNum is discarded, so this returns "success" whenever
        // createStoreNum returns. A null proMinutes throws NullPointerException there from
        // toString.
        WhStoregoodsRequest whOpstoreReDomain= new WhStoregoodsRequest();
        createStoreNum(whOpstoreReDomain,tenantCode,proMinutes);
        return "success";
    }

    //重置Token
    @Override
    public String updateToken(String tenantCode, String flagSettingType, String flagSettingCode)
    {
        // Renews the cached channel token for a tenant and flag type. The flag must hold a JSON
        // object with non-empty host, appid, appkey, method and host1, and the request goes to
        // host1. The cache key joins the type and tenant, e.g. type "wh" and tenant "T1" give
        // "tokenwh-T1".
        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)){
            return "error";
        }
        String json = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
        Map<String,Object> map= JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,Object.class);
        if (MapUtil.isEmpty(map)|| EmptyUtil.isEmpty(map.get("host")) ||EmptyUtil.isEmpty(map.get("appid")) ||EmptyUtil.isEmpty(map.get("appkey")) ||EmptyUtil.isEmpty(map.get("method"))||EmptyUtil.isEmpty(map.get("host1"))){
            logger.error(SYS_CODE + ".updateToken.getDdMap.map", map);
            return "error";
        }
        Object host = map.get("host");
        Object host1 = map.get("host1");
        Object appid= map.get("appid");
        Object appkey = map.get("appkey");
        Object method = map.get("method");
        String key="token"+flagSettingType+"-"+tenantCode;
        String oldToken = DisUtil.getRemot(key);
        logger.error(SYS_CODE + ".updateToken.old");
        // only an existing token is refreshed
        if (StringUtils.isBlank(oldToken)){
            return "success";
        }
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setMap(new HashMap<String, Object>() {{
            put("appid", appid);
            put("appkey", appkey);
            put("method", method);
        }});
        tokenRequest.setHost(host1.toString());
        tokenRequest.setOrgTenantCode(tenantCode);
        // No try here: an exception from the GET reaches the caller, unlike the pull methods,
        // which turn it into "error".
        TokenResponse tokenResponse = esbfacade.executeDoGet(tokenRequest);
        if (null == tokenResponse) {
            logger.error(SYS_CODE + ".updateToken.tokenResponse");
            return "error";
        }
        if (!tokenResponse.getSuccess()) {
            logger.error(SYS_CODE + ".updateToken.error", JsonUtil.buildNormalBinder().toJson(tokenResponse));
            return "error";
        }
          // The new token is the response's dataObj, written back under the same key the old one
          // was read from.
          oldToken = tokenResponse.getDataObj();
        DisUtil.set(key,oldToken,86400);
        logger.info(SYS_CODE + ".updateToken.newToken");
        return "success";
    }

    /*-----------------------------通用--------------------------------------------*/

    //拉取库存数据并创建库存
    public String createStoreNum(WhStoregoodsRequest whOpstoreReDomain,String tenantCode,Integer proMinutes) {
        // Pulls the tenant's stock in one call, filtered by proMinutes sent as a string, and
        // builds entries with type "1" so each row finds its own store. Unlike createStore, it
        // calls no init on the request. Its failures are only logged, since no list of failed
        // stores is passed in.
        whOpstoreReDomain.setMap(new HashMap<String, Object>() {{
            put("proMinutes", proMinutes.toString());
        }});
        whOpstoreReDomain.setTenantCode(tenantCode);
        String host = getDdFlag(tenantCode, ComConstants.AND_QRYSTORK, ComConstants.AND_QRYSTORK);
        if (StringUtils.isBlank(host)) {
            logger.info(SYS_CODE + ".createStore.umUserinfoDomain", "method is null");
            return "error";
        }
        whOpstoreReDomain.setHost(host);
        whOpstoreReDomain.setOrgTenantCode(tenantCode);
        WhStoregoodsResponse whStoregoodsResponse = null;
        try {
            whStoregoodsResponse = esbfacade.executeDoGet(whOpstoreReDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".createStore.whStoregoodsResponse.e", e);
            return "error";
        }
        if (null == whStoregoodsResponse) {
            logger.info(SYS_CODE + ".createStore.whStoregoodsResponse.null", JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
            return "error";
        }
        if (!whStoregoodsResponse.getSuccess()) {
            logger.info(SYS_CODE + ".createStore.whOpstoreResponse", "msg:" + whStoregoodsResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
            return "error";
        }
        if (EmptyUtil.isEmpty(whStoregoodsResponse.getDataObj())) {
            logger.info(SYS_CODE + ".createStore.dataObj", "msg:" + whStoregoodsResponse.getMsg() + "whOpstoreReDomain:" + JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
            return "error";
        }
        PosStoreDomain posStoreDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(whStoregoodsResponse.getDataObj(), PosStoreDomain.class);
        if (EmptyUtil.isEmpty(posStoreDomain)||ListUtil.isEmpty(posStoreDomain.getData())) {
            logger.error(SYS_CODE + ".createStore.posStoreGoodsDomainwhStoregoodsResponse", "whStoregoodsResponse:" + JsonUtil.buildNonDefaultBinder().toJson(whStoregoodsResponse));
            return "error";
        }
        // A null account is passed on purpose: type "1" makes every row look up its own account
        // before any field is read.
        makeWhOpstoreDomainstockRelease(posStoreDomain.getData(),null, "1",tenantCode);
        return "success";
    }
}

/*
 * Pulls item rows from an external item view through SqlServerUtils. Each row becomes a goods
 * domain holding one sku and its channel scope entries. That goods goes through
 * sendSaveExcelBusGoods, which first resolves the product tree, spec group, specs and brand, then
 * either creates the goods, adds the sku to goods already stored, or brings stored skus and scope
 * entries found by skuNo into line. Bulk pulls run one task per row on a fixed pool made for each
 * call; a row that fails goes to the error log, and sendInitailBusGoodsCompensate reads GOODS
 * error logs to pull those item codes again. Skus handed back by a save are put back on shelf with
 * sendUpdateShelveBatchSku after a 500 ms pause. Other entry points sync class trees and front
 * classes from category views, check skus through an ESB facade, and copy stock from an OMS
 * endpoint into sku supply numbers.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.service.BusStoreService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import java.util.HashMap;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.log.model.LogErrorLog;
import com.talvibex.laser.service.log.domain.LogErrorLogDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeColorDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeColorReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.ResourceGoodsU9;
import com.talvibex.laser.service.ext.bus.data.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import java.time.LocalDateTime;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import java.time.format.DateTimeFormatter;
import com.talvibex.laser.service.datadictionary.model.DdFalgSetting;
import com.talvibex.laser.service.datadictionary.domain.DdFalgSettingDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpecOption;
import com.google.common.collect.Sets;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.ext.bus.data.domain.rs.Data;
import com.talvibex.laser.service.ext.bus.data.domain.rs.ResultItem;
import com.talvibex.laser.service.ext.bus.data.domain.rs.StockReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.WebUtils;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imports goods rows (one spu with its skus) from a spreadsheet or an external sync and reconciles
 * them with the skus already stored under the same skuNo, including their channel scope lists.
 * Service that turns U9 resource-goods rows into RsResourceGoodsDomain objects and reads or writes
 * dd flag settings and dis goods data through the internal router.
 */
public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService{
    /**
     * Prefix joined to every log key in this class and to several exception messages, so the log
     * entries of one method can be found by SYS_CODE plus the suffix that follows it; it is an
     * instance field, and the inner task class reads it through the enclosing instance.
     */
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
    /**
     * Holds the API code for the batch goods save, but saveNewEsResourceGoodsDomain writes the
     * same code as a literal, so changing this constant alone does not change that call.
     */
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";

    /**
     * One static logger shared by every instance and by the pool tasks; the two-argument calls
     * pass a key first and the payload second, and many informational steps are logged at error
     * level.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);
    // 网渠商品中 渠道名字
    private static final String MING_YONG_CHANNEL_NAME="\u6c11\u7528";//"民用";
    private static final String GONG_CHENG_CHANNEL_NAME="\u5de5\u7a0b";//"工程";
    private static final String NUAN_TONAG_CHANNEL_NAME="\u6696\u901a";//"暖通";
    // 网渠商品货号
    private static final String MINYON_GDGOODS_CODE="61a0e128512b43e8959f28079c34ab73";
    private static final String GONGCHENG_DGOODS_CODE="86881c98ea8d42c0927bac1b93f201da";
    private static final String NUANTONG_DGOODS_CODE="86881c98ea8d42c0927bac1b91f201da";

    /**
     * Built by double-brace initialisation, which creates an anonymous HashMap subclass; each of
     * the three channel names maps to itself, so a lookup only answers whether a given name is one
     * of the three.
     */
    private static final Map<String,String> channelMap= new HashMap<String,String>(){{
        put(MING_YONG_CHANNEL_NAME,MING_YONG_CHANNEL_NAME);
        put(GONG_CHENG_CHANNEL_NAME,GONG_CHENG_CHANNEL_NAME);
        put(NUAN_TONAG_CHANNEL_NAME,NUAN_TONAG_CHANNEL_NAME);
    }};

    @Override
    public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {

        return null;
    }

    @Override
    public String sendSaveBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain) {
        return null;
    }

    @Override
    public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        return null;
    }

    @Override
    public String sendSaveBusBrand(RsBrandDomain rsBrandDomain) {
        return null;
    }

    /**
     * Spring fills this field by type; sendSaveExcelBusGoods calls it only on the first-time save
     * path, right after the sku is stored, to pull that sku's store stock by skuNo.
     */
    @Autowired // 注入
    private BusStoreService busStoreService;

    /**
     * 通过ESB校验SKU
     *
     * @param sku       多个','分割
     */
    @Override
    public String checkSkuByESB(String sku, String tenantCode) {

        // Key, secret and endpoint are read from the tenant's flag settings on every call, each
        // lookup passing the same string as both type and code; a tenant without these settings
        // sends whatever getDdFlag returns for them.
        String esbKey = getDdFlag(tenantCode, "EsbKey", "EsbKey");
        String esbSecret = getDdFlag(tenantCode, "EsbSecret", "EsbSecret");
        String url = getDdFlag(tenantCode, "EsbGoodsUrl", "EsbGoodsUrl");

        // A new facade is built for each call from the three values just read, so a change to the
        // tenant's settings takes effect on the next check without a restart.
        Esbfacade ESB_FACADE = new Esbfacade(url, esbKey, esbSecret, null);
        // The sku list is split on commas without trimming, so "A,B" sends two material numbers
        // while "A, B" sends the second one with a leading space; a null argument throws
        // NullPointerException here before any request is made.
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = ESB_FACADE.execute(rsEsbGoodsRequest);
        // A null response and an unsuccessful one both produce error code -1; only the
        // unsuccessful case carries the response's data object back to the caller.
        if (null == ocContractResponse) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1", null);
        }
        if (!ocContractResponse.getSuccess()) {
            return makeErrorReturn("-1", ocContractResponse.getDataObj());
        }
        // On success the raw data object from the ESB response is wrapped by makeSuccessReturn,
        // and no field of it is read or checked here.
        return makeSuccessReturn(ocContractResponse.getDataObj());

    }

    /**
     * Builds the same ESB request as checkSkuByESB from fixed local values instead of tenant
     * settings and prints the returned data object; it is a standalone entry point and takes no
     * part in the service calls.
     */
    public static void main1(String[] args) {
        String esbKey = "ESB_KEY_PLACEHOLDER";
        String esbSecret = "ESB_SECRET_PLACEHOLDER";
        String url = "https://esb-gateway.example:31443/000000000000000000/SAP/Z_NRS_003/1.0.0";
        String sku="";

        Esbfacade ESB_FACADE = new Esbfacade(url, esbKey, esbSecret, null);

        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);

        RsEsbGoodsResponse ocContractResponse = ESB_FACADE.execute(rsEsbGoodsRequest);


        System.out.println(ocContractResponse.getDataObj());


    }


    @Override
    public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {

        return null;
    }

    @Override
    public String sendUpBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendDownBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    /**
     * Returns the local-channel sku only when it was already listed and gets re-listed. Every
     * other successful path returns null. ApiException and other exceptions raised inside the try
     * are logged and rethrown, so a failure reaches the caller.
     */
    @Override
    public RsSkuReDomain sendSaveExcelBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Flow: fill fixed defaults, validate, resolve product tree with specs and brand, then use
        // the stored skus with the same skuNo to choose between a first-time save, an update of a
        // sku under the same goods, or a move to another goods, and finally de-list or prepare for
        // re-listing.
        logger.info(SYS_CODE + ".sendSaveExcelBusGoods.map", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        if (rsResourceGoodsDomain == null) {
            logger.error(SYS_CODE + ".sendSaveExcelBusGoods.rsResourceGoodsDomain");
            throw new RuntimeException("数据为空");
        }
        // A blank product tree name falls back to the code, so checkPntree has a name for a new
        // tree and makeSpec can name a new spec group after it.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())){
            rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeCode());
        }
        // Channel, member codes, goods class, origin and goods type are overwritten whatever the
        // caller sent; only goodsPro, dataOpbillstate and a non-blank pntreeName keep a value
        // supplied by the caller.
        rsResourceGoodsDomain.setChannelCode("728296217517314110");//货品所属渠道
        rsResourceGoodsDomain.setMemberCode("20000210463648");
        rsResourceGoodsDomain.setMemberCcode("20000210463648");
        rsResourceGoodsDomain.setGoodsClass("plat");//端标识
        rsResourceGoodsDomain.setGoodsOrigin("0");//数据来源表示
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
            rsResourceGoodsDomain.setGoodsPro("0");//默认实物商品
        }
        rsResourceGoodsDomain.setGoodsType("00");//商品默认类型
        if (null == rsResourceGoodsDomain.getDataOpbillstate()) {
            rsResourceGoodsDomain.setDataOpbillstate(0);//上下架状态 默认下架
        }

        // Parameter errors are thrown before the try block, so they reach the caller without being
        // logged or wrapped there.
        String msg = checkGoodsParam(rsResourceGoodsDomain);
        // checkGoodsParam returns an empty string when goods name, goods number and tenant are all
        // present; any message stops the save with the skuNo put in front of it.
        if (StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendSaveExcelBusGoods.msg" + msg);
            throw new RuntimeException( rsResourceGoodsDomain.getSkuNo() + "参数异常" +msg);
        }
        try {
            // checkPntree must run before makeSpec, because it replaces the goods' pntreeCode with
            // the stored tree code (and copies it to every sku), and makeSpec looks up or creates
            // the spec group by that code.
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
                msg = checkPntree(rsResourceGoodsDomain,rsResourceGoodsDomain.getRsSkuDomainList());
                // msg here is the tree code returned by checkPntree, so only a failure text
                // containing the create-failure phrase stops the save; a makeSpec failure is
                // rethrown with the skuNo put in front of its message.
                if (msg.contains("新增类型失败")) {
                    logger.error(SYS_CODE + ".sendSaveExcelBusGoods.checkPntree.msg" + msg);
                    throw new RuntimeException( rsResourceGoodsDomain.getSkuNo() + "新增类型失败");
                }else {
                    try {
                        makeSpec(rsResourceGoodsDomain);
                    }catch (Exception e){
                        logger.error(SYS_CODE + ".sendSaveExcelBusGoods.makeSpec.Exception",e);
                        throw new RuntimeException( rsResourceGoodsDomain.getSkuNo() + e.getMessage());
                    }
                }
            }
            // checkBrandU9 returns the brand code of the stored or newly created brand after
            // writing it to the goods and every sku; a returned text containing 品牌 is taken as
            // failure and stops the save.
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())|| StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
                msg = checkBrandU9(rsResourceGoodsDomain,rsResourceGoodsDomain.getRsSkuDomainList());
                if (msg.contains("品牌")) {
                    logger.error(SYS_CODE + ".sendSaveExcelBusGoods.checkBrandU9.Exception", msg);
                    throw new RuntimeException( rsResourceGoodsDomain.getBrandCode() + "品牌新增失败");
                }
            }
            // Every sku carries the same fixed member ccode as the goods, whatever the caller or
            // buildRsSkuDomainList set.
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                rsSkuDomain.setMemberCcode("20000210463648");
                if (!StringUtils.isBlank(rsSkuDomain.getSkuRemark()) && !StringUtils.isBlank(rsSkuDomain.getGoodsWeightstr())) {
                }
            }

            // Only the first sku drives the lookup and the save decisions. An empty sku list
            // throws here, and the failure is logged and passed to the caller.
            RsSkuDomain rsSkuDomain1 = rsResourceGoodsDomain.getRsSkuDomainList().get(0);

            // Stored skus with this skuNo are read across all channels, since only skuNo and
            // tenant are filtered; this list decides the branch below and is reused later for
            // de-listing, deletion and the local-channel check.
            Map<String, Object> skuMapStr = new HashMap<>();
            skuMapStr.put("skuNo", rsSkuDomain1.getSkuNo());
            skuMapStr.put("tenantCode", ComConstants.tenantCode);
            List<RsSkuReDomain> list = querySkuPages(skuMapStr);
            // Goods quantity defaults to 1 and goods price to 999 only when missing; these apply
            // to the goods, while the sku built by buildRsSkuDomainList keeps its own price of
            // 9999999.
            if (rsResourceGoodsDomain.getGoodsNum() == null){
                rsResourceGoodsDomain.setGoodsNum(new BigDecimal("1"));
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null){
                rsResourceGoodsDomain.setPricesetNprice(new BigDecimal("999"));
            }
            // No stored sku: checkResourceGoods looks the goods up by eocode in the channel set at
            // the start; when absent the whole goods with its scope entries is saved, otherwise
            // only the first sku is attached to the stored goods through saveSku.
            if (CollectionUtils.isEmpty(list)) {
                RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
                if (goodsDomain == null) {
                    saveEsResourceGoodsDomains(rsResourceGoodsDomain);
                } else {
                    saveSku(rsResourceGoodsDomain, goodsDomain, rsSkuDomain1);
                }
                // Stock is pulled for the new sku straight after it is stored, and this path
                // returns null, so a sku saved for the first time is never handed back to callers
                // for re-listing.
                busStoreService.pullSkuStoreBySkuNoFromU9(rsSkuDomain1.getSkuNo());
                return null;
            } else {
                //同步过
                RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
                RsSkuReDomain rsSkuReDomain = list.get(0);
                rsSkuDomain1.setGoodsType(rsSkuReDomain.getGoodsType());
                // rsSkuDomain and rsSkuDomain1 are the same first element of the same list, so
                // both setGoodsType calls act on one object and either name can be used below.
                RsSkuDomain rsSkuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
                rsSkuDomain.setGoodsType(rsSkuReDomain.getGoodsType());
                // Same goods number as the stored sku: the sku stays under its goods and only its
                // scope entries and fields are brought into line. A different goods number means
                // the sku moved to another goods, so its stored copies are de-listed and deleted
                // and it is saved under the new goods.
                if (rsSkuReDomain.getGoodsNo().equals(rsSkuDomain1.getGoodsNo())) {
                    // 已经存在且不是同款不同色
                    try {
                        // Arguments are target then source: non-null fields of the incoming goods
                        // are copied onto the goods found by checkResourceGoods, and a copy
                        // failure ends the save with a fixed message.
                        BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".sendSaveExGoods", e);
                        throw new RuntimeException("复制商品对象异常");
                    }
                    //调用商品同步逻辑，需要判断是否同过了
                    Map<String, Object> batchSaveUpMap = new HashMap<String, Object>() {
                        {
                            put("dgoodsScopelistValue", rsSkuDomain.getSkuNo());
                            put("tenantCode", ComConstants.tenantCode);
                        }
                    };
                    // The filters travel as one JSON string under the key map, which is the form
                    // the scope list page query takes here and in saveDgoodsScopelistBatch.
                    Map<String, Object> batchSaveUpMap1 = new HashMap<>();
                    batchSaveUpMap1.put("map", JsonUtil.buildNormalBinder().toJson(batchSaveUpMap));
                    // Stored scope entries are looked up by sku number and tenant only, so entries
                    // of every channel come back and can be compared with the incoming ones as a
                    // set.
                    SupQueryResult<DisDgoodsScopelistDomain> supQueryResult = sendReSupObject("dis.dgoods.queryDgoodsScopelistPage", batchSaveUpMap1, DisDgoodsScopelistDomain.class);
                    // No stored entry: every entry built for the incoming sku is saved, and
                    // saveDgoodsScopelistBatch still skips any that already exist for the same
                    // value, channel and tenant.
                    if (supQueryResult != null && CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain", batchSaveUpMap.toString());
                        for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuDomain.getDisDgoodsScopelistDomains()) {
                            saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                        }
                    } else if (supQueryResult != null && !CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain1", batchSaveUpMap.toString());
                        Set<String> oldCollect = supQueryResult.getList().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        Set<String> newCollect = rsSkuDomain.getDisDgoodsScopelistDomains().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        // Working copies are taken because removeAll changes the set it is called
                        // on, and both original sets are needed again for the second difference.
                        Set<String> oldCollect1 = new HashSet<>(oldCollect);
                        Set<String> newCollect1 = new HashSet<>(newCollect);
                        oldCollect1.removeAll(newCollect1);
                        logger.info(SYS_CODE + ".sendSaveExGoods.oldCollect1", oldCollect1.toString());
                        if (oldCollect1 != null && oldCollect1.size() > 0) {
                            for (String s1 : oldCollect1) {
                                Map<String, Object> map = new HashMap<String, Object>() {{
                                    // The id to delete comes from the first stored entry whose
                                    // channel code equals the removed code; the lookup runs inside
                                    // the initialiser of an anonymous map, which captures s1 and
                                    // supQueryResult.
                                    put("dgoodsScopelistId", supQueryResult.getList().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0).getDgoodsScopelistId());
                                }};
                                internalInvoke("dis.dgoods.deleteDgoodsScopelist", map);
                                // Stored skus from the skuNo lookup that belong to the removed
                                // channel are de-listed one by one; a failed de-list is only
                                // logged and its id is still collected, so deletion in one call
                                // follows either way.
                                List<RsSkuReDomain> collect = list.stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList());
                                if (!CollectionUtils.isEmpty(collect)) {
                                    logger.info(SYS_CODE + ".sendSaveExGoods.s", s1);
                                    List<Integer> integers = new ArrayList<>();
                                    for (RsSkuReDomain rsSkuReDomaindel : collect) {
                                        try {
                                            sendUpdateSoldOutBatchSku(rsSkuReDomaindel);
                                            logger.info(SYS_CODE + ".sendSaveExGoods.out", s1 + "=" + rsSkuReDomaindel.getSkuNo() + "=" + rsSkuReDomaindel.getSkuId());
                                        } catch (Exception e) {
                                            logger.info(SYS_CODE + ".sendSaveExGoods.e", s1 + "=" + rsSkuReDomaindel.getSkuNo() + "=" + rsSkuReDomaindel.getSkuId(), e);
                                        }
                                        integers.add(rsSkuReDomaindel.getSkuId());
                                        logger.info(SYS_CODE + ".sendSaveExGoods.del", s1 + "=" + rsSkuReDomaindel.getSkuNo() + "=" + rsSkuReDomaindel.getSkuId());
                                    }
                                    deleteskuList(integers);
                                }
                            }
                        }
                        Set<String> oldCollect2 = new HashSet<>(oldCollect);
                        Set<String> newCollect2 = new HashSet<>(newCollect);
                        newCollect2.removeAll(oldCollect2);
                        logger.info(SYS_CODE + ".sendSaveExGoods.newCollect2", newCollect2.toString());
                        if (newCollect2 != null && newCollect2.size() > 0) {
                            for (String s1 : newCollect2) {
                                DisDgoodsScopelistDomain disDgoodsScopelistDomain1 = rsSkuDomain.getDisDgoodsScopelistDomains().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0);
                                saveDgoodsScopelistBatch(disDgoodsScopelistDomain1);
                            }
                        }
                    } else {
                        // A null scope query result only logs the filter map; no entry is added or
                        // removed, and the sku update below still runs.
                        logger.error(SYS_CODE + ".sendSaveExGoods.queryDgoodsScopelistPage.map", batchSaveUpMap);
                    }
                    //sku全检索用，渠道渠道编号和id不变
                    RsSkuReDomain rsSkuDomainNew = new RsSkuReDomain();
                    // The sku for the local channel must be among the stored skus, or get(0)
                    // throws and the call fails with an exception.
                    RsSkuReDomain rsSkuDomainOld = list.stream().filter(u ->  u.getChannelCode().equals(ComConstants.channelCode)).collect(Collectors.toList()).get(0);
                    // The order of the two copies matters: swapping them would let stored values
                    // overwrite incoming ones, and the three setters afterwards undo any code, id
                    // or channel carried in from the incoming sku.
                    try {
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuDomainOld);
                        //更新商品相关
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuDomain1);
                        rsSkuDomainNew.setSkuCode(rsSkuDomainOld.getSkuCode());
                        rsSkuDomainNew.setSkuId(rsSkuDomainOld.getSkuId());
                        rsSkuDomainNew.setChannelCode(rsSkuDomainOld.getChannelCode());
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".saveOrUpdateSkuList3", e);
                        // ApiException is not wrapped again by the outer handler, which logs it
                        // and rethrows it unchanged.
                        throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3", e);
                    }
                    updateRsSkuDomainNew(rsSkuDomainNew);
                    logger.info(SYS_CODE + ".sendSaveExGoods.rsSkuDomainNew", rsSkuDomainNew.getSkuCode());
                } else {
                    //相同商品款重新保存
                    skuMapStr = new HashMap<>();
                    skuMapStr.put("goodsNo", rsSkuReDomain.getGoodsNo());
                    skuMapStr.put("tenantCode", ComConstants.tenantCode);
                    List<RsSkuReDomain> lists = querySkuPages(skuMapStr);
                    if (CollectionUtils.isEmpty(lists)) {
                        logger.error(SYS_CODE + ".sendSaveExcelBusGoods.querySkuPages.Exception", "通过goodsno查询失败" + rsSkuReDomain.getGoodsNo());
                        throw new RuntimeException( rsResourceGoodsDomain.getBrandCode() + "通过goodsno查询失败" + rsSkuReDomain.getGoodsNo());
                    }
                    logger.info(SYS_CODE + ".sendSaveExGoods.goodsNo", rsSkuReDomain.getGoodsNo());
                    // Every stored sku with this skuNo, in any channel, is de-listed and then
                    // deleted by id in one call; de-list errors are swallowed so the deletion
                    // always gets its full id list.
                    if (!CollectionUtils.isEmpty(list)) {
                        List<Integer> skuIds = new ArrayList<>();
                        for (RsSkuReDomain rsSkuReDomaindel : list) {
                            try {
                                sendUpdateSoldOutBatchSku(rsSkuReDomaindel);
                                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSkugoodsNo", rsSkuReDomaindel.getSkuNo());
                            } catch (Exception e) {}
                            skuIds.add(rsSkuReDomaindel.getSkuId());
                        }
                        deleteskuList(skuIds);
                        logger.info(SYS_CODE + ".sendSaveExGoods.skuIds", skuIds);
                    }

                    // Scope entries are reconciled here by the stored sku's skuNo, which equals
                    // the incoming one since the lookup was by skuNo; removed channels only lose
                    // their entry, because the skus themselves were already deleted.
                    Map<String, Object> batchSaveUpMap = new HashMap<String, Object>() {
                        {
                            put("dgoodsScopelistValue", rsSkuReDomain.getSkuNo());
                            put("tenantCode", ComConstants.tenantCode);
                        }
                    };
                    Map<String, Object> batchSaveUpMap1 = new HashMap<>();
                    batchSaveUpMap1.put("map", JsonUtil.buildNormalBinder().toJson(batchSaveUpMap));
                    SupQueryResult<DisDgoodsScopelistDomain> supQueryResult = sendReSupObject("dis.dgoods.queryDgoodsScopelistPage", batchSaveUpMap1, DisDgoodsScopelistDomain.class);
                    if (supQueryResult != null && CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain", batchSaveUpMap.toString());
                        // When no entry is stored, the entries saved in this branch are those held
                        // on the stored sku object, while the set comparison below uses the
                        // entries of the incoming first sku.
                        for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuReDomain.getDisDgoodsScopelistDomains()) {
                            saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                        }
                    } else if (supQueryResult != null && !CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain2", batchSaveUpMap.toString());
                        Set<String> oldCollect = supQueryResult.getList().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        Set<String> newCollect = rsSkuDomain1.getDisDgoodsScopelistDomains().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        Set<String> oldCollect1 = new HashSet<>(oldCollect);
                        Set<String> newCollect1 = new HashSet<>(newCollect);
                        oldCollect1.removeAll(newCollect1);
                        logger.info(SYS_CODE + ".sendSaveExGoods.oldCollect1", oldCollect1.toString());
                        if (oldCollect1 != null && oldCollect1.size() > 0) {
                            for (String s1 : oldCollect1) {
                                Map<String, Object> map = new HashMap<String, Object>() {{
                                    put("dgoodsScopelistId", supQueryResult.getList().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0).getDgoodsScopelistId());
                                }};
                                // Each channel missing from the incoming entries loses its stored
                                // scope entry through the delete API, keyed by the id of the first
                                // stored entry with that channel code.
                                internalInvoke("dis.dgoods.deleteDgoodsScopelist", map);
                            }
                        }
                        Set<String> oldCollect2 = new HashSet<>(oldCollect);
                        Set<String> newCollect2 = new HashSet<>(newCollect);
                        newCollect2.removeAll(oldCollect2);
                        logger.info(SYS_CODE + ".sendSaveExGoods.newCollect2", newCollect2.toString());
                        if (newCollect2 != null && newCollect2.size() > 0) {
                            for (String s1 : newCollect2) {
                                DisDgoodsScopelistDomain disDgoodsScopelistDomain1 = rsSkuDomain1.getDisDgoodsScopelistDomains().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0);
                                saveDgoodsScopelistBatch(disDgoodsScopelistDomain1);
                            }
                        }
                    } else {
                        logger.error(SYS_CODE + ".sendSaveExGoods.queryDgoodsScopelistPage12.map", batchSaveUpMap);
                    }
                    // The goods is looked up by the incoming goods number in the local channel:
                    // when found only the sku is attached, using the goods from checkResourceGoods
                    // at the start of this branch, otherwise the whole goods is saved.
                    skuMapStr = new HashMap<>();
                    skuMapStr.put("goodsNo", rsSkuDomain1.getGoodsNo());
                    skuMapStr.put("tenantCode", ComConstants.tenantCode);
                    skuMapStr.put("channelCode", ComConstants.channelCode);
                    QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult = queryRsResourceGoodsPage(skuMapStr);
                    if (rsResourceGoodsReDomainQueryResult != null && !CollectionUtils.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
                        //商品已经存记录不保存商品
                        saveSku(rsResourceGoodsDomain, goodsDomain, rsSkuDomain1);
                    } else {
                        saveEsResourceGoodsDomains(rsResourceGoodsDomain);
                    }
                }
            }
            //如果已经下架了，下架本地的所有关联商品
            if ("1".equals(rsSkuDomain1.getGoodsSale().toString())) {
                List<Integer> skuIds = new ArrayList<>();
                for (RsSkuReDomain rsSkuReDomaindel : list) {
                    try {
                        sendUpdateSoldOutBatchSku(rsSkuReDomaindel);
                    } catch (Exception e) {}
                    // Local-channel skus are de-listed but kept, so only skus held in other
                    // channels are removed here.
                    if (!rsSkuReDomaindel.getChannelCode().equals(ComConstants.channelCode)){
                        skuIds.add(rsSkuReDomaindel.getSkuId());
                    }
                }
                try {
                    deleteskuList(skuIds);
                } catch (Exception e) {
                    return null;
                }
                return null;
            }
            if (null == list) {
                return null;
            }
            //下面为商品上架
            //本地是否有商品
            List<RsSkuReDomain> collect = list.stream().filter(u -> u.getChannelCode().equals(ComConstants.channelCode)).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)) {
                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku3.null1",rsSkuDomain1.getSkuNo());
                return null;
            }
            RsSkuReDomain rsSkuReDomain2 = collect.get(0);
            // The local sku must already have been listed, meaning dataOpbillstate 1; a null or
            // any other state returns null, so a sku never listed before stays off shelf.
            if (rsSkuReDomain2.getDataOpbillstate() == null || rsSkuReDomain2.getDataOpbillstate().intValue() != 1) {
                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku2.null1",rsSkuDomain1.getSkuNo());
                return null;
            }
             // The local sku is read again after the updates above, so the object handed back
             // reflects the saved state rather than the copy taken before the changes.
             skuMapStr = new HashMap<>();
            skuMapStr.put("skuNo", rsSkuDomain1.getSkuNo());
            skuMapStr.put("tenantCode", ComConstants.tenantCode);
            skuMapStr.put("channelCode", ComConstants.channelCode);
            List<RsSkuReDomain> lists = querySkuPages(skuMapStr);
            if (CollectionUtils.isEmpty(lists)){
                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku1.null",rsSkuDomain1.getSkuNo());
                return null;
            }
            try {
                // sendUpdateSoldOutBatchSku is called on the reread sku with any error swallowed;
                // the returned sku is the one callers such as saveU9Resource later pass to
                // sendUpdateShelveBatchSku.
                sendUpdateSoldOutBatchSku(lists.get(0));
            } catch (Exception e) {}
            logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku",lists.get(0).getSkuNo());
            return lists.get(0);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExGoods.e",rsResourceGoodsDomain.getSkuNo(), e);
            throw e;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExGoods.e1",rsResourceGoodsDomain.getSkuNo(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Attaches one sku to stored goods: missing spec values are created under the stored goods
     * code, scope entries are saved for every sku in the incoming list, then the first sku is
     * saved with the stored goods code, spu code and goods number.
     */
    private void saveSku(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsDomain oldRsResourceGoodsDomain, RsSkuDomain rsSkuDomain1) throws Exception{
        //判断规格id是不是都创建了，如果没有创建，创建一下
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            Map<String ,Object> paramsMap = new HashMap<>();
            // The same filter map is reused for every spec value, and only specValueValue changes
            // between iterations, so the query matches by value under this goods code and tenant.
            paramsMap.put("specValueBillno",oldRsResourceGoodsDomain.getGoodsCode());
            paramsMap.put("tenantCode",oldRsResourceGoodsDomain.getTenantCode());
            for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                paramsMap.put("startRow",0);
                paramsMap.put("rows",1);
                QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                //若没有规格则创建规格
                if (null != rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){continue;}
                rsSpecValueDomain.setSpecValueBillno(oldRsResourceGoodsDomain.getGoodsCode());
                rsSpecValueDomain.setTenantCode(oldRsResourceGoodsDomain.getTenantCode());
                rsSpecValueDomain.setSpuCode(oldRsResourceGoodsDomain.getSpuCode());
                rsSpecValueDomainList.add(rsSpecValueDomain);
            }
            if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                saveSpecValueList(rsSpecValueDomainList);
            }
        }

        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                //保存商品范围
                for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuDomain.getDisDgoodsScopelistDomains()) {
                    saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                }
            }
        }
        // The sku takes the stored goods code and spu code so it lands under that goods;
        // goodsOldcode is set to -1 and the stored goods number becomes the sku's goods eocode.
        rsSkuDomain1.setGoodsCode(oldRsResourceGoodsDomain.getGoodsCode());
        rsSkuDomain1.setGoodsOldcode("-1");
        rsSkuDomain1.setSpuCode(oldRsResourceGoodsDomain.getSpuCode());
        rsSkuDomain1.setGoodsEocode(oldRsResourceGoodsDomain.getGoodsNo());
        saveRsSkuDomain(rsSkuDomain1);
    }


    /**
     * Scope entries for every sku are saved before the goods itself; a failure at any step is
     * logged with the full goods JSON and rethrown as a RuntimeException naming the skuNo, with
     * the original exception only in the log.
     */
    private void saveEsResourceGoodsDomains(RsResourceGoodsDomain rsResourceGoodsDomain){
        try {
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                    //保存商品范围
                    for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuDomain.getDisDgoodsScopelistDomains()) {
                        saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                    }
                }
            }
            saveEsResourceGoodsDomainU9(rsResourceGoodsDomain);
        }catch (Exception e){
            logger.error(SYS_CODE+".sendSaveExGoodsSpu.rsResourceGoodsDomain.Exception1",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain),e);
            throw new RuntimeException(rsResourceGoodsDomain.getSkuNo()+"数据"+rsResourceGoodsDomain.getSkuNo()+"添加异常");
        }
    }

    /**
     * 新增颜色后台分类
     * @param rsResourceGoodsDomain
     */
    private void saveRsClasstreeColor(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Uses the first sku's show number as a color name: a color entry is created under that
        // sku's class tree only when the query returns an empty list, while a null query result
        // skips the save.
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();
        if (CollectionUtils.isEmpty(rsSkuDomainList) || StringUtils.isBlank(rsSkuDomainList.get(0).getGoodsShowno())){
            return;
        }
        RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
        Map<String,Object> map = new HashMap<>();
        map.put("colorName",rsSkuDomain.getGoodsShowno());
        map.put("classtreeCode",rsSkuDomain.getClasstreeCode());
        QueryResult<RsClasstreeColorReDomain> rsClasstreeColorReDomainQueryResult = queryRsClasstreeColorPage(map);
        if (rsClasstreeColorReDomainQueryResult != null && CollectionUtils.isEmpty(rsClasstreeColorReDomainQueryResult.getList())){
            RsClasstreeColorDomain rsClasstreeColorDomain = new RsClasstreeColorDomain();
            rsClasstreeColorDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
            rsClasstreeColorDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
            rsClasstreeColorDomain.setColorName(rsSkuDomain.getGoodsShowno());
            rsClasstreeColorDomain.setTenantCode(ComConstants.tenantCode);
            saveRsClasstreeColor(rsClasstreeColorDomain);
        }
    }

    /**
     * Returns the code from the router, the failure text 新增后台分类失败 when that code is blank or the
     * call throws, and null for a null domain; callers have to test the returned text, since no
     * exception reaches them.
     */
    protected String saveRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) {
        if (null == rsClasstreeColorDomain) {
            logger.error(SYS_CODE +".saveRsClasstreeColor.null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rsClasstreeColorDomain",JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeColorDomain));
        String classTreeCode = "";
        try {
            classTreeCode= internalInvoke("rs.rsClasstreeColor.saveRsClasstreeColor",map);
            if (!StringUtils.isBlank(classTreeCode)) {return classTreeCode;}
            logger.error(SYS_CODE +".saveRsClasstreeColor.classTreeCode","classTreeCode:"+classTreeCode+",请求参数rsClasstreeDomain:"+JsonUtil.buildNormalBinder().toJson(rsClasstreeColorDomain));
            return "新增后台分类失败";
        } catch (Exception e) {
            logger.error(SYS_CODE +".saveRsClasstreeColor.新增后台分了失败",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsClasstreeColorDomain),e);
            return "新增后台分类失败";
        }
    }

    /**
     * Wraps the filters as JSON under the key map and returns the paged color entries from the
     * router; a null filter map is logged and returns null without any call.
     */
    protected QueryResult<RsClasstreeColorReDomain> queryRsClasstreeColorPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE +".querySpecValuePage.map");
            return null;
        }
        Map<String, Object> paramMap= new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("rs.rsClasstreeColor.queryRsClasstreeColorPage", paramMap, RsClasstreeColorReDomain.class);
    }


    /**
     * 新增价格分类
     * @param goodsDomain
     * @param rsSkuDomain
     */
    private void addPriceCategory(RsResourceGoodsReDomain goodsDomain, RsSkuDomain rsSkuDomain) throws Exception{
        // Runs only when the sku has both a skuRemark and a goodsWeightstr; checkPriceCategory
        // returns a code or a failure text, and only a result exactly equal to 分类 makes this
        // throw.
        if(StringUtils.isBlank(rsSkuDomain.getSkuRemark()) || StringUtils.isBlank(rsSkuDomain.getGoodsWeightstr())){
            return;
        }
        String msg =checkPriceCategory(goodsDomain);
        if ("分类".equals(msg)) {
            logger.error(SYS_CODE + ".checkGoodsClass.msg", "新增价格分类失败,rsResourceGoodsDomain： " + JsonUtil.buildNormalBinder().toJson(goodsDomain));
            throw new RuntimeException(msg);
        }
    }



    /**
     * Builds a top-level class tree entry (parent -1, last 1, type 9) from the goods' shop code
     * and name, checks its fields, and returns the stored code, creating the entry only when none
     * exists for that code, tenant, channel and type 9.
     */
    private String checkPriceCategory(RsResourceGoodsDomain rsResourceGoodsDomain){
        //新增后台分类
        RsClasstreeDomain rsClasstreeDomain = buildClassTreeeForPriceCategory(rsResourceGoodsDomain, "-1", "1", "9");
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendSaveExClass.msg");
            return "价格后台分类校验出错";
        }
        String code = "";
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeCode(), rsClasstreeDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode(),"9");
        if (classtreeDomain==null) {
            code = saveRsClasstree(rsClasstreeDomain);
        }else{
            code = classtreeDomain.getClasstreeCode();
        }
        return code;
    }

    /**
     * Prepares the spec values for a goods update: the page query asks for at most one stored
     * value under the goods code (rows 1), and when one exists it is appended to the goods' own
     * list, which is then cut down to the values not yet stored.
     */
    private void buildSpecValueListForSkuModify(RsResourceGoodsDomain oldRsResourceGoodsReDomain) throws Exception{
        Map<String, Object> specParamsMap = new HashMap<>();
        specParamsMap.put("specValueBillno",oldRsResourceGoodsReDomain.getGoodsCode());
        specParamsMap.put("tenantCode",oldRsResourceGoodsReDomain.getTenantCode());
        specParamsMap.put("startRow",0);
        specParamsMap.put("rows",1);
        QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResultOld = querySpecValuePage(specParamsMap);
        List<RsSpecValueDomain> allRsSpecValueDomainList = new ArrayList<>();
        //已有规格值时与传入的规格值合并
        if(null != rsSpecValueReDomainQueryResultOld && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResultOld.getList())){
            // The goods' own list object is extended in place, so until it is replaced at the end
            // the goods holds both its values and the copied stored one.
            List<RsSpecValueDomain> rsSpecValueDomainList = oldRsResourceGoodsReDomain.getRsSpecValueDomainList();
            for (RsSpecValueReDomain rsSpecValueReDomain : rsSpecValueReDomainQueryResultOld.getList()) {
                RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValueReDomain);
                rsSpecValueDomainList.add(rsSpecValueDomain);
            }
            allRsSpecValueDomainList=rsSpecValueDomainList;
        }
        // Only reached when a stored value was found; with none, the goods keeps its spec value
        // list exactly as it came in.
        if(ListUtil.isNotEmpty(allRsSpecValueDomainList)){//已经有规格，直接处理
            Map<String ,Object> paramsMap = new HashMap<>();
            paramsMap.put("specValueBillno",oldRsResourceGoodsReDomain.getGoodsCode());
            paramsMap.put("tenantCode",oldRsResourceGoodsReDomain.getTenantCode());
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            // Each value is checked by spec name and value under this goods code and tenant;
            // values already stored are dropped, the rest get bill number, tenant and spu code
            // stamped on them.
            for (RsSpecValueDomain rsSpecValueDomain : allRsSpecValueDomainList) {
                paramsMap.put("specName",rsSpecValueDomain.getSpecName());
                paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                paramsMap.put("startRow",0);
                paramsMap.put("rows",1);
                QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                //若没有规格则创建规格
                if (null != rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){continue;}
                rsSpecValueDomain.setSpecValueBillno(oldRsResourceGoodsReDomain.getGoodsCode());
                rsSpecValueDomain.setTenantCode(oldRsResourceGoodsReDomain.getTenantCode());
                rsSpecValueDomain.setSpuCode(oldRsResourceGoodsReDomain.getSpuCode());
                rsSpecValueDomainList.add(rsSpecValueDomain);
            }
            // The list is replaced by the values still to be saved; nothing is saved here, and
            // updateEsResourceGoodsDomainU9 later receives the goods carrying this list.
            oldRsResourceGoodsReDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
        }

    }

    /**
     * Saves the given spec values that are not yet stored under the goods code, matching by spec
     * code and value; the domains kept are changed in place with bill number, tenant and spu code
     * before the single batch save.
     */
    private void saveSpecValueListForSkuAdd(RsResourceGoodsReDomain goodsDomain, List<RsSpecValueDomain> rsSpecValueDomainList) throws Exception{
        if (ListUtil.isNotEmpty(rsSpecValueDomainList)) {
            List<RsSpecValueDomain> rsSpecValueDomainListForSkuAdd = new ArrayList<>();
            Map<String ,Object> paramsMap = new HashMap<>();
            paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
            paramsMap.put("tenantCode",goodsDomain.getTenantCode());
            for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
                paramsMap.put("specCode",rsSpecValueDomain.getSpecCode());
                paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                paramsMap.put("startRow",0);
                paramsMap.put("rows",1);
                QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                //若没有规格则创建规格
                if (null != rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){continue;}
                rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                rsSpecValueDomainListForSkuAdd.add(rsSpecValueDomain);
            }
            if(ListUtil.isNotEmpty(rsSpecValueDomainListForSkuAdd)){
                saveSpecValueList(rsSpecValueDomainListForSkuAdd);
            }
        }
    }


    /**
     * 商品范围不存在时单条保存
     * @param disDgoodsScopelistDomain
     */
    private void saveDgoodsScopelistBatch(DisDgoodsScopelistDomain disDgoodsScopelistDomain){
        // Saves one scope entry unless one with the same value, channel and tenant already exists;
        // a null query result counts as not found and leads to a save, which goes through the
        // batch API with a one-element list.
        Map<String, Object> batchSaveUpMap = new HashMap<String, Object>() {{
            put("dgoodsScopelistValue", disDgoodsScopelistDomain.getDgoodsScopelistValue());
            put("channelCode", disDgoodsScopelistDomain.getChannelCode());
            put("tenantCode", disDgoodsScopelistDomain.getTenantCode());
        }};
        Map<String, Object> batchSaveUpMap1 = new HashMap<>();
        batchSaveUpMap1.put("map", JsonUtil.buildNormalBinder().toJson(batchSaveUpMap));
        SupQueryResult<DisDgoodsScopelistDomain> supQueryResult = sendReSupObject("dis.dgoods.queryDgoodsScopelistPage", batchSaveUpMap1, DisDgoodsScopelistDomain.class);
        if(supQueryResult!=null&&!CollectionUtils.isEmpty(supQueryResult.getList())){return;}
        List<DisDgoodsScopelistDomain> list = new ArrayList<>();
        list.add(disDgoodsScopelistDomain);
        batchSaveUpMap = new HashMap<String, Object>() {{
            put("disDgoodsScopelistDomainList", JsonUtil.buildNormalBinder().toJson(list));
        }};
        internalInvoke("dis.dgoods.saveDgoodsScopelistBatch", batchSaveUpMap);
    }


    /**
     * Records a failed item: earlier logs for the same item code and client type are read across
     * tenants, the first one gets updateLogState with 4, and a new log is saved whose message is
     * the item's JSON and whose clientExecuteMethod holds the memo text.
     */
    private void saveLogError(InternalRouter internalRouter, ResourceGoodsU9 goodsU9, String clientType, String tenantCode, String clientExecuteMethod, String memo) {
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("userCode", goodsU9.getItemCode());
        logMap.put("clientType", clientType);
        Map<String, Object> logParamMap = new HashMap<>();
        logParamMap.put("map", JsonUtil.buildNormalBinder().toJson(logMap));
        // The lookup goes through internalInvoke while the final save uses the router passed in;
        // both carry their data as JSON under a single key.
        String logStr = internalInvoke("log.log.queryErrorLogPage", logParamMap);
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(logStr, SupQueryResult.class);
        List<LogErrorLog> logList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), LogErrorLog.class);
        logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logList", JsonUtil.buildNormalBinder().toJson(logList));
        LogErrorLogDomain logErrorLogDomain = new LogErrorLogDomain();
        logErrorLogDomain.setTenantCode(tenantCode);
        logErrorLogDomain.setUserCode(goodsU9.getItemCode());
        logErrorLogDomain.setClientType(clientType);
        logErrorLogDomain.setClientExecuteMethod(memo);
        logErrorLogDomain.setErrorLogMessage(JsonUtil.buildNonDefaultBinder().toJson(goodsU9));
        if (!ListUtil.isEmpty(logList)) {
            LogErrorLog logErrorLog = logList.get(0);
            updateLogState(logErrorLog, 4, null);
        }
        logMap = new HashMap<String, Object>() {{
            put("logErrorLogDomain", JsonUtil.buildNormalBinder().toJson(logErrorLogDomain));
        }};
        internalRouter.inInvoke("log.log.saveErrorLog", logMap);
    }

    /**
     * Walks the three front class levels and stops at the first result containing 分类, returning a
     * message that names the failed level; an empty string means all three levels passed.
     */
    private String checkGoodsClass(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> classTreeMap, List<RsSkuDomain> rsSkuDomainList) {
        String result = "";
        //1-校验并保存前台一级分类
        String oneGoodsClassCode = this.checkAndAddGoodsClass(rsResourceGoodsDomain, "-1", "1", "1", classTreeMap, null);
        if (oneGoodsClassCode.contains("分类")) {
            logger.error(SYS_CODE + ".checkGoodsClass.oneGoodsClassCode", "新增一级前台分类失败,分类名称：" + rsResourceGoodsDomain.getOneClasstreeShopname());
            return "新增一级前台分类失败,分类名称：" + rsResourceGoodsDomain.getOneClasstreeShopname();
        }

        //2-校验并保存前台二级分类
        oneGoodsClassCode = rsResourceGoodsDomain.getClassificationCode1();
        String twoGoodsClassCode = this.checkAndAddGoodsClass(rsResourceGoodsDomain, oneGoodsClassCode, "1", "2", classTreeMap, null);
        if (twoGoodsClassCode.contains("分类")) {
            logger.error(SYS_CODE + ".checkGoodsClass.twoGoodsClassCode", "新增二级前台分类失败,分类名称：" + rsResourceGoodsDomain.getSecondClasstreeShopname());
            return "新增二级前台分类失败,分类名称：" + rsResourceGoodsDomain.getSecondClasstreeShopname();
        }
        //3-校验并保存前台三级分类
        twoGoodsClassCode = rsResourceGoodsDomain.getClassificationCode2();
        String classtreeShopcode = this.checkAndAddGoodsClass(rsResourceGoodsDomain, twoGoodsClassCode, "0", "3", classTreeMap, rsSkuDomainList);
        if (classtreeShopcode.contains("分类")) {
            logger.error(SYS_CODE + ".checkGoodsClass.classtreeShopcode", "新增三级前台分类失败,分类名称：" + rsResourceGoodsDomain.getClasstreeShopcode());
            return "新增三级前台分类失败,分类名称：" + rsResourceGoodsDomain.getClasstreeShopcode();
        }

        return result;
    }


    /**
     * For each dgoods of channel type 11, builds the class for that channel, checks its fields,
     * requires the parent (unless -1) to exist in the same channel, and saves the class only when
     * its eocode is absent there. The first failing channel stops the loop, leaving classes
     * already saved for earlier channels in place.
     */
    private String checkAndAddGoodsClass(RsResourceGoodsDomain rsResourceGoodsDomain, String goodsClassParentCode, String goodsClassLast, String level, Map<String, Object> classTreeMap, List<RsSkuDomain> rsSkuDomainList) {
        String result = "";

        List<DisDgoods> disDgoods = queryDisGoodsPage(rsResourceGoodsDomain.getTenantCode());
        if (null == disDgoods) {
            return "前台分类校验出错,disDgoods is null,请初始化disDgoods信息";
        }
        //循环处理多渠道分类
        for (DisDgoods disDgoods1 : disDgoods) {
            //1.拼装基础分类
            RsGoodsClassDomain rsGoodsClassDomain = this.buildGoodsClass(rsResourceGoodsDomain, goodsClassParentCode, goodsClassLast, "0", level, classTreeMap);
            // The dgoods channel replaces the goods' channel set by buildGoodsClass, so each pass
            // looks up and saves the class in that dgoods' channel.
            rsGoodsClassDomain.setChannelCode(disDgoods1.getChannelCode());
            rsGoodsClassDomain.setChannelName(disDgoods1.getChannelName());

            //2.校验参数
            if (rsGoodsClassDomain == null) {
                logger.error(SYS_CODE + ".checkAndAddGoodsClass.rsGoodsClassDomain");
                return "error";
            }
            String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExClass.msg");
                return "前台分类校验出错";
            }
            if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
                //获取上级分类
                RsGoodsClassDomain rsGoodsClassDomainByCode = getRsGoodsClassByCodeAndChannelCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode(), rsGoodsClassDomain.getChannelCode());
                if (rsGoodsClassDomainByCode == null) {
                    return "前台上级分类不存在！";
                }

            }
            //查询当前分类是否已存在，不存在才新增
            RsGoodsClassDomain rsGoodsClassDomainByCode = getRsGoodsClassByCodeAndChannelCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode(), rsGoodsClassDomain.getChannelCode());
            // Existence is checked by the class eocode, which buildGoodsClass also copies into
            // goodsClassCode, so a rerun finds the class it saved earlier and does not save it
            // again.
            if (rsGoodsClassDomainByCode == null) {
                saveRsGoodsClassU9(rsGoodsClassDomain);
            }

        }


        return result;
    }


    /**
     * level picks the name and code pair: 1 uses classification 1, 2 uses classification 2, 3 uses
     * the goods' class tree, and any other value leaves both null. The goodsClassType argument is
     * set and then overwritten with 0 at the end.
     */
    private RsGoodsClassDomain buildGoodsClass(RsResourceGoodsDomain rsResourceGoodsDomain, String goodsClassParentCode, String goodsClassLast, String goodsClassType, String level, Map<String, Object> classTreeMap) {
        RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
        rsGoodsClassDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsGoodsClassDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsGoodsClassDomain.setGoodsClassParentcode(goodsClassParentCode);
        rsGoodsClassDomain.setGoodsClassLast(goodsClassLast);
        rsGoodsClassDomain.setGoodsClassType(goodsClassType);

        if ("1".equals(level)) {
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClassificationName1());
            rsGoodsClassDomain.setGoodsClassEocode(rsResourceGoodsDomain.getClassificationCode1());

        } else if ("2".equals(level)) {
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClassificationName2());
            rsGoodsClassDomain.setGoodsClassEocode(rsResourceGoodsDomain.getClassificationCode2());
        } else if ("3".equals(level)) {
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClasstreeName());
            rsGoodsClassDomain.setGoodsClassEocode(rsResourceGoodsDomain.getClasstreeCode());
        }

        // goodsClassCode and classtreeCode both copy the eocode chosen above, so front class, back
        // class and external code share one value.
        rsGoodsClassDomain.setGoodsClassCode(rsGoodsClassDomain.getGoodsClassEocode());

        rsGoodsClassDomain.setClasstreeCode(rsGoodsClassDomain.getGoodsClassCode());


        rsGoodsClassDomain.setGoodsClassHide("0");
        rsGoodsClassDomain.setGoodsClassType("0");

        return rsGoodsClassDomain;
    }


    /**
     * Static pool shared by all instances; with an unbounded LinkedBlockingQueue a
     * ThreadPoolExecutor never grows past its 16 core threads, because extra tasks wait in the
     * queue instead of starting the up to 32 threads allowed.
     */
    private static ThreadPoolExecutor itemThreadPoolExecutor;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(16, 32, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        itemThreadPoolExecutor = threadPoolExecutor;
    }

    /**
     * Returns the current local time minus the given minutes in the default time zone;
     * sendInitialAndBusGoods passes 1500, which is 25 hours back.
     */
    private LocalDateTime getInstantTime(Integer instantMins) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime sevenMinutesAgo = now.minusMinutes(instantMins);

        return sevenMinutesAgo;
    }


    @Override
    public String sendInitialAndBusGoods(String tenantCode, String type, String date) {
        // type init pages through all sales-enabled items created after date; any other type, null
        // included, pulls items created or modified after date, or after 25 hours ago when date is
        // blank, in one pass.
        LocalDateTime args = null;
        String sql = null;
        //查询U9商品数据
        List<ResourceGoodsU9> resourceGoodsU9 = new ArrayList<>();
        //查询渠道信息
        List<DisDgoods> disDgoods = this.queryDisGoodsPage(ComConstants.tenantCode);
        if (null == disDgoods || ListUtil.isEmpty(disDgoods)) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryDisGoodsPage", "disDgoods is null");
            throw new RuntimeException("disDgoods为空");
        }
        //查询所有渠道
        List<DisChannelReDomain> disChannelReDomains = queryChannelPage(ComConstants.tenantCode);
        if (CollectionUtils.isEmpty(disChannelReDomains)) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryChannelPage", "queryChannelPage is null");
            throw new RuntimeException("queryChannelPage为空");
        }

        try {
            if ("init".equals(type)) {
                // date must match yyyy-MM-dd HH:mm:ss; a null or malformed date throws inside the
                // try and reaches the caller as the ApiException 查询视图有问题.
                args = getLocalDateTime(date);
                int pageIndex = 1;
                // Rows are paged by RowNum ordered by CreatedOn. Page 1 asks for rows 1 to 2000
                // and page 2 for rows 2001 to 4000. BETWEEN includes both ends, so the pages do not
                // overlap.
                int pageSize = 2000;
                // The loop ends only through the return on an empty page; saveU9Resource waits for
                // every task of a page, so pages are saved strictly one after another.
                while (true) {
                    // Rows need org 001, both a Prv18 and a Prv10 code with non-empty names (a
                    // NULL name also fails != ''), sales enabled, and a creation time after the
                    // cutoff; ROW_NUMBER over CreatedOn gives the page order.
                    sql = "WITH NumberedRows AS (\n" +
                            "            SELECT\n" +
                            "            *,\n" +
                            "            ROW_NUMBER ( ) OVER ( ORDER BY CreatedOn ASC ) AS RowNum \n" +
                            "            FROM\n" +
                            "            CJ_V_Itemmaster \n" +
                            "            WHERE\n" +
                            "            OrgCode = '001' \n" +
                            "            AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                            "            AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                            "            AND IsSalesEnable = 1\n" +
                            "            AND CreatedOn > ? \n" +
                            "            ) SELECT\n" +
                            "            * \n" +
                            "            FROM\n" +
                            "            NumberedRows \n" +
                            "            WHERE\n" +
                            "            RowNum BETWEEN ? \n" +
                            "            AND ?;";

                    logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.sql", sql);
                    // The cutoff binds the first placeholder and the page bounds the other two.
                    resourceGoodsU9 = SqlServerUtils.getForList11(sql, args, (pageIndex - 1) * pageSize + 1, pageIndex * pageSize);
                    if (CollectionUtils.isEmpty(resourceGoodsU9)) {
                        return "success";
                    }
                    pageIndex += 1;
                    // pageIndex moves on before the save; item failures are written to the error
                    // log inside the tasks, so one bad row does not stop paging.
                    this.saveU9Resource(resourceGoodsU9, disDgoods, disChannelReDomains);
                }

            } else {
                // A blank date falls back to 25 hours before now, so each incremental run looks
                // back over a full day plus one hour.
                if (StringUtils.isBlank(date)) {
                    args = getInstantTime(1500);
                } else {
                    args = getLocalDateTime(date);
                }

                // Unlike the init query this one does not filter on IsSalesEnable, so items not
                // enabled for sale are pulled as well and go through the same save.
                sql = "SELECT\n" +
                        "                    *\n" +
                        "                        FROM\n" +
                        "                        CJ_V_Itemmaster \n" +
                        "                        WHERE\n" +
                        "                        OrgCode = '001' \n" +
                        "                        AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                        "                        AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                        "                        AND CreatedOn > ? ";

                List<ResourceGoodsU9> resourceGoodsU91 = SqlServerUtils.getForU9SkuList(sql, args);
                if (!CollectionUtils.isEmpty(resourceGoodsU91)) {
                    resourceGoodsU9.addAll(resourceGoodsU91);
                }

                // A second query picks up rows modified since the same time. An item both created
                // and modified in the window appears in both lists but is kept only once.
                sql = "SELECT\n" +
                        "\t*\n" +
                        "\t\n" +
                        "FROM\n" +
                        "\tCJ_V_Itemmaster \n" +
                        "WHERE\n" +
                        "\tOrgCode = '001' \n" +
                        "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                        "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                        "\tAND ModifiedOn > ?";

                List<ResourceGoodsU9> resourceGoodsU92 = SqlServerUtils.getForU9SkuList(sql, args);
                if (!CollectionUtils.isEmpty(resourceGoodsU92)) {
                    // itemCodes starts with the codes of created rows; Set.add returns false for a
                    // code already present, which drops rows both created and modified and also
                    // repeated codes within the modified list.
                    Set<String> itemCodes = resourceGoodsU9.stream().map(ResourceGoodsU9::getItemCode).collect(Collectors.toSet());
                    for (ResourceGoodsU9 goodsU9 : resourceGoodsU92) {
                        if (itemCodes.add(goodsU9.getItemCode())) {
                            resourceGoodsU9.add(goodsU9);
                        }
                    }
                }

                //入库
                this.saveU9Resource(resourceGoodsU9, disDgoods, disChannelReDomains);

                // Item failures do not change the result: they end in the error log, so "success"
                // only means both queries ran and every task finished.
                return "success";
            }
        } catch (Exception e) {
            // Any failure in either path, including date parsing and the saves themselves, is
            // logged and replaced by an ApiException with a fixed message and no cause.
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.view", "查询视图有问题" + e);
            throw new ApiException("查询视图有问题");
        }
    }

    /**
     * One pool task per item: saves it through saveResourceGoods and returns the sku to re-list,
     * or null; as an inner class it calls the enclosing service's methods on the same instance.
     */
    class CountmakeReListTask implements Callable<RsSkuReDomain> {
        List<DisChannelReDomain> disChannels;
        ResourceGoodsU9 resourceGoodsU9;
        List<DisDgoods> disDgoods;

        @Override
        public RsSkuReDomain call() throws Exception {
            try {
                RsSkuReDomain rsSkuReDomain =null;
                try {
                    rsSkuReDomain = saveResourceGoods(resourceGoodsU9, disDgoods, disChannels);
                }catch (Exception e){
                    // A save failure is written to the error log with the exception message as
                    // memo and turns into null; if saveLogError itself throws, the outer handler
                    // logs it and still returns null.
                    saveLogError(getInternalRouter(), resourceGoodsU9, "GOODS", ComConstants.tenantCode, "busdata.busRsGoods.sendInitialAndAddBusGoods", e.getMessage());
                    e.printStackTrace();
                   return null;
                }
                return rsSkuReDomain;
            }catch (Exception e){
                logger.error(SYS_CODE+".CountmakeReListTask.Exception",e);
                return null;
            }

        }

        CountmakeReListTask(ResourceGoodsU9 resourceGoodsU9, List<DisDgoods> disDgoods, List<DisChannelReDomain> disChannels) {
            this.disChannels = disChannels;
            this.resourceGoodsU9 = resourceGoodsU9;
            this.disDgoods = disDgoods;
        }
    }

    /**
     * Saves items in parallel on a fixed pool sized to the item count and capped at 100 (2000
     * items get 100 threads, 7 items get 7), waits for all tasks, then re-lists every returned
     * sku.
     */
    private void saveU9Resource(List<ResourceGoodsU9> resourceGoodsU9, List<DisDgoods> disDgoods, List<DisChannelReDomain> disChannels) {
        if (ListUtil.isEmpty(resourceGoodsU9)) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.queryU9", "查询U9商品数据为空");
            return;
        }
        //保存数据
        int num = resourceGoodsU9.size();
        if (num > 100) {
            num = 100;
        }

        List<ListenableFuture<RsSkuReDomain>> futures = new ArrayList<ListenableFuture<RsSkuReDomain>>();
        ListenableFuture<RsSkuReDomain> future = null;
        // A new pool is made for each call; shutdown below still lets submitted tasks finish while
        // refusing new ones, so its threads end once this batch is done.
        ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(num));
        for (ResourceGoodsU9 goodsU9 : resourceGoodsU9) {
            try {
                future = pool.submit(new CountmakeReListTask(goodsU9, disDgoods, disChannels));
                futures.add(future);
            }catch (Exception e){
                logger.error(SYS_CODE+".makeReList.Exception",e);
            }

        }
        pool.shutdown();
        List<RsSkuReDomain> rellist=new ArrayList<>();
        // Results are taken in submission order and get blocks until each task ends; tasks return
        // null instead of throwing on save errors, so the empty catch sees only interruption or
        // execution failures.
        for (ListenableFuture<RsSkuReDomain> futu : futures) {
            try {
                RsSkuReDomain rsSkuReDomain = futu.get();
                if(null !=rsSkuReDomain){
                    rellist.add(rsSkuReDomain);
                }
                logger.error(SYS_CODE+".makeReList.rsSkuReDomain",rsSkuReDomain);
            }catch (Exception e){
            }
        }

        Futures.successfulAsList(futures);
        if (ListUtil.isNotEmpty(rellist)) {
            try {
                // The 500 ms pause runs once before all re-list calls, not between them, and an
                // interruption is only printed.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // 更新上架状态
            for (RsSkuReDomain rsSkuReDomainout : rellist) {
                // Re-listing runs one sku after another on the calling thread, after every save of
                // the batch has finished.
                this.sendUpdateShelveBatchSku(rsSkuReDomainout);
            }
        }
    }


    @Override
    public String sendInitailBusGoodsCompensate(String tenantCode) {
        // Retries goods that failed earlier: GOODS error logs of the tenant with dataState 0 are
        // read with fuzzy matching, each logged item code is pulled again, and the log state is
        // updated after each pull.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendInitailCustomerCompensate.tenantCode", "tenantCode is null");
            return "tenantCode is null";
        }
        // 查询错误日志表中的商品记录
        Map<String, Object> logMap = new HashMap<String, Object>() {{
            put("fuzzy", true);
            put("tenantCode", tenantCode);
            put("clientType", "GOODS");//日志类型
            put("dataState", 0);//数据状态
        }};
        Map<String, Object> logParamMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(logMap));
        }};
        logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logParamMap", JsonUtil.buildNormalBinder().toJson(logParamMap));
        String logStr = internalInvoke("log.log.queryErrorLogPage", logParamMap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(logStr, SupQueryResult.class);
        List<LogErrorLog> logList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), LogErrorLog.class);
        logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logList", JsonUtil.buildNormalBinder().toJson(logList));
        if (ListUtil.isEmpty(logList)) {
            logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logList", JsonUtil.buildNormalBinder().toJson(logList));
            return "logList is null，没有待补偿的新增记录";
        }
        // 处理错误日志表记录
        for (LogErrorLog logErrorLog : logList) {
            // The log's userCode holds the item code written by saveLogError; a failure of the
            // whole pull, such as no row in the view, throws and stops the loop, leaving later
            // logs unchanged.
            this.pullSkuBySkuNo(logErrorLog.getUserCode());
            updateLogState(logErrorLog, logErrorLog.getDataState(), 4);
        }
        return makeSuccessReturn("SUCCESS");
    }

    @Override
    public String pullSkuBySkuNo(String skuNo){
        // A comma selects the batch pull, so "A,B" queries itemCode IN (?,?) while "A" uses the
        // single-row query; codes are not trimmed, and a blank value throws ApiException.
        if(StringUtils.isBlank(skuNo)){
            logger.error(SYS_CODE + ".pullSkuBySkuNo.skuNo", "skuNo为空");
            throw new ApiException("skuNo为空");
        }
        if(skuNo.contains(",")){
            pullSkuBySkuNoBatchSave(Arrays.asList(skuNo.split(",")));
        }else{
            pullSkuBySkuNoSave(skuNo);
        }
        return "success";
    }

    /**
     * Batch pull: needs channel-type-11 dgoods and channels, queries all given codes in one
     * statement without the IsSalesEnable filter, saves matches one by one on this thread, and
     * re-lists the returned skus after a pause.
     */
    private void pullSkuBySkuNoBatchSave(List<String> skuNoList) {
        List<DisDgoods> disDgoods = queryDisGoodsPage(ComConstants.tenantCode);
        if (null != disDgoods && !ListUtil.isEmpty(disDgoods)) {
            List<DisChannelReDomain> disChannelReDomains = queryChannelPage(ComConstants.tenantCode);
            if (CollectionUtils.isEmpty(disChannelReDomains)) {
                logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryChannelPage", "queryChannelPage is null");
                throw new RuntimeException("queryChannelPage为空");
            }

            String sql = "SELECT\n" +
                    "\t* \n" +
                    "FROM\n" +
                    "\tCJ_V_Itemmaster \n" +
                    "WHERE\n" +
                    "\tOrgCode = '001' \n" +
                    "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                    "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                    "\tAND itemCode IN (";


            // One placeholder per code: every code but the last adds "?," and the last closes with
            // "? )"; three codes give IN (?,?,? ), bound in list order.
            for (int i = 0; i < skuNoList.size(); i++) {
                if(i==skuNoList.size()-1){
                    sql +=  "? )";
                }else{
                    sql +=  "?," ;
                }

            }

            List<ResourceGoodsU9> resourceGoodsU9 = new ArrayList<>();
            try {
                logger.error(SYS_CODE + ".pullSkuBySkuNoBatchSave.sql", sql+"skuNoList"+JsonUtil.buildNormalBinder().toJson(skuNoList));
                resourceGoodsU9 = SqlServerUtils.getForListBySkuNoBatch(sql, skuNoList);
                logger.error(SYS_CODE + ".pullSkuBySkuNoBatchSave.resourceGoodsU9", resourceGoodsU9.size());
            } catch (Exception e) {
                logger.error(SYS_CODE + ".pullSkuBySkuNo.view", "查询视图有问题" + e);
                throw new ApiException("查询视图有问题");
            }
            // No matching row stops the pull with an ApiException listing the requested codes, so
            // nothing is saved or logged per item.
            if (CollectionUtils.isEmpty(resourceGoodsU9)) {
                throw new ApiException("skuNo==" + JsonUtil.buildNormalBinder().toJson(skuNoList) + "u9视图暂未查到");
            }

            // Items are saved in sequence on the calling thread; a failure is printed and written
            // to the error log, and the loop goes on with the next row.
            List<RsSkuReDomain> rellist = new ArrayList<>();
            for (ResourceGoodsU9 goodsU9 : resourceGoodsU9) {
                try {
                    RsSkuReDomain rsSkuReDomain = saveResourceGoods(goodsU9, disDgoods, disChannelReDomains);
                    if(null!=rsSkuReDomain){
                        rellist.add(rsSkuReDomain);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    saveLogError(getInternalRouter(), goodsU9, "GOODS", ComConstants.tenantCode, "busdata.busRsGoods.sendInitialAndAddBusGoods", e.getMessage());
                }
            }
            if(ListUtil.isNotEmpty(rellist)){
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for(RsSkuReDomain rsSkuReDomainout :rellist){
                    sendUpdateShelveBatchSku(rsSkuReDomainout);
                }
            }
        } else {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryDisGoodsPage", "disDgoods is null");
            throw new RuntimeException("disDgoods为空");
        }
    }

    private void pullSkuBySkuNoSave(String skuNo) {
        // Single pull: the item must match the code exactly and be sales enabled, with the same
        // org and Prv18/Prv10 filters as the other queries; the code binds the only placeholder.
        String sql = "SELECT\n" +
                "\t* \n" +
                "FROM\n" +
                "\tCJ_V_Itemmaster \n" +
                "WHERE\n" +
                "\tOrgCode = '001' \n" +
                "\tAND IsSalesEnable = 1 \n" +
                "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                "\tAND IsSalesEnable = 1 \n" +
                "\tAND itemCode = ?;";

        List<DisDgoods> disDgoods = queryDisGoodsPage(ComConstants.tenantCode);
        if (null != disDgoods && !ListUtil.isEmpty(disDgoods)) {
            List<DisChannelReDomain> disChannelReDomains = queryChannelPage(ComConstants.tenantCode);
            if (CollectionUtils.isEmpty(disChannelReDomains)) {
                logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryChannelPage", "queryChannelPage is null");
                throw new RuntimeException("queryChannelPage为空");
            }
            List<ResourceGoodsU9> resourceGoodsU9 = new ArrayList<>();
            try {
                // A view query failure is logged and replaced by an ApiException with a fixed
                // message, so the caller does not see the database error.
                resourceGoodsU9 = SqlServerUtils.getForListBySkuNo(sql, skuNo);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".pullSkuBySkuNo.view", "查询视图有问题" + e);
                throw new ApiException("查询视图有问题");
            }
            if (CollectionUtils.isEmpty(resourceGoodsU9)) {
                throw new ApiException("skuNo==" + skuNo + "u9视图暂未查到");
            }

            List<RsSkuReDomain> rellist = new ArrayList<>();
            for (ResourceGoodsU9 goodsU9 : resourceGoodsU9) {
                try {
                    RsSkuReDomain rsSkuReDomain = saveResourceGoods(goodsU9, disDgoods, disChannelReDomains);
                    if(null!=rsSkuReDomain){
                        rellist.add(rsSkuReDomain);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    saveLogError(getInternalRouter(), goodsU9, "GOODS", ComConstants.tenantCode, "busdata.busRsGoods.sendInitialAndAddBusGoods", e.getMessage());
                }
            }
            if(ListUtil.isNotEmpty(rellist)){
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for(RsSkuReDomain rsSkuReDomainout :rellist){
                    sendUpdateShelveBatchSku(rsSkuReDomainout);
                }
            }
        } else {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryDisGoodsPage", "disDgoods is null");
            throw new RuntimeException("disDgoods为空");
        }
    }


    @Override
    public String pullSkuClass() {
        // First syncs class trees and per-dgoods front classes from the new category view, then
        // class trees only from the price category view (org 001, type 004); stored entries are
        // matched by code, tenant, channel and type and renamed only when the name differs.
        String sql = "SELECT * FROM CJ_V_Category_New";
        try {
            List<RsClasstreeDomain> rsClasstreeDomains = SqlServerUtils.getForU9SkuClassList(sql);

            if(!CollectionUtils.isEmpty(rsClasstreeDomains)){
                for(RsClasstreeDomain rsClasstreeDomain : rsClasstreeDomains){
                    Map<String, Object> map = new HashMap<>();
                    String classtreeEocode = rsClasstreeDomain.getClasstreeCode();
                    String tenantCode = ComConstants.tenantCode;
                    String channelCode = rsClasstreeDomain.getChannelCode();
                    String classtreeType = rsClasstreeDomain.getClasstreeType();
                    // The view row's code is used as eocode for the lookup, and a new tree is
                    // saved from the row as read, with all its fields.
                    RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(classtreeEocode,tenantCode,channelCode,classtreeType);
                    if(rsClasstreeByCode == null){
                        map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
                        internalInvoke("rs.rsClasstree.saveClasstree", map);
                    }else{
                        if(!rsClasstreeDomain.getClasstreeName().equals(rsClasstreeByCode.getClasstreeName())){
                            rsClasstreeByCode.setClasstreeName(rsClasstreeDomain.getClasstreeName());

                            map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeByCode));
                            internalInvoke("rs.rsClasstree.updateClasstree", map);
                        }
                    }

                    //同步改动商品分类
                    List<DisDgoods> disDgoods = queryDisGoodsPage(ComConstants.tenantCode);
                    if (null == disDgoods) {
                        return "前台分类校验出错,disDgoods is null,请初始化disDgoods信息";
                    }
                    for (DisDgoods dis : disDgoods){
                        RsGoodsClassDomain rsGoodsClassDomain = buildGoodsClass(rsClasstreeDomain, dis);
                        // The front class is looked up by the class tree code, which
                        // buildGoodsClass also uses as goodsClassCode, in the dgoods' channel and
                        // the tenant taken from the view row.
                        RsGoodsClassDomain rsGoodsClassDomainByCode = getRsGoodsClassByCodeAndChannelCode(rsGoodsClassDomain.getClasstreeCode(),rsGoodsClassDomain.getTenantCode(),rsGoodsClassDomain.getChannelCode());
                        if(rsGoodsClassDomainByCode == null){
                            saveRsGoodsClassU9(rsGoodsClassDomain);
                        }else if(!rsGoodsClassDomain.getGoodsClassName().equals(rsGoodsClassDomainByCode.getGoodsClassName())){
                            rsGoodsClassDomainByCode.setGoodsClassName(rsGoodsClassDomain.getGoodsClassName());
                            //商品分类
                            map.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomainByCode));
                            internalInvoke("rs.goodsClass.updateGoodsClass", map);
                        }

                    }
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.view", "查询视图有问题" + e);
            throw new ApiException("查询视图有问题");
        }

        sql = "SELECT\n" +
                "\t* \n" +
                "FROM\n" +
                "\tCJ_V_Category  \n" +
                "WHERE\n" +
                "\tOrgCode = '001' \n" +
                "\tAND CategoryTypeCode = '004'";
        try {
            List<RsClasstreeDomain> rsClasstreeDomains = SqlServerUtils.getForU9SkuPriceClassList(sql);

            // An empty price category view ends the sync with success, since the new category part
            // has already finished by then.
            if(CollectionUtils.isEmpty(rsClasstreeDomains)){
                return "success";
            }

            for(RsClasstreeDomain rsClasstreeDomain : rsClasstreeDomains){
                Map<String, Object> map = new HashMap<>();
                String classtreeEocode = rsClasstreeDomain.getClasstreeCode();
                String tenantCode = ComConstants.tenantCode;
                String channelCode = rsClasstreeDomain.getChannelCode();
                String classtreeType = rsClasstreeDomain.getClasstreeType();
                RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(classtreeEocode,tenantCode,channelCode,classtreeType);
                if(rsClasstreeByCode == null){
                    map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
                    internalInvoke("rs.rsClasstree.saveClasstree", map);
                }else {
                    if(!rsClasstreeDomain.getClasstreeName().equals(rsClasstreeByCode.getClasstreeName())){
                        rsClasstreeByCode.setClasstreeName(rsClasstreeDomain.getClasstreeName());

                        map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeByCode));
                        internalInvoke("rs.rsClasstree.updateClasstree", map);
                    }
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.view", "查询视图有问题" + e);
            throw new ApiException("查询视图有问题");
        }
        return "success";
    }
    /**
     * 根据类目树和渠道构建商品分类
     */
    private RsGoodsClassDomain buildGoodsClass(RsClasstreeDomain rsClasstreeDomain, DisDgoods dis) {
        // The front class mirrors the class tree: the tree code serves as both classtreeCode and
        // goodsClassCode, parent and name come from the tree, channel from the dgoods, and tenant
        // from the view row rather than ComConstants.
        RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
        rsGoodsClassDomain.setTenantCode(rsClasstreeDomain.getTenantCode());
        rsGoodsClassDomain.setClasstreeCode(rsClasstreeDomain.getClasstreeCode());
        rsGoodsClassDomain.setGoodsClassCode(rsClasstreeDomain.getClasstreeCode());
        rsGoodsClassDomain.setGoodsClassParentcode(rsClasstreeDomain.getClasstreeParentcode());
        rsGoodsClassDomain.setChannelCode(dis.getChannelCode());
        rsGoodsClassDomain.setChannelName(dis.getChannelName());
        rsGoodsClassDomain.setMemberCode(rsClasstreeDomain.getMemberCode());
        rsGoodsClassDomain.setGoodsClassParentcode(rsClasstreeDomain.getClasstreeParentcode());
        rsGoodsClassDomain.setGoodsClassHide("0");
        rsGoodsClassDomain.setGoodsClassName(rsClasstreeDomain.getClasstreeName());
        return rsGoodsClassDomain;
    }

    /**
     * Order matters: the goods is updated first, then channel scope entries, then the sku's state;
     * a missing class tree level throws in the first step and stops the other two.
     */
    private void compareSkuInformationAndModify(InternalRouter internalRouter, String tenantCode, RsResourceGoodsDomain rsResourceGoodsDomain, ResourceGoodsU9 resourceGoodsU9) throws Exception {
        compareRsResourceGoodsInformationAndModify(rsResourceGoodsDomain, tenantCode, internalRouter);

        compareChannelSkuAndModify(rsResourceGoodsDomain, internalRouter, tenantCode);

        compareSkuStateAndModify(internalRouter, rsResourceGoodsDomain, resourceGoodsU9);
    }

    private void compareSkuStateAndModify(InternalRouter internalRouter, RsResourceGoodsDomain rsResourceGoodsDomain, ResourceGoodsU9 resourceGoodsU9) throws Exception {
        // Stops without changes when the sku's price category (skuRemark) has no stored class
        // tree. Otherwise the built sku is copied over the stored sku found by skuEocode, stored
        // files are attached, and the sku is updated.
        RsSkuDomain rsSkuDomainBuild = rsResourceGoodsDomain.getRsSkuDomainList().get(0);

        //若价格类别不存在，则不继续处理
        if(checkSkuPriceCateGoryAndModify(internalRouter, rsResourceGoodsDomain, rsSkuDomainBuild)){
            return;
        }

        Map<String, Object> skuMap1 = new HashMap<>();
        skuMap1.put("skuEocode",rsSkuDomainBuild.getSkuEocode());
        skuMap1.put("tenantCode",rsSkuDomainBuild.getTenantCode());
        RsSkuReDomain oldRsSkuReDomain = querySkuPage(skuMap1);//获取老的skuDomain

        //处理是否要预发布和上下架
        String effective_isEffective = resourceGoodsU9.getEffective_IsEffective();
        //记录旧的审核状态
        Integer oldDataOpbillstate = oldRsSkuReDomain.getDataOpbillstate();
        oldRsSkuReDomain.getGoodsSp();
        //用新构建的sku非空属性覆盖旧domain
        BeanUtils.copyAllPropertysNotNull(oldRsSkuReDomain, rsSkuDomainBuild);
        //获取老的文件类并赋值给新的文件类
        queryRsGoodsFileForSkuAndSet(oldRsSkuReDomain,internalRouter);

        // Both branches send the same update; effective flag 0 adds a de-list when the stored sku
        // was listed (dataOpbillstate 1) and dataState after the copy is 2.
        if("0".equals(effective_isEffective)){
            updateRsSkuDomainNew(oldRsSkuReDomain);

            //若审核通过的sku是前台下架的，则需要调用下架接口
            if(null != oldDataOpbillstate && oldDataOpbillstate == 1 && null != oldRsSkuReDomain.getDataState() && oldRsSkuReDomain.getDataState() == 2){
                //下架
                sendUpdateSoldOutBatchSku(oldRsSkuReDomain);
            }
        }else{
            //修改
            updateRsSkuDomainNew(oldRsSkuReDomain);
        }
    }

    /**
     * Returns true, meaning stop, when no class tree has the sku's skuRemark as eocode; otherwise
     * renames the first match to goodsWeightstr when the names differ and returns false.
     */
    private boolean checkSkuPriceCateGoryAndModify(InternalRouter internalRouter, RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomainBuild) throws Exception {
        //sku价格类别编号保存在skuRemark，作为类别eocode查询是否存在此价格类别
        String skuRemark = rsSkuDomainBuild.getSkuRemark();
        Map<String,Object> classTreeMap = new HashMap<String, Object>(){{
            put("tenantCode",rsResourceGoodsDomain.getTenantCode());
            put("classtreeEocode",skuRemark);
        }};
        QueryResult<RsClasstreeDomain> rsClasstreeDomainQueryResult = queryRsClasstreePage(classTreeMap);
        //若价格类别不存在，则标记为验证失败
        if(null == rsClasstreeDomainQueryResult || ListUtil.isEmpty(rsClasstreeDomainQueryResult.getList())){
            return true;
        }else {
            //价格类别已存在，则判断是否需要修改类别名称
            RsClasstreeDomain rsClasstreeDomain = rsClasstreeDomainQueryResult.getList().get(0);
            // Example: stored name X and goodsWeightstr Y rename the tree to Y; a null
            // goodsWeightstr also counts as different, since equals(null) is false, so the name is
            // set to null.
            if(!rsClasstreeDomain.getClasstreeName().equals(rsSkuDomainBuild.getGoodsWeightstr())){
                //需要修改,则修改名称并保存
                rsClasstreeDomain.setClasstreeName(rsSkuDomainBuild.getGoodsWeightstr());
                //调用方法: 修改类别
                updateRsClassTree(rsClasstreeDomain,internalRouter);
            }
        }
        return false;
    }

    /**
     * 查询sku的商品文件集合并设置到sku中
     * @param oldRsSkuReDomain
     * @param internalRouter
     */
    private void queryRsGoodsFileForSkuAndSet(RsSkuReDomain oldRsSkuReDomain, InternalRouter internalRouter) {
        // Reads the sku's file records by tenant and skuCode through the dgoods page API and turns
        // each into RsGoodsFileDomain; a null or empty result leaves whatever file list the sku
        // already had.
        Map<String, Object> goodsFileParamMap = null;

        Map<String, Object> goodsFileMap = new HashMap<String, Object>() {
            {
                put("tenantCode", oldRsSkuReDomain.getTenantCode());
                put("skuCode", oldRsSkuReDomain.getSkuCode());
            }
        };
        goodsFileParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(goodsFileMap));
            }
        };
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.goodsFileParamMap", "查询rsGoodsFile开始");
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.goodsFileParamMap", JsonUtil.buildNormalBinder().toJson(goodsFileParamMap));
        String goodsFileStr = (String) internalRouter.inInvoke("dis.dgoods.queryDgoodsPage", goodsFileParamMap);
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.disGoodsListStr", "查询rsGoodsFile结束");
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(goodsFileStr, SupQueryResult.class);
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.supQueryResult", JsonUtil.buildNormalBinder().toJson(supQueryResult));
        if (null == supQueryResult) {
            return;
        }
        List<RsGoodsFile> goodsFileList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsGoodsFile.class);
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.goodsFileList", JsonUtil.buildNormalBinder().toJson(goodsFileList));
        if (null == goodsFileList || ListUtil.isEmpty(goodsFileList)) {
            return;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
        for (RsGoodsFile rsGoodsFile : goodsFileList) {
            RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
            try {
                // A failed property copy is only printed, and the partly filled domain is still
                // added to the list.
                BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rsGoodsFileDomainList.add(rsGoodsFileDomain);
        }
        oldRsSkuReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
    }


    /**
     * 比较 和 修改 商品渠道和 分销渠道的关联关系
     * @param rsResourceGoodsDomain 新商品
     * @param internalRouter
     * @param tenantCode
     */
    private void compareChannelSkuAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, InternalRouter internalRouter, String tenantCode) throws Exception {
        // For each of three fixed channels, checks whether a stored scope entry (found by
        // skuEocode with fuzzy matching) and a new entry from the goods' list carry that channel's
        // dgoods code, then deletes, saves or updates the pair.
        RsSkuDomain newSkuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
        //查询渠道关联的店铺 集合
        List<DisDgoods> disDgoods = queryDisGoodsPage(tenantCode);
        DisDgoods minYongDisGoods = null;
        DisDgoods gongChnegDisGoods = null;
        DisDgoods nuanTongDisGoods = null;
        // An old flag stays false when the dgoods with that channel name is not found, whatever
        // entries are stored for its code.
        if (ListUtil.isNotEmpty(disDgoods)) {
            minYongDisGoods = disDgoods.stream().filter(item -> item.getChannelName().equals("民用")).findFirst().orElse(null);
            gongChnegDisGoods = disDgoods.stream().filter(item -> item.getChannelName().equals("工程")).findFirst().orElse(null);
            nuanTongDisGoods = disDgoods.stream().filter(item -> item.getChannelName().equals("暖通")).findFirst().orElse(null);
        }
        //获取分销渠道关联的规则 集合
        String skuEoCode = newSkuDomain.getSkuEocode();
        //todo 此处写死对应的 渠道编码 需要通过业务模式 关联起来

        String minYongDgoodsCode = "61a0e128512b43e8959f28079c34ab73";
        String gongChengDgoodsCode = "86881c98ea8d42c0927bac1b93f201da";
        String nuanTongDgoodsCode = "86881c98ea8d42c0927bac1b91f201da";
        // A null result from the lookup becomes an empty list, so the stream filters below never
        // see null.
        List<DisDgoodsScopelist> oldDisDgoodsScopelists = queryDgoodsScopelistPageBySkuEocode(tenantCode, internalRouter, skuEoCode);
        if (null == oldDisDgoodsScopelists) {
            oldDisDgoodsScopelists = new ArrayList<>();
        }

        boolean oldMinYongFlag = false;
        boolean oldGongChengFlag = false;
        boolean oldNuanTongFlag = false;
        if (null != minYongDisGoods) {
            oldMinYongFlag = oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).size() > 0;
        }
        if (null != gongChnegDisGoods) {
            oldGongChengFlag = oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).size() > 0;
        }
        if (null != nuanTongDisGoods) {
            oldNuanTongFlag = oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).size() > 0;
        }


        //渠道关联关系
        List<DisDgoodsScopelistDomain> newDisDgoodsScopelistDomains = rsResourceGoodsDomain.getDisDgoodsScopelistDomains();


        // New flags depend only on the goods' scope list, not on whether the named dgoods was
        // found, and that list must not be null.
        boolean newMinYongFlag = newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).size() > 0;
        boolean newGongChengFlag = newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).size() > 0;
        boolean newNuanTongFlag = newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).size() > 0;

        // Each old or new entry is the first one carrying that dgoods code, or null when none
        // does.
        DisDgoodsScopelist oldMinYongDisDgoodsScopelist = ListUtil.isEmpty(oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList())) ? null : oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).get(0);
        DisDgoodsScopelistDomain newMinYongDisDgoodsScopelist = ListUtil.isEmpty(newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList())) ? null : newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).get(0);

        DisDgoodsScopelist oldGongChneDisDgoodsScopelist = ListUtil.isEmpty(oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList())) ? null : oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).get(0);
        DisDgoodsScopelistDomain newGongChneDisDgoodsScopelist = ListUtil.isEmpty(newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList())) ? null : newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).get(0);

        DisDgoodsScopelist oldNuanTongDisDgoodsScopelist = ListUtil.isEmpty(oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList())) ? null : oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).get(0);
        DisDgoodsScopelistDomain newNuanTongDisDgoodsScopelist = ListUtil.isEmpty(newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList())) ? null : newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).get(0);


        compareDisDgoodsScopelist(oldMinYongFlag, newMinYongFlag, oldMinYongDisDgoodsScopelist, newMinYongDisDgoodsScopelist);
        compareDisDgoodsScopelist(oldGongChengFlag, newGongChengFlag, oldGongChneDisDgoodsScopelist, newGongChneDisDgoodsScopelist);
        compareDisDgoodsScopelist(oldNuanTongFlag, newNuanTongFlag, oldNuanTongDisDgoodsScopelist, newNuanTongDisDgoodsScopelist);


    }

    /**
     * Flags differ: old only deletes the stored entry by id, new only saves the new entry. Flags
     * agree: the new entry's non-null fields are copied onto the stored one, and the update is
     * sent only when a stored entry exists.
     */
    private void compareDisDgoodsScopelist(boolean oldFlag, boolean newFlag, DisDgoodsScopelist oldDisDgoodsScopelist, DisDgoodsScopelistDomain newDisDgoodsScopelist) throws Exception {
        //比较新老 商品 和 渠道的关联关系
        if (Boolean.compare(oldFlag, newFlag) != 0) {
            if (oldFlag) {
                //删除旧的渠道关联关系
                deletDgoodsScopeListByScoplistId(oldDisDgoodsScopelist.getDgoodsScopelistId());
            } else {
                //新增新的渠道关联关系
                saveDgoodsScopeList(newDisDgoodsScopelist);
            }
        } else {
            //update 渠道关联关系
            BeanUtils.copyAllPropertysNotNull(oldDisDgoodsScopelist, newDisDgoodsScopelist);
            if (null != oldDisDgoodsScopelist) {
                updateDgoodsScopeList(oldDisDgoodsScopelist);
            }
        }
    }

    /**
     * Sends the whole stored entry as JSON under disDgoodsScopelistDomain through the router,
     * after the caller has copied new values onto it.
     */
    private void updateDgoodsScopeList(DisDgoodsScopelist oldDisDgoodsScopelist) throws Exception {
        Map<String, Object> saveDdFlagParamMap = new HashMap<String, Object>() {
            {
                put("disDgoodsScopelistDomain", JsonUtil.buildNormalBinder().toJson(oldDisDgoodsScopelist));
            }
        };
        logger.error(SYS_CODE + ".updateDgoodsScopeList", JsonUtil.buildNormalBinder().toJson(saveDdFlagParamMap));
        logger.error(SYS_CODE + ".updateDgoodsScopeList", "修改disDgoodsScopelistDomain开始");
        getInternalRouter().inInvoke("dis.dgoods.updateDgoodsScopelist", saveDdFlagParamMap);
        logger.error(SYS_CODE + ".updateDgoodsScopeList", "修改disDgoodsScopelistDomain结束");
    }

    /**
     * Saves the entry directly, with no check for an existing entry such as the one
     * saveDgoodsScopelistBatch makes first.
     */
    private void saveDgoodsScopeList(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws Exception {
        Map<String, Object> saveDdFlagParamMap = new HashMap<String, Object>() {
            {
                put("disDgoodsScopelistDomain", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelistDomain));
            }
        };
        logger.error(SYS_CODE + ".saveDgoodsScopeList", JsonUtil.buildNormalBinder().toJson(saveDdFlagParamMap));
        logger.error(SYS_CODE + ".saveDgoodsScopeList", "保存disDgoodsScopelistDomain开始");
        getInternalRouter().inInvoke("dis.dgoods.saveDgoodsScopelist", saveDdFlagParamMap);
        logger.error(SYS_CODE + ".saveDgoodsScopeList", "保存disDgoodsScopelistDomain结束");
    }

    /**
     * Deletes by id alone; the caller takes the id from a stored entry.
     */
    private void deletDgoodsScopeListByScoplistId(Integer dgoodsScopelistId) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("dgoodsScopelistId", dgoodsScopelistId);
        }};
        getInternalRouter().inInvoke("dis.dgoods.deleteDgoodsScopelist", map);
    }


    /**
     * 获取商品信息，已存在则修改
     *
     * @param newRsResourceGoodsDomain
     * @param tenantCode
     * @param internalRouter
     * @throws Exception
     */
    private void compareRsResourceGoodsInformationAndModify(RsResourceGoodsDomain newRsResourceGoodsDomain, String tenantCode, InternalRouter internalRouter) throws Exception {

        // Finds the stored goods by eocode and returns without changes when none exists; otherwise
        // copies the new goods' non-null fields onto it, then checks class trees, prepares spec
        // values and updates it.
        Map<String, Object> goodsMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("goodsEocode", newRsResourceGoodsDomain.getGoodsEocode());
            }
        };
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult = queryRsResourceGoodsPage(goodsMap);
        logger.error(SYS_CODE + ".compareRsResourceGoodsInformationAndModify.rsResourceGoodsReDomainQueryResult", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomainQueryResult));
        if (null == rsResourceGoodsReDomainQueryResult || null == rsResourceGoodsReDomainQueryResult.getList() || ListUtil.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".compareRsResourceGoodsInformationAndModify.rsResourceGoodsReDomainQueryResult.null", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomainQueryResult));
            return;
        }
        RsResourceGoodsReDomain oldRsResourceGoodsReDomain = rsResourceGoodsReDomainQueryResult.getList().get(0);
        try {
            // A failed copy is only printed, and the update still runs with whatever fields were
            // copied.
            BeanUtils.copyAllPropertysNotNull(oldRsResourceGoodsReDomain, newRsResourceGoodsDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sku list is cleared so the goods update carries goods fields only, and isDel is set
        // to true on the object sent.
        oldRsResourceGoodsReDomain.setRsSkuDomainList(null);
        oldRsResourceGoodsReDomain.setIsDel(true);
        logger.error(SYS_CODE + ".compareRsResourceGoodsInformationAndModify.LastOldRsResourceGoodsReDomain", JsonUtil.buildNormalBinder().toJson(oldRsResourceGoodsReDomain));

        // Throws when the three class tree levels cannot all be found, so the goods update that
        // follows does not run.
        checkClassTreeAndGoodsClassChanngeAndModify(oldRsResourceGoodsReDomain, tenantCode, internalRouter);
        //修改es
        buildSpecValueListForSkuModify(oldRsResourceGoodsReDomain);
        updateEsResourceGoodsDomainU9(oldRsResourceGoodsReDomain);
    }


    /***
     * 检查目录树 和 商品目录是否是否发生变化
     * 发生变化 则重新组装目录树
     * @param rsResourceGoodsDomain
     * @param tenantCode
     * @param internalRouter
     */
    private void checkClassTreeAndGoodsClassChanngeAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, String tenantCode, InternalRouter internalRouter) throws Exception {
        // Delegates to the class tree check only; the front class check is not run from here.
        checkClassTreeChangeAndModify(rsResourceGoodsDomain, tenantCode, internalRouter);
    }

	/**
	 * 检查商品分类变更并修改
	 * 
	 * @param rsResourceGoodsDomain
	 * @param tenantCode
	 * @param internalRouter
	 * @throws Exception
	 */
	private void checkGoodsClassChangeAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, String tenantCode,
			InternalRouter internalRouter) throws Exception {
		// Looks up the three front classes with one comma-joined eocode string such as "A,B,C" and
		// needs exactly three results; any other count throws.
		String oneClasstreeShopcode = rsResourceGoodsDomain.getOneClasstreeShopcode();
		String secondClasstreeShopcode = rsResourceGoodsDomain.getSecondClasstreeShopcode();
		String classtreeShopcode = rsResourceGoodsDomain.getClasstreeShopcode();
		Map<String, Object> goodsClassMap = new HashMap<String, Object>() {
			{
				put("tenantCode", tenantCode);
				put("goodsClassEocode", oneClasstreeShopcode + "," + secondClasstreeShopcode + "," + classtreeShopcode);
			}
		};
		QueryResult<RsGoodsClassDomain> rsGoodsClassDomainQueryResult = queryRsGoodsClassPage(goodsClassMap);
		if (null != rsGoodsClassDomainQueryResult && !ListUtil.isEmpty(rsGoodsClassDomainQueryResult.getList())
				&& rsGoodsClassDomainQueryResult.getList().size() == 3) {
			List<RsGoodsClassDomain> goodsClassList = rsGoodsClassDomainQueryResult.getList();
			// Levels come from parent links: level 1 has parent -1, level 2's parent is level 1's
			// code, level 3's parent is level 2's code; each is renamed only when its name differs
			// from the goods.
			RsGoodsClassDomain oneRsGoodsClassDomain = goodsClassList.stream()
					.filter(item -> item.getGoodsClassParentcode().equals("-1")).collect(Collectors.toList()).get(0);
			if (!oneRsGoodsClassDomain.getGoodsClassName().equals(rsResourceGoodsDomain.getOneClasstreeShopname())) {
				oneRsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getOneClasstreeShopname());
				//调用更新方法
				updateRsGoodsClass(internalRouter, oneRsGoodsClassDomain);
			}
			RsGoodsClassDomain secondGoodsClassDomain = goodsClassList.stream()
					.filter(item -> item.getGoodsClassParentcode().equals(oneRsGoodsClassDomain.getGoodsClassCode()))
					.collect(Collectors.toList()).get(0);
			if (!secondGoodsClassDomain.getGoodsClassName()
					.equals(rsResourceGoodsDomain.getSecondClasstreeShopname())) {
				secondGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getSecondClasstreeShopname());
				// 调用更新
				updateRsGoodsClass(internalRouter, secondGoodsClassDomain);
			}
			RsGoodsClassDomain goodsClassDomain = goodsClassList.stream()
					.filter(item -> item.getGoodsClassParentcode().equals(secondGoodsClassDomain.getGoodsClassCode()))
					.collect(Collectors.toList()).get(0);
			if (!goodsClassDomain.getGoodsClassName().equals(rsResourceGoodsDomain.getClasstreeShopname())) {
				goodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClasstreeShopname());
				// 调用更新
				updateRsGoodsClass(internalRouter, goodsClassDomain);
			}
		} else {
			logger.error(SYS_CODE + ".checkClassTreeAndGoodsClassChanngeAndModify", "修改分类信息时候没有找到相应的前台分类!数据查询错误!");
			throw new RuntimeException("修改分类信息时候没有找到相应的前台分类!数据查询错误!");
		}

	}

	/**
	 * 调用更新
	 * 
	 * @param internalRouter
	 * @param rsGoodsClassDomain
	 * @throws Exception
	 */
	private void updateRsGoodsClass(InternalRouter internalRouter, RsGoodsClassDomain rsGoodsClassDomain)
			throws Exception {
		// Passes the domain object itself, not a JSON string as updateRsClassTree does.
		Map<String, Object> paramMap = new HashMap<String, Object>() {
			{
				put("rsGoodsClassDomain", rsGoodsClassDomain);
			}
		};
		internalRouter.inInvoke("rs.goodsClass.updateGoodsClass", paramMap);
	}


	/**
	 * 检查分类变更并修改
	 * 
	 * @param rsResourceGoodsDomain
	 * @param tenantCode
	 * @param internalRouter
	 * @throws Exception
	 */
	private void checkClassTreeChangeAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, String tenantCode,
			InternalRouter internalRouter) throws Exception {
		// Same scheme as the front class check, using the classification codes and the class tree
		// code joined as "A,B,C"; a result without exactly three trees throws.
		String oneClasstreeCode = rsResourceGoodsDomain.getClassificationCode1();
		String secondClasstreeCode = rsResourceGoodsDomain.getClassificationCode2();
		String classtreeCode = rsResourceGoodsDomain.getClasstreeCode();
		Map<String, Object> classTreeMap = new HashMap<String, Object>() {
			{
				put("tenantCode", tenantCode);
				put("classtreeEocode", oneClasstreeCode + "," + secondClasstreeCode + "," + classtreeCode);
			}
		};
		QueryResult<RsClasstreeDomain> rsClasstreeDomainQueryResult = queryRsClasstreePage(classTreeMap);
		if (null != rsClasstreeDomainQueryResult && !ListUtil.isEmpty(rsClasstreeDomainQueryResult.getList())
				&& rsClasstreeDomainQueryResult.getList().size() == 3) {
			List<RsClasstreeDomain> rsClassTreelist = rsClasstreeDomainQueryResult.getList();
			// Level 1 is the tree with parent -1, and each lower level is the one whose parent
			// code equals the code of the level found just before.
			RsClasstreeDomain oneRsClasstree = rsClassTreelist.stream()
					.filter(item -> item.getClasstreeParentcode().equals("-1")).collect(Collectors.toList()).get(0);
			if (!oneRsClasstree.getClasstreeName().equals(rsResourceGoodsDomain.getClassificationName1())) {
				oneRsClasstree.setClasstreeName(rsResourceGoodsDomain.getClassificationName1());
				// 调用更新方法
				updateRsClassTree(oneRsClasstree, internalRouter);
			}
			RsClasstreeDomain secondRsClasstreeDomain = rsClassTreelist.stream()
					.filter(item -> item.getClasstreeParentcode().equals(oneRsClasstree.getClasstreeCode()))
					.collect(Collectors.toList()).get(0);
			if (!secondRsClasstreeDomain.getClasstreeName()
					.equals(rsResourceGoodsDomain.getClassificationName2())) {
				secondRsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClassificationName2());
				//调用更新
				updateRsClassTree(secondRsClasstreeDomain, internalRouter);
			}
			RsClasstreeDomain rsClasstreeDomain = rsClassTreelist.stream().filter(
					item -> item.getClasstreeParentcode().equals(secondRsClasstreeDomain.getClasstreeCode()))
					.collect(Collectors.toList()).get(0);
			if (!rsClasstreeDomain.getClasstreeName().equals(rsResourceGoodsDomain.getClasstreeName())) {
				rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
				//调用更新
				updateRsClassTree(rsClasstreeDomain, internalRouter);
			}
		}else {
			logger.error(SYS_CODE+".checkClassTreeChangeAndModify.checkClassTreeAndGoodsClassChanngeAndModify", "修改分类信息时候没有找到相应的后台分类!数据查询错误!");
			throw new RuntimeException("修改分类信息时候没有找到相应的后台分类!数据查询错误!");
		}
	}
	/**
	 * 调用更新
	 * 
	 * @param rsClasstree
	 * @param internalRouter
	 * @throws Exception
	 */
	private void updateRsClassTree(RsClasstreeDomain rsClasstree, InternalRouter internalRouter) throws Exception {
		// Sends the tree as JSON under rsClasstreeDomain through the router passed in.
		Map<String, Object> paramMap = new HashMap<String, Object>() {
			{
				put("rsClasstreeDomain",
						JsonUtil.buildNormalBinder().toJson(rsClasstree));
			}
		};
		internalRouter.inInvoke("rs.rsClasstree.updateClasstree", paramMap);
	}
	
	
	/** datetime转字符串
	 * @param time
	 * @return
	 */
	private String getStringlocalDateTimeBy(LocalDateTime time) {
		// Formats with a 24-hour clock to seconds, the same pattern getLocalDateTime parses, so
		// its output can be read back.
		DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		return df.format(time);
	}
	
	/** 调用添加方法
	 * @param resourceGoodsU9
	 * @param disDgoods
	 * @param disChannels
	 * @return
	 */
	private RsSkuReDomain saveResourceGoods(ResourceGoodsU9 resourceGoodsU9,List<DisDgoods> disDgoods,List<DisChannelReDomain> disChannels){
		//构建商品详情
		RsResourceGoodsDomain rsResourceGoodsDomain=buildrResourceGoodsDomain(resourceGoodsU9);
		//构建sku信息
		buildRsSkuDomainList(resourceGoodsU9,rsResourceGoodsDomain,ComConstants.tenantCode, disDgoods, disChannels);
		// The goods and its single sku are built before the save, since sendSaveExcelBusGoods
		// reads the first sku; the result is the sku to re-list, or null.
		return sendSaveExcelBusGoods(rsResourceGoodsDomain);
	}
	
	//封装SKU信息
	private List<RsSkuDomain> buildRsSkuDomainList(ResourceGoodsU9 item,RsResourceGoodsDomain rsResourceGoodsDomain,String tenantCode, 
			List<DisDgoods> disDgoods,List<DisChannelReDomain> disChannels){
		// Builds exactly one sku: defaults first (price 9999999, quantity 1), then the goods'
		// non-null fields copied over them, then item columns, then fixed values; the one-element
		// list replaces the goods' sku list.
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		rsSkuDomain.setPricesetNprice(new BigDecimal("9999999"));//默认价格
		rsSkuDomain.setGoodsNum(new BigDecimal("1"));//商品sku数量
		rsSkuDomain.setTenantCode(tenantCode);//租户
		rsSkuDomain.setGoodsEocode(rsResourceGoodsDomain.getGoodsEocode());//同步商品对象的eocode
		rsSkuDomain.setSkuEocode(item.getItemCode());//同步商品对象的code
		try {
			// Target first, source second: goods fields such as goods number, brand and class
			// codes fill the sku; the goods has no price, so the sku keeps 9999999.
			BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);//复制非空属性
		} catch (Exception e) {
			e.printStackTrace();
		}
		rsSkuDomain.setGoodsShowno(item.getPrv12Name());//商品ShowNo
		String skuName = item.getSpecs();//商品规格
		if (StringUtils.isNotBlank(item.getPrv1Name())) {//商品排序等级
			// Parsing Prv1Name is outside any try, so non-numeric text throws
			// NumberFormatException and the whole item ends up in the error log.
			rsSkuDomain.setGoodsOrdweight(new BigDecimal(item.getPrv1Name()));
		}
		// An empty spec becomes "/" so the sku always has a name.
		if (StringUtils.isEmpty(skuName)) {
			skuName = "/";
		}
		rsSkuDomain.setSkuName(skuName);
		rsSkuDomain.setSkuNo(item.getItemCode());
		rsSkuDomain.setGoodsShowname(item.getItemName());//商品展示名
		rsSkuDomain.setGoodsName(item.getItemName());//商品名称
        
		rsSkuDomain.setGoodsName1(item.getPrv10Name());//商品副名称
		rsSkuDomain.setClasstreeCode(rsResourceGoodsDomain.getClasstreeCode());//后台分类code 三级
		rsSkuDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());//后台分类名字 三级
		rsSkuDomain.setPntreeCode(item.getPrv18Code());//商品产地名称code
		
		if(StringUtils.isNotBlank(item.getWeight())) {
			// Weight and bulk values are parsed outside any try, so bad numeric text fails the
			// whole item.
			rsSkuDomain.setGoodsWeight(new BigDecimal(item.getWeight()));//商品重量
		}
		if (StringUtils.isNotBlank(item.getWeightUOMName())) {
			rsSkuDomain.setPricesetCurrency1(item.getWeightUOMName());//商品重量单位名称
		}
		
		if(StringUtils.isNotBlank(item.getItemBulk())) {
			rsSkuDomain.setGoodsNum1(new BigDecimal(item.getItemBulk()));//商品体积
		}

		rsSkuDomain.setPntreeName(item.getPrv18Name());//商品产地名字
	    rsSkuDomain.setPartsnameNumunit(item.getPriceUOMName());//商品基础计量单位

	    if(StringUtils.isNotBlank(item.getBulkUOMName())) {
	    	rsSkuDomain.setPartsnameNumunit1(item.getBulkUOMName());//商品体积计量单位
	    }
	    // These optional columns sit in their own try blocks that swallow errors, so a bad number
	    // only leaves that one field unset.
	    try {
	    	if(StringUtils.isNotBlank(item.getPrv14Name())) {
	    		rsSkuDomain.setPartsnameWeightunit(item.getPrv14Name());//商品重量单位
	    	}
		} catch (Exception e) {
			
		}
	    try {
	    	if(StringUtils.isNotBlank(item.getPrv26Name())) {
	    		rsSkuDomain.setGoodsAhweight(new BigDecimal(item.getPrv26Name()));//商品上浮重量
	    	}
		} catch (Exception e) {
		}
	    try {
	    	if(StringUtils.isNotBlank(item.getPrv24Name())) {
	    		rsSkuDomain.setGoodsUnitstr(item.getPrv24Name());//商品单位
	    	}
		} catch (Exception e) {
		}
		try {
			if(StringUtils.isNotBlank(item.getPrv27Name())) {
				rsSkuDomain.setGoodsHangweight(new BigDecimal(item.getPrv27Name()));//商品下浮
			}
		} catch (Exception e) {
		}


		// Prv25 is set before Prv28 is parsed, so a bad Prv28 loses only Prv28.
		try {
			if(StringUtils.isNotBlank(item.getPrv25Name())) {
				rsSkuDomain.setGoodsWeightstr(item.getPrv25Name());//商品重量
			}
			if(StringUtils.isNotBlank(item.getPrv28Name())) {
				rsSkuDomain.setGoodsHangnum(new BigDecimal(item.getPrv28Name()));
			}
		} catch (Exception e) {
		}

	    rsSkuDomain.setClasstreeShopcode(item.getPriceCategoryCode());//前台code
	    rsSkuDomain.setClasstreeShopname(item.getPriceCategoryName());//前台名字
	    
		// Effective flag "0" gives goodsSale 1, which later drives de-listing; any other value,
		// null included, gives 0.
		if("0".equals(item.getEffective_IsEffective())){
			rsSkuDomain.setGoodsSale(1);
		}else{
			rsSkuDomain.setGoodsSale(0);
		}
		// Quantity is set to 1 again after the goods copy, so a copied goods value never survives.
		rsSkuDomain.setGoodsNum(new BigDecimal("1"));
		rsSkuDomain.setGoodsSupplynum(new BigDecimal("1"));
		 rsSkuDomain.setChannelCode(ComConstants.channelCode);
		 rsSkuDomain.setGoodsClass("plat");

		 // The per-unit weight falls back to 1 when the item has no weight.
		 if(rsSkuDomain.getGoodsWeight()!=null){
			 rsSkuDomain.setGoodsOneweight(rsSkuDomain.getGoodsWeight());
		 }else{
			 rsSkuDomain.setGoodsOneweight(BigDecimal.ONE);
		 }

	    rsSkuDomain.setMemberCode(ComConstants.membercode);
	    rsSkuDomain.setGoodsOrigin("0");
	    rsSkuDomain.setGoodsPro("0");
	    rsSkuDomain.setGoodsType("00");
		rsSkuDomain.setClassificationName1(rsResourceGoodsDomain.getClassificationName1());
		rsSkuDomain.setClassificationCode1(rsResourceGoodsDomain.getClassificationCode1());
		rsSkuDomain.setClassificationCode2(rsResourceGoodsDomain.getClassificationCode2());
		rsSkuDomain.setClassificationName2(rsResourceGoodsDomain.getClassificationName2());
		rsSkuDomain.setMschannelName("0");
		// Prv11Name is matched against each channel's channelOcode list to decide which channels
		// get a scope entry.
		buildScopList(rsResourceGoodsDomain,rsSkuDomain, item.getPrv11Name(),disDgoods,rsSkuDomain.getGoodsShowname(),rsSkuDomain.getSkuName(),disChannels);
		rsSkuDomainList.add(rsSkuDomain);
	
		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
		return rsSkuDomainList;
	}
	
	
	private void buildScopList(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain, String prv11Name,List<DisDgoods> disDgoodsList ,String goodsShowname,String skuName,List<DisChannelReDomain> disChannels) {
		// Makes one scope entry per channel whose comma-separated channelOcode list holds
		// Prv11Name exactly and that has a dgoods; "X,Y" matches Y, but "X, Y" does not, since
		// parts are not trimmed.
		List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains = new ArrayList<>();

		// A blank Prv11Name returns before the sku's scope list is set and adds nothing to the
		// goods' list.
		if(StringUtils.isBlank(prv11Name)){
			logger.error(SYS_CODE + ".buildScopList.prv11Name", rsSkuDomain.getSkuNo()+"===="+prv11Name);
			return;
		}
		for (DisChannelReDomain disChannel : disChannels) {
			List<String> list = Arrays.asList(disChannel.getChannelOcode().split(","));
			List<String> collect1 = list.stream().filter(u -> u.equals(prv11Name)).collect(Collectors.toList());
			if (CollectionUtils.isEmpty(collect1)) {
				logger.error(SYS_CODE + ".buildScopList.collect1", rsSkuDomain.getSkuNo()+"==="+disChannel.getChannelCode()+"="+prv11Name);
				continue;
			}
			DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
			List<DisDgoods> collect = disDgoodsList.stream().filter(u -> u.getChannelCode().equals(disChannel.getChannelCode())).collect(Collectors.toList());
			if (CollectionUtils.isEmpty(collect)) {
				logger.error(SYS_CODE + ".buildScopList.collect", rsSkuDomain.getSkuNo()+"==="+disChannel.getChannelCode()+"在渠道范围disgoods不存在");
				continue;
			}
			DisDgoods disDgoods = collect.get(0);
			try {
				// All same-named properties of the dgoods are copied onto the entry; a copy
				// failure is printed and the entry is still built.
				BeanUtils.copyAllPropertys(disDgoodsScopelistDomain, disDgoods);
			} catch (Exception e) {
				e.printStackTrace();
			}
			disDgoodsScopelistDomain.setChannelName(disDgoods.getChannelName());
			// A new UUID code is made on each build, so two runs for the same item give different
			// codes, and existence checks use value, channel and tenant instead.
			disDgoodsScopelistDomain.setDgoodsScopelistCode(createUUIDString());
			disDgoodsScopelistDomain.setChannelSort("1");
			disDgoodsScopelistDomain.setChannelType("0");
			disDgoodsScopelistDomain.setDgoodsScopelistType("skuNo");
			// Both value and valuename hold the item code, because skuNo and skuEocode were both
			// set from it; compareChannelSkuAndModify searches by valuename.
			disDgoodsScopelistDomain.setDgoodsScopelistValue(rsSkuDomain.getSkuNo());
			disDgoodsScopelistDomain.setDgoodsScopelistValuen(goodsShowname);
			disDgoodsScopelistDomain.setDgoodsScopelistValuename(rsSkuDomain.getSkuEocode());
			disDgoodsScopelistDomain.setDgoodsScopelistDes(skuName);
			disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
			disDgoodsScopelistDomain.setDgoodsScopelistValueno(rsSkuDomain.getClasstreeCode());
			disDgoodsScopelistDomain.setDgoodsScopelistPicurl(rsSkuDomain.getClasstreeName());
			disDgoodsScopelistDomains.add(disDgoodsScopelistDomain);
		}
		rsSkuDomain.setDisDgoodsScopelistDomains(disDgoodsScopelistDomains);
		// The goods' list must exist already; buildrResourceGoodsDomain sets it to an empty list.
		rsResourceGoodsDomain.getDisDgoodsScopelistDomains().addAll(rsSkuDomain.getDisDgoodsScopelistDomains());
	}

    private RsResourceGoodsDomain buildrResourceGoodsDomain(ResourceGoodsU9 item) {
        // Maps item columns onto a goods: Prv10 is goods number and eocode, Prv8 the brand, Prv18
        // the class tree, first category the product tree, price category the shop class; up to
        // two specs are added.
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setDisDgoodsScopelistDomains(new ArrayList<>());
        rsResourceGoodsDomain.setTenantCode(ComConstants.tenantCode);
        if (StringUtils.isNotBlank(item.getPrv1Name())) {
            // This parse runs before buildRsSkuDomainList parses the same column, so non-numeric
            // Prv1Name fails here first.
            rsResourceGoodsDomain.setGoodsOrdweight(new BigDecimal(item.getPrv1Name()));
        }

        rsResourceGoodsDomain.setGoodsEocode(item.getPrv10Code());
        rsResourceGoodsDomain.setGoodsNo(item.getPrv10Code());
        rsResourceGoodsDomain.setGoodsName(item.getPrv10Name());
        rsResourceGoodsDomain.setBrandCode(item.getPrv8Code());
        rsResourceGoodsDomain.setBrandName(item.getPrv8Name());
        rsResourceGoodsDomain.setGoodsMaterial(item.getPrv9Name());
        rsResourceGoodsDomain.setPntreeCode(item.getFirstCategoryCode());
        rsResourceGoodsDomain.setPntreeName(item.getFirstCategoryName());
        rsResourceGoodsDomain.setClasstreeCode(item.getPrv18Code());
        rsResourceGoodsDomain.setClasstreeName(item.getPrv18Name());
        // walk up the class tree: parent gives classification level 2, grandparent level 1
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(item.getPrv18Code(), ComConstants.tenantCode, ComConstants.channelCode, "0");
        // Example: class C with parent B and grandparent A gives classification 2 = B and
        // classification 1 = A; a missing parent leaves that level and the ones above it null.
        if (classtreeDomain != null) {
            classtreeDomain = getRsClasstreeByCode(classtreeDomain.getClasstreeParentcode(), ComConstants.tenantCode, ComConstants.channelCode, "0");
            if (classtreeDomain != null) {
                rsResourceGoodsDomain.setClassificationCode2(classtreeDomain.getClasstreeCode());
                rsResourceGoodsDomain.setClassificationName2(classtreeDomain.getClasstreeName());
                classtreeDomain = getRsClasstreeByCode(classtreeDomain.getClasstreeParentcode(), ComConstants.tenantCode, ComConstants.channelCode, "0");
                if (classtreeDomain != null) {
                    rsResourceGoodsDomain.setClassificationCode1(classtreeDomain.getClasstreeCode());
                    rsResourceGoodsDomain.setClassificationName1(classtreeDomain.getClasstreeName());
                }
            }
        }

        rsResourceGoodsDomain.setClasstreeShopcode(item.getPriceCategoryCode());
        rsResourceGoodsDomain.setClasstreeShopname(item.getPriceCategoryName());

        // Each spec present gets a fixed name and exactly one option holding the column value;
        // makeSpec later resolves them.
        List<RsSpecDomain> rsSpecDomainList = new ArrayList<>();
        if (StringUtils.isNotBlank(item.getPrv16Name())) {
            RsSpecDomain innerSsSpecDomain = new RsSpecDomain();
            innerSsSpecDomain.setSpecName("中内层颜色");
            List<RsSpecOptionDomain> specOptionDomainList = new ArrayList<>();
            RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
            rsSpecOptionDomain.setSpecOptionName(item.getPrv16Name());
            specOptionDomainList.add(rsSpecOptionDomain);
            innerSsSpecDomain.setSpecOptionList(specOptionDomainList);
            rsSpecDomainList.add(innerSsSpecDomain);
        }
        if (StringUtils.isNotBlank(item.getSpecs())) {
            RsSpecDomain specDomain = new RsSpecDomain();
            specDomain.setSpecName("型号");
            List<RsSpecOptionDomain> specOptionDomainList = new ArrayList<>();
            RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
            rsSpecOptionDomain.setSpecOptionName(item.getSpecs());
            specOptionDomainList.add(rsSpecOptionDomain);
            specDomain.setSpecOptionList(specOptionDomainList);

            rsSpecDomainList.add(specDomain);
        }
        rsResourceGoodsDomain.setRsSpecDomainList(rsSpecDomainList);
        rsResourceGoodsDomain.setMschannelName("0");

        return rsResourceGoodsDomain;
    }

    /**
     * Updates only the setting's info text, found by id, through the router passed in.
     */
    private void updateFalgSettingInFoByKey(final InternalRouter internalRouter, final String modifiedon, final Integer flagSettingId) {
        DdFalgSettingDomain ddFalgSettingDomain = new DdFalgSettingDomain();
        ddFalgSettingDomain.setFlagSettingId(flagSettingId);
        ddFalgSettingDomain.setFlagSettingInfo(modifiedon);

        Map<String, Object> ddflagMap = new HashMap<String, Object>() {
            {
                put("falgSettingDomain", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            }
        };
        internalRouter.inInvoke("dd.falgSetting.updateFalgSetting", ddflagMap);
    }

    /**
     * Requires exactly yyyy-MM-dd HH:mm:ss; a date-only string throws DateTimeParseException and
     * null throws NullPointerException.
     */
    private LocalDateTime getLocalDateTime(String datetimeStr) {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return LocalDateTime.parse(datetimeStr, df);
    }

    /**
     * Scope is set to the flag code; the business flag goes into pro1 only when not blank.
     */
    private void saveDdFlag(final InternalRouter internalRouter, final String tenantCode, final String flagSettingCode, final String flagSettingPro, final String localTime, final String businessFlag) {
        DdFalgSettingDomain ddFalgSettingDomain = new DdFalgSettingDomain();
        ddFalgSettingDomain.setTenantCode(tenantCode);
        ddFalgSettingDomain.setFlagSettingInfo(localTime);
        ddFalgSettingDomain.setFlagSettingCode(flagSettingCode);
        ddFalgSettingDomain.setFlagSettingScope(flagSettingCode);
        ddFalgSettingDomain.setFlagSettingPro(flagSettingPro);
        if (StringUtils.isNotBlank(businessFlag)) {
            ddFalgSettingDomain.setFlagSettingPro1(businessFlag);
        }
        Map<String, Object> saveDdFlagParamMap = new HashMap<String, Object>() {
            {
                put("falgSettingDomain", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            }
        };
        logger.error(SYS_CODE + ".saveDdFlag.saveDdFlagParamMap", JsonUtil.buildNormalBinder().toJson(saveDdFlagParamMap));
        logger.error(SYS_CODE + ".saveDdFlag", "保存resourceGoodsUpdateBeginTime ddFlag开始");
        internalRouter.inInvoke("dd.falgSetting.saveFalgSetting", saveDdFlagParamMap);
        logger.error(SYS_CODE + ".saveDdFlag", "保存resourceGoodsUpdateBeginTime ddFlag结束");
    }

    /**
     * Current local time in the same pattern getLocalDateTime parses.
     */
    private String getStringlocalDateTime() {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime time = LocalDateTime.now();
        String localTime = df.format(time);
        return localTime;
    }

    /**
     * Searches scope entries by skuEocode with fuzzy matching and returns null both for no
     * response and for an empty list, so callers only need a null test.
     */
    private List<DisDgoodsScopelist> queryDgoodsScopelistPageBySkuEocode(final String tenantCode, final InternalRouter internalRouter, final String skuEoCode) {
        HashMap<String, Object> disMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("dgoodsScopelistValuename", skuEoCode);
                put("fuzzy", true);
            }
        };
        Map<String, Object> disGoodsScopelistParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(disMap));
            }
        };
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.disGoodsParamMap", "查询disGoods开始");
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.disGoodsParamMap", JsonUtil.buildNormalBinder().toJson(disGoodsScopelistParamMap));
        String disGoodsListStr = (String) internalRouter.inInvoke("dis.dgoods.queryDgoodsScopelistPage", disGoodsScopelistParamMap);
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode", "查询disGoodsScopelist结束");
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disGoodsListStr, SupQueryResult.class);
        if (null == supQueryResult) {
            return null;
        }
        List<DisDgoodsScopelist> disDgoodsScopelist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDgoodsScopelist.class);
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.DisDgoodsScopelist", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.DisDgoodsScopelist", "查询disGoodsdisDgoodsScopelist结束");
        if (null != disDgoodsScopelist && !ListUtil.isEmpty(disDgoodsScopelist)) {
            return disDgoodsScopelist;
        }
        return null;
    }

    /**
     * Same as the lookup above with an added channelName filter.
     */
    private List<DisDgoodsScopelist> queryDgoodsScopelistPageBySkuEocodeAndChannelName(final String tenantCode, final InternalRouter internalRouter, final String skuEoCode, final String channelName) {
        HashMap<String, Object> disMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("channelName", channelName);
                put("dgoodsScopelistValuename", skuEoCode);
                put("fuzzy", true);
            }
        };
        Map<String, Object> disGoodsScopelistParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(disMap));
            }
        };
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuShowNoAndChannelName.disGoodsParamMap", "查询disGoods开始");
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuShowNoAndChannelName.disGoodsParamMap", JsonUtil.buildNormalBinder().toJson(disGoodsScopelistParamMap));
        String disGoodsListStr = (String) internalRouter.inInvoke("dis.dgoods.queryDgoodsScopelistPage", disGoodsScopelistParamMap);
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuShowNoAndChannelName", "查询disGoodsScopelist结束");
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disGoodsListStr, SupQueryResult.class);
        if (null == supQueryResult) {
            return null;
        }
        List<DisDgoodsScopelist> disDgoodsScopelist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDgoodsScopelist.class);
        logger.error(SYS_CODE + ".queryDisGoodsPage.DisDgoodsScopelist", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
        logger.error(SYS_CODE + ".queryDisGoodsPage.DisDgoodsScopelist", "查询disGoodsdisDgoodsScopelist结束");
        if (null != disDgoodsScopelist && !ListUtil.isEmpty(disDgoodsScopelist)) {
            return disDgoodsScopelist;
        }
        return null;
    }

    /**
     * Returns the dgoods of channel type 11 for the tenant, converted through a JSON round trip.
     */
    private List<DisDgoods> queryDisGoodsPage(final String tenantCode) {
        HashMap<String, Object> disMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("channelType", "11");
            }
        };
        Map<String, Object> disGoodsParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(disMap));
            }
        };
        String disGoodsListStr = internalInvoke("dis.dgoods.queryDgoodsPage", disGoodsParamMap);
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disGoodsListStr, SupQueryResult.class);
        List<DisDgoods> disGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDgoods.class);
        return disGoodsList;
    }

    /**
     * Returns the first matching setting, or null when the list is empty.
     */
    private DdFalgSetting queryDdFlagSetting(final String tenantCode, final InternalRouter internalRouter, final String flagSettingCode) {
        HashMap<String, Object> ddflagMap = new HashMap<String, Object>() {
            {
                put("flagSettingCode", flagSettingCode);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> ddflagParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(ddflagMap));
            }
        };
        logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag开始");
        logger.error(SYS_CODE + ".sendUpdateCustomer.ddflagParamMap", JsonUtil.buildNormalBinder().toJson(ddflagParamMap));
        String flagSettingListStr = (String) internalRouter.inInvoke("dd.falgSetting.queryFalgSettingPage", ddflagParamMap);
        logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFla结束");
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(flagSettingListStr, SupQueryResult.class);
        List<DdFalgSetting> flagSettingList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DdFalgSetting.class);
        logger.error(SYS_CODE + ".sendUpdateCustomer.flagSettingList", JsonUtil.buildNormalBinder().toJson(flagSettingList));
        logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag结束");
        if (flagSettingList == null || flagSettingList.isEmpty()) {
            return null;
        }
        return flagSettingList.get(0);
    }

    /**
     * Returns the first missing field message, checked in the order name, goods number, tenant; an
     * empty string means valid.
     */
    public String checkGoodsParam(RsResourceGoodsDomain rsResourceGoodsDomain) {

        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
            return "商品名称不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo())) {
            return "商品货号不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            return "租户号不能为空";
        }

        return "";
    }

    /**
     * Copies goods fields into the sku, then sets tenant, quantities of 999, goods number and
     * skuNo; a failed copy returns before those values are set.
     */
    private void makeSkuDomain(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if (null != rsResourceGoodsDomain && null != rsSkuDomain) {


            try {
                BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.debug(SYS_CODE + ".makeSkuDomain", e);
                return;
            }
            rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsSkuDomain.setGoodsNum(new BigDecimal("999"));
            rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());

        } else {
            logger.debug(SYS_CODE + ".makeSkuDomain", "isnull");
        }

    }

	



    /**
     * Stored local sku with this skuNo: missing spec values are saved, a merged sku is edited, and
     * it is de-listed when goodsSale is 1. Otherwise the sku joins the goods' sku list and the
     * goods is updated.
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain,RsSkuDomain skuDomain) throws Exception{
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        //校验是否存在该SKU，存在即编辑，不存在则新增
        Map<String,Object> skuMapStr = new HashMap<String,Object>();
        skuMapStr.put("skuNo",skuDomain.getSkuNo());
        skuMapStr.put("tenantCode", ComConstants.tenantCode);
        skuMapStr.put("channelCode", ComConstants.channelCode);
        RsSkuReDomain rsSkuReDomain=querySkuPage(skuMapStr);
        RsSkuReDomain rsSkuDomainNew = new RsSkuReDomain();
        if (null != rsSkuReDomain) {
            if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
                //校验在规格属性值中是否存在
                List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
                Map<String,Object> paramsMap = new HashMap<String,Object>();
                paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
                paramsMap.put("tenantCode", goodsDomain.getTenantCode());
                for(RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()){
                	paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                	paramsMap.put("startRow", 0);
                	paramsMap.put("rows", 1);
                    QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                    if(null == rsSpecValueReDomainQueryResult || ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
                        rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                        rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                        rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }
                   }
                if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                    saveSpecValueList(rsSpecValueDomainList);
                }
            }
            Integer oldDataState = rsSkuReDomain.getDataState();
            try {
                BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomain);
                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew,rsSkuReDomain);
                // Stored sku first, incoming sku second, so incoming non-null values win; the
                // stored skuCode is then restored so the edit targets the same sku.
                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew,skuDomain);
                BeanUtils.copyAllPropertysNotNull(editSkuDomain,skuDomain);
                editSkuDomain.setSkuEdit(false);
                editSkuDomain.setSkuCode(rsSkuReDomain.getSkuCode());
                rsSkuDomainNew.setSkuCode(rsSkuReDomain.getSkuCode());
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrUpdateSkuList3", e);
                throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3", e);

            }
            rsSkuDomainNew.getDataOpbillstate();
            try {
                //更新当前sku
                sendUpdateBatchSkuEdit(rsSkuDomainNew);
                // goodsSale 1 de-lists the stored sku right after the edit, and any failure in
                // either call becomes an ApiException.
                if("1".equals(rsSkuDomainNew.getGoodsSale().toString())){
                    sendUpdateSoldOutBatchSku(rsSkuReDomain);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrUpdateSkuList3.update" + oldDataState, JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
                throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3.update", e);
            }
        } else {
            //不存在，设置开单状态为不开单
            Integer dataOpbillstate = skuDomain.getDataOpbillstate();
            if(null != dataOpbillstate && dataOpbillstate == 1){
                skuDomain.setDataOpbillstate(0);
            }
            if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
                //校验在规格属性值中是否存在
                List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
                Map<String,Object> paramsMap = new HashMap<String,Object>();
                paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
                paramsMap.put("tenantCode", goodsDomain.getTenantCode());
                for(RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()){
                    paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                    paramsMap.put("startRow", 0);
                    paramsMap.put("rows", 1);
                    QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                    if(null == rsSpecValueReDomainQueryResult || ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
                        rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                        rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                        rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }
                }
                if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                    saveSpecValueList(rsSpecValueDomainList);
                }
            }
            try {
                //新增sku时，单独赋值商品编码和spuCode
                skuDomain.setGoodsCode(goodsDomain.getGoodsCode());
                skuDomain.setSpuCode(goodsDomain.getSpuCode());
                //将开单状态设置为不开单
                skuDomain.setDataOpbillstate(0);
                //更新goodsDomain  Sku List
                List<RsSku> skuList = goodsDomain.getSkuList();
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
                if (!CollectionUtils.isEmpty(skuList)) {
                    //逐个复制为RsSkuDomain
                    for (RsSku skuReDomain : skuList) {
                        RsSkuDomain skuDomain1 = new RsSkuDomain();
                        BeanUtils.copyAllPropertys(skuDomain1, skuReDomain);
                        rsSkuDomainList.add(skuDomain1);
                    }
                }
                //将查询到的skuList 和需要新增的sku放入数据列表中
                rsSkuDomainList.add(skuDomain);
                goodsDomain.setRsSkuDomainList(rsSkuDomainList);
                updateEsResourceGoodsDomain(goodsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrUpdateSkuList5。updateEsResourceGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsDomain), e);
                throw new ApiException(SYS_CODE+".saveOrUpdateSkuList5。updateEsResourceGoodsDomain" , e);
            }
        }
    }

    //校验是否存在属性值
    private QueryResult<RsSpecValueReDomain> checkSpecValue(Map<String, Object> paramsMap) {
        // Returns the page only when it has rows, else null.
        QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = querySpecValuePage(paramsMap);
        if(rsSpecValueReDomainQueryResult != null && !ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
            return rsSpecValueReDomainQueryResult;
        }
        return null;
    }

    //校验是否存在规格,规格组
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Makes sure a spec group exists for the goods' pntreeCode and tenant, creating one named
        // after pntreeName when none is found. It then resolves specs and options under that
        // group. A null domain ends the method without any exception; a failed group save throws.
        if (null == rsResourceGoodsDomain) return;
        String tenantCode = rsResourceGoodsDomain.getTenantCode();
        String specGroupCode = null;
        Map<String, Object> specGroupMap = new HashMap<String, Object>();

        //校验规格组是否存在
        Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode", tenantCode);
        //将value转换为jsonString 再次转换为string
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        // Looks up spec groups by pntreeCode and tenant, and the first group found is used.
        SupQueryResult<RsSpecGroupDomain> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap, RsSpecGroupDomain.class);
        if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
            //获取tree的specGroup
            RsSpecGroupDomain rsSpecGroup = supQueryResult.getList().get(0);
            //设置SPU中 的规格组
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            //根据specGroupCode 设置规格
            makeRsSpecDomain(rsResourceGoodsDomain, rsSpecGroup.getSpecGroupCode());
        }else{
            Map<String, Object> mapStr = new HashMap<String, Object>();
            //若不存在则添加
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！" + "rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                throw new RuntimeException(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup");
            }
            // 根据specGroupCode 设置规格
            makeRsSpecDomain(rsResourceGoodsDomain, specGroupCode);
        }
    }


    //根据规格Code 和 规格属性   设置规格属性
    public void checkrsSpecOption(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode,String specCode,String specOptionName,String tenantCode, String specName){
        // 校验规格属性是否存在
        Map<String,Object> map2= new HashMap<String, Object>();
        // Finds an option by spec code, trimmed name and tenant, creating it when missing, then
        // adds one spec value to the goods; a failed create or copy returns without adding.
        Map<String,Object> specOpMap= new HashMap<String, Object>();
        map2.put("specCode", specCode);
        map2.put("specOptionName", specOptionName.trim());
        map2.put("tenantCode", tenantCode);
        specOpMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map2));
        List<RsSpecValueDomain> rsSpecValuenList = new ArrayList<RsSpecValueDomain>();
        RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();
        //查询是否存在相同的规格属性值
         List<RsSpecOption> specOpList = getQueryResutl("rs.spec.querySpecOptionPage", specOpMap, RsSpecOption.class).getList();
         RsSpecOptionDomain rsSpecOptionDomain=new RsSpecOptionDomain();
        if(ListUtil.isEmpty(specOpList)){
            //不存在规格属性值，则添加
            rsSpecOptionDomain.setSpecGroupCode(specGroupCode);
            rsSpecOptionDomain.setSpecCode(specCode);
            rsSpecOptionDomain.setSpecOptionName(specOptionName.trim());
            rsSpecOptionDomain.setTenantCode(tenantCode);
            rsSpecOptionDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
            try {
                 String specOptionCode = internalInvoke("rs.spec.saveSpecOption", map);
                if (StringUtils.isBlank(specOptionCode)) {
                    logger.error(SYS_CODE + ".checkrsSpecOption.specOptionCode","specCode:" + specCode +",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain));
                    return ;}
            } catch (Exception e) {
                logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
                return ;
            }
        }else{
            try {
                BeanUtils.copyAllPropertys(rsSpecOptionDomain,specOpList.get(0));
            } catch (Exception e) {
                logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败1",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
                return ;
            }
        }
        try {
            BeanUtils.copyAllPropertys(rsSpecValue,rsSpecOptionDomain);
            // The value uses the untrimmed option name, while lookup and creation used the trimmed
            // one.
            rsSpecValue.setSpecValueValue(specOptionName);
            rsSpecValue.setSpecName(specName);
            rsSpecValue.setSpecValueType("0");
            rsSpecValue.setTenantCode(tenantCode);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败2",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
            e.printStackTrace();
        }
        rsSpecValuenList.add(rsSpecValue);
        // A non-empty list is appended to; a null or empty list is replaced with a new one-element
        // list.
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            rsResourceGoodsDomain.getRsSpecValueDomainList().addAll(rsSpecValuenList);
        }else{
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValuenList);
        }
    }

    /**
     *  根据specGroupCode 设置规格
     * @param rsResourceGoodsDomain 商品对象
     * @param specGroupCode 规格组编码
     */
    public void makeRsSpecDomain(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode){
        // Each spec gets the group code and is looked up by group, name and tenant; found specs
        // take the stored code, missing ones are created, and then options are resolved; null
        // options are skipped.
        if(null == rsResourceGoodsDomain || StringUtils.isEmpty(specGroupCode)) {
            logger.error(SYS_CODE + ".makeRsSpecDomain", "isnull");
            return;
        }
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecDomainList())){
            for(RsSpecDomain rsSpecDomain:rsResourceGoodsDomain.getRsSpecDomainList()){
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                // 根据名称判断规格是否存在
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(rsSpecDomain.getSpecGroupCode(), rsSpecDomain.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                if(rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())){
                    rsSpecDomain.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                    if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
                        for(RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()) {
                           if(null==rsSpecOptionDomain)
                               continue;
                            // 新增规格属性值
                            checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecCode(),rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
                        }
                    }
                }else{
                    // 不存在则添加规格
                    String specCode = saveRsSpec(rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecName(),rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode());
                    if (StringUtils.isBlank(specCode)) {
                        logger.error(SYS_CODE+".makeRsSpecDomain.checkGoods.saveSpec", "specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                        // A blank code from saveRsSpec fails the whole goods save, so no spec
                        // later in the list is left without a group or options.
                        throw new RuntimeException(SYS_CODE + ".makeRsSpecDomain.checkGoods.saveSpec");
                    }
                    if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
                        for(RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()) {
                            if(null==rsSpecOptionDomain)
                                continue;
                            // 新增规格属性值
                            checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),specCode,rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断商品所属产品树是否维护齐全，生成数据信息
     * @param rsResourceGoodsDomain
     * @param rsSkuDomainList
     * @return
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSkuDomain> rsSkuDomainList) {
        // Finds the product tree by eocode and tenant (and name when present), creating it when
        // missing; the resulting code replaces pntreeCode on the goods and every sku, while the
        // name is kept.
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())){
            param.put("pntreeName", rsResourceGoodsDomain.getPntreeName());
        }
        param.put("pntreeEocode", rsResourceGoodsDomain.getPntreeCode());
        param.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        // 查询产品树是否存在
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
        String pntreeCode = "";
        String pntreeName = rsResourceGoodsDomain.getPntreeName();

        QueryResult<RsPntreeDomain> queryResult =  this.sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())){
            // 构造对象
            RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
            rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsPntreeDomain.setPntreeEocode(rsResourceGoodsDomain.getPntreeCode());
            rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
            rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());

            // The code returned by the create call is used as the tree code.
            pntreeCode = this.saveRsPntreeDomainU9(rsPntreeDomain);
        }else {
            RsPntreeDomain rsPntreeDomain = queryResult.getList().get(0);
            pntreeCode = rsPntreeDomain.getPntreeCode();
        }
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName(pntreeName);
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            rsSkuDomain.setPntreeCode(pntreeCode);
            rsSkuDomain.setPntreeName(pntreeName);
        }
        return pntreeCode;
    }

    /**
     * 检查品牌信息是否存在，维护好
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // 查询品牌是否存在
        RsBrandDomain rsBrandDomain = null;
        // Lookup only: a blank or unknown brand code returns 品牌未维护全！, and a found brand fills in
        // code and name.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = this.getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        if (rsBrandDomain != null){
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
            rsResourceGoodsDomain.setBrandName(rsBrandDomain.getBrandName());
            return "";
        }
        logger.error(SYS_CODE+".checkBrand","品牌未维护全=="+ rsResourceGoodsDomain.getBrandCode()+"---"+rsResourceGoodsDomain.getBrandName());
        return "品牌未维护全！";
    }
    /**
     * 检查品牌信息是否存在，不存在就新建
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkBrandU9(RsResourceGoodsDomain rsResourceGoodsDomain,  List<RsSkuDomain> rsSkuDomainList) {
        // 查询品牌是否存在
        RsBrandDomain rsBrandDomain = null;
        // A blank brand code skips the lookup and goes straight to creating a brand; the goods'
        // brand name is kept while the code comes from the stored or created brand.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = this.getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        String brandCode = "";
        String brandName=rsResourceGoodsDomain.getBrandName();
        if (rsBrandDomain != null){
            brandCode = rsBrandDomain.getBrandCode();
        }else {
            //新建品牌
             rsBrandDomain=new RsBrandDomain();
            rsBrandDomain.setBrandEocode(rsResourceGoodsDomain.getBrandCode());
            rsBrandDomain.setBrandCode(rsResourceGoodsDomain.getBrandCode());
            rsBrandDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
            rsBrandDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsBrandDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsBrandDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            brandCode= this.saveRsBranU9(rsBrandDomain);
        }
        rsResourceGoodsDomain.setBrandCode(brandCode);
        rsResourceGoodsDomain.setBrandName(brandName);
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            rsSkuDomain.setBrandCode(brandCode);
            rsSkuDomain.setBrandName(brandName);
        }
        return brandCode;
    }

    /**
     * 检查后台分类是否维护好
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // 查询后台类目是否维护好
        Map<String, Object> map = new HashMap<>();
        // With a blank classtree code, the query filters by the classtree name instead.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())){
            map.put("classtreeCode", rsResourceGoodsDomain.getClasstreeCode());
        } else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            map.put("classtreeName", rsResourceGoodsDomain.getClasstreeName());
        }
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        QueryResult<RsClasstreeDomain> queryResult = this.queryRsClasstreePage(map);
        String classTreeCode = "";
        // The first match fills code and name; no match returns a message and leaves them as they
        // were.
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
            rsResourceGoodsDomain.setClasstreeName(queryResult.getList().get(0).getClasstreeName());

        }else {
            logger.error(SYS_CODE+".checkClassTree","后台分类未维护全=="+ rsResourceGoodsDomain.getClasstreeCode()+"---"+rsResourceGoodsDomain.getClasstreeName());
            return "后台分类未维护全！";
        }

        return "";
    }
    /**
     * 新增后台分类
     * @param rsResourceGoodsDomain
     * @param rsSkuDomainList
     * @return
     */
    private String checkRsClassTree(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSkuDomain> rsSkuDomainList) {
        // Walks three back class levels, giving each level the code returned for the level above
        // as its parent; returns a JSON object of the three codes, or the first failure text.
        Map<Object,Object> classtreeMap=new HashMap<>();
        // 判断一级后台分类是否存在
        String oneClassTreeCode = this.checkAndAddClassTreeCode(rsResourceGoodsDomain, "-1", "1", "1", null);
        if (oneClassTreeCode.contains("分类")){
            logger.error(SYS_CODE+".checkRsClassTree.oneClassTreeCode","新增一级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName1());
            return "新增一级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName1();
        }
        classtreeMap.put("oneClassTreeCode",oneClassTreeCode);
        // 判断二级后台分类是否存在
        String twoClassTreeCode = this.checkAndAddClassTreeCode(rsResourceGoodsDomain, oneClassTreeCode, "1", "2", null);
        if (twoClassTreeCode.contains("分类")){
            logger.error(SYS_CODE+".checkRsClassTree.twoClassTreeCode","新增二级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName2());
            return "新增二级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName2();
        }
        classtreeMap.put("twoClassTreeCode",twoClassTreeCode);
        //判断三级后台分类是否存在
        String classTreeCode = this.checkAndAddClassTreeCode(rsResourceGoodsDomain, twoClassTreeCode, "0", "3", rsSkuDomainList);
        if (classTreeCode.contains("分类")){
            logger.error(SYS_CODE+".checkRsClassTree.classTreeCode","新增三级级后台分类失败,分类名称："+rsResourceGoodsDomain.getClasstreeCode());
            return "新增三级级后台分类失败,分类名称："+rsResourceGoodsDomain.getClasstreeCode();
        }
        classtreeMap.put("classTreeCode",classTreeCode);
        return JsonUtil.buildNonNullBinder().toJson(classtreeMap);
    }

    /**
     * 判断后台分类是否存在，不存在就新增
     * @param rsResourceGoodsDomain
     * @param classTreeParentCode
     * @param classTreeLast
     * @param level
     * @param rsSkuDomainList
     * @return
     */
    private String checkAndAddClassTreeCode(RsResourceGoodsDomain rsResourceGoodsDomain,String classTreeParentCode,String classTreeLast,String level,List<RsSkuDomain> rsSkuDomainList){
        // Checks the built tree's fields, requires its parent (unless -1) to exist, and returns
        // the stored code or a newly saved one.
        RsClasstreeDomain rsClasstreeDomain = this.buildClassTreee(rsResourceGoodsDomain, classTreeParentCode, classTreeLast,"0",level);
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE+".sendSaveExClass.msg");
            return "后台分类校验出错";
        }
        //判断上级分类是否存在
        if(!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
            RsClasstreeDomain classtreeDomain = this.getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(),rsClasstreeDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode(),"0");
            if(classtreeDomain ==null) {
                return "上级分类不存在！";
            }
        }
        //查询本级分类是否存在
        String code="";
        RsClasstreeDomain classtreeDomain = this.getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(),rsClasstreeDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode(),"0");
        if(classtreeDomain ==null) {
              code = this.saveRsClasstree(rsClasstreeDomain);
        }else {
            code=classtreeDomain.getClasstreeCode();
        }
        return code;
    }

    /**
     * 构造资源域分类对象，使用商城分类的编码和名称
     * @param rsResourceGoodsDomain
     * @param classtreeParentcode
     * @param classtreeLast
     * @param classtreeType
     * @return
     */
    private RsClasstreeDomain buildClassTreeeForPriceCategory(RsResourceGoodsDomain rsResourceGoodsDomain, String classtreeParentcode, String classtreeLast, String classtreeType) {
        // Top-level tree built from the shop code and name, with code and eocode equal.
        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
        rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsClasstreeDomain.setClasstreeParentcode(classtreeParentcode);
        rsClasstreeDomain.setClasstreeLast(classtreeLast);
        rsClasstreeDomain.setClasstreeType(classtreeType);
        rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeShopname());
        rsClasstreeDomain.setClasstreeCode(rsResourceGoodsDomain.getClasstreeShopcode());
        rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClasstreeShopcode());
        rsClasstreeDomain.setMemberCode("20000210463648");
        return rsClasstreeDomain;
    }
    /**
     * level picks the name and code pair as in buildGoodsClass; the code copies the eocode.
     */
    private RsClasstreeDomain buildClassTreee(RsResourceGoodsDomain rsResourceGoodsDomain, String classtreeParentcode, String classtreeLast, String classtreeType,String level) {
        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
        rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsClasstreeDomain.setClasstreeParentcode(classtreeParentcode);
        rsClasstreeDomain.setClasstreeLast(classtreeLast);
        rsClasstreeDomain.setClasstreeType(classtreeType);
        if ("1".equals(level)){
            rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClassificationName1());
            rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClassificationCode1());
        }else  if ("2".equals(level)){
            rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClassificationName2());
            rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClassificationCode2());
        }else if ("3".equals(level)){
            rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClasstreeCode());
            rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
        }
        rsClasstreeDomain.setClasstreeCode(rsClasstreeDomain.getClasstreeEocode());
        rsClasstreeDomain.setMemberCode("20000210463648");
        return rsClasstreeDomain;
    }

    /**
     * 判断商品是否存在
     * @param rsResourceGoodsDomain
     * @return
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        // Returns the first goods matching goods class, eocode, channel and tenant, with its
        // children requested, or null.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
        paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
        paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        paramsMap.put("children", "true");
        paramsMap.put("startRow", 0);
        paramsMap.put("rows", 1);
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult == null || ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())){
            return null;
        }
        return rsResourceGoodsDomainQueryResult.getList().get(0);
    }
    /**
     * 保存商品信息
     * @param rsResourceGoodsDomain
     * @return
     */
    protected String saveNewEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Saves one goods through the batch API; null input returns null.
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveNewEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> goodsparamMap = new HashMap<>();
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
        return this.internalInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
    }
    /**
     * Shows removeAll as used for the channel sets: none of 5 or 0 is in the other set, so both
     * remain.
     */
    public static void main(String[] args) {
        Set<String> newList = Sets.newHashSet(Arrays.asList("1","2","3"));
        Set<String> oldList = Sets.newHashSet(Arrays.asList("5","0"));
        oldList.removeAll(newList);
        System.out.println(oldList);
    }

    /**
     * Returns the first plat-quality user of the tenant, or null.
     */
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {
        Map paramMap = new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("userinfoQuality","plat");
        Map invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = this.getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);

        if(quresult==null|| ListUtil.isEmpty(quresult.getList())){
            logger.error(SYS_CODE+".getPlatCode",invokeMap.toString());
            return null;
        }
        return quresult.getList().get(0);
    }

    /**
     * The stock map goes as JSON under map, with the tenant as a separate key.
     */
    public void updateStockJst(Map<String, Object> stockMap, String tenantCode) {
        String apiCode = "rs.resourceGoods.updateStockJst";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(stockMap));
        param.put("tenantCode", tenantCode);
        internalInvoke(apiCode, param);
    }

    public void updateStockRsSkuDomain(EditSkuDomain editSkuDomain) {
        logger.error(SYS_CODE + ".updateStockRsSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        this.updateRsSkuDomain(editSkuDomain);
    }

    @Override
    public String sendqueryStockSearch(String tenantCode, String skus, String warehouseCode, String startCreated, String endCreated, String endModified, String pageSize, String pageNo) {
        // Pages through the OMS Stock.Search API and writes stock minus occupied as each sku's
        // supply number in channel plat.
        logger.info(SYS_CODE + "sendqueryStockSearch", "tenantCode" + tenantCode + "skus" + skus + "warehouseCode" + warehouseCode + "startCreated" + startCreated + "endCreated" + endCreated + "endModified" + endModified + "pageSize" + pageSize + "pageNo" + pageNo);
        Long startTime = System.currentTimeMillis();
        if (StringUtils.isBlank(tenantCode)) {
            // A blank tenant falls back to a fixed tenant code.
            tenantCode = "2023072819990101";
        }
        String url = "";
        url = getdd(tenantCode, "omsUrl", "omsUrl");

        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendqueryStockSearch，url", "url地址为空");
            return "error";
        }
        String appKey = "";
        appKey = getdd(tenantCode, "appKey", "appKey");
        if (StringUtils.isBlank(appKey)) {
            logger.error(SYS_CODE + ".sendqueryStockSearch，appKey", "appKey地址为空");
            return "error";
        }
        String appSecret = "";
        appSecret = getdd(tenantCode, "appSecret", "appSecret");
        if (StringUtils.isBlank(appSecret)) {
            logger.error(SYS_CODE + ".sendqueryStockSearch，appSecret", "appSecret地址为空");
            return "error";
        }
        Map<String, String> mapStr = new HashMap<String, String>();
        mapStr.put("method", "Stock.Search");
        mapStr.put("app_key", appKey);
        mapStr.put("timestamp", ComConstants.requestTimestamp());
        mapStr.put("app_sign", "");//对请求接口签名
        mapStr.put("owner_code", "DEMOOWNER");
        if (StringUtils.isNotBlank(skus)) {
            mapStr.put("skus", skus);
        }
        if (StringUtils.isNotBlank(warehouseCode)) {
            mapStr.put("warehouse_code", warehouseCode);
        }

        if (StringUtils.isNotBlank(startCreated)) {
            mapStr.put("start_created", startCreated);
        }

        if (StringUtils.isNotBlank(endCreated)) {
            mapStr.put("end_created", endCreated);
        }
        if (StringUtils.isNotBlank(endModified)) {
            mapStr.put("end_modified", endModified);
        }
        if (StringUtils.isNotBlank(endModified)) {
            mapStr.put("end_modified", endModified);
        }

        if (StringUtils.isNotBlank(endModified)) {
            mapStr.put("end_modified", endModified);
        }
        // Page size defaults to 100 unless one is given.
        mapStr.put("page_size", "100");
        if (StringUtils.isNotBlank(pageSize)) {
            mapStr.put("page_size", pageSize);
        }

        Integer page = 1;
        if (StringUtils.isNotBlank(pageNo)) {
            page = Integer.valueOf(pageNo);
        }

        boolean flag = true;

        while (flag) {
            String data = null;
            // Each pass requests the current page_no. The page counter advances only after doGet
            // returns. A request that throws ends the search with "error".
            mapStr.put("page_no", page.toString());
            try {
                data = WebUtils.doGet(url, mapStr);
                page++;
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendqueryStockSearch.url" + url, JsonUtil.buildNormalBinder().toJson(mapStr));
                return "error";
            }
            StockReDomain stockReDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, StockReDomain.class);
            // A null body or data section goes on to the next page without checking hasNext.
            if (null == stockReDomain) {
                continue;
            }
            Data data1 = stockReDomain.getData();
            if (null == data1) {
                continue;
            }
            List<ResultItem> result = data1.getResult();
            for (ResultItem resultItem : result) {
                EditSkuDomain editSkuDomain = new EditSkuDomain();
                editSkuDomain.setSkuNo(resultItem.getSku());
                // Example: stock 10 and occupy 3 give a supply number of 7.
                editSkuDomain.setGoodsSupplynum(new BigDecimal(resultItem.getStock()).subtract(new BigDecimal(resultItem.getOccupy())));
                editSkuDomain.setTenantCode(tenantCode);
                editSkuDomain.setChannelCode("plat");
                updateStockRsSkuDomain(editSkuDomain);

            }
            // Paging stops when the response reports no next page.
            if (!data1.isHasNext()) {
                flag = false;
            }
        }

        return "success";
    }

    @Override
    public String sendsdkTaobaoGoodsGet(String tenantCode, Map<String, Object> map) throws ApiException {

        // Fetches one item by num_iid with shop code CS01; returns the whole response as JSON when
        // status is above 0, otherwise null, and errors also give null.
        logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.map.1", JsonUtil.buildNormalBinder().toJson(map));
        Long startTime = System.currentTimeMillis();
        if (null == map) {
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.map", "isnull");
            return null;
        }
        String url = "";
        url = getdd(tenantCode, "omsUrl", "omsUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet，url", "url地址为空");
            return "error";
        }
        String appKey = "";
        appKey = getdd(tenantCode, "appKey", "appKey");
        Map<String, String> mapStr = new HashMap<String, String>();
        mapStr.put("method", "oms.SdkTaobaoGoodsGet");
        mapStr.put("app_key", appKey);
        mapStr.put("timestamp", ComConstants.requestTimestamp());
        mapStr.put("app_sign", "");//对请求接口签名

        mapStr.put("shop_code", "CS01");
        mapStr.put("num_iid", (String) map.get("num_iid"));

        String data = null;
        try {
            data = WebUtils.doGet(url, mapStr);
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.returnResultsMap.codeurl" + url + "mapStr" + JsonUtil.buildNormalBinder().toJson(mapStr), "data" + data + "startTime" + (System.currentTimeMillis() - startTime));
            Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(returnResultsMap)) {
                logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.returnResultsMap" + JsonUtil.buildNormalBinder().toJson(mapStr), data);
                return null;
            }
            Object code = returnResultsMap.get("status");
            long code1 = Long.parseLong(code.toString());
            if (code1 > 0) {
                return JsonUtil.buildNonNullBinder().toJson(returnResultsMap);
            } else {
                logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.url.code1" + url, JsonUtil.buildNormalBinder().toJson(returnResultsMap));
                return null;

            }

        } catch (Exception E) {
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.url" + url, JsonUtil.buildNormalBinder().toJson(mapStr));
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.Exception", E);
            return null;
        }
    }

    @Override
    public String queryPlatformGoodsSearch(String tenantCode, Map<String, Object> map) throws ApiException {
        // Searches platform goods (page size and number default to 1) and adds each result row's
        // single-item reply under data1.
        logger.error(SYS_CODE + ".queryPlatformGoodsSearch.map.1", JsonUtil.buildNormalBinder().toJson(map));
        Long startTime = System.currentTimeMillis();
        if (null == map) {
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.map", "isnull");
            return null;
        }

        String url = "";
        url = getdd(tenantCode, "omsUrl", "omsUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch，url", "url地址为空");
            return null;
        }
        String appKey = "";
        appKey = getdd(tenantCode, "appKey", "appKey");

        Map<String, String> mapStr = new HashMap<String, String>();
        mapStr.put("method", "Platform.GoodsSearch");
        mapStr.put("app_key", appKey);
        mapStr.put("timestamp", ComConstants.requestTimestamp());
        mapStr.put("app_sign", "");//对请求接口签名

        mapStr.put("shop_code", "CS01");
        if (null != map.get("owner_code")) {
            mapStr.put("owner_code", (String) map.get("owner_code"));
        }
        if (null != map.get("skus")) {
            mapStr.put("skus", (String) map.get("skus"));
        }
        if (null != map.get("start_created")) {
            mapStr.put("start_created", (String) map.get("start_created"));
        }
        if (null != map.get("end_created")) {
            mapStr.put("end_created", (String) map.get("end_created"));
        }

        if (null != map.get("end_created")) {
            mapStr.put("end_created", (String) map.get("end_created"));
        }


        if (null != map.get("page_size")) {
            mapStr.put("page_size", (String) map.get("page_size"));
        } else {
            mapStr.put("page_size", "1");
        }
        if (null != map.get("page_no")) {
            mapStr.put("page_no", (String) map.get("page_no"));
        } else {
            mapStr.put("page_no", "1");
        }

        String data = null;
        try {
            data = WebUtils.doGet(url, mapStr);
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.returnResultsMap.codeurl" + url + "mapStr" + JsonUtil.buildNormalBinder().toJson(mapStr), "data" + data + "startTime" + (System.currentTimeMillis() - startTime));
            Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(returnResultsMap)) {
                logger.error(SYS_CODE + ".queryPlatformGoodsSearch.returnResultsMap" + JsonUtil.buildNormalBinder().toJson(mapStr), data);
                return null;
            }
            Object code = returnResultsMap.get("status");
            long code1 = Long.parseLong(code.toString());
            if (code1 > 0) {
                Map<String, Object> data1 = (Map<String, Object>) returnResultsMap.get("data");
                List<Map<String, Object>> data2 = (List<Map<String, Object>>) data1.get("result");
                for (Map<String, Object> data3 : data2) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("shop_code", data3.get("shop_code"));
                    map1.put("num_iid", data3.get("item_id"));
                    String s = this.sendsdkTaobaoGoodsGet(tenantCode, map1);
                    Map<String, Object> returnResultsMap1 = JsonUtil.buildNonDefaultBinder().getJsonToMap(s, String.class, Object.class);
                    data3.put("data1", returnResultsMap1);

                }
                return JsonUtil.buildNonNullBinder().toJson(returnResultsMap);
            } else {
                logger.error(SYS_CODE + ".queryPlatformGoodsSearch.code1.url" + url, JsonUtil.buildNormalBinder().toJson(returnResultsMap));
                return null;

            }
        } catch (Exception E) {
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.url" + url, JsonUtil.buildNormalBinder().toJson(mapStr));
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.Exception", E);
            return null;
        }
    }

    @Override
    public String sendSaveSkuStockSearch(String tenantCode, String skus, String warehouseCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuNo", skus);

        // Only the SKUs found by the paged SKU query are refreshed. querySkuPages returns null when
        // nothing matches, so nothing is updated and "success" is still returned.
        List<RsSkuReDomain> rsSkuReDomains = this.querySkuPages(map);
        if (ListUtil.isNotEmpty(rsSkuReDomains)) {
            for (RsSkuReDomain rsSkuReDomain : rsSkuReDomains) {
                Map<String, Object> mapStr = new HashMap<String, Object>();
                mapStr.put("item_code", rsSkuReDomain.getSkuNo());
                mapStr.put("warehouse_code", warehouseCode);
                // The SKU's tenant, whose OMS settings the order service reads.
                mapStr.put("tenantCode", rsSkuReDomain.getTenantCode());
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
                // Stock is asked per sku from the order service, keyed by item code and warehouse.
                String result = internalInvoke("busdata.busOrder.queryNewStock", paramMap);
                JSONObject jsonObject = JSON.parseObject(result);
                List<Map<String, Object>> stocks = (List<Map<String, Object>>) jsonObject.get("stocks");
                Integer total = (Integer) jsonObject.get("total");
                BigDecimal salableQty = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(stocks)) {
                    Map<String, Object> stock = stocks.get(0);
                    // No stocks gives 0, while a stock without salable_qty gives null.
                    salableQty = stock.get("salable_qty") == null ? null : new BigDecimal(stock.get("salable_qty").toString());
                }
                this.sendUpdateSkuStockSearch(rsSkuReDomain.getTenantCode(), rsSkuReDomain.getSkuNo(), salableQty);
            }
        }

        return "success";
    }

    public void sendUpdateSkuStockSearch(String tenantCode, String skuNo, BigDecimal goodsSupplynum) {
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuNo(skuNo);
        editSkuDomain.setGoodsSupplynum(goodsSupplynum);
        editSkuDomain.setTenantCode(tenantCode);
        editSkuDomain.setChannelCode("plat");
        this.updateStockRsSkuDomain(editSkuDomain);
    }

    /**
     * Reads the cache field "tenant-type-code", e.g. T with omsUrl gives "T-omsUrl-omsUrl"; any
     * blank argument returns null.
     */
    protected String getdd(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    public static String removeBackslashes(String input) {
        // The Java literal is the regex \\, which matches one backslash, so a\b becomes ab.
        String regex = "\\\\";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }
}

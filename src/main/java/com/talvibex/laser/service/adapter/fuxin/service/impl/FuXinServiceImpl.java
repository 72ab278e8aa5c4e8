/*
 * Moves stock and order data between this platform and an SFTP server whose host, port, user,
 * password and paths are read from the SupDisUtil map "DdFalgSetting-key".
 * queryWarehouseGoodsStock downloads stock files and matches each row's store code to a warehouse
 * and its EAN to goods. It builds an inbound stock record from them, sends that through the
 * internal router, and then deletes the file. sendContractToPos and sendRefundToPos turn an order
 * or a refund into pipe-delimited text and upload it to every configured order path.
 * SftpClientUtil is called statically with no session object, so connect must come before any
 * transfer, and disconnect ends the work.
 */
package com.talvibex.laser.service.adapter.fuxin.service.impl;

import com.talvibex.laser.service.warehouse.domain.OcContractDomain;
import com.talvibex.laser.service.warehouse.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundReDomain;
import com.talvibex.laser.service.warehouse.domain.RsSkuDomain;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.adapter.fuxin.model.GoodsBean;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.adapter.fuxin.service.FuXinService;
import com.talvibex.laser.service.adapter.fuxin.utils.SftpClientUtil;
import com.talvibex.laser.service.adapter.fuxin.utils.XmlUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-call state apart from the two static fields. Each public method reads its settings
 * from SupDisUtil on every call, so a changed setting applies on the next call.
 */
public class FuXinServiceImpl extends BaseServiceImpl implements FuXinService {

    /**
     * Prefix for log keys, joined with the method and step, for example CODE +
     * ".queryWarehouseGoodsStock.SFTP.port".
     */
    private static final String CODE = "service.adapter.fuxin.FuXinServiceImpl";

    /**
     * Tenant whose settings sendContractToPos and sendRefundToPos read. Those methods take no
     * tenant argument, so they use this value regardless of the order. queryWarehouseGoodsStock
     * uses its parameter instead and falls back to the same literal when that parameter is blank.
     */
    private static  String tenantCode = "2020050800000088";

    /**
     * Imports stock files: lists the download directory, reads each file into rows, saves each
     * complete row as inbound stock, then deletes the file. Problems before the file loop are
     * logged and end the call. Problems with one file skip to the next file. A runtime exception
     * while saving a row ends the whole call.
     */
    @Override
    public void queryWarehouseGoodsStock(String tenantCode) throws ApiException {

        // The parameter is reassigned here, so every later key lookup and saved record uses the
        // fallback tenant when the caller passes null or blank.
        if(StringUtils.isBlank(tenantCode)){
            logger.error(CODE + ".queryWarehouseGoodsStock.tenantCode", tenantCode);
            tenantCode = "2020050800000088";
        }

        //获取配置参数
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        // Integer.valueOf throws NumberFormatException when the port setting is missing or not
        // numeric. That case is logged and the method returns.
        int port;
        try {
            port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        } catch (NumberFormatException e) {
            logger.error(CODE + ".queryWarehouseGoodsStock.SFTP.port", e);
            return;
        }
        // Each key is the tenant plus "-SFTP-" plus the setting name. For tenant "T1" the keys are
        // "T1-SFTP-host", "T1-SFTP-port", "T1-SFTP-username", "T1-SFTP-password" and
        // "T1-SFTP-downloadStockpath".
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String downloadStockpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("downloadStockpath"));
        // Port is not checked here because it was already parsed above. The password is checked
        // but left out of the log text.
        if(StringUtils.isBlank(url)||StringUtils.isBlank(username)||StringUtils.isBlank(password)||StringUtils.isBlank(downloadStockpath)){
            logger.error(CODE + ".queryWarehouseGoodsStock.SFTP.null", url + "=:=" + port + "=:=" + username + "=:=" + downloadStockpath);
            return;
        }

        logger.error(CODE + ".queryWarehouseGoodsStock.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + downloadStockpath);
        boolean connect = false;
        //链接sftp
        try {
            // The session opened here is held inside SftpClientUtil, which is why the later list,
            // download and delete calls take only paths and names.
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(CODE + ".queryWarehouseGoodsStock.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(CODE + ".queryWarehouseGoodsStock.SftpClientUtil.connect.error.e", e);
            return;
        }

        //下载文件
        List<String> fileNames = null;
        try {   //获取目录下的所有文件
            // Only names are fetched here. Each file is downloaded separately in the loop, so one
            // failed download does not stop the others.
            fileNames = SftpClientUtil.listFileInDir(downloadStockpath);
        } catch (Exception e) {
            logger.error(CODE + ".queryWarehouseGoodsStock.SftpClientUtil.listFileInDir.error.e", e);
            SftpClientUtil.disconnect();
            return;
        }

        List<Map<String, Object>> mapList=null;
        // Reset for each file. It is set when any row lacks EAN, QTY or STORE CODE, and the file
        // is then left on the server instead of being deleted.
        boolean stopFlag = false;
        for (String fileName : fileNames) {
            stopFlag = false;
            try {
                // Returns the file's rows as maps keyed by column name; this loop reads the keys
                // "EAN", "QTY" and "STORE CODE".
                mapList= SftpClientUtil.downloadFile(downloadStockpath,fileName);
            } catch (Exception e) {
                logger.error(CODE + ".queryWarehouseGoodsStock.SftpClientUtil.downloadFile.error.e", e);
                // A failed download leaves the file in place, so the next run tries it again.
                continue;
            }
            // An empty or null result also leaves the file undeleted.
            if(ListUtil.isEmpty(mapList)){
                logger.error(CODE + ".queryWarehouseGoodsStock.mapList", fileName+","+"数据源为空！");
                continue;
            }

            Map<String,String> skuNoMap = new HashMap<>();
            for (Map<String, Object> map : mapList) {
                // An incomplete row is logged and skipped, but the remaining rows of the same file
                // are still saved. Since the file is then kept, the next run reads it again and
                // saves its complete rows a second time.
                if(null==map||null==map.get("EAN")||null==map.get("QTY")||null==map.get("STORE CODE")){
                    logger.error(CODE + ".queryWarehouseGoodsStock.map", JsonUtil.buildNormalBinder().toJson(map));
                    stopFlag = true;
                    continue;
                }
                String ean = null==map.get("EAN")?"":(map.get("EAN").toString());
                String qty = null==map.get("QTY")?"":(map.get("QTY").toString());
                String store_code = null==map.get("STORE CODE")?"":(map.get("STORE CODE").toString());
                // An exception from saving a row ends the loop and the method, so the remaining
                // files are not read. The session is disconnected before it is rethrown.
                try {
                    // A row whose store has no warehouse, or whose EAN finds no goods, returns
                    // quietly from saveWareHouse. It does not set stopFlag, so the file is still
                    // deleted after the loop.
                    saveWareHouse(store_code,ean,qty,tenantCode);
                } catch (RuntimeException e) {
                    SftpClientUtil.disconnect();
                    throw e;
                }

            }
            // A file with any incomplete row skips deletion and stays for the next run.
            if(stopFlag){
                continue;
            }
            //删除文件
            boolean deleteFlag = false;
            try {
                // Deleting the file is what marks it as processed. If deletion fails or throws,
                // the rows already saved are saved again the next time this file is read.
                deleteFlag = SftpClientUtil.delete(downloadStockpath, fileName);
            } catch (Exception e) {
                logger.error(CODE + ".queryWarehouseGoodsStock.SftpClientUtil.delete.error.e", e);
                continue;
            }
            if(deleteFlag){
                logger.error(CODE + ".queryWarehouseGoodsStock.SftpClientUtil.delete.success", "删除成功！！！");
            }else{
                logger.error(CODE + ".queryWarehouseGoodsStock.SftpClientUtil.delete.error", "删除失败！！！");
            }

        }
        // Reached after every listed file has been tried, and closes the session opened above.
        SftpClientUtil.disconnect();
        return;
    }

    /**
     * Turns one file row into a saved inbound record. It finds the warehouse for the store code,
     * builds the record with its goods and SKU lines, and sends it as JSON to the warehouse
     * service. A missing warehouse or record ends the row with a log entry and no exception.
     */
    private void saveWareHouse(String store_code,String ean,String qty,String tenantCode){
        WhWarehouse whWarehouse = queryWhWarehouse(store_code, tenantCode);
        if(null==whWarehouse){
            logger.error(CODE + ".saveWareHouse.queryWhWarehouse.null", whWarehouse);
            return ;
        }

        WhOpstoreDomain whOpstoreDomain = creatWhOpstoreParam(ean,qty,whWarehouse,tenantCode);
        if(null==whOpstoreDomain){
            logger.error(CODE + ".updateGoodsStockNum.creatWhOpstoreParam","whOpstoreDomain is null");
            return;
        }
        //保存库存
        Map<String, Object> map = new HashMap<>();
        // The record travels as a JSON string under the key "whOpstoreDomain". It is serialized
        // with buildNonDefaultBinder, while the lookup requests use buildNormalBinder.
        map.put("whOpstoreDomain",JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
        try {
            getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore",map);
        } catch (ApiException e) {
            // The wrapping ApiException carries the cause, and the row loop in
            // queryWarehouseGoodsStock disconnects before rethrowing it.
            throw new ApiException(CODE + ".updateGoodsStockNum.sendSaveOpstore", "更新失败！！！", e);
        }
    }

    /**
     * 创建入库信息
     * @param itemNo
     * @param availableQty
     * @param whWarehouse
     * @param tenantCode
     * @return
     */
    private WhOpstoreDomain creatWhOpstoreParam(String itemNo, String availableQty, WhWarehouse whWarehouse, String tenantCode) {
        // The header copies the warehouse's member code and name into both the member pair and the
        // memberCcode/memberCname pair. Its weight is fixed at one.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        // Parses the QTY text, so "12" gives 12 and "3.5" gives 3.5. Blank or non-numeric text
        // throws NumberFormatException before any goods lookup is made.
        whOpstoreDomain.setGoodsNum(new BigDecimal(availableQty));
        whOpstoreDomain.setGoodsWeight(BigDecimal.ONE);
        whOpstoreDomain.setMemberCode(whWarehouse.getMemberCode());
        whOpstoreDomain.setMemberName(whWarehouse.getMemberName());
        whOpstoreDomain.setMemberCcode(whWarehouse.getMemberCode());
        whOpstoreDomain.setMemberCname(whWarehouse.getMemberName());
        whOpstoreDomain.setStoreGoodsType("00");//生产库存
        whOpstoreDomain.setWarehouseCode(whWarehouse.getWarehouseCode());
        whOpstoreDomain.setWarehouseName(whWarehouse.getWarehouseName());
        // saveWhOpstoreGoods reads this tenant back for its goods lookup, and creatWhOpParam uses
        // it for the member code. So it must be set before the goods list is built.
        whOpstoreDomain.setTenantCode(tenantCode);
        // This list is null when the goods lookup or a copy fails. Then null is returned and
        // nothing is sent.
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = creatWhOpstoreGoodsParam(whWarehouse, itemNo, availableQty, whOpstoreDomain);
        if(null==whOpstoreGoodsDomainList){
            return null;
        }
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        return whOpstoreDomain;
    }

    /**
     * 创建入库商品信息
     * @param whWarehouse
     * @return
     */
    private List<WhOpstoreGoodsDomain> creatWhOpstoreGoodsParam(WhWarehouse whWarehouse, String itemNo, String availableQty, WhOpstoreDomain whOpstoreDomain) {
        // The list holds one goods line or is null, since each file row carries a single EAN and
        // quantity.
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = saveWhOpstoreGoods(itemNo,availableQty,whWarehouse,whOpstoreDomain);
        if(null==whOpstoreGoodsDomain){
            logger.error(CODE + ".creatWhOpstoreGoodsParam.saveWhOpstoreGoods","whOpstoreGoodsDomain is null");
            return null;
        }
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
        return whOpstoreGoodsDomainList;
    }

    /**
     * 按商品编码查询资源商品
     * @param itemNo
     * @return
     */
    private WhOpstoreGoodsDomain saveWhOpstoreGoods(String itemNo, String availableQty, WhWarehouse whWarehouse, WhOpstoreDomain whOpstoreDomain) {
        // Looks up goods with the file's EAN as skuNo, plus the warehouse's member code and the
        // record's tenant. The three names and the three values are listed in the same order.
        String apiCode = "rs.resourceGoods.getResourceBySkuNoAndMemberCode";
        GoodsBean rsGoodsBean = (GoodsBean) this.getForObject(apiCode, GoodsBean.class, getQueryParamMap("skuNo,memberCode,tenantCode", new Object[]{itemNo, whWarehouse.getMemberCode(), whOpstoreDomain.getTenantCode()}));
        // A null result travels back as null through creatWhOpstoreGoodsParam and
        // creatWhOpstoreParam, so saveWareHouse logs it and sends nothing for this row.
        if(null==rsGoodsBean){
            logger.error(CODE + ".sendSgOccontractPool.rsGoodsBean",itemNo +"==:"+ "rsGoodsBean is null " );
            return null;
        }
        //加工处入库库存详情,商品信息
        return creatWhOpParam(rsGoodsBean,availableQty,itemNo, whWarehouse, whOpstoreDomain);


    }
    //入库商品信息入参
    private WhOpstoreGoodsDomain creatWhOpParam(GoodsBean rsGoodsBean, String availableQty, String itemNo, WhWarehouse whWarehouse, WhOpstoreDomain whOpstoreDomain) {
        //取商品信息
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        // The member code here comes from the tenantCode passed into the import, carried on the
        // inbound record.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", whOpstoreDomain.getTenantCode());
        // The copy fills matching fields from the resource goods. The code, channel, spu and
        // memberC fields copied over are then cleared so they are not sent. On failure the remark
        // is set on the header, but that header is dropped after the null return and is never
        // sent.
        try {
            BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, rsGoodsBean.getRsResourceGoods());
        } catch (Exception e) {
            logger.error(CODE + ".whStoreGoodsDomain.rsResourceGoods.e", e);
            whOpstoreDomain.setOpstoreRemark("rsResourceGoods.copy异常");
            return null;
        }
        RsSkuDomain rsSku = rsGoodsBean.getRsSku();
        whOpstoreGoodsDomain.setGoodsCode(null);
        whOpstoreGoodsDomain.setMemberCcode(null);
        whOpstoreGoodsDomain.setMemberCname(null);
        whOpstoreGoodsDomain.setSpuCode(null);
        whOpstoreGoodsDomain.setChannelCode(null);
        whOpstoreGoodsDomain.setChannelName(null);
        whOpstoreGoodsDomain.setMemberCode(memberCode);
        whOpstoreGoodsDomain.setMemberName("平台");
        whOpstoreGoodsDomain.setGoodsNum(new BigDecimal(availableQty));
        whOpstoreGoodsDomain.setGoodsSupplynum(whOpstoreGoodsDomain.getGoodsNum());
        // A missing unit weight is set to one on the looked-up SKU object itself, so the weight
        // then equals the quantity: QTY 12 gives 12. With unit weight 0.5, QTY 12 gives 12 × 0.5 =
        // 6.0, stored as both goods weight and supply weight.
        if(rsSku.getGoodsOneweight()==null){
            rsSku.setGoodsOneweight(BigDecimal.ONE);
        }
        whOpstoreGoodsDomain.setGoodsOneweight(rsSku.getGoodsOneweight());
        BigDecimal multiply = whOpstoreGoodsDomain.getGoodsNum().multiply(rsSku.getGoodsOneweight());
        whOpstoreGoodsDomain.setGoodsWeight(multiply);
        whOpstoreGoodsDomain.setGoodsSupplyweight(multiply);
        // The purchase price comes from the SKU's pricesetAsprice, and the SKU line below gets the
        // same value.
        whOpstoreGoodsDomain.setPricesetPurrice(rsSku.getPricesetAsprice());
        whOpstoreGoodsDomain.setPartsnameWeightunit(rsSku.getPartsnameWeightunit());
        whOpstoreGoodsDomain.setGoodsEocode(itemNo);
        // These run after the earlier member settings, so the goods line ends with memberCode as
        // both its member code and its member name.
        whOpstoreGoodsDomain.setMemberCode(memberCode);
        whOpstoreGoodsDomain.setMemberName(memberCode);
        whOpstoreGoodsDomain.setGoodsMinnum(new BigDecimal(1));

        // The SKU line is attached before it is filled. The list holds that same object, so the
        // copy and the setters below still reach the goods line.
        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        //库存详情--获取数据
        try {
            // The copy runs first so the setters after it replace the copied quantity, weight,
            // price and owner values with those computed for this row.
            BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsSku);
        } catch (Exception e) {
            logger.error(CODE + ".whStoreSkuDomain.rsSku.e", e);
            whOpstoreDomain.setOpstoreRemark("rsSku.copy异常");
            return null;
        }


        whOpstoreSkuDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum());
        whOpstoreSkuDomain.setGoodsSupplynum(whOpstoreGoodsDomain.getGoodsNum());
        whOpstoreSkuDomain.setGoodsOneweight(whOpstoreGoodsDomain.getGoodsOneweight());
        whOpstoreSkuDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight());
        whOpstoreSkuDomain.setGoodsSupplyweight(whOpstoreGoodsDomain.getGoodsSupplyweight());
        whOpstoreSkuDomain.setGoodsMinnum(BigDecimal.ONE);
        whOpstoreSkuDomain.setPricesetPurrice(rsSku.getPricesetAsprice());
        whOpstoreSkuDomain.setPartsnameWeightunit(rsSku.getPartsnameWeightunit());
        whOpstoreSkuDomain.setSkuEocode(itemNo);
        whOpstoreSkuDomain.setGoodsEocode(itemNo);
        whOpstoreSkuDomain.setMemberCode(memberCode);
        whOpstoreSkuDomain.setMemberName("平台");
        // The SKU line carries two owners: the tenant's member code with the name "平台", and the
        // warehouse's member in the memberCcode/memberCname pair.
        whOpstoreSkuDomain.setMemberCcode(whWarehouse.getMemberCode());
        whOpstoreSkuDomain.setMemberCname(whWarehouse.getMemberName());
        whOpstoreSkuDomain.setWarehouseCode(whWarehouse.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whWarehouse.getWarehouseName());
        return whOpstoreGoodsDomain;
    }

    /**
     * 获取仓库信息
     * @param warehouseCode
     * @param tenantCode
     * @return
     */
    private WhWarehouse queryWhWarehouse(String warehouseCode, String tenantCode) {
        // The store code from the file is used as the warehouse code. Blank input returns null
        // without a remote call.
        if(StringUtils.isBlank(warehouseCode)||StringUtils.isBlank(tenantCode)){
            logger.error(CODE + ".queryWhWarehouse.null", warehouseCode+"=:="+tenantCode);
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> queryWhWarehouseMap = new HashMap<>();
        queryWhWarehouseMap.put("warehouseCode",warehouseCode);
        queryWhWarehouseMap.put("tenantCode",tenantCode);
        // The warehouse service takes its query as a JSON string under the key "map", holding
        // warehouseCode and tenantCode.
        map.put("map",JsonUtil.buildNormalBinder().toJson(queryWhWarehouseMap));
        String queryWareHouseJson="";
        try {
            queryWareHouseJson = (String) getInternalRouter().inInvoke("wh.warehouse.getWarehouseByCode", map);
            if(StringUtils.isBlank(queryWareHouseJson)){
                logger.error(CODE + ".queryWhWarehouse.","获取门店对应仓库为空！！！map:"+queryWhWarehouseMap);
                return null;
            }
        } catch (Exception e) {
            logger.error(CODE + ".queryWhWarehouse.e","获取门店对应仓库异常！！！map:"+queryWhWarehouseMap,e);
            return null;
        }
        // Only a non-blank reply reaches here, and it is bound to WhWarehouse. saveWareHouse
        // treats a null result as a missing warehouse.
        return (WhWarehouse) JsonUtil.buildNormalBinder().getJsonToObject(queryWareHouseJson, WhWarehouse.class);

    }

    private UmUserinfo getStore(String shopId, String tenantCode) {
        if (StringUtils.isBlank(shopId) || StringUtils.isBlank(tenantCode)) {
            return null;
        } else {
            Map<String, Object> umInfoMap = new HashMap<>();
            Map<String, Object> umInfoMapStr = new HashMap<>();
            umInfoMapStr.put("userinfoOcode", shopId);
            umInfoMapStr.put("tenantCode", tenantCode);
            umInfoMap.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMapStr));
            String userListJson = "";

            try {
                userListJson = (String) this.getInternalRouter().inInvoke("um.userbase.getUserInfoByQualityAndStore", umInfoMap);
            } catch (Exception e) {
                logger.error("service.adapter.fuxin.FuXinServiceImpl.getStore.e", "获取所有门店异常umInfoMapStr:" + umInfoMap, e);
                return null;
            }

            if (StringUtils.isBlank(userListJson)) {
                logger.error("service.adapter.fuxin.FuXinServiceImpl.getStore.userListJson", "获取所有门店异常umInfoMapStr:" + umInfoMap);
                return null;
            } else {
                UmUserinfo umUserinfo = (UmUserinfo)JsonUtil.buildNormalBinder().getJsonToObject(userListJson, UmUserinfo.class);
                if (null == umUserinfo) {
                    logger.error("service.adapter.fuxin.FuXinServiceImpl.getStore.userListJson1", userListJson);
                    return null;
                }
                return umUserinfo;
            }
        }
    }

    /**
     * SimpleDateFormat holds mutable state while formatting, so this shared static instance is
     * used only inside formatNow's lock.
     */
    private static  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss. It is called once for each row and once for
     * the file name, so the values can differ when building the text crosses a second boundary.
     */
    private static String formatNow() {
        synchronized (sdf) {
            return sdf.format(new Date());
        }
    }
    /**
     * Writes an order as a pipe-delimited text file and uploads a copy to each configured order
     * path. It returns "success" only when every upload succeeds, and null otherwise. A null order
     * returns null without touching SFTP.
     */
    @Override
    public String sendContractToPos(OcContractDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain){
            logger.error(CODE+".sendContractToPos.ocContractDomain", ocContractDomain);
            return null;
        }


        //获取配置参数
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        // Settings come from the static tenantCode, not from the order, under keys such as
        // tenantCode + "-SFTP-uploadOrderpath".
        int port;
        try {
            port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        } catch (NumberFormatException e) {
            logger.error(CODE + ".sendContractToPos.SFTP.port", e);
            return null;
        }
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String uploadOrderpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("uploadOrderpath"));
        if(StringUtils.isBlank(url)||StringUtils.isBlank(username)||StringUtils.isBlank(password)||StringUtils.isBlank(uploadOrderpath)){
            logger.error(CODE + ".sendContractToPos.SFTP.null", url + "=:=" + port + "=:=" + username + "=:=" + uploadOrderpath);
            return null;
        }
        // The text is built in full before connecting, so an exception while building leaves no
        // session open.
        logger.error(CODE + ".sendContractToPos.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + uploadOrderpath);
        StringBuilder builder = new StringBuilder();
        // Sixteen column names joined by "|" with no trailing separator. Each row below appends
        // sixteen fields in the same order, two of them fixed literals.
        builder.append("TRANSACTION_ID").append("|")
                .append("TRANSACTION_TYPE").append("|")
                .append("INITIAL_TRANSACTION").append("|")
                .append("OFFLINE_STORES").append("|")
                .append("EAN_CODE").append("|")
                .append("QTY").append("|")
                .append("NET_AMOUNT").append("|")
                .append("TAX").append("|")
                .append("CUSTOMER_ID").append("|")
                .append("CUSTOMER_NAME").append("|")
                .append("CUSTOMER_PHONE").append("|")
                .append("CUSTOMER_EMAIL").append("|")
                .append("CUSTOMER_ADDRESS").append("|")
                .append("CREATION_DATE").append("|")
                .append("ORIGINAL_PRICE").append("|")
                .append("DISCOUNTED_PRICE");
        // Each goods line becomes one row that begins with "\n". An empty list produces a file
        // containing only the header line.
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // Every row repeats the order-level customer fields. NET_AMOUNT and DISCOUNTED_PRICE
            // both take contractGoodsMoney, and ORIGINAL_PRICE takes pricesetNprice. StringBuilder
            // writes a null value as the text "null".
            builder.append("\n").append( ocContractDomain.getContractBillcode()).append("|")
                    .append("0").append("|")
                    .append("").append("|")
                    .append("门店").append("|")
                    .append(ocContractGoodsDomain.getSkuNo()).append("|")
                    .append(ocContractGoodsDomain.getGoodsNum()).append("|")
                    .append(ocContractGoodsDomain.getContractGoodsMoney()).append("|")
                    .append("税率").append("|")
                    .append(ocContractDomain.getMemberCcode()).append("|")
                    .append(ocContractDomain.getGoodsReceiptMem()).append("|")
                    .append(ocContractDomain.getGoodsReceiptPhone()).append("|")
                    .append("").append("|")
                    .append(ocContractDomain.getGoodsReceiptArrdess()).append("|")
                    .append(formatNow()).append("|")
                    .append(ocContractGoodsDomain.getPricesetNprice()).append("|")
                    .append(ocContractGoodsDomain.getContractGoodsMoney());
        }
        // The name is "ORDER" plus formatNow's timestamp plus ".TXT", so it contains a space and
        // colons.
        String xmlName = "ORDER"+ formatNow()+".TXT";
        // Several targets can be set, separated by ";". With "/a;/b" the same content is written
        // to "/a/" + name and to "/b/" + name.
        String[] split = uploadOrderpath.split(";");
        logger.error("sendContractToPos.param", builder.toString());

        boolean connect = false;
        //链接sftp
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(CODE + ".sendContractToPos.SftpClientUtil.connect.error", connect);
                return null;
            }
        } catch (Exception e) {
            logger.error(CODE + ".sendContractToPos.SftpClientUtil.connect.error.e", e);
            return null;
        }
        boolean uploadFlag = false;
        for (String path : split) {
            //将字符串转换为输入流
            InputStream inputStream = new ByteArrayInputStream(builder.toString().getBytes());
            try {
                uploadFlag = SftpClientUtil.uploadFile(inputStream, path + "/" + xmlName);
                // A failed upload stops at that path. Earlier paths keep their copy, later paths
                // are not tried, and null is returned.
                if(uploadFlag){
                    logger.error(CODE + ".sendContractToPos.upload.success", xmlName+"=:="+path);
                }else{
                    logger.error(CODE + ".sendContractToPos.upload.error", xmlName+"=:="+path);
                    SftpClientUtil.disconnect();
                    return null;
                }
            } catch (IOException e) {
                logger.error(CODE + ".sendContractToPos.upload.error.e", xmlName+"=:="+path,e);
                SftpClientUtil.disconnect();
                return null;
            }
        }
        SftpClientUtil.disconnect();
        return "success";
    }

    /**
     * Follows the same steps as sendContractToPos for a refund: same static tenant, same settings
     * and upload paths, and the same "success" or null result.
     */
    @Override
    public String sendRefundToPos(OcRefundReDomain ocRefundReDomain) throws ApiException {
        if(null==ocRefundReDomain){
            logger.error(CODE+".sendRefundToPos.ocRefundReDomain", ocRefundReDomain);
            return null;
        }

        //获取配置参数
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port;
        try {
            port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        } catch (NumberFormatException e) {
            logger.error(CODE + ".sendRefundToPos.SFTP.port", e);
            return null;
        }
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String uploadOrderpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("uploadOrderpath"));
        if(StringUtils.isBlank(url)||StringUtils.isBlank(username)||StringUtils.isBlank(password)||StringUtils.isBlank(uploadOrderpath)){
            logger.error(CODE + ".sendContractToPos.SFTP.null", url + "=:=" + port + "=:=" + username + "=:=" + uploadOrderpath);
            return null;
        }
        logger.error(CODE + ".sendContractToPos.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + uploadOrderpath);

        StringBuilder builder = new StringBuilder();
        builder.append("TRANSACTION_ID").append("|")
                .append("TRANSACTION_TYPE").append("|")
                .append("INITIAL_TRANSACTION").append("|")
                .append("OFFLINE_STORES").append("|")
                .append("EAN_CODE").append("|")
                .append("QTY").append("|")
                .append("NET_AMOUNT").append("|")
                .append("TAX").append("|")
                .append("CUSTOMER_ID").append("|")
                .append("CUSTOMER_NAME").append("|")
                .append("CUSTOMER_PHONE").append("|")
                .append("CUSTOMER_EMAIL").append("|")
                .append("CUSTOMER_ADDRESS").append("|")
                .append("CREATION_DATE").append("|")
                .append("ORIGINAL_PRICE").append("|")
                .append("DISCOUNTED_PRICE");
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsDomainList();
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
            // Here TRANSACTION_ID is the refund code and INITIAL_TRANSACTION holds the original
            // order's bill code. TRANSACTION_TYPE is "0", as for orders, and NET_AMOUNT and
            // DISCOUNTED_PRICE both take refundGoodsAmt.
            builder.append("\n").append(ocRefundGoodsDomain.getRefundCode()).append("|")
                    .append("0").append("|")
                    .append(ocRefundGoodsDomain.getContractBillcode()).append("|")
                    .append("门店").append("|")
                    .append(ocRefundGoodsDomain.getSkuNo()).append("|")
                    .append(ocRefundGoodsDomain.getGoodsNum()).append("|")
                    .append(ocRefundGoodsDomain.getRefundGoodsAmt()).append("|")
                    .append("税率").append("|")
                    .append(ocRefundReDomain.getMemberCcode()).append("|")
                    .append(ocRefundReDomain.getGoodsReceiptMem()).append("|")
                    .append(ocRefundReDomain.getGoodsReceiptPhone()).append("|")
                    .append("").append("|")
                    .append(ocRefundReDomain.getGoodsReceiptArrdess()).append("|")
                    .append(formatNow()).append("|")
                    .append(ocRefundGoodsDomain.getPricesetNprice()).append("|")
                    .append(ocRefundGoodsDomain.getRefundGoodsAmt());
        }
        // This name is "ORDER" plus the timestamp with no ".TXT" suffix. An order and a refund
        // sent in the same second to the same path therefore get names that differ only by that
        // suffix.
        String xmlName = "ORDER"+ formatNow();
        logger.error("sendContractToPos.param", builder.toString());

        boolean connect = false;
        //链接sftp
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(CODE + ".sendRefundToPos.SftpClientUtil.connect.error", connect);
                return null;
            }
        } catch (Exception e) {
            logger.error(CODE + ".sendRefundToPos.SftpClientUtil.connect.error.e", e);
            return null;
        }
        boolean uploadFlag = false;
        String[] split = uploadOrderpath.split(";");
        for (String path : split) {
            //将字符串转换为输入流
            InputStream inputStream = new ByteArrayInputStream(builder.toString().getBytes());
            try {
                uploadFlag = SftpClientUtil.uploadFile(inputStream, path + "/" + xmlName);
                if(uploadFlag){
                    logger.error(CODE + ".sendRefundToPos.upload.success", xmlName+"=:="+path);
                }else{
                    logger.error(CODE + ".sendRefundToPos.upload.error", xmlName+"=:="+path);
                    SftpClientUtil.disconnect();
                    return null;
                }
            } catch (IOException e) {
                logger.error(CODE + ".sendRefundToPos.upload.error.e", xmlName+"=:="+path,e);
                SftpClientUtil.disconnect();
                return null;
            }
        }
        SftpClientUtil.disconnect();
        return "success";
    }
    private List<Map<String, Object>> covertParam(byte[] bytes,String fileName) {

        String stockString = XmlUtils.covertFileByte(bytes,fileName);
        List<Map<String, Object>> mapList = new ArrayList<>();
        String[] split = stockString.split("==");
        String[] key=null;
        for (int i = 0; i < split.length; i++) {
            if(i==0){
                key=split[0].split("\\|");
            }else{
                Map<String, Object> map = new HashMap<>();
                String[] data = split[i].split("\\|");
                for (int j = 0; j < data.length; j++) {
                    map.put(key[j],data[j]);
                }
                mapList.add(map);
            }
        }
        return mapList;
    }


    private static String getUrl() {
            return "203.0.113.10";
    }

    private static int getPort() {
            return 1122;
    }

    private static String getUsername() {
            return "sftp";
    }

    private static String getpwd() {
            return "<sftp-password>";
    }

    private static String getPath() {
            return "";
    }


}

/*
 * Pulls product, stock, price, master and file-id data in batches and maps each JSON row to a
 * domain object. It filters those rows, stamps a tenant code made from today's date, and saves
 * each batch by calling an internal ESB code with the list serialized to a JSON string. The
 * interface methods only log or delegate to one of the *Thread methods. The four CDL loaders
 * process their batches one after another on the calling thread. The file-id loader instead splits
 * its list into groups of 1000 and saves them on a 50-thread pool that it creates and waits for.
 * Private helpers build label objects from product rows, copy prices onto them, and convert sizes
 * and units.
 */
package com.talvibex.laser.service.cdl.service.impl;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.talvibex.laser.service.cdl.domain.FileIdMode;
import com.talvibex.laser.service.cdl.domain.PgLabelDomain;
import com.talvibex.laser.service.cdl.domain.PgProductCdlDomain;
import com.talvibex.laser.service.cdl.domain.PgProductFileIdDomain;
import com.talvibex.laser.service.cdl.domain.PgProductMasterCdlDomain;
import com.talvibex.laser.service.cdl.domain.PgProductPriceCdlDomain;
import com.talvibex.laser.service.cdl.domain.PgProductStockDomain;
import com.talvibex.laser.service.cdl.service.PgCdlGoodsService;
import com.talvibex.laser.service.cdl.tool.cdl.PgProductCDLUtil;
import com.talvibex.laser.service.cdl.tool.salesHub.FileIdUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PgCdlGoodsServiceImpl extends BaseServiceImpl implements PgCdlGoodsService {

    private static Logger log = LoggerFactory.getLogger(PgCdlGoodsServiceImpl.class);
    /**
     * Only logs and returns "success"; no data is read or written.
     */
    @Override
    public String getTest() throws Exception {
        log.info("---test----");
        return "success";
    }

    @Override
    public String upLoadPgGoodsJDRpc() throws Exception {
        log.info("---上传商品京东rpc，给一面----");
        return "success";
    }

    /**
     * 拉取京东RPC数据
     *
     * @throws Exception
     */
    @Override
    public String getPgGoodsJDRpc() throws Exception {


        //拉取商品
        getMasterThread();

        // Returns null once every master batch is processed; the result of each save is only
        // logged, never returned.
        return null;
    }

    /**
     * 更新商品价格
     *
     * @throws Exception
     */
    @Override
    public String updatePgCdlGoodsPrice() throws Exception {
        log.info("---updatePgCdlGoodsPrice----");


        return null;
    }

    /**
     * @throws Exception
     */
    @Override
    public String updatePgCdlGoodsPic() throws Exception {
        log.info("---updatePgCdlGoodsPic----");
        return null;
    }

    /**
     * 拉取FileId并上传OSS基础商品头图
     *
     * @throws Exception
     */
    @Override
    public String getPgCdlGoodsPic() throws Exception {

        // Blocks until every file-id group task has ended, or the wait is interrupted, then
        // returns null.
        getFileIdThread();

        return null;
    }

    /**
     * 拉取商品价格数据
     *
     * @throws Exception
     */
    @Override
    public String getPgCdlGoodsPrice() throws Exception {
        getPriceThread();

        return null;
    }

    /**
     * 拉取基础商品数据
     *
     * @throws Exception
     */
    @Override
    public String getPgCdlGoods() throws Exception {

        getGoodsThread();

        return null;
    }

    @Override
    public String getPgCdlGoodsStock() throws Exception {

        getGoodsStockThread();

        return null;
    }


    /**
     * 拉取、存储CDL基础商品数据
     *
     */
    public void getGoodsThread() throws Exception {

        //租户编码取当天日期
        String tenantCode = getCode();

        //分批拉取
        List<List<JSONObject>> product = PgProductCDLUtil.getGoods("product");

        // Batches run in order on this thread, and each is its own save call. A batch whose rows
        // were all filtered out is still sent, as an empty JSON list. An exception in a later
        // batch leaves the earlier batches already saved.
        for (int i = 0; i < product.size(); i++) {
            //转实体类
            List<PgProductCdlDomain> collect = product.get(i).stream().map(p -> JSONUtil.toBean(p, PgProductCdlDomain.class))
                    .filter(p -> !"N/A".equals(p.getBrandCn())).filter(p -> !"N/A".equals(p.getProductFormCn())).filter(p -> !"N/A".equals(p.getProductNameCn()))
                    .filter(p -> "Promotion Pack".equals(p.getItemNature()) || "Normal Pack".equals(p.getItemNature()))
                    .collect(Collectors.toList());
            // getCode was read once before the loop, so every row of a run shares one tenant code,
            // even if the run crosses midnight.
            collect.stream().forEach(p -> p.setTenantCode(tenantCode));
            //商品入库
            Map<String, Object> params = new HashMap<>(2);
            // The save service receives the list as a JSON string under this key, not as objects.
            params.put("pgProductCdlDomainList", JsonUtil.buildNormalBinder().toJson(collect));

            String code = internalInvoke("pg.pgProductCdl.saveProductCdlBatch", params);
            // Logs only whether the returned code is non-blank; a blank or null code does not stop
            // the remaining batches.
            log.info("基础商品-DB落库，第{}批数据{},{}", i, collect.size(), StringUtils.isNotBlank(code));

        }

    }


    /**
     * 拉取、存储CDL基础商品库存数据
     *
     */
    public void getGoodsStockThread() throws Exception {

        //租户编码取当天日期
        String tenantCode = getCode();

        //分批拉取
        List<List<JSONObject>> product = PgProductCDLUtil.getGoods("stock");

        // Unlike the product loader, stock rows are not filtered; every row of each batch is
        // stamped and saved.
        for (int i = 0; i < product.size(); i++) {
            //转实体类
            List<PgProductStockDomain> collect = product.get(i).stream().map(p -> JSONUtil.toBean(p, PgProductStockDomain.class))
                    .collect(Collectors.toList());
            collect.stream().forEach(p -> p.setTenantCode(tenantCode));
            //商品库存入库
            Map<String, Object> params = new HashMap<>(2);
            params.put("pgProductStockDomainList", JsonUtil.buildNormalBinder().toJson(collect));

            String code = internalInvoke("pg.pgProductStock.saveProductStockBatch", params);
            log.info("基础商品库存数据-DB落库，第{}批数据{},{}", i, collect.size(), StringUtils.isNotBlank(code));

        }

    }

    /**
     * 拉取、存储CDL商品价格数据
     *
     */
    public void getPriceThread() throws Exception {


        //租户编码取当天日期
        String tenantCode = getCode();

        List<List<JSONObject>> price = PgProductCDLUtil.getGoods("price");


        for (int i = 0; i < price.size(); i++) {

            // Only keeps rows whose channel text holds "All Normal Channel" or "D-Partner" with
            // the quotes, so a row with a null channel name is dropped.
            List<PgProductPriceCdlDomain> collect = price.get(i).stream().
                    map(p -> JSONUtil.toBean(p, PgProductPriceCdlDomain.class))
                    .filter(p -> p.getLaunchAreaChannelName() != null && (p.getLaunchAreaChannelName().indexOf("\"All Normal Channel\"") >= 0 || p.getLaunchAreaChannelName().indexOf("\"D-Partner\"") >= 0))
                    .collect(Collectors.toList());

            collect.stream().forEach(p -> p.setTenantCode(tenantCode));
            //商品价格参数
            Map<String, Object> params = new HashMap<>(2);
            params.put("pgProductPriceCdlDomainList", JsonUtil.buildNormalBinder().toJson(collect));

            //商品价格入库
            String code = internalInvoke("pg.pgProductPriceCdl.saveProductPriceCdlBatch", params);
            // Logs the raw code returned by the save rather than the non-blank check used by the
            // product and stock loaders.
            log.info("商品价格-DB落库，第{}批数据{},{}", i, collect.size(), code);
        }


    }

    /**
     * 拉取、存储商品RPC数据
     *
     */
    public void getMasterThread() throws Exception {

        //租户编码取当天日期
        String tenantCode = getCode();
        //分批拉取
        List<List<JSONObject>> productMaster = PgProductCDLUtil.getGoods("master");

        for (int i = 0; i < productMaster.size(); i++) {
            //转实体类，仅保留状态为Active的数据
            List<PgProductMasterCdlDomain> collect = productMaster.get(i).stream().
                    map(p -> JSONUtil.toBean(p, PgProductMasterCdlDomain.class))
                    .filter(p -> "Active".equals(p.getFpcItemStatus()))
                    .collect(Collectors.toList());
            //租户编码赋值
            collect.stream().forEach(p -> p.setTenantCode(tenantCode));

            //商品入库
            Map<String, Object> params = new HashMap<>(2);
            params.put("pgProductMasterCdlDomainList", JsonUtil.buildNormalBinder().toJson(collect));
            String code = internalInvoke("pg.pgProductMasterCdl.saveProductMasterCdlBatch", params);
            log.info("商品RPC-DB落库，第{}批数据{},{}", i, collect.size(), code);

        }

    }

    /**
     * 拉取商品FileId并上传OSS,入库，线程池处理
     */
    public void getFileIdThread() throws Exception {

        //产品列表
        List<FileIdMode> fileIdModeList = FileIdUtils.getFileIdModeList();
        //每1000条分组
        List<List<FileIdMode>> listGroup = getListGroup(fileIdModeList, 1000);
        //线程池50个线程
        ExecutorService executorService = new ThreadPoolExecutor(50, 50, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        //分组循环，入库
        for (int i = 0; i < listGroup.size(); i++) {
            // 分页索引
            int finalI = i;

            // Each task converts and saves one group of up to 1000 rows. finalI exists because the
            // lambda can only capture an effectively final copy of the loop index. An exception
            // inside a task started with execute goes to the worker thread, not to this method, so
            // a failed group does not make getFileIdThread throw.
            executorService.execute(() -> {

                //转换实体
                List<PgProductFileIdDomain> collect = listGroup.get(finalI).stream().map(p -> {
                    return p.toPgProductFileOss();
                }).collect(Collectors.toList());
                //商品入库
                Map<String, Object> params = new HashMap<>(2);
                params.put("pgProductFileIdDomainList", JsonUtil.buildNormalBinder().toJson(collect));
                internalInvoke("pg.pgProductFileId.saveProductFileIdBatch", params);
                log.info("DB落库，第{}批数据{},{}", finalI, collect.size(), 4);

            });
        }
        // shutdown accepts no new tasks but lets the queued groups finish; without it isTerminated
        // never becomes true and the loop below would not end.
        executorService.shutdown();

        // An interrupt cancels the queued tasks and ends the wait by rethrowing.
        while (!executorService.isTerminated()) {
            try {
                // Waits in one-second slices and rechecks isTerminated each time; the queue is
                // unbounded, so every group was accepted and runs before the pool terminates.
                executorService.awaitTermination(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                executorService.shutdownNow();
                throw e;
            }
        }
    }


    /**
     * Splits the list into consecutive groups of groupNum, with the last group possibly shorter.
     * For example, 2500 items with groupNum 1000 give 3 groups of 1000, 1000 and 500, and an empty
     * list gives no groups. Each group re-streams the list from the start with skip. groupNum must
     * be positive, since 0 makes countStep divide by zero.
     */
    public static List<List<FileIdMode>> getListGroup(List<FileIdMode> list, int groupNum) {
        List<List<FileIdMode>> mgList = new ArrayList<>();
        //计算切分数量
        int limit = countStep(list.size(), groupNum);
        //切分并输出
        Stream.iterate(0, n -> n + 1).limit(limit).forEach(i -> mgList.add(list.stream().skip(i * groupNum)
                .limit(groupNum).collect(Collectors.toList())));
        return mgList;
    }

    private static int countStep(int size, int groupNum) {
        // Ceiling division in integers: (2500 + 999) / 1000 = 3, while an exact 2000 gives (2000 +
        // 999) / 1000 = 2.
        return ((size + groupNum - 1) / groupNum);
    }


    /**
     * Compares every label with every price row and copies three prices onto a label whose SKU
     * code equals the row's FPC code; if several rows match, the last one wins. Each label needs a
     * non-null SKU code, and a matched row's price strings must parse as BigDecimal, or the call
     * throws.
     */
    private void setPgLabelListByPrice(List<PgLabelDomain> pgLabelList, List<PgProductPriceCdlDomain> priceCollect) {

        pgLabelList.stream().forEach(p -> {
            priceCollect.stream().forEach(t -> {
                //FPC Code匹配SKU编码则下一步
                if (p.getSkuCode().equals(t.getFpcCode())) {
                    //价格对应到字段
                    p.setLabelInsideprice(new BigDecimal(t.getListPriceForSalesUnitVat200()));
                    p.setPricesetNprice(new BigDecimal(t.getSrp()));
                    p.setLabelPrefprice(new BigDecimal(t.getTopDmSppTax()));
                }
            });
        });

    }

    /**
     * Appends one new label per product row to pgLabelList, which must therefore be mutable.
     * Dimensions are converted to centimetres first, and the spec string uses the converted
     * values. For example, 125, 80 and 40 in MM give "12.50cm*8.00cm*4.00cm".
     */
    private void setPgLabelListByProduct(List<PgLabelDomain> pgLabelList, List<PgProductCdlDomain> collect) {
        collect.stream().forEach(p -> {
            PgLabelDomain goods = new PgLabelDomain();
            //产品条码
            goods.setLabelCode(p.getItemBarcode());
            //产品名
            goods.setGoodsName(p.getProductNameCn());
            //SKU编码
            goods.setSkuCode(p.getFpcCode());
            //类目树名
            goods.setClasstreeName(p.getProductFormCn());
            //品牌名
            goods.setBrandName(p.getBrandCn());
            //标签长度
            goods.setLabelLength(toBigDecimal(p.getLength(), p.getDimUnit()));
            //标签宽度
            goods.setLabelWide(toBigDecimal(p.getWidth(), p.getDimUnit()));
            //标签高度
            goods.setLabelHigh(toBigDecimal(p.getHeight(), p.getDimUnit()));
            //标签规格
            goods.setGoodsSpec(goods.getLabelLength() + "cm*" + goods.getLabelWide() + "cm*" + goods.getLabelHigh() + "cm");
            //标签大小
            goods.setLabelSize(toBigDecimal(p.getCnSizeTotal()));
            //标签单位
            goods.setLabelSizeUnit(p.getCnSizeUnit());
            //大小毫升
            goods.setLabelSizeMl(toSizeMl(goods.getLabelSize(), goods.getLabelSizeUnit()));
            //性质
            goods.setLabelNature(toNature(p.getItemNature()));
            //是否PSPNF
            goods.setLabelPspnf("P/SP/NF".equals(p.getFlag()) ? "Y" : "N");
            //SKU描述
            goods.setProductVariant(p.getVariantCn());
            //宝洁条码
            goods.setSellBarcode(p.getSellBarcode());
            //备注
            goods.setMemo(p.getCategoryCn());
            pgLabelList.add(goods);
        });
    }

    /**
     * 获取大小毫升
     *
     * @param labelSize
     * @param labelSizeUnit
     * @return 大小*单位大小，单位kg * 1000
     */
    private static BigDecimal toSizeMl(BigDecimal labelSize, String labelSizeUnit) {
        //key:单位，value:单位大小 转换字典
        Map<String, Integer> unitMap = new HashMap<>(8);
        // Lookup is case-sensitive against these four keys, so "kg" or a null unit finds nothing.
        unitMap.put("KG", 1000);
        unitMap.put("M", 1000);
        unitMap.put("G", 1);
        unitMap.put("ML", 1);

        Integer unitSize = unitMap.get(labelSizeUnit);
        // An unknown unit multiplies by 0 and yields 0. Otherwise, for example, a size of 2 in KG
        // gives 2000, and 500 in G gives 500.
        return labelSize.multiply(new BigDecimal(Objects.isNull(unitSize) ? 0 : unitSize));
    }

    /**
     * 性质
     *
     * @param itemNature
     */
    private static String toNature(String itemNature) {
        // Appends the Chinese pack label to the English type, e.g. "Normal Pack" becomes "Normal
        // Pack正常装"; any other value, including null, gives null.
        if ("Normal Pack".equals(itemNature)) {
            return itemNature + "正常装";
        } else if ("Promotion Pack".equals(itemNature)) {
            return itemNature + "促销装";
        }
        return null;
    }


    /**
     * 单位转换为CM，mm/10,MM/10
     *
     * @param str
     * @param unit
     */
    private static BigDecimal toBigDecimal(String str, String unit) {
        // Only MM or mm is converted, by dividing by 10 to two decimals with HALF_UP, so "125"
        // becomes 12.50. Any other unit, including null, returns the number unchanged.
        if ("MM".equals(unit) || "mm".equals(unit)) {
            return toBigDecimal(str).divide(new BigDecimal(10), 2, RoundingMode.HALF_UP);
        }
        return toBigDecimal(str);
    }

    /**
     * 字符串转金额，且非数字转0
     *
     * @param str
     */
    private static BigDecimal toBigDecimal(String str) {
        // Anything isNumeric rejects becomes 0, so "12.5", "-3", blank or null all give 0 instead
        // of throwing.
        return new BigDecimal(isNumeric(str) ? str : "0");
    }

    /**
     * 判断字符串是否为数字
     *
     * @param str
     */
    private static boolean isNumeric(String str) {
        // Accepts only strings made entirely of digits; a sign, decimal point or space makes the
        // result false.
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String getCode() {
        // Formats the current date in the default time zone as yyyyMMdd; a new formatter per call
        // keeps SimpleDateFormat, which is not thread-safe, from being shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        return format.format(date);
    }

    public static void main(String[] args) {

        try {
            // Prints the whole stock feed as JSON to standard output; a JsonProcessingException is
            // rethrown unchecked.
            List<List<JSONObject>> product = PgProductCDLUtil.getGoods("stock");
            System.out.println(JsonUtil.buildNormalBinder().toJson(product));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Stores CDL product rows through PgProductCdlMapper and syncs them into the label table. The CRUD
 * methods share one pattern: public methods screen null or blank keys, and private helpers call
 * the mapper. Read helpers log failures and return null or zero; write helpers wrap failures in
 * ApiException, and update and delete also demand exactly one affected row. updatePgLabelByCdl
 * loads products, prices and existing labels, then picks one priced product per sellBarcode and
 * itemBarcode. It pushes missing class trees and brands through internal calls, inserts labels for
 * new products and refreshes prices and dimensions on existing ones, using the static helpers at
 * the end to turn text fields into numbers, units and memo strings.
 */
package com.talvibex.laser.service.pg.service.impl;

import cn.hutool.core.util.NumberUtil;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgProductCdlMapper;
import com.talvibex.laser.service.pg.domain.PgProductCdlDomain;
import com.talvibex.laser.service.pg.domain.PgProductCdlReDomain;
import com.talvibex.laser.service.pg.domain.RsBrandDomain;
import com.talvibex.laser.service.pg.domain.RsClasstreeDomain;
import com.talvibex.laser.service.pg.model.PgLabel;
import com.talvibex.laser.service.pg.model.PgProductCdl;
import com.talvibex.laser.service.pg.model.PgProductPriceCdl;
import com.talvibex.laser.service.pg.service.PgLabelService;
import com.talvibex.laser.service.pg.service.PgProductCdlService;
import com.talvibex.laser.service.pg.service.PgProductPriceCdlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * CDL商品的服务接口实现
 */
public class PgProductCdlServiceImpl extends BaseServiceImpl implements PgProductCdlService {

    /**
     * Prefix for every error code and log key in this class, with the method name and a suffix
     * such as .ex or .num appended.
     */
    private static final String SYS_CODE = "pg.PICK.PgProductCdlServiceImpl";

    /**
     * Set through its setter; every database access in this class goes through this mapper.
     */
    private PgProductCdlMapper pgProductCdlMapper;

    /**
     * Reads the existing labels and writes the new and refreshed ones built in updatePgLabelByCdl.
     */
    private PgLabelService pgLabelService;

    /**
     * Supplies the price rows that updatePgLabelByCdl matches to products by fpcCode.
     */
    private PgProductPriceCdlService pgProductPriceCdlService;

    public void setPgProductCdlMapper(PgProductCdlMapper pgProductCdlMapper) {
        this.pgProductCdlMapper = pgProductCdlMapper;
    }

    public void setPgProductPriceCdlService(PgProductPriceCdlService pgProductPriceCdlService) {
        this.pgProductPriceCdlService = pgProductPriceCdlService;
    }

    public void setPgLabelService(PgLabelService pgLabelService) {
        this.pgLabelService = pgLabelService;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, which then lands in gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.pgProductCdlMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the messages joined with
     * semicolons; callers treat any non-blank result as a rejection. A null domain returns its own
     * message at once.
     */
    private String checkProductCdl(PgProductCdlDomain pgProductCdlDomain) {
        String str = "";
        if (null == pgProductCdlDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pgProductCdlDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when unset, gmtModified always, and a
     * code from getNo, scoped by tenant code, only when none was given. One database time is read
     * and shared, so gmtCreate and gmtModified match on insert.
     */
    private void setProductCdlDefault(PgProductCdl pgProductCdl) {
        if (null == pgProductCdl) {
            return;
        }
        if (null == pgProductCdl.getDataState()) {
            pgProductCdl.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if (null == pgProductCdl.getGmtCreate()) {
            pgProductCdl.setGmtCreate(sysDate);
        }
        pgProductCdl.setGmtModified(sysDate);

        if(StringUtils.isBlank(pgProductCdl.getCode())){
            pgProductCdl.setCode(this.getNo(null, "PgProductCdl", "pgProductCdl", pgProductCdl.getTenantCode()));
        }
    }

    /**
     * Returns 0 instead of throwing when the mapper call fails.
     */
    private int getProductCdlMaxCode() {
        try {
            return this.pgProductCdlMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProductCdlMaxCode", e);
            return 0;
        }
    }

    /**
     * Update only refreshes gmtModified; gmtCreate, dataState and code keep whatever the merged
     * row holds.
     */
    private void setProductCdlUpdataDefault(PgProductCdl pgProductCdl) {
        if (null == pgProductCdl) {
            return;
        }
        pgProductCdl.setGmtModified(this.getSysDate());
    }

    private void saveProductCdlModel(PgProductCdl pgProductCdl) throws ApiException {
        if (null == pgProductCdl) {
            return;
        }
        try {
            this.pgProductCdlMapper.insert(pgProductCdl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProductCdlModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so insertBatch is never called with nothing to insert.
     */
    private void saveProductCdlBatchModel(List<PgProductCdl> pgProductCdlList) throws ApiException {
        if (null == pgProductCdlList || pgProductCdlList.isEmpty()) {
            return;
        }
        try {
            this.pgProductCdlMapper.insertBatch(pgProductCdlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProductCdlBatchModel.ex", e);
        }
    }

    /**
     * Failures are logged and yield null, so callers cannot tell a missing row from a failed read.
     */
    private PgProductCdl getProductCdlModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.pgProductCdlMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProductCdlModelById", e);
            return null;
        }
    }

    /**
     * The map must carry tenantCode and code; an empty map returns null without a query.
     */
    private PgProductCdl getProductCdlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pgProductCdlMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProductCdlModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero rows or more than one both throw the .num ApiException
     * after the mapper has already run.
     */
    private void delProductCdlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.pgProductCdlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProductCdlModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delProductCdlModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, keyed by primary key instead.
     */
    private void deleteProductCdlModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = this.pgProductCdlMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProductCdlModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteProductCdlModel.num");
        }
    }

    /**
     * updateByPrimaryKey must touch exactly one row, otherwise the .num ApiException is thrown.
     */
    private void updateProductCdlModel(PgProductCdl pgProductCdl) throws ApiException {
        if (null == pgProductCdl) {
            return;
        }
        int num = 0;
        try {
            num = this.pgProductCdlMapper.updateByPrimaryKey(pgProductCdl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProductCdlModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateProductCdlModel.num");
        }
    }

    /**
     * Builds the mapper parameters from id, new state and expected old state, then adds expmap;
     * since putAll runs last, an expmap key named id, dataState or oldDataState replaces the
     * argument. Unlike update and delete, any positive row count is accepted and only zero throws.
     */
    private void updateStateProductCdlModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("id", id);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pgProductCdlMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProductCdlModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProductCdlModel.null");
        }
    }

    /**
     * Code-based twin of updateStateProductCdlModel; here too expmap can override tenantCode, code
     * or the states, and zero matched rows throws the .null error.
     */
    private void updateStateProductCdlModelByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(code) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("code", code);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pgProductCdlMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProductCdlModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProductCdlModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the stored row when one is passed (update) or onto a new object
     * (insert); a copy failure is logged and gives null.
     */
    private PgProductCdl makeProductCdl(PgProductCdlDomain pgProductCdlDomain, PgProductCdl pgProductCdl) {
        if (null == pgProductCdlDomain) {
            return null;
        }
        if (null == pgProductCdl) {
            pgProductCdl = new PgProductCdl();
        }
        try {
            BeanUtils.copyAllPropertys(pgProductCdl, pgProductCdlDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeProductCdl", e);
            return null;
        }
        return pgProductCdl;
    }

    /**
     * Reverse copy from model to return domain; null input or a copy failure gives null.
     */
    private PgProductCdlReDomain makePgProductCdlReDomain(PgProductCdl pgProductCdl) {
        if (null == pgProductCdl) {
            return null;
        }
        PgProductCdlReDomain pgProductCdlReDomain = new PgProductCdlReDomain();
        try {
            BeanUtils.copyAllPropertys(pgProductCdlReDomain, pgProductCdl);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePgProductCdlReDomain", e);
            return null;
        }
        return pgProductCdlReDomain;
    }

    /**
     * A null result marks a failed query; updatePgLabelByCdl relies on that to abort.
     */
    private List<PgProductCdl> queryProductCdlModelPage(Map<String, Object> paramMap) {
        try {
            return this.pgProductCdlMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryProductCdlModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count fails, so a page can carry rows together with a zero record count.
     */
    private int countProductCdl(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.pgProductCdlMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countProductCdl", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so an invalid domain throws with the check messages and
     * nothing is built.
     */
    private PgProductCdl createPgProductCdl(PgProductCdlDomain pgProductCdlDomain) {
        String checkStr = this.checkProductCdl(pgProductCdlDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveProductCdl.checkProductCdl", checkStr);
        }
        PgProductCdl pgProductCdl = this.makeProductCdl(pgProductCdlDomain, null);
        this.setProductCdlDefault(pgProductCdl);
        return pgProductCdl;
    }

    /**
     * Returns the stored code, which setProductCdlDefault generates when the domain left it blank.
     */
    @Override
    public String saveProductCdl(PgProductCdlDomain pgProductCdlDomain) throws ApiException {
        PgProductCdl pgProductCdl = this.createPgProductCdl(pgProductCdlDomain);
        this.saveProductCdlModel(pgProductCdl);
        return pgProductCdl.getCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one bad entry
     * throws and nothing is inserted. Only the last element's code is returned; for three domains
     * it is the third one's code.
     */
    @Override
    public String saveProductCdlBatch(List<PgProductCdlDomain> pgProductCdlDomainList) throws ApiException {
        if (null == pgProductCdlDomainList || pgProductCdlDomainList.isEmpty()) {
            return null;
        }
        List<PgProductCdl> pgProductCdlList = new ArrayList<PgProductCdl>();
        String code = "";
        for (PgProductCdlDomain pgProductCdlDomain : pgProductCdlDomainList) {
            PgProductCdl pgProductCdl = this.createPgProductCdl(pgProductCdlDomain);
            code = pgProductCdl.getCode();
            pgProductCdlList.add(pgProductCdl);
        }
        this.saveProductCdlBatchModel(pgProductCdlList);
        return code;
    }

    /**
     * A null id is ignored here; a null dataState is ignored one level down.
     */
    @Override
    public void updateProductCdlState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        this.updateStateProductCdlModel(id, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and code are required; either one blank makes the call a silent no-op.
     */
    @Override
    public void updateProductCdlStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(code)||StringUtils.isBlank(tenantCode))return;
        this.updateStateProductCdlModelByCode(tenantCode, code, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by the domain's id, overlays the domain, stamps gmtModified and writes
     * it back; a null id or a missing row throws .null before any write.
     */
    @Override
    public void updateProductCdl(PgProductCdlDomain pgProductCdlDomain) throws ApiException {
        String checkStr = this.checkProductCdl(pgProductCdlDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateProductCdl.checkProductCdl", checkStr);
        }
        PgProductCdl oldPgProductCdl = this.getProductCdlModelById(pgProductCdlDomain.getId());
        if (null == oldPgProductCdl) {
            throw new ApiException(SYS_CODE + ".updateProductCdl.null", "数据为空");
        }
        PgProductCdl pgProductCdl = this.makeProductCdl(pgProductCdlDomain, oldPgProductCdl);
        this.setProductCdlUpdataDefault(pgProductCdl);
        this.updateProductCdlModel(pgProductCdl);
    }

    @Override
    public PgProductCdl getProductCdl(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getProductCdlModelById(id);
    }

    /**
     * A null id is a no-op; otherwise the delete must hit exactly one row.
     */
    @Override
    public void deleteProductCdl(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleteProductCdlModel(id);
    }

    /**
     * List and count run as two mapper calls with the same map; either can fail on its own,
     * leaving a null list or a zero count in the result.
     */
    @Override
    public QueryResult<PgProductCdl> queryProductCdlPage(Map<String, Object> map) {
        List<PgProductCdl> pgProductCdlList = this.queryProductCdlModelPage(map);
        QueryResult<PgProductCdl> queryResult = new QueryResult<PgProductCdl>();

        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countProductCdl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgProductCdlList);
        return queryResult;
    }

    /**
     * Tenant and code form the lookup key; blank input returns null without a query.
     */
    @Override
    public PgProductCdl getProductCdlByCode(String tenantCode,String code) throws ApiException {
        if (StringUtils.isBlank(code)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        return this.getProductCdlModelByCode(map);
    }

    /**
     * Blank input is a no-op; a delete that does not hit exactly one row throws.
     */
    @Override
    public void deleteProductCdlByCode(String tenantCode,String code) throws ApiException {
        if (StringUtils.isBlank(code)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("code", code);
        this.delProductCdlModelByCode(map);
    }

    /**
     * Works in three stages: pick one priced product per sellBarcode and itemBarcode, register
     * missing class trees and brands, then add labels for products without one and refresh size
     * and price data on labels that exist. A product whose fpcCode has no price row is left out
     * entirely.
     */
    @Override
    public void updatePgLabelByCdl() throws ApiException {
        Map<String, Object> map=new HashMap<>();
        // The product and price queries get today's date as an eight-digit yyyyMMdd string under
        // the tenantCode key, built by getCode below.
        map.put("tenantCode",getCode());
        //获取所有商品信息
        List<PgProductCdl> productCdlList = this.queryProductCdlModelPage(map);
        // The query helper returns null only on failure, so the sync stops here before any remote
        // call or label write.
        if (null == productCdlList) {
            throw new ApiException(SYS_CODE + ".updatePgLabelByCdl.query");
        }
        logger.info(SYS_CODE + ".updatePgLabelByCdl", "productCdlList.size:"+productCdlList.size());
        //获取所有商品和价格数据
        List<PgProductPriceCdl> pgProductPriceCdlList = this.pgProductPriceCdlService.queryProductPriceCdlModelPage(map);
        logger.info(SYS_CODE + ".updatePgLabelByCdl", "pgProductPriceCdlList.size:"+pgProductPriceCdlList.size());
        //最终需要新增的数据，
        List<PgProductCdl> pgProductCdls = new ArrayList<>();
        //根据sellBarcode进行分组
        Map<String, List<PgProductCdl>> productListMap = productCdlList.parallelStream().collect(Collectors.groupingBy(p -> p.getSellBarcode()));
        //将价格表按fpcCode转换为map
        Map<String,PgProductPriceCdl> compareCdlPriceListMap = pgProductPriceCdlList.stream().collect(Collectors.toMap(PgProductPriceCdl::getFpcCode, PgProductPriceCdl->PgProductPriceCdl, (c1, c2) -> c1));
        //用已转成map的价格表去重，再过滤出需要的产品数据
        List<PgProductPriceCdl> filterPgProductPriceCdlList = new ArrayList<>(compareCdlPriceListMap.values());
        //按分组逐个对比处理
        productListMap.forEach((k, v)-> {
            //1. 过滤出商品（fpcCode必须有价格）
            List<PgProductCdl> cdlProductList = v.stream().filter(p -> compareCdlPriceListMap.containsKey(p.getFpcCode())).collect(Collectors.toList());
            // Within one sellBarcode group each fpcCode must be unique, as this toMap has no merge
            // function and throws on a duplicate.
            Map<String, PgProductCdl> getProductCdlMap = cdlProductList.stream().collect(Collectors.toMap(PgProductCdl::getFpcCode, PgProductCdl -> PgProductCdl));
            //2. 找出对应的有价格的商品
            List<PgProductPriceCdl> comparePriceList = filterPgProductPriceCdlList.stream().filter(ppc -> getProductCdlMap.containsKey(ppc.getFpcCode())).collect(Collectors.toList());
            // Within one sellBarcode group this keeps a single price row per itemBarcode, so at
            // most one product per sellBarcode and itemBarcode pair reaches pgProductCdls; groups
            // are handled one after another by the map's forEach.
            Map<String, PgProductPriceCdl> compareCdlPriceMap = comparePriceList.parallelStream().collect(Collectors.toMap(PgProductPriceCdl::getItemBarcode, Function.identity(), (c1, c2) -> {
                //同个itemBarcode：c1价格较大则取c1，否则取fpcCode较大的那条数据
                if (toBigDecimal(c1.getListPriceForSalesUnitVat200()).compareTo(toBigDecimal(c2.getListPriceForSalesUnitVat200())) > 0) {
                    // Example: list prices 12.00 and 10.00 keep c1 at once, without looking at
                    // fpcCode.
                    return c1;
                } else if (Integer.valueOf(c1.getFpcCode()) > Integer.valueOf(c2.getFpcCode())) {
                    // Reached when c1's price is not larger. With equal prices and fpcCodes 300
                    // and 450, 300 > 450 is false, so c2 is kept. Integer.valueOf throws
                    // NumberFormatException on a non-numeric fpcCode.
                    return c1;
                } else {
                    return c2;
                }
            }));
            //3.获取处理后的产品
            compareCdlPriceMap.forEach((pk, pv) -> {
                // Maps the surviving price row back to its product through the fpcCode index built
                // for this group.
                PgProductCdl pgProductCdl = getProductCdlMap.get(pv.getFpcCode());
                if (null != pgProductCdl) {
                    pgProductCdls.add(pgProductCdl);
                }
            });
        });
        //所有价格数据的fpcCode
        List<String> collectPriceFpcCode = pgProductPriceCdlList.stream().map(p -> p.getFpcCode()).collect(Collectors.toList());
        //将有价格的productCdl取出
        List<PgProductCdl> collectProduct = pgProductCdls.stream().filter(p -> collectPriceFpcCode.contains(p.getFpcCode())).collect(Collectors.toList());
        //获取所有的价格信息
        Map<String, PgProductPriceCdl> productPriceCdlMap = pgProductPriceCdlList.stream().collect(Collectors.toMap(PgProductPriceCdl::getFpcCode, PgProductPriceCdl->PgProductPriceCdl, (c1, c2) -> c1));
        //构造商品信息
        Map<String, PgProductCdl> productCdlMap = collectProduct.stream().collect(Collectors.toMap(PgProductCdl::getFpcCode, PgProductCdl -> PgProductCdl));
        //获取所有label数据
        List<PgLabel> pgLabelList = pgLabelService.queryLabelModelPage(null);
        // Existing labels serve three roles below: name-to-code lookups, the skuCode set that
        // splits products into new and existing, and the rows to refresh.
        logger.info(SYS_CODE + ".updatePgLabelByCdl", "pgLabelList.size:"+pgLabelList.size());
        //定义实体类型库
        Map<String, String> classTreeMap = pgLabelList.parallelStream().collect(Collectors.toMap(PgLabel::getClasstreeName, PgLabel::getClasstreeCode, (item1,item2) -> item1));
        // Form and brand names map to the codes already used by labels; when several labels share
        // a name, the merge keeps item1, so one code wins.
        Map<String, String> brandMap = pgLabelList.parallelStream().collect(Collectors.toMap(PgLabel::getBrandName, PgLabel::getBrandCode, (item1,item2) -> item1));
        //处理后商品的fpcCode
        List<String> collectProductFpcCode = collectProduct.stream().map(p->p.getFpcCode()).collect(Collectors.toList());
        //label的skuCode
        List<String> collectLabelSkuCode = pgLabelList.stream().map(p->p.getSkuCode()).collect(Collectors.toList());
        // Filled during the mapping below and pushed out afterwards: class trees keyed by the
        // product's form code, brands keyed by brand code, and per brand code the form names seen
        // with it.
        Map<String, RsClasstreeDomain> rsClasstreeMap = new HashMap<>();
        Map<String, RsBrandDomain> rsBrandList = new HashMap<>();
        Map<String, List<String>> brandClassTree = new HashMap<>();
        //需要新增到label的（在productCdl中，在label中不存在的商品）
        List<PgProductCdl> collectDiff = collectProduct.stream().filter(p->!collectLabelSkuCode.contains(p.getFpcCode())).filter(p->{
            /**
             * 过滤不必要的品牌
             * 沙宣，急护美人，海肌源，欧仕派，植感哲学，L，急救美人，息可舒，帮庭
             */
            if (StringUtils.isNotBlank(p.getBrandCn()) &&("沙宣".equals(p.getBrandCn())||"急护美人".equals(p.getBrandCn())||"海肌源".equals(p.getBrandCn()) ||
                    "欧仕派".equals(p.getBrandCn()) || "植感哲学".equals(p.getBrandCn()) || "L".equals(p.getBrandCn()) ||
                    "急救美人".equals(p.getBrandCn()) || "息可舒".equals(p.getBrandCn())|| "帮庭".equals(p.getBrandCn()))){

                // Products of the listed brands are dropped from new labels here, so no label,
                // class tree or brand is created for them; existing labels of these brands are
                // still refreshed at the end, since that path does not apply this filter.
                return false;
            }else {
                return true;
            }
        }).map(p->{
            //1、电动牙刷刷头、漱口水和牙线特殊处理
            if ("电动牙刷".equals(p.getProductFormCn()) && null != p.getProductNameCn() && p.getProductNameCn().indexOf("刷头") >= 0)p.setProductFormCn("刷头");
            // These rewrites run before the class-tree lookup, so the lookup uses the new form
            // name.
            if ("周边".equals(p.getProductFormCn()) && null != p.getProductNameCn() && p.getProductNameCn().indexOf("漱口水") >= 0)p.setProductFormCn("漱口水");
            // Runs after the mouthwash rewrite may have changed the form, so a name holding both
            // words stays tagged as mouthwash.
            if ("周边".equals(p.getProductFormCn()) && null != p.getProductNameCn() && p.getProductNameCn().indexOf("牙线") >= 0)p.setProductFormCn("牙线");

            //2、定义实体类型
            String classTreeCode = classTreeMap.get(p.getProductFormCn());
            // A form name unknown to existing labels queues a new class tree under the product's
            // current form code; a later product with the same code replaces the queued entry.
            if (null == classTreeCode) {
                rsClasstreeMap.put(p.getProductFormCode(),setClassTree(p));
            } else {
                // Mutating p matters: toPgLabel later reads productFormCode and brandCode from
                // these same objects, so new labels take the codes existing labels already use.
                p.setProductFormCode(classTreeCode);
            }
            //3、定义品牌
            String brandCode = brandMap.get(p.getBrandCn());
            if (null == brandCode) {
                // setBrand also adds this product's form to brandClassTree; a later product of the
                // same brand replaces the queued brand, but its member name is rebuilt from the
                // full list before sending.
                rsBrandList.put(p.getBrandCode(), setBrand(p, brandClassTree));
            } else {
                p.setBrandCode(brandCode);
            }
            return p;
        }).collect(Collectors.toList());
        // Class trees are sent first, then brands, then labels; a failed class tree or brand send
        // is only logged, so the label writes go ahead regardless.
        this.rsClasstreeSaveBatch(rsClasstreeMap.values());
        logger.info(SYS_CODE + ".updatePgLabelByCdl", "rsClasstreeList.size:"+rsClasstreeMap.values().size());

        List<RsBrandDomain> collectRsBrand = rsBrandList.values().stream().map(p->{
            List<String> strings = brandClassTree.get(p.getBrandCode());
            // The list is always present, since setBrand stores it under the same brand code used
            // as the key here. Forms X and Y seen for one brand give member name X,Y.
            p.setMemberName(String.join(",", strings));
            return p;
        }).collect(Collectors.toList());
        this.rsBrandSaveBatch(collectRsBrand);
        logger.info(SYS_CODE + ".updatePgLabelByCdl", "rsBrandList.size:"+collectRsBrand.size());

        // Every product here came from collectProduct, whose fpcCodes all have price rows, so
        // toPgLabel gets a non-null price row for each new label.
        List<PgLabel> collectLabelAdd = collectDiff.stream().map(p -> toPgLabel(null,p, productPriceCdlMap.get(p.getFpcCode()))).collect(Collectors.toList());
        this.pgLabelService.saveLabelBatchModel(collectLabelAdd);
        logger.info(SYS_CODE + ".updatePgLabelByCdl", "collectLabelAdd.size:"+collectLabelAdd.size());

        // Labels whose skuCode matches a chosen product's fpcCode are refreshed; this set never
        // overlaps the new labels above, since collectDiff excluded every fpcCode already present
        // as a skuCode.
        List<PgLabel> collectUpd = pgLabelList.stream().filter(p->collectProductFpcCode.contains(p.getSkuCode())).map(p->{
            // Passing the existing label makes toPgLabel keep the identity fields and rewrite only
            // size, spec, prices, nature and gmtModified.
            return toPgLabel(p, productCdlMap.get(p.getSkuCode()), productPriceCdlMap.get(p.getSkuCode()));
        }).collect(Collectors.toList());
        pgLabelService.updateLabelBatchForPrice(collectUpd);
        logger.info(SYS_CODE + ".updatePgLabelByCdl", "collectUpd.size:"+collectUpd.size());
    }

    /**
     * Sends each brand on its own as a JSON string under rsBrandDomain to the
     * rs.resource.sendSaveBrand internal call; a failure is logged and the loop moves on to the
     * next brand.
     */
    private void rsBrandSaveBatch(List<RsBrandDomain> collectRsBrand) {
        for (RsBrandDomain brandDomain:collectRsBrand) {
            try {
                Map<String,Object> params = new HashMap<>();
                params.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(brandDomain));
                this.internalInvoke("rs.resource.sendSaveBrand",params);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".rsBrandSaveBatch", e);
            }
        }
    }

    /**
     * Same one-call-per-record pattern as rsBrandSaveBatch, for class trees; an empty collection
     * sends nothing.
     */
    private void rsClasstreeSaveBatch(Collection<RsClasstreeDomain> values) {
        for (RsClasstreeDomain classtreeDomain: values){
            try {
                Map<String,Object> params = new HashMap<>();
                params.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(classtreeDomain));
                this.internalInvoke("rs.resource.sendSaveClasstree",params);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".rsClasstreeSaveBatch", e);
            }
        }
    }

    /**
     * Adds the product's form name to the shared list for its brand code, skipping duplicates,
     * then builds a brand whose member name joins that list so far. Example: brand B seen with
     * forms X, then Y, then X again yields X,Y. Channel, member, logo and tenant values are fixed.
     */
    private RsBrandDomain setBrand(PgProductCdl p, Map<String, List<String>> brandClassTree) {
        String brandCode = p.getBrandCode();
        String productFormCn = p.getProductFormCn();
        List<String> stringList = brandClassTree.get(brandCode);
        if (null == stringList) stringList = new ArrayList<>();
        if (!stringList.contains(productFormCn)) stringList.add(productFormCn);
        //集合放入map中
        brandClassTree.put(p.getBrandCode(), stringList);

        RsBrandDomain brand = new RsBrandDomain();
        brand.setChannelName("B2C渠道");
        brand.setChannelCode("B2Cchannel");
        brand.setMemberCode("20000210397082");
        brand.setMemberName(String.join(",", stringList));
        brand.setBrandCode(p.getBrandCode());
        brand.setBrandName(p.getBrandCn());
        brand.setBrandLogo("https://static.example/error.jpg");
        brand.setTenantCode("2022011000000021");
        return brand;
    }

    /**
     * Builds a class tree from the product's form code and name, with fixed type, member and
     * tenant values; the memo comes from toMemo on the Chinese category.
     */
    private RsClasstreeDomain setClassTree(PgProductCdl p) {
        RsClasstreeDomain classTree = new RsClasstreeDomain();
        classTree.setClasstreeCode(p.getProductFormCode());
        classTree.setClasstreeName(p.getProductFormCn());
        classTree.setClasstreeParentcode("-1");
        classTree.setClasstreeType("0");
        classTree.setClasstreeLast("1");
        classTree.setMemberCode("20000210397082");
        classTree.setMemberName("平台");
        //定义备注
        classTree.setMemo(toMemo(p.getCategoryCn()));
        classTree.setTenantCode("2022011000000021");
        return classTree;
    }

    /**
     * With a null label, builds a new one and fills the fields later syncs leave alone, plus state
     * 2 and zero counters; an existing label keeps those. Both paths then rewrite dimensions,
     * spec, prices and nature, so pgProductPriceCdl must not be null.
     */
    private PgLabel toPgLabel(PgLabel pgLabel,PgProductCdl p,PgProductPriceCdl pgProductPriceCdl){
        PgLabel goods = pgLabel;
        if (null == pgLabel) {
            goods = new PgLabel();
            //这几个字段后续不会更新
            goods.setClasstreeCode(p.getProductFormCode());
            goods.setBrandCode(p.getBrandCode());
            goods.setLabelCode(p.getItemBarcode());
            goods.setGoodsName(p.getProductNameCn());
            goods.setSkuCode(p.getFpcCode());
            goods.setClasstreeName(p.getProductFormCn());
            goods.setBrandName(p.getBrandCn());
            //商品大小
            goods.setLabelSize(toBigDecimal(p.getCnSizeTotal()));
            //商品大小单位
            goods.setLabelSizeUnit(p.getCnSizeUnit());
            // Uses the size already parsed for labelSize; a non-numeric total parses as 0 and so
            // gives 0.
            goods.setLabelSizeMl(toSizeMl(goods.getLabelSize(), goods.getLabelSizeUnit()));
            goods.setLabelPspnf("P/SP/NF".equals(p.getFlag()) ? "Y" : "N");
            goods.setProductVariant(p.getFullVariantCn());
            //新增时，需要考虑的字段
            goods.setSellBarcode(p.getSellBarcode());
            goods.setMemo(toMemo(p.getCategoryCn()));
            goods.setLabelGflabel(BigDecimal.ZERO);
            goods.setLabelTtlabel(BigDecimal.ZERO);
            goods.setTenantCode("2022011000000021");
            goods.setDataState(2);
            goods.setGmtCreate(new Date());
        }
        //尺寸统一换算为厘米
        goods.setLabelLength(toBigDecimal(p.getLength(), p.getDimUnit()));
        goods.setLabelWide(toBigDecimal(p.getWidth(), p.getDimUnit()));
        goods.setLabelHigh(toBigDecimal(p.getHeight(), p.getDimUnit()));
        // Example: length 125, width 40, height 200 in MM give 12.50cm*4.00cm*20.00cm; values in
        // any other unit appear as parsed, such as 12cm.
        goods.setGoodsSpec(goods.getLabelLength() + "cm" + "*" + goods.getLabelWide() + "cm" + "*" + goods.getLabelHigh() + "cm");
        //建议零售价
        goods.setPricesetNprice(toBigDecimal(pgProductPriceCdl.getSrp()));
        goods.setLabelPrefprice(toBigDecimal(pgProductPriceCdl.getTopDmSppTax()));
        // All three prices go through toBigDecimal, so a non-numeric price text is stored as 0.
        goods.setLabelInsideprice(toBigDecimal(pgProductPriceCdl.getListPriceForSalesUnitVat200()));
        goods.setGmtModified(new Date());
        goods.setLabelNature(toNature(pgProductPriceCdl.getProductNature1()));

        return goods;
    }

    /**
     * Prefixes the category with its fixed index, so 口腔护理 becomes 4-口腔护理; an unlisted or null
     * category yields null- followed by the category text, because the missing Integer is
     * concatenated as null.
     */
    private String toMemo(String categoryCn) {
        Map<String, Integer> memoMap = new HashMap<>(12);
        memoMap.put("洗发护发", 1);
        memoMap.put("个人清洁", 2);
        memoMap.put("织物护理", 3);
        memoMap.put("口腔护理", 4);
        memoMap.put("护肤品类", 5);
        memoMap.put("新品牌护肤品类", 6);
        memoMap.put("高端护肤", 7);
        memoMap.put("剃须护理", 8);
        memoMap.put("妇女卫生", 9);
        memoMap.put("婴儿护理", 10);
        memoMap.put("家居护理", 11);
        memoMap.put("家庭护理", 12);
        return memoMap.get(categoryCn)+"-"+categoryCn;
    }

    /**
     * Scales the size by a per-unit factor: 1.5 with KG gives 1500.0, and 200 with ML stays 200.
     * The lookup is case-sensitive, so ml or any unknown unit maps to factor 0 and a size of 0.
     */
    private static BigDecimal toSizeMl(BigDecimal labelSize, String labelSizeUnit) {
        Map<String, Integer> unitMap = new HashMap<>(8);
        unitMap.put("KG", 1000);
        unitMap.put("M", 1000);
        unitMap.put("G", 1);
        unitMap.put("ML", 1);
        Integer multiplier = unitMap.get(labelSizeUnit);
        return labelSize.multiply(new BigDecimal(null == multiplier ? 0 : multiplier));
    }

    /**
     * Appends the Chinese pack wording to the two known English natures, so Normal Pack gives
     * Normal Pack正常装; anything else, null included, gives null.
     */
    private static String toNature(String itemNature) {
        if ("Normal Pack".equals(itemNature)) {
            return itemNature+"正常装";
        } else if ("Promotion Pack".equals(itemNature)) {
            return itemNature+"促销装";
        } else {
            return null;
        }
    }

    /**
     * Millimetre values, upper or lower case, are divided by 10 and rounded half-up to two
     * decimals, so 125 MM becomes 12.50; any other unit, null included, keeps the parsed value.
     */
    private static BigDecimal toBigDecimal(String str, String unit) {
        return "MM".equals(unit) || "mm".equals(unit) ? toBigDecimal(str).divide(new BigDecimal(10),2,BigDecimal.ROUND_HALF_UP) : toBigDecimal(str);
    }

    /**
     * Any text that NumberUtil does not accept as a number becomes 0 instead of reaching the
     * BigDecimal constructor.
     */
    private static BigDecimal toBigDecimal(String str) {
        return new BigDecimal(NumberUtil.isNumber(str) ? str : "0");
    }

    /**
     * Formats the current JVM date as yyyyMMdd; a new SimpleDateFormat per call means no formatter
     * instance is shared between threads.
     */
    private static String getCode() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        return format.format(date);
    }

}

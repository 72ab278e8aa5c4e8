/*
 * Keeps a per-member list of regularly bought goods in one table, reached only through
 * OcRegularGoodsMapper. Public methods validate or map their input, then call private model
 * helpers that wrap each mapper call and turn failures into ApiException with a code built from
 * SYS_CODE. A single save is keyed on member code plus SKU code, so a repeat purchase adds to the
 * existing row's counters instead of inserting. saveCountNum feeds every goods line of a contract
 * through that save path, and getRegularByRule pages a member's rows by one of four sort orders.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRegularGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcRegularGoods;
import com.talvibex.laser.service.contract.service.OcRegularGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常购清单商品服务实现类
 */
public class OcRegularGoodsServiceImpl extends BaseServiceImpl  implements OcRegularGoodsService {
    /**
     * Prefix of every log entry and ApiException code raised here, followed by the method name and
     * a suffix such as .ex for a wrapped mapper failure or .num and .null for an unexpected
     * affected-row count.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcRegularGoodsServiceImpl";

    /**
     * Sole data access path for this class; every read and write goes through it, so it must be
     * set through the setter below before any other call.
     */
    private OcRegularGoodsMapper ocRegularGoodsMapper;
    public void setOcRegularGoodsMapper(OcRegularGoodsMapper ocRegularGoodsMapper) {
        this.ocRegularGoodsMapper = ocRegularGoodsMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so created and modified
     * stamps follow the database server. A mapper failure is only logged and null is returned, and
     * callers then write that null into gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.ocRegularGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise; callers
     * test it with isNotBlank. A null domain stops at once with 参数为空, while a blank tenant code
     * appends a semicolon-terminated note.
     */
    private String checkregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        String info = "";
        if (null == ocRegularGoodsDomain) {
            info += "参数为空";
            return info;
        }
        if(StringUtils.isBlank(ocRegularGoodsDomain.getTenantCode())){
            info+="TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills insert-time defaults: dataState 0 when unset, gmtCreate only when absent so a
     * caller-supplied creation time survives, gmtModified always to the database time, and a
     * regular code from the inherited getNo keyed on the tenant when none was given. A code
     * already set, as saveCountNum does with the contract goods code, is kept.
     */
    private void setregularGoodsDefault(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return;
        }
        if (null == ocRegularGoods.getDataState()) {
            ocRegularGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ocRegularGoods.getGmtCreate()) {
            ocRegularGoods.setGmtCreate(sysDate);
        }
        ocRegularGoods.setGmtModified(sysDate);
        if(StringUtils.isBlank(ocRegularGoods.getRegularCode())){
            ocRegularGoods.setRegularCode(getNo(null, "OcRegularGoods", "ocRegularGoods", ocRegularGoods.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws, because the failure is only
     * logged.
     */
    private int getregularGoodsMaxCode(){
        int maxInt=0;
        try{
            maxInt=this.ocRegularGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getregularGoodsMaxCode", e);
        }
        return maxInt;
    }

    /**
     * Update-time defaults touch only gmtModified; creation time and data state are left as
     * loaded.
     */
    private void setregularGoodsUpdataDefault(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return;
        }
        ocRegularGoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is skipped; any insert failure is rethrown as ApiException with the cause
     * attached.
     */
    private void saveregularGoodsModel(OcRegularGoods ocRegularGoods) throws ApiException {
        if (null == ocRegularGoods) {
            return;
        }
        try {
            this.ocRegularGoodsMapper.insert(ocRegularGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveregularGoodsModel.ex", e);
        }

    }

    /**
     * A null or empty list inserts nothing; otherwise all rows go to the mapper in one insertBatch
     * call, so any failure surfaces as a single ApiException for the whole batch.
     */
    private void saveregularGoodsBatchModel(List<OcRegularGoods> ocRegularGoodsList) throws ApiException {
        if (null == ocRegularGoodsList || ocRegularGoodsList.isEmpty()) {
            return;
        }
        try {
            this.ocRegularGoodsMapper.insertBatch(ocRegularGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveregularGoodsBatchModel.ex", e);
        }

    }

    /**
     * Read helpers differ from write helpers: lookup errors are logged and turned into null, so
     * callers cannot tell a missing row from a failed query.
     */
    private OcRegularGoods getregularGoodsModelById(Integer regularGoodsId) {
        if (null == regularGoodsId) {
            return null;
        }
        OcRegularGoods ocRegularGoods = null;
        try {
            ocRegularGoods = this.ocRegularGoodsMapper.selectByPrimaryKey(regularGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getregularGoodsModelById", e);
            return null;
        }
        return ocRegularGoods;
    }

    /**
     * The map carries tenantCode and regularCode from getregularGoodsByCode; an empty map returns
     * null without querying.
     */
    private OcRegularGoods getregularGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OcRegularGoods ocRegularGoods = null;
        try {
            ocRegularGoods = this.ocRegularGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getregularGoodsModelByCode", e);
            return null;
        }
        return ocRegularGoods;
    }

    /**
     * ApiException is thrown here without a throws clause, which the compiler allows only for an
     * unchecked exception. Exactly one deleted row is required: zero rows or several rows both
     * raise the .num error.
     */
    private void delregularGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ocRegularGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delregularGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delregularGoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code: deleting an id that no longer exists raises
     * .num rather than passing.
     */
    private void deleteregularGoodsModel(Integer regularGoodsId) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = this.ocRegularGoodsMapper.deleteByPrimaryKey(regularGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteregularGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteregularGoodsModel.num");
        }
    }

    /**
     * Writes the whole entity by primary key and, like the deletes, demands exactly one affected
     * row, so a stale or missing id raises .num.
     */
    private void updateregularGoodsModel(OcRegularGoods ocRegularGoods) throws ApiException {
        if (null == ocRegularGoods) {
            return;
        }
        int num = 0;
        try {
            num = this.ocRegularGoodsMapper.updateByPrimaryKey(ocRegularGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateregularGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateregularGoodsModel.num");
        }
    }

    /**
     * The new and previous state both go to the mapper, and expmap entries are merged last, so a
     * key such as dataState inside expmap replaces the argument. Unlike the full update, any
     * positive row count is accepted and only zero raises .null.
     */
    private void updateStateregularGoodsModel(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == regularGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("regularGoodsId", regularGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocRegularGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModel.null");
        }
    }
    /**
     * Code-based twin of the state change by id; tenantCode is put into the map as given, because
     * the blank check on it happens in the public caller.
     */
    private void updateStateregularGoodsModelByCode(String tenantCode,String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(regularCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocRegularGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModelByCode.null");
        }
    }
    /**
     * Copies the domain's properties onto the given entity, or onto a new one when none is passed,
     * as in creation. A copy failure is logged and yields null; in updateregularGoods the null
     * checks of the following helpers then skip the write.
     */
    private OcRegularGoods makeregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain, OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoodsDomain) {
            return null;
        }
        if (null == ocRegularGoods) {
            ocRegularGoods = new OcRegularGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocRegularGoods, ocRegularGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeregularGoods", e);
            return null;
        }
        return ocRegularGoods;
    }

    /**
     * Builds the return-side domain from an entity by the same property copy; a null entity or a
     * copy failure gives null.
     */
    private OcRegularGoodsReDomain makeOcRegularGoodsReDomain(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return null;
        }
        OcRegularGoodsReDomain ocRegularGoodsReDomain = new OcRegularGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRegularGoodsReDomain, ocRegularGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcRegularGoodsReDomain", e);
            return null;
        }
        return ocRegularGoodsReDomain;
    }

    /**
     * The filter map goes to the mapper unchanged; unlike single-row reads, query errors are
     * rethrown.
     */
    private List<OcRegularGoods> queryregularGoodsModelPage(Map<String, Object> map) {
        List<OcRegularGoods> ocRegularGoodsList = null;
        try {
            ocRegularGoodsList = this.ocRegularGoodsMapper.query(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryregularGoodsModel.ex", e);
        }
        return ocRegularGoodsList;
    }

    /**
     * Uses the same filter map as the page query, so the total describes the same filtered set as
     * the listed rows.
     */
    private int countregularGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ocRegularGoodsMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countregularGoods.ex", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation runs first, so an invalid domain throws before
     * any entity is built or a code is drawn; then come the property copy and the insert defaults.
     */
    private OcRegularGoods createOcRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        String checkInfo = this.checkregularGoods(ocRegularGoodsDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
            throw new ApiException(SYS_CODE + ".saveregularGoods.checkregularGoods", checkInfo);
        }
        OcRegularGoods ocRegularGoods = this.makeregularGoods(ocRegularGoodsDomain, null);
        this.setregularGoodsDefault(ocRegularGoods);
        return ocRegularGoods;
    }

    /**
     * Merges repeat purchases: the existing row is looked up with only member code and SKU code.
     * With no match a new row starts at a regularGoodsNum of 1. With a match the count rises by
     * one and quantity and amount are added; for example a row at count 2, quantity 5, amount 100
     * plus an item of quantity 3, amount 60 becomes count 3, quantity 8, amount 160. The merged
     * row's modified time comes from the JVM clock, not getSysDate.
     */
    @Override
    public String saveregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException {
        OcRegularGoods ocRegularGoods=createOcRegularGoods(ocRegularGoodsDomain);
        OcRegularGoods good = ocRegularGoodsMapper.selectOneByMemberCodeAndSkuCode(ocRegularGoods.getMemberCode(), ocRegularGoods.getSkuCode());
        if (null==good){
            ocRegularGoods.setRegularGoodsNum(1);
            this.saveregularGoodsModel(ocRegularGoods);
            return ocRegularGoods.getRegularCode();
        }else {
            good.setRegularGoodsNum(good.getRegularGoodsNum()+1);
            good.setRegularGoodsSnunm(good.getRegularGoodsSnunm().add(ocRegularGoods.getRegularGoodsSnunm()));
            good.setGmtModified(new Date());
            good.setRegularGoodsAmt(good.getRegularGoodsAmt().add(ocRegularGoods.getRegularGoodsAmt()));
            this.updateregularGoodsModel(good);
            // This returns the code of the row that was updated.
            return good.getRegularCode();
        }
    }

    /**
     * Unlike the single save, every domain is inserted as a new row without looking for an
     * existing member and SKU row. All domains are validated and converted before the one batch
     * insert, so a bad entry anywhere stops the batch with nothing inserted. The returned code is
     * that of the last list entry; a null or empty list returns null.
     */
    @Override
    public String saveregularGoodsBatch(List<OcRegularGoodsDomain> ocRegularGoodsDomainList) throws ApiException {
        if (null == ocRegularGoodsDomainList || ocRegularGoodsDomainList.isEmpty()) {
            return null;
        }
        List<OcRegularGoods> ocRegularGoodsList = new ArrayList<OcRegularGoods>();
        String code="";
        for (OcRegularGoodsDomain ocRegularGoodsDomain : ocRegularGoodsDomainList) {
            OcRegularGoods ocRegularGoods=createOcRegularGoods(ocRegularGoodsDomain);
            code=ocRegularGoods.getRegularCode();
            ocRegularGoodsList.add(ocRegularGoods);
        }
        this.saveregularGoodsBatchModel(ocRegularGoodsList);
        return code;
    }

    /**
     * A null id returns quietly here, and a null dataState is likewise ignored by the helper.
     */
    @Override
    public void updateregularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        this.updateStateregularGoodsModel(regularGoodsId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank here, which is why the helper can put tenantCode into its map
     * without checking it.
     */
    @Override
    public void updateregularGoodsStateByCode(String tenantCode,String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateregularGoodsModelByCode(tenantCode,regularCode, dataState, oldDataState, map);
    }

    /**
     * Full update: validate, then load by id and overlay the domain on the stored row, so the row
     * must already exist; a missing row and a failed lookup both raise .null with 数据为空.
     */
    @Override
    public void updateregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException {
        String checkInfo = this.checkregularGoods(ocRegularGoodsDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
            throw new ApiException(SYS_CODE + ".updateregularGoods.checkregularGoods", checkInfo);
        }
        OcRegularGoods oldOcRegularGoods = this.getregularGoodsModelById(ocRegularGoodsDomain.getRegularGoodsId());
        if (null == oldOcRegularGoods) {
            throw new ApiException(SYS_CODE + ".updateregularGoods.null", "数据为空");
        }
        OcRegularGoods ocRegularGoods = this.makeregularGoods(ocRegularGoodsDomain, oldOcRegularGoods);
        this.setregularGoodsUpdataDefault(ocRegularGoods);
        this.updateregularGoodsModel(ocRegularGoods);
    }

    /**
     * A null id or a failed lookup both give null.
     */
    @Override
    public OcRegularGoods getregularGoods(Integer regularGoodsId) {
        if (null == regularGoodsId) {
            return null;
        }
        OcRegularGoods reOcRegularGoods = this.getregularGoodsModelById(regularGoodsId);
        return reOcRegularGoods;
    }

    /**
     * A null id is a no-op; otherwise exactly one row must be removed or ApiException is raised.
     */
    @Override
    public void deleteregularGoods(Integer regularGoodsId) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        this.deleteregularGoodsModel(regularGoodsId);
    }

    /**
     * Runs the list query and then the count with the same map; only the record count is filled in
     * on PageTools.
     */
    @Override
    public QueryResult<OcRegularGoods> queryregularGoodsPage(Map<String, Object> map) {
        List<OcRegularGoods> ocRegularGoodsList = this.queryregularGoodsModelPage(map);
        QueryResult<OcRegularGoods> queryResult = new QueryResult<OcRegularGoods>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countregularGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRegularGoodsList);
        return queryResult;
    }

    /**
     * Both codes are required; a blank one returns null without querying.
     */
    @Override
    public OcRegularGoods getregularGoodsByCode(String tenantCode,String regularCode) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        return this.getregularGoodsModelByCode(map);
    }

    @Override
    public void deleteregularGoodsByCode(String tenantCode,String regularCode) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        this.delregularGoodsModelByCode(map);
    }

    /**
     * Pages one member's rows in descending order of the field named by rule: ModifiedTime,
     * Frequency (the regularGoodsNum counter), Amt or Snunm. The offset is (page - 1) * num, so
     * page 3 with num 10 skips 20 rows and returns up to 10. A rule outside those four leaves the
     * list null while the total is still counted. Any failure is wrapped in ApiException.
     */
    @Override
    public SupQueryResult getRegularByRule(String memberCode, String rule, Integer page, Integer num) throws ApiException {
        if (null==memberCode||rule==null||num==null){
            return null;
        }
        try {
            List<OcRegularGoods> goods=null;
            if ("ModifiedTime".equals(rule)){
                 goods = this.ocRegularGoodsMapper.selectByMemberCodeOrderByGmtModifiedDesc(memberCode, (page - 1) * num, num);
            }
            if ("Frequency".equals(rule)){
                goods = this.ocRegularGoodsMapper.selectByMemberCodeOrderByRegularGoodsNumDesc(memberCode, (page - 1) * num, num);
            }
            if ("Amt".equals(rule)){
                goods = this.ocRegularGoodsMapper.selectbymembercodeOrderByRegularGoodsAmtDesc(memberCode, (page - 1) * num, num);
            }
            if ("Snunm".equals(rule)){
                goods = this.ocRegularGoodsMapper.selectByMemberCodeOrderByRegularGoodsSnunmDesc(memberCode, (page - 1) * num, num);
            }
            SupQueryResult supQueryResult=new SupQueryResult();
            // The total counts all of the member's rows whatever rule is used, and the same list
            // is set as both list and rows.
            Integer count = this.ocRegularGoodsMapper.countByMemberCode(memberCode);
            supQueryResult.setTotal(count);
            supQueryResult.setList(goods);
            supQueryResult.setRows(goods);
            SupPageTools supPageTools=new SupPageTools();
            supPageTools.setRecordCount(count);
            supPageTools.setPageNo(page);
            supPageTools.setPageSize(num);
            // The page count is read back from SupPageTools after record count, page number and
            // size are set, then stored explicitly.
            supPageTools.setPageCount(supPageTools.getPageCount());
            supQueryResult.setPageTools(supPageTools);
            return supQueryResult;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getRegularByRule.ex", e);
        }

    }

    /**
     * Removes one member's row for a SKU; null codes are ignored, and anything but exactly one
     * deleted row raises ApiException.
     */
    @Override
    public void deleteRegularByMemberCodeAndSkuCode(String memberCode, String skuCode) throws ApiException {
        if (null==memberCode||null==skuCode){
            return;
        }
        int num = 0;
        try {
            num = this.ocRegularGoodsMapper.deleteByMemberCodeAndSkuCode(memberCode,skuCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRegularByMemberCodeAndSkuCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteByMemberCodeAndSkuCode.num");
        }
    }

    /**
     * Turns every goods line of every package of the contract into a regular-goods record and
     * saves each through saveregularGoods, so a SKU repeated across lines or contracts for the
     * same buyer merges into one row. Member fields come from the contract's B-side member,
     * quantity and amount from the goods line, and the regular code from the contract goods code,
     * which setregularGoodsDefault then keeps.
     */
    @Override
    public String saveCountNum(OcContractReDomain ocContractDomain) {
        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        for (OcPackageDomain packageDomain:packageList){
            List<OcContractGoodsDomain> goods = packageDomain.getContractGoodsList();
            for (OcContractGoodsDomain good : goods) {
                OcRegularGoodsReDomain regular=new OcRegularGoodsReDomain();
                regular.setMemberCode(ocContractDomain.getMemberBcode());
                regular.setMemberName(ocContractDomain.getMemberBname());
                regular.setRegularCode(good.getContractGoodsCode());
                regular.setRegularGoodsCode(good.getGoodsCode());
                regular.setRegularGoodsSnunm(good.getGoodsCamount());
                regular.setRegularGoodsAmt(good.getContractGoodsMoney());
                regular.setMemo(ocContractDomain.getMemo());
                regular.setDataState(ocContractDomain.getDataState());
                regular.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
                regular.setTenantCode(ocContractDomain.getTenantCode());
                regular.setUserCode(ocContractDomain.getUserCode());
                regular.setUserName(ocContractDomain.getUserName());
                regular.setContractProperty(ocContractDomain.getContractProperty());
                regular.setCustrelCode(ocContractDomain.getCustrelCode());
                regular.setCompanyCode(ocContractDomain.getCompanyCode());
                regular.setDepartCode(ocContractDomain.getDepartCode());
                regular.setDepartShortname(ocContractDomain.getDepartShortname());
                regular.setEmployeeCode(ocContractDomain.getEmployeeCode());
                regular.setSkuCode(good.getSkuCode());
                regular.setSkuName(good.getSkuName());
                regular.setSpuCode(good.getSpuCode());
                regular.setGoodsCode(good.getGoodsCode());
                regular.setGoodsName(good.getGoodsName());
                regular.setGoodsCamount(good.getGoodsCamount());
                regular.setGoodsWeight(good.getGoodsWeight());
                regular.setGoodsOrigin(good.getGoodsOrigin());
                regular.setGoodsType(good.getGoodsType());
                regular.setClasstreeCode(good.getClasstreeCode());
                regular.setClasstreeShopcode(good.getClasstreeShopcode());
                regular.setPntreeName(good.getPntreeName());
                regular.setPartsnameName(good.getPartsnameName());
                regular.setProductareaName(good.getProductareaName());
                regular.setGoodsMaterial(good.getGoodsMaterial());
                regular.setGoodsRemark(good.getGoodsRemark());
                regular.setGoodsSpec(good.getGoodsSpec());
                regular.setGoodsProperty(good.getGoodsProperty());
                regular.setGoodsMinnum(good.getGoodsMinnum());
                regular.setGoodsOneweight(good.getGoodsOneweight());
                regular.setGoodsWeight(good.getGoodsWeight());
                regular.setGoodsNum(good.getGoodsNum());
                regular.setPartsnameNumunit(good.getPartsnameNumunit());
                regular.setDataPic(good.getDataPic());
                regular.setDataPicpath(good.getDataPicpath());
                regular.setPricesetNprice(good.getPricesetNprice());

                // The ReDomain is accepted as an OcRegularGoodsDomain here; validation needs its
                // tenant code, which is taken from the contract.
                this.saveregularGoods(regular);
            }

        }
    return "常购清单新增成功";
    }

    /**
     * Validates the four required keys, then updates by SKU code and member code; the affected-row
     * count is not checked, so a map that matches no row still returns success.
     */
    @Override
    public String updateGoodsBySkuCode(Map<String, Object> map) {
        String checkRegularGoodsByMap = this.checkRegularGoodsByMap(map);
        if (StringUtils.isNotBlank(checkRegularGoodsByMap)){
            throw new ApiException(SYS_CODE + ".updateGoodsBySkuCode.checkRegularGoodsByMap", checkRegularGoodsByMap);
        }
        this.updateRegularGoodsBySkuCodeModel(map);
        return "success";
    }
    /**
     * A null map is skipped; mapper failures are rethrown as ApiException.
     */
    private void updateRegularGoodsBySkuCodeModel(Map<String, Object> map){
        if (null==map){
            return;
        }
        try {
            this.ocRegularGoodsMapper.updateBySkuCodeAndMemberCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRegularGoodsBySkuCodeModel.ex", e);
        }
    }
    /**
     * Collects one message per required key, skuCode, pricesetNprice, dataState and goodsNum,
     * concatenated without separators; an empty map returns 参数为空 at once.
     */
    private String checkRegularGoodsByMap(Map<String, Object> map){
        if (MapUtil.isEmpty(map)) {
            return "参数为空";
        }
        String info="";
        if (StringUtils.isBlank(String.valueOf(map.get("skuCode")))) {
            info+="skuCode is null";
        }
        if (StringUtils.isBlank(String.valueOf(map.get("pricesetNprice")))) {
            info+="pricesetNprice is null";
        }
        if (StringUtils.isBlank(String.valueOf(map.get("dataState")))) {
            info+="dataState is null";
        }
        if (StringUtils.isBlank(String.valueOf(map.get("goodsNum")))) {
            info+="goodsNum is null";
        }
        return info;
    }
}

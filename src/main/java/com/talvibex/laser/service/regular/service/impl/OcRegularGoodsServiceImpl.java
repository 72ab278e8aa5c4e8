/*
 * Manages regular-goods records by turning domain objects into OcRegularGoods models and passing
 * every database step to the injected OcRegularGoodsMapper. Public methods check their arguments
 * first and then call private helpers, each wrapping one mapper call. Read helpers log a failure
 * and return null. Write helpers turn a failure, or an unexpected number of affected rows, into
 * ApiException. A single save first looks for an existing row with the same member and SKU and
 * merges into it, while a batch save always inserts. The mapper must be set through its setter
 * before any other call, because every path uses it.
 */
package com.talvibex.laser.service.regular.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.regular.dao.OcRegularGoodsMapper;
import com.talvibex.laser.service.regular.domain.OcRegularGoodsDomain;
import com.talvibex.laser.service.regular.domain.OcRegularGoodsReDomain;
import com.talvibex.laser.service.regular.model.OcRegularGoods;
import com.talvibex.laser.service.regular.service.OcRegularGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OcRegularGoods 服务实现类
 *
 */
public class OcRegularGoodsServiceImpl extends BaseServiceImpl implements OcRegularGoodsService {


    /**
     * Prefix for every ApiException code raised here; each throw appends the operation name and a
     * suffix: .ex when the mapper threw, and .num or .null when the affected-row count was not
     * accepted.
     */
    private static final String SYS_CODE = "oc.REGULAR.OcRegularGoodsServiceImpl";

    /**
     * Injected through the setter and used for all data access, including reading the database
     * clock.
     */
    private OcRegularGoodsMapper ocRegularGoodsMapper;

    public void setOcRegularGoodsMapper(OcRegularGoodsMapper ocRegularGoodsMapper) {
        this.ocRegularGoodsMapper = ocRegularGoodsMapper;
    }

    private Date getSysDate() {
        try {
            // Timestamps come from the database clock rather than the JVM; on failure the error is
            // logged and null is returned, and that null then becomes the gmtCreate and
            // gmtModified values.
            return this.ocRegularGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("oc.REGULAR.OcRegularGoodsServiceImpl.getSysDate", e);
            return null;
        }
    }

    // 检查传入参数
    private String checkregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        if (null == ocRegularGoodsDomain) {
            // A null domain yields a message instead of an exception, so callers raise it the same
            // way as any other check failure.
            return "参数为空";
        }
        // Problems build up into one string, each ending in a semicolon; an empty string means the
        // domain passed, which callers test with isNotBlank. Only tenantCode is checked, so a
        // blank tenant yields exactly one message.
        String msg = "";
        if (StringUtils.isBlank(ocRegularGoodsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    // 设置默认数据
    private void setregularGoodsDefault(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return;
        }
        // Defaults dataState to 0 only when it is unset; a state supplied by the caller is kept.
        if (null == ocRegularGoods.getDataState()) {
            ocRegularGoods.setDataState(0);
        }

        // One date is fetched and used for both fields, so a new row starts with gmtCreate equal
        // to gmtModified unless the caller supplied gmtCreate.
        Date date = getSysDate();
        if (null == ocRegularGoods.getGmtCreate()) {
            ocRegularGoods.setGmtCreate(date);
        }
        ocRegularGoods.setGmtModified(date);

        // A regularCode is generated through the base class's getNo, scoped by tenantCode, only
        // when none was supplied.
        if (StringUtils.isBlank(ocRegularGoods.getRegularCode())) {
            ocRegularGoods.setRegularCode(getNo(null, "OcRegularGoods", "ocRegularGoods", ocRegularGoods.getTenantCode()));
        }
    }

    private int getregularGoodsMaxCode() {
        int code = 0;
        try {
            // Returns the mapper's maximum, or falls through to 0 when the mapper throws.
            return this.ocRegularGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.REGULAR.OcRegularGoodsServiceImpl.getregularGoodsMaxCode", e);
        }
        return code;
    }

    // 设置修改默认数据
    private void setregularGoodsUpdataDefault(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return;
        }
        // Only the modified time is refreshed on update; gmtCreate keeps the value loaded from the
        // existing row.
        ocRegularGoods.setGmtModified(getSysDate());
    }

    // 数据保存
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

    // 批量数据保存
    private void saveregularGoodsBatchModel(List<OcRegularGoods> ocRegularGoodsList) throws ApiException {
        // A null or empty list returns early, so the mapper is never asked to insert an empty
        // batch.
        if (null == ocRegularGoodsList || ocRegularGoodsList.isEmpty()) {
            return;
        }
        try {
            this.ocRegularGoodsMapper.insertBatch(ocRegularGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveregularGoodsBatchModel.ex", e);
        }
    }

    // 查询数据
    private OcRegularGoods getregularGoodsModelById(Integer regularGoodsId) {
        if (null == regularGoodsId) {
            return null;
        }
        try {
            return this.ocRegularGoodsMapper.selectByPrimaryKey(regularGoodsId);
        } catch (Exception e) {
            this.logger.error("oc.REGULAR.OcRegularGoodsServiceImpl.getregularGoodsModelById", e);
            return null;
        }
    }

    // 查询数据(根据Code)
    private OcRegularGoods getregularGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocRegularGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.REGULAR.OcRegularGoodsServiceImpl.getregularGoodsModelByCode", e);
            return null;
        }
    }

    // 数据删除(根据Code)
    private void delregularGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delregularGoodsModelByCode.ex", e);
        }
        // Exactly one row must be removed; no match (0) or several matches raise the .num error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delregularGoodsModelByCode.num");
        }
    }

    // 数据删除
    private void deleteregularGoodsModel(Integer regularGoodsId) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.deleteByPrimaryKey(regularGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteregularGoodsModel.ex", e);
        }
        // Same rule as the code-based delete: any count other than 1 raises .num.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteregularGoodsModel.num");
        }
    }

    // 数据修改
    private void updateregularGoodsModel(OcRegularGoods ocRegularGoods) throws ApiException {
        if (null == ocRegularGoods) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.updateByPrimaryKey(ocRegularGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateregularGoodsModel.ex", e);
        }
        // Shared by updateregularGoods and the merge path of saveregularGoods; an update that
        // touches no row, or more than one, is reported as .num.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateregularGoodsModel.num");
        }
    }

    // 数据状态更新
    private void updateStateregularGoodsModel(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == regularGoodsId || null == dataState) {
            return;
        }
        // The state change is keyed by regularGoodsId; oldDataState is passed along even when
        // null.
        Map<String, Object> map = new HashMap<>();
        map.put("regularGoodsId", regularGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // expmap is merged last, so its keys replace the base entries; for example, an expmap
            // holding dataState 2 overrides the dataState argument.
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted here; only 0 is
        // rejected.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModel.null");
        }
    }

    // 数据状态更新(根据Code)
    private void updateStateregularGoodsModelByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(regularCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // tenantCode is not checked in this helper and may be null; the public caller rejects a
        // blank tenantCode before getting here.
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateregularGoodsModelByCode.null");
        }
    }

    // 输入参数组装
    private OcRegularGoods makeregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain, OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoodsDomain) {
            return null;
        }
        if (null == ocRegularGoods) {
            // With no target given, a fresh model is created; updateregularGoods passes the loaded
            // row instead, so the domain's properties are copied onto it.
            ocRegularGoods = new OcRegularGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocRegularGoods, ocRegularGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeregularGoods", e);
            // A failed copy is logged and yields null, and the later steps then return early on
            // that null.
            return null;
        }
        return ocRegularGoods;
    }

    // 转换对象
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

    // 条件查询
    private List<OcRegularGoods> queryregularGoodsModelPage(Map<String, Object> parammap) {
        // A mapper failure is raised to the caller instead of returning a partial result.
        try {
            return this.ocRegularGoodsMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryregularGoodsModel.ex", e);
        }
    }

    // 按条件查询数据查询总数用
    private int countregularGoods(Map<String, Object> map) {
        // A failed count is raised to the caller rather than reported as 0 records.
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countregularGoods.ex", e);
        }
        return i;
    }

    // 校验参数并组装待保存对象
    private OcRegularGoods createOcRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        // Validation runs before any copying, and a failure message travels inside the
        // ApiException.
        String msg = checkregularGoods(ocRegularGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveregularGoods.checkregularGoods", msg);
        }
        OcRegularGoods ocRegularGoods = makeregularGoods(ocRegularGoodsDomain, null);
        // Defaults (state, timestamps, generated code) are applied only to the new model; the
        // merge path in saveregularGoods does not store this object.
        setregularGoodsDefault(ocRegularGoods);
        return ocRegularGoods;
    }

    @Override
    public String saveregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException {
        OcRegularGoods ocRegularGoods = createOcRegularGoods(ocRegularGoodsDomain);
        // The member code and SKU code pair decides between inserting a new row and merging into
        // an existing one.
        OcRegularGoods good =ocRegularGoodsMapper.selectOneByMemberCodeAndSkuCode(ocRegularGoods.getMemberCode(),ocRegularGoods.getSkuCode());
         if (null == good){
             // A pair seen for the first time starts with a count of 1.
             ocRegularGoods.setRegularGoodsNum(1);
             saveregularGoodsModel(ocRegularGoods);
             return ocRegularGoods.getRegularCode();
         }else {
             // Merging adds the incoming values to the stored row. For example, a stored count of
             // 3 with amount 10, plus an incoming amount of 5, becomes count 4 with amount 15;
             // snunm is summed the same way.
             good.setRegularGoodsNum(good.getRegularGoodsNum()+1);
            good.setRegularGoodsSnunm(good.getRegularGoodsSnunm().add(ocRegularGoods.getRegularGoodsSnunm()));
             // On this path the modified time comes from the JVM clock, not from getSysDate.
             good.setGmtModified(new Date());
            good.setRegularGoodsAmt(good.getRegularGoodsAmt().add(ocRegularGoods.getRegularGoodsAmt()));
            updateregularGoodsModel(good);

             // On the merge path the code returned is the regularCode of the updated row.
             return good.getRegularCode();
         }
    }

    @Override
    public String saveregularGoodsBatch(List<OcRegularGoodsDomain> ocRegularGoodsDomainList) throws ApiException {
        if (null != ocRegularGoodsDomainList && !ocRegularGoodsDomainList.isEmpty()) {
            List<OcRegularGoods> ocRegularGoodsList = new ArrayList<OcRegularGoods>();
            String code = "";
            for (OcRegularGoodsDomain ocRegularGoodsDomain : ocRegularGoodsDomainList) {
                // Every element is validated and given its defaults before anything is inserted,
                // so one bad element throws and nothing is saved. No member/SKU merge happens in
                // batch mode.
                OcRegularGoods ocRegularGoods = createOcRegularGoods(ocRegularGoodsDomain);
                code = ocRegularGoods.getRegularCode();
                ocRegularGoodsList.add(ocRegularGoods);
            }
            saveregularGoodsBatchModel(ocRegularGoodsList);
            // Returns the code of the last element only; for codes A, B and C it returns C.
            return code;
        }
        // A null or empty list returns null.
        return null;
    }

    @Override
    public void updateregularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id does nothing; a null dataState is also ignored inside the helper.
        if (null == regularGoodsId) {
            return;
        }
        updateStateregularGoodsModel(regularGoodsId, dataState, oldDataState, map);
    }

    @Override
    public void updateregularGoodsStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateregularGoodsModelByCode(tenantCode, regularCode, dataState, oldDataState, map);
    }

    @Override
    public void updateregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException {
        String msg = checkregularGoods(ocRegularGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateregularGoods.checkregularGoods", msg);
        }
        // The row is looked up by the domain's regularGoodsId; a lookup that finds nothing or
        // fails raises .null.
        OcRegularGoods oldOcRegularGoods = getregularGoodsModelById(ocRegularGoodsDomain.getRegularGoodsId());
        if (null == oldOcRegularGoods) {
            throw new ApiException(SYS_CODE + ".updateregularGoods.null", "数据为空");
        }
        OcRegularGoods ocRegularGoods = makeregularGoods(ocRegularGoodsDomain, oldOcRegularGoods);
        // If the copy failed and returned null, this step and the update both return without
        // writing anything.
        setregularGoodsUpdataDefault(ocRegularGoods);
        updateregularGoodsModel(ocRegularGoods);
    }

    @Override
    public OcRegularGoods getregularGoods(Integer regularGoodsId) {
        if (null == regularGoodsId) {
            return null;
        }
        return getregularGoodsModelById(regularGoodsId);
    }

    @Override
    public void deleteregularGoods(Integer regularGoodsId) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        deleteregularGoodsModel(regularGoodsId);
    }

    @Override
    public QueryResult<OcRegularGoods> queryregularGoodsPage(Map<String, Object> map) {
        // The list and the count use the same parameter map, so recordCount matches the filter
        // applied to the list.
        List<OcRegularGoods> list = queryregularGoodsModelPage(map);
        QueryResult<OcRegularGoods> ocRegularGoodsQueryResult = new QueryResult<OcRegularGoods>();
        PageTools pageTools = new PageTools();
        // Only recordCount is set on PageTools; the page fields are not filled in here.
        pageTools.setRecordCount(countregularGoods(map));
        ocRegularGoodsQueryResult.setPageTools(pageTools);
        ocRegularGoodsQueryResult.setList(list);
        return ocRegularGoodsQueryResult;
    }

    @Override
    public OcRegularGoods getregularGoodsByCode(String tenantCode, String regularCode) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        // A mapper error comes back as null, the same as when no row matches.
        return getregularGoodsModelByCode(map);
    }

    @Override
    public void deleteregularGoodsByCode(String tenantCode, String regularCode) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        // The shared helper requires exactly one row to be deleted.
        delregularGoodsModelByCode(map);
    }

    @Override
    public List<OcRegularGoods> getRegularByRule(String memberCode, String rule, Integer num) throws ApiException {
        // Any null argument returns null rather than an empty list.
        if (memberCode == null ||rule == null||  num == null ){
            return null;
        }
        try {
            // The rule name is compared case-sensitively against four names, each choosing a
            // descending order by modified time, purchase count, amount or snunm; memberCode and
            // num go to the mapper unchanged.
            if ("ModifiedTime".equals(rule)) {
                return ocRegularGoodsMapper.selectByMemberCodeOrderByGmtModifiedDesc(memberCode, num);
            } else if ("Frequency".equals(rule)) {
                return ocRegularGoodsMapper.selectByMemberCodeOrderByRegularGoodsNumDesc(memberCode, num);
            }else if ("Amt".equals(rule)) {
               return ocRegularGoodsMapper.selectbymembercodeOrderByRegularGoodsAmtDesc(memberCode, num);
            }else if ("Snunm".equals(rule)) {
              return ocRegularGoodsMapper.selectByMemberCodeOrderByRegularGoodsSnunmDesc(memberCode, num);
            }

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getRegularByModifiedTimeModel.ex", e);
        }
        // An unrecognised rule name reaches this line and also returns null.
        return null;
    }

    @Override
    public void deleteRegularByMemberCodeAndSkuCode(String memberCode, String skuCode) throws ApiException {
        if (null == memberCode || null == skuCode) {
            return;
        }

        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.deleteByMemberCodeAndSkuCode(memberCode, skuCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRegularByMemberCodeAndSkuCode.ex", e);
        }
        // Exactly one row per member/SKU pair must be removed; zero or several rows raise the .num
        // error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteByMemberCodeAndSkuCode.num");
        }
    }

}

/*
 * Service for label-type rows that sits on an injected mapper, which must be set through the
 * setter before any instance method reaches it. Public methods check domain input, copy domain
 * properties into models, stamp defaults and then call private wrappers around the mapper. Write
 * wrappers turn mapper exceptions and unexpected affected-row counts into ApiException, while
 * single-row reads log the error and return null. queryUlaLtype turns the flat query result into a
 * nested tree, starting from rows whose parent code is "0" and attaching each row under the row
 * whose code matches its parent code.
 */
package com.talvibex.laser.service.ula.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ula.dao.UlaLtypeMapper;
import com.talvibex.laser.service.ula.domain.UlaLtypeColDomain;
import com.talvibex.laser.service.ula.domain.UlaLtypeDomain;
import com.talvibex.laser.service.ula.domain.UlaLtypeReDomain;
import com.talvibex.laser.service.ula.model.UlaLtype;
import com.talvibex.laser.service.ula.service.UlaLtypeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * 标签表 接口实现
 */

public class UlaLtypeServiceImpl extends BaseServiceImpl implements UlaLtypeService {

    /**
     * Prefix for every error-log key and ApiException code raised here, so a failure can be traced
     * to the method that raised it.
     */
    private static final String SYS_CODE = "ula.UlaLtypeServiceImpl";

    /**
     * Set only through the setter below and never checked for null, so an unset mapper fails with
     * a NullPointerException on first use.
     */
    private UlaLtypeMapper ulaLtypeMapper;

    public void setUlaLtypeMapper(UlaLtypeMapper ulaLtypeMapper) {
        this.ulaLtypeMapper = ulaLtypeMapper;
    }

    /**
     * Throws an ApiException when the query fails, so no row is stored without timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ulaLtypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    /**
     * 验证标签表 是否为空的属性
     *
     * @param ulaLtypeDomain 标签表实体
     * @return
     */
    private String checkUlaLtype(UlaLtypeDomain ulaLtypeDomain) {
        // Returns an empty string when the domain is valid, and callers treat any non-blank result
        // as a rejection; a null domain returns its own message, so callers never dereference it
        // after this check.
        if (null == ulaLtypeDomain) {
            return "参数为空";
        }
        String msg = "";
        // Messages are appended with a trailing ';', so further checks added here build one
        // combined message.
        if (StringUtils.isBlank(ulaLtypeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置标签表 默认属性
     *
     * @param ulaLtype 标签表模型
     */
    private void setUlaLtypeDefault(UlaLtype ulaLtype) {
        if (null == ulaLtype) {
            return;
        }
        // A dataState set by the caller is kept; only a missing state defaults to 0.
        if (null == ulaLtype.getDataState()) {
            ulaLtype.setDataState(0);
        }
        // One system date read supplies both the create and modified stamps, so a new row gets
        // equal values. If the date lookup fails, an ApiException is thrown before anything is
        // stamped.
        Date date = this.getSysDate();
        // A creation time the caller supplied is kept, but the modified time is always overwritten
        // with the database date.
        if (null == ulaLtype.getGmtCreate()) {
            ulaLtype.setGmtCreate(date);
        }
        ulaLtype.setGmtModified(date);
        // A code is generated through the base class's getNo, keyed by tenant code, only when the
        // caller left it blank; saveUlaLtype returns whichever code ends up here.
        if (StringUtils.isBlank(ulaLtype.getLtypeCode())) {
            ulaLtype.setLtypeCode(this.getNo(null, "UlaLtype", "ulaLtype", ulaLtype.getTenantCode()));
        }

    }

    /**
     * 获得最大标签表
     *
     * @return 最大标签表
     */
    private int getUlaLtypeMaxCode() {
        // A failed lookup is logged and yields 0, so a caller cannot tell a failure from an empty
        // table.
        int code = 0;
        try {
            return this.ulaLtypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaLtypeMaxCode", e);
            return code;
        }
    }

    /**
     * 设置标签表 修改默认属性
     *
     * @param ulaLtype 标签表模型
     */
    private void setUlaLtypeUpdataDefault(UlaLtype ulaLtype) {
        if (null == ulaLtype) {
            return;
        }
        // Only the modified stamp changes here; in updateUlaLtype the model was loaded from the
        // stored row, so its creation time is carried over unchanged.
        ulaLtype.setGmtModified(this.getSysDate());
    }

    /**
     * description: 保存标签表 实体对象
     *
     * @param ulaLtype 标签表实体
     */
    private void saveUlaLtypeModel(UlaLtype ulaLtype) throws ApiException {
        // A null model is ignored, so no insert is attempted and no error is raised.
        if (null == ulaLtype) {
            return;
        }
        try {
            ulaLtypeMapper.insert(ulaLtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaLtypeModel.ex", e);
        }
    }

    /**
     * description: 保存标签表 实体对象
     *
     * @param ulaLtypeList 标签表实体
     */
    private void saveUlaLtypeBatchModel(List<UlaLtype> ulaLtypeList) throws ApiException {
        // A null or empty list returns early, so the mapper never receives an empty batch.
        if (null == ulaLtypeList || ulaLtypeList.isEmpty()) {
            return;
        }
        try {
            ulaLtypeMapper.insertBatch(ulaLtypeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaLtypeBatchModel.ex", e);
        }
    }

    /**
     * 获取 标签表模型
     *
     * @param ltypeId 主键ID
     * @return UlaLtype 标签表
     */
    private UlaLtype getUlaLtypeModelById(Integer ltypeId) {
        if (null == ltypeId) {
            return null;
        }
        // Read failures are logged and mapped to null, so a missing row and a failed query look
        // the same to callers.
        try {
            return ulaLtypeMapper.selectByPrimaryKey(ltypeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaLtypeModelById", e);
            return null;
        }
    }

    /**
     * 获取标签表表 标签表表
     *
     * @param map
     * @return
     */
    private UlaLtype getUlaLtypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ulaLtypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaLtypeModelByCode", e);
            return null;
        }
    }

    /**
     * 根据 标签表模型 编号 删除标签表
     *
     * @param map
     */
    private void delUlaLtypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ulaLtypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlaLtypeModelByCode.ex", e);
        }
        // Exactly one row must be deleted: zero matches or several matches for one tenant and code
        // both raise the ".num" error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delUlaLtypeModelByCode.num");
        }
    }

    /**
     * 根据 主键ID 删除标签表
     *
     * @param ltypeId
     */
    private void deleteUlaLtypeModel(Integer ltypeId) throws ApiException {
        if (null == ltypeId) {
            return;
        }
        int i = 0;
        try {
            i = ulaLtypeMapper.deleteByPrimaryKey(ltypeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlaLtypeModel.ex", e);
        }
        // Exactly one row must be deleted; a missing id gives 0 and raises ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteUlaLtypeModel.num");
        }
    }

    /**
     * description: 更新标签表 实体对象
     *
     * @param ulaLtype 标签表实体
     */
    private void updateUlaLtypeModel(UlaLtype ulaLtype) throws ApiException {
        if (null == ulaLtype) {
            return;
        }
        int i = 0;
        try {
            i = ulaLtypeMapper.updateByPrimaryKeySelective(ulaLtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlaLtypeModel.ex", e);
        }
        // Exactly one row must be updated; a count other than 1, such as 0 when the id no longer
        // exists, raises ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateUlaLtypeModel.num");
        }
    }

    /**
     * description: 更新标签表 实体对象
     *
     * @param ltypeId, dataState, oldDataState, map
     */
    private void updateStateUlaLtypeModel(Integer ltypeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null dataState makes the call a silent no-op, because the public wrapper checks only
        // the id.
        if (null == ltypeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ltypeId", ltypeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an expmap holding "dataState" would replace
        // the value set just above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ulaLtypeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeModel.ex", e);
        }
        // Unlike the single-row update, any positive count is accepted; only 0 affected rows
        // raises ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeModel.null");
        }
    }

    /**
     * description: 根据 标签表模型 编号，更新对应状态
     *
     * @param tenantCode, ltypeCode, dataState, oldDataState, map
     */
    private void updateStateUlaLtypeModelByCode(String tenantCode, String ltypeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here but is still placed in the map; updateUlaLtypeStateByCode
        // rejects a blank tenant first.
        if (StringUtils.isBlank(ltypeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltypeCode", ltypeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ulaLtypeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeModelByCode.null");
        }
    }

    /**
     * description: 标签表 转换成 标签表模型
     *
     * @param ulaLtypeDomain 标签表Domain
     * @param ulaLtype       标签表模型
     * @return UlaLtype
     */
    private UlaLtype makeUlaLtype(UlaLtypeDomain ulaLtypeDomain, UlaLtype ulaLtype) {
        if (null == ulaLtypeDomain) {
            return null;
        }
        // Updates pass the stored row so domain properties are copied onto it; inserts pass null
        // and get a fresh model. If the copy fails, the error is logged and null is returned.
        if (null == ulaLtype) {
            ulaLtype = new UlaLtype();
        }
        try {
            BeanUtils.copyAllPropertys(ulaLtype, ulaLtypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlaLtype", e);
            return null;
        }
        return ulaLtype;
    }

    /**
     * 标签表模型 转换成 标签表返回对象
     *
     * @param ulaLtype 标签表模型
     * @return UlaLtypeReDomain
     */
    private UlaLtypeReDomain makeUlaLtypeReDomain(UlaLtype ulaLtype) {
        if (null == ulaLtype) {
            return null;
        }
        UlaLtypeReDomain ulaLtypeReDomain = new UlaLtypeReDomain();
        try {
            BeanUtils.copyAllPropertys(ulaLtypeReDomain, ulaLtype);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlaLtypeReDomain", e);
            return null;
        }
        return ulaLtypeReDomain;
    }

    /**
     * 获得信息 分页
     *
     * @param parammap 查询参数
     * @return List UlaLtype 数组
     */
    private List<UlaLtype> queryUlaLtypeModelPage(Map<String, Object> parammap) {
        // Unlike the single-row reads, a failed list query is logged and rethrown, so paging never
        // returns a partial result.
        try {
            return ulaLtypeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUlaLtypeModel", e);
            throw new ApiException(SYS_CODE + ".queryUlaLtypeModel.ex", e);
        }
    }

    /**
     * 获得总数
     *
     * @param map
     * @return 总数
     */
    private int countUlaLtype(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ulaLtypeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUlaLtype", e);
            throw new ApiException(SYS_CODE + ".countUlaLtype.ex", e);
        }
        return i;
    }

    /**
     * 标签表 转换成 标签表模型
     *
     * @param ulaLtypeDomain
     * @return UlaLtype
     */
    private UlaLtype createUlaLtype(UlaLtypeDomain ulaLtypeDomain) {
        // Validation comes first, then the property copy, then defaults, so values supplied in the
        // domain win wherever the defaults only fill in null or blank fields.
        String checkFlag = this.checkUlaLtype(ulaLtypeDomain);
        if (StringUtils.isNotBlank(checkFlag)) {
            throw new ApiException(SYS_CODE + ".saveUlaLtype.checkUlaLtype", checkFlag);
        }
        UlaLtype ulaLtype = this.makeUlaLtype(ulaLtypeDomain, null);
        this.setUlaLtypeDefault(ulaLtype);
        return ulaLtype;
    }

    /**
     * Returns the row's code, whether the caller supplied it or getNo generated it.
     */
    public String saveUlaLtype(UlaLtypeDomain ulaLtypeDomain) throws ApiException {
        UlaLtype ulaLtype = this.createUlaLtype(ulaLtypeDomain);
        this.saveUlaLtypeModel(ulaLtype);
        return ulaLtype.getLtypeCode();
    }
    /**
     * Every element is checked and stamped before the single batch insert, so one invalid element
     * rejects the whole batch before anything is written.
     */
    public String saveUlaLtypeBatch(List<UlaLtypeDomain> ulaLtypeDomainList) throws ApiException {
        if(null == ulaLtypeDomainList || ulaLtypeDomainList.isEmpty()){
            return null;
        }
        List<UlaLtype> ulaLtypeList = new ArrayList<UlaLtype>();
        // Overwritten on each pass, so the returned code belongs to the last element; for three
        // elements it is the third one's code.
        String code = "";
        for (UlaLtypeDomain ulaLtypeDomain : ulaLtypeDomainList) {
            UlaLtype ulaLtype = this.createUlaLtype(ulaLtypeDomain);
            code = ulaLtype.getLtypeCode();
            ulaLtypeList.add(ulaLtype);

        }
        this.saveUlaLtypeBatchModel(ulaLtypeList);
        return code;
    }

    /**
     * 标签表修改状态
     *
     * @param ltypeId      标签表ID
     * @param dataState    标签表状态
     * @param oldDataState 标签表原有状态
     */
    public void updateUlaLtypeState(Integer ltypeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns without touching the database; a null dataState is ignored by the
        // helper.
        if (null == ltypeId) {
            return;
        }
        this.updateStateUlaLtypeModel(ltypeId, dataState, oldDataState, map);
    }

    /**
     * 标签表修改状态
     *
     * @param ltypeCode    标签表编号
     * @param dataState    标签表状态
     * @param oldDataState 标签表原有状态
     */
    public void updateUlaLtypeStateByCode(String tenantCode, String ltypeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant or code returns silently without any update.
        if (StringUtils.isBlank(ltypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUlaLtypeModelByCode(tenantCode, ltypeCode, dataState, oldDataState, map);
    }

    public void updateUlaLtype(UlaLtypeDomain ulaLtypeDomain) throws ApiException {
        // A null domain fails this check with the "参数为空" message, so getLtypeId is never called on
        // null.
        String checkFlag = this.checkUlaLtype(ulaLtypeDomain);
        if (StringUtils.isNotBlank(checkFlag)) {
            throw new ApiException(SYS_CODE + ".updateUlaLtype.checkUlaLtype", checkFlag);
        }
        UlaLtype oldUlaLtype = this.getUlaLtypeModelById(ulaLtypeDomain.getLtypeId());
        if (null == oldUlaLtype) {
            throw new ApiException(SYS_CODE + ".updateUlaLtype.null", "数据为空");
        }
        // Domain values are copied onto the loaded row; then the modified time is stamped and a
        // selective update must affect exactly one row.
        UlaLtype ulaLtype = this.makeUlaLtype(ulaLtypeDomain, oldUlaLtype);
        this.setUlaLtypeUpdataDefault(ulaLtype);
        this.updateUlaLtypeModel(ulaLtype);
    }

    /**
     * Returns null for a null id, a missing row or a failed read alike.
     */
    public UlaLtype getUlaLtype(Integer ltypeId) {
        if (null == ltypeId) {
            return null;
        }
        return this.getUlaLtypeModelById(ltypeId);
    }

    public void deleteUlaLtype(Integer ltypeId) throws ApiException {
        if (null == ltypeId) {
            return;
        }
        this.deleteUlaLtypeModel(ltypeId);
    }

    public QueryResult<UlaLtype> queryUlaLtypePage(Map<String, Object> map) {
        // The same map drives both the list query and the count below.
        List<UlaLtype> list = this.queryUlaLtypeModelPage(map);
        QueryResult<UlaLtype> result = new QueryResult<UlaLtype>();
        PageTools pageTools = new PageTools();
        // The count runs separately from the list query with the same map. If either query fails,
        // the error is logged and an ApiException is thrown instead of returning a result.
        pageTools.setRecordCount(this.countUlaLtype(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A row is looked up by tenant and code together; a blank tenant or code returns null without
     * querying.
     */
    public UlaLtype getUlaLtypeByCode(String tenantCode, String ltypeCode) throws ApiException {
        if (StringUtils.isBlank(ltypeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltypeCode", ltypeCode);
        return this.getUlaLtypeModelByCode(map);
    }

    /**
     * Deletes by tenant and code together, and must remove exactly one row; a blank tenant or code
     * is a silent no-op.
     */
    public void deleteUlaLtypeByCode(String tenantCode, String ltypeCode) throws ApiException {
        if (StringUtils.isBlank(ltypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltypeCode", ltypeCode);
        this.delUlaLtypeModelByCode(map);
    }

    /**
     * Calls the mapper directly, so query exceptions propagate unwrapped rather than as
     * ApiException. The whole flat list and the built tree are both logged at info level.
     */
    @Override
    public List<UlaLtypeColDomain> queryUlaLtype(Map<String, Object> map) throws Exception {
        List<UlaLtypeColDomain> ulaLtypeColDomains = new ArrayList<>();
        List<UlaLtype> list = this.ulaLtypeMapper.query(map);
        logger.info("queryUlaLtype",JsonUtil.buildNonDefaultBinder().toJson(list));

        // 找到所有顶级菜单
        List<UlaLtype> rootList = UlaLtypeServiceImpl.getRootNodes(list);

        // 获取所有子节点
        ulaLtypeColDomains = UlaLtypeServiceImpl.buildTree(rootList, list);
        logger.info("queryUlaLtype","返回值："+JsonUtil.buildNonDefaultBinder().toJson(ulaLtypeColDomains));
        return ulaLtypeColDomains;
    }

    public static void main(String[] args) {

        // Builds three sample rows: "001" and "002" have parent code "0", and "008" has parent
        // "001". The printed tree has "001" holding "008" in its list, and "002" with no list.
        List<UlaLtypeColDomain> ulaLtypeColDomains = new ArrayList<>();
        List<UlaLtype> list = new ArrayList<>();

        UlaLtype ulaLtype1 = new UlaLtype();
        ulaLtype1.setLtypePcode("0");
        ulaLtype1.setLtypeCode("001");
        ulaLtype1.setLtypeName("客观标签");
        ulaLtype1.setLtypeLevel(0);
        list.add(ulaLtype1);

        UlaLtype ulaLtype2 = new UlaLtype();
        ulaLtype2.setLtypePcode("0");
        ulaLtype2.setLtypeCode("002");
        ulaLtype2.setLtypeName("主观标签");
        ulaLtype2.setLtypeLevel(0);
        list.add(ulaLtype2);

        UlaLtype ulaLtype3 = new UlaLtype();
        ulaLtype3.setLtypePcode("001");
        ulaLtype3.setLtypeCode("008");
        ulaLtype3.setLtypeName("主观标签1");
        ulaLtype3.setLtypeLevel(0);
        list.add(ulaLtype3);

        // 找到所有顶级菜单
        List<UlaLtype> rootList = UlaLtypeServiceImpl.getRootNodes(list);

        // 获取所有子节点
        try {
            ulaLtypeColDomains = UlaLtypeServiceImpl.buildTree(rootList, list);
            System.out.println(JSONObject.toJSONString(ulaLtypeColDomains));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    /**
     * 处理子级菜单
     *
     * @param rootList
     * @param list
     * @return
     * @throws Exception
     */
    private static List<UlaLtypeColDomain> buildTree(List<UlaLtype> rootList, List<UlaLtype> list) throws Exception {
        // Output order follows rootList, and each root is copied into a column domain before its
        // subtree is attached.
        List<UlaLtypeColDomain> ulaLtypeColDomains = new ArrayList<>();
        for (int i = 0; i < rootList.size(); i++) {
            UlaLtype ulaLtype = rootList.get(i);
            UlaLtypeColDomain ulaLtypeColDomain = new UlaLtypeColDomain();
            BeanUtils.copyAllPropertys(ulaLtypeColDomain ,ulaLtype);
            ulaLtypeColDomains.add(buildChildTree(ulaLtypeColDomain, list));
        }
        return ulaLtypeColDomains;
    }

    /**
     * 找子节点
     *
     * @param pNodde
     * @param allList
     * @return
     * @throws Exception
     */
    private static UlaLtypeColDomain buildChildTree(UlaLtypeColDomain pNodde, List<UlaLtype> allList) throws Exception {
        // Every call scans the whole allList, so work grows with nodes times rows. Recursion stops
        // only when no row names the current code as its parent, so the rows must not form a
        // cycle.
        List<UlaLtypeColDomain> list = new ArrayList<>();
        for (UlaLtype ulaLtype : allList) {
            // Matching is exact string equality on codes, so "001" and "1" are different parents.
            if (pNodde.getLtypeCode().equals(ulaLtype.getLtypePcode())) {
                UlaLtypeColDomain ulaLtypeColDomain = new UlaLtypeColDomain();
                BeanUtils.copyAllPropertys(ulaLtypeColDomain,ulaLtype);
                list.add(buildChildTree(ulaLtypeColDomain, allList));
            }
        }
        // Leaves keep their list unset rather than getting an empty list, as "002" does in the
        // sample.
        if (!CollectionUtils.isEmpty(list)) {
            pNodde.setList(list);
        }
        return pNodde;
    }
    /**
     * 菜单分为父类目和子类目，首先获取所有根目录(父类目)
     *
     * @param list
     * @return
     */
    private static List<UlaLtype> getRootNodes(List<UlaLtype> list) {
        // Only rows whose parent code is exactly "0" become roots. A row whose parent code matches
        // no row in the list never appears in the tree.
        return list.stream().filter(u -> "0".equals(u.getLtypePcode())).collect(Collectors.toList());
    }

}

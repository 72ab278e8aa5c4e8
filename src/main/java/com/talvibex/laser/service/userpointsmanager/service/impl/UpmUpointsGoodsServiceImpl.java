/*
 * Implements the points-goods service on top of one mapper. Public methods check a domain object,
 * copy it into the UpmUpointsGoods model, fill defaults, and hand it to the mapper to insert,
 * update, delete, change state or query. Creation runs checkUpointsGoods, then makeUpointsGoods,
 * then setUpointsGoodsDefault, then insert, so timestamps and a code are set before the row is
 * written. Updates load the stored row by id and copy the domain over it. Write failures become
 * ApiException, while several read helpers log the error and return null or zero instead.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsGoodsMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsGoodsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsGoodsReDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsGoods;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsGoodsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpmUpointsGoodsServiceImpl extends BaseServiceImpl implements UpmUpointsGoodsService {
    private static final String SYS_CODE = "upm.UpmUpointsGoodsServiceImpl";

    /**
     * It is injected through the setter below, and every mapper call in this class reads this
     * field, so it must be set before any method that reaches the database is called.
     */
    private UpmUpointsGoodsMapper upmUpointsGoodsMapper;

    public void setUpmUpointsGoodsMapper(UpmUpointsGoodsMapper upmUpointsGoodsMapper) {
        this.upmUpointsGoodsMapper = upmUpointsGoodsMapper;
    }

    /**
     * Throws an ApiException if the database call fails; the error is logged first.
     */
    private Date getSysDate() {
        try {
            return this.upmUpointsGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.getSysDate", e);
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.getSysDate.ex", e);
        }
    }

    /**
     * 积分商品对象校验
     * 
     * @param upmUpointsGoodsDomain
     * @return String
     */
    private String checkUpointsGoods(UpmUpointsGoodsDomain upmUpointsGoodsDomain) {
        // A null domain gives a non-blank message at once, so callers that throw on a non-blank
        // result also reject null.
        if (null == upmUpointsGoodsDomain) {
            return "参数为空";
        }
        // Messages are appended to this string, and an empty result means the object passed. Only
        // the tenant code is checked, so any other field may be blank.
        String errorInfo = "";
        // 检查租户编号是否为空
        if (StringUtils.isBlank(upmUpointsGoodsDomain.getTenantCode())) {
            errorInfo += "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * 积分商品默认信息
     * 
     * @param upmUpointsGoods
     */
    private void setUpointsGoodsDefault(UpmUpointsGoods upmUpointsGoods) {
        if (null == upmUpointsGoods) {
            return;
        }
        // Only a missing state defaults to 0. A state the caller already set is kept.
        if (null == upmUpointsGoods.getDataState()) {
            upmUpointsGoods.setDataState(0);
        }
        // Reads the database clock so create and modified times follow the server, not this JVM.
        // On failure an ApiException is raised, so no timestamps are left null.
        Date sysDate = this.getSysDate();
        // A create time supplied by the caller is kept, but the modified time is always
        // overwritten. A new row therefore gets equal create and modified times unless the caller
        // set the create time.
        if (null == upmUpointsGoods.getGmtCreate()) {
            upmUpointsGoods.setGmtCreate(sysDate);
        }
        upmUpointsGoods.setGmtModified(sysDate);
        // When no code is given, the inherited getNo generates one from the entity names and the
        // tenant code. This runs after the copy from the domain, so a code supplied by the caller
        // takes precedence.
        if (StringUtils.isBlank(upmUpointsGoods.getUpointsGoodsCode())) {
            upmUpointsGoods.setUpointsGoodsCode(this.getNo(null, "UpmUpointsGoods", "upmUpointsGoods",
                upmUpointsGoods.getTenantCode()));
        }
    }

    /**
     * 获取最大的 UpointsGoodsMaxCode
     * 
     */
    private int getUpointsGoodsMaxCode() {
        int j = 0;
        try {
            j = this.upmUpointsGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.getUpointsGoodsMaxCode", e);
        }
        return j;
    }

    /**
     * 积分商品修改时默认信息
     * 
     * @param upmUpointsGoods
     */
    private void setUpointsGoodsUpdataDefault(UpmUpointsGoods upmUpointsGoods) {
        if (null == upmUpointsGoods) {
            return;
        }
        // Only the modified time is changed here. The create time and state come from the loaded
        // row and the domain copy.
        upmUpointsGoods.setGmtModified(this.getSysDate());
    }

    /**
     * 保存积分商品
     * 
     * @param upmUpointsGoods
     */
    private void saveUpointsGoodsModel(UpmUpointsGoods upmUpointsGoods) throws ApiException {
        if (null == upmUpointsGoods) {
            return;
        }
        try {
            // Any insert failure, such as a duplicate key, is wrapped in ApiException rather than
            // logged and ignored.
            this.upmUpointsGoodsMapper.insert(upmUpointsGoods);
        } catch (Exception e) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.saveUpointsGoodsModel.ex", e);
        }
    }

    /**
     * 批量保存积分商品
     * 
     * @param upmUpointsGoodsList
     */
    private void saveUpointsGoodsBatchModel(List<UpmUpointsGoods> upmUpointsGoodsList) throws ApiException {
        // A null or empty list returns early, so insertBatch is never called with no rows.
        if (null == upmUpointsGoodsList || upmUpointsGoodsList.isEmpty()){
            return;
        }
        try {
            this.upmUpointsGoodsMapper.insertBatch(upmUpointsGoodsList);
        } catch (Exception e) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.saveUpointsGoodsBatchModel.ex", e);
        }
    }

    /**
     * 根据主键获取积分商品数据
     * 
     * @param upointsGoodsId
     */
    private UpmUpointsGoods getUpointsGoodsModelById(Integer upointsGoodsId) {
        if (null == upointsGoodsId) {
            return null;
        }
        // A mapper error is logged and falls through to return null, so callers cannot tell an
        // error apart from a missing row or a null id.
        try {
            return this.upmUpointsGoodsMapper.selectByPrimaryKey(upointsGoodsId);
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.getUpointsGoodsModelById", e);
        }
        return null;
    }

    /**
     * 根据code获取积分商品数据
     * @param map
     */
    private UpmUpointsGoods getUpointsGoodsModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            // Errors are logged and end in null, the same result as when no row matches tenantCode
            // and upointsGoodsCode.
            return this.upmUpointsGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.getUpointsGoodsModelByCode", e);
        }
        return null;
    }

    /**
     * 根据code删除积分商品
     * @param map
     */
    private void delUpointsGoodsModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try {
            num = this.upmUpointsGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.delUpointsGoodsModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero rows (no match) and more than one row both raise
        // ApiException.
        if(1!=num){
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.delUpointsGoodsModelByCode.num");
        }
    }

    /**
     * 根据ID删除积分商品
     * 
     * @param upointsGoodsId
     */
    private void deleteUpointsGoodsModel(Integer upointsGoodsId) throws ApiException {
        if (null == upointsGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = this.upmUpointsGoodsMapper.deleteByPrimaryKey(upointsGoodsId);
        } catch (Exception e) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.deleteUpointsGoodsModel.ex", e);
        }
        // As with delete by code, the id must match exactly one row, or an ApiException is raised
        // after the mapper call.
        if (1 != num) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.deleteUpointsGoodsModel.num");
        }
    }

    /**
     * 根据ID 更新积分商品
     * 
     * @param upmUpointsGoods
     */
    private void updateUpointsGoodsModel(UpmUpointsGoods upmUpointsGoods) throws ApiException {
        if (null == upmUpointsGoods) {
            return;
        }
        int num = 0;
        try {
            num = this.upmUpointsGoodsMapper.updateByPrimaryKey(upmUpointsGoods);
        } catch (Exception e) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateUpointsGoodsModel.ex", e);
        }
        // Exactly one updated row is required. A stale or unknown id, which updates 0 rows, raises
        // ApiException.
        if (1 != num) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateUpointsGoodsModel.num");
        }
    }

    /**
     * 根据ID 更新积分商品状态
     * @param upointsGoodsId
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
    private void updateStateUpointsGoodsModel(Integer upointsGoodsId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        // A null id or null target state makes this a silent no-op. A null oldDataState is still
        // put into the map.
        if (null == upointsGoodsId || null == dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("upointsGoodsId", upointsGoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are copied last, so they override the fixed keys. For example, an expmap
        // holding dataState=2 replaces a dataState of 1 set above.
        if(null!=expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.upmUpointsGoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateStateUpointsGoodsModel.ex", e);
        }
        // Unlike the other write checks, any positive count is accepted. Only 0 affected rows
        // raises ApiException.
        if (num <= 0) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateStateUpointsGoodsModel.null");
        }
    }

    /**
     * 根据Code 更新积分商品状态
     * @param tenantCode
     * @param upointsGoodsCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
    private void updateStateUpointsGoodsModelByCode(String tenantCode,String upointsGoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        // The tenant code is not checked here and may be null in the map. The public wrapper is
        // the one that rejects a blank tenant.
        if (StringUtils.isBlank(upointsGoodsCode) || null == dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("upointsGoodsCode", upointsGoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.upmUpointsGoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateStateUpointsGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateStateUpointsGoodsModelByCode.null");
        }
    }

    /**
     * 构建积分商品对象
     * 
     * @param upmUpointsGoodsDomain
     * @param upmUpointsGoods
     */
    private UpmUpointsGoods makeUpointsGoods(UpmUpointsGoodsDomain upmUpointsGoodsDomain, UpmUpointsGoods upmUpointsGoods) {
        if (null == upmUpointsGoodsDomain) {
            return null;
        }
        // With no target a fresh model is built. Otherwise the passed object is changed in place
        // and returned.
        if (null == upmUpointsGoods) {
            upmUpointsGoods = new UpmUpointsGoods();
        }
        try {
            // The first argument is the target and the second the source, matching the use in
            // makeUpmUpointsGoodsReDomain.
            BeanUtils.copyAllPropertys(upmUpointsGoods, upmUpointsGoodsDomain);
            return upmUpointsGoods;
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.makeUpointsGoods", e);
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.makeUpointsGoods.ex", e);
        }
    }

    /**
     * 设置返回参数
     * 
     * @param upmUpointsGoods
     * @return UpmUpointsGoodsReDomain
     */
    private UpmUpointsGoodsReDomain makeUpmUpointsGoodsReDomain(UpmUpointsGoods upmUpointsGoods) {
        if (null == upmUpointsGoods) {
            return null;
        }
        UpmUpointsGoodsReDomain reDomain = new UpmUpointsGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, upmUpointsGoods);
            return reDomain;
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.makeUpmUpointsGoodsReDomain", e);
            return null;
        }
    }

    /**
     * 查询积分商品数据
     * 
     * @param paramMap
     * @return List<UpmUpointsGoods>
     */
    private List<UpmUpointsGoods> queryUpointsGoodsModelPage(Map<String, Object> paramMap) {
        // Errors are logged and thrown to the caller as an ApiException.
        try {
            return this.upmUpointsGoodsMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.queryUpointsGoodsModel", e);
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.queryUpointsGoodsModel.ex", e);
        }
    }

    /**
     * 获取Count
     * 
     * @param paramMap
     * @return int
     */
    private int countUpointsGoods(Map<String, Object> paramMap) {
        int count = 0;
        try {
            // A mapper error is logged and 0 is returned, so the page total can read 0 even when
            // rows exist.
            count = this.upmUpointsGoodsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsGoodsServiceImpl.countUpointsGoods", e);
        }
        return count;
    }

    private UpmUpointsGoods createUpmUpointsGoods(UpmUpointsGoodsDomain upmUpointsGoodsDomain) {
        // A check failure throws before any copy or database work, and the ApiException carries
        // the accumulated message.
        String errorInfo = checkUpointsGoods(upmUpointsGoodsDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.saveUpointsGoods.checkUpointsGoods" , errorInfo);
        }
        // If the property copy fails, an ApiException is raised.
        UpmUpointsGoods upmUpointsGoods = this.makeUpointsGoods(upmUpointsGoodsDomain, null);
        // Defaults must be applied after the copy so that they see the caller's values and fill
        // only the gaps. This step also reads the database clock.
        this.setUpointsGoodsDefault(upmUpointsGoods);
        return upmUpointsGoods;
    }

    @Override
    public String saveUpointsGoods(UpmUpointsGoodsDomain upmUpointsGoodsDomain) throws ApiException {
        // The returned code is either the one the caller supplied or the one generated during
        // defaulting.
        UpmUpointsGoods upmUpointsGoods = createUpmUpointsGoods(upmUpointsGoodsDomain);
        this.saveUpointsGoodsModel(upmUpointsGoods);
        return upmUpointsGoods.getUpointsGoodsCode();
    }

    @Override
    public String saveUpointsGoodsBatch(List<UpmUpointsGoodsDomain> upmUpointsGoodsDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if(null==upmUpointsGoodsDomainList || upmUpointsGoodsDomainList.isEmpty()){
            return null;
        }
        List<UpmUpointsGoods> upmUpointsGoodsList=new ArrayList<UpmUpointsGoods>();
        UpmUpointsGoods saveModel=null;
        String UpointsGoodsCode="";
        // Every element is checked and defaulted before anything is inserted. An invalid element
        // therefore throws before insertBatch runs, and no row from the list is saved.
        for(UpmUpointsGoodsDomain upmUpointsGoodsDomain:upmUpointsGoodsDomainList){
            saveModel=createUpmUpointsGoods(upmUpointsGoodsDomain);
            // The variable is overwritten on each pass, so only the last element's code is
            // returned. For input items with codes A, B and C, the result is C.
            UpointsGoodsCode=saveModel.getUpointsGoodsCode();
            upmUpointsGoodsList.add(saveModel);
        }
        this.saveUpointsGoodsBatchModel(upmUpointsGoodsList);
        return UpointsGoodsCode;
    }

    @Override
    public void updateUpointsGoodsState(Integer upointsGoodsId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // A null id is a no-op here. A null dataState is also ignored, one level down.
        if (null == upointsGoodsId) {
            return;
        }
        this.updateStateUpointsGoodsModel(upointsGoodsId, dataState, oldDataState, map);
    }

    @Override
    public void updateUpointsGoodsStateByCode(String tenantCode,String upointsGoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // A blank tenant or code makes this a silent no-op rather than an error.
        if (StringUtils.isBlank(upointsGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUpointsGoodsModelByCode(tenantCode,upointsGoodsCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUpointsGoods(UpmUpointsGoodsDomain upmUpointsGoodsDomain) throws ApiException {
        String errorInfo = checkUpointsGoods(upmUpointsGoodsDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateUpointsGoods.checkUpointsGoods",
                errorInfo);
        }
        // A null id, a mapper error and a missing row all make this return null, and all three end
        // in the same ApiException below.
        UpmUpointsGoods oldUpmUpointsGoods = this.getUpointsGoodsModelById(upmUpointsGoodsDomain.getUpointsGoodsId());
        if (null == oldUpmUpointsGoods) {
            throw new ApiException("upm.UpmUpointsGoodsServiceImpl.updateUpointsGoods.null", "数据为空");
        }
        // Domain properties are copied onto the loaded row, so the update works from the stored
        // row. Whether a null domain field overwrites a stored value depends on
        // BeanUtils.copyAllPropertys. If the copy throws, an ApiException is raised and no update
        // happens.
        UpmUpointsGoods upmUpointsGoods = this.makeUpointsGoods(upmUpointsGoodsDomain, oldUpmUpointsGoods);
        this.setUpointsGoodsUpdataDefault(upmUpointsGoods);
        // A failed modified-time read throws before this call, so the row is never updated without
        // a fresh modified time.
        this.updateUpointsGoodsModel(upmUpointsGoods);
    }

    @Override
    public UpmUpointsGoods getUpointsGoods(Integer upointsGoodsId) {
        if (null == upointsGoodsId) {
            return null;
        }
        // It returns null for a missing row or a logged mapper error. It does not throw.
        return getUpointsGoodsModelById(upointsGoodsId);
    }

    @Override
    public void deleteUpointsGoods(Integer upointsGoodsId) throws ApiException {
        if (null == upointsGoodsId) {
            return;
        }
        // The id must delete exactly one row, or ApiException is raised.
        this.deleteUpointsGoodsModel(upointsGoodsId);
    }

    @Override
    public QueryResult<UpmUpointsGoods> queryUpointsGoodsPage(Map<String, Object> map) {
        // The same map is passed to both query and count, so the filter keys in it apply to both.
        List<UpmUpointsGoods> list = queryUpointsGoodsModelPage(map);
        QueryResult<UpmUpointsGoods> result = new QueryResult<UpmUpointsGoods>();
        PageTools pageTools = new PageTools();
        int count = 0;
        // Count is queried only when the page has rows, so an empty page reports a record count
        // of 0.
        if (ListUtil.isNotEmpty(list)) {
            count = countUpointsGoods(map);
        }
        // Only the record count is set on PageTools here. Any other paging fields keep whatever
        // values PageTools starts with.
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public UpmUpointsGoods getUpointsGoodsByCode(String tenantCode,String upointsGoodsCode) throws ApiException {
        // Both tenant and code are required. If either is blank, null is returned without a query.
        if (StringUtils.isBlank(upointsGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("upointsGoodsCode", upointsGoodsCode);
        return this.getUpointsGoodsModelByCode(paramMap);
    }

    @Override
    public void deleteUpointsGoodsByCode(String tenantCode,String upointsGoodsCode) throws ApiException {
        if (StringUtils.isBlank(upointsGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("upointsGoodsCode", upointsGoodsCode);
        // Exactly one row for this tenant and code must be deleted, or ApiException is raised.
        this.delUpointsGoodsModelByCode(paramMap);
    }
}

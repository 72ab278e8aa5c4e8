/*
 * Manages areas on top of BsAreaMapper. Writes copy a BsAreaDomain into a BsArea, fill in defaults
 * or the modification time, persist the row, and for single saves, edits and deletes publish an
 * event to "evm.emEngineService.send". Reads fetch by id or by a code map, or run a paged query
 * that requires areaParentCode. Two read paths build a parent-to-child tree grouped by province
 * code: one returns it as a map, the other writes JSON strings into the distributed cache under
 * "areaCache_key". Mapper failures on writes become ApiException, while failures on single-row
 * reads are logged and return null.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsAreaMapper;
import com.talvibex.laser.service.basicsetting.domain.BsAreaDomain;
import com.talvibex.laser.service.basicsetting.model.BsArea;
import com.talvibex.laser.service.basicsetting.service.BsAreaService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BsAreaServiceImpl  extends BaseServiceImpl implements BsAreaService {

	/**
	 * Used as the prefix of every log key and ApiException code, followed by the method name and a
	 * suffix such as ".ex", ".num" or ".null".
	 */
	public static final String SYS_CODE = "bs.BASIC_SETTING.BsAreaServiceImpl";

    /**
     * Every database access goes through this mapper, and only setBsAreaMapper assigns it.
     */
    private BsAreaMapper bsAreaMapper;

    public void setBsAreaMapper(BsAreaMapper bsAreaMapper) {
        this.bsAreaMapper = bsAreaMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock. On any failure it logs and returns null,
     * so timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try {
            return bsAreaMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null domain. Every other input yields an empty message, which callers read as
     * passing because they test it with isNotBlank.
     */
    private String checkArea(BsAreaDomain bsAreaDomain) {
        if (null == bsAreaDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Sets dataState to 0 and gmtCreate only when they are missing, but always overwrites
     * gmtModified. A blank areaCode is replaced by createUUIDString. The two getSysDate calls are
     * separate database queries.
     */
    private void setAreaDefault(BsArea bsArea) {
        if (null == bsArea) {
            return;
        }
        if (null == bsArea.getDataState()) {
            bsArea.setDataState(0);
        }
        if (null == bsArea.getGmtCreate()) {
            bsArea.setGmtCreate(this.getSysDate());
        }
        bsArea.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(bsArea.getAreaCode())){
            bsArea.setAreaCode(this.createUUIDString());
        }
    }

    /**
     * Any mapper failure is logged and yields 0, so a caller cannot tell a failure apart from a
     * maximum code of 0.
     */
    private int getAreaMaxCode(){
        int code = 0;
        try {
            code = bsAreaMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getAreaMaxCode", e);
        }
        return code;
    }

    /**
     * Touches only gmtModified; the creation fields of the loaded row are kept.
     */
    private void setAreaUpdataDefault(BsArea bsArea) {
        if (null == bsArea) {
            return;
        }
        bsArea.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is a silent no-op. A mapper failure is rethrown as the ".saveAreaModel.ex"
     * ApiException.
     */
    private void saveAreaModel(BsArea bsArea) throws ApiException{
        if(null == bsArea){
            return;
        }
        try {
            bsAreaMapper.insert(bsArea);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveAreaModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call, so a failure reports the batch as one error.
     */
    private void saveAreaListModel(List<BsArea> bsAreas) throws ApiException{
        if(null == bsAreas){
            return;
        }
        try {
            bsAreaMapper.insertBatch(bsAreas);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveAreaListModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both return null, so callers see the same result as for a
     * missing row.
     */
    private BsArea getAreaModelById(Integer areaId) {
        if(null == areaId){
            return null;
        }
        try {
            return bsAreaMapper.selectByPrimaryKey(areaId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getAreaModelById", e);
            return null;
        }
    }

    /**
     * The map is handed unchanged to the mapper, so its keys must match what getByCode expects. A
     * null or empty map returns null without querying.
     */
    public BsArea getAreaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return bsAreaMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getAreaModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. A count of 0 or more than 1 raises ".num" after the delete
     * has run. ApiException is thrown without being declared here, so it is unchecked.
     */
    public void delAreaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = bsAreaMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delAreaModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".delAreaModelByCode.num");
        }
    }

    /**
     * Follows the same exactly-one-row rule as delAreaModelByCode, but by primary key.
     */
    private void deleteAreaModel(Integer areaId) throws ApiException{
        if(null == areaId){
            return;
        }
        int i = 0;
        try {
            i = bsAreaMapper.deleteByPrimaryKey(areaId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteAreaModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".deleteAreaModel.num");
        }
    }

    /**
     * Only non-null fields are written. The affected row count is not checked, so updating an id
     * that does not exist raises nothing.
     */
    private void updateAreaModel(BsArea bsArea) throws ApiException{
        if(null == bsArea){
            return;
        }
        try {
            bsAreaMapper.updateByPrimaryKeySelective(bsArea);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateAreaModel.ex", e);
        }
    }

    /**
     * A null areaId or dataState returns silently, while a null oldDataState is passed on as is.
     * The map keys must match the mapper statement's parameter names. An update that affects no
     * rows raises ".null".
     */
    private void updateStateAreaModel(Integer areaId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == areaId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = bsAreaMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateAreaModel.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStateAreaModel.null");
        }
    }

    /**
     * If the copy fails, an ApiException is raised.
     */
    private BsArea makeArea(BsAreaDomain bsAreaDomain, BsArea bsArea) {
        // When an existing entity is passed, the domain's properties are copied onto it, so an
        // update merges onto the loaded row. A null domain returns null.
        if (null == bsAreaDomain) {
            return null;
        }
        if (null == bsArea) {
            bsArea = new BsArea();
        }
        try {
            BeanUtils.copyAllPropertys(bsArea, bsAreaDomain);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".makeArea.ex", e);
        }
        return bsArea;
    }

    /**
     * A mapper error is raised as an ApiException, so callers never iterate a null list.
     */
    private List<BsArea> queryAreaModelPage(Map<String, Object> parammap) {
        // The parameters are serialized to JSON only when debug logging is on, so the cost is
        // skipped otherwise.
        try {
            if (logger.isDebugEnabled()) {
                String pmap = JsonUtil.buildNormalBinder().toJson(parammap);
                logger.debug("pmap=============================================================>>>>>>>>>>",pmap);
            }
            return bsAreaMapper.query(parammap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".queryAreaModel.ex", e);
        }
    }

    /**
     * Callers pass the same map as to query, so the total counts the same filtered rows.
     */
    private int countArea(Map<String, Object> map) {
        int i = 0;
        try {
            i = bsAreaMapper.count(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".countArea.ex", e);
        }
        return i;
    }

    /**
     * The inner map is serialized to JSON and stored as a string under "emChannelSendDomain". The
     * area's provinceCode serves as the opcode and dir is "add", "edit" or "del". bsArea must be
     * non-null because its getters are called.
     */
    private void sendMsg(String dir, BsArea bsArea) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("channelsendType", "bsArea");
        p.put("channelsendDir", dir);
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(bsArea));
        p.put("channelsendOpcode", bsArea.getProvinceCode());
        p.put("tenantCode", bsArea.getTenantCode());
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        this.internalInvoke("evm.emEngineService.send", paramsMap);
    }

    @Override
    public void saveArea(BsAreaDomain bsAreaDomain) throws ApiException {
        // The order is check, build, defaults, insert, then event. A failed insert throws first,
        // so no event is sent for it.
        String msg = checkArea(bsAreaDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveArea.checkArea",msg);
        }
        BsArea bsArea = makeArea(bsAreaDomain, null);
        setAreaDefault(bsArea);
        saveAreaModel(bsArea);
        this.sendMsg("add", bsArea);
    }

    @Override
    public void saveAreaList(List<BsAreaDomain> bsAreaDomains) throws ApiException {
        if(ListUtil.isEmpty(bsAreaDomains)){
            throw new ApiException(SYS_CODE+".saveAreaListModel", "param null");
        }
        List<BsArea> bsAreas = new ArrayList<>();
        BsArea bsArea;
        for (BsAreaDomain bsAreaDomain : bsAreaDomains){
            bsArea = makeArea(bsAreaDomain, null);
            setAreaDefault(bsArea);
            bsAreas.add(bsArea);
        }
        saveAreaListModel(bsAreas);
    }

    @Override
    public void updateAreaState(Integer areaId, Integer dataState, Integer oldDataState ) throws ApiException {
        // Delegates directly, and no change event is sent for a state update.
        updateStateAreaModel(areaId, dataState, oldDataState);
    }

    @Override
    public void updateArea(BsAreaDomain bsAreaDomain) throws ApiException {
        String msg = checkArea(bsAreaDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateArea.checkArea",msg);
        }
        // checkArea has already rejected a null domain, so reading the id here is not a null
        // dereference.
        BsArea oldBsArea = getAreaModelById(bsAreaDomain.getAreaId());
        if(null == oldBsArea){
            throw new ApiException(SYS_CODE+".updateArea.null","数据为空");
        }
        BsArea bsArea = makeArea(bsAreaDomain, oldBsArea);
        setAreaUpdataDefault(bsArea);
        updateAreaModel(bsArea);
        this.sendMsg("edit", bsArea);
    }

    @Override
    public void updateByAreaRemark(Map<String, Object> map) throws ApiException {
        // The map goes straight to the mapper with no null check, and failures are not wrapped in
        // ApiException.
        bsAreaMapper.updateByAreaRemark(map);
    }

    @Override
    public BsArea getArea(Integer areaId) {
        return getAreaModelById(areaId);
    }

    @Override
    public void deleteArea(Integer areaId) throws ApiException {
        // The event goes out only after the delete succeeds, and only when the area was loaded.
        BsArea bsArea = getAreaModelById(areaId);
        deleteAreaModel(areaId);
        if (null != bsArea) {
            this.sendMsg("del", bsArea);
        }
    }

    @Override
    public QueryResult<BsArea> queryAreaPage(Map<String, Object> map) {
        // A null map becomes an empty one so the lookup below does not fail. A blank
        // areaParentCode is logged and yields an empty result rather than an exception. A value
        // that is not a String raises ClassCastException.
        if (null == map){
            map = new HashMap<>();
        }
        if(StringUtils.isBlank((String) map.get("areaParentCode"))){
            logger.error(SYS_CODE + ".queryAreaPage.null", "市区code为空");
            return new QueryResult<>();
        }
        List<BsArea> bsAreaList = queryAreaModelPage(map);
        QueryResult<BsArea> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The total comes from a second query using the same filters as the page.
        pageTools.setRecordCount(countArea(map));// 设置records总条数
        queryResult.setPageTools(pageTools);
        queryResult.setList(bsAreaList);
        logger.info(SYS_CODE+".queryAreaPage.Total",queryResult.getTotal());
        return queryResult;
    }

    @Override
    public BsArea getAreaByCode(Map<String, Object> map) {
        return getAreaModelByCode(map);
    }

    @Override
    public void delAreaByCode(Map<String, Object> map) throws ApiException {
        delAreaModelByCode(map);
    }

    /** 递归构建下级区域列表 */
    private List<BsArea> setChildAreaList(List<BsArea> listS,String parentCode) {
        List<BsArea> newList = new ArrayList<>();
        for(BsArea bsArea :listS){
            if(parentCode.equals(bsArea.getAreaParentCode())){
                newList.add(bsArea);
            }
        }
        if(newList!=null && !newList.isEmpty()){
            for(BsArea bsArea :newList){
                bsArea.setChildren(setChildAreaList(listS,bsArea.getAreaCode()));
            }
        }
        return newList;
    }

    /**
     * The key under which the province-to-areas JSON map is stored in the distributed cache.
     */
    private String areaCache_key = "areaCache_key";

    @Override
    public void queryProvinceAreaCache() {
        // An empty map asks for every area. The built map is stored whole under areaCache_key.
        List<BsArea> list = queryAreaModelPage(new HashMap<>());
        Map<String, String> map = make(list);
        DisUtil.setMap(areaCache_key, map);
    }

    /**
     * Each area with a provinceCode gets its subtree attached and is appended to its province's
     * JSON array, which is parsed, extended and re-serialized each time. Example: a1 and a2 under
     * "P" give "[a1]", then "[a1,a2]". Children are serialized too, because setChildren runs
     * before toJson.
     */
    private Map<String, String> make(List<BsArea> list){
        Map<String, String> map = new HashMap<>();
        for (BsArea bsArea : list){
            if(StringUtils.isNotBlank(bsArea.getProvinceCode())){
                bsArea.setChildren(setChildAreaList(list,bsArea.getAreaCode()));
                String p_area = map.get(bsArea.getProvinceCode());
                if(StringUtils.isBlank(p_area)){
                    List<BsArea> p_list = new ArrayList<>();
                    p_list.add(bsArea);
                    map.put(bsArea.getProvinceCode(), JsonUtil.buildNormalBinder().toJson(p_list));
                    continue;
                }
                List<BsArea> p_list = (List<BsArea>) JsonUtil.buildNormalBinder().getJsonToList(p_area, BsArea.class);
                p_list.add(bsArea);
                map.put(bsArea.getProvinceCode(), JsonUtil.buildNormalBinder().toJson(p_list));
            }
        }
        return map;
    }

    @Override
    public List<BsArea> queryAreaList(Map<String, Object> map) {
        // Unlike queryAreaPage, no areaParentCode is required, and a null map is passed to the
        // mapper as is.
        List<BsArea> bsAreaList = queryAreaModelPage(map);
        return bsAreaList;
    }

    /**
     * 城市分层查询 省-市-县
     * 使用map分组做最小循环
     */
    @Override
    public Map<String,List<BsArea>> queryAreaTree() {
        // A null map is passed to the mapper. The grouping matches make, but the result keeps the
        // BsArea objects instead of JSON strings.
        List<BsArea> bsAreaList = queryAreaModelPage(null);
        Map<String,List<BsArea>> map = new HashMap<>();
        for (BsArea bsArea : bsAreaList){
            if(StringUtils.isNotBlank(bsArea.getProvinceCode())){
                bsArea.setChildren(setChildAreaList(bsAreaList,bsArea.getAreaCode()));
                List<BsArea> p_list = map.get(bsArea.getProvinceCode());
                if(null == p_list){
                    p_list = new ArrayList<>();
                    p_list.add(bsArea);
                    map.put(bsArea.getProvinceCode(), p_list);
                    continue;
                }
                p_list.add(bsArea);
                map.put(bsArea.getProvinceCode(), p_list);
            }
        }
        return map;
    }

}

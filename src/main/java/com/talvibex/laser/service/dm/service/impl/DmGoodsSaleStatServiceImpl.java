/*
 * Reads and writes goods sale statistic records through an injected mapper, using private helpers
 * that wrap each mapper call. Read helpers log any failure and return null or 0. Write helpers
 * wrap failures in ApiException and check how many rows were affected. The public methods delegate
 * to these helpers, building parameter maps keyed by tenantCode and goodssalestatcode for the
 * code-based lookups. The mapper must be set through the setter before any method is called.
 */
package com.talvibex.laser.service.dm.service.impl;

import com.talvibex.laser.service.dm.dao.DmGoodsSaleStatMapper;
import com.talvibex.laser.service.dm.domain.DmGoodsSaleStatDomain;
import com.talvibex.laser.service.dm.domain.DmGoodsSaleStatReDomain;
import com.talvibex.laser.service.dm.model.DmGoodsSaleStat;
import com.talvibex.laser.service.dm.service.DmGoodsSaleStatService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品销售统计信息 服务实现类
 */
public class DmGoodsSaleStatServiceImpl extends BaseServiceImpl implements DmGoodsSaleStatService {
	
	/**
	 * Prefix for log and exception keys; each helper appends its own name and a suffix: .ex when a
	 * mapper call threw, .num or .null when the affected row count was unexpected.
	 */
	private static final String SYS_CODE = "dm.bigdata.DmGoodsSaleStatServiceImpl";
	
	/**
	 * Stays null until the setter runs; a call before that throws inside the try blocks and is
	 * logged or wrapped like any other mapper failure.
	 */
	private DmGoodsSaleStatMapper dmGoodsSaleStatMapper;
	
    public void setDmGoodsSaleStatMapper(DmGoodsSaleStatMapper dmGoodsSaleStatMapper) {
        this.dmGoodsSaleStatMapper = dmGoodsSaleStatMapper;
    }

    /**
     * Returns the current time as the database reports it; any failure is logged and yields null,
     * so callers must handle a null date.
     */
    private Date getSysDate(){
        try{
            return this.dmGoodsSaleStatMapper.selectSysDate();
        }
        catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise semicolon-terminated messages. A
     * null domain returns at once with a single message, so no field checks run on it.
     */
    private String checkGoodsSaleStat(DmGoodsSaleStatDomain dmGoodsSaleStatDomain){
        String info = "";
        if (null == dmGoodsSaleStatDomain){
            info = "参数为空";
            return info;
        }
        if(StringUtils.isBlank(dmGoodsSaleStatDomain.getTenantcode())){
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * A failure is logged and yields 0, so a caller cannot tell a failed lookup from a real
     * maximum of 0.
     */
    private int getGoodsSaleStatMaxCode(){
        int maxCode = 0;
        try{
            return this.dmGoodsSaleStatMapper.getMaxCode();

        }
        catch (Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleStatMaxCode", e);
        }
        return maxCode;
    }

    /**
     * A null record is skipped silently rather than reported; only a failing insert raises an
     * exception.
     */
    private void saveGoodsSaleStatModel(DmGoodsSaleStat dmGoodsSaleStat) throws ApiException {
        if(null == dmGoodsSaleStat){
            return ;
        }
        try{
            dmGoodsSaleStatMapper.insert(dmGoodsSaleStat);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsSaleStatModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped, so insertBatch is never called with no rows.
     */
    private void saveGoodsSaleStatBatchModel(List<DmGoodsSaleStat> dmGoodsSaleStatList) throws ApiException {
        if (null != dmGoodsSaleStatList && !dmGoodsSaleStatList.isEmpty()) {
            try{
                dmGoodsSaleStatMapper.insertBatch(dmGoodsSaleStatList);
            }catch (Exception e){
                throw new ApiException(SYS_CODE+".saveGoodsSaleStatBatchModel.ex", e);
            }
        }
    }

    /**
     * A null result means a null id, no matching row, or a logged query failure; callers cannot
     * tell these apart.
     */
    private DmGoodsSaleStat getGoodsSaleStatModelById(Integer id) {
        if(null == id){
            return null;
        }
        DmGoodsSaleStat dmGoodsSaleStat = null;
        try{
            dmGoodsSaleStat=this.dmGoodsSaleStatMapper.selectByPrimaryKey(id);
        } catch (Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleStatModelById", e);
            return null;
        }
        return dmGoodsSaleStat;
    }

    /**
     * The map must carry the keys the mapper reads, as built by getGoodsSaleStatByCode; a null or
     * empty map returns null without a query.
     */
    private DmGoodsSaleStat getGoodsSaleStatModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.dmGoodsSaleStatMapper.getByCode(map);
        } catch (Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleStatModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row counts as success. Zero rows (code not found) or several rows (the
     * tenant and code matched more than one record) raise the .num exception after the mapper has
     * already run.
     */
    private void delGoodsSaleStatModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = dmGoodsSaleStatMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delGoodsSaleStatModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delGoodsSaleStatModelByCode.num");
        }
    }

    /**
     * A null id is a silent no-op; otherwise the delete must remove exactly one row, so deleting
     * an id that is already gone raises .num.
     */
    private void deleteGoodsSaleStatModel(Integer id) throws ApiException {
        if(null == id){
            return;
        }
        int num = 0;
        try{
            num = dmGoodsSaleStatMapper.deleteByPrimaryKey(id);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteGoodsSaleStatModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteGoodsSaleStatModel.num");
        }
    }

    /**
     * The update must touch exactly one row; a record whose key matches nothing raises .num
     * instead of inserting.
     */
    private void updateGoodsSaleStatModel(DmGoodsSaleStat dmGoodsSaleStat) throws ApiException {
        if(null == dmGoodsSaleStat){
            return ;
        }
        int num = 0;
        try{
            num = dmGoodsSaleStatMapper.updateByPrimaryKeySelective(dmGoodsSaleStat);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateGoodsSaleStatModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateGoodsSaleStatModel.num");
        }
    }

    /**
     * Unlike delete and update, any positive count is accepted here, so only a count of 0 is an
     * error. A null id or null dataState returns without an error, so a caller gets no signal that
     * nothing changed. oldDataState is passed as given, even when null.
     */
    private void updateStateGoodsSaleStatModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String,Object> paraMap=new HashMap<String, Object>();
        paraMap.put("goodssalestatid", id);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = dmGoodsSaleStatMapper.updateStateByPrimaryKey(paraMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModel.null");
        }
    }

    /**
     * Only code and dataState are checked for blankness; tenantCode goes to the mapper as given,
     * even when null or blank.
     */
    private void updateStateGoodsSaleStatModelByCode(String tenantCode,String code, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(code) || null == dataState) {
            return;
        }
        Map<String,Object> paraMap=new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("goodssalestatcode", code);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = dmGoodsSaleStatMapper.updateStateByCode(paraMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null, so a
     * loaded record can be overlaid before an update. A copy failure is logged and yields null
     * rather than a partly filled object.
     */
    private DmGoodsSaleStat makeGoodsSaleStat(DmGoodsSaleStatDomain dmGoodsSaleStatDomain, DmGoodsSaleStat dmGoodsSaleStat){
        if(null == dmGoodsSaleStatDomain){
            return null;
        }
        if(null == dmGoodsSaleStat){
            dmGoodsSaleStat = new DmGoodsSaleStat();
        }
        try{
            BeanUtils.copyAllPropertys(dmGoodsSaleStat,dmGoodsSaleStatDomain);
        } catch (Exception e){
            this.logger.error(SYS_CODE+".makeGoodsSaleStat", e);
            return null;
        }
        return dmGoodsSaleStat;
    }

    /**
     * Always builds a fresh return object; a copy failure is logged and yields null.
     */
    private DmGoodsSaleStatReDomain makeDmGoodsSaleStatReDomain(DmGoodsSaleStat dmGoodsSaleStat){
        if(null == dmGoodsSaleStat){
            return null;
        }
        DmGoodsSaleStatReDomain dmGoodsSaleStatReDomain = new DmGoodsSaleStatReDomain();
        try{
            BeanUtils.copyAllPropertys(dmGoodsSaleStatReDomain,dmGoodsSaleStat);
        } catch (Exception e){
            this.logger.error(SYS_CODE+".makeDmGoodsSaleStatReDomain", e);
            return null;
        }
        return dmGoodsSaleStatReDomain;
    }

    /**
     * The map is passed through unchanged, so paging and filter keys are whatever the caller put
     * in; a failure is logged and yields null rather than an empty list.
     */
    private List<DmGoodsSaleStat> queryGoodsSaleStatModelPage(Map<String, Object> map) {
        try{
            return this.dmGoodsSaleStatMapper.query(map);
        } catch (Exception e){
            this.logger.error(SYS_CODE+".queryGoodsSaleStatModel", e);
            return null;
        }
    }

    /**
     * A failure is logged and yields 0.
     */
    private int countGoodsSaleStat(Map<String, Object> map) {
        int count = 0;
        try{
            count = dmGoodsSaleStatMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countGoodsSaleStat", e);
        }
        return count;
    }

    //以上为util类,供本类调用,不发布接口

    /*******************************************************************************************************************/
    /***********************************以下是接口区***********************************/
    /*******************************************************************************************************************/


    @Override
    public void updateGoodsSaleStatState(Integer id, Integer dataState, Integer oldDataState) throws ApiException{
        updateStateGoodsSaleStatModel(id,dataState,oldDataState);
    }

    @Override
    public void updateGoodsSaleStatStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGoodsSaleStatModelByCode(tenantCode,code,dataState,oldDataState);
    }

    /**
     * Null for a null id, a missing row or a logged query failure.
     */
    @Override
    public DmGoodsSaleStat getGoodsSaleStat(Integer id) {
        return getGoodsSaleStatModelById(id);
    }

    @Override
    public void deleteGoodsSaleStat(Integer id) throws ApiException {
        deleteGoodsSaleStatModel(id);
    }

    @Override
    public QueryResult<DmGoodsSaleStat> queryGoodsSaleStatPage(Map<String, Object> map) {
        // The page and the total come from two separate queries on the same map, so rows changed
        // between them can make the totals disagree. If the list query fails, the result holds a
        // null list; if the count query fails, recordCount is 0.
        List<DmGoodsSaleStat> list = queryGoodsSaleStatModelPage(map);
        QueryResult<DmGoodsSaleStat> result = new QueryResult<DmGoodsSaleStat>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsSaleStat(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DmGoodsSaleStat getGoodsSaleStatByCode(String tenantCode, String code) throws ApiException {
        // Both values are put in even when null; the lookup runs because the map is never empty.
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodssalestatcode", code);
        return getGoodsSaleStatModelByCode(map);
    }

    @Override
    public void deleteGoodsSaleStatByCode(String tenantCode, String code) throws ApiException {
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodssalestatcode", code);
        // An unmatched code throws rather than being ignored, because exactly one row must be
        // removed.
        delGoodsSaleStatModelByCode(map);
    }
}

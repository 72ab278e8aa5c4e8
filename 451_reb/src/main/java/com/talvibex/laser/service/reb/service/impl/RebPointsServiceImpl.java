/*
 * Provides create, read, update, delete, state-change and paged-query operations for three record
 * kinds (points, points configuration and points rules), each backed by its own injected mapper.
 * It also has two methods that publish the active points and rule rows to a shared cache. Each
 * public method screens its arguments and then calls a private helper that wraps exactly one
 * mapper call. Write helpers turn mapper exceptions into ApiException; read helpers log and return
 * null or 0 instead. New records always pass through check, copy and defaulting in that order, so
 * the tenant code is known before a record code is generated. The three mapper setters must run
 * before any other method, because every helper reads the mapper fields directly.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebPointsConfMapper;
import com.talvibex.laser.service.reb.dao.RebPointsMapper;
import com.talvibex.laser.service.reb.dao.RebPointsRuleMapper;
import com.talvibex.laser.service.reb.domain.RebPointsConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsConfReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleReDomain;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsConf;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.service.RebPointsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RebPointsServiceImpl extends BaseServiceImpl  implements RebPointsService {
	
	/**
	 * Prefix for every log tag and ApiException code raised here. For example,
	 * "reb.RebPointsServiceImpl.updatePoints.null" names both the method and the step that failed.
	 */
	private static final String SYS_CODE = "reb.RebPointsServiceImpl";
	
	/**
	 * Mapper for points rows. Through getSysDate it also supplies the database date used as the
	 * timestamp for all three record kinds.
	 */
	private RebPointsMapper rebPointsMapper;

	/**
	 * Mapper for configuration rows, used only by the PointsConf helpers.
	 */
	private RebPointsConfMapper rebPointsConfMapper;

	/**
	 * Mapper for rule rows; the rule cache rebuild reads through it as well.
	 */
	private RebPointsRuleMapper rebPointsRuleMapper;

    /**
     * Setter injection: until these run the mapper fields are null. A call made earlier fails
     * inside a helper's try block and surfaces as a logged null result or as an ApiException.
     */
    public void setRebPointsMapper(RebPointsMapper rebPointsMapper) {
        this.rebPointsMapper = rebPointsMapper;
    }
    public void setRebPointsConfMapper(RebPointsConfMapper rebPointsConfMapper) {
        this.rebPointsConfMapper = rebPointsConfMapper;
    }
    public void setRebPointsRuleMapper(RebPointsRuleMapper rebPointsRuleMapper) {
        this.rebPointsRuleMapper = rebPointsRuleMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM clock, so stored timestamps
     * follow the database server. On any failure it logs and returns null, and that null is then
     * written into gmtCreate or gmtModified unchanged.
     */
    private Date getSysDate(){
    	try{
    		return rebPointsMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Returns an empty string when the input is usable and a message otherwise; callers treat any
     * non-blank result as a validation failure. A null domain returns "参数为空" immediately, before
     * any field is read.
     */
    private String  checkPoints(RebPointsDomain rebPointsDomain){
    	
    	if(null == rebPointsDomain){
    		return "参数为空";
    	}
    	// Messages are appended to one string, so further checks could report several problems
    	// together instead of stopping at the first.
    	String str ="";
		if(StringUtils.isBlank(rebPointsDomain.getTenantCode())){
			str +="TenantCode为空;";
		}
		return str;
    }
    /**
     * Prepares a new row before insert. dataState falls back to 0, and a caller-supplied gmtCreate
     * is kept. gmtModified is always overwritten, and a points code is generated only when the
     * caller left it blank.
     */
    private void setPointsDefault(RebPoints rebPoints){
        if(null==rebPoints){
            return;
        }
        if(null==rebPoints.getDataState()){
        	rebPoints.setDataState(0);
        }
        // A single database date is read and reused, so a new row gets identical creation and
        // modification times when neither was supplied.
        Date sysDate=getSysDate();
        if(null==rebPoints.getGmtCreate()){
        	rebPoints.setGmtCreate(sysDate);
        }
        rebPoints.setGmtModified(sysDate);
        // The generated code is requested with the row's tenant code, which is why checkPoints has
        // to reject a blank tenant before this step runs; getNo is inherited from the base class.
        if(StringUtils.isBlank(rebPoints.getPointsCode())){
        	rebPoints.setPointsCode(getNo(null, "RebPoints", "rebPoints", rebPoints.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's maximum points code, or 0 when the query throws, so a failed query
     * looks the same as an empty result.
     */
    private int getPointsMaxCode() {
		try {
			return rebPointsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPointsMaxCode", e);
			return 0;
		}
	}
    /**
     * On update only the modification time is refreshed; creation time, state and code keep
     * whatever the copied domain and the stored row hold.
     */
    private void setPointsUpdataDefault(RebPoints rebPoints){
        if(null==rebPoints){
            return;
        }
        rebPoints.setGmtModified(getSysDate());
    }
    /**
     * Inserts one row. A null model is a no-op, and any mapper exception is rethrown as
     * ApiException with the original cause attached.
     */
    private void savePointsModel(RebPoints rebPoints)  throws ApiException {
        if(null==rebPoints){
            return;
        }
        try{
        	rebPointsMapper.insert(rebPoints);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsModel.ex", e);
        }
        return;
    }
    /**
     * Inserts all rows in a single mapper call. A null or empty list writes nothing, and a failure
     * is reported for the batch as a whole, not per row.
     */
    private void savePointsBatchModel(List<RebPoints> rebPointsList)  throws ApiException {
        if(null==rebPointsList || rebPointsList.isEmpty()){
            return;
        }
        try{
        	rebPointsMapper.insertBatch(rebPointsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsBatchModel.ex", e);
        }
        return;
    }
     /**
      * Returns null both for a missing row and for a failed query, since exceptions are only
      * logged; callers cannot tell the two apart.
      */
     private RebPoints getPointsModelById(Integer pointsId) {
        if(null == pointsId){
            return null;
        }
        try{
            return rebPointsMapper.selectByPrimaryKey(pointsId);
        } catch(Exception e){
            logger.error(SYS_CODE+".getPointsModelById", e);
            return null;
        }
    }

    /**
     * Looks up one row by the criteria in the map (tenantCode and pointsCode when called from
     * getPointsByCode). A null or empty map returns null, so the mapper is never called without
     * criteria.
     */
    private RebPoints getPointsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return rebPointsMapper.getByCode(map);
        } catch(Exception e){
            logger.error(SYS_CODE+".getPointsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code and requires exactly one affected row: no match and several
     * matches both raise ".num". ApiException must be unchecked, since this method throws it
     * without declaring it.
     */
    private void delPointsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.num");
        }
        return;
    }
    /**
     * Deletes by primary key with the same exactly-one-row rule; a null id returns quietly instead
     * of failing.
     */
    private void deletePointsModel(Integer pointsId) throws ApiException {
        if(null == pointsId){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsMapper.deleteByPrimaryKey(pointsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.num");
        }
        return;
    }
    /**
     * Writes the whole model back by primary key. A row count other than 1 raises ".num", which is
     * also what a row deleted since it was loaded produces.
     */
    private void updatePointsModel(RebPoints rebPoints)  throws ApiException {
        if(null==rebPoints){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsMapper.updateByPrimaryKey(rebPoints);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatePointsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatePointsModel.num");
        }
    }
    /**
     * Changes the state of one row by id, passing the target dataState and oldDataState to the
     * mapper. A null id or null target state returns without touching the database. Unlike the
     * other writes, any positive row count is accepted; only zero raises ".null".
     */
    private void updateStatePointsModel(Integer pointsId,Integer dataState,Integer oldDataState,Map<String, Object> exmap)  throws ApiException {
        if(null == pointsId || null == dataState){
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("pointsId", pointsId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // exmap is merged after the fixed keys, so an entry with the same name, for example
        // "dataState", replaces the value set just above.
        if(null!=exmap && !exmap.isEmpty()){
            paramap.putAll(exmap);
        }
        int rows = 0;
        try{
            rows = rebPointsMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.null");
        }
        return;
    }

    /**
     * By-code variant of the state change: the row is addressed by tenantCode and pointsCode
     * instead of id. Only the code and target state are checked here; a blank tenant code is
     * screened out by the public caller.
     */
    private void updateStatePointsModelByCode(String tenantCode,String pointsCode,Integer dataState,Integer oldDataState,Map<String, Object> exmap)  throws ApiException {
        if(StringUtils.isBlank(pointsCode) || null == dataState){
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("pointsCode", pointsCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=exmap && !exmap.isEmpty()){
            paramap.putAll(exmap);
        }
        int rows = 0;
        try{
            rows = rebPointsMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.null");
        }
        return;
    }
    /**
     * Copies the domain fields onto a target model. A fresh RebPoints is created when none is
     * passed (create path); otherwise the stored row from the update path is reused.
     */
    private RebPoints makePoints(RebPointsDomain rebPointsDomain, RebPoints rebPoints) {
        if(null == rebPointsDomain){
            return null;
        }
        if(null == rebPoints){
            rebPoints = new RebPoints();
        }
        try{
            // A copy failure is logged and yields null. setPointsDefault, savePointsModel and
            // updatePointsModel all return early on a null model, so nothing is written.
            BeanUtils.copyAllPropertys(rebPoints, rebPointsDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePoints", e);
            return null;
        }
        return rebPoints;
    }
    
    /**
     * 构造RebPointsReDomain
     * @param rebPoints
     * @return
     */
    private RebPointsReDomain makeRebPointsReDomain(RebPoints rebPoints) {
        // Null input and a failed copy both produce null, so the result must be checked before
        // use.
        if(null == rebPoints){
            return null;
        }
        RebPointsReDomain reDomain = new RebPointsReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rebPoints);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRebPointsReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Returns the rows matching the map. A failure is logged and yields null rather than an empty
     * list, so callers must allow for a null list.
     */
    private List<RebPoints> queryPointsModelPage(Map<String, Object> map) {
        try{
            return rebPointsMapper.query(map);
        } catch(Exception e){
            logger.error(SYS_CODE+".queryPointsModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map used by the page query; a failure is logged and reported
     * as 0.
     */
    private int countPoints(Map<String, Object> map) {
        int count = 0;
        try{
            count =  rebPointsMapper.count(map);
        } catch(Exception e){
            logger.error(SYS_CODE + ".countPoints",  e);
        }
        return count;
    }
    /**
     * Runs validation before the copy and the defaulting, because defaulting generates the code
     * from the tenant code. A failed check raises ApiException carrying the check message.
     */
    private RebPoints createRebPoints(RebPointsDomain rebPointsDomain) {
        String checkStr= checkPoints(rebPointsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savePoints.checkPoints", checkStr);
        }
        RebPoints rebPoints = makePoints(rebPointsDomain, null);
        setPointsDefault(rebPoints);
        return rebPoints;
    }
    /**
     * Same validation as for points, applied to a configuration record: null input or a blank
     * tenant code produce a message.
     */
    private String  checkPointsConf(RebPointsConfDomain rebPointsConfDomain){
    	
    	if(null == rebPointsConfDomain){
    		return "参数为空";
    	}
    	String str ="";
		if(StringUtils.isBlank(rebPointsConfDomain.getTenantCode())){
			str +="TenantCode为空;";
		}
		return str;
    }
    /**
     * Defaults for a new configuration row, following the same rules as points rows. The generated
     * value also goes into pointsCode.
     */
    private void setPointsConfDefault(RebPointsConf rebPointsConf){
        if(null==rebPointsConf){
            return;
        }
        if(null==rebPointsConf.getDataState()){
        	rebPointsConf.setDataState(0);
        }
        // The date comes from the points mapper even for configuration rows, because getSysDate
        // always uses rebPointsMapper.
        Date sysDate=getSysDate();
        if(null==rebPointsConf.getGmtCreate()){
        	rebPointsConf.setGmtCreate(sysDate);
        }
        rebPointsConf.setGmtModified(sysDate);
        // getNo is called with the RebPointsConf names, so the code is requested separately from
        // points codes.
        if(StringUtils.isBlank(rebPointsConf.getPointsCode())){
        	rebPointsConf.setPointsCode(getNo(null, "RebPointsConf", "rebPointsConf", rebPointsConf.getTenantCode()));
        }
    }
    /**
     * Maximum configuration code, or 0 when the query fails.
     */
    private int getPointsConfMaxCode() {
		try {
			return rebPointsConfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPointsConfMaxCode", e);
			return 0;
		}
	}
    /**
     * Refreshes only gmtModified before an update.
     */
    private void setPointsConfUpdataDefault(RebPointsConf rebPointsConf){
        if(null==rebPointsConf){
            return;
        }
        rebPointsConf.setGmtModified(getSysDate());
    }
    /**
     * Inserts one configuration row. A null model does nothing, and mapper errors become
     * ApiException.
     */
    private void savePointsConfModel(RebPointsConf rebPointsConf)  throws ApiException {
        if(null==rebPointsConf){
            return;
        }
        try{
        	rebPointsConfMapper.insert(rebPointsConf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsConfModel.ex", e);
        }
        return;
    }
    /**
     * Batch insert in a single mapper call; a null or empty list writes nothing.
     */
    private void savePointsConfBatchModel(List<RebPointsConf> rebPointsConfList)  throws ApiException {
        if(null==rebPointsConfList || rebPointsConfList.isEmpty()){
            return;
        }
        try{
        	rebPointsConfMapper.insertBatch(rebPointsConfList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsConfBatchModel.ex", e);
        }
        return;
    }
     /**
      * A null id or a failed query returns null; a failure is visible only in the log.
      */
     private RebPointsConf getPointsConfModelById(Integer pointsConfId) {
        if(null == pointsConfId){
            return null;
        }
        try{
            return rebPointsConfMapper.selectByPrimaryKey(pointsConfId);
        } catch(Exception e){
            logger.error(SYS_CODE+".getPointsConfModelById", e);
            return null;
        }
    }

    /**
     * Lookup by tenantCode and pointsCode; empty criteria return null without querying.
     */
    private RebPointsConf getPointsConfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return rebPointsConfMapper.getByCode(map);
        } catch(Exception e){
            logger.error(SYS_CODE+".getPointsConfModelByCode", e);
            return null;
        }
    }

    /**
     * Code-based delete of a configuration row. Exactly one row must be removed, otherwise ".num"
     * is raised.
     */
    private void delPointsConfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsConfModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delPointsConfModelByCode.num");
        }
        return;
    }
    /**
     * Id-based delete with the same one-row rule; a null id is ignored.
     */
    private void deletePointsConfModel(Integer pointsConfId) throws ApiException {
        if(null == pointsConfId){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsConfMapper.deleteByPrimaryKey(pointsConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsConfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePointsConfModel.num");
        }
        return;
    }
    /**
     * Full update by id; a row count other than 1 raises ".num".
     */
    private void updatePointsConfModel(RebPointsConf rebPointsConf)  throws ApiException {
        if(null==rebPointsConf){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsConfMapper.updateByPrimaryKey(rebPointsConf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatePointsConfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatePointsConfModel.num");
        }
    }
    /**
     * State change by pointsConfId. The row count only has to be positive, and a null id or state
     * skips the call.
     */
    private void updateStatePointsConfModel(Integer pointsConfId,Integer dataState,Integer oldDataState,Map<String, Object> exmap)  throws ApiException {
        if(null == pointsConfId || null == dataState){
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("pointsConfId", pointsConfId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // As for points, exmap entries override the fixed keys of the same name.
        if(null!=exmap && !exmap.isEmpty()){
            paramap.putAll(exmap);
        }
        int rows = 0;
        try{
            rows = rebPointsConfMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModel.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModel.null");
        }
        return;
    }

    /**
     * State change by tenant and pointsCode. A blank tenant code is passed through as given,
     * because only the public caller checks it.
     */
    private void updateStatePointsConfModelByCode(String tenantCode,String pointsCode,Integer dataState,Integer oldDataState,Map<String, Object> exmap)  throws ApiException {
        if(StringUtils.isBlank(pointsCode) || null == dataState){
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("pointsCode", pointsCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=exmap && !exmap.isEmpty()){
            paramap.putAll(exmap);
        }
        int rows = 0;
        try{
            rows = rebPointsConfMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsConfModelByCode.null");
        }
        return;
    }
    /**
     * Copies a configuration domain onto a new or stored model. A copy error returns null after
     * logging.
     */
    private RebPointsConf makePointsConf(RebPointsConfDomain rebPointsConfDomain, RebPointsConf rebPointsConf) {
        if(null == rebPointsConfDomain){
            return null;
        }
        if(null == rebPointsConf){
            rebPointsConf = new RebPointsConf();
        }
        try{
            BeanUtils.copyAllPropertys(rebPointsConf, rebPointsConfDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePointsConf", e);
            return null;
        }
        return rebPointsConf;
    }
    
    /**
     * 构造RebPointsConfReDomain
     * @param rebPointsConf
     * @return
     */
    private RebPointsConfReDomain makeRebPointsConfReDomain(RebPointsConf rebPointsConf) {
        // Returns null for null input or a failed copy.
        if(null == rebPointsConf){
            return null;
        }
        RebPointsConfReDomain reDomain = new RebPointsConfReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rebPointsConf);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRebPointsConfReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Returns null on failure, so a page result can hold a null list next to a valid count.
     */
    private List<RebPointsConf> queryPointsConfModelPage(Map<String, Object> map) {
        try{
            return rebPointsConfMapper.query(map);
        } catch(Exception e){
            logger.error(SYS_CODE+".queryPointsConfModel", e);
            return null;
        }
    }

    /**
     * Returns zero when the count query throws.
     */
    private int countPointsConf(Map<String, Object> map) {
        int count = 0;
        try{
            count =  rebPointsConfMapper.count(map);
        } catch(Exception e){
            logger.error(SYS_CODE + ".countPointsConf",  e);
        }
        return count;
    }
    /**
     * Check, copy and default for configuration records; a failed check raises ApiException with
     * the message text.
     */
    private RebPointsConf createRebPointsConf(RebPointsConfDomain rebPointsConfDomain) {
        String checkStr= checkPointsConf(rebPointsConfDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savePointsConf.checkPointsConf", checkStr);
        }
        RebPointsConf rebPointsConf = makePointsConf(rebPointsConfDomain, null);
        setPointsConfDefault(rebPointsConf);
        return rebPointsConf;
    }
    /**
     * Rule validation, with the same two checks as the other record kinds.
     */
    private String  checkPointsRule(RebPointsRuleDomain rebPointsRuleDomain){
    	
    	if(null == rebPointsRuleDomain){
    		return "参数为空";
    	}
    	String str ="";
		if(StringUtils.isBlank(rebPointsRuleDomain.getTenantCode())){
			str +="TenantCode为空;";
		}
		return str;
    }
    /**
     * Rule defaults follow the same pattern, but the generated value goes into pointsRuleCode.
     */
    private void setPointsRuleDefault(RebPointsRule rebPointsRule){
        if(null==rebPointsRule){
            return;
        }
        if(null==rebPointsRule.getDataState()){
        	rebPointsRule.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null==rebPointsRule.getGmtCreate()){
        	rebPointsRule.setGmtCreate(sysDate);
        }
        rebPointsRule.setGmtModified(sysDate);
        // getNo receives the rule names and the rule's tenant code.
        if(StringUtils.isBlank(rebPointsRule.getPointsRuleCode())){
        	rebPointsRule.setPointsRuleCode(getNo(null, "RebPointsRule", "rebPointsRule", rebPointsRule.getTenantCode()));
        }
    }
    /**
     * Maximum rule code, or 0 on failure.
     */
    private int getPointsRuleMaxCode() {
		try {
			return rebPointsRuleMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPointsRuleMaxCode", e);
			return 0;
		}
	}
    /**
     * Only the modification time changes before a rule update.
     */
    private void setPointsRuleUpdataDefault(RebPointsRule rebPointsRule){
        if(null==rebPointsRule){
            return;
        }
        rebPointsRule.setGmtModified(getSysDate());
    }
    /**
     * Inserts one rule row; mapper errors become ApiException.
     */
    private void savePointsRuleModel(RebPointsRule rebPointsRule)  throws ApiException {
        if(null==rebPointsRule){
            return;
        }
        try{
        	rebPointsRuleMapper.insert(rebPointsRule);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsRuleModel.ex", e);
        }
        return;
    }
    /**
     * Inserts all rule rows in one call; empty input is a no-op.
     */
    private void savePointsRuleBatchModel(List<RebPointsRule> rebPointsRuleList)  throws ApiException {
        if(null==rebPointsRuleList || rebPointsRuleList.isEmpty()){
            return;
        }
        try{
        	rebPointsRuleMapper.insertBatch(rebPointsRuleList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsRuleBatchModel.ex", e);
        }
        return;
    }
     /**
      * Null for a null id, a missing row or a failed query.
      */
     private RebPointsRule getPointsRuleModelById(Integer pointsRuleId) {
        if(null == pointsRuleId){
            return null;
        }
        try{
            return rebPointsRuleMapper.selectByPrimaryKey(pointsRuleId);
        } catch(Exception e){
            logger.error(SYS_CODE+".getPointsRuleModelById", e);
            return null;
        }
    }

    /**
     * Lookup by tenantCode and pointsRuleCode; empty criteria skip the query.
     */
    private RebPointsRule getPointsRuleModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return rebPointsRuleMapper.getByCode(map);
        } catch(Exception e){
            logger.error(SYS_CODE+".getPointsRuleModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one rule by tenant and rule code; any count other than 1 raises ".num".
     */
    private void delPointsRuleModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsRuleModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delPointsRuleModelByCode.num");
        }
        return;
    }
    /**
     * Deletes one rule by id with the exactly-one-row rule.
     */
    private void deletePointsRuleModel(Integer pointsRuleId) throws ApiException {
        if(null == pointsRuleId){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsRuleMapper.deleteByPrimaryKey(pointsRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsRuleModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePointsRuleModel.num");
        }
        return;
    }
    /**
     * Full rule update by id; exactly one row must change.
     */
    private void updatePointsRuleModel(RebPointsRule rebPointsRule)  throws ApiException {
        if(null==rebPointsRule){
            return;
        }
        int rows = 0;
        try{
            rows = rebPointsRuleMapper.updateByPrimaryKey(rebPointsRule);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatePointsRuleModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatePointsRuleModel.num");
        }
    }
    /**
     * State change by pointsRuleId. exmap overrides same-named keys, and only a zero row count
     * fails.
     */
    private void updateStatePointsRuleModel(Integer pointsRuleId,Integer dataState,Integer oldDataState,Map<String, Object> exmap)  throws ApiException {
        if(null == pointsRuleId || null == dataState){
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("pointsRuleId", pointsRuleId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=exmap && !exmap.isEmpty()){
            paramap.putAll(exmap);
        }
        int rows = 0;
        try{
            rows = rebPointsRuleMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModel.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModel.null");
        }
        return;
    }

    
    /**
     * State change by tenant and pointsRuleCode. Only the rule code and target state are required
     * here.
     */
    private void updateStatePointsRuleModelByCode(String tenantCode,String pointsRuleCode,Integer dataState,Integer oldDataState,Map<String, Object> exmap)  throws ApiException {
        if(StringUtils.isBlank(pointsRuleCode) || null == dataState){
            return;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("pointsRuleCode", pointsRuleCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null!=exmap && !exmap.isEmpty()){
            paramap.putAll(exmap);
        }
        int rows = 0;
        try{
            rows = rebPointsRuleMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleModelByCode.null");
        }
        return;
    }
    /**
     * Copies a rule domain onto a new or stored model; a copy failure is logged and returns null.
     */
    private RebPointsRule makePointsRule(RebPointsRuleDomain rebPointsRuleDomain, RebPointsRule rebPointsRule) {
        if(null == rebPointsRuleDomain){
            return null;
        }
        if(null == rebPointsRule){
            rebPointsRule = new RebPointsRule();
        }
        try{
            BeanUtils.copyAllPropertys(rebPointsRule, rebPointsRuleDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePointsRule", e);
            return null;
        }
        return rebPointsRule;
    }
    
    /**
     * 构造RebPointsRuleReDomain
     * @param rebPointsRule
     * @return
     */
    private RebPointsRuleReDomain makeRebPointsRuleReDomain(RebPointsRule rebPointsRule) {
        // Returns null for a null model or a failed copy.
        if(null == rebPointsRule){
            return null;
        }
        RebPointsRuleReDomain reDomain = new RebPointsRuleReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rebPointsRule);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRebPointsRuleReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Null on failure, the same as for the other two record kinds.
     */
    private List<RebPointsRule> queryPointsRuleModelPage(Map<String, Object> map) {
        try{
            return rebPointsRuleMapper.query(map);
        } catch(Exception e){
            logger.error(SYS_CODE+".queryPointsRuleModel", e);
            return null;
        }
    }

    /**
     * Zero when the rule count fails.
     */
    private int countPointsRule(Map<String, Object> map) {
        int count = 0;
        try{
            count =  rebPointsRuleMapper.count(map);
        } catch(Exception e){
            logger.error(SYS_CODE + ".countPointsRule",  e);
        }
        return count;
    }
    /**
     * Check, copy and default for rules. The tenant check must pass before a rule code can be
     * generated.
     */
    private RebPointsRule createRebPointsRule(RebPointsRuleDomain rebPointsRuleDomain) {
        String checkStr= checkPointsRule(rebPointsRuleDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savePointsRule.checkPointsRule", checkStr);
        }
        RebPointsRule rebPointsRule = makePointsRule(rebPointsRuleDomain, null);
        setPointsRuleDefault(rebPointsRule);
        return rebPointsRule;
    }




	/**
	 * Returns the code of the saved row, which is either the caller's code or the generated one.
	 * Validation errors are raised by createRebPoints before any insert.
	 */
	@Override
	public String savePoints(RebPointsDomain rebPointsDomain) throws ApiException {
		RebPoints rebPoints=createRebPoints(rebPointsDomain);
		savePointsModel(rebPoints);
		return rebPoints.getPointsCode();
	}
	@Override
	public String savePointsBatch(List<RebPointsDomain> rebPointsDomainList) throws ApiException {
		// Null or empty input returns null, not an empty string.
		if(null==rebPointsDomainList || rebPointsDomainList.isEmpty()){
            return null;
        }
		List<RebPoints> rebPointsList = new ArrayList<RebPoints>();
		String pointsCode="";
		// Every entry is validated and defaulted before anything is written, so one invalid entry
		// aborts the batch with no rows inserted.
		for(RebPointsDomain rebPointsDomain:rebPointsDomainList){
            RebPoints rebPoints=createRebPoints(rebPointsDomain);
            // Only the last code survives the loop: for entries with codes A, B and C the method
            // returns C.
            pointsCode=rebPoints.getPointsCode();
            rebPointsList.add(rebPoints);
		}
		savePointsBatchModel(rebPointsList);
		return pointsCode;
	}
	@Override
	public void updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		// Only the id is checked here. A null dataState is skipped silently inside the helper,
		// without an error.
		if(null == pointsId){
            return ;
        }
		updateStatePointsModel(pointsId, dataState, oldDataState, paramMap);
	}
    @Override
    public void updatePointsStateByCode(String tenantCode,String pointsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Both the tenant code and the points code must be non-blank; otherwise the call does
        // nothing and raises no error.
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatePointsModelByCode(tenantCode,pointsCode, dataState, oldDataState, paramMap);
    }

	/**
	 * Updates an existing row by id. It validates the domain, loads the stored row, copies the
	 * domain fields onto it, refreshes gmtModified and writes it back.
	 */
	@Override
	public void updatePoints(RebPointsDomain rebPointsDomain) throws ApiException {
		String checkStr= checkPoints(rebPointsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatePoints.checkPoints", checkStr);
        }
        // checkPoints has already rejected a null domain, so reading getPointsId is safe from null
        // here. A null id yields no row and leads to the ".null" exception below, as does a failed
        // lookup.
        RebPoints oldRebPoints=getPointsModelById(rebPointsDomain.getPointsId());
        if(null==oldRebPoints){
            throw new ApiException(SYS_CODE+".updatePoints.null", "数据为空");
        }
        // Copying onto the loaded row means any field the copy does not touch keeps its stored
        // value.
        RebPoints rebPoints=makePoints(rebPointsDomain,oldRebPoints);
        setPointsUpdataDefault(rebPoints);
        updatePointsModel(rebPoints);
	}
	@Override
	public RebPoints getPoints(Integer pointsId) {
		if(null == pointsId){
            return null;
        }
		return getPointsModelById(pointsId);
	}
	@Override
	public void deletePoints(Integer pointsId) throws ApiException {
		if(null == pointsId){
            return ;
        }
		deletePointsModel(pointsId);
	}
	/**
	 * The list and the count are two separate queries with the same map. Only the record count is
	 * set on PageTools here. A failed list query leaves a null list alongside the count.
	 */
	@Override
	public QueryResult<RebPoints> queryPointsPage(Map<String, Object> map) {
		List<RebPoints> list=queryPointsModelPage(map);
        QueryResult<RebPoints> result = new QueryResult<RebPoints>();
        PageTools pageTools = new PageTools();
        // If the count fails it reads as 0, even when the list query returned rows.
        pageTools.setRecordCount(countPoints(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}
	   @Override
    public RebPoints getPointsByCode(String tenantCode,String pointsCode) throws ApiException {
        // Returns null when either key is blank, when no row matches, or when the lookup fails.
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return getPointsModelByCode(map);
    }
    @Override
    public void deletePointsByCode(String tenantCode,String pointsCode) throws ApiException {
        // Blank keys return quietly; otherwise exactly one row must be deleted, or ApiException is
        // raised.
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        delPointsModelByCode(map);
    }

	/**
	 * Returns the configuration's pointsCode, supplied or generated, after a single insert.
	 */
	@Override
	public String savePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException {
		RebPointsConf rebPointsConf=createRebPointsConf(rebPointsConfDomain);
		savePointsConfModel(rebPointsConf);
		return rebPointsConf.getPointsCode();
	}
	@Override
	public String savePointsConfBatch(List<RebPointsConfDomain> rebPointsConfDomainList) throws ApiException {
		// Null or empty input returns null.
		if(null==rebPointsConfDomainList || rebPointsConfDomainList.isEmpty()){
            return null;
        }
		List<RebPointsConf> rebPointsConfList = new ArrayList<RebPointsConf>();
		String pointsCode="";
		// All entries are built before the insert, so a bad entry stops the batch before any
		// write; the last entry's code is returned.
		for(RebPointsConfDomain rebPointsConfDomain:rebPointsConfDomainList){
            RebPointsConf rebPointsConf=createRebPointsConf(rebPointsConfDomain);
            pointsCode=rebPointsConf.getPointsCode();
            rebPointsConfList.add(rebPointsConf);
		}
		savePointsConfBatchModel(rebPointsConfList);
		return pointsCode;
	}
	@Override
	public void updatePointsConfState(Integer pointsConfId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		// A null id returns early; a null target state is ignored further down.
		if(null == pointsConfId){
            return ;
        }
		updateStatePointsConfModel(pointsConfId, dataState, oldDataState, paramMap);
	}
    @Override
    public void updatePointsConfStateByCode(String tenantCode,String pointsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Requires both keys, as with points; blank input is ignored.
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatePointsConfModelByCode(tenantCode,pointsCode, dataState, oldDataState, paramMap);
    }

	/**
	 * Same load-copy-write sequence as updatePoints, applied to configuration rows and keyed by
	 * pointsConfId.
	 */
	@Override
	public void updatePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException {
		String checkStr= checkPointsConf(rebPointsConfDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatePointsConf.checkPointsConf", checkStr);
        }
        // The validation above guarantees a non-null domain here; a missing or unreadable row
        // leads to ".null".
        RebPointsConf oldRebPointsConf=getPointsConfModelById(rebPointsConfDomain.getPointsConfId());
        if(null==oldRebPointsConf){
            throw new ApiException(SYS_CODE+".updatePointsConf.null", "数据为空");
        }
        // Stored values remain for fields the copy leaves untouched.
        RebPointsConf rebPointsConf=makePointsConf(rebPointsConfDomain,oldRebPointsConf);
        setPointsConfUpdataDefault(rebPointsConf);
        updatePointsConfModel(rebPointsConf);
	}
	@Override
	public RebPointsConf getPointsConf(Integer pointsConfId) {
		if(null == pointsConfId){
            return null;
        }
		return getPointsConfModelById(pointsConfId);
	}
	@Override
	public void deletePointsConf(Integer pointsConfId) throws ApiException {
		if(null == pointsConfId){
            return ;
        }
		deletePointsConfModel(pointsConfId);
	}
	/**
	 * The list and count queries share the map. A failed list gives null, and a failed count gives
	 * 0.
	 */
	@Override
	public QueryResult<RebPointsConf> queryPointsConfPage(Map<String, Object> map) {
		List<RebPointsConf> list=queryPointsConfModelPage(map);
        QueryResult<RebPointsConf> result = new QueryResult<RebPointsConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPointsConf(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}
	   @Override
    public RebPointsConf getPointsConfByCode(String tenantCode,String pointsCode) throws ApiException {
        // Returns null for blank keys, no match or a failed query.
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return getPointsConfModelByCode(map);
    }
    @Override
    public void deletePointsConfByCode(String tenantCode,String pointsCode) throws ApiException {
        // Ignores blank keys; otherwise deletes exactly one configuration row or raises
        // ApiException.
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        delPointsConfModelByCode(map);
    }

	/**
	 * Returns the rule's pointsRuleCode after insert, generated when none was supplied.
	 */
	@Override
	public String savePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException {
		RebPointsRule rebPointsRule=createRebPointsRule(rebPointsRuleDomain);
		savePointsRuleModel(rebPointsRule);
		return rebPointsRule.getPointsRuleCode();
	}
	@Override
	public String savePointsRuleBatch(List<RebPointsRuleDomain> rebPointsRuleDomainList) throws ApiException {
		// Returns null for null or empty input.
		if(null==rebPointsRuleDomainList || rebPointsRuleDomainList.isEmpty()){
            return null;
        }
		List<RebPointsRule> rebPointsRuleList = new ArrayList<RebPointsRule>();
		String pointsRuleCode="";
		// Validation runs for every entry before the single batch insert; the returned code is the
		// last entry's.
		for(RebPointsRuleDomain rebPointsRuleDomain:rebPointsRuleDomainList){
            RebPointsRule rebPointsRule=createRebPointsRule(rebPointsRuleDomain);
            pointsRuleCode=rebPointsRule.getPointsRuleCode();
            rebPointsRuleList.add(rebPointsRule);
		}
		savePointsRuleBatchModel(rebPointsRuleList);
		return pointsRuleCode;
	}
	@Override
	public void updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		// A null rule id skips the update without error.
		if(null == pointsRuleId){
            return ;
        }
		updateStatePointsRuleModel(pointsRuleId, dataState, oldDataState, paramMap);
	}
    @Override
    public void updatePointsRuleStateByCode(String tenantCode,String pointsRuleCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Both tenant and rule code are required; otherwise nothing happens.
        if(StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatePointsRuleModelByCode(tenantCode,pointsRuleCode, dataState, oldDataState, paramMap);
    }

	/**
	 * Rule update: validate, load by pointsRuleId, copy the domain onto it, refresh gmtModified,
	 * write it back with the exactly-one-row check.
	 */
	@Override
	public void updatePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException {
		String checkStr= checkPointsRule(rebPointsRuleDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatePointsRule.checkPointsRule", checkStr);
        }
        // A null id, a missing row or a failed lookup all end in the ".null" exception below.
        RebPointsRule oldRebPointsRule=getPointsRuleModelById(rebPointsRuleDomain.getPointsRuleId());
        if(null==oldRebPointsRule){
            throw new ApiException(SYS_CODE+".updatePointsRule.null", "数据为空");
        }
        RebPointsRule rebPointsRule=makePointsRule(rebPointsRuleDomain,oldRebPointsRule);
        setPointsRuleUpdataDefault(rebPointsRule);
        updatePointsRuleModel(rebPointsRule);
	}
	@Override
	public RebPointsRule getPointsRule(Integer pointsRuleId) {
		if(null == pointsRuleId){
            return null;
        }
		return getPointsRuleModelById(pointsRuleId);
	}
	@Override
	public void deletePointsRule(Integer pointsRuleId) throws ApiException {
		if(null == pointsRuleId){
            return ;
        }
		deletePointsRuleModel(pointsRuleId);
	}
	/**
	 * Two queries with one map: the rule list, which is null on failure, and the count, which is 0
	 * on failure.
	 */
	@Override
	public QueryResult<RebPointsRule> queryPointsRulePage(Map<String, Object> map) {
		List<RebPointsRule> list=queryPointsRuleModelPage(map);
        QueryResult<RebPointsRule> result = new QueryResult<RebPointsRule>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPointsRule(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}
	   @Override
    public RebPointsRule getPointsRuleByCode(String tenantCode,String pointsRuleCode) throws ApiException {
        // Null for blank keys, no match or a failed lookup.
        if(StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        return getPointsRuleModelByCode(map);
    }
    @Override
    public void deletePointsRuleByCode(String tenantCode,String pointsRuleCode) throws ApiException {
        // Blank keys are ignored; otherwise exactly one rule row must be deleted.
        if(StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        delPointsRuleModelByCode(map);
    }


    /**
     * Cache key under which the whole map of active points rows is stored.
     */
    private String cachekey="RebPoints-type";

    /**
     * Rebuilds the points cache from all rows with dataState 1. Each row with a non-blank
     * upointsType is serialized to JSON under the key type + "-" + tenant, and the full map
     * replaces the entry at cachekey.
     */
    @Override
    public void  queryPointsCache(){
        logger.info("RebPointsServiceImpl.queryPointsCache","===========start==========");
        Map<String, Object> parammap=new HashMap<String, Object>();
        // The map holds only the state filter; no paging keys are added here.
        parammap.put("dataState", 1);
        List<RebPoints> list=queryPointsModelPage(parammap);
        if(null!=list&&!list.isEmpty()){
            Map<String, String> map=new ConcurrentHashMap<String, String>();
            for (RebPoints rebPoints:list){
                // Rows without a type are left out. If every active row lacks one, an empty map is
                // still stored.
                if(StringUtils.isNotBlank(rebPoints.getUpointsType())){
                    // Example: type "SIGN" and tenant "T1" give the key "SIGN-T1". Two active rows
                    // with the same type and tenant share a key, and the later one in the list
                    // wins.
                    String key=rebPoints.getUpointsType()+"-"+rebPoints.getTenantCode();
                    map.put(key,JsonUtil.buildNormalBinder().toJson(rebPoints));
                }
            }
            // The map is stored only after the loop finishes, so the cache receives the complete
            // set in one call.
            DisUtil.setMapVer(cachekey, map);
            logger.info("RebPointsServiceImpl.queryPointsCache","===========add-end==========");
        }else{
            // Reached both for an empty result and for a failed query, because the query helper
            // turns errors into null; either way the cache key is removed.
            DisUtil.delVer(cachekey);
            logger.info("RebPointsServiceImpl.queryPointsCache","===========del-end==========");
        }
    }

    /**
     * Cache key for the map of active rule rows.
     */
    private String cachekeyRule="REBPointsRule-api";
    /**
     * Rebuilds the rule cache in the same way as queryPointsCache, but the key adds pointsRuleApi
     * between type and tenant.
     */
    @Override
    public void  queryPointsRuleCache(){
        logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache","===========start==========");
        Map<String, Object> parammap=new HashMap<String, Object>();
        // Here the state filter is the string "1", while the points cache passes the integer 1.
        parammap.put("dataState", "1");
        List<RebPointsRule> list=queryPointsRuleModelPage(parammap);
        if(null!=list&&!list.isEmpty()){
            Map<String, String> map=new ConcurrentHashMap<String, String>();
            for(RebPointsRule rebPointsRule:list){
                if(StringUtils.isNotBlank(rebPointsRule.getUpointsType())){
                    // Example: type "SIGN", API "login" and tenant "T1" give "SIGN-login-T1"; a
                    // null API is concatenated as the text "null".
                    String key=rebPointsRule.getUpointsType()+"-"+rebPointsRule.getPointsRuleApi()+"-"+rebPointsRule.getTenantCode();
                    map.put(key,JsonUtil.buildNormalBinder().toJson(rebPointsRule));
                }
            }
            // The full rule map replaces whatever was stored under cachekeyRule.
            DisUtil.setMapVer(cachekeyRule, map);
            logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache","===========add-end==========");
        }else{
            // Removes the rule cache when there are no active rules or the rule query failed.
            DisUtil.delVer(cachekeyRule);
            logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache","===========del-end==========");
        }
    }
}

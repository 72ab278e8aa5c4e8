/*
 * Keeps members' points balances (UpmUpoints rows), the movement records behind them
 * (UpmUpointsList) and consumable batches (UpmUpointsSet), each through its own mapper; read
 * helpers log failures and return null or zero, while write helpers throw ApiException. The
 * central path is saveUpointsByList: it validates a request, finds or opens the member's balance
 * row, works out before and after balances for the direction code in makeUmUpointsListDomain, and
 * writes the balance and the movement row. For directions 7 and 2 it then records a set row, and
 * for 2 it also draws the amount down across earlier set rows. Inserts and balance updates are
 * announced on a shared two-thread pool to the event service. Other entry points work out how much
 * of a price points can cover from cached rules, add up a member's balances across a channel's
 * levels, and turn direction 7 and 0 movement rows into fund transfers, with a lazily built
 * SendService replaying waiting direction 7 rows when the cache loads.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsListMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsSetMapper;
import com.talvibex.laser.service.userpointsmanager.domain.DisChannel;
import com.talvibex.laser.service.userpointsmanager.domain.OcReorderDomain;
import com.talvibex.laser.service.userpointsmanager.domain.TaTransferaBean;
import com.talvibex.laser.service.userpointsmanager.domain.TaTransferaListBean;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsListReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSetDomain;
import com.talvibex.laser.service.userpointsmanager.es.SendPollThread;
import com.talvibex.laser.service.userpointsmanager.es.SendPutThread;
import com.talvibex.laser.service.userpointsmanager.es.SendService;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsSet;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//用户积分表
public class UpmUpointsServiceImpl extends BaseServiceImpl implements UpmUpointsService {
	/**
	 * Prefix for every log key and every ApiException code raised in this class, so a failure can
	 * be traced back to the helper that raised it, for example
	 * upm.UpmUpointsServiceImpl.saveUpointsModel.ex.
	 */
	private static final String SYS_CODE = "upm.UpmUpointsServiceImpl";
	
	/**
	 * The three mappers are injected through the setters and must be set before any public method
	 * runs; balances, movement rows and set rows each go through their own mapper, and no method
	 * here creates one itself.
	 */
	private UpmUpointsMapper upmUpointsMapper;
	private UpmUpointsListMapper upmUpointsListMapper;
	/**
	 * Set rows are read and written here directly in saveUpointsByList and makeUpmUpointsSet as
	 * well as through the wrapped helpers, so mapper exceptions on those direct calls reach the
	 * caller unwrapped.
	 */
	private UpmUpointsSetMapper upmUpointsSetMapper ;
	public void setUpmUpointsSetMapper(UpmUpointsSetMapper upmUpointsSetMapper) {
		this.upmUpointsSetMapper = upmUpointsSetMapper;
	}

	public void setUpmUpointsMapper(UpmUpointsMapper upmUpointsMapper) {
			this.upmUpointsMapper = upmUpointsMapper;
		}
	public void setUpmUpointsListMapper(
			UpmUpointsListMapper upmUpointsListMapper) {
		this.upmUpointsListMapper = upmUpointsListMapper;
	}
	/**
	 * Database clock used for every creation and modification timestamp in this class, so rows
	 * written together share one time source; a failed query is logged and yields null, and that
	 * null is then stored in the timestamp field.
	 */
	private Date getSysDate() {
		try{
			return upmUpointsMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain passes; otherwise every failed rule is appended in
	 * order, so both fields blank gives the two messages one after the other, and callers treat
	 * any non-blank result as a rejection.
	 */
	private String checkUpoints(UpmUpointsDomain upmUpointsDomain) {
        if(null == upmUpointsDomain){
           return "参数为空";
        }
        String msg = "";
		if(StringUtils.isBlank(upmUpointsDomain.getUpointsType())){
           msg+= "UpointsType为空;";          
        }     
		if(StringUtils.isBlank(upmUpointsDomain.getTenantCode())){
           msg+= "TenantCode为空;";          
        }
        return msg;
	}

	/**
	 * Fills only fields the caller left empty, so supplied values win; a missing level qualifier
	 * becomes dealer and a null parent code becomes an empty string. gmtModified is reset on every
	 * call, and a blank code gets a fresh UUID, which saveUpoints returns to its caller.
	 */
	private void setUpointsDefault(UpmUpoints upmUpoints) {
		if(null == upmUpoints){
          return;
        }
		if(null == upmUpoints.getDataState()){
			upmUpoints.setDataState(0);
		}
		if(null == upmUpoints.getGmtCreate()){
			upmUpoints.setGmtCreate(getSysDate());
		}
		if(null == upmUpoints.getUpointsLnum()){
			upmUpoints.setUpointsLnum(BigDecimal.ZERO);
		} 
		if(null == upmUpoints.getUpointsNum()){
			upmUpoints.setUpointsNum(BigDecimal.ZERO);
		} 
		if(null == upmUpoints.getUpointsOnum()){
			upmUpoints.setUpointsOnum(BigDecimal.ZERO);
		}
		
		if(StringUtils.isBlank(upmUpoints.getLevelUserqua())){
			upmUpoints.setLevelUserqua("dealer");
		} 
		if(null == upmUpoints.getMemberMcode()){
			upmUpoints.setMemberMcode("");
		} 
        upmUpoints.setGmtModified(getSysDate());
        if(StringUtils.isBlank(upmUpoints.getUpointsCode())){
			upmUpoints.setUpointsCode(this.createUUIDString());
		}
	}

    /**
     * Falls back to 0 when the mapper throws, so a caller cannot tell a failure from a table with
     * no codes.
     */
    private int getUpointsMaxCode() {
        int code = 0;
        try {
            return upmUpointsMapper.getMaxCode();
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".getUpointsMaxCode", e);
        }
        return code;
    }

	/**
	 * The update path only refreshes the modification time; creation time, balances and key fields
	 * are left exactly as loaded or copied in.
	 */
	private void setUpointsUpdataDefault(UpmUpoints upmUpoints) {
		if(null == upmUpoints){
          return;
        }
        upmUpoints.setGmtModified(getSysDate());
	}

	/**
	 * A null model is a silent no-op; mapper failures are rethrown as ApiException so a
	 * surrounding transaction sees the error instead of a half-written operation passing as
	 * success.
	 */
	private void saveUpointsModel(UpmUpoints upmUpoints) throws ApiException {
		if (null == upmUpoints) {
			return;
		}
		try{
			upmUpointsMapper.insert(upmUpoints);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveUpointsModel.ex", e);
		}
	}

	/**
	 * A null or empty list skips the mapper entirely instead of sending an empty batch insert.
	 */
	private void saveUpointsBatchModel(List<UpmUpoints> upmUpointsList) throws ApiException {
		if(null == upmUpointsList || upmUpointsList.isEmpty()){
			return ;
		}
		try{
			upmUpointsMapper.insertBatch(upmUpointsList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveUpointsBatchModel.ex", e);
		}
	}

	/**
	 * The single-row readers log mapper errors and return null, so a caller cannot distinguish "no
	 * such row" from "query failed"; updateUpoints turns either case into its ".null" exception.
	 */
	private UpmUpoints getUpointsModelById(Integer upointsId) {
		if(null == upointsId){
			return null;
		}
		try{
			return upmUpointsMapper.selectByPrimaryKey(upointsId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getUpointsModelById", e);
			return null;
		}
	}

	/**
	 * The map carries tenantCode and upointsCode as built by getUpointsByCode; an empty map
	 * returns null without querying.
	 */
	private UpmUpoints getUpointsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return upmUpointsMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getUpointsModelByCode", e);
			return null;
		}
	}
	/**
	 * Unlike the other readers, a failed member lookup is rethrown. In saveUpointsByList a null
	 * result means "open a new account", so rethrowing keeps a query error from being read as a
	 * missing balance row.
	 */
	private UpmUpoints getUpointsModelByMember(Map<String, Object> map) {
		if(null== map || map.isEmpty()){
			return null;
		}
		try{
			return upmUpointsMapper.getByMember(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getUpointsModelByCode", map.toString()+"++--++", e);
			throw new ApiException(SYS_CODE+".getUpointsModelByMember.ex", e);
		}
	}

	/**
	 * Deletes by tenant and code and requires exactly one affected row; zero rows and several rows
	 * both throw the ".num" code, after the mapper has already run.
	 */
	private void delUpointsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num=0;
		try{
			num = upmUpointsMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delUpointsModelByCode.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delUpointsModelByCode.num");
		}

	}

	/**
	 * Same exactly-one rule keyed by primary key; a null id is ignored without error.
	 */
	private void deleteUpointsModel(Integer upointsId) throws ApiException {
        if (null == upointsId) {
			return;
		}
		int num = 0;
		try {
			num = upmUpointsMapper.deleteByPrimaryKey(upointsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteUpointsModel.num");
		}
	}

	/**
	 * The selective update writes only the model's non-null fields; any count other than one
	 * throws, so a stale or missing id surfaces as an ApiException instead of a silent no-op.
	 */
	private void updateUpointsModel(UpmUpoints upmUpoints) throws ApiException {
		if (null == upmUpoints) {
			return;
		}
		int num = 0;
		try {
			num = upmUpointsMapper.updateByPrimaryKeySelective(upmUpoints);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateUpointsModel.ex",e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateUpointsModel.num");
		}
	}

    /**
     * oldDataState is handed to the mapper alongside the new state; any positive count is accepted
     * here, and zero updated rows throws the ".null" code. saveUpointsByList calls this with the
     * same value for both states.
     */
    private void updateStateUpointsModel(Integer upointsId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == upointsId || null == dataState) {
			return;
		}
        Map<String, Object> upmUpoints = new HashMap<String, Object>();
        upmUpoints.put("upointsId", upointsId);
        upmUpoints.put("dataState", dataState);
        upmUpoints.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = upmUpointsMapper.updateStateByPrimaryKey(upmUpoints);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateUpointsModel.ex",e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsModel.null");
		}
	}

	/**
	 * Code-keyed form of the state change; tenantCode goes to the mapper even when null, and only
	 * a blank code or a null target state makes the call a no-op.
	 */
	private void updateStateUpointsModelByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(upointsCode) || null == dataState) {
			return;
		}
        Map<String, Object> upmUpoints = new HashMap<String, Object>();
        upmUpoints.put("tenantCode", tenantCode);
        upmUpoints.put("upointsCode", upointsCode);
        upmUpoints.put("dataState", dataState);
        upmUpoints.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = upmUpointsMapper.updateStateByCode(upmUpoints);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateUpointsModelByCode.ex",e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsModelByCode.null");
		}
	}

	/**
	 * Copies every domain property onto the given model, so on the update path the domain's values
	 * overwrite the row just loaded from the database; a copy failure is logged and null is
	 * returned.
	 */
	private UpmUpoints makeUpoints(UpmUpointsDomain upmUpointsDomain, UpmUpoints upmUpoints) {
        if(null == upmUpointsDomain){
            return null;
        }
        if(null == upmUpoints){
            upmUpoints = new UpmUpoints();
        }
        try{
            BeanUtils.copyAllPropertys(upmUpoints,upmUpointsDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUpoints", e);
            return null;
        }
        return upmUpoints;
	}

	/**
	 * Builds a fresh response domain from a stored model; errors while copying give null instead
	 * of a partly filled object.
	 */
	private UpmUpointsReDomain makeUpmUpointsReDomain(UpmUpoints upmUpoints) {
		if(null == upmUpoints){
            return null;
        }
        UpmUpointsReDomain upmUpointsReDomain = new UpmUpointsReDomain();
        try{
            BeanUtils.copyAllPropertys(upmUpointsReDomain,upmUpoints);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUpmUpointsReDomain", e);
            return null;
        }
        return upmUpointsReDomain;
	}

	/**
	 * Returns null on mapper failure, so queryUpointsPage can return a result whose list is null
	 * while its count is 0.
	 */
	private List<UpmUpoints> queryUpointsModelPage(Map<String, Object> parammap) {
		try{
			return upmUpointsMapper.query(parammap);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryUpointsModel", e);
			return null;
		}
	}

    /**
     * Count errors become 0, which leaves the page total at zero instead of failing the page
     * request.
     */
    private int countUpoints(Map<String, Object> map) {
        int count = 0;
        try {
            count = upmUpointsMapper.count(map);
        }catch(Exception e) {
            this.logger.error(SYS_CODE + ".countUpoints", e);
        }
        return count;
    }

	/**
	 * Validation, then copying, then defaults, in that order: defaults run after the copy so they
	 * only fill what the domain left empty, and an invalid domain throws before any model is
	 * built.
	 */
	private UpmUpoints createUpmUpoints(UpmUpointsDomain upmUpointsDomain) {
		String checkUpoints = this.checkUpoints(upmUpointsDomain);
        if(StringUtils.isNotBlank(checkUpoints)){
           throw new ApiException(SYS_CODE+".saveUpoints.checkUpoints",checkUpoints);
        } 
        UpmUpoints upmUpoints = this.makeUpoints(upmUpointsDomain, null);	
        this.setUpointsDefault(upmUpoints);
        return upmUpoints;
	}

	/**
	 * Same message accumulation as checkUpoints, but requires the opcode where balance rows
	 * require the points type.
	 */
	private String checkUpointsList(UpmUpointsListDomain upmUpointsListDomain) {
        if(null == upmUpointsListDomain){
           return "参数为空";
        }
        String msg = "";
		if(StringUtils.isBlank(upmUpointsListDomain.getUpointsListOpcode())){
           msg+= "upointsListOpcode为空;";          
        }     
		if(StringUtils.isBlank(upmUpointsListDomain.getTenantCode())){
           msg+= "TenantCode为空;";          
        }
        return msg;
	}

	/**
	 * Movement rows get state 0 and a creation time when missing, a fresh modification time on
	 * every call, and a UUID code when blank; that code is what saveUpointsList returns.
	 */
	private void setUpointsListDefault(UpmUpointsList upmUpointsList) {
		if(null == upmUpointsList){
          return;
        }
		if(null == upmUpointsList.getDataState()){
			upmUpointsList.setDataState(0);
		}
		if(null == upmUpointsList.getGmtCreate()){
			upmUpointsList.setGmtCreate(getSysDate());
		}
        upmUpointsList.setGmtModified(getSysDate());
        if(StringUtils.isBlank(upmUpointsList.getUpointsListCode())){
			upmUpointsList.setUpointsListCode(this.createUUIDString());
		}
	}

    /**
     * Returns 0 when the mapper throws, the same fallback as getUpointsMaxCode.
     */
    private int getUpointsListMaxCode() {
        int code = 0;
        try {
            return upmUpointsListMapper.getMaxCode();
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".getUpointsListMaxCode", e);
        }
        return code;
    }

	private void setUpointsListUpdataDefault(
			UpmUpointsList upmUpointsList) {
		if(null == upmUpointsList){
          return;
        }
        upmUpointsList.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one movement row; also used by makeUpmUpointsSet for the follow-up row written when
	 * a set is closed.
	 */
	private void saveUpointsListModel(UpmUpointsList upmUpointsList) throws ApiException {
		if (null == upmUpointsList) {
			return;
		}
		try{
			upmUpointsListMapper.insert(upmUpointsList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveUpointsListModel.ex", e);
		}
	}

	private void saveUpointsListBatchModel(List<UpmUpointsList> upmUpointsListList) throws ApiException {
		if(null == upmUpointsListList || upmUpointsListList.isEmpty()){
			return ;
		}
		try{
			upmUpointsListMapper.insertBatch(upmUpointsListList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveUpointsListBatchModel.ex", e);
		}
	}

	/**
	 * Logs and returns null on failure; updateUpointsList turns that into its ".null" exception.
	 */
	private UpmUpointsList getUpointsListModelById(Integer upointsListId) {
		if(null == upointsListId){
			return null;
		}
		try{
			return upmUpointsListMapper.selectByPrimaryKey(upointsListId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getUpointsListModelById", e);
			return null;
		}
	}

	/**
	 * The map carries tenantCode and upointsListCode as built by getUpointsListByCode; an empty
	 * map skips the query.
	 */
	private UpmUpointsList getUpointsListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return upmUpointsListMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getUpointsListModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by tenant and code and requires exactly one affected row, throwing otherwise.
	 */
	private void delUpointsListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num=0;
		try{
			num = upmUpointsListMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delUpointsListModelByCode.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delUpointsListModelByCode.num");
		}
	}

	/**
	 * Primary-key delete with the exactly-one rule; a null id is a no-op.
	 */
	private void deleteUpointsListModel(Integer upointsListId) throws ApiException {
        if (null == upointsListId) {
			return;
		}
		int num = 0;
		try {
			num = upmUpointsListMapper.deleteByPrimaryKey(upointsListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsListModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteUpointsListModel.num");
		}
	}

	/**
	 * Selective update of a movement row; any count other than one throws.
	 */
	private void updateUpointsListModel(UpmUpointsList upmUpointsList) throws ApiException {
		if (null == upmUpointsList) {
			return;
		}
		int num = 0;
		try {
			num = upmUpointsListMapper.updateByPrimaryKeySelective(upmUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateUpointsListModel.ex",e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateUpointsListModel.num");
		}
	}

    /**
     * Any positive count is accepted and zero throws; oldDataState is passed through to the mapper
     * unchanged.
     */
    private void updateStateUpointsListModel(Integer upointsListId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == upointsListId || null == dataState) {
			return;
		}
        Map<String, Object> upmUpointsList = new HashMap<String, Object>();
        upmUpointsList.put("upointsListId", upointsListId);
        upmUpointsList.put("dataState", dataState);
        upmUpointsList.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = upmUpointsListMapper.updateStateByPrimaryKey(upmUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateUpointsListModel.ex",e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModel.null");
		}
	}

	/**
	 * saveTo uses this to move a movement row from state 0 to 1 before requesting its transfer; a
	 * zero count from the mapper throws and stops saveTo before any transfer is built.
	 */
	private void updateStateUpointsListModelByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(upointsListCode) || null == dataState) {
			return;
		}
        Map<String, Object> upmUpointsList = new HashMap<String, Object>();
        upmUpointsList.put("tenantCode", tenantCode);
        upmUpointsList.put("upointsListCode", upointsListCode);
        upmUpointsList.put("dataState", dataState);
        upmUpointsList.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = upmUpointsListMapper.updateStateByCode(upmUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateUpointsListModelByCode.ex",e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto an existing or new movement model; on update the loaded row is
	 * overwritten by every copied property.
	 */
	private UpmUpointsList makeUpointsList(UpmUpointsListDomain upmUpointsListDomain, UpmUpointsList upmUpointsList) {
        if(null == upmUpointsListDomain){
            return null;
        }
        if(null == upmUpointsList){
            upmUpointsList = new UpmUpointsList();
        }
        try{
            BeanUtils.copyAllPropertys(upmUpointsList,upmUpointsListDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUpointsList", e);
            return null;
        }
        return upmUpointsList;
	}

	private UpmUpointsListReDomain makeUpmUpointsListReDomain(UpmUpointsList upmUpointsList) {
		if(null == upmUpointsList){
            return null;
        }
        UpmUpointsListReDomain upmUpointsListReDomain = new UpmUpointsListReDomain();
        try{
            BeanUtils.copyAllPropertys(upmUpointsListReDomain,upmUpointsList);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUpmUpointsListReDomain", e);
            return null;
        }
        return upmUpointsListReDomain;
	}

	/**
	 * Also backs loadDb, which passes its ordering and filter keys through this same map; a mapper
	 * failure returns null.
	 */
	private List<UpmUpointsList> queryUpointsListModelPage(Map<String, Object> parammap) {
		try{
			return upmUpointsListMapper.query(parammap);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryUpointsListModel", e);
			return null;
		}
	}

    private int countUpointsList(Map<String, Object> map) {
        int count = 0;
        try {
            count = upmUpointsListMapper.count(map);
        }catch(Exception e) {
            this.logger.error(SYS_CODE + ".countUpointsList", e);
        }
        return count;
    }

	/**
	 * Validates, copies and fills defaults for a movement row; a validation failure throws before
	 * anything is written.
	 */
	private UpmUpointsList createUpmUpointsList(UpmUpointsListDomain upmUpointsListDomain) {
		String checkUpointsList = this.checkUpointsList(upmUpointsListDomain);
        if(StringUtils.isNotBlank(checkUpointsList)){
           throw new ApiException(SYS_CODE+".saveUpointsList.checkUpointsList",checkUpointsList);
        } 
        UpmUpointsList upmUpointsList = this.makeUpointsList(upmUpointsListDomain, null);	
        this.setUpointsListDefault(upmUpointsList);
        return upmUpointsList;
	}

    /**
     * The event is queued only after the insert returns, and the returned code is the one set by
     * setUpointsDefault when the caller left it blank.
     */
    public String saveUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException {
        UpmUpoints upmUpoints = this.createUpmUpoints(upmUpointsDomain);
        this.saveUpointsModel(upmUpoints);
        sendMsg("insert", upmUpoints);
        return upmUpoints.getUpointsCode();
    }
    
    /**
     * Runs the send on the shared pool so the caller does not wait on the event service; an
     * exception inside the task stays on the pool thread and never reaches the caller.
     */
    private void sendMsg(final String dir, final UpmUpoints wlExpress) {
        if (null != pool && StringUtils.isNotBlank(dir) && null != wlExpress) {
            pool.execute(new Runnable() {

				@Override
				public void run() {
					sendMsgUpoints(dir, wlExpress);
				}
			});
        }
    }
    
    /**
     * Serializes the row as JSON into an envelope of type, direction, opcode and tenant, then
     * serializes that envelope again under emChannelSendDomain, so the event service receives JSON
     * nested inside JSON.
     */
    private void sendMsgUpoints(String dir,UpmUpoints wlExpress){
    	Map<String, Object> paramsMap = new HashMap<String, Object>();
    	Map<String, Object> p = new HashMap<String, Object>();
		p.put("channelsendType", "upmUpointsDomain");
		p.put("channelsendDir", dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(wlExpress));
		p.put("channelsendOpcode", wlExpress.getUpointsCode());
		p.put("tenantCode", wlExpress.getTenantCode());
		paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
		this.internalInvoke("evm.emEngineService.send", paramsMap);
    }

    /**
     * Every element is validated and built before the single batch insert, so one invalid element
     * throws with nothing inserted; no events are sent, and the returned code is the last
     * element's, for example three domains return the third one's code.
     */
    public String saveUpointsBatch(List<UpmUpointsDomain> upmUpointsDomainList) throws ApiException {
		if(null == upmUpointsDomainList || upmUpointsDomainList.isEmpty()){
			return null;
		}
		List<UpmUpoints> upmUpointsList = new ArrayList<UpmUpoints>();
		String code ="";
		for(UpmUpointsDomain upmUpointsDomain:upmUpointsDomainList){
			UpmUpoints upmUpoints = this.createUpmUpoints(upmUpointsDomain);
			code=upmUpoints.getUpointsCode();
			upmUpointsList.add(upmUpoints);
		}
		this.saveUpointsBatchModel(upmUpointsList);
		return code;
	}

	/**
	 * Thin public wrapper; the no-op and exception rules are those of updateStateUpointsModel.
	 */
	public void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateUpointsModel(upointsId, dataState, oldDataState);
	}

	/**
	 * Thin public wrapper over the code-keyed state change.
	 */
	public void updateUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateUpointsModelByCode(tenantCode, upointsCode, dataState, oldDataState);
	}

    /**
     * Validation runs before the lookup, so the row must already exist by id; the domain is then
     * merged onto it, the modification time refreshed, the row written with the exactly-one rule,
     * and the update event queued last.
     */
    public void updateUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException{
		String checkUpoints = this.checkUpoints(upmUpointsDomain);
        if(StringUtils.isNotBlank(checkUpoints)){
           throw new ApiException(SYS_CODE+".updateUpoints.checkUpoints",checkUpoints);
        }
        UpmUpoints oldUpmUpoints = getUpointsModelById(upmUpointsDomain.getUpointsId());
        if(null == oldUpmUpoints){
           throw new ApiException(SYS_CODE+".updateUpoints.null","数据为空");
        } 
        UpmUpoints upmUpoints = this.makeUpoints(upmUpointsDomain, oldUpmUpoints);	
        this.setUpointsUpdataDefault(upmUpoints);
        this.updateUpointsModel(upmUpoints);
        sendMsgUpdateUpoints("update", upmUpoints);
    }
    /**
     * Static fixed pool of two threads shared by every instance and by all three send paths, so
     * queued events run at most two at a time and in no guaranteed order.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    /**
     * Update-path counterpart of sendMsg; both end in the same envelope sent to the event service.
     */
    private void sendMsgUpdateUpoints(final String dir, final UpmUpoints wlExpress) {
        if (null != pool && StringUtils.isNotBlank(dir) && null != wlExpress) {
            pool.execute(new Runnable() {

				@Override
				public void run() {
					send(dir, wlExpress);
				}
			});
        }
    }
    private void send(String dir,UpmUpoints wlExpress){
    	Map<String, Object> paramsMap = new HashMap<String, Object>();
    	Map<String, Object> p = new HashMap<String, Object>();
		p.put("channelsendType", "upmUpointsDomain");
		p.put("channelsendDir", dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(wlExpress));
		p.put("channelsendOpcode", wlExpress.getUpointsCode());
		p.put("tenantCode", wlExpress.getTenantCode());
		paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
		this.internalInvoke("evm.emEngineService.send", paramsMap);
    }

	/**
	 * Returns null both when the id is null and when the lookup fails.
	 */
	public UpmUpoints getUpoints(Integer upointsId) {
		return getUpointsModelById(upointsId);
	}

	/**
	 * Throws unless exactly one row is deleted.
	 */
	public void deleteUpoints(Integer upointsId) throws ApiException {
		this.deleteUpointsModel(upointsId);
	}

	/**
	 * The same map drives both the list query and the count; PageTools only receives the record
	 * count here, so any paging keys in the map are left for the mapper to read.
	 */
	public QueryResult<UpmUpoints> queryUpointsPage(Map<String, Object> map) {
		List<UpmUpoints> upmUpointsList = queryUpointsModelPage(map);
		QueryResult<UpmUpoints> queryResult = new QueryResult<UpmUpoints>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUpoints(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(upmUpointsList);
		return queryResult;
	}

	/**
	 * Both keys are put even when null, so the map is never empty and the lookup always reaches
	 * the mapper.
	 */
	public UpmUpoints getUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsCode", upointsCode);
		return getUpointsModelByCode(map);
	}

	/**
	 * Both keys always go into the map, so the delete always reaches the mapper and then requires
	 * exactly one row.
	 */
	public void deleteUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsCode", upointsCode);
		this.delUpointsModelByCode(map);
	}
	/**
	 * Validates, fills defaults and inserts a movement row without sending any event;
	 * saveUpointsList adds the event, while saveUpointsByList and its set bookkeeping use this
	 * directly.
	 */
	private UpmUpointsList saveListModel(UpmUpointsListDomain upmUpointsListDomain) {
		UpmUpointsList upmUpointsList = this.createUpmUpointsList(upmUpointsListDomain);
        this.saveUpointsListModel(upmUpointsList);
        return upmUpointsList;
	}
    /**
     * The insert event is queued after the row is written; the returned code is the stored
     * movement code, generated when blank.
     */
    public String saveUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException {
        UpmUpointsList upmUpointsList = this.saveListModel(upmUpointsListDomain);
        sendMsgUpointsList("insert", upmUpointsList);
        return upmUpointsList.getUpointsListCode();
    }
    /**
     * Movement-row counterpart of sendMsg on the same two-thread pool.
     */
    private void sendMsgUpointsList(final String dir, final UpmUpointsList wlExpress) {
        if (null != pool && StringUtils.isNotBlank(dir) && null != wlExpress) {
            pool.execute(new Runnable() {

				@Override
				public void run() {
					sendUpointsList(dir, wlExpress);
				}
			});
        }
    }
    
    /**
     * Same envelope as for balance rows, but typed upmUpointsListDomain and keyed by the movement
     * code.
     */
    private void sendUpointsList(String dir,UpmUpointsList wlExpress){
    	Map<String, Object> paramsMap = new HashMap<String, Object>();
    	Map<String, Object> p = new HashMap<String, Object>();
		p.put("channelsendType", "upmUpointsListDomain");
		p.put("channelsendDir", dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(wlExpress));
		p.put("channelsendOpcode", wlExpress.getUpointsListCode());
		p.put("tenantCode", wlExpress.getTenantCode());
		paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
		this.internalInvoke("evm.emEngineService.send", paramsMap);
    }
    
	/**
	 * Builds and validates every element before one batch insert and returns the last element's
	 * code; null or empty input returns null.
	 */
	public String saveUpointsListBatch(List<UpmUpointsListDomain> upmUpointsListDomainList) throws ApiException {
		if(null == upmUpointsListDomainList || upmUpointsListDomainList.isEmpty()){
			return null;
		}
		List<UpmUpointsList> upmUpointsListList = new ArrayList<UpmUpointsList>();
		String code ="";
		for(UpmUpointsListDomain upmUpointsListDomain:upmUpointsListDomainList){
			UpmUpointsList upmUpointsList = this.createUpmUpointsList(upmUpointsListDomain);
			code=upmUpointsList.getUpointsListCode();
			upmUpointsListList.add(upmUpointsList);
		}
		this.saveUpointsListBatchModel(upmUpointsListList);
		return code;
	}

	/**
	 * Thin wrapper; zero updated rows throws.
	 */
	public void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateUpointsListModel(upointsListId, dataState, oldDataState);
	}

	/**
	 * Thin wrapper over the code-keyed movement state change.
	 */
	public void updateUpointsListStateByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateUpointsListModelByCode(tenantCode, upointsListCode, dataState, oldDataState);
	}

    /**
     * Same steps as updateUpoints for movement rows, except that no event is sent afterwards.
     */
    public void updateUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException{
		String checkUpointsList = this.checkUpointsList(upmUpointsListDomain);
        if(StringUtils.isNotBlank(checkUpointsList)){
           throw new ApiException(SYS_CODE+".updateUpointsList.checkUpointsList",checkUpointsList);
        }
        UpmUpointsList oldUpmUpointsList = getUpointsListModelById(upmUpointsListDomain.getUpointsListId());
        if(null == oldUpmUpointsList){
           throw new ApiException(SYS_CODE+".updateUpointsList.null","数据为空");
        } 
        UpmUpointsList upmUpointsList = this.makeUpointsList(upmUpointsListDomain, oldUpmUpointsList);	
        this.setUpointsListUpdataDefault(upmUpointsList);
        this.updateUpointsListModel(upmUpointsList);
    }

	/**
	 * Null for a null id or a failed lookup.
	 */
	public UpmUpointsList getUpointsList(Integer upointsListId) {
		return getUpointsListModelById(upointsListId);
	}

	/**
	 * Exactly one row must be deleted or the call throws.
	 */
	public void deleteUpointsList(Integer upointsListId) throws ApiException {
		this.deleteUpointsListModel(upointsListId);
	}

	/**
	 * List and count come from the same map; a failed list query gives a null list with a count of
	 * 0.
	 */
	public QueryResult<UpmUpointsList> queryUpointsListPage(Map<String, Object> map) {
		List<UpmUpointsList> upmUpointsListList = queryUpointsListModelPage(map);
		QueryResult<UpmUpointsList> queryResult = new QueryResult<UpmUpointsList>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUpointsList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(upmUpointsListList);
		return queryResult;
	}

	public UpmUpointsList getUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsListCode", upointsListCode);
		return getUpointsListModelByCode(map);
	}

	/**
	 * Both keys are put even when null, then exactly one deleted row is required.
	 */
	public void deleteUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsListCode", upointsListCode);
		this.delUpointsListModelByCode(map);
	}
	/**
	 * All five fields are required; the points type is not checked, so a null type flows into the
	 * lookup map in saveUpointsByList.
	 */
	private String checkUpointsSave(UpmUpointsSaveDomain upmUpointsSaveDomain) {
		if(null == upmUpointsSaveDomain){
			return "参数为空";
		}
		 String msg = "";
		if(StringUtils.isBlank(upmUpointsSaveDomain.getMemberCode())){
	           msg+= "MemberCode为空;";          
	    }     
		if(StringUtils.isBlank(upmUpointsSaveDomain.getUpointsListDirection())){
	           msg+= "UpointsListDirection为空;";          
	    }   
		if(StringUtils.isBlank(upmUpointsSaveDomain.getUpointsListOpcode())){
	           msg+= "UpointsListOpcode为空;";          
	    }   
		if(null == upmUpointsSaveDomain.getUpointsListNum()){
	           msg+= "UpointsListNum为空;";          
	    }
		if(StringUtils.isBlank(upmUpointsSaveDomain.getTenantCode())){
	           msg+= "TenantCode为空;";          
	    }
		 return msg;
	}
    /**
     * Order of work: validate, find or open the balance row, compute before and after figures,
     * write the balance, write the movement row, then do the set bookkeeping for directions 7 and
     * 2; the returned object is the stored movement row.
     */
    public UpmUpointsList saveUpointsByList(UpmUpointsSaveDomain upmUpointsSaveDomain) throws ApiException {
    	String checkUpointsSave = this.checkUpointsSave(upmUpointsSaveDomain);
        if(StringUtils.isNotBlank(checkUpointsSave)){
           throw new ApiException(SYS_CODE+".saveUpointsByList.checkUpointsSave",checkUpointsSave);
        }
        Map<String, Object> map = new HashMap<String, Object>(); 
     	map.put("upointsType", upmUpointsSaveDomain.getUpointsType());
     	map.put("memberCode", upmUpointsSaveDomain.getMemberCode());
     	map.put("tenantCode", upmUpointsSaveDomain.getTenantCode());
     	map.put("levelUserqua", upmUpointsSaveDomain.getLevelUserqua());
        map.put("memberMcode", upmUpointsSaveDomain.getMemberMcode());
        String pointsDataType = upmUpointsSaveDomain.getPointsDataType();
		if(StringUtils.isNotBlank(pointsDataType)){
			// pointsDataType names one of the request's own properties; that property's value is
			// read reflectively and, when non-blank, both the name and the value join the lookup
			// keys.
			String value = (String) BeanUtils.forceGetProperty(upmUpointsSaveDomain, upmUpointsSaveDomain.getPointsDataType());
			if(StringUtils.isNotBlank(value)){
				map.put("pointsDatatype", pointsDataType);
				map.put("pointsDatacode", value);
			}
		}
        UpmUpoints upmUpoints = this.getUpointsModelByMember(map);
        UpmUpointsDomain upmUpointsDomain = null;
        // With no balance row, only directions 0 and 7 may open an account; any other direction is
        // logged with the lookup map and rejected.
        if(null == upmUpoints){
        	if(!"0".equals(upmUpointsSaveDomain.getUpointsListDirection())&&!"7".equals(upmUpointsSaveDomain.getUpointsListDirection())){
                this.logger.error(SYS_CODE+".saveUpointsByList.upmUpoints", map.toString());
                throw new ApiException(SYS_CODE+".saveUpointsByList.upmUpoints");
        	}
        	upmUpointsDomain = makeUmUpointsDomain(upmUpointsSaveDomain);
        }else{
        	// Writes the row's current state back onto itself, which throws if the mapper updates
        	// nothing, then reads the row again so the balances used below are those read after
        	// that write.
        	this.updateStateUpointsModel(upmUpoints.getUpointsId(), upmUpoints.getDataState(), upmUpoints.getDataState());
        	upmUpoints = this.getUpointsModelByMember(map);
        }     
        // For a new account upmUpoints is null, so the before figures are zero and the after
        // figures come only from the direction rules.
        UpmUpointsListDomain upmUpointsListDomain = makeUmUpointsListDomain(upmUpoints,upmUpointsSaveDomain);
        if(null == upmUpointsListDomain){
        	throw new ApiException(SYS_CODE+".saveUpointsByList.upmUpointsListDomain");
        }
        // A new account is inserted with its balance equal to the request amount (see
        // makeUmUpointsDomain); an existing one gets the three computed after figures written back
        // with the exactly-one update rule.
        if(null != upmUpointsDomain){
        	this.saveUpoints(upmUpointsDomain);
        }else{
        	upmUpoints.setUpointsLnum(upmUpointsListDomain.getUpointsAflnum());
        	upmUpoints.setUpointsNum(upmUpointsListDomain.getUpointsAfnum());
        	upmUpoints.setUpointsOnum(upmUpointsListDomain.getUpointsAfonum());
        	this.updateUpointsModel(upmUpoints);
        }
        // The movement row is written after the balance, and its stored direction drives the set
        // bookkeeping below.
        UpmUpointsList upmUpointsList = this.saveListModel(upmUpointsListDomain); 
        String upointsDirection = upmUpointsList.getUpointsListDirection();
        logger.debug(SYS_CODE+".saveUpointsByList.........................upointsDirection= ", upointsDirection);
        // Directions 7 and 2 each leave a set row copied from the movement row, with nothing used
        // yet and no use date; a copy failure is only logged, so the set row may carry fewer
        // fields.
        if("7".equals(upointsDirection)||"2".equals(upointsDirection)){
        	UpmUpointsSetDomain upmUpointsSetDomain =new UpmUpointsSetDomain();
        	try {
				BeanUtils.copyAllPropertys(upmUpointsSetDomain, upmUpointsList);
			} catch (Exception e) {
				logger.error(SYS_CODE+".saveUpointsByList", e);
			}
        	upmUpointsSetDomain.setUpointsSetNum(BigDecimal.ZERO);
        	upmUpointsSetDomain.setUpointsSetDate(null);
        	upmUpointsSetDomain.setUpointsListCode(upmUpointsList.getUpointsListCode());
            this.saveSetModel(upmUpointsSetDomain);
    		// For direction 2 the amount is drawn from direction 7 set rows of this member and
    		// tenant still in set state 0, in the order the mapper returns them; when none exist
    		// the call throws with its message.
    		if("2".equals(upointsDirection)){
            	Map<String, Object> map1 = new HashMap<String, Object>();
        		map1.put("upointsListDirection", "7");
        		map1.put("memberCode", upmUpointsSetDomain.getMemberCode());
        		map1.put("upointsSetState", 0);
        		map1.put("tenantCode", upmUpointsSetDomain.getTenantCode());
        		map1.put("orderBtTime", "true");
        		List<UpmUpointsSet> list  =upmUpointsSetMapper.query(map1);
        		if(ListUtil.isEmpty(list)){
        			throw new ApiException(SYS_CODE+".saveUpointsList.upmUpointsSetMapper.query(map1)", "该用户无可消费积分");
				}
        		BigDecimal upointsListNum = upmUpointsList.getUpointsListNum();
        		int f;
        		// Example: amount 150; the first set holds 100 with 0 used, so it is closed at 100
        		// and 50 remains; the second holds 200 with 20 used, leaving 180, so its used
        		// figure becomes 70 and the method returns. If the sets run out first, control
        		// leaves the loop and reaches the final return.
        		for (UpmUpointsSet upmUpointsSet1 : list) {
        			// A set whose amount is null or zero throws, since its remaining amount cannot
        			// be formed from it.
        			if(null==upmUpointsSet1.getUpointsListNum() || upmUpointsSet1.getUpointsListNum().compareTo(BigDecimal.ZERO)==0){
        				throw new ApiException(SYS_CODE+".saveUpointsByList.upmUpointsSet1.getUpointsListNum()");
        			}
        			BigDecimal setUsed = null==upmUpointsSet1.getUpointsSetNum()?BigDecimal.ZERO:upmUpointsSet1.getUpointsSetNum();
        			BigDecimal setLeft = upmUpointsSet1.getUpointsListNum().subtract(setUsed);
        			f=upointsListNum.compareTo(setLeft);
        			// f<=0 means this set covers what is left; an exact match (f==0) closes it
        			// with status 1 and writes the follow-up rows, while a partial draw keeps
        			// status 0 and writes nothing extra.
        			if(f<=0){
        				this.makeUpmUpointsSet(upmUpointsSet1,setUsed.add(upointsListNum),f==0?true:false,f==0?1:0);
        				return upmUpointsList;
        			}else if(f>0){
        				this.makeUpmUpointsSet(upmUpointsSet1,upmUpointsSet1.getUpointsListNum(),true,1);
        				upointsListNum=upointsListNum.subtract(setLeft);
        			} 
				}
        	}
        }
        return upmUpointsList;
    }
    /**
     * 消费与扣减 用于upoints的扣减
     * 
     * @param upmUpointsSet 保存的bean
     * @param setNum 消费或扣减的数量
     * @param saveup 是否保存新积分
     * @param status 原积分的状态
     */
    public void makeUpmUpointsSet(UpmUpointsSet upmUpointsSet, BigDecimal setNum, boolean saveup, int status) {
    	// The passed object is updated in place first and then reused for the insert below, so the
    	// inserted row carries the new used amount, date and status.
    	upmUpointsSet.setUpointsSetNum(setNum);
        upmUpointsSet.setUpointsSetDate(getSysDate());
        upmUpointsSet.setUpointsSetState(status);
        upmUpointsSet.setGmtModified(getSysDate());
        upmUpointsSetMapper.updateByPrimaryKeySelective(upmUpointsSet);
		// When closing, the row is inserted again as a direction 8 row with a null id and new
		// code, then copied into a new movement row with its own id and code; the first two writes
		// go to the mapper directly, so their exceptions are not wrapped in ApiException.
		if(saveup){
			upmUpointsSet.setUpointsListDirection("8");
			upmUpointsSet.setUpointsSetId(null);
			upmUpointsSet.setUpointsSetCode(this.createUUIDString());
			upmUpointsSetMapper.insert(upmUpointsSet);
			
			UpmUpointsList upmUpointsList =new UpmUpointsList();
        	try {
				BeanUtils.copyAllPropertys(upmUpointsList, upmUpointsSet);
			} catch (Exception e) {
				logger.error(SYS_CODE+".makeUpmUpointsSet", e);
			}
			upmUpointsList.setUpointsListId(null);
			upmUpointsList.setUpointsListCode(this.createUUIDString());
        	this.saveUpointsListModel(upmUpointsList);

		}
    }
    
    /**
     * Builds and inserts one set row; a validation failure throws from createUpmUpointsSet before
     * any insert.
     */
    private UpmUpointsSet saveSetModel(UpmUpointsSetDomain upmUpointsSetDomain) {
		UpmUpointsSet upmUpointsSet = this.createUpmUpointsSet(upmUpointsSetDomain);
		this.saveUpointsSetModel(upmUpointsSet);
        return upmUpointsSet;
	}
    private void saveUpointsSetModel(UpmUpointsSet upmUpointsSet) throws ApiException {
		if (null == upmUpointsSet) {
			return;
		}
		try{
			upmUpointsSetMapper.insert(upmUpointsSet);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveUpointsSetModel.ex", e);
		}
	}
    /**
     * Set rows get data state 0, set state 0, a creation time when missing, a fresh modification
     * time and a UUID code when blank; the FIFO loop in saveUpointsByList selects rows in set
     * state 0.
     */
    private void setUpointsSetDefault(UpmUpointsSet upmUpointsSet) {
		if(null == upmUpointsSet){
          return;
        }
		if(null == upmUpointsSet.getDataState()){
			upmUpointsSet.setDataState(0);
		}
		if(null == upmUpointsSet.getGmtCreate()){
			upmUpointsSet.setGmtCreate(getSysDate());
		}
		if(null == upmUpointsSet.getUpointsSetState()){
			upmUpointsSet.setUpointsSetState(0);
		} 
        upmUpointsSet.setGmtModified(getSysDate());
        if(StringUtils.isBlank(upmUpointsSet.getUpointsSetCode())){
        	upmUpointsSet.setUpointsSetCode(this.createUUIDString());
		}
	}
    /**
     * Validation, copy and defaults, as for movement rows; an invalid domain throws before the
     * copy.
     */
    private UpmUpointsSet createUpmUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain) {
		String checkUpointsSet = this.checkUpointsSet(upmUpointsSetDomain);
        if(StringUtils.isNotBlank(checkUpointsSet)){
           throw new ApiException(SYS_CODE+".saveUpointsList.createUpmUpointsSet",checkUpointsSet);
        } 
        UpmUpointsSet upmUpointsSet = this.makeUpointsSet(upmUpointsSetDomain, null);	
        this.setUpointsSetDefault(upmUpointsSet);
        return upmUpointsSet;
	}
    private UpmUpointsSet makeUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain, UpmUpointsSet upmUpointsSet) {
        if(null == upmUpointsSetDomain){
            return null;
        }
        if(null == upmUpointsSet){
            upmUpointsSet = new UpmUpointsSet();
        }
        try{
            BeanUtils.copyAllPropertys(upmUpointsSet,upmUpointsSetDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUpointsSet", e);
            return null;
        }
        return upmUpointsSet;
	}
    /**
     * Requires the opcode and tenant, the same rule as checkUpointsList.
     */
    private String checkUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain) {
        if(null == upmUpointsSetDomain){
           return "参数为空";
        }
        String msg = "";
		if(StringUtils.isBlank(upmUpointsSetDomain.getUpointsListOpcode())){
           msg+= "upointsListOpcode为空;";          
        }     
		if(StringUtils.isBlank(upmUpointsSetDomain.getTenantCode())){
           msg+= "TenantCode为空;";          
        }
        return msg;
	}
    /**
     * All six before and after figures start at zero and then take the current balances when an
     * account exists, so the after figures equal the before figures until a direction rule changes
     * them; an unlisted direction such as 8 or 11 leaves every figure unchanged.
     */
    private UpmUpointsListDomain makeUmUpointsListDomain(UpmUpoints upmUpoints, UpmUpointsSaveDomain upmUpointsSaveDomain) {
    	if(null == upmUpointsSaveDomain){
           return null;
        }
    	UpmUpointsListDomain upmUpointsListDomain = new UpmUpointsListDomain();
    	try {
			// Copying the save domain carries over the direction and amount that the rules below
			// read; a copy failure returns null, which saveUpointsByList turns into an exception.
			BeanUtils.copyAllPropertys(upmUpointsListDomain,upmUpointsSaveDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUmUpointsListDomain.e", e);
			return null;
		}
    	upmUpointsListDomain.setUpointsAflnum(BigDecimal.ZERO);
    	upmUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
    	upmUpointsListDomain.setUpointsAfonum(BigDecimal.ZERO);
    	upmUpointsListDomain.setUpointsBflnum(BigDecimal.ZERO);
    	upmUpointsListDomain.setUpointsBfnum(BigDecimal.ZERO);
    	upmUpointsListDomain.setUpointsBfonum(BigDecimal.ZERO);
		if(null != upmUpoints){
			upmUpointsListDomain.setUpointsAflnum(upmUpoints.getUpointsLnum());
			upmUpointsListDomain.setUpointsAfnum(upmUpoints.getUpointsNum());
			upmUpointsListDomain.setUpointsAfonum(upmUpoints.getUpointsOnum());
			upmUpointsListDomain.setUpointsBflnum(upmUpoints.getUpointsLnum());
			upmUpointsListDomain.setUpointsBfnum(upmUpoints.getUpointsNum());
			upmUpointsListDomain.setUpointsBfonum(upmUpoints.getUpointsOnum());
		}
		// Example with balance 100 and amount 30: directions 0 and 7 give 130; 1 and 2 give 70,
		// with 2 also adding 30 to Onum; 3 gives 70 and adds 30 to Lnum; 4 reverses 3; 5 moves 30
		// from Lnum to Onum; 6 moves 30 from Onum back to the balance.
		if("0".equals(upmUpointsListDomain.getUpointsListDirection())){
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(upmUpointsListDomain.getUpointsListNum()));
		}else if("1".equals(upmUpointsListDomain.getUpointsListDirection())){
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
		}else if("2".equals(upmUpointsListDomain.getUpointsListDirection())){//消费
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(upmUpointsListDomain.getUpointsListNum()));
		}else if("3".equals(upmUpointsListDomain.getUpointsListDirection())){
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().add(upmUpointsListDomain.getUpointsListNum()));
		}else if("4".equals(upmUpointsListDomain.getUpointsListDirection())){
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().subtract(upmUpointsListDomain.getUpointsListNum()));
		}else if("5".equals(upmUpointsListDomain.getUpointsListDirection())){
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().subtract(upmUpointsListDomain.getUpointsListNum()));
		}else if("6".equals(upmUpointsListDomain.getUpointsListDirection())){
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().subtract(upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(upmUpointsListDomain.getUpointsListNum()));
		}else if("7".equals(upmUpointsListDomain.getUpointsListDirection())){//发放
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(upmUpointsListDomain.getUpointsListNum()));
		}else if("9".equals(upmUpointsListDomain.getUpointsListDirection())){//修改
			// Sets the balance to the amount outright instead of adjusting it, for example balance
			// 100 and amount 30 give 30.
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsListNum());
		}else if("10".equals(upmUpointsListDomain.getUpointsListDirection())){//扣款10
			// Example: balance 20 and amount 30 give -10, with Onum raised by 30; when negative is
			// blank the balance is raised to 0 and the recorded amount becomes 20, so this
			// direction never fails the final check on the balance.
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
			//已消费状态
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(upmUpointsListDomain.getUpointsListNum()));
			//负数 1支持
			if(StringUtils.isBlank(upmUpointsSaveDomain.getNegative())&&upmUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO)==-1){
				//扣减修改为0的时候
				upmUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
				upmUpointsListDomain.setUpointsListNum(upmUpointsListDomain.getUpointsBfnum());
			}
		}else if("12".equals(upmUpointsListDomain.getUpointsListDirection())){//先进先出消费12
			// Example: balance 100, Lnum 10 and amount 30 give balance 70 and Lnum 40, so balance
			// plus Lnum stays at 110.
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
			//总积分不变
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().add(upmUpointsListDomain.getUpointsListNum()));
		}
		// Unless negative is set on the request, any after figure below zero is logged and
		// rejected; for example direction 1 with balance 20 and amount 30 throws the ".num" code.
		if(StringUtils.isBlank(upmUpointsSaveDomain.getNegative())&&(upmUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO)==-1
				||upmUpointsListDomain.getUpointsAflnum().compareTo(BigDecimal.ZERO)==-1||upmUpointsListDomain.getUpointsAfonum().compareTo(BigDecimal.ZERO)==-1)){
			this.logger.error(SYS_CODE+".makeUmUpointsListDomain.upmUpointsListDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsListDomain));
			throw new ApiException(SYS_CODE+".makeUmUpointsListDomain.num");
		}
		return upmUpointsListDomain;
	}
    /**
     * compareTo returns 0 for equal values, so this prints 0.
     */
    public static void main(String[] args) {
    	BigDecimal b = new BigDecimal("0");
    	System.out.println(b.compareTo(BigDecimal.ZERO));
	}
	/**
	 * A new account starts with a balance equal to the request amount and zero Lnum and Onum; the
	 * same reflective data type lookup as in saveUpointsByList gives the new row the same keys
	 * that lookup searches on.
	 */
	private UpmUpointsDomain makeUmUpointsDomain(UpmUpointsSaveDomain upmUpointsSaveDomain) {
		if(null == upmUpointsSaveDomain){
           return null;
        }
		UpmUpointsDomain upmUpointsDomain = new UpmUpointsDomain();
		upmUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
		upmUpointsDomain.setUpointsNum(upmUpointsSaveDomain.getUpointsListNum());
		upmUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
		upmUpointsDomain.setMemberCode(upmUpointsSaveDomain.getMemberCode());
		upmUpointsDomain.setMemberName(upmUpointsSaveDomain.getMemberName());
		upmUpointsDomain.setTenantCode(upmUpointsSaveDomain.getTenantCode());
		upmUpointsDomain.setUpointsType(upmUpointsSaveDomain.getUpointsType());
		upmUpointsDomain.setLevelUserqua(upmUpointsSaveDomain.getLevelUserqua());
		upmUpointsDomain.setMemberMcode(upmUpointsSaveDomain.getMemberMcode());
		String pointsDataType = upmUpointsSaveDomain.getPointsDataType();
		if(StringUtils.isNotBlank(pointsDataType)){
			String value = (String) BeanUtils.forceGetProperty(upmUpointsSaveDomain, upmUpointsSaveDomain.getPointsDataType());
			if(StringUtils.isNotBlank(value)){
				upmUpointsDomain.setPointsDatatype(pointsDataType);
				upmUpointsDomain.setPointsDatacode(value);
			}
		}
		
		return upmUpointsDomain;
	}

/**
 * 抵扣积分换算
 */
	private static String LEVELUSERQUA="levelUserqua";
	/**
	 * The memberMcode argument is replaced by the parent code of userPcode. Returns null for
	 * missing input or an unknown user, upmDataState 1 when no usable rule is cached, and
	 * otherwise the point value plus, when a non-negative balance exists, the amount it covers.
	 */
	public Map<String, Object> deductible(BigDecimal goodsPmoney,String tenantCode,String userPcode,String upointsType,String memberMcode) {
		logger.error(SYS_CODE+".deductible",goodsPmoney+"|"+tenantCode+"|"+userPcode+"|"+upointsType+"|"+memberMcode);
		if(null==goodsPmoney||StringUtils.isBlank(userPcode)||StringUtils.isBlank(upointsType)||StringUtils.isBlank(tenantCode))
			return null;
		Map<String,Object> iamap=new HashMap<String,Object>();
		//先查出当前用户的上一级编码并对其赋值操作
		String result = this.internalInvoke("um.user.getUserinfoByCode", getQueryMapParam("userinfoCode,tenantCode", new Object[]{userPcode,tenantCode}));
		UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null==umUserinfo){
			return null;
		}
		memberMcode=umUserinfo.getUserinfoParentCode();
		String levelUserqua=getUrl(tenantCode,LEVELUSERQUA,LEVELUSERQUA);
		String upmPointskey=upointsType+"-"+memberMcode+"-"+levelUserqua+"-"+tenantCode;
		// Rule key is type-parent-level-tenant; when that is not cached the parent is replaced by
		// all, as on the next lines.
		UpmPoints upmPoints=(UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
		if(null==upmPoints){
			logger.error(SYS_CODE+".deductible.upmPoints",upmPointskey);
			upmPointskey=upointsType+"-all-"+levelUserqua+"-"+tenantCode;
			upmPoints=(UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
			}
		if(null==upmPoints){
			logger.error(SYS_CODE+".deductible.upmPoints",upmPointskey);
			iamap.put("upmDataState","1");//1没有相应启用的规则0有
			return iamap;
			}
		// A rule is unusable when pointsUstart is "1", its data state is "-1", or its limit or
		// ratio is missing; all of these report upmDataState 1.
		if(upmPoints.getPointsUstart().equals("1")||upmPoints.getDataState().equals("-1")||null==upmPoints.getPointsLimit()||null==upmPoints.getPointsRatio()){
			iamap.put("upmDataState","1");
			return iamap;
		}
		BigDecimal pointsLimit = upmPoints.getPointsLimit();//取出积分抵扣百分比，先除以100
		// Example: limit 30 gives 0.30 at scale 2 with half-up rounding (mode 4); a price of 200
		// gives 60.00, and ratio 10 gives 600.00 points, truncated to two decimals.
		BigDecimal proportion = pointsLimit.divide(new BigDecimal("100"), 2,4);
		//可以扣除的积分
		BigDecimal PDiscount = goodsPmoney.multiply(proportion);
		//积分抵用比例
		BigDecimal pointsRatio = upmPoints.getPointsRatio();
		//积分价值 PDiscount*pointsRatio
		BigDecimal integral = PDiscount.multiply(pointsRatio).setScale(2,BigDecimal.ROUND_DOWN);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memberCode", userPcode);
		map.put("memberMcode", memberMcode);
		map.put("levelUserqua", levelUserqua);
		map.put("upointsType", upointsType);
		// The balance lookup uses the same member, parent, level and type keys; only the first
		// returned row counts when several match.
		QueryResult<UpmUpoints> upoints = this.queryUpointsPage(map);
		if(null!=upoints&&upoints.getList().size()>0){
			UpmUpoints upmUpoints = upoints.getList().get(0);
			BigDecimal upointsNum = upmUpoints.getUpointsNum();
			//用户积分不为null且不小于0时进行以下操作
			if(null!=upointsNum&&upointsNum.compareTo(BigDecimal.ZERO)>=0){
				//可用积分要大于求出的可抵扣积分才能进行操作判断
				if(integral.compareTo(upointsNum)<=0){
					//抵扣金额
					BigDecimal disamount = integral.divide(pointsRatio,2,RoundingMode.HALF_UP);
					// Enough points: 600 points at ratio 10 cover 60.00 of the price, rounded
					// half-up to two decimals.
					iamap.put("upmDataState", "0");
					iamap.put("integral", integral);
 					iamap.put("disamount", disamount);
					return iamap;
				}else{//可用积分不足时按全部可用积分抵扣
					//抵扣金额
					BigDecimal disamount = upointsNum.divide(pointsRatio,2,RoundingMode.HALF_UP);
					// Too few points: with 450 available all are used and they cover 45.00.
					iamap.put("upmDataState", "0");
					iamap.put("integral", upointsNum);
					iamap.put("disamount", disamount);
					return iamap;
				}
			}else{//积分为空或为负时只返回可抵扣积分
				// A null or negative balance gets no upmDataState, only the computed point value.
				iamap.put("integral", integral);
				return iamap;
			}
		}else{//未查到用户积分时只返回可抵扣积分
			// No balance row at all also returns only the point value, after logging the lookup
			// map.
			logger.error(SYS_CODE+".deductible.map",JsonUtil.buildNormalBinder().toJson(map));
			iamap.put("integral", integral);
			return iamap;
		}
	}
	/**
	 * Hash under which flag settings are read by getUrl.
	 */
	private static String DDF_KEY = "DdFalgSetting-key";

	/**
	 * Tenant used for the fallback read when a tenant has no setting of its own.
	 */
	private static String tenant_Code="00000000";//全局设置
	/**
	 * Field is tenant-type-code, for example T1-levelUserqua-levelUserqua; an empty value retries
	 * with tenant_Code in place of the tenant, and blank input returns null without reading.
	 */
	private String getUrl(String tenantCode,String flagSettingType,String flagSettingCode){
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode))
			return null;
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value= SupDisUtil.getMap(DDF_KEY, field);
		if(StringUtils.isEmpty(value)){
			field=tenant_Code.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);//缺省
			value= SupDisUtil.getMap(DDF_KEY, field);
		}
		logger.error(SYS_CODE+".getUrl",tenantCode+"="+flagSettingType +"="+flagSettingCode+"="+value);
		return value;
	}


		/**
		 * Returns error for null input; success without doing anything when the data state is not
		 * 0 or the direction is neither 7 nor 0; null when no rule is cached; otherwise success
		 * after saveTo.
		 */
		@Override
	    public String saveIntegralGrant(UpmUpointsList upmUpointsList) {
	    	logger.error(SYS_CODE + ".saveIntegralGrant",JsonUtil.buildNormalBinder().toJson(upmUpointsList) );
	    	if(null==upmUpointsList){
	    		logger.error(SYS_CODE + ".integralGrant", "upmUpointsList is null");
	    		return "error";
	    	}
	    	if(0!=upmUpointsList.getDataState()) return "success";
	    	if(!"7".equals(upmUpointsList.getUpointsListDirection())&&!"0".equals(upmUpointsList.getUpointsListDirection())) return "success";
	    	// Rule key is type-ruleApi-parent-level-tenant, falling back to all in the parent
	    	// position, the same fallback pattern as in deductible.
	    	String key=upmUpointsList.getUpointsType()+"-"+upmUpointsList.getPointsRuleApi()+"-"+upmUpointsList.getMemberMcode()+
	    			"-"+upmUpointsList.getLevelUserqua()+"-"+upmUpointsList.getTenantCode();
	    	UpmPointsRule upmPointsRule=(UpmPointsRule) DisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
	    	if(null==upmPointsRule){
	    		key=upmUpointsList.getUpointsType()+"-"+upmUpointsList.getPointsRuleApi()+"-all-"+upmUpointsList.getLevelUserqua()+
		    			"-"+upmUpointsList.getTenantCode();
	    		upmPointsRule=(UpmPointsRule) DisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
	    	}
			if(null==upmPointsRule){
				logger.error(SYS_CODE+".integralGrant.upmPointsRule",key);
				return null;
			}
			this.saveTo(upmUpointsList, upmPointsRule);
	    	return "success";
	    }

		/**
		 * The state change from 0 to 1 comes first, so if it throws no transfer is requested. One
		 * transfer is then built with a single line crediting the member with the movement amount;
		 * both fund types default to "01" when the rule leaves them blank.
		 */
		private void saveTo(UpmUpointsList upmUpointsList, UpmPointsRule upmPointsRule) {
			if(null==upmUpointsList||null==upmPointsRule){
				return;
			}
			//更改积分列表的状态
			this.updateStateUpointsListModelByCode(upmUpointsList.getTenantCode(), upmUpointsList.getUpointsListCode(), 1, 0);
			TaTransferaBean taTransferaBean = new TaTransferaBean();
			taTransferaBean.setFundType(StringUtils.isBlank(upmPointsRule.getFundOuttype())?"01":upmPointsRule.getFundOuttype());
			taTransferaBean.setTenantCode(upmUpointsList.getTenantCode());
			taTransferaBean.setTransferaMoney(upmUpointsList.getUpointsListNum());
			taTransferaBean.setTransferaName("发放");
			// Remark is the external name, or empty, followed by the operation mark, or the
			// default text when that is blank; the header and the line carry the same text.
			taTransferaBean.setTransferaRemark((null==upmUpointsList.getUpointsListExname()?"":upmUpointsList.getUpointsListExname())+(StringUtils.isBlank(upmUpointsList.getUpointsListOpmark())?" 发放":upmUpointsList.getUpointsListOpmark()));
			taTransferaBean.setTransferaType("10");
			taTransferaBean.setTransferaOpcode(upmUpointsList.getUpointsListOpcode());
			taTransferaBean.setUserinfoCode(upmUpointsList.getUpointsListExcode());
			List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
			taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
			TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
			taTransferaListBean.setTransferaListUcode(upmUpointsList.getMemberCode());
			taTransferaListBean.setTransferaListMoney(upmUpointsList.getUpointsListNum());
			taTransferaListBean.setTransferaListRemark((null==upmUpointsList.getUpointsListExname()?"":upmUpointsList.getUpointsListExname())+(StringUtils.isBlank(upmUpointsList.getUpointsListOpmark())?" 发放":upmUpointsList.getUpointsListOpmark()));
			taTransferaListBean.setTransferaListFtype((StringUtils.isBlank(upmPointsRule.getFundType())?"01":upmPointsRule.getFundType()));
			taTransferaListBeanList.add(taTransferaListBean);
			saveTaTransfera(taTransferaBean);
		}
		
		/**
		 * Success means the response parsed and reports no error; an unparseable or error response
		 * throws with the raw response text as the message.
		 */
		private void saveTaTransfera(TaTransferaBean taTransferaBean) {
			if(null==taTransferaBean){
				return;
			}
			Map<String, Object> pmap = new HashMap<String, Object>();
			pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
			String str = this.internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
			OcReorderDomain ocReorderDomain =JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
			if(null!=ocReorderDomain&&!ocReorderDomain.isError()){
				return;
			}
			throw new ApiException(SYS_CODE+".saveTaTransfera.str", str);
			
		}
		/**
		 * Static lock and instance shared by all service objects, so at most one SendService is
		 * built within this class's scope.
		 */
		private static Object lock=new Object();
		private static SendService sendService;
		/**
		 * The first call builds the service around the Spring bean named upmUpointsService and
		 * registers five poll threads; later calls return the same instance, and all of it runs
		 * under the lock.
		 */
		public SendService getSendService() {
			synchronized (lock) {
			   if (null == sendService) {
					sendService = new SendService((UpmUpointsService) SpringApplicationContextUtil.getBean("upmUpointsService")); 
				    for (int i = 0; i < 5; i++) {
						sendService.addPollPool(new SendPollThread(sendService));
				    }
			   }
				return sendService;
			}
		}
	       @Override
	    public void loadCache() {
	    	loadDb();
	    }

		@Override
		public UpmUpoints queryUpointsChannel(String userCode, String channelCode, String tenantCode, String upointsType) {
			logger.info(SYS_CODE + ".queryUpointsChannel",userCode+"|"+tenantCode+"|"+channelCode+"|"+upointsType);
			if(StringUtils.isBlank(userCode)||StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode))
				return null;
			DisChannel disChannel = DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode,DisChannel.class);
			if(null==disChannel){
				logger.error(SYS_CODE + ".queryUpointsChannel.disChannel is null");
				return null;
			}	
			String levelUserqua=getUrl(tenantCode,LEVELUSERQUA,LEVELUSERQUA);
			return queryUpmUpointsByUserCodeAndChannelCode(userCode,disChannel,levelUserqua,upointsType);
		}
		//按提货渠道汇总的用户积分计算抵扣
		@Override
		public Map<String, Object> DeductibleChannel(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType, String memberMcode, String channelCode) {
			// Same rule lookup and limit arithmetic as deductible, but the balance is the
			// channel-summed figure and the result also carries payAmount.
			logger.info(SYS_CODE+".DeductibleChannel",goodsPmoney+"|"+tenantCode+"|"+userPcode+"|"+upointsType+"|"+memberMcode);
			if(null==goodsPmoney||StringUtils.isBlank(userPcode)||StringUtils.isBlank(upointsType)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelCode))
				return null;
			Map<String,Object> iamap=new HashMap<String,Object>();
			//先查出当前用户的上一级编码并对其赋值操作
			String result = this.internalInvoke("um.user.getUserinfoByCode", getQueryMapParam("userinfoCode,tenantCode", new Object[]{userPcode,tenantCode}));
			UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
			if(null==umUserinfo){
				return null;
			}
			memberMcode=umUserinfo.getUserinfoParentCode();
			String levelUserqua=getUrl(tenantCode,LEVELUSERQUA,LEVELUSERQUA);
			String upmPointskey=upointsType+"-"+memberMcode+"-"+levelUserqua+"-"+tenantCode;
			UpmPoints upmPoints=(UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
			if(null==upmPoints){
				logger.error(SYS_CODE+".DeductibleChannel.upmPoints",upmPointskey);
				upmPointskey=upointsType+"-all-"+levelUserqua+"-"+tenantCode;
				upmPoints=(UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
				}
			if(null==upmPoints){
				logger.error(SYS_CODE+".deductible.upmPoints",upmPointskey);
				iamap.put("upmDataState","1");//1没有相应启用的规则0有
				return iamap;
			}
			if(upmPoints.getPointsUstart().equals("1")||upmPoints.getDataState().equals("-1")||null==upmPoints.getPointsLimit()||null==upmPoints.getPointsRatio()){
				iamap.put("upmDataState","1");
				return iamap;
			}
			BigDecimal pointsLimit = upmPoints.getPointsLimit();//取出积分抵扣百分比，先除以100
			BigDecimal proportion = pointsLimit.divide(new BigDecimal("100"), 2,4);
			//可以扣除的积分
			BigDecimal integral = goodsPmoney.multiply(proportion).multiply(upmPoints.getPointsRatio()).setScale(2,BigDecimal.ROUND_DOWN);
			//积分抵用比例
			BigDecimal pointsRatio = upmPoints.getPointsRatio();
			// The channel is read from the cache here without a null check, and then passed to the
			// summing query.
			DisChannel disChannel = (DisChannel)DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode,DisChannel.class);//获取对渠道信息
			UpmUpoints upmUpoints = queryUpmUpointsByUserCodeAndChannelCode(userPcode,disChannel,levelUserqua,upointsType);//获取对渠道的用户积分信息
			
			// The summing query always returns an object; when no level has a row its balance
			// stays null, so the last branch reports zero points.
			BigDecimal upointsNum = upmUpoints.getUpointsNum();
				//用户积分不为null且不小于0时进行以下操作
				if(null!=upointsNum&&upointsNum.compareTo(BigDecimal.ZERO)>=0){
					//可用积分要大于求出的可抵扣积分才能进行操作判断
					if(integral.compareTo(upointsNum)<=0){
						//抵扣金额
						BigDecimal disamount =integral.divide(pointsRatio,2,RoundingMode.HALF_UP);
						iamap.put("upmDataState", "0");
						iamap.put("integral", integral);
	 					iamap.put("disamount", disamount);
	 					iamap.put("payAmount", BigDecimal.ZERO);//使用积分后支付金额0
						return iamap;
					}else{//可用积分不足时按全部可用积分抵扣
						//抵扣金额
						BigDecimal disamount = upointsNum.divide(pointsRatio,2,RoundingMode.HALF_UP);
						// Example: 600 points wanted, 450 available, ratio 10 give a covered
						// amount of 45.00 and a payAmount of (600-450)/10 = 15.00.
						BigDecimal payAmount = integral.subtract(upointsNum).divide(pointsRatio,2,RoundingMode.HALF_UP);
						iamap.put("upmDataState", "0");
						iamap.put("integral", upointsNum);
						iamap.put("disamount", disamount);
						iamap.put("payAmount", payAmount);//使用积分后支付金额
						return iamap;
					}
				}else{//积分为空或为负时返回0
					iamap.put("integral", BigDecimal.ZERO);
					return iamap;
				}
		}

		/**
		 * Queries the city level, then the province level when it differs from the city, then the
		 * platform user read from the cache when it differs from both; for example equal city and
		 * province codes mean two queries, city and platform.
		 */
		public UpmUpoints queryUpmUpointsByUserCodeAndChannelCode(String userCode, DisChannel disChannel,
				String levelUserqua, String upointsType) {
			String memberMcodeCity = disChannel.getMemberCode();//市的用户
			String memberMcodePrivince = disChannel.getMemberMcode();//省的用户
			String memberMcodePlat =  SupDisUtil.getMap("tmtenant-user-code", disChannel.getTenantCode());
			UpmUpoints upmUpointsResult = new UpmUpoints();
			//市级查询
			queryByChannel(userCode, memberMcodeCity, disChannel.getTenantCode(), levelUserqua, upointsType, upmUpointsResult);
			if(!memberMcodeCity.equals(memberMcodePrivince)){
				//省级查询
				queryByChannel(userCode, memberMcodePrivince, disChannel.getTenantCode(), levelUserqua, upointsType, upmUpointsResult);

			}
			if(!memberMcodeCity.equals(memberMcodePlat) && !memberMcodePrivince.equals(memberMcodePlat)){
				//平台查询
				queryByChannel(userCode, memberMcodePlat, disChannel.getTenantCode(), levelUserqua, upointsType, upmUpointsResult);
			}
			return upmUpointsResult;
		}
		/**
		 * The first hit copies its non-null fields into the still empty result, detected by its
		 * blank memberCode; later hits add the three balances where both sides are non-null, for
		 * example city 100 plus platform 50 gives 150. Only the first row of each query counts,
		 * and the same result object is returned.
		 */
		public UpmUpoints queryByChannel(String userCode, String memberMcode, String tenantCode, String levelUserqua,
				String upointsType, UpmUpoints upmUpointsResult) {
			Map<String, Object> params = new HashMap<>();
			params.put("memberCode",userCode);
			params.put("memberMcode",memberMcode);
			params.put("tenantCode",tenantCode);
			params.put("levelUserqua",levelUserqua);
			params.put("upointsType",upointsType);
			logger.error(SYS_CODE + ".queryByChannel.params", JsonUtil.buildNonDefaultBinder().toJson(params));
			QueryResult<UpmUpoints> upmUpointsQueryResult = this.queryUpointsPage(params);
			if(null == upmUpointsQueryResult){
				logger.error(SYS_CODE + ".queryByChannel.upmUpointsQueryResult is null");
				return upmUpointsResult;
			}
			List<UpmUpoints> list = upmUpointsQueryResult.getList();
			if(ListUtil.isEmpty(list)){
				logger.error(SYS_CODE + ".queryByChannel.list", JsonUtil.buildNonDefaultBinder().toJson(list));
				return upmUpointsResult;
			}
			try {
				if(StringUtils.isBlank(upmUpointsResult.getMemberCode())){
					BeanUtils.copyAllPropertysNotNull(upmUpointsResult, list.get(0));
					return upmUpointsResult;
				}
				else {
					if(null!=list.get(0).getUpointsNum()&&null!=upmUpointsResult.getUpointsNum())
						upmUpointsResult.setUpointsNum(upmUpointsResult.getUpointsNum().add(list.get(0).getUpointsNum()));
					if(null!=list.get(0).getUpointsLnum()&&null!=upmUpointsResult.getUpointsLnum())
						upmUpointsResult.setUpointsLnum(upmUpointsResult.getUpointsLnum().add(list.get(0).getUpointsLnum()));
					if(null!=list.get(0).getUpointsOnum()&&null!=upmUpointsResult.getUpointsOnum())
						upmUpointsResult.setUpointsOnum(upmUpointsResult.getUpointsOnum().add(list.get(0).getUpointsOnum()));
				}
			} catch (Exception e) {
				// Copy failures are printed to standard error and the partly filled result is
				// still returned.
				e.printStackTrace();
			}
			logger.error(SYS_CODE + ".queryByChannel.upmUpointsResult", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsResult));
			return upmUpointsResult;
		}
	    /**
	     * Collects direction 7 movement rows in data state 0, oldest first, and hands them to a
	     * put thread of the shared SendService; any error, including one from building the
	     * service, is rethrown as ApiException.
	     */
	    private void loadDb() {
			try{
				Map<String,Object> map = new HashMap<String, Object>();
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				map.put("upointsListDirection", "7");
				map.put("dataState", 0);
				List<UpmUpointsList> upmUpointsList = this.queryUpointsListModelPage(map);
				if(null != upmUpointsList && upmUpointsList.size() > 0){
					getSendService().addPutPool(new SendPutThread(getSendService(),upmUpointsList));
				}
			}catch(Exception e){
	    		throw new ApiException(SYS_CODE+".loadDb.an.e", e);
	    	}
	    }
	    
}

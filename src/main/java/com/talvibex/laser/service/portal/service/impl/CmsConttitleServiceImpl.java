/*
 * Manages two linked kinds of CMS record, content titles (CmsConttitle) and the list rows under
 * them (CmsContlist), each through its own mapper. Write helpers wrap mapper calls, rethrow
 * failures as ApiException and check affected-row counts, while read helpers log and return null
 * or 0. New rows start in state 0, editing a row in state 2 drops it to 1, and a release copies
 * working fields into their Now fields and sets state 2; return domains and caches are built only
 * from state-2 rows. Releases also send a static-page request through internalInvoke, and
 * loadcache and the channel release write grouped JSON into the DisUtil map
 * "conttitle-menu-tenantCode". The init methods copy rows of tenant "00000000" into a given tenant
 * and then release every menu they touched.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsContlistMapper;
import com.talvibex.laser.service.portal.dao.CmsConttitleMapper;
import com.talvibex.laser.service.portal.domain.CmsContlistDomain;
import com.talvibex.laser.service.portal.domain.CmsContlistReDomain;
import com.talvibex.laser.service.portal.domain.CmsConttitleDomain;
import com.talvibex.laser.service.portal.domain.CmsConttitleReDomain;
import com.talvibex.laser.service.portal.model.CmsContlist;
import com.talvibex.laser.service.portal.model.CmsConttitle;
import com.talvibex.laser.service.portal.service.CmsConttitleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both mapper fields are set only through the setters below and must be in place before any public
 * method runs, since every path reads or writes through them; logger, createUUIDString and
 * internalInvoke come from BaseServiceImpl.
 */
public class CmsConttitleServiceImpl extends BaseServiceImpl implements CmsConttitleService {
    /**
     * Prefix for the ApiException codes and most log names raised here, e.g. SYS_CODE +
     * ".updateContlistModel.num" gives "cms.CmsConttitleServiceImpl.updateContlistModel.num".
     */
    private static final String SYS_CODE = "cms.CmsConttitleServiceImpl";

    /**
     * Title mapper; it also supplies the database clock through selectSysDate.
     */
    private CmsConttitleMapper cmsConttitleMapper;
	/**
	 * List-row mapper, also used for the delete by menu and for updateConttitleById.
	 */
	private CmsContlistMapper cmsContlistMapper;

	public void setCmsConttitleMapper(CmsConttitleMapper cmsConttitleMapper) {
		this.cmsConttitleMapper = cmsConttitleMapper;
	}

    public void setCmsContlistMapper(CmsContlistMapper cmsContlistMapper) {
        this.cmsContlistMapper = cmsContlistMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so stored timestamps
     * follow the database; on any failure it logs and returns null, and callers carry on with that
     * null value.
     */
    private Date getSysDate() {
        try {
            return this.cmsConttitleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cms.CmsConttitleServiceImpl.getSysDate", e);
        }
        return null;
    }

	/**
	 * Returns an empty string when the domain passes, otherwise one message built by appending
	 * each missing field's name and a fixed suffix, e.g. with both fields blank it holds two
	 * segments, ConttitleType first and TenantCode second; a null domain yields a separate fixed
	 * message. Callers treat any non-blank result as failure.
	 */
	private String checkConttitle(CmsConttitleDomain cmsConttitleDomain){
		if (null == cmsConttitleDomain) {
			return "参数为空";
		}
		String resultStr = "";
		// todo 判断每个需要的属性
				if(StringUtils.isBlank(cmsConttitleDomain.getConttitleType())){
					resultStr = resultStr + "ConttitleType" + "为空;" ;
				}
				if(StringUtils.isBlank(cmsConttitleDomain.getTenantCode())){
					resultStr = resultStr + "TenantCode" + "为空;" ;
				}
		return resultStr;
	}

	/**
	 * Fills defaults for a new title: state 0 when unset, creation time only when absent,
	 * modification time on every call, and a UUID code only when the code is blank, so a
	 * caller-supplied code is kept. Each time value is a separate database read, so the two times
	 * can differ slightly.
	 */
	private void setConttitleDefault(CmsConttitle cmsConttitle){
        if (null == cmsConttitle) {
            return;
        }
		if(null == cmsConttitle.getDataState()){
			cmsConttitle.setDataState(0);
		}
		if(null == cmsConttitle.getGmtCreate()){
			cmsConttitle.setGmtCreate(this.getSysDate());
		}
        cmsConttitle.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(cmsConttitle.getConttitleCode())){
			cmsConttitle.setConttitleCode(createUUIDString());
		}
	}

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getConttitleMaxCode() {
        int code = 0;
        try {
            code = cmsConttitleMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getConttitleMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time changes; creation time and code stay as loaded.
     */
    private void setConttitleUpdataDefault(CmsConttitle cmsConttitle) {
        if (null == cmsConttitle) {
            return;
        }
        cmsConttitle.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts a single title; a null model is a silent no-op and any mapper exception is rethrown
     * as ApiException carrying the cause.
     */
    @SuppressWarnings("unused")
    private void saveConttitleModel(CmsConttitle cmsConttitle) throws ApiException {
        if (null == cmsConttitle) {
            return;
        }
        try {
             this.cmsConttitleMapper.insert(cmsConttitle);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveConttitleModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void saveConttitleBatchModel(List<CmsConttitle> cmsConttitleList) throws ApiException {
        if(null == cmsConttitleList || cmsConttitleList.isEmpty()){
            return ;
        }
        try {
             this.cmsConttitleMapper.insertBatch(cmsConttitleList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveConttitleBatchModel.ex", e);
        }
    }

    /**
     * Read helpers here log and return null on errors, so a null result can mean either no row or
     * a failed query; a null id returns null without querying.
     */
    private CmsConttitle getConttitleModelById(Integer conttitleId) {
        if (null == conttitleId) {
            return null;
        }
        try {
            return this.cmsConttitleMapper.selectByPrimaryKey(conttitleId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getConttitleModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the keys in the map (tenant and code in the callers); an empty map returns null
     * without querying.
     */
    private CmsConttitle getConttitleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmsConttitleMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getConttitleModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one affected row: zero rows or more than one both raise
     * the .num ApiException.
     */
    @SuppressWarnings("unused")
    private void delConttitleModelByCode( Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=cmsConttitleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delConttitleModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delConttitleModelByCode.num");
        }
        return;
    }

	/**
	 * Any affected-row count is accepted here, including zero; only a mapper exception fails the
	 * call.
	 */
	private void delConttitleModelByTginfoMenuCode( Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = this.cmsConttitleMapper.delByTginfoMenuCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delConttitleModelByCode.ex", e);
		}
		return;
	}

    /**
     * Same contract as the title delete above but runs on the list mapper, removing the list rows
     * matched by the tenant and menu in the map.
     */
    private void delConttitlelistModelByTginfoMenuCode( Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = this.cmsContlistMapper.delByTginfoMenuCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delConttitleModelByCode.ex", e);
        }
        return;
    }

    /**
     * Deletes by primary key and insists on exactly one removed row; a null id returns without
     * deleting.
     */
    private void deleteConttitleModel(Integer conttitleId) throws ApiException {
        if (null == conttitleId) {
            return;
        }
        int num=0;
        try {
            num=cmsConttitleMapper.deleteByPrimaryKey(conttitleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteConttitleModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteConttitleModel.num");
        }
    }

    /**
     * Writes through updateByPrimaryKeySelective and requires exactly one updated row, so the
     * model must carry the primary key of an existing row.
     */
    private void updateConttitleModel(CmsConttitle cmsConttitle) throws ApiException {
        if (null == cmsConttitle) {
            return;
        }
        int num=0;
        try {
            num=cmsConttitleMapper.updateByPrimaryKeySelective(cmsConttitle);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateConttitleModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateConttitleModel.num");
        }
    }
	/**
	 * Changes a list row's order. All three inputs must be non-null or nothing happens, and a
	 * missing row is also a silent return. The lookup runs outside the try, so a mapper error
	 * there surfaces as the mapper's own exception rather than an ApiException.
	 */
	private void updateConttitleOrderModel(String contlistOrder,String contlistCode,String tenantCode) throws ApiException {
		if (null == contlistOrder || null == contlistCode || null == tenantCode) {
			return;
		}
		int num = 0;
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
		map.put("contlistOrder",contlistOrder);
		map.put("contlistCode",contlistCode);
		// contlistOrder is already in this map, so it is passed to getByCode together with tenant
		// and code.
		CmsContlist oldCmsContlist = cmsContlistMapper.getByCode(map);
		if (null == oldCmsContlist ) {
			return;
		}
		//修改过，审核状态变为修改未审核
		if(2 == oldCmsContlist.getDataState().intValue()) {
			map.put("dataState",1);
		}else {
			//未修改过，审核状态不变
		}
		try {
			num = cmsContlistMapper.updateOrderByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateConttitleOrderModel.ex", e);
		}
		// Exactly one row must be updated, otherwise the .num ApiException is thrown.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateConttitleOrderModel.num");
		}
		return;
	}
    /**
     * Changes a title's state by id; oldDataState goes to the mapper with the new state and may be
     * null. A null id or null new state is a silent no-op. Any positive row count passes, while
     * zero throws the .null ApiException.
     */
    private void updateStateConttitleModel(Integer conttitleId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == conttitleId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState", dataState);
        map.put("conttitleId", conttitleId);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.cmsConttitleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateConttitleModel.ex", e);
        }
        if(num <= 0 ){
            throw new ApiException(SYS_CODE + ".updateStateConttitleModel.null");
        }
        return ;
    }

    /**
     * Code-based twin of the method above. Only the code and the new state are checked; tenantCode
     * is passed through even when null.
     */
    private void updateStateConttitleModelByCode(String tenantCode, String conttitleCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(conttitleCode) || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("conttitleCode",conttitleCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
        try {
             num = this.cmsConttitleMapper.updateStateByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE+".updateStateConttitleModelByCode.ex", e);
        }
        if(num<=0){
             throw new ApiException(SYS_CODE+".updateStateConttitleModelByCode.null");
        }
        return ;
    }

    /**
     * Copies all properties from the domain onto the given model, or onto a new one when none is
     * passed; updateConttitle passes the loaded row so the domain is overlaid on it. Returns null
     * if the copy throws.
     */
    private CmsConttitle makeConttitle(CmsConttitleDomain cmsConttitleDomain, CmsConttitle cmsConttitle) {
        if (null == cmsConttitleDomain) {
            return null;
        }
        if (null == cmsConttitle) {
            cmsConttitle = new CmsConttitle();
        }
        try {
            BeanUtils.copyAllPropertys(cmsConttitle, cmsConttitleDomain);
            return cmsConttitle;
        } catch (Exception e) {
            this.logger.error("cms.CmsConttitleServiceImpl.makeConttitle", e);
        }
        return null;
    }

    /**
     * Plain copy into a return domain with no list rows attached; makeTitle is the variant that
     * also loads released list rows.
     */
    private CmsConttitleReDomain makeCmsConttitleReDomain(CmsConttitle cmsConttitle) {
        if (null == cmsConttitle) {
            return null;
        }
        CmsConttitleReDomain cmsConttitleReDomain = new CmsConttitleReDomain();
        try {
            BeanUtils.copyAllPropertys(cmsConttitleReDomain, cmsConttitle);
            return cmsConttitleReDomain;
        } catch (Exception e) {
            logger.error("cms.CmsConttitleServiceImpl.makeCmsConttitleReDomain", e);
        }
        return null;
    }

    /**
     * Runs the mapper query with the caller's map as is; returns null on failure.
     */
    private List<CmsConttitle> queryConttitleModelPage(Map<String, Object> parammap) {
        try {
			return cmsConttitleMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryConttitleModel", e);
            return null;
        }
    }

    /**
     * Record count for paging; 0 when the count query throws.
     */
    private int countConttitle(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmsConttitleMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countConttitle", e);
        }
        return count;
    }

    /**
     * Validation runs before mapping, so a null or incomplete domain throws the .checkConttitle
     * ApiException with the joined message and no model is built. The result has defaults applied
     * but is not yet stored.
     */
    private CmsConttitle createCmsConttitle(CmsConttitleDomain cmsConttitleDomain) {
		String checkStr = checkConttitle(cmsConttitleDomain);
		if(StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".saveConttitle.checkConttitle", checkStr);
		}
		CmsConttitle cmsConttitle = makeConttitle(cmsConttitleDomain, null);

        setConttitleDefault(cmsConttitle);
		return cmsConttitle;
	}
	/**
	 * Same pattern as checkConttitle for list rows: title code and tenant must both be non-blank.
	 */
	private String checkContlist(CmsContlistDomain cmsContlistDomain){
		if (null == cmsContlistDomain) {
			return "参数为空";
		}
		String resultStr = "";
		// todo 判断每个需要的属性
				if(StringUtils.isBlank(cmsContlistDomain.getConttitleCode())){
					resultStr = resultStr + "ConttitleCode" + "为空;" ;
				}
				if(StringUtils.isBlank(cmsContlistDomain.getTenantCode())){
					resultStr = resultStr + "TenantCode" + "为空;" ;
				}
		return resultStr;
	}

	/**
	 * Mirror of setConttitleDefault for list rows: state 0 if unset, creation time if absent,
	 * modification time on every call, and a UUID contlistCode only when blank.
	 */
	private void setContlistDefault(CmsContlist cmsContlist){
        if (null == cmsContlist) {
            return;
        }
		if(null == cmsContlist.getDataState()){
			cmsContlist.setDataState(0);
		}
		if(null == cmsContlist.getGmtCreate()){
			cmsContlist.setGmtCreate(this.getSysDate());
		}
        cmsContlist.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(cmsContlist.getContlistCode())){
			cmsContlist.setContlistCode(createUUIDString());
		}
	}

    /**
     * Returns 0 when the query throws.
     */
    private int getContlistMaxCode() {
        int code = 0;
        try {
            code = cmsContlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getContlistMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only the modification time.
     */
    private void setContlistUpdataDefault(CmsContlist cmsContlist) {
        if (null == cmsContlist) {
            return;
        }
        cmsContlist.setGmtModified(this.getSysDate());
    }

    /**
     * Single-row list insert; a null model is skipped and exceptions become ApiException with the
     * cause.
     */
    @SuppressWarnings("unused")
    private void saveContlistModel(CmsContlist cmsContlist) throws ApiException {
        if (null == cmsContlist) {
            return;
        }
        try {
             this.cmsContlistMapper.insert(cmsContlist);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveContlistModel.ex", e);
        }
    }

    /**
     * One batch insert for all list rows; null or empty input is skipped.
     */
    private void saveContlistBatchModel(List<CmsContlist> cmsContlistList) throws ApiException {
        if(null == cmsContlistList || cmsContlistList.isEmpty()){
            return ;
        }
        try {
             this.cmsContlistMapper.insertBatch(cmsContlistList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveContlistBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both yield null.
     */
    private CmsContlist getContlistModelById(Integer contlistId) {
        if (null == contlistId) {
            return null;
        }
        try {
            return this.cmsContlistMapper.selectByPrimaryKey(contlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getContlistModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without a query.
     */
    private CmsContlist getContlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmsContlistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getContlistModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row, otherwise the .num ApiException is thrown.
     */
    @SuppressWarnings("unused")
    private void delContlistModelByCode( Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=cmsContlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delContlistModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delContlistModelByCode.num");
        }
        return;
    }

    /**
     * Requires exactly one deleted row; a null id is a no-op.
     */
    private void deleteContlistModel(Integer contlistId) throws ApiException {
        if (null == contlistId) {
            return;
        }
        int num=0;
        try {
            num=cmsContlistMapper.deleteByPrimaryKey(contlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteContlistModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteContlistModel.num");
        }
    }

    /**
     * Requires exactly one updated row; the callers pass models loaded by id, so the key is set.
     */
    private void updateContlistModel(CmsContlist cmsContlist) throws ApiException {
        if (null == cmsContlist) {
            return;
        }
        int num=0;
        try {
            num=cmsContlistMapper.updateByPrimaryKeySelective(cmsContlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateContlistModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateContlistModel.num");
        }
    }

    /**
     * A null id or null state is a no-op; zero affected rows throws, while more than one is
     * accepted.
     */
    private void updateStateContlistModel(Integer contlistId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == contlistId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contlistId", contlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.cmsContlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContlistModel.ex", e);
        }
        if(num <= 0 ){
            throw new ApiException(SYS_CODE + ".updateStateContlistModel.null");
        }
        return ;
    }

    /**
     * Only the code and the new state are checked; tenantCode may be null.
     */
    private void updateStateContlistModelByCode(String tenantCode, String contlistCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(contlistCode) || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("contlistCode",contlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
        try {
             num = this.cmsContlistMapper.updateStateByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE+".updateStateContlistModelByCode.ex", e);
        }
        if(num<=0){
             throw new ApiException(SYS_CODE+".updateStateContlistModelByCode.null");
        }
        return ;
    }

    /**
     * Overlays the domain onto the given or a new list model through
     * BeanUtils.copyAllPropertysNotNull, a different helper from the one makeConttitle uses;
     * returns null if it throws.
     */
    private CmsContlist makeContlist(CmsContlistDomain cmsContlistDomain, CmsContlist cmsContlist) {
        if (null == cmsContlistDomain) {
            return null;
        }
        if (null == cmsContlist) {
            cmsContlist = new CmsContlist();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(cmsContlist, cmsContlistDomain);
            return cmsContlist;
        } catch (Exception e) {
            this.logger.error("cms.CmsConttitleServiceImpl.makeContlist", e);
        }
        return null;
    }

    /**
     * Copy into a return domain; null when the copy throws.
     */
    private CmsContlistReDomain makeCmsContlistReDomain(CmsContlist cmsContlist) {
        if (null == cmsContlist) {
            return null;
        }
        CmsContlistReDomain cmsContlistReDomain = new CmsContlistReDomain();
        try {
            BeanUtils.copyAllPropertys(cmsContlistReDomain, cmsContlist);
            return cmsContlistReDomain;
        } catch (Exception e) {
            logger.error("cms.CmsConttitleServiceImpl.makeCmsContlistReDomain", e);
        }
        return null;
    }

    /**
     * Returns null on failure.
     */
    private List<CmsContlist> queryContlistModelPage(Map<String, Object> parammap) {
        try {
			return cmsContlistMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryContlistModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure.
     */
    private int countContlist( Map<String, Object> map) {
        int count=0;
        try {
            count=cmsContlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countContlist", e);
        }
        return count;
    }

    /**
     * Throws the .checkContlist ApiException before any mapping when the check fails; otherwise
     * maps the domain and fills defaults without storing.
     */
    private CmsContlist createCmsContlist(CmsContlistDomain cmsContlistDomain) {
		String checkStr = checkContlist(cmsContlistDomain);
		if(StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".saveContlist.checkContlist", checkStr);
		}
		CmsContlist cmsContlist = makeContlist(cmsContlistDomain, null);

        setContlistDefault(cmsContlist);
		return cmsContlist;
	}


    /**
     * Stores one title and then its list rows. The title gets its code from setConttitleDefault
     * before the insert, and saveList needs that code to link the children, so this order matters.
     * Returns the title's code.
     */
    public String saveConttitle(CmsConttitleDomain cmsConttitleDomain) throws ApiException {
		CmsConttitle cmsConttitle = createCmsConttitle(cmsConttitleDomain);
        saveConttitleModel(cmsConttitle);
        /** 新增栏目的内容 **/
        saveList(cmsConttitle,cmsConttitleDomain.getCmsContlistDomainList());
	    return cmsConttitle.getConttitleCode();
    }

    /**
     * Stores a model as given with no domain check; only the defaults are applied first.
     */
    public String saveConttitleMode(CmsConttitle cmsConttitle) throws ApiException {

        setConttitleDefault(cmsConttitle);
        saveConttitleModel(cmsConttitle);
        return cmsConttitle.getConttitleCode();
    }

    /**
     * Stamps each child domain with the parent's tenant, code and type, overwriting whatever the
     * caller set, then batch-saves them, so the caller's domain objects are changed. A null parent
     * or an empty list saves nothing.
     */
    private void saveList(CmsConttitle cm,List<CmsContlistDomain> listDomain){
        if(!ListUtil.isEmpty(listDomain) && null != cm){
            for(CmsContlistDomain cmsContlistDomain:listDomain){
                cmsContlistDomain.setTenantCode(cm.getTenantCode());
                cmsContlistDomain.setConttitleCode(cm.getConttitleCode());
                cmsContlistDomain.setConttitleType(cm.getConttitleType());
            }
            this.saveContlistBatch(listDomain);
        }

    }

    /**
     * Every item is validated and built before the single batch insert, so one invalid item throws
     * before any row is written. Returns the code of the last item, e.g. three domains yield the
     * third one's code; null or empty input returns null.
     */
    public String saveConttitleBatch(List<CmsConttitleDomain> cmsConttitleDomainList) throws ApiException {
        if(null == cmsConttitleDomainList || cmsConttitleDomainList.isEmpty()){
            return null;
        }
        List<CmsConttitle> cmsConttitleList = new ArrayList<CmsConttitle>();
		String code = "";
		for(CmsConttitleDomain CmsConttitleDomain : cmsConttitleDomainList){
			CmsConttitle CmsConttitle = createCmsConttitle(CmsConttitleDomain);
			code = CmsConttitle.getConttitleCode();
			cmsConttitleList.add(CmsConttitle);
		}
        saveConttitleBatchModel(cmsConttitleList);
    	return code;
    }

    /**
     * Straight pass-through to the id-based state change; no release step runs here, unlike
     * updateContlistState.
     */
    public void updateConttitleState(Integer conttitleId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateConttitleModel(conttitleId, dataState, oldDataState);
    }

    /**
     * Releases every title of a tenant's menu that is in state 1 or 2, then requests the menu's
     * static page. Both lists are read before any update, so a row promoted from 1 to 2 by the
     * first loop is not in list2 and is released once. With neither state present the method
     * returns before the page request.
     */
    public void updateConttitleTreleaseByCode(String tenantCode, String tginfoMenuCode) throws ApiException {
        //判断是否需要更新
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tginfoMenuCode", tginfoMenuCode);
        map.put("dataState", 1);
        List<CmsConttitle> list = queryConttitleModelPage(map);
        map.put("dataState", 2);
        List<CmsConttitle> list2 = queryConttitleModelPage(map);
        if(ListUtil.isEmpty(list) && ListUtil.isEmpty(list2)){
            //都木有数据无法更新
            return;
        }else{
            /** 更新审核状态**/
            if(ListUtil.isNotEmpty(list)){
                for(CmsConttitle t : list){
                    updateRelease(t);
                }
            }
            if(ListUtil.isNotEmpty(list2)){
                for(CmsConttitle t : list2){
                    updateRelease(t);
                }
            }
        }
		queryConttitleReDomainByCode(tenantCode, tginfoMenuCode);

		/**更新静态页面**/
        updateTitleListHtml(tenantCode, tginfoMenuCode);
    }


	/**
	 * Rebuilds the shared cache from all state-2 titles. Rows arrive sorted by tenant, menu and
	 * title order and each group keeps that order. Keys are menu-tenant-channel, e.g. menu M01,
	 * tenant T9 and channel C2 give "M01-T9-C2", the layout the channel release also writes. With
	 * no state-2 titles the whole map is removed through delVer and nothing is written.
	 */
	public void loadcache() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState", 2);
		map.put("order", true);
		map.put("orderStr", "TENANT_CODE,TGINFO_MENU_CODE,CONTTITLE_ORDER asc");
		List<CmsConttitle> list = queryConttitleModelPage(map);
		if(list == null || list.isEmpty()){
			DisUtil.delVer("conttitle-menu-tenantCode");
			return;
		}
		String key = "";
		Map<String,List< CmsConttitleReDomain>> cachemap=new HashMap<String, List<CmsConttitleReDomain>>();
		for(CmsConttitle cmsConttitle:list){
			// makeTitle also loads each title's state-2 list rows, so this loop runs one list
			// query per title.
			CmsConttitleReDomain cmsConttitleReDomain = makeTitle(cmsConttitle);
			if(null != cmsConttitleReDomain){
				key = cmsConttitle.getTginfoMenuCode() + "-" + cmsConttitle.getTenantCode() + "-" + cmsConttitle.getChannelCode();
				List<CmsConttitleReDomain> relist = cachemap.get(key);
				// A missing key starts a new list; the put below stores it back so later titles
				// with the same key append to it.
				if(ListUtil.isEmpty(relist)){
					relist = new ArrayList<CmsConttitleReDomain>();
				}
				relist.add(cmsConttitleReDomain);
				cachemap.put(key, relist);
			}
		}
		// Each group is written as a JSON array under its key in the conttitle-menu-tenantCode
		// map.
		for(String key1 : cachemap.keySet()){
			DisUtil.setMap("conttitle-menu-tenantCode", key1, JsonUtil.buildNormalBinder().toJson(cachemap.get(key1)));
		}
	}
    /**
     * Asks the page service to rebuild the menu's page. The request map holds one entry,
     * htmlRelease, whose value is the params map as JSON. htmlcontOpparam is built by string
     * concatenation, e.g. tenant T9 and menu M01 give {"tenantCode":"T9","tginfoMenuCode":"M01"},
     * and the file is named after the menu, M01.html.
     */
    private void updateTitleListHtml(String tenantCode, String tginfoMenuCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("htmldataMenutype", "TG");
        params.put("htmldataMenu", tginfoMenuCode);
        params.put("htmldataCode", "CmsConttitle");
        params.put("tenantCode", tenantCode);
        params.put("htmldataFilename", tginfoMenuCode + ".html");
        params.put("htmlcontOpparam", "{\"tenantCode\":\"" + tenantCode + "\",\"tginfoMenuCode\":\"" + tginfoMenuCode + "\"}");
        Date gmtCreate = this.getSysDate();
        String separator= "/";
        // The folder is /yyyyMM/dd/ of the database time read just above.
        String docPath=separator+ DateUtils.getDateString(gmtCreate, "yyyyMM")+separator+DateUtils.getDateString(gmtCreate, "dd")+separator;
        params.put("htmldataFilepath", docPath);
        map.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(params));
        this.internalInvoke("pfs.htmlcont.sendHtmlcontOpData", map);

    }
    /**
     * Publishes one title: the working picture URLs, order, name and URL are copied into their Now
     * fields, the release time comes from the database, and state becomes 2 before the
     * exactly-one-row update. A null title throws rather than being skipped.
     */
    private void updateRelease(CmsConttitle cmsConttitle) {
        if (null == cmsConttitle) {
            throw new ApiException(SYS_CODE + ".updateRelease.cmsConttitle");
        }
        cmsConttitle.setConttitleReleasetime(this.getSysDate());
        cmsConttitle.setConttitlePicurlNow(cmsConttitle.getConttitlePicurl());
        cmsConttitle.setConttitlePicurl3Now(cmsConttitle.getConttitlePicurl3());
        cmsConttitle.setConttitlePicurl1Now(cmsConttitle.getConttitlePicurl1());
        cmsConttitle.setConttitlePicurl2Now(cmsConttitle.getConttitlePicurl2());
        cmsConttitle.setConttitleOrderNow(cmsConttitle.getConttitleOrder());
        cmsConttitle.setConttitleNameNow(cmsConttitle.getConttitleName());
        cmsConttitle.setConttitleUrlNow(cmsConttitle.getConttitleUrl());
        cmsConttitle.setDataState(2);
        updateConttitleModel(cmsConttitle);
        /** 更新列表信息 **/
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",cmsConttitle.getTenantCode());
        map.put("conttitleCode",cmsConttitle.getConttitleCode());
        map.put("dataState",1);
        // Then releases the title's list rows in state 1; when there are none the method returns
        // here, so the state-2 pass below only runs when at least one state-1 row existed.
        List<CmsContlist> cmsContlistList =queryContlistModelPage(map);
        if(ListUtil.isEmpty(cmsContlistList)){
            //标题修改，内容数据无做变动
            return;
        }
        for(CmsContlist cmsContlist : cmsContlistList) {

            updateListRelease(cmsContlist);
        }

        // This second query runs after the first loop, so it also returns the rows that loop just
        // moved to state 2, and they are released again together with the rows already in state 2.
        map.put("dataState",2);
        List<CmsContlist> cmsContlistList2 =queryContlistModelPage(map);
        if(ListUtil.isEmpty(cmsContlistList2)){
            //标题修改，内容数据无做变动
            return;
        }
        for(CmsContlist cmsContlist : cmsContlistList2) {
            updateListRelease(cmsContlist);

        }
    }

    /**
     * Pass-through to the code-based state change; no release step runs.
     */
    public void updateConttitleStateByCode(String tenantCode, String conttitleCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateConttitleModelByCode(tenantCode, conttitleCode, dataState, oldDataState);

    }

	/**
	 * Edits a title loaded by id. The domain is copied onto the loaded row, then a row that was in
	 * state 2 is set to 1, which overrides the domain's own dataState in that case; otherwise the
	 * state the copy produced is kept. Only the modification time is refreshed before the
	 * exactly-one-row update.
	 */
	public void updateConttitle(CmsConttitleDomain cmsConttitleDomain) throws ApiException {
		String checkStr = checkConttitle(cmsConttitleDomain);
		if(StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".updateConttitle.checkConttitle", checkStr);
		}

        // A missing id gives null here and so the .null ApiException below.
        CmsConttitle oldCmsConttitle = getConttitleModelById(cmsConttitleDomain.getConttitleId());
		if (null == oldCmsConttitle) {
			throw new ApiException(SYS_CODE+".updateConttitle.null", "数据为空");
 	     }
        Integer oldDataState = oldCmsConttitle.getDataState();
        CmsConttitle cmsConttitle =  makeConttitle(cmsConttitleDomain, oldCmsConttitle);
		//修改过，审核状态变为修改未审核
		if(2 == oldDataState.intValue()) {
			int status = 1;
			cmsConttitle.setDataState(status);
		}else {
			//未修改过，审核状态不变
		}
        setConttitleUpdataDefault(cmsConttitle);
        updateConttitleModel(cmsConttitle);
    }

	/**
	 * Returns null both for no row and for a failed read.
	 */
	public CmsConttitle getConttitle(Integer conttitleId) {
        return getConttitleModelById(conttitleId);
    }

    public void deleteConttitle(Integer conttitleId) throws ApiException {
        deleteConttitleModel(conttitleId);
    }

	/**
	 * The same map drives the list query and the count, and only the record count is set on
	 * PageTools; the list is null when the query fails.
	 */
	public QueryResult<CmsConttitle> queryConttitlePage(Map<String, Object> map) {
		List<CmsConttitle> list = queryConttitleModelPage(map);
        QueryResult<CmsConttitle> result = new QueryResult<CmsConttitle>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countConttitle(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	/**
	 * Returns null when nothing matches or the read fails.
	 */
	public CmsConttitle getConttitleByCode(String tenantCode,String conttitleCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("conttitleCode",conttitleCode);
		return getConttitleModelByCode(map);
	}

	/**
	 * Exactly one row must be removed, otherwise ApiException is thrown.
	 */
	public void deleteConttitleByCode(String tenantCode,String conttitleCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("conttitleCode", conttitleCode);
        delConttitleModelByCode(map);
	}


	/**
	 * Removes every title of the tenant's menu and accepts zero; the menu's list rows are removed
	 * separately by deleteConttitlelistByTginfoMenuCode.
	 */
	public void deleteConttitleByTginfoMenuCode(String tenantCode, String tginfoMenuCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tginfoMenuCode", tginfoMenuCode);
		delConttitleModelByTginfoMenuCode(map);
	}

    /**
     * Removes the list rows of the tenant's menu; any count, including zero, is accepted.
     */
    public void deleteConttitlelistByTginfoMenuCode(String tenantCode, String tginfoMenuCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tginfoMenuCode", tginfoMenuCode);
        delConttitlelistModelByTginfoMenuCode(map);
    }
	/**
	 * Validates, builds with defaults, inserts one list row and returns its code, which is
	 * generated when the domain had none.
	 */
	public String saveContlist(CmsContlistDomain cmsContlistDomain) throws ApiException {
		CmsContlist cmsContlist = createCmsContlist(cmsContlistDomain);
        saveContlistModel(cmsContlist);

        return cmsContlist.getContlistCode();
    }

    /**
     * Skips validation; only the defaults are applied before the insert.
     */
    public String saveContlistMode(CmsContlist cmsContlist) throws ApiException {

        setContlistDefault(cmsContlist);
        saveContlistModel(cmsContlist);

        return cmsContlist.getContlistCode();
    }
    /**
     * Delegates to updateConttitleOrderModel, which looks up and reorders a list row by code.
     */
    @Override
	public void updateContlistOrder(String contlistOrder, String contlistCode, String tenantCode) throws ApiException {
		updateConttitleOrderModel(contlistOrder,contlistCode,tenantCode);

	}
	/**
	 * Every row is validated and built before one batch insert; returns the last row's code, or
	 * null for null or empty input. saveList calls this for a title's children.
	 */
	public String saveContlistBatch(List<CmsContlistDomain> cmsContlistDomainList) throws ApiException {
        if(null == cmsContlistDomainList || cmsContlistDomainList.isEmpty()){
            return null;
        }
        List<CmsContlist> cmsContlistList = new ArrayList<CmsContlist>();
		String code = "";
		for(CmsContlistDomain CmsContlistDomain : cmsContlistDomainList){
			CmsContlist CmsContlist = createCmsContlist(CmsContlistDomain);
			code = CmsContlist.getContlistCode();
			cmsContlistList.add(CmsContlist);
		}
        saveContlistBatchModel(cmsContlistList);
    	return code;
    }

    /**
     * Changes a list row's state by id; when the new state is 2 the row is read again and
     * released, copying its working fields into the Now fields. The release sets state 2 again in
     * a second update, so the row must still exist or updateListRelease throws.
     */
    public void updateContlistState(Integer contlistId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateContlistModel(contlistId, dataState, oldDataState);
        if(2 == dataState.intValue()){
            /** 最后操作步骤**/
            /** 设置模型库信息 **/
            CmsContlist cmsContlist = getContlist(contlistId);
            updateListRelease(cmsContlist);

        }
    }
    /**
     * List-row version of updateRelease: prices, picture URLs, order, name and URL go into their
     * Now fields, the release time comes from the database and state is set to 2 before an
     * exactly-one-row update. Null input throws.
     */
    private void updateListRelease(CmsContlist cmsContlist){
        if (null == cmsContlist) {
            throw new ApiException(SYS_CODE + ".updateListRelease.cmsContlist");
        }
        cmsContlist.setContlistReleasetime(this.getSysDate());
        cmsContlist.setContlistPriceNow(cmsContlist.getContlistPrice());
        cmsContlist.setContlistPrice1Now(cmsContlist.getContlistPrice1());
        cmsContlist.setContlistPrice2Now(cmsContlist.getContlistPrice2());
        cmsContlist.setContlistPicurlNow(cmsContlist.getContlistPicurl());
        cmsContlist.setContlistPicurl3Now(cmsContlist.getContlistPicurl3());
        cmsContlist.setContlistPicurl1Now(cmsContlist.getContlistPicurl1());
        cmsContlist.setContlistPicurl2Now(cmsContlist.getContlistPicurl2());
        cmsContlist.setContlistOrderNow(cmsContlist.getContlistOrder());
        cmsContlist.setContlistNameNow(cmsContlist.getContlistName());
        cmsContlist.setContlistUrlNow(cmsContlist.getContlistUrl());
        cmsContlist.setDataState(2);
        updateContlistModel(cmsContlist);
    }
    /**
     * Page request for one title. Unlike updateTitleListHtml, htmlcontOpparam is the whole title
     * as JSON and the folder is /yyyyMM/dd/ of conttitleReleasetime as held on the object.
     */
    public void updateTitleReleaseHtml(CmsConttitle cmsConttitle) {
        Map<String,Object> map=new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("htmldataMenutype","TG" );
        params.put("htmldataMenu",cmsConttitle.getTginfoMenuCode());
        params.put("htmldataCode","CmsConttitle");
        params.put("tenantCode",cmsConttitle.getTenantCode());
        params.put("htmldataFilename",cmsConttitle.getTginfoMenuCode()+".html");
        params.put("htmlcontOpparam", JsonUtil.buildNormalBinder().toJson(cmsConttitle));
        Date gmtCreate = cmsConttitle.getConttitleReleasetime();
        String separator= "/";
        String docPath=separator+ DateUtils.getDateString(gmtCreate, "yyyyMM")+separator+DateUtils.getDateString(gmtCreate, "dd")+separator;
        params.put("htmldataFilepath", docPath);
        map.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(params));
        this.internalInvoke("pfs.htmlcont.sendHtmlcontOpData", map);
    }
   /**
    * Same request built from a list row: htmldataCode is CmsContlist, the row itself is serialized
    * as htmlcontOpparam, and the folder comes from contlistReleasetime.
    */
   public void updateListReleaseHtml(CmsContlist cmsContlist) {
       Map<String,Object> map=new HashMap<String, Object>();
       Map<String, Object> params = new HashMap<String, Object>();
       params.put("htmldataMenutype","TG" );
       params.put("htmldataMenu",cmsContlist.getTginfoMenuCode());
       params.put("htmldataCode","CmsContlist");
       params.put("tenantCode", cmsContlist.getTenantCode());
       params.put("htmldataFilename",cmsContlist.getTginfoMenuCode()+".html");
       params.put("htmlcontOpparam", JsonUtil.buildNormalBinder().toJson(cmsContlist));
       Date gmtCreate = cmsContlist.getContlistReleasetime();
       String separator= "/";
       String docPath=separator+ DateUtils.getDateString(gmtCreate, "yyyyMM")+separator+DateUtils.getDateString(gmtCreate, "dd")+separator;
       params.put("htmldataFilepath", docPath);
       map.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(params));
       this.internalInvoke("pfs.htmlcont.sendHtmlcontOpData", map);
   }
    /**
     * Code-based state change; a new state of 2 triggers a re-read by tenant and code and a
     * release.
     */
    public void updateContlistStateByCode(String tenantCode, String contlistCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateContlistModelByCode(tenantCode, contlistCode, dataState, oldDataState);
        if(2 == dataState.intValue()){
            /** 最后操作步骤**/
            /** 设置模型库信息 **/
            CmsContlist cmsContlist = getContlistByCode(tenantCode, contlistCode);
            updateListRelease(cmsContlist);

        }
    }
	/**
	 * Edit path for list rows with the same rule as titles: a row in state 2 falls back to state 1
	 * after the overlay, other states keep what the copy produced, and only the modification time
	 * is refreshed.
	 */
	public void updateContlist(CmsContlistDomain cmsContlistDomain) throws ApiException {
		String checkStr = checkContlist(cmsContlistDomain);
		if(StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".updateContlist.checkContlist", checkStr);
		}

        CmsContlist oldCmsContlist = getContlistModelById(cmsContlistDomain.getContlistId());
		if (null == oldCmsContlist) {
			throw new ApiException(SYS_CODE+".updateContlist.null", "数据为空");
 	     }
        Integer oldDataState = oldCmsContlist.getDataState();
        CmsContlist cmsContlist =  makeContlist(cmsContlistDomain, oldCmsContlist);
        //修改过，审核状态变为修改未审核
        if(2 == oldDataState.intValue()) {
            int status = 1;
            cmsContlist.setDataState(status);
        }else {
            //未修改过，审核状态不变
        }
        setContlistUpdataDefault(cmsContlist);
        logger.error("updateContlist", JsonUtil.buildNormalBinder().toJson(cmsContlist));
        updateContlistModel(cmsContlist);
    }

	/**
	 * Null for no row or a failed read.
	 */
	public CmsContlist getContlist(Integer contlistId) {
        return getContlistModelById(contlistId);
    }

    public void deleteContlist(Integer contlistId) throws ApiException {
        deleteContlistModel(contlistId);
    }

	/**
	 * Same map for list and count; only the record count is filled in.
	 */
	public QueryResult<CmsContlist> queryContlistPage(Map<String, Object> map) {
		List<CmsContlist> list = queryContlistModelPage(map);
        QueryResult<CmsContlist> result = new QueryResult<CmsContlist>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countContlist(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	/**
	 * Null when absent or on failure.
	 */
	public CmsContlist getContlistByCode(String tenantCode,String contlistCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contlistCode",contlistCode);
		return getContlistModelByCode(map);
	}

	/**
	 * Exactly one row must be removed, otherwise ApiException is thrown.
	 */
	public void deleteContlistByCode(String tenantCode,String contlistCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("contlistCode", contlistCode);
        delContlistModelByCode(map);
	}

	/**
	 * Loads a title by tenant and code whatever its state and attaches its state-2 list rows via
	 * makeTitle; null when no title matches.
	 */
	public CmsConttitleReDomain getConttitleReDomainByCode(String tenantCode ,String conttitleCode) throws ApiException {

        CmsConttitle cmsConttitle = this.getConttitleByCode(tenantCode, conttitleCode);
        if (null == cmsConttitle) {
            return null;
        }
        return makeTitle(cmsConttitle);
    }

    /**
     * Returns the released (state 2) titles of a tenant's menu in CONTTITLE_ORDER, each with its
     * released list rows. A blank tenant or menu and an empty result both return null, not an
     * empty list.
     */
    public List<CmsConttitleReDomain> queryConttitleReDomainByCode(String tenantCode, String tginfoMenuCode) throws ApiException {
        if(StringUtils.isBlank(tginfoMenuCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tginfoMenuCode", tginfoMenuCode);
        map.put("dataState",2);
        map.put("order",true);
        map.put("orderStr","CONTTITLE_ORDER asc");
        List<CmsConttitle> list = queryConttitleModelPage(map);
        if(ListUtil.isEmpty(list)){
            return null;
        }
        List<CmsConttitleReDomain> reList = new ArrayList<CmsConttitleReDomain>();
        for(CmsConttitle cmsConttitle : list){
            CmsConttitleReDomain cmsConttitleReDomain = makeTitle(cmsConttitle);
            if(null != cmsConttitleReDomain){
                reList.add(cmsConttitleReDomain);
            }
        }
        return reList;
    }

    /**
     * Builds a title return domain plus its state-2 list rows in CONTLIST_ORDER. A copy failure is
     * logged and the partly filled object is still returned, so any non-null input gives a
     * non-null result. A title with no released rows is logged at error level and left without a
     * list.
     */
    private CmsConttitleReDomain makeTitle(CmsConttitle cmsConttitle) {
        if (null == cmsConttitle) {
            return null;
        }
        CmsConttitleReDomain cmsConttitleReDomain = new CmsConttitleReDomain();
        try {
            BeanUtils.copyAllPropertys(cmsConttitleReDomain, cmsConttitle);
        } catch (Exception e) {
            logger.error("cms.CmsConttitleServiceImpl.makeTitle.null", e);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",cmsConttitle.getTenantCode());
        map.put("conttitleCode",cmsConttitle.getConttitleCode());
        map.put("dataState",2);
        map.put("order",true);
        map.put("orderStr","CONTLIST_ORDER asc");
        List<CmsContlist> cmsContlistList = queryContlistModelPage(map);
        if(ListUtil.isEmpty(cmsContlistList)){
            logger.error("cms.CmsConttitleServiceImpl.makeTitle.null", map);
        }else {
            cmsConttitleReDomain.setCmsContlistReDomainList(makeListReDomain(cmsContlistList));
        }

        return cmsConttitleReDomain;
    }

    /**
     * Maps each row through makeReDomain and drops null results; empty input gives null.
     */
    private List<CmsContlistReDomain> makeListReDomain(List<CmsContlist> cmsContlistList) {
        if(ListUtil.isEmpty(cmsContlistList)){
            return null;
        }
        List<CmsContlistReDomain> list = new ArrayList<CmsContlistReDomain>();
        for (CmsContlist cmsContlist : cmsContlistList){
            CmsContlistReDomain cmsContlistReDomain = makeReDomain(cmsContlist);
            if(null != cmsContlistReDomain){
                list.add(cmsContlistReDomain);
            }
        }
            return list;
    }

    /**
     * Like makeCmsContlistReDomain, but on a copy failure it logs and returns the partly filled
     * object instead of null.
     */
    private CmsContlistReDomain makeReDomain(CmsContlist cmsContlist) {
        if (null == cmsContlist) {
            return null;
        }
        CmsContlistReDomain cmsContlistReDomain = new CmsContlistReDomain();
        try {
            BeanUtils.copyAllPropertys(cmsContlistReDomain, cmsContlist);
        } catch (Exception e) {
            logger.error("cms.CmsConttitleServiceImpl.makeReDomain.null", e);
        }
        return cmsContlistReDomain;

    }
	/**
	 * Copies every title of tenant "00000000" into tenantCode, then releases each menu touched. A
	 * source title whose code already exists in the target tenant is overlaid onto that row;
	 * otherwise the source object itself is inserted with its id cleared and its tenant replaced.
	 * Its list rows follow through saveContlistInit. A blank tenantCode or no source titles ends
	 * the call early, and menus are collected first so each distinct menu is released once after
	 * all copies.
	 */
	public void saveConttitleInit(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode","00000000");
		List<CmsConttitle> cmsConttitleList = queryConttitleModelPage(parammap);
		if(ListUtil.isEmpty(cmsConttitleList)){
			return;
		}
		Map<String, String> menuOcodeMap = new HashMap<String, String>();
		for(CmsConttitle cmsConttitle :cmsConttitleList){
			CmsConttitle oldCmsConttitle = getConttitleByCode(tenantCode,cmsConttitle.getConttitleCode());
			String menuOcode = cmsConttitle.getTginfoMenuCode();
			if(StringUtils.isNotBlank(menuOcode)){
				// The map works as a set, so a menu shared by many titles appears once.
				menuOcodeMap.put(menuOcode,menuOcode);
			}
			if(null == oldCmsConttitle){
				// The id is cleared and the tenant swapped before the insert; no defaults run, so
				// state, times and code come from the source row.
				cmsConttitle.setConttitleId(null);
				cmsConttitle.setTenantCode(tenantCode);
				saveConttitleModel(cmsConttitle);
			}else{
				// Every field is copied from the source, so the target's id is saved first and
				// restored after with the tenant; a copy exception is dropped and the update goes
				// ahead with whatever was copied.
				Integer	conttitleId =oldCmsConttitle.getConttitleId();
				try {
					BeanUtils.copyAllPropertys(oldCmsConttitle,cmsConttitle);
				}catch (Exception e){
				}
				oldCmsConttitle.setTenantCode(tenantCode);
				oldCmsConttitle.setConttitleId(conttitleId);
				updateConttitleModel(oldCmsConttitle);
			}
			// The source title's code equals the target's, since the lookup above matched by that
			// code.
			saveContlistInit(tenantCode,cmsConttitle.getConttitleCode());
		}
		if(MapUtil.isEmpty(menuOcodeMap)){
			return;
		}
		// Each menu is released with updateConttitleTreleaseByCode, which publishes every state-1
		// or state-2 title of that tenant's menu, copied or not.
		for(String key : menuOcodeMap.keySet()){
			this.updateConttitleTreleaseByCode(tenantCode,key);
		}
	}

    /**
     * Channel-scoped version of updateConttitleTreleaseByCode: titles are also filtered by
     * channel, both state lists are read before updating, and after the release the cache entry
     * for this tenant, menu and channel is rewritten before the page request. With no rows in
     * state 1 or 2 it returns before touching cache or page.
     */
    private void updateConttitleTreleaseByCodeByChannel(String tenantCode, String channelCode, String tginfoMenuCode) throws ApiException {
        //判断是否需要更新
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        map.put("tginfoMenuCode", tginfoMenuCode);
        map.put("dataState", 1);
        List<CmsConttitle> list = queryConttitleModelPage(map);
        map.put("dataState", 2);
        List<CmsConttitle> list2 = queryConttitleModelPage(map);
        if(ListUtil.isEmpty(list) && ListUtil.isEmpty(list2)){
            //都木有数据无法更新
            return;
        }else{
            /** 更新审核状态**/
            if(ListUtil.isNotEmpty(list)){
                for(CmsConttitle t : list){
                    updateRelease(t);
                }
            }
            if(ListUtil.isNotEmpty(list2)){
                for(CmsConttitle t : list2){
                    updateRelease(t);
                }
            }
        }
        /** 更新缓存，格式：menu-code （tginfo菜单编码+-+tenant商家编码+channelCode渠道c） **/
        List<CmsConttitleReDomain> relist = queryConttitleReDomainByChannel(tenantCode, channelCode, tginfoMenuCode);
        // Key order is tginfoMenuCode, tenantCode, channelCode joined by "-", e.g. "M01-T9-C2";
        // loadcache uses the same layout, so changing one without the other splits the cache. The
        // value is the list of released titles of that tenant, menu and channel, and is
        // serialized as JSON null when there are none.
        DisUtil.setMap("conttitle-menu-tenantCode", tginfoMenuCode + "-" + tenantCode + "-" + channelCode, JsonUtil.buildNormalBinder().toJson(relist));

        /**更新静态页面**/
        updateTitleListHtmlByChannel(tenantCode, channelCode, tginfoMenuCode);
    }

    /**
     * Same as queryConttitleReDomainByCode with a channel filter and no blank checks; returns null
     * when no state-2 title matches, and that null is what the cache entry then holds.
     */
    private List<CmsConttitleReDomain> queryConttitleReDomainByChannel(String tenantCode, String channelCode, String tginfoMenuCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        map.put("tginfoMenuCode", tginfoMenuCode);
        map.put("dataState",2);
        map.put("order",true);
        map.put("orderStr","CONTTITLE_ORDER asc");
        List<CmsConttitle> list = queryConttitleModelPage(map);
        if(ListUtil.isEmpty(list)){
            return null;
        }
        List<CmsConttitleReDomain> reList = new ArrayList<CmsConttitleReDomain>();
        for(CmsConttitle cmsConttitle : list){
            CmsConttitleReDomain cmsConttitleReDomain = makeTitle(cmsConttitle);
            if(null != cmsConttitleReDomain){
                reList.add(cmsConttitleReDomain);
            }
        }
        return reList;
    }

    /**
     * Channel variant of updateTitleListHtml; channelCode is added to params and to the
     * concatenated htmlcontOpparam, e.g.
     * {"tenantCode":"T9","tginfoMenuCode":"M01","channelCode":"C2"}.
     */
    private void updateTitleListHtmlByChannel(String tenantCode, String channelCode, String tginfoMenuCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("htmldataMenutype", "TG");
        params.put("htmldataMenu", tginfoMenuCode);
        params.put("htmldataCode", "CmsConttitle");
        params.put("tenantCode", tenantCode);
        params.put("channelCode", channelCode);
        params.put("htmldataFilename", tginfoMenuCode + ".html");
        params.put("htmlcontOpparam", "{\"tenantCode\":\"" + tenantCode + "\",\"tginfoMenuCode\":\"" + tginfoMenuCode + "\",\"channelCode\":\"" + channelCode + "\"}");
        Date gmtCreate = this.getSysDate();
        String separator= "/";
        String docPath=separator+ DateUtils.getDateString(gmtCreate, "yyyyMM")+separator+DateUtils.getDateString(gmtCreate, "dd")+separator;
        params.put("htmldataFilepath", docPath);
        map.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(params));
        this.internalInvoke("pfs.htmlcont.sendHtmlcontOpData", map);

    }

    /**
     * Channel version of saveConttitleInit: copies the titles of tenant "00000000" into the
     * tenant, stamping member and channel fields on each copy, copies their list rows, then
     * releases each menu for this channel, which also rewrites its cache entry. A missing tenant
     * or channel returns before any database work.
     */
    @Override
    public void saveConttitleByChannelInit(Map<String, Object> param) {
        logger.info(SYS_CODE + ".saveConttitleByChannelInit param：", param);
        // String.valueOf turns a missing key into the text "null"; a missing tenant or channel is
        // kept null so the blank checks below catch it.
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        String channelCode = null == param.get("channelCode") ? null : String.valueOf(param.get("channelCode"));
        // Unlike tenant and channel, these three are stored on every copied row even when their
        // keys are absent.
        String channelName = String.valueOf(param.get("channelName"));
        String memberCode = String.valueOf(param.get("memberCode"));
        String memberName = String.valueOf(param.get("memberName"));
        if(StringUtils.isBlank(tenantCode)){
            return;
        }
        if(StringUtils.isBlank(channelCode)){
            return;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode","00000000");
        List<CmsConttitle> cmsConttitleList = queryConttitleModelPage(parammap);
        if(ListUtil.isEmpty(cmsConttitleList)){
            return;
        }
        Map<String, String> menuOcodeMap = new HashMap<String, String>();
        for(CmsConttitle cmsConttitle :cmsConttitleList){
            CmsConttitle oldCmsConttitle = getConttitleByCode(tenantCode,cmsConttitle.getConttitleCode());
            String menuOcode = cmsConttitle.getTginfoMenuCode();
            if(StringUtils.isNotBlank(menuOcode)){
                menuOcodeMap.put(menuOcode,menuOcode);
            }
            // New copies get the target tenant, the channel and the member values, and no
            // defaults, so state and times come from the source.
            if(null == oldCmsConttitle){
                cmsConttitle.setConttitleId(null);
                cmsConttitle.setTenantCode(tenantCode);

				//更新渠道信息
				cmsConttitle.setMemberCode(memberCode);
				cmsConttitle.setMemberName(memberName);
				cmsConttitle.setChannelCode(channelCode);
				cmsConttitle.setChannelName(channelName);

                saveConttitleModel(cmsConttitle);
            }else{
                // The id is kept across the full overlay and restored, then tenant, member and
                // channel fields are set from the request, replacing the source's values.
                Integer	conttitleId =oldCmsConttitle.getConttitleId();
                try {
                    BeanUtils.copyAllPropertys(oldCmsConttitle,cmsConttitle);
                }catch (Exception e){
                }
                oldCmsConttitle.setTenantCode(tenantCode);
                oldCmsConttitle.setConttitleId(conttitleId);

                //更新渠道信息
                oldCmsConttitle.setMemberCode(memberCode);
                oldCmsConttitle.setMemberName(memberName);
                oldCmsConttitle.setChannelCode(channelCode);
                oldCmsConttitle.setChannelName(channelName);

                updateConttitleModel(oldCmsConttitle);
            }
            // Passes the raw param so the list copies pick up member code and name, but not the
            // channel.
            saveContlistByChannelInit(tenantCode,cmsConttitle.getConttitleCode(), param);
        }
        if(MapUtil.isEmpty(menuOcodeMap)){
            return;
        }
        for(String key : menuOcodeMap.keySet()){
            this.updateConttitleTreleaseByCodeByChannel(tenantCode, channelCode, key);
        }
    }

    /**
     * An empty map is rejected with an ApiException here; the helper alone would just return.
     */
    @Override
    public void updateConttitleByConttitleId(Map<String, Object> map) throws ApiException {
        if(MapUtil.isEmpty(map)){
            throw new ApiException(SYS_CODE + ".updateConttitleByConttitleId.map");
        }
        updateConttitleById(map);

    }

    /**
     * Runs updateConttitleById on the list mapper with the caller's map; zero affected rows
     * throws, any positive count passes.
     */
    private void updateConttitleById(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int num = 0;
        try {
            num = this.cmsContlistMapper.updateConttitleById(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateConttitleModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateConttitleModelByCode.null");
        }
        return ;
    }

    /**
     * Copies the list rows of tenant "00000000" under one title code into tenantCode. Rows are
     * matched in the target by list code; missing ones are inserted with the id cleared, existing
     * ones are overlaid with id and tenant restored, and copy errors are dropped as in
     * saveConttitleInit.
     */
    private void saveContlistInit(String tenantCode,String conttitleCode) {
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode","00000000");
		parammap.put("conttitleCode",conttitleCode);
		List<CmsContlist> cmsContlistList = queryContlistModelPage(parammap);
		if(ListUtil.isEmpty(cmsContlistList)){
			return;
		}
		for(CmsContlist cmsContlist :cmsContlistList){
			CmsContlist oldCmsContlist = getContlistByCode(tenantCode,cmsContlist.getContlistCode());
			if(null == oldCmsContlist){
				cmsContlist.setContlistId(null);
				cmsContlist.setTenantCode(tenantCode);
				saveContlistModel(cmsContlist);
			}else{
				Integer	contlistId =oldCmsContlist.getContlistId();
				try {
					BeanUtils.copyAllPropertys(oldCmsContlist,cmsContlist);
				}catch (Exception e){
				}
				oldCmsContlist.setTenantCode(tenantCode);
				oldCmsContlist.setContlistId(contlistId);
				updateContlistModel(oldCmsContlist);
			}
		}
	}

    /**
     * Same copy as saveContlistInit, with member code and name from param stamped on each row, new
     * or existing; an absent key becomes the text "null" through String.valueOf.
     */
    private void saveContlistByChannelInit(String tenantCode, String conttitleCode, Map<String, Object> param) {
        String memberCode = String.valueOf(param.get("memberCode"));
        String memberName = String.valueOf(param.get("memberName"));

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode" ,"00000000");
        parammap.put("conttitleCode",conttitleCode);
        List<CmsContlist> cmsContlistList = queryContlistModelPage(parammap);
        if(ListUtil.isEmpty(cmsContlistList)){
            return;
        }
        for(CmsContlist cmsContlist :cmsContlistList){
            CmsContlist oldCmsContlist = getContlistByCode(tenantCode,cmsContlist.getContlistCode());
            if(null == oldCmsContlist){
                cmsContlist.setContlistId(null);
                cmsContlist.setTenantCode(tenantCode);

                //更新渠道信息
                cmsContlist.setMemberCode(memberCode);
                cmsContlist.setMemberName(memberName);

                saveContlistModel(cmsContlist);
            }else{
                Integer	contlistId =oldCmsContlist.getContlistId();
                try {
                    BeanUtils.copyAllPropertys(oldCmsContlist,cmsContlist);
                }catch (Exception e){
                }
                oldCmsContlist.setTenantCode(tenantCode);
                oldCmsContlist.setContlistId(contlistId);

                //更新渠道信息
                oldCmsContlist.setMemberCode(memberCode);
                oldCmsContlist.setMemberName(memberName);

                updateContlistModel(oldCmsContlist);
            }
        }
    }

}

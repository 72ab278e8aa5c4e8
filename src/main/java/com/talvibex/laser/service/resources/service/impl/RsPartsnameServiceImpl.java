/*
 * Manages part-name records on top of RsPartsnameMapper. Public methods check or default their
 * input, copy domain objects into RsPartsname models and hand each database step to a private
 * helper that wraps one mapper call. Single-row reads and the time lookup log failures and return
 * null, while writes, queries and counts wrap failures in ApiException coded as SYS_CODE plus a
 * method suffix. The mapper must be injected through its setter before any call, because each
 * database step uses it without a null check.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsPartsnameMapper;
import com.talvibex.laser.service.resources.domain.RsPartsnameDomain;
import com.talvibex.laser.service.resources.model.RsPartsname;
import com.talvibex.laser.service.resources.service.RsPartsnameService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部件名称
 */
public class RsPartsnameServiceImpl extends BaseServiceImpl implements RsPartsnameService {
    /**
     * Prefix for log entries and error codes; for example, a failed insert raises the code
     * rs.RsPartsnameServiceImpl.savePartsnameModel.ex.
     */
    public static final String SYS_CODE = "rs.RsPartsnameServiceImpl";

    private RsPartsnameMapper rsPartsnameMapper;

    public void setRsPartsnameMapper(RsPartsnameMapper rsPartsnameMapper) {
        this.rsPartsnameMapper = rsPartsnameMapper;
    }
    /**
     * Takes the current time from the database through the mapper, not from the JVM clock. On
     * failure it logs and returns null, so callers can end up storing null timestamps.
     */
    private Date getSysDate() {
        try{
            return this.rsPartsnameMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * @return 返回错误串
     */
    private String checkPartsname(RsPartsnameDomain rsPartsnameDomain) {
        // Only a null domain is rejected. Any other domain yields the empty string, which callers
        // accept because they test with isNotBlank.
        if (null == rsPartsnameDomain) {
            return "参数为空";
        }
        String re = "";

        return re;
    }

    /**
     * Fills unset fields before an insert. dataState becomes 0 and gmtCreate gets the database
     * time only when they are null, while gmtModified is always overwritten. A blank partsnameCode
     * is replaced with a UUID string.
     */
    private void setPartsnameDefault(RsPartsname rsPartsname) {
        if (null == rsPartsname) {
            return;
        }
        if (null == rsPartsname.getDataState()) {
            rsPartsname.setDataState(0);
        }
        if (null == rsPartsname.getGmtCreate()) {
            rsPartsname.setGmtCreate(getSysDate());
        }
        rsPartsname.setGmtModified(getSysDate());
        if(StringUtils.isBlank(rsPartsname.getPartsnameCode())){
            rsPartsname.setPartsnameCode(createUUIDString());
        }


    }

    /**
     * Returns the mapper's highest code, or 0 when the query throws, so a failure looks the same
     * as an empty table.
     */
    private int getPartsnameMaxCode() {
        int code=0;
        try{
            return this.rsPartsnameMapper.getMaxCode();
        }catch (Exception e) {
        	this.logger.error(SYS_CODE+".getPartsnameMaxCode", e);
            return code;
        }
    }

    private void setPartsnameUpdataDefault(RsPartsname rsPartsname) {
        if (null == rsPartsname) {
            return;
        }
        rsPartsname.setGmtModified(getSysDate());

    }

    /**
     * A null model is skipped silently, and any insert failure is rethrown as an ApiException.
     */
    private void savePartsnameModel(RsPartsname rsPartsname) throws ApiException {
        if (null == rsPartsname) {
            return;
        }
        try {
            rsPartsnameMapper.insert(rsPartsname);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePartsnameModel.ex", e);
        }
    }

    /**
     * A null id and a query failure both yield null, so getPartsname cannot tell a missing row
     * from an error.
     */
    private RsPartsname getPartsnameModelById(Integer partsnameId) {
        if (null == partsnameId) {
            return null;
        }
        try {
            return rsPartsnameMapper.selectByPrimaryKey(partsnameId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPartsnameModelById", e);
            return null;
        }
    }
    
    /**
     * A null or empty criteria map returns null without querying.
     */
    public RsPartsname getPartsnameModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
    	try {
            return rsPartsnameMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPartsnameModelByCode", e);
            return null;
        }
    }
    
    public void delPartsnameModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return ;
        }
    	int num=0;
    	try {
            num= rsPartsnameMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPartsnameModelByCode.ex", e);
        }
        // Exactly one row must be removed. For example, a code matching no row (num 0) or two rows
        // (num 2) raises the .num error.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delPartsnameModelByCode.num");
        }
    }

    private void deletePartsnameModel(Integer partsnameId) throws ApiException {
        if (null == partsnameId) {
            return;
        }
        int num=0;
        try {
            num= rsPartsnameMapper.deleteByPrimaryKey(partsnameId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePartsnameModel.ex", e);
        }
        // The same one-row rule as the delete by code applies to deletes by primary key.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deletePartsnameModel.num");
        }
    }

    private void updatePartsnameModel(RsPartsname rsPartsname) throws ApiException {
        if (null == rsPartsname) {
            return;
        }
        try {
            // The affected row count is not checked here, unlike the delete and state-change
            // helpers.
            rsPartsnameMapper.updateByPrimaryKeySelective(rsPartsname);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePartsnameModel.ex", e); 
        }
    }

    /**
     * Sends partsnameId, dataState and oldDataState to the mapper in one map. A null partsnameId
     * or dataState skips the call, while a null oldDataState is still passed.
     */
    private void updateStatePartsnameModel(Integer partsnameId,
                                           Integer dataState, Integer oldDataState) throws ApiException {
        if (null == partsnameId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("partsnameId", partsnameId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try {
            num = rsPartsnameMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePartsnameModel.ex", e);
        }
        // Zero affected rows raises the .null error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePartsnameModel.null");  
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * Update passes the stored row here so the domain values overlay it, and a copy failure is
     * both logged and raised.
     */
    private RsPartsname makePartsname(RsPartsnameDomain rsPartsnameDomain, RsPartsname rsPartsname) {
        if (null == rsPartsnameDomain) {
            return null;
        }
        if (null == rsPartsname) {
            rsPartsname = new RsPartsname();
        }
        try {
            BeanUtils.copyAllPropertys(rsPartsname, rsPartsnameDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePartsname", e);
            throw new ApiException(SYS_CODE+".makePartsname.ex", e);
        }
        return rsPartsname;
    }

    /**
     * The parameter map goes to the mapper unchanged, so any filter or paging keys must already be
     * in it.
     */
    private List<RsPartsname> queryPartsnameModelPage(Map<String, Object> parammap) {
        try {
            return rsPartsnameMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPartsnameModel", e);
            // A query failure is raised as an error.
            throw new ApiException(SYS_CODE+".queryPartsnameModel.ex", e);
        }
    }

    private int countPartsname(Map<String, Object> parammap) {
       int re=0;
        try {
            re=rsPartsnameMapper.count(parammap);
        } catch (Exception e) {
            // A count failure is logged and raised as an error.
            this.logger.error(SYS_CODE+".countPartsname", e);
            throw new ApiException(SYS_CODE+".countPartsname.ex", e);
           
        }
        return re;
    }

    @Override
    public void savePartsname(RsPartsnameDomain rsPartsnameDomain) throws ApiException {
        String reStr = "";
        reStr = checkPartsname(rsPartsnameDomain);
        if (StringUtils.isNotBlank(reStr)) {
            throw new ApiException(SYS_CODE+".savePartsname.checkPartsname", reStr);
        }
        RsPartsname rsPartsname = null;
        // A failed property copy raises an error, so savePartsname does not return normally
        // without saving anything.
        rsPartsname = makePartsname(rsPartsnameDomain, null);
        // Defaults are applied after the copy, so values the caller supplied for dataState,
        // gmtCreate or partsnameCode are kept.
        setPartsnameDefault(rsPartsname);
        savePartsnameModel(rsPartsname);
    }

    @Override
    public void updatePartsnameState(Integer partsnameId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePartsnameModel(partsnameId, dataState, oldDataState);
    }

    @Override
    public void updatePartsname(RsPartsnameDomain rsPartsnameDomain) throws ApiException {
         String msg = checkPartsname(rsPartsnameDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updatePartsname.checkPartsname", msg);
        }
        // checkPartsname has already thrown for a null domain, so reading its id here cannot hit
        // null.
        RsPartsname oldRsPartsname = getPartsnameModelById(rsPartsnameDomain.getPartsnameId());
        if(null == oldRsPartsname)
            throw new ApiException(SYS_CODE+".updatePartsname.null", "数据为空");
        // The loaded row is the copy target, so the model passed to the update holds the stored
        // values overlaid by the domain's copied properties.
        RsPartsname rsPartsname = makePartsname(rsPartsnameDomain,oldRsPartsname);
        // Only gmtModified is refreshed on update. dataState, gmtCreate and the code keep whatever
        // the copy left.
        setPartsnameUpdataDefault(rsPartsname);
        updatePartsnameModel(rsPartsname);
    }

    @Override
    public RsPartsname getPartsname(Integer partsnameId) {
        return getPartsnameModelById(partsnameId);
    }

    @Override
    public void deletePartsname(Integer partsnameId) throws ApiException {
        deletePartsnameModel(partsnameId);
    }

    @Override
    public QueryResult<RsPartsname> queryPartsnamePage(Map<String, Object> parammap) {
        List<RsPartsname> list = queryPartsnameModelPage(parammap);
        QueryResult<RsPartsname> result = new QueryResult<RsPartsname>();
        PageTools pt = new PageTools();

        pt.setRecordCount(countPartsname(parammap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    
	/**
	 * 根据编码查询部件名称对象
	 **/
	@Override
	public RsPartsname getPartsnameByCode(Map<String, Object> params) {
		// Returns null for a null or empty map, or when the lookup fails.
		return getPartsnameModelByCode( params);
	}

	/**
	 * 根据编码删除部件名称对象
	 **/
	@Override
	public void delPartsnameByCode(Map<String, Object> params)  throws ApiException {
		// Raises an ApiException unless exactly one row matches the given map, but does nothing
		// for a null or empty map.
		delPartsnameModelByCode(params);
	}
}

/*
 * Implements QualifyService by turning incoming domain objects into stored QmQualify and
 * QmQualifyApply rows through two setter-injected mappers. Each record kind has its own mirrored
 * set of private helpers. A save runs check, domain-to-model copy, default filling (state,
 * timestamps, generated code) and insert. An update loads the stored row, copies the domain onto
 * it, refreshes the modified time and writes it back. Read helpers log failures and return null or
 * zero, while write helpers wrap failures in ApiException codes built from SYS_CODE. Both setters
 * must be called before the service methods use the mappers.
 */
package com.talvibex.laser.service.qualify.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.qualify.dao.QmQualifyApplyMapper;
import com.talvibex.laser.service.qualify.dao.QmQualifyMapper;
import com.talvibex.laser.service.qualify.domain.QmQualifyApplyDomain;
import com.talvibex.laser.service.qualify.domain.QmQualifyDomain;
import com.talvibex.laser.service.qualify.model.QmQualify;
import com.talvibex.laser.service.qualify.model.QmQualifyApply;
import com.talvibex.laser.service.qualify.service.QualifyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualifyServiceImpl extends BaseServiceImpl implements QualifyService {
	/**
	 * Prefix for log keys and ApiException codes. Each use appends the method name and, for write
	 * failures, a suffix: .ex marks a mapper exception, .num a wrong delete count and .null a
	 * missing row or zero updated rows.
	 */
	public static final String SYS_CODE = "qm.QUALIFY.QualifyServiceImpl";

    /**
     * Serves qualification rows and also supplies the database time that getSysDate uses for both
     * record kinds.
     */
    private QmQualifyMapper qmQualifyMapper;

    private QmQualifyApplyMapper qmQualifyApplyMapper;

    /**
     * Setter injection; the field stays null until this is called.
     */
    public void setQmQualifyMapper(QmQualifyMapper qmQualifyMapper) {
        this.qmQualifyMapper = qmQualifyMapper;
    }

    public void setQmQualifyApplyMapper(QmQualifyApplyMapper qmQualifyApplyMapper) {
        this.qmQualifyApplyMapper = qmQualifyApplyMapper;
    }

    //获取系统时间
    private Date getSysDate(){
        // Timestamps come from the database, not the JVM clock. Any failure is logged and yields
        // null, which the default-filling helpers then store as the timestamp.
        try{
            return qmQualifyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	
    /**
     *
     * 资质信息服务校验
     *
     */
    private String checkQualify(QmQualifyDomain qmQualifyDomain) {
        // Only a null domain is rejected. Any non-null domain returns an empty message, which
        // callers read as passing because they test isNotBlank.
        if (null == qmQualifyDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     *
     * 资质信息设置默认值
     *
     */
    private void setQualifyDefault(QmQualify qmQualify) {
        if (null == qmQualify) {
            return;
        }
        // A state the caller already set is kept; 0 is applied only when none was given.
        if (null == qmQualify.getDataState()) {
        	qmQualify.setDataState(0);
        }
        // A create time supplied by the caller survives; it is filled only when absent.
        if (null == qmQualify.getGmtCreate()) {
        	qmQualify.setGmtCreate(this.getSysDate());
        }
        // The modified time is always overwritten. It comes from a second getSysDate call, so it
        // can differ slightly from the create time set above.
        qmQualify.setGmtModified(this.getSysDate());
         // A code is generated only when the caller left it blank. The current maximum is read and
         // incremented, then formatted by makeMaxCode8: a maximum of 41 gives 42 as the input to
         // the formatter.
         if(StringUtils.isBlank(qmQualify.getQualifyCode())){
                int maxCode = getMaxCode();
                maxCode++;
        	qmQualify.setQualifyCode(makeMaxCode8(maxCode));
        }
    }
    
    /**
     * 
     * 获取 资质信息 最大
     * @return
     */
	private int getMaxCode(){
		// Falls back to 0 when the mapper call throws, so the next generated code starts from 1.
		int maxCode = 0;
		try{
			return qmQualifyMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return maxCode;
	}

    /**
     *
     * 资质信息设置修改默认值
     *
     */
    private void setQualifyUpdataDefault(QmQualify qmQualify) {
        if (null == qmQualify) {
            return;
        }
        // Only the modified time changes on update; the create time and code keep whatever the
        // merged model holds.
        qmQualify.setGmtModified(this.getSysDate());
    }

    /**
     *
     * 资质信息保存
     *
     */
    private void saveQualifyModel(QmQualify qmQualify) throws ApiException {
        if (null == qmQualify) {
            return;
        }
        try {
        	// The insert's row count is not inspected; only an exception turns into the .ex
        	// ApiException.
        	qmQualifyMapper.insert(qmQualify);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQualifyModel.ex");
        }
    }

    /**
     *
     * 资质信息根据ID获取
     *
     */
    private QmQualify getQualifyModelById(Integer qualifyId) {
        // A null id returns null without querying. A missing row and a mapper error also return
        // null, so callers cannot tell the three cases apart.
        if(null == qualifyId) {
            return null;
        }
        try {
            return qmQualifyMapper.selectByPrimaryKey(qualifyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQualifyModelById", e);
            return null;
        }
    }

    /**
     *
     * 资质信息根据ID删除
     *
     */
    private void deleteQualifyModel(Integer qualifyId) throws ApiException {
        if (null == qualifyId) {
            return;
        }
        int i = 0;
        try {
        	i = qmQualifyMapper.deleteByPrimaryKey(qualifyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteQualifyModel.ex");
        }
        // Exactly one deleted row counts as success. Zero rows (unknown id) or more than one raise
        // the .num code, which is distinct from .ex for a mapper exception.
        if(1 != i){
            throw new ApiException(SYS_CODE+".deleteQualifyModel.num");
        }
    }

    /**
     *
     * 资质信息更新
     *
     */
    private void updateQualifyModel(QmQualify qmQualify) throws ApiException {
        if (null == qmQualify) {
            return;
        }
        try {
        	// The affected-row count is ignored here, unlike the delete and state-change helpers.
        	qmQualifyMapper.updateByPrimaryKeySelective(qmQualify);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQualifyModel.ex");
        }
    }

    /**
     *
     * 资质信息更新状态
     *
     */
    private void updateStateQualifyModel(Integer qualifyId, Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or target state makes this a silent no-op. oldDataState may be null and goes
        // into the map as is.
        if (null == qualifyId || null == dataState) {
            return;
        }
        // The mapper receives the three values only under these key names.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("qualifyId", qualifyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int result = 0;
        try {
        	result = qmQualifyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQualifyModel.ex");
        }
        // Zero affected rows raises the .null code, so callers learn the state change did not
        // happen.
        if (result <= 0){
            throw new ApiException(SYS_CODE + ".updateStateQualifyModel.null");
        }
    }

    /**
     *
     * 资质信息Domain 转换成 Model
     *
     */
    private QmQualify makeQualify(QmQualifyDomain qmQualifyDomain, QmQualify qmQualify){
        if(null == qmQualifyDomain){
            return null;
        }
        // The save path passes null and gets a fresh model. The update path passes the stored row,
        // so fields the copy does not overwrite keep their stored values.
        if(null == qmQualify){
        	qmQualify = new QmQualify();
        }
	    try{
	    	// Target first, source second. A copy failure is only logged, so the partly filled
	    	// model still goes on to default filling and the write.
	    	BeanUtils.copyAllPropertys(qmQualify, qmQualifyDomain);
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE+".makeQualify", e);
	    }
        return qmQualify;
    }

    /**
     *
     * 资质信息分页查询
     *
     */
    private List<QmQualify> queryQualifyModelPage(Map<String, Object> parammap) {
    	try {
	        // On failure this returns null, which both public query methods pass straight to their
	        // callers.
	        return qmQualifyMapper.query(parammap);
    	} catch (Exception e) {
            this.logger.error(SYS_CODE+".queryQualifyModel", e);
            return null;
        }
    }

    /**
     *
     * 资质信息数据查询
     *
     */
    private int countQualify(Map<String, Object> map) {
        int count = 0;
        try{
            // On failure the count stays 0, so a paged result can report zero records alongside a
            // non-null list.
            count = qmQualifyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countQualify", e);
        }
        return count;
    }

    /**
     *
     * 资质申请服务校验
     *
     */
    private String checkQualifyApply(QmQualifyApplyDomain qmQualifyApplyDomain) {
        // Same rule as checkQualify: only a null domain yields a non-blank message.
        if (null == qmQualifyApplyDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     *
     * 资质申请设置默认值
     *
     */
    private void setQualifyApplyDefault(QmQualifyApply qmQualifyApply) {
        if (null == qmQualifyApply) {
            return;
        }
        // Mirrors setQualifyDefault: state 0 and create time only when unset, modified time always
        // refreshed.
        if (null == qmQualifyApply.getDataState()) {
        	qmQualifyApply.setDataState(0);
        }
        if (null == qmQualifyApply.getGmtCreate()) {
        	qmQualifyApply.setGmtCreate(this.getSysDate());
        }
        qmQualifyApply.setGmtModified(this.getSysDate());
	    // The code is generated only when blank, from the application maximum plus one and
	    // formatted by makeMaxCode8. The application table keeps its own sequence, separate from
	    // the one in getMaxCode.
	    if(StringUtils.isBlank(qmQualifyApply.getQualifyapplyCode())){
	            int maxCode = getQualifyApplyMaxCode();
	            maxCode++;
	    	qmQualifyApply.setQualifyapplyCode(makeMaxCode8(maxCode));
	    }
    }
    
    /**
     * 
     * 获取 资质申请 最大
     * @return
     */
	private int getQualifyApplyMaxCode(){
		// Returns 0 on mapper failure, so the next application code generated is 1.
		int maxCode = 0;
		try{
			return qmQualifyApplyMapper.getQualifyApplyMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getQualifyApplyMaxCode", e);
		}
		return maxCode;
	}

    /**
     *
     * 资质申请设置修改默认值
     *
     */
    private void setQualifyApplyUpdataDefault(QmQualifyApply qmQualifyApply) {
        if (null == qmQualifyApply) {
            return;
        }
        // Update path touches only the modified time.
        qmQualifyApply.setGmtModified(this.getSysDate());
    }

    /**
     *
     * 资质申请保存
     *
     */
    private void saveQualifyApplyModel(QmQualifyApply qmQualifyApply) throws ApiException {
        if (null == qmQualifyApply) {
            return;
        }
        try {
        	// The insert count is unchecked; only an exception raises the .ex code.
        	qmQualifyApplyMapper.insert(qmQualifyApply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQualifyApplyModel.ex");
        }
    }

    /**
     *
     * 资质申请根据ID获取
     *
     */
    private QmQualifyApply getQualifyApplyModelById(Integer qualifyApplyId) {
        // Null is returned for a null id, a missing row or a logged mapper error alike.
        if(null == qualifyApplyId) {
            return null;
        }
        try {
            return qmQualifyApplyMapper.selectByPrimaryKey(qualifyApplyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQualifyApplyModelById", e);
            return null;
        }
    }

    /**
     *
     * 资质申请根据ID删除
     *
     */
    private void deleteQualifyApplyModel(Integer qualifyApplyId) throws ApiException {
        if (null == qualifyApplyId) {
            return;
        }
        int i = 0;
        try {
        	i = qmQualifyApplyMapper.deleteByPrimaryKey(qualifyApplyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteQualifyApplyModel.ex");
        }
        // Any count other than exactly one raises the .num code, the same rule as
        // deleteQualifyModel.
        if(1 != i){
            throw new ApiException(SYS_CODE+".deleteQualifyApplyModel.num");
        }
    }

    /**
     *
     * 资质申请更新
     *
     */
    private void updateQualifyApplyModel(QmQualifyApply qmQualifyApply) throws ApiException {
        if (null == qmQualifyApply) {
            return;
        }
        try {
        	// The update count is ignored; only a thrown exception is reported.
        	qmQualifyApplyMapper.updateByPrimaryKeySelective(qmQualifyApply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQualifyApplyModel.ex");
        }
    }

    /**
     *
     * 资质申请更新状态
     *
     */
    private void updateStateQualifyApplyModel(Integer qualifyApplyId, Integer dataState,Integer oldDataState) throws ApiException {
        // No-op when the id or target state is null. oldDataState is forwarded even when null.
        if (null == qualifyApplyId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The key here is qualifyApplyId, not qualifyId, matching this mapper's separate parameter
        // map.
        map.put("qualifyApplyId", qualifyApplyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int result = 0;
        try {
        	result = qmQualifyApplyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQualifyApplyModel.ex");
        }
        // No matching row updated raises the .null code.
        if (result <= 0){
            throw new ApiException(SYS_CODE + ".updateStateQualifyApplyModel.null");
        }
    }

    /**
     *
     * 资质申请Domain 转换成 Model
     *
     */
    private QmQualifyApply makeQualifyApply(QmQualifyApplyDomain qmQualifyApplyDomain, QmQualifyApply qmQualifyApply){
        if(null == qmQualifyApplyDomain){
            return null;
        }
        // A null target means a new model for save; a loaded row is the merge target for update.
        if(null == qmQualifyApply){
        	qmQualifyApply = new QmQualifyApply();
        }
	    try{
	    	// Copy errors are logged and swallowed, so a partly copied model continues on to be
	    	// written.
	    	BeanUtils.copyAllPropertys(qmQualifyApply, qmQualifyApplyDomain);
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE+".makeQualifyApply", e);
	    }
        return qmQualifyApply;
    }

    /**
     *
     * 资质申请分页查询
     *
     */
    private List<QmQualifyApply> queryQualifyApplyModelPage(Map<String, Object> parammap) {
    	try {
	        // Returns null on failure, which the public query methods pass through unchanged.
	        return qmQualifyApplyMapper.query(parammap);
    	} catch (Exception e) {
            this.logger.error(SYS_CODE+".queryQualifyApplyModel", e);
            return null;
        }
    }

    /**
     *
     * 资质申请数据查询
     *
     */
    private int countQualifyApply(Map<String, Object> map) {
        int count = 0;
        try{
            // A failed count is logged and reported as 0.
            count = qmQualifyApplyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countQualifyApply", e);
        }
        return count;
    }

	
	
    /**
     *
     * 资质信息保存（服务）
     *
     */
    @Override
	public void saveQualify(QmQualifyDomain qmQualifyDomain) throws ApiException{
    	// The check rejects a null domain first, so makeQualify below never returns null on this
    	// path.
    	String checkQualify = checkQualify(qmQualifyDomain);
    	if(StringUtils.isNotBlank(checkQualify)){
    		throw new ApiException(SYS_CODE + ".saveQualify.checkQualify",checkQualify);
    	}
    	QmQualify qmQualify = makeQualify(qmQualifyDomain, null);
    	// Defaults must be filled before the insert so the stored row has its state, timestamps
    	// and generated code.
    	this.setQualifyDefault(qmQualify);
    	this.saveQualifyModel(qmQualify);
	}

	
    /**
     *
     * 资质信息更新状态（服务）
     *
     */
    @Override
	public void updateQualifyState(Integer qualifyId, Integer dataState,Integer oldDataState) throws ApiException{
		//执行更新
		this.updateStateQualifyModel(qualifyId, dataState, oldDataState);
	}

	
    /**
     *
     * 资质信息更新（服务）
     *
     */
    @Override
	public void updateQualify(QmQualifyDomain qmQualifyDomain) throws ApiException{
		//检查参数
		String checkQualify = this.checkQualify(qmQualifyDomain);
		// The check ran before getQualifyId is called, so the domain is non-null here.
		if (StringUtils.isNotBlank(checkQualify)) {
			throw new ApiException(SYS_CODE+".updateQualify.checkQualify", checkQualify);
		}
		// The domain's qualifyId must name an existing row. A null or unknown id, or a lookup
		// error, all end in the .null ApiException.
		QmQualify oldQmQualify = this.getQualifyModelById(qmQualifyDomain.getQualifyId());
		if(null == oldQmQualify){
            throw new ApiException(SYS_CODE+".updateQualify.null", "数据为空");
		}
    	// Domain values are copied over the stored row, so the selective update writes the merged
    	// result.
    	QmQualify qmQualify= makeQualify(qmQualifyDomain, oldQmQualify);
    	setQualifyUpdataDefault(qmQualify);
		this.updateQualifyModel(qmQualify);
	}

	
    /**
     *
     * 资质信息获得（服务）
     *
     */
    @Override
	public QmQualify getQualify(Integer qualifyId){
		// Null comes back for a null id, a missing row or a failed lookup.
		return this.getQualifyModelById(qualifyId);
	}

	
    /**
     *
     * 资质信息删除（服务）
     *
     */
    @Override
	public void deleteQualify(Integer qualifyId) throws ApiException{
		// A null id returns silently; otherwise exactly one row must be deleted.
		this.deleteQualifyModel(qualifyId);
	}

	
    /**
     *
     * 资质信息查询（服务）
     *
     */
    @Override
	public QueryResult<QmQualify> queryQualifyPage(Map<String, Object> map){
		// The rows and the count are fetched with the same map in two separate calls. Only the
		// record count is set on PageTools here.
		List<QmQualify> list = this.queryQualifyModelPage(map);
		QueryResult<QmQualify> result = new QueryResult<QmQualify>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countQualify(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	   
    @Override
	public List<QmQualify> queryQualifyList(Map<String, Object> map){
		// Runs the same query helper as the paged variant but skips the count, so the result is
		// null when the query fails.
		List<QmQualify> list = this.queryQualifyModelPage(map);
		return list;
	}

	
    /**
     *
     * 资质申请保存（服务）
     *
     */
    @Override
	public void saveQualifyApply(QmQualifyApplyDomain qmQualifyApplyDomain) throws ApiException{
    	// Only a null domain fails this check, which guarantees makeQualifyApply returns a model.
    	String checkQualifyApply = checkQualifyApply(qmQualifyApplyDomain);
    	if(StringUtils.isNotBlank(checkQualifyApply)){
    		throw new ApiException(SYS_CODE + ".saveQualifyApply.checkQualifyApply",checkQualifyApply);
    	}
    	QmQualifyApply qmQualifyApply = makeQualifyApply(qmQualifyApplyDomain, null);
    	// Defaults are filled before the insert so the stored application has state, timestamps
    	// and a code.
    	this.setQualifyApplyDefault(qmQualifyApply);
    	this.saveQualifyApplyModel(qmQualifyApply);
	}

	
    /**
     *
     * 资质申请更新状态（服务）
     *
     */
    @Override
	public void updateQualifyApplyState(Integer qualifyApplyId, Integer dataState,Integer oldDataState) throws ApiException{
		//执行更新
		this.updateStateQualifyApplyModel(qualifyApplyId, dataState, oldDataState);
	}

	
    /**
     *
     * 资质申请更新（服务）
     *
     */
    @Override
	public void updateQualifyApply(QmQualifyApplyDomain qmQualifyApplyDomain) throws ApiException{
		//检查参数
		String checkQualifyApply = this.checkQualifyApply(qmQualifyApplyDomain);
		if (StringUtils.isNotBlank(checkQualifyApply)) {
			throw new ApiException(SYS_CODE+".updateQualifyApply.checkQualifyApply", checkQualifyApply);
		}
		// Looks up by qualifyApplyId. A null or unknown id, or a lookup failure, raises the .null
		// ApiException.
		QmQualifyApply oldQmQualifyApply = this.getQualifyApplyModelById(qmQualifyApplyDomain.getQualifyApplyId());
		if(null == oldQmQualifyApply){
            throw new ApiException(SYS_CODE+".updateQualifyApply.null", "数据为空");
		}
    	// Merging onto the stored row keeps fields the domain copy does not overwrite.
    	QmQualifyApply qmQualifyApply= makeQualifyApply(qmQualifyApplyDomain, oldQmQualifyApply);
    	setQualifyApplyUpdataDefault(qmQualifyApply);
		this.updateQualifyApplyModel(qmQualifyApply);
	}

	
    /**
     *
     * 资质申请获得（服务）
     *
     */
    @Override
	public QmQualifyApply getQualifyApply(Integer qualifyApplyId){
		// Null is returned for a null id, a missing row or a failed lookup.
		return this.getQualifyApplyModelById(qualifyApplyId);
	}

	
    /**
     *
     * 资质申请删除（服务）
     *
     */
    @Override
	public void deleteQualifyApply(Integer qualifyApplyId) throws ApiException{
		// Silent for a null id; otherwise throws unless exactly one row is deleted.
		this.deleteQualifyApplyModel(qualifyApplyId);
	}

	
    /**
     *
     * 资质申请查询（服务）
     *
     */
    @Override
	public QueryResult<QmQualifyApply> queryQualifyApplyPage(Map<String, Object> map){
		// The list and the count share the map but run as separate queries. A failed query gives a
		// null list, and a failed count gives 0.
		List<QmQualifyApply> list = this.queryQualifyApplyModelPage(map);
		QueryResult<QmQualifyApply> result = new QueryResult<QmQualifyApply>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countQualifyApply(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	   
    @Override
	public List<QmQualifyApply> queryQualifyApplyList(Map<String, Object> map){
		// Uses the same helper as the paged query, without the count query.
		List<QmQualifyApply> list = this.queryQualifyApplyModelPage(map);
		return list;
	}

}

/*
 * Remote API contract for bugs and their bug list entries, exposed under the service id bugService
 * with one qa.bug.* method code per operation. Creates and edits take QaBugDomainBean or
 * QaBuglistDomainBean, while reads return the QaBug and QaBuglist models. Bug operations come
 * first, then bug list operations, then actions named for answering a question, checking an
 * answer, user appraisal, checking a notice and sending an upgrade notice. Three of these actions
 * take a parameter map. The other two take a domain bean.
 */
package com.talvibex.laser.service.bug.service;

import com.talvibex.laser.service.bug.domain.QaBugDomainBean;
import com.talvibex.laser.service.bug.domain.QaBuglistDomainBean;
import com.talvibex.laser.service.bug.model.QaBug;
import com.talvibex.laser.service.bug.model.QaBuglist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.SupperApiException;

import java.util.List;
import java.util.Map;

/**
 * Every ApiMethod below lists its parameter names in declaration order in paramStr, so a renamed
 * or reordered parameter must be matched there. Each state change passes the new dataState
 * together with oldDataState, and updateBugShowById pairs bugShow with oldDataState in the same
 * way. The paged reads queryBugPage and queryBugPageFuzzy return QueryResult, while
 * queryBugListNew and queryBuglist return plain lists; the description of queryBuglist says it
 * does not page. The id lookups, selectOneRecord and updateBugShowById declare no
 * SupperApiException, unlike the other methods that change data.
 */
@ApiService(id = "bugService", name = "BUG管理", description = "Bug新增、回答、投诉")
public interface BugService extends BaseService {

    /**
     * bug新增
     * @param qaBugDomainBean
     * @return
     * @throws SupperApiException
     */
	@ApiMethod(code = "qa.bug.saveBug", name = "Bug新增", paramStr = "qaBugDomainBean", description = "")
	public String saveBug(QaBugDomainBean qaBugDomainBean) throws SupperApiException;
    
    /**
     * bug状态修改
     * @param bugId
     * @param dataState
     * @param oldDataState
     * @throws SupperApiException
     */
	@ApiMethod(code = "qa.bug.updateBugState", name = "Bug状态更新", paramStr = "bugId,dataState,oldDataState", description = "")
	public void updateBugState(Integer bugId,Integer dataState,Integer oldDataState) throws SupperApiException;

	/**
	 * bug修改
	 * @param qaBugDomainBean
	 * @throws SupperApiException
	 */
	@ApiMethod(code = "qa.bug.updateBug", name = "BUG修改", paramStr = "qaBugDomainBean", description = "")
	public void updateBug(QaBugDomainBean qaBugDomainBean) throws SupperApiException;

	/**
	 * bug通过ID获取bug对象
	 * @param bugId
	 * @return
	 */
	@ApiMethod(code = "qa.bug.getBug", name = "根据ID获取BUG", paramStr = "bugId", description = "")
	public QaBug getBug(Integer bugId);
	
    /**
	 * 根据ID删除bug
     * @param bugId
     * @throws SupperApiException
     */
    @ApiMethod(code = "qa.bug.deleteBug", name = "根据ID删除bug", paramStr = "bugId", description = "")
    public void deleteBug(Integer bugId) throws SupperApiException;
	
	/**
	 * bug查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "qa.bug.queryBugPage", name = "bug查询", paramStr = "map", description = "分页查询")
	public QueryResult<QaBug> queryBugPage(Map<String, Object> map);

	/**
	 * bug模糊查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "qa.bug.queryBugPageFuzzy", name = "bug模糊查询分页", paramStr = "map", description = "bug模糊查询分页")
	public QueryResult<QaBug> queryBugPageFuzzy(Map<String, Object> map);

	/**
	 * bug查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "qa.bug.queryBugListNew", name = "bug列表查询", paramStr = "map", description = "bug列表查询")
	public List<QaBug> queryBugListNew(Map<String, Object> map);

    /**
     * 新增
     * @param qaBuglistDomainBean
     * @throws SupperApiException
     */
	@ApiMethod(code = "qa.bug.saveBuglist", name = "Buglist新增", paramStr = "qaBuglistDomainBean", description = "")
	public void saveBuglist(QaBuglistDomainBean qaBuglistDomainBean) throws SupperApiException;
    
    /**
     * 状态修改
     * 
     * @param buglistId
     * @param dataState
     * @param oldDataState
     * @throws SupperApiException
     */
	@ApiMethod(code = "qa.bug.updateBuglistState", name = "Buglist状态更新", paramStr = "buglistId,dataState,oldDataState", description = "")
	public void updateBuglistState(Integer buglistId,Integer dataState,Integer oldDataState) throws SupperApiException;

	/**
	 * 修改
	 * @param qaBuglistDomainBean
	 * @throws SupperApiException
	 */
	@ApiMethod(code = "qa.bug.updatelistBug", name = "BUGlist修改", paramStr = "qaBuglistDomainBean", description = "")
	public void updateBuglist(QaBuglistDomainBean qaBuglistDomainBean) throws SupperApiException;

	/**
	 * 通过ID获取bug对象
	 * @param buglistId
	 * @return
	 */
	@ApiMethod(code = "qa.bug.getBuglist", name = "根据ID获取BUGlist", paramStr = "buglistId", description = "")
	public QaBuglist getBuglist(Integer buglistId);
	
    /**
	 * 根据ID删除buglist删除
     * @param buglistId
     * @throws SupperApiException
     */
    @ApiMethod(code = "qa.bug.deleteBuglist", name = "根据ID删除buglist", paramStr = "buglistId", description = "")
    public void deleteBuglist(Integer buglistId) throws SupperApiException;
	
	/**
	 * 查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "qa.bug.queryBuglist", name = "bug查询", paramStr = "map", description = "查询,没有分页")
	public List<QaBuglist> queryBuglist(Map<String, Object> map);

    /**
     * 新增BugList
     * @param qaBuglistDomainBean
     * @param dataState
     * @param oldDataState
     * @throws SupperApiException
     */
    @ApiMethod(code = "qa.bug.replyBug", name = "回答问题", paramStr = "qaBuglistDomainBean,dataState,oldDataState", description = "")
    void replyBug(QaBuglistDomainBean qaBuglistDomainBean,  Integer dataState, Integer oldDataState) throws SupperApiException;

    /**
     * 单条buglist查询
     * @param map
     * @return
     */
    @ApiMethod(code = "qa.bug.selectOneRecord", name = "单条buglist查询", paramStr = "map", description = "")
    QaBuglist selectOneRecord(Map<String, Object> map);

    /**
     * 审核回答动作
     * @param map
     * @throws SupperApiException
     */
    @ApiMethod(code = "qa.bug.updateForCheckBuglist", name = "审核回答动作", paramStr = "map", description = "")
	void updateForCheckBuglist(Map<String, Object> map) throws SupperApiException;

    /**
     * 用户评价动作
     * @param map
     * @throws SupperApiException
     */
    @ApiMethod(code = "qa.bug.userAppraise", name = "用户评价动作", paramStr = "map", description = "")
	void userAppraise(Map<String, Object> map) throws SupperApiException;

    /**
     * 审核公告动作
     * @param map
     * @throws SupperApiException
     */
    @ApiMethod(code = "qa.bug.updateForCheckNotice", name = "审核公告动作", paramStr = "map", description = "")
    void updateForCheckNotice(Map<String, Object> map) throws SupperApiException;
    
    /**
     * 生成BuG
     * @param qaBugDomainBean
     * @throws SupperApiException
     */
    @ApiMethod(code = "qa.bug.saveAppUBug", name = "服务升级发送公告", paramStr = "qaBugDomainBean", description = "")
    void saveAppUBug(QaBugDomainBean qaBugDomainBean) throws SupperApiException;


    /**
     * 通过BugId修改是否显示状态
     * @param bugId
     * @param bugShow
     * @param oldDataState
     */
    @ApiMethod(code = "qa.bug.updateBugShowById", name = "修改是否显示状态", paramStr = "bugId,bugShow,oldDataState", description = "")
    void updateBugShowById(Integer bugId, Integer bugShow,  Integer oldDataState);
}

/*
 * Declares the remote operations for ticket types defined on a template: saving one or a batch,
 * changing state, editing, reading, deleting and paging, plus stock adjustments. Records are
 * addressed by an Integer id or by tenantCode with questtempTickCode. The state changes carry an
 * extra map beside dataState and oldDataState. updateQuesttempTickNum and reQuesttempTickNum take
 * the same three codes and return a String, and the descriptions mark the second as rolling back
 * the stock the first updates.
 */
package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtQuesttempTickDomain;
import com.talvibex.laser.service.quest.model.QtQuesttempTick;
import com.talvibex.laser.service.quest.model.QtQuestuser;

import java.util.List;
import java.util.Map;

/**
 * Registered as qtQuesttempTickService, with codes prefixed qt.questtemptick. The by-code lookups
 * take tenantCode first, but updateQuesttempTickNum and reQuesttempTickNum take questtempCode
 * before tenantCode, both in the Java signature and in paramStr. Swapping these same-typed String
 * arguments still compiles. The stock methods declare plain Exception rather than ApiException, so
 * callers must catch the broader type.
 */
@ApiService(id="qtQuesttempTickService", name="模板定义票种", description="模板定义票种服务")
public interface QtQuesttempTickService extends BaseService {

	/**
	 * 模板定义票种新增
	 * @param qtQuesttempTickDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemptick.saveQuesttempTick", name = "模板定义票种新增", paramStr = "qtQuesttempTickDomain", description = "模板定义票种新增")
    public String saveQuesttempTick(QtQuesttempTickDomain qtQuesttempTickDomain) throws ApiException;

	/**
	 * 模板定义票种批量新增
	 * @param qtQuesttempTickDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemptick.saveQuesttempTickBatch", name = "模板定义票种批量新增", paramStr = "qtQuesttempTickDomainList", description = "模板定义票种批量新增")
    public String saveQuesttempTickBatch(List<QtQuesttempTickDomain> qtQuesttempTickDomainList) throws ApiException;

	/**
	 * 模板定义票种状态更新ID
	 * @param questtempTickId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemptick.updateQuesttempTickState", name = "模板定义票种状态更新ID", paramStr = "questtempTickId,dataState,oldDataState,map", description = "模板定义票种状态更新ID")
    public void updateQuesttempTickState(Integer questtempTickId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

	/**
	 * 模板定义票种状态更新CODE
	 * @param tenantCode
	 * @param questtempTickCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemptick.updateQuesttempTickStateByCode", name = "模板定义票种状态更新CODE", paramStr = "tenantCode,questtempTickCode,dataState,oldDataState,map", description = "模板定义票种状态更新CODE")
    public void updateQuesttempTickStateByCode(String tenantCode, String questtempTickCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

	/**
	 * 模板定义票种修改
	 * @param qtQuesttempTickDomain
	 */
	@ApiMethod(code = "qt.questtemptick.updateQuesttempTick", name = "模板定义票种修改", paramStr = "qtQuesttempTickDomain", description = "模板定义票种修改")
    public void updateQuesttempTick(QtQuesttempTickDomain qtQuesttempTickDomain) throws ApiException;

	/**
	 * 根据ID获取模板定义票种
	 * @param questtempTickId
	 * @return
	 */
	@ApiMethod(code = "qt.questtemptick.getQuesttempTick", name = "根据ID获取模板定义票种", paramStr = "questtempTickId", description = "根据ID获取模板定义票种")
    public QtQuesttempTick getQuesttempTick(Integer questtempTickId);

	/**
	 * 根据ID删除模板定义票种
	 * @param questtempTickId
	 */
	@ApiMethod(code = "qt.questtemptick.deleteQuesttempTick", name = "根据ID删除模板定义票种", paramStr = "questtempTickId", description = "根据ID删除模板定义票种")
    public void deleteQuesttempTick(Integer questtempTickId) throws ApiException;

	/**
	 * 模板定义票种分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "qt.questtemptick.queryQuesttempTickPage", name = "模板定义票种分页查询", paramStr = "map", description = "模板定义票种分页查询")
    public QueryResult<QtQuesttempTick> queryQuesttempTickPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取模板定义票种
	 * @param questtempTickCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "qt.questtemptick.getQuesttempTickByCode", name = "根据code获取模板定义票种", paramStr = "tenantCode,questtempTickCode", description = "根据code获取模板定义票种")
	public QtQuesttempTick getQuesttempTickByCode(String tenantCode, String questtempTickCode) throws ApiException;

	/**
	 * 根据code删除模板定义票种
	 * @param questtempTickCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "qt.questtemptick.deleteQuesttempTickByCode", name = "根据code删除模板定义票种", paramStr = "tenantCode,questtempTickCode", description = "根据code删除模板定义票种")
	public void deleteQuesttempTickByCode(String tenantCode, String questtempTickCode) throws ApiException;

	/**
	 * 更新活动票据库存
	 * @param questtempCode
	 * @param tenantCode
	 * @param questuserCode
	 * @throws Exception
	 */
	@ApiMethod(code = "qt.questtemptick.updateQuesttempTickNum", name = "更新活动票据库存", paramStr = "questtempCode,tenantCode,questuserCode", description = "更新活动票据库存")
	String updateQuesttempTickNum(String questtempCode, String tenantCode, String questuserCode) throws Exception;

	/**
	 * Adjusts ticket stock from a whole QtQuestuser model object rather than from separate codes,
	 * so the implementation chooses which of its fields are read. The rollback method below,
	 * updateQtQuestuserBackStrNum, is described the same way as working from sign-up information,
	 * but it takes only questtempTickCode and tenantCode. Both declare plain Exception.
	 */
	@ApiMethod(code = "qt.questtemptick.updateqtQuestuserNum", name = "根据用户报名信息更新票据库存", paramStr = "qtQuestuser", description = "根据用户报名信息更新票据库存")
	public void updateqtQuestuserNum(QtQuestuser qtQuestuser) throws Exception;


	/**
	 * 根据用户报名信息回退票据库存
	 * @param questtempTickCode
	 * @param tenantCode
	 * @throws Exception
	 */
	@ApiMethod(code = "qt.questtemptick.updateQtQuestuserBackStrNum", name = "根据用户报名信息回退票据库存", paramStr = "questtempTickCode,tenantCode", description = "根据用户报名信息回退票据库存")
	public void updateQtQuestuserBackStrNum(String questtempTickCode, String tenantCode) throws Exception;

	/**
	 * 票据库存回退
	 * @param questtempCode
	 * @param tenantCode
	 * @param questuserCode
	 */
	@ApiMethod(code = "qt.questtemptick.reQuesttempTickNum", name = "票据库存回退", paramStr = "questtempCode,tenantCode,questuserCode", description = "票据库存回退")
	String reQuesttempTickNum(String questtempCode, String tenantCode, String questuserCode) throws Exception;
}

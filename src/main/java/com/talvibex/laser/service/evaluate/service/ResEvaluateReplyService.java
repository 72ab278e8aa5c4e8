/*
 * Declares the evaluation reply operations as an ApiService interface extending BaseService, with
 * no method bodies of its own. Each method carries an ApiMethod whose code is a dotted name under
 * "res.evaluateReply." and whose paramStr lists the parameter names in declaration order, comma
 * separated for multi-argument methods. Every write declares ApiException. The four reads,
 * getEvaluateReply, queryEvaluateReplyPage, getEvaluateReplyByCode and getReplyByEGcode, do not.
 */
package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyReDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResEvaluateReply;

import java.util.List;
import java.util.Map;

/**
 * 评价回复服务: the replies to goods and shop evaluations (209's ResEvaluateReplyServiceImpl).
 */
@ApiService(id = "resEvaluateReplyService", name = "评价回复", description = "评价回复服务")
public interface ResEvaluateReplyService extends BaseService {

	/**
	 * Takes the plain domain and returns a String. Its ApiMethod name is the same as the next
	 * method's, so only the code tells the two apart.
	 */
	@ApiMethod(code = "res.evaluateReply.saveEvaluateReply", name = "评价回复新增", paramStr = "resEvaluateReplyDomain", description = "评价回复新增")
	public String saveEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException;

	@ApiMethod(code = "res.evaluateReply.saveEvaluateReplyReDomain", name = "评价回复新增", paramStr = "resEvaluateReplyReDomain", description = "评价回复新增")
	public String saveEvaluateReplyReDomain(ResEvaluateReplyReDomain resEvaluateReplyReDomain) throws ApiException;

	/**
	 * Unlike saveEvaluateReply, it returns a list of ResChannelsend rather than a single String.
	 */
	@ApiMethod(code = "res.evaluateReply.saveEvaluateReplys", name = "评价回复新增并发送", paramStr = "resEvaluateReplyDomain", description = "评价回复新增并发送")
	public List<ResChannelsend> saveEvaluateReplys(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException;

	/**
	 * paramStr names all three arguments in signature order. Renaming or reordering a parameter
	 * leaves this string as it was unless it is edited too.
	 */
	@ApiMethod(code = "res.evaluateReply.updateEvaluateReplyState", name = "评价回复状态更新", paramStr = "evaluateReplyId,dataState,oldDataState", description = "评价回复状态更新")
	public void updateEvaluateReplyState(Integer evaluateReplyId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "res.evaluateReply.updateEvaluateReply", name = "评价回复修改", paramStr = "resEvaluateReplyDomain", description = "评价回复修改")
	public void updateEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException;

	@ApiMethod(code = "res.evaluateReply.getEvaluateReply", name = "根据ID获取评价回复", paramStr = "evaluateReplyId", description = "根据ID获取评价回复")
	public ResEvaluateReply getEvaluateReply(Integer evaluateReplyId);

	@ApiMethod(code = "res.evaluateReply.deleteEvaluateReply", name = "根据ID删除评价回复", paramStr = "evaluateReplyId", description = "根据ID删除评价回复")
	public void deleteEvaluateReply(Integer evaluateReplyId) throws ApiException;

	/**
	 * Paging and filter values both travel in the untyped map, so its keys are not checked at
	 * compile time.
	 */
	@ApiMethod(code = "res.evaluateReply.queryEvaluateReplyPage", name = "评价回复分页查询", paramStr = "map", description = "评价回复分页查询")
	public QueryResult<ResEvaluateReply> queryEvaluateReplyPage(Map<String, Object> map);

	@ApiMethod(code = "res.evaluateReply.getEvaluateReplyByCode", name = "根据code获取评价回复", paramStr = "map", description = "根据code获取评价回复")
	public ResEvaluateReply getEvaluateReplyByCode(Map<String, Object> map);

	@ApiMethod(code = "res.evaluateReply.deleteEvaluateReplyByCode", name = "根据code删除评价回复", paramStr = "map", description = "根据code删除评价回复")
	public void deleteEvaluateReplyByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes a Boolean, so a caller may pass null as well as true or false.
	 */
	@ApiMethod(code = "res.evaluateReply.updateReplyDel", name = "评价回复删除标记", paramStr = "replyId,del", description = "评价回复删除标记")
	public void updateReplyDel(Integer replyId, Boolean del) throws ApiException;

	/**
	 * Keyed by the goods evaluation code String, and returns the ReDomain type rather than the
	 * ResEvaluateReply model.
	 */
	@ApiMethod(code = "res.evaluateReply.getReplyByEGcode", name = "根据商品评价code获取回复", paramStr = "evaluateGoodsCode", description = "根据商品评价code获取回复")
	public ResEvaluateReplyReDomain getReplyByEGcode(String evaluateGoodsCode);
}

/*
 * Serves goods paging and the comment and like features of each goods item on top of
 * CdpGoodsMapper. Two private helpers are shared: required rejects a missing or blank key with an
 * ApiException before any mapper call, and toOffset turns page and rows into an offset and a limit
 * in the caller's map. Comment counts come from queryEvaluateCommentNum, which the summary,
 * comment-page and count calls all reuse.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpGoodsMapper;
import com.talvibex.laser.service.cdp.domain.EvaluateNumDomian;
import com.talvibex.laser.service.cdp.model.CdpGoods;
import com.talvibex.laser.service.cdp.model.EvaluateCommentDomian;
import com.talvibex.laser.service.cdp.model.GoodsEvaluateDomian;
import com.talvibex.laser.service.cdp.service.CdpGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods and their comments and likes (zyCdp.goods.*): no part holds the implementation; written
 * over CdpGoodsMapper. A comment without parentId is a first-level comment of the goods
 * (prdctCode); replies carry the id of the comment they answer. A like is kept per comment and
 * member and switched on and off by the same call.
 */
public class CdpGoodsServiceImpl extends BaseServiceImpl implements CdpGoodsService {

	private CdpGoodsMapper cdpGoodsMapper;

	public void setCdpGoodsMapper(CdpGoodsMapper cdpGoodsMapper) {
		this.cdpGoodsMapper = cdpGoodsMapper;
	}

	@Override
	public SupQueryResult<CdpGoods> queryCdpGoodsPage(Map<String, Object> param) {
		toOffset(param);
		SupQueryResult<CdpGoods> result = new SupQueryResult<CdpGoods>();
		result.setList(cdpGoodsMapper.query(param));
		Long count = cdpGoodsMapper.count(param);
		// count runs on the same map after toOffset, so it sees the same filters; a null count
		// from the mapper becomes a total of 0.
		result.setTotal(count == null ? 0 : count);
		return result;
	}

	@Override
	public void saveGoodsEvaluateComment(Map<String, Object> param) {
		required(param, "prdctCode");
		required(param, "userinfoCode");
		required(param, "commentName");
		cdpGoodsMapper.saveGoodsEvaluateComment(param);
	}

	@Override
	public void saveUserEvaluateLike(Map<String, Object> param) {
		required(param, "evaluateId");
		required(param, "userinfoCode");
		// Toggles the like: with no stored row it inserts likeState 1; a stored 1 flips to 0, and
		// 0 or any other stored value flips to 1.
		String likeState = cdpGoodsMapper.queryUserEvaluateLike(param);
		if (likeState == null) {
			param.put("likeState", "1");
			cdpGoodsMapper.saveUserEvaluateLike(param);
		} else {
			param.put("likeState", "1".equals(likeState) ? "0" : "1");
			cdpGoodsMapper.updateUserEvaluateLike(param);
		}
	}

	@Override
	public GoodsEvaluateDomian queryGoodsEvaluateComment(Map<String, Object> paramMap) {
		required(paramMap, "prdctCode");
		GoodsEvaluateDomian domian = new GoodsEvaluateDomian();
		domian.setCommentNum(cdpGoodsMapper.queryEvaluateCommentNum(paramMap));
		domian.setLikeNum(cdpGoodsMapper.qureyUserEvaluateLike(paramMap));
		return domian;
	}

	@Override
	public QueryResult<EvaluateCommentDomian> queryEvaluateComment(Map<String, Object> paramMap) {
		required(paramMap, "prdctCode");
		toOffset(paramMap);
		List<EvaluateCommentDomian> list = cdpGoodsMapper.queryEvaluateComment(paramMap);
		for (EvaluateCommentDomian comment : list) {
			// A fresh map holding only parentId keeps the outer page, rows and prdctCode out of
			// the reply lookup; each comment on the page costs one more query.
			Map<String, Object> replyMap = new HashMap<String, Object>();
			replyMap.put("parentId", comment.getId());
			comment.setEvaluateCommentDomian(cdpGoodsMapper.queryEvaluateCommentPuls(replyMap));
		}
		// The count reuses paramMap after toOffset, so it applies the same prdctCode filter.
		int count = cdpGoodsMapper.queryEvaluateCommentNum(paramMap);
		QueryResult<EvaluateCommentDomian> result = new QueryResult<EvaluateCommentDomian>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		// The count is set both as the page tools' record count and as total, so callers can read
		// either field.
		result.setTotal(count);
		result.setList(list);
		return result;
	}

	@Override
	public EvaluateNumDomian queryEvaluateNum(Map<String, Object> paramMap) {
		required(paramMap, "prdctCode");
		EvaluateNumDomian domian = new EvaluateNumDomian();
		domian.setNum(String.valueOf(cdpGoodsMapper.queryEvaluateCommentNum(paramMap)));
		// Copies paramMap so the caller's map keeps its own page and rows.
		Map<String, Object> lastMap = new HashMap<String, Object>(paramMap);
		// page is set directly as offset 0 and not passed through toOffset, which would turn it
		// into (0 - 1) * 1 = -1; the single row read is whichever row the mapper orders first.
		lastMap.put("page", 0);
		lastMap.put("rows", 1);
		List<EvaluateCommentDomian> last = cdpGoodsMapper.queryEvaluateComment(lastMap);
		// With no comments, bootTime stays unset while num is still filled, as "0" when the count
		// is 0.
		if (!last.isEmpty()) {
			domian.setBootTime(last.get(0).getBoot_Time());
		}
		return domian;
	}

	private void toOffset(Map<String, Object> param) {
		// Converts only when both keys are present; for example, page 3 with rows 20 becomes rows
		// 20 and page offset 40. rows is stored as an Integer first so the cast works, and
		// non-numeric values throw NumberFormatException.
		if (param.get("page") != null && param.get("rows") != null) {
			param.put("rows", Integer.parseInt(param.get("rows").toString()));
			param.put("page", (Integer.parseInt(param.get("page").toString()) - 1) * (Integer) param.get("rows"));
		}
	}

	private void required(Map<String, Object> param, String key) {
		// Null, missing and whitespace-only values are all rejected, and since the calls check one
		// key at a time, the message names the first key that failed.
		if (param == null || param.get(key) == null || "".equals(param.get(key).toString().trim())) {
			throw new ApiException(key + "不能为空");
		}
	}
}

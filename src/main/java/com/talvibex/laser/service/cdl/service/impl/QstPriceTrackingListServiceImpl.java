/*
 * Builds a price-tracking list by matching product-master records against label records, and
 * stores, pages and clears that list through QstPriceTrackingListMapper. saveRPCBatch fetches both
 * sources through internalInvoke and keeps each master whose GTIN contains a label sell barcode.
 * It maps those masters to JD-platform rows, clears the table and inserts the rows in groups.
 * savetPriceTrackingListBatch checks and converts the caller's domains before one batch insert.
 * The mapper must be injected through the setter before use, since every database path goes
 * through it.
 */
package com.talvibex.laser.service.cdl.service.impl;

import com.talvibex.laser.service.cdl.dao.QstPriceTrackingListMapper;
import com.talvibex.laser.service.cdl.domain.QstPriceTrackingListDomain;
import com.talvibex.laser.service.cdl.model.PgLabel;
import com.talvibex.laser.service.cdl.model.PgProductMasterCdl;
import com.talvibex.laser.service.cdl.model.QstPriceTrackingList;
import com.talvibex.laser.service.cdl.service.QstPriceTrackingListService;
import com.talvibex.laser.service.cdl.tool.cdl.PgProductCDLUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QstPriceTrackingListServiceImpl extends BaseServiceImpl implements QstPriceTrackingListService {

	/**
	 * Prefix for the ApiException codes and error log keys raised here; each method appends its
	 * own name.
	 */
	private static final String SYS_CODE = "cdl.QstPriceTrackingListServiceImpl";
	private static Logger log = LoggerFactory.getLogger(QstPriceTrackingListServiceImpl.class);
	private QstPriceTrackingListMapper qstPriceTrackingListMapper;
	
	public void setQstPriceTrackingListMapper(QstPriceTrackingListMapper qstPriceTrackingListMapper) {
		this.qstPriceTrackingListMapper = qstPriceTrackingListMapper;
	}
	/**
	 * Returns a non-blank message only for a null domain; any other domain yields an empty string,
	 * which createQstPriceTrackingList treats as passing.
	 */
	private String checktPriceTrackingList(QstPriceTrackingListDomain qstPriceTrackingListDomain) {
		if (null == qstPriceTrackingListDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	private void settPriceTrackingListDefault(QstPriceTrackingList qstPriceTrackingList) {
		if (null == qstPriceTrackingList) {
			return;
		}
	}

	/**
	 * A null or empty list is skipped without touching the mapper; any insert failure is rethrown
	 * as an ApiException that carries the cause.
	 */
	private void savetPriceTrackingListBatchModel(List<QstPriceTrackingList> qstPriceTrackingListList) throws ApiException {
		if (null != qstPriceTrackingListList && !qstPriceTrackingListList.isEmpty()) {
			try {
				qstPriceTrackingListMapper.insertBatch(qstPriceTrackingListList);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".savetPriceTrackingListBatchModel.ex", e);
			}
		}
	}

	/**
	 * Reuses the given model when one is passed and otherwise starts a new one, then fills it from
	 * the domain with BeanUtils.copyAllPropertys. A null domain yields null, and so does a copy
	 * exception, which is also logged.
	 */
	private QstPriceTrackingList maketPriceTrackingList(QstPriceTrackingListDomain qstPriceTrackingListDomain, QstPriceTrackingList qstPriceTrackingListl) {
		if (null == qstPriceTrackingListDomain) {
			return null;
		}
		if (null == qstPriceTrackingListl) {
			qstPriceTrackingListl = new QstPriceTrackingList();
		}

		try {
			BeanUtils.copyAllPropertys(qstPriceTrackingListl, qstPriceTrackingListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".maketPriceTrackingList", e);
			return null;
		}
		return qstPriceTrackingListl;
	}

	
	/**
	 * Mapper failures are logged and become a null list, so callers can get null instead of an
	 * exception.
	 */
	private List<QstPriceTrackingList> querytPriceTrackingListModelPage(Map<String, Object> parammap){
		try {
			return qstPriceTrackingListMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querytPriceTrackingListModel", e);
			return null;
		}
	}

	/**
	 * A failing count is logged and reported as 0.
	 */
	private int counttPriceTrackingList(Map<String, Object> map){
		int count=0;
		try {
			count = qstPriceTrackingListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".counttPriceTrackingList", e);
		}
		return count;
	}

	/**
	 * The check, the copy and the defaults run in that order; a non-blank check message stops the
	 * record with an ApiException before any model is built.
	 */
	private QstPriceTrackingList createQstPriceTrackingList(QstPriceTrackingListDomain qstPriceTrackingListDomain) {
		String msg = checktPriceTrackingList(qstPriceTrackingListDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savetPriceTrackingList.checktPriceTrackingList", msg);
		}

		QstPriceTrackingList qstPriceTrackingListl = maketPriceTrackingList(qstPriceTrackingListDomain, null);
		settPriceTrackingListDefault(qstPriceTrackingListl);
		return qstPriceTrackingListl;
	}

	@Override
	public String savetPriceTrackingListBatch(List<QstPriceTrackingListDomain> qstPriceTrackingListDomainList) throws ApiException {
		if (null != qstPriceTrackingListDomainList && !qstPriceTrackingListDomainList.isEmpty()) {
			List<QstPriceTrackingList> qstPriceTrackingListList = new ArrayList();
			String code = "";
			// Every domain is converted before anything is inserted, so one rejected domain aborts
			// the whole batch; code ends up holding the FPC code of the last element.
			for (QstPriceTrackingListDomain qstPriceTrackingListDomain : qstPriceTrackingListDomainList){
				QstPriceTrackingList qstPriceTrackingList = createQstPriceTrackingList(qstPriceTrackingListDomain);
				code = qstPriceTrackingList.getFpcCode();
				qstPriceTrackingListList.add(qstPriceTrackingList);
			}
			savetPriceTrackingListBatchModel(qstPriceTrackingListList);
			return code;
		}
		// A null or empty input inserts nothing and returns null.
		return null;
	}
 
	/**
	 * The list and the record count come from two separate mapper calls with the same map; after
	 * failures the list is null and the count 0.
	 */
	public QueryResult<QstPriceTrackingList> querytPriceTrackingListPage(Map<String, Object> map) {
		List<QstPriceTrackingList> qstPriceTrackingListList = querytPriceTrackingListModelPage(map);
		QueryResult<QstPriceTrackingList> result = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(counttPriceTrackingList(map));
		result.setPageTools(pageTools);
		result.setList(qstPriceTrackingListList);
		return result;
	}

	@Override
	public void deleteBatch() throws ApiException {
		qstPriceTrackingListMapper.deleteBatch();
	}

	@Override
	public String saveRPCBatch() throws ApiException {
		Map<String, Object> params = new HashMap<>();
		String result = internalInvoke("pg.pgProductMasterCdl.queryProductMasterCdlPage", params);
		// Calls the product-master page query with an empty parameter map and binds the JSON reply
		// into a QueryResult.
		QueryResult<PgProductMasterCdl> queryResult = JsonUtil.buildNonNullBinder().getJsonToObject(result, QueryResult.class);
		List<PgProductMasterCdl> masterList = queryResult.getList();
		logger.info(".saveRPCBatch.queryProductMasterCdlPage","masterList.size="+masterList.size());
		params = new HashMap<>();
		String result1 = internalInvoke("pg.pgLabel.queryLabelPage", params);

		QueryResult<PgLabel> queryResult1 = JsonUtil.buildNonNullBinder().getJsonToObject(result1, QueryResult.class);
		List<PgLabel> labelList = queryResult1.getList();
		logger.info(".saveRPCBatch.queryLabelPage","labelList.size="+labelList.size());
		//labelList 标签库的商品 根据sellBarcode去重
		List<PgLabel> labelListGroup = labelList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(b -> b.getSellBarcode()))), ArrayList::new));

		//labelList 和 master 对的上的。
		List<PgProductMasterCdl> collect1 = masterList.stream().filter(p -> existStr(p,labelListGroup)).collect(Collectors.toList());

		// collect1 holds the masters whose GTIN contains at least one deduplicated sell barcode
		// (see existStr). The TreeSet above keeps the first label seen for each sell barcode, so
		// labels B, A, B become [A, B]. Each match becomes one row with platform JD and the
		// current time.
		List<QstPriceTrackingList> collect = collect1.stream().map(p -> {
			QstPriceTrackingList qstList = new QstPriceTrackingList();
			qstList.setBarcode(p.getFpcItemBarcode());
			qstList.setBrand(p.getBrandCn());
			qstList.setCategory(p.getCategoryCn());
			qstList.setPlatform("JD");
			qstList.setRpcCode(p.getRpcCode());
			qstList.setRpcName(p.getRpcProductName());
			qstList.setFpcCode(p.getFpcCode());
			qstList.setUpdateTime(new Date());
			return qstList;

		}).collect(Collectors.toList());

		//有新数据时先清空旧数据
		if (collect != null && collect.size()>0){
			// The table is cleared only when there are rows to replace it, so a run with no
			// matches leaves the previous list in place.
			this.deleteBatch();
		}

		// Rows are inserted one group at a time, as splitList returns them for size 400; a failing
		// group raises an ApiException after the delete and earlier groups have been issued.
		for (List<QstPriceTrackingList> batch : PgProductCDLUtil.splitList(collect,400)) {
			savetPriceTrackingListBatchModel(batch);
		}
		return "success";
	}

	/**
	 * Matches by substring, not equality: GTIN 06901234567892 matches sell barcode 6901234567892.
	 * The loop stops at the first hit.
	 */
	private boolean existStr(PgProductMasterCdl p,List<PgLabel> labelListGroup) {
		for (PgLabel pgLabel : labelListGroup) {
			if (p.getGtinCode().indexOf(pgLabel.getSellBarcode()) >= 0){
				return true;
			}
		}
		return false;
	}


}

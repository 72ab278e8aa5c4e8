/*
 * Declares the reserve-unit-member (EstReserveUnitMember) operations published as API methods.
 * Each ApiMethod code is est.estate. plus the method name, and paramStr lists an external name for
 * each argument in signature order. Records are reached by an Integer id, an
 * EstReserveUnitMemberDomain, or a criteria map. Besides the CRUD set, there is a single list
 * query over phone criteria. Writes by id, by domain and by criteria map declare ApiException,
 * except delReserveUnitMemberModelByCode.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstReserveUnitMemberMapper;
import com.talvibex.laser.service.estate.domain.EstReserveUnitMemberDomain;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EstReserveUnitMemberService: the service of EstReserveUnitMemberServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estReserveUnitMemberService", name = "EstReserveUnitMemberService", description = "EstReserveUnitMemberService")
public interface EstReserveUnitMemberService extends BaseService {

	/**
	 * Criteria-map lookup with the same types as getReserveUnitMemberByCode but a separate API
	 * code.
	 */
	@ApiMethod(code = "est.estate.getReserveUnitMemberModelByCode", name = "getReserveUnitMemberModelByCode", paramStr = "map", description = "")
	EstReserveUnitMember getReserveUnitMemberModelByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal whose signature declares no ApiException.
	 */
	@ApiMethod(code = "est.estate.delReserveUnitMemberModelByCode", name = "delReserveUnitMemberModelByCode", paramStr = "map", description = "")
	void delReserveUnitMemberModelByCode(Map<String, Object> map);

	/**
	 * Creates a member record from an EstReserveUnitMemberDomain and returns void.
	 */
	@ApiMethod(code = "est.estate.saveReserveUnitMember", name = "saveReserveUnitMember", paramStr = "estReserveUnitMemberDomain", description = "")
	void saveReserveUnitMember(EstReserveUnitMemberDomain estReserveUnitMemberDomain) throws ApiException;

	/**
	 * Three Integers: the record id, then dataState, then oldDataState. Swapping the two state
	 * values still compiles because they share a type.
	 */
	@ApiMethod(code = "est.estate.updateReserveUnitMemberState", name = "updateReserveUnitMemberState", paramStr = "reserveUnitMemberId,dataState,oldDataState", description = "")
	void updateReserveUnitMemberState(Integer id, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Updates from the same domain type that saveReserveUnitMember accepts.
	 */
	@ApiMethod(code = "est.estate.updateReserveUnitMember", name = "updateReserveUnitMember", paramStr = "estReserveUnitMemberDomain", description = "")
	void updateReserveUnitMember(EstReserveUnitMemberDomain estReserveUnitMemberDomain) throws ApiException;

	/**
	 * Lookup by numeric id.
	 */
	@ApiMethod(code = "est.estate.getReserveUnitMember", name = "getReserveUnitMember", paramStr = "reserveUnitMemberId", description = "")
	EstReserveUnitMember getReserveUnitMember(Integer id);

	/**
	 * Delete by numeric id; it declares ApiException.
	 */
	@ApiMethod(code = "est.estate.deleteReserveUnitMember", name = "deleteReserveUnitMember", paramStr = "reserveUnitMemberId", description = "")
	void deleteReserveUnitMember(Integer id) throws ApiException;

	/**
	 * Paged query of EstReserveUnitMember in QueryResult.
	 */
	@ApiMethod(code = "est.estate.queryReserveUnitMemberPage", name = "queryReserveUnitMemberPage", paramStr = "map", description = "")
	QueryResult<EstReserveUnitMember> queryReserveUnitMemberPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getReserveUnitMemberByCode", name = "getReserveUnitMemberByCode", paramStr = "map", description = "")
	EstReserveUnitMember getReserveUnitMemberByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal that declares ApiException.
	 */
	@ApiMethod(code = "est.estate.delReserveUnitMemberByCode", name = "delReserveUnitMemberByCode", paramStr = "map", description = "")
	void delReserveUnitMemberByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns an unpaged List, so every row matching the criteria map comes back in one call.
	 */
	@ApiMethod(code = "est.estate.queryReserveUnitMemberByPhoneLike", name = "queryReserveUnitMemberByPhoneLike", paramStr = "map", description = "")
	List<EstReserveUnitMember> queryReserveUnitMemberByPhoneLike(Map<String, Object> map);
}

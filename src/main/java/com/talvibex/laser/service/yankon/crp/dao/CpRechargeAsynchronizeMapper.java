/*
 * Uses MyBatis annotations to work the CP_RECHARGE_ASYNCHRONIZE table as a queue: rows are
 * inserted, fetched oldest-first by DATA_STATE, then updated by ASYNCHRONIZE_ID.
 */
package com.talvibex.laser.service.yankon.crp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.sap.model.CpRechargeAsynchronize;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CpRechargeAsynchronizeMapper extends BaseSupportDao{


	/**
	 * ASYNCHRONIZE_ID is not written here; each other value comes from the matching bean property.
	 */
	@Insert(" insert into CP_RECHARGE_ASYNCHRONIZE(RECHARGE_CODE,RECHARGE_OPCODE,BANKCODE_NAME,RECHARGE_MONEY,DATA_STATE,MEMO,GMT_CREATE,GMT_MODIFIED,CHECK_NUM,USERBANK_NO,TENANT_CODE)  " +
			"VALUES(#{rechargeCode},#{rechargeOpcode},#{bankcodeName},#{rechargeMoney},#{dataState},#{memo},#{gmtCreate},#{gmtModified},#{checkNum},#{userbankNo},#{tenantCode})")
	int insertOne(CpRechargeAsynchronize cpRechargeAsynchronize);


	/**
	 * Returns the oldest row with DATA_STATE 0, or null when none; USERBANK_NO and TENANT_CODE are
	 * not selected.
	 */
	@Select(" select ASYNCHRONIZE_ID,RECHARGE_CODE,RECHARGE_OPCODE,BANKCODE_NAME,RECHARGE_MONEY,DATA_STATE,MEMO,GMT_CREATE,GMT_MODIFIED,CHECK_NUM from CP_RECHARGE_ASYNCHRONIZE WHERE DATA_STATE = 0 order by GMT_CREATE asc limit 1 ")
	CpRechargeAsynchronize queryWaitToDoData();

	/**
	 * Because of limit 1, the list holds at most one row (state 1, CHECK_NUM below 10), or is
	 * empty.
	 */
	@Select(" select ASYNCHRONIZE_ID,RECHARGE_CODE,RECHARGE_OPCODE,BANKCODE_NAME,RECHARGE_MONEY,DATA_STATE,MEMO,GMT_CREATE,GMT_MODIFIED,CHECK_NUM from CP_RECHARGE_ASYNCHRONIZE WHERE DATA_STATE = 1 and CHECK_NUM < 10 order by GMT_CREATE asc limit 1")
	List<CpRechargeAsynchronize> queryLockingData();

	/**
	 * Overwrites all four columns at once, so the caller must fill each of them and the id.
	 */
	@Update(" update CP_RECHARGE_ASYNCHRONIZE set DATA_STATE = #{dataState} ,GMT_MODIFIED = #{gmtModified},  MEMO = #{memo},CHECK_NUM = #{checkNum} where ASYNCHRONIZE_ID = #{asynchronizeId} ")
	int updateOne(CpRechargeAsynchronize cpRechargeAsynchronize);
}

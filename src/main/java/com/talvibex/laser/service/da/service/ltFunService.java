/*
 * Declares the turntable marketing API registered as service ltFunService. It covers creating,
 * updating, listing and changing the state of turntable activities; managing an image library;
 * reviewing activities; querying group points and draw counts; running a draw; listing and
 * summarising prizes; inserting coupons and goods; checking goods; and two timed state updates.
 * Every method takes a parameter map except the two timed ones, which take nothing. Query-style
 * methods return a result map, the rest return void, and no method declares a checked exception.
 */
package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * Each ApiMethod code is lancy.ltFun. followed by the Java method name, with one exception:
 * datastateOnTime1 is registered as lancy.ltFun.datastateOnTimes, so its exposed code and Java
 * name differ. Methods that take a map declare paramStr map, and the two timed methods with no
 * arguments declare an empty paramStr. Renaming a Java method leaves its code unchanged, because
 * each annotation writes out its code string separately.
 */
@ApiService(id="ltFunService", name="趣味营销", description="趣味营销")
/**
 *	转盘相关
 */
public interface ltFunService {
	/**
	 * 创建转盘
	 * @param paramsdd
	 */
	@ApiMethod(code = "lancy.ltFun.newLtInfo", name = "创建转盘", paramStr = "map", description = "创建转盘")
    void newLtInfo(Map<String,Object> paramsdd);

	/**
	 * 修改转盘
	 * @param paramsdd
	 */
	@ApiMethod(code = "lancy.ltFun.LtFunUpdate", name = "修改转盘", paramStr = "map", description = "修改转盘")
    void LtFunUpdate(Map<String,Object> paramsdd);

	/**
	 * 转盘列表
	 * @param paramsdd
	 */
	@ApiMethod(code = "lancy.ltFun.LtInfoList", name = "转盘列表", paramStr = "map", description = "转盘列表")
    Map<String, Object> LtInfoList(Map<String,Object> paramsdd);

	/**
	 * 活动状态变更
	 * @param paramsdd
	 */
	@ApiMethod(code = "lancy.ltFun.LtInfoState", name = "活动状态变更", paramStr = "map", description = "活动状态变更")
    void LtInfoState(Map<String,Object> paramsdd);

	/**
	 * 图片库上传
	 * @param paramsdd
	 */
	@ApiMethod(code = "lancy.ltFun.NewLtfiles", name = "图片库上传", paramStr = "map", description = "图片库上传")
    void NewLtfiles(Map<String,Object> paramsdd);

	/**
	 * 图片库列表
	 * @param paramsdd
	 */
	@ApiMethod(code = "lancy.ltFun.LtfilesList", name = "图片库列表", paramStr = "map", description = "图片库列表")
    Map<String,Object> LtfilesList(Map<String,Object> paramsdd);

	/**
	 * 图片库删除
	 * @param paramsdd
	 */
	@ApiMethod(code = "lancy.ltFun.LtfilesDel", name = "图片库删除", paramStr = "map", description = "图片库删除")
    void LtfilesDel(Map<String,Object> paramsdd);

	/**
	 * 图片名称修改
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.LtfilesUp", name = "图片名称修改", paramStr = "map", description = "图片名称修改")
    void LtfilesUp(Map<String,Object> params);


	/**
	 * 趣味营销审核
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.LtFunExamine", name = "趣味营销审核", paramStr = "map", description = "趣味营销审核")
	void LtFunExamine(Map<String,Object> params);

	/**
	 * 集团总积分查询
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.AllUpointsByUser", name = "集团总积分查询", paramStr = "map", description = "集团总积分查询")
	Map<String,Object> AllUpointsByUser(Map<String,Object> params);

	/**
	 * 大转盘抽奖
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.LtFunStart", name = "大转盘抽奖", paramStr = "map", description = "大转盘抽奖")
	Map<String,Object> LtFunStart(Map<String,Object> params);

	/**
	 * 查询用户可抽奖次数
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.UserTimes", name = "查询用户可抽奖次数", paramStr = "map", description = "查询用户可抽奖次数")
	Map<String,Object> UserTimes(Map<String,Object> params);

	/**
	 * 中奖列表
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.prizesList", name = "中奖列表", paramStr = "map", description = "中奖列表")
	Map<String,Object> prizesList(Map<String,Object> params);

	/**
	 * 中奖统计列表
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.prizeTjList", name = "中奖统计列表", paramStr = "map", description = "中奖统计列表")
	Map<String,Object> prizeTjList(Map<String,Object> params);

	/**
	 * 优惠券插入处理
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.pmInsert", name = "优惠券插入处理", paramStr = "map", description = "优惠券插入处理")
	void pmInsert(Map<String,Object> params);

	/**
	 * 定时修改活动状态
	 */
	@ApiMethod(code = "lancy.ltFun.datastateOnTime", name = "定时修改活动状态", paramStr = "", description = "定时修改活动状态")
	void datastateOnTime();

	/**
	 * 定时修改奖品兑换和活动状态
	 */
	@ApiMethod(code = "lancy.ltFun.datastateOnTimes", name = "定时修改奖品兑换和活动状态", paramStr = "", description = "定时修改奖品兑换和活动状态")
	void datastateOnTime1();

	/**
	 * 商品校验处理
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.shopIfExist", name = "商品校验处理", paramStr = "map", description = "商品校验处理")
	Map<String,Object> shopIfExist(Map<String,Object> params);

	/**
	 * 商品插入处理
	 * @param params
	 */
	@ApiMethod(code = "lancy.ltFun.shopInsert", name = "商品插入处理", paramStr = "map", description = "商品插入处理")
	void shopInsert(Map<String,Object> params);


}

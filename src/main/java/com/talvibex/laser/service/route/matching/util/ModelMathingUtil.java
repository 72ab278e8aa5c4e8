/*
 * Decides whether request parameters satisfy a model by choosing a check strategy and delegating
 * to it. matches is the entry point and turns any exception from the chosen check into false.
 */
package com.talvibex.laser.service.route.matching.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.CheckStrategy;
import com.talvibex.laser.service.route.matching.check.AbstractExpressionCheck;
import com.talvibex.laser.service.route.matching.check.AbstractValueCheck;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class ModelMathingUtil {

	/**
	 * 模型验证
	 * @param appModelContext 模型上下文
	 * @param incomings 请求参数
	 * @param strategyType 验证策略类型
	 * @return 成功则返回true 否则返回false
	 */
	public static boolean matches(AppModelContext appModelContext, Map<String, String> incomings, CheckStrategy.StrategyType strategyType) {
		try {
			// Only EXPRESSION takes the expression path; every other strategy type falls through
			// to the value check.
			switch(strategyType){
			case EXPRESSION:
				return checkExpression(appModelContext, incomings);
				default:
					return checkValue(appModelContext, incomings);
			}
		} catch (Exception e) {
				return false;
		}

	}

	public static boolean checkValue(AppModelContext appModelContext, Map<String, String> incomings) throws ClassNotFoundException, InstantiationException,  IllegalAccessException {
		AbstractValueCheck abstractValueCheckStrategy=null;
		// A blank matcher class name selects the default value check. Otherwise the named class is
		// loaded and built through its no-arg constructor on each call, and it must extend
		// AbstractValueCheck or the cast fails, which matches reports as false.
		if (StringUtils.isBlank(appModelContext.getModelMatchingClass())) {
			abstractValueCheckStrategy = AbstractValueCheck.getDefaultValueCheckStrategy();
		} else {
			Class<?> srcpClazz = Class.forName(appModelContext.getModelMatchingClass());
			abstractValueCheckStrategy = (AbstractValueCheck) srcpClazz.newInstance();
		}
		return abstractValueCheckStrategy.checkIncoming(incomings, appModelContext.getParamName(), appModelContext);
	}

	public static boolean checkExpression(AppModelContext appModelContext, Map<String, String> incomings) throws ClassNotFoundException, InstantiationException,  IllegalAccessException {
		AbstractExpressionCheck abstractExpressionCheckStrategy = new AbstractExpressionCheck(){

			private static final long serialVersionUID = 2219143331110468520L;

			@Override
			public boolean checkValue(Object inValue, Object... objects) throws ApiException {
				return false;
			}};
		// checkIncoming is called with no arguments, so neither the context nor the incoming map
		// reaches this check.
		return abstractExpressionCheckStrategy.checkIncoming();
	}
}

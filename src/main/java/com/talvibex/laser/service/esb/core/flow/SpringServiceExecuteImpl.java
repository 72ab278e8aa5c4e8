package com.talvibex.laser.service.esb.core.flow;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.core.InMessage;

import java.lang.reflect.Method;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ReflectionUtils;

/**
 * Runs a service's writing method (save, update, delete ...) in one database transaction: an
 * exception the method throws reaches the caller as it is and rolls the transaction back.
 */
@Service("springServiceExecute")
public class SpringServiceExecuteImpl implements SpringServiceExecute {

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Object execute(Object bean, Method method, Object[] args, InMessage inMessage)
			throws SupperSysException, SupperApiException {
		return ReflectionUtils.invokeMethod(method, bean, args);
	}
}

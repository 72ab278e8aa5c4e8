/*
 * Around advice that turns the return value of every public service method whose name ends in
 * ToApp into RSA-encrypted text. It reads the first argument as a String, runs the target,
 * serializes the result to JSON through JsonUtil, encrypts that JSON with the configured public
 * key and logs the elapsed time.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.aspect;

import com.talvibex.laser.service.ext.channel.unv.portal.utils.JsonUtil;
import com.talvibex.laser.service.ext.channel.unv.portal.utils.RsaUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CryptAspect {
    private static final Logger log = LoggerFactory.getLogger(CryptAspect.class);

    /**
     * Public key text from the key.public property; each response is encrypted with it.
     */
    @Value("${key.public}")
    private String publickey;

    @Value("${key.private}")
    private String privatekey;

    /** 切入点 */
    @Pointcut("execution(public * com.talvibex.laser.service.ext.channel.unv.portal.service.*.*ToApp(..))")
    public void webLogPoint() {
    }

    /** 返回参数加密 */
    @Around("webLogPoint()")
    public String around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        long startTime = System.currentTimeMillis();
        // 获取调用方法的全路径
        String methodPath = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // 获取调用方法名
        String methodName = proceedingJoinPoint.getSignature().getName();
        // 获取入参
        Object[] args = proceedingJoinPoint.getArgs();
        // A call with no arguments, or with a first argument that is not a String, fails here
        // before the target runs.
        String encryptText = (String) args[0];
        JsonUtil.getChildJson(encryptText, "timestamp");
        // 执行源方法
        Object result = proceedingJoinPoint.proceed();
        String resultJson = JsonUtil.parseJson(result);
        String decryptResult = RsaUtil.encrypt(resultJson, publickey);
        // 方法执行完成后增加日志
        long endTime = System.currentTimeMillis();
        // Logged only when every step above succeeds; the time includes serialization and
        // encryption as well as the target.
        log.info("{}.{}执行总耗时：{}ms", methodPath, methodName, endTime - startTime);

        return decryptResult;
    }
}

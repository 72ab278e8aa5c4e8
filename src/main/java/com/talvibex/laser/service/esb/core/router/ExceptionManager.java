/*
 * Runs error conversion on a finished exchange. When ErrorConversion.convert reports an error and
 * a handler is set, both messages are passed to that handler. getInstance chooses between the
 * Spring-managed instance, which may carry a configured handler, and a fresh instance whose
 * handler is null, so that only conversion runs.
 */
package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.ErrorConversion;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import org.springframework.stereotype.Service;

@Service
public class ExceptionManager {
    public enum ExceptionHandleType {
        NO_HANDLER, NEED_HANDLER,
    }

    /**
     * 异常处理类
     */
    private ExceptionHandler exceptionHandler;

    public void executeException(ProxyMessage inMessage, OutMessage outMessage) {
        boolean errorflag = ErrorConversion.convert(inMessage,
                outMessage);
        if (errorflag && exceptionHandler != null) {
            exceptionHandler.handle(inMessage, outMessage);
        }
    }

    /**
     * NEED_HANDLER needs a Spring context to be available. Any other value, including NO_HANDLER,
     * returns a new unmanaged object, and a null argument throws NullPointerException from the
     * switch.
     */
    public static ExceptionManager getInstance(
            ExceptionHandleType exceptionHandleType) {
        switch (exceptionHandleType) {
            case NEED_HANDLER:
                return (ExceptionManager) SpringApplicationContextUtil
                        .getBean(ExceptionManager.class);
            case NO_HANDLER:
            default:
                return new ExceptionManager();
        }
    }

    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public void setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

}

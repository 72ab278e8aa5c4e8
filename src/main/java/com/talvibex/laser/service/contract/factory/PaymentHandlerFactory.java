/*
 * Looks up the PaymentHandler bean for a channel code, keyed by each handler's @PayChannel
 * annotation; the lookup map is built lazily on the first getHandler call.
 */
package com.talvibex.laser.service.contract.factory;

import com.talvibex.laser.service.contract.core.PayChannel;
import com.talvibex.laser.service.contract.handler.payment.PaymentHandler;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class PaymentHandlerFactory {
    private final List<PaymentHandler> handlers;
    private Map<String, PaymentHandler> map;

    private void initIfNeeded() {
        if (map != null) return;
        // A handler lacking @PayChannel aborts the build, and two handlers sharing a channel code
        // make Collectors.toMap throw IllegalStateException.
        map = handlers.stream().collect(Collectors.toMap(h -> {
            PayChannel ann = h.getClass().getAnnotation(PayChannel.class);
            if (ann == null) throw new RuntimeException("Missing @PayChannel on handler: " + h.getClass().getName());
            return ann.value().getCode();
        }, h -> h));
    }

    public PaymentHandler getHandler(String channel) {
        initIfNeeded();
        // Returns null for a channel with no registered handler.
        return map.get(channel);
    }

    public PaymentHandlerFactory(final List<PaymentHandler> handlers) {
        this.handlers = handlers;
    }
}

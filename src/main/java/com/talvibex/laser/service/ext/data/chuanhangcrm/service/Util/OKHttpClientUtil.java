/*
 * Supplies one lazily built OkHttpClient shared by every caller, with fixed timeouts, a connection
 * pool, a retry interceptor and a socket factory that turns on TCP keep-alive. getOkHttpClirnt
 * builds the client on the first call using double-checked locking on the volatile field, so
 * concurrent first callers still get the same instance. The settings are fixed at build time, so
 * changing them affects every user of the shared client.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpClientUtil {

    /**
     * volatile is what makes the double-checked locking below correct: without it, a thread could
     * see a non-null reference to a client whose fields are not yet visible.
     */
    private static volatile OkHttpClient client = null;

    //使用单例模式创建OkHttpClient实例
    public static OkHttpClient getOkHttpClirnt() {
        if (client == null) {
            synchronized (OKHttpClientUtil.class) {
                // Second check inside the lock, so a thread that waited on the monitor while
                // another thread built the client does not build a second one.
                if (client == null) {
                    // The pool keeps up to 50 idle connections for 60 seconds each. The retry
                    // interceptor is an application interceptor, so each retry passes through the
                    // whole call chain again, including redirect handling.
                    client = new OkHttpClient.Builder()
                            // 超时时间
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            // 连接池
                            .connectionPool(new ConnectionPool(50, 60, TimeUnit.SECONDS))
                            // 添加重试机制
                            .addInterceptor(new RetryInterceptor(3))
                            // 保持长连接
                            .socketFactory(new KeepAliveSocketFactory())
                            // 启用重定向
                            .followRedirects(true)
                            .build();
                }
            }
        }
        return client;
    }

    // 自定义SocketFactory实现长连接
    private static class KeepAliveSocketFactory extends SocketFactory {
        /**
         * Every socket is created by the platform default factory and then configured, so the
         * overloads differ only in which arguments they forward.
         */
        private final SocketFactory defaultFactory = SocketFactory.getDefault();

        @Override
        public Socket createSocket() throws IOException {
            Socket socket = defaultFactory.createSocket();
            setKeepAliveOptions(socket);
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return wrapSocket(defaultFactory.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return wrapSocket(defaultFactory.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return wrapSocket(defaultFactory.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return wrapSocket(defaultFactory.createSocket(address, port, localAddress, localPort));
        }

        private Socket wrapSocket(Socket socket) {
            setKeepAliveOptions(socket);
            return socket;
        }

        /**
         * Enables TCP keep-alive probes and a 60 second read timeout (SECONDS.toMillis(60) = 60000
         * ms). A SocketException here is swallowed, so a socket whose options cannot be set is
         * still returned and used with its defaults.
         */
        private void setKeepAliveOptions(Socket socket) {
            try {
                socket.setKeepAlive(true);
                socket.setSoTimeout((int) TimeUnit.SECONDS.toMillis(60));
            } catch (SocketException e) {
                // 忽略异常，继续执行
            }
        }
    }

    // 重试拦截器实现
    private static class RetryInterceptor implements Interceptor {
        /**
         * Number of extra attempts after the first one; 3 allows up to 4 calls in total.
         */
        private final int maxRetries;

        public RetryInterceptor(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            IOException lastException = null;

            // i runs from 0 to maxRetries inclusive: i = 0 is the first attempt and each later
            // value is a retry.
            for (int i = 0; i <= maxRetries; i++) {
                try {
                    if (i > 0) {
                        System.err.println("第" + i + "次重试请求：" + request.url());
                    }
                    return chain.proceed(request);
                } catch (IOException e) {
                    lastException = e;
                    // 只对特定异常进行重试
                    if (e instanceof SocketException || e instanceof SocketTimeoutException) {
                        if (i < maxRetries) {
                            // 指数退避策略
                            try {
                                // Waits 2^i seconds before the next attempt: 1 s after the first
                                // failure, 2 s after the second and 4 s after the third, so three
                                // retries add 7 s of sleep on top of the calls.
                                Thread.sleep((long) (Math.pow(2, i) * 1000));
                            } catch (InterruptedException ie) {
                                // Restores the interrupt flag that Thread.sleep cleared and stops
                                // retrying, so the last network error is thrown.
                                Thread.currentThread().interrupt();
                                break;
                            }
                            continue;
                        }
                    }
                    break;
                }
            }
            // Reached after the last allowed attempt, after a non-retryable error or after an
            // interrupt; a successful response returns from inside the loop instead.
            throw lastException;
        }
    }
}

/*
 * Generic wrapper for the api's answers, holding a success flag, an error with code and
 * description, and a typed payload. Nothing here ties these together, so success can be true while
 * error is set.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

/**
 * The movie-ticket api's answer: success, on failure error {code, desp}, on success data
 * (DataXuankuaServiceImpl.getRes).
 */
public class XkMovieVo<T> {

    private boolean success;
    private ErrorVo error;
    /**
     * T is erased at runtime, so code that fills this from text must supply the payload type
     * itself.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ErrorVo getError() {
        return error;
    }

    public void setError(ErrorVo error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * A static nested class, so an ErrorVo can be built without an enclosing XkMovieVo. Its code
     * is a String, not a number.
     */
    public static class ErrorVo {
        private String code;
        private String desp;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }
    }
}

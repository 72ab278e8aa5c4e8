package com.talvibex.laser.html.filter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * The response of a page CacheFilter keeps: what the page writes goes to the client and into a
 * ResponseContent at once. It sends the cache headers: Last-Modified (now, when lastModified is
 * CacheFilter.LAST_MODIFIED_INITIAL), Expires (now plus time, when expires is
 * CacheFilter.EXPIRES_ON) and Cache-Control max-age (cacheControlMaxAge seconds; a negative one
 * counts back from the page's time).
 */
public class CacheHttpServletResponseWrapper extends HttpServletResponseWrapper {

	private final ResponseContent result = new ResponseContent();
	private ServletOutputStream out;
	private PrintWriter writer;

	/**
	 * @param time how long the page is kept, in ms
	 */
	public CacheHttpServletResponseWrapper(HttpServletResponse response, int time, long lastModified, long expires,
			long cacheControlMaxAge) {
		super(response);
		long now = System.currentTimeMillis();
		if (lastModified == CacheFilter.LAST_MODIFIED_INITIAL) {
			lastModified = now;
		}
		if (lastModified > CacheFilter.EXPIRES_ON) {
			result.setLastModified(lastModified);
			super.setDateHeader(CacheFilter.HEADER_LAST_MODIFIED, lastModified);
		}
		if (expires == CacheFilter.EXPIRES_ON) {
			result.setExpires(now + time);
			super.setDateHeader(CacheFilter.HEADER_EXPIRES, now + time);
		}
		long maxAge = cacheControlMaxAge < 0 ? time / 1000L + cacheControlMaxAge : cacheControlMaxAge;
		if (maxAge > 0) {
			result.setMaxAge(maxAge);
			super.setHeader(CacheFilter.HEADER_CACHE_CONTROL, "max-age=" + maxAge);
		}
	}

	@Override
	public void setContentType(String type) {
		super.setContentType(type);
		result.setContentType(type);
	}

	@Override
	public void setHeader(String name, String value) {
		super.setHeader(name, value);
		keep(name, value);
	}

	@Override
	public void addHeader(String name, String value) {
		super.addHeader(name, value);
		keep(name, value);
	}

	private void keep(String name, String value) {
		if (CacheFilter.HEADER_CONTENT_TYPE.equalsIgnoreCase(name)) {
			result.setContentType(value);
		} else if (CacheFilter.HEADER_CONTENT_ENCODING.equalsIgnoreCase(name)) {
			result.setContentEncoding(value);
		}
	}

	@Override
	public ServletOutputStream getOutputStream() throws IOException {
		if (null == out) {
			final ServletOutputStream client = super.getOutputStream();
			out = new ServletOutputStream() {
				@Override
				public void write(int b) throws IOException {
					client.write(b);
					result.getOutputStream().write(b);
				}

				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					client.write(b, off, len);
					result.getOutputStream().write(b, off, len);
				}

				@Override
				public void flush() throws IOException {
					client.flush();
				}

				@Override
				public boolean isReady() {
					return client.isReady();
				}

				@Override
				public void setWriteListener(WriteListener writeListener) {
					client.setWriteListener(writeListener);
				}
			};
		}
		return out;
	}

	@Override
	public PrintWriter getWriter() throws IOException {
		if (null == writer) {
			writer = new PrintWriter(new OutputStreamWriter(getOutputStream(), getCharacterEncoding()));
		}
		return writer;
	}

	@Override
	public void flushBuffer() throws IOException {
		if (null != writer) {
			writer.flush();
		}
		if (null != out) {
			out.flush();
		}
		super.flushBuffer();
	}

	/** the page as written so far */
	public ResponseContent getContent() {
		return result;
	}
}

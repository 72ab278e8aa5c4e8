/*
 * Keeps a captured page in memory so it can be replayed later. The body bytes are written through
 * getOutputStream, and the setters record the content type, encoding and cache times. writeTo then
 * copies those headers and the body onto a live response. Each time or age field starts at -1 and
 * is sent only when positive, so an unset value adds no header.
 */
package com.talvibex.laser.html.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * A page as CacheFilter keeps it: its body, content type and the cache headers it was sent with;
 * writeTo sends it again.
 */
public class ResponseContent {

	/**
	 * 1024 is only the starting capacity; the buffer grows as bytes are written, and getSize
	 * reports how many have been written.
	 */
	private final ByteArrayOutputStream body = new ByteArrayOutputStream(1024);
	private String contentType;
	private String contentEncoding;
	/**
	 * -1 means unset; writeTo skips any of these three that is not above zero, so zero is never
	 * sent either.
	 */
	private long lastModified = -1;
	private long expires = -1;
	private long maxAge = -1;

	public OutputStream getOutputStream() {
		return body;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setContentEncoding(String contentEncoding) {
		this.contentEncoding = contentEncoding;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public void setExpires(long expires) {
		this.expires = expires;
	}

	public void setMaxAge(long maxAge) {
		this.maxAge = maxAge;
	}

	public int getSize() {
		return body.size();
	}

	/** sends the kept page: its headers, then its body */
	public void writeTo(ServletResponse response) throws IOException {
		if (null != contentType) {
			response.setContentType(contentType);
		}
		// Date, cache and encoding headers are set only on HTTP responses; a plain ServletResponse
		// gets only content type, length and body.
		if (response instanceof HttpServletResponse) {
			HttpServletResponse httpResponse = (HttpServletResponse) response;
			if (lastModified > 0) {
				httpResponse.setDateHeader(CacheFilter.HEADER_LAST_MODIFIED, lastModified);
			}
			if (expires > 0) {
				httpResponse.setDateHeader(CacheFilter.HEADER_EXPIRES, expires);
			}
			if (maxAge > 0) {
				httpResponse.setHeader(CacheFilter.HEADER_CACHE_CONTROL, "max-age=" + maxAge);
			}
			if (null != contentEncoding) {
				httpResponse.setHeader(CacheFilter.HEADER_CONTENT_ENCODING, contentEncoding);
			}
		}
		// The length is the buffered byte count, e.g. a 2048-byte body sends Content-Length 2048.
		response.setContentLength(body.size());
		OutputStream out = response.getOutputStream();
		body.writeTo(out);
		out.flush();
	}
}

/*
 * Performs one-off HTTP GET requests with Apache HttpClient: it builds the query string, applies
 * optional timeouts and headers, and returns the body as text.
 */
package com.lc.ibps.components.httpclient.http;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 客户端（Apache HttpClient 4）。
 */
public class ApacheHttpClient {

	/**
	 * GET 请求，返回响应正文（UTF-8）。超时为空时用客户端的默认值。
	 */
	public static String doGet(String url, Map<String, String> params, Integer connectTimeout, Integer socketTimeout,
			Header... headers) throws IOException, URISyntaxException {
		URIBuilder uri = new URIBuilder(url);
		// Each entry is appended as an encoded query parameter; a null map leaves the URL as
		// given.
		if (params != null) {
			params.forEach(uri::addParameter);
		}
		HttpGet get = new HttpGet(uri.build());
		// A timeout left unset stays at the RequestConfig default.
		RequestConfig.Builder config = RequestConfig.custom();
		if (connectTimeout != null) {
			config.setConnectTimeout(connectTimeout);
		}
		if (socketTimeout != null) {
			config.setSocketTimeout(socketTimeout);
		}
		get.setConfig(config.build());
		if (headers != null) {
			get.setHeaders(headers);
		}
		// A new client is created per call and closed together with the response, so no
		// connections are reused across calls.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(get)) {
			// The body is decoded as UTF-8 whatever the status code; a response without an entity
			// makes toString throw.
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}
}

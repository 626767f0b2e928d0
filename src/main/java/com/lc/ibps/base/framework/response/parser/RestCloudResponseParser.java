package com.lc.ibps.base.framework.response.parser;

/**
 * RestCloud 服务的响应解析器，以类名记在服务中。
 */
public class RestCloudResponseParser {
}

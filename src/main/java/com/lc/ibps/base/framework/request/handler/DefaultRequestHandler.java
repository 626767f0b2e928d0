package com.lc.ibps.base.framework.request.handler;

/**
 * 服务调用的默认请求处理器，以类名记在服务中。
 */
public class DefaultRequestHandler {
}

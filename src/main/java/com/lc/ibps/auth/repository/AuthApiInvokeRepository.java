/*
 * Repository over API invocation log entries, binding AuthApiInvokePo to the AuthApiInvoke domain
 * type with String ids.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApiInvoke;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthApiInvokeRepository extends IRepository<String, AuthApiInvokePo, AuthApiInvoke> {
}

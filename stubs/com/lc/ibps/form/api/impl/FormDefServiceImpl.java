// Stand-in for the form service behind IFormDefService: the aliases used by forms' auto-number
// fields are those the setting form.auto-number.aliases lists (comma separated).
package com.lc.ibps.form.api.impl;

import java.util.Arrays;

import javax.annotation.Resource;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.api.IFormDefService;

@Service
public class FormDefServiceImpl implements IFormDefService {

	@Resource
	private Environment env;

	@Override
	public APIResult<Boolean> aliasIsUseByAutoNumber(String alias) {
		String[] aliases = env.getProperty("form.auto-number.aliases", String[].class, new String[0]);
		APIResult<Boolean> result = new APIResult<>();
		result.setData(Arrays.asList(aliases).contains(alias));
		return result;
	}
}

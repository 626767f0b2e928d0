/*
 * Turns a JSON list of user extension-attribute conditions into a SQL WHERE fragment over
 * key_/value_ columns, with every user value bound rather than inlined. attrbuteParamJson2Sql
 * parses the JSON, and getAttrbuteConditions walks the conditions recursively, nesting groups in
 * parentheses. All calls share one params list, which param fills in order. checked limits
 * connectives and operators to fixed lists, and formatDateByDBType wraps date placeholders per the
 * configured database type.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.auth.persistence.entity.AttrbuteConditionPo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：通过扩展属性的查询参数构造查询条件
 * </pre>
 */
public class AttrbuteValConditionsCreator {

	/**
	 * Allowed connectives, matched in lower case; an empty connective is accepted and emits only a
	 * space.
	 */
	private static final List<String> COMP_TYPES = Arrays.asList("", "and", "or");
	/**
	 * Allowed comparison operators, matched in lower case.
	 */
	private static final List<String> CONDITIONS = Arrays.asList("=", "!=", "<>", ">", ">=", "<", "<=", "like");

	/**
	 * 条件中的值以 #{whereParams[n]} 引用并依次放入 params，调用者以键 whereParams 把它传给语句。
	 */
	public static String attrbuteParamJson2Sql(String paramJson, List<Object> params) {
		// Only the exact empty string short-circuits; any other input is parsed.
		if("".equals(paramJson)){
			return "";
		}
		StringBuffer whereSql = new StringBuffer();
		try {
			Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();
			classMap.put("sub", AttrbuteConditionPo.class);
			// The "sub" mapping makes nested groups parse as AttrbuteConditionPo lists too.
			List<AttrbuteConditionPo> conditions = JsonUtil.getDTOList(paramJson, AttrbuteConditionPo.class, classMap);
			if(conditions.size() < 1){
				return "";
			}
			whereSql = getAttrbuteConditions(conditions, whereSql, false, params);
		} catch (Exception e) {
			// Any failure, including an unsupported operator, an unknown data type or a
			// non-numeric number, is rethrown as OrgException with the cause's message appended;
			// params may already hold values added before the failure.
			throw new OrgException("查询用户的扩展属性条件出错！\n" + e.getMessage());
		}
		return whereSql.toString();
	}
	
	/**
	 * Builds into the given buffer and returns it. For the top-level list [{compType:"",
	 * dataType:int, paramKey:"age", paramCondition:">", paramValue:"30"}] with empty params, it
	 * appends "\n (key_ = #{whereParams[0]} and value_ > #{whereParams[1]})" and params becomes
	 * ["age", 30].
	 */
	private static StringBuffer getAttrbuteConditions(List<AttrbuteConditionPo> conditions, StringBuffer whereSql, Boolean isChild, List<Object> params){
		for(AttrbuteConditionPo attrCondition :conditions){
			// Top-level leaf conditions each start a new line; groups and nested conditions do
			// not.
			if(!isChild && !attrCondition.getBranch()){
				whereSql.append("\n");
			}
			// A branch with an empty sub list falls through to the leaf path and so needs a data
			// type.
			if(attrCondition.getBranch() && attrCondition.getSub().size() > 0){
				//分组条件
				whereSql.append(checked(attrCondition.getCompType(), COMP_TYPES)).append(" ");
				whereSql.append("(");
				// Recursion passes the same params list, so nested placeholders keep counting from
				// the outer ones.
				whereSql = getAttrbuteConditions(attrCondition.getSub(), whereSql, true, params);
				whereSql.append(")\n");
			} else{
				//根据数据类型生成条件
				whereSql.append(checked(attrCondition.getCompType(), COMP_TYPES)).append(" ");
				if(attrCondition.getDataType().equals(PartyAttrDataType.DATE.getValue())){
					
					whereSql.append("(key_ = ").append(param(params, attrCondition.getParamKey())).append(" ");
					// The date placeholder is bound first and then wrapped by formatDateByDBType.
					whereSql.append("and value_ ").append(checked(attrCondition.getParamCondition(), CONDITIONS)).append(" ").append(formatDateByDBType(param(params, attrCondition.getParamValue()))).append(")");
					
				} else if(attrCondition.getDataType().equals(PartyAttrDataType.DOUBLE.getValue())) {
					
					whereSql.append("(key_ = ").append(param(params, attrCondition.getParamKey())).append(" ");
					// Numeric values are bound as BigDecimal.
					whereSql.append("and value_ ").append(checked(attrCondition.getParamCondition(), CONDITIONS)).append(" ").append(param(params, new BigDecimal(attrCondition.getParamValue()))).append(")");
					
				} else if(attrCondition.getDataType().equals(PartyAttrDataType.BOOLEAN.getValue())) {

					whereSql.append("(key_ = ").append(param(params, attrCondition.getParamKey())).append(" ");
					whereSql.append("and value_ ").append(checked(attrCondition.getParamCondition(), CONDITIONS)).append(" ").append(param(params, attrCondition.getParamValue())).append(")");

				} else if(attrCondition.getDataType().equals(PartyAttrDataType.INT.getValue())) {

					whereSql.append("(key_ = ").append(param(params, attrCondition.getParamKey())).append(" ");
					whereSql.append("and value_ ").append(checked(attrCondition.getParamCondition(), CONDITIONS)).append(" ").append(param(params, new BigDecimal(attrCondition.getParamValue()))).append(")");

				} else if(attrCondition.getDataType().equals(PartyAttrDataType.OPTION.getValue())) {

					whereSql.append("(key_ = ").append(param(params, attrCondition.getParamKey())).append(" ");
					whereSql.append("and value_ ").append(checked(attrCondition.getParamCondition(), CONDITIONS)).append(" ").append(param(params, attrCondition.getParamValue())).append(")");

				} else if(attrCondition.getDataType().equals(PartyAttrDataType.STRING.getValue())) {

					whereSql.append("(key_ = ").append(param(params, attrCondition.getParamKey())).append(" ");
				 	// For "like", the value is bound wrapped in % on both sides, so it matches
				 	// anywhere in value_.
				 	if("like".equals(attrCondition.getParamCondition())){
						whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" ").append(param(params, "%" + attrCondition.getParamValue() + "%")).append(")");
					} else{
						whereSql.append("and value_ ").append(checked(attrCondition.getParamCondition(), CONDITIONS)).append(" ").append(param(params, attrCondition.getParamValue())).append(")");
					}

				}  else {
					throw new OrgException("未能匹配到扩展属性的数据类型！");
				}
					
			}
		}
		return whereSql;
	}
	
	/**
	 * 值放入 params，返回引用它的参数
	 */
	private static String param(List<Object> params, Object value){
		params.add(value);
		// The index is size minus one after the add, so placeholders are 0-based and match each
		// value's position in params.
		return StringUtil.build("#{whereParams[", params.size() - 1, "]}");
	}
	
	/**
	 * 连接词与比较符只取 allowed 中的（不分大小写）
	 */
	private static String checked(String word, List<String> allowed){
		if(word == null || !allowed.contains(word.toLowerCase())){
			throw new OrgException("不支持的条件：" + word);
		}
		return word;
	}
	
	private static String formatDateByDBType(String paramValue){
		 // Reads db.dbType and falls back to "mysql" when it is unset.
		 String dbType =AppUtil.getProperty("db.dbType", "mysql");
		 if(dbType.equals("oracle")){
			 // With oracle, "#{whereParams[2]}" becomes "To_date(#{whereParams[2]},'yyyy-mm-dd')".
			 return StringUtil.build("To_date(",paramValue,",'yyyy-mm-dd')");
		 } else if(dbType.equals("db2")){
			 return StringUtil.build("VARCHAR_FORMAT(",paramValue,",'yyyy-mm-dd')");
		 } else if(dbType.equals("h2")){
			 return StringUtil.build("FORMATDATETIME(",paramValue,",'yyyy-mm-dd')");
		 } else {
			 // Any other type, including the mysql default, leaves the placeholder unwrapped.
			 return paramValue;
		 }
	}
	
}

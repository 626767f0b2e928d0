package com.lc.ibps.org.auth.repository;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.auth.persistence.entity.AttrbuteConditionPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：通过扩展属性的查询参数构造查询条件
 * </pre>
 */
public class AttrbuteValConditionsCreator {

	public static String attrbuteParamJson2Sql(String paramJson) {
		if("".equals(paramJson)){
			return "";
		}
		StringBuffer whereSql = new StringBuffer();
		try {
			Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();
			classMap.put("sub", AttrbuteConditionPo.class);
			List<AttrbuteConditionPo> conditions = JsonUtil.getDTOList(paramJson, AttrbuteConditionPo.class, classMap);
			if(conditions.size() < 1){
				return "";
			}
			whereSql = getAttrbuteConditions(conditions, whereSql, false);
		} catch (Exception e) {
			throw new OrgException("查询用户的扩展属性条件出错！\n" + e.getMessage());
		}
		return whereSql.toString();
	}
	
	private static StringBuffer getAttrbuteConditions(List<AttrbuteConditionPo> conditions, StringBuffer whereSql, Boolean isChild){
		for(AttrbuteConditionPo attrCondition :conditions){
			if(!isChild && !attrCondition.getBranch()){
				whereSql.append("\n");
			}
			if(attrCondition.getBranch() && attrCondition.getSub().size() > 0){
				//分组条件
				whereSql.append(attrCondition.getCompType()).append(" ");
				whereSql.append("(");
				whereSql = getAttrbuteConditions(attrCondition.getSub(), whereSql, true);
				whereSql.append(")\n");
			} else{
				//根据数据类型生成条件
				whereSql.append(attrCondition.getCompType()).append(" ");
				if(attrCondition.getDataType().equals(PartyAttrDataType.DATE.getValue())){
					
					whereSql.append("(key_ = '").append(escapeQuote(attrCondition.getParamKey())).append("' ");
					whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" ").append(formatDateByDBType(escapeQuote(attrCondition.getParamValue()))).append(")");
					
				} else if(attrCondition.getDataType().equals(PartyAttrDataType.DOUBLE.getValue())) {
					
					whereSql.append("(key_ = '").append(escapeQuote(attrCondition.getParamKey())).append("' ");
					whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" ").append(attrCondition.getParamValue()).append(")");
					
				} else if(attrCondition.getDataType().equals(PartyAttrDataType.BOOLEAN.getValue())) {

					whereSql.append("(key_ = '").append(escapeQuote(attrCondition.getParamKey())).append("' ");
					whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" ").append(attrCondition.getParamValue()).append(")");

				} else if(attrCondition.getDataType().equals(PartyAttrDataType.INT.getValue())) {

					whereSql.append("(key_ = '").append(escapeQuote(attrCondition.getParamKey())).append("' ");
					whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" ").append(attrCondition.getParamValue()).append(")");

				} else if(attrCondition.getDataType().equals(PartyAttrDataType.OPTION.getValue())) {

					whereSql.append("(key_ = '").append(escapeQuote(attrCondition.getParamKey())).append("' ");
					whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" ").append(attrCondition.getParamValue()).append(")");

				} else if(attrCondition.getDataType().equals(PartyAttrDataType.STRING.getValue())) {

					whereSql.append("(key_ = '").append(escapeQuote(attrCondition.getParamKey())).append("' ");
				 	if("like".equals(attrCondition.getParamCondition())){
						whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" '%").append(escapeQuote(attrCondition.getParamValue())).append("%')");
					} else{
						whereSql.append("and value_ ").append(attrCondition.getParamCondition()).append(" '").append(escapeQuote(attrCondition.getParamValue())).append("')");
					}

				}  else {
					throw new OrgException("未能匹配到扩展属性的数据类型！");
				}
					
			}
		}
		return whereSql;
	}
	
	/**
	 * 转义单引号，防止在引号内的值破坏SQL
	 */
	private static String escapeQuote(String value){
		if(value == null){
			return null;
		}
		return value.replace("'", "''");
	}
	
	private static String formatDateByDBType(String paramValue){
		 String DateType =AppUtil.getProperty("db.dbType", "mysql");
		 if(DateType.equals("oracle")){
			 return StringUtil.build("To_date('",paramValue,"','yyyy-mm-dd')");
		 } else if(DateType.equals("db2")){
			 return StringUtil.build("VARCHAR_FORMAT('",paramValue,"','yyyy-mm-dd')");
		 } else if(DateType.equals("h2")){
			 return StringUtil.build("FORMATDATETIME('",paramValue,"','yyyy-mm-dd')");
		 } else {
			 return StringUtil.build("'",paramValue,"'");
		 }
	}
	
}

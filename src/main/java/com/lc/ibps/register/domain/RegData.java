package com.lc.ibps.register.domain;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateFormatUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.register.persistence.entity.RegDataPo;
import com.lc.ibps.register.utils.DBUtil;

import java.sql.SQLException;
import java.util.Date;

import org.springframework.stereotype.Service;

@Service
public class RegData extends AbstractDomain<String, RegDataPo> {
    
    private static final long serialVersionUID = 6754556193100933211L;

    @Override
    protected void init() {

    }

    @Override
    public Class<RegDataPo> getPoClass() {
        return RegDataPo.class;
    }

    @Override
    public void create(RegDataPo po) {
        try {
            DBUtil.execute(getCreateSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(),e.getCause());
        } 
        
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }

    private String getCreateSql(RegDataPo po) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO REGISTER ");
        sql.append("(ID_,COMPANY_,AREA_,NAME_,GENDER_,MOBILE_,CREATE_TIME_,");
        sql.append("LAST_LOGIN_TIME_,LOGIN_TIMES_,PASSWORD_,DATA_CHECK_) ");
        sql.append("values(");
        sql.append("'").append(UniqueIdUtil.getId()).append("'").append(",");
        sql.append("'").append(escapeSql(po.getCompany())).append("'").append(",");
        sql.append("'").append(escapeSql(po.getArea())).append("'").append(",");
        sql.append("'").append(escapeSql(po.getFullName())).append("'").append(",");
        sql.append("'").append(escapeSql(po.getGender())).append("'").append(",");
        sql.append("'").append(escapeSql(po.getMobile())).append("'").append(",");
        Date curtDate = new Date();
        sql.append("'").append(DateFormatUtil.format(curtDate, "yyyy-MM-dd HH:mm:ss")).append("'").append(",");
        sql.append("'").append(DateFormatUtil.format(curtDate, "yyyy-MM-dd HH:mm:ss")).append("'").append(",");
        sql.append((po.getLoginTimes()==null?0:po.getLoginTimes())).append(",");
        sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'").append(",");
        sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(
                po.getMobile(),po.getPassWd(),curtDate.getTime()))).append("'");
        sql.append(");");
        return sql.toString();
    }

    @Override
    protected void updateInternal(RegDataPo po) {
        try {
            DBUtil.execute(getUpdateSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(),e.getCause());
        } 
    }
    private String getUpdateSql(RegDataPo po) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE REGISTER ");
        sql.append("SET LOGIN_TIMES_=");
        sql.append(po.getLoginTimes());
        sql.append(",LAST_LOGIN_TIME_=");
        sql.append("'").append(DateFormatUtil.format(po.getLastLoginTime())).append("'");
        sql.append(" WHERE ID_=");
        sql.append("'").append(escapeSql(po.getId())).append("'");
        sql.append(";");
        return sql.toString();
    }

    public void updatePasswd(RegDataPo po) {
        try {
            DBUtil.execute(getUpdatePasswdSql(po));
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(),e.getCause());
        }
        
    }
    private String getUpdatePasswdSql(RegDataPo po) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE REGISTER ");
        sql.append("SET PASSWORD_=");
        sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'");
        sql.append(",DATA_CHECK_=");
        sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(
                po.getMobile(),po.getPassWd(),po.getCreateTime().getTime()))).append("'");
        sql.append(" WHERE ID_=");
        sql.append("'").append(escapeSql(po.getId())).append("'");
        sql.append(";");
        return sql.toString();
    }
    
    
}

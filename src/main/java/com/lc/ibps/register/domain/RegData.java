/*
 * Writes registration records to the REGISTER table with hand-built SQL run through DBUtil. Each
 * write builds its SQL string while param collects values for the ? placeholders into a list, then
 * passes both to DBUtil.execute. Driver-loading and SQL failures are rethrown as OrgException.
 * create stores a new row with a hashed password and a check value, updateInternal records the
 * login count and time, and updatePasswd rehashes the password and recomputes the check value.
 */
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
            List<Object> params = new ArrayList<>();
            // Java evaluates arguments left to right, so getCreateSql fills params before toArray
            // copies it.
            DBUtil.execute(getCreateSql(po, params), params.toArray());
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(),e.getCause());
        } 
        
    }

    // 值放入 params，返回绑定它的 ?
    private static String param(List<Object> params, Object value) {
        // Bindings follow call order, so the placeholders must be appended in the same
        // left-to-right order as their columns.
        params.add(value);
        return "?";
    }

    private String getCreateSql(RegDataPo po, List<Object> params) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO REGISTER ");
        sql.append("(ID_,COMPANY_,AREA_,NAME_,GENDER_,MOBILE_,CREATE_TIME_,");
        sql.append("LAST_LOGIN_TIME_,LOGIN_TIMES_,PASSWORD_,DATA_CHECK_) ");
        sql.append("values(");
        // The row id comes from UniqueIdUtil on each call, not from the po.
        sql.append("'").append(UniqueIdUtil.getId()).append("'").append(",");
        sql.append(param(params, po.getCompany())).append(",");
        sql.append(param(params, po.getArea())).append(",");
        sql.append(param(params, po.getFullName())).append(",");
        sql.append(param(params, po.getGender())).append(",");
        sql.append(param(params, po.getMobile())).append(",");
        // A single Date supplies both time columns and the check value, so they describe the same
        // instant.
        Date curtDate = new Date();
        sql.append("'").append(DateFormatUtil.format(curtDate, "yyyy-MM-dd HH:mm:ss")).append("'").append(",");
        sql.append("'").append(DateFormatUtil.format(curtDate, "yyyy-MM-dd HH:mm:ss")).append("'").append(",");
        // A null login count is stored as 0.
        sql.append((po.getLoginTimes()==null?0:po.getLoginTimes())).append(",");
        sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'").append(",");
        // DATA_CHECK_ hashes mobile, password and creation time in milliseconds. updatePasswd
        // recomputes it from po.getCreateTime(), so the value depends on the creation time the po
        // carries.
        sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(
                po.getMobile(),po.getPassWd(),curtDate.getTime()))).append("'");
        sql.append(");");
        return sql.toString();
    }

    @Override
    protected void updateInternal(RegDataPo po) {
        try {
            List<Object> params = new ArrayList<>();
            DBUtil.execute(getUpdateSql(po, params), params.toArray());
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(),e.getCause());
        } 
    }
    private String getUpdateSql(RegDataPo po, List<Object> params) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE REGISTER ");
        sql.append("SET LOGIN_TIMES_=");
        // The login count and last login time are written inline, not bound, so the po must carry
        // both.
        sql.append(po.getLoginTimes());
        sql.append(",LAST_LOGIN_TIME_=");
        sql.append("'").append(DateFormatUtil.format(po.getLastLoginTime())).append("'");
        sql.append(" WHERE ID_=");
        // Only the id is bound as a parameter here.
        sql.append(param(params, po.getId()));
        sql.append(";");
        return sql.toString();
    }

    /**
     * Password changes go through this public method, not updateInternal, which touches only login
     * fields.
     */
    public void updatePasswd(RegDataPo po) {
        try {
            List<Object> params = new ArrayList<>();
            DBUtil.execute(getUpdatePasswdSql(po, params), params.toArray());
        } catch (ClassNotFoundException | SQLException e) {
            throw new OrgException(e.getMessage(),e.getCause());
        }
        
    }
    private String getUpdatePasswdSql(RegDataPo po, List<Object> params) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE REGISTER ");
        sql.append("SET PASSWORD_=");
        sql.append("'").append(EncryptUtil.encryptSha256(po.getPassWd())).append("'");
        sql.append(",DATA_CHECK_=");
        sql.append("'").append(EncryptUtil.encryptSha256(StringUtil.build(
                po.getMobile(),po.getPassWd(),po.getCreateTime().getTime()))).append("'");
        sql.append(" WHERE ID_=");
        sql.append(param(params, po.getId()));
        sql.append(";");
        return sql.toString();
    }
    
    
}

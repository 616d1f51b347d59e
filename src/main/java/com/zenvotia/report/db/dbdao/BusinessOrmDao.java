/*
 * Wraps an OrmLite Dao for BusinessDbBean keyed by Integer, taken once from the DatabaseHelper
 * singleton. Every method catches SQLException, prints it and carries on, so callers get no
 * failure signal: writes simply have no effect and queries return null.
 */
package com.zenvotia.report.db.dbdao;

import com.j256.ormlite.dao.Dao;
import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class BusinessOrmDao {

    /**
     * Stays null when the constructor's getDao call fails.
     */
    private Dao<BusinessDbBean, Integer> dao;

    public BusinessOrmDao() {
        try {
            dao = DatabaseHelper.getInstance().getDao(BusinessDbBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(BusinessDbBean bean) {
        try {
            // OrmLite matches the row to update by the bean's id field.
            dao.update(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(BusinessDbBean bean) {
        try {
            dao.create(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(List<BusinessDbBean> beanList) {
        try {
            // Inserts each bean in the list through OrmLite's collection create.
            dao.create(beanList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void delete(BusinessDbBean bean) {
        try {
            dao.delete(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void delete(List<BusinessDbBean> beanList) {
        try {
            dao.delete(beanList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void deleteByIds(List<Integer> ids) {
        try {
            // Deletes rows by primary key without loading the beans first.
            dao.deleteIds(ids);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public List<BusinessDbBean> selectAll() {
        List<BusinessDbBean> result = null;
        try {
            result = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null here means the query failed, which is different from the empty list returned for an
        // empty table.
        return result;
    }

    public List<BusinessDbBean> select(Map<String, Object> filed) {
        List<BusinessDbBean> result = null;
        try {
            // Keys are column names, and each value must equal the stored value; OrmLite combines
            // the pairs with AND.
            result = dao.queryForFieldValues(filed);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 关闭OrmLite数据库的连接
     */
    public void realse() {
        // Closes the shared helper, which affects every DAO that uses DatabaseHelper, not just
        // this one.
        DatabaseHelper.getInstance().close();
    }

}

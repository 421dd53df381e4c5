package com.mg.surblime.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * The table of {@code T} rows, keyed by {@code ID}, in the database of helper {@code H}.
 */
public class SurblimeTableUtils<T, ID, H extends OrmLiteSqliteOpenHelper> {

    private final Dao<T, ID> dao;

    /**
     * @param helperClass Needs a public constructor taking a Context.
     */
    public SurblimeTableUtils(Context context, Class<H> helperClass, Class<T> modelClass) {
        try {
            H helper = helperClass.getConstructor(Context.class).newInstance(context);
            dao = helper.getDao(modelClass);
        } catch (ReflectiveOperationException | SQLException e) {
            throw new IllegalStateException("Cannot open the table of " + modelClass.getName(), e);
        }
    }

    public int create(T data) throws SQLException {
        return dao.create(data);
    }

    public int update(T data) throws SQLException {
        return dao.update(data);
    }

    public int delete(T data) throws SQLException {
        return dao.delete(data);
    }

    /**
     * @return True when a row with the id of data is stored.
     */
    public boolean exists(T data) throws SQLException {
        return dao.idExists(dao.extractId(data));
    }

    /**
     * @return The row with this id, or null.
     */
    public T find(ID id) throws SQLException {
        return dao.queryForId(id);
    }

    public List<T> getAll() throws SQLException {
        return dao.queryForAll();
    }

    /**
     * @return At most limit rows, ordered by the column.
     */
    public List<T> getAll(String column, boolean ascending, long limit) throws SQLException {
        return dao.queryBuilder()
                .orderBy(column, ascending)
                .limit(limit)
                .query();
    }

    public QueryBuilder<T, ID> getQueryBuilder() {
        return dao.queryBuilder();
    }
}

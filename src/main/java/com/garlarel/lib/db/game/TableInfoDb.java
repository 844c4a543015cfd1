package com.garlarel.lib.db.game;

/**
 * Version of one local table or schedule package, keyed by tableName (for example "data_team" or
 * "<date>matchFoot"). Versions are in seconds.
 */
public class TableInfoDb {
    public Long id = null;
    public String tableName;
    public long version;

    public TableInfoDb() {
    }

    public TableInfoDb(Long id, String tableName, long version) {
        this.id = id;
        this.tableName = tableName;
        this.version = version;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}

-- 218_data: the U9 ERP's stock view that SqlServerUtils reads (its SQL Server stands in as this database, see
-- stubs' com.microsoft.sqlserver.jdbc.SQLServerDriver): one row per item, warehouse and organization
CREATE TABLE IF NOT EXISTS CJ_V_WhQoh (
  iteminfo_itemcode VARCHAR(64) NOT NULL,
  iteminfo_itemname VARCHAR(255),
  WhCode VARCHAR(64) NOT NULL,
  WhName VARCHAR(255),
  OrgCode VARCHAR(64),
  StoreQty DECIMAL(20,4)
);

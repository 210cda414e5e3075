-- Stand-in for the host platform (not part of the product): the host tables the project's SQL reads and writes.
CREATE TABLE IF NOT EXISTS t_perm_role (
    fid VARCHAR(36) PRIMARY KEY,
    fnumber VARCHAR(100),
    fissystem CHAR(1) DEFAULT '0'
);
CREATE TABLE IF NOT EXISTS t_perm_rolepermdetial (
    fentryid VARCHAR(36) PRIMARY KEY,
    fseq INT,
    fentitytypeid VARCHAR(100),
    fcontrolmode VARCHAR(10),
    finheritmode VARCHAR(10),
    fpermitemid VARCHAR(36),
    fbizappid VARCHAR(36),
    froleid VARCHAR(36),
    fid VARCHAR(36)
);

#!/usr/bin/env bash
# Starts PostgreSQL, creates the monitor role and database when missing, then builds and runs the
# service on port 8083. Arguments are handed to the service, for example --isnx=true.
set -e
cd "$(dirname "$0")"
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
psql_postgres() { su postgres -c "psql -tAc \"$1\""; }
[ "$(psql_postgres "SELECT 1 FROM pg_roles WHERE rolname='monitor'")" = 1 ] \
    || psql_postgres "CREATE ROLE monitor LOGIN PASSWORD 'monitor'"
[ "$(psql_postgres "SELECT 1 FROM pg_database WHERE datname='monitor'")" = 1 ] \
    || psql_postgres "CREATE DATABASE monitor OWNER monitor"
mvn -B -q package -DskipTests
exec java -jar target/monitor-1.0.0.jar "$@"

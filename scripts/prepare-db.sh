#!/bin/sh
# Prepares the database for the programs: creates it (default name itms), the programs' own
# database user, and loads schema and seed. MariaDB root without password on DB_HOST (default
# this machine).
set -e
DB=${1:-itms}
cd "$(dirname "$0")/.."
MYSQL="mysql -uroot -h${DB_HOST:-127.0.0.1} -P${DB_PORT:-3306} --default-character-set=utf8mb4"
$MYSQL -e "CREATE DATABASE IF NOT EXISTS \`$DB\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS 'itms'@'%' IDENTIFIED BY 'itmsPortal!2026';
CREATE USER IF NOT EXISTS 'itms'@'localhost' IDENTIFIED BY 'itmsPortal!2026';
GRANT ALL PRIVILEGES ON \`$DB\`.* TO 'itms'@'%';
GRANT ALL PRIVILEGES ON \`$DB\`.* TO 'itms'@'localhost';"
cat src/main/resources/db/schema.sql src/main/resources/db/data.sql | $MYSQL "$DB"
echo "database $DB ready"

#!/usr/bin/env bash
# Installs (where missing) and starts the MariaDB server that persistence.xml points at, on
# 127.0.0.1:3306 with lower_case_table_names=1, and creates its database, user and grants.
# Safe to run again while the server runs. DRANOTO_DB_DIR sets where its data and log live.
set -eu
DIR=${DRANOTO_DB_DIR:-/var/tmp/dranoto-db}
SOCK=$DIR/mariadbd.sock

if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

answers() { mariadb-admin --protocol=tcp -h 127.0.0.1 -P 3306 ping >/dev/null 2>&1; }

if ! answers; then
  mkdir -p "$DIR"
  if [ ! -d "$DIR/data/mysql" ]; then
    mariadb-install-db --user=root --datadir="$DIR/data" --lower-case-table-names=1 >"$DIR/install.log" 2>&1
  fi
  setsid mariadbd --user=root --datadir="$DIR/data" --socket="$SOCK" --pid-file="$DIR/mariadbd.pid" \
    --bind-address=127.0.0.1 --port=3306 --lower-case-table-names=1 >>"$DIR/mariadbd.log" 2>&1 </dev/null &
  for _ in $(seq 60); do answers && break; sleep 1; done
  answers || { echo "MariaDB did not start; see $DIR/mariadbd.log" >&2; exit 1; }
fi

[ -S "$SOCK" ] && CLIENT=(mariadb --socket="$SOCK" -uroot) || CLIENT=(mariadb -uroot)
"${CLIENT[@]}" <<'SQL'
CREATE DATABASE IF NOT EXISTS dranoto;
CREATE USER IF NOT EXISTS 'dranoto'@'localhost' IDENTIFIED BY 'dranoto';
CREATE USER IF NOT EXISTS 'dranoto'@'127.0.0.1' IDENTIFIED BY 'dranoto';
GRANT ALL PRIVILEGES ON dranoto.* TO 'dranoto'@'localhost';
GRANT ALL PRIVILEGES ON dranoto.* TO 'dranoto'@'127.0.0.1';
SQL
echo "MariaDB answers on 127.0.0.1:3306, database dranoto"

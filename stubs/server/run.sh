#!/usr/bin/env bash
# Starts the stand-in of the app's backend on this machine: bash stubs/server/run.sh [IP]
# (builds it first with the project's generate-sources step; listens on IP:443, default 127.0.0.1).
set -e
cd "$(dirname "$0")/../.."
mvn -q generate-sources -Dstub.ip="${1:-127.0.0.1}"
GSON=$(ls ~/.m2/repository/com/google/code/gson/gson/2.8.2/gson-2.8.2.jar)
exec java -cp "target/server-classes:$GSON" -Dstub.ip="${1:-127.0.0.1}" \
  -Dstub.keystore=target/stub-keystore.p12 -Dstub.data=stubs/server/data stubserver.Main

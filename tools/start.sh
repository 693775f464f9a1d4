#!/usr/bin/env bash
# Starts the app: the stub backend of stubs/server, then the app under Robolectric (AppRunner).
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/server/StubServer.java &
SERVER=$!
trap 'kill $SERVER' EXIT
for _ in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/8087) 2>/dev/null && break; sleep 0.5; done
mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false

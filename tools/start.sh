#!/usr/bin/env bash
# The app's start: builds, runs the backend stand-in (stubs/server) as a process, launches the app's launcher
# activity under Robolectric with the JVM's proxy setting pointed at it, and prints what the screen shows.
#   tools/start.sh [PORT]      (default 8089; on x86_64 it also writes target/start/screen.png)
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${1:-8089}
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" -Dstubserver.keystore=target/stand-in.p12 \
    stubserver.Backend "$PORT" > target/stand-in.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 50); do grep -q listening target/stand-in.log && break; sleep 0.2; done
graphics=()
[ "$(uname -m)" = x86_64 ] && graphics=(-Drobolectric.graphicsMode=NATIVE -Dstart.png="$PWD/target/start/screen.png")
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
    -Dstart.port="$PORT" "${graphics[@]}" -Dsurefire.printSummary=false
echo "stand-in log: target/stand-in.log"

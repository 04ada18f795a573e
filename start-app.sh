#!/bin/bash
# Start the app: stubs/server (the stand-in REST API) on a free port of 127.0.0.1, then the real app
# booted in Robolectric with its endpoint settings pointed at that server (src/test/.../StartApp.kt).
# Needs a built tree (mvn -B test once). Prints the first screen's visible texts, saves target/first-screen.png.
set -eu
cd "$(dirname "$0")"
mkdir -p target
log=target/stub-server.log
javac -d target/stub-server stubs/server/*.java
java -cp target/stub-server StubServer "${PORT:-0}" > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do grep -q "listening on" "$log" 2>/dev/null && break; sleep 0.2; done
url=$(sed -n 's/.*listening on //p' "$log" | head -1)
echo "stubs/server: $url (requests logged in $log)"
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}"
mvn -o -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.app=true \
    -Dendpoint.baseUrl="$url" -Dendpoint.loginUrl="${url}login" -Dendpoint.socketUrl="$url" -Dendpoint.socialUrl="$url" "$@"

#!/usr/bin/env bash
# Compiles the given files (resolving the rest from the source roots) into a scratch folder and
# prints javac's errors. Needs a prior `mvn generate-sources` by the lead (target/classes, R, cp).
cd "$(dirname "$0")/.."
out=$(mktemp -d)
javac -nowarn -encoding UTF-8 -source 8 -target 8 -proc:none -Xlint:-options -Xmaxerrs 500 -implicit:none -d "$out" \
  -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:stubs/libs:target/generated-sources/r" "$@" 2>&1 | grep -v '^Note:'
rm -rf "$out"

#!/usr/bin/env bash
# Compiles every source file the build compiles (src/main/java, stubs/java, generated R) against the build's classpath
# and counts the errors left per file. Run `mvn -q generate-sources` once first.
# Usage: build/check.sh [grep pattern for the per-file list]
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d)
# the files the pom's <excludes> leave out of the build (library copies no app code reaches)
left_out='emoji/widget/|engine/NamedThreadFactory|engine/PriorityRunnable|/d0/|Utlis/TvGridLayoutManagerScrolling'
find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null | grep -vE "$left_out" > "$out/files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/files" > "$out/log" 2>&1
grep -E '^[^ ]+\.java:[0-9]+: error' "$out/log" | cut -d: -f1 | sort | uniq -c | sort -rn > "$out/per-file"
echo "errors: $(grep -cE '\.java:[0-9]+: error' "$out/log")  files with errors: $(wc -l < "$out/per-file") of $(wc -l < "$out/files")"
grep -E "${1:-.}" "$out/per-file" | head -200
cp "$out/log" target/check.log
rm -rf "$out"

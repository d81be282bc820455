#!/usr/bin/env bash
# Lays out the sources that are built: every file under src/main/java except those named in
# build/not-yet-built.txt (first-commit files that don't compile yet) and the merged resource
# tables R$id/R$color/R$dimen/R$drawable, which clash with the R that aapt generates and are
# kept as data only (res/values/public.xml pins their values).
# A third argument may name a file of listed paths to build all the same (for trying files).
# usage: prepare-sources.sh <basedir> <build dir> [paths to try]
set -euo pipefail
BASE=$1; T=$2; ALSO=${3:-}; OUT=$T/app-src
rm -rf "$OUT" "$T/kotlin-classes" "$T/classes"; mkdir -p "$OUT"
cd "$BASE"
sed -e 's/#.*//' -e '/^[[:space:]]*$/d' build/not-yet-built.txt | sort -u > "$T/not-yet-built.sorted"
if [ -n "$ALSO" ]; then
  sort -u "$ALSO" | comm -23 "$T/not-yet-built.sorted" - > "$T/nyb.tmp"; mv "$T/nyb.tmp" "$T/not-yet-built.sorted"
fi
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) ! -name 'R$*.java' | sort \
  | comm -23 - "$T/not-yet-built.sorted" \
  | sed 's#^src/main/java/##' > "$T/built-sources.txt"
tar -C src/main/java -cf - -T "$T/built-sources.txt" | tar -C "$OUT" -xf -
echo "app sources built: $(wc -l < "$T/built-sources.txt"), not yet built: $(wc -l < "$T/not-yet-built.sorted")"

#!/usr/bin/env bash
# Builds R.java and the linked resources (target/resources.ap_) with aapt2: the libraries' res
# as overlays, the app's src/main/res last, linked against the API 34 framework jar.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
flat=$target/r-flat
rm -rf "$flat" "$target/generated-sources/r"
mkdir -p "$flat" "$target/generated-sources/r"
overlays=()
packages=()
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$target/fw/android-all.jar" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -o "$target/resources.ap_" --java "$target/generated-sources/r" --auto-add-overlay \
  "${overlays[@]}" -R "$flat/app.zip" \
  --extra-packages "$extra" 2>&1 | grep -v "Unknown chunk type" || true
test -f "$target/generated-sources/r/cn/com/telnevia/thermbbq/R.java"

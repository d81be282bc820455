#!/usr/bin/env bash
# Unpacks the AARs copied by dependency:copy-dependencies, merges their classes into
# target/classes, runs Debian's aapt (v1) over the app's and the libraries' resources and
# writes Robolectric's test_config.properties.
# usage: android-resources.sh <basedir> <build dir> [framework-res.apk]
set -euo pipefail
BASE=$1; T=$2; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
AAR_FILES=$T/aar-files; AAR_DIR=$T/aar; GEN=$T/generated-sources/r
rm -rf "$AAR_DIR" "$GEN"; mkdir -p "$AAR_DIR" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")
# the app's merged table also serves the vendor SDK packages whose R the code imports
pkgs=(com.instabug.bug com.instabug.chat com.instabug.library com.instabug.survey com.instabug.featuresrequest)
for f in "$AAR_FILES"/*.aar; do
  name=$(basename "$f" .aar); d=$AAR_DIR/$name
  unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
  done
  pkg=$(grep -oE '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # newer AARs write <id name="x"/> in values.xml, which aapt 1 rejects
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); pkgs+=("$pkg"); fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

app_pkg=$(grep -oE '[[:space:]]package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS

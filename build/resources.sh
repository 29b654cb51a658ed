#!/bin/bash
# Builds the app's resources with aapt2 (Debian's aapt package): R.java for the compiler,
# the resource package and manifest that Robolectric reads through test_config.properties.
# The first commit's R$*.java in src/main/res-ids keep their values through --stable-ids.
set -e
# Usage: build/resources.sh [build directory, default target]
cd "$(dirname "$0")/.."
PKG=com.talvevo.carsaleassistant
BUILD=${1:-target}
OUT=$BUILD/aapt
rm -rf "$OUT" && mkdir -p "$OUT/gen" "$BUILD/test-classes/com/android/tools"
for f in src/main/res-ids/R\$*.java; do
  type=${f##*R\$}; type=${type%.java}
  [ "$type" = styleable ] && continue
  sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = (0x[0-9a-fA-F]+|[0-9]+);.*/\1 \2/p' "$f" |
    while read -r name value; do printf '%s:%s/%s = 0x%08x\n' "$PKG" "$type" "$name" "$((value))"; done
done > "$OUT/stable-ids.txt"
aapt2 compile --dir src/main/res -o "$OUT/compiled.zip"
aapt2 link -o "$OUT/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/static-assets --java "$OUT/gen" \
  --stable-ids "$OUT/stable-ids.txt" --auto-add-overlay "$OUT/compiled.zip"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$OUT/resources.ap_")
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/static-assets
android_custom_package=$PKG
PROPS

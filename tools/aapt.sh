#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# runs Debian's aapt once over the app's res and theirs: every R (the app's, the packages that
# the app's code imports it under, each AAR's) with the same ids, and the resource APK that
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
# The bindings and the dialog read ids from an R in a package ending in ".fr".
packages=$(grep -rhoE '[a-z.]+\.fr\.R\.id' src/main/java | sed 's/\.R\.id$//' | sort -u):com.telvinor.android.ui
res=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d target/classes
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    # aapt1 reads no aapt2 shorthand <id name="x"/>.
    { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J target/generated-sources/r -F target/resources.ap_

#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes, and runs
# aapt once for the app and every library with resources: R.java for all their packages, the resource
# APK target/app.ap_, and the test config through which Robolectric finds them.
set -euo pipefail
T=target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$A" "$T/generated-sources/r"; mkdir -p "$A" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$A/$n"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  case "$n" in com.android.support.*|androidx.test.*) continue;; esac   # support resources clash with androidx
  [ -f "$d/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res \
  "${res[@]}" --auto-add-overlay --extra-packages "$extra" -I "$FW" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tools.apptool
P

#!/bin/bash
# Unpacks the AARs, compiles their and the app's resources with aapt2, writes R classes and class paths.
# The first commit's R.java files (app and androidx.core) keep their ids through --stable-ids and
# are not overwritten by aapt2's generated twins.
set -e
T="$1"; cd "$T/.."
FW=/usr/share/android-framework-res/framework-res.apk
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/aar-x" "$T/flat" "$T/generated-sources/aapt"; mkdir -p "$T/aar-x" "$T/flat" "$T/generated-sources/aapt" "$T/test-classes/com/android/tools"
CP=""; PKGS=""
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar-x/$n"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && CP="$CP:$j"; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    for r in "$d"/res/*-v*; do v=${r##*-v}; [[ "$v" =~ ^[0-9]+$ ]] && [ "$v" -gt 29 ] && rm -rf "$r"; done
    grep -rl 'android:lStar' "$d/res" 2>/dev/null | xargs -r sed -i '/android:lStar/d'
    aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    PKGS="$PKGS:$p"
  fi
done
for r in src/main/java/io/github/valnerix/zham/R.java src/main/java/androidx/core/R.java; do
  awk -v pkg="$PKG" '/static final class/ { t = $5 } t != "styleable" && /public static int/ {
    n = $4; if (t == "style") gsub(/_/, ".", n); printf "%s:%s/%s = 0x%08x\n", pkg, t, n, $6 + 0 }' "$r"
done | sort -u > "$T/stable-ids.txt"
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml --min-sdk-version 26 --target-sdk-version 35 \
  --auto-add-overlay --stable-ids "$T/stable-ids.txt" --java "$T/generated-sources/aapt" --extra-packages "${PKGS#:}" -R "$T"/flat/*.zip
rm -f "$T/generated-sources/aapt/io/github/valnerix/zham/R.java" "$T/generated-sources/aapt/androidx/core/R.java"
CP=${CP#:}
{ echo "aar.cp=$CP"; echo "aar.cp.comma=${CP//:/,}"; } > "$T/aar.properties"
{ echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"; echo "android_resource_apk=$T/resources.ap_"; echo "android_custom_package=$PKG"; } > "$T/test-classes/com/android/tools/test_config.properties"

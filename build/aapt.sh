#!/bin/bash
# Unpacks the AndroidX libraries copied by maven-dependency-plugin into the class paths and
# compiles the app's and the libraries' resources with Debian's aapt. Argument: the target dir.
set -e
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
res_args=()
packages=()
for kind in main test; do
  [ "$kind" = main ] && classes=$target/classes || classes=$target/test-classes
  mkdir -p "$classes"
  for lib in "$target"/libs/$kind/*; do
    name=$(basename "$lib")
    case "$lib" in
      *.aar)
        dir=$target/aar/$kind/${name%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$lib" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
          [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ "$kind" = main ] && [ -d "$dir/res" ]; then
          # Debian's aapt knows <id> only as <item type="id">, and its framework-res has no lStar.
          find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' -e '/<attr name="android:lStar"\/>/d' {} +
          res_args+=(-S "$dir/res")
          pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
          [ -n "$pkg" ] && [ "$pkg" != androidx.core ] && packages+=("$pkg")
        fi ;;
      *.jar) unzip -qo "$lib" -d "$classes" ;;
    esac
  done
done
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} -J "$gen" -F "$target/resources.ap_"
# The first commit's R classes for the app and androidx.core stay.
rm -f "$gen/io/github/valnerix/zham/R.java" "$gen/androidx/core/R.java"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=io.github.valnerix.zham
PROPS

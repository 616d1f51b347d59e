#!/usr/bin/env bash
# Android part of the Maven build (called by exec-maven-plugin in generate-sources):
#  1. the classes of each unpacked AAR (target/aar/*) go into target/classes, so that they are
#     on the compile and test class paths;
#  2. Debian's aapt makes R (final constants) for the app, for the com.zenvotia modules that the
#     code imports R from and for each AAR package, from one resource table, and the resource
#     package that Robolectric loads;
#  3. com/android/tools/test_config.properties tells Robolectric where they are.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$gen"
# what the annotation processor (ARouter) made last time is made anew
rm -rf "$target/generated-sources/annotations"

# 1. AAR classes
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && continue
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null || [ $? -eq 11 ]; fi
  done
done

# 2. resources: the app's first, then each AAR's; R for every package that reads them
res_args=(-S "$root/src/main/res")
packages=(com.zenvotia.common com.zenvotia.business com.zenvotia.pay com.zenvotia.sdpersonal
          com.zenvotia.videoplayer com.zenvotia.webview)
for dir in "$aars"/*/; do
  # the support library's resources are the same as AndroidX's: its R comes from those
  case $dir in */com.android.support.*) packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)"); continue ;; esac
  if [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ]; then
    res_args+=(-S "${dir}res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)")
  fi
done
assets=$root/src/main/assets
asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")
stamp=$target/resources.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$gen" && mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
    -I "$framework" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
  touch "$stamp"
fi

# 3. where Robolectric finds them
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=${assets}
android_custom_package=com.fendetor.sdbao
EOF

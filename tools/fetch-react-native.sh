#!/usr/bin/env bash
# React Native 0.59.10 for the build. The npm registry serves it: the android/ folder of its package
# is a Maven repository holding com.facebook.react:react-native:0.59.10 (AAR and POM). It is unpacked
# once into .rn/android (git-ignored), which pom.xml names as the repository "react-native".
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
dest=$root/.rn/android
[ -f "$dest/com/facebook/react/react-native/0.59.10/react-native-0.59.10.pom" ] && exit 0
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
(cd "$tmp" && npm pack --silent react-native@0.59.10 >/dev/null)
tar -xzf "$tmp/react-native-0.59.10.tgz" -C "$tmp" package/android
mkdir -p "$root/.rn"
rm -rf "$dest"
mv "$tmp/package/android" "$dest"

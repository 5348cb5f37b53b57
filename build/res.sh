#!/bin/bash
# Makes R (com.brivitec, com.brivitec.healthyelders and each library's package) and target/resources.ap_ with Debian's aapt,
# puts each unpacked AAR's classes.jar into target/classes, and writes Robolectric's test config.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
for a in $(tr ':' ' ' < $T/aar-list.txt); do
  d=$T/aars/$(basename "$a" .aar); [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
args=(-S src/main/res); pkgs=com.brivitec.healthyelders
for a in $(tr ':' ' ' < $T/aar-list.txt); do
  d=$T/aars/$(basename "$a" .aar)/
  out=$T/classes; case "$d" in *monitor*) out=$T/test-classes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  case "$d" in *monitor*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
P=$(pwd)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.brivitec\n' \
  "$P/$T/resources.ap_" "$P/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties

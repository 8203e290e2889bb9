#!/bin/sh
# Unpacks the libraries in target/aar into target/classes and compiles the resources with Debian's
# aapt: R.java for the app and each library into target/gen, and target/app.apk for Robolectric.
set -e
cd target
rm -rf aar-res gen
mkdir -p aar-res gen classes test-classes/com/android/tools
res= pkgs=
for a in aar/*; do
  n=$(basename "$a"); d=aar-res/$n out=classes
  case $n in monitor-*) out=test-classes;; esac
  case $n in
    *.jar) unzip -qqo "$a" -d $out -x 'META-INF/*' 2>/dev/null;;
    *.aar) unzip -qo "$a" classes.jar 'res/*' R.txt AndroidManifest.xml -d $d 2>/dev/null || true
      unzip -qo $d/classes.jar -d $out -x 'META-INF/*'
      [ -d $d/res ] && res="$res -S $d/res"
      [ -s $d/R.txt ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)";;
  esac
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages "${pkgs#:}" \
  -A ../src/main/assets -F app.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belsaza.TeluguStories\n' \
  "$(cd ../src/main && pwd)/AndroidManifest.xml" "$PWD/app.apk" > test-classes/com/android/tools/test_config.properties

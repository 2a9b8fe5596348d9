#!/bin/sh
# Run by exec-maven-plugin in generate-sources (cwd = project dir), after
# maven-dependency-plugin copied the AARs to target/aar and target/aar-test.
#  1. AAR classes.jar -> target/classes (app libs) / target/test-classes (Robolectric's own AARs)
#  2. Debian aapt v1 -> R.java for the app + every AAR package that has res/, and target/resources.ap_
#  3. Robolectric "build system API" config: com/android/tools/test_config.properties
set -eu
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
# up to date? (skipping also keeps javac from recompiling the big R classes)
[ -f $T/resources.ap_ ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res -newer $T/resources.ap_)" ] && exit 0
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for aar in $T/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > $T/tmp.jar && unzip -qo $T/tmp.jar -d $T/test-classes
done
rm -f $T/tmp.jar
S="-S src/main/res"; PKGS=""      # first -S wins on duplicates: app first
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] || continue
  # aapt2-only syntax in AAR values -> aapt v1: <id name=..>, <attr format=.. name="android:..">
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  S="$S -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -I $FW \
  --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ys.yxnewenergy
EOP

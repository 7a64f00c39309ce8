#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied to target/aar,
# puts their classes into target/classes, makes R and the resource apk with aapt, and tells
# Robolectric where that apk is.
set -e
T=$PWD/target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES="-S src/main/res"
PKGS=""
for a in $T/aar/*.aar; do
    d=${a%.aar}
    rm -rf $d && mkdir $d && (cd $d && jar xf $a)
    (cd $T/classes && jar xf $d/classes.jar)
    [ -d $d/res ] && RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${PKGS#:} \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.base.app
EOF

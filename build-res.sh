#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the support libraries' classes on the class path and has
# Debian's aapt make R and the resources APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
for dir in aars test-aars; do
    out=classes; [ "$dir" = test-aars ] && out=test-classes
    for a in "$t/$dir"/*.aar; do
        [ -e "$a" ] || continue
        x="$t/aar-x/$(basename "$a" .aar)"
        unzip -qo "$a" -d "$x"
        [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$t/$out"
        if [ "$dir" = aars ] && [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then res+=(-S "$x/res"); fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.v7.recyclerview:android.support.v7.cardview \
    -F "$t/resources.ap_"

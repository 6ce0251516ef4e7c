#!/bin/bash
# Run by Maven in generate-sources: unzips each AAR's classes into target/classes (Robolectric's own
# test AARs into target/test-classes), then has aapt make R for the app and each library, and the
# resources apk (with the assets) that Robolectric loads.
set -e
cd "$(dirname "$0")"
res=()
pkgs=()
unpack() { # $1: list of AARs from maven-dependency-plugin, $2: folder for their classes
    mkdir -p "$2"
    for aar in $(tr ':' ' ' < "$1"); do
        dir=target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
        if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
        if [ -s "$dir/R.txt" ]; then
            pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
}
unpack target/aars-main.txt target/classes
unpack target/aars-test.txt target/test-classes
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

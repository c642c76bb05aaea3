#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# builds the resource table (target/app.ap_) and every R.java (target/generated-sources/r) with aapt.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
# Libraries with resources, each before the libraries it depends on (aapt takes the first match).
order="material lottie applovin-sdk play-services-ads-lite play-services-basement appcompat appcompat-resources
  viewpager2 recyclerview transition cardview coordinatorlayout core annotation-experimental"
packages=()
for aar in target/aar/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
sources=(-S src/main/res)
for lib in $order; do
  [ -d "target/aar/$lib/res" ] && sources+=(-S "target/aar/$lib/res")
done
aapt package -f -m --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml "${sources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_

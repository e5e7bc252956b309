#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <target>/aars: their classes go into <target>/classes, and one
# aapt call makes R (com.whcy.music and every library package) and the resource apk Robolectric loads.
set -eu
target=$1 rdir=$2 jar=$3/bin/jar
mkdir -p "$target/classes" "$rdir"
res=() pkgs=com.cssq.base:com.cssq.ad
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$target/aar/$(basename "$aar" .aar)
  rm -rf "$dir"; mkdir -p "$dir/classes"; (cd "$dir" && "$jar" xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do if [ -f "$j" ]; then (cd "$dir/classes" && "$jar" xf "$j"); fi; done
  # Kotlin finds top-level functions through these; equal names would overwrite each other.
  for m in "$dir"/classes/META-INF/*.kotlin_module; do if [ -f "$m" ]; then mv "$m" "$dir/classes/META-INF/$name.kotlin_module"; fi; done
  cp -r "$dir/classes/." "$target/classes/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 takes no short <id name="x"/>.
    grep -rlZ '<id name=' "$dir/res" | xargs -0 -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g'
    res+=(-S "$dir/res")
    pkgs+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$target/resources.ap_" --extra-packages "$pkgs"

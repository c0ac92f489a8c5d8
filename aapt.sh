#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied the
# AARs to target/aar. Unpacks them, puts their classes.jar contents into target/classes (so they are on
# the compile and test class path), links app + AAR resources with Debian's aapt against API 29 into
# target/resources.ap_ and writes R.java (constant ids) for the app and for each AAR's package.
set -eu
cd "$(dirname "$0")/target"
rm -rf aar/*/ generated-sources/r
mkdir -p classes generated-sources/r
res="-S ../src/main/res" pkgs=""    # with aapt the first -S wins: app resources override the AARs'
for aar in aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  rm "$aar"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes; done
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  [ -d "$d/res" ] || continue
  res="$res -S $d/res"
  # aapt (v1) rejects some aapt2-era syntax found in AARs: <id name=.../>, format= on android: attrs
  # inside declare-styleable, and @id/ references to ids declared further down a layout.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml $res -J generated-sources/r -F resources.ap_ --extra-packages "${pkgs#:}"

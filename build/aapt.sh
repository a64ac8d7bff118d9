#!/usr/bin/env bash
# Unpacks the library AARs (classes into target/classes, Robolectric's test AARs into target/test-classes),
# patches their res for Debian's aapt v1, and builds R and target/resources.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
unpack() { # aar, classes dir
  local d=$T/aar-x/$(basename "$1" .aar)
  [ -d "$d" ] && return
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  return 0
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars-test/*.aar; do [ -e "$a" ] && unpack "$a" $T/test-classes; done
res=() pkgs=com.evrizo.drawing:org.litepal
for a in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m -J $T/generated-sources/r -F $T/resources.ap_ -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets --auto-add-overlay --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk

#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files (its classes onto target/classes, its res/
# and manifest to target/aars), then runs Debian's aapt (v1) over the app's resources and every
# AAR's res/: R.java for com.ixravel.bk and for each library package, the resource package, and the
# com/android/tools/test_config.properties through which Robolectric loads the app's resources.
set -euo pipefail
fw=$1
t=target
aars=$t/aars
for f in $t/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"
  unzip -q -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  mkdir -p "$d/res"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x "META-INF/*" -d $t/classes || [ $? = 11 ]
  # Kotlin finds top-level functions and extensions of a library (viewModelScope) through its module file.
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes || [ $? = 11 ]
done
# Fix 1: aapt v1 knows <item type="id">, not the <id> tag of lifecycle and savedstate.
find $aars -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
# Fix 2: ids that layouts name before they declare them, and constraintlayout 2's barrierMargin.
compat=$t/compat-res/values
mkdir -p $compat $t/generated-sources/r $t/test-classes/com/android/tools
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $aars/*/res src/main/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '  <attr name="barrierMargin" format="dimension"/>'
  echo '</resources>'
} > $compat/compat_ids.xml
res=(-S src/main/res)
# Resources of the stand-ins in stubs/ (attributes their layouts use).
[ -d stubs/res ] && res+=(-S stubs/res)
for d in $aars/*/res; do [ -n "$(ls -A "$d")" ] && res+=(-S "$d"); done
res+=(-S $t/compat-res)
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aars/*/AndroidManifest.xml | sort -u | tr '\n' ':')
pkgs="${pkgs}com.futuristech.mcx:com.peldalio.sdk.android"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$fw" -J $t/generated-sources/r --extra-packages "$pkgs" -F $t/resources.ap_
here=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_resource_apk=$here/$t/resources.ap_
android_custom_package=com.ixravel.bk
CONF

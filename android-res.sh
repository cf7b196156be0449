#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:build-classpath has listed the AAR files
# in target/aar/main.txt (compile+runtime scope) and target/aar/test.txt (test scope only). It
#  1. unpacks each AAR; its classes.jar (+ libs/*.jar) go into target/classes (test AARs: target/test-classes),
#  2. links the app's res + every AAR's res with Debian's aapt into target/android/resources.ap_ and R.java,
#  3. writes com/android/tools/test_config.properties so Robolectric loads that APK (binary resources).
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target X=$PWD/target/aar/x OUT=$PWD/target/android GEN=$PWD/target/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt cannot read android-all
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }
APP=$(pkg src/main)
rm -rf "$X" "$OUT" "$GEN" "$B/classes" "$B/test-classes"   # no stale library classes; javac reruns anyway (new R.java)
mkdir -p "$OUT/ids/values" "$OUT/stub/res/values" "$GEN" "$B/classes" "$B/test-classes/com/android/tools"

RES=() PKGS=() i=0
for scope in main test; do
  classes=$B/classes; [ $scope = test ] && classes=$B/test-classes
  for aar in $(tr ':' ' ' < "$B/aar/$scope.txt"); do
    d=$X/$scope/$((i++))-$(basename "$aar" .aar)          # two AARs are called library-2.4.aar
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ $scope = main ] || continue
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    [ -s "$d/R.txt" ] && PKGS+=("$(pkg "$d")")          # this library's code reads <its package>.R
  done
done

# aapt (v1) rejects a few things that newer AGP writes into AAR res; rewrite the unpacked copies:
#   <id name="x"/>  ->  <item type="id" name="x"/>        <attr format=".." name="android:x"/>  ->  <attr name="android:x"/>
[ -d "$X/main" ] && find "$X/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
# Layouts that use @id/x before the @+id/x that defines it (aapt2 accepts that, aapt does not): declare all ids up front.
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$X" --include='*.xml' | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#' || true
  echo '</resources>'; } > "$OUT/ids/values/ids.xml"

# Framework attributes newer than API 29 that AARs use (androidx.core >= 1.7: android:lStar), declared with their
# real public ids (android.R.attr in android-all 35) in a tiny "android" package that is passed as a second -I.
echo '<manifest package="android"/>' > "$OUT/stub/AndroidManifest.xml"
cat > "$OUT/stub/res/values/public.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$OUT/stub/AndroidManifest.xml" -S "$OUT/stub/res" -F "$OUT/android-stub.apk"

# The first -S wins over later ones (app over libraries). The stub makes aapt print harmless
# "ResourceType W ... entry index(1607) is beyond type entryCount(1543)" lines: filter them.
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -S "$OUT/ids" \
  "${ASSETS[@]}" -I "$FRAMEWORK" -I "$OUT/android-stub.apk" -J "$GEN" -F "$OUT/resources.ap_" \
  2>&1 | { grep -v 'ResourceType W' >&2 || true; }   # to stderr: shown by mvn -q; pipefail keeps aapt's status

# R for each library package: instead of aapt --extra-packages (a full copy of R per package, ~1.4M lines of
# Java here, +10 s per build) make <lib>.R.<type> subclasses of the app's R.<type>; the JVM resolves the
# (non-inlined) static field reads of library bytecode through the superclass.
APP_R=$GEN/${APP//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p; public final class R {"
    sed -n "s/^    public static class \([a-z_]*\) {.*/  public static class \1 extends $APP.R.\1 {}/p" "$APP_R"
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP
EOF

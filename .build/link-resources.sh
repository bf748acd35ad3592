#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project root, after
# maven-dependency-plugin has copied the AARs to target/aars (main) and target/test-aars.
#  1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes;
#  2. copies each AAR's res/ to target/aar/<name>/res and rewrites what Debian's aapt v1 can't read;
#  3. links app and library resources with ONE aapt call into target/app.ap_ and the R.java files
#     in target/generated-sources/r, and points Robolectric at them (test_config.properties).
set -euo pipefail

# R packages the code imports besides any.icon and the libraries' own (found from their R.txt)
EXTRA_R_PACKAGES="any.box.c any.box.L com.example.library_ad com.google.android.gms.common"

T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml

# 1. classes; skipped while the AAR list is the one last unpacked
unpack() { # <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    mkdir -p "$d" "$2" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ ! -e "$j" ] || unzip -qo "$j" -d "$2"
    done
  done
}
LIST=$(cd $T && ls aars test-aars 2>/dev/null || true)
if [ "$LIST" != "$(cat $T/aar/.list 2>/dev/null)" ]; then
  rm -rf $T/aar
  unpack $T/aars $T/classes
  unpack $T/test-aars $T/test-classes
  # 2. aapt v1 (framework API 29) rewrites, see BUILD-NOTES.md
  python3 - $T/aar/*/res <<'EOF'
import os, re, sys, shutil
for res in sys.argv[1:]:
    if not os.path.isdir(res): continue
    for d in os.listdir(res):  # folders qualified -v30 and up name newer framework resources
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30: shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(res, d, f) for d in os.listdir(res) for f in os.listdir(os.path.join(res, d)) if f.endswith('.xml')]
    text = {f: open(f, encoding='utf-8').read() for f in files}
    macros = dict(m for s in text.values() for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
    def attr(m):  # framework attrs in a styleable lose their format
        return re.sub(r'\s+format="[^"]*"', '', m.group(0)) if 'name="android:' in m.group(0) else m.group(0)
    for f, s in text.items():
        o = s
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
        s = re.sub(r'<attr\b[^>]*>', attr, s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)
EOF
  echo "$LIST" > $T/aar/.list
fi

# 3. one aapt call for the app and every main AAR; skipped while its inputs are older than its output
if [ ! -e "$MANIFEST" ]; then  # no app manifest yet: link the libraries alone
  MANIFEST=$T/AndroidManifest.xml
  [ -e $MANIFEST ] || echo '<manifest package="any.icon"/>' > $MANIFEST
fi
R=$T/generated-sources/r
if [ ! -d $R ] || [ ! -e $T/app.ap_ ] || [ -n "$(find "$MANIFEST" src/main/res src/main/assets .build $T/aar/.list -newer $T/app.ap_ 2>/dev/null)" ]; then
  ARGS=() PKGS=$EXTRA_R_PACKAGES
  [ ! -d src/main/res ] || ARGS+=(-S src/main/res)
  [ ! -d src/main/assets ] || ARGS+=(-A src/main/assets)
  for aar in $T/aars/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    [ ! -d "$d/res" ] || ARGS+=(-S "$d/res")
    [ ! -s "$d/R.txt" ] || PKGS+=" $(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  done
  rm -rf $R $T/app.ap_ && mkdir -p $R
  aapt package -f -m --auto-add-overlay --non-constant-id -M "$MANIFEST" "${ARGS[@]}" -I $FRAMEWORK \
    -J $R -F $T/app.ap_ --extra-packages "$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd:)" || { rm -f $T/app.ap_; exit 1; }
fi

# The app's own package `fonts` puts a fonts/ folder on the class path ahead of Robolectric's native
# runtime, which looks its system fonts up as the resource "fonts/"; test-classes comes first, so
# the runtime's fonts are put there.
FONTS_JAR=${1:-$HOME/.m2/repository}/org/robolectric/nativeruntime-dist-compat/1.0.19/nativeruntime-dist-compat-1.0.19.jar
if [ -e "$FONTS_JAR" ] && [ ! -e $T/test-classes/fonts/fonts.xml ]; then
  unzip -qo "$FONTS_JAR" 'fonts/*' -d $T/test-classes
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=any.icon
EOF

#!/usr/bin/env bash
# Build step (generate-sources): unpacks the aar dependencies that Maven copied to target/aars
# and runs Debian's aapt over the app's and the libraries' resources, giving R.java for the app
# and each library, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APK=$T/resources.ap_
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

newest_input=$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml $T/aars -type f -newer "$APK" 2>/dev/null | head -n 1 || true)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$newest_input" ]; then
    exit 0
fi

rm -rf $T/aar-unpacked "$GEN"
mkdir -p $T/classes $T/test-classes "$GEN"

res_args=()
packages=()
for scope in compile test; do
    for aar in $T/aars/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aar-unpacked/$scope/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        dest=$T/classes
        [ "$scope" = test ] && dest=$T/test-classes
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
        done
        [ "$scope" = compile ] || continue
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then
            packages+=("$pkg")
        fi
        # androidx resources clash with support 28's under aapt 1, and repeat their names.
        case "$(basename "$aar")" in androidx.*) continue ;; esac
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
        fi
    done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.galriza.androidseedproject' | paste -sd: -)

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I "$FRAMEWORK" \
    -J "$GEN" \
    -F "$APK" \
    --extra-packages "$extra"

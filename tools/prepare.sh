#!/usr/bin/env bash
# Build step run by Maven (generate-sources): stages the sources, puts the classes of the unpacked
# AARs on the class path (target/classes) and makes R and the resource package with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Classes from other versions that nothing calls and that need more than small mends (see README).
EXCLUDES=(
  app/core/internal app/core/runtime app/shadow app/config/store/ApiService.kt
  app/common/util/helper/AppInfoHelper.kt app/core/common/util/DeviceInfo2.kt
  app/media/gallery/Logger.kt app/media/gallery/Listener.kt app/media/ui
  unnamed/SimpleClassType.kt unnamed/TypeSubstitutor.kt unnamed/VarianceMapper.kt
  unnamed/DayRecommendSection.kt unnamed/WeekCalendarRemoteViews.kt
  com/dalritro/pipi/wallpaper/widget com/dalritro/pipi/wallpaper/base/BaseTabActivity.kt
  com/dalritro/pipi/wallpaper/base/BaseTabFragment.kt com/dalritro/pipi/wallpaper/base/BaseVipActivity.kt
  com/dalritro/pipi/wallpaper/base/bean/BaseBean.kt com/dalritro/pipi/wallpaper/base/bean/MainTabBean.kt
  com/dalritro/pipi/wallpaper/base/bean/DevicesUserInfo.kt com/dalritro/pipi/wallpaper/base/bean/DeviceInfo.kt
  com/dalritro/pipi/wallpaper/base/constants/Tag.kt com/dalritro/pipi/wallpaper/launcher/UserSourceMaterialBean.kt
  com/dalritro/pipi/wallpaper/vip/bean/VipProductBean.kt com/jalritec/yjbz_utils/utils/AESUtils.java
)
rm -rf $T/src-main && mkdir -p $T/src-main $T/classes
cp -r src/main/java/. stubs/xpopup/. $T/src-main/
for e in "${EXCLUDES[@]}"; do rm -rf "$T/src-main/$e"; done

rm -rf $T/aar && for f in $T/aar-files/*.aar; do
  mkdir -p "$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$T/aar/$(basename "$f" .aar)" 2>/dev/null || true
done
# AAR classes (and the jars they carry) go where both compilers and the tests look first.
for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
done

# Library resources: aapt of API 29 knows no attributes newer than that, so those lines are dropped.
RES=(-S src/main/res)
PKGS=com.jalritec.yjbz.shelf:com.dalritro.pipi.wallpaper
rm -rf $T/res-lib && mkdir -p $T/res-lib
for d in $T/aar/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res-lib/$n"
    rm -rf "$T/res-lib/$n"/*-v3[0-9] "$T/res-lib/$n"/*-v3[0-9]-*
    find "$T/res-lib/$n" -path '*/layout*' -name '*.xml' | xargs -r sed -i 's|"@id/|"@+id/|g'
    grep -rlE 'android:(lStar|fontVariationSettings|dialogCornerRadius|textFontWeight|windowLayoutInDisplayCutoutMode|forceDarkAllowed)' "$T/res-lib/$n" | \
      xargs -r sed -i -E 's/android:(lStar|fontVariationSettings|textFontWeight|windowLayoutInDisplayCutoutMode|forceDarkAllowed)="[^"]*"//g; /name="android:(lStar|dialogCornerRadius|fontVariationSettings|textFontWeight|forceDarkAllowed)"/d' || true
    # Forms that this aapt does not read: <id>, format on android: attrs, and <macro> (inlined).
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1<#\2<#g;s#@macro/\1"#\2"#g|p' "$T/res-lib/$n"/values/values.xml > $T/macros.sed
    find "$T/res-lib/$n" -name '*.xml' | xargs sed -i -E -f $T/macros.sed -e '/<macro /d' \
      -e 's|<dimen name="([^"]*)">([0-9.]*)%</dimen>|<item name="\1" type="dimen" format="fraction">\2%</item>|' -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g'
    RES+=(-S "$T/res-lib/$n")
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  -A src/main/assets -I $FRAMEWORK -J $T/src-main --extra-packages "$PKGS" -F $T/resources.ap_
# Styleable indexes of the dropped android: attributes, which the library classes still read: each
# takes the index of the library's own attribute of that name (or, for textFontWeight, of another
# one that the layouts here never set), so those reads find no value and keep their defaults.
find $T/src-main -name R.java | xargs sed -i -E \
  -e 's/^( *)public static final int (ColorStateListItem|FontFamilyFont)_(lStar|fontVariationSettings) = ([0-9]+);/&\n\1public static final int \2_android_\3 = \4;/' \
  -e 's/^( *)public static final int TextAppearance_fontVariationSettings = ([0-9]+);/&\n\1public static final int TextAppearance_android_textFontWeight = \2;/'

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalritec.yjbz
EOF

/*
 * Maps each watermark element kind to a string type key. The first five keys begin with
 * "RYWatermark", the rest with "YWatermark", and CUSTOMWM's key is just "CustomWm", so matching on
 * a prefix does not cover them all alike. The numbered custom entries are out of numeric order and
 * skip 3 and 6, so neither ordinals nor values() order follow the suffix numbers.
 */
package com.fenronor.rbcamera.enums

enum class WmTemplateItemEnum(var type: String) {
    BRANDLOGO("RYWatermarkBrandLogo"),
    NUMBER("RYWatermarkNumber"),
    COUNT("RYWatermarkCount"),
    TIME("RYWatermarkTime"),
    TIMEDIVISION("RYWatermarkTimeDivision"),
    LOCATION("RYWatermarkLocation"),
    /**
     * From this constant on, the key prefix drops the leading R.
     */
    COORDINATE("YWatermarkCoordinate"),
    LONGITUDE("YWatermarkLongitude"),
    LATITUDE("YWatermarkLatitude"),
    MAP("YWatermarkMap"),
    WEATHER("YWatermarkWeather"),
    TEMPERATURE("YWatermarkTemperature"),
    TGTEMPERATURE("YWatermarkTGTemperature"),
    HUMIDITY("YWatermarkHumidity"),
    AIRQUALITY("YWatermarkAirQuality"),
    SPEED("YWatermarkSpeed"),
    DECIBEL("YWatermarkDecibel"),
    ALTITUDE("YWatermarkAltitude"),
    AZIMUTH("YWatermarkAzimuth"),
    BUSINESSCARD("YWatermarkBusinessCard"),
    NOTES("YWatermarkNotes"),
    CUSTOMTEXT("YWatermarkCustomText"),
    YWATERMARKCUSTOM("YWatermarkCustom"),
    TITLEBAR("YWatermarkTitleBar"),
    TITLE("YWatermarkTitle"),
    HEADLINE("YWatermarkHeadline"),
    WATERMARK("YWatermarkWatermark"),
    QPWATERMARK("YWatermarkFullScreenWatermark"),
    WATERMARKTOP("YWatermarkWatermarkTop"),
    STEPNUMBER("YWatermarkStepNumber"),
    CLOCKINPERSON("YWatermarkClockInPerson"),
    SIGNINPERSON("YWatermarkSignInPerson"),
    /**
     * The first numbered custom key; the others follow after RLAVOID in the order 7, 5, 2, 4, 8,
     * 9, 10, 11.
     */
    YWATERMARKCUSTOM1("YWatermarkCustom1"),
    PHONEMODEL("YWatermarkPhoneModel"),
    DEVICEINFO("YWatermarkDeviceInfo"),
    RLSUITABLE("YWatermarkRLSuitable"),
    RLAVOID("YWatermarkRLAvoid"),
    YWATERMARKCUSTOM7("YWatermarkCustom7"),
    YWATERMARKCUSTOM5("YWatermarkCustom5"),
    YWATERMARKCUSTOM2("YWatermarkCustom2"),
    YWATERMARKCUSTOM4("YWatermarkCustom4"),
    YWATERMARKCUSTOM8("YWatermarkCustom8"),
    YWATERMARKCUSTOM9("YWatermarkCustom9"),
    YWATERMARKCUSTOM10("YWatermarkCustom10"),
    YWATERMARKCUSTOM11("YWatermarkCustom11"),
    /**
     * The only key without a Watermark prefix.
     */
    CUSTOMWM("CustomWm")
}
